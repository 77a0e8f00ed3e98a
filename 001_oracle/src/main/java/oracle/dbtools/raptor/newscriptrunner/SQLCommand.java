/*
 * Holds one parsed script statement: its class, sub-type and result kind from the nested enums,
 * its original and rewritten text, the source lines it spans, bind values, a terminator and
 * free-form properties. Most ISQLCommand methods are aliases for the m_-field getters and setters,
 * so both names read and write the same state. The is...Cmd checks classify a command by the text
 * of its sub-type constant's name, so they depend on those names keeping their prefixes.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SQLCommand implements ISQLCommand
{
    /**
     * Broad statement class. StmtSubType narrows it, and the is...Cmd checks test both.
     */
    public enum StmtType {G_C_UNKNOWN,      // Class of unknown statements
        G_C_SQL,          // Class of SQL statements
        G_C_PLSQL,        // Class of PL/SQL statements
        G_C_SQLPLUS,      // Class of SQL / PLUS statements
        G_C_COMMENT,      // Class of comment in the single line
    	G_C_EMPTYLINE,    // Class of an empty line
    	G_C_MULTILINECOMMENT,
    	G_C_OLDCOMMENT,
    	G_C_USERDEFINED,  // Class of user defined commands
            };
    
    public static final String SCRIPTTABLE = "/*SQLDEV:SCRIPTTABLE*/";

    public enum StmtSubType{
        G_S_UNKNOWN,            // Unknown Statement Id
        G_S_ACCEPT,
        G_S_ALTER,
        G_S_ANALYZE,
        G_S_APPEND,
        G_S_ARCHIVE,
        G_S_ASSOCIATE,
        G_S_AT,
        G_S_ATNESTED,
        G_S_ATTRIBUTE,
        G_S_AUDIT,
        G_S_BEGIN,
        G_S_BLOCKTERMINATOR,
        G_S_BREAK,
        G_S_BTITLE,
        G_S_CALL,
        G_S_CHANGE,
        G_S_CLEAR,
        G_S_COLUMN,
        G_S_COMMENT_SQL,       // Comment in the first line of SQL
        G_S_COMMIT,
        G_S_COMMENT_PLUS,      // Comment in the first line of PL/SQL        
        G_S_COMPUTE,
        G_S_CONNECT,
        G_S_COPY,
        G_S_DECLARE,
        G_S_DEFINE,
        G_S_DEL_PLUS,
        G_S_DELETE,
        G_S_DESCRIBE,
        G_S_DISASSOCIATE,
        G_S_DISCONNECT,
        G_S_DROP,
        G_S_EDIT,
        G_S_EXECUTE,
        G_S_EXPAND,
        G_S_EXIT,
        G_S_EXPLAIN,
        G_S_FLASHBACK,
        G_S_GET,
        G_S_GRANT,
        G_S_HOST,
        G_S_HOSTALIAS,
        G_S_HELP,
        G_S_INPUT,
        G_S_INSERT,
        G_S_LIST,
        G_S_LOCK,
        G_S_MERGE,
        G_S_NEWPAGE,
        G_S_NOAUDIT,
        G_S_ORADEBUG,
        G_S_PASSWORD,
        G_S_PLSQLLABEL,
        G_S_PAUSE,
        G_S_PRINT,
        G_S_PROMPT,
        G_S_PURGE,
        G_S_QUIT,
        G_S_RENAME,
        G_S_RECOVER,
        G_S_REPFOOTER,
        G_S_REPHEADER,
        G_S_REVOKE,
        G_S_ROLLBACK_PLUS,
        G_S_ROLLBACK_SQL,
        G_S_RUN,
        G_S_SAVE,
        G_S_SAVEPOINT,
        G_S_SELECT,
        G_S_SHOW,
        G_S_SHUTDOWN,
        G_S_SLASH,
        G_S_SPOOL,
        G_S_SQLPLUSPREFIX,
        G_S_SQLTERMINATOR,
        G_S_START,
        G_S_STARTUP,
        G_S_STORE,
        G_S_TIMING,
        G_S_TRUNCATE,
        G_S_TTITLE,
        G_S_UNDEFINE,
        G_S_UPDATE,
        G_S_VALIDATE,
        G_S_VARIABLE,
        G_S_WHENEVER,
        G_S_WITH,
        /* SET XXXX */
        G_S_SET,
        G_S_XQUERY,
        /**
         * Because its name starts with G_S_SET, isSqlPlusSetCmd treats it as a set command when
         * the class is G_C_SQLPLUS, just as it does every G_S_SET_ constant and
         * G_S_SET_WORKSHEETNAME below.
         */
        G_S_SETLOGLEVEL,
        G_S_LOADQUERYFILE,
        G_S_SET_ARRAYSIZE,
        G_S_SET_APPINFO,
        G_S_SET_AUTOCOMMIT,
        G_S_SET_AUTOPRINT,
        G_S_SET_AUTOTRACE,
        G_S_SET_COPYCOMMIT,
        G_S_SET_ESCAPE,
        G_S_SET_FEEDBACK,
        G_S_SET_OWA,
        G_S_SET_GETPAGE,
        G_S_SET_SERVEROUTPUT,
        G_S_SET_SPOOL,
        G_S_SET_TERM,
        G_S_SET_TIMING,
        G_S_SET_VERIFY,
        G_S_SET_XQUERY,
        G_S_SET_CONSTRAINT,
        G_S_SET_ROLE,
        G_S_SET_TRANSACTION,
        G_S_SET_PAUSE,
        G_S_SET_ECHO,
        G_S_SET_DEFINE,
        G_S_SET_SCAN,
        G_S_SET_NULL,
        G_S_SET_UNKNOWN,
        G_S_SET_PAGESIZE,
        G_S_SET_LINESIZE,
        G_S_SET_LONG,
        G_S_SET_COLSEP,
        G_S_SET_HEADING,
        G_S_SET_HEADINGSEP,
        G_S_SET_WRAP,
        /* CREATE XXX */
        G_S_CREATE_PACKAGE_HEADER,
        /**
         * Every G_S_CREATE_ name, including G_S_CREATE_CONN and G_S_CREATE_UNKNOWN, is matched by
         * prefix in isCreateCmd and the class-specific create checks.
         */
        G_S_CREATE_PACKAGE_BODY,
        G_S_CREATE_PROCEDURE,
        G_S_CREATE_TRIGGER,
        G_S_CREATE_FUNCTION,
        G_S_CREATE_TYPE,
        G_S_CREATE_LIBRARY,
        G_S_CREATE_JAVA,
        G_S_CREATE_TABLE,
        G_S_CREATE_DATABASE,
        G_S_CREATE_CONN,
        G_S_CREATE_UNKNOWN,
       
        G_S_FORALLEVENTS_STMTSUBTYPE, // StmtId for "BEFORE ALL | AFTER ALL | ON DATABASE" event.
        G_S_FORALLSTMTS_STMTSUBTYPE,  // StmtId for "BEFORE ALL | BEFORE EACH..."
        G_S_BEFOREAFTER_SCRIPT,       // StmtId for "BEFORE | AFTER" script script.
        G_S_SET_WORKSHEETNAME,
        G_S_BRIDGE
       };

    public enum StmtResultType {
        G_R_QUERY,
        G_R_DML,
        G_R_THREE_WORD,
        G_R_ONE_WORD,
        G_R_PERMISSION,
        G_R_NONE,
        G_R_UNKNOWN,
        G_R_SCRIPTEDQUERY,
    }
    
    
    private StmtType m_stmtType = null;
    private StmtSubType m_stmtSubType = null;
    private StmtResultType m_stmtResultType = null;
    private String m_stmtProperty = null;
    
    /**
     * Both flags start true, so a command counts as executable and runnable until a setter says
     * otherwise.
     */
    private boolean m_isExecutable = true;
    private boolean m_isRunnable = true;
    /**
     * -1 marks a line that has not been set. getLines subtracts the start from the end.
     */
    private int m_origStartLine = -1;
    private int m_origEndLine = -1;
    private String m_origSQL = null;
    private String m_modifiedSQL = null;
    /**
     * Starts as an empty list. setBinds replaces the reference, so later addBind calls append to
     * the list that was passed in.
     */
    private List<Object> m_binds = new ArrayList<Object>();
    
    /**
     * Used as a plain key-to-object map through getProperty and setProperty, not for string-only
     * properties.
     */
    private Properties m_properties = new Properties();
    
    private String m_stmtTerminator = null;
    
    /**
     * Leaves all three kind fields null, so a sub-type must be set before the is...Cmd checks are
     * called.
     */
    public SQLCommand(String origSQL)
    {
        m_origSQL =origSQL;
    }
    
    public SQLCommand(StmtType stmtType, StmtSubType stmtSubType, StmtResultType stmtResultType, boolean stmtExecutable)
    {
        m_stmtType = stmtType;
        m_stmtSubType = stmtSubType;
        m_stmtResultType = stmtResultType;
        m_isExecutable = stmtExecutable;
    }
    
    /**
     * Copies only the three kinds and the executable flag. SQL text, lines, binds, properties, the
     * runnable flag and the terminator start from their defaults.
     */
    public SQLCommand(SQLCommand cmd)
    {
        this.m_stmtType = cmd.getStmtType();
        this.m_stmtSubType = cmd.getStmtSubType();
        this.m_stmtResultType = cmd.getResultsType();
        this.m_isExecutable = cmd.getExecutable();
    }
    
    /**
     * Same value that getResultsType returns, since that method delegates here.
     */
    public StmtResultType getStmtResultType()
    {
        return m_stmtResultType;
    }

    public void setStmtResultType(StmtResultType stmtResultType)
    {
        this.m_stmtResultType = stmtResultType;
    }

    public boolean isStmtExecutable()
    {
        return m_isExecutable;
    }

    public void setStmtExecutable(boolean isExecutable)
    {
        this.m_isExecutable = isExecutable;
    }

    public StmtSubType getStmtSubType()
    {
        return m_stmtSubType;
    }
    
    public void setStmtSubType(StmtSubType stmtSubType)
    {
        this.m_stmtSubType = stmtSubType;
    }

    public StmtType getStmtType()
    {
        return m_stmtType;
    }

    public void setStmtType(StmtType stmtType)
    {
        this.m_stmtType = stmtType;
    }

    /**
     * Rewritten text, returned by getSql. It is null until set, while getSQLOrig returns the
     * source text.
     */
    public String getModifiedSQL()
    {
        return m_modifiedSQL;
    }

    public void setModifiedSQL(String modifiedSQL)
    {
        this.m_modifiedSQL = modifiedSQL;
    }

    public int getOrigEndLine()
    {
        return m_origEndLine;
    }

    public void setOrigEndLine(int origEndLine)
    {
        this.m_origEndLine = origEndLine;
    }

    public String getOrigSQL()
    {
        return m_origSQL;
    }

    public void setOrigSQL(String origSQL)
    {
        this.m_origSQL = origSQL;
    }

    public int getOrigStartLine()
    {
        return m_origStartLine;
    }

    public void setOrigStartLine(int origStartLine)
    {
        this.m_origStartLine = origStartLine;
    }

    @Override
    public List<Object> getBinds()
    {
        return m_binds;
    }

    @Override
    public void setBinds(List<Object> binds)
    {
        // Keeps the caller's list itself, so later changes to that list show up in getBinds.
        this.m_binds = binds;
        
    }

    @Override
    public void addBind(Object o)
    {
        this.m_binds.add(o);
    }

    @Override
    public int getEndLine()
    {
        return getOrigEndLine();
    }

    @Override
    public int getLines()
    {
        // Derived rather than stored: start 3 and end 7 give 4, and with both unset it is 0.
        return getOrigEndLine()-getOrigStartLine();
    }

    @Override
    public StmtResultType getResultsType()
    {
        return getStmtResultType();
    }

    @Override
    public boolean getRunnable()
    {
        return m_isRunnable;
    }

    @Override
    public String getSQLOrig()
    {
        return getOrigSQL();
    }

    @Override
    public String getSql()
    {
        return getModifiedSQL();
    }

    @Override
    public int getStartLine()
    {
        return getOrigStartLine();
    }

    @Override
    public StmtType getStmtClass()
    {
        return getStmtType();
    }

    @Override
    public StmtSubType getStmtId()
    {
        return getStmtSubType();
    }

    @Override
    public void setEndLine(int endLine)
    {
        setOrigEndLine(endLine);
    }

    /**
     * Does nothing, because the line count is always derived from the start and end lines.
     */
    @Override
    public void setLines(int lines)
    {
        
    }

    @Override
    public void setResultsType(StmtResultType stmtResultType)
    {
        setStmtResultType(stmtResultType);
    }

    @Override
    public void setRunnable(boolean runnable)
    {
        this.m_isRunnable = runnable;
    }

    @Override
    public void setExecutable(boolean executable)
    {
        this.m_isExecutable = executable;
    }

    @Override
    public boolean getExecutable()
    {
        return m_isExecutable;
    }

    @Override
    public void setSQLOrig(String SQLOrig)
    {
        setOrigSQL(SQLOrig);
    }

    @Override
    public void setSql(String sql)
    {
        setModifiedSQL(sql);
    }

    @Override
    public void setStartLine(int startLine)
    {
        setOrigStartLine(startLine);
    }

    @Override
    public void setStmtClass(StmtType stmtClass)
    {
        setStmtType(stmtClass);
    }

    @Override
    public void setStmtId(StmtSubType stmtId)
    {
        setStmtSubType(stmtId);
    }

    @Override
    public String getStmtProperty()
    {
        return m_stmtProperty;
    }

    public void setStmtProperty(String property)
    {
        this.m_stmtProperty = property;
    }

    @Override
    public boolean isSqlPlusSetCmd()
    {
        // Needs both a G_C_SQLPLUS class and a sub-type name starting with G_S_SET. G_S_SET_ECHO
        // under G_C_SQLPLUS returns true, while G_S_SET_ROLE under G_C_SQL returns false.
        if(getStmtType() == StmtType.G_C_SQLPLUS &&
           getStmtSubType().toString().startsWith("G_S_SET")){
            return true;
        }
        return false;
    }

    @Override
    public boolean isCreateSQLCmd()
    {
        // Same prefix test as isCreateCmd, limited to the G_C_SQL class. For example,
        // G_S_CREATE_TABLE under G_C_SQL returns true.
        if(getStmtType() == StmtType.G_C_SQL &&
           getStmtSubType().toString().startsWith("G_S_CREATE_")){
            return true;
        }
        return false;
    }

    @Override
    public boolean isCreatePLSQLCmd()
    {
        if(getStmtType() == StmtType.G_C_PLSQL &&
           getStmtSubType().toString().startsWith("G_S_CREATE_")){
            return true;
        }
        return false;
    }
    @Override
    public boolean isCreateCmd(){
    	// Checks only the sub-type name, so G_S_CREATE_PROCEDURE counts whatever the class is.
    	// isCreateSQLCmd and isCreatePLSQLCmd add the class test.
    	if(getStmtSubType().toString().startsWith("G_S_CREATE_")){
    		return true;
    	}
    	return false;
    	
    }

	@Override
	public Object getProperty(String key) {
		// Returns null for a key that was never set, as Properties.get does.
		return m_properties.get(key);
	}

	@Override
	public void setProperty(String key, Object value) {
		m_properties.put(key, value);
	}

	public void setStatementTerminator(String stmtTerminator) {
		m_stmtTerminator = stmtTerminator;
	}

	@Override
	public String getStatementTerminator() {
		// Never returns null: an unset terminator reads as an empty string, so callers can append
		// it directly.
		return m_stmtTerminator != null ? m_stmtTerminator : "";
	}

	/**
	 * Commands are equal when the start line, end line, original text and all three kinds match.
	 * Binds, properties, modified text, flags and terminator are ignored. Original text that is
	 * null on both commands counts as matching.
	 */
	public boolean equals(Object sqlcommand){
		if(!(sqlcommand instanceof SQLCommand)){
			return false;
		}
		SQLCommand sqlCommand = (SQLCommand)sqlcommand;
		if(sqlCommand.getStartLine() == this.getStartLine() &&
		     sqlCommand.getEndLine() == this.getEndLine() &&
		     (sqlCommand.getOrigSQL() == null ? this.getOrigSQL() == null : sqlCommand.getOrigSQL().equals(this.getOrigSQL())) &&
		     sqlCommand.getStmtType() == this.getStmtType() &&
		     sqlCommand.getStmtSubType() == this.getStmtSubType() &&
		     sqlCommand.getStmtResultType() == this.getStmtResultType()){
			return true;
		}
		return false;
	}

	public int hashCode(){
		int result = getStartLine();
		result = 31 * result + getEndLine();
		result = 31 * result + (getOrigSQL() != null ? getOrigSQL().hashCode() : 0);
		result = 31 * result + (getStmtType() != null ? getStmtType().hashCode() : 0);
		result = 31 * result + (getStmtSubType() != null ? getStmtSubType().hashCode() : 0);
		result = 31 * result + (getStmtResultType() != null ? getStmtResultType().hashCode() : 0);
		return result;
	}
}
