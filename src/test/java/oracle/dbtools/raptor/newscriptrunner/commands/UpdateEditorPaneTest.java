/* Tests that UpdateEditorPane highlights the running statement's lines in the script's editor and clears the
   highlight at the end of the script. */
package oracle.dbtools.raptor.newscriptrunner.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;

import org.junit.jupiter.api.Test;

class UpdateEditorPaneTest {
  /** Keeps the layer the listener makes. */
  static class Pane extends BasicEditorPane {
    HighlightLayer layer;

    @Override
    public HighlightLayer createHighlightLayer() {
      return layer = super.createHighlightLayer();
    }
  }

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
    assertEquals(new java.awt.Color(247, 247, 247), pane.layer.getColor("current_sql"));

    listener.endScript(null, ctx);
    assertTrue(pane.layer.getHighlights().isEmpty());
  }
}
