/*
 * Fetches one database's capability record by delegating to the DBConnection given at
 * construction, letting its exceptions propagate unchanged.
 */
package oracle.wlm.dbwlm.dbruntime;

public class DBCapabilityFetcherImpl implements DBCapabilityFetcher
{
  DBConnection m_dbConn;
  public DBCapabilityFetcherImpl(DBConnection dbConn)
  {
      m_dbConn=dbConn;
  }
  public DBCapability queryDBCap()  throws DatabaseException,InstanceException,NotOpenException
  {
      return m_dbConn.queryDBCapability();
  }
}
