package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Parameter of a directive in the Apache configuration file. 
 *
 */

public class Parameter implements java.lang.Cloneable
{
  /**
   *  Constructor
   *  <p>
   *  @param  parameter  the directive parameter
   */
  public Parameter(String parameter) {
    this.parameter = parameter;
  }
  
  /**
   *  Returns the string value of this parameter
   *  <p>
   *  @return the string expression of this parameter.
   */
  public String toString() {
    return(parameter);
  }

  /**
   * Create a clone of this object.
   * <p>
   * @return a clone of this object.
   */
  public Object clone() {
    return(new Parameter(parameter));
  }
    
  private String parameter;
}
