/*
 * Turns a SPARQL CONSTRUCT into SQL by wrapping the SQL of its single child pattern. Template
 * triples arrive through addTriplesBlock. setProjections must run before toSQL: it decides which
 * of the subject, predicate and object positions need all their value columns, and asks the child
 * to project those variables. toSQL builds ten columns per position for every template triple over
 * each child row, then unpivots them so that each child row yields one row per template triple.
 * Rows whose position values are missing are filtered out at the end.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A tree node for a SPARQL query construct pattern.
 *
 */

public class ConstructSPARQLTreeNode extends AbstractSPARQLTreeNode implements SPARQLTreeNode {

  
  /**
   * Three groups of ten columns, for subject, predicate and object in that order; setProjections
   * reads a projected column id as id / 10 for the position and id % 10 for the column within it.
   */
  private static final int TOTAL_RET_COLS = 30;
  private static final int COLS_PER_VAR = 10;
  
  // index pointing at the CLOB column in the projection list
  private static final int CLOB_COL_IDX = 5;

  // Triples included inside the CONSTRUCT template
  private BasicGraphPattern ctBGP;
  
  private boolean rdfTermsOnly = false;
  
  private boolean plusRDFTerms = false;
  
  // whether all value columns of the subject / predicate / object are projected
  private boolean subjProjected = false;
  private boolean predProjected = false;
  private boolean objProjected = false;


  /*
   * Contains the var names used in the template positions
   */
  Set<String> subjVars = null;
  Set<String> predVars = null;
  Set<String> objVars = null;
  
  
  
  /**
   * The template starts empty, and toSQL rejects it unless addTriplesBlock has added at least one
   * triple; the three position flags stay false until setProjections runs.
   */
  public ConstructSPARQLTreeNode(int nodeID,
      SQLGenContext context, 
      int spartlType,
      boolean selRDFTermsOnly,
      boolean plusRDFTerms) {
    
    super(nodeID, context, spartlType);
    
    this.rdfTermsOnly = selRDFTermsOnly;
    this.plusRDFTerms = plusRDFTerms;

    ctBGP = new BasicGraphPattern();
    subjProjected = false;
    predProjected = false;
    objProjected = false;
    
    subjVars = new HashSet<String>();
    predVars = new HashSet<String>();
    objVars = new HashSet<String>();
  }
  
  
  
  @Override
  public boolean containsEmptyBGP() {
    // Only the children are checked, not the template, so a node with no children reports false.
    for (int n = 0; n < getNumChildren(); n++) {
      if (getChild(n).containsEmptyBGP()) {
        return true;
      }
    }
    return false;
  }


  
  @Override
  public void setProjections() throws RDFException {
    
    if (getNumChildren() == 1) {
      
      SPARQLTreeNode child = getChild(0);

      Set<String> blockVars = new HashSet<String>();
      // A constant anywhere in a position marks that whole position as projected. Variables are
      // recorded per position and also in blockVars for the check below; a variable used in two
      // positions lands in both sets.
      for (TriplesBlock tb : ctBGP.getTriplesList()) {
        TriplesBlock.Element s = tb.getSubject();
        if (s.isVariable()) {
          blockVars.add(s.getName());
          subjVars.add(s.getName());
        } else {
          subjProjected = true;
        }

        TriplesBlock.Element p = tb.getPredicate();
        if (p.isVariable()) {
          blockVars.add(p.getName());
          predVars.add(p.getName());
        } else {
          predProjected = true;
        }

        TriplesBlock.Element o = tb.getObject();
        if (o.isVariable()) {
          blockVars.add(o.getName());
          objVars.add(o.getName());
        } else {
          objProjected = true;
        }
      }

      if (ctx.constructStrict) {
        // strict filtering needs the value types of subject and predicate
        subjProjected = true;
        predProjected = true;
      }

      // A position is also projected when any of its variables appears in getAllLexVars.
      Set<String> allLexVars = getAllLexVars();
      if (!subjProjected
          && GenerateQuery.containsAny(allLexVars, subjVars)) {
        // one of the variables in the triples template
        // needs its lexical value
        subjProjected = true;
      }

      if (!predProjected
          && GenerateQuery.containsAny(allLexVars, predVars)) {
        predProjected = true;
      }

      if (!objProjected
          && GenerateQuery.containsAny(allLexVars, objVars)) {
        objProjected = true;
      }

      final int IDcol = 1; // abstraction
      // Ids below 30 fall in one of the three groups, and any column other than index 1 of a group
      // forces that position to be projected. Example: id 13 gives 13 / 10 = 1 and 13 % 10 = 3, so
      // the predicate is projected; id 11 has remainder 1 and changes nothing; ids of 30 or more
      // are ignored.
      for (int i = 0; i < ctx.pIDs.length; i++) {
        int id = ctx.pIDs[i];
        if (id < TOTAL_RET_COLS) {
          if ((id % COLS_PER_VAR) != IDcol) {
          
            if ((id/COLS_PER_VAR) == 0) {
              subjProjected = true;
            } else if ((id/COLS_PER_VAR) == 1) {
              predProjected = true;
            } else if ((id/COLS_PER_VAR) == 2) {
              objProjected = true;
            }
            
          }
        }
      }

      // Any variable returned here is reported as undefined before anything is pushed to the
      // child; only the first one reaches the message, because the throw ends the loop.
      Set<String> distinctVars = GenerateQuery.getDistinctVars(blockVars, child.getCumulativeVars());
      if (!distinctVars.isEmpty()) {
        for (String s : distinctVars) {
          throw new RDFException("CONSTRUCT template variable ?" + s + " is undefined");
        }
      }
      
      
      
      // Only projected positions ask the child for their variables; for the other positions,
      // buildElemProjection reads only column index 0 of each variable from R.
      if (subjProjected) {
        child.addProjectVars(subjVars);
      }
      if (predProjected) {
        child.addProjectVars(predVars);
      }
      if (objProjected) {
        child.addProjectVars(objVars);
      }
      
      // Runs after the addProjectVars calls so that the child's projection includes these
      // variables.
      child.setProjections();
   
    } else {
      throw new RDFException("Invalid number of children under ConstructSPARQLTreeNode");
    }
  }



  @Override
  public void addTriplesBlock(SPARQLTriplesBlock tb) {
    // Blocks keep template order, which fixes the S0/P0/O0, S1/P1/O1 suffixes and the order of the
    // UNPIVOT IN tuples.
    ctBGP.addTriplesBlock(tb, ctx);
  }



  @Override
  public String toSQL() throws RDFException {

    String result = null;
    
    if (ctBGP.getTriplesList().size() == 0) {
      /*
       * according to the SPARQL spec, empty constructs are possible 
       * however we do not handle that here right now.
       */
      throw new RDFException("An empty CONSTRUCT template is not allowed");
    }

    // The child's SQL is generated first and then wrapped; any child count other than one raises
    // RDFException.
    if (getNumChildren() == 1) {
      String childSQL = getChild(0).toSQL();
      result = buildUnPivot(childSQL);
    } else {
      throw new RDFException("Unexpected number of children under ConstructSPARQLTreeNode");
    }
  
    return result;
  }


  /**
   * Turns each row of the child query into one row per template triple
   * by unpivoting the per-triple column groups.
   */
  private String buildUnPivot(String constructSPARQLPattern) {
    
    final String C = "C";
    
    String distinctUnpivot_part1 = "SELECT ";
    String distinctUnpivot_part2 = "DISTINCT ";
    
    // constructUnique makes the query DISTINCT and leaves the CLOB columns out of it;
    // constructStrict adds type filters on the subject and predicate.
    boolean isConstUnique = ctx.constructUnique;
    boolean isConstStrict = ctx.constructStrict;
    
    
    StringBuffer unpivot_column_list = new StringBuffer("");
    StringBuffer subquery_item_list = new StringBuffer("");
    StringBuffer unpivot_target_list = new StringBuffer("");
    
    String[] prefixes = new String[] {"SUBJ", "PRED", "OBJ"};
    
    // Ten names per position, such as the eight SUBJ names from finalCols, then SUBJ$RDFTERM and
    // SUBJ$RDFCLBT, or eight names when CLOB columns are skipped. One list serves as both the
    // select list and the UNPIVOT value columns.
    for (int i = 0; i < prefixes.length; i++) {

      GenerateQuery.appendToList(unpivot_column_list, 
          buildColumnsList(prefixes[i], isConstUnique, false), ",\n", "");
      
      // outer select list for DISTINCT: CLOB columns are re-added as NULL
      if (isConstUnique) {
        GenerateQuery.appendToList(subquery_item_list, 
            buildColumnsList(prefixes[i], false, true), ",\n", "");
      }

    }
    
    /*
     * Build "C0, C1, C2, C3, C4, C5, C6, C7, C8, C9, ..."
     */
    StringBuffer unnamed_col_list = new StringBuffer("");
    // One FOR column per value column: 30 normally, or 30 - 10 * 3 / 5 = 24 in unique mode, which
    // matches the two CLOB columns dropped from each of the three positions.
    int totalColCnt = TOTAL_RET_COLS;
    if (isConstUnique) {
      totalColCnt -= COLS_PER_VAR * 3 / 5; // the CLOB columns are skipped
    }
    
    for (int i = 0; i < totalColCnt; i++) {
      GenerateQuery.appendToList(unnamed_col_list, 
            C + i, ", ", "");
    }

    
    /*
     * Iterate over the triple patterns of the construct template 
     * to generate the UNPIVOT IN() sub-clause
     */
    String[] prefixes3 = new String[] {"S", "P", "O"}; 
    // Template triple t adds one IN tuple of its St, Pt and Ot columns, with the same order and
    // count as the value column list. Two template triples give (S0.., P0.., O0..) and (S1..,
    // P1.., O1..), so every wrapper row becomes two rows.
    for (int t = 0; t < ctBGP.getTriplesList().size(); t++) {
      StringBuffer newItem = new StringBuffer("");

      for (int i = 0; i < prefixes3.length; i++) {
        GenerateQuery.appendToList(newItem, 
          buildColumnsList(prefixes3[i] + t, isConstUnique, false), ",\n", "");
      }

      GenerateQuery.appendToList(unpivot_target_list, "(" + newItem.toString() + ")", ",\n", "");
    }


    /*
     * Build the outermost part of the query
     */
    StringBuffer query = new StringBuffer("");

    query.append(distinctUnpivot_part1);
    if (isConstUnique) {
      query.append(distinctUnpivot_part2);
    }
    query.append(unpivot_column_list.toString());
    // Without DISTINCT the row number is added here; in unique mode the outer wrapper adds it
    // after duplicates are removed.
    if (!isConstUnique) {
      query.append(",\n");
      query.append("ROWNUM AS SEM$ROWNUM");
    }
    query.append("\n");
    query.append("FROM (\n")
      .append(buildConstructWrapper(constructSPARQLPattern)).append(")\n");
    
    // INCLUDE NULLS keeps tuples whose columns are all NULL; the WHERE conditions appended below
    // remove such rows.
    query.append("UNPIVOT INCLUDE NULLS\n");
    query.append("((").append(unpivot_column_list.toString()).append(")\n");
    query.append("FOR (").append(unnamed_col_list.toString()).append(")\n");
    query.append("IN (").append(unpivot_target_list.toString()).append("))");
        
    // The DISTINCT query becomes a subquery whose outer SELECT restores the CLOB columns as NULL,
    // so both modes return the same column names plus SEM$ROWNUM.
    if (isConstUnique) {
      query.insert(0, "SELECT " + subquery_item_list.toString() + ",\n" + 
          "ROWNUM AS SEM$ROWNUM\n" + "FROM (");
      query.append(")");
    }
    
    // WHERE is appended after any wrapper, so it filters the outer query in unique mode and the
    // unpivot query otherwise.
    query.append("\nWHERE (1=1) ");
    
    if (isConstStrict) {
      query.append("AND SUBJ$RDFVTYP IN ('UR','URI','BL','BLN') AND PRED$RDFVTYP IN ('UR','URI') ");
    }
    
    // Projected positions are tested on their type column and unprojected ones on their ID column;
    // unprojected variable positions carry NULL in every column except index 0.
    if (subjProjected) {
      query.append("AND SUBJ$RDFVTYP IS NOT NULL ");
    } else {
      query.append("AND SUBJ$RDFVID IS NOT NULL ");
    }
    if (predProjected) {
      query.append("AND PRED$RDFVTYP IS NOT NULL ");
    } else {
      query.append("AND PRED$RDFVID IS NOT NULL ");
    }
    if (objProjected) {
      query.append("AND OBJ$RDFVTYP IS NOT NULL ");
    } else {
      query.append("AND OBJ$RDFVID IS NOT NULL ");
    }


    return query.toString();
  }



  /**
   * Produces prefix plus each of the eight finalCols names, then prefix$RDFTERM and
   * prefix$RDFCLBT. skipClobCols drops index 5 and $RDFCLBT, leaving eight names; aliasClob keeps
   * those two but writes them as NULL AS name.
   */
  private String buildColumnsList(String prefix, boolean skipClobCols, boolean aliasClob) {
    
    StringBuffer column_list = new StringBuffer("");
    
    String comma = "";
    for (int i = 0; i < 8; i++) {

      if (!skipClobCols || (i != CLOB_COL_IDX)) {
         String item = prefix + finalCols[i];
         if (aliasClob && (i == CLOB_COL_IDX)) {
           item = "NULL AS " + item;
         }
         GenerateQuery.appendToList(column_list, 
            item, ", ", comma);
      }
    }
    GenerateQuery.appendToList(column_list, 
        prefix + "$RDFTERM", ", ", comma);
    
    if (!skipClobCols) {
      String item = prefix + "$RDFCLBT";
      if (aliasClob) {
        item = "NULL AS " + item;
      }
      GenerateQuery.appendToList(column_list, 
          item, ", ", comma);
    }
    
    return column_list.toString();
  }



  /**
   * Selects from the child's SQL, aliased R, with one buildTBProjection per template triple
   * numbered from 0; buildUnPivot's IN tuples refer to these S/P/O aliases.
   */
  private String buildConstructWrapper(String constructSPARQLPattern) {
    
    StringBuffer query = new StringBuffer("SELECT "); 

    List<TriplesBlock> tbl = ctBGP.getTriplesList();
    int i = 0;
    for (TriplesBlock tb : tbl) {
      GenerateQuery.appendToList(query, buildTBProjection(tb, i),
          ",\n", "SELECT ");
      i++;
    }
    query.append("\nFROM (\n" +  constructSPARQLPattern + ") R");
    
    return query.toString();
  }



  private String buildTBProjection(TriplesBlock cto, int suffix) {
    StringBuffer bindProjection = new StringBuffer("");

    TriplesBlock.Element s = cto.getSubject();
    TriplesBlock.Element p = cto.getPredicate();
    TriplesBlock.Element o = cto.getObject();

    GenerateQuery.appendToList(bindProjection, 
        buildElemProjection(s, "S" + suffix, subjProjected), ", ", "");
    bindProjection.append("\n");
    GenerateQuery.appendToList(bindProjection, 
        buildElemProjection(p, "P" + suffix, predProjected), ", ", "");
    bindProjection.append("\n");
    GenerateQuery.appendToList(bindProjection, 
        buildElemProjection(o, "O" + suffix, objProjected), ", ", "");
    
    return bindProjection.toString();
  }



  /**
   * Emits ten expressions aliased suffix + varProjColumns[0..7], suffix$RDFTERM and
   * suffix$RDFCLBT. Case 0 reads a variable's columns from R. Case 1 builds a 'URI' constant,
   * split into prefix and suffix by RDF_APIS functions. Every other type becomes a 'LIT' constant
   * with its literal type and language.
   */
  private String buildElemProjection(TriplesBlock.Element elem,
                                String suffix, boolean isProjected) {
	StringBuffer projBuf = new StringBuffer("");
    
    final String[] proj_cols = new String[COLS_PER_VAR];
    final String[] proj_col_aliases = new String[COLS_PER_VAR];
    
    // instead of having all the final columns in-line,
    // we try to break them down into components first;
    // where necessary, these components are then combined
    // into the final representation
    
    int T0IDcol = 0; // abstraction
    int T0TOVTcol = 2;    
    int T0E5col = 4;
    int ctxtCol = 0;
    int isVar = 0;
    
    switch (elem.getType()) {

    case 0: {
      
      isVar = 1;
      
      for (int i = 0; i < 8; i++) {

        // An unprojected variable passes through only its index 0 column; all of its other columns
        // become NULL.
        if (!isProjected) {
          if (i == T0IDcol) {
            proj_cols[i] = "R." + elem.getName() + varProjColumns[i];
          } else {
            proj_cols[i] = "NULL";
          }
        } else {
          proj_cols[i] = "R." + elem.getName() + varProjColumns[i];
        }

        proj_col_aliases[i] = " AS " + suffix + varProjColumns[i];
      }
      
    } break;
    

    case 1: {

      // Constants carry their canonical ID as a number, or as a NULL number when none is known.
      proj_cols[T0IDcol] = (elem.getCanonicalID() == null)?
              ("TO_NUMBER(" + "NULL" + ")"):("TO_NUMBER('" + sqlText(elem.getCanonicalID()) + "')");
      proj_col_aliases[T0IDcol] = " AS " + suffix + varProjColumns[T0IDcol];

      proj_cols[1] = "TO_CHAR('" + sqlText(elem.getValueName()) + "')";
      proj_col_aliases[1] = " AS " + suffix + varProjColumns[1];

      proj_cols[2] = "'URI'";
      proj_col_aliases[2] = " AS " + suffix + varProjColumns[2];

      proj_cols[3] = "MDSYS.RDF_APIS.VALUE_NAME_PREFIX('"
                     + sqlText(elem.getValueName()) + "','URI')";
      proj_col_aliases[3] = " AS " + suffix + varProjColumns[3];

      proj_cols[4] = "MDSYS.RDF_APIS.VALUE_NAME_SUFFIX('"
                     + sqlText(elem.getValueName()) + "','URI')";
      proj_col_aliases[4] = " AS " + suffix + varProjColumns[4];

      proj_cols[5] = "NULL";
      proj_col_aliases[5] = " AS " + suffix + varProjColumns[5];

      proj_cols[6] = "NULL";
      proj_col_aliases[6] = " AS " + suffix + varProjColumns[6];

      proj_cols[7] = "NULL";
      proj_col_aliases[7] = " AS " + suffix + varProjColumns[7];

    } break;
    
    
    default: {

      proj_cols[T0IDcol] = (elem.getCanonicalID() == null)?
              ("TO_NUMBER(" + "NULL" + ")"):("TO_NUMBER('" + sqlText(elem.getCanonicalID()) + "')");
      proj_col_aliases[T0IDcol] = " AS " + suffix + varProjColumns[T0IDcol];

      proj_cols[1] = "TO_CHAR('" + sqlText(elem.getValueName()) + "')";
      proj_col_aliases[1] = " AS " + suffix + varProjColumns[1];

      proj_cols[T0TOVTcol] = "'LIT'";
      proj_col_aliases[T0TOVTcol] = " AS " + suffix + varProjColumns[T0TOVTcol];

      proj_cols[3] = "TO_CHAR('" + sqlText(elem.getValueName()) + "')";
      proj_col_aliases[3] = " AS " + suffix + varProjColumns[3];

      proj_cols[T0E5col] = "NULL";
      proj_col_aliases[T0E5col] = " AS " + suffix + varProjColumns[T0E5col];

      proj_cols[5] = (elem.getLitType() == null)?
              ("NULL"):("TO_CHAR('" + sqlText(elem.getLitType()) + "')");
      proj_col_aliases[5] = " AS " + suffix + varProjColumns[5];

      proj_cols[6] = (elem.getLitLang() == null)?
              ("NULL"):("TO_CHAR('" + sqlText(elem.getLitLang()) + "')");
      proj_col_aliases[6] = " AS " + suffix + varProjColumns[6];

      proj_cols[ctxtCol + 7] = "NULL";
      proj_col_aliases[ctxtCol + 7] = " AS " + suffix + varProjColumns[ctxtCol + 7];

    } break; 
    }
    
    StringBuffer rdfValue = new StringBuffer("");
    StringBuffer rdfClob = new StringBuffer("");
    
    // arguments of SEM_APIS.COMPOSE_RDF_TERM
    List<String> rdf_t_cols = new ArrayList<String>(8);
    
    // COMPOSE_RDF_TERM takes the components in the order 1, 0, 3, 4, 2, 7, 5, 6 of the projection.
    rdf_t_cols.add(proj_cols[1]);
    rdf_t_cols.add(proj_cols[0]);
    rdf_t_cols.add(proj_cols[3]);
    rdf_t_cols.add(proj_cols[4]);
    rdf_t_cols.add(proj_cols[T0TOVTcol]);
    rdf_t_cols.add(proj_cols[ctxtCol + 7]);
    rdf_t_cols.add(proj_cols[5]);
    rdf_t_cols.add(proj_cols[6]);
    
    
    // Unprojected variables get NULL terms; constants are always composed, even in an unprojected
    // position.
    if (!isProjected && (isVar != 0)) {
      rdfValue.append("NULL");
      rdfClob.append("NULL");
    } else {
      // The same arguments feed both calls, which differ only in the RDFT_VC_COLS or
      // RDFT_CLOB_COLS names and produce $RDFTERM and $RDFCLBT.
      rdfValue.append(GenerateQuery.buildFuncCall("SEM_APIS.COMPOSE_RDF_TERM",
          RDFT_VC_COLS, rdf_t_cols));
      rdfClob.append(GenerateQuery.buildFuncCall("SEM_APIS.COMPOSE_RDF_TERM",
          RDFT_CLOB_COLS, rdf_t_cols));
    }
    proj_cols[8] = rdfValue.toString();
    proj_cols[9] = rdfClob.toString();
    proj_col_aliases[8] = " AS " + suffix + "$RDFTERM";
    proj_col_aliases[9] = " AS " + suffix + "$RDFCLBT";
    
    for (int i = 0; i < proj_cols.length ; i++) {
      GenerateQuery.appendToList(projBuf, 
          proj_cols[i] + proj_col_aliases[i], ", ", "");
    }
    
    return projBuf.toString();
  }



  /**
   * Doubles single quotes for a SQL string literal, so it's becomes it''s; a null value becomes
   * the text null through String.valueOf.
   */
  private static String sqlText(Object value) {
    return String.valueOf(value).replace("'", "''");
  }



  @Override
  public String toString(String prefix) {
    String result = (prefix + "====== Construct Pattern =======\n");
    result += ctBGP.toString(prefix);
    result += (prefix + "================================\n");
    return result + super.toString(prefix);
  }
  
}
