package oracle.spatial.rdf.server;

import java.util.List;
import java.util.regex.Pattern;

public class UserDefinedAggHandler implements FilterFuncHandler {
 
  public static final String USER_DEFINED_AGG_PREFIX = "http://xmlns.oracle.com/rdf/aggExtensions/";
  private static final Pattern AGG_NAME_PATTERN = Pattern.compile(
      "(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"\\u0000]+\")(?:\\.(?:[A-Za-z][A-Za-z0-9_$#]*|\"[^\"\\u0000]+\"))*");

  private static String aggName(String function) throws RDFException {
    String name = function.substring(USER_DEFINED_AGG_PREFIX.length(), function.length());
    if (!AGG_NAME_PATTERN.matcher(name).matches()) {
      throw new RDFException("Invalid user defined aggregate name: " + name);
    }
    return name;
  }
  public UserDefinedAggHandler(){
  }
  
  @Override
  public String genSQL(List<String[]> filterTerms,String function, String distinct) throws RDFException{
    String SQL="";
    String aggSQL="";
    if (filterTerms.size()==1)
    { 
      SQL+="MDSYS.SDO_RDF_TERM("+filterTerms.get(0)[1]+", "+filterTerms.get(0)[2]+"||"+filterTerms.get(0)[3]+", "+
      filterTerms.get(0)[4]+","+filterTerms.get(0)[5]+", "+filterTerms.get(0)[6]+")";
      
      aggSQL = aggName(function)+"("+distinct+SQL+")";
      
    }else {
      if (distinct.contains("DISTINCT")){
        throw new RDFException("User defined aggregates with 2 or more arguments don't support DISTINCT expresssion.");
      }
      for (int i=0;i<filterTerms.size();i++)
      {
        SQL+="MDSYS.SDO_RDF_TERM("+filterTerms.get(i)[1]+", "+filterTerms.get(i)[2]+"||"+filterTerms.get(i)[3]+", "+
        filterTerms.get(i)[4]+","+filterTerms.get(i)[5]+", "+filterTerms.get(i)[6]+"),\n";
      }
      SQL=SQL.substring(0, SQL.length()-2);
        aggSQL = aggName(function)+"("+distinct+"MDSYS.SDO_RDF_TERM_LIST(\n"+SQL+"\n))";
    }
    return aggSQL;
  }
}
