/* Opens the storage assistant's main window on the ASM instance stand-in (needs a display, e.g. Xvfb). */
package oracle.sysman.assistants.usmca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.SwingUtilities;

import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.ui.UsmcaUI;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Creates one disk group in silent mode, then builds the main window on the Swing event thread
 * with a fresh model and compares its disk group count with the row count of V$ASM_DISKGROUP.
 * Creating the window, reading the count and disposing it all go through invokeAndWait, so the
 * test thread waits for each step and the window is touched only on the event thread.
 */
class UsmcaUITest {
    @TempDir
    Path dir;

    @Test
    void mainWindowListsTheDiskGroups() throws Exception {
        Path d = dir.resolve("d");
        try (RandomAccessFile f = new RandomAccessFile(d.toFile(), "rw")) {
            // 10 MB is 10485760 bytes, which fits in an int.
            f.setLength(10 * 1024 * 1024);
        }
        UsmcaCmdLineParser p = new UsmcaCmdLineParser(new String[] {"-silent", "-createDiskGroup",
            "-diskGroupName", "uidg", "-disk", d.toString()});
        short op = p.process();
        UsmcaModel m = new UsmcaModel(dir.toString(), p, false);
        m.setOperationType(op);
        m.performOperation();
        // One-element arrays carry the window and the count out of the lambdas, because locals
        // used in a lambda must be effectively final.
        UsmcaUI[] ui = new UsmcaUI[1];
        SwingUtilities.invokeAndWait(() -> {
            ui[0] = new UsmcaUI(new UsmcaModel(dir.toString(), null, false));
            ui[0].initMainDisplay();
            ui[0].setVisible(true);
        });
        try {
            int[] count = new int[1];
            SwingUtilities.invokeAndWait(() -> count[0] = ui[0].getDiskGroupCount());
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:+ASM", "SYS", "");
                 ResultSet rs = c.createStatement().executeQuery("select count(*) from \"V$ASM_DISKGROUP\"")) {
                rs.next();
                // Comparing against the view's count, instead of a fixed number, keeps the check
                // valid even when earlier tests left groups on the same instance.
                assertEquals(rs.getInt(1), count[0], "disk groups shown");
            }
        } finally {
            // The window is disposed in finally so a failed check does not leave it open.
            SwingUtilities.invokeAndWait(() -> ui[0].dispose());
        }
    }
}
