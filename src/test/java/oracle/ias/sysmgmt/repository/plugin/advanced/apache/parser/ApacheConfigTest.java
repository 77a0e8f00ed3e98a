/*
 * Tests of the httpd configuration parser: read, edit, write back and restore a file with an Include,
 * table-style files, <Perl> sections run through perl, and the parse error path.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test parses an httpd configuration, from a file or a stream, and checks the directive tree,
 * the write-back and the restore.
 */
class ApacheConfigTest
{
  @TempDir
  Path dir;

  @Test
  void editsDirectiveInIncludedFileAndWritesBothBack() throws Exception
  {
    Path extra = dir.resolve("extra.conf");
    // The included file holds a second Listen and a Directory block, and the block's Options line
    // must come through the write-back unchanged.
    Files.writeString(extra, "Listen 7777\n<Directory \"/var/www\">\n  Options Indexes\n</Directory>\n");
    Path main = dir.resolve("httpd.conf");
    // The Include line names extra by the absolute TempDir path, so the include does not depend on
    // the working directory.
    Files.writeString(main, "# main\nServerName example.local\nListen 80\nInclude " + extra + "\n");

    ApacheConfig config = new ApacheConfig(main.toString());
    // set returns the number of directives it changed. There is one Listen in each file, which
    // gives 2.
    assertEquals(2, ConfigEditExample.set(config.read(), "Listen", "8080"));
    // These two calls run in this order. Afterwards both files carry the new value, and
    // extra.conf.bak holds the old one.
    config.writeChangesToTempFile();
    config.commitChanges();

    assertTrue(Files.readString(main).contains("Listen 8080"));
    assertTrue(Files.readString(main).contains("ServerName example.local"));
    assertTrue(Files.readString(extra).contains("Listen 8080"));
    assertTrue(Files.readString(extra).contains("Options Indexes"));
    assertTrue(Files.readString(dir.resolve("extra.conf.bak")).contains("Listen 7777"));

    // A fresh parser reads the files again from disk, so the checks cover what was written rather
    // than the tree that was edited in memory.
    ApacheConfig reread = new ApacheConfig(main.toString());
    FileLevelContainer root = reread.read();
    // The root's Listen children include the one from the included file, so exactly two are found.
    DirectiveIterator listens = root.getChildren("Listen");
    assertEquals("8080", ((Directive) listens.next()).getValue());
    assertEquals("8080", ((Directive) listens.next()).getValue());
    assertFalse(listens.hasNext());
  }

  @Test
  void readsTableRowsWithRestOfLineInLastColumn() throws Exception
  {
    Path table = dir.resolve("mime.types");
    // The empty middle line yields no row, so three lines give two rows.
    Files.writeString(table, "text/html html htm\n\nimage/png png\n");
    // With 2 columns, the first word goes to column 0 and the rest of the line, spaces included,
    // goes to column 1, so html htm stays together.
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
    // The scalar $User becomes a User directive and the one-element array @Listen a Listen of
    // 8081. The hash %Location becomes a Location whose key is its value.
    String conf = "<Perl>\n$User = \"nobody\";\n@Listen = (8081);\n"
        + "%Location = ('/status' => { SetHandler => 'server-status' });\n</Perl>\n";
    FileLevelContainer root = new ApacheConfig(new ByteArrayInputStream(conf.getBytes())).read();
    PerlContainer perl = (PerlContainer) root.getFirstChild("Perl");
    assertEquals("nobody", ((Directive) perl.getFirstChild("User")).getValue());
    assertEquals("8081", ((Directive) perl.getFirstChild("Listen")).getValue());
    Directive location = (Directive) perl.getFirstChild("Location");
    assertEquals("/status", location.getValue());
    // The inner hash of the Location entry turns into child directives of Location, such as
    // SetHandler.
    assertEquals("server-status", ((Directive) location.getFirstChild("SetHandler")).getValue());
  }

  @Test
  void restoreFromBackupKeepsAnIncludedFileThatWasNotChanged() throws Exception
  {
    Path extra = dir.resolve("extra.conf");
    Files.writeString(extra, "Listen 7777\n");
    Path main = dir.resolve("httpd.conf");
    Files.writeString(main, "ServerName example.local\nInclude " + extra + "\n");

    ApacheConfig config = new ApacheConfig(main.toString());
    // Only ServerName in the main file changes, so set counts 1 and the included file is never
    // edited.
    assertEquals(1, ConfigEditExample.set(config.read(), "ServerName", "other.local"));
    config.writeChangesToTempFile();
    config.commitChanges();
    // Restoring after the commit puts the old ServerName back in the main file.
    config.restoreFromBackup();

    assertTrue(Files.readString(main).contains("ServerName example.local"));
    assertTrue(Files.exists(extra));
    // The check uses exact content rather than contains, so restore must not rewrite, truncate or
    // remove the untouched included file.
    assertEquals("Listen 7777\n", Files.readString(extra));
  }

  @Test
  void readsAConfigThatArrivesInSeveralReads() throws Exception
  {
    StringBuilder rest = new StringBuilder();
    for (int i = 0; i < 3000; i++)
      rest.append("Alias /a").append(i).append(" /srv/a").append(i).append('\n');
    rest.append("Listen 8080\n");
    // SequenceInputStream serves each inner stream separately, so a single read call cannot return
    // the whole text. The parser has to keep reading until the end of the stream.
    SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream("ServerName example.local\n".getBytes()),
        new ByteArrayInputStream(rest.toString().getBytes()));
    FileLevelContainer root = new ApacheConfig(in).read();
    // Aliases numbered 0 to 2999 give 3000 children, and the last one is /a2999.
    assertEquals(3000, root.childrenCount("Alias"));
    assertEquals("/a2999 /srv/a2999", ((Directive) root.getLastChild("Alias")).getValue());
    // The Listen after the last Alias shows the end of the second stream was parsed.
    assertEquals("8080", ((Directive) root.getFirstChild("Listen")).getValue());
  }

  @Test
  void readsATableWhoseLastLineHasNoLineBreak() throws Exception
  {
    Path table = dir.resolve("mime.types");
    Files.writeString(table, "text/html html htm\nimage/png png");
    TableConfig config = new TableConfig("mime", 2, table.toString());
    // The timeout turns a hang on a last line with no newline into a test failure.
    DirectiveIterator rows = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> config.read().getChildren());
    assertEquals("html htm", ((TableRow) rows.next()).getColumn(1));
    assertEquals("png", ((TableRow) rows.next()).getColumn(1));
    assertFalse(rows.hasNext());
  }

  @Test
  void perlSectionPrintingMoreThanAPipeHolds() throws Exception
  {
    // Builds 5000 Alias pairs, so perl's output is large. The 60-second limit fails the test if
    // reading that output stalls.
    String conf = "<Perl>\n@Alias = map { [\"/a$_\", \"/srv/a$_\"] } 1..5000;\n</Perl>\n";
    FileLevelContainer root = assertTimeoutPreemptively(Duration.ofSeconds(60),
        () -> new ApacheConfig(new ByteArrayInputStream(conf.getBytes())).read());
    PerlContainer perl = (PerlContainer) root.getFirstChild("Perl");
    assertEquals(5000, perl.childrenCount("Alias"));
  }

  @Test
  void unclosedContainerIsAParseError()
  {
    // The Directory block is closed by </Location>, and the error message has to name Directory,
    // the container left open.
    String conf = "<Directory /x>\nOptions None\n</Location>\n";
    ParserException e = assertThrows(ParserException.class,
        () -> new ApacheConfig(new ByteArrayInputStream(conf.getBytes())).read());
    assertTrue(e.getMessage().contains("Directory"), e.getMessage());
  }
}
