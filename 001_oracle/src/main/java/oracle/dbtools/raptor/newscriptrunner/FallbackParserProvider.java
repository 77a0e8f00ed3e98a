/*
 * The parser SqlParserProvider falls back on when no plug-in answers: the plain ScriptParser read
 * one command at a time. Each command's end line is handed on as the line after its last one, as
 * the command listeners read it.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the commands ScriptParser finds in a reader.
 */
public class FallbackParserProvider implements Iterator<ISQLCommand> {
  private final ScriptParser m_parser;
  private ISQLCommand m_next;
  private boolean m_fetched;

  public FallbackParserProvider(Reader reader) {
    m_parser = new ScriptParser(reader);
    m_parser.parseinit();
  }

  @Override
  public boolean hasNext() {
    if (!m_fetched) {
      try {
        m_next = m_parser.next();
      } catch (IOException e) {
        m_next = null;
      }
      m_fetched = true;
    }
    return m_next != null;
  }

  @Override
  public ISQLCommand next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    m_fetched = false;
    // the parser's end line is the command's last line; listeners read the line after it
    m_next.setEndLine(m_next.getEndLine() + 1);
    return m_next;
  }
}
