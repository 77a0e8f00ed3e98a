/*
 * Exposes one Hive-deserialized row as an InputRecord, reading each field on demand through a
 * StructObjectInspector and converting it with a per-field Transformation. The constructor re-keys
 * the name-to-transformation map by struct field reference. get resolves a name to the same kind
 * of reference to find both the data and its transformation. One instance can be reused across
 * rows by calling setInnerDeserializedObject before each row's get calls.
 */
package oracle.hadoop.loader;

import java.util.HashMap;
import java.util.Map;

import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.Transformation;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.StructField;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;

public class LazyInputRecord implements InputRecord {
    /** object inspector of inner object */
    private final StructObjectInspector m_structObjectInspector;
    /** the deserialized inner record */
    protected Object m_deserializedInnerRecord;
    private final Map<StructField, Transformation> m_fieldRef2Transf;

    public LazyInputRecord(Object deserializedObject, StructObjectInspector structObjectInspector, Map<String, Transformation> fieldRef2Transf) {
        setInnerDeserializedObject(deserializedObject);
        m_structObjectInspector = structObjectInspector;
        
        // Reorganize transformation map to Field reference-Transformation mapping
        m_fieldRef2Transf = new HashMap<StructField, Transformation>(fieldRef2Transf.size());
        for(Map.Entry<String, Transformation> entry : fieldRef2Transf.entrySet()) {
            // Lookups in get succeed only when getStructFieldRef returns a reference equal to the
            // key stored here.
            m_fieldRef2Transf.put(m_structObjectInspector.getStructFieldRef(entry.getKey()), entry.getValue());
        }
    }
    
    public LazyInputRecord( StructObjectInspector structObjectInspector, Map<String, Transformation> fieldRef2Transf) {
        // Leaves the row null, so setInnerDeserializedObject must be called before get.
        this(null, structObjectInspector, fieldRef2Transf);
    }

    /**
     * Sets the inner deserialized record, so that one instance can be reused.
     * @param innerDeserializedObject the deserialized inner record
     */
    public void setInnerDeserializedObject(Object innerDeserializedObject) {
        m_deserializedInnerRecord = innerDeserializedObject;
    }
    
    /** 
     * Get value from the record
     * @param fieldNameOrPath field name
     */
    @Override
    public InputField get(String fieldNameOrPath) throws OraLoaderException {
        final StructField structFieldRef = m_structObjectInspector.getStructFieldRef(fieldNameOrPath);
        Transformation transf = m_fieldRef2Transf.get(structFieldRef);
        
        final Object fieldData = m_structObjectInspector.getStructFieldData(m_deserializedInnerRecord, structFieldRef);
        final ObjectInspector objectInspector = structFieldRef.getFieldObjectInspector();
        
        // Nothing is cached: each call reads the field from the current row and wraps the
        // transformed value in a new InputField. The requested field must have a transformation in
        // the map.
        return new InputField(transf.transform(objectInspector, fieldData));
    }

}
