/*
 * Runs a background loop that, at a fixed interval, reads pending change records from database
 * tables and refreshes the shared CacheManager from them. Each cycle has three stages in a fixed
 * order: feature type metadata changes, feature type data changes, and capabilities documents
 * keyed by data source name. In the first two stages the changed items are reloaded into the cache
 * under the manager's writer locks. Only after that are the consumed change rows deleted by rowid
 * and committed, so a failed reload leaves them in place for the next cycle. An exception ends
 * only the current cycle, and the loop stops only when the thread is interrupted.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.util.JDBCUtil;
import oracle.spatial.util.Logger;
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

/**
 * This thread is periodically run to keep the cache up to date with the database.
 */
public class WFSCacheSyncThread extends Thread {
  private static Logger logger = Logger.getLogger("oracle.spatial.wfs.WFSCacheSyncThread");

  private CacheManager cacheManager = null;
  private Connection connection = null;

  /**
   * Used by run when the WFS_CACHE_SYNC_INTERVAL property is not set: 10 * 1000 ms, that is, ten
   * seconds.
   */
  int DEFAULT_CACHE_SYNC_INTERVAL = 10 * 1000;

  /**
   * Creates a new thread.
   * 
   * @param c The CacheManager containing the data to synchronize
   * @param connection The database connection
   */
  public WFSCacheSyncThread(CacheManager c, Connection connection) {
    // Nothing runs until start() is called; run then uses this manager and connection for every
    // statement, lock and commit of every cycle.
    super();
    cacheManager = c;
    this.connection = connection;
  }

  /**
   * The interval is resolved once per call and passed to Thread.sleep, so it is in milliseconds;
   * each loop pass is one sync cycle followed by a sleep.
   */
  public void run() {
    PreparedStatement pstmt = null;
    OraclePreparedStatement oPstmt = null;
    OracleResultSet oRs = null;
    String intval = WSProperties.getProperty("WFS_CACHE_SYNC_INTERVAL");
    int interval = -1;
    if (intval == null) {
      interval = DEFAULT_CACHE_SYNC_INTERVAL;
    } else {
      interval = new Integer(intval).intValue();
    }
    boolean running = true;
    while (running) {
      // The interrupt flag is the only stop signal: it is checked before each cycle and before
      // sleeping, and it is set again when a sleep is interrupted.
      if (Thread.currentThread().isInterrupted()) {
        running = false;
      } else {
        logger.finest("Running Thread");
        ArrayList rowsToBeDeleted = null;
        String query = null;
        try {
          /*
           * Get FeatureType Metadata
           */
          boolean lockMD = true;
          try {
            query = "select featureTypeNSUrl, featureTypeName, updateTS, rowId "
                + "from mdsys.WFS_featureTableMDUpdated$ ";
            oPstmt = (OraclePreparedStatement) this.connection.prepareStatement(query);
            logger.finest("DB Command : " + query);
            oRs = (OracleResultSet) oPstmt.executeQuery();
            String featureTypeNSUrl, featureTypeName;
            rowsToBeDeleted = new ArrayList();
            while (oRs.next()) {
              // The metadata writer lock is taken lazily on the first change row, so an empty
              // change table never blocks readers; lockMD becoming false records that the lock is
              // held, so the finally block releases it exactly once.
              if (lockMD) {
                cacheManager.writerMDLock();
                lockMD = false;
              }
              featureTypeNSUrl = oRs.getString(1);
              featureTypeName = oRs.getString(2);
              // The rowid is kept as a string so the change row can be deleted after all reloads
              // in this stage have succeeded.
              rowsToBeDeleted.add(oRs.getROWID(4).stringValue());
              cacheManager.loadWFSMetaData(this.connection, featureTypeNSUrl, featureTypeName, false);
            }
          } catch (Exception e) {
            // Rethrowing sends control to the outer catch, which skips the delete below and leaves
            // the change rows to be processed again next cycle.
            throw e;
          } finally {
            logger.finest("rowsToBeDeleted.size() = "
                + (rowsToBeDeleted == null ? 0 : rowsToBeDeleted.size()));
            if (!lockMD) {
              cacheManager.writerMDUnLock();
            }
            if (oRs != null) {
              oRs.close();
            }
            if (oPstmt != null) {
              oPstmt.close();
            }
            WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
          }
          // The rowids are prepared in two forms: a MDSYS.ROWPOINTERLIST collection for the large
          // case and a chain of OR'd bind markers for the small case.
          ArrayDescriptor ad = ArrayDescriptor.createDescriptor("MDSYS.ROWPOINTERLIST",
              this.connection);

          Datum[] rowsToDeleteData = new Datum[rowsToBeDeleted.size()];
          String whereCondition = "";
          ArrayList bindList = new ArrayList();
          for (int i = 0; i < rowsToBeDeleted.size(); i++) {
            rowsToDeleteData[i] = new CHAR((String) rowsToBeDeleted.get(i), CHAR.DEFAULT_CHARSET);
            
            // With three rowids the condition becomes " t.rowId = ?  OR  t.rowId = ?  OR  t.rowId
            // = ? ", and bindList holds three items in the same order as the markers.
            if ( i != 0 ) { 
                whereCondition += " OR ";
            }
            whereCondition += " t.rowId = ? ";
            
            CacheItem insobj = new CacheItem();
            // Type 12 is the value of java.sql.Types.VARCHAR, so bindInputParams binds each rowid
            // as a string.
            insobj.setType( 12 );
            insobj.setContent( ((CHAR) rowsToDeleteData[i]).getString() );
            bindList.add(insobj);
          }
          ARRAY rowsToDeleteFeatureTypeMD = new ARRAY(ad, this.connection, rowsToDeleteData);
          // Above MAX_ROWS, a single collection parameter tested with sdo_wfs_process.isRowIdIn
          // replaces the OR chain, so the statement keeps one bind; with zero rowids no delete is
          // issued at all.
          if (rowsToBeDeleted.size() > CacheConstants.MAX_ROWS) {
            try {
              query = " delete from mdsys.WFS_featureTableMDUpdated$ t "
                  + "where sdo_wfs_process.isRowIdIn(t.rowId,?) = 1";
              pstmt = this.connection.prepareStatement(query);
              pstmt.setObject(1, rowsToDeleteFeatureTypeMD);
              logger.finest("DB Command :  " + query);
              if (rowsToDeleteFeatureTypeMD == null) {
                logger.finest("Parameter 1 : null");
              } else {
                logger.finest("Parameter 1(length):  " + rowsToDeleteFeatureTypeMD.length());
                logger.finest("Parameter 1 Content (BEGIN)");
                Datum[] contentArray = rowsToDeleteFeatureTypeMD.getOracleArray();
                for (int i = 0; i < rowsToDeleteFeatureTypeMD.length(); i++) {
                  logger.finest(contentArray[i].stringValue());
                }
                logger.finest("Parameter 1 Content (END)");
              }
              pstmt.executeUpdate();
            } catch (Exception e) {
              throw e;
            } finally {
              if (pstmt != null) {
                pstmt.close();
              }
              WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
            }
            // Commit only after the reload has finished, so the change rows disappear only once
            // their effect is already in the cache.
            connection.commit();
          } else if (rowsToBeDeleted.size() > 0) {
            try {
              query = " delete from mdsys.WFS_featureTableMDUpdated$ t where " + whereCondition;
              oPstmt = (OraclePreparedStatement) this.connection.prepareStatement(query);
              cacheManager.bindInputParams(this.connection, oPstmt, bindList);
              
              logger.finest("DB Command : " + query);
              WSProperties.logBindParams(logger, bindList);

              oPstmt.executeUpdate();
              
            } catch (Exception e) {
              throw e;
            } finally {
              if (oPstmt != null) {
                oPstmt.close();
              }
              WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
            }
            connection.commit();
          }

          /*
           * Get FeatureType Data
           */
          ArrayList rowsToDelete;
          try {
            query = " select featureTypeNsUrl, featureTypeName, updateTS, rowList, rowId  "
                + "from mdsys.WFS_featureTableUpdated$ ";

            // The result set and statement variables are reused from the metadata stage; they were
            // closed in that stage's finally block before being reassigned here.
            oPstmt = (OraclePreparedStatement) this.connection.prepareStatement(query);
            logger.finest("DB Command  : " + query);
            String featureTypeNSUrl, featureTypeName;
            oRs = (OracleResultSet) oPstmt.executeQuery();
            rowsToDelete = new ArrayList();
            while (oRs.next()) {
              featureTypeNSUrl = oRs.getString(1);
              featureTypeName = oRs.getString(2);
              
              ArrayList rowsUpdated = new ArrayList();
              ARRAY rowsUpdatedGML = null;
              ArrayList bindListGML = new ArrayList();
              String whereConditionGML = "";
              // Column 4 holds the list of changed row rowids; when it is null, rowsUpdated stays
              // empty and the whole feature type is reloaded below.
              if (oRs.getObject(4) != null) {
                try {
                  rowsUpdatedGML = JDBCUtil.safeCastARRAY(oRs, 4);
                } catch (Exception e) {
                  logger.error("SQL Casting Exception: " + e.getMessage());
                }
                Datum[] contentArray = rowsUpdatedGML.getOracleArray();
                
                for (int i = 0; i < contentArray.length; i++) {
                  rowsUpdated.add(((CHAR) contentArray[i]).getString());
                  
                  if ( i != 0 ) { 
                      whereConditionGML += " OR ";
                  }
                  whereConditionGML += " t.rowId = ? ";
                  
                  CacheItem insobj = new CacheItem();
                  insobj.setType( 12 );
                  insobj.setContent( ((CHAR) contentArray[i]).getString());
                  bindListGML.add(insobj);
                }
              }
              // Each feature type has its own data writer lock, keyed by namespace URL, NS_SEP and
              // name; the finally block releases it even if loadTable throws.
              cacheManager.writerDataLock(featureTypeNSUrl + CacheConstants.NS_SEP + featureTypeName);
              try {
                // Three cases: more than MAX_ROWS listed rowids are bound as one collection, up to
                // MAX_ROWS use the OR chain built above, and no list reloads the whole table.
                if (rowsUpdated.size() > CacheConstants.MAX_ROWS) {
                  if (oRs.getObject(4) != null) {
                    // too many rows for an OR condition: pass them as one collection
                    ArrayList bindListArray = new ArrayList();
                    CacheItem arrayItem = new CacheItem();
                    // 2003 is the value of java.sql.Types.ARRAY; the ARRAY fetched from column 4
                    // is bound as it is.
                    arrayItem.setType( 2003 );
                    arrayItem.setContent( rowsUpdatedGML );
                    bindListArray.add(arrayItem);
                    cacheManager.loadTable(featureTypeNSUrl, featureTypeName, this.connection,
                        " sdo_wfs_process.isRowIdIn(t.rowId, ?) = 1 ", bindListArray);
                  } else {
                    cacheManager.loadTable(featureTypeNSUrl, featureTypeName, this.connection);
                  }
                } else if (oRs.getObject(4) != null) {
                  cacheManager.loadTable(featureTypeNSUrl, featureTypeName, this.connection,
                      whereConditionGML, bindListGML);
                } else {
                  cacheManager.loadTable(featureTypeNSUrl, featureTypeName, this.connection);
                }
              } finally {
                cacheManager.writerDataUnLock(featureTypeNSUrl + CacheConstants.NS_SEP + featureTypeName);
              }
              // The change row is queued for deletion only after its load returns; a failing load
              // leaves the loop, and the deletes for this stage are skipped.
              rowsToDelete.add(oRs.getROWID(5).stringValue());
            }
          } catch (Exception e) {
            throw e;
          } finally {
            if (oRs != null) {
              oRs.close();
            }
            if (oPstmt != null) {
              oPstmt.close();
            }
            WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
          }

          ad = ArrayDescriptor.createDescriptor("MDSYS.ROWPOINTERLIST", this.connection);
          Datum[] rowsToDeleteData2 = new Datum[rowsToDelete.size()];
          String whereCondition2 = "";
          ArrayList bindList2 = new ArrayList();
          
          // Builds the same two forms as the metadata stage: a collection for more than MAX_ROWS
          // rows, or an OR chain with VARCHAR binds for fewer.
          for (int i = 0; i < rowsToDelete.size(); i++) {
            rowsToDeleteData2[i] = new CHAR((String) rowsToDelete.get(i), CHAR.DEFAULT_CHARSET);

           if ( i != 0 ) { 
            whereCondition2 += " OR ";
           }

           whereCondition2 += " t.rowId = ? " ;

            CacheItem insobj = new CacheItem();
            insobj.setType( 12 );
            insobj.setContent( ((CHAR) rowsToDeleteData2[i]).getString() );
            bindList2.add(insobj);
          }

          ARRAY rowsToDeleteFeatureType = new ARRAY(ad, this.connection, rowsToDeleteData2);
          if (rowsToDelete.size() > CacheConstants.MAX_ROWS) {
            try {
              query = " delete from mdsys.WFS_featureTableUpdated$ t "
                  + "where sdo_wfs_process.isRowIdIn(t.rowId,?) = 1";
              pstmt = this.connection.prepareStatement(query);
              pstmt.setObject(1, rowsToDeleteFeatureType);
              logger.finest("DB Command : " + query);
              if (rowsToDeleteFeatureType == null) {
                logger.finest("Parameter 1 : null");
              } else {
                logger.finest("Parameter 1(length):  " + rowsToDeleteFeatureType.length());
                logger.finest("Parameter 1 Content (BEGIN)");
                Datum[] contentArray = rowsToDeleteFeatureType.getOracleArray();
                for (int i = 0; i < rowsToDeleteFeatureType.length(); i++) {
                  logger.finest(contentArray[i].stringValue());
                }
                logger.finest("Parameter 1 Content (END)");
              }
              pstmt.executeUpdate();
            } catch (Exception e) {
              throw e;
            } finally {
              if (pstmt != null) {
                pstmt.close();
              }
              WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
            }
            // As in the metadata stage, the commit follows the reloads, so only change rows
            // already applied to the cache are removed.
            connection.commit();
          } else if (rowsToDelete.size() > 0) {
            try {
              query = " delete from mdsys.WFS_featureTableUpdated$ t " + "where " + whereCondition2;
              oPstmt = (OraclePreparedStatement) this.connection.prepareStatement(query);
              cacheManager.bindInputParams(this.connection, oPstmt, bindList2);
              
              logger.finest("DB Command : " + query);
              WSProperties.logBindParams(logger, bindList2);

              oPstmt.executeUpdate();
              
            } catch (Exception e) {
              throw e;
            } finally {
              if (oPstmt != null) {
                oPstmt.close();
              }
              WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
            }
            connection.commit();
          }
          /*
           * Get data source capabilities info
           */
          try {
            // Columns are read by position: 1 is the update timestamp, 2 the XMLType capabilities
            // document and 3 the data source name.
            query = "select * from MDSYS.WFS_CapabilitiesInfo$";
            oPstmt = (OraclePreparedStatement) this.connection.prepareStatement(query);
            logger.finest("DB Command : " + query);
            oRs = (OracleResultSet) oPstmt.executeQuery();
            while (oRs.next()) {
              Timestamp colUpdateTS = oRs.getTimestamp(1);

              String dsName = oRs.getString(3);
              Timestamp updateTS = this.cacheManager.getCapabilitiesUpdateTS(dsName);
              // A row is applied only when its timestamp is newer than the cached one. For
              // example, a cached 10:00 against a column value of 10:05 refreshes, 10:00 against
              // 10:00 does not, and a missing cached value refreshes whenever the column is
              // non-null.
              if (colUpdateTS != null
                  && (updateTS == null || (updateTS != null && colUpdateTS.after(updateTS)))) {
                // The timestamp is stored after the document is read; when column 2 is null, only
                // the timestamp advances and the cached document is kept.
                if (oRs.getOPAQUE(2) != null) {
                  XMLType ctxt = XMLType.createXML(oRs.getOPAQUE(2));
                  XMLDocument doc = (XMLDocument) ctxt.getDocument();
                  this.cacheManager.setCapabilitiesInfo(doc, dsName);
                }
                this.cacheManager.setCapabilitiesUpdateTS(colUpdateTS, dsName);
              }
            }
          } catch (Exception e) {
            throw e;
          } finally {
            if (oRs != null) {
              oRs.close();
            }
            if (oPstmt != null) {
              oPstmt.close();
            }
            WFSUtil.clearPreparedCallableStatementsfromWLS(this.connection, query, true);
          }
        } catch (Exception e) {
          // A failure in any stage is logged and ends this cycle only; the loop continues and
          // retries after the sleep.
          logger.error(e);
        } finally {
          // These objects may already be closed by the stage finally blocks; under JDBC, closing a
          // closed object has no effect, and these helpers log close errors instead of throwing,
          // so cleanup cannot break the loop.
          close(pstmt);
          close(oRs);
          close(oPstmt);

        }
        
        // Skips the sleep when an interrupt arrived during the cycle, so the next loop check stops
        // the thread at once.
        if (!Thread.currentThread().isInterrupted()) {
          logger.finest("Before Sleep ");
          try {
            Thread.sleep(interval);
          } catch (InterruptedException e) {
            // Catching InterruptedException clears the flag, so it is set again here for the check
            // at the top of the loop to stop the thread.
            Thread.currentThread().interrupt();
            logger.info("Thread Interrupted ");
          }
          logger.finest("After Sleep");
        }
      }
    }
  }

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
