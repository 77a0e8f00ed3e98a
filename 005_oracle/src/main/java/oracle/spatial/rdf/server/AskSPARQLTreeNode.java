/*
 * Builds the SQL for a SPARQL ASK query. The single child pattern is turned into SQL, limited to
 * one row and wrapped in an EXISTS test that yields 'true' or 'false' in one column named ASK. The
 * outer SELECT exposes that value through the same set of term columns other variables use, typed
 * as a boolean literal, with optional RDF-term columns and a row number. With no child the query
 * always answers 'true'. More than one child is rejected in both setProjections and toSQL.
 */
package oracle.spatial.rdf.server;

import oracle.spatial.rdf.server.parser.SparqlSelectDescriptor;

//----------------------------------------------------------------------------------
//AskSPARQLTreeNode represent a Abstract Syntax Tree Node for an ASK query parser
public class AskSPARQLTreeNode extends AbstractSPARQLTreeNode implements SPARQLTreeNode 
{
    private static final String ASK_VAR = "ASK";    //all ASK Queries have this output variable
    private SparqlSelectDescriptor selDesc;
    private boolean rdfTermsOnly = false;
    private boolean plusRDFTerms = false;

    /**
     * Constructor to create an AskSPARQLTreeNode
     * @param id an id for the node
     * @param context the query evaluation state
     * @param lineage the lineage of this node
     * @param rdfTermsOnly when true, the query returns ONLY the RDF Terms of the variables. Defaults to false
     * @param plusRDFTerms when true, in addition to returning the attrs for the vs, 
     *                     attrs for the equivalent $RDF columns are returned. Defaults to false.
     * @param selDesc a descriptor for the SELECT portion of the query
     */
    public AskSPARQLTreeNode(int id, SQLGenContext context, int lineage, boolean rdfTermsOnly, boolean plusRDFTerms,
                             SparqlSelectDescriptor selDesc) {
        super(id, context, lineage);
        this.selDesc = selDesc;
        this.rdfTermsOnly = rdfTermsOnly;
        this.plusRDFTerms = plusRDFTerms;
    }
    
    /**
     * checks if the sub-tree contains an empty BGP
     * @return true if at least one descendent node is an empty BGP
     */
    public boolean containsEmptyBGP() {

        for (int i = 0; i < getNumChildren(); i++) {
            if ((getChild(i)).containsEmptyBGP()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setProjections()
        throws RDFException 
	{

	    // Zero children leaves nothing to project and is accepted without error.
	    if ( getNumChildren() == 1 ) 
	    	getChild(0).setProjections();
	    else if ( getNumChildren() > 1 ) 
            throw new RDFException("Invalid number of children under AskSPARQLTreeNode");
    }
    
    @Override
	public String toSQL() throws RDFException 
    {
        String s = null;
        StringBuffer buf = new StringBuffer("");
        String rdfTermsFrom = "";
        String v0Alias = "V0";

        // With either flag set, an extra subquery aliased R sits between the EXISTS result and V0.
        // rdfTermsFrom opens it and v0Alias closes it, so the text ends in FROM DUAL)R)V0. Both
        // strings must change together or the parentheses stop matching.
        if (plusRDFTerms || rdfTermsOnly)
        {
        	rdfTermsFrom = "FROM (SELECT R."+ASK_VAR+" AS "+ASK_VAR+", NULL AS " + 
                           ASK_VAR + vid_alias + ", " + "R."+ASK_VAR+" AS "+ASK_VAR+prefix_alias + ", " +
                           "NULL AS "+ASK_VAR+suffix_alias + ", " + "'LIT' AS " + ASK_VAR + vtype_alias + ", " +
                           "NULL AS "+ASK_VAR+longLit_alias + ", '" + "http://www.w3.org/2001/XMLSchema#boolean" + 
                           "' AS " + ASK_VAR + litType_alias + ", " + "NULL AS "+ASK_VAR+langType_alias+"\n";
        	v0Alias = "R)V0";
        }
            
        if (getNumChildren() == 1)
        {
            //Get DB Child Node
            SPARQLTreeNode child = getChild(0);
            // Only the existence of a row matters, so the child is limited to one row; setLimit
            // must come before toSQL for the limit to appear in cs.
            child.setLimit(1);
            String cs = child.toSQL();

            //Select
            buf.append(buildWithForBind());
	        buf.append("SELECT" + " ");
	        buf.append(buildFinalSelect()+"\n");
	        buf.append(rdfTermsFrom);
	        buf.append("FROM (SELECT (CASE WHEN (EXISTS ");
            buf.append("(" + cs + " ");
            buf.append(")\n");
            buf.append(") THEN 'true' ELSE 'false' END) \"" + ASK_VAR + "\" FROM DUAL)"+v0Alias+" WHERE (1=1)");
        }
        else 
        {
            // Reached for zero children or more than one; with zero the CASE has no ELSE and
            // always yields 'true'.
            if (getNumChildren() != 0) //not valid
            {
                throw new RDFException("Syntax Tree Error: ASTSelectQuery with more than one child");
            }

            buf.append("SELECT" + " ");
	        buf.append(buildFinalSelect()+"\n");
	        buf.append(rdfTermsFrom);
	        buf.append("FROM (SELECT (CASE WHEN (1=1) THEN 'true' END) \"" + ASK_VAR + "\" FROM DUAL)"+v0Alias+" WHERE (1=1)");
        }
        
        s = buf.toString();
        
        return s;
    }

    private String buildFinalSelect()
    {
        StringBuffer buf = new StringBuffer("");
			
		// With rdfTermsOnly the value columns are left out and only a null ID column is kept, so
		// the term column added below carries the answer.
		if ( !rdfTermsOnly)
        {
        	buf.append("V0." + ASK_VAR + " AS "+ASK_VAR+", NULL AS " + ASK_VAR + vid_alias + ", " +
        			   "V0." + ASK_VAR + " AS "+ASK_VAR+prefix_alias + ", " +
        			   "NULL AS "+ASK_VAR+suffix_alias + ", " +
        			   "'LIT' AS " + ASK_VAR + vtype_alias + ", " +
        			   "NULL AS "+ASK_VAR+longLit_alias + ", " +
        			   "'" + "http://www.w3.org/2001/XMLSchema#boolean" + "' AS " + 
        			   ASK_VAR + litType_alias + ", " + "NULL AS "+ASK_VAR+langType_alias);
        } 
        else 
        {
        	
            buf.append("NULL AS ask$RDFVID"); 
        }
	
        if (plusRDFTerms || rdfTermsOnly)
        {
        	buf.append(",\n");
        	buf.append(buildRDFTForVar("V0",ASK_VAR,null,true,false,false,true));
        	buf.append(" AS " + ASK_VAR + term_alias);
        } 

        // ROWNUM is always the last column, whatever the flags.
        buf.append(",\n");
        String rownum = "ROWNUM";
            
        buf.append(rownum + " AS SEM$ROWNUM");
        
        return buf.toString();
    }

 
}
