/*
 * Collects the hints found in a hint text: query options, join methods for the pattern, and SQL
 * hints.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The hints of a hint text. */
public class HintBuilder {
  private final Set<Hint.QueryOption> queryOptions = new LinkedHashSet<Hint.QueryOption>();
  private final Set<Hint.JoinHint> bgpJoinHints = new LinkedHashSet<Hint.JoinHint>();
  private final List<Hint.SQLHint> sqlHints = new ArrayList<Hint.SQLHint>();

  public void addQueryOption(Hint.QueryOption o) { queryOptions.add(o); }
  public void addBGPJoinHint(Hint.JoinHint h) { bgpJoinHints.add(h); }
  public void addSQLHint(Hint.SQLHint h) { sqlHints.add(h); }

  public Set<Hint.QueryOption> getQueryOptions() { return queryOptions; }
  public Set<Hint.JoinHint> getBGPJoinHints() { return bgpJoinHints; }
  public List<Hint.SQLHint> getSQLHints() { return sqlHints; }
}
