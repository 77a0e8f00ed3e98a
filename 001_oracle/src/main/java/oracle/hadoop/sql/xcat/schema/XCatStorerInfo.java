/*
 * How a table or partition is stored: input format, output format, SerDe and storage handler class
 * names plus the table/partition properties.
 */
package oracle.hadoop.sql.xcat.schema;

import java.io.Serializable;
import java.util.Properties;

/**
 * Storage classes and properties of a table or partition.
 */
public class XCatStorerInfo implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final String inputFormatClass;
  private final String outputFormatClass;
  private final String serdeClass;
  private final String storageHandlerClass;
  private final Properties properties;

  public XCatStorerInfo(String inputFormatClass, String outputFormatClass, String serdeClass,
                        String storageHandlerClass, Properties properties)
  {
    this.inputFormatClass = inputFormatClass;
    this.outputFormatClass = outputFormatClass;
    this.serdeClass = serdeClass;
    this.storageHandlerClass = storageHandlerClass;
    this.properties = (properties == null) ? new Properties() : properties;
  }

  public String getIfClass() { return inputFormatClass; }
  public String getOfClass() { return outputFormatClass; }
  public String getSerdeClass() { return serdeClass; }
  public Properties getProperties() { return properties; }

  @Override
  public String toString()
  {
    return "XCatStorerInfo [inputFormat=" + inputFormatClass + ", outputFormat=" + outputFormatClass
      + ", serde=" + serdeClass + ", storageHandler=" + storageHandlerClass
      + ", properties=" + properties + "]";
  }
}
