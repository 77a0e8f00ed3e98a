/*
 * A basic graph pattern of the pattern tree that generates its own SQL (RelationalBGP over the
 * RDF tables and views, SimpleBGP over the link and value tables).
 */
package oracle.spatial.rdf.server;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/** A basic graph pattern that produces SQL. */
public interface SPARQLBGP {
  boolean addFilter(Filter f);
  void addJoinVarsForHint(Set<String> joinVars);
  Set<String> addLexVars(Set<String> vars);
  boolean addProjectVar(String var);
  Set<String> addProjectVars(Set<String> vars);
  void addTriplesBlock(SPARQLTriplesBlock tb);
  void addUserHint(String hint);
  String buildSubQForCLOB(String a, String b, String c);
  String distinctGraphsQuery(String s, boolean b);
  void genOuterSelectComponents(Set<String> vars, Set<String> bindings, Map<String, List<String>> selectMap,
                                String[] from, String[] where, Map<String, String> labelMap);
  Set<String> getAllLexVars();
  Set<String> getBGPAndPushedVars();
  Set<String> getBGPVars();
  Set<String> getBindVars();
  Set<String> getDefiniteBoundAndPushedVars();
  Set<String> getDefiniteBoundVars();
  Set<String> getHintVars();
  String getJoinHint(String a, String b);
  Set<String> getJoinVarsForHint();
  int getNumTriples();
  Set<String> getProjectVars();
  Set<String> getRequiredLexVars();
  String getValueJoinHint(Collection<String> vars, String s);
  boolean needsParentBGPPushDown();
  void pushBGP(SPARQLBGP bgp, String prefix);
  boolean refsNonExistingTerm();
  void setActiveGraph(ASTTripleAtom graph);
  void setIsGraphQuery(boolean b);
  SPARQLBGP shallowClone();
  String toSQL() throws RDFException;
  void verifyPushedBGP();
  String toString(String indent);
}
