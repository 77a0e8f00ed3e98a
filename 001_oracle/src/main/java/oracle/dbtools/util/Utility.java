/*
 * Prints a string through the standard Java print dialog, using the editor's paginator to lay out
 * pages with default print options and page format.
 */
package oracle.dbtools.util;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.print.EditorPageable;
import oracle.javatools.editor.print.PrintOptions;
import oracle.javatools.util.SwingUtils;

public class Utility {

    /**
     * Package-private, so code outside this package calls only the static method.
     */
    Utility() {
    }

    public static boolean printText(String title, String text) {
        try {
            TextBuffer textBuffer = TextBufferFactory.createTextBuffer();
            textBuffer.append(text.toCharArray());
            String filename = title;
            BasicDocument document = new BasicDocument(textBuffer);
            PrintOptions options = new PrintOptions();
            EditorPageable pageable = new EditorPageable(filename, document, options, new PageFormat());
            pageable.repaginate();
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPageable(pageable);
            // A cancelled dialog prints nothing but still returns true.
            if (job.printDialog()) {
                job.print();
            }
            return true;
        } catch (PrinterException ex) {
            ExceptionDialog.showExceptionDialog(SwingUtils.getMainWindow(), ex);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(SwingUtils.getMainWindow(), ex);
        }
        return false;
    }
}
