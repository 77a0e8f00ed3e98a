/*
 * Shows a dialog that collects the settings for converting the cluster's ASM to Flex mode: a
 * listener port, the networks ticked in a checkbox table, and whether the cardinality is "all".
 * createDialog builds the components and then lays them out. The table's rows come from
 * ASMNetworkTableModel, where column 0 holds Boolean selection flags and columns 1 and 2 hold the
 * interface name and subnet. Pressing OK commits any pending cell edit, validates the input, asks
 * for confirmation and fills an ASMConversionModel on the shared UsmcaModel. It then runs the
 * conversion through a WaitDialog that calls back doProcessing, and a follow-up operation runs the
 * same way before the dialog closes.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.WindowUtils;
import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.has.HASContext;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.backend.USMInstanceRac;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.ASMConversionModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.ui.table.ASMNetworkTableModel;
import oracle.sysman.assistants.usmca.ui.table.ASMNetworksTable;
import oracle.sysman.assistants.usmca.util.UsmcaCommandsUtil;
import oracle.sysman.assistants.usmca.util.UsmcaUIUtils;
import oracle.sysman.assistants.usmca.util.UsmcaUtil;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAListenerUtils;

/**
 * The dialog listens to its own buttons, checkbox, port field, grid property changes and header
 * events. It also serves as the WaitDialogProcess whose doProcessing runs whatever operation type
 * is currently set on the model. Only actionPerformed, propertyChange and componentResized do any
 * work; the other listener methods are empty.
 */
public class ASMNetworkDialog extends UsmcaBaseDialog implements ActionListener,
        ComponentListener, ItemListener, HeaderItemInputHandler, KeyListener, PropertyChangeListener,
        WaitDialogProcess
{

    /**
     * Displays one row per network from m_tableModel; the OK handler and validateSelection read
     * the selections back through the model rather than through this table.
     */
    private SpreadTable m_asmNetworkTable;
    private EWTScrollPane m_asmNetworkTablePane;
    private TitledPane m_asmNetworkTitledPane;

    private JLabel m_asmListenerPortLabel;
    /**
     * Starts at 1521. validateSelection checks that it holds only digits and fits an int, and
     * actionPerformed turns its text into the single listener endpoint "TCP:<text>".
     */
    private JTextField m_asmListenerPortTextField;

    private JLabel m_asmCardinalityLabel;
    private JTextField m_asmCardinalityTextField;
    private JLabel m_asmCardinalityAllLabel;
    /**
     * When checked on OK, the cardinality sent is "-1"; otherwise it is "3", unless the
     * ASM_CARDINALITY environment variable overrides both.
     */
    private JCheckBox m_asmCardinalityAll;

    private MultiLineLabel m_asmInfo;
    private MultiLineLabel m_asmNetworkInfo;
    private MultiLineLabel m_asmCardinalityInfo;
    private JLabel m_asmNetworkLabel;

    private PushButton m_okButton;
    private PushButton m_cancelButton;
    private PushButton m_helpButton;

    /**
     * Widths for the four table columns in order; the selection width is also passed to
     * resizeSpreadTable when the table is resized.
     */
    private static short NETWORK_SELECTION_COL_WIDTH = 30;
    private static short INTERFACE_NAME_COL_WIDTH = 200;
    private static short SUBNET_COL_WIDTH = 200;
    private static short INTERFACE_TYPE_COL_WIDTH = 200;

    /**
     * Backs the network table: column 0 is a Boolean selection flag, column 1 the interface name
     * and column 2 the subnet, read by index in actionPerformed and validateSelection.
     */
    private ASMNetworkTableModel m_tableModel;

    /**
     * Recreated for each long operation, with this dialog passed as its WaitDialogProcess so that
     * waitForProcessing leads to doProcessing.
     */
    private WaitDialog m_waitDialog;

    protected UsmcaLogger m_logger = new UsmcaLogger(this.getClass().getName());

    /**
     * Constructor
     * 
     * @param owner owner
     * @param title title
     * @param parent parent
     * @param model model
     */
    public ASMNetworkDialog(JFrame owner, String title, UsmcaUI parent, UsmcaModel model)
    {

        super(owner, title, parent, model);
        setResizable(true);
        setButtonMask(0);
        // Starts at 650 by 400 while staying resizable; centering comes last, once the size and
        // content are in place.
        setSize(650, 400);
        setPreferredSize(650, 400);
        createDialog();
        WindowUtils.centerWindow(this, m_parent);

    }

    /**
     * initComponents must run first, because initAllPanels places the fields it creates and reads
     * m_asmCardinalityAll.
     */
    private void createDialog()
    {
        // Componentize and constraint the pieces
        initComponents();
        // Now combine the pieces into a panel
        initAllPanels();
    }

    private void initComponents()
    {

        // Label texts come from the UI resource bundle, with a fixed product name substituted for
        // the first MessageFormat placeholder.
        m_asmListenerPortLabel = new JLabel(MessageFormat.format(UsmcaResourceBundle.getString(
                "UI_RESOURCE_BUNDLE", "FLEX_ASM_LISTENER"), "Oracle Flex ASM"));
        m_asmListenerPortTextField = new JTextField(30);
        // This default is what the user sees first; validateSelection re-checks whatever text is
        // left here.
        m_asmListenerPortTextField.setText("1521");
        m_asmListenerPortLabel.setLabelFor(m_asmListenerPortTextField);

        m_asmCardinalityAll = new JCheckBox();
        m_asmCardinalityAllLabel = new JLabel(UsmcaResourceBundle.getString(
                "UI_RESOURCE_BUNDLE", "FLEX_ASM_CARDINALITY_ALL"));
        m_asmCardinalityAllLabel.setLabelFor(m_asmCardinalityAll);
        m_asmCardinalityAll.addActionListener(this);

        m_asmNetworkLabel = new JLabel(MessageFormat.format(UsmcaResourceBundle.getString(
                "UI_RESOURCE_BUNDLE", "FLEX_ASM_NETWORKS"), "Oracle Flex ASM"));

        // Enter in the port field fires actionPerformed, but that handler reacts only to the three
        // buttons, so it has no effect.
        m_asmListenerPortTextField.addActionListener(this);

        m_asmCardinalityAll = new JCheckBox();
        m_asmCardinalityAllLabel = new JLabel(MessageFormat.format(UsmcaResourceBundle.getString(
                "UI_RESOURCE_BUNDLE", "FLEX_ASM_CARDINALITY_ALL"), "Oracle Flex ASM"));
        m_asmCardinalityAllLabel.setLabelFor(m_asmCardinalityAll);
        m_asmCardinalityAll.addActionListener(this);

        // The table must exist before the scroll pane that wraps it is built on the next line.
        createSpreadTable();

        m_asmNetworkTablePane = new EWTScrollPane(m_asmNetworkTable, 20, 30);
        m_asmInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), (MessageFormat.format(
                UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "FLEX_ASM_INFO_DETAILS"),
                "Oracle Flex ASM")));
        m_asmNetworkInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), MessageFormat.format(
                UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "FLEX_ASM_INFO"),
                "Oracle Flex ASM") );
        m_asmCardinalityInfo = new MultiLineLabel(WordWrapper.getTextWrapper(), 
                UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "FLEX_ASM_CARDINALITY_DESC"));
        
        // Each button's mnemonic is derived from its resource text by setMnemonic; all three
        // buttons report to actionPerformed.
        m_okButton = new PushButton();
        String text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "OK");
        UsmcaUIUtils.setMnemonic(m_okButton, text);
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);

        m_cancelButton = new PushButton();
        text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CANCEL");
        UsmcaUIUtils.setMnemonic(m_cancelButton, text);
        m_cancelButton.addActionListener(this);

        m_helpButton = new PushButton();
        text = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "HELP");
        UsmcaUIUtils.setMnemonic(m_helpButton, text);
        m_helpButton.setRightmost(true);
        m_helpButton.addActionListener(this);

    }

    /**
     * Builds four sub-panels (listener, network table, cardinality and buttons), stacks them under
     * the two info labels in one GridBag panel and installs that panel as the content.
     */
    private void initAllPanels()
    {

        JPanel listenerPanel = new JPanel();
        GridBagLayout listenerLayout = new GridBagLayout();
        GridBagConstraints listenerConstraints = new GridBagConstraints();
        listenerPanel.setLayout(listenerLayout);
        Layout.AddComponent(m_asmListenerPortLabel, listenerPanel, listenerLayout, listenerConstraints,
                GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 2, 0.13, 0.0, new Insets(5, 5, 0, 0));

        Layout.AddComponent(m_asmListenerPortTextField, listenerPanel, listenerLayout, listenerConstraints,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 2.0, 0.0, new Insets(5, 5, 0, 5));

        JPanel networkPanel = new JPanel();
        GridBagLayout networkLayout = new GridBagLayout();
        GridBagConstraints networkConstraints = new GridBagConstraints();
        networkPanel.setLayout(networkLayout);
        // The networks label becomes the title over the scrolled table.
        m_asmNetworkTitledPane = new TitledPane(m_asmNetworkLabel, m_asmNetworkTablePane);
        Layout.AddComponent(m_asmNetworkTitledPane, networkPanel, networkLayout, networkConstraints,
                GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 1.1, new Insets(5, 5, 0, 5));

        JPanel cardinalityPanel = new JPanel();
        GridBagLayout cardinalityLayout = new GridBagLayout();
        GridBagConstraints cardinalityConstraints = new GridBagConstraints();
        cardinalityPanel.setLayout(cardinalityLayout);
        Layout.AddComponent(m_asmCardinalityAll, cardinalityPanel, cardinalityLayout, cardinalityConstraints,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, -1, 1, 0.0, 0.0, new Insets(5, 5, 0, 5));

        Layout.AddComponent(m_asmCardinalityAllLabel, cardinalityPanel, cardinalityLayout, cardinalityConstraints,
                GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(5, 5, 0, 0));

        Layout.AddComponent(m_asmCardinalityInfo, cardinalityPanel, cardinalityLayout, cardinalityConstraints,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 2.0, 1.0, new Insets(5, 5, 0, 5));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(m_okButton);
        buttonPanel.add(m_cancelButton);
        buttonPanel.add(m_helpButton);

        // A local panel; it is only handed to setContent.
        JPanel finalPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        finalPanel.setLayout(gridbag);
        Layout.AddComponent(m_asmInfo, finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
                new Insets(5, 5, 0, 5));
        Layout.AddComponent(m_asmNetworkInfo, finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 2.0, 0.0,
                new Insets(5, 5, 0, 5));
        Layout.AddComponent(listenerPanel, finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 3.0, 0.0,
                new Insets(5, 5, 0, 5));

        Layout.AddComponent(networkPanel, finalPanel, gridbag, constraints, GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 0, 1, 4.0, 4.0,
                new Insets(5, 5, 0, 5));
        Layout.AddComponent(cardinalityPanel, finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 5.0, 1.0,
                new Insets(5, 5, 0, 5));
        Layout.AddComponent(buttonPanel, finalPanel, gridbag, constraints, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 6.0, 1.0,
                new Insets(5, 5, 0, 5));
        setContent(finalPanel);

        // when the cardinality cannot be set, force "All" and lock the checkbox
        USMInstance usmInstance = USMInstance.getInstance(m_model);
        // The cast to USMInstanceRac is also used in actionPerformed and validateSelection, so
        // this dialog relies on the model yielding a RAC instance.
        boolean isCardinalitySettable = ((USMInstanceRac) usmInstance).checkIfCardinalityCanBeSet();
        if (!isCardinalitySettable)
        {
            m_asmCardinalityAll.setSelected(true);
            m_asmCardinalityAll.setEnabled(false);
        }

        // The All box starts checked in every case; the check above only decides whether the user
        // may uncheck it.
        m_asmCardinalityAll.setSelected(true);

        // Lays out the content that was just set.
        validate();

    }

    /**
     * Builds the network table over a fresh ASMNetworkTableModel, sets its four column widths,
     * makes column 0 an editable checkbox column and loads the rows.
     */
    private void createSpreadTable()
    {
        m_tableModel = new ASMNetworkTableModel(m_model, null);
        m_asmNetworkTable = new ASMNetworksTable(m_tableModel, m_tableModel, null);

        UsmcaUIUtils.setSpreadTableGenericProperties(m_asmNetworkTable);
        m_asmNetworkTable.setColumnWidth(0, NETWORK_SELECTION_COL_WIDTH);
        m_asmNetworkTable.setColumnWidth(1, INTERFACE_NAME_COL_WIDTH);
        m_asmNetworkTable.setColumnWidth(2, SUBNET_COL_WIDTH);
        m_asmNetworkTable.setColumnWidth(3, INTERFACE_TYPE_COL_WIDTH);

        Grid grid = m_asmNetworkTable.getGrid();
        grid.setSelectionTransparent(true);
        grid.setPreferredColumnsOnScreen(4);
        grid.setPreferredRowsOnScreen(3);
        // Grid selection changes reach propertyChange, which repaints a clicked checkbox cell.
        grid.addPropertyChangeListener(this);
        m_asmNetworkTable.addComponentListener(this);

        Header colHeader = m_asmNetworkTable.getColumnHeader();
        // Header item input and key events are routed to this dialog, whose handlers for them are
        // empty.
        colHeader.setItemInputHandler(this);
        colHeader.addKeyListener(this);

        // column 0 holds the network selection checkbox
        grid.setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
        grid.setColumnPainter(0, CheckPainter.getPainter());
        colHeader.setPainter(0, CheckPainter.getPainter());
        // The order matters: the rows are cleared, loadData fills the model, then addRows
        // registers that many rows from index 0 so the grid shows them. With no data, both counts
        // are 0 and the table stays empty.
        m_tableModel.removeRows(0, m_tableModel.getRowCount());
        m_tableModel.loadData();
        m_tableModel.addRows(0, m_tableModel.getRowCount());
    }

    /**
     * Clears the table's rows, reloads the data into the model and adds the rows back to the grid.
     */
    public void refresh()
    {
        m_tableModel.removeRows(0, m_tableModel.getRowCount());
        m_tableModel.loadData();
        m_tableModel.addRows(0, m_tableModel.getRowCount());
    }

    public void itemStateChanged(ItemEvent e)
    {

    }

    /**
     * Only a resize of the network table refits its columns, passing the selection column width
     * along to resizeSpreadTable.
     */
    public void componentResized(ComponentEvent e)
    {
        if (e.getComponent() == m_asmNetworkTable)
        {
            UsmcaUIUtils.resizeSpreadTable(m_asmNetworkTable, NETWORK_SELECTION_COL_WIDTH);
        }
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    public void mouseClicked(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mousePressed(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseDragged(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseReleased(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseEntered(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseExited(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseMoved(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    /**
     * Reacts only to the grid's "selection" property. When the single selected cell lies in column
     * 0, that cell is repainted so its CheckPainter checkbox shows the current value. Any
     * exception while reading the selection is ignored, and the cell is then left unpainted.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        if ("selection".equals(e.getPropertyName()))
        {
            try
            {
                Grid grid = m_asmNetworkTable.getGrid();
                TwoDSelection selection = grid.getSelection();
                Cell selectedCell = selection.getSingleCell();

                if (selectedCell != null
                        && (0 == selectedCell.column || 0 == selectedCell.column))
                {
                    grid.paintCell(selectedCell.column, selectedCell.row);
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Handle button events
     * 
     * @param event The java.awt.event.ActionEvent triggered by the event.
     */
    public void actionPerformed(ActionEvent event)
    {
        // Used as the context name in the exception log calls below.
        String methodName = "actionPerformed";
        // The three source checks are separate ifs; an event source matches at most one of them.
        if (event.getSource() == m_helpButton)
        {
            renderHelp("usmca_cs_convert_to_flex_asm");
        }

        if (event.getSource() == m_cancelButton)
        {
            // Cancel closes the dialog without touching the model.
            dismissDialog(true);
        }

        if (event.getSource() == m_okButton)
        {
            // Pushes any checkbox edit still in progress into the table model, so that
            // validateSelection and the loops below see the latest selection.
            m_asmNetworkTable.getGrid().commitCellEdit();
            // validateSelection shows its own error dialog, so a false result simply leaves this
            // dialog open for correction.
            if (validateSelection())
            {

                String compatMessage = "";
                String clusterOutageMessage = "";
                USMInstance usmInstance = USMInstance.getInstance(m_model);
                String pwdfileDiskGroup = null;
                String spfileDiskGroup = null;
                // The first OCR/voting location is the disk group named in every message and set
                // on the conversion model; it stays null when the list is null or empty.
                ArrayList ocrLoc = ASMUtils.getOCRVotingLocations(m_model.getOracleHome(), false);
                String ocrDiskGroup = null;
                if (ocrLoc != null && !ocrLoc.isEmpty())
                {
                    ocrDiskGroup = (String) ocrLoc.get(0);
                }
                boolean spfileInDG = false;
                boolean pwdfileInDG = false;
                try
                {
                    String spfile = usmInstance.getSPFileFromInstance();

                    // A leading "+" marks a disk-group path, and the text between it and the first
                    // '/' is the group. For example, "+DATA/asm/spfile.ora" gives "DATA".
                    if (spfile != null && spfile.startsWith("+"))
                    {
                        spfileInDG = true;
                        spfileDiskGroup = spfile.substring(1, spfile.indexOf('/'));
                    }
                }
                catch (Exception e)
                {
                    // A failure while reading the spfile is only logged; the conversion continues
                    // with whatever values spfileInDG and spfileDiskGroup had reached.
                    m_logger.logException(methodName, e.getMessage(), e);
                }

                // The password file is parsed the same way as the spfile, but its location is
                // taken from the resource.
                String passwordFile = ((USMInstanceRac) usmInstance).getPasswordFileFromResource();
                if (passwordFile != null && passwordFile.startsWith("+"))
                {
                    pwdfileInDG = true;
                    pwdfileDiskGroup = passwordFile.substring(1, passwordFile.indexOf('/'));
                }

                m_logger.logInfo("spfileInDG " + spfileInDG);
                m_logger.logInfo("spfile " + spfileDiskGroup);
                m_logger.logInfo("pwdfileInDG " + pwdfileInDG);
                m_logger.logInfo("pwdfile " + pwdfileDiskGroup);

                // The compatibility message names the OCR disk group and the compatibility value
                // passed alongside it.
                compatMessage = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                        "FLEX_ASM_DG_COMPAT_UPDATE_MSG", new Object[] { ocrDiskGroup,
                                "12.1.0.0.0" });
                clusterOutageMessage = MessageFormat.format(UsmcaResourceBundle
                                .getString("UI_RESOURCE_BUNDLE", "FLEX_ASM_CLUSTER_DOWN_MSG"),
                        "Oracle Flex ASM");

                String spfileMessage = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                        "FLEX_ASM_DG_SPFILE_MSG", new Object[] { ocrDiskGroup });
                String pwdfileMessage = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                        "FLEX_ASM_DG_PWDFILE_MSG", new Object[] { ocrDiskGroup });

                // The message is assembled in order. For example, with the spfile outside a disk
                // group and the password file inside one, it reads: newline, spfile text, newline,
                // compatibility text, newline, outage text. The outage text is always appended.
                String message = "";
                if (!spfileInDG)
                    message += ("\n" + spfileMessage);
                if (!pwdfileInDG)
                    message += ("\n" + pwdfileMessage);

                if (!spfileInDG || !pwdfileInDG)
                {
                    message += ("\n" + compatMessage);
                }
                message += ("\n" + clusterOutageMessage);

                String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                        "ASM_CONVERSION_TITLE");

                UsmcaAlert alert = UsmcaAlert.getInstance();
                // Only a return of 3 proceeds; any other answer returns with the dialog still open
                // and the model unchanged.
                int ret = alert.showConfirmDialog(this, title, message);
                if (ret != 3)
                {
                    return;
                }

                // When set, the ASM_CARDINALITY environment variable replaces the checkbox choice
                // verbatim, with no check here.
                String cardinality = m_asmCardinalityAll.isSelected() ? "-1" : "3";
                if (System.getenv("ASM_CARDINALITY") != null)
                {
                    cardinality = System.getenv("ASM_CARDINALITY");
                }

                // validateSelection has already accepted this text as digits only; the default
                // port gives "TCP:1521".
                String[] endPoints =
                new String[] { "TCP:"
                        + m_asmListenerPortTextField.getText() };

                // Two passes are made: the first counts the checked rows to size the arrays, and
                // the second fills them in row order. For example, three rows with rows 0 and 2
                // checked give arrays of length 2 holding rows 0 and 2, so the interface names and
                // subnets stay paired by index.
                int numNetworks = 0;
                for (int i = 0; i < m_tableModel.getRowCount(); i++)
                {
                    Boolean bSelected = (Boolean) m_tableModel.getData(0, i);
                    if (bSelected)
                    {
                        numNetworks++;
                    }
                }

                String[] subnets = new String[numNetworks];
                String[] ifNames = new String[numNetworks];

                int k = 0;
                for (int i = 0; i < m_tableModel.getRowCount(); i++)
                {
                    Boolean bSelected = (Boolean) m_tableModel.getData(0, i);

                    if (bSelected)
                    {
                        ifNames[k] = (String) m_tableModel.getData(1, i);
                        subnets[k] = (String) m_tableModel.getData(2, i);

                        k++;
                    }
                }

                try
                {

                    ASMConversionModel asmConversionModel = new ASMConversionModel();

                    // The password-file and spfile creation flags are set only for files not
                    // already found in a disk group.
                    asmConversionModel.setCardinality(cardinality);
                    asmConversionModel.setDiskGroup(ocrDiskGroup);
                    asmConversionModel.setCreatePasswordFile(!pwdfileInDG);
                    asmConversionModel.setCreateSPFile(!spfileInDG);
                    asmConversionModel.setAsmListenerEndPoints(endPoints);
                    asmConversionModel.setAsmNetworkSubnets(subnets);
                    asmConversionModel.setIfNames(ifNames);
                    m_model.setASMConversionModel(asmConversionModel);
                    // The operation code must be set before the wait dialog starts, because
                    // doProcessing simply runs the model's current operation.
                    m_model.setOperationType((short) 48);

                    CommonAttributes comnAtr = m_model.getCommonAttributes();
                    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

                    // The node names read here are passed to getNonFlexASMNodes after the
                    // conversion.
                    String[] nodeList = opsAttr.getNodeNames();

                    title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                            "ASM_CONVERSION_TITLE");
                    message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                            "ASM_CONVERSION_PROGRESS");
                    m_waitDialog = new WaitDialog(m_parent, title, message, this);
                    // Runs the conversion through doProcessing while showing the progress message.
                    m_waitDialog.waitForProcessing();

                    // A status type of 3 is reported as an error and the status is cleared; the
                    // root-script, restart and follow-up steps below are then skipped.
                    if (m_model.getStatusType() == 3)
                    {
                        alert = UsmcaAlert.getInstance();
                        alert.showErrorMessage(this, title, m_model.getStatus());
                        m_model.clearStatus();
                    }
                    else
                    {
                        // On non-Windows, a root-command dialog is built from the conversion
                        // script; on Windows the model's status is shown instead.
                        if (!OsUtilsBase.isWindows())
                        {
                            String msgNoScript = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT");
                            String scriptName = UsmcaCommandsUtil.getASMConversionScript(
                                    m_model.getOracleHome(), true);
                            String msgCRS = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "ASM_CONVERSION_ROOT_MESSAGE");
                            String scriptCRS = UsmcaCommandsUtil.getCrsBounceScript(m_model
                                    .getOracleHome());

                            m_logger.logInfo("Prompting root dialog");
                            RootCommandDialog rootDlg = new RootCommandDialog(m_parent, title, m_parent,
                                    m_model, msgNoScript, scriptName, false);

                            // The HAS context is released only after the root dialog has been
                            // shown.
                            rootDlg.setVisible(true);

                            /**
                             * Release the HASContext so that nothing stays cached in it.
                             */
                            {
                                m_logger.logInfo("Clearing HASContext after user clicked ok on root dialog");
                                try
                                {
                                    HASContext ctx = HASContext.getContext();
                                    Util.releaseAllHASContext(ctx);
                                }
                                catch (UtilException ue)
                                {
                                    // A failed release is only logged.
                                    m_logger.logInfo("Error releasing HASContext: " + ue.getMessage());
                                    m_logger.logException(methodName, ue.getMessage(), ue);
                                }
                            }
                        }
                        else
                        {
                            /**
                             * Show the status of the conversion
                             */
                            alert = UsmcaAlert.getInstance();
                            alert.showExitMessage(this, title, m_model.getStatus());

                        }

                        // Nodes named in the returned string get a restart-pending message listing
                        // them; an empty string takes the success branch.
                        String nonFlexNodesList = UsmcaUtil.getNonFlexASMNodes(m_model.getOracleHome(),
                                nodeList);

                        if (nonFlexNodesList.length() > 0)
                        {
                            title = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "FLEX_ASM_RESTART_PENDING_TITLE");
                            alert = UsmcaAlert.getInstance();
                            message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "FLEX_ASM_RESTART_PENDING", new Object[] { nonFlexNodesList });
                            alert.showExitMessage(m_parent, title, message);
                            
                        }
                        else
                        {
                            // no node is left without Flex ASM
                            title = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "FLEX_ASM_RESTART_SUCESS_TITLE");
                            alert = UsmcaAlert.getInstance();
                            message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "FLEX_ASM_RESTART_SUCESS");
                            alert.showSuccessMessage(m_parent, title, message);
                            
                        }

                        title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                "GENERIC_ASMCA_TITLE");
                        message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                                "GENERIC_WAIT_MESSAGE");
                        // A second operation, code 50, runs through a new wait dialog only after a
                        // non-error conversion; its outcome is not inspected here.
                        m_model.setOperationType((short) 50);
                        m_waitDialog = new WaitDialog(m_parent, title, message, this);
                        m_waitDialog.waitForProcessing();
                    }
                }
                catch (Exception e)
                {
                    // Any exception from the conversion or the follow-up is logged and shown under
                    // the last title set, and the dialog still closes below.
                    m_logger.logInfo("Near ASM conversion failed");
                    m_logger.logInfo(e.getMessage());
                    alert.showErrorMessage(this, title, e.getMessage());
                }

                // Reached after every confirmed attempt, whether it succeeded or not.
                dismissDialog(true);

            }

        }

    }

    /**
     * Runs the operation set on the model
     */
    public void doProcessing()
    {
        // Called through WaitDialog; which operation runs depends on the type last set on m_model,
        // which is 48 for the conversion and 50 for the follow-up.
        m_model.performOperation();
    }

    /**
     * Runs its checks in order and stops at the first failure: the port text, then each checked
     * row's subnet against the port, then that at least one row is checked, then the server-side
     * validations. On failure it shows one error dialog with the first message found and returns
     * false.
     */
    private boolean validateSelection()
    {
        boolean everythingIsFine = true;
        String message = null;
        String ifName = null;
        String subNet = null;
        int port = 0;

        // Empty or whitespace-only text fails the trim check. The digit pattern is matched against
        // the untrimmed text, so " 1521" is rejected too.
        if (m_asmListenerPortTextField.getText() == null
                || m_asmListenerPortTextField.getText().trim().length() == 0
                || !m_asmListenerPortTextField.getText().matches("\\d*"))
        {
            message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                    "FLEX_ASMLSNR_PORT_ERROR");
            everythingIsFine = false;
        }
        else
        {
            try
            {
                // Text made only of digits can still overflow an int. For example, "99999999999"
                // throws NumberFormatException, which maps to the same port error.
                port = Integer.parseInt(m_asmListenerPortTextField.getText());
            }
            catch (NumberFormatException e)
            {
                message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                        "FLEX_ASMLSNR_PORT_ERROR");
                everythingIsFine = false;
            }
        }

        if (everythingIsFine)
        {
            try
            {
                // Checked rows are validated in table order; the first subnet that fails with the
                // port ends the loop, and the error message names both the port text and that
                // subnet.
                for (int i = 0; i < m_tableModel.getRowCount(); i++)
                {
                    Boolean bSelected = (Boolean) m_tableModel.getData(0, i);
                    if (bSelected)
                    {
                        ifName = (String) m_tableModel.getData(1, i);
                        subNet = (String) m_tableModel.getData(2, i);

                        if (!HAListenerUtils.validateASMListener(subNet, port))
                        {
                            message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE",
                                    "FLEX_ASM_SUBNET_PORT_ERROR", new String[] {
                                            m_asmListenerPortTextField.getText(), subNet });
                            everythingIsFine = false;
                            break;
                        }
                    }
                }
            }
            catch (SoftwareModuleException e)
            {
                // A SoftwareModuleException from the validator becomes the error shown, as is.
                message = e.getMessage();
                everythingIsFine = false;
            }

            if (everythingIsFine)
            {
                // ifName is set only for checked rows, so a null here means no network was
                // checked.
                if (ifName == null)
                {
                    message = MessageFormat.format(UsmcaResourceBundle.getString(
                            "UI_RESOURCE_BUNDLE", "FLEX_ASM_NETWORK_ERROR"),
                            "Oracle Flex ASM");
                    everythingIsFine = false;
                }
            }
        }

        if (everythingIsFine)
        {
            USMInstance usmInstance = USMInstance.getInstance(m_model);
            // Any non-empty text returned counts as a failure and is shown unchanged; null or
            // empty text passes.
            String validationMesg = ((USMInstanceRac) usmInstance)
                    .performServerValidationsForFlexASMConversion();
            if (validationMesg != null && validationMesg.length() > 0)
            {
                message = validationMesg;
                everythingIsFine = false;
            }
        }

        if (everythingIsFine == false)
        {
            String title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                    "VALIDATION_ERROR");

            title = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE",
                    "VALIDATION_ERROR");
            // Only one error dialog is shown, carrying whichever message was set first.
            UsmcaAlert alert = UsmcaAlert.getInstance();
            alert.showErrorMessage(this, title, message);
            return false;
        }

        return true;

    }

}
