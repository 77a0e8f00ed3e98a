/*
 * Rewrites an xquery command into a SQL query over xmltable before it runs. beginEvent builds a
 * prolog of declare clauses from whichever of the xquery.baseuri, xquery.context, xquery.node and
 * xquery.ordering context properties are set. It then quotes the prolog followed by the text after
 * "xquery", fills XQUERY_STUB with an empty {0} and that quoted text as {1}, and marks the command
 * as G_C_SQL with query results.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class XQuery extends CommandListener {

	private static final String XQUERY_STUB = "{0}select column_value from xmltable({1})";

	

	@Override
	public void beginEvent( Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
        String baseuri = (String)ctx.getProperty("xquery.baseuri");
        String order = (String)ctx.getProperty("xquery.ordering");
        String node = (String)ctx.getProperty("xquery.node");
        String context = (String)ctx.getProperty("xquery.context");
        StringBuilder sb = new StringBuilder();
        if(baseuri!=null) sb.append("declare base-uri " + baseuri + ";");
        if(context!=null) sb.append("declare CONTEXT " + context + ";");
        if(node!=null) sb.append("declare node " + node + ";");
        if(order!=null) sb.append("declare  ordering " + order + "; ");
        cmd.setStmtClass(SQLCommand.StmtType.G_C_SQL);
        // The offset 7 skips the six letters of "xquery" and one following character: "xquery for
        // $i in x" with no properties set becomes "select column_value from xmltable('for $i in
        // x')".
        String newSQL = MessageFormat.format(XQUERY_STUB,"","'"+(sb.toString()+cmd.getSql().substring(cmd.getSql().indexOf("xquery")+7)).replace("'","''")+"'");
        cmd.setResultsType(SQLCommand.StmtResultType.G_R_QUERY);
		cmd.setSql(newSQL);
	}

	@Override
	public void endEvent( Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
	}

	@Override
	public boolean handleEvent( Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		return false;
	}
}
