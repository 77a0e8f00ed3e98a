/*
 * Finds what the PL/SQL target cannot express as the Sybase source does and attaches a warning to the statement
 * that holds it (and to the translation's warnings): RETURN with a status value, the kept status of EXEC @status =
 * proc, RAISERROR arguments, UPDATE with FROM, queries over the trigger pseudo tables, CONVERT styles, EXISTS in a
 * WHILE condition, and globals without a PL/SQL counterpart.
 */
package oracle.dbtools.migration.parser.grammar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.parser.helper.ITriggerContext;

/**
 * Limitation pass of the Sybase translator; warnings are the statement's "warnings" attribute.
 */
public class SybaseLimitationAnalysis extends PLSQLTranslation {
	/** The globals the transformation translates. */
	static final Set<String> TRANSLATED_GLOBALS = new HashSet<String>(Arrays.asList("@@rowcount", "@@error", "@@identity", "@@sqlstatus"));

	private static final Set<Integer> STATEMENTS = new HashSet<Integer>(Arrays.asList(
		DECLARE, SET_VAR, SET_OPTION, INSERT, UPDATE, DELETE, IF, WHILE, PRINT, RETURN, EXEC, BREAK, CONTINUE,
		BEGIN_TRAN, COMMIT, ROLLBACK, CURSOR_DECL, OPEN, FETCH, CLOSE, DEALLOCATE, RAISERROR));

	private final Deque<TranslationAST> m_statements = new ArrayDeque<TranslationAST>();
	private boolean m_inProcedure;

	protected boolean enter(TranslationAST node) {
		int type = node.getType();
		if (type == CREATE_PROCEDURE || type == CREATE_TRIGGER) {
			m_inProcedure = true;
		}
		if (STATEMENTS.contains(type) || (type == SELECT && !Boolean.TRUE.equals(node.getAttribute("nested")))) {
			m_statements.push(node);
		}
		switch (type) {
		case RETURN:
			if (m_inProcedure && node.getNumberOfChildren() > 0) {
				warn("RETURN " + node.getChild(0).getText() + ": a PL/SQL procedure returns no status value");
			}
			break;
		case EXEC:
			if (node.getAttribute("returnStatus") != null) {
				warn("the return status of " + node.getChild(0).getText() + " is not kept");
			}
			break;
		case RAISERROR:
			if (node.getNumberOfChildren() > 2) {
				warn("the RAISERROR arguments are not put into the message");
			}
			break;
		case TABLE_REF:
			ITriggerContext triggers = getHelper().getTriggerHelper().getTriggerContext();
			TranslationAST table = node.getChild(0);
			if (triggers != null && table.getType() == NAME && triggers.getRowReference(table.getText()) != null) {
				warn("the row trigger reads " + table.getText() + " as its " + triggers.getRowReference(table.getText())
					+ " row, not as a table: rewrite the query");
			}
			break;
		case UPDATE:
			for (TranslationAST c = node.getChild(0); c != null; c = (TranslationAST) c.getNextSibling()) {
				if (c.getType() == FROM) {
					warn("UPDATE with FROM must be rewritten (MERGE or a correlated subquery)");
				}
			}
			break;
		case CAST:
			if (node.getAttribute("style") != null) {
				warn("the CONVERT style is not kept");
			}
			break;
		case EXISTS:
			TranslationAST s = m_statements.peek();
			if (s != null && s.getType() == WHILE) {
				warn("EXISTS in an " + s.getText() + " condition must be rewritten as a query");
			}
			break;
		case GLOBAL_VARIABLE:
			if (!TRANSLATED_GLOBALS.contains(node.getText().toLowerCase())) {
				warn(node.getText() + " has no PL/SQL counterpart");
			}
			break;
		default:
		}
		return true;
	}

	protected void leave(TranslationAST node) {
		if (!m_statements.isEmpty() && m_statements.peek() == node) {
			m_statements.pop();
		}
	}

	@SuppressWarnings("unchecked")
	private void warn(String message) {
		TranslationAST statement = m_statements.peek();
		Object line = statement == null ? null : statement.getAttribute("line");
		getHelper().addWarning((line == null ? "" : "line " + line + ": ") + message);
		if (statement != null) {
			List<String> warnings = (List<String>) statement.getAttribute("warnings");
			if (warnings == null) {
				warnings = new ArrayList<String>();
				statement.setAttribute("warnings", warnings);
			}
			warnings.add(message);
		}
	}
}
