/*
 * A plug-in that can split a script into commands; registered with SqlParserProvider.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.Reader;
import java.util.Iterator;

/**
 * Provider of a script parser.
 */
public interface IGetScriptParser {
  /**
   * @return an iterator over the script's commands, or null when this provider does not handle
   *         the script
   */
  Iterator<ISQLCommand> getScriptParserIterator(ScriptRunnerContext ctx, Reader reader);
}
