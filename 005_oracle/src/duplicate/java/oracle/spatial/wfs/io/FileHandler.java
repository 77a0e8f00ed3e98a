/*
 * Reads and writes whole text files and builds a default WFS feature type description document.
 * loadDemoFile reuses loadFile under a fixed templates subfolder, and getDefaultDescriptionFile
 * fills a MessageFormat template. Failures are never thrown: reads log and return null, and writes
 * return false.
 */
package oracle.spatial.wfs.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.logging.Logger;

public class FileHandler {

    private static Logger logger = Logger.getLogger(FileHandler.class.getName());

    private static final String DEMO_TEMPLATES_FOLDER_PATH = "/demo/_templates_";

    /**
     * Template slots are: {0} the namespace prefix, used in both the xmlns declaration and the
     * Name; {1} the namespace URL; {2} the local name; {3} the owner shown in Title; {4} the SRID
     * after "SDO:". For example, prefix "ns" and local name "ROADS" give <Name>ns:ROADS</Name>.
     */
    private static String DEFAULT_DESCRIPTION_FILE = "<?xml version=\"1.0\" ?>\n" +
        "<FeatureType xmlns:{0} = \"{1}\" xmlns = \"http://www.opengis.net/wfs\">\n" +
        "    <Name>{0}:{2}</Name>\n" +
        "    <Title>Database Table {3}</Title>\n" +
        "    <SRS>SDO:{4}</SRS>\n" +
        "</FeatureType>";

    private FileHandler() {
    }

    /**
    * Loads a specified file and returns its contents in a String
    * @param dir The directory containing the file
    * @param filename The name of the file to load
    * @return the file contents in a String
    */
    public static String loadFile(String dir, String filename) {
        String path = dir+File.separator + filename;
        String result = null;

        try {
            File curFile = new File(path);
            // The buffer is sized from File.length(), which counts bytes, cast to int. A missing
            // file makes FileReader throw, so the method logs and returns null.
            char[] temp = new char[(int) curFile.length()];
            BufferedReader reader = new BufferedReader(new FileReader(path));

            int total = 0;
            int n;
            while (total < temp.length && (n = reader.read(temp, total, temp.length - total)) > 0) {
                total += n;
            }
            result = new String(temp, 0, total);
            reader.close();
        } catch (IOException ex) {
            logger.severe("Error reading file: " + path);
        }

        return result;
    }

    public static String loadDemoFile(String dir, String filename)
    {
        // For example, dir "/app" and "a.xml" resolve to "/app/demo/_templates_/a.xml" where the
        // separator is "/".
        return loadFile(dir+DEMO_TEMPLATES_FOLDER_PATH,filename);
    }
    /**
     * Saves the specified content in a new file
     * @param path Path of the file
     * @param content Content to be saved in the file
     * @return true if the file was saved, false otherwise
     */
    public static boolean saveFile(String path, String content) {
        FileOutputStream fos = null;
        boolean result = true;
        try {
            // The false flag truncates an existing file instead of appending. getBytes encodes
            // with the platform default charset.
            fos = new FileOutputStream(new File(path), false);
            fos.write(content.getBytes());
            fos.close();
        } catch (IOException ex) {
            result = false;
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    public static boolean createFile(String path, String content) {
        FileOutputStream fos = null;
        boolean result = true;
        try {
            File newFile = new File(path);
            // The return value of createNewFile is ignored, so an existing file is overwritten
            // just as in saveFile.
            newFile.createNewFile();
            fos = new FileOutputStream(newFile, false);
            fos.write(content.getBytes());
            fos.close();
        } catch (IOException ex) {
            result = false;
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    public static String getDefaultDescriptionFile(String nameSpaceName, String nameSpaceUrl,String localName,
                                 String tableOwner, String srid) {
        return MessageFormat.format(DEFAULT_DESCRIPTION_FILE, nameSpaceName,nameSpaceUrl,localName,tableOwner,srid);
    }


}
