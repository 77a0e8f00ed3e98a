/*
 * An identification code as the tag data translation rules see it: a set of named field values
 * that rules read and add to.
 */
package oracle.mgd.idcode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named fields of one code; Rule.eval reads fields and stores its result as a new field.
 */
public class IDCode
{
  private final Map<String, String> fields = new LinkedHashMap<String, String>();

  public IDCode()
  {
  }

  /** The field's value, or null when it is not set. */
  public String getField(String name)
  {
    return fields.get(name);
  }

  /** Sets or replaces a field. */
  public void addField(String name, String value)
  {
    fields.put(name, value);
  }

  public String toString()
  {
    return fields.toString();
  }
}
