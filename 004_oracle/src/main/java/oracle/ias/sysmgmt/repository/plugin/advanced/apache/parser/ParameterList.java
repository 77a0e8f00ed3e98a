package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.StringReader;
import java.util.Vector;

/**
 * A List containing all parameters of one directive in Apache configuration.
 *
 */

public class ParameterList implements java.lang.Cloneable
{

  /**
   * Constructor.
   */
  public ParameterList() {
  }
  
  
  /**
   * Constructor.
   * <p>
   * @param parameters parameters of a directive.
   */
  public ParameterList(String parameters) {
    try
    {
      StringReader strRdr= new StringReader(parameters);
      ApacheScanner scan=new ApacheScanner(strRdr);
      Token currTok=scan.nextToken();
      // token id 0 marks the end of the input
      while(currTok.getID()!=0)
      {
        Parameter param=new Parameter(currTok.getValue());
        this.add(param);
        currTok=scan.nextToken();
      }
    }
    catch(ParserException excp)
    {
      throw (IllegalArgumentException)
        new IllegalArgumentException(excp.getMessage()).initCause(excp);
    }
  }
  
  /**
   * Adds a parameter to the list.
   * <p>
   * @param parameter  the new parameter.
   */
  public void add(Parameter parameter) {
    params.addElement(parameter);
  }
  
  /**
   * Removes the parameter at the specified position from the list.
   * <p>
   * @param index the index of the parameters
   * @return the parameter at the specified index, or NULL if the
   *         list does not exist. 
   */
  public Parameter remove(int index) {
    if (params != null) {
      Parameter oldParam = (Parameter)params.elementAt(index);
      params.removeElementAt(index);
      return(oldParam);
    }
    return(null);
  }
  
  /**
   * Remove the specified parameter from the list.
   * <p>
   * @param parameter the parameter
   * @return true if its removed; otherwise, return false.
   */
  public boolean remove(Parameter parameter) {
    return(params.removeElement(parameter)); 
  }

  /**
   * Get the index of the specified parameter in this list.
   * <p>
   * @param parameter the parameter
   * @return the index of the parameter in the list, or -1 if 
   *         it does not exist.
   */
  public int getIndex(Parameter parameter) {
    return(params.indexOf(parameter)); 
  }

  /**
   * Modifies the parameter at a specified position in the list.
   * <p>
   * @param parameter    the new parameter
   * @param index        the index of the position at which the new
   *                     parameter is put. The new Parameter will be
   *                     appended to the list
   *                     if <i>index</i> is out of the list's range.                    
   */
  public void setParameter(Parameter parameter, int index) {
    if (index < params.size())
      params.setElementAt(parameter, index);
    else
      params.addElement(parameter);
  }  

  /**
   * Gets the parameter at the specified position.
   * <p>
   * @param index        the index of the parameter to get in the list.
   *                     The index values starts from zero.
   * @return the parameter, or NULL if the index is out of the list's range.
   */
  public Parameter elementAt(int index) {
    Parameter param = null;

    if(params != null)
       if (index >= 0 && index < params.size())
           param = (Parameter)params.elementAt(index);

    return(param);
  }
    
  /**
   * Gets the total number of parameters in the list. 
   * <p>
   * @return total number of parameters in the list
   */
  public int size() {
    return(params.size());
  }
  
  /**
   * Get a String representation of the whole list, with space separator.
   * <p>
   * @return String representation of the whole list 
   */
  public String toString() {
    return(toString(" "));
  }
  
  /**
   * Get a String representation of the whole list, with specified separator.
   * <p>
   * @param separator separator string between each parameter
   * @return String representation of the whole list 
   */
  public String toString(String separator) {
    String listStr = new String();
     
    if(params != null) {
      for (int i = 0; i < params.size(); i++) {
        if (i == 0) {
          listStr = elementAt(i).toString();
        }
        else {
          listStr = listStr + separator;
          listStr = listStr + elementAt(i).toString();
        }
      } 
    }
  
    return(listStr);
  }

  /**
   * Create a clone of this object.
   * <p>
   * @return a clone of this object.
   */
  public Object clone() {
    ParameterList cloneParam=new ParameterList();

     if(params != null)
    { 
      for (int i = 0; i < params.size(); i++) 
      {
        Parameter clonedP=(Parameter)((Parameter)params.elementAt(i)).clone();
        cloneParam.add(clonedP);
      }
    }
    return(cloneParam);
  }
  
  private Vector params = new Vector(4,4);
  
}
