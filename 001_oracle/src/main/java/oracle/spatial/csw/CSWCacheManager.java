/*
 * Caches catalogue metadata read from the MDSYS catalogue tables in Java hashtables. The loaders
 * run SQL and fill the shared tables: loadCSWTypeInfo, loadCSWDomainInfo, loadCSWRecordMapInfo,
 * loadCSWCapabilitiesInfo and loadTable. The many getters then pull typed entries out of the
 * per-type table in typeInfo, keyed by namespace + NS_SEP + type name. loadCSWTypeInfo must run
 * before the domain and SDO loaders, because they resolve numeric type ids through rtIdrtNameMap
 * and table names through typeInfo. Counting reader/writer locks guard the metadata as a whole and
 * each type's data separately, and callers must pair every lock call with its unlock.
 * computeCSWCapabilities takes a copy of the stored Capabilities template and rewrites its type
 * name lists and service addresses.
 */
package oracle.spatial.csw;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.util.Util;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.WSStringTokenizer;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheItem;
import oracle.sql.ARRAY;
import oracle.sql.CHAR;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.ROWID;
import oracle.xdb.XMLType;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CSWCacheManager
{
  /**
   * Only setCacheLoaded and IsCacheLoaded touch this flag; each set replaces the Boolean object
   * instead of changing it.
   */
  Boolean isCacheLoaded = new Boolean(false);

  static Logger logger = Logger.getLogger("oracle.spatial.csw.CSWCacheManager");

  /**
   * Reader/writer scheme for the metadata. readMDLock guards readerMDCount, and writeMDLock is
   * held either by a writer or by the first reader until the last reader leaves.
   */
  RecordTypeLock readMDLock = new RecordTypeLock();
  RecordTypeLock writeMDLock = new RecordTypeLock();
  int	readerMDCount = 0;
  /**
   * The same scheme for each record type's data, keyed by type key. initDataLocks fills all three
   * tables, and readLocksCount holds an Integer that is replaced on every change.
   */
  Hashtable readLocks = new Hashtable();
  Hashtable readLocksCount = new Hashtable();
  Hashtable writeLocks = new Hashtable();

  /**
   * Maps a type key (namespace + NS_SEP + name) to a Hashtable of that type's properties, keyed by
   * CSWConstants and CacheConstants names. Only loadCSWTypeInfo fills it.
   */
  Hashtable typeInfo = new Hashtable();

  /**
   * Maps the qualified "schema.table" data table to a Hashtable from recordId to the parsed
   * XMLDocument of that record. loadTable fills it.
   */
  Hashtable recordInfo = new Hashtable();

  /**
   * Keyed like recordInfo, but holds the recordId to type string pairs; ids whose type column is
   * null are absent.
   */
  Hashtable recordTypeInfo = new Hashtable();

  /**
   * Maps an rtXSDRefId to the schema Document from CSW_rtXSDInfo$; the per-type RTXSDREF entry
   * gives the key.
   */
  Hashtable rtXSDHt = new Hashtable();

  /**
   * Maps a type key to a Hashtable from parameter name to its list of allowed string values.
   */
  Hashtable domainInfo = new Hashtable();

  /**
   * These three tables share the key recordTypeNs + NS_SEP + viewSrcName, and hold the mapping
   * document, the target type name and the map type of each view.
   */
  Hashtable recordTypeMap = new Hashtable();
  Hashtable recordTypeNameMap = new Hashtable();
  Hashtable mapTypeNameMap = new Hashtable();

  /**
   * loadCSWCapabilitiesInfo sets this template and its timestamp; computeCSWCapabilities compares
   * the timestamp with the repository's to choose between the cached and the stored copy.
   */
  XMLDocument capabilitiesInfo = null;
  Timestamp capabilitiesUpdateTS = null;

  /**
   * Maps a record type id written as a decimal string (id 7 is the key "7") to its type key.
   * loadSDOMetadata and getRType need it.
   */
  Hashtable rtIdrtNameMap = new Hashtable();

  /* Record Instance update info */
  Hashtable lastRecTypeUpdateTS = new Hashtable();
  Hashtable lastRecInstUpdateTS = new Hashtable();
  Hashtable lastDomainUpdateTS = new Hashtable();

  CSWResultSetCache resultSetCache;

  /**
   * These return the live tables, so callers that change them change the cache itself.
   */
  public Hashtable getLastRecTypeUpdateTS() { return lastRecTypeUpdateTS;}
  public Hashtable getLastRecInstUpdateTS() { return lastRecInstUpdateTS;}
  public Hashtable getLastDomainUpdateTS() { return lastDomainUpdateTS;}

  /**
   * The setters swap whole references. The loaders call setTypeInfo and setDomainInfo with the
   * table they just read, so a table passed in here is filled in place by later loads.
   */
  public void setTypeInfo(Hashtable typeInfo)
  {
    this.typeInfo = typeInfo;
  }

  public Hashtable getTypeInfo()
  {
    return typeInfo;
  }

  public void setRecordInfo(Hashtable recordInfo)
  {
    this.recordInfo = recordInfo;
  }

  public Hashtable getRecordInfo()
  {
    return recordInfo;
  }

  public void setRecordTypeInfo(Hashtable recordTypeInfo)
  {
    this.recordTypeInfo = recordTypeInfo;
  }

  public Hashtable getRecordTypeInfo()
  {
    return recordTypeInfo;
  }

  public void setDomainInfo(Hashtable domainInfo)
  {
    this.domainInfo = domainInfo;
  }

  public Hashtable getDomainInfo()
  {
    return domainInfo;
  }

  public void setRecordTypeMap(Hashtable recordTypeMap)
  {
    this.recordTypeMap = recordTypeMap;
  }

  public Hashtable getRecordTypeMap()
  {
    return recordTypeMap;
  }

  public void setRecordTypeNameMap(Hashtable recordTypeNameMap)
  {
    this.recordTypeNameMap = recordTypeNameMap;
  }

  public Hashtable getRecordTypeNameMap()
  {
    return recordTypeNameMap;
  }

  public void setMapTypeNameMap(Hashtable mapTypeNameMap)
  {
    this.mapTypeNameMap = mapTypeNameMap;
  }

  public Hashtable getMapTypeNameMap()
  {
    return mapTypeNameMap;
  }

  public void setCapabilitiesInfo(XMLDocument capabilitiesInfo)
  {
    this.capabilitiesInfo = capabilitiesInfo;
  }

  public XMLDocument getCapabilitiesInfo()
  {
    return capabilitiesInfo;
  }

  public void setRtIdRtNameMap(Hashtable rtIdrtNameMap)
  {
    this.rtIdrtNameMap = rtIdrtNameMap;
  }

  public Hashtable getRtIdRtNameMap()
  {
    return rtIdrtNameMap;
  }

  public void setCapabilitiesUpdateTS(Timestamp capabilitiesUpdateTS)
  {
    this.capabilitiesUpdateTS = capabilitiesUpdateTS;
  }

  public Timestamp getCapabilitiesUpdateTS()
  {
    return capabilitiesUpdateTS;
  }


  /**
   * Like most key-based getters below, this one casts typeInfo.get(key) straight away, so an
   * unknown type key throws NullPointerException. A missing property yields null.
   */
  public String getrtXSDRef(String key)
  {
    return (String)((Hashtable)typeInfo.get(key)).get(CSWConstants.RTXSDREF);
  }

  public String getRecordTableName(String key)
  {
    return (String)((Hashtable)typeInfo.get(key)).get(CSWConstants.DATAPOINTER);
  }

  /**
   * The key here is an rtXSDRefId, as returned by getrtXSDRef, not a type key.
   */
  public Document getrtRefXSD(String key)
  {
    return (Document)rtXSDHt.get(key);
  }

  /**
   * colList holds two parallel lists: names at index 0 and String[] type specs at index 1, with
   * the type name in element 0. The result is the copyList result of the cached TSCOLS entry, with
   * the name of each column whose type passes isTypeTs appended.
   */
  public ArrayList getRecordTypeTsInfo(String key, ArrayList colList)
  {
    ArrayList tsList = CSWProcessor.copyList((ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.TSCOLS));
    ArrayList colNameList = (ArrayList) colList.get(0);
    ArrayList colTypeList = (ArrayList) colList.get(1);

    // A null name list (as getTSColType passes) adds nothing. For names [A, B] where only B's type
    // passes, B is appended; a new list is made only when the cached one is null.
    if (colNameList != null)
    {
      for (int i=0; i<colNameList.size(); i++)
      {
        String[] typeSpec = (String[]) colTypeList.get(i);
        if (CSWProcessor.isTypeTs(typeSpec[0]))
        {
          if (tsList == null)
          {
            tsList = new ArrayList();
          }
          tsList.add((String) colNameList.get(i));
        }
      }
    }

    return tsList;
  }


  public String getRecordTypeSRSNS(String key)
  {
    return (String)((Hashtable)typeInfo.get(key)).get(CacheConstants.SRSNS);
  }

  /**
   * Each element is itself a list: one stored spatial path split on CSWConstants.SPATIALCOLSEP
   * into its tokens, in the order of the SPATIALPATHS array.
   */
  public ArrayList getRecordTypeSpatialColInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.SPATIALCOLS);
  }

  /**
   * Indexed by the number after "SPATIALCOL" in the geometry column name, as filled by
   * loadSDOMetadata. Slots with no metadata row hold null.
   */
  public ArrayList getRecordTypeSpatialColSRIDList(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.SPATIALCOLSRIDLIST);
  }

  /**
   * Indexed by spatial collection position: the number after "_CL" in the collection table name,
   * minus one. Gaps hold null.
   */
  public ArrayList getRecordTypeSpatialArrColSRIDList(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.SPATIALARRCOLSRIDLIST);
  }


  /**
   * The same paths as getRecordTypeSpatialColInfo but unsplit.
   */
  public ArrayList getRecordTypeOrigSpatialColList(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.ORIGSPATIALCOLS);
  }

  /**
   * One entry per spatial path, each a list of SRS strings (elements may be null) or null when
   * that path had no array, so positions stay aligned with the paths.
   */
  public ArrayList getRecordTypeSpatialSrsInfo(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.SPATIALSRSINFO);
  }

  public ArrayList getRecordTypeSpatialArrSrsInfo(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.SPATIALARRSRSINFO);
  }


  /**
   * Each entry comes from expandPath when the stored array held path/namespace pairs, or is the
   * single raw string when the array had one element.
   */
  public ArrayList getRecordTypeIdPathList(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CSWConstants.IDPATHS);
  }

  public String getRecordTypeIdExtractorType(String key)
  {
    return (String)((Hashtable)typeInfo.get(key)).get(CSWConstants.IDEXTRACTORTYPE);
  }

  /**
   * This getter and the gYear/gMonth/gDay/duration ones return lists that the loads build by
   * splitting tsPaths on their XML Schema type names.
   */
  public ArrayList getRecordTypeTimeInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.TIMECOLS);
  }

  public ArrayList getRecordTypeDurationInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.DURATIONCOLS);
  }

  public ArrayList getRecordTypeGYearMonthInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.GYMCOLS);
  }

  public ArrayList getRecordTypeGMonthDayInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.GMDCOLS);
  }

  public ArrayList getRecordTypeGYearInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.GYCOLS);
  }

  public ArrayList getRecordTypeGMonthInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.GMCOLS);
  }

  public ArrayList getRecordTypeGDayInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.GDCOLS);
  }


  /**
   * The IDXCREATED flag counts as set when it is "Y" in any case. An absent flag means false.
   */
  public boolean getRecordTypeIsIndexCreated(String key)
  {
    Hashtable typeMap = (Hashtable)typeInfo.get(key);
    if (typeMap.get(CacheConstants.IDXCREATED) != null &&
	((String)typeMap.get(CacheConstants.IDXCREATED)).toUpperCase().equals("Y"))
      return true;
    else
      return false;
  }

  /**
   * Unlike the other getters, this returns -1 for an unknown key or a missing id rather than
   * throwing.
   */
  public int getRecordTypeId(String key)
  {
    if (typeInfo.get(key) == null)
    {
      return -1;
    }
    else if (((Hashtable)typeInfo.get(key)).get(CSWConstants.RECORDTYPEID) == null )
    {
      return -1;
    }
    else
    {
      return ((Integer)((Hashtable)typeInfo.get(key)).get(CSWConstants.RECORDTYPEID)).intValue();
    }
  }


  /**
   * Same method as getRecordTypeTsInfo, starting from NUMCOLS and appending the columns that
   * CSWProcessor.isTypeNumber accepts.
   */
  public ArrayList getRecordTypeNumInfo(String key, ArrayList colList)
  {
    ArrayList numList = CSWProcessor.copyList((ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.NUMCOLS));
    ArrayList colNameList = (ArrayList) colList.get(0);
    ArrayList colTypeList = (ArrayList) colList.get(1);

    if (colNameList != null)
    {
      for (int i=0; i<colNameList.size(); i++)
      {
        String[] typeSpec = (String[]) colTypeList.get(i);
        if (CSWProcessor.isTypeNumber(typeSpec[0]))
        {
          if (numList == null)
          {
            numList = new ArrayList();
          }
          numList.add((String) colNameList.get(i));
        }
      }
    }

    return numList;
  }


  /**
   * Starts from TSTZCOLS, which the type loads fill from "dateTime" paths, and appends the columns
   * that isTypeTsTz accepts.
   */
  public ArrayList getRecordTypeTsTzInfo(String key, ArrayList colList)
  {
    ArrayList tstzList = CSWProcessor.copyList((ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.TSTZCOLS));
    ArrayList colNameList = (ArrayList) colList.get(0) ;
    ArrayList colTypeList = (ArrayList) colList.get(1);

    if (colNameList != null)
    {
      for (int i=0; i<colNameList.size(); i++)
      {
        String[] typeSpec = (String[]) colTypeList.get(i);
        if (CSWProcessor.isTypeTsTz(typeSpec[0]))
        {
          if (tstzList == null)
          {
            tstzList = new ArrayList();
          }
          tstzList.add((String) colNameList.get(i));
        }
      }
    }

    return tstzList;
  }

  /**
   * Starts from DATECOLS, which the type loads fill from "date" paths, and appends the columns
   * that isTypeDate accepts.
   */
  public ArrayList getRecordTypeDateInfo(String key, ArrayList colList)
  {
    ArrayList dateList = CSWProcessor.copyList((ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.DATECOLS));
    ArrayList colNameList = (ArrayList) colList.get(0);
    ArrayList colTypeList = (ArrayList) colList.get(1);

    if (colNameList != null)
    {
      for (int i=0; i<colNameList.size(); i++)
      {
        String[] typeSpec = (String[]) colTypeList.get(i);
        if (CSWProcessor.isTypeDate(typeSpec[0]))
        {
          if (dateList == null)
          {
            dateList = new ArrayList();
          }
          dateList.add((String) colNameList.get(i));
        }
      }
    }

    return dateList;
  }


  /**
   * A list of index path strings from IDXPATHS, in array order.
   */
  public ArrayList getRecordTypeIndexInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.INDEXCOLS);

  }

  /**
   * Each element is a String[3] of column, index type and index subtype; the last two may be null.
   */
  public ArrayList getRecordTypeIndexTypeInfo(String key)
  {
    return (ArrayList)((Hashtable)typeInfo.get(key)).get(CacheConstants.INDEXCOLTYPES);

  }

  /**
   * Returns the time category of a path by testing the path, expanded by
   * CSWProcessor.expandNSPath, against each category list in turn. The first match wins, in this
   * order: timestamp, time, duration, gYearMonth, gMonthDay, gYear, gMonth, gDay. -1 means the
   * path is in none of them.
   */
  public int getTSColType(String spatialPath, String xmlns, String key, String typeKey, ArrayList prefixList, Node n, Hashtable nsMap)
  {
    String path = spatialPath;
    // A two-element list of nulls makes getRecordTypeTsInfo skip its column loop, so only the
    // cached TSCOLS list is checked.
    ArrayList emptyList = new ArrayList();
    emptyList.add(null); emptyList.add(null);
    ArrayList tsList = getRecordTypeTsInfo(key, emptyList);

    if(isIn(tsList, CSWProcessor.expandNSPath(path,"", prefixList, nsMap, n)))
      return CacheConstants.TIMESTAMP;
    if(isIn(getRecordTypeTimeInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.TIME;
    if( isIn(getRecordTypeDurationInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.DURATION;
    if( isIn(getRecordTypeGYearMonthInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.GYEARMONTH;
    if( isIn(getRecordTypeGMonthDayInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.GMONTHDAY;
    if( isIn(getRecordTypeGYearInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.GYEAR;
    if( isIn(getRecordTypeGMonthInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.GMONTH;
    if( isIn(getRecordTypeGDayInfo(key), CSWProcessor.expandNSPath(path, "", prefixList, nsMap, n)))
      return CacheConstants.GDAY;
    return -1;
  }

  /**
   * A null list counts as no match; the comparison is exact string equality.
   */
  boolean isIn(ArrayList list, String tsPath)
  {
    if (list != null)
      for (int j=0; j<list.size(); j++)
	if (((String)list.get(j)).equals(tsPath))
	  return true;
    return false;
  }

  /**
   * Loads every row of the type's data table, with no filter.
   */
  public void loadTable(String xmlns, String key, Connection con) throws SQLException
  {
    loadTable(xmlns, key, con, null, null);
  }

  /**
   * Reads rows of the type's data table into recordInfo and recordTypeInfo. Rows are added or
   * overwritten by recordId, and no entries are ever removed here, so repeated filtered loads
   * build up. The type key must exist in typeInfo with a DATAPOINTER.
   */
  public void loadTable(String xmlns, String key, Connection con, String sqlCond, ArrayList bindParams) throws SQLException
  {
    logger.finest("rtNamespaceUrl : " + xmlns);
    logger.finest("rtName: " + key);

      String qTableName = (String)((Hashtable)typeInfo.get(xmlns + CacheConstants.NS_SEP + key)).get(CSWConstants.DATAPOINTER);

      String table = null, schema= null;

      /* This hashtable contains the requested xml records */
      Hashtable recordsHt = (Hashtable)recordInfo.get(qTableName);
      Hashtable recordsTypeHt = (Hashtable) recordTypeInfo.get(qTableName);
      // Both per-table maps are created together when the record map is absent, so the type map is
      // replaced even if one existed.
      if (recordsHt == null)
      {
	  recordsHt = new Hashtable();
          recordsTypeHt = new Hashtable();
	  recordInfo.put(qTableName, recordsHt);
	  recordTypeInfo.put(qTableName, recordsTypeHt);
      }
      // DATAPOINTER is split on "."; each pass reads two tokens, so "S.T" gives schema S and table
      // T. A value without a dot makes the second nextToken throw NoSuchElementException.
      StringTokenizer st = new StringTokenizer(qTableName, ".");

      while (st.hasMoreTokens())
      {
	schema = st.nextToken();
	table = st.nextToken();
      }

      OraclePreparedStatement selectStatement = null;
      OracleResultSet result = null;
      try
      {
	// The names go through Util.checkSQLName, capped at ObjNameMaxLen, because they are joined
	// into the statement text; bind parameters can only carry values, not identifiers.
	table = Util.checkSQLName(table, CacheConstants.ObjNameMaxLen);
	schema = Util.checkSQLName(schema, CacheConstants.ObjNameMaxLen);

          // sqlCond is appended as text after "where" and may refer to the table through the alias
          // t. Its placeholders are filled, in order, from bindParams.
          if (sqlCond != null && !sqlCond.trim().equals(""))
          {
            String cmd = "select t.dataCol, t.type, " +
              " t.recordId from " + schema + "." + table + " t where " + sqlCond;
            selectStatement = (OraclePreparedStatement) con.prepareStatement(cmd);
            logger.finest("DB Command: " + cmd);
            bindInputParams(con, selectStatement, bindParams);
          }
          else
          {
            String cmd = "select dataCol, type, " +
              "recordId from " + schema + "." + table;
            selectStatement = (OraclePreparedStatement) con.prepareStatement(cmd);
            logger.finest("DB Command: " + cmd);
          }

          WSProperties.logBindParams(logger, bindParams);


          result = (OracleResultSet) selectStatement.executeQuery();

          // Column 1 is an XMLType parsed into a document and column 3 is the record id. A
          // duplicate id replaces the earlier document, and a null type leaves any earlier type
          // entry for that id.
          while(result.next())
          {
            XMLType x = XMLType.createXML(result.getOPAQUE(1));
            String type = result.getString(2);
            String id = result.getString(3);
            recordsHt.put(id, (XMLDocument)x.getDocument());
            if(type != null)
              recordsTypeHt.put(id, type);
          }

      } finally {
        // Closes the result set and statement even when the query or parsing throws.
        oracle.spatial.ws.Util.close(result, selectStatement);
      }
  }


  /**
   * Binds each CacheItem at position index + 1 according to its getType code. A null or empty list
   * binds nothing. An item whose code matches no branch, or whose content class does not match in
   * the 2/4 branch, leaves its position unbound.
   */
  public static void bindInputParams(Connection con,OraclePreparedStatement osql ,ArrayList bindArg)throws SQLException{

    int c = 0;
    if(bindArg != null && bindArg.size() != 0)
    for(int i=0; i<bindArg.size(); i++){
      // Code 12 binds strIVal as a string; 6, 8 and 7 bind Float, Double and BigDecimal contents.
      // For 2 and 4 the runtime class picks Integer, NUMBER or Double. Spatial items are converted
      // with JGeometry.store on the same connection, XML items are passed as objects, and -8 binds
      // a ROWID.
      CacheItem param = (CacheItem)bindArg.get(i);
      c=i+1;
      // Populate binding variables...
      if(param.getType() == 12)
        osql.setString(c, param.strVal());
      else if(param.getType() == 6)
        osql.setFloat(c, ((Float)param.getContent()).floatValue());
      else if(param.getType() == 8)
        osql.setDouble(c, ((Double)param.getContent()).doubleValue());
      else if(param.getType() == 7)
        osql.setBigDecimal(c, (BigDecimal)param.getContent());
      else if(param.getType() == 2 ||
      	      param.getType() == 4)
      { if (param.getContent().getClass().getName().equals("java.lang.Integer"))
            osql.setInt(c, ((Integer)param.getContent()).intValue());
	else if (param.getContent().getClass().getName().equals("oracle.sql.NUMBER"))
	  osql.setNUMBER(c, (NUMBER)param.getContent());
        else if (param.getContent().getClass().getName().equals("java.lang.Double"))
          osql.setDouble(c, ((Double)param.getContent()).doubleValue());

      }
      else if (param.getType() == CacheConstants.SPATIAL_TYPE)
        osql.setObject(c, JGeometry.store((JGeometry)param.getContent(), con));
      else if (param.getType() == CacheConstants.XML_TYPE)
        osql.setObject(c, param.getContent());
      else if(param.getType() == -8)
        osql.setROWID(c, (ROWID)param.getContent());
    }

  }


  /**
   * The first reader in takes writeMDLock, so writers are shut out while any reader is inside.
   * Readers A then B: count 1 takes the lock, count 2 does not; B leaving gives 1, and A leaving
   * gives 0, which releases it. The lock methods hold no monitor of the manager while they wait, so
   * a waiting reader never keeps the writer from releasing.
   */
  public void readerMDLock()
  {
    readMDLock.lock();
    readerMDCount++;
    if ( readerMDCount ==1 )
      writeMDLock.lock();
    readMDLock.releaseLock();
  }

  /**
   * Must pair with readerMDLock; only the call that brings the count back to zero releases
   * writeMDLock.
   */
  public void readerMDUnLock()
  {
    readMDLock.lock();
    readerMDCount--;
    if ( readerMDCount==0 )
      writeMDLock.releaseLock();
    readMDLock.releaseLock();
  }


  /**
   * Writers take writeMDLock directly. The loaders call this when lockCacheMD is true, and
   * writerMDUnLock must follow.
   */
  public void writerMDLock()
  {
    writeMDLock.lock();
  }

  public void writerMDUnLock()
  {
    writeMDLock.releaseLock();
  }

  /**
   * Per-type version of readerMDLock. If initDataLocks has not registered typeKey, nothing is
   * locked and the call returns.
   */
  public void readerDataLock(String typeKey)
  {
    RecordTypeLock rtDataLock = (RecordTypeLock )readLocks.get(typeKey);
  	if (rtDataLock != null)
  	{
      rtDataLock.lock();
      int readCount = ((Integer)readLocksCount.get(typeKey)).intValue();
      readCount++;
      readLocksCount.put(typeKey, new Integer(readCount));
      if ( readCount ==1 )
      {
        ((RecordTypeLock)writeLocks.get(typeKey)).lock();
      }
      rtDataLock.releaseLock();
  	}
  }

  /**
   * Mirrors readerDataLock. The count for typeKey falls by one, and the type's write lock is
   * released at zero.
   */
  public void readerDataUnLock(String typeKey)
  {
		RecordTypeLock rtDataLock = (RecordTypeLock )readLocks.get(typeKey);
		if (rtDataLock != null)
		{
      rtDataLock.lock();
      int readCount = ((Integer)readLocksCount.get(typeKey)).intValue();
      readCount--;
      readLocksCount.put(typeKey, new Integer(readCount));
      if ( readCount==0 )
      {
        ((RecordTypeLock)writeLocks.get(typeKey)).releaseLock();
      }
      rtDataLock.releaseLock();
		}
  }

  /**
   * Takes the type's write lock if one is registered; otherwise this does nothing, just like
   * writerDataUnLock.
   */
  public void writerDataLock(String typeKey)
  {
		RecordTypeLock rtDataLock = (RecordTypeLock )writeLocks.get(typeKey);
		if (rtDataLock != null)
		  rtDataLock.lock();
  }

  public void writerDataUnLock(String typeKey)
  {
    RecordTypeLock rtDataLock = (RecordTypeLock )writeLocks.get(typeKey);
    if (rtDataLock != null)
      rtDataLock.releaseLock();
  }



  /**
   * Registers lock entries for one fixed type key, made from a constant namespace and the name
   * ROADS.
   */
  public synchronized void initDataLocks()
  {
    readLocks.put( "http://www.myserver.com/myns" + CacheConstants.NS_SEP + "ROADS", new RecordTypeLock());
    writeLocks.put("http://www.myserver.com/myns" + CacheConstants.NS_SEP + "ROADS", new RecordTypeLock());
    readLocksCount.put("http://www.myserver.com/myns" + CacheConstants.NS_SEP + "ROADS", new Integer(0));
  }

  /**
   * Replaces any existing entries for typeKey and resets its reader count to zero.
   */
  public synchronized void initDataLocks(String typeKey)
  {
    readLocks.put(typeKey, new RecordTypeLock());
    writeLocks.put(typeKey, new RecordTypeLock());
    readLocksCount.put(typeKey, new Integer(0));
  }


  public void setCacheLoaded(boolean val)
  {
    isCacheLoaded = new Boolean(val);
  }

  public boolean IsCacheLoaded()
  {
    return isCacheLoaded.booleanValue();
  }


  /* This method assumes that order of prefixes in attribute list of the xml
   * fragment corresponds to the order of prefix specification in path.
   * The first prefix in both applies to the same namespace URI and so on.
   */
  public String expandPath(String path, String attrib)
  {
    // attrib holds space-separated declarations such as xmlns:a="urn:x". For each one, the text
    // before '=' minus its first six characters is the prefix, and the value drops the '="' and
    // the closing quote, giving prefix a and URI urn:x. A value containing a space would be split
    // across tokens.
    StringTokenizer st = new StringTokenizer(attrib, " ");
    Hashtable prefixNs = new Hashtable();
    String token;
    // parse prefixes and associated namespace urls
    while (st.hasMoreTokens())
    {
      token = st.nextToken();
      prefixNs.put(token.substring(0, token.indexOf("=")).substring(6), token.substring(token.indexOf("=") + 2, token.length()-1));
    }

    // Each path step "prefix:name" becomes the namespace + NS_SEP + name, and steps are joined by
    // SPATIALPATHELEMSEP. "a:R/a:id" gives urn:x+NS_SEP+R+SEP+urn:x+NS_SEP+id. An unknown prefix
    // yields the text "null" as the namespace, and a step without ':' throws
    // StringIndexOutOfBoundsException.
    st = new StringTokenizer(path, "/");
    String temp="", curr="";
    boolean first = true;

    while (st.hasMoreTokens())
    {
      curr = st.nextToken();
      String prefix = curr.substring(0, curr.indexOf(":"));
      String name = curr.substring(curr.indexOf(":")+1);

      String ns = (String)prefixNs.get(prefix);
      String expandedName =  ns + CacheConstants.NS_SEP + name;
      if (first)
      {
        temp +=expandedName;
        first = false;
      }
      else
      {
        temp += CacheConstants.SPATIALPATHELEMSEP + expandedName;
      }
    }
    return temp;
  }


  /**
   * Full reload under the metadata writer lock.
   */
  public void loadCSWTypeInfo(Connection con) throws SQLException, Exception
  {
    loadCSWTypeInfo(con, true);
  }

  /**
   * Rebuilds rtXSDHt and the per-type tables for every row of CSW_Record_Types$, then loads SDO
   * SRIDs for all types. lockCacheMD false lets a caller that already holds writerMDLock reload
   * without locking twice.
   */
  public void loadCSWTypeInfo(Connection con, boolean lockCacheMD) throws SQLException, Exception
  {
      if (lockCacheMD)
	writerMDLock();

    /* Load schema information for all known record types */
    PreparedStatement coreStatement = null;
    /* selectStatement: load all previously registered record types*/
    OracleResultSet coreResult = null;
    Hashtable curTypeInfo;
    Document d = null;
    Document rtRefXSD = null;

    OPAQUE dd = null; 

    // Every schema document is loaded. Rows with a null definition are skipped, and existing
    // entries for other ids are kept.
    try
    {
      /* Get the schema definition hashtable */
      String cmd = " select rtXSDRefId, rtDef from mdsys.CSW_rtXSDInfo$";
      coreStatement = con.prepareStatement(cmd);
      logger.finest("DB Command: " + cmd);
      coreResult = (OracleResultSet)coreStatement.executeQuery();

      String rtXSDRefId;

      while(coreResult.next())
      {
        rtXSDRefId = coreResult.getString(1);
        if (coreResult.getOPAQUE(2) != null)
        {
	  dd = coreResult.getOPAQUE(2);
	  rtRefXSD = (Document) (XMLType.createXML(dd)).getDocument();
	  rtXSDHt.put(rtXSDRefId, rtRefXSD);
        }
      }
    } catch (Exception e) {
      if (lockCacheMD)
        writerMDUnLock();
      throw e;
    } finally {
      oracle.spatial.ws.Util.close(coreResult, coreStatement);
    }


    d = null;

    // These are declared outside the row loop, so a row with a null TYPENAME or TYPENAMENS builds
    // its key from the value the previous row left.
    String rTypeNs=null, rTypeName=null, rTypeNsAlias=null, srsNs=null;

    try
    {
      // The getters below read these columns by position from 1 to 25; adding or reordering a
      // column means shifting every index that follows.
      String cmd = " select RECORDTYPEID, TYPENAME, TYPENAMENS, DESCRIBERECORD, DATAPOINTER, IDPATHS, SPATIALPATHS, " +
      		   "LASTUPDATETS , tsPaths, briefXslPattern, summaryXslPattern, dcmiXslPattern, idExtractorType, srsPaths" +
                   ", srsNs, srsNsAlias, rtXSDRefId,  NUMCOLS, " +
                   "IDXPATHS, IDXPATHTYPES, XTIDXCREATED, isGML3, spatialArrList, " +
                   "SPATIALPATHSSRSNSLIST, SPATIALARRPATHSSRSNSLIST " +
                   " from MDSYS.CSW_Record_Types$ ";
      coreStatement = con.prepareStatement(cmd);
      logger.finest("DB Command:" + cmd);
      coreResult = (OracleResultSet)coreStatement.executeQuery();

      while(coreResult.next())
      {
        curTypeInfo = new Hashtable();
	int rtId = coreResult.getInt(1);
        curTypeInfo.put(CSWConstants.RECORDTYPEID, new Integer(rtId));

        if (coreResult.getString(2) != null)
        {
          rTypeName = coreResult.getString(2);
          curTypeInfo.put(CSWConstants.RECORDTYPENAME, rTypeName);
        }
        if (coreResult.getString(3) != null)
        {
          rTypeNs = coreResult.getString(3);
          curTypeInfo.put(CSWConstants.RECORDTYPENSURL, rTypeNs);
        }
        // The id map is filled before the other columns so that getRType and loadSDOMetadata can
        // later turn ids from other tables into type keys.
        rtIdrtNameMap.put(""+rtId, rTypeNs + CacheConstants.NS_SEP + rTypeName);
                
        if (coreResult.getOPAQUE(4) != null)
        {
          dd = coreResult.getOPAQUE(4);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.DESCRIBERECORDTYPE, d);
        }
        else
        {
          d = null;
        }

        if (coreResult.getString(5) != null)
        {
          curTypeInfo.put(CSWConstants.DATAPOINTER, coreResult.getString(5));
        }

        Datum[] ids = null;
        // The ID array is a flat list of (path, namespace declarations) pairs that expandPath
        // turns into namespace-qualified paths; four elements give two paths. A one-element array
        // is kept raw, and an odd length above one throws ArrayIndexOutOfBoundsException on the
        // last pair.
        if (coreResult.getObject(6) != null) /* ID Col spec*/
        {
          logger.finest("Spatial col not null");
          ids = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(6));
          logger.finest("array size: " + ids.length);
          ArrayList idList = new ArrayList();
          /* store id paths with their corresponding namespace definitions */
          if (ids.length > 1)
          {
            for (int i=0; i<ids.length; i+=2)
            {
              idList.add(expandPath(((CHAR)ids[i]).getString(), ((CHAR)ids[i+1]).getString()));
              logger.finest("------ID PATHS : " + ((CHAR)ids[i]).getString());
            }
          }
          else
          {
            idList.add(((CHAR)ids[0]).getString());
          }
          curTypeInfo.put(CSWConstants.IDPATHS, idList);
        }

        Datum[] spatialCols = null;
        // Each path is kept both raw (ORIGSPATIALCOLS) and as its token list (SPATIALCOLS), at the
        // same index, so callers can move between the two forms.
        if (coreResult.getObject(7) != null) /* Spatial Col spec*/
        {
          spatialCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(7));
          logger.finest("array size: " + spatialCols.length);
          ArrayList origSpatialColList = new ArrayList();
          ArrayList spatialColList = new ArrayList();
          for (int i=0; i<spatialCols.length; i++)
          {
            String origColName = ((CHAR)spatialCols[i]).getString();
            origSpatialColList.add(origColName);
            String colName = origColName;
            WSStringTokenizer strtok = new WSStringTokenizer(colName, CSWConstants.SPATIALCOLSEP);
            ArrayList arr = new ArrayList();
            while (strtok.hasMoreTokens())
            {
              arr.add(strtok.nextToken());
            }
            spatialColList.add(arr);
            logger.finest("------Spatial Cols: " + ((CHAR)spatialCols[i]).getString());
          }
          curTypeInfo.put(CacheConstants.SPATIALCOLS, spatialColList);
          curTypeInfo.put(CacheConstants.ORIGSPATIALCOLS, origSpatialColList);

        }


        if (coreResult.getTimestamp(8) != null)
        {
          curTypeInfo.put(CSWConstants.LASTRECORDTYPEUPDATETS, coreResult.getTimestamp(8));
        }

        Datum[] tss = null;
        // tsPaths holds (path, XML Schema type name) pairs. Each path goes to the list of its
        // type: ["p1","date","p2","gYear"] puts p1 in DATECOLS and p2 in GYCOLS. Unknown type
        // names are dropped, and all nine lists are stored even when empty.
        if (coreResult.getObject(9) != null) /* TS col spec*/
        {
          logger.finest("TS col not null");
          tss = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(9));
          logger.finest("array size: " + tss.length);
          ArrayList tstzTsList = new ArrayList();
          ArrayList timeTsList = new ArrayList();
          ArrayList durationTsList = new ArrayList();
          ArrayList ymTsList = new ArrayList();
          ArrayList mdTsList = new ArrayList();
          ArrayList gDayList = new ArrayList();
          ArrayList gMonthList = new ArrayList();
          ArrayList gYearList = new ArrayList();
          ArrayList dateTsList = new ArrayList();
          for (int i=0; i<tss.length; i+=2)
          {
            String tsPath = ((CHAR)tss[i]).getString();
            String dbColType = ((CHAR)tss[i+1]).getString();

            if (dbColType.equals("dateTime"))
            {
              tstzTsList.add(tsPath);
            }
            if (dbColType.equals("date"))
            {
              dateTsList.add(tsPath);
            }
            if (dbColType.equals("time"))
            {
              timeTsList.add(tsPath);
            }
            if (dbColType.equals("duration"))
            {
              durationTsList.add(tsPath);
            }
            if (dbColType.equals("gYearMonth"))
            {
              ymTsList.add(tsPath);
            }
            if (dbColType.equals("gMonthDay"))
            {
              mdTsList.add(tsPath);
            }
            if (dbColType.equals("gYear"))
            {
              gYearList.add(tsPath);
            }
            if (dbColType.equals("gMonth"))
            {
              gMonthList.add(tsPath);
            }
            if (dbColType.equals("gDay"))
            {
              gDayList.add(tsPath);
            }
            logger.finest("------TS COL : " + ((CHAR)tss[i]).getString());
          }
          curTypeInfo.put(CacheConstants.TSTZCOLS, tstzTsList);
          curTypeInfo.put(CacheConstants.DATECOLS, dateTsList);
          curTypeInfo.put(CacheConstants.TIMECOLS, timeTsList);
          curTypeInfo.put(CacheConstants.DURATIONCOLS, durationTsList);
          curTypeInfo.put(CacheConstants.GYMCOLS, ymTsList);
          curTypeInfo.put(CacheConstants.GMDCOLS, mdTsList);
          curTypeInfo.put(CacheConstants.GYCOLS, gYearList);
          curTypeInfo.put(CacheConstants.GMCOLS, gMonthList);
          curTypeInfo.put(CacheConstants.GDCOLS, gDayList);

        }

        // The brief, summary and DCMI XSL patterns are stored as parsed documents; a null column
        // leaves the entry absent.
        if (coreResult.getOPAQUE(10) != null)
        {
          dd = coreResult.getOPAQUE(10);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.BRIEFXSLPATTERN, d);
        }

        if (coreResult.getOPAQUE(11) != null)
        {
          dd = coreResult.getOPAQUE(11);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.SUMMARYXSLPATTERN, d);
        }

        if (coreResult.getOPAQUE(12) != null)
        {
          dd = coreResult.getOPAQUE(12);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.DCMIXSLPATTERN, d);
        }

        if (coreResult.getString(13) != null)
        {
          curTypeInfo.put(CSWConstants.IDEXTRACTORTYPE, coreResult.getString(13));
        }

        Datum[] srsPaths = null;
        // Plain list of SRS path strings, in array order.
        if (coreResult.getObject(14) != null)
        {
          srsPaths = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(14));
          logger.finest("array size: " + srsPaths.length);
          ArrayList srsPathList = new ArrayList();
          for (int i=0; i<srsPaths.length; i++)
          {
            srsPathList.add(((CHAR)srsPaths[i]).getString());
            logger.finest("------SRS PATH : " + ((CHAR)srsPaths[i]).getString());
          }
          curTypeInfo.put(CSWConstants.SRSPATHS, srsPathList);
        }


        if (coreResult.getString(15) != null)
        {
          srsNs = coreResult.getString(15);
          curTypeInfo.put(CSWConstants.SRSNS, srsNs);
        }

        if (coreResult.getString(16) != null)
        {
          rTypeNsAlias = coreResult.getString(16);
          curTypeInfo.put(CSWConstants.SRSNSALIAS, rTypeNsAlias);
        }

	// The alias variable is reused here to hold rtXSDRefId. That id is what getrtXSDRef returns
	// and what keys rtXSDHt.
	if (coreResult.getString(17) != null)
	{
	  rTypeNsAlias = coreResult.getString(17);
	  curTypeInfo.put(CSWConstants.RTXSDREF, rTypeNsAlias);
	}

        Datum[] numCols = null;
        // Numeric path names, which getRecordTypeNumInfo starts from.
        if (coreResult.getObject(18) != null) 
        {
          logger.finest("Num col not null");
          numCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(18));
          logger.finest("array size: " + numCols.length);
          ArrayList numColList = new ArrayList();
          for (int i=0; i<numCols.length; i++)
          {
            numColList.add(((CHAR)numCols[i]).getString());
          }
          curTypeInfo.put(CacheConstants.NUMCOLS, numColList);
        }

        Datum[] indCols = null;
        if (coreResult.getObject(19) != null) /* index col spec */
        {
          logger.finest("Index col not null");
          indCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(19));
          logger.finest("array size: " + indCols.length);
          ArrayList indColList = new ArrayList();
          for (int i=0; i<indCols.length; i++)
          {
            indColList.add(((CHAR)indCols[i]).getString());
          }
          curTypeInfo.put(CacheConstants.INDEXCOLS, indColList);
        }

        Datum[] indTypeCols = null;
        // The array is read in triples (column, index type, subtype), so its length must be a
        // multiple of three. Null type or subtype elements become null in the String[3].
        if (coreResult.getObject(20) != null) 
        {
          logger.finest("Index col types not null");
          indTypeCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(20));
          logger.finest("array size: " + indTypeCols.length);
          ArrayList indTypeColList = new ArrayList();
          String colName;
          String idxType, idxSubType;
          for (int i=0; i<indTypeCols.length; i+=3)
          {
            colName = ((CHAR)indTypeCols[i]).getString();
            idxType = null;
            idxSubType = null;
            if (indTypeCols[i+1] != null)
              idxType = ((CHAR)indTypeCols[i+1]).getString();
            if (indTypeCols[i+2] != null)
              idxSubType = ((CHAR)indTypeCols[i+2]).getString();
            String[] indArr = new String[3];
            indArr[0] = colName; indArr[1] = idxType; indArr[2] = idxSubType;
            indTypeColList.add(indArr);
          }
          curTypeInfo.put(CacheConstants.INDEXCOLTYPES, indTypeColList);
        }

        // getRecordTypeIsIndexCreated reads this flag case-insensitively; isGML3 compares the next
        // one with "Y" exactly.
        if (coreResult.getString(21) != null) 
        {
          curTypeInfo.put(CacheConstants.IDXCREATED, coreResult.getString(21));
        }

        if (coreResult.getString(22) != null)
        {
          curTypeInfo.put(CacheConstants.ISGML3, coreResult.getString(22));
        }

       /* spatial collections */
       if (coreResult.getObject(23) != null)
       {
         // Column 23 is an array of arrays, one inner array of paths per spatial collection. Raw
         // paths and their CSWProcessor.getNormalizedPath forms go into two lists at matching
         // indices. The outer array must be non-empty, since otherwise both lists stay null and
         // Hashtable.put throws NullPointerException.
         Datum[] spatArrRes = null;
         /* nested array - array of array*/
         spatArrRes = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(23));
         logger.finest("array size: " + spatArrRes.length);

         Datum[] arrSpatCols = null;
         ArrayList genericSpatialCollList = null;
         ArrayList normalList = null;
         for (int i=0; i<spatArrRes.length; i++)
         {
           arrSpatCols = (Datum[]) ((ARRAY)spatArrRes[i]).getOracleArray();
           ArrayList curSpatCollList = new ArrayList();
           ArrayList curNormalList = new ArrayList();
           for (int j=0; j<arrSpatCols.length; j++)
           {
             String spatColPath = ((CHAR)arrSpatCols[j]).getString();
             String spatColPathCopy = CSWProcessor.getNormalizedPath(spatColPath);
             curSpatCollList.add(spatColPath);
             curNormalList.add(spatColPathCopy);
           }
           if (genericSpatialCollList == null)
           {
             genericSpatialCollList = new ArrayList();
           }
           if (normalList == null)
           {
             normalList = new ArrayList();
           }
           genericSpatialCollList.add(curSpatCollList);
           normalList.add(curNormalList);
         }
         curTypeInfo.put(CacheConstants.GENERICSPATIALCOLLPATH, genericSpatialCollList);
         curTypeInfo.put(CacheConstants.NORMALSPATIALCOLLPATH, normalList);
       }

       // One SRS list per spatial path. A null inner array, or a null element in it, is kept as
       // null so positions line up with the SPATIALPATHS order. The outer array must be non-empty,
       // or the null result1 makes Hashtable.put throw.
       if (coreResult.getObject(24) != null)
       {
         Datum[] nestedArr = null;
         Datum[] sridArr = null;
         ArrayList result1 = null;
         ARRAY nestedArrTmp = null;

         nestedArr = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(24));
         if (nestedArr != null)
         {
           logger.finest("array size: " + nestedArr.length);
           for (int j=0; j<nestedArr.length; j++)
           {
             nestedArrTmp = (ARRAY) nestedArr[j];
             sridArr = null;
             ArrayList sridList = null;
             if (nestedArrTmp != null)
             {
               sridArr = nestedArrTmp.getOracleArray();

               if (sridArr != null)
               {
                 for (int i=0; i<sridArr.length; i++)
                 {
                   String srsVal = null;
                   if (sridArr[i] != null)
                     srsVal = ((CHAR)sridArr[i]).getString();

                   if (sridList == null)
                   {
                     sridList = new ArrayList();
                   }
                   sridList.add(srsVal);
                 }
               }
             }
             if (result1 == null)
             {
               result1 = new ArrayList();
             }
             result1.add(sridList);

           }
         }
         curTypeInfo.put(CacheConstants.SPATIALSRSINFO, result1);
       }

       // Same decoding as the spatial path SRS column above, applied to the spatial collection
       // paths and stored under SPATIALARRSRSINFO.
       if (coreResult.getObject(25) != null)
       {
         Datum[] nestedArr = null;
         Datum[] sridArr = null;
         ArrayList result1 = null;
         ARRAY nestedArrTmp = null;
         nestedArr = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(25));
         if (nestedArr != null)
         {
           logger.finest("array size: " + nestedArr.length);

           for (int j=0; j<nestedArr.length; j++)
           {
             nestedArrTmp = (ARRAY) nestedArr[j];
             sridArr = null;
             ArrayList sridList = null;
             if (nestedArrTmp != null)
             {
               sridArr = nestedArrTmp.getOracleArray();

               if (sridArr != null)
               {
                 for (int i=0; i<sridArr.length; i++)
                 {
                   String srsVal = null;
                   if (sridArr[i] != null)
                     srsVal = ((CHAR)sridArr[i]).getString();

                   if (sridList == null)
                   {
                     sridList = new ArrayList();
                   }
                   sridList.add(srsVal);
                 }
               }
             }
             if (result1 == null)
             {
               result1 = new ArrayList();
             }
             result1.add(sridList);
           }
         }
         curTypeInfo.put(CacheConstants.SPATIALARRSRSINFO, result1);
       }

        // The local name hides the field, but getTypeInfo returns the field itself, so the put
        // below goes into the shared cache. A second row with the same key replaces the first.
        Hashtable typeInfo = getTypeInfo();
        if (typeInfo == null)
        {
          typeInfo = new Hashtable();
        }
        setTypeInfo(typeInfo);

        typeInfo.put(rTypeNs + CacheConstants.NS_SEP + rTypeName, curTypeInfo);
      }

      // Runs only after every row is cached, because SDO matching walks all DATAPOINTERs and
      // resolves collection tables through rtIdrtNameMap.
      loadSDOMetadata(con, null);

    } finally {
      // The writer lock is released before the statement is closed, and both happen even when
      // loading throws.
      if (lockCacheMD)
        writerMDUnLock();

      oracle.spatial.ws.Util.close(coreResult, coreStatement);
    }
  }

  /**
   * Reloads a single record type and replaces its cache entry whole, with the same entries as the
   * full load. The parameters are overwritten by the row's values and then used to build the key.
   */
  public  void loadCSWTypeInfo(Connection con, String rTypeNs, String rTypeName, boolean lockCacheMD) throws SQLException, Exception
  {
    if (lockCacheMD)
      writerMDLock();

    /* Load schema information for the given record type */
    PreparedStatement coreStatement = null;
    OracleResultSet coreResult = null;
    Hashtable curTypeInfo;

    Document d = null;
    Document rtRefXSD = null;

    OPAQUE dd = null;

    try
    {

      /* Get the schema definition hashtable */
      String cmd = " select rtXSDRefId, rtDef from mdsys.CSW_rtXSDInfo$ where rtXSDRefId in (select t.rtXSDRefId from mdsys.CSW_Record_Types$ t where t.TypeName = ? and t.TypeNameNS= ?)";
      // The subquery binds the name first and the namespace second, the reverse of the record type
      // query below; each set call follows its own statement's placeholders.
      coreStatement = con.prepareStatement(cmd);
      coreStatement.setString(1, rTypeName);
      coreStatement.setString(2, rTypeNs);
      logger.finest("DB Command: " + cmd);
      logger.finest("Parameter 1 : " + rTypeName);
      logger.finest("Parameter 2 : " + rTypeNs);
      coreResult = (OracleResultSet)coreStatement.executeQuery();
      String rtXSDRefId;

      while (coreResult.next())
      {
        rtXSDRefId = coreResult.getString(1);
        if (coreResult.getOPAQUE(2) != null)
        {
	  dd = coreResult.getOPAQUE(2);
	  rtRefXSD = (Document) (XMLType.createXML(dd)).getDocument();
	  rtXSDHt.put(rtXSDRefId, rtRefXSD);
        }
      }
    } catch (Exception e) {
      if (lockCacheMD)
        writerMDUnLock();
      throw e;
    } finally {
      oracle.spatial.ws.Util.close(coreResult, coreStatement);
    }


    d = null;

    String rTypeNsAlias = null, srsNs = null;

    try
    {
      String cmd = " select RECORDTYPEID, TYPENAME, TYPENAMENS, DESCRIBERECORD, DATAPOINTER, IDPATHS, SPATIALPATHS, " +
                   "LASTUPDATETS , tsPaths, briefXslPattern, summaryXslPattern, dcmiXslPattern, " +
		   "idExtractorType, srsPaths  , srsNs, srsNsAlias, rtXSDRefId, " +
		   "NUMCOLS, IDXPATHS, IDXPATHTYPES, XTIDXCREATED, isGML3, spatialArrList, " + 
                   "SPATIALPATHSSRSNSLIST, SPATIALARRPATHSSRSNSLIST " + 
		   " from MDSYS.CSW_Record_Types$ " +
                   "where TypeNameNS = ? and TypeName = ?";

      coreStatement = con.prepareStatement(cmd);
      coreStatement.setString(1, rTypeNs);
      coreStatement.setString(2, rTypeName);

      logger.finest("DB Command: " + cmd);
      logger.finest("Parameter 1 : " + rTypeNs);
      logger.finest("Parameter 2 : " + rTypeName);

      coreResult = (OracleResultSet)coreStatement.executeQuery();

      while(coreResult.next())
      {
        curTypeInfo = new Hashtable();
	int rtId = coreResult.getInt(1);
        curTypeInfo.put(CSWConstants.RECORDTYPEID, new Integer(rtId));

        if (coreResult.getString(2) != null)
        {
          rTypeName = coreResult.getString(2);
          curTypeInfo.put(CSWConstants.RECORDTYPENAME, rTypeName);
        }
        if (coreResult.getString(3) != null)
        {
          rTypeNs = coreResult.getString(3);
          curTypeInfo.put(CSWConstants.RECORDTYPENSURL, rTypeNs);
        }
        // Same id-to-key registration as the full load, so getRType resolves this type's domain
        // rows afterwards.
        rtIdrtNameMap.put(""+rtId, rTypeNs + CacheConstants.NS_SEP + rTypeName);

        if (coreResult.getOPAQUE(4) != null)
        {
          dd = coreResult.getOPAQUE(4);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.DESCRIBERECORDTYPE, d);
        }
        else
        {
          d = null;
        }

        if (coreResult.getString(5) != null)
        {
          curTypeInfo.put(CSWConstants.DATAPOINTER, coreResult.getString(5));
        }

        Datum[] ids = null;
        if (coreResult.getObject(6) != null) /* ID Col spec*/
        {
          logger.finest("Spatial col not null");
          ids = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(6));
          logger.finest("array size: " + ids.length);
          ArrayList idList = new ArrayList();
          if (ids.length > 1)
          {
            for (int i=0; i<ids.length; i+=2)
            {
              idList.add(expandPath(((CHAR)ids[i]).getString(), ((CHAR)ids[i+1]).getString()));
              logger.finest("------ID PATHS : " + ((CHAR)ids[i]).getString());
            }
          }
          else
          {
            idList.add(((CHAR)ids[0]).getString());
          }
          curTypeInfo.put(CSWConstants.IDPATHS, idList);
        }

        Datum[] spatialCols = null;
        // As in the full load: each path raw (ORIGSPATIALCOLS) and as its token list (SPATIALCOLS).
        if (coreResult.getObject(7) != null) /* Spatial Col spec*/
        {
          spatialCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(7));
          logger.finest("array size: " + spatialCols.length);
          ArrayList origSpatialColList = new ArrayList();
          ArrayList spatialColList = new ArrayList();
          for (int i=0; i<spatialCols.length; i++)
          {
            String colName =  ((CHAR)spatialCols[i]).getString();
            origSpatialColList.add(colName);
            WSStringTokenizer strtok = new WSStringTokenizer(colName, CSWConstants.SPATIALCOLSEP);
            ArrayList arr = new ArrayList();
            while (strtok.hasMoreTokens())
            {
              arr.add(strtok.nextToken());
            }
            spatialColList.add(arr);
            logger.finest("------Spatial Cols: " + ((CHAR)spatialCols[i]).getString());
          }
          curTypeInfo.put(CacheConstants.SPATIALCOLS, spatialColList);
          curTypeInfo.put(CacheConstants.ORIGSPATIALCOLS, origSpatialColList);

        }


        if (coreResult.getTimestamp(8) != null)
        {
          curTypeInfo.put(CSWConstants.LASTRECORDTYPEUPDATETS, coreResult.getTimestamp(8));
        }


        Datum[] tss = null;
        // Each (path, XML Schema type name) pair goes into its time category list, as in the full load.
        if (coreResult.getObject(9) != null) /* TS Path spec*/
        {
          logger.finest("TS Path not null");
          tss = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(9));
          logger.finest("array size: " + tss.length);
          String[] tsTypes = {"dateTime", "date", "time", "duration", "gYearMonth", "gMonthDay", "gYear", "gMonth", "gDay"};
          String[] tsKeys = {CacheConstants.TSTZCOLS, CacheConstants.DATECOLS, CacheConstants.TIMECOLS,
                             CacheConstants.DURATIONCOLS, CacheConstants.GYMCOLS, CacheConstants.GMDCOLS,
                             CacheConstants.GYCOLS, CacheConstants.GMCOLS, CacheConstants.GDCOLS};
          for (int t=0; t<tsTypes.length; t++)
          {
            ArrayList tsTzList = new ArrayList();
            for (int i=0; i<tss.length; i+=2)
            {
              if (((CHAR)tss[i+1]).getString().equals(tsTypes[t]))
                tsTzList.add(((CHAR)tss[i]).getString());
            }
            curTypeInfo.put(tsKeys[t], tsTzList);
          }
        }

        if (coreResult.getOPAQUE(10) != null)
        {
          dd = coreResult.getOPAQUE(10);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.BRIEFXSLPATTERN, d);
        }

        if (coreResult.getOPAQUE(11) != null)
        {
          dd = coreResult.getOPAQUE(11);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.SUMMARYXSLPATTERN, d);
        }

        if (coreResult.getOPAQUE(12) != null)
        {
          dd = coreResult.getOPAQUE(12);
          d = (Document) (XMLType.createXML(dd)).getDocument();
          curTypeInfo.put(CSWConstants.DCMIXSLPATTERN, d);
        }

        if (coreResult.getString(13) != null)
        {
          curTypeInfo.put(CSWConstants.IDEXTRACTORTYPE, coreResult.getString(13));
        }

        Datum[] srsPaths = null;
        if (coreResult.getObject(14) != null)
        {
          srsPaths = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(14));
          logger.finest("array size: " + srsPaths.length);
          ArrayList srsPathList = new ArrayList();
          for (int i=0; i<srsPaths.length; i++)
          {
            srsPathList.add(((CHAR)srsPaths[i]).getString());
            logger.finest("------SRS PATH : " + ((CHAR)srsPaths[i]).getString());
          }
          curTypeInfo.put(CSWConstants.SRSPATHS, srsPathList);
        }

        if (coreResult.getString(15) != null)
        {
          srsNs = coreResult.getString(15);
          curTypeInfo.put(CSWConstants.SRSNS, srsNs);
        }

        if (coreResult.getString(16) != null)
        {
          rTypeNsAlias = coreResult.getString(16);
          curTypeInfo.put(CSWConstants.SRSNSALIAS, rTypeNsAlias);
        }

	if (coreResult.getString(17) != null)
	{
	  rTypeNsAlias = coreResult.getString(17);
	  curTypeInfo.put(CSWConstants.RTXSDREF, rTypeNsAlias);
	}

        Datum[] numCols = null;
        if (coreResult.getObject(18) != null) 
        {
          logger.finest("Num col not null");
          numCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(18));
          logger.finest("array size: " + numCols.length);
          ArrayList numColList = new ArrayList();
          for (int i=0; i<numCols.length; i++)
          {
            numColList.add(((CHAR)numCols[i]).getString());
          }
          curTypeInfo.put(CacheConstants.NUMCOLS, numColList);
        }

        Datum[] indCols = null;
        if (coreResult.getObject(19) != null) /* index col spec */
        {
          logger.finest("Index col not null");
          indCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(19));
          logger.finest("array size: " + indCols.length);
          ArrayList indColList = new ArrayList();
          for (int i=0; i<indCols.length; i++)
          {
            indColList.add(((CHAR)indCols[i]).getString());
          }
          curTypeInfo.put(CacheConstants.INDEXCOLS, indColList);
        }

        Datum[] indTypeCols = null;
        if (coreResult.getObject(20) != null) 
        {
          logger.finest("Index col types not null");
          indTypeCols = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(20));
          logger.finest("array size: " + indTypeCols.length);
          ArrayList indTypeColList = new ArrayList();
          String colName;
          String idxType, idxSubType;
          for (int i=0; i<indTypeCols.length; i+=3)
          {
            colName = ((CHAR)indTypeCols[i]).getString();
            idxType = null;
            idxSubType = null;
            if (indTypeCols[i+1] != null)
              idxType = ((CHAR)indTypeCols[i+1]).getString();
            if (indTypeCols[i+2] != null)
              idxSubType = ((CHAR)indTypeCols[i+2]).getString();
            String[] indArr = new String[3];
            indArr[0] = colName; indArr[1] = idxType; indArr[2] = idxSubType;
            indTypeColList.add(indArr);
          }
          curTypeInfo.put(CacheConstants.INDEXCOLTYPES, indTypeColList);
        }

        if (coreResult.getString(21) != null) 
        {
          curTypeInfo.put(CacheConstants.IDXCREATED, coreResult.getString(21));
        }

        if (coreResult.getString(22) != null)
        {
          curTypeInfo.put(CacheConstants.ISGML3, coreResult.getString(22));
        }

       if (coreResult.getObject(23) != null)
       {
         Datum[] spatArrRes = null;
         spatArrRes = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(23));
         logger.finest("array size: " + spatArrRes.length);
         Datum[] arrSpatCols = null;

         ArrayList genericSpatialCollList = null;
         ArrayList normalList = null;
         for (int i=0; i<spatArrRes.length; i++)
         {
           arrSpatCols = (Datum[]) ((ARRAY)spatArrRes[i]).getOracleArray();
           ArrayList curSpatCollList = new ArrayList();
           ArrayList curNormalList = new ArrayList();
           for (int j=0; j<arrSpatCols.length; j++)
           {
             String spatColPath = ((CHAR)arrSpatCols[j]).getString();
             String spatColPathCopy = CSWProcessor.getNormalizedPath(spatColPath);
             curSpatCollList.add(spatColPath);
             curNormalList.add(spatColPathCopy);
           }
           if (genericSpatialCollList == null)
           {
             genericSpatialCollList = new ArrayList();
           }
	   if (normalList == null)
	   {
	     normalList = new ArrayList();
	   }
           genericSpatialCollList.add(curSpatCollList);
	   normalList.add(curNormalList);
         }
         curTypeInfo.put(CacheConstants.GENERICSPATIALCOLLPATH, genericSpatialCollList);
	 curTypeInfo.put(CacheConstants.NORMALSPATIALCOLLPATH, normalList);
       }

       if (coreResult.getObject(24) != null)
       {
         Datum[] nestedArr = null;
         Datum[] sridArr = null;
         ArrayList result1 = null;
         ARRAY nestedArrTmp = null;

         nestedArr = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(24));
         if (nestedArr != null)
         {
           logger.finest("array size: " + nestedArr.length);

           for (int j=0; j<nestedArr.length; j++)
           {
             nestedArrTmp = (ARRAY) nestedArr[j];
             sridArr = null;
             ArrayList sridList = null;
             if (nestedArrTmp != null)
             {
               sridArr = nestedArrTmp.getOracleArray();

               if (sridArr != null)
               {
                 for (int i=0; i<sridArr.length; i++)
		 {
                   String srsVal = null;
                   if (sridArr[i] != null)
                     srsVal = ((CHAR)sridArr[i]).getString();

                   if (sridList == null)
                   {
                     sridList = new ArrayList();
                   }
		   sridList.add(srsVal);
		 }
	       }
             }
             if (result1 == null)
             {
               result1 = new ArrayList();
             }
             result1.add(sridList);

           }
         }
         curTypeInfo.put(CacheConstants.SPATIALSRSINFO, result1);
       }


       if (coreResult.getObject(25) != null)
       {
         Datum[] nestedArr = null;
         Datum[] sridArr = null;
         ArrayList result1 = null;
         ARRAY nestedArrTmp = null;
         nestedArr = (Datum[]) JDBCAdapter.getOracleArray(coreResult.getObject(25));
         if (nestedArr != null)
         {
           logger.finest("array size: " + nestedArr.length);

           for (int j=0; j<nestedArr.length; j++)
           {
             nestedArrTmp = (ARRAY) nestedArr[j];
             sridArr = null;
             ArrayList sridList = null;
             if (nestedArrTmp != null)
             {
               sridArr = nestedArrTmp.getOracleArray();

               if (sridArr != null)
               {
                 for (int i=0; i<sridArr.length; i++)
		 {
                   String srsVal = null;
                   if (sridArr[i] != null)
                     srsVal = ((CHAR)sridArr[i]).getString();

                   if (sridList == null)
                   {
                     sridList = new ArrayList();
                   }
		   sridList.add(srsVal);
		 }
	       }
	     }
             if (result1 == null)
             {
               result1 = new ArrayList();
             }
             result1.add(sridList);

           }
         }
         curTypeInfo.put(CacheConstants.SPATIALARRSRSINFO, result1);
       }


        Hashtable typeInfo = getTypeInfo();
        if (typeInfo == null)
        {
          typeInfo = new Hashtable();
        }
        setTypeInfo(typeInfo);

        typeInfo.put(rTypeNs + CacheConstants.NS_SEP + rTypeName, curTypeInfo);
      }

      // The key is built even when no row matched; loadSDOMetadata then updates only the types
      // whose key equals it.
      ArrayList rtList = new ArrayList();
      rtList.add(rTypeNs + CacheConstants.NS_SEP + rTypeName);
      loadSDOMetadata(con, rtList);

    } finally {
      if (lockCacheMD)
        writerMDUnLock();
      oracle.spatial.ws.Util.close(coreResult, coreStatement);
    }
  }



  /**
   * Reads the Capabilities row into capabilitiesInfo and capabilitiesUpdateTS. When there are
   * several rows, each non-null column overwrites the previous one, so the last wins. A null
   * template or timestamp leaves the cached value as it was.
   */
  public void loadCSWCapabilitiesInfo(Connection con)throws SQLException
  {
    PreparedStatement selectStatement = null;
    OracleResultSet cswCapResult = null;
    Hashtable curCapInfo;
    XMLDocument doc = null;
    try
    {
      String cmd = " select LASTCAPABILITYINFOUPDTS, " +
		         "CAPABILITIESINFOTMPL from MDSYS.CSW_CapabilitiesInfo$";
      selectStatement = con.prepareStatement(cmd);
      logger.finest("DB Command: " + cmd);
      cswCapResult = (OracleResultSet)selectStatement.executeQuery();

      while(cswCapResult.next())
      {
        curCapInfo = new Hashtable();
        if (cswCapResult.getOPAQUE(2) != null)
        {
	  doc = (XMLDocument) ((XMLType)(XMLType.createXML(cswCapResult.getOPAQUE(2)))).getDocument();
	  setCapabilitiesInfo(doc);
        }else
	{ 
	  doc = null;
	}
 	if (cswCapResult.getTimestamp(1) != null)
 	  setCapabilitiesUpdateTS(cswCapResult.getTimestamp(1));
      }
    } finally {
      oracle.spatial.ws.Util.close(cswCapResult, selectStatement);
    }
 
  }


  /**
   * Returns null for an id that no loaded type registered.
   */
  public String getRType(int rtId)
  {
    return (String) getRtIdRtNameMap().get("" + rtId);
  }


  /**
   * Fills the three view map tables from CSW_RECORDVIEWMAP$, adding to their current contents.
   * Because Hashtable rejects null values, targetTypeName and maptype must be non-null in every
   * row. A null mapInfo only skips the document entry.
   */
  public void loadCSWRecordMapInfo(Connection con)
  throws SQLException
  {
    PreparedStatement selectStatement = null;
    OracleResultSet result = null;
    try
    {
      String cmd = " select RECORDTYPENS, viewSrcName, targetTypeName, " +
		   "mapInfo, maptype" +
		   " from MDSYS.CSW_RECORDVIEWMAP$ ";
      selectStatement = con.prepareStatement(cmd);

      Hashtable recordTypeMap = getRecordTypeMap();
      Hashtable recordTypeNameMap = getRecordTypeNameMap();
      Hashtable mapTypeNameMap = getMapTypeNameMap();
      logger.finest("DB Command: " + cmd);
      result = (OracleResultSet)selectStatement.executeQuery();

      while(result.next())
      {
        String recordTypeNs = result.getString(1);
        String viewSrcName = result.getString(2);
        String targetTypeName = result.getString(3);
	/* Set an entry in global hashtable <recordTypeNs + NS_SEP + viewSrcName, targetTypeName> */
	recordTypeNameMap.put(recordTypeNs + CacheConstants.NS_SEP + viewSrcName, targetTypeName);
        if (result.getOPAQUE(4) != null)
        {
          recordTypeMap.put(recordTypeNs + CacheConstants.NS_SEP + viewSrcName, 
                            (Document) ((XMLType)(XMLType.createXML(result.getOPAQUE(4)))).getDocument());
        }

	String mapType = result.getString(5);
        mapTypeNameMap.put(recordTypeNs + CacheConstants.NS_SEP + viewSrcName, mapType);

      }
    } finally {
      oracle.spatial.ws.Util.close(result, selectStatement);
    }

  }


  /**
   * Builds domainInfo from every CSW_DomainInfo$ row. Type info must already be loaded so that
   * each RECORDTYPEID resolves through getRType; a null type key makes the Hashtable lookup throw.
   * Values are stored under the parameter name, and a later row with the same name replaces the
   * earlier list.
   */
  public void loadCSWDomainInfo(Connection con)
  throws SQLException, Exception
  {
    PreparedStatement selectStatement = null;
    ResultSet result = null;
    Hashtable rtHash;
    try
    {
      String cmd = " select RECORDTYPEID, PropertyName, ParameterName, pValue from MDSYS.CSW_DomainInfo$ ";
      selectStatement = (OraclePreparedStatement) con.prepareStatement(cmd);
      logger.finest("DB Command: " + cmd);
      result = (OracleResultSet)selectStatement.executeQuery();

      String propName;
      String paramName = null;
      Datum[] pValue;

      Hashtable domainInfo = getDomainInfo();
      if (domainInfo == null)
      {
        domainInfo = new Hashtable();
      }
      setDomainInfo(domainInfo);

      ArrayList pValueList;

      while(result.next())
      {
        String rType = getRType(result.getInt(1));
        // Each type gets its own parameter table, created on its first row and shared by all later
        // rows of that type.
        if ((rtHash = (Hashtable) domainInfo.get(rType)) == null)
        {
	  /* Brand new recordType domain information */
	  rtHash = new Hashtable();
	  domainInfo.put(rType, rtHash);
        }
        propName = null;
        if (result.getString(2) != null)
          propName = result.getString(2);

        /* a row without parameter name keeps the previous one */
        if (result.getString(3) != null)
          paramName = result.getString(3);

        pValue = null;
        // A row with no values stores nothing. Because the parameter name carries over, a null
        // name on the very first row drops its values, while later ones go under the last name
        // seen.
        if (result.getObject(4) != null)
        {
          pValue = (Datum[]) JDBCAdapter.getOracleArray(result.getObject(4));
          logger.finest("array size: " + pValue.length);
          pValueList = new ArrayList();
          for (int i=0; i<pValue.length; i++)
          {
            pValueList.add(((CHAR)pValue[i]).getString());
            logger.finest("------values : " + ((CHAR)pValue[i]).getString());
          }
          if (paramName != null)
          {
            rtHash.put(paramName, pValueList);
          }
        }
      }

    } finally {
      oracle.spatial.ws.Util.close(result, selectStatement);
    }

  }

  /**
   * Same as the full domain load but limited to one id; rows for other types already in domainInfo
   * are left as they are.
   */
  public void loadCSWDomainInfo(Connection con, int recordTypeId)
  throws SQLException, Exception
  {
    PreparedStatement selectStatement = null;
    ResultSet result = null;
    Hashtable rtHash;

    try
    {
      String cmd = " select RECORDTYPEID, PropertyName, ParameterName, pValue from MDSYS.CSW_DomainInfo$ where recordTypeId = ?";
      selectStatement = con.prepareStatement(cmd);
      selectStatement.setInt(1, recordTypeId);
      logger.finest("DB Command: " + cmd);
      logger.finest("Parameter 1 : " + recordTypeId);
      result = selectStatement.executeQuery();

      String propName;
      String paramName = null;
      Datum[] pValue;

      Hashtable domainInfo = getDomainInfo();
      if (domainInfo == null)
      {
        domainInfo = new Hashtable();
      }
      setDomainInfo(domainInfo);

      ArrayList pValueList;

      while(result.next())
      {
        String rType = getRType(result.getInt(1));
        if ((rtHash = (Hashtable) domainInfo.get(rType)) == null)
        {
	  /* Brand new recordType domain information */
	  rtHash = new Hashtable();
	  domainInfo.put(rType, rtHash);
        }
        propName = null;
        if (result.getString(2) != null)
          propName = result.getString(2);
    	
        /* a row without parameter name keeps the previous one */
        if (result.getString(3) != null)
          paramName = result.getString(3);
        pValue = null;
        if (result.getObject(4) != null)
        {
          pValue = (Datum[]) JDBCAdapter.getOracleArray(result.getObject(4));
	  logger.finest("array size: " + pValue.length);
          pValueList = new ArrayList();
          for (int i=0; i<pValue.length; i++)
          {
            pValueList.add(((CHAR)pValue[i]).getString());
	    logger.finest("------values : " + ((CHAR)pValue[i]).getString());
          }
          if (paramName != null)
          {
            rtHash.put(paramName, pValueList);
          }
        }
      }
    } finally {
      oracle.spatial.ws.Util.close(result, selectStatement);
    }
  }


  /**
   * Builds the document without replacing any service addresses.
   */
  public XMLDocument computeCSWCapabilities(Connection con)
  throws SQLException, XSLException, IOException
  {
    return computeCSWCapabilities(con, null, null);
  }

  public XMLDocument computeCSWCapabilities(Connection con, String httpServlet, String httpsServlet)
  throws SQLException, XSLException, IOException
  {
    /* Returns the cached Capabilities document unless the repository holds
     * a more recent one (or nothing is cached yet); the record type names
     * and the service addresses are filled in afterwards.
     */
    Timestamp repTS = null;
    PreparedStatement selectStatement = null;
    OracleResultSet cswCapResult = null;
    XMLDocument doc= null;

    try
    {
        String cmd = " select LASTCAPABILITYINFOUPDTS, " +
                 "CAPABILITIESINFOTMPL from MDSYS.CSW_CapabilitiesInfo$";
        selectStatement = con.prepareStatement(cmd);
        logger.finest("DB Command: " + cmd);
        cswCapResult = (OracleResultSet)selectStatement.executeQuery();


        // Only the first row is read; with no row, doc stays null and the method returns null.
        if (cswCapResult.next())
        {
          if (cswCapResult.getTimestamp(1) != null)
            repTS = cswCapResult.getTimestamp(1);

          // Both timestamps present, the repository's not later and a cached copy present: the
          // cached copy is used (cached 10:00, repository 10:00). A later repository time (10:05)
          // parses the stored column, falling back to the cache when it is null. A newly parsed
          // document is not written back to capabilitiesInfo or its timestamp.
          if (repTS != null && capabilitiesUpdateTS != null)
          {
            if (!repTS.after(capabilitiesUpdateTS) && capabilitiesInfo != null)
            {
              // A deep clone, so the rewriting below never changes the cached template.
              doc = (XMLDocument) capabilitiesInfo.cloneNode(true);
            }
            else
            {
              if (cswCapResult.getOPAQUE(2) != null)
              {
                doc = (XMLDocument) ((XMLType)(XMLType.createXML(cswCapResult.getOPAQUE(2)))).getDocument();
              }
              else if (capabilitiesInfo != null)
              {
                doc = (XMLDocument) capabilitiesInfo.cloneNode(true);
              }
            }
          }
          else
          {
            if (cswCapResult.getOPAQUE(2) != null)
            {
              doc = (XMLDocument) ((XMLType)(XMLType.createXML(cswCapResult.getOPAQUE(2)))).getDocument();
            }
            else if (capabilitiesInfo != null)
            {
              doc = (XMLDocument) capabilitiesInfo.cloneNode(true);
            }
          }
        }
    } finally {
      oracle.spatial.ws.Util.close(cswCapResult, selectStatement);
    }


    if (doc != null)
    {
      // The type keys are taken in Hashtable order, which is not fixed, so the nsN prefix given to
      // a type can differ from one reload to the next.
      Enumeration rTypes = getTypeInfo().keys();
      ArrayList rList = new ArrayList();
      String rType = null;
      while (rTypes.hasMoreElements())
      {
        rType = (String)rTypes.nextElement();
        rList.add(rType);
      }

      XMLElement docElem = (XMLElement) doc.getDocumentElement();
      // A detached element that only carries the csw and ows prefix declarations, used to resolve
      // the prefixes in the XPath queries below.
      XMLElement tmpElem = (XMLElement) (new XMLDocument()).createElement("cswNSResolve");
      tmpElem.setAttributeNS("http://www.w3.org/2000/xmlns/","xmlns:csw", CSWConstants.CSW_URL);
      tmpElem.setAttributeNS("http://www.w3.org/2000/xmlns/","xmlns:ows", CSWConstants.OWS_URL);

      Node n = null;
      XMLElement newNode = null;
      Node newNode2 = null;
      NodeList nl = null;
      // The template must contain this DescribeRecord typeName parameter; otherwise n is null and
      // removeChildren throws NullPointerException.
      nl = docElem.selectNodes("/csw:Capabilities/ows:OperationsMetadata/ows:Operation[@name='DescribeRecord']/ows:Parameter[@name='typeName']", tmpElem);
      n = nl.item(0);
      /* Start from scratch
       * Remove all previous children
       */ 
      removeChildren(n);
      String rNSUrl, prefix;
      for (int i=0; i<rList.size(); i++)
      {
        // The prefix uses the list index i, so the fourth key gets ns3. The namespace key
        // "urn:a"+NS_SEP+"Rec" at index 2 declares xmlns:ns2="urn:a" on the root (an existing ns2
        // declaration is left alone) and adds the value "ns2:Rec". Keys with no namespace, or
        // CSWConstants.NULL, add the bare name.
        rNSUrl = CSWProcessor.getNsUrlSegment((String)rList.get(i));
        if (rNSUrl != null && !rNSUrl.equals(CSWConstants.NULL))
        {
          if (docElem.getAttribute("xmlns:ns" + i) == null || 
	      docElem.getAttribute("xmlns:ns" + i).equals(""))
          {
            docElem.setAttributeNS("http://www.w3.org/2000/xmlns/","xmlns:ns" + i, CSWProcessor.getNsUrlSegment((String)rList.get(i)));
          }
    	  /* If non null ns url then add a prefix to attach to the type name */
    	  prefix = "ns" + i;
    	  newNode = (XMLElement) doc.createElementNS(CSWConstants.OWS_URL, "ows:Value");
    	  n.appendChild(newNode);
    	  newNode2 = doc.createTextNode(prefix + ":" + CSWProcessor.getNameSegment((String)rList.get(i)));
    	  newNode.appendChild(newNode2);
        }
        else
        {
          newNode = (XMLElement) doc.createElementNS(CSWConstants.OWS_URL, "ows:Value");
          n.appendChild(newNode);
          newNode2 = doc.createTextNode(CSWProcessor.getNameSegment((String)rList.get(i)));
          newNode.appendChild(newNode2);
        }
      }

      Node n2 = null;
      // The GetRecords parameter is matched by the attribute value "TypeName", with a capital T.
      // Since i indexes the same rList, each type gets the same nsN prefix here as in
      // DescribeRecord.
      nl = docElem.selectNodes("/csw:Capabilities/ows:OperationsMetadata/ows:Operation[@name='GetRecords']/ows:Parameter[@name='TypeName']", tmpElem);
      n2 = nl.item(0);
      removeChildren(n2);
      for (int i=0; i<rList.size(); i++)
      {
        rNSUrl = CSWProcessor.getNsUrlSegment((String)rList.get(i));
        if (rNSUrl != null && !rNSUrl.equals(CSWConstants.NULL))
        {
          if (docElem.getAttribute("xmlns:ns" + i) == null || 
	      docElem.getAttribute("xmlns:ns" + i).equals(""))
          {
            docElem.setAttributeNS("http://www.w3.org/2000/xmlns/","xmlns:ns" + i, CSWProcessor.getNsUrlSegment((String)rList.get(i)));
          }

    	  /* If non null ns url then add a prefix to attach to the typename */
    	  prefix = "ns" + i;
    	  newNode = (XMLElement) doc.createElementNS(CSWConstants.OWS_URL, "ows:Value");
    	  n2.appendChild(newNode);
    	  newNode2 = doc.createTextNode(prefix + ":" + CSWProcessor.getNameSegment((String)rList.get(i)));
    	  newNode.appendChild(newNode2);
        }
        else
        {
          newNode = (XMLElement) doc.createElementNS(CSWConstants.OWS_URL, "ows:Value");
          n2.appendChild(newNode);
          newNode2 = doc.createTextNode(CSWProcessor.getNameSegment((String)rList.get(i)));
          newNode.appendChild(newNode2);
        }
      } 

      /* Substitute the addresses clients use to contact the web service */
      Node n3 = docElem.selectNodes(
          "//ows:OperationsMetadata/ows:Operation/ows:DCP/ows:HTTP/ows:Get", tmpElem).item(0);

      // Only the first HTTP Get element gets the new address. A null httpServlet leaves the
      // template's href as it is, and a template with no Get element throws only when an address
      // is given.
      if (httpServlet != null)
      {
        ((XMLElement)n3).setAttributeNS("http://www.w3.org/1999/xlink",
                  "xlink:href", httpServlet);
      }

      // Unlike Get, every Post element receives httpsServlet.
      NodeList nlist = docElem.selectNodes(
          "//ows:OperationsMetadata/ows:Operation/ows:DCP/ows:HTTP/ows:Post", tmpElem);

      Node n4 = null;


      for (int i=0; i<nlist.getLength(); i++)
      {
          n4 = nlist.item(i);
        if (httpsServlet != null)
        {
          ((XMLElement)n4).setAttributeNS("http://www.w3.org/1999/xlink",
                  "xlink:href", httpsServlet);
        }
      }

    }

    return doc;
  }

  /**
   * Removes only the ows:Value element children and keeps other children, whitespace text and
   * comments. They are first collected, then removed, because the NodeList is live: removing while
   * iterating would shift indexes and skip nodes.
   */
  void removeChildren(Node n)
  {
    NodeList nl = n.getChildNodes();
    ArrayList chList = new ArrayList();
    Object child = null;
    for (int i=0; i<nl.getLength(); i++)
    {
      child = nl.item(i);
      /* Save references and then remove all current children nodes before
       * fixing up the tree again
       */
      if (isNotWSNode((Node) child))
      {
        if (((Node)child).getNamespaceURI().equals(CSWConstants.OWS_URL) && 
	    ((Node)child).getLocalName().equals("Value"))
          chList.add(child);
      }
    }
    for(int i=0; i<chList.size(); i++)
    {
      child = chList.get(i);
      n.removeChild((Node)child);
    }
  }


  /**
   * Returns the first child that isNotWSNode accepts, or null if there is none.
   */
  Node getFirstNonWSChildNode(Node n)
  {
    NodeList nl = n.getChildNodes();
    Object child= null;

    for (int i=0; i<nl.getLength(); i++)
    {
      child = nl.item(i);

      if (isNotWSNode((Node) child))
      {
        return (Node) child;
      }
    }
    return null;
  }

  boolean isNotWSNode(Node node)
  {
    // An element gives true, a text node of "\n  " gives false, a text node "abc" gives true, and
    // any comment gives false. Nodes other than text and comments are never treated as whitespace.
    if (( !(node.getNodeName().equals("#text")) || 
       ( node.getNodeValue() != null && !node.getNodeValue().trim().equals(""))) &&
       !(node.getNodeType() == Node.COMMENT_NODE))
      return true;
    else
      return false;
  }

  public void setResultSetCache(CSWResultSetCache resultSetCache)
  {
    this.resultSetCache = resultSetCache;
  }

  public CSWResultSetCache getCSWResultSetCache()
  {
    return resultSetCache;
  }


  /**
   * Index-aligned with getNormalizedSpatialCollPathList: element i of each describes the same
   * collection, raw or normalized.
   */
  public ArrayList getGenericSpatialCollPathList(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.GENERICSPATIALCOLLPATH);
  }

  public ArrayList getNormalizedSpatialCollPathList(String key)
  {
    return (ArrayList) ((Hashtable)typeInfo.get(key)).get(CacheConstants.NORMALSPATIALCOLLPATH);
  }


  /**
   * Only an exact "Y" counts; getRecordTypeIsIndexCreated, by contrast, ignores case.
   */
  public boolean isGML3(String key)
  {
    String isGML3Resource = (String)((Hashtable)typeInfo.get(key)).get(CacheConstants.ISGML3);
    boolean isGML3 = false;
    if (isGML3Resource != null && isGML3Resource.equals("Y"))
    {
      isGML3 = true;
    }
    return isGML3;
  }

  /*
   * Loads the SRIDs of the spatial columns and spatial collection columns
   * of the record type tables from all_sdo_geom_metadata.
   * A null or empty rtList means all record types.
   */
  public void loadSDOMetadata(Connection con, ArrayList rtList) throws SQLException
  {
    PreparedStatement st = null;
    ResultSet result = null;
    String schema = null;
    String tableName = null;
    String colName = null;
    try
    {
      int srId  = 0;

      // A null or empty rtList updates every cached type; otherwise only types whose key is in the
      // list.
      boolean doAllRTypes = false;
      if (rtList == null || rtList.size() == 0)
        doAllRTypes = true;
      // Reads every geometry metadata row visible to the connection. Owner and table are matched
      // against DATAPOINTER values ignoring case, and each matching row fills SRID slots of every
      // type that uses that table.
      st = (OraclePreparedStatement) con.prepareStatement(" select owner, table_name, column_name, srid from all_sdo_geom_metadata ");
      result = (OracleResultSet)st.executeQuery();
      while(result.next())
      {
	schema = result.getString(1);
	tableName = result.getString(2);
	colName = result.getString(3);
	srId = result.getInt(4);
        ArrayList rtNames = getRecordTypes(schema + "." + tableName);
        for (int j=0; j < rtNames.size(); j++)
        {
          String rtKey = (String) rtNames.get(j);
          if (doAllRTypes || isInArrayList(rtKey, rtList))
          {
            Hashtable rtEntry = (Hashtable) typeInfo.get(rtKey);
            ArrayList srid = (ArrayList) rtEntry.get(CacheConstants.SPATIALCOLSRIDLIST);
            if (srid == null)
            {
              srid = new ArrayList();
              rtEntry.put(CacheConstants.SPATIALCOLSRIDLIST, srid);
            }
            // Every geometry column of a record-type table must be named SPATIALCOL followed by a
            // number. Any other name makes getColumnIndex throw, and the exception leaves this
            // method.
            int colIndex = getColumnIndex(colName);
            // Pads with nulls up to the index. A list of size 1 and column 3 adds null at 1 and 2,
            // then the SRID at 3; a later row for column 1 overwrites slot 1.
            if (colIndex < srid.size())
            {
              srid.set(colIndex, new Integer(srId));
            }
            else
            {
              for (int k=srid.size(); k<colIndex; k++)
                srid.add(null);
              srid.add(new Integer(srId));
            }
          }
        }
        // One-element arrays act as out-parameters filled by isArrEntry; the log line before the
        // call shows their initial zeros.
        int[] rtId = new int[1];
        int[] colIndex = new int[1];
        logger.finest("isArrEntry(" + schema + "," + tableName + "," + colName + "," + rtId[0] + "," + colIndex[0] + ")");
        if (isArrEntry(schema, tableName, colName, rtId, colIndex))
        {
          int spCollIndex = colIndex[0];
          logger.finest("isArrEntry");
          // Collection tables must belong to a loaded type. An id missing from rtIdrtNameMap gives
          // a null key, which the list check or typeInfo.get then rejects with
          // NullPointerException.
          String rTypeName = (String) rtIdrtNameMap.get(""+rtId[0]);
          logger.finest("rtId[0]" + rtId[0]);
          logger.finest("rTypeName " + rTypeName);
          if (doAllRTypes || isInArrayList(rTypeName, rtList))
          {
            logger.finest("srId " + srId);
            logger.finest("colIndex " + spCollIndex);
            Hashtable rtEntry = (Hashtable) typeInfo.get(rTypeName);
            ArrayList sridArr = (ArrayList) rtEntry.get(CacheConstants.SPATIALARRCOLSRIDLIST);
            if (sridArr == null)
            {
              sridArr = new ArrayList();
              rtEntry.put(CacheConstants.SPATIALARRCOLSRIDLIST, sridArr);
            }
            // Same null padding as for the plain spatial columns, but indexed by collection
            // position.
            if (spCollIndex < sridArr.size())
            {
              sridArr.set(spCollIndex, new Integer(srId));
            }
            else
            {
              for (int k=sridArr.size(); k<spCollIndex; k++)
                sridArr.add(null);
              sridArr.add(new Integer(srId));
            }
          }
        }
	else
        {
          logger.finest("isArrEntry is FALSE");
        }
      }
    }
    finally
    {
      oracle.spatial.ws.Util.close(result, st);
    }
  }

  /**
   * Recognises collection tables named CSW_RT_<id>_CL<n>$ with the column COLLECTION_ITEM.
   * CSW_RT_12_CL3$ gives checkName "12_CL3$", so rtId is 12 and spCollIdx is 3 - 1 = 2. Any other
   * shape returns false.
   */
  public boolean isArrEntry(String schema, String tableName, String colName, int[] rtId, int[] spCollIdx)
  {
    if (!colName.equals("COLLECTION_ITEM"))
    {
      return false;
    }

    try
    {
      if (tableName.indexOf("CSW_RT_") != 0)
      {
        return false;
      }

      // The first '$' must be the final character, so names with more than one '$' are rejected.
      if (tableName.indexOf("$") != (tableName.length()-1))
      {
        return false;
      }

      String checkName = tableName.substring("CSW_RT_".length());

      if (checkName.indexOf("_CL") == -1)
      {
        return false;
      }

      int   endIdx = checkName.indexOf("_CL");
      logger.finest(checkName.substring(0, endIdx));
      // rtId is written before the collection number is parsed, so a false return may still leave
      // rtId[0] changed.
      rtId[0] = Integer.parseInt(checkName.substring(0, endIdx));

      int startIdx = checkName.indexOf("_CL") + "_CL".length();
      logger.finest(checkName);
      logger.finest(checkName.substring(0, checkName.length()));
      logger.finest(checkName.substring(startIdx, checkName.length()-1));
      spCollIdx[0] = Integer.parseInt(checkName.substring(startIdx, checkName.length()-1)) - 1;
      return true;
    }
    catch (NumberFormatException nfe)
    {
      return false;
    }
    catch (Exception e)
    {
      return false;
    }
  }



  /**
   * Compares every type's DATAPOINTER with the name, ignoring case. Several types may share one
   * table, so all matching keys are returned. Every cached type must have a DATAPOINTER, or
   * toUpperCase throws NullPointerException.
   */
  public ArrayList getRecordTypes(String tableName)
  {
    ArrayList result = new ArrayList();
    Enumeration recordTypes = typeInfo.keys();
    String rtName = null;
    while (recordTypes.hasMoreElements())
    {
      rtName = (String) recordTypes.nextElement();
      String tableNm = (String) ((Hashtable) typeInfo.get(rtName)).get(CSWConstants.DATAPOINTER);
      if (tableNm.toUpperCase().equals(tableName.toUpperCase()))
      {
        result.add(rtName);
      }

    }
    return result;
  }

  public int getColumnIndex(String colName)
  {
    // Parses the text after the ten-character "SPATIALCOL" prefix: "SPATIALCOL12" gives 12. Other
    // names throw NumberFormatException or StringIndexOutOfBoundsException.
    return new Integer(colName.substring("SPATIALCOL".length())).intValue();
  }

  /**
   * Returns whether the list contains the given string.
   */
  static boolean isInArrayList(String val, ArrayList t)
  {
    // t must not be null, and val is compared with equals, so a null val throws
    // NullPointerException.
    for (int i = 0; i < t.size(); i++)
    {
      if (val.equals((String) t.get(i)))
        return true;
    }
    return false;
  }

}
