/*
 * Stand-in for the IDE framework's oracle.javatools.ui.search.SearchEvent: a search asked for in a
 * search field: the text, the selected category and the direction.
 */
package oracle.javatools.ui.search;

import java.util.EventObject;

/**
 * A search request of a search field.
 */
public class SearchEvent extends EventObject {
    /** Search towards the end or the start. */
    public enum Direction {
        FORWARD, BACKWARD
    }

    private final String _text;
    private final SearchCategory _category;
    private final Direction _direction;

    public SearchEvent(Object source, String text, SearchCategory category, Direction direction) {
        super(source);
        _text = text;
        _category = category;
        _direction = direction;
    }

    public String getSearchText() {
        return _text;
    }

    public SearchCategory getSearchCategory() {
        return _category;
    }

    public Direction getDirection() {
        return _direction;
    }
}
