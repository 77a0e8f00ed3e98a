/*
 * Supplies SQLite DDL generation to BundleDDLGenerator, passing it the SQLiteDDL.properties
 * resource and turning each type name the base class asks for into a SQLiteDDLType.
 */
package oracle.javatools.db.sqlite;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.BundleDDLGenerator;

/**
 * A DDLGenerator that knows how to turn a sequence of commands relevant to
 * changing a SQLite database into the corresponding sequence of DDL statements.
 */
final class SQLiteDDLGenerator extends BundleDDLGenerator<SQLiteDDLType> {

	SQLiteDDLGenerator(DBObjectProvider pro) {
		super(pro,"/oracle/javatools/db/sqlite/SQLiteDDL.properties");
	}

	@Override
	protected SQLiteDDLType getDDLType(String type) {
		return SQLiteDDLType.getDDLType(type);
	}
}
