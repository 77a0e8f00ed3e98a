package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Container encapsulating the directive <b>&lt;FilesMatch&gt;</b>
 * and child directives in Apache2.x.
 *
 */

public class FilesMatchContainer extends ContainerDirective {
  
  /**
   * Constructor.
   * <p>
   * @param parameter   the file match expression represented by
   *                    a regular expression.
   */  
  protected FilesMatchContainer(Parameter parameter) {
    super(parameter);
  }
  
  /**
   * Constructor.
   * <p>
   * @param parameter  the file match expression represented by
   *                   a regular expression.
   * @param directives the children directive of this container. 
   */
  protected FilesMatchContainer(Parameter parameter, DirectiveList directives) {
    super(parameter, directives);
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"FilesMatch"<b>.
   */   
  public String getName() {
    return("FilesMatch");
  }
}
