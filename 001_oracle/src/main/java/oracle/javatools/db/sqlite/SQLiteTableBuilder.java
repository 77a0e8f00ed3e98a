/*
 * Builds SQLite table models through the JDBC table builder. It overrides two steps of that
 * builder: choosing a column's data type usage and naming the primary key. For a column type, it
 * prefers the usage parsed from the JDBC type name, but only when it resolves to the same DataType
 * the builder already found. For the primary key name, it reads the table's CREATE statement from
 * SQLITE_MASTER and looks for a named constraint, falling back to the table name plus "_PK".
 */
package oracle.javatools.db.sqlite;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.execute.QueryWrapper;
import oracle.javatools.db.jdbc.JdbcTableBuilder;
import oracle.javatools.db.plsql.PlSqlSearch;
import oracle.javatools.db.plsql.PlSqlSearchException;
import oracle.javatools.util.Holder;

/**
 * SQLiteTableBuilder adds the ability to deduce data types for columns in
 * SQLite.
 *
 */
public class SQLiteTableBuilder<T extends Table> extends JdbcTableBuilder<T> {

    public SQLiteTableBuilder(JdbcDatabase db, String catalog) {
        super(db, catalog);
    }

    @Override
    protected DataTypeUsage getDataTypeUsage(Connection conn,
                                             Relation rel,
                                             Column column,
                                             DataType dataType,
                                             Long size,
                                             Long scale,
                                             String jdbcTypeName) {
        // Without a relation the schema stays null, and the type string is parsed with no schema
        // context.
        Schema schema = null;
        if (rel != null) {
            schema = rel.getSchema();
        }
        // Parses the JDBC type name, for example "VARCHAR2(20)", into a usage that can carry size
        // details. If this returns null, the method returns null, and the fallback below is not
        // tried.
        DataTypeUsage dtu = DataTypeHelper.getDataTypeUsageForString(getProvider(), schema,jdbcTypeName);
        // getDataTypeUsage can run into issues with already-disambiguated DataTypes,
        // like LONG RAW.  In the case of information from JDBC for tables, we already
        // know the type, so if we don't get the right result here, we're better off
        // falling back to the type found using JDBC.
        if (dtu != null) {
            // Starts as true so that failing to resolve the parsed type's ID also leads to the
            // fallback.
            boolean mismatch = true;
            try {
                DataType datatypeFromHelper = (DataType)dtu.getDataTypeID().resolveID();
                // An identity comparison: the parsed type must be the very DataType object the
                // builder passed in.
                if (datatypeFromHelper == dataType) {
                    mismatch = false;
                }
            } catch (DBException e) {
                //do nothing; mismatch true
            }
            if (mismatch) {
                // The default usage comes from dataType alone, so the size and scale arguments are
                // not applied on this path.
                dtu = dataType.createDefaultUsage();
            }
        }

        return dtu;
    }


    @Override
    protected String makePKName(String pkSchemaName, String pkTableName) {
        // Written from inside the query callback and read after the query; it stays null if no row
        // is found or the query fails.
        final Holder<String> sqlH = new Holder<String>();
        //first retrieve the sql used to create the table
        final QueryWrapper wrap =
            new QueryWrapper(getDatabase(),
                             "SELECT SQL FROM SQLITE_MASTER " +
                             "WHERE TYPE='table' " +
                             "AND UPPER(TBL_NAME) = UPPER(?)",
                             pkTableName);
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    // If several rows match, only the last row's SQL is kept.
                    while (rs.next()) {
                        sqlH.set(rs.getString(1));
                    }
                } catch (SQLException e) {
                    wrap.throwDBException(e);
                }
            }
        };
        try {
            wrap.executeQuery(r);
        } catch (DBException dbe) {
            // A query failure is only logged, so naming goes on with null SQL and ends at the
            // fallback unless the search finds a match.
            DBLog.getLogger().log(Level.WARNING, "", dbe);
        }

        //then retrieve the pk constraint to find the pk name
        try {
            // Matches a "constraint <name> primary key" clause and captures the name as pkName. A
            // search exception is swallowed and leads to the fallback.
            PlSqlSearch s =
                new PlSqlSearch("constraint <pkName ?> primary key");
            if (s.isWithin(sqlH.get())) {
                return s.getNamedMatch("pkName");
            }
        } catch (PlSqlSearchException e) {
        }
        // Used when no named primary key constraint is found: table EMP gives "EMP_PK".
        return pkTableName + "_PK";
    }
}
