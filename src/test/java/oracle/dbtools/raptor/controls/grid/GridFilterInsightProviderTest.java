/*
 * Filter completions: an empty filter offers every column and earlier filter, after a word the
 * columns containing the last word's text are offered, earlier filters matching the text come
 * first, and choosing a column replaces the word being typed.
 */
package oracle.dbtools.raptor.controls.grid;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import javax.swing.text.Document;

import oracle.dbtools.raptor.controls.CompletionTextFieldWithDrop;

import org.junit.jupiter.api.Test;

class GridFilterInsightProviderTest {

    @Test
    void offersColumnsAndEarlierFilters() throws Exception {
        GridFilterField field = new GridFilterField();
        field.setColumnNames(Arrays.asList("EMPNO", "ENAME", "SAL"));
        field.setPersistedFilters(Arrays.asList("sal > 1000"));
        new CompletionTextFieldWithDrop(field);
        GridFilterInsightProvider p = (GridFilterInsightProvider) field.getInsightProvider();
        Document doc = field.getDocument();

        // an empty filter offers the earlier filter and every column (prefix matches go in front)
        assertArrayEquals(new Object[] { "SAL", "ENAME", "EMPNO", "sal > 1000" }, p.getInsightData(doc, 0));
        doc.insertString(0, "sal > 10 and em", null);
        assertArrayEquals(new Object[] { "EMPNO" }, p.getInsightData(doc, doc.getLength()));
        p.completeInsight(doc, doc.getLength(), "EMPNO");
        assertEquals("sal > 10 and EMPNO", field.getText());

        doc.remove(0, doc.getLength());
        doc.insertString(0, "sal", null);
        assertEquals("sal > 1000", p.getInsightData(doc, 3)[0]);
    }

    @Test
    void aSingleWordIsMatchedWhole() throws Exception {
        GridFilterField field = new GridFilterField();
        field.setColumnNames(Arrays.asList("EMPNO", "ENAME", "SAL"));
        new CompletionTextFieldWithDrop(field);
        GridFilterInsightProvider p = (GridFilterInsightProvider) field.getInsightProvider();
        Document doc = field.getDocument();
        // "na" with no space before it offers only the column containing "na", not those containing "a"
        doc.insertString(0, "na", null);
        assertArrayEquals(new Object[] { "ENAME" }, p.getInsightData(doc, 2));
    }
}
