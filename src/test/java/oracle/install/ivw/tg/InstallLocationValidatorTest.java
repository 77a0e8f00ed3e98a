/*
 * Checks the gateway home validator on temporary folders, called directly and run by the flow host
 * from the gateway flow configuration when the installation location page is left.
 */
package oracle.install.ivw.tg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.ViewHost;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.ivw.tg.bean.TGInstallSettings;
import oracle.install.ivw.tg.validator.InstallLocationValidator;
import oracle.install.ivw.tg.view.InstallLocationGUI;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks the install location validator in two ways. Direct calls put a home and a base into the
 * settings bean of a new flow context, run the validator and collect the texts of the status
 * messages it records. The flow host test reads the gateway flow configuration, fills the location
 * page and presses next, which must run the same check and throw. The stage size that free space
 * is compared against comes from a JVM-wide system property; each test sets it as needed and the
 * after-each hook clears it, so no value carries into the next test.
 */
class InstallLocationValidatorTest {
    /**
     * JUnit creates this temporary folder per test; it serves as the Oracle base, with tg_1 under
     * it as the home.
     */
    @TempDir
    Path base;

    @AfterEach
    void clear() {
        // System properties are shared by the whole JVM, so a leftover huge stage size would make
        // the passing case fail.
        System.clearProperty("oracle.install.stageSize.Custom");
    }

    /**
     * Returns only the message texts, in the order the validator recorded them, so tests can
     * compare whole lists and check positions.
     */
    private List<String> validate(String home, String oracleBase) throws Exception {
        FlowContext ctx = new FlowContext();
        TGInstallSettings s = ctx.getBean(TGInstallSettings.class);
        s.setOracleHome(home);
        s.setOracleBase(oracleBase);
        InstallLocationValidator v = new InstallLocationValidator();
        // In these cases validate records messages instead of throwing; the list is read
        // afterwards.
        v.validate(ctx);
        return v.getValidationStatusMessages().stream().map(ValidationStatusMessage::getMessage)
            .collect(Collectors.toList());
    }

    @Test
    void homeUnderBaseWithRoomPasses() throws Exception {
        // A stage size of 1 fits in any folder with free space, so with tg_1 directly under the
        // base no message is expected.
        System.setProperty("oracle.install.stageSize.Custom", "1");
        assertEquals(List.of(), validate(base.resolve("tg_1").toString(), base.toString()));
    }

    @Test
    void tooLittleSpaceIsListedWithTheSize() throws Exception {
        // A quarter of Long.MAX_VALUE is far larger than any disk, so the space check fails, and
        // that is the only message.
        System.setProperty("oracle.install.stageSize.Custom", Long.toString(Long.MAX_VALUE / 4));
        List<String> m = validate(base.resolve("tg_1").toString(), base.toString());
        assertEquals(1, m.size());
        assertTrue(m.get(0).contains("free space"), m.get(0));
    }

    @Test
    void homeOutsideBaseAndUnknownStageSizeAreBothListed() throws Exception {
        // elsewhere is never created and no stage size is set, so two messages are expected: first
        // the home outside the base, then the missing stage size.
        File other = base.resolve("elsewhere").toFile();
        List<String> m = validate(base.resolve("tg_1").toString(), other.toString());
        assertEquals(2, m.size(), m.toString());
        assertTrue(m.get(0).contains("not under the Oracle base"), m.get(0));
        assertTrue(m.get(1).contains("no stage size"), m.get(1));
    }

    @Test
    void gatewayFlowRunsItWhenTheLocationPageIsLeft() throws Exception {
        // Swing pages need a display, so on headless runs the test is skipped rather than failed.
        org.junit.jupiter.api.Assumptions.assumeFalse(java.awt.GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("oracle.install.stageSize.Custom", "1");
        ViewHost host = new ViewHost(new FlowContext());
        // Reading the flow configuration is what ties the validator to this page, so next runs the
        // check.
        host.readFlow(InstallLocationGUI.class.getResource("/oracle/install/ivw/tg/resource/flow-config.xml"));
        InstallLocationGUI page = new InstallLocationGUI();
        Properties in = new Properties();
        // base/base sits beside tg_1, not above it, so the home is outside the base and next must
        // throw.
        in.setProperty("InstallLocationGUI.oracleBase", base.resolve("base").toString());
        in.setProperty("InstallLocationGUI.oracleHome", base.resolve("tg_1").toString());
        try {
            // The page is shown and filled on the event thread; invokeAndWait returns only after
            // that, and next then runs on the test thread.
            SwingUtilities.invokeAndWait(() -> ViewHost.fill(host.show(page), in));
            ValidationException e = assertThrows(ValidationException.class, () -> host.next(page));
            assertTrue(e.getMessage().contains("not under the Oracle base"), e.getMessage());
        } finally {
            // Closing in finally means the host is closed even when an assertion fails.
            host.close();
        }
    }

    @Test
    void emptyHomeStopsAfterTheBaseChecks() throws Exception {
        // With an empty home only the prompt message comes back, so neither the space check nor
        // the stage-size check adds a message, even though no stage size is set.
        List<String> m = validate("", base.toString());
        assertEquals(List.of("Specify the software location."), m);
    }
}
