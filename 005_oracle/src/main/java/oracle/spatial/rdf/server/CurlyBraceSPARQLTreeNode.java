/*
 * Wraps the SQL of a group pattern's single child in an outer SELECT that yields the final result
 * columns. setProjections runs first. It sorts each projected variable into pushedVars, which the
 * child projects because filters or lexical lookups use it, or into postVars, which the child's
 * genOuterSelectComponents resolves through value joins. toSQL then lets the child fill
 * valueJoinInfo, the extra FROM and WHERE text and a hint list, and assembles the outer query.
 * Result columns come in groups of eight per variable, addressed as id / 8 and id % 8.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree node for a SPARQL curly brace query pattern 
 * (GroupGraphPattern). The group graph pattern can contain
 * a number of triples blocks or filters, nested group
 * graph patterns and other patterns such as OPTIONAL, 
 * GRAPH and UNION provided their blocks combine into 
 * a syntactically valid expression in SQL.
 *
 */
public class CurlyBraceSPARQLTreeNode
        extends AbstractSPARQLTreeNode
        implements SPARQLTreeNode {

    /**
     * Both sets hold upper-cased variable names and are filled only by extractValueJoinInfo.
     */
    private Set<String> pushedVars = new HashSet<String>();
    private Set<String> postVars = new HashSet<String>();

    // value join information: for each shared variable,
    // relevant rdf_vid columns
    private Map<String, List<String>> valueJoinInfo
            = new HashMap<String, List<String>>();

    // additional from clause to be applied
    private String fromAddition[] = new String[1];
    // additional where condition clause to be applied
    private String whereAddition[] = new String[1];


    public CurlyBraceSPARQLTreeNode(int nodeID,
                                    SQLGenContext context,
                                    int spartlType) {
        super(nodeID, context, spartlType);
    }


    @Override
    public boolean containsEmptyBGP() {

        // contains an empty BGP if any of the children does
        for (int n = 0; n < getNumChildren(); n++) {
            if (getChild(n).containsEmptyBGP()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setProjections() throws RDFException {

        // Runs before the child's projections are set, since it decides which variables the child
        // must project.
        extractValueJoinInfo();

        if (getNumChildren() == 1) {
            SPARQLTreeNode child = getChild(0);

            // the variables needed by filters are projected by the child
            child.addProjectVars(pushedVars);

            child.setProjections();
        }
    }


    @Override
    public String toSQL() throws RDFException {

        String result = "";

        if (getNumChildren() == 1) {

            SPARQLTreeNode child = getChild(0);
            String childSQL = child.toSQL();
            Set<String> definiteBoundVars = child.getDefiniteBoundVars();

            Map<String, String> projectList
                    = new HashMap<String, String>();
            // Runs after child.toSQL and fills valueJoinInfo, fromAddition, whereAddition and
            // projectList, which buildFinalProjectCols and wrapFinalSelect then read.
            child.genOuterSelectComponents(postVars,
                    definiteBoundVars, valueJoinInfo,
                    fromAddition, whereAddition,
                    projectList);

            List<String> returnList = new ArrayList<String>();

            result += wrapFinalSelect(childSQL,
                    buildFinalProjectCols(), projectList.values());

        } else if (getNumChildren() == 0) {
            // With no child, the query yields one row with a single NULL column.
            result = "SELECT " + "NULL" + " FROM DUAL";
        } else {
            // we should never get here
            throw new RDFException("Syntax Tree Error: ASTCurlyBraceQuery with more than one child");
        }

        return result;
    }


    private void extractValueJoinInfo() {

        Object[] varArray = ctx.varMap.indexedNames.toArray();
        if (varArray.length > 0) {

            // all of the vars in this operator's filters
            Set<String> filterVars = getPushCandidates();
            // all of the vars whose lexical values are needed
            Set<String> filterLexVars = getAllLexVars();
            filterVars.addAll(filterLexVars);

            int lastID = 0;
            for (int i = 0; i < ctx.pIDs.length; i++) {
                int id = ctx.pIDs[i];
                // Column 1 of each group is skipped because buildFinalProjectCols always reads it
                // from R. For example, id 10 is column 2 of the second variable.
                if ((id % 8) != 1) {
                    String varName = ((String) varArray[id / 8]).toUpperCase();
                    if (!filterVars.contains(varName)) {
                        postVars.add(varName);
                    } else {
                        pushedVars.add(varName);
                    }
                }
            }
        }
    }


    private List<String> buildFinalProjectCols() {

        List<String> projCols = new ArrayList<String>();

        Object[] varArray = ctx.varMap.indexedNames.toArray();
        // Each variable owns eight result columns.
        int total = varArray.length * 8;
        String lastTableAlias = "R";

        if (total > 0) {
            getChild(0);

            int lastID = 0;
            int orderCount = 0;
            // Expects ctx.pIDs in ascending order; ids skipped between entries and after the last
            // one get NULL columns. With two variables and pIDs {1, 9}: id 1 emits NULL for id 0
            // and then R's column 1; id 9 emits NULL for ids 2 to 8 and then its column; ids 10 to
            // 15 become NULL after the loop.
            for (int i = 0; i < ctx.pIDs.length; i++) {

                int id = ctx.pIDs[i];
                String varName = ((String) varArray[id / 8]).toUpperCase();

                // add a gap filler for the missing constants
                if (id > lastID) {
                    for (int foo = lastID; foo < id; foo++) {
                        projCols.add(GenerateQuery.buildAliasExpr(ctx, "NULL",
                                ((String) varArray[foo / 8]) + finalCols[foo % 8]));
                    }
                }

                // Pushed variables and column 1 come from R. Other columns of a post variable come
                // from valueJoinInfo, which must hold an entry for that variable with at least id
                // % 8 + 1 columns.
                if (pushedVars.contains(varName) || ((id % 8) == 1)) {

                    projCols.add(GenerateQuery.buildAliasExpr(ctx,
                            lastTableAlias + "." + ((String) varArray[id / 8]) + finalCols[id % 8],
                            ((String) varArray[id / 8]) + finalCols[id % 8]));

                } else {

                    List<String> valueJoinColumns = valueJoinInfo.get(varName);
                    projCols.add(GenerateQuery.buildAliasExpr(ctx,
                            valueJoinColumns.get(id % 8),
                            ((String) varArray[id / 8])
                                    + finalCols[id % 8]));

                }
                lastID = id + 1;

            }
            // add a gap filler for any unfilled columns
            for (int foo = lastID; foo < total; foo++) {
                projCols.add(GenerateQuery.buildAliasExpr(ctx, "NULL",
                        ((String) varArray[foo / 8]) + finalCols[foo % 8]));
            }
        }

        // Either of the two low context flag bits adds T0_CTXT2; otherwise a query with no
        // variables still needs one select item, so NULL is used.
        if ((ctx.contextFlags & 3) > 0) {
            projCols.add(GenerateQuery.buildAliasExpr(ctx, lastTableAlias + "." + "T0_CTXT2", "T0_CTXT2"));
        } else {
            if (total == 0) {
                projCols.add("NULL");
            }
        }

        return projCols;
    }


    /**
     * Wraps the results into another SELECT statement and
     * applies the value join hint and the additional FROM
     * and WHERE parts.
     *
     * @param childSQL the SQL statement for the child elements
     * @param finalProjCols the final select list
     * @param valueJoinVars the value join components
     */
    private String wrapFinalSelect(String childSQL,
                                   List<String> finalProjCols,
                                   Collection<String> valueJoinVars) {

        StringBuffer result = new StringBuffer("");

        // The value join hint follows SELECT directly, and a line break follows every eighth
        // column, one variable group per line.
        String valJoinVarsString = buildFinalValueJoinHint(valueJoinVars);
        result.append("SELECT ").append(valJoinVarsString).append(" ");

        boolean firstElem = false;
        int count = 1;
        for (String col : finalProjCols) {
            if (firstElem == false) {
                result.append(col);
                firstElem = true;
            } else {
                result.append(", " + col);
            }
            if ((count % 8) == 0) {
                result.append("\n");
            }
            count++;
        }

        result.append(" FROM (");
        result.append(childSQL);
        result.append(") R");

        // One-element arrays let genOuterSelectComponents set this text; WHERE (1=1) is the
        // neutral base that whereAddition is appended to.
        result.append(fromAddition[0]);

        result.append("\n");
        result.append("WHERE (1=1)");

        result.append(whereAddition[0]);

        return result.toString();
    }

}
