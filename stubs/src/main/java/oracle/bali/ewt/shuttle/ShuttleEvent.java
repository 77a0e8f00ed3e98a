/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.shuttle.ShuttleEvent: the items a
 * shuttle moved, removed or reordered.
 */
package oracle.bali.ewt.shuttle;

import java.util.EventObject;

/** A shuttle change. */
public class ShuttleEvent extends EventObject {
  private final Object[] items;

  public ShuttleEvent(Shuttle source, Object[] items) {
    super(source);
    this.items = items;
  }
}
