/*
 * Rewrites of a rule set that keep the language it describes: drop empty productions (adding
 * the variants without each nullable symbol), give symbols that are used but never defined an
 * empty production, and inline a symbol defined by a single one- or two-symbol production into
 * the rules that use it.
 */
package oracle.dbtools.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Rule set rewrites.
 */
public class RuleTransforms {
  private RuleTransforms() {
  }

  /** Names the lexer matches directly, which need no rules. */
  private static boolean isBuiltIn(String s) {
    return s.startsWith("'") || s.equals("identifier") || s.equals("digits") || s.equals("string_literal");
  }

  /**
   * Removes the empty productions; each rule using a symbol that could derive nothing gets the
   * variants without it (a rule left empty is not added).
   */
  public static void eliminateEmptyProductions(Set<RuleTuple> rules) {
    Set<String> nullable = new HashSet<String>();
    boolean changed = true;
    while (changed) {
      changed = false;
      for (RuleTuple r : rules) {
        if (nullable.contains(r.head)) {
          continue;
        }
        boolean all = true;
        for (String s : r.rhs) {
          all &= nullable.contains(s);
        }
        if (all) {
          nullable.add(r.head);
          changed = true;
        }
      }
    }
    Set<RuleTuple> out = new TreeSet<RuleTuple>();
    for (RuleTuple r : rules) {
      List<List<String>> variants = new ArrayList<List<String>>();
      variants.add(new ArrayList<String>());
      for (String s : r.rhs) {
        List<List<String>> next = new ArrayList<List<String>>();
        for (List<String> v : variants) {
          List<String> with = new ArrayList<String>(v);
          with.add(s);
          next.add(with);
          if (nullable.contains(s)) {
            next.add(new ArrayList<String>(v));
          }
        }
        variants = next;
      }
      for (List<String> v : variants) {
        if (!v.isEmpty()) {
          out.add(new RuleTuple(r.head, v.toArray(new String[0])));
        }
      }
    }
    rules.clear();
    rules.addAll(out);
  }

  /** Gives each symbol used on a right side but defined by no rule an empty production. */
  public static void injectMissingEmptyProductions(Set<RuleTuple> rules) {
    Set<String> defined = new HashSet<String>();
    for (RuleTuple r : rules) {
      defined.add(r.head);
    }
    Set<RuleTuple> add = new TreeSet<RuleTuple>();
    for (RuleTuple r : rules) {
      for (String s : r.rhs) {
        if (!defined.contains(s) && !isBuiltIn(s)) {
          add.add(new RuleTuple(s, new String[0]));
        }
      }
    }
    rules.addAll(add);
  }

  /** Inlines each symbol whose only production has two symbols. */
  public static void substituteSingleBinaryProductions(Set<RuleTuple> rules) {
    substituteSingle(rules, 2);
  }

  /** Inlines each symbol whose only production has one symbol. */
  public static void substituteSingleUnaryProductions(Set<RuleTuple> rules) {
    substituteSingle(rules, 1);
  }

  private static void substituteSingle(Set<RuleTuple> rules, int length) {
    boolean changed = true;
    while (changed) {
      changed = false;
      Map<String, List<RuleTuple>> byHead = new HashMap<String, List<RuleTuple>>();
      for (RuleTuple r : rules) {
        byHead.computeIfAbsent(r.head, k -> new ArrayList<RuleTuple>()).add(r);
      }
      for (Map.Entry<String, List<RuleTuple>> e : byHead.entrySet()) {
        String sym = e.getKey();
        if (e.getValue().size() != 1 || e.getValue().get(0).rhs.length != length) {
          continue;
        }
        RuleTuple only = e.getValue().get(0);
        boolean selfUse = false;
        boolean used = false;
        for (String s : only.rhs) {
          selfUse |= s.equals(sym);
        }
        for (RuleTuple r : rules) {
          for (String s : r.rhs) {
            used |= s.equals(sym);
          }
        }
        if (selfUse || !used) {
          continue;
        }
        Set<RuleTuple> out = new TreeSet<RuleTuple>();
        for (RuleTuple r : rules) {
          if (r == only) {
            continue;
          }
          List<String> rhs = new ArrayList<String>();
          for (String s : r.rhs) {
            if (s.equals(sym)) {
              for (String t : only.rhs) {
                rhs.add(t);
              }
            } else {
              rhs.add(s);
            }
          }
          out.add(new RuleTuple(r.head, rhs.toArray(new String[0])));
        }
        rules.clear();
        rules.addAll(out);
        changed = true;
        break;
      }
    }
  }
}
