/*
 * A list of model elements handed out as a snapshot of a container's children.
 */
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of elements.
 */
public class DataList extends ArrayList<Object> {
  public DataList() {
  }

  public DataList(Collection<?> elements) {
    super(elements);
  }
}
