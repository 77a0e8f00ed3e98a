/*
 * Loads the PL/SQL grammar of the CYK parser (PlsqlCYK) from the grammar file plsql.grammar beside this class; each call gives a new set, which callers
 * may change.
 */
package oracle.dbtools.parser.plsql;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.dbtools.parser.Grammar;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.RuleTuple;
import oracle.dbtools.util.Service;

/**
 * Rules of plsql.grammar.
 */
public class PlsqlRules {
  private PlsqlRules() {
  }

  /** The grammar's rules. */
  public static Set<RuleTuple> getRules() throws Exception {
    String input = Service.readFile(PlsqlRules.class, "plsql.grammar");
    List<LexerToken> src = LexerToken.parse(input);
    ParseNode root = Grammar.parseGrammarFile(src, input);
    Set<RuleTuple> rules = new TreeSet<RuleTuple>();
    Grammar.grammar(root, src, rules);
    return rules;
  }
}
