/*
 * Translates a parsed SPARQL query tree into one SQL string. buildSQLfromSPARQL first builds two
 * lookup tables keyed by function name or IRI: one gives the result type of each function, the
 * other gives the handler object that renders it. Both tables, together with this instance's
 * option fields, are copied into the shared SQLGenContext. With bottom-up translation on (the
 * default), control passes to genBottomUpSQLFromSPARQL and its result is returned at once.
 * Otherwise the top-down path rewrites the tree, splits it into one clause tree per UNION branch,
 * prepares filters, joins the per-branch SQL with UNION ALL and ends with a join on values.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.spatial.rdf.server.parser.ASTTopLevelQueryNode;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;

/**
 * Generate SQL from SPARQL.
 */
public class GenerateQuery {

    /**
     * When true and noPushVal is false, the top-down path adds every root variable to the
     * filter-variable set before the final values join.
     */
    boolean hint0present;
    /**
     * This field and the graph fields below are copied into the context only on the bottom-up
     * path.
     */
    String basicTriples;
    String defaultGraph;
    String namedGraphs;
    String vmDefault;
    String vmNamed;
    /**
     * Copied into context.optDistinctGQuery only when non-null and non-empty; otherwise the
     * context keeps whatever it already held.
     */
    String distinctGraphsQ;
    private boolean disableGMVOpt;
    /**
     * Only a true value has an effect: it sets context.useExactValue, while false leaves the
     * context's value as it was.
     */
    boolean sparqlUseExact;
    String vmViewName;
    /**
     * Read on the top-down path right after setIsUnionQuery(ctList). When true it sets bit 0x4 of
     * flags[0], wraps each branch in parentheses and adds one extra value position.
     */
    boolean unionQuery;

    /**
     * Copied into the context on both paths. The top-down path then ORs 4 into the context's copy,
     * so this field itself never changes.
     */
    private int filterFlags = 0;

    /**
     * Read only on the top-down path, where it dumps the tree before and after optimization.
     */
    private boolean dmpAST = false;

    // enable default bottom-up translation
    private boolean useBottomUpTrans = true;

    // set the flag to indicate that we should allow
    // candidate subquery to be not merged even though
    // it satisfies merging conditions
    private boolean enableSubNoMerge = false;

    // disable the optimization that swaps the left side and right side
    // of a triple pattern
    private boolean disableNoSwap = false;

    // enable the optimization that avoids swapping the left side and
    // right side for some triple patterns in subqueries.
    private boolean enableSubNoSwap = false;
    /**
     * allFValueNL is checked first, so when both flags are set only bit 2 of finalValJoinFlag is
     * set, never bit 1.
     */
    private boolean allFValueHash;
    private boolean allFValueNL;
    private boolean noPushVal;
    /**
     * Adds bit 4 to finalValJoinFlag independently of the two flags above.
     */
    private boolean allFValueNoIndex;
    /**
     * Passed to the SpatialFilterHandler constructor on every call.
     */
    private boolean strictOGC;
    private boolean useOldHintGenerator;
    /**
     * These join-tuning flags map to separate bits on the bottom-up path: disableCoalesceOPT sets
     * optJoinFlags bit 1, disableCoalesceNG, disableNGJoinOPT and disableNGJoinTrans set
     * ngJoinFlags bits 1, 2 and 4, and allLexJoin sets lexJoinFlags bit 1.
     */
    private boolean disableCoalesceNG;
    private boolean disableCoalesceOPT;
    private boolean disableNGJoinOPT;
    private boolean disableNGJoinTrans;
    private boolean allLexJoin;
    private boolean allRejectFilter;
    private boolean useBindVars;
    private boolean useBindValues;
    private boolean disableDistanceOpt;
    /**
     * Decides whether STR is typed LITERAL or SDO_RDF_TERM in the type map, and is also copied
     * into the context.
     */
    private boolean useOldOptimizationForSTR;
    private boolean useExactForExpr;
    private boolean allowPPDup;
    private boolean disableSelExprNoMerge;
    private boolean disableAliasOpt;
    /**
     * When true, sets bit 4 of context.contextFlags.
     */
    private boolean graphMatchUnnamed = false;
    private boolean constructUnique = false;
    private boolean constructStrict = false;
    /**
     * Copied into the context only when non-null, so a null value never overwrites an existing
     * context value.
     */
    private String localValues = null;
    
    long R2RFlags = 0;

    /**
     * Must be non-null on the bottom-up path, because that path dereferences m_te.parser.
     */
    TranslateEngine m_te = null;

    /**
     * flags[0] is both read and written, orderByClause[0] receives the ORDER BY text and
     * valuePositions is appended to. All three, and mode, are used only on the top-down path. The
     * bottom-up path leaves them untouched.
     */
    public String buildSQLfromSPARQL(SQLGenContext context, Node ast, int[] pIDs, int mode, int[] flags,
                                     List<Integer> valuePositions, String[] orderByClause)
        throws TypeException, FilterException, ParseException, RDFException {
    	
        // Result type for each function, keyed by the upper-case keyword (multi-word keys such as
        // "NOT IN" keep the space) or by the full function IRI. Filter translation and
        // FilterScopeOptimizer use it to type expressions.
        Map<String, String> typeMap = new HashMap();
        if( useOldOptimizationForSTR )
        	typeMap.put("STR", "LITERAL");
        else
        	typeMap.put("STR", "SDO_RDF_TERM");
        typeMap.put("LANG", "LITERAL");
        typeMap.put("LANGMATCHES", "BOOLEAN");
        typeMap.put("DATATYPE", "URI");
        typeMap.put("BOUND", "BOOLEAN");
        typeMap.put("SAMETERM", "BOOLEAN");
        typeMap.put("ISURI", "BOOLEAN");
        typeMap.put("ISIRI", "BOOLEAN");
        typeMap.put("ISBLANK", "BOOLEAN");
        typeMap.put("ISLITERAL", "BOOLEAN");
        typeMap.put("ISNUMERIC", "BOOLEAN");
        typeMap.put("REGEX", "BOOLEAN");
        typeMap.put("IF", "SDO_RDF_TERM");
        typeMap.put("COALESCE", "SDO_RDF_TERM");
        typeMap.put("IN", "BOOLEAN");
        typeMap.put("NOT IN", "BOOLEAN");
        typeMap.put("REPLACE", "SDO_RDF_TERM");
        typeMap.put("EXISTS", "BOOLEAN");
        typeMap.put("NOT EXISTS", "BOOLEAN");
        
        // Aggregates: COUNT, SUM and AVG always yield numbers, while MIN, MAX, SAMPLE and
        // GROUP_CONCAT keep the general term type because their result depends on the input
        // values.
        typeMap.put("COUNT", "NUMERIC");
        typeMap.put("SUM", "NUMERIC");
        typeMap.put("MIN", "SDO_RDF_TERM");
        typeMap.put("MAX", "SDO_RDF_TERM");
        typeMap.put("AVG", "NUMERIC");
        typeMap.put("SAMPLE", "SDO_RDF_TERM");
        typeMap.put("GROUP_CONCAT", "SDO_RDF_TERM");
        
        // XSD cast functions are keyed by full datatype IRI, so a query must use the expanded IRI
        // form for these entries to match.
        typeMap.put("http://www.w3.org/2001/XMLSchema#boolean", "BOOLEAN");
        typeMap.put("http://www.w3.org/2001/XMLSchema#decimal", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#double", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#float", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#integer", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#int", "NUMERIC");
        typeMap.put("http://www.w3.org/2001/XMLSchema#string", "SDO_RDF_TERM");
        typeMap.put("http://www.w3.org/2001/XMLSchema#dateTime", "DATETIME");
        
        typeMap.put("CONTAINS", "BOOLEAN");
        typeMap.put("STRLEN", "NUMERIC");
        typeMap.put("UCASE", "SDO_RDF_TERM");
        typeMap.put("LCASE", "SDO_RDF_TERM");
        typeMap.put("STRSTARTS", "BOOLEAN");
        typeMap.put("STRENDS", "BOOLEAN");
        typeMap.put("SUBSTR", "SDO_RDF_TERM");
        typeMap.put("CONCAT", "SDO_RDF_TERM");
        typeMap.put("ENCODE_FOR_URI", "LITERAL");
        typeMap.put("STRBEFORE", "SDO_RDF_TERM");
        typeMap.put("STRAFTER", "SDO_RDF_TERM");

        typeMap.put("ABS", "NUMERIC");
        typeMap.put("ROUND", "NUMERIC");
        typeMap.put("CEIL", "NUMERIC");
        typeMap.put("FLOOR", "NUMERIC");
        typeMap.put("RAND", "NUMERIC");

        typeMap.put("NOW", "DATETIME");
        typeMap.put("YEAR", "NUMERIC");
        typeMap.put("MONTH", "NUMERIC");
        typeMap.put("DAY", "NUMERIC");
        typeMap.put("HOURS", "NUMERIC");
        typeMap.put("MINUTES", "NUMERIC");
        typeMap.put("SECONDS", "NUMERIC");
        
        typeMap.put("MD5", "LITERAL");
        typeMap.put("SHA1", "LITERAL");
        typeMap.put("SHA256", "LITERAL");
        typeMap.put("SHA384", "LITERAL");
        typeMap.put("SHA512", "LITERAL");

        typeMap.put("URI", "SDO_RDF_TERM");
        typeMap.put("IRI", "SDO_RDF_TERM");
        typeMap.put("BNODE", "SDO_RDF_TERM");

        typeMap.put("STRLANG", "SDO_RDF_TERM");
        typeMap.put("STRDT", "SDO_RDF_TERM");
        
        typeMap.put("TIMEZONE", "SDO_RDF_TERM");
        typeMap.put("TZ", "SDO_RDF_TERM");
        // UUID is typed URI while STRUUID is typed LITERAL, so the two are handled differently
        // downstream even though both produce identifiers.
        typeMap.put("UUID", "URI");
        typeMap.put("STRUUID", "LITERAL");
        
    	// textContains and textScore
        typeMap.put("http://xmlns.oracle.com/rdf/textContains", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/textScore", "NUMERIC");

        // OGC spatial filter
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfEquals", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfDisjoint", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfIntersects", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfTouches", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfCrosses", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfWithin", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfContains", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/sfOverlaps", "BOOLEAN");

        // Standard spatial functions
        typeMap.put("http://www.opengis.net/def/function/geosparql/relate", "BOOLEAN");
        typeMap.put("http://www.opengis.net/def/function/geosparql/distance", "NUMERIC");
        // Functions that produce geometries are typed SDO_GEOM rather than as RDF terms, which
        // keeps them apart from the boolean and numeric spatial functions.
        typeMap.put("http://www.opengis.net/def/function/geosparql/buffer", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/envelope", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/convexHull", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/difference", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/symDifference", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/union", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/intersection", "SDO_GEOM");
        typeMap.put("http://www.opengis.net/def/function/geosparql/getSRID", "URI");
        typeMap.put("http://www.opengis.net/def/function/geosparql/boundary", "SDO_GEOM");
        
    	// Oracle proprietary spatial functions
        typeMap.put("http://xmlns.oracle.com/rdf/geo/withinDistance", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/idxWithinDistance", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/funcWithinDistance", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/relate", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/idxRelate", "BOOLEAN");
        // funcRelate is typed LITERAL, unlike relate and idxRelate, which are BOOLEAN.
        typeMap.put("http://xmlns.oracle.com/rdf/geo/funcRelate", "LITERAL");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/nearestNeighbor", "BOOLEAN");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/area", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/centroid", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/length", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/maxMbrOrdinate", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/minMbrOrdinate", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/distance", "NUMERIC");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/buffer", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/convexHull", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/intersection", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/union", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/difference", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/xor", "SDO_GEOM");
        typeMap.put("http://xmlns.oracle.com/rdf/geo/mbr", "SDO_GEOM");

        // Raw map from function key to handler. Functions that are in typeMap but absent here (for
        // example REGEX, BOUND, STR and the aggregates) get null from a lookup. Each handler
        // instance is shared by all keys of its group and is created fresh on each call.
        Map handMap = new HashMap();
        StringFilterHandler strHandler    = new StringFilterHandler();
        NumericFilterHandler numHandler   = new NumericFilterHandler();
        CalendarFilterHandler calHandler  = new CalendarFilterHandler();
        EncryptFilterHandler   encHandler = new EncryptFilterHandler();
        TermConstructFilterHandler tcHandler = new TermConstructFilterHandler();
        handMap.put("CONTAINS",   strHandler);
        handMap.put("STRLEN",     strHandler);
        handMap.put("UCASE",      strHandler);
        handMap.put("LCASE",      strHandler);
        handMap.put("STRSTARTS",  strHandler);
        handMap.put("STRENDS",    strHandler);
        handMap.put("SUBSTR",     strHandler);
        handMap.put("CONCAT",     strHandler);
        handMap.put("ENCODE_FOR_URI", strHandler);
        handMap.put("STRBEFORE",  strHandler);
        handMap.put("STRAFTER",   strHandler);
        
        handMap.put("ABS",   numHandler);
        handMap.put("ROUND", numHandler);
        handMap.put("CEIL",  numHandler);
        handMap.put("FLOOR", numHandler);
        handMap.put("RAND",  numHandler);
        
        handMap.put("NOW",     calHandler);
        handMap.put("YEAR",    calHandler);
        handMap.put("MONTH",   calHandler);
        handMap.put("DAY",     calHandler);
        handMap.put("HOURS",   calHandler);
        handMap.put("MINUTES", calHandler);
        handMap.put("SECONDS", calHandler);

        handMap.put("MD5",     encHandler);
        handMap.put("SHA1",    encHandler);
        handMap.put("SHA256",  encHandler);
        handMap.put("SHA384",  encHandler);
        handMap.put("SHA512",  encHandler);
        
        handMap.put("IRI",    tcHandler);
        handMap.put("URI",    tcHandler);
        handMap.put("BNODE",  tcHandler);
        handMap.put("STRLANG",tcHandler);
        handMap.put("STRDT",  tcHandler);
        handMap.put("TIMEZONE",tcHandler);
        handMap.put("TZ",     tcHandler);
        handMap.put("UUID",   tcHandler);
        handMap.put("STRUUID",tcHandler);
        
        // The same eight XSD datatype IRIs as in typeMap all map to one handler.
        XSDConstructFilterHandler xsdcHandler = new XSDConstructFilterHandler();
        handMap.put("http://www.w3.org/2001/XMLSchema#boolean", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#decimal", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#double", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#float", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#integer", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#string", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#dateTime", xsdcHandler);
        handMap.put("http://www.w3.org/2001/XMLSchema#int", xsdcHandler);

        TextFilterHandler textHandler = new TextFilterHandler();
        handMap.put("http://xmlns.oracle.com/rdf/textContains", textHandler);
        handMap.put("http://xmlns.oracle.com/rdf/textScore", textHandler);

        // The only handler built with arguments: it receives the current context and the strictOGC
        // setting, so it is created after the context exists.
        SpatialFilterHandler spatialHandler = new SpatialFilterHandler(context, strictOGC);
        handMap.put("http://www.opengis.net/def/function/geosparql/relate", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/distance", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/buffer", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/envelope", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/convexHull", spatialHandler);
        
        handMap.put("http://www.opengis.net/def/function/geosparql/difference", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/symDifference", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/union", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/intersection", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/getSRID", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/boundary", spatialHandler);

        handMap.put("http://xmlns.oracle.com/rdf/geo/withinDistance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/idxWithinDistance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/funcWithinDistance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/relate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/idxRelate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/funcRelate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/nearestNeighbor", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/area", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/centroid", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/length", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/maxMbrOrdinate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/minMbrOrdinate", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/distance", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/buffer", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/convexHull", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/intersection", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/union", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/difference", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/xor", spatialHandler);
        handMap.put("http://xmlns.oracle.com/rdf/geo/mbr", spatialHandler);
        
        handMap.put("http://www.opengis.net/def/function/geosparql/sfEquals", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfDisjoint", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfIntersects", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfTouches", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfCrosses", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfWithin", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfContains", spatialHandler);
        handMap.put("http://www.opengis.net/def/function/geosparql/sfOverlaps", spatialHandler);
        
        // Set on both paths, before the branch, so every translation sees the handler map and the
        // filter flags.
        context.funcHandMap = handMap;
        context.filterFlags = filterFlags;
        context.useOldOptimizationForSTR = useOldOptimizationForSTR;
        // Bottom-up path: copies every option into the context and returns at once, so nothing
        // below this block runs in that case.
        if (useBottomUpTrans) {
            context.pIDs = pIDs;
            context.vmViewName = vmViewName;
            context.basicTriples = basicTriples;
            context.funcTypeMap = typeMap;
            context.m_te = m_te;
            context.defaultGraph = defaultGraph;
            context.namedGraphs = namedGraphs;
            context.vmDefault = vmDefault;
            context.vmNamed = vmNamed;
            // set up the distinct graphs query only if one is given
            if (distinctGraphsQ != null && distinctGraphsQ.length() > 0) {
                context.optDistinctGQuery = distinctGraphsQ;
            }
            context.disableGMVOpt = disableGMVOpt;

            // When the parser holds no top-level query node, the default and named graph lists in
            // the context stay as they were.
            if (m_te.parser.hasTopLevelQueryNode()) {
                ASTTopLevelQueryNode topNode = m_te.parser.getTopLevelQueryNode();
                context.defaultGraphList = topNode.getsourceDesc().getDefaultGraphs();
                context.namedGraphsList = topNode.getsourceDesc().getNamedGraphs();
            }
            if(localValues != null)
            	context.localValues = localValues;
            
            // Example: with allFValueNL and allFValueNoIndex both set, finalValJoinFlag gets 2 | 4
            // = 6 ORed in.
            if (allFValueNL)
                context.finalValJoinFlag |= 2;
            else if (allFValueHash)
                context.finalValJoinFlag |= 1;
            if (allFValueNoIndex)
                context.finalValJoinFlag |= 4;
            if (sparqlUseExact)
                context.useExactValue = true;

            context.useOldHintGenerator = useOldHintGenerator;
            context.useBindVars = useBindVars;
            context.useBindValues = useBindValues;
            context.disableDistanceOpt = disableDistanceOpt;
            context.allowPPDup = allowPPDup;
            context.disableSelExprNoMerge = disableSelExprNoMerge;
            context.disableAliasOpt = disableAliasOpt;
            if (graphMatchUnnamed)
                context.contextFlags |= 4;
            if( disableCoalesceOPT )
            	context.optJoinFlags |= 1;
            if( disableCoalesceNG )
            	context.ngJoinFlags |= 1;
            if( disableNGJoinOPT )
            	context.ngJoinFlags |= 2;
            if( disableNGJoinTrans )
            	context.ngJoinFlags |= 4;
            if( allLexJoin )
            	context.lexJoinFlags |= 1;
            context.allRejectFilter = allRejectFilter;
            context.useExactForExpr = useExactForExpr;
            context.disableNoSwap = disableNoSwap;
            context.enableSubNoSwap = enableSubNoSwap;
            context.enableSubNoMerge = enableSubNoMerge;
            context.constructUnique = constructUnique;
            context.constructStrict = constructStrict;
            context.R2RFlags = R2RFlags;
            // Result of the bottom-up generator is returned unchanged.
            return genBottomUpSQLFromSPARQL(context, ast);
        }

        // Top-down path from here on, reached only when useBottomUpTrans is false.
        if (dmpAST) {
            log("%%%%%%%%%%%%% Original AST %%%%%%%%%%%%%%%%%%%%%%%%%");
            ((SimpleNode) ast).dump("");
            log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }

        // Marks the context as top-down and adds filter flag bit 4 before any optimizer or filter
        // step reads the context.
        context.usingTopDownTrans = true;
        context.filterFlags |= 4;

        // Remove anything outside "GroupGraphPattern"
        Node newTopNode = extractTopGGP(ast, context);

        // Apply AST optimizers
        List<SparqlQueryOptimizer> opt = new ArrayList<SparqlQueryOptimizer>();

        // Important: Determine the optimizer sequence carefully
        SparqlQueryOptimizer fso = new FilterScopeOptimizer(typeMap);
        // The same FilterScopeOptimizer instance is added twice, so filters are pushed down once
        // before group collapsing and once more after the UNION rewrite.
        SparqlQueryOptimizer ggpCollOpt = new GGPCollapseOptimizer();
        SparqlQueryOptimizer unionOpt = new UnionRewriteOptimizer();
        opt.add(fso); // push filters into inner group graph pattern
        opt.add(ggpCollOpt); // collapse/merge group graph pattern

        opt.add(unionOpt);
        opt.add(fso); // push filters into inner group graph pattern

        // Runs the optimizers in list order on the extracted pattern.
        Node optimizedAST = optimizeAST(newTopNode, opt, context);

        if (dmpAST) {
            log("%%%%%%%%%%%%% Optimized AST %%%%%%%%%%%%%%%%%%%%%%%%%");
            ((SimpleNode) optimizedAST).dump("");
            log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }

        // One clause tree per UNION branch. A query without UNION gives a single-element list.
        List<ClauseTreeNode> ctList = buildCTUnionList(optimizedAST, context);
        // Sets bit 0x4 in the caller's flags[0] so the caller can see that the result is a UNION
        // query.
        setIsUnionQuery(ctList);
        if (unionQuery) {
            flags[0] |= 0x4;
        }

        Set<String> filterVars = new HashSet<String>();
        // Join variables from filters across all branches, later passed to SQL generation and to
        // the final values join.
        Set<String> allFilterVars = new HashSet<String>();

        for (ClauseTreeNode ncTree : ctList) {
            filterVars.addAll(extractFilterVars(ncTree));
            allFilterVars.addAll(extractFilterJoinVars(ncTree));
        }
        // Root variables are gathered over all branches together, not per branch.
        Set<String> allRootVars = extractAllRootVars(ctList);

        // Hints are built here only for non-UNION queries.
        if (!unionQuery)
            buildHint(context, false);

        // Apply filter preprocessing.
        // Input: ClauseTree, and user-specified flags
        // Output: fill out the "filterConstraintList" inside ClauseTree.
        preprocessFilters(context, ctList, typeMap, allFilterVars, flags);

        // Apply additional transformations on New ClauseTrees
        preprocessClauseTrees(ctList);

        // When mode bit 4 is clear and flags[0] bit 1 is set as preprocessFilters left it, the
        // method returns an empty string without generating SQL. Example: mode 0 and flags[0] 1
        // gives "".
        if ((mode & 4) == 0) {
            if ((flags[0] & 1) > 0)
                return "";
        }

        // Because of the early return above, this block runs only when mode bit 4 is set.
        String orderByStr = null;

        // Additional postprocess on ORDER BY
        if ((flags[0] & 1) > 0) {
            orderByStr = buildOrderByClause(extractCoverMap(ctList));
            // Hands the ORDER BY text back to the caller through the one-element array.
            orderByClause[0] = orderByStr;

            // Prepare the "valuePositions" output parameter for binding
            context.varMap.buildColIdxMap();
            valuePositions.addAll(context.varMap.getValueIdPositions());
            if (unionQuery)
                valuePositions.add(new Integer(context.varMap.getTotalNumCols() + 1));
        }

        // Generate main body SQL for each ClauseTree (also for each in "UNION operator")
        String mainBody = "";
        // Branch index passed to sparqlToSQL, 0 for the first branch.
        int unionIdx = 0;
        StringBuffer result = new StringBuffer("");
        for (ClauseTreeNode ntree : ctList) {
            // The first branch is appended bare, or wrapped as "(...)\n" for a UNION. Each later
            // branch is prefixed with "UNION ALL\n". Two branches give "(sql0)\nUNION
            // ALL\n(sql1)\n".
            if (result.length() == 0) {
                result.append(sparqlToSQL(ntree, context, pIDs, typeMap, allFilterVars, unionIdx));
                if (unionQuery) {
                    result.insert(0, "(");
                    result.append(")" + "\n");
                }
            } else
                result.append("UNION ALL\n" + "(" + sparqlToSQL(ntree, context, pIDs, typeMap, allFilterVars, unionIdx)
                    + ")" + "\n");
            unionIdx++;
        }
        mainBody = result.toString();
        // Root variables join the filter-variable set only when hint0present is set and noPushVal
        // is not, which widens the set of variables the final join works on.
        if (hint0present && !noPushVal) {
            allFilterVars.addAll(allRootVars);
        }
        // The final values join wraps the combined body, and its output is the returned SQL.
        String finalStr = performJoinWithValuesOptimized(mainBody, allFilterVars, allRootVars, context, pIDs);

        return finalStr;

    }
}
