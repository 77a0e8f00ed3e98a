/*
 * Pairs one SELECT-list entry's variable with an optional expression parse tree and the Filter
 * built from that tree. The expected order is setVar and setExprTree, then initExpression to build
 * the Filter and remember the SQLGenContext, then prepareExpression to initialise it. The
 * variable-set setters, getVars and getJoinVars delegate to that Filter when one exists; otherwise
 * they do nothing or fall back to the variable name.
 */
package oracle.spatial.rdf.server;

import java.util.HashSet;
import java.util.Set;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class SelectExpression {

    private ASTTripleAtom var = null;
    private Node exprTree = null;
    private Filter expr = null;
    private SQLGenContext ctx;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy gets cloned atom, tree and Filter but no ctx, so getBindVarExpr on it builds
        // its Filter with a null context until initExpression is called.
        SelectExpression se = new SelectExpression();
        if (var != null)
            se.setVar((ASTTripleAtom) var.cloneNode());
        if (exprTree != null)
            se.setExprTree(exprTree.cloneSubTree());
        if (expr != null)
            try {
                // If the Filter cannot be cloned, the stack trace is printed and the copy simply
                // keeps a null expr.
                se.setExpr((Filter) expr.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        return se;
    }

    public void initExpression(SQLGenContext ctx) {
        if (exprTree != null) {
            // A Filter is built only when a tree exists; a bare variable entry keeps expr null,
            // which later methods treat as the no-expression case.
            expr = new Filter((SimpleNode) exprTree, ctx);            
        }
        this.ctx = ctx;
    }

    public void prepareExpression() {
        if (expr != null) {
            expr.init();
        }
    }

    public boolean containsAggregate() {
        boolean containsAgg = false;
        if (exprTree != null)
            containsAgg = GenerateQuery.containsNodeType(sparqlParseTreeConstants.JJTAGGREGATE, exprTree)
                    || GenerateQuery.containsUserDefinedAggregate(exprTree);
        return containsAgg;
    }
    
    public boolean isBindSpecialCase() {
    	// Dereferences var without a null check, so this requires a variable to be set.
    	if (this.var.type == 9)
    		return true;
    	return false;
    }    

    public String toString() {
        return toString("");
    }

    public String toString(String currInd) {
        String buf = "";
        buf += currInd + "SelectExpression: " + "\n";
        if (var != null)
            buf += currInd + "\tVar: " + var.name + "\n";
        if (exprTree != null)
            buf += currInd + "\tExpr:" + "\n" + ((SimpleNode) exprTree).dumpToStr(currInd) + "\n";
        return buf;
    }

    public ASTTripleAtom getVar() {
        return var;
    }

    public String getVarStr() {
        if (var != null)
            return var.name.toUpperCase();
        else
            return null;
    }

    public Node getExprTree() {
        return exprTree;
    }
    
    public Filter getExpr() {
        return expr;
    }
    
    /**
     * Builds a fresh Filter over the variable atom on every call, using the ctx stored by
     * initExpression.
     */
    public Filter getBindVarExpr() {
        Filter bindExpr = new Filter(this.var, ctx);            
        bindExpr.init();           
        return bindExpr;
    }    

    public Set<String> getVars() {
        Set<String> vars = new HashSet<String>();
        if (this.expr != null) {
            vars.addAll(this.expr.getVars());
        } else {
            // Without an expression the entry is just its variable, returned upper-cased like
            // getVarStr; var must then be non-null.
            vars.add(this.var.name.toUpperCase());
        }            
        return vars;
    }

    public Set<String> getJoinVars() {
        Set<String> vars = new HashSet<String>();
        if (this.expr != null) {
            vars.addAll(this.expr.getfJoinVars());
        }
        return vars;
    }    

    public void setLexVars(Set<String> lexVars) {
        if (this.expr != null) {
            this.expr.setLexVars(lexVars);
        }
    }

    public void setInScopeVars(Set<String> mandatory) {
        if (this.expr != null) {
            // The same set is passed for both arguments of the Filter's setInScopeVars.
            this.expr.setInScopeVars(mandatory,mandatory);
        }
    }
    
    public void setDefBoundVars(Set<String> mandatory) {
        if (this.expr != null) {
            this.expr.setDefBoundVars(mandatory);
        }
    }
    
    public void setVar(ASTTripleAtom var) {
        this.var = var;
    }

    public void setExprTree(Node exprTree) {
        this.exprTree = exprTree;
    }

    public void setExpr(Filter expr) {
        this.expr = expr;
    }

    public boolean isAliased() {
        // True only when both an expression tree and a variable are present, as in an (expr AS
        // ?var) entry.
        return (getExprTree() != null && getVar() != null)? true : false;
    }
    
}
