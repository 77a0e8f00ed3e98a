/*
 * The kinds of hint a user can give a basic graph pattern (in HINT0={...} text or a pattern
 * comment): query options that steer the translation, join methods for the pattern as a whole,
 * and plain SQL hints whose arguments may name query variables (replaced by the SQL aliases of
 * those variables when the hint is written out).
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Hint kinds of the translator. */
public class Hint {

  /** Options that change how a pattern is translated. */
  public enum QueryOption {
    ALL_LINK_HASH, ALL_LINK_NL, NO_LINK_INDEX, ALL_NONLOCAL_VALUE_HASH, ALL_NONLOCAL_VALUE_NL,
    ALL_NONLOCAL_VALUE_NO_MERGE, ALL_LOCAL_VALUE_HASH, ALL_LOCAL_VALUE_NL, NO_VALUE_INDEX,
    NO_NL_VALUE_INDEX, BGP_PUSH_DOWN, USE_WITH, NO_OPT_TRANS_FOR_LEADING;

    /** The option as written in a hint. */
    public String getName() { return name(); }
  }

  /** Join methods for joining a pattern with the rest of the query. */
  public enum JoinHint {
    USE_NL, USE_HASH, SWAP_JOIN_INPUTS, NO_MERGE;

    /** The join hint as written in a hint. */
    public String getName() { return name(); }
  }

  /** A SQL hint, with arguments that are either plain text or query variables. */
  public static class SQLHint {
    private final String name;
    private final List<Arg> args;

    private SQLHint(String name, List<Arg> args) {
      this.name = name;
      this.args = args;
    }

    public static SQLHint createNoArgHint(String name) {
      return new SQLHint(name, null);
    }

    public static SQLHint createMultiArgHint(String name, List<Arg> args) {
      return new SQLHint(name, new ArrayList<Arg>(args));
    }

    public String getName() { return name; }

    public List<Arg> getArgs() { return args; }

    /** The hint's variable arguments. */
    public List<String> getVariables() {
      List<String> vars = new ArrayList<String>();
      if (args != null)
        for (Arg a : args)
          if (a.isVariable()) vars.add(a.getValue());
      return vars;
    }

    /**
     * The hint as SQL: variables are replaced by their aliases; null when a variable has no alias
     * (the hint does not apply to this pattern).
     */
    public String toSQL(Map<String, String> varAliases) {
      if (args == null)
        return name;
      StringBuilder sb = new StringBuilder(name).append("(");
      String sep = "";
      for (Arg a : args) {
        String v = a.getValue();
        if (a.isVariable()) {
          v = varAliases.get(a.getValue());
          if (v == null) v = varAliases.get(a.getValue().toUpperCase());
          if (v == null) return null;
        }
        sb.append(sep).append(v);
        sep = " ";
      }
      return sb.append(")").toString();
    }

    public String toString() { return name + (args == null ? "" : args.toString()); }

    /** A SQL hint argument. */
    public static class Arg {
      private final boolean variable;
      private final String value;

      private Arg(boolean variable, String value) {
        this.variable = variable;
        this.value = value;
      }

      public static Arg createVariableArgument(String var) { return new Arg(true, var); }

      public static Arg createStaticArgument(String text) { return new Arg(false, text); }

      public boolean isVariable() { return variable; }

      public String getValue() { return value; }

      public String toString() { return variable ? "?" + value : value; }
    }
  }
}
