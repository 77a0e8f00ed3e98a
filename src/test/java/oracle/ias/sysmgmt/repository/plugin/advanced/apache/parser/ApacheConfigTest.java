/*
 * Tests of the httpd configuration parser: read, edit and write back a file with an Include,
 * table-style files, <Perl> sections run through perl, and the parse error path.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApacheConfigTest
{
  @TempDir
  Path dir;

  @Test
  void editsDirectiveInIncludedFileAndWritesBothBack() throws Exception
  {
    Path extra = dir.resolve("extra.conf");
    Files.writeString(extra, "Listen 7777\n<Directory \"/var/www\">\n  Options Indexes\n</Directory>\n");
    Path main = dir.resolve("httpd.conf");
    Files.writeString(main, "# main\nServerName example.local\nListen 80\nInclude " + extra + "\n");

    ApacheConfig config = new ApacheConfig(main.toString());
    assertEquals(2, ConfigEditExample.set(config.read(), "Listen", "8080"));
    config.writeChangesToTempFile();
    config.commitChanges();

    assertTrue(Files.readString(main).contains("Listen 8080"));
    assertTrue(Files.readString(main).contains("ServerName example.local"));
    assertTrue(Files.readString(extra).contains("Listen 8080"));
    assertTrue(Files.readString(extra).contains("Options Indexes"));
    assertTrue(Files.readString(dir.resolve("extra.conf.bak")).contains("Listen 7777"));

    ApacheConfig reread = new ApacheConfig(main.toString());
    FileLevelContainer root = reread.read();
    DirectiveIterator listens = root.getChildren("Listen");
    assertEquals("8080", ((Directive) listens.next()).getValue());
    assertEquals("8080", ((Directive) listens.next()).getValue());
    assertFalse(listens.hasNext());
  }

  @Test
  void readsTableRowsWithRestOfLineInLastColumn() throws Exception
  {
    Path table = dir.resolve("mime.types");
    Files.writeString(table, "text/html html htm\n\nimage/png png\n");
    TableConfig config = new TableConfig("mime", 2, table.toString());
    DirectiveIterator rows = config.read().getChildren();
    TableRow first = (TableRow) rows.next();
    assertEquals("text/html", first.getColumn(0));
    assertEquals("html htm", first.getColumn(1));
    TableRow second = (TableRow) rows.next();
    assertEquals("png", second.getColumn(1));
    assertFalse(rows.hasNext());
  }

  @Test
  void perlSectionBecomesDirectives() throws Exception
  {
    String conf = "<Perl>\n$User = \"nobody\";\n@Listen = (8081);\n"
        + "%Location = ('/status' => { SetHandler => 'server-status' });\n</Perl>\n";
    FileLevelContainer root = new ApacheConfig(new ByteArrayInputStream(conf.getBytes())).read();
    PerlContainer perl = (PerlContainer) root.getFirstChild("Perl");
    assertEquals("nobody", ((Directive) perl.getFirstChild("User")).getValue());
    assertEquals("8081", ((Directive) perl.getFirstChild("Listen")).getValue());
    Directive location = (Directive) perl.getFirstChild("Location");
    assertEquals("/status", location.getValue());
    assertEquals("server-status", ((Directive) location.getFirstChild("SetHandler")).getValue());
  }

  @Test
  void unclosedContainerIsAParseError()
  {
    String conf = "<Directory /x>\nOptions None\n</Location>\n";
    ParserException e = assertThrows(ParserException.class,
        () -> new ApacheConfig(new ByteArrayInputStream(conf.getBytes())).read());
    assertTrue(e.getMessage().contains("Directory"), e.getMessage());
  }
}
