/*
 * A property-path node holding one predicate atom. accept translates any children first and passes
 * their SQL in order to the visitor's visit method for this node, or null when there are no
 * children.
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;

public class PPIRINode
    extends AbstractPPNode implements PPNode
{

	private ASTTripleAtom predAtom; 
  public PPIRINode (ASTTripleAtom predAtom)
  {
    this.predAtom = predAtom;
  }

	@Override
	public String accept (PPSQLTransVisitor visitor) throws RDFException
	{
		String sql = "";
		int numChilds = getNumChildren();
		if (numChilds > 0) {
			String[] childSQL = new String[numChilds];
			for (int i = 0; i <numChilds; i++)
			{
				childSQL[i] = getChild(i).accept(visitor);
			}
			sql = visitor.visit(this, childSQL);
		}
		else
		{
			sql = visitor.visit (this, null);
		}
		return sql;
	}

  public ASTTripleAtom getPredAtom()
  {
    return predAtom;  
  }

}
