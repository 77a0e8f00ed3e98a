/*
 * State of one script run shared by the runner and its commands: the connections, the output
 * stream, the substitution variables and SET options, and a map of named properties commands use
 * to pass results on (last error, flags).
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskProgressUpdater;
import oracle.dbtools.raptor.query.Bind;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Context of one script run.
 */
public class ScriptRunnerContext {
  /** SET AUTOCOMMIT setting ON (commit after each statement); a count N is stored as N. */
  public static final Long AUTOCOMMITON = Long.valueOf(-1);
  /** SET AUTOCOMMIT setting OFF. */
  public static final Long AUTOCOMMITOFF = Long.valueOf(-2);

  private final Map<String, Object> m_properties = new HashMap<String, Object>();
  private final Map<String, String> m_map = new HashMap<String, String>();
  private Connection m_baseConnection;
  private Connection m_currentConnection;
  private BufferedOutputStream m_out;
  private final Map<String, Bind> m_varMap = new HashMap<String, Bind>();
  private boolean m_exited;

  private boolean m_substitutionOn = true;
  private boolean m_scanOn = true;
  private char m_substitutionChar = '&';
  private boolean m_escape = false;
  private char m_escapeChar = '\\';
  private char m_terminateChar = '.';
  private boolean m_verify = true;
  private boolean m_echo = false;
  private boolean m_supressOutput = false;
  /** -1 ON, -2 OFF, n: report counts of n rows or more. */
  private int m_feedback = -1;
  private final List<String> m_dbmsOutput = new ArrayList<String>();
  private IRaptorTaskProgressUpdater m_progress;
  private final HashMap<String, ArrayList<String>> m_storedFormatCmds = new HashMap<String, ArrayList<String>>();
  private final Map<String, String> m_columnMap = new HashMap<String, String>();

  /** Starts with the SET defaults the commands and SHOW read. */
  public ScriptRunnerContext() {
    m_properties.put("script.runner.autocommit.setting", AUTOCOMMITOFF);
    m_properties.put("script.runner.setheading", "ON");
    m_properties.put("script.runner.setwrap", "ON");
    m_properties.put("script.runner.setheadsep", "ON");
    m_properties.put("script.runner.setheadsepchar", "|");
    m_properties.put("script.runner.setcolsep", " ");
    m_properties.put("script.runner.setlong", Integer.valueOf(80));
    m_properties.put("script.runner.setpagesize", Integer.valueOf(14));
    m_properties.put("script.runner.setlinesize", Integer.valueOf(80));
    m_properties.put("script.runner.appinfo.arraylist", new ArrayList<String>());
  }

  /** Encodes text the way the runner writes it to its output stream. */
  public static byte[] stringToByteArrayForScriptRunner(String s) {
    return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
  }

  /** Writes text to the output stream; dropped when there is none or output is suppressed. */
  public void write(String s) {
    if (m_out == null || s == null || m_supressOutput) {
      return;
    }
    try {
      m_out.write(stringToByteArrayForScriptRunner(s));
      m_out.flush();
    } catch (IOException e) {
      // output closed: nothing to write to
    }
  }

  public Object getProperty(String key) {
    return m_properties.get(key);
  }

  public void putProperty(String key, Object value) {
    m_properties.put(key, value);
  }

  /** The editor the script runs from, handed in by the host under the property "editor.component"; null when none. */
  public BasicEditorPane getEditorComponenet() {
    return (BasicEditorPane) getProperty("editor.component");
  }

  public Connection getBaseConnection() {
    return m_baseConnection;
  }

  public void setBaseConnection(Connection conn) {
    m_baseConnection = conn;
  }

  public Connection getCurrentConnection() {
    return m_currentConnection != null ? m_currentConnection : m_baseConnection;
  }

  public BufferedOutputStream getOutputStream() {
    return m_out;
  }

  /** Sets where output goes; a plain stream is buffered. */
  public void setOutputStream(OutputStream out) {
    m_out = out == null || out instanceof BufferedOutputStream ? (BufferedOutputStream) out
                                                                 : new BufferedOutputStream(out);
  }

  /** Bind variables (VARIABLE), keyed by upper-case name. */
  public Map<String, Bind> getVarMap() {
    return m_varMap;
  }

  public boolean getExited() {
    return m_exited;
  }

  public void setExited(boolean exited) {
    m_exited = exited;
  }

  /** Substitution variables (DEFINE / ACCEPT), keyed by upper-case name. */
  public Map<String, String> getMap() {
    return m_map;
  }

  public boolean getSubstitutionOn() {
    return m_substitutionOn;
  }

  public void setSubstitutionOn(boolean on) {
    m_substitutionOn = on;
  }

  public boolean getScanOn() {
    return m_scanOn;
  }

  public void setScanOn(boolean on) {
    m_scanOn = on;
  }

  public char getSubstitutionChar() {
    return m_substitutionChar;
  }

  public void setSubstitutionChar(char c) {
    m_substitutionChar = c;
  }

  public boolean getEscape() {
    return m_escape;
  }

  public void setEscape(boolean on) {
    m_escape = on;
  }

  public char getEscapeChar() {
    return m_escapeChar;
  }

  public void setEscapeChar(char c) {
    m_escapeChar = c;
  }

  public char getTerminateChar() {
    return m_terminateChar;
  }

  public boolean isVerifyOn() {
    return m_verify;
  }

  public void setVerify(boolean on) {
    m_verify = on;
  }

  public boolean isEchoOn() {
    return m_echo;
  }

  public void setEcho(Boolean on) {
    m_echo = on != null && on;
  }

  public boolean isOutputSupressed() {
    return m_supressOutput;
  }

  public void setSupressOutput(boolean supress) {
    m_supressOutput = supress;
  }

  /** -1 when FEEDBACK is ON, -2 when OFF, else the row count from which it reports. */
  public int getFeedback() {
    return m_feedback;
  }

  public void setFeedback(int feedback) {
    m_feedback = feedback;
  }

  /** Marks the session's server output as switched on (SET SERVEROUTPUT ON) (not kept: nothing reads it). */
  public void enableDbmsOutput() {
  }

  /** Keeps server output text read after a statement. */
  public void pushDbmsOutput(String text) {
    m_dbmsOutput.add(text);
  }

  /** Progress reporting of the task running the script, or null. */
  public IRaptorTaskProgressUpdater getTaskProgressUpdater() {
    return m_progress;
  }

  /** COLUMN settings by column name: the option words of each COLUMN command. */
  public HashMap<String, ArrayList<String>> getStoredFormatCmds() {
    return m_storedFormatCmds;
  }

  /** COLUMN NEW_VALUE links: column name to substitution variable. */
  public Map<String, String> getColumnMap() {
    return m_columnMap;
  }
}
