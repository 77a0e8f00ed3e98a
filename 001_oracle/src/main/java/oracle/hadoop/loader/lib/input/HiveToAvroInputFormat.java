/*
 * Presents the rows of one Hive table as Avro IndexedRecords to a MapReduce job. getSplits reads
 * the database and table names from the job configuration and looks the table up in the Hive
 * metastore. It then asks each selected partition's input format, or the table's own, for splits,
 * and wraps each split in a HiveInputSplit together with the partition, the table and the
 * storage-handler job properties. At read time HiveToAvroRecordReader takes the SerDe from that
 * split and builds a nullable Avro record schema from the SerDe's struct fields plus any partition
 * columns. It hands each deserialized row to one reused lazy record wrapper. Per-column
 * Transformation objects, chosen by translateHiveType and kept in a map keyed by column name, turn
 * Hive values into the Java objects the schema expects.
 */
package oracle.hadoop.loader.lib.input;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.HiveUtils;
import oracle.hadoop.utils.MiscUtils;

import org.apache.avro.Schema;
import org.apache.avro.generic.IndexedRecord;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.HiveMetaStoreClient;
import org.apache.hadoop.hive.metastore.TableType;
import org.apache.hadoop.hive.metastore.api.Partition;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.hadoop.hive.metastore.api.hive_metastoreConstants;
import org.apache.hadoop.hive.ql.exec.Utilities;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.plan.PlanUtils;
import org.apache.hadoop.hive.ql.plan.TableDesc;
import org.apache.hadoop.hive.serde2.SerDe;
import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.hive.serde2.lazy.LazyFactory;
import org.apache.hadoop.hive.serde2.lazy.LazyObject;
import org.apache.hadoop.hive.serde2.lazy.objectinspector.primitive.LazyPrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.ListObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.MapObjectInspector;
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
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.util.ReflectionUtils;
import org.apache.thrift.TException;

/**
 * Exposes Hive table data as a sequence of Avro IndexedRecords.
 * Underlying data can be in any format supported by Hive.
 * Schema is derived from a Hive table description.
 */
public class HiveToAvroInputFormat extends InputFormat<Object, IndexedRecord> {
  // Logger
  protected static final Log LOG = LogFactory.getLog(HiveToAvroInputFormat.class);

  // Hive to Avro configuration properties base
  protected static final String PROPERTY_BASE = "oracle.hadoop.loader.input.hive";

  /**
   * HIVE input configuration options
   */
  /**
   * Specifies a Hive database name.
   * Can be declared in oracle.hadoop.loader.input.hive.databaseName
   * @see #PROPERTY_TABLE_NAME
   */
  public static final String PROPERTY_DB_NAME = PROPERTY_BASE + ".databaseName";

  /**
   * Specifies a Hive table name.
   * Can be declared in oracle.hadoop.loader.input.hive.tableName
   */
  public static final String PROPERTY_TABLE_NAME = PROPERTY_BASE + ".tableName";

  /**
   * Specifies the partitions to load.
   * Can be declared in oracle.hadoop.loader.input.hive.partitionFilter
   */
  public static final String PROPERTY_PART_FILTER = PROPERTY_BASE + ".partitionFilter";

  /**
   * Hive table types supported by {@code HiveToAvroInputFormat}.
   */
  static final EnumSet<TableType> SUPPORTED_HIVE_TABLE_TYPES = EnumSet.of(TableType.MANAGED_TABLE,
                                                                          TableType.EXTERNAL_TABLE);

  // Single read/write IndexedRecord instead of instantiation for each call of RecordReader.getCurrentValue
  // See comment in HiveToAvroRecordReader.getCurrentValue() below
  protected static final boolean REUSE_INDEXED_RECORD = true;

  // Construct RecordReader. See RecordReader code below.
  @Override
  public RecordReader<Object, IndexedRecord>
  createRecordReader(InputSplit split, TaskAttemptContext context)
    throws IOException, InterruptedException {
    // The split and context are not used here; the reader receives both in initialize, which the
    // framework calls before any record is read.
    return new HiveToAvroRecordReader();
  }

  // Construct one InputSubSplit for one InputFormat subsplit
  @Override
  public List<InputSplit>getSplits(JobContext context)
    throws IOException, InterruptedException {

    // Collects the splits of every partition, from both the mapred and mapreduce input format
    // APIs, into the single list this method returns.
    List<InputSplit> split_list = new ArrayList<InputSplit>();
    Configuration    context_conf = context.getConfiguration();
    HiveConf         hive_conf = HiveUtils.newHiveConf(context_conf);
    // Declared outside the try so that the finally block can close the client even when a lookup
    // throws.
    HiveMetaStoreClient hclient = null;

    try {
      hclient = HiveUtils.newHiveMetaStoreClient(hive_conf);

      String db_name = context_conf.get(PROPERTY_DB_NAME);
      // A missing or empty name fails at once with a configuration message that names the
      // property, before any metastore call is made.
      if(db_name == null || db_name.length() == 0) {
        throw new IOException(OraLoaderMessage.getString(OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
                              PROPERTY_DB_NAME));
      }

      String table_name = context_conf.get(PROPERTY_TABLE_NAME);
      if(table_name == null || table_name.length() == 0) {
        throw new IOException(OraLoaderMessage.getString(OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
                              PROPERTY_TABLE_NAME));
      }

      Table hive_table = hclient.getTable(db_name, table_name);

      String hive_table_type = hive_table.getTableType();
      // Enum.valueOf throws IllegalArgumentException for a type name that TableType lacks; the
      // catch below wraps it in an IOException like every other failure here. Known types outside
      // the supported set, such as views, are rejected by the check that follows.
      TableType tableType = Enum.valueOf(TableType.class, hive_table_type);
      if(!SUPPORTED_HIVE_TABLE_TYPES.contains(tableType)) {
        throw new IOException(OraLoaderMessage.getString(OraLoaderMessage.MSG.HIVE_TABLE_TYPE_NOT_SUPPORTED,
                              hive_table_type));
      }

      // Get storage handler specific hive table job properties.
      org.apache.hadoop.hive.ql.metadata.Table partsTable =
          new org.apache.hadoop.hive.ql.metadata.Table(hive_table);
      // The TableDesc carries the table's SerDe and storage-handler properties; the storage
      // handler step below may add job properties to it.
      TableDesc table_desc = Utilities.getTableDesc(partsTable);

      // Must run before copyTableJobPropertiesToConf, or properties added by the storage handler
      // would never reach table_job_conf and so never reach the splits.
      configureJobPropertiesForStorageHandler(table_desc);

      // JobConf(false) loads no default resources, so table_job_conf holds only the table's job
      // properties; copyConf later lays them over each split's own JobConf.
      JobConf table_job_conf = new JobConf(false);
      Utilities.copyTableJobPropertiesToConf(table_desc, table_job_conf);

      // Log the job properties set for the storage handler.
      if(LOG.isDebugEnabled()) {
        for(Iterator<Entry<String,String>> jobPropIter = table_job_conf.iterator();
            jobPropIter.hasNext();) {
          Entry<String,String> jobProp = jobPropIter.next();
          LOG.debug("StorageHandler job property: " + jobProp.getKey() +
                    '=' + jobProp.getValue());
        }
      }

      // Partitioned table: every selected partition has its own storage descriptor, which may name
      // a different input format and location.
      if(hive_table.getPartitionKeysSize() > 0) {
        Collection<Partition> parts =
          getPartitions(hive_conf, hclient, hive_table);
        int partsCount = parts.size();

        // parts that can use the old-style input format
        // for which we need to calculate number of splits
        List<Partition> mapredParts = new ArrayList<Partition>(partsCount);

        // First pass. Partitions with a mapreduce input format get their splits at once; mapred
        // partitions are set aside, because their split hint depends on how many of them there
        // are.
        for(Partition part : parts) {
          if(LOG.isDebugEnabled()) {
            LOG.debug(part.toString());
          }
          StorageDescriptor sd = part.getSd();
          // The class name is resolved through the job configuration's class loader; an unknown
          // name throws ClassNotFoundException, which the catch below wraps.
          Class<?> inputformat_class =
            context_conf.getClassByName(sd.getInputFormat());
          // Check if we can use old-style input formats
          if(org.apache.hadoop.mapred.InputFormat.class.isAssignableFrom(inputformat_class)) {
            // The mapred test comes first, so a class that satisfies both APIs takes the mapred
            // path.
            mapredParts.add(part);
          } else if (InputFormat.class.isAssignableFrom(inputformat_class)) {
            @SuppressWarnings("unchecked")
            Class<? extends InputFormat<?,?>> mapreduce_cls =
              (Class<? extends InputFormat<?,?>>) inputformat_class;
            // Each partition gets a fresh JobConf copy, so the input path and table properties set
            // in addSplits do not carry over to the next partition.
            addSplits(new JobConf(context_conf), split_list, mapreduce_cls,
                      sd.getLocation(), part, hive_table, table_job_conf);
          } else {
            throw new IOException(inputformat_class.getName() +
                                  " is neither mapred nor mapreduce");
          }
        }

        // If any parts used the old-style input format, then we
        // calculate the number of splits requested, and divvy them
        // up evenly among the partitions.
        if(!mapredParts.isEmpty()) {
          // The requested number of map tasks serves as the total split hint shared among the
          // mapred partitions.
          JobConf job_conf = new JobConf(context_conf);
          int totalDesiredNumSplits = job_conf.getNumMapTasks();

          int partIndexFromEnd = mapredParts.size();
          if(LOG.isDebugEnabled()) {
            LOG.debug("Divvying up " + totalDesiredNumSplits +
                      " split(s) to " + partIndexFromEnd +
                      " partition(s)");
          }
          for(Partition part : mapredParts) {
            // Each partition gets the remaining total divided by the number of partitions still
            // waiting. For example, 10 splits over 3 partitions gives 10/3=3 (7 left), then 7/2=3
            // (4 left), then 4/1=4, which sums to exactly 10. With 2 splits over 3 partitions the
            // hints are 0, 1 and 1.
            int desired_num_splits =
              totalDesiredNumSplits / partIndexFromEnd--;
            totalDesiredNumSplits -= desired_num_splits;

            StorageDescriptor sd = part.getSd();
            // The count before and after the call measures how many splits the input format
            // actually produced, since the number passed in is only a hint.
            int before = split_list.size();
            @SuppressWarnings("unchecked")
            Class<org.apache.hadoop.mapred.InputFormat<?,?>> inputformat_class
              = (Class<org.apache.hadoop.mapred.InputFormat<?,?>>) context_conf.getClassByName(sd.getInputFormat());
            // The class is resolved again here because the first pass kept only the partitions,
            // not their classes.
            addSplits(new JobConf(context_conf), split_list, inputformat_class,
                      sd.getLocation(), part, hive_table,
                      table_job_conf, desired_num_splits);
            int after = split_list.size();
            if(LOG.isDebugEnabled()) {
              LOG.debug("Partition " + part.getValues() +
                        " was assigned " + desired_num_splits +
                        " splits, it actually got " + (after - before));
            }
          }
        }
      } else {
        // For non-partitioned tables
        StorageDescriptor table_sd = hive_table.getSd();
        // Non-partitioned table: the table's own storage descriptor supplies the input format and
        // location, and the partition passed to each split is null.
        Class<?> inputformat_class =
          context_conf.getClassByName(table_sd.getInputFormat());
        if(org.apache.hadoop.mapred.InputFormat.class.isAssignableFrom(inputformat_class)) {
          JobConf jobConf = new JobConf(context_conf);
          @SuppressWarnings("unchecked")
          Class<org.apache.hadoop.mapred.InputFormat<?,?>> uppergen_cls =
            (Class<org.apache.hadoop.mapred.InputFormat<?,?>>) inputformat_class;
          // The whole requested map task count goes to the table's single location as the split
          // hint.
          addSplits(jobConf, split_list,
                    uppergen_cls, table_sd.getLocation(),
                    null, hive_table, table_job_conf,
                    jobConf.getNumMapTasks());
        } else if(InputFormat.class.isAssignableFrom(inputformat_class)) {
          @SuppressWarnings({"unchecked", "rawtypes"})
          Class<InputFormat<?,?>> uppergen_cls =
            (Class<InputFormat<?,?>>) inputformat_class;
          addSplits(new JobConf(context_conf), split_list,
                    uppergen_cls, table_sd.getLocation(),
                    null, hive_table, table_job_conf);
        } else {
          throw new IOException(inputformat_class.getName() + " neither mapred not mapreduce");
        }
      }

    } catch (Exception ex) {
      throw new IOException(ex);
    } finally {
      if(hclient != null) {
        // Runs on both success and failure, so the metastore client is closed on every path out of
        // getSplits.
        hclient.close();
      }
    }

    return split_list;
  }

  /**
   * Looks up the partitions of the table selected by the configured
   * partition filter and logs the selection.
   */
  private Collection<Partition> getPartitions(HiveConf hive_conf, HiveMetaStoreClient hclient, Table table)
    throws HiveException, TException {
    // The filter is read from the HiveConf, not directly from the job configuration, and it is
    // passed to HiveUtils unchanged; it may be null when the property is unset.
    String partitionFilter = hive_conf.get(PROPERTY_PART_FILTER);
    // The timing covers only the metastore partition lookup, not the logging that follows.
    long start = System.currentTimeMillis();
    Collection<Partition> partitions = HiveUtils.getPartitions(hclient, hive_conf, table, partitionFilter);
    long elapsedMillis = System.currentTimeMillis() - start;

    if(LOG.isInfoEnabled()) {
      LOG.info("Hive partition filtering time=" +
               MiscUtils.formatMilliseconds(elapsedMillis) + " (" +
               elapsedMillis + " ms)");
      LOG.info("Partition filter: " + partitionFilter);
      LOG.info(partitions.size() + " partition(s) selected:");
      for(Partition partition : partitions){
        LOG.info(" Partition " + partition.getValues());
      }
    }

    return partitions;
  }

  /**
   * Configure table job properties for the storage handler.  Uses
   * reflection because the PlanUtils method differs between Hive versions.
   * @param tableDesc A table description.
   */
  private static void configureJobPropertiesForStorageHandler(TableDesc tableDesc) {
    try {
      // The inner try chooses between two method names; the outer catches cover the invoke of
      // whichever method was found.
      try {
        // Try PlanUtils.configureInputJobPropertiesForStorageHandler() first.
        Method method =
          PlanUtils.class.getDeclaredMethod("configureInputJobPropertiesForStorageHandler",
                                            TableDesc.class);
        // A null receiver is passed because the method is looked up as a static method of
        // PlanUtils.
        method.invoke(null, tableDesc);
      } catch(NoSuchMethodException ex) {
        // Fall back to PlanUtils.configureTableJobPropertiesForStorageHandler().
        try {
          Method method =
            PlanUtils.class.getDeclaredMethod("configureTableJobPropertiesForStorageHandler",
                                              TableDesc.class);
          // Reached only when the first method name is absent from the loaded PlanUtils.
          method.invoke(null, tableDesc);
        } catch(NoSuchMethodException ignore) {
          // Neither method is available.
          if(LOG.isDebugEnabled()) {
            // When neither method exists, the job goes on without storage-handler properties, and
            // this is logged only at debug level.
            LOG.debug("Could not have the storage handler configure this job: PlanUtils expected method(s) not found");
          }
        }
      }
    } catch(IllegalAccessException ex) {
      // Hive didn't permit this job configuration method.
      LOG.debug("Could not have the storage handler configure this job", ex);
    } catch(InvocationTargetException ex) {
      // A table without a storage handler has no job properties to add, so the failure is only
      // logged; a storage handler that failed to configure this job stops it.
      if(tableDesc.getProperties().getProperty(hive_metastoreConstants.META_TABLE_STORAGE) == null)
        LOG.debug("Could not have the storage handler configure this job", ex);
      else
        throw new IllegalStateException("Could not have the storage handler configure this job", ex.getCause());
    }
  }

  // Add new splits for new InputFormat.
  private void addSplits(JobConf jobConf, List<InputSplit> split_list,
                         Class<? extends InputFormat<?,?>> inputFormat_cls,
                         String location,
                         Partition part, Table table,
                         Configuration hiveTableJobConf)
    throws IOException, InterruptedException {
    // Table properties are copied first, so they override same-named job keys and are seen both by
    // the input format and by the HiveInputSplit built from this JobConf.
    copyConf(hiveTableJobConf, jobConf);
    Job job = new Job(jobConf);
    // setInputPaths replaces any earlier input paths, so this input format lists only this
    // partition's or table's location.
    org.apache.hadoop.mapreduce.lib.input.FileInputFormat.setInputPaths(job, new Path(location));
    // ReflectionUtils.newInstance hands jobConf to input formats that are Configurable, so they
    // see the table properties copied above.
    InputFormat<?,?> inputFormat = ReflectionUtils.newInstance(inputFormat_cls, jobConf);
    for(Iterator<?> iter = inputFormat.getSplits(job).iterator(); iter.hasNext();) {
      InputSplit inputSplit = (InputSplit)iter.next();
      if(LOG.isDebugEnabled()) {
        LOG.debug(inputSplit);
      }
      // Each inner split is wrapped with the partition (null when the table is not partitioned),
      // the table and the table job properties, from which the reader later rebuilds the SerDe and
      // the partition values.
      split_list.add(new HiveInputSplit(jobConf, part, table,
                                        hiveTableJobConf, inputSplit));
    }
  }

  // Ditto for mapred
  private void addSplits(JobConf jobConf, List<InputSplit> split_list,
                         Class<? extends org.apache.hadoop.mapred.InputFormat<?,?>> inputFormat_cls,
                         String location, Partition part, Table table,
                         Configuration hiveTableJobConf, int splitsToGen)
    throws IOException, InterruptedException {
    // Same order as in the mapreduce overload: table properties first, then the input path.
    copyConf(hiveTableJobConf, jobConf);
    org.apache.hadoop.mapred.FileInputFormat.setInputPaths(jobConf,
                                                           new Path(location));
    org.apache.hadoop.mapred.InputFormat<?,?> inputFormat =
      ReflectionUtils.newInstance(inputFormat_cls, jobConf);
    // splitsToGen is passed to getSplits only as a hint; the input format decides the real number
    // of splits returned.
    for(org.apache.hadoop.mapred.InputSplit inputSplit :
        inputFormat.getSplits(jobConf, splitsToGen)) {
      if(LOG.isDebugEnabled()) {
        LOG.debug(inputSplit);
      }
      split_list.add(new HiveInputSplit(jobConf, part, table,
                                        hiveTableJobConf, inputSplit));
    }
  }

  /**
   * Copies every entry from src to dst, overwriting keys that already exist in dst and leaving
   * keys found only in dst untouched.
   */
  private void copyConf(Configuration src, Configuration dst) {
    for(Iterator<Entry<String,String>> iter = src.iterator();
        iter.hasNext();) {
      Entry<String,String> entry = iter.next();
      dst.set(entry.getKey(), entry.getValue());
    }
  }

  private boolean isHivePrimitiveColumnType(String hiveTypeName) {
    // Parses a full Hive type string, so a partition type such as "map<string,int>" yields the MAP
    // category and fails the primitive check.
    TypeInfo typeInfo = TypeInfoUtils.getTypeInfoFromTypeString(hiveTypeName);
    return (typeInfo.getCategory() == Category.PRIMITIVE);
  }

  /**
   * Calls TypeInfoFactory.getPrimitiveTypeInfo through reflection.
   * @param hiveTypeName A Hive type name.
   * @return A TypeInfo for the Hive type.
   */
  private static PrimitiveTypeInfo getHivePrimitiveTypeInfo(String hiveTypeName)
    throws IOException {
    // Uses reflection so the call links at run time against whichever Hive build is loaded. All
    // three reflective failures surface as an IOException that keeps the original exception as its
    // cause.
    try {
      Method method =
        TypeInfoFactory.class.getDeclaredMethod("getPrimitiveTypeInfo", String.class);
      return (PrimitiveTypeInfo) method.invoke(null, hiveTypeName);
    } catch(NoSuchMethodException ex) {
      throw new IOException(ex);
    } catch(IllegalAccessException ex) {
      throw new IOException(ex);
    } catch(InvocationTargetException ex) {
      throw new IOException(ex);
    }
  }

  private static PrimitiveObjectInspector
    getPrimitiveObjectInspector(String hiveTypeName,
                                boolean escaped,
                                byte escapeChar) throws IOException {
    // The type info is resolved first so that either factory signature can be served: one takes it
    // directly, the other needs only its primitive category.
    PrimitiveTypeInfo primitiveTypeInfo = getHivePrimitiveTypeInfo(hiveTypeName);

    try {
      // Try the PrimitiveTypeInfo signature first, then the
      // PrimitiveCategory one.
      try {
        // Tries the signature that takes PrimitiveTypeInfo; if the loaded Hive lacks it, the catch
        // below retries with PrimitiveCategory.
        Method method =
          LazyPrimitiveObjectInspectorFactory.class.getDeclaredMethod("getLazyObjectInspector",
                                                                      PrimitiveTypeInfo.class,
                                                                      Boolean.TYPE,
                                                                      Byte.TYPE);
        return (PrimitiveObjectInspector)
          method.invoke(null, primitiveTypeInfo, escaped, escapeChar);
      } catch(NoSuchMethodException ex) {
        try {
          Method method =
            LazyPrimitiveObjectInspectorFactory.class.getDeclaredMethod("getLazyObjectInspector",
                                                                        PrimitiveCategory.class,
                                                                        Boolean.TYPE,
                                                                        Byte.TYPE);
          PrimitiveCategory primitiveCategory =
            primitiveTypeInfo.getPrimitiveCategory();
          return (PrimitiveObjectInspector)
            method.invoke(null, primitiveCategory, escaped, escapeChar);
        } catch(NoSuchMethodException ex2) {
          // Neither known signature exists in the loaded Hive, so no lazy inspector can be built
          // for this partition column.
          throw new IOException("Could not invoke LazyPrimitiveObjectInspectorFactory.getLazyObjectInspector: no known signature found");
        }
      }
    } catch(IllegalAccessException ex) {
      throw new IOException(ex);
    } catch(InvocationTargetException ex) {
      throw new IOException(ex);
    }
  }

  /**
   * Reads one HiveInputSplit. initialize builds the schema, the inspectors and the cached
   * partition values once per split; each getCurrentValue then only deserializes the next inner
   * row and repoints a single reused wrapper at it.
   */
  class HiveToAvroRecordReader extends RecordReader<Object,IndexedRecord>  {
    /**
     * Record schema with one nullable field per data column followed by one per partition column;
     * built in initialize and shared with the lazy wrapper.
     */
    Schema            avroSchema = null;
    /**
     * Maps each position to its column name: data columns take positions 0..n-1 and partition
     * columns follow, matching both the schema field order and the struct inspector.
     */
    private Map<Integer,String> fieldPosMap;
    // field name -> transformation
    private Map<String,Transformation> transfMap;
    /**
     * The split's own reader, whose values are the Writables fed to the SerDe.
     */
    private RecordReader<?,? extends Writable> innerRR;
    private SerDe serDe = null;
    /**
     * True when the split reports partition columns; this decides whether each row is paired with
     * the cached partition values.
     */
    private boolean partitioned = false;

    // To avoid temp object/array creation on each record create them here
    private Object[] recordHalves = new Object[2];

    // Reference to real HiveDeserializer.
    private StructObjectInspector structObjectInspector = null;

    protected StructObjectInspector std_structObjectInspector = null;

    // This wrapper caches field values from current record. Placeholders for lazy wrappers are reused.
    // Underlying Hive deserializer is set for each record
    private HiveToAvroLazyRecordWrapper lazyIndexedRecord;

    // For debugging purposes
    RecordInfo recordInfo;

    @Override
    public void initialize(InputSplit split, TaskAttemptContext tAttempt)
      throws IOException, InterruptedException {
      // A new RecordInfo per split, so the record counter restarts at zero for every split.
      recordInfo = new RecordInfo();
      recordInfo.split = split;
      HiveInputSplit hiveSplit = (HiveInputSplit)split;
      // The SerDe comes from the split, configured with the task attempt's configuration.
      serDe = hiveSplit.getSerDe(tAttempt.getConfiguration());

      // Get Hive DB deserializer
      ObjectInspector oi = null;
      try {
        oi = serDe.getObjectInspector();
      } catch (SerDeException ex) {
        throw new IOException("Error getting serde's object inspector");
      }

      // Only a struct row is accepted, because each of its fields becomes one Avro field.
      if (oi.getCategory() != Category.STRUCT) {
        throw new IOException("Can only deserialize struct types, but got: " + oi.getTypeName());
      }
      structObjectInspector = (StructObjectInspector) oi;
      List<? extends StructField> structFieldRefs = structObjectInspector.getAllStructFieldRefs();

      // Add partition column values - if exist.
      // Partition columns are part of the schema.
      List<String> partCols = hiveSplit.getPartitionColumnNames();
      // The split's partition column names; an empty list means the table is treated as
      // unpartitioned.
      int nPCols = partCols.size();
      partitioned = (nPCols > 0);

      // Capacity for the data columns plus the partition columns, which together make up the
      // schema.
      int nColumns = structFieldRefs.size() + nPCols;
      final List<Schema.Field> schemaFields = new ArrayList<Schema.Field>(nColumns);
      transfMap = new HashMap<String,Transformation>(nColumns);
      // Each data column gets a nullable schema field, and its transformation is stored in
      // transfMap under the column name.
      for (StructField sf : structFieldRefs) {
        String fName = sf.getFieldName();
        ObjectInspector fieldOI = sf.getFieldObjectInspector();
        if(LOG.isDebugEnabled()) {
          String tType = fieldOI.getTypeName();
          LOG.debug("StructObjInsp field" + schemaFields.size() +
                    ": " + fName + '\t' + tType);
        }

        // use field as name
        schemaFields.add(getNullableField(fName, fieldOI, transfMap));
      }
      fieldPosMap = new HashMap<Integer,String>();
      // Adjust field names map (pos -> name) for underlying Hive SerDe
      // Starting with 0
      for(StructField sf : structFieldRefs) {
        // The position is taken from the current map size, so with 3 data columns and 1 partition
        // column the positions are 0, 1, 2 for the data and 3 for the partition column.
        fieldPosMap.put(fieldPosMap.size(), sf.getFieldName());
      }
      // Add names of partitioning columns
      for(String pName : partCols) {
        fieldPosMap.put(fieldPosMap.size(), pName);
      }

      // Add union ObjInsp on real data and partition columns
      // Convert all hive types to nullable and cache transformations for deserialization
      if(partitioned) {
        // Values, types and names are walked in step; the loop follows the values list and takes
        // one type and one name for each value.
        List<String> partColVals = hiveSplit.getPartitionColumnValues();
        Iterator<String> pvIter = partColVals.iterator();
        Iterator<String> ptIter = hiveSplit.getPartitionColumnTypes().iterator();
        Iterator<String> pnIter = partCols.iterator();
        List<Object> pCVals = new ArrayList<Object>(nPCols);
        List<ObjectInspector> objInsps = new ArrayList<ObjectInspector>(nPCols);
        while(pvIter.hasNext()) {
          String pvStr = pvIter.next();
          String ptype = ptIter.next();
          String pname = pnIter.next();
          // Create primitive object inspectors - to use with ObjectInspectorFactory
          if(!isHivePrimitiveColumnType(ptype)) {
            throw new IOException(OraLoaderMessage.getString(OraLoaderMessage.MSG.HIVE_COL_TYPE_NOT_SUPPORTED,
                                  ptype));
          }
          PrimitiveObjectInspector pCObjInsp;
          // String partition values are used directly as Java Strings with the Java string
          // inspector, so no parsing is needed.
          if (ptype.equalsIgnoreCase("string")) {
            // Primitive java strings and ObjInsp
            pCObjInsp = PrimitiveObjectInspectorFactory.javaStringObjectInspector;
            pCVals.add(pvStr);
          } else if(ptype.equalsIgnoreCase("binary")) {
            // A binary partition value is text split on whitespace, and each token is converted by
            // MiscUtils.hexStringToByte into the buffer.
            String[] strBytes = pvStr.split("\\s");
            // Sized by the string length; only the bytes up to position() are handed to the
            // BytesWritable below, so unused capacity is ignored.
            ByteBuffer byteBuf = ByteBuffer.allocate(pvStr.length());
            for(String sByte : strBytes) {
              byteBuf.put(MiscUtils.hexStringToByte(sByte));
            }

            BytesWritable bwValue = new BytesWritable();
            bwValue.set(byteBuf.array(), 0, byteBuf.position());
            // Avoid different Hive incompatibilities at build time
            // via reflection.
            PrimitiveTypeInfo hiveTypeInfo =
              HiveToAvroInputFormat.getHivePrimitiveTypeInfo(ptype);
            // A writable inspector keeps the value in BytesWritable form, which is the form
            // BytesWritableToByteBuffer reads through getPrimitiveWritableObject.
            pCObjInsp =
              PrimitiveObjectInspectorFactory.getPrimitiveWritableObjectInspector(hiveTypeInfo.getPrimitiveCategory());
            pCVals.add(bwValue);
          } else {
            // Determine non-standard ObjInsps: org.apache.hadoop.io.*, Date & Timestamp ...
            pCObjInsp = getPrimitiveObjectInspector(ptype, false, (byte) 0);

            // Deserialize Hive value from Java String to typed writable object
            Text sValue = (pvStr == null) ? new Text() : new Text(pvStr);
            LazyObject<?> lazyObj = LazyFactory.createLazyObject(pCObjInsp);
            ByteArrayRef buff = new ByteArrayRef();
            buff.setData(sValue.getBytes());
            // The lazy object covers the whole UTF-8 byte length of the text and is parsed when it
            // is first read.
            lazyObj.init(buff, 0, sValue.getLength());
            pCVals.add(lazyObj);
          }
          // objInsps stays parallel to pCVals, so index i in each list describes partition column
          // i.
          objInsps.add(pCObjInsp);
          // Partition fields are appended after the data fields, which keeps the schema order
          // equal to the positions in fieldPosMap.
          schemaFields.add(getNullableField(pname, pCObjInsp, transfMap));
        }

        // Convert partition values to Java types
        if(LOG.isDebugEnabled()) {
          LOG.debug("Before cache partition values");
          logTransformationMap(transfMap);
        }
        // Runs once per split. Each partition value is passed through its transformation and
        // replaced by the result, and its map entry becomes CachedValueTransform, so record reads
        // return the stored object without parsing it again.
        cachePartitionValue(partCols, objInsps, pCVals, transfMap, SimplePrimitiveTransform.INSTANCE);
        // Get partition's struct object inspector from Java String
        StandardStructObjectInspector pConverter =
          ObjectInspectorFactory.getStandardStructObjectInspector(partCols, objInsps);

        // Combine records and keys + store object inspectors
        recordHalves[1] = pCVals;
        // Combine record and keys object inspectors
        List<StructObjectInspector> coi = new ArrayList<StructObjectInspector>(2);
        coi.add(structObjectInspector);
        coi.add(pConverter);
        // The union struct inspector shows the row and the partition values as one struct, data
        // fields first and partition fields after, matching fieldPosMap.
        structObjectInspector = ObjectInspectorFactory.getUnionStructObjectInspector(coi);
      }

      // Create schema
      avroSchema = Schema.createRecord("hive_schema", null, null, false);
      avroSchema.setFields(schemaFields);
      if(LOG.isDebugEnabled()) {
        LOG.debug("avroSchema:\t" + avroSchema.toString(true));
        logTransformationMap(transfMap);
      }
      // The inner reader is opened last, once the schema, inspectors and transformations are
      // ready.
      innerRR = hiveSplit.getRecordReader(tAttempt);
    }

    private void cachePartitionValue(List<String> fieldNames,
                                     List<ObjectInspector> objInsps,
                                     List<Object> listOfValues,
                                     Map<String,Transformation> transformations,
                                     Transformation defaultTransform) {
      // The names, values and inspectors must be in the same order; the value and inspector
      // entries are replaced in place through ListIterator.set.
      Iterator<String> fieldIter = fieldNames.iterator();
      ListIterator<Object> valIter = listOfValues.listIterator();
      ListIterator<ObjectInspector> oiIter = objInsps.listIterator();
      while(fieldIter.hasNext()) {
        String colName = fieldIter.next();
        Object colValue = valIter.next();
        ObjectInspector objInsp = oiIter.next();
        Transformation transform = transformations.get(colName);
        // Columns with no transformation in the map fall back to the default passed in.
        if(transform == null) {
          transform = defaultTransform;
        }
        try {
          Object hiveValue = transform.transform(objInsp, colValue);
          // Replace cached one by Java
          valIter.set(hiveValue);
          // And replace transformation
          transformations.put(colName, CachedValueTransform.INSTANCE);
          // A null result gets the void inspector; any other result gets an inspector matching its
          // Java class, so the union inspector describes the converted object and not the raw one.
          if(null == hiveValue) {
            oiIter.set(PrimitiveObjectInspectorFactory.javaVoidObjectInspector);
          } else {
            oiIter.set(PrimitiveObjectInspectorFactory.getPrimitiveObjectInspectorFromClass(hiveValue.getClass()));
          }
        } catch(Exception ex) {
          if(LOG.isDebugEnabled()) {
            LOG.debug("Caching value for part col " + colName + " failed", ex);
          }
        }
      }
    }

    @Override
    public boolean nextKeyValue()
      throws IOException, InterruptedException {
      // The counter goes up only when a record is read, so it holds the 1-based index of the
      // current record within the split.
      boolean nextRead = innerRR.nextKeyValue();
      if(nextRead) {
        ++(recordInfo.recordsInSplit);
      }
      return nextRead;
    }

    @Override
    public IndexedRecord getCurrentValue()
      throws IOException, InterruptedException {
      // The inner value is cast to Writable for the SerDe; a value of any other type fails with
      // ClassCastException.
      Object hive_value = innerRR.getCurrentValue();
      Object obj;
      try {
        // Get real object
        obj = serDe.deserialize((Writable)hive_value);
        obj = prepareDeserializedInputValue(obj);

        // Reuseable inner object
        if(null != lazyIndexedRecord) {
          // Point to underlying deserialized object; warning - this object is reused by deserializer
          lazyIndexedRecord.setInnerDeserializedObject(obj);
        } else {
          // The wrapper gets the combined inspector, the schema, the position map and the
          // transformations, with SimplePrimitiveTransform as the default for columns without one.
          lazyIndexedRecord = new HiveToAvroLazyRecordWrapper(obj,
                                                              structObjectInspector,
                                                              avroSchema,
                                                              fieldPosMap,
                                                              transfMap, SimplePrimitiveTransform.INSTANCE);
        }
        obj = lazyIndexedRecord;
      } catch (SerDeException see) {
        throw new IOException(see);
      }
      return (IndexedRecord)obj;
    }

    private Object prepareDeserializedInputValue(Object deserialized) {
      // An unpartitioned row goes through unchanged, since the inspector is the SerDe's own struct
      // inspector.
      if(!partitioned) {
        return deserialized;
      }
      // The row goes into slot 0, beside the cached partition values in slot 1, which matches the
      // union inspector; the same array is returned on every call.
      recordHalves[0] = deserialized;
      return recordHalves;
    }

    @Override
    public Object getCurrentKey()
      throws IOException, InterruptedException {
      // Attach the real key always
      recordInfo.underlyingKey = innerRR.getCurrentKey();
      return recordInfo;
    }

    @Override
    public float getProgress()
      throws IOException, InterruptedException {
      // Progress and closing are passed straight to the split's own reader.
      return innerRR.getProgress();
    }

    @Override
    public void close()
      throws IOException {
      innerRR.close();
    }
  } // HiveToAvroRecordReader

  /**
   * Describes the current record for diagnostics: the split, the inner reader's key, and the
   * 1-based count of records read so far.
   */
  public static class RecordInfo {
    InputSplit split;
    Object underlyingKey;
    int recordsInSplit = 0;

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder(50);
      sb.append("Record ").append(recordsInSplit).append(" in split {");
      sb.append(split).append("}; key {").append(underlyingKey).append('}');
      return sb.toString();
    }
  }

  // Make field name nullable for Avro schema,
  // also add field transformation for:
  //   1. Hive type to Java type
  //   2. Nullable trick unwind
  static Schema.Field getNullableField(String fieldName,
                                       ObjectInspector objInsp,
                                       Map<String,Transformation> transformations) {
    // translateHiveType fills the holder with a schema and a transformation. The transformation is
    // stored under the original column name while the Avro field is upper-cased, so column "id"
    // becomes field "ID" but keeps the map key "id".
    HiveToAvroStruct struct = new HiveToAvroStruct();
    struct = translateHiveType(fieldName, objInsp, struct);
    transformations.put(fieldName, struct.transformation);
    Schema hiveSchema = struct.avroSchema;
    Schema nullableSchema;
    // Avoid recursion in definition of schema and in wrapping nulls
    if(hiveSchema.getType() == Schema.Type.UNION) {
      boolean nullable = false;
      List<Schema> types = hiveSchema.getTypes();
      for(Schema tps : types) {
        if(tps.getType() == Schema.Type.NULL) {
          nullable = true;
          break;
        }
      }

      if(nullable) {
        // Already nullable, keep as is
        nullableSchema = hiveSchema;
      } else {
        List<Schema> list = new ArrayList<Schema>(types.size() + 1);
        list.addAll(types);
        list.add(Schema.create(Schema.Type.NULL));
        nullableSchema = Schema.createUnion(list);
      }
    } else if(hiveSchema.getType() == Schema.Type.NULL) {
      nullableSchema = hiveSchema;
    } else {
      // A plain schema becomes a two-branch union with null second; for example, int becomes
      // ["int","null"].
      List<Schema> list = new ArrayList<Schema>(2);
      list.add(hiveSchema);
      list.add(Schema.create(Schema.Type.NULL));
      nullableSchema = Schema.createUnion(list);
    }

    // The Hive type name becomes the field doc, and the default value is null.
    return new Schema.Field(fieldName.toUpperCase(), nullableSchema,
                                                  objInsp.getTypeName(), null);
  }

  /**
   * A mutable holder passed through the recursion in translateHiveType; each translate call
   * overwrites both fields.
   */
  static class HiveToAvroStruct {
    Schema avroSchema;
    Transformation transformation;
  }

  static HiveToAvroStruct translatePrimitiveHiveType(String hiveTypeName,
                                                     HiveToAvroStruct struct) {
    Schema.Type primitiveSchemaType = null;
    Transformation transformation = SimplePrimitiveTransform.INSTANCE;

    // The lower-cased copy is used only for the "int" suffix test, so tinyint, smallint and int
    // map to INT while bigint maps to LONG, whatever their case.
    String s = hiveTypeName.toLowerCase();

    if(s.endsWith("int")) {
      // Hive/Avro map BigInt to Long, the rest of ints to Int
      if(hiveTypeName.equalsIgnoreCase("bigint")) {
        primitiveSchemaType = Schema.Type.LONG;
      } else {
        primitiveSchemaType = Schema.Type.INT;
      }
    } else if(hiveTypeName.equalsIgnoreCase("string")) {
      primitiveSchemaType = Schema.Type.STRING;
    } else if(hiveTypeName.equalsIgnoreCase("double")) {
      primitiveSchemaType = Schema.Type.DOUBLE;
    } else if(hiveTypeName.equalsIgnoreCase("float")) {
      primitiveSchemaType = Schema.Type.FLOAT;
    } else if(hiveTypeName.equalsIgnoreCase("boolean")) {
      primitiveSchemaType = Schema.Type.BOOLEAN;
    } else if(hiveTypeName.equalsIgnoreCase("timestamp")) {
      transformation = TimestampToString.INSTANCE;
      primitiveSchemaType = Schema.Type.STRING;
    } else if(hiveTypeName.equalsIgnoreCase("date")) {
      transformation = DateToString.INSTANCE;
      primitiveSchemaType = Schema.Type.STRING;
    } else if(hiveTypeName.startsWith("decimal")) {
      transformation = DecimalToString.INSTANCE;
      primitiveSchemaType = Schema.Type.STRING;
    } else if(hiveTypeName.startsWith("char") || hiveTypeName.startsWith("varchar")) {
      transformation = CharToString.INSTANCE;
      primitiveSchemaType = Schema.Type.STRING;
    } else if(hiveTypeName.equalsIgnoreCase("binary")) {
      transformation = BytesWritableToByteBuffer.INSTANCE;
      primitiveSchemaType = Schema.Type.BYTES;
    }

    // A primitive type matched by none of the branches above, such as void, is rejected with
    // IllegalArgumentException.
    if(null == primitiveSchemaType) {
      throw new IllegalArgumentException(OraLoaderMessage.getString(OraLoaderMessage.MSG.HIVE_COL_TYPE_NOT_SUPPORTED,
                                                                    hiveTypeName));
    }
    struct.avroSchema = Schema.create(primitiveSchemaType);
    struct.transformation = transformation;
    return struct;
  }

  // Complex Hive types get a NULL schema and a container transformation
  static HiveToAvroStruct translateHiveType(String typeName,
                                            ObjectInspector tInspector,
                                            HiveToAvroStruct struct) {
    switch(tInspector.getCategory()) {
      case PRIMITIVE:
      {
        // The inspector's type name drives the mapping; the typeName argument is not used for
        // primitive columns.
        return translatePrimitiveHiveType(tInspector.getTypeName(), struct);
      }
      case MAP:
      {
        // Null nested transformations make MapTransform return the map's Java form unchanged; the
        // NULL schema marks the column as carrying no Avro-typed data.
        struct.transformation = new MapTransform(null, null);
        struct.avroSchema = Schema.create(Schema.Type.NULL);
        return struct;
      }
      case LIST:
      {
        // Same scheme as for maps: a null element transformation returns the list as the inspector
        // gives it.
        struct.transformation = new ListTransform(null);
        struct.avroSchema = Schema.create(Schema.Type.NULL);
        return struct;
      }
      case STRUCT:
      {
        // Both lists null: the struct's fields come back as a list, untouched.
        struct.transformation = new StructTransform(null, null);
        struct.avroSchema = Schema.create(Schema.Type.NULL);
        return struct;
      }
      case UNION:
      {
        String unionFieldName = typeName + "_U";
        // Starts at -1 so that the first member gets index 0, matching the union tag that
        // UnionTransform uses to pick a member's transformation.
        int tagCnt = -1;
        // Ignore union for now
        List<ObjectInspector> unionTypes = ((UnionObjectInspector)tInspector).getObjectInspectors();
        Transformation [] transformations = new Transformation[unionTypes.size()];
        for(ObjectInspector innerType : unionTypes) {
          ++tagCnt;
          // Each member is translated into the same holder, and its transformation is saved before
          // the next member overwrites it; member names look like "col_U0" and "col_U1".
          struct = translateHiveType(unionFieldName + tagCnt, innerType, struct);
          transformations[tagCnt] = struct.transformation;
        }
        // Reset after the loop, since the members' translations overwrote the schema; the union
        // column gets a NULL schema like the other complex types.
        struct.avroSchema = Schema.create(Schema.Type.NULL);
        struct.transformation = new UnionTransform(transformations);
        return struct;
      }
      default:
      {
        throw new IllegalArgumentException(OraLoaderMessage.getString(OraLoaderMessage.MSG.HIVE_COL_TYPE_NOT_SUPPORTED,
                                                                       tInspector.getTypeName() + " (" + tInspector.getCategory() + ')'));
      }
    }
  }

  /**
   * Lists each column name with its transformation class at debug level, once before and once
   * after partition values are cached.
   */
  private static void logTransformationMap(Map<String,Transformation> transformations) {
    for(Entry<String,Transformation> e : transformations.entrySet()) {
      LOG.debug(e.getKey() + "->" + e.getValue().getClass().getName());
    }
  }

  /**
   * Transformations
   * -----------------------------------------------------
   */
  public interface Transformation {
    /**
     * Takes a Hive value with the inspector that describes it and returns the Java object stored
     * in the Avro field; null stands for no value.
     */
    Object transform(ObjectInspector oi, Object value);
  } // Transformation

  public static class SimplePrimitiveTransform implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      // A non-primitive inspector yields null instead of an exception, so an unexpected column
      // shape reads as an empty field.
      if(!(oi instanceof PrimitiveObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-PrimitiveObjectInspector");
        }
        return null;
      }
      PrimitiveObjectInspector pOI = (PrimitiveObjectInspector)oi;
      // getPrimitiveJavaObject unwraps lazy or writable values into plain Java objects, for
      // example an Integer or a String.
      return pOI.getPrimitiveJavaObject(value);
    }

    public static final SimplePrimitiveTransform INSTANCE =
      new SimplePrimitiveTransform();
  } // SimplePrimitiveTransform

  public static class TimestampToString implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof PrimitiveObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-PrimitiveObjectInspector");
        }
        return null;
      }
      PrimitiveObjectInspector pOI = (PrimitiveObjectInspector)oi;
      Object obj = pOI.getPrimitiveJavaObject(value);

      if(null == obj) {
        return null;
      } else if(obj instanceof java.sql.Timestamp) {
        // java.sql.Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, which fits the
        // STRING schema chosen for timestamps.
        return ((java.sql.Timestamp)obj).toString();
      }
      // Any Java class other than Timestamp means the inspector does not match the column, and the
      // value is rejected.
      throw new IllegalArgumentException("Got " + obj.getClass().getName() +
                                         " instead of java.sql.Timestamp" );
    }

    public static final TimestampToString INSTANCE =
      new TimestampToString();
  } // TimestampToString

  public static class DateToString implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof PrimitiveObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-PrimitiveObjectInspector");
        }
        return null;
      }
      PrimitiveObjectInspector pOI = (PrimitiveObjectInspector)oi;
      Object obj = pOI.getPrimitiveJavaObject(value);

      if(null == obj) {
        return null;
      } else if(obj instanceof java.sql.Date) {
        // java.sql.Date.toString gives the form yyyy-mm-dd, which fits the STRING schema chosen
        // for dates.
        return ((java.sql.Date)obj).toString();
      }
      throw new IllegalArgumentException("Got " + obj.getClass().getName() +
                                         " instead of java.sql.Date" );
    }

    public static final DateToString INSTANCE =
      new DateToString();
  } // DateToString

  public static class CharToString implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof PrimitiveObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-PrimitiveObjectInspector");
        }
        return null;
      }
      PrimitiveObjectInspector pOI = (PrimitiveObjectInspector)oi;
      Object obj = pOI.getPrimitiveJavaObject(value);

      if(null == obj) {
        return null;
      }
      // The Java object of a char or varchar column is turned into a plain String for the STRING
      // schema.
      return obj.toString();
    }

    public static final CharToString INSTANCE =
      new CharToString();
  } // CharToString

  public static class DecimalToString implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof PrimitiveObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-PrimitiveObjectInspector");
        }
        return null;
      }
      PrimitiveObjectInspector pOI = (PrimitiveObjectInspector)oi;
      Object obj = pOI.getPrimitiveJavaObject(value);

      if(null == obj) {
        return null;
      }
      // The decimal's Java object is turned into its string form, so the STRING schema keeps the
      // exact digits.
      return obj.toString();
    }

    public static final DecimalToString INSTANCE =
      new DecimalToString();
  } // DecimalToString

  public static class BytesWritableToByteBuffer implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof PrimitiveObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-PrimitiveObjectInspector");
        }
        return null;
      }
      PrimitiveObjectInspector pOI = (PrimitiveObjectInspector)oi;
      // Asks for the writable form, not the Java form, so that the BytesWritable is available to
      // wrap.
      Object obj = pOI.getPrimitiveWritableObject(value);

      if(null == obj) {
        return null;
      } else if(obj instanceof BytesWritable) {
        // Wrap returned bytes into ByteBuffer without copy
        BytesWritable bwObj = (BytesWritable)obj;
        // The backing array may be longer than getLength, so the buffer is limited to the valid
        // bytes; it shares that array, so it changes if the writable is reused.
        return ByteBuffer.wrap(bwObj.getBytes(), 0, bwObj.getLength());
      }
      throw new IllegalArgumentException("Got " + obj.getClass().getName() +
                                         " instead of BytesWritable" );
    }

    public static final BytesWritableToByteBuffer INSTANCE =
      new BytesWritableToByteBuffer();
  } // BytesWritableToByteBuffer

  public static class CachedValueTransform implements Transformation {
    @Override
    public Object transform(ObjectInspector oi, Object value) {
      // Ignores the inspector; the value was already converted once per split in
      // cachePartitionValue.
      return value;
    }

    public static final CachedValueTransform INSTANCE =
      new CachedValueTransform();
  } // CachedValueTransform

  // Use null for default field transformations
  // Use null or all null for default field transformation
  // Can use nested transformation for elements inspection
  public static class MapTransform implements Transformation {
    // Can be null
    final Transformation keyTransform;
    /**
     * When both transformations are null, transform returns the Hive-side map unchanged.
     */
    final Transformation valTransform;

    public MapTransform(Transformation keyTransform, Transformation valTransform) {
      this.keyTransform = keyTransform;
      this.valTransform = valTransform;
    }

    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof MapObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-MapObjectInspector");
        }
        return null;
      }
      MapObjectInspector mapOI = (MapObjectInspector)oi;
      Map<?,?> map = mapOI.getMap(value);

      // Do not get too smart - just extract objects from hive containers
      // into Java Objects + apply nested transformations
      if(null == map || map.size() <= 0 ||
         (null == keyTransform && null == valTransform)) {
        // Return map as is
        return map;
      }
      // Unwind keys and values
      // Apply transformations if any
      ObjectInspector keyOI = mapOI.getMapKeyObjectInspector();
      ObjectInspector valOI = mapOI.getMapValueObjectInspector();
      // A new map receives the transformed entries; keys that become equal after transformation
      // keep only the last value put.
      Map<Object,Object> newMap = new HashMap<Object,Object>(map.size());
      for(Entry<?,?> hiveEntry : map.entrySet()) {
        Object keyObj = hiveEntry.getKey();
        Object valObj = hiveEntry.getValue();
        Object newKey = (null == keyTransform) ? keyObj : keyTransform.transform(keyOI, keyObj);
        Object newVal = (null == valTransform) ? valObj : valTransform.transform(valOI, valObj);
        newMap.put(newKey, newVal);
      }

      return newMap;
    }
  } // MapTransform

  // Use null or not for default element transformation
  // Full or nested transformation for elements inspection
  public static class ListTransform implements Transformation {
    // Can be null
    final Transformation elementTranform;

    public ListTransform(Transformation elementTranform) {
      this.elementTranform = elementTranform;
    }

    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof ListObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-ListObjectInspector");
        }
        return null;
      }
      ListObjectInspector listOI = (ListObjectInspector)oi;
      @SuppressWarnings("unchecked")
      List<Object> list = (List<Object>)listOI.getList(value);

      // A null list, or no element transformation, returns the list from the inspector unchanged.
      if(null == list || null == elementTranform) {
        // Return list as is
        return list;
      }

      ObjectInspector elementOI = listOI.getListElementObjectInspector();
      ListIterator<Object> listIter = list.listIterator();
      while(listIter.hasNext()) {
        Object el = listIter.next();
        // Elements are replaced in place through ListIterator.set, so the list returned is the
        // same object that getList returned.
        listIter.set(elementTranform.transform(elementOI, el));
      }

      return list;
    }
  } // ListTransform

  public static class StructTransform implements Transformation {
    // Can be null
    final List<Transformation> fieldTransforms;
    final List<ObjectInspector> fieldInspectors;

    public StructTransform (List<ObjectInspector> fieldInspectors,
                            List<Transformation> fieldTransforms) {
      // Both lists null means no field transformations; otherwise both must be present and of
      // equal size, for example two inspectors with two transformations.
      if( (null != fieldTransforms && null == fieldInspectors) ||
          (null == fieldTransforms && null != fieldInspectors) ||
          (null != fieldTransforms && fieldTransforms.size() != fieldInspectors.size())) {
        throw new IllegalArgumentException("Arguments must be of equal size, or both null");
      }
      this.fieldInspectors = fieldInspectors;
      this.fieldTransforms = fieldTransforms;
    }

    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof StructObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-StructObjectInspector");
        }
        return null;
      }
      StructObjectInspector structOI = (StructObjectInspector)oi;
      List<Object> fieldsData = structOI.getStructFieldsDataAsList(value);

      // A null data list, or no field transformations, returns the field values as the inspector
      // lists them.
      if(null == fieldsData || null == fieldTransforms) {
        // Return fields as is
        return fieldsData;
      } else if(fieldsData.size() != fieldTransforms.size()) {
        // While Struct not in use this may never happen
        LOG.warn("Expecting " + fieldTransforms.size() + "fields, got " + fieldsData.size());
        // A size mismatch returns the data untransformed and logs only a warning, rather than
        // applying transformations to the wrong fields.
        return fieldsData;
      }

      // Apply member transformations...
      Iterator<Transformation> trIter = fieldTransforms.iterator();
      Iterator<ObjectInspector> oIter = fieldInspectors.iterator();
      ListIterator<Object> dataIter = fieldsData.listIterator();

      while(dataIter.hasNext()) {
        Transformation trf = trIter.next();
        Object value_obj = dataIter.next();
        // Keep inspectors aligned with fields, also for skipped ones
        ObjectInspector fOI = oIter.next();
        if(null == trf) {
          // A null entry leaves that field's value untouched; its inspector was already consumed
          // above, so later fields stay aligned.
          continue;
        }
        Object nObj = trf.transform(fOI, value_obj);
        // Replace with new value object
        dataIter.set(nObj);
      }
      return fieldsData;
    }
  } // StructTransform

  public static class UnionTransform implements Transformation {
    // Can be null
    final Transformation[] componentTranforms;

    public UnionTransform(Transformation[] componentTransforms) {
      // One transformation per union member, indexed by tag; translateHiveType fills every slot.
      this.componentTranforms = componentTransforms;
    }

    @Override
    public Object transform(ObjectInspector oi, Object value) {
      if(!(oi instanceof UnionObjectInspector)) {
        if(LOG.isDebugEnabled()) {
          LOG.debug("Ignoring hive value with non-UnionObjectInspector");
        }
        return null;
      }
      UnionObjectInspector unionOI = (UnionObjectInspector)oi;
      Object fieldValue = unionOI.getField(value);
      byte tag = unionOI.getTag(value);

      // A tag outside the transformation array returns the raw member value; the debug message
      // appears only when that value is not null.
      if(tag < 0 || tag >= componentTranforms.length) {
        if(null != fieldValue) {
          if(LOG.isDebugEnabled()) {
            LOG.debug("Invalid union tag " + tag + " for " + value);
          }
        }
        return fieldValue;
      }

      List<ObjectInspector> hCompONs = unionOI.getObjectInspectors();
      ObjectInspector fOI = hCompONs.get(tag);
      // The member's own inspector and transformation are chosen by tag; for example, tag 1 uses
      // inspector 1 and componentTranforms[1].
      return componentTranforms[tag].transform(fOI, fieldValue);
    }
  } // UnionTransform
}
