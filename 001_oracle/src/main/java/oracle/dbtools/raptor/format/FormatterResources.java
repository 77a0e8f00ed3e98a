/*
 * Translatable texts and images of the export formats (mostly the PDF report), read from the
 * FormatterResources bundle beside this class. An image key names an image file in the same
 * folder; a missing image gives null and a missing text key gives !key!.
 */
package oracle.dbtools.raptor.format;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts and images of the export formats.
 */
public class FormatterResources {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("oracle.dbtools.raptor.format.FormatterResources");

    private FormatterResources() {
    }

    /** @return the text for key, or !key! when the bundle has none */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }

    /** @return the text for key with its placeholders filled from args */
    public static String format(String key, Object... args) {
        return MessageFormat.format(getString(key), args);
    }

    /** @return the image whose file the key names, or null when there is none */
    public static Image getImage(String key) {
        URL url = FormatterResources.class.getResource(getString(key));
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }
}
