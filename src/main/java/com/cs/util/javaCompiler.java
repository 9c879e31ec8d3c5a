/*
 * Compiles one source file in-process with javac into outputPath using UTF-8. It returns true when
 * javac's exit code is 0.
 */
package com.cs.util;

import com.sun.tools.javac.Main;

public class javaCompiler
{
  /**
   * Setting the system property com.cs.util.javaCompiler.debug to true switches on full debug info
   * (-g) instead of none.
   */
  static boolean bDebug = Boolean.getBoolean("com.cs.util.javaCompiler.debug");
  
  public static boolean compileClass( String classpath , 
  																	  String fileName , 
  																	  String outputPath) throws Exception
  {
    try
    {
      //construct the compiler object
      Main sjc=new Main();

      int res = sjc.compile( new String[] { "-classpath" , classpath , "-d" , outputPath ,  "-encoding" , "utf-8" ,  bDebug ? "-g" : "-g:none" , fileName } );
    	
      return res == 0;
    }
    catch(Exception ex)
    {
    	ex.printStackTrace();
    	throw ex;
    }
  }
}
