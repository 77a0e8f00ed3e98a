/*
 * Shows a floating find-and-highlight palette for a RaptorGridTable, keeping at most one palette
 * per table in a static map that showDialog reuses or fills. The constructor builds the form row
 * by row through the shared gbc constraints, so the order of the add calls sets the order of the
 * rows. Each search-field request goes either to highlight, which adds a RaptorGridSearchParameter
 * to the table, or to search, which walks the grid cells from the current selection and moves the
 * selection to the next match. When the palette leaves its parent, or the table gains or loses a
 * column, cleanup removes the highlights that are not persistent and saves the option states in
 * static fields for the next palette.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.ide.Ide;
import oracle.ide.controls.SmallSquareButton;
import oracle.ide.help.HelpSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.ghost.ComponentConverter;
import oracle.javatools.ui.ghost.GhostPalette;
import oracle.javatools.ui.ghost.UIConstants;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;

public class FinderHighlighter extends GhostPalette implements AncestorListener{
    /**
     * One palette per table; cleanup removes the entry, so a later showDialog for the same table
     * builds a new palette instead of reusing one whose _table is null.
     */
    private static HashMap< RaptorGridTable,FinderHighlighter> _instances = new HashMap<RaptorGridTable,FinderHighlighter>();
    private RaptorGridTable _table = null;
    private JPanel _mainPanel = new JPanel(new GridBagLayout());     
    private SearchField _searchField = null;
    private final JPanel _optionsPanel =  new TransparentPanel();
    private JRadioButton _searchButton = new JRadioButton(Messages.getString("FinderHighlighter.0")); //$NON-NLS-1$
    private JRadioButton _highlightButton = new JRadioButton(Messages.getString("FinderHighlighter.1")); //$NON-NLS-1$
    private JCheckBox _wholeWord = new JCheckBox(Messages.getString("FinderHighlighter.2")); //$NON-NLS-1$
    private JCheckBox _startsWith = new JCheckBox(Messages.getString("FinderHighlighter.3")); //$NON-NLS-1$
    private JCheckBox _ignoreCase = new JCheckBox(Messages.getString("FinderHighlighter.4")); //$NON-NLS-1$    
    private JCheckBox _wrap = new JCheckBox(Messages.getString("FinderHighlighter.5")); //$NON-NLS-1$
    private ColorChoice _highlightColor = new ColorChoice();
    private JLabel _colourLabel = new JLabel("     "+Messages.getString("FinderHighlighter.12")); //$NON-NLS-1$ //$NON-NLS-2$
    private JCheckBox _highlightSave = new JCheckBox(Messages.getString("FinderHighlighter.6")); //$NON-NLS-1$
    private JPanel _currentHighlights = new TransparentPanel();     
    private JCheckBox _showRows = new JCheckBox(Messages.getString("FinderHighlighter.7")); //$NON-NLS-1$
    private JLabel _status = new JLabel();
    /**
     * Shared by addSearchField, addSearchTypes, addSearchOptions, addExistingHighlights and
     * addStatusLabel; each one advances gridy from where the previous one left it.
     */
    private GridBagConstraints gbc = new GridBagConstraints();
    /**
     * Parameters this palette added to the table since it opened; highlight uses it to reject a
     * repeat, and cleanup uses it to remove the ones that are not persistent.
     */
    private List<RaptorGridSearchParameter>  _highlights = new ArrayList<RaptorGridSearchParameter>();
    /**
     * These static fields are written in cleanup and read while the next palette is built, so
     * option states carry over to later palettes, including those for other tables.
     */
    private static String _lastSearchTerm = null;
    private static boolean _lastSearchCheckboxSelected = true;
    private static boolean _lastWrapSelected = false;
    private static boolean _lastIgnoeCaseSelected = false;
    private static boolean _lastWholeWordSelected = false;
    private static boolean _lastPersistSelected = false;
    private static boolean _lastShowRows = false;
    private static Dimension _lastSize = null;
    /**
     * Matched by identity in highlight and search; when it or no category is selected,
     * searchColumns stays null and every column is searched.
     */
    private static final SearchCategory ALL_COLUMNS_CATEGORY =  new SearchCategory(Messages.getString("FinderHighlighter.8")); //$NON-NLS-1$
    private List<ColumnSearchCategory> _searchCategories =  new ArrayList<ColumnSearchCategory>();
    /**
     * Registered in the constructor and removed first thing in cleanup, so a palette that has
     * closed no longer reacts to column changes.
     */
    private ColumnModelListener _columnListener = new ColumnModelListener();
    
    private FinderHighlighter(RaptorGridTable table) {
        _table = table;
        setTitle(Messages.getString("FinderHighlighter.9")); //$NON-NLS-1$     
        setLayout(new GridBagLayout());
        // addSearchField must run first because it creates _searchField, which addSearchCategories
        // and the listener setup below use.
        addSearchField();       
        addSearchTypes();
        addSearchOptions();   
        addExistingHighlights();
        addStatusLabel();
        addSearchCategories();
        this.add(_mainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,0, 5, 5),0 ,0));
        // With auto-find and empty searches turned off, searchPerformed fires only when the user
        // asks for a search with some text.
        _searchField.setAutoFind(false);
        _searchField.setAllowEmptySearch(false);
        _searchField.setStyle(SearchField.Style.FIND);
        _searchField.addSearchListener(new SearchListener(){

            @Override
            public void searchCategoryChanged(SearchEvent event) {
            }

            @Override
            public void searchPerformed(SearchEvent se) { 
                // The two radio buttons share a ButtonGroup, so this picks highlight or search by
                // whichever one was last selected.
                if(_highlightButton.isSelected())
                    highlight(se);
                else if(_searchButton.isSelected())
                    search(se);
            }
            
        });
        // Removing the palette from the component tree fires ancestorRemoved, which runs cleanup.
        this.addAncestorListener(this);   
        _table.getColumnModel().addColumnModelListener(_columnListener);
        HelpSystem.getHelpSystem().registerTopic(this, "f1_gridfindhighlight_html"); //$NON-NLS-1$
    }
    
    /**
     * Rebuilds the category list: the all-columns entry, selected by default, then one entry for
     * each table column that maps to a valid view index.
     */
    private void addSearchCategories() {
        _searchField.clearCategories();
        _searchField.addCategory(ALL_COLUMNS_CATEGORY);
        _searchField.setSelectedCategory(ALL_COLUMNS_CATEGORY);
        if(_table.getGridModel()!=null){
            for (@SuppressWarnings("rawtypes") Enumeration cols = _table.getColumnModel().getColumns(); cols.hasMoreElements(); ) {
                TableColumn col = (TableColumn) cols.nextElement();
                // Columns with no model index are skipped, and so are those for which
                // convertColumnIndexToView gives -1 or an index past getColumnCount, so every
                // category holds a usable view index.
                if(col.getModelIndex()!=-1) {
                    int colViewIdx = _table.convertColumnIndexToView(col.getModelIndex());
                    if(colViewIdx!=-1)
                        if(colViewIdx < _table.getColumnCount())
                            _searchField.addCategory(new ColumnSearchCategory(_table, colViewIdx));
                }            
            }           
        }
    }

    /**
     * Puts the search field on row 0 across both grid columns and fills in the last search term,
     * selected so that typing replaces it.
     */
    private void addSearchField() { 
        _searchField = new SearchField();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 5, 5, 5);
        if(_lastSearchTerm!=null) {
            _searchField.clear();
            _searchField.getTextField().setText(_lastSearchTerm);
            _searchField.getTextField().selectAll();
        }            
        _mainPanel.add(_searchField, gbc);
    }
    
    /**
     * Both item listeners enable the highlight-only controls (colour, persist, show rows) only
     * while Highlight is selected.
     */
    private void addSearchTypes(){        
        ButtonGroup bg = new ButtonGroup();
        bg.add(_searchButton);
        bg.add(_highlightButton);
        JPanel searchTypes =  new JPanel(new GridBagLayout());
        GridBagConstraints gbcc = new GridBagConstraints();
        gbcc.gridy = 0;
        gbcc.anchor = GridBagConstraints.NORTHWEST;
        gbcc.insets = new Insets (2, 0, 2, 5);
        _searchButton.addItemListener(new ItemListener(){

            @Override
            public void itemStateChanged(ItemEvent e) {
                _highlightColor.setEnabled(_highlightButton.isSelected());
                _colourLabel.setEnabled(_highlightButton.isSelected());
                _highlightSave.setEnabled(_highlightButton.isSelected());
                _showRows.setEnabled(_highlightButton.isSelected());
            }
            
        });
        // The selection is set after the listener is added so that the initial enabled state is
        // applied. With the saved value true, this call fires and disables the highlight controls;
        // with false, nothing fires here, and the setSelected(true) call on _highlightButton below
        // enables them.
        _searchButton.setSelected(_lastSearchCheckboxSelected);
        gbcc.gridx = 0;
        gbcc.weightx = 0;
        gbcc.fill = GridBagConstraints.NONE;
        searchTypes.add(_searchButton, gbcc);
        _highlightButton.addItemListener(new ItemListener(){

            @Override
            public void itemStateChanged(ItemEvent e) {
                _colourLabel.setEnabled(_highlightButton.isSelected());
                _highlightColor.setEnabled(_highlightButton.isSelected());
                _highlightSave.setEnabled(_highlightButton.isSelected());
                _showRows.setEnabled(_highlightButton.isSelected());
            }
            
        });
        _highlightButton.setSelected(!_lastSearchCheckboxSelected);
        gbcc.gridx++;
        gbcc.weightx = 1;
        gbcc.fill = GridBagConstraints.HORIZONTAL;        
        searchTypes.add(_highlightButton, gbcc);
        // Moves to the next row of _mainPanel and narrows to one column, since the search field
        // above took two.
        gbc.gridy++;
        gbc.gridwidth=1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        _mainPanel.add(searchTypes, gbc);
    }
    
    /**
     * Lays the options out as a two-column grid: ignore case beside the colour chooser and its
     * label, whole word beside persist, starts with beside show rows, and wrap alone on the last
     * row.
     */
    private void addSearchOptions(){
        _optionsPanel.setLayout(new GridBagLayout());
        HeaderPanel<JPanel> options=  new HeaderPanel<JPanel>(_optionsPanel);
        options.getHeader().setLevel(Header.Level.SUB);
        options.getHeader().setText(Messages.getString("FinderHighlighter.10")); //$NON-NLS-1$
        options.getHeader().setExpanded(true);
        
        GridBagConstraints gbcc = new GridBagConstraints();
        gbcc.gridx = 0;
        gbcc.gridy = 0;
        gbcc.anchor = GridBagConstraints.NORTHWEST;
        gbcc.gridheight = 1;
        gbcc.gridwidth = 1;
        gbcc.weightx = 1;
        gbcc.weighty = 0;
        gbcc.fill = GridBagConstraints.HORIZONTAL;
        gbcc.insets = new Insets (2, 0, 0, 0);
        
        _ignoreCase.setSelected(_lastIgnoeCaseSelected);
        gbcc.gridy = 0;
        gbcc.gridx = 0;        
        _optionsPanel.add(_ignoreCase, gbcc);
        ComponentConverter.convertToGhost(_highlightColor, UIConstants.Look.LIGHT);
        // The static call changes the custom-colour-pane setting for the ColorChoice class as a
        // whole, not only for this chooser.
        ColorChoice.setCustomColorPaneSupported(false); 
        _highlightColor.setDefaultAllowed(false);
        _highlightColor.setSelectedColor(Color.CYAN);
        _highlightColor.setToolTipText(Messages.getString("FinderHighlighter.11")); //$NON-NLS-1$
        // After a colour is chosen, focus moves back to the palette; the chosen colour is read
        // only when highlight runs.
        _highlightColor.addPropertyChangeListener("selectedColor", new PropertyChangeListener(){ //$NON-NLS-1$

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                    if(evt.getPropertyName().equals("selectedColor")){ //$NON-NLS-1$
                        requestFocusInWindow();
                    }
            }
            
        });        
        gbcc.gridx++;
        gbcc.fill = GridBagConstraints.NONE;
        gbcc.weightx = 0.9;
        gbcc.anchor = GridBagConstraints.WEST;        
        _optionsPanel.add(_highlightColor, gbcc);
        _optionsPanel.add(_colourLabel, gbcc);
     
        // Whole word and starts with exclude each other: selecting either one clears the other
        // through these two listeners.
        _wholeWord.addItemListener(new ItemListener(){

            @Override
            public void itemStateChanged(ItemEvent e) {
                if(_wholeWord.isSelected() && _startsWith.isSelected())
                    _startsWith.setSelected(false);               
            }
            
        });
        _wholeWord.setSelected(_lastWholeWordSelected);
        gbcc.gridy++;
        gbcc.gridx--;
        gbcc.fill = GridBagConstraints.HORIZONTAL;
        gbcc.weightx = 1;
        _optionsPanel.add(_wholeWord, gbcc); 

      
        _highlightSave.setSelected(_lastPersistSelected);
        gbcc.gridx++;
        _optionsPanel.add(_highlightSave, gbcc);
        
        // Wrap is restored here but placed on the options grid later, on the last row.
        _wrap.setSelected(_lastWrapSelected);
        gbcc.gridy++;
        gbcc.gridx--;
        _optionsPanel.add(_startsWith, gbcc);    
        
        _showRows.setSelected(_lastShowRows);
        gbcc.gridx++;
        _optionsPanel.add(_showRows, gbcc);        
        _startsWith.addItemListener(new ItemListener(){

            @Override
            public void itemStateChanged(ItemEvent e) {
                if(_startsWith.isSelected() && _wholeWord.isSelected())
                    _wholeWord.setSelected(false);
            }
            
        });
        _startsWith.setSelected(false);
        gbcc.gridy++;
        gbcc.gridx--;
        gbcc.fill = GridBagConstraints.HORIZONTAL;
        gbcc.weightx = 1;
        _optionsPanel.add(_wrap, gbcc);      
                        
        gbc.gridx--;
        gbc.gridy++;
        gbc.insets =  new Insets(5,5,0,5);
        gbc.weighty = 0;      
        gbc.weightx = 1;   
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;        
        _mainPanel.add(options, gbc);
    }
    
    /**
     * Persisted highlights sit at the top of a BorderLayout panel so their rows stay packed upward
     * inside the scroll pane instead of spreading out.
     */
    private void addExistingHighlights() {
        _currentHighlights.setLayout(new GridBagLayout());
        JPanel dummyPanel = new JPanel(new BorderLayout());
        dummyPanel.add(_currentHighlights,BorderLayout.NORTH);        
        JScrollPane _scrollpaneHL = new JScrollPane(dummyPanel);
        addCurrentHighlights();       
        HeaderPanel<JScrollPane> existingHLHeader =  new HeaderPanel<JScrollPane>(_scrollpaneHL);
        ComponentConverter.convertToGhost(_scrollpaneHL, UIConstants.Look.LIGHT);
        existingHLHeader.getHeader().setLevel(Header.Level.SUB);
        existingHLHeader.getHeader().setText(Messages.getString("FinderHighlighter.13")); //$NON-NLS-1$
        existingHLHeader.getHeader().setExpanded(true);
        gbc.gridy++;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0; //Making the highlight pane resizable.
        gbc.fill = GridBagConstraints.BOTH;
        _mainPanel.add(existingHLHeader, gbc);  
    }
    
    
    /**
     * Rebuilds the persisted-highlight rows from the table's current parameters. With gridx fixed
     * and gridy RELATIVE (-1), each row goes below the one before. The palette is then packed to
     * fit the new content.
     */
    private void addCurrentHighlights(){
        _currentHighlights.removeAll();
        GridBagConstraints gbcc = new GridBagConstraints();
        gbcc.fill = GridBagConstraints.HORIZONTAL;
        gbcc.anchor = GridBagConstraints.NORTHWEST;
        gbcc.gridx = 0;
        gbcc.gridy = -1;
        gbcc.gridwidth=1;
        gbcc.weightx = 1;
        gbcc.weighty = 0;
        gbcc.insets = new Insets(2,0,0,0);
        List<JPanel> panels = getExistingHighlights();
        for(JPanel panel:panels)
            _currentHighlights.add(panel, gbcc);     
        _currentHighlights.revalidate();
        _currentHighlights.repaint();
        this.revalidate();
        this.repaint();
        this.pack();
    }
    
    /**
     * The status label takes the next row and keeps the other constraints left by
     * addExistingHighlights.
     */
    private void addStatusLabel() {
        _status.setOpaque(false);
        gbc.gridy++; 
        _mainPanel.add(_status, gbc);
    }

    /**
     * Builds a parameter from the search text, the selected column (if any) and the current
     * options, and adds it to the table unless this palette has already added it. The status shows
     * the table-wide match count, and message 17 is used only when the count is above one, so 0
     * and 1 share message 18; for example, 3 matches produce message 15, then 3, then message 16,
     * then message 17.
     */
    private void highlight(SearchEvent se){
        _status.setText(""); //$NON-NLS-1$
        int[] searchColumns = null;
        SearchCategory category = se.getSearchCategory();
        if(category!=null && category!=ALL_COLUMNS_CATEGORY){
            searchColumns = new int[]{((ColumnSearchCategory)category).getColumnViewIndex()};
        }
        RaptorGridSearchParameter param = new RaptorGridSearchParameter(se.getSearchText(), searchColumns);
        param.setColor(_highlightColor.getSelectedColor());
        param.setIgnoreCase(_ignoreCase.isSelected());
        param.setWholeWord(_wholeWord.isSelected());  
        param.setStartsWith(_startsWith.isSelected());
        param.setPersist(_highlightSave.isSelected());
        param.setHighlightRow(_showRows.isSelected());
        // contains relies on RaptorGridSearchParameter's equality, so a repeat is decided by that
        // class and not by object identity.
        if(!_highlights.contains(param)){
            _table.addHighLightParam(param);
            _highlights.add(param);
            _table.repaint();
            addCurrentHighlights();
            int matched = param.getMatchCount(_table);
            _status.setText(Messages.getString("FinderHighlighter.15")+matched+Messages.getString("FinderHighlighter.16")+(matched>1?Messages.getString("FinderHighlighter.17"):Messages.getString("FinderHighlighter.18"))); //$NON-NLS-1$
            revalidate();
            repaint();
        }
        else
            _status.setText(Messages.getString("FinderHighlighter.19"));            
    }
    
    /**
     * Searches from the cell after the selected one, or after (0,0) when nothing is selected,
     * scanning loaded rows only, and selects the first match. Colour and persistence are not set,
     * because this parameter is only used for matching.
     */
    private void search(SearchEvent se)   {                       
         _status.setText(""); //$NON-NLS-1$
        boolean found = false;
        int loopCount = 0;
        int rowindex = (_table.getSelectedRow()==-1) ? 0 : _table.getSelectedRow();
        int columnindex = (_table.getSelectedColumn()==-1)? 0:_table.getSelectedColumn(); ;
        int[] searchColumns = null;
        SearchCategory category = se.getSearchCategory();
        if(category!=null && category!=ALL_COLUMNS_CATEGORY){
            searchColumns = new int[]{((ColumnSearchCategory)category).getColumnViewIndex()};
        }
        RaptorGridSearchParameter param = new RaptorGridSearchParameter(se.getSearchText(), searchColumns);
        param.setIgnoreCase(_ignoreCase.isSelected());
        param.setWholeWord(_wholeWord.isSelected());  
        param.setStartsWith(_startsWith.isSelected());
        
        found = false;
        boolean wrap = _wrap.isSelected();
        // First steps one cell forward. With 3 columns, 5 loaded rows and the selection at (4,2),
        // the column resets to 0 and the row wraps to 0, so the scan starts at (0,0).
        if(se.getDirection()==SearchEvent.Direction.FORWARD){
            if(columnindex<_table.getColumnCount()-1) 
                columnindex++;
            else{    
                columnindex=0;
                if(rowindex<_table.getLoadedRowCount()-1)
                    rowindex++;
                else
                    rowindex = 0;
            }                
            // loopCount caps the number of row passes at the loaded row count plus one; with 5
            // rows the check passes for the values 0 to 5 and fails at 6. This ends a wrapping
            // search that finds no match.
            outer: for (int i=rowindex; i<_table.getLoadedRowCount() && !found  && loopCount++ !=_table.getLoadedRowCount()+1;i++) {
                for (int j=columnindex; j<_table.getColumnCount() && !found; j++) {
                    if(param.matches(_table, i, j)){
                        found = true;
                        _table.changeSelection(i, j, false, false);
                        break outer;
                    }
                    else if(wrap && i==_table.getLoadedRowCount()-1 && j==_table.getColumnCount()-1){
                        rowindex=0;
                        i=-1;
                        columnindex = 0;
                        found = false;
                        break;
                    }                       
                }
                // Only the first row scanned starts at the stepped column; every later row starts
                // at column 0.
                columnindex=0;   
            }           
        }
        else if(se.getDirection()==SearchEvent.Direction.BACKWARD){
            // Steps one cell back, moving to the end of the previous row, or to the last cell of
            // the grid when at (0,0).
            if(columnindex>0) 
                columnindex--;
            else if(rowindex>0) {
                rowindex--;
                columnindex = _table.getColumnCount()-1;
            }
            else{
                rowindex = _table.getLoadedRowCount()-1;
                columnindex = _table.getColumnCount()-1;
            }                
            outer: for (int i=rowindex; i>=0 && !found  && loopCount++ !=_table.getLoadedRowCount()+1;i--) {
                for (int j=columnindex; j>=0 && !found; j--) {
                    if(param.matches(_table, i, j)){
                        found = true;
                        _table.changeSelection(i, j, false, false);
                        break outer;
                    }
                    else if(wrap && i==0 && j==0){
                        rowindex=_table.getLoadedRowCount()-1;
                        i=rowindex+1;
                        columnindex = _table.getColumnCount()-1;
                        found = false;
                        break;
                    }                       
                }
                // Every row after the first is scanned from the last column.
                columnindex=_table.getColumnCount()-1;
            }          
        }
         // The count covers the whole table whether or not a cell was selected, so the status also
         // appears when nothing was found.
         int matched = param.getMatchCount(_table);
        _status.setText(Messages.getString("FinderHighlighter.21")+matched+Messages.getString("FinderHighlighter.20")+(matched>1?Messages.getString("FinderHighlighter.22"):Messages.getString("FinderHighlighter.23")));
        return;
    }
    
    /**
     * When a column is added or removed, the view indices held by the categories may no longer be
     * right, so the palette closes through cleanup instead of updating the categories.
     */
    private class ColumnModelListener implements TableColumnModelListener{

        @Override
        public void columnAdded(TableColumnModelEvent e) {
            cleanup(e);            
        }

        @Override
        public void columnMarginChanged(ChangeEvent e) {           
        }

        @Override
        public void columnMoved(TableColumnModelEvent e) {
            
        }

        @Override
        public void columnRemoved(TableColumnModelEvent e) {
            cleanup(e);               
        }

        @Override
        public void columnSelectionChanged(ListSelectionEvent e) {
            
        }
        
    }
    @Override
    public void ancestorAdded(AncestorEvent event) {
        // Not implemented
    }

    @Override
    public void ancestorMoved(AncestorEvent event) {
        // Not implemented
    }
    
    /**
     * Runs when the palette is detached from its parent, and is the main path that closes the
     * palette.
     */
    @Override
    public void ancestorRemoved(AncestorEvent event) {
        cleanup(event);                     
    }
    
    /**
     * Stops listening for column changes, then removes from the table only this palette's
     * parameters that are not persistent; persistent ones stay on the table and come back through
     * getExistingHighlights next time. The list is cleared once, after the loop. Option states and
     * the size are then saved for the next palette. The ancestor listener is removed before
     * hidePanel so that cleanup is not run again if hiding detaches the palette.
     */
    private void cleanup(EventObject event){
        _table.getColumnModel().removeColumnModelListener(_columnListener);
        for(RaptorGridSearchParameter param: _highlights)
            if(!param.isPersist())
                _table.removeHighLightParam(param);
             _highlights.clear();
        _lastSearchCheckboxSelected = _searchButton.isSelected();
        _lastSearchTerm = _searchField.getText();
        _lastIgnoeCaseSelected = _ignoreCase.isSelected();
        _lastWholeWordSelected = _wholeWord.isSelected();
        _lastWrapSelected =  _wrap.isSelected();
        _lastPersistSelected = _highlightSave.isSelected();
        _lastShowRows = _showRows.isSelected();
        _lastSize = getSize();
        if(isShowing()){
            removeAncestorListener(this);
            hidePanel();
        }
        _table.repaint();
        _table.requestFocusInWindow();
        // After this the palette has no table, and the map no longer points to it.
        _instances.remove(_table);
        _table = null;       
    }
    
    /**
     * Builds one row for each persistent parameter the table reports, including those from earlier
     * palettes: a colour chooser, the search text with the full parameter as its tooltip, an
     * enable checkbox and a delete button. With gridx RELATIVE (-1), the parts are laid out left
     * to right.
     */
    private List<JPanel> getExistingHighlights(){
        List<JPanel> existing = new ArrayList<JPanel>();
        List<RaptorGridSearchParameter> params = _table.getSearchParams(true);
        for(final RaptorGridSearchParameter param:params){
            if (param!=null) {
                if (param.isPersist()) {
                    final JPanel panel = new JPanel(new GridBagLayout());
                    GridBagConstraints gbcc = new GridBagConstraints();
                    gbcc.gridx = -1;
                    gbcc.anchor = GridBagConstraints.NORTHWEST;
                    gbcc.insets = new Insets(2, 2, 2, 2);
                    gbcc.fill = GridBagConstraints.HORIZONTAL;
                    gbcc.weightx = 0.0;
                    final ColorChoice color = new ColorChoice();
                    ComponentConverter.convertToGhost(color, UIConstants.Look.LIGHT);
                    ColorChoice.setCustomColorPaneSupported(false);
                    color.setDefaultAllowed(false);
                    color.setSelectedColor(param.getColor());
                    color.addPropertyChangeListener("selectedColor", new PropertyChangeListener() { //$NON-NLS-1$

                        @Override
                        public void propertyChange(PropertyChangeEvent evt) {
                            if (evt.getPropertyName().equals("selectedColor")) { //$NON-NLS-1$
                                // Changes the colour of the live parameter in place and repaints,
                                // so the table shows the new colour at once.
                                param.setColor(color.getSelectedColor());
                                requestFocusInWindow();
                                _table.repaint();
                            }
                        }
                    });
                    panel.add(color, gbcc);
                    gbcc.weightx = 1.0;
                    JLabel searchText = new JLabel(param.getSearchString().toString());
                    searchText.setToolTipText(param.toString());
                    panel.add(searchText, gbcc);
                    existing.add(panel);
                    final JCheckBox enable = new JCheckBox();
                    enable.setToolTipText(Messages.getString("FinderHighlighter.26"));
                    enable.setSelected(param.isEnabled());
                    enable.addItemListener(new ItemListener() {

                        @Override
                        public void itemStateChanged(ItemEvent e) {
                            // Turns the highlight off or on without removing it from the table.
                            param.setEnabled(enable.isSelected());  
                            _table.repaint();
                        }

                    });
                    gbcc.fill = GridBagConstraints.HORIZONTAL;
                    gbcc.weightx = 0.0;
                    panel.add(enable, gbcc);
                    SmallSquareButton delete = new SmallSquareButton(OracleIcons.getIcon("delete.png"), Messages.getString("FinderHighlighter.27")); //$NON-NLS-1$
                    delete.addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // Removes the parameter from the table and from this palette's list,
                            // and removes its row from the panel.
                            _table.removeHighLightParam(param);
                            _highlights.remove(param);
                            _currentHighlights.remove(panel);
                            _currentHighlights.revalidate();
                            _currentHighlights.repaint();
                            _table.repaint();
                            revalidate();
                            repaint();
                        }
                    });
                    panel.add(delete, gbcc);
                    ComponentConverter.convertToGhost(panel, UIConstants.Look.LIGHT);
                }

            }
        }
        return existing;
    }

    /**
     * Once any palette has closed, its saved size is used for every later palette; before that,
     * the size is the main panel's preferred size plus 15 in width and 50 in height.
     */
    @Override
    public Dimension getPreferredSize() {
        if(_lastSize!=null) 
            return _lastSize;
        
        return new Dimension(_mainPanel.getPreferredSize().width+15,_mainPanel.getPreferredSize().height+50);        
    }

    /**
     * Brings back the existing palette for this table if there is one; otherwise creates it,
     * records it in the map, sizes it, and shows it on the main window's layered pane.
     */
    public static void showDialog(RaptorGridTable table){
        FinderHighlighter d = _instances.get(table);
        if(d==null){
           d = new FinderHighlighter(table);   
           _instances.put(table, d);
           d.setSize(d.getPreferredSize()); 
           d.pack();
           // getLocation gives the table's position relative to its parent, not a screen position.
           d.setLocation(table.getLocation());                    
           d.show(Ide.getMainWindow().getLayeredPane(), true, true);
        }
        else
           d.setVisible(true);        
      }
    

    /**
     * A search category for one table column: its label is the column name, and it holds the
     * column's view index as it was when the category was created.
     */
    private static class ColumnSearchCategory extends SearchCategory {
        int _columnViewIndex=-1;
        public ColumnSearchCategory(RaptorGridTable table, int columnViewIndex) {
            super(table.getColumnName(columnViewIndex));
            _columnViewIndex = columnViewIndex;
        }
        int getColumnViewIndex() {
            return _columnViewIndex;
        }
    }
}
