/*
 * ZipFileWriter: an archive built from files under the given entry names (the files removed when
 * asked), and text lines written into an entry in the chosen database character set.
 */
package oracle.dbtools.raptor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipFileWriterTest {

    @Test
    void zipsFilesUnderEntryNamesAndRemovesThem(@TempDir Path dir) throws Exception {
        Path a = Files.write(dir.resolve("a.txt"), "alpha".getBytes(StandardCharsets.UTF_8));
        Path b = Files.write(dir.resolve("b.bin"), new byte[] { 1, 2, 3 });
        String zip = dir.resolve("out.zip").toString();
        // The two lists run in parallel: the i-th file goes in under the i-th entry name, so b.bin
        // lands in a "blobs/" folder; true asks for the source files to be removed afterwards.
        new ZipFileWriter().createZipFile(zip, new ArrayList<String>(Arrays.asList(a.toString(), b.toString())),
                                          new ArrayList<String>(Arrays.asList("a.txt", "blobs/b.bin")), true);
        try (ZipFile zf = new ZipFile(zip)) {
            assertEquals("alpha", new String(zf.getInputStream(zf.getEntry("a.txt")).readAllBytes(), StandardCharsets.UTF_8));
            ZipEntry e = zf.getEntry("blobs/b.bin");
            // The three bytes come back at full length.
            assertEquals(3, zf.getInputStream(e).readAllBytes().length);
        }
        // Only the first source file's removal is checked.
        assertFalse(new File(a.toString()).exists());
    }

    @Test
    void writesLinesInTheDatabaseCharacterSet(@TempDir Path dir) throws Exception {
        String zip = dir.resolve("lines.zip").toString();
        ZipFileWriter w = new ZipFileWriter();
        // The text is read back as ISO-8859-1 below, so the accented character must be written as
        // a single byte in that character set.
        w.openSource(zip, "WE8ISO8859P1");
        w.createEntry("script.sql");
        w.writeLine("select 'caf\u00e9' from dual;");
        // Reading the archive back only comes after closeSource.
        w.closeSource();
        try (ZipFile zf = new ZipFile(zip)) {
            byte[] bytes = zf.getInputStream(zf.getEntry("script.sql")).readAllBytes();
            // trim ignores any line ending or padding around the written line.
            assertEquals("select 'caf\u00e9' from dual;", new String(bytes, StandardCharsets.ISO_8859_1).trim());
        }
        // The count is still readable after closeSource and matches the one writeLine call.
        assertEquals(1, w.getLineCount());
    }
}
