/*
 * Runs script commands on a connection. Each command first goes to the command listeners; one
 * that no listener handles runs by its class: SQL and PL/SQL go to the database (a query's rows
 * are printed as a text table, other statements report their outcome), "/" runs the last one
 * again, @file runs a script file, comments are skipped, and other command-line commands are
 * reported as unsupported. A failure is written to the output and recorded in the context
 * (sqldev.error and the last error message).
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import oracle.dbtools.db.ResultSetFormatter;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtType;

/**
 * Runner of script commands.
 */
public class ScriptRunner {
  private static final Logger LOGGER = Logger.getLogger(ScriptRunner.class.getName());

  private Connection m_conn;
  private ScriptRunnerContext m_ctx;
  /** The last SQL statement or PL/SQL block run, for "/". */
  private ISQLCommand m_lastSql;

  /**
   * @param conn connection commands run on
   * @param out  where output goes; may be set later with setOut
   * @param ctx  context of the run; a new one when null
   */
  public ScriptRunner(Connection conn, OutputStream out, ScriptRunnerContext ctx) {
    m_conn = conn;
    m_ctx = ctx != null ? ctx : new ScriptRunnerContext();
    if (m_ctx.getBaseConnection() == null) {
      m_ctx.setBaseConnection(conn);
    }
    setOut(out);
  }

  public void setOut(OutputStream out) {
    m_ctx.setOutputStream(out);
  }

  public ScriptRunnerContext getScriptRunnerContext() {
    return m_ctx;
  }

  public Connection getConnection() {
    return m_ctx.getCurrentConnection() != null ? m_ctx.getCurrentConnection() : m_conn;
  }

  /**
   * Runs one command: replaces its substitution variables, tells the command listeners, and runs
   * it by its class when no listener took it.
   */
  public void run(ISQLCommand cmd) {
    if (cmd == null || m_ctx.getExited()) {
      return;
    }
    if (cmd.getSql() == null) {
      cmd.setSql(cmd.getSQLOrig());
    }
    Connection conn = getConnection();
    try {
      new Substitution(m_ctx).replaceSubstitution(cmd);
    } catch (Substitution.SubstitutionException e) {
      m_ctx.putProperty("sqldev.error", Boolean.TRUE);
      m_ctx.write(e.getMessage() + "\n");
      return;
    }
    Object verify = cmd.getProperty("prop_printed_string");
    if (verify != null) {
      m_ctx.write(verify.toString());
    }
    CommandRegistry.fireBeginListeners(conn, m_ctx, cmd);
    boolean handled = CommandRegistry.fireListeners(conn, m_ctx, cmd);
    if (!handled) {
      runPlain(conn, cmd);
    }
    CommandRegistry.fireEndListeners(conn, m_ctx, cmd);
    flush();
  }

  /**
   * Runs a whole script: each command the parser finds, in order, until the end or an EXIT.
   */
  public void runScript(Reader script) {
    Connection conn = getConnection();
    CommandRegistry.fireBeginScriptListeners(conn, m_ctx);
    Iterator<ISQLCommand> it = SqlParserProvider.getScriptParserIterator(m_ctx, script);
    while (it.hasNext() && !m_ctx.getExited()) {
      run(it.next());
    }
    CommandRegistry.fireEndScriptListeners(conn, m_ctx);
    flush();
  }

  private void flush() {
    try {
      if (m_ctx.getOutputStream() != null) {
        m_ctx.getOutputStream().flush();
      }
    } catch (IOException e) {
      LOGGER.fine(e.getMessage());
    }
  }

  /** Runs a command no listener took, by its class. */
  private void runPlain(Connection conn, ISQLCommand cmd) {
    StmtType type = cmd.getStmtClass();
    if (type == StmtType.G_C_COMMENT || type == StmtType.G_C_MULTILINECOMMENT || type == StmtType.G_C_EMPTYLINE) {
      return;
    }
    if (type == StmtType.G_C_SQL || type == StmtType.G_C_PLSQL) {
      runSQL(conn, cmd);
      return;
    }
    if (cmd.getStmtId() == StmtSubType.G_S_PROMPT) {
      String text = cmd.getSql().trim();
      int sp = text.indexOf(' ');
      m_ctx.write((sp < 0 ? "" : text.substring(sp + 1)) + "\n");
      return;
    }
    if (cmd.getStmtId() == StmtSubType.G_S_AT || cmd.getStmtId() == StmtSubType.G_S_ATNESTED
        || cmd.getStmtId() == StmtSubType.G_S_START) {
      runFile(cmd);
      return;
    }
    if (cmd.getStmtId() == StmtSubType.G_S_SLASH) {
      // "/" runs the last SQL statement or PL/SQL block again
      if (m_lastSql != null) {
        runSQL(conn, m_lastSql);
      }
      return;
    }
    if (cmd.getStmtId() == StmtSubType.G_S_EXIT || cmd.getStmtId() == StmtSubType.G_S_QUIT) {
      m_ctx.setExited(true);
      return;
    }
    if (cmd.getStmtId() == StmtSubType.G_S_EXECUTE) {
      String text = cmd.getSql().trim();
      int sp = text.indexOf(' ');
      String body = sp < 0 ? "" : text.substring(sp + 1).trim();
      if (body.endsWith(";")) {
        body = body.substring(0, body.length() - 1);
      }
      cmd.setSql("begin " + body + "; end;");
      runSQL(conn, cmd);
      return;
    }
    m_ctx.write(ScriptRunnerDbArb.format("UNSUPPORTED_COMMAND_ARG", firstLine(cmd.getSQLOrig())) + "\n");
  }

  /**
   * Runs the script file a command names (@file, @@file, START file): ".sql" is added to a name
   * without extension, @@ looks beside the running script, and the file's name is kept on the
   * running-scripts list (script.runner.appinfo.arraylist) while it runs.
   */
  @SuppressWarnings("unchecked")
  private void runFile(ISQLCommand cmd) {
    String text = cmd.getSql().trim();
    String name = text.replaceFirst("^(@@|@|(?i:sta\\w*))\\s*", "").trim();
    if (name.endsWith(";")) {
      name = name.substring(0, name.length() - 1).trim();
    }
    name = name.split("\\s+")[0].replaceAll("^[\"']|[\"']$", "");
    if (name.isEmpty()) {
      m_ctx.write(ScriptRunnerDbArb.format("UNSUPPORTED_COMMAND_ARG", firstLine(cmd.getSQLOrig())) + "\n");
      return;
    }
    File f = new File(name);
    if (f.getName().indexOf('.') < 0) {
      f = new File(name + ".sql");
    }
    List<String> running = (List<String>) m_ctx.getProperty("script.runner.appinfo.arraylist");
    if (!f.isAbsolute() && cmd.getStmtId() == StmtSubType.G_S_ATNESTED && running != null && !running.isEmpty()) {
      File parent = new File(running.get(running.size() - 1)).getAbsoluteFile().getParentFile();
      f = new File(parent, f.getPath());
    }
    try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
      if (running != null) {
        running.add(f.getPath());
      }
      try {
        Iterator<ISQLCommand> it = SqlParserProvider.getScriptParserIterator(m_ctx, r);
        while (it.hasNext() && !m_ctx.getExited()) {
          run(it.next());
        }
      } finally {
        if (running != null) {
          running.remove(running.size() - 1);
        }
      }
    } catch (IOException e) {
      m_ctx.putProperty("sqldev.error", Boolean.TRUE);
      m_ctx.write("Cannot open " + f.getPath() + ": " + e.getMessage() + "\n");
    }
  }

  private static String firstLine(String s) {
    if (s == null) {
      return "";
    }
    int nl = s.indexOf('\n');
    return nl < 0 ? s.trim() : s.substring(0, nl).trim();
  }

  /** Runs SQL or a PL/SQL block and writes its outcome. */
  private void runSQL(Connection conn, ISQLCommand cmd) {
    m_lastSql = cmd;
    String sql = cmd.getSql();
    Object label = m_ctx.getProperty("script.runner.plsqllabel");
    if (label != null && (cmd.getStmtClass() == StmtType.G_C_PLSQL || cmd.getStmtId() == StmtSubType.G_S_EXECUTE)) {
      sql = label + "\n" + sql;
      m_ctx.putProperty("script.runner.plsqllabel", null);
    }
    if (conn == null) {
      fail(cmd, new SQLException("Not connected"));
      return;
    }
    Statement stmt = null;
    try {
      boolean isQuery;
      List<Object> binds = cmd.getBinds();
      if (binds != null && !binds.isEmpty()) {
        PreparedStatement ps = conn.prepareStatement(sql);
        stmt = ps;
        for (int i = 0; i < binds.size(); i++) {
          ps.setObject(i + 1, binds.get(i));
        }
        isQuery = ps.execute();
      } else {
        stmt = conn.createStatement();
        isQuery = stmt.execute(sql);
      }
      if (isQuery) {
        ResultSetFormatter formatter = new ResultSetFormatter(m_ctx);
        formatter.setDescribe(cmd.getStmtId() == StmtSubType.G_S_DESCRIBE);
        formatter.rset2sqlplus(stmt.getResultSet(), conn, m_ctx.getOutputStream());
      } else if (cmd.getStmtClass() == StmtType.G_C_PLSQL || cmd.getStmtId() == StmtSubType.G_S_EXECUTE) {
        m_ctx.write(cmd.isCreateCmd() ? createdText(cmd) + "\n\n" : "PL/SQL procedure successfully completed.\n\n");
      } else {
        if (m_ctx.getFeedback() != -2) {
          m_ctx.write(feedback(cmd, stmt.getUpdateCount()) + "\n\n");
        }
      }
      m_ctx.putProperty("sqldev.error", Boolean.FALSE);
    } catch (SQLException e) {
      fail(cmd, e);
    } catch (IOException e) {
      LOGGER.fine(e.getMessage());
    } finally {
      if (stmt != null) {
        try {
          stmt.close();
        } catch (SQLException e) {
          // already closed
        }
      }
    }
  }

  private void fail(ISQLCommand cmd, SQLException e) {
    LOGGER.fine(e.getMessage());
    m_ctx.putProperty("sqldev.error", Boolean.TRUE);
    m_ctx.putProperty("sqldev.last.err.message", e.getMessage());
    m_ctx.putProperty("sqldev.last.err.message.forsqlcode", e.getMessage());
    m_ctx.write("\nError starting at line " + (cmd.getStartLine() + 1) + " in command:\n" + cmd.getSQLOrig() + "\n"
                + "Error report:\n" + e.getMessage() + "\n\n");
  }

  /** Text for a finished PL/SQL CREATE, e.g. "PROCEDURE P compiled". */
  private static String createdText(ISQLCommand cmd) {
    String kind = cmd.getStmtId().name().substring("G_S_CREATE_".length()).replace('_', ' ');
    return kind + " compiled";
  }

  /** Feedback line for a statement that returned no rows. */
  private static String feedback(ISQLCommand cmd, int count) {
    String verb = null;
    switch (cmd.getStmtId()) {
    case G_S_INSERT:
      verb = "inserted";
      break;
    case G_S_UPDATE:
      verb = "updated";
      break;
    case G_S_DELETE:
      verb = "deleted";
      break;
    case G_S_MERGE:
      verb = "merged";
      break;
    case G_S_COMMIT:
      return "Commit complete.";
    case G_S_ROLLBACK_SQL:
      return "Rollback complete.";
    default:
      break;
    }
    if (verb != null) {
      return count + (count == 1 ? " row " : " rows ") + verb + ".";
    }
    String[] words = firstLine(cmd.getSql()).split("\\s+");
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < words.length && i < 2; i++) {
      sb.append(i == 0 ? capital(words[i]) : words[i].toUpperCase()).append(' ');
    }
    return sb.toString().trim() + " succeeded.";
  }

  private static String capital(String w) {
    return w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1).toLowerCase();
  }
}
