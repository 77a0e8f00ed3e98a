package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;Limit&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class LimitContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the limited method list.
   */    
  protected LimitContainer(ParameterList parameters) {
    super(parameters);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the limited method list.
   * @param directives the children directive of this container.
   */
  protected LimitContainer(ParameterList parameters,DirectiveList directives) {
    super(parameters, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"Limit"<b>.
   */      
  public String getName() {
    return("Limit");
  }
}
