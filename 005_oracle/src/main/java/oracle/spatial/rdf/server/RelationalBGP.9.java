/*
 * Turns the triple-pattern groups of one basic graph pattern over relationally mapped data into a
 * single SQL query string. It works from instance maps that earlier analysis has already filled.
 * It first marks variables whose single recorded object datatype equals their RDF datatype as
 * native for a CSR alias. It then emits one parenthesized FROM item per group, built from per-Tmap
 * SQL pieces in which the matching mapping rows of successive predicate-object pairs are
 * cross-multiplied. Finally it projects each variable from its first alias and closes with the
 * optimized outer WHERE clause and an EXISTS test.
 */
package oracle.spatial.rdf.server;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps analysis results in string-keyed maps; compound keys join their parts with "+", such as
 * var+"+"+alias or alias+"+"+Tmap.
 */
public class RelationalBGP implements SPARQLBGP {
    /**
     * Passed to sqlTempl2sqlExpr whenever a subject template is turned into a SQL expression.
     */
    private SQLGenContext ctx = null;

    /**
     * Looked up by each RR row id found in the true-matching lists; every id in those lists must
     * have an entry here.
     */
    private HashMap<String, RRTabRowInfo> RRrowInfo_for_MatchingRow;
    /**
     * Subject text for each group; its first character decides whether the subject is treated as a
     * constant or a variable.
     */
    private HashMap<String, String> Subj_for_TpatCSRGroup;
    /**
     * An empty set for a group makes generateSQL emit the no-rows SQL for that group.
     */
    private HashMap<String, Set<String>> TmapSet_for_TpatCSRGroup;
    /**
     * Its keys drive the per-group loop; an empty map short-circuits generation before any select
     * list is built.
     */
    private HashMap<String, Set<String>> TpatSet_for_TpatCSRGroup;
    /**
     * The alias both qualifies column references (alias + ".") and names the group's parenthesized
     * FROM item.
     */
    private HashMap<String, String> CSRAlias_for_TpatCSRGroup;
    /**
     * For each variable, the aliases it occurs in: the first supplies the projected value and the
     * others are compared to it.
     */
    private HashMap<String, Set<String>> CSRAliasSet_for_tuple;
    /**
     * Parallel to objeList_for_CSRAlias: index i pairs predicate i with object i, so the two lists
     * must be equally long.
     */
    private HashMap<String, ArrayList<String>> predList_for_CSRAlias;
    private HashMap<String, ArrayList<String>> objeList_for_CSRAlias;
    /**
     * Keyed alias+"+"+Tmap; the outer list is indexed by pred-obje position and each inner list
     * holds RR row ids.
     */
    private HashMap<String, ArrayList<ArrayList<String>>> TrueMatchingRRrowListList_for_CSRAliasPlusTmap;

    /**
     * Keyed var+"+"+alias; a value must exist for every pair in CSRAliasSet_for_tuple, because
     * indexOf is called on it without a null check.
     */
    private HashMap<String, String> FullOccInfo_for_VarPlusCSRAlias;
    /**
     * Keyed var+"+"+alias; each entry is either "NO_DB_COL_TYPE" or text of the form "objeDataType
     * RDFdatatype DB_TYPE=...".
     */
    private HashMap<String, Set<String>> TypeInfoSet_for_VarPlusCSRAlias;
    /**
     * Filled by generateSQL itself, with lists created on first use.
     */
    private HashMap<String, ArrayList<String>> NativeVarList_for_CSRAlias;

    /**
     * Row source text; the first matched row pairs it with the alias to form "rowsrc alias".
     */
    private HashMap<String, String> LtabExpr_for_Tmap;
    /**
     * The first two characters of each value are a code (U1, U2, U3, B1, B2, B3) that selects how
     * the subject SQL expression is built.
     */
    private HashMap<String, String> SubjExpr_for_Tmap;
    /**
     * Values are decimal integer strings; bit 0x1 switches blank-node subjects to the
     * combined-hash form.
     */
    private HashMap<String, String> RRrowFlags_for_Tmap;

    /**
     * When non-empty, the placeholder variables dummyS, dummyP and dummyO are left out of the
     * select list.
     */
    private List<TriplesBlock> dummyTBList;
    /**
     * A value above zero makes each Tmap allocate graph value lists, plus condition lists when the
     * graph is not constant.
     */
    private int graph_use_mode;
    private boolean graphMatchUnnamed;
    /**
     * With an empty pattern set, a null or constant graph yields "SELECT null FROM DUAL".
     */
    private String bgp_graph;
    private boolean is_bgp_graph_const;
    /**
     * Placed inside the EXISTS condition that always ends the final WHERE clause.
     */
    private String rr_tab_dummy_query;

    private String graphVar = null;

    /**
     * Static, so one value is shared by every instance; bit 3 is read when the select list is
     * built.
     */
    private static long R2RFlags;

    /*
     *   Generates the SQL query for this BGP
     */
    private String generateSQL() throws RDFException {
        // Reads the maps described in the log lines below, adds entries to
        // NativeVarList_for_CSRAlias and returns the complete statement; nothing is executed here.
        log("Entered generateSQL");
        log("Structures involved here are:");
        log("===============================================:");
        log("[Use] TpatSet_for_TpatCSRGroup:           Map => <SubjTmapSet_key (CSR key), TpatSet (triple-patterns in this CSR>");
        log("[Use] Subj_for_TpatCSRGroup:              Map => <SubjTmapSet_key, Subj>");
        log("[Use] TmapSet_for_TpatCSRGroup:           Map => <SubjTmapSet_key, TmapSet (set of Tmaps from matching RR rows)>");
        log("[Use] LtabExpr_for_Tmap:                  Map => <Tmap, rowsrc>");
        log("[Use] SubjExpr_for_Tmap:                  Map => <Tmap, sTermType+RRrowInfo.sExprType+RRrowInfo.sExpr>");
        log("[Use] RRrowSet_for_TriplePattern:         Map => <tp_key, RRrowSet(actually, RRrowidSet)>");
        log("-----");
        log("[P/U] CSRAliasSet_for_tuple:              Map => <Var, CSRAliasSet (each CSR corr to a (union) query block)>");
        log("[P/U] FirstOccPos_for_tuple (local: CSR): Map => <Var, FirstOcc (position:idx of pred-obje pair, e.g., object:3)>");
        log("[P/U] RRrowList_for_Tmap (local: CSR-Tmap): List => <truly matching RRrowids (matchable based on data)>");
        log("[Pop] FullOccInfo_for_VarPlusCSRAlias:    Map => <Var+CSRAlias, formatted string => e.g., S:0+O:3+O:12>");
        log("[Pop] TypeInfoSet_for_VarPlusCSRAlias:    Map => <Var+CSRAlias, Set<TypeInfo (formatted string => objeDataType RDFdatatype_DBColType>>");
        log("===============================================:");

        // First pass: decide, for each variable and each alias it appears in, whether the variable
        // can be returned natively from the database column.
        for (String var : CSRAliasSet_for_tuple.keySet()) {
            Set<String> CSRAliasSet = CSRAliasSet_for_tuple.get(var);
            for (String csralias : CSRAliasSet) {
                String key_var_plus_alias = var + "+" + csralias;
                ArrayList<String> NativeVarList = NativeVarList_for_CSRAlias.get(csralias);
                String full_occ_info = FullOccInfo_for_VarPlusCSRAlias.get(key_var_plus_alias);
                boolean is_positional_var_only = false;
                int spo_pos = full_occ_info.indexOf("subject");
                if (spo_pos < 0) {
                  spo_pos = full_occ_info.indexOf("predicate");
                  if (spo_pos < 0) {
                    spo_pos = full_occ_info.indexOf("graph");
                    if (spo_pos < 0) is_positional_var_only = true;
                  }
                }

                Set<String> TypeInfoSet = TypeInfoSet_for_VarPlusCSRAlias.get(key_var_plus_alias);
                // Only an unambiguous type qualifies: a missing set, or a set with two or more
                // entries, leaves the variable out of the native list.
                if (TypeInfoSet == null || TypeInfoSet.size() != 1) continue;

                String TypeInfo = TypeInfoSet.toArray(new String[0])[0];

                // This marker means no database column type is known, so the value cannot be taken
                // natively.
                if (TypeInfo.equals("NO_DB_COL_TYPE")) {
                    log("SKIP adding var=" + var + " to NativeVarList for CSRAlias=" + csralias + " (TypeInfo=" + TypeInfo + ")");
                    continue;
                }
                // Example: "A B DB_TYPE=C" gives startpos 1 and endpos 3, so objeDataType is "A"
                // and RDFdatatype is "B"; with only one token before " DB_TYPE=", substring
                // throws.
                int startpos = TypeInfo.indexOf(" ");
                int endpos = TypeInfo.indexOf(" DB_TYPE=");
                String objeDataType = TypeInfo.substring(0, startpos);
                String RDFdatatype = TypeInfo.substring(startpos + " ".length(), endpos);

                log("comparing actual and ideal data types: objeDataType=" + objeDataType + " RDFdatatype=" + RDFdatatype);

                // A match means the stored column type already equals the RDF datatype, so this
                // alias can supply the variable without conversion.
                if (objeDataType.equals(RDFdatatype)) {
                    log("add var=" + var + " to NativeVarList for CSRAlias=" + csralias);
                    // Created and stored on first use, so later variables of the same alias append
                    // to the same list.
                    if (NativeVarList == null) {
                        NativeVarList = new ArrayList<String>();
                        NativeVarList_for_CSRAlias.put(csralias, NativeVarList);
                    }
                    NativeVarList.add(var);
                } else {
                    log("SKIP adding var=" + var + " to NativeVarList for CSRAlias=" + csralias + " (Type mismatch)");
                }
            }
        }
        log("NativeVarList_for_CSRAlias: " + NativeVarList_for_CSRAlias);

        // Collects the outer FROM text in order: a begin marker per group, that group's per-Tmap
        // SQL or its no-rows SQL, then ") alias".
        ArrayList<String> FromArray = new ArrayList<String>();

        // Empty for the first group and "\n, " afterwards, so group items are separated by commas.
        String setopLabel = "";
        for (String tpatCSRkey : TpatSet_for_TpatCSRGroup.keySet()) {
            String common_subj = Subj_for_TpatCSRGroup.get(tpatCSRkey);
            String CSRAlias = CSRAlias_for_TpatCSRGroup.get(tpatCSRkey);
            // Rebuilt for every group because first-occurrence positions are local to one alias.
            HashMap<String, String> FirstOccPos_for_tuple = new HashMap<String, String>();
            populate_FirstOccPos_for_TpatCSRgroup(FirstOccPos_for_tuple, CSRAlias);

            String beginSQLTmapGroup = setopLabel + "( " +
                                       "-- BEGIN TpatCSR=" + tpatCSRkey +
                                       " : Alias=" + CSRAlias;

            setopLabel = "\n, ";
            FromArray.add(beginSQLTmapGroup);
            boolean is_common_subj_const = false;
            
            // A leading '<' (IRI), '"' (literal) or '_' (blank node) marks a constant; anything
            // else counts as a variable, and an empty string would throw.
            if (common_subj.charAt(0) == '<' ||
                common_subj.charAt(0) == '"' ||
                common_subj.charAt(0) == '_') is_common_subj_const = true;
            else log("common_subj is variable: " + common_subj);

            boolean is_sgraph_const = false;
            if (graphVar != null) {
                log("graphVar=" + graphVar);
            }

            log  ("=================================================== TpatCSR=" + tpatCSRkey + " common_subj=" + common_subj);

            ArrayList<String> predList = predList_for_CSRAlias.get(CSRAlias);
            ArrayList<String> objeList = objeList_for_CSRAlias.get(CSRAlias);
            log ("--> predList=" + predList);
            log ("==> objeList=" + objeList);

            Set<String> TmapSet = TmapSet_for_TpatCSRGroup.get(tpatCSRkey);
            log ("==> tmapSet=" + TmapSet);

            // Counts the Tmaps of this group whose SQL came out non-empty; it is passed to the
            // builder and decides whether no-rows SQL is needed.
            int tmapUnionMatchCount = 0;
            for (Iterator<String> Titr = TmapSet.iterator(); Titr.hasNext() ; /*no-op*/) {
                String Tmap = (String) Titr.next();

                // RR row flags for this Tmap (0 when absent)
                String RRrowFlags_string = RRrowFlags_for_Tmap.get(Tmap);
                log("RRrowFlags_string=" + RRrowFlags_string);
                // Stays 0, meaning no flag bits, when the Tmap has no entry; a present value must
                // parse as an int.
                int RRrowFlags = 0;
                if (RRrowFlags_string != null) {
                  RRrowFlags = Integer.parseInt(RRrowFlags_for_Tmap.get(Tmap));
                }
                log ("RRrowFlags=" + RRrowFlags);

                // A variable can be resolved at DB when obje/objeDataType is known
                // First, initialize map of natively-resolvable var => exprSetArray
                HashMap<String, ArrayList<String>> native_oExprSetArray_for_Var =
                    new HashMap<String, ArrayList<String>>();
                ArrayList<String> NativeVarList = NativeVarList_for_CSRAlias.get(CSRAlias);
                if (NativeVarList != null) {
                    for (String var : NativeVarList) native_oExprSetArray_for_Var.put(var, new ArrayList<String>());
                }
                log("[CSRAlias=" + CSRAlias + "] => native_oExprSetArray_for_Var: " + native_oExprSetArray_for_Var);

                // One inner list per pred-obje position, read with po_idx below.
                ArrayList<ArrayList<String>> TrueMatchingRRrowListList = TrueMatchingRRrowListList_for_CSRAliasPlusTmap.get(CSRAlias + "+" + Tmap);

                // sqlTempl2sqlExpr appends the not-null conditions for the template columns here;
                // the buffer is cleared again just before the subject is built.
                StringBuffer notNullColCondExpr = new StringBuffer("");
                StringBuffer graphNotNullColCondExpr = new StringBuffer("");
                StringBuffer graphNullColCondExpr = new StringBuffer("");
                     
                log ("----------------- processing Tmap=" + Tmap);
                String rowsrc = LtabExpr_for_Tmap.get(Tmap);
                log("LtabExpr=" + rowsrc);

                String subjExprInfo = SubjExpr_for_Tmap.get(Tmap);
                String sTermType_code = subjExprInfo.substring(0, 2);
                if (sTermType_code.equals("U1") || sTermType_code.equals("B1")) {
                } else {
                   log("Exception: Not implemented: SubjExpr=" + subjExprInfo);
                }

                // Same two characters as sTermType_code; this copy picks the branch that builds
                // iUriExpr.
                String sExprTypeAndTermType_code = subjExprInfo.substring(0, 2);
                // These stay null when the graph is not in use, and graph_condArray also stays
                // null when the graph is constant; the callees receive them as they are.
                ArrayList<String> graph_condArray = null;
                ArrayList<String> graph_valueList = null;
                if (graph_use_mode > 0) {
                    graph_valueList = new ArrayList<String> ();
                    if (!is_bgp_graph_const) {
                        graph_condArray = new ArrayList<String> ();
                    }
                }

                ArrayList<String> p_constArray = new ArrayList<String>();
                ArrayList<String> fromArray = new ArrayList<String>();
                String fromLtabAndAlias = null;

                String iUriExpr = null;
                notNullColCondExpr.setLength(0);
                // The template expansion fills colExprList with the column parts and strSegList
                // with the literal segments; both are used later for constant subjects.
                ArrayList<String> colExprList = new ArrayList<String>();
                ArrayList<String> strSegList = new ArrayList<String>();
                try {
                    log ("sExprTypeAndTermType_code=" + sExprTypeAndTermType_code);
                    if (sExprTypeAndTermType_code.equals("U1")) {
                        // substring(3, length-1) drops three leading characters and the last one,
                        // leaving the template body; wrapping the result in '<' and '>' makes it
                        // comparable with IRI constants written in angle brackets.
                        iUriExpr = sqlTempl2sqlExpr(subjExprInfo.substring(3, subjExprInfo.length()-1),
                            "<http://www.w3.org/ns/r2rml#IRI>", 
                            CSRAlias + ".", notNullColCondExpr, colExprList, strSegList, ctx);
                        iUriExpr = "\'<\'||" + iUriExpr + "||\'>\'"; 
                    } else if (sExprTypeAndTermType_code.equals("U2")) {
                        // U2: the text after the code is used directly as a SQL string constant.
                        iUriExpr = subjExprInfo.substring(2, subjExprInfo.length());
                        iUriExpr = "'" + iUriExpr + "'";
                    } else if (sExprTypeAndTermType_code.equals("U3")) {
                        iUriExpr = subjExprInfo.substring(2, subjExprInfo.length());
                        // U3: the text names a column; when the RR table gives a base prefix, that
                        // prefix and the column looked up there are passed to sdo_rdf.criri,
                        // otherwise NULL and the named column are passed.
                        String parent_baseprefix = get_base_prefix_from_RR_table(iUriExpr);
                        if (parent_baseprefix != null) {
                            String parent_col_name = get_col_name_from_RR_table(iUriExpr);
                            iUriExpr = "sdo_rdf.criri(\'" + parent_baseprefix + "\'," + CSRAlias + "." + parent_col_name + ")";
                        } else {
                            iUriExpr = "sdo_rdf.criri(NULL," + CSRAlias + "." + iUriExpr + ")";
                        }
                    } else if (sExprTypeAndTermType_code.equals("B1")) {
                        // If null-mask bit (0x1) is set, generate an explicit SQL expr
                        // using combined-hash

                        iUriExpr = sqlTempl2sqlExpr(subjExprInfo.substring(3, subjExprInfo.length()-1),
                            "<http://www.w3.org/ns/r2rml#BlankNode>", 
                            CSRAlias + ".", notNullColCondExpr, colExprList, strSegList, ctx);

                        // Example: RRrowFlags 5 has bit 0x1 set, giving '_:BlankNode' followed by
                        // the 64-bit hash printed in hex ('FM' drops padding); RRrowFlags 4 takes
                        // the sdo_rdf.cbnod form.
                        if ((RRrowFlags&0x1) == 0x1) {
                            iUriExpr = "'_:' || \'" + "BlankNode" + "\' || " +
                                       "to_char(" +
                                           "sys_op_combined_hash(" + iUriExpr + ")" +
                                         ", \'FMXXXXXXXXXXXXXXXX\')";

                            log("notNullColCondExpr for null-col check in subject is being cleared: " + notNullColCondExpr);                                                 
                            // With the hash form the template columns' not-null conditions are
                            // dropped, so rows with null template columns are not filtered out by
                            // the subject condition.
                            notNullColCondExpr.setLength(0);
                        } else {
                            iUriExpr = "'_:' || sdo_rdf.cbnod(" + iUriExpr + ")";
                        }
                    } else if (sExprTypeAndTermType_code.equals("B2")) {
                        iUriExpr = subjExprInfo.substring(2, subjExprInfo.length());
                        iUriExpr = "'" + iUriExpr + "'";
                    } else if (sExprTypeAndTermType_code.equals("B3")) {
                        iUriExpr = subjExprInfo.substring(2, subjExprInfo.length());
                        iUriExpr = "'_:' || sdo_rdf.cbnod(" + CSRAlias + "." + iUriExpr + ")";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                log ("iUriExpr=" + iUriExpr + " notNullColCondExpr=" + notNullColCondExpr.toString() +
                     " sColList :" + colExprList + " sStrList: " + strSegList + " RRrowFlags=" + RRrowFlags);

                // Reset for each pred-obje pair and counted up in the multiply loop.
                int matchRRrowCountForPredObjeSet = 0;
                ArrayList<String> ConditionArray = new ArrayList<String>();
                String sCondExpr = "";
                String sCondExprOpt = null;
                if (is_common_subj_const) {
                    // Single quotes are doubled for SQL: a subject containing O'Brien is written
                    // as 'O''Brien'.
                    sCondExpr = "\'" + common_subj.replace("'", "''") + "\'" + "=" + iUriExpr;

                    // With a single template column the subject value can be compared to that
                    // column directly instead of to the built IRI; this needs strSegList to hold
                    // at least two segments, before and after the column.
                    if (colExprList.size() == 1) {
                        String sTagValue = common_subj.substring(strSegList.get(0).length()+1,
                                                                 common_subj.length() - strSegList.get(1).length()-1);                            
                        sCondExprOpt = CSRAlias + "." + colExprList.get(0) + "=" +
                                       "sys.utl_url.unescape(" + "'" + sTagValue.replace("'", "''") + "')";
                    }

                    log("[common_subj is constant] sCondExpr: " + sCondExpr + " optimized_sCondExpr: " + sCondExprOpt);
                    if (sCondExprOpt != null) sCondExpr = sCondExprOpt;
                }
                // Appended verbatim, for constant and variable subjects alike, so the collected
                // text must carry its own connector.
                if (notNullColCondExpr.length() > 0) {
                    sCondExpr += notNullColCondExpr.toString();
                    log("[common_subj: added notNullColCondExpr] sCondExpr: " + sCondExpr);
                }

                // This holds the oExprs for each predicate, for UNION clause queries
                ArrayList<ArrayList<String>> oExprListArray = new ArrayList<>();

                // One oExpr list per object position, matching the lengths of predList and
                // objeList.
                Integer oidx = 0;

                // One (initially empty) oExpr list per objex
                while (oidx < objeList.size()) {
                    oExprListArray.add(new ArrayList<String>());
                    oidx++;
                }

                // One (initially empty) list per predicate
                ArrayList<ArrayList<String>> pConstArray = new ArrayList<ArrayList<String>>();
                for (int i = 0; i < predList.size(); i++) {
                    pConstArray.add(new ArrayList<String>());
                }

                // main_union_multiply stuff
                int rowBlock_size = 1;              // how many identical rows for a row of TmapRow[] (since multi objex may come from same TmapRow)
                int rowBlock_readPos = 0;          // start reading from here and index rownum
                int rowBlock_writePos = 0;         // start writing from here to new location
                int multiply_writePos = 0;         // where multiplied rows are written

                // iterate po-pair loop
                for (int po_idx = 0; po_idx < predList.size() ; po_idx++) {
                    String pred = predList.get(po_idx);
                    String obje = objeList.get(po_idx);
                    ArrayList<String> RRrowList = TrueMatchingRRrowListList.get(po_idx);

                    log ("  \n");
                    log ("\n========== BEGIN pred-obje pair: " + pred + " " + obje);
                    log ("  \n");

                    boolean is_pred_const = false;
                    // Only an IRI predicate is constant, while objects may also be literals or
                    // blank nodes.
                    if (pred.charAt(0) == '<') is_pred_const = true;

                    boolean is_obje_const = false;
                    if ( obje.charAt(0) == '<' ||
                         obje.charAt(0) == '"' ||
                         obje.charAt(0) == '_'
                        ) 
                        is_obje_const = true;

                    matchRRrowCountForPredObjeSet = 0;
                    // Used only in the log messages here.
                    String tp_key = common_subj + "+" + pred + "+" + obje;
                    log ("TrueMatchingRRrowList for tp_key=" + tp_key + " size=" + RRrowList.size() + " : " + RRrowList);

                    if (RRrowList.size() == 0) {
                        log("SKIP Tmap=" + Tmap + " (empty TrueMatchingRRrowList): tp_key=" + tp_key);
                        throw new RDFException("EXCEPTION: $$$TBD$$$ this case should not arise after Tmap eliminatins during analysis: crash");
                    }

                    for (Iterator<String> Ritr = RRrowList.iterator(); Ritr.hasNext() ; /*no-op*/) {
                        String RRrowid = (String) Ritr.next();
                        RRTabRowInfo cc_rrRowInfo = RRrowInfo_for_MatchingRow.get(RRrowid);
                        log ("  \n");
                        log("checking RRrowid=" + RRrowid);

                        log ("FOUND RRrowid=" + RRrowid + " : Tmap=" + cc_rrRowInfo.Tmap);
                        log(cc_rrRowInfo.toString());
                        // Set by the first matched row; since rowsrc depends only on the Tmap,
                        // later rows would give the same text.
                        if (fromLtabAndAlias == null) {
                            fromLtabAndAlias = rowsrc + " " + CSRAlias;
                            log("initializing: fromLtabPlusAlias=" + fromLtabAndAlias) ;
                        }
                        matchRRrowCountForPredObjeSet++;

                        // Only pairs after the first multiply, and only from their second match
                        // on: each extra match copies the current block of rowBlock_size rows to
                        // multiply_writePos.
                        if (po_idx > 0 && matchRRrowCountForPredObjeSet > 1) {
                            log("  need to multiply: RRrow_match_count=" + matchRRrowCountForPredObjeSet + " po_idx=" + po_idx);
                            
                            multiplyUnionArrays (po_idx, pConstArray, oExprListArray,
                                                 rowBlock_size, multiply_writePos,
                                                 fromArray, ConditionArray,
                                                 bgp_graph, is_bgp_graph_const, 
                                                 graph_condArray, graph_valueList, 
                                                 native_oExprSetArray_for_Var);
                            multiply_writePos += rowBlock_size;
                            log("  updated multiply_writePos (increased by " + rowBlock_size + "): new value=" + multiply_writePos);
                        }
                    }
                    log("po_idx=" + po_idx + ": multiply (if any) is now done: multiply_writePos=" + multiply_writePos);

                    // This is the populate_loop
                    log("po_idx=" + po_idx + ": going to populate phase: RRrowList_for_Tmap.size()=" + RRrowList.size() + " :\n " + RRrowList);
                    // Restarts at row 0 for every pair; each RR row then fills rows writePos
                    // through writePos+rowBlock_size-1.
                    rowBlock_writePos = 0;
                    for (int midx = 0; midx < RRrowList.size(); ++midx) {
                        String RRrowid = (String) RRrowList.get(midx);
                        RRTabRowInfo cc_rrRowInfo = RRrowInfo_for_MatchingRow.get(RRrowid);

                        populateUnionArrays (po_idx, rowBlock_writePos, 
                                             pConstArray, oExprListArray, 
                                             cc_rrRowInfo, rowBlock_size, CSRAlias,
                                             fromArray, ConditionArray, 
                                             pred, obje, sCondExpr,
                                             is_pred_const, is_obje_const, FirstOccPos_for_tuple,
                                             iUriExpr,
                                             bgp_graph, is_bgp_graph_const,
                                             graph_condArray, graph_valueList, 
                                             graphMatchUnnamed, 
                                             native_oExprSetArray_for_Var, RRrowFlags);
                        log("po_idx=" + po_idx + ": populated " + rowBlock_size + " (identical) rows starting from rownum=" + rowBlock_writePos);
                        log("->pConstArrays.get(" + po_idx + ").size()=" + pConstArray.get(po_idx).size());
                        log("-> oExprArrays.get(" + po_idx + ").size()=" + oExprListArray.get(po_idx).size());
                        rowBlock_writePos = rowBlock_writePos + rowBlock_size;
                        log("updated writePos (increased by " + rowBlock_size + "): new value=" + rowBlock_writePos);
                    }
                    // No copying happens for the first pair, so the row count it wrote becomes the
                    // starting point for later copies.
                    if (po_idx == 0) {
                        multiply_writePos = rowBlock_writePos;
                        log("initalized multiply_writePos (to same value as writePos=" + rowBlock_writePos + "): new value=" + multiply_writePos);
                    } else if (rowBlock_writePos != multiply_writePos) {
                        log("EXCEPTION: po_idx=" + po_idx + "(>0) BUT: writePos (" + rowBlock_writePos + ") != multiply_writePos (" + multiply_writePos + ")");
                    }
                    // The block size becomes the total number of rows so far, which is the product
                    // of the match counts of all pairs handled.
                    rowBlock_size = rowBlock_writePos;
                    log("updated rowBlock_size (same as writePos=" + rowBlock_writePos + "): new value=" + rowBlock_size + "\n");

                    log("\nEND pred-obje pair: " + pred + " " + obje);
                    log("  \n");
                }
                log("tpCSR_alias=" + CSRAlias + " Tmap=" + Tmap);

                log("[size=" + fromArray.size() + "] fromArray: " + fromArray);
                log("[size=" + ConditionArray.size() + "] condArray: " + ConditionArray);
                for (int po_idx = 0; po_idx < predList.size() ; po_idx++) {
                    log("[size=" + pConstArray.get(po_idx).size() + "] pConstArrays.get(" + po_idx + "): " + pConstArray.get(po_idx));
                    log("[size=" + oExprListArray.get(po_idx).size() + "] oExprArrays.get(" + po_idx + "): " + oExprListArray.get(po_idx));
                }

                // fromArray is filled only by the populate and multiply calls, so a Tmap that
                // produced no entries adds no SQL.
                if (fromArray.size() > 0) {
                    // tmapUnionMatchCount is the number of earlier Tmaps of this group that
                    // already produced SQL, so it is 0 for the first.
                    String tpCSRgroupSQL = buildSQL_for_TpatCSRgroup_Tmap(Tmap, tmapUnionMatchCount, FirstOccPos_for_tuple, iUriExpr, pConstArray, oExprListArray,
                                                                          fromArray, ConditionArray, fromLtabAndAlias,
                                                                          bgp_graph, is_bgp_graph_const, graph_condArray, graph_valueList, native_oExprSetArray_for_Var);

                    if (!tpCSRgroupSQL.equals("")) {
                        FromArray.add(tpCSRgroupSQL);
                        tmapUnionMatchCount++;
                    } else {
                        log("EMPTY SQL for TpatCSRgroup_Tmap=" + tpatCSRkey + "+" + Tmap);
                    }
                }
            }
            
            // The no-rows SQL keeps a FROM item under this alias even when no Tmap contributed.
            if (TmapSet.size() == 0 || tmapUnionMatchCount == 0) {
                log("EMPTY tmapSet: generating NoRows SQL");
                String tpCSRgroupSQL = buildSQL_NoRows_for_TpatCSRgroup_Tmap(FirstOccPos_for_tuple);
                FromArray.add(tpCSRgroupSQL);
            }
            // Every group is closed with its alias, which the projected and joined columns name.
            FromArray.add("\n) " + CSRAlias + " -- END TpatCSR=" + tpatCSRkey);
        }

        // An empty pattern map means the loop built no FROM items at all.
        if (TpatSet_for_TpatCSRGroup.size() == 0) {
            log("EMPTY TpatSet_for_TpatCSRGroup: bgp_graph=" + bgp_graph + " graphVar=" + graphVar);
            if (bgp_graph == null || is_bgp_graph_const) {
                return "SELECT null FROM DUAL";
            } else {
                throw new RDFException("EXCEPTION: we should not reach here => special case: EMPTY-BGP-with-GRAPH-clause");
            }
        }

        StringBuffer sqlbuf = new StringBuffer();
        StringBuffer outerWhereClause2 = new StringBuffer();
        StringBuffer innerSelectClause2 = new StringBuffer();
        StringBuffer outerSelectClause2 = new StringBuffer();
        StringBuffer noclobOuterSelectClause2 = new StringBuffer();

        // Each separator starts as its keyword and becomes ", " or " AND " after first use, so the
        // keyword is written exactly once.
        String join = "SELECT ";
        String join2 = "WHERE ";
        String join3 = "SELECT /*+ NO_MERGE(T) */ ";
        outerSelectClause2.setLength(0);
        String var_srt_suffix = "$SRT";

        int num_conjunct_vars = 0;
        boolean use_id_masks = ((R2RFlags & (1 << 3)) > 0) ? true: false;
        // True here, so each variable is projected with sdo_rdf calls on its column directly.
        boolean use_rdf_vid = true;

        for (String var : CSRAliasSet_for_tuple.keySet()) {
            Set<String> CSRAliasSet = CSRAliasSet_for_tuple.get(var);
            String top_level_id_col = null;
            String var_srt = var + var_srt_suffix;

            log("var=" + var + ": CSRAliasSet=" + CSRAliasSet);

            // Skip the placeholder variables of dummy triple blocks
            if (dummyTBList.size() > 0 && (var.equals("dummyS") || var.equals("dummyP") || var.equals("dummyO"))) continue;

            // Counts the variables that are actually projected; zero leads to a lone NULL column.
            num_conjunct_vars++;
            for (String csralias : CSRAliasSet) {
                if (top_level_id_col == null) {
                    // The first alias of the variable supplies its top-level value
                    top_level_id_col = csralias + "." + var;
                    if (use_rdf_vid) {
                        // Example for variable X: columns X$RDFVID and X$RDFCLOB are NULL,
                        // X$RDFTERM is the raw column, and X, X$RDFVTYP, X$_PREFIX, X$_SUFFIX,
                        // X$RDFLTYP and X$RDFLANG come from sdo_rdf functions.
                        noclobOuterSelectClause2.append(
                            join + "\n" +
                            "NULL" + " AS " + var + "$RDFVID" + ", " +
                            top_level_id_col + " AS " + var + "$" + "RDFTERM" + ", " +
                            "sdo_rdf.vname(" + top_level_id_col + ")" + " AS " + var + ", " +
                            "sdo_rdf.vtype(" + top_level_id_col + ")" + " AS " + var + "$RDFVTYP" + ", " +
                            "sdo_rdf.vnpfx(" + top_level_id_col + ")" + " AS " + var + "$_PREFIX" + ", " +
                            "sdo_rdf.vnsfx(" + top_level_id_col + ")" + " AS " + var + "$_SUFFIX" + ", " +
                            "sdo_rdf.ltype(" + top_level_id_col + ")" + " AS " + var + "$RDFLTYP" + ", " +
                            "sdo_rdf.latag(" + top_level_id_col + ")" + " AS " + var + "$RDFLANG" + ", " +
                            "NULL" + " AS " + var + "$RDFCLOB"
                        );
                        join = ", ";
                    } else {
                        innerSelectClause2.append(join + "sem_apis.sdo_rdf_term(" + top_level_id_col + ")" +
                                                  " AS " + var_srt);
                        join = ", ";
                        innerSelectClause2.append(join + top_level_id_col +
                                                  " AS " + var + "$RDFTERM");

                        outerSelectClause2.append(
                            "\n" + join3 +
                            "NULL" + " AS " + var + "$RDFVID" + ", " +
                            "T" + "." + var + "$RDFTERM" + ", " +
                            "T" + "." + var_srt + ".value_name" + " AS " + var + ", " +
                            "T" + "." + var_srt + ".value_type" + " AS " + var + "$RDFVTYP" + ", " +
                            "T" + "." + var_srt + ".vname_prefix" + " AS " + var + "$_PREFIX" + ", " +
                            "T" + "." + var_srt + ".vname_suffix" + " AS " + var + "$_SUFFIX" + ", " +
                            "T" + "." + var_srt + ".literal_type" + " AS " + var + "$RDFLTYP" + ", " +
                            "T" + "." + var_srt + ".language_type" + " AS " + var + "$RDFLANG" + ", " +
                            "T" + "." + var_srt + ".long_value" + " AS " + var + "$RDFCLOB"
                        );
                        join3 = ", ";
                    }
                } else {
                    // Other aliases of the variable are joined to the first one
                    outerWhereClause2.append(join2 + top_level_id_col +
                                             " = " + csralias + "." + var);
                    join2 = " AND ";
                }
            }

        } 

        log("no_clob_outer_select_clause :" + noclobOuterSelectClause2.toString());
        log("outer_where_clause :" + outerWhereClause2.toString());
        // The equality conditions built in the loop above are only logged; the clause is replaced
        // with the optimized one.
        String opt_outer_where_clause = compose_optimized_outer_where_clause();
        log("opt_outer_where_clause: " + opt_outer_where_clause);            
        outerWhereClause2.setLength(0);
        outerWhereClause2.append(opt_outer_where_clause);
        // Example: with no projected variables, join is still "SELECT ", so the select list
        // becomes "SELECT NULL".
        if (CSRAliasSet_for_tuple.size() == 0 || num_conjunct_vars == 0) {
            log("EMPTY variable-list");
            if (use_rdf_vid) {
                noclobOuterSelectClause2.append(join + "NULL");
            } else {
                outerSelectClause2.append("\n" + join3 + "NULL");
                innerSelectClause2.append(join + "NULL");
            }
        }

        if (use_rdf_vid) {
            sqlbuf.append(noclobOuterSelectClause2.toString());
        } else {
            sqlbuf.append(outerSelectClause2 + " FROM (\n");
            sqlbuf.append(innerSelectClause2.toString());
        }
        sqlbuf.append("\n  FROM\n");

        // The group items are concatenated in the order they were added, separators included.
        for (int i = 0; i < FromArray.size(); i++) {
            sqlbuf.append(FromArray.get(i));
        }
        sqlbuf.append("\n" + outerWhereClause2.toString());
        // Only AND is added to a non-empty clause, so the optimized clause must already begin with
        // WHERE.
        String join88 = (outerWhereClause2.length() > 0) ? " AND " : "WHERE ";
        // The EXISTS test is always appended, whatever the variables or groups.
        sqlbuf.append(join88 + "EXISTS(" + rr_tab_dummy_query + ")");
        if (!use_rdf_vid) {
            sqlbuf.append("\n) T");
        }

        log("\n \n FINAL SQL String is [length=" + sqlbuf.toString().length() + "]: \n");
        log(sqlbuf.toString());
        return sqlbuf.toString();
    }

}
