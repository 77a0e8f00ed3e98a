/*
 * Stand-in for the IDE framework's oracle.javatools.ui.search.SearchListener: told when a search is
 * asked for and when the category changes.
 */
package oracle.javatools.ui.search;

import java.util.EventListener;

/**
 * Listener of a search field.
 */
public interface SearchListener extends EventListener {
    void searchPerformed(SearchEvent event);

    void searchCategoryChanged(SearchEvent event);
}
