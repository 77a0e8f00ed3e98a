/*
 * Shows a slide-up tray listing minimized drawers, floating in the layered pane's modal layer just
 * above the bottom edge of drawerWindowUI. expand saves the current focus owner, adds the tray to
 * the layered pane, animates it open and registers focus and resize listeners. A click or Enter on
 * an entry removes it from the list, asks drawerWindowUI to restore that drawer, collapses the
 * tray and focuses the drawer. collapse undoes the registrations, removes the tray, gives focus
 * back and clears the cached height. Rectangles computes the open bounds, reusing
 * AnimationRectangleCache between calls.
 */
package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.RootPaneContainer;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import oracle.ide.controls.Animator;
import oracle.javatools.ui.themes.Painter;
import oracle.javatools.ui.themes.ThemeProperties;
import oracle.javatools.ui.themes.Themes;
import oracle.javatools.util.Pair;

/**
 * The tray is added to and removed from the layered pane on each expand and collapse rather than
 * hidden, so the visible flag, not Component visibility, tells whether it is open.
 */
final class DrawerWindowTray extends JPanel {

    /**
     * True from expand until the next collapse.
     */
    boolean visible() {
        return visible;
    }

    /**
     * The layered pane is looked up once here from the nearest RootPaneContainer ancestor, so
     * drawerWindowUI must already sit inside a root pane; with no such ancestor the lookup returns
     * null and getLayeredPane throws.
     */
    DrawerWindowTray(DrawerWindowUI drawerWindowUI) {
        super(new BorderLayout());
        this.drawerWindowUI = drawerWindowUI;

        this.layeredPane = rootPaneContainer(drawerWindowUI).getLayeredPane();
        this.drawerList = new JList(drawerListModel) {
            @Override
            protected void paintComponent(Graphics g) {
                // In theme mode the theme background is painted first and the list is made
                // non-opaque below, so super.paintComponent draws the cells over it instead of
                // covering it with an opaque fill.
                if (Themes.isThemed()) {
                    ThemeProperties properties = Themes.getActiveTheme().getStateProperties("minimized", "normal");
                    Painter painter = properties.getPainter("bg");
                    Insets insets = getInsets();
                    painter.paint(g, insets.left, insets.top, getWidth(), getHeight());
                }
                super.paintComponent(g);
            }
        };
        if (Themes.isThemed()) {
            drawerList.setOpaque(false);
        }
        this.scrollPane = new JScrollPane(this.drawerList);
        this.scrollPane.setOpaque(false);
        this.scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        registerListListeners();
        setBorders();

        // The handle runs across the top; Rectangles adds its height to the open height.
        drawerHandle = new Handle(SwingConstants.HORIZONTAL);
        add(drawerHandle, BorderLayout.NORTH);
        add(content(), BorderLayout.CENTER);
    }

    private void registerListListeners() {
        drawerList.addMouseListener(listeners);
        if (Themes.isThemed()) {
            drawerList.setCellRenderer(new CellRenderer());
        }
        // Selection follows the pointer, so a later click or Enter acts on the entry under it;
        // locationToIndex gives the nearest cell even below the last row.
        drawerList.addMouseMotionListener(new MouseMotionListener() {
            public void mouseDragged(MouseEvent e) {
            }

            public void mouseMoved(MouseEvent e) {
                int index = drawerList.locationToIndex(e.getPoint());
                drawerList.setSelectedIndex(index);
            }
        });
        // Enter and Escape are handled in Listeners.keyTyped.
        drawerList.addKeyListener(listeners);
    }

    private void setBorders() {
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.scrollPane.setBorder(null);    
    }

    /**
     * One shared instance receives the list's mouse and key events, permanent focus owner changes
     * and layered pane resizes; the focus and resize registrations last from expand to collapse.
     */
    private class Listeners implements PropertyChangeListener, ComponentListener, MouseListener, KeyListener {

        public Listeners() {
            super();
        }

        /**
         * Closes the tray when permanent focus settles on a component outside it.
         */
        public void propertyChange(PropertyChangeEvent e) {
            if (!PERMANENT_FOCUS_OWNER_PROPERTY.equals(e.getPropertyName())) {
                return;
            }
            Component permanentFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
            // focus owner may change to null; ignore such changes
            if (permanentFocusOwner == null) {
                return;
            }

            // focus moved within the tray, keep it open
            if ( SwingUtilities.isDescendingFrom( permanentFocusOwner, DrawerWindowTray.this )) {
                return;
            }

            collapse();
        }

        public void componentHidden(ComponentEvent e) {
        }

        public void componentMoved(ComponentEvent e) {
        }

        /**
         * While the tray is open, a resize of the layered pane makes drawerWindowUI lay itself out
         * again.
         */
        public void componentResized(ComponentEvent e) {
            drawerWindowUI.doLayout();
        }

        public void componentShown(ComponentEvent e) {
        }

        /**
         * A click with any button restores the selected entry, which mouseMoved has already set to
         * the one under the pointer.
         */
        public void mouseClicked(MouseEvent e) {
            onRestore();
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        /**
         * For non-primary buttons the cell is selected only when the point is inside its bounds,
         * because locationToIndex also returns the nearest cell for points past the last row.
         */
        public void mousePressed(MouseEvent e) {
            if (e.getButton() != MouseEvent.BUTTON1) {
                int index = drawerList.locationToIndex(e.getPoint());
                if (index < 0) {
                    return;
                }
                Rectangle r = drawerList.getCellBounds(index, index);
                if (r.contains(e.getPoint())) {
                    drawerList.setSelectedIndex(index);
                }
            }
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }

        /**
         * Enter restores the selected entry, which also closes the tray; Escape only closes it.
         * VK_ESCAPE has the same code as the escape character, so the cast compares it with the
         * typed char.
         */
        public void keyTyped(KeyEvent e) {
            if ('\n' == e.getKeyChar()) {
                onRestore();
            }
            if ((char) KeyEvent.VK_ESCAPE == e.getKeyChar()) {
                collapse();
            }
        }
    }

    /**
     * A click anywhere on the handle collapses the tray; mouseOver chooses the themed painter
     * state.
     */
    private class Handle extends JPanel {
        private final int orientation;
        private boolean mouseOver;

        public Handle(int orientation) {
            super();
            this.orientation = orientation;
            setPreferredSize(new Dimension(10, THEME_MODE_HANDLE_HEIGHT));
            // Themed handles are THEME_MODE_HANDLE_HEIGHT tall with no border; plain ones are 10
            // pixels tall with a raised bevel.
            if (Themes.isThemed()) {
                setPreferredSize(new Dimension(10, THEME_MODE_HANDLE_HEIGHT));
            } else {
                setPreferredSize(new Dimension(10, 10));
                setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            }
            this.addMouseListener(new MouseListener() {

                public void mouseClicked(MouseEvent e) {
                    collapse();
                }

                public void mousePressed(MouseEvent e) {
                }

                public void mouseReleased(MouseEvent e) {
                }

                // Repainting the parent redraws the handle with its new hover state.
                public void mouseEntered(MouseEvent e) {
                    mouseOver = true;
                    getParent().repaint();
                }

                public void mouseExited(MouseEvent e) {
                    mouseOver = false;
                    getParent().repaint();
                }
            });
        }

        protected void paintComponent(Graphics g) {
            if (Themes.isThemed()) {
                paintWithTheme(g);
            } else {
                paintWithoutTheme(g);
            }
        }

        private void paintWithTheme(Graphics g) {
            String state = mouseOver ? "full_mouse_entered" : "full_mouse_exited";
            ThemeProperties properties = Themes.getActiveTheme().getStateProperties("handler", state);
            Painter painter = properties.getPainter("bg");
            Insets insets = getInsets();
            painter.paint(g, insets.left, insets.top, getWidth(), getHeight());
        }

        /**
         * Draws three grip circles 10 pixels apart around the centre, each 2 pixels smaller than
         * the inner size; for example a 10-pixel handle whose bevel takes 2 pixels on each side
         * leaves an inner height of 6, so the circles are 4 pixels wide, at offsets -10, 0 and +10
         * from the centre.
         */
        private void paintWithoutTheme(Graphics g) {
            g.setColor(getBackground());
            Insets insets = getInsets();
            int width = getWidth() - insets.left - insets.right;
            int height = getHeight() - insets.top - insets.bottom;
            g.fillRect(insets.left, insets.top, width, height);
            g.setColor(Color.GRAY);
            if (orientation == SwingConstants.HORIZONTAL) {
                int d = height - 2;
                for (int i = -10; i <= 10; i += 10) {
                    g.drawOval(insets.left + (width - d) / 2 + i, insets.top + (height - d) / 2, d, d);
                }
            } else {
                int d = width - 2;
                for (int i = -10; i <= 10; i += 10) {
                    g.fillOval(insets.left + (width - d) / 2, insets.top + (height - d) / 2 + i, d, d);
                }
            }
        }
    }

    /**
     * Each property change carries a Double progress value that Animator.getRectangle turns into a
     * rectangle between from and to, which becomes the tray's bounds; expand passes the tray as
     * the component to paint, collapse passes the layered pane.
     */
    private class AnimationListener implements PropertyChangeListener {
        private final JComponent layeredPane;
        private final Rectangle from;
        private final Rectangle to;

        public AnimationListener(JComponent layeredPane, Rectangle from, Rectangle to) {
            super();
            this.layeredPane = layeredPane;
            this.from = from;
            this.to = to;
        }

        public void propertyChange(PropertyChangeEvent evt) {
            double v = ((Double) evt.getNewValue()).doubleValue();
            setBounds(Animator.getRectangle(v, this.from, this.to));
            // Painting through getGraphics draws the frame at once instead of queuing a repaint;
            // the Graphics was created here, so it is disposed here.
            Graphics g = layeredPane.getGraphics();
            layeredPane.paintAll(g);
            g.dispose();
        }
    }

    /**
     * Installed in theme mode only; one panel is reused for every cell, so the state stored by
     * getListCellRendererComponent is what paintComponent reads when the list paints the returned
     * panel.
     */
    private static class CellRenderer extends JPanel implements ListCellRenderer {

        private final JLabel text = new JLabel();
        private boolean selected;
        private boolean mouseDown;

        CellRenderer() {
            super(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTHWEST;
            c.weightx = 1.0;
            c.gridy = 0;
            c.gridx = 0;
            c.insets = new Insets(2, 2, 2, 2);
            text.setHorizontalAlignment(SwingConstants.LEFT);
            add(text, c);
        }

        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index, boolean isSelected, boolean cellHasFocus) {
            // A null value leaves the text of the previously rendered cell in place, since the
            // label is shared.
            if (value != null) {
                text.setText(value.toString());
            }
            selected = isSelected;
            // cellHasFocus is stored as mouseDown, so a selected cell that also has focus is drawn
            // in the mousedown state.
            mouseDown = cellHasFocus;
            text.setFont(list.getFont());
            return this;
        }

        /**
         * Selected with focus maps to mousedown, selected alone to mouseover, anything else to
         * element; the foreground is set on every paint because it comes from that theme state.
         */
        protected void paintComponent(Graphics g) {
            String state = null;
            if (selected) {
                state = mouseDown ? "mousedown" : "mouseover";
            } else {
                state = "element";
            }
            ThemeProperties properties = Themes.getActiveTheme().getStateProperties("minimized",
                                                                                    state);
            Painter painter = properties.getPainter("bg");
            text.setForeground(properties.getColor("foreground"));
            Insets insets = getInsets();
            painter.paint(g, insets.left, insets.top, getWidth(), getHeight());
        }
    }

    /**
     * Row 0 holds the caption at its natural size, centred; row 1 holds the scroll pane, which
     * takes all the extra space in both directions.
     */
    private JPanel content() {
        JPanel panel = new JPanel(new GridBagLayout()) {
            @Override
            protected void paintComponent(Graphics g) {
                // Theme mode paints the theme background in place of the normal opaque fill.
                if (Themes.isThemed()) {
                    ThemeProperties properties = Themes.getActiveTheme().getStateProperties("minimized", "normal");
                    Painter painter = properties.getPainter("bg");
                    Insets insets = getInsets();
                    painter.paint(g, insets.left, insets.top, getWidth(), getHeight());
                } else {
                    super.paintComponent(g);
                }
            }
        };
        Insets insets = new Insets(0, 0, 0, 0);
        panel.add(minimizedLabel(),
                  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                         insets, 0, 0));
        panel.add(scrollPane,
                  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                         insets, 0, 0));
        return panel;
    }

    /**
     * Bold caption for the top row; its grey background shows only if the label is made opaque,
     * which JLabel is not by default.
     */
    private JLabel minimizedLabel() {
        JLabel label = new JLabel(DrawerBundle.get("DRAWER_MINIMIZED"));
        label.setBackground(Color.GRAY);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setBorder(null);
        label.setAlignmentX(Component.CENTER_ALIGNMENT);
        return label;
    }

    /**
     * List entry that shows its label, or the drawer's own text when the label is null.
     */
    private class DrawerPair extends Pair<String, Drawer> {
        public DrawerPair(String label, Drawer drawer) {
            super(label, drawer);
        }

        @Override
        public String toString() {
            // When both label and drawer are null the result is null.
            String stringResult = null;
            if (first != null) {
                stringResult = first;
            } else if (second != null) {
                stringResult = second.toString();
            }
            return stringResult;
        }
    }

    /**
     * Entries are appended in call order; adding the same drawer twice lists it twice, since each
     * call wraps it in a new pair.
     */
    void addEntry(Drawer drawer) {
        String label = drawer.tabName();
        drawerListModel.addElement(new DrawerPair(label, drawer));
    }

    /**
     * The entry is removed before restoreFromMinimizedTray, so isEmpty already counts without it;
     * restoring the only entry passes true. collapse then returns focus to the saved component,
     * and the drawer's requestFocus comes after it so the drawer ends up focused.
     */
    private void onRestore() {
        Pair pair = (Pair) drawerList.getSelectedValue();
        if (pair != null) {
            Drawer drawer = (Drawer) pair.second;
            drawerListModel.removeElement(pair);
            drawerWindowUI.restoreFromMinimizedTray(drawer, isEmpty());
            collapse();
            drawer.drawerUI().requestFocus();
        }
    }

    /**
     * Only empties the model; an open tray stays open and the height cache is kept.
     */
    void clear() {
        drawerListModel.removeAllElements();
    }

    boolean isEmpty() {
        return drawerList.getModel().getSize() == 0;
    }

    /**
     * The focus and resize listeners go first so the focus changes made below cannot re-enter
     * collapse through propertyChange.
     */
    void collapse() {
        layeredPane.removeComponentListener(listeners);
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.removePropertyChangeListener("permanentFocusOwner", listeners);
        Rectangle from = getBounds();
        // The target is a zero-height strip at the bottom edge: bounds (0, 300, 400, 120) slide
        // down to (0, 420, 400, 0); the slide runs without a theme only.
        Rectangle to = new Rectangle(from.x, from.y + from.height, from.width, 0);
        if (!Themes.isThemed()) {
            Animator.animate(30, 500L, new AnimationListener(layeredPane, from, to));
        }
        layeredPane.remove(this);
        layeredPane.repaint();
        visible = false;
        
        if ( _savedFocusComponent != null ) {
            _savedFocusComponent.requestFocus();
        }
        _savedFocusComponent = null;

        // With the cache cleared, the next expand measures the cell height again.
        animationCacheData.clear();
    }

    /**
     * The focus owner is saved before the list takes focus so collapse can give it back. The focus
     * listener is added once the tray is in place, and when drawerList takes focus last,
     * propertyChange ignores the change because the owner is inside the tray.
     */
    final void expand() {
        _savedFocusComponent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
        this.visible = true;
        // The vertical scroll bar stays off while the animation is set up and is switched to
        // as-needed afterwards.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        layeredPane.add(this, JLayeredPane.MODAL_LAYER);
        animateExpansion();
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.addPropertyChangeListener("permanentFocusOwner", listeners);
        layeredPane.addComponentListener(listeners);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        drawerList.requestFocus();
    }

    /**
     * Grows from a zero-height strip at drawerWindowUI's bottom edge up to the computed height,
     * repainting the tray on each frame.
     */
    private void animateExpansion() {
        Rectangles rectanglesWhenExpanded = new Rectangles();
        Animator.animate(30, 500L, new AnimationListener(this, rectanglesWhenExpanded.from, rectanglesWhenExpanded.to));
    }
    
    /**
     * Jumps straight to the open bounds without animating, using the same cached height as expand.
     */
    void updatePositionAndSize() {
        setBounds( new Rectangles().to );
    }

    /**
     * -1 marks a value as unset. populated tests rectangleHeight alone because Rectangles writes
     * all three values together.
     */
    private class AnimationRectangleCache {
        int rectangleHeight = -1;
        int numberOfListElements = -1;
        int singleCellHeight = -1;

        void clear() {
            rectangleHeight = -1;
            numberOfListElements = -1;
            singleCellHeight = -1;
        }

        boolean populated() {
            return rectangleHeight != -1;
        }

        boolean hasPrecomputedCellHeight() {
            return singleCellHeight != -1;
        }
    }

    private AnimationRectangleCache animationCacheData = new AnimationRectangleCache(); // holds animation rectangle cached data.

    /**
     * Both rectangles are in layered-pane coordinates and are computed once, in the constructor.
     */
    private class Rectangles {
        final Rectangle from;
        final Rectangle to;

        Rectangles() {
            // recompute the height when nothing is cached yet or the element count changed
            int theHeightToExpand;
            // An empty list or an unchanged entry count reuses the cached height; any other count
            // is recomputed. An empty list never reaches the division below.
            if (drawerListModel.size() == 0 ||
                    (animationCacheData.populated() && animationCacheData.numberOfListElements == drawerListModel.size())) {
                theHeightToExpand = animationCacheData.rectangleHeight;
            } else {
                int singleCellHeight;
                if (animationCacheData.hasPrecomputedCellHeight()) {
                    singleCellHeight = animationCacheData.singleCellHeight;
                } else {
                    // Divides the list's current pixel height by its entry count: a 60-pixel list
                    // of 3 entries gives 20. This first measurement is then reused while the count
                    // changes, until collapse clears the cache.
                    singleCellHeight = drawerList.getHeight() / drawerListModel.size();
                }
                // if too many list elements (threshold of 3), only expand to show 3, but use scrollbars for the rest
                final int rowsToShow = Math.min(drawerListModel.size(), 3);
                // +1 make room for the Minimized label at the top.
                theHeightToExpand = (int) Math.ceil(singleCellHeight * (rowsToShow + 1) + drawerHandle.getHeight());

                animationCacheData.singleCellHeight = singleCellHeight;
                animationCacheData.rectangleHeight = theHeightToExpand;
                animationCacheData.numberOfListElements = drawerListModel.size();
            }

            // Capped at drawerWindowUI's height, so a 60-pixel window limits 90 to 60.
            int preferredHeight = Math.min(drawerWindowUI.getHeight(), theHeightToExpand);
            // pt is drawerWindowUI's bottom-left corner in layered-pane coordinates; the tray
            // spans its width and rises from there.
            Point pt = SwingUtilities.convertPoint(drawerWindowUI, 0, drawerWindowUI.getHeight(), layeredPane);
            from = new Rectangle(pt.x, pt.y, drawerWindowUI.getWidth(), 0);
            to = new Rectangle(pt.x, pt.y - preferredHeight,
                drawerWindowUI.getWidth(), preferredHeight);
        }
    }
            
    /**
     * Returns null when c has no RootPaneContainer ancestor.
     */
    private RootPaneContainer rootPaneContainer(Component c) {
        return (RootPaneContainer) SwingUtilities.getAncestorOfClass(RootPaneContainer.class, c);
    }

    private final Listeners listeners = new Listeners();
    private final DrawerWindowUI drawerWindowUI;
    private final JLayeredPane layeredPane;
    private final JScrollPane scrollPane;
    private final JList drawerList;
    private final DefaultListModel drawerListModel = new DefaultListModel();
    private Handle drawerHandle;
    private boolean visible;
    /**
     * Focus owner recorded by expand; collapse gives it focus if it is non-null and then clears
     * it.
     */
    private Component _savedFocusComponent;
    private static final String PERMANENT_FOCUS_OWNER_PROPERTY = "permanentFocusOwner";
    /**
     * Handle height in theme mode.
     */
    static final int THEME_MODE_HANDLE_HEIGHT = 14;
}
