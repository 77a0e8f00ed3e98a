/*
 * Turns an RDF query parse tree into the pieces of a SQL statement, collecting SELECT, FROM and
 * WHERE fragments in the instance vectors. buildJoin_LINK walks the tree first. It gives each link
 * quad a tN alias and records, in the context's variable map, the column where each variable first
 * appears. buildJoin_VALUE then reads those mappings to join one vN alias of MDSYS.RDF_VALUE$ per
 * variable and to project eight columns for it. The static helpers build a negation condition for
 * patterns whose variables may be unbound, repeating the comparison for every subset of nullable
 * columns, while options from the TranslateEngine switch logging and hint-related projection
 * choices.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.SimpleNode;

/* 
 * Construct SQL statement from parse tree.
 * 
 */
public class GenerateQuery {

    Vector withVec;
    /**
     * Projection items in output order; buildJoin_VALUE appends eight per variable, or one item
     * when there are no variables.
     */
    Vector selectVec;
    /**
     * FROM entries, each a source name followed by its tN or vN alias.
     */
    Vector fromVec;
    /**
     * WHERE conditions appended as separate strings: join equalities, or IN conditions that never
     * match.
     */
    Vector whereVec;
    StringBuffer hintStr;
    /**
     * When set together with noUseWith, repeated link columns and value-table columns are added to
     * the variable's column group, and buildJoin_VALUE may project a variable's id straight from
     * its link column.
     */
    boolean    hint0present;
    /**
     * Set by the constructor when the engine options contain the text LOG=5; it gates the trace
     * output of buildJoin_LINK.
     */
    boolean m_bLog=false;
    Map withAliasToSqlMap;
    /**
     * FROM source for link aliases when noUseWith is set and useVM is not; starts empty.
     */
    String basicTriples;
    /**
     * When set and useVM is not, link aliases read from basicTriples; together with hint0present
     * it also turns on column grouping.
     */
    boolean    noUseWith;
    boolean    optTrans;
    HashMap     hint0leadPosMap ;
    private boolean disableGMVOpt;
    /**
     * Case-insensitive HINT0 = {...} block: group 1 is the leading boundary, group 2 the brace
     * contents, group 3 the trailing whitespace or end of input.
     */
    private static final Pattern HINT0PATTERN = Pattern.compile(
        "(^|\\G|\\s+)HINT0\\s*=\\s*\\{\\s*([^\\}]*)\\s*\\}(\\s+|$)",
        Pattern.CASE_INSENSITIVE);

    boolean sparqlNoUseWith;
    boolean sparqlUseExact;
    String    vmViewName;
    /**
     * When set, link aliases read from vmViewName, ahead of basicTriples and the context's source
     * table.
     */
    boolean useVM;
    boolean relaxFilter;
    boolean probFilterExists;
    boolean unionQuery ;
    private int ctnIdCtr;
    private int filterFlags=0;
    private boolean dmpSQL=false;
    private boolean dmpAST=false;
    private boolean dmpSTree=false;
    protected boolean distinct;
    private boolean m_bMagicSet=false;
    private boolean useBottomUpTrans=true;
    private boolean disableNoMerge=false;
    private boolean enableSubNoMerge=false;
    private boolean disableNoSwap=false;
    private boolean enableSubNoSwap=false;
    private boolean allMaterialize;
    private boolean allLinkNL;
    private boolean allLinkHash;
    private boolean allLinkNoIndex;
    private boolean allNLValueNL;
    private boolean allNLValueHash;
    private boolean allValueNoMerge;
    private boolean allLValueHash;
    private boolean allLValueNL;
    private boolean allFValueHash;
    private boolean allFValueNL;
    private boolean allBgpHash;
    private boolean allBgpNL;
    private boolean allNoMerge;
    private boolean allSwap;
    private boolean allOrdered;
    private boolean noPushVal;
    private boolean allPullBgp;
    private boolean allFValueNoIndex;
    private boolean allLValueNoIndex;
    private boolean allNLValueNoIndex;
    private boolean strictOGC;
    private boolean allStatsHints;
    private String allStatsHintsArg;
    private boolean useOldHintGenerator;
    private boolean disableCoalesceNG;
    private boolean disableCoalesceOPT;
    private boolean disableNGJoinOPT;
    private boolean disableNGJoinTrans;
    private boolean allLexJoin;
    private boolean allRejectFilter;
    private boolean useBindVars;
    private boolean useBindValues;
    private boolean disableDistanceOpt;
    private boolean useOldOptimizationForSTR;
    private boolean useExactForExpr;
    private boolean allowPPDup;
    private boolean disableSelExprNoMerge;
    private boolean disableAliasOpt;
    String defaultBGPHint;
    private boolean rdfTermsOnly=false;
    private boolean plusRDFTerms=false;
    private boolean allGraphsDefault;
    private boolean graphMatchUnnamed=false;
    private boolean constructUnique=false;
    private boolean constructStrict=false;
	private String vmExpression=null;
    private String localValues = null;
    /**
     * Per-variable column-name suffixes, filled by the static initializer below.
     */
    private static String[] varCols = new String[8];
    
    /**
     * Builds the negation condition as "(outer list) notOprStr (SELECT inner list FROM (query)
     * alias)", followed by one extra term per nonempty subset of nullable columns, each joined by
     * setOprStr. A variable absent from a skip set is treated as possibly unbound: its column is
     * wrapped in NVL with the matching coalesced value so that a null still compares, and its
     * index is kept for masking. Every array must have at least varNames.length entries.
     */
    protected static String buildMaskedInListClause(
        String[] varNames, 
        Set<String> skipVars1, 
        Set<String> skipVars2, 
        String[] cols1, 
        String[] cols2, 
        String[] cols1Coalesced, 
        String[] cols2Coalesced,
        String query, 
        String subQueryAlias, 
        String notOprStr, 
        String setOprStr, 
        boolean nullVarsCmp) throws RDFException {
        String[] cols1Sel = new String[varNames.length];
        String[] cols2Sel = new String[varNames.length];
        List cols1RemIdxs = new ArrayList();
        List cols2RemIdxs = new ArrayList();
        List cols1Nulls = new ArrayList();
        List cols2Nulls = new ArrayList();
        String v1Name = "";
        String v2Name = "";
        String v1Val = "";
        String v2Val = "";        
        // Example: with varNames {x, y}, skipVars1 {x} and an empty skipVars2, cols1Sel becomes
        // {cols1[0], NVL(cols1[1],cols1Coalesced[1])}, cols1RemIdxs is [1] and cols2RemIdxs is [0,
        // 1].
        for (int i = 0; i < varNames.length; i++) {
            String cStr1 = varNames[i];
            v1Name = cStr1;
            v2Name = cStr1;
            v1Val = cols1[i];
            v2Val = cols2[i];            
            if (!skipVars1.contains(cStr1)) {
                v1Val = "NVL(" + cols1[i] + "," + cols1Coalesced[i] + ")";                              
                cols1RemIdxs.add(i);
                cols1Nulls.add(cols1Coalesced[i]);
            }
            if (!skipVars2.contains(cStr1)) {            
                v2Val = "NVL(" + cols2[i] + "," + cols2Coalesced[i]  + ")";                               
                cols2RemIdxs.add(i);
                cols2Nulls.add(cols2Coalesced[i]);
            }    
            cols1Sel[i] = v1Val;
            cols2Sel[i] = v2Val;
        }

        // Each masking subset adds a full copy of the subquery and there are 2^n - 1 of them, so
        // more than 32 nullable columns on either side is rejected before any text is built.
        if ((cols1RemIdxs.size() > 32) || (cols2RemIdxs.size() > 32)) {
            throw new RDFException("Limit of 32 potentially unbound variables exceeded in negation pattern");
        }

        // Base term: the outer side always ends in the constant 1. The subquery side ends in 1
        // when nullVarsCmp is set; otherwise it ends in NVL2 over its original columns, which
        // yields 0 when all of them are null, so such rows cannot match.
        String cTab = "";
        cTab += "(" + genColListForIn(cols1Sel,Collections.emptySet(),
                                            cols1Coalesced, cols1, false, "1")
                 + ")\n";
        cTab += notOprStr + "\n";
        cTab += "(SELECT " + (((nullVarsCmp) ?
            genColListForIn(cols2Sel, Collections.emptySet() ,
                            cols2Coalesced,cols2,
                            false, "1") :
            genColListForIn(cols2Sel, Collections.emptySet() ,
                            cols2Coalesced,cols2,
                            true, "0"))+ "\n");
        cTab += "FROM (" +query + ") " + subQueryAlias + ")";
        // For each subset of the outer side's nullable indexes, the subquery list puts the
        // cols1Coalesced value in those positions. An outer row whose variables there are null,
        // and so coalesced, then compares equal at those positions to every subquery row and is
        // matched on the remaining columns only. Example: cols1RemIdxs [1] gives one extra term
        // with position 1 replaced.
        for (Iterator bmvIt =
             genMaskingSets(cols1RemIdxs).iterator(); bmvIt.hasNext(); ) {
            Set bM = (Set)bmvIt.next();
            String unionCol1sStr =
                genColListForIn(cols1Sel, Collections.emptySet(),
                                cols1Coalesced,cols1,
                                false, "1");
            String uCol2sStr =
                ((nullVarsCmp)?genColListForIn(cols2Sel, bM,
                                              cols1Coalesced,cols2,
                                              false, "1"):
                               genColListForIn(cols2Sel, bM,
                                                cols1Coalesced, cols2,
                                                true, "0"));

            cTab += setOprStr + "\n";
            cTab += "(" + unionCol1sStr + ")\n";
            cTab += notOprStr + "\n";
            cTab += "(SELECT " + ((nullVarsCmp) ? uCol2sStr :
                                      uCol2sStr) + "\n";
            cTab += "FROM (" + query + ") " + subQueryAlias + ")";
        }

        // Mirror loop: for each subset of the subquery side's nullable indexes, the outer list
        // takes cols2Coalesced values in those positions, so subquery rows with those variables
        // unbound are matched on the remaining columns only.
        for (Iterator bmvIt =
             genMaskingSets(cols2RemIdxs).iterator(); bmvIt.hasNext(); ) {
            Set bM = (Set)bmvIt.next();            
            
            String unionCol1sStr =
                genColListForIn(cols1Sel, bM  ,
                                            cols2Coalesced, cols1, false, "1");
            String unionCol2sStr =
                ((nullVarsCmp)?genColListForIn(cols2Sel, Collections.emptySet(),
                                              cols2Coalesced,cols2,
                                              false, "1") :
                                genColListForIn(cols2Sel, Collections.emptySet(),
                                                cols2Coalesced, cols2,
                                                true, "0"));

            cTab += setOprStr + "\n";
            cTab += "(" + unionCol1sStr + ")\n";
            cTab += notOprStr + "\n";
            cTab += "(SELECT " + unionCol2sStr + "\n";
            cTab += "FROM (" + query + ") " + subQueryAlias + ")";
        }
        return cTab;
    }


    /**
     * Returns a list joined by appendToList with ", ": positions in excludeIdxVM take the nullCols
     * entry, the others take the baseCols entry, and one marker column follows. With markNull the
     * marker is NVL2 over to_char of every origNameCols entry, giving 1 when any of them is
     * non-null and markVal otherwise. Without markNull the marker is markVal itself, or nothing at
     * all when markVal is null.
     */
    protected static String genColListForIn(String[] baseCols, Set<Integer> excludeIdxVM,
                                            String[] nullCols, String[] origNameCols,
                                            boolean markNull, String markVal) {
        StringBuffer unionCol2Buf = new StringBuffer("");
        Integer colIdx = 0;
        for (int selColIdx = 0; selColIdx < baseCols.length; selColIdx++) {
            colIdx = selColIdx;
            if (excludeIdxVM.contains(colIdx)) {
                appendToList(unionCol2Buf, nullCols[selColIdx], ", ", "");
            } else {
                appendToList(unionCol2Buf, baseCols[selColIdx], ", ", "");
            }
        }

        if (markNull) {          
            StringBuffer unionCol2Phase2Buf =
                new StringBuffer("");
            // With a single column the COALESCE wrapper is left out and to_char is applied
            // directly.
            if (baseCols.length > 1) {
                unionCol2Phase2Buf.append("COALESCE(");
                 
                // Converting every column to character lets columns of different types sit in one
                // COALESCE.
                for (int i = 0; i < baseCols.length; i++) {
                 appendToList(unionCol2Phase2Buf,                 // cast to to_char
                                "to_char(" + origNameCols[i] + ")", ",",
                                "COALESCE(");
                }
                unionCol2Phase2Buf.append(")");
            } else
                unionCol2Phase2Buf.append("to_char(" +
                                          origNameCols[0] + ")");
            appendToList(unionCol2Buf,

                         " NVL2(" + unionCol2Phase2Buf.toString() + ",1," +
                         markVal + ")", ", ", "");

        } else
            if (markVal != null)
                appendToList(unionCol2Buf, markVal, ", ", "");
        
        return unionCol2Buf.toString();
    }


    /**
     * Lists every nonempty subset of maskBits, 2^n - 1 sets for n entries. Each counter value from
     * 1 to 2^n - 1 is read as an n-digit binary string left-padded with zeros, and a 1 in digit j
     * puts maskBits.get(j) in the subset. Example: maskBits [3, 5] gives 01 -> {5}, 10 -> {3}, 11
     * -> {3, 5}. An empty list yields an empty result because the loop never runs.
     */
    protected static List<Set<Integer>> genMaskingSets(List<Integer> maskBits) {

        int subSetEnum = Double.valueOf(Math.pow(2.0, maskBits.size())).intValue();
        List<Set<Integer>> trSet = new ArrayList<Set<Integer>>(subSetEnum-1);
        for (int i = 1; i < subSetEnum; i++) {
            char[] hex =
                String.format("%1$" + maskBits.size() + "s", Integer.toBinaryString(i)).replace(' ',
                                                                                                '0').toCharArray();
            Set<Integer> bsVals= new HashSet<Integer>();
            for (int j = 0; j < hex.length; j++)
                if (hex[j] == '1') {
                    bsVals.add(maskBits.get(j));
                }
            trSet.add(bsVals);
        }
        return trSet;
    }

    /**
     * Writes a newline and then the message to standard output, not to a logger.
     */
    protected static void log(String msg) {
        System.out.print("\n");
        System.out.print(msg);
    }

    private static void log(String msg1, String msg2) {
        System.out.print("\n");
        System.out.print(msg1);
        System.out.print(msg2);
    }


    /**
     * Keys must be Strings because each one is cast before printing; a non-String key throws
     * ClassCastException. Entries are numbered in the map's iteration order.
     */
    public static void dumpHashMap(HashMap cat) {
        String key;
        int idx = 0;

        for (Object cKey : cat.keySet()) {
            key = (String)cKey;
            log("key#" + idx + ": " + key + "=>" + cat.get(key) + "\n");
            idx++;
        }
    }

    public static void dumpVector(Vector vec) {
        int idx;

        for (idx = 0; idx < vec.size(); idx++)
            log("Entry#" + idx + " =>" + vec.elementAt(idx) + "\n");
    }

	 /**
	  * Tree node holding a string key, a list of variable names and child nodes; both lists start
	  * empty. As a non-static inner class, each instance is bound to an enclosing GenerateQuery.
	  */
	 private class CoveringTreeNode {

	     List<CoveringTreeNode> children;
	     public String key;
        public List<String> varList;

	     public CoveringTreeNode(String k) {
	         key = k;
            varList=new ArrayList<String>();
	         children = new ArrayList<CoveringTreeNode>();
	     }


	 }    
	
    /**
     * Engine whose option string drives logging in the constructor and the NOHINT check in
     * buildJoin_VALUE; when it is null, both stay off.
     */
    TranslateEngine m_te=null;

    static {
        // Suffixes in the order buildJoin_VALUE projects a variable's eight columns; entry 0 is
        // empty because the first column is named by the variable alone.
        varCols[0] = "";
        varCols[1] = "$RDFVID";
        varCols[2] = "$_PREFIX";
        varCols[3] = "$_SUFFIX";
        varCols[4] = "$RDFVTYP";
        varCols[5] = "$RDFCLOB";
        varCols[6] = "$RDFLTYP";
        varCols[7] = "$RDFLANG";
    }

    /**
     * Resets every builder vector and flag. Most flags start false, but sparqlNoUseWith, optTrans,
     * allGraphsDefault, disableCoalesceNG and useOldOptimizationForSTR start true. magicSet makes
     * a pattern with no variables project COUNT(*) instead of null.
     */
    GenerateQuery(boolean magicSet, TranslateEngine te) {
        m_te=te;
        if (m_te != null){
            // This is a plain substring test on the options text, so any option containing LOG=5
            // turns logging on.
            m_bLog = m_te.getOptions().indexOf("LOG=5")>=0;
        }
        
        withVec = new Vector();
        selectVec = new Vector();
        fromVec = new Vector();
        whereVec = new Vector();
        hintStr = new StringBuffer(" ");
        hint0present = false;
        withAliasToSqlMap = new HashMap();
        basicTriples = "";
        noUseWith = false;
        optTrans = true;
        hint0leadPosMap = new HashMap();
        sparqlNoUseWith = true;
        sparqlUseExact = false;
        vmViewName = null;
        useVM = false;
        relaxFilter = false;
        probFilterExists = false;
        unionQuery = false;
        distinct = false;
        m_bMagicSet=magicSet;
        useBottomUpTrans=true;
        disableNoMerge = false;
        enableSubNoMerge = false;
        disableGMVOpt = false;
        disableNoSwap=false;
        enableSubNoSwap=false;
        allMaterialize=false;
        allLinkHash = false;
        allLinkNL = false;
        allLinkNoIndex = false;
        allNLValueHash = false;
        allNLValueNL = false;
        allLValueHash = false;
        allLValueNL = false;
        allFValueHash = false;
        allFValueNL = false;
        allValueNoMerge=false;
        allBgpHash = false;
        allBgpNL = false;
        allNoMerge = false;
        allSwap = false;
        allOrdered=false;
        noPushVal=false;
        allPullBgp=false;
        strictOGC=false;
        allStatsHints=false;
        allStatsHintsArg=null;
        allFValueNoIndex=false;
        allLValueNoIndex=false;
        allNLValueNoIndex=false;
        defaultBGPHint="";
        filterFlags=0;
        ctnIdCtr=0;
        useOldHintGenerator=false;
        dmpSQL=false;
        dmpAST=false;
        dmpSTree=false;
        rdfTermsOnly=false;
        plusRDFTerms=false;
        allGraphsDefault=true;
        graphMatchUnnamed=false;
        disableCoalesceNG=true;
        disableCoalesceOPT=false;
        disableNGJoinOPT=false;
        disableNGJoinTrans=false;
        allLexJoin=false;
        allRejectFilter=false;
        vmExpression=null;
        localValues=null;
        useBindVars=false;
        useBindValues=false;
        disableDistanceOpt=false;
        useOldOptimizationForSTR=true;
        useExactForExpr=false;
        allowPPDup=false;
        disableSelExprNoMerge=false;
        disableAliasOpt=false;
        constructUnique=false;
        constructStrict=false;
    }
    /**
     * Same as a non-magic-set builder with no engine, so logging and option checks stay off.
     */
    GenerateQuery()
    {
    	this(false, null);
    }
    
    /* 
    * Build from clause based on LINK triples.
    * 
    */
    public void buildJoin_LINK(SQLGenContext ctx, SimpleNode nd) {
        if (m_bLog)
           log("Processing=> "+ nd.toString() + " child-count=" +
                 nd.jjtGetNumChildren()+"\n");

        // node ids 4 and 48 are the link quad nodes
        if ((nd.id == 4) || (nd.id == 48)) {
            // assign an tXXX name to each link table.

            int trno = ctx.nTriples++;
            // ctx.nTriples is shared across the whole walk, so the aliases t0, t1, ... follow the
            // depth-first order of the link nodes and stay unique within one context.
            String tabName = "t" + trno;
            ASTTripleAtom anode;
            String      colName;

            // Process first three children

            String[] colNamearr =
                { "START_NODE_ID", "P_VALUE_ID", "CANON_END_NODE_ID" };
            int i;

            // Children 0, 1 and 2 are matched by position to the three column names above.
            for (i = 0; i < 3; i++) {
                anode = (ASTTripleAtom)nd.jjtGetChild(i);   // assume anode is tripleAtom always
                // condition that never matches
                String falseCondIn = " IN (SELECT NULL FROM mdsys.rdf_namespace$ where rownum < 1) ";
                switch (anode.type) {
                case 0: { // variable
                    // 4-tuple anyid has not really matter here.
                    colName = anode.name;
                    // A variable seen before gets an equality join to the column recorded at its
                    // first occurrence. The first occurrence defines the mapping that later
                    // triples and buildJoin_VALUE use, so the walk order decides which alias
                    // carries it.
                    String  colRef = ctx.varMap.getMappingByName(colName);

                    if (colRef != null) {
                        whereVec.add(tabName + '.' + colNamearr[i] + " = " + colRef);
                        if (hint0present && noUseWith) {
                            ctx.varMap.addtoColGroup(colName, tabName + '.' +
                                                     colNamearr[i]);
                        }

                    } else {
                        String  colExp = tabName + '.' + colNamearr[i];

                        ctx.varMap.addMapping(colName, colExp);
                        // In the third position the plain mapping stays on CANON_END_NODE_ID,
                        // while the exact mapping points at END_NODE_ID unless the upper-cased
                        // name is marked always-canonical. The func-exact form yields END_NODE_ID
                        // when it is non-null and CANON_END_NODE_ID otherwise: a null END_NODE_ID
                        // makes the equality unknown, the CASE gives null, and NVL falls back.
                        if (i == 2 &&
                            !ctx.varMap.getAlwaysCanonNamesByName(colName.toUpperCase())) {
                            if
                                (ctx.varMap.getFuncExactNamesByName(colName.toUpperCase()))
                                     ctx.varMap.addExactMapping(colName,
                                                                "NVL(case when " +
                                                                tabName + "." +
                                                                colNamearr[i] +
                                                                "=" + tabName +
                                                                ".END_NODE_ID" +
                                                                " then null else " +
                                                                tabName +
                                                                ".END_NODE_ID end," +
                                                                tabName + "." +
                                                                colNamearr[i] +
                                                                ")");
                            else
                                ctx.varMap.addExactMapping(colName,
                                                       tabName +
                                                       ".END_NODE_ID");
                        }
                        else ctx.varMap.addExactMapping(
                            colName,colExp);
                    }
                    break;
                }
                case 1: // IRI
                    // An IRI with no entry in URImap gets falseCondIn, an IN over a subquery that
                    // returns no rows, so the pattern matches nothing and no error is raised.
                    colName = ctx.URImap.get(anode.name);
                    if (colName != null)
                        whereVec.add(tabName + '.' + colNamearr[i] + " = " +
                                     colName);
                    else
                        whereVec.add(tabName + '.' + colNamearr[i] + falseCondIn);
                    break;

                case 2: case 3: case 4: case 5: case 6: // literals
                    // Literal kinds 2 to 6 are looked up by the node object itself, not by its
                    // name; a miss again yields the condition that never matches.
                    colName = ctx.litMap.get(anode);
                    if (colName != null)
                        whereVec.add(tabName + '.' + colNamearr[i] + " = " +
                                     colName);
                    else
                        whereVec.add(tabName + '.' + colNamearr[i] + falseCondIn);
                    break;

                // Other atom types add no condition for that position.
                default:
                    ;
                }
            }
            anode = (ASTTripleAtom)nd.jjtGetChild(1); // the p_value_id exact match condition is geenrated
            // in mthe map later on.
           
            // Add link table to from clause and create predicate
            if (useVM) {
               fromVec.add(vmViewName + " " + tabName);
            }
            else
                if (noUseWith) {
                    fromVec.add(basicTriples + " " + tabName);                   
                }
                else
                   fromVec.add(ctx.srcTabName + " " + tabName);
            // A fourth child is walked as the next pattern, so chained link nodes are processed in
            // order and share one context.
            if (nd.jjtGetNumChildren() == 4) { // last element
                buildJoin_LINK(ctx, (SimpleNode)nd.jjtGetChild(3));
            }

        } else {
            // Non-link nodes add nothing themselves; every child is visited so that link nodes at
            // any depth are reached.
            for (int ii = 0; ii < nd.jjtGetNumChildren(); ii++) {
                buildJoin_LINK(ctx, (SimpleNode)nd.jjtGetChild(ii));
            }

        }

    }

    /* 
     * Build join elements in VALUE.
     * 
     */
    public void buildJoin_VALUE(SQLGenContext ctx, int[] colsList) {
        String colName;
        String  tabName;
        boolean addedColProjToList;
        int colCtr=0;
        int nColsSelect=0;
        // The options are padded with a space on both sides so the NOHINT checks match whole
        // tokens, including those at the start or end.
        String options=" ";

        // With no variables a single column is still projected, so the SELECT list is never empty.
        if (ctx.varMap.size() == 0) {
            if (m_bMagicSet) {
                selectVec.add("COUNT(*)");
            }
            else selectVec.add("null");
        } else {
            // options string needs to be stored as it can impact the order of projection columns.            
            if (m_te!=null) options= " "+m_te.getOptions().trim()+" ";

            // Each variable gets alias v plus its index and eight output positions counted by
            // colCtr. colsList, when given, holds the positions to project in ascending order, and
            // nColsSelect points at the next one wanted. Example: colsList {1, 9} projects var0's
            // $RDFVID at position 1 and var1's $RDFVID at position 9 (8 + 1). Every other position
            // becomes null, so column positions stay fixed.
            for (int varCtr=0; varCtr < ctx.varMap.size(); varCtr++){
                addedColProjToList=false;

                tabName = "v" + varCtr;


                String colExp = ctx.varMap.getNameByIndex(varCtr);
                
                String colRef2="";
                // A variable that may be a literal joins on its exact mapping and others join on
                // the plain mapping; the same choice feeds the $RDFVID fallback below.
                if (ctx.varMap.getMaybeLiteralByIndex(varCtr)) {
                    colRef2 = ctx.varMap.getExactMappingByIndex(varCtr);
                } else {
                    colRef2 = ctx.varMap.getMappingByIndex(varCtr);
                }
                String colRef = colRef2;
                // add select col items

                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    selectVec.add(tabName + ".VALUE_NAME" + " \"" +
                                  ctx.varMap.getNameByIndex(varCtr) + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                    }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {

                    colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFVID";
                
                    // The id comes from the value table when that table is already joined for this
                    // variable, or when neither HINT0 nor NOHINT is in effect. Otherwise the link
                    // column is projected directly, so a variable asked only for its id needs no
                    // value-table join.
                    if (addedColProjToList || !((hint0present || options.indexOf(" NOHINT ")>=0 || options.indexOf(" NOHINT=T ")>=0))) {
                        selectVec.add(tabName + ".VALUE_ID" + " \"" + colName +
                                      "\"");                        
                        addedColProjToList=true;
                    }
                    else{
                        selectVec.add(colRef2 + " \"" + colName + "\"");
                    }
                    nColsSelect++;
                }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                   colName = ctx.varMap.getNameByIndex(varCtr)+"$_PREFIX";
                   selectVec.add( tabName + ".VNAME_PREFIX" + " \"" + colName + "\"");
                   addedColProjToList=true;
                   nColsSelect++;
                }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    colName = ctx.varMap.getNameByIndex(varCtr)+"$_SUFFIX";
                    selectVec.add( tabName + ".VNAME_SUFFIX" + " \"" + colName + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                }
                colCtr++;
                    
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFVTYP";
                String typ=tabName+".VALUE_TYPE";
                // VALUE_TYPE is mapped to three labels: UR to URI, BN to BLN, and anything else to
                // LIT.
                selectVec.add("CASE WHEN " + typ + " = \'UR\' THEN \'"+ "URI" 
                               +"'\n"+
                     " WHEN " +  typ + " = \'BN\' THEN \'" + "BLN" +"'\n" +
                     " ELSE \'" + "LIT" + "'\n"+
                     "END" +
                     "\"" + colName+"\"");
                   addedColProjToList=true;
                nColsSelect++;
                }
                colCtr++;

                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                   colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFCLOB";
                selectVec.add(tabName+".LONG_VALUE "+"\""+colName+"\"");
                   addedColProjToList=true;
                nColsSelect++;
                }
                colCtr++;

                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFLTYP";
                    selectVec.add( tabName + ".LITERAL_TYPE " + " \"" + colName + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                }
                colCtr++;
                
                if ((colsList != null) && ((nColsSelect >= colsList.length)||
                    colCtr != colsList[nColsSelect])) {
                    selectVec.add("null");
                }
                else {
                    colName = ctx.varMap.getNameByIndex(varCtr)+"$RDFLANG";
                    selectVec.add( tabName + ".LANGUAGE_TYPE " + "\"" + colName + "\"");
                    addedColProjToList=true;
                    nColsSelect++;
                }
                colCtr++;
                
                // add from clause
                if (addedColProjToList) {
                // The value table is joined only when at least one of its columns was projected,
                // and the alias is then recorded as this variable's projection.
                fromVec.add("MDSYS.RDF_VALUE$" + " " + tabName);
                    whereVec.add(tabName + "." + "VALUE_ID" + " = " + colRef);
                    // mark the V$ with PROJECT flag for this alias variable
                    ctx.varMap.addProjection(ctx.varMap.getNameByIndex(varCtr), tabName);
                    
                    // VALUE_ID joins the variable's column group only under HINT0 with noUseWith
                    // and optTrans, and only for a variable that is not maybe-literal or is always
                    // canonical.
                    if (hint0present && noUseWith && optTrans &&
                       (!ctx.varMap.getMaybeLiteralByName(colExp)||
                       ctx.varMap.getAlwaysCanonNamesByName(colExp.toUpperCase()))){
                    ctx.varMap.addtoColGroup(colExp,tabName+".VALUE_ID");
                }

                }
            }         

        }
    }

    // collects the contents of all HINT0={...} hints, or null if there are none
    private static String extractHint0Contents(String hint) {
        StringBuilder extrHint = new StringBuilder();
        if (hint == null) {
            return null;
        }

        // A match must start at the beginning of the input, right after the previous match or
        // after whitespace, and must end at whitespace or at the end, so a HINT0 glued to other
        // text is skipped. Example: "hint0={A} HINT0 = {B}" yields "A B", because the first match
        // consumes the space after its brace and the second starts at \G.
        Matcher matcher = HINT0PATTERN.matcher(hint);
        boolean found = false;
        while (matcher.find()) {
            // expect exactly 3 groups to be found
            if (matcher.groupCount() != 3) {
                log("ERROR: HINT0 pattern needs to be fixed. Unable to search for HINT0 hints");
                continue;
            }
            if (extrHint.length() > 0) {
                extrHint.append(" ");
            }
            // Group 2 is the text between the braces with leading spaces dropped; trailing spaces
            // before the closing brace stay, and the contents end at the first closing brace.
            extrHint.append(matcher.group(2));
            found = true;
        }
        
        // Returns null when nothing matched, even for non-null input.
        return (found) ? extrHint.toString() : null;
    }
        

      
}
