/*
 * Builds a directive from a name and its parameters, producing a container when the name matches
 * one of the known container tags and a primitive directive otherwise. Include is the one
 * primitive name with special handling, creating an IncludeDirective with the file name taken from
 * the first parameter. The public methods create directives in CLONE_TEMP state, whose edits apply
 * to the object itself until Directive.commitTempClone promotes it to CLONE_CURRENT.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * The class helps to build a directive from string.
 *
 */
public class DirectiveFactory 
{
    /**
     * The directive is created in temp clone type.
     */
    public static Directive create(String name, String value)
    {
        // A null value is replaced by an empty string before parsing.
        if (value == null)
            value = new String();

        return create(name, new ParameterList(value), true);          
    }

    /**
     * The directive is created in temp clone type.
     */
    public static Directive create(String name, ParameterList holder)
    {
        return create(name, holder, true);
    }

    protected static Directive create(String name, ParameterList holder, 
                           boolean isTemp) 
    {
        // Container names are tried first; a null result means the name is not a container tag.
        ContainerDirective cd = createContainerDirective(name, holder, isTemp);

        if (cd == null)
            return createPrimitiveDirective(name, holder, isTemp);
        else
            return cd;
    }

    public static PrimitiveDirective createPrimitiveDirective(String name, 
                                                              String s)
    {
        return createPrimitiveDirective(name,  new ParameterList(s), true);
    }

    /**
     * The directive is created in temp clone type.
     */
    public static PrimitiveDirective createPrimitiveDirective(String name, 
                                                 ParameterList holder)
    {
        return createPrimitiveDirective(name, holder, true);
    }

    protected static PrimitiveDirective createPrimitiveDirective(String name,
                               ParameterList holder, boolean isTemp)
    {
        PrimitiveDirective pd = null;
        // Include requires at least one parameter, since its first element is read.
        if (name.equalsIgnoreCase("Include")) {
            String fileName = holder.elementAt(0).toString();
            int len = fileName.length();
            // strip surrounding quotes from the included file name
            if ((fileName.charAt(0) == '"' &&
                 fileName.charAt(len - 1) == '"') 
                 ||
                (fileName.charAt(0) == '\'' &&
                 fileName.charAt(len - 1) == '\''))
                fileName = fileName.substring(1, len - 1);
           
            pd = new IncludeDirective(fileName);
        } else 
            pd = new PrimitiveDirective(name, holder);

        setCloneType(pd, isTemp);
        return pd;
    }

    public static ContainerDirective createContainerDirective(String name,
                                               String value)
    {
        return createContainerDirective(name, new ParameterList(value), true);
    }

    /**
     * The directive is created in temp clone type.
     */
    public static ContainerDirective createContainerDirective(String name,
                                           ParameterList holder)
    {
        return createContainerDirective(name, holder, true);
    }

    protected static ContainerDirective createContainerDirective(String name, 
                          ParameterList pl, boolean isTemp)
    {
        ContainerDirective cd = null;

        // FileLevelContainer is matched case-sensitively; every other name ignores case, so
        // "directory" and "Directory" both create a DirectoryContainer.
        if (name.equals("FileLevelContainer"))
            cd = new FileLevelContainer(pl.elementAt(0).toString()); 
        else if (name.equalsIgnoreCase("Directory"))
            cd = new DirectoryContainer(pl);
        else if (name.equalsIgnoreCase("DirectoryMatch"))
            cd = new DirectoryMatchContainer(pl.elementAt(0));
        else if (name.equalsIgnoreCase("Files"))
            cd = new FilesContainer(pl);
        else if (name.equalsIgnoreCase("FilesMatch"))
            cd = new FilesMatchContainer(pl.elementAt(0));
        else if (name.equalsIgnoreCase("IfDefine"))
            cd = new IfDefineContainer(pl.elementAt(0));
        else if (name.equalsIgnoreCase("IfModule"))
            cd = new IfModuleContainer(pl.elementAt(0));
        else if (name.equalsIgnoreCase("Limit"))
            cd = new LimitContainer(pl);
        else if (name.equalsIgnoreCase("LimitExcept"))
            cd = new LimitExceptContainer(pl);
        else if (name.equalsIgnoreCase("Location"))
            cd = new LocationContainer(pl);
        else if (name.equalsIgnoreCase("LocationMatch"))
            cd = new LocationMatchContainer(pl.elementAt(0));
        else if (name.equalsIgnoreCase("Perl"))
            cd = new PerlContainer(pl.elementAt(0).toString());
        else if (name.equalsIgnoreCase("VirtualHost"))
            cd = new VirtualHostContainer(pl);
        else 
            return null;

        // The clone type is set only for a recognised name; unknown names return earlier without
        // one.
        setCloneType(cd, isTemp);
        return cd;
    }

    private static void setCloneType(Directive d, boolean isTemp)
    {
        if (d == null) return;

        // isTemp true gives CLONE_TEMP, so getTargetObject returns the directive itself; false
        // gives CLONE_ORIGIN, as for an original directive.
        if (isTemp) 
           d.cloneType = Directive.CLONE_TEMP;
        else 
           d.cloneType = Directive.CLONE_ORIGIN;
    }

}
