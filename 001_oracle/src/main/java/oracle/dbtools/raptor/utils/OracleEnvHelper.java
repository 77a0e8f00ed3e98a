/*
 * Reads an Oracle setting by name: from the process environment on non-Windows platforms, and on
 * Windows from the registry key of an Oracle home found under SOFTWARE\ORACLE. The home key is
 * located on first use and cached in a static field, with the search guarded by LOCK. While that
 * field stays null, each call searches again.
 */
package oracle.dbtools.raptor.utils;

import java.util.Iterator;
import java.util.logging.Logger;

import oracle.ide.natives.NativeHandler;
import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryKey;
import oracle.ide.natives.registry.RegistryNotAvailableException;
import oracle.javatools.util.PlatformUtils;

public class OracleEnvHelper {

    private static Logger logger = Logger.getLogger("oracle.dbtools.raptor.utils");
	private static String OH=null;
	private static String HOME_KEY =null;
	private static Object LOCK= new Object();

	public static String getOracleEnv(String name) {
	    if (PlatformUtils.isWindows()) {
	        return getFromRegistry(name);
	    } else {
	        return getFromEnv(name);
	    }
	}
	
	private static String getFromEnv(String name) {
		String ret=null;
        // Returns null when the variable is unset; the value is logged at info level either way.
        ret = System.getenv(name);
            logger.info("Found:" + name + "=" + ret );
        return ret;
	}

    private static String getFromRegistry(String name) {
        String ret = null;
		logger.info("Attempting to read");
		try {
			// The lock covers only the lazy search; HOME_KEY is read again below without it.
			synchronized(LOCK) {
				if (HOME_KEY == null)
					getOracleHome();
			}
			if (HOME_KEY!=null) {
				logger.info("Checking with Key:"+HOME_KEY);
		      	RegistryKey rk2 = NativeHandler.getRegistry().getLocalMachineKey().openKey(HOME_KEY, 0x20019);
		      	ret=  rk2.getStringValue(name);
		      	logger.info("Found:"+name+"="+ret);
		    }
		} catch (RegistryNotAvailableException e) {
			
		} catch (RegistryException e) {
		}
        // Null when no home key was found or a registry error occurred.
        return ret;
    }
	
	private static void getOracleHome() {
		String key = "SOFTWARE\\ORACLE";
		String homeKey = null;
	    NativeHandler handler = new NativeHandler();
	    handler.initialize();
		try {
			logger.info("Checking with Key:"+key);
	      	RegistryKey rk = NativeHandler.getRegistry().getLocalMachineKey().openKey(key, 0x20019);
	      	Iterator iter = rk.iterateSubKeys();
	      	// Each subkey holding ORACLE_HOME_KEY replaces HOME_KEY, so the last one iterated
	      	// wins. A failing subkey is logged at fine level and skipped.
	      	while (iter.hasNext()) {
				Object o=iter.next();
				o.toString();
				try {
					String temp = key + "\\" + o.toString();
					logger.info("Checking with Key:"+temp);
					RegistryKey rk2 = NativeHandler.getRegistry().getLocalMachineKey().openKey(temp, 0x20019);
					HOME_KEY=rk2.getStringValue("ORACLE_HOME_KEY");
				} catch (RegistryException e) {
					logger.fine("registry execption"+e.getMessage());
				}
	      	}
	      	if (homeKey != null) {
				logger.info("Checking with Key:"+homeKey);
				RegistryKey rk2 = NativeHandler.getRegistry().getLocalMachineKey().openKey(homeKey, 0x20019);
				OH = rk2.getStringValue("ORACLE_HOME");
				logger.info("Found:"+OH);
			}
		} catch (RegistryNotAvailableException e) {
			
		} catch (RegistryException e) {
		}
	}


}
