package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.util.Enumeration;

/**
 * An Element interface represents an element in the hierarchy.
 *
 */

public interface ParserTreeNode {
	
	/**
   * Get the name of this node. For example, this is the word LISTEN for directive Listen.
   * 
   * @return String	The name of the node.
   */	
	public String getName();
	
	/**
   * Get the value of this node.
   * 
   * @return String	The value of the node.
   */	
	public String getValue();
	
  /**
   * Set the value of this node.
   */
  public void setValue(String value);

  /**
   * Get the parent node of this node in case of tree structure.
   * 
   * @return ParserTreeNode  	The parent node.
   */
	public ParserTreeNode getParentNode();
  
  /**
   * Get all children of this node. In case this node is a DocumentNode, this method
   * returns all directives, which are directly children (at level 1st) of the
   * DocumentNode, irrespective of whether their are children of IfModule, VirtualHost,
   * IfDefine, etc containers.
   *
   * @return An iterator over all children of this node.
   */
  public DirectiveIterator getChildren();

  /**
   * Get those children of this node, which have a specific directive name.
   *
   * @param name  The name of the children directive, which should be returned.
   * @return  An iterator over all children with the given <i>name</i>.
   */
  public DirectiveIterator getChildren(String name);
  
  /**
   * Get the first children of this node, which have a specific directive name.
   * For example, Apache may have more than one VirtualHost but, use the
   * first one would be enough.
   *
   * @param name  The name of the children directive, which should be returned.
   * @return  The first children with the given <i>name</i>, or NULL
   *          if there is no. 
   */  
  public ParserTreeNode getFirstChild(String name);
  
  /**
   * Get the last children of this node, which have a specific directive name.
   *
   * @param name  The name of the children directive, which should be returned.
   * @return  The last children with the given <i>name</i>, or NULL
   *          if there is no. 
   */  
  public ParserTreeNode getLastChild(String name);
  
  /**
   * Get the number of children of this node that are of a specific directive type. 
   * For example, Apache may have more than one VirtualHost or <Proxy> directives.
   *
   * @param name  The name of the children directive, which should be counted.
   * @return  the number of children of this node that are of the given <i>name</i>,
   *          or 0 if there is no. 
   */  
  public int childrenCount(String name);
  
  /**
   * Adds the newly created ParserTreeNode as a child to this node. 
   * Typically used to add a node to the DocumentNode. Note that this method must be allowed
   * to add multiple Include directive to one DocumentNode (or rather ContainerNode representing
   * a included config file).
   *
   * @param node The new item to add to this.
   */
  public void addChild(ParserTreeNode node);
  
  /**
   * Remove all children of this node.
   */
  public void removeChildren();
	
  /**
   * Remove all children of this container, which have a specific directive name.
   *
   * @param name  The name of the children directive, which should be removed.
   */  
	public void removeChildren(String name);
  
  /**
   * Remove a specific child.
   * Will typically be used, if a node is removed from the tree.
   *
   * @param toRemove The item to remove from this container.
   */
  public void removeChild(ParserTreeNode toRemove);
	
	/**
   * Adds a parameter for this node. 
   */
	public void addParameter(String param);
  
  /**
   * Get an enumerator over all parameters of this node.
   * 
   * @return An enumeration of all parameters.
   */
  public Enumeration getAllParameters();
	
}
