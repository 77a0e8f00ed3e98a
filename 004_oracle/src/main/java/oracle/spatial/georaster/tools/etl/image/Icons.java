package oracle.spatial.georaster.tools.etl.image;

import javax.swing.ImageIcon;

/**
 * Loads icons from resources next to this class.
 */
public class Icons {
    /**
     * Returns the icon stored at the supplied resource path
     * @param text Resource path of the icon, relative to this class
     * @return Image icon version
     */
    public static ImageIcon getIcon(String text) {
        return new ImageIcon(Icons.class.getResource(text));
    }
}
