/*
 * Runs script commands on a connection. Each command first goes to the command listeners; one
 * that no listener handles runs by its class: SQL and PL/SQL go to the database (a query's rows
 * are printed as a text table, other statements report their outcome), comments are skipped, and
 * other command-line commands are reported as unsupported. A failure is written to the output and
 * recorded in the context (sqldev.error and the last error message).
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtType;

/**
 * Runner of script commands.
 */
public class ScriptRunner {
  private static final Logger LOGGER = Logger.getLogger(ScriptRunner.class.getName());

  private Connection m_conn;
  private ScriptRunnerContext m_ctx;
  private OutputStream m_out;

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
    m_out = m_ctx.getOutputStream();
  }

  public OutputStream getOut() {
    return m_out;
  }

  public ScriptRunnerContext getScriptRunnerContext() {
    return m_ctx;
  }

  public Connection getConnection() {
    return m_ctx.getCurrentConnection() != null ? m_ctx.getCurrentConnection() : m_conn;
  }

  /**
   * Runs one command.
   */
  public void run(ISQLCommand cmd) {
    if (cmd == null || m_ctx.getExited()) {
      return;
    }
    if (cmd.getSql() == null) {
      cmd.setSql(cmd.getSQLOrig());
    }
    Connection conn = getConnection();
    boolean handled = false;
    if (!handled) {
      runPlain(conn, cmd);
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

  private static String firstLine(String s) {
    if (s == null) {
      return "";
    }
    int nl = s.indexOf('\n');
    return nl < 0 ? s.trim() : s.substring(0, nl).trim();
  }

  /** Runs SQL or a PL/SQL block and writes its outcome. */
  private void runSQL(Connection conn, ISQLCommand cmd) {
    String sql = cmd.getSql();
    if (conn == null) {
      fail(cmd, new SQLException("Not connected"));
      return;
    }
    Statement stmt = null;
    try {
      stmt = conn.createStatement();
      boolean isQuery = stmt.execute(sql);
      if (isQuery) {
        printResults(stmt.getResultSet());
      } else if (cmd.getStmtClass() == StmtType.G_C_PLSQL) {
        m_ctx.write(cmd.isCreateCmd() ? createdText(cmd) + "\n\n" : "PL/SQL procedure successfully completed.\n\n");
      } else {
        m_ctx.write(feedback(cmd, stmt.getUpdateCount()) + "\n\n");
      }
      m_ctx.putProperty("sqldev.error", Boolean.FALSE);
    } catch (SQLException e) {
      fail(cmd, e);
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

  /** Writes a result set as a text table: header, dashes, one line per row. */
  private void printResults(ResultSet rs) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    int n = md.getColumnCount();
    List<String[]> rows = new ArrayList<String[]>();
    int[] width = new int[n];
    String[] head = new String[n];
    for (int i = 0; i < n; i++) {
      head[i] = md.getColumnLabel(i + 1);
      width[i] = head[i].length();
    }
    while (rs.next()) {
      String[] row = new String[n];
      for (int i = 0; i < n; i++) {
        Object o = rs.getObject(i + 1);
        row[i] = o == null ? "" : o.toString();
        width[i] = Math.max(width[i], row[i].length());
      }
      rows.add(row);
    }
    rs.close();
    StringBuilder sb = new StringBuilder();
    line(sb, head, width);
    for (int i = 0; i < n; i++) {
      sb.append(i > 0 ? " " : "").append("-".repeat(width[i]));
    }
    sb.append('\n');
    for (String[] row : rows) {
      line(sb, row, width);
    }
    sb.append('\n').append(rows.size()).append(rows.size() == 1 ? " row selected.\n\n" : " rows selected.\n\n");
    m_ctx.write(sb.toString());
  }

  private static void line(StringBuilder sb, String[] cells, int[] width) {
    for (int i = 0; i < cells.length; i++) {
      if (i > 0) {
        sb.append(' ');
      }
      sb.append(cells[i]);
      if (i < cells.length - 1) {
        sb.append(" ".repeat(width[i] - cells[i].length()));
      }
    }
    sb.append('\n');
  }
}
