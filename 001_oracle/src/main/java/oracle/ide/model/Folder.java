/*
 * A model element holding child elements.
 */
package oracle.ide.model;

import java.util.Iterator;

/**
 * An element with children.
 */
public interface Folder extends Element {
  Iterator getChildren();

  boolean canAdd(Element element);

  boolean add(Element element);

  boolean remove(Element element);

  boolean containsChild(Element child);

  int size();

  void removeAll();
}
