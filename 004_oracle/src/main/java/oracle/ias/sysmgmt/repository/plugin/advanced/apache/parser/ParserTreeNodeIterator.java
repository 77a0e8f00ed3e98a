package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.util.Vector;

/**
* An iterator of the values in a Vector with directive nodes's.
* It is used to provide a friendly interface to access directive nodes in a
* Vector object. 
*
*/

public class ParserTreeNodeIterator 
{
  private Vector m_nodesCollection;
  private int m_ndx=-1;

  /**
  * Constructor.
  */
  public ParserTreeNodeIterator() {
  }
  
  /**
  * Constructor.
  * <p>
  * @param col  a Vector of Nodes.
  */
  public ParserTreeNodeIterator(Vector col)
  {
    m_nodesCollection=col;
    m_ndx=-1;
  }

  /**
   * Returns <i>true</i> if the iteration has more elements.
   * <p>
   * @return <i>true</i> if the iterator has more elements. 
   * Otherwise, returns <b>false</b>.
   */
  public boolean hasNext()
  {
     if(m_nodesCollection!=null)
       if(m_ndx<m_nodesCollection.size()-1)
          return(true);
       else
          return(false);
     else
       return(false);
  }
  
  /**
   * Returns the next element in the iteration.
   * <p>
   * @return the next object.
   */
  public Object next()
  {
     Object obj=null;

     m_ndx++;
     if(m_nodesCollection!=null)
       obj=m_nodesCollection.elementAt(m_ndx);

     return(obj);
  }
  
  /**
   * Removes from the underlying collection the last element returned by 
   * the iterator.  
   */
  public void remove()
  {
    if(m_nodesCollection!=null)
    {
      m_nodesCollection.removeElementAt(m_ndx);
      m_ndx--;
    }
  }
}
