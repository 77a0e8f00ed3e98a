/*
 * Base of the dbtools parsers (Earley, CYK): the grammar's symbols, numbered with the quoted
 * terminals first ('(' ... 'WHERE' ... '|'), then the nonterminals, both in name order.
 */
package oracle.dbtools.parser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Symbols of a grammar.
 */
public abstract class Parser {
  /** Symbol names by index. */
  public String[] allSymbols;
  /** Symbol indexes by name. */
  public Map<String, Integer> symbolIndexes = new HashMap<String, Integer>();

  protected Parser(Set<RuleTuple> rules) {
    Set<String> terminals = new TreeSet<String>();
    Set<String> others = new TreeSet<String>();
    for (RuleTuple r : rules) {
      (isQuoted(r.head) ? terminals : others).add(r.head);
      for (String s : r.rhs) {
        (isQuoted(s) ? terminals : others).add(s);
      }
    }
    allSymbols = new String[terminals.size() + others.size()];
    int i = 0;
    for (String s : terminals) {
      symbolIndexes.put(s, i);
      allSymbols[i++] = s;
    }
    for (String s : others) {
      symbolIndexes.put(s, i);
      allSymbols[i++] = s;
    }
  }

  private static boolean isQuoted(String s) {
    return s.length() > 1 && s.startsWith("'") && s.endsWith("'");
  }

  /** The index of a symbol, -1 when the grammar has none of that name. */
  public int getSymbol(String name) {
    Integer i = symbolIndexes.get(name);
    return i == null ? -1 : i;
  }

  /** Whether a symbol is a quoted terminal ('SELECT', ','). */
  public boolean isTerminal(int symbol) {
    return symbol >= 0 && symbol < allSymbols.length && isQuoted(allSymbols[symbol]);
  }

  /** Fills the matrix for the tokens. */
  public abstract void parse(List<LexerToken> src, Matrix matrix);

  /** The parse tree read back from a filled matrix. */
  public abstract ParseNode forest(List<LexerToken> src, Matrix matrix);
}
