package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * An iterator of the directives in a DirectiveList.
 * It is used to provide a friendly interface to access directives in a
 * DirectiveList object. 
 *
 */

public class DirectiveIterator {

  private DirectiveList directiveList;
  
  /**
   * Constructor.
   */
  public DirectiveIterator() {
    directiveList = new DirectiveList();
    curIndex = -1;
  }
  
  /**
   * Constructor.
   * <p>
   * @param aDirectiveList  a directive list.
   */
  public DirectiveIterator(DirectiveList aDirectiveList) {
    directiveList = aDirectiveList;
    curIndex = -1;
  }
  
  /**
   * Constructor.
   * <p>
   * @param parent  a container directive.
   */
  public DirectiveIterator(ContainerDirective parent) {
    directiveList = parent.directiveList;
    curIndex = -1;
  }
  
  /**
   * Returns <i>true</i> if the iteration has more elements.
   * <p>
   * @return <i>true</i> if the iterator has more elements. 
   * Otherwise, returns <b>false</b>.
   */
  public boolean hasNext() {
    if (directiveList != null) {
      if (curIndex >= directiveList.size()-1)
        return(false);
      else
        return(true);
    }
    else
        return(false);
  }
  
  /**
   * Returns the next element in the iteration.
   * <p>
   * @return the next object.
   */
  public Object next() {
    Object obj = null;
    
    curIndex++;
    if (directiveList != null)
      obj = directiveList.elementAt(curIndex);
      
    return(obj);
  }
  
  /**
   * Returns the first directive in the iteration.
   * <p>
   * @return the first directive, or NULL if there is no directive 
   * in the iteration.
   */
  public Directive getFirst() {
    if (directiveList.size() >= 1) {
      return(directiveList.elementAt(0));
    }
    return(null);
  }
  
  /**
   * Returns the last directive in the iteration.
   * <p>
   * @return the last directive, or NULL if there is no directive 
   * in the iteration.
   */
  public Directive getLast() {
    int listSize = directiveList.size();
    if (listSize >= 1) {
      return(directiveList.elementAt(listSize-1));
    }
    return(null);
  }
  
  /**
   * Returns the directive at the specified index in the iteration.
   * <p>
   * @param index the location of the directive. The index values starts
   *              from 0.
   * @return the directive at the specified index, or NULL if there is no 
   *         directive at the specified index in the iteration.
   */
  public Directive directiveAt(int index) {
    return(directiveList.elementAt(index));
  }
    
  /**
   * Returns the index of the specified directive in the iteration.
   * <p>
   * @param childDir the specified directive
   * @return index of the directive, or -1 if there is no such directive 
   *         in the iteration.
   */
  public int getIndex(Directive childDir) {
    return(directiveList.getIndex(childDir));
  }
  
  /**
   * Returns the total number of directives in the iteration.
   * <p>
   * @return total number of directives in the iteration, or 0 if there is 
   *         no directive in the iteration.
   */
  public int getDirectiveCount() {
    return(directiveList.size());
  }
  
  /**
   * Removes from the underlying collection the last element returned by 
   * the iterator.  
   */
  public void remove() {
    directiveList.remove(curIndex);
    curIndex--;
  }
  
  private int curIndex = -1;
  
}
