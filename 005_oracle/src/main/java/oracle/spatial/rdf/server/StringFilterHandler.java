/*
 * Turns a SPARQL string function call into a SQL expression that calls a matching sem_apis
 * function. Each argument is a String[] in which slots 1 to 5 hold column expressions and slot 6
 * holds the CLOB column expression. genSQL checks the function name against a chain of independent
 * ifs, and each branch copies those slots into the call in a fixed order. Two-argument functions
 * pair the same slot of both arguments into one list per slot. The class keeps no state, and a
 * name that matches no branch yields an empty string.
 */
package oracle.spatial.rdf.server;

import java.util.List;

public class StringFilterHandler implements FilterFuncHandler {

	/**
	 * These names are matched with case-sensitive equals, so funcName must arrive in upper case
	 * for any branch to fire.
	 */
	public static final String CONTAINS_FUNC = "CONTAINS";
	public static final String STRLEN_FUNC = "STRLEN";
	public static final String UCASE_FUNC = "UCASE";
	public static final String LCASE_FUNC = "LCASE";

	public static final String STRSTARTS_FUNC = "STRSTARTS";
	public static final String STRENDS_FUNC = "STRENDS";
	public static final String SUBSTR_FUNC = "SUBSTR";
	public static final String CONCAT_FUNC = "CONCAT";
	public static final String ENCODE_FOR_URI_FUNC = "ENCODE_FOR_URI";
	public static final String STRBEFORE_FUNC = "STRBEFORE";
	public static final String STRAFTER_FUNC = "STRAFTER";

	/**
	 * These are the SQL function names written into the output, one per supported function.
	 */
	public static final String CONTAINS_OP = "sem_apis.sparql_contains";
	public static final String STRLEN_OP = "sem_apis.sparql_strlen";
	public static final String UCASE_OP = "sem_apis.sparql_ucase";
	public static final String LCASE_OP = "sem_apis.sparql_lcase";
	public static final String ENCODE_FOR_URI_OP = "sem_apis.sparql_encode_for_uri";

	public static final String SUBSTR_OP = "sem_apis.sparql_substr";
	public static final String STRBEFORE_OP = "sem_apis.sparql_strbefore";
	public static final String STRAFTER_OP = "sem_apis.sparql_strafter";
	public static final String CONCAT_OP = "sem_apis.sparql_concat";
	public static final String STRSTARTS_OP = "sem_apis.sparql_strstarts";
	public static final String STRENDS_OP = "sem_apis.sparql_strends";

	public StringFilterHandler() {
	}

	@Override
	public String genSQL(List<String[]> args, String funcName, String baseUri)
			throws RDFException {
		// This stays empty when funcName matches no constant, so the caller receives "" rather
		// than an exception.
		String sql = "";
		if (funcName.equals(CONTAINS_FUNC)) {
			// This builds six parameters: five varchar lists and one CLOB list, each pairing slot
			// i of the first and second argument. For example, slot 1 gives
			// SYS.ODCIVarchar2List(a[1],b[1]). At least two arguments with seven slots each are
			// required, or get throws.
			String text = " SYS.ODCIVarchar2List(" + args.get(0)[1] + ","
					+ args.get(1)[1] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[2] + "," + args.get(1)[2] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[3] + ","
					+ args.get(1)[3] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[4] + "," + args.get(1)[4] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[5] + ","
					+ args.get(1)[5] + "),\n " + "MDSYS.RDF_CLOBS     ("
					+ args.get(0)[6] + "," + args.get(1)[6] + ")";
			// The "> 0" comparison turns the numeric result into a boolean filter condition.
			sql = CONTAINS_OP + "(" + text + ") > 0";
		}
		if (funcName.equals(STRLEN_FUNC)) {
			// A single-argument function passes all six slots of its only argument.
			sql = STRLEN_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + ","
					+ args.get(0)[3] + "," + args.get(0)[4] + ","
					+ args.get(0)[5] + "," + args.get(0)[6] + ")";
		}
		if (funcName.equals(SUBSTR_FUNC)) {
			// The string argument passes all six slots, while the start position is converted with
			// getV$NumericVal from slots 1 to 5 of the second argument, with no CLOB slot. The
			// trailing comma leaves room for the length parameter.
			String text = SUBSTR_OP + "(" + args.get(0)[1] + "," + args.get(0)[2]
					+ "," + args.get(0)[3] + "," + args.get(0)[4] + ","
					+ args.get(0)[5] + "," + args.get(0)[6] + ","
					+ "sem_apis.getV$NumericVal" + "(" + args.get(1)[1]
					+ "," + args.get(1)[2] + "," + args.get(1)[3] + ","
					+ args.get(1)[4] + "," + args.get(1)[5] + "),";

			// optional length argument; -1 when absent
			if (args.size() == 3) {
				// The "))" closes both the getV$NumericVal call and the outer SUBSTR call.
				sql = text + "sem_apis.getV$NumericVal" + "("
						+ args.get(2)[1] + "," + args.get(2)[2] + ","
						+ args.get(2)[3] + "," + args.get(2)[4] + ","
						+ args.get(2)[5] + "))";

			} else
				sql = text + "-1)";
		}
		if (funcName.equals(UCASE_FUNC)) {
			sql = UCASE_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + ","
					+ args.get(0)[3] + "," + args.get(0)[4] + ","
					+ args.get(0)[5] + "," + args.get(0)[6] + ")";
		}
		if (funcName.equals(LCASE_FUNC)) {
			sql = LCASE_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + ","
					+ args.get(0)[3] + "," + args.get(0)[4] + ","
					+ args.get(0)[5] + "," + args.get(0)[6] + ")";
		}
		if (funcName.equals(STRSTARTS_FUNC)) {
			String text = " SYS.ODCIVarchar2List(" + args.get(0)[1] + ","
					+ args.get(1)[1] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[2] + "," + args.get(1)[2] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[3] + ","
					+ args.get(1)[3] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[4] + "," + args.get(1)[4] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[5] + ","
					+ args.get(1)[5] + "),\n " + "MDSYS.RDF_CLOBS     ("
					+ args.get(0)[6] + "," + args.get(1)[6] + ")";
			// STRSTARTS and STRENDS compare with "= 1", while CONTAINS uses "> 0".
			sql = STRSTARTS_OP + "(" + text + ") = 1";
		}

		if (funcName.equals(STRENDS_FUNC)) {
			String text = " SYS.ODCIVarchar2List(" + args.get(0)[1] + ","
					+ args.get(1)[1] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[2] + "," + args.get(1)[2] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[3] + ","
					+ args.get(1)[3] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[4] + "," + args.get(1)[4] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[5] + ","
					+ args.get(1)[5] + "),\n " + "MDSYS.RDF_CLOBS     ("
					+ args.get(0)[6] + "," + args.get(1)[6] + ")";
			sql = STRENDS_OP + "(" + text + ") = 1";
		}
		if (funcName.equals(CONCAT_FUNC)) {
			// one list per value column, the last one holding the CLOB values
			for (int i = 1; i < 7; i++) {
				// sql starts empty and collects the lists from earlier iterations, so each pass
				// adds to it rather than replacing it.
				String text = sql;
				if (i < 6)
					text += "SYS.ODCIVarchar2List(";
				else
					text += "MDSYS.RDF_CLOBS (";
				for (int j = 0; j < args.size(); j++) {
					if (j > 0)
						text += ", ";
					text += args.get(j)[i];
				}
				if (i == 6)
					sql = text + ")";
				else
					sql = text + "),";
			}
			// The accumulated lists are wrapped in the CONCAT call only after all six are built.
			sql = CONCAT_OP + "(" + sql + ")";
		}
		if (funcName.equals(ENCODE_FOR_URI_FUNC)) {
			// Only slots 1 to 5 are used here, and getV$StringAndLangVal first reduces them to a
			// single value for the encoding call.
			sql = ENCODE_FOR_URI_OP + "("
					+ "sem_apis.getV$StringAndLangVal" + "("
					+ args.get(0)[1] + "," + args.get(0)[2] + ","
					+ args.get(0)[3] + "," + args.get(0)[4] + ","
					+ args.get(0)[5] + "))";
		}
		if (funcName.equals(STRBEFORE_FUNC)) {
			String text = " SYS.ODCIVarchar2List(" + args.get(0)[1] + ","
					+ args.get(1)[1] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[2] + "," + args.get(1)[2] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[3] + ","
					+ args.get(1)[3] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[4] + "," + args.get(1)[4] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[5] + ","
					+ args.get(1)[5] + "),\n " + "MDSYS.RDF_CLOBS     ("
					+ args.get(0)[6] + "," + args.get(1)[6] + ")";

			// STRBEFORE and STRAFTER add no comparison, so the result is a value expression rather
			// than a boolean condition.
			sql = STRBEFORE_OP + "(" + text + ")";

		}
		if (funcName.equals(STRAFTER_FUNC)) {
			String text = " SYS.ODCIVarchar2List(" + args.get(0)[1] + ","
					+ args.get(1)[1] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[2] + "," + args.get(1)[2] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[3] + ","
					+ args.get(1)[3] + "),\n " + "SYS.ODCIVarchar2List("
					+ args.get(0)[4] + "," + args.get(1)[4] + "),\n "
					+ "SYS.ODCIVarchar2List(" + args.get(0)[5] + ","
					+ args.get(1)[5] + "),\n " + "MDSYS.RDF_CLOBS     ("
					+ args.get(0)[6] + "," + args.get(1)[6] + ")";
			sql = STRAFTER_OP + "(" + text + ")";
		}
		return sql;
	}

}
