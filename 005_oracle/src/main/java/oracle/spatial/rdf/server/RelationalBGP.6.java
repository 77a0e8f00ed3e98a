/*
 * Builds the SQL fragments for one predicate-object map row of a relational virtual model, then
 * spreads them across parallel per-position lists that later form union branches. The object map
 * (template, constant, column, or a reference to a parent map's subject) becomes a SQL expression
 * yielding an RDF term. Null-column checks, value-match, join and graph conditions are added
 * alongside it. The call with po_idx 0 creates the entries at each position, and later calls for
 * the same positions extend them in place. Two per-instance maps cache parent row sources and
 * parent flags by triples-map key. All graph handling is gated by graph_use_mode.
 */
package oracle.spatial.rdf.server;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Use relational virtual model to generate the SQL query
 */
public class RelationalBGP implements SPARQLBGP
{
  /**
   * Generation context. It is passed to every template translation, and its R2RFlags are read when
   * float and double columns are rendered.
   */
  private SQLGenContext ctx = null;
  /**
   * Maps a parent triples-map key to its FROM-clause source text, either owner.table or a
   * parenthesized query. It is filled lazily in the referencing branch, so each parent source is
   * built once and reused afterwards.
   */
  private HashMap<String, String> LtabExpr_for_Tmap;
  /**
   * Per triples-map flags, stored as decimal strings and parsed with Integer.parseInt. A missing
   * entry is read as 0.
   */
  private HashMap<String, String> RRrowFlags_for_Tmap;

  /**
   * When greater than zero, graph expressions are computed and the graph lists are maintained. Bit
   * 1 also decides whether an unnamed graph match yields NULL.
   */
  private int graph_use_mode;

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
        catch(Exception e)
        {
          e.printStackTrace();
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
          } else
            log("pUA: EXCEPTION: invalid psTermType=" + psTermType + " (RRrowInfo.psTermType="
                                      + RRrowInfo.psTermType + ")");
        } else
          log("pUA: EXCEPTION: unsupported psExprType=" + RRrowInfo.psExprType);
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
}
