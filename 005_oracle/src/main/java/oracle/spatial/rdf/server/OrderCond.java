/*
 * Holds one ORDER BY condition, either a single variable or a Filter expression, and renders it as
 * Oracle SQL ordering terms. The expression is usually built by setExprTree followed by
 * initExpression. processUnDefVars may then turn a variable that is out of scope into an
 * expression. toSQL dispatches to getSQLforVar for variables or to the Filter's toOrderBySQL for
 * expressions. The constants hold the SQL function names and the XML Schema datatype IN-lists that
 * decide which values sort numerically or by calendar.
 */
package oracle.spatial.rdf.server;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.SimpleNode;

public class OrderCond 
{
  public static final String ORDER_FAM_FUNC = "sem_apis.getV$OrderFamily";
  public static final String NUMERIC_ORDER_FUNC = "sem_apis.getV$NumericVal";
  public static final String CALENDAR_ORDER_FUNC = "sem_apis.getV$CalendarOrderVal";
  public static final String NUMERIC_IN = "('http://www.w3.org/2001/XMLSchema#" +
                                        "decimal','http://www.w3.org/2001/XMLSchema#" +
                                        "double','http://www.w3.org/2001/XMLSchema#" +
                                        "integer','http://www.w3.org/2001/XMLSchema#" +
                                        "float','http://www.w3.org/2001/XMLSchema#" +
                                        "int','http://www.w3.org/2001/XMLSchema#" +
                                        "nonPositiveInteger','http://www.w3.org/2001/XMLSchema#" +
                                        "negativeInteger','http://www.w3.org/2001/XMLSchema#" +
                                        "long','http://www.w3.org/2001/XMLSchema#" +
                                        "short','http://www.w3.org/2001/XMLSchema#" +
                                        "byte','http://www.w3.org/2001/XMLSchema#" +
                                        "nonNegativeInteger','http://www.w3.org/2001/XMLSchema#" +
                                        "unsignedLong','http://www.w3.org/2001/XMLSchema#" +
                                        "unsignedInt','http://www.w3.org/2001/XMLSchema#" +
                                        "unsignedShort','http://www.w3.org/2001/XMLSchema#" +
                                        "unsignedByte','http://www.w3.org/2001/XMLSchema#" +
                                        "positiveInteger')";
  public static final String CALENDAR_IN ="('http://www.w3.org/2001/XMLSchema#" +
                                        "date','http://www.w3.org/2001/XMLSchema#" +
                                        "time','http://www.w3.org/2001/XMLSchema#" +
                                        "dateTime')";

  /**
   * Any value other than 0 sorts descending.
   */
  private int dir = 0; //0 - ascending, otherwise descending
  private ASTTripleAtom var = null;
  private Filter expr = null;
  /**
   * This holds the parse subtree of the expression; initExpression turns it into expr.
   */
  private Node exprTree;

  private SQLGenContext ctx;



  public Object clone()
    throws CloneNotSupportedException
  {
    // var, exprTree and expr are deep-copied, but the SQL generation context is shared. If cloning
    // the expression fails, the error is printed and the copy has no expression.
    OrderCond newCond = new OrderCond();
    newCond.setDir(dir);
    if (var != null)
      newCond.setVar ( (ASTTripleAtom) var.cloneNode());
    if (exprTree != null)
      newCond.setExprTree(exprTree.cloneSubTree());
    if (expr != null)
    {
      try
      {
        newCond.setExpr ( (Filter) expr.clone());
      }
      catch (CloneNotSupportedException e)
      {
        System.out.println ("Error cloning query tree [OrderCond]");
        e.printStackTrace();
      }
    }
    // The context is set after setExpr so that setSQLGenCtx also passes it to the cloned
    // expression.
    if (ctx != null)
      newCond.setSQLGenCtx(ctx);
    return newCond;
  }

  /*
    a variable that is not in scope is turned into an expression, then the
    expression is run through the undefined-variable optimizer
  */
  public void processUnDefVars (Set<String> optVarsInScope, Map<String, String> varMap)
    throws RDFException
  {
    // A variable not in optVarsInScope is cloned into a new Filter and var is cleared. From then
    // on the condition is treated as an expression.
    if (var != null && !optVarsInScope.contains(var.name))
    {
     //translate this so that it's an expression
      SimpleNode newVar = (SimpleNode) ((SimpleNode)var).cloneNode();
      //wrap the var inside a filter
      expr = new Filter (newVar);
      var = null; 
    }

    // Every expression, including one just made from a variable, is run through the optimizer. A
    // FilterException is rethrown as an RDFException with the same message.
    if (expr != null)
    {
      UnDefVarFilterOptimizer optimizer = new UnDefVarFilterOptimizer (optVarsInScope, varMap);
      try
      {
        expr.applyFilterOptimizer(optimizer);
      }
      catch (FilterException e)
      {
        throw new RDFException (e.getMessage());
      }
    }


  }

  public String toSQL (Map<String, String> varMap,
                       Map<String, String> exprMap,
                       Map<String, FilterFuncHandler> filterFuncMap)
    throws RDFException
  {
    String sql = "";
    String nullsOrder = null;
    String ascDescLit = null;
    // Ascending order puts nulls first and descending puts them last. The quoted literal is passed
    // separately for the calendar function.
    if (dir == 0)
    {
      nullsOrder = " ASC NULLS FIRST";
      ascDescLit = "'ASC'";
    }
    else
    {
      nullsOrder = " DESC NULLS LAST";
      ascDescLit = "'DESC'";
    }

    if (var != null)
    {
      sql = getSQLforVar (varMap, nullsOrder, ascDescLit);
    }
    else
    {
      // The null-ordering suffix is also appended after whatever the expression itself returns.
      sql = expr.toOrderBySQL (varMap, null, exprMap, filterFuncMap, ascDescLit, nullsOrder) + nullsOrder;
    }

    return sql;
  }

  /**
   * Emits four comma-separated sort keys, each with the given direction: the order family, a
   * numeric value, a calendar value, and finally the concatenated lexical prefix and suffix. The
   * numeric and calendar keys are NULL unless the literal type is in NUMERIC_IN or CALENDAR_IN.
   */
  public String getSQLforVar (Map<String, String> varMap, String ascOrDesc,
                              String ascOrDescLit)
  {
    String sqlSnippet = "";
    String varAlias = varMap.get(var.name);
    String[] colAlias = new String[1];
    String[] ltypeStr = new String[1];
    String[] langStr = new String[1];
    getTypeArgs (varAlias, colAlias, ltypeStr, langStr);
    String vDolStr = buildVDolArgStr (varAlias);
    //cases to test: plain literal, typed literal, language tag, everything else
    sqlSnippet += buildOrderFamExpr (colAlias[0], ltypeStr[0], langStr[0])
                         + " " + ascOrDesc + ",\n";

    sqlSnippet += "CASE WHEN (" + ltypeStr[0] + " IN " + NUMERIC_IN + ")\n";
    sqlSnippet += "THEN " + NUMERIC_ORDER_FUNC + "(" + vDolStr + ")\n";
    sqlSnippet += "ELSE NULL END " + ascOrDesc + ",\n";

    //add calendar clause
    sqlSnippet += "CASE WHEN (" + ltypeStr[0] + " IN " + CALENDAR_IN + ")\n";
    sqlSnippet += "THEN " + CALENDAR_ORDER_FUNC + "(" + vDolStr + "," + ascOrDescLit + ")\n";
    sqlSnippet += "ELSE NULL END " + ascOrDesc + ",\n";

    // A subquery alias exposes flattened columns named alias$..., while a table alias uses
    // alias.COLUMN. For example, a table alias V1 gives (V1.VNAME_PREFIX || V1.VNAME_SUFFIX).
    if (Filter.isSubQAlias (varAlias))
      sqlSnippet += "(" + varAlias + "$_PREFIX" + " || " +
                    varAlias + "$_SUFFIX" + ") " + ascOrDesc;
    else
      sqlSnippet += "(" + varAlias + "." + "VNAME_PREFIX" + " || " +
                    varAlias + "." + "VNAME_SUFFIX" + ") " + ascOrDesc;

    return sqlSnippet;
  }

  /**
   * Maps a value to its family rank. NULL is 0, the first two code groups are 1 and 2, and the
   * listed literal codes are 5 with a language, 4 with a literal type, and otherwise 3. Any other
   * code yields NULL.
   */
  public String buildOrderFamExpr (String valTypeStr, String literalTypeStr, String langTypeStr)
  {
    String str = "CASE WHEN (" + valTypeStr + " IS NULL) THEN 0\n";
    str += "WHEN (" + valTypeStr + " IN ('BLN','BN')) THEN 1\n";
    str += "WHEN (" + valTypeStr + " IN ('URI','UR')) THEN 2\n";
    str += "WHEN (" + valTypeStr + " IN ('PL', 'PLL', 'CPLL', 'PL@', ";
    str += "'PLL@', 'CPLL@', 'TL', 'TLL', ";
    str += "'CTLL', 'LIT'))\n";
    str += "THEN (CASE WHEN (" + langTypeStr + " IS NOT NULL) THEN 5\n";
    str += "WHEN (" + literalTypeStr + " IS NOT NULL) THEN 4\n";
    str += "ELSE 3 END)\n";
    //any other value type maps to NULL
    str += "ELSE NULL END";
    return str;
  }

  /**
   * The three results are returned through one-element arrays, with index 0 as the output.
   */
  private void getTypeArgs (String varAlias, String[] colAlias,
                             String[] ltypeStr, String[] langStr)
  {
    if (Filter.isSubQAlias(varAlias))
    {
      colAlias[0] = varAlias + "$RDFVTYP";
      ltypeStr[0] = varAlias + "$RDFLTYP";
      langStr[0] = varAlias + "$RDFLANG";
    }
    else
    {
      colAlias[0] = varAlias + "." + "VALUE_TYPE";
      ltypeStr[0] = varAlias + "." + "LITERAL_TYPE";
      langStr[0] = varAlias + "." + "LANGUAGE_TYPE";
    }
  }

  /**
   * The five arguments are always in the same order: value type, prefix, suffix, literal type,
   * language. The numeric and calendar order functions receive them in this order.
   */
  private String buildVDolArgStr (String colAlias)
  {
    String vDolStr = "";
    if (Filter.isSubQAlias (colAlias))
    {
      vDolStr += colAlias + "$RDFVTYP" + ", ";
        vDolStr += colAlias + "$_PREFIX"
                   + ", ";
        vDolStr += colAlias + "$_SUFFIX" + ", ";
        vDolStr += colAlias + "$RDFLTYP" + ", ";
        vDolStr += colAlias + "$RDFLANG";
    }
    else
    {
        vDolStr += colAlias + "." + "VALUE_TYPE"
                + ", ";
        vDolStr += colAlias + "." + "VNAME_PREFIX"
                   + ", ";
        vDolStr += colAlias + "." + "VNAME_SUFFIX" + ", ";
        vDolStr += colAlias + "." + "LITERAL_TYPE" + ", ";
        vDolStr += colAlias + "." + "LANGUAGE_TYPE";
    }
    return vDolStr;
  }

  /**
   * Does nothing when no expression tree was set, and any existing expr is kept.
   */
  public void initExpression (SQLGenContext ctx)
  {
    if (exprTree != null)
      expr = new Filter ((SimpleNode)exprTree, ctx);
  }
  
  public String toString()
  {
    String str = "";
    str += "OrderCond: \n";
    str += "\tDir: " + dir + "\n";
    if (var != null)
      str += "\tVar: " + var.name + "\n";
    if (expr != null)
      str += "\tExpr: " + expr.toString() + "\n";
    return str;
  }

  public String toString (String leadTabs)
  {
    String str = "";
    str += leadTabs + "OrderCond: \n";
    str += leadTabs + "\tDir: " + dir + "\n";
    if (var != null)
      str += leadTabs + "\tVar: " + var.name + "\n";
    if (expr != null)
      str += leadTabs + "\tExpr: " + expr.toString() + "\n";
    return str;
  }

  /**
   * A failure in toSQL is written into the text rather than thrown.
   */
  public String toString (Map<String, String> varMap,
                          Map<String, String> exprMap,
                          Map<String, FilterFuncHandler> filterFuncMap)
  {
    String str = toString();
    try
    {
      str += "\tSQL [" + toSQL(varMap, exprMap, filterFuncMap) + "]\n";
    }
    catch (RDFException e)
    {
      str += "\tSQL [" + e.toString() + "]\n";
    }
    return str;
  }

  /**
   * The context is stored for clone and passed on to the current expression, if there is one.
   */
  public void setSQLGenCtx (SQLGenContext ctx)
  {
    this.ctx = ctx;
    if (expr != null)
      expr.setSQLGenCtx(ctx);
  }

  public void setLexVars (Set<String> tripleAtoms)
  {
    if (expr != null)
      expr.setLexVars(tripleAtoms);
  }

  public void prepareExpression()
  {
    if (expr != null)
      expr.init();
  }

  public void setDir (int d)
  {
    dir = d;
  }

  public void setVar (ASTTripleAtom v)
  {
    var = v;
  }

  public void setExpr (Filter e)
  {
    expr = e;
  }

  public void setExprTree (Node t)
  {
    exprTree = t;
  }

  public void setInScopeVars (Set<String> vars)
  {
    // The same set is passed as both arguments.
    if (expr != null)
      expr.setInScopeVars(vars, vars);
  }

  public void setDefBoundVars (Set<String> defBoundVars)
  {
    if (expr != null)
      expr.setDefBoundVars(defBoundVars);
  }

  /**
   * A variable condition gives its one name; otherwise the names come from the expression.
   */
  public Set<String> getVars()
  {
    Set<String> allVars = new HashSet<String>();
    if (var != null)
      allVars.add (var.name);
    else
    {
      allVars.addAll(expr.getVars());
    }
    return allVars;
  }
  
}
