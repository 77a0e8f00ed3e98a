/*
 * Tests the output redirector thread: the script output written into its pipe reaches the
 * document and the log page in batches, a force_print line ends a batch without being shown,
 * and the progress panel shows the start of the last batch.
 */
package oracle.dbtools.raptor.newscriptrunner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;
import javax.swing.text.PlainDocument;

import oracle.ide.log.LogPage;
import oracle.javatools.dialogs.progress.ProgressPanel;

import org.junit.jupiter.api.Test;

class OutputRedirectorTest {
  @Test
  void copiesPipedLinesToDocumentAndLogPage() throws Exception {
    PipedInputStream in = new PipedInputStream();
    PipedOutputStream out = new PipedOutputStream(in);
    PlainDocument doc = new PlainDocument();
    LogPage page = new LogPage();
    ProgressPanel progress = new ProgressPanel();
    OutputRedirector r = new OutputRedirector(in, doc, null, page);
    r.setProgressPanel(progress);
    r.start();
    out.write("first\nsecond\nforce_print\nthird\n".getBytes(StandardCharsets.UTF_8));
    out.close();
    r.join(30000);
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals("first\nsecond\nthird\n", doc.getText(0, doc.getLength()));
    assertTrue(page.getText().startsWith("first\nsecond\n\n"), page.getText());
    assertTrue(page.getText().contains("third\n"), page.getText());
    assertEquals("third\n", progress.getMessage());
  }
}
