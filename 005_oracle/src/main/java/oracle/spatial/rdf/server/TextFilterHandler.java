/*
 * Maps two text-search function URIs to SQL CONTAINS and SCORE expressions, first checking each
 * argument's type code in slot 7 and, for the first CONTAINS argument, slot 8. Argument shapes
 * that fail the check raise RDFException, and any other name returns an empty string.
 */
package oracle.spatial.rdf.server;

import java.util.List;

public class TextFilterHandler implements FilterFuncHandler {

	public static final String ORATXT_CONTAINS = "http://xmlns.oracle.com/rdf/textContains";
	public static final String ORATXT_SCORE = "http://xmlns.oracle.com/rdf/textScore";

	public static final String CONTAINS_OP = "CONTAINS";
	public static final String SCORE_OP = "SCORE";

	public TextFilterHandler() {

	}

	@Override
	public String genSQL(List<String[]> args, String funcName, String baseUri)
			throws RDFException {
		String sql = "";
		if (funcName.equals(ORATXT_CONTAINS)) {
			// Slot 7 is parsed with Integer.valueOf, so a non-numeric value throws
			// NumberFormatException before the shape check completes.
			if (args.size() == 2
					&& Integer.valueOf(args.get(0)[7]).intValue() == 4
					&& args.get(0)[8].equals("LOCAL_VAR")
					&& Integer.valueOf(args.get(1)[7]).intValue() == 20) {
				// The SQL uses slot 2 of the variable argument and slot 0 of the literal argument.
				sql = CONTAINS_OP + "(" + args.get(0)[2] + "," + args.get(1)[0]
						+ ") > 0";
			} else if (args.size() == 3
					&& Integer.valueOf(args.get(0)[7]).intValue() == 4
					&& args.get(0)[8].equals("LOCAL_VAR")
					&& Integer.valueOf(args.get(1)[7]).intValue() == 20
					&& Integer.valueOf(args.get(2)[7]).intValue() == 12) {
				// The third argument contributes its slot 9 constant as the extra CONTAINS
				// parameter.
				sql = CONTAINS_OP + "(" + args.get(0)[2] + "," + args.get(1)[0]
						+ "," + args.get(2)[9] + ") > 0";
			} else {
				throw new RDFException("Invalid invocation of "
						+ funcName
						+ ": "
						+ "first argument must be a local variable,"
						+ " second argument must be a plain literal"
						+ " and an optional third argument must be a constant"
						+ " numeric value");
			}
		} else if (funcName.equals(ORATXT_SCORE)) {
			if (args.size() == 1
					&& Integer.valueOf(args.get(0)[7]).intValue() == 12) {
				// The slot 9 constant becomes the SCORE argument, the same slot used as the third
				// CONTAINS parameter, so a SCORE can refer to a CONTAINS call.
				sql = "SCORE(" + args.get(0)[9] + ")";
			} else {
				throw new RDFException("Invalid invocation of " + funcName
						+ ": " + "first argument must be a constant"
						+ " numeric value");
			}
		}
		return sql;
	}

}
