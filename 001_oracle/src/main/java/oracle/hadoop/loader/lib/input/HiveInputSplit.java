/*
 * Packages an input split for one Hive table or partition with what a task needs to read it: input
 * format class name, extra settings, SerDe class and properties, and partition column names, types
 * and values. Constructors derive these from metastore Table and Partition objects. Old-API mapred
 * splits are wrapped in OldToNewInputSplit, and the format becomes OldToNewInputFormat, with the
 * original name kept in the extra settings. write and readFields use one fixed order.
 * getRecordReader and getSerDe rebuild objects from the stored class names. conf must be set
 * before readFields, since class lookup uses it.
 */
package oracle.hadoop.loader.lib.input;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.hadoop.conf.Configurable;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.metastore.MetaStoreUtils;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.metastore.api.Partition;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.hadoop.hive.serde2.SerDe;
import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.WritableUtils;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * A wrapper around a mapreduce InputSplit which
 * also offers serialization and deserialization
 * of Hive InputFormat.
*/
class HiveInputSplit
  extends InputSplit
  implements Writable, Configurable {
  /**
   * The hadoop configuration object.
   */
  Configuration conf;
  /**
   * The Hive InputFormat class.
   */
  String inputFormatClassName;
  /**
   * Extra MapReduce configuration settings.
   */
  Configuration extraConfSettings;
  /**
   * True while extraConfSettings is the Configuration the caller passed in; addExtraConfSettings
   * copies it before the first change so the caller's object is not modified.
   */
  private boolean isExtraConfSettingsShared;
  /**
   * SerDe class.
   */
  String serdeClassName;
  /**
   * SerDe Configuration.
   */
  Properties serdeProperties;
  /**
   * The MapReduce inner split.
   */
  InputSplit mapreduceInnerSplit;
  /**
   * The list of partition column names.
   */
  List<String> partitionColNames;
  /**
   * The list of partition column types.
   */
  List<String> partitionColTypes;
  /**
   * The list of partition column values.
   */
  List<String> partitionColValues;

  /**
   * Constructs a new empty HiveInputSplit object.
   */
  public HiveInputSplit() {
  }

  /**
   * Constructs a new HiveInputSplit object given mandatory parameters.
   * @param conf The hadoop configuration object.
   * @param partition The Hive partition to read.
   * @param table The Hive table to read.
   * @param extraConfSettings Extra MapReduce configuration settings to use.
   * @throws IOException Thrown when the partition values do not match the
   *                     partition keys.
   */
  private HiveInputSplit(Configuration conf, Partition partition, Table table,
                         Configuration extraConfSettings) throws IOException {
    setConf(conf);
    // The partition's descriptor wins when a partition is given; otherwise the table's is used.
    StorageDescriptor sd = (partition != null) ? partition.getSd()
                                               : table.getSd();
    this.inputFormatClassName = sd.getInputFormat();
    if (partition == null) {
      // An unpartitioned read shares one empty list among names, types and values, so all three
      // serialize with size 0.
      this.partitionColNames = this.partitionColTypes =
        this.partitionColValues = new ArrayList<String>();
    }

    if (partition != null) {
      List<FieldSchema> partCols = table.getPartitionKeys();
      // Getting partition column values
      this.partitionColValues = partition.getValues();
      // A null list counts as zero entries, so null values with no keys pass; two keys with one
      // value fail.
      int v = (this.partitionColValues == null) ? 0 : this.partitionColValues.size();
      int k = (partCols == null) ? 0 : partCols.size();
      if(v != k) {
        throw new IOException("Values do not match partition keys");
      }
      if (k > 0) {
        // Names and types are filled in partition-key order, so index i of each list describes the
        // same key.
        partitionColNames = new ArrayList<String>(k);
        partitionColTypes = new ArrayList<String>(k);
        for (FieldSchema fs : partCols) {
          partitionColNames.add(fs.getName());
          partitionColTypes.add(fs.getType());
        }
      }
    }

    this.extraConfSettings = extraConfSettings;
    isExtraConfSettingsShared = true;

    this.serdeClassName = sd.getSerdeInfo().getSerializationLib();
    this.serdeProperties =
      MetaStoreUtils.getSchema(sd, table.getSd(), table.getParameters(),
        table.getDbName(), table.getTableName(),table.getPartitionKeys());
  }

  /**
   * Constructs a new HiveInputSplit object given a mapreduce input split.
   * @param conf The hadoop configuration object.
   * @param partition The Hive partition to read.
   * @param table The Hive table to read.
   * @param extraConfSettings Extra MapReduce configuration settings to use.
   * @param mapreduceInnerSplit the mapreduce input split to wrap.
   * @throws IOException Thrown when the inner input split cannot be wrapped.
   */
  public HiveInputSplit(Configuration conf, Partition partition, Table table,
                        Configuration extraConfSettings,
                        InputSplit mapreduceInnerSplit) throws IOException {
    this(conf, partition, table, extraConfSettings);

    // write casts the inner split to Writable, so a non-Writable split is refused here.
    if(mapreduceInnerSplit instanceof Writable) {
      this.mapreduceInnerSplit = mapreduceInnerSplit;
    } else {
      throw new IOException("Writable input split required.");
    }
  }

  /**
   * Constructs a new HiveInputSplit object given a mapred input split.
   * @param conf The hadoop configuration object.
   * @param partition The Hive partition to read.
   * @param table The Hive table to read.
   * @param extraConfSettings Extra MapReduce configuration settings to use.
   * @param mapredInnerSplit The mapred input split to wrap.
   * @throws IOException Thrown when the inner input split cannot be wrapped.
   */
  public HiveInputSplit(Configuration conf, Partition partition, Table table,
                        Configuration extraConfSettings,
                        org.apache.hadoop.mapred.InputSplit mapredInnerSplit)
  throws IOException {
    // The delegated constructor stores the metastore's input format name. That name is then moved
    // into the extra settings and replaced by OldToNewInputFormat, so getRecordReader goes through
    // the adapter.
    this(conf, partition, table, extraConfSettings,
      new OldToNewInputSplit(mapredInnerSplit, conf));
    addExtraConfSettings("oracle.hadoop.loader.input.oldInputFormatClass",
                         this.inputFormatClassName);
    this.inputFormatClassName = OldToNewInputFormat.class.getName();
  }

  private void addExtraConfSettings(String key, String value) {
    // Copy-on-write: the first change copies every entry into a fresh Configuration without
    // default resources, and later changes go straight to that copy.
    if (isExtraConfSettingsShared) {
      isExtraConfSettingsShared = false;
      Configuration prevExtraConfSettings = this.extraConfSettings;
      Configuration nextExtraConfSettings = new Configuration(false);
      for(Map.Entry<?,?> entry : prevExtraConfSettings) {
        nextExtraConfSettings.set((String)entry.getKey(), (String)entry.getValue());
      }
      this.extraConfSettings = nextExtraConfSettings;
    }
    this.extraConfSettings.set(key, value);
  }

  /**
   * Creates the record reader for the inner mapreduce input split.
   * @param context Information about the task.
   * @throws InterruptedException interruption.
   * @throws IOException Thrown if the record reader cannot get created.
   * @return the record reader for the inner mapreduce input split.
   */
  public RecordReader<?, ? extends Writable> getRecordReader(TaskAttemptContext context) 
    throws IOException, InterruptedException {
    Configuration conf = context.getConfiguration();
    // Extra settings overwrite same-named keys in the task's configuration before the input format
    // is created, so it sees them, e.g. the stored old input format class name.
    for(Map.Entry<?,?> entry : this.extraConfSettings) {
      conf.set((String)entry.getKey(), (String)entry.getValue());
    }

    Class<? extends InputFormat<?, ? extends Writable>> mapreduceInputFormatClass;
    try {
      mapreduceInputFormatClass = getMapreduceInputFormatClass(conf);
    } catch (ClassNotFoundException e) {
      throw new IOException(e);
    }
    InputFormat<?, ? extends Writable> mapreduceInputFormat =
      ReflectionUtils.newInstance(mapreduceInputFormatClass, conf);
    RecordReader<?, ? extends Writable> recReader =
      mapreduceInputFormat.createRecordReader(this.mapreduceInnerSplit, context);
    // initialize is called here, so the caller receives a reader ready for nextKeyValue.
    recReader.initialize(this.mapreduceInnerSplit, context);
    return recReader;
  }

  /**
   * Returns the names of the partition columns.
   * @return the names of the partition columns.
   */
  public List<String> getPartitionColumnNames() {
    // These getters return the split's own lists, not copies.
    return partitionColNames;
  }

  /**
   * Returns the types of the partition columns.
   * @return the types of the partition columns.
   */
  public List<String> getPartitionColumnTypes() {
    return partitionColTypes;
  }

  /**
   * Returns the values of the partition columns.
   * @return the values of the partition columns.
   */
  public List<String> getPartitionColumnValues() {
    return partitionColValues;
  }

  /**
   * Returns the wrapped mapreduce InputFormat class.
   * @param conf The hadoop configuration object.
   * @return the wrapped mapreduce InputFormat class
   * @throws ClassNotFoundException
   */
  @SuppressWarnings("unchecked")
  private Class<? extends InputFormat<?, ? extends Writable>> getMapreduceInputFormatClass(Configuration conf)
    throws ClassNotFoundException {
    // The cast is unchecked; a class that is not an InputFormat fails only once an instance is
    // used as one.
    return (Class<? extends InputFormat<?, ? extends Writable>>) conf.getClassByName(inputFormatClassName);
  }

  @Override
  public void write(DataOutput out) throws IOException {
    // The inner split's class name comes first so readFields can instantiate it before reading its
    // fields.
    Text.writeString(out, mapreduceInnerSplit.getClass().getName());
    ((Writable) mapreduceInnerSplit).write(out);
    // The remaining fields follow in a fixed order that readFields mirrors exactly; a change to
    // one needs the same change in the other.
    Text.writeString(out, inputFormatClassName);
    this.extraConfSettings.write(out);
    Text.writeString(out, serdeClassName);
    writeProperties(out, serdeProperties);
    writeStringList(out, partitionColNames);
    writeStringList(out, partitionColTypes);
    writeStringList(out, partitionColValues);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    String mapreduceSplitClassName = Text.readString(in);
    Class<? extends InputSplit> mapreduceSplitClass;
    try {
      // Class lookup goes through conf, so setConf must have been called before readFields.
      mapreduceSplitClass = getMapreduceSplitClass(conf, mapreduceSplitClassName);
    } catch (ClassNotFoundException e) {
      throw new IOException(e);
    }
    mapreduceInnerSplit = ReflectionUtils.newInstance(mapreduceSplitClass, conf);
    ((Writable) mapreduceInnerSplit).readFields(in);
    inputFormatClassName = Text.readString(in);
    // A fresh Configuration without defaults is built here, which this split owns, so the shared
    // flag is cleared.
    extraConfSettings = new Configuration(false);
    extraConfSettings.readFields(in);
    isExtraConfSettingsShared = false;
    serdeClassName = Text.readString(in);
    serdeProperties = readProperties(in);
    partitionColNames = readStringList(in);
    partitionColTypes = readStringList(in);
    partitionColValues = readStringList(in);
  }

  /**
   * Returns the wrapped mapreduce InputSplit class.
   * @param conf The hadoop configuration object.
   * @param mapreduceInputSplitClassName the class name of the wrapped
   *                                     mapreduce InputSplit.
   * @return the wrapped mapreduce InputSplit class
   * @throws ClassNotFoundException
   */
  @SuppressWarnings("unchecked")
  private static Class<? extends InputSplit> getMapreduceSplitClass(Configuration conf,
      String mapreduceInputSplitClassName) throws ClassNotFoundException {
    return (Class<? extends InputSplit>) conf.getClassByName(mapreduceInputSplitClassName);
  }

  /**
   * Get an instance of the Hive SerDe initialized.
   * @param conf The hadoop configuration object.
   * @throws IOException
   * @throws InterruptedException
   * @return An instance of the Hive SerDe initialized.
   */
  public SerDe getSerDe(Configuration conf) throws IOException, InterruptedException {
    Class<? extends SerDe> serdeClass;
    try {
      serdeClass = getSerdeClass(conf);
    } catch (ClassNotFoundException e) {
      throw new IOException(e);
    }
    // The SerDe gets conf through ReflectionUtils and is then initialized with the stored schema
    // properties; an initialization failure becomes an IOException.
    SerDe serde = ReflectionUtils.newInstance(serdeClass, conf);
    try {
      serde.initialize(conf, serdeProperties);
      return serde;
    } catch (SerDeException e) {
      throw new IOException("Error initializing serde");
    }
  }

  /**
   * Returns the Hive SerDe class.
   * @param conf The hadoop configuration object.
   * @throws ClassNotFoundException
   * @return the Hive SerDe class.
   */
  @SuppressWarnings("unchecked")
  private Class<? extends SerDe> getSerdeClass(Configuration conf) throws ClassNotFoundException {
    return (Class<? extends SerDe>) conf.getClassByName(serdeClassName);
  }

  @Override
  public String toString() {
    return mapreduceInnerSplit.toString();
  }

  @Override
  public long getLength() throws IOException, InterruptedException {
    // Length and locations come from the inner split, so scheduling follows the wrapped data.
    return this.mapreduceInnerSplit.getLength();
  }

  @Override
  public String[] getLocations() throws IOException, InterruptedException {
    return this.mapreduceInnerSplit.getLocations();
  }

  public Configuration getConf() {
    return conf;
  }

  public void setConf(Configuration conf) {
    this.conf = conf;
  }

  private static void writeStringList(DataOutput out, List<String> list) throws IOException {
    WritableUtils.writeVInt(out, list.size());
    for(String str : list) {
      Text.writeString(out, str);
    }
  }

  private static List<String> readStringList(DataInput in) throws IOException {
    int size = WritableUtils.readVInt(in);
    // The size comes from the stream; e.g. a stored 0 gives an empty, non-null list.
    List<String> list = new ArrayList<String>(size);
    for(int i = 0; i < size; ++i) {
      list.add(Text.readString(in));
    }
    return list;
  }

  private static void writeProperties(DataOutput out, Properties props) throws IOException {
    // Format is a vint entry count, then key and value strings; entries are written through
    // toString and read back as Strings.
    WritableUtils.writeVInt(out, props.size());
    for(Map.Entry<?,?> entry : props.entrySet()) {
      Text.writeString(out, entry.getKey().toString());
      Text.writeString(out, entry.getValue().toString());
    }
  }

  private static Properties readProperties(DataInput in) throws IOException {
    Properties props = new Properties();
    int size = WritableUtils.readVInt(in);
    for(int i = 0; i < size; ++i) {
      // Java evaluates arguments left to right, so the key is read before its value.
      props.setProperty(Text.readString(in),Text.readString(in));
    }
    return props;
  }

}
