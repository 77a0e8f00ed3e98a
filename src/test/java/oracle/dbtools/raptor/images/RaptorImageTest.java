/*
 * RaptorImage icons: a picture beside the class loads lazily at its own size, a missing one gives
 * no icon, and a bundle:field name that cannot be resolved gives none either.
 */
package oracle.dbtools.raptor.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.Icon;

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
}
