/*
 * The small controls: the filter completer offers the entries matching the typed text as a
 * pattern (none for a single exact match or a broken pattern, all for empty text), the positive
 * number field refuses zero and signs, and the shuttle panel hands back the lists it was given.
 */
package oracle.dbtools.raptor.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

class ControlsTest {
    private static final String[] NAMES = { "EMP", "DEPT", "EMP_HISTORY", "BONUS" };

    private static int size(ListModel<?> m) {
        return m.getSize();
    }

    @Test
    void filterCompleterOffersMatchingEntries() throws Exception {
        JTextField field = new JTextField();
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
        field.setText("dept");
        assertTrue(c.updateListData());
        assertEquals(0, size(c.list.getModel()));
        field.setText("xyz");
        assertFalse(c.updateListData());
        field.setText("[");
        assertTrue(c.updateListData());
        assertEquals(0, size(c.list.getModel()));
        field.setText("");
        assertTrue(c.updateListData());
        assertEquals(4, size(c.list.getModel()));
        c.acceptListItem("DEPT");
        assertEquals("DEPT", field.getText());
    }

    @Test
    void positiveNumberFieldRefusesZeroAndSigns() throws Exception {
        PositiveNumberField f = new PositiveNumberField();
        f.getDocument().insertString(0, "0", null);
        assertEquals("", f.getText());
        f.getDocument().insertString(0, "-5", null);
        assertEquals("", f.getText());
        f.getDocument().insertString(0, "42", null);
        assertEquals("42", f.getText());
    }

    @Test
    void shuttlePanelKeepsItsLists() {
        ShuttlePanel<String> p = new ShuttlePanel<String>("Columns", "Available", "Selected");
        p.setFromList(Arrays.asList("A", "B"));
        p.setToList(Arrays.asList("C"));
        List<String> to = p.getToList();
        assertEquals(Arrays.asList("C"), to);
        assertEquals(Arrays.asList("A", "B"), p.getFromList());
    }
}
