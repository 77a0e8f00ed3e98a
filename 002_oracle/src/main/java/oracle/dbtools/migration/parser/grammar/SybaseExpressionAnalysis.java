/*
 * Works out the kind of each Sybase expression bottom up (string, int, real, date, boolean, from the literal kinds
 * the parser main gives, the declared types of variables and the result of operators and functions) and maps
 * operators and built-in functions through the dialect's operator mapper: '+' joining strings becomes '||', '%'
 * becomes MOD, isnull becomes NVL, charindex takes its arguments in INSTR order, getdate() becomes SYSDATE.
 */
package oracle.dbtools.migration.parser.grammar;

import antlr.collections.AST;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.parser.helper.IExpressionOperatorMapper;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

/**
 * Expression pass of the Sybase translator; the kind is the node's "kind" attribute.
 */
public class SybaseExpressionAnalysis extends PLSQLTranslation {
	protected void leave(TranslationAST node) {
		IExpressionOperatorMapper mapper = getHelper().getExpressionHelper().getExpressionOperatorMapper();
		String kind = null;
		switch (node.getType()) {
		case VARIABLE:
			kind = kindOf((TranslationDataType) node.getAttribute("dataType"));
			break;
		case CAST:
			kind = kindOf((TranslationDataType) node.getChild(1).getAttribute("dataType"));
			break;
		case PAREN:
		case UNARY_OP:
			kind = node.getText().equals("NOT") ? "boolean" : kind(node.getChild(0));
			break;
		case CASE:
			TranslationAST first = node.getChild(Boolean.TRUE.equals(node.getAttribute("simple")) ? 1 : 0);
			kind = kind(first.getChild(first.getType() == WHEN ? 1 : 0));
			break;
		case BINARY_OP:
			String left = kind(node.getChild(0));
			String right = kind(node.getChild(1));
			String op = mapper.mapOperator(node.getText(), left, right);
			if (Character.isLetter(op.charAt(0)) && !op.equals("AND") && !op.equals("OR")) {
				node.setType(FUNCTION_CALL);
				node.setText(op);
				kind = left;
			}
			else {
				node.setAttribute("targetOperator", op);
				if (op.equals("||")) {
					kind = "string";
				}
				else if ("+-*/&|^".contains(op)) {
					kind = "real".equals(left) || "real".equals(right) ? "real" : left != null ? left : right;
				}
				else {
					kind = "boolean";
				}
			}
			break;
		case FUNCTION_CALL:
			kind = function(node, mapper);
			break;
		default:
			kind = getHelper().getLiteralType(node.getType());
		}
		if (kind != null) {
			node.setAttribute("kind", kind);
		}
	}

	/** Maps a function call and returns its kind. */
	private String function(TranslationAST node, IExpressionOperatorMapper mapper) {
		String name = node.getText();
		String target = mapper.mapFunction(name);
		if (target != null) {
			if (mapper.swapsArguments(name) && node.getNumberOfChildren() >= 2) {
				AST a = node.getFirstChild();
				AST b = a.getNextSibling();
				a.setNextSibling(b.getNextSibling());
				b.setNextSibling(a);
				node.setFirstChild(b);
			}
			node.setAttribute("targetName", target);
			if (mapper.isNiladic(target)) {
				node.setAttribute("niladic", Boolean.TRUE);
			}
			name = target;
		}
		switch (name.toUpperCase()) {
		case "SYSDATE":
			return "date";
		case "LENGTH": case "INSTR": case "COUNT":
			return "int";
		case "SUBSTR": case "UPPER": case "LOWER": case "LTRIM": case "RTRIM": case "USER": case "STR": case "CHAR":
			return "string";
		case "NVL": case "MAX": case "MIN": case "ABS": case "COALESCE":
			return node.getNumberOfChildren() > 0 ? kind(node.getChild(0)) : null;
		default:
			return null;
		}
	}

	private static String kind(TranslationAST node) {
		return node == null ? null : (String) node.getAttribute("kind");
	}

	/** The kind of a Sybase source type. */
	static String kindOf(TranslationDataType type) {
		if (type == null) {
			return null;
		}
		String t = type.getDataType().toLowerCase().replace("[", "").replace("]", "");
		if (t.contains("char") || t.contains("text") || t.equals("sysname") || t.equals("longsysname")) {
			return "string";
		}
		if (t.contains("date") || t.equals("time")) {
			return "date";
		}
		if (t.contains("int") || t.equals("bit")) {
			return "int";
		}
		return "real";
	}
}
