/*
 * Presents a deserialized Hive struct as an Avro GenericRecord, reading and converting each field
 * only when a get method asks for it. The constructor looks up the Hive StructField and the
 * transformation for every entry of the index-to-name map once and caches them in
 * m_index2FieldInfo. get(int) uses that cache, while get(String) resolves the field by name on
 * every call. setInnerDeserializedObject swaps the wrapped row, so one wrapper with its inspector
 * and maps can serve many rows. Both put methods ignore their arguments.
 */
package oracle.hadoop.loader.lib.input;

import java.util.HashMap;
import java.util.Map;

import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.Transformation;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.hive.serde2.objectinspector.StructField;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;

/**
 * Wrapper that lazily extracts data from a deserialized Hive object.
 */
public class HiveToAvroLazyRecordWrapper implements GenericRecord
{
  // ObjectInspector for the Hive Record class
  private final StructObjectInspector m_structObjectInspector;
  // Hive deserialized object inspected by m_structObjectInspector
  protected Object m_deserializedInnerRecord;
  private final Schema m_schema;

  /**
   * Maps a positional index to a Hive field name; the constructor iterates it to build
   * m_index2FieldInfo.
   */
  private final Map<Integer, String> m_index2FieldName;
  /**
   * Per-field-name transformation overrides; any name that has no entry here uses m_defaultTransf.
   */
  private final Map<String, Transformation> m_fieldName2Transf;
  private final Transformation m_defaultTransf;
  /**
   * Built once in the constructor, so get(int) does no name lookup and no transformation fallback
   * per row.
   */
  private final Map<Integer, FieldInfo> m_index2FieldInfo;

  // Struct field and transformation resolved for one field index
  private static class FieldInfo
  {
    final StructField structField;
    final Transformation transformation;

    public FieldInfo(StructField structField, Transformation transformation)
    {
      super();
      this.structField = structField;
      this.transformation = transformation;
    }
  }

  /**
   * C'tor
   */
  public HiveToAvroLazyRecordWrapper(StructObjectInspector siObj,
                                     Schema schema,
                                     Map<Integer, String> index2FieldName,
                                     Map<String, Transformation> fieldName2Transf,
                                     Transformation defaultTransf)
  {
    // Creates a wrapper with no row; setInnerDeserializedObject must be called before the get
    // methods can return row data.
    this(null, siObj, schema, index2FieldName, fieldName2Transf, defaultTransf);
  }

  public HiveToAvroLazyRecordWrapper(Object deserializedRecord,
                                     StructObjectInspector structObjectInspector,
                                     Schema schema,
                                     Map<Integer, String> index2FieldName,
                                     Map<String, Transformation> fieldName2Transf,
                                     Transformation defaultTransf)
  {
    super();
    setInnerDeserializedObject(deserializedRecord);
    m_structObjectInspector = structObjectInspector;
    m_schema = schema;
    m_index2FieldName = index2FieldName;
    m_fieldName2Transf = fieldName2Transf;
    m_defaultTransf = defaultTransf;

    // Sized to the index map, because each entry yields exactly one FieldInfo.
    m_index2FieldInfo = new HashMap<Integer, FieldInfo>(m_index2FieldName.size());
    for (Map.Entry<Integer, String> fld : m_index2FieldName.entrySet())
    {
      Integer index = fld.getKey();
      String fieldName = fld.getValue();
      StructField structField = m_structObjectInspector.getStructFieldRef(fieldName);
      Transformation transformation = m_fieldName2Transf.get(fieldName);
      // Example: if the index map holds 0 to "name" and fieldName2Transf has no "name" key, index
      // 0 is cached with the default transformation.
      if (transformation == null)
        transformation = m_defaultTransf;

      FieldInfo fieldInfo = new FieldInfo(structField, transformation);
      m_index2FieldInfo.put(index, fieldInfo);
    }

  }

  /**
   * Resets the wrapped record so that this wrapper can be reused.
   */
  public void setInnerDeserializedObject(Object deserializedRecord)
  {
    m_deserializedInnerRecord = deserializedRecord;
  }

  @Override
  public void put(String key, Object v)
  {
    // Currently record is "read only".
  }

  @Override
  public Object get(String key)
  {
    Transformation transformation = null;
    // Skips the lookup when there are no overrides; the fallback rule matches the constructor's.
    if (!m_fieldName2Transf.isEmpty())
      transformation = m_fieldName2Transf.get(key);
    if (transformation == null)
      transformation = m_defaultTransf;

    return get(key, transformation);
  }

  public Object get(String key, Transformation transformation)
  {
    // Resolves the StructField by name on every call, unlike get(int), which reads the
    // constructor's cache.
    StructField structField = m_structObjectInspector.getStructFieldRef(key);
    return get(structField, transformation);
  }

  public Object get(StructField structField, Transformation transformation)
  {
    // Reads the raw field value from the current row. The transformation then receives both that
    // value and the field's own ObjectInspector, so it can convert according to the Hive type.
    Object retObj = m_structObjectInspector.getStructFieldData(m_deserializedInnerRecord,
                                                               structField);
    retObj = transformation.transform(structField.getFieldObjectInspector(), retObj);
    return retObj;
  }

  @Override
  public void put(int key, Object v)
  {
    // Currently record is "read only".
  }

  @Override
  public Object get(int index)
  {
    // Cached entries exist only for the indexes that were keys of the constructor's index map.
    FieldInfo fieldInfo = m_index2FieldInfo.get(index);
    return get(fieldInfo.structField, fieldInfo.transformation);
  }

  @Override
  public Schema getSchema()
  {
    // Returned exactly as it was given; the constructor does not check it against the Hive fields.
    return m_schema;
  }

  public StructObjectInspector getObjectInspector()
  {
    return m_structObjectInspector;
  }

  public Object getInnerRecordObject()
  {
    return m_deserializedInnerRecord;
  }

}
