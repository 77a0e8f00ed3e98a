/*
 * One command of a script as the script runner sees it: its class, sub-type and result kind, its
 * original and rewritten text, the lines it spans, bind values, terminator and free-form
 * properties. SQLCommand is the implementation the parser hands out.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.util.List;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtResultType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtType;

/**
 * A parsed script command.
 */
public interface ISQLCommand {
  List<Object> getBinds();

  void setBinds(List<Object> binds);

  void addBind(Object o);

  int getStartLine();

  void setStartLine(int startLine);

  int getEndLine();

  void setEndLine(int endLine);

  int getLines();

  void setLines(int lines);

  StmtResultType getResultsType();

  void setResultsType(StmtResultType type);

  boolean getRunnable();

  void setRunnable(boolean runnable);

  boolean getExecutable();

  void setExecutable(boolean executable);

  /** The text as written in the script. */
  String getSQLOrig();

  void setSQLOrig(String sql);

  /** The text that is run (comments and continuations removed, variables substituted). */
  String getSql();

  void setSql(String sql);

  StmtType getStmtClass();

  /** Same as getStmtClass. */
  StmtType getStmtType();

  void setStmtClass(StmtType type);

  StmtSubType getStmtId();

  /** Same as getStmtId. */
  StmtSubType getStmtSubType();

  void setStmtId(StmtSubType id);

  String getStmtProperty();

  boolean isSqlPlusSetCmd();

  boolean isCreateSQLCmd();

  boolean isCreatePLSQLCmd();

  boolean isCreateCmd();

  Object getProperty(String key);

  void setProperty(String key, Object value);

  /** The terminator that ended the command (";", "\n/" ...), never null. */
  String getStatementTerminator();
}
