/*
 * Holds the settings for one grid search and decides whether a cell of a RaptorGridTable matches
 * them. Callers set the search string, the match-mode flags, the colour and an optional column
 * restriction, then call matches for each cell. matches decides which cells to test, and _matches
 * reads a cell's display text and compares it with the search string. getMatchCount walks every
 * loaded row and column, with row highlighting switched off for the walk so that each matching
 * cell counts once.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.table.TableColumn;

import oracle.javatools.ui.search.SearchMatcher;

/**
 * Class used to configure search parameters for RaptorGridTable.
 *
 */
public class RaptorGridSearchParameter {
	
	protected boolean _persist = false;
	protected boolean _isEnabled = true;
	/**
	 * Text to find. _matches dereferences it for every non-null cell value, so it must be set
	 * before matching.
	 */
	protected CharSequence _searchString = null; 
	protected boolean _ignoreCase = false;
	protected boolean _wholeWord = false;
	protected boolean _startsWith = false;
	protected Color _color = null;
	/**
	 * When true, a row matches in every column if any searched column of that row matches, so the
	 * column argument to matches is ignored.
	 */
	protected boolean _highlightRow = false;
	/**
	 * View column indexes the search is limited to. Null or empty means every column is searched.
	 */
	protected int[] _colViewIndexes = null;
	
	public RaptorGridSearchParameter(){
		super();
	}
	
	public RaptorGridSearchParameter(CharSequence searchString, int[] colViewIndexes){
		super();
		_searchString = searchString;
		_colViewIndexes = colViewIndexes;
	}
	
	public boolean isEnabled(){
		return _isEnabled;
	}
	
	public void setEnabled(boolean enabled){
		this._isEnabled = enabled;
	}
	
	public CharSequence getSearchString(){
		return _searchString;
	}
	
	public void setSearchString(CharSequence string){
		_searchString = string;
	}
	
	public boolean isIgnoreCase(){
		return _ignoreCase;
	}
	
	public void setIgnoreCase(boolean ignore){
		this._ignoreCase = ignore;
	}
	
	public boolean isWholeWord(){
		return _wholeWord;
	}
	
	public void setWholeWord(boolean word){
		this._wholeWord = word;
	}
	
	public boolean isStartsWith(){
		return _startsWith;
	}
	
	public void setStartsWith(boolean startsWith){
		this._startsWith = startsWith;
	}
	
	public Color getColor(){
		return _color;
	}
	
	public void setColor(Color color){
		_color = color;
	}
	
	public boolean isPersist(){
		return _persist;
	}
	
	public void setPersist(boolean persist){
		this._persist = persist;
	}
	
	public boolean isHighlightRow(){
		return _highlightRow;
	}
	
	public void setHighlightRow(boolean highlight){
		this._highlightRow = highlight;
	}
	
	public int[] getColViewIndexes(){
		return _colViewIndexes;
	}
	
	public void setColViewIndexes(int[] viewIndex){
		_colViewIndexes = viewIndex;
	}
	
	/**
	 * Disabled parameters never match. With highlighting on, the whole row is tested, either over
	 * _colViewIndexes or over every visible column. Otherwise the given cell is tested only if its
	 * column is listed, or always when the list is null or empty.
	 */
	public boolean matches(RaptorGridTable table, int viewRowInx, int viewColumnIndex){
		boolean matched = false;
		if( isEnabled() ) {
			
			if (_colViewIndexes != null && _colViewIndexes.length > 0){
				if( isHighlightRow() ){
					for (int col : _colViewIndexes ){
						matched = _matches(table, viewRowInx, col);
						if( matched ) break;
					}
				} else {
					// Only the listed index equal to viewColumnIndex is tested. For example,
					// indexes {1,3} with viewColumnIndex 2 leave matched false.
					for (int col : _colViewIndexes) {
						if(col == viewColumnIndex)
							matched = _matches(table, viewRowInx, viewColumnIndex);
					}
				}
			} else if (isHighlightRow()){
				boolean ret = false;
				Enumeration<TableColumn> cols = table.getColumnModel().getColumns();
				while( cols.hasMoreElements() ) {
				    TableColumn col = cols.nextElement();
				    // Each model column is converted to its view index, and columns that give -1
				    // are skipped, so this branch tests view indexes like the others.
				    int c = table.convertColumnIndexToView(col.getModelIndex());
				    if( c != -1 ) {
				    	ret = _matches(table, viewRowInx, c);
				    	if( ret ) return true;
				    }
				}
			} else {
				matched = _matches(table, viewRowInx, viewColumnIndex);
			}
		}
		return matched;
	}
	
	
	/**
	 * A null display value never matches. Whole-word mode requires the entire cell text to equal
	 * the search string, optionally ignoring case. Otherwise a new prefix or substring
	 * SearchMatcher is built on every call and applied to the cell text.
	 */
	private boolean _matches(RaptorGridTable table, int viewRowInx, int viewColumnIndex) {
		String cellValue = table.getDisplayValueAt(viewRowInx, viewColumnIndex,
				Integer.MAX_VALUE);
		if (cellValue != null) {
			SearchMatcher matcher = null;
			if( isWholeWord() ) {
				if( isIgnoreCase() )
					return cellValue.intern().equalsIgnoreCase(getSearchString().toString());
				else
					return cellValue.intern().equals(getSearchString().toString());
			} else {
					
				if( isStartsWith() )
					matcher = SearchMatcher.getPrefixMatcher(getSearchString(), isIgnoreCase(), true);
					
				else
					matcher = SearchMatcher.getSubstringMatcher(getSearchString(), isIgnoreCase());
					
				return matcher.matches(cellValue.subSequence(0, cellValue.length()));
			}
		}
		return false;
	}
	
	/**
	 * Counts matching cells among the loaded rows and all columns. Highlighting is cleared for the
	 * loop and restored afterwards, because with it on every column of a matching row would count.
	 * For example, one hit in a five-column row would add 5 instead of 1.
	 */
	public int getMatchCount(RaptorGridTable table){
		int matchCount = 0;
		boolean highlightRow = isHighlightRow();
		setHighlightRow(false);
		for( int i = 0; i < table.getLoadedRowCount(); i++){
			for( int j = 0; j < table.getColumnCount(); j++){
				if( matches(table, i, j) ){
					matchCount++;
				}
			}
		}
		setHighlightRow(highlightRow);
		return matchCount;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each field that equals compares is folded in with the multiply-by-31 scheme. Booleans
		// contribute 1231 or 1237, the same values Boolean.hashCode uses.
		result = prime * result + Arrays.hashCode(_colViewIndexes);
		result = prime * result + ((_color == null) ? 0 : _color.hashCode());
		result = prime * result + (_highlightRow ? 1231 : 1237);
		result = prime * result + (_ignoreCase ? 1231 : 1237);
		result = prime * result + (_persist ? 1231 : 1237);
		result = prime * result + ((_searchString == null) ? 0 : _searchString.hashCode());
		result = prime * result + (_startsWith ? 1231 : 1237);
		result = prime * result + (_wholeWord ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RaptorGridSearchParameter other = (RaptorGridSearchParameter) obj;
		// Arrays.equals compares the column lists element by element, so two separately built
		// arrays with the same indexes count as equal.
		if (!Arrays.equals(_colViewIndexes, other._colViewIndexes))
			return false;
		if (_color == null) {
			if (other._color != null)
				return false;
		} else if (!_color.equals(other._color))
			return false;
		if (_highlightRow != other._highlightRow)
			return false;
		if (_ignoreCase != other._ignoreCase)
			return false;
		if (_persist != other._persist)
			return false;
		if (_searchString == null) {
			if (other._searchString != null)
				return false;
		} else if (!_searchString.equals(other._searchString))
			return false;
		if (_startsWith != other._startsWith)
			return false;
		if (_wholeWord != other._wholeWord)
			return false;
		return true;
	}

	@Override
	public String toString(){
		// Starts from a localized message into which the search string is formatted.
		String message = MessageFormat.format( Messages.getString("RaptorGridSearchParameter.0"), getSearchString()); //$NON-NLS-1$
		StringBuilder sb = null;
		sb = new StringBuilder( message );
		int [] cols = getColViewIndexes();
		if( cols != null && cols.length > 0 ) {
			for( int col : cols ){
				sb.append( Messages.getString("RaptorGridSearchParameter.2") + col +"," );			 //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Removes the comma appended after the last column index.
			sb= sb.deleteCharAt(sb.length() -1);
		} else 
			sb.append(Messages.getString("RaptorGridSearchParameter.4"));  //$NON-NLS-1$
		// The enabled option flags are appended after the colon.
		sb.append(": "); //$NON-NLS-1$
		if(isHighlightRow() )
			sb.append(Messages.getString("RaptorGridSearchParameter.6")); //$NON-NLS-1$
		if(isIgnoreCase() )
			sb.append(Messages.getString("RaptorGridSearchParameter.7")); //$NON-NLS-1$
		if(isWholeWord() )
			sb.append(Messages.getString("RaptorGridSearchParameter.8")); //$NON-NLS-1$
		if( isStartsWith() )
			sb.append(Messages.getString("RaptorGridSearchParameter.9")); //$NON-NLS-1$
		return sb.toString();
	}
}
