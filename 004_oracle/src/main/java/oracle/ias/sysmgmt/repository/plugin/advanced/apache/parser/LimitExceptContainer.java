package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;LimitExcept&gt;</b>
 * and child directives in Apache2.x.
 *
 */

public class LimitExceptContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the excepted method list.
   */    
  protected LimitExceptContainer(ParameterList parameters) {
    super(parameters);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the excepted method list.
   * @param directives the children directive of this container.
   */
  protected LimitExceptContainer(ParameterList parameters, DirectiveList directives) {
    super(parameters, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"LimitExcept"<b>.
   */      
  public String getName() {
    return("LimitExcept");
  }
}
