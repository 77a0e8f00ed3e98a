package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

//Contains an Apache VirtualHost configuration directive
//boundaries: "<VirtualHost>" "<VirtualHost" ">" "</VirtualHost>"
public class VirtualHostContainer extends ContainerDirective 
{    	    
    //constructs an empty VirtualHost container with the specified parameter
    protected VirtualHostContainer(ParameterList parameters) 
    {
        super(parameters);
    }
    
    //constructs a VirtualHost container with the specified
    //parameter and list of directives
    protected VirtualHostContainer(ParameterList parameters, 
                            DirectiveList children) 
    {
        super(parameters, children);
    }

    //retrieves the name of this VirtualHost container ("VirtualHost")
    public String getName() 
    {
        return "VirtualHost";
    }
}
