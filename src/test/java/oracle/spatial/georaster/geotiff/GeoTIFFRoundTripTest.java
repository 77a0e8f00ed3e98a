/*
 * Writes a raster image as a GeoTIFF through GeoTIFFWriter (to a file and to a BLOB) and reads it
 * back: the cells through javax.imageio and the georeference through the GeoTIFF parser the
 * library looks up by name; the check for the database's codec classes closes its query.
 */
package oracle.spatial.georaster.geotiff;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.media.jai.codec.ByteArraySeekableStream;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.imageio.ImageIO;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.rasterio.GeoRasterGeoTIFFInterface;
import oracle.spatial.georaster.rasterio.GeoRasterSRSAdapter;
import oracle.sql.BLOB;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The first test writes an image and a georeference with GeorGtfParser, to a file and then to a
 * BLOB, and parses both back. It also shows a plain TIFF is refused. The second test builds a
 * Connection, PreparedStatement and ResultSet from dynamic proxies that share one set of
 * still-open objects. Each statement or result set joins the set when created and leaves it when
 * closed, so an empty set at the end means isGTFInst closed everything it opened.
 */
class GeoTIFFRoundTripTest
{
    @TempDir
    Path dir;

    private static BufferedImage image()
    {
        // A 4-wide, 3-high gray image where each cell holds 10 * y + x.
        BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 4; x++)
                img.getRaster().setSample(x, y, 0, 10 * y + x);
        return img;
    }

    @Test
    void geotiffKeepsCellsAndGeoreference() throws Exception
    {
        GeorGtfParser out = new GeorGtfParser();
        // Sets the upper left at (5, 25), 0.5 resolution on both axes and SRID 4326.
        out.setGeoreference(5.0, 25.0, 0.5, 0.5, 4326, true);
        String base = dir.resolve("image").toString();
        // writeGeotiff adds ".tif" to the base name, since that is the file read back below.
        out.writeGeotiff(image(), base, 4, 3);

        byte[] bytes = Files.readAllBytes(new File(base + ".tif").toPath());
        BufferedImage back = ImageIO.read(new File(base + ".tif"));
        // The cell at x = 2, y = 1 holds 10 * 1 + 2 = 12.
        assertEquals(12, back.getRaster().getSample(2, 1, 0));

        // getInstance is given a stream of the written bytes, and returns a GeorGtfParser, as the
        // cast below relies on.
        GeoRasterGeoTIFFInterface in = GeoRasterGeoTIFFInterface.getInstance(new ByteArraySeekableStream(bytes), null,
                                                                             new GeoRasterSRSAdapter());
        in.parseGeotiff();
        GeorGtfParser p = (GeorGtfParser) in;
        assertEquals(4, p.getWidth());
        assertEquals(3, p.getHeight());
        assertEquals(5.0, p.getUpperLeftX(), 1e-12);
        assertEquals(25.0, p.getUpperLeftY(), 1e-12);
        assertEquals(0.5, p.getResolutionX(), 1e-12);
        assertEquals(4326, p.getSRID());

        // The BLOB has no connection and starts empty, and the writer fills it.
        BLOB blob = new BLOB(null, new byte[0]);
        out.writeGeotiff(image(), blob, 4, 3);
        GeorGtfParser fromBlob = new GeorGtfParser();
        // This parser is given its stream directly instead of going through getInstance.
        fromBlob.setStream(new ByteArraySeekableStream(blob.getBytes(1, (int) blob.length())));
        fromBlob.parseGeotiff();
        assertEquals(25.0, fromBlob.getUpperLeftY(), 1e-12);

        // A plain TIFF has no georeference.
        File plain = dir.resolve("plain.tif").toFile();
        // ImageIO writes a TIFF without GeoTIFF tags.
        ImageIO.write(image(), "tiff", plain);
        GeorGtfParser none = new GeorGtfParser();
        none.setStream(new ByteArraySeekableStream(Files.readAllBytes(plain.toPath())));
        // Parsing fails when the georeference is missing.
        assertThrows(GeoRasterException.class, none::parseGeotiff);
    }

    @Test
    void codecCheckClosesItsQueryWhereTheCodecsAreMissing() throws Exception
    {
        // A database whose object list has no codec classes; what it opens and is not yet closed.
        Set<Object> open = Collections.newSetFromMap(new IdentityHashMap<>());
        // The open set compares by identity because equals and hashCode on these proxies would go
        // through the handlers, and a null return for hashCode's int result would throw.
        InvocationHandler rows = (proxy, m, args) -> {
            if (m.getName().equals("close"))
                open.remove(proxy);
            return m.getName().equals("next") ? false : null;
        };
        // Every executeQuery returns a fresh tracked result set, and every other method returns
        // null.
        InvocationHandler statement = (proxy, m, args) -> {
            if (m.getName().equals("close"))
                open.remove(proxy);
            if (!m.getName().equals("executeQuery"))
                return null;
            // Inside the lambda, getClass() is the test class, whose loader also sees the JDBC
            // interfaces.
            Object rs = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, rows);
            open.add(rs);
            return rs;
        };
        // Whatever method is called, the connection answers with a new tracked prepared statement.
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (proxy, m, args) -> {
                Object ps = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, statement);
                open.add(ps);
                return ps;
            });

        // With no rows in the object list, the codecs are reported as not installed.
        assertFalse(GeoRasterGeoTIFFInterface.isGTFInst(conn));
        // Anything still in the set was opened and never closed, and the message gives how many.
        assertTrue(open.isEmpty(), open.size() + " left open");
    }
}
