/*
 * An icon that reads its image from a URL the first time it is painted or measured. An image
 * that cannot be read leaves a blank 16x16 placeholder, so a missing picture never stops a screen.
 */
package oracle.dbtools.raptor;

import java.awt.Component;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icon loaded on first use.
 */
public class LazyIcon implements Icon {
    private static final int BLANK_SIZE = 16;

    private final URL _url;
    private ImageIcon _icon;
    private boolean _loaded;

    public LazyIcon(URL url) {
        _url = url;
    }

    private synchronized ImageIcon icon() {
        if (!_loaded) {
            _loaded = true;
            if (_url != null) {
                ImageIcon icon = new ImageIcon(_url);
                if (icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
                    _icon = icon;
                }
            }
        }
        return _icon;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        ImageIcon icon = icon();
        if (icon != null) {
            icon.paintIcon(c, g, x, y);
        }
    }

    public int getIconWidth() {
        ImageIcon icon = icon();
        return icon == null ? BLANK_SIZE : icon.getIconWidth();
    }

    public int getIconHeight() {
        ImageIcon icon = icon();
        return icon == null ? BLANK_SIZE : icon.getIconHeight();
    }
}
