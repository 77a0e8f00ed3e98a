/*
 * Reads grammar files of the dbtools parser. A file is a list of rules
 *   head: symbol symbol ... | symbol ... ;
 * where a symbol is a name (a word, or any text in double quotes, as "..stmt.."), or a terminal
 * in single quotes ('SELECT', '('; words are taken in upper case). Comments are -- or /* *\/.
 * parseGrammarFile parses the file with an Earley parser of that notation; grammar turns the tree
 * into rules.
 */
package oracle.dbtools.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Grammar file reader.
 */
public class Grammar {
  private static Earley s_meta;

  private Grammar() {
  }

  private static synchronized Earley meta() {
    if (s_meta == null) {
      Set<RuleTuple> r = new TreeSet<RuleTuple>();
      r.add(new RuleTuple("grammar", new String[] { "rule" }));
      r.add(new RuleTuple("grammar", new String[] { "grammar", "rule" }));
      r.add(new RuleTuple("rule", new String[] { "header", "':'", "alternatives", "';'" }));
      r.add(new RuleTuple("header", new String[] { "identifier" }));
      r.add(new RuleTuple("alternatives", new String[] { "alternative" }));
      r.add(new RuleTuple("alternatives", new String[] { "alternatives", "'|'", "alternative" }));
      r.add(new RuleTuple("alternative", new String[] { "symbol" }));
      r.add(new RuleTuple("alternative", new String[] { "alternative", "symbol" }));
      r.add(new RuleTuple("symbol", new String[] { "identifier" }));
      r.add(new RuleTuple("symbol", new String[] { "string_literal" }));
      s_meta = new Earley(r);
    }
    return s_meta;
  }

  /** The parse tree of a grammar file's tokens. */
  public static ParseNode parseGrammarFile(List<LexerToken> src, String input) {
    Earley meta = meta();
    Matrix matrix = new Matrix(meta);
    meta.parse(src, matrix, "grammar");
    return meta.forest(src, matrix);
  }

  /** Adds the rules of a parsed grammar file to the set. */
  public static void grammar(ParseNode root, List<LexerToken> src, Set<RuleTuple> rules) {
    Earley meta = meta();
    int rule = meta.getSymbol("rule");
    int header = meta.getSymbol("header");
    int alternative = meta.getSymbol("alternative");
    for (ParseNode n : root.descendants()) {
      if (!n.contains(rule)) {
        continue;
      }
      String head = null;
      for (ParseNode c : n.descendants()) {
        if (c.contains(header)) {
          head = symbol(src.get(c.from));
        } else if (c.contains(alternative) && head != null && isTopAlternative(c, alternative)) {
          List<String> rhs = new ArrayList<String>();
          for (int i = c.from; i < c.to; i++) {
            rhs.add(symbol(src.get(i)));
          }
          rules.add(new RuleTuple(head, rhs.toArray(new String[0])));
        }
      }
    }
  }

  /** An alternative node that is not the left part of a longer alternative. */
  private static boolean isTopAlternative(ParseNode n, int alternative) {
    ParseNode p = n.parent();
    return p == null || !p.contains(alternative);
  }

  private static String symbol(LexerToken t) {
    if (t.type == Token.QUOTED_STRING) {
      String inner = t.content.substring(1, t.content.length() - 1);
      return "'" + inner.toUpperCase() + "'";
    }
    if (t.type == Token.DQUOTED_STRING) {
      return t.content.substring(1, t.content.length() - 1);
    }
    return t.content;
  }
}
