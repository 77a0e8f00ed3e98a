/* Stand-in for the database driver's oracle.jdbc.driver.OracleConnection, written from its callers: the older
   name of oracle.jdbc.OracleConnection, which every connection here implements. */
package oracle.jdbc.driver;

/** Stand-in: the driver's connection under its older name. */
public interface OracleConnection extends oracle.jdbc.OracleConnection {
}
