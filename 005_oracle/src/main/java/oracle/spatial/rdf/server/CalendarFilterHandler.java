/*
 * Generates SQL for the SPARQL date and time functions NOW, YEAR, MONTH, DAY, HOURS, MINUTES and
 * SECONDS. An argument comes as the value columns of an RDF term (slots 1-5); its timestamp is
 * taken with sem_apis.getV$DateTimeTZVal and the part is read with EXTRACT.
 */
package oracle.spatial.rdf.server;

import java.util.List;

/** SQL for the date and time filter functions. */
public class CalendarFilterHandler implements FilterFuncHandler {

  public CalendarFilterHandler() {
  }

  private static String ts(String[] a) {
    return "sem_apis.getV$DateTimeTZVal(" + a[1] + "," + a[2] + "," + a[3] + "," + a[4] + "," + a[5] + ")";
  }

  public String genSQL(List<String[]> args, String funcName, String baseUri) throws RDFException {
    if (funcName.equals("NOW"))
      return "SYSTIMESTAMP";
    if (args.size() != 1)
      throw new RDFException("Function " + funcName + " takes one argument");
    String t = ts(args.get(0));
    if (funcName.equals("YEAR"))
      return "EXTRACT(YEAR FROM " + t + ")";
    if (funcName.equals("MONTH"))
      return "EXTRACT(MONTH FROM " + t + ")";
    if (funcName.equals("DAY"))
      return "EXTRACT(DAY FROM " + t + ")";
    if (funcName.equals("HOURS"))
      return "EXTRACT(HOUR FROM " + t + ")";
    if (funcName.equals("MINUTES"))
      return "EXTRACT(MINUTE FROM " + t + ")";
    if (funcName.equals("SECONDS"))
      return "EXTRACT(SECOND FROM " + t + ")";
    return "";
  }
}
