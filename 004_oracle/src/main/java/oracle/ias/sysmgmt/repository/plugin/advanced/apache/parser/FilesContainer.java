package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;Files&gt;</b> and
 * child directives in Apache2.x.
 *
 */

public class FilesContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameters   the file name and path.
   */
  protected FilesContainer(ParameterList parameters) {
    super(parameters);
  }
  
 /**
  * Constructor.
  * <p>
  * @param parameters  the file name and path. 
  * @param directives  the children directive of this container.
  */
  protected FilesContainer(ParameterList parameters, DirectiveList directives) {
    super(parameters, directives);
  }
  
 /**
  * Gets the container name.
  * <p>
  * @return the container name of <b>"Files"<b>.
  */
  public String getName() {
    return("Files");
  }
}
