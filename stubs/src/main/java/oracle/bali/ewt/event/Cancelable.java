/*
 * Stand-in for the maker's UI toolkit interface oracle.bali.ewt.event.Cancelable: an event whose
 * default action a listener can cancel.
 */
package oracle.bali.ewt.event;

/** An event that can be cancelled. */
public interface Cancelable {
  void cancel();
  boolean isCanceled();
}
