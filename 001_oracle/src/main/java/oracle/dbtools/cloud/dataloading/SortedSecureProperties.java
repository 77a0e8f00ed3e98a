/*
 * A Properties subclass whose key listings contain only String-valued keys, in sorted order.
 * loadXMLFile also rewrites any ".password" value that starts with "!" into the "@" form and saves
 * it back to the same file.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class SortedSecureProperties extends Properties{
    private String _filename;

    public SortedSecureProperties() {
        super();
    }


    /**
     * Keeps the file name so scrub can write the rewritten passwords back to it.
     */
    public void loadXMLFile(final String filename) throws InvalidPropertiesFormatException, FileNotFoundException, IOException {
        this._filename = filename;
        this.loadFromXML(new FileInputStream(filename));
        scrub();
    }

    /**
     * Only keys ending in ".password" are examined, and each "!" value causes the whole file to be
     * stored again.
     */
    private void scrub() throws FileNotFoundException, IOException {
        Enumeration<Object> keys = keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            if (key.endsWith(".password")) {
                String value = getProperty(key);
                if (null != value) {
                    if (value.startsWith("!")) {
                        value = value.substring(1);
                        value = "@" + Passwords.goingOut(value);
                        put(key, value);
                        storeToXML(new FileOutputStream(this._filename), "Encrypted Password");
                    }
                    if (value != null && value.startsWith("@")) {
                        value = value.substring(1);
                        value = Passwords.comingIn(value);
                    }
                }
            }
        }
    }

    /**
     * Returns the filtered and sorted key set from keySet.
     */
    @Override
    public Set<String> stringPropertyNames(){
        return keySet();
    }


    /**
     * Skips entries whose value is not a String and returns a TreeSet, so iteration is in natural
     * String order.
     */
    @Override
    public Set keySet() {
        Enumeration<Object> keys = keys();
        ArrayList names = new ArrayList();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            if(get(key) instanceof String){
                names.add(key);
            }
       }
        Collections.sort(names);
        return new TreeSet(names);
    }
}
