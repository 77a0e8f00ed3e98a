/*
 * Stand-in for the IDE's oracle.ide.controls.customtab.CustomTab: a strip of tabs drawn from the
 * CustomTabPages of a list model (kept in step with it). Clicking a tab selects it and tells the
 * selection listeners; a closeable tab has a close button that runs the close action with the page
 * as the event source.
 */
package oracle.ide.controls.customtab;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A strip of tabs.
 */
public class CustomTab extends JPanel {
    private final ListModel _model;
    private final List<ListSelectionListener> _selectionListeners = new CopyOnWriteArrayList<ListSelectionListener>();
    private int _selected = -1;
    private Action _closeAction;

    /** @param position where the strip sits (the host's constant; 3 is below the content) */
    public CustomTab(ListModel model, int position) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        _model = model;
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                if (_selected < 0 && _model.getSize() > 0) {
                    _selected = 0;
                }
                rebuild();
            }

            public void intervalRemoved(ListDataEvent e) {
                if (_selected >= _model.getSize()) {
                    _selected = _model.getSize() - 1;
                }
                rebuild();
            }

            public void contentsChanged(ListDataEvent e) {
                rebuild();
            }
        });
        rebuild();
    }

    private void rebuild() {
        removeAll();
        for (int i = 0; i < _model.getSize(); i++) {
            final CustomTabPage page = (CustomTabPage) _model.getElementAt(i);
            final int index = i;
            JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
            tab.setBorder(BorderFactory.createEtchedBorder());
            tab.setBackground(i == _selected ? new Color(220, 230, 245) : getBackground());
            JLabel label = new JLabel(page.getLabel(), page.getIcon(), JLabel.LEFT);
            label.setToolTipText(page.getTooltip());
            tab.add(label);
            if (page.isCloseable()) {
                JButton close = new JButton("x");
                close.setMargin(new java.awt.Insets(0, 2, 0, 2));
                close.setBorderPainted(false);
                close.setContentAreaFilled(false);
                close.addActionListener(e -> {
                    if (_closeAction != null) {
                        _closeAction.actionPerformed(new ActionEvent(page, ActionEvent.ACTION_PERFORMED, "close"));
                    }
                });
                tab.add(close);
            }
            MouseAdapter click = new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (!e.isPopupTrigger()) {
                        setSelectedPage(index);
                    }
                    redispatch(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    redispatch(e);
                }
            };
            tab.addMouseListener(click);
            label.addMouseListener(click);
            add(tab);
        }
        revalidate();
        repaint();
    }

    /** Passes a click on a tab to the strip's own mouse listeners, in strip coordinates. */
    private void redispatch(MouseEvent e) {
        MouseEvent me = javax.swing.SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
        for (java.awt.event.MouseListener l : getMouseListeners()) {
            if (me.getID() == MouseEvent.MOUSE_PRESSED) {
                l.mousePressed(me);
            } else if (me.getID() == MouseEvent.MOUSE_RELEASED) {
                l.mouseReleased(me);
            }
        }
    }

    /** Not kept: nothing reads it. */
    public void setCompressible(boolean compressible) {
    }

    /** Not kept: nothing reads it. */
    public void setGradientHighlight(boolean gradientHighlight) {
    }

    public CustomTabPage getPage(int index) {
        return index < 0 || index >= _model.getSize() ? null : (CustomTabPage) _model.getElementAt(index);
    }

    /** @return the index of the tab at p (strip coordinates), or -1 */
    public int getPageAt(Point p) {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i).getBounds().contains(p)) {
                return i;
            }
        }
        return -1;
    }

    /** @return the index of page, or -1 */
    public int searchPage(CustomTabPage page) {
        for (int i = 0; i < _model.getSize(); i++) {
            if (_model.getElementAt(i) == page) {
                return i;
            }
        }
        return -1;
    }

    /** Redraws the tabs after a page changed (e.g. its label). */
    public void whenTabChanged() {
        rebuild();
    }

    public void addSelectionListener(ListSelectionListener l) {
        _selectionListeners.add(l);
    }

    public int getSelectedPage() {
        return _selected;
    }

    public void setSelectedPage(int index) {
        if (index != _selected) {
            _selected = index;
            rebuild();
            ListSelectionEvent e = new ListSelectionEvent(this, index, index, false);
            for (ListSelectionListener l : _selectionListeners) {
                l.valueChanged(e);
            }
        }
    }

    /** The action a tab's close button runs, with the page as the event source. */
    public void setCloseAction(Action action) {
        _closeAction = action;
    }

    /** Forgets page (the model holds the pages; this only fixes the selection). */
    public void removePage(CustomTabPage page) {
        int index = searchPage(page);
        if (index >= 0 && index < _selected) {
            _selected--;
        }
    }
}
