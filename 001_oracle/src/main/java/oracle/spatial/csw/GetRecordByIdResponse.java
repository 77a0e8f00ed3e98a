/*
 * Holds the output of a CSW GetRecordById request while it is built. A single query result
 * document with its type can be stored, and results and their type strings can also be gathered
 * into two lists. Each response gets its own empty XMLDocument, and the root element is kept in a
 * separate field set by the caller; nothing here links that root to the document.
 */
package oracle.spatial.csw;

import java.util.ArrayList;

import oracle.spatial.util.Logger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * J2SE Class created for Internal Use: An object of this class represents a CSW GetRecordByIdResponse object.
 * 
 */


public class GetRecordByIdResponse
{
  static Logger logger = Logger.getLogger("oracle.spatial.csw.GetRecordByIdResponse");
	
  /**
   * Both lists are created with the object, so their getters never return null for a fresh
   * response.
   */
  ArrayList queryResults = new ArrayList();
  ArrayList queryResultTypes = new ArrayList();
  /**
   * A new empty document per response, returned directly by getXMLDocument for the caller to fill.
   */
  XMLDocument resultDoc = new XMLDocument();
  XMLElement root = null;
  
  /**
   * The single result and its type are separate from the two lists below; setting one does not add
   * to the lists.
   */
  XMLDocument queryResult = null;
  String type = null;
  
  /**
   * setQueryResult - the query result.
   * @param queryResult
   *
   */
  public void setQueryResult( XMLDocument queryResult )
  {
    this.queryResult = queryResult;
  }
  
  /**
   * getQueryResult - the query result.
   * @return XMLDocument
   */
  public XMLDocument getQueryResult()
  {
    return queryResult;
  }
  
  public void setQueryResultType(String type)
  {
    this.type = type;
  }
  
  public String getQueryResultType()
  {
    return type;
  }
  
  
    public XMLDocument getXMLDocument()
   {
     return resultDoc;
   }
   
    public void setRoot(XMLElement root)
    {
      this.root = root;
    }
    
    public XMLElement getRoot()
    {
      return root;
    }
			
  /**
   * addQueryResults - adds a Query Result to the Result list of this Response.
   * @param result
   *
   */
  public void addQueryResults( XMLDocument result )
  {
   // Results and their types are kept in separate lists; nothing here ties an entry in one to an
   // entry in the other.
   if ( queryResults == null ) queryResults = new ArrayList();
    queryResults.add(result);
  }
  
  /**
   * gets the queryResults for this response.
   * @return ArrayList queryResults
   */
  public java.util.ArrayList getQueryResults()
  {
	return queryResults ;
  }		

  /**
   * addQueryResultTypes - adds a Query Result Type to the Result list of this Response.
   * @param resultType
   *
   */
  public void addQueryResultTypes( String resultType )
  {
   if ( queryResultTypes == null ) queryResultTypes = new ArrayList();
    queryResultTypes.add(resultType);
  }
  
  /**
   * gets the queryResultTypes for this response.
   * @return ArrayList queryResultTypes
   */
  public java.util.ArrayList getQueryResultTypes()
  {
	return queryResultTypes ;
  }		
}
