/*
 * Runs a Swing raster viewer. init builds the menus, a popup, two toolbars, the object tree and
 * nested split panes, and actionPerformed picks a branch by matching a menu item's text or a
 * button's tooltip against the label constants. Selecting a tree node (valueChanged) connects with
 * the node's stored credentials, reads the GeoRaster value into m_geor, wraps it as m_jgeor and
 * hands that with m_conn to the image panel; file nodes load through JAI instead. Enabled states
 * are recomputed from the image panel's zoom limits, and sliders reach the image panel only
 * through stateChanged.
 */
package oracle.spatial.georaster.tools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.FileOutputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.media.jai.JAI;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.pool.OracleDataSource;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.rasterio.GeoRasterAdapter;
import oracle.sql.ARRAY;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

/*
 *  Viewer application to display GeoRaster images from database or file system,
 *  built on the JGeoRaster object.
 */
public class GeoRasterTool extends JFrame
    implements ActionListener, TreeSelectionListener, ChangeListener
{
    /**
     * Each label constant doubles as an action command. actionPerformed compares a menu item's
     * text or a toolbar button's tooltip with these strings, so the wording shown in the UI and
     * the dispatch key are one value and must stay identical for a branch to be reached.
     */
    static final String RASTERIMAGE = "Rasters";

    /**
     * Lists every raster the connecting user can see and adds them as one user subtree. The
     * VMObjects label below instead checks one table and column as a virtual mosaic and adds a
     * single mosaic node.
     */
    static final String LOADFROMDB = "Retrieve from DB";
    static final String VMObjects = "Retrieve virtual mosaic object";
    static final String LOADFROMFILE = "Retrieve from file";

    /**
     * Enabled only while the selected node sits below the root, database and file-system levels.
     * The handler asks that node to drop itself from the tree model.
     */
    static final String DELETEFROMLIBRARY = "Delete from list";
    static final String REFRESH = "Refresh list";

    static final String EXIT = "Exit";

    static final String VIEW = "View";
    /**
     * Offered together with zoom out after a load, and always after a mosaic load. Choosing it
     * disables zoom out and re-enables zoom in where the panel allows it.
     */
    static final String OVERVIEW = "Overview";
    static final String ZOOMIN = "Zoom in";
    static final String ZOOMOUT = "Zoom out";

    /**
     * Check item. Its state decides whether raster nodes are labelled with the value of
     * sdo_geor.getId, fetched by one extra query per raster during a DB listing and applied to
     * existing nodes by the tree model refresh.
     */
    static final String SHOWID = "Show user ID";
    static final String SHOWMASK = "Show mask";
    static final String MASKOPTIONS = "Mask options";
    static final String SHOWCELLVALUE = "Show cell value";
    static final String SHOWLAYERMAPPING = "Show layer mapping";
    /**
     * Title of a submenu, not an action. Only its two entries reach actionPerformed, and the whole
     * submenu is enabled or disabled as one unit through m_gridLine.
     */
    static final String BLOCKLINE = "Block line";
    static final String SHOWBLOCKLINE = "Show block line";
    static final String BLOCKLINECOLOR = "Block line color";

    /**
     * Reloads the selected single raster from the database. This differs from REFRESH, which only
     * rebuilds the tree labels.
     */
    static final String REFRESHRASTER = "Refresh";

    static final String ENHANCEMENT = "Image";
    /**
     * Submenu title only; its automatic and manual entries are the actions.
     */
    static final String LINEAR_STRETCH = "Linear Stretch";
    static final String AUTOMATIC_LINEAR_STRETCH = "Automatic Linear Stretch";
    static final String MANUAL_LINEAR_STRETCH = "Manual Linear Stretch";
    static final String NORMALIZE = "Normalization";
    static final String EQUALIZE = "Equalization";
    static final String PIECEWISE = "Piecewise Linear Stretch";
    static final String BRIGHTNESS_CONTROL = "Brightness Control";
    /**
     * Each increase or decrease constant moves the matching slider by 20 in actionPerformed. The
     * result is clamped, and the slider's change event then applies the value to the image.
     */
    static final String BRIGHTNESS_INCREASE = "Brightness Increase";
    static final String BRIGHTNESS_DECREASE = "Brightness Decrease";
    static final String BRIGHTNESS_RESET = "Brightness Reset";
    static final String CONTRAST_CONTROL = "Contrast Control";
    static final String CONTRAST_INCREASE = "Contrast Increase";
    static final String CONTRAST_DECREASE = "Contrast Decrease";
    static final String CONTRAST_RESET = "Contrast Reset";
    static final String THRESHOLD_CONTROL = "Threshold Control";
    static final String THRESHOLD_RESET = "Threshold Reset";
    static final String THRESHOLD_INCREASE = "Threshold Increase";
    static final String THRESHOLD_DECREASE = "Threshold Decrease";
    /**
     * Labelled "None" in the Image menu. It resets every enhancement on the image panel and zeros
     * the three sliders without firing their listeners.
     */
    static final String RESET = "None";

    static final String TOOLS = "Tools";

    static final String IMPORT2DB = "Import into DB";
    static final String EXPORT2FILE = "Export to file";

    static final String HELP = "Help";
    static final String ABOUT = "About";

    /**
     * Set once by main to the frame it creates.
     */
    static JFrame m_frame = null;
    /**
     * Turned on only by a single "-DEBUG" argument. It adds connection and query timing to
     * standard output, prints the database version after a dialog login, and prints stack traces
     * on export failure.
     */
    static boolean m_debug = false;
    /**
     * Directory last used in the open-file chooser, remembered across loads. While it is null,
     * JFileChooser starts in the user's default directory.
     */
    static String m_currentDir = null;

    // GeoRasterJTreePanel
    private GeoRasterJTreePanel m_GeoRasterJTreePanel;

    // GeoImagePanel
    private GeoImagePanel m_GeoImagePanel;

    // GeoMetaDataPanel
    private GeoMetaDataPanel m_GeoMetaDataPanel;

    //GeoCellValuePanel
    private GeoCellValuePanel m_GeoCellValuePanel;

    // GeoLayerMappingPanel
    private GeoLayerMappingPanel m_GeoLayerMappingPanel;

    //Split Panels
    private JSplitPane m_thirdPanel;
    /**
     * m_secondPanel splits the left tab-and-status area from m_thirdPanel. m_thirdPanel stacks the
     * cell-value panel over the layer-mapping panel; it is made visible when either check item
     * shows its panel and hidden again only when both are off.
     */
    private JSplitPane m_secondPanel;

    /**
     * Holds the Raster and MetaData tabs. The MetaData tab is removed when a plain image file is
     * shown and added back on each database load or refresh.
     */
    private JTabbedPane m_tabbedPane;
    /**
     * Read-only line under the tabs. It is passed into updateImagePanel so the image panel can
     * write status text there.
     */
    private JTextArea m_statusTextArea;

    // db connection
    private Connection m_conn = null;

    // GeoRaster
    private STRUCT m_geor;

    // JGeoRaster
    private JGeoRaster m_jgeor;

    // popup menu
    private JPopupMenu m_popup = new JPopupMenu();

    // image enhancement components
    private JSlider m_brightness_slider;
    /**
     * Threshold runs 0..255 while brightness and contrast run -255..255; all three rest at 0, and
     * stateChanged turns each value into the image panel setting.
     */
    private JSlider m_threshold_slider;
    private JSlider m_contrast_slider;
    private GeoContrastMenuItem m_contrast;


    // menu item
    private JMenuItem m_import2DB;

    /**
     * Export starts disabled and is enabled only after a non-mosaic database raster loads. Its
     * popup twin and toolbar button follow the same rule.
     */
    private JMenuItem m_export2File;

    private JMenuItem m_removeFromTree;

    /**
     * Overview, zoom in and zoom out exist as a menu item and a popup item, and the two zooms also
     * as toolbar buttons. The handlers below set these copies side by side.
     */
    private JMenuItem m_overview;
    private JMenuItem m_zoomIn;
    private JMenuItem m_zoomOut;

    private JMenuItem m_showID;

    /**
     * Labelled with SHOWMASK. It stays disabled until a non-mosaic database raster loads, because
     * the mask dialog builds its layer list from m_jgeor's metadata.
     */
    private JMenuItem m_maskOptions;

    /**
     * Check items; when one is on, its panel is shown in m_thirdPanel. Both are unchecked and
     * disabled for image files and disabled for mosaics.
     */
    private JMenuItem m_showCellValue;
    private JMenuItem m_showMapping;

    /**
     * Check item whose state is passed to the image panel's setGridOn; a successful database load
     * unchecks it.
     */
    private JMenuItem m_showGridLine;
    private JMenuItem m_gridLineColor;

    private JMenuItem m_refreshRaster;

    /**
     * Submenu kept as a field so valueChanged can disable it as a whole for files and mosaics.
     */
    private JMenu m_gridLine;

    // tool icon
    private JButton m_zoomInJButton;
    /**
     * Kept as fields, unlike the other toolbar buttons, because their enabled state changes with
     * the loaded raster and zoom level.
     */
    private JButton m_zoomOutJButton;
    private JButton m_refreshJButton;
    private JButton m_export2FileJButton;

    /**
     * Popup copies carry the same text as the menu items, so they fall into the same
     * actionPerformed branches. They live in m_popup, which init hands to the image panel.
     */
    private JMenuItem m_import2DB_popup;
    private JMenuItem m_export2File_popup;

    private JMenuItem m_overview_popup;
    private JMenuItem m_zoomIn_popup;
    private JMenuItem m_zoomOut_popup;

    private JMenuItem m_refreshRaster_popup;

    protected GeoImagePanelMouseAdapter m_imagePanelMouseAdapter = new GeoImagePanelMouseAdapter();


    //Constructor
    public GeoRasterTool(String title)
    {
        super(title);
        // Everything, including the items that listeners later enable, is created here before main
        // packs and shows the frame.
        init();
    }

    /**
     * Builds the UI in a fixed order: menus and popup first, then the initial disabling of
     * raster-dependent items, then the tree, tabs and panels, the nested split panes, the two
     * toolbars, and finally the three-row content layout. The image panel must exist before the
     * status area copies its background color.
     */
    private void init()
    {
        // Only a starting size. main calls pack afterwards, which resizes the frame to the
        // preferred sizes of its contents.
        setSize(1000, 1000);

        // create menus
        JMenuBar menuBar = new JMenuBar();

        JMenu fileMenu = new JMenu(RASTERIMAGE);
        fileMenu.setMnemonic(KeyEvent.VK_A);
        fileMenu.getAccessibleContext().setAccessibleDescription(RASTERIMAGE);
        menuBar.add(fileMenu);

        // Pattern used for most items: a mnemonic, an Alt-key accelerator, an accessible
        // description equal to the label, and this frame as listener. The label passed to the
        // constructor is the dispatch key in actionPerformed.
        JMenuItem menuItem = new JMenuItem(LOADFROMDB, KeyEvent.VK_E);
        menuItem.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_E, ActionEvent.ALT_MASK));
        menuItem.getAccessibleContext().setAccessibleDescription(LOADFROMDB);
        menuItem.addActionListener(this);
        fileMenu.add(menuItem);

        // Same pattern with Alt+V. It opens the DB dialog with a true flag and, after validation,
        // adds one virtual mosaic node.
        JMenuItem menuItem0 = new JMenuItem(VMObjects, KeyEvent.VK_V);
        menuItem0.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_V, ActionEvent.ALT_MASK));
        menuItem0.getAccessibleContext().setAccessibleDescription(VMObjects);
        menuItem0.addActionListener(this);
        fileMenu.add(menuItem0);

        menuItem = new JMenuItem(LOADFROMFILE, KeyEvent.VK_F);
        menuItem.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_F, ActionEvent.ALT_MASK));
        menuItem.getAccessibleContext().setAccessibleDescription(LOADFROMFILE);
        menuItem.addActionListener(this);
        fileMenu.add(menuItem);

        fileMenu.addSeparator();

        // Kept as a field so valueChanged can enable it only for deletable nodes.
        m_removeFromTree = new JMenuItem(DELETEFROMLIBRARY, KeyEvent.VK_D);
        m_removeFromTree.setAccelerator(KeyStroke.getKeyStroke
                                        (KeyEvent.VK_D, ActionEvent.ALT_MASK));
        m_removeFromTree.getAccessibleContext().setAccessibleDescription(DELETEFROMLIBRARY);
        m_removeFromTree.addActionListener(this);
        fileMenu.add(m_removeFromTree);

        menuItem = new JMenuItem(REFRESH, KeyEvent.VK_L);
        menuItem.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_L, ActionEvent.ALT_MASK));
        menuItem.getAccessibleContext().setAccessibleDescription(REFRESH);
        menuItem.addActionListener(this);
        fileMenu.add(menuItem);

        fileMenu.addSeparator();

        menuItem = new JMenuItem(EXIT, KeyEvent.VK_X);
        menuItem.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_X, ActionEvent.ALT_MASK));
        menuItem.getAccessibleContext().setAccessibleDescription(EXIT);
        menuItem.addActionListener(this);
        fileMenu.add(menuItem);

        JMenu viewMenu = new JMenu(VIEW);
        viewMenu.setMnemonic(KeyEvent.VK_V);
        viewMenu.getAccessibleContext().setAccessibleDescription(VIEW);
        menuBar.add(viewMenu);

        // Only an Alt+G accelerator is given, no mnemonic. The item starts disabled and is enabled
        // after a load when zooming out is possible or the node is a mosaic.
        m_overview = new JMenuItem(OVERVIEW);
        m_overview.setAccelerator(KeyStroke.getKeyStroke
                                  (KeyEvent.VK_G, ActionEvent.ALT_MASK));
        m_overview.getAccessibleContext().setAccessibleDescription(OVERVIEW);
        m_overview.addActionListener(this);
        viewMenu.add(m_overview);

        // Popup twin of the View item. m_popup is handed to the image panel through setPopupMenu,
        // so these items act on the raster shown there.
        m_overview_popup = new JMenuItem(OVERVIEW);
        m_overview_popup.addActionListener(this);
        m_popup.add(m_overview_popup);

        m_zoomIn = new JMenuItem(ZOOMIN, KeyEvent.VK_Z);
        m_zoomIn.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_Z, ActionEvent.ALT_MASK));
        m_zoomIn.getAccessibleContext().setAccessibleDescription(ZOOMIN);
        m_zoomIn.addActionListener(this);
        viewMenu.add(m_zoomIn);

        m_zoomIn_popup = new JMenuItem(ZOOMIN);
        m_zoomIn_popup.addActionListener(this);
        m_popup.add(m_zoomIn_popup);

        m_zoomOut = new JMenuItem(ZOOMOUT, KeyEvent.VK_M);
        m_zoomOut.setAccelerator(KeyStroke.getKeyStroke
                                 (KeyEvent.VK_M, ActionEvent.ALT_MASK));
        m_zoomOut.getAccessibleContext().setAccessibleDescription(ZOOMOUT);
        m_zoomOut.addActionListener(this);
        viewMenu.add(m_zoomOut);

        m_zoomOut_popup = new JMenuItem(ZOOMOUT);
        m_zoomOut_popup.addActionListener(this);
        m_popup.add(m_zoomOut_popup);

        // Alt+R reloads the selected raster. The menu item is disabled for files and mosaics.
        m_refreshRaster = new JMenuItem(REFRESHRASTER, KeyEvent.VK_R);
        m_refreshRaster.setAccelerator(KeyStroke.getKeyStroke
                                       (KeyEvent.VK_R, ActionEvent.ALT_MASK));
        m_refreshRaster.getAccessibleContext().setAccessibleDescription(REFRESHRASTER);
        m_refreshRaster.addActionListener(this);
        viewMenu.add(m_refreshRaster);

        m_refreshRaster_popup = new JMenuItem(REFRESHRASTER);
        m_refreshRaster_popup.addActionListener(this);
        m_popup.add(m_refreshRaster_popup);

        m_popup.addSeparator();

        viewMenu.addSeparator();

        // Plain check item without accelerator. Both this command and REFRESH call the same tree
        // refresh with its current state.
        m_showID = new JCheckBoxMenuItem(SHOWID);
        m_showID.addActionListener(this);
        viewMenu.add(m_showID);

        viewMenu.addSeparator();

        // Starts disabled. valueChanged enables it after a non-mosaic database raster has loaded,
        // since the mask dialog reads layer metadata from m_jgeor.
        m_maskOptions = new JMenuItem(SHOWMASK);
        m_maskOptions.setEnabled(false);
        m_maskOptions.addActionListener(this);
        viewMenu.add(m_maskOptions);

        viewMenu.addSeparator();

        // Its checked state drives visibility of the cell-value panel in the side split pane.
        // valueChanged unchecks and disables it for image files.
        m_showCellValue = new JCheckBoxMenuItem(SHOWCELLVALUE);
        m_showCellValue.setMnemonic('S');
        m_showCellValue.setAccelerator(KeyStroke.getKeyStroke
                                       (KeyEvent.VK_S, ActionEvent.ALT_MASK));
        m_showCellValue.getAccessibleContext().setAccessibleDescription(SHOWCELLVALUE);
        m_showCellValue.addActionListener(this);
        viewMenu.add(m_showCellValue);

        // Same role for the layer-mapping panel. The two share m_thirdPanel, which stays visible
        // while either is checked.
        m_showMapping = new JCheckBoxMenuItem(SHOWLAYERMAPPING);
        m_showMapping.setMnemonic('P');
        m_showMapping.setAccelerator(KeyStroke.getKeyStroke
                                     (KeyEvent.VK_P, ActionEvent.ALT_MASK));
        m_showMapping.getAccessibleContext().setAccessibleDescription(SHOWLAYERMAPPING);
        m_showMapping.addActionListener(this);
        viewMenu.add(m_showMapping);

        viewMenu.addSeparator();

        // Submenu only; disabled for image files and mosaics.
        m_gridLine = new JMenu(BLOCKLINE);
        m_gridLine.setMnemonic(KeyEvent.VK_K);
        m_gridLine.getAccessibleContext().setAccessibleDescription(BLOCKLINE);
        viewMenu.add(m_gridLine);

        // Its checked state, read from the event source in actionPerformed, is passed to
        // setGridOn. A new database load unchecks the item.
        m_showGridLine = new JCheckBoxMenuItem(SHOWBLOCKLINE);
        m_showGridLine.setMnemonic('W');
        m_showGridLine.setAccelerator(KeyStroke.getKeyStroke
                                      (KeyEvent.VK_W, ActionEvent.ALT_MASK));
        m_showGridLine.getAccessibleContext().setAccessibleDescription(SHOWBLOCKLINE);
        m_showGridLine.addActionListener(this);
        m_gridLine.add(m_showGridLine);

        // Opens a color chooser preset to the image panel's current grid color.
        m_gridLineColor = new JMenuItem(BLOCKLINECOLOR, KeyEvent.VK_C);
        m_gridLineColor.setAccelerator(KeyStroke.getKeyStroke
                                       (KeyEvent.VK_C, ActionEvent.ALT_MASK));
        m_gridLineColor.getAccessibleContext().setAccessibleDescription(BLOCKLINECOLOR);
        m_gridLineColor.addActionListener(this);
        m_gridLine.add(m_gridLineColor);

        // Enhancement commands apply to whatever the image panel currently shows. Nothing in this
        // class disables them, even before a raster is loaded.
        JMenu enMenu = new JMenu(ENHANCEMENT);
        menuBar.add(enMenu);

        JMenu autoLStretchMenu = new JMenu(LINEAR_STRETCH);
        enMenu.add(autoLStretchMenu);

        // The automatic stretch calls amplitudeRescaling with no arguments. The manual entry first
        // collects min and max in a modal dialog.
        menuItem = new JMenuItem(AUTOMATIC_LINEAR_STRETCH);
        menuItem.addActionListener(this);
        autoLStretchMenu.add(menuItem);

        menuItem = new JMenuItem(MANUAL_LINEAR_STRETCH);
        menuItem.addActionListener(this);
        autoLStretchMenu.add(menuItem);

        menuItem = new JMenuItem(PIECEWISE);
        menuItem.addActionListener(this);
        enMenu.add(menuItem);

        menuItem = new JMenuItem(NORMALIZE);
        menuItem.addActionListener(this);
        enMenu.add(menuItem);

        menuItem = new JMenuItem(EQUALIZE);
        menuItem.addActionListener(this);
        enMenu.add(menuItem);

        enMenu.addSeparator();

        // The three Control submenus group step and reset items. Those items adjust the sliders,
        // not the image directly.
        JMenu brightnessMenu = new JMenu(BRIGHTNESS_CONTROL);
        brightnessMenu.addActionListener(this);
        enMenu.add(brightnessMenu);

        // Brightness step of +20, capped at 255.
        menuItem = new JMenuItem(BRIGHTNESS_INCREASE);
        menuItem.addActionListener(this);
        brightnessMenu.add(menuItem);

        menuItem = new JMenuItem(BRIGHTNESS_DECREASE);
        menuItem.addActionListener(this);
        brightnessMenu.add(menuItem);

        menuItem = new JMenuItem(BRIGHTNESS_RESET);
        menuItem.addActionListener(this);
        brightnessMenu.add(menuItem);

        enMenu.addSeparator();

        JMenu contrastMenu = new JMenu(CONTRAST_CONTROL);
        contrastMenu.addActionListener(this);
        enMenu.add(contrastMenu);

        // Contrast steps go through 256 minus the contrast value, so increasing contrast moves the
        // slider to the left.
        menuItem = new JMenuItem(CONTRAST_INCREASE);
        menuItem.addActionListener(this);
        contrastMenu.add(menuItem);

        menuItem = new JMenuItem(CONTRAST_DECREASE);
        menuItem.addActionListener(this);
        contrastMenu.add(menuItem);

        menuItem = new JMenuItem(CONTRAST_RESET);
        menuItem.addActionListener(this);
        contrastMenu.add(menuItem);

        enMenu.addSeparator();

        JMenu thresholdMenu = new JMenu(THRESHOLD_CONTROL);
        thresholdMenu.addActionListener(this);
        enMenu.add(thresholdMenu);

        // Threshold step of 20; the slider's 0..255 range limits the result.
        menuItem = new JMenuItem(THRESHOLD_INCREASE);
        menuItem.addActionListener(this);
        thresholdMenu.add(menuItem);

        menuItem = new JMenuItem(THRESHOLD_DECREASE);
        menuItem.addActionListener(this);
        thresholdMenu.add(menuItem);

        menuItem = new JMenuItem(THRESHOLD_RESET);
        menuItem.addActionListener(this);
        thresholdMenu.add(menuItem);

        enMenu.addSeparator();

        // Label "None" is the RESET command.
        menuItem = new JMenuItem(RESET);
        menuItem.addActionListener(this);
        enMenu.add(menuItem);

        JMenu toolsMenu = new JMenu(TOOLS);
        toolsMenu.setMnemonic(KeyEvent.VK_T);
        toolsMenu.getAccessibleContext().setAccessibleDescription(RASTERIMAGE);
        menuBar.add(toolsMenu);

        // Never disabled in this class. The handler passes the selected file node's path to the
        // import dialog and null for anything else.
        m_import2DB = new JMenuItem(IMPORT2DB, KeyEvent.VK_I);
        m_import2DB.setAccelerator(KeyStroke.getKeyStroke
                                   (KeyEvent.VK_I, ActionEvent.ALT_MASK));
        m_import2DB.getAccessibleContext().setAccessibleDescription(IMPORT2DB);
        m_import2DB.addActionListener(this);
        toolsMenu.add(m_import2DB);

        m_import2DB_popup = new JMenuItem(IMPORT2DB);
        m_import2DB_popup.addActionListener(this);
        m_popup.add(m_import2DB_popup);

        m_export2File = new JMenuItem(EXPORT2FILE, KeyEvent.VK_O);
        m_export2File.setAccelerator(KeyStroke.getKeyStroke
                                     (KeyEvent.VK_O, ActionEvent.ALT_MASK));
        m_export2File.getAccessibleContext().setAccessibleDescription(EXPORT2FILE);
        m_export2File.addActionListener(this);
        m_export2File.setEnabled(false);
        toolsMenu.add(m_export2File);


        m_export2File_popup = new JMenuItem(EXPORT2FILE);
        m_export2File_popup.addActionListener(this);
        m_popup.add(m_export2File_popup);

        JMenu helpMenu = new JMenu(HELP);
        helpMenu.setMnemonic(KeyEvent.VK_H);
        helpMenu.getAccessibleContext().setAccessibleDescription(HELP);
        menuBar.add(helpMenu);

        // Shows a fixed information message; also reachable from the toolbar.
        menuItem = new JMenuItem(ABOUT, KeyEvent.VK_B);
        menuItem.setAccelerator(KeyStroke.getKeyStroke
                                (KeyEvent.VK_B, ActionEvent.ALT_MASK));
        menuItem.getAccessibleContext().setAccessibleDescription(ABOUT);
        menuItem.addActionListener(this);
        helpMenu.add(menuItem);

        this.setJMenuBar(menuBar);

        // disable menu items or buttons
        m_export2File.setEnabled(false);
        // Nothing is loaded at startup, so actions that need a displayed raster begin disabled.
        // valueChanged, the zoom handlers and the overview handler turn them back on.
        m_zoomIn.setEnabled(false);
        m_overview.setEnabled(false);
        m_zoomOut.setEnabled(false);
        m_removeFromTree.setEnabled(false);
        m_refreshRaster.setEnabled(false);

        m_export2File_popup.setEnabled(false);
        m_zoomIn_popup.setEnabled(false);
        m_overview_popup.setEnabled(false);
        m_zoomOut_popup.setEnabled(false);
        m_refreshRaster_popup.setEnabled(false);

        // GeoRasterJTreePanel 
        m_GeoRasterJTreePanel = new GeoRasterJTreePanel();
        // Tree selection is what loads rasters. Any selection change, including setSelectionPath
        // calls made by the load handlers in actionPerformed, runs valueChanged.
        m_GeoRasterJTreePanel.getJTree().addTreeSelectionListener(this);

        // First tabbed panel
        m_tabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);
        m_tabbedPane.setPreferredSize(new Dimension(560, 600));

        // Raster Image
        m_GeoImagePanel = new GeoImagePanel();
        // The popup built above is attached to the image panel.
        m_GeoImagePanel.setPopupMenu(m_popup);
        m_tabbedPane.add("Raster", m_GeoImagePanel);
        m_tabbedPane.setMnemonicAt(0, KeyEvent.VK_I);

        // MetaData Panel
        m_GeoMetaDataPanel = new GeoMetaDataPanel();
        m_tabbedPane.add("MetaData", m_GeoMetaDataPanel);

        // Cell Value panel
        m_GeoCellValuePanel = new GeoCellValuePanel();
        // Hidden at start; the Show cell value and Show layer mapping check items toggle these
        // panels.
        m_GeoCellValuePanel.setVisible(false);

        // Layer Mapping Panel
        m_GeoLayerMappingPanel = new GeoLayerMappingPanel(this);
        m_GeoLayerMappingPanel.setVisible(false);

        JPanel m_leftPanel = new JPanel(new GridBagLayout());
        // The tabs take row 0 with weight 1 in both directions. The status area below has weight
        // 0, so only the tabs grow when the window is resized.
        m_leftPanel.add(m_tabbedPane, new GridBagConstraints(0, 0, 1, 1, 1.0,
                                                             1.0, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.BOTH,
                                                             new Insets(0, 0, 0,
                                                                        0), 0, 0));

        // Starts with blank text and is read-only. Its background is copied from the image panel.
        m_statusTextArea = new JTextArea("    ");
        m_statusTextArea.setEditable(false);
        m_statusTextArea.setBackground(m_GeoImagePanel.getBackground());

        // add to the second panel
        m_leftPanel.add(m_statusTextArea,
                        new GridBagConstraints(0, 1, 1, 1, 0.0,
                                               0.0, GridBagConstraints.NORTHWEST,
                                               GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 0), 0, 0));

        // panel 3
        m_thirdPanel =
                new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, m_GeoCellValuePanel,
                               m_GeoLayerMappingPanel){
                    // The split-pane getters are overridden rather than set, so one-touch arrows
                    // for collapsing either side are offered whatever setters are called later.
                    public boolean isOneTouchExpandable()
                    {
                        return true;
                    }

                    // Resize weight 1.0 gives all extra height to the top component, the
                    // cell-value panel, when the pane grows.
                    public double getResizeWeight()
                    {
                        return 1.0;
                    }
                };
        // Hidden until a side-panel check item is turned on.
        m_thirdPanel.setVisible(false);

        // panel 2
        m_secondPanel =
                new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false, m_leftPanel, m_thirdPanel){
                    // Horizontal pane between the tab area and the side panels, with one-touch
                    // arrows on.
                    public boolean isOneTouchExpandable()
                    {
                        return true;
                    }

                    // Weight 1.0 sends extra width to the left tab area, so the side panels keep
                    // their width.
                    public double getResizeWeight()
                    {
                        return 1.0;
                    }
                };

        // tree panel + panel 2
        JSplitPane mainSplitPane =
            new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false, m_GeoRasterJTreePanel,
                           m_secondPanel){
            // Outer pane: the object tree on the left and everything else on the right.
            public boolean isOneTouchExpandable()
            {
                return true;
            }

            // Weight 1.0 here gives extra width to the tree panel on the left.
            public double getResizeWeight()
            {
                return 1.0;
            }
        };

        // Add toolbar
        JToolBar toolBar = new JToolBar();
        // BoxLayout along X. Each button's maximum size is fixed at 32x32 so BoxLayout does not
        // stretch them across the bar.
        toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.X_AXIS));
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setForeground(Color.white);
        toolBar.setPreferredSize(new Dimension(400, 32));

        // Toolbar buttons have icons but no text. actionPerformed reads their tooltip, so each
        // tooltip must be one of the label constants.
        JButton button = new JButton();
        button.setToolTipText(LOADFROMDB);
        button.addActionListener(this);
        // Icons are resolved with getResource relative to this class's package, under an image
        // folder.
        button.setIcon(new ImageIcon(getClass().getResource("image/opendb24.gif"), LOADFROMDB));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        button.setRolloverEnabled(true);
        button.setRolloverIcon(new ImageIcon(getClass().getResource("image/opendb24.gif"), LOADFROMDB));
        toolBar.add(button);

        // Shares the database icon. Its VMObjects tooltip routes to the mosaic branch.
        button = new JButton();
        button.setToolTipText(VMObjects);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/opendb24.gif"), VMObjects));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        button.setRolloverEnabled(true);
        button.setRolloverIcon(new ImageIcon(getClass().getResource("image/opendb24.gif"), LOADFROMDB));
        toolBar.add(button);

        // Opens the file chooser through the LOADFROMFILE branch.
        button = new JButton();
        button.setToolTipText(LOADFROMFILE);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/open24.gif"), LOADFROMFILE));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        button.setRolloverEnabled(true);
        button.setRolloverIcon(new ImageIcon(getClass().getResource("image/open24.gif"), LOADFROMFILE));
        toolBar.add(button);

        // A strut, a vertical separator and another strut split the buttons into groups. The
        // separator's maximum size keeps it from taking the bar's full height.
        toolBar.add(Box.createHorizontalStrut(5));
        JSeparator separator = new JSeparator(JSeparator.VERTICAL);
        separator.setMaximumSize(new Dimension(8, 18));
        toolBar.add(separator);
        toolBar.add(Box.createHorizontalStrut(5));

        // Zoom and refresh buttons start disabled at the end of init and follow the matching menu
        // items afterwards.
        m_zoomInJButton = new JButton();
        m_zoomInJButton.setToolTipText(ZOOMIN);
        m_zoomInJButton.addActionListener(this);
        m_zoomInJButton.setIcon(new ImageIcon(getClass().getResource("image/zoomin24.gif"), ZOOMIN));
        m_zoomInJButton.setPreferredSize(new Dimension(32, 32));
        m_zoomInJButton.setMaximumSize(new Dimension(32, 32));
        m_zoomInJButton.setMinimumSize(new Dimension(32, 32));
        m_zoomInJButton.setRolloverEnabled(true);
        m_zoomInJButton.setRolloverIcon(new ImageIcon(getClass().getResource("image/zoomin24.gif"), ZOOMIN));
        toolBar.add(m_zoomInJButton);

        m_zoomOutJButton = new JButton();
        m_zoomOutJButton.setToolTipText(ZOOMOUT);
        m_zoomOutJButton.addActionListener(this);
        m_zoomOutJButton.setIcon(new ImageIcon(getClass().getResource("image/zoomout24.gif"),
                                               ZOOMOUT));
        m_zoomOutJButton.setPreferredSize(new Dimension(32, 32));
        m_zoomOutJButton.setMaximumSize(new Dimension(32, 32));
        m_zoomOutJButton.setMinimumSize(new Dimension(32, 32));
        m_zoomOutJButton.setRolloverEnabled(true);
        m_zoomOutJButton.setRolloverIcon(new ImageIcon(getClass().getResource("image/zoomout24.gif"),
                                                       ZOOMOUT));
        toolBar.add(m_zoomOutJButton);

        m_refreshJButton = new JButton();
        m_refreshJButton.setToolTipText(REFRESHRASTER);
        m_refreshJButton.addActionListener(this);
        m_refreshJButton.setIcon(new ImageIcon(getClass().getResource("image/refresh24.gif"), REFRESHRASTER));
        m_refreshJButton.setPreferredSize(new Dimension(32, 32));
        m_refreshJButton.setMaximumSize(new Dimension(32, 32));
        m_refreshJButton.setMinimumSize(new Dimension(32, 32));
        m_refreshJButton.setRolloverEnabled(true);
        m_refreshJButton.setRolloverIcon(new ImageIcon(getClass().getResource("image/refresh24.gif"), REFRESHRASTER));
        toolBar.add(m_refreshJButton);

        toolBar.add(Box.createHorizontalStrut(5));
        JSeparator separator1 = new JSeparator(JSeparator.VERTICAL);
        separator1.setMaximumSize(new Dimension(8, 18));
        toolBar.add(separator1);
        toolBar.add(Box.createHorizontalStrut(5));

        // Enhancement buttons use the same tooltips as the Image menu entries and so reach the
        // same branches. They have no rollover icon.
        button = new JButton();
        button.setToolTipText(AUTOMATIC_LINEAR_STRETCH);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/linearstretch.jpg"), AUTOMATIC_LINEAR_STRETCH));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        toolBar.add(button);

        button = new JButton();
        button.setToolTipText(MANUAL_LINEAR_STRETCH);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/linearstretch.jpg"), MANUAL_LINEAR_STRETCH));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        toolBar.add(button);

        button = new JButton();
        button.setToolTipText(PIECEWISE);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/piecewiselinearstretch.jpg"), PIECEWISE));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        toolBar.add(button);

        button = new JButton();
        button.setToolTipText(NORMALIZE);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/normalization.jpg"), NORMALIZE));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        toolBar.add(button);

        button = new JButton();
        button.setToolTipText(EQUALIZE);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/equlization.jpg"), EQUALIZE));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        toolBar.add(button);

        toolBar.add(Box.createHorizontalStrut(5));
        JSeparator separator2 = new JSeparator(JSeparator.VERTICAL);
        separator2.setMaximumSize(new Dimension(8, 18));
        toolBar.add(separator2);
        toolBar.add(Box.createHorizontalStrut(5));

        // The import button has no field, so nothing disables it. The export button beside it is a
        // field because it is toggled with the loaded raster.
        button = new JButton();
        button.setToolTipText(IMPORT2DB);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/import24.gif"), IMPORT2DB));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        button.setRolloverEnabled(true);
        button.setRolloverIcon(new ImageIcon(getClass().getResource("image/import24.gif"), IMPORT2DB));
        toolBar.add(button);

        m_export2FileJButton = new JButton();
        m_export2FileJButton.setToolTipText(EXPORT2FILE);
        m_export2FileJButton.addActionListener(this);
        m_export2FileJButton.setIcon(new ImageIcon(getClass().getResource("image/export24.gif"),
                                                   EXPORT2FILE));
        m_export2FileJButton.setPreferredSize(new Dimension(32, 32));
        m_export2FileJButton.setMaximumSize(new Dimension(32, 32));
        m_export2FileJButton.setMinimumSize(new Dimension(32, 32));
        m_export2FileJButton.setRolloverEnabled(true);
        m_export2FileJButton.setRolloverIcon(new ImageIcon(getClass().getResource("image/export24.gif"),
                                                           EXPORT2FILE));
        toolBar.add(m_export2FileJButton);

        toolBar.add(Box.createHorizontalStrut(5));
        JSeparator separator3 = new JSeparator(JSeparator.VERTICAL);
        separator3.setMaximumSize(new Dimension(8, 18));
        toolBar.add(separator3);
        toolBar.add(Box.createHorizontalStrut(5));

        // Same About message as the Help menu entry.
        button = new JButton();
        button.setToolTipText(ABOUT);
        button.addActionListener(this);
        button.setIcon(new ImageIcon(getClass().getResource("image/about24.gif"), ABOUT));
        button.setPreferredSize(new Dimension(32, 32));
        button.setMaximumSize(new Dimension(32, 32));
        button.setMinimumSize(new Dimension(32, 32));
        button.setRolloverEnabled(true);
        button.setRolloverIcon(new ImageIcon(getClass().getResource("image/about24.gif"), ABOUT));
        toolBar.add(button);

        toolBar.setBorder(BorderFactory.createEtchedBorder());

        // Second toolbar row holding the brightness, contrast and threshold sliders. Each slider
        // is followed by a Reset button with its own listener.
        JToolBar sliderBar = new JToolBar();
        sliderBar.setBorder(BorderFactory.createEtchedBorder());
        sliderBar.setFloatable(false);
        sliderBar.setRollover(true);
        sliderBar.setForeground(Color.white);
        sliderBar.setPreferredSize(new Dimension(400, 32));

        // Range -255..255, starting at 0. stateChanged passes the value unchanged to
        // setBrightness.
        m_brightness_slider = new JSlider(JSlider.HORIZONTAL,
                                          -255, 255, 0);
        // Labels only at the ends and the middle; the empty label marks 0.
        Hashtable labelTable = new Hashtable();
        labelTable.put(new Integer(-255), new JLabel("-"));
        labelTable.put(new Integer(0), new JLabel(""));
        labelTable.put(new Integer(255), new JLabel("+"));
        m_brightness_slider.setLabelTable(labelTable);
        m_brightness_slider.setPaintLabels(true);
        // This frame listens for changes. valueChanged and the RESET branch detach it while
        // zeroing the sliders, so that reset sends nothing to the image panel.
        m_brightness_slider.addChangeListener(this);
        m_brightness_slider.setPreferredSize(new Dimension(160, 60));
        m_brightness_slider.setMaximumSize(new Dimension(160, 60));
        m_brightness_slider.setEnabled(true);
        sliderBar.addSeparator(new Dimension(8, 20));
        sliderBar.add(new JLabel("Brightness:"));
        sliderBar.add(m_brightness_slider);

        // The Reset buttons are not registered with this frame. They only set the slider to 0, and
        // the slider's own change event then applies it.
        JButton reset1 = new JButton("Reset");

        reset1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                m_brightness_slider.setValue(0);
            }
        });
        reset1.setBorder(BorderFactory.createEtchedBorder());
        sliderBar.add(reset1);
        sliderBar.add(Box.createHorizontalStrut(15));

        JSeparator separator4 = new JSeparator(JSeparator.VERTICAL);
        separator4.setMaximumSize(new Dimension(8, 18));
        sliderBar.add(separator4);
        sliderBar.add(Box.createHorizontalStrut(15));

        // Same -255..255 range. stateChanged turns a value v into contrast 256 - v, so v = 0 gives
        // 256, v = 100 gives 156 and v = -255 gives 511.
        m_contrast_slider = new JSlider(JSlider.HORIZONTAL,
                                        -255, 255, 0);
        m_contrast_slider.setPreferredSize(new Dimension(160, 60));
        m_contrast_slider.setMaximumSize(new Dimension(160, 60));
        Hashtable labelTable1 = new Hashtable();
        labelTable1.put(new Integer(-255), new JLabel("-"));
        labelTable1.put(new Integer(0), new JLabel(""));
        labelTable1.put(new Integer(255), new JLabel("+"));
        m_contrast_slider.setLabelTable(labelTable1);
        m_contrast_slider.setPaintLabels(true);
        m_contrast_slider.addChangeListener(this);
        m_contrast_slider.setEnabled(true);

        sliderBar.add(new JLabel("Contrast:"));
        sliderBar.add(m_contrast_slider);

        JButton reset2 = new JButton("Reset");
        reset2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                m_contrast_slider.setValue(0);
            }
        });
        reset2.setBorder(BorderFactory.createEtchedBorder());
        sliderBar.add(m_contrast_slider);
        sliderBar.add(reset2);
        sliderBar.add(Box.createHorizontalStrut(15));

        JSeparator separator5 = new JSeparator(JSeparator.VERTICAL);
        separator5.setMaximumSize(new Dimension(8, 18));
        sliderBar.add(separator5);
        sliderBar.add(Box.createHorizontalStrut(15));

        // Range 0..255, starting at 0. The value goes unchanged to setThreshold.
        m_threshold_slider = new JSlider(JSlider.HORIZONTAL, 0, 255, 0);
        m_threshold_slider.setPreferredSize(new Dimension(160, 60));
        m_threshold_slider.setMaximumSize(new Dimension(160, 60));
        Hashtable labelTable2 = new Hashtable();
        labelTable2.put(new Integer(0), new JLabel("0"));
        labelTable2.put(new Integer(255), new JLabel("255"));
        m_threshold_slider.setLabelTable(labelTable2);
        m_threshold_slider.setPaintLabels(true);
        m_threshold_slider.addChangeListener(this);
        m_threshold_slider.setEnabled(true);
        sliderBar.add(new JLabel("Threshold:"));
        sliderBar.add(m_threshold_slider);

        JButton reset3 = new JButton("Reset");
        reset3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                m_threshold_slider.setValue(0);
            }
        });
        reset3.setBorder(BorderFactory.createEtchedBorder());
        sliderBar.add(reset3);

        // Toolbar twins of the disabled menu items, disabled for the same reason.
        m_zoomInJButton.setEnabled(false);
        m_zoomOutJButton.setEnabled(false);
        m_refreshJButton.setEnabled(false);
        m_export2FileJButton.setEnabled(false);

        // Three rows in one column. The two toolbars have weighty 0 and the split pane weighty 1,
        // so all extra height goes to the split pane.
        getContentPane().setLayout(new GridBagLayout());

        getContentPane().add(toolBar,
                             new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
                                                    0));

        getContentPane().add(sliderBar,
                             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
                                                    0));

        getContentPane().add(mainSplitPane,
                             new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
                                                    0));

    }

    /**
     * Entry point: reads the optional debug flag, then creates, places and shows the frame.
     */
    public static void main(String[] args)
    {
        // Only a lone argument is examined, compared without regard to case. Any other arguments
        // are ignored.
        if (args.length == 1)
        {
            if (args[0].equalsIgnoreCase("-DEBUG"))
            {
                System.out.println("Debug mode...");
                m_debug = true;
            }
        }
        m_frame = new GeoRasterTool("GeoRasterViewer");
        m_frame.setLocation(100, 100);
        // Closing the window ends the process, the same as the Exit item.
        m_frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
        // pack sizes the frame from preferred sizes, replacing the 1000x1000 set in init.
        m_frame.pack();
        m_frame.setVisible(true);
    }

    //Implement TreeSelectionListener interface
    public void valueChanged(TreeSelectionEvent e)
    {
        // disable menu items or buttons
        m_export2File.setEnabled(false);
        // Every selection change first disables node-dependent actions. They are turned on again
        // only after a load succeeds, so an early return leaves them off.
        m_export2FileJButton.setEnabled(false);
        m_export2File_popup.setEnabled(false);
        m_removeFromTree.setEnabled(false);
        m_refreshRaster.setEnabled(false);
        m_refreshRaster_popup.setEnabled(false);
        m_maskOptions.setEnabled(false);

        // reset brightness, contrast, threshold values
        m_brightness_slider.removeChangeListener(this);
        // Listeners are detached while the sliders are zeroed, so no brightness, contrast or
        // threshold change reaches the image panel. They are then reattached for the next
        // adjustment.
        m_contrast_slider.removeChangeListener(this);
        m_threshold_slider.removeChangeListener(this);
        m_brightness_slider.setValue(0);
        m_contrast_slider.setValue(0);
        m_threshold_slider.setValue(0);
        m_brightness_slider.addChangeListener(this);
        m_contrast_slider.addChangeListener(this);
        m_threshold_slider.addChangeListener(this);

        // A cleared selection or a node of another class ends here, leaving the actions disabled.
        if (e.getSource() instanceof JTree &&
            ((JTree) e.getSource()).getLastSelectedPathComponent() instanceof
            GeoRasterTreeNode)
        {
            final GeoRasterTreeNode geoRasterTreeNode =
                (GeoRasterTreeNode) ((JTree) e.getSource()).getLastSelectedPathComponent();

            // Root, database and file-system nodes are fixed parts of the tree; any other node
            // type may be deleted.
            if ((geoRasterTreeNode.getType() != GeoRasterTreeNode.ROOT) &&
                (geoRasterTreeNode.getType() != GeoRasterTreeNode.DATABASE) &&
                (geoRasterTreeNode.getType() != GeoRasterTreeNode.FILESYSTEM))
            {
                m_removeFromTree.setEnabled(true);
            }

            // raster node or virtual mosaic node
            if ((geoRasterTreeNode.getType() == GeoRasterTreeNode.OBJECT) || (geoRasterTreeNode.getType() == GeoRasterTreeNode.VMObject))
            {
                // The connection in use before this load is kept so it can be closed once the
                // image panel has the new one.
                Connection oldConn = m_conn;
                try
                {
                    // get db connection
                    Calendar cal = Calendar.getInstance();
                    //Getting the connection
                    if (m_debug)
                    {
                        // Debug timing around connecting; cal is reused for the end stamp.
                        cal.setTimeInMillis(System.currentTimeMillis());
                        System.out.println("Start connection-->" + cal.getTime());
                    }

                    // Stays null unless the first attempt fails and the descriptor URL is built.
                    String url = null;
                    try
                    {
                        // oracle datasource
                        OracleDataSource ds = new OracleDataSource();

                        // First attempt: thin driver with separate server, database name and port.
                        // A non-numeric port makes parseInt throw, which also routes to the
                        // fallback.
                        ds.setDriverType("thin");
                        ds.setServerName(geoRasterTreeNode.m_hostName);
                        ds.setDatabaseName(geoRasterTreeNode.m_dbName);
                        ds.setPortNumber(Integer.parseInt(geoRasterTreeNode.m_port));
                        ds.setUser(geoRasterTreeNode.m_userName);
                        ds.setPassword(geoRasterTreeNode.m_password);

                        m_conn = ds.getConnection();
                    }
                    catch (Exception ee)
                    {
                        // Fallback after any failure of the first attempt. It builds a thin-driver
                        // connect descriptor with load balancing on, one TCP address from the
                        // node's host and port, and the node's database name as service name.
                        url = "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
                              geoRasterTreeNode.m_hostName + ") (PORT=" + geoRasterTreeNode.m_port +
                              ")))" + "(CONNECT_DATA=(SERVICE_NAME=" + geoRasterTreeNode.m_dbName +
                              ")))";

                        try
                        {
                            OracleDataSource sds = new OracleDataSource();

                            sds.setDriverType("thin");
                            sds.setURL(url);
                            sds.setUser(geoRasterTreeNode.m_userName);
                            sds.setPassword(geoRasterTreeNode.m_password);

                            m_conn = sds.getConnection();
                            m_conn.setAutoCommit(false);
                        }
                        catch (Exception ee1)
                        {
                            ee1.printStackTrace();
                            // Both attempts failed. When neither returned a connection, m_conn
                            // keeps the previous one, the actions stay disabled and the image
                            // panel keeps what it showed.
                            JOptionPane.showConfirmDialog(this,
                                                          "Can't make a connection to DB", "Error!",
                                                          JOptionPane.DEFAULT_OPTION);

                            return;
                        }
                    }
                    // db connection is ready

                    if (m_debug)
                    {
                        cal.setTimeInMillis(System.currentTimeMillis());
                        System.out.println("End connection-->" + cal.getTime());
                    }

                    // Identifiers from the node are spliced into the text. Only the raster ID and
                    // the raster data table name are bound, and that pair selects one GeoRaster
                    // value.
                    String query = "select a." + geoRasterTreeNode.m_columnName +
                                   " from " +
                                   geoRasterTreeNode.m_schema + "." + geoRasterTreeNode.m_tableName +
                                   " a where a." + geoRasterTreeNode.m_columnName + ".rasterid = ? and a." +
                                   geoRasterTreeNode.m_columnName + ".rasterdatatable = ?";

                    OraclePreparedStatement s = null;

                    if (geoRasterTreeNode.getType() == GeoRasterTreeNode.VMObject)
                    {
                        // For a mosaic, the extent, resolution range, band count and cell depth
                        // stored on the node are copied to the image panel before the query runs.
                        m_GeoImagePanel.m_isMosaic = true;
                        m_GeoImagePanel.m_srid = geoRasterTreeNode.m_srid;
                        m_GeoImagePanel.m_extent_l = geoRasterTreeNode.m_extent_l;
                        m_GeoImagePanel.m_extent_r = geoRasterTreeNode.m_extent_r;
                        m_GeoImagePanel.m_extent_u = geoRasterTreeNode.m_extent_u;
                        m_GeoImagePanel.m_extent_b = geoRasterTreeNode.m_extent_b;
                        m_GeoImagePanel.m_resolution_lb = geoRasterTreeNode.m_resolution_lb;
                        m_GeoImagePanel.m_resolution_ub = geoRasterTreeNode.m_resolution_ub;
                        m_GeoImagePanel.m_band = geoRasterTreeNode.m_band;
                        m_GeoImagePanel.m_cellDepth = geoRasterTreeNode.m_cellDepth;

                        query = "select a." + geoRasterTreeNode.m_columnName +
                                " from " +
                                geoRasterTreeNode.m_schema + "." + geoRasterTreeNode.m_tableName +
                                " a where a." + geoRasterTreeNode.m_columnName + ".rasterid = ? and a." +
                                geoRasterTreeNode.m_columnName + ".rasterdatatable = ?";
                    }
                    else
                    {
                        m_GeoImagePanel.m_isMosaic = false;
                    }

                    // The raster ID string becomes an Oracle NUMBER. A non-numeric ID throws and
                    // is reported by the catch at the end of this block.
                    s = (OraclePreparedStatement) m_conn.prepareStatement(query);
                    s.setNUMBER(1, new NUMBER(geoRasterTreeNode.m_rasterID));
                    // The raster data table name is bound in upper case.
                    s.setString(2, geoRasterTreeNode.m_rdt.toUpperCase());

                    ResultSet rs = s.executeQuery();

                    // Only the first matching row is used.
                    if (rs.next())
                    {
                        // The column is read by its label, upper-cased.
                        m_geor =
                                (STRUCT) rs.getObject(geoRasterTreeNode.m_columnName.toUpperCase());
                    }
                    else
                    {
                        // No matching row: report, close, and return, with m_geor, m_jgeor and the
                        // image panel left as before.
                        JOptionPane.showConfirmDialog(this,
                                                      "Can't load raster object from DB", "Error!",
                                                      JOptionPane.DEFAULT_OPTION);
                        rs.close();
                        s.close();
                        return;
                    }

                    if (geoRasterTreeNode.getType() == GeoRasterTreeNode.VMObject)
                    {
                        // A mosaic is wrapped in JGeoRasterVM and given the node's mosaic
                        // parameters. Its metadata is then resized to the mosaic extent instead of
                        // the one raster fetched by the query.
                        m_jgeor = new JGeoRasterVM(m_geor);
                        ((JGeoRasterVM) m_jgeor).m_isMosaic = true;
                        ((JGeoRasterVM) m_jgeor).m_srid = geoRasterTreeNode.m_srid;
                        ((JGeoRasterVM) m_jgeor).m_extent_l = geoRasterTreeNode.m_extent_l;
                        ((JGeoRasterVM) m_jgeor).m_extent_r = geoRasterTreeNode.m_extent_r;
                        ((JGeoRasterVM) m_jgeor).m_extent_u = geoRasterTreeNode.m_extent_u;
                        ((JGeoRasterVM) m_jgeor).m_extent_b = geoRasterTreeNode.m_extent_b;
                        ((JGeoRasterVM) m_jgeor).m_resolution_lb = geoRasterTreeNode.m_resolution_lb;
                        ((JGeoRasterVM) m_jgeor).m_resolution_ub = geoRasterTreeNode.m_resolution_ub;
                        ((JGeoRasterVM) m_jgeor).m_band = geoRasterTreeNode.m_band;
                        ((JGeoRasterVM) m_jgeor).m_cellDepth = geoRasterTreeNode.m_cellDepth;

                        // Columns = (right - left) / lower resolution and rows = (bottom - upper)
                        // / lower resolution, truncated to long. Example: extent 0..1000 by 0..500
                        // at resolution 0.5 gives 2000 columns and 1000 rows. Rows come out
                        // positive only when m_extent_b exceeds m_extent_u.
                        m_jgeor.getMetadataObject().getRasterInfo().setDimensionSize(1,
                                new Long((long) ((geoRasterTreeNode.m_extent_r -
                                                  geoRasterTreeNode.m_extent_l) /
                                                 geoRasterTreeNode.m_resolution_lb)));
                        m_jgeor.getMetadataObject().getRasterInfo().setDimensionSize(0,
                                new Long((long) ((geoRasterTreeNode.m_extent_b -
                                                  geoRasterTreeNode.m_extent_u) /
                                                 geoRasterTreeNode.m_resolution_lb)));

                        ((JRasterVM) m_jgeor.getRasterObject()).m_treeNode = geoRasterTreeNode;

                        // derive the pyramid level count from the resolution range
                        int ii = 0, pl = 1;

                        // pl doubles from 2 until lb * pl exceeds ub, and the max level is the
                        // loop index minus one. lb 1 and ub 5 stop at ii 3 (pl 8), giving level 2.
                        // lb equal to ub stops at ii 1, giving level 0. Without a break the loop
                        // ends at ii 20, giving level 19.
                        for (ii = 1; ii < 20; ii++)
                        {
                            pl = pl * 2;
                            if (geoRasterTreeNode.m_resolution_lb * pl > geoRasterTreeNode.m_resolution_ub)
                            {
                                break;
                            }
                        }
                        m_jgeor.getMetadataObject().getRasterInfo().setPyramidMaxLevel(new Long(ii -
                                                                                                1));
                    }
                    else
                    {
                        // Regular raster: a plain JGeoRaster over the fetched value.
                        m_jgeor = new JGeoRaster(m_geor);
                    }

                    // show meta data
                    m_tabbedPane.add("MetaData", m_GeoMetaDataPanel);

                    // Without metadata nothing can be shown. Both panels are cleared, the
                    // statement is closed and the actions stay disabled.
                    if (m_jgeor.getMetadataObject() == null)
                    {
                        JOptionPane.showConfirmDialog(this,
                                                      "Can't retrieve metadata of GeoRaster object from DB",
                                                      "Error!", JOptionPane.DEFAULT_OPTION);

                        // reset all
                        m_GeoImagePanel.setGeoRasterImager(null);
                        m_GeoMetaDataPanel.setMetaData((Object[][]) null);
                        rs.close();
                        s.close();
                        return;
                    }

                    // display() supplies the rows shown in the MetaData tab.
                    m_GeoMetaDataPanel.setMetaData(m_jgeor.getMetadataObject().display());

                    //Closing the resultSet
                    rs.close();
                    s.close();

                    // set schema
                    m_GeoCellValuePanel.setSchema(geoRasterTreeNode.m_schema);

                    // update the image panel
                    m_GeoImagePanel.updateImagePanel(this, m_conn, m_jgeor,
                                                     geoRasterTreeNode.m_tableName, geoRasterTreeNode.m_columnName,
                                                     geoRasterTreeNode.m_rasterID, geoRasterTreeNode.m_rdt,
                                                     m_GeoCellValuePanel, m_GeoLayerMappingPanel, m_statusTextArea,
                                                     0, 0); // paint the image

                    // the shown raster no longer reads through the previous connection
                    if (oldConn != null && oldConn != m_conn)
                    {
                        // Closed only after updateImagePanel holds the new connection. It is
                        // skipped on the first load, when there was none, and when the same object
                        // is still in use.
                        oldConn.close();
                    }


                }
                catch (Exception ee)
                {
                    // Any SQL or wrapping failure after connecting lands here. The error is
                    // printed and shown, and the actions stay disabled.
                    ee.printStackTrace();
                    JOptionPane.showConfirmDialog(this, "Can't retrieve GeoRaster object from DB",
                                                  "Error!", JOptionPane.DEFAULT_OPTION);
                    return;
                }

                // enable menu items or buttons                
                m_export2File.setEnabled(true);
                // Export and its twins are turned on first; the mosaic block below turns them off
                // again.
                m_export2File_popup.setEnabled(true);
                m_export2FileJButton.setEnabled(true);

                // The zoom items are cleared, then set from the image panel. Zoom in is enabled
                // when isZoomInable holds, and zoom out together with overview when isZoomOutable
                // holds.
                m_overview.setEnabled(false);
                m_overview_popup.setEnabled(false);
                m_zoomIn.setEnabled(false);
                m_zoomIn_popup.setEnabled(false);
                m_zoomInJButton.setEnabled(false);
                m_zoomOut.setEnabled(false);
                m_zoomOut_popup.setEnabled(false);
                m_zoomOutJButton.setEnabled(false);
                if (m_GeoImagePanel.isZoomInable())
                {
                    m_zoomIn.setEnabled(true);
                    m_zoomIn_popup.setEnabled(true);
                    m_zoomInJButton.setEnabled(true);
                }

                if (m_GeoImagePanel.isZoomOutable())
                {
                    m_zoomOut.setEnabled(true);
                    m_zoomOut_popup.setEnabled(true);
                    m_zoomOutJButton.setEnabled(true);
                    m_overview.setEnabled(true);
                    m_overview_popup.setEnabled(true);
                }

                // The side-panel items and the block-line submenu become available. The block-line
                // check item is unchecked on each successful database load.
                m_showCellValue.setEnabled(true);
                m_showMapping.setEnabled(true);
                m_gridLine.setEnabled(true);
                m_showGridLine.setSelected(false);

                m_refreshRaster.setEnabled(true);
                m_refreshRaster_popup.setEnabled(true);
                m_refreshJButton.setEnabled(true);

                m_maskOptions.setEnabled(true);

                // modify menus and buttons for mosaic
                if (geoRasterTreeNode.getType() == GeoRasterTreeNode.VMObject)
                {
                    // Mosaic overrides: overview is always offered, while export, the side panels,
                    // block lines, refresh and mask options are switched off.
                    m_overview.setEnabled(true);
                    m_overview_popup.setEnabled(true);

                    m_export2File.setEnabled(false);
                    m_export2File_popup.setEnabled(false);
                    m_export2FileJButton.setEnabled(false);

                    m_showCellValue.setEnabled(false);
                    m_showMapping.setEnabled(false);
                    m_gridLine.setEnabled(false);
                    m_showGridLine.setSelected(false);

                    m_refreshRaster.setEnabled(false);
                    m_refreshRaster_popup.setEnabled(false);
                    m_refreshJButton.setEnabled(false);

                    m_maskOptions.setEnabled(false);
                }

            }

            // image file node
            if (geoRasterTreeNode.getType() == GeoRasterTreeNode.FILE)
            {
                // JAI "fileload" builds the operation. Reading the width forces the file to be
                // decoded, so an unreadable file fails in the try below rather than later during
                // painting.
                RenderedImage result =
                    JAI.create("fileload", geoRasterTreeNode.getFilePath());

                try
                {
                    result.getWidth();
                }
                catch (Exception eee)
                {
                    eee.printStackTrace();
                    JOptionPane.showConfirmDialog(this, "Can't load image", "Error!",
                                                  JOptionPane.DEFAULT_OPTION);

                    return;
                }

                if (result == null)
                {
                    JOptionPane.showConfirmDialog(this, "Can't load image", "Error!",
                                                  JOptionPane.DEFAULT_OPTION);

                    return;
                }

                // The image panel receives the JAI image as is. The open-file command instead
                // passes a BufferedImage copy.
                m_GeoImagePanel.setImageFile(result);

                // disable menu item
                m_overview.setEnabled(false);
                // Zooming and overview are not offered for image files, so all three copies of
                // each are turned off.
                m_zoomIn.setEnabled(false);
                m_zoomOut.setEnabled(false);

                m_overview_popup.setEnabled(false);
                m_zoomIn_popup.setEnabled(false);
                m_zoomOut_popup.setEnabled(false);

                m_zoomInJButton.setEnabled(false);
                m_zoomOutJButton.setEnabled(false);

                // Cell values and layer mapping need a GeoRaster, so both items are unchecked and
                // disabled and their panels hidden.
                m_showCellValue.setSelected(false);
                m_GeoCellValuePanel.setVisible(false);
                m_showCellValue.setEnabled(false);

                m_showMapping.setSelected(false);
                m_GeoLayerMappingPanel.setVisible(false);
                m_showMapping.setEnabled(false);

                // remove metadata pane
                m_tabbedPane.setSelectedComponent(m_GeoImagePanel);
                // The raster tab is selected before the MetaData tab is removed; the next database
                // load adds that tab back.
                m_tabbedPane.remove(m_GeoMetaDataPanel);

                // make cell value panel and layer mapping panel disappear
                m_thirdPanel.setVisible(false);
                // A negative location resets the divider toward the preferred sizes, taking back
                // the space the hidden side panels used.
                m_secondPanel.setDividerLocation(-1);

                // disable menu item
                m_gridLine.setEnabled(false);
            }

        }
    }

    //Implement ActionListener interface
    public void actionPerformed(ActionEvent e)
    {
        // Stays empty for any source that is neither a button nor a menu item, and an empty string
        // matches no branch.
        String event = "";

        if ((e.getSource() instanceof JButton) ||
            (e.getSource() instanceof JMenuItem))
        {
            // Buttons are identified by tooltip. Menu items, including check items and popup
            // twins, are identified by their text.
            if (e.getSource() instanceof JButton)
            {
                event = ((JButton) e.getSource()).getToolTipText();
            }
            else if (e.getSource() instanceof JMenuItem)
                event = ((JMenuItem) e.getSource()).getText();

            if (event.equals(ABOUT))
            {
                JOptionPane.showMessageDialog(this,
                                              "Oracle Spatial GeoRasterViewer, version 11.\n" +
                                              "Copyright (c) 2003, Example Software Ltd.  All rights reserved.\n" +
                                              "For detailed usage information, check: \n$ORACLE_HOME/md/demo/georaster/java/README.",
                                              "About: Oracle Spatial GeoRasterViewer",
                                              JOptionPane.INFORMATION_MESSAGE);
            }
            else if (event.equals(AUTOMATIC_LINEAR_STRETCH))
            {
                // automatic linear stretch
                m_GeoImagePanel.amplitudeRescaling();
            }
            else if (event.equals(MANUAL_LINEAR_STRETCH))
            {
                // manual linear stretch
                GeoLinearStretchDialog geoLinearStretchDialog = new GeoLinearStretchDialog(this);
                // The dialog is modal, so show returns only after OK or Cancel. m_ret is true only
                // when both fields were filled and parsed as numbers.
                geoLinearStretchDialog.show();
                if (geoLinearStretchDialog.m_ret)
                {
                    // The parsed min and max go to the two-argument amplitudeRescaling.
                    m_GeoImagePanel.amplitudeRescaling(geoLinearStretchDialog.m_minValue,
                                                       geoLinearStretchDialog.m_maxValue);
                }
            }
            else if (event.equals(NORMALIZE))
            {
                // normalization
                m_GeoImagePanel.normalize();
            }
            else if (event.equals(EQUALIZE))
            {
                // equalization
                m_GeoImagePanel.equalize();
            }
            else if (event.equals(PIECEWISE))
            {
                // piecewise linear stretch
                m_GeoImagePanel.picewise();
            }
            else if (event.equals(BRIGHTNESS_INCREASE))
            {
                // brightness adjustment
                int brightness = m_GeoImagePanel.getBrightness() + 20;
                // Stepping goes through the slider so stateChanged applies the value. Brightness
                // 250 becomes 270 and is clamped to 255. If the slider already holds the target,
                // no change event fires and the image is not touched.
                brightness = Math.min(255, brightness);

                m_brightness_slider.setValue(brightness);
            }
            else if (event.equals(BRIGHTNESS_DECREASE))
            {
                // brightness adjustment
                int brightness = m_GeoImagePanel.getBrightness() - 20;
                // Mirror of the increase: -250 becomes -270 and is raised to -255.
                brightness = Math.max( -255, brightness);

                m_brightness_slider.setValue(brightness);
            }
            else if (event.equals(BRIGHTNESS_RESET))
            {
                // brightness adjustment
                int brightness = 0;
                m_brightness_slider.setValue(brightness);
            }
            else if (event.equals(CONTRAST_INCREASE))
            {
                // contrast adjustment
                int contrast = m_GeoImagePanel.getContrast() + 20;
                // Contrast equals 256 minus the slider value, so the slider is set to 256 -
                // contrast. Contrast 256 (slider 0) plus 20 gives 276, slider -20, which
                // stateChanged turns back into 276. The cap 512 would ask for slider -256, which
                // the slider clamps to -255, giving 511.
                contrast = Math.min(512, contrast);

                m_contrast_slider.setValue(256 - contrast);
            }
            else if (event.equals(CONTRAST_DECREASE))
            {
                // contrast adjustment
                int contrast = m_GeoImagePanel.getContrast() - 20;
                // Decrease: 256 - 20 = 236 sets the slider to 20. The floor 0 would ask for 256,
                // which the slider clamps to 255, giving contrast 1.
                contrast = Math.max(0, contrast);

                m_contrast_slider.setValue(256 - contrast);
            }

            else if (event.equals(CONTRAST_RESET))
            {
                // contrast adjustment
                int contrast = 0;

                // Slider 0 corresponds to contrast 256.
                m_contrast_slider.setValue(contrast);

            }
            else if (event.equals(THRESHOLD_INCREASE))
            {
                // threshold adjustment
                int threshold = m_GeoImagePanel.getThreshold() + 20;
                // Threshold 250 plus 20 is capped at 256, which the slider then clamps to its
                // maximum 255.
                threshold = Math.min(256, threshold);

                m_threshold_slider.setValue(threshold);
            }
            else if (event.equals(THRESHOLD_DECREASE))
            {                // threshold adjustment
                int threshold = m_GeoImagePanel.getThreshold() - 20;
                // The floor 0 matches the slider minimum.
                threshold = Math.max(0, threshold);

                m_threshold_slider.setValue(threshold);
            }

            else if (event.equals(THRESHOLD_RESET))
            {
                // threshold adjustment
                int value = 0;
                m_threshold_slider.setValue(value);
            }
            else if (event.equals(RESET))
            {
                // let ImagePanel to reset all
                m_GeoImagePanel.reset();

                // set sliders to 0
                m_brightness_slider.removeChangeListener(this);
                // The image panel resets itself first. The sliders are then zeroed with listeners
                // detached, so their change events do not push values back to it.
                m_contrast_slider.removeChangeListener(this);
                m_threshold_slider.removeChangeListener(this);

                m_brightness_slider.setValue(0);
                m_contrast_slider.setValue(0);
                m_threshold_slider.setValue(0);

                m_brightness_slider.addChangeListener(this);
                m_contrast_slider.addChangeListener(this);
                m_threshold_slider.addChangeListener(this);
            }
            else if (event.equals(DELETEFROMLIBRARY))
            {
                // The last selected node drops itself from the tree model. No type check happens
                // here; the menu item is only enabled for deletable nodes.
                Object obj =
                    m_GeoRasterJTreePanel.getJTree().getLastSelectedPathComponent();
                if (obj instanceof GeoRasterTreeNode)
                {
                    ((GeoRasterTreeNode) obj).dropFromTree(m_GeoRasterJTreePanel.m_geoTreeModel);

                    m_GeoRasterJTreePanel.getJTree().revalidate();
                    m_GeoRasterJTreePanel.getJTree().repaint();
                }
            }
            else if (event.equals(REFRESHRASTER))
            {
                // Nothing selected: no-op.
                if (m_GeoRasterJTreePanel.getJTree().getLastSelectedPathComponent() ==
                    null)
                {
                    return;
                }

                final GeoRasterTreeNode geoRasterTreeNode =
                    (GeoRasterTreeNode) m_GeoRasterJTreePanel.getJTree().getLastSelectedPathComponent();

                // only raster nodes can be refreshed
                if (geoRasterTreeNode.getType() != GeoRasterTreeNode.OBJECT)
                {
                    // Only single raster nodes are reloaded.
                    return;
                }

                // Reconnects with the node's stored credentials in the same two-step way as
                // valueChanged and replaces m_conn.
                try
                {
                    // get db connection
                    Calendar cal = Calendar.getInstance();
                    //Getting the connection
                    if (m_debug)
                    {
                        cal.setTimeInMillis(System.currentTimeMillis());
                        System.out.println("Start connection-->" + cal.getTime());
                    }

                    String url = null;
                    try
                    {
                        // oracle datasource
                        OracleDataSource ds = new OracleDataSource();

                        ds.setDriverType("thin");
                        ds.setServerName(geoRasterTreeNode.m_hostName);
                        ds.setDatabaseName(geoRasterTreeNode.m_dbName);
                        ds.setPortNumber(Integer.parseInt(geoRasterTreeNode.m_port));
                        ds.setUser(geoRasterTreeNode.m_userName);
                        ds.setPassword(geoRasterTreeNode.m_password);

                        m_conn = ds.getConnection();

                    }
                    catch (Exception ee)
                    {
                        url = "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
                              geoRasterTreeNode.m_hostName + ") (PORT=" + geoRasterTreeNode.m_port +
                              ")))" + "(CONNECT_DATA=(SERVICE_NAME=" + geoRasterTreeNode.m_dbName +
                              ")))";

                        try
                        {
                            OracleDataSource sds = new OracleDataSource();

                            sds.setDriverType("thin");
                            sds.setURL(url);
                            sds.setUser(geoRasterTreeNode.m_userName);
                            sds.setPassword(geoRasterTreeNode.m_password);

                            m_conn = sds.getConnection();
                            m_conn.setAutoCommit(false);
                        }
                        catch (Exception ee1)
                        {
                            ee1.printStackTrace();
                            JOptionPane.showConfirmDialog(this,
                                                          "Can't make a connection to DB", "Error!",
                                                          JOptionPane.DEFAULT_OPTION);

                            return;
                        }
                    }
                    // db connection is ready

                    if (m_debug)
                    {
                        cal.setTimeInMillis(System.currentTimeMillis());
                        System.out.println("End connection-->" + cal.getTime());
                    }

                    if (geoRasterTreeNode.getType() == GeoRasterTreeNode.OBJECT)
                    {
                        String query = "select a." + geoRasterTreeNode.m_columnName +
                                       " from " +
                                       geoRasterTreeNode.m_schema + "." + geoRasterTreeNode.m_tableName +
                                       " a where a." + geoRasterTreeNode.m_columnName + ".rasterid = ? and a." +
                                       geoRasterTreeNode.m_columnName + ".rasterdatatable = ?";

                        OraclePreparedStatement s = null;

                        // Same query as a selection load. The fresh value replaces m_geor and
                        // m_jgeor, so changes made in the database since the last load appear.
                        s = (OraclePreparedStatement) m_conn.prepareStatement(query);
                        s.setNUMBER(1, new NUMBER(geoRasterTreeNode.m_rasterID));
                        s.setString(2, geoRasterTreeNode.m_rdt.toUpperCase());

                        ResultSet rs = s.executeQuery();

                        if (rs.next())
                        {

                            m_geor =
                                    (STRUCT) rs.getObject(geoRasterTreeNode.m_columnName.toUpperCase());
                        }
                        else
                        {
                            // No row: an error is shown and the method returns, leaving the
                            // previous raster on screen.
                            JOptionPane.showConfirmDialog(this,
                                                          "Can't load raster object from DB", "Error!",
                                                          JOptionPane.DEFAULT_OPTION);
                            return;
                        }

                        // Refresh applies only to single rasters, so a plain JGeoRaster is enough
                        // here.
                        m_jgeor = new JGeoRaster(m_geor);

                        // show meta data
                        m_tabbedPane.add("MetaData", m_GeoMetaDataPanel);
                        // The MetaData tab is re-added and refilled from the new object.
                        m_GeoMetaDataPanel.setMetaData(m_jgeor.getMetadataObject().display());

                        //Closing the resultSet
                        rs.close();
                        s.close();

                        // set schema
                        m_GeoCellValuePanel.setSchema(geoRasterTreeNode.m_schema);

                        // update the image panel
                        m_GeoImagePanel.updateImagePanel(this, m_conn, m_jgeor,
                                                         geoRasterTreeNode.m_tableName,
                                                         geoRasterTreeNode.m_columnName,
                                                         geoRasterTreeNode.m_rasterID,
                                                         geoRasterTreeNode.m_rdt,
                                                         m_GeoCellValuePanel, m_GeoLayerMappingPanel,
                                                         m_statusTextArea,
                                                         0, 0); // paint the image


                        // menu enabling

                        m_zoomIn.setEnabled(false);
                        // The zoom items are recomputed from the image panel; a refresh leaves
                        // overview as it was.
                        m_zoomOut.setEnabled(false);

                        m_zoomIn_popup.setEnabled(false);
                        m_zoomOut_popup.setEnabled(false);

                        m_zoomInJButton.setEnabled(false);
                        m_zoomOutJButton.setEnabled(false);

                        if (m_GeoImagePanel.isZoomInable())
                        {
                            m_zoomIn.setEnabled(true);
                            m_zoomIn_popup.setEnabled(true);

                            m_zoomInJButton.setEnabled(true);
                        }

                        if (m_GeoImagePanel.isZoomOutable())
                        {
                            m_zoomOut.setEnabled(true);
                            m_zoomOut_popup.setEnabled(true);

                            m_zoomOutJButton.setEnabled(true);
                        }

                        m_showCellValue.setEnabled(true);
                        m_showMapping.setEnabled(true);

                        m_gridLine.setEnabled(true);
                        m_showGridLine.setSelected(false);

                    }

                }
                catch (Exception ee)
                {
                    ee.printStackTrace();
                    // Connection and query errors both end here with a generic load message.
                    JOptionPane.showConfirmDialog(this, "Can't load raster object from DB",
                                                  "Error!", JOptionPane.DEFAULT_OPTION);
                }

            }
            else if (event.equals(REFRESH))
            {
                // update user node
                m_GeoRasterJTreePanel.m_geoTreeModel.refresh(m_showID.isSelected());

                // expand database node
                m_GeoRasterJTreePanel.getJTree().expandPath(new TreePath(m_GeoRasterJTreePanel.m_geoTreeModel.m_database.getPath()));

                // REFRESH and SHOWID run the same steps: the tree model refreshes its nodes using
                // the current Show user ID state, and the database node is expanded.
                m_GeoRasterJTreePanel.getJTree().revalidate();
                m_GeoRasterJTreePanel.getJTree().repaint();
            }
            else if (event.equals(SHOWBLOCKLINE))
            {
                // toggle block lines
                m_GeoImagePanel.setGridOn(((JCheckBoxMenuItem) (e.getSource())).getState());
            }
            else if (event.equals(BLOCKLINECOLOR))
            {
                // open component to change grid line color
                new JColorChooser();
                // showDialog returns null on cancel, in which case the grid color stays as it was.
                Color newColor =
                    JColorChooser.showDialog(this, "Choose Block Line Color",
                                             m_GeoImagePanel.getGridColor());
                if (newColor != null)
                    m_GeoImagePanel.setGridColor(newColor);
            }
            else if (event.equals(SHOWID))
            {
                // update user node
                m_GeoRasterJTreePanel.m_geoTreeModel.refresh(m_showID.isSelected());

                // expand database node
                m_GeoRasterJTreePanel.getJTree().expandPath(new TreePath(m_GeoRasterJTreePanel.m_geoTreeModel.m_database.getPath()));

                // Toggling the check item relabels the existing tree at once.
                m_GeoRasterJTreePanel.getJTree().revalidate();
                m_GeoRasterJTreePanel.getJTree().repaint();
            }
            else if (event.equals(SHOWMASK))
            {
                // mask selecting and mapping
                if (m_GeoImagePanel != null)
                {
                    // The dialog is modal and reads layer metadata from m_jgeor. That is why its
                    // menu item is enabled only after a non-mosaic database raster load.
                    new GeoMaskDialog(this, m_GeoImagePanel).show();
                }
            }
            else if (event.equals(SHOWCELLVALUE))
            {
                // show or hide the cell value panel
                if (((JCheckBoxMenuItem) (e.getSource())).getState())
                {
                    // Showing a panel makes the side pane visible and resets both dividers to the
                    // preferred sizes.
                    m_thirdPanel.setVisible(true);
                    m_GeoCellValuePanel.setVisible(true);

                    m_secondPanel.setDividerLocation(-1);
                    m_thirdPanel.setDividerLocation(-1);
                }
                else
                {
                    m_GeoCellValuePanel.setVisible(false);

                    // The side pane is hidden only when the layer-mapping panel is hidden too.
                    if (!m_GeoLayerMappingPanel.isVisible())
                    {
                        m_thirdPanel.setVisible(false);
                    }

                    m_secondPanel.setDividerLocation(-1);
                    m_thirdPanel.setDividerLocation(-1);
                }

            }
            else if (event.equals(SHOWLAYERMAPPING))
            {
                // show or hide the layer mapping panel
                if (((JCheckBoxMenuItem) (e.getSource())).getState())
                {
                    m_thirdPanel.setVisible(true);
                    m_GeoLayerMappingPanel.setVisible(true);

                    m_secondPanel.setDividerLocation(-1);
                    m_thirdPanel.setDividerLocation(-1);
                }
                else
                {
                    m_GeoLayerMappingPanel.setVisible(false);

                    // The side pane is hidden only when the cell-value panel is hidden too.
                    if (!m_GeoCellValuePanel.isVisible())
                    {
                        m_thirdPanel.setVisible(false);
                    }

                    m_secondPanel.setDividerLocation(-1);
                    m_thirdPanel.setDividerLocation(-1);
                }
            }
            else if (event.equals(EXIT))
            {
                // Ends the process with status 0.
                System.exit(0);
            }
            else if (event.equals(OVERVIEW))
            {
                // overview
                m_GeoImagePanel.overview();

                // disable menu item
                m_zoomOut.setEnabled(false);
                // After overview there is nothing left to zoom out to, so zoom out is disabled.
                // Zoom in is offered unless the panel says it cannot zoom in.
                m_zoomOut_popup.setEnabled(false);
                m_zoomOutJButton.setEnabled(false);

                // enable menu item
                m_zoomIn.setEnabled(true);
                m_zoomIn_popup.setEnabled(true);
                m_zoomInJButton.setEnabled(true);

                // disable menu item
                if (!m_GeoImagePanel.isZoomInable())
                {
                    m_zoomIn.setEnabled(false);
                    m_zoomIn_popup.setEnabled(false);
                    m_zoomInJButton.setEnabled(false);
                }
            }
            else if (event.equals(ZOOMIN))
            {
                // zoom in
                m_GeoImagePanel.zoomIn();

                // enable menu item
                m_zoomOut.setEnabled(true);
                // After zooming in, zooming out is possible. Zoom in stays enabled only while the
                // panel can go further.
                m_zoomOut_popup.setEnabled(true);
                m_zoomOutJButton.setEnabled(true);

                if (!m_GeoImagePanel.isZoomInable())
                {
                    m_zoomIn.setEnabled(false);
                    m_zoomIn_popup.setEnabled(false);
                    m_zoomInJButton.setEnabled(false);
                }
            }
            else if (event.equals(ZOOMOUT))
            {
                // zoom out
                m_GeoImagePanel.zoomOut();

                // enable menu item
                m_zoomIn.setEnabled(true);
                // Mirror of zoom in: zoom in becomes possible, and zoom out stays enabled only
                // while the panel can go further out.
                m_zoomIn_popup.setEnabled(true);
                m_zoomInJButton.setEnabled(true);

                if (!m_GeoImagePanel.isZoomOutable())
                {
                    m_zoomOut.setEnabled(false);
                    m_zoomOut_popup.setEnabled(false);
                    m_zoomOutJButton.setEnabled(false);
                }
            }
            else if (event.equals(LOADFROMFILE))
            {
                // load from file 
                JFileChooser fc = new JFileChooser(m_currentDir);

                // A file filter restricts the listing; cancelling the chooser leaves everything
                // unchanged.
                fc.setFileFilter(new ImageFileFilter(0));

                int returnVal = fc.showOpenDialog(this);

                if (returnVal == JFileChooser.APPROVE_OPTION)
                {
                    String path = fc.getSelectedFile().getAbsolutePath();
                    // The directory is remembered for the next open dialog.
                    m_currentDir = fc.getCurrentDirectory().getAbsolutePath();

                    // Loaded with JAI in the same way as a file node in valueChanged.
                    RenderedImage result = JAI.create("fileload", path);

                    try
                    {
                        // Forces JAI to read the file, so a bad file is reported before any tree
                        // node is added.
                        result.getWidth();
                    }
                    catch (Exception ee)
                    {
                        ee.printStackTrace();
                        JOptionPane.showConfirmDialog(this, "Can't load image", "Error!",
                                                      JOptionPane.DEFAULT_OPTION);

                        return;
                    }

                    if (result == null)
                    {
                        JOptionPane.showConfirmDialog(this, "Can't load image", "Error!",
                                                      JOptionPane.DEFAULT_OPTION);

                        return;
                    }

                    // update the tree model
                    GeoRasterTreeNode treeNode =
                        new GeoRasterTreeNode(path, GeoRasterTreeNode.FILE);

                    // Both the node label and its file path are the absolute path. valueChanged
                    // and the import command read the path back from the node.
                    treeNode.setFilePath(path);

                    m_GeoRasterJTreePanel.m_geoTreeModel.addFile(treeNode);
                    m_GeoRasterJTreePanel.getJTree().scrollPathToVisible(new TreePath(treeNode.getPath()));
                    // Selecting the node fires valueChanged, whose file branch loads the image
                    // again, hides the side panels and removes the MetaData tab. The call just
                    // after this block then replaces that image with a BufferedImage copy of the
                    // whole raster.
                    m_GeoRasterJTreePanel.getJTree().setSelectionPath(new TreePath(treeNode.getPath()));
                    m_GeoRasterJTreePanel.getJTree().repaint();
                    m_GeoRasterJTreePanel.getJTree().revalidate();

                    // update the image panel
                    m_GeoImagePanel.setImageFile(new BufferedImage(result.getColorModel(),
                                                                   result.copyData(null), false,
                                                                   null));
                }

            }
            else if (event.equals(VMObjects))
            {
                // load vm from DB  
                GeoDBDialog db = new GeoDBDialog(this, true);

                // Opened with a true flag. show blocks until the modal dialog closes, and m_ret
                // tells whether OK was pressed.
                db.show();

                if (db.m_ret == true)
                {

                    // All dialog fields are trimmed. The table and column names are checked
                    // further down before being used in SQL.
                    String hostName = db.m_hostName.getText().trim();
                    String port = db.m_port.getText().trim();
                    String dbName = db.m_DBName.getText().trim();
                    String userName = db.m_userId.getText().trim();
                    String password = db.m_password.getText().trim();

                    String tableName = db.m_tableName.getText().trim();
                    String columnName = db.m_columnName.getText().trim();

                    try
                    {
                        // get db connection
                        String url = null;
                        try
                        {
                            // oracle datasource
                            OracleDataSource ds = new OracleDataSource();

                            ds.setDriverType("thin");
                            ds.setServerName(hostName);
                            ds.setDatabaseName(dbName);
                            // A non-numeric port throws here and falls through to the descriptor
                            // attempt.
                            ds.setPortNumber((new Integer(port)).intValue());
                            ds.setUser(userName);
                            ds.setPassword(password);

                            m_conn = ds.getConnection();

                            if (m_debug)
                            {
                                // Get Version information            
                                if (m_conn instanceof OracleConnection)
                                {
                                    System.out.print("DatabaseMajorVersion::");
                                    System.out.println(((OracleConnection) m_conn).getMetaData().getDatabaseMajorVersion());

                                    System.out.print("DatabaseminorVersion::");
                                    System.out.println(((OracleConnection) m_conn).getMetaData().getDatabaseMinorVersion());
                                }
                            }
                        }
                        catch (Exception ee)
                        {
                            url =
                                    "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
                                    hostName + ") (PORT=" + port + ")))" +
                                    "(CONNECT_DATA=(SERVICE_NAME=" + dbName + ")))";

                            try
                            {
                                OracleDataSource sds = new OracleDataSource();

                                sds.setDriverType("thin");
                                sds.setURL(url);
                                sds.setUser(userName);
                                sds.setPassword(password);

                                m_conn = sds.getConnection();
                                m_conn.setAutoCommit(false);
                            }
                            catch (Exception ee1)
                            {
                                ee1.printStackTrace();
                                JOptionPane.showConfirmDialog(this,
                                                              "Can't make a connection to DB", "Error!",
                                                              JOptionPane.DEFAULT_OPTION);

                                return;
                            }
                        }
                        // validate if it's a virtual mosaic object
                        // 1st: make sure if it can get srs, 2nd validate the vm table, 3rd: get mosaic extent
                        
                        String srid = "null";
                        // Defaults for lookups that fail quietly. srid stays the text null, which
                        // later statements splice in as a SQL NULL. Extents stay 0, resolutions 1,
                        // one band, depth 0, and the raster id and data table name stay empty.
                        String interleave = "BSQ";
                        String rdt = "";
                        String rid = "";
                        double extent_l = 0.0;
                        double extent_u = 0.0;
                        double extent_r = 0.0;
                        double extent_b = 0.0;
                        double resol_lb = 1.0;
                        double resol_ub = 1.0;
                        int band = 1;
                        int cellDepth = 0;

                        try
                        {
                            // Table and column go through checkSqlName before being spliced into
                            // SQL. The table may be schema-qualified, the column must be a simple
                            // name, and a rejected name throws into the catch below. The returned
                            // names replace the dialog text from here on.
                            tableName = checkSqlName(m_conn, tableName, true);
                            columnName = checkSqlName(m_conn, columnName, false);

                            // SRID of the first row. An empty table, or any error reading it, is
                            // swallowed and leaves srid as the text null.
                            PreparedStatement ppstmt = m_conn.prepareStatement("select SDO_GEOR.getSRS(" + columnName + ").srid from " + tableName + " where rownum=1");
                            ResultSet prss = ppstmt.executeQuery();
                            try
                            {
                                prss.next();
                                srid = new Integer(prss.getInt(1)).toString();
                            }
                            catch(Exception ee)
                            {
                            }
                            finally
                            {
                                ppstmt.close();
                                prss.close();
                            }
                                             
                            // Only an exception from this validation call stops the branch; it is
                            // reported below as not a valid virtual mosaic object.
                            CallableStatement vstmt = m_conn.prepareCall("call SDO_GEOR_AGGR.validateForMosaicSubset(?,?," + srid + ",null,null,null)");
                            try
                            {
                                vstmt.setString(1, tableName);
                                vstmt.setString(2, columnName);
                                vstmt.execute();
                            }
                            finally
                            {
                                vstmt.close();
                            }
                            
                            // Fetches the ordinates of the mosaic extent geometry as a single row
                            // from dual.
                            PreparedStatement pstmt = m_conn.prepareStatement("select SDO_GEOR_AGGR.getMosaicExtent(?,?,"+ srid + ").SDO_ORDINATES from dual");
                            pstmt.setString(1, tableName);
                            pstmt.setString(2, columnName);
                            ResultSet rss = pstmt.executeQuery();                        

                            while(rss.next())
                            {
                                ARRAY arr = (ARRAY)rss.getArray(1);
                                extent_l = arr.getDoubleArray()[0];
                                extent_u = arr.getDoubleArray()[1];
                                // The upper-left corner comes from ordinates 0 and 1. The
                                // lower-right comes from 3 and 4 when there are more than four
                                // ordinates (two points of three values each, x1 y1 z1 x2 y2 z2),
                                // otherwise from 2 and 3.
                                if (arr.length() > 4)
                                {
                                    extent_r = arr.getDoubleArray()[3];
                                    extent_b = arr.getDoubleArray()[4];
                                }
                                else
                                {
                                    extent_r = arr.getDoubleArray()[2];
                                    extent_b = arr.getDoubleArray()[3];
                                }   
                            }

                            pstmt.close();
                            rss.close();
                            
                            // band count, cell depth and raster id from the first row
                            PreparedStatement zpstmt = m_conn.prepareStatement("select " + columnName + " from " + tableName + " where rownum=1");
                            ResultSet zprss = zpstmt.executeQuery();
                            try
                            {
                                zprss.next();
                                STRUCT tmp = null;
                                tmp = (STRUCT)zprss.getObject(columnName.toUpperCase());
                                // The value is wrapped only to read its metadata and identifiers.
                                JGeoRaster jtmp = new JGeoRaster(tmp);
                                cellDepth = jtmp.getMetadataObject().getRasterInfo().getCellDepthBits();
                                jtmp.getMetadataObject().getRasterInfo().getCellDepth();
                                band = jtmp.getMetadataObject().getRasterInfo().getDimensionSize(2).intValue();
                                rdt = jtmp.getRasterDataTable();
                                rid = new Integer(jtmp.getRasterID().intValue()).toString();   
                            }
                            catch(Exception ee)
                            {
                            }
                            finally
                            {
                                zpstmt.close();
                                zprss.close();
                            }

                            // resolutions
                            String sqlstmt = "declare\n" +
                                "resolutions sdo_range_array := null\n" +
                                ";uom_id1 number;\n" +
                                "uom_id2 number;\n" +
                                "uom_id3 number;\n" +
                                "unit_name varchar2(64);\n" +
                                "begin\n" +
                                "sdo_cs.determine_srid_units('" +
                                srid +
                                "',uom_id1,uom_id2,uom_id3);\n" +
                                "select short_name into unit_name from sdo_units_of_measure where uom_id=uom_id1;\n" +
                                "resolutions:=sdo_geor_aggr.getMosaicResolutions(?,?,'unit='||unit_name);\n" +
                                "?:=resolutions(1).lb;\n" +
                                "?:=resolutions(1).ub;\n" +
                                "end;\n";
                            
                            // The anonymous block finds the first unit id for the srid, looks up
                            // that unit's short name and asks getMosaicResolutions in that unit.
                            // Binds 1 and 2 are the table and column; 3 and 4 receive the lower
                            // and upper bound of the first resolution range.
                            CallableStatement resolutionStmt = m_conn.prepareCall(sqlstmt);
                            
                            resolutionStmt.setString(1, tableName);
                            resolutionStmt.setString(2, columnName);
                            resolutionStmt.registerOutParameter(3,java.sql.Types.NUMERIC);
                            resolutionStmt.registerOutParameter(4,java.sql.Types.NUMERIC);
                            
                            resolutionStmt.execute();
                          
                            // getDouble returns 0 when an out value is SQL NULL.
                            resol_lb = resolutionStmt.getDouble(3);
                            resol_ub = resolutionStmt.getDouble(4);
                        }
                        catch(Exception ee)
                        {
                            // Any failure in validation, extent or resolution lookup rejects the
                            // object with one message and adds no node.
                            ee.printStackTrace();
                            
                            JOptionPane.showConfirmDialog(this,
                                                          "Not a valid virtual mosaic object", "Error!",
                                                          JOptionPane.DEFAULT_OPTION);
                            return;
                        }                                        
                        
                        try
                        {
                            // Saves host, port, database name, user, table and column to
                            // GeoRasterTool.properties in the working directory. The password is
                            // not saved, and write errors are ignored.
                            Properties p = new Properties();
                           
                            p.setProperty("m_hostName", hostName);
                            p.setProperty("m_port", port);
                            p.setProperty("m_DBName", dbName);
                            p.setProperty("m_userId", userName);
                            
                            p.setProperty("m_tableName", tableName);
                            p.setProperty("m_columnName", columnName);
                            
                            FileOutputStream fos = new FileOutputStream("GeoRasterTool.properties");
                            try
                            {
                                p.store(fos, "GeoRaterTool");
                            }
                            finally
                            {
                                fos.close();
                            }
                    
                        }
                        catch(Exception ee)
                        {
                        
                        }

                        // update the tree node
                        GeoRasterTreeNode node = new GeoRasterTreeNode("VMObject", GeoRasterTreeNode.VMObject);
                        // The node carries everything valueChanged needs to reconnect and rebuild
                        // the mosaic: credentials, names, extent, resolutions, band count, cell
                        // depth, raster id and data table.
                        node.m_hostName = hostName;
                        node.m_port = port;
                        node.m_dbName = dbName;
                        node.m_userName = userName;
                        node.m_tableName = tableName;
                        node.m_columnName = columnName;
                        node.m_password = password;

                        node.m_srid = srid;
                        node.m_extent_l = extent_l;
                        node.m_extent_r = extent_r;
                        node.m_extent_u = extent_u;
                        node.m_extent_b = extent_b;
                        node.m_resolution_lb  = resol_lb;
                        node.m_resolution_ub  = resol_ub;
                        node.m_band = band;
                        node.m_cellDepth = cellDepth;
                        node.m_rasterID = rid;
                        node.m_rdt = rdt;

                        // The schema used in the selection query is the connecting user.
                        node.m_schema = userName;

                        // update DB node
                        m_GeoRasterJTreePanel.m_geoTreeModel.addVMObject(node);

                        m_GeoRasterJTreePanel.getJTree().scrollPathToVisible(new TreePath(node.getPath()));
                        // Selecting the new node fires valueChanged, which connects again and
                        // displays the mosaic.
                        m_GeoRasterJTreePanel.getJTree().setSelectionPath(new TreePath(node.getPath()));
                        m_GeoRasterJTreePanel.getJTree().repaint();
                        m_GeoRasterJTreePanel.getJTree().revalidate();
                    }
                    catch (Exception ee)
                    {
                    }
                }
            }
            else if (event.equals(IMPORT2DB))
            {
                // open import panel
                final Object obj =
                    m_GeoRasterJTreePanel.getJTree().getLastSelectedPathComponent();

                // A selected file node supplies its path to the import dialog; anything else opens
                // the dialog empty.
                if (obj instanceof GeoRasterTreeNode &&
                    ((GeoRasterTreeNode) obj).getType() == GeoRasterTreeNode.FILE)
                {
                    // pass the image file
                    final String filePath =
                        ((GeoRasterTreeNode) obj).m_filePath;

                    GeoImporterDialog geoImporterDialog =
                            new GeoImporterDialog(this, filePath);

                    geoImporterDialog.show();
                }
                else
                {
                    // pass nothing
                    GeoImporterDialog geoImporterDialog = new GeoImporterDialog(this,
                            null);

                    geoImporterDialog.show();
                }
            }
            else if (event.equals(EXPORT2FILE))
            {
                // open export dialog and then export
                GeoExporterDialog geoExporterDialog = null;

                // A window with zero width or height (start equal to end on either axis) opens the
                // dialog without a region. Otherwise the image panel's start and end coordinates
                // and its getPLevel value are passed for exporting that part.
                if ((m_GeoImagePanel.getWindowStartX() == m_GeoImagePanel.getWindowEndX()) ||
                    (m_GeoImagePanel.getWindowStartY() == m_GeoImagePanel.getWindowEndY()))
                    geoExporterDialog = new GeoExporterDialog(this);
                else
                    geoExporterDialog =
                            new GeoExporterDialog(this, m_GeoImagePanel.getWindowStartX(),
                                                  m_GeoImagePanel.getWindowStartY(),
                                                  m_GeoImagePanel.getWindowEndX(),
                                                  m_GeoImagePanel.getWindowEndY(),
                                                  m_GeoImagePanel.getPLevel());

                geoExporterDialog.show();

                // Only OK leads to the export.
                if (geoExporterDialog.m_ret) // yes
                {
                    try
                    {
                        if (m_GeoRasterJTreePanel.getJTree().getLastSelectedPathComponent() instanceof
                            GeoRasterTreeNode)
                        {
                            final GeoRasterTreeNode geoRasterTreeNode =
                                (GeoRasterTreeNode) m_GeoRasterJTreePanel.getJTree().getLastSelectedPathComponent();

                            // Only single raster nodes are exported; for any other node nothing
                            // happens after OK.
                            if (geoRasterTreeNode.getType() == GeoRasterTreeNode.OBJECT)
                            {
                                // for sub-setting
                                String storageParam = geoExporterDialog.getStorageParameter();

                                // The export runs on its own connection, opened the same two-step
                                // way and closed once the export returns. m_conn is not touched.
                                Connection tmpConn = null;

                                // get db connection
                                Calendar cal = Calendar.getInstance();
                                //Getting the connection
                                if (m_debug)
                                {
                                    cal.setTimeInMillis(System.currentTimeMillis());
                                    System.out.println("Start connection-->" + cal.getTime());
                                }

                                String url = null;
                                try
                                {
                                    // oracle datasource
                                    OracleDataSource ds = new OracleDataSource();

                                    ds.setDriverType("thin");
                                    ds.setServerName(geoRasterTreeNode.m_hostName);
                                    ds.setDatabaseName(geoRasterTreeNode.m_dbName);
                                    ds.setPortNumber(Integer.parseInt(geoRasterTreeNode.m_port));
                                    ds.setUser(geoRasterTreeNode.m_userName);
                                    ds.setPassword(geoRasterTreeNode.m_password);

                                    tmpConn = ds.getConnection();

                                }
                                catch (Exception ee)
                                {
                                    url = "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
                                          geoRasterTreeNode.m_hostName + ") (PORT=" + geoRasterTreeNode.m_port +
                                          ")))" + "(CONNECT_DATA=(SERVICE_NAME=" + geoRasterTreeNode.m_dbName +
                                          ")))";

                                    try
                                    {
                                        OracleDataSource sds = new OracleDataSource();

                                        sds.setDriverType("thin");
                                        sds.setURL(url);
                                        sds.setUser(geoRasterTreeNode.m_userName);
                                        sds.setPassword(geoRasterTreeNode.m_password);

                                        tmpConn = sds.getConnection();
                                        tmpConn.setAutoCommit(false);
                                    }
                                    catch (Exception ee1)
                                    {
                                        ee1.printStackTrace();
                                        JOptionPane.showConfirmDialog(this,
                                                                      "Can't make a connection to DB", "Error!",
                                                                      JOptionPane.DEFAULT_OPTION);

                                        return;
                                    }
                                }
                                // db connection is ready

                                if (m_debug)
                                {
                                    cal.setTimeInMillis(System.currentTimeMillis());
                                    System.out.println("End connection-->" + cal.getTime());
                                }

                                String query = null;
                                
                                query = "select a." + geoRasterTreeNode.m_columnName +
                                       " from " +
                                       geoRasterTreeNode.m_schema + "." + geoRasterTreeNode.m_tableName +
                                       " a where a." + geoRasterTreeNode.m_columnName + ".rasterid = ? and a." +
                                       geoRasterTreeNode.m_columnName + ".rasterdatatable = ?";
                                                    
                                STRUCT stru = null;
                                
                                OraclePreparedStatement xs = (OraclePreparedStatement) tmpConn.prepareStatement(query);
                                xs.setNUMBER(1, new NUMBER(geoRasterTreeNode.m_rasterID));
                                xs.setString(2, geoRasterTreeNode.m_rdt.toUpperCase());
                                ResultSet rv = xs.executeQuery();
                                
                                // The first matching row supplies the GeoRaster value; with no
                                // row, stru stays null.
                                if (rv.next())
                                {
                                    stru =
                                            (STRUCT) rv.getObject(geoRasterTreeNode.m_columnName.toUpperCase());
                                }
                                // An empty warpFormat selection becomes null.
                                String warpFormat = geoExporterDialog.m_wfileType.getSelectedItem().toString();    
                                if (warpFormat.equals(""))
                                    warpFormat = null;
                      
                                String warpTargetPath = geoExporterDialog.m_wfileName.getText().trim();
                                // Without a warpTargetPath, both warp values are passed as null.
                                if (warpTargetPath.equals(""))
                                {
                                    warpFormat = null;
                                    warpTargetPath = null;
                                }

                                // Argument order: format, target file name, warpFormat,
                                // warpTargetPath, storage parameter, GeoRaster value, connection.
                                GeoRasterAdapter.exportFromDB(geoExporterDialog.m_fileType.getSelectedItem().toString(), geoExporterDialog.m_fileName.getText(),
                                                              warpFormat, warpTargetPath,
                                                              storageParam, stru, tmpConn);
                                rv.close();
                                xs.close();
                                tmpConn.close();
                                
                                
                                // The extension only completes the success message: TIFF and
                                // GEOTIFF give tif, JPEG jpg, PNG png, BMP bmp, and any other type
                                // an empty extension. A file named out exported as JPEG is
                                // reported as out.jpg.
                                String ext = "";
                                if (geoExporterDialog.m_fileType.getSelectedItem().equals("TIFF") ||
                                    geoExporterDialog.m_fileType.getSelectedItem().equals("GEOTIFF"))
                                    ext = "tif";
                                else if (geoExporterDialog.m_fileType.getSelectedItem().equals("JPEG"))
                                    ext = "jpg";
                                else if (geoExporterDialog.m_fileType.getSelectedItem().equals("PNG"))
                                    ext = "png";
                                else if (geoExporterDialog.m_fileType.getSelectedItem().equals("BMP"))
                                    ext = "bmp";
                            
                                JOptionPane.showConfirmDialog(this, "The GeoRaster object is exported to the file successfully,\n The file is " 
                                                              + geoExporterDialog.m_fileName.getText() + "." + ext, "", JOptionPane.DEFAULT_OPTION);                                  
                            }

                        }
                    }
                    catch (Exception ee)
                    {
                        // Failures of the connection, the query or the export end here. The stack
                        // trace is printed only in debug mode.
                        JOptionPane.showConfirmDialog(this, "Can't export GeoRaster object to file",
                                                      "Error!", JOptionPane.DEFAULT_OPTION);
                        if (m_debug)
                        {
                            ee.printStackTrace();
                        }                        
                    }
                }
            }
            else if (event.equals(LOADFROMDB))
            {
                // open db INPUT dialog and then load
                GeoDBDialog db = new GeoDBDialog(this);

                // Modal dialog; its fields are read only when m_ret shows OK.
                db.show();

                if (db.m_ret == true)
                {

                    String hostName = db.m_hostName.getText().trim();
                    String port = db.m_port.getText().trim();
                    String dbName = db.m_DBName.getText().trim();
                    String userName = db.m_userId.getText().trim();
                    String password = db.m_password.getText().trim();

                    try
                    {
                        // get db connection
                        Calendar cal = Calendar.getInstance();
                        //Getting the connection
                        if (m_debug)
                        {
                            cal.setTimeInMillis(System.currentTimeMillis());
                            System.out.println("Start connection-->" + cal.getTime());
                        }

                        String url = null;
                        try
                        {
                            // oracle datasource
                            OracleDataSource ds = new OracleDataSource();

                            ds.setDriverType("thin");
                            ds.setServerName(hostName);
                            ds.setDatabaseName(dbName);
                            ds.setPortNumber((new Integer(port)).intValue());
                            ds.setUser(userName);
                            ds.setPassword(password);

                            m_conn = ds.getConnection();

                            if (m_debug)
                            {
                                // Get Version information            
                                if (m_conn instanceof OracleConnection)
                                {
                                    System.out.print("DatabaseMajorVersion::");
                                    System.out.println(((OracleConnection) m_conn).getMetaData().getDatabaseMajorVersion());

                                    System.out.print("DatabaseminorVersion::");
                                    System.out.println(((OracleConnection) m_conn).getMetaData().getDatabaseMinorVersion());
                                }
                            }
                        }
                        catch (Exception ee)
                        {
                            url =
                                    "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
                                    hostName + ") (PORT=" + port + ")))" +
                                    "(CONNECT_DATA=(SERVICE_NAME=" + dbName + ")))";

                            try
                            {
                                OracleDataSource sds = new OracleDataSource();

                                sds.setDriverType("thin");
                                sds.setURL(url);
                                sds.setUser(userName);
                                sds.setPassword(password);

                                m_conn = sds.getConnection();
                                m_conn.setAutoCommit(false);
                            }
                            catch (Exception ee1)
                            {
                                ee1.printStackTrace();
                                JOptionPane.showConfirmDialog(this,
                                                              "Can't make a connection to DB", "Error!",
                                                              JOptionPane.DEFAULT_OPTION);

                                return;
                            }
                        }
                        // db connection is ready

                        if (m_debug)
                        {
                            cal.setTimeInMillis(System.currentTimeMillis());
                            System.out.println("End connection-->" + cal.getTime());
                        }

                        // Saves host, port, database name and user to GeoRasterTool.properties,
                        // without the password. Failures are ignored.
                        try
                        {
                            Properties p = new Properties();
                           
                            p.setProperty("m_hostName", hostName);
                            p.setProperty("m_port", port);
                            p.setProperty("m_DBName", dbName);
                            p.setProperty("m_userId", userName);
                            
                            FileOutputStream fos = new FileOutputStream("GeoRasterTool.properties");
                            try
                            {
                                p.store(fos, "GeoRaterTool");
                            }
                            finally
                            {
                                fos.close();
                            }
                    
                        }
                        catch(Exception ee)
                        {
                        
                        }

                        // update the tree model
                        String sql = "select owner,table_name, " +
                                     "column_name, raster_id, rdt_table_name " +
                                     "from all_sdo_geor_sysdata order by owner,table_name,column_name,raster_id";

                        // Lists every GeoRaster object visible to the user. Ordering by owner,
                        // table, column and raster id lets the loop below build the tree in one
                        // pass by comparing each row with the previous one.
                        PreparedStatement s = m_conn.prepareStatement(sql);

                        if (m_debug)
                        {
                            cal.setTimeInMillis(System.currentTimeMillis());
                            System.out.println("Start query-->" + cal.getTime());
                        }

                        ResultSet rs = s.executeQuery();

                        // update the tree node              
                        String schema = null;
                        String table = null;
                        String column = null;
                        String attr1 = null;
                        String attr2 = null;
                        // These hold the previous row's names. Starting empty makes the first row
                        // open a new schema, table and column.
                        String keepschema = "";
                        String keeptable = "";
                        String keepcolumn = "";

                        // The user node roots the new subtree and keeps the credentials; each
                        // raster node also gets its own copy.
                        GeoRasterTreeNode useru = new GeoRasterTreeNode(userName,
                                GeoRasterTreeNode.DBUSER);
                        useru.m_hostName = hostName;
                        useru.m_port = port;
                        useru.m_dbName = dbName;
                        useru.m_userName = userName;
                        useru.m_password = password;

                        GeoRasterTreeNode schemau = null;
                        GeoRasterTreeNode tabu = null;
                        GeoRasterTreeNode columnu = null;
                        GeoRasterTreeNode rasteru = null;

                        if (m_debug)
                        {
                            cal.setTimeInMillis(System.currentTimeMillis());
                            System.out.println("End query-->" + cal.getTime());
                        }

                        while (rs.next())
                        {
                            schema = rs.getString(1);
                            table = rs.getString(2);
                            column = rs.getString(3);
                            attr1 = rs.getString(4);
                            attr2 = rs.getString(5);

                            // Raster nodes are labelled with this id; it stays empty unless Show
                            // user ID is checked.
                            String gid = "";
                            // check if show id
                            if (m_showID.isSelected())
                            {

                                // One extra query per raster when Show user ID is checked. Closing
                                // the statement below also closes rv.
                                String query = "select sdo_geor.getId(a." + column + ") from " + schema + "." + table + " a where a." +
                                               column +
                                               ".rasterid = ? and a." + column + ".rasterdatatable = ?";
                                OraclePreparedStatement xs =
                                    (OraclePreparedStatement) m_conn.prepareCall(query);
                                xs.setNUMBER(1, new NUMBER(attr1));
                                xs.setString(2, attr2.toUpperCase());
                                ResultSet rv = xs.executeQuery();
                                rv.next();
                                gid = rv.getString(1);
                                xs.close();
                            }

                            // A raster without an id gets an empty label.
                            if (gid == null)
                            {
                                gid = "";
                            }

                            // A new owner opens a schema node and clears keeptable, so the table
                            // test that follows always opens a table node under it.
                            if (!schema.equals(keepschema))
                            {
                                schemau =
                                        new GeoRasterTreeNode(schema, GeoRasterTreeNode.SCHEMA);

                                // update schema
                                keepschema = schema;

                                // clear rest
                                keeptable = "";

                                // next
                                useru.add(schemau);
                            } // end of if

                            // A new table opens a table node and clears keepcolumn, which makes
                            // the inner test true and opens a column node as well. Otherwise a
                            // column node opens only when the column changes. Rows (S,T,C,1),
                            // (S,T,C,2), (S,T,D,3), (S,U,C,4) give S > T > C holding rasters 1 and
                            // 2, T > D holding 3, and U > C holding 4.
                            if (!table.equals(keeptable))
                            {
                                tabu =
                                        new GeoRasterTreeNode(table, GeoRasterTreeNode.TABLE);

                                // update table
                                keeptable = table;

                                // clear rest
                                keepcolumn = "";

                                // add child to parent
                                schemau.add(tabu);

                                // check column
                                if (!column.equals(keepcolumn))
                                {
                                    columnu =
                                            new GeoRasterTreeNode(column, GeoRasterTreeNode.COLUMN);

                                    // update column
                                    keepcolumn = column;

                                    // add child to parent
                                    tabu.add(columnu);
                                } // end of if (2)
                            }
                            else
                            {
                                // check column
                                if (!column.equals(keepcolumn))
                                {
                                    columnu =
                                            new GeoRasterTreeNode(column, GeoRasterTreeNode.COLUMN);

                                    // update column
                                    keepcolumn = column;

                                    // add child to parent
                                    tabu.add(columnu);
                                }
                            } // end of else (1)

                            // One raster node per row, carrying the connection and location fields
                            // valueChanged needs to reconnect and fetch it.
                            rasteru =
                                    new GeoRasterTreeNode(gid, GeoRasterTreeNode.OBJECT);
                            rasteru.m_hostName = hostName;
                            rasteru.m_port = port;
                            rasteru.m_dbName = dbName;
                            rasteru.m_userName = userName;
                            rasteru.m_password = password;
                            rasteru.m_schema = schema;
                            rasteru.m_tableName = table;
                            rasteru.m_columnName = column;
                            rasteru.m_rasterID = attr1;
                            rasteru.m_rdt = attr2;

                            // Each raster hangs under the column node current for its row.
                            columnu.add(rasteru);

                        } // end of while

                        // update tree
                        GeoRasterTreeNode u =
                            m_GeoRasterJTreePanel.m_geoTreeModel.addUser(useru);

                        // addUser may return null, in which case nothing is selected. Selecting a
                        // user node loads nothing, since valueChanged loads only raster, mosaic
                        // and file nodes, but it does enable Delete.
                        if (u != null)
                        {
                            m_GeoRasterJTreePanel.getJTree().setSelectionPath(new TreePath(u.getPath()));

                            m_GeoRasterJTreePanel.getJTree().scrollPathToVisible(new TreePath(u.getPath()));
                            m_GeoRasterJTreePanel.getJTree().setSelectionPath(new TreePath(u.getPath()));
                        }

                        // The listing connection is closed next. A later selection opens its own
                        // connection, and closing this already-closed one again there has no
                        // effect.
                        m_GeoRasterJTreePanel.repaint();

                        //Closing the connection
                        m_conn.close();

                    }
                    catch (Exception ee)
                    {
                        // Any failure, including a failed id query, closes m_conn and is reported
                        // as a connection error. The partial subtree is never added to the tree.
                        ee.printStackTrace();
                        try
                        {
                            if (m_conn != null)
                            {
                                m_conn.close();
                            }
                        }
                        catch (SQLException se)
                        {
                        }
                        JOptionPane.showConfirmDialog(this, "Can't make a connection to DB",
                                                      "Error!", JOptionPane.DEFAULT_OPTION);
                    }
                }
            } // end of db dialog
        }
    }

    public void stateChanged(ChangeEvent e)
    {
        // Values apply only once they settle. During a drag getValueIsAdjusting is true and
        // nothing is sent, so the image is recomputed once, on release.
        if (e.getSource().equals(m_brightness_slider))
        {
            if (!((JSlider) e.getSource()).getValueIsAdjusting())
            {
                int brightness = ((JSlider) e.getSource()).getValue();
                m_GeoImagePanel.setBrightness(brightness);
            }
        }
        if (e.getSource().equals(m_contrast_slider))
        {
            if (!((JSlider) e.getSource()).getValueIsAdjusting())
            {
                // Slider value v becomes contrast 256 - v, sent with a fixed 128.0 as the second
                // argument. v = 0 gives 256, v = 100 gives 156, and v = -100 gives 356.
                int contrast = -((JSlider) e.getSource()).getValue() + 256;
                m_GeoImagePanel.setContrast(contrast, 128.0);
            }
        }
        else if (e.getSource().equals(m_threshold_slider))
        {
            if (!((JSlider) e.getSource()).getValueIsAdjusting())
            {
                int threshold = ((JSlider) e.getSource()).getValue();
                m_GeoImagePanel.setThreshold(threshold);
            }
        }
    }

    // verifies with DBMS_ASSERT that the name is a valid SQL name and returns it
    private static String checkSqlName(Connection conn, String name, boolean qualified) throws SQLException
    {
        // Chooses the DBMS_ASSERT function by the flag and binds the name. Callers splice the
        // function's result into SQL, and an error it raises comes back as SQLException.
        PreparedStatement ps = conn.prepareStatement("select sys.dbms_assert." +
                (qualified ? "qualified_sql_name" : "simple_sql_name") + "(?) from dual");
        try
        {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            rs.next();
            // One row from dual is expected; its only column is returned.
            return rs.getString(1);
        }
        finally
        {
            // Closing the statement also closes its result set.
            ps.close();
        }
    }

    // helper method
    private int grvCeil(double value)
    {
        // Rounds a double up through its decimal text: the digits before the point are the whole
        // part, and one is added if anything remains. 2.3 gives whole part 2 and result 3; 4.0
        // gives 4. Positive infinity gives 0.
        String str = (new Double(value)).toString();

        if (str.startsWith("Infinity"))
            return 0;

        int i = 0;
        for (; i < str.length(); i++)
        {
            if (str.charAt(i) == '.')
                break;
        }

        i = Integer.parseInt(str.substring(0, i));

        if ((value - i) == 0)
        {
            return i;
        }
        else
        {
            return i + 1;
        }
    }

    /**
     * Mouse zoom on the image panel: a left-button release zooms in at the pointer and a
     * right-button release zooms out there, each only when the panel allows it. The zoom menu
     * items and toolbar buttons are then updated.
     */
    class GeoImagePanelMouseAdapter extends MouseAdapter
    {
        public void mouseReleased(MouseEvent e)
        {
            if (e.getButton() == MouseEvent.BUTTON1)
            {
                // zoom in        
                if (m_GeoImagePanel.isZoomInable())
                {
                    // After zooming in, zoom out becomes possible; zoom in is switched off once
                    // the panel reports it can go no further.
                    m_GeoImagePanel.zoomIn(e.getX(), e.getY());

                    // enable zoom out button once the user zooms in
                    m_zoomOut.setEnabled(true);
                    m_zoomOutJButton.setEnabled(true);

                    if (!m_GeoImagePanel.isZoomInable())
                    {
                        m_zoomIn.setEnabled(false);
                        m_zoomInJButton.setEnabled(false);
                    }
                }
            }
            else if (e.getButton() == MouseEvent.BUTTON3)
            {
                // zoom out
                if (m_GeoImagePanel.isZoomOutable())
                {
                    m_GeoImagePanel.zoomOut(e.getX(), e.getY());

                    // enable zoom in button once the user zooms out
                    m_zoomIn.setEnabled(true);
                    m_zoomInJButton.setEnabled(true);

                    if (!m_GeoImagePanel.isZoomOutable())
                    {
                        m_zoomOut.setEnabled(false);
                        m_zoomOutJButton.setEnabled(false);
                    }
                }
            }
        }
    }


    // contrast slider
    class GeoContrastMenuItem extends JComponent implements MouseListener, MouseMotionListener
    {
        /**
         * Configured size. getWidth and getHeight are overridden to return these values rather
         * than the actual bounds.
         */
        private int width;
        private int height;
        /**
         * The handle: a small bordered label moved around inside this component.
         */
        private JLabel slider;
        private boolean opaque;
        private Color border;
        private Color color;
        /**
         * Handle centre after clamping, in component pixels.
         */
        private int x_slider;
        private int y_slider;
        /**
         * Handle size: a sixteenth of the component plus 2 pixels of border.
         */
        private int q_width;
        private int q_height;
        private double hValue = 0;
        private double vValue = 0;
        /**
         * Value ranges: x from 0 to 256 and y from 0 to 512, until setSliderLimits changes them.
         */
        private double xmin = 0;
        private double xmax = 256;
        private double ymin = 0;
        private double ymax = 512;
        /**
         * Linear maps from an inset-relative pixel offset to a value, recomputed by map.
         */
        private double xslope = 1;
        private double xy_int = 0;
        private double yslope = 1;
        private double yx_int = 0;
        /**
         * Optional coordinate readout, created by getOdometer.
         */
        private JLabel odometer;

        /**
         * Default 64x64 pad with a 6x6 handle. map is not called here, so slopes stay 1 and
         * intercepts 0 until the first moveit recomputes them.
         */
        public GeoContrastMenuItem()
        {
            setLayout(null);
            width = 64;
            height = 64;
            setPreferredSize(new Dimension(width, height));
            createSliderBox(width / 16, height / 16);
        }

        /**
         * Sized variant; map runs now, so values are correct before the first move.
         */
        public GeoContrastMenuItem(int width, int height)
        {
            setLayout(null);
            this.width = width;
            this.height = height;
            setPreferredSize(new Dimension(width, height));
            createSliderBox(this.width / 16, this.height / 16);
            map();
        }

        /**
         * Created lazily. The first call also registers this component as its own mouse listener,
         * so the readout starts updating only after something has asked for it.
         */
        public final JLabel getOdometer()
        {
            if (odometer == null)
            {
                odometer = new JLabel();
                odometer.setVerticalAlignment(SwingConstants.CENTER);
                odometer.setHorizontalAlignment(SwingConstants.LEFT);
                odometer.setText(" ");

                addMouseListener(this);
                addMouseMotionListener(this);
            }
            return odometer;
        }

        // map component pixels to the slider value range
        private final void map()
        {
            // Slope is the value span over the usable pixel span, and the intercept works out to
            // the minimum. Width 64 with no insets and x range 0..256 gives slope 4, so pixel 32
            // maps to 128. Height 64 with y range 0..512 gives slope 8, so pixel 32 maps to 256.
            Insets ins = super.getInsets();
            double _w = (double) (width - ins.left - ins.right);
            double _h = (double) (height - ins.top - ins.bottom);
            xslope = (xmax - xmin) / _w;
            xy_int = xmax - (_w * xslope);
            yslope = (ymax - ymin) / _h;
            yx_int = ymax - (_h * yslope);
        }

        /**
         * With doMap false the handle moves without sending contrast to the image panel.
         */
        public final void setSliderLocation(int x, int y, boolean doMap)
        {
            moveit(x, y, doMap);
        }

        /**
         * Returns the clamped centre, not the label's top-left corner.
         */
        public final Point getSliderLocation()
        {
            return new Point(x_slider, y_slider);
        }

        public final void setSliderOpaque(boolean opaque)
        {
            this.opaque = opaque;
            slider.setOpaque(opaque);
        }

        public final void setSliderColor(Color color)
        {
            slider.setBackground(color);
        }

        /**
         * Two-line border: black outside, the given color inside.
         */
        public void setSliderBorderColor(Color c)
        {
            slider.setBorder(new CompoundBorder(LineBorder.createBlackLineBorder(),
                                                new LineBorder(c, 1)));
        }

        /**
         * Minimum, preferred and maximum sizes are all the configured size, so layouts cannot
         * resize the pad.
         */
        public Dimension getMinimumSize()
        {
            return new Dimension(width, height);
        }

        public Dimension getPreferredSize()
        {
            return getMinimumSize();
        }

        public Dimension getMaximumSize()
        {
            return getMinimumSize();
        }

        public final int getWidth()
        {
            return width;
        }

        public final int getHeight()
        {
            return height;
        }

        /**
         * Changes the value ranges and recomputes the maps.
         */
        public void setSliderLimits(double xmin, double xmax, double ymin, double ymax)
        {
            this.xmin = xmin;
            this.xmax = xmax;
            this.ymin = ymin;
            this.ymax = ymax;
            map();
        }

        public double getCurrentHValue()
        {
            return 0.0;
        }

        public double getCurrentVValue()
        {
            return 0.0;
        }

        /**
         * Ignores the requested width and height and always keeps the configured size.
         */
        public void setBounds(int x, int y, int w, int h)
        {
            super.setBounds(x, y, width, height);
        }

        /**
         * The handle starts transparent at the top-left. This component gets its own click and
         * drag handlers, separate from the readout listeners that getOdometer adds.
         */
        private final void createSliderBox(int w, int h)
        {
            slider = new JLabel();
            slider.setBorder(new CompoundBorder(LineBorder.createBlackLineBorder(),
                                                new LineBorder(Color.white, 1)));
            q_width = w + 2;
            q_height = h + 2;
            slider.setBounds(0, 0, q_width, q_height);
            slider.setOpaque(false);
            add(slider);
            addMouseListener(new MouseClickHandler());
            addMouseMotionListener(new MouseMotionHandler());
            setOpaque(true);
        }

        /**
         * A left press jumps the handle to the pointer and applies it; a middle press recentres
         * it.
         */
        class MouseClickHandler extends MouseAdapter
        {
            public void mousePressed(MouseEvent e)
            {
                int modifiers = e.getModifiers();
                Point p = e.getPoint();
                if ((modifiers & MouseEvent.BUTTON1_MASK) != 0)
                {
                    moveit(p.x, p.y, true);
                }
                else if ((modifiers & MouseEvent.BUTTON2_MASK) != 0)
                {
                    reset();
                }
            }

            public void mouseReleased(MouseEvent event)
            {
            }
        }

        class MouseMotionHandler extends MouseMotionAdapter
        {
            /**
             * Only drags with the left button move the handle.
             */
            public void mouseDragged(MouseEvent e)
            {
                Point p = e.getPoint();
                int modifiers = e.getModifiers();
                if ((modifiers & MouseEvent.BUTTON1_MASK) != 0)
                    moveit(p.x, p.y, true);
            }
        }

        /**
         * The centre maps to the middle of both ranges, 128 and 256 with the defaults. That
         * matches the 256 and 128.0 pair the contrast slider sends at rest.
         */
        public final void reset()
        {
            moveit(width / 2, height / 2, true);
        }

        /**
         * Clamps the point into the inset area, centres the handle on it and converts the offsets
         * into two values: y gives the first argument of setContrast and x the second. On a 64x64
         * pad without insets, (70, -5) clamps to (64, 0), giving y value 0 and x value 256.
         */
        private final void moveit(int x, int y, boolean doMap)
        {
            Insets ins = super.getInsets();
            int j = 0;
            int k = 0;

            if (x < ins.left)
            {
                j = ins.left;
            }
            else if (x >= (width - ins.right))
            {
                j = (width - ins.right);
            }
            else
            {
                j = x;
            }

            if (y < ins.top)
            {
                k = ins.top;
            }
            else if (y >= (height - ins.bottom))
            {
                k = (height - ins.bottom);
            }
            else
            {
                k = y;
            }
            x_slider = j;
            y_slider = k;
            // Positions the label's corner so that its centre lies on the clamped point.
            slider.setLocation(j - q_width / 2, k - q_height / 2);
            // Remapping on every move picks up any inset change since the last call.
            map();
            double _x = (double) j - ins.left;
            double _y = (double) k - ins.top;
            double _yValue = yslope * _y + yx_int;
            double _xValue = xslope * _x + xy_int;
            // Nothing is sent when doMap is false or there is no image panel.
            if (m_GeoImagePanel != null && doMap)
            {
                m_GeoImagePanel.setContrast(_yValue, _xValue);
            }
        }

        //
        //  Overridden
        //
        public synchronized void paintComponent(Graphics g)
        {
            // Fills the actual bounds, taken from super's size, with the background; the handle
            // paints itself as a child label.
            Graphics2D g2 = null;

            if (g instanceof Graphics2D)
            {
                g2 = (Graphics2D) g;
            }
            else
            {
                System.err.println("not a Graphic2D");
                return;
            }
            g2.setColor(getBackground());
            g2.fillRect(0, 0, super.getWidth(), super.getHeight());
        }

        //
        //  Implements MouseListener
        //
        public final void mouseEntered(MouseEvent event)
        {
        }

        public final void mouseExited(MouseEvent event)
        {
        }

        /**
         * The readout shows the pointer relative to the inset origin; release and move show raw
         * coordinates.
         */
        public void mousePressed(MouseEvent event)
        {
            Point p = event.getPoint();
            int modifiers = event.getModifiers();
            Insets ins = super.getInsets();
            if (odometer != null)
            {
                String s = " (" + (p.x - ins.left) + ", " + (p.y - ins.top) + ")";
                odometer.setText(s);
            }
        }

        public final void mouseReleased(MouseEvent event)
        {
            Point p = event.getPoint();
            if (odometer != null)
            {
                odometer.setText(" (" + p.x + ", " + p.y + ")");
            }
        }

        public final void mouseClicked(MouseEvent event)
        {
        }

        //
        //  Implements MouseMotionListener
        //
        public final void mouseMoved(MouseEvent event)
        {
            Point p = event.getPoint();
            if (odometer != null)
            {
                odometer.setText(" (" + p.x + ", " + p.y + ")");
            }
        }

        public final void mouseDragged(MouseEvent event)
        {
            // Dragging updates the readout the same way as a press.
            mousePressed(event);
        }

    }

    /**
     * Modal mask dialog. It shows one check box per layer, enabled where the metadata reports a
     * bitmap mask, plus two sliders for the values that mask cells 0 and 1 map to. OK writes both
     * to the image panel.
     */
    public class GeoMaskDialog extends JDialog
    {
        // value mapping sliders
        protected JSlider m_0_slider = null;
        protected JSlider m_1_slider = null;
        protected GeoImagePanel m_imagePanel = null;
        protected GeoRasterTool m_tool = null;
        /**
         * The box at index i stands for layer i, so the selected indices are layer numbers.
         */
        protected Vector selected = new Vector();
        public boolean m_ret = false;

        public GeoMaskDialog(JFrame parent, GeoImagePanel imagePanel) throws HeadlessException
        {
            m_imagePanel = imagePanel;
            // The parent must be a GeoRasterTool; the cast fails otherwise.
            m_tool = (GeoRasterTool) parent;
            init(parent);
        }

        private void init(JFrame parent)
        {
            // Modal, so the caller's show blocks until OK or Cancel disposes the dialog.
            setModal(true);
            setTitle("Set Mask Options");
            setSize(380, 270);
            setResizable(false);

            JPanel jpanel = new JPanel(new BorderLayout());

            JPanel p0 = new JPanel(new GridBagLayout());
            JScrollPane js = new JScrollPane(p0);
            js.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            JPanel r00 = new JPanel(new BorderLayout());
            r00.add(js, BorderLayout.CENTER);
            jpanel.add(r00, BorderLayout.NORTH);
            r00.setMaximumSize(new Dimension(150, 100));
            r00.setMinimumSize(new Dimension(150, 100));
            r00.setPreferredSize(new Dimension(150, 100));

            // make check boxes, one per layer
            for (int i = 0; i <= m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(2).intValue(); i++)
            {
                // draw items
                String s = "                                layer " + i;
                // The loop runs from 0 through dimension size 2 inclusive (read as the band count
                // elsewhere in this class), so a value of 3 gives boxes for layers 0 to 3. The
                // list is built from m_jgeor of the enclosing frame.
                JCheckBox cBox = new JCheckBox(s, false);

                // set bitmask info according to metadata
                if (!m_jgeor.getMetadataObject().hasBitmapMask(i))
                {
                    cBox.setEnabled(false);
                }
                else
                {
                    cBox.setEnabled(true);
                }

                selected.add(cBox);

                p0.add(cBox, new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                    GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            }

            // a titled border for different objects
            js.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(6, 6, 0, 6),
                    BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED),
                                                     "Masks Selecting")));

            // mappings properties
            JPanel p1 = new JPanel(new GridBagLayout());
            jpanel.add(p1, BorderLayout.CENTER);
            p1.setBorder(
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createEmptyBorder(0, 6, 0, 6),
                            BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED),
                                                             "Value Mapping")));

            p1.add(new JLabel("0:"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                            GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            // Range 0..255. The initial 0 is replaced below by the image panel's current mapping;
            // Default sets the 0 slider to 0 and the 1 slider to 255.
            m_0_slider = new JSlider(JSlider.HORIZONTAL, 0, 255, 0);

            //Turn on labels at major tick marks.
            Hashtable labelTable_0 = new Hashtable();
            labelTable_0.put(new Integer(0), new JLabel("0"));
            labelTable_0.put(new Integer(255), new JLabel("255"));
            m_0_slider.setLabelTable(labelTable_0);
            m_0_slider.setPaintLabels(true);

            p1.add(m_0_slider, new GridBagConstraints(1, 0, 5, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                      GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
            JButton m_0_reset = new JButton("Default");

            m_0_reset.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    m_0_slider.setValue(0);
                }
            });
            m_0_reset.setBorder(BorderFactory.createEtchedBorder());

            p1.add(m_0_reset, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                     GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            p1.add(new JLabel("1:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                            GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            m_1_slider = new JSlider(JSlider.HORIZONTAL, 0, 255, 0);

            //Turn on labels at major tick marks.
            Hashtable labelTable_1 = new Hashtable();
            labelTable_1.put(new Integer(0), new JLabel("0"));
            labelTable_1.put(new Integer(255), new JLabel("255"));
            m_1_slider.setLabelTable(labelTable_1);
            m_1_slider.setPaintLabels(true);
            m_1_slider.setMinimumSize(new Dimension(180, 20));
            p1.add(m_1_slider, new GridBagConstraints(1, 1, 5, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                      GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));
            JButton m_1_reset = new JButton("Default");

            m_1_reset.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    m_1_slider.setValue(255);
                }
            });
            m_1_reset.setBorder(BorderFactory.createEtchedBorder());
            p1.add(m_1_reset, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                     GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            JPanel p2 = new JPanel(new GridBagLayout());
            JButton okBtn = new JButton("  OK   ");
            JButton cancelBtn = new JButton("Cancel");
            okBtn.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    okButton_actionPerformed(e);
                }
            });
            cancelBtn.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    cancelButton_actionPerformed(e);
                }
            });
            p2.add(okBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 3), 0, 0));
            p2.add(cancelBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                     GridBagConstraints.HORIZONTAL, new Insets(0, 3, 6, 6), 0, 0));
            okBtn.requestFocus();

            JPanel jp0 = new JPanel(new BorderLayout());
            jp0.add(p2, BorderLayout.EAST);
            jpanel.add(jp0, BorderLayout.SOUTH);
            okBtn.setDefaultCapable(true);
            // Enter triggers OK.
            getRootPane().setDefaultButton(okBtn);

            getContentPane().add(jpanel);

            // Placed 150 pixels right of and below the parent's corner.
            setLocation(parent.getLocation().x + 150, parent.getLocation().y + 150);

            // make sure everything is set up correctly
            m_0_slider.setValue(m_imagePanel.getMask0Mapping());
            // The sliders show the panel's current mappings, and the boxes of the layers in its
            // current mask are checked. Each stored entry is used directly as an index into the
            // box list.
            m_1_slider.setValue(m_imagePanel.getMask1Mapping());

            Vector tmpSelected = m_imagePanel.getMask();
            if (tmpSelected != null)
            {
                if (tmpSelected.size() > 0)
                {
                    for (int i = 0; i < tmpSelected.size(); i++)
                    {
                        int ii = ((Integer) tmpSelected.elementAt(i)).intValue();

                        ((JCheckBox) selected.elementAt(ii)).setSelected(true);
                    }// end of for (3)   
                }
            }
        }

        void okButton_actionPerformed(ActionEvent e)
        {
            m_ret = true;

            // get selected items
            Vector newSelected = new Vector();
            // Indices of the checked boxes, collected in ascending order.
            for (int i = 0; i < selected.size(); i++)
            {
                if (((JCheckBox) selected.elementAt(i)).isSelected())
                {
                    newSelected.add(new Integer(i));
                }
            }

            // map index 0 and 1
            m_imagePanel.setMask0Mapping(m_0_slider.getValue());
            // The mappings are written every time; the mask itself only when the selection
            // changed.
            m_imagePanel.setMask1Mapping(m_1_slider.getValue());

            // check if need to reload bitmap
            boolean reloadBitMask = true;
            // The old mask is compared entry by entry with the new one. [1,3] against [1,3] needs
            // no reload; [1,3] against [1,2], or lists of different length, trigger one.
            Vector tmpSelected = m_imagePanel.getMask();
            if (tmpSelected == null && newSelected == null)
            {
                reloadBitMask = false;
            }
            else if (tmpSelected != null && newSelected != null &
                     (tmpSelected.size() == newSelected.size()))
            {
                reloadBitMask = false;
                for (int j = 0; j < newSelected.size(); j++)
                {
                    int i = ((Integer) newSelected.elementAt(j)).intValue();
                    int ii = ((Integer) tmpSelected.elementAt(j)).intValue();

                    if (i != ii)
                    {
                        reloadBitMask = true;
                        break;
                    }
                }// end of for (3)   
            }

            if (reloadBitMask)
            {
                // setMask receives the new index list.
                m_imagePanel.setMask(newSelected);
            }

            // The dialog is hidden and disposed, and the repaint shows the new mapping.
            m_imagePanel.setVisible(true);
            setVisible(false);
            dispose();
            m_imagePanel.repaint();
        }// end of ok button

        void cancelButton_actionPerformed(ActionEvent e)
        {
            // Cancel disposes without writing anything, and m_ret stays false.
            dispose();
        }
    }

    /**
     * Modal dialog collecting min and max for a manual linear stretch. The caller reads m_ret,
     * m_minValue and m_maxValue after show returns.
     */
    public class GeoLinearStretchDialog extends JDialog
    {
        // min and max text fields
        protected JTextField m_min = new JTextField();
        protected JTextField m_max = new JTextField();

        /**
         * Parsed values; they keep 0 and 255 until OK validates the fields.
         */
        protected double m_minValue = 0;
        protected double m_maxValue = 255;
        public boolean m_ret = false;

        public GeoLinearStretchDialog(JFrame parent) throws HeadlessException
        {
            init(parent);
        }

        private void init(JFrame parent)
        {
            setModal(true);
            setTitle("Set min and max values for manual linear stretch");
            setSize(500, 150);
            setResizable(false);

            JPanel jpanel = new JPanel(new BorderLayout());

            // panel for first set of parameters
            JPanel p1 = new JPanel(new GridBagLayout());
            p1.setBorder(new EmptyBorder(6, 6, 0, 6));
            jpanel.add(p1, BorderLayout.NORTH);

            JLabel l1 = new JLabel("Min value:");
            p1.add(l1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                              GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            m_min.setText("0");
            p1.add(m_min, new GridBagConstraints(1, 0, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));

            // Alt+m moves focus to the min field and Alt+X to the max field.
            l1.setDisplayedMnemonic('m');
            l1.setLabelFor(m_min);

            JLabel l2 = new JLabel("Max value:");
            p1.add(l2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                              GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 3), 0, 0));

            m_max.setText("255");
            p1.add(m_max, new GridBagConstraints(1, 1, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 6), 0, 0));
            l2.setDisplayedMnemonic('X');
            l2.setLabelFor(m_max);

            getContentPane().add(jpanel);

            // with OK and CANCEL buttons
            JPanel p2 = new JPanel(new GridBagLayout());
            JButton okBtn = new JButton("  OK   ");
            JButton cancelBtn = new JButton("Cancel");
            okBtn.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    okButton_actionPerformed(e);
                }
            });
            cancelBtn.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    cancelButton_actionPerformed(e);
                }
            });
            p2.add(okBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 3), 0, 0));
            p2.add(cancelBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                     GridBagConstraints.HORIZONTAL, new Insets(0, 3, 6, 6), 0, 0));
            okBtn.requestFocus();

            JPanel jp = new JPanel(new BorderLayout());
            jp.add(p2, BorderLayout.EAST);
            jpanel.add(jp, BorderLayout.SOUTH);
            okBtn.setDefaultCapable(true);
            getRootPane().setDefaultButton(okBtn);

            // Placed 150 pixels right of and below the parent's corner.
            setLocation(parent.getLocation().x + 150, parent.getLocation().y + 150);

        }// end of init

        /**
         * The dialog stays open while validation returns a message; only a fully parsed pair sets
         * m_ret.
         */
        void okButton_actionPerformed(ActionEvent e)
        {
            // do check first
            String s = checkForNullValues();
            if (s != null)
            {
                JOptionPane.showConfirmDialog(this, s, "Error!", JOptionPane.DEFAULT_OPTION);
                return;
            }

            m_ret = true;

            dispose();
        }// end of ok button

        void cancelButton_actionPerformed(ActionEvent e)
        {
            dispose();
        }

        /**
         * Check whether all the mandatory field content are valid or not
         */
        private String checkForNullValues()
        {
            new String();
            // Builds one message that names every empty field: both empty gives "Missing values
            // for : Min value, Max value".
            StringBuffer nullValues = new StringBuffer();
            int noOfNullvalues = 0;

            String val = m_min.getText();

            // Whitespace-only input counts as missing.
            if ((val == null) || (val.trim().length() == 0))
            {
                if (noOfNullvalues != 0)
                {
                    nullValues.append(", " + "Min value");
                }
                else
                {
                    nullValues.append("Missing values for : " + "Min value");
                }
                noOfNullvalues++;
            }

            val = m_max.getText();
            if ((val == null) || (val.trim().length() == 0))
            {
                if (noOfNullvalues != 0)
                {
                    nullValues.append(", " + "Max value");
                }
                else
                {
                    nullValues.append("Missing values for : " + "Max value");
                }
                noOfNullvalues++;
            }

            // With both fields present, both are parsed. Any parse failure returns "Values are
            // invalid"; a valid min may already be stored by then, but m_ret stays false.
            if (noOfNullvalues == 0)
            {
                try
                {
                    m_minValue = Double.parseDouble(m_min.getText());
                    m_maxValue = Double.parseDouble(m_max.getText());
                }
                catch (Exception e)
                {
                    return "Values are invalid";
                }

                // null tells okButton_actionPerformed that both values are valid.
                return null;
            }
            else
            {
                return nullValues.toString();
            }
        } // checkForNullValues  
    }


}
