/*
 * Holds an ordered list of child directives and wraps it in start and end tags when printed. Each
 * change goes through getTargetObject, so with isCurrent true it lands on the temporary clone from
 * Directive and can be committed or cancelled. Each read goes through getSourceObject, so it sees
 * either the latest change or only the original object. With includeInner, lookups replace each
 * IncludeDirective with the children of its included configuration, recursively, so callers see
 * one flat list.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * A container directive is the top unit of a logic configuration group. It
 * contains a set of directives which belong to the specifed logic unit. For 
 * example, all directives between &lt;Location&gt; and &lt;/Location&gt;
 * are defined in a <code>LocationContainer</code> object.
 * 
 */

public abstract class ContainerDirective extends Directive 
{

    protected ContainerDirective()
    {
        super();
    }

    protected ContainerDirective(Parameter p)
    {
        // The empty name given to Directive is not what this class reports, since getName is
        // abstract here and each subclass supplies the tag name.
        super("", p);
    }

    protected ContainerDirective(ParameterList pl)
    {
        super("", pl);
    }

    protected ContainerDirective(Parameter p, DirectiveList dl)
    {
        super("", p);
        directiveList = dl;
        // Registers this container as the parent of the supplied list.
        dl.setParent(this);
    }

    protected ContainerDirective(ParameterList pl, DirectiveList dl)
    {
        super("", pl);
        directiveList = dl;
        dl.setParent(this);
    }

    /**
     * @return the container name, used in the start and end tags.
     */
    public abstract String getName();

    protected void add(Directive d, boolean isCurrent)
    {
        if (d == null) return;
        // With isCurrent true this is the temporary clone, not this object, so the added
        // directive's parent becomes the clone. Adding a directive that is already present appends
        // a second copy.
        ContainerDirective cdClone = (ContainerDirective)getTargetObject(isCurrent);
        d.setParent(cdClone);
        cdClone.directiveList.add(d);
    }

    /** 
     * Append a directive onto this container. If the directive already
     * exist, a new one is appended, so there may be two same directives in
     * the container/file at the same place.
     */ 
    public void add(Directive d)
    {
        add(d, true);
    }

    protected void add(DirectiveList dl, boolean isCurrent)
    {
        if (dl == null) return;
        Directive d;
        // Each element goes through the single-directive add, so null elements are skipped and
        // each parent is set in turn.
        for (int i = 0;i < dl.size();i++) {
            d = dl.elementAt(i);
            add(d, isCurrent);
        }
    }
    /**
     * Append a series of directives onto this container. If the directive 
     * already exist, a new one is appended, so there may be two same 
     * directives in the container/file at the same place.
     */
    public void add(DirectiveList dl)
    {
        add(dl, true);
    }

    protected void addBefore(Directive newDirective, Directive dir,
                             boolean isCurrent)
    {
        // Nothing happens when either argument is null; the parent is set before insertion so the
        // new directive points at the object being edited.
        if (newDirective == null || dir == null) return;
        ContainerDirective cdClone = (ContainerDirective)getTargetObject(isCurrent);
        newDirective.setParent(cdClone);
        cdClone.directiveList.addBefore(newDirective, dir);
    }

    /**
     * Add the newDirective before directive dir.
     */
    public void addBefore(Directive newDirective, Directive dir)
    {
       addBefore(newDirective, dir, true);
    }

    protected void addAfter(Directive newDir, Directive dir,
                             boolean isCurrent)
    {
        // Same rules as addBefore, with the new directive placed after dir.
        if (newDir == null || dir == null) return;
        ContainerDirective cdClone = (ContainerDirective)getTargetObject(isCurrent);
        newDir.setParent(cdClone);
        cdClone.directiveList.addAfter(newDir, dir); 
    }

    public void addAfter(Directive newDir, Directive dir)
    {
        addAfter(newDir, dir, true);
    }

    public DirectiveIterator getChildren(boolean isCurrent, 
                                         boolean includeInner )
    {
       // Returns null when there is no object to view, for example when isCurrent is false and
       // this directive is not an original.
       ContainerDirective cd = (ContainerDirective)getSourceObject(isCurrent);
       Directive d;

       if (cd == null) return null;
       
       // Without includeInner the iterator covers this container's own list, IncludeDirective
       // entries included.
       if (includeInner == false) 
           return new DirectiveIterator(cd.directiveList);
       else {
           DirectiveList dl = new DirectiveList();
           for (int i = 0;i < cd.directiveList.size();i++) {
               d = cd.directiveList.elementAt(i);
               // An IncludeDirective is not returned itself; it is replaced by the children of its
               // included configuration, or by nothing when that configuration is null.
               if (d instanceof IncludeDirective) {
                   ContainerDirective inc = 
                                ((IncludeDirective) d).getIncludedConfig(isCurrent); 
                   if (inc != null) {
                       // Recursion carries the same flags down, so nested includes are flattened
                       // to any depth.
                       DirectiveIterator it = inc.getChildren(isCurrent, includeInner);
                       if (it != null) {
                           while (it.hasNext())
                               dl.add((Directive)it.next());
                       }
                   }
               } else 
                   dl.add(d);
           }
           return new DirectiveIterator(dl);
       }
    }

    /**
     * @return all children of the container.
     */
    public DirectiveIterator getChildren()
    {
        // The public form views the latest changes and flattens included files.
        return getChildren(true, true);
    }
       

    public DirectiveIterator getChildren(String dirName, boolean isCurrent,
                               boolean includeInner)
    {
        ContainerDirective cd = (ContainerDirective)getSourceObject(isCurrent);
        Directive d;

        if (cd == null) return null;
        
        DirectiveList dl = new DirectiveList();
        
        // Matches by exact, case-sensitive name. With includeInner an IncludeDirective is searched
        // rather than compared, so it is never returned itself; without it, it is matched by its
        // own name.
        for (int i = 0;i < cd.directiveList.size();i++) {
            d = cd.directiveList.elementAt(i);
            if (includeInner && d instanceof IncludeDirective) {
                ContainerDirective inc = ((IncludeDirective)d).getIncludedConfig(isCurrent);
                if (inc == null)
                    continue;
                DirectiveIterator it = inc.getChildren(dirName, isCurrent, includeInner);
                if (it != null) {
                    while (it.hasNext()) {
                        dl.add((Directive)it.next());
                    }
                }
            } else if (d.getName().equals(dirName))
                dl.add(d);
        }

        return new DirectiveIterator(dl);     
    }
           
    /**
     * Get directives with the specified name included in this container,
     * including all directives in the included file.
     *
     * @return return all directives with dirName in the container.
     */
    public DirectiveIterator getChildren(String dirName)
    {
        return getChildren(dirName, true, true);
    }

    protected void remove(Directive d, boolean isCurrent)
    {
       // Removes from the temporary clone when isCurrent is true, so the removal can still be
       // cancelled.
       ContainerDirective cdClone = (ContainerDirective)getTargetObject(isCurrent);
       cdClone.directiveList.remove(d);
    }


    public void remove(Directive d)
    {
        remove(d, true);
    }


    public void removeChildren(String dirName)
    {
        // First pass walks only this container's own children and recurses into each included
        // configuration, so matching directives are removed inside those files too.
        DirectiveIterator inner = getChildren(true, false);
        if (inner != null) {
            while (inner.hasNext()) {
                Directive d = (Directive)inner.next();
                if (d instanceof IncludeDirective) {
                    ContainerDirective inc = ((IncludeDirective)d).getIncludedConfig(true);
                    if (inc != null)
                        inc.removeChildren(dirName);
                }
            }
        }
        // Second pass uses the flattened lookup, collected into a fresh list before the loop, so
        // removing while iterating does not disturb the iteration.
        DirectiveIterator it = getChildren(dirName);
        if (it != null) {
            while (it.hasNext()) {
                remove((Directive)it.next());
            }
        }  
    }

    protected void replace(Directive replacedDir, Directive replacedBy, 
                           boolean isCurrent)
    {
        // The replacement is made on the object chosen by isCurrent, as for add and remove.
        ContainerDirective cdClone = (ContainerDirective)getTargetObject(isCurrent);
        cdClone.directiveList.replace(replacedDir, replacedBy);
    }

    /**
     * Replace a directive in the container. 
     */
    public void replace(Directive replacedDir, Directive replacedBy)
    {
        replace(replacedDir, replacedBy, true);
    }
  
    public String toString(boolean includeComment,
                           boolean isCurrent)
    {
        ContainerDirective cd = (ContainerDirective)getSourceObject(isCurrent);

        if (cd == null) return null;
       
        // Output is built in order: optional newline and comment, start tag, children, end tag.
        // For example a container named Location with parameters /x and no children prints
        // "<Location /x>\n</Location>\n".
        String result = new String();
        // start tag 
        if (includeComment) {
            result = "\n";
            if (cd.comment != null)
                result += cd.comment;
        } 
        // The start tag always has a space after the name, even when the parameter list prints
        // nothing.
        result += "<" + cd.getName() + " " + cd.parameterList.toString() 
                 + ">\n";
        // directive list inside the container 
        result += cd.directiveList.toString(includeComment, isCurrent);
        // end tag 
        result += "</" + cd.getName() + ">\n";

        return result;
    }

    public String toString(boolean printComment)
    {
        return toString(printComment, true);
    }

    public String toString()
    {
        return toString(false, true);
    }

    protected Object clone()
    {
        // Directive.clone copies the parameter list; the child list is cloned here as well so
        // edits to the copy's children leave this container's list alone.
        ContainerDirective c = (ContainerDirective)super.clone();

        if (c != null)
            c.directiveList = (DirectiveList)directiveList.clone();

        return c;
    }

    protected void copyFrom(Directive dir)
    {
        super.copyFrom(dir);
        // The child list is shared by reference, not copied, so after this call both directives
        // hold the same list.
        directiveList = ((ContainerDirective)dir).directiveList;
    }

    protected boolean hasChild(Directive child, boolean isCurrent)
    {
       ContainerDirective cd = (ContainerDirective)getSourceObject(isCurrent);
       if (cd != null) {
           // A negative index from getIndex means the child is absent; Directive.isDeleted relies
           // on this check.
           if (cd.directiveList.getIndex(child) < 0)
               return false;
           else
               return true;
       } else
           return false;
    }

    protected boolean hasChild(Directive child)
    {
       return hasChild(child, true);
    }


    public ParserTreeNode getFirstChild(String tagName)
    {
        // These helpers use the flattened, current view from getChildren(String).
        return getChildren(tagName).getFirst();
    }

    public ParserTreeNode getLastChild(String tagName)
    {
        return getChildren(tagName).getLast();
    }

    public int childrenCount(String tagName)
    {
        return getChildren(tagName).getDirectiveCount();
    }

    public void addChild(ParserTreeNode n)
    {
        // Nodes that are not Directive instances are ignored by both addChild and removeChild.
        if (n instanceof Directive) {
            add((Directive)n);
        }
    }

    public void removeChild(ParserTreeNode n)
    {
        if (n instanceof Directive) {
            remove((Directive)n);
        }
    }

    public void removeChildren()
    {
       ((ContainerDirective)getTargetObject(true)).directiveList.removeAllElements(); 
    }

    /**
     * Each container starts with its own empty child list.
     */
    protected DirectiveList directiveList = new DirectiveList(); 

}
