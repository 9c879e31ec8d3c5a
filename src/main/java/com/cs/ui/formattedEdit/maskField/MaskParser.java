package com.cs.ui.formattedEdit.maskField;

/**
 * Parses the condition of one mask position, written in braces:
 * <code>[a-z]</code> a set, <code>![0-9]</code> a negated set,
 * <code>&amp;</code> and <code>|</code> join two elements, <code>( )</code>
 * group, any other character stands for itself.
 */
public class MaskParser {

    public MaskParser() {
    }

    /**
     * Throws a MaskException unless the token is the expected character.
     */
    public static void expect(MaskToken token, char chr) {
        // A null token means the mask ended.
        if (token == null)
            throw new MaskException("'" + chr + "' expected at end of mask");
        if (!token.equals(chr))
            throw new MaskException("'" + chr + "' expected at " + token.pos +
                                    " instead of " + token);
    }

    /**
     * Reads a condition up to, and not taking, the first token that does
     * not belong to it.
     */
    public MaskElement parseCondition(MaskTokenizer tokenizer) {
        // & and | have equal precedence and join left to right: a|b&c reads as (a|b)&c.
        MaskElement left = parseOperand(tokenizer);
        MaskToken next = tokenizer.peekToken();
        while (next != null && (next.equals('&') || next.equals('|'))) {
            tokenizer.nextToken();
            // The operator token is taken before reading its right operand.
            left = new MaskCondition(next.equals('&'), left,
                                     parseOperand(tokenizer));
            next = tokenizer.peekToken();
        }
        return left;
    }

    MaskElement parseOperand(MaskTokenizer tokenizer) {
        MaskToken token = tokenizer.nextToken();
        if (token == null)
            throw new MaskException("condition expected at end of mask");
        if (token.equals('(')) {
            MaskElement e = new MaskExpression(parseCondition(tokenizer));
            expect(tokenizer.nextToken(), ')');
            return e;
        }
        if (token.equals('!')) {
            token = tokenizer.nextToken();
            // '!' must be followed directly by a set.
            expect(token, '[');
            return parseSet(true, tokenizer);
        }
        if (token.equals('['))
            return parseSet(false, tokenizer);
        // A literal is one character; a longer run such as "ab", or a closing or joining token
        // here, throws.
        if (token.text.length() != 1 || "&|)]}".indexOf(token.text) != -1)
            throw new MaskException("unexpected " + token);
        return new MaskLiteral(token.text.charAt(0));
    }

    /** reads the set after '[' up to its ']', expanding ranges such as a-z */
    MaskElement parseSet(boolean negate, MaskTokenizer tokenizer) {
        StringBuffer text = new StringBuffer();
        MaskToken token = tokenizer.nextToken();
        // Tokens are joined back, so delimiters such as '&' or ' ' inside brackets are members of
        // the set.
        while (token != null && !token.equals(']')) {
            text.append(token.text);
            token = tokenizer.nextToken();
        }
        expect(token, ']');

        StringBuffer set = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char from = text.charAt(i);
            // a-z adds every character from a to z: "[a-c9]" gives "abc9". A '-' first or last is
            // a member itself, and a range whose end is below its start adds nothing.
            if (i + 2 < text.length() && text.charAt(i + 1) == '-') {
                for (char c = from; c <= text.charAt(i + 2); c++)
                    set.append(c);
                i += 2;
            }
            else
                set.append(from);
        }
        return new MaskSet(negate, set.toString());
    }
}
