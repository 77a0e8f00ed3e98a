/*
 * Tests the parser core: a grammar file read by Grammar gives rules that the Earley and the CYK
 * parser both use to build the same tree shape, helper symbols of the CYK binary form stay out of
 * its tree, and the rule rewrites keep what the grammar derives.
 */
package oracle.dbtools.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class GrammarTest {
  private static final String GRAMMAR = "expr: term | expr '+' term ;\nterm: factor | term '*' factor ;\n"
                                        + "factor: identifier | digits | '(' expr ')' | 'F' '(' expr ',' expr ')' ;\n";

  private static Set<RuleTuple> rules(String text) {
    List<LexerToken> src = LexerToken.parse(text);
    Set<RuleTuple> rules = new TreeSet<RuleTuple>();
    Grammar.grammar(Grammar.parseGrammarFile(src, text), src, rules);
    return rules;
  }

  @Test
  void earleyAndCykAgree() {
    Set<RuleTuple> rules = rules(GRAMMAR);
    assertEquals(8, rules.size());
    String in = "a + 2 * (b + f(c, 3))";
    List<LexerToken> src = LexerToken.parse(in);

    Earley earley = new Earley(rules);
    Matrix em = new Matrix(earley);
    earley.parse(src, em, "expr");
    ParseNode e = earley.forest(src, em);

    CYK cyk = new CYK(rules);
    Matrix cm = new Matrix(cyk);
    cyk.parse(src, cm);
    ParseNode c = cyk.forest(src, cm);

    assertEquals(src.size(), e.to);
    assertTrue(e.contains(earley.getSymbol("expr")));
    assertTrue(c.contains(cyk.getSymbol("expr")));
    assertEquals(3, e.children().size());
    assertEquals(3, c.children().size());
    for (ParseNode n : c.descendants()) {
      for (int s : n.content()) {
        assertFalse(cyk.allSymbols[s].startsWith("["), n.toString());
      }
    }
  }

  @Test
  void ruleRewritesKeepTheLanguage() {
    Set<RuleTuple> rules = rules("list: item | list ',' item ;\nitem: word opt ;\nword: identifier ;\nopt: 'X' ;\n");
    rules.add(new RuleTuple("opt", new String[0]));
    RuleTransforms.eliminateEmptyProductions(rules);
    assertTrue(rules.contains(new RuleTuple("item", new String[] { "word" })));
    assertFalse(rules.contains(new RuleTuple("opt", new String[0])));
    // word and opt each have a single one-symbol production left, so both are inlined
    RuleTransforms.substituteSingleUnaryProductions(rules);
    assertTrue(rules.contains(new RuleTuple("item", new String[] { "identifier", "'X'" })));
    assertTrue(rules.contains(new RuleTuple("item", new String[] { "identifier" })));
    rules.add(new RuleTuple("item", new String[] { "missing" }));
    RuleTransforms.injectMissingEmptyProductions(rules);
    assertTrue(rules.contains(new RuleTuple("missing", new String[0])));

    Earley earley = new Earley(rules);
    Parsed p = new Parsed("a x, b, c", earley, "list");
    assertTrue(p.getRoot().contains(earley.getSymbol("list")));
  }
}
