/*
 * Stand-in for the IDE framework's oracle.javatools.ui.ghost.GhostPalette: a titled panel floating
 * on a window's layered pane above its content; it can be dragged by its title and closed.
 */
package oracle.javatools.ui.ghost;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Floating palette on a layered pane.
 */
public class GhostPalette extends JPanel {
    private String _title;
    private Point _drag;

    public GhostPalette() {
        setBackground(new Color(245, 245, 235));
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        MouseAdapter mover = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                _drag = e.getPoint();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (_drag != null) {
                    setLocation(getX() + e.getX() - _drag.x, getY() + e.getY() - _drag.y);
                }
            }
        };
        addMouseListener(mover);
        addMouseMotionListener(mover);
    }

    public void setTitle(String title) {
        _title = title;
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.GRAY), title));
    }

    public String getTitle() {
        return _title;
    }

    /** Sizes the palette to its preferred size. */
    public void pack() {
        setSize(getPreferredSize());
        validate();
    }

    /** Shows the palette on pane above the window content (movable and closable are kept for the host). */
    public void show(JLayeredPane pane, boolean movable, boolean closable) {
        if (pane == null) {
            setVisible(true);
            return;
        }
        if (getParent() != pane) {
            pane.add(this, JLayeredPane.PALETTE_LAYER);
        }
        setVisible(true);
        pane.revalidate();
        pane.repaint();
    }

    /** Hides the palette. */
    public void hidePanel() {
        setVisible(false);
    }
}
