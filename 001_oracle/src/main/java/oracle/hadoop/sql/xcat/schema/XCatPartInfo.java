/*
 * One partition of an external catalog table (or the whole table when it has no partitions) as the
 * reader needs it: the class names of its input format, output format, SerDe and
 * storage handler, its locations, properties, the job properties its storage handler sets, SerDe
 * properties, partition values and partition id. Only class names are kept, so the object is
 * Serializable and travels in XCatInputJobInfo.
 */
package oracle.hadoop.sql.xcat.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.hadoop.sql.xcat.common.XCatStorageHandler;

/**
 * Partition description.
 */
public class XCatPartInfo implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final String inputFormatClassName;
  private final String outputFormatClassName;
  private final String serdeClassName;
  private final String storageHandlerClassName;
  private final List<String> location;
  private final Properties properties;
  private final Map<String, String> jobProperties;
  private final XCatTableInfo tableInfo;
  private Properties serDeProperties = new Properties();
  private Map<String, String> partitionValues = new HashMap<String, String>();
  private int partitionId;

  /**
   * @param partitionSchema columns of the partition (not kept: nothing reads them)
   * @param storageHandler handler naming the input format, output format and SerDe
   * @param location directories (or files) holding the partition's data
   * @param properties table or partition parameters
   * @param jobProperties job settings the storage handler asks for
   * @param tableInfo the table
   */
  public XCatPartInfo(XCatSchema partitionSchema, XCatStorageHandler storageHandler,
                      List<String> location, Properties properties,
                      Map<String, String> jobProperties, XCatTableInfo tableInfo)
  {
    this.inputFormatClassName = name(storageHandler.getInputFormatClass());
    this.outputFormatClassName = name(storageHandler.getOutputFormatClass());
    this.serdeClassName = name(storageHandler.getSerDeClass());
    this.storageHandlerClassName = storageHandler.getClass().getName();
    this.location = (location == null) ? new ArrayList<String>() : new ArrayList<String>(location);
    this.properties = properties;
    this.jobProperties = (jobProperties == null) ? new HashMap<String, String>()
                                                 : new HashMap<String, String>(jobProperties);
    this.tableInfo = tableInfo;
  }

  private static String name(Class<?> c)
  {
    return (c == null) ? null : c.getName();
  }

  public String getInputFormatClassName() { return inputFormatClassName; }
  public String getOutputFormatClassName() { return outputFormatClassName; }
  public String getSerdeClassName() { return serdeClassName; }
  public String getStorageHandlerClassName() { return storageHandlerClassName; }
  public List<String> getLocation() { return location; }
  public Map<String, String> getJobProperties() { return jobProperties; }
  public XCatTableInfo getTableInfo() { return tableInfo; }

  public Properties getSerDeProperties() { return serDeProperties; }
  public void setSerDeProperties(Properties p) { serDeProperties = (p == null) ? new Properties() : p; }

  public void setPartitionValues(Map<String, String> values) { partitionValues = values; }

  /** Returns the value of a partition column, or null. */
  public String getPartitionValue(String column) { return partitionValues.get(column); }

  public int getPartitionId() { return partitionId; }
  public void setPartitionId(int id) { partitionId = id; }

  @Override
  public String toString()
  {
    return "XCatPartInfo [id=" + partitionId + ", location=" + location + ", inputFormat="
      + inputFormatClassName + ", serde=" + serdeClassName + ", values=" + partitionValues + "]";
  }
}
