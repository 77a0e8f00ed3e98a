/*
 * Stand-in for the IDE framework's oracle.javatools.ui.search.SearchCategory: a named part of the
 * data a search field can be limited to.
 */
package oracle.javatools.ui.search;

/**
 * A category of a search field.
 */
public class SearchCategory {
    private final String _name;

    public SearchCategory(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    @Override
    public String toString() {
        return _name;
    }
}
