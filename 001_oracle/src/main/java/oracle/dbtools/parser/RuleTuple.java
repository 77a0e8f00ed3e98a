/*
 * One grammar production "head: rhs1 rhs2 ...". Terminals are written quoted ('SELECT', ','),
 * everything else is a nonterminal. Productions order by head, then right-hand side, so rule
 * sets print grouped by head.
 */
package oracle.dbtools.parser;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * A grammar production.
 */
public class RuleTuple implements Comparable<RuleTuple> {
  public String head;
  public String[] rhs;

  public RuleTuple(String head, String[] rhs) {
    this.head = head;
    this.rhs = rhs;
  }

  public RuleTuple(String head, List<String> rhs) {
    this(head, rhs.toArray(new String[0]));
  }

  @Override
  public int compareTo(RuleTuple o) {
    int c = head.compareTo(o.head);
    if (c != 0) {
      return c;
    }
    for (int i = 0; i < Math.min(rhs.length, o.rhs.length); i++) {
      c = rhs[i].compareTo(o.rhs[i]);
      if (c != 0) {
        return c;
      }
    }
    return rhs.length - o.rhs.length;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RuleTuple && compareTo((RuleTuple) o) == 0;
  }

  @Override
  public int hashCode() {
    return head.hashCode() * 31 + Arrays.hashCode(rhs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(head).append(":");
    for (String s : rhs) {
      sb.append(' ').append(s);
    }
    return sb.append(';').toString();
  }

  /** Prints each rule on its own line. */
  public static void printRules(Set<RuleTuple> rules) {
    for (RuleTuple r : rules) {
      System.out.println(r.toString());
    }
  }
}
