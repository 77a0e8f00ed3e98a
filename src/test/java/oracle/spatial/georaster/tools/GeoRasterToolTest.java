/*
 * Runs the raster viewer from its main under a display: "Retrieve from DB" with the connection
 * dialog lists the rasters of the database stand-in in the tree (user, schema, table, column,
 * raster); choosing the raster shows it and the value of the cell under the mouse. Dropping a
 * raster node from the database deletes its row, and keeps the node where the delete fails.
 */
package oracle.spatial.georaster.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.gdal.gdal.Dataset;
import org.gdal.gdal.gdal;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the viewer through its static main and reaches its widgets by searching the
 * component tree, because the tests hold no direct references to them.
 */
class GeoRasterToolTest
{
    @TempDir
    Path dir;

    @AfterEach
    void dropSettings() throws Exception
    {
        // the viewer keeps the last connection in its working directory
        Files.deleteIfExists(Path.of("GeoRasterTool.properties"));
        // m_frame is static and shared between tests, so it is disposed on the event thread and
        // the next main call builds a fresh frame.
        SwingUtilities.invokeAndWait(() -> {
            if (GeoRasterTool.m_frame != null)
                GeoRasterTool.m_frame.dispose();
        });
    }

    /**
     * Walks containers depth first and collects every component of the type in component order, so
     * get(0) on the result is the first one met in that walk.
     */
    private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> out)
    {
        for (Component k : c.getComponents())
        {
            if (type.isInstance(k))
                out.add(type.cast(k));
            if (k instanceof Container)
                find((Container) k, type, out);
        }
        return out;
    }

    /**
     * Emits one line per node with its ancestors joined by "/": a root "Database" with child
     * "scott" gives "Database" and then "Database/scott". A column node's name is followed by "/"
     * only when it has a raster child.
     */
    private static String paths(TreeModel m, Object node, String prefix)
    {
        StringBuilder sb = new StringBuilder(prefix + node + "\n");
        for (int i = 0; i < m.getChildCount(node); i++)
            sb.append(paths(m, m.getChild(node, i), prefix + node + "/"));
        return sb.toString();
    }

    @Test
    @Timeout(120)
    void showsARasterOfTheDatabaseAndItsCellValues() throws Exception
    {
        // A 5 × 4 gray image whose only non-zero cell is (1, 1) = 200, which is later read back
        // through the viewer.
        BufferedImage img = new BufferedImage(5, 4, BufferedImage.TYPE_BYTE_GRAY);
        img.getRaster().setSample(1, 1, 0, 200);
        Path png = dir.resolve("tile.png");
        ImageIO.write(img, "png", png.toFile());
        gdal.AllRegister();
        Dataset src = gdal.Open(png.toString());
        assertNotNull(gdal.GetDriverByName("georaster").CreateCopy(
            "georaster:scott/tiger@localhost:1521:VIEWER,TILES,IMAGE", src, 0, new Vector(), null));

        // main runs on the event thread and sets the static m_frame that the next line reads.
        SwingUtilities.invokeAndWait(() -> GeoRasterTool.main(new String[0]));
        GeoRasterTool tool = (GeoRasterTool) GeoRasterTool.m_frame;
        // The retrieve button has no reliable text, so it is found by its tooltip matching
        // LOADFROMDB.
        AbstractButton retrieve = find(tool.getContentPane(), AbstractButton.class, new ArrayList<>()).stream()
            .filter(b -> GeoRasterTool.LOADFROMDB.equals(b.getToolTipText())).findFirst().orElseThrow();
        // The click is queued with invokeLater, so the test thread goes on to look for the dialog
        // instead of waiting for the click to return.
        SwingUtilities.invokeLater(retrieve::doClick);
        GeoDBDialog db = null;
        // Polls for up to 600 × 50 ms, about 30 seconds, until the connection dialog is showing.
        for (int i = 0; i < 600 && db == null; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof GeoDBDialog && w.isShowing())
                    db = (GeoDBDialog) w;
            Thread.sleep(50);
        }
        assertNotNull(db);
        GeoDBDialog d = db;
        // The fields are filled and OK is pressed on the event thread; the button label is trimmed
        // because only its text identifies it.
        SwingUtilities.invokeAndWait(() -> {
            d.m_hostName.setText("localhost");
            d.m_port.setText("1521");
            d.m_DBName.setText("VIEWER");
            d.m_userId.setText("scott");
            d.m_password.setText("tiger");
            find(d.getContentPane(), AbstractButton.class, new ArrayList<>()).stream()
                .filter(b -> b.getText().trim().equals("OK")).findFirst().orElseThrow().doClick();
        });
        JTree tree = find(tool.getContentPane(), JTree.class, new ArrayList<>()).get(0);
        String listed = "";
        // Lists the tree on the event thread every 50 ms until a column node has a child, or about
        // 30 seconds pass.
        for (int i = 0; i < 600 && !listed.contains("IMAGE/"); i++)
        {
            Thread.sleep(50);
            String[] s = new String[1];
            SwingUtilities.invokeAndWait(() -> s[0] = paths(tree.getModel(), tree.getModel().getRoot(), ""));
            listed = s[0];
        }
        assertTrue(listed.contains("Database/scott/SCOTT/TILES/IMAGE/"), listed);

        // choosing the raster shows it, and moving over a cell shows its value
        SwingUtilities.invokeAndWait(() -> {
            // Selects each raster (OBJECT) node in turn, so the last one stays selected; the
            // database holds only the raster loaded above.
            java.util.Enumeration e = ((GeoRasterTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (e.hasMoreElements())
            {
                GeoRasterTreeNode n = (GeoRasterTreeNode) e.nextElement();
                if (n.getType() == GeoRasterTreeNode.OBJECT)
                    tree.setSelectionPath(new javax.swing.tree.TreePath(n.getPath()));
            }
        });
        GeoImagePanel pane = find(tool.getContentPane(), GeoImagePanel.class, new ArrayList<>()).get(0);
        assertNotNull(pane.getImage());
        assertEquals(5, pane.getImage().getWidth());
        assertEquals(200, pane.getImage().getData().getSample(1, 1, 0));
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JMenuBar bar = tool.getJMenuBar();
            // getItem returns null for entries that are not menu items, such as separators, hence
            // the check. Clicking SHOWCELLVALUE turns the cell display on before the mouse is
            // moved.
            for (int m = 0; m < bar.getMenuCount(); m++)
                for (int i = 0; i < bar.getMenu(m).getItemCount(); i++)
                    if (bar.getMenu(m).getItem(i) != null && GeoRasterTool.SHOWCELLVALUE.equals(bar.getMenu(m).getItem(i).getText()))
                        bar.getMenu(m).getItem(i).doClick();
            // A synthetic move to pane point (1, 1) is handed straight to each motion listener
            // instead of going through the event queue.
            for (java.awt.event.MouseMotionListener l : pane.getMouseMotionListeners())
                l.mouseMoved(new java.awt.event.MouseEvent(pane, java.awt.event.MouseEvent.MOUSE_MOVED,
                                                           0, 0, 1, 1, 0, false));
        });
        GeoCellValuePanel cells = find(tool.getContentPane(), GeoCellValuePanel.class, new ArrayList<>()).get(0);
        javax.swing.JTable values = find(cells, javax.swing.JTable.class, new ArrayList<>()).get(0);
        // The cell table shows the value as a string.
        assertEquals("200", values.getValueAt(1, 1));
    }

    /**
     * Finds the first menu item with the text, depth first, or returns null. A JMenu's items sit
     * in its popup menu, so they are reached through getMenuComponents and not getComponents.
     */
    private static javax.swing.JMenuItem menuItem(java.awt.Component c, String text)
    {
        if (c instanceof javax.swing.JMenuItem && text.equals(((javax.swing.JMenuItem) c).getText()))
            return (javax.swing.JMenuItem) c;
        Component[] kids = c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents()
                           : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component k : kids)
        {
            javax.swing.JMenuItem m = menuItem(k, text);
            if (m != null)
                return m;
        }
        return null;
    }

    @Test
    @Timeout(60)
    void contrastIncreaseStepsUpEachTime() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> GeoRasterTool.main(new String[0]));
        GeoRasterTool tool = (GeoRasterTool) GeoRasterTool.m_frame;
        GeoImagePanel pane = find(tool.getContentPane(), GeoImagePanel.class, new ArrayList<>()).get(0);
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JMenuItem up = menuItem(tool.getJMenuBar(), GeoRasterTool.CONTRAST_INCREASE);
            // Two clicks in one event-thread task, so the contrast read below is the value after
            // both increases.
            up.doClick();
            up.doClick();
        });
        assertEquals(296, pane.getContrast());
    }

    @Test
    @Timeout(120)
    void maskOptionsOkKeepsTheRasterShown() throws Exception
    {
        BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_BYTE_GRAY);
        Path png = dir.resolve("mask.png");
        ImageIO.write(img, "png", png.toFile());
        gdal.AllRegister();
        Dataset dst = gdal.GetDriverByName("georaster").CreateCopy(
            "georaster:scott/tiger@localhost:1521:MASKS,MASKTILES,IMAGE", gdal.Open(png.toString()), 0, new Vector(), null);
        // The text after the last '@' is split on commas; element 0 holds the connect part,
        // element 1 the RDT name and element 2 the raster id.
        String[] rdtAndId = dst.GetDescription().substring(dst.GetDescription().lastIndexOf('@')).split(",");

        SwingUtilities.invokeAndWait(() -> GeoRasterTool.main(new String[0]));
        GeoRasterTool tool = (GeoRasterTool) GeoRasterTool.m_frame;
        JTree tree = find(tool.getContentPane(), JTree.class, new ArrayList<>()).get(0);
        GeoImagePanel pane = find(tool.getContentPane(), GeoImagePanel.class, new ArrayList<>()).get(0);
        // Builds a user node with one raster node by hand, carrying everything needed to open the
        // raster, instead of going through the connection dialog.
        GeoRasterTreeNode user = new GeoRasterTreeNode("scott", GeoRasterTreeNode.DBUSER);
        GeoRasterTreeNode raster = new GeoRasterTreeNode("", GeoRasterTreeNode.OBJECT);
        raster.m_hostName = "localhost";
        raster.m_port = "1521";
        raster.m_dbName = "MASKS";
        raster.m_userName = "scott";
        raster.m_password = "tiger";
        raster.m_schema = "SCOTT";
        raster.m_tableName = "MASKTILES";
        raster.m_columnName = "IMAGE";
        raster.m_rdt = rdtAndId[1];
        raster.m_rasterID = rdtAndId[2];
        user.add(raster);
        // The user is added and the raster selected on the event thread; the selection is what
        // loads the image into the pane.
        SwingUtilities.invokeAndWait(() -> {
            ((GeoRasterTreeModel) tree.getModel()).addUser(user);
            tree.setSelectionPath(new javax.swing.tree.TreePath(raster.getPath()));
        });
        assertNotNull(pane.getImage());
        // The mask dialog is an inner class of the viewer, so it is created from the tool
        // instance. OK is pressed through its handler with a null event, and the raster must stay
        // shown.
        SwingUtilities.invokeAndWait(() -> tool.new GeoMaskDialog(tool, pane).okButton_actionPerformed(null));
        assertTrue(pane.isVisible());
    }

    /**
     * Places a raster node directly under the model's database node and drops it. The returned
     * node shows the outcome: a null parent means it was removed from the tree.
     */
    private static GeoRasterTreeNode dropped(String db, String table, String rdt, String id)
    {
        GeoRasterTreeModel model = new GeoRasterTreeModel();
        GeoRasterTreeNode raster = new GeoRasterTreeNode("", GeoRasterTreeNode.OBJECT);
        raster.m_hostName = "localhost";
        raster.m_port = "1521";
        raster.m_dbName = db;
        raster.m_userName = "scott";
        raster.m_password = "tiger";
        raster.m_tableName = table;
        raster.m_columnName = "IMAGE";
        raster.m_rdt = rdt;
        raster.m_rasterID = id;
        model.m_database.add(raster);
        raster.dropFromDB(model);
        return raster;
    }

    @Test
    void dropFromDBDeletesTheRasterAndKeepsItsNodeWhenTheDeleteFails() throws Exception
    {
        gdal.AllRegister();
        Path png = dir.resolve("drop.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_BYTE_GRAY), "png", png.toFile());
        Dataset dst = gdal.GetDriverByName("georaster").CreateCopy(
            "georaster:scott/tiger@localhost:1521:DROPS,DROPTILES,IMAGE", gdal.Open(png.toString()), 0, new Vector(), null);
        String[] rdtAndId = dst.GetDescription().substring(dst.GetDescription().lastIndexOf('@')).split(",");
        // A successful drop detaches the node, and the row must be gone from the table as well.
        assertNull(dropped("DROPS", "DROPTILES", rdtAndId[1], rdtAndId[2]).getParent());
        try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:DROPS", "scott", "tiger");
             java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM DROPTILES"))
        {
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
        // a table that is gone: the raster node stays
        assertNotNull(dropped("DROPS", "MISSING", "MISSING_RDT", "1").getParent());
    }
}
