/*
 * Wraps a Swing horizontal alignment constant with a lower-case display name and offers three
 * shared instances for combo boxes. toString supplies both the combo text and the name
 * NumberEditFormat writes out, and getAlignmentItemFromString maps that text back, so the two
 * spellings must stay in step.
 */
package com.cs.ui.formattedEdit.editFormat;

import javax.swing.SwingConstants;

public class AlignmentItem {
    String displayName;
    int alignment;

    public static final AlignmentItem LEFT = new AlignmentItem("left", SwingConstants.
        LEFT);
    public static final AlignmentItem CENTER = new AlignmentItem("center", SwingConstants.
        CENTER);
    public static final AlignmentItem RIGHT = new AlignmentItem("right", SwingConstants.
        RIGHT);

    /**
     * fillAlignmentCombo adds the items in this order, so left is listed first.
     */
    public static final Object[] items = new Object[] {LEFT, CENTER, RIGHT};

    public AlignmentItem(String displayName, int alignment) {
        this.displayName = displayName;
        this.alignment = alignment;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (! (o instanceof AlignmentItem)) {
            return false;
        }
        AlignmentItem item = (AlignmentItem) o;
        // Only the constant is compared, so an item built with another display name but
        // SwingConstants.RIGHT equals RIGHT.
        return this.alignment == item.alignment;
    }

    public int getAlignment() {
        return alignment;
    }

    public static AlignmentItem getAlignmentItemFromString(String name) {
        // Matching is exact and case-sensitive: "Left" gives null, and a null name throws
        // NullPointerException here.
        if (name.equals("left")) {
            return LEFT;
        } else if (name.equals("center")) {
            return CENTER;
        } else if (name.equals("right")) {
            return RIGHT;
        } else {
            return null;
        }
    }

    public static Object[] getAvaliableAlignmentItems() {
        return items;
    }

    public String toString() {
        return displayName;
    }
}
