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
package oracle.spatial.rdf.server;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class RelationalBGP implements SPARQLBGP
{
  /**
   * Only a positive value makes multiplyUnionArrays copy the graph arrays; no shown code assigns
   * it.
   */
  private int graph_use_mode;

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
 

}
