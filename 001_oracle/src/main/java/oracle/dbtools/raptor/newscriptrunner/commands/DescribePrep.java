package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerDbArb;
import oracle.dbtools.raptor.query.Query;
import oracle.dbtools.raptor.query.QueryXMLSupport;
import oracle.jdbc.OracleConnection;

public class DescribePrep extends CommandListener {

	private Connection _conn;

	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx, final ISQLCommand cmd) {

		if (cmd.getStmtClass().equals(SQLCommand.StmtType.G_C_SQLPLUS) && cmd.getStmtId().equals(SQLCommand.StmtSubType.G_S_DESCRIBE)) {
			if (conn==null || conn instanceof OracleConnection) {
			_conn=conn;
			parseDescribe(ctx,cmd,conn);
			}
		}
	}
	
	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx, final ISQLCommand cmd) {
	}
	
	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, final ISQLCommand cmd) {
		return false;
	}

	
public void parseDescribe(ScriptRunnerContext ctx,final ISQLCommand cmd, Connection conn) {

StringTokenizer st = new StringTokenizer(cmd.getSql(), " .");
String[] res = new String[2];
// -- cut off describe by throwing away first token.
st.nextToken();
// If "." present before any "@", owner specified
if (cmd.getSql().indexOf(".") > -1 && (cmd.getSql().indexOf("@") == -1 || cmd.getSql().indexOf(".") < cmd.getSql().indexOf("@"))) {
	String ownerToken = st.nextToken();
	res[0] = ownerToken.startsWith("\"") ? ownerToken.replaceAll("\"", "") : upperCaseLocaleUS(ctx, ownerToken);
} else {
	res[0] = "";
}
try	{
	res[1] =  st.nextToken(); // get objectString
	// a database link name keeps its domain, e.g. emp@link.example.com
	if (res[1].indexOf("@") > -1 && st.hasMoreTokens()) res[1] = res[1] + st.nextToken(" ");
} catch (NoSuchElementException  nsee){
	// if not enough token user typed DESCRIBE Table /newline
	res[1] = "unknown_table";
}
// remove any "/n" from object string
res[1] = res[1].replaceAll("\n","");
// remove any "/r" from object string
res[1] = res[1].replaceAll("\r","");
// remove any ";" in  string
res[1] = res[1].replaceAll(";","");


String objType = getObjType(res[1], res[0]);

// several rows may come back for the object type
if (objType.indexOf("\n") > -1) {
	// we only want the first
	objType = objType.split("\n")[0];
}
// if it's a synonym lets describe the reference
if (objType.equals("SYNONYM") ) {
	String[] details = getBaseSynonymObj(res[1], res[0]); //(referencedObjectOwner, referencedObject, referencedType)
	objType = details[2];
	res[0] = details[0];
	res[1] = details[1];
}

String displayName = ScriptRunnerDbArb.getString("DISPLAY_NAME");
String displayNull = ScriptRunnerDbArb.getString("DISPLAY_NULL");
String displayType = ScriptRunnerDbArb.getString("DISPLAY_TYPE");
String displayArgumentName = ScriptRunnerDbArb.getString("DISPLAY_ARGUMENT_NAME");
String displayDefault = ScriptRunnerDbArb.getString("DISPLAY_DEFAULT");

if (res[1].indexOf("\"")> -1 ){
	// explicitly specific case
	res[1] =res[1].replaceAll("\"","");
} else {
	// force upper case
	res[1] = upperCaseLocaleUS(ctx, (res[1]).replaceAll("\"",""));
}
	
// modify res[1] if a db link give db link [object] and db link name
String dbLinkName = "";
String[] dbLink = DBUtil.resolveDBLink(res[1]); // gives db link object and name
if (dbLink!=null){
	dbLinkName = "@" + dbLink[1]; // db link name
	res[1]= dbLink[0]; // db link object
}

QueryXMLSupport xml = QueryXMLSupport.getQueryXMLSupport("/oracle/dbtools/raptor/newscriptrunner/ScriptParserQueries.xml");				
Query q = null;
// append a use bind if owner specified
	String sql = null;
	String owner = null;
	String sqlQuery = null;
	boolean knownObject = true;
	Object[] formatArgs = null; 
	if (objType.equals("TABLE") || objType.equals("VIEW") || objType.endsWith("MATERIALIZED VIEW")) {
		sqlQuery = "DESC_TABLE_VIEW";
		formatArgs = new Object[]{dbLinkName, displayName, displayNull, displayType, owner};
	} else {
			if (objType.startsWith("PACKAGE")) {
		if (isDefaultDetailsAvailable()){
			sqlQuery = "DESC_PACKAGE_WITH_ARGS_DEFAULTS";
		} else{
			sqlQuery = "DESC_PACKAGE_WITHOUT_ARGS_DEFAULTS";
		}
		formatArgs = new Object[]{dbLinkName, displayArgumentName, displayType, displayDefault, owner};
	} else if (objType.equals("FUNCTION")||objType.equals("PROCEDURE")) {
		if (isDefaultDetailsAvailable()){
			sqlQuery = "DESC_PROC_FUNC_WITH_ARGS_DEFAULTS";
		} else{
			sqlQuery="DESC_PROC_FUNC_WITHOUT_ARGS_DEFAULTS";
		}
		formatArgs = new Object[]{dbLinkName, displayArgumentName, displayType, displayDefault, owner};
	} else if (objType.startsWith("TYPE")) {
		sqlQuery = "DESC_TYPE";
		if (!res[0].equals("")){ 
			 formatArgs = new Object[]{dbLinkName, " UPPER(owner)= UPPER(:1) and ", owner};
		} else {
			 formatArgs = new Object[]{dbLinkName, "", owner};
		}
	} else {
		cmd.setSql("select '" + ScriptRunnerDbArb.format("CANNOT_DESCRIBE_ERROR", res[1].replace("'", "''")) + "' \"ERROR:\"  from dual");
		knownObject =false;
	}
	}
	if (knownObject) {
		// res[0] - table owner
		q = xml.getQuery(sqlQuery,conn);
		sql = q.getSql().replaceAll("'", "''");
	if (!res[0].equals("")) {
		owner = ":1";
	} else {
		owner = "sys_context('USERENV', 'CURRENT_SCHEMA')";
	}
	formatArgs[formatArgs.length-1]=owner; //always the last arg mandatory, others are optional
	sql= MessageFormat.format(sql,formatArgs);
		cmd.setSql(sql);
		// no owner given: bind only the object_name
		if (!res[0].equals("")) {
			cmd.addBind(res[0]);
			cmd.addBind(res[1]);
		} else {
			cmd.addBind(res[1]);
		}
	}
	
	cmd.setStmtClass(SQLCommand.StmtType.G_C_SQL);
	// results as query
	cmd.setResultsType(SQLCommand.StmtResultType.G_R_QUERY);
}

// ----------------------------------------------------------------------------------------------------------
// -- gets type of object
// -- takes owner and name
// ----------------------------------------------------------------------------------------------------------
private String getObjType(String objName, String ownerName) {
	String sql = null;

	String[] dbLink = DBUtil.resolveDBLink(objName);

	if (dbLink!=null) {
		objName = dbLink[0];
		sql = " select object_type " +
        " from sys.all_objects@" + dbLink[1] + " where object_name ="; 
	} else {
		sql = " select object_type " +
        " from sys.all_objects " +
		" where object_name =";
	}
	String strippedObjName = objName.replaceAll("\"","").replace("'", "''");

	if (objName.startsWith("\"")){
		sql = sql + "'" + strippedObjName + "'";
	} else {
		sql = sql + "UPPER('" + strippedObjName + "')";
	}
	String query = "";
	if (ownerName.equals("")){
		query = sql + " and UPPER(owner)= UPPER(sys_context('USERENV', 'CURRENT_SCHEMA'))";
	} else {
		query = sql + " and owner= '" + ownerName.replace("'", "''") + "'";
	}
	String result = executeQuery(query);
	if (result==null){
		result = "";
	}
	if (ownerName.equals("") && result.trim().equals("")){
		// public owned object
		query = sql + "and OBJECT_TYPE ='SYNONYM'";
		result = executeQuery(query);
		if (result==null){
			result = "";
		} else if (!result.trim().equals("")){
			result = "SYNONYM";
		}
	}
	if ( result.indexOf("TABLE PARTITION") != -1 ){ // return table over Partition Table
		result = "TABLE";
	}
	return result;
}

private boolean isDefaultDetailsAvailable(){
	String sql = "select 'available' from sys.argument$ where rownum <=1";
	String result = executeQuery(sql);
	if (result.equals("available")){
		return true;
	} else {
		return false;
	}
}

// ----------------------------------------------------------------------------------------------------------
// -- run generic query and return the result
// -- rows are separated by new lines, multiple columns end each with a :
// -- returns null without a connection, what was read so far on sql exception
// ----------------------------------------------------------------------------------------------------------
private String executeQuery(String sql){

	String result = "";
	Statement stmt = null;
	ResultSet rs = null;
	if (_conn==null) {
		return null;
	}
	try {
		stmt = _conn.createStatement();
		rs = stmt.executeQuery(sql);
		rs.next();
		// check the number of columns
		ResultSetMetaData rsmd = rs.getMetaData();
		int numCols = rsmd.getColumnCount();
		if(numCols == 1){
			result = result + rs.getString(1);
		}else{
			//more than one column
			for(int i= 1; i<= numCols; ++i){
			//	separate multiple columns with a :
			result = result + rs.getString(i)+ ":";
		}
}

		while (rs.next()){
			// each further row goes on its own line
			result = result + "\n";
			if(numCols == 1){
				result = result + rs.getString(1);
			}else{
				//more than one column
				for(int i= 1; i<= numCols; ++i){
					// separate multiple columns with a :
					result = result + rs.getString(i)+ ":";
				}
			}
		}
		rs.close();
		stmt.close();
		} catch (SQLException ex) {
	return result;
		} finally{
			if (stmt!=null) {
				try {
					stmt.close();
				} catch (Exception ex) {
					// ignore
				}
			}
		}
	return result;
}

// ----------------------------------------------------------------------------------------------------------
// -- gets tableowner tablename from a synonym name and synonym owner
// -- returns tableowner tablename object_type at [0][1][2]
// -- object_type
// -- takes synonymName, synonymOwner
// -- public or all private synonyms
// ----------------------------------------------------------------------------------------------------------
private String[] getBaseSynonymObj(String synonymName, String synonymOwner) {
	String sqlPrivate = null;
	String sqlPublic = null;
	String result = null;
	
	String sql = "select table_owner ,table_name from all_synonyms " +
		"where  synonym_name = ";
	String strippedSynonymName = synonymName.replaceAll("\"","").replace("'", "''");

	if (synonymName.startsWith("\"")){
		sql = sql + "'" + strippedSynonymName + "'";
	} else {
		sql = sql + "UPPER('" + strippedSynonymName + "')";
	}

	if (!synonymOwner.trim().equals("")){
		sql = sql + " and owner ='" + synonymOwner.replace("'", "''") + "'";
		result = executeQuery(sql);
	} else {
		// check first for private synonyms
		sqlPrivate = sql + " and (UPPER(owner)= UPPER(sys_context('USERENV', 'CURRENT_SCHEMA')) )";
		sqlPublic = sql + " and ( owner = 'PUBLIC')";
		result = executeQuery(sqlPrivate);
		// check public synonyms
		if (result==null || result.trim().equals("")){
			result = executeQuery(sqlPublic);
		}
	}

	//table_owner table_name obj_type
	String table_owner = "";
	String table_name = "";
	String obj_type = "";

	if (result==null || result.trim().equals("")){
		// no result found for referenced obj or query error
		result = "";
	} else {
		// parse the result
		table_owner = result.substring(0, result.indexOf(":"));
		table_name = result.substring(result.indexOf(":") + 1);
		table_name = "\"" + table_name.substring(0, table_name.length() - 1) + "\"";
		obj_type = getObjType( table_name, table_owner);		
	}
	String[] res = {table_owner, table_name, obj_type };
	return res;
}

	public String upperCaseLocaleUS(ScriptRunnerContext ctx, String lower){
		String retVal = null;
		if (lower != null && !lower.equals("")) {
			retVal = lower.toUpperCase(Locale.US);
		} else {
			retVal = lower;
		}
		return retVal;
	}
}
