/*
 * One token of a hint text: a name (INDEX, USE_NL, BGP_JOIN, ...), whether it takes an argument
 * list, the token it is nested in (BGP_JOIN(USE_NL) nests USE_NL in BGP_JOIN), and its argument
 * tokens. Tokens created by providers are the keys the hint engine matches parsed tokens against.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

/** A token of a hint text. */
public class HintToken {
  private final String value;
  private final boolean takesArgs;
  private final HintToken parent;
  private final List<HintToken> children = new ArrayList<HintToken>();

  private HintToken(HintToken parent, String value, boolean takesArgs) {
    this.parent = parent;
    this.value = value;
    this.takesArgs = takesArgs;
  }

  /** A token that takes an argument list. */
  public static HintToken createToken(String value) {
    return new HintToken(null, value.toUpperCase(), true);
  }

  /** A token without arguments. */
  public static HintToken createNoArgToken(String value) {
    return new HintToken(null, value.toUpperCase(), false);
  }

  /** A token without arguments nested in parent (BGP_JOIN(USE_NL)). */
  public static HintToken createNoArgToken(HintToken parent, String value) {
    return new HintToken(parent, value.toUpperCase(), false);
  }

  /** A parsed argument token (kept as written). */
  static HintToken createArgument(HintToken parent, String text) {
    HintToken t = new HintToken(parent, text, false);
    parent.children.add(t);
    return t;
  }

  public String getValue() { return value; }

  public List<HintToken> getChildren() { return children; }

  public boolean equals(Object o) {
    if (!(o instanceof HintToken)) return false;
    HintToken t = (HintToken) o;
    return value.equals(t.value) && takesArgs == t.takesArgs
      && (parent == null ? t.parent == null : parent.equals(t.parent));
  }

  public int hashCode() {
    return value.hashCode() * 31 + (takesArgs ? 1 : 0) + (parent == null ? 0 : parent.hashCode() * 7);
  }

  public String toString() {
    return (parent == null ? "" : parent.value + ":") + value + (children.isEmpty() ? "" : children.toString());
  }
}
