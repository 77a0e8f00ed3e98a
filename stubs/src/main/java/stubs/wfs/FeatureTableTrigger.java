/*
 * Part of the database stand-in (no counterpart in the project): the trigger the feature service's
 * publishing procedure (SdoWfsProcess) puts on a published table, and the catalog service's processing
 * logic (SdoCswProcess) on a record type's table (trigger names starting CSW_). After each row change it
 * queues, for every feature type (record type) published from the table, a change of the whole table in
 * MDSYS.WFS_featureTableUpdated$ (MDSYS.CSW_RecordTableUpdated$), which the service's cache thread reads.
 */
package stubs.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.h2.api.Trigger;

/** Queues the changes of a published table. */
public class FeatureTableTrigger implements Trigger
{
  private String dataPointer;
  private String catalog;

  public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
                   int type)
  {
    dataPointer = schemaName + "." + tableName;
    catalog = triggerName.startsWith("CSW_") ? "CSW" : "WFS";
  }

  public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException
  {
    try (PreparedStatement p = conn.prepareStatement(catalog.equals("WFS") ? "insert into MDSYS.WFS_FEATURETABLEUPDATED$ " +
        "select NAMESPACEURL, FEATURETYPENAME, current_timestamp, null from MDSYS.WFS_FEATURETYPE$ " +
        "where DATAPOINTER = ?" : "insert into MDSYS.CSW_RECORDTABLEUPDATED$ " +
        "select TYPENAMENS, TYPENAME, current_timestamp, null from MDSYS.CSW_RECORD_TYPES$ where DATAPOINTER = ?"))
    {
      p.setString(1, dataPointer);
      p.execute();
    }
  }
}
