package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheItem;
import oracle.spatial.ws.cache.CacheManager;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CHAR;
import oracle.sql.Datum;
import oracle.xdb.XMLType;
import oracle.xml.parser.v2.XMLDocument;
import java.sql.ResultSet;
import java.sql.Statement;
import oracle.spatial.util.JDBCUtil;

/**
 * Runs a background loop that keeps a CacheManager in step with changes recorded in queue tables
 * in MDSYS. In each cycle, writeCache reads the queue of changed feature type metadata and the
 * queue of changed feature rows, reloads or unloads the affected cache entries under the manager's
 * writer locks, deletes the processed queue rows, and then refreshes cached capabilities documents
 * whose timestamp is newer. The loop sleeps between cycles and ends once the thread is
 * interrupted, either from outside or by writeCache itself when the metadata query fails. All
 * database work uses the single connection given to the constructor, with an explicit commit after
 * each delete.
 */
public class WFSCacheSyncThread extends Thread {

  private static Logger logger =
    Logger.getLogger("oracle.spatial.wfs.WFSCacheSyncThread");

  private  CacheManager cacheManager = null;
  private  Connection connection = null;

  // Number of sync cycles between two "alive" log messages.
  private final int CYCLE_COUNT_LIMIT = 30;
  
  /**
   * Thread.sleep takes milliseconds, so the default interval is 10 * 1000 = 10000 ms, that is, ten
   * seconds.
   */
  private int SECONDS = 1000;
  int DEFAULT_CACHE_SYNC_INTERVAL = SECONDS * 10;

  public WFSCacheSyncThread(CacheManager cacheManager, Connection connection) {
    this.cacheManager = cacheManager;
    this.connection = connection;
  }

  public void run() {
    int cacheSyncTime = DEFAULT_CACHE_SYNC_INTERVAL;

    String cacheSyncStr =
      WSProperties.getProperty("WFS_CACHE_SYNC_INTERVAL");
    // The property is read as milliseconds; a non-numeric value is logged and the default stays in
    // place, while an absent property uses the default without a message.
    if (cacheSyncStr != null)
      try {
        cacheSyncTime = Integer.parseInt(cacheSyncStr);
      } catch (Exception e) {
        logger.error("Error parsing property " +
                     "WFS_CACHE_SYNC_INTERVAL" + ":" + cacheSyncStr +
                     " using default Interval:" +
                     DEFAULT_CACHE_SYNC_INTERVAL);
      }
    logger.finest("Starting cacheSyncThread with interval:" + cacheSyncStr);
    // CycleCount used
    // to determine how manytimes the cachesync thread
    // runs and how frequently we need to print out alive message
    int cycleCount = 0;
    // The interrupt flag is the only stop signal. It is checked before each cycle and again before
    // sleeping, so an interrupt raised during writeCache ends the loop without waiting.
    while (!Thread.currentThread().isInterrupted()) {
      // With a limit of 30, the alive message first appears before the 31st cycle and then every
      // 30 cycles, roughly every 300 seconds at the default interval plus the time spent in
      // writeCache.
      if(cycleCount >= CYCLE_COUNT_LIMIT) {
        cycleCount=0;
        logger.finest("CacheSyncThread is alive");
      }
      cycleCount++;
      writeCache(cacheManager, connection);
      if (!Thread.currentThread().isInterrupted()) {
        try {
          Thread.sleep(cacheSyncTime);
        } catch (InterruptedException e) {
          // Catching InterruptedException clears the flag, so it is set again here; otherwise the
          // while condition would keep the loop running.
          Thread.currentThread().interrupt();
          logger.info("Thread Interrupted ");

        }
      }

    }
    logger.info("Thread stopped");
  }

  /**
   * Builds one ' t.rowId = ? ' term per datum, joined by OR, and adds one VARCHAR CacheItem per
   * row id to args in the same order, so the binds match the placeholders. For two ids the result
   * is ' t.rowId = ? OR t.rowId = ? '. Each datum must be a CHAR, and the array must be non-empty,
   * since trimming the trailing OR from an empty builder would set a negative length and throw.
   */
  private String getWhereClause(Datum[] datums,
                                ArrayList args) throws SQLException {
    if (datums == null)
      return null;

    if (args == null)
      throw new IllegalArgumentException();

    int n = datums.length;
    StringBuilder where =
      new StringBuilder(n * " t.rowId = ? OR".length());

    for (int i = 0; i < n; i++) {
      where.append(" t.rowId = ? OR");

      CacheItem ci = new CacheItem();
      // Cast to CHAR type and get the value.
      ci.setType(oracle.jdbc.OracleTypes.VARCHAR);
      ci.setContent(((CHAR)datums[i]).getString());
      args.add(ci);
    }

    // remove the trailing "OR"
    where.setLength(where.length() - 2);

    return where.toString();
  }

  /**
   * Deletes the given row ids from a queue table and commits. Above CacheConstants.MAX_ROWS ids,
   * they are bound as one MDSYS.ROWPOINTERLIST array and matched with sdo_wfs_process.isRowIdIn;
   * otherwise they go into an OR clause with one bind per id.
   */
  private void deleteRows(List<String> bucket, String tableName) throws SQLException {

    // Returning on an empty list also guarantees that getWhereClause is never called with zero ids
    // from here.
    if (bucket.isEmpty())
      return;

    if (tableName == null)
      return;

    int n = bucket.size();
    Datum[] delRows = new Datum[n];
    String delQuery;

    for (int i = 0; i < n; i++)
      delRows[i] = new CHAR(bucket.get(i), CHAR.DEFAULT_CHARSET);

    if (n > CacheConstants.MAX_ROWS) {
      PreparedStatement pstmt = null;

      delQuery =
          " delete from " + tableName + " t where sdo_wfs_process.isRowIdIn(t.rowId,?) = 1";

      try {
        pstmt = connection.prepareStatement(delQuery);

        ArrayDescriptor ad =
          ArrayDescriptor.createDescriptor("MDSYS.ROWPOINTERLIST",
                                           connection);
        pstmt.setObject(1, new ARRAY(ad, connection, delRows));
        logger.finest("delete with array of " + n + " elements");
        pstmt.executeUpdate();
      } finally {
        Util.close(pstmt);
      }
      connection.commit();
    } else {
      OraclePreparedStatement pstmt = null;

      try {
        ArrayList bindVariables = new ArrayList();
        String whereClause = getWhereClause(delRows, bindVariables);

        delQuery = " delete from " + tableName + " t where " + whereClause;
        pstmt = (OraclePreparedStatement)connection.prepareStatement(delQuery);
        cacheManager.bindInputParams(connection, pstmt, bindVariables);
        logger.finest("delete with or query : " + delQuery + " affecting " + n +
                    " entries.");
        WSProperties.logBindParams(logger, bindVariables);
        pstmt.executeUpdate();
      } finally {
        Util.close(pstmt);
      }
      connection.commit();
    }
  }

  /**
   * A utility function to check if a feature Type is present in DB. 
   */
  private boolean ftLive(Connection con, String ftNsUrl,
                         String ftName) throws SQLException {

    // Returns true when at least one WFS_FeatureType$ row matches the name and namespace URL; the
    // statement and result set are closed in finally whatever the outcome.
    PreparedStatement statement = null;
    String sqlCommand = null;
    OracleResultSet resultSet = null;

    try {

      sqlCommand =
          "select 1 from mdsys.WFS_FeatureType$ where featureTypeName = ? and " +
          ((ftNsUrl != null && !ftNsUrl.equals(WFSConstants.NULL)) ?
           "namespaceUrl = ?" : "namespaceUrl is null");

      statement = con.prepareStatement(sqlCommand);

      if (logger.getLevel() <= 3) {
        logger.finest("DB Command : " + sqlCommand);
        logger.finest("Parameter 1: " + ftName);
        logger.finest("Parameter 2: " + ftNsUrl);
      }

      statement.setString(1, ftName);

      // Parameter 2 is bound only for a real namespace URL; for a null value or WFSConstants.NULL
      // the query tests for a null namespace instead.
      if (ftNsUrl != null &&
          !ftNsUrl.equals(WFSConstants.NULL)) {
        statement.setString(2, ftNsUrl);
      }

      resultSet = (OracleResultSet)statement.executeQuery();

      if (resultSet.next()) {
        return true;
      } else{
        return false;
      }
      
    } finally {

      Util.close(resultSet, statement);
    }
    
  }

  /**
   * Synchronized so that two calls on the same object never interleave their queue processing.
   * Exceptions outside the metadata query reach the outer catch, which only logs them, so a
   * failure ends this cycle early without stopping the thread.
   */
  public synchronized void writeCache(CacheManager cacheManager,
                                      Connection connection) {
    List<String> rowList = new ArrayList();
    try {
      PreparedStatement stmt1 = null;
      OracleResultSet rs = null;
      boolean mdLocked = false;
      try {
        stmt1 =
            connection.prepareStatement("select featureTypeNSUrl, featureTypeName, updateTS, rowId from mdsys.WFS_featureTableMDUpdated$ ");

        rs = (OracleResultSet)stmt1.executeQuery();
        while (rs.next()) {
          // The metadata writer lock is taken only when the first queued change is read, so a
          // cycle with an empty queue never takes it; the finally block releases it only when it
          // was taken.
          if (!mdLocked) {
            cacheManager.writerMDLock();
            mdLocked = true;
          }
          String ftNsUrl = rs.getString(1);
          String ftName = rs.getString(2);
          // Queue row ids are collected as they are read and deleted after the loop, also when the
          // loop stops early on an exception; a row whose reload or unload fails is taken back out
          // so that it stays queued.
          rowList.add(rs.getROWID(4).stringValue());          

          boolean ftExistsInDB = ftLive(connection, ftNsUrl, ftName);

          if (logger.getLevel() <= 3) {
            logger.finest("ftExistsinDB: " + ftExistsInDB);
          }

          if (ftExistsInDB) {
            //reload metadata
            logger.finest("load feature " + ftNsUrl + " " + ftName);
            try {
              cacheManager.loadWFSMetaData(connection, ftNsUrl, ftName, false);
            } catch (Exception e) {
              logger.error(e);
              rowList.remove(rowList.size() - 1);
            }
          } else {
            // A feature type missing from WFS_FeatureType$ is unloaded only if the cache still
            // knows its table; a null name means it is not cached, and nothing is done.
            String ownerTableName =
              cacheManager.getFeatureTableName(ftNsUrl + CacheConstants.NS_SEP +
                                               ftName);
            if (logger.getLevel() <= 3) {
              logger.finest("Unload feature (if ownerTablename is not null ie, if ft is not unpublished on WFS Admin Console):" +
                            ownerTableName);
            }
            if (ownerTableName != null) {

              String owner = null;
              String table = null;
              StringTokenizer st = new StringTokenizer(ownerTableName, ".");
              // Each pass reads two tokens, so an owner-qualified name OWNER.TABLE yields owner
              // OWNER and table TABLE.
              while (st.hasMoreTokens()) {
                owner = st.nextToken();
                table = st.nextToken();
              }
              /* drop table: flush cache for that table*/

              if (logger.getLevel() <= 3) {
                logger.finest("Flushing the cache for the unpublished featureType outside WFS Admin Console: " +
                              owner + " " + table + " " + ftName + " " +
                              ftNsUrl);
              }
              try {
                cacheManager.unloadFeature(owner, table, ftName, ftNsUrl, false);
                logger.finest("Unloading finished with flushing from the cache");
              } catch (Exception e) {
                logger.error(e);
                rowList.remove(rowList.size() - 1);
              }


            }

          }
        }
      } catch (Exception e) {       
        // Setting the interrupt flag makes run leave its loop after this cycle instead of
        // sleeping; the remaining steps of writeCache still run on the same connection.
        Thread.currentThread().interrupt();
        logger.info("Database is down");
      } finally {
        if (mdLocked) {
          logger.finest("Unlocking the MD");
          cacheManager.writerMDUnLock();
          logger.finest("Unlocked MD");
        }
        Util.close(rs, stmt1);
      }


      // Delete rowlist
      deleteRows(rowList, "mdsys.WFS_featureTableMDUpdated$");
      rowList.clear();

      Datum[] rowPointerList = null;

      try {
        stmt1 =
            connection.prepareStatement(" select featureTypeNsUrl, featureTypeName, updateTS, rowList, rowId  from mdsys.WFS_featureTableUpdated$ ");

        rs = (OracleResultSet)stmt1.executeQuery();

        rowList.clear();
        ArrayList strRowList =
          new ArrayList();

        while (rs.next()) {
          String ftNsUrl = rs.getString(1);
          String ftName = rs.getString(2);

          // Column 4 is an Oracle array of row ids. It is turned into CHAR datums for
          // getWhereClause and into strings for the size test; a null column means the whole table
          // is reloaded.
          Object rowListObj = rs.getObject(4);

          if (rowListObj != null) {
            try {
              rowPointerList = JDBCAdapter.getOracleArray(rowListObj);
              for (int i=0;i< rowPointerList.length;i++)
                strRowList.add(((CHAR)rowPointerList[i]).getString());
            } catch (Exception e) {
              logger.error("SQL Casting Exception: " + e.getMessage());
            }
          }


          /* add write lock */
          cacheManager.writerDataLock(ftNsUrl + CacheConstants.NS_SEP + ftName);

          try {

            // if there are more rows to be reloaded than MAX_ROWS
            // bind the row list as an array instead of an OR where clause
            if(strRowList.size() > CacheConstants.MAX_ROWS) {
              if (rowListObj != null) {                
                  CacheItem ci = new CacheItem();
                  ci.setType(oracle.jdbc.OracleTypes.ARRAY);
                  ci.setContent(rowListObj);
                  // Reload only the rows from the table into cache               
                  ArrayList bindVariables = new ArrayList();
                  bindVariables.add(ci);
                  cacheManager.loadTable(ftNsUrl, ftName, connection,
                                         " sdo_wfs_process.isRowIdIn(t.rowId, ?) = 1 ",
                                         bindVariables);                
              } else {
                cacheManager.loadTable(ftNsUrl, ftName, connection);
              }
            } else {
              if (rs.getObject(4) != null) {
                ArrayList bindVariables = new ArrayList();
                String whereClause = getWhereClause(rowPointerList,
                                                    bindVariables);
                cacheManager.loadTable(ftNsUrl, ftName, connection,
                                       whereClause,
                                       bindVariables);
              } else {
                cacheManager.loadTable(ftNsUrl, ftName, connection);
              }
            }
          } finally {
        	  cacheManager.writerDataUnLock(ftNsUrl + CacheConstants.NS_SEP + ftName);
          }
          // The queue row is recorded only after its load returns; an exception escaping the loop
          // skips the delete that follows it, so all these queue rows remain for a later cycle.
          rowList.add(rs.getROWID(5).stringValue());
          
        }
      } finally {
        Util.close(rs, stmt1);
      }

      deleteRows(rowList, "mdsys.WFS_featureTableUpdated$");

      rowList.clear();
      // check capabilities information

      try {
        stmt1 =
            connection.prepareStatement("select * from MDSYS.WFS_CapabilitiesInfo$");
        rs = (OracleResultSet)stmt1.executeQuery();
        while (rs.next()) {
          // select * relies on the table's column order: column 1 is read as the update timestamp,
          // column 2 as the capabilities XML and column 3 as the version.
          Timestamp ts = rs.getTimestamp(1);
          String version = rs.getString(3);
          Timestamp cachedVersion =
            cacheManager.getCapabilitiesUpdateTS(version);
          // The cached document is replaced when no timestamp is cached yet for this version or
          // the stored one is strictly newer; the timestamp is recorded after the document is
          // read, and also when the XML column is null.
          if (ts != null &&
              (cachedVersion == null ||
               ts.after(cachedVersion))) {
            logger.info("change in getCapabilites version:" + version +
                        " detected");
            if (rs.getOPAQUE(2) != null)
              cacheManager.setCapabilitiesInfo((XMLDocument)XMLType.createXML(rs.getOPAQUE(2)).getDocument(),
                                               version);
            cacheManager.setCapabilitiesUpdateTS(ts,
                                                 version);
          }
        }    
      } finally {
        Util.close(rs, stmt1);
      }
    } catch (Exception e) {
      // Only logged, so a failed cycle leaves the loop running, and the next cycle processes
      // whatever remains in the queue tables.
      logger.error(e);
    }
  }

  /*
   * Runs a background loop that, at a fixed interval, reads pending change records from database
   * tables and refreshes the shared CacheManager from them. Each cycle has three stages in a fixed
   * order: feature type metadata changes, feature type data changes, and capabilities documents
   * keyed by data source name. In the first two stages the changed items are reloaded into the cache
   * under the manager's writer locks. Only after that are the consumed change rows deleted by rowid
   * and committed, so a failed reload leaves them in place for the next cycle. An exception ends
   * only the current cycle, and the loop stops only when the thread is interrupted.
   */

  /**
   * Null is ignored and a SQLException from close is logged rather than propagated.
   */
  private void close(ResultSet r) {
    if (r != null) {
      try {
        r.close();
      } catch (SQLException e) {
        logger.error(e);
      }
    }
  }

  /**
   * The Statement overload also serves PreparedStatement and OraclePreparedStatement, with the
   * same null and error handling as the ResultSet version.
   */
  private void close(Statement r) {
    if (r != null) {
      try {
        r.close();
      } catch (SQLException e) {
        logger.error(e);
      }
    }
  }
}
