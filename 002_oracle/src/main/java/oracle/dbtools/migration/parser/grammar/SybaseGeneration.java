/*
 * Writes the PL/SQL tree made from Sybase as text: the unit (procedure, row trigger or block), its declarations
 * and statements through the templates of the output group (procedure, block, parameter, variable, assignment, IF,
 * loop, call, cursor, comment, fetch, trigger), and the SQL statements and expressions inside them as single lines.
 * Parameters take the target type without size, variables with it (but large objects, DATE, XMLTYPE and cursors
 * never take one); a result-set query without FROM reads from DUAL; TOP n becomes FETCH FIRST n ROWS ONLY.
 */
package oracle.dbtools.migration.parser.grammar;

import java.util.ArrayList;
import java.util.List;

import antlr.RecognitionException;
import antlr.collections.AST;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.parser.helper.TemplateManager;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

import org.antlr.stringtemplate.StringTemplate;

/**
 * Output generator of the Sybase translator; the text is the template manager's output template.
 */
public class SybaseGeneration extends PLSQLTranslation {

	/**
	 * Picks the unit template from the root's text: "PROCEDURE" gives procedure, "TRIGGER" gives
	 * trigger, and any other text gives block. Each child fills attributes by its type. Setting a
	 * StringTemplate attribute again under the same name adds to a list, so params, decls and args
	 * collect in child order. The tree comes back unchanged, and the result is only the output
	 * template.
	 */
	public AST walkTree(AST tree) throws RecognitionException {
		TranslationAST unit = (TranslationAST) tree;
		TemplateManager templates = getHelper().getTemplateManager();
		boolean procedure = unit.getText().equals("PROCEDURE");
		StringTemplate st = templates.getInstanceOf(procedure ? "procedure" : unit.getText().equals("TRIGGER") ? "trigger" : "block");
		for (TranslationAST c : children(unit)) {
			switch (c.getType()) {
			case NAME:
				st.setAttribute("name", c.getText());
				break;
			case TRIGGER_EVENTS:
				st.setAttribute("events", c.getText());
				// The events are the node's own text. The table is its first child.
				st.setAttribute("table", c.getChild(0).getText());
				break;
			case PARAMETERS:
				for (TranslationAST p : children(c)) {
					StringTemplate pt = templates.getInstanceOf("parameter");
					pt.setAttribute("name", p.getChild(0).getText());
					// Only a parameter marked with the "output" attribute becomes IN OUT.
					pt.setAttribute("mode", Boolean.TRUE.equals(p.getAttribute("output")) ? "IN OUT" : "IN");
					pt.setAttribute("type", targetType(p.getChild(1)).getDataType());
					// The third child is an optional default value.
					if (p.getChild(2) != null) {
						pt.setAttribute("value", expression(p.getChild(2)));
					}
					st.setAttribute("params", pt);
				}
				break;
			case PLSQL_DECLARATIONS:
				for (TranslationAST v : children(c)) {
					if (v.getType() == PLSQL_CURSOR) {
						StringTemplate ct = templates.getInstanceOf("cursor");
						ct.setAttribute("name", v.getText());
						String forUpdate = (String) v.getAttribute("forUpdate");
						// The forUpdate text follows " FOR UPDATE" with no space added, so it
						// carries its own leading space. For example, " OF a" gives "... FOR
						// UPDATE OF a".
						ct.setAttribute("query", query(v.getChild(0)) + (forUpdate == null ? "" : " FOR UPDATE" + forUpdate));
						st.setAttribute("decls", ct);
						// Skips the variable template, which reads child 0 as a name and child 1
						// as a type.
						continue;
					}
					StringTemplate vt = templates.getInstanceOf("variable");
					vt.setAttribute("name", v.getChild(0).getText());
					// Variables go through declaration, which keeps the sized form unless the type
					// is one of the size-less ones.
					vt.setAttribute("type", declaration(targetType(v.getChild(1))));
					if (v.getChild(2) != null) {
						vt.setAttribute("value", expression(v.getChild(2)));
					}
					st.setAttribute("decls", vt);
				}
				break;
			case PLSQL_BODY:
				st.setAttribute("body", statements(c));
				break;
			default:
			}
		}
		templates.setOutputStringTemplate(st);
		return tree;
	}

	/**
	 * Makes one template per statement, in order. Bodies left with no executable statement have
	 * already had NULL added by PLSQLFromSybaseTreeParser.
	 */
	private List<StringTemplate> statements(TranslationAST body) throws RecognitionException {
		List<StringTemplate> list = new ArrayList<StringTemplate>();
		for (TranslationAST s : children(body)) {
			list.add(statement(s));
		}
		return list;
	}

	/**
	 * Chooses a template by node type. Any type not listed ends the whole generation with a
	 * RecognitionException naming the node text.
	 */
	private StringTemplate statement(TranslationAST s) throws RecognitionException {
		TemplateManager templates = getHelper().getTemplateManager();
		StringTemplate st;
		switch (s.getType()) {
		case PLSQL_ASSIGN:
			st = templates.getInstanceOf("assign");
			st.setAttribute("target", s.getChild(0).getText());
			st.setAttribute("value", expression(s.getChild(1)));
			return st;
		// Both write child 0 through sql(), which sends a SELECT to query(). There, @variable
		// assignments become the INTO list.
		case PLSQL_SELECT_INTO:
		case PLSQL_SQL:
			st = templates.getInstanceOf("sql");
			st.setAttribute("text", sql(s.getChild(0)));
			return st;
		case PLSQL_OPEN_CURSOR:
			st = templates.getInstanceOf("openCursor");
			st.setAttribute("cursor", s.getText());
			st.setAttribute("query", query(s.getChild(0)));
			return st;
		case PLSQL_IF:
			st = templates.getInstanceOf("ifStatement");
			st.setAttribute("condition", expression(s.getChild(0)));
			// Child 1 is the THEN body and the optional child 2 is the ELSE body. Both are
			// statement lists, not single statements.
			st.setAttribute("thenBody", statements(s.getChild(1)));
			if (s.getChild(2) != null) {
				st.setAttribute("elseBody", statements(s.getChild(2)));
			}
			return st;
		case PLSQL_LOOP:
			st = templates.getInstanceOf("loop");
			// Child 0 is the loop condition, which comes from the source WHILE, and child 1 is its
			// body.
			st.setAttribute("condition", expression(s.getChild(0)));
			st.setAttribute("body", statements(s.getChild(1)));
			return st;
		case PLSQL_CALL:
			st = templates.getInstanceOf("call");
			// The first child is the called name and the rest are arguments. An argument with a
			// "parameter" attribute is written in named form, such as "p => @x".
			List<TranslationAST> parts = children(s);
			st.setAttribute("name", parts.get(0).getText());
			for (TranslationAST a : parts.subList(1, parts.size())) {
				String parameter = (String) a.getAttribute("parameter");
				st.setAttribute("args", (parameter == null ? "" : parameter + " => ") + expression(a.getChild(0)));
			}
			return st;
		case PLSQL_FETCH:
			st = templates.getInstanceOf("fetch");
			List<TranslationAST> fetch = children(s);
			st.setAttribute("cursor", fetch.get(0).getText());
			// Every child after the cursor name is an INTO target, written by its text.
			for (TranslationAST v : fetch.subList(1, fetch.size())) {
				st.setAttribute("targets", v.getText());
			}
			return st;
		case PLSQL_RAISE:
			// error numbers 20000-20999 keep their number (negated); others raise -20000
			st = templates.getInstanceOf("call");
			st.setAttribute("name", s.getText());
			TranslationAST number = s.getChild(0);
			// Worked cases: "20001" is five characters starting with "20", giving -20001. "50000"
			// gives -20000, and so does any number that is not an INT literal.
			boolean own = number.getType() == INT && number.getText().length() == 5 && number.getText().startsWith("20");
			st.setAttribute("args", own ? "-" + number.getText() : "-20000");
			// The second args value is a second argument. With no message child, the message is
			// built from the number, for example 'error ' || 50000.
			st.setAttribute("args", s.getChild(1) != null ? expression(s.getChild(1)) : "'error ' || " + expression(number));
			return st;
		case OPEN:
		case CLOSE:
			st = templates.getInstanceOf("simple");
			// Writes the keyword and the cursor name, for example "OPEN c1".
			st.setAttribute("keyword", s.getText() + " " + s.getChild(0).getText());
			return st;
		case PLSQL_PUT_LINE:
			st = templates.getInstanceOf("putLine");
			st.setAttribute("value", expression(s.getChild(0)));
			return st;
		case PLSQL_COMMENT:
			st = templates.getInstanceOf("comment");
			st.setAttribute("text", s.getText());
			return st;
		case PLSQL_RETURN:
		case PLSQL_EXIT:
		case PLSQL_CONTINUE:
		case PLSQL_COMMIT:
		case PLSQL_ROLLBACK:
		case PLSQL_NULL:
			st = templates.getInstanceOf("simple");
			st.setAttribute("keyword", s.getText());
			return st;
		default:
			throw new RecognitionException("cannot write " + s.getText());
		}
	}

	/** INSERT, UPDATE, DELETE or a SELECT (INTO its @variable targets) as one line. */
	private String sql(TranslationAST s) throws RecognitionException {
		// Writes the statement by walking its children in order. Child 0 is always the target
		// table.
		StringBuilder sb = new StringBuilder();
		List<TranslationAST> parts = children(s);
		switch (s.getType()) {
		case SELECT:
			return query(s);
		case INSERT:
			sb.append("INSERT INTO ").append(parts.get(0).getText());
			for (TranslationAST c : parts.subList(1, parts.size())) {
				if (c.getType() == COLUMN_LIST) {
					sb.append(" (").append(list(c, ", ")).append(")");
				}
				else if (c.getType() == VALUES) {
					sb.append(" VALUES (").append(list(c, ", ")).append(")");
				}
				else {
					// Any child of INSERT that is neither a column list nor VALUES is taken as the
					// source query, as in INSERT INTO t SELECT ...
					sb.append(" ").append(query(c));
				}
			}
			return sb.toString();
		case UPDATE:
			// The SET pairs are comma-joined, starting with no separator. Other children, such as
			// WHERE, are added through clause() in child order, so SET_CLAUSE children must come
			// first.
			sb.append("UPDATE ").append(tableRef(parts.get(0))).append(" SET ");
			String sep = "";
			for (TranslationAST c : parts.subList(1, parts.size())) {
				if (c.getType() == SET_CLAUSE) {
					sb.append(sep).append(c.getChild(0).getText()).append(" = ").append(expression(c.getChild(1)));
					sep = ", ";
				}
				else {
					sb.append(" ").append(clause(c));
				}
			}
			return sb.toString();
		case DELETE:
			sb.append("DELETE FROM ").append(tableRef(parts.get(0)));
			for (TranslationAST c : parts.subList(1, parts.size())) {
				sb.append(" ").append(clause(c));
			}
			return sb.toString();
		default:
			throw new RecognitionException("cannot write " + s.getText());
		}
	}

	/** A SELECT; @variable items go to an INTO list; a result set without FROM reads DUAL. */
	private String query(TranslationAST select) throws RecognitionException {
		// Clauses are written in child order. TOP is held back and written after all of them,
		// ORDER BY included. UNION parts wait in tail so they follow this query's FETCH FIRST.
		StringBuilder sb = new StringBuilder("SELECT ");
		String top = null;
		boolean from = false;
		StringBuilder tail = new StringBuilder();
		for (TranslationAST c : children(select)) {
			switch (c.getType()) {
			case DISTINCT:
				sb.append("DISTINCT ");
				break;
			case TOP:
				top = c.getChild(0).getText();
				break;
			case SELECT_LIST:
				List<String> items = new ArrayList<String>();
				List<String> into = new ArrayList<String>();
				for (TranslationAST i : children(c)) {
					// "@a = x" is written as item x with a added to INTO. For example, "@a = x, @b
					// = y" gives "SELECT x, y INTO a, b". INTO comes right after the list and
					// before FROM.
					if (i.getType() == SELECT_ASSIGN) {
						into.add(i.getChild(0).getText());
						items.add(expression(i.getChild(1)));
					}
					else if (i.getType() == STAR) {
						items.add("*");
					}
					else {
						TranslationAST alias = i.getChild(1);
						items.add(expression(i.getChild(0)) + (alias == null ? "" : " " + alias(alias.getText())));
					}
				}
				sb.append(String.join(", ", items));
				if (!into.isEmpty()) {
					sb.append(" INTO ").append(String.join(", ", into));
				}
				break;
			case UNION:
				// The union's text, for example "UNION ALL", goes before its own query, which is
				// written recursively with its own DUAL and TOP handling.
				tail.append(" ").append(c.getText()).append(" ").append(query(c.getChild(0)));
				break;
			default:
				// Every other child is a clause. Only a FROM child stops " FROM DUAL" from being
				// added.
				from |= c.getType() == FROM;
				sb.append(" ").append(clause(c));
			}
		}
		if (!from) {
			sb.append(" FROM DUAL");
		}
		if (top != null) {
			sb.append(" FETCH FIRST ").append(top).append(" ROWS ONLY");
		}
		return sb.append(tail).toString();
	}

	/** FROM, WHERE, GROUP BY, HAVING or ORDER BY. */
	private String clause(TranslationAST c) throws RecognitionException {
		// Starts with the clause keyword from the node text and a space, for example "WHERE ".
		StringBuilder sb = new StringBuilder(c.getText()).append(' ');
		switch (c.getType()) {
		case FROM:
			String sep = "";
			for (TranslationAST t : children(c)) {
				// A JOIN is added after the previous source without a comma. Its text, for example
				// "LEFT JOIN", comes first, then the table and an optional ON condition.
				if (t.getType() == JOIN) {
					sb.append(" ").append(t.getText()).append(" ").append(tableRef(t.getChild(0)));
					if (t.getChild(1) != null) {
						sb.append(" ON ").append(expression(t.getChild(1)));
					}
				}
				else {
					sb.append(sep).append(tableRef(t));
				}
				sep = ", ";
			}
			return sb.toString();
		case ORDER_BY:
			List<String> items = new ArrayList<String>();
			for (TranslationAST i : children(c)) {
				// The node text is the direction. When it is empty, no direction is written: "x
				// DESC" or just "x".
				items.add(expression(i.getChild(0)) + (i.getText().isEmpty() ? "" : " " + i.getText()));
			}
			return sb.append(String.join(", ", items)).toString();
		default:
			// WHERE and HAVING hold one expression. GROUP BY holds several, comma-joined.
			return sb.append(list(c, ", ")).toString();
		}
	}

	private String tableRef(TranslationAST t) throws RecognitionException {
		// Child 0 can be any expression, such as a name or a subquery. Child 1 is an optional
		// alias.
		TranslationAST alias = t.getChild(1);
		return expression(t.getChild(0)) + (alias == null ? "" : " " + alias.getText());
	}

	private String list(TranslationAST parent, String separator) throws RecognitionException {
		List<String> items = new ArrayList<String>();
		for (TranslationAST c : children(parent)) {
			items.add(expression(c));
		}
		return String.join(separator, items);
	}

	/** A column alias; a 'string' alias becomes a "quoted" one. */
	private static String alias(String text) {
		// Drops the outer quotes and turns doubled quotes into one. For example, 'it''s' becomes
		// "it's".
		if (text.startsWith("'")) {
			return "\"" + text.substring(1, text.length() - 1).replace("''", "'") + "\"";
		}
		return text;
	}

	private String expression(TranslationAST e) throws RecognitionException {
		List<TranslationAST> parts = children(e);
		switch (e.getType()) {
		case BINARY_OP:
			String op = (String) e.getAttribute("targetOperator");
			// Uses the operator chosen by SybaseExpressionAnalysis when it is set. For example,
			// '+' on strings was stored as '||'. Otherwise it uses the source operator text.
			return expression(parts.get(0)) + " " + (op == null ? e.getText() : op) + " " + expression(parts.get(1));
		case UNARY_OP:
			// Only NOT needs a space, as in "NOT x". Signs attach directly, as in "-x".
			return e.getText() + (e.getText().equals("NOT") ? " " : "") + expression(parts.get(0));
		case PAREN:
			return "(" + expression(parts.get(0)) + ")";
		case FUNCTION_CALL:
			// The targetName and niladic attributes come from SybaseExpressionAnalysis. A niladic
			// target such as SYSDATE is written without parentheses.
			String name = e.getAttribute("targetName") != null ? (String) e.getAttribute("targetName") : e.getText();
			if (Boolean.TRUE.equals(e.getAttribute("niladic"))) {
				return name;
			}
			return name + "(" + (Boolean.TRUE.equals(e.getAttribute("distinct")) ? "DISTINCT " : "") + list(e, ", ") + ")";
		case CASE:
			StringBuilder sb = new StringBuilder("CASE");
			for (TranslationAST c : parts) {
				if (c.getType() == WHEN) {
					sb.append(" WHEN ").append(expression(c.getChild(0))).append(" THEN ").append(expression(c.getChild(1)));
				}
				else if (c.getType() == ELSE) {
					sb.append(" ELSE ").append(expression(c.getChild(0)));
				}
				else {
					// A child that is neither WHEN nor ELSE is the operand of a simple CASE,
					// written straight after CASE.
					sb.append(" ").append(expression(c));
				}
			}
			return sb.append(" END").toString();
		case IS_NULL:
			return expression(parts.get(0)) + " " + e.getText();
		case LIKE:
			return expression(parts.get(0)) + " " + e.getText() + " " + expression(parts.get(1));
		case BETWEEN:
			return expression(parts.get(0)) + " " + e.getText() + " " + expression(parts.get(1)) + " AND " + expression(parts.get(2));
		case IN_LIST:
			// A subquery child is written with its own parentheses. Otherwise the value list is
			// wrapped here.
			if (parts.get(1).getType() == SUBQUERY) {
				return expression(parts.get(0)) + " " + e.getText() + " " + expression(parts.get(1));
			}
			List<String> items = new ArrayList<String>();
			for (TranslationAST c : parts.subList(1, parts.size())) {
				items.add(expression(c));
			}
			return expression(parts.get(0)) + " " + e.getText() + " (" + String.join(", ", items) + ")";
		case EXISTS:
			return "EXISTS " + expression(parts.get(0));
		case CURRENT_OF:
			return "CURRENT OF " + expression(parts.get(0));
		case SUBQUERY:
			return "(" + query(parts.get(0)) + ")";
		case CAST:
			return "CAST(" + expression(parts.get(0)) + " AS " + declaration(targetType(parts.get(1))) + ")";
		default:
			return e.getText();
		}
	}

	/** The type as declared: large objects, DATE, XMLTYPE and cursors take no size. */
	private static String declaration(TranslationDataType type) {
		// Size-less types are written by bare name. The others use the type's toString form.
		switch (type.getDataType()) {
		case "CLOB": case "NCLOB": case "BLOB": case "DATE": case "XMLTYPE": case "SYS_REFCURSOR": case "REFCURSOR":
			return type.getDataType();
		default:
			return type.toString();
		}
	}

	/**
	 * Reads the "targetType" attribute that an earlier pass attached to the type node. This class
	 * never sets it.
	 */
	private static TranslationDataType targetType(TranslationAST type) {
		return (TranslationDataType) type.getAttribute("targetType");
	}

	/**
	 * Copies the children into a list so callers can index them and take sublists after a name or
	 * table child.
	 */
	private static List<TranslationAST> children(TranslationAST node) {
		List<TranslationAST> list = new ArrayList<TranslationAST>();
		for (AST c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
			list.add((TranslationAST) c);
		}
		return list;
	}
}
