/*
 * Offers completions below a text component: as the text changes, updateListData fills the list,
 * and a pop-up with that list is shown while it has entries. Down and Up move through the list
 * (Down also opens it), Enter accepts the selected entry through acceptListItem, a click accepts
 * the clicked one, and Escape closes the pop-up.
 */
package oracle.dbtools.raptor.controls;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Pop-up completion list for a text component.
 */
public abstract class TextAutoCompleter {
    private static final int VISIBLE_ROWS = 8;

    protected final JTextComponent textComp;
    protected final JList list = new JList();
    protected final JPopupMenu popup = new JPopupMenu();
    private boolean accepting;

    public TextAutoCompleter(JTextComponent comp) {
        textComp = comp;
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setFocusable(false);
        list.setVisibleRowCount(VISIBLE_ROWS);
        JScrollPane scroll = new JScrollPane(list);
        scroll.getVerticalScrollBar().setFocusable(false);
        popup.add(scroll);
        popup.setFocusable(false);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                acceptSelection();
            }
        });
        comp.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        bind(KeyEvent.VK_DOWN, "autocomplete.down", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (!popup.isVisible()) {
                    showPopup();
                } else {
                    move(1);
                }
            }
        });
        bind(KeyEvent.VK_UP, "autocomplete.up", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                move(-1);
            }
        });
        final Object enterKey = textComp.getInputMap(JComponent.WHEN_FOCUSED).get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        bind(KeyEvent.VK_ENTER, "autocomplete.accept", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (popup.isVisible() && list.getSelectedValue() != null) {
                    acceptSelection();
                } else if (enterKey != null) {
                    Action next = textComp.getActionMap().get(enterKey);
                    if (next != null) {
                        next.actionPerformed(e);
                    }
                }
            }
        });
        bind(KeyEvent.VK_ESCAPE, "autocomplete.hide", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                popup.setVisible(false);
            }
        });
    }

    private void bind(int key, String name, AbstractAction action) {
        textComp.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
        textComp.getActionMap().put(name, action);
    }

    private void changed() {
        if (accepting) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (textComp.isShowing() && textComp.hasFocus()) {
                    showPopup();
                }
            }
        });
    }

    /** Fills the list and shows it below the text component while it has entries. */
    protected void showPopup() {
        if (updateListData() && list.getModel().getSize() > 0) {
            list.setVisibleRowCount(Math.min(VISIBLE_ROWS, list.getModel().getSize()));
            if (textComp.isShowing()) {
                popup.show(textComp, 0, textComp.getHeight());
            }
        } else {
            popup.setVisible(false);
        }
    }

    private void move(int delta) {
        int size = list.getModel().getSize();
        if (size == 0) {
            return;
        }
        int i = Math.max(0, Math.min(size - 1, list.getSelectedIndex() + delta));
        list.setSelectedIndex(i);
        list.ensureIndexIsVisible(i);
    }

    private void acceptSelection() {
        if (popup.isVisible() && list.getSelectedValue() != null) {
            popup.setVisible(false);
            accepting = true;
            try {
                acceptListItem(list.getSelectedValue());
            } finally {
                accepting = false;
            }
        }
    }

    /** Puts the chosen entry into the text component. */
    protected abstract void acceptListItem(Object selected);

    /** Fills list from the text; @return true when there is something to offer */
    protected abstract boolean updateListData();

    /** @return all entries that can be offered */
    protected abstract Object[] getPullDownList();
}
