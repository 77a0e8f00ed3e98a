package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;Perl&gt;</b> and
 * child perl codes in Apache2.x.
 *
 */

public class PerlContainer extends ContainerDirective {

  private String perlCode;
  
  /**
   * Constructor.
   * <p>
   * @param code - the perl code in this container. 
   */
  protected PerlContainer(String code) {
    perlCode = code;
  }  
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"Perl"<b>.
   */
  public String getName() {
    return("Perl");
  }
  
  /**
   * Returns the string value of this directive list and all of its
   * children directives.
   * <p>
   * @param showComments  a boolean value indicating whether the
   *                           returned string contains comment directives.
   *                           If its value is TRUE, the returned string
   *                           includes the comment text of the directives;
   *                           otherwise, the returned string does not
   *                           contain any comment text.
   * @param target        a boolean value indicating whether the returned 
   *                      string is derived from the target tree.
   * @param showRawCode   a boolean value indicating whether to return the
   *                      raw perl code.                     
   * @return the directive string.
   */ 
  public String toString(boolean showComments, boolean target, boolean showRawCode) {

    ContainerDirective sourceObj = 
      (ContainerDirective)getSourceObject(target);
      
    if (sourceObj == null) {
      return(null);
    }
    
    String dirStr = new String();
    if (showComments) {
      dirStr = "\n";  // leave a blank line
      if (sourceObj.comment != null)
        dirStr = dirStr.concat(sourceObj.comment);
    }
        
      /* begin opening */
    String opening = new String("");
    opening = opening.concat(dirStr);   
    opening = opening.concat("<");
    opening = opening.concat("Perl");
    opening = opening.concat(">");
    opening = opening.concat("\n");
    dirStr = opening;
       
      /* append the content */
    if (showRawCode) {
      dirStr = dirStr + perlCode;
    }
    else {
      dirStr = dirStr.concat(sourceObj.directiveList.toString(showComments, target));
    }
      
      /* end of the container */
    String ending = new String("");  
    ending = ending.concat("</");
    ending = ending.concat("Perl");
    ending = ending.concat(">");
    ending = ending.concat("\n");
    dirStr = dirStr.concat(ending);

    return(dirStr);
  } 

  /**
   * Returns the string value of this directive list and all of its
   * children directives.
   * <p>
   * @param showComments  a boolean value indicating whether the
   *                           returned string contains comment directives.
   *                           If its value is TRUE, the returned string
   *                           includes the comment text of the directives;
   *                           otherwise, the returned string does not
   *                           contain any comment text.
   * @param target        a boolean value indicating whether the returned 
   *                      string is derived from the target tree.
   * @return the directive string.
   */ 
  public String toString(boolean showComments, boolean target) {
    return(toString(showComments, target, true));
  }
  
  /**
   * Get the perl code.
   * <p>
   * @return the perl code.
   */
  public String getPerlCode() {
    return(perlCode);
  }
}
