/*
 * Opens an empty 600 by 600 frame when run.
 */
package com.cs.ui;

import javax.swing.JFrame;

public class deneme extends JFrame
{
   public static void main( String [] args )
   {
       deneme d = new deneme();
       d.setSize( 600, 600 );
       d.show();
   }
}
