/*
 * Tests the raster library: a blocked raster stored in an in-memory database is read back cell
 * for cell through JGeoRaster/JRaster in each interleaving, its georeference turns cells into
 * ground coordinates and back, it is written to TIFF through BLOBWriter and read back, and raw
 * blocks are decoded through the grblob codec.
 */
package oracle.spatial.georaster;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.media.jai.codec.ByteArraySeekableStream;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecoder;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.imageio.ImageIO;

import oracle.spatial.georaster.compress.codec.BlobCodec;
import oracle.spatial.georaster.compress.codec.BlobDecodeParam;
import oracle.spatial.georaster.rasterio.BLOBWriter;
import oracle.sql.BLOB;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test opens its own H2 in-memory database. store() creates the GEORASTER$ table with raster
 * 1's row and the RDT_1 table with its four 2x2 blocks. The tests open the raster through
 * JGeoRaster by data table name and raster id. From there they read cells through the raster
 * object, the georeference through the metadata object, and images through the image object. One
 * test adds raster 2 with two bands to the same tables, and the JP2-free TIFF and blob-codec tests
 * reuse the same cell pattern through cell().
 */
class RasterLibraryTest
{
    /**
     * Opened in store() and closed in close() around each test.
     */
    private Connection conn;

    /** Cell value of the 3-row, 4-column, 1-band test raster. */
    private static int cell(int r, int c) { return 10 * r + c; }

    /**
     * A 3-row, 4-column, single-band 8-bit raster in 2x2 blocks. Row is p/q and column is r/s.
     * Each coefficient list reads as constant, x term, y term, so "-10 2 0" gives column = 2x -
     * 10. With q = s = 1 the mapping stays linear.
     */
    static final String META = "<georasterMetadata xmlns=\"http://xmlns.oracle.com/spatial/georaster\">"
        + "<objectInfo><rasterType>20001</rasterType></objectInfo>"
        + "<rasterInfo><cellDepth>8BIT_U</cellDepth>"
        + "<dimensionSize type=\"ROW\"><size>3</size></dimensionSize>"
        + "<dimensionSize type=\"COLUMN\"><size>4</size></dimensionSize>"
        + "<dimensionSize type=\"BAND\"><size>1</size></dimensionSize>"
        + "<ULTCoordinate><row>0</row><column>0</column><band>0</band></ULTCoordinate>"
        + "<blocking><rowBlockSize>2</rowBlockSize><columnBlockSize>2</columnBlockSize><bandBlockSize>1</bandBlockSize></blocking>"
        + "<interleaving>BSQ</interleaving></rasterInfo>"
        + "<spatialReferenceInfo><isReferenced>true</isReferenced><isRectified>true</isRectified><SRID>4326</SRID>"
        + "<spatialResolution dimensionType=\"X\"><resolution>0.5</resolution></spatialResolution>"
        + "<polynomialModel rowOff=\"0\" columnOff=\"0\" xOff=\"0\" yOff=\"0\" zOff=\"0\" rowScale=\"1\" columnScale=\"1\" xScale=\"1\" yScale=\"1\" zScale=\"1\">"
        // row = (50 - 2y), column = (2x - 10): 0.5 ground units per cell, upper left at (5, 25)
        + "<pPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>50 0 -2</polynomialCoefficients></pPolynomial>"
        + "<qPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>1 0 0</polynomialCoefficients></qPolynomial>"
        + "<rPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>-10 2 0</polynomialCoefficients></rPolynomial>"
        + "<sPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>1 0 0</polynomialCoefficients></sPolynomial>"
        + "</polynomialModel></spatialReferenceInfo></georasterMetadata>";

    @BeforeEach
    void store() throws Exception
    {
        // The nanoTime suffix gives each test its own separate in-memory database.
        conn = DriverManager.getConnection("jdbc:h2:mem:gr" + System.nanoTime());
        try (Statement st = conn.createStatement())
        {
            // Rows here tie a raster data table and raster id to a table and column name, the
            // metadata text and the spatial extent.
            st.execute("CREATE TABLE GEORASTER$ (TABLE_NAME VARCHAR(128), COLUMN_NAME VARCHAR(128), RDT_TABLE_NAME VARCHAR(128),"
                + " RASTER_ID NUMBER, RASTER_TYPE NUMBER, METADATA CLOB, EXTENT_SRID NUMBER, EXTENT_MINX NUMBER,"
                + " EXTENT_MINY NUMBER, EXTENT_MAXX NUMBER, EXTENT_MAXY NUMBER)");
            st.execute("CREATE TABLE RDT_1 (RASTERID NUMBER, PYRAMIDLEVEL NUMBER, BANDBLOCKNUMBER NUMBER,"
                + " ROWBLOCKNUMBER NUMBER, COLUMNBLOCKNUMBER NUMBER, RASTERBLOCK BLOB)");
        }
        // The last five values are SRID 4326 and the extent 5, 23.5, 7, 25, which the georeference
        // test reads back through getSpatialExtent.
        try (PreparedStatement ps = conn.prepareStatement(
                 "INSERT INTO GEORASTER$ VALUES ('IMAGES', 'RASTER', 'RDT_1', 1, 20001, ?, 4326, 5, 23.5, 7, 25)"))
        {
            ps.setString(1, META);
            ps.execute();
        }
        // 2x2 blocks; the edge blocks are stored at full size.
        try (PreparedStatement ps = conn.prepareStatement("INSERT INTO RDT_1 VALUES (1, 0, 0, ?, ?, ?)"))
        {
            // Two row blocks by two column blocks cover rows 0-3 and columns 0-3. Row 3 does not
            // exist, so the bottom blocks are padded with 0.
            for (int rb = 0; rb < 2; rb++)
                for (int cb = 0; cb < 2; cb++)
                {
                    byte[] block = new byte[4];
                    for (int r = 0; r < 2; r++)
                        for (int c = 0; c < 2; c++)
                        {
                            int row = rb * 2 + r, col = cb * 2 + c;
                            // Cells are stored row by row inside a block. For example, block (1,1)
                            // covers rows 2-3 and columns 2-3, giving {22, 23, 0, 0}.
                            block[r * 2 + c] = (byte) (row < 3 ? cell(row, col) : 0);
                        }
                    ps.setInt(1, rb);
                    ps.setInt(2, cb);
                    ps.setBytes(3, block);
                    ps.execute();
                }
        }
    }

    @AfterEach
    void close() throws Exception
    {
        conn.close();
    }

    @Test
    void blockedRasterReadsBackCellForCell() throws Exception
    {
        // The metadata comes from the GEORASTER$ row matching RDT_1 and id 1.
        JGeoRaster gr = new JGeoRaster(conn, "RDT_1", new NUMBER(1));
        assertEquals("IMAGES", gr.getGeoRasterTable());
        RasterInfo ri = gr.getMetadataObject().getRasterInfo();
        // Dimension 0 is the row dimension, which has 3 rows.
        assertEquals(3L, ri.getDimensionSize(0));
        assertEquals(8, ri.getCellDepthBits());
        long[] window = new long[4];
        // The requested window 0,0 to 9,9 runs past the raster. It is clipped, and window receives
        // the bounds actually read, rows 0-2 and columns 0-3.
        byte[] all = gr.getRasterObject().getRasterSubset(0, 0, 0, 9, 9, "0", 0, "8BIT_U", "NONE", "BSQ", 100, window, null);
        assertArrayEquals(new long[] {0, 0, 2, 3}, window);
        // The returned cells are row-major, four per row.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 4; c++)
                assertEquals(cell(r, c), all[r * 4 + c]);
        // A window across block edges, widened to 16-bit cells.
        byte[] sub = gr.getRasterObject().getRasterSubset(0, 1, 1, 2, 2, "0", 0, "16BIT_U", "NONE", "BIP", 100, null, null);
        // Rows 1-2 by columns 1-2 take one cell from each of the four blocks: 11, 12, 21, 22. Each
        // is widened to two bytes with the zero high byte first.
        assertArrayEquals(new byte[] {0, 11, 0, 12, 0, 21, 0, 22}, sub);
        // A window lying wholly outside the raster throws instead of returning an empty result.
        assertThrows(GeoRasterException.class,
            () -> gr.getRasterObject().getRasterSubset(0, 5, 5, 6, 6, "0", 0, "8BIT_U", "NONE", "BSQ", 100, null, null));
        // GEORASTER$ has no row for raster 2 in this test.
        assertThrows(GeoRasterException.class, () -> new JGeoRaster(conn, "RDT_1", new NUMBER(2)));
    }

    @Test
    void georeferenceMapsCellsAndGroundBothWays() throws Exception
    {
        JGeoRaster gr = new JGeoRaster(conn, "RDT_1", new NUMBER(1));
        SpatialReferenceInfo sri = gr.getMetadataObject().getSpatialReferenceInfo();
        assertTrue(sri.isReferenced());
        assertTrue(sri.isRectified());
        // The lower-case "x" finds the resolution stored under dimension type "X".
        assertEquals(0.5, sri.getSpatialResolution("x"));
        // Cell coordinates count from the upper-left corner of cell 0: the centre of cell 2 is 2.5.
        double[] cell = sri.getCellCoordinate(6.0, 24.0, 0);
        assertEquals(2.5, cell[0], 1e-9);
        assertEquals(2.5, cell[1], 1e-9);
        // Row 1.8 lies in cell 2 when model coordinates are cell centres, in cell 1 when they are corners.
        assertEquals(2.5, sri.getCellCoordinate(5.9, 24.1, 0)[1], 1e-9);
        // UPPERLEFT is inserted just before the polynomial model, so that model reads model
        // coordinates as cell corners.
        SpatialReferenceInfo ul = new JGeoRasterMeta(META.replace("<polynomialModel",
            "<modelCoordinateLocation>UPPERLEFT</modelCoordinateLocation><polynomialModel")).getSpatialReferenceInfo();
        assertEquals(1.5, ul.getCellCoordinate(5.9, 24.1, 0)[1], 1e-9);
        // The reverse direction: cell (2, 2) gives x = (2 + 10) / 2 = 6 and y = (50 - 2) / 2 = 24.
        double[] ground = sri.getModelCoordinate(2.0, 2.0, 0L);
        assertEquals(6.0, ground[0], 1e-6);
        assertEquals(24.0, ground[1], 1e-6);
        assertEquals(4326, gr.getSpatialExtent().getSRID());
        // The extent comes from the GEORASTER$ extent columns, not from the polynomial.
        assertArrayEquals(new double[] {5, 23.5, 7, 25}, gr.getSpatialExtent().getMbr(), 1e-9);
    }

    @Test
    void writtenSpatialReferenceKeepsTheFittingModel() throws Exception
    {
        // Parsed straight from the metadata text, with no database involved.
        SpatialReferenceInfo sri = new JGeoRasterMeta(META).getSpatialReferenceInfo();
        // getXMLString returns a fragment, so it is wrapped in a namespaced root element before
        // being parsed again.
        SpatialReferenceInfo back = new JGeoRasterMeta("<georasterMetadata xmlns=\"http://xmlns.oracle.com/spatial/georaster\">"
            + sri.getXMLString("") + "</georasterMetadata>").getSpatialReferenceInfo();
        assertNotNull(back.getFunctionalFittingModel());
        // Matching results for the same ground point show the polynomial coefficients survived the
        // write.
        assertArrayEquals(sri.getCellCoordinate(6.0, 24.0, 0), back.getCellCoordinate(6.0, 24.0, 0), 1e-9);
    }

    @Test
    void rasterImageWrittenToTiffReadsBack() throws Exception
    {
        JGeoRaster gr = new JGeoRaster(conn, "RDT_1", new NUMBER(1));
        // Rows 0-2 and columns 0-3 make a 4-wide, 3-high image.
        BufferedImage img = gr.getGeoRasterImageObject().getRasterImage(0, 0, 0, 2, 3, null);
        // The empty BLOB on the test connection receives the encoded bytes.
        BLOB blob = new BLOB(conn, new byte[0]);
        BLOBWriter.encodeImage(img, null, blob, "GeoTIFF");
        // BLOB positions start at 1, so this reads the whole content.
        RenderedImage back = ImageIO.read(new ByteArrayInputStream(blob.getBytes(1, (int) blob.length())));
        Raster r = back.getData();
        assertEquals(4, r.getWidth());
        assertEquals(3, r.getHeight());
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 4; x++)
                assertEquals(cell(y, x), r.getSample(x, y, 0));
        // GIF is not an accepted format for encodeImage.
        assertThrows(GeoRasterException.class, () -> BLOBWriter.encodeImage(img, null, blob, "GIF"));
    }

    @Test
    void twoBandRasterGivesGrayImageOfFirstBand() throws Exception
    {
        // Raster 2 shares RDT_1 and is told apart by its RASTERID.
        try (PreparedStatement ps = conn.prepareStatement(
                 "INSERT INTO GEORASTER$ VALUES ('IMAGES', 'RASTER', 'RDT_1', 2, 20001, ?, 4326, 5, 23.5, 7, 25)"))
        {
            ps.setString(1, META.replace("<dimensionSize type=\"BAND\"><size>1</size>", "<dimensionSize type=\"BAND\"><size>2</size>"));
            ps.execute();
        }
        // band 1 holds the cells of band 0 plus 100
        try (PreparedStatement ps = conn.prepareStatement("INSERT INTO RDT_1 VALUES (2, 0, ?, ?, ?, ?)"))
        {
            // b fills the BANDBLOCKNUMBER column, and band 1 stores each band-0 cell plus 100.
            for (int b = 0; b < 2; b++)
                for (int rb = 0; rb < 2; rb++)
                    for (int cb = 0; cb < 2; cb++)
                    {
                        byte[] block = new byte[4];
                        for (int r = 0; r < 2; r++)
                            for (int c = 0; c < 2; c++)
                                block[r * 2 + c] = (byte) (rb * 2 + r < 3 ? cell(rb * 2 + r, cb * 2 + c) + 100 * b : 0);
                        ps.setInt(1, b);
                        ps.setInt(2, rb);
                        ps.setInt(3, cb);
                        ps.setBytes(4, block);
                        ps.execute();
                    }
        }
        BufferedImage img = new JGeoRaster(conn, "RDT_1", new NUMBER(2)).getGeoRasterImageObject().getRasterImage(0, 0, 0, 2, 3, null);
        // A two-band raster gives a gray image, and its samples show band 0 without the +100.
        assertEquals(BufferedImage.TYPE_BYTE_GRAY, img.getType());
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 4; x++)
                assertEquals(cell(y, x), img.getRaster().getSample(x, y, 0));
    }

    @Test
    void blobSubsetWithoutBandsGivesTheDefaultBand() throws Exception
    {
        JRaster raster = new JGeoRaster(conn, "RDT_1", new NUMBER(1)).getRasterObject();
        // The band list "0" is given explicitly here.
        byte[] band0 = raster.getRasterSubset(0, 0, 0, 2, 3, "0", 0, "8BIT_U", "NONE", "BSQ", 100, null, null);
        // With a null band list the default band is read, and its bytes must match the explicit
        // band 0.
        Blob blob = raster.getRasterSubsetBlobJS(0, 0, 0, 2, 3, null, "8BIT_U", "NONE", "BSQ", 100, null, null);
        assertArrayEquals(band0, blob.getBytes(1, (int) blob.length()));
    }

    @Test
    void blobCodecDecodesInterleavedBlocks() throws Exception
    {
        // Registering the codec makes the "grblob" name resolvable.
        ImageCodec.registerCodec(new BlobCodec());
        BlobDecodeParam p = new BlobDecodeParam();
        p.setWidth(3);
        p.setHeight(2);
        p.setNumBands(2);
        p.setTileWidth(2);
        p.setTileHeight(2);
        p.setCellDepth(8);
        p.setInterleaving(1); // band interleaved by line
        // Two 2x2 blocks (the right one holds column 2 and padding), each row: band 0 then band 1.
        byte[] raw = {1, 2, 101, 102, 4, 5, 104, 105, 3, 0, 103, 0, 6, 0, 106, 0};
        // The decoder is looked up by codec name and reads the raw bytes with the parameters
        // above.
        ImageDecoder dec = ImageCodec.createImageDecoder("grblob", new ByteArraySeekableStream(raw), p);
        Raster r = dec.decodeAsRenderedImage().getData();
        // Samples come back row-major over the 3x2 region.
        int[] band0 = r.getSamples(0, 0, 3, 2, 0, (int[]) null);
        int[] band1 = r.getSamples(0, 0, 3, 2, 1, (int[]) null);
        // The left block's rows give 1,2 and 4,5. The right block's rows give 3 and 6, each
        // followed by padding that the width of 3 drops.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, band0);
        assertArrayEquals(new int[] {101, 102, 103, 104, 105, 106}, band1);
    }
}
