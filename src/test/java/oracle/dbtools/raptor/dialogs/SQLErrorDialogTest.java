/*
 * The SQL error dialog's text: the error message with its code, the explanation of a known error
 * code, the line and column of the error offset in the statement, paging through chained errors,
 * and a scrubber that replaces the text.
 */
package oracle.dbtools.raptor.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class SQLErrorDialogTest {

    private static String text(SQLErrorDialog d) {
        return ((JTextComponent) d.getExceptionComponent()).getText();
    }

    @Test
    void showsMessageCodeExplanationAndPosition() {
        SQLErrorDialog d = new SQLErrorDialog("conn");
        d.setSql("select *\nfrom missing_table");
        d.setOffset(14);
        d.setErrors(Arrays.asList(new SQLException("ORA-00942: table or view does not exist", "42000", 942)));
        String msg = text(d);
        assertTrue(msg.startsWith("ORA-00942: table or view does not exist\n"), msg);
        assertTrue(msg.contains("Cause: The table or view named in the statement does not exist"), msg);
        assertTrue(msg.contains("Vendor code 942"), msg);
        assertTrue(msg.endsWith("Error at Line: 2 Column: 5"), msg);
    }

    @Test
    void lineAndColumnCountFromTheOffsetAndTheStartPosition() {
        assertArrayEquals(new Object[] { 2, 5 }, SQLErrorDialog.getLineAndColumn("select *\nfrom t", 14, -1, -1));
        // on the first line the start column is added; the start line always is
        assertArrayEquals(new Object[] { 3, 13 }, SQLErrorDialog.getLineAndColumn("select x", 7, 3, 7));
        // an offset past the end counts the whole statement as one line
        assertArrayEquals(new Object[] { 1, 3 }, SQLErrorDialog.getLineAndColumn("abc", 10, -1, -1));
    }

    @Test
    void pagesThroughChainedErrorsAndLetsAScrubberReplaceTheText() {
        SQLException first = new SQLException("first problem", "42000", 1);
        first.setNextException(new SQLException("second problem", "42000", 2));
        SQLErrorDialog d = new SQLErrorDialog("scrubbed");
        d.setErrors(Arrays.asList(first, first.getNextException()));
        assertTrue(text(d).startsWith("first problem"));
        d.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FWD"));
        assertTrue(text(d).startsWith("second problem"));

        SQLErrorDialog.registerScrubber(new SQLExceptionScrubber() {
            public String getMessage(String connName, SQLException err) {
                return "scrubbed".equals(connName) ? "hidden" : null;
            }
        });
        d.actionPerformed(new java.awt.event.ActionEvent(this, 0, "BACK"));
        assertEquals("hidden", text(d));
    }
}
