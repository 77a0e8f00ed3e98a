/*
 * Writes a result set as the script runner's text table: column headings, a dashed rule, one line
 * per row with columns padded to their widest value, and a row count. Honours the context's SET
 * options: HEADING OFF drops the headings, NULL text replaces nulls, COLSEP separates columns, and
 * FEEDBACK OFF (or a row count under FEEDBACK n) drops the count. COLUMN settings apply per
 * column (unless OFF): HEADING text, FORMAT An (width, longer values cut), a number FORMAT of 9s,
 * 0s, commas and a point, NULL text and NOPRINT; a column with NEW_VALUE sets its substitution
 * variable to the last row's value. A TTITLE text is centred on the line size above the headings,
 * and DATE columns show in the session's date format. A DESCRIBE listing takes none of the
 * COLUMN settings, the NULL text or the title. Checks the progress updater between rows so a
 * cancelled task stops.
 */
package oracle.dbtools.db;

import java.io.IOException;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskProgressUpdater;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.utils.NLSUtils;

/**
 * Text table writer for result sets.
 */
public class ResultSetFormatter {
  private final ScriptRunnerContext m_ctx;
  private IRaptorTaskProgressUpdater m_progress;
  private boolean m_describe;

  public ResultSetFormatter() {
    this(null);
  }

  public ResultSetFormatter(ScriptRunnerContext ctx) {
    m_ctx = ctx;
  }

  public void setProgressUpdater(IRaptorTaskProgressUpdater progress) {
    m_progress = progress;
  }

  /** Marks the rows as a DESCRIBE listing, which no COLUMN, NULL or TTITLE setting changes. */
  public void setDescribe(boolean describe) {
    m_describe = describe;
  }

  private Object option(String key) {
    return m_ctx == null ? null : m_ctx.getProperty(key);
  }

  /**
   * Writes the rows of rs to out and closes nothing.
   * @return the number of rows written
   */
  public int rset2sqlplus(ResultSet rs, Connection conn, OutputStream out) throws IOException, SQLException {
    ResultSetMetaData md = rs.getMetaData();
    int n = md.getColumnCount();
    String nullText = option("script.runner.setnull") instanceof String ? (String) option("script.runner.setnull") : "";
    String colsep = option("script.runner.setcolsep") instanceof String ? (String) option("script.runner.setcolsep") : " ";
    boolean heading = !"OFF".equalsIgnoreCase(String.valueOf(option("script.runner.setheading")));
    int feedback = m_ctx == null ? -1 : m_ctx.getFeedback();
    List<String[]> rows = new ArrayList<String[]>();
    int[] width = new int[n];
    String[] head = new String[n];
    int[] maxWidth = new int[n];
    boolean[] print = new boolean[n];
    String[] nulls = new String[n];
    String[] numFormat = new String[n];
    boolean[] date = new boolean[n];
    for (int i = 0; i < n; i++) {
      head[i] = md.getColumnLabel(i + 1);
      print[i] = true;
      nulls[i] = m_describe ? "" : nullText;
      date[i] = md.getColumnType(i + 1) == Types.DATE || "DATE".equalsIgnoreCase(md.getColumnTypeName(i + 1));
      java.util.List<String> opts = m_ctx == null || m_describe ? null : m_ctx.getStoredFormatCmds().get(head[i].toLowerCase());
      if (opts != null && !(opts.size() > 0 && opts.get(0).equalsIgnoreCase("off"))) {
        for (String o : opts) {
          String low = o.toLowerCase();
          if (low.startsWith("heading ")) {
            head[i] = o.substring(8).trim().replaceAll("^['\"]|['\"]$", "");
          } else if (low.matches("format a\\d+")) {
            maxWidth[i] = Integer.parseInt(low.substring(8));
          } else if (low.matches("format [09]+(,[09]+)*(\\.[09]*)?")) {
            numFormat[i] = decimalPattern(low.substring(7));
          } else if (low.startsWith("null ")) {
            nulls[i] = o.substring(5).trim().replaceAll("^['\"]|['\"]$", "");
          } else if (low.equals("noprint")) {
            print[i] = false;
          }
        }
      }
      width[i] = heading ? head[i].length() : 0;
      if (maxWidth[i] > 0) {
        head[i] = cut(head[i], maxWidth[i]);
        width[i] = Math.max(heading ? head[i].length() : 0, maxWidth[i]);
      }
    }
    while (rs.next()) {
      if (m_progress != null) {
        try {
          m_progress.checkCanProceed();
        } catch (TaskException e) {
          break;
        }
      }
      String[] row = new String[n];
      for (int i = 0; i < n; i++) {
        Object o = rs.getObject(i + 1);
        if (o instanceof Number && numFormat[i] != null) {
          DecimalFormat f = new DecimalFormat(numFormat[i], DecimalFormatSymbols.getInstance(Locale.US));
          f.setRoundingMode(RoundingMode.HALF_UP);
          row[i] = f.format(o);
        } else {
          row[i] = o == null ? nulls[i] : date[i] ? NLSUtils.format(conn, o) : o.toString();
        }
        if (maxWidth[i] > 0) {
          row[i] = cut(row[i], maxWidth[i]);
        }
        width[i] = Math.max(width[i], row[i].length());
      }
      rows.add(row);
    }
    if (m_ctx != null && !m_describe && !rows.isEmpty()) {
      for (int i = 0; i < n; i++) {
        String var = m_ctx.getColumnMap().get(md.getColumnLabel(i + 1).toUpperCase());
        if (var != null) {
          Object last = rows.get(rows.size() - 1)[i];
          m_ctx.getMap().put(var, String.valueOf(last));
        }
      }
    }
    StringBuilder sb = new StringBuilder();
    Object title = m_describe ? null : option("script.runner.ttitle");
    if (title != null) {
      int size = option("script.runner.setlinesize") instanceof Integer ? (Integer) option("script.runner.setlinesize") : 80;
      sb.append(" ".repeat(Math.max(0, (size - title.toString().length()) / 2))).append(title).append("\n\n");
    }
    if (heading) {
      line(sb, head, width, colsep, print);
      boolean first = true;
      for (int i = 0; i < n; i++) {
        if (print[i]) {
          sb.append(first ? "" : colsep).append("-".repeat(width[i]));
          first = false;
        }
      }
      sb.append('\n');
    }
    for (String[] row : rows) {
      line(sb, row, width, colsep, print);
    }
    if (feedback == -1 || (feedback > 0 && rows.size() >= feedback)) {
      sb.append('\n').append(rows.size()).append(rows.size() == 1 ? " row selected.\n" : " rows selected.\n");
    }
    sb.append('\n');
    out.write(ScriptRunnerContext.stringToByteArrayForScriptRunner(sb.toString()));
    out.flush();
    return rows.size();
  }

  /**
   * The DecimalFormat pattern of a number format: 9s before the first 0 drop leading zeros, later
   * ones and those after the point show digits, e.g. 99,990.00 gives ##,##0.00.
   */
  private static String decimalPattern(String format) {
    int dot = format.indexOf('.');
    String whole = dot < 0 ? format : format.substring(0, dot);
    int zero = whole.indexOf('0');
    whole = zero < 0 ? whole.replace('9', '#') : whole.substring(0, zero).replace('9', '#') + whole.substring(zero).replace('9', '0');
    return whole + (dot < 0 ? "" : format.substring(dot).replace('9', '0'));
  }

  private static String cut(String v, int max) {
    return v.length() > max ? v.substring(0, max) : v;
  }

  private static void line(StringBuilder sb, String[] cells, int[] width, String colsep, boolean[] print) {
    int last = cells.length - 1;
    while (last > 0 && !print[last]) {
      last--;
    }
    boolean first = true;
    for (int i = 0; i <= last; i++) {
      if (!print[i]) {
        continue;
      }
      if (!first) {
        sb.append(colsep);
      }
      first = false;
      sb.append(cells[i]);
      if (i < last) {
        sb.append(" ".repeat(width[i] - cells[i].length()));
      }
    }
    sb.append('\n');
  }
}
