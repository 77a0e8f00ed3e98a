/*
 * Stand-in for the IDE framework's oracle.javatools.ui.search.SearchField: a text field with a
 * category chooser. Enter searches forward and Shift+Enter backward (with auto-find, every change
 * of the text searches); an empty text searches only when allowed.
 */
package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Search text with categories.
 */
public class SearchField extends JPanel {
    /** FIND searches on request, FILTER as the text changes. */
    public enum Style {
        FIND, FILTER
    }

    private final JTextField _text = new JTextField(20);
    private final JComboBox<SearchCategory> _categories = new JComboBox<SearchCategory>();
    private final List<SearchListener> _listeners = new CopyOnWriteArrayList<SearchListener>();
    private boolean _autoFind = true;
    private boolean _allowEmpty = true;

    public SearchField() {
        super(new BorderLayout(4, 0));
        add(_categories, BorderLayout.WEST);
        add(_text, BorderLayout.CENTER);
        _categories.setVisible(false);
        _text.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    fireSearch(e.isShiftDown() ? SearchEvent.Direction.BACKWARD : SearchEvent.Direction.FORWARD);
                }
            }
        });
        _text.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        _categories.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SearchEvent se = event(SearchEvent.Direction.FORWARD);
                for (SearchListener l : _listeners) {
                    l.searchCategoryChanged(se);
                }
            }
        });
    }

    private void changed() {
        if (_autoFind) {
            fireSearch(SearchEvent.Direction.FORWARD);
        }
    }

    private SearchEvent event(SearchEvent.Direction direction) {
        return new SearchEvent(this, _text.getText(), getSelectedCategory(), direction);
    }

    /** Tells the listeners of a search in the direction (unless the text is empty and that is not allowed). */
    public void fireSearch(SearchEvent.Direction direction) {
        if (!_allowEmpty && _text.getText().length() == 0) {
            return;
        }
        SearchEvent se = event(direction);
        for (SearchListener l : _listeners) {
            l.searchPerformed(se);
        }
    }

    public void addSearchListener(SearchListener l) {
        _listeners.add(l);
    }

    public void setAutoFind(boolean autoFind) {
        _autoFind = autoFind;
    }

    public void setAllowEmptySearch(boolean allow) {
        _allowEmpty = allow;
    }

    /** Not kept: nothing reads it. */
    public void setStyle(Style style) {
    }

    public JTextField getTextField() {
        return _text;
    }

    public String getText() {
        return _text.getText();
    }

    public void clear() {
        _text.setText("");
    }

    public void addCategory(SearchCategory category) {
        _categories.addItem(category);
        _categories.setVisible(_categories.getItemCount() > 1);
    }

    public void clearCategories() {
        _categories.removeAllItems();
        _categories.setVisible(false);
    }

    public void setSelectedCategory(SearchCategory category) {
        _categories.setSelectedItem(category);
    }

    public SearchCategory getSelectedCategory() {
        return (SearchCategory) _categories.getSelectedItem();
    }
}
