/*
 * Fourth page of the loading and export wizard: the batch file being edited. Each row is one
 * command (source, format, target, creation options); image files (picked one by one or as a whole
 * directory) become commands loading into the chosen table and raster column. Leaving the page
 * writes the batch file as the description file the batch loader reads
 * (Batch/Command/Source, Format, Target, CreationOptionList) and hands it to the run page.
 */
package oracle.spatial.georaster.tools.etl.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.spatial.georaster.tools.etl.Messages;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;
import oracle.spatial.georaster.tools.etl.ui.CreateOptionsDialog;
import oracle.spatial.georaster.tools.etl.ui.CustomJTable;
import oracle.spatial.georaster.tools.etl.utilities.DescriptionFileHandler;

/**
 * Batch file page.
 */
public class EditBatchPanel4 extends JPanel implements WizardValidateListener {
  /**
   * Lower-case suffixes, each with its dot, used only when scanning a directory.
   */
  private static final String[] IMAGE_SUFFIXES = {".tif", ".tiff", ".png", ".bmp", ".jpg", ".jpeg", ".gif"};
  private BatchLoaderApp application;
  /**
   * Index 0 picks individual files and index 1 picks a whole directory, as chooseFiles tests.
   */
  public JComboBox fileChooserOptionComboBox = new JComboBox(new String[] {Messages.MULTIPLE_FILES, Messages.DIRECTORY});
  public JTextField batchFileNameTextField = new JTextField(30);
  /**
   * Column 0 is the source, 1 the format, 2 the target and 3 a Hashtable of creation options. Only
   * the first three can be edited in place; options change through the Edit dialog.
   */
  private DefaultTableModel model = new DefaultTableModel(new Object[] {"Source", Messages.FORMAT, "Target",
                                                                        Messages.CREATE_OPTIONS}, 0) {
    public boolean isCellEditable(int row, int col) {
      return col < 3;
    }
  };
  private CustomJTable table = new CustomJTable(0);

  public EditBatchPanel4(BatchLoaderApp application) {
    this.application = application;
    setLayout(new BorderLayout());
    table.setModel(model);
    JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
    top.add(new JLabel(Messages.BATCH_FILES));
    top.add(batchFileNameTextField);
    top.add(fileChooserOptionComboBox);
    add(top, BorderLayout.NORTH);
    JScrollPane scroll = new JScrollPane(table);
    scroll.setBorder(BorderFactory.createTitledBorder(Messages.FILES));
    add(scroll, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton add = new JButton(Messages.ADD_BATCH), remove = new JButton(Messages.REMOVE),
            edit = new JButton(Messages.EDIT), open = new JButton(Messages.FILE);
    buttons.add(open);
    buttons.add(add);
    buttons.add(edit);
    buttons.add(remove);
    add(buttons, BorderLayout.SOUTH);
    add.addActionListener(e -> chooseFiles());
    // Rows are removed from the last selected index down, so earlier removals do not shift indices
    // still to be removed. For example, selection {1, 3} removes row 3, then row 1.
    remove.addActionListener(e -> {
      int[] rows = table.getSelectedRows();
      for (int i = rows.length - 1; i >= 0; i--)
        model.removeRow(rows[i]);
    });
    edit.addActionListener(e -> editOptions());
    open.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(application.lastBatchFilePath);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        openBatchFile(chooser.getSelectedFile());
    });
  }

  /** Drops every command. */
  public void clear() {
    model.setRowCount(0);
  }

  /** Lets the user pick image files, or a directory whose image files are all taken. */
  private void chooseFiles() {
    // The chooser opens in the folder used last for image files.
    JFileChooser chooser = new JFileChooser(application.lastRasterFilePath);
    boolean directory = fileChooserOptionComboBox.getSelectedIndex() == 1;
    chooser.setFileSelectionMode(directory ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
    chooser.setMultiSelectionEnabled(!directory);
    if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
      return;
    // In directory mode the single chosen directory is wrapped as a one-element array.
    addFiles(directory ? new File[] {chooser.getSelectedFile()} : chooser.getSelectedFiles());
  }

  /** Adds one command per image file (a directory gives its image files). */
  public void addFiles(File[] files) {
    // A directory adds only the image files directly inside it, sorted by path, without descending
    // into subdirectories. Files chosen one by one are added without a suffix check.
    for (File f : files) {
      if (f.isDirectory()) {
        // listFiles returns null when the directory cannot be read; such a directory adds nothing.
        File[] inside = f.listFiles();
        if (inside != null) {
          java.util.Arrays.sort(inside);
          for (File g : inside)
            if (!g.isDirectory() && isImageFile(g))
              addCommand(g.getAbsolutePath());
        }
      }
      else
        addCommand(f.getAbsolutePath());
      // Each entry's parent is remembered, so the last entry decides where the chooser opens next.
      // For a chosen directory, that is the folder containing it.
      application.lastRasterFilePath = f.getAbsoluteFile().getParent();
    }
  }

  /**
   * The name is lower-cased first, so "A.TIF" matches ".tif".
   */
  private static boolean isImageFile(File f) {
    String name = f.getName().toLowerCase();
    for (String s : IMAGE_SUFFIXES)
      if (name.endsWith(s))
        return true;
    return false;
  }

  /** A load command reads the file into the table and column; an export command writes the raster to the file. */
  private void addCommand(String file) {
    // The raster side of a command is "TABLE,COLUMN" from the table page's choice.
    String tableColumn = application.currentTable + "," + application.currentColumn;
    // An export command reads the raster and writes the file; any other state builds a load
    // command, reading the file into the table and column. The format is the output driver chosen
    // on the option page. Each row starts with its own empty options table.
    if (application.state == BatchLoaderApp.STATE_EXTRACT)
      model.addRow(new Object[] {tableColumn, application.currentOuputDriver, file, new Hashtable()});
    else
      model.addRow(new Object[] {file, application.currentOuputDriver, tableColumn, new Hashtable()});
  }

  /** Edits the creation options of the selected commands. */
  private void editOptions() {
    int[] rows = table.getSelectedRows();
    if (rows.length == 0) {
      JOptionPane.showMessageDialog(this, Messages.NOITEM_SELECTED, Messages.ERROR, JOptionPane.ERROR_MESSAGE);
      return;
    }
    CreateOptionsDialog dialog = new CreateOptionsDialog(application,
        String.format(Messages.EDIT_OPTIONS, application.currentTable, application.currentColumn), true);
    // The dialog is seeded from the first selected row only: its format, its source (checked for
    // subdatasets) and its options. On confirmation (showDialog returning 1), the result is stored
    // in every selected row.
    dialog.setOptions(model.getValueAt(rows[0], 1).toString());
    dialog.checkSubDatasets(model.getValueAt(rows[0], 0).toString());
    dialog.setValues((Hashtable) model.getValueAt(rows[0], 3));
    if (dialog.showDialog() == 1)
      for (int row : rows)
        model.setValueAt(dialog.getValues(), row, 3);
  }

  /** Reads an existing batch file into the table. */
  public void openBatchFile(File file) {
    try {
      // Each parsed line holds source, format and target, followed by "name=value" options.
      // clear() runs only after parsing succeeds, so a file that fails to parse leaves the current
      // rows unchanged.
      Vector<String[]> lines = new DescriptionFileHandler(new String[0], file.getAbsolutePath()).parse();
      clear();
      for (String[] line : lines) {
        Hashtable options = new Hashtable();
        for (int i = 3; i < line.length; i++) {
          int eq = line[i].indexOf('=');
          // The split is at the first '=', so "A=1=2" gives key "A" and value "1=2".
          options.put(line[i].substring(0, eq), line[i].substring(eq + 1));
        }
        model.addRow(new Object[] {line[0], line[1], line[2], options});
      }
      batchFileNameTextField.setText(file.getAbsolutePath());
      application.currentBatchFile = file.getAbsolutePath();
      // Marks this path as the file being updated, so saving back to it later skips the overwrite
      // question.
      application.updatingFile = true;
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(this, Messages.ERROR_PARSING + " " + file, Messages.ERROR,
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private static String escape(String s) {
    // '&' is replaced first so the entities added for '<' and '>' are not escaped again. For
    // example, "a<b&c" becomes "a&lt;b&amp;c".
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /** Writes the commands as a description file. */
  private void save(File file) throws Exception {
    // The whole document is built in memory, then written in one go.
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Batch>\n");
    for (int i = 0; i < model.getRowCount(); i++) {
      sb.append("  <Command>\n    <Source>").append(escape(model.getValueAt(i, 0).toString())).append("</Source>\n");
      sb.append("    <Format>").append(escape(model.getValueAt(i, 1).toString())).append("</Format>\n");
      sb.append("    <Target>").append(escape(model.getValueAt(i, 2).toString())).append("</Target>\n");
      Map options = (Map) model.getValueAt(i, 3);
      if (options != null && !options.isEmpty()) {
        sb.append("    <CreationOptionList>");
        // Options are written as elements named by their keys, in sorted key order, so the output
        // is stable. Values that are themselves maps are skipped, and the list element is left out
        // when there are no options.
        for (Object key : new java.util.TreeSet(options.keySet())) {
          Object value = options.get(key);
          if (value instanceof Map)
            continue;
          sb.append('<').append(key).append('>').append(escape(value.toString())).append("</").append(key).append('>');
        }
        sb.append("</CreationOptionList>\n");
      }
      sb.append("  </Command>\n");
    }
    sb.append("</Batch>\n");
    // The writer's UTF-8 matches the encoding declared in the header. Try-with-resources closes
    // the stream even when writing fails.
    try (Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
      w.write(sb.toString());
    }
  }

  /** Saves the batch file and hands it to the run page; stays on the page when there is nothing to save. */
  public void wizardValidatePage(WizardEvent event) {
    if (event.getID() != WizardEvent.WIZARD_VALIDATE_PAGE)
      return;
    String name = batchFileNameTextField.getText().trim();
    // The page stays open if there are no commands or the file name is blank.
    if (model.getRowCount() == 0 || name.isEmpty()) {
      JOptionPane.showMessageDialog(this, Messages.NO_COMMANDS + " " + name, Messages.ERROR,
                                    JOptionPane.ERROR_MESSAGE);
      event.cancel();
      return;
    }
    // Ends any cell edit in progress so its value is in the model before saving.
    table.forceTableEndEditing();
    File file = new File(name);
    // The batch extension is appended unless the name already ends with it, ignoring case. For
    // example, "run" becomes "run" + BATCH_FEXT.
    if (!name.toLowerCase().endsWith(BatchLoaderApp.BATCH_FEXT))
      file = new File(name + BatchLoaderApp.BATCH_FEXT);
    // Asks before overwriting an existing file, unless it is the batch file already being updated.
    // Any answer but Yes keeps the user on the page.
    if (file.exists() && !(application.updatingFile && file.getAbsolutePath().equals(application.currentBatchFile))
        && JOptionPane.showConfirmDialog(this, String.format(Messages.OVERWRITE_IT, file), Messages.CONFIRM,
                                         JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
      event.cancel();
      return;
    }
    try {
      save(file);
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(this, e.getMessage(), Messages.ERROR, JOptionPane.ERROR_MESSAGE);
      event.cancel();
      return;
    }
    // The application state changes only after the save succeeded.
    application.currentBatchFile = file.getAbsolutePath();
    application.lastBatchFilePath = file.getAbsoluteFile().getParent();
    application.updatingFile = true;
    // The run page is read from wizard page 5 and given the saved file's path.
    RunBatchsPanel5 run = (RunBatchsPanel5) application.batchLoaderWizard.wizardPages[5].getInteractiveArea();
    run.addBatchFile(file.getAbsolutePath());
  }
}
