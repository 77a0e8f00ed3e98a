/*
 * Generates SQL for one family of FILTER functions (string, text, numeric, spatial, user-defined ...).
 */
package oracle.spatial.rdf.server;

import java.util.List;

/** Generates SQL for one family of FILTER functions (string, text, numeric, spatial, user-defined ...). */
public interface FilterFuncHandler {
  /** Returns the SQL text of a function call over the given argument expressions. */
  String genSQL(List<String[]> args, String funcName, String extra) throws RDFException;
}
