/*
 * Orders DOM nodes by their node names (string order), the order Util.sortXMLChildNodes uses when
 * no comparator is given.
 */
package oracle.spatial.ws;

import java.util.Comparator;

import org.w3c.dom.Node;

/**
 * Node name order.
 */
public class DefaultNodeNameComparator implements Comparator<Node>
{
  public int compare(Node a, Node b)
  {
    return a.getNodeName().compareTo(b.getNodeName());
  }
}
