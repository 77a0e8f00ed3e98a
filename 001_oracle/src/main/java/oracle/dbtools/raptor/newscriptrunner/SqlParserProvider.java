/*
 * Picks the parser that splits a script into commands. Plugins register IGetScriptParser providers
 * in a shared static list. Each request asks them in registration order until one returns a
 * non-null iterator, and otherwise falls back to a FallbackParserProvider over the same reader.
 * Registration and lookup share one lock.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * registry of providers of the ability to get a SQL parser
 */
public class SqlParserProvider
{
  /**
   * Order matters here: the earliest registered provider that answers wins, and nothing ever
   * removes an entry.
   */
  static private ArrayList<IGetScriptParser> s_gsp =
    new ArrayList<IGetScriptParser>();

  private static Object LOCK = new Object();
  
  /**
   * construct a parser, running through registered parser instances, if no
   * previous matches return a new parser fallback
   * 
   * @param runCtx
   * @param reader
   * @return the first non-null parser iterator, or a fallback parser
   */
  public static Iterator<ISQLCommand> getScriptParserIterator(final ScriptRunnerContext runCtx,
    Reader reader)
  {
    // The lock is held while every provider runs, so a slow provider also holds up registrations
    // and other lookups.
    synchronized (LOCK) {
      Iterator<ISQLCommand> retVal = null;
      Iterator<IGetScriptParser> iterator = s_gsp.iterator();
      while (iterator.hasNext()) {
        IGetScriptParser parser = iterator.next();
        retVal = parser.getScriptParserIterator(runCtx, reader);
        if (retVal != null) {
          return retVal;
        }
      }

      // Reached when the list is empty or every provider returned null.
      return new FallbackParserProvider(reader);
    }
  }

  /**
   * called by various plugin parsers to register themselves.
   * 
   * @param scriptParserProvider
   */
  public static void addGetScriptProvider(
    IGetScriptParser scriptParserProvider)
  {
    synchronized (LOCK) {
      s_gsp.add(scriptParserProvider);
    }
  }

}
