/*
 * Names a character constraint for text entry, with three shared instances that can be looked up
 * by display string; equality compares that string, so any item built with the same name equals
 * the shared one.
 */
package com.cs.ui.formattedEdit.editFormat;

public class ConstraintItem {
    String displayName;
    public static final ConstraintItem ALPHABETIC = new ConstraintItem("alphabetic");
    public static final ConstraintItem ALPHANUMERIC = new ConstraintItem(
        "alphanumeric");
    public static final ConstraintItem NONE = new ConstraintItem("none");

    /**
     * getAvaliableConstraintItems returns the items in this order, with NONE first.
     */
    public static final Object[] items = new Object[] {NONE, ALPHANUMERIC,
        ALPHABETIC};

    public ConstraintItem(String displayName) {
        this.displayName = displayName;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (! (o instanceof ConstraintItem)) {
            return false;
        }
        ConstraintItem item = (ConstraintItem) o;
        return this.displayName.equals(item.displayName);
    }

    public static Object[] getAvaliableConstraintItems() {
        return items;
    }

    public static ConstraintItem getConstraintItemFromString(String name) {
        if (name.equals("alphabetic")) {
            return ALPHABETIC;
        } else if (name.equals("alphanumeric")) {
            return ALPHANUMERIC;
        } else if (name.equals("none")) {
            return NONE;
        } else {
            // Any other text, including a different case such as "None", gives null.
            return null;
        }
    }

    public String toString() {
        return displayName;
    }
}
