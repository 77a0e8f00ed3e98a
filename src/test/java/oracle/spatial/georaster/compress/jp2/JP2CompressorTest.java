/*
 * JPEG 2000 compression of the raster library: the batch loader stores a raster with COMPRESS=JP2-F (each block
 * compressed by JP2Compressor) and JGeoRaster reads its cells back; JP2Writer writes an image as a JP2 file.
 */
package oracle.spatial.georaster.compress.jp2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.imageio.ImageIO;

import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.rasterio.JP2Writer;
import oracle.spatial.georaster.tools.etl.gdal.GeoRasterBatch;
import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A 5x4 three-band image is saved as PNG and loaded by GeoRasterBatch from a batch file that asks
 * for 4x4 blocks and JP2-F compression. The loader's connection string and the JDBC URL name the
 * same JP2TEST database and account. The test checks the first stored block's header, the
 * compression type in the metadata, and every cell read back through JGeoRaster. It then writes
 * the image as a JP2 file and reads it back.
 */
class JP2CompressorTest
{
    @TempDir
    Path dir;

    /**
     * Values are kept within 0-255 for 8-bit cells, and the band term shifts each band by 80 so
     * the bands differ.
     */
    private static int cell(int x, int y, int b) { return (x * 37 + y * 11 + b * 80) % 256; }

    @Test
    void rasterStoredAsJpeg2000ReadsBackAndWritesAJp2File() throws Exception
    {
        // With 4x4 blocks, the 5 columns fill one full column block and a second block only one
        // column wide.
        BufferedImage img = new BufferedImage(5, 4, BufferedImage.TYPE_3BYTE_BGR);
        for (int b = 0; b < 3; b++)
            for (int y = 0; y < 4; y++)
                for (int x = 0; x < 5; x++)
                    img.getRaster().setSample(x, y, b, cell(x, y, b));
        Path png = dir.resolve("rgb.png");
        ImageIO.write(img, "png", png.toFile());
        Path batch = dir.resolve("batch.xml");
        // The target IMAGES,RASTER gives the table and column, and the blocks are queried below
        // from IMAGES_RDT.
        Files.writeString(batch, "<Batch><Command><Source>" + png + "</Source><Format>georaster</Format>"
            + "<Target>IMAGES,RASTER</Target><CreationOptionList><BLOCKXSIZE>4</BLOCKXSIZE><BLOCKYSIZE>4</BLOCKYSIZE>"
            + "<COMPRESS>JP2-F</COMPRESS></CreationOptionList></Command></Batch>");
        GeoRasterBatch load = new GeoRasterBatch(batch.toString(), new String[0], new BatchLogger("jp2-test"));
        load.setConnectionString("georaster:scott/tiger@JP2TEST");
        load.copyBatch();

        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@JP2TEST", "scott", "tiger"))
        {
            // the stored blocks are JPEG 2000 codestreams (start of codestream marker FF 4F)
            try (Statement st = c.createStatement();
                 ResultSet rs = st.executeQuery("SELECT RASTERBLOCK FROM IMAGES_RDT ORDER BY COLUMNBLOCKNUMBER"))
            {
                // The first block in column-block order.
                assertTrue(rs.next());
                byte[] block = rs.getBytes(1);
                assertEquals((byte) 0xFF, block[0]);
                assertEquals((byte) 0x4F, block[1]);
            }
            JGeoRaster gr = new JGeoRaster(c, "IMAGES_RDT", new NUMBER(1));
            // The compression type is read back from the stored metadata.
            assertEquals("JP2-F", gr.getMetadataObject().getRasterInfo().getCompressionType());
            // Rows 0-3, columns 0-4 and bands 0-2 in BSQ order, so a cell sits at (b * 4 + y) * 5
            // + x.
            byte[] cells = gr.getRasterObject().getRasterSubset(0, 0, 0, 3, 4, "0,1,2", 0, "8BIT_U", "NONE", "BSQ", 100,
                                                                null, null);
            for (int b = 0; b < 3; b++)
                for (int y = 0; y < 4; y++)
                    for (int x = 0; x < 5; x++)
                        assertEquals(cell(x, y, b), cells[(b * 4 + y) * 5 + x] & 0xff, "cell " + x + "," + y + "," + b);

            // a whole image as a lossless JP2 file
            new JP2Writer(dir.resolve("out").toString(), img, 0f, "RGB", 1, 5, 4, 0, c);
            Raster back = ImageIO.read(dir.resolve("out.jp2").toFile()).getRaster();
            assertEquals(5, back.getWidth());
            // The last column, last row and last band must survive the round trip.
            assertEquals(cell(4, 3, 2), back.getSample(4, 3, 2));
        }
    }
}
