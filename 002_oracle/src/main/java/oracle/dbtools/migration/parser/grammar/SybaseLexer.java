/*
 * Splits Sybase T-SQL text into tokens: words (reserved words as KEYWORD, other names as ID), bracketed names,
 * @variables and @@globals, numbers (integer, real, hex, $money), 'strings' and N'strings', "strings" (Sybase
 * reads double quotes as string quotes while quoted_identifier is off, its default), operators and punctuation,
 * and the two comment forms (-- to the end of the line, and slash-star blocks), which the parser main hides from
 * the recognizer. White space is skipped.
 */
package oracle.dbtools.migration.parser.grammar;

import java.io.Reader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import antlr.CharStreamException;
import antlr.Token;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;
import antlr.RecognitionException;

import oracle.dbtools.migration.parser.ext.RosettaLexer;

/**
 * Lexer of the Sybase grammar.
 */
public class SybaseLexer extends RosettaLexer implements SybaseTokenTypes {
	/** The words that are never names. */
	static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
		"ALL", "AND", "AS", "ASC", "BEGIN", "BETWEEN", "BREAK", "BY", "CASE", "CAST", "COMMIT", "CONTINUE", "CONVERT",
		"CLOSE", "CREATE", "CROSS", "CURSOR", "DEALLOCATE", "DECLARE", "DELETE", "DESC", "DISTINCT", "ELSE", "END", "EXEC", "EXECUTE", "EXISTS", "FETCH", "FOR", "FROM",
		"FULL", "GO", "GROUP", "HAVING", "IF", "IN", "INNER", "INSERT", "INTO", "IS", "JOIN", "LEFT", "LIKE", "NOT",
		"NULL", "ON", "OPEN", "OR", "ORDER", "OUTER", "OUTPUT", "PRINT", "PROC", "PROCEDURE", "RAISERROR", "RETURN", "RIGHT", "ROLLBACK",
		"SELECT", "SET", "THEN", "TOP", "TRAN", "TRANSACTION", "UNION", "UPDATE", "VALUES", "WHEN", "WHERE", "WHILE"));

	private static final Set<String> TWO_CHAR_OPERATORS = new HashSet<String>(Arrays.asList("<=", ">=", "<>", "!=", "!<", "!>", "||"));

	public SybaseLexer(Reader in) {
		super(in);
	}

	public Token nextToken() throws TokenStreamException {
		try {
			for (;;) {
				resetText();
				char c = LA(1);
				if (c == EOF_CHAR) {
					return makeToken(Token.EOF_TYPE);
				}
				if (c == '\n') {
					consume();
					newline();
					continue;
				}
				if (Character.isWhitespace(c)) {
					consume();
					continue;
				}
				return token(scan(c));
			}
		}
		catch (CharStreamException e) {
			throw new TokenStreamException(e.getMessage());
		}
		catch (RecognitionException e) {
			throw new TokenStreamRecognitionException(e);
		}
	}

	private Token token(int type) {
		Token t = makeToken(type);
		t.setText(getText());
		return t;
	}

	/** Consumes one token starting with c and returns its type. */
	private int scan(char c) throws CharStreamException, RecognitionException {
		char c2 = LA(2);
		if (c == '-' && c2 == '-') {
			while (LA(1) != '\n' && LA(1) != EOF_CHAR) {
				consume();
			}
			return SL_COMMENT;
		}
		if (c == '/' && c2 == '*') {
			consume();
			consume();
			while (!(LA(1) == '*' && LA(2) == '/')) {
				if (LA(1) == EOF_CHAR) {
					throw error("unterminated comment");
				}
				if (LA(1) == '\n') {
					newline();
				}
				consume();
			}
			consume();
			consume();
			return ML_COMMENT;
		}
		if ((c == 'N' || c == 'n') && c2 == '\'') {
			consume();
			quoted('\'');
			return STRING;
		}
		if (c == '\'') {
			quoted('\'');
			return STRING;
		}
		if (c == '"') {
			quoted('"');
			return DQ_STRING;
		}
		if (c == '[') {
			while (LA(1) != ']') {
				if (LA(1) == EOF_CHAR) {
					throw error("unterminated name");
				}
				consume();
			}
			consume();
			return QUOTED_ID;
		}
		if (c == '@') {
			consume();
			int type = VARIABLE;
			if (LA(1) == '@') {
				consume();
				type = GLOBAL_VARIABLE;
			}
			word();
			return type;
		}
		if (c == '0' && (c2 == 'x' || c2 == 'X')) {
			consume();
			consume();
			while (Character.digit(LA(1), 16) >= 0) {
				consume();
			}
			return HEX;
		}
		if (c == '$' && (Character.isDigit(c2) || c2 == '.')) {
			consume();
			number();
			return MONEY;
		}
		if (Character.isDigit(c) || (c == '.' && Character.isDigit(c2))) {
			return number();
		}
		if (Character.isLetter(c) || c == '_' || c == '#') {
			word();
			return KEYWORDS.contains(getText().toUpperCase()) ? KEYWORD : ID;
		}
		consume();
		if (TWO_CHAR_OPERATORS.contains(String.valueOf(c) + LA(1))) {
			consume();
		}
		return OP;
	}

	private void word() throws CharStreamException {
		while (Character.isLetterOrDigit(LA(1)) || LA(1) == '_' || LA(1) == '#' || LA(1) == '$') {
			consume();
		}
	}

	private int number() throws CharStreamException {
		int type = INT;
		while (Character.isDigit(LA(1))) {
			consume();
		}
		if (LA(1) == '.') {
			type = REAL;
			consume();
			while (Character.isDigit(LA(1))) {
				consume();
			}
		}
		if ((LA(1) == 'e' || LA(1) == 'E') && (Character.isDigit(LA(2)) || LA(2) == '-' || LA(2) == '+')) {
			type = REAL;
			consume();
			consume();
			while (Character.isDigit(LA(1))) {
				consume();
			}
		}
		return type;
	}

	/** Consumes a quoted text; a doubled quote stands for one. */
	private void quoted(char q) throws CharStreamException, RecognitionException {
		consume();
		for (;;) {
			char c = LA(1);
			if (c == EOF_CHAR) {
				throw error("unterminated string");
			}
			consume();
			if (c == '\n') {
				newline();
			}
			if (c == q) {
				if (LA(1) != q) {
					return;
				}
				consume();
			}
		}
	}

	private RecognitionException error(String message) {
		return new RecognitionException(message, getFilename(), getLine(), getColumn());
	}
}
