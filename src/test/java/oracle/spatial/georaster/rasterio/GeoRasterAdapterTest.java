/*
 * Exports a raster of the database stand-in to files as the viewer does: the whole raster, and a
 * cell window with the world file of its georeference; an unknown format is refused.
 */
package oracle.spatial.georaster.rasterio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;

import oracle.spatial.georaster.GeoRasterException;
import oracle.sql.STRUCT;

import org.gdal.gdal.Dataset;
import org.gdal.gdal.gdal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GeoRasterAdapterTest
{
    @TempDir
    Path dir;

    @Test
    void exportsTheRasterAndAWindowWithItsWorldFile() throws Exception
    {
        // Every cell is 0 except (x 3, y 2) = 99, which marks where the exported copies must place
        // that cell.
        BufferedImage img = new BufferedImage(6, 4, BufferedImage.TYPE_BYTE_GRAY);
        img.getRaster().setSample(3, 2, 0, 99);
        Path png = dir.resolve("in.png");
        ImageIO.write(img, "png", png.toFile());
        // Drivers must be registered before Open and GetDriverByName can find them.
        gdal.AllRegister();
        Dataset src = gdal.Open(png.toString());
        // The target names user/password@host:port:database, then table SCENES and column RASTER;
        // strict is 0, with no creation options and no progress callback.
        Dataset dst = gdal.GetDriverByName("georaster").CreateCopy(
            "georaster:scott/tiger@localhost:1521:EXPORT,SCENES,RASTER", src, 0, new Vector(), null);
        // upper-left corner (1000, 2000), cells of 10 x 10 units
        assertEquals(0, dst.SetGeoTransform(new double[] {1000, 10, 0, 2000, 0, -10}));

        // The query expects the copy just made to have rasterid 1.
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:EXPORT", "scott", "tiger");
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT a.RASTER FROM SCENES a WHERE a.RASTER.rasterid = 1"))
        {
            assertTrue(rs.next());
            STRUCT geor = (STRUCT) rs.getObject(1);

            // pLevel=0 exports the full-resolution level; the file name is given without an
            // extension, and the export writes all.png.
            GeoRasterAdapter.exportFromDB("PNG", dir.resolve("all").toString(), null, null, "pLevel=0", geor, c);
            BufferedImage all = ImageIO.read(dir.resolve("all.png").toFile());
            assertEquals(6, all.getWidth());
            assertEquals(99, all.getRaster().getSample(3, 2, 0));

            Path world = dir.resolve("part.pgw");
            // The expected sizes show the crop as (row 2..3, column 3..5): 3 columns by 2 rows,
            // starting at the cell holding 99.
            GeoRasterAdapter.exportFromDB("TIFF", dir.resolve("part").toString(), "WORLDFILE", world.toString(),
                                          "pLevel=0, cropArea=(2,3,3,5)", geor, c);
            BufferedImage part = ImageIO.read(dir.resolve("part.tif").toFile());
            assertEquals(3, part.getWidth());
            assertEquals(2, part.getHeight());
            assertEquals(99, part.getRaster().getSample(0, 0, 0));
            List<String> lines = Files.readAllLines(world);
            assertEquals(10, Double.parseDouble(lines.get(0)), 1e-9);
            assertEquals(-10, Double.parseDouble(lines.get(3)), 1e-9);
            // A world file holds the center of the upper-left cell: 1000 + 3 × 10 + 5 = 1035 and
            // 2000 − 2 × 10 − 5 = 1975.
            assertEquals(1035, Double.parseDouble(lines.get(4)), 1e-9);
            assertEquals(1975, Double.parseDouble(lines.get(5)), 1e-9);

            // An unknown format name is refused with GeoRasterException.
            assertThrows(GeoRasterException.class, () ->
                GeoRasterAdapter.exportFromDB("XYZ", dir.resolve("x").toString(), null, null, "pLevel=0", geor, c));
        }
    }
}
