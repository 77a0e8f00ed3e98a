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
package oracle.spatial.rdf.server;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/**
 * All state is held in string-keyed maps, often with composite keys joined by "+", such as an
 * alias plus a Tmap or a variable plus an alias, so producers and readers must build those keys
 * the same way.
 */
public class RelationalBGP implements SPARQLBGP {
    /**
     * Supplies contextFlags, read for the unnamed-graph bit, and is passed on to
     * matchableSqlTemplatePair.
     */
    private SQLGenContext ctx = null;

    /**
     * Every row id found in RRrowSet_for_TriplePattern is looked up here to get the row details
     * that the match test inspects.
     */
    private HashMap<String, RRTabRowInfo> RRrowInfo_for_MatchingRow;
          //<RRrowid, RRrowInfo>
    private HashMap<String, Set<String>> RRrowSet_for_TriplePattern;
          //<tp_key (s+p+o), RRrowidSet>

    private HashMap<String, String> Subj_for_TpatCSRGroup;
          //<SubjTmapSet_key (CSR key), Subj>
    private HashMap<String, Set<String>> TmapSet_for_TpatCSRGroup;
          //<SubjTmapSet_key (CSR key), TmapSet (set of Tmaps from matching RR rows)>
    private HashMap<String, TriplesBlock> TpatInfo_for_TpatKey;
          //<tp_key, triple pattern>

    private HashMap<String, Set<String>> TpatSet_for_TpatCSRGroup;
          //<SubjTmapSet_key (CSR key), TpatSet (triple-patterns in this CSR>
    private HashMap<String, String> CSRAlias_for_TpatCSRGroup;
          //<SubjTmapSet_key (CSR key), CSRAlias (e.g., T0)>
    private HashMap<String, ArrayList<String>> predList_for_CSRAlias;
          //<CSR_alias (e.g., T0), predList (predList for Tpats in this CSR)>
    private HashMap<String, ArrayList<String>> objeList_for_CSRAlias;
          //<CSR_alias (e.g., T0), objeList (objeList for Tpats in this CSR)>
    private HashMap<String, Set<String>> CSRAliasSet_for_tuple;
          //<Var, CSRAliasSet (each CSR corr to a (union) query block)>

    //----- per-tuple (i.e., per-CSR)
    private HashMap<String, String> FullOccInfo_for_VarPlusCSRAlias;
          //<Var+CSRAlias, formatted string => e.g., S:0+O:3+O:12>
    private HashMap<String, Set<String>> TypeInfoSet_for_VarPlusCSRAlias;
          //<Var+CSRAlias, Set<TypeInfo (formatted string => objeDataType RDFdatatype_DBColType>>
    private HashMap<String, ArrayList<ArrayList<String>>>
    		TrueMatchingRRrowListList_for_CSRAliasPlusTmap;
          //<CSRAlias+Tmap, List<List<String>>>   //key: T0+Tmap_3, v:[[rrid.9, rrid.5]]

    private HashMap<String, String> SubjExpr_for_Tmap;
          //<Tmap, sTermType+RRrowInfo.sExprType+RRrowInfo.sExpr>

    private boolean graphMatchUnnamed;
    /**
     * Holds "<name>" for a constant graph or the variable text for a graph variable, and stays
     * null when there is no active graph.
     */
    private String bgp_graph;
    /**
     * True only when activeGraph is set and graphVar is null.
     */
    private boolean is_bgp_graph_const;
    private ASTTripleAtom activeGraph = null;
    /**
     * When non-null, this variable is added to every group as occupying position graph:0, so it is
     * shared by all aliases.
     */
    private String graphVar = null;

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

}
