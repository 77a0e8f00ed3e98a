/*
 * RaptorImage icons: a picture beside the class loads lazily at its own size, a missing one gives
 * no icon, a bundle:field name gives the bundle's icon at that field's index, and one that cannot
 * be resolved gives none.
 */
package oracle.dbtools.raptor.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.util.ArrayResourceBundle;

import org.junit.jupiter.api.Test;

class RaptorImageTest {

    @Test
    void iconsByResourceNameAndBundleField() {
        Icon icon = RaptorImage.getIcon("first_ena.png");
        assertEquals(16, icon.getIconWidth());
        assertEquals(16, icon.getIconHeight());
        assertNull(RaptorImage.getIcon("no_such_image.png"));
        assertNull(RaptorImage.getIcon("no.such.Bundle:FIELD"));
    }

    /** A bundle whose field STAR holds the index of its one icon. */
    public static class Icons extends ArrayResourceBundle {
        public static final int STAR = 0;
        static final Icon STAR_ICON = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));

        protected Object[] getContents() {
            return new Object[] { STAR_ICON };
        }
    }

    @Test
    void bundleFieldGivesTheBundlesIcon() {
        assertSame(Icons.STAR_ICON, RaptorImage.getIcon(Icons.class.getName() + ":STAR"));
    }
}
