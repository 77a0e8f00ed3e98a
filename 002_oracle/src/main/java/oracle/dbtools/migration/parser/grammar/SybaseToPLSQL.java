/*
 * Transforms the analysed Sybase source tree into a PL/SQL tree: a CREATE PROCEDURE becomes a procedure unit, a
 * CREATE TRIGGER a row trigger unit (other scripts an anonymous block) whose DECLAREd variables move to the
 * declaration section, SET and SELECT @v = e without FROM become assignments, SELECT @v = e FROM … becomes SELECT
 * … INTO, a result-set SELECT opens a cursor returned to the caller, IF and WHILE become IF…END IF and WHILE…LOOP
 * (an EXISTS in an IF condition is evaluated into a flag variable first), BEGIN…END blocks are merged into the
 * enclosing statements, PRINT writes through DBMS_OUTPUT, EXEC becomes a call, BREAK and CONTINUE become EXIT and
 * CONTINUE, BEGIN TRANSACTION is dropped (PL/SQL transactions begin by themselves), SET options are dropped, and
 * the limitation warnings become comments before their statement. Cursors move to the declaration section
 * (DEALLOCATE is dropped); each FETCH sets v_sqlstatus (0 fetched, 2 no more rows) for @@sqlstatus; RAISERROR
 * raises an application error.
 */
package oracle.dbtools.migration.parser.grammar;

import java.util.ArrayList;
import java.util.List;

import antlr.RecognitionException;
import antlr.collections.AST;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;
import oracle.dbtools.migration.translation.api.prefs.TranslationPreferences;

/**
 * Source-to-target transformer of the Sybase translator.
 */
public class SybaseToPLSQL extends PLSQLTranslation {
	private TranslationAST m_declarations;
	private boolean m_comments;
	private int m_existsChecks;
	private boolean m_sqlStatus;

	public AST walkTree(AST tree) throws RecognitionException {
		m_comments = getHelper().getTranslationContext().getTranslationPreferences(null)
			.getBoolean(TranslationPreferences.WARNING_COMMENTS, true);
		TranslationAST script = (TranslationAST) tree;
		TranslationAST unit = node(PLSQL_UNIT, "BLOCK");
		m_declarations = node(PLSQL_DECLARATIONS, "DECLARATIONS");
		TranslationAST body = node(PLSQL_BODY, "BODY");
		TranslationAST first = script.getChild(0);
		List<TranslationAST> statements;
		if (first != null && (first.getType() == CREATE_PROCEDURE || first.getType() == CREATE_TRIGGER)) {
			unit.setText(first.getType() == CREATE_PROCEDURE ? "PROCEDURE" : "TRIGGER");
			List<TranslationAST> parts = children(first);
			adopt(unit, parts.get(0));
			adopt(unit, parts.get(1));
			statements = children(parts.get(2));
		}
		else {
			statements = children(script);
		}
		unit.addChild(m_declarations);
		unit.addChild(body);
		statements(statements, body);
		return unit;
	}

	private void statements(List<TranslationAST> statements, TranslationAST body) throws RecognitionException {
		for (TranslationAST s : statements) {
			statement(s, body);
		}
	}

	@SuppressWarnings("unchecked")
	private void statement(TranslationAST s, TranslationAST body) throws RecognitionException {
		List<String> warnings = (List<String>) s.getAttribute("warnings");
		if (warnings != null && m_comments) {
			for (String w : warnings) {
				body.addChild(node(PLSQL_COMMENT, "WARNING: " + w));
			}
		}
		List<TranslationAST> parts = children(s);
		switch (s.getType()) {
		case DECLARE:
			for (TranslationAST v : parts) {
				TranslationAST d = node(PLSQL_VARIABLE, "VARIABLE");
				for (TranslationAST c : children(v)) {
					adopt(d, c);
				}
				m_declarations.addChild(d);
			}
			break;
		case SET_VAR:
			body.addChild(node(PLSQL_ASSIGN, ":=", parts.get(0), parts.get(1)));
			break;
		case SET_OPTION:
		case BEGIN_TRAN:
		case DEALLOCATE:
			break;
		case CURSOR_DECL:
			TranslationAST cursor = node(PLSQL_CURSOR, s.getText(), parts.get(0));
			cursor.setAttribute("forUpdate", s.getAttribute("forUpdate"));
			m_declarations.addChild(cursor);
			break;
		case OPEN:
		case CLOSE:
			body.addChild(node(s.getType(), s.getText(), parts.get(0)));
			break;
		case FETCH:
			TranslationAST fetch = node(PLSQL_FETCH, "FETCH");
			for (TranslationAST p : parts) {
				adopt(fetch, p);
			}
			body.addChild(fetch);
			if (!m_sqlStatus) {
				m_sqlStatus = true;
				TranslationDataType number = new TranslationDataType("NUMBER");
				TranslationAST type = node(DATATYPE, number.toString());
				type.setAttribute("targetType", number);
				m_declarations.addChild(node(PLSQL_VARIABLE, "VARIABLE", node(NAME, "v_sqlstatus"), type));
			}
			TranslationAST status = node(CASE, "CASE", node(WHEN, "WHEN", node(NAME, parts.get(0).getText() + "%FOUND"), node(INT, "0")),
				node(ELSE, "ELSE", node(INT, "2")));
			body.addChild(node(PLSQL_ASSIGN, ":=", node(NAME, "v_sqlstatus"), status));
			break;
		case RAISERROR:
			TranslationAST raise = node(PLSQL_RAISE, "RAISE_APPLICATION_ERROR");
			adopt(raise, parts.get(0));
			if (parts.size() > 1) {
				adopt(raise, parts.get(1));
			}
			body.addChild(raise);
			break;
		case SELECT:
			select(s, body);
			break;
		case INSERT:
		case UPDATE:
		case DELETE:
			body.addChild(node(PLSQL_SQL, s.getText(), s));
			break;
		case IF:
			existsChecks(parts.get(0), body);
			TranslationAST i = node(PLSQL_IF, "IF", parts.get(0));
			i.addChild(branch(parts.get(1)));
			if (parts.size() > 2) {
				i.addChild(branch(parts.get(2)));
			}
			body.addChild(i);
			break;
		case WHILE:
			body.addChild(node(PLSQL_LOOP, "WHILE", parts.get(0), branch(parts.get(1))));
			break;
		case BLOCK:
			statements(parts, body);
			break;
		case PRINT:
			body.addChild(node(PLSQL_PUT_LINE, "DBMS_OUTPUT.PUT_LINE", parts.get(0)));
			break;
		case RETURN:
			body.addChild(node(PLSQL_RETURN, "RETURN"));
			break;
		case EXEC:
			TranslationAST call = node(PLSQL_CALL, "CALL");
			for (TranslationAST p : parts) {
				adopt(call, p);
			}
			body.addChild(call);
			break;
		case BREAK:
			body.addChild(node(PLSQL_EXIT, "EXIT"));
			break;
		case CONTINUE:
			body.addChild(node(PLSQL_CONTINUE, "CONTINUE"));
			break;
		case COMMIT:
			body.addChild(node(PLSQL_COMMIT, "COMMIT"));
			break;
		case ROLLBACK:
			body.addChild(node(PLSQL_ROLLBACK, "ROLLBACK"));
			break;
		default:
			throw error(s, "no PL/SQL form for " + s.getText());
		}
	}

	/**
	 * PL/SQL conditions take no EXISTS: each EXISTS (query) of the condition (outside its subqueries) is evaluated
	 * before the statement into a variable v_exists_n (SELECT CASE WHEN EXISTS … THEN 1 ELSE 0 END INTO … FROM DUAL),
	 * and the condition tests v_exists_n = 1 instead.
	 */
	private void existsChecks(TranslationAST condition, TranslationAST body) {
		if (condition.getType() == SUBQUERY) {
			return;
		}
		if (condition.getType() == EXISTS) {
			String name = "v_exists_" + (++m_existsChecks);
			TranslationDataType flag = new TranslationDataType("NUMBER");
			flag.setPrecision("1");
			flag.setScale("0");
			TranslationAST type = node(DATATYPE, flag.toString());
			type.setAttribute("targetType", flag);
			m_declarations.addChild(node(PLSQL_VARIABLE, "VARIABLE", node(NAME, name), type));
			TranslationAST test = node(CASE, "CASE",
				node(WHEN, "WHEN", node(EXISTS, "EXISTS", condition.getChild(0)), node(INT, "1")), node(ELSE, "ELSE", node(INT, "0")));
			TranslationAST select = node(SELECT, "SELECT", node(SELECT_LIST, "SELECT_LIST", node(SELECT_ASSIGN, "SELECT_ASSIGN", node(NAME, name), test)));
			body.addChild(node(PLSQL_SELECT_INTO, "SELECT INTO", select));
			condition.setType(BINARY_OP);
			condition.setText("=");
			condition.setFirstChild(null);
			condition.addChild(node(NAME, name));
			condition.addChild(node(INT, "1"));
			return;
		}
		for (TranslationAST c : children(condition)) {
			existsChecks(c, body);
		}
	}

	/** The statements of an IF or WHILE branch as a body of their own. */
	private TranslationAST branch(TranslationAST s) throws RecognitionException {
		TranslationAST body = node(PLSQL_BODY, "BODY");
		statement(s, body);
		return body;
	}

	private void select(TranslationAST s, TranslationAST body) {
		Integer resultSet = (Integer) s.getAttribute("resultSet");
		if (resultSet != null) {
			String cursor = "cv_" + resultSet;
			TranslationAST v = node(PLSQL_VARIABLE, "VARIABLE", node(NAME, cursor));
			TranslationDataType refCursor = new TranslationDataType("SYS_REFCURSOR");
			TranslationAST type = node(DATATYPE, refCursor.toString());
			type.setAttribute("targetType", refCursor);
			v.addChild(type);
			m_declarations.addChild(v);
			body.addChild(node(PLSQL_OPEN_CURSOR, cursor, s));
			body.addChild(node(PLSQL_CALL, "CALL", node(NAME, "DBMS_SQL.RETURN_RESULT"), node(ARGUMENT, "ARGUMENT", node(NAME, cursor))));
			return;
		}
		boolean hasFrom = false;
		for (TranslationAST c : children(s)) {
			hasFrom |= c.getType() == FROM;
		}
		if (hasFrom) {
			body.addChild(node(PLSQL_SELECT_INTO, "SELECT INTO", s));
			return;
		}
		for (TranslationAST c : children(s)) {
			if (c.getType() == SELECT_LIST) {
				for (TranslationAST a : children(c)) {
					List<TranslationAST> ac = children(a);
					body.addChild(node(PLSQL_ASSIGN, ":=", ac.get(0), ac.get(1)));
				}
			}
		}
	}

	private TranslationAST node(int type, String text, TranslationAST... children) {
		TranslationAST n = (TranslationAST) astFactory.create(type, text);
		for (TranslationAST c : children) {
			adopt(n, c);
		}
		return n;
	}

	/** Makes the node the last child of the parent, cut from its former siblings. */
	private static void adopt(TranslationAST parent, TranslationAST child) {
		child.setNextSibling(null);
		parent.addChild(child);
	}

	/** The children of a node, taken before any of them moves. */
	private static List<TranslationAST> children(TranslationAST node) {
		List<TranslationAST> list = new ArrayList<TranslationAST>();
		for (AST c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
			list.add((TranslationAST) c);
		}
		return list;
	}
}
