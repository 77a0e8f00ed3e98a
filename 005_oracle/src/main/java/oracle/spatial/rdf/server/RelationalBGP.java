/*
 * Holds the per-pattern collections (variables, triples blocks, filters, hints and many R2RML
 * mapping-row lookups) and the string helpers that turn mapping-row values into SQL.
 * sqlTempl2sqlExpr splits an encoded SQL template into its constant pieces and, when given a table
 * alias, rebuilds it as an escaped SQL expression plus not-null conditions.
 * matchableSqlTemplatePair compares two templates by those pieces alone. findIndexOfMatchableRRrow
 * adds term type, datatype and language checks on top of that, reading every row from
 * RRrowInfo_for_MatchingRow. Logging goes through log_static, gated by the low three bits of
 * ctx.R2RFlags. The constructor starts every collection empty and also fills the static spcl_chars
 * set that r2rmlNameToSqlName needs.
 */
package oracle.spatial.rdf.server;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

public class RelationalBGP implements SPARQLBGP {
    private BasicGraphPattern bgp;
    private Map<String, String> varset;
    private List<SPARQLTriplesBlock> myTrips;
    private Map<String, String> rdfTermSet;
    private List<Filter> filters;
    private Map<String, Integer> hint0leadPosMap;
    private SQLGenContext ctx = null;
    private String userHint = "";
    private Set<String> projectVars;
    private Set<String> leftJoinVars;
    private Map<String, String> varAliases;
    private Map<String, String> withMap;
    private HashMap<String, DBDictionaryInfo> relPredSet;
    private HashMap<String, TPOmap> predMapSet;
    private HashSet<String> VarSet_for_BGP;
    /**
     * Keyed by mapping-row id. findIndexOfMatchableRRrow reads both the witness row and every peer
     * row from here, so each id it is given must already be present; a missing id yields null and
     * fails on its first toString call.
     */
    private HashMap<String, RRTabRowInfo> RRrowInfo_for_MatchingRow;
    private HashMap<String, Set<String>> RRrowSet_for_BGPconst;
    private HashMap<String, Set<String>> RRrowSet_for_BGPvar;
    private HashMap<String, Set<String>> RRrowSet_for_TriplePattern;
    private HashMap<String, ArrayList<String>> OccPosList_for_Var;
    private HashMap<String, Set<String>> TmapSet_for_svar;
    private HashMap<String, Set<String>> PredConstSet_for_pvar;
    private HashMap<String, String> Subj_for_TpatCSRGroup;
    private HashMap<String, Set<String>> TmapSet_for_TpatCSRGroup;
    private HashMap<String, Set<String>> TpatSet_for_TpatCSRGroup;
    private HashMap<String, String> CSRAlias_for_TpatCSRGroup;
    private HashMap<String, Set<String>> CSRAliasSet_for_tuple;
    private HashMap<String, ArrayList<String>> predList_for_CSRAlias;
    private HashMap<String, ArrayList<String>> objeList_for_CSRAlias;
    private HashMap<String, ArrayList<ArrayList<String>>> TrueMatchingRRrowListList_for_CSRAliasPlusTmap;
    private ArrayList<String> RRrowList_All;
    private HashMap<String, String> FullOccInfo_for_VarPlusCSRAlias;
    private HashMap<String, Set<String>> TypeInfoSet_for_VarPlusCSRAlias;
    private HashMap<String, ArrayList<String>> NativeVarList_for_CSRAlias;
    private HashMap<String, TriplesBlock> TpatInfo_for_TpatKey;
    private HashMap<String, String> LtabExpr_for_Tmap;
    private HashMap<String, String> SubjExpr_for_Tmap;
    private HashMap<String, String> RRrowFlags_for_Tmap;
    private List<TriplesBlock> dummyTBList;
    private ArrayList<String> condForNullSkipping;
    /**
     * Begins with a comma so it can be appended directly after a preceding select item.
     */
    final String RRrowSelList = ", Tmap, tabName, qry, sqlv, subjTemplate, subjCol, subjConstant, subjTermType, POmapGraphTemplate, POmapGraphCol, POmapGraphConstant, predConstant, Omap, objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, objeLanguage, parentTmap, flags, RDFdatatype_DBColType, paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, paSubjConstant, paSubjTermType, refJoinStr";
    /**
     * R2RML term-type IRIs kept in angle-bracket form. findIndexOfMatchableRRrow defaults a
     * missing subject or parent-subject term type to rrIRI and a missing object term type to
     * rrLiteral. sqlTempl2sqlExpr picks its escaping call by comparing against rrIRI and
     * rrLiteral.
     */
    private static final String rrIRI = "<http://www.w3.org/ns/r2rml#IRI>";
    private static final String rrBlankNode = "<http://www.w3.org/ns/r2rml#BlankNode>";
    private static final String rrLiteral = "<http://www.w3.org/ns/r2rml#Literal>";
    /**
     * The single blank between a base prefix and a column name in a mapping-table value;
     * r2rmlNameToSqlName also emits it as its leading character and as the replacement for \t, \r
     * and \n.
     */
    private static final String BASE_PREFIX_COLNAME_SEP = " ";
    private static final String BASE_PREFIX_BEGMARK = " BASE=";
    /**
     * ESC_BEG opens four nested replace calls, and ESC_END closes them in the same order. The
     * wrapped expression has newline, carriage return, tab and double quote turned into their
     * backslash forms, so the two strings only work as a pair.
     */
    final String ESC_BEG = "replace(replace(replace(replace(";
    final String ESC_END = ",chr(10),'\\n'),chr(13),'\\r'),chr(9),'\\t'),chr(34),'\\\"')";
    /**
     * Each BEG string opens a one-argument SQL call that its END string closes, so both must wrap
     * the same expression.
     */
    final String TTL_ESCAPE_BEG = "sdo_rdf.tescp(";
    final String TTL_ESCAPE_END = ")";
    final String TTL_UNESCAPE_BEG = "sdo_rdf.tuesc(";
    final String TTL_UNESCAPE_END = ")";
    private static final String NO_DB_COL_TYPE = "NO_DB_COL_TYPE";
    /**
     * Kinds of expression a mapping row can hold for a position. findIndexOfMatchableRRrow accepts
     * any pair where either side is EXPRTYPE_COLUMN, and it always treats a predicate as
     * EXPRTYPE_CONSTANT.
     */
    private static final int EXPRTYPE_TEMPLATE = 1;
    private static final int EXPRTYPE_CONSTANT = 2;
    private static final int EXPRTYPE_COLUMN = 3;
    private static final String ALIAS_SEP = " AS ";
    private int graph_use_mode;
    /**
     * The values 1, 2 and 4 are distinct powers of two, so each occupies a separate bit;
     * graph_use_mode starts at 0 in the constructor, with no bit set.
     */
    private static final int FROM_CLAUSE = 1;
    private static final int FROM_NAMED_CLAUSE = 2;
    private static final int GRAPH_CLAUSE = 4;
    private boolean graphMatchUnnamed;
    private String bgp_graph;
    private boolean is_bgp_graph_const;
    private int id;
    private boolean m_bLog = false;
    private HintGenerator hintG;
    private String sqlHint;
    private boolean rtyp_pred_only;
    private Integer alias;
    private int model_id;
    private String rr_tab_qname;
    private String rr_tab_dummy_query;
    private int queryOptions = 0;
    private String defaultOwner;
    private String subjectCol = "START_NODE_ID";
    private String predicateCol = "P_VALUE_ID";
    private String canonObjCol = "CANON_END_NODE_ID";
    private String exactObjCol = "END_NODE_ID";
    private String values_tab = "MDSYS.RDF_VALUE$";
    private String vname_col = "VALUE_NAME";
    private String vid_col = "VALUE_ID";
    private String vtype_col = "VALUE_TYPE";
    private String prefix_col = "VNAME_PREFIX";
    private String suffix_col = "VNAME_SUFFIX";
    private String litType_col = "LITERAL_TYPE";
    private String langType_col = "LANGUAGE_TYPE";
    private String longLit_col = "LONG_VALUE";
    private String vid_alias = "$RDFVID";
    private String vtype_alias = "$RDFVTYP";
    private String prefix_alias = "$_PREFIX";
    private String suffix_alias = "$_SUFFIX";
    private String litType_alias = "$RDFLTYP";
    private String langType_alias = "$RDFLANG";
    private String longLit_alias = "$RDFCLOB";
    private boolean graphQuery = false;
    private ASTTripleAtom activeGraph = null;
    private String graphVar = null;
    private String rdftyp_pred = "834132227519661324";
    private String ini_delimiter = "{";
    private String fnl_delimiter = "}";
    /**
     * One backslash character, the escape marker that r2rmlNameToSqlName searches for.
     */
    private static final String delim = "\\";
    /**
     * Static, so it is shared by all instances, yet it is assigned only in the constructor. The
     * static r2rmlNameToSqlName therefore needs at least one RelationalBGP to have been built
     * first.
     */
    private static Set<String> spcl_chars;
    private static long R2RFlags;

  private void log(String msg) {
        log_static(msg, ctx.R2RFlags);
    }

  private void log(String msg, long level) {
        log_static(msg, ctx.R2RFlags, level);
    }

  private static void log_static(String msg, long flags) {
        log_static(msg, flags, 1);
    }

  // prints when the level does not exceed the low three bits of the flags
  private static void log_static(String msg, long flags, long level) {
        // Example: flags 0x0D gives flg 5, so levels 1 to 5 print and 6 does not. Flags 8 gives
        // flg 0, so even level 1 stays silent.
        long flg = flags & 0x7L;
        if(level <= flg) {
            System.out.print(msg + "\n");
        }
    }

    // value form: " BASE=<prefix> <colName>" or just "<colName>"
    private static String get_base_prefix_from_RR_table(String val) {
      String base_prefix = null;
      final String BASE_PREFIX_BEGMARK = " BASE=";
      int BASE_PREFIX_BEGMARK_LEN = BASE_PREFIX_BEGMARK.length();
      // Example: " BASE=pre COL1" yields "pre", and "COL1" alone yields null. A value that starts
      // with the mark must contain a blank after the prefix, because the end index comes from that
      // blank.
      if(val.indexOf(BASE_PREFIX_BEGMARK) == 0) base_prefix = val.substring(BASE_PREFIX_BEGMARK_LEN, val.indexOf(BASE_PREFIX_COLNAME_SEP, BASE_PREFIX_BEGMARK_LEN));
      return base_prefix;
    }

    // value form: " BASE=<prefix> <colName>" or just "<colName>"
    private static String get_col_name_from_RR_table(String val) {
      String col_name = val;
      final String BASE_PREFIX_BEGMARK = " BASE=";
      int BASE_PREFIX_BEGMARK_LEN = BASE_PREFIX_BEGMARK.length();
      // Example: " BASE=pre COL1" yields "COL1". Only the first blank after the prefix splits the
      // value, so any later blanks stay in the column name.
      if(val.indexOf(BASE_PREFIX_BEGMARK) == 0) col_name = val.substring(val.indexOf(BASE_PREFIX_COLNAME_SEP, BASE_PREFIX_BEGMARK_LEN)+1, val.length());
      return col_name;
    }

   // The template is still wrapped in its leading and trailing enclosing characters.
   private static String typeOfSqlTemplate(String r2rmlTemplsql, SQLGenContext ctx) {
        // The value must be non-empty, because charAt(0) is read first. Example: "<x>" gives
        // TURTLE_IRI, a quoted string without the SQLexpr= marker gives TURTLE_NON_IRI, and
        // anything else containing the marker gives SQL_TEMPLATE.
        if(r2rmlTemplsql.charAt(0) == '<') return "TURTLE_IRI";
        else if(r2rmlTemplsql.indexOf("SQLexpr=") < 0) return "TURTLE_NON_IRI";
        return "SQL_TEMPLATE";
    }

   // Two templates are matchable when their constant prefixes and suffixes are compatible.
   private static boolean matchableSqlTemplatePair(String r2rmlTempl1, String r2rmlTempl2, SQLGenContext ctx) {
        // Drops the first and last character, the enclosing pair mentioned above, so each value
        // must be at least two characters long.
        String innerTempl1 = r2rmlTempl1.substring(1, r2rmlTempl1.length()-1);
        String innerTempl2 = r2rmlTempl2.substring(1, r2rmlTempl2.length()-1);
        ArrayList<String> strList1 = new ArrayList<String>();
        ArrayList<String> strList2 = new ArrayList<String>();
        try {
            // Passing a null alias makes sqlTempl2sqlExpr fill only the constant-piece list, so
            // none of the null builder and column-list arguments are touched.
            if(typeOfSqlTemplate(r2rmlTempl1, ctx).equals("SQL_TEMPLATE")) sqlTempl2sqlExpr(innerTempl1, null, null, null, null, strList1, ctx);
            else strList1.add(innerTempl1); // a non-template value is a single constant piece
            if(typeOfSqlTemplate(r2rmlTempl2, ctx).equals("SQL_TEMPLATE")) sqlTempl2sqlExpr(innerTempl2, null, null, null, null, strList2, ctx);
            else strList2.add(innerTempl2);
        }
        catch(Exception e) {
          // After an exception the comparison still goes on, using whatever pieces were collected
          // before the failure.
          e.printStackTrace();
        }
        String pfx1 = strList1.get(0);
        String pfx2 = strList2.get(0);
        // Containment is tested anywhere in the string, not only at its start, and an empty piece
        // is contained in every string. Example: pieces "e/" and "e/d/" pass, because
        // "e/d/".indexOf("e/") is 0.
        if ((pfx1.indexOf(pfx2) >= 0) || (pfx2.indexOf(pfx1) >= 0)) {
          // min-pfx matched; proceed
        } else {
          log_static("min-pfx mismatch", ctx.R2RFlags);
          return false;
        }
        // For a non-template value the list holds one entry, so the same string serves as both
        // prefix and suffix.
        String sfx1 = strList1.get(strList1.size()-1);
        String sfx2 = strList2.get(strList2.size()-1);
        if ((sfx1.indexOf(sfx2) >= 0) || (sfx2.indexOf(sfx1) >= 0)) {
          // min-sfx matched; proceed
        } else {
          log_static("min-sfx mismatch", ctx.R2RFlags);
          return false;
        }
        log_static("matchable: min-sfx and min-sfx", ctx.R2RFlags);
        return true;
    }

   private static boolean matchableSqlTemplate_in_list(String r2rmlTemplsql, Collection<String> cands, SQLGenContext ctx) {
        // A null or empty collection gives false. Otherwise the first candidate that passes
        // matchableSqlTemplatePair ends the search with true.
        if(cands == null) return false; // edge-case
        for(String cand : cands) {
          if(matchableSqlTemplatePair(r2rmlTemplsql, cand, ctx)) {
            log_static("FOUND MATCHABLE: (min-sfx and min-sfx match) with following template in list\n" + cand, ctx.R2RFlags);
            return true;
          }
        }
        log_static("NOT-FOUND any MATCHABLE template for: " + r2rmlTemplsql, ctx.R2RFlags);
        return false;
    }

   /**
    * Looks for the first peer row, at or after peerPosZindex, whose expression at peerPos could
    * produce the same RDF term as the witness row's expression at witness_STARpos. It returns that
    * index, or -1 if there is none. The positions are "subject", "predicate" or "object".
    */
   private int findIndexOfMatchableRRrow(  String RRrowIDcand
                                         , ArrayList<String> StarPointRRrowList
                                         , ArrayList<String> StarPointRRrowMatchInfoList
                                         , String witness_STARpos
                                         , String peerPos
                                         , int peerPosZindex
                                        ) {
     RRTabRowInfo witnessRow_info = this.RRrowInfo_for_MatchingRow.get(RRrowIDcand);
     log("Need to compare the [pos=" + witness_STARpos + " of RRrowid=" + RRrowIDcand + "] for matchabilty: " + "\n" +
         witnessRow_info.toString()
     );

     int m = -1;
     String wp_Expr = null;
     String wp_TermType = null;
     int   wp_ExprType = -1;
     String wp_DataType = null;
     String wp_Language = null;

     // Picks the witness expression. An object whose row has a parent map is compared through the
     // parent map's subject expression, because that is the term the object produces. Only a plain
     // object carries a datatype and a language.
     if(witness_STARpos.equals("subject")) {
        wp_Expr = witnessRow_info.sExpr; wp_TermType = witnessRow_info.sTermType; if(wp_TermType == null) wp_TermType = rrIRI; wp_ExprType = witnessRow_info.sExprType;
     }
     else if(witness_STARpos.equals("predicate")) {
        wp_Expr = witnessRow_info.predConstant; wp_TermType = rrIRI; wp_ExprType = EXPRTYPE_CONSTANT;
     }

     else if(witness_STARpos.equals("object") && witnessRow_info.paTmap == null) {
        wp_Expr = witnessRow_info.oExpr; wp_TermType = witnessRow_info.oTermType; if(wp_TermType == null) wp_TermType = rrLiteral; wp_ExprType = witnessRow_info.oExprType;
        wp_DataType = witnessRow_info.oDataType;
        wp_Language = witnessRow_info.oLanguage;
     }
     else if(witness_STARpos.equals("object") && witnessRow_info.paTmap != null) { // object refers to a parent map's subject
        wp_Expr = witnessRow_info.psExpr; wp_TermType = witnessRow_info.psTermType; if(wp_TermType == null) wp_TermType = rrIRI; wp_ExprType = witnessRow_info.psExprType;
     }

     // StarPointRRrowList and StarPointRRrowMatchInfoList are parallel: index z of each describes
     // the same candidate. Entries before peerPosZindex are never examined.
     for(int z = peerPosZindex; z < StarPointRRrowList.size(); z++) {
        String peerRRrowIDcand = StarPointRRrowList.get(z);
        String peerRRrowMatchInfo = StarPointRRrowMatchInfoList.get(z);
        // Candidates whose match info starts with "XX" are skipped. The check reads the first two
        // characters, so every match-info string needs at least that length.
        if(peerRRrowMatchInfo.substring(0,2).equals("XX")) {
           log("rejected b/c this candidate RRrowid is marked as NON-MATCHING: "
               + "RRrowid=" + peerRRrowIDcand + " MatchInfo: " + peerRRrowMatchInfo
           );
           continue;
        }
        RRTabRowInfo peerRRrow_info = this.RRrowInfo_for_MatchingRow.get(peerRRrowIDcand);
        log("... [z(index)=" + z + "] for matchabilty with [pos=" + peerPos + " of RRrowid=" + peerRRrowIDcand + "]: " + "\n" +
            peerRRrow_info.toString()
        );

        String peer_Expr = null;
        String peer_TermType = null;
        int   peer_ExprType = -1;
        String peer_DataType = null;
        String peer_Language = null;

        if(peerPos.equals("subject")) {
           peer_Expr = peerRRrow_info.sExpr; peer_TermType = peerRRrow_info.sTermType; if(peer_TermType == null) peer_TermType = rrIRI; peer_ExprType = peerRRrow_info.sExprType;
        }
        else if(peerPos.equals("predicate")) {
           peer_Expr = peerRRrow_info.predConstant; peer_TermType = rrIRI; peer_ExprType = EXPRTYPE_CONSTANT;
        }

        else if(peerPos.equals("object") && peerRRrow_info.paTmap == null) {
           peer_Expr = peerRRrow_info.oExpr; peer_TermType = peerRRrow_info.oTermType; if(peer_TermType == null) peer_TermType = rrLiteral; peer_ExprType = peerRRrow_info.oExprType;
           peer_DataType = peerRRrow_info.oDataType;
           peer_Language = peerRRrow_info.oLanguage;
        }
        else if(peerPos.equals("object") && peerRRrow_info.paTmap != null) { // object refers to a parent map's subject
           peer_Expr = peerRRrow_info.psExpr; peer_TermType = peerRRrow_info.psTermType; if(peer_TermType == null) peer_TermType = rrIRI; peer_ExprType = peerRRrow_info.psExprType;
        }

       log("checking for easy rejects: ");
       // Rejections run before acceptances. If peerPos is not one of the three positions,
       // peer_TermType stays null and every candidate is rejected here.
       if(!wp_TermType.equals(peer_TermType)) {
         log("rejected due to termType mismatch: "
             + "target=" + wp_TermType + " vs. "
             + "candidate=" + peer_TermType
         );
         continue;
       }
       // Datatypes must be both null or both equal. The same rule applies to language below, so a
       // typed or language-tagged literal never pairs with a plain one.
       if((wp_DataType == null && peer_DataType != null) || (wp_DataType != null && peer_DataType == null) || (wp_DataType != null && peer_DataType != null && !wp_DataType.equals(peer_DataType))) {
         log("rejected due to datatype mismatch: "
             + "target=" + wp_DataType + " vs. "
             + "candidate=" + peer_DataType
         );
         continue;
       }
       if((wp_Language == null && peer_Language != null) || (wp_Language != null && peer_Language == null) || (wp_Language != null && peer_Language != null && !wp_Language.equals(peer_Language))) {
         log("rejected due to language mismatch: "
             + "target=" + wp_Language + " vs. "
             + "candidate=" + peer_Language
         );
         continue;
       }

       log("checking for easy ACCEPTs: ");
       // A column-valued side is taken as able to produce any value of the agreed type, so no
       // expression comparison is made.
       if(wp_ExprType == EXPRTYPE_COLUMN || peer_ExprType == EXPRTYPE_COLUMN) {
         m = z;
         log("--- GOT An E-Z MATCHABLE! --- setting m=" + m);
         log("ACCEPTED due to one or both exprType being col-valued: "
             + "target=" + wp_ExprType + " vs. "
             + "candidate=" + peer_ExprType
         );
         break;
       }
       if(wp_Expr.equals(peer_Expr)) {
         m = z;
         log("--- GOT An E-Z MATCHABLE! --- setting m=" + m);
         log("ACCEPTED b/c the two expressions are equal: "
             + "target=" + wp_Expr + " vs. "
             + "candidate=" + peer_Expr
         );
         break;
       }

       // The last test compares constant prefix and suffix pieces; it requires both expressions to
       // carry their enclosing characters.
       if(matchableSqlTemplatePair(peer_Expr, wp_Expr, ctx)) {
           m = z;
           log("--- GOT A MATCHABLE! --- setting m=" + m);
           break;
       }

     }
     // m stays -1 unless one of the acceptance branches set it and broke out of the loop.
     return m;
   }

  // Converts an R2RML name to an SQL name: a backslash followed by t, r or n becomes a blank.
  private static String r2rmlNameToSqlName(String r2rmlName, SQLGenContext ctx) {

     // The result always starts with one blank, before any characters from the name.
     StringBuffer sqlName = new StringBuffer(BASE_PREFIX_COLNAME_SEP);
     log_static(r2rmlName, ctx.R2RFlags);

     int r2rmlLen = r2rmlName.length(), delimIndex;
     int anchor = 0;
     // Example: the three characters backslash, t, X give a blank for the start, a blank for the
     // \t, and then "X", so the result is two blanks followed by X.
     for(; anchor < r2rmlLen; ) {
       if((delimIndex = r2rmlName.indexOf(delim, anchor)) != -1) {
         log_static("delimiter found at position : " + delimIndex, ctx.R2RFlags);
         if(delimIndex > anchor) {
           sqlName.append(r2rmlName.substring(anchor, delimIndex-1));
         }
           // A backslash followed by any other character is dropped, and that character is kept as
           // the start of the next segment.
           if(delimIndex+1 < r2rmlLen && spcl_chars.contains(String.valueOf(r2rmlName.charAt(delimIndex+1)))) {
             sqlName.append(BASE_PREFIX_COLNAME_SEP);
             anchor = delimIndex + 2;
           }
           else {
             anchor = delimIndex + 1;
           }
       }
       else {
         sqlName.append(r2rmlName.substring(anchor, r2rmlLen));
         break;
       }
     }
     log_static("sqlName derived from r2rmlName is : " + sqlName.toString(), ctx.R2RFlags);

    return sqlName.toString();
  }

  // Strips a leading " || ", a trailing " || " and enclosing single quotes from an SQL piece.
  private static String trimConcatOperAndSingleQuotes(String sqlArg) {
    // Example: " || 'abc' || " (13 characters) sets pfx to 5 past the operator and quote, and sfx
    // to 7 before the trailing operator and quote, so the result is "abc".
    int pfx = 0;
    if(sqlArg.indexOf(" || ") == 0) pfx = " || ".length();
    // Catches both an empty input and an input that is only the operator, which would otherwise
    // fail on the substring below.
    if(pfx == sqlArg.length()) return "";
    if(sqlArg.substring(pfx, pfx+1).equals("'")) pfx++;
    int sfx = sqlArg.length()-1;
    if(sqlArg.lastIndexOf(" || ") == sqlArg.length() - " || ".length()) sfx -= " || ".length();
    if(sqlArg.substring(sfx, sfx+1).equals("'")) sfx--;
    return sqlArg.substring(pfx, sfx+1).replace("''", "'"); // collapse doubled single quotes
  }

  // Template form: count#start:end,...SQLexpr=expression, where start:end are 1-based column
  // positions inside the expression. Constant pieces go to strList; with an alias the SQL
  // expression is built and returned, otherwise null is returned.
  private static String sqlTempl2sqlExpr( String r2rmlTemplsql
                                        , String termType
                                        , String alias
                                        , StringBuffer notNullColCondExpr
                                        , ArrayList<String> colList
                                        , ArrayList<String> strList 
                                        , SQLGenContext ctx
                                        )
                                           throws SQLException {

    String out_sqlExpr;

    log_static("sqlTempl2sqlExpr: r2rmlTemplsql=" + r2rmlTemplsql + " alias=" + alias + "\n", ctx.R2RFlags);

    log_static("input => r2rmlTemplsql: " + r2rmlTemplsql, ctx.R2RFlags);

    final String SQLexpr_FLAG = "SQLexpr=";
    // Everything after the first SQLexpr= marker is the expression that the 1-based positions
    // refer to.
    String sqlExpr = r2rmlTemplsql.substring(r2rmlTemplsql.indexOf(SQLexpr_FLAG) + SQLexpr_FLAG.length(), r2rmlTemplsql.length());

    int prev_s_e = 0;
    int end_marker_pos = r2rmlTemplsql.indexOf('#');
    // The count before '#' says how many start:end pairs follow. Every pair, including the last,
    // must end with a comma, because the end index is found by searching for ','.
    int cols2sql = Integer.parseInt(r2rmlTemplsql.substring(0, end_marker_pos));
    StringBuffer sb = new StringBuffer("");
    int gi = end_marker_pos + 1; // start of the column position list
    for(int ci = 0; ci < cols2sql; ci++) {
       // Positions convert from 1-based to 0-based. Example: "1#9:33,SQLexpr='e/' ||
       // "___oRa$R2RML_Ltab___".ID" gives s=8 and e=32, so the column reference spans the
       // qualifier plus "ID".
       int s = Integer.parseInt(r2rmlTemplsql.substring(gi, (end_marker_pos = r2rmlTemplsql.indexOf(':',gi)))) - 1;
       int e = Integer.parseInt(r2rmlTemplsql.substring(end_marker_pos+1, (end_marker_pos = r2rmlTemplsql.indexOf(',',end_marker_pos+1)))) - 1;
       gi = end_marker_pos + 1;

       // The constant piece runs from the end of the previous column to the start of this one. In
       // the example it is "'e/' || ", which trims to "e/".
       String strToAppend = sqlExpr.substring(prev_s_e, s);
       sb.append((strToAppend));
       strList.add(trimConcatOperAndSingleQuotes(strToAppend));

       if(alias != null) {
         // IRI values are URL-escaped and literal values go through the Turtle escape; any other
         // term type, such as a blank node, gets the column unwrapped.
         if(termType.equals(rrIRI)) {
           sb.append("sdo_rdf.url_escape(");
         }
         else if(termType.equals(rrLiteral)) {
           sb.append("sdo_rdf.tescp(");
         }
         sb.append(alias);
         // Skips the quoted qualifier (23 characters with its dot) and keeps only the column name,
         // which is appended after the alias in its place. In the example, alias "T0." gives
         // T0.ID.
         String sqlCol = sqlExpr.substring(s + "\"___oRa$R2RML_Ltab___\".".length(), e+1);
         sb.append(sqlCol);
         if(termType.equals(rrIRI)) {
           sb.append(",1)");
         }
         else if(termType.equals(rrLiteral)) {
           sb.append(")");
         }
         colList.add(sqlCol);
         String cond = " AND " + alias + sqlCol + " is NOT NULL";
         // Each not-null condition is added only once, even when a column appears more than once
         // in the template.
         if(notNullColCondExpr.toString().indexOf(cond) < 0) notNullColCondExpr.append(cond);
       }
       prev_s_e = e + 1; // start of the next constant piece
    } // for each col with s:e

    // Exactly one trailing piece is always added, so strList ends with cols2sql+1 entries, and its
    // first and last entries are the prefix and suffix that matchableSqlTemplatePair compares. In
    // the example, prev_s_e equals the length, so an empty suffix is added.
    if(prev_s_e > sqlExpr.length()) {
      strList.add("");
    }
    else {
      String trailingStr = sqlExpr.substring(prev_s_e, sqlExpr.length());
      sb.append(trailingStr);
      strList.add(trimConcatOperAndSingleQuotes(trailingStr));
    }

    log_static("strList.size()=" + strList.size() + " : " + strList, ctx.R2RFlags);

    if(alias != null) {
      out_sqlExpr = sb.toString();

      // Passing 1L as the flags makes flg 1, so this line prints whenever it runs, whatever
      // ctx.R2RFlags holds.
      log_static("colList.size()=" + colList.size() + " : " + colList, 1L);
      log_static("notNullColCondExpr: " + notNullColCondExpr.toString(), ctx.R2RFlags);
      log_static("urifmt2sql: out_sqlExpr=\n" + out_sqlExpr + "\n", ctx.R2RFlags);

    }

    else {
      // With no alias, only strList carries output; colList and notNullColCondExpr are left
      // untouched.
      out_sqlExpr = null;
    }

    return out_sqlExpr;
  }

  // Only \n, \t and \r are special; any other escaped character is kept as it is.
   private static String unesc_turtle_constant(String esc_val, SQLGenContext ctx) {
     log_static("esc_val=" + esc_val, ctx.R2RFlags);
     StringBuffer sb = new StringBuffer("");

     // Each step moves past a backslash and the one character after it. Example: a, backslash, t,
     // b gives "a", a tab, then "b".
     for(int i = 0, bslash=-1; i < esc_val.length(); i = bslash+2) {
        bslash = esc_val.indexOf('\\', i);
        if(bslash < 0) {
          sb = sb.append(esc_val.substring(i, esc_val.length()));
          break;
        }
          if(bslash > i) {
            sb = sb.append(esc_val.substring(i, bslash));
          }
        // Every backslash must be followed by a character, since charAt(bslash+1) is read without
        // a bounds check.
        char c = esc_val.charAt(bslash+1);
        if(c == 'n') {
          sb = sb.append("\n");
        }
        else if(c == 't') {
          sb = sb.append("\t");
        }
        else if(c == 'r') {
          sb = sb.append("\r");
        }
        else {
          sb = sb.append(c);
        }
     }

     log_static("unesc_val=" + sb, ctx.R2RFlags);
     return sb.toString();
   }

  /**
   * Every collection starts empty. The id and ctx are kept for logging and later generation, and
   * the log methods read ctx.R2RFlags, so ctx must not be null.
   */
  public RelationalBGP(int id, SQLGenContext ctx) {
	  this.id = id;
          this.ctx = ctx;

	  bgp = new BasicGraphPattern();
	  varset = new HashMap<String,String>();
	  myTrips = new ArrayList<SPARQLTriplesBlock>();
	  rdfTermSet = new HashMap<String,String>();
	  filters = new ArrayList<Filter>();
	  hint0leadPosMap = new HashMap<String, Integer>();
	  projectVars = new HashSet<String>();
	  leftJoinVars = new HashSet<String>();
	  varAliases = new HashMap<String, String>();
	  withMap = new HashMap<String, String>();

	  relPredSet = new HashMap<String, DBDictionaryInfo>();
	  predMapSet = new HashMap<String, TPOmap>();
	
	  RRrowInfo_for_MatchingRow = new HashMap<String, RRTabRowInfo>();
	  // Unlike the maps around it, this set starts null rather than empty.
	  VarSet_for_BGP = null;
	  RRrowSet_for_BGPconst = new HashMap<String, Set<String>>();
	  RRrowSet_for_BGPvar   = new HashMap<String, Set<String>>();
	  RRrowSet_for_TriplePattern = new HashMap<String, Set<String>>();
	  OccPosList_for_Var = new HashMap<String, ArrayList<String>>();
	  TmapSet_for_svar = new HashMap<String, Set<String>>();
	  PredConstSet_for_pvar = new HashMap<String, Set<String>>();
	  Subj_for_TpatCSRGroup = new HashMap<String, String>();
	  TmapSet_for_TpatCSRGroup = new HashMap<String, Set<String>>();
	  TpatSet_for_TpatCSRGroup = new HashMap<String, Set<String>>();
	  CSRAlias_for_TpatCSRGroup = new HashMap<String, String>();
	  CSRAliasSet_for_tuple = new HashMap<String, Set<String>>();
	  predList_for_CSRAlias = new HashMap<String, ArrayList<String>>();
	  objeList_for_CSRAlias = new HashMap<String, ArrayList<String>>();
	  TrueMatchingRRrowListList_for_CSRAliasPlusTmap = new HashMap<String, ArrayList<ArrayList<String>>>();
	  RRrowList_All = new ArrayList<String>();
	  FullOccInfo_for_VarPlusCSRAlias = new HashMap<String, String>();
	  TypeInfoSet_for_VarPlusCSRAlias = new HashMap<String, Set<String>>();
	  NativeVarList_for_CSRAlias = new HashMap<String, ArrayList<String>>();
	  TpatInfo_for_TpatKey = new HashMap<String, TriplesBlock>();
          LtabExpr_for_Tmap = new HashMap<String, String>();
          SubjExpr_for_Tmap = new HashMap<String, String>();
          RRrowFlags_for_Tmap = new HashMap<String, String>();
          dummyTBList = new ArrayList<TriplesBlock>();
	  condForNullSkipping = new ArrayList<String>();
          graph_use_mode = 0;
	  graphMatchUnnamed = false;
	  
	  bgp_graph = null;
	  is_bgp_graph_const = false;
	  queryOptions = 0;
	  this.model_id = 0;
	  this.rr_tab_qname = "";
	  this.rr_tab_dummy_query = "";
	  this.alias = 0;
	  this.defaultOwner = null;
	  // Replaces the field initializer's empty string, so userHint is null until it is set.
	  this.userHint = null;
          this.hintG = new HintZeroHintGenerator(ctx, false);
	  this.sqlHint = "";
	  rtyp_pred_only = false;
          this.graphQuery = false;
          this.activeGraph = null;

	  // Rebuilds the shared static set on every construction. The contents are always t, r and n,
	  // so earlier instances see the same values.
	  spcl_chars = new HashSet<String>(Arrays.asList(new String[]{"t", "r", "n"}));
	  
   }

 }
