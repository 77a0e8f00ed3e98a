/*
 * An entry of a grid filter's value list: the text shown for it, which is also what it stands for
 * (special entries such as "all values" and "null" are shared instances).
 */
package oracle.dbtools.raptor.controls.grid;

/**
 * A value in a filter list.
 */
public class FilteringJListItem {
    private final String _label;

    public FilteringJListItem(String label) {
        _label = label;
    }

    @Override
    public String toString() {
        return _label;
    }
}
