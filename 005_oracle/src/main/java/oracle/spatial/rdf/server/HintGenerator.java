/*
 * Turns the user's hint text for a basic graph pattern into SQL: the hint of the pattern's own
 * SELECT (query variables replaced by the aliases of their tables), the hint for joining the
 * pattern with another input, the hint for its value table joins, the query options found, and
 * the LEADING order of the triple tables.
 */
package oracle.spatial.rdf.server;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Produces the SQL hints of a basic graph pattern. */
public abstract class HintGenerator {
  protected final SQLGenContext ctx;
  protected String userHint;
  /** Query variable (as written and upper-cased) to the SQL alias of its table. */
  protected final Map<String, String> varAliases = new HashMap<String, String>();
  protected Set<Hint.QueryOption> queryOptions = new LinkedHashSet<Hint.QueryOption>();
  protected Set<Hint.JoinHint> joinHints = new LinkedHashSet<Hint.JoinHint>();
  protected Set<String> hintVars = new HashSet<String>();
  protected Map<String, Integer> transOrderMap = new HashMap<String, Integer>();

  protected HintGenerator(SQLGenContext ctx) {
    this.ctx = ctx;
  }

  /**
   * Takes the pattern the hints are for (not kept: the hints are made from the hint text and the
   * variables' aliases).
   */
  public void setSPARQLBGP(SimpleBGP bgp) { }

  /** Sets (and parses) the user hint text. */
  public void setUserHint(String hint) {
    this.userHint = hint;
    parseUserHint();
  }

  protected abstract void parseUserHint();

  public void addVarAlias(String var, String alias) {
    varAliases.put(var, alias);
    varAliases.put(var.toUpperCase(), alias);
  }

  /** The hint of the pattern's SELECT ("/*+ ... *\/ "), or the empty string. */
  public abstract String generateHint();

  public Set<Hint.QueryOption> getQueryOptions() { return queryOptions; }

  public Map<String, Integer> getTransOrderMap() { return transOrderMap; }

  /** The variables the hints name. */
  public Set<String> getHintVars() { return hintVars; }

  public boolean specifiesBGPPushDown() { return queryOptions.contains(Hint.QueryOption.BGP_PUSH_DOWN); }

  /** The hint for joining input a with input b using the pattern's join methods. */
  public String generateJoinHint(String a, String b) {
    if (joinHints.isEmpty())
      return "";
    StringBuilder sb = new StringBuilder("/*+");
    for (Hint.JoinHint h : joinHints) {
      if (h == Hint.JoinHint.NO_MERGE)
        sb.append(" NO_MERGE(").append(b).append(")");
      else
        sb.append(" ").append(h.getName()).append("(").append(a).append(" ").append(b).append(")");
    }
    return sb.append(" */ ").toString();
  }

  /** The hint for joining the value table rows of vars to the input aliased source. */
  public String generateValueJoinHint(Collection<String> vars, String source) {
    String m = null;
    if (queryOptions.contains(Hint.QueryOption.ALL_NONLOCAL_VALUE_HASH)) m = "USE_HASH";
    else if (queryOptions.contains(Hint.QueryOption.ALL_NONLOCAL_VALUE_NL)) m = "USE_NL";
    if (m == null || vars.isEmpty())
      return "";
    StringBuilder sb = new StringBuilder("/*+ ").append(m).append("(").append(source);
    for (String v : vars) {
      String alias = v.indexOf('.') > 0 ? v.substring(0, v.indexOf('.')) : v;
      sb.append(" ").append(alias);
    }
    return sb.append(") */ ").toString();
  }
}
