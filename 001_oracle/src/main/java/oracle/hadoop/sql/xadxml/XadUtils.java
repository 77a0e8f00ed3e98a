/*
 * Turns an XML access definition into JAXB objects and then into the Hadoop settings a reader
 * needs. getXaddoc unmarshals the stream into an XaddocType and, by default, checks it against the
 * XSD on the class path. getXadsession picks out the session element, and getAccessParameters
 * flattens that session's access parameter list into Properties. filterAccessParameters keeps only
 * the names the configuration allows, and copyPropertiesToConf pushes what is left into a
 * Configuration. isHiveDriver and isHDFSDriver read the session's driver so a caller can choose a
 * path; all members are static and share no mutable state beyond the logger.
 */
package oracle.hadoop.sql.xadxml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.StringUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * XadUtils
 *
 * This class provides methods to parse and validate an
 * XML access definition, and get a XADDOC object, and related objects.
 */
public class XadUtils{

  /** A commons-logging instance */
  private static final Log LOG = LogFactory.getLog(XadUtils.class);

  /** The location of the XADDOC XML Schema on the class path */
  private static final String XADDOC_SCHEMA =
    "oracle/hadoop/sql/xadxml/xaddoc.xsd";

  /**
   * DataMode constants
   */
  public static final int SESSION_DATAMODE_DATAPUMP = 1;
  public static final int SESSION_DATAMODE_TEXT     = 2;

  /**
   * Prefix of the Oracle access parameters.
   */
  public static final String ORA_ACCESS_PARAM_PREFIX = "com.oracle.bigdata.";

  /**
   * Access parameter holding a comma separated list of property name
   * prefixes that the access parameter filter accepts.
   */
  public static final String PROP_LIST = "com.oracle.bigdata.conf.prop_list";
  /**
   * Access parameter for a boolean configuration property; when true, the
   * access parameter filter accepts every property without a required prefix.
   */
  public static final String PROP_MOD = "com.oracle.bigdata.conf.prop_mod";

  /**
   * PROP_MOD is false by default
   */
  public static final boolean PROP_MOD_DEFAULT = false;
  
  // other access params for hdfs and hive

  public static final String FIELDS_ACCESS_PARAM =
	      ORA_ACCESS_PARAM_PREFIX + "fields";
  /**
   * Each of these names is the common prefix plus a suffix, e.g. "com.oracle.bigdata.fields";
   * because they start with ORA_ACCESS_PARAM_PREFIX, filterAccessParameters never copies them into
   * its result.
   */
  public static final String ROWFORMAT_ACCESS_PARAM =
	      ORA_ACCESS_PARAM_PREFIX + "rowformat";
  public static final String FILEFORMAT_ACCESS_PARAM =
	      ORA_ACCESS_PARAM_PREFIX + "fileformat";
  public static final String TBLPROPERTIES_ACCESS_PARAM =
	      ORA_ACCESS_PARAM_PREFIX + "tblproperties";
  public static final String FIELDCOUNT_ACCESS_PARAM =
	      ORA_ACCESS_PARAM_PREFIX + "fieldcount";
  public static final int DEFAULT_FIELD_COUNT=100;
  public static final int MAX_FIELD_COUNT=1000;
  
  
  /**
   * Parses an XML access parameter document and returns
   * a XADDOC object representing the parsed contents, after
   * validating the parsed contents against an XML Schema.
   * If any error occurs in parsing or validating,
   * an exception is thrown.
   *
   * @param accessControlXml - an input stream for XML text to parse
   * @throws javax.xml.bind.JAXBException
   * @throws org.xml.sax.SAXException
   *
   */
  public static XaddocType getXaddoc(InputStream accessControlXml)
    throws JAXBException, SAXException {

    // Validation is on by default; only the two-argument overload can turn it off.
    return getXaddoc(accessControlXml, true);
  }

  /**
   * Parses an XML access parameter document and returns
   * a XADDOC object representing the parsed contents,
   * optionally validating the parsed contents against an XML Schema.
   * If any error occurs in parsing or validating,
   * an exception is thrown.
   *
   * @param accessControlXml - an input stream for XML text to parse
   * @param doValidate - when true, we validate the parsed
   * contents against the XADDOC XML schema.
   * @throws javax.xml.bind.JAXBException
   * @throws org.xml.sax.SAXException
   *
   */
  public static XaddocType getXaddoc(
    InputStream accessControlXml, boolean doValidate)
      throws JAXBException, SAXException {

    // A null stream fails at once with a bare NullPointerException instead of failing later inside
    // the parser.
    if(accessControlXml == null) {
      throw new NullPointerException();
    }
    LOG.debug("creating JAXBContext");
    /*
     * The Context pathname "oracle.hadoop.sql.xadxml" is the name
     * of the package containing the required ObjectFactory.class
     * and jaxb.index files.
     */
    JAXBContext jc = JAXBContext.newInstance("oracle.hadoop.sql.xadxml",
                                             XadUtils.class.getClassLoader());
    LOG.debug("creating the unmarshaller");
    // A new context and unmarshaller are built on every call; nothing is cached between documents.
    Unmarshaller u = jc.createUnmarshaller();

    // if validating, load an XSD schema from the class path
    if(doValidate) {
      LOG.debug("adding schema validation");
      // The W3C XML Schema language URI selects an XSD factory; the schema itself is loaded
      // through this class's loader, the same loader passed to the JAXB context.
      SchemaFactory sf =
        SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema"); // W3C
      InputStream is =
        XadUtils.class.getClassLoader().getResourceAsStream(XADDOC_SCHEMA);
      // Once set, the unmarshaller checks the document against this schema while it reads, so a
      // document that does not conform ends in an exception rather than an object.
      Schema schema;
      try {
        schema = sf.newSchema(new StreamSource(is));
      } finally {
        if(is != null) {
          try {
            is.close();
          } catch (IOException e) {
            LOG.debug("failed to close schema stream", e);
          }
        }
      }
      // setup unmarshaller to do a validation
      u.setSchema(schema);
    }
    LOG.debug("unmarshalling");
    // parse without resolving external entities or DTDs
    XMLReader reader = XMLReaderFactory.createXMLReader();
    // These three features stop the SAX reader from fetching external general entities, external
    // parameter entities and external DTDs, so the parse reads only the supplied stream.
    reader.setFeature(
      "http://xml.org/sax/features/external-general-entities", false);
    reader.setFeature(
      "http://xml.org/sax/features/external-parameter-entities", false);
    reader.setFeature(
      "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    // Unmarshalling with a declared type binds the root element to XaddocType whatever its tag
    // name; getValue strips the JAXBElement wrapper.
    return u.unmarshal(
      new SAXSource(reader, new InputSource(accessControlXml)),
      XaddocType.class).getValue();
  }

  /**
   * Gets the top-most <xadsession> element inside a
   * XADDOC, or logs an error and returns null when it is missing.
   *
   * @throws java.lang.NullPointerException when the
   * argument is null.
   */
  public static XadsessionType getXadsession(
    XaddocType xaddoc) {

    XadsessionType xadsession = null;

    // A null document is treated as a caller error and throws, while a missing session below is
    // only logged.
    if(xaddoc == null) {
      throw new NullPointerException();
    }
    xadsession = xaddoc.getXadsession();
    // The missing session is reported but not thrown, so callers must check the result for null.
    if(xadsession==null) {
      LOG.error("<xaddoc> is not valid, <xadsession> not found");
    }
    return xadsession;
  }

  /**
   * Returns a Java Properties object containing name/value pairs
   * for each AccessParam in an XADSESSION Object.
   *
   * Returns an empty object when the session or its
   * access parameter list is missing.
   */
  public static Properties getAccessParameters(
    XadsessionType xadsession ) {

    // The result is never null: a missing session or list yields an empty object that can be
    // filtered without checks.
    Properties prop = new Properties();
    
    if(xadsession!=null)
    {
      AccessParamListType APL = xadsession.getAccessParamList();
      if( APL!=null )
      {
        for(AccessParamType acp : APL.getAccessParam() )
        {
          // Properties is a Hashtable, so a null name or value from an access parameter throws
          // NullPointerException here; a repeated name keeps the last value.
          prop.put( acp.getProp(), acp.getVal() );
        }
      }
    }
    else
    {
      LOG.debug("xadsession was null, no AccessParameterList");
    }
    return prop;
  }
  /**
   * Method to do a case-insensitive check for a boolean property.
   */
  private static boolean caseInsensitiveGetBoolean( Properties properties,
                                                    String name, boolean defaultc )
  {
    // A missing property falls back to the default's own text, which passes the test below as that
    // default. With default false, "TRUE" gives true and "yes" gives false; with default true,
    // only a case-insensitive "false" gives false.
    String bval = properties.getProperty(name,Boolean.toString(defaultc));

    // With a false default, only "true" is true.
    if( !defaultc )
      return Boolean.TRUE.toString().equalsIgnoreCase(bval);

    // Non-false is true.
    return !Boolean.FALSE.toString().equalsIgnoreCase(bval);
  }

  /**
   * Filter access parameters. Parameters that start with one of the
   * "required" prefixes are always rejected. If PROP_MOD is true, every
   * other parameter is accepted. Otherwise PROP_LIST gives the prefixes of
   * the accepted parameters; when PROP_LIST is missing nothing is accepted.
   * @param accessParams the parameters to filter.
   * @param conf properties to use for the filter.
   */
  public static Properties filterAccessParameters( Properties accessParams,
                                          Properties conf )
  {
    Collection<String> prefixes;
    // First determine if a filter on properties is required.
    if( caseInsensitiveGetBoolean( conf, PROP_MOD, PROP_MOD_DEFAULT ) )
    {
      // Create a mod-only filter.
      prefixes = new ArrayList<String>( 1 );
      // The empty prefix matches every key, so with PROP_MOD on every name outside the required
      // prefix is copied.
      prefixes.add( "" );
    }
    else
    {
      String list = conf.getProperty( PROP_LIST, null );

      // If the property is missing, then accept nothing.
      if( list==null )
        return new Properties();

      // Split and unescape the strings to prefixes.
      String[] parts = StringUtils.split( list );

      prefixes = new ArrayList<String>( parts.length );

      // Hadoop's StringUtils.split breaks the list at unescaped commas and unEscapeString drops
      // the escapes, so "hive.,mapred." yields the prefixes "hive." and "mapred.".
      for( String s : parts )
        prefixes.add( StringUtils.unEscapeString( s ) );
    }

    // Create the list of required prefixes.
    Collection<String> requires = new ArrayList<String>( 1 );

    // Any name starting with "com.oracle.bigdata." counts as required and is never copied, even
    // when it also matches a listed prefix or PROP_MOD is on.
    requires.add( ORA_ACCESS_PARAM_PREFIX );

    Properties result = new Properties();
    // stringPropertyNames lists only entries whose key and value are both strings, so any other
    // entry is skipped without a message.
    Set<String> keys = accessParams.stringPropertyNames();

    // Process every property name.
    for( String key : keys )
    {
      // Here the flag first means "has a required prefix"; inside the branch below it is reused to
      // mean "matches a listed prefix".
      boolean accepted = false;

      // Check whether the key was required.
      for( String r : requires )
        if( key.startsWith( r ) )
        {
          accepted = true;
          break;
        }

      // If the key was not required, then check the prefix list.
      if( !accepted )
      {
        // With prefixes "hive." and "mapred.", "hive.exec.x" is copied and "dfs.block" is dropped,
        // while "com.oracle.bigdata.fields" was already held back as required.
        for( String p : prefixes )
          if( key.startsWith( p ) ) { accepted = true; break; }

        if( accepted )
        {
          if( LOG.isDebugEnabled() )
            LOG.debug( "Access parameter filter accepts property " + key );

          // Extract the property name (case-sensitively) and value and accept.
          String n = key;
          String v = accessParams.getProperty( key );

          // Name and value are copied unchanged; the matched prefix is not stripped.
          result.setProperty( n, v );
        }
        // Never accepted.
        else if( LOG.isDebugEnabled() )
          LOG.debug( "Access parameter filter rejects property " + key );
      }
      // Properties with a required prefix are not copied.
      else if( LOG.isDebugEnabled() )
        LOG.debug( "Access parameter filter rejects property " + key );
    }

    return result;
  }

  /**
   * Copy a properties object to a Hadoop configuration object.
   * @param p to copy to the configuration object.
   * @param conf to receive the values of the properties object.
   */
  public static void copyPropertiesToConf(Properties p, Configuration conf) {
    // Only String-valued entries are copied, and each one overwrites any setting of the same name
    // already in conf.
    Set<String> names = p.stringPropertyNames();

    for (String n : names) {
      conf.set(n, p.getProperty(n));
    }
  }
  
  /**
   * Check whether the driver for this table is hive.
   * @param xaddoc object for table
   * @return true if the table is a Hive table
   */
  public static boolean isHiveDriver(XaddocType xaddoc)
  {
	  boolean bhive=false;
	  XadsessionType xadsession;
	  
	  // A null document answers false instead of throwing, unlike getXadsession.
	  if(xaddoc==null)
		  return false;
	  
	  xadsession=xaddoc.getXadsession();
	  // A missing session and a missing driver both give false; the enum constant is compared by
	  // identity.
	  if((xadsession!=null)&&(xadsession.getDriver()!=null))
		  if (xadsession.getDriver()==DriverType.HIVE)
			  bhive=true;
	  return bhive;
  }

  
  /**
   * Check whether the driver for this table is hdfs.
   * @param xaddoc object for table
   * @return true if the table is a HDFS table
   */
  public static boolean isHDFSDriver(XaddocType xaddoc)
  {
	  boolean bhdfs=false;
	  XadsessionType xadsession;
	  
	  // The same checks as isHiveDriver, made against DriverType.HDFS.
	  if(xaddoc==null)
		  return false;
	  
	  xadsession=xaddoc.getXadsession();
	  if((xadsession!=null)&&(xadsession.getDriver()!=null))
		  if (xadsession.getDriver()==DriverType.HDFS)
			  bhdfs=true;
	  return bhdfs;
  }  
}
