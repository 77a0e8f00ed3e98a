/*
 * Code templates in an editor pane: the word before the caret is replaced by its template (the
 * defaults copied to the user settings folder on first use, a file named in
 * raptor.user.codeTemplates overriding them), #date# is filled in and an escaped \#date# is kept,
 * and a selected query becomes a cursor loop.
 */
package oracle.dbtools.raptor.templates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * All tests share one temporary settings folder and one extra template file, set up once before
 * any test runs.
 */
class CodeTemplateUtilTest {
    static Path settings;

    @BeforeAll
    static void settingsFolder() throws Exception {
        // ide.user.dir points at the temporary folder, so the default templates copied on first
        // use land there.
        settings = Files.createTempDirectory("templates");
        System.setProperty("ide.user.dir", settings.toString());
        Path extra = settings.resolve("extra.xml");
        // The extra file defines the keys sc and note; the Java literal "\\#date#" is written to
        // the file as \#date#.
        Files.writeString(extra, "<rows><row><key>sc</key><value>SELECT COUNT(1) FROM </value></row>"
                          + "<row><key>note</key><value>-- \\#date# is #date#</value></row></rows>");
        // raptor.user.codeTemplates names the extra file whose entries override the defaults.
        System.setProperty("raptor.user.codeTemplates", extra.toString());
    }

    @AfterAll
    static void restore() {
        // Both properties are cleared after all tests, so later test classes do not see them.
        System.clearProperty("ide.user.dir");
        System.clearProperty("raptor.user.codeTemplates");
    }

    private static BasicEditorPane pane(String text) throws Exception {
        BasicEditorPane bep = new BasicEditorPane();
        BasicDocument doc = new BasicDocument();
        bep.setDocument(doc);
        doc.insertString(0, text, null);
        // The caret is put at the end, so the word before it is the text's last word.
        bep.setCaretPosition(text.length());
        return bep;
    }

    @Test
    void replacesTheWordBeforeTheCaret() throws Exception {
        BasicEditorPane bep = pane("begin ssf");
        CodeTemplateUtil.insertTemplate(bep);
        assertEquals("begin SELECT * FROM ", bep.getText());
        assertEquals(bep.getText().length(), bep.getCaretPosition());
        // ssf is replaced by its default template, the caret ends after the inserted text, and the
        // first use has created CodeTemplate.xml in the settings folder.
        assertTrue(Files.exists(settings.resolve("CodeTemplate.xml")));
    }

    @Test
    void userFilesOverrideAndVariablesAreFilled() throws Exception {
        assertEquals("SELECT COUNT(1) FROM ", CodeTemplateUtil.getTemplate("sc"));
        // A key with no template gives back the key itself.
        assertEquals("unknown", CodeTemplateUtil.getTemplate("unknown"));
        BasicEditorPane bep = pane("note");
        CodeTemplateUtil.insertTemplate(bep);
        String text = bep.getText();
        // The escaped \#date# is kept as #date# without its backslash, while the plain #date# is
        // replaced, so the text does not end in #date#.
        assertTrue(text.startsWith("-- #date# is "), text);
        assertFalse(text.endsWith("#date#"), text);
    }

    @Test
    void selectedQueryBecomesALoop() throws Exception {
        BasicEditorPane bep = pane("select 1 from dual");
        // With the whole query selected, insertTemplate wraps it in a FOR loop split by the
        // platform line separator instead of expanding a word.
        bep.select(0, bep.getText().length());
        CodeTemplateUtil.insertTemplate(bep);
        assertEquals("for rec in (select 1 from dual) loop" + System.getProperty("line.separator") + "end loop;",
                     bep.getText());
    }
}
