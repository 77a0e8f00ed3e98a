/*
 * Stand-in for the maker's UI toolkit interface oracle.bali.ewt.shuttle.ShuttleListener.
 */
package oracle.bali.ewt.shuttle;

import java.util.EventListener;

/** Told when a shuttle moves, removes or reorders items. */
public interface ShuttleListener extends EventListener {
  void shuttleItemsMoved(ShuttleEvent event);
  void shuttleItemsRemoved(ShuttleEvent event);
  void shuttleItemsReordered(ShuttleEvent event);
}
