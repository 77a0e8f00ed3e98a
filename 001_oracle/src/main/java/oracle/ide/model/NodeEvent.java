/*
 * An event about a model node, handed to NodeListeners.
 */
package oracle.ide.model;

import java.util.EventObject;

/**
 * A node event.
 */
public class NodeEvent extends EventObject {
  public NodeEvent(Node node) {
    super(node);
  }

  public Node getNode() {
    return (Node) getSource();
  }
}
