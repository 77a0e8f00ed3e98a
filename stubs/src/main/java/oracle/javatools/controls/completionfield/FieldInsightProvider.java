/*
 * Stand-in for the IDE framework's oracle.javatools.controls.completionfield.FieldInsightProvider:
 * supplies the completions a CompletionTextField offers at a caret position, draws them and puts
 * the chosen one into the document.
 */
package oracle.javatools.controls.completionfield;

import javax.swing.ListCellRenderer;
import javax.swing.text.Document;

/**
 * Source of completions for a text field.
 */
public interface FieldInsightProvider {
    /** @return true when the provider offers completions at pos */
    boolean handlesInsight(Document doc, int pos);

    /** @return the completions for the text before pos */
    Object[] getInsightData(Document doc, int pos);

    /** Puts the chosen completion into the document. */
    void completeInsight(Document doc, int pos, Object insightObject);

    ListCellRenderer getCellRenderer();

    /** @return true when typing c opens the completions */
    boolean isAutoPopupChar(char c);
}
