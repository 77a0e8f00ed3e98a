/* Parses listener.ora files of a temporary home. */
package oracle.install.ovm.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.install.ovm.plugin.common.util.ListenerInput;
import oracle.install.ovm.plugin.common.util.ListenerOraParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Writes a listener.ora or tnsnames.ora file into a temp home and checks what the parsers return.
 * The listener parser is told which protocol and port are in use. It keeps only the listener with
 * a matching address, turns that address into a template with host-name and input-listener-1
 * macros, and reports it as one input. The tnsnames parser keeps only the database's alias, swaps
 * in the same macros and reports the port it found.
 */
class ListenerOraParserTest {
    @TempDir
    Path home;

    /**
     * The parser is built from the home path and reads network/admin/listener.ora, so the file is
     * written there first; the protocol and port are set before parse.
     */
    private ListenerOraParser parse(String text, int port) throws Exception {
        Path admin = home.resolve("network/admin");
        Files.createDirectories(admin);
        Files.writeString(admin.resolve("listener.ora"), text);
        ListenerOraParser p = new ListenerOraParser(home.toString(), LoggerFactory.getLogger());
        p.setUsesSupportedProtocol(true);
        p.setUsedSupportedProtocol("TCP");
        p.setUsesPort(true);
        p.setUsedPort(port);
        p.parse();
        return p;
    }

    /**
     * Two listeners on one host that differ only in port, so the port passed to parse decides
     * which one is kept.
     */
    private static final String ORA =
        "LISTENER =\n"
        + "  (DESCRIPTION =\n"
        + "    (ADDRESS = (PROTOCOL = TCP)(HOST = db1.example.com)(PORT = 1521))\n"
        + "  )\n"
        + "\n"
        + "LISTENER2 =\n"
        + "  (DESCRIPTION =\n"
        + "    (ADDRESS = (PROTOCOL = TCP)(HOST = db1.example.com)(PORT = 1600))\n"
        + "  )\n";

    @Test
    void usedAddressBecomesInputAndMacros() throws Exception {
        ListenerOraParser p = parse(ORA, 1521);
        assertEquals(1, p.getInputs().size());
        ListenerInput in = p.getInputs().get(0);
        // A TCP address is reported with the protocol name jdbc and the port as a string.
        assertEquals("jdbc", in.getProtocol());
        assertEquals("db1.example.com", in.getHost());
        assertEquals("1521", in.getPort());
        assertEquals("LISTENER", p.getListenerName());
        String t = p.getListenerTemplateText();
        // The chosen listener's host and port are replaced by macros, and the other listener is
        // dropped from the template.
        assertTrue(t.contains("(HOST = $host-name)") && t.contains("(PORT = $input-listener-1)"), t);
        assertFalse(t.contains("LISTENER2"), t);
    }

    @Test
    void otherPortPicksTheSecondListener() throws Exception {
        // Port 1600 matches only the second address, so LISTENER2 is chosen.
        ListenerOraParser p = parse(ORA, 1600);
        assertEquals("1600", p.getInputs().get(0).getPort());
        assertEquals("LISTENER2", p.getListenerName());
    }

    @Test
    void tnsnamesKeepsOnlyTheDatabasesAliasWithMacros() throws Exception {
        Path tns = home.resolve("tnsnames.ora");
        Files.writeString(tns,
            "ORCL =\n  (DESCRIPTION =\n    (ADDRESS = (PROTOCOL = TCP)(HOST = db1)(PORT = 1522))\n"
            + "    (CONNECT_DATA = (SERVICE_NAME = orcl))\n  )\n\n"
            + "OTHER =\n  (DESCRIPTION =\n    (ADDRESS = (PROTOCOL = TCP)(HOST = db2)(PORT = 1521))\n"
            + "    (CONNECT_DATA = (SERVICE_NAME = other))\n  )\n");
        // The tnsnames parser is given the file itself and orcl for both name arguments.
        oracle.install.ovm.plugin.common.util.TnsnamesOraParser p =
            new oracle.install.ovm.plugin.common.util.TnsnamesOraParser(tns.toFile(), "orcl", "orcl",
                LoggerFactory.getLogger());
        p.parse();
        String t = p.getTnsnamesOraText();
        // Only the ORCL alias remains, and its host is replaced by a macro, so db1 no longer
        // appears; its port 1522 is reported as used.
        assertTrue(t.contains("ORCL =") && !t.contains("OTHER"), t);
        assertFalse(t.contains("db1"), t);
        assertEquals(1522, p.getUsedPort());
        assertTrue(p.getUsesPort());
    }

    @Test
    void listenerWrittenWithoutSpacesKeepsItsNameAndOneAddress() throws Exception {
        // There are no spaces around = and the listener has two addresses; only the address on
        // port 1521 stays, and the expected text ends with the two blank lines the parser appends.
        ListenerOraParser p = parse("LISTENER=\n  (DESCRIPTION=\n"
            + "    (ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521))\n"
            + "    (ADDRESS=(PROTOCOL=TCP)(HOST=db2)(PORT=1522))\n  )\n", 1521);
        assertEquals("LISTENER", p.getListenerName());
        assertEquals("LISTENER=\n  (DESCRIPTION=\n    (ADDRESS=(PROTOCOL=TCP)(HOST=$host-name)(PORT=$input-listener-1))\n  )\n\n\n",
            p.getListenerTemplateText());
    }

    @Test
    void tnsnamesAliasWrittenWithoutSpacesIsKept() throws Exception {
        Path tns = home.resolve("tnsnames.ora");
        // The alias has addresses on 1522 and 1523; the first is kept with macros, the second is
        // dropped, and 1522 is reported as used.
        Files.writeString(tns, "ORCL=\n  (DESCRIPTION=\n    (ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1522))\n"
            + "    (ADDRESS=(PROTOCOL=TCP)(HOST=db2)(PORT=1523))\n    (CONNECT_DATA=(SERVICE_NAME=orcl))\n  )\n");
        oracle.install.ovm.plugin.common.util.TnsnamesOraParser p =
            new oracle.install.ovm.plugin.common.util.TnsnamesOraParser(tns.toFile(), "orcl", "orcl",
                LoggerFactory.getLogger());
        p.parse();
        assertEquals("ORCL=\n  (DESCRIPTION=\n    (ADDRESS=(PROTOCOL=TCP)(HOST=$host-name)(PORT=$input-listener-1))\n"
            + "    (CONNECT_DATA=(SERVICE_NAME=orcl))\n  )\n\n\n", p.getTnsnamesOraText());
        assertEquals(1522, p.getUsedPort());
    }
}
