package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The class represents a general apache directive, which is defined as a whole
 * line (can be more than one lines using escape '\' before '\n') in an
 * apache configration file. It may also be preceding with any empty line or
 * comment block.
 *
 */
public abstract class Directive implements Cloneable, ParserTreeNode 
{

    protected static final byte CLONE_ORIGIN = 0;
    protected static final byte CLONE_CURRENT = 1;
    protected static final byte CLONE_TEMP = 2;

    protected Directive()
    {
    }

    protected Directive(String s)
    {
        name = s;
    }

    protected Directive(String s, Parameter p)
    {
        name = s;
        addParameter(p, false);
    }

    protected Directive(String s, ParameterList pl)
    {
        name = s;
        parameterList = pl;
    }

    public ParserTreeNode getParentNode()
    {
	return getParent();
    }
    
    /**
     * Return the high level directive.
     */
    public Directive getParent()
    {
        return parent;
    }

    protected void setParent(Directive p)
    {
        parent = p;
    }

    /** 
     * @return all parameter in a serialized string form, with white space
     * as the separator.
     */
    public String getValue(boolean isCurrent)
    {
        Directive dir = getSourceObject(isCurrent);

        if (dir != null)
            return dir.parameterList.toString();
        else
            return null;
    }
    
    
    public String getValue()
    {
        return getValue(true);
    }    
   
    /**
     * @return the name of the directive.
     */ 
    public String getName()
    {
        return name;
    }
    
    protected void setValue(String v, boolean isCurrent)
    {
        Directive dir = getTargetObject(isCurrent);
        dir.parameterList = new ParameterList(v);
    }

    /**
     * Replace the parameter list with a new one built from the string.
     * Previous parameters are removed. To append another parameter, call
     * addParameter instead.
     */   
    public void setValue(String v)
    {
        setValue(v, true);
    }     

    public ParameterList getParameterList(boolean isCurrent)
    {
        Directive dir = getSourceObject(isCurrent);
        return dir.parameterList;
    }

    public ParameterList getParameterList()
    {
        return getParameterList(true);
    }

    /**
     * Using index to locate a Parameter object.
     */
    public Parameter getParameter(int i)
    {
        return getParameterList().elementAt(i);
    }

    /**
     * Iterately visit the parameters in the directive.
     */
    public Enumeration getAllParameters()
    { 
    	ParameterList pl = getParameterList();
    	Vector v = new Vector();
    	int size = pl.size();
    	int i = 0;
    	while (i < size)
    	    v.addElement((pl.elementAt(i++)).toString());
    	return v.elements();
    }

    protected void addParameter(Parameter p, boolean isCurrent)
    {
        Directive dir = getTargetObject(isCurrent);
        dir.parameterList.add(p);
    }

    public void addParameter(Parameter p)
    {
        addParameter(p, true);
    }

    public void addParameter(String p)
    {
        addParameter(new Parameter(p));
    }


    protected void setParameter(int i, Parameter p, boolean isCurrent)
    {
        Directive dir = getTargetObject(isCurrent);
        dir.parameterList.setParameter(p, i);
    } 

    public void setParameter(int i, Parameter p)
    {
        setParameter(i, p, true);
    }

    protected void setParameterList(ParameterList l, boolean isCurrent)
    {
        Directive dir = getTargetObject(isCurrent);
        dir.parameterList = l;
    }

    public void setParameterList(ParameterList l)
    {
        setParameterList(l, true);
    }

    protected boolean removeParameter(Parameter p, boolean isCurrent)
    {
        Directive dir = getTargetObject(isCurrent);
        return dir.parameterList.remove(p);
    }

    public boolean removeParameter(Parameter p)
    {
        return removeParameter(p, true);
    }

    /**
     * Get the comments before this directive.
     */
    public String getComment(boolean isCurrent)
    {
        Directive dir = getSourceObject(isCurrent);

        if (dir != null)
            return dir.comment;
        else
            return null;
    }

    public String getComment()
    {
        return getComment(true);
    }

    protected void setComment(String c, boolean isCurrent)
    {
        Directive dir = getTargetObject(isCurrent);
        dir.comment = c;
    }

    public void setComment(String c)
    {
        setComment(c, true);
    }

    /**
     * Serialize the directive as a configuration line. The preceding comment
     * is included only if includeComment is true.
     */
    public String toString(boolean includeComment, boolean isCurrent)
    {
        Directive dir = getSourceObject(isCurrent);

        if (dir == null) return null;

        String result = new String();
        
        if (includeComment && dir.comment != null)
            result += "\n" + dir.comment;
        if (dir.name != null)
            result += dir.name + " ";
        result += dir.parameterList.toString() + "\n";
        return result;
    }

    public String toString(boolean includeComment)
    {
        return toString(includeComment, true);
    }

    public String toString()
    {
        return toString(false, true);
    }

    /**
     * Clone the object. If there's no need to change the value of the 
     * directive, this API is preffered than creating a new directive, for
     * lots of inner members can be reused.
     */ 
    protected Object clone()
    {
        if (cloneType == CLONE_TEMP)
            return this;
        else {
            try {
                Directive d = (Directive)super.clone();
                d.parameterList = (ParameterList)parameterList.clone();

                clone = d;
                clone.cloneType = CLONE_TEMP;
                return d;
            } catch (CloneNotSupportedException ce) {
                ce.printStackTrace();
                return null;
            } catch (OutOfMemoryError e) {
                System.out.println(e.getMessage());
                return null;
            }
        }
    }

    protected boolean hasChild(Directive child, boolean isCurrent)
    {
        return false;
    }

    protected boolean hasChild(Directive child)
    {
        return hasChild(child, true);
    }

    /**
     * If this directive is deleted from layer above.
     */
    protected boolean isDeleted()
    {
        if (isCreated())
            return false;

        if (parent == null)
            return false;

        if (parent.hasChild(this, true))
            return parent.isDeleted();
        else
            return true;
    }

    /**
     * Indicate if the directive is newly created temporarily (i.e. not flushed
     * or rolled back).
     */
    protected boolean isCreated()
    {
        return (cloneType == CLONE_CURRENT) ? true : false;       
    }

    /**
     * If a directive is modified since the last persistence to disk.
     */
    protected boolean isModified()
    {
        return (!isDeleted() && (getCurrentObject() != this)) ? true : false;
    }

    /**
     * Get the object of last change.
     */
    protected Directive getCurrentObject()
    {
        if (cloneType == CLONE_TEMP)
            return this;
        else if (cloneType == CLONE_CURRENT) {
            if (clone != null)
                return clone;
            else
                return this;
        } else {
            if (isDeleted())
                return null;
            else {
                if (clone == null)
                    return this;
                else
                    return clone.getCurrentObject();
            }
        }
    }

    /**
     * Does the temp object exist?
     */
    protected boolean hasTempClone()
    {
        if (cloneType == CLONE_TEMP)
            return true;

        if (clone != null) {
            if (clone.cloneType == CLONE_TEMP)
                return true;
            if (clone.clone != null) {
                if (clone.clone.cloneType == CLONE_TEMP) 
                    return true;
            }
        }

        return false;
    }

    /**
     * Get new intact temp object(CLONE_TEMP). If a clone(CLONE_TEMP) is 
     * already created and not flushed, always use this object.
     */
    private Directive getTempClone()
    {
        if (cloneType == CLONE_TEMP)
            return this;
        else if (clone == null)
            return (Directive)clone();
        else {
            if (clone.cloneType == CLONE_CURRENT) 
                return clone.getTempClone();
            else // clone's type is CLONE_TEMP 
                return clone;
        }
    }

    /**
     * Cancel the effect of the temporary clone.
     */
    protected void cancelTempClone()
    {
        if (cloneType == CLONE_TEMP || clone == null) return;

        if (clone.cloneType == CLONE_TEMP)
            clone = null;
        else
            clone.clone = null;
    }

    /**
     * Persist the effect of the temporary clone.
     */
    protected void commitTempClone()
    {
        Directive tempClone = null;

        if (cloneType == CLONE_TEMP)
            tempClone = this;
        else if (clone != null) {
            if (clone.cloneType == CLONE_TEMP)
                tempClone = clone;
            else if (clone.cloneType == CLONE_CURRENT) {
                if (clone.clone != null)
                    tempClone = clone.clone;
            }
        }

        if (tempClone == null) 
            return;
        else if (cloneType == CLONE_ORIGIN) {
            clone = tempClone;
            clone.cloneType = CLONE_CURRENT;
            return;
        } else if (cloneType == CLONE_CURRENT) {
            copyFrom(tempClone); 
            clone = null;
            cloneType = CLONE_CURRENT;
            return;
        } else {
            cloneType = CLONE_CURRENT;
            return;
        }    
    } 

    protected void copyFrom(Directive dir)
    {
        name = dir.name;
        parameterList = dir.parameterList;
        comment = dir.comment;
        parent = dir.parent;
        clone = dir.clone;
        cloneType = dir.cloneType;
    }

    protected FileLevelContainer getFileLevelContainer()
    {
       Directive dir = this;
       while (!(dir instanceof FileLevelContainer)) 
           dir = dir.getParent();
       return (FileLevelContainer)dir;
    }

    /**
     * Get the object to view. If isCurrent is true, view the object of the
     * last change; otherwise, only the original object is returned, or null
     * if this directive is not an original one.
     */
    protected Directive getSourceObject(boolean isCurrent)
    {
        if (isCurrent)
            return getCurrentObject();
        else {
            if (cloneType == CLONE_ORIGIN)
                return this;
            else
                return null;
        }
    }

    /**
     * Get the object which needs to be modified. If isCurrent is true, return
     * the temporary clone to modify, whose change can be cancelled; otherwise,
     * modify this object directly.
     */
    protected Directive getTargetObject(boolean isCurrent)
    {
        if (isCurrent) 
            return getTempClone();
        else
            return this;
    }

    public abstract DirectiveIterator getChildren();

    public abstract DirectiveIterator getChildren(String tagName);

    public abstract ParserTreeNode getFirstChild(String tagName);

    public abstract ParserTreeNode getLastChild(String tagName);

    public abstract int childrenCount(String tagName);

    public abstract void addChild(ParserTreeNode n);

    public abstract void removeChildren();

    public abstract void removeChildren(String tagName);

    public abstract void removeChild(ParserTreeNode n);

    protected ParameterList parameterList = new ParameterList();
    protected String comment;

    private Directive parent;
    protected Directive clone;
	       
    // cloneType: { CLONE_ORIGIN, CLONE_CURRENT, CLONE_TEMP }. A directive could
    // be:
    // 1. CLONE_CURRENT
    // 2. CLONE_ORIGIN and with a clone having type CLONE_CURRENT. the 
    //    directive is modified. 
    // 3. CLONE_ORIGIN. unmodified(i.e. origin). 
    protected byte cloneType = CLONE_ORIGIN;

    protected String name;

}
