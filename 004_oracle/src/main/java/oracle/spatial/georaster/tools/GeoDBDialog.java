/*
 * Shows a modal Swing dialog that collects database connection details (host, port, database name,
 * user, password) and, in mosaic mode, a table and column name. init builds the form with
 * hard-coded defaults, then overrides them from GeoRasterTool.properties in the working directory
 * when that file can be read. OK checks that every shown field is non-blank: if so it sets m_ret
 * to true and closes, otherwise it lists the blank fields and stays open. Cancel closes with m_ret
 * still false, so after the modal dialog returns a caller can test m_ret and then read the
 * protected fields.
 */
package oracle.spatial.georaster.tools;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

//=================================================================================
/**
* Dialog box to get the database connection information for retrieving a georaster
*/
public class GeoDBDialog extends JDialog 
{

  //------------------------------------------------------
  /**
  * Constructor
  * @param frame		type JFrame
  * @throws HeadlessException
  */
  public GeoDBDialog(JFrame frame) throws HeadlessException
  {
    init(frame);    
  }

  //------------------------------------------------------
  /**
  * Constructor
  * @param frame		type JFrame
  * @param mosaic		boolean
  * @throws HeadlessException
  */
  public GeoDBDialog(JFrame frame, boolean mosaic) throws HeadlessException
  {
    // Field initializers run before this body, so m_isMosaic is false until here; it must be set
    // before init, which reads it to choose the size, title and extra rows.
    m_isMosaic = mosaic;
    init(frame);    
  }
  
  //------------------------------------------------------
  private void init(JFrame frame)
  {
    // Being modal, setVisible(true) blocks the caller until okButton_actionPerformed or
    // cancelButton_actionPerformed disposes the dialog.
    setModal(true);
    setTitle("Retrieve Raster from DB Dialog");
    if (!m_isMosaic)
      setSize(500,250);
    else
    {
      // Taller than the 250 of the plain form to fit the two extra table and column rows.
      setSize(500,290);
      setTitle("Retrieve Virtiual Mosaic Object from DB Dialog");
    }
    setResizable(false);
    
    // Grid rows after the database row shift down by this amount; it stays 0 unless the mosaic
    // rows are added.
    int offset=0;
    
    JPanel pnlMain = new JPanel(new BorderLayout());

      JPanel pnlText = new JPanel(new GridBagLayout());
      pnlText.setBorder(new EmptyBorder(6, 6, 0, 6));
      pnlMain.add(pnlText, BorderLayout.NORTH);

        JLabel lbl = new JLabel("Host name:");
        pnlText.add(lbl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
        m_hostName.setText("localhost");
        // Labels sit in column 0 with weightx 0, while fields span four columns with weightx 1, so
        // only the fields take up extra width.
        pnlText.add(m_hostName, new GridBagConstraints(1, 0, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
        lbl.setDisplayedMnemonic('h');
        lbl.setLabelFor(m_hostName);

        lbl = new JLabel("Port number:");
        pnlText.add(lbl, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
        m_port.setText("1521");
        pnlText.add(m_port, new GridBagConstraints(1, 1, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
        lbl.setDisplayedMnemonic('P');
        lbl.setLabelFor(m_port);

        lbl = new JLabel("Database name:");
        pnlText.add(lbl, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
        m_DBName.setText("ORCL");
        pnlText.add(m_DBName, new GridBagConstraints(1, 2, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
        lbl.setDisplayedMnemonic('D');
        lbl.setLabelFor(m_DBName);
        
        if (m_isMosaic)
        {
        
          lbl = new JLabel("Table name:");
          pnlText.add(lbl, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
          m_tableName.setText("GeoRaster_mosaic_table");
          pnlText.add(m_tableName, new GridBagConstraints(1, 3, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
          lbl.setDisplayedMnemonic('T');
          lbl.setLabelFor(m_tableName);                   

          lbl = new JLabel("Column name:");
          pnlText.add(lbl, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
          m_columnName.setText("GeoRaster");
          pnlText.add(m_columnName, new GridBagConstraints(1, 4, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
          lbl.setDisplayedMnemonic('C');
          lbl.setLabelFor(m_columnName);                      
          
          // With mosaic rows in grid rows 3 and 4, user and password move to rows 5 and 6; without
          // them they use rows 3 and 4.
          offset = 2;
        }

        lbl = new JLabel("User name: ");
        pnlText.add(lbl, new GridBagConstraints(0, 3+offset, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
        pnlText.add(m_userId, new GridBagConstraints(1, 3+offset, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
        lbl.setDisplayedMnemonic('U');
        lbl.setLabelFor(m_userId);

        lbl = new JLabel("Password: ");
        pnlText.add(lbl, new GridBagConstraints(0, 4+offset, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
        pnlText.add(m_password, new GridBagConstraints(1, 4+offset, 4, 1, 1, 0, GridBagConstraints.CENTER, 
                    GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
        // 'A' is used because 'P' is already the port label's mnemonic.
        lbl.setDisplayedMnemonic('A');
        lbl.setLabelFor(m_password);
	
    getContentPane().add(pnlMain);

    JPanel pnlButtons = new JPanel(new GridBagLayout());
    JButton btnOK = new JButton("  OK   ");
    JButton btnCancel = new JButton("Cancel");
    btnOK.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e) {
        okButton_actionPerformed(e);
      }
    });
    btnCancel.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e) {
        cancelButton_actionPerformed(e);
      }
    });
    pnlButtons.add(btnOK,
      new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 3), 0, 0));
    pnlButtons.add(btnCancel,
      new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 3, 6, 6), 0, 0));
    btnOK.requestFocus();

    JPanel pnlSouth = new JPanel(new BorderLayout());
    pnlSouth.add(pnlButtons, BorderLayout.EAST);
    pnlMain.add(pnlSouth, BorderLayout.SOUTH);

    btnOK.setDefaultCapable(true);
    // Makes Enter anywhere in the dialog trigger OK and its validation.
    getRootPane().setDefaultButton(btnOK);

    // Runs after the defaults are set, so any value found in the file replaces the default; a
    // field whose key is absent keeps its default.
    try
    {
      Properties props = new Properties();
      FileInputStream in = new FileInputStream("GeoRasterTool.properties");
      try
      {
        // The finally block closes the stream even when load throws; that exception then reaches
        // the outer catch.
        props.load(in);
      }
      finally
      {
        in.close();
      }
      String prop;
      
      // Keys are the field names; the password is never read from the file.
      if ((prop = props.getProperty("m_hostName"))!=null) m_hostName.setText(prop);
      if ((prop = props.getProperty("m_DBName"))!=null) m_DBName.setText(prop);
      if ((prop = props.getProperty("m_port"))!=null) m_port.setText(prop);
      if ((prop = props.getProperty("m_userId"))!=null) m_userId.setText(prop);
      if (m_isMosaic)
      {
        // Table and column values are applied only in mosaic mode, since those fields are not on
        // the form otherwise.
        if ((prop = props.getProperty("m_tableName"))!=null) m_tableName.setText(prop);
        if ((prop = props.getProperty("m_columnName"))!=null) m_columnName.setText(prop);
      }
    }
    catch(Exception e)
    { //use defaults
    }

    // Places the dialog 150 pixels right of and below the frame's top-left corner; this sits
    // outside the try, so a null frame throws a NullPointerException here.
    setLocation(frame.getLocation().x + 150, frame.getLocation().y + 150);
  }

  //------------------------------------------------------------------------------------
  void okButton_actionPerformed(ActionEvent e) 
  {
    // Null means every visible field has non-blank text; otherwise it is a comma-separated list of
    // the blank ones.
    String nullValues = checkForNullValues();
    if (nullValues!=null)
    {
      String msg = "Missing values for : " + nullValues;
      // DEFAULT_OPTION gives a single button; the result is ignored and this dialog stays open so
      // the user can fill in the fields.
      JOptionPane.showConfirmDialog(this,msg,"Error!",JOptionPane.DEFAULT_OPTION);
    }
    else
    {
      // Set before dispose so the flag is already true when the blocked caller resumes.
      m_ret = true;
      dispose();
    }
  }
  
  //------------------------------------------------------------------------------------
  void cancelButton_actionPerformed(ActionEvent e) {
    // Leaves m_ret false, which tells the caller the input was cancelled.
    dispose();
  }

  //------------------------------------------------------------------------------------
  private String  checkForNullValues()
  {
    String      nullVals=new String();
    StringBuffer sb = new StringBuffer();
    String      val;
    // Counts blank fields found so far; every name after the first is prefixed with ", ".
    int         len=0;

    // trim makes a field holding only spaces count as missing.
    if((val=m_hostName.getText())==null||val.trim().length()==0)
    {
      if(len!=0) sb.append(", Host name");
      else  sb.append("Host name");
      len++;
    }
    // Checks are in form order, so host and password left blank give "Host name, Password".
    if((val=m_port.getText())==null||val.trim().length()==0)
    {
      if(len!=0) sb.append(", Port Number");
      else  sb.append("Port Number");
      len++;
    }
    if((val=m_DBName.getText())==null||val.trim().length()==0)
    {
      if(len!=0) sb.append(", Database name");
      else  sb.append("Database name");
      len++;
    }
    // Table and column are only checked in mosaic mode, matching the rows init adds.
    if (m_isMosaic)
    {
      if((val=m_tableName.getText())==null||val.trim().length()==0)
      {
        if(len!=0) sb.append(", Table name");
        else  sb.append("Table name");
        len++;
      }
      if((val=m_columnName.getText())==null||val.trim().length()==0)
      {
        if(len!=0) sb.append(", Column name");
        else  sb.append("Column name");
        len++;
      }
    }
    if((val=m_userId.getText())==null||val.trim().length()==0)
    {
      if(len!=0) sb.append(", User ID");
      else  sb.append("User ID");
      len++;
    }
    if((val=m_password.getText())==null||val.trim().length()==0)
    {
      if(len!=0) sb.append(", Password");
      else  sb.append("Password");
      len++;
    }

    // Returns null rather than an empty string when nothing is missing, which is what
    // okButton_actionPerformed tests for.
    if(len == 0)
      return  null;
    else
    {
      nullVals = sb.toString();
      return  nullVals;
    }
  }

  //------------------------------------------------------------------------------------
  protected JTextField m_hostName = new JTextField();
  /**
   * Fields are created with the instance, so init can set defaults and add them to the form; being
   * protected, they can be read after the dialog closes.
   */
  protected JTextField m_DBName = new JTextField();
  protected JTextField m_port = new JTextField();
  protected JTextField m_userId = new JTextField();
  /**
   * Declared as JTextField but holding a JPasswordField, so typed characters are masked while
   * getText still returns the entered text.
   */
  protected JTextField m_password = new JPasswordField();
  protected JTextField m_tableName = new JTextField();
  protected JTextField m_columnName = new JTextField();
  /**
   * Chooses the mosaic layout; it is only set by the two-argument constructor.
   */
  private boolean m_isMosaic = false;
  /**
   * True only after OK passed validation.
   */
  public boolean m_ret = false;
}
//=================================================================================
