/*
 * Shows a dialog for picking disks and giving each one a label. It first fetches a discovery
 * string through UsmcaService. That string and a disk mode (candidate disks only or all disks)
 * decide which rows LabelDisksTableModel loads into the table. The radio buttons and the Update
 * button reload the rows, and Apply writes the prefix text into the model. Close checks the
 * selection and the labels, asks for confirmation, and puts the operation type and selected disks
 * on the shared UsmcaModel. A WaitDialog then calls doProcessing to run the operation, and the
 * model's status type decides whether the dialog closes or shows a warning.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.service.UsmcaService;
import oracle.sysman.assistants.usmca.ui.table.LabelDisksGrid;
import oracle.sysman.assistants.usmca.ui.table.LabelDisksTable;
import oracle.sysman.assistants.usmca.ui.table.LabelDisksTableModel;
import oracle.sysman.assistants.usmca.util.UsmcaUIUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialogProcess;

/**
 * Acts as its own listener for the buttons, the radio buttons and column header clicks, and as the
 * WaitDialogProcess whose doProcessing the WaitDialog calls to do the labeling work.
 */
public class LabelDisksDialog
  extends UsmcaBaseDialog
  implements ActionListener, ItemListener, HeaderItemInputHandler, WaitDialogProcess
{
  // Generic
  private JButton         m_ApplyPrefixButton;
  private JTextField      m_labelPrefixTextField;
  /**
   * Carries the close label but starts the full validate, confirm and label sequence in
   * actionPerformed. Its enabled state follows the discovery-string field, not the prefix field.
   */
  private PushButton      m_okButton;
  private PushButton      m_cancelButton;
  private PushButton      m_helpButton;

  /**
   * Copies the discovery field into m_afdDiscoveryString and reloads rows through
   * updateAndLoadData. It is disabled together with Close whenever that field is blank.
   */
  private JButton         m_afdUpdateDiscoveryStringButton;
  private JLabel          m_afdDiscoveryStringLabel;
  private JRadioButton    m_candidateRadio;
  private JRadioButton    m_allRadio;
  private JTextField      m_afdDiscoveryStringTextBox;

  // Disks
  private EWTScrollPane    m_selectDisksTablePane;
  private JLabel           m_dgSelectDiskPrefixLabel;
  /**
   * Holds the disk rows, the check state, the labels, the select-all flag and the sort order.
   * Every action below changes this model and then invalidates rows or items so the grid repaints.
   */
  private LabelDisksTableModel m_selectDisksTableModel;
  private LabelDisksTable      m_selectDisksTable;

  //column widths
  private static short     DISK_SELECTION_COL_WIDTH = 20;
  private static short     DISK_PATH_COL_WIDTH      = 150;
  private static short     DISK_NAME_COL_WIDTH      = 150;
  private static short     DISK_SIZE_COL_WIDTH = 60;
  private static short     DISK_STATUS_COL_WIDTH    = 100;

  /**
   * Created fresh for each confirmed Close and kept here only for that run.
   */
  private WaitDialog m_waitDialog;
  
  // 1 = candidate disks only, 0 = all disks
  private int disksMode = 1;
  
  /**
   * Passed to every loadData and updateAndLoadData call. Editing the text field does not change
   * it; only the Update button does. Set to an empty string when the fetch throws.
   */
  private String m_afdDiscoveryString = "";
  /**
   * Constructor
   *
   * @param owner - frame that Label Disks dialog belongs to.
   * @param title - dialog title.
   * @param parent - The ancestor of this dialog
   * @param model The main model.
   */
  public LabelDisksDialog(JFrame owner, String title, UsmcaUI parent, UsmcaModel model)
  {
    super(owner, title, parent, model);
    m_model = model;
    setSize(510, 400);
    setPreferredSize(510, 400);
    setResizable(false);

    setButtonMask(0);
    // Must run before createDialog, because building the table loads its first rows with this
    // string and initAllPanels copies it into the text field.
    fetchAFDDiscoveryPath();
    createDialog();
  }

  private void createDialog()
  {
    // Components must exist before initAllPanels lays them out. Building the scroll pane here also
    // builds the table and loads its first rows.
    initComponents();

    initAllPanels();
  }

  private void initComponents()
  {

    String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                 "LABEL_DISKS_WIZARD_TITLE");
    setTitle(title);

    m_afdDiscoveryStringLabel = new JLabel(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                                         "LABEL_AFD_DISCOVERY_LABEL"));
    m_afdDiscoveryStringTextBox = new JTextField(30);

    m_afdUpdateDiscoveryStringButton = new JButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                                                 "LABEL_AFD_UPDATE_DISCOVERY_LABEL"));
    m_afdUpdateDiscoveryStringButton.addActionListener(this);

    m_candidateRadio = new JRadioButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                                      "LABEL_AFD_CANDIDATE_LABEL"), true);
    m_candidateRadio.setSelected(true);
    m_candidateRadio.addItemListener(this);

    m_allRadio = new JRadioButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                                "LABEL_AFD_SHOW_ALL_LABEL"), false);
    m_allRadio.addItemListener(this);

    m_candidateRadio.addItemListener(this);

    // Grouping makes the radios exclusive, so picking one also fires a deselect event on the
    // other. itemStateChanged ignores that event by checking isSelected.
    ButtonGroup memberDisksGroup = new ButtonGroup();
    memberDisksGroup.add(m_candidateRadio);
    memberDisksGroup.add(m_allRadio);

    // TablePane for Select Disk page
    m_selectDisksTablePane = new EWTScrollPane(createSelectDiskSpreadTable(),
                                               20,
                                               30);

    String labelPrefixMsg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                          "LABEL_DISKS_WIZARD_PREFIX_LABEL_MSG");

    // static label
    m_dgSelectDiskPrefixLabel = new JLabel(labelPrefixMsg);

    // Label prefix box
    m_labelPrefixTextField = new JTextField(30);

    // Apply button
    m_ApplyPrefixButton = new JButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                                "LABEL_AFD_APPLY_PREFIX_LABEL"));
    m_ApplyPrefixButton.setEnabled(false);
    m_ApplyPrefixButton.addActionListener(this);

    // OK button
    m_okButton = new PushButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                               "LABEL_DISKS_CLOSE_LABEL"));

    // Cancel button
    m_cancelButton = new PushButton(UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                                  "LABEL_DISKS_CANCEL_LABEL"));

    // Help button
    String text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "HELP");
    m_helpButton = new PushButton(text);
    UsmcaUIUtils.setMnemonic(m_helpButton, text);
  }

  private void initAllPanels()
  {
    // The field text is set before the document listeners are attached, so this first setText does
    // not run isTextInAFDDiscoveryString, and Update and Close keep their default enabled state
    // until the field is edited.
    setContent(getSelectPage());
    
    m_afdDiscoveryStringTextBox.setText(m_afdDiscoveryString);
    
    TextFieldListener tfl = new TextFieldListener();
    m_labelPrefixTextField.getDocument().addDocumentListener(tfl);
    AFDDiskStringTextFieldListener dstl = new AFDDiskStringTextFieldListener();
    m_afdDiscoveryStringTextBox.getDocument().addDocumentListener(dstl);

    // Lays out the newly set content so the components get sizes before the dialog is shown.
    validate();
  }

  /**
   * Places everything on one GridBagLayout in five rows: discovery controls, the radio panel, the
   * prefix controls, the disk table, and the button row. The table gets most of the vertical
   * weight (0.9), so it takes any extra height.
   */
  private JPanel getSelectPage()
  {
    String dgSelectDisksLabel = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                              "LABEL_DISKS_WIZARD_SELECT_DISKS_MSG");

    JPanel m_finalPanel = new JPanel();
    GridBagLayout         gridbag      = new GridBagLayout();
    GridBagConstraints    constraints  = new GridBagConstraints();
    m_finalPanel.setLayout(gridbag);

    Layout.AddComponent(m_afdDiscoveryStringLabel, m_finalPanel, gridbag,
                  constraints, 0, 17, 0, 0, 1, 1, 0.00, 0.0, new Insets(0,2,0,0));
    
    Layout.AddComponent(m_afdDiscoveryStringTextBox, m_finalPanel, gridbag,
                  constraints, 0, 17, 1, 0, 1, 1, 0.01, 0.0, 200, 0, new Insets(1,2,0,0));

    Layout.AddComponent(m_afdUpdateDiscoveryStringButton, m_finalPanel, gridbag,
                   constraints, 0, 17, 2, 0, 1, 1, 0.999, 0.0, 30, 0, new Insets(0,2,0,0));

    JPanel m_memberDisksPanel = new JPanel();
    m_memberDisksPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    m_memberDisksPanel.add(m_candidateRadio);
    m_memberDisksPanel.add(m_allRadio);
    
    Layout.AddComponent(m_memberDisksPanel, m_finalPanel, gridbag,
                  constraints, 2, 17, 0, 1, 3, 1, 1.0, 0.0, new Insets(0,0,0,0));
    
    JPanel m_memberPanel = new JPanel();
    GridBagLayout memberLayout = new GridBagLayout();
    GridBagConstraints memberConstraints = new GridBagConstraints();
    m_memberPanel.setLayout(memberLayout);
    
    Layout.AddComponent(m_selectDisksTablePane, m_memberPanel, memberLayout,
             memberConstraints, 1, 17, 0, 3, 0, 1, 1.0, 1.0, 
              new Insets(5, 5, 0, 5));
    
    Layout.AddComponent(m_dgSelectDiskPrefixLabel, m_finalPanel, gridbag,
                        constraints, 0, 17, 0, 2, 1, 1, 0, 0.0, new Insets(0,2,5,0));

    Layout.AddComponent(m_labelPrefixTextField, m_finalPanel, gridbag,
                        constraints, 0, 17, 1, 2, 1, 1, 0.01, 0.0, 200, 0, new Insets(1,2,5,0));

    Layout.AddComponent(m_ApplyPrefixButton, m_finalPanel, gridbag,
                        constraints, 0, 17, 2, 2, 1, 1, 0.999, 0.0, 35, 0, new Insets(0,2,5,0));

    Layout.AddComponent(m_selectDisksTablePane, m_finalPanel, gridbag,
                         constraints, 1, 10, 0, 3, 3, 1, 1.0, 0.9, new Insets (0,0,0,0));

    // Listeners for Close, Cancel and Help are registered here, not where the buttons are created,
    // so they exist only after this page is built.
    JPanel m_buttonPanel = new JPanel();
    m_buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    m_buttonPanel.add(m_okButton);
    m_buttonPanel.add(m_cancelButton);
    m_cancelButton.addActionListener(this);
    m_okButton.addActionListener(this);
    m_buttonPanel.add(m_helpButton);
    m_helpButton.addActionListener(this);
    Layout.AddComponent(m_buttonPanel, m_finalPanel, gridbag,
                        constraints, 2, 17, 0, 4, 3, 1, 1.000, 0.0, new Insets(5,5,0,5));
    
    return m_finalPanel;
  }

    /**
     * To create spread table the select diskSpreadTable
     * @return select disks spread table
     */
    private SpreadTable createSelectDiskSpreadTable()
    {
      // The same model object is passed to LabelDisksTable twice, so one object serves both roles
      // the table asks for.
      m_selectDisksTableModel = new LabelDisksTableModel(m_model, null);
     
      m_selectDisksTable = new LabelDisksTable(m_selectDisksTableModel,
                                               m_selectDisksTableModel, null);
      UsmcaUIUtils.setSpreadTableGenericProperties(m_selectDisksTable);
    
      // Column 0 holds the selection checkbox, and columns 1 to 4 hold the disk details whose
      // widths are set below.
      m_selectDisksTable.setColumnWidth(0, DISK_SELECTION_COL_WIDTH);

      m_selectDisksTable.setColumnWidth(1, DISK_NAME_COL_WIDTH);
      m_selectDisksTable.setColumnWidth(2, DISK_PATH_COL_WIDTH);
      m_selectDisksTable.setColumnWidth(3, DISK_SIZE_COL_WIDTH);

      m_selectDisksTable.setColumnWidth(4, DISK_STATUS_COL_WIDTH);

      Grid grid = m_selectDisksTable.getGrid();
      grid.setSelectionTransparent(true);
      grid.setPreferredColumnsOnScreen(9);
      grid.setPreferredRowsOnScreen(7);
      Header colHeader = m_selectDisksTable.getColumnHeader();
      // Header clicks come back to mouseClicked. Column 0 toggles select-all and any other column
      // asks the model to sort.
      colHeader.setItemInputHandler(this);

      // Column 0 is edited as a checkbox and column 1 as a text field, so a label can be typed
      // straight into a row. No input handler is set here for the other columns.
      grid.setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
      //Internal TextField input handler
      TextFieldInputHandler internalTextFieldHandler = TextFieldInputHandler.createTextFieldInputHandler();
      grid.setColumnCellInputHandler(1,internalTextFieldHandler);

      // Column 0 is painted as a checkbox in both the grid and the header, which gives the header
      // a select-all box.
      grid.setColumnPainter(0, CheckPainter.getPainter());
      colHeader.setPainter(0, CheckPainter.getPainter());
      // First load, done while the table is still being built, before it is returned to the scroll
      // pane.
      refreshSelectTable();

      return m_selectDisksTable;
    }

    /**
     * Refreshes the contents of Select Table.
     */
    private void refreshSelectTable()
    {
      // Loads rows for the current mode and string and tells the LabelDisksGrid how many rows were
      // fetched, then announces them to the table with addRows. It removes no rows first, unlike
      // loadDataForDiskMode, and is called only while the table is first built.
      m_selectDisksTableModel.loadData(disksMode, m_afdDiscoveryString);
      Grid grid = m_selectDisksTable.getGrid();
      ((LabelDisksGrid)grid).setFetchedRows(m_selectDisksTableModel.getRowCount());
      m_selectDisksTableModel.addRows(0, m_selectDisksTableModel.getRowCount());
    }

    /**
     * Returns true when the model reports at least one checked disk. Otherwise it shows an error
     * alert and returns false. Both Apply and Close use it as a guard.
     */
    private boolean isDiskSelected()
    {
      // is something selected at all?
      if(! m_selectDisksTableModel.isDiskSelected())
      {
        String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                     "LABEL_DISKS_NO_DISKS_SELECTED_ERROR_TITLE");
        String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                   "LABEL_DISKS_NO_DISKS_SELECTED_ERROR_MSG");
        UsmcaAlert alert = UsmcaAlert.getInstance();
        alert.showErrorMessage(this, title, msg);
        return false;
      }
      return true;
    }

    /**
     * Returns true when the check passes. It returns false, after an error alert, when the model
     * finds a selected disk with no label.
     */
    private boolean isDiskSelectedWithEmptyLabel()
    {
      // does a selected disk lack a label?
      if(m_selectDisksTableModel.isDiskSelectedWithEmptyLabel())
      {
        String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                     "LABEL_DISKS_LABEL_MISSING_TITLE");
        String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                   "LABEL_DISKS_LABEL_MISSING_MSG");
        UsmcaAlert alert = UsmcaAlert.getInstance();
        alert.showErrorMessage(this, title, msg);
        return false;
      }
      
      return true;
    }
    
    /**
     * Returns true when all labels are distinct. It returns false, after an error alert, when the
     * model reports a label used more than once.
     */
    private boolean isDiskSelectedWithRepeatedLabel()
    {
      // is any label used more than once?
      if(m_selectDisksTableModel.hasRepeatedLabelName())
      {
        String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                     "LABEL_DISKS_LABEL_REPEATED_TITLE");
        String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                   "LABEL_DISKS_LABEL_REPEATED_MSG");
        UsmcaAlert alert = UsmcaAlert.getInstance();
          alert.showErrorMessage(this, title, msg);
        return false;
      }
      
      return true;
    }
    
  /**
   * Dispatches on the event source. Help and Cancel return at once, while Apply, Update and Close
   * each change the model or the table.
   */
  public void actionPerformed(ActionEvent event)
  {
    if(event.getSource() == m_helpButton)
    {
      // Opens the help topic named by this key.
      renderHelp("usmca_cs_label_disks");
      return;
    }
    else if (event.getSource() == m_cancelButton)
    {
      // Cancel and a successful Close both end in dismissDialog, Cancel with true and Close with
      // false.
      dismissDialog(true);
      return;
    }
    else if(event.getSource() == m_ApplyPrefixButton)
    {
      if ( !isDiskSelected() )
      {
        return;
      }
      // The prefix goes to the model untrimmed. The button can only be pressed when the trimmed
      // text is non-blank, but surrounding spaces still reach assignPrefix.
      String prefix = m_labelPrefixTextField.getText();
      m_selectDisksTableModel.assignPrefix(prefix);
      m_selectDisksTableModel.invalidateRows();
    }
    else if (event.getSource() == m_afdUpdateDiscoveryStringButton)
    {
      // The field text is stored as typed, with no quote stripping or trimming as done in
      // fetchAFDDiscoveryPath, and the rows are then reloaded through updateAndLoadData rather
      // than loadData.
      setAFDDiscoveryPath(m_afdDiscoveryStringTextBox.getText());
      updateAndLoadDataForDiskMode();
    }
    else if(event.getSource() == m_okButton)
    {
      // The three checks run in a fixed order (any selection, no empty label, no repeated label).
      // The first one that fails shows its own error and stops here.
      if ( !isDiskSelected() )
      {
        return;
      }
      if ( !isDiskSelectedWithEmptyLabel() )
      {
        return;
      }
      if ( !isDiskSelectedWithRepeatedLabel() )
      {
        return;
      }
        
      // Confirmation dialog
      String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                   "LABEL_DISKS_CONFIRMATION_TITLE");
      String message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                     "LABEL_DISKS_CONFIRMATION_MSG");

      UsmcaAlert alert  = UsmcaAlert.getInstance();
      int        ret    = alert.showConfirmDialog(this, title, message);

      // Any confirm result other than 3 leaves the dialog open with nothing on the model changed.
      if( ret != 3)
      {
        return;
      }
      // The operation type and the selected disks must be on the shared model before the wait
      // dialog starts, because doProcessing only calls m_model.performOperation and takes
      // everything it needs from the model.
      m_model.setOperationType((short) 54);
      m_model.getUsmcaDiskGroupModel().setDiskGroupToLabel(m_selectDisksTableModel.getSelectedDisksGroupOptions());
      title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                            "LABEL_DISKS_IN_PROGRESS_TITLE");
      message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                              "LABEL_DISKS_IN_PROGRESS_MSG");
      m_waitDialog = new WaitDialog(m_parent, title, message, this);
      m_waitDialog.waitForProcessing();
      alert = UsmcaAlert.getInstance();
      // Status type 3 keeps the dialog open and shows a warning. Any other status closes the
      // dialog with dismissDialog(false).
      if ( m_model.getStatusType() == 3 )
      {
        title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                              "LABEL_DISKS_ERROR_TITLE");
        String msg = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                                   "LABEL_DISKS_ERROR_MSG");
        // The model's status text replaces placeholder {0}. For example, a message "Failed: {0}"
        // with status "E1" becomes "Failed: E1".
        msg = MessageFormat.format(msg, new Object[] {m_model.getStatus()});
        alert.showWarningMessage(this, title, msg);
        return;
      }
      dismissDialog(false);

    }
  }

  /**
   * Handles a header click. Column 0 gets the inverted select-all value through setData, and
   * selectAllApplicable is then passed getSelectAll(), so the rows follow whatever flag setData
   * left. For example, a false flag leads to setData(0, true).
   */
  public void mouseClicked(MouseEvent mouseevent, Header header, int i)
  {
    if(i == 0)
    {
        m_selectDisksTableModel.setData(i, new Boolean(!m_selectDisksTableModel.getSelectAll()));
        m_selectDisksTableModel.selectAllApplicable(m_selectDisksTableModel.getSelectAll());
        // Repaints the header checkbox and then every row, because both the flag and the row
        // checks may have changed.
        m_selectDisksTableModel.invalidateItem(i);
        m_selectDisksTableModel.invalidateRows();
        return;
    }
    else
    {
      // sort reports whether anything changed, and rows are repainted only in that case.
      if (m_selectDisksTableModel.sort(i))
      {
        m_selectDisksTableModel.invalidateRows();
      }
    }
  }

  /**
   * The remaining header mouse events are required by HeaderItemInputHandler and ignored.
   */
  public void mousePressed(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseDragged(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseReleased(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseEntered(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseExited(MouseEvent mouseevent, Header header, int i)
  {
  }

  public void mouseMoved(MouseEvent mouseevent, Header header, int i)
  {
  }

  /**
   * Reacts only to the radio that became selected, setting disksMode to 0 for all disks or 1 for
   * candidates, and then reloads. Deselect events fail the isSelected check and do nothing.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if(e.getSource() == m_allRadio)
      {
        if(m_allRadio.isSelected())
          {
            disksMode = 0;
            loadDataForDiskMode();
          }
      }
    else if(e.getSource() == m_candidateRadio)
      {
        if(m_candidateRadio.isSelected())
          {
            disksMode = 1;
            loadDataForDiskMode();
          }
      }
  }
  
  /**
   * Clears the select-all flag and repaints its header cell, then removes all current rows before
   * loading. The removal count is read before loadData, so it matches the rows the table still
   * shows, and addRows then uses the new count.
   */
  public void loadDataForDiskMode()
  {
  this.m_selectDisksTableModel.setSelectAll(false);
  this.m_selectDisksTableModel.invalidateItem(0);
  m_selectDisksTableModel.removeRows(0,
                                             m_selectDisksTableModel.getRowCount());
  m_selectDisksTableModel.loadData(disksMode, m_afdDiscoveryString);
  m_selectDisksTableModel.addRows(0, m_selectDisksTableModel.getRowCount());
  }
  
  /**
   * Same steps as loadDataForDiskMode, but calls updateAndLoadData with the string just stored by
   * the Update button.
   */
  public void updateAndLoadDataForDiskMode()
  {
    this.m_selectDisksTableModel.setSelectAll(false);
    this.m_selectDisksTableModel.invalidateItem(0);
    m_selectDisksTableModel.removeRows(0,
                                             m_selectDisksTableModel.getRowCount());
    m_selectDisksTableModel.updateAndLoadData(disksMode, m_afdDiscoveryString);
    m_selectDisksTableModel.addRows(0, m_selectDisksTableModel.getRowCount());
  }
  
  /**
   * Asks the service for the discovery string using the shared model. Single quotes are stripped,
   * so 'abc' becomes abc. Any exception leaves an empty string, and the dialog still opens.
   */
  private void fetchAFDDiscoveryPath()
  {
    UsmcaService service = UsmcaService.getInstance();
    try
    {
        m_afdDiscoveryString= service.fetchAFDDiskString(m_model);
          if(m_afdDiscoveryString != null && m_afdDiscoveryString.length() > 0) {
              m_afdDiscoveryString = m_afdDiscoveryString.replace("'",""); //Remove quotes.
          }
    }
    catch(Exception e)
    {
      m_afdDiscoveryString = "";
    }
    
  }

  private void setAFDDiscoveryPath(String path)
  {
    m_afdDiscoveryString =path;
  }
  
    /**
     * All three document events recheck the prefix field, so typing, deleting and attribute
     * changes all keep Apply in step.
     */
    private class TextFieldListener implements DocumentListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      isTextEntered();
    }

    public void removeUpdate(DocumentEvent e)
    {
      isTextEntered();
    }

    public void changedUpdate(DocumentEvent e)
    {
      isTextEntered();
    }
  }
  
  /**
   * Text made only of spaces counts as empty, so "   " disables Apply and " a " enables it.
   */
  private void isTextEntered()
  {
      if (m_labelPrefixTextField.getText().trim().isEmpty())
      {
        m_ApplyPrefixButton.setEnabled(false);
        return;
      }
      m_ApplyPrefixButton.setEnabled(true);
  }
  
  /**
   * Like TextFieldListener, but it watches the discovery field and rechecks it on every change.
   */
  private class AFDDiskStringTextFieldListener implements DocumentListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      isTextInAFDDiscoveryString();
    }

    public void removeUpdate(DocumentEvent e)
    {
      isTextInAFDDiscoveryString();
    }

    public void changedUpdate(DocumentEvent e)
    {
      isTextInAFDDiscoveryString();
    }
  }
  
    /**
     * Disables both Update and Close while the discovery field is blank after trimming, so no
     * labeling run can start from an empty field. Before Update is pressed, the field may differ
     * from the string the rows were loaded with.
     */
    private void isTextInAFDDiscoveryString()
    {
      if (m_afdDiscoveryStringTextBox.getText().trim().isEmpty())
      {
        m_afdUpdateDiscoveryStringButton.setEnabled(false);
        m_okButton.setEnabled(false);
        return;
      }
      m_afdUpdateDiscoveryStringButton.setEnabled(true);
      m_okButton.setEnabled(true);
    }

    /**
     * Called by the WaitDialog. It runs whatever operation actionPerformed stored on m_model, here
     * operation type 54 with the chosen disks.
     */
    public void doProcessing()
    {
      m_model.performOperation();
    }
}
