/*
 * Stand-in for the cloud control package function CLOUDDC.CLOUDDC_API.GET_INSTANCE_SETTING that
 * the dbtools data-loading batch calls (export retention), for the database stand-in (H2),
 * registered by the dictionary script: the setting's value from the table
 * CLOUDDC.INSTANCE_SETTINGS (NAME, SETTING_VALUE), as a number, or null when it is not set.
 */
package stubs.dbtools;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Instance settings on H2.
 */
public class InstanceSettings {
  private InstanceSettings() {
  }

  /** The numeric value of a setting, or null. */
  public static BigDecimal get(Connection conn, String name) throws SQLException {
    try (PreparedStatement ps = conn.prepareStatement("select setting_value from clouddc.instance_settings where name = ?")) {
      ps.setString(1, name);
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next() || rs.getString(1) == null) {
          return null;
        }
        try {
          return new BigDecimal(rs.getString(1).trim());
        } catch (NumberFormatException e) {
          return null;
        }
      }
    }
  }
}
