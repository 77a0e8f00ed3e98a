/*
 * Builds two Oracle Text SQL scripts from the wizard's Model and opens each one in the IDE editor.
 * The constructor copies the choices out of the Model once, so later Model changes do not reach an
 * existing instance. createIndexSql writes a script that recreates a lexer preference and a
 * CONTEXT index, choosing the lexer from the language and the filter and section group from the
 * format. syncIndexSql writes a script that synchronizes the same index. Both build the path from
 * dirName and a file name, then reopen the file through dirURL.
 */
package oracle.text.wizards.textsearch;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import oracle.ide.editor.EditorManager;

public class GenIndexSQL {
    private Model model;
    private String applicationName;
    private String tableName;
    private String columnName;
    private String format;
    private String lang;
    private String indexName;
    private String dirName;
    private URL dirURL;
    private ResourceBundle bundle;
    
    public GenIndexSQL (Model m) {
	model = m;
	bundle = model.getBundle();
	applicationName = model.getApplicationName();
	tableName = model.getTableName();
	columnName = model.getColumnName();
	format = model.getFormat();
	lang   = model.getLang();
	// Without a chosen index name the default is the table name plus _idx, so table DOCS gives
	// DOCS_idx; GenPspCode derives it the same way, so both refer to one index.
	if (model.isIndexNameNull()) {
	    indexName = new StringBuffer(String.valueOf(tableName)).append("_idx").toString();
	} else {
	    indexName = model.getIndexName();
	}
	dirName = model.getDirName();
	dirURL  = model.getDirURL();
    }

    public void createIndexSql () {
	String filter = null;
	String sectionName = null;
	String lexer = null;

	// lang must be non-null here. endsWith matches case-sensitively any name ending in CHINESE,
	// such as SIMPLIFIED CHINESE, while JAPANESE and KOREAN match in any case; anything else,
	// including the Model default AMERICAN, falls to BASIC_LEXER.
	if (lang.endsWith("CHINESE")) {
	    lexer = "ctxsys.CHINESE_LEXER";
	} else if (lang.equalsIgnoreCase("JAPANESE")) {
	    lexer = "ctxsys.JAPANESE_LEXER";
	} else if (lang.equalsIgnoreCase("KOREAN")) {
	    lexer = "ctxsys.KOREAN_MORPH_LEXER";
	} else {
	    lexer = "BASIC_LEXER";
	}

	// default filter and sectionName
	if (format.equalsIgnoreCase("binary")) {
	    filter = "ctxsys.inso_filter";
	    sectionName = "CTXSYS.NULL_SECTION_GROUP";
	} else if (format.equalsIgnoreCase("text")) {
	    filter = "ctxsys.null_filter";
	    sectionName = "CTXSYS.NULL_SECTION_GROUP";
	} else if (format.equalsIgnoreCase("html")||format.equalsIgnoreCase("xml")) {
	    filter = "ctxsys.null_filter";
	    sectionName = "CTXSYS.HTML_SECTION_GROUP";
	}

	try {
	    String fileName = new StringBuffer(String.valueOf(applicationName)).append("_createIndex.sql").toString();
	    // dirName is joined to the file name with no separator, so it must end in one; dirName
	    // /work/ and application Search give /work/Search_createIndex.sql.
	    String pathName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();
	    PrintWriter writer = new PrintWriter(new FileWriter(pathName));
	    if (writer == null) {
		writer.println(bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)));
	    } else {
		writer.println("begin");
		// Dropping lexer_pref first lets the create_preference call below run in a schema where
		// that preference already exists.
		writer.println("  ctx_ddl.drop_preference('lexer_pref');");
		writer.println("end;");
		writer.println("/");
		writer.println("begin");
		writer.println(new StringBuffer("  ctx_ddl.create_preference('lexer_pref','").append(lexer).append("');").toString());
		writer.println("end;");
		writer.println("/");
		writer.println(new StringBuffer("drop index ").append(indexName).append(";").toString());
		writer.println(new StringBuffer("create index ").append(indexName).append(" on ")
			       .append(tableName).append("(").append(columnName).append(")").toString());
		writer.println("indextype is ctxsys.context parameters");
		writer.println(new StringBuffer("('FILTER ").append(filter).append(" LEXER lexer_pref SECTION GROUP ").append(sectionName).append("');").toString());
		// Closing before opening the editor flushes the buffered script, so the editor reads the
		// whole file.
		writer.close();       
		// Open the generated script in the editor
		URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString()); 			       
		EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);	    			       
	    }
	} catch (IOException e) {
	    // Reached when the file cannot be opened or when the built URL is malformed, since
	    // MalformedURLException is an IOException.
	    JOptionPane.showMessageDialog(null, bundle.getString(Integer.toString(Resource.WIZARDERR3)),
					  bundle.getString(Integer.toString(Resource.WIZARDERR)), JOptionPane.WARNING_MESSAGE);
	}
    }

    public void syncIndexSql () {
	// Same naming rule as the create script: application Search gives Search_synchronizeIndex.sql
	// under dirName.
	String fileName = new StringBuffer(String.valueOf(applicationName)).append("_synchronizeIndex.sql").toString();
	String pathName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();
	PrintWriter out = null;
	try {
	    out = new PrintWriter(new FileWriter(pathName));
	    if (out == null) {
		out.println(bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)));
	    } else {
		out.println("begin\n");
		out.println(new StringBuffer("\tctx_ddl.sync_index(\'").append(indexName).append("\', \'2M\');").toString());
		out.println("end;\n/");
		out.close();
		// Open the generated script in the editor
		URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
		EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
	    }
	} catch (IOException e) {
	    System.err.println(e);
	    JOptionPane.showMessageDialog(null, bundle.getString(Integer.toString(Resource.WIZARDERR3)),
					  bundle.getString(Integer.toString(Resource.WIZARDERR)), JOptionPane.WARNING_MESSAGE);
	}
    }
}
