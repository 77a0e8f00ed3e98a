/*
 * Stand-in for the database's bulk loader command ($ORACLE_HOME/bin/sqlldr) that the dbtools
 * data-loading batch (SQLLoaderRunner) runs: reads a control file in its plainest form
 *   LOAD DATA  INFILE 'f.ldr' "str '...'"  [APPEND|INSERT|REPLACE|TRUNCATE]  INTO TABLE t
 *   FIELDS TERMINATED BY ',' [OPTIONALLY ENCLOSED BY '"']  [TRAILING NULLCOLS]  (col, col ...)
 * and loads the data file into the table through JDBC (the oracle.jdbc stand-in, so the database
 * stand-in), writing a log file and a bad file of rejected records. Arguments as the real command
 * takes them: user[proxy]/password@//host:port/service log=... bad=... data=... control=...
 * (values may be double-quoted). A proxy user's unqualified table is taken in the proxy's schema.
 * install(oracleHome) writes bin/sqlldr into a folder so that it runs this class.
 */
package stubs.dbtools;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bulk loader stand-in.
 */
public class SqlLoader {

  /** Parsed control file. */
  static class Control {
    String table;
    String mode = "INSERT";
    String infile;
    String recordEnd = "\n";
    String delimiter = ",";
    String enclosure;
    boolean trailingNullCols;
    List<String> columns = new ArrayList<String>();
  }

  static Control parseControl(String text) throws IOException {
    Control c = new Control();
    String flat = text.replaceAll("(?m)--.*$", "");
    Matcher m = Pattern.compile("(?i)INFILE\\s+'([^']*)'(\\s+\"str\\s+'((?:[^']|'')*)'\")?").matcher(flat);
    if (m.find()) {
      c.infile = m.group(1);
      if (m.group(3) != null) {
        c.recordEnd = m.group(3).replace("''", "'").replace("\\n", "\n").replace("\\r", "\r").replace("\\t", "\t");
      }
    }
    m = Pattern.compile("(?i)\\b(APPEND|INSERT|REPLACE|TRUNCATE)\\s+INTO\\s+TABLE").matcher(flat);
    if (m.find()) {
      c.mode = m.group(1).toUpperCase();
    }
    m = Pattern.compile("(?i)INTO\\s+TABLE\\s+(\"[^\"]+\"(?:\\.\"[^\"]+\")?|[\\w$#.\"]+)").matcher(flat);
    if (!m.find()) {
      throw new IOException("control file has no INTO TABLE clause");
    }
    c.table = m.group(1);
    m = Pattern.compile("(?i)TERMINATED\\s+BY\\s+(?:'((?:[^']|'')*)'|(WHITESPACE))").matcher(flat);
    if (m.find()) {
      c.delimiter = m.group(2) != null ? null : m.group(1).replace("''", "'");
    }
    m = Pattern.compile("(?i)ENCLOSED\\s+BY\\s+'([^']*)'").matcher(flat);
    if (m.find()) {
      c.enclosure = m.group(1);
    }
    c.trailingNullCols = Pattern.compile("(?i)TRAILING\\s+NULLCOLS").matcher(flat).find();
    int open = flat.indexOf('(', flat.toUpperCase().indexOf("INTO"));
    int close = flat.lastIndexOf(')');
    if (open < 0 || close < open) {
      throw new IOException("control file has no column list");
    }
    String list = flat.substring(open + 1, close);
    int depth = 0;
    StringBuilder cur = new StringBuilder();
    for (char ch : list.toCharArray()) {
      if (ch == '(') {
        depth++;
      } else if (ch == ')') {
        depth--;
      }
      if (ch == ',' && depth == 0) {
        addColumn(c, cur.toString());
        cur.setLength(0);
      } else {
        cur.append(ch);
      }
    }
    addColumn(c, cur.toString());
    return c;
  }

  private static void addColumn(Control c, String spec) {
    String s = spec.trim();
    if (s.isEmpty()) {
      return;
    }
    if (s.startsWith("\"")) {
      c.columns.add(s.substring(0, s.indexOf('"', 1) + 1));
    } else {
      c.columns.add(s.split("[\\s(]")[0]);
    }
  }

  /** Splits one record into fields by the control file's rules. */
  static List<String> fields(Control c, String record) {
    List<String> out = new ArrayList<String>();
    if (c.delimiter == null) {
      for (String f : record.trim().split("\\s+")) {
        out.add(f);
      }
      return out;
    }
    int i = 0;
    int n = record.length();
    while (i <= n) {
      if (c.enclosure != null && record.startsWith(c.enclosure, i)) {
        StringBuilder sb = new StringBuilder();
        int j = i + c.enclosure.length();
        while (j < n) {
          if (record.startsWith(c.enclosure, j)) {
            if (record.startsWith(c.enclosure, j + c.enclosure.length())) {
              sb.append(c.enclosure);
              j += 2 * c.enclosure.length();
              continue;
            }
            break;
          }
          sb.append(record.charAt(j++));
        }
        out.add(sb.toString());
        j += c.enclosure.length();
        int d = record.indexOf(c.delimiter, j);
        if (d < 0) {
          break;
        }
        i = d + c.delimiter.length();
      } else {
        int d = record.indexOf(c.delimiter, i);
        if (d < 0) {
          out.add(record.substring(i));
          break;
        }
        out.add(record.substring(i, d));
        i = d + c.delimiter.length();
      }
    }
    return out;
  }

  private static String unquote(String v) {
    if (v != null && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
      return v.substring(1, v.length() - 1);
    }
    return v;
  }

  /** Runs a load; returns the exit code (0 all loaded, 2 some rejected, 1 failed). */
  public static int run(String[] args, PrintWriter console) {
    Map<String, String> opts = new HashMap<String, String>();
    String userid = null;
    for (String a : args) {
      int eq = a.indexOf('=');
      if (eq > 0 && a.substring(0, eq).matches("\\w+")) {
        opts.put(a.substring(0, eq).toLowerCase(), unquote(a.substring(eq + 1)));
      } else if (userid == null) {
        userid = a;
      }
    }
    if (opts.containsKey("userid")) {
      userid = opts.get("userid");
    }
    StringWriter logText = new StringWriter();
    PrintWriter log = new PrintWriter(logText);
    log.println("Bulk loader stand-in");
    int code;
    try {
      if (userid == null || opts.get("control") == null) {
        throw new IOException("usage: sqlldr user/password@//host:port/service control=... [data=... log=... bad=...]");
      }
      File ctlFile = new File(opts.get("control"));
      Control c = parseControl(new String(Files.readAllBytes(ctlFile.toPath()), StandardCharsets.UTF_8));
      File dataFile = opts.get("data") != null ? new File(opts.get("data"))
                                               : new File(ctlFile.getAbsoluteFile().getParentFile(), c.infile);
      log.println("Control File:   " + ctlFile.getName());
      log.println("Data File:      " + dataFile.getName());
      log.println("Table " + c.table + ", loaded from every logical record.");
      String user = userid;
      String password = "";
      String connect = "";
      int at = user.indexOf('@');
      if (at >= 0) {
        connect = user.substring(at + 1);
        user = user.substring(0, at);
      }
      int slash = user.indexOf('/');
      if (slash >= 0) {
        password = user.substring(slash + 1);
        user = user.substring(0, slash);
      }
      String proxy = null;
      Matcher pm = Pattern.compile("(.*)\\[(.*)\\]").matcher(user);
      if (pm.matches()) {
        user = pm.group(1);
        proxy = pm.group(2);
      }
      String table = c.table;
      if (proxy != null && !table.contains(".")) {
        table = proxy + "." + table;
      }
      Class.forName("oracle.jdbc.OracleDriver");
      List<String> bad = new ArrayList<String>();
      int loaded = 0;
      int records = 0;
      try (Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@" + connect, user, password)) {
        conn.setAutoCommit(false);
        // Unlike the real loader, this stub treats INSERT like APPEND and does not refuse a table
        // that already holds rows, which the real loader does for INSERT. TRUNCATE is carried out
        // as a DELETE, just as REPLACE is.
        if (c.mode.equals("REPLACE") || c.mode.equals("TRUNCATE")) {
          try (Statement st = conn.createStatement()) {
            st.executeUpdate("delete from " + table);
          }
        }
        StringBuilder sql = new StringBuilder("insert into ").append(table).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < c.columns.size(); i++) {
          sql.append(i > 0 ? ", " : "").append(c.columns.get(i));
          marks.append(i > 0 ? ", ?" : "?");
        }
        sql.append(") values (").append(marks).append(')');
        String data = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        try (PreparedStatement ps = conn.prepareStatement(sql.toString())) {
          for (String rec : data.split(Pattern.quote(c.recordEnd), -1)) {
            String record = rec.endsWith("\r") ? rec.substring(0, rec.length() - 1) : rec;
            if (record.isEmpty()) {
              continue;
            }
            records++;
            List<String> f = fields(c, record);
            // Each rejected record is logged and loading goes on with no error limit, whereas the
            // real loader stops once the ERRORS limit is passed, which is 50 by default.
            if (f.size() > c.columns.size() || (f.size() < c.columns.size() && !c.trailingNullCols)) {
              log.println("Record " + records + ": Rejected - Error on table " + c.table
                          + ", column count " + f.size() + " does not match " + c.columns.size() + ".");
              bad.add(record);
              continue;
            }
            try {
              for (int i = 0; i < c.columns.size(); i++) {
                String v = i < f.size() ? f.get(i) : null;
                ps.setString(i + 1, v == null || v.isEmpty() ? null : v);
              }
              ps.executeUpdate();
              loaded++;
            } catch (SQLException e) {
              log.println("Record " + records + ": Rejected - Error on table " + c.table + ".");
              log.println(e.getMessage());
              bad.add(record);
            }
          }
        }
        // The whole load is committed once here, at the end, whereas the real conventional-path
        // loader commits after each batch of ROWS records.
        conn.commit();
      }
      log.println();
      log.println("Table " + c.table + ":");
      log.println("  " + loaded + " Rows successfully loaded.");
      log.println("  " + bad.size() + " Rows not loaded due to data errors.");
      log.println();
      log.println("Total logical records read:     " + records);
      log.println("Total logical records rejected: " + bad.size());
      console.println("Commit point reached - logical record count " + records);
      if (!bad.isEmpty() && opts.get("bad") != null) {
        Files.write(new File(opts.get("bad")).toPath(),
                    (String.join(c.recordEnd, bad) + c.recordEnd).getBytes(StandardCharsets.UTF_8));
      }
      code = bad.isEmpty() ? 0 : 2;
    } catch (Exception e) {
      log.println("SQL*Loader-stand-in: " + e.getMessage());
      console.println("Load failed: " + e.getMessage());
      code = 1;
    }
    log.flush();
    if (opts.get("log") != null) {
      try {
        Files.write(new File(opts.get("log")).toPath(), logText.toString().getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
        console.println("Cannot write log file: " + e.getMessage());
      }
    }
    console.flush();
    return code;
  }

  /**
   * Writes oracleHome/bin/sqlldr, a shell launcher that runs this class with the current Java,
   * class path and database stand-in settings (oracle.stub.* system properties), since the loader
   * runs it with a bare environment.
   */
  public static File install(File oracleHome) throws IOException {
    File bin = new File(oracleHome, "bin");
    bin.mkdirs();
    File script = new File(bin, "sqlldr");
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    StringBuilder settings = new StringBuilder();
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith("oracle.stub.")) {
        settings.append(" '-D").append(name).append('=').append(System.getProperty(name).replace("'", "'\\''")).append('\'');
      }
    }
    // the folders / jars holding this class, the driver stand-in and H2, then the JVM's own path
    StringBuilder cp = new StringBuilder();
    for (String cls : new String[] { SqlLoader.class.getName(), "oracle.jdbc.OracleDriver", "org.h2.Driver" }) {
      try {
        java.security.CodeSource src = Class.forName(cls).getProtectionDomain().getCodeSource();
        if (src != null) {
          cp.append(new File(src.getLocation().toURI()).getPath()).append(File.pathSeparator);
        }
      } catch (ClassNotFoundException | java.net.URISyntaxException e) {
        // not on this class path: the JVM's own path below must hold it
      }
    }
    cp.append(System.getProperty("java.class.path"));
    String text = "#!/bin/sh\n# bulk loader stand-in: runs stubs.dbtools.SqlLoader\n"
                  + "exec '" + java + "'" + settings + " -cp '" + cp + "' "
                  + SqlLoader.class.getName() + " \"$@\"\n";
    Files.write(script.toPath(), text.getBytes(StandardCharsets.UTF_8));
    script.setExecutable(true);
    return script;
  }

  public static void main(String[] args) throws Exception {
    if (args.length == 2 && args[0].equals("--install")) {
      System.out.println("Wrote " + install(new File(args[1])));
      return;
    }
    System.exit(run(args, new PrintWriter(System.out, true)));
  }
}
