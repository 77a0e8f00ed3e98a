/*
 * Generates a PL/SQL Server Page for a text search procedure and writes it piece by piece into one
 * file, which the constructor opens. Each add method appends its fragment to the shared writer, so
 * the page follows the order of the calls, and each one writes nothing if the writer is null. The
 * If query is null branch opened by addSearchBox(true) is closed only by the end if that
 * addSearchResult writes, so those calls must pair up. addSearchResult calls addScrollLink itself.
 * addSanitizer closes the writer and opens the file in the editor, so anything added after it does
 * not reach the file.
 */
package oracle.text.wizards.textsearch;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.ide.editor.EditorManager;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

public class GenPspCode {
    private Model model;
    private PrintWriter writer;
    private ConnectionManager mgr;
    private String URL;
    private String passwd;
    private String user;
    private String applicationName;
    private String tableName;
    private String dirName;
    private String indexName;
    private int    itemNum;
    private boolean markup;
    private boolean highlight;
    private boolean theme;
    private boolean gist;
    private String  columnName;
    private String[] otherColumns;
    private String format;
    private String type;
    private String fileName;
    private URL dirURL;
    private ResourceBundle bundle;

    /**
     * Copies the Model choices and derives the file name applicationName.type; Search with type
     * psp gives Search.psp, which is written as search.psp. It looks up the named connection's
     * JDBC URL and credentials and creates the output file at once, emptying any existing file of
     * that name. Any failure there, such as an unknown connection or an unwritable directory, is
     * rethrown as an unchecked exception.
     */
    public GenPspCode (Model m) {
	model = m;
	bundle = model.getBundle();
	mgr = ConnectionManager.getInstance();
	applicationName = model.getApplicationName();
	tableName = model.getTableName();
	dirName = model.getDirName();
	if (model.isIndexNameNull()) {
	    indexName = new StringBuffer(String.valueOf(tableName)).append("_idx").toString();
	} else {
	    indexName = model.getIndexName();
	}
	itemNum = model.getItemNum();
	markup = model.isMarkup();
	highlight = model.isHighlight();
	theme = model.isTheme();
	gist = model.isGist();
	columnName = model.getColumnName();
	otherColumns = model.getColumnList();
	format = model.getFormat();
	type = model.getType();
	fileName = new StringBuffer(String.valueOf(applicationName)).append(".").append(type).toString();
	dirURL = model.getDirURL();
	String connection = model.getConnection();
	try {
	    ConnectionDescriptor conDes = mgr.getConnectionDescriptor(connection);
	    URL = CMUtils.getUrl("JDBC", conDes);
	    user = conDes.getUsername();
	    passwd = conDes.getPassword();
	    // The file name is lowercased here and again for the editor URL in addSanitizer, so both
	    // point at the same file; dirName needs a trailing separator.
	    String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName.toLowerCase()).toString();
	    writer = new PrintWriter(new FileWriter(fullName));
	    if (writer == null) {
		writer.println(bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)));
	    }
	} catch(Exception e) {
	    throw new RuntimeException(e);
	}
    }

    /**
     * Declares the generated procedure under applicationName with two parameters: query, which
     * defaults to null, and sn, the zero-based offset of the first result shown, which defaults to
     * 0. It also declares the page variables the result block uses: v_results counts the rows
     * read, hits holds the match count and myQuery holds the encoded query used in links.
     */
    public void addHeader()
    {
        if (writer != null) {
	    writer.println (new StringBuffer("<%@ plsql procedure=\"").append(applicationName).append("\" %>").toString());   
	    writer.println ("<%@ plsql parameter=\"query\" default=\"null\"  %>");
	    writer.println ("<%@ plsql parameter=\"sn\" default=\"0\"  %>");
	    writer.println ("<%! v_results numeric :=0; %>");
	    writer.println ("<%! hits numeric :=0; %>");
	    writer.println ("<%! myQuery varchar2(6000) :=null; %>");
        }
    }

    /**
     * Writes the page head and a one-row banner; the title and the banner both use the TEXT_SEARCH
     * bundle string.
     */
    public void addHTMLHeader() 
    {
	if (writer != null) {
	    writer.println ("\n\n<html>");
	    writer.println ("<head>");
	    writer.println (new StringBuffer("  <title>").append(bundle.getString(Integer.toString(Resource.TEXT_SEARCH))).append("</title>").toString());
	    writer.println ("</head>");
	    writer.println ("<body text=\"#000000\" bgcolor=\"#FFFFFF\" link=\"#663300\" vlink=\"#996633\" alink=\"#ff6600\">");
	    writer.println ("  <table width=\"100%\">");
	    writer.println ("    <tr bgcolor=\"#336699\">");
	    writer.println (new StringBuffer("       <td><font face=\"arial, helvetica\" align=\"left\" color=\"#CCCC99\" size=+2>").append(bundle.getString(Integer.toString(Resource.TEXT_SEARCH))).append("</td>").toString());
            writer.println ("     </tr>");
            writer.println ("  </table>");
	}
    }

    /**
     * With empty true, opens the If query is null branch and writes a bare search form. With
     * false, writes the Else branch, declares the row colour variable and repeats the form above
     * the results. The form posts back to the same procedure, and the current query is escaped
     * with htf.escape_sc before it goes back into the input field.
     */
    public void addSearchBox(boolean empty)
    {
	if (writer != null) {
	    writer.println ("<%");
	    if(empty) {
		writer.println ("If query is null Then\n");
		writer.println ("  --This part of the script allows a person");
		writer.println (new StringBuffer("  --to enter data on an ").append(format).append(" form.").toString());
		writer.println ("%>\n");
	    } else {
		writer.println ("  Else");
		writer.println ("%>\n");
		writer.println ("  <p>");
		writer.println ("  <%!");
		writer.println ("    color varchar2(6) := 'ffffff';");
		writer.println ("  %>");
	    }
	    writer.println ("  <center>"); 
	    writer.println (new StringBuffer("    <form method=post action=\"").append(applicationName).append("\">").toString());
	    writer.println (new StringBuffer("     <b>").append(bundle.getString(Integer.toString(Resource.SEARCH_FOR))).append("</b>").toString());
	    writer.println ("     <input type=text name=\"query\" value=\"<%= htf.escape_sc(query) %>\" size=30>&nbsp;");
	    writer.println (new StringBuffer("     <input type=submit value=").append(bundle.getString(Integer.toString(Resource.SEARCH))).append(">").toString());
	    writer.println ("    </form>");
	    writer.println ("  </center>");
	    if(!empty) {
		writer.println ("<p>\n");
	    }
	}
    }

    public void addSearchResult() 
    {
	// Builds the quoted select-list fragment with a comma after every name, so it fits before
	// score(1): TITLE and AUTHOR give "TITLE", "AUTHOR", and an empty list gives an empty string.
	String columns = "";
	int colNum = otherColumns.length;
	for(int i= 0; i< colNum; i++) {
	    columns = new StringBuffer(columns).append("\"").append(otherColumns[i]).append("\", ").toString();
	}
	if (writer != null) {
	    writer.println ( "<%");
	    // myQuery is the encoded form and appears only in links; count_hits and contains still
	    // receive the raw query.
	    writer.println ( " myQuery := sanitize(query);");
	    writer.println (new StringBuffer(" hits :=ctx_query.count_hits('").append(indexName).append("',query);").toString());
	    // Heading cases, with itemNum 20 and hits 45: sn 20 meets hits >= 40 and shows 21 - 40 of
	    // 45; sn 40 falls to the second case and shows 41 - 45 of 45; zero hits shows the no-match
	    // text.
	    writer.println (new StringBuffer(" if(hits>=(sn+").append(itemNum).append(")) then").toString());
	    writer.println ( "%>"); 
	    writer.println (new StringBuffer(" <font color=\"#336699\" FACE=\"Arial,Helvetica\" SIZE=+1>").append(bundle.getString(Integer.toString(Resource.RESULTS))).append(" <%=sn+1%> - <%=sn+").append(itemNum).append("%> of <%=hits%> ").append(Resource.getString(68)).toString());
	    writer.println ("<%");
	    writer.println (" elsif(hits>0) then");
	    writer.println ( "%>"); 
	    writer.println (new StringBuffer(" <font color=\"#336699\" FACE=\"Arial,Helvetica\" SIZE=+1>").append(bundle.getString(Integer.toString(Resource.RESULTS))).append(" <%=sn+1%> - <%=hits%> of <%=hits%> ").append(Resource.getString(68)).toString());
	    writer.println ("<%");
	    writer.println (" else ");
	    writer.println ( "%>"); 
	    writer.println (new StringBuffer(" <font color=\"#336699\" FACE=\"Arial,Helvetica\" SIZE=+1>").append(bundle.getString(Integer.toString(Resource.NO_MATCH))).toString());
	    writer.println ("<%");
	    writer.println (" end if;");
	    writer.println ("%>");
	    addScrollLink();
	    writer.println ("<%");
	    writer.println ("  --select statement");
	    // Rows arrive in descending score order. The loop counts every row from the first, leaves
	    // once the count passes sn + itemNum and prints only rows numbered sn + 1 to sn + itemNum,
	    // so rows of earlier pages are read and skipped.
	    writer.println (" for doc in (");
	    writer.println (new StringBuffer("             select /*+ FIRST_ROWS */ rowid, ").append(columns).append(" score(1) scr").toString());
	    writer.println (new StringBuffer("             from \"").append(tableName).append("\"").toString());
	    writer.println (new StringBuffer("             where contains(\"").append(columnName).append("\", query,1)>0").toString());
	    writer.println ( "             order by score(1) desc");
	    writer.println ( "            )");
	    writer.println ( "      loop");
	    writer.println ( "        v_results := v_results + 1;");
	    writer.println (new StringBuffer("        exit when v_results > sn +").append(itemNum).append(";").toString());
	    // The table head is written when the first row is read, so a query that returns no rows
	    // writes no header row.
	    writer.println ( "        if v_results = 1 then");
	    writer.println ( "%>");
	    writer.println ( "          <center>");
	    writer.println ( "           <table BORDER=1 CELLSPACING=0 CELLPADDING=0 width=\"100%\">");
	    writer.println ( "            <tr bgcolor=\"#CCCC99\">");
	    writer.println (new StringBuffer("              <th><font face=\"arial, helvetica\" color=\"#336699\">").append(bundle.getString(Integer.toString(Resource.SCORE))).append("</th>").toString());
	    // The header cells use the stripped column names in the same order as the row cells below,
	    // so the columns line up one for one.
	    for (int i=0; i< colNum; i++) {
		writer.println(new StringBuffer("              <th><font face=\"arial, helvetica\" color=\"#336699\">").append(otherColumns[i]).append("</th>").toString());
	    }
	    writer.println (new StringBuffer("              <th> <font face=\"arial, helvetica\" color=\"#336699\">").append(bundle.getString(Integer.toString(Resource.DOCU_SERVICE))).append("</th>").toString());
	    writer.println ( "            </tr>");
	    writer.println ("<%      end if;");
	    writer.println (new StringBuffer("        if((v_results >sn) and (v_results <= (sn+").append(itemNum).append("))) then").toString());
	    writer.println ( "%>");
	    writer.println ( "      <tr bgcolor=\"#FFFFE0\">");
	    writer.println ( "        <td ALIGN=\"CENTER\"> <%= doc.scr %>%</td>");
	    for (int i=0; i< colNum; i++) {
		writer.println(new StringBuffer("        <td> <%= htf.escape_sc(doc.").append(otherColumns[i]).append(") %>").toString());
	    }
	    writer.println ( "        <td>");
	    // Each enabled option adds a link to a procedure in a package named applicationName plus
	    // Services. Every link passes the row's rowid, and the markup and highlight links also
	    // pass the encoded query.
	    if (markup) {
		writer.println(new StringBuffer("           <a href=\"").append(applicationName).append("Services.showHTMLDoc?p_id=<%=doc.rowid %>&p_query=<%= htf.escape_sc(myQuery) %>\">").append(bundle.getString(Integer.toString(Resource.HTM))).append("</a>").toString());
	    }
	    if (highlight) {
		writer.println(new StringBuffer("           <a href=\"").append(applicationName).append("Services.showDoc?p_id=<%=doc.rowid %>&p_query=<%= htf.escape_sc(myQuery) %>\">").append(bundle.getString(Integer.toString(Resource.HIGHLIGHT))).append("</a>").toString());
	    }
	    if (theme) {
		writer.println(new StringBuffer("           <a href=\"").append(applicationName).append("Services.get_themes?p_id=<%=doc.rowid %>\">").append(bundle.getString(Integer.toString(Resource.THEME))).append("</a>").toString());
	    }
	    if (gist) {
		writer.println(new StringBuffer("           <a href=\"").append(applicationName).append("Services.get_gist?p_id=<%=doc.rowid %>\">").append(bundle.getString(Integer.toString(Resource.GIST))).append("</a>").toString());
	    }
	    writer.println ( "            </td>");
	    writer.println ( "          </tr>\n");
	    writer.println ( "<%");
	    // Switches the colour variable between ffffff and eeeeee after each row that is shown.
	    writer.println ( "          if (color = 'ffffff') then");
	    writer.println ( "             color:= 'eeeeee';");
	    writer.println ( "          else");
	    writer.println ( "             color:= 'ffffff';");
	    writer.println ( "          end if;\n");
	    writer.println ( "        end if;");
	    writer.println ( "      end loop;");
	    writer.println ( "%>\n");
	    writer.println ( "</table>");
	    writer.println ( "   </center>\n");
	    writer.println ( "<%");
	    // This end if closes the If query is null branch opened by addSearchBox(true).
	    writer.println ( "  end if;");
	    writer.println ( "%>");
	}
    }

    /**
     * Chooses the paging links from sn, hits and itemNum. With itemNum 20 and hits 45, sn 0 gives
     * only Next (to sn 20), sn 20 gives Previous and Next, and sn 40 gives only Previous. With
     * hits of 20 or fewer and sn 0, no branch matches and no link appears. Each label is the
     * bundle text followed by itemNum.
     */
    public void addScrollLink() 
    {
	if (writer != null) {
	    writer.println ( "<table width=\"100%\">");	   
	    writer.println ( "<TR ALIGN=\"RIGHT\">");	   
	    writer.println ( "<%");
	    writer.println (new StringBuffer(" if((sn>0) and (hits<=(sn+").append(itemNum).append("))) then").toString());
	    writer.println ( "%>");
	    writer.println ( "    <TD>");
	    writer.println (new StringBuffer("    <a href=\"").append(applicationName).append("?sn=<%=sn-").append(itemNum).append("%>&query=<%= htf.escape_sc(myQuery) %>\">").append(bundle.getString(Integer.toString(Resource.PREVIOUS))).append(itemNum).append("</a>").toString());
	    writer.println ( "    </TD>");
	    writer.println ( "<%");
	    writer.println (new StringBuffer(" elsif((hits>(sn+").append(itemNum).append(")) and (sn=0)) then").toString());
	    writer.println ( "%>");
	    writer.println ( "    <TD>");
	    writer.println (new StringBuffer("    <a href=\"").append(applicationName).append("?sn=<%=sn+").append(itemNum).append("%>&query=<%= htf.escape_sc(myQuery) %>\">").append(bundle.getString(Integer.toString(Resource.NEXT))).append(itemNum).append("</a>").toString());
	    writer.println ( "    </TD>");
	    writer.println ( "<%");
	    writer.println (new StringBuffer(" elsif((hits>(sn+").append(itemNum).append(")) and (sn>0)) then").toString());
	    writer.println ( "%>");
	    writer.println ( "    <TD>");
	    writer.println (new StringBuffer("    <a href=\"").append(applicationName).append("?sn=<%=sn-").append(itemNum).append("%>&query=<%= htf.escape_sc(myQuery) %>\">").append(bundle.getString(Integer.toString(Resource.PREVIOUS))).append(itemNum).append("</a>").toString());
	    writer.println (new StringBuffer("    <a href=\"").append(applicationName).append("?sn=<%=sn+").append(itemNum).append("%>&query=<%= htf.escape_sc(myQuery) %>\">").append(bundle.getString(Integer.toString(Resource.NEXT))).append(itemNum).append("</a>").toString());
	    writer.println ( "    </TD>");
	    writer.println ( "<%");
	    writer.println ( " end if;");
	    writer.println ( "%>");
	    writer.println ( "</TR>");
	    writer.println ( "</table>");
	}
    }

    /**
     * Closes the body and html elements opened by addHTMLHeader.
     */
    public void addTrailer()
    {
	if (writer != null) {
	    writer.println ( "</body></html>");
	}
    }

    /**
     * Writes the declaration of the sanitize function that addSearchResult calls, then finishes
     * the file by closing the writer and opening the page in the editor, so it has to come last.
     */
    public void addSanitizer() 
     {
	if (writer != null) {
             writer.println("<%! "); 
             writer.println("function sanitize (instring varchar2) return varchar2 is");
             writer.println("  begin");
             writer.println("    declare");
             writer.println("      outstring   varchar2(6000);");
             writer.println("    begin");
             writer.println("      outstring := instring;");
             // The percent sign is encoded first, because otherwise the % added by later
             // replacements would itself become %25, and & would end as %2526 instead of %26. With
             // this order, a b&c becomes a%20b%26c.
             writer.println("      outstring := replace (outstring, '%', '%25');");
             writer.println("      outstring := replace (outstring, '&', '%26');");
             writer.println("      outstring := replace (outstring, '{', '%7B');");
             writer.println("      outstring := replace (outstring, '}', '%7D');");
             writer.println("      outstring := replace (outstring, '*', '%2A');");
             writer.println("      outstring := replace (outstring, ' ', '%20');");
             writer.println("      return outstring;");
             writer.println("    end;");
             writer.println("  end sanitize;");
             writer.println("%>");
	     // Closing flushes the page before the editor reads it; add calls made after this write
	     // nothing to the file.
	     writer.close();
	    // Open the generated file in the editor
             try {
		  URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName.toLowerCase()).toString());
	          EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
	    } catch (IOException e) {
                  // A malformed URL is only printed; the file itself is already complete by this
                  // point.
                  System.err.println(e);
            }
        }
    }
}
