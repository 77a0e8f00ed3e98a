/*
 * Maps the literal atoms of a query to value IDs in a database value table, as URIset does for
 * IRIs: the parser adds each literal with put, resolve looks the IDs up in bulk (the canonical ID
 * in set, the exact ID in setExact), createUnresolved creates the missing ones, and
 * resolveForRDFVWM fills r2rSet with the literal's term text for RDF view models.
 */
package oracle.spatial.rdf.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

/** Literal atoms and their value IDs. */
public class LiteralSet {
  /** Atom to canonical VALUE_ID (as text), null until resolved. */
  protected HashMap<ASTTripleAtom, String> set = new HashMap<ASTTripleAtom, String>();
  /** Atom to exact VALUE_ID (as text), null until resolved. */
  protected HashMap<ASTTripleAtom, String> setExact = new HashMap<ASTTripleAtom, String>();
  /** Atom to its term text, for RDF view models. */
  protected HashMap<ASTTripleAtom, String> r2rSet = new HashMap<ASTTripleAtom, String>();

  /** Adds a literal atom, unresolved. */
  public void put(ASTTripleAtom atom) {
    set.put(atom, null);
    setExact.put(atom, null);
  }

  /** The canonical value ID of the literal, or null. */
  public String get(ASTTripleAtom atom) {
    return set.get(atom);
  }

  /** The exact value ID of the literal, or null. */
  public String getExact(ASTTripleAtom atom) {
    return setExact.get(atom);
  }

  /** The VALUE_TYPE code of a literal atom in the value table. */
  static String valueType(ASTTripleAtom atom) {
    if (atom.litLang != null) return "PL@";
    if (atom.litType != null) return "TL";
    return "PL";
  }

  /** The literal in N-Triples form ("lex"@lang or "lex"^^<type>). */
  static String termText(ASTTripleAtom atom) {
    String s = "\"" + atom.name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    if (atom.litLang != null) return s + "@" + atom.litLang;
    if (atom.litType != null) return s + "^^<" + atom.litType + ">";
    return s;
  }

  public void resolve(Connection conn) throws SQLException {
    resolve(conn, "MDSYS.RDF_VALUE$");
  }

  /** Looks up the value IDs of every literal in the value table, one query per literal. */
  public void resolve(Connection conn, String valueTable) throws SQLException {
    if (set.size() == 0)
      return;
    String sql = "SELECT VALUE_ID, NVL(CANON_ID, VALUE_ID) FROM " + valueTable
      + " WHERE VALUE_NAME = ? AND VALUE_TYPE = ?"
      + " AND NVL(LITERAL_TYPE, ' ') = NVL(?, ' ') AND NVL(LANGUAGE_TYPE, ' ') = NVL(?, ' ')";
    PreparedStatement ps = conn.prepareStatement(sql);
    try {
      for (ASTTripleAtom atom : set.keySet()) {
        ps.setString(1, atom.name);
        ps.setString(2, valueType(atom));
        ps.setString(3, atom.litType);
        ps.setString(4, atom.litLang == null ? null : atom.litLang.toLowerCase());
        ResultSet rs = ps.executeQuery();
        try {
          if (rs.next()) {
            setExact.put(atom, rs.getString(1));
            set.put(atom, rs.getString(2));
          }
        } finally {
          rs.close();
        }
      }
    } finally {
      ps.close();
    }
  }

  /** Stores the term text of each unresolved literal in r2rSet. */
  public void resolveForRDFVWM() {
    for (ASTTripleAtom atom : set.keySet()) {
      if (get(atom) == null && r2rSet.get(atom) == null)
        r2rSet.put(atom, termText(atom));
    }
  }

  /** Creates the literal in the value table through the stored function createnode. */
  public String create(Connection conn, ASTTripleAtom atom) throws SQLException {
    CallableStatement stmt = conn.prepareCall("{?= call mdsys.rdf_apis_internal.createnode(?)}");
    String valId;
    try {
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.setString(2, termText(atom));
      stmt.execute();
      valId = stmt.getString(1);
      set.put(atom, valId);
      setExact.put(atom, valId);
    } finally {
      stmt.close();
    }
    return valId;
  }

  /** Creates every literal still without an ID. */
  public void createUnresolved(Connection conn) throws SQLException {
    for (ASTTripleAtom atom : new java.util.ArrayList<ASTTripleAtom>(set.keySet())) {
      if (set.get(atom) == null)
        create(conn, atom);
    }
  }

  public String toString() {
    String ret = "LiteralSet:\n";
    for (ASTTripleAtom atom : set.keySet())
      ret += " " + termText(atom) + " -> " + set.get(atom) + " / " + setExact.get(atom) + "\n";
    return ret;
  }
}
