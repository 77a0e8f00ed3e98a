package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Directive <b>Include</b> in Apache config file.
 *
 */

public class IncludeDirective extends PrimitiveDirective {
  
  /**
   * Constructor.
   * <p>
   * @param  filePath   the included file's path. It may contain wildcard
   *                    characters.
   */  
  protected IncludeDirective(String filePath) {
    super("Include", new Parameter(filePath));
  }
  
  /**
   * Gets the included file's path. It may contain wildcard
   * characters.
   * <p>
   * @return the included file's path.
   */
  public String getFilePath(boolean target) {
    return(getValue(target));
  }
  
  /**
   * Gets the included file's path. It may contain wildcard
   * characters.
   * <p>
   * @return the included file's path.
   */  
  public String getFilePath() {
    return(getFilePath(true));
  }
  
  /**
   * Set this include directive's included config file path. 
   * <p>
   * @param  filePath  the full path of the config file. 
   * @param  target    a boolean value indicating whether to set to
   *                   the target tree.
   */
  protected void setFilePath(String filePath, boolean target) {
    IncludeDirective targetObj = (IncludeDirective)getTargetObject(target);
    targetObj.setValue(filePath); 
    /* set the path of the included config file */
    if (targetObj.includedConfig != null) {
      targetObj.includedConfig.setFilePath(filePath);
    }
  }
  
  /**
   * Set this include directive's included config file path.
   * <p>
   * @param filePath the full path of the included file.
   */  
  public void setFilePath(String filePath) {
    setFilePath(filePath, true);
  }
  
  /**
   * Get the included config file.
   * <p>
   * @param source  a boolean value indicating whether to get from
   *                the source tree.
   * @return  the included config file, or NULL if it is not included.
   */
  protected FileLevelContainer getIncludedConfig(boolean source) {
    IncludeDirective sourceObj = (IncludeDirective)getSourceObject(source);
    return(sourceObj.includedConfig);
  }
  
  /**
   * Get the included config file.
   * <p>
   * @return  the included config file, or NULL if it is not included.
   */
  public FileLevelContainer getIncludedConfig() {
    return(getIncludedConfig(true));
  }
  
  /**
   * Set this include directive's included config file.
   * using this method carefully. Reserved for<i>oracle.ias.sysmgmt</i> 
   * use only.
   * <p>
   * @param includedConfig    the included config file. 
   * @param target    a boolean value indicating whether to set to
   *                  the target tree.
   */
  protected void setIncludedConfig(FileLevelContainer includedConfig, boolean target) {
    IncludeDirective targetObj = (IncludeDirective)getTargetObject(target);
    targetObj.includedConfig = includedConfig;
    includedConfig.setParent(targetObj);
  }
  
  /**
   * Set this include directive's included config file.
   * using this method carefully. Reserved for<i>oracle.ias.sysmgmt</i> 
   * use only.
   * <p>
   * @param container    the included config file. 
   */  
  public void setIncludedConfig(FileLevelContainer container) {
    setIncludedConfig(container, true);
  }
  
  protected void copyFrom(Directive directive) {
    super.copyFrom(directive);
    includedConfig = 
     ((IncludeDirective)directive).includedConfig;
  }
  
  protected boolean hasChild(Directive childDirective, boolean target) {
    IncludeDirective sourceObj = (IncludeDirective)getSourceObject(target);
    if (sourceObj != null  &&  childDirective == sourceObj.includedConfig)
      return(true);
    else
      return(false);      
  }
  
  protected boolean hasChild(Directive childDirective) {
    return(hasChild(childDirective, true));
  }
  
  protected FileLevelContainer includedConfig;
}
