/*
 * Settings panel with one row for precision and one for scale, each field taking input through a
 * NumberDocument. init copies a MoneyEditFormat's values into the fields. getEditFormat parses
 * them into a new MoneyEditFormat, falling back to precision 15 and scale 0 when a field is blank.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.cs.ui.formattedEdit.NumberDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MoneyEditFormatPanel extends EditFormatPanel {
    FlowLayout flowLayout2;
    JTextField tfPrecision;
    JLabel jLabel1;
    VerticalFlowLayout verticalFlowLayout1;
    JPanel jPanel2;
    JLabel jLabel2;
    JTextField tfScale;
    JPanel jPanel1=new JPanel();

    public MoneyEditFormatPanel() {
        flowLayout2 = new FlowLayout();
        tfPrecision = new JTextField();
        jLabel1 = new JLabel();
        verticalFlowLayout1 = new VerticalFlowLayout();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        tfScale = new JTextField();
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Set after jbInit, and still run if jbInit throws, replacing each field's default
        // document.
        tfPrecision.setDocument(new NumberDocument(2,false));
        tfScale.setDocument(new NumberDocument(2,false));
    }

    public EditFormat getEditFormat(){
        String tPrecision=null,tScale=null;
        MoneyEditFormat mef=new MoneyEditFormat();
        tPrecision=tfPrecision.getText();
        tScale=tfScale.getText();
        // With a blank precision field and scale "3", the result is precision 15 and scale 3,
        // where 15 matches MoneyEditFormat's own default.
        mef.precision=(tPrecision!=null) && !tPrecision.equals("") ? Integer.parseInt(tPrecision):15;
        mef.scale=(tScale!=null) && !tScale.equals("")?Integer.parseInt(tScale):0;
        return mef;
    }

    public void init(EditFormat ef){
        // The cast needs a MoneyEditFormat; FormatPanel passes the format whose name selected this
        // panel.
        MoneyEditFormat mef=(MoneyEditFormat)ef;
        tfPrecision.setText(Integer.toString(mef.precision));
        tfScale.setText(Integer.toString(mef.scale));
    }

    void jbInit() throws Exception {
        this.setLayout(verticalFlowLayout1);
        this.setPreferredSize(new Dimension(114, 31));
        jPanel1.setLayout(flowLayout2);
        tfPrecision.setPreferredSize(new Dimension(30, 21));
        jLabel1.setText("Precision:");
        jLabel2.setPreferredSize(new Dimension(57, 17));
        jLabel2.setText("Scale:");
        tfScale.setPreferredSize(new Dimension(30, 21));
        this.add(jPanel1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(tfPrecision, null);
        this.add(jPanel2, null);
        jPanel2.add(jLabel2, null);
        jPanel2.add(tfScale, null);
    }
}
