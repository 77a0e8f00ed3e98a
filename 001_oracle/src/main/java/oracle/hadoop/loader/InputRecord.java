package oracle.hadoop.loader;

/**
 * Interface to allow direct access to input records which
 * may be parsed to provide values for table columns.
 */
public interface InputRecord
{
  /**
   * Retrieves an input field for the specified name from the current record.
   * @return Input field value. Returns null if the field is not present in the record
   */
  public InputField get(String fieldName)
    throws OraLoaderException;
}
