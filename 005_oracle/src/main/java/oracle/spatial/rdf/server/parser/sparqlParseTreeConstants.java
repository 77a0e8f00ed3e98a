/*
 * The node ids of the SPARQL syntax tree built by sparqlParse (the numbers the translator switches on)
 * and their names.
 */
package oracle.spatial.rdf.server.parser;

/** Syntax tree node ids and names. */
public interface sparqlParseTreeConstants
{
  /**
   * Interface fields are implicitly public, static and final, so each id is a compile-time
   * constant that sparqlSemAnalyzer can use as a switch case label. Each id is also the index of
   * its name in jjtNodeName, so jjtNodeName[JJTINPUT] is "Input" and jjtNodeName[48] is
   * "TriplesBlock". Ids must therefore stay dense from 0 and in the same order as that array.
   */
  public int JJTINPUT = 0;
  public int JJTPROLOGUE = 1;
  public int JJTCURLY_BRACE_QUERY = 2;
  public int JJTREGULAR_QUERY = 3;
  public int JJTTRIPLE_PATTERN = 4;
  public int JJTTOP_LEVEL_QUERY_NODE = 5;
  public int JJTPREFIX_DECL = 6;
  public int JJTSELECT_QUERY = 7;
  public int JJTSELECT_CLAUSE = 8;
  public int JJTSELECT_EXPRESSION = 9;
  public int JJTCONSTRUCT_QUERY = 10;
  public int JJTASK_QUERY = 11;
  public int JJTSOLUTION_MODIFIER = 12;
  public int JJTGROUP_CLAUSE = 13;
  public int JJTGROUP_CONDITION = 14;
  public int JJTHAVING_CLAUSE = 15;
  public int JJTHAVING_CONDITION = 16;
  public int JJTORDER_CLAUSE = 17;
  public int JJTORDER_CONDITION = 18;
  public int JJTLIMIT_OFFSET_CLAUSES = 19;
  public int JJTLIMIT_CLAUSE = 20;
  public int JJTOFFSET_CLAUSE = 21;
  public int JJTVALUES_CLAUSE = 22;
  public int JJTINLINE_DATA = 23;
  public int JJTINLINE_DATA_VARS = 24;
  public int JJTDATA_BLOCK_VALUES = 25;
  public int JJTDATASET_CLAUSE = 26;
  public int JJTDEFAULT_GRAPH_CLAUSE = 27;
  public int JJTNAMED_GRAPH_CLAUSE = 28;
  public int JJTWHERE_CLAUSE = 29;
  public int JJTBASE_DECL = 30;
  public int JJTCONSTRUCT_TEMPLATE = 31;
  public int JJTCONSTRUCT_TRIPLES = 32;
  public int JJTDESCRIBE_QUERY = 33;
  public int JJTSUB_SELECT = 34;
  public int JJTARG_LIST = 35;
  public int JJTEXPRESSION_LIST = 36;
  public int JJTCOLLECTION = 37;
  public int JJTBLANK_NODE_PROPERTY_LIST = 38;
  public int JJTPROPERTY_LIST = 39;
  public int JJTVERB = 40;
  public int JJTVAR_OR_TERM = 41;
  public int JJTGRAPH_TERM = 42;
  public int JJTNUMERIC_LITERAL = 43;
  public int JJTR_D_F_LITERAL = 44;
  public int JJTSTRING = 45;
  public int JJTI_R_IREF = 46;
  public int JJTBLANK_NODE = 47;
  /**
   * sparqlSemAnalyzer reads children 0, 1 and 2 of a node with this id as the subject, predicate
   * and object atoms, and treats any children from index 3 on as nested patterns. applyVPDPolicy
   * skips blocks with fewer than three children or with a predicate that is not an atom.
   */
  public int JJTTRIPLES_BLOCK = 48;
  public int JJTGROUP_GRAPH_PATTERN = 49;
  public int JJTGRAPH_PATTERN_NOT_TRIPLES = 50;
  public int JJTOPTIONAL_GRAPH_PATTERN = 51;
  /**
   * unparse takes child 0 of this node as the graph name atom and child 1 as the pattern it
   * scopes.
   */
  public int JJTGRAPH_GRAPH_PATTERN = 52;
  public int JJTSERVICE_GRAPH_PATTERN = 53;
  /**
   * Child 0 is the bound expression and child 1 the target variable atom, written back as
   * BIND(expr AS ?v).
   */
  public int JJTBIND = 54;
  public int JJTMINUS_GRAPH_PATTERN = 55;
  /**
   * Each child is one alternative; unparse puts UNION between neighbours, so three children give A
   * UNION B UNION C.
   */
  public int JJTUNION_GRAPH_PATTERN = 56;
  /**
   * Only child 0, the filter expression, is read when the pattern is unparsed.
   */
  public int JJTFILTER = 57;
  public int JJTFUNCTION_CALL = 58;
  public int JJTPROPERTY_LIST_NOT_EMPTY_PATH = 59;
  public int JJTOBJECT_LIST = 60;
  public int JJTPATH_ALTERNATIVE = 61;
  public int JJTPATH_SEQUENCE = 62;
  public int JJTPATH_ELT_MOD = 63;
  public int JJTPATH_INVERSE = 64;
  public int JJTSIMPLE_PATH_MOD = 65;
  public int JJTCOMPLEX_PATH_MOD = 66;
  public int JJTPATH_NEGATED_PROPERTY_SET = 67;
  public int JJTPATH_ONE_IN_PROPERTY_SET_INVERSE = 68;
  /**
   * Leaf nodes with this id are ASTTripleAtom instances whose type field selects how a term is
   * written: 0 is a variable, 1 an IRI in angle brackets and 4 a language-tagged literal.
   */
  public int JJTTRIPLE_ATOM = 69;
  public int JJTCONDITIONAL_OR_EXPRESSION = 70;
  public int JJTCONDITIONAL_AND_EXPRESSION = 71;
  /**
   * Child 1 is the comparison operator; when its name ends in IN, children from index 2 are the
   * value list, so ?x IN (1, 2) comes back as (?x IN (1, 2)).
   */
  public int JJTRELATIONAL_EXPRESSION = 72;
  public int JJTCOMPARISON_OPERATOR = 73;
  public int JJTADDITIVE_EXPRESSION = 74;
  public int JJTADDITIVE_OPERATOR = 75;
  public int JJTMULTIPLICATIVE_EXPRESSION = 76;
  public int JJTMULTIPLICATIVE_OPERATOR = 77;
  public int JJTUNARY_EXPRESSION = 78;
  public int JJTUNARY_OPERATOR = 79;
  /**
   * A call whose name ends in EXISTS holds one graph pattern child, which is unparsed as a
   * pattern; any other call's children are its arguments, joined by commas.
   */
  public int JJTBUILT_IN_CALL = 80;
  public int JJTAGGREGATE = 81;
  /**
   * Child 0 is the function IRI atom and the remaining children are the arguments, written after
   * an opening bracket, or after (DISTINCT when getDistinct is true.
   */
  public int JJTFUNCTION_ARGS = 82;
  public int JJTBOOLEAN_LITERAL = 83;
  public int JJTUNDEF = 84;

  /** Node names by id. */
  public String[] jjtNodeName = {
    "Input",
    "Prologue",
    "CurlyBraceQuery",
    "RegularQuery",
    "TriplePattern",
    "TopLevelQueryNode",
    "PrefixDecl",
    "SelectQuery",
    "SelectClause",
    "SelectExpression",
    "ConstructQuery",
    "AskQuery",
    "SolutionModifier",
    "GroupClause",
    "GroupCondition",
    "HavingClause",
    "HavingCondition",
    "OrderClause",
    "OrderCondition",
    "LimitOffsetClauses",
    "LimitClause",
    "OffsetClause",
    "ValuesClause",
    "InlineData",
    "InlineDataVars",
    "DataBlockValues",
    "DatasetClause",
    "DefaultGraphClause",
    "NamedGraphClause",
    "WhereClause",
    "BaseDecl",
    "ConstructTemplate",
    "ConstructTriples",
    "DescribeQuery",
    "SubSelect",
    "ArgList",
    "ExpressionList",
    "Collection",
    "BlankNodePropertyList",
    "PropertyList",
    "Verb",
    "VarOrTerm",
    "GraphTerm",
    "NumericLiteral",
    "RDFLiteral",
    "String",
    "IRIref",
    "BlankNode",
    "TriplesBlock",
    "GroupGraphPattern",
    "GraphPatternNotTriples",
    "OptionalGraphPattern",
    "GraphGraphPattern",
    "ServiceGraphPattern",
    "Bind",
    "MinusGraphPattern",
    "UnionGraphPattern",
    "Filter",
    "FunctionCall",
    "PropertyListNotEmptyPath",
    "ObjectList",
    "PathAlternative",
    "PathSequence",
    "PathEltMod",
    "PathInverse",
    "SimplePathMod",
    "ComplexPathMod",
    "PathNegatedPropertySet",
    "PathOneInPropertySetInverse",
    "TripleAtom",
    "ConditionalOrExpression",
    "ConditionalAndExpression",
    "RelationalExpression",
    "ComparisonOperator",
    "AdditiveExpression",
    "AdditiveOperator",
    "MultiplicativeExpression",
    "MultiplicativeOperator",
    "UnaryExpression",
    "UnaryOperator",
    "BuiltInCall",
    "Aggregate",
    "FunctionArgs",
    "BooleanLiteral",
    "Undef",
  };
}
