/*
 * Attribute flags of model elements, set in an element's Attributes.
 */
package oracle.ide.model;

/**
 * Flags an element's Attributes can hold.
 */
public final class ElementAttributes {
  /** The user may delete the element. */
  public static final int DELETEABLE = 1;
  /** The element's label leaves out its file extension. */
  public static final int HIDE_FILE_EXTENSION = 8;

  private ElementAttributes() {
  }
}
