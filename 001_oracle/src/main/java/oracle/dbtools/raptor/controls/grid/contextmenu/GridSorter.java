/*
 * Adds a header context-menu item that opens a modal dialog, for grids that allow multi-column
 * sort, where the user picks sort columns, directions and null ordering. sort() snapshots each
 * column's sort parameter and shows a SortShuttlePanel over the grid columns. On OK it persists
 * the grid settings and refreshes the table; on cancel it writes the snapshots back. One lazily
 * created instance is shared, so the target grid is whatever table was last set through setGrid.
 * getSorts parses saved sort strings back into column and parameter pairs.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.controls.grid.AbstractRaptorGridModel;
import oracle.dbtools.raptor.controls.grid.GridColumn;
import oracle.dbtools.raptor.controls.grid.GridColumnSortParameter;
import oracle.dbtools.raptor.controls.grid.GridColumnSortParameter.NullsOption;
import oracle.dbtools.raptor.controls.grid.GridColumnSortParameter.SortDir;
import oracle.dbtools.raptor.controls.grid.RaptorGridPersistedSettings;
import oracle.dbtools.raptor.controls.grid.RaptorGridTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.DialogSizeKeeper;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.javatools.util.Pair;

public class GridSorter extends GridHeaderContextMenuItem {
    public static final String _cmdGridSorter = "_cmdGridSorter"; //$NON-NLS-1$
    public static final int _cmdIdGridSorter = Ide.findOrCreateCmdID(_cmdGridSorter);
    private IdeAction _actionGridSorter;
    /**
     * Dialog from the most recent sort() call, replaced each time the dialog is opened.
     */
    private JEWTDialog dlg = null;
    /**
     * Created on the first getInstance call and reused afterward, so every grid shares this
     * object's state.
     */
    private static GridSorter _instance = null;
    /**
     * Built from the first ContextMenu that asks for it and reused for later menus, so the same
     * JMenuItem is added each time.
     */
    private JMenuItem _mi = null;
    
    private GridSorter() {
        super();
        initAction();
    }
    
    private void initAction() {
        if (_actionGridSorter == null) { 
            _actionGridSorter = createAction(_cmdIdGridSorter, Messages.getString("GridSorter.1"), null); //$NON-NLS-1$
        }
    }

    
    public static GridHeaderContextMenuItem getInstance() {
        if (_instance == null) {
            _instance = new GridSorter(); 
        }
        return _instance;
    }

    @Override
    protected boolean canShow(ContextMenu contextMenu) {
        // Shown only when the grid allows sorting on several columns; this reads _table, so a
        // table must be attached before the menu is built.
        return _table.isMultiColSort();
    }

    @Override
    protected void createAndShowMenu(ContextMenu contextMenu) {
        createJMenuItem(contextMenu);
        contextMenu.add(_mi);        
    }
    
    private void createJMenuItem(ContextMenu contextMenu) {
        // Later calls keep the first item even when a different ContextMenu is passed in.
        if (_mi == null) {
            _mi = contextMenu.createMenuItem(_actionGridSorter);
        }
    }

    @Override
    public boolean handleEvent(IdeAction action, Context context) {
        // Only the sort command is handled; any other command returns false.
        if (action.getCommandId() == _cmdIdGridSorter) { 
            return sort();
        }
        return false;
    }


    /**
     * Returns false without showing anything when no table or model is attached; otherwise runs
     * the dialog to completion and returns true whether the user confirmed or cancelled.
     */
    public boolean sort() {
        if ( _table != null && _table.getGridModel() != null ) {
            AbstractRaptorGridModel model = _table.getGridModel();
            List cols = model.getGridColumns();
            // Snapshot keyed by column, holding a new parameter built from each current one, or
            // null for unsorted columns, so a cancel can restore the prior state.
            HashMap<GridColumn, GridColumnSortParameter> originalParams = new HashMap<GridColumn, GridColumnSortParameter>();
            if ( cols != null ) {
                for (Iterator it = cols.iterator(); it.hasNext();) {
                    GridColumn c = (GridColumn)it.next();
                    originalParams.put(c, c.getSortParameter() != null ? new GridColumnSortParameter(c.getSortParameter()) : null);
                }
            }
            SortShuttlePanel shuttle = new SortShuttlePanel(Messages.getString("GridSorter.2"),//$NON-NLS-1$
                                             Messages.getString("GridSorter.3"),//$NON-NLS-1$
                                             Messages.getString("GridSorter.4"),//$NON-NLS-1$
                                             _table);
            // Null-ordering controls are offered only if the model reports support for them.
            shuttle.supportsOrderingNulls(model.supportsOrderingNulls());
            shuttle.init(cols);
            HelpSystem.getHelpSystem().registerTopic(shuttle, "f1_sortcolumns_html");
            Dimension d = shuttle.getPreferredSize();
            // Starts from the panel's preferred size plus 150 pixels wide and 100 high; for
            // example, a 400 by 300 panel gives a 550 by 400 dialog.
            d.setSize(d.getWidth() + 150, d.getHeight() + 100);
            dlg = OnePageWizardDialogFactory.createJEWTDialog(shuttle, null, Messages.getString("GridSorter.5"), 7);//$NON-NLS-1$
            // Every action event from the dialog closes it; isCancelled is read afterward to tell
            // confirm from cancel.
            dlg.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ((JEWTDialog)e.getSource()).closeDialog(false);
                }});
            dlg.setSize(d);
            // Modal, so setVisible below blocks until the dialog closes and the outcome can be
            // read right after it.
            dlg.setModal(true);
            DialogSizeKeeper.attachToComponent(dlg, Messages.getString("GridSorter.6") + ".dialogSize");//$NON-NLS-1$
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
            if ( !dlg.isCancelled() ) {
                try {
                    // On confirm, the grid's settings are saved and the table refreshed; if this
                    // fails, the error is logged and the columns keep their new sort values.
                    RaptorGridPersistedSettings.savePersistentSettings(_table, false);
                    _table.refresh();
                } 
                catch (ExecutionException e) {
                    Logger.getLogger(getClass().getName()).log(Level.SEVERE, e.getStackTrace()[0].toString(), e);
                }
            }
            else { // restore the original sort values
                // Puts each column's snapshot back, which also clears sorts added in the dialog,
                // since those columns' snapshots are null.
                for (Iterator it = cols.iterator(); it.hasNext();) {
                    GridColumn c = (GridColumn)it.next();
                    c.setSortParameter(originalParams.get(c));
                }
                
            }
            // Focus returns to the grid on both paths.
            _table.requestFocusInWindow();

            return true;   
        }
        return false;
    }    

    /**
     * Sets the table that canShow, update and sort work on; needed because one instance serves
     * every grid.
     */
    public void setGrid(RaptorGridTable table){
        _table = table;
    }
    
    
    @Override
    public boolean update(IdeAction action, Context context) {
        // Enabled only when a table is attached and it reports that sorting is possible now.
        action.setEnabled(_table != null && _table.canSortNow());
        return true;
    }

    
    /**
     * Renders each column by its getOriginal text beside a button that steps that column's sort
     * direction; the button's listener acts on the GridColumn captured for that cell.
     */
    private static class SortColumnRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            final GridColumn c = (GridColumn)value;
            setText(c.getOriginal());
            JPanel panel = new JPanel();
            panel.add(comp);
            JButton button = new JButton();
            // cycles the sort direction: ascending -> descending -> unsorted
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    GridColumnSortParameter sortP = c.getSortParameter();
                    // A click leaves a column with no sort parameter untouched.
                    if ( sortP != null ) {
                        if ( sortP.getSortDir() == SortDir.ASCENDING ) {
                            sortP.setSortDir(SortDir.DESCENDING);
                        }
                        else {
                            if ( sortP.getSortDir() == SortDir.DESCENDING ) {
                                c.setSortParameter(null);
                            }
                            else {
                                sortP.setSortDir(SortDir.ASCENDING);                                
                            }
                        }
                    }
                    
                }});
            panel.add(button);
            return panel;        
        }      
    } 

    @Override
    public JMenuItem[] getJMenuItems(ContextMenu contextMenu) {
        // Shares the same lazily created item as createAndShowMenu, which lets HeaderMenu place it
        // in its submenu.
        createJMenuItem(contextMenu);
        return new JMenuItem[] { _mi };
    }

    /**
     * Each non-empty saved string becomes one list of column and parameter pairs in comma order.
     * Null or empty strings are skipped, so result positions need not match input positions, and a
     * null input gives an empty list.
     */
    public static ArrayList<ArrayList<Pair<GridColumn, GridColumnSortParameter>>> getSorts(ArrayList<String> savedSorts, List<GridColumn> cols) {
        ArrayList<ArrayList<Pair<GridColumn, GridColumnSortParameter>>> sorts = new ArrayList<ArrayList<Pair<GridColumn, GridColumnSortParameter>>>();
        if ( savedSorts == null ) {
            return sorts;
        }
        for (Iterator it = savedSorts.iterator(); it.hasNext();) {
            String savedSort = (String) it.next();
            if ( savedSort != null && !savedSort.equals("") ) {
                StringTokenizer tokenizer = new StringTokenizer(savedSort.trim(), ",");
                ArrayList<Pair<GridColumn, GridColumnSortParameter>> map = new ArrayList<Pair<GridColumn, GridColumnSortParameter>>();
                // Counts every comma-separated entry, including ones whose column cannot be
                // resolved, so skipped entries leave gaps: "x,2" yields one pair for the second
                // column with sort order 2, ascending, no nulls option.
                int sortOrder = 0;
                while (tokenizer.hasMoreTokens()) {
                    sortOrder++;
                    String token = tokenizer.nextToken();
                    if ( token != null && !token.equals("") ) {
                        // discrete form is <columnNumber> | <SortDirection> | [NULLS FIRST | NULLS LAST][,]
                        StringTokenizer tokenizer2 = new StringTokenizer(token, " ");
                        GridColumn gridCol = null;
                        // Ascending with no nulls option is kept whenever the direction or nulls
                        // words are absent or unrecognized.
                        GridColumnSortParameter sortParam = new GridColumnSortParameter(sortOrder, SortDir.ASCENDING, NullsOption.NONE);
                        int i = 0;
                        sortParam.setSortOrder(sortOrder);
                        while (tokenizer2.hasMoreTokens()) {
                            i++;
                            String token2 = tokenizer2.nextToken();
                            switch (i) {
                                case 1:
                                    int colNum = -1;
                                    try {
                                        // Column numbers are 1-based; text that does not parse
                                        // leaves -1, and zero, negative or out-of-range numbers
                                        // leave the column unresolved.
                                        colNum = Integer.parseInt(token2);
                                    } catch (NumberFormatException nfe) {
                                    }
                                    if ( colNum > 0 && colNum <= cols.size() ) {
                                        gridCol = cols.get(colNum-1);
                                    }
                                    break;
                                case 2:
                                    // The direction word must equal the enum constant's toString
                                    // text exactly; anything else keeps the default.
                                    if ( token2.equals(SortDir.ASCENDING.toString()) ) {
                                        sortParam.setSortDir(SortDir.ASCENDING);
                                    }
                                    else {
                                        if ( token2.equals(SortDir.DESCENDING.toString()) ) {
                                            sortParam.setSortDir(SortDir.DESCENDING);
                                        }
                                    }
                                    break;
                                case 3:
                                    // The third word must be NULLS, and the word after it picks
                                    // FIRST or LAST; for example, "3 <descending text> NULLS
                                    // FIRST" gives the third column, descending, nulls first.
                                    if ( token2.equals("NULLS") ){
                                        token2 = tokenizer2.nextToken();
                                        if ( token2.equals("FIRST")) {
                                            sortParam.setNullsOption(NullsOption.FIRST);
                                        }
                                        else {
                                            if ( token2.equals("LAST")) {
                                                sortParam.setNullsOption(NullsOption.LAST);
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        // Entries without a resolvable column are dropped from the list.
                        if ( gridCol != null ) {
                            map.add(new Pair<GridColumn, GridColumnSortParameter>(gridCol, sortParam));
                        }
                    }
                }
                // Added even when empty, for example for a string made only of commas.
                sorts.add(map);
                
            }
        }
        return sorts;
    }
}
