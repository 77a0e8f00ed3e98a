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
package oracle.spatial.rdf.server;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * RelationalBGP is used for evaluating a SPARQL BGP over VR-table(s) and/or
 * (direct) relational-table(s).
 */
public class RelationalBGP implements SPARQLBGP {

  /**
   * Its TBList holds the triple patterns that prepareForBuildSQL walks, unless dummyTBList is
   * non-empty and TBList is empty.
   */
  private BasicGraphPattern bgp;

  /**
   * Row info per RRrowid; prepareForBuildSQL ignores ids with no entry here.
   */
  private HashMap<String,RRTabRowInfo> RRrowInfo_for_MatchingRow;
  /**
   * Candidate RRrowids per triple-pattern key. A missing entry is treated as "all rows" during
   * pruning, and pruning either shrinks the stored set in place or stores a new one.
   */
  private HashMap<String,Set<String>> RRrowSet_for_TriplePattern;

  /**
   * Occurrence strings per variable: the text after the first ':' is the pattern key and the text
   * between '+' and ':' is the position. Pruning removes variables that do not really occur more
   * than once from this map.
   */
  private HashMap<String, ArrayList<String>> OccPosList_for_Var;
  /**
   * Candidate list used for an occurrence whose pattern has no entry in
   * RRrowSet_for_TriplePattern.
   */
  private ArrayList<String> RRrowList_All;

  // the following 3 fields are for CSR-grouping of triple-patterns
  private HashMap<String,String> Subj_for_TpatCSRGroup;
  /**
   * Keyed by the CSR-group key built in prepareForBuildSQL; holds the intersection of the Tmap
   * sets of the group's patterns.
   */
  private HashMap<String,Set<String>> TmapSet_for_TpatCSRGroup;
  private HashMap<String,Set<String>> TpatSet_for_TpatCSRGroup;

  /**
   * Key is Var + "+" + CSRAlias; the value is a concatenation of "+OccPos:occur_idx" entries, in
   * call order.
   */
  private HashMap<String,String> FullOccInfo_for_VarPlusCSRAlias;
  private HashMap<String,Set<String>> TypeInfoSet_for_VarPlusCSRAlias;
  /**
   * First TriplesBlock seen for each pattern key; later duplicates of the key are not stored.
   */
  private HashMap<String,TriplesBlock> TpatInfo_for_TpatKey;
  private HashMap<String,String> LtabExpr_for_Tmap;
  /**
   * Value is a one-letter term-kind prefix followed directly by the subject expression type and
   * expression.
   */
  private HashMap<String,String> SubjExpr_for_Tmap;
  private List<TriplesBlock> dummyTBList;
  /**
   * Cached owner for unqualified table names, set on the first lookup and reused afterwards.
   */
  private String defaultOwner;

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

        FullOccPosInfo = (String)FullOccInfo_for_VarPlusCSRAlias.get(VarPlusCSRAlias);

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

    String OccPosList = (String)FullOccInfo_for_VarPlusCSRAlias.get(VarPlusCSRAlias);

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
}
