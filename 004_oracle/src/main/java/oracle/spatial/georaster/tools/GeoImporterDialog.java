/*
 * Import dialog of the raster viewer: loads an image file as a new raster of a table and raster
 * column through the raster translation library's georaster driver (the raster data table is
 * TABLE_RDT unless given).
 */
package oracle.spatial.georaster.tools;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.gdal.gdal.Dataset;
import org.gdal.gdal.Driver;
import org.gdal.gdal.gdal;

/**
 * The viewer's import dialog.
 */
public class GeoImporterDialog extends JDialog {
  public JTextField m_hostName = new JTextField("localhost", 20);
  public JTextField m_port = new JTextField("1521", 20);
  public JTextField m_DBName = new JTextField("orcl", 20);
  public JTextField m_userId = new JTextField(20);
  public JPasswordField m_password = new JPasswordField(20);
  public JTextField m_tableName = new JTextField(20);
  public JTextField m_columnName = new JTextField(20);
  public JTextField m_rdtName = new JTextField(20);
  public JTextField m_filePath = new JTextField(30);
  /** The description of the last raster written ("georaster:...,RDT,RASTER_ID"), or null. */
  public String m_result;

  /**
   * Builds the modal dialog without showing it. A null filePath leaves the image file field empty.
   * Because the dialog is modal, a caller's setVisible(true) returns only once the dialog is
   * disposed, and the caller can then read m_result.
   */
  public GeoImporterDialog(JFrame frame, String filePath) {
    super(frame, "Import to database", true);
    if (filePath != null)
      m_filePath.setText(filePath);
    JPanel p = new JPanel(new GridBagLayout());
    // Each row pairs a label with its input component. Row i is placed in grid row i, with the
    // label in column 0 and the component in column 1, which takes all extra width (weightx 1.0,
    // HORIZONTAL).
    Object[][] rows = {{"Image file", m_filePath}, {"Host name", m_hostName}, {"Port", m_port},
                       {"Database name", m_DBName}, {"User", m_userId}, {"Password", m_password},
                       {"Table", m_tableName}, {"Column", m_columnName}, {"Raster data table", m_rdtName}};
    for (int i = 0; i < rows.length; i++) {
      p.add(new JLabel(rows[i][0].toString()), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
      p.add((java.awt.Component) rows[i][1], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton browse = new JButton("Browse..."), ok = new JButton("Import"), cancel = new JButton("Cancel");
    buttons.add(browse);
    buttons.add(ok);
    buttons.add(cancel);
    browse.addActionListener(e -> {
      JFileChooser fc = new JFileChooser();
      // Filter 0 shows directories and files with any of the image suffixes the filter knows.
      fc.setFileFilter(new ImageFileFilter(0));
      if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        m_filePath.setText(fc.getSelectedFile().getAbsolutePath());
    });
    // m_result is set only when importFile returns. On any exception the dialog stays open with
    // the error message, so the fields can be corrected and the import tried again.
    ok.addActionListener(e -> {
      try {
        m_result = importFile();
        // Shows only the text after the first comma. For example, a returned "h:1521:orcl,T,C" is
        // shown as "T,C".
        JOptionPane.showMessageDialog(this, "The image is loaded as " + m_result.substring(m_result.indexOf(',') + 1));
        dispose();
      }
      catch (Exception ex) {
        JOptionPane.showMessageDialog(this, ex.getMessage(), "Error!", JOptionPane.ERROR_MESSAGE);
      }
    });
    // Cancel leaves m_result untouched, so for a fresh dialog it stays null.
    cancel.addActionListener(e -> dispose());
    p.add(buttons, new GridBagConstraints(0, rows.length, 2, 1, 1.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    getContentPane().add(p);
    pack();
    setLocationRelativeTo(frame);
  }

  /** Loads the file; returns the written raster's description. */
  public String importFile() throws Exception {
    // GDAL must register its drivers before Open and GetDriverByName can find them.
    gdal.AllRegister();
    // Open returns null when the file cannot be read, and GetLastErrorMsg then carries GDAL's
    // reason.
    Dataset src = gdal.Open(m_filePath.getText().trim());
    if (src == null)
      throw new Exception("Can't load image: " + gdal.GetLastErrorMsg());
    Driver driver = gdal.GetDriverByName("georaster");
    // Creation options are "NAME=VALUE" strings. RDT is passed only when the field holds non-blank
    // text; otherwise the driver picks the raster data table.
    Vector options = new Vector();
    if (!m_rdtName.getText().trim().isEmpty())
      options.add("RDT=" + m_rdtName.getText().trim());
    // Builds georaster:user/password@host:port:database,table,column. For example, user u,
    // password pw, localhost, 1521, orcl, table T and column C give
    // "georaster:u/pw@localhost:1521:orcl,T,C".
    String target = "georaster:" + m_userId.getText().trim() + "/" + new String(m_password.getPassword()) + "@"
                    + m_hostName.getText().trim() + ":" + m_port.getText().trim() + ":" + m_DBName.getText().trim()
                    + "," + m_tableName.getText().trim() + "," + m_columnName.getText().trim();
    // The copy is non-strict (0) and has no progress callback. A null result means the write
    // failed.
    Dataset dst = driver.CreateCopy(target, src, 0, options, null);
    if (dst == null) {
      // The message is read before src.delete() so that releasing the source cannot replace it.
      String msg = gdal.GetLastErrorMsg();
      src.delete();
      throw new Exception("Can't load image: " + msg);
    }
    // The source's geotransform is set on the new raster after the copy.
    dst.SetGeoTransform(src.GetGeoTransform());
    // The description is read before dst.delete() releases the native dataset.
    String result = dst.GetDescription();
    src.delete();
    dst.delete();
    // Drops everything up to and including the first '@', so the user and password part of the
    // description is not returned.
    return result.substring(result.indexOf('@') + 1);
  }
}
