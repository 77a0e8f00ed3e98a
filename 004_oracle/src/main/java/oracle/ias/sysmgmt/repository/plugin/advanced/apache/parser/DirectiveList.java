package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.util.Vector;

/**
 * A list of Directives.
 *
 */

public class DirectiveList implements java.lang.Cloneable
{
  /**
   * Constructor.
   */
  public DirectiveList() {
  }
  
  /**
   * Constructor.
   * <p>
   * @param directives a directive vector. 
   */
  public DirectiveList(Vector directives) {
    this.directives = directives;
  }
  

  /**
   * Sets the specified parent to all entries in this list.
   * <p>
   * @param parent the parent directive
   */
  public void setParent(Directive parent) {
    if(directives != null)
    {
      for (int i = 0; i < directives.size(); i++) {
        Directive dir = (Directive)directives.elementAt(i);
        dir.setParent(parent);
      }
    }
  }
  
  /**
   * Adds the specified Directive at the end in the list. 
   * <p>
   * @param directive the new Directive object to be inserted into
   *                  this list of directives.
   */
  public void add(Directive directive) {
    if (directive == null)
      return;
      
    if (directives == null)
      directives = new Vector(5, 5);
        
    directives.addElement(directive);
  }
  
  /**
   * Adds the directives of the specified list at the end of this list. 
   * <p>
   * @param directiveList a directive list.
   */
  public void add(DirectiveList directiveList) {
    for (int i = 0; i < directiveList.size(); i++) {
      add(directiveList.elementAt(i));
    }
  }
  
  /**
   * Inserts a Directive to the list at a specified index of the list.
   * <p>
   * @param directive  the new Directive object to be inserted into
   *                   this list of directives.
   * @param index      an integer specifying where to insert the new 
   *                   Directive object.
   */
  public void add(Directive directive, int index) {
    if (directive == null || (directives == null && index != 0))
      return;
      
    if (directives == null)
      directives = new Vector(5, 5);
        
    directives.insertElementAt(directive, index); 
  }
  
  /**
   * Inserts a Directive to the list before a specified Directive.
   * <p>
   * @param directive    the new Directive object to be inserted into
   *                     this list of directives. It is not inserted
   *                     unless another Directive specified by the second
   *                     paramter is in the list.
   * @param targetPutDir a Directive object specified where to
   *                     insert the new Directive object. If there are
   *                     more than one such Directive objects in this list,
   *                     the new Directive objects are put in front of all
   *                     these Directive objects.
   */
  public void addBefore(Directive directive, Directive targetPutDir) {
    if (directive == null || targetPutDir == null || directives == null)
      return;
    else {
      int index = directives.indexOf(targetPutDir);
      if (index >= 0)
        directives.insertElementAt(directive, index);
    }
  }
                
  /**
   * Inserts a Directive to the list after a specified Directive.
   * <p>
   * @param directive    the new Directive object to be inserted into
   *                     this list of directives. It is not inserted
   *                     unless another Directive specified by the second
   *                     paramter is in the list.
   * @param targetPutDir a Directive object specified where to
   *                     insert the new Directive object. If there are
   *                     more than one such Directive objects in this list,
   *                     the new Directive objects are put after all these
   *                     Directive objects.                                               
   */
  public void addAfter(Directive directive, Directive targetPutDir) {
    if (directive == null || targetPutDir == null || directives == null)
      return;
    else {
      int index = directives.lastIndexOf(targetPutDir);
      if (index >= 0)
        directives.insertElementAt(directive, index+1); 
    }
  }
  
  /**
   * Removes the specified Directive from the list.
   * <p>
   * @param dir  the Directive object to be removed from the Vector. 
   */
  public void remove(Directive dir) {
    if (directives != null)
      directives.removeElement(dir);
  }
  
  /**
   * Removes the directive at the specified index from the list.
   * <p>
   * @param index  the index of the directive position to be removed from
   *               the list of directive objects. The index values starts
   *               from zero.
   * @return the directive that was removed from the list, or NULL if
   *         there is no such directive.
   */
  public Directive remove(int index) {
    if (directives != null) {
      Directive oldDir = (Directive)directives.elementAt(index);
      directives.removeElementAt(index);
      return(oldDir);  
    }
    
    return(null); 
  }
  
  /**
   * Removes all directives in the list.
   */
  public void removeAllElements() {
    if (directives != null)
      directives.removeAllElements();
  }
    
  /**
   * Replaces the specified Directive with a new Directive.
   * <p>
   * @param oldDir  the Directive object to be replaced.
   * @param newDir  the Directive object to replace the old one.
   */
  public void replace(Directive oldDir, Directive newDir) {
    if (directives != null) {
      int index = directives.indexOf(oldDir);
      directives.setElementAt(newDir, index);
      newDir.setParent(oldDir.getParent());
    }
  }
  
  /**
   * Get the Directive at a specified index position.
   * <p>
   * @param index   an integer specifying the index position of the
   *                Directive object. The index values starts from zero.
   * @return the Directive object if it exists, or NULL if there is no
   *         such Directive.
   */
  public Directive elementAt(int index) {
    Directive directive = null;
    
    if (directives != null)
       if (index >= 0 && index < directives.size())
         directive = (Directive)directives.elementAt(index);
         
    return(directive);
  }
    
  /**
   * Returns the index position of the specified directive.
   * <p>
   * @param  directive  an directive object.
   * @return index position of <tt>directive</tt> if the directive exists
   *         in the list, or -1 if there is no 
   *         such directive. The first element of the list is 
   *         considered to be at index position 0, the second element of 
   *         the list is at index position 1, and so on.
   */
  public int getIndex(Directive directive) {
    if (directives != null)
      return(directives.indexOf(directive));
    else
      return(-1);
  }
  
  /**
   * Return the total number of directives in the list. 
   * <p>
   * @return total number of directives in the list
   */
  public int size() {
    if (directives != null)
      return(directives.size());
    else
      return(0);
  }
  
  /**
   * Returns the string value of this directive list and all of its
   * children directives.
   * <p>
   * @param showComments  a boolean value indicating whether the
   *                           returned string contains comment directives.
   *                           If its value is TRUE, the returned string
   *                           includes the comment text of the directives;
   *                           otherwise, the returned string does not
   *                           contain any comment text.
   * @param useSource     a boolean value indicating whether the returned 
   *                      string is derived from the source or the target
   *                      child directives.                          
   * @return the directive string.
   */
  public String toString(boolean showComments, boolean useSource) {
    String listStr = new String();
    if (directives != null) {
      for (int i = 0; i < directives.size(); i++) {
        listStr += elementAt(i).toString(showComments, useSource);
      } 
    }
    
    return(listStr);  
  }
  
  /**
   * Create a clone of this object.
   * <p>
   * @return a clone of this object.
   */
  public Object clone() {
    if (directives != null)
      return(new DirectiveList((Vector)directives.clone()));
    else
      return(new DirectiveList());  
  }
  
  private Vector directives = new Vector();
}
