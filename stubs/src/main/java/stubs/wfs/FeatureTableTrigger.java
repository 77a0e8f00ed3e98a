/*
 * Part of the database stand-in (no counterpart in the project): the trigger the feature service's
 * publishing procedure (SdoWfsProcess) puts on a published table. After each statement that changes
 * the table it queues, for every feature type published from it, a change of the whole table in
 * MDSYS.WFS_featureTableUpdated$, which the service's cache thread reads.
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

  public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
                   int type)
  {
    dataPointer = schemaName + "." + tableName;
  }

  public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException
  {
    try (PreparedStatement p = conn.prepareStatement("insert into MDSYS.WFS_FEATURETABLEUPDATED$ " +
        "select NAMESPACEURL, FEATURETYPENAME, current_timestamp, null from MDSYS.WFS_FEATURETYPE$ " +
        "where DATAPOINTER = ?"))
    {
      p.setString(1, dataPointer);
      p.execute();
    }
  }
}
