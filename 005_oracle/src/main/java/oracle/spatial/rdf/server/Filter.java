/*
 * Translates a SPARQL FILTER, select expression, ORDER BY key, GROUP BY key or HAVING condition
 * from its parse tree into SQL text over RDF term columns. Callers set the lexical, in-scope and
 * bound variable sets, then call init(), which walks the tree once to collect its variables, the
 * ones needing lexical access, and its bind variables. filterToSQL works bottom-up: it translates
 * the children into strings first, then combines them by the type getNodeRetType infers for the
 * node. Variables map to columns or value IDs through the caller's maps. decomposeRDFTerm splits
 * other values into the columns the sem_apis helpers take, and groupByVars and wrapForHaving
 * switch column references to MIN(...).
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.spatial.rdf.server.parser.ASTAdditiveOperator;
import oracle.spatial.rdf.server.parser.ASTAggregate;
import oracle.spatial.rdf.server.parser.ASTBooleanLiteral;
import oracle.spatial.rdf.server.parser.ASTBooleanSpecialNode;
import oracle.spatial.rdf.server.parser.ASTBuiltInCall;
import oracle.spatial.rdf.server.parser.ASTComparisonOperator;
import oracle.spatial.rdf.server.parser.ASTFunctionArgs;
import oracle.spatial.rdf.server.parser.ASTMultiplicativeOperator;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.ASTUnaryOperator;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/*
 * <p>This class supports internal representation of FILTER expressions.
 * Generation of SQL for filter expressions is made possible through a
 * recursive algorithm using a tree of parser nodes to represent the
 * SPARQL expression of a filter.</p>
 */

public class Filter implements Cloneable {
    /**
     * Scalar subquery used where a constant's value ID cannot be found in the context maps. The
     * inner query filters on rownum < 1, which no row satisfies, so NOT EXISTS holds and the outer
     * query returns the single value 0. The comparison it is placed in therefore compares a column
     * against 0 rather than against an empty result or NULL.
     */
    private static final String NON_EXISTING_TERM_QUERY =
        "(SELECT 0 FROM DUAL WHERE NOT EXISTS (SELECT NULL FROM mdsys.rdf_namespace$ where rownum < 1))";
    /**
     * Fixed calendar date that wrapSQLforTimestamp puts in front of time-only literals, so a time
     * such as 10:15:00 becomes a full dateTime string that the timestamp conversion accepts. Both
     * sides of a time comparison built this way get the same date, so only their time parts can
     * differ.
     */
    private static final String DEFAULT_DATE = "2009-06-26";
    /**
     * Zone suffix that wrapSQLforTimestamp appends when hasZone is true, so a literal written
     * without a time zone can still be parsed with a format mask ending in TZH:TZM.
     */
    private static final String DEFAULT_TZ = "Z";
    /**
     * SQL string literal holding the complete typed boolean term for true. The single quotes
     * belong to the Java string, so it can be spliced into SQL unchanged. normalizeBoolean maps
     * constants onto this or FALSE_RDFTERM, and getEBVSQL tests equality against it.
     */
    public static final String TRUE_RDFTERM = 
      "'\"true\"^^<http://www.w3.org/2001/XMLSchema#boolean>'";
    /**
     * Counterpart of TRUE_RDFTERM. normalizeBoolean returns it for every input that is not 'true'
     * or '1', so '0', 'false' and any unexpected text all become the false term.
     */
    public static final String FALSE_RDFTERM = 
      "'\"false\"^^<http://www.w3.org/2001/XMLSchema#boolean>'";
    
    // Exception Messaging Constants
    private static final String UNSUPPORTED_FUNC_ERROR = "Unsupported Function: ";
    /**
     * Number of characters that wrapSQLforCLOBcomp takes from the start of a CLOB with
     * DBMS_LOB.SUBSTR. This turns GML, WKT and geometry text into character strings that can be
     * compared and returned; any text beyond this length is cut off.
     */
    public static final int SPARQL_MAX_LIT_LEN = 3500;
  
    // Supported built-in function names
    public static final String STR_OP = "STR";
    /**
     * Built-in names are compared with equals against ASTBuiltInCall.name in getSQLforBuiltIn,
     * validateFilter and extractVars, so case and spelling must match exactly. A name with no
     * branch in getSQLforBuiltIn goes to funcHandlerMap instead.
     */
    public static final String LANG_OP = "LANG";
    public static final String LANGMATCHES_OP = "LANGMATCHES";
    public static final String DATATYPE_OP = "DATATYPE";
    public static final String BOUND_OP = "BOUND";
    public static final String SAMETERM_OP = "SAMETERM";
    public static final String ISURI_OP = "ISURI";
    public static final String ISIRI_OP = "ISIRI";
    public static final String ISBLANK_OP = "ISBLANK";
    public static final String ISLITERAL_OP = "ISLITERAL";
    public static final String ISNUMERIC_OP = "ISNUMERIC";
    public static final String REGEX_OP = "REGEX";
    public static final String IF_OP = "IF";
    public static final String COALESCE_OP = "COALESCE";
    /**
     * Besides the built-in dispatch, IN and NOT IN appear as comparison operator text in
     * relational expressions. There they are recognised with contains("IN"), which matches both
     * forms, and are then told apart with equals or contains("NOT").
     */
    public static final String IN_OP = "IN";
    public static final String NOT_IN_OP = "NOT IN";
    public static final String REPLACE_OP = "REPLACE";
    /**
     * EXISTS and NOT EXISTS are kept apart from the other built-ins. isExistsNode stops
     * extractVars and filterToSQL from descending into their children, which form a graph pattern,
     * and getSQLforBuiltIn builds a correlated subquery for them.
     */
    public static final String EXISTS_OP = "EXISTS";
    public static final String NOT_EXISTS_OP = "NOT EXISTS";
  
    /**
     * Aggregate names. MIN, MAX, SAMPLE and GROUP_CONCAT are emitted as SEM_APIS_ followed by the
     * name and operate on term objects, while COUNT, SUM and AVG are emitted as the plain SQL
     * aggregates of the same name.
     */
    public static final String COUNT_OP = "COUNT";
    public static final String MIN_OP = "MIN";
    public static final String MAX_OP = "MAX";
    public static final String SUM_OP = "SUM";
    public static final String AVERAGE_OP = "AVG";
    public static final String SAMPLE_OP = "SAMPLE";
    public static final String GROUP_CONCAT_OP = "GROUP_CONCAT";
  
    // Constants for supported function return types
    public static final String FUNC_BOOLEAN = "BOOLEAN";
    /**
     * Return-type strings stored as values in the function type map that getNodeRetType consults.
     * Each maps to one node type constant: for example LITERAL becomes LIT_PLAIN_NODE, URI becomes
     * URI_WRAPPED_NODE and SDO_RDF_TERM becomes SDO_RDF_TERM_NODE. A type string with no match
     * leaves the node type at -1.
     */
    public static final String FUNC_LITERAL = "LITERAL";
    public static final String FUNC_URI = "URI";
    public static final String FUNC_NUMERIC = "NUMERIC";
    public static final String FUNC_GML = "GML";
    public static final String FUNC_WKT = "WKT";
    public static final String FUNC_GEOM = "SDO_GEOM";
    public static final String FUNC_DATETIME = "DATETIME";
    public static final String FUNC_RDF_TERM = "SDO_RDF_TERM";
  
    // Constants for user defined functions
    public static final String FUNC_USER_PRE = "http://xmlns.oracle.com/rdf/extensions/";
    /**
     * A function IRI containing FUNC_USER_PRE or FUNC_USER_AGG needs no entry in the type map or
     * handler map. It is typed as returning SDO_RDF_TERM and gets a UserDefinedFuncHandler or
     * UserDefinedAggHandler respectively. The test uses contains, so the text may appear anywhere
     * in the IRI.
     */
    public static final String FUNC_USER_AGG = "http://xmlns.oracle.com/rdf/aggExtensions/";
  
    // Literal type families
    public static final int LIT_STRING = 0;
    /**
     * Families returned by litFamily for a datatype IRI. getNodeRetType turns them into LIT_*_NODE
     * types and further splits date, time and dateTime into zoned and unzoned forms by inspecting
     * the lexical value.
     */
    public static final int LIT_NUMERIC = 1;
    public static final int LIT_DATETIME = 2;
    public static final int LIT_DATE = 3;
    public static final int LIT_TIME = 4;
    public static final int LIT_BOOLEAN = 5;
    public static final int LIT_OTHER = 6;
  
    // Constants for node types used in filterToSQL and other functions
    public static final int NUMERIC_OP_NODE = 0;
    /**
     * Return types produced by getNodeRetType. The LIT_* types and URI_NODE describe constant
     * atoms. NUMERIC_NODE, BOOLEAN_NODE, LIT_PLAIN_NODE, URI_WRAPPED_NODE, the CLOB, geometry and
     * DATETIME_TZ types and SDO_RDF_TERM_NODE describe computed expressions. VAR_NODE covers both
     * plain and bind variables. Every SQL builder below switches on these values, so a new type
     * needs a case in each of those switches.
     */
    public static final int BOOLEAN_CONST_NODE = 1;
    public static final int BOOLEAN_NODE = 2;
    public static final int NUMERIC_NODE = 3;
    public static final int VAR_NODE = 4;
    /**
     * URI_NODE is a constant IRI atom whose SQL text is the quoted IRI. URI_WRAPPED_NODE is a
     * function result, and stripEnclosingChars is applied to it, removing its first and last
     * characters before use.
     */
    public static final int URI_NODE = 5;
    public static final int URI_WRAPPED_NODE = 6;
    public static final int LIT_WRAPPED_NODE = 7;
    public static final int LIT_PLAIN_NODE = 8;
    public static final int LIT_LANG_NODE = 9;
    public static final int LIT_OTHER_NODE = 10;
    public static final int LIT_STRING_NODE = 11;
    public static final int LIT_NUMERIC_NODE = 12;
    public static final int LIT_BOOLEAN_NODE = 13;
    public static final int LIT_DATETIME_NODE = 14;
    public static final int LIT_DATE_NODE = 15;
    public static final int LIT_TIME_NODE = 16;
    public static final int LIT_DATETIME_TZ_NODE = 17;
    public static final int LIT_DATE_TZ_NODE = 18;
    public static final int LIT_TIME_TZ_NODE = 19;
    /**
     * A constant literal with neither a datatype nor a language tag. validateFilter accepts only
     * this type as the flag argument of REGEX and REPLACE.
     */
    public static final int CONST_LIT_PLAIN_NODE = 20;
    public static final int GML_CLOB_NODE = 21;
    public static final int LIT_GML_NODE = 22;
    public static final int WKT_CLOB_NODE = 23;
    public static final int LIT_WKT_NODE = 24;
    public static final int SDO_GEOM_NODE = 25;
    public static final int DATETIME_TZ_NODE = 26;
    public static final int SDO_RDF_TERM_NODE = 27;
  
    // Constants for value type classification used in comparisons
    public static final int VAL_NUMERIC = 0;
    /**
     * Comparison families returned by getCompFamily. validateFilter allows a comparison only when
     * both sides share a family, except that zoned and unzoned forms of one calendar type match
     * each other. VAL_VAR and VAL_SDO_TERM skip most checks because their real type is known only
     * when the query runs.
     */
    public static final int VAL_DATETIME = 1;
    public static final int VAL_DATE = 2;
    public static final int VAL_TIME = 3;
    public static final int VAL_DATETIME_TZ = 4;
    public static final int VAL_DATE_TZ = 5;
    public static final int VAL_TIME_TZ = 6;
    public static final int VAL_STRING = 7;
    public static final int VAL_BOOLEAN = 8;
    public static final int VAL_URI = 9;
    public static final int VAL_LANG_LIT = 10;
    public static final int VAL_OTHER_LIT = 11;
    public static final int VAL_VAR = 12;
    public static final int VAL_OTHER = 13;
    public static final int VAL_SDO_TERM = 14;
  
    // Constants for special control flags for filters
    public static final int BIT_IS_LOCAL = 0x0001;
    /**
     * Bits kept in the specialCases field by setIsLocal and setUsesBound. They use the same values
     * 1 and 2 as BIT_FAST_DATE and BIT_FAST_TERM below, but those are read from ctx.filterFlags, a
     * different field, so the two sets never mix.
     */
    public static final int BIT_USES_BOUND = 0x0002;
  
    /**
     * Bits of SQLGenContext.filterFlags. Without BIT_FAST_DATE, calendar comparisons also get a
     * term-level rdfTermComp check. BIT_FAST_TERM lets variables be compared by value ID whenever
     * both operands are non-lexical. BIT_DISABLE_VID_OPT forces lexical comparison in relational
     * expressions and sameTerm.
     */
    public static final int BIT_FAST_DATE = 0x0001;
    public static final int BIT_FAST_TERM = 0x0002;
    public static final int BIT_DISABLE_VID_OPT = 0x0004;
  
    /*
     * Variables that represent the V$ functions used by
     * filter expressions to convert VARCHAR_IDs to usable
     * value types. Each expr. val. has a mapping from its name
     * to a set of integers indicating the mapping of arguments.
     */
    public static final String NUMERIC_VDOLLAR_FUNC = "sem_apis.getV$NumericVal";
    /**
     * Helper functions that take a term's decomposed columns and return a typed value.
     * buildVDollarFuncCall looks the chosen name up in VAL_DOLLAR_ARG_MAP to decide which columns
     * to pass, so every name passed to it needs an entry there.
     */
    public static final String EBV_VDOLLAR_FUNC = "sem_apis.getV$EBVVal";
    public static final String STRING_VDOLLAR_FUNC = "sem_apis.getV$StringVal";
    public static final String DTIME_VDOLLAR_FUNC = "sem_apis.getV$DateTimeTZVal";
    public static final String DATE_VDOLLAR_FUNC = "sem_apis.getV$DateTZVal";
    public static final String TIME_VDOLLAR_FUNC = "sem_apis.getV$TimeTZVal";
    public static final String BOOL_VDOLLAR_FUNC = "sem_apis.getV$BooleanVal";
    public static final String DTYPE_VDOLLAR_FUNC =
        "sem_apis.getV$DatatypeVal";
    public static final String LANG_VDOLLAR_FUNC = "sem_apis.getV$LangVal";
    public static final String STR_VDOLLAR_FUNC = "sem_apis.getV$STRVal";
    public static final String STRING_LANG_VDOLLAR_FUNC =
        "sem_apis.getV$StringAndLangVal";
  
    // Functions that are transformations of other filter
    public static final String SPARQL_IF_FUNC = "sem_apis.sparql_if";
    public static final String SPARQL_COALESCE_FUNC = "sem_apis.sparql_coalesce";
  
    /**
     * toGroupBySQL composes the grouping key with this function by default, and with
     * RDFT_VDOLLAR_FUNC when ctx.useExactForExpr is set.
     */
    public static final String RDFT_CANON_TERM_FUNC =
        "sem_apis.compose_canon_term";
    public static final String RDFT_VDOLLAR_FUNC = "sem_apis.compose_rdf_term";
    /**
     * Constructor name used by genRDFtermObj and, through VAL_DOLLAR_ARG_MAP, by the MIN, MAX,
     * SAMPLE and GROUP_CONCAT translations to build a term object from decomposed columns.
     */
    public static final String RDFT_SDO_RDF_TERM = "MDSYS.SDO_RDF_TERM";
    /**
     * Method-call suffix that toCanonSDORDFTobj appends to a term object expression.
     */
    public static final String SRT_TO_CANON_TERM = ".toCanonTerm()";
  
    // The maximum number of args for any of the above function types
    public static final int MAX_VDOLLAR_ARG_NUM = 7;
  
    /**
     * Maps a helper function name to the positions, in popVDollarColArray's seven-slot array, of
     * the columns it takes as arguments, in call order. The slots are: 0 full name, 1 value type,
     * 2 name prefix, 3 name suffix, 4 literal type, 5 language, 6 long value. Entries are filled
     * once by the static block and only read afterwards.
     */
    private static Map<String, List<Integer>> VAL_DOLLAR_ARG_MAP =
        new HashMap<String, List<Integer>>();

    // The root of the function tree
    private SimpleNode filterRoot;
    // The variables appearing in this filter
    private Set<String> vars;
    // The fJoin variables that appear in this filter
    private Set<String> fJoinVars;
    // The variables that are provably dependent on the filter
    private Set<String> depVars;
  
    // Bitmask for pushing special cases
    private int specialCases;
  
    // Vars that are mapped at the lexical level
    private Set<String> lexVars;
    // All vars that may be in scope
    private Set<String> inScopeVars;
    // Vars that can possibly be in scope
    private Set<String> pfInScopeVars;
    // Optional active graph object used in constructors for context
    private ASTTripleAtom activeGraph;
  
    /**
     * Counter maintained for callers through incrementPushCnt and setPushCnt. This class only
     * stores it and clone copies it.
     */
    private int pushCnt;
    /**
     * Flag set and read by callers; clone copies it to the new filter.
     */
    private boolean pushedToJoin;
    /**
     * Shared generation context. It supplies the filter flags, the URI and literal value-ID maps,
     * the base IRI, the SRID and mode switches such as usingTopDownTrans. clone gives the copy
     * this same object rather than a duplicate.
     */
    private SQLGenContext ctx;
    /**
     * When true, every column argument built by buildVDollarFuncCall and prepareExtFuncArgs is
     * wrapped in MIN(...), so that per-row values can appear in a grouped query. It must be set
     * before SQL is generated.
     */
    private boolean wrapForHaving;
    /**
     * Null until getSQLForHavingCond copies the group variables in. While it is set,
     * wrapVColForAgg wraps the columns of grouped variables in MIN, so they can be referenced in a
     * HAVING clause.
     */
    private Set<String> groupByVars;
    /**
     * Bind variable objects collected by extractVars. Before each filterToSQL call,
     * updateAliasesForBindVars copies their term and ID columns into the caller's maps, so init
     * must have run first.
     */
    private Set<ASTTripleAtom.BindVar> bindVars;
    /**
     * Variables the caller knows to be bound. EXISTS translation passes them to
     * buildMaskedInListClause and to the SQL of the enclosing pattern.
     */
    private Set<String> defBoundVars;
    
    // for local var handling within EXISTS and NOT EXISTS
    private String currGpSQL;
    /**
     * Together with currGpSQL, these sets come from setCurrSQL and describe the enclosing graph
     * pattern. They are read only when an EXISTS pattern has shared variables that may be unbound
     * inside it; without currGpSQL that case raises an RDFException.
     */
    private Set<String> gpVars; 
    private Set<String> gpProjVars; 
    private Set<String> gpLexVars; 
    private Set<String> gpNonPushVars;

    // Argument positions (indexes into the decomposed column array) used by each V$ function
    static {
        // Most helpers take slots 1 to 5: value type, prefix, suffix, literal type and language.
        // For example NUMERIC_VDOLLAR_FUNC on variable x aliased T0 yields
        // sem_apis.getV$NumericVal(T0.VALUE_TYPE, T0.VNAME_PREFIX, T0.VNAME_SUFFIX,
        // T0.LITERAL_TYPE, T0.LANGUAGE_TYPE).
        VAL_DOLLAR_ARG_MAP.put(NUMERIC_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(EBV_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(STRING_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(DTIME_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(DATE_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(TIME_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(BOOL_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        // compose_rdf_term gets the whole name in slot 0 instead of a prefix and suffix, followed
        // by type, literal type and language; no long value is passed.
        VAL_DOLLAR_ARG_MAP.put(RDFT_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(0, 1, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(DTYPE_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(LANG_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(STR_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        VAL_DOLLAR_ARG_MAP.put(STRING_LANG_VDOLLAR_FUNC, new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5)));
        // The term constructor takes the type first, then the full name, literal type, language
        // and long value. The GROUP_CONCAT translation later removes this call's closing
        // parenthesis and appends a separator argument.
        VAL_DOLLAR_ARG_MAP.put(RDFT_SDO_RDF_TERM, new ArrayList<Integer>(Arrays.asList(1, 0, 4, 5, 6)));
    }
  
    /**
     * Normalises a stored value-type code into one of three labels: NULL stays NULL, UR or URI
     * gives 'URI', BN or BLN gives 'BLN', and any other non-null code gives 'LIT'. The argument is
     * SQL text and is copied into each WHEN branch, so a long expression appears three times in
     * the result.
     */
    public static String genValTypeCaseStmt(String valueExpr) {
        String caseStmt = "";
        caseStmt =
                "(CASE WHEN " + valueExpr + " IS NULL THEN " + "NULL\n" + "WHEN " + valueExpr + " IN ('UR','URI') THEN " +
                "'" + "URI" + "'\n" + "WHEN " + valueExpr + " IN ('BN','BLN') THEN " + "'" +
                "BLN" + "'\n" + "ELSE " + "'" + "LIT" + "'\n" + "END" + ")";
        return caseStmt;
    }
    
    /**
     * @param parts
     * @param separator
     * @return
     */
    protected static String concatStrArray(String[] parts, String separator) {
        String res = "";
        for (int i = 0; i < parts.length; i++) {
            if (i > 0)
                res += (separator + parts[i]);
            else
                res += parts[i];
        }
        return res;
    }
    
    /**
     * Return true if passed in alias is a sub query
     * @param alias
     * @return boolean
     */
    public static boolean isSubQAlias(String alias) {
        // Aliases starting with R., r1., r2. or E. refer to columns of an inner query, whose term
        // parts are flattened into suffixed columns such as $RDFVID and $RDFVTYP. Any other alias
        // is treated as a table alias with dotted columns such as VALUE_ID and VALUE_TYPE. E. is
        // the alias EXISTS translation gives to its subquery. The alias must not be null.
        if (alias.startsWith("R.") || alias.startsWith("r1.") || alias.startsWith("r2.") ||
            alias.startsWith("E.")) {
            return true;
        } else {
            return false;
        }
    }
  
    // Atom type 0 is a variable, 9 a bind variable
    private static boolean isVarAtom(int type) {
        // Used wherever plain variables (type 0) and bind variables (type 9) must be treated
        // alike, as in isNonLex, setIsLocal and the value-ID checks in extractVars.
        boolean res = false;
        if (type == 0 || type == 9)
            res = true;
        return res;
    }

    // Doubles single quotes so the text can be placed inside an SQL string literal
    private static String escapeSQLQuotes(String text) {
        // Only single quotes are doubled, so it's becomes it''s; null passes through as null.
        // Callers add the enclosing quotes themselves.
        return (text == null) ? null : text.replace("'", "''");
    }
  
    /**
     * Infers the kind of SQL value a node will produce from its parser id alone, without
     * generating any SQL. Atoms are split by atom type, datatype family and lexical form; logical
     * and relational nodes are boolean; arithmetic nodes are numeric; function nodes look their
     * name up in funcTypeMap. Ids not handled here return -1. The method is static and has no side
     * effects, so builders call it repeatedly.
     */
    protected static int getNodeRetType(SimpleNode node,
                                        Map<String, String> funcTypeMap) throws RDFException {
        int retType = -1;
        switch (node.id) {
        case sparqlParseTreeConstants.JJTTRIPLE_ATOM: { // value atom
            ASTTripleAtom atom = (ASTTripleAtom)node;
            // Type 9 is a bind variable, 0 a variable and 1 a constant IRI. Every other atom type
            // is treated as a literal and classified by its datatype or language tag.
            switch (atom.type) {
            case 9: // bind variable
            case 0: // variable
                retType = VAR_NODE;
                break;
            case 1: // URI
                retType = URI_NODE;
                break;
            default:
                // A literal with a datatype is classified by datatype family. The language tag is
                // consulted only when there is no datatype, and a literal with neither becomes
                // CONST_LIT_PLAIN_NODE.
                if (atom.litType != null) {
                    switch (litFamily(atom.litType)) {
                    case LIT_STRING:
                        retType = LIT_STRING_NODE;
                        break;
                    case LIT_NUMERIC:
                        retType = LIT_NUMERIC_NODE;
                        break;
                    case LIT_BOOLEAN:
                        retType = LIT_BOOLEAN_NODE;
                        break;
                    case LIT_DATETIME:
                        // A dateTime constant counts as zoned only when its text ends in Z or a
                        // +hh:mm or -hh:mm offset. A value ending in T10:00:00Z gives
                        // LIT_DATETIME_TZ_NODE, and the same value without Z gives
                        // LIT_DATETIME_NODE. The year may have a leading minus and the seconds any
                        // number of fraction digits.
                        if (atom.name.matches("^(-)?\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(\\.(\\d)+)?(Z|(\\+|-)\\d\\d:\\d\\d)$"))
                            retType = LIT_DATETIME_TZ_NODE;
                        else
                            retType = LIT_DATETIME_NODE;
                        break;
                    case LIT_DATE:
                        // A date constant follows the same rule: a trailing Z or offset makes it
                        // LIT_DATE_TZ_NODE. Any other text, including text this pattern does not
                        // match at all, falls to LIT_DATE_NODE.
                        if (atom.name.matches("^(-)?\\d\\d\\d\\d-\\d\\d-\\d\\d(Z|(\\+|-)\\d\\d:\\d\\d)$"))
                            retType = LIT_DATE_TZ_NODE;
                        else
                            retType = LIT_DATE_NODE;
                        break;
                    case LIT_TIME:
                        // A time constant is zoned only when it has no leading T and ends in a
                        // zone. validateFilter does accept a leading T, but such a value lands in
                        // LIT_TIME_NODE here.
                        if (atom.name.matches("^\\d\\d:\\d\\d:\\d\\d(\\.(\\d)+)?(Z|(\\+|-)\\d\\d:\\d\\d)$"))
                            retType = LIT_TIME_TZ_NODE;
                        else
                            retType = LIT_TIME_NODE;
                        break;
                    case LIT_OTHER:
                        // Two datatype IRIs each identify GML and WKT literals. Any other non-XML
                        // Schema datatype becomes LIT_OTHER_NODE, which getCompFamily puts into
                        // VAL_OTHER_LIT together with GML and WKT.
                        if (atom.litType.equals("http://www.opengis.net/ont/geosparql#gmlLiteral") ||
                            atom.litType.equals("http://xmlns.oracle.com/rdf/geo/GML31Literal"))
                            retType = LIT_GML_NODE;
                        else if (atom.litType.equals("http://xmlns.oracle.com/rdf/geo/WKTLiteral") ||
                                 atom.litType.equals("http://www.opengis.net/ont/geosparql#wktLiteral"))
                            retType = LIT_WKT_NODE;
                        else
                            retType = LIT_OTHER_NODE;
                        break;
                    default:
                        retType = LIT_OTHER_NODE;
                    }
                } else if (atom.litLang != null)
                    retType = LIT_LANG_NODE;
                else
                    retType = CONST_LIT_PLAIN_NODE;
            }
            break;
        }
        // Id -1 belongs to ASTBooleanSpecialNode, whose name filterToSQL emits verbatim, so such
        // nodes are treated as boolean.
        case -1: // boolean special node
        case sparqlParseTreeConstants.JJTCONDITIONAL_OR_EXPRESSION: // OR
        case sparqlParseTreeConstants.JJTCONDITIONAL_AND_EXPRESSION: // AND
        case sparqlParseTreeConstants.JJTRELATIONAL_EXPRESSION: // relational expression
            retType = BOOLEAN_NODE;
            break;
        case sparqlParseTreeConstants.JJTUNARY_EXPRESSION: // unary expression
            // Only the '!' operator gives a boolean; unary + and - give numbers. The operator is
            // expected as the node's first child.
            if (((ASTUnaryOperator)node.jjtGetChild(0)).name.equals("!"))
                retType = BOOLEAN_NODE;
            else
                retType = NUMERIC_NODE;
            break;
        case sparqlParseTreeConstants.JJTBOOLEAN_LITERAL: // boolean literal
            retType = BOOLEAN_CONST_NODE;
            break;
        case sparqlParseTreeConstants.JJTADDITIVE_EXPRESSION: // additive expression
        case sparqlParseTreeConstants.JJTMULTIPLICATIVE_EXPRESSION: // multiplicative expression
            retType = NUMERIC_NODE;
            break;
        case sparqlParseTreeConstants.JJTADDITIVE_OPERATOR: // additive operator
        case sparqlParseTreeConstants.JJTMULTIPLICATIVE_OPERATOR: // multiplicative operator
            retType = NUMERIC_OP_NODE;
            break;
        case sparqlParseTreeConstants.JJTBUILT_IN_CALL: // built-in call
        case sparqlParseTreeConstants.JJTAGGREGATE: // aggregate
        case sparqlParseTreeConstants.JJTFUNCTION_CALL: // function call
        // For extension function nodes the function name is held by the first child atom, not by
        // the node itself.
        case sparqlParseTreeConstants.JJTFUNCTION_ARGS: { // function call with arguments
            String funcName = "";
            if (node.id == sparqlParseTreeConstants.JJTBUILT_IN_CALL) {
                ASTBuiltInCall asnBuiltInCall = (ASTBuiltInCall)node;
                funcName = asnBuiltInCall.name;
            } else if (node.id == sparqlParseTreeConstants.JJTAGGREGATE) {
                ASTAggregate asnAggregate = (ASTAggregate)node;
                funcName = asnAggregate.name;
            } else {
                ASTTripleAtom atomFunctionArgs =
                    (ASTTripleAtom)node.jjtGetChild(0);
                funcName = atomFunctionArgs.name;
            }
  
            String funcRetType = "";
            // Built-ins, aggregates and extension functions are all typed through the same map
            // (callers pass xsdTypeMap), keyed by the exact name string.
            funcRetType = funcTypeMap.get(funcName);
  
            // A name missing from the map is accepted only as a user extension, with the aggregate
            // IRI tested first. Anything else raises RDFException with UNSUPPORTED_FUNC_ERROR,
            // which is how validateFilter rejects unknown functions.
            if (funcRetType == null) {
                if (funcName.contains(Filter.FUNC_USER_AGG)) 
                  /* Go ahead and treat SDO_RDF_TERM returning functions as such */
                  funcRetType = Filter.FUNC_RDF_TERM;
                else if (funcName.contains(Filter.FUNC_USER_PRE)) 
                  /* Go ahead and treat SDO_RDF_TERM returning functions as such */
                  funcRetType = Filter.FUNC_RDF_TERM;
                else
                  throw new RDFException(UNSUPPORTED_FUNC_ERROR + funcName);
            }
            
            // A type string that matches none of these branches leaves retType at -1, which
            // builders handle through their default branches.
            if (funcRetType.equals(Filter.FUNC_BOOLEAN))
                retType = BOOLEAN_NODE;
            else if (funcRetType.equals(Filter.FUNC_LITERAL))
                retType = LIT_PLAIN_NODE;
            else if (funcRetType.equals(Filter.FUNC_NUMERIC))
                retType = NUMERIC_NODE;
            else if (funcRetType.equals(Filter.FUNC_GML))
                retType = GML_CLOB_NODE;
            else if (funcRetType.equals(Filter.FUNC_WKT))
                retType = WKT_CLOB_NODE;
            else if (funcRetType.equals(Filter.FUNC_GEOM))
                retType = SDO_GEOM_NODE;
            else if (funcRetType.equals(Filter.FUNC_URI))
                retType = URI_WRAPPED_NODE;
            else if (funcRetType.equals(Filter.FUNC_DATETIME))
                retType = DATETIME_TZ_NODE;
            else if (funcRetType.equals(Filter.FUNC_RDF_TERM))
                retType = SDO_RDF_TERM_NODE;
            break;
        }
        default:
            break;
        }
        return retType;
    }
    
    /**
     * @param type
     * @return boolean
     */
    protected static boolean isCalendarType(int type) {
        // True for every zoned and unzoned date, time and dateTime literal type and for computed
        // dateTime values. filterToSQL uses it to decide whether an index-based calendar
        // comparison also needs a term-level check, unless BIT_FAST_DATE is set.
        boolean result = false;
        switch (type) {
            case Filter.LIT_DATETIME_NODE:
            case Filter.LIT_DATE_NODE:
            case Filter.LIT_TIME_NODE:
            case Filter.DATETIME_TZ_NODE:
            case Filter.LIT_DATETIME_TZ_NODE:
            case Filter.LIT_DATE_TZ_NODE:
            case Filter.LIT_TIME_TZ_NODE:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }
    
    /**
     * @param type
     * @return int
     */
    protected static int getCompFamily(int type) {
        // Collapses return types into comparison families. For example a computed number and an
        // xsd:integer constant both land in VAL_NUMERIC, and plain, xsd:string and
        // function-literal values all land in VAL_STRING. Types without a case, including
        // NUMERIC_OP_NODE and -1, become VAL_OTHER.
        int family = -1;
        switch (type) {
            case Filter.BOOLEAN_CONST_NODE:
            case Filter.BOOLEAN_NODE:
            case Filter.LIT_BOOLEAN_NODE:
                family = Filter.VAL_BOOLEAN;
                break;
            case Filter.NUMERIC_NODE:
            case Filter.LIT_NUMERIC_NODE:
                family = Filter.VAL_NUMERIC;
                break;
            case Filter.VAR_NODE:
                family = Filter.VAL_VAR;
                break;
            case Filter.URI_NODE:
            case Filter.URI_WRAPPED_NODE:
                family = Filter.VAL_URI;
                break;
            case Filter.LIT_PLAIN_NODE:
            case Filter.LIT_STRING_NODE:
            case Filter.CONST_LIT_PLAIN_NODE:
                family = Filter.VAL_STRING;
                break;
            // Language-tagged literals form their own family, so comparing one with a plain string
            // fails validateFilter's same-family check.
            case Filter.LIT_LANG_NODE:
                family = Filter.VAL_LANG_LIT;
                break;
            case Filter.LIT_OTHER_NODE:
            case Filter.LIT_GML_NODE:
            case Filter.LIT_WKT_NODE:
                family = Filter.VAL_OTHER_LIT;
                break;
            case Filter.LIT_DATETIME_NODE:
                family = Filter.VAL_DATETIME;
                break;
            case Filter.LIT_DATE_NODE:
                family = Filter.VAL_DATE;
                break;
            case Filter.LIT_TIME_NODE:
                family = Filter.VAL_TIME;
                break;
            case Filter.LIT_DATETIME_TZ_NODE:
            case Filter.DATETIME_TZ_NODE:
                family = Filter.VAL_DATETIME_TZ;
                break;
            case Filter.LIT_DATE_TZ_NODE:
                family = Filter.VAL_DATE_TZ;
                break;
            case Filter.LIT_TIME_TZ_NODE:
                family = Filter.VAL_TIME_TZ;
                break;
            case Filter.SDO_RDF_TERM_NODE:
                family = Filter.VAL_SDO_TERM;
                break;
            default:
                family = Filter.VAL_OTHER;
                break;
        }
        return family;
    }
    
    /**
     * Classifies a datatype IRI by the local name after the 33-character XML Schema namespace; for
     * example the integer IRI leaves "integer" and yields LIT_NUMERIC. Names are matched
     * case-sensitively. An IRI outside that namespace, or an unknown local name, gives LIT_OTHER.
     * litType must not be null.
     */
    protected static int litFamily(String litType) {
        int family;
        if (litType.startsWith("http://www.w3.org/2001/XMLSchema#")) {
            String typeName = litType.substring(33);
            // String-derived types such as token and NCName share LIT_STRING and are therefore
            // compared as strings.
            if (typeName.equals("string"))
                family = LIT_STRING;
            else if (typeName.equals("normalizedString"))
                family = LIT_STRING;
            else if (typeName.equals("token"))
                family = LIT_STRING;
            else if (typeName.equals("language"))
                family = LIT_STRING;
            else if (typeName.equals("Name"))
                family = LIT_STRING;
            else if (typeName.equals("NCName"))
                family = LIT_STRING;
            else if (typeName.equals("NMTOKEN"))
                family = LIT_STRING;
            else if (typeName.equals("double"))
                family = LIT_NUMERIC;
            else if (typeName.equals("float"))
                family = LIT_NUMERIC;
            else if (typeName.equals("decimal"))
                family = LIT_NUMERIC;
            else if (typeName.equals("integer"))
                family = LIT_NUMERIC;
            else if (typeName.equals("nonPositiveInteger"))
                family = LIT_NUMERIC;
            else if (typeName.equals("negativeInteger"))
                family = LIT_NUMERIC;
            else if (typeName.equals("long"))
                family = LIT_NUMERIC;
            else if (typeName.equals("int"))
                family = LIT_NUMERIC;
            else if (typeName.equals("short"))
                family = LIT_NUMERIC;
            else if (typeName.equals("byte"))
                family = LIT_NUMERIC;
            else if (typeName.equals("nonNegativeInteger"))
                family = LIT_NUMERIC;
            else if (typeName.equals("unsignedLong"))
                family = LIT_NUMERIC;
            else if (typeName.equals("unsignedInt"))
                family = LIT_NUMERIC;
            else if (typeName.equals("unsignedShort"))
                family = LIT_NUMERIC;
            else if (typeName.equals("unsignedByte"))
                family = LIT_NUMERIC;
            else if (typeName.equals("positiveInteger"))
                family = LIT_NUMERIC;
            else if (typeName.equals("boolean"))
                family = LIT_BOOLEAN;
            else if (typeName.equals("date"))
                family = LIT_DATE;
            else if (typeName.equals("dateTime"))
                family = LIT_DATETIME;
            else if (typeName.equals("time"))
                family = LIT_TIME;
            else
                family = LIT_OTHER;
        }
        else
            family = LIT_OTHER;
        return family;
    }
    
    /**
     * @param value
     * @return String
     */
    protected static String normalizeBoolean(String value) {
        // Maps the SQL text of a boolean constant to a full typed boolean term. The input is
        // expected with its quotes, as filterToSQL emits 'true' or 'false'. 'TRUE' and '1', in any
        // case, give TRUE_RDFTERM; every other text, including unquoted true, gives FALSE_RDFTERM.
        String null_value = "NULL";
        String normalTerm;
        if (value.toUpperCase().equals("'TRUE'") || value.toUpperCase().equals("'1'"))
            normalTerm = Filter.TRUE_RDFTERM;
        else
            normalTerm = Filter.FALSE_RDFTERM;

        return normalTerm;
    }
  
    /**
     * Convenience constructor with a fresh default context and no active graph.
     */
    public Filter(SimpleNode root) {
        this(root, new SQLGenContext(), null);
    }
    
    /**
     * Uses the given shared context and no active graph.
     */
    public Filter(SimpleNode root, SQLGenContext ctx) {
        this(root, ctx, null);
    }
  
    /**
     * Constructor for Filter
     * @param filterRoot
     * @param ctx
     * @param activeGraph
     */
    public Filter(SimpleNode filterRoot, SQLGenContext ctx,
                  ASTTripleAtom activeGraph) {
        // Only stores its arguments and starts each set empty. vars, fJoinVars and bindVars stay
        // null until extractVars runs through init, toString or applyFilterOptimizer. filterToSQL
        // and getVars therefore need init to have been called first.
        this.filterRoot = filterRoot;
        this.ctx = ctx;
        this.lexVars = new HashSet<String>();
        this.inScopeVars = new HashSet<String>();
        this.pfInScopeVars = new HashSet<String>();
        this.depVars = new HashSet<String>();
        this.specialCases = 0;
        this.pushCnt = 0;
        this.pushedToJoin = false;
        this.wrapForHaving = false;
        this.activeGraph = activeGraph;
        // No MIN wrapping happens until getSQLForHavingCond sets groupByVars.
        this.groupByVars = null;
        this.defBoundVars = new HashSet<String>();
        this.currGpSQL = null;
        this.gpVars = null;
        this.gpProjVars = null;
        this.gpLexVars = null;
        this.gpNonPushVars = null;
    }
  
    /**
     * Replaces the context reference. Later SQL generation reads its flags and value-ID maps from
     * the new context.
     */
    public void setSQLGenCtx(SQLGenContext ctx) {
        this.ctx = ctx;
    }
    
    /**
     * Adds to the lexical set rather than replacing it. A variable in this set makes isNonLex
     * false, which blocks value-ID comparison for it. Call this before init, because extractVars
     * reads the set.
     */
    public void setLexVars(Set<String> lexVars) {
        this.lexVars.addAll(lexVars);
    }
    
    /**
     * Both sets are merged into this filter's own sets. extractVars and EXISTS translation pass
     * them to buildSPARQLTree, so they should be set before init.
     */
    public void setInScopeVars(Set<String> inScopeVars,
                               Set<String> pfInScopeVars) {
        this.inScopeVars.addAll(inScopeVars);
        this.pfInScopeVars.addAll(pfInScopeVars);
    }
  
    /**
     * Merged into defBoundVars, which EXISTS translation passes on to the subquery and masked IN
     * clause builders.
     */
    public void setDefBoundVars(Set<String> definiteBoundVars) {
        this.defBoundVars.addAll(definiteBoundVars);
    }
  
    /**
     * Stores the SQL and variable sets of the enclosing group pattern by reference. Only EXISTS
     * translation with possibly unbound shared variables reads them.
     */
    public void setCurrSQL(String gpSQL, Set<String> gpVars, 
                        Set<String> projVars, Set<String> lexGPVars, Set<String> gpNonPushVars) {
      this.currGpSQL = gpSQL;
      this.gpVars = gpVars;
      this.gpProjVars = projVars;
      this.gpLexVars = lexGPVars;
      this.gpNonPushVars = gpNonPushVars;
    }

    /**
     * Initialize Filter (extract variables)
     */
    public void init() {
        // Calling this again rebuilds vars, fJoinVars and bindVars from scratch from the current
        // tree and the current lexical and scope sets.
        extractVars();
    }
  
    /**
     * Clone Filter (clone filter tree)
     * @return Object
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies the tree with cloneSubTree and shares the context and active graph. The
        // dependency, lexical and in-scope sets are added to the copy's fresh sets before init, so
        // the copy derives the same fJoinVars. groupByVars and the fields from setCurrSQL are not
        // carried over.
        SimpleNode cloneTree = (SimpleNode)this.filterRoot.cloneSubTree();
        Filter otherFilter = new Filter(cloneTree, this.ctx, this.activeGraph);
        for (String dVar : this.getDepVars())
            otherFilter.addDepVar(new String(dVar));
        otherFilter.setLexVars(this.lexVars);
        otherFilter.setInScopeVars(this.inScopeVars, this.pfInScopeVars);
        otherFilter.init();
        // The copy's mask starts at 0 and setSpecialCase adds to it, so this reproduces the source
        // flags exactly.
        otherFilter.setSpecialCase(this.getSpecialCaseFlags());
        otherFilter.setPushCnt(this.getPushCnt());
        otherFilter.setPushedToJoin(this.getPushedToJoin());
        otherFilter.setWrapForHaving(this.getWrapForHaving());
        otherFilter.setDefBoundVars(this.defBoundVars);
        return otherFilter;
    }
  
    /**
     * Decides how a column of variable vName appears in a grouped HAVING context. The column is
     * changed only if groupByVars is set and contains vName and, when useLexOnly is true, vName is
     * also lexical: it becomes NULL when aggNull is set, otherwise MIN(term). For example, with
     * groupByVars {x}, ("x", "T0.VALUE_TYPE", false, false) gives MIN (T0.VALUE_TYPE). Value-ID
     * columns use useLexOnly, and long-value columns use aggNull.
     */
    private String wrapVColForAgg(String vName, String term,
                                  boolean useLexOnly, boolean aggNull) {
        if ((this.groupByVars != null) && this.groupByVars.contains(vName) && 
            (!useLexOnly || this.lexVars.contains(vName)))
            if (aggNull)
                return "NULL";
            else
                return "MIN (" + term + ")";
        else
            return term;
    }
  
    /**
     * Update aliases for bind vars
     * @param aliasMap
     * @param bindMap
     */
    private void updateAliasesForBindVars(Map<String, String> aliasMap,
                                          Map<String, String> bindMap) {
        // Points each bind variable's name at its own term column in aliasMap and, when bindMap is
        // given, at its ID column, replacing any earlier entry. This runs at the start of every
        // filterToSQL call, including recursive ones, so the caller's maps are changed in place.
        for (ASTTripleAtom.BindVar bv : this.bindVars)
            aliasMap.put(bv.bvName, bv.getTermCol());
        if (bindMap != null)
            for (ASTTripleAtom.BindVar bv : this.bindVars)
                bindMap.put(bv.bvName, bv.getIdCol());
    }
  
    /**
     * Extract variables from the expression tree...
     */
    private void extractVars() {
        // Walks the tree depth-first with an explicit stack. Each plain variable goes into vars,
        // and also into fJoinVars unless its use here can be handled by value ID: an = or !=
        // against a suitable operand, a BOUND argument, or a sameTerm against a variable, IRI or
        // type-3 atom. Bind variables go only into bindVars. EXISTS nodes add the variables of
        // their expanded pattern and are not descended into.
        vars = new HashSet<String>();
        fJoinVars = new HashSet<String>();
        Stack<SimpleNode> nodeStack = new Stack<SimpleNode>();
        bindVars = new HashSet<ASTTripleAtom.BindVar>();
        nodeStack.push(this.filterRoot);
        while (!nodeStack.empty()) {
            SimpleNode currNode = nodeStack.pop();
            if (this.isExistsNode(currNode)) {
                // EXISTS nodes need special handling so that nested variables
                // are added to fJoin vars at this level; their children are not traversed
                try {
                    // The EXISTS pattern is expanded into its own SPARQL tree using this filter's
                    // scope sets. Variables of its non-local filters, and pattern variables that
                    // are also in scope here, are added to this filter. Pattern variables that
                    // must stay lexical and are in scope become fJoinVars here.
                    SPARQLTreeNode transTree =
                        GenerateQuery.buildSPARQLTree(currNode, this.ctx, this.activeGraph, this.inScopeVars,
                                                      this.pfInScopeVars);
                    try {
                        /* Prepare the STree so that local vs. non-local filters can be
                         * differentiated before variable lists are built */
                        GenerateQuery.prepareSTreeForTrans(transTree, this.ctx,
                                                             this.lexVars);
                    } catch (TypeException te) {
                        throw new RDFException(te.getMessage());
                    }
                    // Filters the pattern cannot apply by itself refer to outer variables, so
                    // their variable sets are merged in as well.
                    List<Filter> transFilters = transTree.getNonLocalFilters();
                    for (Filter f : transFilters) {
                        this.vars.addAll(f.getVars());
                        this.fJoinVars.addAll(f.getfJoinVars());
                    }
                    this.vars.addAll(GenerateQuery.getCommonVars(transTree.getCumulativeVars(), 
                                                                 this.inScopeVars));
                    this.fJoinVars.addAll(GenerateQuery.getCommonVars(transTree.getRequiredLexVars(), 
                                                                     this.inScopeVars));
                } catch (RDFException e) {
                    e.printStackTrace();
                }
                continue;
            }
            if (currNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
                ASTTripleAtom atom = (ASTTripleAtom)currNode;
                if (atom.type == 9)
                    this.bindVars.add(atom.getBindVar());
                else if (atom.type == 0) {
                    this.vars.add(atom.name);
                    // Determine if this variable can be compared by value ID
                    // instead of being looked at lexically...
                    boolean vidSafe = false;
                    Node parentNode = atom.jjtGetParent();
                    if (this.isNonLex(atom)) {
                        // The value-ID check for a relational parent applies only when the
                        // optimization is enabled and the parent has at least three children: left
                        // operand, operator, right operand, and more values for IN lists.
                        if (((this.ctx.filterFlags & BIT_DISABLE_VID_OPT) == 0) &&
                            ((parentNode != null) && (((SimpleNode)parentNode).id == sparqlParseTreeConstants.JJTRELATIONAL_EXPRESSION) &&
                             (parentNode.jjtGetNumChildren() > 2))) {
                            Node opLeft = parentNode.jjtGetChild(0);
                            Node opComp = parentNode.jjtGetChild(1);
                            Node opRight = parentNode.jjtGetChild(2);
                            if (((SimpleNode)opLeft).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                                ((SimpleNode)opComp).id == sparqlParseTreeConstants.JJTCOMPARISON_OPERATOR &&
                                ((SimpleNode)opRight).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
                                /* IN list: pick the member to be checked against this variable */
                                if (parentNode.jjtGetNumChildren() > 3) {
                                    if (((ASTTripleAtom)opLeft).name !=
                                        atom.name)
                                        opRight = atom;
                                    else
                                        for (int i = 2; i < parentNode.jjtGetNumChildren();
                                             i++) {
                                            Node parmLoopNode =
                                                parentNode.jjtGetChild(i);
                                            if ((((SimpleNode)parmLoopNode).id ==
                                                 sparqlParseTreeConstants.JJTTRIPLE_ATOM) &&
                                                !isSafeForVIDComp((ASTTripleAtom)parmLoopNode,
                                                                  "="))
                                                opRight = parmLoopNode;
                                        }
                                }
  
                                ASTTripleAtom myLeftSide =
                                    (ASTTripleAtom)opLeft;
                                ASTComparisonOperator myOp =
                                    (ASTComparisonOperator)opComp;
                                ASTTripleAtom myRightSide =
                                    (ASTTripleAtom)opRight;
                                // IN counts as = and NOT IN as != for this decision, matching the
                                // rewrite filterToSQL performs on the operator.
                                String realOp = myOp.name;
                                if (realOp.contains("IN"))
                                    realOp = realOp.equals("IN") ? "=" : "!=";
  
                                // In fast-term mode, = or != between a variable and any non-long
                                // operand is value-ID safe when both sides are non-lexical, even
                                // if both are variables. Otherwise one side must be a variable and
                                // the other must pass isSafeForVIDComp.
                                if ((this.ctx.filterFlags & BIT_FAST_TERM) > 0) {
                                    // Atom type 7 is a long literal
                                    if ((isVarAtom(myLeftSide.type) ||
                                         isVarAtom(myRightSide.type)) &&
                                        (myLeftSide.type != 7) &&
                                        (myRightSide.type != 7) &&
                                        this.isNonLex(myLeftSide) && this.isNonLex(myRightSide) && 
                                        (realOp.equals("=") || realOp.equals("!=")))
                                        vidSafe = true;
                                } else if (((isVarAtom(myLeftSide.type) &&
                                             isSafeForVIDComp(myRightSide,
                                                              realOp)) ||
                                            (isVarAtom(myRightSide.type) &&
                                             isSafeForVIDComp(myLeftSide,
                                                              realOp))) &&
                                           (realOp.equals("=") ||
                                            realOp.equals("!=")))
                                    vidSafe = true;
                            }
                        } else if ((parentNode != null) &&
                                   (((SimpleNode)parentNode).id == sparqlParseTreeConstants.JJTBUILT_IN_CALL)) {
                            ASTBuiltInCall bic = (ASTBuiltInCall)parentNode;
                            // A BOUND argument can be tested through its value ID or value type
                            // column when the optimization is enabled, and also under top-down
                            // translation even if it is disabled.
                            if (bic.name.equals(BOUND_OP) &&
                                (((this.ctx.filterFlags & BIT_DISABLE_VID_OPT) == 0) ||
                                 this.ctx.usingTopDownTrans)) {
                                vidSafe = true;
                            } else if (bic.name.equals(SAMETERM_OP) &&
                                       ((this.ctx.filterFlags & BIT_DISABLE_VID_OPT) == 0) &&
                                       (bic.jjtGetNumChildren() == 2)) {
                                Node sameTermCompFirst = bic.jjtGetChild(0);
                                Node sameTermCompSecond = bic.jjtGetChild(1);
                                // Atom types 1 and 3 are URI and constant terms
                                if (this.isNonLex((SimpleNode)sameTermCompFirst) &&
                                    this.isNonLex((SimpleNode)sameTermCompSecond) &&
                                    (((SimpleNode)sameTermCompFirst).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) &&
                                    (((SimpleNode)sameTermCompSecond).id == sparqlParseTreeConstants.JJTTRIPLE_ATOM)) {
                                    if (isVarAtom(((ASTTripleAtom)sameTermCompFirst).type) &&
                                        ((((ASTTripleAtom)sameTermCompSecond).type == 1) ||
                                         (((ASTTripleAtom)sameTermCompSecond).type == 3) ||
                                         isVarAtom(((ASTTripleAtom)sameTermCompSecond).type)))
                                        vidSafe = true;
                                    else if (isVarAtom(((ASTTripleAtom)sameTermCompSecond).type) &&
                                             ((((ASTTripleAtom)sameTermCompFirst).type == 1) ||
                                              (((ASTTripleAtom)sameTermCompFirst).type == 3) ||
                                              isVarAtom(((ASTTripleAtom)sameTermCompFirst).type)))
                                        vidSafe = true;
                                }
                            }
                        }
                    }
                    // Everything else must be looked at lexically
                    if (!vidSafe) {
                        String varName = atom.name;
                        this.fJoinVars.add(varName);
                    }
                }
            }
            // Children are pushed last to first so the leftmost child is popped next, giving a
            // left-to-right preorder walk.
            for (int i = currNode.jjtGetNumChildren() - 1; i >= 0; i--)
                nodeStack.push((SimpleNode)currNode.jjtGetChild(i));
        }
    }
  
    /**
     * Builds the variable sets first if they have not been built yet, so printing can initialise
     * the filter as a side effect. The output lists the tree dump, the isLocal and usesBound bits,
     * vars and dependent vars, one per line.
     */
    @Override
    public String toString() {
  
        if (this.vars == null) {
            // First time to string or filter modified...
            this.extractVars();
        }
  
        String outputStr = "";
        outputStr += "Filter: " + this.filterRoot.dumpToStr("") + "\n";
        outputStr +=
                "isLocal: " + ((this.specialCases & BIT_IS_LOCAL) > 0) + "\n";
        outputStr +=
                "usesBound: " + ((this.specialCases & BIT_USES_BOUND) > 0) +
                "\n";
        outputStr += "Vars:";
        for (String v : this.vars)
            outputStr += " " + v;
        outputStr += "\n";
        outputStr += "Dependent Vars:";
        for (String v : this.depVars)
            outputStr += " " + v;
        outputStr += "\n";
        return outputStr;
    }
    
    /**
     * @param indent
     * @return String
     */
    public String toString(String indent) {
  
        // Same lazy initialisation as toString(). This form prints lexical vars and fJoinVars
        // instead of the flag bits and dependent vars, and prefixes each line with indent.
        if (this.vars == null) {
            // First time to string or filter modified...
            this.extractVars();
        }
  
        String outputStr = "";
        outputStr += indent + "Filter: " + this.filterRoot.dumpToStr(indent) + "\n";
        outputStr += indent + "Vars:";
        for (String v : this.vars)
            outputStr += " " + v;
        outputStr += "\n";
        outputStr += indent + "LexicalVars:";
        for (String v : this.lexVars)
            outputStr += " " + v;
        outputStr += "\n";
        outputStr += indent + "fJoinVars:";
        for (String v : this.fJoinVars)
            outputStr += " " + v;
        outputStr += "\n";
        return outputStr;
    }
  
    /**
     * Set boolean flag based on pass-in set of local vars...
     * @param localVars
     */
    public void setIsLocal(Set<String> localVars) {
        // Sets BIT_IS_LOCAL when every plain or bind variable in the tree is in localVars, and
        // stops walking at the first variable outside it. A tree with no variables counts as
        // local. The walk descends into every child, EXISTS nodes included.
        boolean isLocal = true;
        // Determine if the filter is truly local based on vars...
        Stack<SimpleNode> nodeStack = new Stack<SimpleNode>();
        nodeStack.push(this.filterRoot);
        while (!nodeStack.empty() && isLocal == true) {
            SimpleNode currNode = nodeStack.pop();
            if (currNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
                ASTTripleAtom atom = (ASTTripleAtom)currNode;
                if (isVarAtom(atom.type)) {
                    String checkVar = atom.name;
                    if (!localVars.contains(checkVar)) {
                        isLocal = false;
                    }
                }
            }
            for (int i = currNode.jjtGetNumChildren() - 1; i >= 0; i--)
                nodeStack.push((SimpleNode)currNode.jjtGetChild(i));
        }
        if (isLocal)
            setSpecialCase(BIT_IS_LOCAL);
    }
  
    /**
     * Set node BOUND node flag...
     */
    public void setUsesBound() {
        // Determine if the filter uses the BOUND built-in...
        Stack<SimpleNode> nodeStack = new Stack<SimpleNode>();
        // Sets BIT_USES_BOUND if a BOUND call appears anywhere in the tree, and stops walking at
        // the first one found.
        boolean usesBound = false;
        nodeStack.push(this.filterRoot);
        while (!nodeStack.empty() && usesBound == false) {
            SimpleNode currNode = nodeStack.pop();
            if ((currNode.id == sparqlParseTreeConstants.JJTBUILT_IN_CALL) &&
                ((ASTBuiltInCall)currNode).name.equals(BOUND_OP)) {
                usesBound = true;
            }
            for (int i = currNode.jjtGetNumChildren() - 1; i >= 0; i--)
                nodeStack.push((SimpleNode)currNode.jjtGetChild(i));
        }
        if (usesBound)
            setSpecialCase(BIT_USES_BOUND);
    }
  
    /**
     * Generates SQL that represents the filter...
     * @param termColMap
     * @return
     */
    public String toSQL(Map<String, String> termColMap,
                        Map<String, String> xsdTypeMap,
                        Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
        // Short form without an ID column map; getVIDExpr then falls back to alias.VALUE_ID, or
        // alias$RDFVID for sub-query aliases.
        return this.toSQL(termColMap, null, xsdTypeMap, funcHandlerMap);
    }
  
    /**
     * Generates SQL that represents the filter...
     * @param termColMap
     * @param idColMap
     * @return
     */
    public String toSQL(Map<String, String> termColMap,
                        Map<String, String> idColMap,
                        Map<String, String> xsdTypeMap,
                        Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
  
        // The expression is built first and then reduced to a SQL condition with getEBVSQL,
        // because a WHERE clause needs a truth value while the root may yield a number, string or
        // term. For example, a numeric root E becomes ((E) != 0).
        String filterSQL = this.filterToSQL(this.filterRoot, termColMap, 
                                            idColMap, xsdTypeMap, funcHandlerMap);
        filterSQL = getEBVSQL(this.filterRoot, filterSQL, xsdTypeMap);
        return filterSQL;
    }
  
    /**
     * Generates SQL that represents the selected term in the expression...
     * @param termColMap
     * @param idColMap
     * @param xsdTypeMap
     * @return
     */
    public String[] toSelectExprSQL(Map<String, String> termColMap,
                                 Map<String, String> idColMap,
                                 Map<String, String> xsdTypeMap,
                                 Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
        // Returns eight SQL column expressions in a fixed order: value ID, value-type label, name
        // prefix, name suffix, literal type, language, long value and term object. The one-element
        // arrays act as output parameters for decomposeRDFTerm.
        String[] vtype_name = new String[1];
        String[] vname_parts = new String[1];
        String[] vname_suffix = new String[1];
        String[] ltype_name = new String[1];
        String[] lang_name = new String[1];
        String[] long_val = new String[1];
        
        // Append the fast term representation...
        String filterSQL = this.filterToSQL(this.filterRoot, termColMap, idColMap, xsdTypeMap, funcHandlerMap);
        
        decomposeRDFTerm(this.filterRoot, filterSQL, xsdTypeMap, vtype_name, vname_parts, 
                         vname_suffix, ltype_name, lang_name, long_val);
        
        // Raw type codes are normalised so that the projected type column holds only URI, BLN, LIT
        // or NULL.
        vtype_name[0] = Filter.genValTypeCaseStmt(vtype_name[0]);
        
        // The ID column is TO_NUMBER(NULL), a typed null, unless the whole expression is a single
        // bind variable, in which case that variable's own ID column is used.
        String varIDVal = "TO_NUMBER(NULL)";
        if (this.filterRoot.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM && 
          ((ASTTripleAtom) this.filterRoot).type == 9) {
          ASTTripleAtom atom = (ASTTripleAtom)this.filterRoot;
          ASTTripleAtom.BindVar bindVar = atom.getBindVar();
          varIDVal = bindVar.getIdCol();
        }
        
        String rdfTermObj = "";
        
        // Exact mode returns the term object as built; the default mode appends the canonical-term
        // method call to it.
        if (ctx.useExactForExpr) {
          rdfTermObj = toSDORDFTobj(termColMap, idColMap, xsdTypeMap, funcHandlerMap);
        } else {
          rdfTermObj = toCanonSDORDFTobj(termColMap, idColMap, xsdTypeMap, funcHandlerMap);
        }
        
        return new String[] { varIDVal, vtype_name[0], vname_parts[0], 
                              vname_suffix[0], ltype_name[0], lang_name[0], long_val[0], rdfTermObj};
    }
  
    /**
     * Generates a complex term SQL that represents the filter...
     * @param termColMap
     * @param xsdTypeMap
     * @return
     */
    public String toSDORDFTobj(Map<String, String> termColMap,
                               Map<String, String> idColMap,
                               Map<String, String> xsdTypeMap,
                               Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
        // If the root already yields a term object, its SQL is returned unchanged. Otherwise
        // genRDFtermObj wraps the value in a term constructor. getEBVSQL is not applied, so a
        // boolean root becomes a boolean literal term rather than a condition.
        String retExpr = "";
        // First get plain-filter (not EBV modified)
        String filterSQL = this.filterToSQL(this.filterRoot, termColMap, 
                                            idColMap, xsdTypeMap, funcHandlerMap);
        // The return type is recomputed from the root here; it does not depend on the generated
        // string.
        if (getNodeRetType(this.filterRoot, xsdTypeMap) == SDO_RDF_TERM_NODE)
            retExpr = filterSQL;
        else
            retExpr = genRDFtermObj(this.filterRoot, filterSQL, xsdTypeMap);
        return retExpr;
    }
  
    /**
     * Generates a canonical representation of a complex term
     * SQL that represents the filter.
     * @param termColMap
     * @param xsdTypeMap
     * @return
     */
    public String toCanonSDORDFTobj(Map<String, String> termColMap,
                                    Map<String, String> idColMap,
                                    Map<String, String> xsdTypeMap,
                                    Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
        String retExpr = "";
        // Takes the result of toSDORDFTobj and appends SRT_TO_CANON_TERM to it.
        String unCanonExpr =
            toSDORDFTobj(termColMap, idColMap, xsdTypeMap, funcHandlerMap);
        retExpr = unCanonExpr + SRT_TO_CANON_TERM;
        return retExpr;
    }
  
    /**
     * Generates the ORDER BY SQL that represents the filter...
     * @param termColMap
     * @param idColMap
     * @return
     */
    public String toOrderBySQL(Map<String, String> termColMap,
                               Map<String, String> idColMap,
                               Map<String, String> xsdTypeMap,
                               Map<String, FilterFuncHandler> funcHandlerMap,
                               String epoch,
                               String ascDesc) throws RDFException {
        // Generates the root in raw form and then makes it sortable according to its return type.
        // Booleans become typed boolean term text, numbers pass through to_number, constant IRIs
        // get angle brackets, plain literals are quoted, CLOB and geometry values are cut to
        // character text, and term objects expand into several sort keys. Every other type,
        // variables included, becomes the constant 'a', which gives every row the same key.
        String filterSQL =
            this.filterToSQL(this.filterRoot, termColMap, idColMap, xsdTypeMap, funcHandlerMap, true);
        switch (getNodeRetType(this.filterRoot, xsdTypeMap)) {
            case BOOLEAN_NODE:
                filterSQL = wrapSQLforBoolean(filterSQL);
                break;
            case NUMERIC_NODE:
                filterSQL = wrapSQLforNumeric(filterSQL);
                break;
            case URI_NODE:
                filterSQL = wrapSQLforURI(filterSQL);
                break;
            case URI_WRAPPED_NODE:
            case LIT_WRAPPED_NODE:
                // Return pass through with no change...
                break;
            case LIT_PLAIN_NODE:
                filterSQL = wrapSQLforLit(filterSQL, null, null, true);
                break;
            case GML_CLOB_NODE:
            case WKT_CLOB_NODE:
                filterSQL = wrapSQLforCLOBcomp(filterSQL);
                break;
            case SDO_GEOM_NODE:
                filterSQL = wrapSQLforGEOMtoVC(filterSQL);
                break;
            case SDO_RDF_TERM_NODE:
              // A term object sorts by four keys, and the first three are each followed by
              // ascDesc. The first is a kind rank: 0 unbound, 1 blank node, 2 IRI, 3 plain
              // literal, 4 literal with a type, 5 literal with a language. Then come its numeric
              // value for numeric datatypes, its calendar value against epoch for date and time
              // datatypes, and finally its VALUE_NAME, to which nothing is appended here.
              String valType = filterSQL + ".VALUE_TYPE";
              String lit_type = filterSQL + ".LITERAL_TYPE";
              String lang_type = filterSQL + ".LANGUAGE_TYPE";
              // castVal supplies the five column arguments the numeric and calendar helpers take.
              // The suffix slot is an empty string because VALUE_NAME already holds the whole
              // name.
              String castVal = filterSQL + ".VALUE_TYPE" + ", " +
                               filterSQL + ".VALUE_NAME" + ", " +
                               "''," +
                               filterSQL + ".LITERAL_TYPE" + ", " +
                               filterSQL + ".LANGUAGE_TYPE";
              filterSQL =
                  "CASE WHEN (" + valType + " IS NULL) THEN 0\n" + "WHEN (" +
                  valType + " IN ('BLN','BN')) THEN 1\n" + "WHEN (" +
                  valType + " IN ('URI','UR')) THEN 2\n" + "WHEN (" +
                  valType + " IN ('PL', 'PLL', 'CPLL', 'PL@', " +
                  "'PLL@', 'CPLL@', 'TL', 'TLL', " +
                  "'CTLL', 'LIT'))\n" +
                  "THEN (CASE WHEN (" + lang_type +
                  " IS NOT NULL) THEN 5\n" + "WHEN (" + lit_type +
                  " IS NOT NULL) THEN 4\n" + "ELSE 3 END)\n" + "ELSE NULL END" +
                  " " + ascDesc + ",\n" + "CASE WHEN (" +
                  lit_type + " IN " +
                  "('http://www.w3.org/2001/XMLSchema#decimal','http://www.w3.org/2001/XMLSchema#double','http://www.w3.org/2001/XMLSchema#integer','http://www.w3.org/2001/XMLSchema#float','http://www.w3.org/2001/XMLSchema#int','http://www.w3.org/2001/XMLSchema#nonPositiveInteger','http://www.w3.org/2001/XMLSchema#negativeInteger','http://www.w3.org/2001/XMLSchema#long','http://www.w3.org/2001/XMLSchema#short','http://www.w3.org/2001/XMLSchema#byte','http://www.w3.org/2001/XMLSchema#nonNegativeInteger','http://www.w3.org/2001/XMLSchema#unsignedLong','http://www.w3.org/2001/XMLSchema#unsignedInt','http://www.w3.org/2001/XMLSchema#unsignedShort','http://www.w3.org/2001/XMLSchema#unsignedByte','http://www.w3.org/2001/XMLSchema#positiveInteger')" +
                  ")\n" +
                  "THEN " + NUMERIC_VDOLLAR_FUNC +
                  "(" + castVal + ")\n" + "ELSE NULL END " +
                  ascDesc + ",\n" + "CASE WHEN (" + lit_type +
                  " IN " +
                  "('http://www.w3.org/2001/XMLSchema#date','http://www.w3.org/2001/XMLSchema#time','http://www.w3.org/2001/XMLSchema#dateTime')" +
                  ")\n" +
                  "THEN " + "sem_apis.getV$CalendarOrderVal" + "(" + 
                  castVal + "," + epoch + ")\n" +
                  "ELSE NULL END " + ascDesc + ",\n" + "(" +
                  filterSQL + ".VALUE_NAME" + ") ";
                  break;
          default:
              filterSQL = "'a'";
        }
        return filterSQL;
    }
  
    /**
     * Generates the GROUP BY SQL that represents the filter...
     * @param termColMap
     * @param idColMap
     * @return
     */
    public String toGroupBySQL(Map<String, String> termColMap,
                               Map<String, String> idColMap,
                               Map<String, String> xsdTypeMap,
                               Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
        // A term object groups by its COMPARE() key, or by nonCanonTermStr() when useExactForExpr
        // is set. Any other root is decomposed and recomposed into one term string from name,
        // type, literal type and language, so two rows fall in the same group only when all of
        // these agree.
        String groupString = "";
        // This raw-form string is used only by the term-object branch; the default branch
        // regenerates the expression in normal form before decomposing it.
        String filterSQL =
            this.filterToSQL(this.filterRoot, termColMap, idColMap, xsdTypeMap, funcHandlerMap, true);
        switch (getNodeRetType(this.filterRoot, xsdTypeMap)) {
            case SDO_RDF_TERM_NODE:
                if (ctx.useExactForExpr) {
                    groupString = filterSQL + ".nonCanonTermStr()";
                } else {
                    groupString = filterSQL + ".COMPARE()";
                }
                break;
            default:
                String[] vtype_name = new String[1];
                String[] vname_parts = new String[1];
                String[] vname_suffix = new String[1];
                String[] ltype_name = new String[1];
                String[] lang_name = new String[1];
                String[] long_val = new String[1];
                
                String rdfTermComposeFunc = RDFT_CANON_TERM_FUNC;
                // Append the fast term representation...
                filterSQL =
                    this.filterToSQL(this.filterRoot, termColMap, idColMap, xsdTypeMap, funcHandlerMap);
                
                decomposeRDFTerm(this.filterRoot, filterSQL, xsdTypeMap, vtype_name, vname_parts, 
                                 vname_suffix, ltype_name, lang_name, long_val);
                
                if (ctx.useExactForExpr)
                    rdfTermComposeFunc = RDFT_VDOLLAR_FUNC;
                // Prefix and suffix are joined with || so the composer receives the full name. The
                // long value is not part of the grouping key.
                groupString =
                        rdfTermComposeFunc + " ( " + vname_parts[0] + " || " + vname_suffix[0] +
                        ", " + vtype_name[0] + ", " + ltype_name[0] + ", " +
                        lang_name[0] + ")";
        }
        return groupString;
    }

    /**
     * Validates the types used in the filter expression...
     * @param xsdTypeMap
     */
    public void validateFilter(Map<String, String> xsdTypeMap) throws RDFException,
                                                                         TypeException {
        // Walks the whole tree and throws TypeException at the first node whose operand types
        // cannot work. It rejects malformed date, time and dateTime constants, comparisons across
        // families, arithmetic or unary +/- on non-numbers, IRIs given to LANG, DATATYPE,
        // langMatches, REGEX or REPLACE, and bad regex flags. Unknown functions raise RDFException
        // from getNodeRetType. The filter's state is not changed.
        Stack<SimpleNode> nodeStack = new Stack<SimpleNode>();
        int currType = -1;
        nodeStack.push(this.filterRoot);
        while (!nodeStack.empty()) {
            SimpleNode currNode = nodeStack.pop();
            switch (currNode.id) {
            case sparqlParseTreeConstants.JJTFUNCTION_CALL:
            case sparqlParseTreeConstants.JJTFUNCTION_ARGS:
                // Throws if the function is not supported
                getNodeRetType(currNode, xsdTypeMap);
                break;
            case sparqlParseTreeConstants.JJTTRIPLE_ATOM: {
                ASTTripleAtom atomLoop = (ASTTripleAtom)currNode;
                if (atomLoop.litType != null) {
                    if (litFamily(atomLoop.litType) == LIT_DATETIME) {
                        // A dateTime constant may omit the zone here and may have at most nine
                        // fraction digits, the same precision as the FF9 masks in getRelExprVal.
                        // getNodeRetType's stricter pattern only decides between zoned and
                        // unzoned.
                        if (!atomLoop.name.matches("^(-)?\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(\\.(\\d){0,9})?(Z|(\\+|-)\\d\\d:\\d\\d)?$"))
                            throw new TypeException("Invalid dateTime String");
                    } else if (litFamily(atomLoop.litType) == LIT_DATE) {
                        if (!atomLoop.name.matches("^(-)?\\d\\d\\d\\d-\\d\\d-\\d\\d(Z|(\\+|-)\\d\\d:\\d\\d)?$"))
                            throw new TypeException("Invalid date String");
                    } else if (litFamily(atomLoop.litType) == LIT_TIME) {
                        // A time constant may start with T; wrapSQLforTimestamp adds a T only when
                        // one is missing.
                        if (!atomLoop.name.matches("^(T)?\\d\\d:\\d\\d:\\d\\d(\\.(\\d){0,9})?(Z|(\\+|-)\\d\\d:\\d\\d)?$"))
                            throw new TypeException("Invalid time String");
                    }
                }
                break;
            }
            case sparqlParseTreeConstants.JJTRELATIONAL_EXPRESSION: // relational expression
                // Only binary comparisons are checked here. A relational node with another child
                // count passes only when its operator text contains IN.
                if ((currNode.jjtGetNumChildren() == 3) &&
                    ((SimpleNode)currNode.jjtGetChild(1)).id == sparqlParseTreeConstants.JJTCOMPARISON_OPERATOR) {
                    SimpleNode leftNode =
                        (SimpleNode)currNode.jjtGetChild(0);
                    ASTComparisonOperator compOp =
                        (ASTComparisonOperator)currNode.jjtGetChild(1);
                    SimpleNode rightNode =
                        (SimpleNode)currNode.jjtGetChild(2);
                    int leftType =
                        getNodeRetType(leftNode, xsdTypeMap);
                    int leftFamily = Filter.getCompFamily(leftType);
                    int rightType =
                        getNodeRetType(rightNode, xsdTypeMap);
                    int rightFamily = Filter.getCompFamily(rightType);
                    // When either side is a variable, its actual type is known only when the query
                    // runs. So only ordering operators against IRIs or unclassified values are
                    // rejected; =, != and IN are allowed.
                    if (leftType == Filter.VAR_NODE ||
                        rightType == Filter.VAR_NODE) {
                        int compareType = -1;
                        int familyToTest = -1;
                        // familyToTest is the family of the non-variable side. When both sides are
                        // variables it is the left family, VAL_VAR, which passes.
                        if (leftType == Filter.VAR_NODE &&
                            rightType != Filter.VAR_NODE) {
                            familyToTest = rightFamily;
                        } else {
                            familyToTest = leftFamily;
                        }
  
                        // At least one is a variable
                        if (!(compOp.name.equals("=") ||
                              compOp.name.equals("!=") || compOp.name.contains("IN")) &&
                            (familyToTest == Filter.VAL_URI ||
                             familyToTest == Filter.VAL_OTHER)) {
                            throw new TypeException("Comparison of incompatible types in SPARQL filter expression");
                        }
  
                    } else if (!((leftFamily == Filter.VAL_DATETIME ||
                           leftFamily == Filter.VAL_DATETIME_TZ) &&
                          (rightFamily == Filter.VAL_DATETIME ||
                           rightFamily == Filter.VAL_DATETIME_TZ)) &&
                        !((leftFamily == Filter.VAL_DATE ||
                           leftFamily == Filter.VAL_DATE_TZ) &&
                          (rightFamily == Filter.VAL_DATE ||
                           rightFamily == Filter.VAL_DATE_TZ)) &&
                        !((leftFamily == Filter.VAL_TIME ||
                           leftFamily == Filter.VAL_TIME_TZ) &&
                          (rightFamily == Filter.VAL_TIME ||
                           rightFamily == Filter.VAL_TIME_TZ)) &&
                        leftFamily != Filter.VAL_SDO_TERM &&
                        rightFamily != Filter.VAL_SDO_TERM) {
                        // After zoned and unzoned forms of one calendar type, and anything
                        // involving a term object, have been let through, both sides must share a
                        // family.
                        if (leftFamily == rightFamily) {
                            // Two literals of an unclassified datatype must carry the same
                            // datatype IRI. The casts hold because VAL_OTHER_LIT comes only from
                            // literal atoms.
                            if (leftFamily == Filter.VAL_OTHER_LIT) {
                                if (!(((ASTTripleAtom)leftNode).litType.equals(((ASTTripleAtom)rightNode).litType)))
                                    throw new TypeException("Comparison of incompatible types in SPARQL filter expression");
                            } else if (!(compOp.name.equals("=") ||
                                         compOp.name.equals("!=") ||
                                         compOp.name.contains("IN"))) {
                                // Within one family, ordering comparisons are refused only for
                                // IRIs and VAL_OTHER values; strings, numbers, booleans and
                                // calendar values may be ordered.
                                if (leftFamily == Filter.VAL_URI ||
                                    leftFamily == Filter.VAL_OTHER)
                                    throw new TypeException("Comparison of incompatible types in SPARQL filter expression");
                            }
                        } else {
                            // Different families on the two sides, such as a string against a
                            // number, cannot be compared.
                            throw new TypeException("Comparison of incompatible types in SPARQL filter expression");
                        }
                        
                    }
                } else if (!(((SimpleNode)currNode.jjtGetChild(1)).toString().contains("IN"))) {
                    // Reached for relational nodes without a three-child shape whose operator is
                    // not IN.
                    throw new TypeException("Cannot directly compare more than two values in a SPARQL filter expression");
                }
                break;
            case sparqlParseTreeConstants.JJTADDITIVE_EXPRESSION: // additive expression
            case sparqlParseTreeConstants.JJTMULTIPLICATIVE_EXPRESSION: // multiplicative expression
                // Every child, operands and operator nodes alike, must be numeric, a variable or a
                // term object. Variables and terms are converted by the numeric helper when the
                // query runs.
                for (int i = 0; i < currNode.jjtGetNumChildren(); i++) {
                    currType =
                            getNodeRetType((SimpleNode)currNode.jjtGetChild(i),
                                           xsdTypeMap);
                    if (!(currType == NUMERIC_NODE || currType == LIT_NUMERIC_NODE ||
                          currType == NUMERIC_OP_NODE ||
                          currType == VAR_NODE ||
                          currType == SDO_RDF_TERM_NODE))
                        throw new TypeException("Cannot add or multiply non-numeric values inside a SPARQL filter expression");
  
                }
                break;
            case sparqlParseTreeConstants.JJTUNARY_EXPRESSION: // unary expression
                // A unary node must have exactly an operator and one operand. '!' accepts any
                // operand and leaves the switch early, while + and - require a number, a variable
                // or a term object.
                if (currNode.jjtGetNumChildren() == 2) {
                    if (((ASTUnaryOperator)currNode.jjtGetChild(0)).name.equals("!"))
                        break;
                    currType = Filter.getNodeRetType((SimpleNode)currNode.jjtGetChild(1),
                                                      xsdTypeMap);
                    if (!(currType == NUMERIC_NODE || currType == VAR_NODE || 
                            currType == SDO_RDF_TERM_NODE))
                        throw new TypeException("Cannot use unary operators \"+\", \"-\" with non-numeric values");
                } else
                    throw new TypeException("Cannot apply unary operator to more than one expression");
                  break;
              case sparqlParseTreeConstants.JJTBUILT_IN_CALL: { // built-in call
                ASTBuiltInCall bic = (ASTBuiltInCall)currNode;
                // Constant and computed IRIs are rejected for these built-ins. Variables pass
                // because their kind is known only when the query runs.
                if (bic.name.equals("LANGMATCHES") ||
                  bic.name.equals("LANG") || bic.name.equals("DATATYPE")){
                    for (int i=0; i<bic.jjtGetNumChildren(); i++){
                        currType = Filter.getNodeRetType(
                                          (SimpleNode) bic.jjtGetChild(i), xsdTypeMap);
                        if (currType == Filter.URI_NODE || 
                          currType == Filter.URI_WRAPPED_NODE)
                          throw new TypeException("Cannot use a URI as input to the following SPARQL" +
                        " built-ins: langMatches(), LANG(), DATATYPE()");
                    }
                }
                
                // Test regex flags if there are any...
                if (bic.name.equals(REGEX_OP) || bic.name.equals(REPLACE_OP)) {
                  // Only the text and pattern arguments are checked for IRIs. The flags follow the
                  // pattern for REGEX and the replacement for REPLACE, so they sit at child index
                  // 2 or 3.
                  for (int i=0; i<2; i++){
                    currType = Filter.getNodeRetType((SimpleNode) bic.jjtGetChild(i),
                                                      xsdTypeMap);
                    if (currType == Filter.URI_NODE || 
                      currType == Filter.URI_WRAPPED_NODE)
                      throw new TypeException("Cannot use a URI as input to the REGEX()" + 
                                              " or REPLACE()SPARQL built-in");
                  }
                  
                  int regexFlagPos = (bic.name.equals(REGEX_OP))?2:3;
                  if (bic.jjtGetNumChildren()>regexFlagPos) {
                    // The flag argument must be a literal constant without a datatype or tag.
                    SimpleNode flagNode = (SimpleNode) bic.jjtGetChild(regexFlagPos);
                    if (Filter.getNodeRetType(flagNode, xsdTypeMap)!=CONST_LIT_PLAIN_NODE)
                      throw new TypeException("Flag parameter for REGEX must be a constant literal");
                    
                    // Each flag character must be s, m, i or x; for example "ix" passes, while "g"
                    // raises TypeException naming that character.
                    char[] flagArray = ((ASTTripleAtom) flagNode).name.toCharArray();
                    for (int i=0; i<flagArray.length; i++) {
                      if (!(flagArray[i]=='s' || flagArray[i]=='m' || flagArray[i]=='i' ||
                        flagArray[i]=='x'))
                        throw new TypeException(flagArray[i] + " is not a valid REGEX flag");
                    }
                  }
                }
                break;
              }
            default:
                break;
            }
            // Children are pushed after their parent has been checked, so a parent's error is
            // reported before any error in its children. Children of EXISTS nodes are visited as
            // well.
            for (int i = currNode.jjtGetNumChildren() - 1; i >= 0;
                 i--)
                nodeStack.push((SimpleNode)currNode.jjtGetChild(i));
        }
    }
  
    /**
     * Recursive helper function to convert a SPARQL FILTER expression
     * into SQL boolean function operation (to be used in conjunction
     * with other tools).
     * @param node
     * @param termColMap
     * @return
     */
    public String filterToSQL(SimpleNode node,
                              Map<String, String> termColMap,
                              Map<String, String> idColMap,
                              Map<String, String> xsdTypeMap,
                              Map<String, FilterFuncHandler> funcHandlerMap) throws RDFException {
        // Delegates with rawForm false. toOrderBySQL and toGroupBySQL call the six-argument form
        // with true, and the flag is forwarded to the built-in and aggregate builders.
        return filterToSQL(node, termColMap, idColMap, xsdTypeMap, funcHandlerMap, false);
    }
  
    /**
     * Recursive helper function to convert a SPARQL FILTER expression
     * into SQL boolean function operation (to be used in conjunction
     * with other tools).
     * @param node
     * @param termColMap
     * @param idColMap
     * @param xsdTypeMap
     * @param funcHandlerMap
     * @param rawForm
     * @return String
     * @throws RDFException
     */
    public String filterToSQL(SimpleNode node,
                              Map<String, String> termColMap,
                              Map<String, String> idColMap,
                              Map<String, String> xsdTypeMap,
                              Map<String, FilterFuncHandler> funcHandlerMap,
                              boolean rawForm) throws RDFException {
       
        // Bind variable columns are written into the caller's maps on every call, recursive ones
        // included, so those maps must be mutable.
        updateAliasesForBindVars(termColMap, idColMap);
        String retstr = "";
        String strArray[] = new String[0];
  
        // Children are translated first, left to right, into strArray, so each case below combines
        // SQL that has already been generated. EXISTS nodes keep an empty array because their
        // children form a graph pattern that getSQLforBuiltIn handles itself.
        if (!this.isExistsNode(node) && node.jjtGetNumChildren() > 0) {
            strArray = new String[node.jjtGetNumChildren()];
            for (int i = 0; i < strArray.length; i++)
              strArray[i] = filterToSQL((SimpleNode)node.jjtGetChild(i),
                                        termColMap, idColMap, 
                                        xsdTypeMap, funcHandlerMap, rawForm);
        }
  
        int parmTypeID = 0;
        int thisRetType = 0;
        switch (node.id) {
        case -1: // boolean special node
            retstr += ((ASTBooleanSpecialNode)node).name;
            break;

        case sparqlParseTreeConstants.JJTHAVING_CONDITION: // HAVING clause
            // The translated condition is wrapped in a HAVING clause without going through
            // getEBVSQL, so the child must already produce a SQL condition.
            retstr = "HAVING (" + filterToSQL((SimpleNode)node.children[0], termColMap, 
                                              idColMap, xsdTypeMap, funcHandlerMap, rawForm) + ")";
            break;

        case sparqlParseTreeConstants.JJTFUNCTION_CALL:
        case sparqlParseTreeConstants.JJTFUNCTION_ARGS: { // function call with arguments
            // Extension function arguments, from the second child on, are decomposed into term
            // columns by prepareExtFuncArgs. A handler registered under the function IRI takes
            // priority. Otherwise the IRI decides between a user function and a user aggregate,
            // and only the aggregate adds DISTINCT.
            String aggDistinct = "";
            String extFuncName = ((ASTTripleAtom)node.jjtGetChild(0)).name;
            List<String[]> extParms =
                prepareExtFuncArgs(node, strArray, xsdTypeMap, 1);
            FilterFuncHandler extHandler = funcHandlerMap.get(extFuncName);
            if (extHandler == null) {
                if (extFuncName.contains(FUNC_USER_PRE)) {
                    extHandler = new UserDefinedFuncHandler();
                } else if (extFuncName.contains(FUNC_USER_AGG)) {
                    extHandler = new UserDefinedAggHandler();
                    if (((ASTFunctionArgs)node).getDistinct())
                        aggDistinct = " DISTINCT ";
                } else {
                    // The filter function is not supported
                    throw new RDFException(UNSUPPORTED_FUNC_ERROR + extFuncName);
                }
            }
            retstr = extHandler.genSQL(extParms, extFuncName, aggDistinct);
            break;
        }

        case sparqlParseTreeConstants.JJTTRIPLE_ATOM: { // value atom
            ASTTripleAtom atomCurr = (ASTTripleAtom)node;
            // Variables become their column expression from termColMap, and numeric constants are
            // written without quotes so SQL treats them as numbers. Every other atom becomes a
            // quoted string with its quotes doubled, for example 'it''s', or chr(0) when its text
            // is empty.
            switch (Filter.getNodeRetType(node, xsdTypeMap)) {
                case VAR_NODE:
                    retstr += termColMap.get(atomCurr.name);
                    break;
                case LIT_NUMERIC_NODE:
                    retstr += atomCurr.name;
                    break;
                default:
                    if ((atomCurr == null) || (atomCurr.name.length() == 0)) {
                        retstr += "chr(0)";
                    } else {
                        retstr += "'" + escapeSQLQuotes(atomCurr.name) + "'";
                    }
            }
            break;
        }

        case sparqlParseTreeConstants.JJTCONDITIONAL_OR_EXPRESSION: // OR
            // Each operand is first turned into a truth value by getEBVSQL, so numbers and strings
            // use their effective boolean value. The disjunction is wrapped in outer parentheses.
            retstr += "(";
            for (int i = 0; i < strArray.length; i++) {
                SimpleNode currChild =
                    (SimpleNode)node.jjtGetChild(i);
                if (i > 0)
                    retstr +=
                            " OR (" + getEBVSQL(currChild, strArray[i], xsdTypeMap) +
                            ")";
                else
                    retstr +=
                            "(" + getEBVSQL(currChild, strArray[i], xsdTypeMap) + ")";
            }
            retstr += ")";
            break;

        case sparqlParseTreeConstants.JJTCONDITIONAL_AND_EXPRESSION: // AND
            // Each operand is turned into a truth value and parenthesised, and the operands are
            // joined with AND. Unlike OR, no outer parentheses are added.
            for (int i = 0; i < strArray.length; i++) {
                SimpleNode currChild =
                    (SimpleNode)node.jjtGetChild(i);
                if (i > 0)
                    retstr +=
                            " AND " + "(" + getEBVSQL(currChild, strArray[i], xsdTypeMap) +
                            ")";
                else
                    retstr +=
                            "(" + getEBVSQL(currChild, strArray[i], xsdTypeMap) + ")";
            }
            break;

        case sparqlParseTreeConstants.JJTRELATIONAL_EXPRESSION: // relational expression
            if (node.jjtGetNumChildren() == 3) {
                String leftStr = "";
                String compStr = "";
                String rightStr = "";
                SimpleNode leftNode =
                    (SimpleNode)node.jjtGetChild(0);
                SimpleNode compNode =
                    (SimpleNode)node.jjtGetChild(1);
                SimpleNode rightNode =
                    (SimpleNode)node.jjtGetChild(2);
                int leftType =
                    getNodeRetType(leftNode, xsdTypeMap);
                int leftFamily = Filter.getCompFamily(leftType);
                int rightType =
                    getNodeRetType(rightNode, xsdTypeMap);
                int rightFamily = Filter.getCompFamily(rightType);
                // IN and NOT IN with a single value are rewritten to = and != on the operator
                // string, so the paths below treat them as plain comparisons.
                if (strArray[1].contains("IN"))
                    strArray[1] = strArray[1].equals("IN") ? "=" : "!=";

                // Lexical comparison is forced when the VID optimization is disabled
                // or when either side must be looked at lexically
                boolean forceRegularComp =
                    !(((this.ctx.filterFlags & BIT_DISABLE_VID_OPT) <= 0) &&
                      isNonLex(leftNode) && isNonLex(rightNode));
                // In fast-term mode any non-lexical variable may be compared by value ID, without
                // isSafeForVIDComp's restrictions on the constant.
                boolean fastTerm = ((this.ctx.filterFlags & BIT_FAST_TERM) > 0);
                
                // If we are using VIDs, we may eliminate the various joins that take place
                // inside some of the transforms...
                boolean vidAdded = false;
                if (!forceRegularComp) {
                    // Two variables compared with = or != in fast-term mode compare their value-ID
                    // columns directly, giving for example (T0.VALUE_ID = T1.VALUE_ID).
                    if (fastTerm &&
                        leftType == Filter.VAR_NODE &&
                        rightType == Filter.VAR_NODE &&
                        (strArray[1].equals("=") ||
                         strArray[1].equals("!="))) {
                        String leftExpr =
                            getVIDExpr(((ASTTripleAtom)leftNode).name,
                                       strArray[0], idColMap);
                        String rightExpr =
                            getVIDExpr(((ASTTripleAtom)rightNode).name,
                                       strArray[2], idColMap);
                        retstr =
                                "(" + leftExpr + " " + strArray[1] + " " + rightExpr +
                                ")";
                        vidAdded = true;
                    } else if (fastTerm &&
                               leftType == Filter.VAR_NODE &&
                               rightNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                               (strArray[1].equals("=") ||
                                strArray[1].equals("!=")) &&
                               ((ASTTripleAtom)rightNode).type != 7) {
                        // A variable against a non-long constant atom compares with the constant's
                        // value ID from the context maps. The operands are swapped in the next
                        // branch when the variable is on the right.
                        retstr =
                                getSQLforOptEqualComp((ASTTripleAtom)leftNode, strArray[0], 
                                                      (ASTTripleAtom)rightNode, strArray[1], idColMap);
                        vidAdded = true;
                    } else if (fastTerm &&
                               rightType == Filter.VAR_NODE &&
                               leftNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                               (strArray[1].equals("=") ||
                                strArray[1].equals("!=")) &&
                               ((ASTTripleAtom)leftNode).type != 7) {
                        retstr =
                                getSQLforOptEqualComp((ASTTripleAtom)rightNode, strArray[2], 
                                                      (ASTTripleAtom)leftNode, strArray[1], idColMap);
                        vidAdded = true;
                    } else if (leftType == Filter.VAR_NODE &&
                               rightNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                               (strArray[1].equals("=") ||
                                strArray[1].equals("!=")) &&
                               isSafeForVIDComp((ASTTripleAtom)rightNode,
                                                strArray[1])) {
                        // Without fast-term mode the constant must pass isSafeForVIDComp. That
                        // allows = only for constants that are not variables, numbers or long
                        // literals, and allows != only for IRIs.
                        retstr =
                                getSQLforOptEqualComp((ASTTripleAtom)leftNode, strArray[0], 
                                                      (ASTTripleAtom)rightNode, strArray[1], idColMap);
                        vidAdded = true;
                    } else if (rightType == Filter.VAR_NODE &&
                               leftNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                               (strArray[1].equals("=") ||
                                strArray[1].equals("!=")) &&
                               isSafeForVIDComp((ASTTripleAtom)leftNode,
                                                strArray[1])) {
                        retstr =
                                getSQLforOptEqualComp((ASTTripleAtom)rightNode, strArray[2],
                                                      (ASTTripleAtom)leftNode, strArray[1], idColMap);
                        vidAdded = true;
                    }
                }
  
                // Otherwise a variable compared with a constant or computed value of an indexable
                // type is compared as a typed value. The variable goes through the helper for the
                // other side's family, and the other side is converted to the same SQL type. For
                // example ?x < 10 becomes (sem_apis.getV$NumericVal(...) < to_number(10)). != does
                // not take this path.
                if (!vidAdded) {
                    if (leftType == Filter.VAR_NODE &&
                        rightType != Filter.VAR_NODE &&
                        allowsIdxBasedComp(rightNode, xsdTypeMap) &&
                        !strArray[1].equals("!=")) {
                        leftStr =
                                this.getRelExprVal(leftNode, strArray[0], xsdTypeMap, rightFamily);
                        rightStr =
                                this.getRelExprVal(rightNode, strArray[2], xsdTypeMap, rightFamily);
                        compStr = leftStr + " " + strArray[1] + " " + rightStr;
                        retstr = "(" + compStr + ")";
                        // Calendar comparisons also get a term-level rdfTermComp or rdfTermEqual
                        // test ANDed on, unless BIT_FAST_DATE is set.
                        if (Filter.isCalendarType(rightType) &&
                            (this.ctx.filterFlags & BIT_FAST_DATE) == 0) {
                            compStr =
                                    buildFuncCompStr(leftNode, strArray[0], strArray[1], rightNode,
                                                     strArray[2], xsdTypeMap);
                            retstr = "(" + retstr + " AND " + compStr + ")";
                        }
                    } else if (rightType == Filter.VAR_NODE &&
                               leftType != Filter.VAR_NODE &&
                               allowsIdxBasedComp(leftNode, xsdTypeMap) &&
                               !strArray[1].equals("!=")) {
                        leftStr =
                                this.getRelExprVal(leftNode, strArray[0], xsdTypeMap, leftFamily);
                        rightStr =
                                this.getRelExprVal(rightNode, strArray[2], xsdTypeMap, leftFamily);
                        compStr = leftStr + " " + strArray[1] + " " + rightStr;
                        retstr = "(" + compStr + ")";
                        if (Filter.isCalendarType(leftType) &&
                            (this.ctx.filterFlags & BIT_FAST_DATE) == 0) {
                            compStr =
                                    buildFuncCompStr(leftNode, strArray[0], strArray[1], rightNode,
                                                     strArray[2], xsdTypeMap);
                            retstr = "(" + retstr + " AND " + compStr + ")";
                        }
                    } else if ((rightType == Filter.LIT_PLAIN_NODE ||
                                rightType == Filter.CONST_LIT_PLAIN_NODE || 
                                rightType == Filter.LIT_STRING_NODE) && 
                                (leftType == Filter.LIT_PLAIN_NODE ||
                                 leftType == Filter.CONST_LIT_PLAIN_NODE || 
                                 leftType == Filter.LIT_STRING_NODE)
                                 ) { // SQL CHAR Only
                        // Two string-like operands with no variable are compared as character
                        // strings via to_char.
                        leftStr = wrapSQLforVCHARcomp(strArray[0]);
                        rightStr = wrapSQLforVCHARcomp(strArray[2]);
                        compStr =
                                "(" + leftStr + " " + strArray[1] + " " + rightStr +
                                ")";
                        retstr = compStr;
                    } else { // General Cases
                        // All remaining cases, such as two variables without value-ID use,
                        // computed values, or != against a constant, compare fully decomposed
                        // terms through buildFuncCompStr.
                        compStr =
                                buildFuncCompStr(leftNode, strArray[0], strArray[1], rightNode,
                                                 strArray[2], xsdTypeMap);
                        retstr = compStr;
                    }
                }
            } else if (strArray[1].contains("IN")) {
                // With only the tested value and the operator, the list is empty, so IN is false
                // (1=0) and NOT IN is true (1=1).
                if (node.jjtGetNumChildren() == 2) {
                    retstr = strArray[1].contains("NOT") ? "(1=1)" : "(1=0)";
                } else {
                    // The tested value is child 0, which the code calls rightMostNode. It is
                    // decomposed once here and its columns are reused in every member comparison
                    // below.
                    SimpleNode rightMostNode =
                        (SimpleNode)node.jjtGetChild(0);
                    boolean isForIN =
                        strArray[1].contains("NOT") ? false : true;
                    String regEq_Str = isForIN ? "=" : "!=";
  
                    String compStr = "";
                    ArrayList<String> vidList = new ArrayList<String>();
                    String selectTypeStr = "";
  
                    String valName = "";
  
                    String[] vtype_name = new String[1];
                    String[] vname_parts = new String[1];
                    String[] vname_suffix = new String[1];
                    String[] lits_name = new String[1];
                    String[] lang_name = new String[1];
                    String[] long_val = new String[1];
  
                    decomposeRDFTerm(rightMostNode, strArray[0], xsdTypeMap, vtype_name, vname_parts, 
                                     vname_suffix, lits_name, lang_name, long_val);
                    valName = vtype_name[0] + ", " + vname_parts[0] + ", " + vname_suffix[0] + ", "+ 
                              lits_name[0] + ", " + lang_name[0];
                    
                    boolean hasVar = false;
                    thisRetType =
                        Filter.getNodeRetType(rightMostNode, xsdTypeMap);
                    // hasVar is true when the tested value is a non-lexical variable; only then
                    // can members be gathered into a value-ID IN list.
                    if (thisRetType == Filter.VAR_NODE &&
                        isNonLex(rightMostNode)) {
                        hasVar = true;
                    }
  
                    // allowVC lets non-lexical members use value IDs in fast-term mode even when
                    // isSafeForVIDComp would refuse them.
                    boolean allowVC = ((this.ctx.filterFlags & BIT_FAST_TERM) > 0);
  
                    // Members start at child 2. Each member either adds a value ID to vidList or
                    // adds its own comparison to selectTypeStr, joined with OR for IN and AND for
                    // NOT IN.
                    for (int i = 2; i < node.jjtGetNumChildren(); i++) {
                        SimpleNode recNode =
                            (SimpleNode)node.jjtGetChild(i);
                        boolean useNumComp = false;
                        if (recNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM) {
                            ASTTripleAtom atom =
                                (ASTTripleAtom)recNode;
                            useNumComp =
                                    (this.isSafeForVIDComp(atom, regEq_Str) ||
                                     (allowVC && isNonLex(recNode)));
                        }
  
                        // Members are looked up by kind: IRIs by name in ctx.URImap, constant
                        // literals by atom in ctx.litMap, and variable members through their
                        // value-ID column.
                        if (useNumComp && hasVar) {
                            String vIDNumForVAR = null;
                            ASTTripleAtom atom =
                                (ASTTripleAtom)recNode;
                            // Atom type 1 is a URI, types 2-6 are constant terms, 0 a variable
                            if (atom.type == 1)
                                vIDNumForVAR = ctx.URImap.get(atom.name);
                            else if ((atom.type == 2) || (atom.type == 3) ||
                                     (atom.type == 4) || (atom.type == 5) ||
                                     (atom.type == 6))
                                vIDNumForVAR = ctx.litMap.get(atom);
                            else if (atom.type == 0)
                                vIDNumForVAR =
                                        getVIDExpr(atom.name, strArray[i], idColMap);
                            // Use a query that never matches when no VID exists
                            if (vIDNumForVAR==null)
                              vIDNumForVAR = NON_EXISTING_TERM_QUERY;
                            
                            vidList.add(vIDNumForVAR);
                        } else {
                            compStr = "";
                            // A variable member tested against a safe constant becomes a value-ID
                            // equality with the operands swapped. Otherwise rdfTermEqual compares
                            // the full terms and is tested against 1 for IN and 0 for NOT IN.
                            if (getNodeRetType(recNode, xsdTypeMap) ==
                                VAR_NODE && 
                                rightMostNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                                (regEq_Str.equals("=") ||
                                 regEq_Str.equals("!=")) &&
                                (isSafeForVIDComp((ASTTripleAtom)rightMostNode,
                                                  regEq_Str) ||
                                 (allowVC && isNonLex(recNode)))) {
                                compStr +=
                                        getSQLforOptEqualComp((ASTTripleAtom)recNode, strArray[i],
                                                              (ASTTripleAtom)rightMostNode,
                                                              regEq_Str, idColMap);
                            } else {
                                decomposeRDFTerm(recNode, strArray[i], xsdTypeMap, vtype_name, vname_parts, 
                                                 vname_suffix, lits_name, lang_name, long_val);
                                String valName2 = "";
                                valName2 = vtype_name[0] + ", " + vname_parts[0] + ", " + vname_suffix[0] + ", "+ 
                                           lits_name[0] + ", " + lang_name[0];
                                // valName holds the five columns of the tested value computed
                                // before the loop, and valName2 those of the current member.
                                compStr += "sem_apis.rdfTermEqual(" + valName + ", " + valName2 + ") = " +
                                          (isForIN ? "1" : "0");
                            }
                            // IN uses OR logic, NOT IN uses AND logic
                            compStr += isForIN ? " OR \n" : " AND \n";
                            selectTypeStr += compStr;
                        }
                    }
  
                    // Removes the trailing separator by cutting five characters. That is all of "
                    // OR \n" and all but the leading space of " AND \n".
                    if (selectTypeStr != "")
                        // Remove last OR or AND
                        selectTypeStr =
                                selectTypeStr.substring(0, selectTypeStr.length() - 5);
  
                    String vidInStr = "";
                    // vidList is filled only when child 0 is a variable, so its value-ID column
                    // normally becomes the left side of the IN list.
                    if (vidList.size() > 0) {
                        String leftExpr = "";
                        if ((thisRetType != LIT_PLAIN_NODE) &&
                            (thisRetType != LIT_STRING_NODE) &&
                            (thisRetType != CONST_LIT_PLAIN_NODE)) {
                          ASTTripleAtom leftMostNode =
                              (ASTTripleAtom)node.jjtGetChild(0);
                          leftExpr = getVIDExpr(leftMostNode.name, strArray[0],
                                                     idColMap);
                        } else
                          leftExpr = wrapSQLforVCHARcomp(strArray[0]);
  
                        // Builds, for example, ( T0.VALUE_ID IN (101, 102)) by joining the IDs
                        // with ", " and cutting the final two characters. Here strArray[1] still
                        // holds IN or NOT IN, because the rewrite to = and != happens only in the
                        // three-child branch.
                        String valueStr =
                            "( " + leftExpr + " " + strArray[1] + " (";
  
                        for (String vid : vidList) {
                            valueStr += vid + ", ";
                        }
                        vidInStr =
                                valueStr.substring(0, valueStr.length() - 2) + "))";
  
                        if (selectTypeStr != "")
                            vidInStr +=
                                    (isForIN ? " OR \n" : " AND \n");
                    }
  
                    // The value-ID list and the member comparisons are joined with the same OR or
                    // AND and wrapped once; either part may be empty.
                    retstr = "(" + vidInStr + selectTypeStr + ")";
                }
            }
            break;
        case sparqlParseTreeConstants.JJTCOMPARISON_OPERATOR: // comparison operator
            retstr += ((ASTComparisonOperator)node).name;
            break;
        case sparqlParseTreeConstants.JJTADDITIVE_EXPRESSION: // additive expression
            // Variables and term objects are converted to numbers by the numeric helper; constants
            // and computed numbers are used as they are.
            for (int i = 0; i < strArray.length; i++) {
                thisRetType =
                        getNodeRetType((SimpleNode)node.jjtGetChild(i),
                                       xsdTypeMap);
                if (thisRetType == VAR_NODE || thisRetType == SDO_RDF_TERM_NODE)
                    strArray[i] =
                            buildVDollarFuncCall(NUMERIC_VDOLLAR_FUNC,
                                                 (SimpleNode)node.jjtGetChild(i),
                                                 strArray[i], xsdTypeMap);
            }
            // The sum is wrapped in parentheses so it can be nested inside larger arithmetic or
            // comparisons.
            retstr = "(" + strArray[0];
            for (int i = 1; i < strArray.length; i++) {
                // No "+" is inserted next to an explicit additive operator node
                parmTypeID =
                        ((SimpleNode)node.jjtGetChild(i - 1)).id;
                int currTypeID =
                        ((SimpleNode)node.jjtGetChild(i)).id;
                if (parmTypeID == 75 || currTypeID == 75)
                    retstr += (" " + strArray[i]);
                else
                    retstr += (" + " + strArray[i]);
            }
            retstr += ")";
            break;
        case sparqlParseTreeConstants.JJTADDITIVE_OPERATOR: // additive operator
            retstr += ((ASTAdditiveOperator)node).name;
            break;
        case sparqlParseTreeConstants.JJTMULTIPLICATIVE_EXPRESSION: // multiplicative expression
            for (int i = 0; i < strArray.length; i++) {
                thisRetType =
                        getNodeRetType((SimpleNode)node.jjtGetChild(i),
                                       xsdTypeMap);
                if (thisRetType == VAR_NODE || thisRetType == SDO_RDF_TERM_NODE)
                    strArray[i] =
                            buildVDollarFuncCall(NUMERIC_VDOLLAR_FUNC,
                                                 (SimpleNode)node.jjtGetChild(i),
                                                 strArray[i], xsdTypeMap);
            }
            // The operator nodes are children here, so joining every child with spaces gives, for
            // example, (2 * sem_apis.getV$NumericVal(...)).
            retstr = "(" + concatStrArray(strArray, " ") + ")";
            break;
        case sparqlParseTreeConstants.JJTMULTIPLICATIVE_OPERATOR: // multiplicative operator
            retstr += ((ASTMultiplicativeOperator)node).name;
            break;
        case sparqlParseTreeConstants.JJTUNARY_EXPRESSION: // unary expression
            // Only a two-child unary node produces SQL: the operator text followed by the operand
            // in parentheses. For '!' the operand is first turned into a truth value, giving
            // NOT(...). For - on a variable or term it first becomes a numeric value. Any other
            // child count gives an empty string.
            if (node.jjtGetNumChildren() == 2) {
                int retNodeType = Filter.getNodeRetType(node, xsdTypeMap);
                SimpleNode rightSideNode =
                    (SimpleNode)node.jjtGetChild(1);
                int argNodeType =
                    Filter.getNodeRetType(rightSideNode, xsdTypeMap);
                if (retNodeType == BOOLEAN_NODE)
                    strArray[1] =
                            getEBVSQL(rightSideNode, strArray[1], xsdTypeMap);
                else if (retNodeType == NUMERIC_NODE &&
                         (argNodeType == VAR_NODE || argNodeType == SDO_RDF_TERM_NODE))
                    strArray[1] =
                            buildVDollarFuncCall(NUMERIC_VDOLLAR_FUNC,
                                                 rightSideNode, strArray[1],
                                                 xsdTypeMap);
                retstr = strArray[0] + "(" + strArray[1] + ")";
            }
            break;
        case sparqlParseTreeConstants.JJTUNARY_OPERATOR: // unary operator
            // SPARQL '!' becomes SQL NOT; + and - are emitted unchanged.
            if (((ASTUnaryOperator)node).name.equals("!")){
              retstr += "NOT";
            }else{
              retstr += ((ASTUnaryOperator)node).name;
            }
            break;
        case sparqlParseTreeConstants.JJTBUILT_IN_CALL: // built-in call
            retstr =
                    getSQLforBuiltIn((ASTBuiltInCall)node, strArray, idColMap,
                                     xsdTypeMap, rawForm, funcHandlerMap, termColMap);
            break;
        case sparqlParseTreeConstants.JJTAGGREGATE: { // aggregate
            boolean lastWrapForHaving;
            lastWrapForHaving = this.wrapForHaving;
            // The aggregate is built by getSQLforAggregateFunct from the already translated
            // argument in strArray.
            retstr =
                    this.getSQLforAggregateFunct((ASTAggregate)node, strArray, idColMap,
                                                 xsdTypeMap, rawForm, funcHandlerMap);
            break;
        }
        case sparqlParseTreeConstants.JJTBOOLEAN_LITERAL: // boolean literal
            // Boolean constants become the quoted strings 'true' or 'false', which
            // normalizeBoolean and getEBVSQL then recognise.
            if (((ASTBooleanLiteral)node).name.equalsIgnoreCase("TRUE"))
                retstr += "'true'";
            else
                retstr += "'false'";
            break;
        default:
            // Any node kind without a case here is rejected with an RDFException naming its class.
            throw new RDFException("Unexpected AST node type in FILTER: " +
                                   node.getClass().toString());
        }
        return retstr;
    }

    /**
     * Generates a value ID comparison between a variable and a constant term
     * @param varAtom
     * @param aliasStr
     * @param constAtom
     * @param compOp
     * @param idColMap
     * @return String
     */
    public String getSQLforOptEqualComp(ASTTripleAtom varAtom, String aliasStr,
                                        ASTTripleAtom constAtom, String compOp,
                                        Map<String, String> idColMap) {
        // Compares a variable's value-ID column with a constant's value ID, taken from ctx.URImap
        // by name for IRIs or from ctx.litMap by atom for constant literals. Other atom types, or
        // an ID not found, use NON_EXISTING_TERM_QUERY. For example ?p = <iri> with alias T0 and
        // mapped ID 42 gives (T0.VALUE_ID = 42).
        String constVID = null;
        // Atom type 1 is a URI, types 2-6 are constant terms
        if (constAtom.type == 1) {
            constVID = ctx.URImap.get(constAtom.name);
        } else if (constAtom.type == 2 || constAtom.type == 3 || constAtom.type == 4 ||
                   constAtom.type == 5 || constAtom.type == 6) {
            constVID = ctx.litMap.get(constAtom);
        }
        // Use a query that never matches when no VID exists
        if (constVID == null) {
            constVID = NON_EXISTING_TERM_QUERY;
        }
        return "(" + getVIDExpr(varAtom.name, aliasStr, idColMap) + " " + compOp + " " + constVID + ")";
    }
  
    /**
     * Determines the SQL for BuiltIn-Filter
     * @param bic
     * @param retStrArray
     * @param idColMap
     * @param xsdTypeMap
     * @param rawForm
     * @param funcHandlerMap
     * @return String
     */
    public String getSQLforBuiltIn(ASTBuiltInCall bic,
                                   String[] retStrArray,
                                   Map<String, String> idColMap,
                                   Map<String, String> xsdTypeMap,
                                   boolean rawForm,
                                   Map<String, FilterFuncHandler> funcHandlerMap,
                                   Map<String, String> termColMap) throws RDFException {
        // Produces the SQL for one built-in call from its node and its translated arguments in
        // retStrArray, which several branches overwrite in place. Most branches switch on the
        // argument's return type to choose a column or wrapper. EXISTS builds a correlated
        // subquery, and names without a branch go to a handler from funcHandlerMap. An unexpected
        // argument count returns the arguments joined by spaces, or an empty string for
        // LANGMATCHES, SAMETERM and IF.
        String funcName = "";
        int argNodeType = 0;
        String retstr = "";
        funcName = bic.name;
        if (funcName.equals(STR_OP)) {
            // The older STR translation converts each argument to character text according to its
            // type. The newer one passes decomposed columns to the STR helper and adds the long
            // value except under top-down translation.
            if (ctx.useOldOptimizationForSTR) {
              for (int i = 0; i < retStrArray.length; i++) {
                argNodeType = getNodeRetType((SimpleNode)bic.jjtGetChild(i), xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_NODE:
                    retStrArray[i] = wrapSQLforBooleanNoQuotes(retStrArray[i]);
                    break;
                case VAR_NODE:
                    // STR of a variable is built inline from its columns by buildInLineStrExpr
                    // instead of through a helper call.
                    retStrArray[i] = buildInLineStrExpr((ASTTripleAtom)bic.jjtGetChild(i), retStrArray[i], xsdTypeMap);
                    break;
                case URI_WRAPPED_NODE:
                    retStrArray[i] =
                            stripEnclosingChars(retStrArray[i]);
                    retStrArray[i] =
                            wrapSQLforVCHARcomp(retStrArray[i]);
                    break;
                case LIT_NUMERIC_NODE:
                    // A numeric constant arrives without quotes, so quotes are added before
                    // to_char.
                    retStrArray[i] =
                            wrapSQLforVCHARcomp("'" + retStrArray[i] + "'");
                    break;
                case GML_CLOB_NODE:
                case WKT_CLOB_NODE:
                    retStrArray[i] = wrapSQLforCLOBcomp(retStrArray[i]);
                    break;
                case SDO_GEOM_NODE:
                    retStrArray[i] = wrapSQLforGEOMtoVC(retStrArray[i]);
                    break;
                case SDO_RDF_TERM_NODE:
                    retStrArray[i] =
                            wrapSQLforVCHARcomp(retStrArray[i] + ".VALUE_NAME");
                    break;
                default:
                    retStrArray[i] = wrapSQLforVCHARcomp(retStrArray[i]);
                }
              }
              retstr = concatStrArray(retStrArray, " ");
            }
            else {
              String[] vtype_name = new String[1];
              String[] vname_parts = new String[1];
              String[] vname_suffix = new String[1];
              String[] lits_name = new String[1];
              String[] lang_name = new String[1];
              String[] long_val = new String[1];
              
              // Only the first argument is decomposed; STR takes a single argument.
              decomposeRDFTerm((SimpleNode) bic.jjtGetChild(0), retStrArray[0], 
                  xsdTypeMap, vtype_name, vname_parts, vname_suffix, lits_name, lang_name, long_val);
              
              retstr = STR_VDOLLAR_FUNC + " (" + vtype_name[0] + ", " + vname_parts[0] + ", " + 
                vname_suffix[0] + ", "+ lits_name[0] + ", " + lang_name[0];
              
              if (ctx.usingTopDownTrans)
                retstr += ")";
              else
                retstr += (", " + long_val[0] + ")");
            }
        } else if (funcName.equals(LANG_OP)) {
            // Get the language of a literal
            if (bic.jjtGetNumChildren() == 1) {
                // LANG takes exactly one argument; getLangSQL picks the expression for its type,
                // with chr(0) for literals that have no tag.
                retStrArray[0] =
                        getLangSQL(bic, retStrArray[0], 0, xsdTypeMap);
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(LANGMATCHES_OP)) {
            // True if and only if literal matches the passed in language pattern attribute
            if (bic.jjtGetNumChildren() == 2) {
              // Both arguments are decomposed into five columns each, and sem_apis.langMatches
              // compares them; its result is tested against 1.
              String[] vtype_name1 = new String[1];
              String[] vname_parts1 = new String[1];
              String[] vname_suffix1 = new String[1];
              String[] lits_name1 = new String[1];
              String[] lang_name1 = new String[1];
  
              String[] vtype_name2 = new String[1];
              String[] vname_parts2 = new String[1];
              String[] vname_suffix2 = new String[1];
              String[] lits_name2 = new String[1];
              String[] lang_name2 = new String[1];
              
              decomposeRDFTerm((SimpleNode) bic.jjtGetChild(0), retStrArray[0], 
                    xsdTypeMap, vtype_name1, vname_parts1, vname_suffix1, 
                    lits_name1, lang_name1);
              
              decomposeRDFTerm((SimpleNode) bic.jjtGetChild(1), retStrArray[1], 
                    xsdTypeMap, vtype_name2, vname_parts2, vname_suffix2, 
                    lits_name2, lang_name2);
              
                retstr = "(sem_apis.langMatches(" + 
                vtype_name1[0] + ", " + vname_parts1[0] + ", " + vname_suffix1[0] + ", "+ lits_name1[0] + ", " + lang_name1[0] + ", " +
                vtype_name2[0] + ", " + vname_parts2[0] + ", " + vname_suffix2[0] + ", "+ lits_name2[0] + ", " + lang_name2[0] + 
                ") = 1)";
            }
        } else if (funcName.equals(DATATYPE_OP)) {
            // Get the datatype of a literal
            if (bic.jjtGetNumChildren() == 1) {
                // DATATYPE returns the datatype IRI in angle brackets as a string, or NULL for an
                // unbound value. Computed values get a fixed IRI through NVL2, constant typed
                // literals use their own datatype, plain and language literals report xsd:string,
                // and variables use the datatype helper.
                SimpleNode dtRecNode =
                    (SimpleNode)bic.jjtGetChild(0);
                argNodeType = getNodeRetType(dtRecNode, xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_CONST_NODE:
                    retStrArray[0] = "'<http://www.w3.org/2001/XMLSchema#boolean>'";
                    break;
                case BOOLEAN_NODE:
                    // (x) OR NOT (x) is true for any known truth value and unknown for NULL, so
                    // the CASE yields the boolean IRI only when the condition has a value.
                    retStrArray[0] =
                            "NVL((case when((" + retStrArray[0] + ") OR (NOT(" +
                            retStrArray[0] + "))) " +
                            "then '<http://www.w3.org/2001/XMLSchema#boolean>' " +
                            "else NULL end), NULL)";
                    break;
                case NUMERIC_NODE:
                    retStrArray[0] =
                            "NVL2(" + retStrArray[0] + ", '<http://www.w3.org/2001/XMLSchema#decimal>', NULL)";
                    break;
                case VAR_NODE:
                    retStrArray[0] =
                            buildVDollarFuncCall(DTYPE_VDOLLAR_FUNC, dtRecNode,
                                                 retStrArray[0], xsdTypeMap);
                    break;
                case LIT_PLAIN_NODE:
                    retStrArray[0] =
                            "NVL2(" + retStrArray[0] + ", '<http://www.w3.org/2001/XMLSchema#string>', NULL)";
                    break;
                case LIT_LANG_NODE:
                case CONST_LIT_PLAIN_NODE:
                    retStrArray[0] = "'<http://www.w3.org/2001/XMLSchema#string>'";
                    break;
                case LIT_OTHER_NODE:
                case LIT_STRING_NODE:
                case LIT_NUMERIC_NODE:
                case LIT_BOOLEAN_NODE:
                case LIT_DATETIME_NODE:
                case LIT_DATE_NODE:
                case LIT_TIME_NODE:
                case LIT_DATETIME_TZ_NODE:
                case LIT_DATE_TZ_NODE:
                case LIT_TIME_TZ_NODE:
                case LIT_GML_NODE:
                case LIT_WKT_NODE:
                    retStrArray[0] = "'<" + escapeSQLQuotes(((ASTTripleAtom)dtRecNode).litType) + ">'";
                    break;
                case GML_CLOB_NODE:
                    retStrArray[0] =
                        "NVL2(" + retStrArray[0] + ", '<" +
                        "http://www.opengis.net/ont/geosparql#gmlLiteral" + ">', NULL)";
                    break;
                case WKT_CLOB_NODE:
                case SDO_GEOM_NODE:
                    retStrArray[0] =
                        "NVL2(" + retStrArray[0] + ", '<" +
                        "http://www.opengis.net/ont/geosparql#wktLiteral" + ">', NULL)";
                    break;
                case DATETIME_TZ_NODE:
                    retStrArray[0] =
                        "NVL2(" + retStrArray[0] + ", '<" +
                        "http://www.w3.org/2001/XMLSchema#dateTime" + ">', NULL)";
                    break;
                case SDO_RDF_TERM_NODE:
                    // A term object reports its literal type when one is set. Otherwise plain
                    // literal value types report xsd:string, and IRIs and blank nodes give NULL.
                    retStrArray[0] =
                            "(CASE WHEN (" + retStrArray[0] + ".LITERAL_TYPE" + ") " + 
                                "IS NOT NULL THEN '<' ||" + retStrArray[0] + ".LITERAL_TYPE" +
                                "|| '>'" + " ELSE (CASE WHEN (" +
                                retStrArray[0] + ".VALUE_TYPE" + 
                                " IN ('PL', 'PLL', 'TL', 'TLL', 'PL@', 'PLL@', 'LIT')) THEN " + "'<" +
                                      "http://www.w3.org/2001/XMLSchema#string" + ">' "+
                                      "ELSE NULL END) END)";
                    break;
                default:
                    break;
                }
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(BOUND_OP)) {
            // BOUND of a computed value is true when it is non-NULL, and an argument kind without
            // a case counts as bound. A variable tests its value-ID or value-type column for NULL.
            if (bic.jjtGetNumChildren() == 1) {
                SimpleNode boundRecNode =
                    (SimpleNode)bic.jjtGetChild(0);
                argNodeType =
                        getNodeRetType(boundRecNode, xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_NODE:
                    retStrArray[0] =
                            "((case when((" + retStrArray[0] + ") OR (NOT(" +
                            retStrArray[0] + "))) " + "then 1 " + "else 0 end) = 1)";
                    break;
                case NUMERIC_NODE:
                case URI_NODE:
                case URI_WRAPPED_NODE:
                case LIT_PLAIN_NODE:
                case GML_CLOB_NODE:
                case WKT_CLOB_NODE:
                case SDO_GEOM_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 1, 0) = 1)";
                    break;
                case VAR_NODE:
                    // Under top-down translation, a variable read from a table alias rather than a
                    // sub-query alias is taken as bound, giving (1 = 1).
                    if (ctx.usingTopDownTrans && !isSubQAlias(retStrArray[0])) {
                        retStrArray[0] = "(1 = 1)";
                    } else {
                        retStrArray[0] =
                                "(" + getBoundColumnExpr((ASTTripleAtom)boundRecNode, retStrArray[0], idColMap) +
                                " IS NOT NULL)";
                    }
                    break;
                case SDO_RDF_TERM_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ".VALUE_TYPE" + ",1,0) = 1)";
                    break;
                default:
                    retStrArray[0] = "(1 = 1)";
                }
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(SAMETERM_OP)) {
            // Test if RDF Terms equal exactly
            if (bic.jjtGetNumChildren() == 2) {
                // sameTerm compares two non-lexical variables by value ID, and a variable against
                // an IRI or type-3 atom by that constant's ID. Everything else compares the two
                // compose_rdf_term strings from getSameTermVal.
                SimpleNode sameLeftNode =
                    (SimpleNode)bic.jjtGetChild(0);
                SimpleNode sameRightNode =
                    (SimpleNode)bic.jjtGetChild(1);
                int thisLeftType =
                    getNodeRetType(sameLeftNode, xsdTypeMap);
                int thisRightType =
                    getNodeRetType(sameRightNode, xsdTypeMap);
                // Same rule as in relational expressions: disabling the optimization, or any
                // lexical operand, forces term comparison.
                boolean forceRegularComp =
                    !(((this.ctx.filterFlags & BIT_DISABLE_VID_OPT) <= 0) &&
                      isNonLex(sameLeftNode) && isNonLex(sameRightNode));
                boolean useVIDComp = false;
                if (!forceRegularComp) {
                    // Atom types 1 and 3 are URI and constant terms
                    if ((thisLeftType == VAR_NODE &&
                         thisRightType == VAR_NODE)) {
                        String leftCol =
                            getVIDExpr(((ASTTripleAtom)sameLeftNode).name,
                                       retStrArray[0], idColMap);
                        String rightCol =
                            getVIDExpr(((ASTTripleAtom)sameRightNode).name,
                                       retStrArray[1], idColMap);
                        retstr = "(" + leftCol + "=" + rightCol + ")";
                        useVIDComp = true;
                    } else if ((thisLeftType == VAR_NODE &&
                                sameRightNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                                (((ASTTripleAtom)sameRightNode).type == 1 ||
                                 ((ASTTripleAtom)sameRightNode).type == 3)) ||
                               (thisRightType == VAR_NODE &&
                                sameLeftNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM &&
                                (((ASTTripleAtom)sameLeftNode).type == 1 ||
                                 ((ASTTripleAtom)sameLeftNode).type == 3))) {
                        if (thisLeftType == VAR_NODE)
                            retstr =
                                    getSQLforOptEqualComp((ASTTripleAtom)sameLeftNode, retStrArray[0],
                                                          (ASTTripleAtom)sameRightNode, "=", idColMap);
                        else
                            retstr =
                                    getSQLforOptEqualComp((ASTTripleAtom)sameRightNode, retStrArray[1],
                                                          (ASTTripleAtom)sameLeftNode, "=", idColMap);
                        useVIDComp = true;
                    }
                }
                // The fallback comparison lower-cases the SQL text of language arguments on both
                // sides.
                if (!useVIDComp) {
                    retstr =
                            "(" + getSameTermVal(sameLeftNode, retStrArray[0], xsdTypeMap) + " = " +
                            getSameTermVal(sameRightNode, retStrArray[1], xsdTypeMap) + ")";
                }
            }
        } else if (funcName.equals(ISURI_OP) ||
                   funcName.equals(ISIRI_OP)) {
            // isIRI is true for constant and computed IRIs and false for literal-valued
            // expressions; variables and term objects are tested by their value-type code. Every
            // form compares a 1/0/NULL value with = 1, so an unbound argument gives an unknown
            // result, which a WHERE clause rejects.
            if (bic.jjtGetNumChildren() == 1) {
                SimpleNode uriRecNode =
                    (SimpleNode)bic.jjtGetChild(0);
                argNodeType = getNodeRetType(uriRecNode, xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_NODE:
                    retStrArray[0] =
                            "(NVL((case when((" + retStrArray[0] + ") OR (NOT(" +
                            retStrArray[0] + "))) " + "then 0 " + "else NULL end), NULL) = 1)";
                    break;
                case NUMERIC_NODE:
                case LIT_PLAIN_NODE:
                case GML_CLOB_NODE:
                case WKT_CLOB_NODE:
                case SDO_GEOM_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 0, null) = 1)";
                    break;
                case VAR_NODE: {
                    String colExpr = "";
                    // Sub-query aliases expose the type as alias$RDFVTYP and table aliases as
                    // alias.VALUE_TYPE; both are MIN-wrapped for grouped variables in HAVING.
                    if (isSubQAlias(retStrArray[0])) {
                        colExpr =
                                this.wrapVColForAgg(((ASTTripleAtom)uriRecNode).name, 
                                                    retStrArray[0] + "$RDFVTYP", false, false);
                    } else {
                        colExpr = 
                            this.wrapVColForAgg(((ASTTripleAtom)uriRecNode).name, 
                                                retStrArray[0] + ".VALUE_TYPE", false, false);
                    }
                    
                    retStrArray[0] = "NVL2(" + colExpr + ", " +
                             "(CASE WHEN " + colExpr +
                             " IN ('UR','URI') " + "THEN 1" + " ELSE 0 END),\n"
                             + " NULL) = 1";
                    break;
                }
                case URI_NODE:
                case URI_WRAPPED_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 1, NULL) = 1)";
                    break;
                case SDO_RDF_TERM_NODE:
                    retStrArray[0] = "NVL2(" + retStrArray[0] + ".VALUE_TYPE" +
                             ", " + "(CASE WHEN " + retStrArray[0] +
                             ".VALUE_TYPE" + " IN ('URI','UR') " + 
                             "THEN 1 ELSE 0 END),\n NULL) = 1";
                    break;
                default:
                    retStrArray[0] = "(1 = 0)";
                    break;
                }
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(ISBLANK_OP)) {
            // Same scheme as isIRI but testing for the blank-node codes BN and BLN. Every constant
            // or computed value is false.
            if (bic.jjtGetNumChildren() == 1) {
                SimpleNode blankRecNode =
                    (SimpleNode)bic.jjtGetChild(0);
                argNodeType = getNodeRetType(blankRecNode, xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_NODE:
                    retStrArray[0] =
                            "(NVL((case when((" + retStrArray[0] + ") OR (NOT(" +
                            retStrArray[0] + "))) " + "then 0 " + "else NULL end), NULL) = 1)";
                    break;
                case NUMERIC_NODE:
                case URI_NODE:
                case URI_WRAPPED_NODE:
                case LIT_PLAIN_NODE:
                case GML_CLOB_NODE:
                case WKT_CLOB_NODE:
                case SDO_GEOM_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 0, NULL) = 1)";
                    break;
                case VAR_NODE: {
                    String varRef = "";
                    if (isSubQAlias(retStrArray[0])) {
                        varRef = retStrArray[0] + "$RDFVTYP";
                        varRef = this.wrapVColForAgg(((ASTTripleAtom)blankRecNode).name, 
                                                     varRef, false, false);
                    } else {
                        varRef = this.wrapVColForAgg(((ASTTripleAtom)blankRecNode).name, 
                                                     retStrArray[0] + ".VALUE_TYPE", 
                                                     false, false);
                    }
                    // NVL2 keeps an unbound variable NULL instead of 0, so the result is unknown
                    // rather than false.
                    retStrArray[0] = "NVL2(" + varRef + ", " + "(CASE WHEN " +
                             varRef + " IN ('BN','BLN') THEN 1 " +
                             "ELSE 0 END),\n " + " NULL) = 1";
                    break;
                }
                case SDO_RDF_TERM_NODE:
                    retStrArray[0] = "NVL2(" + retStrArray[0] + ".VALUE_TYPE" +
                             ", (CASE WHEN " + retStrArray[0] +
                             ".VALUE_TYPE" + " IN ('BN','BLN') " + 
                             "THEN 1 ELSE 0 END),\n NULL) = 1";
                    break;
                default:
                    retStrArray[0] = "(1 = 0)";
                    break;
                }
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(ISLITERAL_OP)) {
            // isLiteral is true for computed literal-valued expressions and false for IRIs;
            // variables and term objects are matched against the literal type codes.
            if (bic.jjtGetNumChildren() == 1) {
                SimpleNode litRecNode =
                    (SimpleNode)bic.jjtGetChild(0);
                argNodeType = getNodeRetType(litRecNode, xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_NODE:
                    retStrArray[0] =
                            "(NVL((case when((" + retStrArray[0] + ") OR (NOT(" +
                            retStrArray[0] + "))) " + "then 1 " + "else NULL end), NULL) = 1)";
                      break;
                case NUMERIC_NODE:
                case LIT_PLAIN_NODE:
                case GML_CLOB_NODE:
                case WKT_CLOB_NODE:
                case SDO_GEOM_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 1, NULL) = 1)";
                    break;
                case VAR_NODE: {
                    String varRef = "";
                    if (isSubQAlias(retStrArray[0])) {
                        varRef = retStrArray[0] + "$RDFVTYP";
                        varRef = wrapVColForAgg(((ASTTripleAtom)litRecNode).name, 
                                                varRef, false, false);
                    } else {
                        varRef = wrapVColForAgg(((ASTTripleAtom)litRecNode).name, 
                                                retStrArray[0] + ".VALUE_TYPE",
                                                false, false);
                    }
                    retStrArray[0] =
                            "NVL2(" + varRef + ", " + "(CASE WHEN " + varRef +
                            " IN ('LIT', 'PL', 'PLL', 'TL', 'TLL', 'PL@', 'PLL@') THEN 1 " +
                            "ELSE 0 END),\n " + " NULL) = 1";
                    break;
                }
                case URI_NODE:
                case URI_WRAPPED_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 0, NULL) = 1)";
                    break;
                case SDO_RDF_TERM_NODE:
                    retStrArray[0] = "NVL2(" + retStrArray[0] + ".VALUE_TYPE" + ", " + 
                            "(CASE WHEN (" + retStrArray[0] + ".VALUE_TYPE" + 
                            " IN ('PL', 'PLL', 'TL', 'TLL', 'PL@', 'PLL@', 'LIT')) THEN 1 ELSE 0 END),\n NULL) = 1";
                    break;
                default:
                    // Types without a case, which include constant literal atoms, give (1 = 1).
                    retStrArray[0] = "(1 = 1)";
                    break;
                }
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(REGEX_OP) || funcName.equals(REPLACE_OP)) {
            // startPos is 0 for REGEX and 1 for REPLACE, so the optional flags are read from index
            // 2 or 3. REGEX converts its text and pattern to character SQL and tests REGEXP_INSTR
            // > 0. REPLACE passes all its decomposed arguments to sparql_replace as parallel
            // lists.
            int startPos = (funcName.equals(REGEX_OP))?0:1;
            
            String replacementValues = "";
            if (startPos==0) {
              for (int i=0; i<(2+startPos); i++) {
                SimpleNode parm = (SimpleNode) bic.jjtGetChild(i);
                argNodeType = getNodeRetType(parm, xsdTypeMap);
                switch (argNodeType) {
                case BOOLEAN_NODE:
                    retStrArray[i] = wrapSQLforBooleanNoQuotes(retStrArray[i]);
                    break;
                case NUMERIC_NODE:
                    retStrArray[i] =
                            wrapSQLforVCHARcomp(retStrArray[i]);
                    break;
                // A table-aliased variable is matched on its full name, prefix joined with suffix;
                // a sub-query alias column already holds the name.
                case VAR_NODE:
                    if (!isSubQAlias(retStrArray[i]))
                        retStrArray[i] =
                                retStrArray[i] + ".VNAME_PREFIX || " +
                                retStrArray[i] + ".VNAME_SUFFIX";
                    retStrArray[i] =
                      wrapVColForAgg(((ASTTripleAtom)parm).name, 
                                     retStrArray[i], false, false);
                    break;
                case URI_WRAPPED_NODE:
                    retStrArray[i] = stripEnclosingChars(retStrArray[i]);
                    break;
                case GML_CLOB_NODE:
                case WKT_CLOB_NODE:
                    retStrArray[i] = wrapSQLforCLOBcomp(retStrArray[i]);
                    break;
                case SDO_GEOM_NODE:
                    retStrArray[i] = wrapSQLforGEOMtoVC(retStrArray[i]);
                    break;
                case SDO_RDF_TERM_NODE:
                    // A term object used as the pattern has its backslashes removed with SQL
                    // REPLACE.
                    retStrArray[i] = retStrArray[i] + ".VALUE_NAME";
                    if (i==1) // Second Parameter
                      retStrArray[i] = "REPLACE("+retStrArray[i]+",'\\','')";
                    break;
                default:
                    // Remove Escape Chars from the pattern
                    if (i==1)
                      retStrArray[i] = removeEscapeChars(retStrArray[i]);
                    break;
                }
              }
            } else {
              replacementValues = sparqlCOALESCEList(bic, retStrArray, xsdTypeMap);
            }

              String flagParam = null;
              // getRegexFlag receives the flag's SQL text with its quotes and rebuilds a quoted
              // string from the letters it recognises.
              if (bic.jjtGetNumChildren()>(startPos+2)) {
                flagParam = getRegexFlag(retStrArray[startPos+2]);
              }
              
              if (startPos==0) {
                // REGEXP_INSTR's start position 1, occurrence 1 and return option 0 must be given
                // before the match parameter can be passed.
                if (flagParam != null)
                  retstr = "(REGEXP_INSTR(" + retStrArray[0] + ", " + retStrArray[1] + ", " +
                          1 + "," + 1 + "," + 0 + ", " + flagParam + ") > 0)";
                else
                  retstr = "(REGEXP_INSTR(" + retStrArray[0] + ", " + retStrArray[1] + 
                            ") > 0)";
                          
              } else {
                if (flagParam != null)
                  retstr = "sem_apis.sparql_replace(" + replacementValues + "," + flagParam + 
                    ")";
                else
                retstr = "sem_apis.sparql_replace(" + replacementValues + 
                    ", " + "NULL" + ")";
                }

        } else if (funcName.equals(ISNUMERIC_OP)) {
            if (bic.jjtGetNumChildren() == 1) {
                SimpleNode numRecNode =
                    (SimpleNode)bic.jjtGetChild(0);
                // Inner part of a quoted SQL IN list: the first and last quotes are added where it
                // is used, and each boundary inside is already closed and reopened with ','.
                String numericTypeList =
                    "http://www.w3.org/2001/XMLSchema#double','" +
                    "http://www.w3.org/2001/XMLSchema#decimal','" +
                    "http://www.w3.org/2001/XMLSchema#float','" +
                    "http://www.w3.org/2001/XMLSchema#int','" +
                    "http://www.w3.org/2001/XMLSchema#integer','" +
                    "http://www.w3.org/2001/XMLSchema#long','" +
                    "http://www.w3.org/2001/XMLSchema#short','" +
                    "http://www.w3.org/2001/XMLSchema#nonPositiveInteger','" +
                    "http://www.w3.org/2001/XMLSchema#negativeInteger','" +
                    "http://www.w3.org/2001/XMLSchema#byte','" +
                    "http://www.w3.org/2001/XMLSchema#nonNegativeInteger','" +
                    "http://www.w3.org/2001/XMLSchema#unsignedByte','" +
                    "http://www.w3.org/2001/XMLSchema#unsignedInt','" +
                    "http://www.w3.org/2001/XMLSchema#unsignedLong','" +
                    "http://www.w3.org/2001/XMLSchema#unsignedShort','" +
                    "http://www.w3.org/2001/XMLSchema#positiveInteger";
                // isNumeric is true for computed and constant numbers. A variable or term object
                // must have code LIT or TL and one of the listed XML Schema datatypes. Anything
                // else is false, or unknown when NULL.
                argNodeType = getNodeRetType(numRecNode, xsdTypeMap);
                switch (argNodeType) {
                case NUMERIC_NODE:
                case LIT_NUMERIC_NODE:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 1, NULL) = 1)";
                    break;
                case VAR_NODE: {
                    String varType = "";
                    String varLitType = "";
                    if (isSubQAlias(retStrArray[0])) {
                        varType = retStrArray[0] + "$RDFVTYP";
                        varLitType = retStrArray[0] + "$RDFLTYP";
                    } else {
                        varType = retStrArray[0] + ".VALUE_TYPE";
                        varLitType = retStrArray[0] + ".LITERAL_TYPE";
                    }
                    varType = wrapVColForAgg(((ASTTripleAtom)numRecNode).name, 
                                             varType, false, false);
                    varLitType = wrapVColForAgg(((ASTTripleAtom)numRecNode).name, 
                                                varLitType, false, false);
                    retStrArray[0] =
                            "NVL2(" + varType + ", " + "(CASE WHEN " + "(" +
                            varType + " IN ('LIT','TL')) AND \n" + "(" + varLitType +
                            " IN ('" + numericTypeList + "')) " +
                            " THEN 1 " + "ELSE 0 END),\n " + " NULL) = 1";
                    break;
                }
                case SDO_RDF_TERM_NODE: {
                    String valType = retStrArray[0] + ".VALUE_TYPE";
                    String LITType = retStrArray[0] + ".LITERAL_TYPE";
                    
                    retStrArray[0] = "NVL2(" + valType + ", " + "(CASE WHEN " + "(" +
                            valType + " IN ('LIT', 'TL')) AND (" + 
                            LITType + " IN  ('" + numericTypeList + "')) " +
                            "THEN 1 ELSE 0 END),\n NULL) = 1";
                    break;
                }
                default:
                    retStrArray[0] = "(NVL2(" + retStrArray[0] + ", 0, NULL) = 1)";
                    break;
                }
            }
            retstr = concatStrArray(retStrArray, " ");
        } else if (funcName.equals(IF_OP)) {
            // IF turns its condition into a 1/0 flag through getEBVSQL and passes the then and
            // else values to sparql_if as parallel two-element lists of term columns.
            if (bic.jjtGetNumChildren() == 3) {
                SimpleNode ifChildNode =
                    (SimpleNode)bic.jjtGetChild(0);
                SimpleNode thenChildNode =
                    (SimpleNode)bic.jjtGetChild(1);
                SimpleNode elseChildNode =
                    (SimpleNode)bic.jjtGetChild(2);
        
                retstr = 
                    "sem_apis.sparql_if ( \n" + "(CASE WHEN " + 
                      getEBVSQL(ifChildNode, retStrArray[0], xsdTypeMap) +
                      " THEN 1 \n" + "ELSE 0 END),\n" + sparqlIFList(thenChildNode, elseChildNode,
                                                 retStrArray, xsdTypeMap) + ")";
            }
        } else if (funcName.equals(COALESCE_OP)) {
          // Each argument contributes one entry to each of six parallel lists: type, prefix,
          // suffix, literal type, language and long value. With no arguments, one-element NULL
          // lists are passed.
          String coalesceStr = "";
          if (bic.jjtGetNumChildren() > 0)
            coalesceStr = sparqlCOALESCEList(bic, retStrArray, xsdTypeMap);
          else
            // If no parms are supplied, return null...
            coalesceStr = " SYS.ODCIVarchar2List(NULL),\n " +
                          "SYS.ODCIVarchar2List(NULL),\n " +
                          "SYS.ODCIVarchar2List(NULL),\n " +
                          "SYS.ODCIVarchar2List(NULL),\n " +
                          "SYS.ODCIVarchar2List(NULL),\n " +
                          "MDSYS.RDF_CLOBS     (NULL)";
          
            retstr =
                    "sem_apis.sparql_coalesce ( \n" + coalesceStr + ")";
        } else if (funcName.equals(EXISTS_OP) ||
                   funcName.equals(NOT_EXISTS_OP)) {
            // EXISTS becomes an IN test, and NOT EXISTS a NOT IN test, of this row's shared
            // variables against a subquery over the pattern; the results are joined with OR or AND
            // respectively.
            String varInString = "";
            String boolOp = "";
            if (funcName.equals(NOT_EXISTS_OP)) {
                varInString = "NOT IN";
                boolOp = "AND";
            } else {
                varInString = "IN";
                boolOp = "OR";
            }
  
            // Start by getting an SPARQLTree representation of the EXISTS pattern
            SPARQLTreeNode justificationNode =
                GenerateQuery.buildSPARQLTree(bic, this.ctx, this.activeGraph, 
                                              this.inScopeVars, this.pfInScopeVars);
            // The pattern is rebuilt from the call node as its own SPARQL tree. dependentVars are
            // the pattern variables that also occur in this filter; only these link the subquery
            // to the outer row.
            Set<String> dependentVars =
                GenerateQuery.getCommonVars(justificationNode.getCumulativeVars(),
                                            this.getVars());
            Set<String> definiteBoundVars = justificationNode.getDefiniteBoundVars();

            // Vars that must be compared at the lexical level
            Set<String> cDefs =
              GenerateQuery.getCommonVars(dependentVars, justificationNode.getRequiredLexVars());

            // cDefs holds shared variables that are lexical inside the pattern or in this filter;
            // these are compared by composed term strings instead of value IDs.
            cDefs.addAll(GenerateQuery.getCommonVars(dependentVars, this.lexVars));
            // Ensure that variable ordering is consistent
            String[] jVars = dependentVars.toArray(new String[] { });

            // The four arrays are filled by the same index over jVars: outer expression, its type
            // tag, subquery column and its type tag.
            String[] t_pairs = new String[dependentVars.size()];
            String[] t_types = new String[dependentVars.size()];
            String[] l_pairs = new String[dependentVars.size()];
            String[] l_types = new String[dependentVars.size()];

            // The sub-select statement...
            String subStatement = "SELECT ";
            // innerExists becomes true when some shared variable may be unbound inside the
            // pattern; that case needs the enclosing pattern SQL from setCurrSQL.
            boolean innerExists = false;
            for (String vn : dependentVars)
                if (!definiteBoundVars.contains(vn)) {
                    // Potentially unbound inside the pattern
                    innerExists = true;
                    break;
                }
            String fromString = "";

            // With no shared variables the subquery selects 1 and the test becomes 1 IN
            // (subquery), a plain existence check.
            if (dependentVars.isEmpty()) {
                subStatement += "1";
            } else {
                boolean needsComma = false;
                for (int i = 0; i < jVars.length; i++) {
                    String loopVar = jVars[i];
                    if (needsComma) {
                        subStatement += ",";
                        fromString += ",";
                    }
                    needsComma = true;

                    // Lexical shared variables pair the outer composed term, looked up with the
                    // upper-cased name, with the subquery's $RDFTERM column, tagged '0'. Other
                    // variables pair value IDs with $RDFVID columns, tagged 0.
                    if (cDefs.contains(loopVar)) {
                        t_pairs[i] =
                                getTermForVar(loopVar, "" + termColMap.get(loopVar.toUpperCase()));
                        t_types[i] = "'0'";
                        l_pairs[i] = loopVar + "$RDFTERM";
                        l_types[i] = "'0'";
                        subStatement +=
                                getTermForVar(loopVar, "E." + loopVar) + " AS " + loopVar +
                                "$RDFTERM";
                        fromString +=
                                (this.getTermForVar(loopVar, "E." + loopVar));
                    } else {
                        t_pairs[i] =
                                getVIDExpr(loopVar, "" + termColMap.get(loopVar.toUpperCase()), 
                                           idColMap);
                        t_types[i] = "0";
                        l_pairs[i] = loopVar + "$RDFVID";
                        l_types[i] = "0";
                        subStatement +=
                                getVIDExpr(loopVar, "E." + loopVar, idColMap) + " AS " +
                                loopVar + "$RDFVID";
                        fromString +=
                                "to_char(" + getVIDExpr(loopVar, "E." + loopVar, idColMap) + ")";
                    }
                }
                if (dependentVars.size() > 1)
                    fromString = "COALESCE(" + fromString + ")";
            }

            String existsFilterString = "";

            try {
                // Preparing the tree separates filters the pattern applies itself from non-local
                // ones. The non-local filters are added after the subquery, so their variables and
                // the lexical shared variables are added to the pattern's projection first.
                GenerateQuery.prepareSTreeForTrans(justificationNode, this.ctx,
                                                    this.lexVars);
                List<Filter> localFilters =
                    justificationNode.getNonLocalFilters();
                Set<String> jVarSet =
                    justificationNode.getCumulativeVars();
                for (Filter f : localFilters) {
                    justificationNode.addProjectVars(GenerateQuery.getCommonVars(f.getfJoinVars(),
                                                                                 jVarSet));
                }
                justificationNode.addProjectVars(GenerateQuery.getCommonVars(justificationNode.getCumulativeVars(),
                                                                             cDefs));
                String innerSQL = "";
                // Possibly unbound shared variables are supported only when the enclosing pattern
                // SQL was given and the tree is a SimpleSPARQLTreeNode; otherwise an RDFException
                // explains the limit.
                if (innerExists) {
                  String errorStr = "potentially unbound variables are not supported inside " + EXISTS_OP + 
                      " and " + NOT_EXISTS_OP + " in this context";
                  // If there is an outer graph pattern expression, pass it...
                  if (this.currGpSQL==null) {
                    throw new RDFException(errorStr);
                  } else {
                    try {
                      innerSQL = ((SimpleSPARQLTreeNode)justificationNode).toSQL(currGpSQL, 
                          gpVars, defBoundVars, gpProjVars, gpLexVars, gpVars);
                    } catch (ClassCastException e) {
                      throw new RDFException(errorStr);
                    }
                  }
                } else {
                  innerSQL = justificationNode.toSQL();
                }
                
                StringBuffer existsFilterBuffer = new StringBuffer("");
                // Copies of the column maps point each pattern variable at the subquery alias E,
                // so non-local filters translate against the pattern's columns while the caller's
                // maps stay unchanged.
                Map<String, String> termRemap = new HashMap<String, String>(termColMap);  
                Map<String, String> idRemap = null; 
                if (idColMap != null)
                  idRemap = new HashMap<String, String>(idColMap);
                // Set inner terms to correct references
                for (String s : justificationNode.getCumulativeVars()) {
                    termRemap.put(s, "E." + s);
                    if (idRemap != null)
                      idRemap.put(s, "E." + s + "$RDFVID");
                }
                for (Filter f : localFilters)
                    existsFilterBuffer.append("\nAND " + 
                                              f.toSQL(termRemap, idRemap, xsdTypeMap, funcHandlerMap));
                
                existsFilterString = existsFilterBuffer.toString();
                subStatement =
                        subStatement + "\n" + "FROM (\n" + innerSQL + ") E\n" + "WHERE (1=1)" +
                        existsFilterString;
                
                if (dependentVars.isEmpty()) {
                    // Empty Var Set Case
                    return "(" + "1" + "\n" + varInString + "\n" + "(" + subStatement +
                                  "))";
                }
                // The final correlated comparison is built by buildMaskedInListClause from both
                // bound-variable sets, the paired expressions and their type tags.
                return "(" + GenerateQuery.buildMaskedInListClause(jVars, this.defBoundVars, definiteBoundVars, 
                              t_pairs, l_pairs, t_types, l_types, subStatement, "E", 
                              varInString, boolOp, true) + ")";
            } catch (TypeException e) {
                throw new RDFException(e.getMessage());
            }
        } else {
            // Other built-ins go to the handler registered under their exact name, with every
            // argument decomposed starting at index 0; an unregistered name raises RDFException.
            List<String[]> parms =
                prepareExtFuncArgs(bic, retStrArray, xsdTypeMap, 0);
            FilterFuncHandler fHandler =
                funcHandlerMap.get(funcName);
            if (fHandler == null) {
                // The filter function is not supported
                throw new RDFException(Filter.UNSUPPORTED_FUNC_ERROR + funcName);
            }

            String funcBaseURI = "";
            // IRI and URI also receive the base IRI when ctx.baseURIset is 1, and an empty string
            // otherwise.
            if ((funcName.equals("IRI") || funcName.equals(FUNC_URI)) && 
              ctx.baseURIset==1)
              funcBaseURI = ctx.baseURI;
            retstr = fHandler.genSQL(parms, funcName, funcBaseURI);
        }
        return retstr;
    }
    
    private String buildInLineStrExpr(ASTTripleAtom atom, String valExpr, 
       Map<String,String> xsdTypeMap) throws RDFException {
      // Builds a variable's STR value from its columns: NULL when the value type is NULL,
      // otherwise the full name, or chr(0) when the name is empty. For an xsd:time literal whose
      // name starts with @, + or -, that first character is removed.
      String[] cols = new String[7];
         
      popVDollarColArray(atom, valExpr, xsdTypeMap, false, cols);
      
      return "NVL2(" + cols[1] + 
      ",(CASE WHEN(" + cols[4] + " = '" + "http://www.w3.org/2001/XMLSchema#time" + "'" + 
      " AND " + "SUBSTR(" + cols[0] + ",1,1) IN ('@','+','-'))" +
      " THEN SUBSTR(NVL(" + cols[0] + 
      ",chr(0)),2) " + " ELSE NVL(" + cols[0] + ",chr(0)) END)" +
      ",NULL)";
    }

    private String getSQLforAggregateFunct(ASTAggregate funcRef,
                                           String[] retStrArray,
                                           Map<String, String> idColMap,
                                           Map<String, String> xsdTypeMap,
                                           boolean rawForm,
                                           Map<String,FilterFuncHandler> fhMap) throws RDFException {
        // Turns one aggregate node into SQL from its translated argument, with DISTINCT placed
        // before the argument when the node requests it. COUNT counts value IDs or composed term
        // strings, MIN, MAX, SAMPLE and GROUP_CONCAT work on term objects, and SUM and AVG on
        // numeric values. An unknown name yields only the DISTINCT text.
        String argsStr = "";
        String retstr = "";
        String funcName = funcRef.name;
        if (funcRef.distinct != "") {
            argsStr += " DISTINCT ";
        }

        SimpleNode valNode = null;
        int argType = 0;

        if (funcRef.jjtGetNumChildren() > 0) {
            valNode = (SimpleNode)funcRef.jjtGetChild(0);
            argType =
                    getNodeRetType((SimpleNode)funcRef.jjtGetChild(0), xsdTypeMap);
        }
        if (funcName.equals(COUNT_OP)) {
            String inStr = funcRef.modifier;
            // COUNT(*) keeps the modifier text itself as its argument.
            if (!inStr.equals("*")) {
                switch (argType) {
                case VAR_NODE:
                    // A non-lexical variable is counted by value ID; any other argument is counted
                    // by its composed term string.
                    if (isNonLex(valNode))
                        retStrArray[0] =
                                getVIDExpr(((ASTTripleAtom)valNode).name, retStrArray[0],
                                           idColMap);
                    else
                        retStrArray[0] =
                                buildVDollarFuncCall(RDFT_VDOLLAR_FUNC, valNode,
                                                     retStrArray[0], xsdTypeMap);

                    break;
                default:
                    retStrArray[0] =
                            buildVDollarFuncCall(RDFT_VDOLLAR_FUNC, valNode, retStrArray[0],
                                                 xsdTypeMap);

                }
                inStr = retStrArray[0];
            }

            retstr = "COUNT(" + argsStr + inStr + ")";
        } else if (funcName.equals(MIN_OP) || funcName.equals(MAX_OP)) {
            // A term object argument is used directly; anything else is first built into a term
            // object from its columns.
            String inStr = retStrArray[0];
            switch (argType) {
            case SDO_RDF_TERM_NODE:
                inStr = retStrArray[0];
                break;
            default:
                inStr =
                        buildVDollarFuncCall(RDFT_SDO_RDF_TERM, valNode, retStrArray[0],
                                             xsdTypeMap);
            }
            retstr = "SEM_APIS_" + funcName + "(" + argsStr + inStr + ")";
        } else if (funcName.equals(SUM_OP) || funcName.equals(AVERAGE_OP)) {
            // SUM and AVG read numeric values through the numeric helper, whatever the argument
            // type.
            retStrArray[0] =
                    buildVDollarFuncCall(NUMERIC_VDOLLAR_FUNC, valNode, retStrArray[0],
                                         xsdTypeMap);
            retstr = funcName + "(" + argsStr + retStrArray[0] + ")";
        } else if (funcName.equals(SAMPLE_OP)) {
            String inStr = "";
            switch (argType) {
            case SDO_RDF_TERM_NODE:
                inStr = retStrArray[0];
                break;
            default:
                inStr =
                        buildVDollarFuncCall(RDFT_SDO_RDF_TERM, valNode, retStrArray[0],
                                             xsdTypeMap);
            }
            retstr = "SEM_APIS_" + SAMPLE_OP + "(" + argsStr + inStr + ")";
        } else if (funcName.equals(GROUP_CONCAT_OP)) {
            String inStr = "";
            String inputSeparator = funcRef.modifier;
            // The separator is appended as an extra argument of the term constructor
            inStr =
                    buildVDollarFuncCall(RDFT_SDO_RDF_TERM, valNode, retStrArray[0],
                                         xsdTypeMap);
            // Removes the closing parenthesis of the term constructor call and appends the quoted
            // separator as one more argument, giving for example MDSYS.SDO_RDF_TERM(a, b, c, d, e,
            // ', ').
            inStr =
                    inStr.substring(0, inStr.length() - 1) + "," + "'" + escapeSQLQuotes(inputSeparator) +
                    "')";
            retstr = "SEM_APIS_" + GROUP_CONCAT_OP + "(" + argsStr + " " + inStr + ")";
        } else {
            retstr = argsStr;
        }
        return retstr;
    }
  
    /**
     * Gets a HavingList
     * @param termColMap
     * @param idColMap
     * @param xsdTypeMap
     * @param funcHandlerMap
     * @return String
     */
    public String getSQLForHavingCond(Map<String, String> termColMap,
                                      Map<String, String> idColMap,
                                      Map<String, String> xsdTypeMap,
                                      Map<String, FilterFuncHandler> funcHandlerMap,
                                      Set<String> groupVars) throws RDFException {
        // Copies groupVars into groupByVars before translating, so columns of grouped variables
        // are MIN-wrapped. The field stays set afterwards and affects later SQL from this filter.
        // The result is not passed through getEBVSQL.
        String retstr = "";
        groupByVars = new HashSet<String>(groupVars);
        retstr = filterToSQL(this.filterRoot, termColMap, idColMap, xsdTypeMap, funcHandlerMap);
        return retstr;
    }
  
    /**
     * Gets the Value ID Column for a passed in var (handle regular and
     * alt-table cases).
     * @param inVar
     * @param aliasStr
     * @return String
     */
    private String getVIDExpr(String inVar, String aliasStr,
                              Map<String, String> idColMap) {
        // Picks the value-ID column of a variable. For table aliases that is the idColMap entry
        // under the upper-cased name if present, otherwise alias.VALUE_ID. Sub-query aliases
        // always use alias$RDFVID, so for example (x, R.x, null) gives R.x$RDFVID. In HAVING mode
        // the column is MIN-wrapped only when the variable is also lexical.
        String idColExpr = null;
        if (!isSubQAlias(aliasStr)) {
          if (idColMap != null) {
            idColExpr = idColMap.get(inVar.toUpperCase());
          }
          if ((idColExpr==null))
            idColExpr = aliasStr + ".VALUE_ID";
        } else {
            idColExpr = aliasStr + "$RDFVID";
        }
  
        idColExpr = this.wrapVColForAgg(inVar, idColExpr, true, false);
        return idColExpr;
    }
  
    /**
     * Gets the appropriately aliased Term Expression for a
     * passed in var.
     * @param inVar
     * @param aliasStr
     * @return String
     */
    private String getTermForVar(String inVar, String aliasStr) {
        // Builds a SEM_APIS.COMPOSE_RDF_TERM call from eight columns of the variable in the order
        // name, ID, prefix, suffix, type, long value, literal type and language;
        // GenerateQuery.buildFuncCall formats them using RDFT_VC_COLS. In HAVING mode grouped
        // columns become MIN(...) and the long value becomes NULL.
        String funcName = "";

        int[] sdoColTypes = AbstractSPARQLTreeNode.RDFT_VC_COLS;

        List<String> argList = new ArrayList<String>(8);
  
        if (!isSubQAlias(aliasStr)) {
            argList.add(wrapVColForAgg(inVar, aliasStr + ".VALUE_NAME", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".VALUE_ID", true, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".VNAME_PREFIX", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".VNAME_SUFFIX", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".VALUE_TYPE", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".LONG_VALUE", false, true));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".LITERAL_TYPE", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + ".LANGUAGE_TYPE", false, false));
        } else {
            argList.add(wrapVColForAgg(inVar, aliasStr, false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + "$RDFVID", true, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + "$_PREFIX", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + "$_SUFFIX", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + "$RDFVTYP", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + "$RDFCLOB", false, true)); //LongStr
            argList.add(wrapVColForAgg(inVar, aliasStr + "$RDFLTYP", false, false));
            argList.add(wrapVColForAgg(inVar, aliasStr + "$RDFLANG", false, false));
        }
        
        funcName =
                GenerateQuery.buildFuncCall("SEM_APIS.COMPOSE_RDF_TERM", sdoColTypes, argList);
  
        return funcName;
    }
  
    /**
     * Gets the appropriately aliased Value Type Column for a passed in var
     * (handle regular and alt-table cases).
     * @param inVar
     * @param aliasStr
     * @return String
     */
    private String getVtypeExpr(String inVar, String aliasStr) {
        // Value-type column of a variable, alias.VALUE_TYPE or alias$RDFVTYP, MIN-wrapped when the
        // variable is grouped.
        String vIDex = null;
        if (!isSubQAlias(aliasStr)) {
            vIDex = aliasStr + ".VALUE_TYPE";
        } else {
            vIDex = aliasStr + "$RDFVTYP";
        }

        vIDex = this.wrapVColForAgg(inVar, vIDex, false, false);
        return vIDex;
    }
  
    /*  Returns either VID or VType logic */
    /**
     * @param bindVar
     * @param aliasStr
     * @return String
     */
    private String getBoundColumnExpr(ASTTripleAtom bindVar, String aliasStr, 
        Map<String,String> idColMap) {
        // BOUND tests the value-type column when the value-ID optimization is disabled outside
        // top-down translation, or when the variable is lexical; otherwise it tests the value-ID
        // column.
        String boundColumnExpr = "";
        if ((this.ctx.filterFlags & Filter.BIT_DISABLE_VID_OPT) > 0 &&
        	!this.ctx.usingTopDownTrans) {
            boundColumnExpr = getVtypeExpr(bindVar.name, aliasStr);
        } else {
            if (this.isNonLex(bindVar))
                boundColumnExpr = getVIDExpr(bindVar.name, aliasStr, idColMap);
            else
                boundColumnExpr = getVtypeExpr(bindVar.name, aliasStr);
        }
        return boundColumnExpr;
    }

    /**
     * @param recNode
     * @param exprStr
     * @return String
     */
    public String getEBVSQL(SimpleNode recNode, String exprStr, Map<String, String> xsdTypeMap) throws RDFException {
        // Reduces an expression to a SQL condition according to its return type. Boolean constants
        // compare the normalised term with the true term, computed booleans pass through, numbers
        // test != 0, variables and term objects call the EBV helper, and strings, CLOBs and
        // geometry test != chr(0).
        String ebvStr = "";
        int recNodeType = Filter.getNodeRetType(recNode, xsdTypeMap);
        switch (recNodeType) {
        case BOOLEAN_CONST_NODE:
        case LIT_BOOLEAN_NODE:
            ebvStr =
            "(" + normalizeBoolean(exprStr) + " = " + TRUE_RDFTERM + ")";
            break;
        case BOOLEAN_NODE:
            ebvStr = exprStr;
            break;
        case NUMERIC_NODE:
            ebvStr = "(" + "(" + exprStr + ") != 0)";
            break;
        case VAR_NODE:
        case SDO_RDF_TERM_NODE:
            ebvStr =
                    "(" + buildVDollarFuncCall(EBV_VDOLLAR_FUNC, recNode, exprStr,
                                               xsdTypeMap) + " = 1)";
            break;
        case LIT_PLAIN_NODE:
        case LIT_STRING_NODE:
        case CONST_LIT_PLAIN_NODE: {
            String fastTerm =
                wrapSQLforVCHARcomp(exprStr);
            // filterToSQL emits chr(0) for an empty string constant, so an empty string is false.
            ebvStr = "(" + fastTerm + " != chr(0))";
            break;
        }
        case LIT_NUMERIC_NODE:
            ebvStr = "(" + exprStr + " != 0)";
            break;
        case GML_CLOB_NODE:
        case WKT_CLOB_NODE: {
            String fastClob = wrapSQLforCLOBcomp(exprStr);
            ebvStr = "(" + fastClob + " != chr(0))";
            break;
        }
        case SDO_GEOM_NODE: {
            String fastVal = wrapSQLforGEOMtoVC(exprStr);
            ebvStr = "(" + fastVal + " != chr(0))";
            break;
        }
        default:
            // Types without a case get (null=null), which SQL never treats as true.
            ebvStr = "(null=null)";
            break;
        }
        return ebvStr;
    }
  
    /**
     * @param flagStr
     * @return String
     */
    public String getRegexFlag(String flagStr) {

        // Maps SPARQL flag letters to SQL match parameters: m, i and x are kept and s becomes n.
        // Every other character, including the input's own quotes, is dropped, and the result is
        // wrapped in new quotes. For example 'si' gives 'ni'.
        String retStr = "'";
        char[] flagChars = flagStr.toCharArray();
        for (int i=0; i<flagChars.length; i++) {
            // s for dotall, and replace with n
            if ( flagChars[i]=='s') 
                retStr+="n";
            // m for multiline
            else if ( flagChars[i]=='m' )
                retStr+="m";
            else if ( flagChars[i]=='i' )
                retStr+="i";
            else if (flagChars[i]=='x' )
                retStr+="x";
      
        }
        retStr+="'";
        return retStr;
    }
    
    /**
     * @param parmWithEscapeChars
     * @return String
     */
    public String removeEscapeChars(String parmWithEscapeChars){
      // Each pair of consecutive backslashes becomes a single backslash; single backslashes are
      // left as they are.
      return parmWithEscapeChars.replace("\\\\", "\\");
    }
  
    /**
     * @param currNode
     * @return boolean
     */
    public boolean hasNegationParent(Node currNode) {
        // Walks up from the node's parent to the root and reports whether any ancestor, however
        // far up, is a unary expression whose first child is the '!' operator. isSafeForVIDComp
        // and allowsIdxBasedComp use this to fall back to general comparison under a negation.
        boolean done = false;
  
        Node loopNode = currNode.jjtGetParent();
        while (loopNode != null && !done) {
            // Unary expression whose operator is "!"
            if (((SimpleNode)loopNode).id == sparqlParseTreeConstants.JJTUNARY_EXPRESSION) {
                Node firstNode = loopNode.jjtGetChild(0);
                if ((((SimpleNode)firstNode).id == sparqlParseTreeConstants.JJTUNARY_OPERATOR) &&
                    ((ASTUnaryOperator)firstNode).name.equals("!")) {
                    done = true;
                }
            }
            loopNode = loopNode.jjtGetParent();
        }
        return done;
    }
    
    /**
     * @param currNode
     * @return boolean
     */
    public boolean allowsIdxBasedComp(SimpleNode currNode,
                                      Map<String, String> xsdTypeMap) throws RDFException {
        // True when the node is not under a '!' and its type is a boolean, number, string or
        // calendar value that getRelExprVal can convert. IRIs, language and other literals, CLOBs,
        // geometry, term objects and variables return false.
        boolean done = false;
        if (!hasNegationParent(currNode)) {
            switch (getNodeRetType(currNode, xsdTypeMap)) {
            case BOOLEAN_CONST_NODE:
            case NUMERIC_NODE:
            case LIT_PLAIN_NODE:
            case LIT_STRING_NODE:
            case CONST_LIT_PLAIN_NODE:
            case LIT_NUMERIC_NODE:
            case LIT_BOOLEAN_NODE:
            case LIT_DATETIME_NODE:
            case LIT_DATE_NODE:
            case LIT_TIME_NODE:
            case LIT_DATETIME_TZ_NODE:
            case LIT_DATE_TZ_NODE:
            case LIT_TIME_TZ_NODE:
            case DATETIME_TZ_NODE:
                done = true;
                break;
            default:
                break;
            }
        }
        return done;
    }
  
    /**
     * Generate functional call for mixed comparison (with literals)
     * @return String
     */
    public String buildFuncCompStr(SimpleNode leftNode, String leftExpr,
                                   String compOp, SimpleNode rightNode,
                                   String rightExpr,
                                   Map<String, String> xsdTypeMap) throws RDFException {
        // Decomposes both operands into five term columns and compares them in SQL helpers. For
        // example ?a < ?b becomes (sem_apis.rdfTermComp(a columns, b columns) < 0).
        String fastSQLComp = "";
        
        String[] vtype_name = new String[1];
        String[] vname_parts = new String[1];
        String[] vname_suffix = new String[1];
        String[] lits_name = new String[1];
        String[] lang_name = new String[1];
        
        decomposeRDFTerm(leftNode, leftExpr, 
            xsdTypeMap, vtype_name, vname_parts, vname_suffix, lits_name, lang_name);
        String leftRT = vtype_name[0] + ", " + vname_parts[0] + ", " + vname_suffix[0] + 
          ", "+ lits_name[0] + ", " + lang_name[0];
        
        String[] vtype_name2 = new String[1];
        String[] vname_parts2 = new String[1];
        String[] vname_suffix2 = new String[1];
        String[] lits_name2 = new String[1];
        String[] lang_name2 = new String[1];
        
        decomposeRDFTerm(rightNode, rightExpr, 
            xsdTypeMap, vtype_name2, vname_parts2, vname_suffix2, lits_name2, lang_name2);
        String rightRT = vtype_name2[0] + ", " + vname_parts2[0] + ", " + vname_suffix2[0] + 
        ", "+ lits_name2[0] + ", " + lang_name2[0];
        
        // = and != test rdfTermEqual against 1; ordering operators compare rdfTermComp's result
        // with 0, keeping the original operator.
        if (compOp.equals("=") || compOp.equals("!="))
          fastSQLComp = "(sem_apis.rdfTermEqual("+ leftRT + ", " + rightRT + ")" + " " + compOp + " 1)";
        else
          fastSQLComp = "(sem_apis.rdfTermComp("+ leftRT + ", " + rightRT + ")" + " " + compOp + " 0)";
      return fastSQLComp;
    }
  
    /**
     * @param URIStr
     * @return String
     */
    public String stripEnclosingChars(String URIStr) {
        // Removes the first and last characters of the value's text, so <a> becomes a. It is
        // applied to URI_WRAPPED_NODE values.
        String newStr = "";
        newStr =
                "substr(to_char(" + URIStr + "), 2, (length(to_char(" + URIStr +
                ")) - 2))";
        return newStr;
    }
  
    /**
     * Return SQL passed in as SQL Boolean wrapped.
     * @param SQLstr
     * @return String
     */
    public String wrapSQLforBoolean(String SQLstr) {
        // Maps a SQL condition to typed boolean term text: true and false give the quoted typed
        // terms, and an unknown result gives NULL.
        String fastBoolean = "";
        fastBoolean =
                "(case  when (" + SQLstr + ") then " + " '\"" + "true" + "\"^^<" + 
                "http://www.w3.org/2001/XMLSchema#boolean" + ">'" + " when NOT (" + SQLstr +
                ") then " + " '\"" + "false" + "\"^^<" + 
                "http://www.w3.org/2001/XMLSchema#boolean" + ">'" + " else NULL end)";
        return fastBoolean;
    }
  
    /**
     * Return SQL passed in as an SQL Plain Boolean wrapped.
     * @param SQLstr
     * @return String
     */
    public String wrapSQLforBooleanPL(String SQLstr) {
        // Same mapping, but yields the plain words in double quotes, such as "true".
        String fastBoolean = "";
        fastBoolean =
                "(case  when (" + SQLstr + ") then " + " '\"' || 'true' || '\"' " +
                " when NOT (" + SQLstr + ") then " + " '\"' || 'false' || '\"' " +
                " else NULL end)";
        return fastBoolean;
    }
  
    /**
     * Return SQL passed in as an SQL Plain Boolean wrapped.
     * @param SQLstr
     * @return String
     */
    public String wrapSQLforBooleanNoQuotes(String SQLstr) {
        // Yields the bare words true or false, or NULL when the condition is unknown; used where a
        // boolean must become a name or string column.
        String fastBoolean = "";
        fastBoolean =
                "(case  when (" + SQLstr + ") then " + " '" + "true" + "' " +
                " when NOT (" + SQLstr + ") then " + " '" + "false" + "' " +
                " else NULL end)";
        return fastBoolean;
    }
  
    /**
     * Return SQL passed in as an SQL Numeric wrapped.
     * @param SQLstr
     * @return String
     */
    public String wrapSQLforNumeric(String SQLstr) {
        String fastNumber = "";
        // Converts text to a number; used for numeric sort keys and for constants in numeric
        // comparisons.
        fastNumber = "to_number(" + SQLstr + ")";
        return fastNumber;
    }
  
    /**
     * Return SQL passed in as an SQL TIMESTAMP wrapped.
     * @param SQLstr
     * @param isZoned
     * @param hasZone
     * @param isTCase
     * @param formatStr
     * @return String
     */
    public String wrapSQLforTimestamp(String SQLstr,
                                             boolean isZoned,
                                             boolean hasZone,
                                             boolean isTCase,
                                             String formatStr) {
        // Builds a timestamp constant from a quoted literal by stripping its outer quotes. With
        // isTCase a T is ensured and DEFAULT_DATE is put in front. With hasZone, DEFAULT_TZ is
        // appended. For example '10:15:00' with isTCase and hasZone becomes the fixed date
        // followed by T10:15:00Z, parsed with to_timestamp_tz when isZoned.
        String fastDate = "";
        String dateStr = SQLstr.substring(1, SQLstr.length() - 1);
        if (isTCase) {
            if (!dateStr.startsWith("T"))
                dateStr = "T" + dateStr;
            dateStr = Filter.DEFAULT_DATE + dateStr;
        }
        // Unzoned families pass hasZone true so every parsed value gets a zone; zoned families
        // pass false because their text already has one.
        if (hasZone) {
            dateStr += Filter.DEFAULT_TZ;
        }

        if (isZoned) {
            fastDate =
                    "to_timestamp_tz('" + dateStr + "', '" + formatStr + "')";
        } else {
            fastDate =
                    "to_timestamp('" + dateStr + "', '" + formatStr + "')";
        }
        return fastDate;
    }
    
    /**
     * @param SQLstr
     * @param litType
     * @param langTag
     * @param isForKeySort
     * @return String
     */
    public String wrapSQLforLit(String SQLstr, String litType,
                                       String langTag,
                                       boolean isForKeySort) {
        // Builds a quoted lexical form in SQL and appends ^^<type> or @lang inside the closing
        // literal when they are given. Without either, x becomes '"' || to_char(x) || '"'.
        String fastPlain = "";
            fastPlain = "'\"' || to_char(" + SQLstr + ") || '\"";
            if (litType != null) {
                fastPlain += ("^^<" + litType + ">");
            }
            if (langTag != null)
                fastPlain += ("@" + langTag);
            fastPlain += "'";
        // For sort keys a NULL input stays NULL instead of becoming a pair of empty quotes.
        if (isForKeySort)
            // Null check
            fastPlain = "NVL2(" + SQLstr + ", " + fastPlain + ", NULL)";        
        return fastPlain;
    }
  
    /**
     * @param SQLstr
     * @return String
     */
    public String wrapSQLforVCHARcomp(String SQLstr) {
        // to_char makes numbers and other values comparable as character strings.
        return "to_char(" + SQLstr + ")";
    }
  
    /**
     * @param SQLstr
     * @return String
     */
    public String wrapSQLforURI(String SQLstr) {
        // Puts angle brackets around the text, so ex becomes <ex>, and keeps NULL as NULL.
        String fastURI = "";
        String URIStr = "'<' || to_char(" + SQLstr + ") || '>'";
        fastURI = "NVL2(" + SQLstr + ", " + URIStr + ", NULL)";
        return fastURI;
    }
  
    /**
     * Wraps an SQL segment for CLOB output
     * @param SQLStr
     * @return String
     */
    public String wrapSQLforCLOBcomp(String SQLStr) {
        // The first SPARQL_MAX_LIT_LEN characters of a CLOB, as character text.
        String fastCLOB = "";
        fastCLOB =
                "DBMS_LOB.SUBSTR(" + SQLStr + ", " + SPARQL_MAX_LIT_LEN + ", 1)";
        return fastCLOB;
    }
  
    /**
     * Wraps an SQL geometry segment for CLOB (WKT) output
     * @param SQLStr
     * @return String
     */
    public String wrapSQLforGEOMtoCLOB(String SQLStr) {
        // Writes a geometry as WKT text preceded by an SRID IRI in angle brackets built from
        // ctx.srid, or NULL for a NULL geometry.
        String fastGEOM = "";
          String wktStr =
         "TO_CHAR('<' || '" + "http://xmlns.oracle.com/rdf/geo/srid/" + ctx.srid + "' || '> ') || "+
          "SDO_UTIL.TO_WKTGEOMETRY(" + SQLStr + ")";
      fastGEOM = "NVL2(" + SQLStr + ", " + wktStr + ", NULL)";
        return fastGEOM;
    }
  
    /**
     * Wraps an SQL geometry segment for VARCHAR output
     * @param SQLStr
     * @return
     */
    public String wrapSQLforGEOMtoVC(String SQLStr) {
        // Character form of the same WKT text, cut to SPARQL_MAX_LIT_LEN.
        String fastVC = "";
        fastVC = wrapSQLforCLOBcomp(wrapSQLforGEOMtoCLOB(SQLStr));
        return fastVC;
    }
  
    /**
     * @param compNode
     * @param aliasStr
     * @return String
     */
    public String getLangSQL(SimpleNode compNode, String aliasStr,
                             int parmPosition,
                             Map<String, String> xsdTypeMap) throws RDFException {
        // Returns the language-tag SQL for the argument at parmPosition. Variables use the LANG
        // helper, language literals give their tag, and other literals and booleans with a value
        // give chr(0). Term objects give their tag or chr(0) when they are literals. Anything else
        // gives chr(0) when non-NULL, else NULL.
        String langStr = "";
        SimpleNode recNode =
            (SimpleNode)compNode.jjtGetChild(parmPosition);
        switch (getNodeRetType(recNode, xsdTypeMap)) {
        case BOOLEAN_NODE:
            langStr =
                    "NVL((case when ((" + aliasStr + ") OR (NOT (" + aliasStr +
                    "))) then chr(0) " + "else NULL end), NULL)";
            break;
        case VAR_NODE:
            langStr =
                    buildVDollarFuncCall(LANG_VDOLLAR_FUNC, recNode, aliasStr, xsdTypeMap);
            break;
        case LIT_LANG_NODE: {
            ASTTripleAtom atom = (ASTTripleAtom)recNode;
            langStr = "'" + escapeSQLQuotes(atom.litLang) + "'";
            break;
        }
        case LIT_OTHER_NODE:
        case LIT_STRING_NODE:
        case LIT_NUMERIC_NODE:
        case LIT_BOOLEAN_NODE:
        case LIT_DATETIME_NODE:
        case LIT_DATE_NODE:
        case LIT_TIME_NODE:
        case LIT_DATETIME_TZ_NODE:
        case LIT_DATE_TZ_NODE:
        case LIT_TIME_TZ_NODE:
        case CONST_LIT_PLAIN_NODE:
        case LIT_GML_NODE:
        case LIT_WKT_NODE:
            langStr = "chr(0)";
            break;
        case SDO_RDF_TERM_NODE:
            langStr =
                    "(CASE WHEN (" + aliasStr + ".VALUE_TYPE" +
                    " IN ('PL', 'PLL', 'TL', 'TLL', 'PL@', 'PLL@', 'LIT')) THEN" + "(NVL(" + aliasStr +
                    ".LANGUAGE_TYPE" + ", CHR(0))) ELSE NULL END)";
            break;
        default:
            langStr = "NVL2 (" + aliasStr + ", chr(0), NULL)";
            break;
        }
        return langStr;
    }
  
    /**
     * @param recNode
     * @param exprStr
     * @return String
     */
    public String getSameTermVal(SimpleNode recNode, String exprStr, Map<String, String> xsdTypeMap) throws RDFException {
        // Composes the full term string with compose_rdf_term, with lowerCaseLang set so the SQL
        // text of the language argument is lower-cased.
        String simpleVal = "";
        simpleVal = buildVDollarFuncCall(RDFT_VDOLLAR_FUNC, recNode, exprStr, xsdTypeMap, true);
        return simpleVal;
    }
  
    /**
     * @param node
     * @param retStrArray
     * @param startIndex
     * @return
     */
    private List<String[]> prepareExtFuncArgs(SimpleNode node,
                                              String[] retStrArray,
                                              Map<String, String> xsdTypeMap,
                                              int startIndex) throws RDFException {
        // Builds a ten-slot array for each argument from startIndex on: 0 full name, 1 type, 2
        // prefix, 3 suffix, 4 literal type, 5 language, 6 long value, 7 return type number, 8
        // LOCAL_VAR or NON_LOCAL_VAR for variables or the raw SQL for geometries, 9 the raw SQL.
        // The output arrays are reused each iteration, but their values are copied out first.
        List<String[]> parmList = new ArrayList<String[]>();
  
        String[] vtype_name = new String[1];
        String[] vname_parts = new String[1];
        String[] vname_suffix = new String[1];
        String[] lits_name = new String[1];
        String[] lang_name = new String[1];
        String[] long_val = new String[1];
  
        for (int i = startIndex; i < node.jjtGetNumChildren(); i++) {
            SimpleNode argNode = (SimpleNode)node.jjtGetChild(i);
            decomposeRDFTerm(argNode, 
                             retStrArray[i], xsdTypeMap, vtype_name, vname_parts, 
                             vname_suffix, lits_name, lang_name, long_val);
            String parm[] = new String[10];
            parm[0] = vname_parts[0] + " || " + vname_suffix[0];
            parm[1] = vtype_name[0];
            parm[2] = vname_parts[0];
            parm[3] = vname_suffix[0];
            parm[4] = lits_name[0];
            parm[5] = lang_name[0];
            parm[6] = long_val[0];
            
            int argNodeType = Filter.getNodeRetType(argNode, xsdTypeMap);
            parm[7] = Integer.valueOf(argNodeType).toString();
  
            parm[8] = "";
            if (argNodeType == Filter.VAR_NODE) {
                if (Filter.isSubQAlias(retStrArray[i]))
                    parm[8] = "NON_LOCAL_VAR";
                else
                    parm[8] = "LOCAL_VAR";
            }else if (argNodeType == Filter.SDO_GEOM_NODE) {
                parm[8] = retStrArray[i];
            }
            parm[9] = retStrArray[i];
            
            // In HAVING mode slots 0 to 6 are MIN-wrapped; the type number, locality tag and raw
            // SQL are not.
            if (this.wrapForHaving) {
                for (int j=0; j< 7; j++) {
                    parm[j] = "MIN (" + parm[j] + ")";
                }
            }
            parmList.add(parm);
        }
        return parmList;
    }
  
      /**
       * @param atom
       * @param aliasStr
       * @param xsdTypeMap
       * @return
       */
      public String genRDFtermObj(SimpleNode atom,
                                   String aliasStr, Map<String, String> xsdTypeMap) throws RDFException {
          // Builds an SDO_RDF_TERM constructor call from type, name, literal type, language, long
          // value and a final 1, choosing each part by return type. Computed values get fixed
          // datatypes, such as xsd:decimal for numbers. Constant literals keep their own datatype
          // and tag. CLOB and geometry values also pass their long text.
          String[] vtype_name = new String[1];
          String[] vname_parts = new String[1];
          String[] vname_suffix = new String[1];
          String[] lits_name = new String[1];
          String[] lang_name = new String[1];
          String[] long_val = new String[1];
          
          String term_type = "";
          String term_name = "";
          String literal_type = "''";
          String literal_language = "''";
          String long_value = "NULL";
  
          switch (getNodeRetType(atom, xsdTypeMap)) {
          case BOOLEAN_CONST_NODE:
              term_type = "'LIT'";
              term_name = "to_char(" + aliasStr + ")";
              literal_type = "'http://www.w3.org/2001/XMLSchema#boolean'";
              break;
          case BOOLEAN_NODE:
              term_type = "'LIT'";
              term_name = "to_char(" + wrapSQLforBooleanNoQuotes(aliasStr) + ")";
              literal_type = "'http://www.w3.org/2001/XMLSchema#boolean'";
              break;
          case NUMERIC_NODE:
              term_type = "'LIT'";
              term_name = "to_char(" + aliasStr + ")";
              literal_type = "'http://www.w3.org/2001/XMLSchema#decimal'";
              break;
          // A variable's stored type code is normalised to URI, BLN or LIT, and its name is
          // rebuilt from prefix and suffix.
          case VAR_NODE:
              getVDollarColNames(((ASTTripleAtom)atom).name, aliasStr, vtype_name, lits_name, 
                                 lang_name, vname_parts, vname_suffix, long_val);
              term_type = genValTypeCaseStmt(vtype_name[0]);
              term_name = vname_parts[0] + " || " + vname_suffix[0];
              literal_type = lits_name[0];
              literal_language = lang_name[0];
              long_value = long_val[0];
              break;
          case URI_NODE:
              term_type = "'URI'";
              term_name = "to_char(" + aliasStr + ")";
              break;
          case URI_WRAPPED_NODE:
              term_type = "'URI'";
              term_name = "to_char(" + stripEnclosingChars(aliasStr) + ")";
              break;
          case LIT_PLAIN_NODE:
              term_type = "'LIT'";
              term_name = "to_char(" + aliasStr + ")";
              break;
          case LIT_NUMERIC_NODE:
              term_type = "'LIT'";
              term_name = "to_char('" + aliasStr + "')";
              literal_type = ((ASTTripleAtom)atom).litType != null ?
                             ("'" + escapeSQLQuotes(((ASTTripleAtom)atom).litType) + "'") :
                             "''";
              break;
          case GML_CLOB_NODE:
              term_type = "'LIT'";
              term_name = wrapSQLforCLOBcomp(aliasStr);
              literal_type = "'http://www.opengis.net/ont/geosparql#gmlLiteral'";
              long_value = aliasStr;
              break;
          case WKT_CLOB_NODE:
              term_type = "'LIT'";
              term_name = wrapSQLforCLOBcomp(aliasStr);
              literal_type = "'http://www.opengis.net/ont/geosparql#wktLiteral'";
              long_value = aliasStr;
              break;
          case SDO_GEOM_NODE:
              // Geometry + Srid
              term_type = "'LIT'";
              term_name = wrapSQLforGEOMtoVC(aliasStr);
              literal_type = "'http://www.opengis.net/ont/geosparql#wktLiteral'";
              long_value = wrapSQLforGEOMtoCLOB(aliasStr);
              break;
          case DATETIME_TZ_NODE:
              term_type = "'LIT'";
              term_name =
                      "to_char(" + aliasStr + ",'SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM')";
              literal_type = "'http://www.w3.org/2001/XMLSchema#dateTime'";
              break;
          default:
              term_type = "'LIT'";
              term_name = "to_char(" + aliasStr + ")";
              literal_type = ((ASTTripleAtom)atom).litType != null ?
                             ("'" + escapeSQLQuotes(((ASTTripleAtom)atom).litType) + "'") :
                             "''";
              literal_language =
                      ((ASTTripleAtom)atom).litLang != null ? ("'" +
                                                               escapeSQLQuotes(((ASTTripleAtom)atom).litLang) +
                                                               "'") : "''";
              break;
          }
  
          // The empty strings '' are the defaults for literal type and language when a branch does
          // not set them, and NULL is the default long value.
          String finalStr =
              RDFT_SDO_RDF_TERM + "(" + term_type + "," + term_name + "," + literal_type +
              "," + literal_language + "," + long_value + "," + "1)";
          return finalStr;
      }
    
    /**
     * @param atom
     * @param aliasStr
     * @param xsdTypeMap
     * @param retValTypes
     * @param retValNames
     * @param retValSuffixes
     * @param retLitTypes
     * @param retLangs
     */
    public void decomposeRDFTerm(SimpleNode atom, String aliasStr, 
        Map<String, String> xsdTypeMap, String[] retValTypes, String[] retValNames,
        String[] retValSuffixes, String[] retLitTypes,
        String[] retLangs) throws RDFException{
      // Overload for callers that do not need the long value; it is written into a temporary
      // one-element array.
      decomposeRDFTerm(atom, aliasStr, xsdTypeMap, retValTypes, retValNames, 
                       retValSuffixes, retLitTypes, retLangs, new String[1]);
    }
    
    /**
     * @param atom
     * @param aliasStr
     * @param xsdTypeMap
     * @param retValTypes
     * @param retValNames
     * @param retValSuffixes
     * @param retLitTypes
     * @param retLangs
     * @param longVal
     */
    public void decomposeRDFTerm(SimpleNode atom, String aliasStr, 
        Map<String, String> xsdTypeMap, String[] retValTypes, String[] retValNames,
        String[] retValSuffixes, String[] retLitTypes,
        String[] retLangs, String[] longVal) throws RDFException {

        // Splits any expression into the columns the term helpers take, writing SQL text into
        // element 0 of each output array. Computed values wrap their type and datatype in NVL2, so
        // an unbound value gives NULL columns. IRIs are split into prefix and suffix by SQL
        // functions, constants get fixed quoted parts, and variables read their stored columns.
        // For example a numeric expression E gives type NVL2(to_char(E),'LIT',NULL) and name
        // to_char(E).
        switch (getNodeRetType(atom, xsdTypeMap)) {
        case BOOLEAN_CONST_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'LIT',NULL)";
            retValNames[0] = "to_char(" + aliasStr + ")";
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(" + aliasStr + ",'" + "http://www.w3.org/2001/XMLSchema#boolean" + "',NULL)";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case BOOLEAN_NODE:
            retValTypes[0] = "NVL2(to_char(" + wrapSQLforBooleanNoQuotes(aliasStr) + "),'LIT',NULL)";
            retValNames[0] = "to_char(" + wrapSQLforBooleanNoQuotes(aliasStr) + ")";
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(to_char(" + wrapSQLforBooleanNoQuotes(aliasStr) + 
                             "),'" + "http://www.w3.org/2001/XMLSchema#boolean" + "',NULL)";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case NUMERIC_NODE:
            retValTypes[0] = "NVL2(to_char(" + aliasStr + "),'LIT',NULL)";
            retValNames[0] = "to_char(" + aliasStr + ")";
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(to_char(" + aliasStr + "),'" +
                             "http://www.w3.org/2001/XMLSchema#decimal" + "',NULL)";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case VAR_NODE:
            getVDollarColNames(((ASTTripleAtom)atom).name, aliasStr, retValTypes, retLitTypes, 
                               retLangs, retValNames, retValSuffixes, longVal);
            break;
        case URI_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'URI',NULL)";
            // IRIs are divided into prefix and suffix by the sem_apis value_name_prefix and
            // value_name_suffix functions.
            retValNames[0] = "sem_apis.value_name_prefix(to_char(" + aliasStr + "),'URI')";
            retValSuffixes[0] = 
               "sem_apis.value_name_suffix(to_char(" + aliasStr + "),'URI')" ;
            retLitTypes[0] = "''";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case URI_WRAPPED_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'URI',NULL)";
            retValNames[0] = "sem_apis.value_name_prefix(to_char(" + stripEnclosingChars(aliasStr) + 
                "),'URI')";
            retValSuffixes[0] = "sem_apis.value_name_suffix(to_char(" + stripEnclosingChars(aliasStr) + 
              "),'URI')" ;      
            retLitTypes[0] = "''";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case LIT_PLAIN_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'LIT',NULL)";
            retValNames[0] = "to_char(" + aliasStr + ")";
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "''";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case LIT_NUMERIC_NODE: {
            ASTTripleAtom tmpAtom = (ASTTripleAtom) atom;
            retValTypes[0] = "'LIT'";
            // A numeric constant is quoted here because filterToSQL emitted it without quotes.
            retValNames[0] = "to_char('" + aliasStr + "')";
            retValSuffixes[0] = "''";
            retLitTypes[0] = tmpAtom.litType != null ? "'" + escapeSQLQuotes(tmpAtom.litType) + "'" : "''";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        }
        case GML_CLOB_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'LIT',NULL)";
            retValNames[0] = wrapSQLforCLOBcomp(aliasStr);
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(" + aliasStr + ",'" + "http://www.opengis.net/ont/geosparql#gmlLiteral" + "',NULL)";
            retLangs[0] = "''";
            longVal[0] = aliasStr;
            break;
        case WKT_CLOB_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'LIT',NULL)";
            retValNames[0] = wrapSQLforCLOBcomp(aliasStr);
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(" + aliasStr + ",'" + "http://www.opengis.net/ont/geosparql#wktLiteral" + "',NULL)";
            retLangs[0] = "''";
            longVal[0] = aliasStr;
            break;
        case SDO_GEOM_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'LIT',NULL)";
            retValNames[0] = wrapSQLforGEOMtoVC(aliasStr);
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(" + aliasStr + ",'" + "http://www.opengis.net/ont/geosparql#wktLiteral" + "',NULL)";
            retLangs[0] = "''";
            longVal[0]  = wrapSQLforGEOMtoCLOB(aliasStr);
            break;
        case DATETIME_TZ_NODE:
            retValTypes[0] = "NVL2(" + aliasStr + ",'LIT',NULL)";
            retValNames[0] =
                    "to_char(" + aliasStr + ",'SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM')";
            retValSuffixes[0] = "''" ;
            retLitTypes[0] = "NVL2(" + aliasStr + ",'" + "http://www.w3.org/2001/XMLSchema#dateTime" + "',NULL)";
            retLangs[0] = "''";
            longVal[0] = "NULL";
            break;
        case SDO_RDF_TERM_NODE:
            retValTypes[0] = aliasStr + ".VALUE_TYPE";
            // Use the prefix when a suffix exists, otherwise the full value name
            retValNames[0] = 
              "NVL2(" + aliasStr + ".VNAME_SUFFIX" + "," + aliasStr + ".VNAME_PREFIX"
                 + "," + aliasStr + ".VALUE_NAME" + ")";
            retValSuffixes[0] = aliasStr + ".VNAME_SUFFIX";
            retLitTypes[0] = aliasStr + ".LITERAL_TYPE";
            retLangs[0] = aliasStr + ".LANGUAGE_TYPE";
            longVal[0] = aliasStr + ".LONG_VALUE";
            break;
        // The remaining constant literals keep their text, datatype and language; the cast assumes
        // only atoms reach this branch.
        default: {
            ASTTripleAtom tmpAtom = (ASTTripleAtom) atom;
            retValTypes[0] = "'LIT'";
            retValNames[0] = "to_char(" + aliasStr + ")";
            retValSuffixes[0] = "''";
            retLitTypes[0] = tmpAtom.litType != null ? "'" + escapeSQLQuotes(tmpAtom.litType) + "'" : "''";
            retLangs[0] = tmpAtom.litLang != null ? "'" + escapeSQLQuotes(tmpAtom.litLang) + "'" : "''";
            longVal[0] = "NULL";
            break;
        }
        }
    }
  
    public void getVDollarColNames(String unwrappedAlias, String aliasStr, String[] retValTypes,
                                   String[] retLitTypes, String[] retLangs, 
                                   String[] retValNames, String[] retValSuffixes, String[] retLongTypes){
        // Fills the term columns of a variable: $-suffixed columns for sub-query aliases, dotted
        // columns for table aliases. Each is MIN-wrapped when the variable is grouped in HAVING,
        // and the long value then becomes NULL. Note the parameter order: types, literal types,
        // languages, names, suffixes, long values.
        if (isSubQAlias(aliasStr)) {
            retValTypes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + "$RDFVTYP", false, false);
            retLitTypes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + "$RDFLTYP", false, false);
            retLangs[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + "$RDFLANG", false, false);
            retValNames[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + "$_PREFIX", false, false);
            retValSuffixes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + "$_SUFFIX", false, false);
            retLongTypes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + "$RDFCLOB", false, true); //Long_str
        } else {
            retValTypes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + ".VALUE_TYPE", 
                                        false, false);
            retLitTypes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + ".LITERAL_TYPE", 
                                        false, false);
            retLangs[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + ".LANGUAGE_TYPE", 
                                        false, false);
            retValNames[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + ".VNAME_PREFIX", 
                                        false, false);
            retValSuffixes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + ".VNAME_SUFFIX", 
                                        false, false);
            retLongTypes[0] =
                    this.wrapVColForAgg(unwrappedAlias, aliasStr + ".LONG_VALUE", 
                                        false, true);
        }
    }
    
    /**
     * @param compNode
     * @param aliasStr
     * @param xsdTypeMap
     * @param lowerCaseLang
     * @param retStrArray
     */
    public void popVDollarColArray(SimpleNode compNode, String aliasStr, Map<String, String> xsdTypeMap,
        boolean lowerCaseLang, String[] retStrArray) throws RDFException{
      
      // Flattens decomposeRDFTerm's results into the seven-slot array indexed by
      // VAL_DOLLAR_ARG_MAP; slot 0 is prefix || suffix.
      String[] valTypes = new String[1];
      String[] valNames = new String[1];
      String[] valSuffixes = new String[1];
      String[] litTypes = new String[1];
      String[] langs = new String[1];
      String[] longVals = new String[1];
    
      decomposeRDFTerm(compNode, aliasStr, xsdTypeMap, 
                    valTypes, valNames, valSuffixes, litTypes, langs, longVals);
      String name1 = valNames[0] + " || " + valSuffixes[0];
      String prefix1 = valNames[0];
      String suffix1 = valSuffixes[0];
      String littype1 = litTypes[0];
      String lang1 = langs[0];
      String longStr = longVals[0];
      String vtype1 = valTypes[0];
      
      retStrArray[0] = name1;
      retStrArray[1] = vtype1;
      retStrArray[2] = prefix1;
      retStrArray[3] = suffix1;
      retStrArray[4] = littype1;
      retStrArray[5] = lang1;
      retStrArray[6] = longStr;
      
      // This lower-cases SQL text, not stored data: a quoted constant such as 'EN' becomes 'en',
      // while a column reference only changes case.
      if (lowerCaseLang) {
          /* Convert the language expression to lower case for comparison */
          retStrArray[5] = retStrArray[5].toLowerCase();
      }
    }
    
  /**
   * @param funcName
   * @param compNode
   * @param rValExpr
   * @param xsdTypeMap
   * @return
   */
  public String buildVDollarFuncCall(String funcName, SimpleNode compNode,
                                     String rValExpr, Map<String, String> xsdTypeMap) throws RDFException{
    return buildVDollarFuncCall(funcName, compNode, rValExpr, xsdTypeMap, false);  
  }
  
  /**
   * @param funcName
   * @param compNode
   * @param rValExpr
   * @return
   */
  public String buildVDollarFuncCall(String funcName, SimpleNode compNode,
                                     String rValExpr, Map<String, String> xsdTypeMap,
                                     boolean lowerCaseLang) throws RDFException {
      // Emits funcName applied to the columns listed for it in VAL_DOLLAR_ARG_MAP, in that order.
      // funcName must have an entry there.
      String[] retStrArray = new String[7];
      popVDollarColArray(compNode, rValExpr, xsdTypeMap, lowerCaseLang, retStrArray);
  
      String funcStr = "";
  
      int iter = 0;
      List<Integer> byteMap = VAL_DOLLAR_ARG_MAP.get(funcName);
      String argList = "";
      String prefix = "";
      String suffix = "";
      if (this.wrapForHaving) {
          prefix = "MIN(";
          suffix = ")";
      }
      for (int i : byteMap) {
        if (iter != 0)
            argList += ", ";
        // An index below 0 would be passed as NULL; in HAVING mode each column is wrapped in
        // MIN(...).
        argList += (i>=0?(prefix+retStrArray[i]+suffix):"NULL");
        iter++;
      }
      funcStr = funcName + "(" + argList + ")";
  
      return funcStr;
  }
  
    /**
     * Returns the expression used for an index based comparison of the given value family
     * 
     * @param compNode
     *            : Comparison Node
     * @param rValExpr
     *            : Alias String value
     * @param xsdTypeMap
     * @param badTypes
     *            : value family of the comparison
     * @return String value
     */
    public String getRelExprVal(SimpleNode compNode, String rValExpr,
                                Map<String, String> xsdTypeMap,
                                int badTypes) throws RDFException {
        // Converts one side of a typed comparison to the SQL type of family badTypes. Variables go
        // through the matching helper; constants go through to_number, a timestamp constructor,
        // to_char or normalizeBoolean. Families without a case fall back to the compose_rdf_term
        // string.
        int pType =
            getNodeRetType(compNode, xsdTypeMap);
        String fastString = "";
        switch (badTypes) {
        case Filter.VAL_NUMERIC:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.NUMERIC_VDOLLAR_FUNC, compNode, rValExpr, 
                                             xsdTypeMap);
            } else
                fastString = wrapSQLforNumeric(rValExpr);
            break;
        case Filter.VAL_DATETIME:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.DTIME_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                fastString =
                        wrapSQLforTimestamp(rValExpr, true, true, false,
                                                   "SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM");
            }
            break;
        case Filter.VAL_DATE:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.DATE_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                fastString =
                        wrapSQLforTimestamp(rValExpr, true, true, false, "SYYYY-MM-DDTZH:TZM");
            }
            break;
        case Filter.VAL_TIME:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.TIME_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                fastString =
                        wrapSQLforTimestamp(rValExpr, true, true, true, "SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM");
            }
            break;
        case Filter.VAL_DATETIME_TZ:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.DTIME_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                // A computed dateTime is already a timestamp, so its SQL is used as it is.
                if (pType == Filter.DATETIME_TZ_NODE)
                  fastString = rValExpr;
                else
                  fastString =
                        wrapSQLforTimestamp(rValExpr, true, false, false, "SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM");
            }
            break;
        case Filter.VAL_DATE_TZ:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.DATE_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                fastString =
                        wrapSQLforTimestamp(rValExpr, true, false, false, "SYYYY-MM-DDTZH:TZM");
            }
            break;
        case Filter.VAL_TIME_TZ:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.TIME_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                fastString =
                        wrapSQLforTimestamp(rValExpr, true, false, true, "SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM");
            }
            break;
        case Filter.VAL_STRING:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.STRING_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else {
                fastString = wrapSQLforVCHARcomp(rValExpr);
            }
            break;
        case Filter.VAL_BOOLEAN:
            if (pType == Filter.VAR_NODE) {
                fastString =
                        buildVDollarFuncCall(Filter.BOOL_VDOLLAR_FUNC, compNode, rValExpr,
                                             xsdTypeMap);
            } else
                fastString = Filter.normalizeBoolean(rValExpr);
            break;
        default:
            fastString =
                    getSameTermVal(compNode, rValExpr, xsdTypeMap);
        }
        return fastString;
    }
  
    /**
     * @param compNode
     * @param opRef
     * @return boolean
     */
    public boolean isSafeForVIDComp(ASTTripleAtom compNode, String opRef) {
        // Decides whether a constant may be compared with a variable by value ID. A lexical
        // operand, an operator other than = or !=, != or negation for anything but an IRI, and =
        // on a variable, long or numeric literal are all refused. Any RDFException from the type
        // lookup also makes it unsafe. The null type map is enough because atoms never read the
        // map.
        boolean safe = true;
        try {
            if (!isNonLex(compNode)) {
                // Lexically mapped values cannot be compared by VID
                safe = false;
            } else if (!(opRef.equals("!=") || opRef.equals("="))) {
                // Only equality and inequality are supported
                safe = false;
            } else if ((opRef.equals("!=") ||
                        hasNegationParent(compNode)) &&
                       !(compNode.type == 1)) {
                // Inequality or negation is only safe for URIs (atom type 1)
                safe = false;
            } else if (opRef.equals("=") &&
                       !hasNegationParent(compNode) &&
                       (isVarAtom(compNode.type) ||
                        compNode.type == 7 ||
                         getNodeRetType(compNode, null) == LIT_NUMERIC_NODE)) {
                // Variables, long literals (atom type 7) and numeric literals
                // use regular handling of "="
                safe = false;
            }
        } catch (RDFException rdfe) {
            safe = false;
        }
        return safe;
    }
  
    /**
     * @param varSet
     * @return boolean
     */
    public boolean isValidForVars(Set<String> varSet) {
  
        // True when every variable of this filter is in varSet, and trivially true when it has
        // none. init must have run first.
        boolean valid = true;

        for (String loopVar : this.vars) {
            if (!varSet.contains(loopVar)) {
                valid = false;
                break;
            }
        }
        return valid;
    }
  
    /**
     * @param vDepMap
     */
    public void updateVarDependencyMap(Map<String, List<Filter>> vDepMap) {
  
        // Appends this filter to the list of each of its dependent variables, creating lists as
        // needed; the filter is added once per dependent variable.
        for (String dVar : this.depVars) {
            List<Filter> fList = vDepMap.get(dVar);
            if (fList == null) {
                fList = new ArrayList<Filter>();
                vDepMap.put(dVar, fList);
            }
            fList.add(this);
        }
  
    }
  
    /*  ---- Filter Optimizer Logic ---*/
    
    /**
     * @param optimizer
     */
    public void applyFilterOptimizer(SparqlFilterOptimizer optimizer) throws
                                                                              RDFException,
                                                                              FilterException {
        // Replaces the tree with the optimizer's result, then rebuilds the variable sets, because
        // the rewritten tree may contain different variables.
        this.filterRoot =
                (SimpleNode)optimizer.optimizeFilter(this.filterRoot);
        
        // This will force regen of VARS ...
        extractVars();
    }
    
    /**
     * Get if and then lists
     * @return String
     */
    public String sparqlIFList(SimpleNode thenNode, SimpleNode elseNode, 
       String[] retStrArray, Map<String, String> xsdTypeMap)  throws RDFException {
      // Decomposes the then and else values and builds six two-element lists, one per column kind,
      // with the then value first; the last list holds long values as CLOBs.
      String[][][] thenList = new String[2][6][1];
      decomposeRDFTerm(thenNode, retStrArray[1], xsdTypeMap, 
              thenList[0][0], thenList[0][1], thenList[0][2], 
              thenList[0][3], thenList[0][4], thenList[0][5]);
      decomposeRDFTerm(elseNode, retStrArray[2], xsdTypeMap, 
              thenList[1][0], thenList[1][1], thenList[1][2], 
              thenList[1][3], thenList[1][4], thenList[1][5]);
      return 
      " SYS.ODCIVarchar2List(" + thenList[0][0][0] + ", " + thenList[1][0][0] + "),\n " +
      "SYS.ODCIVarchar2List(" + thenList[0][1][0] + ", " + thenList[1][1][0] + "),\n " +
      "SYS.ODCIVarchar2List(" + thenList[0][2][0] + ", " + thenList[1][2][0] + "),\n " +
      "SYS.ODCIVarchar2List(" + thenList[0][3][0] + ", " + thenList[1][3][0] + "),\n " +
      "SYS.ODCIVarchar2List(" + thenList[0][4][0] + ", " + thenList[1][4][0] + "),\n " +
      "MDSYS.RDF_CLOBS     (" + thenList[0][5][0] + ", " + thenList[1][5][0] + ")";
    } 
    
    /**
     * Get the coalesce list
     * @return String
     */
    public String sparqlCOALESCEList(ASTBuiltInCall coaleceCall, String[] retStrArray, 
       Map<String, String> xsdTypeMap) throws RDFException {
      // Decomposes each argument in order and appends its six columns to six comma-separated
      // lists, so position i in every list describes argument i. REPLACE uses the same lists for
      // its text, pattern and replacement.
      String[][] coalesceList = new String[6][1];
      String[] typeList = new String[] { "", "", "", "", "", ""};
      for (int i=0; i<coaleceCall.jjtGetNumChildren(); i++) {
        SimpleNode childNode = (SimpleNode) coaleceCall.jjtGetChild(i);
        decomposeRDFTerm(childNode, retStrArray[i], xsdTypeMap, 
          coalesceList[0], coalesceList[1], coalesceList[2], coalesceList[3], coalesceList[4], coalesceList[5]);
        // Build domain lists
        for (int j=0; j<6; j++) {
            if (i>0)
              typeList[j] += ",";
          
            typeList[j] += coalesceList[j][0];
        }
      }
      
      return 
        " SYS.ODCIVarchar2List(" + typeList[0] + "),\n " +
        "SYS.ODCIVarchar2List(" + typeList[1] + "),\n " +
        "SYS.ODCIVarchar2List(" + typeList[2] + "),\n " +
        "SYS.ODCIVarchar2List(" + typeList[3] + "),\n " +
        "SYS.ODCIVarchar2List(" + typeList[4] + "),\n " +
        "MDSYS.RDF_CLOBS     (" + typeList[5] + ")";
    }
  
    /**
     * False only for a plain or bind variable whose name is in lexVars; every other node counts as
     * non-lexical.
     */
    public boolean isNonLex(SimpleNode currNode) {
      boolean nonLex = true;

      if (currNode.id==sparqlParseTreeConstants.JJTTRIPLE_ATOM && 
        isVarAtom(((ASTTripleAtom) currNode).type) &&
        lexVars.contains(((ASTTripleAtom) currNode).name))
        nonLex = false;
      return nonLex;
    }
    
    /**
     * True only for built-in call nodes named EXISTS or NOT EXISTS.
     */
    private boolean isExistsNode(SimpleNode currNode) {
        boolean retBool = false;
        if (currNode.id == sparqlParseTreeConstants.JJTBUILT_IN_CALL) {
            String builtInName = ((ASTBuiltInCall)currNode).name;
            if (builtInName.equals(EXISTS_OP) || 
                builtInName.equals(NOT_EXISTS_OP)) {
                retBool = true;
            }
        }
        return retBool;
    }
    
    /*
     * Get the specialCase flag bitmask
     * @return int
     */
    public int getSpecialCaseFlags() {
        return specialCases;
    }
  
    /**
     * Set a specialCase flag
     * @param newFlag
     */
    public void setSpecialCase(int newFlag) {
        // Adds the flag value to the mask, which is the same as setting its bit while that bit is
        // still clear.
        this.specialCases += newFlag;
    }
    
    /**
     * Clear all the special case flags
     */
    public void clearSpecialCase() {
        this.specialCases = 0;
    }
    
    /**
     * @return SimpleNode (filter root)
     */
    public SimpleNode getFilterTree() {
        return filterRoot;
    }
  
    /**
     * @return Set<String>
     */
    public Set<String> getVars() {
        // Null until extractVars has run.
        return vars;
    }
  
    /**
     * @return Set<String>
     */
    public Set<String> getfJoinVars() {
        return fJoinVars;
    }
  
    /**
     * @return Set<String>
     */
    public Set<String> getBindVars() {
        // Returns a new set of names, so changes to it do not affect the filter.
        Set<String> vSet = new HashSet<String>();
        for (ASTTripleAtom.BindVar bv : bindVars)
          vSet.add(bv.bvName);
        return vSet;
    }
    
    /**
     * @return Set<String>
     */
    public Set<ASTTripleAtom.BindVar> getBindVarObjs() {
      return this.bindVars;
    }
  
    /**
     * @param depVars
     */
    public void setDepVars(Set<String> depVars) {
        // Keeps the caller's set itself, so later addDepVar calls modify that set.
        this.depVars = depVars;
    }
  
    /**
     * @param var
     */
    public void addDepVar(String var) {
        this.depVars.add(var);
    }
  
    /**
     * @param depVarSet
     */
    public void addDepVarSet(Set<String> depVarSet) {
        this.depVars.addAll(depVarSet);
    }
  
    /**
     * @return Set<String>
     */
    public Set<String> getDepVars() {
        return depVars;
    }
  
    /**
     * @return int
     */
    public int getPushCnt() {
        return pushCnt;
    }
    
    public void incrementPushCnt() {
        this.pushCnt++;
    }
    
    /**
     * @param pushCnt
     */
    public void setPushCnt(int pushCnt) {
        this.pushCnt = pushCnt;
    }
  
    public boolean getPushedToJoin() {
        return pushedToJoin;
    }
  
    public void setPushedToJoin(boolean pushed) {
        pushedToJoin = pushed;
    }
  
    public void setWrapForHaving(boolean value) {
        this.wrapForHaving = value;
    }
  
    public boolean getWrapForHaving() {
        return this.wrapForHaving;
    }
    
    /**
     * Returns the aggregate node id (81) if any descendant is an aggregate,
     * otherwise the id of the filter root
     * @return int
     */
    public int getNodeType() {
        // Any child subtree containing id 81 returns 81 at once; otherwise the root's own id is
        // returned.
        if (this.filterRoot.jjtGetNumChildren()>0)
          for (int i=0; i<this.filterRoot.jjtGetNumChildren(); i++) {
            if (getNodeType((SimpleNode) this.filterRoot.jjtGetChild(i))==81)
                return 81;
          }
        return this.filterRoot.id;
    }
    
    /**
     * @param node
     * @return
     */
    private int getNodeType(SimpleNode node) {
        // Same depth-first search for a subtree; a leaf returns its own id, so a descendant with
        // id 81 is passed up to the root.
        if (node.jjtGetNumChildren()>0)
          for (int i=0; i<node.jjtGetNumChildren(); i++) {
            if (getNodeType((SimpleNode) node.jjtGetChild(i))==81)
                return 81;
          }
        return node.id;
    }
}
