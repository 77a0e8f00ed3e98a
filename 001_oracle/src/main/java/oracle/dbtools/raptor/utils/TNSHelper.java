/*
 * Finds the directory holding tnsnames files, parses every matching file into TCPTNSEntry objects,
 * and caches the result until a file's modification time changes. getTNSEntries() is the entry
 * point. Under LOCK it asks getTNSFileContent for a directory, which walks a fixed search order
 * and throws NotDirtyException when isDirty and isRecordedDirty find every recorded timestamp
 * unchanged. The private
 * getTNSEntries(File) then parses each file and follows ifile includes recursively, and
 * updateTimeStamps records the file times so the next call can skip parsing. lastModified,
 * s_entries and the provider set through setProvideTnsnamesDir are static state shared by all
 * callers.
 */
package oracle.dbtools.raptor.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.UtilResources;
import oracle.ide.natives.NativeHandler;
import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryKey;
import oracle.ide.natives.registry.RegistryNotAvailableException;
import oracle.ide.performance.PerformanceLogger;
import oracle.javatools.util.PlatformUtils;

public class TNSHelper {

  public final static String ENV_OH = "ORACLE_HOME";
  public final static String ENV_TA = "TNS_ADMIN";
  public final static String ENV_LA = "LDAP_ADMIN";
  /**
   * Modification time of each parsed tnsnames file, keyed by File.toString(). isDirty compares
   * against it and updateTimeStamps fills it.
   */
  private static HashMap<String,Long> lastModified = new HashMap<String,Long>();
  /**
   * Monitor held by getTNSEntries() across the search, parse and sort, so concurrent callers of
   * that method parse one at a time.
   */
  private static Object LOCK= new Object();

    /**
     * Replaces the timestamp map with an empty one, so isDirty finds no recorded time for any file
     * and the next getTNSEntries() call reparses everything.
     */
    static public void forceDirty() {
        lastModified = new HashMap<String,Long>();
    }

    /**
     * Thrown by getTNSFileContent when a directory was found but none of its files changed.
     * getTNSEntries() catches it and returns the cached list.
     */
    private static class NotDirtyException extends Exception {
    }
  /**
   * Relative path of tnsnames.ora below a home directory, built with the platform file separator.
   */
  public final static String FILE_TNS = System.getProperty("file.separator") + 
                                        "network" +
                                        System.getProperty("file.separator") + 
                                        "admin" +
                                        System.getProperty("file.separator") + 
                                        "tnsnames.ora";
  /**
   * Cached entries. This is null until the first getTNSEntries() call; getTNSFileContent replaces
   * it with an empty list whenever a reparse is due, and getTNSEntries() refills it afterwards.
   */
  private static ArrayList<TCPTNSEntry> s_entries = null;
  private static Logger logger = Logger.getLogger("oracle.dbtools.raptor.utils");

    /**
     * Accepts files named .tnsnames or starting with tnsnames., ignoring case, so tnsnames.ora and
     * TNSNAMES.ORA both match. The same filter decides which files are searched for, parsed and
     * timestamped.
     */
    private  static FilenameFilter filter =  new FilenameFilter() {
                      @Override
                      public boolean accept(File dir, String name) {
                          return (name.equalsIgnoreCase(".tnsnames") || name.toLowerCase().startsWith("tnsnames."));
                      }
                  };
    /**
     * Returns true only when dir exists and holds at least one file the filter accepts. An
     * existing directory with no such file returns false, so the search moves to the next
     * location.
     */
    private static boolean checkForTns(String dir){
        logger.info(UtilResources.getString("TNSHelper.12") + dir);
          boolean ret = false;
          File d = new File(dir);
          if (d.exists()) {
              if (d.listFiles(filter).length > 0) {
                 ret = true;
              }
          }
          return ret;
    }
  private final static String NETWORK_ADMIN_PATH= File.separator + "network" + File.separator + "admin";
    /**
     * Picks the first location that holds tnsnames files, in this order: the provider's directory,
     * user.home, /etc when not on Windows, TNS_ADMIN, then jdbc.driver.home and ORACLE_HOME each
     * with network/admin appended, and finally the Windows registry. It returns the directory only
     * if isDirty or isRecordedDirty reports a change, and resets s_entries to an empty list and
     * clears the recorded times first. It throws
     * NotDirtyException when nothing changed and returns null when no location is found.
     */
    private static File getTNSFileContent(boolean forceReload) throws IOException, NotDirtyException {
        logger.finest("getTNSFileContent - START");
        String oh  = System.getenv().get(ENV_OH);
        String ta  = System.getenv().get(ENV_TA);
        String driverHome = System.getProperty("jdbc.driver.home");
        String user= System.getProperty("user.home");
        String dir = null;
        ProvideTnsnamesDir pFile= getProvideTnsnamesDir();
        if (pFile != null) {
           File possibleTnsnames= pFile.getTnsnamesDir();
           if (possibleTnsnames != null) {
               try {
                   String checkThePref = possibleTnsnames.getAbsolutePath();
                   // check possibleTnsnames first if it is passed as a preference.
                   if (checkForTns(checkThePref)) {
                       dir = checkThePref;
                   }
               } catch (Throwable e) {
                   dir = null;
               }
           }
        }
        // perhaps possibleTnsnames was not set or was bogus
        if (dir==null && checkForTns(user)) {
            dir = user;
        }
        // now check the standard locations, then fall back to the driver's home
        boolean isWindows = PlatformUtils.isWindows();
        if (!isWindows) {
          if (dir == null && checkForTns("/etc")) {
            dir = "/etc";
          }
        }

        if (ta != null && dir == null && checkForTns(ta)) {
          dir = ta;
        }
        String NETWORK_ADMIN_PATH = File.separator + "network" + File.separator + "admin";
        if (driverHome != null && dir == null && checkForTns(driverHome + NETWORK_ADMIN_PATH)) {
            dir = driverHome + NETWORK_ADMIN_PATH;
        }
        // check oracle home
        if (oh != null && dir == null && checkForTns(oh + NETWORK_ADMIN_PATH)) {
            dir = oh + NETWORK_ADMIN_PATH;
        }

        // nothing found yet, so look up the Oracle home and TNS_ADMIN in the Windows registry
        if (dir == null) {
            if (isWindows) {
                // If success, found and set oh.
                oh = null;
                String tnsKey=null;
                try {
                    logger.info(UtilResources.getString("TNSHelper.20"));
    
                    String key = "SOFTWARE\\ORACLE";
                    RegistryKey rk = null, rk2 = null;
                    String homeKey = null;
    
                    NativeHandler handler = new NativeHandler();
                    handler.initialize();
    
                    RegistryKey lmk = handler.getRegistry().getLocalMachineKey();
    
                    try {
                        // 131097 = KEY_READ access
                        rk = lmk.openKey(key, 131097L);
                    } catch (RegistryException re) {
                        // key is missing which means Oracle software isn't installed, don't throw an exception
                    }
                    if (rk != null) {
                        // Every subkey under SOFTWARE\ORACLE is visited, and later ones overwrite
                        // homeKey and tnsKey, so the last subkey holding the values wins. A subkey
                        // that lacks ORACLE_HOME_KEY throws before its TNS_ADMIN is read.
                        Iterator iter = rk.iterateSubKeys();
                        while (iter.hasNext()) {
                            Object o = iter.next();
                            String subKey = o.toString();
    
                            try {
                                String temp = key + "\\" + o.toString();
                                rk2 = lmk.openKey(temp, 131097L);
                                homeKey = rk2.getStringValue("ORACLE_HOME_KEY");
                                logger.info(UtilResources.getString("TNSHelper.24") + homeKey);

                                tnsKey = rk2.getStringValue(ENV_TA);
                                logger.info(UtilResources.getString("TNSHelper.26") + tnsKey);
                            } catch (RegistryException e) {
                                // ignore, and continue with next reg key
                                logger.fine(UtilResources.getString("TNSHelper.0")+ e.getMessage());
                            }
                        }
                        if (homeKey != null) {
                            // ORACLE_HOME_KEY names another key below the local machine root, and
                            // that key holds the actual ORACLE_HOME path.
                            rk2 = lmk.openKey(homeKey, 131097L);
                            oh = rk2.getStringValue("ORACLE_HOME");
                            logger.info(UtilResources.getString("TNSHelper.29") + oh);
                        }
                    }
                } catch (RegistryNotAvailableException e) {
                    logger.log(Level.WARNING,e.getStackTrace()[0].toString(),e);
                } catch(RegistryException e) {
                    logger.severe("Error:"+e.getMessage());
                }
                // A registry TNS_ADMIN takes precedence: network/admin under the registry home is
                // used only when no TNS_ADMIN value was found. Unlike the earlier locations,
                // neither path goes through checkForTns.
                if (oh != null && tnsKey == null) {
                    dir = oh + NETWORK_ADMIN_PATH;
                }
                if (dir == null && tnsKey != null) {
                    dir = tnsKey;
                }
            }
        }
        if (dir != null) {  
            // Resetting s_entries here makes getTNSEntries() fill a fresh cache rather than append
            // to the old one.
            if (isDirty (dir) || isRecordedDirty()) {
              s_entries = new ArrayList<TCPTNSEntry>();
              forceDirty();
              logger.finest("getTNSFileContent - END");
              return new File(dir);
            } else {
              throw new NotDirtyException();
            }
        }
      return null;
    }
    /**
     * Returns ORACLE_HOME from the environment. Otherwise, on Windows, it returns the ORACLE_HOME
     * value of the home named by the last SOFTWARE\ORACLE subkey that carries ORACLE_HOME_KEY, or
     * null. Registry failures are logged and give null, and the returned path is not checked for
     * existence.
     */
    public static String getOracleHome() {
        // Read from the registry
        String oh = System.getenv().get(ENV_OH);
        if (oh == null) {
            if ( PlatformUtils.isWindows() )
            {
              try
              {
                logger.info(UtilResources.getString("TNSHelper.20"));
                
                String key = "SOFTWARE\\ORACLE";
                RegistryKey rk = null, rk2 = null;
                String homeKey = null;
                
                NativeHandler handler = new NativeHandler();
                handler.initialize();

                RegistryKey lmk = handler.getRegistry().getLocalMachineKey();
                
                try
                {
                  // 131097 = KEY_READ access
                  rk = lmk.openKey(key, 131097L); 
                }
                catch (RegistryException re)
                {
                  // key is missing which means Oracle software isn't installed, don't throw an exception
                }
                if (rk != null)
                {
                  Iterator iter = rk.iterateSubKeys();
                  while (iter.hasNext())
                  {
                    Object o = iter.next();
                    String subKey = o.toString();

                    try
                    {
                      String temp = key + "\\" + o.toString();
                      rk2 = lmk.openKey(temp, 131097L); 
                      homeKey = rk2.getStringValue("ORACLE_HOME_KEY");
                      logger.info(UtilResources.getString("TNSHelper.24") + homeKey);
                    }
                    catch (RegistryException e)
                    {
                      // ignore, and continue with next reg key
                      logger.fine(UtilResources.getString("TNSHelper.0")+ e.getMessage());
                    }
                  }
                  if (homeKey != null)
                  {
                    rk2 = lmk.openKey(homeKey, 131097L); 
                    oh = rk2.getStringValue("ORACLE_HOME");
                    logger.info(UtilResources.getString("TNSHelper.29") + oh);
                  }
                }
              }
             catch (RegistryNotAvailableException e)
             {
                logger.log(Level.WARNING,e.getStackTrace()[0].toString(),e);
             }
              catch(RegistryException e)
              {
                  logger.severe("Error:"+e.getMessage());
              }
            }
          }

            return oh;
    }
    /**
     * True when any matching file in dir has no recorded time or a time different from the
     * recorded one. Only files present now are compared.
     */
    public static boolean isDirty(String dir) {
       boolean ret = false;
          File d = new File(dir);
          for (File f : d.listFiles(filter)) {
              if (lastModified.get(f.toString()) == null || lastModified.get(f.toString()).longValue() != f.lastModified()) {
                  ret = true;
              }
          }
       return ret;
    }
    /**
     * True when any file with a recorded time, including files reached through ifile includes,
     * now has a different modification time.
     */
    private static boolean isRecordedDirty() {
        for (Map.Entry<String,Long> e : lastModified.entrySet()) {
            if (new File(e.getKey()).lastModified() != e.getValue().longValue()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Records the current modification time of every matching file in dir, so an immediate
     * isDirty(dir) returns false.
     */
    public static void updateTimeStamps(String dir) {
        File d = new File(dir);
        for (File f : d.listFiles(filter)) {
            lastModified.put(f.toString(),new Long(f.lastModified()));
        }
        return;
    }

    /**
     * Looks up an entry by name, ignoring case, and returns the first match or null. Each call
     * goes through getTNSEntries(), so it may trigger a reparse.
     */
    public static TCPTNSEntry getEntry(String name) {
        ArrayList<TCPTNSEntry> entries= getTNSEntries();
        for (TCPTNSEntry entry: entries) {
            if (entry.getName().equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }
    /**
     * Parses a directory or a single file into entries, and yields an empty list for a null or
     * missing file. For a directory, every matching file is parsed and then the directory's
     * timestamps are recorded. For a file, lines are concatenated without separators into
     * currentEntry until the parentheses after the first '=' balance; name is then the text before
     * '=' and desc the rest.
     */
    private static ArrayList<TCPTNSEntry> getTNSEntries(File fileContent) throws IOException {
        logger.finest("getTNSItems - START");
        ArrayList<TCPTNSEntry> lstItems = new ArrayList<TCPTNSEntry>();
        if (fileContent != null && fileContent.exists()&&fileContent.isDirectory()) {
            for (File f : fileContent.listFiles(filter)) {
                lstItems.addAll(getTNSEntries(f));
            }
            updateTimeStamps(fileContent.toString());
       } else if (fileContent != null && fileContent.exists()) {
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(new FileInputStream(fileContent)));
            // The reader is closed in the finally block, also when a read fails.
            try {
            logger.finest("getTNSItems - OPEN: " + fileContent.getPath());
            String buffer = null;
            StringBuilder currentEntry = new StringBuilder();
            int bracketCount=0;
            TCPTNSEntry entry=null;
            String name=null;
            String desc=null;
            while ((buffer = in.readLine()) != null) {
                if (buffer.indexOf("#")>0) { //strip of comment at end of line
                    buffer = buffer.substring(0, buffer.indexOf("#"));
                }
                if (buffer.indexOf('#') == 0) {
                    continue;  //skip of comment line
                }
                // when counts are equal and not 0 we have an entry
                for (int i=0;i<buffer.length();i++) { 
                    if (buffer.charAt(i) == '(') {
                        bracketCount = bracketCount + 1;
                    } else if (buffer.charAt(i) == ')') {
                        bracketCount = bracketCount - 1;
                    }
                }
                currentEntry.append(buffer);
                //if counts match and the first line contains "=" then we have an entry
                // name is everything up to the = (the negate is to avoid match on the =)
                // we record a name(string) and entry (i.e. currentEntry)
                if (currentEntry.indexOf("=") > 0) {
                    String  maybeName = currentEntry.substring(0, currentEntry.indexOf("=")).trim();
                    int      nameBracketCount = 0;
                    for (int i=0;i<maybeName.length();i++) { 
                        if (maybeName.charAt(i) == '(') {
                            nameBracketCount = nameBracketCount + 1;
                        } else if (maybeName.charAt(i) == ')') {
                            nameBracketCount = nameBracketCount - 1;
                        }
                    }
                    // Example: after the line ORCL = (DESCRIPTION = the count is 1 but the name
                    // part has 0, so reading goes on. Once a later line ending in )) brings
                    // bracketCount back to 0, the counts match and ORCL is taken.
                    if (bracketCount == nameBracketCount) {
                        try {
                            name = currentEntry.substring(0,currentEntry.indexOf("=")).trim();
                            desc = currentEntry.substring(currentEntry.indexOf("=")+1).trim();
                                
                            if (name.trim().toLowerCase().equals("ifile"))
                            {
                                try
                                {
                                    // The include path is tried first relative to the directory of
                                    // the including file, then as written. A path that is still
                                    // missing is logged and skipped.
                                    String cwd=fileContent.getParent()+File.separator;
                                    File iFile = new File(cwd+desc);
                                    if (!iFile.exists()) iFile = new File(desc);
                                    if (iFile.exists()) {
                                        lstItems.addAll(getTNSEntries(iFile));
                                    } else 
                                    {
                                        logger.severe(UtilResources.getString("TNSHelper.38")+desc);
                                    }
                                }
                                catch (Exception ienr) 
                                {   
                                }
                                // The buffer is cleared even when the include failed, so parsing
                                // carries on with the next entry.
                                currentEntry.setLength(0);
                            } 
                            else
                            {
                                // otherwise check if this TNS entry is pointing to a real entry and grab that 
                                // and call it a Alias
                                if ((name.length() > 0) && (desc.trim().length() > 0))
                                {
                                    // Only entries already parsed in this call are searched, and a
                                    // later match overrides an earlier one. For example, B = A
                                    // after A = (DESCRIPTION=...) gives B the descriptor of A,
                                    // while a name that matches nothing keeps desc as its
                                    // descriptor.
                                    TCPTNSEntry aliasedAlias = null;
                                    for (TCPTNSEntry tns : lstItems)
                                    {
                                        if (tns.getName().equalsIgnoreCase(desc))
                                        {
                                            aliasedAlias = tns;
                                        }
                                    }
                                    if (aliasedAlias != null)
                                    {
                                        entry= new TCPTNSEntry(name, aliasedAlias.getDescriptor());
                                    }
                                    else 
                                    {
                                        entry= new TCPTNSEntry(name, desc);
                                    }
                                    lstItems.add(entry); 
                                    currentEntry.setLength(0);
                                    logger.fine(UtilResources.getString("TNSHelper.39")+name);
                                    // Resetting the count starts the next entry from zero. When
                                    // name or desc is empty, none of this runs, and the following
                                    // lines keep accumulating into the same buffer.
                                    bracketCount=0;
                                }
                            }
                        } catch (Exception enr) { 
                            // ignore malformed entry
                        }   
                    }
                }
            }
            logger.finest("getTNSItems - CLOSE: " + fileContent.getPath());
            } finally {
                in.close();
            }
            // Timestamps are recorded for the whole parent directory; for an ifile in another
            // directory, that means that directory's files.
            updateTimeStamps(fileContent.getParent());
            // The file's own time is recorded too, so an ifile of any name is checked for changes.
            lastModified.put(fileContent.toString(), new Long(fileContent.lastModified()));
            logger.finest("getTNSItems - END");
        }

        return lstItems;
    }
    /**
     * Returns the sorted entries and reparses only when getTNSFileContent reports a change. On a
     * reparse it returns a new list and s_entries receives a copy of it. When nothing changed or
     * no directory is found, the cached s_entries list itself, already sorted, is returned.
     * Parse and lookup failures are swallowed, leaving the cache as the result.
     */
    public static ArrayList<TCPTNSEntry> getTNSEntries() {
    	synchronized(LOCK) {
            logger.finest("getTNSEntries - START");
            PerformanceLogger.get().startTiming(TNSHelper.class.toString() + ".getTNSEntries");
            if (s_entries == null) {
                s_entries = new ArrayList<TCPTNSEntry>();
            }
            ArrayList<TCPTNSEntry> cached = s_entries;
            ArrayList<TCPTNSEntry> ret = cached;
            try {
                File contents = getTNSFileContent(false);
                if (contents != null) {
                    logger.info(UtilResources.getString("TNSHelper.43") + contents.toString());
                    ret= getTNSEntries(contents);
                }
            } catch (Exception e) {
                // ignore exception
            }
            // Orders entries by their toString() text using the default locale's Collator.
            Comparator comp =  new Comparator() {
              @Override
              public int compare(Object o1, Object o2) {
                  TCPTNSEntry a=(TCPTNSEntry)o1;
                  TCPTNSEntry b=(TCPTNSEntry)o2;
                  return Collator.getInstance().compare(a.toString(),b.toString());
              }
            };

            if (ret != cached) {
                Collections.sort(ret, comp);
            }
            PerformanceLogger.get().stopTiming(TNSHelper.class.toString() + ".getTNSEntries", "Finished Parsing TNS");
            logger.finest("getTNSEntries - END");
            // s_entries now refers to the empty list set by getTNSFileContent, so it becomes a
            // copy of the freshly parsed entries. When ret is the cache itself, nothing is added.
            if (s_entries!=ret) {
                s_entries.addAll(ret);
            }
            return ret;
        }
    }

  
  public static ProvideTnsnamesDir getProvideTnsnamesDir() {
    return s_tnsnamesDirProvider;
  }

  /**
   * Takes effect on the next search. Files in a new directory have no recorded times, so they
   * count as changed and are parsed.
   */
  public static void setProvideTnsnamesDir(ProvideTnsnamesDir provider) {
    s_tnsnamesDirProvider = provider;
  }

  /**
   * Optional source of a preferred tnsnames directory, consulted before every other location. When
   * null it is skipped.
   */
  private static ProvideTnsnamesDir s_tnsnamesDirProvider= null;

  /**
   * Command-line check that logs ORACLE_HOME, TNS_ADMIN and every entry found, then exits the JVM.
   */
  public static void main(String[] args) throws Exception {
    //Main for testing
    logger.info("OH="+System.getenv(ENV_OH));
    logger.info("TA="+System.getenv(ENV_TA));
    ArrayList<TCPTNSEntry> entries = getTNSEntries();
    for (TCPTNSEntry  entry :entries) {
      logger.info(entry.toString());
    }
    System.exit(0);
  }

}
