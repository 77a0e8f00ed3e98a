/*
 * Runs the loading wizard from its main under a display: connects to the database stand-in,
 * chooses loading, the raster table and column, adds an image file to a new batch file and runs
 * it; the image ends up as a raster of the table. The creation options dialog lists the driver's
 * options with the values given, none of them checked. The progress monitor sets its label and
 * bar on the event thread.
 */
package oracle.spatial.georaster.tools.etl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;
import oracle.spatial.georaster.tools.etl.gdal.GeoRasterBatch;
import oracle.spatial.georaster.tools.etl.ui.CreateOptionsDialog;
import oracle.spatial.georaster.tools.etl.ui.DescriptionFileExecutionMonitorThread;
import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;
import oracle.spatial.georaster.tools.etl.wizard.BatchLoaderWizard;
import oracle.spatial.georaster.tools.etl.wizard.ChooseTableColumnPanel3;
import oracle.spatial.georaster.tools.etl.wizard.DatabaseConnectionPanel1;
import oracle.spatial.georaster.tools.etl.wizard.EditBatchPanel4;
import oracle.spatial.georaster.tools.etl.wizard.ProgressReportPanel6;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class GeoRasterETLTest
{
    @TempDir
    Path dir;

    /**
     * Polls every open window for up to 600 × 50 ms, about 30 seconds, and returns the wizard of
     * the first shown WizardDialog; otherwise the test fails.
     */
    private static BatchLoaderWizard wizard() throws Exception
    {
        for (int i = 0; i < 600; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof WizardDialog && w.isShowing())
                    return (BatchLoaderWizard) ((WizardDialog) w).getWizard();
            Thread.sleep(50);
        }
        throw new AssertionError("no wizard shown");
    }

    /**
     * next runs on the event thread and returns whether the wizard moved. Page indexes count from
     * 0, and the expected page is checked so a skipped or refused step fails at once.
     */
    private static void next(BatchLoaderWizard w, int page) throws Exception
    {
        boolean[] moved = new boolean[1];
        SwingUtilities.invokeAndWait(() -> moved[0] = w.next());
        assertTrue(moved[0]);
        assertEquals(page, w.getCurrentPageIndex());
    }

    @Test
    @Timeout(120)
    void wizardLoadsAnImageFileIntoARasterTable() throws Exception
    {
        // The table must exist before the wizard runs, because page 3 picks from the tables found
        // in the database.
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ETLWIZ", "scott", "tiger");
             Statement st = c.createStatement())
        {
            st.execute("CREATE TABLE IMAGES (RASTER SDO_GEORASTER)");
        }
        // A 4 × 3 image with the single value 77 at (x 2, y 1), read back after the load.
        BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_BYTE_GRAY);
        img.getRaster().setSample(2, 1, 0, 77);
        File png = dir.resolve("scene.png").toFile();
        ImageIO.write(img, "png", png);

        // main runs on its own thread so the test can drive the wizard while main is still
        // running; as a daemon, a thread left behind does not keep the JVM alive.
        Thread main = new Thread(() -> GeoRasterETL.main(new String[0]));
        main.setDaemon(true);
        main.start();
        BatchLoaderWizard w = wizard();
        next(w, 1);
        // Only the database, user and password are set; host and port keep the panel's own values.
        DatabaseConnectionPanel1 conn = (DatabaseConnectionPanel1) w.wizardPages[1].getInteractiveArea();
        SwingUtilities.invokeAndWait(() -> {
            conn.databaseNameField.setText("ETLWIZ");
            conn.userNameField.setText("scott");
            conn.passwordField.setText("tiger");
        });
        next(w, 2);
        next(w, 3);
        ChooseTableColumnPanel3 tc = (ChooseTableColumnPanel3) w.wizardPages[3].getInteractiveArea();
        // IMAGES and RASTER are preselected because they are the only raster table and column in
        // this database.
        assertEquals("IMAGES", tc.tableNamesComboBox.getSelectedItem());
        assertEquals("RASTER", tc.columnNamesComboBox.getSelectedItem());
        next(w, 4);
        EditBatchPanel4 edit = (EditBatchPanel4) w.wizardPages[4].getInteractiveArea();
        File batch = dir.resolve("load.xml").toFile();
        SwingUtilities.invokeAndWait(() -> {
            edit.batchFileNameTextField.setText(batch.getPath());
            // The temporary directory is added rather than the file; at this point it holds only
            // scene.png.
            edit.addFiles(new File[] {dir.toFile()});
        });
        next(w, 5);
        // Leaving page 4 has written the batch file, targeting the chosen table and column.
        assertTrue(Files.readString(batch.toPath()).contains("<Target>IMAGES,RASTER</Target>"));
        next(w, 6);
        ProgressReportPanel6 progress = (ProgressReportPanel6) w.wizardPages[6].getInteractiveArea();
        // Waits up to 1200 × 50 ms, about 60 seconds, for the report to say the run has finished.
        for (int i = 0; i < 1200 && !progress.reportArea.getText().contains("All command lines"); i++)
            Thread.sleep(50);
        assertTrue(progress.reportArea.getText().contains("rasterid=1"), progress.reportArea.getText());
        // The wizard window is closed on the event thread before the database is checked.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(w).dispose());

        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ETLWIZ", "scott", "tiger");
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT RASTER FROM IMAGES"))
        {
            assertTrue(rs.next());
            // In the SDO_GEORASTER attributes, index 2 holds the raster data table name and index
            // 3 the raster id.
            Object[] raster = ((java.sql.Struct) rs.getObject(1)).getAttributes();
            assertEquals("IMAGES_RDT", raster[2]);
            assertEquals(1L, ((Number) raster[3]).longValue());
            JGeoRaster gr = new JGeoRaster(c, "IMAGES_RDT", new NUMBER(1));
            // Reads level 0, window row 1..1 and column 2..2 of band 0 as unsigned 8-bit,
            // uncompressed BSQ, which is exactly the one cell set to 77.
            byte[] cells = gr.getRasterObject().getRasterSubset(0, 1, 2, 1, 2, "0", 0, "8BIT_U", "NONE", "BSQ", 100, null, null);
            assertArrayEquals(new byte[] {77}, cells);
        }
    }

    @Test
    @Timeout(60)
    void optionsDialogListsTheDriversOptionsAndNoneChecked() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:ETLOPT", "scott", "tiger");
             Statement st = c.createStatement())
        {
            st.execute("CREATE TABLE IMAGES (RASTER SDO_GEORASTER)");
        }
        // The application is set up by hand instead of through the wizard; the connection, current
        // table and load state are set before the dialog is built.
        BatchLoaderApp app = new BatchLoaderApp();
        assertTrue(app.setGeorConnection("localhost", "1521", "ETLOPT", "scott", "tiger"));
        app.currentTable = "IMAGES";
        app.state = BatchLoaderApp.STATE_LOAD;
        Hashtable<String, String> values = new Hashtable<>();
        values.put("BLOCKXSIZE", "256");
        Hashtable[] got = new Hashtable[2];
        SwingUtilities.invokeAndWait(() -> {
            CreateOptionsDialog d = new CreateOptionsDialog(app, "options", false);
            // The driver's options are listed first, then the values applied. BLOCKXSIZE receives
            // a value, yet getChecked must stay empty.
            d.setOptions("GEORASTER");
            d.setValues(values);
            got[0] = d.getValues();
            got[1] = d.getChecked();
            d.dispose();
        });
        assertEquals("256", got[0].get("BLOCKXSIZE"));
        assertTrue(got[1].isEmpty(), got[1].toString());
    }

    @Test
    @Timeout(60)
    void monitorShowsTheProgressOnTheEventThread() throws Exception
    {
        // An empty batch has no commands, so copyBatch finishes at once and the monitor reports on
        // a batch that is already done.
        Path file = dir.resolve("empty.xml");
        Files.writeString(file, "<Batch></Batch>");
        GeoRasterBatch batch = new GeoRasterBatch(file.toString(), new String[0], new BatchLogger("monitor"));
        batch.copyBatch();
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        // The label records, for each setText, whether it ran on the event thread.
        JLabel label = new JLabel() {
            public void setText(String text) {
                onEventThread.add(SwingUtilities.isEventDispatchThread());
                super.setText(text);
            }
        };
        // JLabel's constructor itself calls setText on the test thread, so that entry is dropped.
        onEventThread.clear();
        // run is called directly on the test thread. The expected list of one true requires
        // exactly one setText, made on the event thread, by the time run returns.
        new DescriptionFileExecutionMonitorThread(batch, new JProgressBar(), label).run();
        assertEquals(List.of(true), onEventThread);
        assertTrue(label.getText().startsWith("All command lines finished"), label.getText());
    }
}
