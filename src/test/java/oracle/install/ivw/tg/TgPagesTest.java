/* Runs the gateway install pages through the flow host stand-in (needs a display, e.g. Xvfb). */
package oracle.install.ivw.tg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.View;
import oracle.install.commons.flow.ViewHost;
import oracle.install.ivw.tg.bean.TGInstallSettings;
import oracle.install.ivw.tg.view.DB2GUI;
import oracle.install.ivw.tg.view.DRDAASGUI;
import oracle.install.ivw.tg.view.WBSPGUI;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives three gateway pages through a flow host bound to one shared context. Each run shows a
 * page, fills its fields on the Swing event thread from properties keyed as page.field, then calls
 * next. The tests then read what the page wrote into the context's settings bean. JUnit makes a
 * new instance for each test, so every test gets its own context, host and bean.
 */
class TgPagesTest {
    private final FlowContext ctx = new FlowContext();
    private final ViewHost host = new ViewHost(ctx);

    @AfterEach
    void close() {
        // The host is closed after each test; the next test instance builds a new one.
        host.close();
    }

    /**
     * invokeAndWait makes the show and fill finish on the event thread before next is called from
     * the test thread.
     */
    private void run(View view, Properties input) throws Exception {
        SwingUtilities.invokeAndWait(() -> ViewHost.fill(host.show(view), input));
        host.next(view);
    }

    @Test
    void db2PageStoresFieldsAndConnectionString() throws Exception {
        Properties in = new Properties();
        in.setProperty("DB2GUI.hostname", "db2host");
        in.setProperty("DB2GUI.portNumber", "50000");
        in.setProperty("DB2GUI.dbName", "SAMPLE");
        in.setProperty("DB2GUI.serverName", "LUW");
        run(new DB2GUI(), in);
        TGInstallSettings bean = ctx.getBean(TGInstallSettings.class);
        // The port text 50000 is stored as a number, and the connection string keeps host, port,
        // database and server in that order.
        assertEquals(50000, bean.getTG4Db2Port());
        assertEquals("LUW", bean.getTG4Db2TargetType());
        assertArrayEquals(new String[] {"db2host", "50000", "SAMPLE", "LUW"}, bean.getDb2ConStr());
    }

    @Test
    void drdaPageOffersDefaultsOnlyForEmptyBeanValues() throws Exception {
        // The description is set before the page opens, so the page must keep it; only the empty
        // map name receives the default DRDAAS.
        ctx.getBean(TGInstallSettings.class).setDRDAASConnDesc("mydesc");
        run(new DRDAASGUI(), new Properties());
        TGInstallSettings bean = ctx.getBean(TGInstallSettings.class);
        assertEquals("DRDAAS", bean.getDRDAASMapName());
        assertEquals("mydesc", bean.getDRDAASConnDesc());
    }

    @Test
    void messagingPageKeepsLocalUnlessRemoteChosen() throws Exception {
        // With no input the location stays LOCAL; a second run on the same context with the remote
        // radio set to true changes it to REMOTE.
        run(new WBSPGUI(), new Properties());
        assertEquals(TGInstallSettings.WbspLoc.LOCAL, ctx.getBean(TGInstallSettings.class).getWbspLoc());
        Properties in = new Properties();
        in.setProperty("WBSPGUI.rdoRemote", "true");
        run(new WBSPGUI(), in);
        assertEquals(TGInstallSettings.WbspLoc.REMOTE, ctx.getBean(TGInstallSettings.class).getWbspLoc());
    }
}
