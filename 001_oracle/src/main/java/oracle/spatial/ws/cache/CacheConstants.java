/*
 * Holds the shared names and codes for the WFS cache. These are string keys for hashtables that
 * store feature-type, column, lock and capability metadata. Other members are XML tag names and
 * namespace parts for filters, separators that pack several names into one string, SQL fragments,
 * datetime format masks, and small int codes for attribute kinds. Every member is a public static
 * field that is not final, so a reader sees whatever value the field holds at that moment.
 * CacheItem, for example, tests its type against SPATIAL_TYPE and XML_TYPE and reads COLUMNNAME
 * and ATTRTYPE from feature-type tag rows.
 */
package oracle.spatial.ws.cache;

public class CacheConstants {

  /**
   * Negative int markers. If either is stored as a CacheItem type, it matches no branch of
   * CacheItem.strVal, which then returns null.
   */
  public static int OPAQUE_XML = -32;
  public static int NULL_VAL = -33;
  /**
   * Two separate fields that both hold ';': one is named for primary-key parts and the other for
   * their values, so either can be changed without touching the other.
   */
  public static String PK_SEPARATOR = ";";
  public static String PK_SEPARATOR_VAL = ";";

  //
  // SPATIAL_TYPE indicates that the attribute is of type SDO_GEOMETRY
  //
  public static int SPATIAL_TYPE = Integer.MIN_VALUE;
  /**
   * One above SPATIAL_TYPE: Integer.MIN_VALUE is -2147483648, so this is -2147483647. Both sit at
   * the very bottom of the int range, where CacheItem.isSpatial and isXmlType compare them with
   * the JDBC type codes its other methods test.
   */
  public static int XML_TYPE = -2147483647; // Dummy Value for Feature Type level XSD doc
  /**
   * Schema-qualified name of the geometry column type that SPATIAL_TYPE marks at attribute level.
   */
  public static String  SPATIAL_COL_TYPE = "MDSYS.SDO_GEOMETRY";
  
  /**
   * Hashtable keys for feature-type level metadata. Each key must stay distinct from every other
   * key stored in the same table, or one entry would overwrite another.
   */
  public static String FEATURETYPEID = "featureTypeId";
  public static String FEATUREDESC = "featureDesc";
  public static String DESCRIBEFEATURETYPE = "describeFeatureType";
  public static String LASTDESCRIBEFEATURETYPEGENTS = "lastDescribeFeatureTypeGenTS";
  public static String LASTFEATUREUPDATETS = "lastFeatureUpdateTS";
  public static String NAMESPACEPREFIX = "namespacePrefix";
  public static String NAMESPACEURL = "namespaceUrl";
  public static String GETURL = "getUrl";
  public static String POSTURL = "postUrl";
  public static String BOUNDINGBOX = "boundingBox";

  public static String DATAPOINTER = "dataPointer";

  // count columns and variables
  public static String TAGNAME = "tagName";
  /**
   * COLUMNNAME and ATTRTYPE are the two keys CacheItem.strVal reads from each tag row. It matches
   * the row by column name, ignoring case, and the row's attribute type picks the date or dateTime
   * output.
   */
  public static String ATTRNAME = "attrName";
  public static String ATTRSEQNO = "attrSeqNo";
  public static String ATTRTYPE = "attrType";
  public static String COLUMNNAME = "columnName";
  public static String ISNULLABLE = "isNullable";
  public static String DATALENGTH = "dataLength";
  public static String ISMANDATORY = "isMandatory";


  /**
   * Keys for per-feature lock bookkeeping: the feature, whether it is locked, and the lock's
   * identifier, acquire time and expiry.
   */
  public static String FEATUREID = "featureId";
  public static String ISLOCKED = "isLocked";
  public static String LOCKEXPIRY = "lockExpiry";
  public static String LOCKACQUIRETIME = "lockAcquireTime";
  public static String LOCKID = "lockId";

  public static String CAPABILITYINFO = "capabilityInfo";
  public static String LASTCAPABILITYINFOGENTS = "lastCapabilityInfoGenTS";

  /**
   * Lower-case keys for attributes of an XMLType-based feature type, which keep a database-side
   * name and type next to the XML-side ones.
   */
  public static String XML_TYPEATTRNAME = "xml_typeattrname";
  public static String XML_TYPEATTRTYPE = "xml_typeattrtype";
  public static String DB_ATTRTYPE = "db_attrtype";
  public static String DB_ATTRNAME = "db_attrname";
  public static String  COLUMN_DATA_TYPE = "column_data_type";



  public static String SCHEMA_LOCATION = "schema_location";

 /**
  * these static variables are used internally within the cache component
  * for programmatic reasons
  */
  public static String NS_SEP = "<";
  /**
   * Multi-character markers for joining names into one string. A name can be joined and split back
   * unambiguously only as long as it does not itself contain the marker.
   */
  public static String ATTR_SEP = "_SDO_ATTR_SEP_";
  public static String PATH_SEP = "_SDO_PATH_SEP_";
  public static String FIELD_SEP = "_SDO_WFS_FIELD_SEP_";

  /**
   * Keys for the namespace URLs that go with the attribute name, attribute type and tag name
   * entries above.
   */
  public static String ATTRNAMENSURL = "attrNameNsUrl";
  public static String ATTRTYPENSURL = "attrTypeNsUrl";
  public static String TAGNAMENSURL = "tagNameNsUrl";

  public static String XML_TYPEATTRNAMENSURL = "xml_typeAttrNameNsUrl";    
  public static String XML_TYPEATTRTYPENSURL = "xml_typeAttrTypeNsUrl";    
  public static String XML_TYPENAMENSURL = "xml_typeNameNsUrl";    

  // used for extraction operations in XMLType
  public static String COLON = ":";
  public static String DOT = ".";

  public static String PRIMARY_KEY = "primary_key";
  /**
   * Unlike the tag constants below, this one already carries the 'ogc:' prefix.
   */
  public static String OGC_FEATUREID = "ogc:FeatureId" ;
  /**
   * Unprefixed local names of filter-encoding elements: logical, comparison, spatial and
   * arithmetic operators. The spelling and case are the element names themselves.
   */
  public static String AND_TAG = "And";
  public static String NOT_TAG = "Not";
  public static String OR_TAG = "Or";
  public static String PROPERTYISBETWEEN_TAG = "PropertyIsBetween";
  public static String PROPERTYISEQUALTO_TAG = "PropertyIsEqualTo";
  public static String PROPERTYISGREATERTHAN_TAG = "PropertyIsGreaterThan";
  public static String PROPERTYISGREATERTHANOREQUAL_TAG = "PropertyIsGreaterThanOrEqualTo";
  public static String PROPERTYISLESSTHAN_TAG = "PropertyIsLessThan";
  public static String PROPERTYISLESSTHANOREQUAL_TAG = "PropertyIsLessThanOrEqualTo";
  public static String PROPERTYISLIKE_TAG = "PropertyIsLike";
  public static String PROPERTYISNOTEQUAL_TAG = "PropertyIsNotEqualTo";

  public static String PROPERTYISNULL_TAG = "PropertyIsNull";

  public static String BBOX_TAG = "BBOX";
  public static String BEYOND_TAG = "Beyond";
  public static String CONTAINS_TAG = "Contains";
  public static String CROSSES_TAG = "Crosses";
  public static String DWITHIN_TAG = "DWithin";
  public static String DISJOINT_TAG = "Disjoint";
  public static String EQUALS_TAG = "Equals";
  public static String INTERSECTS_TAG = "Intersects";
  public static String OVERLAPS_TAG = "Overlaps";
  public static String TOUCHES_TAG = "Touches";
  public static String WITHIN_TAG = "Within";
  public static String LIKE_TAG = "Like";

  public static String ADD_TAG = "Add";
  public static String SUB_TAG = "Sub";
  public static String MUL_TAG = "Mul";
  public static String FUNCTION_TAG = "Function";
  public static String LITERAL_TAG = "Literal";
  public static String DIV_TAG = "Div";

  /**
   * Ends in a colon so a prefix can be appended directly. For example, XMLNS + GML_ALIAS yields
   * "xmlns:gml", and XSI works the same way for schema-instance attributes.
   */
  public static String   XMLNS = "xmlns:" ;
  /**
   * Namespace URIs. WFS_URL, GML_URL and OGC_URL pair with WFS_ALIAS, GML_ALIAS and OGC_ALIAS.
   * XML_URL is the namespace reserved for xmlns declarations.
   */
  public static String   WFS_URL = "http://www.opengis.net/wfs" ;
  public static String   GML_URL = "http://www.opengis.net/gml" ;
  public static String   OGC_URL = "http://www.opengis.net/ogc" ;
  public static String   XML_URL = "http://www.w3.org/2000/xmlns/" ;
  public static String   XSI_URL = "http://www.w3.org/2001/XMLSchema-instance" ;
	public static String   WFS_ALIAS = "wfs" ;
	public static String   GML_ALIAS = "gml" ;
	public static String   OGC_ALIAS = "ogc" ; 
  public static String   XSI = "xsi:" ; 

  public static String FEATUREID_TAG = "FeatureId";

  public static String GMLOBJECTID_TAG = "GmlObjectId";

  public static String PROPERTYNAME_TAG = "PropertyName";


  public static String FILTER_TAG = "Filter";


  // Array related constants

  public static String ISARRAYTYPE = "isArrayType";
  /**
   * Keys describing array-typed attributes: a flag, the array length and the database array type.
   */
  public static String ARRAYLENGTH = "arrayLength";
  public static String DBARRTYPE = "dbArrType";

  public static String ISDOCBASED = "isDocBased";
  
  /**
   * Keys naming the lists of columns grouped by data type. The field names do not always match
   * their values: NUMCOLS holds "IntCols", so a search by value finds it under a different name.
   */
  public static String NUMCOLS = "IntCols";
  public static String TSTZCOLS = "TsTzCols";
  public static String DATECOLS = "DateCols";
  public static String INDEXCOLS = "IndexCols";
  public static String INDEXCOLTYPES = "IndexColTypes";
  public static String IDXCREATED = "IdxCreated";
  public static String SPATIALCOLS = "SpatialCols";

  // Located Geometry under a node can also have attributes other than
  // gml:pos, gml:posList etc. So this list keeps track of original array of
  // spatial columns in a feature type
  public static String ORIGSPATIALCOLS = "OrigSpatialCols";
  /**
   * Keys for the spatial reference ids of the plain and the array-valued spatial columns.
   */
  public static String SPATIALCOLSRIDLIST = "SpatialColSrIdList";
  public static String SPATIALARRCOLSRIDLIST = "SpatialArrColSrIdList";

  public static String TSCOLS = "TsCols";
  public static String TIMECOLS = "TimeCols";
  public static String DURATIONCOLS = "DurationCols";
	public static String GYMCOLS = "GymCols";

	public static String GMDCOLS = "GmdCols";
	public static String GYCOLS = "GyCols";
	public static String GMCOLS = "GmCols";
	public static String GDCOLS = "GdCols";

  public static String MANDATORYCOLS = "MandatoryCols";

  /**
   * EXISTSNODEEXPRBEG is built from DATACOLALIAS once, when the class initializes. Reassigning
   * DATACOLALIAS later leaves the expression still reading " t.dataCol.existsNode('".
   */
  public static String  DATACOLALIAS  = "dataCol" ;
  public static String  EXISTSNODEEXPRBEG = " t." + DATACOLALIAS + ".existsNode('";
  /**
   * Closing fragments for an existsNode call. Begin + path + EXISTSNODEEXPREND gives "
   * t.dataCol.existsNode('<path>', #NSURI# ) = 1 ", and EXISTSNODEEXPRENDNE tests "<> 1" instead.
   * EXTRACTNODE closes the call with no comparison. #NSURI# is literal text in all three.
   */
  public static String  EXISTSNODEEXPREND = "', #NSURI# ) = 1 " ;
  public static String  EXTRACTNODE = "', #NSURI# ) " ;
  public static String  EXISTSNODEEXPRENDNE = "', #NSURI# ) <> 1 " ;

  public static String  XMLTYPEXSD = "xmlTypeXsd";
  public static String  XMLTYPEWRAPPERXSD = "xmlTypeWrapperXsd" ;
  public static String  OBJPATHINFO = "objPathInfo";

  public static String  LASTXMLTYPEUPDATETS = "lastXmlTypeUpdateTS" ;
  public static String  LASTXMLTYPEWRAPPERGENGENTS = "lastXmlTypeWrapperGenTS" ;
  public static String  SPATIALPATHARRSEP = "spatialPathArrSep" ;
  public static String  SRSNS = "SRSNS" ;
  public static String  SRSNSALIAS = "SRSNSALIAS" ;
  public static String  FTXSDREF = "FTXSDREF" ;
  public static String  DOCIDPATHS = "docIdPaths" ;
  public static String  PRIMESPATIALCOL = "primeSpatialCol" ;
  public static String  TSPATHS = "tsPaths" ;

  public static String  FEATURE_MEMBER = "featureMember" ;
  /**
   * ">" is contained in "<>", and NS_SEP "<" is too. A string joined with SPATIALCOLSEP must
   * therefore be split on "<>" before it is split on ">", or the column separator would be broken
   * in two.
   */
  public static String  SPATIALCOLSEP = "<>" ;
  public static String  SPATIALPATHELEMSEP = ">" ;

  // allowed column/input time stamp attributes

  public static int TIMESTAMP  = 1 ;
  /**
   * Codes 1 to 8 for time-related attribute kinds. They share numbers with the ET_ codes below but
   * mean different things: TIME is 2 here while ET_TIME is 6, and 2 is ET_NUMBER.
   */
  public static int TIME       = 2 ;
  public static int GDAY       = 3 ;
  public static int GMONTH     = 4 ;
  public static int GYEAR      = 5 ;
  public static int GYEARMONTH         = 6 ;
  public static int GMONTHDAY          = 7 ;
  public static int DURATION           = 8 ;

  /**
   * THIS INFORMATION IS USED FOR MULTITABLEVIEW IN WFS 
   * PRIMARY KEY INFORMATION BETWEEN BASETABLE AND VIEW-TABLE IS 
   * KEPT AS- <BASE-TABLE-KEY V*>/<BASE TABLE KEY2 V2*>*~<VIEW-TABLE-KEY> [OR] 
   * <VIEW-TABLE-KEY> EG. KEY_INFO = "TAB1.RNAME XX*~V.RNAME"; 
   * AS CAN BE NOTED IT MAY BE POSSIBLE THAT THERE COULD BE MULTIPLE BASE TABLE KEYS
   * BASE-TABLE-KEY V* REFERS TO EXISTENCE AS ITEM IN FEATURE INDEX TABLE AND WHERE THE 
   * VALUE FOR THE KEY NEEDS TO BE MATCHED WITHIN THE FEATURE INDEX TABLE ITEM PORTION
   * VIEW-TABLE-KEY WILL REFER TO ACTUAL KEY TO JOIN W/VIEWTABLE OR THE KEY COLUMN ITSELF
   * OR WHEN THERE IS NO JOIN(EG. VIEWTABLE:- SIGNIFICANTPLACES HAS TWO TOP LEVEL NODES 
   * BOTH POINT TO SAME TYPE*ASCISSION OR SOMETHING LIKE THAT) KEY_INFO = <VIEW-TABLE-KEY>:- COLUMN NAME
  */
  public static String MTABLEVIEW     	= "MTABLEVIEW";
  /**
   * The field is MTABLEVIEWVALS but its value is "MTABLEVIEWVAL", with no trailing S.
   */
  public static String MTABLEVIEWVALS   = "MTABLEVIEWVAL";
  public static String MTABLEVIEWPKEYVAL   = "MTABLEVIEWPKEYVAL";
  public static String MTABLEPKEYVAL   = "MTABLEPKEYVAL";

  /**
   * Expression-type codes 0 to 14. ET_UNKNOWN is 0, which is also the default value of an int
   * field that was never assigned.
   */
  public static int ET_UNKNOWN = 0;
  public static int ET_STRING = 1;
  public static int ET_NUMBER = 2;
  public static int ET_DATE = 3;
  public static int ET_TS = 4;
  public static int ET_TS_TZ = 5;
  public static int ET_TIME = 6;
  public static int ET_GDAY = 7;
  public static int ET_GMONTH = 8;
  public static int ET_GYEAR = 9;
  public static int ET_GYEARMONTH = 10;
  public static int ET_GMONTHDAY = 11;
  public static int ET_ALLLITERAL = 12;
  public static int ET_LBLITERAL = 13;
  public static int ET_UBLITERAL = 14;

  /**
   * Oracle datetime format masks that already include their single quotes, so they can be placed
   * directly into SQL text. TZH:TZM are the time-zone hour and minute elements.
   */
  public static String ET_TIME_FORMAT = "'HH24:MI:SSTZH:TZM'" ; 
  public static String ET_GDAY_FORMAT = "'---DDTZH:TZM'";
  public static String ET_GMONTH_FORMAT = "'--MMTZH:TZM'";
  public static String ET_GYEAR_FORMAT = "'YYYYTZH:TZM'";
  public static String ET_GYEARMONTH_FORMAT = "'YYYY-MMTZH:TZM'";
  public static String ET_GMONTHDAY_FORMAT = "'--MM-DDTZH:TZM'";

  /**
   * The Java escapes leave the SQL seeing 'YYYY-MM-DD"T"HH24:MI:SS.FFTZH:TZM'. In an Oracle mask,
   * text in double quotes is a literal, so a T is emitted between date and time.
   */
  public static String ET_TS_TZ_FORMAT = "'YYYY-MM-DD\"T\"HH24:MI:SS.FFTZH:TZM'";
  public static String ET_TS_FORMAT = "'YYYY-MM-DD\"T\"HH24:MI:SS'";
  public static String ET_DATE_FORMAT = "'YYYY-MM-DD'";
  public static String  FEATURECOLLECTION = "FEATURECOLLECTION";

  public static String ISGML3 = "ISGML3";

	public static String ORDER_TAG = "SortBy";
  public static String ORDERPROP_TAG = "SortProperty";
  public static String SORTORDER_TAG = "SortOrder";

  public static String FTPKFORMATEDCOLS = "FTPKFORMATEDCOLS";
  public static String MTABLEVIEWPKEYFORMATTEDVAL = "MTABLEVIEWPKEYFORMATTEDVAL";


  /**
   * Fixed marker string for the feature-id entry, delimited by dollar signs.
   */
  public static String FID_STR = "$$$SDO_WFS_FID$$$";
  public static String ALL_COL_NAMES = "ALL_COL_NAMES";
  public static String VIEW_TABLE_FORMATTED_KEYS = "VIEW_TABLE_FORMATTED_KEYS";
  public static String GENERICSPATIALCOLLPATH = "GENERICSPATIALCOLLPATH";
  public static String NORMALSPATIALCOLLPATH = "NORMALSPATIALCOLLPATH";

  /**
   * Numeric limits: a row count, and the maximum lengths for object names, fully qualified names
   * and type names.
   */
  public static int MAX_ROWS = 1000;
  public static int fullyQualifiedSchemaNameTableNameObjNameMaxLen = 61;//61 Because we need to add dot(.) and quotes (") (so  2 more characters)
  public static int ObjNameMaxLen = 30;
  public static String SPATIALSRSINFO = "SpatialSrsInfo";
  public static String SPATIALARRSRSINFO = "SpatialArrSrsInfo";
  public static int TypeNameMaxLen = 80;



  /**
   * general prefs
   */

  /** 
   * wfs versions
   */
  public static String WFS_VERSION = "WFS_Version";

  /**
   * CRS configurations
   */
  public static String CUSTOMSRSNAMEPREFIXES = "CustomSRSNamePrefixes";
  /**
   * Preference keys for coordinate reference system settings: custom name prefixes, the default,
   * and the other accepted systems.
   */
  public static String DEFAULTSRS = "DefaultSRS";
  public static String OTHERSRSS = "OtherSRSs";


}
