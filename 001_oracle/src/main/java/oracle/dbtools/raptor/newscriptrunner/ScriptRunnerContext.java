/*
 * State of one script run shared by the runner and its commands: the connections, the output
 * stream, the substitution variables and SET options, and a map of named properties commands use
 * to pass results on (last error, flags).
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

/**
 * Context of one script run.
 */
public class ScriptRunnerContext {
  public static final String AUTOCOMMITON = "AUTOCOMMITON";
  public static final String AUTOCOMMITOFF = "AUTOCOMMITOFF";

  private final Map<String, Object> m_properties = new HashMap<String, Object>();
  private final Map<String, String> m_map = new HashMap<String, String>();
  private Connection m_baseConnection;
  private Connection m_currentConnection;
  private OutputStream m_out;
  private boolean m_exited;

  private boolean m_substitutionOn = true;
  private boolean m_scanOn = true;
  private char m_substitutionChar = '&';
  private boolean m_escape = false;
  private char m_escapeChar = '\\';
  private char m_terminateChar = '.';
  private boolean m_verify = true;

  /** Encodes text the way the runner writes it to its output stream. */
  public static byte[] stringToByteArrayForScriptRunner(String s) {
    return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
  }

  /** Writes text to the output stream; dropped when there is none. */
  public void write(String s) {
    if (m_out == null || s == null) {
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

  public Connection getBaseConnection() {
    return m_baseConnection;
  }

  public void setBaseConnection(Connection conn) {
    m_baseConnection = conn;
  }

  public Connection getCurrentConnection() {
    return m_currentConnection != null ? m_currentConnection : m_baseConnection;
  }

  public void setCurrentConnection(Connection conn) {
    m_currentConnection = conn;
  }

  public OutputStream getOutputStream() {
    return m_out;
  }

  public void setOutputStream(OutputStream out) {
    m_out = out;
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
}
