/* Stand-in for the database driver's oracle.jdbc.OracleStatement, written from its callers; statements are
   handed on to H2 (see oracle.jdbc.driver.OracleDriver). */
package oracle.jdbc;

/** Stand-in: the driver's Statement. */
public interface OracleStatement extends java.sql.Statement {
}
