/*
 * Converts one property value between its model form and the text or flag held in an SXML
 * element, where the plain text of the value is not the SXML form.
 */
package oracle.javatools.db.ora.sxml;

/**
 * Converts property values to and from SXML values.
 */
public interface SXMLValueConverter {
  /**
   * The value to write for a property: null leaves the element out, Boolean true writes an empty
   * element, Boolean false leaves it out, anything else is written as its text.
   */
  Object getXMLValue(Object owner, Object propValue);

  /** The property value for the text read from an element. */
  Object getBeanValue(Object owner, Object propValue);
}
