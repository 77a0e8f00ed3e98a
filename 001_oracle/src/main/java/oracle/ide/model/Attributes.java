/*
 * The attribute flags of a model element (see ElementAttributes).
 */
package oracle.ide.model;

/**
 * A set of ElementAttributes flags.
 */
public class Attributes {
  private int _flags;

  public void set(int flag) {
    _flags |= flag;
  }

  public void clear(int flag) {
    _flags &= ~flag;
  }

  public boolean isSet(int flag) {
    return (_flags & flag) == flag;
  }
}
