/*
 * What the database dictionary says about a relational table mapped by an RDF view model: its
 * columns and their types.
 */
package oracle.spatial.rdf.server;

import java.util.LinkedHashMap;

/** Dictionary information of a mapped table. */
public class DBDictionaryInfo {
  public String tableName;
  public LinkedHashMap<String, String> columnTypes = new LinkedHashMap<String, String>();
}
