/*
 * Where to dock a window: a position among the docked windows (0 first).
 */
package oracle.ide.docking;

/**
 * Docking position.
 */
public class DockingParam {
  private int _position = -1;

  public void setPosition(int position) {
    _position = position;
  }

  /** The position, or -1 for the end. */
  public int getPosition() {
    return _position;
  }
}
