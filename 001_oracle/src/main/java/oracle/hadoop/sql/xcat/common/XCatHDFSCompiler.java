/*
 * Holds the setup shared by HDFS table compilers. The constructor copies fields, row format, file
 * format, table properties and locations from an XCatHdfs, trims the strings, and joins the
 * locations into one comma-separated string. Schema, column, format and serde fields are not
 * assigned here, so a subclass's compile() must fill them before verify() checks them for null and
 * for classes loadable through the Hadoop Configuration.
 */
package oracle.hadoop.sql.xcat.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.hadoop.sql.xcat.XCatHdfs;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configurable;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.hive.metastore.api.FieldSchema;

/**
 * This class implements common logic for all HDFS based backend compilers.
 * The actual compilation is delegated to a derived class.
 *
 */
public abstract class XCatHDFSCompiler extends Configured
  implements Configurable {

  private static final Log LOG = LogFactory.getLog(XCatHDFSCompiler.class);

  protected String            stmt;
  protected String            xFields;
  protected String            xRowFormat;
  protected String            xFileFormat;
  protected String            xTblProperties;
  protected List<String>      xLocations;
  protected String            defaultFileFormat;

  protected List<FieldSchema> fieldSchema;
  protected String            serdeName;
  protected String            infmName;
  protected String            outfmName;
  protected String            fieldsTerminatedBy;
  protected String            fieldsEscapedBy;
  protected String            collectionItemsTerminatedBy;
  protected String            mapKeysTerminatedBy;
  protected String            linesTerminatedBy;
  protected String            nullFormat;
  protected String            serializationFormat;
  protected Map<String,String> tblProps;
  protected Map<String,String> serdeProps;

  // auxiliary data
  protected String             locString;      // support multiple locations
  protected String             colNames;
  protected String             colTypes;
  protected boolean            serdeSpecified = false;
  protected boolean            textfileSpecified = false;
  protected Properties         schemaProperties;

  /**
   * The Configuration taken from h is what getConf() returns in verify. Only non-null strings are
   * trimmed, so null arguments stay null.
   */
  public XCatHDFSCompiler(XCatHdfs h) {
    // Hdfs driver specific passed through argument
    super(h.getConf());
    xFields        = h.getFields();
    xRowFormat     = h.getRowFormat();
    xFileFormat    = h.getFileFormat();
    xTblProperties = h.getTblProperties();
    xLocations     = h.getUriList();
    fieldSchema    = null;
    // Both maps start empty and are never null, so the getters return a map even before compile.
    tblProps = new HashMap<String,String>();
    serdeProps= new HashMap<String,String>();

    // trim properties
    if(xFields != null) xFields = xFields.trim();
    if(xRowFormat != null) xRowFormat= xRowFormat.trim();
    if(xFileFormat != null) xFileFormat=xFileFormat.trim();
    if(xTblProperties != null) xTblProperties=xTblProperties.trim();
    initForCompile();
  }

  /**
   * Joins the locations in list order with a comma only between entries: /a and /b become /a,/b,
   * and a single /a stays /a. An empty list gives an empty string, while a null list leaves
   * locString null, which verify rejects.
   */
  private void initForCompile() {
    // generate list of all locations
    if(xLocations != null) {
      StringBuilder b= new StringBuilder();
      String str = null;
      boolean first = true;
      Iterator <String> i = xLocations.iterator();
      while(i.hasNext()) {
        str=i.next();
        if(first== false) b.append(","); // as separator
        b.append(str);
        first=false;
      }
      locString = b.toString();
      if(LOG.isDebugEnabled()) LOG.debug("XCatHDFSCompiler:locString="+
        locString);
    }
  }

  /**
   * Checks the null fields in a fixed order, so only the first missing one is reported. It then
   * resolves infmName, outfmName and serdeName with getClassByName and rethrows
   * ClassNotFoundException as XCatException naming the class. The classes are only tested for
   * loadability and are not kept.
   */
  protected void verify() throws XCatException {
    // check all of the arguments for runtime
    if(fieldSchema == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null fields");
    if(colNames == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null colNames");
    if(colTypes == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null colTypes");
    if(infmName == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null infmName");
    if(outfmName == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null outfmNme");
    if(serdeName == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null serdeNme");
    if(locString == null)
      throw new XCatException("XCatHiveCompiler:getCompiledProperties "+
        "null locString");
    // check to see if we can access classes for infm, outfm, serdelib
    try {
      this.getConf().getClassByName(infmName);
    } catch(ClassNotFoundException e ) {
      throw new XCatException("XCatHdfs: inputFormat class "+
        "not found "+infmName);
    }
    
    try {
      this.getConf().getClassByName(outfmName);
    } catch(ClassNotFoundException e ) {
      throw new XCatException("XCatHdfs: outputFormat class "+
        "not found "+outfmName);
    }
 
    try {
      this.getConf().getClassByName(serdeName);
    } catch(ClassNotFoundException e ) {
      throw new XCatException("XCatHdfs: serde lib class "+
        "not found "+serdeName);
    }
  }

  abstract public void compile() throws XCatException;
  abstract public Properties getSchemaProperties() throws XCatException;

  protected String getStmt() { return stmt; }

  public String getSerdeName() {
    return serdeName;
  }

  public String getInputFormatName() {
    return infmName;
  }

  /**
   * Returns an empty string when no output format is set, unlike the other name getters, which
   * return null.
   */
  public String getOutputFormatName() { 
    return (outfmName == null)?"":outfmName;
  }

  protected void setOutputFormatName(String name) {
    outfmName = name;
  }

  public List<FieldSchema> getFieldSchema() {
    return fieldSchema;
  }

  public List<String> getXLocations() {
    return xLocations;
  }

  public String getLocationsString() {
    return locString;
  }

  public Map<String, String> getSerdeProperties() {
    return serdeProps;
  }

  public Map<String, String> getTblProperties() {
    return tblProps;
  }
}
