package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;IfDefine&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class IfDefineContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameter   the defined parameter name. 
   */  
  protected IfDefineContainer(Parameter parameter) {
    super(parameter);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameter   the defined parameter name. 
   * @param directives the children directive of this container.
   */
  protected IfDefineContainer(Parameter parameter, DirectiveList directives) {
    super(parameter, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"IfDefine"<b>.
   */    
  public String getName() {
    return("IfDefine");
  }
}
