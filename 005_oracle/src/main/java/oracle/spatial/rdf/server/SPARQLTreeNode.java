/*
 * Declares the contract for nodes in a tree of SPARQL group patterns that is rendered into SQL.
 * Each node has a type code, a parent and an ordered, position-indexed list of children. It also
 * gathers triples blocks, filters, user hints and several variable sets. The methods that throw
 * RDFException (allocateFilters, setProjections, setPushedBGPs, setLexVars, setInScopeVars and the
 * rest) compute per-node filter and variable state. toSQL then produces the node's SQL text, and
 * toString(indent) gives an indented text form.
 */
package oracle.spatial.rdf.server;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

public interface SPARQLTreeNode {
  /**
   * Type codes accepted by setType and returned by getType.
   */
  public final static int JOIN_NODE = 0;
  public final static int OPT_NODE = 1;
  public final static int MINUS_NODE = 2;
  void setType(int type);
  void setParent(SPARQLTreeNode parent);
  void addChild(SPARQLTreeNode child);
  /**
   * idx places the child at a given position among the children, while the one-argument overload
   * takes no position.
   */
  void addChild(SPARQLTreeNode child, int idx);
  void addTriplesBlock(SPARQLTriplesBlock triplesBlock);
  void addFilter(Filter filter);
  void addUserHint(String hint);
  String getJoinHint(String varA, String varB);
  void pushBGP(SPARQLBGP bgp, String key);
  boolean needsParentBGPPushDown();
  void setIsGraphQuery(boolean isGraphQuery);
  boolean isGraphQuery();
  void setActiveGraph(ASTTripleAtom activeGraph);
  ASTTripleAtom getActiveGraph();
  void addJoinVarsForHint(Set<String> currentJoinVars);
  void allocateFilters() throws RDFException;
  void setProjections() throws RDFException;
  void setPushedBGPs() throws RDFException;
  void setLexVars() throws RDFException;
  void propagateLexVars() throws RDFException;
  /**
   * Receives the variables bound by ancestors so the node can work out which of its variables are
   * in scope.
   */
  void setInScopeVars(Set<String> ancestorBoundVars) throws RDFException;
  void setInScopeLexVars(Set<String> ancestorLexBoundVars) throws RDFException;
  void initFilters() throws RDFException;
  void verifyPushedBGPs() throws RDFException;
  void markForUnmask();
  void unmarkForUnmask();
  boolean isFromBindingsTrans();
  void setFromBindingsTrans(boolean fromBindingsTrans);
  void setBindIds(SortedSet<Integer> bindIds);
  SortedSet<Integer> getBindIds();
  void addProjectVars(Set<String> vars);
  void addProjectVar(String var);
  Set<String> getAllLexVars();
  Set<String> getRequiredLexVars();
  void addLexVar(String var);
  void addLexVars(Set<String> vars);
  boolean isEmpty();
  boolean containsEmptyBGP();
  boolean containsEmptyLocalBGP();
  Set<String> getDefiniteBoundVars();
  Set<String> getDefiniteBoundAndPushedVars();
  int getType();
  SPARQLTreeNode getParent();
  /**
   * getChild, removeChild and getNumChildren all address children by their zero-based position i;
   * removeChild returns the node it removed.
   */
  SPARQLTreeNode getChild(int i);
  SPARQLTreeNode removeChild(int i);
  int getNumChildren();
  List<Filter> getLocalFilters();
  List<Filter> getNonLocalFilters();
  List<Filter> getAllFilters();
  Set<String> getBGPVars();
  Set<String> getBGPAndPushedVars();
  Set<String> getCumulativeVars();
  Set<String> getCumulativeAndPushedVars();
  Set<String> getPushCandidates();
  Set<String> getCumulativeHintVars();
  Set<String> getProjectVars();
  void genOuterSelectComponents(Set<String> currentProjectVars,
      Set<String> currentPropagateVars,
      Map<String, List<String>> varResultLexVarList,
      String[] selectVarsList, String[] outputNames,
      Map<String, String> cTypes);
  String buildSubQForCLOB(String baseVal, String containerTable,
      String outVal);
  void pushJoinVarsForHint();
  void setLimit(int limit);
  String toSQL() throws RDFException;
  String toString(String indent);
}
