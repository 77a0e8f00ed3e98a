/*
 * Loads the bundled dbruntime properties resource from the classpath and returns its entries as a
 * new String-to-String map on every call to getInitialConfigMap, so callers may modify their copy
 * freely.
 */
package oracle.cluster.wlm.dbwlm.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

public class ConfigHelper {
    private static final String s_prefsFile = "/oracle/wlm/dbwlm/dbruntime/dbruntime.properties";

    private ConfigHelper(){
    }
    
    static public Map<String, String> getInitialConfigMap() {
        try {
            Properties props = new Properties();
            //load the properties file
            InputStream propertyInputStream = new ConfigHelper().getClass().getResourceAsStream(s_prefsFile);
            // A missing resource indicates an incomplete installation and is reported as an
            // unchecked install problem rather than an I/O error.
            if( propertyInputStream == null ) {
                throw new WLMUncheckedInstallProblemException("Wlmf-3005");
            }
            try {
                props.load( propertyInputStream );
            } finally {
                propertyInputStream.close();
            }
            
            // Initialize a hash map of the loaded properties to serve
            // as the initial configuration map.
            Map<String, String> hprops = new HashMap<String, String>();
            Enumeration propNames = props.propertyNames();
            while (propNames.hasMoreElements()) {
                // Keys loaded by Properties.load are always Strings, so the cast holds; when the
                // file repeats a key, load has already kept the last value.
                String key = (String) propNames.nextElement();
                hprops.put(key, props.getProperty(key));
            }
            return hprops;
            
        }catch (IOException ioe) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", ioe);
        }
    }
}
