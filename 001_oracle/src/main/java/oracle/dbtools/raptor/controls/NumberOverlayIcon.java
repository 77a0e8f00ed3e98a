/*
 * Builds and caches icons that draw a small blue number just right of a base icon, for counts of 1
 * or more. getIcon looks in a static two-level map keyed by base icon and then by number. If the
 * entry is missing, it calls createIcon, which wraps the base icon and a NumberIcon in an
 * IconWithSmallOverlay and stores the result.
 */
package oracle.dbtools.raptor.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public final class NumberOverlayIcon {
    /**
     * Keyed by the base icon's equals/hashCode, then by number. Entries are only ever added, never
     * removed.
     */
    private static Map<Icon, Map<Integer, Icon>> icons = new HashMap<Icon, Map<Integer, Icon>>();

    public static Icon getIcon(Icon baseIcon, int number) {
        // Zero and negative counts get no overlay and return the base icon itself.
        if (number < 1) {
            return baseIcon;
        } else {
            Icon icon = null;
            Map<Integer, Icon> iconsOfBase = icons.get(baseIcon);
            if (iconsOfBase != null) {
                icon = iconsOfBase.get(number);
            }
            if (icon == null) {
                icon = createIcon(baseIcon, number);
            }
            return icon;
        }
    }

    private static Icon createIcon(Icon baseIcon, int number) {
        Icon numIcon = new NumberIcon(number);
        IconWithSmallOverlay oIcon = new IconWithSmallOverlay(baseIcon, numIcon);

        // Reuses the existing inner map, so a base icon already cached keeps its other numbers.
        // The outer put matters only when a new inner map was created.
        Map<Integer, Icon> iconsOfBase = icons.get(baseIcon);
        if (iconsOfBase == null) {
            iconsOfBase = new HashMap<Integer, Icon>();
        }
        iconsOfBase.put(number, oIcon);
        icons.put(baseIcon, iconsOfBase);
        return oIcon;
    }

    private static class NumberIcon implements Icon {
        int number;
        /**
         * The font and the bounds of a single "0" are computed on the first paint and reused.
         * Every number is positioned by that one digit's size.
         */
        Rectangle2D r;
        Font f;


        private NumberIcon(int number) {
            this.number = number;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // Paints on a copy of the Graphics, so the antialiasing hint, font and colour don't
            // leak to the caller. The copy is disposed afterwards.
            Graphics2D g2 = (Graphics2D)g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            if (f==null) {
                f = new Font("Monospaced", Font.BOLD, 9);
            }
            g2.setFont(f);
            if (r==null) {
                r = g2.getFontMetrics().getStringBounds("0", g2);
            }

            // Centres one digit's width in the 7-pixel icon; for example, a 5-pixel digit gives x
            // + 1. The baseline is placed at the digit height minus 1 below y.
            x = (int)(x + (getIconWidth()-r.getWidth())/2.0);
            y = (int)(y + (r.getHeight()-1.0));
            g2.setColor(Color.BLUE);
            g2.drawString(Integer.toString(number), x, y);
            g2.dispose();
        }

        public int getIconWidth() {
            return 7;
        }

        public int getIconHeight() {
            return 10;
        }
    }

    private static class IconWithSmallOverlay implements Icon {
        private int m_width = -1;
        private int m_height = -1;
        /**
         * Base width captured once at construction. The overlay is painted at this x offset.
         */
        private int m_originalWidth = -1;

        private Icon m_baseIcon = null;
        private Icon m_overlayIcon = null;

        public IconWithSmallOverlay(Icon baseIcon, Icon overlayIcon) {
            m_baseIcon = baseIcon;
            m_overlayIcon = overlayIcon;
            m_originalWidth = m_baseIcon.getIconWidth();
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {

            m_baseIcon.paintIcon(c, g, x, y);
            if (m_overlayIcon != null) {
                // The number is drawn right after the base icon's width and 4 pixels higher than
                // the base icon's top.
                m_overlayIcon.paintIcon(c, g, x + m_originalWidth, y - 4);
            }
        }

        public int getIconWidth() {
            if (m_width == -1) {
                // Width is base + overlay + 1, for example 16 + 7 + 1 = 24. It is computed on
                // first use and cached. Height, cached the same way, takes only the base icon's
                // height.
                m_width = m_originalWidth + m_overlayIcon.getIconWidth() + 1;
            }

            return m_width;
        }

        public int getIconHeight() {
            if (m_height == -1) {
                m_height = m_baseIcon.getIconHeight();
            }

            return m_height;
        }
    }
}
