package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * A tree representation of the config file.
 *
 */

public interface ParserTree {
  
  /**
   * Initialize with an argument, which is typically config file's name.
   * @param arg  An object where config file can be loaded
   */
  public void init(String arg);
  
	/**
   * Get the root node of this tree. 
   * 
   * @return   The ParserTreeNode object corresponding to the root element.
   */
	public ParserTreeNode getRootNode() throws ParserException;

  /**
   * Saves all changes done to the tree to a temporary file. All files included from 
   * this file will be saved to temporary files as well. This function is typically used
   * if the plugin needs to display changes on the server as a whole before the actual
   * global server reboot (or restart).
   */
  public void writeChangesToTempFile() throws ParserIOException;
  
  /**
   * Saves all changes done to the tree to the original files specified when the tree
   * was loaded.
   */
  public void commitChanges() throws ParserIOException;
  
  /**
   * Cancels all changes done to the tree.
   */
  public void cancelChanges() throws ParserIOException;
  
  /**
   * Restores the config file from a timestamp backup.
   */
  public void restoreFromBackup() throws ParserIOException;
  
  /**
   * Creates a new ParserTreeNode using the specified name and value. This new node must be
   * then added by calling addChild() on some node in the parserTree.
   */
  public ParserTreeNode createNode(String name, String value);
	
}
