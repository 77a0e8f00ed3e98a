package oracle.spatial.rdf.server;

import java.util.List;
import java.util.regex.Pattern;

public class UserDefinedFuncHandler implements FilterFuncHandler {
 
  public static final String USER_DEFINED_FUNC_PREFIX ="http://xmlns.oracle.com/rdf/extensions/";
  private static final Pattern FUNC_NAME_PATTERN = Pattern.compile(
      "(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"\\u0000]+\")(?:\\.(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"\\u0000]+\"))*");

  private static String funcName(String function) throws RDFException {
    String name = function.substring(USER_DEFINED_FUNC_PREFIX.length(), function.length());
    if (!FUNC_NAME_PATTERN.matcher(name).matches()) {
      throw new RDFException("Invalid user defined function name: " + name);
    }
    return name;
  }
  public UserDefinedFuncHandler(){
  }
  
  @Override
  public String genSQL(List<String[]> filterTerms, String function, String st) throws RDFException{
    String SQL="";
    String funcSQL="";
      for (int i=0;i<filterTerms.size();i++)
      {
        SQL+="MDSYS.SDO_RDF_TERM("+filterTerms.get(i)[1]+", "+filterTerms.get(i)[2]+"||"+filterTerms.get(i)[3]+", "+
        filterTerms.get(i)[4]+","+filterTerms.get(i)[5]+", "+filterTerms.get(i)[6]+"),\n";
      }
      if (SQL.length() > 0)
        SQL=SQL.substring(0, SQL.length()-2);
      funcSQL = funcName(function)+"(MDSYS.SDO_RDF_TERM_LIST(\n"+SQL+"\n))";
    return funcSQL;
  }
}
