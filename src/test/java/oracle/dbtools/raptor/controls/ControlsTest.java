/*
 * The small controls: the filter completer offers the entries matching the typed text as a
 * pattern (none for a single exact match or a broken pattern, all for empty text), the positive
 * number field refuses zero and signs, the hover pop-up is shown on the event thread, and the
 * shuttle panel hands back the lists it was given.
 */
package oracle.dbtools.raptor.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ControlsTest {
    /**
     * Four names where "emp" should match EMP and EMP_HISTORY but not DEPT or BONUS, so the test
     * expects case to be ignored.
     */
    private static final String[] NAMES = { "EMP", "DEPT", "EMP_HISTORY", "BONUS" };

    private static int size(ListModel<?> m) {
        return m.getSize();
    }

    @Test
    void filterCompleterOffersMatchingEntries() throws Exception {
        JTextField field = new JTextField();
        // The anonymous subclass supplies the fixed names as the list the completer filters, so
        // the test does not depend on any other source.
        FilterAutoCompleter c = new FilterAutoCompleter(field) {
            protected Object[] getPullDownList() {
                return NAMES;
            }
        };
        field.setText("emp");
        assertTrue(c.updateListData());
        assertEquals(2, size(c.list.getModel()));
        field.setText("^b");
        assertTrue(c.updateListData());
        assertEquals("BONUS", c.list.getModel().getElementAt(0));
        // "dept" matches DEPT alone; a single exact match leaves the list empty while the call
        // still returns true, unlike "xyz" next, which matches nothing and returns false.
        field.setText("dept");
        assertTrue(c.updateListData());
        assertEquals(0, size(c.list.getModel()));
        field.setText("xyz");
        assertFalse(c.updateListData());
        // An unclosed bracket is not a valid pattern; the test expects true with an empty list
        // rather than an exception.
        field.setText("[");
        assertTrue(c.updateListData());
        assertEquals(0, size(c.list.getModel()));
        field.setText("");
        assertTrue(c.updateListData());
        assertEquals(4, size(c.list.getModel()));
        // Accepting an item replaces the whole field text with it.
        c.acceptListItem("DEPT");
        assertEquals("DEPT", field.getText());
    }

    @Test
    void positiveNumberFieldRefusesZeroAndSigns() throws Exception {
        PositiveNumberField f = new PositiveNumberField();
        // Text inserted through the document passes the field's filtering: "0" and "-5" are
        // refused whole, so each later insert still starts at offset 0 of an empty field.
        f.getDocument().insertString(0, "0", null);
        assertEquals("", f.getText());
        f.getDocument().insertString(0, "-5", null);
        assertEquals("", f.getText());
        f.getDocument().insertString(0, "42", null);
        assertEquals("42", f.getText());
    }

    @Test
    void hoverPopupIsShownOnTheEventThread() throws Exception {
        final JFrame frame = new JFrame();
        final JPanel watched = new JPanel();
        final CountDownLatch shown = new CountDownLatch(1);
        // A one-element array lets the label's override record the thread, and the latch's await
        // makes that write visible to the test thread.
        final boolean[] onEdt = new boolean[1];
        final JLabel content = new JLabel("tip") {
            // addNotify runs when the label joins a shown hierarchy, so it marks the moment the
            // pop-up appears and on which thread.
            public void addNotify() {
                super.addNotify();
                onEdt[0] = SwingUtilities.isEventDispatchThread();
                shown.countDown();
            }
        };
        // A holder is needed because the listener is built inside the lambda but used again in the
        // finally block.
        final MouseMotionTooltipListener[] l = new MouseMotionTooltipListener[1];
        SwingUtilities.invokeAndWait(() -> {
            frame.add(watched);
            frame.setSize(200, 200);
            frame.setVisible(true);
            l[0] = new MouseMotionTooltipListener(watched, new IPopupSupplier() {
                public Component getComponentAt(Point p) {
                    return watched;
                }

                public Component getPopup(Object value) {
                    return content;
                }
            });
            // Enter and then move at (10,10), inside the 200 by 200 frame.
            l[0].mouseEntered(new MouseEvent(watched, MouseEvent.MOUSE_ENTERED, 0, 0, 10, 10, 0, false));
            l[0].mouseMoved(new MouseEvent(watched, MouseEvent.MOUSE_MOVED, 0, 0, 10, 10, 0, false));
        });
        try {
            // The pop-up need not appear before invokeAndWait returns, so the test waits up to 5
            // seconds on the latch.
            assertTrue(shown.await(5, TimeUnit.SECONDS));
            assertTrue(onEdt[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // The exit at (300,300) lies outside the frame, and it runs before dispose even
                // when an assertion above fails.
                l[0].mouseExited(new MouseEvent(watched, MouseEvent.MOUSE_EXITED, 0, 0, 300, 300, 0, false));
                frame.dispose();
            });
        }
    }

    @Test
    void shuttlePanelKeepsItsLists() {
        ShuttlePanel<String> p = new ShuttlePanel<String>("Columns", "Available", "Selected");
        p.setFromList(Arrays.asList("A", "B"));
        p.setToList(Arrays.asList("C"));
        // The lists are compared by content, so any List holding the same elements in the same
        // order passes.
        List<String> to = p.getToList();
        assertEquals(Arrays.asList("C"), to);
        assertEquals(Arrays.asList("A", "B"), p.getFromList());
    }
}
