/*
 * Holds two ordered lists of graph names, default and named, with duplicates allowed. The copying
 * constructor and clone put the names into new lists, so the copy can be extended without changing
 * the source. The getters return the live lists, though, so changes made through them affect this
 * descriptor.
 */
package oracle.spatial.rdf.server.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class SparqlSourceDescriptor {

  private Collection<String>  defaultGraphs;
  private Collection<String>  namedGraphs;
  
  public SparqlSourceDescriptor() {
    defaultGraphs = new ArrayList<String>();
    namedGraphs = new ArrayList<String>();
  }
  
  /**
   * Both collections must be non-null, because addAll reads each of them.
   */
  public SparqlSourceDescriptor(Collection<String> defGrph, Collection<String> namGrp) {
    defaultGraphs = new ArrayList<String>();
    defaultGraphs.addAll(defGrph);
    namedGraphs = new ArrayList<String>();
    namedGraphs.addAll(namGrp);
  }
  
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return new SparqlSourceDescriptor(defaultGraphs,namedGraphs);
  }


  public void addDefaultGraph(String g) {
    defaultGraphs.add(g);
  }

  public void addNamedGraph(String g) {
    namedGraphs.add(g);
  }

  public Collection<String> getDefaultGraphs() {
    return defaultGraphs;
  }

  public Collection<String> getNamedGraphs() {
    return namedGraphs;
  }

  public String toString(String pr) {
    String stStr = "";
    String op = pr;
    stStr += op +"====== Source Desc ========\n";
    stStr += op +"Default Graphs [";
    Iterator<String> itr = defaultGraphs.iterator();
    while (itr.hasNext()) {
      stStr += " " + itr.next();
    }
    stStr += "]\n";

    stStr += op +"Named Graphs [";
    itr = namedGraphs.iterator();
    while (itr.hasNext()) {
      stStr += " " + itr.next();
    }
    stStr += "]\n";
    stStr += op +"============================\n";
    return stStr;
  }
}
