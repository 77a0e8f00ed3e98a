package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;Location&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class LocationContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the URL location.
   */   
   protected LocationContainer(ParameterList parameters) {
    super(parameters);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameters  the URL location.
   * @param directives  the children directive of this container.
   */
  protected LocationContainer(ParameterList parameters, DirectiveList directives) {
    super(parameters, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"Location"<b>.
   */    
  public String getName() {
    return("Location");
  }
}
