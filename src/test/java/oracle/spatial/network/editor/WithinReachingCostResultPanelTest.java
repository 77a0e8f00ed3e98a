/*
 * Tests the network editor's within-reaching-cost result panel: its rows and its node list, and
 * that picking a node shows that node's path in the editor and draws it on the canvas.
 */
package oracle.spatial.network.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import oracle.spatial.network.Link;
import oracle.spatial.network.Node;
import oracle.spatial.network.Path;
import oracle.spatial.network.SubPath;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/**
 * Creates a NetworkEditor and WithinReachingCostResultPanel on the Swing event thread through
 * invokeAndWait, then asserts on the panel's fields from the test thread once each call has
 * returned. Nodes, links and paths are built in memory. The combo box shows a leading entry
 * followed by one entry per path, and picking an entry makes the editor highlight that path and
 * fill in its path information. Every test is skipped on a headless JVM and disposes the editor at
 * its end.
 */
class WithinReachingCostResultPanelTest
{
    @Test
    void pickingANodeShowsItsPath() throws Exception
    {
        // Frames cannot be created without a display, so the test is skipped there instead of
        // failing.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (Xvfb)");
        // p1 runs 2→3 through link 20 (cost 2.0) and p2 runs 1→2→3 through links 10 and 20 (1.5 +
        // 2.0 = 3.5). Both end at node 3, the end node the panel shows.
        Node a = new Node(1, 0), b = new Node(2, 0), c = new Node(3, 0);
        Path p1 = new Path(b, new Link[] {new Link(20, b, c, 2.0)});
        Path p2 = new Path(a, new Link[] {new Link(10, a, b, 1.5), new Link(20, b, c, 2.0)});
        // A one-element array lets the lambda running on the event thread hand the new panel back
        // to the test thread, since a captured local must be effectively final.
        final WithinReachingCostResultPanel[] panel = new WithinReachingCostResultPanel[1];
        final NetworkEditor editor = new NetworkEditor();
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new WithinReachingCostResultPanel(new Path[] {p1, p2}, 12, 5.0, editor);
            editor.showInformationPanel(panel[0]);
            editor.setVisible(true);
        });
        assertEquals("3", panel[0].endNodeIDTextField.getText());
        assertEquals("2", panel[0].numberOfNodesTextField.getText());
        // Two paths plus the leading entry give 3 items. Index 2 is p2, whose label carries its
        // start node 1 and total cost 3.5.
        assertEquals(3, panel[0].nodesComboBox.getItemCount());
        assertEquals("Node ID: 1        Cost: 3.5", panel[0].nodesComboBox.getItemAt(2));
        // The selection changes on the event thread, and the effects of its listener on the editor
        // are checked only after invokeAndWait has returned.
        SwingUtilities.invokeAndWait(() -> panel[0].nodesComboBox.setSelectedIndex(2));
        assertSame(p2, editor.canvasPanel.highlighted);
        assertTrue(editor.pathInformation.getText().startsWith("Path from node 1 to node 3"));
        // The canvas draws the picked path: its links in red.
        BufferedImage img = new BufferedImage(editor.canvasPanel.getWidth(), editor.canvasPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Painting into an off-screen image the size of the canvas lets the test count pixels
        // independently of the screen.
        SwingUtilities.invokeAndWait(() -> editor.canvasPanel.paint(img.getGraphics()));
        // Only the middle row is sampled, and more than half of its pixels must be exactly
        // Color.RED; a blended or differently coloured line would fail the count.
        int red = 0;
        for (int x = 0; x < img.getWidth(); x++)
            red += img.getRGB(x, img.getHeight() / 2) == Color.RED.getRGB() ? 1 : 0;
        assertTrue(red > img.getWidth() / 2, "red pixels on the middle row: " + red);
        // reset puts the selection back on the leading entry at index 0.
        SwingUtilities.invokeAndWait(() -> panel[0].reset());
        assertEquals(0, panel[0].nodesComboBox.getSelectedIndex());

        // Trace-in form: a sub path ending part way along its last link shows the link and fraction.
        SubPath sp = new SubPath(p2, 0, 0.5, 1, 0.5);
        SwingUtilities.invokeAndWait(() -> panel[0] = new WithinReachingCostResultPanel(new SubPath[] {sp}, 3, 1.75, editor));
        assertEquals("L:20@0.5", panel[0].endNodeIDTextField.getText());
        assertTrue(panel[0].withTracein());
        assertEquals("(Link ID: 10 @ 0.5) Cost: 1.75", panel[0].nodesComboBox.getItemAt(1));
        // Disposing the frame on the event thread releases it before the next test creates its
        // own.
        SwingUtilities.invokeAndWait(editor::dispose);
    }

    @Test
    void noPathsShowTheNoNodesEntry() throws Exception
    {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (Xvfb)");
        final NetworkEditor editor = new NetworkEditor();
        final WithinReachingCostResultPanel[] panel = new WithinReachingCostResultPanel[1];
        // An empty path array still yields one entry, the no-nodes message, and a node count of 0.
        SwingUtilities.invokeAndWait(() -> panel[0] = new WithinReachingCostResultPanel(new Path[0], 1, 5.0, editor));
        assertEquals("NO NODES WITHIN REACHING COST", panel[0].nodesComboBox.getItemAt(0));
        assertEquals("0", panel[0].numberOfNodesTextField.getText());
        SwingUtilities.invokeAndWait(editor::dispose);
    }

    @Test
    void aNewResultPanelReplacesTheEarlierOne() throws Exception
    {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (Xvfb)");
        Node a = new Node(1, 0), b = new Node(2, 0);
        final Path[] paths = {new Path(a, new Link[] {new Link(10, a, b, 1.5)})};
        final NetworkEditor editor = new NetworkEditor();
        final WithinReachingCostResultPanel[] panel = new WithinReachingCostResultPanel[2];
        // Both panels are shown within one event-thread task, and showing the second must take the
        // first out of the window.
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new WithinReachingCostResultPanel(paths, 1, 5.0, editor);
            editor.showInformationPanel(panel[0]);
            panel[1] = new WithinReachingCostResultPanel(paths, 2, 6.0, editor);
            editor.showInformationPanel(panel[1]);
        });
        // The replaced panel has no parent, while the new one sits directly in the editor's
        // content pane.
        assertNull(panel[0].getParent());
        assertSame(editor.getContentPane(), panel[1].getParent());
        SwingUtilities.invokeAndWait(editor::dispose);
    }
}
