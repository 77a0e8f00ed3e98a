/*
 * Tests the file path list: entries stay unique, absolute paths survive the string round trip and
 * the URL form keeps the order; entries set or copied in are the ones read back.
 */
package oracle.ide.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

class FilePathTest {
  @Test
  void stringAndUrlFormsKeepTheEntries() {
    File a = new File("/tmp/a").getAbsoluteFile();
    File b = new File("/tmp/b").getAbsoluteFile();
    FilePath path = new FilePath(new File[] { a, b });
    path.addEntry(a);
    assertEquals(2, path.getEntries().length);
    FilePath back = FilePath.newFilePathFromString(path.toString());
    assertEquals(path, back);
    URLPath urls = path.toURLPath();
    assertEquals(URLFactory.newFileURL(a), urls.getFirstEntry());
    assertEquals(2, urls.size());
  }

  @Test
  void setAndCopiedEntriesAreTheOnesRead() {
    File a = new File("/tmp/a").getAbsoluteFile();
    File b = new File("/tmp/b").getAbsoluteFile();
    FilePath target = new FilePath();
    target.setEntries(new File[] { a, a, b });
    assertArrayEquals(new File[] { a, b }, target.getEntries());
    new FilePath(b).copyTo(target);
    assertArrayEquals(new File[] { b }, target.getEntries());
  }
}
