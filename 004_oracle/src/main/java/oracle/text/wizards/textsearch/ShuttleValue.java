/*
 * Plain holder pairing the full item array with the selected subset that ShuttlePanel reads and
 * writes; both arrays are stored by reference, not copied.
 */
package oracle.text.wizards.textsearch;

public class ShuttleValue {

	public ShuttleValue(Object allValues[], Object selectedValues[]) {
		_allValues = null;
		_selectedValues = null;
		_allValues = allValues;
		_selectedValues = selectedValues;
	}

	public Object[] getAllValues() {
		return _allValues;
	}

	public void setAllValues(Object allValues[]) {
		_allValues = allValues;
	}

	public Object[] getSelectedValues() {
		return _selectedValues;
	}

	public void setSelectedValues(Object selectedValues[]) {
		_selectedValues = selectedValues;
	}

	private ShuttleValue() {
		_allValues = null;
		_selectedValues = null;
	}

	private Object _allValues[];

	private Object _selectedValues[];
}
