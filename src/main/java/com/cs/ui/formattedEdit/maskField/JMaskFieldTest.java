/*
 * Manual demo that shows a FormattedEdit using a money format (precision 5, scale 2) above a plain
 * text field and a button. The button prints the edit's text, parses that text as a BigDecimal,
 * then puts the plain field's text into the edit. main applies one font to the UI defaults, opens
 * a frame and waits on the panel's monitor. windowClosed, reached through
 * JMaskFieldTestWindowAdapter, is the method that calls notifyAll on that monitor.
 */
package com.cs.ui.formattedEdit.maskField;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.editFormat.MaskEditFormat;
import com.cs.ui.formattedEdit.editFormat.MoneyEditFormat;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class JMaskFieldTest extends JPanel {
    FormattedEdit field;

    public JMaskFieldTest() {
      // Both GridLayouts get the same row count, so each label lines up with its field.
      final int count = 9;
      this.setLayout(new BorderLayout());
      this.setBorder( new CompoundBorder(
        new TitledBorder("Masked Fields"),new EmptyBorder(5,5,5,5) ));

      JPanel prompt = new JPanel();
      prompt.setLayout(new GridLayout(count,1,5,5));
      JPanel fields = new JPanel();
      fields.setLayout(new GridLayout(count,1,5,5));
      this.add("West",prompt);
      this.add("Center",fields);
      MaskMacros macros = new MaskMacros();
      macros.addMacro('#', "[0-9]", '#');
      macros.addMacro('@', "[a-zA-Z]", '_');
      final FormattedEdit fe = new FormattedEdit();
      MaskEditFormat mef = new MaskEditFormat();
      mef.setMask("999-999-9999");
      MoneyEditFormat mf = new MoneyEditFormat();
      mf.setPrecision(5);
      mf.setScale(2);
      fe.setFormat(mf);
      int labelAlignment = JLabel.RIGHT;
      prompt.add( new JLabel("Phone: ",labelAlignment));
      fields.add( fe);
      final JTextField f = new JTextField();
      prompt.add( new JLabel("new value: ",labelAlignment));
      fields.add( f);

      JButton b = new JButton("get text");
      b.addActionListener( new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            System.out.println("value="+fe.getText());
            // new BigDecimal throws NumberFormatException when the text is not a decimal number,
            // such as an empty field.
            System.out.println("value="+new BigDecimal(fe.getText()));
            fe.setText(f.getText());
          }
        });
      fields.add(b);
    }

    public static void main(String[] argv)
    {
	    String []fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
	        .getAvailableFontFamilyNames();
      		// The bound of 1 uses only the first font family returned.
      		for(int i = 0; i < 1; i++)
		{
			System.out.println(i+" "+fonts[i]);
		  Font f = new Font(fonts[i], Font.PLAIN, 12);
		  // Runs before any component is created, so the new frame's components pick up the font
		  // from UIDefaults.
		  setGlobalFont(f);
		  JFrame frame = new JFrame("JMaskFieldTest "+fonts[i]);
		  JMaskFieldTest field = new JMaskFieldTest();
		  frame.getContentPane().add(field);
		  frame.setLocation(100, 100);
		  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		  frame.addWindowListener( new JMaskFieldTestWindowAdapter(field));
		  frame.pack();
		  frame.show();
		  // wait requires holding the panel's monitor; main blocks here until notifyAll is called
		  // on the same object.
		  synchronized (field) {
		    try {
		      field.wait();
		    }
		    catch (Exception e) {
		      e.printStackTrace();
		    }
		  }
		}
		// Exits with status 3 once the loop finishes.
		System.exit(3);
  }

	/**
	 * Replaces each UIDefaults entry whose String key ends in ".font", ".titleFont" or
	 * ".acceleratorFont", e.g. "Label.font", so components created afterwards use f.
	 */
	static void setGlobalFont(Font f)
	{
	    UIDefaults uidefaults = UIManager.getDefaults();
	    Enumeration enumeration = uidefaults.keys();
	    while(enumeration.hasMoreElements()) 
	    {
		Object obj = enumeration.nextElement();
		if(obj instanceof String)
		{
		    String s = (String)obj;
		    if(s.endsWith(".font") || s.endsWith(".titleFont") || s.endsWith(".acceleratorFont")) 
			UIManager.put(s, f);
		}
	    }
	}

	void windowClosed(WindowEvent e)
	{
		MaskDocument doc = (MaskDocument)field.getDocument();
		System.out.println("'"+doc.getData()+"'");
		// This is the object main waits on; notifyAll releases it.
		synchronized(this)
		{
		  this.notifyAll();
		}
	}
}
