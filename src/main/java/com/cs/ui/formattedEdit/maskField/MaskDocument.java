/*
 * Text document that keeps its content aligned to a MaskData pattern: each position holds either a
 * typed character or the pattern's template character. Inserts overwrite positions only with
 * characters the pattern accepts, and removes put the template character back. A zero-length
 * remove on an empty document seeds it with the full template. Multi-character edits switch off
 * change events and fire one event at the end; getData and isEmpty read back the editable
 * positions.
 */
package com.cs.ui.formattedEdit.maskField;

import com.cs.ui.formattedEdit.BaseDocument;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class MaskDocument extends BaseDocument {
    MaskData md;

    public MaskDocument(MaskData md) {
        super();
        this.md = md;
    }

    public String getData() {
        String text = "";
        try {
          text = getText(0,md.getPatternSize());
        }
        catch(Exception ex){}
        char[] chars = text.toCharArray();

        StringBuffer sb = new StringBuffer();
        int i;
        int length = md.getPatternSize();
        for (i = 0; i < length; i++) {
            // Literal positions are skipped; an editable position still showing its template char
            // means the input is incomplete, so the whole result is "". E.g. with "##-##" where
            // the # positions show '#', "12-34" yields "1234" but "12-3#" yields "".
            if (!isLiteral(i))
                if (chars[i] == template(i))
                  return "";
                else
                  sb.append(chars[i]);
        }
        return sb.toString();
    }

    public void insertString(int pos, String text, AttributeSet attr) throws BadLocationException {
      int len = text.length();
      if(len == 0)
        return;
      else if(len > 1)
      {
        // The caller's setting is saved so the per-character inserts below fire no events; if it
        // was on, a single event is fired at the end.
        boolean bFire = isFireChanged();
        setFireChanged(false);
        int i = pos;
        int charIndex = 0;
        char[] chars = text.toCharArray();
        int patternSize = md.getPatternSize();

        // Literal positions are skipped without using up input, and characters that fail the
        // current position are dropped without advancing it. E.g. with positions 0-2 editable and
        // 3 literal, inserting "1a2" at 0, where 'a' fails, puts '1' at 0 and '2' at 1.
        while (i < patternSize && charIndex < len)
        {
          if (isLiteral(i)) {
            ++i;
            continue;
          }
          if (match(i, chars[charIndex]))
          {
              // Goes through the single-character branch, which overwrites position i.
              insertString(i, new String(chars, charIndex, 1), attr);
              ++i;
          }
          ++charIndex;
        }
        setFireChanged(bFire);
        if(bFire)
          fireChanged();
      }
      else
      {
        // Typing past the end of the pattern is ignored.
        if (pos >= md.getPatternSize())
          return;

        if ( match(pos, text.charAt(0)))
        {
          boolean bFire = isFireChanged();
          setFireChanged(false);
          // Overwriting instead of inserting keeps the document length equal to the pattern size.
          super.remove(pos,1);
          super.insertString(pos, text, attr);
          setFireChanged(bFire);
          if(bFire)
            fireChanged();
        }
        else
          Toolkit.getDefaultToolkit().beep();
      }
    }
    public boolean isEmpty() {
        String text = "";
        try {
          text = getText(0,md.getPatternSize());
        }
        catch(Exception ex){}
        char[] chars = text.toCharArray();

        StringBuffer sb = new StringBuffer();
        int i;
        int length = md.getPatternSize();
        // The document counts as empty when every editable position still shows its template
        // character.
        for (i = 0; i < length; i++) {
            if (!isLiteral(i) && chars[i] != template(i))
                sb.append(chars[i]);
        }
        return sb.length() == 0;
    }
    public boolean isLiteral(int pos) {
        return md.isLiteral(pos);
    }

    public boolean match(int pos, char chr) {
        return md.match(pos, chr);
    }

    public void remove(int pos, int length) throws
        BadLocationException {
      if(length > 1)
      {
        boolean bFire = isFireChanged();
        setFireChanged(false);
        // Each position is reset to its template character one at a time through the
        // single-character branch.
        for(int i = pos; i < pos+length; ++i)
          remove(i, 1);
        setFireChanged(bFire);
        if(bFire)
          fireChanged();
      }
      else if(length == 0 && getLength() == 0)
      {
        // Seeding the empty document with the whole template gives it the fixed length that the
        // overwrite logic relies on.
        String template = template();
        super.insertString(pos, template, null);
      }
      else
      {
        // At the end of the document there is no character to reset.
        if(pos == getLength())
          return;
        String text = ""+template(pos);
        boolean bFire = isFireChanged();
        setFireChanged(false);
        // Removing and reinserting the template char keeps the document length fixed.
        super.remove(pos,1);
        super.insertString(pos, text, null);
        setFireChanged(bFire);
        if(bFire)
          fireChanged();
      }
    }

    public char template(int pos) {
        return md.template(pos);
    }

    public String template() {
        return md.template();
    }
}
