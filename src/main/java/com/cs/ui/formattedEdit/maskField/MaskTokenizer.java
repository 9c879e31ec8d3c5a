package com.cs.ui.formattedEdit.maskField;

import java.util.ArrayList;

/**
 * Splits a mask into tokens: every delimiter character is a token of its
 * own, a run of other characters is one token.
 */
public class MaskTokenizer {
    protected String delimiters;

    ArrayList tokens = new ArrayList();
    /**
     * Index of the next token handed out.
     */
    int next;

    /** the second argument is not used: its only caller passes "" */
    public MaskTokenizer(String delimiters, String unused) {
        this.delimiters = delimiters;
    }

    public boolean hasMoreTokens() {
        return next < tokens.size();
    }

    /**
     * Returns the next token, or null when there is none.
     */
    public MaskToken nextToken() {
        MaskToken token = peekToken();
        if (token != null)
            next++;
        return token;
    }

    MaskToken peekToken() {
        return hasMoreTokens() ? (MaskToken) tokens.get(next) : null;
    }

    /**
     * Replaces earlier tokens and starts over. Example: "[a-z]&x" gives "[", "a-z", "]", "&", "x";
     * '-' is no delimiter.
     */
    public void tokenize(String text) {
        tokens.clear();
        next = 0;
        int start = 0;
        // i runs one past the end so the last run is flushed.
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || delimiters.indexOf(text.charAt(i)) != -1) {
                if (start < i)
                    tokens.add(new MaskToken(start, text.substring(start, i)));
                if (i < text.length())
                    tokens.add(new MaskToken(i, text.substring(i, i + 1)));
                start = i + 1;
            }
        }
    }
}
