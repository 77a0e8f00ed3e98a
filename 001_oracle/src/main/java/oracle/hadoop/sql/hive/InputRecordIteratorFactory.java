/*
 * Builds an iterator of InputRecord values for one xcat split. newIterator first copies the
 * partition's job properties into the configuration. It then creates and initializes the
 * partition's SerDe, instantiates its input format through the mapred or mapreduce API depending
 * on the split, and wraps the record reader in a value iterator. InputRecordIterator deserializes
 * each value with the SerDe and exposes it through a LazyInputRecord, together with a per-column
 * Transformation map. For partitioned tables the partition column values are parsed and converted
 * once in the constructor, then appended to every row through a union struct inspector, so all
 * rows share the same partition values.
 */
package oracle.hadoop.sql.hive;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import oracle.hadoop.loader.InputRecord;
import oracle.hadoop.loader.LazyInputRecord;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.BytesWritableToByteBuffer;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.CachedValueTransform;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.DecimalToString;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.SimplePrimitiveTransform;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.Transformation;
import oracle.hadoop.loader.lib.input.HiveToAvroInputFormat.UnionTransform;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.messages.OraLoaderMessage.MSG;
import oracle.hadoop.sql.xcat.common.XCatSplit;
import oracle.hadoop.sql.xcat.hadoop.mapred.XCatMapredSplit;
import oracle.hadoop.sql.xcat.hadoop.mapreduce.XCatMapreduceSplit;
import oracle.hadoop.sql.xcat.schema.XCatFieldSchema;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;
import oracle.hadoop.sql.xcat.schema.XCatTableInfo;
import oracle.hadoop.utils.HadoopCompatibility;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.serde2.SerDe;
import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.hive.serde2.SerDeUtils;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.hive.serde2.lazy.LazyFactory;
import org.apache.hadoop.hive.serde2.lazy.LazyObject;
import org.apache.hadoop.hive.serde2.lazy.objectinspector.primitive.LazyPrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector.Category;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.PrimitiveObjectInspector.PrimitiveCategory;
import org.apache.hadoop.hive.serde2.objectinspector.StandardStructObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.StructField;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.UnionObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.typeinfo.PrimitiveTypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoFactory;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoUtils;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskAttemptID;
import org.apache.hadoop.util.ReflectionUtils;

/** A factory for creating iterators over the records in an xcat input split. */
public class InputRecordIteratorFactory {
  protected static final Log LOG = LogFactory.getLog(InputRecordIteratorFactory.class);

  /**
   * Create Hive's InputFormat specified in XCat table. Then get the InputSplit
   * and record reader using the InputFormat. Create a LazyInputRecord Iterator
   * over the record reader.
   */
  public static java.util.Iterator<InputRecord> newIterator(Configuration conf,
      XCatTableInfo xti, XCatPartInfo xpi, XCatSplit split)
    throws IOException, InterruptedException, ClassNotFoundException
  {
    // Must run before getSerDe and the input format are created, since both are built from conf
    // and would otherwise miss the partition's job properties.
    augmentConf(conf, xti, xpi);
    SerDe serDe = getSerDe(conf, xpi);

    // The class name comes from the partition, not the table, so each partition may use its own
    // input format; it is cast below to whichever API the split uses.
    Class<?> origInputFormatClass =
      conf.getClassByName(xpi.getInputFormatClassName());

    Iterator<Writable> rrIter;
    Object reader;

    // The split kind decides the API: a mapred split is read through a JobConf built from conf
    // with a null reporter, a mapreduce split through a newly made TaskAttemptContext.
    if (split.isMapred()) {
      org.apache.hadoop.mapred.InputSplit baseSplit =
          ((XCatMapredSplit)split).getBaseSplit();
      @SuppressWarnings("unchecked")
      final Class<org.apache.hadoop.mapred.InputFormat<?,? extends Writable>>
        inputFormatClass =
        (Class<org.apache.hadoop.mapred.InputFormat<?,? extends Writable>>)
          origInputFormatClass;
      // The mapred API needs a JobConf, so one is built from the already augmented conf and passed
      // to both the input format and its reader.
      final JobConf jobConf = new JobConf(conf);
      org.apache.hadoop.mapred.InputFormat<?, ? extends Writable> inputFormat =
          (org.apache.hadoop.mapred.InputFormat<?, ? extends Writable>)
            ReflectionUtils.newInstance(inputFormatClass, jobConf);
      org.apache.hadoop.mapred.RecordReader<?, ? extends Writable> rr =
          inputFormat.getRecordReader(baseSplit, jobConf, Reporter.NULL);
      rrIter = new MapredRecordReaderValIterator(rr);
      reader = rr;
    } else {
      org.apache.hadoop.mapreduce.InputSplit baseSplit =
          ((XCatMapreduceSplit)split).getBaseSplit();
      @SuppressWarnings("unchecked")
      final Class<org.apache.hadoop.mapreduce.InputFormat<?,? extends Writable>>
          inputFormatClass =
        (Class<org.apache.hadoop.mapreduce.InputFormat<?,? extends Writable>>)
          origInputFormatClass;
      org.apache.hadoop.mapreduce.InputFormat<?, ? extends Writable>
        inputFormat =
          (org.apache.hadoop.mapreduce.InputFormat<?, ? extends Writable>)
            ReflectionUtils.newInstance(inputFormatClass, conf);
      // A mapreduce reader needs a task context; one is made from conf with a new, default
      // TaskAttemptID.
      TaskAttemptContext taskAttemptContext =
        HadoopCompatibility.makeTaskAttemptContext(conf,
            new TaskAttemptID());
      org.apache.hadoop.mapreduce.RecordReader<?, ? extends Writable> rr =
          inputFormat.createRecordReader(baseSplit, taskAttemptContext);
      // In the mapreduce API the reader must be initialized before its first nextKeyValue, which
      // the value iterator issues on its first hasNext or next.
      rr.initialize(baseSplit, taskAttemptContext);

      rrIter = new MapreduceRecordReaderValIterator(rr);
      reader = rr;
    }

    boolean built = false;
    try {
      InputRecordIterator iter = new InputRecordIterator(conf, xti, xpi, serDe, rrIter);
      built = true;
      return iter;
    } finally {
      if (!built) {
        closeReader(reader);
      }
    }
  }

  /**
   * Copies every job property of the partition into conf, overwriting any existing key of the same
   * name; the table info is not read.
   */
  static void augmentConf(Configuration conf, XCatTableInfo xti,
      XCatPartInfo xpi) {
    for (Map.Entry<String, String> e : xpi.getJobProperties().entrySet()) {
      conf.set(e.getKey(), e.getValue());
    }
  }

  /**
   * Create a SerDe as specified in the Hive's partition schema.
   * @param conf - job configuration
   * @param xpi - partition info
   * @return the SerDe to use for this partition
   * @throws IOException
   * @throws InterruptedException 
   */
  private static SerDe getSerDe(Configuration conf,
      XCatPartInfo xpi) throws IOException, InterruptedException {
    // A failed class lookup is rethrown as IOException so callers see one checked type; the SerDe
    // is then created through ReflectionUtils, which also hands conf to it when it is
    // Configurable.
    Class<?> serdeClass;
    try {
      serdeClass = conf.getClassByName(xpi.getSerdeClassName());
    } catch (ClassNotFoundException cnfe) {
      throw new IOException(cnfe);
    }
    SerDe serde =
        (SerDe) ReflectionUtils.newInstance(serdeClass, conf);

    try {
      // initialize receives the partition's SerDe properties and must finish before
      // InputRecordIterator asks the SerDe for its object inspector.
      serde.initialize(conf, xpi.getSerDeProperties());
    } catch (SerDeException sdex) {
      throw new IOException("Error initializing serde");
    }
    return serde;
  }

  /**
   * Adapts the raw value iterator to InputRecord: hasNext delegates to rrValIterator, and next
   * deserializes the value with the shared SerDe. One LazyInputRecord and one recordHalves array
   * are kept across calls, so a returned record is only valid until the next call to next.
   */
  private static class InputRecordIterator implements Iterator<InputRecord> {
    private final Iterator<Writable> rrValIterator;
    private final boolean partitioned;
    /** Record returned by {@code next()}, reused for each record. */
    private LazyInputRecord lazyInputRecord;
    /**
     * Maps each column name, data and partition columns alike, to the Transformation that converts
     * its inspected value; partition entries become CachedValueTransform once their values are
     * cached.
     */
    private final Map<String,Transformation> transfMap;
    private final SerDe serDe;

    /** Holds the deserialized column data at index 0 and the partition
     * column values at index 1, if the table is partitioned. */
    private Object[] recordHalves = new Object[2];

    /** The object inspector that will be wrapped over side tuple
     * {@code recordHalves}, if the table is partitioned. Otherwise, serde's
     * inspector. */
    private StructObjectInspector structObjectInspector = null;
    
    protected StructObjectInspector std_structObjectInspector = null;

    @SuppressWarnings("unchecked")
    public InputRecordIterator(Configuration conf, XCatTableInfo xti,
        XCatPartInfo xpi, SerDe serDe,
        final Iterator<Writable> rrValIterator) throws IOException, InterruptedException
    {
      this.rrValIterator = rrValIterator;
      this.serDe = serDe;

      // retrieve manufactured schema, preserving order, from SerDe
      StructField[] hiveTableFields = null;
      try {
        // The SerDe's inspector describes the data columns only; it must be a struct so that its
        // fields can be listed in declared order.
        ObjectInspector oi = serDe.getObjectInspector();
        if (oi.getCategory() != Category.STRUCT) {
          throw new IOException(
            "Can only deserialize struct types, but got: "
              + oi.getTypeName());
        }

        this.structObjectInspector = (StructObjectInspector) oi;

        List<? extends StructField> hiveTableFieldsList =
            structObjectInspector.getAllStructFieldRefs();
        hiveTableFields =
            hiveTableFieldsList.toArray(
                new StructField[hiveTableFieldsList.size()]);

      } catch (SerDeException e) {
        throw new IOException("Error getting serde's object inspector");
      }

      List<String> partitionColNames =
          xti.getPartitionColumns().getFieldNames();

      int numPartitions = partitionColNames.size();
      // A table counts as partitioned when it declares at least one partition column; this flag
      // selects the two-element row layout in prepareDeserializedInputValue.
      this.partitioned = numPartitions > 0;

      // One entry per data column plus one per partition column; e.g. 5 data and 2 partition
      // columns give a capacity of 7.
      int initCapacity = hiveTableFields.length + partitionColNames.size();
      this.transfMap = new HashMap<String,Transformation>(initCapacity);

      for (StructField structField : hiveTableFields) {
        String colName = structField.getFieldName();
        ObjectInspector insp = structField.getFieldObjectInspector();
        if (LOG.isDebugEnabled()) {
          String insp_name = insp.getTypeName();
          LOG.debug("StructObjInsp field" + transfMap.size() + 
              ": " + colName + '\t' + insp_name);
        }
        // A data column and a partition column with the same name would share one map entry, with
        // the later put winning.
        transfMap.put(colName, getTransformationForHiveType(insp));
      }

      if (partitioned) {
        // Handle partition columns appended to each tuple.
        List<Object> lazyDeserializedColumns =
            new ArrayList<Object>(partitionColNames.size());
        List<ObjectInspector> primInspectors =
            new ArrayList<ObjectInspector>(partitionColNames.size());

        // Each partition value arrives as a string and is converted by type: string values are
        // kept as they are, binary values are parsed from hex tokens, and other primitives are
        // wrapped in lazy objects over their text bytes.
        for (XCatFieldSchema field : xti.getPartitionColumns().getFields()) {
          String typeString = field.getTypeString();
          String partName = field.getName();
          String partValue = xpi.getPartitionValue(partName);

          // Only primitive partition types are accepted; a map, list, struct or union type string
          // fails the constructor with IOException.
          if (!isHivePrimitiveColumnType(typeString)) {
            throw new IOException(
                OraLoaderMessage.getString(OraLoaderMessage.MSG.
                HIVE_COL_TYPE_NOT_SUPPORTED, typeString));
          }

          ObjectInspector primObjectInspectorForPartCol;
          if (typeString.equalsIgnoreCase("string")) {
            primObjectInspectorForPartCol =
                PrimitiveObjectInspectorFactory.
                javaStringObjectInspector;
            primInspectors.add(primObjectInspectorForPartCol);
            lazyDeserializedColumns.add(partValue);
          } else if (typeString.equalsIgnoreCase("binary")) {
            // The value is given as whitespace-separated hex strings.
            String [] vals = partValue == null ? new String[0] : partValue.split("\\s");
            // Capacity equals the string's length in characters; only the first position() bytes
            // are copied into the BytesWritable, so unused capacity is dropped.
            ByteBuffer bb = ByteBuffer.allocate(partValue == null ? 0 : partValue.length());
            for(String val : vals) {
              bb.put(MiscUtils.hexStringToByte(val));
            }
            BytesWritable bw = new BytesWritable();
            bw.set(bb.array(),0,bb.position());
            // A writable inspector matches the BytesWritable stored for this column, unlike the
            // lazy inspectors used for the other non-string types.
            primObjectInspectorForPartCol =
                PrimitiveObjectInspectorFactory.getPrimitiveWritableObjectInspector(
                    getHivePrimitiveTypeInfo(typeString).getPrimitiveCategory());
            lazyDeserializedColumns.add(bw);
            primInspectors.add(primObjectInspectorForPartCol);
          } else {
            // A lazy inspector, not escaped and with escape byte 0, parses the text form; e.g.
            // partition value "42" on an int column becomes a lazy int over the bytes of "42".
            primObjectInspectorForPartCol =
                getPrimitiveObjectInspector(typeString, false,
                  (byte) 0);
            primInspectors.add(primObjectInspectorForPartCol);

            Text text;
            // A null partition value becomes an empty Text, so the lazy object is initialized over
            // zero bytes.
            if (partValue != null)
              text = new Text(partValue);
            else 
              text = new Text();
            
            LazyObject<? extends ObjectInspector> lazyObject =
                LazyFactory.createLazyObject(primObjectInspectorForPartCol);
            ByteArrayRef ref = new ByteArrayRef();
            ref.setData(text.getBytes());

            // Text.getBytes can return a backing array longer than the content, so the length
            // comes from getLength rather than the array.
            lazyObject.init(ref, 0, text.getLength());
            lazyDeserializedColumns.add(lazyObject);
          }
          // The transformation is chosen from the inspector just added, so it matches the form of
          // the stored value; cachePartitionValue looks this entry up by name.
          transfMap.put(partName, getTransformationForHiveType(primObjectInspectorForPartCol));
        }

        // Normalize partition-column values to plain Java object forms.
        if (LOG.isDebugEnabled()) {
          LOG.debug("Before cache partition values");
          logTransformationMap(transfMap);
        }
        // Runs after every partition entry is in transfMap and before partInsp is built, so the
        // struct inspector sees the replacement inspectors of cached values.
        cachePartitionValue(partitionColNames, primInspectors, lazyDeserializedColumns,
            transfMap, SimplePrimitiveTransform.INSTANCE);

        // Names and inspectors are paired by position, so both lists must follow the order of
        // getPartitionColumns, as they do when filled above.
        StandardStructObjectInspector partInsp =
            ObjectInspectorFactory.getStandardStructObjectInspector(
              partitionColNames,
                primInspectors);
        // The same list object serves every row; only slot 0 of recordHalves changes per record.
        recordHalves[1] = lazyDeserializedColumns;

        // Combine the data and partition inspectors into a single struct view.
        {
          List<StructObjectInspector> nonLazyObjInspList = new ArrayList<StructObjectInspector>(2);
          nonLazyObjInspList.add(structObjectInspector);
          nonLazyObjInspList.add(partInsp);
          // The union struct inspector reads recordHalves as one row: the data fields first, then
          // the partition fields.
          this.structObjectInspector =
              ObjectInspectorFactory.
              getUnionStructObjectInspector(nonLazyObjInspList);
        }
      }
      if (LOG.isDebugEnabled())
        logTransformationMap(transfMap);
    }
    
    /* Converts the partition column values to plain Java forms once, so that
     * every record can reuse the cached values.
     * */
    private void cachePartitionValue(final List<String> partitionColNames,
        List<ObjectInspector> primInspectors,
        List<Object> lazyDeserializedColumns, Map<String, Transformation> transfMap1,
        Transformation defaultTransform) {
      {
        // Cache partition values.
        Iterator<String> colNameIter = partitionColNames.iterator();
        // The three lists are walked in lockstep, so they must have the same length and column
        // order; a shorter value or inspector list makes next() throw NoSuchElementException.
        ListIterator<Object> lazyDeserialIter = lazyDeserializedColumns.listIterator();
        ListIterator<ObjectInspector> primInspIter = primInspectors.listIterator();
        while (colNameIter.hasNext()) {
          String name = colNameIter.next();
          Object partVal = lazyDeserialIter.next();
          ObjectInspector insp = primInspIter.next();
          
          // A column with no map entry falls back to defaultTransform.
          Transformation tx = transfMap1.get(name);
          if (tx == null)
            tx = defaultTransform;

          try {
            // On success the list slot, the inspector and the map entry are replaced together,
            // keeping all three consistent with the cached value.
            Object cachedVal = tx.transform(insp, partVal);
            lazyDeserialIter.set(cachedVal);
            transfMap1.put(name, CachedValueTransform.INSTANCE);
            ObjectInspector cachedValInsp;
            // A null result gets the void inspector; otherwise the Java inspector for the result's
            // class is used, e.g. a String result gets the Java string inspector.
            if (cachedVal == null)
              cachedValInsp = PrimitiveObjectInspectorFactory.javaVoidObjectInspector;
            else
              cachedValInsp = 
                  PrimitiveObjectInspectorFactory.getPrimitiveObjectInspectorFromClass(cachedVal.getClass());
            primInspIter.set(cachedValInsp);
          } catch (Exception tex) {
            // When transform throws, the column keeps its uncached value, inspector and
            // transformation, which are then applied per record; the failure is logged only when
            // debug is enabled.
            if (LOG.isDebugEnabled()) {
              LOG.debug("Caching value for part col " + name + " failed", tex);
            }
          }
        }
      }
    }
    
    /**
     * For a partitioned table the row goes into slot 0 of the shared recordHalves array to match
     * the union inspector; otherwise the SerDe's object is returned as is.
     */
    private Object prepareDeserializedInputValue(Object preFormatObj) {
      if (partitioned) {
        recordHalves[0] = preFormatObj;
        return recordHalves;
      } else {
        return preFormatObj;        
      }
    }

    @Override
    public InputRecord next() {
      // Propagates whatever the value iterator throws once it is exhausted, so hasNext should be
      // checked first.
      Writable result = rrValIterator.next();
      try {
        // SerDeException is wrapped in RuntimeException because Iterator.next cannot declare
        // checked exceptions.
        Object deserializedObj = serDe.deserialize(result);
        // With reuse on, every call after the first returns the same LazyInputRecord holding a new
        // inner object, so a caller must finish with one record before asking for the next.
        if (REUSE_INPUT_RECORD && lazyInputRecord != null)
          lazyInputRecord.setInnerDeserializedObject(
              prepareDeserializedInputValue(deserializedObj));
        else
          lazyInputRecord =
            new LazyInputRecord(prepareDeserializedInputValue(deserializedObj),
              structObjectInspector, transfMap);
        return lazyInputRecord;
      } catch (SerDeException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public boolean hasNext() {
      return rrValIterator.hasNext();
    }

    @Override
    public void remove() { throw new UnsupportedOperationException(); }


    /**
     * Map, list and struct values are rendered as JSON text, primitives are chosen by type name,
     * and a union gets one transformation per alternative, built recursively in inspector order;
     * e.g. uniontype<int,map<string,int>> yields a simple transform and a JSON transform.
     */
    static Transformation getTransformationForHiveType(ObjectInspector inspector) {
      switch (inspector.getCategory()) {
        case MAP:
        case LIST:
        case STRUCT:
          return ToJSONString.INSTANCE;
        case PRIMITIVE:
          return getTransformationForPrimitiveHiveType(inspector.getTypeName());
        case UNION:
          List<? extends ObjectInspector> objectInspectors = 
            ((UnionObjectInspector) inspector).getObjectInspectors();
          Transformation[] transformations = new Transformation[objectInspectors.size()];
          // Starts at -1 because the index is pre-incremented, so the first alternative lands at
          // 0.
          int idx = -1;
          for (ObjectInspector nestedInsp : objectInspectors)
            transformations[++idx] = getTransformationForHiveType(nestedInsp);
          return new UnionTransform(transformations);
        default:
          throw new IllegalArgumentException(OraLoaderMessage.
              getString(MSG.HIVE_COL_TYPE_NOT_SUPPORTED, inspector.getTypeName() + " (" + inspector.getCategory() + ')'));
      }
    }


    static Transformation getTransformationForPrimitiveHiveType(String typeName) {
      // Any name ending in int (tinyint, smallint, int, bigint) and the plain scalar types use
      // SimplePrimitiveTransform; decimal, char and varchar match by prefix, so parameterized
      // forms such as decimal(10,2) or varchar(20) are covered. The prefix checks are
      // case-sensitive, unlike the others.
      if (typeName.toLowerCase().endsWith("int") || 
          typeName.equalsIgnoreCase("string") ||
          typeName.equalsIgnoreCase("double") ||
          typeName.equalsIgnoreCase("float") ||
          typeName.equalsIgnoreCase("boolean") ||
          typeName.equalsIgnoreCase("timestamp") ||
          typeName.equalsIgnoreCase("date"))
        return SimplePrimitiveTransform.INSTANCE;
      else if (typeName.startsWith("decimal"))
        return DecimalToString.INSTANCE;
      else if (typeName.startsWith("char") || 
          typeName.startsWith("varchar"))
        return HiveToAvroInputFormat.CharToString.INSTANCE;
      else if (typeName.equalsIgnoreCase("binary"))
        return BytesWritableToByteBuffer.INSTANCE;
      else
        throw new IllegalArgumentException(OraLoaderMessage.
            getString(MSG.HIVE_COL_TYPE_NOT_SUPPORTED, typeName));
    }

  }

  /**
   * Renders any inspected value as JSON text via Hive's SerDeUtils; it holds no state, so the
   * single INSTANCE is shared.
   */
  public static class ToJSONString implements Transformation {
    @Override
    public Object transform(ObjectInspector objectInspector, Object lazy) {
      return SerDeUtils.getJSONString(lazy, objectInspector);
    }

    public final static ToJSONString INSTANCE = new ToJSONString();
  }


  private static boolean isHivePrimitiveColumnType(String typeStr1) {
    // Parses a Hive type string such as "int" or "map<string,int>" and reports whether its
    // category is primitive.
    TypeInfo typeInfo = TypeInfoUtils.getTypeInfoFromTypeString(typeStr1);
    return typeInfo.getCategory() == Category.PRIMITIVE;
  }

  private static void closeReader(Object reader) {
    try {
      if (reader instanceof org.apache.hadoop.mapred.RecordReader) {
        ((org.apache.hadoop.mapred.RecordReader<?, ?>) reader).close();
      } else if (reader instanceof org.apache.hadoop.mapreduce.RecordReader) {
        ((org.apache.hadoop.mapreduce.RecordReader<?, ?>) reader).close();
      }
    } catch (IOException e) {
      LOG.debug("Error closing record reader", e);
    }
  }

  private static void logTransformationMap(Map<String, Transformation> transfMap1) {
    for (Map.Entry<String, Transformation> ent : transfMap1.entrySet()) {
      LOG.debug(ent.getKey() + "->" + ent.getValue().getClass().getName());
    }    
  }

  /**
   * Reflection lets either getLazyObjectInspector signature be used: the one taking
   * PrimitiveTypeInfo is tried first, then the one taking PrimitiveCategory; if neither is
   * declared, an IOException is raised.
   */
  private static PrimitiveObjectInspector getPrimitiveObjectInspector(
      String typeString, boolean extBoolean, byte extSep) throws IOException {
    PrimitiveTypeInfo primTypeinfo =
        getHivePrimitiveTypeInfo(typeString);
    try {
      try {
        // getLazyObjectInspector(PrimitiveTypeInfo primitiveTypeInfo, boolean escaped, byte escapeChar)
        Method method =
            LazyPrimitiveObjectInspectorFactory.class.
              getDeclaredMethod("getLazyObjectInspector",
                  PrimitiveTypeInfo.class, boolean.class, byte.class);
        return (PrimitiveObjectInspector)
            method.invoke(null, primTypeinfo, extBoolean, extSep);
      } catch (NoSuchMethodException nsme2) {
        try {
          // getLazyObjectInspector(PrimitiveCategory primitiveCategory, boolean escaped,
          // byte escapeChar)
          Method method =
              LazyPrimitiveObjectInspectorFactory.class.
                getDeclaredMethod("getLazyObjectInspector",
                    PrimitiveObjectInspector.PrimitiveCategory.class, boolean.class, byte.class);
          PrimitiveCategory primCategory;
          primCategory = primTypeinfo.getPrimitiveCategory();
          return (PrimitiveObjectInspector)
              method.invoke(null, primCategory, extBoolean, extSep);
        } catch (NoSuchMethodException nsme3) {
          throw new IOException("Could not invoke LazyPrimitiveObjectInspectorFactory.getLazyObjectInspector:" +
                  " no known signature found");
        }
      }
    } catch (IllegalAccessException iae) {
      throw new IOException(iae);
    } catch (InvocationTargetException ite) {
      throw new IOException(ite);
    }
  }
  
  /**
   * Resolves a type string such as "int" or "varchar(10)" through
   * TypeInfoFactory.getPrimitiveTypeInfo, called reflectively; any reflection failure, including
   * an absent method, is rethrown as IOException.
   */
  private static PrimitiveTypeInfo getHivePrimitiveTypeInfo(String tableColTypeStr)
      throws IOException {
    try {
      // Looked up reflectively: getPrimitiveTypeInfo(String)
      Method method =
          TypeInfoFactory.class.
          getDeclaredMethod("getPrimitiveTypeInfo",
          String.class);
      return (PrimitiveTypeInfo)
          method.invoke(null, tableColTypeStr);
    } catch (NoSuchMethodException nsme) {
      throw new IOException(nsme);
    } catch (IllegalAccessException iae) {
      throw new IOException(iae);
    } catch (InvocationTargetException ite) {
      throw new IOException(ite);
    }
  }
  
  /**
   * When true, InputRecordIterator.next updates and returns one LazyInputRecord instead of
   * allocating a new one per row.
   */
  protected final static boolean REUSE_INPUT_RECORD = true;

}
