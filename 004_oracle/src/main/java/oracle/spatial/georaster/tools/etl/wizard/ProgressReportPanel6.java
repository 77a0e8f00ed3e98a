/*
 * Last page of the loading and export wizard: runs the batch files one after another and shows
 * each one's progress, then the check of every written raster (or the written file).
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.gdal.GeoRasterBatch;
import oracle.spatial.georaster.tools.etl.ui.DescriptionFileExecutionMonitorThread;
import oracle.spatial.georaster.tools.etl.ui.DescriptionFileExecutionThread;
import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;

/**
 * Progress page.
 */
public class ProgressReportPanel6 extends JPanel implements WizardValidateListener {
  /**
   * Schema file names handed to every GeoRasterBatch this page creates; each batch file gets the
   * same pair.
   */
  private static final String[] SCHEMA_FILES = {"georaster.xsd", "geotiff.xsd"};
  /**
   * The bar and the label below are public, and each batch's monitor thread is given both of them;
   * the bar's range runs from 0 to 100.
   */
  public JProgressBar progressBar = new JProgressBar(0, 100);
  public JLabel progressDescription = new JLabel(" ");
  public JTextArea reportArea = new JTextArea(10, 40);

  public ProgressReportPanel6() {
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createTitledBorder(Messages.PROGRESS_REPORT));
    JPanel top = new JPanel(new BorderLayout());
    top.add(progressBar, BorderLayout.NORTH);
    top.add(progressDescription, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    reportArea.setEditable(false);
    add(new JScrollPane(reportArea), BorderLayout.CENTER);
  }

  /** Runs the batch files in the background, one after another. */
  public void runBatches(final String[] files, final String connectionString, final BatchLogger logger) {
    // Clears the previous run's report before the background thread starts appending to it.
    reportArea.setText("");
    new Thread(() -> {
      // Files run strictly in order: the run and monitor threads of one file are both joined
      // before the next file's batch is built.
      for (String file : files) {
        GeoRasterBatch batch = new GeoRasterBatch(file, SCHEMA_FILES, logger);
        batch.setConnectionString(connectionString);
        report(String.format(Messages.EXECUTING_BATCH, file));
        Thread run = new DescriptionFileExecutionThread(batch);
        Thread monitor = new DescriptionFileExecutionMonitorThread(batch, progressBar, progressDescription);
        run.start();
        monitor.start();
        try {
          run.join();
          monitor.join();
        }
        catch (InterruptedException e) {
          // An interrupt ends the whole run, so the remaining files and the closing summary line
          // are skipped.
          return;
        }
        // Each validation row uses four entries, and a null fourth entry is reported as the error
        // text: a row of a, b, c, null prints "a -> b c : " followed by Messages.ERROR.
        for (String[] info : batch.getValidateInfo())
          report(info[0] + " -> " + info[1] + " " + info[2] + (info[3] == null ? " : " + Messages.ERROR : " : " + info[3]));
      }
      // After the last file, the label's text as the monitor left it is copied into the report.
      report(progressDescription.getText());
    }, "batch-run").start();
  }

  /**
   * Appends are posted to the event thread because report is called from the batch-run thread.
   */
  private void report(final String line) {
    SwingUtilities.invokeLater(() -> reportArea.append(line + "\n"));
  }

  /**
   * Does nothing, so this page never cancels a wizard step.
   */
  public void wizardValidatePage(WizardEvent event) {
  }
}
