/* Tests that UpdateEditorPane highlights the running statement's lines in the script's editor and clears the
   highlight at the end of the script; the commands of a parsed script get their whole lines highlighted. */
package oracle.dbtools.raptor.newscriptrunner.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.SqlParserProvider;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;

import org.junit.jupiter.api.Test;

/**
 * Calls UpdateEditorPane's listener methods by hand on a pane put into the context under
 * editor.component, and checks the highlight layer after each call.
 */
class UpdateEditorPaneTest {
  /** Keeps the layer the listener makes. */
  static class Pane extends BasicEditorPane {
    HighlightLayer layer;

    @Override
    public HighlightLayer createHighlightLayer() {
      // The assignment also hands the same layer back to the caller, so the listener works on the
      // layer the test inspects.
      return layer = super.createHighlightLayer();
    }
  }

  /**
   * Makes a command over the given start and end lines; the listener turns these lines into
   * document offsets for the highlight.
   */
  private static SQLCommand command(String sql, int startLine, int endLine) {
    SQLCommand cmd = new SQLCommand(sql);
    cmd.setStartLine(startLine);
    cmd.setEndLine(endLine);
    return cmd;
  }

  @Test
  void highlightsCurrentStatementUntilScriptEnds() throws Exception {
    Pane pane = new Pane();
    pane.setHighlightRegistry(new HighlightRegistry());
    pane.setText("select 1 from dual;\nselect 2\n  from dual;\n");
    ScriptRunnerContext ctx = new ScriptRunnerContext();
    ctx.putProperty("editor.component", pane);
    UpdateEditorPane listener = new UpdateEditorPane();

    // beginScript comes first, as in a real run; beginEvent's highlight is applied on the Swing
    // event thread, so the empty invokeAndWait waits until it is in place.
    listener.beginScript(null, ctx);
    listener.beginEvent(null, ctx, command("select 1 from dual", 0, 1));
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(1, pane.layer.getHighlights().size());
    assertEquals(0, pane.layer.getHighlights().get(0).getStartOffset());
    assertEquals("current_sql", pane.layer.getHighlights().get(0).getKind());

    listener.beginEvent(null, ctx, command("select 2 from dual", 1, 3));
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(1, pane.layer.getHighlights().size());
    HighlightLayer.Highlight h = pane.layer.getHighlights().get(0);
    assertEquals("select 2\n  from dual;", pane.getText().substring(h.getStartOffset(), h.getEndOffset()).trim());
    // The current_sql kind is painted in the light grey RGB 247, 247, 247.
    assertEquals(new java.awt.Color(247, 247, 247), pane.layer.getColor("current_sql"));

    listener.endScript(null, ctx);
    // No event-thread wait comes before this check, so the layer is already empty when endScript
    // returns.
    assertTrue(pane.layer.getHighlights().isEmpty());
  }

  @Test
  void highlightsTheLinesOfParsedCommands() throws Exception {
    Pane pane = new Pane();
    pane.setHighlightRegistry(new HighlightRegistry());
    String script = "select 1 from dual;\nselect 2 from dual;\nselect 3\n  from dual;\n";
    pane.setText(script);
    ScriptRunnerContext ctx = new ScriptRunnerContext();
    ctx.putProperty("editor.component", pane);
    UpdateEditorPane listener = new UpdateEditorPane();
    listener.beginScript(null, ctx);
    // Commands come from the real parser iterator, so their start and end lines are the ones the
    // parser records; the first command is skipped.
    Iterator<ISQLCommand> it = SqlParserProvider.getScriptParserIterator(ctx, new StringReader(script));
    it.next();
    for (String expected : new String[] { "select 2 from dual;", "select 3\n  from dual;" }) {
      // Each parsed command is highlighted over its whole lines, including its semicolon and, for
      // the last one, its second line.
      listener.beginEvent(null, ctx, it.next());
      SwingUtilities.invokeAndWait(() -> { });
      HighlightLayer.Highlight h = pane.layer.getHighlights().get(0);
      assertEquals(expected, pane.getText().substring(h.getStartOffset(), h.getEndOffset()).trim());
    }
    listener.endScript(null, ctx);
  }
}
