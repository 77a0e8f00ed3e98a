/*
 * Gathers the load options for one run: GDAL creation options for a chosen driver, plus either an
 * insert row, an update clause or a where clause, and an optional subdataset. It returns them as
 * one Hashtable keyed by option name. The usual order is setOptions, which fills the option rows
 * and the insert, update or where widgets from the application's current table. Then
 * checkSubDatasets and setValues are called, then showDialog, and after a confirm, getValues.
 * application.state picks the mode: 2 shows only the where controls, other states show insert and
 * update. optionData backs the option table, and the three insert lists back the one-row insert
 * table.
 */
package oracle.spatial.georaster.tools.etl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.spatial.georaster.tools.etl.GeoRasterETL;
import oracle.spatial.georaster.tools.etl.core.BatchLoaderApp;
import oracle.xml.parser.v2.XMLDocument;

import org.gdal.gdal.Dataset;
import org.gdal.gdal.Driver;
import org.gdal.gdal.gdal;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 * Dialog used to capture data load options.
 */
 
public class CreateOptionsDialog extends JDialog {
    /**
     * Supplies state, currentTable, the table description and the RDT table names; the constructor
     * sets it after the widgets are built, and every init method reads it.
     */
    public BatchLoaderApp application = null;
    // 0 = cancelled, 1 = confirmed
    private int status = 0;

    /**
     * Set by checkSubDatasets; getValues adds SUBDATASET only while it is true.
     */
    public boolean hasSubsDatasets = false;

    /**
     * Headers of the option table; its length fixes the model at two columns.
     */
    private String[] optionNames = {"Options", "Values"};
    /**
     * One row per offered option, holding name at index 0 and value text at index 1; getChecked
     * also reads an optional Boolean at index 2, which setOptions never adds.
     */
    private ArrayList<ArrayList<Object>> optionData = new ArrayList<ArrayList<Object>>();
    /**
     * insertColumns, insertValues and insertTypes are parallel lists indexed by insert-table
     * column, so they must always change together.
     */
    protected ArrayList<String> insertColumns = new ArrayList<String>();
    protected ArrayList<String> insertValues = new ArrayList<String>();
    protected ArrayList<String> insertTypes = new ArrayList<String>();
    /**
     * Full subdataset names in the same order as subdatasetComboBox items, so a selected index
     * maps straight to a name.
     */
    protected ArrayList<String> subDatasets = new ArrayList<String>();

    private JScrollPane jScrollPane1 = new JScrollPane();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * No real column index reaches Integer.MAX_VALUE, so this table never sets cell tooltips.
     */
    private CustomJTable table = new CustomJTable(Integer.MAX_VALUE);
    private JPanel jPanel1 = new JPanel();
    private JButton confirmButton = new JButton();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JButton cancelButton = new JButton();
    private JPanel georasterPanel = new JPanel();
    private JRadioButton updateRadioButton = new JRadioButton();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private JRadioButton insertRadioButton = new JRadioButton();
    /**
     * Scroll pane holding insertTable.
     */
    private JScrollPane insertlPanel = new JScrollPane();
    private ButtonGroup buttonGroup = new ButtonGroup();
    private JComboBox updateComboBox = new JComboBox();
    private CustomJTable insertTable = new CustomJTable(Integer.MAX_VALUE);
    private JLabel whereLabel = new JLabel();
    private JComboBox whereComboBox = new JComboBox();
    private JPanel subdatasetPanel = new JPanel();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private JComboBox subdatasetComboBox = new JComboBox();
    private JLabel jLabel1 = new JLabel();


    public CreateOptionsDialog(BatchLoaderApp application, String title,
                                  boolean modal) {
        // No owner frame, so the dialog is centred on the screen by hand below.
        super((JFrame)null, title, modal);
        // A layout failure is only printed, so construction continues with whatever widgets were
        // set up.
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        this.application = application;
        Dimension screenSize =
            Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 543x374 size set by jbInit; on a 1920x1080 screen x = 960 - 271 = 689 and y
        // = 540 - 187 = 353.
        setBounds(screenSize.width / 2 - getWidth() / 2,
                  screenSize.height / 2 - getHeight() / 2, getWidth(),
                  getHeight());
    }

    /**
     * Builds the content grid: row 0 is the table-operation panel, row 1 the subdataset panel, row
     * 2 the option table and row 3 the buttons.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(543,374));
        getContentPane().setLayout(null);
        getContentPane().setLayout(gridBagLayout1);
        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Create options"));
        jPanel1.setLayout(gridBagLayout2);
        confirmButton.setText("Confirm");
        confirmButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    confirmButton_actionPerformed(e);
                }
            });
      cancelButton.setText("Cancel");
      cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cancelButton_actionPerformed(e);
                }
            });
        georasterPanel.setLayout(gridBagLayout3);
        georasterPanel.setBorder(BorderFactory.createTitledBorder("Table operation"));
        updateRadioButton.setText("Update");
        insertRadioButton.setText("Insert");
        jScrollPane1.getViewport().add(table, null);
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the option table spans the row, and
        // its 1.0 weights give it all the spare space.
        getContentPane().add(jScrollPane1, new GridBagConstraints(0, 2, 0, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        jPanel1.add(confirmButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jPanel1.add(cancelButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        getContentPane().add(jPanel1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 1));
        georasterPanel.add(updateRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        georasterPanel.add(insertRadioButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        insertlPanel.getViewport().add(insertTable, null);
        georasterPanel.add(insertlPanel, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 12));
        georasterPanel.add(updateComboBox, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        georasterPanel.add(whereLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        georasterPanel.add(whereComboBox, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(georasterPanel, new GridBagConstraints(0, 0, 0, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        subdatasetPanel.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        subdatasetPanel.add(subdatasetComboBox, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(subdatasetPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        // The group makes Insert and Update mutually exclusive, with Insert as the default.
        buttonGroup.add(insertRadioButton);
        buttonGroup.add(updateRadioButton);
        insertRadioButton.setSelected(true);
        updateComboBox.setEditable(true);
        whereLabel.setText("Where:");
        whereComboBox.setEditable(true);
        subdatasetPanel.setBorder(BorderFactory.createTitledBorder("Subdataset:"));
        subdatasetPanel.setLayout(gridBagLayout4);
        jLabel1.setText("Select:");
        // The model reads and writes optionData in place, so edits land there directly, and only
        // the Values column can be edited.
        table.setModel(new AbstractTableModel() {
            public String getColumnName(int col) {
                return optionNames[col];
            }
            
            public Class getColumnClass(int c) {
                // The class comes from row 0; rows built by setOptions hold Strings there.
                return getValueAt(0, c).getClass();
            }
            
            public int getRowCount() {
                return optionData.size();
            }
            
            public int getColumnCount() {
                return optionNames.length;
            }
            
            public Object getValueAt(int row, int col) {
                return optionData.get(row).get(col);
            }
            
            public void setValueAt(Object value, int row, int col) {
                optionData.get(row).set(col, value);
            }
            
            public boolean isCellEditable(int row, int col) {
                return col == 1;
            }
        });
        table.setCellSelectionEnabled(false);
        insertTable.setCellSelectionEnabled(false);
    }

    /**
     * In state 2 only the where controls show; otherwise the insert and update controls show. For
     * a modal dialog, setVisible blocks until a button disposes it, so status already reflects the
     * button pressed.
     */
    public int showDialog() {
        if (application.state == 2) {
          updateRadioButton.setVisible(false);
          updateComboBox.setVisible(false);
          insertRadioButton.setVisible(false);
          insertlPanel.setVisible(false);
          whereComboBox.setVisible(true);
          whereLabel.setVisible(true);
        }
        else {
          updateRadioButton.setVisible(true);
          updateComboBox.setVisible(true);
          insertRadioButton.setVisible(true);
          insertlPanel.setVisible(true);
          whereComboBox.setVisible(false);
          whereLabel.setVisible(false);
        }
        setVisible(true); 
        return status;
    }

    /**
     * The GEORASTER driver prepares the insert table; any other driver prepares the where choices.
     * The option rows then come from the driver's DMD_CREATIONOPTIONLIST XML. Each early return
     * leaves the option table empty and skips initUpdateInfo.
     */
    public void setOptions(String driverName) {
        if (driverName.equalsIgnoreCase("GEORASTER")) {
          initInsertTable();
        }
        else {
          initWhereInfo();
        }
        // Cleared so a later close without Confirm reports cancelled.
        status = 0;
        optionData.clear(); 
        subdatasetPanel.setVisible(false);
        // An unknown driver name gives null here, which leaves no option rows.
        Driver driver = gdal.GetDriverByName(driverName);
        if(driver == null) return;

        Hashtable metaD = driver.GetMetadata_Dict();
        if(metaD == null || metaD.isEmpty()) return;

        String optionList = (String)metaD.get("DMD_CREATIONOPTIONLIST");
        if(optionList == null || optionList.isEmpty()) return;
        // Puts a space between a closing quote and a following desc attribute, so
        // name='X'description='Y' becomes name='X' description='Y', which parses as two
        // attributes.
        XMLDocument doc =
            GeoRasterETL.parse(optionList.replace("'desc","' desc"));
        if(doc == null) return;
        NodeList creationOptionList =
            doc.getElementsByTagName("Option");
        if(creationOptionList == null) return;
        for(int i = 0; i < creationOptionList.getLength(); i++) {
          // Defaults for an Option element lacking attributes; the third unnamed option becomes
          // undefined_2.
          String optionName = "undefined_" + i;
          String optionType = "string";
          NamedNodeMap attributes = creationOptionList.item(i).getAttributes();
          Node attribute = attributes.getNamedItem("name");
          if (attribute != null) optionName = attribute.getNodeValue().trim();
          // For GEORASTER these two options get no row; getValues fills the INSERT key from the
          // insert table, and a row of that name would share the key.
          if (driverName.equalsIgnoreCase("GEORASTER") && optionName.equalsIgnoreCase("DESCRIPTION")) continue;
          if (driverName.equalsIgnoreCase("GEORASTER") && optionName.equalsIgnoreCase("INSERT")) continue;
          ArrayList oneOption = new ArrayList();
          oneOption.add(optionName);
          oneOption.add("");
          optionData.add(oneOption);
          // Skipped options add no row, so this index can trail i; the editor must be keyed by
          // this table row, not by i.
          int row = optionData.size()-1;
          attribute = attributes.getNamedItem("type");
          if (attribute != null)
            optionType = attribute.getNodeValue();
          // The blank first item leaves an option unset, because getValues drops empty values.
          if (optionType.equalsIgnoreCase("BOOLEAN")) {
            JComboBox box = new JComboBox();
            box.addItem("");
            box.addItem("TRUE");
            box.addItem("FALSE");
            table.addCellEditor(row, 1, new DefaultCellEditor(box));
          }
          else if (optionType.equalsIgnoreCase("STRING-SELECT")) {
            NodeList valueList =
              creationOptionList.item(i).getChildNodes();
            if (valueList.getLength() > 0) {
              JComboBox box = new JComboBox();
              box.addItem("");
              for (int j = 0; j < valueList.getLength(); j++) {
                String value = valueList.item(j).getTextContent();
                // JPEG-B is left out of the offered values
                if (!value.equalsIgnoreCase("JPEG-B"))
                  box.addItem(value);
              }
              table.addCellEditor(row, 1, new DefaultCellEditor(box));
            }
          }
        }
        // The update choices are built only when options were parsed; the subdataset panel stays
        // hidden until checkSubDatasets shows it.
        initUpdateInfo();
        subdatasetPanel.setVisible(false);
    }

    /**
     * Each description entry is read as [column name, column type]. An SDO_GEORASTER column RASTER
     * yields "t.RASTER.rasterid = ", and a column ID yields "ID = ". The blank first item stands
     * for no where clause.
     */
    private void initWhereInfo() {
      ArrayList<ArrayList<String>> tableDescription = application.getTableDescription(application.currentTable);
      whereComboBox.removeAllItems();
      whereComboBox.addItem("");
      for(int j = 0; j < tableDescription.size(); j++) {
        String colName = tableDescription.get(j).get(0);
        if (tableDescription.get(j).get(1).equalsIgnoreCase("SDO_GEORASTER")) {
          whereComboBox.addItem("t."+colName+".rasterid = ");
        }
        else {
          whereComboBox.addItem(colName+" = ");
        }
      }
      whereComboBox.updateUI();
    }

    /**
     * Same prefixes as the where list, offered as the start of an update condition; getValues
     * keeps the text only when it is non-empty.
     */
    private void initUpdateInfo() {
      ArrayList<ArrayList<String>> tableDescription = application.getTableDescription(application.currentTable);
      updateComboBox.removeAllItems();
      updateComboBox.addItem("");
      for(int j = 0; j < tableDescription.size(); j++) {
        String colName = tableDescription.get(j).get(0);
        if (tableDescription.get(j).get(1).equalsIgnoreCase("SDO_GEORASTER")) {
          updateComboBox.addItem("t."+colName+".rasterid = ");
        }
        else {
          updateComboBox.addItem(colName+" = ");
        }
      }
      updateComboBox.updateUI();
    }

    /**
     * Builds one insert column per table column, all starting empty. An SDO_GEORASTER column gets
     * an editable combo offering sdo_geor.init() when there are no RDT tables, otherwise one
     * sdo_geor.init('name') per RDT table.
     */
    private void initInsertTable() {
      ArrayList<ArrayList<String>> tableDescription = application.getTableDescription(application.currentTable);
      ArrayList<String> rdtTableNames = application.getRDTTableNames();
      insertColumns.clear();
      insertValues.clear();
      insertTypes.clear();
      for(int j = 0; j < tableDescription.size(); j++) {
        String colName = tableDescription.get(j).get(0).toString();
        String colType = tableDescription.get(j).get(1).toString();
        insertColumns.add(colName);
        insertValues.add("");
        insertTypes.add(colType);
        if (colType.equalsIgnoreCase("SDO_GEORASTER")) {
          JComboBox box = new JComboBox();
          if (rdtTableNames == null || rdtTableNames.isEmpty())
            box.addItem("sdo_geor.init()");
          else {
            for (int k = 0; k < rdtTableNames.size(); k++) {
              box.addItem("sdo_geor.init('"+rdtTableNames.get(k)+"')");
            }
          }
          box.setEditable(true);
          // Row 0 because the insert model has exactly one row.
          insertTable.addCellEditor(0, j, new DefaultCellEditor(box));
        }
      }
      // One row whose cells map to insertValues by column; every cell is editable.
      insertTable.setModel(new AbstractTableModel() {
        public String getColumnName(int col) {
          return insertColumns.get(col);
        }
            
        public Class getColumnClass(int c) {
          return getValueAt(0, c).getClass();
        }
            
        public int getRowCount() {
          return 1;
        }
            
        public int getColumnCount() {
          return insertColumns.size();
        }
            
        public Object getValueAt(int row, int col) {
          return insertValues.get(col);
        }
            
        public void setValueAt(Object value, int row, int col) {
          // Stored as text so getInsertTableValues can test and quote it.
          insertValues.set(col, value.toString());
        }
            
        public boolean isCellEditable(int row, int col) {
          return true;
        }
      });
      insertTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      // Stops an open edit when focus leaves the table, so typed text reaches insertValues.
      insertTable.putClientProperty("terminateEditOnFocusLost", true);
    }

    /**
     * State 1 adds INSERT, a Hashtable of column to value, or UPDATE, plus SUBDATASET; other
     * states add WHERE. The option rows are added last, so an option with the same name replaces
     * those entries. Empty values are never stored.
     */
    public Hashtable getValues() {
        Hashtable theValues = new Hashtable();
        if (application.state == 1) {
          if (insertRadioButton.isSelected()) {
            Hashtable insertValueList = getInsertTableValues();
            if (insertValueList != null && !insertValueList.isEmpty())
              theValues.put("INSERT", insertValueList);
          }
          else {
            String updateString = (String) updateComboBox.getSelectedItem();
            if (updateString != null && !updateString.isEmpty())
              theValues.put("UPDATE", updateString);
          }
          if (hasSubsDatasets) {
            // The index is -1 when the combo is empty or has no selection, so no SUBDATASET is
            // stored.
            int idx = subdatasetComboBox.getSelectedIndex();
            if (idx >= 0)
              theValues.put("SUBDATASET",subDatasets.get(idx));
          }
        }
        else {
          String whereString = (String) whereComboBox.getSelectedItem();
          if (whereString != null && !whereString.isEmpty())
            theValues.put("WHERE", whereString);
        }
        for(int i = 0; i < table.getRowCount(); i++) {
            String name = table.getValueAt(i,0).toString();
            String value = table.getValueAt(i,1).toString();
            if (!value.isEmpty())
              theValues.put(name, value);
        }
        return theValues;
    }

    /**
     * Returns name to true for each option row that has a value and a true flag at index 2; rows
     * with only two entries count as unchecked.
     */
    public Hashtable getChecked() {
        Hashtable theValues = new Hashtable();
        for(int i = 0; i < table.getRowCount(); i++) {
            String name = table.getValueAt(i,0).toString();
            String value = table.getValueAt(i,1).toString();
            // a row without a check entry is not checked
            Boolean checked = optionData.get(i).size() > 2 && (Boolean)optionData.get(i).get(2);
            if (!value.isEmpty() && checked) {
              theValues.put(name, true);
            }
        }
        return theValues;
    }

    /**
     * Values of any type containing CHAR are wrapped in single quotes, so abc in a VARCHAR2 column
     * becomes 'abc', while 5 in a NUMBER column stays 5. Empty cells are left out.
     */
    private Hashtable getInsertTableValues() {
      Hashtable theInsertValues = new Hashtable();
      for (int i = 0; i < insertColumns.size(); i++) {
        String colName = insertColumns.get(i);
        String colValue = insertValues.get(i);
        String colType = insertTypes.get(i);
        if (!colValue.isEmpty()) {
          if (colType.toUpperCase().indexOf("CHAR") != -1)
            colValue = "'"+colValue+"'"; 
          theInsertValues.put(colName, colValue);
        }
      }
      return theInsertValues;
    }

    /**
     * Refills the widgets from a map shaped like getValues output. An INSERT entry wins over
     * UPDATE. A restored UPDATE or WHERE text goes to the front of its combo and is selected.
     */
    public void setValues(Hashtable theValues) {
        if (application.state == 1) {
          Object insertObject = theValues.get("INSERT");
          if (insertObject != null) {
            setInsertTableValues((Hashtable)insertObject);
            insertRadioButton.setSelected(true);
          }
          else {
            Object updateObject = theValues.get("UPDATE");
            if (updateObject != null) {
              updateComboBox.insertItemAt(updateObject, 0);
              updateComboBox.setSelectedIndex(0);
              updateComboBox.updateUI();
              updateRadioButton.setSelected(true);
            }
          }
        }
        else {
          Object whereObject = theValues.get("WHERE");
          if (whereObject != null) {
            String whereString = whereObject.toString();
            // One pair of enclosing quotes is removed, so 'ID = 3' shows as ID = 3.
            if (whereString.startsWith("'") && whereString.endsWith("'")) {
              String newStr = whereString.substring(1, whereString.length());
              whereString = newStr.substring(0,newStr.length()-1);
            }
            whereComboBox.insertItemAt(whereString, 0);
            whereComboBox.setSelectedIndex(0);
            whereComboBox.updateUI();
          }
        }
        // Values are matched to rows by option name, so setOptions must run first; keys without a
        // row are ignored.
        for(int i = 0; i < optionData.size(); i++) {
            Object name = optionData.get(i).get(0);
            if (name != null) {
                Object value = theValues.get(name);
                if (value != null)
                  optionData.get(i).set(1, value.toString());
            }
        }
    }

    /**
     * Undoes the quoting of getInsertTableValues, so 'abc' is shown as abc. Columns absent from
     * the map keep their current value, and insertColumns must already be filled by
     * initInsertTable.
     */
    private void setInsertTableValues(Hashtable theValues) {
      for (int i = 0; i < insertColumns.size(); i++) {
        String colName = insertColumns.get(i);
        if (colName != null) {
          String colValue = (String)theValues.get(colName);
          if (colValue != null && !colValue.isEmpty()) {
            if (colValue.startsWith("'") && colValue.endsWith("'")) {
              String newStr = colValue.substring(1, colValue.length());
              colValue = newStr.substring(0,newStr.length()-1);
            }
            insertValues.set(i,colValue);
          }
        }
      }
    }

    private void cancelButton_actionPerformed(ActionEvent e) {
      status = 0;
      dispose();
    }

    /**
     * Stops any open cell edit in both tables before confirming, so the typed text is in the
     * models when getValues reads them.
     */
    private void confirmButton_actionPerformed(ActionEvent e) {
      table.forceTableEndEditing();
      insertTable.forceTableEndEditing();
      status = 1;
      dispose();
    }

    /**
     * GDAL's SUBDATASETS metadata is read as name, description pairs of KEY=value strings, and two
     * entries are taken each pass. The description is cut at the name's '=' position. An item
     * shows as the description, a dash and the last colon-separated part of the name, so A:B:C
     * with description D shows as "D - C".
     */
    public void checkSubDatasets(String inputFile) {
      try {
        hasSubsDatasets = false;
        Dataset ds = gdal.Open(inputFile);
        Vector subsets =  ds.GetMetadata_List("SUBDATASETS");
        if (subsets.size() > 0) {
          Enumeration subEnum = subsets.elements();
          subdatasetComboBox.removeAllItems();
          subDatasets.clear();
          while(subEnum.hasMoreElements()) {
            String subsetName = (String)subEnum.nextElement();
            String subsetDesc = (String)subEnum.nextElement();
            int pos = subsetName.indexOf("=");
            String subsetNameValue = "";
            String subsetDescValue = "";
            if (pos != -1) {
              subsetNameValue = subsetName.substring(pos+1);
              subsetDescValue = subsetDesc.substring(pos+1);
            }
            subDatasets.add(subsetNameValue);
            String[] ss = subsetNameValue.split(":");
            subdatasetComboBox.addItem(subsetDescValue+" - "+ss[ss.length-1]);
          }
          subdatasetComboBox.updateUI();
          hasSubsDatasets = true;
        }
        // Releases the native GDAL dataset.
        ds.delete();
      }
      catch (Exception e) {}
      subdatasetPanel.setVisible(hasSubsDatasets);
    }

    /**
     * Returns the text of the chosen or typed where clause.
     */
    public String getWhere() {
      return whereComboBox.getSelectedItem().toString();
    }
}
