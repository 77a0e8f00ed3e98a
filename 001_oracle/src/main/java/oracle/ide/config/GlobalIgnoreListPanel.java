/*
 * Shows a list of ignore entries, each a Pair of a pattern string and an on/off flag, as one
 * sorted column of labeled checkboxes. onEntry copies the list found in the traversable context
 * under "global-ignore-list" into the table model, and onExit writes the model's contents back to
 * that same object, so edits take effect only when the page is left. Add, Remove and Restore
 * change only the model. The table flips a flag in response to a click on the checkbox or the
 * space key, changing the Pair held by the model in place.
 */
package oracle.ide.config;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import oracle.ide.controls.JLabeledCheckBox;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.resource.GlobalIgnoreListArb;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableCellRenderer;
import oracle.javatools.controls.nicetable.NiceTableModel;
import oracle.javatools.util.Pair;

/*
* This panel is used to edit the IDE list of elements that are
* always excluded from the IDE: entries can be added, removed,
* switched on or off, or restored to the defaults.
*/
public class GlobalIgnoreListPanel
  extends DefaultTraversablePanel {

  /**
   * The table sorts its view, so view row indexes differ from the base model's indexes and must be
   * converted before the model is touched.
   */
  private ExcludeNiceTable _ignoreListTable = new ExcludeNiceTable();
  /**
   * Holds the text of a new entry; a document listener keeps Add enabled only while this field
   * holds text.
   */
  private JTextField _fldFilter = new JTextField();
  private JButton _btnAdd = new JButton();
  private JButton _btnRemove = new JButton();
  private JButton _btnRestore = new JButton();

  public GlobalIgnoreListPanel() {
    super();
    jbInit();
  }

  /**
   * The cast throws ClassCastException if the context stores a different type under this key.
   */
  public void onEntry(TraversableContext tc) {
    GlobalIgnoreList ignoreList = (GlobalIgnoreList)tc.find("global-ignore-list");
    _load(ignoreList);
  }

  public void onExit(TraversableContext tc) {
    GlobalIgnoreList ignoreList = (GlobalIgnoreList)tc.find("global-ignore-list");
    _commit(ignoreList);
  }

  private void _commit(GlobalIgnoreList ignoreList) {
    // getData returns a new list, so the ignore list never holds the model's backing list, though
    // both refer to the same Pair objects.
    List data = _getExcludeList();
    ignoreList.setList(data);  
  }
  
  private void _load(GlobalIgnoreList ignoreList) {
    List data = ignoreList.getList();
    _setExcludeList(data);
  }

  private void jbInit() {
    super.setHelpID("f1_idetaskglobalignore_html");
    
    JLabel lblFilter = new JLabel();
    JScrollPane scrollPane = new JScrollPane(_ignoreListTable);
    
    // The listener only reacts to later edits; the explicit setEnabled(false) below covers the
    // empty field at startup.
    _fldFilter.getDocument().addDocumentListener(new AddButtonEnabler(_btnAdd,
                                                                      _fldFilter));
    ResourceUtils.resButton(_btnAdd, GlobalIgnoreListArb.getString(0));
    ResourceUtils.resButton(_btnRemove, GlobalIgnoreListArb.getString(1));
    ResourceUtils.resButton(_btnRestore, GlobalIgnoreListArb.getString(2));
    ResourceUtils.resLabel(lblFilter, _fldFilter, GlobalIgnoreListArb.getString(3));

    // Both start disabled because nothing is selected and the field is empty.
    _btnRemove.setEnabled(false);
    _btnAdd.setEnabled(false);

    // All add, remove and toggle code reads this unsorted model through getBaseModel, not the
    // sorted view.
    _ignoreListTable.setModel(new ExcludeListTableModel());
    _ignoreListTable.setOpaque(false);
    // Makes the sort column use the table's own background so it is not drawn highlighted.
    _ignoreListTable.setSortColumnBackgroundColor(_ignoreListTable.getBackground());
    _ignoreListTable.setSorted(true);
    // Registered for Object.class because the model keeps AbstractTableModel's getColumnClass,
    // which reports Object, so the Pair values reach this renderer.
    _ignoreListTable.setDefaultRenderer(Object.class,
                                        new FilterTableCellRenderer());
    addListeners();

    setLayout(new GridBagLayout());
    
    setSize(new Dimension(437, 394));

    JPanel buttonPanel = new JPanel(new GridBagLayout());

    add(lblFilter,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(2, 2, 2, 2),
                               0, 0));
    add(_fldFilter,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0));
    add(_btnAdd,
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0));
    // A gridheight of 0 is GridBagConstraints.REMAINDER, and with weighty 1.0 the scroll pane
    // takes all spare vertical space.
    add(scrollPane,
        new GridBagConstraints(0, 2, 1, 0, 0.0, 1.0, GridBagConstraints.NORTHWEST,
                               GridBagConstraints.BOTH, new Insets(2, 2, 2, 2),
                               0, 0));
    add(buttonPanel,
        new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                               GridBagConstraints.NONE,
                               new Insets(0, 0, 0, 0), 0, 0));
    buttonPanel.add(_btnRemove,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.NORTHEAST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(2, 2, 2, 2), 0, 0));
    buttonPanel.add(_btnRestore,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.NORTHEAST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(2, 2, 2, 2), 0, 0));
  }

  /**
   * Replaces every row, then sorts ascending on the only column.
   */
  private void _setExcludeList(List data) {
    ((ExcludeListTableModel)_ignoreListTable.getBaseModel()).setData(data);
    _ignoreListTable.setSortColumn(0, true);
  }

  private List _getExcludeList() {
    return ((ExcludeListTableModel)_ignoreListTable.getBaseModel()).getData();
  }
  
  private void addListeners() {
    _btnAdd.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          String filter = _fldFilter.getText();
          // Empty text is ignored, and so is an exact, case-sensitive duplicate, which stays in
          // the field; a new entry starts switched on.
          if (filter.length() > 0 && !(isFilterPresent(filter))) {
            TableModel model = _ignoreListTable.getBaseModel();
            ((ExcludeListTableModel)model).addRow(filter);
            // addRow appends to the end of the model, so the view has to be sorted again.
            _ignoreListTable.reSort();
            _fldFilter.setText("");
          }
        }
      });
      
    _btnRemove.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          int[] selected = _ignoreListTable.getSelectedRows();
          TableModel model = _ignoreListTable.getBaseModel();
          // Ends any edit in progress and drops the selection before rows change; the selected
          // indexes were already captured above.
          _ignoreListTable._editorCheckBox.stopCellEditing();
          _ignoreListTable.clearSelection();          
          // Convert indexes from the table indexes to the model indexes
          for (int i = 0; i < selected.length; i++) {
            selected[i] = _ignoreListTable.convertRowToModelIndex(selected[i]);
          }
          // Sort them so that we remove from bottom to top so that
          // none of our indexes get in trouble.
          Arrays.sort(selected);
          for (int row = selected.length - 1; row > -1; row--) {
            ((ExcludeListTableModel)model).remove(selected[row]);
          }
          _ignoreListTable.reSort();
          // clearSelection above fired the selection listener, which enabled Remove, so disabling
          // it has to come last.
          _btnRemove.setEnabled(false);
        }
      });
      
    _btnRestore.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Every current entry, including ones the user added, is replaced by the defaults.
          _setExcludeList(GlobalIgnoreList.createDefaults());
          _ignoreListTable.reSort();
          _btnRemove.setEnabled(false);
        }
      });
      
    _ignoreListTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        // Any selection event enables Remove, even one that leaves nothing selected; a click then
        // loops over an empty array and removes nothing.
        _btnRemove.setEnabled(true);
      }
    });
  }

  /**
   * A linear scan of the model that compares only the string part of each Pair, using exact
   * equals.
   */
  private boolean isFilterPresent(String filter) {
    ExcludeListTableModel model = (ExcludeListTableModel)_ignoreListTable.getBaseModel();
    Pair<String, Boolean> item = null;
    for (int r = 0; r < model.getRowCount(); r++) {
      item =
          (Pair<String, Boolean>)model.getValueAt(r, 0);
      if (item.getFirst().equals(filter)) {
        return true;
      }
    }
    return false;
  }

  private static class ExcludeListTableModel
    extends AbstractTableModel
    implements NiceTableModel {


    /**
     * Raw list whose elements are all Pair<String, Boolean>; getValueAt and the comparator cast to
     * Pair.
     */
    private List _data = new ArrayList();


    public ExcludeListTableModel() {
      super();
    }

    /**
     * Copies the caller's entries into the model's own list, so later changes to the caller's list
     * do not reach the table; listeners then refresh everything.
     */
    public void setData(List data) {
      _data.clear();
      _data.addAll(data);
      fireTableDataChanged();
    }

    /**
     * Shallow copy: the list is new, but the Pairs are the ones the table shows and toggles.
     */
    public List getData() {
      return new ArrayList(_data);
    }

    public int getRowCount() {
      if (_data == null)
        return 0;
      return _data.size();
    }

    public int getColumnCount() {
      return 1;
    }

    /**
     * The single column's header comes from a resource string.
     */
    public String getColumnName(int column) {
      return GlobalIgnoreListArb.getString(4);
    }

    /**
     * Out-of-range indexes give null instead of throwing; otherwise the stored Pair itself is
     * returned, so changing it changes the model.
     */
    public Object getValueAt(int row, int column) {
      if (row >= getRowCount() || column >= getColumnCount()) {
        return null;
      }
      Pair<String, Boolean> filter = (Pair<String, Boolean>)_data.get(row);
      return filter;
    }


    /**
     * New entries always start enabled; the insert event names the new last index.
     */
    public void addRow(Object aValue) {
      _data.add(new Pair(aValue, Boolean.TRUE));
      fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
    }


    /**
     * Every cell is editable, so JTable asks getCellEditor and receives the shared checkbox editor
     * for column 0.
     */
    public boolean isCellEditable(int row, int column) {
      return true;
    }
    
    /**
     * The row is a model index; callers convert view indexes first.
     */
    public void remove(int row) {
      _data.remove(row);
      fireTableRowsDeleted(row, row);
    }

    public int getColumnAlignment(int column) {
      return SwingConstants.LEFT;
    }

    /**
     * Every call builds a new comparator that orders rows by the Pair's string.
     */
    public Comparator getColumnSortComparator(int column) {   
      return new IgnoreListComparator();
    }
  }

  private static class FilterTableCellRenderer
    extends NiceTableCellRenderer {

    /**
     * One component is reused to paint every cell, so each call must reset every property it
     * relies on.
     */
    private JLabeledCheckBox _check = new JLabeledCheckBox();


    public FilterTableCellRenderer() {
      super();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
      // Columns other than the first fall back to the default renderer.
      if (column > 0) {
        return super.getTableCellRendererComponent(table, value, isSelected,
                                                   hasFocus, row, column);
      }
      // For a value that is not a Pair, the component keeps whatever state the previous cell left
      // behind.
      if (value instanceof Pair) {
        Pair<String, Boolean> info = (Pair<String, Boolean>)value;
        _check.label.setEnabled(true);
        _check.checkBox.setEnabled(true);
        // The Boolean flag is unboxed here, so a null flag would throw NullPointerException.
        _check.checkBox.setSelected(info.getSecond());
        _check.label.setSelected(isSelected);
        _check.label.setText(info.getFirst());
        _check.label.setHasFocus(hasFocus);
        // Both parts are set non-opaque so they do not paint their own background over the cell.
        _check.checkBox.setOpaque(false);
        _check.label.setOpaque(false);
      }
      return _check;
    }
  }

  /** Table that handles the checkbox of each entry itself.  A click over the
      checkbox, or the space key, flips the value stored in the model: if it
      is true it becomes false, otherwise it becomes true.
      */

  private static class ExcludeNiceTable
    extends NiceTable
    implements KeyListener, MouseListener {

    /**
     * One editor serves every row and finds its row through getEditingRow at the time of the
     * toggle.
     */
    private ExcludeCellEditor _editorCheckBox = new ExcludeCellEditor();

    public ExcludeNiceTable() {
      super();
      // The table listens to its own key and mouse events to toggle flags directly.
      super.addKeyListener(this);
      super.addMouseListener(this);
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
      // Space flips the flag of the selected row, which is made the editing row first.
      int selectedRow = getSelectedRow();
      if (e.getKeyChar() == ' ' && selectedRow != -1) {
        setEditingRow(selectedRow);
        setEditingColumn(0);
        _editorCheckBox.toggleCheckbox();
      }
    }

    /**
     * Builds the renderer component for the clicked row to measure the checkbox width; only clicks
     * left of that width toggle. With a 20-pixel checkbox, a click at x=12 toggles the flag and a
     * click at x=40 only selects the row.
     */
    public void mouseClicked(MouseEvent e) {
      Point point = e.getPoint();
      int row = rowAtPoint(point);
      if (row != -1) {
      FilterTableCellRenderer renderer =
        (FilterTableCellRenderer)getCellRenderer(row, 0);
        Component comp =
          renderer.getTableCellRendererComponent(this, this.getModel().getValueAt(row,
                                                                                  0),
                                                 this.isCellSelected(row, 0), false, row,
                                                 0);

        if (comp instanceof JLabeledCheckBox) {
          int checkWidth = ((JLabeledCheckBox)comp).checkBox.getWidth();
          if (point.x < checkWidth)  {
            // The toggle reads getEditingRow, so the clicked row must be made the editing row
            // first.
            setEditingRow(row);
            setEditingColumn(0);
            _editorCheckBox.toggleCheckbox();
            // Only the clicked cell is repainted to show the new state.
            Rectangle rect = this.getCellRect(row, 0, true);
            this.repaint(rect);                         
          }
        }
      }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Maps the editing row to its model index, flips the Pair's flag in place, and repaints that
     * cell.
     */
    public void toggleCheckbox() {
      TableModel model = getBaseModel();
      int row = this.convertRowToModelIndex(this.getEditingRow());
      Pair<String,Boolean> data = (Pair<String, Boolean>)model.getValueAt(row, 0);
      Boolean checkboxValue = data.getSecond();
      checkboxValue =
          checkboxValue.equals(Boolean.TRUE) ? Boolean.FALSE : Boolean.TRUE;        
      data.setSecond(checkboxValue);
      model.setValueAt(data, this.getSelectedRow(), 0);
      FilterTableCellRenderer renderer =
        (FilterTableCellRenderer)getCellRenderer(this.getEditingRow(), 0);
        Component comp =
          renderer.getTableCellRendererComponent(this, data, isCellSelected(this.getEditingRow(), 0),
                                                 false, this.getEditingRow(), 0);
        if (comp instanceof JLabeledCheckBox) {
          Rectangle rect = this.getCellRect(getEditingRow(), 0, true);
          this.repaint(rect);
        }        
    }

    /**
     * Column 0 always uses the shared checkbox editor; any other column uses the table's default.
     */
    public TableCellEditor getCellEditor(int row, int column) { 
      if (column == 0) {
        return _editorCheckBox;
      }  else {
        return super.getCellEditor(row, column);  
      } 
    }

    private class ExcludeCellEditor
      extends DefaultCellEditor
      implements TableCellEditor {

      private JLabeledCheckBox _component = new JLabeledCheckBox();

      public ExcludeCellEditor() {
        // DefaultCellEditor needs a component for its constructor; getComponent and the editor
        // component return the labeled checkbox instead.
        super(new JTextField());
      }

      public Object getCellEditorValue() {
        return _component.checkBox.getText();
      }

      public Component getComponent() {
        return _component;
      }

      /**
       * Copies the Pair's flag and text into the editor's checkbox; the label is always drawn as
       * selected while editing.
       */
      public Component getTableCellEditorComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   int row, int column) {
        if (value instanceof Pair) {
          Pair<String,Boolean> item = (Pair<String,Boolean>)value;
          this._component.checkBox.setSelected(item.getSecond());
          this._component.label.setText(item.getFirst());
          this._component.label.setSelected(true);
        }
        return _component;
      }


      /**
       * Looks up the Pair through the model index of the editing row, stores the negated flag in
       * that Pair (TRUE becomes FALSE and FALSE becomes TRUE), then sets the editor's checkbox to
       * match.
       */
      public void toggleCheckbox() {
        TableModel model = ExcludeNiceTable.this.getBaseModel();
        int row = ExcludeNiceTable.this.convertRowToModelIndex(ExcludeNiceTable.this.getEditingRow());
        Pair<String,Boolean> data = (Pair<String, Boolean>)model.getValueAt(row, 0);
        Boolean checkboxValue = data.getSecond();
        checkboxValue =
            checkboxValue.equals(Boolean.TRUE) ? Boolean.FALSE : Boolean.TRUE;        
        data.setSecond(checkboxValue);
        model.setValueAt(data, ExcludeNiceTable.this.getSelectedRow(), 0);
        this._component.checkBox.setSelected(checkboxValue);
      }

    }

  }

  /**
   * Orders entries with String.compareTo, which is case-sensitive: "Zip" sorts before "apple".
   */
  private static class IgnoreListComparator
    implements Comparator {

    public int compare(Object o1, Object o2) {
      String str1 = (String)((Pair)o1).getFirst();
      String str2 = (String)((Pair)o2).getFirst();
      return str1.compareTo(str2);
    }
  }

  private final static class AddButtonEnabler
    implements DocumentListener {


    private JButton _addButton;
    private JTextField _addField;

    public AddButtonEnabler(JButton addButton, JTextField addField) {
      _addButton = addButton;
      _addField = addField;
    }

    public void insertUpdate(DocumentEvent e) {
      handleButton();
    }

    public void removeUpdate(DocumentEvent e) {
      handleButton();
    }

    public void changedUpdate(DocumentEvent e) {
      handleButton();
    }

    /**
     * Any text, even spaces, enables Add, and the button is disabled once the field is emptied.
     */
    private void handleButton() {
      if (_addField.getText() != null &&
          _addField.getText().length() != 0) {
        _addButton.setEnabled(true);
      } else {
        _addButton.setEnabled(false);
      }
    }
  }

}
