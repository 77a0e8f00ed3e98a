/*
 * Builds Oracle SQL from parsed SPARQL and holds the pieces it needs along the way. Callers add
 * WITH, SELECT, FROM and WHERE fragments to the clause vectors. addWithMap also records each WITH
 * body by alias. Many boolean flags are folded by buildDefaultBGPHint into one default hint
 * string. genBottomUpSQLFromSPARQL runs that builder first, copies the hint and flags into the
 * SQLGenContext, then builds, prepares and renders a SPARQL tree as SQL. selectCMP is a standalone
 * static helper that returns SQL selecting the value IDs of RDF container-membership names
 * (rdf:_n) used in the given partitions.
 */
package oracle.spatial.rdf.server;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;
import oracle.spatial.rdf.server.parser.Node;

public class GenerateQuery
{
    /**
     * Clause fragments kept in insertion order, one vector per SQL clause.
     */
    Vector/*<String>*/ withVec;
    Vector/*<String>*/ selectVec;
    Vector/*<String>*/ fromVec;
    Vector/*<String>*/ whereVec;
    
    /**
     * Maps a WITH alias to its parenthesized SQL body, without the "alias AS" prefix.
     */
    Map withAliasToSqlMap;

    private boolean dmpSQL = false;
    private boolean dmpAST = false;
    private boolean dmpSTree = false;
    private boolean disableNoMerge = false;
    /**
     * Each all* flag adds one token to the default BGP hint; some groups are exclusive, as ordered
     * in buildDefaultBGPHint.
     */
    private boolean allMaterialize;
    private boolean allLinkNL;
    private boolean allLinkHash;
    private boolean allLinkNoIndex;
    private boolean allNLValueNL;
    private boolean allNLValueHash;
    private boolean allValueNoMerge;
    private boolean allLValueHash;
    private boolean allLValueNL;
    private boolean allBgpHash;
    private boolean allBgpNL;
    private boolean allNoMerge;
    private boolean allSwap;
    private boolean allOrdered;
    private boolean allPullBgp;
    private boolean allLValueNoIndex;
    private boolean allNLValueNoIndex;
    private boolean allStatsHints;
    private String allStatsHintsArg;
    /**
     * Filled only by buildDefaultBGPHint; empty when no flag is set.
     */
    String defaultBGPHint;
    private boolean rdfTermsOnly = false;
    private boolean plusRDFTerms = false;
    
    public static String selectCMP(String[] partitionList1) {
        int partitionList1Size = partitionList1.length;
        String query = "";
        // An empty partition list yields a query that is always empty but still valid SQL, so
        // callers can embed it anywhere.
        if (partitionList1Size == 0) {
            query = "SELECT VALUE_ID FROM MDSYS.RDF_VALUE$ WHERE 0 = 1";
        }
        else {
            // The ESCAPE makes the underscore literal in LIKE, where it would otherwise match any
            // single character; REGEXP_LIKE then narrows the match further.
            query +=
                   "SELECT v.VALUE_ID FROM MDSYS.RDF_VALUE$ v\n" +
                   " WHERE v.VALUE_NAME LIKE 'http://www.w3.org/1999/02/22-rdf-syntax-ns#\\_%' ESCAPE '\\'\n" +
                   " AND REGEXP_LIKE(v.VALUE_NAME, 'http://www.w3.org/1999/02/22-rdf-syntax-ns#_[0-9]*')\n" +
                   "INTERSECT\n" +
                   "(\n";
            
            // For partitions {"a","b"} this emits six SELECTs over "MDSYS"."RDFM_A" and
            // "MDSYS"."RDFM_B": subject, predicate and object IDs of each. All are UNION ALLed,
            // and the result is intersected with the matching value IDs.
            for (int j = 0; j < partitionList1Size; ++j) {
                String rdfLinkTable = "\"MDSYS\".\"RDFM_"+partitionList1[j].toUpperCase()+"\"";
                // UNION ALL goes only between partitions, never before the first.
                if (j > 0) {
                    query += "UNION ALL\n";
                }
                query += "SELECT start_node_id FROM "+rdfLinkTable+"\n" +
                         "UNION ALL\n" +
                         "SELECT p_value_id FROM "+rdfLinkTable+"\n" +
                         "UNION ALL\n" +
                         "SELECT end_node_id FROM "+rdfLinkTable+"\n";
            }
            query += ")";
        }        
        return query + "\n";
    }
  
    
    /**
     * Add Map for WITH clause.
     *   aliasNane -> SQL for WITH clause 
     *   
     *   @param aliasName    Alias Name (key)
     *   @param querySQL     SQL for WITH clause (value)
     */
    public void addWithMap(String aliasName, String querySQL) {
        StringBuffer vStr = new StringBuffer();
        // The body is wrapped as " (\n" + sql + ")\n", so the map and the WITH entry hold the same
        // parenthesized text.
        vStr.append(" (\n").append(querySQL).append(")\n");
        
        // A repeated alias replaces the map value, but a second WITH entry is still appended.
        withAliasToSqlMap.put(aliasName, vStr.toString());
        StringBuffer s = new StringBuffer();
        s.append(aliasName).append(" AS ").append(
            vStr.toString());
        addWith(s.toString());
    }
    
    
    /**
     * Add Element to WITH Vector.
     * 
     * @param var   Alias to be added to WITH Vector.
     */
    private void addWith(String var) {
        withVec.add(var);
    }

    
    /**
     * Add Element to SELECT Vector
     * 
     * @param var   Alias to be added to SELECT Vector.
     */
    public void addSelect(String var) {
        selectVec.add(var);
    }

    
    /**
     * Add Element to FROM Vector
     * 
     *
     * @param var Alias to be added to FROM Vector.
     */
    public void addFrom(String var) {
        fromVec.add(var);
    }

    
    /**
     * Add Element to WHERE Vector
     * 
     *
     * @param var Alias to be added to WHERE Vector.
     */
    public void addWhere(String var) {
        whereVec.add(var);
    }

    
    
    private void buildDefaultBGPHint() {
        String dflBgpHint = "";
        // Join method precedence is USE_NL, then SWAP_JOIN_INPUTS, then USE_HASH; only one of them
        // is emitted.
        if (this.allBgpNL)
            dflBgpHint += " " + Hint.JoinHint.USE_NL.getName();
        else if (this.allSwap)
            dflBgpHint += " " + Hint.JoinHint.SWAP_JOIN_INPUTS.getName();
        else if (this.allBgpHash)
            dflBgpHint += " " + Hint.JoinHint.USE_HASH.getName();
        if (this.allNoMerge)
            dflBgpHint += " " + Hint.JoinHint.NO_MERGE.getName();
        if (this.allPullBgp)
            dflBgpHint += " " + Hint.QueryOption.BGP_PUSH_DOWN.getName();
        // Only the join tokens and the push-down token go inside BGP_JOIN; everything appended
        // later sits outside it.
        if (dflBgpHint.length() > 0)
            dflBgpHint = "BGP_JOIN( " + dflBgpHint + " )";
        if (this.allLinkNL)
            dflBgpHint += " " + Hint.QueryOption.ALL_LINK_NL.getName();
        else if (this.allLinkHash)
            dflBgpHint += " " + Hint.QueryOption.ALL_LINK_HASH.getName();
        if (this.allLinkNoIndex)
            dflBgpHint += " " + Hint.QueryOption.NO_LINK_INDEX.getName();
        // Within each value group, hash wins over NL when both flags are set.
        if (this.allNLValueHash)
            dflBgpHint += " " + Hint.QueryOption.ALL_NONLOCAL_VALUE_HASH.getName();
        else if (this.allNLValueNL)
            dflBgpHint += " " + Hint.QueryOption.ALL_NONLOCAL_VALUE_NL.getName();
        if (this.allValueNoMerge)
            dflBgpHint += " " + Hint.QueryOption.ALL_NONLOCAL_VALUE_NO_MERGE.getName();
        if (this.allNLValueNoIndex)
            dflBgpHint += " " + Hint.QueryOption.NO_NL_VALUE_INDEX.getName();
        if (this.allLValueHash)
            dflBgpHint += " " + Hint.QueryOption.ALL_LOCAL_VALUE_HASH.getName();
        else if (this.allLValueNL)
            dflBgpHint += " " + Hint.QueryOption.ALL_LOCAL_VALUE_NL.getName();
        if (this.allLValueNoIndex)
            dflBgpHint += " " + Hint.QueryOption.NO_VALUE_INDEX.getName();
        if (this.allMaterialize)
            dflBgpHint += " MATERIALIZE";
        if (this.allOrdered)
            dflBgpHint += " ORDERED";
        // A non-null argument gives USE_RDF_STATS(arg); otherwise the bare name is used.
        if (this.allStatsHints)
            dflBgpHint += (this.allStatsHintsArg != null) ?
                " " + String.format("%s(%s)", "USE_RDF_STATS", this.allStatsHintsArg) :
                " USE_RDF_STATS";
        // Example with allBgpNL and allOrdered set and the rest false: "HINT0={ BGP_JOIN(  X )
        // ORDERED }", where X is USE_NL's name. The doubled space comes from the leading blank.
        if (dflBgpHint.length() > 0) {
            dflBgpHint = "HINT0={ " + dflBgpHint + " }";
        }
        this.defaultBGPHint = dflBgpHint;
    }

    private String genBottomUpSQLFromSPARQL( SQLGenContext context, Node astRoot ) 
        throws TypeException, RDFException
    {
        // The hint must be rebuilt before it is copied, so that flag changes since the last call
        // take effect.
        this.buildDefaultBGPHint();
        context.defaultBGPHint = this.defaultBGPHint;
        context.rdfTermsOnly = this.rdfTermsOnly;
        context.plusRDFTerms = this.plusRDFTerms;
        // These flags only ever switch the context on, so a value already true in the context
        // stays true.
        if (this.disableNoMerge)
            context.disableNoMerge = true;
        if (this.dmpSTree)
            context.dmpSTree = this.dmpSTree;
        if (this.dmpAST)
            context.dmpAST = this.dmpAST;
        // Fresh sets are passed on each call so that no state carries over between translations.
        SPARQLTreeNode stree = 
            buildSPARQLTree(astRoot,context,null,
                            new HashSet(),new HashSet());
        prepareSTreeForTrans(stree,context,new HashSet());
        String bottomUpSQL = stree.toSQL();
        
        // The dump logs the SQL length between marker lines.
        if (dmpSQL) {
            log("%%%%%%%%%%% Bottom-up SQL: Size [" + bottomUpSQL.length() + "] %%%%%%%%%%%%%%%%%%%");
            log(bottomUpSQL);
            log("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        }
        
        return bottomUpSQL;
    } // genBottomUpSQLFromSPARQL

}  // GenerateQuery
