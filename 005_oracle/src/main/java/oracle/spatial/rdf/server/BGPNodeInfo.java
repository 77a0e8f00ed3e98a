/*
 * What a basic graph pattern knows about one term occurrence key ("term,position"): a unique id
 * (used in value table aliases V<id>), the position (subject, predicate, object), the term's type,
 * language and datatype, how often it occurs, its in and out degree in the pattern graph, and the
 * indexes of the triples it occurs in.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

/** One term occurrence key of a basic graph pattern. */
public class BGPNodeInfo {
  /** The key: term text, comma, position number. */
  public String name;
  public String uniqueId;
  /** subject, predicate or object. */
  public String position;
  /** The term type (ASTTripleAtom.type) as text. */
  public String type;
  public String litLang;
  public String litType;
  public int in_degree;
  public int out_degree;
  public int occurences;
  /** Indexes of the triples holding this term at this position. */
  public List<Integer> aliasList = new ArrayList<Integer>();

  public BGPNodeInfo(String name, String uniqueId, String position, String type, String litLang,
                     String litType, int in_degree, int out_degree, int occurences) {
    this.name = name;
    this.uniqueId = uniqueId;
    this.position = position;
    this.type = type;
    this.litLang = litLang;
    this.litType = litType;
    this.in_degree = in_degree;
    this.out_degree = out_degree;
    this.occurences = occurences;
  }

  public void addToAliasList(int tripleIndex) { aliasList.add(tripleIndex); }
  public void IncrementInDegree() { in_degree++; }
  public void IncrementOutDegree() { out_degree++; }
  public void IncrementOccurences() { occurences++; }

  public String toString() {
    return name + " id=" + uniqueId + " " + position + " type=" + type + " in=" + in_degree
      + " out=" + out_degree + " occ=" + occurences + " triples=" + aliasList;
  }
}
