/*
 * Writes <application>Services.sql for the PSP search page: a PL/SQL package whose procedures
 * show a found document as HTML (showHTMLDoc), with the query's hits highlighted (showDoc), its
 * themes (get_themes) and its gist (get_gist), each for the document services chosen in the
 * model, then opens the script in the editor.
 */
package oracle.text.wizards.textsearch;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.ide.editor.EditorManager;

/**
 * Generator of the services package that the PSP page's document links call.
 */
public class GenPLSQL {
    private Model model;
    private PrintWriter writer;
    private String applicationName;
    private String packageName;
    private String indexName;
    private String fileName;
    private URL dirURL;
    /**
     * The four service flags are read from the model once, in the constructor. The same flag gates
     * both a procedure's declaration in addHeader and its body, so the specification and the body
     * list the same procedures.
     */
    private boolean markup;
    private boolean highlight;
    private boolean theme;
    private boolean gist;
    private ResourceBundle bundle;

    /**
     * Every name is derived here. An application named Search gives package SearchServices and
     * file SearchServices.sql. With no index name in the model, the index is the table name plus
     * _idx, so table DOCS gives DOCS_idx.
     */
    public GenPLSQL (Model m) {
	model = m;
	bundle = model.getBundle();
	applicationName = model.getApplicationName();
	packageName = new StringBuffer(String.valueOf(applicationName)).append("Services").toString();
	if (model.isIndexNameNull()) {
	    indexName = new StringBuffer(String.valueOf(model.getTableName())).append("_idx").toString();
	} else {
	    indexName = model.getIndexName();
	}
	markup = model.isMarkup();
	highlight = model.isHighlight();
	theme = model.isTheme();
	gist = model.isGist();
	dirURL = model.getDirURL();
	fileName = new StringBuffer(packageName).append(".sql").toString();
	try {
	    // The path is the folder name and the file name joined with nothing between them, so the
	    // folder name must already end in a separator (PanelOne stores it that way). If the file
	    // cannot be opened, writer stays null and every add method below writes nothing.
	    writer = new PrintWriter(new FileWriter(new StringBuffer(String.valueOf(model.getDirName())).append(fileName).toString()));
	} catch (IOException e) {
	    System.err.println(bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)) + " " + e);
	}
    }

    /** The package specification and the start of its body. */
    public void addHeader() {
	// Callers must call addHeader first, then any of the procedure methods, then addTrailer. The
	// package body opened here is only ended by addTrailer, which also closes the writer.
	if (writer != null) {
	    writer.println("create or replace package " + packageName + " as");
	    if (markup)
		writer.println("  procedure showHTMLDoc (p_id in varchar2, p_query in varchar2);");
	    if (highlight)
		writer.println("  procedure showDoc (p_id in varchar2, p_query in varchar2);");
	    if (theme)
		writer.println("  procedure get_themes (p_id in varchar2);");
	    if (gist)
		writer.println("  procedure get_gist (p_id in varchar2);");
	    writer.println("end " + packageName + ";");
	    writer.println("/");
	    writer.println();
	    writer.println("create or replace package body " + packageName + " as");
	    writer.println();
	    // print_clob sends a CLOB to the page in chunks of up to 16000 characters. dbms_lob.read
	    // sets v_amount to the count it actually read, so the offset advances exactly. For 40000
	    // characters the offsets are 1, 16001, 32001, then 40001, which is past the length and
	    // ends the loop. An empty CLOB prints nothing.
	    writer.println("  procedure print_clob (p_clob in clob) is");
	    writer.println("    v_amount binary_integer := 16000;");
	    writer.println("    v_offset integer := 1;");
	    writer.println("    v_buffer varchar2(32767);");
	    writer.println("  begin");
	    writer.println("    loop");
	    writer.println("      exit when v_offset > dbms_lob.getlength(p_clob);");
	    writer.println("      dbms_lob.read(p_clob, v_amount, v_offset, v_buffer);");
	    writer.println("      htp.prn(v_buffer);");
	    writer.println("      v_offset := v_offset + v_amount;");
	    writer.println("    end loop;");
	    writer.println("  end print_clob;");
	    writer.println();
	}
    }

    /** showHTMLDoc: the document rendered as HTML. */
    public void addShowHTML() {
	if (writer != null && markup) {
	    writer.println("  procedure showHTMLDoc (p_id in varchar2, p_query in varchar2) is");
	    writer.println("    v_clob clob;");
	    writer.println("  begin");
	    // The p_id passed in is taken as a rowid of the indexed table.
	    writer.println("    ctx_doc.set_key_type('rowid');");
	    writer.println("    ctx_doc.filter(index_name => '" + indexName + "', textkey => p_id,");
	    // plaintext false asks ctx_doc.filter for the HTML rendition rather than plain text.
	    writer.println("                   restab => v_clob, plaintext => false);");
	    writer.println("    print_clob(v_clob);");
	    // Once printed, the temporary CLOB holding the result is freed.
	    writer.println("    dbms_lob.freetemporary(v_clob);");
	    writer.println("  end showHTMLDoc;");
	    writer.println();
	}
    }

    /** showDoc: the document with the query's hits highlighted. */
    public void addShowDoc() {
	if (writer != null && highlight) {
	    writer.println("  procedure showDoc (p_id in varchar2, p_query in varchar2) is");
	    writer.println("    v_clob clob;");
	    writer.println("  begin");
	    writer.println("    ctx_doc.set_key_type('rowid');");
	    writer.println("    ctx_doc.markup(index_name => '" + indexName + "', textkey => p_id,");
	    writer.println("                   text_query => p_query, restab => v_clob,");
	    // Each hit of p_query in the document is wrapped in these start and end tags.
	    writer.println("                   starttag => '<i><font color=red>', endtag => '</font></i>');");
	    writer.println("    print_clob(v_clob);");
	    writer.println("    dbms_lob.freetemporary(v_clob);");
	    writer.println("  end showDoc;");
	    writer.println();
	}
    }

    /** get_themes: a table of the document's themes by weight. */
    public void addGetThemes() {
	if (writer != null && theme) {
	    writer.println("  procedure get_themes (p_id in varchar2) is");
	    writer.println("    v_themes ctx_doc.theme_tab;");
	    writer.println("  begin");
	    writer.println("    ctx_doc.set_key_type('rowid');");
	    writer.println("    ctx_doc.themes(index_name => '" + indexName + "', textkey => p_id,");
	    writer.println("                   restab => v_themes, full_themes => false);");
	    // The heading texts come from the resource bundle and are written into the PL/SQL string
	    // literals when the script is generated.
	    writer.println("    htp.print('<html><title>" + bundle.getString(Integer.toString(Resource.THEME_TITLE)) + "</title><body>');");
	    writer.println("    htp.print('<h2>" + bundle.getString(Integer.toString(Resource.DOCUMENT_THEMES)) + "</h2>');");
	    writer.println("    htp.print('<table border=1><tr><th>" + bundle.getString(Integer.toString(Resource.THEME_NAME))
			   + "</th><th>" + bundle.getString(Integer.toString(Resource.THEME_WEIGHT)) + "</th></tr>');");
	    // One table row is printed per theme, in the order ctx_doc.themes returned them.
	    writer.println("    for i in 1 .. v_themes.count loop");
	    writer.println("      htp.print('<tr><td>' || v_themes(i).theme || '</td><td>' || v_themes(i).weight || '</td></tr>');");
	    writer.println("    end loop;");
	    writer.println("    htp.print('</table></body></html>');");
	    writer.println("  end get_themes;");
	    writer.println();
	}
    }

    /** get_gist: the document's generic gist. */
    public void addGetGist() {
	if (writer != null && gist) {
	    writer.println("  procedure get_gist (p_id in varchar2) is");
	    writer.println("    v_clob clob;");
	    writer.println("  begin");
	    writer.println("    ctx_doc.set_key_type('rowid');");
	    writer.println("    ctx_doc.gist(index_name => '" + indexName + "', textkey => p_id,");
	    // pov GENERIC asks for the gist of the whole document rather than the gist for one theme.
	    writer.println("                 restab => v_clob, pov => 'GENERIC');");
	    writer.println("    print_clob(v_clob);");
	    writer.println("    dbms_lob.freetemporary(v_clob);");
	    writer.println("  end get_gist;");
	    writer.println();
	}
    }

    /** Ends the package body, closes the script and opens it in the editor. */
    public void addTrailer() {
	if (writer != null) {
	    writer.println("end " + packageName + ";");
	    writer.println("/");
	    // The script is closed before the editor opens it, so all buffered output is on disk
	    // first.
	    writer.close();
	    try {
		// The editor URL is the folder URL plus a slash and the file name. A malformed URL is an
		// IOException, so it is printed and the editor is not opened.
		URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
		EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
	    } catch (IOException e) {
		System.err.println(e);
	    }
	}
    }
}
