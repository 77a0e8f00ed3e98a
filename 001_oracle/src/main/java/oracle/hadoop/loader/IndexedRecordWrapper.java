/*
 * Pulls named field values out of Avro indexed records and packs them into InputField containers.
 * The constructor fixes the list of field names. wrap must be called before getField or
 * getFieldValues; it resolves each name to a position whenever the record's schema differs from
 * the last one seen, and caches that schema and those positions for later records. getFieldValues
 * then reads values by cached position, while getField looks its name up in the cached schema on
 * every call. Errors name the missing field and list the schema's fields.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.messages.OraLoaderMessage;

import org.apache.avro.Schema;
import org.apache.avro.generic.IndexedRecord;

/**
 * Gathers input field values with specified names from Avro records or rows
 * that implement the IndexedRecord interface.
 */
public class IndexedRecordWrapper
{
  /**
   * A private copy, so later changes to the caller's array cannot put it out of step with
   * fieldPositions.
   */
  private final String[] fieldNames;

  /**
   * Null until a non-null record is wrapped, and again after wrap(null); ensureWrappedRecord
   * checks it before any value is read.
   */
  private IndexedRecord record;
  /**
   * Schema the cached positions were resolved against; it keeps its value while record is null.
   */
  private Schema schema;
  /**
   * fieldPositions[i] is the schema position of fieldNames[i]; entries are only meaningful after a
   * successful wrap.
   */
  private int[] fieldPositions;

  /**
   * Creates a record wrapper for collecting field values from Avro records or
   * rows that share the same schema.  This method throws an exception if the
   * field names array is null or empty.
   *
   * @param fieldNames The names of the fields expected from the Avro
   * data input files.
   *
   * @exception NullPointerException The first parameter is a null.
   * @exception IllegalArgumentException The first parameter references an
   * empty array.
   */
  public IndexedRecordWrapper(String[] fieldNames)
  {
    if (fieldNames == null)
      throw new NullPointerException("field name array is null");
    else if (fieldNames.length == 0)
      throw new IllegalArgumentException("field name array is empty");

    this.fieldNames = fieldNames.clone();
    fieldPositions = new int[fieldNames.length];
  }

  /**
   * Returns the value of a field with a specified name from the
   * Avro record or row currently wrapped.  The record must contain
   * a field with the specified name.
   *
   * @param name The name of the field to retrieve.
   *
   * @return A field value.  Null denotes a null field value.
   *
   * @exception OraLoaderException if a field with the specified name
   * does not exist in the record.
   *
   * @see #wrap(IndexedRecord)
   */
  private Object get(String name)
    throws OraLoaderException
  {
    // The name is looked up in the cached schema, which matches the current record, so it need not
    // be one of the constructor's names.
    Schema.Field field = schema.getField(name);

    if (field == null)
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                   OraLoaderMessage.MSG.PARSE_ERROR_FIELD_NOT_IN_INPUT,
                                   name, getSchemaDescription(schema));

    return record.get(field.pos());
  }

  /**
   * Returns the value of a field with a specified position from the
   * Avro record or row currently wrapped.  The record must have a
   * field at the specified position.
   *
   * @param pos The position of the field to retrieve.
   *
   * @return A field value.  Null denotes a null field value.
   *
   * @exception OraLoaderException If a field at the specified position
   * does not exist in the record.
   *
   * @see #wrap(IndexedRecord)
   */
  private Object get(int pos)
    throws OraLoaderException
  {
    try
    {
      // Any runtime failure from the record, such as an out-of-range index, is reported as a
      // missing field at this position.
      return record.get(pos);
    }
    catch (RuntimeException re)
    {
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                   OraLoaderMessage.MSG.PARSE_ERROR_FIELD_NOT_IN_INPUT,
                                   pos, getSchemaDescription(schema));
    }
  }

  /**
   * Wraps a record to expose the values of its fields.  The field
   * positions are resolved again whenever the schema of the record
   * differs from the schema of the previously wrapped record.
   *
   * This method throws an exception if the input record is non-null
   * and does not contain all the field names needed by the database
   * columns.   
   *
   * @param record The record whose fields should be made available.
   *
   * @exception OraLoaderException If the input record does not
   * contain all the required fields.
   */
  public void wrap(IndexedRecord record)
    throws OraLoaderException
  {    
    if (record != null)
    {
      Schema newSchema = record.getSchema();
    
      // A run of records with equal schemas resolves positions only once; the first record, or any
      // record whose schema changes, triggers a new lookup.
      if ((schema == null) || !schema.equals(newSchema))
      {
        // Resolve the current field names to new positions
        int len = fieldNames.length;
        int[] positions = new int[len];

        for (int i = 0; i < len; i++)
        {
          String name = fieldNames[i];

          try
          {
            // getField yields null for an unknown name, so pos() throws, and the catch below turns
            // that into a parse error naming the field and listing the record's fields.
            positions[i] = newSchema.getField(name).pos();
          }
          catch (RuntimeException re) // NullPointerException
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_FIELD_NOT_IN_INPUT,
                                         fieldNames[i], getSchemaDescription(newSchema));
          }
        }

        // Set only after every name has resolved, so a failed wrap leaves the previous schema and
        // record in place.
        fieldPositions = positions;
        schema = newSchema;
      }
    }

    // A null record is accepted; it only clears the wrapped record and keeps the cached schema and
    // positions.
    this.record = record;
  }

  /**
   * Returns the record currently wrapped.
   *
   * @return the record wrapped or a null if there is none.
   */
  public IndexedRecord unwrap()
  {
    return record;
  }

  /**
   * Returns an input field container with a value for a field
   * with the specified name from the current record.
   *
   * This method throws an exception if no record is currently
   * wrapped or if the record does not contain a field with the
   * specified name. See <code>wrap</code> to wrap a record.
   *
   * @param name The name of the field to retrieve.
   *
   * @return an input field container.
   *
   * @exception OraLoaderException If no record is currently wrapped
   * or the record does not have a field with the specified name.
   *
   * @see #getFieldValues
   * @see #wrap(IndexedRecord)
   */
  public InputField getField(String name)
    throws OraLoaderException
  {
    ensureWrappedRecord();

    // A new container on every call, unlike getFieldValues, which reuses the caller's array.
    InputField field = new InputField();
    
    try
    {
      field.setValue(get(name));
    }
    catch (OraLoaderException ole)
    {
      // The rethrow keeps the original code and cause and adds the requested field name to the
      // message.
      throw new OraLoaderException(ole.getCode(), ole,
                                   OraLoaderMessage.MSG.PARSE_NAMED_FIELD_GENERIC_ERROR,
                                   name, ole.getMessage());
    }

    return field;
  }

  /**
   * Populates an InputField array with field values from the
   * current record.  The array can contain fewer or more
   * fields than the Avro record.
   *
   * The method reuses the array and all its InputField children,
   * if there is one with the specified number of fields.
   * Otherwise, it allocates another array and InputField
   * objects to match the number of fields specified in the
   * constructor.
   *
   * @param fields An array of empty InputField objects
   * into which the field values will be copied.  If the array
   * is null or the length is different to the number of columns,
   * then a new array (of the same length as the number of
   * columns) and new InputFields will be allocated.
   *
   * @return An array of input field containers with field values.
   *
   * @exception OraLoaderException If no record is currently wrapped.
   *
   * @see #getField
   * @see #wrap(IndexedRecord)
   */
  public InputField[] getFieldValues(InputField[] fields)
    throws OraLoaderException
  {
    ensureWrappedRecord();

    // Reuse the input field array if it exists and has the correct
    // size.  Otherwise, allocate a new array for the record.

    InputField[] dst = fields;

    int len = fieldNames.length;

    // An array of the wrong length is replaced rather than resized. For example, three names and a
    // five-element array yield a fresh three-element array, with one slot per constructor name.
    if ((dst == null) || (dst.length != len))
      dst = new InputField[len];

    for (int i = 0; i < len; i++)
    {
      // Reuse the respective input field if necessary
      
      InputField field = dst[i];
    
      // Empty slots, including every slot of a new array, get a fresh InputField; existing ones
      // are overwritten in place, so the caller's objects change.
      if (field == null)
      {
        field = new InputField();
        dst[i] = field;
      }

      // Copy the field value

      try
      {
        // Reads by the position resolved in wrap, so no name lookup happens per record.
        field.setValue(get(fieldPositions[i]));
      }
      catch (OraLoaderException ole)
      {
        throw new OraLoaderException(ole.getCode(), ole,
                                     OraLoaderMessage.MSG.PARSE_NAMED_FIELD_GENERIC_ERROR,
                                     fieldNames[i], ole.getMessage());
      }
    }

    return dst;
  }

  /**
   * Throws an exception if there is no record wrapped.
   *
   * @exception OraLoaderException If there is no wrapped record.
   */
  private void ensureWrappedRecord()
    throws OraLoaderException
  {
    if (record == null)
      throw new OraLoaderException(OraLoaderException.CODE.INTERNAL,
                                   OraLoaderMessage.MSG.INTERNAL_ERROR,
                                   "No record wrapped");
  }

  /**
   * Returns a description of the schema.
   * The format is:
   *
   * "<name>"(, "<name>")*
   *
   * @param schema The schema to describe.
   *
   * @return A comma-separated list of quoted field names
   * (for display when logging an exception).
   */
  private String getSchemaDescription(Schema schema)
  {
    // Initial capacity only; the builder grows for longer lists.
    StringBuilder description = new StringBuilder(50);
    boolean firstTime = true;

    for (Schema.Field field : schema.getFields())
    {
      if (!firstTime)
        description.append(", ");
      else
        firstTime = false;

      // For fields a and b the result is "a", "b".
      description.append('\"');
      description.append(field.name());
      description.append('\"');
    }

    return description.toString();
  }

}
