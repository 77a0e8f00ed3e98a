/*
 * Attributes that cannot change; EMPTY_ATTRIBUTES is shared by elements without attributes.
 */
package oracle.ide.model;

/**
 * Unchangeable attributes.
 */
public class DefaultAttributes extends Attributes {
  /** No flags set. */
  public static final Attributes EMPTY_ATTRIBUTES = new DefaultAttributes();

  @Override
  public void set(int flag) {
    throw new UnsupportedOperationException("attributes are read-only");
  }

  @Override
  public void clear(int flag) {
    throw new UnsupportedOperationException("attributes are read-only");
  }
}
