/*
 * Translates one SPARQL basic graph pattern, optionally scoped by a GRAPH clause, into a single
 * SQL SELECT that joins one link-table alias per triple pattern (T0, T1, ...) to values-table
 * aliases for the variables that must be resolved. Triples blocks are added first; this rebuilds
 * varset with each variable's first position and collects bind variables. Filters, projected and
 * lexical variables are then accepted or rejected through shouldRejectVar. toSQL must run last: it
 * derives join variables, aliases, the disconnected flag, the hint and the alias order in a fixed
 * sequence, then emits WITH, SELECT, FROM and WHERE text. A pushed child BGP joins in as PBGP.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.Stack;
import java.util.TreeMap;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/**
 * Every public add, set and push method changes state that toSQL reads later, so all of them must
 * be called before toSQL.
 */
public class SimpleBGP implements SPARQLBGP
{
    // condition that can never match any row; used for terms
    // that do not exist in the values table
    private static final String BAD_CONST_QUERY = " IN (SELECT NULL FROM mdsys.rdf_namespace$ where rownum < 1)";

    /**
     * Name given to the link-table subquery when the USE_WITH query option makes initLinkTab route
     * it through a WITH clause.
     */
    private static final String WITH_ALIAS = "BASIC_TRIPLES";
    /**
     * FROM alias of the pushed child BGP; its columns are read as PBGP.<var>, PBGP.<var>$RDFVID
     * and PBGP.<var>$RDFTERM.
     */
    private static final String PUSHED_BGP_ALIAS = "PBGP";
    /**
     * Values-table alias for the graph variable when no alias from a triple pattern exists for it;
     * used by distinctGraphsQuery and extractVarAliases.
     */
    private static final String GRAPH_ALIAS = "VG";

    // basic non-lexical state: get triples from bgp,
    // store them with bgp, and also keep track of variable
    // occurrences and positions from myTrips while adding
    // individual TriplesBlocks
    private BasicGraphPattern bgp;
    /**
     * Maps each variable or bind-variable name to the position string ("Subject", "Predicate" or
     * "Object") of its first occurrence, scanning blocks in order. Its key set is the set of
     * triple-pattern variables.
     */
    private Map<String, String> varset;
    /**
     * Blocks in the order they were added; shallowClone replays them.
     */
    private java.util.List<SPARQLTriplesBlock> myTrips;

    // other variables and aliases needed for constructing query
    // Determined at join time but used during SQL generation:
    // variables that must be joined to VALUES
    private Set<String> variablesToBeJoined;
    /**
     * Bind variables that each get their own FROM item; rebuilt by popVarsToJoin on every toSQL.
     */
    private Set<ASTTripleAtom.BindVar> bindVarsToJoin;
    /**
     * Filters accepted by addFilter; their SQL is ANDed onto the WHERE clause in list order.
     */
    private List<Filter> filters;

    /**
     * Maps a table alias such as "T2" to a ranking number taken from the hint generator. When an
     * alias for a variable is chosen, the lowest number wins. While the map is empty, the first
     * block in order is used.
     */
    private Map<String, Integer> hint0leadPosMap;

    private SQLGenContext ctx = null;
    private String userHint = "";
    // FROM-level variables: aliases used for joins
    // Initialized during FROM generation, referred to by WHERE generation
    private Set<String> projectVars;
    /**
     * Join variables collected only for the hint generator; the SQL builders never read them.
     */
    private Set<String> leftJoinVars;
    /**
     * Variable to SQL alias of its value row: "V<uniqueId>" for a triple variable, a bind
     * variable's term column, or VG for a graph-only variable. Filled by extractVarAliases during
     * toSQL.
     */
    private Map<String, String> varAliases;
    /**
     * Variable to the SQL expression of its value ID, handed to each filter's toSQL; filled by
     * extractVarIDs.
     */
    private Map<String, String> varIDs;
    /**
     * WITH-clause name to subquery text; initLinkTab adds entries and never removes them.
     */
    private Map<String, String> withMap;

    private int id;

    private boolean m_bLog = false;

    /**
     * Supplies the SQL hint, the query options and the alias ranking map; the implementation is
     * picked in the constructor.
     */
    private HintGenerator hintG;
    /**
     * Inserted directly after "SELECT " (and "DISTINCT ") in every select list this class builds.
     */
    private String sqlHint;

    /**
     * Variables whose lexical form is needed. For these, joins with the pushed BGP compare
     * composed RDF terms instead of IDs.
     */
    private java.util.Set<String> lexVars;
    private Set<ASTTripleAtom.BindVar> bindVars;

    /**
     * Empty until toSQL copies the options from the hint generator, so the initLinkTab call in the
     * constructor never sees USE_WITH.
     */
    private Set<Hint.QueryOption> queryOptions;

    // names of various columns and prefixes global to query
    private String link_tab = WITH_ALIAS;
    /**
     * Column names of the link table (subject, predicate, object and graph IDs) and of the values
     * table.
     */
    private String subjectCol = "START_NODE_ID";
    private String predicateCol = "P_VALUE_ID";
    private String canonObjCol = "CANON_END_NODE_ID";
    private String exactObjCol = "END_NODE_ID";
    private String gidCol = "G_ID";
    private String values_tab = "MDSYS.RDF_VALUE$";
    private String vname_col = "VALUE_NAME";
    private String vid_col = "VALUE_ID";
    private String vtype_col = "VALUE_TYPE";
    private String prefix_col = "VNAME_PREFIX";
    private String suffix_col = "VNAME_SUFFIX";
    private String litType_col = "LITERAL_TYPE";
    private String langType_col = "LANGUAGE_TYPE";
    private String longLit_col = "LONG_VALUE";

    
    // alias to use for VID column
    private String vid_alias = "$RDFVID";
    /**
     * Suffixes appended to a variable name to form result column aliases; for example, variable X
     * exposes its value ID as X$RDFVID and its composed term as X$RDFTERM.
     */
    private String vtype_alias = "$RDFVTYP";
    private String prefix_alias = "$_PREFIX";
    private String suffix_alias = "$_SUFFIX";
    private String litType_alias = "$RDFLTYP";
    private String langType_alias = "$RDFLANG";
    private String longLit_alias = "$RDFCLOB";
    private String term_alias = "$RDFTERM";

    // for "push down" optimization.
    // push a child BGP from parent to child to "optimize"
    private SPARQLBGP pushedBGP = null;
    private String pushedBGPAlias = "";
    private boolean hasPushedBGP = false;

    /**
     * activeGraph is the GRAPH clause atom. graphVar holds its upper-cased variable name or its
     * bind-variable name.
     */
    private boolean graphQuery = false;
    private ASTTripleAtom activeGraph = null;
    private String graphVar = null; // == null means not a var graph

    // does this bgp have an effectively "disconnected" bgp?
    // effectively "disconnected" means: is it mathematically
    // bound without reference to variables that are themselves
    // unbound. Here is an example of a disconnected BGP:
    //
    // { ?P  ex:empId "1234" .
    //   ?Q  ex:empId "ABCD" .
    //   ?P  foaf:knows ?Q .
    // }
    //
    // there is no source or object element in any of the
    // triples like <A> <B> <C>. However, the BGP is still
    // "disconnected" because there exists a set of unbound
    // vars that are not mentionable in the WHERE clause.
    // (It contains a database "cartesian" product in so many words).
    private boolean disconnected = false;

    /**
     * Order of the T aliases used when graph IDs are compared; rebuilt by genOptGIDJoinList during
     * toSQL. Its first entry serves as the graph ID reference when no COALESCE is built.
     */
    private List<String> optLinkAliasList;

    // optimization flags
    private boolean distinctCLOB = false;
    private Set<String> needCLOBVars = null;

    private static void log(String s)
    {
        System.out.print("\n");
        System.out.print(s);
    }

    /**
     * Starts with empty collections and a null user hint. The hint generator is picked by
     * ctx.useOldHintGenerator, and ctx.localValues, when set, replaces the values table name.
     * initLinkTab runs last because it needs ctx and the (still empty) query options.
     */
    public SimpleBGP(int id, SQLGenContext ctx)
    {
        this.id = id;

        this.ctx = ctx;

        bgp = new BasicGraphPattern();
        varset = new HashMap<String, String>();
        myTrips = new ArrayList<SPARQLTriplesBlock>();
        variablesToBeJoined = new HashSet<String>();
        bindVarsToJoin = new HashSet<ASTTripleAtom.BindVar>();
        leftJoinVars = new HashSet<String>();
        filters = new ArrayList<Filter>();
        hint0leadPosMap = new HashMap<String, Integer>();
        projectVars = new HashSet<String>();
        varAliases = new HashMap<String, String>();
        varIDs = new HashMap<String, String>();
        withMap = new HashMap<String, String>();
        queryOptions = new HashSet<Hint.QueryOption>();

        userHint = null;

        if (ctx.useOldHintGenerator)
            hintG = new HintZeroHintGenerator(ctx, true);
        else
            hintG = new HintEngineAdapter(HintEngine.getDefaultInstance(), ctx);

        // Gives the generator a back-reference so it can read this BGP's variables and blocks when
        // generateHint is called.
        hintG.setSPARQLBGP(this);

        sqlHint = "";

        graphQuery = false;
        activeGraph = null;
        disconnected = false;

        optLinkAliasList = null;

        lexVars = new HashSet<String>();
        bindVars = new HashSet<ASTTripleAtom.BindVar>();

        distinctCLOB = false;
        needCLOBVars = new HashSet<String>();

        if (ctx.localValues != null)
            values_tab = ctx.localValues;

        initLinkTab();
    }

    // does not deep clone triples, hints, BGP state
    public SPARQLBGP shallowClone()
    {
        // Re-adds each block through addTriplesBlock, so the clone rebuilds varset and its bind
        // variables from scratch. The pushed BGP is cloned the same way, recursively. Graph
        // settings, filters, hints, projected and lexical variables are not copied.
        SPARQLBGP clone = new SimpleBGP(id, ctx);
        for (SPARQLTriplesBlock tb : myTrips)
            clone.addTriplesBlock(tb);
        if (hasPushedBGP)
            clone.pushBGP(pushedBGP.shallowClone(), pushedBGPAlias);
        return clone;
    }

    /**
     * The link table differs between the named-graph and default-graph sources, so it is
     * recomputed whenever this flag changes.
     */
    public void setIsGraphQuery(boolean b)
    {
        graphQuery = b;
        initLinkTab();
    }

    public boolean isGraphQuery()
    {
        return graphQuery;
    }

    /**
     * Atom type 0 sets graphVar to the upper-cased name; type 9 registers a bind variable and uses
     * its bvName. Any other type leaves graphVar as it was.
     */
    public void setActiveGraph(ASTTripleAtom a)
    {
        activeGraph = a;
        if (activeGraph.type == 0) { // variable
            graphVar = activeGraph.name.toUpperCase();
        } else if (activeGraph.type == 9) { // bind variable
            ASTTripleAtom.BindVar bvObj =
                new ASTTripleAtom.BindVar(a.bindId,
                                          a.name);

            bindVars.add(bvObj);

            graphVar = bvObj.bvName;
        }
    }

    /**
     * Kept only for toString output; the generator receives its own copy.
     */
    public void addUserHint(String s)
    {
        userHint = s;
        hintG.setUserHint(s);
    }

    // for plugging into hint impl
    public String getJoinHint(String a, String b)
    {
        return hintG.generateJoinHint(a, b);
    }

    public String getValueJoinHint(Collection<String> targetVars, String filterSQL)
    {
        return hintG.generateValueJoinHint(targetVars, filterSQL);
    }


    /**
     * Keeps myTrips and the inner BasicGraphPattern in step, then rebuilds varset from the full
     * block list, because positions depend on every block seen so far.
     */
    public void addTriplesBlock(SPARQLTriplesBlock tb)
    {
        myTrips.add(tb);
        bgp.addTriplesBlock(tb, ctx);
        populateFromTBs();
    }

    public java.util.List<SPARQLTriplesBlock> getTriplesBlocks()
    {
        return myTrips;
    }

    // returns the actual number of triple patterns
    // in this part of the query
    // LIMITATION: does _NOT_ account for pushed BGP
    public int getNumTriples()
    {
        // Counts only this BGP's triples; bgp.numTriples() knows nothing of the pushed child.
        return bgp.numTriples();
    }

    /**
     * A filter is accepted whole or not at all. It is refused when filter push-down is off in ctx,
     * or when any of its variables fails shouldRejectVar. A false return leaves filters unchanged,
     * so the caller must still apply that filter itself.
     */
    public boolean addFilter(Filter f)
    {
        boolean ret = true;

        // return early if filter push-down is disabled
        if (ctx.allRejectFilter == true)
            return false;

        for (String fVar : f.getVars())
            if (shouldRejectVar(fVar)) {
                ret = false;
                break;
            }

        if (ret == true)
            filters.add(f);

        return ret;
    }

    /**
     * Returns the variables that were not accepted; every other variable is added to projectVars.
     * An empty input returns an empty set.
     */
    public Set<String> addProjectVars(Set<String> vars)
    {
        Set<String> rejects = new HashSet<String>();
        for (String s : vars) {
            if (shouldRejectVar(s))
                rejects.add(s);
            else
                projectVars.add(s);
        }

        return rejects;
    }

    public boolean addProjectVar(String s)
    {
        boolean ret = true;

        if (shouldRejectVar(s))
            ret = false;
        else
            projectVars.add(s);

        return ret;
    }

    /**
     * Returns a new set on every call: explicit lexical variables, the required ones, and,
     * recursively, the pushed BGP's lexical variables.
     */
    public Set<String> getAllLexVars()
    {
        Set<String> ret = new HashSet<String>();
        ret.addAll(lexVars);
        ret.addAll(getRequiredLexVars());
        if (hasPushedBGP)
            ret.addAll(pushedBGP.getAllLexVars());
        return ret;
    }

    /**
     * When bit 1 of ctx.lexJoinFlags is set, every BGP variable, including the pushed child's,
     * counts as lexical. Otherwise the result is empty.
     */
    public Set<String> getRequiredLexVars()
    {
        Set<String> ret = new HashSet<String>();
        if ((ctx.lexJoinFlags & 1) == 1) {
            ret.addAll(getBGPVars());
            if (hasPushedBGP)
                ret.addAll(pushedBGP.getRequiredLexVars());
        }

        return ret;
    }

    public boolean addLexVar(String s)
    {
        boolean ret = true;
        if (shouldRejectVar(s))
            ret = false;
        else
            lexVars.add(s);
        return ret;
    }

    public Set<String> addLexVars(Set<String> s)
    {
        Set<String> ret = new HashSet<String>();
        for (String lexVar : s) {
            if (shouldRejectVar(lexVar))
                ret.add(lexVar);
            else
                lexVars.add(lexVar);
        }

        return ret;
    }

    /**
     * Replaces any previously pushed BGP; only one child is held.
     */
    public void pushBGP(SPARQLBGP bgp, String alias)
    {
        hasPushedBGP = true;
        pushedBGP = bgp;
        pushedBGPAlias = alias;
    }

    public boolean needsParentBGPPushDown()
    {
        return hintG.specifiesBGPPushDown();
    }

    /**
     * Drops the pushed BGP when bit 4 of ctx.contextFlags is set and the graph variable is needed
     * lexically. After that the child adds no variables, FROM item or join conditions to the SQL.
     */
    public void verifyPushedBGP()
    {
        if (((ctx.contextFlags & 4) == 4) &&
            (graphVar != null) &&
            getAllLexVars().contains(graphVar)) {
            hasPushedBGP = false;
            pushedBGP = null;
            pushedBGPAlias = "";
        }
    }

    /**
     * Only accumulates; nothing here clears leftJoinVars.
     */
    public void addJoinVarsForHint(java.util.Set<String> vars)
    {
        leftJoinVars.addAll(vars);
    }

    public Set<String> getJoinVarsForHint()
    {
        // Read-only view, so callers cannot change the hint join set through it.
        return java.util.Collections.unmodifiableSet(leftJoinVars);
    }

    // names of the bind variables used in this BGP
    public Set<String> getBindVars()
    {
        // Collects bvName of each registered bind variable into a new set.
        Set<String> ret = new HashSet<String>();

        for (ASTTripleAtom.BindVar bv : bindVars)
            ret.add(bv.bvName);

        return ret;
    }

    // construct strings for out select clause:
    // for each variable, we have to add:
    // * VALUE_NAME
    // * canonical VALUE_ID for the value
    // * VNAME_PREFIX
    // * VNAME_SUFFIX
    // * VTYP translated to type
    // * LONG_VALUE, LITERAL_TYPE and LANGUAGE_TYPE
    //
    // Note: consumes list "outVars", which should be the "projectVars"
    // (variables listed in SELECT clause).
    // Inserts new strings into "outMap"
    public void genOuterSelectComponents(java.util.Set<String> outVars, // IN
                                         java.util.Set<String> joinVars, // IN
                                         java.util.Map<String, java.util.List<String>> outMap, // OUT
                                         String[] from, // OUT
                                         String[] where, // OUT
                                         java.util.Map<String, String> v2uMap) // OUT
    {
        // Gives each output variable its own values-table alias V0, V1, ... in the set's iteration
        // order. Example: outVars {x}, joinVars {} gives v2uMap X->V0, from[0] ", <values> V0" and
        // where[0] " AND (R.x$RDFVID = V0.VALUE_ID(+))". Both strings begin with a separator so
        // the caller can append them to an existing clause. Only index 0 of the from and where
        // arrays is written.
        int alias_i = 0;
        StringBuffer fromBuf = new StringBuffer("");
        StringBuffer whereBuf = new StringBuffer("");

        // for each var in outVars, we have to extract vname, vid, vtypName, prefix, suffix
        for (String v : outVars) {
            v2uMap.put(v.toUpperCase(), "V" + alias_i);
            String vtypName = buildVTYPCaseForVar("V" + alias_i);
            java.util.List<String> colsList = new ArrayList<String>(8);
            colsList.add("V" + alias_i + "." + vname_col);
            colsList.add("V" + alias_i + "." + vid_col);
            colsList.add("V" + alias_i + "." + prefix_col);
            colsList.add("V" + alias_i + "." + suffix_col);
            colsList.add(vtypName);
            colsList.add("V" + alias_i + "." + longLit_col);
            colsList.add("V" + alias_i + "." + litType_col);
            colsList.add("V" + alias_i + "." + langType_col);
            // Map keys are upper-cased while the WHERE text uses the variable name as given. The
            // column order is name, ID, prefix, suffix, type case, long literal, literal type,
            // language.
            outMap.put(v.toUpperCase(), colsList);

            // add entry into FROM clause
            fromBuf.append(", " + values_tab + " V" + alias_i);

            // add entries into WHERE clause:
            if (joinVars.contains(v))
                whereBuf.append(" AND (R." + v + vid_alias + " = V" + alias_i + "." + vid_col + ")");
            else
                whereBuf.append(" AND (R." + v + vid_alias + " = V" + alias_i + "." + vid_col + "(+))");

            alias_i++;
        } // end of for-each var

        from[0] = fromBuf.toString();
        where[0] = whereBuf.toString();
    }

    public String buildSubQForCLOB(String v,
                                   String vidRef,
                                   String prefixRef)
    {
        // Yields a CASE expression. When the prefix column starts with 'ORALL', a scalar subquery
        // fetches LONG_VALUE by value ID with an index hint; any other prefix gives NULL, so the
        // lookup only runs for those rows.
        StringBuilder buf = new StringBuilder();
        buf.append("(CASE WHEN ").append(prefixRef).
            append(" LIKE 'ORALL%' ").
            append("THEN (SELECT /*+ INDEX(V ").append("C_PK_VID").
            append(") */ V.").append(longLit_col).append(" FROM ").append(values_tab).append(" V").
            append(" WHERE V.").append(vid_col).append("=").append(vidRef).
            append(") ").
            append("ELSE NULL END)");

        return buf.toString();
    }

    public String distinctGraphsQuery(String v, boolean withValues)
    {
        // Produces one row per graph ID, with the ID aliased as <v>$RDFVID. The query in
        // ctx.optDistinctGQuery is used directly when set and the GMV optimisation is enabled;
        // otherwise G_ID values are made distinct from the link table with NULL graph IDs
        // excluded.
        StringBuffer buf = new StringBuffer("");

        if ((ctx.optDistinctGQuery != null) &&
            (ctx.disableGMVOpt == false)) { // opt query already has select statement
            buf.append("SELECT ").append(gidCol);
            buf.append(" AS ").append(v).append(vid_alias).append("\n");
            buf.append("FROM (").append(ctx.optDistinctGQuery).append(")");
        } else {
            buf.append("SELECT DISTINCT ").append(gidCol);
            buf.append(" AS ").append(v).append(vid_alias).append("\n");
            buf.append("FROM ").append(link_tab).append("\n");
            buf.append("WHERE ").append(gidCol).append(" IS NOT NULL");
        }

        // Wraps the ID query as R and joins it to the values table as VG. The result has the same
        // column set a projected variable gets: name, ID, type, prefix, suffix, literal type,
        // language, long literal and composed term.
        if (withValues) { // join the graph ids to the values table

            String gColName = GRAPH_ALIAS + "." + vname_col;
            String gColOtherVar = "R." + v + vid_alias;
            String vtyp = GRAPH_ALIAS + "." + vtype_col;
            String prefix = GRAPH_ALIAS + "." + prefix_col;
            String suffix = GRAPH_ALIAS + "." + suffix_col;
            String lType = GRAPH_ALIAS + "." + litType_col;
            String langType = GRAPH_ALIAS + "." + langType_col;
            String lit = GRAPH_ALIAS + "." + longLit_col;
            String term = buildRDFTerm(gColName, vtyp, lType, langType);

            buf.insert(0, "SELECT " + gColName + " AS " + v + ", " +
                       gColOtherVar + " AS " + v + vid_alias + ", " +
                       vtyp + " AS " + v + vtype_alias + ", " +
                       prefix + " AS " + v + prefix_alias + ", " +
                       suffix + " AS " + v + suffix_alias + ", " +
                       lType + " AS " + v + litType_alias + ", " +
                       langType + " AS " + v + langType_alias + ", " +
                       lit + " AS " + v + longLit_alias + "," +
                       term + " AS " + v + term_alias +
                       "\n" + "FROM (");

            buf.append(") R,\n").append(values_tab).append(" ").append(GRAPH_ALIAS).append("\n");

            buf.append("WHERE R.").append(v).append(vid_alias);
            buf.append("=").append(GRAPH_ALIAS).append(".").append(vid_col);
        }

        return buf.toString();
    }

    public java.util.List<Filter> getFilters()
    {
        return filters;
    }

    public Set<String> getBGPVars()
    {
        // getTriplePatternVars returns a fresh copy, so adding the graph name here does not change
        // varset. The graph atom counts only for variable (type 0) or bind-variable (type 9)
        // graphs in a graph query.
        Set<String> ret = getTriplePatternVars();

        if (graphQuery &&
            (activeGraph != null) && 
            ((activeGraph.type == 0) ||
             (activeGraph.type == 9)))
           ret.add(activeGraph.name.toUpperCase());

        return ret;
    }


    // same as getBGPVars, but includes pushed BGP vars
    public Set<String> getBGPAndPushedVars()
    {
        Set<String> ret = getBGPVars();
        if (hasPushedBGP == true)
            ret.addAll(pushedBGP.getBGPAndPushedVars());
        return ret;
    }

    public Set<String> getDefiniteBoundVars()
    {
        // Unlike getBGPVars, the graph variable is included whenever graphVar is set and bit 4 of
        // ctx.contextFlags is clear, regardless of graphQuery.
        Set<String> ret = getTriplePatternVars();

        // if there is a graph variable and the graph variable
        // is "definitely bound", then add it too.
        if ((graphVar != null) &&
            (((ctx.contextFlags & 4)) == 0))
            ret.add(graphVar);

        return ret;
    }

    public Set<String> getDefiniteBoundAndPushedVars()
    {
        Set<String> ret = getDefiniteBoundVars();
        if (hasPushedBGP == true)
            ret.addAll(pushedBGP.getDefiniteBoundAndPushedVars());
        return ret;
    }

    public Set<String> getProjectVars()
    {
        // Explicit projected variables plus every lexical variable that passes shouldRejectVar.
        Set<String> ret = new HashSet<String>();
        ret.addAll(projectVars);

        for (String lVar : getAllLexVars())
            if (shouldRejectVar(lVar) == false)
                ret.add(lVar);

        return ret;
    }

    public Set<String> getHintVars()
    {
        return hintG.getHintVars();
    }

    // returns true iff any of the Elements inside any of the TriplesBlocks
    // inside the BGP are non-existent terms
    public boolean refsNonExistingTerm()
    {
        // A single block with a subject, predicate or object that does not exist makes the result
        // true; a BGP with no blocks gives false.
        for (TriplesBlock t : bgp.TBList) {
            if (t.getSubject().exists() && t.getPredicate().exists() && t.getObject().exists()) {
            } else {
                return true; // short circuit
            }
        }

        return false;
    }

    // the actual creation of SQL and return
    public String toSQL() throws RDFException
    {
        // compute and cache the variables for joins etc
        popVarsToJoin();

        // Order matters here. popVarsToJoin runs first because extractVarAliases registers aliases
        // with the hint generator only for joined variables. The hint is generated only after
        // aliases exist. Its query options can turn on USE_WITH, so initLinkTab runs again. The
        // ranking map must be in place before genOptGIDJoinList and extractVarIDs, because both
        // choose aliases by it.
        extractVarAliases();

        // compute flag to check whether query is disconnected
        setDisconnected();

        // only construct hint after all vars are known
        // in other words ensure that the order of calls
        // here is preserved.
        //
        // The hint may change the query options, so the
        // link table is initialized again afterwards.
        sqlHint = hintG.generateHint();
        queryOptions = hintG.getQueryOptions();
        initLinkTab();

        // allocate strategic cost numbers to our triples, based on hint
        if (queryOptions.contains(Hint.QueryOption.NO_OPT_TRANS_FOR_LEADING) == false)
            hint0leadPosMap = hintG.getTransOrderMap();

        genOptGIDJoinList();

        // assign variable IDs and aliases
        extractVarIDs();

        // assemble query components
        String withClause = buildWithClause();
        // DISTINCT is used only for a graph query with no triples whose FROM is the plain link
        // table; the optimised graph query is left without it.
        String selectClause = buildSelect(isGraphQuery() && (getNumTriples() == 0) &&
                                          ((ctx.optDistinctGQuery == null) ||
                                           (ctx.disableGMVOpt == true)), false);
        String fromClause = buildFrom();
        String whereClause = buildWhere();
        // The SQL built so far is handed to every filter, so the filters can refer to this exact
        // FROM/WHERE.
        String sansWhere = withClause + selectClause + "\n" + fromClause + "\n" + whereClause;

        // build additional conditions due to filters..
        String filterConds = applyFilters(sansWhere,
                                          getBGPAndPushedVars(),
                                          getProjectVars(),
                                          getAllLexVars(),
                                          getBGPVars());

        String graphQueryConstraint = "";
        // A graph query with no triples and a constant graph only tests that the graph has data,
        // so one row suffices.
        if (isGraphQuery() && (getNumTriples() == 0) && (graphVar == null))
            graphQueryConstraint = " AND ROWNUM < 2";

        String baseQuery = sansWhere + filterConds + graphQueryConstraint;

        // if there are CLOBs, then do query on the outside
        String query = baseQuery;
        // buildSelect, called above, sets distinctCLOB as a side effect; it is true only when some
        // projected variable was selected under DISTINCT.
        if (distinctCLOB == true)
            query = wrapForClobs(query);

        return query;
    }

    // is this BGP "disconnected"?
    // it is disconnected, if starting from any triples block and using any variable,
    // we can't reach some of the variables that occur in some other triples block.
    //
    // algorithm: do a depth-first search from the first non-constant triples block.
    // then, return true if any variable in the BGP is not reachable from that vertex
    private boolean isDisconnected()
    {
        // look for at least one triple pattern that is not
        // completely constant.
        TriplesBlock initialBlock = null;
        // Finds the first block with a variable or bind variable, runs a depth-first search over
        // blocks that share a variable, and then reports whether any triple variable was not
        // reached. Example: blocks (?P :empId "1") and (?Q :empId "2"): the search from block 0
        // reaches only P, so Q is unreachable and the result is true. All-constant patterns return
        // false.
        for (TriplesBlock t : bgp.TBList)
            if (t.getSubject().isVariable() || t.getSubject().isBindVariable() ||
                t.getPredicate().isVariable() || t.getPredicate().isBindVariable() ||
                t.getObject().isVariable() || t.getObject().isBindVariable()) {
                initialBlock = t;
                break;
            }

        // true iff all triple patterns are constant 
        // (like assume in example query "ASK {<a> <b> <c>}")
        // treat as non-disconnected.
        if (initialBlock == null)
            return false;

        // container for set of reachable variables
        // (non-constant triple pattern elements)
        Set<String> reachableVars = new HashSet<String>();
        // stack for depth first search:
        Stack<TriplesBlock> S = new Stack<TriplesBlock>();
        // set of already visited blocks:
        Set<TriplesBlock> visitedBlocks = new HashSet<TriplesBlock>();

        TriplesBlock currBlock = null;
        TriplesBlock.Element[] elms = null;
        String currVar = null;
        TriplesBlock.Element e = null;

        // init, push initial block, and go:
        S.push(initialBlock);
        // A block is marked visited when pushed rather than when popped, so no block enters the
        // stack twice.
        visitedBlocks.add(initialBlock);

        while (S.isEmpty() == false) {
            // get the current triple pattern to analyze:
            currBlock = S.pop();

            // get all three elements for analysis:
            elms = new TriplesBlock.Element[] {currBlock.getSubject(), currBlock.getPredicate(),
                                               currBlock.getObject()};

            // for variables, add to set of reachable vars,
            // and search for blocks not already visited that
            // refer to this variable
            for (TriplesBlock.Element elm : elms) {
                if (elm.isVariable() ||
                    elm.isBindVariable()) {
                    currVar = elm.getName();

                    reachableVars.add(currVar);

                    // Scans every block for each variable met, which is quadratic in the number of
                    // blocks. That cost is paid once per toSQL.
                    for (TriplesBlock block : bgp.TBList) {
                        if (((block.getSubject().isVariable() || block.getSubject().isBindVariable()) &&
                             block.getSubject().getName().equals(currVar)) ||
                            ((block.getPredicate().isVariable() || block.getPredicate().isBindVariable()) &&
                             block.getPredicate().getName().equals(currVar)) ||
                            ((block.getObject().isVariable() || block.getObject().isBindVariable()) &&
                             block.getObject().getName().equals(currVar))) {
                            if (visitedBlocks.contains(block))
                                ; // continue
                            else {
                                visitedBlocks.add(block);

                                S.push(block);
                            }
                        } 
                    } // end check against every other block
                }
            } // end check of every element in current block
        } // end search over all BGP

        // now iterate over all variables used by triples,
        // and emit true on the first not reachable
        for (String t : getTriplePatternVars()) {
            // reachableVars holds element names, whereas varset keys bind variables by bvName, so
            // the name is converted back before the lookup.
            if (isBindVar(t))
                t = getBindVar(t).getBVStr();

            if (reachableVars.contains(t) == false)
                return true;
        }

        // made it thru the loop without finding
        // a non-reachable variable, then no disconnect
        return false;
    } // done.

    private void setDisconnected()
    {
        // Cached because wantGIDCoalesce reads it several times while the WHERE and SELECT clauses
        // are built.
        disconnected = isDisconnected();
    }

    private boolean shouldRejectVar(String v)
    {
        boolean ret = false;

        // Rejects only a variable that belongs to this BGP but is not definitely bound, and
        // variables unknown to this BGP pass. In practice that is the graph variable when bit 4 of
        // ctx.contextFlags is set and the variable is absent from every triple. Example: GRAPH ?g
        // { ?s ?p ?o } with that bit set rejects G but accepts S.
        if ((getDefiniteBoundVars().contains(v) == false) &&
            getBGPVars().contains(v))
            ret = true;

        return ret;
    }

    private void initLinkTab()
    {
        // use the VM value, if it is set.
        // otherwise use the with clause if requested, else the inline link query

        String ltab = "(" + ctx.defaultGraph + ")";
        if (graphQuery == true)
            ltab = "(" + ctx.namedGraphs + ")";

        if (ctx.vmViewName != null) {
            link_tab = "(" + ctx.vmDefault + ")";
            if (graphQuery == true)
                link_tab = "(" + ctx.vmNamed + ")";
        } else if (queryOptions.contains(Hint.QueryOption.USE_WITH)) {
            link_tab = WITH_ALIAS;
            // withMap is keyed by the fixed alias, so repeated calls overwrite one entry rather
            // than adding more.
            withMap.put(link_tab, ltab);
        } else {
            link_tab = ltab;
        }
    }

    private void genOptGIDJoinList()
    {
        // Builds the alias order used for graph ID comparisons. Example: with 3 blocks and ranking
        // {T1:0, T0:1}, tabLookup becomes {0:T1, 1:T0}, the list becomes [T1, T0], and T2 is
        // appended to give [T1, T0, T2]. Two aliases with the same ranking, an empty map, or bit 4
        // of ctx.ngJoinFlags leave the plain order [T0, T1, T2].
        optLinkAliasList = new ArrayList<String>(bgp.TBList.size());

        // stays true unless two aliases share the same leading position
        boolean gNull = true;

        // lookup of valid table aliases ordered by their leading position
        SortedMap<Integer, String> tabLookup = new TreeMap<Integer, String>();

        // make sure that if there are two triples with the same weight,
        // then the G_ID optimization is turned off.
        if (hint0leadPosMap.isEmpty() == false) {
            for (java.util.Map.Entry<String, Integer> ent :
                     hint0leadPosMap.entrySet()) {
                if (tabLookup.containsKey(ent.getValue()) == false) {
                    // Keys that do not name an existing T alias are dropped, so the list never
                    // refers to a table that buildFrom does not create.
                    if (isValidTabAlias(ent.getKey().toUpperCase()))
                        tabLookup.put(ent.getValue(), ent.getKey().toUpperCase());
                } else { // all bets are off...
                    gNull = false;
                    break;
                }
            }
        }

        // build list from tab lookup table. Lowest (or smallest) number comes first
        if ((gNull == true) &&
            (hint0leadPosMap.isEmpty() == false) &&
            ((ctx.ngJoinFlags & 4) == 0))
            for (java.util.Map.Entry<Integer, String> ent : tabLookup.entrySet())
                optLinkAliasList.add(ent.getValue());

        // now add any T1, ... etc that are not already in?
        for (int i = 0; i < bgp.TBList.size(); i++)
            if (optLinkAliasList.contains("T" + i) == false)
                optLinkAliasList.add("T" + i);
    }

    private boolean isValidTabAlias(String s)
    {
        boolean valid = false;

        // "T3" with 3 blocks fails the range check. "TX" and a bare "T" both throw
        // NumberFormatException from parseInt and are reported invalid.
        try {
            if (s.startsWith("T") == false)
                return false;
            int num = Integer.parseInt(s.substring(1));

            if ((num >= 0) && (num < bgp.TBList.size()))
                valid = true;
            else
                valid = false;
        } catch (NumberFormatException e) {
            valid = false;
        }

        return valid;
    }

    private boolean wantGIDCoalesce()
    {
        // COALESCE of the graph IDs is wanted only while bit 1 of ctx.ngJoinFlags is clear, and
        // then only for a connected BGP, unless bit 2 of ngJoinFlags allows it for disconnected
        // ones too.
        return ((ctx.ngJoinFlags & 1) == 0) &&
            ((disconnected == false) || 
             ((ctx.ngJoinFlags & 2) > 0));
    }

    private String buildGidExpr(boolean baseQueryGid)
    {
        // The placeholder name is used when there is no graph variable, so the pushed-variable
        // checks below look up a name other than any real variable.
        String graphVarName = "##";
        String URIGraphId = null;

        if (graphVar != null) {
            // variable named graph
            graphVarName = graphVar;
        } else if ((isGraphQuery() == true) &&
                   (activeGraph.type == 1)) {
            // named graph query
            URIGraphId = ctx.URImap.get(activeGraph.name);
        } else if ((isGraphQuery() == true) &&
                   (activeGraph.type == 9)) {
            URIGraphId = getBindVar(graphVarName).getIdCol();
        }

        // build a map that allows us to quickly get the
        // the IDs of any variables:
        Set<String> pushedBGPVars = new HashSet<String>();
        if (hasPushedBGP == true)
            pushedBGPVars = pushedBGP.getBGPAndPushedVars();

        StringBuffer coalesceBuf = new StringBuffer("");

        // Counts every source that can supply a graph ID: one per block, one more if the pushed
        // BGP carries the graph variable, and one more under bit 4 of ctx.contextFlags. For that
        // bit the COALESCE ends in 0 for the base query and NULL otherwise.
        int numberOfGraphs = 0;

        numberOfGraphs += bgp.TBList.size();

        if (pushedBGPVars.contains(graphVarName) == true)
            ++numberOfGraphs;

        if (((ctx.contextFlags & 4) > 0))
            ++numberOfGraphs;

        if (((ctx.contextFlags & 4) > 0) ||
            // only use coalesce for DISTINCT queries:
            ((wantGIDCoalesce() == true) && baseQueryGid == true)) {
            // Example: 3 blocks in the base query with coalescing wanted gives COALESCE over
            // T0.G_ID, T1.G_ID and T2.G_ID. A single source gives plain T0.G_ID.
            if (numberOfGraphs > 1) {
                coalesceBuf.append("COALESCE(");
                for (int i = 0; i < bgp.TBList.size(); i++)
                    GenerateQuery.appendToList(coalesceBuf, "T" + i + "." + gidCol, ", ", "COALESCE(");

                // If ?g is in the pushed query use that id, otherwise treat it like non-contexted
                if (pushedBGPVars.contains(graphVarName) == true)
                    GenerateQuery.appendToList(coalesceBuf, "PBGP." + graphVarName + vid_alias, ", ", "COALESCE(");
                else if (URIGraphId != null)
                    GenerateQuery.appendToList(coalesceBuf, URIGraphId, ", ", "COALESCE(");

                if (((ctx.contextFlags & 4) > 0))
                    if (baseQueryGid == true)
                        GenerateQuery.appendToList(coalesceBuf, "0", ", ", "COALESCE(");
                    else
                        GenerateQuery.appendToList(coalesceBuf, "NULL", ", ", "COALESCE(");

                coalesceBuf.append(")");
            } else if (numberOfGraphs == 1) {
                coalesceBuf.append("T0." + gidCol);
            }
        }

        // With no COALESCE, the graph ID of the first alias in optLinkAliasList is used, or T0 if
        // that list is not built yet.
        if (coalesceBuf.length() == 0) {
            if ((optLinkAliasList != null) &&
                (optLinkAliasList.isEmpty() == false))
                coalesceBuf.append(optLinkAliasList.get(0) + "." + gidCol);
            else
                coalesceBuf.append("T0." + gidCol);
        }

        return coalesceBuf.toString();
    }

    // build a check so that if the value returned from a certain portion
    // of the expression is NULL, then it will be substituted with a constant value,
    // e.g., if the param expr is: COALESCE(A,B,C), then the return value will be:
    // NVL(COALESCE(A, B, C), 0)
    private String buildGidNVL(String expr, String nullValue)
    {
       // Example: with bit 4 of ctx.contextFlags set, expr "COALESCE(A,B)" and nullValue "0" give
       // "NVL(COALESCE(A,B),0)". With the bit clear, expr comes back unchanged.
       String ret = expr;

       if ((ctx.contextFlags & 4) > 0)
            ret = "NVL(" + ret + "," + nullValue + ")";

       return ret;
    }

    private Set<String> getTriplePatternVars()
    {
        // A new set on each call, so callers may add to it without changing varset.
        return new HashSet<String>(varset.keySet());
    }

    public String buildWithClause()
    {
        // Emits "WITH name AS (subquery)" entries separated by commas and ending in a newline. It
        // returns an empty string when initLinkTab never used the WITH route.
        StringBuffer buf = new StringBuffer("");

        if ((withMap != null) &&
            (withMap.isEmpty() == false)) {
            boolean hasPrinted = false;

            buf.append("WITH ");
            for (java.util.Map.Entry<String, String> withEntry : withMap.entrySet()) {
                if (hasPrinted == true)
                    buf.append(",\n");

                hasPrinted = true;
                buf.append(withEntry.getKey()).append(" AS (").
                    append(withEntry.getValue()).append(")");
            }

            buf.append("\n");
        }

        return buf.toString();
    }

    // wraps the base query to fetch the CLOB values of the variables
    // that could not be selected together with DISTINCT
    private String wrapForClobs(String baseQuery)
    {
        // The outer select reads every variable's columns from the inner query aliased R, without
        // the long literal. Each variable in needCLOBVars then gets a long literal column: NULL
        // for an explicit lexical variable, otherwise a per-row CASE subquery on the values table.
        StringBuffer selectList = new StringBuffer(buildSelect(false, true));

        String col = "";

        for (String var : needCLOBVars) {
            if (lexVars.contains(var)) {
                col = "NULL";
            } else {
                col = buildSubQForCLOB(var,
                                       "R." + var + vid_alias,
                                       "R." + var + prefix_alias);
            }

            GenerateQuery.appendToList(selectList, col + " AS " + var + longLit_alias, "\n, ", "");
        }

        return selectList + "\n" +
            "FROM (" + baseQuery + ")" + " R";
    }

    private String buildSelect(boolean distinct, boolean includeFirstOnly)
    {
        StringBuffer selListBuffer = new StringBuffer("");

        // The pushed variables are gathered once and passed to each getLocalVIDCol lookup.
        Set<String> pushedBGPVars = new HashSet<String>();
        if (hasPushedBGP)
            pushedBGPVars.addAll(pushedBGP.getBGPAndPushedVars());

        // iterate over all the variables and build the select list entries..
        for (String v : getBGPAndPushedVars()) {
            GenerateQuery.appendToList(selListBuffer,
                         buildSelectListForVar(v, pushedBGPVars, distinct, includeFirstOnly),
                         ",\n", "");
        }

        // context flags cause other vars to be returned
        if ((ctx.contextFlags & 1) > 0) {
            if (bgp.TBList.size() > 0)
                GenerateQuery.appendToList(selListBuffer, " T0.CTXT2 as T0_CTXT2 ", ",\n", "");
            else
                GenerateQuery.appendToList(selListBuffer, " NULL as T0_CTXT2 ", ",\n", "");
        } else if ((ctx.contextFlags & 2) > 0) {
            StringBuffer gidNVLBuf = new StringBuffer();
            if (bgp.TBList.size() > 1) {
                gidNVLBuf.append(" COALESCE(T0.CTXT2");
                for (int i = 1; i < bgp.TBList.size(); i++)
                    gidNVLBuf.append(", T" + i + ".CTXT2");
                gidNVLBuf.append(") ");
            } else if (bgp.TBList.size() == 1) {
                gidNVLBuf.append(" T0.CTXT2 ");
            } else {
                gidNVLBuf.append(" NULL ");
            }

            GenerateQuery.appendToList(selListBuffer, gidNVLBuf.toString() + " as T0_CTXT2 ", ",\n", "");
        }

        // if the parser or something substitutes in constants,
        // then the list can be empty.
        if (selListBuffer.length() == 0)
            selListBuffer.append(" 1\n");

        String distinctStr = "";
        if (distinct == true)
            distinctStr = "DISTINCT ";

        return "SELECT " + distinctStr + sqlHint + selListBuffer.toString();
    }

    private String buildVTYPCaseForVar(String aliasBase)
    {
        // A NULL type stays NULL, 'UR' or 'URI' gives 'URI', 'BN' or 'BLN' gives 'BLN', and every
        // other code gives 'LIT'.
        return " (CASE WHEN " + aliasBase + "." + vtype_col + " IS NULL THEN NULL" +
                " WHEN " + aliasBase + "." + vtype_col + " IN ('UR','" + "URI" + "') " +
               "THEN '" + "URI" + "'\n" +
               " WHEN " + aliasBase + "." + vtype_col + " IN ('BN', '" + "BLN" + "') " +
               "THEN '" + "BLN" + "'\n" +
               " ELSE '" + "LIT" + "'\n" +
               "END) ";
    }

    private String buildSelectListForVar(String v,
                                         Set<String> pushedBGPVars,
                                         boolean distinct,
                                         boolean includeFirstOnly)
    {
        // Returns this variable's select-list fragment. Each row of colsList holds a source
        // expression and the suffix for its alias, so the fragment reads "V3.VALUE_NAME AS X,
        // <type case> AS X$RDFVTYP, T0.START_NODE_ID AS X$RDFVID, ...".
        StringBuffer fragBuf = new StringBuffer("");

        String mappedAlias = varAliases.get(v);
        String pushedAlias = PUSHED_BGP_ALIAS + "." + v;
        String subBGPAlias = "R." + v;

        // build VTYPE case inline-view
        String vtypName = buildVTYPCaseForVar(mappedAlias);

        // Create a list of columns using an algorithm like:
        // for projectVar in (taken by the alias)
        //    which alias should we grab it from?
        String [][] colsList;
        // DISTINCT and the outer CLOB wrapper both drop the long literal column, leaving 7 rows
        // instead of 8.
        if (distinct == true || includeFirstOnly)
            colsList = new String[7][2];
        else
            colsList = new String[8][2];

        // The CLOB wrapper reads the inner query's result columns through R instead of table
        // aliases.
        if (includeFirstOnly) {
            colsList[0][0] = subBGPAlias;
            colsList[1][0] = subBGPAlias + vtype_alias;
            colsList[2][0] = subBGPAlias + vid_alias;
            colsList[3][0] = subBGPAlias + prefix_alias;
            colsList[4][0] = subBGPAlias + suffix_alias;
            colsList[5][0] = subBGPAlias + litType_alias;
            colsList[6][0] = subBGPAlias + langType_alias;
        } else if (mappedAlias != null) {
            colsList[0][0] = mappedAlias + "." + vname_col;
            colsList[1][0] = vtypName;
            colsList[2][0] = getLocalVIDCol(v, pushedBGPVars);
            colsList[3][0] = mappedAlias + "." + prefix_col;
            colsList[4][0] = mappedAlias + "." + suffix_col;
            colsList[5][0] = mappedAlias + "." + litType_col;
            colsList[6][0] = mappedAlias + "." + langType_col;

            if (distinct == false)
                colsList[7][0] = mappedAlias + "." + longLit_col;
        } else {
            // var _should_ be in pushed BGP
            colsList[0][0] = pushedAlias;
            colsList[1][0] = pushedAlias + vtype_alias;
            colsList[2][0] = getLocalVIDCol(v, pushedBGPVars);
            colsList[3][0] = pushedAlias + prefix_alias;
            colsList[4][0] = pushedAlias + suffix_alias;
            colsList[5][0] = pushedAlias + litType_alias;
            colsList[6][0] = pushedAlias + langType_alias;

            if (distinct == false)
                colsList[7][0] = pushedAlias + longLit_alias;
        }

        colsList[0][1] = "";
        colsList[1][1] = vtype_alias;
        colsList[2][1] = vid_alias;
        colsList[3][1] = prefix_alias;
        colsList[4][1] = suffix_alias;
        colsList[5][1] = litType_alias;
        colsList[6][1] = langType_alias;

        if ((distinct == false) && (includeFirstOnly == false))
            colsList[7][1] = longLit_alias;

        // Only projected variables get the full column set. Under DISTINCT they are also recorded
        // so the long literal can be fetched after DISTINCT is applied.
        if (getProjectVars().contains(v)) {
            if (distinct == true) {
                distinctCLOB = true;
                needCLOBVars.add(v);
            }

            for (int i = 0; i < colsList.length; i++)
                GenerateQuery.appendToList(fragBuf, colsList[i][0] + " AS " + v + colsList[i][1], ", ", "");

            // A lexical variable also exposes its composed term. With a values alias the term is
            // built from its columns; otherwise the pushed BGP's own term column is reused.
            if (getAllLexVars().contains(v)) {
                if (mappedAlias != null) {
                    String term = buildRDFTerm(colsList[0][0], colsList[1][0],
                                               colsList[5][0], colsList[6][0]);
                    GenerateQuery.appendToList(fragBuf, term + " AS " + v + term_alias, ", ", "");
                } else {
                    GenerateQuery.appendToList(fragBuf, pushedAlias + term_alias + " AS " + v + term_alias, ", ", "");
                }
            }
        } else { // not projected;
                 // we need the vid column for pushing, but nothing else.
            GenerateQuery.appendToList(fragBuf, colsList[2][0] + " AS " + v + colsList[2][1], ", ", "");
        }

        return fragBuf.toString();
    }

    // get list of columns that could be used for projecting
    // RDFTerm expression for the variable's value
    private String buildRDFTermForVar(String v)
    {
        // A bind variable reads its columns from its term-column alias; any other variable reads
        // them from its varAliases entry.
        String lexCol = "";
        String vtypCol = "";
        String litTypCol = "";
        String langTypCol = "";

        if (isBindVar(v)) {
            ASTTripleAtom.BindVar bvObj = getBindVar(v);
            String bvAlias = bvObj.getTermCol();
            lexCol = bvAlias + "." + vname_col;
            vtypCol = bvAlias + "." + vtype_col;
            litTypCol = bvAlias + "." + litType_col;
            langTypCol = bvAlias + "." + langType_col;
        } else {
            String varAlias = varAliases.get(v);
            lexCol = varAlias + "." + vname_col;
            vtypCol = varAlias + "." + vtype_col;
            litTypCol = varAlias + "." + litType_col;
            langTypCol = varAlias + "." + langType_col;
        }

        return buildRDFTerm(lexCol, vtypCol, litTypCol, langTypCol);
    }

    private String buildRDFTerm(String lexCol, String vtypCol,
                                String litTypCol, String langTypCol)
    {
        // Produces a SQL call to SEM_APIS.COMPOSE_RDF_TERM with the lexical, type, literal-type
        // and language columns, in that order.
        return "SEM_APIS" + "." + "COMPOSE_RDF_TERM" +
            "(" + lexCol + "," + vtypCol + "," +
            litTypCol + "," + langTypCol + ")";
    }

    private String getLocalVIDCol(String v, Set<String> pushedBGPVars)
    {
        // Checks sources in a fixed order: bind variable, triple position, graph variable, pushed
        // BGP. If none matches, the result is an empty string. Example: X first seen as a subject
        // in T0 and T2, with ranking {T2:0}, resolves to T2.START_NODE_ID.
        String ret = "";

        if (isBindVar(v))
            ret = getBindVar(v).getIdCol();
        else if (varset.containsKey(v)) {
            if (varset.get(v).equalsIgnoreCase("Subject"))
                ret = extractFirstOutgoingEdge(v) + "." + subjectCol;
            else if (varset.get(v).equalsIgnoreCase("Predicate"))
                ret = extractFirstTableAlias(v) + "." + predicateCol;
            else {
                // Object position
                String objCol = this.canonObjCol;
                // Object IDs come from the exact or the canonical object column, depending on
                // ctx.useExactValue.
                if (ctx.useExactValue == true)
                    objCol = exactObjCol;
                ret = extractFirstIncomingEdge(v) + "." + objCol;
            }
        } else if (graphQuery == true &&
                   graphVar != null &&
                   graphVar.equalsIgnoreCase(v)) {
            // A graph variable absent from every triple takes its ID from the graph-ID expression;
            // false there leaves out the 0 fallback used by the base query.
            ret = buildGidExpr(false);
        } else if (pushedBGPVars.contains(v)) {
            ret = PUSHED_BGP_ALIAS + "." + v + vid_alias;
        }

        return ret;
    }

    private String buildFrom() throws RDFException
    {
        StringBuffer buf = new StringBuffer("");

        // The property-path visitor shares the link table and the active graph, so path subqueries
        // read the same triple source.
        SimplePPSQLTransVisitor ppTransVisitor =
            new SimplePPSQLTransVisitor(activeGraph, ctx, link_tab);

        // pushed BGP
        if (hasPushedBGP)
            GenerateQuery.appendToList(buf, pushedBGPAlias + " " + PUSHED_BGP_ALIAS, ", ", "");

        // The index i must match the T alias numbering that every other method derives from the
        // bgp.TBList order.
        int i = 0;
        PPNode pNode = null;
        for (TriplesBlock t : bgp.TBList) {
            if (t.hasPropertyPath()) {
                pNode = t.getPath();
                GenerateQuery.appendToList(buf, "\n(/*PP[*/" + pNode.accept(ppTransVisitor) + "/*]PP*/) T" + i, ", ", "");
            } else
                GenerateQuery.appendToList(buf, link_tab + " T" + i, ", ", "");

            ++i;
        }

        // A graph query without triples still needs one source of graph rows, named T0 so the
        // graph ID expressions still resolve.
        if (isGraphQuery() && (bgp.TBList.size() == 0))
            // no triples blocks, then we need to select at least one row from the table...
            if ((ctx.optDistinctGQuery != null) &&
                (ctx.disableGMVOpt == false)) // opt query already has select statement
                GenerateQuery.appendToList(buf, "(" + ctx.optDistinctGQuery + ") T0", ", ", "");
            else
                GenerateQuery.appendToList(buf, link_tab + " T0", ", ", "");

        // actual joins with VALUES table being here...
        for (String v : variablesToBeJoined)
            if (isBindVar(v) == false)
                GenerateQuery.appendToList(buf, values_tab + " " + varAliases.get(v), ", ", "");

        for (ASTTripleAtom.BindVar bv : bindVarsToJoin)
            GenerateQuery.appendToList(buf, bv.getAlias() + " " + bv.getAlias(), ", ", "");

        // DUAL keeps the FROM clause valid when nothing else is present.
        if (buf.length() == 0)
            buf.append("DUAL");

        return "FROM " + buf.toString();
    }

    private String buildWhere() throws RDFException
    {
        StringBuffer buf = new StringBuffer("");

        Set<String> definiteVars = getTriplePatternVars();

        Set<String> pushedBGPVars = new HashSet<String>();
        if (hasPushedBGP == true)
            pushedBGPVars.addAll(pushedBGP.getBGPAndPushedVars());

        String graphVarName = "##";

        if (graphVar != null)
            // variable named graph
            graphVarName = graphVar;

        // Built once with the base-query form and shared by every graph condition below.
        String gExpr = buildGidExpr(true);

        String objCol = this.canonObjCol;
        if (ctx.useExactValue == true)
            objCol = exactObjCol;

        Set<String> lexOrLocalVars = getAllLexVars();

        // first we have join matching conditions:
        // join conditions generated by pushed BGP.
        // gid should be handled elsewhere
        if (hasPushedBGP) {
            // A variable in both this BGP and the pushed one is joined by composed term when it is
            // lexical, and by value ID otherwise. The graph variable is skipped because the graph
            // section joins it.
            for (Iterator<?> it = GenerateQuery.getCommonVars(definiteVars, pushedBGPVars).iterator(); it.hasNext();) {
                String v = (String) it.next();
                if (v.equals(graphVarName) == false) {
                    if (lexOrLocalVars.contains(v)) {
                        String rhsExpr = buildRDFTermForVar(v);
                        GenerateQuery.appendToList(buf, PUSHED_BGP_ALIAS + "." + v + term_alias + " = " + rhsExpr, " AND\n", "");
                    } else {
                        // join based on VID:
                        GenerateQuery.appendToList(buf, PUSHED_BGP_ALIAS + "." + v + vid_alias + " = " + getLocalVIDCol(v, pushedBGPVars), " AND\n", "");
                    }
                }
            }
        }

        // MATCH WITH VALUES TABLE CONCERNS a variable X..
        // just join equality on the first vid that we can see
        // for the variable.
        //
        // These have now been chosen from among the various
        // choices that exist, based on optimization
        // hints, edge-degrees.. etc.
        for (String v : variablesToBeJoined) {
            // Links each joined triple variable's values row to the ID column of its preferred
            // block. Graph-only variables are joined later in the graph section.
            if ((isBindVar(v) == false) &&
                (definiteVars.contains(v) == true)) {
                String alias = varAliases.get(v);
                String position = varset.get(v);
                if (position.equalsIgnoreCase("Subject")) {
                    String prefix = extractFirstOutgoingEdge(v); // select appropriate alias
                    GenerateQuery.appendToList(buf, alias + "." + vid_col + " = " + prefix + "." + subjectCol, " AND\n", "");
                }

                if (position.equalsIgnoreCase("Object")) {
                    String prefix = extractFirstIncomingEdge(v); // select appropriate alias
                    GenerateQuery.appendToList(buf, alias + "." + vid_col + " = " + prefix + "." + objCol, " AND\n", "");
                }

                if (position.equalsIgnoreCase("Predicate")) {
                    String prefix = extractFirstTableAlias(v); // select appropriate alias
                    GenerateQuery.appendToList(buf, alias + "." + vid_col + " = " + prefix + "." + predicateCol, " AND\n", "");
                }
            }
        }

        // CONSTANT TERMS WITHIN EACH TRIPLES BLOCK
        int triplesBlockId = 0;
        // Constants, bind variables included, are compared by ID. A term that does not exist gets
        // BAD_CONST_QUERY, so the whole query returns no rows.
        for (TriplesBlock t : bgp.TBList) {

            TriplesBlock.Element sElm = t.getSubject();
            TriplesBlock.Element pElm = t.getPredicate();
            TriplesBlock.Element oElm = t.getObject();

            String sField = "";
            String pField = "";
            String oField = "";
            
            //  process subject atom if it's not variable
            if (!sElm.isVariable()) {
                String rhs = sElm.toString();

                if (sElm.isBindVariable())
                    rhs = getBindVar(rhs).getIdCol();
                
                if (sElm.exists() == true)
                    GenerateQuery.appendToList(buf, "T" + triplesBlockId + "." + subjectCol + " = " + rhs, " AND\n", "");
                else
                    GenerateQuery.appendToList(buf, "T" + triplesBlockId + "." + subjectCol + BAD_CONST_QUERY, " AND\n", "");
            }

            // process predicate atom if it's not variable and not a null element (type 8)
            if (!pElm.isVariable() && (pElm.getType() != 8)) {
                String rhs = pElm.toString();

                if (pElm.isBindVariable())
                    rhs = getBindVar(rhs).getIdCol();

                if (pElm.exists() == true)
                    GenerateQuery.appendToList(buf, "T" + triplesBlockId + "." + predicateCol + " = " + rhs, " AND\n", "");
                else // force FALSE condition
                    GenerateQuery.appendToList(buf, "T" + triplesBlockId + "." + predicateCol + BAD_CONST_QUERY, " AND\n", "");
            }

            // process object atom if it's not variable
            if (!oElm.isVariable()) {
                String rhs = oElm.toString();
                if (oElm.isBindVariable())
                    rhs = getBindVar(rhs).getIdCol();

                if (oElm.exists() == true)
                    GenerateQuery.appendToList(buf, "T" + triplesBlockId + "." + this.canonObjCol + " = " + rhs, " AND\n", "");
                else // force FALSE condition
                    GenerateQuery.appendToList(buf, "T" + triplesBlockId + "." + this.canonObjCol + BAD_CONST_QUERY, " AND\n", "");
            }

            // increment block counter
            triplesBlockId++;
        }

        // MATCHES BETWEEN BLOCKS (Object = Object, Subject = Subject, Object = Subject)
        for (String v : definiteVars) {
            // BGPelements keys are "<var>,<pos>" with 0 for subject, 1 for predicate and 2 for
            // object. Each repeated occurrence is equated to the preferred block. Example: ?x as
            // object in T0 and T2, with T0 preferred, gives T0.<obj> = T2.<obj>.
            if (isBindVar(v) == false) {
                // generate needed in degree constraints for any variable
                if (bgp.BGPelements.containsKey(v + ",2") &&
                    bgp.BGPelements.get(v + ",2").position.equalsIgnoreCase("Object") &&
                    (bgp.BGPelements.get(v + ",2").in_degree > 1)) {
                    List<String> incomingEdges = extractIncomingEdges(v);
                    // generate join of their object_value_id s:
                    String prefix = extractFirstIncomingEdge(v); // select preferred alias
                    for (String incomingEdge : incomingEdges) {
                        if (incomingEdge.equals(prefix) == false)
                            GenerateQuery.appendToList(buf, prefix + "." + objCol + " = " + incomingEdge + "." + objCol, " AND\n", "");
                    }
                }
                // out-degree matches candidate...
                if (bgp.BGPelements.containsKey(v + ",0") &&
                    bgp.BGPelements.get(v + ",0").position.equalsIgnoreCase("Subject") &&
                    (bgp.BGPelements.get(v + ",0").out_degree > 1)) {
                    List<String> outgoingEdges = extractOutgoingEdges(v);
                    // generate join of their subject_value_id s:
                    String prefix = extractFirstOutgoingEdge(v); // select appropriate alias
                    for (String outgoingEdge : outgoingEdges) {
                        if (outgoingEdge.equals(prefix) == false)
                            GenerateQuery.appendToList(buf, prefix + "." + subjectCol + " = " + outgoingEdge + "." + subjectCol, " AND\n", "");
                    }
                }
                // generate needed in-degree == out-degree constraints for any variable
                if (bgp.BGPelements.containsKey(v + ",2") &&
                    bgp.BGPelements.containsKey(v + ",0")) {
                    if ((bgp.BGPelements.get(v + ",2").in_degree > 0) &&
                        (bgp.BGPelements.get(v + ",0").out_degree > 0)) {
                        String prefix1 = extractFirstIncomingEdge(v); // select preferred alias
                        String prefix2 = extractFirstOutgoingEdge(v); // select preferred alias
                        GenerateQuery.appendToList(buf, prefix1 + "." + objCol + " = " + prefix2 + "." + subjectCol, " AND\n", "");
                    }
                }
            }
        }

        // MATCHES BETWEEN BLOCKS (predicate = predicate)
        // OPTIMIZED HOOKUP
        for (String v : definiteVars) {
            // n occurrences in predicate position give n-1 equalities, all against the preferred
            // alias. A predicate that is also a subject or object is then tied once to each of
            // those.
            if (isBindVar(v) == false) {
                // generate needed predicate matching... (equality): produce
                // n-1 equalities for n occurrences of a variable in predicate position:
                if (varset.get(v).equalsIgnoreCase("Predicate") &&
                    bgp.BGPelements.containsKey(v + ",1") &&
                    bgp.BGPelements.get(v + ",1").occurences > 1) {
                    List<String> currAliases = extractAllTableAliases(v);
                    // join to most central one:
                    String prefix = extractFirstTableAlias(v);
                    for (String currAlias : currAliases) {
                        if (currAlias.equalsIgnoreCase(prefix) == false)
                            GenerateQuery.appendToList(buf, prefix + "." + predicateCol + " = " + currAlias + "." + predicateCol, " AND\n", "");
                    }
                }

                // V1 appears in both predicate position and subject position?
                if (bgp.BGPelements.containsKey(v + ",1") &&
                    bgp.BGPelements.containsKey(v + ",0")) {
                    String subject = extractFirstOutgoingEdge(v);
                    String pred = extractFirstTableAlias(v);
                    GenerateQuery.appendToList(buf, pred + "." + predicateCol + " = " + subject + "." + subjectCol, " AND\n", "");
                }

                // V1 appears in both predicate position and object position?
                if (bgp.BGPelements.containsKey(v + ",1") &&
                    bgp.BGPelements.containsKey(v + ",2")) {
                    String object = extractFirstIncomingEdge(v);
                    String pred = extractFirstTableAlias(v);
                    GenerateQuery.appendToList(buf, pred + "." + predicateCol + " = " + object + "." + objCol, " AND\n", "");
                }
            }
        }

        if (graphQuery == true) {
            // When gExpr is a COALESCE (or the bit-4 form), every alias must be compared with it.
            // Otherwise gExpr is the first alias's own G_ID, so comparison starts at the second.
            // Example: with order [T1, T0, T2] and no COALESCE, the output is T1.G_ID = T0.G_ID
            // and T1.G_ID = T2.G_ID.
            int startAlias = 1;
            String startCond = "";
            if (((ctx.contextFlags & 4) > 0) || wantGIDCoalesce())
                startAlias = 0;

            // skip first occurrence
            for (int k = startAlias; k < bgp.TBList.size(); k++) {
                String tab = optLinkAliasList.get(k);
                GenerateQuery.appendToList(buf, gExpr + " = " + buildGidNVL(tab + "." + gidCol, gExpr), " AND\n", "");
            }

            if (activeGraph.type == 0) { // graph variable
                // When the pushed BGP carries the graph variable, its value is joined to the graph
                // ID by composed term if the variable is lexical, and by ID otherwise.
                if (pushedBGPVars.contains(graphVarName)) {
                   if (lexOrLocalVars.contains(graphVarName) == true) {
                      String rhsExpr = buildRDFTermForVar(graphVarName);
                      String gPushExpr = PUSHED_BGP_ALIAS + "." + graphVarName + term_alias;
                      GenerateQuery.appendToList(buf, rhsExpr + " = " + gPushExpr, " AND\n", "");
                   } else {
                      String gPushExpr = buildGidNVL(PUSHED_BGP_ALIAS + "." + graphVarName + vid_alias, gExpr);
                      GenerateQuery.appendToList(buf, gPushExpr + " = " + gExpr, " AND\n", "");
                   }
                }

                String varRef = null;

                // this variable occurs in a graph position...
                // should use it as the constraint..
                if (bgp.BGPelements.containsKey(graphVarName + ",2"))
                    varRef = extractFirstIncomingEdge(graphVarName) + "." + objCol;
                else if (bgp.BGPelements.containsKey(graphVarName + ",0"))
                    varRef = extractFirstOutgoingEdge(graphVarName) + "." + subjectCol;
                else if (bgp.BGPelements.containsKey(graphVarName + ",1"))
                    varRef = extractFirstTableAlias(graphVarName) + "." + predicateCol;
                
                if (varRef != null) {
                    GenerateQuery.appendToList(buf, 
                                 buildGidNVL(varRef, gExpr) + " = " + gExpr, " AND\n", "");
                }

                // A graph-only variable's VG values row is joined to the graph ID. Under bit 4 of
                // ctx.contextFlags this is an outer join, so rows whose graph ID has no values row
                // are kept.
                if (variablesToBeJoined.contains(graphVarName) &&
                    (definiteVars.contains(graphVarName) == false)) {
                    if (((ctx.contextFlags & 4) > 0))
                        GenerateQuery.appendToList(buf, GRAPH_ALIAS + "." + vid_col + "(+) = " + gExpr, " AND\n", "");
                    else
                        GenerateQuery.appendToList(buf, GRAPH_ALIAS + "." + vid_col + " = " + gExpr, " AND\n", "");
                }
            } // end graph variable

            if ((activeGraph.type == 1) ||
                (activeGraph.type == 9)) {
                // a graph URI (or bind variable) specified in graph predicate?
                // then dont try to match it in the default graph
                // (since we've statically determined the graphVarName)
                String graphRef = null;

                // A constant graph resolves through ctx.URImap and a bind-variable graph through
                // its ID column. An unmapped URI makes the query return no rows.
                if (activeGraph.type == 1)
                    graphRef = ctx.URImap.get(activeGraph.name);
                else if (activeGraph.type == 9)
                    graphRef = getBindVar(graphVarName).getIdCol();

                if (graphRef != null) {
                    GenerateQuery.appendToList(buf, 
                                 buildGidNVL(graphRef, gExpr) + " = " + gExpr, " AND\n", "");
                } else // force failed match (gid not valid for this query DB)
                    GenerateQuery.appendToList(buf, "T0" + "." + gidCol + BAD_CONST_QUERY, " AND\n", "");
            } // end graph URI
        } // end graph query

        // context column vs null (default graph
        // or named virtual graph... all the logic follows
        if (((ctx.contextFlags & 1) > 0) &&
            bgp.TBList.size() > 1) {
            //Joins between basic_triples
            for (int k = 1; k < bgp.TBList.size(); k++)
                GenerateQuery.appendToList(buf, "T0.CTXT2 = T" + k + ".CTXT2 ", " AND\n", "");
            
        } else if (((ctx.contextFlags & 2) > 0) &&
                   bgp.TBList.size() > 1) {
            // Under bit 2 of ctx.contextFlags, blocks 1..n-1 must match the first non-null context
            // across all blocks, or have none. 'RDFCTX$NULLCTX' stands in for all-null contexts so
            // that equality still holds. The branch above instead equates each block's CTXT2
            // directly with T0's.
            StringBuffer gidNVLBuf = new StringBuffer(" COALESCE(");
            for (int k = 0; k < bgp.TBList.size(); k++)
                gidNVLBuf.append("T" + k + ".CTXT2,");
            
            gidNVLBuf.append("'RDFCTX$NULLCTX')");
            for (int k = 1; k < bgp.TBList.size(); k++)
                GenerateQuery.appendToList(buf, gidNVLBuf.toString() + " = NVL(T" + k + ".CTXT2, " + gidNVLBuf.toString() + ") ", " AND\n", "");
        }

        // "(1=1)" keeps the WHERE keyword valid when no condition was generated.
        if (buf.length() == 0)
            buf.append("(1=1)");

        return "WHERE " + buf.toString();
    }

    private String applyFilters(String sqlSofar,
                                Set<String> visibleVars,
                                Set<String> projectVars,
                                Set<String> lexCurrVars, // previous and current lex
                                Set<String> bgpVars) throws RDFException
    {
        // Each filter is first given the current SQL and the visible, projected, lexical and BGP
        // variable sets, then renders itself through varAliases and varIDs. Filter SQL is ANDed in
        // list order.
        StringBuffer buf = new StringBuffer("");

        // apply relevant filters.
        for (Filter f : filters) {
            f.setCurrSQL(sqlSofar, visibleVars, projectVars, lexCurrVars, bgpVars);
            GenerateQuery.appendToList(buf, f.toSQL(varAliases, varIDs, ctx.funcTypeMap, ctx.funcHandMap), " AND\n", "dummy");
        }

        return buf.toString();
    }

    private void popVarsToJoin()
    {
        // Rebuilt from scratch on each call, so repeated toSQL calls do not keep stale joins.
        // Every projected BGP variable, every bind variable and every join variable a filter asks
        // for gets a values join.
        variablesToBeJoined = new HashSet<String>();

        // note: you really have to join on any overlap
        // between BGP and project vars
        variablesToBeJoined.addAll(GenerateQuery.getCommonVars(getProjectVars(), getBGPVars()));

        // all bind variables of this BGP are joined as well
        bindVarsToJoin = new HashSet<ASTTripleAtom.BindVar>();
        bindVarsToJoin.addAll(bindVars);

        for (Filter f : filters) {
            variablesToBeJoined.addAll(f.getfJoinVars());
            bindVarsToJoin.addAll(f.getBindVarObjs());
        }

    }

    private void populateFromTBs()
    {
        // Only varset is reset; bindVars keeps growing, as a set, across calls.
        varset = new HashMap<String, String>();
        extractVariables();
    }

    private void extractVariables()
    {
        // j is the position index 0, 1 or 2 and matches the suffix of the BGPelements keys. The
        // first occurrence wins. Example: blocks (?x :p ?y) and (?y :q ?x) give x->Subject and
        // y->Object.
        int j = 0;
        for (TriplesBlock t : bgp.TBList) {
            j = 0;
            TriplesBlock.Element[] elms = new TriplesBlock.Element[] {t.getSubject(), t.getPredicate(),
                                                                      t.getObject()};
            for (TriplesBlock.Element elm : elms) {
                String v = elm.getName();

                if (elm.isVariable() &&
                    (varset.containsKey(v) == false)) {
                    varset.put(v, bgp.BGPelements.get(v + "," + j).position); // remember position for later
                } else if (elm.isBindVariable()) {
                    // Each bind variable element is wrapped and registered, then keyed in varset
                    // by bvName rather than by its raw element name.
                    ASTTripleAtom.BindVar bvObj =
                        new ASTTripleAtom.BindVar(v);

                    bindVars.add(bvObj);

                    if (varset.containsKey(bvObj.bvName) == false)
                        varset.put(bvObj.bvName, bgp.BGPelements.get(bvObj.bvName + "," + j).position);
                }

                j++;
            }
        } // end for each triple block
    }

    private void extractVarAliases()
    {
        // A triple variable's alias is "V" plus the uniqueId of its element at the first position
        // recorded in varset. Only aliases of joined variables are passed to the hint generator.
        varAliases = new HashMap<String, String>();

        for (java.util.Map.Entry<String, String> entry : varset.entrySet()) {
            String s = entry.getKey();
            String p = entry.getValue();

            String alias = "";
            if (isBindVar(s) == true) {
                ASTTripleAtom.BindVar bvObj = getBindVar(s);
                alias = bvObj.getTermCol();
                varAliases.put(s, alias);
            } else {
                String index = "";
                if (p.equalsIgnoreCase("Subject"))
                    index = "0";
                else if (p.equalsIgnoreCase("Predicate"))
                    index = "1";
                else // object
                    index = "2";
                alias = "V" + bgp.BGPelements.get(s+","+index).uniqueId;
                varAliases.put(s, alias);
            }

            if ((hintG != null) &&
                (variablesToBeJoined.contains(s.toUpperCase()) == true))
                hintG.addVarAlias(s, alias);
        }

        // A graph variable absent from every triple gets VG, or its bind variable's term column,
        // so select and filter code can still resolve it.
        if ((graphVar != null) &&
            (varAliases.containsKey(graphVar) == false)) {
            String alias = GRAPH_ALIAS;
            if (isBindVar(graphVar) == true)
                alias = getBindVar(graphVar).getTermCol();

            varAliases.put(graphVar, alias);
            if ((hintG != null) &&
                (variablesToBeJoined.contains(graphVar) == true))
                hintG.addVarAlias(graphVar, alias);
        }

    }

    private void extractVarIDs()
    {
        // An empty pushed set is passed, so filters only see IDs local to this BGP or its graph
        // expression.
        varIDs = new HashMap<String, String>();
        for (String v : getBGPVars())
            varIDs.put(v, getLocalVIDCol(v, new HashSet<String>()));
    }

    private List<String> extractIncomingEdges(String v)
    {
        // Returns "T<j>" for each block whose object is a plain variable with this name, ignoring
        // case. Bind variables are not matched.
        List<String> ret = new ArrayList<String>();

        int j = 0;
        for (TriplesBlock t : bgp.TBList) {
            // Does the Object match?
            if (t.getObject().isVariable() &&
               t.getObject().getName().equalsIgnoreCase(v))
                ret.add("T" + j);
            j++;
        }

        return ret;
    }

    private String extractFirstIncomingEdge(String v)
    {
        // Precondition: v must be an object in some block; with no incoming edge, get(0) throws
        // IndexOutOfBoundsException. Aliases missing from the ranking map are skipped, and on a
        // tie the earlier block is kept. Example: incoming [T0, T3] with ranking {T3:1, T0:4}
        // gives T3.
        List<String> incomingEdges = extractIncomingEdges(v);

        int lowestWeight = -1;
        String ret = incomingEdges.get(0);

        if (hint0leadPosMap.isEmpty() == false) { // find the lowest one
            for (String tabAlias : incomingEdges) {
                Integer result = hint0leadPosMap.get(tabAlias.toUpperCase());
                if (result != null) { // found
                    if (lowestWeight < 0) { // first sample
                        lowestWeight = result.intValue();
                        ret = tabAlias;
                    } else if (result.intValue() < lowestWeight) {
                        lowestWeight = result.intValue();
                        ret = tabAlias;
                    }
                }
            }
        }

        return ret;
    }

    private List<String> extractOutgoingEdges(String v)
    {
        // Like extractIncomingEdges, but matches the subject position.
        List<String> ret = new ArrayList<String>();

        int j = 0;
        for (TriplesBlock t : bgp.TBList) {
            if (t.getSubject().isVariable() &&
                t.getSubject().getName().equalsIgnoreCase(v))
                ret.add("T" + j);
            j++;
        }

        return ret;
    }

    private String extractFirstOutgoingEdge(String v)
    {
        // Same selection rule as extractFirstIncomingEdge, applied to subject occurrences; v must
        // be a subject in some block.
        List<String> outgoingEdges = extractOutgoingEdges(v);

        int lowestWeight = -1;
        String ret = outgoingEdges.get(0);

        if (hint0leadPosMap.isEmpty() == false) { // find the lowest one
            for (String tabAlias : outgoingEdges) {
                Integer result = hint0leadPosMap.get(tabAlias.toUpperCase());
                if (result != null) { // found
                    if (lowestWeight < 0) { // first sample
                        lowestWeight = result.intValue();
                        ret = tabAlias;
                    } else if (result.intValue() < lowestWeight) {
                        lowestWeight = result.intValue();
                        ret = tabAlias;
                    }
                }
            }
        }

        return ret;
    }

    private String extractFirstTableAlias(String v)
    {
        // Same selection rule, applied to predicate occurrences; v must be a predicate in some
        // block.
        List<String> aliases = extractAllTableAliases(v);

        int lowestWeight = -1;
        String ret = aliases.get(0);

        if (hint0leadPosMap.isEmpty() == false) { // find the lowest one
            for (String tabAlias : aliases) {
                Integer result = hint0leadPosMap.get(tabAlias.toUpperCase());
                if (result != null) { // found
                    if (lowestWeight < 0) { // first sample
                        lowestWeight = result.intValue();
                        ret = tabAlias;
                    } else if (result.intValue() < lowestWeight) {
                        lowestWeight = result.intValue();
                        ret = tabAlias;
                    }
                }
            }
        }

        return ret;
    }

    private List<String> extractAllTableAliases(String v)
    {
        // Matches the predicate position; the name comparison ignores case.
        List<String> ret = new ArrayList<String>();

        int j = 0;
        for (TriplesBlock t : bgp.TBList) {
            if (t.getPredicate().isVariable() &&
                t.getPredicate().getName().equalsIgnoreCase(v))
                ret.add("T" + j);
            j++;
        }

        return ret;
    }

    public int getId()
    {
        return id;
    }

    public String toString(String tabs)
    {
        // Debug text: graph header, pattern, user hint, then required and all lexical variables,
        // each line prefixed by tabs.
        String ret = "";

        if (isGraphQuery()) {
            ret += tabs + "BGP [" + id + "] GRAPH: [" + activeGraph.name + "]\n";
        }

        ret += bgp.toString(tabs);
        ret += "\n";
        ret += tabs + "User Hint [" + userHint + "]\n";

        ret += tabs + "Required Lex Vars: [";
        for (String v : getRequiredLexVars())
            ret += v + " ";
        ret += "]\n";

        ret += tabs + "Lex Vars: [";
        for (String v : getAllLexVars())
            ret += v + " ";
        ret += "]\n";

        return ret;
    }

    private boolean isBindVar(String v)
    {
        // Linear scan by exact, case-sensitive bvName.
        for (ASTTripleAtom.BindVar bv : bindVars)
            if (bv.bvName.equals(v))
                return true;

        return false;
    }

    private ASTTripleAtom.BindVar getBindVar(String v)
    {
        // Returns null for an unknown name; callers here only reach it after isBindVar or when an
        // element is known to be a bind variable.
        for (ASTTripleAtom.BindVar bv : bindVars)
            if (bv.bvName.equals(v))
                return bv;

        return null;
    }

}
