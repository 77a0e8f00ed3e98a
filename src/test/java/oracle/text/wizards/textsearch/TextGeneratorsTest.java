/*
 * Tests of the text wizard's generators on a filled model: the JSP page set with its connection
 * settings, the index script's lexer and filter rules, and the page generators' report of a
 * file they cannot open.
 */
package oracle.text.wizards.textsearch;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts from a model that the setup method fills, and every generated file lands in
 * that test's temporary folder.
 */
class TextGeneratorsTest
{
  @TempDir
  Path dir;
  /**
   * Rebuilt before every test, so type, format or folder changes made in one test never reach
   * another.
   */
  Model model;

  @BeforeEach
  void fill() throws Exception
  {
    // Writes a connection store with a single entry named demo. Its url, user and password keys
    // are what the generators read once the model names that connection.
    Properties cm = new Properties();
    cm.setProperty("demo.url", "jdbc:oracle:thin:@localhost:1521:gen");
    cm.setProperty("demo.user", "scott");
    cm.setProperty("demo.password", "tiger");
    File store = dir.resolve("connections.properties").toFile();
    try (FileOutputStream out = new FileOutputStream(store)) { cm.store(out, null); }
    // The store is found through this system property. It is set JVM-wide and never cleared here,
    // so later tests in the same JVM see the last store written.
    System.setProperty("oracle.jdeveloper.cm.connections", store.getPath());

    model = new Model();
    // The English bundle is pinned so that the generated text does not depend on the machine's
    // default locale.
    model.setBundle(ResourceBundle.getBundle("oracle.text.wizards.textsearch.Resource", Locale.ENGLISH));
    model.setApplicationName("docsearch");
    // The folder name ends with a separator, and output files such as docsearch.jsp are expected
    // directly inside this folder.
    model.setDirName(dir.toString() + File.separator);
    model.setDirURL(dir.toUri().toURL());
    model.setConnection("demo");
    model.setTableName("DOCS");
    // Column names carry their type in parentheses. The index script uses only the bare name, as
    // the create statement check on BODY shows.
    model.setColumnName("BODY(CLOB)");
    model.setColumnList(new Object[] { "TITLE(VARCHAR2)", "AUTHOR(VARCHAR2)" });
  }

  @Test
  void jspSetHasThePagesOfTheChosenServicesAndTheConnection() throws Exception
  {
    model.setType("jsp");
    model.setFormat("text");
    model.setHighlight(true);
    model.setGist(true);
    // The calls below assemble the main page in order: header, declarations, both search boxes,
    // results, scroll links and trailer. Then come the parser and the separate globals, display,
    // highlight and gist files.
    GenJspCode gen = new GenJspCode(model);
    gen.addHeader();
    gen.addDeclaration();
    gen.addSearchBox(true);
    gen.addSearchBox(false);
    gen.addSearchResult();
    gen.addScrollLink();
    gen.addTrailer();
    gen.addParser();
    gen.genGlobals();
    gen.genDisplay();
    gen.genHighlight();
    gen.genGist();

    String page = Files.readString(dir.resolve("docsearch.jsp"));
    // No index name was set, so the query uses DOCS_idx, which is the table name with _idx
    // appended.
    assertTrue(page.contains("ctx_query.count_hits(index_name=>'DOCS_idx'"), page);
    String globals = Files.readString(dir.resolve("globals.jsa"));
    // The globals file takes its url and user from the demo entry of the connection store.
    assertTrue(globals.contains("ods.setURL(\"jdbc:oracle:thin:@localhost:1521:gen\");"), globals);
    assertTrue(globals.contains("ods.setUser(\"scott\");"), globals);
    assertTrue(Files.readString(dir.resolve("docsearch_highlight.jsp")).contains("ctx_doc.markup(index_name=>'DOCS_idx'"));
    assertTrue(Files.readString(dir.resolve("docsearch_gist.jsp")).contains("ctx_doc.gist(index_name=>'DOCS_idx'"));
    // No theme page exists, because no theme generator was called in this sequence.
    assertFalse(Files.exists(dir.resolve("docsearch_theme.jsp")));
  }

  @Test
  void pageGeneratorsReportAFileTheyCannotWriteOrAnUnknownConnection() throws Exception
  {
    model.setFormat("text");
    model.setType("psp");
    // The folder now points at a subfolder that does not exist. Both the PSP and the JSP
    // constructors must then fail with an unchecked exception as soon as they are built.
    model.setDirName(dir.resolve("missing").toString() + File.separator);
    assertThrows(RuntimeException.class, () -> new GenPspCode(model));
    model.setType("jsp");
    assertThrows(RuntimeException.class, () -> new GenJspCode(model));

    model.setDirName(dir.toString() + File.separator);
    // With the folder valid again, an unknown connection name is also reported as an unchecked
    // exception by both constructors, before any add or gen call.
    model.setConnection("nosuch");
    assertThrows(RuntimeException.class, () -> new GenJspCode(model));
    model.setType("psp");
    assertThrows(RuntimeException.class, () -> new GenPspCode(model));
  }

  @Test
  void indexScriptPicksLexerByLanguageAndFilterByFormat() throws Exception
  {
    // Japanese text in binary format: the lexer preference must use the Japanese lexer, and the
    // filter clause must use inso_filter with the null section group.
    model.setLang("JAPANESE");
    model.setFormat("binary");
    new GenIndexSQL(model).createIndexSql();
    String japanese = Files.readString(dir.resolve("docsearch_createIndex.sql"));
    assertTrue(japanese.contains("ctx_ddl.create_preference('lexer_pref','ctxsys.JAPANESE_LEXER');"), japanese);
    assertTrue(japanese.contains("('FILTER ctxsys.inso_filter LEXER lexer_pref SECTION GROUP CTXSYS.NULL_SECTION_GROUP');"), japanese);

    // The second run writes the same file name again, so the read below sees only the Chinese
    // script.
    model.setLang("SIMPLIFIED CHINESE");
    model.setFormat("text");
    // An explicit index name replaces the DOCS_idx default. The create statement drops the
    // column's type suffix, which turns BODY(CLOB) into BODY.
    model.setIndexName("DOCS_CTX");
    new GenIndexSQL(model).createIndexSql();
    String chinese = Files.readString(dir.resolve("docsearch_createIndex.sql"));
    assertTrue(chinese.contains("'ctxsys.CHINESE_LEXER'"), chinese);
    assertTrue(chinese.contains("create index DOCS_CTX on DOCS(BODY)"), chinese);
    // Text format selects null_filter, where binary format selected inso_filter above.
    assertTrue(chinese.contains("FILTER ctxsys.null_filter"), chinese);
  }
}
