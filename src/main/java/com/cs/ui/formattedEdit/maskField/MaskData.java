package com.cs.ui.formattedEdit.maskField;

import java.util.ArrayList;

/**
 * Represents a mask for a text field, includes the masked
 * char sequence and all restrictions on particular positions.
 */
public class MaskData {
    protected MaskMacros macros;
    String mask;

    /**
     * The parser is shared by every MaskData instance.
     */
    static MaskParser parser = new MaskParser();
    static MaskTokenizer tokenizer;

    ArrayList pattern;
    protected int patternSize;

    /**
     * Creates instance of MaskData object for the specified template
     * @param macros macro patterns collection 
     * @param mask source template 
     */
    public MaskData(MaskMacros macros, String mask) {
        this.macros = macros;
        this.mask = mask;
        pattern = new ArrayList();
    }

    /**
     * Literal positions copy their template char, and every other position takes the next char of
     * value unchecked. The loop ends when value runs out, so later literals are dropped. For
     * example, with '#' as a macro and mask "##-##", "1234" gives "12-34" and "12" gives "12".
     */
    public String format(String value) {
      if(null == value)
        return "";
        if (value.equals(""))
            return "";

        StringBuffer sb = new StringBuffer();
        int charsLen = value.length();
        int charIndex = 0;
        for (int patternIndex = 0;
            patternIndex < patternSize && charIndex < charsLen;
            patternIndex++) {
            if (isLiteral(patternIndex))
                sb.append(template(patternIndex));
            else {
                    sb.append(value.charAt(charIndex++));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the number chars in the pattern.
     */
    public int getPatternSize() {
        return patternSize;
    }

    /**
     * Returns MaskElement corresponds to pattern in particlar position
     * @param index position to inquire MaskElement
     */
    public MaskElement getRule(int index) {
        return (MaskElement) pattern.get(index);
    }

    /**
     * Checks wether particular position in pattern represents unchanged literal.
     * @param pos index of position in pattern to check
     */
    public boolean isLiteral(int pos) {
        // A position outside the pattern counts as non-literal.
        if(pos >= 0 && pos < pattern.size())
          {
        MaskElement rule = getRule(pos);
        if (rule instanceof MaskLiteral) {
            char literal = ( (MaskLiteral) rule).chr;
            // A MaskLiteral whose char is a macro key is a placeholder to fill, not a fixed
            // character.
            return (!macros.containsMacro(literal));
        }
        else
            return false;
          }
        else
          return false;
    }

    /**
     * Checks whether the particular char matches to the particular position
     * in the pattern.
     * @param pos position in pattern to check 
     * @param chr pattern for matching
     */
    public boolean match(int pos, char chr) {
        MaskElement element = getRule(pos);
        if (element instanceof MaskLiteral) {
            char macro = ( (MaskLiteral) element).chr;
            // Macro positions are checked by the macro's own rule, not by char equality.
            if (macros.containsMacro(macro)) {
                return macros.getMacro(macro).match(chr);
            }
        }

        return element.match(chr);
    }

    /**
     * Rebuilds the pattern from the mask text.
     * @param text string represents a mask
     */
    public void parse(String text) {
        // These chars are the tokenizer's delimiters. A new tokenizer is created on each call.
        MaskTokenizer tokenizer = new MaskTokenizer("&|![](){} ", "");
        pattern.clear();
        tokenizer.tokenize(text);

        while (tokenizer.hasMoreTokens())
            parseElement(tokenizer);

        // patternSize stays 0 until parse runs. format, template() and MaskDocument all read this
        // cached value, so it must be set after every rebuild.
        patternSize = pattern.size();
    }

    /**
     * Part of parsing that handles the one element in the pattern.
     * @param tokenizer tokenized mask string
     */
    private void parseElement(MaskTokenizer tokenizer) {
        MaskToken next = tokenizer.nextToken();
        // Text outside braces gives one pattern position per char.
        if (! (next.equals('{'))) {
            String text = next.text;

            for (int i = 0; i < text.length(); i++) {
                char templateChar = text.charAt(i);
                // A macro position displays the macro's template char instead of the mask char.
                if (macros.containsMacro(templateChar))
                    templateChar = macros.getMacro(templateChar).
                        getTemplateChar();
                // The element keeps the original mask char, so isLiteral, match and template can
                // look the macro up later.
                MaskElement e = new MaskLiteral(text.charAt(i));
                e.setTemplateChar(templateChar);
                pattern.add(e);
            }
        }
        else {
            // A braced condition fills exactly one position, shown as '?'. The closing brace is
            // required.
            MaskElement e = parser.parseCondition(tokenizer);
            e.setTemplateChar('?');
            pattern.add(e);
            MaskParser.expect(tokenizer.nextToken(), '}');
        }
    }

    /**
     * Creates and initializes MaskData object
     * @param macros macro patterns collection
     * @param mask source mask template 
     */
    public static MaskData parseMask(MaskMacros macros, String mask) {
        MaskData md = new MaskData(macros, mask);
        md.parse(mask);
        return md;
    }

    /**
     * Returns the char that represents a pattern on the particular position in
     * src template.
     * @param pos position in pattern to check 
     */
    public char template(int pos) {
        // Macro positions report the macro's template char. All others report their own.
        MaskElement rule = getRule(pos);
        if (rule instanceof MaskLiteral) {
            char literal = ( (MaskLiteral) rule).chr;
            if (macros.containsMacro(literal))
                rule = macros.getMacro(literal);
        }
        return rule.getTemplateChar();
    }
    /**
     * Returns the pattern as it was writed in src template.
     */
    public String template() {
        int length = patternSize;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            buffer.append(template(i));
        }
        return buffer.toString();
    }
}
