/*
 * Generates SQL for the SPARQL numeric functions ABS, ROUND, CEIL, FLOOR and RAND. Each argument
 * comes as the value columns of an RDF term (slots 1-5: value name, type, literal type, language,
 * long value); its number is taken with sem_apis.getV$NumericVal and the result is a numeric SQL
 * expression.
 */
package oracle.spatial.rdf.server;

import java.util.List;

/** SQL for the numeric filter functions. */
public class NumericFilterHandler implements FilterFuncHandler {

  public NumericFilterHandler() {
  }

  private static String num(String[] a) {
    return "sem_apis.getV$NumericVal(" + a[1] + "," + a[2] + "," + a[3] + "," + a[4] + "," + a[5] + ")";
  }

  public String genSQL(List<String[]> args, String funcName, String baseUri) throws RDFException {
    if (funcName.equals("RAND"))
      return "DBMS_RANDOM.VALUE";
    if (args.size() != 1)
      throw new RDFException("Function " + funcName + " takes one argument");
    String n = num(args.get(0));
    if (funcName.equals("ABS"))
      return "ABS(" + n + ")";
    if (funcName.equals("ROUND"))
      return "FLOOR(" + n + " + 0.5)";
    if (funcName.equals("CEIL"))
      return "CEIL(" + n + ")";
    if (funcName.equals("FLOOR"))
      return "FLOOR(" + n + ")";
    return "";
  }
}
