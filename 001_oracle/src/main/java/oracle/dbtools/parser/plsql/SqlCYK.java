/*
 * CYK parser for the SQL grammar of UnifiedRules (the same rules SqlEarley reads). One shared
 * instance; digits and string_literal are the literal symbols' indexes. tryMinSymbolSet marks a
 * run that looks for the smallest set of symbols the parsed statements need (EssentialSQLRules).
 */
package oracle.dbtools.parser.plsql;

import java.util.Set;

import oracle.dbtools.parser.CYK;
import oracle.dbtools.parser.RuleTuple;

/**
 * CYK parser of the SQL grammar.
 */
public class SqlCYK extends CYK {
  private static SqlCYK instance;

  /** Whether the run collects the smallest symbol set. */
  public boolean tryMinSymbolSet = false;
  public final int digits;
  public final int string_literal;

  private SqlCYK(Set<RuleTuple> rules) {
    super(rules);
    digits = getSymbol("digits");
    string_literal = getSymbol("string_literal");
  }

  /** The shared instance, built on first use. */
  public static synchronized SqlCYK getInstance() {
    if (instance == null) {
      try {
        instance = new SqlCYK(UnifiedRules.getRules());
      } catch (Exception e) {
        throw new IllegalStateException("Cannot read the SQL grammar", e);
      }
    }
    return instance;
  }
}
