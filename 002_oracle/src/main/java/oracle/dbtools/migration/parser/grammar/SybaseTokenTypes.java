/*
 * Token and tree node types of the Sybase grammar: the node types of the source tree the recognizer builds, those
 * of the PL/SQL tree the transformation builds, and the token types of the lexer (the comment, literal and keyword
 * numbers the parser main names).
 */
package oracle.dbtools.migration.parser.grammar;

/**
 * Type numbers of the Sybase tokens and tree nodes.
 */
public interface SybaseTokenTypes {
	int EOF = 1;

	// source tree
	int SCRIPT = 4;
	int CREATE_PROCEDURE = 5;
	int PARAMETERS = 6;
	int PARAMETER = 7;
	int DATATYPE = 8;
	int STATEMENT_LIST = 9;
	int DECLARE = 10;
	int VAR_DECL = 11;
	int SET_VAR = 12;
	int SET_OPTION = 13;
	int SELECT = 14;
	int SELECT_LIST = 15;
	int SELECT_ITEM = 16;
	int SELECT_ASSIGN = 17;
	int FROM = 18;
	int TABLE_REF = 19;
	int JOIN = 20;
	int WHERE = 21;
	int GROUP_BY = 22;
	int HAVING = 23;
	int ORDER_BY = 24;
	int SORT_ITEM = 25;
	int INSERT = 26;
	int COLUMN_LIST = 27;
	int VALUES = 28;
	int UPDATE = 29;
	int SET_CLAUSE = 30;
	int DELETE = 31;
	int IF = 32;
	int WHILE = 33;
	int PRINT = 34;
	int RETURN = 35;
	int EXEC = 36;
	int ARGUMENT = 37;
	int BREAK = 38;
	int CONTINUE = 39;
	int BEGIN_TRAN = 40;
	int COMMIT = 41;
	int ROLLBACK = 42;
	int FUNCTION_CALL = 43;
	int BINARY_OP = 44;
	int UNARY_OP = 45;
	int CASE = 46;
	int WHEN = 47;
	int ELSE = 48;
	int IS_NULL = 49;
	int IN_LIST = 50;
	int BETWEEN = 51;
	int EXISTS = 52;
	int SUBQUERY = 53;
	int NAME = 54;
	int STAR = 55;
	int NULL_LITERAL = 56;
	int LIKE = 57;
	int UNION = 58;
	int ALIAS = 59;
	int CAST = 60;
	int TOP = 61;
	int DISTINCT = 62;
	int PAREN = 63;
	int BLOCK = 64;
	int CURSOR_DECL = 65;
	int OPEN = 66;
	int FETCH = 67;
	int CLOSE = 68;
	int DEALLOCATE = 69;
	int RAISERROR = 70;
	int CURRENT_OF = 71;
	int CREATE_TRIGGER = 72;
	int TRIGGER_EVENTS = 73;

	// PL/SQL tree
	int PLSQL_UNIT = 100;
	int PLSQL_DECLARATIONS = 101;
	int PLSQL_BODY = 102;
	int PLSQL_VARIABLE = 103;
	int PLSQL_ASSIGN = 104;
	int PLSQL_SELECT_INTO = 105;
	int PLSQL_OPEN_CURSOR = 106;
	int PLSQL_IF = 107;
	int PLSQL_LOOP = 108;
	int PLSQL_CALL = 109;
	int PLSQL_PUT_LINE = 110;
	int PLSQL_RETURN = 111;
	int PLSQL_EXIT = 112;
	int PLSQL_CONTINUE = 113;
	int PLSQL_COMMIT = 114;
	int PLSQL_ROLLBACK = 115;
	int PLSQL_NULL = 116;
	int PLSQL_COMMENT = 117;
	int PLSQL_SQL = 118;
	int PLSQL_CURSOR = 119;
	int PLSQL_FETCH = 120;
	int PLSQL_RAISE = 121;

	// lexer
	int SL_COMMENT = 1182;
	int WS = 1183;
	int ML_COMMENT = 1184;
	int INT = 1187;
	int REAL = 1189;
	int HEX = 1191;
	int MONEY = 1193;
	int KEYWORD = 1194;
	int ID = 1195;
	int VARIABLE = 1196;
	int GLOBAL_VARIABLE = 1197;
	int QUOTED_ID = 1198;
	int STRING = 1199;
	int DQ_STRING = 1200;
	int OP = 1201;
}
