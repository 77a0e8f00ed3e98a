package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;DirectoryMatch&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class DirectoryMatchContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param name   the directory name. 
   */
  protected DirectoryMatchContainer(Parameter name) {
    super(name);
  }
  
  
  /**
   * Constructor.
   * <p>
   * @param name        the directory name. 
   * @param directives  the children directive of this container.
   */
  protected DirectoryMatchContainer(Parameter name, DirectiveList directives) {
    super(name, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"DirectoryMatch"<b>.
   */    
  public String getName() {
    return("DirectoryMatch");
  }
}
