/*
 * Fifth page of the loading and export wizard: the batch files to run. Leaving the page starts
 * them on the progress page, against the database the first page connected to.
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;

/**
 * Run page.
 */
public class RunBatchsPanel5 extends JPanel implements WizardValidateListener {
  private BatchLoaderApp application;
  private DefaultListModel batchFiles = new DefaultListModel();
  private JList batchFileList = new JList(batchFiles);

  public RunBatchsPanel5(BatchLoaderApp application) {
    this.application = application;
    setLayout(new BorderLayout());
    JScrollPane scroll = new JScrollPane(batchFileList);
    scroll.setBorder(BorderFactory.createTitledBorder(Messages.BATCH_FILES));
    add(scroll, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton add = new JButton(Messages.ADD_BATCH), remove = new JButton(Messages.REMOVE);
    buttons.add(add);
    buttons.add(remove);
    add(buttons, BorderLayout.SOUTH);
    add.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(application.lastBatchFilePath);
      chooser.setMultiSelectionEnabled(true);
      chooser.setFileFilter(new FileNameExtensionFilter(Messages.BATCH_FILES, "xml"));
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        for (File f : chooser.getSelectedFiles())
          addBatchFile(f.getAbsolutePath());
    });
    remove.addActionListener(e -> {
      int[] rows = batchFileList.getSelectedIndices();
      for (int i = rows.length - 1; i >= 0; i--)
        batchFiles.remove(rows[i]);
    });
  }

  /** Drops every batch file. */
  public void clear() {
    batchFiles.clear();
  }

  /** Adds a batch file to run (once). */
  public void addBatchFile(String file) {
    if (!batchFiles.contains(file))
      batchFiles.addElement(file);
  }

  /** Starts the batch files on the progress page; stays on the page when there is none. */
  public void wizardValidatePage(WizardEvent event) {
    if (event.getID() != WizardEvent.WIZARD_VALIDATE_PAGE)
      return;
    if (batchFiles.isEmpty()) {
      JOptionPane.showMessageDialog(this, Messages.NO_COMMANDS + " " + Messages.BATCH_FILES, Messages.ERROR,
                                    JOptionPane.ERROR_MESSAGE);
      event.cancel();
      return;
    }
    String[] files = new String[batchFiles.size()];
    batchFiles.copyInto(files);
    ProgressReportPanel6 progress =
      (ProgressReportPanel6) application.batchLoaderWizard.wizardPages[6].getInteractiveArea();
    progress.runBatches(files, application.getGDALConnectionString(), application.getLogger());
  }
}
