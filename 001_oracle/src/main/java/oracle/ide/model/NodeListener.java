/*
 * Receives the life-cycle events of model nodes (opening, closing, saving, reverting, renaming,
 * deleting, dirty state). Every method does nothing; listeners override the ones they need.
 */
package oracle.ide.model;

import java.net.URL;

/**
 * A listener to node events.
 */
public class NodeListener {
  public void nodeWillOpen(NodeEvent e) {
  }

  public void nodeOpened(NodeEvent e) {
  }

  public void nodeDirtyStateChanged(NodeEvent e, boolean dirty) {
  }

  public void nodeWillClose(NodeEvent e) {
  }

  public void nodeClosed(NodeEvent e) {
  }

  public void nodeWillBeSaved(NodeEvent e) {
  }

  public void nodeSaved(NodeEvent e) {
  }

  public void nodeReverted(NodeEvent e) {
  }

  public void nodeDeleted(NodeEvent e) {
  }

  public void nodeRenamed(NodeEvent e, URL oldURL, URL newURL) {
  }
}
