package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;IfModule&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class IfModuleContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameter   the name of Apache module.
   */  
  protected IfModuleContainer(Parameter parameter) {
    super(parameter);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameter   the name of Apache module.
   * @param directives the children directive of this container.
   */
  protected IfModuleContainer(Parameter parameter, DirectiveList directives) {
    super(parameter, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"IfModule"<b>.
   */    
  public String getName() {
    return("IfModule");
  }
}
