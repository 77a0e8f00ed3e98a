/*
 * Holds the HDFS access description (column list, row and file format, table properties, field
 * count and source URIs) and turns it into a compiled table description. The constructor only
 * stores trimmed copies of the strings. open writes the driver, schema and table names into the
 * shared configuration, then builds a compiler over this object and compiles at once. getCompiler
 * has a value only between open and close.
 */
package oracle.hadoop.sql.xcat;

import java.util.List;

import oracle.hadoop.sql.xcat.common.XCatException;
import oracle.hadoop.sql.xcat.common.XCatHDFSCompiler;
import oracle.hadoop.sql.xcat.hive.XCatHiveCompiler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;

/**
 *  XCatHDFS is the class that provides the basic functionality to get various information
 *  necessary for hdfs access:
 *  
 *  uri list: basic list of uri's from location access parameter
 *  XCat table info: basic table info information, with column detail
 *  XCat partition info: optional partition information where partitioned data uses
 *  
 */
public class XCatHdfs extends XCat {
  /** XCatHDFS class logger */
  final static private Log LOG = LogFactory.getLog(XCatHdfs.class);
  
	// default schema and table names
	private static final String defaultSchema="XCatHdfsSchema";
	/**
	 * Used when open receives a null schema or table name.
	 */
	private static final String defaultTable="XCatHdfsFile";	

	
	// columns description: note, this is part of the access parameters
	private String fields;
	
	// rowFormat: row format specific to hdfs data
	private String rowFormat;
	
	// fileFormat: file format specific to hdfs data
	private String fileFormat;
	
	// tblProperties: table properties for creating an external table
	private String tblProperties;
	
    // field count related
	private String fieldCountString;
	
	
	// uri list from location parameter
	private List<String> uriList;
	
    // configured compiler to get XCat Table Info and XCat Partition Info
	private XCatHDFSCompiler compiler;

	// XCat HDFS constructor - access parameters and uri list
	public XCatHdfs(Configuration conf, String fields, String rowFormat, 
			String fileFormat, String tblProperties, String fieldCount, 
			List<String> uriList) 
	{ 
		// The parent keeps the configuration that open later writes its keys into.
		super(conf);
		
		// uri list from which to open files
		this.uriList = uriList;
		
		// fields
		if (fields!=null)
			this.fields = fields.trim();
		// row format
		if (rowFormat!=null)
			this.rowFormat = rowFormat.trim();
		// file format
		if (fileFormat!=null)
			this.fileFormat = fileFormat.trim();
		// table properties
		if (tblProperties!=null)
			this.tblProperties = tblProperties.trim();
		// field count
		if (fieldCount!=null)
			this.fieldCountString = fieldCount.trim();
	}
	
	
	
	// set the driver, schema and table names in the configuration
	// and create the compiler used in subsequent calls for XCat Table Info and XCat Partition Info
	@Override
	public void open(String schema, String table) throws XCatException 
	{  
	  // All three keys are set before the compiler is built, so they are in place when compile
	  // runs; a null schema becomes "XCatHdfsSchema" and a null table "XCatHdfsFile".
	  getConf().set("xcat.driver", "hdfs");
	  getConf().set("xcat.table.schema", schema != null ? schema : defaultSchema);
	  getConf().set("xcat.table.name", table != null ? table : defaultTable);
	  if (LOG.isDebugEnabled()) {
	    LOG.debug("XCatHdfs: schema=" + getConf().get("xcat.table.schema")
	        + "." + getConf().get("xcat.table.name"));
	    LOG.debug("XCatHdfs:rcSerde= "
	        + getConf().get("com.oracle.bigdata.conf.default.hdfs.rcfile.serde"));
	  }
	  
      // Create compiler for HDFS files.
      compiler = new XCatHiveCompiler( this );

      // Compile right away.
      compiler.compile();
	}
	

	// release the compiler
	@Override
	public void close() {
	  // After close getCompiler returns null until open runs again; the stored access values and
	  // URIs are kept.
	  compiler = null;
	}

	// get the compiler
	public XCatHDFSCompiler getCompiler() {
	  // Null before the first open and after close.
	  return compiler;
	}

	
	// get the uri list: list of uris used to find files
	public List<String> getUriList() {
		// The list is stored as passed, not copied, so later changes by the caller show through
		// here.
		return this.uriList;
	}
	
	// get the fields: the set of columns supported: e.g. "a int, b int"
	public String getFields()
	{
		return this.fields;
	}

	// get the rowFormat: row format specific to hdfs data
	public String getRowFormat()
	{
		return this.rowFormat;
	}

	// get the fileFormat: file format specific to hdfs data
	public String getFileFormat()
	{
		return this.fileFormat;
	}


	// get the table properties specific to hdfs/hive 
	public String getTblProperties()
	{
		return this.tblProperties;
	}

	// get the field count string
	public String getFieldCountString()
	{
		return this.fieldCountString;
	}
	
}
