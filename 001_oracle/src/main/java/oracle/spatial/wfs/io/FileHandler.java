/*
 * Reads, writes and creates text files on disk and fills a fixed FeatureType description template.
 * loadFile and loadDemoFile return null when reading fails, while saveFile and createFile report
 * failure as false. All methods are static, and the class keeps no state besides the logger and
 * its constants.
 */
package oracle.spatial.wfs.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.spatial.util.Logger;

/**
 * A class for loading, saving and creating files.
 */

public class FileHandler {

  private static Logger logger = Logger.getLogger("oracle.spatial.wfs.io.FileHandler");


  /**
   * This is appended directly to the servlet path, so the servlet path should not end with a
   * separator. loadFile then adds File.separator before the file name.
   */
  private static final String DEMO_TEMPLATES_FOLDER_PATH = "/demo/_templates_";
  
  /**
   * MessageFormat pattern: {0} is the alias name, used both as the namespace prefix and the Name
   * prefix; {1} is its namespace value; {2} is the object type; {3} is the object name; {4} is the
   * SRID.
   */
  private static String DEFAULT_DESCRIPTION_FILE = 
    "<?xml version=\"1.0\" ?>\n" +
    "<FeatureType xmlns:{0} = \"{1}\" xmlns = \"http://www.opengis.net/wfs\">\n" +
    "    <Name>{0}:{2}</Name>\n" +
    "    <Title>Database Table {3}</Title>\n" + 
    "    <SRS>SDO:{4}</SRS>\n" +
    "</FeatureType>";

  private FileHandler() {
    
  }
  
  public static String loadFile(String folder, String fileName) {
    // For example, folder "/app/demo" and file "a.xml" give "/app/demo/a.xml" on a system whose
    // separator is a slash.
    String path = folder +File.separator +fileName;
    String content = null;

    try {
      File file = new File(path);
      // The buffer length comes from the file size, cast to int.
      char [] buff = new char[(int) file.length()];
      try (BufferedReader br = new BufferedReader(new FileReader(path))) {
        int len = br.read(buff, 0, buff.length);
        content = new String(buff, 0, Math.max(len, 0));
      }
    } catch (IOException e) {
      // Failure is only logged; content stays null and that null is returned.
      logger.error("Error reading file: " +path);
    }

    return content;
  }
  
  public static String loadDemoFile(String servletPath, String file) {
    return loadFile(servletPath + DEMO_TEMPLATES_FOLDER_PATH, file);
  }
  
  
  /**
   * A method to save a file.
   * @param path The path of the file.
   * @param content The content of the file as a string.
   * @return True if file was properly saved, false otherwise.
   */
  public static boolean saveFile(String path, String content) {
    boolean success = true;
    try {
      // The false flag opens the file for overwrite instead of append, and the bytes are encoded
      // with the platform default charset.
      try (FileOutputStream fos = new FileOutputStream(new File(path), false)) {
        fos.write(content.getBytes());
      }
    } catch (IOException e) {
      // The exception is swallowed without logging, so callers only see false.
      success = false;
    }
    return success;
  }

  /**
   * A method to create a file.
   * @param path The path of the file.
   * @param content The content of the file as a string.
   * @return True if file was properly created, false otherwise.
   */
  public static boolean createFile(String path, String content) {
    boolean success = true;
    try {
      File file = new File(path);
      // The result of createNewFile is not checked, and the stream below truncates an existing
      // file, so an existing file ends up overwritten with content.
      file.createNewFile();
      try (FileOutputStream fos = new FileOutputStream(file, false)) {
        fos.write(content.getBytes());
      }
    } catch (IOException e) {
      success = false;
    }
    return success;
  }
  
  public static String getDefaultDescriptionFile(
    String aliasName, String aliasValue, String objectType, String objectName, String srid
  ){
    // For instance, aliasName "ns", objectType "ROADS", objectName "ROADS_T" and srid "8307" give
    // Name ns:ROADS, Title Database Table ROADS_T and SRS SDO:8307.
    return MessageFormat.format(
      DEFAULT_DESCRIPTION_FILE, aliasName, aliasValue, objectType, objectName, srid);
  }
}
