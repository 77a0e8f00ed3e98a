/*
 * Tests the batch loader's description file reader: the full form (Batch/Command with Source,
 * Format, Target and a CreationOptionList) and the short form (batch/command with co options),
 * the main entry point, and a file that cannot be read.
 */
package oracle.spatial.georaster.tools.etl.utilities;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Writes description files into a temporary directory and checks that each command becomes one
 * String array. The array holds source, format and target, then one NAME=value entry per creation
 * option in document order. parse reads the capitalised full form and simpleParse reads the
 * lowercase short form with repeated co elements. The constructor already reads the file, so a
 * missing or malformed file fails there with a RuntimeException rather than in a later parse call.
 */
class DescriptionFileHandlerTest
{
    @TempDir
    Path dir;

    @Test
    void readsCommandsWithTheirCreationOptions() throws Exception
    {
        Path f = dir.resolve("batch.xml");
        Files.writeString(f, "<Batch>"
            + "<Command><Source>/data/a.tif</Source><Format>GTiff</Format><Target>georaster:u/p@db,T,R</Target>"
            + "<CreationOptionList><BLOCKXSIZE>256</BLOCKXSIZE><INTERLEAVE>BIP</INTERLEAVE></CreationOptionList></Command>"
            + "<Command><Source>/data/b.png</Source><Format>PNG</Format><Target>georaster:u/p@db,T,R</Target></Command>"
            + "</Batch>");
        DescriptionFileHandler h = new DescriptionFileHandler(new String[] {"x"}, f.toString());
        Vector<String[]> lines = h.parse();
        assertEquals(2, lines.size());
        // Each CreationOptionList child becomes NAME=value, so <BLOCKXSIZE>256</BLOCKXSIZE> gives
        // BLOCKXSIZE=256. A command without the list yields just its three fields.
        assertArrayEquals(new String[] {"/data/a.tif", "GTiff", "georaster:u/p@db,T,R", "BLOCKXSIZE=256", "INTERLEAVE=BIP"},
                          lines.get(0));
        assertArrayEquals(new String[] {"/data/b.png", "PNG", "georaster:u/p@db,T,R"}, lines.get(1));

        // main prints to System.out, so the stream is swapped for a buffer here and restored in
        // finally even if main throws; later output then goes to the real console again.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try
        {
            DescriptionFileHandler.main(new String[] {"x", f.toString()});
        }
        finally
        {
            System.setOut(old);
        }
        // Every printed field is followed by two spaces, so the first command's line ends with a
        // trailing double space before the next field or line.
        assertTrue(out.toString().startsWith("/data/a.tif  GTiff  georaster:u/p@db,T,R  BLOCKXSIZE=256  INTERLEAVE=BIP  "));
    }

    @Test
    void readsTheShortFormAndRejectsUnreadableFiles() throws Exception
    {
        Path f = dir.resolve("short.xml");
        // In the short form each co element already holds NAME=value text and is copied unchanged.
        Files.writeString(f, "<batch><command><source>s.tif</source><format>GTiff</format><target>t</target>"
            + "<co>COMPRESS=DEFLATE</co><co>BLOCKING=YES</co></command></batch>");
        Vector<String[]> lines = new DescriptionFileHandler(new String[0], f.toString()).simpleParse();
        assertArrayEquals(new String[] {"s.tif", "GTiff", "t", "COMPRESS=DEFLATE", "BLOCKING=YES"}, lines.get(0));
        assertThrows(RuntimeException.class, () -> new DescriptionFileHandler(new String[0], dir.resolve("missing.xml").toString()));
        Path bad = dir.resolve("bad.xml");
        // An unclosed Batch and Command make the XML malformed; like the missing file, this must
        // fail in the constructor.
        Files.writeString(bad, "<Batch><Command>");
        assertThrows(RuntimeException.class, () -> new DescriptionFileHandler(new String[0], bad.toString()));
    }
}
