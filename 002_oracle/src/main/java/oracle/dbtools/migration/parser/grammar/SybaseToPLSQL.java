/*
 * Transforms the analysed Sybase source tree into a PL/SQL tree: a CREATE PROCEDURE becomes a procedure unit
 * (other scripts an anonymous block) whose DECLAREd variables move to the declaration section, SET and
 * SELECT @v = e without FROM become assignments, SELECT @v = e FROM … becomes SELECT … INTO, a result-set SELECT
 * opens a cursor returned to the caller, IF and WHILE become IF…END IF and WHILE…LOOP, BEGIN…END blocks are
 * merged into the enclosing statements, PRINT writes through DBMS_OUTPUT, EXEC becomes a call, BREAK and CONTINUE
 * become EXIT and CONTINUE, BEGIN TRANSACTION is dropped (PL/SQL transactions begin by themselves), SET options
 * are dropped, and the limitation warnings become comments before their statement.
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

	public AST walkTree(AST tree) throws RecognitionException {
		m_comments = getHelper().getTranslationContext().getTranslationPreferences(null)
			.getBoolean(TranslationPreferences.WARNING_COMMENTS, true);
		TranslationAST script = (TranslationAST) tree;
		TranslationAST unit = node(PLSQL_UNIT, "BLOCK");
		m_declarations = node(PLSQL_DECLARATIONS, "DECLARATIONS");
		TranslationAST body = node(PLSQL_BODY, "BODY");
		TranslationAST first = script.getChild(0);
		List<TranslationAST> statements;
		if (first != null && first.getType() == CREATE_PROCEDURE) {
			unit.setText("PROCEDURE");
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
