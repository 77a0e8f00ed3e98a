/*
 * The variables of a query in the order the parser met them, with what the SQL generator learns
 * about each: the column it is first bound to (mapping), the column of its exact (not canonical)
 * value, the value table alias that projects it, whether it may hold a literal, and the groups of
 * columns found equal to it. Also returns the column signature of a query over these variables.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/** Query variables and their SQL columns. */
public class VariableSet {
  /** Variable name to its index in indexedNames. */
  public HashMap<String, Integer> set = new HashMap<String, Integer>();
  /** Variable names in order of appearance. */
  public Vector<String> indexedNames = new Vector<String>();
  /** Upper-cased names of variables always compared by canonical value. */
  public HashSet<String> alwaysCanonNames = new HashSet<String>();
  /** Upper-cased names of variables whose exact value a function reads. */
  public HashSet<String> funcExactNames = new HashSet<String>();
  /** Variable name to the space separated columns found equal to its column. */
  public HashMap<String, String> equalColGroups = new HashMap<String, String>();

  private HashMap<String, String> mapping = new HashMap<String, String>();
  private HashMap<String, String> exactMapping = new HashMap<String, String>();
  private HashMap<String, String> projection = new HashMap<String, String>();
  private HashSet<String> maybeLiteral = new HashSet<String>();
  /** Number of columns a variable takes in the result (name, id, prefix, suffix, type, clob, literal type, language). */
  static final int COLS_PER_VAR = 8;
  private List<Integer> valueIdPositions = new ArrayList<Integer>();

  /** Adds a variable (once); objectPosition marks it as one that may hold a literal. */
  public void add(String name, boolean objectPosition) {
    if (!set.containsKey(name)) {
      set.put(name, indexedNames.size());
      indexedNames.add(name);
    }
    if (objectPosition)
      maybeLiteral.add(name);
  }

  public int size() { return indexedNames.size(); }

  public String getNameByIndex(int i) { return indexedNames.get(i); }

  /** Finds the name as stored, ignoring case when it is not stored as given. */
  private String key(String name) {
    if (name == null || set.containsKey(name)) return name;
    for (String n : indexedNames)
      if (n.equalsIgnoreCase(name)) return n;
    return name;
  }

  public void addMapping(String name, String col) { mapping.put(key(name), col); }
  public void addExactMapping(String name, String col) { exactMapping.put(key(name), col); }
  public String getMappingByName(String name) { return mapping.get(key(name)); }
  public String getMappingByIndex(int i) { return mapping.get(getNameByIndex(i)); }
  public String getExactMappingByName(String name) { return exactMapping.get(key(name)); }
  public String getExactMappingByIndex(int i) { return exactMapping.get(getNameByIndex(i)); }

  public boolean getMaybeLiteralByName(String name) { return maybeLiteral.contains(key(name)); }
  public boolean getMaybeLiteralByIndex(int i) { return maybeLiteral.contains(getNameByIndex(i)); }
  public boolean getAlwaysCanonNamesByName(String upperName) { return alwaysCanonNames.contains(upperName); }
  public boolean getFuncExactNamesByName(String upperName) { return funcExactNames.contains(upperName); }

  /** Records the value table alias that projects the variable. */
  public void addProjection(String name, String alias) { projection.put(key(name).toUpperCase(), alias); }
  public String getProjectionByName(String name) { return projection.get(name.toUpperCase()); }

  /** Adds a column to the group of columns equal to the variable's column. */
  public void addtoColGroup(String name, String col) {
    String k = key(name);
    String g = equalColGroups.get(k);
    equalColGroups.put(k, g == null ? col : g + " " + col);
  }

  public String getColGroupByName(String name) { return equalColGroups.get(key(name)); }

  public void dumpColGroups() {
    for (String v : equalColGroups.keySet())
      System.out.println(v + ": " + equalColGroups.get(v));
  }

  /** Works out the 1-based result positions of the value id columns of the variables. */
  public void buildColIdxMap() {
    valueIdPositions = new ArrayList<Integer>();
    for (int i = 0; i < size(); i++)
      valueIdPositions.add(i * COLS_PER_VAR + 2);
  }

  public List<Integer> getValueIdPositions() { return valueIdPositions; }

  public int getTotalNumCols() { return size() * COLS_PER_VAR; }

  /** The type/name pairs of the result columns of a query projecting every variable. */
  public String[] returnSignature() {
    String[] sig = new String[size() * 2 * COLS_PER_VAR];
    int j = 0;
    for (String var : indexedNames) {
      sig[j++] = "VC"; sig[j++] = var;
      sig[j++] = "NU"; sig[j++] = var + "$RDFVID";
      sig[j++] = "VC"; sig[j++] = var + "$_PREFIX";
      sig[j++] = "VC"; sig[j++] = var + "$_SUFFIX";
      sig[j++] = "VC3"; sig[j++] = var + "$RDFVTYP";
      sig[j++] = "CL"; sig[j++] = var + "$RDFCLOB";
      sig[j++] = "VC"; sig[j++] = var + "$RDFLTYP";
      sig[j++] = "VC"; sig[j++] = var + "$RDFLANG";
    }
    return sig;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("VariableSet:\n");
    for (String v : indexedNames)
      sb.append(" ").append(v).append(" -> ").append(mapping.get(v)).append(" / ")
        .append(exactMapping.get(v)).append(maybeLiteral.contains(v) ? " (maybe literal)" : "").append("\n");
    return sb.toString();
  }
}
