/*
 * Collects the projection of one SELECT: an ordered, duplicate-free variable list, one
 * SelectExpression per projected variable (with an optional expression tree), the modifier and
 * several flags. populateSelDesc finds the select clause under a parse node and processSelections
 * turns each child into a projection through addSelection, which also records the variable with
 * addVar. When the clause has no children, the variables already in the list are turned into plain
 * projections, so addVar or addVarCollection must be called before that path. The signature
 * methods flatten the variable list into type/column-name pairs that always end with SEM$ROWNUM.
 * The remaining expression methods forward to every projection in list order.
 */
package oracle.spatial.rdf.server.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.spatial.rdf.server.SQLGenContext;
import oracle.spatial.rdf.server.SelectExpression;

public class SparqlSelectDescriptor {

  public static final int NONE = 0;
  public static final int DISTINCT = 1;
  public static final int REDUCED = 2;
  
  private boolean        selectSpecified; // is SELECT specified
  /**
   * Insertion order is kept, and every signature method lays out its columns in this order.
   */
  private List<String>  selectList;       // known var list
  
  /**
   * Starts at NONE; setSelectModifier stores any int without range checking.
   */
  private int            selectModifier;  // how it is suppose to be modified (if at all)

  private boolean        selectAll;       // is its a "*"
  
  /**
   * Only set through setHasExpression and never derived from the projections, so callers must set
   * it themselves.
   */
  private boolean        hasExpression;

  private boolean        isTopSelect;
  
  /**
   * Turned on by addSelection as soon as one projection's expression contains an aggregate, and
   * never turned off again.
   */
  private boolean        hasAggregate;
  
  private boolean        fromConstruct;
    
  /**
   * Parallel to selectList for projections added through addSelection, but addVar and
   * addVarCollection add variables with no projection.
   */
  private List<SelectExpression> projections;


  public SparqlSelectDescriptor() {
    selectSpecified = false;
    selectList      = new ArrayList<String>();
    selectModifier  = NONE;
    selectAll       = false;
    hasExpression   = false;
    hasAggregate    = false;
    isTopSelect     = false;
    fromConstruct   = false;
    projections     = new ArrayList<SelectExpression>();
  }
  
  @Override
  protected Object clone() throws CloneNotSupportedException {
    // The copy is rebuilt through the public setters: variables first, so their order is kept,
    // then projections. addSelection's own addVar call is then a no-op because each variable is
    // already present. hasAggregate is recomputed by addSelection instead of being copied.
    SparqlSelectDescriptor sdesc = new SparqlSelectDescriptor();
    Iterator<String> itr = selectList.iterator();
    while ( itr.hasNext() ) {
      sdesc.addVar(itr.next());;
    }
    Iterator<SelectExpression> spitr = projections.iterator();
    while ( spitr.hasNext() ) {
      SelectExpression sexp = spitr.next();
      sdesc.addSelection(sexp.getVar(), sexp.getExprTree());
    }
    if ( containsExpression() )
      sdesc.setHasExpression();
    sdesc.setSelectModifier(selectModifier);
    sdesc.setSelectAll(selectAll);
    sdesc.setIsTopSelect(isTopSelect);
    sdesc.setFromConstruct(fromConstruct);
    return sdesc;
  }
  
  /**
   * Scans only the direct children of n and stops at the first select clause; if there is none,
   * the descriptor is left unchanged. With removeTreeFlag true, the expression part of each "(
   * expr AS var )" is dropped and only its variable is projected.
   */
  public void populateSelDesc (Node n, boolean removeTreeFlag) {
    SimpleNode ns = (SimpleNode) n;
    for (int i = 0; i < ns.jjtGetNumChildren(); i++) {
      SimpleNode cns = (SimpleNode) ns.jjtGetChild(i);
      if (cns.id == sparqlParseTreeConstants.JJTSELECT_CLAUSE) { // select clause
        processSelections((ASTSelectClause) cns, removeTreeFlag);
        break;
      }
    }
  }
  
  /**
   * Every call appends a projection, even for a variable already projected; only the variable list
   * stays duplicate-free.
   */
  protected void addSelection (ASTTripleAtom at, Node tree) {
    SelectExpression rse = new SelectExpression();
    rse.setVar(at);
    if (tree != null) {
      rse.setExprTree(tree);
      if ( !hasAggregate && rse.containsAggregate() ) {
        hasAggregate = true;
      }
    }
    projections.add(rse);
    addVar(at.name);
  }
  
  private void processSelections(ASTSelectClause sc, boolean removeTreeFlag) {
    Node tlist = null;
    if (sc.jjtGetNumChildren() > 0) {
      for (int i = 0; i < sc.jjtGetNumChildren(); i++) {
        SimpleNode  cn = (SimpleNode) sc.jjtGetChild(i);
        if ( cn.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM ) { // triple atom
          addSelection((ASTTripleAtom)cn, null);
        }
        else if ( cn.id == sparqlParseTreeConstants.JJTSELECT_EXPRESSION ) { // select expression: ( expr AS var )
          if (!removeTreeFlag) {
            // tlist keeps this value across iterations, but plain triple atoms pass null
            // explicitly, so a tree never carries over to them.
            tlist = cn.jjtGetChild(0);
          }
          // Child 1 of a select expression is the AS variable; child 0 is the expression.
          addSelection((ASTTripleAtom)cn.jjtGetChild(1), tlist);
        }
      }
    } 
    else {
      // This iterates selectList while addSelection calls addVar on it; that only works because
      // each name is already in the list, so contains is true and nothing is added mid-iteration.
      Iterator<String> itr = selectList.iterator();
      while (itr.hasNext()) {
        String var = itr.next();
        ASTTripleAtom at = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
        // Builds a synthetic atom so that implicit projections look the same as ones parsed from
        // the clause.
        at.type = 0; // variable
        at.name = var;
        addSelection(at, tlist);
      }
    }
  }
  
  public void addVar(String var) {
    if (!selectList.contains(var))
      selectList.add(var);
    selectSpecified = true;
  }

  public boolean containsVar(String var) {
    return selectList.contains(var);
  }
  
  /**
   * Unlike addVar, this adds every element without a duplicate check, so repeated names appear
   * more than once in each signature.
   */
  public void addVarCollection(Collection<String> varcol) {
    selectList.addAll(varcol);
    selectSpecified = true;
  }

  public String[] returnSignature() {
    if ( isFromConstruct() ) {
      return returnConstructSignature();
    }
    // Two pairs per variable plus the SEM$ROWNUM pair. For variables x and y the array holds 10
    // entries: NU, x$RDFVID, CL, x$RDFTERM, then the same four for y, then NU, SEM$ROWNUM. Adding
    // a column here means changing the size formula too.
    String[] sig = new String[selectList.size() * 2 * 2 + 2];
    int j = 0;
    Iterator<String> itr = selectList.iterator();
    while (itr.hasNext()) {
      String var = itr.next();
      sig[j++] = "NU"; // SDO_RDF_TRIPLE_S link id uses NUMBER
      sig[j++] = var + "$RDFVID";
      sig[j++] = "CL";
      sig[j++] = var + "$RDFTERM";
    }
    sig[j++] = "NU"; // SEM$ROWNUM NUMBER
    sig[j++] = "SEM$ROWNUM";

    return sig;
  }

  public String[] returnVDollarSignature(boolean addTerm) {
    if ( isFromConstruct() ) {
      return returnConstructSignature();
    }
    // tcnt counts type/name pairs per variable: 8, plus the $RDFTERM pair when addTerm is true.
    // One variable with addTerm gives 1*2*9+2 = 20 entries.
    int tcnt = 8;
    if ( addTerm == true )
      tcnt = 9;
    String[] sig = new String[selectList.size() * 2 * tcnt + 2];
    int j = 0;
    Iterator<String> itr = selectList.iterator();
    while (itr.hasNext()) {
      String var = itr.next();
      sig[j++] = "VC"; // SDO_RDF_TRIPLE_S Var name uses VC
      sig[j++] = var;
      sig[j++] = "NU"; // SDO_RDF_TRIPLE_S link id uses NUMBER
      sig[j++] = var + "$RDFVID";
      sig[j++] = "VC";
      sig[j++] = var + "$_PREFIX";
      sig[j++] = "VC";
      sig[j++] = var + "$_SUFFIX";
      sig[j++] = "VC3";
      sig[j++] = var + "$RDFVTYP";  // Value type
      sig[j++] = "CL";
      sig[j++] = var + "$RDFCLOB";
      sig[j++] = "VC";
      sig[j++] = var + "$RDFLTYP";  // Literal Type
      sig[j++] = "VC";
      sig[j++] = var + "$RDFLANG";  // Language for Literal
      if ( addTerm == true ) {
        sig[j++] = "CL";
        sig[j++] = var + "$RDFTERM";
      }
    }
    sig[j++] = "NU"; // SEM$ROWNUM NUMBER
    sig[j++] = "SEM$ROWNUM";

    return sig;
  }
  
  public String[] returnConstructSignature() {
    // Ten pairs per variable, so two variables give 2*20+2 = 42 entries. Unlike the other layouts,
    // $RDFTERM is typed VC here and a $RDFCLBT column is added.
    String[] sig = new String[selectList.size() * 2 * 10 + 2];
    int j = 0;
    Iterator<String> itr = selectList.iterator();
    while (itr.hasNext()) {
      String var = itr.next();
      sig[j++] = "VC"; // SDO_RDF_TRIPLE_S Var name uses VC
      sig[j++] = var;
      sig[j++] = "NU"; // SDO_RDF_TRIPLE_S link id uses NUMBER
      sig[j++] = var + "$RDFVID";
      sig[j++] = "VC";
      sig[j++] = var + "$_PREFIX";
      sig[j++] = "VC";
      sig[j++] = var + "$_SUFFIX";
      sig[j++] = "VC3";
      sig[j++] = var + "$RDFVTYP";  // Value type
      sig[j++] = "CL";
      sig[j++] = var + "$RDFCLOB";
      sig[j++] = "VC";
      sig[j++] = var + "$RDFLTYP";  // Literal Type
      sig[j++] = "VC";
      sig[j++] = var + "$RDFLANG";  // Language for Literal
      sig[j++] = "VC";
      sig[j++] = var + "$RDFTERM";
      sig[j++] = "CL";
      sig[j++] = var + "$RDFCLBT";
    }
    sig[j++] = "NU"; // SEM$ROWNUM NUMBER
    sig[j++] = "SEM$ROWNUM";

    return sig;
  }
  
  public void setIsTopSelect(boolean flag) {
    isTopSelect = flag;
  }
  
  public boolean getIsTopSelect() {
    return isTopSelect;
  }
  
  /**
   * Returns the live list, so changes made by callers skip the duplicate check and do not set
   * selectSpecified.
   */
  public List<String> getSelectList() {
    return selectList;
  }

  public boolean isSelectSpecified() {
    return selectSpecified;
  }

  public boolean getSelectAll() {
    return selectAll;
  }
  
  public void setSelectAll(boolean flag) {
    selectAll = flag;
    selectSpecified = true;
  }

  public boolean selectAllVars() {
    return selectAll;
  }
  
  public void setSelectModifier(int mod) {
    selectModifier = mod;
    selectSpecified = true;
  }
  
  public int getSelectModifier() {
    return selectModifier;
  }
  
  public List<SelectExpression> getSelectExpressions() {
    return projections;
  }
  
  public void setHasExpression() {
    hasExpression = true;
  }
  
  public boolean containsExpression() {
    return hasExpression;
  }
  
  public boolean containsAggregate() {
    return hasAggregate;
  }
  
  /**
   * A union across all projections, so duplicates collapse and the result has no defined order.
   */
  public Set<String> getJoinVars() {
    Set<String> vars = new HashSet<String>();
    Iterator<SelectExpression> sitr = projections.iterator();
    while ( sitr.hasNext() ) {
      SelectExpression sp = sitr.next();
      vars.addAll(sp.getJoinVars());
    }
    return vars;
  }
  
  public void setLexVars(Set<String> vlist) {
    Iterator<SelectExpression> sitr = projections.iterator();
    while ( sitr.hasNext() ) {
      SelectExpression sp = sitr.next();
      sp.setLexVars(vlist);
    }
  }
  
  public void initExpressions(SQLGenContext context) {
    Iterator<SelectExpression> sitr = projections.iterator();
    while ( sitr.hasNext() ) {
      SelectExpression sp = sitr.next();
      sp.initExpression(context);
    }
  }
  
  public void setFromConstruct(boolean flg) {
    fromConstruct = flg;
  }
  
  public boolean isFromConstruct() {
    return fromConstruct;
  }
  
  public String toString(String pr) {
    String stStr = "";
    String op = pr;
    stStr += op + "======== SELECT LIST =========\n";
    stStr += op + "isTopSelect [" + isTopSelect+ "]\n";
    stStr += op + "selectModifier [" + selectModifier + "]\n";
    stStr += op + "selectAll [" + selectAll + "]\n";
    stStr += op + "SELECT Vars [";
    Iterator<String> itr = selectList.iterator();
    while (itr.hasNext()) {
      stStr += " " + itr.next();
    }
    stStr += "]\n";

    stStr += op + "Has SELECT Expression [" + containsExpression() + "]\n"; 
    stStr += op + "SELECT Expressions [\n";
    Iterator<SelectExpression> sitr = projections.iterator();
    while ( sitr.hasNext() ) {
      SelectExpression sp = sitr.next();
      stStr += " " + sp.toString(op);
    }
    stStr += op + "]\n";
    stStr += op + "===============================\n";
    return stStr;
  }
}
