/*
 * Describes the TimesTen version 7 database type. Names are validated against quoting, length and
 * character rules plus a reserved word list. It lists the preferred data types, reports version 7
 * and supplies a TimesTen7DDLGenerator for a provider. The no-argument constructor binds the
 * descriptor to TimesTen7DatabaseImpl, while subclasses pass their own implementation class.
 */
package oracle.javatools.db.timesten;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.ddl.DDLGenerator;

/**
 * Database descriptor for the TimesTen version 7 database
 * type.
 */

public class TimesTen7DatabaseDescriptor<T extends TimesTenDatabase>
    extends TimesTenDatabaseDescriptor<T> {

    /**
     * The entries are all upper case and are passed as-is to validateIdentifier. The set is static
     * and shared by all descriptor instances.
     */
    private static final Set V7_RESERVED_WORDS = new HashSet(Arrays.asList(new String[]{
        "AGING",
        "ALL",
        "ANY",
        "AS",
        "BETWEEN",
        "BIGINT",
        "BINARY",
        "BINARY_DOUBLE_INFINITY",
        "BINARY_DOUBLE_NAN",
        "BINARY_FLOAT_INFINITY",
        "BINARY_FLOAT_NAN",
        "CASE",
        "CHAR",
        "CHARACTER",
        "COLUMN",
        "CONNECTION",
        "CONSTRAINT",
        "CROSS",
        "CURSOR",
        "CURRENT_SCHEMA",
        "CURRENT_USER",
        "DATASTORE_OWNER",
        "DATE",
        "DEC",
        "DECIMAL",
        "DEFAULT",
        "DESTROY",
        "DISTINCT",
        "DOUBLE",
        "FIRST",
        "FLOAT",
        "FOR",
        "FOREIGN",
        "FROM",
        "GROUP",
        "HAVING",
        "INNER",
        "INT",
        "INTEGER",
        "INTERSECT",
        "INTERVAL",
        "INTO",
        "IS",
        "JOIN",
        "LEFT",
        "LIKE",
        "LONG",
        "MINUS",
        "NATIONAL",
        "NCHAR",
        "NO",
        "NULL",
        "NUMERIC",
        "NVARCHAR",
        "ON",
        "ORA_SYSDATE",
        "ORDER",
        "PRIMARY",
        "PROPAGATE",
        "PUBLIC",
        "READONLY",
        "REAL",
        "RETURN",
        "RIGHT",
        "ROWNUM",
        "ROWS",
        "SELF",
        "SELECT",
        "SESSION_USER",
        "SET",
        "SMALLINT",
        "SOME",
        "SYSDATE",
        "SYSTEM_USER",
        "TIME",
        "TINYINT",
        "TT_SYSDATE",
        "UNION",
        "UNIQUE",
        "UPDATE",
        "USER",
        "USING",
        "VARBINARY",
        "VARCHAR",
        "VARYING",
        "WHEN",
        "WHERE" }));

  public TimesTen7DatabaseDescriptor() {
    // The cast through the raw Class is needed because TimesTen7DatabaseImpl.class is not
    // statically a Class<? extends T> for every T. The cast is unchecked.
    this((Class<? extends T>) (Class) TimesTen7DatabaseImpl.class);
  }

  public TimesTen7DatabaseDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public void validateName(String type, String name) throws InvalidNameException {
    // The type argument is ignored, so every kind of object gets the same rules. Those rules are:
    // double-quote quoting, a 30-character limit, the extra characters "_$#@", the V7 reserved
    // words and the descriptor's case policy.
    validateIdentifier(name, '"', 30, "_$#@", true, V7_RESERVED_WORDS,
                       getCasePolicy());
  }

  @Override
  public Collection<String> listPreferredDataTypeNames() {
    // Returns a fixed list in this order on every call.
    return Arrays.asList("VARCHAR2", "NUMBER", "DATE");
  }

  @Override
  public int getDatabaseVersion() {
    return 7;
  }
  
  @Override
  public DDLGenerator getDDLGenerator(DBObjectProvider pro){
    // Builds a new generator for each call, bound to the given provider.
    return new TimesTen7DDLGenerator(pro);
  }

}
