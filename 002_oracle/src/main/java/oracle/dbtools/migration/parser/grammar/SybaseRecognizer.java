/*
 * Parses Sybase T-SQL into the source tree the passes walk. A script is a series of batches parted by GO; a batch
 * holds CREATE PROCEDURE, CREATE TRIGGER or plain statements: DECLARE, SET, SELECT (with @variable = expression
 * items), INSERT, UPDATE, DELETE, IF/ELSE, WHILE, BEGIN…END, PRINT, RETURN, EXEC, BREAK, CONTINUE, RAISERROR, the
 * cursor statements (DECLARE … CURSOR FOR, OPEN, FETCH … INTO, CLOSE, DEALLOCATE) and the transaction statements.
 * Expressions follow T-SQL precedence (OR, AND, NOT, comparisons and predicates, additive, multiplicative, unary)
 * with function calls, CASE, CAST/CONVERT and subqueries. Keywords are matched without regard to case.
 */
package oracle.dbtools.migration.parser.grammar;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;

import oracle.dbtools.migration.parser.ext.RosettaRecognizer;
import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

/**
 * Recognizer of the Sybase grammar; builds a tree of TranslationAST nodes.
 */
public class SybaseRecognizer extends RosettaRecognizer implements SybaseTokenTypes {
	/**
	 * Operator texts that predicate() turns into one BINARY_OP. They are checked only on OP tokens
	 * and only once per predicate, so one comparison is taken and any later one is left to the
	 * caller.
	 */
	private static final Set<String> COMPARISONS = new HashSet<String>(Arrays.asList("=", "<>", "!=", "<", ">", "<=", ">=", "!<", "!>"));

	/**
	 * The 3 given to the parent matches the deepest lookahead this class asks for, the isKw(3,
	 * "CURSOR") test in statementBody.
	 */
	public SybaseRecognizer(TokenStream tokenStream) {
		super(tokenStream, 3);
	}

	/** script : (GO | ';' | createProcedure | statement)* EOF */
	public void parseScript() throws RecognitionException, TokenStreamException {
		TranslationAST script = node(SCRIPT, "SCRIPT");
		// Each GO or ';' between batches is dropped, so the SCRIPT node holds only triggers,
		// procedures and statements in source order. CREATE TRIGGER is tested before the general
		// CREATE branch because both start with CREATE. Any other CREATE goes to createProcedure,
		// which then demands PROC or PROCEDURE.
		while (LA(1) != Token.EOF_TYPE) {
			if (isKw(1, "GO") || isOp(1, ";")) {
				consume();
			}
			else if (isKw(1, "CREATE") && isKw(2, "TRIGGER")) {
				script.addChild(createTrigger());
			}
			else if (isKw(1, "CREATE")) {
				script.addChild(createProcedure());
			}
			else {
				script.addChild(statement());
			}
		}
		// The tree is handed back through returnAST, the ANTLR parser field for the last built
		// tree, not as a return value.
		returnAST = script;
	}

	/** CREATE PROC[EDURE] name [(] parameters [)] AS statements (up to GO or the end) */
	private TranslationAST createProcedure() throws RecognitionException, TokenStreamException {
		// start is taken before CREATE is matched, so the node's "line" attribute records where
		// CREATE stands.
		Token start = LT(1);
		matchKw("CREATE");
		// PROC is consumed as it is; otherwise matchKw insists on PROCEDURE, e.g. CREATE TABLE
		// fails with "PROCEDURE expected, found 'TABLE'".
		if (!isKw(1, "PROC")) {
			matchKw("PROCEDURE");
		}
		else {
			consume();
		}
		TranslationAST proc = node(CREATE_PROCEDURE, "CREATE PROCEDURE", start);
		proc.addChild(name());
		TranslationAST params = node(PARAMETERS, "PARAMETERS");
		// The parameter list may be wrapped in parentheses; paren remembers whether '(' was taken,
		// so ')' is demanded only then.
		boolean paren = isOp(1, "(");
		if (paren) {
			consume();
		}
		// Parameters are read while a VARIABLE comes next, so an empty list ends at once, and the
		// list ends at the first parameter not followed by a comma. Each PARAMETER has the
		// variable leaf as child 0 and its DATATYPE as child 1, the layout the declaration pass
		// reads; a default expression comes third.
		while (LA(1) == VARIABLE) {
			TranslationAST p = node(PARAMETER, "PARAMETER", LT(1));
			p.addChild(leaf());
			p.addChild(dataType());
			if (isOp(1, "=")) {
				consume();
				p.addChild(expression());
			}
			// OUTPUT or OUT is not kept as a node but as the "output" attribute set to TRUE; an
			// input parameter has no such attribute.
			if (isKw(1, "OUTPUT") || isKw(1, "OUT")) {
				consume();
				p.setAttribute("output", Boolean.TRUE);
			}
			params.addChild(p);
			if (!isOp(1, ",")) {
				break;
			}
			consume();
		}
		if (paren) {
			matchOp(")");
		}
		proc.addChild(params);
		// The body runs to GO or the end of input, so a procedure takes every statement left in
		// its batch.
		matchKw("AS");
		proc.addChild(batchBody());
		return proc;
	}

	/** CREATE TRIGGER name ON table FOR|AFTER event [, event]… AS statements (up to GO or the end) */
	private TranslationAST createTrigger() throws RecognitionException, TokenStreamException {
		Token start = LT(1);
		matchKw("CREATE");
		matchKw("TRIGGER");
		TranslationAST trigger = node(CREATE_TRIGGER, "CREATE TRIGGER", start);
		trigger.addChild(name());
		matchKw("ON");
		TranslationAST table = name();
		// AFTER and FOR are treated alike: each is consumed and neither is recorded.
		if (!isKw(1, "AFTER")) {
			matchKw("FOR");
		}
		else {
			consume();
		}
		// The events are joined in source order as one upper-cased text, e.g. "for insert, update"
		// gives "INSERT OR UPDATE". The leading-comma test lets each pass consume the comma the
		// previous while test saw.
		StringBuilder events = new StringBuilder();
		do {
			if (isOp(1, ",")) {
				consume();
			}
			if (!isKw(1, "INSERT") && !isKw(1, "UPDATE") && !isKw(1, "DELETE")) {
				throw error("INSERT, UPDATE or DELETE expected, found '" + LT(1).getText() + "'");
			}
			events.append(events.length() == 0 ? "" : " OR ").append(LT(1).getText().toUpperCase());
			consume();
		}
		while (isOp(1, ","));
		// The TRIGGER_EVENTS node carries the event text and owns the table name, so the trigger's
		// children are name, events with table, then body.
		TranslationAST on = node(TRIGGER_EVENTS, events.toString());
		on.addChild(table);
		trigger.addChild(on);
		matchKw("AS");
		trigger.addChild(batchBody());
		return trigger;
	}

	/** The statements of a procedure or trigger body, up to GO or the end (stray ';' skipped). */
	private TranslationAST batchBody() throws RecognitionException, TokenStreamException {
		TranslationAST body = node(STATEMENT_LIST, "STATEMENTS");
		// Only GO or the end of input ends the body; GO itself is left for parseScript to consume.
		while (LA(1) != Token.EOF_TYPE && !isKw(1, "GO")) {
			if (isOp(1, ";")) {
				consume();
			}
			else {
				body.addChild(statement());
			}
		}
		return body;
	}

	/** One statement, with an optional ';' after it. */
	private TranslationAST statement() throws RecognitionException, TokenStreamException {
		// A trailing ';' is consumed with its statement, so the loops that skip ';' only see one
		// that stands alone.
		TranslationAST s = statementBody();
		if (isOp(1, ";")) {
			consume();
		}
		return s;
	}

	private TranslationAST statementBody() throws RecognitionException, TokenStreamException {
		// t keeps the first token for the "line" attribute and for the texts of OPEN, CLOSE,
		// COMMIT and ROLLBACK nodes.
		Token t = LT(1);
		// A cursor declaration must be told apart from a variable DECLARE before the general
		// branch below; three tokens are inspected: DECLARE, a plain or quoted name, then CURSOR.
		// Variables arrive as VARIABLE tokens, so they never match here.
		if (isKw(1, "DECLARE") && (LA(2) == ID || LA(2) == QUOTED_ID) && isKw(3, "CURSOR")) {
			consume();
			// The node text is the cursor name, read before it is consumed; the next two consume
			// calls drop the name and CURSOR.
			TranslationAST c = node(CURSOR_DECL, LT(1).getText(), t);
			consume();
			consume();
			matchKw("FOR");
			c.addChild(select());
			// FOR READ ONLY leaves no attribute. FOR UPDATE sets "forUpdate" to the column text,
			// empty when no OF follows; e.g. FOR UPDATE OF a, b gives " OF a, b".
			if (isKw(1, "FOR")) {
				// FOR READ ONLY | FOR UPDATE [OF columns]
				consume();
				if (isKw(1, "READ")) {
					consume();
					matchKw("ONLY");
				}
				else {
					matchKw("UPDATE");
					String columns = "";
					if (isKw(1, "OF")) {
						consume();
						do {
							if (isOp(1, ",")) {
								consume();
							}
							columns += (columns.isEmpty() ? " OF " : ", ") + name().getText();
						}
						while (isOp(1, ","));
					}
					c.setAttribute("forUpdate", columns);
				}
			}
			return c;
		}
		if (isKw(1, "OPEN") || isKw(1, "CLOSE")) {
			consume();
			// OPEN and CLOSE share this branch; the node type is chosen from the keyword's text,
			// whatever its case.
			TranslationAST c = node(t.getText().equalsIgnoreCase("OPEN") ? OPEN : CLOSE, t.getText().toUpperCase(), t);
			c.addChild(name());
			return c;
		}
		if (isKw(1, "DEALLOCATE")) {
			consume();
			// The CURSOR word after DEALLOCATE is optional and dropped.
			if (isKw(1, "CURSOR")) {
				consume();
			}
			TranslationAST d = node(DEALLOCATE, "DEALLOCATE", t);
			d.addChild(name());
			return d;
		}
		if (isKw(1, "FETCH")) {
			consume();
			TranslationAST f = node(FETCH, "FETCH", t);
			f.addChild(name());
			matchKw("INTO");
			// FETCH needs at least one target, and each must be a VARIABLE token or matchType
			// raises an error.
			do {
				if (isOp(1, ",")) {
					consume();
				}
				f.addChild(matchType(VARIABLE));
			}
			while (isOp(1, ","));
			return f;
		}
		if (isKw(1, "RAISERROR")) {
			// RAISERROR number ['message' | @variable] [, arguments]
			consume();
			TranslationAST r = node(RAISERROR, "RAISERROR", t);
			// The error number is read with additive(), so it stops before any comparison. A
			// message string or variable that follows without a comma becomes the second child;
			// comma-separated arguments come after.
			r.addChild(additive());
			if (LA(1) == STRING || LA(1) == DQ_STRING || LA(1) == VARIABLE) {
				r.addChild(leaf());
			}
			while (isOp(1, ",")) {
				consume();
				r.addChild(expression());
			}
			return r;
		}
		if (isKw(1, "DECLARE")) {
			consume();
			TranslationAST d = node(DECLARE, "DECLARE", t);
			// Each variable gets a VAR_DECL with the variable as child 0 and the DATATYPE as child
			// 1, the layout the declaration pass reads; an initial value is a third child. AS
			// between name and type is optional.
			do {
				if (isOp(1, ",")) {
					consume();
				}
				TranslationAST v = node(VAR_DECL, "VAR_DECL", LT(1));
				v.addChild(matchType(VARIABLE));
				if (isKw(1, "AS")) {
					consume();
				}
				v.addChild(dataType());
				if (isOp(1, "=")) {
					consume();
					v.addChild(expression());
				}
				d.addChild(v);
			}
			while (isOp(1, ","));
			return d;
		}
		if (isKw(1, "SET")) {
			consume();
			// SET @var = e becomes SET_VAR; anything else is a session option whose name goes into
			// the node text.
			if (LA(1) == VARIABLE) {
				TranslationAST s = node(SET_VAR, "SET", t);
				s.addChild(leaf());
				matchOp("=");
				s.addChild(expression());
				return s;
			}
			// SET option value: session options (NOCOUNT ON, ROWCOUNT 10, …)
			TranslationAST s = node(SET_OPTION, "SET " + LT(1).getText(), t);
			consume();
			// Exactly one token is kept as the option value, e.g. ON or 10.
			s.addChild(leaf());
			return s;
		}
		if (isKw(1, "SELECT")) {
			return select();
		}
		if (isKw(1, "INSERT")) {
			return insert();
		}
		if (isKw(1, "UPDATE")) {
			return update();
		}
		if (isKw(1, "DELETE")) {
			consume();
			TranslationAST d = node(DELETE, "DELETE", t);
			// FROM is optional after DELETE; the target is a tableRef, so an alias may follow it.
			if (isKw(1, "FROM")) {
				consume();
			}
			d.addChild(tableRef());
			if (isKw(1, "WHERE")) {
				d.addChild(where());
			}
			return d;
		}
		if (isKw(1, "IF")) {
			consume();
			TranslationAST i = node(IF, "IF", t);
			// IF and WHILE take one statement as body; several need BEGIN…END, which becomes a
			// BLOCK. An ELSE binds to the nearest IF, since an inner IF tests for ELSE first.
			i.addChild(expression());
			i.addChild(statement());
			if (isKw(1, "ELSE")) {
				consume();
				i.addChild(statement());
			}
			return i;
		}
		if (isKw(1, "WHILE")) {
			consume();
			TranslationAST w = node(WHILE, "WHILE", t);
			w.addChild(expression());
			w.addChild(statement());
			return w;
		}
		// BEGIN TRAN is tested on the second token before plain BEGIN; an optional transaction
		// name (an ID) is dropped.
		if (isKw(1, "BEGIN") && (isKw(2, "TRAN") || isKw(2, "TRANSACTION"))) {
			consume();
			consume();
			if (LA(1) == ID) {
				consume();
			}
			return node(BEGIN_TRAN, "BEGIN TRANSACTION", t);
		}
		if (isKw(1, "BEGIN")) {
			consume();
			TranslationAST b = node(BLOCK, "BLOCK", t);
			// Reaching the end of input before END gives the "END expected" error.
			while (!isKw(1, "END")) {
				if (LA(1) == Token.EOF_TYPE) {
					throw error("END expected");
				}
				if (isOp(1, ";")) {
					consume();
				}
				else {
					b.addChild(statement());
				}
			}
			consume();
			return b;
		}
		if (isKw(1, "COMMIT") || isKw(1, "ROLLBACK")) {
			consume();
			// TRAN, TRANSACTION or WORK and a name after it are optional and not kept; the node
			// type comes from the first keyword.
			if (isKw(1, "TRAN") || isKw(1, "TRANSACTION") || isKw(1, "WORK")) {
				consume();
				if (LA(1) == ID) {
					consume();
				}
			}
			return node(t.getText().equalsIgnoreCase("COMMIT") ? COMMIT : ROLLBACK, t.getText().toUpperCase(), t);
		}
		if (isKw(1, "PRINT")) {
			consume();
			TranslationAST p = node(PRINT, "PRINT", t);
			p.addChild(expression());
			return p;
		}
		if (isKw(1, "RETURN")) {
			consume();
			TranslationAST r = node(RETURN, "RETURN", t);
			int la = LA(1);
			// RETURN takes a value only when the next token can start one from this list;
			// otherwise it stands alone and the token begins what follows, e.g. RETURN then END.
			if (la == INT || la == REAL || la == VARIABLE || la == GLOBAL_VARIABLE || la == STRING || isOp(1, "(") || isOp(1, "-")) {
				r.addChild(expression());
			}
			return r;
		}
		if (isKw(1, "EXEC") || isKw(1, "EXECUTE")) {
			consume();
			TranslationAST e = node(EXEC, "EXEC", t);
			// For EXEC @status = proc the status variable goes on the "returnStatus" attribute,
			// not a child; leaf() consumes the variable and consume() drops '='.
			if (LA(1) == VARIABLE && isOp(2, "=")) {
				e.setAttribute("returnStatus", leaf());
				consume();
			}
			e.addChild(name());
			// Arguments are read while startsArgument allows; the loop ends at a token such as the
			// keyword of the next statement, or after the first argument not followed by a comma.
			while (LA(1) != Token.EOF_TYPE && !isOp(1, ";") && startsArgument()) {
				TranslationAST a = node(ARGUMENT, "ARGUMENT", LT(1));
				// A named argument @p = value keeps its name as the "parameter" attribute; OUTPUT
				// after an argument is consumed and not recorded.
				if (LA(1) == VARIABLE && isOp(2, "=")) {
					a.setAttribute("parameter", LT(1).getText());
					consume();
					consume();
				}
				a.addChild(expression());
				if (isKw(1, "OUTPUT") || isKw(1, "OUT")) {
					consume();
				}
				e.addChild(a);
				if (!isOp(1, ",")) {
					break;
				}
				consume();
			}
			return e;
		}
		if (isKw(1, "BREAK")) {
			consume();
			return node(BREAK, "BREAK", t);
		}
		if (isKw(1, "CONTINUE")) {
			consume();
			return node(CONTINUE, "CONTINUE", t);
		}
		throw error("statement expected, found '" + t.getText() + "'");
	}

	/** Whether the next token can begin an EXEC argument (a following statement begins with a keyword). */
	private boolean startsArgument() throws TokenStreamException {
		// Variables, literals, NULL and a leading minus start an argument; a plain ID does not, so
		// a statement starting with a word after EXEC is not taken as an argument.
		int la = LA(1);
		return la == VARIABLE || la == INT || la == REAL || la == STRING || la == DQ_STRING || la == MONEY || la == HEX
			|| isKw(1, "NULL") || isOp(1, "-");
	}

	/** SELECT [DISTINCT] [TOP n] items [FROM …] [WHERE …] [GROUP BY …] [HAVING …] [ORDER BY …] [UNION [ALL] select] */
	private TranslationAST select() throws RecognitionException, TokenStreamException {
		TranslationAST s = node(SELECT, "SELECT", LT(1));
		matchKw("SELECT");
		if (isKw(1, "DISTINCT")) {
			consume();
			// DISTINCT becomes the first child; ALL is dropped.
			s.addChild(node(DISTINCT, "DISTINCT"));
		}
		else if (isKw(1, "ALL")) {
			consume();
		}
		if (isKw(1, "TOP")) {
			consume();
			TranslationAST top = node(TOP, "TOP");
			// TOP accepts only an integer literal.
			top.addChild(matchType(INT));
			s.addChild(top);
		}
		TranslationAST list = node(SELECT_LIST, "SELECT_LIST");
		do {
			if (isOp(1, ",")) {
				consume();
			}
			list.addChild(selectItem());
		}
		while (isOp(1, ","));
		s.addChild(list);
		// The clauses are optional but tried only in this fixed order; a clause out of order is
		// left for the caller.
		if (isKw(1, "FROM")) {
			s.addChild(from());
		}
		if (isKw(1, "WHERE")) {
			s.addChild(where());
		}
		if (isKw(1, "GROUP")) {
			consume();
			matchKw("BY");
			TranslationAST g = node(GROUP_BY, "GROUP BY");
			expressionList(g);
			s.addChild(g);
		}
		if (isKw(1, "HAVING")) {
			consume();
			TranslationAST h = node(HAVING, "HAVING");
			h.addChild(expression());
			s.addChild(h);
		}
		if (isKw(1, "ORDER")) {
			consume();
			matchKw("BY");
			TranslationAST o = node(ORDER_BY, "ORDER BY");
			do {
				if (isOp(1, ",")) {
					consume();
				}
				TranslationAST item = node(SORT_ITEM, "");
				item.addChild(expression());
				if (isKw(1, "ASC") || isKw(1, "DESC")) {
					// A SORT_ITEM has empty text unless ASC or DESC follows, in which case the
					// upper-cased direction becomes its text.
					item.setText(LT(1).getText().toUpperCase());
					consume();
				}
				o.addChild(item);
			}
			while (isOp(1, ","));
			s.addChild(o);
		}
		// UNION nests the next select inside this one, so A UNION B UNION C is right-nested: A
		// holds UNION B, which holds UNION C.
		if (isKw(1, "UNION")) {
			consume();
			TranslationAST u = node(UNION, "UNION");
			if (isKw(1, "ALL")) {
				consume();
				u.setText("UNION ALL");
			}
			u.addChild(select());
			s.addChild(u);
		}
		return s;
	}

	/** '*' | @var = expression | alias = expression | expression [[AS] alias] */
	private TranslationAST selectItem() throws RecognitionException, TokenStreamException {
		if (isOp(1, "*")) {
			consume();
			return node(STAR, "*");
		}
		// @v = e assigns to a variable; leaf() takes the variable and consume() drops '='.
		if (LA(1) == VARIABLE && isOp(2, "=")) {
			TranslationAST a = node(SELECT_ASSIGN, "SELECT_ASSIGN", LT(1));
			a.addChild(leaf());
			consume();
			a.addChild(expression());
			return a;
		}
		TranslationAST item = node(SELECT_ITEM, "SELECT_ITEM", LT(1));
		// For alias = expression the ALIAS node is added after the expression, so both alias forms
		// give the same child order.
		if ((LA(1) == ID || LA(1) == QUOTED_ID) && isOp(2, "=")) {
			TranslationAST alias = node(ALIAS, LT(1).getText());
			consume();
			consume();
			item.addChild(expression());
			item.addChild(alias);
			return item;
		}
		item.addChild(expression());
		if (isKw(1, "AS")) {
			consume();
		}
		// A string literal also serves as alias, e.g. SELECT x 'total'.
		if (LA(1) == ID || LA(1) == QUOTED_ID || LA(1) == STRING) {
			item.addChild(node(ALIAS, LT(1).getText()));
			consume();
		}
		return item;
	}

	/** FROM tableRef ((',' tableRef) | ([INNER | LEFT|RIGHT|FULL [OUTER] | CROSS] JOIN tableRef [ON expression]))* */
	private TranslationAST from() throws RecognitionException, TokenStreamException {
		matchKw("FROM");
		TranslationAST f = node(FROM, "FROM");
		f.addChild(tableRef());
		// Each round takes a comma and another table, or join words then JOIN. The words are kept
		// in order, upper-cased and joined, e.g. left outer join gives "LEFT OUTER JOIN". Join
		// words without JOIN raise "JOIN expected"; anything else ends the clause.
		for (;;) {
			if (isOp(1, ",")) {
				consume();
				f.addChild(tableRef());
				continue;
			}
			StringBuilder kind = new StringBuilder();
			while (isKw(1, "INNER") || isKw(1, "LEFT") || isKw(1, "RIGHT") || isKw(1, "FULL") || isKw(1, "OUTER") || isKw(1, "CROSS")) {
				kind.append(LT(1).getText().toUpperCase()).append(' ');
				consume();
			}
			if (!isKw(1, "JOIN")) {
				if (kind.length() > 0) {
					throw error("JOIN expected");
				}
				return f;
			}
			consume();
			TranslationAST j = node(JOIN, kind + "JOIN");
			j.addChild(tableRef());
			// ON is optional, so CROSS JOIN parses without a condition; a condition becomes the
			// JOIN node's second child.
			if (isKw(1, "ON")) {
				consume();
				j.addChild(expression());
			}
			f.addChild(j);
		}
	}

	/** name [[AS] alias] | '(' select ')' [AS] alias */
	private TranslationAST tableRef() throws RecognitionException, TokenStreamException {
		TranslationAST t = node(TABLE_REF, "TABLE_REF", LT(1));
		// A parenthesised select becomes a SUBQUERY child, otherwise the table name; an alias may
		// follow either, with or without AS.
		if (isOp(1, "(")) {
			consume();
			TranslationAST q = node(SUBQUERY, "SUBQUERY");
			q.addChild(select());
			matchOp(")");
			t.addChild(q);
		}
		else {
			t.addChild(name());
		}
		if (isKw(1, "AS")) {
			consume();
		}
		if (LA(1) == ID || LA(1) == QUOTED_ID) {
			t.addChild(node(ALIAS, LT(1).getText()));
			consume();
		}
		return t;
	}

	private TranslationAST where() throws RecognitionException, TokenStreamException {
		matchKw("WHERE");
		TranslationAST w = node(WHERE, "WHERE");
		// WHERE CURRENT OF cursor needs two tokens of lookahead and yields a CURRENT_OF node with
		// the cursor name instead of an expression.
		if (isKw(1, "CURRENT") && isKw(2, "OF")) {
			consume();
			consume();
			TranslationAST c = node(CURRENT_OF, "CURRENT OF");
			c.addChild(name());
			w.addChild(c);
			return w;
		}
		w.addChild(expression());
		return w;
	}

	/** INSERT [INTO] name ['(' columns ')'] (VALUES '(' expressions ')' | select) */
	private TranslationAST insert() throws RecognitionException, TokenStreamException {
		TranslationAST i = node(INSERT, "INSERT", LT(1));
		matchKw("INSERT");
		if (isKw(1, "INTO")) {
			consume();
		}
		i.addChild(name());
		// A '(' right after the table name is read as the column list.
		if (isOp(1, "(")) {
			consume();
			TranslationAST cols = node(COLUMN_LIST, "COLUMNS");
			do {
				if (isOp(1, ",")) {
					consume();
				}
				cols.addChild(name());
			}
			while (isOp(1, ","));
			matchOp(")");
			i.addChild(cols);
		}
		// Without VALUES the rows must come from a select, which select() enforces by matching
		// SELECT.
		if (isKw(1, "VALUES")) {
			consume();
			matchOp("(");
			TranslationAST v = node(VALUES, "VALUES");
			expressionList(v);
			matchOp(")");
			i.addChild(v);
		}
		else {
			i.addChild(select());
		}
		return i;
	}

	/** UPDATE tableRef SET column = expression (',' column = expression)* [FROM …] [WHERE …] */
	private TranslationAST update() throws RecognitionException, TokenStreamException {
		TranslationAST u = node(UPDATE, "UPDATE", LT(1));
		matchKw("UPDATE");
		u.addChild(tableRef());
		matchKw("SET");
		do {
			if (isOp(1, ",")) {
				consume();
			}
			TranslationAST s = node(SET_CLAUSE, "=");
			// The SET target is a variable leaf or a possibly qualified name; each assignment is
			// its own SET_CLAUSE child after the table ref.
			s.addChild(LA(1) == VARIABLE ? leaf() : name());
			matchOp("=");
			s.addChild(expression());
			u.addChild(s);
		}
		while (isOp(1, ","));
		if (isKw(1, "FROM")) {
			u.addChild(from());
		}
		if (isKw(1, "WHERE")) {
			u.addChild(where());
		}
		return u;
	}

	/** name ['(' n|max [',' n] ')']; the two-word names double precision and … varying are joined. */
	private TranslationAST dataType() throws RecognitionException, TokenStreamException {
		Token t = LT(1);
		if (t.getType() != ID && t.getType() != QUOTED_ID) {
			throw error("data type expected, found '" + t.getText() + "'");
		}
		consume();
		String name = t.getText();
		// Two-word types are joined with one space in source spelling, e.g. "double precision" or
		// "char varying"; the second word must be an ID token.
		if (LA(1) == ID && (LT(1).getText().equalsIgnoreCase("precision") || LT(1).getText().equalsIgnoreCase("varying"))) {
			name = name + " " + LT(1).getText();
			consume();
		}
		TranslationDataType type = new TranslationDataType(name);
		// The first value is taken as any token, so max fits as well as a number; a scale must be
		// an INT, e.g. numeric(10,2) gives precision "10" and scale "2". With no parentheses the
		// precision stays unset, which the data type pass checks for CAST.
		if (isOp(1, "(")) {
			consume();
			type.setPrecision(LT(1).getText());
			consume();
			if (isOp(1, ",")) {
				consume();
				type.setScale(matchType(INT).getText());
			}
			matchOp(")");
		}
		// The TranslationDataType itself goes on the "dataType" attribute, where the later passes
		// read it.
		TranslationAST d = node(DATATYPE, type.toString(), t);
		d.setAttribute("dataType", type);
		return d;
	}

	/** A name of one to three parts (db.owner.object; db..object leaves the owner out). */
	private TranslationAST name() throws RecognitionException, TokenStreamException {
		Token t = LT(1);
		if (t.getType() != ID && t.getType() != QUOTED_ID) {
			throw error("name expected, found '" + t.getText() + "'");
		}
		// Parts are joined with dots in source spelling, and an empty part keeps both dots:
		// db..tab gives "db..tab". A '*' is allowed as a part, as in t.*.
		StringBuilder sb = new StringBuilder(t.getText());
		consume();
		while (isOp(1, ".")) {
			consume();
			sb.append('.');
			if (isOp(1, ".")) {
				continue;
			}
			if (LA(1) != ID && LA(1) != QUOTED_ID && !isOp(1, "*")) {
				throw error("name expected after '.'");
			}
			sb.append(LT(1).getText());
			consume();
		}
		return node(NAME, sb.toString(), t);
	}

	/**
	 * One or more comma-separated expressions, each added to parent in order.
	 */
	private void expressionList(TranslationAST parent) throws RecognitionException, TokenStreamException {
		do {
			if (isOp(1, ",")) {
				consume();
			}
			parent.addChild(expression());
		}
		while (isOp(1, ","));
	}

	/** expression : and (OR and)* */
	private TranslationAST expression() throws RecognitionException, TokenStreamException {
		// The ladder runs expression (OR), and, not, predicate, additive, multiplicative, unary,
		// primary; each binary level loops left-associatively, e.g. a OR b OR c gives OR(OR(a, b),
		// c).
		TranslationAST left = and();
		while (isKw(1, "OR")) {
			consume();
			left = binary("OR", left, and());
		}
		return left;
	}

	private TranslationAST and() throws RecognitionException, TokenStreamException {
		TranslationAST left = not();
		while (isKw(1, "AND")) {
			consume();
			left = binary("AND", left, not());
		}
		return left;
	}

	private TranslationAST not() throws RecognitionException, TokenStreamException {
		// NOT is right-recursive and binds looser than comparisons, so NOT a = b is NOT over (a =
		// b).
		if (isKw(1, "NOT")) {
			consume();
			TranslationAST n = node(UNARY_OP, "NOT");
			n.addChild(not());
			return n;
		}
		return predicate();
	}

	/** EXISTS (select) | additive [comparison additive | IS [NOT] NULL | [NOT] LIKE | [NOT] IN | [NOT] BETWEEN] */
	private TranslationAST predicate() throws RecognitionException, TokenStreamException {
		if (isKw(1, "EXISTS")) {
			consume();
			TranslationAST e = node(EXISTS, "EXISTS");
			e.addChild(subquery());
			return e;
		}
		TranslationAST left = additive();
		// E.g. a !< b becomes a BINARY_OP with text "!<" and children a and b.
		if (LA(1) == OP && COMPARISONS.contains(LT(1).getText())) {
			String op = LT(1).getText();
			consume();
			return binary(op, left, additive());
		}
		if (isKw(1, "IS")) {
			consume();
			String text = "IS NULL";
			if (isKw(1, "NOT")) {
				consume();
				text = "IS NOT NULL";
			}
			matchKw("NULL");
			TranslationAST n = node(IS_NULL, text);
			n.addChild(left);
			return n;
		}
		String not = "";
		// NOT is taken here only when LIKE, IN or BETWEEN follows, and it prefixes the node text:
		// x NOT IN (1, 2) gives IN_LIST "NOT IN" with children x, 1, 2.
		if (isKw(1, "NOT") && (isKw(2, "LIKE") || isKw(2, "IN") || isKw(2, "BETWEEN"))) {
			consume();
			not = "NOT ";
		}
		if (isKw(1, "LIKE")) {
			consume();
			TranslationAST l = node(LIKE, not + "LIKE");
			l.addChild(left);
			l.addChild(additive());
			return l;
		}
		if (isKw(1, "IN")) {
			consume();
			TranslationAST in = node(IN_LIST, not + "IN");
			in.addChild(left);
			// '(' followed by SELECT decides between a subquery and a value list.
			if (isOp(1, "(") && isKw(2, "SELECT")) {
				in.addChild(subquery());
			}
			else {
				matchOp("(");
				expressionList(in);
				matchOp(")");
			}
			return in;
		}
		if (isKw(1, "BETWEEN")) {
			consume();
			TranslationAST b = node(BETWEEN, not + "BETWEEN");
			b.addChild(left);
			// Bounds are additive expressions, so the AND between them is matched here and not
			// taken by and().
			b.addChild(additive());
			matchKw("AND");
			b.addChild(additive());
			return b;
		}
		return left;
	}

	private TranslationAST additive() throws RecognitionException, TokenStreamException {
		TranslationAST left = multiplicative();
		// Bitwise &, | and ^ share this level with + and -, so a + b & c parses as (a + b) & c.
		while (isOp(1, "+") || isOp(1, "-") || isOp(1, "&") || isOp(1, "|") || isOp(1, "^") || isOp(1, "||")) {
			String op = LT(1).getText();
			consume();
			left = binary(op, left, multiplicative());
		}
		return left;
	}

	private TranslationAST multiplicative() throws RecognitionException, TokenStreamException {
		TranslationAST left = unary();
		while (isOp(1, "*") || isOp(1, "/") || isOp(1, "%")) {
			String op = LT(1).getText();
			consume();
			left = binary(op, left, unary());
		}
		return left;
	}

	private TranslationAST unary() throws RecognitionException, TokenStreamException {
		// Signs nest by recursion, so - - x gives two UNARY_OP nodes.
		if (isOp(1, "-") || isOp(1, "+") || isOp(1, "~")) {
			TranslationAST u = node(UNARY_OP, LT(1).getText());
			consume();
			u.addChild(unary());
			return u;
		}
		return primary();
	}

	private TranslationAST primary() throws RecognitionException, TokenStreamException {
		Token t = LT(1);
		switch (t.getType()) {
		// Literals and variables become leaves that keep their token type.
		case INT: case REAL: case HEX: case MONEY: case STRING: case DQ_STRING: case VARIABLE: case GLOBAL_VARIABLE:
			return leaf();
		default:
		}
		if (isKw(1, "NULL")) {
			consume();
			return node(NULL_LITERAL, "NULL", t);
		}
		if (isOp(1, "(")) {
			// '(' followed by SELECT is a scalar subquery; any other parenthesis keeps a PAREN
			// node, so grouping survives in the tree.
			if (isKw(2, "SELECT")) {
				return subquery();
			}
			consume();
			TranslationAST p = node(PAREN, "()");
			p.addChild(expression());
			matchOp(")");
			return p;
		}
		if (isKw(1, "CASE")) {
			return caseExpression();
		}
		if (isKw(1, "CAST")) {
			consume();
			matchOp("(");
			TranslationAST c = node(CAST, "CAST", t);
			c.addChild(expression());
			matchKw("AS");
			c.addChild(dataType());
			matchOp(")");
			return c;
		}
		if (isKw(1, "CONVERT")) {
			consume();
			matchOp("(");
			// CONVERT(type, expr[, style]) gets the same CAST node type as CAST(expr AS type),
			// with children reordered to expression then DATATYPE, so the data type pass reads the
			// type as child 1 in both; a style goes on the "style" attribute.
			TranslationAST c = node(CAST, "CONVERT", t);
			TranslationAST type = dataType();
			matchOp(",");
			c.addChild(expression());
			c.addChild(type);
			if (isOp(1, ",")) {
				consume();
				c.setAttribute("style", expression());
			}
			matchOp(")");
			return c;
		}
		// A name followed by '(' is a function call; LEFT, RIGHT and UPDATE are keywords, so they
		// pass only when '(' follows.
		if (t.getType() == ID || t.getType() == QUOTED_ID || (t.getType() == KEYWORD && (isKw(1, "LEFT") || isKw(1, "RIGHT") || isKw(1, "UPDATE")) && isOp(2, "("))) {
			if (isOp(2, "(")) {
				consume();
				consume();
				TranslationAST f = node(FUNCTION_CALL, t.getText(), t);
				// A '*' argument becomes a STAR child, as in count(*); DISTINCT inside the call is
				// kept as the "distinct" attribute, and empty parentheses leave the node
				// childless.
				if (isOp(1, "*")) {
					consume();
					f.addChild(node(STAR, "*"));
				}
				else if (!isOp(1, ")")) {
					if (isKw(1, "DISTINCT")) {
						consume();
						f.setAttribute("distinct", Boolean.TRUE);
					}
					expressionList(f);
				}
				matchOp(")");
				return f;
			}
			// Without '(' the identifier is a possibly qualified name.
			return name();
		}
		throw error("expression expected, found '" + t.getText() + "'");
	}

	/** CASE [operand] (WHEN e THEN e)+ [ELSE e] END */
	private TranslationAST caseExpression() throws RecognitionException, TokenStreamException {
		TranslationAST c = node(CASE, "CASE", LT(1));
		matchKw("CASE");
		// A simple CASE has an operand before the first WHEN; it is marked with "simple" and kept
		// as child 0 ahead of the WHEN nodes.
		if (!isKw(1, "WHEN")) {
			c.setAttribute("simple", Boolean.TRUE);
			c.addChild(expression());
		}
		while (isKw(1, "WHEN")) {
			consume();
			// Each WHEN node holds its condition, then its result.
			TranslationAST w = node(WHEN, "WHEN");
			w.addChild(expression());
			matchKw("THEN");
			w.addChild(expression());
			c.addChild(w);
		}
		if (isKw(1, "ELSE")) {
			consume();
			TranslationAST e = node(ELSE, "ELSE");
			e.addChild(expression());
			c.addChild(e);
		}
		matchKw("END");
		return c;
	}

	private TranslationAST subquery() throws RecognitionException, TokenStreamException {
		// A subquery always has parentheses, which are matched here and not kept.
		matchOp("(");
		TranslationAST q = node(SUBQUERY, "SUBQUERY");
		q.addChild(select());
		matchOp(")");
		return q;
	}

	private TranslationAST binary(String op, TranslationAST left, TranslationAST right) {
		// Operator text becomes the node text, with left and right operands as children 0 and 1.
		TranslationAST b = node(BINARY_OP, op);
		b.addChild(left);
		b.addChild(right);
		return b;
	}

	private boolean isKw(int i, String kw) throws TokenStreamException {
		Token t = LT(i);
		// A keyword matches whether the lexer gave it as KEYWORD or ID, in any case.
		return (t.getType() == KEYWORD || t.getType() == ID) && t.getText().equalsIgnoreCase(kw);
	}

	private boolean isOp(int i, String op) throws TokenStreamException {
		Token t = LT(i);
		// Operators match on exact text.
		return t.getType() == OP && t.getText().equals(op);
	}

	private void matchKw(String kw) throws RecognitionException, TokenStreamException {
		if (!isKw(1, kw)) {
			throw error(kw + " expected, found '" + LT(1).getText() + "'");
		}
		consume();
	}

	private void matchOp(String op) throws RecognitionException, TokenStreamException {
		if (!isOp(1, op)) {
			throw error("'" + op + "' expected, found '" + LT(1).getText() + "'");
		}
		consume();
	}

	/** The next token as a leaf node of its own type, which must be the given one. */
	private TranslationAST matchType(int type) throws RecognitionException, TokenStreamException {
		// A wrong token type raises an error naming the token found.
		if (LA(1) != type) {
			throw error("unexpected '" + LT(1).getText() + "'");
		}
		return leaf();
	}

	/** The next token as a leaf node, consumed. */
	private TranslationAST leaf() throws TokenStreamException {
		// The node is built from the token, so it keeps the token's type and text.
		TranslationAST n = (TranslationAST) astFactory.create(LT(1));
		consume();
		return n;
	}

	private TranslationAST node(int type, String text) {
		return (TranslationAST) astFactory.create(type, text);
	}

	private TranslationAST node(int type, String text, Token at) {
		TranslationAST n = node(type, text);
		// The "line" attribute records where the construct starts, for messages in later passes.
		n.setAttribute("line", at.getLine());
		return n;
	}

	private RecognitionException error(String message) throws TokenStreamException {
		// The exception is returned, not thrown, so callers write throw error(...); it carries the
		// file name plus the line and column of the current lookahead token.
		return new RecognitionException(message, getFilename(), LT(1).getLine(), LT(1).getColumn());
	}
}
