/*
 * The raster package calls of SdoGeorPKG on the database stand-in: a raster loaded by the batch loader with JPEG 2000
 * blocks, then its spatial extent, a cell value and its compression ratio asked of the raster package; the package
 * procedures (subset, scaled and reformatted copies, changed cells, pyramids, copy) writing rasters the loader made.
 */
package oracle.spatial.georaster.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.imageio.ImageIO;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.georaster.tools.etl.gdal.GeoRasterBatch;
import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SdoGeorPKGTest
{
    @TempDir
    Path dir;

    /** Loads a 64 x 48 gray image (cell = column + row) into IMAGES.RASTER of the database. */
    private void load(String db, String options) throws Exception
    {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 64; x++)
                img.getRaster().setSample(x, y, 0, x + y);
        Path png = dir.resolve("gray.png");
        ImageIO.write(img, "png", png.toFile());
        Path batch = dir.resolve("batch.xml");
        Files.writeString(batch, "<Batch><Command><Source>" + png + "</Source><Format>georaster</Format>"
            + "<Target>IMAGES,RASTER</Target><CreationOptionList>" + options + "</CreationOptionList></Command></Batch>");
        GeoRasterBatch load = new GeoRasterBatch(batch.toString(), new String[0], new BatchLogger("sdogeor-test"));
        load.setConnectionString("georaster:scott/tiger@" + db);
        load.copyBatch();
    }

    @Test
    void packageCallsRunOnTheStandIn() throws Exception
    {
        load("SDOGEORTEST", "<BLOCKXSIZE>64</BLOCKXSIZE><BLOCKYSIZE>48</BLOCKYSIZE><COMPRESS>JP2-F</COMPRESS>");

        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@SDOGEORTEST", "scott", "tiger"))
        {
            SdoGeorPKG pkg = new SdoGeorPKG(c);
            SdoGeoRaster sgr = new SdoGeoRaster("IMAGES_RDT", new NUMBER(1));
            JGeometry extent = pkg.generateSpatialExtent(sgr, null);
            // the loader's georeference without a world file: x = column, y = row
            assertArrayEquals(new double[] {0, 0, 0, 48, 64, 48, 64, 0, 0, 0}, extent.getOrdinatesArray());
            assertEquals(30, pkg.getCellValue(sgr, 0, 10, 20, 0));
            assertTrue(pkg.calcCompressionRatio(sgr) > 1);
            // a raster that is not there
            assertThrows(Exception.class, () -> pkg.calcCompressionRatio(new SdoGeoRaster("IMAGES_RDT", new NUMBER(9))));
        }
    }

    @Test
    void packageProceduresWriteRasters() throws Exception
    {
        // raster 1 JPEG 2000 in 32 x 24 blocks, raster 2 the target of the copies
        load("SDOGEORPROC", "<BLOCKXSIZE>32</BLOCKXSIZE><BLOCKYSIZE>24</BLOCKYSIZE><COMPRESS>JP2-F</COMPRESS>");
        load("SDOGEORPROC", "");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@SDOGEORPROC", "scott", "tiger"))
        {
            SdoGeorPKG pkg = new SdoGeorPKG(c);
            SdoGeoRaster src = new SdoGeoRaster("IMAGES_RDT", new NUMBER(1)), dst = new SdoGeoRaster("IMAGES_RDT", new NUMBER(2));

            // a cell window: its cells and its georeference moved with it
            pkg.subset(src, new long[] {10, 20, 29, 59}, null, null, dst, null);
            assertEquals(30, pkg.getCellValue(dst, 0, 0, 0, 0));
            assertEquals(88, pkg.getCellValue(dst, 0, 19, 39, 0));
            assertArrayEquals(new double[] {20, 10, 20, 30, 60, 30, 60, 10, 20, 10},
                              pkg.generateSpatialExtent(dst, null).getOrdinatesArray());
            assertThrows(Exception.class, () -> pkg.subset(src, new long[] {50, 0, 60, 10}, null, null, dst, null));

            // scaled twice the size, nearest cell: the same extent
            pkg.scaleCopy(src, "scaleFactor=2", "resampling=NN", null, dst, null);
            assertEquals(30, pkg.getCellValue(dst, 0, 21, 41, 0));
            assertArrayEquals(new double[] {0, 0, 0, 48, 64, 48, 64, 0, 0, 0},
                              pkg.generateSpatialExtent(dst, null).getOrdinatesArray());

            // another blocking and interleaving, uncompressed
            pkg.changeFormatCopy(src, "blocksize=(16,16) interleaving=BIP compression=NONE", dst, null);
            assertEquals(30, pkg.getCellValue(dst, 0, 10, 20, 0));
            assertTrue(pkg.validateGeoRaster(dst));
            assertTrue(pkg.calcCompressionRatio(dst) == 1);

            // cells changed in the JPEG 2000 blocks, then copied as they are stored
            pkg.changeCellValue(src, 0, 0, 1, 1, "0", 7, null);
            assertEquals(7, pkg.getCellValue(src, 0, 1, 1, 0));
            assertEquals(4, pkg.getCellValue(src, 0, 2, 2, 0));
            pkg.copy(src, dst);
            assertEquals(7, pkg.getCellValue(dst, 0, 0, 1, 0));
            // cells under a ground polygon (x = column, y = row), read back under a ground point
            pkg.changeCellValue(src, JGeometry.createLinearPolygon(new double[] {60, 40, 62, 40, 62, 42, 60, 42, 60, 40}, 2, 0),
                                "0", 9, null);
            assertEquals(9, pkg.getCellValue(src, new JGeometry(61.5, 41.5, 0), 0, 0));
            assertEquals(102, pkg.getCellValue(src, 0, 42, 60, 0));

            // a pyramid level of the mean of 2 x 2 cells, then dropped again
            pkg.generatePyramid(src, "rLevel=1 resampling=AVERAGE4", null);
            assertEquals(31, pkg.getCellValue(src, 1, 5, 10, 0));
            assertTrue(pkg.validateGeoRaster(src));
            pkg.deletePyramid(src);
            assertTrue(pkg.validateGeoRaster(src));
            try (java.sql.ResultSet rs = c.createStatement().executeQuery(
                     "SELECT COUNT(*) FROM IMAGES_RDT WHERE RASTERID = 1 AND PYRAMIDLEVEL > 0"))
            {
                rs.next();
                assertEquals(0, rs.getInt(1));
            }

            // a third raster georeferenced right of the first (x = column + 64, y = row), both mosaicked into the target
            load("SDOGEORPROC", "");
            SdoGeoRaster right = new SdoGeoRaster("IMAGES_RDT", new NUMBER(3));
            pkg.georeference(right, 0, 1, new double[] {1, 0, 64}, new double[] {0, 1, 0});
            pkg.mosaic("IMAGES", "RASTER", dst, null, null);
            assertEquals(30, pkg.getCellValue(dst, 0, 10, 84, 0));
            assertArrayEquals(new double[] {0, 0, 0, 48, 128, 48, 128, 0, 0, 0},
                              pkg.generateSpatialExtent(dst, null).getOrdinatesArray());
            // cell centers named: the ground stays
            pkg.setModelCoordLocation(dst, "CENTER");
            assertArrayEquals(new double[] {0, 0, 0, 48, 128, 48, 128, 0, 0, 0},
                              pkg.generateSpatialExtent(dst, null).getOrdinatesArray(), 1e-9);

            // the layers of one raster added to another's
            pkg.mergeLayers(right, null, src, null);
            assertEquals(30, pkg.getCellValue(src, 0, 10, 20, 1));

            // a window of one raster's cells written over another's, its pyramid made again
            pkg.generatePyramid(right, "rLevel=1", null);
            pkg.updateRaster(right, 0, null, new long[] {0, 0, 1, 1}, src, 0, null, true, null);
            assertEquals(7, pkg.getCellValue(right, 0, 1, 1, 0));
            assertEquals(7, pkg.getCellValue(right, 1, 0, 0, 0));
            assertTrue(pkg.validateGeoRaster(right));

            // statistics of a window of the first layer, every other cell, kept in the metadata
            pkg.generateStatistics(right, 2, new long[] {10, 20, 13, 23}, true, "1", true, null, false);
            String md = new oracle.spatial.georaster.JGeoRaster(c, "IMAGES_RDT", new NUMBER(3)).getMetadataObject().getXMLString();
            assertTrue(md.contains("<MIN>30.0</MIN><MAX>34.0</MAX><MEAN>32.0</MEAN>"), md);

            // longitude and latitude (x = 10 + column / 100, y = 50 - row / 100) reprojected to web mercator: the cell
            // (20, 30) under its center's mercator point, give or take a cell
            pkg.georeference(right, 4326, 1, new double[] {0.01, 0, 10}, new double[] {0, -0.01, 50});
            pkg.reproject(right, "srid=3857", "resampling=NN", 0, dst, null);
            double lon = Math.toRadians(10.305), lat = Math.toRadians(49.795), radius = 6378137;
            JGeometry merc = new JGeometry(radius * lon, radius * Math.log(Math.tan(Math.PI / 4 + lat / 2)), 3857);
            assertEquals(50, pkg.getCellValue(dst, merc, 0, 0), 1);
            assertEquals(3857, pkg.generateSpatialExtent(dst, null).getSRID());
        }
    }
}
