/*
 * Turns an XSD constructor call such as xsd:integer(?a) into a call to the matching sem_apis cast
 * function. It requires exactly one argument term, chooses the cast from the type URI, and passes
 * the term's columns at positions 1 to 5 (1 to 6 for string) to GenerateQuery.buildFuncCall. The
 * boolean cast is wrapped in a comparison with 1.
 */
package oracle.spatial.rdf.server;

import java.util.Arrays;
import java.util.List;

public class XSDConstructFilterHandler implements FilterFuncHandler {
  public static final String BOOL_OP = "sem_apis.castToBoolean";
  public static final String DOUBLE_OP = "sem_apis.castToDouble";
  public static final String FLOAT_OP = "sem_apis.castToFloat";
  public static final String DECIMAL_OP = "sem_apis.castToDecimal";
  public static final String INTEGER_OP = "sem_apis.castToInteger";
  public static final String DATETIME_OP = "sem_apis.castToDateTime";
  public static final String STRING_OP = "sem_apis.castToString";

  public XSDConstructFilterHandler() {
  }

/*  For example:
 *  SQL Gen for a function filter, for eg. xsd:Integer(?a) ,will look like this:
 *  {?a|VAL_TYPE|LIT|LANG_LIT|LONG_LIT|XSD_TYPE}
 *  with data {http://ab.example/b|3|http://ab.example/b||}
 *  this gen will be passed  xsd:Integer or int and [{?a|VAL_TYPE|LIT|LANG_LIT|LONG_LIT|XSD_TYPE}]
 *   parameter as the filterTerms paramter.
 *  This will generate:
 *  sem_apis.castToInteger(VAL_TYPE, LIT, LANG_LIT, LONG_LIT, XSD_TYPE)
 *  sem_apis.castToString returns one additional parameter. Output of the cast to string 
 *  (1st arg) is this SDO_RDF_TERM result (decomposed into its parts). The secont arg is
 *  the language code (if lang string).
 *  For eg: sem_apis.castToString(VAL_TYPE, LIT, LANG_LIT, LONG_LIT, XSD_TYPE, LANG)
 */
  @Override
  public String genSQL(List<String[]> filterTerms, String type, String st) throws RDFException {
    String SQL = "";

    // The indexes pick entries of the argument's String[]. Entry 0 is never passed.
    int[] subsPositions = {1, 2, 3, 4, 5};

    // Checked before the type lookup, so a wrong argument count is reported even for an unknown
    // type.
    if (filterTerms.size() != 1)
      throw new RDFException("Invalid number of arguments to " + type + ". Expecting 1 argument");

    if (type.equals("http://www.w3.org/2001/XMLSchema#string")) {
      SQL = STRING_OP;
      // The string cast takes one more input, so position 6 of the term is passed as well.
      subsPositions = new int[] {1, 2, 3, 4, 5, 6};
    } else if (type.equals("http://www.w3.org/2001/XMLSchema#boolean")) {
      SQL = BOOL_OP;
    } else if (type.equals("http://www.w3.org/2001/XMLSchema#dateTime")) {
      SQL = DATETIME_OP;
    } else if (type.equals("http://www.w3.org/2001/XMLSchema#integer") || type.equals("http://www.w3.org/2001/XMLSchema#int")) {
      SQL = INTEGER_OP;
    } else if (type.equals("http://www.w3.org/2001/XMLSchema#decimal")) {
      SQL = DECIMAL_OP;
    } else if (type.equals("http://www.w3.org/2001/XMLSchema#double")) {
      SQL = DOUBLE_OP;
    } else if (type.equals("http://www.w3.org/2001/XMLSchema#float")) {
      SQL = FLOAT_OP;
    } else
      throw new RDFException("Unrecognized XSD constructor function");

    String funcSQL = GenerateQuery.buildFuncCall(SQL, subsPositions, Arrays.asList(filterTerms.get(0)));
    
    // The boolean cast's result is compared with 1, turning the call into a SQL condition that a
    // filter can use directly.
    if (SQL==BOOL_OP)
      funcSQL="("+funcSQL+" = 1)";
    return funcSQL;
  }

}
