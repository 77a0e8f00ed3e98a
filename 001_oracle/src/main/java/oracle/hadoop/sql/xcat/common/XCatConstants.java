/*
 * Holds string constants used across the xcat code: configuration keys under the xcat prefix, the
 * two driver names, and, for each Hive storage format, a short keyword with its fully qualified
 * input format, output format and serde class names. The class names are plain strings, so nothing
 * here loads or checks them, and a misspelled name only fails when some consumer resolves it.
 * Keywords and class names sit together per format so a format's full set can be looked up in one
 * place.
 */
package oracle.hadoop.sql.xcat.common;

public final class XCatConstants {

  /**
   * The private constructor means the class is never instantiated and only its static constants
   * are used.
   */
  private XCatConstants(){}

  public static final String XCAT_DRIVER_TYPE     = "xcat.driver";
  public static final String XCAT_HDFS_DRIVER     = "hdfs";
  public static final String XCAT_HIVE_DRIVER     = "hive"; 
  public static final String XCAT_SCHEMA          = "xcat.table.schema";   
  public static final String XCAT_TABLE           = "xcat.table.name";
  public static final String XCAT_MAX_PARTITIONS  = "xcat.maxpartitions";

  /**
   * A property key rather than a class name, unlike the serde constants further down, even though
   * it sits among them.
   */
  public static final String XCAT_HDFS_RCFILE_SERDE = 
    "com.oracle.bigdata.conf.default.hdfs.rcfile.serde";

  /**
   * Hive format strings
   */
  public static final String TEXTFILE                    = "textfile";
  public static final String TEXTFILE_INPUT              = 
    "org.apache.hadoop.mapred.TextInputFormat";
  public static final String TEXTFILE_OUTPUT             =
    "org.apache.hadoop.hive.ql.io.IgnoreKeyTextOutputFormat";
  public static final String LAZYSIMPLESERDE             = 
    "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe";
  /**
   * Sequence files have input and output format classes here but no serde constant of their own.
   */
  public static final String SEQUENCEFILE                = "sequencefile";
  public static final String SEQUENCEFILE_INPUT          = 
    "org.apache.hadoop.mapred.SequenceFileInputFormat";
  public static final String SEQUENCEFILE_OUTPUT         = 
    "org.apache.hadoop.mapred.SequenceFileOutputFormat";
  public static final String RCFILE                      = "rcfile";
  public static final String RCFILE_INPUT                =
    "org.apache.hadoop.hive.ql.io.RCFileInputFormat";
  public static final String RCFILE_OUTPUT               =
    "org.apache.hadoop.hive.ql.io.RCFileOutputFormat";
  public static final String COLUMNAR_SERDE              = 
    "org.apache.hadoop.hive.serde2.columnar.ColumnarSerDe";
  public static final String ORCFILE                     = "orcfile";
  public static final String ORCFILE_INPUT               = 
    "org.apache.hadoop.hive.ql.io.orc.OrcInputFormat";
  public static final String ORCFILE_OUTPUT              =
    "org.apache.hadoop.hive.ql.io.orc.OrcOutputFormat";
  public static final String ORCFILE_SERDE               =
    "org.apache.hadoop.hive.ql.io.orc.OrcSerde";
  public static final String PARQUET                     = "parquet";
  public static final String PARQUET_INPUT               =
    "org.apache.hadoop.hive.ql.io.parquet.MapredParquetInputFormat";
  public static final String PARQUET_OUTPUT              =
    "org.apache.hadoop.hive.ql.io.parquet.MapredParquetOutputFormat";
  public static final String PARQUET_SERDE               =
    "org.apache.hadoop.hive.ql.io.parquet.serde.ParquetHiveSerDe";

  /**
   * Aliases TEXTFILE, so the default resolves to the textfile keyword and changing it means
   * editing only this line.
   */
  public static final String XCAT_HDFS_DEFAULT_STORED_AS = TEXTFILE;

}
