package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;Directory&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class DirectoryContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the directory path. 
   */
  protected DirectoryContainer(ParameterList parameters) {
    super(parameters);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the directory path. 
   * @param directives   the children directive of this container.
   */
  protected DirectoryContainer(ParameterList parameters, DirectiveList directives) {
    super(parameters, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"Directory"<b>.
   */
  public String getName() {
    return("Directory");
  }
}
