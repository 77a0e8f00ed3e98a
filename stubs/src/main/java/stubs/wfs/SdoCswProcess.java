/*
 * Part of the database stand-in (no counterpart in the project): the catalog service's database package
 * (MDSYS.SDO_CSW_PROCESS) as H2 functions, written from the calls of 001 oracle.spatial.csw.CSWAdmin. The
 * processing logic of a record type queues its table's changes in MDSYS.CSW_RecordTableUpdated$ for the
 * service's cache thread (FeatureTableTrigger) and the new type in MDSYS.CSW_RecordTableMDUpdated$; the
 * grants and revokes change nothing, as every user of the stand-in database holds every right.
 */
package stubs.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The catalog service's database procedures. */
public class SdoCswProcess
{
  /** Puts the change trigger on the table of a published record type and queues the type for the cache. */
  public static void genRecordTypeProcessingLogic(Connection c, String typeNs, String typeName) throws SQLException
  {
    try (PreparedStatement p = c.prepareStatement("select DATAPOINTER from MDSYS.CSW_RECORD_TYPES$ " +
        "where TYPENAMENS = ? and TYPENAME = ?"))
    {
      p.setString(1, typeNs);
      p.setString(2, typeName);
      try (ResultSet r = p.executeQuery())
      {
        if (!r.next())
          throw new SQLException("ORA-01403: no data found: " + typeName);
        String[] ot = r.getString(1).split("\\.");
        SdoWfsProcess.changeTrigger(c, ot[0], ot[1], "CSW_");
      }
    }
    try (PreparedStatement p = c.prepareStatement("insert into MDSYS.CSW_RECORDTABLEMDUPDATED$ values (?, ?, current_timestamp)"))
    {
      p.setString(1, typeNs);
      p.setString(2, typeName);
      p.execute();
    }
  }

  /** Lets a user read the catalog metadata: every user of the stand-in database can. */
  public static void grantMDAccessToUser(Connection c, String user)
  {
  }

  /** Lets a user query and change a record type: every user of the stand-in database can. */
  public static void grantRecordTypeToUser(Connection c, String user, String typeNs, String typeName)
  {
  }

  /** Takes back a user's metadata access: the stand-in database keeps no per-user rights. */
  public static void revokeMDAccessFromUser(Connection c, String user)
  {
  }

  /** Takes back a user's access to a record type: the stand-in database keeps no per-user rights. */
  public static void revokeRecordTypeFromUser(Connection c, String user, String typeNs, String typeName)
  {
  }
}
