/*
 * Turns Hive metastore objects (tables, partitions, storage descriptors, field schemas) into the
 * external catalog's serializable descriptions (oracle.hadoop.sql.xcat.schema) and builds the
 * storage handler (input format, output format, SerDe) a table or partition is read with.
 */
package oracle.hadoop.sql.xcat.hive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.common.XCatStorageHandler;
import oracle.hadoop.sql.xcat.schema.XCatFieldSchema;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;
import oracle.hadoop.sql.xcat.schema.XCatSchema;
import oracle.hadoop.sql.xcat.schema.XCatStorerInfo;
import oracle.hadoop.sql.xcat.schema.XCatTableInfo;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.metastore.MetaStoreUtils;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.metastore.api.Partition;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.ql.metadata.HiveStorageHandler;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.hive.ql.plan.TableDesc;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Hive metastore to external catalog conversions.
 */
public final class XCatHiveUtil
{
  /** Table parameter naming a table's storage handler class. */
  private static final String STORAGE_HANDLER_KEY = "storage_handler";

  private XCatHiveUtil()
  {
  }

  /** Converts Hive field schemas. */
  public static List<XCatFieldSchema> getXCatFieldSchemaList(List<FieldSchema> fields)
  {
    List<XCatFieldSchema> l = new ArrayList<XCatFieldSchema>();
    if (fields != null)
      for (FieldSchema f : fields)
        l.add(new XCatFieldSchema(f.getName(), f.getType(), f.getComment()));
    return l;
  }

  /** Data columns of a table. */
  public static XCatSchema extractSchema(Table table)
  {
    return new XCatSchema(getXCatFieldSchemaList(table.getCols()));
  }

  /** Data columns of a partition (its own storage descriptor's, else the table's). */
  public static XCatSchema extractSchema(Table table, Partition partition)
  {
    List<FieldSchema> cols = (partition.getSd() != null) ? partition.getSd().getCols() : null;
    return new XCatSchema(getXCatFieldSchemaList(cols == null || cols.isEmpty() ? table.getCols() : cols));
  }

  /** Partition columns of a table; none for a null table (HDFS files). */
  public static XCatSchema getPartitionColumns(Table table)
  {
    return new XCatSchema(table == null ? null : getXCatFieldSchemaList(table.getPartitionKeys()));
  }

  /** Maps each partition column of the table to the partition's value. */
  public static Map<String, String> createPtnKeyValueMap(Table table, Partition partition)
    throws IOException
  {
    List<FieldSchema> keys = table.getPartitionKeys();
    List<String> values = partition.getValues();
    if (keys.size() != values.size())
      throw new IOException("Partition values do not match the partition keys of "
                            + table.getTableName());
    Map<String, String> m = new HashMap<String, String>();
    for (int i = 0; i < keys.size(); i++)
      m.put(keys.get(i).getName(), values.get(i));
    return m;
  }

  /**
   * SerDe properties of a table (partition null) or of one of its partitions: the metastore's
   * schema properties (columns, columns.types, serialization settings, parameters).
   */
  public static Properties getExtraSerdeProperties(org.apache.hadoop.hive.metastore.api.Table table,
                                                   Partition partition)
  {
    return (partition == null) ? MetaStoreUtils.getTableMetadata(table)
                               : MetaStoreUtils.getPartitionMetadata(partition, table);
  }

  /** Storage classes and properties of a storage descriptor. */
  public static XCatStorerInfo extractStorerInfo(StorageDescriptor sd, Map<String, String> parameters)
  {
    Properties props = new Properties();
    if (sd.getSerdeInfo() != null && sd.getSerdeInfo().getParameters() != null)
      props.putAll(sd.getSerdeInfo().getParameters());
    if (parameters != null)
      props.putAll(parameters);
    String serde = (sd.getSerdeInfo() == null) ? null : sd.getSerdeInfo().getSerializationLib();
    return new XCatStorerInfo(sd.getInputFormat(), sd.getOutputFormat(), serde,
                              parameters == null ? null : parameters.get(STORAGE_HANDLER_KEY),
                              props);
  }

  /**
   * The storage handler of a table or partition's storage classes. A class the storage descriptor
   * does not name (as for a table stored by a storage handler) is taken from the storage handler
   * that the table's parameters name.
   */
  public static XCatStorageHandler getStorageHandler(Configuration conf, XCatStorerInfo storerInfo)
    throws IOException
  {
    String ifName = storerInfo.getIfClass(), ofName = storerInfo.getOfClass();
    String serdeName = storerInfo.getSerdeClass();
    String handlerName = storerInfo.getProperties().getProperty(STORAGE_HANDLER_KEY);
    if (handlerName != null)
    {
      try
      {
        HiveStorageHandler h = (HiveStorageHandler) ReflectionUtils.newInstance(conf.getClassByName(handlerName), conf);
        ifName = (ifName != null) ? ifName : h.getInputFormatClass().getName();
        ofName = (ofName != null) ? ofName : h.getOutputFormatClass().getName();
        serdeName = (serdeName != null) ? serdeName : h.getSerDeClass().getName();
      }
      catch (ClassNotFoundException e)
      {
        throw new IOException("storage handler not found: " + e.getMessage(), e);
      }
    }
    return newHandler(conf, ifName, ofName, serdeName);
  }

  /** The storage handler a partition is read with. */
  public static XCatStorageHandler getStorageHandler(Configuration conf, XCatPartInfo part)
    throws IOException
  {
    return newHandler(conf, part.getInputFormatClassName(), part.getOutputFormatClassName(),
                      part.getSerdeClassName());
  }

  @SuppressWarnings("unchecked")
  private static XCatStorageHandler newHandler(Configuration conf, String ifName, String ofName,
                                               String serdeName)
    throws IOException
  {
    try
    {
      return new XCatStorageHandler(
        (Class<? extends org.apache.hadoop.mapred.InputFormat>) conf.getClassByName(ifName),
        (Class<? extends org.apache.hadoop.mapred.OutputFormat>) conf.getClassByName(ofName),
        (Class<? extends org.apache.hadoop.hive.serde2.SerDe>) conf.getClassByName(serdeName));
    }
    catch (ClassNotFoundException e)
    {
      throw new IOException("storage class not found: " + e.getMessage(), e);
    }
  }

  /** The job properties the storage handler sets for reading the table. */
  public static Map<String, String> getInputJobProperties(TableDesc tableDesc,
                                                          XCatStorageHandler storageHandler,
                                                          XCatInputJobInfo jobInfo)
  {
    Map<String, String> jobProperties = new HashMap<String, String>();
    if (tableDesc.getJobProperties() == null)
      tableDesc.setJobProperties(new HashMap<String, String>());
    storageHandler.configureInputJobProperties(tableDesc, jobProperties);
    return jobProperties;
  }

  /** Description of a metastore table. */
  public static XCatTableInfo valueOf(org.apache.hadoop.hive.metastore.api.Table table)
  {
    return new XCatTableInfo(table.getDbName(), table.getTableName(), table.getOwner(),
                             table.getTableType(),
                             new XCatSchema(getXCatFieldSchemaList(table.getSd().getCols())),
                             new XCatSchema(getXCatFieldSchemaList(table.getPartitionKeys())),
                             extractStorerInfo(table.getSd(), table.getParameters()));
  }
}
