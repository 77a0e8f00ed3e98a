/*
 * Runs an endless polling loop on one JDBC connection to keep a CSWCacheManager in step with
 * change-log tables in the MDSYS schema. Each pass reads the record-type metadata log, the
 * record-instance log and the domain log. For each row newer than the timestamp the manager holds
 * for that key, it reloads that part of the cache under the manager's metadata lock or per-type
 * data write lock. It then deletes the log rows it read, by rowid, and commits. Last, it reloads
 * the capabilities document when its stored timestamp is newer, and sleeps. An exception ends the
 * pass, is printed, and the loop sleeps before starting over. An interrupt ends the thread.
 */
package oracle.spatial.csw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheItem;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CHAR;
import oracle.sql.Datum;
import oracle.xdb.XMLType;
import oracle.xml.parser.v2.XMLDocument;

public class CSWCacheSyncThread extends Thread {

  static Logger     logger                         = Logger.getLogger(CSWCacheSyncThread.class.getName());

  /**
   * 10 * 1000 ms, that is, ten seconds. run reads CSW_CACHE_SYNC_INTERVAL and falls back to this
   * value only when the property is null.
   */
  int               DEFAULT_CACHE_SYNC_INTERVAL = 10 * 1000;

  /**
   * The same manager CSWCacheLoader stores under the cache id; every reload in run goes through
   * it.
   */
  CSWCacheManager   cacheManager = null;

  /**
   * Used for every query, delete and commit in run. run commits explicitly after each delete
   * batch.
   */
  protected Connection       connection = null;

  /*
   * Function:   This is the constructor that is used to instantiate a CSWCacheSyncThread - the independent thread 
   * that synchronize the cache with the Oracle DB backend in regular intervals
   */
  public CSWCacheSyncThread(CSWCacheManager cacheManager, Connection connection) {

    this.cacheManager = cacheManager;
    this.connection   = connection;

  }

  /*
   * Function:   This method is the main entry point for the independent thread. It starts thread execution which polls the
   *             tables within the Oracle DB backend to pull in incremental data and denormalize them into the in-memory cache.
   */
  @Override
  public void run() {

    // Holds, as strings, the rowids of the log rows read in the current section. Each section
    // starts a new list before it reads.
    ArrayList           rowIds = new ArrayList();
    Timestamp           updateTS;
    Timestamp           lastUpdateTS;

    PreparedStatement   pStmt = null;
    OracleResultSet     rs    = null; 

    // Collects " t.rowId = ? " terms for the selective reload in the record-instance section.
    // rowPointersCond below builds the same kind of condition for deleting each section's log
    // rows.
    String              rowCondition    = "";
    
    ArrayList bindItems    = null; 

    String rowPointersCond  = null;
    
    int sleepInterval      = 0;
    String sleepIntervalStr = WSProperties.getProperty("CSW_CACHE_SYNC_INTERVAL");

    // A property value that is not an integer throws NumberFormatException here, before the loop,
    // and run ends.
    if (sleepIntervalStr== null)
    {
      sleepInterval= DEFAULT_CACHE_SYNC_INTERVAL;
    }
    else
    {
      sleepInterval = new Integer(sleepIntervalStr).intValue();
    }
    // Each section reads its log rows, applies them to the cache, and then deletes only the rowids
    // it collected. Rows inserted between the read and the delete are kept for the next pass.
    while (true) {

      try {

        //
        // retrieve updates for CSW_recordTableMDUpdated$
        //
        {
          // Stays true until the first row arrives, so the lock is taken only when there is work.
          // The finally block uses this flag to know whether to release it.
          boolean getWriteMDLock = true;

          try {
            String query = "select recordTypeNSUrl, recordTypeName, updateTS, rowId from mdsys.CSW_recordTableMDUpdated$ ";

            pStmt = connection.prepareStatement(query);

            logger.finest("DB Command: " + query);
            rs = (OracleResultSet)pStmt.executeQuery();
            rowIds = new ArrayList();

            while(rs.next())
              {
                //
                // Got at least one row in the CSW_recordTableMDUpdated$ table
                // so take a Lock on the Meta Data (Lock will be released when 
                // there are no more rows in the TABLE to be processed)
                //
                if(getWriteMDLock)
                  {
                    cacheManager.writerMDLock();
                    getWriteMDLock = false;
                  }
                String recTypeNSUrl = rs.getString(1);
                String recTypeName  = rs.getString(2);
                updateTS            = rs.getTimestamp(3);
                // Rowid of the log row itself, kept so that exactly this row is deleted after
                // processing.
                rowIds.add((rs.getROWID(4)).stringValue());

                // A missing timestamp, or one older than the log row's, triggers a reload.
                // Example: stored 10:00 and log 10:05 reloads, but equal times do not, because
                // after is strict.
                lastUpdateTS = (Timestamp) cacheManager.getLastRecTypeUpdateTS().get(recTypeNSUrl+CacheConstants.NS_SEP+recTypeName);

                // reload the type info only if it changed since the last load
                if(lastUpdateTS == null || updateTS.after(lastUpdateTS)) {
                  cacheManager.loadCSWTypeInfo(connection,recTypeNSUrl, recTypeName, false); 
                }
              }
          }
          finally
          {
            //
            // if we got the metadata lock then release it
            //
            if(!getWriteMDLock)
              cacheManager.writerMDUnLock();
            Util.close(rs, pStmt);
          }


          // Each rowid becomes both an element of the ROWPOINTERLIST array and one bound parameter
          // of an OR condition. Example: three rowids give " t.rowId = ?  OR  t.rowId = ?  OR
          // t.rowId = ? " with three CacheItems bound in the same order.
          rowPointersCond = "";
          Datum[] rowPointers = new Datum[rowIds.size()];
          bindItems = new ArrayList();
          for (int i = 0; i < rowIds.size(); i++)
          {

            rowPointers[i] = new CHAR((String)rowIds.get(i), CHAR.DEFAULT_CHARSET);

            if (i != 0)
              rowPointersCond += " OR ";

            rowPointersCond += " t.rowId = ? ";
            CacheItem cItem = new CacheItem();            
            cItem.setType(12);
            cItem.setContent(((CHAR)rowPointers[i]).getString());
            bindItems.add(cItem);            
          }
          // The array is built even when no rowids were collected; only the large-batch delete
          // below uses it.
          ArrayDescriptor rowList = ArrayDescriptor.createDescriptor("MDSYS.ROWPOINTERLIST", connection);
          ARRAY rowListARR        = new ARRAY(rowList, connection, rowPointers);

          //
          // now delete the rows in the CSW_recordTableMDUpdated$ table
          //
          if(rowIds.size() > CacheConstants.MAX_ROWS)
          {
            // Above CacheConstants.MAX_ROWS, all rowids go as one array parameter to
            // sdo_csw_process.isRowIdIn. The statement text then stays the same size however many
            // rows there are.
            try
            {
              pStmt = connection.prepareStatement(" delete from mdsys.CSW_recordTableMDUpdated$ t where " +
                                                  "sdo_csw_process.isRowIdIn(t.rowId,?) = 1");
              pStmt.setObject(1, rowListARR);
              logger.finest( "DB Command: " + " delete from mdsys.CSW_recordTableMDUpdated$ t where " +
              "sdo_csw_process.isRowIdIn(t.rowId,?) = 1");
              logger.finest("Parameter 1(length):  " + rowListARR.length());

              logger.finest("Parameter 1 Content (BEGIN)");
              Datum[] o = rowListARR.getOracleArray();
              for (int i = 0; i < rowListARR.length(); i++)
                logger.finest(o[i].stringValue());
              logger.finest("Parameter 1 Content (END)");
              pStmt.executeUpdate();
            }
            finally
            {
              Util.close(pStmt);
            }
            // The commit follows only a successful delete. If the delete throws, the log rows stay
            // and are read again on the next pass.
            connection.commit();
          }
          else if(rowIds.size() > 0)
          {
            // With between one and MAX_ROWS rowids, the OR condition is used and bound through
            // cacheManager.bindInputParams. With no rowids, no delete runs.
            OraclePreparedStatement oPstmt = null;
            try
            {
              String deleteCmd = " delete from mdsys.CSW_recordTableMDUpdated$ t where " + rowPointersCond;
              oPstmt = (OraclePreparedStatement)connection.prepareStatement(deleteCmd);
              cacheManager.bindInputParams(connection, oPstmt, bindItems);
              logger.finest("DB Command: " + deleteCmd);
              WSProperties.logBindParams(logger, bindItems);
              oPstmt.executeUpdate();
            }
            finally
            {
              Util.close(oPstmt);
            } 
            connection.commit();
          }
        }

        //
        // retrieve updates for CSW_recordTableUpdated$
        //
        {
          try {
            // Column 4 (rowList) holds the rowids of changed records in the record type's table.
            // When it is null, the code below reloads that type's whole table.
            String query = " select recordTypeNsUrl, recordTypeName, updateTS, rowList, rowId from mdsys.CSW_recordTableUpdated$ ";

            pStmt = connection.prepareStatement(query);

            logger.finest( "DB Command: " + query);
            rs = (OracleResultSet)pStmt.executeQuery();
            rowIds = new ArrayList();
            ArrayList inputParams = new ArrayList();
            ArrayList inputRowList = new ArrayList();
            CacheItem cItem = null;
            rowCondition = "";
            while(rs.next())
              {
                String recTypeNSUrl = rs.getString(1);
                String recTypeName  = rs.getString(2);
                updateTS            = rs.getTimestamp(3);
                Object rList        = null;
                rowCondition        = "";
                inputParams         = new ArrayList();
                inputRowList        = new ArrayList();
                if((rList = rs.getObject(4)) != null)
                {
                  // JDBCAdapter.getOracleArray returns the elements as Datum; each is cast to CHAR
                  // to get its rowid string.
                  Datum[] updatedRowIds = JDBCAdapter.getOracleArray(rList);
                  for(int i = 0; i < updatedRowIds.length; i++)
                  {
                    inputParams.add((( CHAR)updatedRowIds[i]).getString());
                    if (i != 0)
                      rowCondition += " OR ";
                    rowCondition += " t.rowId = ? ";
                    cItem = new CacheItem();            
                    cItem.setType(12);
                    cItem.setContent((( CHAR)updatedRowIds[i]).getString());
                    inputRowList.add(cItem); 
                  }
                }
                // Every log row read is queued for deletion here, before the timestamp test, so
                // rows that trigger no reload are still removed.
                rowIds.add((rs.getROWID(5)).stringValue());
                // Uses getLastRecInstUpdateTS, which is separate from the type-metadata
                // timestamps, with the same namespace + NS_SEP + name key.
                lastUpdateTS = (Timestamp) cacheManager.getLastRecInstUpdateTS().get(recTypeNSUrl+CacheConstants.NS_SEP+recTypeName);

                if(lastUpdateTS == null || updateTS.after(lastUpdateTS)) 
                {
                  //
                  // Take an exclusive WRITE lock on the record type data while reloading it.
                  // Large row lists are passed as a single array parameter, small ones as
                  // individual rowId conditions.
                  //
                  cacheManager.writerDataLock(recTypeNSUrl+CacheConstants.NS_SEP+recTypeName);
                  try
                  {
                    // The size test counts the rowids collected in inputParams. Above MAX_ROWS,
                    // the original rowList array is bound as one ARRAY parameter to isRowIdIn.
                    // Otherwise the OR condition in rowCondition is used, with one bound string
                    // per rowid.
                    if(inputParams.size() > CacheConstants.MAX_ROWS)
                    {
                      //
                      // Selective load the Rows listed in the CSW_recordTableUpdated$ table.
                      //
                      if(rs.getObject(4) != null)
                      {
                        ArrayList params = new ArrayList();
                        CacheItem item = new CacheItem();
                        item.setType(OracleTypes.ARRAY);                        
                        item.setContent(rList);
                        params.add(item);            
                        cacheManager.loadTable(recTypeNSUrl, recTypeName,connection," sdo_csw_process.isRowIdIn(t.rowId, ?) = 1 ", params);                        
                      }
                      else
                      {
                        //
                        // no row list, so reload the complete table.
                        //
                        cacheManager.loadTable(recTypeNSUrl, recTypeName,connection);
                      }
                    }
                    else
                    {
                      //
                      // load in the rows listed in the CSW_recordTableUpdated$ table.
                      //
                      if(rs.getObject(4) != null)
                      {
                        cacheManager.loadTable(recTypeNSUrl, recTypeName,connection,rowCondition,inputRowList);
                      }
                      else
                        cacheManager.loadTable(recTypeNSUrl, recTypeName,connection);                      
                    }
                  }
                  finally
                  {
                    // Released in finally so that a failed loadTable does not leave this type's
                    // write lock held.
                    cacheManager.writerDataUnLock(recTypeNSUrl+CacheConstants.NS_SEP+recTypeName);
                  }
                }
              }
          }
          finally
          {
            Util.close(rs, pStmt); 
          }

          //
          // collect the processed rows of the CSW_recordTableUpdated$ table
          //
          Datum[] rowPointers = new Datum[rowIds.size()];
          // Same batching as the metadata section: an array parameter above MAX_ROWS, an OR
          // condition below it, and no delete when the list is empty.
          rowPointersCond = "";
          bindItems = new ArrayList();
          for (int i = 0; i < rowIds.size(); i++)
          {

            rowPointers[i] = new CHAR((String)rowIds.get(i), CHAR.DEFAULT_CHARSET);

            if (i != 0)
              rowPointersCond += " OR ";

            rowPointersCond += " t.rowId = ? ";
            CacheItem cItem = new CacheItem();            
            cItem.setType(12);
            cItem.setContent(((CHAR)rowPointers[i]).getString());
            bindItems.add(cItem);
          }
          ArrayDescriptor rowList = ArrayDescriptor.createDescriptor("MDSYS.ROWPOINTERLIST", connection);
          ARRAY rowListARR        = new ARRAY(rowList, connection, rowPointers);

          //
          // now delete the rows in the CSW_recordTableUpdated$ table
          //
          if(rowIds.size() > CacheConstants.MAX_ROWS)
          {
            try
            {
              pStmt = connection.prepareStatement(" delete from mdsys.CSW_recordTableUpdated$ t where " +
                                                  "sdo_csw_process.isRowIdIn(t.rowId,?) = 1");
              pStmt.setObject(1, rowListARR);
              logger.finest( "DB Command: " + " delete from mdsys.CSW_recordTableUpdated$ t where " +
              "sdo_csw_process.isRowIdIn(t.rowId,?) = 1");
              logger.finest("Parameter 1(length):  " + rowListARR.length());

              logger.finest("Parameter 1 Content (BEGIN)");
              Datum[] o = rowListARR.getOracleArray();
              for (int i = 0; i < rowListARR.length(); i++)
                logger.finest(o[i].stringValue());
              logger.finest("Parameter 1 Content (END)");
              pStmt.executeUpdate();
            }
            finally
            {
              Util.close(pStmt);
            }
            connection.commit();
          }
          else if(rowIds.size() > 0)
          {
            OraclePreparedStatement oPstmt = null; 
            try
            {
              String deleteCmd = " delete from mdsys.CSW_recordTableUpdated$ t where " + rowPointersCond;
              oPstmt = (OraclePreparedStatement) connection.prepareStatement(deleteCmd);
              cacheManager.bindInputParams(connection, oPstmt, bindItems);
              logger.finest("DB Command: " + deleteCmd);
              WSProperties.logBindParams(logger, bindItems);
              oPstmt.executeUpdate();
            }
            finally
            {
              Util.close(oPstmt); 
            } 

            connection.commit();
          }
        }

        //
        // retrieve updates for CSW_recordDomainUpdated$
        //
        {
          // Domain log rows are keyed by an integer record type id, not by namespace and name.
          boolean getWriteMDLock = true;
          try {
            String query = "select recordTypeId, updateTS, rowId  from MDSYS.CSW_recordDomainUpdated$";
            pStmt = connection.prepareStatement(query);

            logger.finest( "DB Command: " + query);
            rs = (OracleResultSet)pStmt.executeQuery();
            rowIds = new ArrayList();

            while(rs.next())
              {
                // getInt returns 0 for a SQL NULL, so a NULL id is looked up and reloaded as id 0.
                Integer recTypeId       = rs.getInt(1);
                updateTS                = rs.getTimestamp(2);
                rowIds.add((rs.getROWID(3)).stringValue());
                if(getWriteMDLock)
                {
                  cacheManager.writerMDLock();
                  getWriteMDLock = false;
                }
                // The domain timestamp table is looked up with the boxed Integer as key.
                lastUpdateTS = (Timestamp) cacheManager.getLastDomainUpdateTS().get(recTypeId);
                if(lastUpdateTS == null || updateTS.after(lastUpdateTS)) {
                  cacheManager.loadCSWDomainInfo(connection,recTypeId.intValue());
                }
              }
          }
          finally
          {
            if(!getWriteMDLock)
              cacheManager.writerMDUnLock();
            Util.close(rs,pStmt);
          }

          //
          // collect the processed rows of the CSW_recordDomainUpdated$ table
          //
          Datum[] rowPointers = new Datum[rowIds.size()];
          rowPointersCond = "";
          bindItems = new ArrayList();
          for (int i = 0; i < rowIds.size(); i++)
          {

            rowPointers[i] = new CHAR((String)rowIds.get(i), CHAR.DEFAULT_CHARSET);

            if (i != 0)
              rowPointersCond += " OR ";

            rowPointersCond += " t.rowId = ? ";            
            CacheItem cItem = new CacheItem();            
            cItem.setType(12);
            cItem.setContent(((CHAR)rowPointers[i]).getString());
            bindItems.add(cItem);
          }
          ArrayDescriptor rowList = ArrayDescriptor.createDescriptor("MDSYS.ROWPOINTERLIST", connection);
          ARRAY rowListARR        = new ARRAY(rowList, connection, rowPointers);

          //
          // now delete the rows in the CSW_recordDomainUpdated$ table
          //
          if(rowIds.size() > CacheConstants.MAX_ROWS)
          {
            try
            {
              pStmt = connection.prepareStatement(" delete from mdsys.CSW_recordDomainUpdated$ t where " +
                    "sdo_csw_process.isRowIdIn(t.rowId,?) = 1");
              pStmt.setObject(1, rowListARR);
              logger.finest( "DB Command : "+" delete from mdsys.CSW_recordDomainUpdated$ t where " +
              "sdo_csw_process.isRowIdIn(t.rowId,?) = 1");
              logger.finest("Parameter 1(length):  " + rowListARR.length());

              logger.finest("Parameter 1 Content (BEGIN)");
              Datum[] o = rowListARR.getOracleArray();
              for (int i = 0; i < rowListARR.length(); i++)
                logger.finest(o[i].stringValue());
              logger.finest("Parameter 1 Content (END)");
              
              pStmt.executeUpdate();
            }
            finally
            {
              Util.close(pStmt);
            }
            connection.commit();
          }
          else if(rowIds.size() > 0)
          {
            OraclePreparedStatement oPstmt = null;
            try
            {
              String deleteCmd = " delete from mdsys.CSW_recordDomainUpdated$ t where " + rowPointersCond;
              oPstmt = (OraclePreparedStatement) connection.prepareStatement(deleteCmd);
              cacheManager.bindInputParams(connection, oPstmt, bindItems);
              logger.finest("DB Command : " + deleteCmd);
              WSProperties.logBindParams(logger, bindItems);
              oPstmt.executeUpdate();
            }
            finally
            {
              Util.close(oPstmt);
            }
            connection.commit();
          }
        }

        //
        // Check for updates in the CSW_CAPABILITIESINFO
        //
        {
          try {

            // Only the first row of CSW_CapabilitiesInfo$ is read. Its timestamp decides whether
            // the template replaces the cached capabilities.
            String query = " select LASTCAPABILITYINFOUPDTS, CAPABILITIESINFOTMPL from MDSYS.CSW_CapabilitiesInfo$";
            pStmt = connection.prepareStatement(query);

            logger.finest("DB Command : " + query);
            rs = (OracleResultSet) pStmt.executeQuery();

            if (rs.next())
              {
                Timestamp lastCapabilitiesUpdateTS  = rs.getTimestamp(1);
                Timestamp capabilitiesUpdateTS      = cacheManager.getCapabilitiesUpdateTS();
                // A null cached timestamp always leads to a reload. Example: cached 09:00 and
                // stored 09:30 reloads.
                if (capabilitiesUpdateTS == null || lastCapabilitiesUpdateTS.after(capabilitiesUpdateTS))
                  {
                    // A null template leaves the cached capabilities unchanged, even when the
                    // timestamp is newer.
                    if(rs.getOPAQUE(2) != null)
                    {
                      XMLType xmlType = XMLType.createXML( rs.getOPAQUE(2));
                      XMLDocument capabilitiesRoot = (XMLDocument) xmlType.getDocument();
                      cacheManager.setCapabilitiesInfo(capabilitiesRoot);
                    }
                  }
              }
          }
          finally
          {
            Util.close(rs,pStmt);
          }
        }
        // Thread.sleep takes milliseconds, so the property value is read as a millisecond count.
        sleep(sleepInterval);
       }
      catch (InterruptedException ie)
      {
         return;
      }
      catch (Exception e) 
      {
         // The error goes to standard error, not to the logger, and the next pass reuses the same
         // connection.
         e.printStackTrace(System.err);
         try
         {
           sleep(sleepInterval);
         }
         catch (InterruptedException ie)
         {
           return;
         }
      }
    }
  }
}
