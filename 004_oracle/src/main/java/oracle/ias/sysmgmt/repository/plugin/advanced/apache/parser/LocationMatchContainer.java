package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;LocationMatch&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class LocationMatchContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameter   the URL  match expression.
   */    
  protected LocationMatchContainer(Parameter parameter) {
    super(parameter);
  }
  

  /**
   * Constructor.
   * <p>
   * @param parameter   the URL  match expression.
   * @param directives  the children directive of this container.
   */
  protected LocationMatchContainer(Parameter parameter, DirectiveList directives) {
    super(parameter, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"LocationMatch"<b>.
   */ 
  public String getName() {
    return("LocationMatch");
  }
}
