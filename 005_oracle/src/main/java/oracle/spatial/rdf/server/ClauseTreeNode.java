/*
 * A node of the clause tree used by the top-down translation (GenerateQuery, TOP_DOWN_TRANS=T):
 * the root WHERE group, an OPTIONAL group or a UNION. Each node holds the basic graph pattern of
 * its triples, the variables it binds (with the triple position they are first bound in), the
 * variables that are new at this node, its filters, and its children. bgpToSQL turns the node's
 * pattern into one SELECT over the triple table (one alias per triple, equality joins on shared
 * variables, constants by value id) that projects the node's variables by name.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/** A clause of the top-down translation's clause tree. */
public class ClauseTreeNode {
  /** The triple table (or view) the node's pattern reads. */
  String srcTabName;
  int id;
  /** Root or Non-Root. */
  public String label;
  /** WHERE, Optional or UNION (null until known). */
  public String type;
  public BasicGraphPattern bgp;
  /** Variable to the position it is bound in (Subject, Predicate or Object). */
  public Map<String, String> varset = new LinkedHashMap<String, String>();
  public List<ClauseTreeNode> children = new ArrayList<ClauseTreeNode>();
  /** Number of pattern children still to be processed while the tree is built. */
  public int children_left;
  private ClauseTreeNode parent;
  private Set<String> newBindings = new HashSet<String>();
  private Set<String> filterJoinVars = new HashSet<String>();
  private List<Filter> filters = new ArrayList<Filter>();
  private List<Filter> nonLocalFilters = new ArrayList<Filter>();
  private SortedSet<String> dummyVarsForLOJ = new TreeSet<String>();

  public ClauseTreeNode(String srcTabName, int id) {
    this.srcTabName = srcTabName;
    this.id = id;
  }

  public void setLabel(String label) { this.label = label; }

  /** Sets the type; an OPTIONAL node gets a dummy variable that is non-null where it matched. */
  public void setType(String type) {
    this.type = type;
    if ("Optional".equalsIgnoreCase(type))
      dummyVarsForLOJ.add(getDummyVarName());
  }

  public void setParent(ClauseTreeNode parent) { this.parent = parent; }
  public ClauseTreeNode getParent() { return parent; }
  public ClauseTreeNode getChild(int i) { return children.get(i); }
  public int getNumChildren() { return children.size(); }
  public void setBGP(BasicGraphPattern bgp) { this.bgp = bgp; }

  /** The name of the column that is 1 in rows where this (OPTIONAL) node matched. */
  public String getDummyVarName() { return "DUMMY$" + id; }

  public SortedSet<String> getDummyVarsForLOJ() { return dummyVarsForLOJ; }
  public Set<String> getNewBindings() { return newBindings; }
  public Set<String> getFilterJoinVars() { return filterJoinVars; }
  public void addFilterJoinVar(String var) { filterJoinVars.add(var); }
  /** Not kept: nothing reads it. */
  public void setFilterDepVars(Set<String> vars) { }
  public List<Filter> getFilters() { return filters; }
  public List<Filter> getNonLocalFilters() { return nonLocalFilters; }

  public void addFilter(Filter f) { filters.add(f); }

  /** Marks each filter local when all its variables are bound here; the others are non-local. */
  public void setSpecialCaseFilters() {
    nonLocalFilters = new ArrayList<Filter>();
    for (Filter f : filters) {
      f.setIsLocal(varset.keySet());
      if ((f.getSpecialCaseFlags() & Filter.BIT_IS_LOCAL) == 0)
        nonLocalFilters.add(f);
    }
  }

  /** Takes the pattern; its variables not bound before (prevBind) are new at this node. */
  public void populateClauseTreeNode(BasicGraphPattern bgp, Set<String> prevBind) {
    this.bgp = bgp;
    List<TriplesBlock> tbs = bgp.getTriplesList();
    for (TriplesBlock tb : tbs) {
      TriplesBlock.Element[] elms = {tb.getSubject(), tb.getPredicate(), tb.getObject()};
      String[] pos = {"Subject", "Predicate", "Object"};
      for (int j = 0; j < 3; j++) {
        if (elms[j].isVariable() && !varset.containsKey(elms[j].getName())) {
          varset.put(elms[j].getName(), pos[j]);
          if (prevBind == null || !prevBind.contains(elms[j].getName()))
            newBindings.add(elms[j].getName());
        }
      }
    }
  }

  /** The variables of the parent node with their positions. */
  public Map<String, String> getParentVariables() {
    return parent == null ? new HashMap<String, String>() : parent.varset;
  }

  /**
   * Returns SELECT ... FROM ... WHERE ... for the node's pattern: one alias of the triple table a
   * triple, shared variables joined, constants compared by value id, local filters added, and each
   * variable bound here projected under its own name (plus the OPTIONAL dummy column).
   */
  public String bgpToSQL(boolean genCountBranch, List<String> filterJoinVarsSelected, SQLGenContext ctx,
                         int[] pids, String vmViewName, boolean noUseWith, boolean useExact,
                         String basicTriples, TranslateEngine te, boolean optTrans,
                         Map<String, String> filterAliasMap, Map<String, String> valueMap,
                         boolean probFilterExists, int treeDepth) throws RDFException {
    String[] cols = {"START_NODE_ID", "P_VALUE_ID", "CANON_END_NODE_ID"};
    List<String> from = new ArrayList<String>();
    List<String> where = new ArrayList<String>();
    Map<String, String> colOf = new LinkedHashMap<String, String>();
    String tab = srcTabName != null ? srcTabName : vmViewName;
    List<TriplesBlock> tbs = bgp == null ? new ArrayList<TriplesBlock>() : bgp.getTriplesList();
    for (int i = 0; i < tbs.size(); i++) {
      String alias = "T" + id + "_" + i;
      from.add(tab + " " + alias);
      TriplesBlock tb = tbs.get(i);
      TriplesBlock.Element[] elms = {tb.getSubject(), tb.getPredicate(), tb.getObject()};
      for (int j = 0; j < 3; j++) {
        String col = alias + "." + cols[j];
        TriplesBlock.Element e = elms[j];
        if (e.isVariable()) {
          String prev = colOf.get(e.getName());
          if (prev != null)
            where.add(col + " = " + prev);
          else
            colOf.put(e.getName(), col);
        } else {
          Long vid = e.exists() ? e.getCanonicalID() : null;
          if (vid == null)
            where.add("1 = 0");
          else
            where.add(col + " = " + vid);
        }
      }
    }
    StringBuilder sel = new StringBuilder("SELECT ");
    String sep = "";
    for (Map.Entry<String, String> v : colOf.entrySet()) {
      sel.append(sep).append(v.getValue()).append(" ").append(v.getKey());
      sep = ", ";
    }
    for (String d : dummyVarsForLOJ) {
      if (d.equals(getDummyVarName())) {
        sel.append(sep).append("1 ").append(d);
        sep = ", ";
      }
    }
    if (sep.length() == 0)
      sel.append("1 DUMMY$");
    for (Filter f : filters) {
      if ((f.getSpecialCaseFlags() & Filter.BIT_IS_LOCAL) != 0 && filterAliasMap != null)
        where.add("(" + f.toSQL(filterAliasMap, valueMap, ctx.funcHandMap) + ")");
    }
    StringBuilder sql = new StringBuilder(sel);
    if (from.isEmpty())
      sql.append("\nFROM DUAL");
    else
      sql.append("\nFROM ").append(String.join(", ", from));
    if (!where.isEmpty())
      sql.append("\nWHERE ").append(String.join(" AND ", where));
    return sql.toString();
  }

  public String toString() {
    return "ClauseTreeNode " + id + " " + label + " " + type + " vars=" + varset + " new=" + newBindings;
  }
}
