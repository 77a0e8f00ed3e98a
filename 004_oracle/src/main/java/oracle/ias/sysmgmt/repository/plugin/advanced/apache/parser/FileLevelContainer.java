package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Container for an Apache config file.
 *
 */

public class FileLevelContainer extends ContainerDirective {
  
  /* include directive's configuration status */
  /** The include directive's configuration has not been modified */
  protected static final byte STATUS_NORMAL    = 0;
  /** The include directive's configuration is a new one */
  protected static final byte STATUS_CREATED   = 1;
  /** The include directive's configuration has been deleted */
  protected static final byte STATUS_DELETED   = 1 << 1;
  /** The include directive's configuration has been modified */
  protected static final byte STATUS_MODIFIED  = 1 << 2;
  
  
  /**
   * Constructor.
   */
  protected FileLevelContainer() {
  }
  
  /**
   * Constructor.
   * <p>
   * @param filePath  the full path of the config file. 
   */
  protected FileLevelContainer(String filePath) {
    this.filePath = filePath;
  }
  
  /**
   * Constructor.
   * <p>
   * @param filePath   the full path of the config file. 
   * @param directives the child directive list of this container.
   */
  protected FileLevelContainer(String filePath, DirectiveList directives) {
    this.filePath = filePath;
    this.directiveList = directives;
    directives.setParent(this);
    
  }

  /**
   * Set the full path of this config file.
   * <p>
   * @param filePath  the full path of the config file. 
   * @param target    a boolean value indicating whether to set to
   *                  the target tree.
   */
  protected void setFilePath(String filePath, boolean target) {
    FileLevelContainer targetObj = (FileLevelContainer)getTargetObject(target);
    targetObj.filePath = filePath;
  }
  
  /**
   * Set the full path of this config file.
   * <p>
   * @param filePath  the full path of the config file. 
   */  
  public void setFilePath(String filePath) {
    setFilePath(filePath, true);
  }
  
  /**
   * Gets the full path of this config file.
   * <p>
   * @param source    a boolean value indicating whether to get from
   *                  the source tree.
   * @return the full path of the config file.
   */
  public String getFilePath(boolean source) {
      FileLevelContainer sourceObj = (FileLevelContainer)getSourceObject(source);
      return(sourceObj.filePath);
  }
  
  /**
   * Gets the full path of this config file.
   * <p>
   * @return the full path of the config file.
   */
  public String getFilePath() {
    return(getFilePath(true));
  }
  
  /**
   * Get the descriptive name of this container: the full path of 
   * the config file. 
   * <p>
   * @return - the full path of the config file.
   */
  public String getValue() {
    return(getFilePath());
  }
  
  /**
   * Gets the container name.
   * <p>
   * @return the container name of <b>"FileLevelContainer"<b>.
   */  
  public String getName() {
    return("FileLevelContainer");
  }

  
  /**
   * Write the change to a file.
   * <p>
   * @param  postfix - the postfix of the altered config file.
   * @throws ParserIOException - I/O exception occures 
   */
  protected void writeChanges(String postfix) throws ParserIOException {
    PrintWriter writer = null;
    try {
        writer = new PrintWriter(new FileOutputStream(getFilePath()+postfix));
    }
    catch (FileNotFoundException e) {
        throw new ParserIOException(e.getMessage());
    }
    catch (IOException e) {
        throw new ParserIOException(e.getMessage());
    }
    writer.print(toString(true));
    writer.close(); 
    if (writer.checkError()) {
        throw new ParserIOException("Error writing file " + getFilePath() + postfix);
    }
  }
  
  /**
   * Returns the string value of this container and its child directives. 
   * <p>
   * @param showComments  a boolean value indicating whether the
   *                           returned string contains comment directives.
   *                           If its value is TRUE, the returned string
   *                           includes the comment text of the directives;
   *                           otherwise, the returned string does not
   *                           contain any comment text.
   * @param target        a boolean value indicating whether the returned 
   *                      string is derived from the target tree.
   * @return the container value string.
   */ 
  public String toString(boolean showComments, boolean target) {
    FileLevelContainer sourceObj = (FileLevelContainer)getSourceObject(target);
        
    String dirStr = new String();
    if (showComments && (sourceObj.comment != null)) {
      dirStr = sourceObj.comment;
    }    
    dirStr = dirStr.concat(sourceObj.directiveList.toString(showComments, target));

    return(dirStr);
  } 

  /**
   * Returns the string value of this container and its child directives. 
   * <p>
   * @param showComments  a boolean value indicating whether the
   *                           returned string contains comment directives.
   *                           If its value is TRUE, the returned string
   *                           includes the comment text of the directives;
   *                           otherwise, the returned string does not
   *                           contain any comment text.
   * @return the container value string derived from the target tree.
   */ 
  public String toString(boolean showComments) {
    return(toString(showComments, true));
  }
  

  /**
   * Returns the string value of this container and its child directives.
   * <p>
   * @return the container value string, excluding comments and derived
   *         from the target tree.
   */ 
  public String toString() {
    return(toString(false, true));
  }
  
  
  /**
   * Get the include directive's configuration status. It should be one of the
   * following value: 
   *      <ul><li><b>STATUS_NORMAL</b> - not modified 
   *          <li><b>STATUS_CREATED</b> - newly created 
   *          <li><b>STATUS_DELETED</b> - deleted  
   *          <li><b>STATUS_MODIFIED</b> - modified 
   *      </ul>
   * <p>
   * @return status code:
   */
  protected byte getStatus() {
    if (isCreated())
      return(STATUS_CREATED);
    else if (isDeleted())
      return(STATUS_DELETED);
    else if (hasTempCloneCreated(this)) {
      return(STATUS_MODIFIED);
    }
    else
      return(STATUS_NORMAL);
  }
  
  private boolean hasTempCloneCreated(ContainerDirective container) {
    if (container == null)
      return(false);
      
    if (container.hasTempClone())
      return(true);
      
    DirectiveIterator dirIter = container.getChildren(true, false);
    while(dirIter.hasNext()) {
       Directive dir = (Directive)dirIter.next();
       if (dir.hasTempClone())
         return(true);
       else if (dir instanceof ContainerDirective) {
         if (hasTempCloneCreated((ContainerDirective)dir))
            return(true);
      } 
    }
    return(false);
  }
  
  protected void copyFrom(Directive directive) {
    super.copyFrom(directive);
    
    this.filePath = ((FileLevelContainer)directive).filePath;
  } 

  /**
   * Remove all child directives in this container. 
   */
  public void removeChildren() {
    DirectiveIterator dirIter = this.getChildren();
    
    while(dirIter.hasNext()) {
      Directive dir = (Directive)dirIter.next();
      ContainerDirective container = (ContainerDirective)dir.getParent(); 
      container.removeChild(dir);
    }
  }
  
  private String filePath;
}
