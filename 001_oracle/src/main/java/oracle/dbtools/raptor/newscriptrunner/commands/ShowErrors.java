/*
 * Implements SHOW ERRORS and the SET ERRORSWITHLINES setting. beginEvent remembers every command
 * that is not itself a show err, so a later show err without arguments can print context from the
 * script text just run. handleEvent first records the verbose flag and the optional line count in
 * context properties. For show err it works out the object type and name, falls back to the last
 * error object stored in the context, and resolves the name through DBUtil. It then reads
 * ALL_ERRORS under the connection lock and prints each error, optionally followed by surrounding
 * source lines and a caret under the error column.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.dbtools.db.ConnectionResolver;
import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.ResultSetWrapper;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class ShowErrors extends CommandListener {
    /**
     * Matched as a prefix, so show err, show errs and show errors all qualify.
     */
    private static final String CMD = "show err"; //$NON-NLS-1$
    private static final String VERBOSE_CMD = "set errorswithlines"; //$NON-NLS-1$
    /**
     * Both constants double as context property keys: VERBOSE_CMD holds the on/off flag and
     * VERBOSE_CMD_NUM_LINES holds the requested line count.
     */
    private static final String VERBOSE_CMD_NUM_LINES = "set errorswithlines"+" num lines"; //$NON-NLS-1$

    /**
     * The most recent command other than a show err. Its original text supplies the source lines
     * when the errors refer to the last compiled object.
     */
    private ISQLCommand _lastCmd;

    public void beginScript(Connection conn, ScriptRunnerContext ctx,
                            ISQLCommand cmd) {
    }

    public void endScript(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    }

    @Override
    public void beginEvent(Connection conn, ScriptRunnerContext ctx,
                           ISQLCommand cmd) {
        // A show err is skipped so it never replaces the command whose errors it reports.
        if (!cmd.getSql().trim().toLowerCase().startsWith(CMD)) {
            _lastCmd = cmd;
        }
    }

    @Override
    public void endEvent(Connection conn, ScriptRunnerContext ctx,
                         ISQLCommand cmd) {
    }

    @Override
    public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
                               ISQLCommand cmd) {
        if (cmd.getSql().trim().toLowerCase().startsWith(VERBOSE_CMD)) {
            String[] parts = cmd.getSQLOrig().split(" "); //$NON-NLS-1$
            // Only the exact word on in the third position turns verbose mode on; any other word,
            // or none, turns it off.
            if (parts.length >= 3 &&
                parts[2].toLowerCase().trim().equals("on")) //$NON-NLS-1$
                ctx.putProperty(VERBOSE_CMD, Boolean.TRUE);
            else
                ctx.putProperty(VERBOSE_CMD, Boolean.FALSE);
            // With exactly five words, such as set errorswithlines on 3 lines, the fourth word is
            // parsed as the line count. A non-numeric word makes Integer.parseInt throw.
            if (parts.length == 5) {
               ctx.putProperty(VERBOSE_CMD_NUM_LINES, Integer.parseInt(parts[3]));	
            }
        } 
        if (cmd.getSql().trim().toLowerCase().startsWith(CMD)) {
            // look for "show err type name" or just "show err"
            boolean lastCommand = false;
            boolean linesGot = false ;
            // Removes show and any word beginning with err, in any case, leaving the optional type
            // and name. Show errors package body pkg1 leaves package body pkg1.
            String moreArgs =
                cmd.getSql().trim().replaceAll("^[sS][hH][oO][wW]\\s+[eE][rR][rR][^\\s]*", "").trim();
            String[] splitMoreArgs = moreArgs.toUpperCase().split("\\s+"); //$NON-NLS-1$
            String name = null;
            String type = null;
            // Type matching needs at least two words. A bare name such as show err pkg1 therefore
            // leaves type null and reaches the failed-to-resolve message.
            if (splitMoreArgs.length > 1) {
                // match the object type, two-word types first
                String[] targetDouble = {
                    "PACKAGE BODY", "TYPE BODY", "JAVA CLASS" }; //$NON-NLS-1$
                String[] target = { "FUNCTION", "PROCEDURE", "PACKAGE", "TRIGGER", "VIEW", "TYPE", "DIMENSION" }; //$NON-NLS-1$
                // Two-word types are tried first so that PACKAGE BODY wins over PACKAGE. For
                // package body pkg1, the first two upper-cased words PACKAGE BODY match.
                String[][] bothTargets = { targetDouble, target };
                boolean matchOrEnd = false;
                boolean withBody = false;
                // The loop body always runs exactly once, because matchOrEnd is true after the for
                // loops whether or not a type matched.
                while (!matchOrEnd) {
                    // loop over the more specific first
                    for (String[] targets: bothTargets) {

                        for (String aTarget: targets) {
                            String oneOrTwo =
                                splitMoreArgs[0]; //$NON-NLS-1$
                            // Reset for every candidate, so after the break it describes the type
                            // that matched.
                            withBody = false;
                            if (aTarget.contains(" ")) { //$NON-NLS-1$
                                oneOrTwo =
                                        splitMoreArgs[0] + " " + splitMoreArgs[1]; //$NON-NLS-1$
                                withBody = true;
                            }
                            if (oneOrTwo.equals(aTarget)) {
                                matchOrEnd = true;
                                type = aTarget;
                                break;
                            }
                        }
                        if (matchOrEnd) {
                            break;
                        }
                    }
                    // no known type: stop searching
                    matchOrEnd = true;
                }

                // if have a match eat the 1st or 2 arguments, so can get name
                // if no args after, remain with name = null otherwise name = orig with targets removed
                if (type != null) {
                    // Each replace drops the leading word of the original-case text, so the name
                    // keeps the case the user typed.
                    if (withBody)
                        // two-word type: drop the second word as well
                        moreArgs =
                                moreArgs.replaceAll("^[^\\s]*", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
                    moreArgs =
                            moreArgs.replaceAll("^[^\\s]*", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
                    name = moreArgs;
                }
            }
            // do failed to resolve case in both with target and no name or with no target when more args
            if ((type == null && moreArgs.length() > 0) |
                (type != null && (name == null || name.equals("")))) {
                ctx.write(Messages.getString("ShowErrorsFailedToResolve")); //$NON-NLS-1$
                return true;
            }

            // do last error case
            if (name == null || type == null) {
                // With no arguments at all, the object comes from the sqldev.last.err.name and
                // sqldev.last.err.type context properties. If either is absent, No Errors is
                // printed.
                name = (String) ctx.getProperty("sqldev.last.err.name"); //$NON-NLS-1$
                type = (String) ctx.getProperty("sqldev.last.err.type"); //$NON-NLS-1$
                if (name == null || type == null) {
                    ctx.write("No Errors.\n");  //$NON-NLS-1$
                    return true;
                }
                // errors refer to the last compiled object
                lastCommand = true;
            }

            // A null result means the name could not be resolved, and the command ends with the
            // failed-to-resolve message.
            Map<String, String> resolved = DBUtil.getInstance(conn).resolveName(name);
            if (resolved == null) {
                ctx.write(Messages.getString("ShowErrorsFailedToResolve")); //$NON-NLS-1$
                return true;
            }

            // indexOf greater than zero holds for PACKAGE BODY and TYPE BODY. BODY is then
            // appended to the resolved type, so the query selects the body's errors rather than
            // the spec's.
            if (type.toUpperCase().indexOf("BODY") > 0)
                resolved.put("OBJECT_TYPE",  //$NON-NLS-1$
                             resolved.get("OBJECT_TYPE") + " BODY"); //$NON-NLS-1$ //$NON-NLS-2$
            // The bind order follows the placeholders TYPE, OBJECT_NAME and OWNER in the query
            // text.
            List<String> binds = new ArrayList<String>();
            binds.add(resolved.get("OBJECT_TYPE")); //$NON-NLS-1$
            binds.add(resolved.get("OBJECT_NAME")); //$NON-NLS-1$
            binds.add(resolved.get("OWNER")); //$NON-NLS-1$
            // linenum is line/position cut to at most 10 characters, such as 12/5, and warnings
            // are excluded.
            String sql =
                "select substr(line||'/'||position,0,10) linenum ,text from all_errors " +
                " where  type = :TYPE " +
                " and    name = :OBJECT_NAME " +
                " and    owner = :OWNER" +
                " and    attribute != 'WARNING' ";

            ResultSetWrapper wrapper = null;
            List<String> line = new ArrayList<String>();
            List<String> txt = new ArrayList<String>();
            ConnectionResolver prov = DBUtil.getConnectionResolver();
            try {
                DBUtil dbUtil = DBUtil.getInstance(conn);
                // The query runs only if the connection lock is obtained. Otherwise no rows are
                // collected and the empty-result message is printed. unlock runs in the finally
                // block either way.
                if (prov.lock(conn)) {
                    wrapper = dbUtil.executeQuery(sql, binds);
                    ResultSet rs = wrapper.getResultSet();
                    while (rs.next()) {
                        line.add(rs.getString(1));
                        txt.add(rs.getString(2));
                    }
                }
            } catch (SQLException e) {
                ctx.write(e.getMessage());
            } finally {
                prov.unlock(conn);
                if (wrapper != null)
                    wrapper.close();
            }

            // print data
            String[] lines = null;

            if (line.size() > 0) {
                // Because linenum is at most 10 characters, lSize stays 10 and becomes 15 after
                // adding 5, which fits within the 29-space pad. For example, 12/5 is followed by
                // 11 spaces.
                int lSize = 10;
                int tSize = 10;
                for (String l: line)
                    if (l.length() > lSize)
                        lSize = l.length();
                for (String t: txt)
                    if (t.length() > tSize)
                        tSize = t.length();

                lSize += 5;
                String pad =
                        "                             "; //$NON-NLS-1$
                for (int i = 0; i < line.size(); i++) {
                    ctx.write(line.get(i) +
                              pad.substring(0, lSize - line.get(i).length()));
                    ctx.write(txt.get(i) +
                              "\n"); //$NON-NLS-1$
                    
                	Boolean verbose_cmd = ( Boolean )( ctx.getProperty(
                             VERBOSE_CMD ));
                    if (verbose_cmd!=null && verbose_cmd)
                    {
                        // For the last compiled object, source lines come from that command's
                        // original text split on newlines. Otherwise ALL_SOURCE is queried once,
                        // the first time an error needs it, and the array is reused for the later
                        // errors.
                        if (lastCommand) {
                            lines = _lastCmd.getSQLOrig().split ("\n");  //$NON-NLS-1$
                        }
                        else if ( !linesGot ) {
                            linesGot = true ;
                            // we have a target now go and get its code
                            // get source
                            List<String> bindsLines = new ArrayList<String>();
                            bindsLines.add(resolved.get("OBJECT_TYPE")); //$NON-NLS-1$
                            bindsLines.add(resolved.get("OBJECT_NAME")); //$NON-NLS-1$
                            bindsLines.add(resolved.get("OWNER")); //$NON-NLS-1$
                            String sqlLines =
                                "select text from all_source  where  type = :TYPE  and    name = :OBJECT_NAME  and    owner = :OWNER order by line"; //$NON-NLS-1$

                            ResultSetWrapper wrapperLines = null;
                            List<String> lineList = new ArrayList<String>();
                            try {
                                DBUtil dbUtil = DBUtil.getInstance(conn);
                                if (prov.lock(conn)) {
                                    wrapperLines =
                                            dbUtil.executeQuery(sqlLines, bindsLines);
                                    ResultSet rs = wrapperLines.getResultSet();
                                    while (rs.next()) {
                                        lineList.add(rs.getString(1));

                                    }
                                    lines =
                                            lineList.toArray(new String[lineList.size()]);
                                    // An empty result becomes null, so the not-found message is
                                    // written once and context printing is skipped.
                                    if (lineList.size() == 0)
                                        lines = null;
                                }
                            } catch (SQLException e) {
                            } finally {
                                if (wrapperLines != null)
                                    wrapperLines.close();
                                prov.unlock(conn);
                            }

                            if (lines == null) {
                                ctx.write(
                                        MessageFormat.format(Messages.getString("TYPE_NAME_SOURCE_NOT_FOUND"),  //$NON-NLS-1$
                                                         resolved.get("OBJECT_TYPE"),  //$NON-NLS-1$
                                                         resolved.get("OWNER") +  //$NON-NLS-1$
                                                         "." +  //$NON-NLS-1$
                                                         resolved.get("OBJECT_NAME"))); //$NON-NLS-1$
                            }

                        }
                    }
                    
                    if (verbose_cmd!=null && verbose_cmd && lines!=null){
                     	// showLines is one less than the requested count and defaults to 1. With a
                     	// count of n, n lines print before and after the error line; with no
                     	// count, 2 lines print on each side.
                     	Integer showLines=1;
                    	if(ctx.getProperty(VERBOSE_CMD_NUM_LINES)!=null) {
                        	showLines=(Integer)ctx.getProperty(VERBOSE_CMD_NUM_LINES);
                        	showLines=showLines-1;
                    	}
                    	
                    	// linenum is made zero-based to index lines. For 12/5 it becomes 11, and
                    	// colnum becomes 5.
                    	int linenum= Integer.parseInt(line.get(i).substring(0,line.get(i).indexOf("/")));
                      linenum--; 
                      int colnum=Integer.parseInt(line.get(i).substring(line.get(i).indexOf("/")+1));
                      //printing the previous show lines *prior to where an error occurs  
                      for (int ii=showLines; ii>=0; ii--){
                    	  // Skips positions before the start of the source. With linenum 11 and
                    	  // showLines 1, this prints lines[9] and lines[10], labelled 10 and 11.
                    	  if((linenum-1-ii)>=0){
                    	     ctx.write((linenum-ii)+"  "+ lines[linenum-1-ii]+"\n" ) ;
                    	  }
                      }
                      //printing the erred out line due to which the error occurs;start
                      if (linenum > 0 && linenum < lines.length) {
                          // The error line is printed only when its index lies inside the array.
                          // It is labelled with its one-based number and an asterisk, here 12* for
                          // lines[11].
                          ctx.write((linenum+1)+"* "+ lines[linenum]+"\n" ) ;
                          String x100="                                                                                                    ";
                          // The caret is indented first by the length of the line label, then by
                          // 100 spaces for each whole hundred of the column, then by colnum modulo
                          // 100 spaces. Column 205 gives two blocks of 100 followed by 5 spaces.
                          int hundreds=(int)Math.round(Math.floor(colnum/100));
                          String l=new String();
                          l=""+linenum+"  "; 
                          ctx.write(x100.substring(0,l.length()));

                          //spaces till x100
                          for(int ii=0;ii<hundreds;ii++){
                              ctx.write(x100) ;
                          }

                          //writes the ^ at the right position
                          ctx.write(x100.substring(0,(colnum%100)) +"^\n") ;
                 
                      }
                      
                      //printing the remaining show lines 
                      for(int ii=1; ii<showLines+2; ii++) {
                    	  // Prints the following lines up to the end of the array. With linenum 11
                    	  // and showLines 1, these are lines[12] and lines[13], labelled 13 and
                    	  // 14.
                    	  if((linenum+ii)<lines.length){
                              ctx.write((linenum+1+ii) +"  " +lines[linenum+ii] +"\n" );    
                    	  }
                          
                      }
                      ctx.write("\n\n");
                    }
                 }
            } else {
            	// Reached when no error rows were read, including when the lock was not obtained
            	// or the query threw.
            	ctx.write(Messages.getString("ShowErrors.34")); //$NON-NLS-1$
            }           
            return true;
        }
        // Any command not starting with show err returns false, even after the verbose setting
        // above was recorded.
        return false;
    }
}
