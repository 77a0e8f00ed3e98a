/* Opens the storage assistant's disk labelling wizard (three pages) and dialog under a display, on the ASM instance stand-in. */
package oracle.sysman.assistants.usmca.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.Wizard;
import oracle.sysman.assistants.usmca.model.UsmcaModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Builds the disk labelling wizard and dialog on the Swing event thread with a null owner and a
 * model over the temp folder. Both are shown non-modal, so setVisible returns and the test thread
 * can inspect them. The wizard test checks three pages, a titled first page and a start on page
 * zero. The dialog test checks that dismissing it with true marks it cancelled and hides it.
 */
class LabelDisksWizardTest {
    @TempDir
    Path dir;

    @Test
    void wizardShowsItsThreePages() throws Exception {
        LabelDisksWizard[] w = new LabelDisksWizard[1];
        SwingUtilities.invokeAndWait(() -> {
            w[0] = new LabelDisksWizard(null, "Label Disks", null, new UsmcaModel(dir.toString(), null, false));
            w[0].pack();
            w[0].setModal(false);
            w[0].setVisible(true);
        });
        try {
            Wizard wizard = w[0].getWizard();
            // The wizard has exactly three pages, and it starts on index 0.
            assertEquals(3, wizard.getPageCount());
            assertTrue(wizard.getPage(0).getTitle().length() > 0);
            assertEquals(0, wizard.getCurrentPageIndex());
            assertTrue(w[0].isShowing());
        } finally {
            // The wizard is disposed in finally so a failed assertion does not leave it open.
            SwingUtilities.invokeAndWait(() -> w[0].dispose());
        }
    }

    @Test
    void dialogCancelEndsCancelled() throws Exception {
        LabelDisksDialog[] d = new LabelDisksDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            d[0] = new LabelDisksDialog(null, "Label Disks", null, new UsmcaModel(dir.toString(), null, false));
            d[0].setModal(false);
            d[0].setVisible(true);
        });
        assertTrue(d[0].isShowing());
        // dismissDialog(true) ends the dialog cancelled and hidden, as the next two checks
        // confirm.
        SwingUtilities.invokeAndWait(() -> d[0].dismissDialog(true));
        assertTrue(d[0].isCancelled());
        assertTrue(!d[0].isShowing());
    }
}
