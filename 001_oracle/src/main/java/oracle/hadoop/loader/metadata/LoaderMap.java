/*
 * Builds a description of a target table (schema and table) and its loader columns, and moves it
 * between Hadoop configuration properties and an XML loader map document. The map comes either
 * from configuration properties or from XML unmarshalled by JAXB, with optional validation against
 * a bundled XSD. writeToConf turns it back into properties. Every path shares m_colMap, which is
 * filled through LoaderColumnAdapter. The command-line entry point chains these steps: it reads an
 * XML map file, writes it into an insertion-ordered configuration and saves that as a
 * configuration XML file.
 */
package oracle.hadoop.loader.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.helpers.DefaultValidationEventHandler;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.loader.utils.Product;
import oracle.hadoop.utils.DBUtils;
import oracle.hadoop.utils.HadoopUtils;
import oracle.hadoop.utils.MiscUtils;
import oracle.hadoop.utils.OrderedPropertyWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.GenericOptionsParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * The annotated fields below bind the TABLE, SCHEMA and COLUMN child elements of the LOADER_MAP
 * root.
 */
@XmlRootElement(name = "LOADER_MAP")
public class LoaderMap
{
  /**
   * Default constructor. Needed for XML deserialization.
   */
  public LoaderMap()
  {
  }

  /**
   * Used only by newLoaderMap(Configuration), which passes names that are already normalized and
   * wrapped in double quotes.
   */
  private LoaderMap(String schema, String table)
  {
    m_table = table;
    m_schema = schema;
  }

  /** target table */
  @XmlElement(name = "TABLE")
  String m_table = null;
  /** target owner (schema); */
  @XmlElement(name = "SCHEMA")
  String m_schema = null;

  /**
   * Keys are chosen by LoaderColumnAdapter. Being a HashMap, its iteration order, and so the
   * column order writeToConf emits, is not the order in which columns were added.
   */
  @XmlElement(name = "COLUMN")
  @XmlJavaTypeAdapter(LoaderColumnAdapter.class)
  Map<String, LoaderColumn> m_colMap = new HashMap<> ();

  /** Log for this class */
  static Log LOG = LogFactory.getLog(LoaderMap.class.getName());

  // resource name for the loader map XSD
  static final String LOADER_MAP_XSD = "loaderMap.xsd";

  //Command to run LoaderMap utilities
  public static final String CONVERT_CMD = "-convert";

  //LoaderMap command usage
  public static final String USAGE =
    "Usage: hadoop " +
    LoaderMap.class.getName() +
    " " +
    CONVERT_CMD +
    " <mapFile> <confFile>";

  /**
   * Creates a new loader map from hadoop configuration object.
   *
   * @param conf Configuration object
   * @return new loader map with information from configuration object
   * OR null if the table name is NOT provided.
   * @throws OraLoaderException invalid table name or invalid/conflicting
   * column properties in configuration object
   */
  public static LoaderMap newLoaderMap(Configuration conf)
    throws OraLoaderException
  {
    // get table name
    String table = OraLoaderConf.getTargetTable(conf);

    // An empty target table means no loader map is configured, so the caller gets null rather than
    // an exception.
    if (table.length() == 0)
    {
      return null;
    }
    
    // get schema name
    String schema = null;

    try
    {
      // split into owner and table
      String[] sa = DBUtils.splitTableName(table);

      // Both owner and table are normalized before being double-quoted below, so the stored names
      // are quoted normalized SQL names.
      schema = DBUtils.normalizeSQLName(sa[0]);
      table = DBUtils.normalizeSQLName(sa[1]);
    }
    catch (ParseException e)
    {
      // A table name that cannot be split is reported as a configuration error, with the parse
      // failure as its cause.
      throw new OraLoaderException(OraLoaderException.CODE.OLH_CONFIG, e,
                                   OraLoaderMessage.MSG.OLH_CONFIG_INVALID_TABLE_NAME);
    }
    // create new map
    LoaderMap map = new LoaderMap(MiscUtils.enquoteDouble(schema),
                                  MiscUtils.enquoteDouble(table));

    // add columns
    Collection<String> cols = OraLoaderConf.getLoaderMapColumnNames(conf);

    // With no configured column names, the map has a table but no columns, and writeToConf then
    // writes only the table property.
    if (null != cols)
    {           
      // load column name conf        
      OraLoaderConf.LoaderMapColNameConf colNameConf = null;

      try
      {
        // Built once and reused for every per-column lookup; its constructor reports bad
        // properties through culpritProperties.
        colNameConf = new OraLoaderConf.LoaderMapColNameConf(conf);
      }
      catch (HadoopUtils.ConfPropertyException e)
      {
        // Exactly one culprit gives an invalid-property message naming it. A null array, an empty
        // one or several culprits all give the conflicting-properties message with the array
        // printed.
        if (null != e.culpritProperties && 1 == e.culpritProperties.length)
        {
          throw new OraLoaderException(OraLoaderException.CODE.CONFIG, e,
                                       OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
                                       e.culpritProperties[0]);
        }
        else
        {
          throw new OraLoaderException(OraLoaderException.CODE.CONFIG, e,
                                       OraLoaderMessage.MSG.OLH_CONFIG_CONFLICTING_PROPERTIES,
                                       Arrays.toString(e.culpritProperties));
        }
      }
      
      // loop column names
      for (String col : cols)
      {
        // The normalized name is used only to look up field name and format; the LoaderColumn
        // keeps the name exactly as configured.
        String normCol = DBUtils.normalizeSQLName(col);

        // get field name
        String fieldName = 
          OraLoaderConf.getFieldNameForLoaderMapCol(colNameConf, normCol);
        
        // get input format
        String fieldFormat = 
          OraLoaderConf.getFieldFormatForLoaderMapCol(colNameConf, normCol);

        LoaderColumn lc = new LoaderColumn(col, fieldName, fieldFormat);

        // The adapter decides the key and what happens when a column name repeats.
        LoaderColumnAdapter.addColumn(map.m_colMap, lc);
      }
    }

    return map;
  }

  /**
   * Writes the table as schema.table, or as the table alone when no schema is set. If there are
   * columns, it also writes a comma-separated name list, then a field name and format per column.
   * Example: schema S, table T, columns A and B give target table "S.T" and column names "A,B" or
   * "B,A", depending on map order.
   */
  public void writeToConf(Configuration conf)
  {
    // store table name from map
    OraLoaderConf.setTargetTable(conf,
                                 (m_schema == null ? m_table 
                                                   : m_schema + '.' + m_table));
    // loader map column names
    StringBuilder cols = null;

    // With no columns the column-name property is not written, so any value already in conf is
    // left untouched.
    if (m_colMap.isEmpty())
    {
      return;
    }

    Set<Map.Entry<String, LoaderColumn>> cEntrySet = m_colMap.entrySet();

    for(Map.Entry<String, LoaderColumn> cEntry : cEntrySet)
    {
      String col = (cEntry.getValue()).getDBColumnName();

      // The first name starts the builder without a leading comma. Because the map is non-empty
      // here, cols is never null when toString is called below.
      if (cols == null)
      {
        cols = new StringBuilder(col);

        continue;
      }

      // append a comma
      cols.append(',');

      // append the next col name
      cols.append(col);
    }

    // store the column names into the configuration
    OraLoaderConf.setLoaderMapColumnNames(conf, cols.toString());

    // loop column names
    for(Map.Entry<String, LoaderColumn> cEntry : cEntrySet)
    {
      // The same entry set is iterated again, so the per-column properties match the names just
      // listed.
      LoaderColumn lc = cEntry.getValue();

      String col = lc.getDBColumnName();

      // set for field name
      OraLoaderConf.setFieldNameForLoaderMapCol(conf, col,
                                                lc.getInputFieldName());

      // set input format
      OraLoaderConf.setFieldFormatForLoaderMapCol(conf, col,
                                                  lc.getInputFormat());
    }
  }

  /**
   * Creates a new loader map from reader.
   *
   * Note: This method is also used to convert a loader map file to a properties
   * file with loader map information. Remember to change that usage if 
   * moving/modifying this method
   *
   * @param rdr map stream; must not be null
   * @param doValidate whether to validate against the loader map XSD
   * @return new loader map
   * @throws OraLoaderException
   */
  public static LoaderMap newLoaderMap(Reader rdr, boolean doValidate)
    throws OraLoaderException
  {
    // Declared outside the try so the finally block can close it on every path.
    InputStream xsdStream = null;
    
    try
    {
      // Both classes are registered so COLUMN elements can be bound to LoaderColumn.
      JAXBContext jc = JAXBContext.newInstance(LoaderMap.class,
                                               LoaderColumn.class);
      // get unmarshaller
      Unmarshaller um = jc.createUnmarshaller();

      // Without validation no schema is set, and the document is only bound, not checked against
      // the XSD.
      if (doValidate)
      {
        xsdStream = OraLoaderMetadata.getResource(LOADER_MAP_XSD);
        
        // check
        if (null == xsdStream)
        {
          // A missing bundled XSD resource is reported as a file-open error naming the resource.
          throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                       OraLoaderMessage.MSG.IO_ERROR_FILE_OPEN,
                                       LOADER_MAP_XSD);
        }
        
        // get schema factory
        SchemaFactory sf = 
          SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

        // create schema
        Schema s = sf.newSchema(new StreamSource(xsdStream));
        
        // set schema
        um.setSchema(s);
      }

      // event handler
      um.setEventHandler(new DefaultValidationEventHandler());

      // parse with external entities disabled
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // Namespace awareness is enabled because the XMLReader is handed directly to the
      // unmarshaller.
      spf.setNamespaceAware(true);
      // These three features stop the parser from resolving external entities or loading an
      // external DTD while reading the map.
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      // Passing this reader through a SAXSource makes the unmarshaller use the configured parser
      // rather than its own.
      XMLReader xr = spf.newSAXParser().getXMLReader();

      // unmarshal
      return (LoaderMap)um.unmarshal(new SAXSource(xr, new InputSource(rdr)));
    }
    catch (SAXException e)
    {
      // SAXException here comes from building the schema or configuring the parser, so the error
      // names the XSD.
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR, e,
                                   OraLoaderMessage.MSG.IO_ERROR_XML_PARSE,
                                   LOADER_MAP_XSD);
    }
    catch (JAXBException | ParserConfigurationException e)
    {
      // Binding failures from unmarshal and parser creation failures are reported against the
      // loader map itself.
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR, e,
                                   OraLoaderMessage.MSG.IO_ERROR_XML_PARSE,
                                   "loader map");
    }
    finally
    {
      // close xsd stream
      try
      {
        // Both streams are closed whether parsing succeeded or not, including the caller's reader.
        // Close failures are only logged, so they never replace the result or the original
        // exception.
        if (null != xsdStream)
        {
          xsdStream.close();
        }
      }
      catch (IOException e)
      {
        LOG.warn("Error closing loader xsd stream", e);
      }

      // close reader
      try
      {
        if (null != rdr)
        {
          rdr.close();
        }
      }
      catch (IOException e)
      {
        LOG.warn("Error closing loader xml stream", e);
      }
    }
  }
    
  /**
   * @return str Unqualified table name.         
   */
  String getTableName()
  {
    // A null field yields an empty string and surrounding whitespace is trimmed; getSchemaName
    // behaves the same way.
    return (null == m_table ? "" : m_table.trim());
  }

  /**
   * @return str Schema name.
   */
  String getSchemaName()
  {
    return (null == m_schema ? "" : m_schema.trim());
  }
  
  /**
   * 
   * @return number of loader columns
   */
  int getColumnCount()
  {
    return m_colMap.size();
  }
  
  /**
   * 
   * @return a collection of the loader columns
   */
  Collection<LoaderColumn> getColumns()
  {
    // HashMap.values is a view, so changes through the returned collection affect the map.
    return m_colMap.values();
  }

  /**
   * Overrides Object.equals().
   */
  @Override
  public boolean equals(Object o)
  {
    // check type
    if (!(o instanceof LoaderMap))
    {
      return false;
    }

    LoaderMap m = (LoaderMap)o;

    // Names are compared after normalization on both sides, and columns through Map.equals, which
    // relies on LoaderColumn.equals.
    return 
      (DBUtils.normalizeSQLName(m.getTableName()).equals(DBUtils.normalizeSQLName(getTableName())) &&
       DBUtils.normalizeSQLName(m.getSchemaName()).equals(DBUtils.normalizeSQLName(getSchemaName())) &&
       m.m_colMap.equals(m_colMap));
  }
 
  /**
   * Expects -convert, a map file and an output file, after GenericOptionsParser has removed the
   * generic Hadoop options.
   */
  public static void main(String args [])
    throws Exception
  {
    // print banner
    System.out.print(Product.getBanner(""));

    // parse command-line
    GenericOptionsParser gop = new GenericOptionsParser(args);
 
    String[] argv = gop.getRemainingArgs();

    // check command line
    if ((argv.length != 3) || (!argv[0].equals(CONVERT_CMD)))
    {
      System.out.println(USAGE);
      // Any other argument shape prints usage and exits with status 1 before any file is touched.
      System.exit(1);
    }

    // map file
    String mapFileName  = argv[1];

    // conf file
    String confFileName = argv[2];

    // check that output file does not exist
    if (new File(confFileName).exists() == true)
    {
      // The conversion refuses to overwrite an existing output file.
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                   OraLoaderMessage.MSG.IO_ERROR_FILE_EXISTS,
                                   confFileName);
    }

    // create loader map
    LoaderMap m = LoaderMap.newLoaderMap(
      new InputStreamReader(new FileInputStream(mapFileName)), true);

    // convert from map to conf properties
    InsertOrderConf conf = new InsertOrderConf();

    // Writing into InsertOrderConf lets the output follow the order of the set calls made by
    // writeToConf.
    m.writeToConf(conf);

    FileOutputStream out = null;

    try
    {
      // The stream is closed in the finally block even if writing fails; an exception from close
      // would propagate.
      out = new FileOutputStream(confFileName);

      // write xml
      OrderedPropertyWriter.writeConfigurationXML(conf, out);
    }
    finally
    {
      if (null != out)
      {
        out.close();
      }
    }
  }

  /**
   * Conf properties in insertion order.
   */
  private static class InsertOrderConf extends Configuration
  {

    /** each added property name and value, in insertion order */
    private LinkedHashMap<String, String> insertionOrderProperties = new LinkedHashMap<> ();

    /**
     * Default constructor.
     */
    public InsertOrderConf()
    {
      // skip loading default properties
      super(false);
    }

    /**
     * Sets a property and records the insertion order.
     *
     * @param name Property name
     * @param value Property value
     */
    @Override
    public void set(String name, String value)
    {
      // set val
      super.set(name, value);

      // add to insertion order
      insertionOrderProperties.put(name, value);
    }

    /**
     * Returns an iterator in insertion order.
     * 
     * @return iterator
     */
    @Override
    public Iterator<Map.Entry<String, String>> iterator()
    {
      // Only properties added through set appear, because super(false) skipped the default
      // resources. LinkedHashMap keeps a key at its first position when it is set again.
      return insertionOrderProperties.entrySet().iterator();
    }
  }

}
