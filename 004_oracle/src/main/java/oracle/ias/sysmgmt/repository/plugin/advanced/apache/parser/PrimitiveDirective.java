package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Contains an Apache config directive that: 
 * <li>contains a name
 * <li>contains one or more parameters
 * <li>can never have any children
 * 
 */
public class PrimitiveDirective extends Directive
{
	//creates a generic PrimitiveDirective object that is not valid
    protected PrimitiveDirective()
    {
    	super();
    }
	
    //creates a PrimitiveDirective object with the specified name and one parameter
    protected PrimitiveDirective(String directiveName, Parameter p)
    {
        super(directiveName, p);
    }
	
	//creates a PrimitiveDirective object with the specified name and a list of parameters
	protected PrimitiveDirective(String directiveName, ParameterList parameters)
	{
		super(directiveName, parameters);
	}
	
    public DirectiveIterator getChildren()
    {
    	return new DirectiveIterator();
	}
	
	//retrieves an iterator for a group of children with the specified name
	public DirectiveIterator getChildren(String name)
	{
		return new DirectiveIterator();		//PrimitiveDirectives have no children
	}

	//retrieves the first child with the specified name
	public ParserTreeNode getFirstChild(String name)
	{
		return null;		//PrimitiveDirectives have no children
	}

	//retrieves the last child with the specified name
	public ParserTreeNode getLastChild(String name)
	{
		return null;		//PrimitiveDirectives have no children
	}

	public int childrenCount(String name)
	{
		return 0;		//PrimitiveDirectives have no children
	}

	public void addChild(ParserTreeNode child)
	{
		//Do nothing - PrimitiveDirectives do not allow children
	}
	

	//removes all children with the specified name
	public void removeChildren(String childName)
	{
		//Do nothing - PrimitiveDirectives do not allow children
	}

	//removes a child from this ParserTreeNode
	public void removeChild(ParserTreeNode child)
	{
		//Do nothing - PrimitiveDirectives do not allow children
	}
	public void removeChildren()
	{
		//Do nothing - PrimitiveDirectives do not allow children
	}
}
