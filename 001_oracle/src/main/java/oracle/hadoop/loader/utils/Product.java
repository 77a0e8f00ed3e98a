package oracle.hadoop.loader.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Manifest;

import oracle.hadoop.loader.OraLoader;

/**
 * This class is used to return attributes used to build the 
 * OL4H product banner. 
 */
public class Product
{
  //Product specfic data
  //do not localize
  private final static String OLH_VERSION_NUM = "3.0.0";
  private final static String OLH_RELEASE = "Production";
  private final static String ORACLE_COPYRIGHT = "Copyright (c) 2011, 2014, Oracle and/or its affiliates. All rights reserved.";    

  /**
   * Built from the two constants above when the class loads, so it has no line terminator of its
   * own.
   */
  private final static String OLH_BANNER = "Oracle Loader for Hadoop Release " +
                                            OLH_VERSION_NUM + " - " +
                                            OLH_RELEASE;

  private final static String LINE_SEP = "\n";
  private final static String XML_COMMENT_START = "<!--";
  private final static String XML_COMMENT_END = "-->";


  /**
   * Replaced with a new builder on every getBanner or getXMLCommentBanner call; callers only ever
   * receive the String built from it.
   */
  private static StringBuilder s_banner = null;


   /**
    * Returns the product version.
    */
  public static final String getProductVersion()
  {
    return  OLH_VERSION_NUM;
  }   

  /**
   * Returns the product release.
   */
  public static final String getProductRelease()
  {
    return  OLH_RELEASE;
  }

  /**
   * Returns the product's banner header.
   * No new line character is terminated.
   */
  public static final String getBannerHeader()
  {
    return OLH_BANNER;
  }



  /**
   * Returns the product's copyright. 
   * No new line character is terminated.
   */
  public static final String getCopyright()
  {
    return ORACLE_COPYRIGHT ;
  }
  
  /**
   * Returns the product banner string.
   * '\n' (line terminator) is used to terminate the line
   * @param linePrefix a line prefix such as "BAD>> ".   
   * @return product banner
   */ 
  public static final String getBanner(String linePrefix)
  {
    String lpfx = linePrefix;
    // A null prefix becomes empty so that append does not write the text "null" at the start of
    // each line.
    if (lpfx == null)
    { 
      lpfx = "";
    }
     
    s_banner = new StringBuilder();
    s_banner.append(lpfx).append(getBannerHeader());
    s_banner.append(LINE_SEP).append(lpfx).append(LINE_SEP);
    s_banner.append(lpfx).append(getCopyright());
    s_banner.append(LINE_SEP).append(lpfx).append(LINE_SEP);

    return s_banner.toString();
  }
  
  /**
   * Returns the product banner string in an XML comment block.
   * @return product banner
   */ 
  public static final String getXMLCommentBanner()
  {
 
    s_banner = new StringBuilder();
    s_banner.append(XML_COMMENT_START).append(LINE_SEP);
    s_banner.append(getBannerHeader()).append(LINE_SEP).append(LINE_SEP);
    s_banner.append(getCopyright());
    s_banner.append(LINE_SEP).append(LINE_SEP);
    s_banner.append(XML_COMMENT_END).append(LINE_SEP);

    return s_banner.toString();
  }
  
  /**
   * Name of the Built-Against property embedded in the jar file.
   * This property could optionally be added to special jar files to
   * identify the Database and Hive versions built against.
   */
  public final static String BUILD_INFO_PROPERTY = "Built-Against";
  /**
   * Used both when the manifest has no Built-Against attribute and when the class was not loaded
   * from a jar.
   */
  public final static String BUILD_INFO_NOT_FOUND =
    BUILD_INFO_PROPERTY + ": not available";

  /**
   * Returns the build version details. It is supplied
   * by the manifest of the jar file that contains the loader classes.
   * This routine returns "Built-Against: not available" in the
   * situation that the information could not be found.

   * As a precaution this routine uses generic URL manipulation methods. 
   * @return jar file information
   */
  public final static String getBuildInfo()
  {
    Class loaderClass = OraLoader.class;
    final String loaderClassName = loaderClass.getSimpleName() + ".class";
    final String SupportedUrlScheme = "jar";

    // Finds the class file relative to OraLoader itself, so the URL shows which jar or directory
    // actually supplied the loader classes.
    String classUrl = loaderClass.getResource(loaderClassName).toString();
   
    // Only jar URLs have a "!" separator between the archive and the entry; classes loaded from a
    // directory skip straight to the fallback.
    if (classUrl.startsWith(SupportedUrlScheme))
    {
       try
       {
         // Keeps everything up to and including "!" and appends the manifest entry. For example
         // "jar:file:/lib/x.jar!/oracle/hadoop/loader/OraLoader.class" becomes
         // "jar:file:/lib/x.jar!/META-INF/MANIFEST.MF".
         String mf = classUrl.substring(0, classUrl.lastIndexOf("!") + 1) + "/META-INF/MANIFEST.MF";
         InputStream in = new URL(mf).openStream();
         Manifest m;
         try
         {
           m = new Manifest(in);
         }
         finally
         {
           in.close();
         }
         String value = m.getMainAttributes().getValue(BUILD_INFO_PROPERTY);         
         // The attribute is optional, so a manifest without it yields the not-available text
         // rather than a null value.
         if (value == null)
         {
           return BUILD_INFO_NOT_FOUND;
         }
         else
         {
           return BUILD_INFO_PROPERTY + ": " + value;
         }
       }
       catch (IOException e)
       {
         // Manifest could not be read
       }
    }

    // Reached when the URL is not a jar URL or when reading the manifest failed with an
    // IOException.
    return BUILD_INFO_NOT_FOUND;
  }
}
