/*
 * Represents one node of a tree built from a SPARQL query and supplies the shared machinery for
 * turning that tree into SQL. Each node owns a basic graph pattern (myBGP), the filters written
 * directly in it, and an ordered list of children. Recursive passes walk the tree to spread
 * in-scope and lexical variables, sort filters between the BGP and the joins above it, and push a
 * BGP down into children that need one. The node's own state, written by pushBGP, is later read by
 * setPushedBGPs. Protected helpers assemble SQL text: per-variable select lists, term-composition
 * calls, optimizer hints and a WITH clause for bind values.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/**
 * Subclasses supply the node-specific SQL generation; every recursive method here goes through the
 * SPARQLTreeNode interface for children, so a child may be any implementation.
 */
public abstract class AbstractSPARQLTreeNode implements SPARQLTreeNode {

    /**
     * Generation context passed in at construction and never replaced; its flags (isRdfVWModel,
     * contextFlags, disableNoMerge, disableNoSwap, finalValJoinFlag, useBindValues) decide several
     * branches below.
     */
    protected SQLGenContext ctx;
    //Node Type
    protected int type;
    //Triples that are directly in this node, not in a nested subtree
    protected SPARQLBGP myBGP;
    //Filters that are directly in this node, not in a nested subtree
    protected List<Filter> myFilters;
    /**
     * Set to -1 by the constructor and changed only through setLimit; it is not read anywhere in
     * this class.
     */
    protected int limit;
    //True if this node is propagating a BGP
    protected boolean pushingMyBGP;
    //Alias for this node's propagating BGP
    protected String myBgpWithAlias;
    /**
     * Set by pushBGP when this node received a parent BGP but has no triples of its own to merge
     * it into.
     */
    protected boolean pushingParentBGP;
    /**
     * Alias handed over with the parent BGP; it is forwarded unchanged to children in
     * setPushedBGPs.
     */
    protected String parentBGPAlias;
    /**
     * Holds the received parent BGP only while pushingParentBGP is true; it stays null otherwise.
     */
    protected SPARQLBGP parentBGP;

    /**
     * Assigned by setParent; isEmpty reads it to decide whether this node sits directly under a
     * union node.
     */
    protected SPARQLTreeNode parent;
    /**
     * Order matters: setInScopeVars and pushJoinVarsForHint give each child the variables of
     * earlier siblings, and childJoinFilters is indexed in the same order.
     */
    protected List<SPARQLTreeNode> children;

    //Projected variables (subset of query select vars)
    protected Set<String> projectVars;
    //Column suffixes projected for each variable
    protected String vid_alias = "$RDFVID";
    protected String vtype_alias = "$RDFVTYP";
    protected String prefix_alias = "$_PREFIX";
    protected String suffix_alias = "$_SUFFIX";
    protected String litType_alias = "$RDFLTYP";
    protected String langType_alias = "$RDFLANG";
    protected String longLit_alias = "$RDFCLOB";
    protected String term_alias = "$RDFTERM";
    protected String srt_alias = "$SRT";
    /**
     * Column-suffix table read by buildSelectForVar by position 0 to 8; index 1 is empty, so it
     * yields the bare variable column.
     */
    protected String[] varProjColumns;
    /**
     * Position of the value-id suffix inside varProjColumns.
     */
    protected int vidProjIdx;
    /**
     * Second suffix ordering; index 0 is the bare column and vidFinalIdx marks the value-id entry.
     */
    protected String[] finalCols;
    protected int vidFinalIdx;

    //Lex vars that must be output by this node
    protected Set<String> lexVars;
    //Local filters whose variables are all bound by the BGP
    protected List<Filter> localBGPFilters;
    //Local filters whose variables are not all bound by the BGP
    protected List<Filter> localNonBGPFilters;
    //For each child, the child's filters whose variables are not all bound within that child
    protected List<List<Filter>> childJoinFilters;

    //Marks whether this subtree is a GRAPH query
    protected boolean graphQuery = false;

    //Graph node which caused this subtree to be in Graph context
    protected ASTTripleAtom activeGraph = null;

    //Filters that could not be pushed into the BGP
    protected List<Filter> rejectedBGPFilters;

    // These are the lex/non-lex variables
    // which in scope when this subtree started executing.
    protected Set<String> plsVars;
    /**
     * Lexical variables received from the parent in setInScopeLexVars; propagateLexVars adds them
     * to filters only for type 1 nodes.
     */
    protected Set<String> plsLexVars;

    // Used to indicate that the GRAPH instance associated with
    // this subquery should not be masked.
    protected boolean unmaskGraph = false;

    //Marks nodes that are excluded from cumulative and definite bound vars
    protected boolean fromBindingsTrans = false;

    //These are integer ids for the BIND clause variables that optionally appear in the
    //'WITH' clause.
    private SortedSet<Integer> bindIds;

    /**
     * Fixed SQL table aliases for the two sides of a join and for the main row source.
     */
    protected static final String LHS_ALIAS = "r1";
    protected static final String RHS_ALIAS = "r2";
    protected static final String MAIN_ALIAS = "R";
    /**
     * Names of the SQL functions called by buildCanonRDFTForVar and buildRDFTForVar.
     */
    protected static final String RDFCT_FUNC = "SEM_APIS.COMPOSE_CANON_TERM";
    protected static final String RDFT_FUNC = "SEM_APIS.COMPOSE_RDF_TERM";

    /**
     * Positions into the eight-entry argument list built in buildRDFTForVar: 0 variable column, 4
     * value type, 5 long literal, 6 literal type, 7 language. The CLOB form adds position 5 at the
     * end of the short form.
     */
    protected static final int[] RDFT_CLOB_COLS = {0, 4, 6, 7, 5};
    protected static final int[] RDFT_VC_COLS = {0, 4, 6, 7};

    /**
     * Every collection is created fresh here, so a new node never shares lists or sets with
     * another node; only ctx is shared.
     */
    public AbstractSPARQLTreeNode(int type, SQLGenContext ctx, int bgpIdx) {
        this.ctx = ctx;
        this.type = type;

        // The BGP implementation depends only on ctx.isRdfVWModel; both are built with the same
        // bgpIdx.
        if (ctx.isRdfVWModel) {
            this.myBGP = new RelationalBGP(bgpIdx, ctx);
        } else {
            this.myBGP = new SimpleBGP(bgpIdx, ctx);
        }

        this.myFilters = new ArrayList<Filter>();

        this.projectVars = new HashSet<String>();

        // Suffixes appended to a variable name to form its projected columns; for variable x the
        // entries give x$RDFVID, x, x$RDFVTYP and so on.
        this.varProjColumns = new String[9];
        this.varProjColumns[0] = this.vid_alias;
        this.varProjColumns[1] = "";
        this.varProjColumns[2] = this.vtype_alias;
        this.varProjColumns[3] = this.prefix_alias;
        this.varProjColumns[4] = this.suffix_alias;
        this.varProjColumns[5] = this.litType_alias;
        this.varProjColumns[6] = this.langType_alias;
        this.varProjColumns[7] = this.longLit_alias;
        this.varProjColumns[8] = this.term_alias;
        this.vidProjIdx = 0;

        // Same suffixes in a different order; with the empty entry first, the value id lands at
        // index 1.
        this.finalCols = new String[8];
        this.finalCols[0] = "";
        this.finalCols[1] = this.vid_alias;
        this.finalCols[2] = this.prefix_alias;
        this.finalCols[3] = this.suffix_alias;
        this.finalCols[4] = this.vtype_alias;
        this.finalCols[5] = this.longLit_alias;
        this.finalCols[6] = this.litType_alias;
        this.finalCols[7] = this.langType_alias;
        this.vidFinalIdx = 1;

        this.lexVars = new HashSet<String>();

        this.pushingMyBGP = false;
        // The alias is derived from the BGP index, so bgpIdx 4 gives "RBGP4"; it is used when this
        // node pushes its own BGP to a child.
        this.myBgpWithAlias = "RBGP" + bgpIdx;
        this.pushingParentBGP = false;
        this.parentBGPAlias = "";
        this.parentBGP = null;

        this.parent = null;
        this.children = new ArrayList<SPARQLTreeNode>();
        this.localBGPFilters = new ArrayList<Filter>();
        this.localNonBGPFilters = new ArrayList<Filter>();
        this.childJoinFilters = new ArrayList<List<Filter>>();

        this.limit = -1;

        this.graphQuery = false;
        this.activeGraph = null;

        this.rejectedBGPFilters = new ArrayList<Filter>();

        this.plsVars = new HashSet<String>();
        this.plsLexVars = new HashSet<String>();

        // TreeSet keeps bind ids in ascending order, which fixes the order of entries and
        // placeholders in buildWithForBind.
        this.bindIds = new TreeSet<Integer>();
    }


    @Override
    public void setType(int type) { this.type = type; }

    @Override
    public void setParent(SPARQLTreeNode p) {
        this.parent = p;
    }

    @Override
    public void addChild(SPARQLTreeNode c) {
        this.children.add(c);
    }

    @Override
    public void addChild(SPARQLTreeNode c, int idx) {
        this.children.add(idx, c);
    }

    @Override
    public void addTriplesBlock(SPARQLTriplesBlock tb) {
        this.myBGP.addTriplesBlock(tb);
    }

    @Override
    public void addFilter(Filter f) {
        this.myFilters.add(f);
    }

    @Override
    public void addUserHint(String tp) {
        this.myBGP.addUserHint(tp);
    }

    @Override
    public String getJoinHint(String tp1, String tp2) {
        // Asks only this node's BGP when it has triples, otherwise only the first child; with no
        // triples and no children the result is an empty string.
        String hint = "";
        if (this.myBGP.getNumTriples() > 0) {
            hint = this.myBGP.getJoinHint(tp1, tp2);
        } else if (this.getNumChildren() > 0) {
            hint = this.getChild(0).getJoinHint(tp1, tp2);
        }
        return hint;
    }

    /** Pushes the parent BGP down into this node's BGP, or, if this node
     *  has no triples, records it so it can be passed on to the children.
     * @param bgp - The parent BGP
     * @param alias - Alias of the parent BGP
     */
    @Override
    public void pushBGP(SPARQLBGP bgp, String alias) {
        // Nodes of type 2 are skipped
        if (this.getType() != 2) {
            // A node with triples merges the parent BGP into its own; a node without triples keeps
            // it so setPushedBGPs can pass clones on.
            if (this.myBGP.getNumTriples() > 0) {
                this.myBGP.pushBGP(bgp, alias);
            } else {
                this.pushingParentBGP = true;
                this.parentBGPAlias = alias;
                this.parentBGP = bgp;
            }
        }
    }

    @Override
    public boolean needsParentBGPPushDown() {
        boolean needs = false;
        // Type 2 nodes never ask for a push-down, matching pushBGP, which ignores them.
        if (this.getType() != 2) {
            if (this.myBGP.getNumTriples() > 0) {
                needs = this.myBGP.needsParentBGPPushDown();
            } else {
                // Without local triples, the need is decided by the children: one child asking is
                // enough, and the scan stops there.
                for (int i = 0; i < this.getNumChildren(); i++) {
                    if (this.getChild(i).needsParentBGPPushDown()) {
                        needs = true;
                        break;
                    }
                }
            }
        }
        return needs;
    }

    @Override
    public void setIsGraphQuery(boolean flag) { this.graphQuery = flag; }
    @Override
    public boolean isGraphQuery() { return this.graphQuery; }

    /** Used to mark that the subtree is in an active GRAPH clause
     * @param gr The graph atom which caused the active 'Graph' context
     */
    @Override
    public void setActiveGraph(ASTTripleAtom gr) { this.activeGraph = gr; }
    @Override
    public ASTTripleAtom getActiveGraph() {
        return this.activeGraph;
    }

    /**
     * Adds join vars for the hint to this node's BGP
     */
    @Override
    public void addJoinVarsForHint(Set<String> jvals) {
        this.myBGP.addJoinVarsForHint(jvals);
    }

    /** Propagate LexVars to filters and children.
     */
    @Override
    public void propagateLexVars() throws RDFException {
        // getAllLexVars returns a new set, so adding plsLexVars for type 1 nodes leaves
        // this.lexVars unchanged.
        Set<String> reqLV = this.getAllLexVars();
        if (this.type == 1) {
            reqLV.addAll(plsLexVars);
        }
        // Lex vars are set on all filters of this node
        for (Filter f: this.getAllFilters()) {
            // Every filter of this node receives the same set object; children then compute their
            // own sets recursively.
            f.setLexVars(reqLV);
        }
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            this.getChild(i).propagateLexVars();
        }
    }

    /**
     * Passes in-scope variables down the subtree and sets the in-scope
     * and definite bound variables on this node's filters.
     * @param plsVars - In-scope variables for the subtree. Used to enable pushing of
     * filters to the BGP.
     */
    @Override
    public void setInScopeVars(Set<String> plsVars) throws RDFException {
        // Inherited variables accumulate; a second call adds to, and does not replace, the earlier
        // ones.
        this.plsVars.addAll(plsVars);
        // Each child sees this node's BGP variables plus the cumulative variables of the siblings
        // before it; for children A then B, B sees BGP vars plus A's vars, A does not see B's.
        Set<String> plsv = new HashSet<String>();
        plsv.addAll(this.getBGPVars());
        SPARQLTreeNode child;
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            child = this.getChild(i);
            child.setInScopeVars(plsv);
            plsv.addAll(child.getCumulativeVars());
        }
        // getCumulativeVars builds a new set each time, so the copy below keeps cumulative vars of
        // this subtree alone before type 1 nodes add the inherited ones.
        Set<String> allPNV = this.getCumulativeVars();
        Set<String> bgpVars = new HashSet<String>(allPNV);
        if (this.type == 1) {
            allPNV.addAll(this.plsVars);
        }
        // Definite bound variables are recomputed per filter from the BGP and type 0 children, not
        // taken from allPNV.
        List<Filter> allFilters = this.getAllFilters();
        for (Filter lf: allFilters) {
            lf.setInScopeVars(allPNV, bgpVars);
            lf.setDefBoundVars(this.getDefiniteBoundVars());
        }
    }

    @Override
    public void setInScopeLexVars(Set<String> lexSpace) throws RDFException {
        // Mirrors setInScopeVars for lexical variables: each child gets the BGP's lexical vars
        // plus those of earlier siblings.
        this.plsLexVars.addAll(lexSpace);
        Set<String> plsv = new HashSet<String>();
        plsv.addAll(this.myBGP.getAllLexVars());
        SPARQLTreeNode child;
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            child = this.getChild(i);
            child.setInScopeLexVars(plsv);
            plsv.addAll(child.getAllLexVars());
        }
    }

    @Override
    public void allocateFilters() throws RDFException {
        // The three lists are rebuilt on every call; rejectedBGPFilters is not cleared and keeps
        // entries from earlier calls.
        this.localBGPFilters = new ArrayList<Filter>();
        this.localNonBGPFilters = new ArrayList<Filter>();
        this.childJoinFilters = new ArrayList<List<Filter>>();

        // Local filters are those whose variables are all bound somewhere in this subtree; they
        // split further by whether this node's BGP alone binds all of them, e.g. a filter on ?a,
        // ?b with BGP vars {?a, ?b, ?c} goes to localBGPFilters.
        Set<String> vars = this.getBGPVars();
        for (Filter f: this.getLocalFilters()) {
            if (vars.containsAll(f.getVars())) {
                localBGPFilters.add(f);
            } else {
                localNonBGPFilters.add(f);
            }
        }
        for (Filter lbf: localBGPFilters) {
            // The BGP decides whether it can absorb the filter; a false return keeps it in
            // rejectedBGPFilters as well as in localBGPFilters.
            boolean isPushed = this.myBGP.addFilter(lbf);
            if (!isPushed) {
                // Remember filters that could not be pushed into the BGP
                this.rejectedBGPFilters.add(lbf);
            }
        }
        SPARQLTreeNode child;
        List<Filter> cfs;
        // Each child's non-local filters are collected before any child is recursed into, so
        // childJoinFilters.get(i) belongs to getChild(i).
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            child = this.getChild(i);
            cfs = new ArrayList<Filter>();
            cfs.addAll(child.getNonLocalFilters());
            childJoinFilters.add(cfs);
        }
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            this.getChild(i).allocateFilters();
        }
    }

    /** Pushes the parent BGP or this node's BGP down to children that need it,
     *  then recurses into the children.
     */
    @Override
    public void setPushedBGPs() throws RDFException {
        // When this node holds a parent BGP, that one wins over its own triples; each needy child
        // gets its own shallow clone, and with neither source the child gets nothing.
        int ncs = this.getNumChildren();
        SPARQLTreeNode child = null;
        for (int i = 0; i < ncs; i++) {
            child = this.getChild(i);
            if (child.needsParentBGPPushDown()) {
                if (this.pushingParentBGP) {
                    child.pushBGP(this.parentBGP.shallowClone(), this.parentBGPAlias);
                } else if (this.myBGP.getNumTriples() > 0) {
                    // Records that this node's BGP was handed down under myBgpWithAlias.
                    this.pushingMyBGP = true;
                    child.pushBGP(this.myBGP.shallowClone(), this.myBgpWithAlias);
                }
            }
        }
        // Recursion happens only after all direct children were served, so a child that just
        // received a parent BGP can forward it in turn.
        for (int i = 0; i < ncs; i++) {
            this.getChild(i).setPushedBGPs();
        }
    }

    /** Calculate which lex vars to push down from the parent view
     *  to this view
     */
    @Override
    public void setLexVars() throws RDFException {
        // Each child is told only the lexical vars that its subtree binds; for lv {?x, ?y} and
        // child vars {?y, ?z} the child gets {?y}.
        Set<String> lv = this.getAllLexVars();
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            SPARQLTreeNode child = this.getChild(i);
            child.addLexVars(GenerateQuery.getCommonVars(lv, child.getCumulativeVars()));
        }
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            this.getChild(i).setLexVars();
        }
    }

    @Override
    public void initFilters() throws RDFException {
        // Initializes only this node's own filters, then each child's, top-down.
        for (Filter f: this.myFilters) {
            f.init();
        }
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            this.getChild(i).initFilters();
        }
    }

    @Override
    public void verifyPushedBGPs() throws RDFException {
        // Verification runs on this node's BGP first and then through every child regardless of
        // type.
        myBGP.verifyPushedBGP();
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            this.getChild(i).verifyPushedBGPs();
        }
    }

    @Override
    public void markForUnmask() {
        this.unmaskGraph = true;
    }

    @Override
    public void unmarkForUnmask() {
        this.unmaskGraph = false;
    }

    @Override
    public boolean isFromBindingsTrans() {
        return this.fromBindingsTrans;
    }

    @Override
    public void setFromBindingsTrans(boolean flag) {
        this.fromBindingsTrans = flag;
    }

    @Override
    public void addProjectVars(Set<String> p) {
        this.projectVars.addAll(p);
    }

    @Override
    public void addProjectVar(String var) {
        this.projectVars.add(var);
    }

    /** Returns the lex vars of this node together with the
     *  required lex vars of the subtree.
     */
    @Override
    public Set<String> getAllLexVars() {
        Set<String> av = new HashSet<String>();
        av.addAll(this.lexVars);
        av.addAll(this.getRequiredLexVars());
        return av;
    }

    @Override
    public Set<String> getRequiredLexVars() {
        Set<String> lv = new HashSet<String>();
        if (this.myBGP != null) {
            lv.addAll(this.myBGP.getRequiredLexVars());
        }
        SPARQLTreeNode node;
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            node = this.getChild(i);
            lv.addAll(node.getRequiredLexVars());
        }
        return lv;
    }

    @Override 
    public void addLexVar(String lv) { this.lexVars.add(lv); }

    @Override 
    public void addLexVars(Set<String> lvs) {
        this.lexVars.addAll(lvs);
    }

    /** Returns true if the subtree that is
     *  rooted at this node will be translated
     *  to an empty subquery or is meant to produce
     *  empty subquery
     */
    @Override
    public boolean isEmpty() {
        // Several cases are never empty: a child of a union node, a context where either of the
        // low two bits of contextFlags is set, and a GRAPH subtree.
        if (this.getParent() instanceof UnionSPARQLTreeNode) {
            return false;
        }
        if ((this.ctx.contextFlags & 3) > 0) {
            return false;
        }
        if (this.isGraphQuery()) {
            return false;
        }
        // Otherwise a node is empty only with no children, no triples and no filters; one filter
        // keeps it non-empty.
        if (this.getNumChildren() == 0 &&
            (this.myBGP == null || this.myBGP.getNumTriples() == 0) &&
            this.myFilters.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean containsEmptyBGP() {
        if (this.containsEmptyLocalBGP()) {
            return true;
        }
        SPARQLTreeNode node;
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            node = this.getChild(i);
            if (node.containsEmptyBGP()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsEmptyLocalBGP() {
        // Under the same contextFlags bits that stop isEmpty, no local BGP counts as empty;
        // otherwise a missing or triple-free BGP does.
        if ((ctx.contextFlags & 3) > 0) {
            return false;
        }
        if (this.myBGP == null || this.myBGP.getNumTriples() == 0) {
            return true;
        }
        return false;
    }

    /** Returns the definite bound vars of this node's BGP and of its
     *  type 0 children that are not from bindings trans.
     */
    @Override
    public Set<String> getDefiniteBoundVars() {
        // Only type 0 children that are not from bindings trans add their definite bound vars;
        // other children are skipped entirely.
        Set<String> dbv = new HashSet<String>();
        dbv.addAll(myBGP.getDefiniteBoundVars());
        for (SPARQLTreeNode node: this.children) {
            if (node.getType() == 0 &&
                !node.isFromBindingsTrans()) {
                dbv.addAll(node.getDefiniteBoundVars());
            }
        }
        return dbv;
    }

    @Override
    public Set<String> getDefiniteBoundAndPushedVars() {
        Set<String> dbv = new HashSet<String>();
        dbv.addAll(myBGP.getDefiniteBoundAndPushedVars());
        for (SPARQLTreeNode node: this.children) {
            if (node.getType() == 0 &&
                !node.isFromBindingsTrans()) {
                dbv.addAll(node.getDefiniteBoundAndPushedVars());
            }
        }
        return dbv;
    }

    /** Get quick accessors */
    @Override
    public int getType() { return this.type; }

    @Override
    public SPARQLTreeNode getParent() { return this.parent; }

    @Override
    public SPARQLTreeNode getChild(int cidx) { return this.children.get(cidx); }

    @Override
    public SPARQLTreeNode removeChild(int cIdx) { return this.children.remove(cIdx); }

    @Override
    public int getNumChildren() { return this.children.size(); }

    @Override
    public List<Filter> getLocalFilters() {
        List<Filter> locFilts = new ArrayList<Filter>();
        // A filter is local when the cumulative vars cover all its variables; type 2 children and
        // bindings-trans children do not contribute to that set.
        Set<String> cumVars = this.getCumulativeVars();
        for (Filter lf: this.myFilters) {
            // Filter is local when all its variables appear anywhere in the node
            if (cumVars.containsAll(lf.getVars())) {
                locFilts.add(lf);
            }
        }
        return locFilts;
    }

    @Override
    public List<Filter> getNonLocalFilters() {
        List<Filter> nonLocFilts = new ArrayList<Filter>();
        Set<String> cumVars = this.getCumulativeVars();
        for (Filter lf: this.myFilters) {
            if (!cumVars.containsAll(lf.getVars())) {
                nonLocFilts.add(lf);
            }
        }
        return nonLocFilts;
    }

    @Override
    public List<Filter> getAllFilters() {
        // Returns the live list, not a copy; changes made by the caller change this node's
        // filters.
        return this.myFilters;
    }

    @Override
    public Set<String> getBGPVars() {
        return this.myBGP.getBGPVars();
    }

    @Override
    public Set<String> getBGPAndPushedVars() {
        return this.myBGP.getBGPAndPushedVars();
    }

    @Override
    public Set<String> getCumulativeVars() {
        // Type 2 children and bindings-trans children are left out, but this node's own BGP vars
        // are always added last.
        Set<String> cv = new HashSet<String>();
        for (SPARQLTreeNode child: this.children) {
            //Ignore type 2 children and children from bindings trans
            if (child.getType() != 2 &&
                !child.isFromBindingsTrans()) {
                cv.addAll(child.getCumulativeVars());
            }
        }
        cv.addAll(myBGP.getBGPVars());
        return cv;
    }

    @Override
    public Set<String> getCumulativeAndPushedVars() {
        Set<String> cv = new HashSet<String>();
        for (SPARQLTreeNode child: this.children) {
            if (child.getType() != 2 &&
                !child.isFromBindingsTrans()) {
                cv.addAll(child.getCumulativeAndPushedVars());
            }
        }
        cv.addAll(myBGP.getBGPAndPushedVars());
        return cv;
    }

    // Get variables from filters, children and BGP bind vars that need to be pushed up.
    @Override
    public Set<String> getPushCandidates() {
        // Unlike getCumulativeVars, every child contributes here whatever its type or
        // bindings-trans flag.
        Set<String> pushVars = new HashSet<String>();

        for (Filter f: this.myFilters) {
            pushVars.addAll(f.getfJoinVars());
            pushVars.addAll(f.getBindVars());
        }

        for (SPARQLTreeNode child: this.children) {
            pushVars.addAll(child.getPushCandidates());
        }

        // Bind vars from this node's BGP are added after those of its filters and children;
        // duplicates fold together in the set.
        pushVars.addAll(myBGP.getBindVars());

        return pushVars;
    }

    @Override
    public Set<String> getCumulativeHintVars() {
        Set<String> hv = new HashSet<String>();
        if (this.myBGP != null) {
            hv.addAll(this.myBGP.getHintVars());
        }
        for (SPARQLTreeNode child: this.children) {
            hv.addAll(child.getCumulativeHintVars());
        }
        return hv;
    }

    /**
     * Returns the project vars plus the lex vars that are bound in this subtree.
     */
    @Override
    public Set<String> getProjectVars() {
        Set<String> result = new HashSet<String>();
        result.addAll(projectVars);
        // Lexical vars are added only when this subtree binds them or receives them through a
        // pushed BGP, so a lex var bound elsewhere is not projected here.
        result.addAll(GenerateQuery.getCommonVars(getAllLexVars(), getCumulativeAndPushedVars()));
        return result;
    }

    /** 
     * This method generates components for the outer select
     * clause.
     */
    @Override
    public void genOuterSelectComponents(Set<String> outerVars,
                                         Set<String> outerLexVars,
                                         Map<String, List<String>> varRdfts,
                                         String[] projCols,
                                         String[] finalColNames,
                                         Map<String, String> valueIdMap) {
        // Delegates entirely to this node's BGP; the caller's maps and arrays are filled in place.
        this.myBGP.genOuterSelectComponents(outerVars, outerLexVars,
                                            varRdfts, projCols, finalColNames,
                                            valueIdMap);
    }

    // Build correlated subquery for retrieving long literal
    @Override
    public String buildSubQForCLOB(String var, String vId, String vTab) {
        return this.myBGP.buildSubQForCLOB(var, vId, vTab);
    }

    //Visitor methods

    /**
     * This method pushes the join variables deeper
     * into the subtree for join hints.
     */
    @Override
    public void pushJoinVarsForHint() {
        // The seed set holds this node's BGP and pushed vars plus its join vars for hints; each
        // later child also sees the cumulative and pushed vars of earlier siblings.
        Set<String> jvs = new HashSet<String>();
        jvs.addAll(this.getBGPAndPushedVars());
        jvs.addAll(this.myBGP.getJoinVarsForHint());
        SPARQLTreeNode c;
        for (int i = 0, nch = this.getNumChildren(); i < nch; i++) {
            c = this.getChild(i);
            c.addJoinVarsForHint(jvs);
            // The child gets its vars before recursing, so its own pushJoinVarsForHint already
            // includes them.
            c.pushJoinVarsForHint();
            jvs.addAll(c.getCumulativeAndPushedVars());
        }
    }

    @Override
    public void setLimit(int l) {
        this.limit = l;
    }

    @Override
    public void setBindIds(SortedSet<Integer> bindIds) {
        // Replaces the set held since construction; the set passed in is stored as is and read
        // later by buildWithForBind.
        this.bindIds = bindIds;
    }

    @Override
    public SortedSet<Integer> getBindIds() {
        return bindIds;
    }

    /**
     * Join vars for a list of filters include their bind vars too, so this result is a superset of
     * getBindVarsForFilters for the same list.
     */
    protected Set<String> getJoinVarsForFilters(List<Filter> fList) {
        Set<String> jv = new HashSet<String>();
        for (Filter f: fList) {
            jv.addAll(f.getfJoinVars());
            jv.addAll(f.getBindVars());
        }
        return jv;
    }

    protected Set<String> getBindVarsForFilters(List<Filter> fList) {
        Set<String> jv = new HashSet<String>();
        for (Filter f: fList) {
            jv.addAll(f.getBindVars());
        }
        return jv;
    }

    /**
     * Collects the bind variable objects rather than their names; equal objects fold together in
     * the set.
     */
    protected Set<ASTTripleAtom.BindVar> getBindVarObjsForFilters(List<Filter> fList) {
        Set<ASTTripleAtom.BindVar> jv = new HashSet<ASTTripleAtom.BindVar>();
        for (Filter f: fList) {
            jv.addAll(f.getBindVarObjs());
        }
        return jv;
    }

    /**
     * Same push-down as setPushedBGPs but for direct children only, with no recursion.
     */
    protected void setPushedBGP() {
        SPARQLTreeNode child;
        for (int i = 0, sz = this.getNumChildren(); i < sz; i++) {
            child = this.getChild(i);
            if (child.needsParentBGPPushDown()) {
                if (this.pushingParentBGP) {
                    child.pushBGP(this.parentBGP.shallowClone(), this.parentBGPAlias);
                } else if (this.myBGP.getNumTriples() > 0) {
                    this.pushingMyBGP = true;
                    child.pushBGP(this.myBGP.shallowClone(), this.myBgpWithAlias);
                }
            }
        }
    }

    protected String buildSelectForVar(String idxAlias, String lvar, Set<String> allProjVars,
                                       Set<String> allLongVars) {
        StringBuffer outerSelElem = new StringBuffer("");
        // project value id / value type / prefix / name / literal type lang for non-text only
        int nc = 0;
        // A projected variable gets suffix indexes 0 to 7, and index 8 as well when it is also in
        // allLongVars; a variable that is not projected gets only index 0, its value id.
        if (allProjVars.contains(lvar)) {
            nc = 8;
            if (allLongVars.contains(lvar)) {
                nc = 9; // also the long lit
            }
        } else {
            nc = 1; // only the value ID column, used for diff filters
        }
        // For idxAlias T0 and lvar x with nc 1, the loop yields a single alias expression for
        // T0.x$RDFVID named x$RDFVID; several entries are joined by ", ".
        for (int i = 0; i < nc; i++) {
            GenerateQuery.appendToList(outerSelElem,
                                       GenerateQuery.buildAliasExpr(ctx, idxAlias + "." + lvar + this.varProjColumns[i], lvar + this.varProjColumns[i]),
                                       ", ", "");
        }
        return outerSelElem.toString();
    }

    protected String buildCanonRDFTForVar(String allAlias, String lvar, Map<String, List<String>> valueIdMap,
                                          boolean dbl, boolean aliasesIn, boolean useSubQ, boolean nullExpr) {
        return buildRDFTForVar(allAlias, lvar, valueIdMap, dbl, aliasesIn, useSubQ, nullExpr,
                               RDFCT_FUNC);
    }

    protected String buildRDFTForVar(String allAlias, String lvar, Map<String, List<String>> valueIdMap,
                                     boolean dbl, boolean aliasesIn, boolean useSubQ, boolean nullExpr) {
        return buildRDFTForVar(allAlias, lvar, valueIdMap, dbl, aliasesIn, useSubQ, nullExpr, RDFT_FUNC);
    }

    protected String buildRDFTForVar(String allAlias, String lvar, Map<String, List<String>> valueIdMap,
                                     boolean dbl, boolean aliasesIn, boolean useSubQ, boolean nullExpr, String funcName) {
        StringBuffer clientRDFTmp = new StringBuffer("");
        // The short argument index list drops position 5 from the call; dbl selects the list that
        // includes it.
        int[] funcARFIdx = RDFT_VC_COLS;
        if (dbl) {
            funcARFIdx = RDFT_CLOB_COLS;
        }
        // Without aliasesIn, the arguments are rebuilt from the alias columns of lvar in a fixed
        // eight-entry order; with it, they come from valueIdMap.get(lvar), the list already
        // prepared for that variable.
        if (!aliasesIn) {
            // build the argument list from select aliases
            List<String> rdfmap = new ArrayList<String>(8);
            rdfmap.add(allAlias + "." + lvar);
            rdfmap.add(allAlias + "." + lvar + this.vid_alias);
            rdfmap.add(allAlias + "." + lvar + this.prefix_alias);
            rdfmap.add(allAlias + "." + lvar + this.suffix_alias);
            rdfmap.add(allAlias + "." + lvar + this.vtype_alias);
            // useSubQ replaces the long literal column with a subquery from the first child, so
            // this path needs at least one child; nullExpr puts a plain NULL there instead.
            if (useSubQ) { // load CLOB from node
                if (nullExpr) {
                    rdfmap.add("NULL");
                } else {
                    // The child receives the value id column and, as its third argument, the
                    // prefix column.
                    rdfmap.add(getChild(0).buildSubQForCLOB(lvar, allAlias + "." + lvar + this.vid_alias, allAlias + "." + lvar + this.prefix_alias));
                }
            } else {
                rdfmap.add(allAlias + "." + lvar + this.longLit_alias);
            }
            rdfmap.add(allAlias + "." + lvar + this.litType_alias);
            rdfmap.add(allAlias + "." + lvar + this.langType_alias);
            clientRDFTmp.append(GenerateQuery.buildFuncCall(funcName, funcARFIdx, rdfmap));
        } else {
            // map real columns to call
            clientRDFTmp.append(GenerateQuery.buildFuncCall(funcName, funcARFIdx, valueIdMap.get(lvar)));
        }
        return clientRDFTmp.toString();
    }

    protected String buildNullValueForVar(int pos, int numericPos, int dblPos) {
        String ret = "NULL";
        // numericPos is checked first, so if it equals dblPos the result is TO_NUMBER(NULL); any
        // other position gives plain NULL.
        if (pos == numericPos) {
            ret = "TO_NUMBER(NULL)";
        } else if (pos == dblPos) {
            ret = "TO_CLOB(NULL)";
        }
        return ret;
    }

    // NOTE - Always build this complete
    protected String buildFinalValueJoinHint(Collection<String> usedInAliases) {
        StringBuffer hint = new StringBuffer("");
        // The default and no-swap hints depend only on the context flags, not on usedInAliases.
        if (!this.ctx.disableNoMerge) {
            hint.append(GenerateQuery.defaultQHint);
        }
        if (!this.ctx.disableNoSwap) {
            hint.append(" ").append(GenerateQuery.noSwapHint);
        }
        // Only add if flag is set
        if (!usedInAliases.isEmpty() &&
             ((this.ctx.finalValJoinFlag & (1 | 2)) > 0) ) {
            // Bit 1 of finalValJoinFlag picks USE_HASH and wins when bits 1 and 2 are both set;
            // bit 2 alone picks USE_NL.
            String hType = "";
            if ((this.ctx.finalValJoinFlag & 1) > 0) {
                hType = " USE_HASH";
            } else {
                hType = " USE_NL";
            }
            // With aliases V1 and V2 and the hash bit set, this adds " USE_HASH(V1 V2 )", leaving
            // a trailing space inside the parentheses.
            hint.append(" ").append(hType).append("(");
            for (String inAlias: usedInAliases) {
                hint.append(inAlias).append(" ");
            }
            hint.append(")");
        }

        // Only add if flag is set
        if (!usedInAliases.isEmpty() &&
            (this.ctx.finalValJoinFlag & 4) > 0) {
            // Bit 4 adds one NO_INDEX entry per alias, independent of bits 1 and 2; for V1 and V2
            // this gives " NO_INDEX(V1) NO_INDEX(V2)".
            for (String inAlias: usedInAliases) {
                hint.append(" NO_INDEX(").append(inAlias).append(")");
            }
        }

        // Comment markers are wrapped only around non-empty content, so with every flag off the
        // method returns an empty string.
        if (hint.length() > 0) {
            hint.insert(0,"/*+ ");
            hint.append(" */");
        }
        return hint.toString();
    }

    protected String buildWithForBind() {
        StringBuffer bindWith = new StringBuffer("");
        boolean appendComma = false;
    
        // Each bind id becomes one named row BV<id>; the ids arrive in ascending order.
        for (Integer curBindId : this.getBindIds()) {
            if (appendComma) {
                bindWith.append(",\n");
            }
    
            // Named binds use two positions per id, the value id at 2*id and the term at 2*id+1,
            // so bind id 3 uses :6 and :7.
            if (ctx.useBindValues) {
                bindWith.append("BV").
                    append(curBindId).
                    append(" AS ").
                    append("(SELECT :").
                    append(String.valueOf(2 * curBindId)).
                    append(" AS VALUE_ID, SDO_RDF_TERM(:").
                    append(String.valueOf(2 * curBindId + 1)).
                    append(") AS TERM FROM DUAL)");
            } else {
                // Positional form: each entry uses two ? placeholders, value id then term, in
                // ascending id order.
                bindWith.append("BV").
                    append(curBindId).
                    append(" AS ").
                    append("(SELECT ? AS VALUE_ID, SDO_RDF_TERM(?) AS TERM FROM DUAL)");
            }
    
            appendComma = true;
        }
    
        // With no bind ids the result is an empty string; otherwise a WITH header and a trailing
        // newline are added around the entries.
        if (bindWith.length() > 0) {
            bindWith.insert(0, "WITH /*+ MATERIALIZE */\n");
            bindWith.append("\n");
        }
    
        return bindWith.toString();
    }

    @Override
    public String toString(String indent) {
        String s = indent + this.getClass().getName() + ": Type [" + this.type + "]\n";
        s += indent + "Projections: " + this.projectVars + "\n";
        if (this.isGraphQuery()) {
            // activeGraph is dereferenced whenever graphQuery is set, so it must be non-null in
            // that case.
            s += indent + "GRAPH: [" + this.activeGraph.name + "] [unmaskGraph=" + this.unmaskGraph + "]\n";
        }
        s += indent + "fromBindingsTrans: [" + this.isFromBindingsTrans() + "]";
        s += indent + "Required Lex Vars: [";
        Set<String> rlv = this.getRequiredLexVars();
        for (String v: rlv) {
            s += v + " ";
        }
        s += "]\n";
        s += indent + "Lex Vars: [";
        Set<String> lv = getAllLexVars();
        for (String v: lv) {
            s += v + " ";
        }
        s += "]\n";
        s += indent + "PLS Vars: [";
        for (String v: this.plsVars) {
            s += v + " ";
        }
        s += "]\n";
        s += indent + "BGP: \n";
        s += myBGP.toString(indent) + "\n";
        for (Filter f: myFilters) {
            s += f.toString(indent) + "\n";
        }
        // Children print with two more spaces of indent, so nesting depth shows in the output.
        for (SPARQLTreeNode child: this.children) {
            s += child.toString(indent + "  ") + "\n";
        }
        return s;
    }

}
