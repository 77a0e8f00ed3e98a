/*
 * Builds the SQL text that reads the triples of one or more models, an optional inference model
 * and an optional virtual-model view, and records the query options that later translation steps
 * read from this object's fields. resolveModels first turns the translation engine's option string
 * into boolean and bit flags, then writes four parallel SQL texts in lockstep: a hinted version it
 * returns, a plain version kept in basicTriples, and versions restricted to the default graph and
 * to the named graphs. Graph membership is decided by G_ID: null rows go to the default graph and
 * non-null rows to the named graphs, unless the graph ID lists or flag bits say otherwise. When a
 * view is given, the same graph rules are applied to it instead, filling the vm fields and
 * distinctGraphsQ.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenerateQuery {
  /**
   * When true, resolveModels logs the ALLOW_DUP=T case and both versions of the triple source it
   * builds.
   */
  boolean m_bLog = false;
  /** The basic triples' text in union form like "(SELECT * FROM ...)" */
  String basicTriples;
  /** The default graph's text in union form */
  String defaultGraph;
  /** The named graphs' text in union form */
  String namedGraphs;

  /** Virtual model: the default and named graph queries over it, the query
      for its distinct graphs and the view name */
  String vmDefault, vmNamed, distinctGraphsQ, vmViewName;
  /** If true, use the VM */
  boolean useVM;

  /** Set by the RELAX_FILTER=T option */
  boolean relaxFilter;
  /** Bits set by FAST_DATE_FILTER=T (1), STRICT_TERM_COMP=F (2) and DISABLE_VID_F_OPT=T (4) */
  private int filterFlags = 0;
  /**
   * Set only by lowercase markers, which are matched against the options string as given rather
   * than its uppercase copy.
   */
  private boolean dmpSQL = false, dmpAST = false, dmpSTree = false;
  private boolean useBottomUpTrans = true;
  private boolean disableNoMerge = false;
  private boolean enableSubNoMerge = false;
  private boolean disableNoSwap = false;
  private boolean enableSubNoSwap = false;
  /**
   * resolveModels only ever sets these flags to true and never resets them, so options read by an
   * earlier call stay in force for later ones.
   */
  private boolean allMaterialize, 
                  allLinkNL, allLinkHash, allLinkNoIndex;
  private boolean allNLValueNL, allNLValueHash;
  private boolean allValueNoMerge;
  private boolean allLValueHash, allLValueNL;
  private boolean allFValueHash, allFValueNL;
  private boolean allBgpHash, allBgpNL, allNoMerge, allSwap, allOrdered;
  private boolean noPushVal;
  private boolean allPullBgp;
  private boolean allFValueNoIndex;
  private boolean allLValueNoIndex;
  private boolean allNLValueNoIndex;
  private boolean strictOGC;
  private boolean allStatsHints;
  /**
   * The text between the parentheses that follow ALL_USE_RDF_STATS, in upper case, or null when no
   * parenthesis follows the option name.
   */
  private String allStatsHintsArg;
  private boolean useOldHintGenerator;
  private boolean disableCoalesceNG;
  private boolean disableCoalesceOPT;
  private boolean disableNGJoinOPT;
  private boolean disableNGJoinTrans;
  private boolean allLexJoin;
  private boolean allRejectFilter;
  private boolean useBindVars, useBindValues;
  private boolean disableDistanceOpt;
  private boolean useOldOptimizationForSTR;
  private boolean useExactForExpr;
  private boolean allowPPDup;
  private boolean disableSelExprNoMerge;
  private boolean disableAliasOpt;
  private boolean rdfTermsOnly = false;
  private boolean plusRDFTerms = false;
  /**
   * When true, the single-graph case adds no G_ID IS NULL filter, so rows of every graph count as
   * default-graph rows.
   */
  private boolean allGraphsDefault;
  /**
   * When true, rows with a null G_ID also match named-graph patterns.
   */
  private boolean graphMatchUnnamed = false;
  private boolean constructUnique = false;
  private boolean constructStrict = false;
  /**
   * Read only when USE_RAW_VM=T is present; it replaces the view name in vmDefault and vmNamed but
   * not in distinctGraphsQ.
   */
  private String vmExpression = null;
  private String localValues = null;
  /**
   * Bits 1, 2 and 4 come from the __r2rlog__ markers; 8, 16, 32, 64 and 128 come from NO_CLOB,
   * CONFORMANCE, BFLOAT_AS_DOUBLE, SKIP_BNODE_AUGM and SKIP_BNODE_GRAPH_AUGM set to T.
   */
  long R2RFlags = 0;
  private boolean disableGMVOpt;
	/**
	 * Set when GET_EXACT_VALUES appears anywhere in the options.
	 */
	boolean sparqlUseExact;

  /** Translation engine, used to read the query options */
  TranslateEngine m_te = null;
  
/**
 * Builds the triple sources for the given models, inference model and
 * graph selections, and reads the query options of the translation engine.
 * Sets basicTriples, defaultGraph and namedGraphs, and the virtual model
 * queries when a view is given.
 * @return the source over all triples, in its WITH clause version
 */
public String resolveModels(
    String sv[], String modelName, long graphID, String valTable, 
    String view, long graphs[], long ngraphs[], 
    long modelIds[], String dgraphNames[], int flags) 
{  
  // The trailing spaces keep these conditions apart from whatever SQL is appended after them.
  String isNullCond = "G_ID IS NULL ";
  String isNotNullCond = "G_ID IS NOT NULL ";
  int tmp = 0;
  // sb carries INLINE hints and is returned; sb2 becomes basicTriples; dsb and nsb become
  // defaultGraph and namedGraphs and keep G_ID where grouping is done.
  StringBuffer sb = new StringBuffer(), sb2 = new StringBuffer();
  StringBuffer dsb = new StringBuffer(), nsb = new StringBuffer();
  // useUnion marks more than one source in total, and weird marks more than one entry in sv;
  // groupModel is set further down.
  int useUnion = 0, weird = 0;
  int groupModel = 0;
  // An empty result is treated below as no restriction by that list.
  String graphID_in = buildInList("G_ID", graphs);
  String ngraphID_in = buildInList("G_ID", ngraphs);
  String filterV = " WHERE ";

  // Graph names in the default graph
  List dlist = new ArrayList();
  // Matches are tested against upper-cased model names, so only names given here in upper case can
  // match.
  if (dgraphNames != null)
    dlist.addAll( Arrays.asList(dgraphNames));

  String modelID_in = buildInList("MODEL_ID", modelIds);

  int nModels = 0, counter = 0;
  String minLabel = "", webLabel = "";

  // Bit 0x20 puts null-G_ID rows of every source into the default graph; bit 0x40 does so only for
  // the inference source and, for a view, adds graphID to the model list.
  boolean dgr  = (flags & 0x20) > 0;
  boolean dgr2 = (flags & 0x40) > 0;

  // True only when no graph IDs, no model IDs and neither bit is given; then the default graph may
  // be limited to rows with a null G_ID.
  boolean is_single_graph = graphID_in.length() <= 0 && modelID_in.length() <= 0 && !dgr && !dgr2;

  // InferenceOnly
  if (m_te != null) { 
    // This test must come before the models are counted, because clearing sv drops every plain
    // model and leaves only the inference model.
    String opts = m_te.getOptions();
    if (opts != null && opts.indexOf("INF_ONLY=T") >= 0) sv = null;
  }
  
  // For example, sv of two names plus a modelName gives nModels 3, so useUnion is 1 and weird is
  // 1.
  if (sv != null) nModels = sv.length;
  if (modelName != null) ++nModels;
  
  if (nModels > 1) useUnion = 1; 
  if (sv != null && sv.length > 1) weird = 1;
  // When a modelName is given, valTable must be non-null; any value other than VALID asks for
  // grouping across the inference source as well.
  if (modelName != null && !valTable.equals("VALID")) groupModel = 1;

  // no grouping is needed to remove duplicates
  boolean inf_single_graph = groupModel == 0 && weird == 0;
  
  if (m_te != null) {
    String opts = m_te.getOptions();
    String oopts = "";
    // All checks below look for a substring anywhere in this uppercase copy, with no check of word
    // boundaries or of the value that follows.
    if (opts != null) oopts = opts.toUpperCase(); 
    // The value runs up to the next space, comma or end of string; for example
    // MIN_LABEL=low,POLICY_NAME=p1 gives minLabel LOW and webLabel P1, with single quotes doubled
    // so the values fit inside SQL literals.
    int indexM = oopts.indexOf("MIN_LABEL=");
    if (indexM != -1) {
      indexM += 10;
      StringBuffer ml = new StringBuffer();
      while (indexM < oopts.length() &&
             oopts.charAt(indexM) != ' ' &&
             oopts.charAt(indexM) != ',') {
        ml.append(oopts.charAt(indexM++));
      }
      minLabel = ml.toString().trim().replace("'", "''");
      // POLICY_NAME is looked up only after MIN_LABEL is found, so without MIN_LABEL no label
      // filter is ever written.
      indexM = oopts.indexOf("POLICY_NAME=");
      if (indexM != -1) {
        indexM += 12;
        StringBuffer wl = new StringBuffer();
        while (indexM < oopts.length() &&
               oopts.charAt(indexM) != ' ' &&
               oopts.charAt(indexM) != ',') {
          wl.append(oopts.charAt(indexM++));
        }
        webLabel = wl.toString().trim().replace("'", "''");
      }
    }

    // This has to run before the wrappers are chosen below; it turns off all grouping, so
    // duplicate triples from several sources stay in the result.
    if (oopts.indexOf("ALLOW_DUP=T") >= 0) {// no grouping of duplicates
      inf_single_graph = true;
      weird = 0;
      groupModel = 0;
      if (m_bLog) log("ALLOW_DUP=T");
    }
    if (oopts.indexOf("RELAX_FILTER=T") >= 0)
      relaxFilter = true;
    
    if (oopts.indexOf("FAST_DATE_FILTER=T") >= 0)
      filterFlags |= 1;
    if (oopts.indexOf("STRICT_TERM_COMP=F") >= 0)
      filterFlags |= 2;    
    if (oopts.indexOf("DISABLE_VID_F_OPT=T") >= 0)
      filterFlags |= 4;    

    if (oopts.indexOf("DISABLE_NO_MERGE") >= 0)
      disableNoMerge = true;
    if (oopts.indexOf("ENABLE_SUB_NO_MERGE") >= 0)
      enableSubNoMerge = true;
    if (oopts.indexOf("DISABLE_GRAPH_MAT_VIEW") >= 0)
        disableGMVOpt = true;
    if (oopts.indexOf("DISABLE_NO_SWAP_JOIN_INPUTS") >= 0)
      disableNoSwap = true;
    if (oopts.indexOf("ENABLE_SUB_NO_SWAP_JOIN_INPUTS") >= 0)
      enableSubNoSwap = true;

    if (oopts.indexOf(Hint.QueryOption.ALL_LINK_HASH.getName()) >= 0)
      allLinkHash = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_LINK_NL.getName()) >= 0)
      allLinkNL = true;
    if (oopts.indexOf(Hint.QueryOption.NO_LINK_INDEX.getName()) >= 0)
      allLinkNoIndex = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_NONLOCAL_VALUE_HASH.getName()) >= 0)
      allNLValueHash = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_NONLOCAL_VALUE_NL.getName()) >= 0)
      allNLValueNL = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_NONLOCAL_VALUE_NO_MERGE.getName()) >= 0)
      allValueNoMerge = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_LOCAL_VALUE_HASH.getName()) >= 0)
      allLValueHash = true;
    if (oopts.indexOf(Hint.QueryOption.ALL_LOCAL_VALUE_NL.getName()) >= 0)
      allLValueNL = true;
    if (oopts.indexOf(Hint.QueryOption.NO_VALUE_INDEX.getName()) >= 0)
      allLValueNoIndex = true;
    if (oopts.indexOf(Hint.QueryOption.NO_NL_VALUE_INDEX.getName()) >= 0)
      allNLValueNoIndex = true;
    if (oopts.indexOf("FINAL_VALUE_HASH") >= 0)
      allFValueHash = true;
    if (oopts.indexOf("FINAL_VALUE_NL") >= 0)
      allFValueNL = true;
    if (oopts.indexOf("FINAL_VALUE_NO_INDEX") >= 0)
      allFValueNoIndex = true;
    // One option that sets all four of the no-index flags at once.
    if (oopts.indexOf("ALL_NO_INDEXES") >= 0) {
      allLinkNoIndex = true;
      allLValueNoIndex = true;
      allNLValueNoIndex = true;
      allFValueNoIndex = true;
    }
    if (oopts.indexOf("ALL_BGP_HASH") >= 0)
      allBgpHash = true;
    if (oopts.indexOf("ALL_BGP_NL") >= 0)
      allBgpNL = true;
    if (oopts.indexOf("ALL_NO_MERGE") >= 0)
      allNoMerge = true;
    if (oopts.indexOf("ALL_BGP_SWAP_JOIN_INPUTS") >= 0)
      allSwap = true;
    if (oopts.indexOf("ALL_ORDERED") >= 0)
      allOrdered = true;
    if (oopts.indexOf("NO_PUSH_VALUE") >= 0)
      noPushVal = true;

    if (oopts.indexOf("TOP_DOWN_TRANS=T") >= 0)
      useBottomUpTrans = false;
    
    if (oopts.indexOf("ALL_PULL_PARENT_BGP") >= 0)
      allPullBgp = true;
    if (oopts.indexOf("ALL_MATERIALIZE") >= 0)
      allMaterialize = true;
    
    if (oopts.indexOf("RDFT_ONLY=T") >= 0) {
      rdfTermsOnly = true;
    }
    if (oopts.indexOf("PLUS_RDFT=T") >= 0) {
      plusRDFTerms = true;
    }
    if (oopts.indexOf("STRICT_OGC=T") >= 0) {
      strictOGC = true;
    }
    
    // The argument is taken only if nothing but blanks lies between the option name and the
    // parenthesis; ALL_USE_RDF_STATS (abc) gives ABC, while ALL_USE_RDF_STATS alone gives null.
    String sopt = "ALL_USE_RDF_STATS";
    if (oopts.indexOf(sopt) >= 0) {
      allStatsHints = true;
      int indexS = oopts.indexOf(sopt) + sopt.length();
      int indexP = oopts.indexOf("(", indexS);
      int indexC = oopts.indexOf(")", indexP);
      if (indexP >= 0 && indexC >= 0 && oopts. substring(indexS, indexP).trim().length() == 0) 
        allStatsHintsArg = oopts.substring(indexP + 1, indexC);
      else   allStatsHintsArg = null;
    }
    
    if (oopts.indexOf("GET_EXACT_VALUES") >= 0) {
    	sparqlUseExact = true;
    }
    
    if (oopts.indexOf("USE_OLD_HINTS") >= 0)
      useOldHintGenerator = true;
    if (oopts.indexOf("OPT_COALESCE=F") >= 0)
      disableCoalesceOPT = true;
    if (oopts.indexOf("NG_COALESCE=T") >= 0)
      disableCoalesceNG = false;
    if (oopts.indexOf("NG_JOIN_OPT=F") >= 0)
      disableNGJoinOPT = true;
    if (oopts.indexOf("NG_JOIN_TRANS_OPT=F") >= 0)
      disableNGJoinTrans = true;
    if (oopts.indexOf("ALL_LEX_JOIN") >= 0)
      allLexJoin = true;
    if (oopts.indexOf("ALL_REJECT_FILTER") >= 0)
      allRejectFilter = true;
    if (oopts.indexOf("USE_RAW_VM=T") >= 0)
      vmExpression = extractBracketedOption(oopts ,"VM_EXPR");
    if (oopts.indexOf("USE_LOCAL_VALUES=[") >= 0)
    	localValues = extractBracketedOption(oopts ,"USE_LOCAL_VALUES");
    // These markers are lowercase, so they are matched against the original opts rather than
    // oopts, and only when opts is non-null.
    if (opts != null && opts.indexOf("__dmpbupsql__") >= 0)
      dmpSQL = true;
    if (opts != null && opts.indexOf("__dmpsparqlast__") >= 0)
      dmpAST = true;
    if (opts != null && opts.indexOf("__dmpsparqltree__") >= 0)
      dmpSTree = true;
    
    if (oopts.indexOf("STRICT_DEFAULT=T") >= 0)
      allGraphsDefault = false;   
    
    if (oopts.indexOf("GRAPH_MATCH_UNNAMED=T") >= 0)
      graphMatchUnnamed = true;

    if (oopts.indexOf("USE_BIND_VAR=T") >= 0) 
    	useBindVars = true;
    if (oopts.indexOf("__BIND_VALUES__=[") >= 0) 
    	useBindValues = true;
    
    if (oopts.indexOf("DISTANCE_REWRITE=F") >= 0) 
    	disableDistanceOpt = true;
    if (oopts.indexOf("CLOB_STR=T") >= 0) 
    	useOldOptimizationForSTR = false;
    
    if (oopts.indexOf("PROJ_EXACT_VALUES=T") >= 0) 
    	useExactForExpr = true;
    
    if (oopts.indexOf("ALLOW_PP_DUP=T") >= 0) 
    	allowPPDup = true;
    
    if (oopts.indexOf("DISABLE_SEL_EXPR_NO_MERGE=T") >= 0) 
    	disableSelExprNoMerge = true;
    
    if (oopts.indexOf("DISABLE_ALIAS_LEN_OPT") >= 0) 
    	disableAliasOpt = true;
    
    if (oopts.indexOf("CONSTRUCT_UNIQUE=T") >= 0) 
    	constructUnique = true;
    if (oopts.indexOf("CONSTRUCT_STRICT=T") >= 0) 
    	constructStrict = true;
    
    // These R2R checks are case-sensitive as well, because they also test opts rather than oopts.
    if (opts != null && opts.indexOf("__r2rlog__") >= 0)
      R2RFlags |= 1;
    if (opts != null && opts.indexOf("__r2rlog2__") >= 0)
      R2RFlags |= 2;
    if (opts != null && opts.indexOf("__r2rlog4__") >= 0)
      R2RFlags |= 4;
    if (opts != null && opts.indexOf("NO_CLOB=T") >= 0)
      R2RFlags |= 8;    
    if (opts != null && opts.indexOf("CONFORMANCE=T") >= 0)
      R2RFlags |= 16;
    if (opts != null && opts.indexOf("BFLOAT_AS_DOUBLE=T") >= 0)
      R2RFlags |= 32;
    if (opts != null && opts.indexOf("SKIP_BNODE_AUGM=T") >= 0)
        R2RFlags |= 64;
    if (opts != null && opts.indexOf("SKIP_BNODE_GRAPH_AUGM=T") >= 0)
    	R2RFlags |= 128;
  }

  // The outer wrapper is opened only when several sources are unioned without grouping, and it is
  // closed at the end of the branches.
  if (useUnion == 1 && inf_single_graph) {
    sb.append("\nSELECT /*+ INLINE */ * FROM (");
    sb2.append("\nSELECT * FROM (");
    dsb.append("\nSELECT * FROM (");
    nsb.append("\nSELECT * FROM (");
  }

  // Groups rows by subject, predicate and canonical object, and MIN(END_NODE_ID) keeps one end
  // node for each canonical triple; the graph versions also group by G_ID, so the same triple in
  // different graphs stays apart.
  if (weird == 1 || groupModel == 1) {
    sb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
              "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID FROM (");
    sb2.append("\nSELECT START_NODE_ID, P_VALUE_ID, " +
              "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID FROM (");
    dsb.append("\nSELECT START_NODE_ID, P_VALUE_ID, " +
               "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID, G_ID FROM (");
    nsb.append("\nSELECT START_NODE_ID, P_VALUE_ID, " +
               "CANON_END_NODE_ID, MIN(END_NODE_ID) END_NODE_ID, G_ID FROM (");
  } 

  String s;

  // graphs
  if (sv != null) {
    for (int i = 0; i < sv.length; i++) {
      s = sv[i] ;
      // Reset for each model, because a label filter turns the graph condition into an AND clause
      // for that branch only.
      String dgrPred = " WHERE ";
      // Branches after the first are joined with UNION ALL; duplicates are removed only by the
      // GROUP BY wrapper.
      if (i > 0) {   
        sb.append("\nUNION ALL");
        sb2.append("\nUNION ALL");
        dsb.append("\nUNION ALL");
        nsb.append("\nUNION ALL");
      }
      // Each model reads from a quoted table named RDFM_ plus the upper-cased model name; for
      // example model abc reads "MDSYS"."RDFM_ABC".
      sb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      sb2.append("\nSELECT * FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      dsb.append("\nSELECT * FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      nsb.append("\nSELECT * FROM "+
                "\"MDSYS\".\"RDFM_" +s.toUpperCase()+"\"");
      // The label filter is written only when both label values were parsed from the options.
      if (webLabel.length() > 0 && minLabel.length() > 0) {
        dgrPred = " AND ";
        sb2.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
        sb.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
        dsb.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
        nsb.append(" WHERE strictly_dominates(char_to_label('")
           .append(webLabel)
           .append("','")
           .append(minLabel)
           .append("'), ctxt1)=0 ");
      }
      // With graph IDs, bit 0x20, or this model named in dgraphNames, the default graph is (G_ID
      // list OR G_ID IS NULL); the list or the null test may be left out, giving (G_ID IS NULL)
      // for a model that is only named in dgraphNames.
      if (graphID_in.length() > 0 ||
          dlist.contains(s.toUpperCase())||
          dgr) {
        dsb.append(dgrPred).append(" (");
        String or = "";
        if (graphID_in.length() > 0) {
          dsb.append(graphID_in);
          or = " OR ";
        } 
        if (dgr) {
          dsb.append(or).append(" " + isNullCond);
        } else if (dlist.contains(s.toUpperCase())) {
          dsb.append(or).append(" " + isNullCond);
        }
        dsb.append(") ");
      } else if (is_single_graph && 
          ngraphID_in.length() <= 0) {
        // Adds no filter when allGraphsDefault is true, so every row of the model is in the
        // default graph.
        if (!allGraphsDefault)
          dsb.append(dgrPred).append(" " + isNullCond);
      } else {
        // Any other case, such as only named graph IDs being given, leaves this model's default
        // graph empty.
        dsb.append(dgrPred).append("(1=0) ");
      }
      // Named graphs follow the ngraphs list; if only default graph IDs were given they are empty,
      // and otherwise they are every row with a non-null G_ID unless unnamed rows also match.
      if (ngraphID_in.length() > 0) {
        nsb.append(dgrPred).append("(").append(ngraphID_in);
        if (graphMatchUnnamed) nsb.append(" OR " + isNullCond);
        nsb.append(")");        
      } else if (graphID_in.length() > 0) {
        nsb.append(dgrPred).append("(1=0) ");
      } else if (!graphMatchUnnamed) {
        nsb.append(dgrPred).append(" " + isNotNullCond); 
      }
    }
  }
  // With several plain models and no model grouping, the GROUP BY closes here, before the
  // inference branch, which then joins the grouped rows through an outer UNION ALL.
  if (weird == 1 && groupModel == 0) {
    sb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    sb2.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    dsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
    nsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
  }

  // inference model
  if (modelName != null) {
    String dgrPred = " WHERE ";
    // UNION ALL is added only if plain-model branches were written before this one.
    if (sv != null && sv.length > 0) {   
      sb.append("\nUNION ALL");
      sb2.append("\nUNION ALL");
      dsb.append("\nUNION ALL");
      nsb.append("\nUNION ALL");
    }
    sb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
              "CANON_END_NODE_ID, END_NODE_ID FROM "+
              "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
    // Outside the grouping, this branch lists the same columns the grouped rows have, four in the
    // basic version and five with G_ID in the graph versions, so the UNION ALL columns line up.
    if (weird == 1 && groupModel == 0) { 
      sb2.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID FROM "+
                "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      dsb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID, G_ID FROM "+
                "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      nsb.append("\nSELECT /*+ INLINE */ START_NODE_ID, P_VALUE_ID, " +
                "CANON_END_NODE_ID, END_NODE_ID, G_ID FROM "+
                "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
    } else {  
      sb2.append("\nSELECT * FROM "+
                 "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      dsb.append("\nSELECT * FROM "+
                 "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
      nsb.append("\nSELECT * FROM "+
                 "\"MDSYS\".\"RDFI_" + modelName.toUpperCase()+"\"");
    }
    if (webLabel.length() > 0 && minLabel.length() > 0) {
      dgrPred = " AND ";
      sb2.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
      sb.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
      dsb.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
      nsb.append(" WHERE strictly_dominates(char_to_label('")
         .append(webLabel)
         .append("','")
         .append(minLabel)
         .append("'), ctxt1)=0 ");
    }
    // Unlike the plain models, dgraphNames is not consulted here; bit 0x40 as well as 0x20 adds
    // null-G_ID rows to the default graph.
    if (graphID_in.length() > 0 ||
        dgr || dgr2) {
      dsb.append(dgrPred).append(" (");
      String or = "";
      if (graphID_in.length() > 0) {
        dsb.append(graphID_in);
        or = " OR ";
      } 
      if (dgr) {
        dsb.append(or).append(" " + isNullCond);
      } else if (dgr2) {
        dsb.append(or).append(" " +  isNullCond);
      }
      dsb.append(") ");
    } else if (is_single_graph && ngraphID_in.length() <= 0) {
      if (!allGraphsDefault)
        dsb.append(dgrPred).append(" " + isNullCond);
    } else {
      dsb.append(dgrPred).append("(1=0) ");
    } 
    if (ngraphID_in.length() > 0) {
      nsb.append(dgrPred).append("(").append(ngraphID_in);
      if (graphMatchUnnamed) nsb.append(" OR " +  isNullCond);
      nsb.append(")");
    } else if (graphID_in.length() > 0) {
      nsb.append(dgrPred).append("(1=0) ");
    } else if (!graphMatchUnnamed) {
      nsb.append(dgrPred).append(" " + isNotNullCond); 
    }
  }
  // With model grouping, the GROUP BY closes only after the inference branch, so duplicates across
  // all sources are merged.
  if (groupModel == 1) {
    sb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    sb2.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID");
    dsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
    nsb.append("\n) GROUP BY START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, G_ID");
  }
  // Closes the outer wrapper opened above under the same condition.
  if (useUnion == 1 && inf_single_graph) {
    sb.append("\n)");
    sb2.append("\n)");
    dsb.append("\n)");
    nsb.append("\n)");
  }
  // virtual model
  if (view != null) {
    // Without graph restrictions, both virtual-model queries start as the bare view name.
    vmViewName = view;
    vmDefault  = view;
    vmNamed = view;
    useVM = true;
    distinctGraphsQ = "";
    
    if (vmExpression != null) {
    	vmDefault  = vmExpression;
        vmNamed = vmExpression;
    }
    // the graph's own model also belongs to the default graph
    if (dgr2) {
      // modelIds must be non-null here; for example modelIds {3, 5} with graphID 9 gives the list
      // {3, 5, 9}.
      long models[] = new long[modelIds.length + 1];
      System.arraycopy(modelIds, 0, models, 0, modelIds.length);
      models[modelIds.length] = graphID;
      modelID_in = buildInList("MODEL_ID", models);
    }

    // For example, graph IDs plus a model list without bit 0x20 give WHERE graph-list OR
    // (model-list AND G_ID IS NULL); with bit 0x20 the second part is just G_ID IS NULL.
    if (graphID_in.length() > 0 || modelID_in.length() > 0 || dgr) {
      vmDefault  = " SELECT * FROM " + vmDefault + " WHERE ";
      String or = "";
      if (graphID_in.length() > 0) {
        vmDefault = vmDefault + graphID_in;
        or = " OR ";
      } 
      if (dgr) {
        vmDefault = vmDefault + or + isNullCond;
      } else {
        if (modelID_in.length() > 0)
          vmDefault = vmDefault + or + "("
                   + modelID_in
                   + " AND "
                   + isNullCond + ")";
      }
    } else if (is_single_graph && ngraphID_in.length() <= 0) {
      if (!allGraphsDefault)
        vmDefault = " SELECT * FROM " + vmDefault + " WHERE "
                     + isNullCond;
    } else {
      vmDefault = " SELECT * FROM " + vmDefault + " WHERE (1=0) ";
    }
    
    if (ngraphID_in.length() > 0) {
        vmNamed = " SELECT * FROM "+ vmNamed
                        + " WHERE (" + ngraphID_in;
        // The distinct-graph query always reads the view itself, even when vmExpression replaced
        // it for vmNamed.
        distinctGraphsQ = " SELECT G_ID FROM ( SELECT DISTINCT G_ID FROM " + view + ")"
                + " WHERE (" + ngraphID_in;
        if (graphMatchUnnamed) {
          vmNamed += " OR " +  isNullCond;
          distinctGraphsQ += " OR " +  isNullCond;
        }
        vmNamed += ")"; 
        distinctGraphsQ += ")"; 
    } else if (graphID_in.length() > 0) { // strictly named
        vmNamed = " SELECT * FROM "+ vmNamed + " WHERE (1=0) ";
        distinctGraphsQ =" SELECT G_ID FROM ( SELECT DISTINCT G_ID FROM " + view + ")"
                + " WHERE (1=0)";
    } else {
        vmNamed = " SELECT * FROM "+ vmNamed;
        distinctGraphsQ = " SELECT G_ID FROM ( SELECT DISTINCT G_ID FROM " + view + ")";
        // Bit 0x80 of flags keeps rows with a null G_ID in the named side, as
        // GRAPH_MATCH_UNNAMED=T does.
        if (!graphMatchUnnamed && (flags & 0x80) == 0) {
        	vmNamed += " WHERE " + isNotNullCond;
        	distinctGraphsQ += " WHERE " + isNotNullCond;
        }
    }
  }
  
  // basicTriples is wrapped in parentheses so it can be used directly as a FROM source, while the
  // hinted version is what the method returns.
  basicTriples = "(" + sb2.toString() + ")";
  defaultGraph = dsb.toString();
  namedGraphs = nsb.toString();

  if (m_bLog) log("The WITH clause version=" + sb.toString() + "$\n");
  if (m_bLog) log("NO  WITH clause version=" + sb2.toString() + "$\n");
  return sb.toString();
} // end of resolveModels()


}
