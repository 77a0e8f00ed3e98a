/*
 * Gives SQLite DDL statements an order and a terminator: they sort by StatementType declaration
 * order (DROP, TABLE, DROP_COL, ADD_COL), and each ends with a semicolon and newline.
 */
package oracle.javatools.db.sqlite;

import oracle.javatools.db.ddl.DDLType;

final class SQLiteDDLType extends DDLType<SQLiteDDLType> {

	private enum StatementType {DROP,TABLE,DROP_COL,ADD_COL}
	private StatementType m_type;
	private SQLiteDDLType(StatementType type){m_type = type;}

	public int compareTo(SQLiteDDLType o) {
		return m_type.compareTo(o.m_type);
	}
	@Override
	public String getTerminator(){return ";\n";}

	static SQLiteDDLType getDDLType(String type){
		// Makes a new instance on every call; valueOf throws IllegalArgumentException for any name
		// other than the four constants.
		return new SQLiteDDLType(StatementType.valueOf(type));
	}
}
