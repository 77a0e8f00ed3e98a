/* Stand-in for the database driver's oracle.jdbc.OracleDriver, written from its callers: the driver under its
   newer name; the work is in oracle.jdbc.driver.OracleDriver. */
package oracle.jdbc;

/** Stand-in: the driver. */
public class OracleDriver extends oracle.jdbc.driver.OracleDriver {
}
