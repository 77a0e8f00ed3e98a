/*
 * Walks a tree of stretch entries from a root, returning each node once through the Enumeration
 * interface. When a node is returned its children are appended to a pending list, which is read as
 * a queue for breadth-first order or as a stack for depth-first order.
 */
package oracle.apps.iam.am.stretchviewer;

import java.util.Enumeration;
import java.util.Vector;

import oracle.apps.iam.am.stretchviewer.stretch.StretchEntry;

public class StretchIterator implements Enumeration
{
	public static final String RCS_ID = "$Header: StretchIterator.java 115.1 2001/06/20 00:28:11 devuser noship $";

	public static final int BREADTH_FIRST = 0;
	public static final int DEPTH_FIRST = 1;

	/**
	 * Nodes still to be returned; starts with only the root and is empty once the whole tree has
	 * been handed out.
	 */
	protected Vector m_vecToExplode;
	protected boolean m_bDepthFirst = false;

	public StretchIterator(StretchEntry seRoot)
    {
        m_vecToExplode = new Vector();
        m_vecToExplode.addElement(seRoot);
    }

    public StretchIterator(StretchEntry seRoot, int iTraversingOrder)
    {
	    this(seRoot);
	    // Any value other than DEPTH_FIRST, including BREADTH_FIRST, gives breadth-first order.
	    m_bDepthFirst = (iTraversingOrder == DEPTH_FIRST);
	}

    public boolean hasMoreElements() {
        return !m_vecToExplode.isEmpty();
    }

    public Object nextElement()
    {
    	Object objNext;

	    // depth first takes from the end (stack), breadth first from the front (queue)
	    if (m_bDepthFirst)
	    {
			objNext = m_vecToExplode.lastElement();
			m_vecToExplode.removeElementAt(m_vecToExplode.size() - 1);
	    }
	    else
	    {
	    	objNext = m_vecToExplode.firstElement();
	    	m_vecToExplode.removeElementAt(0);
	    }

	    StretchEntry seNext = (StretchEntry)objNext;
        Enumeration enmChildren = seNext.getChildren().elements();

        while(enmChildren.hasMoreElements())
        {
			// Children are appended in order, so depth-first visits them last child first; on an
			// empty list the Vector access above throws NoSuchElementException.
			m_vecToExplode.addElement(enmChildren.nextElement());
        }

	    return objNext;
	}
}
