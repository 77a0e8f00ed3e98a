/*
 * Net service names: TNSHelper reads the tnsnames files of the directory a host names first
 * (entries over several lines, comments, an IFILE include, an alias of another entry) and lists
 * them sorted; LDAPHelper reads the directory servers from an .ldap file and the service entries
 * (direct and through an alias entry) from an in-memory LDAP server. An edited include in another
 * directory is read again, and a server list may go on over several lines.
 */
package oracle.dbtools.raptor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test writes its files under a JUnit temporary directory and puts the shared static setting
 * it changed (the tnsnames directory provider or the user.home property) back in a finally block,
 * so later tests in the same JVM do not read these files.
 */
class TNSHelperTest {
    /**
     * Descriptor without any whitespace: the first test compares a multi-line entry against it
     * after stripping whitespace, and the LDAP test compares the server's stored string against it
     * exactly.
     */
    private static final String ORCL = "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))"
                                     + "(CONNECT_DATA=(SERVICE_NAME=orcl)))";

    @Test
    void readsEntriesIncludesAndAliases(@TempDir Path dir) throws Exception {
        // The include sits in a subdirectory, so the IFILE value "inc/more.ora" below is a path
        // relative to the tnsnames directory.
        Path inc = Files.createDirectories(dir.resolve("inc"));
        Files.writeString(inc.resolve("more.ora"),
                          "SALES = (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1522))(CONNECT_DATA=(SID=sales)))\n");
        // The main file mixes a full-line comment, an entry spread over several lines with a
        // comment inside it, an IFILE line, and PROD, whose value is only another entry's name.
        Files.writeString(dir.resolve("tnsnames.ora"),
                          "# test names\n"
                          + "ORCL =\n  (DESCRIPTION =\n    (ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))\n"
                          + "    (CONNECT_DATA=(SERVICE_NAME=orcl)) # trailing comment\n  )\n"
                          + "IFILE = inc/more.ora\n"
                          + "PROD = ORCL\n");
        // Captured by the anonymous provider, so it has to be a final local.
        final File d = dir.toFile();
        // The provider is a static setting on TNSHelper, which is why the finally block sets it
        // back to null.
        TNSHelper.setProvideTnsnamesDir(new ProvideTnsnamesDir() {
            public File getTnsnamesDir() {
                return d;
            }
        });
        try {
            List<String> names = new ArrayList<String>();
            for (TCPTNSEntry e : TNSHelper.getTNSEntries()) {
                names.add(e.getName());
            }
            // The file order would be ORCL, SALES (pulled in at the IFILE line), PROD; the
            // expected list is alphabetical, and IFILE itself is not listed as an entry.
            assertEquals(List.of("ORCL", "PROD", "SALES"), names);
            // The lowercase name still finds ORCL. Stripping whitespace is needed because the file
            // spreads the descriptor over lines; the equality also shows the "# trailing comment"
            // is not kept in the descriptor.
            assertEquals(TNSHelper.getEntry("orcl").getDescriptor().replaceAll("\\s+", ""), ORCL);
            // The alias resolves to exactly the descriptor text of the entry it names.
            assertEquals(TNSHelper.getEntry("ORCL").getDescriptor(), TNSHelper.getEntry("PROD").getDescriptor());
            // SALES exists only in the included file.
            assertTrue(TNSHelper.getEntry("SALES").getDescriptor().contains("(SID=sales)"));
        } finally {
            TNSHelper.setProvideTnsnamesDir(null);
        }
    }

    @Test
    void editedIncludeFromAnotherDirectoryIsReadAgain(@TempDir Path dir) throws Exception {
        Path main = Files.createDirectories(dir.resolve("main"));
        Path more = Files.createDirectories(dir.resolve("other")).resolve("more.ora");
        Files.writeString(more, "SALES = (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1522))(CONNECT_DATA=(SID=sales)))\n");
        // The include is reached through "../", from a sibling directory rather than below the
        // tnsnames directory.
        Files.writeString(main.resolve("tnsnames.ora"), "ORCL = " + ORCL + "\nIFILE = ../other/more.ora\n");
        final File d = main.toFile();
        TNSHelper.setProvideTnsnamesDir(new ProvideTnsnamesDir() {
            public File getTnsnamesDir() {
                return d;
            }
        });
        try {
            assertEquals(List.of("ORCL", "SALES"), names(TNSHelper.getTNSEntries()));
            // The include is rewritten with HR in place of SALES and its timestamp set ten seconds
            // before its value at the first read; the second list must still show HR and no SALES.
            long before = more.toFile().lastModified();
            Files.writeString(more, "HR = (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1523))(CONNECT_DATA=(SID=hr)))\n");
            more.toFile().setLastModified(before - 10000);
            assertEquals(List.of("HR", "ORCL"), names(TNSHelper.getTNSEntries()));
        } finally {
            TNSHelper.setProvideTnsnamesDir(null);
        }
    }

    /**
     * Entry names in the order the list gives them.
     */
    private static List<String> names(List<TCPTNSEntry> entries) {
        List<String> names = new ArrayList<String>();
        for (TCPTNSEntry e : entries) {
            names.add(e.getName());
        }
        return names;
    }

    @Test
    void readsServersListedOverSeveralLines(@TempDir Path home) throws Exception {
        // The .ldap file is written into the temporary directory and user.home pointed at it, so
        // the old value is saved here and restored in finally.
        String oldHome = System.getProperty("user.home");
        try {
            // The parenthesised list runs over a line break; the expected result splits it at the
            // comma, drops the break and indentation, and keeps each item as written, a third
            // field included.
            Files.writeString(home.resolve(".ldap"), "DIRECTORY_SERVERS = (ldap1:389:636,\n"
                              + "                     ldap2:389)\n");
            System.setProperty("user.home", home.toString());
            assertEquals(List.of("ldap1:389:636", "ldap2:389"), LDAPHelper.getLDAPServers());
        } finally {
            System.setProperty("user.home", oldHome);
        }
    }

    @Test
    void readsServersFromLdapFileAndEntriesFromTheServer(@TempDir Path home) throws Exception {
        // In-memory directory rooted at dc=example,dc=com; setSchema(null) turns schema checking
        // off, so the Oracle object classes and attributes need no schema definitions.
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        config.setSchema(null);
        // Port 0 lets the listener take any free port, read back later with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        // The tree: the domain root, an OracleContext container, orcl holding its descriptor in
        // orclNetDescString, and prod, an alias entry whose aliasedObjectName is orcl's DN.
        server.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
        server.add("dn: cn=OracleContext,dc=example,dc=com", "objectClass: orclContext", "cn: OracleContext");
        server.add("dn: cn=orcl,cn=OracleContext,dc=example,dc=com", "objectClass: orclNetService", "cn: orcl",
                   "orclNetDescString: " + ORCL);
        server.add("dn: cn=prod,cn=OracleContext,dc=example,dc=com", "objectClass: orclNetServiceAlias", "cn: prod",
                   "aliasedObjectName: cn=orcl,cn=OracleContext,dc=example,dc=com");
        server.startListening();
        String oldHome = System.getProperty("user.home");
        try {
            // The admin context is quoted in the file; the single server is this listener, and its
            // third field 636 stays in the returned server string.
            Files.writeString(home.resolve(".ldap"), "DEFAULT_ADMIN_CONTEXT = \"dc=example,dc=com\"\n"
                              + "DIRECTORY_SERVERS=(localhost:" + server.getListenPort() + ":636)\n");
            System.setProperty("user.home", home.toString());
            List<String> servers = LDAPHelper.getLDAPServers();
            assertEquals(List.of("localhost:" + server.getListenPort() + ":636"), servers);

            List<String> contexts = LDAPHelper.getLDAPContexts(servers.get(0));
            // The context found is the OracleContext entry's DN under the admin context.
            assertEquals(List.of("cn=OracleContext,dc=example,dc=com"), contexts);

            List<String> names = LDAPHelper.getOrclServiceEntries(servers.get(0), contexts.get(0));
            assertEquals(2, names.size());
            // The service entry and the alias entry are both listed by cn; their order is not
            // checked.
            assertTrue(names.contains("orcl") && names.contains("prod"));
            // Looking up the alias name yields orcl's stored descriptor, unchanged.
            assertEquals(ORCL, LDAPHelper.getEntry("prod").getDescriptor());
        } finally {
            System.setProperty("user.home", oldHome);
            // true also closes any client connections still open to the server.
            server.shutDown(true);
        }
    }
}
