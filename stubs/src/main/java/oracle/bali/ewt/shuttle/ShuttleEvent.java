/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.shuttle.ShuttleEvent: a shuttle's
 * change (the items moved are not kept: no listener reads them).
 */
package oracle.bali.ewt.shuttle;

import java.util.EventObject;

/** A shuttle change. */
public class ShuttleEvent extends EventObject {

  public ShuttleEvent(Shuttle source, Object[] items) {
    super(source);
  }
}
