package com.cs.ui.formattedEdit.maskField;

import java.util.HashMap;

/**
 * Macro characters of masks, such as '9' for a digit, each with the
 * condition it stands for and the template character shown in its place.
 */
public class MaskMacros {
    /**
     * Keyed by the macro character; a later addMacro with the same character replaces the earlier
     * one.
     */
    HashMap macros = new HashMap();

    public MaskMacros() {
    }

    public void addMacro(char macro, String pattern, char templateChar) {
        MaskTokenizer tokenizer = new MaskTokenizer("&|![](){} ", "");
        tokenizer.tokenize(pattern);
        MaskElement e = new MaskParser().parseCondition(tokenizer);
        // The pattern must be exactly one condition; anything after it throws.
        if (tokenizer.hasMoreTokens())
            throw new MaskException("unexpected " + tokenizer.nextToken());
        e.setTemplateChar(templateChar);
        macros.put(Character.valueOf(macro), e);
    }

    public boolean containsMacro(char macro) {
        return macros.containsKey(Character.valueOf(macro));
    }

    public MaskElement getMacro(char macro) {
        // null for a character that is no macro.
        return (MaskElement) macros.get(Character.valueOf(macro));
    }
}
