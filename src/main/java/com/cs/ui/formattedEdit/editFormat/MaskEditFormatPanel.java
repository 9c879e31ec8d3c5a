/*
 * Settings panel with one mask field: init copies a MaskEditFormat's mask into the field, and
 * getEditFormat builds a new MaskEditFormat from the field text, which setMask parses.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class MaskEditFormatPanel extends EditFormatPanel {
    JLabel jLabel1 = new JLabel();
    JTextField tfMask = new JTextField();
    public MaskEditFormatPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EditFormat getEditFormat(){
        MaskEditFormat mef=new MaskEditFormat();
        mef.setMask(tfMask.getText());
        return mef;
    }

    public void init(EditFormat ef){
        // The cast needs a MaskEditFormat; FormatPanel calls this only on the panel that ef's name
        // selected.
        MaskEditFormat mef=(MaskEditFormat)ef;
        tfMask.setText(mef.mask);

    }
    private void jbInit() throws Exception {
        jLabel1.setText("Mask:");
        tfMask.setPreferredSize(new Dimension(100, 21));
        this.add(jLabel1, null);
        this.add(tfMask, null);
    }

}
