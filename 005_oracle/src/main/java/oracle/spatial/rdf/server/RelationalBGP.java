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
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Iterator;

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
        // Two values that are not templates are constants, matchable only when equal.
        if (!typeOfSqlTemplate(r2rmlTempl1, ctx).equals("SQL_TEMPLATE") && !typeOfSqlTemplate(r2rmlTempl2, ctx).equals("SQL_TEMPLATE"))
            return r2rmlTempl1.equals(r2rmlTempl2);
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
        // One prefix must start the other, and an empty piece starts every string. Example:
        // pieces "e/" and "e/d/" pass, because "e/d/" starts with "e/".
        if (pfx1.startsWith(pfx2) || pfx2.startsWith(pfx1)) {
          // min-pfx matched; proceed
        } else {
          log_static("min-pfx mismatch", ctx.R2RFlags);
          return false;
        }
        // For a non-template value the list holds one entry, so the same string serves as both
        // prefix and suffix.
        String sfx1 = strList1.get(strList1.size()-1);
        String sfx2 = strList2.get(strList2.size()-1);
        if (sfx1.endsWith(sfx2) || sfx2.endsWith(sfx1)) {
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
           sqlName.append(r2rmlName.substring(anchor, delimIndex));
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

    public SPARQLBGP shallowClone()
    {
    	SPARQLBGP bgp2 = new RelationalBGP(id, ctx);
        Iterator<SPARQLTriplesBlock> i = myTrips.iterator();
        while (i.hasNext()) {
        	bgp2.addTriplesBlock(i.next());
        }
        return bgp2;
    }
    
    public void setIsGraphQuery(boolean b)
    {
        graphQuery = b;
    }

    public boolean isGraphQuery()
    {
        return graphQuery;
    }


    public void setActiveGraph(ASTTripleAtom activeGraph1) {
        activeGraph = activeGraph1;
        if (activeGraph.type == 0) {
            graphVar = activeGraph.name.toUpperCase();
        }
        log("setting: activeGraph=" + activeGraph + " graphVar=" + graphVar);
    }

    public void addUserHint(String hint)
    {
        userHint = hint;
        hintG.setUserHint(userHint);
    }
  
     public String getJoinHint(String s1, String s2) {
        return "";
     }

     public String getValueJoinHint(Collection<String> valueList, String s1) {
        return "";
     }

    public void addTriplesBlock(SPARQLTriplesBlock trips)
    {
        myTrips.add(trips);
        bgp.addTriplesBlock(trips, ctx);
        
        /*
         * Collect information about variables and used RDF terms.
         */
	populateFromTBs();
    }

    public List<SPARQLTriplesBlock> getTriplesBlocks()
    {
	return myTrips;
    }

    public int getNumTriples()
    {
        return bgp.numTriples();
    }

    public boolean addFilter(Filter f)
    {
	return false;
    }

    public Set<String> addProjectVars(Set<String> pVars)
    {
        HashSet<String> added = new HashSet<String>();
        getDefiniteBoundVars();
        return added;
    }

    public boolean addProjectVar(String var)
    {
	return true;
    }

    public Set<String> getAllLexVars()
    {
        Set<String> vSet = getBGPVars();
        log("getAllLexVars: returning vSet=" + vSet);
        return vSet;
    }

    public Set<String> getRequiredLexVars()
    {
        Set<String> vSet = getBGPVars();
        log("getRequiredLexVars: returning vSet=" + vSet);
        return vSet;
    }


    public boolean addLexVar(String var)
    {
        return true;
    }


    public Set<String> addLexVars(Set<String> var)
    {
        return new HashSet<String>();
    }

    public void pushBGP(SPARQLBGP bgp, String outerPrefix) {
    	//Should never be called

    }
    
    public boolean needsParentBGPPushDown() {
    	return false;
    }
   
    public void verifyPushedBGP() 
    {
        //Should never be called
   
     }

    public void addJoinVarsForHint(Set<String> joinVars) {
	}


    public Set<String> getJoinVarsForHint() {
	    return new HashSet<String>();
	}

    public Set<String> getBindVars() {
        return new HashSet<String>();
    }
 
    public void genOuterSelectComponents(Set<String> aliasVars, Set<String> aliasBindings,
	    Map<String, List<String>> selectMap, String[] dummyFrom, String[] rdfJoinVars, Map<String, String> rdfNodeLabelMap) {
        String var;
	    StringBuffer fromSQL = new StringBuffer("");
	    StringBuffer selectSQL = new StringBuffer("");
        if (aliasVars.size() > 0) {
          log("EXCEPTION: genOuterSelectComponents is not expected to be called: vars.size()=" + aliasVars.size() + " : " + aliasVars);
        }
	    int varNum = 0;
	    Iterator<String> vIter = aliasVars.iterator();
	    while (vIter.hasNext()) {
		  String varName = vIter.next();
		  var = "R."+varName;  
		  List<String> attrList = new ArrayList<String>(8);
		  attrList.add(var);
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  attrList.add("null");
		  selectMap.put(varName.toUpperCase(), attrList);
		  varNum++;
	    }
	    dummyFrom[0] = selectSQL.toString();
	    rdfJoinVars[0] = fromSQL.toString();
    }
 	 

    public String buildSubQForCLOB(String binding, String clobElmVar, String bVar)
    {
	    String temp="";
        return "NULL".concat(temp);
    }

    public String distinctGraphsQuery(String IRIstr, boolean silent)
    {
        return null;
    }

     public List<Filter> getFilters() {
         return filters;
     }

     public Set<String> getBGPVars()
     {
         Set<String> vSet = getTriplePatternVars();
         if (graphQuery && activeGraph != null && (activeGraph.type == 0 || activeGraph.type == 9)) {
             vSet.add(activeGraph.name.toUpperCase());
         }
         log("getBGPVars: returning vSet: " + vSet);
         return vSet;
     }

     public Set<String> getBGPAndPushedVars() {
         return getBGPVars();  // a relational BGP will never have pushed vars
     }
     
    public Set<String> getDefiniteBoundVars() {
        Set<String> vars = getTriplePatternVars();
        if (graphVar != null && (ctx.contextFlags & 4) == 0) {
            vars.add(graphVar);
        }
        log("getDefiniteBoundVars: returning vSet: " + vars);
        return vars;
     }

    public Set<String> getDefiniteBoundAndPushedVars() {
        return getDefiniteBoundVars(); // a relational BGP will never have pushed vars
    }

    public Set<String> getProjectVars() {
        return getAllLexVars(); // a relational BGP is not expected to filter any variables
    }

    public Set<String> getHintVars() {
        return new HashSet<String>();
    }

    /*
     * Tells whether the BGP references a non-existing RDF term;
     * a relational BGP never reports one.
     */
    public boolean refsNonExistingTerm()
    {
	return false;
    }

    /*
     * SQL GENERATION IS HAPPENING HERE
     */
    public String toSQL() throws RDFException
    {
    	long time_init_R2R = System.currentTimeMillis();
    	long time_bef_R2R, time_aft_R2R, time_aft_TP, time_bef_prepare, time_aft_prepare, time_aft_gen, time_aft_analyze;	
    	long total_time;
        String Q = new String();

        log("toSQL(): entered RDB2RDF java translation code");
        
        // copy R2RFlags from the context to the class-level field
        R2RFlags =  ctx.R2RFlags;

        log("toSQL(): activeGraph=" + activeGraph + " graphVar=" + graphVar);

        // set graph_use_mode based on what graphs are used 
        if (ctx.defaultGraphList != null && ctx.defaultGraphList.size() > 0) {  /* graph_v logic */
            graph_use_mode += 1; /*  graph_v logic */
        }
        if (ctx.namedGraphsList != null && ctx.namedGraphsList.size() > 0) {  /* graph_v logic */
            graph_use_mode += 2; /* graph_v logic */
        }
        if (activeGraph != null) {  /* graph_v logic */
            graph_use_mode += 4; /* graph_v logic */
        }
        if (bgp.TBList.size() == 0 && activeGraph != null) {
          if (dummyTBList.size() == 0) {
            dummyTBList.add(composeTripleBlock("dummyS", "dummyP", "dummyO"));
            log("dummyTBList populated: " + dummyTBList);
          } else {
            log("dummyTBList ALREADY populated: " + dummyTBList);
          }

        }

        try {
		findModelId_for_RDFView();
		rr_tab_qname = "MDSYS.rdf_rr$tab" + Integer.toHexString(model_id);
		rr_tab_dummy_query = "select null from " + rr_tab_qname ;
		log("toSQL(): name of rr_tab : " + rr_tab_qname);
		
		// STEP 1. check conditions that yield no rows
		boolean ret_null_cond = false;
 		if (graph_use_mode == 2) {
		    log("NoRows case: 010: / - / FROM NAMED / - / : default graph is EMPTY");
		    ret_null_cond = true;
		} else if (graph_use_mode == 5) {
		    log("NoRows case: 101: / GRAPH / - / FROM / : list of named graphs is EMPTY");
		    ret_null_cond = true;
 		} else if ((graph_use_mode & 6) == 6 && graphVar == null && 
  			    !matchableSqlTemplate_in_list("<" + activeGraph.name + ">", ctx.namedGraphsList, ctx)) {
 		    log ("NoRows case: " + "GRAPH constant " + "[" + "<" + activeGraph.name + ">" + "]" + " NOT IN named graphs list: " + ctx.namedGraphsList);
		    ret_null_cond = true;
 		}

		// STEP 2. find matching rows unless a no-rows case was found
		if (!ret_null_cond) {
			log("toSQL(): invoking routines to find matching RRrowSets");
      			time_bef_R2R = System.currentTimeMillis();
			findMatchingRRrowSets_for_BGPconstants();
      			time_aft_R2R = System.currentTimeMillis();
      			log("time_delta time_aft_BGPconstants: " + (time_aft_R2R- time_bef_R2R));

			findMatchingRRrowSets_for_TriplePatterns(1);
      			time_aft_TP = System.currentTimeMillis();
      			log("time_delta time_aft_TriplePatterns: " + (time_aft_TP- time_aft_R2R));
			log("toSQL(): DONE invoking routines to find matching RRrowSets");
		}
		log("\n \n");
		log("RRrowSet_for_TriplePattern is : \n" );
		printMapSet(RRrowSet_for_TriplePattern, ctx); 
		log("\n\n");
		log("RRrowInfo_for_MatchingRows is :\n");
		for( String triplepatt : RRrowSet_for_TriplePattern.keySet()) {
			log(" \n \n RRTabRowInfo defined for Triple Pattern "+ triplepatt +"\n");
			for(String rowid : RRrowSet_for_TriplePattern.get(triplepatt) ) {
				log("\n rowid info for rowid " + rowid + " :\n " + RRrowInfo_for_MatchingRow.get(rowid));
			}
			log("\n");
		}
			

        }
        catch (RDFException r) {              
	    throw r;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RDFException("Failed while finding matching RR rows: " + e.getMessage());
        }
    

   	 time_bef_prepare = System.currentTimeMillis();
        
	    prepareForBuildSQL();

        time_aft_prepare = System.currentTimeMillis();
        log("time_delta time_aft_prepare: " + (time_aft_prepare- time_bef_prepare));
        
	    buildSQLNew();

        time_aft_analyze = System.currentTimeMillis();
	    log("time_delta time_aft_analyze: " + (time_aft_analyze- time_aft_prepare));
        
	    String inner_Q = generateSQL();   // try to generate sql from prepared info

        time_aft_gen = System.currentTimeMillis();
	    log("time_delta time_aft_generate: " + (time_aft_gen- time_aft_analyze));
        
	    log("\n NEW Generated relational sql in bgpToSQLAgainstRelationa : " + inner_Q + " \n");
	    total_time = System.currentTimeMillis() - time_init_R2R;
	    log("time_delta Total time taken for translation: " + total_time);

        return inner_Q;
    }

    private Set<String> getTriplePatternVars() {
        return new HashSet<String>(varset.keySet());
    }

    public String buildWithClause()
    {
        StringBuffer buf = new StringBuffer("");
	    if ((withMap == null) || (withMap.isEmpty())) {
	      return buf.toString();
        }
        buf.append("WITH ");
        int i = 0;
        Iterator<Map.Entry<String, String>> entries = withMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            if (i != 0) {
                buf.append(",\n");
            }
            i = 1;
            buf.append(entry.getKey()).append(" AS (").append(entry.getValue()).append(")");
        }
        buf.append("\n");
        return buf.toString();
    }

    public int getId()
    {
	return id;
    }

	
    private void populateFromTBs() {
	
        varset = new HashMap<String, String>();
	rdfTermSet = new HashMap<String, String>();

	//Populate and map the lVars
	extractVariables();
	
	//Populate and map rdfTerms
	extractRDFTerms();

	return;
    }
	
	
    private void extractVariables() {
   
	TriplesBlock tb = null;
	TriplesBlock.Element node;
	String varKey, varName;
	for (int i = 0; i < bgp.TBList.size(); i++) {
	    tb = bgp.TBList.get(i);

	    TriplesBlock.Element[] nodes = {tb.getSubject(), tb.getPredicate(), tb.getObject()};
	    for (int j = 0; j < nodes.length; j++) {
		node = nodes[j];
		varName = node.getName();
		if (!node.isVariable()) {
		    if (j != 1) {
			if (node.getType() == 1) {
			    varName = "<" + varName + ">";
			}
			if (!rdfTermSet.containsKey(varName)) {    
			    rdfTermSet.put(varName, "object");
			}
		    }
		    continue;
		}

		/* Skip if the variable is already present in the set. */
                if (varset.containsKey(varName)) {
                    continue;
		}

		varKey = varName;

		/* Look up the position recorded for this occurrence of the variable. */
		String var = varKey + "," + j;
		String position = bgp.BGPelements.get(var).position;
		varset.put(varKey, position);
	    }
	}

	return;
    }


    private void extractRDFTerms() {
		
	for (String key: bgp.BGPelements.keySet()) {
	    if (!bgp.BGPelements.get(key).type.equalsIgnoreCase("0") && 
		!(bgp.BGPelements.get(key).position.equalsIgnoreCase("object"))) {
		  rdfTermSet.put(key.split(",")[0], bgp.BGPelements.get(key).position);
	    }
	}

	return;
    }


    private TriplesBlock composeTripleBlock(String eS, String eP, String eO) {

        ASTTripleAtom[] tripleAtoms = new ASTTripleAtom[3];
        tripleAtoms[0] = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
        tripleAtoms[0].type = 0;
        tripleAtoms[0].name = eS;
        tripleAtoms[1] = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
        tripleAtoms[1].type = 0;
        tripleAtoms[1].name = eP;
        tripleAtoms[2] = new ASTTripleAtom(sparqlParseTreeConstants.JJTTRIPLE_ATOM);
        tripleAtoms[2].type = 0;
        tripleAtoms[2].name = eO;
        return new TriplesBlock(tripleAtoms, ctx);
    }


	    private void findModelId_for_RDFView() throws SQLException, RDFException {
			java.sql.Connection con = null;
			PreparedStatement stQ = null;

			String ret_model_name, query_find_model_id, query_model_id_clause, query_model_id_table_pref;
			String  query_model_id_from_clause;
			ResultSet rs = null;
			int ret_code = 0;
			boolean valid_model_found = false;

			// query the model id from the view of the first model
			query_model_id_clause = "SELECT model_id MOD_ID";
			String[] modelnames = ctx.models;
			String model_name_upper = modelnames[0].toUpperCase();
			query_model_id_table_pref = "MDSYS.RDFM_" + model_name_upper;
			query_model_id_from_clause = " FROM MDSYS.\"RDFM_" + model_name_upper + "\" WHERE rownum < 2";

			query_model_id_clause += query_model_id_from_clause;
			query_find_model_id = ""+ query_model_id_clause;

			try {

				if (model_name_upper.indexOf('"') >= 0 || model_name_upper.indexOf('\u0000') >= 0) {
					throw new RDFException("model is not associated with any relational data");
				}
				else
				{
					ret_model_name = query_model_id_table_pref.substring(11);
					con = DriverManager.getConnection("jdbc:oracle:kprb:");   // use this for server side Java
					stQ = con.prepareStatement(query_find_model_id);	
					
					log("query_find_model_id: " + query_find_model_id);

					rs = stQ.executeQuery();
					while (rs.next()) {
						valid_model_found = true;

						model_id = rs.getInt("MOD_ID");
						
						log("model_name (given): " + ret_model_name + " found model_id=" + model_id);
					}
				}
			} catch(SQLException sqle) {
				ret_code = sqle.getErrorCode();
				log("ret_code=" + ret_code);
				if (ret_code == -1403) {
					if (rs != null) {rs.close(); rs = null;}
					if (stQ != null) {stQ.close(); stQ = null;}
					throw sqle;
				}
			} finally {
					if (rs != null) {rs.close(); rs = null;}
					if (stQ != null) {stQ.close(); stQ = null;}
			}

			if (!valid_model_found) {
				throw new RDFException("model is not associated with any relational data");
			}
		}

    /*
     * Returns the RDF term text of a triple pattern element at the given position:
     * the variable name for variables, an IRI or a literal otherwise.
     */
    private String findTerm_for_Element(TriplesBlock.Element elem, String position, boolean asTerm) throws RDFException {
        int elemType = elem.getType();
        String name = elem.getName();
        String litType = elem.getLitType();
        String litLang = elem.getLitLang();
        String elemTerm;

        log("findTerm_for_Element: [name=" + name + " type=" + elemType + " litType=" + litType + " id="
                + elem.getCanonicalID() + "] elem.toString(): " + elem.toString());

        if (elem.isVariable()) {
            return elem.getName();
        }

        if (position.equalsIgnoreCase("subject") || position.equalsIgnoreCase("predicate")
                || position.equalsIgnoreCase("graph")) {
            elemTerm = "<" + elem.getName() + ">";
        } else if (position.equalsIgnoreCase("object")) {
            if (elemType == 1) {
                elemTerm = "<" + name + ">";
            } else if (elemType == 3) {
                elemTerm = "\"" + name + "\"";
            } else if (elemType == 2) {
                elemTerm = "\"" + name + "\"^^<" + litType + ">";
            } else if (elemType == 4) {
                elemTerm = "\"" + name + "\"" + "@" + litLang;
            } else if (elemType == 5) {
                if (litType.equalsIgnoreCase("http://www.w3.org/2001/XMLSchema#string")) {
                    elemTerm = "\"" + name + "\"";
                } else {
                    elemTerm = "\"" + name + "\"" + "^^<" + litType + ">";
                }
            } else if (elemType == 6) {
                throw new RDFException("Feature not supported: Typed-Literal with Language-Tag: elemType="
                        + elemType + " name=" + name + " litType=" + litType + " litLang=" + litLang);
            } else {
                throw new RDFException("Feature not supported: non-URI and non-PlainLiteral: elemType=" + elemType
                        + " name=" + name);
            }
        } else {
            throw new RDFException("INTERNAL ERROR: findTerm_for_Element: position=" + position);
        }

        log("returning elemTerm=" + elemTerm);
        return elemTerm;
    }

    /*
     * Returns the RDF term text for a BGP node; names not starting with '>' or '"'
     * are returned unchanged.
     */
    private String findTerm_from_BGPNodeInfo(BGPNodeInfo info) throws RDFException {
        String name = info.name.split(",")[0];
        log("name=" + name);
        if (name.charAt(0) != '>' && name.charAt(0) != '"') {
            return name;
        }

        // strip the enclosing delimiters
        String value = name.substring(1, name.length() - 1);
        int type = Integer.parseInt(info.type);
        log("type=" + type);
        String litType = info.litType;
        String litLang = info.litLang;
        String term;

        if (type == 1) {
            term = "<" + value + ">";
        } else if (type == 3) {
            term = "\"" + value + "\"";
        } else if (type == 2) {
            term = "\"" + value + "\"" + "^^<" + litType + ">";
        } else if (type == 4) {
            term = "\"" + value + "\"" + "@" + litLang;
        } else if (type == 5) {
            if (litType.equalsIgnoreCase("http://www.w3.org/2001/XMLSchema#string")) {
                term = "\"" + value + "\"";
            } else {
                term = "\"" + value + "\"" + "^^<" + litType + ">";
            }
        } else if (type == 6) {
            throw new RDFException("Feature not supported: Typed-Literal with Language-Tag: type=" + type
                    + " name=" + name + " litType=" + litType + " litLang=" + litLang);
        } else {
            throw new RDFException("Feature not supported: non-URI and non-PlainLiteral: type=" + type
                    + " name=" + name);
        }

        log("term=" + term);
        return term;
    }

    private String constructKey_for_TriplePattern(TriplesBlock.Element subject,
        TriplesBlock.Element predicate, TriplesBlock.Element object  ) throws RDFException {

            String ret = "";

            String eSubject = findTerm_for_Element(subject, "subject", true);
            String ePredicate = findTerm_for_Element(predicate, "predicate", true);

            ret = eSubject + "+" + ePredicate;

            String eObject = findTerm_for_Element(object, "object", true);
            ret = ret + "+" + eObject;


            return ret;

    }

	
	    private void processFetchedRRrow(ResultSet rs, Set<String> matchingSet, ArrayList<String> deMatchingSet) throws SQLException {

			String rowid_str;
			String tmapStr;
			String tabName;
			String qry;
			String sqlv;
			String subjTem;
			String subjCol;
			String subjConst;
			String subjTType;
			String POmapGraphTem;
			String POmapGraphCol;
			String POmapGraphConst;
			String predCons;
			String oMap;
			String objTemp;
			String objCol;
			String objConst;
			String objTerm;
			String objDatatype;
			String objLang;
			String paTabName;
			String paQry;
			String paSqlV;
			String paSubjTem;
			String paSubjCol;
			String paSubjConst;
			String paSubjTType;
			String poMapParent;
			String flags;
			String dt_column_type;
			String refJoinStr;
	
			String[] tabNames = new String[2];
			String[] paTabNames = new String[2];
	
			String term_1 = null;
			Integer term_type_1 = 0;
			String term_2 = null;
			Integer term_type_2 = 0;
			String term_3 = null;
			Integer term_type_3 = 0;
			String poMapRPM = null;
			Integer poMapRPMtype_1 = 0;
	
	
				rowid_str = rs.getString("ROWID");
	
				tmapStr = rs.getString("Tmap");
				tabName = rs.getString("tabName");
				qry = rs.getString("qry");
				sqlv = rs.getString("sqlv");            
				subjTem = rs.getString("subjTemplate"); 
				subjCol = rs.getString("subjCol"); 
				subjConst = rs.getString("subjConstant"); 
				subjTType = rs.getString("subjTermType"); 
				POmapGraphTem = rs.getString("POmapGraphTemplate"); 
				POmapGraphCol = rs.getString("POmapGraphCol"); 
				POmapGraphConst = rs.getString("POmapGraphConstant"); 
				predCons = rs.getString("predConstant"); 
				oMap = rs.getString("Omap"); 
				objTemp = rs.getString("objeTemplate"); 
				objCol = rs.getString("objeCol"); 
				objConst = rs.getString("objeConstant"); 
				objTerm = rs.getString("objeTermType"); 
				objDatatype = rs.getString("objeDataType"); 
				objLang = rs.getString("objeLanguage"); 
				poMapParent = rs.getString("parentTmap"); 
				flags = rs.getString("flags"); 
				log("retrieved RRrowFlags=" + flags);
				RRrowFlags_for_Tmap.put (tmapStr, flags);
				
				dt_column_type = rs.getString("RDFdatatype_DBColType");
				paTabName = rs.getString("paTabName"); 
				paQry = rs.getString("paQry"); 
				paSqlV = rs.getString("paSqlV"); 
				paSubjTem = rs.getString("paSubjTemplate"); 
				paSubjCol = rs.getString("paSubjCol"); 
				paSubjConst = rs.getString("paSubjConstant"); 
				paSubjTType = rs.getString("paSubjTermType"); 
				refJoinStr = rs.getString("refJoinStr"); 
	
				if (matchingSet != null) {
				  matchingSet.add(rowid_str);
				  log("ROWID=" + rowid_str + " added to RRrowSet: size=" + matchingSet.size());
				}
	
				if (deMatchingSet != null) {
				  deMatchingSet.add(rowid_str);
				  log("ROWID=" + rowid_str + " added to RRrowList: size=" + deMatchingSet.size());
				}
	
				// term kinds: 1 = template, 2 = constant, 3 = column
				if (poMapParent != null) {
					log("REF CONSTRAINT processing logic");
					log("\n Parent tmap "+ poMapParent +" found for tmap and predconst "+ tmapStr +"+" + predCons + " and rowid = "+ rowid_str);                
					if (paTabName != null)
						paTabNames = resolveOwnTabNames(paTabName);
					if(paSubjTem != null) {
						term_3 = paSubjTem; 
						term_type_3 = 1;
					}
					else  if (paSubjConst != null) {
						term_3 = paSubjConst; 
						term_type_3 = 2;
					}
					else if (paSubjCol != null) {
						term_3 = paSubjCol; 
						term_type_3 = 3;
					}  
				}
	
				if (!RRrowInfo_for_MatchingRow.containsKey(rowid_str)) {
	
					if (tabName != null) 
						tabNames = resolveOwnTabNames(tabName);
	
					if(subjTem != null) {
						term_1 = subjTem; 
						term_type_1 = 1;
					}
					else  if (subjConst != null) {
						term_1 = subjConst; 
						term_type_1 = 2;                
					}
					else if (subjCol != null) {
						term_1 = subjCol; 
						term_type_1 = 3;
					}  
	
					if(POmapGraphTem != null) {
						poMapRPM = POmapGraphTem; 
						poMapRPMtype_1 = 1;
					}
					else  if (POmapGraphConst != null) {
						poMapRPM = POmapGraphConst; 
						poMapRPMtype_1 = 2;
					}
					else if (POmapGraphCol != null) {
						poMapRPM = POmapGraphCol; 
						poMapRPMtype_1 = 3;
					}  
	
					if(objTemp != null) {
						term_2 = objTemp; 
						term_type_2 = 1;
					}
					else  if (objConst != null) {
						term_2 = objConst; 
						term_type_2 = 2;
					}
					else if (objCol != null) {
						term_2 = objCol; 
						term_type_2 = 3;
					}  
	
					RRTabRowInfo tab_row_info = new RRTabRowInfo (
						rowid_str, tmapStr, tabNames[0], tabNames[1], qry, sqlv,  
						term_1, term_type_1, subjTType, poMapRPM, poMapRPMtype_1, predCons, oMap, 
						term_2, term_type_2, objTerm, objDatatype, objLang, poMapParent, paTabNames[0], paTabNames[1], paQry, paSqlV,   
						term_3, term_type_3, paSubjTType, refJoinStr,
						dt_column_type
					);
	
					RRrowInfo_for_MatchingRow.put(rowid_str, tab_row_info);
	
					log("after insertion of row " + rowid_str + "into tabrowinfo set " + tab_row_info.toString());
				}
				else {
					 log("SKIPPED rowid: " + rowid_str);
				}
	
	}

  /*
   * Finds which rows of the mapping table named by rr_tab_qname can produce each triple pattern of a
   * SPARQL basic graph pattern. findMatchingRRrowSets_for_BGPconstants runs first: it queries the
   * table once per constant term and position and caches the matching rowids under "position+term"
   * keys. findMatchingRRrowSets_for_TriplePatterns reads only that cache. For each triple pattern it
   * intersects the cached sets, records every variable occurrence, narrows the per-variable Tmap and
   * predicate-constant sets, and then calls findMatchingRRrowSets_for_MultiOccVars. All intermediate
   * results live in the instance maps, so the two methods must run in that order on one instance,
   * and dumpMatchabilityStructures only logs them.
   */

    /**
     * Fills RRrowSet_for_BGPconst with one rowid set per distinct position+term constant. The
     * subject, predicate and object queries are each prepared once and re-bound for every
     * constant. A mapping row qualifies when it can generate the term: a template or column in
     * that position matches any constant, while a constant column must equal the term, either
     * directly or after composing the term from its value id.
     */
    private void findMatchingRRrowSets_for_BGPconstants() 
    	throws SQLException, RDFException {
        // Subject query: the first branch keeps rows with a subject template or column, or with
        // subjConstant equal to :1; the second branch composes the term of value id :2 from
        // rdf_value$ and compares it to subjConstant.
        String query_str;
        // Predicate query: only an exact predConstant match qualifies, written as '<' + value_name
        // + '>' for value id :1, so a predicate constant is bound only as a value id.
        String query_str_for_predicate;
        // Object query has three branches: rows whose object comes from a column or template, or
        // whose objeConstant equals the canonical form of :1 or the composed term of value id :2;
        // plus rows whose parentTmap names a Tmap whose subject can produce the constant (:3 and
        // :4), so reference joins also match.
        String query_str_for_object;
        
        PreparedStatement pstmt_sub_const = null;
        PreparedStatement pstmt_pred_const = null;
        PreparedStatement pstmt_obj_const = null;
        ResultSet rtrow = null;
        Connection conn;
        
        // RR rows matching a constant in subject position
        query_str =
        		  "SELECT rr.rowid, Tmap, tabName, qry, sqlv, subjTemplate, "
        		+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
        		+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
        		+ "objeTemplate, objeCol, objeConstant, objeTermType, "
        		+ "objeDataType, objeLanguage, parentTmap, flags, "
        		+ "RDFdatatype_DBColType, "
        		+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
        		+ "paSubjConstant, paSubjTermType, refJoinStr "
        		
        		+ "FROM " + rr_tab_qname + " rr"
        		     
        		+ " WHERE rr.subjTemplate is NOT NULL "
        		+ "    OR rr.subjCol is NOT NULL "
        		+ "    OR rr.subjConstant=:1 "
        		
        		+ "UNION "
        		+ "SELECT " + "/*+ index(v,C_PK_VID) */"
        			+ " rr.rowid" +", Tmap, tabName, qry, sqlv, "
        		+ "subjTemplate, subjCol, subjConstant, subjTermType, "
        		+ "POmapGraphTemplate, POmapGraphCol, "
        		+ "POmapGraphConstant, predConstant, Omap, objeTemplate, "
        		+ "objeCol, objeConstant, objeTermType, objeDataType, objeLanguage, "
        		+ "parentTmap, flags, RDFdatatype_DBColType, "
        		+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
        		+ "paSubjConstant, paSubjTermType, refJoinStr "
        		+ "FROM " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
                + " WHERE (v.value_id=:2 AND "
                + "sem_apis.compose_rdf_term(value_name,value_type,literal_type,language_type)=rr.subjConstant)"
                ;

        // RR rows matching a constant in predicate position
        query_str_for_predicate =
          "SELECT " + "/*+ index(v,C_PK_VID) */" 
          	+ " rr.rowid" + ", Tmap, tabName, qry, sqlv, subjTemplate, "
          	+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
          	+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
            + "objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, "
            + "objeLanguage, parentTmap, flags, RDFdatatype_DBColType, "
            + "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
            + "paSubjConstant, paSubjTermType, refJoinStr "
            + "FROM " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
            + " WHERE v.value_id=:1 "
            + "   AND ('<'||v.value_name||'>'=rr.predConstant)"
            ;

        // RR rows matching a constant in object position
        query_str_for_object =
        		  " SELECT rr.rowid, Tmap, tabName, qry, sqlv, subjTemplate, "
            + "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
            + "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
            + "objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, "
            + "objeLanguage, parentTmap, flags, RDFdatatype_DBColType, "
    		+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
    		+ "paSubjConstant, paSubjTermType, refJoinStr "
            + "FROM " + rr_tab_qname + " rr"
            
            + "  WHERE rr.objeCol is NOT NULL "
            + "     OR rr.objeTemplate is NOT NULL "
            + "     OR rr.objeConstant=" 
            	+ "sdo_rdf.get_canon_val(:1,' GCVN_ALLOW_VALUE_ID ') "
            
            + " UNION "
            + " SELECT " + "/*+ index(v,C_PK_VID) */" +" rr.rowid"
            	+", Tmap, tabName, qry, sqlv, subjTemplate, "
            	+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
            	+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
            	+ "objeTemplate, objeCol, objeConstant, objeTermType, objeDataType, "
            	+ "objeLanguage, parentTmap, flags, RDFdatatype_DBColType, "
            	+ "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
            	+ "paSubjConstant, paSubjTermType, refJoinStr "
	        + "FROM " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
            + "  WHERE (v.value_id=:2 AND "
            + "sem_apis.compose_rdf_term(value_name,value_type,literal_type,language_type)=rr.objeConstant)"
            
	        // rows whose parent Tmap can produce the constant as subject
            + " UNION "
            + " SELECT rr.rowid"
    				+ ", Tmap, tabName, qry, sqlv, subjTemplate, "
    				+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
    				+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
    				+ "objeTemplate, objeCol, objeConstant, objeTermType, "
    				+ "objeDataType, objeLanguage, parentTmap, flags, "
    				+ "RDFdatatype_DBColType, "
	        + "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
	        + "paSubjConstant, paSubjTermType, refJoinStr "
            + "FROM " + rr_tab_qname + " rr"
            + "  WHERE parentTmap is NOT NULL"
            +"    and parentTmap in ("
            +  " select distinct Tmap from " + rr_tab_qname + " rr "
            +"  where subjTemplate is NOT NULL or subjCol is NOT NULL or (subjConstant = :3)"
            +" union "
            +" select " + "/*+ index(v,C_PK_VID) */" 
            	+" distinct Tmap from " + rr_tab_qname + " rr, mdsys.rdf_value$ v "
      		+ "  WHERE (v.value_id=:4 AND "
            + "sem_apis.compose_rdf_term(value_name,value_type,literal_type,language_type)=subjConstant)"
            +")"
            ;

        
        try {
        	// KEY of RRrowSet_for_BGPconst is "pos+bgpConstVal"
        	// (pos=subject/predicate/object; bgpConstVal=term of the constant)
        	Set<String> tmp_RRrowSet = new HashSet<String>();
            HashMap<String,Set<String>> tmp_Tmap_for_rrrow_set_map = new HashMap<String,Set<String>>();

            // Uses the server-side driver's default in-database connection, so this code is
            // expected to run inside the database session.
            conn = DriverManager.getConnection("jdbc:oracle:kprb:");
            pstmt_pred_const = conn.prepareStatement(query_str_for_predicate);
            pstmt_sub_const = conn.prepareStatement(query_str);
            pstmt_obj_const = conn.prepareStatement(query_str_for_object);

            // loop over bgp.BGPelements: {rdfTerm -> BGPNodeInfo}
            for (String rdfTerm: bgp.BGPelements.keySet()) {
            	BGPNodeInfo bgpNode = bgp.BGPelements.get(rdfTerm);
            	log("rdfTerm=" + rdfTerm + " : bgpNode=" + bgpNode.toString());
            	
            	// variables are skipped; only constants are matched here
            	if (bgpNode.type.equals("0")) {
            		continue;
            	}

            	String bgpConstVal = findTerm_from_BGPNodeInfo(bgpNode);
            	String bgpConstPos = bgpNode.position;

                log("["+bgpConstPos+"+"+bgpConstVal+"]: " + bgpConstPos+"+"+bgpConstVal);

                // Position strings are compared ignoring case; a position other than these three
                // leaves rtrow as it was from the previous iteration.
                if (bgpConstPos.equalsIgnoreCase("predicate")) {
                	pstmt_pred_const.setString(1, bgpConstVal);
                	rtrow = pstmt_pred_const.executeQuery();
                }
                else if (bgpConstPos.equalsIgnoreCase("subject")) {
                    // :1 gets the raw term for the direct subjConstant comparison.
                    pstmt_sub_const.setString(1, bgpConstVal);
                    // a URI, literal or blank node term is not a value id,
                    // so bind "0" for the value id lookup
                    if(bgpConstVal.charAt(0) == '"' || bgpConstVal.charAt(0) == '<' || bgpConstVal.charAt(0) == '_'){
                        pstmt_sub_const.setString(2, "0");  
                    }else{
                        pstmt_sub_const.setString(2, bgpConstVal);
                    }                	
                	rtrow = pstmt_sub_const.executeQuery();
                }
                else if (bgpConstPos.equalsIgnoreCase("object")) {
                    pstmt_obj_const.setString(1, bgpConstVal);
                    // :3 binds the same term for the parentTmap subquery, so the object branch and
                    // the parent-subject branch compare against one value.
                    pstmt_obj_const.setString(3, bgpConstVal);
                    // a URI, literal or blank node term is not a value id,
                    // so bind "0" for the value id lookups
                    if(bgpConstVal.charAt(0) == '"' || bgpConstVal.charAt(0) == '<' || bgpConstVal.charAt(0) == '_'){
                        pstmt_obj_const.setString(2, "0");  
                        pstmt_obj_const.setString(4, "0");
                    }else{
                        pstmt_obj_const.setString(2, bgpConstVal);
                        pstmt_obj_const.setString(4, bgpConstVal);
                    }  
                    
                	rtrow = pstmt_obj_const.executeQuery();
                }

                // dedup multiple occurrences of the same constant in the same position
                Set<String> cinfo = RRrowSet_for_BGPconst.get(bgpConstPos + "+" + bgpConstVal);
                if (cinfo == null){ 
                	log("--------------- compute RRrowSet pos+bgpConstVal="
                			+ bgpConstPos + "+" + bgpConstVal);
                    Set<String> tmp_RRrowSet_justRowIds = new HashSet<String>();
                    // The empty set is stored before the rows are read, so the map owns it and
                    // processFetchedRRrow fills it in place.
                    RRrowSet_for_BGPconst.put(bgpConstPos + "+" + bgpConstVal, tmp_RRrowSet_justRowIds);
                    
	                int i=1;
	                
	                while (rtrow.next()) {
	                  // The set argument receives the rowids of this constant; the null third
	                  // argument keeps these rows out of RRrowList_All.
	                  processFetchedRRrow(rtrow, tmp_RRrowSet_justRowIds, null);
	                }

	    			if (rtrow != null) {
	    				rtrow.close();
	    			}
                }
                else {
                	log("SKIP: RRrowSet already exists for bgpConstPos+bgpConstVal="
                          + bgpConstPos + "+" + bgpConstVal
                          + " RRrowSet:" + cinfo + " tmp_RRrowSet: " + tmp_RRrowSet);
                }
            }
            log("printing child table tmap and parent table tmap mappings");
            printMapSet(tmp_Tmap_for_rrrow_set_map, ctx);
        }
        finally {
			if (rtrow != null) {
				rtrow.close();
			}
	        if (pstmt_pred_const != null) {
	            pstmt_pred_const.close();
	        }
	        if (pstmt_obj_const != null) {
	            pstmt_obj_const.close();
	        }
	        if (pstmt_sub_const != null) {
	            pstmt_sub_const.close();
	        }
        }
        
        // Summary only; the keys here are every position+term pair seen in the pattern, one per
        // distinct pair.
        for (String boundRdfTermPos: RRrowSet_for_BGPconst.keySet()) {
        	Set<String> boundRdfTermRows = RRrowSet_for_BGPconst.get(boundRdfTermPos);

	        log("SUMMARY: [" + boundRdfTermPos
	                + "] : RRrowSet.size()=" + boundRdfTermRows.size()
	                + " : " + boundRdfTermRows);
        }
    }
    
    /**
     * Pass 1 over all triple patterns. byPass1 == 1 enables the row-set intersection and the
     * per-variable narrowing. Any other value only records occurrences, and every pattern then
     * gets a copy of RRrowList_All. Requires findMatchingRRrowSets_for_BGPconstants to have filled
     * RRrowSet_for_BGPconst first.
     */
    private void findMatchingRRrowSets_for_TriplePatterns(int byPass1)
    	  throws SQLException, RDFException {
      Map<String, Set<predVarMapping>> svar_mapping_for_pvar = new HashMap<String, Set<predVarMapping>>();
      List<TriplesBlock> TriplesBlockList = bgp.TBList;
      
      // use the prefiltered triples blocks if there are any
      if (dummyTBList.size() > 0) {
    	  // Having both lists populated is only logged, and bgp.TBList stays in use.
    	  if (0 != bgp.TBList.size()) {
        	  log("EXCEPTION: [expected size=0 b/c dummyTBList.size()="
        			  + dummyTBList.size() + "] bgp.TBList.size()="
        			  + bgp.TBList.size() + " : " + bgp.TBList);
          } else {
        	  TriplesBlockList = dummyTBList;
          }
    	  
    	  log("findMatchingRRrowSets_for_TriplePatterns"
				+ " => TBList being used: " + TriplesBlockList);
      }
      
      // ===================================
      // PASS 1: find matchability
      // ===================================
      for (TriplesBlock tb: TriplesBlockList) {
          Set<String> sub_RRrowSet = null;
          Set<String> pred_RRrowSet = null;
          Set<String> obj_RRrowSet = null;
      	TriplesBlock.Element subElem = tb.getSubject();
    	TriplesBlock.Element predElem = tb.getPredicate();
    	TriplesBlock.Element objElem = tb.getObject();
        
        // tp_key identifies the pattern in RRrowSet_for_TriplePattern and in every occurrence
        // string.
        String tp_key = constructKey_for_TriplePattern(subElem, predElem, objElem);

    	// SUBJECT: constant -> look up its RRrowSet; variable -> record occurrence
        if (!subElem.isVariable()) {
        	String subConst;
			// A constant that exists is keyed by its canonical ID, otherwise by its term; the key
			// must equal the one the constants pass stored, or the lookup yields null.
			if (true == subElem.exists()) {
				subConst = subElem.getCanonicalID().toString();
			} else {
				subConst = findTerm_for_Element(subElem,
						"subject", false);
			}
			sub_RRrowSet = RRrowSet_for_BGPconst.get("subject" + "+"
        			+ subConst);
        	log("---->RRrowSet for sub=" + "subject" + "+"
        			+ subConst + ": " + sub_RRrowSet);
        } else {
        	// occurrence format: var+pos:tp_key
        	String var_name = subElem.getName();
        	// Example: variable x in the subject of pattern K gives "x+subject:K";
        	// dumpMatchabilityStructures recovers K as the text after the first ':'.
        	String tmp_varNewColName = var_name + "+" + "subject" + ":" + tp_key;

        	ArrayList<String> OccPosList = OccPosList_for_Var.get(var_name);
        	if (null == OccPosList) {
        		OccPosList = new ArrayList<String>();
        	 	OccPosList_for_Var.put(var_name, OccPosList);
        	}

            log("adding " + "subject" + " OccPosInfo for var="+var_name+" : " + tmp_varNewColName);
        	OccPosList.add(tmp_varNewColName);
        }

    	// PREDICATE: constant -> look up its RRrowSet; variable -> record occurrence
        if (!predElem.isVariable()) {
        	String predConst;
			if (true == predElem.exists()) {
				predConst = predElem.getCanonicalID().toString();
			} else {
				predConst = findTerm_for_Element(predElem,
						"predicate", false);
			}
        	pred_RRrowSet = RRrowSet_for_BGPconst.get("predicate" + "+"
        			+ predConst);
        	log("---->RRrowSet for pred=" + "predicate" + "+"
        			+ predConst + ": " + pred_RRrowSet);
        } else {
        	String var_name = predElem.getName();
        	String tmp_varNewColName
        		= var_name + "+" + "predicate" + ":" + tp_key;
        	
        	ArrayList<String> pvar_OccPosList = OccPosList_for_Var.get(var_name);
        	if (null == pvar_OccPosList) {
        		pvar_OccPosList = new ArrayList<String>();
        	 	OccPosList_for_Var.put(var_name, pvar_OccPosList);
        	}

            log("adding " + "predicate" + " OccPosInfo for var="+var_name+" : " + tmp_varNewColName);
        	pvar_OccPosList.add(tmp_varNewColName);
        }

    	// OBJECT: constant -> look up its RRrowSet; variable -> record occurrence
        if (!objElem.isVariable()) {
        	String objConst;
			if (true == objElem.exists()) {
				objConst = objElem.getCanonicalID().toString();
			} else {
				objConst = findTerm_for_Element(objElem,
						"object", false);
			}
        	obj_RRrowSet = RRrowSet_for_BGPconst.get("object" + "+"
        			+ objConst);
        	log("---->RRrowSet for obj=" + "object" + "+"
        			+ objConst + ": " + obj_RRrowSet);
        }
        else {
        	String var_name = objElem.getName();
        	String tmp_varNewColName
        		= var_name + "+" + "object" + ":" + tp_key;
        	
        	ArrayList<String> OccPosList = OccPosList_for_Var.get(var_name);
        	if (null == OccPosList) {
        		OccPosList = new ArrayList<String>();
           	 	OccPosList_for_Var.put(var_name, OccPosList);
        	}

            log("adding " + "object" + " OccPosInfo for var="+var_name+" : " + tmp_varNewColName);
        	OccPosList.add(tmp_varNewColName);
        }

    	// The narrowing below runs only when byPass1 is 1; the default row set after it is
    	// assigned either way.
    	if (1 == byPass1) {
    		boolean sub_rrowset_is_set = false;
        	boolean pred_rrowset_is_set = false;
            int rrTabLoadFlag=0;
    		
    		// A pattern with no constants cannot be narrowed, so the whole mapping table is loaded
    		// instead and RRrowList_All becomes its row set.
    		if ((true == predElem.isVariable())
    				&& (true == subElem.isVariable())
    				&& (true == objElem.isVariable())) {
    			if (0 == rrTabLoadFlag) {
	    			// all positions are variables: load every RR table row
	    			PreparedStatement query_Stmt = null;
	    	        ResultSet query_RS = null;
	    	        
	    	        try {
		        		String query_for_rr_tab_all_rows =
		              		    "SELECT rr.rowid"
		    					+ ", Tmap, tabName, qry, sqlv, subjTemplate, "
		    					+ "subjCol, subjConstant, subjTermType, POmapGraphTemplate, "
		    					+ "POmapGraphCol, POmapGraphConstant, predConstant, Omap, "
		    					+ "objeTemplate, objeCol, objeConstant, objeTermType, "
		    					+ "objeDataType, objeLanguage, parentTmap, flags, "
		    					+ "RDFdatatype_DBColType, "
		        		        + "paTabName, paQry, paSqlV, paSubjTemplate, paSubjCol, "
		        		        + "paSubjConstant, paSubjTermType, refJoinStr "
		        		        + "FROM " 
		        		        + rr_tab_qname + " rr"
		        		        ;
	    	        	System.out.println("query_for_rr_tab_all_rows: " + query_for_rr_tab_all_rows);
	    	        	
	    	        	// Opens its own default connection rather than reusing one from the
	    	        	// constants pass.
	    	        	query_Stmt = DriverManager.getConnection("jdbc:oracle:kprb:")
	    	        			.prepareStatement(query_for_rr_tab_all_rows);
		    			query_RS = query_Stmt.executeQuery();
	
			            log("before adding all RR tab rows: "
			            		+ RRrowInfo_for_MatchingRow.keySet().size()
			            		+ " : \n" + RRrowInfo_for_MatchingRow.keySet());
	
			            while (query_RS.next()) {              
		                    // Rowids are appended to RRrowList_All; the null set argument means no
		                    // constant set is filled.
		                    processFetchedRRrow(query_RS, null, RRrowList_All);
			            }
			    	} catch (Exception e) {
			    		if (null != query_RS) {
		    	           	query_RS.close();
		    	        }
		         	    if (null != query_Stmt) {
		         	    	query_Stmt.close();
		  	        	}
			    		e.printStackTrace();
			            // Any failure during the load is reported with its stack trace and
			            // rethrown as RDFException after the statement and result set are closed.
			            throw new RDFException("[see trace file for more details]"
			            		+ " Failed while adding all RR tab rows");
					} finally {
			    		if (null != query_RS) {
		    	           	query_RS.close();
		    	        }
		         	    if (null != query_Stmt) {
		         	    	query_Stmt.close();
		  	        	}
			    	}
	
		            log("AFTER  adding all RR tab rows: "
		            		+ RRrowInfo_for_MatchingRow.keySet().size() + " : \n"
		            		+ RRrowInfo_for_MatchingRow.keySet()
		            		+ "\nRRrowList_All.size()=" + RRrowList_All.size() + " : \n"
		            		+ RRrowList_All);
	
	        		rrTabLoadFlag=1;
    			}
    		} else { // otherwise intersect the RRrowSets of the constant positions
    			// Registered before it is filled, so this pattern's set exists even when the loop
    			// below yields nothing.
    			Set<String> tp_RRrowSet = new HashSet<String>();
				RRrowSet_for_TriplePattern.put(tp_key, tp_RRrowSet);

	        	if (!predElem.isVariable()) { 	         
		        	pred_rrowset_is_set = true;
		        	// The first constant position seeds the set and later ones intersect it. For
		        	// example, predicate {a,b,c} and subject {b,c,d} with a variable object leave
		        	// {b,c}.
		        	tp_RRrowSet.addAll(pred_RRrowSet);
		        }
	        	log("====>[after using pred_RRrowSet] RRrowSet for tp_key=" + tp_key + " is: " + tp_RRrowSet);

	        	if (false == subElem.isVariable()) {
		        	if (true == pred_rrowset_is_set) {
		        		// Intersecting with the subject rows keeps only rows that produce both the
		        		// predicate and the subject constant.
		        		tp_RRrowSet.retainAll(sub_RRrowSet);
		        	} else {
		        		tp_RRrowSet.addAll(sub_RRrowSet);
		                sub_rrowset_is_set = true;
		        	}
		        }
	        	log("====>[after using  sub_RRrowSet] RRrowSet for tp_key=" + tp_key + " is: " + tp_RRrowSet);
	        	
	        	if (false == objElem.isVariable()) {
		        	if ((true == pred_rrowset_is_set)
	        			|| (true == sub_rrowset_is_set)) {
		        		// Object rows are intersected if either earlier position seeded the set,
		        		// and added otherwise.
		        		tp_RRrowSet.retainAll(obj_RRrowSet);
		        	} else {
		        		tp_RRrowSet.addAll(obj_RRrowSet);
		        	}
		        }
	        	log("====>[after using  obj_RRrowSet] RRrowSet for tp_key=" + tp_key + " is: " + tp_RRrowSet);
	        	
		        // 1) subject var: register the Tmaps of the matching rows
		      if (true == subElem.isVariable()) {
			  	 Set<String> T_for_rdfTab = new HashSet<String>();
			  	 Set<predVarMapping> PV_for_rdfTab = new HashSet<predVarMapping>();
			  	 for (String rrrowid: tp_RRrowSet) {
			  		 log("rowid for this subElem variable: " + rrrowid);
			  		 if (null == RRrowInfo_for_MatchingRow.get(rrrowid)){
			  			 log("going to crash b/c rowid DOES NOT EXIST in RRrowInfo_for_MatchingRow: "
			  					 + RRrowInfo_for_MatchingRow);
			  		 }
			  		 
						// A subject variable is bound by the subject map of the row's Tmap, so the
						// Tmap is what this variable can range over.
						T_for_rdfTab.add(RRrowInfo_for_MatchingRow.get(rrrowid).Tmap);
						PV_for_rdfTab.add(new predVarMapping(
								rrrowid,
								RRrowInfo_for_MatchingRow.get(rrrowid).Tmap));
		        	 }
			  	 
			  	 Set<String> svarTmapSet = TmapSet_for_svar.get(subElem.getName());
			  	 
					// The first occurrence seeds the Tmap set and later ones intersect it. For
					// example, {T1,T2} then {T2,T3} leaves {T2}.
					if (null == svarTmapSet) {
						svarTmapSet = new HashSet<String>();
						svarTmapSet.addAll(T_for_rdfTab);
					} else {
						svarTmapSet.retainAll(T_for_rdfTab);
				  	 }
					
					Set<predVarMapping> varMappings = svar_mapping_for_pvar.get(subElem.getName());
					
					if (null == varMappings) {
						varMappings = new HashSet<predVarMapping>();
						varMappings.addAll(PV_for_rdfTab);
					} else {
						// keep only mappings whose Tmap is still valid for this subject var
						varMappings.addAll(PV_for_rdfTab);
						Set<predVarMapping> varMappings_coll = new HashSet<predVarMapping>();
						varMappings_coll.addAll(varMappings);
						for (predVarMapping varMap: varMappings_coll) {
							String rdfTabName = varMap.predName;
							String termCombId = varMap.subjVarName;
			  	
							// Mappings are checked by predName against the narrowed Tmap set, and
							// those not found in it are removed.
							if (false == svarTmapSet.contains(rdfTabName)) {
								varMappings.remove(varMap);
							}
						}	
					}
					
					svar_mapping_for_pvar.put(subElem.getName(), varMappings);
					TmapSet_for_svar.put(subElem.getName(), svarTmapSet);
				}
		      
		  	 // 2) predicate var: register the predicate constants of the matching rows
		      if (true == predElem.isVariable()) {
		    	  Set<String> predValIdSet = new HashSet<String>();
		    	  for (String rrrowid: tp_RRrowSet) {
		    		  // Gathers the predicate constants of the rows that can match this pattern,
		    		  // which are the only values the predicate variable can take.
		    		  predValIdSet.add(RRrowInfo_for_MatchingRow.get(rrrowid).predConstant);
		    	  }
		    	  // The key pairs the subject and predicate variable names, so patterns sharing
		    	  // both variables narrow the same set.
		    	  String pred_sub_pattern = subElem.getName() + "+" + predElem.getName();
		  		Set<String> pred_combined_id_set = PredConstSet_for_pvar
		  				.get(pred_sub_pattern);

				if (null == pred_combined_id_set) {
					pred_combined_id_set = new HashSet<String>();
					pred_combined_id_set.addAll(predValIdSet);
				} else {
					// Later patterns with the same pair keep only predicate constants common to
					// all of them.
					pred_combined_id_set.retainAll(predValIdSet);
				}
				PredConstSet_for_pvar.put(pred_sub_pattern, pred_combined_id_set);
		      }
		  	 // 3) object var: register the parent Tmaps of the matching rows
		      if (true == objElem.isVariable()) {
			  	 Set<String> paT_for_rdfTab = new HashSet<String>();
			  	 Set<predVarMapping> PV_for_rdfTab = new HashSet<predVarMapping>();
			  	 for (String rrrowid: tp_RRrowSet) {
						String paTmap = RRrowInfo_for_MatchingRow.get(rrrowid).paTmap;
						
						// Rows without a parent Tmap add nothing, so an object variable is
						// narrowed only by rows that reference another Tmap's subject.
						if (null != paTmap) {
							paT_for_rdfTab.add(paTmap);
							PV_for_rdfTab.add(new predVarMapping(rrrowid, paTmap));
						}
		        	 }
			  	 
			  	 Set<String> svarTmapSet = TmapSet_for_svar.get(objElem.getName());
			  	 
					// An empty parent set leaves the variable's Tmap set as it was, so an object
					// variable can only narrow it, never seed it empty.
					if (paT_for_rdfTab.size() > 0 && paT_for_rdfTab != null) {
						if (null == svarTmapSet) {
							svarTmapSet = new HashSet<String>();
							svarTmapSet.addAll(paT_for_rdfTab);
						} else {
							svarTmapSet.retainAll(paT_for_rdfTab);
						}

						// Object and subject occurrences of one variable share this entry, so a
						// join between them narrows one Tmap set.
						TmapSet_for_svar.put(objElem.getName(), svarTmapSet);			
					}
					
					Set<predVarMapping> varMappings = svar_mapping_for_pvar.get(objElem.getName());
					
					if (PV_for_rdfTab.size() > 0 && PV_for_rdfTab != null) {
						if (null == varMappings) {
							varMappings = new HashSet<predVarMapping>();
							varMappings.addAll(PV_for_rdfTab);
						} else {
							// keep only mappings whose Tmap is still valid for this var
							Set<predVarMapping> varMappings_coll = new HashSet<predVarMapping>();
							varMappings_coll.addAll(varMappings);
							// Existing mappings are pruned against the narrowed Tmap set before
							// this pattern's new mappings are added, so the new ones are kept as
							// they are.
							for (predVarMapping varMap: varMappings_coll) {
								String rdfTabName = varMap.predName;
								String termCombId = varMap.subjVarName;
				  	
								if (false == svarTmapSet.contains(rdfTabName)) {
									varMappings.remove(varMap);
								}
							}
							varMappings.addAll(PV_for_rdfTab);
						}
	
						svar_mapping_for_pvar.put(objElem.getName(), varMappings);
					}
				}
    		}
    	}

    	// a triple pattern without an RRrowSet can match any RR row
    	if (null == RRrowSet_for_TriplePattern.get(tp_key)) {
			// A pattern with no row set yet gets a fresh copy of RRrowList_All, so later pruning
			// of this set never changes the shared list.
			Set<String> newAllRRrowSet = new HashSet<String>();
			newAllRRrowSet.addAll(RRrowList_All);
			RRrowSet_for_TriplePattern.put(tp_key, newAllRRrowSet);
    	}
      }

      log("RRrowSet_for_TriplePattern AFTER pass 1 BEFORE pass 2: " + RRrowSet_for_TriplePattern);
      log("--------------------------------------------------");
      // Runs once after the loop, when every pattern has an entry in RRrowSet_for_TriplePattern
      // and every occurrence has been recorded.
      findMatchingRRrowSets_for_MultiOccVars();
      log("**************************************************");
    }

  /**
   * Logs, for each occurrence of one variable, the pattern's row set next to the parallel rowid
   * and match-info lists. The three lists are indexed by occurrence position, and each match-info
   * list is indexed like its rowid list.
   */
  private void dumpMatchabilityStructures(ArrayList<String> OccPosList,
			ArrayList<ArrayList<String>> map_TPocc_rrrowList,
			ArrayList<ArrayList<String>> map_TPocc_matchInfoList) {
	  log("---------- dump of Matchability Structures ----------------------------");
		for (int OccPos_idx = 0;
				OccPos_idx < OccPosList.size(); OccPos_idx++) {
			log("===============> OccPosList.get(OccPos_idx=" + OccPos_idx + ")=" + OccPosList.get(OccPos_idx));
	       	String occPosStr = OccPosList.get(OccPos_idx);
			// the triple pattern key follows the first ':'
			occPosStr = occPosStr.substring(
					occPosStr.indexOf(":") + 1,
					occPosStr.length());
            Set<String> tpRRrowSet = RRrowSet_for_TriplePattern.get(occPosStr);
            
            ArrayList<String> RRrowList = map_TPocc_rrrowList
					.get(OccPos_idx);
            ArrayList<String> matchInfoList = map_TPocc_matchInfoList
					.get(OccPos_idx);
            log("... RRrowSet=" + tpRRrowSet);
            log("... RRrowList=" + RRrowList);
            log("... MatchInfoList: " + matchInfoList);

            if (null != tpRRrowSet)
            	log ("Sizes: RRrowSet=" + tpRRrowSet.size());
            // A null rowid list skips the per-row output for that occurrence.
            if (null != RRrowList) {
            	log ("Sizes: RRrowList=" + RRrowList.size()
            			+ " MatchInfoList=" + matchInfoList.size());
            
	            for (int rr_idx = 0; rr_idx < RRrowList.size(); rr_idx++) {
	            	log("[idx=" + rr_idx + "] RRrowid="
	            			+ RRrowList
	            			.get(rr_idx) + " MatchInfo: "
	            			+ matchInfoList.get(rr_idx));
				}
				for (int rr_idx = 0; rr_idx < RRrowList.size(); rr_idx++) {
					// Every match-info string must be at least two characters long; only those
					// starting with "MI" are listed in the second and third dumps.
					if (matchInfoList.get(rr_idx).substring(0, 2).equals(
							"MI")) {
						log("[idx=" + rr_idx + "] RRrowid="
								+ RRrowList
								.get(rr_idx) + " MatchInfo: "
								+ matchInfoList.get(rr_idx));
					}
				}
				for (int rr_idx = 0; rr_idx < RRrowList.size(); rr_idx++) {
					if (matchInfoList.get(rr_idx).substring(0, 2).equals(
							"MI")) {
		            	log(RRrowList
								.get(rr_idx));
					}
				}
            }
		}
		log("---------- END: dump of Matchability Structures ----------------------------");
	}

  /*
   * Narrows and groups the candidate mapping rows (RRrowids) for the triple patterns of a basic
   * graph pattern, in preparation for building SQL over mapped tables or queries.
   * findMatchingRRrowSets_for_MultiOccVars prunes the per-pattern candidate sets in
   * RRrowSet_for_TriplePattern so that, for every variable occurring in several patterns, only rows
   * with a compatible row in each other occurrence remain. prepareForBuildSQL reads those sets as
   * they stand when it is called, so pruning only affects it if it runs first. It then groups
   * patterns by subject plus their sorted Tmaps and records a row-source and subject expression per
   * Tmap. resolveOwnTabNames, add_to_FullOccInfo, add_to_TypeInfoSet and
   * populate_FirstOccPos_for_TpatCSRgroup maintain and read the per-variable occurrence and type
   * maps.
   */

  /**
   * Determine the RRrows that match with each triple-pattern occurrence of a
   * multi-occurring variable, and therefore, identify the var-compatible RRrows
   * for the variable. For all the TriplePatterns that a multi-occurring
   * variable occurs in, prune each occurrence's set of RR-rows; at the end of
   * this pruning, those RR-rows that are "compatible" with all the occurrences
   * of the multi-occurring variable - remain, and the others are removed from
   * RRrowSet_for_TriplePattern (for each occurring TriplePattern).
   */
  private void findMatchingRRrowSets_for_MultiOccVars() {
    // Counts rows newly marked non-matching in one round; the fixpoint loop repeats while this is
    // above zero.
    int RRrowid_rem_cnt = 0;

    String Var = null;
    ArrayList OccPosList = null;

    String RRrowid = null;

    log("Entered: findMatchingRRrowSets_for_MultiOccVars");

    log("RRrowSet_for_TriplePattern: " + RRrowSet_for_TriplePattern);

    log("initial OccPosList_for_Var: " + OccPosList_for_Var);

    // Variables are collected and removed after the loop, because removing keys while iterating
    // keySet would throw ConcurrentModificationException.
    ArrayList VarsToRem_from_OccPosList = new ArrayList();

    for (Iterator it = OccPosList_for_Var.keySet().iterator();
      it.hasNext(); ) {
      Var = (String)it.next();

      OccPosList = OccPosList_for_Var.get(Var);

      if (OccPosList.size() <= 1) {
        VarsToRem_from_OccPosList.add(Var);

        log("SKIP var=" + Var +
          " => NOT a multi-occurring var");

        continue;
      }

      // a var is really multi-occurring only if at least two of its
      // occurrence entries differ
      String first_occpos = null;
      boolean multi_occpos_found = false;

      for (Iterator it1 = OccPosList.iterator(); it1.hasNext(); ) {
        String OccPosInfo = (String)it1.next();
        log("processing var=" + Var + ": OccPosInfo=" +
          OccPosInfo);

        // Example: an entry "a+P:k1" gives tp_key "k1" here and position "P" in the later
        // substring between '+' and ':'.
        String tp_key = OccPosInfo.substring(OccPosInfo.indexOf(":")+1,
          OccPosInfo.length());

        // A null set is only logged here; the allocation loop below substitutes RRrowList_All for
        // it.
        if ((Set)RRrowSet_for_TriplePattern.get(tp_key) == null) {
          log("this occurrence for var=" + Var +
            " is associated triple-pattern has NULL RRrowSet: tp_key=" +
            tp_key);
        }
        log("for var=" + Var +
          ": tp_key in OccPosInfo is: " + tp_key);

        // Each entry is compared with the first one, so a variable listed twice with the identical
        // entry (same position in the same pattern) is not treated as multi-occurring.
        if (multi_occpos_found == false) {
          if (first_occpos != null) {
             if (! OccPosInfo.equals(first_occpos)) {
               multi_occpos_found = true;
             }
          }
        }

        if (first_occpos == null) {
          first_occpos = OccPosInfo;
        }
      }

      if (multi_occpos_found == false) {
        // really NOT a multi-occurring var
        VarsToRem_from_OccPosList.add(Var);

        log("SKIP var=" + Var +
          " => NOT a multi-occurring var (after stringent check)");

        continue;
      }
    }

    for (Iterator it = VarsToRem_from_OccPosList.iterator();
      it.hasNext(); ) {
      Var = (String)it.next();

      OccPosList_for_Var.remove(Var);
    }

    log("post-filter OccPosList_for_Var: " + OccPosList_for_Var);

    // With no multi-occurring variables there is nothing to prune.
    if (OccPosList_for_Var.size() == 0) {
      return;
    }

    for (Iterator it = OccPosList_for_Var.keySet().iterator();
      it.hasNext(); ) {
      Var = (String)it.next();

      // the length of this list is the number of statements
      // in which the var occurs
      OccPosList = OccPosList_for_Var.get(Var);

      log("OccPosList for var=" + Var +
        " : " + OccPosList);

      // arraylist-i below refers to occurrence-number (starting from 0).
      // arraylist-x below refers to RRrowid-index (starting from 0).
      ArrayList RRrowList_for_OccPos = new ArrayList();
      // Indexed by occurrence i; inside, RRrowList and MatchInfoList are parallel lists indexed by
      // row x and never reordered until the final removal.
      ArrayList MatchInfoList_for_OccPos = new ArrayList();

      // For each occurrence; allocate an ArrayList for list of RRrows
      for (Iterator it1 = OccPosList.iterator(); it1.hasNext(); ) {
        String OccPosInfo = (String)it1.next();
        String tp_key = OccPosInfo.substring(OccPosInfo.indexOf(":")+1, OccPosInfo.length());

        Collection RRrowSet = RRrowSet_for_TriplePattern.get(tp_key);

        if (RRrowSet == null) {
          // Every row is a candidate for a pattern with no recorded set; the final step then
          // stores the survivors as a new set.
          RRrowSet = RRrowList_All;
          log("NULL RRrowSet: Added using RRrowList_All");
        }

        log("alloc/init RRrowList and MatchInfoList for OccPosInfo: " + OccPosInfo);

        // All candidates initially match
        ArrayList RRrowList = new ArrayList();
        ArrayList MatchInfoList = new ArrayList();

        RRrowList_for_OccPos.add(RRrowList);
        MatchInfoList_for_OccPos.add(MatchInfoList);

        int x = 0;

        for (Iterator it2 = RRrowSet.iterator(); it2.hasNext(); ) {
          RRrowid = (String)it2.next();

          RRrowList.add(RRrowid);

          // MatchInfo layout: "MI=>" + RRrowid + "#" + x + ":" followed by
          // " j-m$" entries (m: matching RRrowid index in occurrence j);
          // an "XX" prefix marks the RRrowid as non-matching
          MatchInfoList.add("MI=>" + RRrowid + "#" + x + ":");
          x++;
        }

        log("Done alloc/init of RRrowList: " + RRrowList);
        log("Done alloc/init of MatchInfoList: " + MatchInfoList);
      }

      // repeat until a full round removes no RRrowid
      do {
        // One round checks every non-discarded row x of every occurrence i against every other
        // occurrence j.
        RRrowid_rem_cnt = 0;

        for (int i = 0; i < OccPosList.size(); i++) {
          log("occurrence# i=" + i);

          String OccPosInfo_i = (String)OccPosList.get(i);
          log("OccPosInfo_i: i=" + i + " : " + OccPosInfo_i);

          ArrayList RRrowList_i = (ArrayList)RRrowList_for_OccPos.get(i);
          ArrayList MatchInfoList_i = (ArrayList)MatchInfoList_for_OccPos.get(i);

          log("RRrowList_i: i=" + i + " : " + RRrowList_i);
          log("MatchInfoList_i: i=" + i + " : " + MatchInfoList_i);

          if (RRrowList_i == null) {
            continue;
          }
          String OccPos_i = OccPosInfo_i.substring(OccPosInfo_i.indexOf("+")+1, OccPosInfo_i.indexOf(":"));

          log("OccPos_i=" + OccPos_i);

          for (int x = 0; x < RRrowList_i.size(); x++) {

            log("(in occurrence# i=" + i + "): RRrowid# x=" + x);

            String MatchInfo_i_x = (String)MatchInfoList_i.get(x);

            boolean Is_RRrowid_MarkedNonMatching = false;
            // Discarded rows stay in the lists so that stored indexes m remain valid; they are
            // only skipped.
            if (MatchInfo_i_x.substring(0, 2).equals("XX")) {
              Is_RRrowid_MarkedNonMatching = true;
            }

            if (Is_RRrowid_MarkedNonMatching == false) {
              String OccPosInfo_j = null;
              String OccPos_j = null;

              int m = -1;

              boolean restart_i_x_j_search_due_to_discarded_rrrowid = false;

              for (int j = 0; j < OccPosList.size(); j++) {
                m = -1;
                restart_i_x_j_search_due_to_discarded_rrrowid = false;
                // Re-read on each j, because earlier j steps may have appended to or shrunk this
                // string.
                MatchInfo_i_x = (String)MatchInfoList_i.get(x);

                log("..checking list of RRrowids for occurrence# j=" + j +
                  " (latest MatchInfoList_i_x=" + MatchInfo_i_x + ")");

                OccPosInfo_j = (String)OccPosList.get(j);
                log("OccPosInfo_j: j=" + j + " : " + OccPosInfo_j);

                ArrayList RRrowList_j = (ArrayList)RRrowList_for_OccPos.get(j);
                ArrayList MatchInfoList_j = (ArrayList)MatchInfoList_for_OccPos.get(j);

                // The leading space keeps occurrence 1 from matching the " 11-" entry, since
                // lastIndexOf looks for " 1-".
                String match_i_x_j_prefix = " " + j + "-";

                if ((j != i) && (RRrowList_j != null)) {
                  OccPos_j = OccPosInfo_j.substring(OccPosInfo_j.indexOf("+")+1, OccPosInfo_j.indexOf(":"));

                  log("OccPos_j=" + OccPos_j);

                  // Example: with j=1 and "MI=>r7#2: 1-4$", lidx finds " 1-4$", idx is its '$',
                  // and m becomes 4, the index into RRrowList_j.
                  int lidx = MatchInfo_i_x.lastIndexOf(match_i_x_j_prefix);
                  if (lidx >= 0) {
                    int idx = MatchInfo_i_x.indexOf('$', lidx);
                    String match_i_x_j_full = MatchInfo_i_x.substring(lidx, idx+1);

                    m = Integer.parseInt(match_i_x_j_full.substring(match_i_x_j_full.indexOf('-')+1,
                      match_i_x_j_full.length()-1));

                    log("....a matchable RRrowid already present (for occurrence# j=" + j + "): match_i_x_j_full=" + match_i_x_j_full);

                    // A recorded partner that has since been marked XX no longer supports row x,
                    // so its " j-m$" entry is cut out and a new partner is searched for.
                    if (((String)MatchInfoList_j.get(m)).substring(0, 2).equals("XX")) {
                      log("......BUT the RRrowid has since been discarded! MatchInfoList_j.get(" +
                        m + ")=" + (String)MatchInfoList_j.get(m));

                      MatchInfo_i_x = MatchInfo_i_x.substring(0, lidx) + MatchInfo_i_x.substring(idx+1);

                      log("shrinking MatchInfo to remove now-discarded match: " + MatchInfo_i_x);

                      MatchInfoList_i.set(x, MatchInfo_i_x);

                      MatchInfo_i_x = (String)MatchInfoList_i.get(x);

                      log("latest (shrunk) MatchInfoList_i_x=" + MatchInfo_i_x);

                      restart_i_x_j_search_due_to_discarded_rrrowid = true;
                    }
                  }

                  int start_idx = 0;

                  // A search runs when no partner index has been parsed or the parsed partner was
                  // discarded; otherwise the recorded partner is kept.
                  if ((m == -1) ||
                    (restart_i_x_j_search_due_to_discarded_rrrowid == true)) {
                    if ((m != -1) && (restart_i_x_j_search_due_to_discarded_rrrowid == true)) {
                      // restart from one past the discarded RRrowid
                      start_idx = m + 1;
                    }

                    int m_new = -1;

                    log("starting search for matchable RRrowid in RRrowList for occ# j=" +
                      j  + " at start_idx=" + start_idx);

                    // No candidates remain after start_idx, so m_new stays -1 and row x is
                    // discarded below.
                    if (start_idx >= RRrowList_j.size()) {
                      log("But NO RRrowids left to search in the list: RRrowList_j.size()=" +
                        RRrowList_j.size());
                    }
                    else {
                      // The result is used as an index into RRrowList_j, with -1 meaning no
                      // compatible row from start_idx on.
                      m_new = findIndexOfMatchableRRrow((String)RRrowList_i.get(x),
                        RRrowList_j, MatchInfoList_j, OccPos_i, OccPos_j, start_idx);
                    }

                    if (m_new == -1) {
                      // Example: "MI=>r7#2: 0-X$" with no partner in j=1 becomes "XX=>r7#2: 0-X$
                      // 1-Z$". One missing occurrence is enough, so the j loop stops, and the
                      // count forces another round so rows that relied on x get rechecked.
                      MatchInfoList_i.set(x, "XX" + MatchInfo_i_x.substring(2) + match_i_x_j_prefix + "Z$");

                      log("REMOVED: i=" + i + " x=" + x + " : " + (String)MatchInfoList_i.get(x));

                      RRrowid_rem_cnt += 1;

                      break;
                    }

                    // Appends to the possibly shrunk string re-read above, so a removed entry is
                    // not brought back.
                    MatchInfoList_i.set(x, MatchInfo_i_x + match_i_x_j_prefix + m_new + "$");

                    log("RECORD MATCHABLE: i=" + i + " x=" + x + " : " + (String)MatchInfoList_i.get(x));

                    // record the reverse match in occurrence j, unless it already has one for i
                    String match_j_m_i_prefix = " " + i + "-";
                    String match_j_m_i = match_j_m_i_prefix + x + "$";

                    // Only the first reverse link from occurrence i is kept on row m_new; an
                    // existing one is not replaced.
                    if (((String)MatchInfoList_j.get(m_new)).lastIndexOf(match_j_m_i_prefix) >= 0) {
                      log("....SKIP reverse_match_recording b/c a matchable RRrowid already present for j=" +
                        j + " m=" + m_new + ": MatchInfoList_j.get(m)=" + (String)MatchInfoList_j.get(m_new));
                    }
                    else {
                      MatchInfoList_j.set(m_new, (String)MatchInfoList_j.get(m_new) + match_j_m_i);

                      log("(REVERSE) RECORD MATCHABLE: j=" + i + " m=" + x + " : " + (String)MatchInfoList_j.get(m_new));
                    }
                  }
                }
                else {
                  // The row's own occurrence, or an occurrence without a row list, counts as
                  // matched; " j-X$" is appended once only.
                  String match_i_x_j = match_i_x_j_prefix + "X$";

                  if (j == i) {
                    log("TRIVIAL MATCH b/c j==i");
                  }
                  else {
                    log("TRIVIAL MATCH b/c RRrowList_j=(" + RRrowList_j + ") is NULL (implying matchable with all RRrowids)");
                  }

                  if (MatchInfo_i_x.indexOf(match_i_x_j) < 0) {
                    log("... appending: " + match_i_x_j + " to MatchInfoList_i_x=" + MatchInfo_i_x);
                    MatchInfoList_i.set(x, MatchInfo_i_x + match_i_x_j);
                  }
                  else {
                    log("no need to append: already present: " + match_i_x_j + " in MatchInfoList_i_x=" + MatchInfo_i_x);
                  }
                  log("MatchInfoList_i.get(" + x + ")=" + (String)MatchInfoList_i.get(x));
                }
              } // end for j through OccPosList

              log("MatchInfoList_i.get(x): i=" + i + " x=" + x + " : " + (String)MatchInfoList_i.get(x));
            }
            else {
              log("SKIP RRrowid=" + (String)RRrowList_i.get(x) + " has already been marked as NON-MATCHING: " + (String)MatchInfoList_i.get(x));
            }
          } // end for x through RRrowList_i
        }

        log("dump of Matchability structures for " +
          "var=" + Var + " (RRrowid_removal_cnt=" + RRrowid_rem_cnt + ")");

        dumpMatchabilityStructures(OccPosList, RRrowList_for_OccPos, MatchInfoList_for_OccPos);

      } while (RRrowid_rem_cnt > 0);

      // After the fixpoint, the surviving rows of each occurrence are written back to its
      // pattern's set.
      for (int i = 0; i < OccPosList.size(); i++) {
        log("===============> OccPosList.get(OccPos_idx=" + i + ")=" + (String)OccPosList.get(i));

        String OccPosInfo_i = (String)OccPosList.get(i);
        String tp_key = OccPosInfo_i.substring(OccPosInfo_i.indexOf(":")+1,
          OccPosInfo_i.length());

        Set RRrowSet = RRrowSet_for_TriplePattern.get(tp_key);

        log("before adjusting: RRrowSet for tp_key=" + tp_key + " : " + RRrowSet);

        ArrayList RRrowList_i = (ArrayList)RRrowList_for_OccPos.get(i);

        ArrayList MatchInfoList_i = (ArrayList)MatchInfoList_for_OccPos.get(i);

        log("before removal of XX: RRrowList=" + RRrowList_i);

        if (RRrowSet == null) {
          log("NULL RRrowSet encountered during adjustment: RRrowSet=" + RRrowSet +
            " RRrowList=" + RRrowList_i);
        }

        // Indexes are gathered first because removing while scanning would shift RRrowList_i out
        // of line with MatchInfoList_i.
        ArrayList x_to_rem = new ArrayList();

        for (int x = 0; x < RRrowList_i.size(); x++) {
          if (((String)MatchInfoList_i.get(x)).substring(0, 2).equals("XX")) {
            x_to_rem.add(x);
          }
        }

        log("RRrowid_indexes_for_removal: " + x_to_rem);

        int x_to_rem_sz = x_to_rem.size();

        // remove from the end so that the remaining indexes stay valid
        for (int w = 0; w < x_to_rem_sz; w++) {
          // x is an int, so remove(int) deletes by position rather than by value.
          int x = (Integer)x_to_rem.get(x_to_rem_sz-w-1);

          log("removing RRrowid_idx=" + x);

          RRrowList_i.remove(x);
        }

        log("AFTER  removal of XX: RRrowList=" + RRrowList_i);
        if (RRrowSet == null) {
          // A new set holding only the survivors is stored, so later lookups see a concrete set
          // instead of null.
          RRrowSet = new HashSet();

          RRrowSet.addAll(RRrowList_i);

          RRrowSet_for_TriplePattern.put(tp_key, RRrowSet);
        }
        else {
          // Intersects the stored set in place; a pattern shared by several occurrences is
          // narrowed by each of them in turn.
          RRrowSet.retainAll(RRrowList_i);
        }

        log("AFTER  adjusting: RRrowSet for tp_key=" + tp_key + " : " + RRrowSet);
      }
    } // for [var of] OccPosList_for_Var.keySet()
  }

  /**
   * resolveOwnTabNames splits a (possibly owner-qualified) table name into
   * owner and table name; without an owner, the current database user
   * (quoted) is used.
   *
   * @return    array of size 2 containing owner-name, table-name
   */
  private String[] resolveOwnTabNames(String fullTabName)
    throws SQLException {
    String delim = ".";
    int start = 0;

    // Only the first '.' splits: "SCOTT.EMP" gives ["SCOTT","EMP"] and "A.B.C" gives ["A","B.C"].
    // A name starting with '.' has index 0 and is treated as unqualified.
    int delim_idx = fullTabName.indexOf(delim, start);

    String[] brkd = new String[2];

    StringBuffer sb = new StringBuffer();

    ResultSet rs = null;
    PreparedStatement ps = null;

    String db_user = null;

    if (delim_idx > 0) {
      // owner name included

      brkd[0] = fullTabName.substring(start, delim_idx);
      brkd[1] = fullTabName.substring(delim_idx+1, fullTabName.length());
    }
    else {
      // Only the first unqualified lookup on this instance queries the database; later calls reuse
      // defaultOwner.
      if (defaultOwner == null) {
        try {
          sb.append("SELECT user USR FROM DUAL");

          // "jdbc:oracle:kprb:" is the Oracle server-side internal driver URL, so this uses the
          // session the code already runs in.
          ps = DriverManager.getConnection("jdbc:oracle:kprb:").prepareStatement
            (sb.toString());

          rs = ps.executeQuery();

          // The loop keeps the last row read; DUAL yields a single row.
          while (rs.next()) {
            db_user = rs.getString("USR");
          }
        }
        finally {
          if (rs != null) rs.close();
          if (ps != null) ps.close();
        }

        // The user name is wrapped in double quotes to form a quoted identifier.
        defaultOwner = "\"" + db_user + "\"";

        brkd[0] = defaultOwner;
      }
      else {
        brkd[0] = defaultOwner;
      }

      // With no owner, the whole input becomes the table name.
      brkd[1] = fullTabName.substring(start, fullTabName.length());
    }

    return(brkd);
  }

  /**
   * For each key whose part after the first '+' equals csrgroup_str, maps the variable before that
   * '+' to its first occurrence entry; other groups' keys are ignored.
   */
  private void populate_FirstOccPos_for_TpatCSRgroup(HashMap<String, String> FirstOccPos_for_TpatCSRgroup, String csrgroup_str) {

    String var = null;
    String VarPlusCSRAlias = null;
    String OccPosInfo = null;

    String FullOccPosInfo = null;

    for (Iterator it = FullOccInfo_for_VarPlusCSRAlias.keySet().iterator();
      it.hasNext(); ) {
      VarPlusCSRAlias = (String)it.next();

      int idx1 = VarPlusCSRAlias.indexOf('+');
      if (VarPlusCSRAlias.substring(idx1+1).equals(csrgroup_str)) {
        var = VarPlusCSRAlias.substring(0, idx1);

        FullOccPosInfo = FullOccInfo_for_VarPlusCSRAlias.get(VarPlusCSRAlias);

        // Example: "+S:0+O:2" finds the second '+' at 4, giving "S:0".
        idx1 = FullOccPosInfo.indexOf('+', 1);
        // A single-entry list has no second '+', so the entry runs to the end.
        if (idx1 < 0) idx1 = FullOccPosInfo.length();

        // only the 1st occurrence entry (without its leading '+') is used
        OccPosInfo = FullOccPosInfo.substring(1, idx1);

        FirstOccPos_for_TpatCSRgroup.put(var, OccPosInfo);

        log("populate_FirstOccPos_for_TpatCSRgroup: var=" + var +
          " firstOccPos=" + OccPosInfo);
      }
    }
  }

  /**
   * Example: ("x","t1","S",0) then ("x","t1","O",2) leaves "+S:0+O:2" under "x+t1". The empty type
   * set is created here, so this must run for a key before add_to_TypeInfoSet can record anything
   * for it.
   */
  private void add_to_FullOccInfo(String Var, String CSRAlias, String OccPos,
    int occur_idx) {
    String VarPlusCSRAlias = Var + "+" + CSRAlias;
    String OccInfo = "+" + OccPos +  ":" + occur_idx;

    String OccPosList = FullOccInfo_for_VarPlusCSRAlias.get(VarPlusCSRAlias);

    if (OccPosList == null) {
      OccPosList = "";
    }

    OccPosList = OccPosList + OccInfo;

    FullOccInfo_for_VarPlusCSRAlias.put(VarPlusCSRAlias, OccPosList);
    if (TypeInfoSet_for_VarPlusCSRAlias.get(VarPlusCSRAlias) == null) {
      TypeInfoSet_for_VarPlusCSRAlias.put(VarPlusCSRAlias, new HashSet());
    }
  }

  private void add_to_TypeInfoSet(String Var, String CSRAlias,
    RRTabRowInfo RRrowInfo) {
    String VarPlusCSRAlias = Var + "+" + CSRAlias;
    Set TypeInfoSet =
      (Set)TypeInfoSet_for_VarPlusCSRAlias.get(VarPlusCSRAlias);

    // Without a prior add_to_FullOccInfo for this key, the type info is silently dropped.
    if (TypeInfoSet != null) {
      String TypeInfo = null;
      if (RRrowInfo.RDFdatatype_DBColType != null) {
        // Rows with the same data type and column type give equal strings, so the set keeps one
        // entry for them.
        TypeInfo = RRrowInfo.oDataType + " " + RRrowInfo.RDFdatatype_DBColType;
      }
      else {
        TypeInfo = "NO_DB_COL_TYPE";
      }

      log("TypeInfo: " + TypeInfo);

      if (TypeInfoSet.add(TypeInfo) == false) {
        log("TypeInfo already present in VarPlusCSRAlias=" + VarPlusCSRAlias);
      }
      else {
        log("Extended TypeInfoSet content of VarPlusCSRAlias=" +
          VarPlusCSRAlias + " is: " + TypeInfoSet);
      }
    }
  }

  /**
   * Must run after the candidate sets in RRrowSet_for_TriplePattern are final, because it reads
   * them but does not change them. It fills the group, Tmap expression and pattern-info maps, and
   * appends to them on repeated calls rather than clearing them.
   */
  private void prepareForBuildSQL() throws RDFException {

    List TBList;
    TriplesBlock.Element Subj, Pred, Obj;

    String subj, pred, obj;

    Set RRrowSet;

    Set<String> TmapSet;

    ArrayList<String> TmapList; // for sorting and better
                                // readability

    RRTabRowInfo RRrowInfo;
    String RRrowid;
    String Tmap = null;
    String sep;

    String rowsrc = null;

    String subjTermType;

    String sTermPrefix;

    String subj_key;

    String tp_key;
    Set<String> tmp_TpatList;
    Set<String> oldTmapSet;

    log("Entered: pfbs");

    log("Structures involved here are:");

    log("===============================================:");

    log("[Use] RRrowSet_for_TriplePattern:         Map => <tp_key, RRrowSet(actually, RRrowidSet)>");
    log("[Use] RRrowInfo_for_MatchingRow:          Map => <RRrowid, RRrowInfo(actually, RRTabRowInfo)>");

    log("-----");
    log("[Pop] TpatInfo_for_TpatKey:               Map => <tp_key, TriplesBlock>");

    log("[Pop] LtabExpr_for_Tmap:                  Map => <Tmap, rowsrc>");

    log("[Pop] SubjExpr_for_Tmap:                  Map => <Tmap, sTermType+RRrowInfo.sExprType+RRrowInfo.sExpr>");

    log("[Pop] Subj_for_TpatCSRGroup:              Map => <SubjTmapSet_key, Subj>");
    log("[Pop] TmapSet_for_TpatCSRGroup:           Map => <SubjTmapSet_key, TmapSet (set of Tmaps from matching RR rows)>");
    log("[Pop] TpatSet_for_TpatCSRGroup:           Map => <SubjTmapSet_key (CSR key), TpatSet (triple-patterns in this CSR>");
    log("===============================================:");

    // in key mode 0 the CSR-group key is the subject followed by the sorted Tmaps
    int keyMode = 0;

    TBList = bgp.TBList;

    // dummyTBList is used only when bgp.TBList is empty; otherwise the conflict is logged and
    // bgp.TBList is kept.
    if (dummyTBList.size() > 0) {
      if (bgp.TBList.size() != 0) {
        log("EXCEPTION: [expected size=0 b/c dummyTBList.size()=" + dummyTBList.size() + "] bgp.TBList.size()=" + bgp.TBList.size() + " : " + bgp.TBList);
      }
      else {
        TBList = dummyTBList;
      }

      log("findMatchingRRrowSets_for_TriplePatterns => TBList being used: " + TBList);
    }

    for (Iterator te_it = TBList.iterator(); te_it.hasNext(); ) {
      TriplesBlock cur_TB = (TriplesBlock) te_it.next();
      Subj = cur_TB.getSubject();
      Pred = cur_TB.getPredicate();
      Obj = cur_TB.getObject();

      subj = findTerm_for_Element(Subj, "subject", true);
      pred = findTerm_for_Element(Pred, "predicate", true);
      obj = findTerm_for_Element(Obj, "object", true);

      log("In pfbs : subject : " + subj);
      log("In pfbs : predicate : " + pred);
      log("In pfbs : object : " + obj);

      // Same key format as RRrowSet_for_TriplePattern, so the candidate set for this pattern can
      // be looked up.
      tp_key = constructKey_for_TriplePattern(Subj, Pred, Obj);

      log("In pfbs : tp_key : " + tp_key);

      if (TpatInfo_for_TpatKey.get(tp_key) == null) {
        TpatInfo_for_TpatKey.put(tp_key, cur_TB);

        log("added TpatInfo for tp_key=" + tp_key);
      }

      subj_key = subj;

      RRrowSet = RRrowSet_for_TriplePattern.get(tp_key);

      // With an empty set no Tmap is found, so the group key is just the subject.
      if (RRrowSet == null) {
        log("In pfbs: RRrowSet for this triple-pattern is NULL => setting up to skip tp_key=" + tp_key);

        RRrowSet = new HashSet();
      }

      log("RRrowSet: " + RRrowSet.toString());

      TmapSet = new HashSet<>();

      TmapList = new ArrayList<>();

      sep = "#";

      for (Iterator rid_it =
        RRrowSet.iterator(); rid_it.hasNext(); ) {
        RRrowid = (String) rid_it.next();

        if ((RRrowInfo = RRrowInfo_for_MatchingRow.get(RRrowid)) != null) {
          Tmap = RRrowInfo.Tmap;

          log("Tmap: " + Tmap);

          // A Tmap's row source and subject expression are recorded the first time each pattern
          // sees it; a later pattern with the same Tmap overwrites the same values again.
          if (TmapSet.add(Tmap) == true) {
            TmapList.add(Tmap);

            rowsrc = null;

            // An owner-qualified table is used directly; otherwise a quoted query such as "SELECT
            // \"A\" FROM T" becomes the inline view (SELECT "A" FROM T).
            if (RRrowInfo.tabName != null) {
              rowsrc = RRrowInfo.tabOwner + "." + RRrowInfo.tabName;
            }
            else if (RRrowInfo.sqlQuery != null) {
              // strip the enclosing quotes and unescape inner quotes
              rowsrc = "(" +
                RRrowInfo.sqlQuery.substring(1, RRrowInfo.sqlQuery.length()-1).replaceAll("\\\\\"", "\"") +
                ")";
            }
            else {
              log("EXCEPTION: NULL rowsrc: RRrowInfo.tabName=" + RRrowInfo.tabName + " .sqlQuery=" + RRrowInfo.sqlQuery);
            }

            log("rowsrc=" + rowsrc);

            // Stored even when rowsrc is null; that case is only logged.
            LtabExpr_for_Tmap.put(Tmap, rowsrc);

            subjTermType = RRrowInfo.sTermType;

            log("sTermType=" + subjTermType);

            // Subjects must be IRIs (the default when no term type is given) or blank nodes; any
            // other term type aborts preparation with RDFException.
            if ((subjTermType == null) ||
              (subjTermType.equals("<http://www.w3.org/ns/r2rml#IRI>"))) {
              sTermPrefix = "U";
            }
            else if (subjTermType.equals("<http://www.w3.org/ns/r2rml#BlankNode>")) {
              sTermPrefix = "B";
            }
            else {
              throw new RDFException("invalid TermType for subject: sTermType=" + subjTermType);
            }

            log("RRrowInfo.sExpr=" + RRrowInfo.sExpr);

            SubjExpr_for_Tmap.put(Tmap, sTermPrefix + RRrowInfo.sExprType + RRrowInfo.sExpr);
          } // end if TmapSet.add
          else {
            log("already in TmapSet: " + Tmap);
          }

          // After any row with info, the separator before the first appended Tmap is "+".
          sep = "+";
        }
        else {
          log("Tmap: NULL");
        }
      } // for RRid iteration RRrowSet

      log("TmapSet: " + TmapSet.toString());

      log("SubjTmapSet_key: " + subj_key);

      log("before sorting => TmapList: " + TmapList);

      // Sorting makes the key independent of set iteration order: subject "?s" with Tmaps TM2 and
      // TM1 yields "?s+TM1+TM2".
      Collections.sort(TmapList);

      log("AFTER  sorting => TmapList: " + TmapList);

      if (keyMode == 0) {
        for (String Tmap_i : TmapList) {
          subj_key = subj_key + sep + Tmap_i;

          sep = "+";
        }

        log("SubjTmapSet_key=" + subj_key);
      }

      log("LtabExpr_for_Tmap: " + LtabExpr_for_Tmap);

      log("SubjExpr_for_Tmap: " + SubjExpr_for_Tmap);

      String oldSubj = Subj_for_TpatCSRGroup.get(subj_key);
      // The first subject stored for a key is kept.
      if (oldSubj != null) {
        log("pfbs: SKIP: oldSubj=" + oldSubj + " current Subj=" + subj);
      }
      else {
        Subj_for_TpatCSRGroup.put(subj_key, subj);
      }

      if ((oldTmapSet = TmapSet_for_TpatCSRGroup.get(subj_key)) != null) {
        log("pfbs: TmapSet (computed for this triple-pattern) size=" + TmapSet.size() + " : " + TmapSet);
        log("pfbs: INTERSECT WITH: oldTmapSet.size()=" + oldTmapSet.size() + " : " + oldTmapSet);

        // The group's Tmap set becomes the intersection of its patterns' sets, so it only keeps
        // Tmaps common to all of them.
        TmapSet.retainAll(oldTmapSet);

        log("pfbs: TmapSet (AFTER INTERSECT with oldTmapSet) size=" + TmapSet.size() + " : " + TmapSet);

        TmapSet_for_TpatCSRGroup.put(subj_key, TmapSet);
      }
      else {
        TmapSet_for_TpatCSRGroup.put(subj_key, TmapSet);
      }

      // Pattern keys are held in a set, so a pattern repeated in TBList is listed once per group.
      tmp_TpatList = TpatSet_for_TpatCSRGroup.get(subj_key);

      if (tmp_TpatList != null) {
        log("pfbs: key already exists: " + subj_key + " : add " + tp_key);
        tmp_TpatList.add(tp_key);
      }
      else {
        tmp_TpatList = new HashSet<>();
        tmp_TpatList.add(tp_key);

        TpatSet_for_TpatCSRGroup.put(subj_key, tmp_TpatList);
      }

      log("TpatSet: " + tmp_TpatList.toString());
    }
  }

  /*
   * Helpers that turn parts of a SPARQL basic graph pattern into pieces of a relational query.
   * TYPE_FAMILY sorts XML Schema datatype URIs into type families, and findComponents_of_RDFterm
   * splits an RDF term string into its lexical value, kind, datatype and language. Several parallel
   * arrays share one row index, the write position: per-position predicate constants and object
   * expressions, graph expressions, graph sets, per-variable object sets, FROM entries and
   * conditions. multiplyUnionArrays appends copies of their leading rows so they grow in step.
   * getExprFromArrays and multiOccurrenceOfVar read the expression at a write position to join
   * repeated variables.
   */

  /**
   * Returns a family name for a datatype URI. The empty string counts as a plain literal and gives
   * STRING. A URI outside the XML Schema namespace, or a suffix not listed, gives OTHER. For
   * example, "...XMLSchema#unsignedShort" has the suffix "unsignedShort" and gives NUMERIC. A null
   * argument throws NullPointerException at the first equals call.
   */
  private String   TYPE_FAMILY(String term_name)
  {
    if (term_name.equals(""))  // plain literal
      return "STRING";
    
    if (!term_name.startsWith("http://www.w3.org/2001/XMLSchema#"))
      return "OTHER";
    
    // The suffix is everything after '#', so "...#dateTime" gives "dateTime"; the checks below
    // compare it case-sensitively.
    String xsd_suffix = term_name.substring("http://www.w3.org/2001/XMLSchema#".length());

    log("xsd_suffix=" + xsd_suffix);

    if (xsd_suffix.equals("string")||xsd_suffix.equals("normalizedString")||xsd_suffix.equals("token")||
        xsd_suffix.equals("language")||xsd_suffix.equals("Name")||xsd_suffix.equals("NCName")||
        xsd_suffix.equals("NMTOKEN"))
      return "STRING";
    else if (xsd_suffix.equals("double"))
      return "DOUBLE";
    else if (xsd_suffix.equals("float"))
      return "FLOAT";
    else if (xsd_suffix.equals("decimal")||xsd_suffix.equals("integer")||
        xsd_suffix.equals("nonPositiveInteger")||xsd_suffix.equals("negativeInteger")||
        xsd_suffix.equals("long")||xsd_suffix.equals("int")||
        xsd_suffix.equals("short")||xsd_suffix.equals("byte")||
        xsd_suffix.equals("nonNegativeInteger")||xsd_suffix.equals("unsignedLong")||
        xsd_suffix.equals("unsignedInt")||xsd_suffix.equals("unsignedShort")||
        xsd_suffix.equals("unsignedByte")||xsd_suffix.equals("positiveInteger"))
      return "NUMERIC";
    else if (xsd_suffix.equals("date"))
      return "DATE";
    else if (xsd_suffix.equals("time"))
      return "TIME";
    else if (xsd_suffix.equals("dateTime"))
      return "DATETIME";
    else if (xsd_suffix.equals("boolean"))
      return "BOOLEAN";
    else if (xsd_suffix.equals("hexBinary"))
      return "RAW";
    else
      return "OTHER";
  }
  
  
  
  /**
   * Appends results to buffers the caller supplies, so they should be empty on entry. An empty
   * term throws StringIndexOutOfBoundsException at charAt(0).
   */
  private void findComponents_of_RDFterm(String rdf_term, StringBuffer lex_val_str,
      StringBuffer rdf_mid_type_str, StringBuffer rdf_mid_val_tp_str, StringBuffer rdf_mid_lang_str)
  {
    int len = rdf_term.length();
    char fst_char = rdf_term.charAt(0);
    char lst_char = rdf_term.charAt(len-1);
    // Using lastIndexOf lets a quote inside the lexical value stay part of it. For
    // "\"5\"^^<...#int>", tploc is 2, so the lexical value is substring(1,2) = "5", and the
    // datatype starts four characters after tploc, just past the '<'.
    int tploc = rdf_term.lastIndexOf("\"^^<");
    int atloc = rdf_term.lastIndexOf("\"@");
    // Branch order matters: a term that both starts and ends with a quote is a plain literal
    // before the typed or language checks run. A typed literal must end with '>', and a
    // language-tagged one ends with its tag.
    if (fst_char=='<' && lst_char=='>')
    {
      lex_val_str.append(rdf_term.substring(1,len-1));
      rdf_mid_type_str.append("UR");
    }
    else if (fst_char=='"' && lst_char=='"')
    {
      lex_val_str.append(rdf_term.substring(1,len-1));
      rdf_mid_type_str.append("PL");
    }
    else if (fst_char=='"' && lst_char=='>' && tploc>0)
    {
      lex_val_str.append(rdf_term.substring(1,tploc));
      rdf_mid_type_str.append("TL");
      rdf_mid_val_tp_str.append(rdf_term.substring(tploc+4,len-1));
    }
    else if (fst_char=='"' && atloc>0)
    {
      lex_val_str.append(rdf_term.substring(1,atloc));
      rdf_mid_type_str.append("PL@");
      // For "\"chat\"@fr", atloc is 5, so the lexical value is "chat" and the language is "fr".
      rdf_mid_lang_str.append(rdf_term.substring(atloc+2));
    }
    else
    {
      // For an unrecognised term all buffers stay untouched, so the caller gets an empty type
      // string.
      log("EXCEPTION: unrecognized syntax for RDFterm: " + rdf_term);
    }
  }
  
 
  /**
   * Doubles rows by appending copies of the first multiply_posGrowth entries of each parallel
   * array. Row k and row k+n then hold equal content: fromArray [A,B] with growth 2 becomes
   * [A,B,A,B]. Every array that gets copied needs at least that many entries, or get throws
   * IndexOutOfBoundsException. multiply_writePos appears only in log output.
   */
  private void multiplyUnionArrays(int po_idx, ArrayList<ArrayList<String>> pConstArrays, 
      ArrayList<ArrayList<String>> oExprArrays, int multiply_posGrowth, int multiply_writePos,   
      ArrayList<String> fromArray, ArrayList<String> condArray, String gExprFlag, boolean gExprIsVar, 
      ArrayList<String> gExprArray, ArrayList<HashSet<String> > GeesArray, 
     HashMap<String, ArrayList<Set<String> >> native_oExprSetArrays) 
  {
    int n_posGrowth = multiply_posGrowth;
    int prev_po_idx;

    log("mUA: Entering: po_idx=" + po_idx + " multiply_writePos=" + multiply_writePos);

    // Only positions before po_idx are extended here; the arrays at po_idx itself are not touched.
    for (prev_po_idx=0; prev_po_idx < po_idx; prev_po_idx++)
    {
      ArrayList<String> prev_pConstArray = pConstArrays.get(prev_po_idx);
      ArrayList<String> prev_oExprArray = oExprArrays.get(prev_po_idx);
      if (prev_pConstArray.size()>0) log("  BEFORE COPY: prev_pConstArray.size()=" + prev_pConstArray.size() + " : \n  " + prev_pConstArray);
      log("  BEFORE COPY: prev_oExprArray.size()=" + prev_oExprArray.size() + " : \n  " + prev_oExprArray);

      for (int pos_growth=0; pos_growth < n_posGrowth; pos_growth++)
      {
          // An empty predicate-constant array stays empty, so its size does not track the other
          // arrays.
          if (prev_pConstArray.size()>0) prev_pConstArray.add((prev_pConstArray.get(pos_growth)));
          
          prev_oExprArray.add((prev_oExprArray.get(pos_growth)));
       }

      if (prev_pConstArray.size()>0) log("  AFTER  COPY: prev_pConstArray.size()=" + prev_pConstArray.size() + " : \n  " + prev_pConstArray);
      log("  AFTER  COPY: prev_oExprArray.size()=" + prev_oExprArray.size() + " : \n  " + prev_oExprArray);
      
      log("  prev_po_idx=" + prev_po_idx + ": copied first " + n_posGrowth + " rows into pos from " + multiply_writePos);
    }
    //END_FOR prev_idx=0:po_idx (if applicable)

    if (graph_use_mode>0)
    {
      if (gExprFlag!=null)
      {
        // A graph expression is copied only when a graph flag is set and it is not a variable;
        // otherwise gExprArray keeps its size.
        if (!gExprIsVar)
        {
          log("  BEFORE COPY: gExprArray.size()=" + gExprArray.size() + " : \n  " + gExprArray);
          for (int pos_growth=0; pos_growth < n_posGrowth; pos_growth++)
          {
              gExprArray.add((gExprArray.get(pos_growth)));
          }
          log("  AFTER  COPY: gExprArray.size()=" + gExprArray.size() + " : \n  " + gExprArray);
        }
      }
       
      log("  BEFORE COPY: GeesArray.size()=" + GeesArray.size() + " : \n  " + GeesArray);
      for (int pos_growth=0; pos_growth < n_posGrowth; pos_growth++)
      {
          // Each graph set is copied into a new HashSet, so later additions to one row's set do
          // not show up in its twin row. The String entries in the other arrays cannot change, so
          // sharing them is enough.
          GeesArray.add(new HashSet<String>(GeesArray.get(pos_growth)));
      }
      log("  AFTER  COPY: GeesArray.size()=" + GeesArray.size() + " : \n  " + GeesArray);
    }

    for (String native_oExprSet_var : native_oExprSetArrays.keySet())
    {
      ArrayList<Set<String>> native_oExprSetArray = native_oExprSetArrays.get(native_oExprSet_var);
      log("  BEFORE COPY: [var=" + native_oExprSet_var + "] native_oExprSetArray.size()=" + native_oExprSetArray.size() + " : \n  " + native_oExprSetArray);
      for (int pos_growth=0; pos_growth < n_posGrowth; pos_growth++)
      {
          // Same per-row copying for each variable's object-expression sets, so the copies can
          // change independently.
          Set<String> replic_native_oExprSet = new HashSet<String>(native_oExprSetArray.get(pos_growth));
          native_oExprSetArray.add(replic_native_oExprSet);
          log("[multiply_writePos+row_idx=" + multiply_writePos + "+" + pos_growth + "] [var=" + native_oExprSet_var + "] : added to native_oExprSetArray replicated content of native_oExprSet [0" + pos_growth + "] [var=" + native_oExprSet_var + "] :" + replic_native_oExprSet);
      }
      log("  AFTER  COPY: [var=" + native_oExprSet_var + "] native_oExprSetArray.size()=" + native_oExprSetArray.size() + " : \n  " + native_oExprSetArray);
    }
   
    log("  BEFORE COPY: fromArray.size()=" + fromArray.size() + " : \n  " + fromArray);
    for (int pos_growth=0; pos_growth < n_posGrowth; pos_growth++)
    {
        fromArray.add((fromArray.get(pos_growth)));
    }
    log("  AFTER  COPY: fromArray.size()=" + fromArray.size() + " : \n  " + fromArray);

    log("  BEFORE COPY: condArray.size()=" + condArray.size() + " : \n  " + condArray);
      for (int pos_growth=0; pos_growth < n_posGrowth; pos_growth++)
      {
          condArray.add((condArray.get(pos_growth)));
      }
     log("  AFTER  COPY: condArray.size()=" + condArray.size() + " : \n  " + condArray);
  }
  //END multiplyUnionArrays()....

  private String getExprFromArrays(String orig_pos_in_tp, int writePos,
      String uSubjectExpr,
      ArrayList<ArrayList<String>> pConstArrays, 
      ArrayList<ArrayList<String>> oExprArrays, 
      ArrayList<String> gExprArray)
  {
    // Finds the expression bound at the first occurrence of a variable, for the given row. For
    // "graph", "predicate" and "object" it reads index writePos of the matching array. An unknown
    // position name logs and returns null.
    String origExpr = null;

      // Keys have the form "name:index"; "object:2" gives name "object" and index 2. A key without
      // ':' makes substring(0,-1) throw, and a null key throws NullPointerException.
      String orig_pos_name = orig_pos_in_tp.substring(0, orig_pos_in_tp.indexOf(':'));
      int orig_po_idx = Integer.parseInt(orig_pos_in_tp.substring(orig_pos_in_tp.indexOf(':')+1, orig_pos_in_tp.length()));

      log("orig_pos_in_tp: " + orig_pos_name + " : orig_po_idx=" + orig_po_idx);

      if (orig_pos_name.equals("graph")) 
      {
        origExpr = gExprArray.get(writePos);
      }
      else if (orig_pos_name.equals("subject")) 
      {
        // The subject has one expression for every row, so writePos and the index are not used.
        origExpr = uSubjectExpr;
      }
      else if (orig_pos_name.equals("predicate")) 
      {
        ArrayList<String> orig_pConstArray = pConstArrays.get(orig_po_idx);
        log("orig_pConstArray.size()=" + orig_pConstArray.size() + " : " + orig_pConstArray);
        origExpr = orig_pConstArray.get(writePos);
      }
      else if (orig_pos_name.equals("object")) 
      {
        ArrayList<String> orig_oExprArray = oExprArrays.get(orig_po_idx);
        log("orig_oExprArray.size()=" + orig_oExprArray.size() + " : " + orig_oExprArray);
        origExpr = orig_oExprArray.get(writePos);
      }
      else
      {
        log("getExprFromArrays: Exception: unknown orig_pos_in_tp=" + orig_pos_name);
      }
     
      log("getExprFromArrays: returning: " + origExpr);

    return(origExpr);
  }

  
  /**
   * Returns extra WHERE text when var_name already appeared at another position.
   * firstOccPos_arrays maps each variable to its first "pos:idx" key and must contain var_name.
   */
  private String multiOccurrenceOfVar(String var_name, String pos, int po_idx, int writePos, String currExpr, HashMap<String, String> firstOccPos_arrays, ArrayList<ArrayList<String>> pConstArrays, ArrayList<ArrayList<String>> oExprArrays, String uSubjectExpr, ArrayList<String> gExprArray)
  {
    log("multiOcc: starting ... writePos=" + writePos);
  		
		String extra_where_clause="";

  		String origExpr = null;
  		String orig_pos_in_tp; 

  		orig_pos_in_tp = firstOccPos_arrays.get(var_name);
  		String curr_pos_in_tp = pos + ":" + po_idx;
  		// At the variable's first position nothing needs joining, so the empty string is returned.
  		if (!(curr_pos_in_tp.equals(orig_pos_in_tp)))
  		{
   		   log("multi-occurrence of var (now in " + pos + ":" + po_idx + " pos): " + var_name + " : FirstOccPos=" + orig_pos_in_tp);

          origExpr = getExprFromArrays(orig_pos_in_tp, writePos, uSubjectExpr, pConstArrays, oExprArrays, gExprArray);

          // If the two expressions are already the same text, no condition is needed.
          if (!(origExpr.equals(currExpr)))
          {
              // In a predicate position a mismatch gives the always-false " AND 1=0 ". Elsewhere,
              // an origExpr of T0.S and a currExpr of T1.O give " AND T0.S=T1.O".
              if (pos.equals("predicate")) extra_where_clause = " AND 1=0 ";
              else extra_where_clause = " AND " + origExpr + "=" + currExpr;
              log("-> origExpr=" + origExpr + " : currExpr=" + currExpr);
          }
          else
            log("-> origExpr=" + origExpr + " : currExpr=" + " IDENTICAL");
  		}
  	log("multiOcc: ... DONE");
  	return(extra_where_clause);
  }

  /*
   * Builds the SQL fragments for one predicate-object map row of a relational virtual model, then
   * spreads them across parallel per-position lists that later form union branches. The object map
   * (template, constant, column, or a reference to a parent map's subject) becomes a SQL expression
   * yielding an RDF term. Null-column checks, value-match, join and graph conditions are added
   * alongside it. The call with po_idx 0 creates the entries at each position, and later calls for
   * the same positions extend them in place. Two per-instance maps cache parent row sources and
   * parent flags by triples-map key. All graph handling is gated by graph_use_mode.
   */

  /**
   * Doubles single quotes so a value can sit inside a SQL string literal, for example it's becomes
   * it''s. A null input is returned as null.
   */
  private static String sqlQuote(String s)
  {
    return s == null ? null : s.replace("'", "''");
  }

  /**
   * Each of the rowBlock_size positions starting at col_idx gets the same expressions. On po_idx 0
   * the shared lists are appended to, so their size must equal col_idx on entry. On later po_idx
   * values the entries at col_idx+i must already exist. obje is treated as a variable name when
   * obje_isVar is false, and as an RDF term when it is true. A column-valued graph map raises
   * RDFException.
   */
  private void populateUnionArrays(int po_idx, int col_idx, 
                                   ArrayList<ArrayList<String>>pConstArray_for_po,
                                   ArrayList<ArrayList<String>>oExprArray_for_po,
                                   RRTabRowInfo RRrowInfo,
                                   int rowBlock_size, String alias, ArrayList<String> fromContentArray,
                                   ArrayList<String> condContentArray, String predVar, String obje,
                                   String condPrefix, boolean predConst_toBeAbsent,
                                   boolean obje_isVar,
                                   HashMap<String, String> varMap, String curGraph, String graphConstant,
                                   boolean matchAgainstGraphConstant, ArrayList<String> gExprArray, ArrayList<HashSet<String>> GeesArray, boolean graphMatchUnnamed,
                                   HashMap<String, ArrayList<Set<String>>> native_oExprSetArray_for_Var, int RRrowFlags) throws RDFException
  {
    // po_idx picks the inner lists for this predicate-object map, so it must index existing
    // entries of both outer lists.
    ArrayList<String> pConstArray = pConstArray_for_po.get(po_idx);
    ArrayList<String> oExprArray = oExprArray_for_po.get(po_idx);
    log("entered populateUnionArrays: --------------------------------------------------------------------------");
    log("pUA: ENTERING: po_idx=" + po_idx + " writePos=" + col_idx + " rowBlock_size=" + rowBlock_size + " alias=" + alias);
                
    if (predConst_toBeAbsent == false) {
      log("pUA: initially : pConstArray.size()=" + pConstArray.size());
    }
    log("pUA: initially : oExprArray.size()=" + oExprArray.size());
  
    // gExprArray is in use only when a graph constant exists and is not matched directly. This
    // mirrors the append condition inside the loop.
    if (graph_use_mode > 0){
      if (graphConstant != null && matchAgainstGraphConstant != true) {
        log( "pUA: initially : gExprArray.size()=" + gExprArray.size());
      }
      log( "pUA: initially : GeesArray.size()=" + GeesArray.size());
    }
    log("pUA: initially : fromArray.size()=" + fromContentArray.size());
    log("pUA: initially : condArray.size()=" + condContentArray.size());
    log("pUA: initially : native_oExprSetArray_for_Var.size()=" + native_oExprSetArray_for_Var.size() + " : " + native_oExprSetArray_for_Var);
  
    int i;
    int pConst_idx = 0; // debug
    int oExpr_idx = 0; // debug
    String pConstant = null;
    String oExpr = null;
    String fromContent = null;
    // Conditions that hold for every position in the block: join, not-null and value-match terms,
    // each starting with " AND ".
    String condExpr = "";
    // Set early when a constant object can be compared with the raw column in its native SQL type.
    // It then replaces the canonical-value comparison built after the object branches.
    String value_cond = null;
    
    if (predConst_toBeAbsent == false) {
      // The predicate constant is wrapped in single quotes so it can be used as a SQL string
      // literal.
      pConstant = "'" + RRrowInfo.predConstant + "'"; // enQuote for use
    }
    
    // Gathers " AND col is NOT NULL" terms. Template translation appends one for each column it
    // references, and the column branch adds its own.
    StringBuffer notNullColCondExpr = new StringBuffer("");
    // Raw column reference. It is set only for a column-valued object map when obje_isVar is
    // false, and is then collected into that variable's per-position set instead of producing a
    // repeated-variable condition.
    String native_oExpr = null;
    ArrayList<String> translated_template_vars = new ArrayList<>();
    ArrayList<String> template_transparent_source_cols = new ArrayList<>();
    if (RRrowInfo.oExpr != null)
    {
      // Template object map. The first and last characters of the stored template are stripped
      // before translation. A missing term type defaults to IRI.
      if (RRrowInfo.oExprType == 1)  // template
      {
        try
        {
          String oTermType;
          log("RRrowInfo.oTermType=" + RRrowInfo.oTermType + "[oExpr=" + RRrowInfo.oExpr + "]");
          if (RRrowInfo.oTermType == null)
            oTermType = "<http://www.w3.org/ns/r2rml#IRI>";
          else
            oTermType = RRrowInfo.oTermType;
          
          // Besides returning the SQL concatenation over alias columns, this call fills
          // notNullColCondExpr and the two column lists as side effects.
          oExpr = this.sqlTempl2sqlExpr(RRrowInfo.oExpr.substring(1, RRrowInfo.oExpr.length() - 1), oTermType, alias + ".",
                                        notNullColCondExpr, translated_template_vars, template_transparent_source_cols,
                                        ctx);
          if (oTermType.equals("<http://www.w3.org/ns/r2rml#IRI>")) {
            oExpr = "'<'||" + oExpr + "||'>'";
          } else if (oTermType.equals("<http://www.w3.org/ns/r2rml#BlankNode>")) {
            // Blank node labels pass through sdo_rdf.cbnod and get the _: prefix.
            oExpr = "'_:' || sdo_rdf.cbnod(" + oExpr + ")";
          } else if (oTermType.equals("<http://www.w3.org/ns/r2rml#Literal>")) 
          {
            // Literals are double-quoted. A language tag or datatype suffix is then appended, and
            // the whole term is canonicalized so it compares equal to the canonicalized query
            // constant.
            oExpr = "'\"' || " + oExpr +  " || '\"'";
            
            // PL@: get_canon_val
            if(RRrowInfo.oLanguage != null) {
              log("processing language-tagged literal: " + RRrowInfo.oLanguage);
              // oLanguage is stored with one delimiter at each end, which substring drops. A
              // stored tag around en yields @en.
              oExpr += " || '@" + RRrowInfo.oLanguage.substring(1,
                                                             RRrowInfo.oLanguage.length()-1) + "'";
              oExpr = "sdo_rdf.get_canon_val(" + oExpr + ")";
              log("canonicalization-aware oExpr for PL@ lexval: " +  oExpr);
            } else if (RRrowInfo.oDataType != null) {
              log("processing typed-literal: " + RRrowInfo.oDataType);
              
              oExpr += " || '^^" + RRrowInfo.oDataType + "'";
              oExpr = "sdo_rdf.get_canon_val(" + oExpr + ")";
              log("canonicalization-aware oExpr for typed-literal lexval: " +  oExpr);
            }
          } else 
          {
            // Any other term type is rejected here.
            log("pUA: EXCEPTION: Unknown termType for template-valued Omap: oTermType=" + RRrowInfo.oTermType + " rowid="
                                      + RRrowInfo.rowid);
            throw new RDFException("Unknown termType for template-valued Omap: oTermType=" + RRrowInfo.oTermType
                                      + " RR_TAB rowid=" + RRrowInfo.rowid);
          }
        }
        catch(RDFException r)
        {
          throw r;
        }
        catch(Exception e)
        {
          e.printStackTrace();
          throw new RDFException("Template translation failed for Omap: RR_TAB rowid=" + RRrowInfo.rowid);
        }
        
      } else if (RRrowInfo.oExprType == 2) // constant
      {
        // A constant object map is used verbatim inside single quotes.
        oExpr = "'" + RRrowInfo.oExpr + "'"; // enQuote for use with IN
      } else if (RRrowInfo.oExprType == 3) // column
      {
        // cont starts as alias.column. When the stored column spec carries a base prefix, only its
        // bare column name is kept after the alias.
        String cont = alias + "." + RRrowInfo.oExpr;
        String prefix = this.get_base_prefix_from_RR_table(RRrowInfo.oExpr);
        String col = this.get_col_name_from_RR_table(RRrowInfo.oExpr);
        if (prefix != null) {
          cont = alias + "." + col;
        }
        if (obje_isVar == false) {
          native_oExpr = cont;
        }
        String cv = null;
        String t = null;
        String lang = null;
        String langAlt = null;
        String tyfam = null;
        // The same column must not be checked twice. The indexOf test keeps each not-null term
        // unique in the buffer.
        String notNullColCondExpr_token = " AND "+cont+" is NOT NULL";
        int indexInNotNull = notNullColCondExpr.toString().indexOf(notNullColCondExpr_token);
        if (indexInNotNull<0) {
          notNullColCondExpr.append(notNullColCondExpr_token);
        } else {
          log("SKIPPED adding (already-present) additional notNullCol condition: " + notNullColCondExpr_token);
        }
        
        if (obje_isVar)
        {
          // obje is split into its value, type, language and alternate-language parts. tyfam is
          // computed from the third part and compared below with the family of the object map's
          // datatype.
          StringBuffer cv_buf = new StringBuffer("");
          StringBuffer t_buf = new StringBuffer("");
          StringBuffer lang_buf = new StringBuffer("");
          StringBuffer lang_alt_buf = new StringBuffer("");
          findComponents_of_RDFterm(obje, cv_buf, t_buf, lang_buf, lang_alt_buf);
          cv = cv_buf.toString();
          t = t_buf.toString();
          lang = lang_buf.toString();
          langAlt = lang_alt_buf.toString();
          tyfam = TYPE_FAMILY(lang);
          log("obje: vn=" + cv + " vt=" + t + " lt=" + lang + " la=" + langAlt + " tyfam=" + tyfam);
        }
        // A column map with no term type is treated as a literal. sdo_rdf.tescp prepares the
        // column value before it is double-quoted.
        if ((RRrowInfo.oTermType == null) || RRrowInfo.oTermType.equals("<http://www.w3.org/ns/r2rml#Literal>"))
        {
          oExpr = "'\"' || sdo_rdf.tescp(" + cont + ")" + " || '\"'";
          log("rr:Literal case: initial oExpr=" + oExpr);
          if(RRrowInfo.oLanguage != null) {
            log("processing language-tagged literal: " + RRrowInfo.oLanguage);
            oExpr += " || '@" + RRrowInfo.oLanguage.substring(1,
                                                           RRrowInfo.oLanguage.length()-1) + "'";
            // The second argument passes the column reference, padded with a space on each side,
            // as a SQL string.
            oExpr= "sdo_rdf.get_canon_val(" + oExpr + ", ' "
              + cont + " '" + ")";            
            log("canonicalization-aware oExpr for PL@ lexval: " +  oExpr);
          } else if (RRrowInfo.oDataType != null) {
            log("processing typed-literal: " + RRrowInfo.oDataType + " debug: lang=" + RRrowInfo.oLanguage);
              String omap_tyfam=TYPE_FAMILY(RRrowInfo.oDataType.substring(1, RRrowInfo.oDataType.length()-1));
              log("omap_tyfam=" + omap_tyfam + " (RRrowInfo.oDataType=" + RRrowInfo.oDataType + ")");
              log("RRrowInfo.RDFdatatype_DBColType=" + RRrowInfo.RDFdatatype_DBColType);
              // RDFdatatype_DBColType must contain the " DB_TYPE=" marker; without it indexOf
              // returns -1 and substring throws. Example: "<...#dateTime> DB_TYPE=TIMESTAMP(6)"
              // gives RDFdatatype "<...#dateTime>", DBColType "TIMESTAMP(6)" and DBColType_name
              // "TIMESTAMP".
              int split_pos = 
                   RRrowInfo.RDFdatatype_DBColType.
                     indexOf(" DB_TYPE=");
              String RDFdatatype = RRrowInfo.RDFdatatype_DBColType.substring(0,split_pos);
              String DBColType = RRrowInfo.RDFdatatype_DBColType.substring(split_pos+" DB_TYPE=".length());
              String DBColType_name;
              // strip a trailing precision, e.g. TIMESTAMP(6)
              if (DBColType.charAt(DBColType.length()-1)==')')
                DBColType_name=DBColType.substring(0, DBColType.indexOf('('));
              else DBColType_name=DBColType;
              log("RDFdatatype=" + RDFdatatype + "*DBColType=" + DBColType + 
                  "$" + " DBColType_name=" + DBColType_name);
              // When the constant object and the column share a type family, the column is
              // compared directly with a typed SQL value. This avoids building a canonical lexical
              // form for every row. For a NUMERIC column with cv 42 the result is " AND T.col=42",
              // where T is the alias.
              if ((obje_isVar) && omap_tyfam.equals(tyfam)){
                String lhs_expr = null;
                String rhs_expr = null;
                if (omap_tyfam.equals("STRING")){
                  lhs_expr=cont;
                  rhs_expr= "'" + sqlQuote(cv) + "'";
                  rhs_expr= "sdo_rdf.tuesc(" + rhs_expr + ")";
                }
                else if (omap_tyfam.equals("NUMERIC")){
                  //NUMERIC: no de-quoting required
                  if (cv != null && cv.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?")) {
                    lhs_expr=cont;
                    rhs_expr=cv;
                  } else {
                    log(cv + ": non-numeric lexical form: Skipping optimization");
                  }
                }
                else if (omap_tyfam.equals("DATETIME")){
                  // The constant is parsed with the same ISO-style mask used below to render
                  // TIMESTAMP_TZ columns, so both sides compare as SQL timestamps.
                  if(DBColType_name.equals("TIMESTAMP_TZ")) {
                    lhs_expr=cont;
                    rhs_expr="to_TIMESTAMP_TZ('" + sqlQuote(cv) 
                      + "','SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM')";
                  }
                  else if(DBColType_name.equals("TIMESTAMP")) {
                    lhs_expr=cont;
                    rhs_expr="to_TIMESTAMP('" + sqlQuote(cv) 
                      + "','SYYYY-MM-DD\"T\"HH24:MI:SS.FF9')";
                  }
                  else if(DBColType_name.equals("TIMESTAMP_LTZ")) {
                    log(DBColType_name + ": OPTIMIZATION NOT IMPLEMENTED");                    
                  }
                  else {
                    log(DBColType_name + ": UNKNOWN DBColType_name: Skipping optimization");
                  }
                  log("rhs_expr : " + rhs_expr);
                }
                else if (omap_tyfam.equals("DATE")){
                  if(DBColType_name.equals("DATE")) {
                    lhs_expr=cont;
                    rhs_expr="to_DATE('" + sqlQuote(cv) 
                      + "','SYYYY-MM-DD')";
                  }
                  else {
                    log(DBColType_name + ": UNKNOWN DBColType_name: Skipping optimization");
                  }
                }
                else if (omap_tyfam.equals("FLOAT")){
                  lhs_expr=cont;
                  rhs_expr = "to_BINARY_FLOAT('" + sqlQuote(cv)
                    + "')";
                }
                else if (omap_tyfam.equals("DOUBLE")){
                  lhs_expr=cont;
                  rhs_expr = "to_BINARY_DOUBLE('" + sqlQuote(cv)
                    + "')";
                }
                else {
                  log(omap_tyfam + ": UNKNOWN omap_tyfam: Skipping optimization");
                }
                // value_cond is built only when a right-hand side was produced. Every branch that
                // logs a skip leaves it null.
                if (rhs_expr != null) {
                  value_cond=" AND " + lhs_expr + "=" + rhs_expr;
                }
              }
              // if value_cond (optimized condition) can be used skip over
              // coercion of lhs to canonical form
              if (value_cond != null){
                log("using optimized valuedCond=" + value_cond);
              }
              else if(RRrowInfo.oDataType.equals("<http://www.w3.org/2001/XMLSchema#dateTime>")) { 
                if(DBColType_name.equals("TIMESTAMP_TZ")) {
                  oExpr = "'\"' || ltrim(to_char(" + cont 
                    + ",'SYYYY-MM-DD\"T\"HH24:MI:SS.FF9TZH:TZM'))" + " || '\"'";
                }
                else if(DBColType_name.equals("TIMESTAMP")) {
                  oExpr = "'\"' || ltrim(to_char(" + cont 
                    + ",'SYYYY-MM-DD\"T\"HH24:MI:SS.FF9'))" + " || '\"'";
                }
                else if(DBColType_name.equals("TIMESTAMP_LTZ")) {
                  log(DBColType_name + ": OPTIMIZATION NOT IMPLEMENTED");                    
                }
                oExpr += " || '^^" + RRrowInfo.oDataType + "'";
                oExpr= "sdo_rdf.get_canon_val(" + oExpr + ", ' "
                  + cont + " '" + ")";
                log("oExpr for DateTime : " +  oExpr);
              } else if(RRrowInfo.oDataType.equals("<http://www.w3.org/2001/XMLSchema#date>")) {
                if(DBColType_name.equals("DATE")) {
                  oExpr = "'\"' || ltrim(to_char(" + cont 
                    + ",'SYYYY-MM-DD'))" + " || '\"'";
                }
                oExpr += " || '^^" + RRrowInfo.oDataType + "'";
                oExpr= "sdo_rdf.get_canon_val(" + oExpr + ", ' "
                  + cont + " '" + ")";
                log("oExpr for Date : " +  oExpr);
              }
              else if (!RRrowInfo.oDataType.equals("<http://www.w3.org/2001/XMLSchema#string>"))
              {
                String coercion;
                // floats and doubles are rendered as xsd:double when either conversion flag (0x10, 0x20) is set
                if ((RRrowInfo.oDataType.equals("<http://www.w3.org/2001/XMLSchema#float>")
                     || RRrowInfo.oDataType.equals("<http://www.w3.org/2001/XMLSchema#double>"))
                    && ((ctx.R2RFlags & 0x10L) == 16L || (ctx.R2RFlags & 0x20L) == 32L)) {
                  // The column is rendered by sdo_rdf.bdouble2LexDouble and typed as xsd:double,
                  // even when the map declares xsd:float.
                  coercion=
                    "'\"' || sdo_rdf.bdouble2LexDouble("+cont+")"+ " || '\"'"
                    + " || '^^" + "<http://www.w3.org/2001/XMLSchema#double>" + "'";
                } else {
                  coercion=oExpr + " || '^^" + RRrowInfo.oDataType + "'";
                }
                oExpr= "sdo_rdf.get_canon_val(" + coercion + ", ' "
                  + cont + " '" + ")";
                log("oExpr for " + RRrowInfo.oDataType + " : " +  oExpr);
              }
          }
        }
        else if (RRrowInfo.oTermType.equals("<http://www.w3.org/ns/r2rml#IRI>"))
        {
          // sdo_rdf.criri builds the IRI from the column, with the base prefix when the column
          // spec has one.
          if (prefix != null)
            oExpr = "sdo_rdf.criri('" + prefix + "'," + cont + ")";
          else
            oExpr = "sdo_rdf.criri(NULL," + cont + ")";
        } else if (RRrowInfo.oTermType.equals("<http://www.w3.org/ns/r2rml#BlankNode>")) {
          oExpr = "'_:' || sdo_rdf.cbnod(" + cont + ")";
        } 
        else
          log("pUA: EXCEPTION: unsupported oExpr for column-valued Omap: oTermType=" + RRrowInfo.oTermType
                                    + " oDataType=" + RRrowInfo.oDataType + " oLanguage=" + RRrowInfo.oLanguage);
      } else 
      {
        log("pUA: EXCEPTION: unknown oExprType=" + RRrowInfo.oExprType);
      }
    }
    else if (RRrowInfo.psExpr != null) // i.e., refobjectmap non-null
    {
      String alias2;
      alias2 = "P" + po_idx;
      log("debug: [refprop] RRrowInfo: (RRrowFlags=" + RRrowFlags + ")\n" + RRrowInfo.toString());
      String paRRrowFlags_string = RRrowFlags_for_Tmap.get(RRrowInfo.paTmap);
      log("paRRrowFlags_string=" + paRRrowFlags_string);
      int paRRrowFlags = 0;
      // Parent flags default to 0 when the parent map has no entry.
      if (paRRrowFlags_string !=null)
        paRRrowFlags = Integer.parseInt(RRrowFlags_for_Tmap.get(RRrowInfo.paTmap));
      log("paRRrowFlags=" + paRRrowFlags);
      String psTermType = RRrowInfo.psTermType;
      if (RRrowInfo.psTermType == null) {
        psTermType = "<http://www.w3.org/ns/r2rml#IRI>";
      }
      try
      {
        if (RRrowInfo.psExprType == 1) // template
        {
          // The parent subject template is translated against alias2, so its not-null checks refer
          // to the parent source.
          oExpr = this.sqlTempl2sqlExpr(RRrowInfo.psExpr.substring(1, RRrowInfo.psExpr.length() - 1), psTermType, alias2 + ".",
                                        notNullColCondExpr, translated_template_vars, template_transparent_source_cols, ctx);
          if (psTermType.equals("<http://www.w3.org/ns/r2rml#IRI>")) 
          {
            oExpr = "'<'||" + oExpr + "||'>'";
          } else if (RRrowInfo.psTermType.equals("<http://www.w3.org/ns/r2rml#BlankNode>")) {
            // Bit 1 of the parent flags selects a hash-built label from sys_op_combined_hash
            // formatted in hex. The not-null terms gathered so far are discarded in that case.
            if ((paRRrowFlags & 1) == 1) {
              // hash-based blank node; the null-column check is dropped in this case
              oExpr = "'_:' || 'BlankNode' || to_char(sys_op_combined_hash(" 
                + oExpr + "), 'FMXXXXXXXXXXXXXXXX')";
              log("oNotNullColCondExpr for null-col check in ref subject is being cleared: " +  notNullColCondExpr);
              notNullColCondExpr.setLength(0);
            }
            else
              oExpr = "'_:' || sdo_rdf.cbnod(" + oExpr + ")";
          } else {
            log("pUA: EXCEPTION: invalid psTermType=" + psTermType + " (RRrowInfo.psTermType="
                + RRrowInfo.psTermType + ")");
            throw new RDFException("invalid psTermType=" + psTermType + " RR_TAB rowid=" + RRrowInfo.rowid);
          }
        } else if (RRrowInfo.psExprType == 2) // constant
        {
          oExpr = "'" + RRrowInfo.psExpr + "'"; // enQuote for use with IN 
        } else if (RRrowInfo.psExprType == 3) // column
        {
          if (psTermType.equals("<http://www.w3.org/ns/r2rml#IRI>"))
          {
            String outercol = RRrowInfo.psExpr;
            String prefix = this.get_base_prefix_from_RR_table(outercol);
            if (prefix != null) {
              String outer = this.get_col_name_from_RR_table(outercol);
              oExpr = "sdo_rdf.criri('" + prefix + "'," + alias2 + "." + outer + ")";
            } else {
              oExpr = "sdo_rdf.criri(NULL," + alias2 + "." + RRrowInfo.psExpr + ")";
            }
          } else if (RRrowInfo.psTermType.equals("<http://www.w3.org/ns/r2rml#BlankNode>")) {
            // Column-valued blank nodes use the raw parent column with a _: prefix and no
            // sdo_rdf.cbnod call.
            oExpr = "'_:' ||" + alias2 + "." + RRrowInfo.psExpr;
          } else {
            log("pUA: EXCEPTION: invalid psTermType=" + psTermType + " (RRrowInfo.psTermType="
                                      + RRrowInfo.psTermType + ")");
            throw new RDFException("invalid psTermType=" + psTermType + " RR_TAB rowid=" + RRrowInfo.rowid);
          }
        } else
          log("pUA: EXCEPTION: unsupported psExprType=" + RRrowInfo.psExprType);
      } 
      catch (RDFException r)
      {
        throw r;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // The parent source comes from the cache, else owner.table, else the stored query. The query
      // has its outer delimiters dropped, escaped quotes restored, and is parenthesized as an
      // inline view. The result is then cached.
      String ptabName = LtabExpr_for_Tmap.get(RRrowInfo.paTmap);
      if (ptabName == null) {
        if (RRrowInfo.ptabName != null) {
          ptabName = RRrowInfo.ptabOwner + "." + RRrowInfo.ptabName;
        } else if (RRrowInfo.pSqlQuery != null) {
          ptabName = RRrowInfo.pSqlQuery.substring(1, RRrowInfo.pSqlQuery.length() - 1);
          // unescape embedded double quotes
          ptabName = ptabName.replaceAll("\\\\\\\"", "\\\"");
          ptabName = "(" + ptabName + ")";
        } else {
          log("EXCEPTION: NULL prowsrc: RRrowInfo.tabName=" + RRrowInfo.ptabName + " .sqlQuery=" + RRrowInfo.pSqlQuery);
        }
        log("prowsrc=" + ptabName);
        LtabExpr_for_Tmap.put(RRrowInfo.paTmap, ptabName);
      }
      // The leading comma lets this text be appended straight after the existing FROM entries, for
      // example ", src P2".
      fromContent = ", " + ptabName + " " + alias2;
      if (RRrowInfo.refJoinStr != null) {
        String joinCondStrLoc = " AND " + RRrowInfo.refJoinStr;
        // replace ctab/ptab with the child and parent aliases
        joinCondStrLoc = joinCondStrLoc.replaceAll("\\(ctab.", "\\(" + alias + ".");
        joinCondStrLoc = joinCondStrLoc.replaceAll(" = ptab.", " = " + alias2 + ".");
        joinCondStrLoc = joinCondStrLoc.replaceAll(" and ptab.", " and " + alias2 + ".");
        condExpr += joinCondStrLoc;
      }
    }
    
    // Not-null terms follow any join condition so they apply on the same row block.
    if (notNullColCondExpr.length() > 0) {
      condExpr += notNullColCondExpr.toString();
      log("[oExpr: added notNullColCondExpr] condExpr: " + condExpr);
    }
    
    // For a term-valued obje, the object expression must equal the canonical form of obje. The
    // check is skipped when oExpr is exactly the quoted obje, because it would always be true.
    if (obje_isVar == true) {
      if (oExpr.equals("'" + obje + "'") == false) {
        if (value_cond == null)
          value_cond = " AND " + oExpr + "=sdo_rdf.get_canon_val('" + sqlQuote(obje) + "')";
        condExpr += value_cond;
      }
      else {
        log("skipped TRIVIALLY TRUE value_cond with IDENTICAL lhs and rhs: oExpr="
                                  + oExpr + " (enquoted)obje=" + "'" + obje + "'");
      }
    }
  
    String gExpr = null;
    ArrayList<String> gTranslated_template_vars = new ArrayList<>();
    ArrayList<String> gTemplate_transparent_source_cols = new ArrayList<>();
    if (graph_use_mode > 0)
    {
      log("RRrowInfo.pogExpr [Type=" + RRrowInfo.pogExprType + "] : " + RRrowInfo.pogExpr);
      StringBuffer gNotNullColCondExpr = new StringBuffer("");
      // A missing graph map and an explicit rr:defaultGraph constant both fall to the else branch.
      if (RRrowInfo.pogExpr != null && // not null and not rr:defaultGraph
        !(RRrowInfo.pogExprType == 2
          && RRrowInfo.pogExpr.equals("<http://www.w3.org/ns/r2rml#defaultGraph>")
          )
          ) {
        if (RRrowInfo.pogExprType == 1) // template
        {
          try
          {
            // Graph templates are always translated as IRIs against the child alias. Their
            // not-null terms go to a separate buffer that is added to condExpr below.
            gExpr = this.sqlTempl2sqlExpr(RRrowInfo.pogExpr.substring(1, RRrowInfo.pogExpr.length() - 1), "<http://www.w3.org/ns/r2rml#IRI>",
                                          alias + ".", gNotNullColCondExpr, gTranslated_template_vars, gTemplate_transparent_source_cols, ctx);
            gExpr = "'<'||" + gExpr + "||'>'";
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        } else if (RRrowInfo.pogExprType == 2) // rr:graph
        {
          // When matching a GRAPH clause constant, an unequal rr:graph stores the marker text
          // MISMATCH instead of a SQL expression. That marker then flows into the graph sets.
          if (matchAgainstGraphConstant) {
            if (RRrowInfo.pogExpr.equals(graphConstant)) {
              gExpr = "'" + RRrowInfo.pogExpr + "'"; // enQuote for use
              log("found exact match of GRAPH clause and rr:graph constants");
            } else {
              gExpr = "MISMATCH";
              log("found MISMATCH of GRAPH clause and rr:graph constants: ");
            }
          } else {
            gExpr = "'" + RRrowInfo.pogExpr + "'"; // enQuote for use
          }
        } else if (RRrowInfo.pogExprType == 3) // column
        {
          throw new RDFException("Feature not supported: column-valued rr:GraphMap : " + RRrowInfo.pogExpr);
        }
      } else {
        // Yields SQL NULL only when graphMatchUnnamed is set and either a graph constant exists or
        // bit 1 of graph_use_mode is clear. Otherwise gExpr stays null.
        if (graphMatchUnnamed && (graphConstant != null || (graph_use_mode & 1) != 1)) {
          gExpr = "NULL";
          log("graphMatchUnnamed is TRUE: gExpr=" + gExpr + " (rr:graphMap is ABSENT or uses rr:defaultGraph)");
        } else
          log("rr:graphMap is ABSENT or uses rr:defaultGraph");
      }
      if (gNotNullColCondExpr.length() > 0) {
        condExpr += gNotNullColCondExpr.toString();
        log("[gExpr: added notNullColCondExpr] condExpr: " + condExpr);
      }
      log("computed gExpr=" + gExpr + " gNotNullColCondExpr=" + gNotNullColCondExpr);
    }
    
    // Only the po_idx 0 call creates entries. Later calls read and extend the entries already at
    // col_idx+i.
    boolean init = false;
    boolean cond_init = false;
    
    if (po_idx == 0) {
      init = true;
    }
    if (po_idx == 0) {
      cond_init = true;
    }
    // Positions run from col_idx to col_idx+rowBlock_size-1. With col_idx 4 and size 3 these are
    // 4, 5 and 6; each gets the same expressions, but repeated-variable checks are made per
    // position.
    for (i = 0; i < rowBlock_size; i++) {
      boolean native_oExprSet_added=false;
      String predCondExpr = "";
      if (predConst_toBeAbsent == false) {
        log("pUA loop: adding element [" + pConstArray.size() + "] : pConst=" + pConstant);
        // The per-po lists grow on every call, so their size must equal col_idx on entry for the
        // new element to land at col_idx+i.
        pConstArray.add(pConstant);
        // Returns a condition that ties this occurrence of predVar to earlier ones. " AND 1=0 "
        // marks a position that can never match.
        predCondExpr = multiOccurrenceOfVar(predVar, "predicate", po_idx, col_idx + i, pConstant, varMap,
                                            pConstArray_for_po, oExprArray_for_po, curGraph, gExprArray);
      }
      log("pUA loop: adding element [" + oExprArray.size() + "] : oExpr=" + oExpr);
      oExprArray.add(oExpr);
      
      if (po_idx == 0)
      {
        // On the first map each tracked variable gets an empty set per position, keeping the set
        // index aligned with col_idx+i.
        for (String s : native_oExprSetArray_for_Var.keySet()) {
          native_oExprSetArray_for_Var.get(s).add(new HashSet<String>());
          log("[writePos+idx=" + col_idx + "+" + i + "] [var=" + s + "] : Created an empty native_oExprSet and added to native_oExprSetArray");
        }
        log("pUA: EXTENDED native_oExprSetArray for each native-optimizable var : Content :"
                                  + native_oExprSetArray_for_Var);
      }
      if (obje_isVar == false) {
        
        log("native_oExpr=" + native_oExpr + " :  native_oExprSetArray_for_Var.get(" + obje + ") :"
                                  + native_oExprSetArray_for_Var.get(obje));
      }
      // A native column for a tracked variable is recorded in that position's set. This replaces
      // the repeated-variable condition for this occurrence.
      if (native_oExpr != null && native_oExprSetArray_for_Var.get(obje) != null) 
      {
        
        Set<String> native_oExprSet_for_var_and_row; 
    
        native_oExprSet_for_var_and_row = native_oExprSetArray_for_Var.get(obje).get(col_idx + i);
        log("before adding to set: native_oExprSet_for_var_and_row=" + native_oExprSet_for_var_and_row);
        native_oExprSet_for_var_and_row.add(native_oExpr);
        
        log( "AFTER  adding to set: native_oExprSet_for_var_and_row=" + native_oExprSet_for_var_and_row);
        native_oExprSet_added = true;
      }
      if (graph_use_mode > 0)
      {
        // gExprArray receives one entry per position, only on the po_idx 0 call.
        if (graphConstant != null && matchAgainstGraphConstant != true && po_idx == 0)
        {
          log("po_idx=" + po_idx + " : adding (as row: " + gExprArray.size() + ") : gExpr=" + gExpr);
          gExprArray.add(gExpr);
        }
        int row_idx = col_idx + i;
        HashSet<String> gees;
        
        // Each position's set collects the graph expressions of all predicate-object maps. It may
        // hold null or the MISMATCH marker.
        if (init) {
          gees = new HashSet<String>();
          log("created new Gees to add to GeesArray at row number: " + GeesArray.size());
          GeesArray.add(gees);
        } else
        {
          gees = GeesArray.get(col_idx + i);
          log("retrieved Gees from GeesArray row number " + row_idx + " : Gees (before adding)=" + gees);
        }
        
        gees.add(gExpr);
        log("po_idx=" + po_idx + " : after adding gExpr to set : Gees=" + gees);
      }
      // The first map appends a FROM entry per position, possibly empty. Later maps concatenate
      // their parent source onto it.
      if (init)
      {
        String fromCont = "";
        if (fromContent != null) {
          fromCont = fromContent;
        }
        log("pUA loop: adding element [" + fromContentArray.size() + "] : fromContent=" + fromCont);
        fromContentArray.add(fromCont);
      } else
      {
        if (fromContent != null) {
          String oldCont = fromContentArray.get(col_idx + i);
          String newCont = oldCont + fromContent;
          log("pUA loop: updating element [" + col_idx + "+" + i + "] : fromOrigContent=" + oldCont + " -> "
                                    + newCont);
          fromContentArray.set(col_idx + i, newCont);
        }
      }
      
      String oCond = "";
      // The repeated-variable condition is built only for a variable object that was not recorded
      // as a native column.
      if (obje_isVar == false && native_oExprSet_added == false) {
          oCond = multiOccurrenceOfVar(obje, "object", po_idx, col_idx + i, oExpr, varMap, pConstArray_for_po,
                                       oExprArray_for_po, curGraph, gExprArray);
        } else {
        if (obje_isVar == false) {
          log("multiOccurrenceOfVar() call skipped because native_oExprSet_added");
        }
      }
      
      // The first map writes condPrefix plus its conditions. Later maps append theirs to the
      // existing text.
      if (cond_init)
      {
        String condCont = condPrefix + condExpr + predCondExpr + oCond;
        log("pUA loop: adding element [" + condContentArray.size() + "] : condContent=" + condCont);
        condContentArray.add(condCont);
      } else
      {
        // " AND 1=0 " is sticky. A position already holding it is left alone, and a new 1=0 from
        // either occurrence check replaces the whole accumulated condition.
        if (condContentArray.get(col_idx + i).equals(" AND 1=0 ") == false) {
          String condOrigContent = condContentArray.get(col_idx + i);
          String condContent;
          if (predCondExpr.equals(" AND 1=0 ") || oCond.equals(" AND 1=0 ")) {
            condContent = " AND 1=0 ";
          } else {
            condContent = condOrigContent + condExpr + predCondExpr + oCond;
          }
          log("pUA loop: updating element [" + col_idx + "+" + i + "] : condOrigContent=" + condOrigContent
                                    + " -> " + condContent);
          condContentArray.set(col_idx + i, condContent);
        } else {
          log("pUA loop: SKIPPED updating element because it is already  AND 1=0 ");
        }
      }
    }
    
    // On the po_idx 0 call every list grows by rowBlock_size. On later calls only the per-po lists
    // grow, and the other lists change content in place.
    if (predConst_toBeAbsent == false) {
      log("pUA: FINALLY : pConstArray.size()=" + pConstArray.size());
    }
    log("pUA: FINALLY : oExprArray.size()=" + oExprArray.size());
    
    if (graph_use_mode > 0)
    {
      if (graphConstant != null && matchAgainstGraphConstant != true) {
        log("pUA: FINALLY : gExprArray.size()=" + gExprArray.size());
      }
      log("pUA: FINALLY : GeesArray.size()=" + GeesArray.size());
    }
    log("pUA: FINALLY : fromArray.size()=" + fromContentArray.size());
    log("pUA: FINALLY : condArray.size()=" + condContentArray.size());
    log("pUA: FINALLY : native_oExprSetArray_for_Var.size()=" + native_oExprSetArray_for_Var.size() + " : "
                              + native_oExprSetArray_for_Var);
    
    log("EXIT populateUnionArrays: --------------------------------------------------------------------------");
  }

  /*
   * Turns relational mapping rows for one basic graph pattern into SQL text, and decides which
   * mapping rows can match a pattern at all. Each row of a group becomes one SELECT-FROM-WHERE
   * block, and the blocks are joined by UNION. The select list is built by looking up one expression
   * per variable with getExprFromArrays. Extra projections and conditions come from per-variable
   * expression sets, and graph restrictions are driven by graph_use_mode. The shared state (ctx,
   * dummyTBList, graph_use_mode, model_id) must be set before any generation method runs, since each
   * of them reads it without checks.
   */



  /**
   * Constructs the NATIVE expressions to add to the SELECT list of the union operand for row Tpat_id:
   * for each variable, the first expression of its set is projected as <var>$NATIVE.
   *
   * @param Tpat_id                         index into the expression sets of each variable
   * @return                                NATIVE expression list of SELECT clause
   */
  String getNativeSelectList_for_UnionOperand( int Tpat_id, HashMap<String, ArrayList<Set<String>>> oExprSetArray_for_Var )
  {
    // Every fragment starts with ", ", so the result can only be appended after a non-empty select
    // list; for no variables it stays "".
    String native_selectList = "";
    for (String var_name : oExprSetArray_for_Var.keySet())
    {
  	ArrayList<Set<String>> ArrayList_Sets_for_var = oExprSetArray_for_Var.get(var_name);
  	// Each variable's list must have an entry at Tpat_id, otherwise get throws
  	// IndexOutOfBoundsException.
  	Set<String> Set_for_var = ArrayList_Sets_for_var.get(Tpat_id);
	  String NATIVE_trans_key = null;	// first expression, null if absent
  	int natives_i = 0; // common index for iteration
  	// Only the first expression in the set's iteration order is kept; the counter just marks it,
  	// and the remaining expressions are handled by getNativeCondition_for_UnionOperand.
  	for (String expr: Set_for_var)
	  {
	    if (natives_i == 0)
      {
                // only the first expression is used
                NATIVE_trans_key = expr;
      }
  	    natives_i++;
	  }
	  if (NATIVE_trans_key != null )
    {
       // For example, var x with set {T1.C, T2.C} yields ", T1.C x$NATIVE".
       native_selectList += ", " + NATIVE_trans_key + " " + var_name + "$NATIVE";
    }
    }
    return native_selectList;
  }

  /**
   * Constructs the WHERE conditions of the union operand for row Tpat_id:
   * for each variable with more than one expression, the first expression
   * is equated with each of the others.
   *
   * @param Tpat_id                         index into the expression sets of each variable
   * @return                                equality conditions, each prefixed by " AND "
   */
  String getNativeCondition_for_UnionOperand( int Tpat_id, HashMap<String, ArrayList<Set<String>>> oExprSetArray_for_Var )
  {
    String native_condition = "";
    for (String var_name : oExprSetArray_for_Var.keySet())
    {
  	ArrayList<Set<String>> ArrayList_Sets_for_var = oExprSetArray_for_Var.get(var_name);
  	Set<String> Set_for_var = ArrayList_Sets_for_var.get(Tpat_id);
	// A single expression needs no equality, so only sets of two or more add conditions.
	if (Set_for_var.size() > 1)
  {
	  String const_expr1 = null;
	for (String expr: Set_for_var)
	  {
	    if (const_expr1 == null)
      {
                // the first expression is equated with the others
                const_expr1 = expr;
	      }
        else
        {
                // For example, a set {a, b, c} gives " AND a = b AND a = c", tying every
                // expression to the one that is projected as NATIVE.
                native_condition += " AND " + const_expr1 + " = " + expr;
        }
	  }
  }
    }
    return native_condition;
  }

  /**
   * Doubles embedded single quotes so the value stays one SQL string literal, for example O'Neil
   * becomes 'O''Neil'.
   */
  private static String toSqlLiteral(String value)
  {
    return "'" + value.replace("'", "''") + "'";
  }

  /**
   * Builds the graph restriction for row Tpat_id, always as text starting with " AND " or as "".
   * graphSetArray_for_Tpat holds, per row, the SQL expressions that yield that row's graph. The
   * caller appends the result to the row's WHERE text.
   */
  String getGraphCondition_for_UnionOperand( int graph_use_mode, String bgp_graph,
		boolean graphBound, int Tpat_id,
		ArrayList<HashSet<String>> graphSetArray_for_Tpat ) throws RDFException
  {
    String graph_condition = "";
    // Diagnose the graph use mode carefully
      if (graph_use_mode == 0)
      { // no limits from the user for FROM/FROM-NAMED/GRAPH clause
	    graph_condition = "";
      }
      else if (bgp_graph != null)
      { // must generate SQL restricting to named graphs given in GRAPH context
        // Mode 5 gives an always-false condition, so this block returns no rows.
        if (graph_use_mode == 5)
        {
          graph_condition = " AND 1=0";
        }
        else
        {
          String pogExprConst_template = null;
          // With a bound GRAPH value the quoted constant becomes the anchor, so every graph
          // expression of the row is compared with it; otherwise the first expression is the
          // anchor.
          if (graphBound) // the bound graph is used as a constant
            pogExprConst_template = toSqlLiteral(bgp_graph);
          Set<String>  graphSet_for_Tpat = graphSetArray_for_Tpat.get(Tpat_id);
          for (String expr: graphSet_for_Tpat)
          {
            if (pogExprConst_template == null)
            {
                // the first graph expression is equated with the others
                pogExprConst_template = expr;
            }
            else
            {
                graph_condition += " AND " + pogExprConst_template + " = " + expr;
            }
          }
          // For example, with named graphs [g1, g2] and anchor G.C the result starts " AND G.C IN
          // ('g1', 'g2')", followed by the equalities built above.
          if ((graph_use_mode & 2) ==  2)
          {
             // the named graph list is applied conjunctively on top of the above graph_condition
             String named_graphs = "";
             String in_list = "";
             // named_graphs serves as the separator: empty before the first item and ", " before
             // every later one.
             for (String named_gr : ctx.namedGraphsList)
             {
                in_list = in_list + named_graphs + toSqlLiteral(named_gr);
                if (named_graphs.length() == 0)
                    named_graphs = ", ";
             }
             graph_condition = " AND " + pogExprConst_template + " IN (" + in_list + ")" + graph_condition;
          }
      }
    }
    else // no GRAPH clause
    {
        // Mode 2 means only FROM NAMED graphs are in scope, so a pattern outside any GRAPH clause
        // matches nothing.
        if (graph_use_mode == 2)
        {
          graph_condition = " AND 1=0";
        }
        else if ((graph_use_mode & 1) == 1)
        {
            // NOTE that for an empty graph expression set no condition is generated
            String default_graphs = "";
            String in_list = "";
            for (String def_gr : ctx.defaultGraphList)
            {
                in_list = in_list + default_graphs + toSqlLiteral(def_gr);
                if (default_graphs.length() == 0)
                    default_graphs = ", ";
            }
            // Every graph expression of the row must fall in the FROM list, not just the first
            // one.
            Set<String>  graphSet_for_Tpat = graphSetArray_for_Tpat.get(Tpat_id);
            for (String expr1: graphSet_for_Tpat)
            {
                graph_condition += " AND " + expr1 + " IN (" + in_list + ")";
            }
        }
        else
        {
            // Reached for a mode with bit 1 clear that is neither 0 nor 2, for example 6.
            throw new RDFException("EXCEPTION: Internal Error: graph_use_mode=" + graph_use_mode);
        }
    }
    return graph_condition;
  }


  /* Functions to build final SQL query and execute it */

  /**
   *  Formulates a SQL query that returns no rows, projecting NULL for each variable.
   */
  String buildSQL_NoRows_for_TpatCSRgroup_Tmap ( HashMap<String, String> FirstOccPos_for_tuple )
  {
    StringBuffer  sqlSelectFromBuff = new StringBuffer("");
    sqlSelectFromBuff.append( "\nSELECT " );
	boolean is_first_var = true;
    // The result keeps the same column names as a real union operand, for example "SELECT null AS
    // x, null AS y FROM DUAL WHERE 1=0", so it can stand in where no rows apply.
    for (String var: FirstOccPos_for_tuple.keySet())
    {
      log ("var=" + var);
      if (!is_first_var)
      {
          sqlSelectFromBuff.append( ", " );
      }
      else
          is_first_var = false;
      sqlSelectFromBuff.append( "null AS " + var );
    }
    sqlSelectFromBuff.append( "\n  FROM DUAL" );
    sqlSelectFromBuff.append( "\n WHERE 1=0" );
    return sqlSelectFromBuff.toString();
  }

  /**
   *  Formulates the SQL for the rows of one Tmap as a UNION of SELECT-FROM-WHERE blocks,
   *  one block per entry of fromInfoArray / whereInfoArray.
   *  Rows whose condition contains " AND 1=0 " are skipped; if all rows are skipped, "" is returned.
   */
  String buildSQL_for_TpatCSRgroup_Tmap (
                        String tmap_name,
                        int tmap_id_0,                         // ordinal of the current Tmap; > 0 prefixes a UNION
                        HashMap<String, String> FirstOccPos_for_tuple,
                        String csaName_e,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLJoinExprsSets,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLSubMatchExprs,
                        ArrayList<String> fromInfoArray,
                        ArrayList<String> whereInfoArray,
			String virtModel,
			String bgp_graph,
			boolean graphBound,
			ArrayList<String> dynVals,
			ArrayList<HashSet<String>> graphSetArray_for_Tpat,
                        HashMap<String, ArrayList<Set<String>>> oExprSetArray_for_Var
                )   throws RDFException
  {

    StringBuffer  sqlSelectFromBuff = new StringBuffer("");  // the generated SQL text
    // There must be one WHERE entry for each FROM entry; rows are indexed together by Ptab_idx.
    int num_rows_group = fromInfoArray.size();
    int n_excl_cases = 0; // number of skipped rows
    log("entered: buildSQL_for_TpatCSRgroup_Tmap: numRows=" + num_rows_group + " FirstOccPos_for_tuple: " + FirstOccPos_for_tuple);
      // This UNION links to the previous Tmap's blocks; it is discarded along with everything else
      // when every row is skipped and "" is returned.
      if (tmap_id_0 > 0)
      {
	  sqlSelectFromBuff.append( "\nUNION" );
      }
	sqlSelectFromBuff.append( "\n-- Tmap=" + tmap_name );
      for (int Ptab_idx = 0; Ptab_idx < num_rows_group; Ptab_idx++)
      {
        String whereClauseBuff = whereInfoArray.get(Ptab_idx);
        // The check runs on the row's own condition before graph and native conditions are added,
        // so the " AND 1=0" produced by getGraphCondition_for_UnionOperand has no trailing space,
        // is not caught here, and becomes part of the WHERE clause.
        if (whereClauseBuff.indexOf(" AND 1=0 ") >= 0)
        {
          log ("[Tmap=" + tmap_name + " rowNum=" + Ptab_idx + "] : SKIPPED sql generation because condArray[" + Ptab_idx + "] => " + whereClauseBuff);
          // skip this row: its condition is always false
          n_excl_cases++;
          continue;
        }
        // Ptab_idx minus n_excl_cases is the number of blocks already emitted, so UNION is written
        // only when at least one earlier row survived. For example, if rows 0 and 1 are skipped,
        // row 2 (2 > 2 is false) starts without UNION.
        if (Ptab_idx > n_excl_cases)
        {
	    sqlSelectFromBuff.append( "\nUNION " );
        }
        log ("generating SELECT-list");
        sqlSelectFromBuff.append( "\nSELECT " );
        StringBuffer  selectListBuff = new StringBuffer("");
        /////// Loop on each var to generate select_list /////////////////////////
	    boolean is_first_var = true;
        for (String var: FirstOccPos_for_tuple.keySet())
        {
	  // Dummy variables are skipped only while dummyTBList is non-empty, and skipping does not
	  // reset is_first_var, so the separators stay correct.
	  log ("SELECT-list: var=" + var);
      // dummy variables are not projected
      if (dummyTBList.size() > 0 && (var.equals("dummyS") || var.equals("dummyP") || var.equals("dummyO")))
          continue;
          if (!is_first_var)
          {
              selectListBuff.append( ", " );
          }
          else
              is_first_var = false;
          String occPos = FirstOccPos_for_tuple.get(var);
          String oExprSnippet = getExprFromArrays (occPos, Ptab_idx,
		       csaName_e, tupleCSRsVarSQLJoinExprsSets, tupleCSRsVarSQLSubMatchExprs, dynVals);
          // An expression starting with the quoted text '_: is a blank node label literal; its
          // label is rewritten unless R2RFlags has bit 0x40 set.
          log ("SELECT-list: var=" + var + " occPos=" + occPos + " expr=" + oExprSnippet);
          // blank node labels get the model id (and optionally the graph) as prefix: '_:m<model_id>[g<graph>g]m...
          if (oExprSnippet.substring(0, "'_:".length() ).equals("'_:")
              && ((ctx.R2RFlags & 0x40L) != 64L))
          {
                // A graph part is added only if the row has a graph expression, R2RFlags bit 0x80
                // is clear, and the first expression is not the text NULL.
                String gr_prefix = "";
                if (graphSetArray_for_Tpat != null
                        && graphSetArray_for_Tpat.get(Ptab_idx) != null
                        && graphSetArray_for_Tpat.get(Ptab_idx).size() > 0
                        && (ctx.R2RFlags & 0x80L) != 128L)
                {
                    // add the first graph expression of this row
                    Iterator<String> graphIter = graphSetArray_for_Tpat.get(Ptab_idx).iterator();
                    if (graphIter.hasNext())
                    {
                        String first_g1 = graphIter.next();
                        if (first_g1 != null && !first_g1.equals("NULL"))
                        {
                            gr_prefix = "g' || utl_raw.cast_to_raw(" + first_g1 + ") || 'g";
                        }
                    }
                }
                String bNode_prefix = "'_:m" + model_id + gr_prefix + "m";
                // For example, model_id 7 and expression '_:b' || T.ID become '_:m7mb' || T.ID;
                // with graph expression G.C it becomes '_:m7g' || utl_raw.cast_to_raw(G.C) ||
                // 'gmb' || T.ID.
                oExprSnippet = bNode_prefix + oExprSnippet.substring("'_:".length(), oExprSnippet.length() );
                log ("SELECT-list (after bNode augmentation): var=" + var + " occPos=" + occPos + " expr=" + oExprSnippet);
          }
          selectListBuff.append( oExprSnippet + " AS " + var );
      }
      // A SELECT needs at least one item, so a row whose variables were all dummies projects NULL.
      // The NATIVE list is not appended then, because it starts with a comma.
      if (selectListBuff.length() == 0)
          selectListBuff.append( "NULL" );  // no variables to project
      // append the NATIVE expressions from oExprSetArray_for_Var
      else if (oExprSetArray_for_Var.size() > 0)
      {
          selectListBuff.append( getNativeSelectList_for_UnionOperand( Ptab_idx, oExprSetArray_for_Var ) );
      }
      log("[rowNum=" + Ptab_idx + "]: SelectList=" + selectListBuff.toString());
      sqlSelectFromBuff.append( selectListBuff.toString() );
      log("[rowNum=" + Ptab_idx + "]: SELECT clause=" + sqlSelectFromBuff.toString());
      // virtModel is prefixed to the FROM text exactly as given, so it must carry its own
      // separator.
      sqlSelectFromBuff.append( "\n  FROM " + virtModel + fromInfoArray.get(Ptab_idx) );
      log("[rowNum=" + Ptab_idx + "]: SELECT-FROM clause=" + sqlSelectFromBuff.toString());
        // The graph condition is added per row, because graph expressions can differ from row to
        // row.
        if (graph_use_mode > 0)
        {
          String graph_condition = getGraphCondition_for_UnionOperand( graph_use_mode, bgp_graph,
		graphBound, Ptab_idx, graphSetArray_for_Tpat );
          log("graphCondition: -------------" + " \n" + graph_condition);
          whereClauseBuff += graph_condition;
        }
      // append the NATIVE conditions from oExprSetArray_for_Var
      if (oExprSetArray_for_Var.size() > 0)
      {
          log("native_oExprSetArray_for_Var: " + oExprSetArray_for_Var);
          String native_condition = getNativeCondition_for_UnionOperand( Ptab_idx, oExprSetArray_for_Var );
          whereClauseBuff += native_condition;
      }
      // Conditions are accumulated as " AND ..." fragments, so only the leading one is stripped to
      // form valid WHERE text.
      if (whereClauseBuff.indexOf(" AND ") == 0)
      {
            whereClauseBuff = whereClauseBuff.substring( " AND ".length(), whereClauseBuff.length() );
      }
      // Without any condition the block has no WHERE clause at all.
      if (!whereClauseBuff.equals(""))
          sqlSelectFromBuff.append( "\n WHERE " ) ;
      sqlSelectFromBuff.append( whereClauseBuff );
          log("[rowNum=" + Ptab_idx + "]: SELECT-FROM-WHERE clause=" + sqlSelectFromBuff.toString());
       }

      // For example, 3 rows with 3 skipped gives "", and the caller can then drop this Tmap from
      // the union.
      if (n_excl_cases < num_rows_group)
      {  // this group of rows has a viable SQL for the final round
	  return sqlSelectFromBuff.toString();
      }
      else
      {  // all rows of group lead to NULL output => skip entire expr from union query as well
	  return "";
      }
  }


  /**
   * Builds the same kind of union as buildSQL_for_TpatCSRgroup_Tmap, but removes redundant blocks
   * first. Rows that produce identical SELECT-FROM text are grouped, and only the least
   * restrictive WHERE clauses of each group are kept. It does not skip always-false rows, project
   * NATIVE columns, rewrite blank nodes or add graph conditions.
   */
  String opt_buildSQL_for_TpatCSRgroup_Tmap(
                        HashMap<String, String> FirstOccPos_for_tuple,
                        String csaName_e,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLJoinExprsSets,
                        ArrayList<ArrayList<String>> tupleCSRsVarSQLSubMatchExprs,
                        ArrayList<String> fromInfoArray,
                        ArrayList<String> whereInfoArray,
			String virtModel,
			String bgp_graph,
			boolean graphBound,
			ArrayList<String> dynVals,
			ArrayList<HashSet<String>> graphSetArray_for_Tpat
                )
  {
    int num_rows_group = fromInfoArray.size();

    // SELECT-FROM text -> set of WHERE clauses used with it
    HashMap<String, Set<String>> sqlSelectFromMap = new HashMap<String, Set<String>>();
      // Each row is keyed by its full SELECT-FROM text, so two rows can only be merged when their
      // projections and FROM lists match character for character.
      for (int Ptab_idx = 0; Ptab_idx < num_rows_group; Ptab_idx++)
      {
        StringBuffer  sqlSelectFromBuff = new StringBuffer("");

        sqlSelectFromBuff.append( "SELECT " );
        StringBuffer  selectListBuff = new StringBuffer("");
        ///// Loop on each var to generate select_list /////////////////////////
	    boolean is_first_var = true;
        for (String var: FirstOccPos_for_tuple.keySet())
        {
	  log ("var=" + var);
          if (!is_first_var)
          {
              selectListBuff.append( ", " );
          }
          else
              is_first_var = false;
          String occPos = FirstOccPos_for_tuple.get(var);
          String oExpr =
              getExprFromArrays(
                   occPos, Ptab_idx, csaName_e, tupleCSRsVarSQLJoinExprsSets, tupleCSRsVarSQLSubMatchExprs, dynVals);
          selectListBuff.append( oExpr + " AS " + var );
        }
      sqlSelectFromBuff.append( selectListBuff.toString() );
      sqlSelectFromBuff.append( "\n  FROM " + virtModel + fromInfoArray.get(Ptab_idx) );
        String whereClauseBuff = whereInfoArray.get(Ptab_idx);
        if (whereClauseBuff.indexOf(" AND ") == 0)
        {
            whereClauseBuff = whereClauseBuff.substring( " AND ".length(), whereClauseBuff.length() );
        }
        // Stored clauses include the "\n WHERE " prefix, so an absent condition is "". Because ""
        // occurs in every string, an unconditioned block covers every other clause in its group.
        if (whereClauseBuff.equals(""))
            whereClauseBuff  = ""; // whereClause is optional
        else
            whereClauseBuff  = "\n WHERE " + whereClauseBuff;
        log("----> [" + Ptab_idx + "] :\n"
          + "  selectFrom: " + sqlSelectFromBuff + "  whereClause: [" + whereClauseBuff + "]");
      if (sqlSelectFromMap.containsKey(sqlSelectFromBuff.toString()))
      {
          Set<String> sqlWhereClauseSet = sqlSelectFromMap.get(sqlSelectFromBuff.toString());
          Set<String> excludeWhereSet = new HashSet<String>();
          boolean isCurrentCovering = false;
          for (String existing_where_clause : sqlWhereClauseSet)
          {
              // Covering is judged by substring containment. For example, existing "\n WHERE A=1"
              // is contained in current "\n WHERE A=1 AND B=2", so the current, narrower clause is
              // dropped. The reverse case removes the existing clause.
              if (whereClauseBuff.length() > existing_where_clause.length()
                 && whereClauseBuff.indexOf(existing_where_clause) >= 0)
              {
                    // current where clause contains the existing one: skip the current one
                    isCurrentCovering = true;
                    log("  ...skipping curr where clause: COVERED BY existing (" + existing_where_clause + ")" );
                    break;
              }
              else if (whereClauseBuff.length() < existing_where_clause.length()
                 && existing_where_clause.indexOf(whereClauseBuff) >= 0)
              {
                    // existing where clause contains the current one: remove the existing one
                    if (excludeWhereSet.add(existing_where_clause) == false)
                    {
                        log("  duplicate in excludeWhereSet: " + existing_where_clause );
                    }
                    else
                    {
                        log("  ...removing existing: curr where clause COVERS existing (" + existing_where_clause + "): excludeWhereSet: "
                            + excludeWhereSet);
                    }
              }
            else if (whereClauseBuff.equalsIgnoreCase(existing_where_clause))
            {
                    isCurrentCovering = true;
                    log("  ...skipping curr where clause: DUPLICATE OF existing (" + existing_where_clause + ")" );
                    break;
            }
              else
              {
                  log("  NO COVERING: curr where clause: NOT(COVERS OR COVERED-BY) existing (" + existing_where_clause + ")" );
              }
          }
          // Removals are collected first and applied only after the loop, because removing from
          // sqlWhereClauseSet while iterating over it would throw ConcurrentModificationException.
          for (String delete_where_clause : excludeWhereSet)
          {
                    sqlWhereClauseSet.remove(delete_where_clause);
                    log("->REMOVED existing (" + delete_where_clause + "): excludeWhereSet: " + excludeWhereSet);
          }
          // A clause that is neither covered nor a case-insensitive duplicate is added to the
          // group's set, even when it replaced existing ones.
          if (isCurrentCovering == false)
          {
                    sqlWhereClauseSet.add(whereClauseBuff);
                    log("->ADDED curr where clause: " + "whereSet: " + sqlWhereClauseSet);
          }
      }
      else
      {
          Set<String> sqlWhereClauseSet = new HashSet<String>();
          sqlWhereClauseSet.add(whereClauseBuff);
          sqlSelectFromMap.put(sqlSelectFromBuff.toString(), sqlWhereClauseSet);
            log("->CREATED NEW whereSet: "
                + "ADDED curr where clause: " + "whereSet: " + sqlWhereClauseSet);
      }
      }
        // HashMap and HashSet iteration order decides the order of the blocks, so it can vary
        // between runs. selFrWh_tab_i counts blocks across all groups, so UNION appears only
        // between blocks.
        StringBuffer  sqlSelectFromWhereBuff = new StringBuffer("");
          int selFr_i = 0;
      int selFrWh_tab_i = 0;
      for (Map.Entry<String, Set<String>> entry : sqlSelectFromMap.entrySet())
      {
          String selFrom = entry.getKey();
            log("sqlSelFrom [" + selFr_i++ + "] :\n" + selFrom );
          int selFrWh_i = 0;
          for (String sqlWhereClause : entry.getValue())
          {
                    log("==> whereClause [" + selFrWh_i++ + "] :\n" + sqlWhereClause);
          if (selFrWh_tab_i > 0)
          {
                    sqlSelectFromWhereBuff.append( "UNION\n" );
          }
          selFrWh_tab_i++;
                    sqlSelectFromWhereBuff.append( selFrom + sqlWhereClause + "\n" );
        }
      }
          log("optimized length of SQL query for current Tmap would be: " + sqlSelectFromWhereBuff.toString().length());
      return sqlSelectFromWhereBuff.toString();
  }


  /**
   * Decides whether a mapping row can contribute to the current pattern. It rejects on Tmap
   * mismatch, on graph scope, on object shape or datatype family when useObje is set, and on graph
   * template matchability. The first failing test returns false; passing all of them returns true.
   */
  private boolean isTrueMatchingRRrow_for_Tmap (RRTabRowInfo RRrowInfo, String tmapId,
						String bgp_graph, boolean graphBound,
						String obje, boolean useObje, boolean includeNamed )
  {
    log("checking ...");
      // A null entry in the row list marks a removed row.
      if (RRrowInfo == null )
      {
        log ("->SKIPPED deleted RRrowInfo");
        return false;
      } 
      else if (!RRrowInfo.Tmap.equals(tmapId) )
      {
	  log("->skipped non-matching Tmap=" + RRrowInfo.Tmap);
	  return false;
      }
      /////// verify "graph" /////////////
      else if (RRrowInfo.pogExpr == null &&
            ( (graph_use_mode == 0 && 1 == 0)
            || (bgp_graph == null && (graph_use_mode & 1) == 1)
            || (bgp_graph != null && !includeNamed)

            ))
      {
	  // Reached for rows without a graph map that are excluded: outside a GRAPH clause when FROM
	  // graphs are given, or inside a GRAPH clause unless includeNamed is set.
	  log("->skipped: unnamed graph not allowed: bgp_graph=" + bgp_graph + " graph_use_mode=" + graph_use_mode);
	  return false;
      }
      else if (useObje == true)
      {
	log("checking matchability of RRrowInfo.oExpr: " + RRrowInfo.oExpr + " with: " + obje);
        ///// matchability test for "object", if specified ///////////

          StringBuffer  obje_vnBuff = new StringBuffer("");
          StringBuffer  obje_vtBuff = new StringBuffer("");
          StringBuffer  obje_ltBuff = new StringBuffer("");
          StringBuffer  obje_laBuff = new StringBuffer("");
	// Splits the RDF term obje into its value, value type, literal type and language parts; only
	// the literal type is used below, through its type family.
	findComponents_of_RDFterm ( obje, obje_vnBuff, obje_vtBuff, obje_ltBuff, obje_laBuff );
	String vn=obje_vnBuff.toString();
	String vt=obje_vtBuff.toString();
	String lt=obje_ltBuff.toString();
	String la=obje_laBuff.toString();
	String tyfam = TYPE_FAMILY(lt);
        log("obje: vn=" + vn + " vt=" + vt + " lt=" + lt + " la=" + la + " tyfam=" + tyfam);
	if ( RRrowInfo.oExprType.intValue() == 1 && (RRrowInfo.oTermType == null || rrIRI.equals(RRrowInfo.oTermType)) )
	{ // (trying) to match URI obje against classMap with IRI RDFTerm object map
	  // Only a term starting with '<' can match an IRI-producing object map; the template test
	  // then checks the IRI text against the row's SQL template.
	  if ( obje.charAt(0) != '<' )
          {
	    log("NO object-matchability of rr:IRI RRrowInfo.oExpr: " + RRrowInfo.oExpr + " against non-IRI: " + obje);
	    return false;
          }
	  else if (!matchableSqlTemplatePair (RRrowInfo.oExpr, obje, ctx) )
	  {
	    log("NO object-matchability of rr:IRI RRrowInfo.oExpr: " + RRrowInfo.oExpr + " against IRI obje: " + obje);
	    return false;
	  }
        }
	else if ( RRrowInfo.oExprType.intValue() == 2 )
        {
	  if (!RRrowInfo.oExpr.equals(obje))
          {
	    log("IGNORE (to allow caninical equality): NO object-matchability of constant RRrowInfo.oExpr: " +
			RRrowInfo.oExpr + " against constant obje: " + obje);
	    return true;
          }
        }
        else if ( RRrowInfo.oExprType.intValue() == 3 && (RRrowInfo.oTermType == null || rrLiteral.equals(RRrowInfo.oTermType)) )
	{ // (trying) to match Literal obje against classMap with Literal RDFterm object map
	  // A literal-producing object map can only match a term starting with a double quote.
	  if ( obje.charAt(0) != '"' )
          {
	    log("NO object-matchability of col-valued rr:Literal RRrowInfo.oExpr: " + RRrowInfo.oExpr +
			" against constant non-Literal obje: " + obje);
	    return false;
          }

	    if (RRrowInfo.oDataType != null)
		{
		// The first and last characters of the row's datatype are stripped before the type family
		// is looked up. A literal whose family differs from the object's family is rejected, so an
		// xsd:int map never yields a string match.
		String oDataType = RRrowInfo.oDataType.substring(1, RRrowInfo.oDataType.length()-1 );
		String omap_tyfam = TYPE_FAMILY(oDataType);
		log("omap_tyfam=" + omap_tyfam + " (RRrowInfo.oDataType=" + RRrowInfo.oDataType + ")");
	    		if ( !omap_tyfam.equals(tyfam) )
	    	    {
		    	log("Skip: NOT MATCHABLE: omap_tyfam=" + omap_tyfam + " obje_tyfam=" + tyfam );
		    	return false;
	    	    }
		}
        }
      }

    // Graph checks run for every row that reaches this point, including rows with useObje false,
    // unless the row has no graph map or pogExprType is 3.
    if (RRrowInfo.pogExpr != null && RRrowInfo.pogExprType.intValue() != 3)
    {
	log("checking matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr);
        ///// matchability test for "graph", if specified /////////////
	log("graph_use_mode=" + graph_use_mode + " bgp_graph=" + bgp_graph
	  + " defaultGraphList=" + ctx.defaultGraphList
	  + " namedGraphsList=" + ctx.namedGraphsList);
        // Outside a GRAPH clause, only FROM graphs (bit 1) constrain the row; with bit 1 clear,
        // any graph template passes.
        if (bgp_graph == null)
        {
            // the graph must match one of the FROM graphs
            if ((graph_use_mode & 1) == 1
                    && !matchableSqlTemplate_in_list (RRrowInfo.pogExpr, ctx.defaultGraphList, ctx) )
            {
                log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
             + " against FROM graphs: " + ctx.defaultGraphList);
                return false;
            }
        }
        else
        {
            if (graphBound)
            {   // the graph of the GRAPH clause is bound
                log("here: bgp_graph=" + bgp_graph + " graph_use_mode=" + graph_use_mode);
                // With no FROM or FROM NAMED bits set, the bound GRAPH value alone must match the
                // row's graph template.
                if ((graph_use_mode & 3) == 0)
                {
                    if (!matchableSqlTemplatePair (RRrowInfo.pogExpr, bgp_graph, ctx) )
                    {
                        log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
                            + " against GRAPH clause graph: " + bgp_graph);
                        return false;
                    }
                }
                else
                {
                    if ((graph_use_mode & 2) == 2
                        && !matchableSqlTemplatePair (RRrowInfo.pogExpr, bgp_graph, ctx) )
                    {
                        log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
                            + " against GRAPH clause graph: " + bgp_graph);
                        return false;
                    }
                }
            }
            else if ((graph_use_mode & 2) == 2)
            {   // the graph must match one of the FROM NAMED graphs
            // For an unbound GRAPH variable, the row's graph template must match at least one FROM
            // NAMED graph.
            if (!matchableSqlTemplate_in_list (RRrowInfo.pogExpr, ctx.namedGraphsList, ctx) )
            {
                log("NO graph-matchability of RRrowInfo.pogExpr: " + RRrowInfo.pogExpr
                    + " against FROM NAMED graphs: " + ctx.namedGraphsList);
                return false;
            }
            }
        }
    }
    // True means only that the row may match; the final filtering is done by the generated SQL
    // conditions.
    return true;
  }

  /*
   * Works out, for each group of triple patterns that share one subject, which mapping rows can
   * really produce data, and records what later query building needs. buildSQLNew reads maps that
   * must already be filled: the pattern groups, their common subjects, their Tmap sets, the
   * candidate row ids per pattern, the row details and the subject expression per Tmap. For each
   * group in turn it assigns an alias T0, T1 and so on, builds the parallel predicate and object
   * lists, and records where each variable occurs and in which aliases. Then it drops Tmaps whose
   * subject or rows cannot match. It writes no SQL text itself: its results are the filled instance
   * maps and the shrunken Tmap sets, and its progress goes to log.
   */

    //-----
    private void buildSQLNew()
        throws RDFException
    {
    log("Entered buildSQLNew");
    log("Structures involved here are:");
    log("===============================================:");
    log("[Use] TpatSet_for_TpatCSRGroup:           Map => <SubjTmapSet_key (CSR key), TpatSet (triple-patterns in this CSR>");
    log("[Use] Subj_for_TpatCSRGroup:              Map => <SubjTmapSet_key, Subj>");
    log("[Use] TmapSet_for_TpatCSRGroup:           Map => <SubjTmapSet_key, TmapSet (set of Tmaps from matching RR rows)>");
    log("[Use] LtabExpr_for_Tmap:                  Map => <Tmap, rowsrc>");
    log("[Use] SubjExpr_for_Tmap:                  Map => <Tmap, sTermType+RRrowInfo.sExprType+RRrowInfo.sExpr>");
    log("[Use] RRrowSet_for_TriplePattern:         Map => <tp_key, RRrowSet(actually, RRrowidSet)>");
    log("-----");
    log("[Pop] CSRAlias_for_TpatCSRGroup:          Map => <SubjTmapSet_key (CSR key), CSRAlias (e.g., T0)>");
    log("[P/U] CSRAliasSet_for_tuple:              Map => <Var, CSRAliasSet (each CSR corr to a (union) query block)>");
    log("[P/U] FirstOccPos_for_tuple (local: CSR): Map => <Var, FirstOcc (position:idx of pred-obje pair, e.g., object:3)>");
    log("[P/U] RRrowList_for_Tmap (local: CSR-Tmap): List => <truly matching RRrowids (matchable based on data)>");
    log("[Pop] FullOccInfo_for_VarPlusCSRAlias:    Map => <Var+CSRAlias, formatted string => e.g., S:0+O:3+O:12>");
    log("[Pop] TypeInfoSet_for_VarPlusCSRAlias:    Map => <Var+CSRAlias, Set<TypeInfo (formatted string => objeDataType RDFdatatype_DBColType>>");
    log("===============================================:");

            //check graph anys/var/const
            graphMatchUnnamed = false;
            // Both flags are reset on every call, so values from an earlier call never carry over;
            // the test looks only at the 4 bit of contextFlags.
            if((ctx.contextFlags&4)>0) graphMatchUnnamed = true;  //MATCH_UNNAMED
            bgp_graph = null;
            is_bgp_graph_const = false;  //not graphVar
            if(activeGraph!=null) {
              if(graphVar==null) {
                is_bgp_graph_const = true;  //const graph
                // For example, a graph named g1 gives "<g1>", the same bracketed form used for
                // constant IRIs, so the row match can compare it directly.
                bgp_graph = "<"+activeGraph.name+">";  //const with  "<" ">"  (for isTrueMatchingRRrow_for_Tmap())
              } else {
                bgp_graph = graphVar;  //var with "?"  (for isTrueMatchingRRrow_for_Tmap())
              }
              log ("------------- bgp_graph="+bgp_graph);
            }

       // Starting at -1 makes the first group index 0 and leaves its separator empty; each later
       // group gets "\n, ".
       int CSR_index = -1;
       for(String tpCSRkey: TpatSet_for_TpatCSRGroup.keySet()) {
         String Subj = Subj_for_TpatCSRGroup.get(tpCSRkey);
         int subjElem_is_const = -1;  //set to 1 when the first tpat's subject element is not a variable
         String separator = "";
         if (CSR_index != -1) separator = "\n, ";
         CSR_index++;
         // Aliases follow HashMap key order, which is unspecified, so which group becomes T0 is
         // not fixed by the input order.
         String tpCSR_alias = "T"+CSR_index;  // 0, 1, 2, 3, ...
         CSRAlias_for_TpatCSRGroup.put(tpCSRkey, tpCSR_alias);

         // The two lists are parallel: index i holds the predicate and object of the i-th pattern
         // of this group, the same index that tpat_index records in occurrence strings.
         ArrayList predList = new ArrayList<String>();
         ArrayList objeList = new ArrayList<String>();
         predList_for_CSRAlias.put(tpCSR_alias, predList);  //[T0:(<p3>,<p6>)]
         objeList_for_CSRAlias.put(tpCSR_alias, objeList);  //[T0:(O,<...>)]

         //-----------
         HashMap<String, String> FirstOccPos_for_tuple = //<Var,FirstOcc>
             new HashMap<String, String>(); //first graph position of var
         //-----------
         boolean subj_is_const = false;
         // The first character decides the kind: '<' IRI, '"' literal, '_' blank node, and
         // anything else is treated as a variable; an empty Subj would throw
         // StringIndexOutOfBoundsException here.
         if(Subj.charAt(0)=='<' || Subj.charAt(0)=='"' || Subj.charAt(0)=='_') {
           subj_is_const = true;
         } else {
           // A variable subject always takes position 0 and is recorded before any predicate or
           // object, so it always wins its first occurrence.
           FirstOccPos_for_tuple.put(Subj,"subject:0");
           add_to_FullOccInfo(Subj,tpCSR_alias,"subject",0);
         }

         // Ensures the subject's alias registration happens once per group, because every pattern
         // in the group shares that subject.
         boolean subjSet = false;

         if(graphVar!=null) {
           // A variable that was already the subject keeps its subject:0 entry, but its graph
           // occurrence is still added to the full occurrence info.
           if(FirstOccPos_for_tuple.get(graphVar)==null)
             FirstOccPos_for_tuple.put(graphVar,"graph:0");
           add_to_FullOccInfo(graphVar,tpCSR_alias,"graph",0);
           Set<String> varCSRaliasSet = CSRAliasSet_for_tuple.get(graphVar);
           if(varCSRaliasSet==null) {
             varCSRaliasSet = new HashSet<String>();
             CSRAliasSet_for_tuple.put(graphVar, varCSRaliasSet);
           }
           // Set.add returns false on a duplicate; that case is only logged and the set stays
           // unchanged.
           if(!varCSRaliasSet.add(tpCSR_alias)) {
             log ("CSRAliasSet for var="+graphVar+" already has alias="+tpCSR_alias);
           }
         }

         log("=================================================== TpatCSR="+
             tpCSRkey+" common_subj="+Subj);

         int tpat_index= 0;
         // The order of this set fixes tpat_index, and so the positions stored in predList,
         // objeList and the occurrence strings.
         for(String tp_key: TpatSet_for_TpatCSRGroup.get(tpCSRkey)) {

           TriplesBlock tpat= TpatInfo_for_TpatKey.get(tp_key);
           TriplesBlock.Element subjElem = tpat.getSubject();
           TriplesBlock.Element predElem = tpat.getPredicate();
           TriplesBlock.Element objeElem = tpat.getObject();

           //--- find Subj, Pred, Obje for each tpat in CSR
           String Subj1 = findTerm_for_Element(subjElem, "subject", true); //with_GRAPH_qualifier=true
           String Pred1 = findTerm_for_Element(predElem, "predicate", true); //with_GRAPH_qualifier=true
           String Obje1 = findTerm_for_Element(objeElem, "object", true);   //with_GRAPH_qualifier=true
           // A pattern whose subject differs from the group subject is only logged; it is still
           // added to the lists.
           if(!Subj.equals(Subj1)) {
             log ("Exception: ["+tpCSRkey+"]"+" common_subj="+Subj+
                                " != ["+tp_key+"]"+" subj="+Subj1);
           }

           predList.add(Pred1);
           objeList.add(Obje1);


           // Only the earliest position is kept: a ?x that is the object of pattern 0 and the
           // predicate of pattern 2 stays at object:0, while both positions go to the full
           // occurrence info.
           if(predElem.isVariable()) {
             if(FirstOccPos_for_tuple.get(Pred1)==null)
               FirstOccPos_for_tuple.put(Pred1,"predicate:"+tpat_index);
             add_to_FullOccInfo(Pred1,tpCSR_alias,"predicate",tpat_index);
           }
           if(objeElem.isVariable()) {
             if(FirstOccPos_for_tuple.get(Obje1)==null)
               FirstOccPos_for_tuple.put(Obje1,"object:"+tpat_index);  //if occurs obj first
             add_to_FullOccInfo(Obje1,tpCSR_alias,"object",tpat_index);
           }
           //-----------

           if(!subjSet) {  //only the first tpat of the CSR
             // Only the first pattern's subject element is examined; because the group shares one
             // subject, the result holds for all of its patterns.
             if(subjElem.isVariable()) {
               Set<String> varCSRaliasSet = CSRAliasSet_for_tuple.get(Subj1); //Subj1: keep as is
               if(varCSRaliasSet==null) {
                 varCSRaliasSet = new HashSet<String>();
                 CSRAliasSet_for_tuple.put(Subj1, varCSRaliasSet);   //Subj1: keep as is
               }
               if(!varCSRaliasSet.add(tpCSR_alias)) {
                 log ("CSRAliasSet for var="+Subj1+" already has alias="+tpCSR_alias);
               }
             } else {
               // subjElem_is_const becomes 1 only here, so the IRI-to-template check below needs
               // the first pattern's element to be a non-variable, not just a const-looking Subj.
               subj_is_const = true;
               subjElem_is_const = 1;
             }
             subjSet = true;
           }

           //-----put occurrenceInfo to CSRAliasSet_for_tuple
           //add CSR to predElem and objeElem vars also
           if(predElem.isVariable()) {
             // Every variable predicate and object joins this alias's set as well, which lets a
             // variable be traced to each group that binds it.
             Set<String> varCSRaliasSet = CSRAliasSet_for_tuple.get(Pred1);
             if(varCSRaliasSet==null){
               varCSRaliasSet = new HashSet<String>();
               CSRAliasSet_for_tuple.put(Pred1, varCSRaliasSet);
             }
             if(!varCSRaliasSet.add(tpCSR_alias)) {
               log ("CSRAliasSet for var="+Pred1+" already has alias="+tpCSR_alias);
             }
           }
           if(objeElem.isVariable()) {
             Set<String> varCSRaliasSet = CSRAliasSet_for_tuple.get(Obje1);
             if(varCSRaliasSet==null){
               varCSRaliasSet = new HashSet<String>();
               CSRAliasSet_for_tuple.put(Obje1, varCSRaliasSet);
             }
             if(!varCSRaliasSet.add(tpCSR_alias)) {
               log ("CSRAliasSet for var="+Obje1+" already has alias="+tpCSR_alias);
             }
           }
           //-----
           log ("CSRAliasSet_for_tuple: size()="+CSRAliasSet_for_tuple.size()+" : "+CSRAliasSet_for_tuple.entrySet());
           tpat_index++;
         } // for(String tp_key: TpatSet_for_TpatCSRGroup.get(tpCSRkey))

         log("--> predList="+predList);
         log("==> objeList="+objeList);
         //-----
         log("++> FirstOccPos_for_tuple: size()="+FirstOccPos_for_tuple.size()+" : "+FirstOccPos_for_tuple.entrySet());
         log("**> (extended content of) CSRAliasSet_for_tuple: size()="+
             CSRAliasSet_for_tuple.size()+" : "+CSRAliasSet_for_tuple.entrySet());
         log("**> (extended content of) FullOccInfo_for_VarPlusCSRAlias: size()="+
             FullOccInfo_for_VarPlusCSRAlias.size()+" : "+FullOccInfo_for_VarPlusCSRAlias.entrySet());
         log("**> (extended content (with EMPTY sets) of) TypeInfoSet_for_VarPlusCSRAlias: size()="+
             TypeInfoSet_for_VarPlusCSRAlias.size()+" : "+TypeInfoSet_for_VarPlusCSRAlias.entrySet());


         // This is the set stored in the shared map, so the removals after the loop change what
         // TmapSet_for_TpatCSRGroup holds for later readers.
         Set<String> TmapSet =  TmapSet_for_TpatCSRGroup.get(tpCSRkey);
         log ("==> tmapSet="+TmapSet);
         // Excluded Tmaps are collected and removed after the loop, because removing from TmapSet
         // during this for-each would throw ConcurrentModificationException.
         ArrayList<String> tmapExcludeList = new ArrayList<String>();
         int tmap_from_index= -1;
         int K_counter= 0;
         for(String tmapk: TmapSet) {
           ArrayList<ArrayList<String>> TrueMatchingRRrowListList = new ArrayList<ArrayList<String>>();
           // The list is registered before any check, so even a Tmap that is later skipped leaves
           // an entry, possibly empty or partly filled.
           TrueMatchingRRrowListList_for_CSRAliasPlusTmap.put(tpCSR_alias+"+"+tmapk, TrueMatchingRRrowListList);  //RRrowLists:[[rr.4, rr.9, rr.3],[rr.7],[rr.0, rr.2]]
           int skip_this_tmap= 0;
           log ("----------------- processing Tmap="+tmapk);

           //quick check whether a constant common subject can match the subject-expr of this tmap
           if(subj_is_const) { //COMMON_SUBJ is const ==> check match with tmapk's SubjExpr
             String SubjExpr = SubjExpr_for_Tmap.get(tmapk);
             log ("comparing: common_subj="+Subj+" SubjExpr="+ SubjExpr);
             // substring(2) below drops the term-type character and the expression-type character,
             // leaving the subject expression itself.
             char SubjExpr_termType = SubjExpr.charAt(0);
             // Only a constant first subject against a 'U' expression is tested; every other
             // pairing for a const subject, such as a literal or blank node subject, is treated as
             // a mismatch and the Tmap is skipped.
             if(subjElem_is_const==1 && SubjExpr_termType=='U')
             { //checking for const-const (IRI-IRI matching)
               String Uri = SubjExpr.substring(2);
               if(!matchableSqlTemplatePair(Uri,Subj,ctx))
               {
                 log("NO subject-matchability of SubjExpr.substring(2): "+Uri+
                     " against IRI common_subj: "+Subj);
                 skip_this_tmap=1;
               }
             }
             else //Subject types mismatch
             {
               log ("common_subj and SubjExpr: termType mismatch");
               skip_this_tmap=1;
             }
             if(skip_this_tmap==1) {
               log ("common_subj is NOT matchable with SubjExpr for Tmap="+tmapk);
               tmapExcludeList.add(tmapk);
               log ("SKIP Tmap="+tmapk+" tmapExcludeList="+tmapExcludeList);
               continue;
             }
           } //(subj_is_const)
           // Counts only Tmaps that passed the subject check.
           tmap_from_index++;

          // Each pair must yield at least one row; the first pair with none ends the loop and
          // excludes the Tmap, so later pairs are never examined.
          for(int pred_obj_pair_index= 0; pred_obj_pair_index<predList.size(); pred_obj_pair_index++)
          { // Examine paths for all pairs of pred-obje

            String pred_x = (String) predList.get(pred_obj_pair_index);
            String obje_x = (String) objeList.get(pred_obj_pair_index);
          //----------------------------------------
            ArrayList<String> TrueMatchingRRrowList_for_CSRAliasPlusTmapPlusPredObj
              = new ArrayList<String>();
            TrueMatchingRRrowListList.add(TrueMatchingRRrowList_for_CSRAliasPlusTmapPlusPredObj);

            log("  \n");log("\n========== BEGIN pred-obje pair: "+pred_x+" "+obje_x);log("  \n");

            int RR_rowCnt=0;
            boolean obje_is_const = false; //const
            int pred_is_const = 0;
            if(pred_x.charAt(0)=='<') //pred IRI (const)
              pred_is_const = 1;
            // Same first-character test as for the subject: an IRI, literal or blank node object
            // is a constant and must be matched by value against the row.
            if(obje_x.charAt(0)=='<' || obje_x.charAt(0)=='"' || obje_x.charAt(0)=='_') //obje IRI|literal|bnode (const)
              obje_is_const = true;

            //-----------------------
            String tp_key = Subj+"+"+pred_x+"+"+obje_x;
            // The key must be built exactly as the producer built it, subject+predicate+object; if
            // a key is missing, get returns null and the size() call on the next line throws
            // NullPointerException.
            Set<String> rrRowSet = RRrowSet_for_TriplePattern.get(tp_key);
            log ("RRrowSet for tp_key="+tp_key+" size="+rrRowSet.size()+" : "+rrRowSet);
            int rrRowCnt=0;
            ArrayList<String> RRrowList_for_TmapPlusPred_x = new ArrayList<String>();
            for(String rrRowid: rrRowSet) {
              RRTabRowInfo RRrowInfo = RRrowInfo_for_MatchingRow.get(rrRowid);
              log("  \n");log("checking RRrowid="+rrRowid);
              // The match test receives the graph form computed at the top, the object, its
              // constness and the unnamed-graph flag, so each candidate row is judged for this
              // Tmap in this graph.
              boolean isTrueMatchingRRrow = isTrueMatchingRRrow_for_Tmap(RRrowInfo,
                                                                         tmapk, bgp_graph, is_bgp_graph_const,
                                                                         obje_x, obje_is_const, graphMatchUnnamed
              );
              if(isTrueMatchingRRrow) {
                log("FOUND RRrowid="+rrRowid+" : Tmap="+RRrowInfo.Tmap);
                log(RRrowInfo.toString());
                // Type info for the object is recorded for every matching row, even if a later
                // pair then excludes this Tmap.
                RRrowList_for_TmapPlusPred_x.add(rrRowid);
                rrRowCnt++;
                //add obje typeInfo with rrRowInfo.objeDataType+objeColType
                add_to_TypeInfoSet(obje_x,tpCSR_alias,RRrowInfo);
              }
            } // for(String rrRowid: rrRowSet)

            // For example, with three pairs where the second finds no rows, the entry stays as
            // [[rr.4],[]] and the third pair is never examined.
            if(RRrowList_for_TmapPlusPred_x.size()==0) {
              log ("SKIP Tmap="+tmapk+" : because no apparently matching RR rows survived the scrutiny");
              skip_this_tmap=1;
              break; //no RRrows to match predicate for this tmap
            } else { //RRrowList has contents
              log ("adding RRrowList_for_Tmap (Tmap="+tmapk+") content to TrueMatchingRRrowList");
              log ("before adding: "+TrueMatchingRRrowList_for_CSRAliasPlusTmapPlusPredObj);
              // The inner list index equals the pair index, so list i holds the rows able to
              // supply pattern i under this Tmap.
              TrueMatchingRRrowList_for_CSRAliasPlusTmapPlusPredObj.addAll(RRrowList_for_TmapPlusPred_x);
              log ("AFTER  adding: "+TrueMatchingRRrowList_for_CSRAliasPlusTmapPlusPredObj);
            } // if(RRrowList_for_TmapPlusPred_x.size()==0)
            log("\nEND pred-obje pair: "+pred_x+" "+obje_x);log("  \n");
          } // for every pairs of pred-obje
          if (skip_this_tmap == 1) {
            tmapExcludeList.add(tmapk);
            log ("SKIP Tmap="+tmapk+" tmapExcludeList="+tmapExcludeList);
          } else {
            log ("tpCSR_alias="+tpCSR_alias+" Tmap="+tmapk);
          }
         } // for(String tmapk: TmapSet)

         for(String tmapRemove: tmapExcludeList) {
           // Entries already stored in TrueMatchingRRrowListList_for_CSRAliasPlusTmap for removed
           // Tmaps are left in place.
           TmapSet.remove(tmapRemove);
         }
         for(String tmapk: TmapSet) {
           log ("TrueMatchingRRrowListList_for_CSRAliasPlusTmap("+tpCSR_alias+"+"+tmapk+") :"+
                               TrueMatchingRRrowListList_for_CSRAliasPlusTmap.get(tpCSR_alias+"+"+tmapk));
         }
         // When every Tmap was excluded the group keeps its alias and lists, and only the empty
         // set marks it.
         if(TmapSet.size()==0) {
           log ("EMPTY tmapSet: will generate NoRows SQL");
         }

         log ("**> (extended content of) TypeInfoSet_for_VarPlusCSRAlias: size()="+
              TypeInfoSet_for_VarPlusCSRAlias.size()+" : "+TypeInfoSet_for_VarPlusCSRAlias.entrySet());
       } // for(String tpCSRkey: TpatSet_for_TpatCSRGroup.keySet())
       // Logs the alias assigned to each group once all groups have been processed.
       log("--> CSRAlias_for_TpatCSRGroup: size()="+CSRAlias_for_TpatCSRGroup.size()+" : "+CSRAlias_for_TpatCSRGroup.entrySet());
    } // buildSQLNew()

  /*
   * Turns the triple-pattern groups of one basic graph pattern over relationally mapped data into a
   * single SQL query string. It works from instance maps that earlier analysis has already filled.
   * It first marks variables whose single recorded object datatype equals their RDF datatype as
   * native for a CSR alias. It then emits one parenthesized FROM item per group, built from per-Tmap
   * SQL pieces in which the matching mapping rows of successive predicate-object pairs are
   * cross-multiplied. Finally it projects each variable from its first alias and closes with the
   * optimized outer WHERE clause and an EXISTS test.
   */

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
                String Tmap = Titr.next();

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
                HashMap<String, ArrayList<Set<String>>> native_oExprSetArray_for_Var =
                    new HashMap<String, ArrayList<Set<String>>>();
                ArrayList<String> NativeVarList = NativeVarList_for_CSRAlias.get(CSRAlias);
                if (NativeVarList != null) {
                    for (String var : NativeVarList) native_oExprSetArray_for_Var.put(var, new ArrayList<Set<String>>());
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
                ArrayList<HashSet<String>> graph_valueList = null;
                if (graph_use_mode > 0) {
                    graph_valueList = new ArrayList<HashSet<String>> ();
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
                        String RRrowid = Ritr.next();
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
                        String RRrowid = RRrowList.get(midx);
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

  /*
   * Builds the WHERE clause that equates a shared variable's column across the table aliases of a
   * tuple, plus debug printers and string output. The clause is derived from three maps that must be
   * filled before composing: the aliases of each variable, the native variables listed for each
   * alias, and the type set stored under each "var+alias" key. Aliases are grouped by the native
   * type found for the variable, and each group yields a chain of equalities. toString hands off to
   * the wrapped pattern.
   */
	
	  /**
	   * Returns "WHERE " followed by every equality joined with AND, or an empty string when no
	   * variable yields a comparison.
	   */
	  private String compose_optimized_outer_where_clause(){
		    
		    //iterate over multiple rows of CSRAliasSet_for_tuple and incrementally generate constraints
			//SELECT X,Z FROM r1_tab1...,r2_tab1...,r3_tab1... WHERE .....
			
		    String outer_where_condition = "";
		    String outer_cond = "";

		    for( String vt : CSRAliasSet_for_tuple.keySet()){
		    	      
		    	      // A variable seen under a single alias needs no join, so it adds nothing.
		    	      Set alias_set = CSRAliasSet_for_tuple.get(vt);
		    	      	
		    	      if(alias_set.size() == 1)
		    	    	  continue;
		    	      
		    	      // Map<"Type1",List{A1,A2}>
		    	      HashMap CSRAliasList_for_type = new HashMap();
		    	      ArrayList same_type_indistinct_list = new ArrayList();
		    	      //initialize to have the first list in place
		    	      CSRAliasList_for_type.put("ONE_FROM_EACH_TYPE",same_type_indistinct_list);
		    	    
		    	      Iterator it = alias_set.iterator();
		    	      while(it.hasNext()){
		    	    	  
		    	    	  String alias = (String)it.next();
		    	    	  String exact_vt_with_alias =  vt+"+"+alias;
		    	    	  	
		    	    	  boolean is_native = false;
		    	    	  Iterator rowsor = null;
		    	    	 
		    	    	  // the variable is native only if it is listed for this alias
		    	    	  ArrayList native_var_list = NativeVarList_for_CSRAlias.get(alias);
		    	    	  // An alias that does not list the variable as native puts it in the
		    	    	  // NO_NATIVE_TYPE group.
		    	    	  if(native_var_list != null && native_var_list.contains(vt))
		    	    		  is_native = true;
		    	    	 
		    	    	  // A native variable must have a type set under the "var+alias" key,
		    	    	  // because the map lookup result is iterated directly.
		    	    	  if(is_native)
		    	    		  rowsor = TypeInfoSet_for_VarPlusCSRAlias.get(exact_vt_with_alias).iterator();
		    	    	  
		    	    	  // just one type is allowed
		    	    	  
		    	    	  String type = "NO_NATIVE_TYPE";
		    	    	  // Only the first element the set's iterator returns is used as the type,
		    	    	  // even if the set holds more than one.
		    	    	  if( rowsor != null)
		    	    	  while(rowsor.hasNext()){
		    	    		  
		    	    		  // TypeInfoSet_for_VarPlusCSRAlias map should be strictly 1:1
		    	    		  type = (String)rowsor.next();
			    	    	  break;	  
		    	    	  }
		    	    	       	 
		    	    	  // now check if this type is already present in CSRAliasList_for_type or we need to add it.
		    	    	  ArrayList native_type_based_list = (ArrayList)CSRAliasList_for_type.get(type);
		    	    	  
		    	    	  // if we dont have this kind of type then add it
		    	    	   if (native_type_based_list == null ){
		    	    		       // The first alias of each new type also joins
		    	    		       // ONE_FROM_EACH_TYPE, so one representative per type is
		    	    		       // compared on the plain column. For example, with X under A1
		    	    		       // and A2 (both native, type T) and A3 (not native), the groups
		    	    		       // are T=[A1,A2], NO_NATIVE_TYPE=[A3] and
		    	    		       // ONE_FROM_EACH_TYPE=[A1,A3].
		    	    		       native_type_based_list = new ArrayList();
		    	    		       CSRAliasList_for_type.put(type, native_type_based_list);
		    	    		       same_type_indistinct_list.add(alias);
		    	    		   }
		    	    	   
		    	    		   native_type_based_list.add(alias); 
     		    	    	}//while
		    	      
		    	      log("CSRAliasList_for_type : " + CSRAliasList_for_type);
		    	      
		    	      //now compose constraints for each entry of CSRAliasList_for_type 
		    	      Set typed_set = CSRAliasList_for_type.keySet();
		    	      String exact_cond = "";
		    	     
		    	      it = typed_set.iterator();
		    	      while(it.hasNext()){
		    	    	  
		    	    	  String type = (String)it.next();
		    	    	  
		    	    	  ArrayList list_for_current_type = (ArrayList)CSRAliasList_for_type.get(type);
		    	    	  // A group of one alias gives nothing to compare. In the example,
		    	    	  // NO_NATIVE_TYPE=[A3] is skipped.
		    	    	  if(list_for_current_type.size() <= 1)
		    	    		  continue;
		    	    	  Iterator each_row_entry_it = list_for_current_type.iterator();
		    	    	  String first = null;
		    	    	 
		    	    	  String cond_for_list = "";
		    	    	  
		    	    	  // if the same set of rows do not have the same type of X 
		    	    	  // then the $NATIVE column has to be picked up instead of X
		    	    	  String CONSTRACT = "$NATIVE";
		    	    	  
		    	    	  // this test determines if the given type is special or not
		    	    	  if(type.equals("NO_NATIVE_TYPE") || type.equals("ONE_FROM_EACH_TYPE"))
		    	    		  CONSTRACT = "";
		    	    	  // The first alias is compared with each later one, and every equality
		    	    	  // starts with " AND ". The example yields " AND A1.X$NATIVE =
		    	    	  // A2.X$NATIVE" for T and " AND A1.X = A3.X" for ONE_FROM_EACH_TYPE, in
		    	    	  // the map's iteration order.
		    	    	  while(each_row_entry_it.hasNext()){
		    	    		      
		    	    		      String alias = (String)each_row_entry_it.next();
		    	    		      
		    	    		 	 if(first == null){
		    	    		 		 first = alias+"."+vt+CONSTRACT;
		    	    		 		 continue;
		    	    		 	 }else{
		    	    		 		String tab_specific_append = alias+"."+vt+CONSTRACT;
		    	    		 		 
		    	    		 		 cond_for_list = cond_for_list +" AND "+(first +" = "+  tab_specific_append);
		    	    		 	 }		    	    		      
		    	    		  }
		    	    	      
		    	    	  log("[type=" + type + "] cond_for_list: " + cond_for_list);
		    	    	  exact_cond = exact_cond + cond_for_list; 
		    	      }
		    	      
		    	      // now all aliases for given var of a tuple are considered - so create constraint for it
		    	      
		    	        outer_cond = outer_cond + exact_cond; 
		    	       
		    	    	  
		      }// for a given tuple  
		   
		 // Every fragment begins with " AND ", so removing that five-character prefix once leaves
		 // a well-formed condition list.
		 if(!outer_cond.equals(""))	
		    	     outer_where_condition = ("WHERE " + outer_cond.substring((" AND ").length()));
		 return outer_where_condition;
     }
	
	
/**
 * Logs each key of an alias-to-set map followed by its values, one log_static call per value, all
 * gated by context.R2RFlags.
 */
private static void printMapSet(HashMap<String, Set<String>>  subjectPredSetMap, SQLGenContext context)
{

	for (String key : subjectPredSetMap.keySet())
	{
		log_static("Set defined for "+key,context.R2RFlags);
		Set values = subjectPredSetMap.get(key);
		log_static(" corresponding set values : ",context.R2RFlags);
		for (Iterator it = values.iterator(); it.hasNext();)
		{
			String val = (String) it.next();
			log_static(" : "+val,context.R2RFlags);
		}
		
	}
	log_static("\n",context.R2RFlags);
}

/**
 * Logs each key of a list-valued map and its entries in list order, using the same flags as
 * printMapSet.
 */
private static void printMapList(HashMap<String, ArrayList<String>>  subjectPredSetMap, SQLGenContext context){
	
	for (String key : subjectPredSetMap.keySet()){
		//Value is predicate set
		log_static("Predicate Set defined for Subject Variable "+key,context.R2RFlags);
		ArrayList values = subjectPredSetMap.get(key);
		log_static(" corresponding predicate list : ",context.R2RFlags);
		
		for (Iterator it = values.iterator(); it.hasNext();)
		{
			String val = (String) it.next();
			log_static(" : "+val,context.R2RFlags);
		}
		
	}
	log_static("\n",context.R2RFlags);
}

/**
 * Logs each key and value pair on one line, then a closing newline.
 */
private static void printMap(HashMap<String, String> subjectPredSetMap, SQLGenContext context)
{

	for (String key : subjectPredSetMap.keySet())
	{
		String value = subjectPredSetMap.get(key);
		log_static("Entry in set = : "+key+"  "+value,context.R2RFlags);		
	}
	log_static("\n",context.R2RFlags);
}
	
/**
 * The output depends entirely on bgp, so bgp must be set before this is called.
 */
@Override
public String toString(String lang) {
	return bgp.toString(lang);
}
}
