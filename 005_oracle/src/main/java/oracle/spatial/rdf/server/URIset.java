/*
 * Maps URI strings to value IDs in a database value table, fills those IDs in bulk by query, and
 * creates missing ones one at a time through a stored function. Callers add keys with put, which
 * leaves the ID null, then call resolve or resolve2 to look up existing IDs. Keys still null
 * afterwards can be created with createUnresolved or getOrCreate. updateToCanonicalIDs can then
 * swap resolved IDs for clique IDs from a per-model table. resolveForRDFVWM fills a second map
 * with bracketed names and needs no database; neither map is synchronized.
 */
package oracle.spatial.rdf.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashMap;

public class URIset{
  /**
   * Key is a URI or a blank node label starting with "_:"; value is its VALUE_ID as a string, or
   * null until resolved or created.
   */
  protected HashMap<String, String> set;
  protected HashMap<String, String> r2rSet;

  public URIset(){
    set = new HashMap<String, String>();
    r2rSet = new HashMap<String, String>();
  }

  public void clear(){
    set.clear();
    r2rSet.clear();
  }

  public void put(String uri){
    // Re-putting a key that already has an ID sets that ID back to null, so the key counts as
    // unresolved again.
    set.put(uri, null);
  }

  public String get(String uri){
    // Returns null both for a key never put and for a key put but not yet resolved; callers cannot
    // tell these apart here.
    return set.get(uri);
  }

  public String getr2rSet(String uri){
    return r2rSet.get(uri);
  }

  public String getOrCreate(Connection conn, String uri)
          throws SQLException{
    String valId = set.get(uri);

    // A null value means unresolved, so create runs and stores the new ID in set; a URI that was
    // never put is also created and added.
    if (valId == null)
      valId = this.create(conn, uri);

    return valId;
  }

  private void log(String message) {
    System.out.print("\n");
    System.out.print(message);
  }

  private void log(String message, String object) {
    System.out.print("\n");
    System.out.print(message);
    System.out.print(object);
  }


  //method to resolve canonical URIs while querying into opt model
  public void updateToCanonicalIDs(Connection conn, String optModelID) throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    StringBuffer sql = null;
    String blankPrefix = "_:";

    // Keys with no row in the clique table keep their current ID; if several rows match one value
    // ID, the last row read wins.
    HashMap<String, String> toCliqueIDs = new HashMap<String,String>();

    for (String k : set.keySet()) {
      // Blank nodes are never looked up and keep their value ID.
      if (! k.startsWith(blankPrefix)){
        try {
          sql = new StringBuffer();
          // The model ID is joined into the table name, so optModelID "5" reads MDSYS.RDFC_5; only
          // the value ID is bound as a parameter.
          sql.append("SELECT CLIQUE_ID FROM MDSYS.RDFC_")
             .append(optModelID)
             .append(" cl ");
          sql.append(" WHERE cl.value_id=?");

          // Each key gets its own statement, which the finally block closes before the next key is
          // processed.
          ps = conn.prepareStatement(sql.toString()
                                        .toString());
          ps.setString(1, set.get(k));
          rs = ps.executeQuery();

          while (rs.next()) {
             String uri = rs.getString("CLIQUE_ID");
             toCliqueIDs.put(k, uri);
          }

        } catch (Exception e) {
          // Any failure, including an SQLException from the query, reaches callers as an unchecked
          // RuntimeException.
          throw new RuntimeException("Error while retrieveing OPT_SAMEAS IDs:", e);
        } finally {
          if (rs != null)
            rs.close();
          if (ps != null)
            ps.close();
        }
      }
    }
   //update set
   set.putAll(toCliqueIDs);
  }

  public void resolve(Connection conn) throws SQLException{
    resolve(conn, "MDSYS.RDF_VALUE$");
  }

  public void resolve(Connection conn, String valueTable)
          throws SQLException {
    String vid, uri;
    // The stored function returns the prefix part of a name; the rest of the name is then bound as
    // the suffix.
    String getPrefixSqlHead = "{?= call mdsys.rdf_apis.value_name_prefix(?,?)}";
    String selectSqlHead = "SELECT /*+ INDEX(v RDF_VAL_NAMETYLITLNG_IDX) */ VALUE_NAME, VALUE_ID\n"
      + "  FROM " + valueTable + " v\n";
    String findUrSqlParam = " WHERE VALUE_TYPE='UR'\n"
      + "   AND (VNAME_PREFIX,VNAME_SUFFIX) IN (";
    String findUrParam = "(?,?),(?,?),(?,?),(?,?),(?,?),(?,?),(?,?),(?,?),(?,?),(?,?)";
    String findSfxlSqlParam = " WHERE VALUE_TYPE IN ('UR','BN')\n"
      + "   AND VNAME_SUFFIX IS NULL\n"
      + "   AND VNAME_PREFIX IN (";
    String findSfxlParam = "?,?,?,?,?,?,?,?,?,?";
    // The statement has ten (prefix, suffix) pairs and ten single prefixes per batch, so its
    // placeholder count depends only on the number of batches.
    int batchSize = 10;
    String blankPrefix = "_:";

    if (set.size() == 0)
      return;

    int[] findSuffixlessUrisFromIDs;
    CallableStatement csGetPrefixStmt = null;
    PreparedStatement psFindUrIDsStmt = null;
    ResultSet rsURIInfo = null;

    try {
      int numUris = set.keySet().size();  
      // With 23 keys, 23/10 gives 2, the check below raises it to 3, and numUrisAllowed becomes
      // 30: there are 30 pairs (60 parameters) then 30 singles, 90 in all.
      int numQueries = numUris/batchSize;

      if (numQueries * batchSize < numUris)
        numQueries++;

      int numUrisAllowed = numQueries * batchSize;

      StringBuffer findUriIDs = new StringBuffer();
      findUriIDs.append(selectSqlHead)
        .append(findUrSqlParam);
        findUriIDs.append(findUrParam);
      for (int i = 1; i < numQueries; i++)
        findUriIDs.append("," + findUrParam);
      findUriIDs.append(")");
      findUriIDs.append("\n UNION ALL \n" + selectSqlHead);
      findUriIDs.append(findSfxlSqlParam);
      findUriIDs.append(findSfxlParam);
      for (int i = 1; i < numQueries; i++)
        findUriIDs.append("," + findSfxlParam);
      findUriIDs.append(")");
      // Rows from both branches of the UNION ALL come back in one result set.
      psFindUrIDsStmt = conn.prepareStatement(findUriIDs.toString());

      csGetPrefixStmt = conn.prepareCall(getPrefixSqlHead);
      csGetPrefixStmt.registerOutParameter(1, Types.VARCHAR);
      String prefix = null;

      // The flags are indexed by the iteration order of set.keySet(); the second loop below relies
      // on the same order, which holds because set is not changed between the two loops.
      findSuffixlessUrisFromIDs = new int[numUris];
      Arrays.fill(findSuffixlessUrisFromIDs, 0);

      int i = 0;
      int j = 1;

      for (String k : set.keySet()) {

        // A blank node keeps flag 0, so it is matched later as a suffixless name.
        if (k.startsWith(blankPrefix)) {
           i++;
           continue;
        }

        csGetPrefixStmt.setString(2, k);
        csGetPrefixStmt.setString(3, "UR");

        csGetPrefixStmt.execute();

        prefix = csGetPrefixStmt.getString(1);

        // When the prefix covers the whole name there is no suffix, so the key goes to the branch
        // that matches VNAME_PREFIX with a null VNAME_SUFFIX.
        if (prefix.length() >= k.length()) {
           i++;
           continue;
        }

        psFindUrIDsStmt.setString(j++, prefix);
        psFindUrIDsStmt.setString(j++,
                                  k.substring(prefix.length()));
        findSuffixlessUrisFromIDs[i++] = 1;
      }
      // Unused pair slots are bound to null; a comparison with null is never true in SQL, so these
      // slots match no row.
      for ( ; j <= 2*numUrisAllowed; j++) {
        psFindUrIDsStmt.setString(j, null);
      }

      i = 0;
      // Keys flagged 0 are bound in order, starting at parameter 2*numUrisAllowed+1.
      for (String k : set.keySet()) {
        if (findSuffixlessUrisFromIDs[i++] == 0) {
           psFindUrIDsStmt.setString(j++, k);
        }
      }
      for ( ; j <= 3*numUrisAllowed; j++) {
        psFindUrIDsStmt.setString(j, null);
      }

      rsURIInfo = psFindUrIDsStmt.executeQuery();

      // Results are keyed by the stored VALUE_NAME; keys with no matching row keep a null ID.
      while (rsURIInfo.next()) {
        uri = rsURIInfo.getString("VALUE_NAME");
        vid = rsURIInfo.getString("VALUE_ID");
        set.put(uri, vid);
      }
    }
    finally {
      if (rsURIInfo != null)
        rsURIInfo.close();
      if (psFindUrIDsStmt != null)
        psFindUrIDsStmt.close();
      if (csGetPrefixStmt != null)
        csGetPrefixStmt.close();
    }
  }
  

  /**
   * Compares names through mdsys.rdf_apis.syn_orig_value on both sides, each cut to 4000
   * characters, once as type UR and once as BN; with n keys the statement has 2n parameters.
   */
  public void resolve2(Connection conn) throws SQLException{
	  
	  ResultSet rsURIInfo = null;
	  String vid;
	  String uri;
	  
	  PreparedStatement stmt = null;
	  
	  if(set.size() == 0)
		  return;
	  
	  try{
	      StringBuffer query = new StringBuffer();
	
	      query.append("SELECT /*+ INDEX(v RDF_VAL_NAMETYLITLNG_IDX) */ v.VALUE_NAME VALUE_NAME,")
	      .append(" v.VALUE_ID\n")      
	      .append("  FROM MDSYS.RDF_VALUE$ v\n")      
	      .append("  WHERE ( (     v.VALUE_TYPE = 'UR' ")      
	      .append("            AND substr(mdsys.rdf_apis.syn_orig_value(v.value_name, ")
	      .append(" v.value_type, v.literal_type, v.language_type),1,4000) IN (");
	        
	      // There is one placeholder per key, so three keys give three placeholders in each IN
	      // list.
	      for(int count = 0; count < set.keySet().size();count++){
	              
	          if(count>0)
	              query.append(", ");
	          query.append("substr(mdsys.rdf_apis.syn_orig_value(?,'UR',null,null),1,4000)");
	      }
	      query.append("))\n");
	      query.append(") union all ").
	      append("SELECT /*+ INDEX(v RDF_VAL_NAMETYLITLNG_IDX) */ v.VALUE_NAME VALUE_NAME,")
	      .append(" v.VALUE_ID\n")      
	      .append("  FROM MDSYS.RDF_VALUE$ v\n")   
	      .append("  WHERE ( ( v.VALUE_TYPE = 'BN' ")      
	      .append("            AND substr(mdsys.rdf_apis.syn_orig_value(v.value_name, ")
	      .append(" v.value_type, v.literal_type, v.language_type),1,4000) IN (");
	        
	      for(int count = 0; count < set.keySet().size(); count++){
	          
	          if(count > 0)
	              query.append(", ");
	          query.append("substr(mdsys.rdf_apis.syn_orig_value(?,'BN',null,null),1,4000)");
	      }
	      query.append(")))");

	      stmt = conn.prepareStatement(query.toString());       
	      
	      int s = 1;
	      // Keys are bound in keySet order for the UR list and then bound again in the same order
	      // for the BN list, continuing from s = n+1.
	      for(String str: set.keySet()){
	          stmt.setString(s,str);  
	          s++;
	      }
	        
	      for(String str: set.keySet()){
	          stmt.setString(s,str);  
	           s++;
	      }
	      
	      rsURIInfo = stmt.executeQuery();
	      while(rsURIInfo.next()){
	         uri = rsURIInfo.getString("VALUE_NAME");
	         vid = rsURIInfo.getString("VALUE_ID");
	         // As in resolve, the row's VALUE_NAME becomes the key, and unmatched keys stay null.
	         set.put(uri, vid);
	      }
	  }finally{
	      if(rsURIInfo != null)
	          rsURIInfo.close();
	      
	      if(stmt != null)
	          stmt.close();
	  }       
  }

  
  /**
   * For each key with no value ID and no existing entry in r2rSet, stores the key wrapped in angle
   * brackets.
   */
  public void resolveForRDFVWM(){
      
      if(set.size() == 0)
          return;
      String uri;


      for(String urivalue: set.keySet()){
          if(get(urivalue) == null)
              if(getr2rSet(urivalue)==null){
                  uri = "<"+urivalue+">";
                  r2rSet.put(urivalue, uri);
              }
      }
      
      
  }

  /**
   * Calls the stored function createnode, which returns the new value ID, and records that ID in
   * set, replacing any earlier value.
   */
  public String create(Connection conn, String uri) throws SQLException{
    String sql_create_uri =
            "{?= call mdsys.rdf_apis_internal.createnode(?)}";
    CallableStatement stmt = null;
    String valId;

    try {
      stmt = conn.prepareCall(sql_create_uri);
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.setString(2, uri);
      stmt.execute();
      valId = stmt.getString(1);
      set.put(uri, valId);
    }
    finally {
      if (stmt != null)
        stmt.close();
    }
    return valId;
  }

  /**
   * Makes one database round trip per unresolved key; create only updates keys already in set, so
   * this loop visits the same keys throughout.
   */
  public void createUnresolved(Connection conn) throws SQLException{
    for (String key: set.keySet()){
      if (set.get(key) == null){
        this.create(conn, key);
      }
    }
  }

  /**
   * Lists one "uri -> id" line per entry; an unresolved key prints as null.
   */
  public String toString(){
    String ret = "URISet:\n";
    for (String uri: set.keySet()){
      String id = set.get(uri);
      ret += " " + uri + " -> " + id + "\n";
    }
    return ret;
  }

}
