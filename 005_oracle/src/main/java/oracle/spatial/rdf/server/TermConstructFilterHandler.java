/*
 * Turns SPARQL term-constructing functions into sem_apis SQL calls built from the column slots of
 * each String[] argument. IRI and URI share one call, TIMEZONE and TZ share one call with a flag,
 * and UUID and STRUUID take no arguments. An unmatched name returns an empty string.
 */
package oracle.spatial.rdf.server;

import java.util.List;

public class TermConstructFilterHandler implements FilterFuncHandler {

	public static final String URI_FUNC = "URI";
	public static final String IRI_FUNC = "IRI";
	public static final String BNODE_FUNC = "BNODE";
	public static final String STRLANG_FUNC = "STRLANG";
	public static final String STRDT_FUNC = "STRDT";
	public static final String TIMEZONE_FUNC = "TIMEZONE";
	public static final String TZ_FUNC = "TZ";
	public static final String UUID_FUNC = "UUID";
	public static final String STRUUID_FUNC = "STRUUID";

	public static final String URI_OP = "sem_apis.sparql_uri";
	public static final String BNODE_OP = "sem_apis.sparql_bnode";
	public static final String STRLANG_OP = "sem_apis.sparql_strlang";
	public static final String STRDT_OP = "sem_apis.sparql_strdt";
	public static final String TIMEZONE_OP = "sem_apis.sparql_timezone";
	public static final String UUID_OP = "sem_apis.sparql_uuid";
	public static final String STRUUID_OP = "sem_apis.sparql_struuid";

	public TermConstructFilterHandler() {

	}

	@Override
	public String genSQL(List<String[]> args, String funcName, String baseUri)
			throws RDFException {
		String sql = "";

		if (funcName.equals(IRI_FUNC) || funcName.equals(URI_FUNC)) {

			// baseUri is inserted between single quotes as a SQL string literal and becomes the
			// last parameter.
			sql = URI_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + "," + args.get(0)[3] + "," + args.get(0)[4]
					+ "," + args.get(0)[5] + ", '" + String.valueOf(baseUri).replace("'", "''") + "')";
		}
		if (funcName.equals(BNODE_FUNC)) {
			// With an argument, the call passes that argument's slots 1 to 5 and a flag of 0. With
			// no arguments, it passes five NULLs and a flag of 1.
			if (args.size() > 0) {
				sql = BNODE_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + "," + args.get(0)[3] + "," + args.get(0)[4]
						+ "," + args.get(0)[5] + ", 0)";
			} else {

				sql = BNODE_OP + "(NULL,NULL,NULL,NULL,NULL,1)";

			}
		}
		if (funcName.equals(STRLANG_FUNC)) {
			// The call passes the lexical argument's six slots followed by slots 1 to 5 of the
			// language argument.
			sql = STRLANG_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + "," + args.get(0)[3] + "," + args.get(0)[4]
					+ "," + args.get(0)[5] + "," + args.get(0)[6] + "," + args.get(1)[1] + "," + args.get(1)[2] + ","
					+ args.get(1)[3] + "," + args.get(1)[4] + "," + args.get(1)[5] + ")";
		}
		if (funcName.equals(STRDT_FUNC)) {
			// Only slots 1 to 3 of the datatype argument are passed after the six slots of the
			// value.
			sql = STRDT_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + "," + args.get(0)[3] + "," + args.get(0)[4]
					+ "," + args.get(0)[5] + "," + args.get(0)[6] + "," + args.get(1)[1] + "," + args.get(1)[2] + ","
					+ args.get(1)[3] + ")";
		}
		if (funcName.equals(TIMEZONE_FUNC) || funcName.equals(TZ_FUNC)) {
			// The flag is 1 for TIMEZONE and 0 for TZ, so both names reach one SQL function.
			int flag = funcName.equals(TIMEZONE_FUNC) ? 1 : 0;
			sql = TIMEZONE_OP + "(" + args.get(0)[1] + "," + args.get(0)[2] + "," + args.get(0)[3] + ","
					+ args.get(0)[4] + "," + args.get(0)[5] + "," + flag + ")";
		}
		// contains matches both UUID and STRUUID, and equals then separates them. sql is still
		// empty here because no earlier name contains UUID, so += leaves only the STRUUID call.
		if (funcName.contains(UUID_FUNC)) {
			if (funcName.equals(UUID_FUNC))
				sql = UUID_OP + " ()";
			else
				sql += STRUUID_OP + " ()";
		}
		return sql;
	}
}
