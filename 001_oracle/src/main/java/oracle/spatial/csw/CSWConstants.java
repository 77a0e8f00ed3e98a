/*
 * Holds the string and int values that the CSW code shares. These are the catalogue service
 * operation names, element names used while handling requests, keys for runtime containers,
 * namespace URLs, XSL pattern keys and a few separators. Every member is public static but not
 * final. Any code can therefore reassign them at runtime, and readers always see the current value
 * rather than a compiled-in copy.
 */
package oracle.spatial.csw;

public class CSWConstants{

  //
  // CSW Operation names
  //
  public static String GETRECORDS_TAG      = "GetRecords";
  public static String GETRECORDBYID_TAG   = "GetRecordById";
  public static String TRANSACTION_TAG     = "Transaction";
  public static String HARVEST_TAG         = "Harvest";
  public static String DESCRIBERECORD_TAG  = "DescribeRecord";
  public static String GETCAPABILITIES_TAG = "GetCapabilities";
  public static String GETDOMAIN_TAG       = "GetDomain";
  
  //
  // Names used internally in various ws methods
  //
  public static String QUERY_TAG           = "Query";
  public static String UPDATE_TAG          = "Update";
  public static String DELETE_TAG          = "Delete";
  public static String ID_TAG              = "Id";
  public static String ELEMENTSETNAME_TAG  = "ElementSetName";
  public static String TYPENAME_TAG        = "TypeName";
  public static String PROPERTYNAME_TAG    = "PropertyName";
  public static String PARAMETERNAME_TAG   = "ParameterName";
  public static String SOURCE_TAG          = "Source";
  public static String REOURCETYPE_TAG     = "ResourceType";
  public static String REOURCEFORMAT_TAG   = "ResourceFormat";
  public static String HARVESTINTERVAL_TAG = "HarvestInterval";
  public static String RESPONSEHANDLER_TAG = "ResponseHandler";
  
  //
  // CSW Constants
  //
  public static String   CSW_ALIAS = "csw";
  public static String   OGC_ALIAS = "ogc";
  public static String   HITS      = "hits";
  public static String   RESULTS   = "results";
  public static String   VALIDATE  = "validate";
  public static String   NONE      = "none";
  public static String   COMPLETE  = "complete";
  public static int      EXPIRY_TIME  = 5;

  //
  // Containers for internal mechanics (Constants used at runtime)
  //
  public static String   RECORDTYPEID          = "RecordTypeId";
  public static String   RECORDTYPENAME        = "RecordTypeName";
  public static String   PROPERTYNAME          = "PropertyName";
  public static String   PARAMETERNAME         = "ParameterName";
  public static String   PVALUES               = "pValues";
  public static String   RECORDTYPENSURL       = "RecordTypeNsUrl";
  public static String   DESCRIBERECORDTYPE    = "DescribeRecordType";
  public static String   DATAPOINTER           = "DataPointer";
  public static String   IDPATHS               = "IdPaths";
  public static String   IDEXTRACTORTYPE       = "IdExtractType";
  public static String   SRSPATHS              = "srsPaths";
  public static String   SPATIALCOLS           = "SpatialCols";
  public static String   LASTRECORDTYPEUPDATETS= "LastRecordTypeUpdateTs";
  public static String   CSW_URL               = "http://www.opengis.net/cat/csw";  
  public static String   DC_URL                = "http://www.purl.org/dc/elements/1.1/";
  public static String   DCT_URL               = "http://www.purl.org/dc/terms/";
  public static String   OWS_URL               = "http://www.opengis.net/ows";
  public static String   XSD_URL               = "http://www.w3.org/2001/XMLSchema";

  public static String   BRIEFXSLPATTERN       = "briefXslPattern";
  public static String   SUMMARYXSLPATTERN     = "summaryXslPattern";
  public static String   DCMIXSLPATTERN        = "dcmiXslPattern";
  public static String   BRIEF                 = "brief";
  public static String   SUMMARY               = "summary";  

  public static String   SPATIALCOLSEP         = "<>";
  /**
   * This is the four-character text "null", not a Java null, so comparing against it needs equals.
   */
  public static String   NULL                  = "null";

  //
  // Namespace properties
  //
  public static String   SRSNS                 = "srsns";
  public static String   SRSNSALIAS            = "srsnsalias";
  
  public static String   RTXSDREF              = "rtxsdref";

  //=================================================================================================
  // LOCALLY NEEDED IN CSW                                                                           
  //=================================================================================================
  public static String SERVLET_DIR             = "";
  /**
   * TYPE_SEP and NAMESPACE_SEP hold their own names as text. They are separate from
   * CacheConstants.NS_SEP, which the loader and sync thread use to build type keys.
   */
  public static String TYPE_SEP                = "TYPE_SEP";
  public static String NAMESPACE_SEP           = "NAMESPACE_SEP";

  public static String SCHEMALOCATION          = "schemaLocation";
  /**
   * XSI includes the trailing colon, so it can be put directly before a local name such as
   * SCHEMALOCATION.
   */
  public static String XSI                     = "xsi:";

  public static String CSW_EX_XSD_DIR          = "";
  public static String CSW_XSD_DIR             = "";
}
