/*
 * Carries what a read job needs about its source table through Java serialization. It holds fixed
 * database and table names, the table description, an optional filter, the partition list and a
 * Properties bag. Names, filter and properties are fixed by create; table info and partitions are
 * filled in later through setters. The partition list is transient and is written by writeObject
 * as a separate deflate-compressed object stream after the default fields, and readObject must
 * read it back in that same order.
 */
package oracle.hadoop.sql.xcat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Properties;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import oracle.hadoop.sql.xcat.schema.XCatPartInfo;
import oracle.hadoop.sql.xcat.schema.XCatTableInfo;

/**
 * Container for XCat specific input job information.
 *
 * <p>
 *
 * Holds the database and table names, the table information, an optional
 * filter, the partition information and properties.
 *
 */
public class XCatInputJobInfo implements Serializable {
  /**
   * A stream written with a different value fails to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /** The "header" for the job information. */
  private final String databaseName;
  private final String tableName;

  /** The table information in the XCat source database. */
  private XCatTableInfo tableInfo;

  /** Optional filter. */
  private String filter;

  /**
   * All the partition information.
   *
   * <p>
   *
   * Serialized separately in compressed form.
   */
  private transient List<XCatPartInfo> partitions;

  /** Properties for the job. */
  private Properties properties;

  /**
   * Method that summarizes the information in the object. Helps with debugging.
   */
  @Override
  public String toString() {
    // Built by plain concatenation for debugging; each partition's toString is appended with no
    // separator between them.
    String str = "XCatInputJobInfo{header{" + databaseName + "." + tableName
        + "}";

    if (filter != null)
      str += "filter{" + filter + "}";
    else
      str += "{filter=null}";

    if (properties != null)
      str += "\npropperties{" + properties.toString() + "}";
    else
      str += ":properties=null";

    if (tableInfo != null)
      str += "\ntableinfo{" + tableInfo.toString() + "}";
    else
      str += ":tableInfo=null";

    if (partitions != null) {
      str += "\npartitions{";
      for (XCatPartInfo part : partitions) {
        str += part.toString();
      }
      str += "}";
    } else
      str += ":partitions=null";

    str += "}";

    return str;
  }

  /**
   * Create an input job information object.
   *
   * @param databaseName source database for table.
   * @param tableName source table for job.
   * @param filter optional filter.
   * @param properties optional properties.
   * @return a new instance.
   */
  public static XCatInputJobInfo create( String databaseName,
                                      String tableName,
                                      String filter,
                                      Properties properties )
  {
    // Only forwards to the private constructor, which applies the defaults.
    return new XCatInputJobInfo( databaseName, tableName, filter, properties );
  }

  /**
   * Generic constructor.
   * When database name is not provided, "default" is used.
   * When properties are not provided, an empty object is used.
   *
   * @param databaseName source database for table.
   * @param tableName source table for job.
   * @param filter optional filter.
   * @param properties optional properties.
   */
  private XCatInputJobInfo( String databaseName,
                                      String tableName,
                                      String filter,
                                      Properties properties )
  {
    // A null database name becomes "default", so getDatabaseName never returns null; the table
    // name is stored as given, null included.
    this.databaseName = (databaseName == null) ?
                        "default" : databaseName;

    this.tableName = tableName;
    this.filter = filter;
    // A passed object is kept, not copied, so later changes by the caller show in getProperties.
    this.properties = (properties == null) ? new Properties() : properties;
  }

  public String getDatabaseName() {
    return databaseName;
  }

  public String getTableName() {
    return tableName;
  }

  public XCatTableInfo getTableInfo() {
    return tableInfo;
  }

  /**
   * Sets the table information for the content to be read.
   *
   * @param tinfo Table information object.
   */
  public void setTableInfo(XCatTableInfo tinfo) { tableInfo = tinfo; }

  public String getFilter() {
    return filter;
  }

  /**
   * Null until setPartitions is called, and null after deserializing an object whose list was
   * never set.
   */
  public List<XCatPartInfo> getPartitions() {
    return partitions;
  }

  public void setPartitions(List<XCatPartInfo> partitions) {
    this.partitions = partitions;
  }

  public Properties getProperties() {
    return properties;
  }

  /** Compress partitions during serialization with this object. */
  private void writeObject( ObjectOutputStream oos ) throws IOException
  {
    // Default fields go first and the compressed partition list follows in the same stream.
    oos.defaultWriteObject();

    // BEST_COMPRESSION is level 9, the smallest output at the highest CPU cost.
    Deflater compressor = new Deflater( Deflater.BEST_COMPRESSION );
    DeflaterOutputStream deflated = new DeflaterOutputStream( oos, compressor );
    ObjectOutputStream encoder = new ObjectOutputStream( deflated );

    // A null list is written as well and reads back as null.
    encoder.writeObject( partitions );
    // Flushing the wrapper and finishing the deflater writes its trailing compressed bytes out
    // while the enclosing stream stays open; without it the reader would meet a truncated block.
    encoder.flush();
    deflated.finish();
    compressor.end();
  }

  /** Uncompress partitions during deserialization with this object. */
  private void readObject( ObjectInputStream ois ) throws IOException,
                                                          ClassNotFoundException
  {
    // Must mirror writeObject: the default fields first, then exactly one inflated object.
    ois.defaultReadObject();
    Inflater decompressor = new Inflater();
    ObjectInputStream decoder = new ObjectInputStream(
      new InflaterInputStream( ois, decompressor ) );

    // The cast is unchecked, so whatever object was written in this slot is returned under the
    // list type.
    try {
      partitions = (List<XCatPartInfo>) decoder.readObject();
    } finally {
      decompressor.end();
    }
  }
}
