/*
 * Holds one record's fields in a hash map keyed by field name. set fills the map, get looks a name
 * up and returns null for a name never set, and reset empties the map for reuse.
 */
package oracle.hadoop.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides access to an input source that is unpacked eagerly.
 * It uses a hash map to retrieve field values.
 */
public class EagerInputRecord
  implements InputRecord
{
  // The record stores a map of field names to field values

  private Map<String, InputField> map = new HashMap<String, InputField>();

  @Override
  public InputField get(String name)
    throws OraLoaderException
  {
    return map.get(name);
  }

  public void set(String fieldName, InputField field)
  {
      map.put(fieldName, field);
  }

  public void reset()
  {
    map.clear();
  }
}
