/*
 * Generates the JSP pages of a text-search web application from the wizard settings held in a
 * Model. The constructor copies every setting into fields. It reads the JDBC URL and credentials
 * from the chosen IDE connection, then opens the main page file. The add* methods then write that
 * page piece by piece through the shared writer. Their scriptlet fragments open and close braces
 * across calls, so they only form valid JSP when called as header, declaration, searchBox(true),
 * searchBox(false), searchResult, trailer, parser. Each gen* method writes one standalone helper
 * file with its own local writer and opens it in the IDE editor.
 */
package oracle.text.wizards.textsearch;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.ide.editor.EditorManager;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

public class GenJspCode
{
  private Model model;
  /**
   * Shared output for the main page only; addParser closes it, so no add* call may follow
   * addParser.
   */
  private PrintWriter writer;

  /**
   * Connection settings read once in the constructor; URL, user and passwd are later written into
   * the generated globals file.
   */
  private ConnectionManager mgr;
  /**
   * A String field named URL; in type positions such as "URL pathURL" the name still resolves to
   * java.net.URL.
   */
  private String URL;
  private String passwd;
  private String user;

  /**
   * applicationName is the base of every generated file name and of the links between the pages,
   * for example app_display.jsp.
   */
  private String applicationName;
  private String tableName;
  private String dirName;
  /**
   * Name of the Oracle Text index, written literally into each generated ctx_query or ctx_doc
   * call.
   */
  private String indexName;
  /**
   * Page size of the result list; used for the row limit, the result header and the previous/next
   * offsets.
   */
  private int itemNum;
  /**
   * markup, highlight, theme and gist each decide whether a result row gets a link to the matching
   * helper page.
   */
  private boolean markup;
  private boolean highlight;
  private boolean theme;
  private boolean gist;
  /**
   * Column searched by the generated CONTAINS clause.
   */
  private String columnName;
  /**
   * Columns shown for each hit, in select-list order; each must be non-null because
   * addSearchResult reads its length.
   */
  private String[] otherColumns;
  private String format;
  /**
   * Page extension; lower-cased for the file written on disk and used as given in form actions and
   * paging links.
   */
  private String type;
  /**
   * Directory as a URL, used only to open each written file in the IDE editor.
   */
  private URL dirURL;
  private ResourceBundle bundle;
  
  /**
   * Requires the model to be fully filled in, because every field is read here and the main page
   * file is created immediately. Any failure while resolving the connection or opening the file is
   * rethrown as a RuntimeException, so no half-built generator is returned.
   */
  public GenJspCode (Model model)
  {

    this.model = model;
    bundle = this.model.getBundle();

   // Get a connection through ConnectionManager

   mgr = ConnectionManager.getInstance();

    this.applicationName = this.model.getApplicationName();
    this.tableName = this.model.getTableName();
    this.dirName = this.model.getDirName();
    
    // Falls back to the table name plus "_idx", so table DOCS gives index DOCS_idx.
    if (this.model.isIndexNameNull())
       this.indexName = tableName + "_idx";
    else
       this.indexName = this.model.getIndexName();

    this.itemNum = this.model.getItemNum();
    this.markup = this.model.isMarkup();
    this.highlight = this.model.isHighlight();
    this.theme = this.model.isTheme();
    this.gist = this.model.isGist();
    this.columnName = this.model.getColumnName();
    this.otherColumns = this.model.getColumnList();
    this.format = this.model.getFormat();
    this.type = this.model.getType();
    this.dirURL = this.model.getDirURL();

    String connection = this.model.getConnection();
    
    try{
    // get connection descriptor from connection manager
    ConnectionDescriptor conDes = mgr.getConnectionDescriptor (connection);
    // The descriptor is looked up by the name stored in the model; URL, user and password are kept
    // only for genGlobals.
    this.URL = CMUtils.getUrl("JDBC", conDes);
    this.user = conDes.getUsername();
    this.passwd = conDes.getPassword();
   
    // The extension is lower-cased here, so application "search" with type "JSP" gives search.jsp.
    String fileName = new StringBuffer(String.valueOf(applicationName)).append(".").append(type.toLowerCase()).toString();
    // dirName is joined with no separator, so it must already end with one for the file to land
    // inside the directory.
    String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();
    // FileWriter replaces any existing file of the same name, so regenerating overwrites earlier
    // output.
    writer = new PrintWriter (new FileWriter(fullName));
    
    //if create an output file fails:
    if (writer == null){
       System.err.println (bundle.getString (Integer.toString(Resource.FILE_NOT_OPEN)));
       return;}
    }
    catch (Exception e) {throw new RuntimeException(e);}
  }

  /**
   * Writes the page directives and a request-scope bean named name whose value is bound to the
   * query parameter; the generated searchBox code tests name.isEmpty() to choose between the bare
   * form and the result view.
   */
  public void addHeader()
  { 
    if (writer != null) 
    {
       writer.println ("<%@ page import=\"java.sql.*, java.util.*, java.net.*, oracle.jdbc.*, oracle.jsp.dbutil.*\" %>");
       writer.println ("<%@ page contentType=\"text/html;charset=UTF-8\" %>");
       writer.println ("<% oracle.jsp.util.PublicUtil.setReqCharacterEncoding(request, \"UTF-8\"); %>");
       writer.println ("<jsp:useBean id=\"name\" class=\"oracle.jsp.jml.JmlString\" scope =\"request\" >");
       writer.println ("<jsp:setProperty name=\"name\" property=\"value\" param=\"query\" />");
       writer.println ("</jsp:useBean>");

    }  
  }

  /**
   * Opens a scriptlet and leaves it open; because these are in <% rather than <%!, they become
   * per-request locals of the page. startNum and loopNum start at 0 so paging begins at the first
   * hit.
   */
  public void addDeclaration()
  {
    if (writer != null) 
    {
       writer.println ("\n<%");
       writer.println ("Connection conn = null;");
       writer.println ("ResultSet rset = null;");
       writer.println ("OracleCallableStatement callStmt = null;");
       writer.println ("PreparedStatement stmt = null;");
       writer.println ("String userQuery = null;");
       writer.println ("String myQuery = null;");
       writer.println ("URLEncoder myEncoder;");
       writer.println ("int count=0;");
       writer.println ("int loopNum=0;");
       writer.println ("int startNum=0;");
    }  
  }    

  /**
   * Called twice: with true for the branch shown when no query was given, and with false for the
   * branch that shows the form above the results. The true call closes its branch and leaves a
   * scriptlet open for the else that the false call writes.
   */
  public void addSearchBox(boolean empty)
  {
     // Uses type unchanged, so the form posts back to this same page by its configured name.
     String fileName = new StringBuffer(String.valueOf(applicationName)).append(".").append(type).toString();
     if (writer != null) 
     {
        // The generated if and else pair with each other only because addSearchBox(true) ends with
        // a closing brace inside a scriptlet.
        if (empty) writer.println("if (name.isEmpty()) {");
        else writer.println("else {");
        writer.println ("%>");
        writer.println ("  <html>");
        writer.println (new StringBuffer("    <title>").append(bundle.getString(Integer.toString(Resource.TEXT_SEARCH))).append("</title>").toString()); 
        if (empty)
           writer.println ("    <body>");
        else writer.println ("    <body text=\"#000000\" bgcolor=\"#FFFFFF\" link=\"#663300\" vlink=\"#996633\" alink=\"#ff6600\">");
        writer.println ("      <table width=\"100%\">");
        writer.println ("        <tr bgcolor=\"#336699\">");
        writer.println (new StringBuffer("          <td><font face=\"arial, helvetica\" align=\"left\" color=\"#CCCC99\" size=+2>").append(bundle.getString(Integer.toString(Resource.TEXT_SEARCH))).append("</td>").toString());
        writer.println ("        </tr>");
        writer.println ("      </table>");
        writer.println ("    <center>");
        // A form with no action posts to the current page, which then takes the else branch.
        if (empty)
            writer.println ("      <form method = post>");
        else writer.println (new StringBuffer("      <form method = post action=\"").append(fileName).append("\">").toString());
        writer.println (new StringBuffer("      ").append(bundle.getString(Integer.toString(Resource.SEARCH_FOR))).toString());
        if (empty)
           writer.println ("      <input type=text name=query size = 30>");
        else writer.println ("      <input type=text name=\"query\" value=\"<%=htmlEscape(name.getValue()) %>\" size = 30>");
        writer.println (new StringBuffer("      <input type=submit value=\"").append(bundle.getString(Integer.toString(Resource.SEARCH))).append("\">").toString());
        writer.println ("      </form>");
        writer.println ("    </center>");
        // The result branch leaves the page open; addSearchResult continues in the scriptlet and
        // addTrailer later closes body, html and the else brace.
        if (empty)
        {
           writer.println ("    </body>");
           writer.println ("  </html>");
           writer.println ("\n<%");
           writer.println ("}");
        }
        else writer.println ("<%");
     }  
  } 

  /**
   * Writes the scriptlet that counts hits, prints the range header and paging links, runs the
   * ranked query and renders one table row per hit in the current page window. Connection,
   * statements and result set opened in the generated try are closed in its finally.
   */
  public void addSearchResult()
  {
    if (writer != null) 
    {   
       int j=0;
       int colNum;

       String fileName = new StringBuffer(String.valueOf(applicationName)).append(".").append(type).toString();
       String columns="";
       // Builds the select list with each column in escaped double quotes. For TITLE and AUTHOR
       // the Java source gets \"TITLE\", \"AUTHOR\", and the page's SQL string reads "TITLE",
       // "AUTHOR", just before score(1).
       colNum = otherColumns.length;

       // build a quoted, comma separated column list for the select clause
       for (int i=0; i<colNum; i++)
       {  
           columns = new StringBuffer (columns).append("\\\"").append(otherColumns[i]).append("\\\", ").toString();   
       }

       writer.println ("  try {");
       // ods is the application-scope connection cache declared in the globals.jsa written by
       // genGlobals.
       writer.println ("    conn = ods.getConnection();");
       writer.println ("    userQuery =   request.getParameter(\"query\");");
       // The raw query is URL-encoded once so it can be appended to the paging links and the
       // display link.
       writer.println ("    myQuery =   URLEncoder.encode(userQuery);");
       // sn carries the zero-based offset of the first hit to show; without it the page starts at
       // 0.
       writer.println ("    String numStr =   request.getParameter(\"sn\");");
       writer.println ("    if(numStr!=null)");
       writer.println ("      startNum=Integer.parseInt(numStr);");
       // The user text goes through the generated translate, which turns terms into an AND of
       // brace-quoted terms; the same translated string feeds both the hit count and CONTAINS.
       writer.println ("    String theQuery =   translate(userQuery);");
       writer.println ("    callStmt =(OracleCallableStatement)conn.prepareCall(\"begin \"+");
       // count_hits returns the total number of matches through the first bind, so the header and
       // paging links can be built before any rows are fetched.
       writer.println (new StringBuffer("         \"?:=ctx_query.count_hits(index_name=>'").append(indexName).append("', \"+").toString());
       writer.println ("         \"text_query=>?\"+");
       writer.println ("         \"); \" +");
       writer.println ("         \"end; \");");
       writer.println ("    callStmt.setString(2,theQuery);"); 
       writer.println ("    callStmt.registerOutParameter(1, OracleTypes.NUMBER);"); 
       writer.println ("    callStmt.execute();");
       writer.println ("    count=((OracleCallableStatement)callStmt).getNUMBER(1).intValue();");
       // Three header cases. With itemNum 10, startNum 0 and count 25, it shows 1 - 10 of 25. With
       // startNum 20, 25 is below 30, so it shows 21 - 25 of 25. With count 0 it shows the
       // no-match text.
       writer.println (new StringBuffer ("    if(count>=(startNum+").append(itemNum).append(")){").toString());
       writer.println ("%>");
       writer.println (new StringBuffer("    <font color=\"#336699\" FACE=\"Arial,Helvetica\" SIZE=+1>").append(bundle.getString(Integer.toString(Resource.RESULTS))).append(" <%=startNum+1%> - <%=startNum+").append(itemNum).append("%> of <%=count%> ").append(Resource.getString(68)).toString());
       writer.println ("<%");
       writer.println ("    }");
       writer.println ("    else if(count>0){");
       writer.println ("%>");
       writer.println (new StringBuffer("    <font color=\"#336699\" FACE=\"Arial,Helvetica\" SIZE=+1>").append(bundle.getString(Integer.toString(Resource.RESULTS))).append(" <%=startNum+1%> - <%=count%> of <%=count%> ").append(Resource.getString(68)).toString());
       writer.println ("<%");
       writer.println ("    }");
       writer.println ("    else {");
       writer.println ("%>");
       writer.println (new StringBuffer("    <font color=\"#336699\" FACE=\"Arial,Helvetica\" SIZE=+1>").append(bundle.getString(Integer.toString(Resource.NO_MATCH))).toString());
       writer.println ("<%");
       writer.println ("    }");
       writer.println ("%>");
       // Paging links are written here, after count and startNum have values in the generated
       // page.
       addScrollLink();
       writer.println ("<%");

       // Selects rowid first, then the display columns, then the score. Rows are ordered by score
       // descending with the FIRST_ROWS hint, and the translated query is bound to the CONTAINS
       // placeholder.
       writer.println (new StringBuffer ("    String ctxQuery = \"select /*+ FIRST_ROWS */ rowid, ").append(columns).append(" score(1) scr from \\\"").append(tableName).append("\\\" where contains(\\\"").append(columnName).append("\\\", ?,1 ) > 0 order by score(1) desc\";").toString());
       writer.println ("    stmt = conn.prepareStatement(ctxQuery);");
       writer.println ("    stmt.setString(1, theQuery);");
       writer.println ("    rset = stmt.executeQuery();");
       writer.println ("    String color = \"ffffff\";");
       writer.println ("    String rowid = null;");
       // fakeRowid is the URL-encoded rowid, safe to pass as the p_id parameter to the helper
       // pages.
       writer.println ("    String fakeRowid = null;");
       writer.println (new StringBuffer ("    String[] colToDisplay = new String[").append(colNum).append("];").toString());
       writer.println ("    int myScore = 0;");
       writer.println ("    int items = 0;");
       // Rows before the window are read and skipped; the loop ends after itemNum rows are shown
       // or the result set runs out.
       writer.println (new StringBuffer ("    while (rset.next()&&items< ").append(itemNum).append(") {").toString());
       // loopNum counts every row read, so with startNum 20 the first 20 rows are skipped and
       // output starts at the 21st.
       writer.println ("      if(loopNum>=startNum)");
       writer.println ("      {");
       writer.println ("        rowid = rset.getString(1);");
       writer.println ("        fakeRowid = URLEncoder.encode(rowid);");   //encode rowid, used for jsp execution
       // The result-set index is the display column position plus 2, because rowid takes index 1.
       // With two columns, indexes 2 and 3 are read and j is left at 3.
       for (int i=0; i<colNum; i++)
       {
	        j =i+2;
            writer.println (new StringBuffer ("        colToDisplay[").append(i).append("] = rset.getString(").append(j).append(");").toString());
       }
       // The score follows the last display column, so with two columns j becomes 4.
       j++;
       writer.println (new StringBuffer ("        myScore = (int)rset.getInt(").append(j).append(");").toString());    

       writer.println ("        items++;");
       // The table header is written only before the first shown row, so a page with no rows in
       // its window prints no header.
       writer.println ("        if (items == 1) {");
       writer.println ("%>");
       writer.println ("        <center>");
       writer.println ("          <table BORDER=1 CELLSPACING=0 CELLPADDING=0 width=\"100%\">");
       writer.println ("            <tr bgcolor=\"#CCCC99\">");
       writer.println (new StringBuffer ("              <th><font face=\"arial, helvetica\" color=\"#336699\">").append(bundle.getString(Integer.toString(Resource.SCORE))).append("</th>").toString());

       for (int i=0; i<colNum; i++)
       {
            writer.println (new StringBuffer ("              <th><font face=\"arial, helvetica\" color=\"#336699\">").append(otherColumns[i]).append("</th>").toString());
       }
       writer.println (new StringBuffer ("              <th> <font face=\"arial, helvetica\" color=\"#336699\">").append(bundle.getString(Integer.toString(Resource.DOCU_SERVICE))).append("</th>").toString());
       writer.println ("            </tr>");
       writer.println ("<%   } %>");
       writer.println ("      <tr bgcolor=\"#FFFFE0\">");
       writer.println ("        <td ALIGN=\"CENTER\"> <%= myScore %>%</td>");

       for (int i=0; i< colNum; i++)
       {
            // Column values come from the database and are escaped before output for the same
            // reason as the query text.
            writer.println (new StringBuffer ("        <td> <%= htmlEscape(colToDisplay[").append(i).append("]) %>").toString());
       }
       writer.println ("        <td>");
       // Only the helper pages selected in the wizard get a link. Each passes the encoded rowid as
       // p_id, and the display link also passes the encoded raw query.
       if (markup)
          writer.println (new StringBuffer("      <a href=\"").append(applicationName).append("_display.jsp?p_id=<%= fakeRowid %>&p_query=<%= myQuery %>\">").append(bundle.getString(Integer.toString(Resource.HTM))).append("</a> ").toString());
       // The highlight link passes the translated query rather than myQuery, so the helper page
       // marks up the same terms that were searched.
       if (highlight)
          writer.println (new StringBuffer("        <a href=\"").append(applicationName).append("_highlight.jsp?p_id=<%= fakeRowid %>&p_query=<%= URLEncoder.encode(theQuery)%>\">").append(bundle.getString(Integer.toString(Resource.HIGHLIGHT))).append("</a>").toString());
       if (theme)
          writer.println (new StringBuffer("        <a href=\"").append(applicationName).append("_theme.jsp?p_id=<%= fakeRowid %>\">").append(bundle.getString(Integer.toString(Resource.THEME))).append("</a>").toString());
       if (gist)
          writer.println (new StringBuffer("        <a href=\"").append(applicationName).append("_gist.jsp?p_id=<%= fakeRowid %>\">").append(bundle.getString(Integer.toString(Resource.GIST))).append("</a>").toString());
       writer.println ("        </td>");
       writer.println ("      </tr>");
       writer.println ("<%");
       writer.println ("      if (color.compareTo(\"ffffff\") == 0)");
       writer.println ("        color = \"eeeeee\";");
       writer.println ("      else");
       writer.println ("        color = \"ffffff\";");
       writer.println ("      }");
       writer.println ("      loopNum++;");
       writer.println ("    }");
       // A SQL failure is shown inline in the page instead of failing the request.
       writer.println ("} catch (SQLException e) {");
       writer.println ("%>");
       writer.println ("    <b>Error: </b> <%= e %><p>");
       writer.println ("<%");
       // Resources are closed in reverse order of opening, and each is null-checked because the
       // failure may come before it was created.
       writer.println ("} finally {");
       writer.println ("  if (rset != null) rset.close();");
       writer.println ("  if (stmt != null) stmt.close();");
       writer.println ("  if (callStmt != null) callStmt.close();");
       writer.println ("  if (conn != null) conn.close();");
       writer.println ("  }");
       writer.println ("%>");
       writer.println ("  </table>");
       writer.println ("  </center>");
     }   
   }
   
   /**
    * Writes the previous/next cell, choosing links from count, startNum and itemNum on the
    * generated page. With itemNum 10 and count 25: startNum 0 gives Next only, startNum 10 gives
    * both, startNum 20 gives Previous only. When count is at most itemNum and startNum is 0, no
    * branch matches and no link is written.
    */
   public void addScrollLink()
   {
      if (writer != null) 
      {
         String fileName = new StringBuffer(String.valueOf(applicationName)).append(".").append(type).toString();
         writer.println ("  <table width=\"100%\">");
         writer.println ("  <TR ALIGN=\"RIGHT\">");  
         writer.println ("<%");
         // Last page: already past the first page and no hits beyond this window.
         writer.println (new StringBuffer ("  if((startNum>0)&(count<=startNum+").append(itemNum).append("))").toString());
         writer.println ("  {");
         writer.println ("%>");
         writer.println ("    <TD ALIGN=\"RIGHT\">");
         // Each link reloads the page with a new sn and the encoded query, so the search runs
         // again for the new window. The page size is appended to the link text.
         writer.println (new StringBuffer ("    <a href=\"").append(fileName).append("?sn=<%=startNum-").append(itemNum).append(" %>&query=<%=myQuery %>\">").append(bundle.getString(Integer.toString(Resource.PREVIOUS))).append(itemNum).append("</a>").toString());
         writer.println ("    </TD>");
         writer.println ("<%");
         writer.println ("  }");
         // First page with more hits after it.
         writer.println (new StringBuffer ("  else if((count>startNum+").append(itemNum).append(")&(startNum==0))").toString());
         writer.println ("  {");
         writer.println ("%>");
         writer.println ("    <TD ALIGN=\"RIGHT\">");
         writer.println (new StringBuffer ("    <a href=\"").append(fileName).append("?sn=<%=startNum+").append(itemNum).append(" %>&query=<%=myQuery %>\">").append(bundle.getString(Integer.toString(Resource.NEXT))).append(itemNum).append("</a>").toString());
         writer.println ("    </TD>");
         writer.println ("<%");
         writer.println ("  }");
         // Middle page: both directions are offered.
         writer.println (new StringBuffer ("  else if((count>startNum+").append(itemNum).append(")&(startNum>0))").toString());
         writer.println ("  {");
         writer.println ("%>");
         writer.println ("    <TD ALIGN=\"RIGHT\">");
         writer.println (new StringBuffer ("    <a href=\"").append(fileName).append("?sn=<%=startNum-").append(itemNum).append(" %>&query=<%=myQuery %>\">").append(bundle.getString(Integer.toString(Resource.PREVIOUS))).append(itemNum).append("</a>").toString());
         writer.println (new StringBuffer ("    <a href=\"").append(fileName).append("?sn=<%=startNum+").append(itemNum).append(" %>&query=<%=myQuery %>\">").append(bundle.getString(Integer.toString(Resource.NEXT))).append(itemNum).append("</a>").toString());
         writer.println ("    </TD>");
         writer.println ("<%");
         writer.println ("  }");
         writer.println ("%>");
         writer.println ("  </TR>");
         writer.println ("  </table>");
      }   
   }

   /**
    * Closes body and html, then the else brace opened by addSearchBox(false).
    */
   public void addTrailer()
   {
      if (writer != null) 
      {
          writer.println ("  </body></html>");
          writer.println ("<%");
          writer.println ("}");
          writer.println ("%>");
      }
   }
   
  /**
   * Writes the page-level helper methods, then closes the shared writer and opens the finished
   * main page in the IDE. Any exception, including a malformed URL, is only printed.
   */
  public void addParser()
  {
   try {
     String fileName = new StringBuffer(String.valueOf(applicationName)).append(".").append(type).toString();
	if (writer != null) 
    {
       // Declared with <%! so these helpers become methods of the page class and can be called
       // from the scriptlets written earlier.
       writer.println ("<%!");
       // Replaces the five HTML-special characters with entities; null input returns null.
       writer.println ("   private String htmlEscape (String input)");
       writer.println ("   {");
       writer.println ("      if (input == null) return null;");
       writer.println ("      StringBuffer buf = new StringBuffer();");
       writer.println ("      for (int ii=0; ii < input.length(); ii++)");
       writer.println ("      {");
       writer.println ("        char c = input.charAt(ii);");
       writer.println ("        if (c == '<') buf.append(\"&lt;\");");
       writer.println ("        else if (c == '>') buf.append(\"&gt;\");");
       writer.println ("        else if (c == '&') buf.append(\"&amp;\");");
       writer.println ("        else if (c == '\"') buf.append(\"&quot;\");");
       writer.println ("        else if (c == '\\'') buf.append(\"&#39;\");");
       writer.println ("        else buf.append(c);");
       writer.println ("      }");
       writer.println ("      return buf.toString();");
       writer.println ("   }\n");
       // Splits on spaces and double quotes. Unquoted words become separate terms and quoted text
       // becomes one phrase. For oracle "text search" jsp the result is {oracle} & {text search} &
       // {jsp}.
       writer.println ("   public String translate (String input)");
       writer.println ("   {");
       writer.println ("      Vector reqWords = new Vector();");
       // The true flag makes the tokenizer return the delimiters as tokens, which lets the loop
       // spot quote marks and drop lone spaces.
       writer.println ("      StringTokenizer st = new StringTokenizer(input, \" \\\"\", true);");
       writer.println ("      while (st.hasMoreTokens())");
       writer.println ("      {");
       writer.println ("        String token = st.nextToken();");
       writer.println ("        if (token.equals(\"\\\"\"))");
       writer.println ("        {");
       writer.println ("           String phrase = getQuotedPhrase(st);");
       writer.println ("           if (phrase != null)");
       writer.println ("           {");
       writer.println ("              reqWords.addElement(phrase);");
       writer.println ("           }");
       writer.println ("        }");
       writer.println ("        else if (!token.equals(\" \"))");
       writer.println ("        {");
       writer.println ("           reqWords.addElement(token);");
       writer.println ("        }");
       writer.println ("      }");
       writer.println ("      return getQueryString(reqWords);");
       writer.println ("   }\n");

       // Collects tokens, spaces included, up to the next quote, so the phrase keeps its inner
       // spacing. An unclosed quote takes everything to the end of the input.
       writer.println ("   private String getQuotedPhrase(StringTokenizer st)");
       writer.println ("   {");
       writer.println ("      StringBuffer phrase = new StringBuffer();");
       writer.println ("      String token = null;");
       writer.println ("      while (st.hasMoreTokens() && (!(token = st.nextToken()).equals(\"\\\"\")))");
       writer.println ("      {");
       writer.println ("        phrase.append(token);");
       writer.println ("      }");
       writer.println ("      return phrase.toString();");
       writer.println ("   }\n\n");

       // Wraps each term in braces and joins the terms with " & ". An empty or null list gives an
       // empty string.
       writer.println ("   private String getQueryString(Vector reqWords)");
       writer.println ("   {");
       writer.println ("      StringBuffer query = new StringBuffer(\"\");");
       writer.println ("      int length = (reqWords == null) ? 0 : reqWords.size();");
       writer.println ("      for (int ii=0; ii < length; ii++)");
       writer.println ("      {");
       writer.println ("         if (ii != 0)");
       writer.println ("         {");
       writer.println ("           query.append(\" & \");");
       writer.println ("         }");
       writer.println ("         query.append(\"{\");");
       writer.println ("         query.append(reqWords.elementAt(ii));");
       writer.println ("         query.append(\"}\");");
       writer.println ("      }");
       writer.println ("      return query.toString();");
       writer.println ("   }");
       writer.println ("%>");
     
    // The file must be flushed and closed before the editor opens it, or the editor could show
    // incomplete content.
    writer.close();

	// The path is built from dirURL with an added slash, unlike the disk path, which relies on
	// dirName already ending in a separator.
	URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
    EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);

      }

    } catch (Exception e){System.err.println(e);}
  }

 /**
  * Writes app_display.jsp. It runs ctx_doc.markup for the row in p_id and the query in p_query,
  * and streams the resulting CLOB to the response, wrapping matched terms in plain anchor tags.
  */
 public void genDisplay()
  {
    String fileName = new StringBuffer(String.valueOf(applicationName)).append("_display.jsp").toString();
    String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();

    // This local writer shadows the field, so the main page output is untouched.
    PrintWriter writer = null;

    try {
             writer = new PrintWriter (new FileWriter(fullName));

	    //if create an output file fails:
	     if (writer == null)
             {
                 System.err.println (bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)));
		         return;
             }

    }catch (Exception e) {System.err.println(e);}

    if (writer != null) 
    {
       writer.println ("<%@ page import=\"java.sql.* , java.io.*, oracle.jsp.dbutil.*, oracle.sql.*, oracle.jdbc.*\" %>");
       writer.println ("<%");
       writer.println ("  Connection conn = null;");
       writer.println ("%>");
       writer.println ("<html>");
       writer.println ("  <body>");
       writer.println ("<%");
       writer.println ("  Statement keyStmt = null;");
       writer.println ("  OracleCallableStatement stmt = null;");
       writer.println ("  Reader char_stream = null;");
       writer.println ("  try {");
       writer.println ("    conn = ods.getConnection();");
       writer.println ("    keyStmt = conn.createStatement();");
       // The key type must be set to rowid before markup, because the textkey bind receives the
       // rowid from the result page.
       writer.println ("    keyStmt.execute(\"begin ctx_doc.set_key_type('rowid'); end; \");");
       writer.println ("    stmt =(OracleCallableStatement)conn.prepareCall(\"begin \"+");
       writer.println (new StringBuffer("        \"ctx_doc.markup(index_name=>'").append(indexName).append("', \"+").toString());
       writer.println ("        \"textkey=>?,\"+");
       writer.println ("        \"text_query=>?,\"+");
       writer.println ("        \"restab=>?,\"+");
       writer.println ("        \"starttag=> '<a>',\"+");
       writer.println ("        \"endtag=> '</a>' \"+");
       writer.println ("        \"); \" +");
       writer.println ("        \"end; \");");
       // getParameter returns the decoded values, so the URL-encoded rowid and query from the
       // result page arrive in their original form.
       writer.println ("    String setRowid=request.getParameter(\"p_id\");");
       writer.println ("    String setQuery=request.getParameter(\"p_query\");");
       writer.println ("    stmt.setString(1,setRowid);");
       writer.println ("    stmt.setString(2,setQuery);");
       writer.println ("    stmt.registerOutParameter(3, OracleTypes.CLOB);"); // 3rd parameter is the CLOB
       writer.println ("    stmt.execute();");
       writer.println ("    oracle.sql.CLOB text_clob=null;");
       writer.println ("    text_clob = ((OracleCallableStatement)stmt).getCLOB(3);");
       // The CLOB is copied in chunk-size pieces until read returns no more characters, so large
       // documents never need one full-size buffer.
       writer.println ("    int chunk_size=text_clob.getChunkSize();");
       writer.println ("    char_stream = text_clob.getCharacterStream();");
       writer.println ("    char[] char_array = new char[chunk_size];");
       writer.println ("    for(int n=char_stream.read(char_array);n>0; n=char_stream.read(char_array)){");
       writer.println ("      out.write(char_array, 0, n);}");
       writer.println ("  }catch (SQLException e) {");
       writer.println ("%>\n");
       writer.println ("  <b>Error: </b> <%= e %><p>");
       writer.println ("<%");
       writer.println ("  } finally {");
       // The character stream is closed first because it reads from the CLOB owned by the
       // statement and connection closed after it.
       writer.println ("      if (char_stream != null) char_stream.close();");
       writer.println ("      if (stmt != null) stmt.close();");
       writer.println ("      if (keyStmt != null) keyStmt.close();");
       writer.println ("      if (conn != null) conn.close();");
       writer.println ("  }");
       writer.println ("%>");
       writer.println ("  </body></html>");


       // Closed before the editor opens the file, for the same reason as in addParser.
       writer.close();

       try{
       URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
       EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
       }
       catch (Exception e) {System.err.println(e);}

    }

  }
  
    /**
     * Writes app_highlight.jsp. It mirrors the display page, but the tags wrap matched terms in
     * red italic text and a title is added.
     */
    public void genHighlight()
  {
    String fileName = new StringBuffer(String.valueOf(applicationName)).append("_highlight.jsp").toString();
    String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();
    
    PrintWriter writer = null;

    try {
               writer = new PrintWriter (new FileWriter(fullName));
                //if create an output file fails:

         if (writer == null)
         {
            //display and message and exit

            writer.println (bundle.getString (Integer.toString(Resource.FILE_NOT_OPEN)));
            return;
         }

    } catch (Exception e) {System.err.println(e);}


    if (writer != null) 
    {
       writer.println ("<%@ page import=\"java.sql.* , java.io.*, oracle.jsp.dbutil.*, oracle.sql.*, oracle.jdbc.*\" %>");
       writer.println ("<%");
       writer.println ("  Connection conn = null;");
       writer.println ("%>");
       writer.println ("<html>");
       writer.println ("  <title>HTML version with highlighted terms</title>");
       writer.println ("  <body>");
       writer.println ("<%");
       writer.println ("  Statement keyStmt = null;");
       writer.println ("  OracleCallableStatement stmt = null;");
       writer.println ("  Reader char_stream = null;");
       writer.println ("  try {");
       writer.println ("    conn = ods.getConnection();");
       writer.println ("    keyStmt = conn.createStatement();");
       writer.println ("    keyStmt.execute(\"begin ctx_doc.set_key_type('rowid'); end; \");");
       writer.println ("    stmt =(OracleCallableStatement)conn.prepareCall(\"begin \"+");
       writer.println (new StringBuffer("        \"ctx_doc.markup(index_name=>'").append(indexName).append("', \"+").toString());
       writer.println ("        \"textkey=>?,\"+");
       writer.println ("        \"text_query=>?,\"+");
       writer.println ("        \"restab=>?,\"+");
       writer.println ("        \"starttag=> '<i><font color=red>',\"+");   
       writer.println ("        \"endtag=> '</font></i>' \"+");    //highlight query terms with italic red text
       writer.println ("        \"); \" +");
       writer.println ("        \"end; \");");
       writer.println ("    String setRowid=request.getParameter(\"p_id\");");
       // The result page sends the translated query here, so the markup matches the brace-quoted
       // terms that were counted.
       writer.println ("    String setQuery=request.getParameter(\"p_query\");");
       writer.println ("    stmt.setString(1,setRowid);");
       writer.println ("    stmt.setString(2,setQuery);");
       writer.println ("    stmt.registerOutParameter(3, OracleTypes.CLOB);"); // 3rd parameter is the CLOB
       writer.println ("    stmt.execute();");
       writer.println ("    oracle.sql.CLOB text_clob=null;");
       writer.println ("    text_clob = ((OracleCallableStatement)stmt).getCLOB(3);");
       writer.println ("    int chunk_size=text_clob.getChunkSize();");
       writer.println ("    char_stream = text_clob.getCharacterStream();");
       writer.println ("    char[] char_array = new char[chunk_size];");
       writer.println ("    for(int n=char_stream.read(char_array);n>0; n=char_stream.read(char_array)){");
       writer.println ("      out.write(char_array, 0, n);}");
       writer.println ("  }catch (SQLException e) {");
       writer.println ("%>\n");
       writer.println ("  <b>Error: </b> <%= e %><p>");
       writer.println ("<%");
       writer.println ("  } finally {");
       writer.println ("      if (char_stream != null) char_stream.close();");
       writer.println ("      if (stmt != null) stmt.close();");
       writer.println ("      if (keyStmt != null) keyStmt.close();");
       writer.println ("      if (conn != null) conn.close();");
       writer.println ("  }");
       writer.println ("%>");
       writer.println ("  </body></html>");

       writer.close();

       try{
           URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
           EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
       }
       catch (Exception e) {System.err.println(e);}
     }
  }
  
  /**
   * Writes app_gist.jsp, which calls ctx_doc.gist for the row in p_id and streams the returned
   * CLOB.
   */
  public void genGist()
  {
   String fileName = new StringBuffer(String.valueOf(applicationName)).append("_gist.jsp").toString();
   String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();

   PrintWriter writer = null;

   try{
         writer = new PrintWriter (new FileWriter(fullName));
              
        // if create an output file fails:

         if (writer == null)
         {
         // display and message and exit

            writer.println ( bundle.getString (Integer.toString(Resource.FILE_NOT_OPEN)));
            return;
         }
    } catch (Exception e) {System.err.println(e);}

   if (writer != null) 
   {
       writer.println ("<%@ page import=\"java.sql.* , java.io.*, oracle.jsp.dbutil.*, oracle.sql.*, oracle.jdbc.*\" %>");
       writer.println ("<%");
       writer.println ("  Connection conn = null;");
       writer.println ("%>");
       writer.println ("<html>");
       writer.println ("  <body>");
       writer.println ("  <p>");
       writer.println ("  <b>Gist</b>");
       writer.println ("  <p>");
       writer.println ("<%");
       writer.println ("  Statement keyStmt = null;");
       writer.println ("  OracleCallableStatement stmt = null;");
       writer.println ("  Reader char_stream = null;");
       writer.println ("  try {");
       writer.println ("    conn = ods.getConnection();");
       writer.println ("    keyStmt = conn.createStatement();");
       writer.println ("    keyStmt.execute(\"begin ctx_doc.set_key_type('rowid'); end; \");");
       writer.println ("    stmt =(OracleCallableStatement)conn.prepareCall(\"begin \"+");
       // The gist call has no query bind, so the rowid is bind 1 and the result CLOB is bind 2,
       // unlike the markup pages, which use 1 to 3.
       writer.println (new StringBuffer("        \"ctx_doc.gist(index_name=>'").append(indexName).append("', \"+").toString());
       writer.println ("        \"textkey=>?,\"+");                             
       writer.println ("        \"restab=>?,\"+");                                                       
       writer.println ("        \"glevel=> 'P',\"+");                           
       writer.println ("        \"pov => 'GENERIC',\"+");                       
       writer.println ("        \"numParagraphs => 2); \" +");                  
       writer.println ("        \"end; \");");
       writer.println ("    String setRowid=request.getParameter(\"p_id\");");
       // Only p_id is read; the gist link from the result page passes no query.
       writer.println ("    stmt.setString(1,setRowid);");
       writer.println ("    stmt.registerOutParameter(2, OracleTypes.CLOB);");  //the output is a CLOB
       writer.println ("    stmt.execute();");
       writer.println ("    oracle.sql.CLOB text_clob=null;");
       writer.println ("    text_clob = ((OracleCallableStatement)stmt).getCLOB(2);"); 
       writer.println ("    int chunk_size=text_clob.getChunkSize();");
       writer.println ("    char_stream = text_clob.getCharacterStream();");
       writer.println ("    char[] char_array = new char[chunk_size];");
       writer.println ("    for(int n=char_stream.read(char_array);n>0; n=char_stream.read(char_array)){");
       writer.println ("      out.write(char_array, 0, n);}");
       writer.println ("  }catch (SQLException e) {");
       writer.println ("%>\n");
       writer.println ("  <b>Error: </b> <%= e %><p>");
       writer.println ("<%");
       writer.println ("  } finally {");
       writer.println ("      if (char_stream != null) char_stream.close();");
       writer.println ("      if (stmt != null) stmt.close();");
       writer.println ("      if (keyStmt != null) keyStmt.close();");
       writer.println ("      if (conn != null) conn.close();");
       writer.println ("  }");
       writer.println ("%>");
       writer.println ("  </body></html>");
       writer.close();

       try{
        URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
       EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
       }
       catch (Exception e) {System.err.println(e);}
     }
  }

  /**
   * Writes app_theme.jsp. It fills a scratch table with ctx_doc.themes for the row in p_id, then
   * lists the themes and weights from that table.
   */
  public void genTheme()
  {
 
   String fileName = new StringBuffer(String.valueOf(applicationName)).append("_theme.jsp").toString();
   String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();
  
   PrintWriter writer = null;

   try {
          writer = new PrintWriter (new FileWriter(fullName));
              
        // if create an output file fails:

         if (writer == null)
         {
          // display and message and exit

            writer.println (bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)));
            return;
         }

    } catch (Exception e) {System.err.println(e);}

    if (writer != null) 
    {

       writer.println ("<%@ page import=\"java.sql.* , java.math.BigDecimal, java.io.*, oracle.jsp.dbutil.*, oracle.sql.*, oracle.jdbc.*\" %>");
       writer.println ("<%");
       writer.println ("  Connection conn = null;");
       writer.println ("  ResultSet rset = null;");
       writer.println ("  Statement ddlStmt = null;");
       writer.println ("  Statement queryStmt = null;");
       writer.println ("  OracleCallableStatement stmt = null;");
       writer.println ("  boolean tableCreated = false;");
       writer.println ("  String theme_name = null;");
       writer.println ("  int theme_weight = 0;");
       writer.println ("%>");
       writer.println ("<html>");
       writer.println (new StringBuffer("  <title>").append(bundle.getString(Integer.toString(Resource.THEME_TITLE))).append("</title>").toString());
       writer.println ("  <body text=\"#000000\" bgcolor=\"#FFFFFF\" link=\"#663300\" vlink=\"#996633\" alink=\"#ff6600\">");
       writer.println ("      <table>");
       writer.println ("        <tr>");
       writer.println (new StringBuffer("          <td><font face=\"arial, helvetica\" align=\"left\" size=+2>").append(bundle.getString(Integer.toString(Resource.DOCUMENT_THEMES))).append("</td>").toString());
       writer.println ("        </tr>");
       writer.println ("      </table>");
       writer.println ("<%");
       // The scratch table has one fixed name, so the whole create, fill, read and drop sequence
       // is serialized on the application object to keep concurrent requests from clashing over
       // it.
       writer.println ("  synchronized (application) {");
       writer.println ("  try {");
       writer.println ("    conn = ods.getConnection();");
       // temporary_ctx_themes_table is dropped again in the finally block below.
       writer.println ("    ddlStmt = conn.createStatement();");
       writer.println ("    ddlStmt.execute(\"create table temporary_ctx_themes_table(query_id number, theme varchar2(2000), weight number)\");");
       // Set only after the create succeeds, so the finally block never tries to drop a table this
       // request did not create.
       writer.println ("    tableCreated = true;");
       writer.println ("    String str = \"declare v_query varchar2(2000); \"+");
       writer.println ("                 \"v_result ctx_doc.theme_tab; \"+");
       writer.println ("                 \"BEGIN \" +");
       writer.println ("                 \"   ctx_doc.set_key_type('rowid'); \"+");
       // Sets the key type and calls themes in one anonymous block, writing the results into the
       // scratch table; the rowid is the only bind.
       writer.println (new StringBuffer("                 \"\t ctx_doc.themes(index_name=>'").append(indexName).append("', \"+").toString());
       writer.println ("                 \"                  textkey   => ?,\"+");
       writer.println ("                 \"                  restab    => 'temporary_ctx_themes_table'); \"+");
       writer.println ("                 \"END;\";");
       writer.println ("    stmt =(OracleCallableStatement)conn.prepareCall(str);");
       writer.println ("    String setRowid=request.getParameter(\"p_id\");");
       writer.println ("    stmt.setString(1,setRowid);");
       writer.println ("    stmt.execute();");
       writer.println ("    queryStmt = conn.createStatement();");
       // Heaviest themes are listed first.
       writer.println ("    rset=queryStmt.executeQuery(\"select theme, weight from temporary_ctx_themes_table order by weight desc\");");
       writer.println ("%>");
       writer.println ("    <table BORDER=1 CELLSPACING=0 CELLPADDING=0>");
       writer.println ("       <tr bgcolor=\"#CCCC99\">");
       writer.println (new StringBuffer("          <th><font face=\"arial, helvetica\" color=\"#336699\">").append(bundle.getString(Integer.toString(Resource.THEME_NAME))).append("</th>").toString());
       writer.println (new StringBuffer("          <th><font face=\"arial, helvetica\" color=\"#336699\">").append(bundle.getString(Integer.toString(Resource.THEME_WEIGHT))).append("</th>").toString());
       writer.println ("       </tr>");
       writer.println ("<%  ");
       writer.println ("    while(rset.next()){");
       writer.println ("      theme_name=rset.getString(1);");
       writer.println ("      theme_weight=rset.getInt(2);");
       writer.println ("%>  ");
       writer.println ("      <tr bgcolor=\"#FFFFE0\">");
       writer.println ("        <td ALIGN=\"CENTER\"> <%= theme_name %></td>");
       writer.println ("        <td ALIGN=\"CENTER\"> <%= theme_weight %></td>");
       writer.println ("      </tr>");
       writer.println ("<%  } ");
       writer.println ("  }catch (SQLException e) {");
       writer.println ("%>\n");
       writer.println ("  <b>Error: </b> <%= e %>");
       writer.println ("<%");
       writer.println ("  } finally {");
       writer.println ("      if (rset != null) rset.close();");
       writer.println ("      if (queryStmt != null) queryStmt.close();");
       writer.println ("      if (stmt != null) stmt.close();");
       // The table is dropped before ddlStmt is closed, because the drop runs on that statement.
       writer.println ("      if (tableCreated) ddlStmt.execute(\"drop table temporary_ctx_themes_table\");");
       writer.println ("      if (ddlStmt != null) ddlStmt.close();");
       writer.println ("      if (conn != null) conn.close();");    
       writer.println ("  }");
       writer.println ("  }");
       writer.println ("%>");
       writer.println ("    </table>");
       writer.println ("  </body>");
       writer.println ("</html>");

       writer.close();

       try{
           URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
           EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
       }
       catch (Exception e) {System.err.println(e);}

    }
  }
  
  /**
   * Writes globals.jsa, which declares the application-scope connection cache named ods that every
   * generated page calls getConnection on.
   */
  public void genGlobals()
  {
    String fileName = "globals.jsa";
    String fullName = new StringBuffer(String.valueOf(dirName)).append(fileName).toString();

    PrintWriter writer = null;
    try {
            writer = new PrintWriter (new FileWriter(fullName));
            //if create an output file fails:
            if (writer == null)
            {
               //display and message and exit

               writer.println (bundle.getString(Integer.toString(Resource.FILE_NOT_OPEN)));
               return;
            }

    } catch (Exception e) {System.err.println(e);}


    if (writer != null) 
    {
       // Application scope lets all pages and requests share one cache instance.
       writer.println ("<jsp:useBean id=\"ods\" class=\"oracle.jdbc.pool.OracleConnectionCacheImpl\" scope=\"application\"/>");
       writer.println ("<event:application_OnStart>");
       writer.println ("<%");
       // The JDBC URL, user and password from the wizard's connection are written as literals into
       // the generated file.
       writer.println (new StringBuffer("  ods.setURL(\"").append(URL).append("\");").toString());
       writer.println (new StringBuffer("  ods.setUser(\"").append(user).append("\");").toString());
	   writer.println (new StringBuffer("  ods.setPassword(\"").append(passwd).append("\");").toString());
       // Sets the cache's maximum size to 5, passed as given to setMaxLimit.
       writer.println ("  ods.setMaxLimit(5);");
       writer.println ("%>");
       writer.println ("</event:application_OnStart>");

       writer.close();

       try{
         URL pathURL = new URL(new StringBuffer(dirURL.toString()).append('/').append(fileName).toString());
         EditorManager.getEditorManager().openDefaultEditorInFrame(pathURL);
       }
       catch (Exception e) {System.err.println(e);}
    }
  }
}
