/*
 * Finds the directory servers listed in an ldap.ora or .ldap file on the local machine, then
 * queries a chosen server over JNDI for Oracle naming contexts and for database service entries
 * with their connect descriptors. getLDAPServers locates the config file through getLDAPFile and
 * parses its DIRECTORY_SERVERS line. stripLdapHost and stripLdapPort split the host:port strings
 * it returns before each search. getOrclServiceEntries fills the static dbServices map that
 * getEntry reads, so getEntry needs a completed search first and reflects the most recent search
 * that returned results.
 */
package oracle.dbtools.raptor.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.ide.natives.NativeHandler;
import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryKey;
import oracle.ide.natives.registry.RegistryNotAvailableException;
import oracle.javatools.util.PlatformUtils;

public class LDAPHelper {
    private static final String NETWORK_ADMIN_PATH = File.separator + "network" + File.separator + "admin";
    private static final String LDAP_ADMIN_PATH = File.separator + "ldap" + File.separator + "admin";
    /**
     * Matches the two config file names ".ldap" and "ldap.ora", ignoring case. It is used both to
     * decide whether a directory is a candidate and to pick which files in it are parsed.
     */
    private static FilenameFilter filter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return name.equalsIgnoreCase(".ldap") || name.toLowerCase().equals("ldap.ora");
        }
    };
 
    /**
     * Selects entries of any of the four Oracle object classes that can carry a net service name,
     * whether that entry holds a descriptor directly or is an alias to another entry.
     */
    private static final String
        LDAP_DB_FILTER = "(|(objectClass=orclNetService)(objectClass=orclService)(objectClass=orclDBServer)(objectClass=orclNetServiceAlias))";
    private static final String LDAP_CONTEXT_FILTER = "(objectClass=orclContext)";
 
 
    /**
     * Maps service name (cn) to its descriptor entry from the last search. It is null until
     * getOrclServiceEntries runs, and each run replaces it wholesale rather than merging into it.
     */
    private static Map<String, TCPTNSEntry> dbServices = null;
 
    /**
     * Returns the cn of every entry under context whose descriptor can be resolved, in search
     * order, and records each one in dbServices. ldapServer is host:port with an optional further
     * :port, e.g. "host:389:636" connects to port 389.
     */
    public static List<String> getOrclServiceEntries(String ldapServer, String context) throws Exception {
        List<String> ret = new ArrayList<String>();
        DirContext ctx = null;
        NamingEnumeration<SearchResult> result = null;
        try {
 
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            String ldapHost = stripLdapHost(ldapServer);
            String ldapPort = stripLdapPort(ldapServer);
            String url = new String("ldap://" + ldapHost + ":" + ldapPort);
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(Context.PROVIDER_URL, url);
            ctx = new InitialDirContext(env);
 
            String[] attrIDs = { "cn", "orclsid", "orcldbglobalname", "orclnetdescstring", "aliasedobjectname",
                    "orclnetdescname" };
            SearchControls ctls = new SearchControls();
            ctls.setReturningAttributes(attrIDs);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
 
            SearchControls ctlsAlias = new SearchControls();
            ctlsAlias.setReturningAttributes(attrIDs);
            ctlsAlias.setSearchScope(SearchControls.SUBTREE_SCOPE);
 
 
            // Searches the whole subtree below the given base DN and returns only the attributes
            // listed above.
            result =
                ctx.search(context, LDAP_DB_FILTER, ctls);
 
            List<TCPTNSEntry> entries = new ArrayList<TCPTNSEntry>();
            if (result != null) {
                // A new map is made per call, so entries from a previously searched context
                // disappear even when this search finds nothing.
                dbServices = new HashMap<String, TCPTNSEntry>();
                while (result.hasMoreElements()) {
                    try {
                        SearchResult sr = result.nextElement();
                        Attribute dbName = sr.getAttributes().get("cn");
                        Attribute dbDesc = sr.getAttributes().get("orclnetdescstring");
                        Attribute dbDescName = sr.getAttributes().get("orclnetdescname");
 
                        // Descriptor resolution order is orclnetdescstring, then orclnetdescname
                        // if it looks like a descriptor, then the entry named by
                        // aliasedobjectname. For example "(DESCRIPTION = (ADDRESS=...))" becomes
                        // "(description=(address=...))" after stripping whitespace and
                        // lowercasing, so it passes the "(desc" test.
                        if (dbDesc == null) {
                            if (dbDescName != null && dbDescName.get() != null && dbDescName.get().toString() != null &&
                                dbDescName.get().toString().replaceAll("\\s+", "").toLowerCase().startsWith("(desc"))
                                dbDesc = dbDescName;
                            else if (sr.getAttributes().get("aliasedobjectname") != null) {
                                // A fresh visited set is made per entry, so cycle detection covers
                                // only this entry's own alias chain.
                                dbDesc = getAliasDescription(ldapServer, sr.getAttributes().get("aliasedobjectname").get().toString(), env,
                                                             new HashSet<String>());
                            }
                        }
 
                        // A duplicate cn overwrites the earlier map entry but still adds the name
                        // to ret a second time.
                        if (dbDesc != null && dbName != null) {
                            TCPTNSEntry entry = new TCPTNSEntry(dbName.get().toString(), dbDesc.get().toString());
                            dbServices.put(dbName.get().toString(), entry);
                            ret.add(dbName.get().toString());
                        } else if (dbName != null) {
                            Logger.getLogger(LDAPHelper.class.getName()).log(Level.WARNING,
                                                                                        "LDAP:" + dbName.get().toString());
                        }
                    } catch (Exception e) {
                        // A failure on one entry is logged and the loop moves on, so one bad entry
                        // does not lose the rest of the results.
                        Logger.getLogger(LDAPHelper.class.getName()).log(Level.WARNING,
                                                                                    e.getStackTrace()[0].toString(), e);
                    }
                }
            }
            return ret;
        } catch (NamingException e) {
            // Connection and search failures surface as a plain Exception carrying only the
            // NamingException message.
            throw new Exception(e.getMessage());
        } finally {
            closeLdap(result, ctx);
        }
 
    }
 
 
    /**
     * Follows an alias DN to the first entry found under it and returns that entry's descriptor
     * attribute, recursing through nested aliases. alreadyCalled holds every DN visited in this
     * chain, so a loop such as A to B to A returns null at the second visit to A instead of
     * recursing forever.
     */
    private static Attribute getAliasDescription(String ldapServer, String context, Hashtable<String, String> env,
                                                 Set<String> alreadyCalled) throws Exception {
        if (!alreadyCalled.add(context)) return null;
        Attribute dbDesc = null;
        Attribute dbDescName = null;
        DirContext ctxAlias = null;
        SearchControls ctlsAlias = new SearchControls();
        try {
            // Opens its own context with the caller's env and closes it in the finally block. Each
            // hop in an alias chain therefore keeps its connection open while the deeper hops run.
            ctxAlias = new InitialDirContext(env);
            String[] attrIDs =
            { "cn", "orclsid", "orcldbglobalname", "orclnetdescstring", "aliasedobjectname",
              "orclnetdescname" };
            ctlsAlias.setReturningAttributes(attrIDs);
            ctlsAlias.setSearchScope(SearchControls.SUBTREE_SCOPE);
            if (context != null) {
                NamingEnumeration<SearchResult> resultAlias =
                    ctxAlias.search(context, LDAPHelper.LDAP_DB_FILTER, ctlsAlias);
                SearchResult srAlias = null;
                // Only the first search hit is used; any further matches under the alias DN are
                // ignored.
                if (resultAlias != null && resultAlias.hasMoreElements()) {
                    srAlias = resultAlias.nextElement();
                    dbDesc = srAlias.getAttributes().get("orclnetdescstring");
                    dbDescName = srAlias.getAttributes().get("orclnetdescname");
                }
                if (dbDesc == null && dbDescName != null && dbDescName.get() != null &&
                    dbDescName.get().toString() != null &&
                    dbDescName.get().toString().replaceAll("\\s+", "").toLowerCase().startsWith("(desc"))
                    dbDesc = dbDescName;
                else if (dbDesc == null && srAlias != null && srAlias.getAttributes().get("aliasedobjectname") != null &&
                    srAlias.getAttributes().get("aliasedobjectname").get() != null) {
                    String nextContext = srAlias.getAttributes().get("aliasedobjectname").get().toString();
                    dbDesc = getAliasDescription(ldapServer, nextContext, env, alreadyCalled);
                }
            }
        } catch (NamingException e) {
            // A DN that does not exist ends the chain with the description found so far instead of
            // failing the whole lookup. Other naming errors are rethrown as Exception.
            if (e instanceof javax.naming.NameNotFoundException) return dbDesc;
            else throw new Exception(e.getMessage());
        } finally {
            if (ctxAlias != null) {
                ctxAlias.close();
            }
        }
 
        return dbDesc;
    }
 
    /**
     * Lists the full distinguished name of every orclContext entry under the server's own base
     * name, for use as the context argument of getOrclServiceEntries. ldapServer uses the same
     * host:port form.
     */
    public static List<String> getLDAPContexts(String ldapServer) throws Exception {
        List<String> ret = new ArrayList<String>();
        DirContext ctx = null;
        NamingEnumeration<SearchResult> result = null;
        try {
 
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            String ldapHost = stripLdapHost(ldapServer);
            String ldapPort = stripLdapPort(ldapServer);
            String url = new String("ldap://" + ldapHost + ":" + ldapPort);
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(Context.PROVIDER_URL, url);
            ctx = new InitialDirContext(env);
 
            String[] attrIDs = { "cn", "DN" };
            SearchControls ctls = new SearchControls();
            ctls.setReturningAttributes(attrIDs);
            ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
 
            result =
                ctx.search(ctx.getNameInNamespace(), LDAP_CONTEXT_FILTER, ctls);
 
            if (result != null) {
                while (result.hasMoreElements()) {
 
                    SearchResult sr = result.nextElement();
                    String dbDn = sr.getNameInNamespace();
                    if (dbDn != null) {
 
                        ret.add(dbDn);
                    }
 
                }
            }
        } catch (NamingException e) {
            throw new Exception(e.getMessage());
        } finally {
            closeLdap(result, ctx);
        }
 
        return ret;
 
    }
 
 
    private static void closeLdap(NamingEnumeration<?> result, DirContext ctx) {
        try {
            if (result != null)
                result.close();
        } catch (NamingException e) {
        }
        try {
            if (ctx != null)
                ctx.close();
        } catch (NamingException e) {
        }
    }

    /**
     * Returns the server strings from the first config location found. The list is empty if the
     * file has no DIRECTORY_SERVERS line, and the result is null when no location is found or an
     * error escapes the parse.
     */
    public static List<String> getLDAPServers() {
        List<String> entries = null;
        try {
            File ldapFile = getLDAPFile();
            if (ldapFile != null)
                entries = getLDAPServerEntries(ldapFile);
        } catch (Exception e) {
        }
       return entries;
    }
 
    /**
     * Picks one directory by fixed priority; the first hit wins because every later test requires
     * dir to still be null. The order is user home, /etc, LDAP_ADMIN, the driver home's
     * ldap/admin, ORACLE_HOME's ldap/admin, TNS_ADMIN, the driver home's network/admin, then
     * ORACLE_HOME's network/admin. A directory qualifies only if checkForLDAP finds a matching
     * file in it.
     */
    private static File getLDAPFile() {
      
        
        String oh = System.getenv("ORACLE_HOME");
        String la = System.getenv("LDAP_ADMIN");
        String ta = System.getenv("TNS_ADMIN");
        String driverHome = System.getProperty("jdbc.driver.home");
        String user = System.getProperty("user.home");
        String dir = null;
        if (checkForLDAP(user))
            dir = user;
         boolean isWindows = PlatformUtils.isWindows();
         // /etc is only checked on non-Windows platforms
		if (!isWindows && dir == null && checkForLDAP("/etc"))
			dir = "/etc";
        if (dir == null && checkForLDAP(la))
            dir = la;
        if (driverHome != null && dir == null && checkForLDAP(driverHome + LDAP_ADMIN_PATH))
            dir = driverHome + LDAP_ADMIN_PATH;
        if (oh != null && dir == null && checkForLDAP(oh + LDAP_ADMIN_PATH))
            dir = oh + LDAP_ADMIN_PATH;
        if (ta != null && dir == null && checkForLDAP(ta))
            dir = ta;
        if (driverHome != null && dir == null && checkForLDAP(driverHome + NETWORK_ADMIN_PATH))
            dir = driverHome + NETWORK_ADMIN_PATH;
        if (oh != null && dir == null && checkForLDAP(oh + NETWORK_ADMIN_PATH))
            dir = oh + NETWORK_ADMIN_PATH;
        // Windows fallback: finds the Oracle home through the registry and returns its
        // network/admin directory without checking that a config file exists there.
        if (dir == null && isWindows) {
            // Cleared so that only a registry value can produce the fallback, not the ORACLE_HOME
            // variable that already failed above.
            oh = null;
            try {
                String key = "SOFTWARE\\ORACLE";
                String homeKey = null;
                NativeHandler handler = new NativeHandler();
                handler.initialize();
                RegistryKey rk = NativeHandler.getRegistry().getLocalMachineKey().openKey(key, 0x20019);
                Iterator<?> iter = rk.iterateSubKeys();
                // Every subkey of SOFTWARE\ORACLE is read, and each one holding ORACLE_HOME_KEY
                // overwrites homeKey, so the last such subkey in iteration order wins. A
                // RegistryException on one subkey is ignored and the scan continues.
                while (iter.hasNext()) {
                    Object o = iter.next();
                    o.toString();
                    RegistryKey rk2=null;
                    try {
                        String temp = key + "\\" + o.toString();
                        rk2 = NativeHandler.getRegistry().getLocalMachineKey().openKey(temp, 0x20019);
                        homeKey = rk2.getStringValue("ORACLE_HOME_KEY");
                    } catch (RegistryException e) {
                    }
                }
                if (homeKey != null) {
                    // homeKey is opened as a path under the local machine key, and ORACLE_HOME is
                    // read from it.
                    RegistryKey rk2 = NativeHandler.getRegistry().getLocalMachineKey().openKey(homeKey, 0x20019);
                    oh = rk2.getStringValue("ORACLE_HOME");
                }
            } catch (RegistryNotAvailableException e) {
                // Registry access is unavailable: the error is logged, oh stays null, and the
                // method returns null.
                Logger.getLogger(LDAPHelper.class.getName()).log(Level.WARNING,
                                                                            e.getStackTrace()[0].toString(), e);
            } catch (RegistryException e) {
           }
            if (oh != null)
                dir = oh + NETWORK_ADMIN_PATH;
        }
        return dir != null ? new File(dir) : null;
    }
 
    /**
     * Accepts either a directory, whose matching files are parsed in turn with their results
     * concatenated, or a single file. From each line starting with DIRECTORY_SERVERS it takes the
     * text between the first "(" and the first ")", reading on over the following lines until the
     * ")" comes, or without parentheses the text after the "=", and splits it on commas. For example
     * "DIRECTORY_SERVERS=(ldap1:389:636, ldap2:389)" yields "ldap1:389:636" and "ldap2:389".
     */
    private static List<String> getLDAPServerEntries(File ldapFile) {
        List<String> list = new ArrayList<String>();
        if (ldapFile != null && ldapFile.exists() && ldapFile.isDirectory()) {
            for (File f : ldapFile.listFiles(filter)) {
                list.addAll(getLDAPServerEntries(f));
            }
        } else if (ldapFile != null && ldapFile.exists()) {
            BufferedReader in = null;
            try {
                in =
                    new BufferedReader(new InputStreamReader(new FileInputStream(ldapFile)));
                String line = "";
                while ((line = in.readLine()) != null) {
                    // The match is case-sensitive and needs the keyword at the very start of the
                    // line, so indented or lowercase keys are not read.
                    if (line.startsWith("DIRECTORY_SERVERS")) {
                        String next;
                        while (line.indexOf("(") != -1 && line.indexOf(")") == -1 && (next = in.readLine()) != null)
                            line += next;
                        int start = line.indexOf("(") != -1 ? line.indexOf("(") + 1 : line.indexOf("=") + 1;
                        int end = line.indexOf(")") != -1 ? line.indexOf(")") : line.length();
                        line =
line.substring(start, end);
                        StringTokenizer tokens = new StringTokenizer(line, ",");
                        while(tokens.hasMoreTokens()) {
                            String nextVal = tokens.nextToken();
                            if (nextVal!=null)
                                list.add(nextVal.trim());
                        }
                    }
                }
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return list;
    }
 
    /**
     * Returns true only if dir exists and lists at least one file accepted by filter. A null dir,
     * such as an unset environment variable, gives false.
     */
    private static boolean checkForLDAP(String dir) {
        boolean ret = false;
        if (dir != null) {
            File d = new File(dir);
            if (d.exists() && d.listFiles(filter).length > 0)
                ret = true;
        }
        return ret;
    }
  
    /**
     * Looks up a name returned by the latest getOrclServiceEntries call and returns null for an
     * unknown name. A search must have run first, because dbServices starts out null.
     */
    public static TCPTNSEntry getEntry(String name) {
        return dbServices.get(name);
    }

 
    /**
     * Returns the trimmed text before the first colon, e.g. " ldap1 :389:636" gives "ldap1". Input
     * without a colon makes substring throw StringIndexOutOfBoundsException.
     */
    public static String stripLdapHost(String ldapServer) {
            String ldapHost = ldapServer.substring(0, ldapServer.indexOf(":"));
            return ldapHost.trim();
    }

    
    /**
     * Returns the trimmed text between the first and second colons, or everything after the first
     * colon when there is no second one, so "ldap1:389:636" and "ldap1:389" both give "389". With
     * no colon at all, indexOf gives -1 and the whole trimmed string is returned.
     */
    public static String stripLdapPort(String ldapServer) {
        String ldapPorts = ldapServer.substring(ldapServer.indexOf(":") + 1);
        String port = ldapPorts;
        if (ldapPorts.indexOf(":")!=-1) {
            port = ldapPorts.substring(0, ldapPorts.indexOf(":"));
        }
        return port.trim();
    }

}
