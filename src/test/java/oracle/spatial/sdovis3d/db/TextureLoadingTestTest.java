/*
 * Runs the texture loading timer from its main on the database stand-in: ten textures stored as
 * image BLOBs are read ten times by one query binding the id list and ten times one by one.
 */
package oracle.spatial.sdovis3d.db;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class TextureLoadingTestTest
{
    @Test
    void readsTheTexturesWithAndWithoutTheIdList() throws Exception
    {
        // Creates the schema and table that the timer's main reads, using the same connection
        // details as that main.
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:42636:view3m", "TiledGlobe", "<password>");
             Statement s = c.createStatement())
        {
            s.execute("CREATE SCHEMA IF NOT EXISTS TELEATLASBERLIN");
            s.execute("CREATE TABLE IF NOT EXISTS TELEATLASBERLIN.TEXTURES (ID NUMBER PRIMARY KEY, TEXTURE BLOB)");
            try (PreparedStatement p = c.prepareStatement("MERGE INTO TELEATLASBERLIN.TEXTURES KEY (ID) VALUES (?, ?)"))
            {
                // Ten fixed texture ids. Each is stored as a 4 × 4 PNG in the BLOB column.
                for (long id : new long[] {28066, 28551, 29016, 29850, 30586, 30978, 31029, 31906, 32156, 35669})
                {
                    BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
                    // The pixel at (1, 1) takes the id as its RGB value, so each stored image's
                    // bytes differ.
                    img.setRGB(1, 1, (int) id);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(img, "png", png);
                    p.setLong(1, id);
                    p.setBytes(2, png.toByteArray());
                    p.execute();
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The timer reports to System.out, so output is captured and restored in finally even if
        // main throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            TextureLoadingTest.main(new String[0]);
        }
        finally
        {
            System.setOut(old);
        }
        // Ten textures read ten times gives 100 reads for each of the two ways of querying.
        assertTrue(out.toString().contains("Query 100 images w/ list"), out.toString());
        assertTrue(out.toString().contains("Query 100 images w/o list"), out.toString());
    }
}
