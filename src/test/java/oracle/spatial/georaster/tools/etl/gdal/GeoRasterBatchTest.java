/*
 * Runs the batch loader on a description file: an image file is loaded as a raster of the
 * database stand-in (through the raster library stand-in's georaster driver) and read back
 * through JGeoRaster; a command with a missing source is logged and the batch goes on; a batch made
 * from the description file alone logs to its own log.
 */
package oracle.spatial.georaster.tools.etl.gdal;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.imageio.ImageIO;

import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Builds a small grayscale PNG and a batch description file in a temporary directory, runs
 * GeoRasterBatch over it, and then checks two things: the validation rows the batch records for
 * each command, and the stored raster, read back over JDBC through JGeoRaster. The database name
 * in the batch's connection string must match the one in the JDBC URL, or the read-back would not
 * see the loaded rows. The two tests use different database names, ETLTEST and ETLONE.
 */
class GeoRasterBatchTest
{
    /**
     * JUnit makes a new directory for each test and removes it afterwards, so the PNG and XML
     * files of one test never meet those of another.
     */
    @TempDir
    Path dir;

    @Test
    void imageFileIsLoadedAsARaster() throws Exception
    {
        // The sample at (x, y) is 10·y + x + 1, so row 0 holds 1, 2, 3 and row 1 holds 11, 12, 13,
        // the exact bytes the read-back below expects.
        BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 3; x++)
                img.getRaster().setSample(x, y, 0, 10 * y + x + 1);
        Path png = dir.resolve("small.png");
        ImageIO.write(img, "png", png.toFile());
        Path batch = dir.resolve("batch.xml");
        // The first command asks for 2x2 blocks, so the 3x2 image spans two blocks across. The
        // second command names a file that is never written, to show that a failing source is
        // recorded while the batch carries on.
        Files.writeString(batch, "<Batch>"
            + "<Command><Source>" + png + "</Source><Format>georaster</Format><Target>IMAGES,RASTER</Target>"
            + "<CreationOptionList><BLOCKXSIZE>2</BLOCKXSIZE><BLOCKYSIZE>2</BLOCKYSIZE></CreationOptionList></Command>"
            + "<Command><Source>" + dir.resolve("missing.png") + "</Source><Format>georaster</Format><Target>IMAGES,RASTER</Target></Command>"
            + "</Batch>");

        GeoRasterBatch b = new GeoRasterBatch(batch.toString(), new String[0], new BatchLogger("georaster-batch-test"));
        b.setConnectionString("georaster:scott/tiger@ETLTEST");
        b.copyBatch();
        assertTrue(b.isFinished());
        // There is one validation row per command, the failing one included. Element 3 holds the
        // result text: it names rasterid=1 for the loaded image and stays null for the missing
        // source.
        assertEquals(2, b.getValidateInfo().size());
        assertTrue(b.getValidateInfo().get(0)[3].contains("rasterid=1"), b.getValidateInfo().get(0)[3]);
        assertNull(b.getValidateInfo().get(1)[3]);

        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@ETLTEST", "scott", "tiger"))
        {
            // Reads raster id 1, the id reported in the first validation row, from IMAGES_RDT.
            JGeoRaster gr = new JGeoRaster(c, "IMAGES_RDT", new NUMBER(1));
            // Dimension 0 is the row count (2) and dimension 1 the column count (3), the reverse
            // of BufferedImage's width-then-height order.
            assertEquals(2L, gr.getMetadataObject().getRasterInfo().getDimensionSize(0));
            assertEquals(3L, gr.getMetadataObject().getRasterInfo().getDimensionSize(1));
            // The window from cell (0,0) to (1,2) covers both rows and all three columns. Cells
            // come back row by row, so the expected array is row 0 followed by row 1 of the sample
            // pattern.
            byte[] cells = gr.getRasterObject().getRasterSubset(0, 0, 0, 1, 2, "0", 0, "8BIT_U", "NONE", "BSQ", 100, null, null);
            assertArrayEquals(new byte[] {1, 2, 3, 11, 12, 13}, cells);
            // The PNG carries no coordinates, yet the stored metadata is expected to report a
            // spatial reference.
            assertTrue(gr.getMetadataObject().getSpatialReferenceInfo().isReferenced());
        }
    }

    @Test
    void batchMadeFromTheDescriptionFileAloneLoadsToo() throws Exception
    {
        Path png = dir.resolve("one.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_BYTE_GRAY), "png", png.toFile());
        Path batch = dir.resolve("one.xml");
        Files.writeString(batch, "<Batch><Command><Source>" + png + "</Source><Format>georaster</Format>"
            + "<Target>IMAGES,RASTER</Target></Command></Batch>");

        // The one-argument constructor takes only the description file, with no argument array and
        // no logger.
        GeoRasterBatch b = new GeoRasterBatch(batch.toString());
        b.setConnectionString("georaster:scott/tiger@ETLONE");
        b.copyBatch();
        assertTrue(b.isFinished());
        // Because this test loads into its own database, ETLONE, its first raster also gets id 1.
        assertTrue(b.getValidateInfo().get(0)[3].contains("rasterid=1"), b.getValidateInfo().get(0)[3]);
    }
}
