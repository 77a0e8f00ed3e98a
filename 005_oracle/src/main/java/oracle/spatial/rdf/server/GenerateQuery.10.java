/*
 * Generates SQL text that wraps an already generated inner query, always aliased R, in further
 * SELECT layers: adding outer filters, shaping the projected column list, and joining variable IDs
 * with MDSYS.RDF_VALUE$ to fetch value columns. Every builder walks ctx.varMap.indexedNames in
 * order and treats each variable as eight column slots (value, $RDFVID, $_PREFIX, $_SUFFIX,
 * $RDFVTYP, a text slot, $RDFLTYP, $RDFLANG). For each slot it calls selectNeeded with the shared
 * one-element counters jIndex and bindex and the nonNullCols array. Code paths that skip a
 * variable add 8 to bindex by hand, so slot checks must keep this fixed order even where their
 * answer is ignored. The instance flags below are read by all three builders and must be set
 * before they run.
 */
package oracle.spatial.rdf.server;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Vector;

/**
 * This class is used to generate the SQL for a SPARQL query.
 */

public class GenerateQuery  
{

   /**
    * When set and noPushVal is false, performJoinWithValuesOptimized emits its SELECT without any
    * optimizer hint.
    */
   boolean hint0present;
   /**
    * Gates the log call in performJoinWithValuesOptimized; it is off by default.
    */
   boolean m_bLog = false;
   /**
    * When set, performJoinWithValuesOptimized leaves out R.RDF$L even for a union query with
    * probFilterExists set.
    */
   boolean relaxFilter;
   /**
    * Adds R.RDF$L to the outer projections. In performJoinWithValuesOptimized it also keeps the
    * $RDFVID column real, instead of a null, even when its slot is not needed.
    */
   boolean probFilterExists;
   /**
    * Makes performJoinWithValuesOptimized outer-join every value table, constant tags included.
    * Together with probFilterExists it also makes addOuterSelect and
    * performJoinWithValuesOptimized project R.RDF$L.
    */
   boolean unionQuery;

   /**
    * This turns off the optimizer hint for the result query.
    */

   private            boolean   disableNoMerge         = false;

   /**
    * The default optimizer hint for the result query.
    */

   public static String defaultQHint = "LEADING(R) NO_MERGE(R)";

   /**
    * Keeps track of cases where values cannot be pushed inside the query.
    */

   private boolean noPushVal;

   /**
    * Constructs the condition that ANDs the filters of the given variable
    * which have the given push count.
    * 
    * @param var                 the variable 
    * @param filters             the input filters
    * @param idMap               the variable to ID map
    * @param typeMap             the type map
    * @param pushCnt             the current push count
    * @param ctx                 the SQL generation context
    * @return                    the SQL string for the case condition
    */

   public String constructCaseCondition(String                     var, 
                                        Map<String,List<Filter>>   filters, 
                                        Map<String,String>         idMap,
                                        Map<String,String>         typeMap,
                                        int                        pushCnt, 
                                        SQLGenContext              ctx
                                       )
      throws RDFException
   {
     // Held as a raw List and cast to List<Filter> in the loop; only entries of that type are
     // expected in filters.
     List          lst;
     String        caseCondition       = "";

     lst = filters.get(var);

     // A variable with no entry in filters yields the empty string, and so does one whose filters
     // all carry other push counts.
     if(lst != null)
     {
        for(Filter flt : (List<Filter>) lst)
        {
           // Example: three filters on one variable with push counts 0, 1 and 1, called with
           // pushCnt 1, give the two count-1 conditions joined by " AND ". The count-0 filter is
           // left for a call with that push count.
           if(flt.getPushCnt() == pushCnt)
           {
              // The context is set on the filter before toSQL runs, so the SQL it renders is
              // produced under this call's context and its ctx.funcHandMap.
              flt.setSQLGenCtx(ctx);
              caseCondition = appendToList(caseCondition,
                                           flt.toSQL(idMap, typeMap, ctx.funcHandMap),
                                           " AND ",
                                           "");
           }
        }
     }

     return caseCondition;

   }

   /**
    * This adds the outer filter on top of the generated result query.
    *
    * @param curQuery            the current state of the query
    * @param ctx                 the SQL generation context
    * @param nonNullCols         the non-null columns
    * @param filterVars          the variables that appear in the filter
    * @param selectAttrs         the attributes that should appear in the project
    * @param multiValAttrs       the multi-valued attributes
    * @param filters             the filters
    * @param idMap               the variable name to ID map
    * @param typeMap             the type map
    * @param orderVars           the ORDER BY variables
    * @return                    the query with the outer filter applied
    */

   public String addOuterFilter(String                     curQuery, 
                                SQLGenContext              ctx, 
                                int                        nonNullCols[],
                                Set<String>                filterVars,
                                Set<String>                selectAttrs,
                                List<String>               multiValAttrs,
                                List<Filter>               filters,
                                Map<String,String>         idMap,
                                Map<String,String>         typeMap,
                                SortedSet<String>          orderVars           
                               )
      throws RDFException
   {

     // Each clause starts with its keyword, and the same starting text is passed as the last
     // argument of every appendToList call on that clause.
     String             selectClause            = "SELECT ";
     // The inner query becomes derived table R, so every projected column is read as R.<name> and
     // keeps its name through an AS alias.
     String             fromClause              = "FROM (" + curQuery + ")" + " R ";
     String             whereClause             = "WHERE \n";
     // The counters are one-element arrays because selectNeeded receives the arrays themselves, so
     // a position it reaches carries over to every later check. Both start at slot 0 of the first
     // variable.
     int                jIndex[]                = new int[1];
     int                bindex[]                = new int[1];
     int                nPrefix                 = 0;
     int                nSuffix                 = 0;

     jIndex[0] = 0;
     bindex[0] = 0;

     // ORDER BY variables lead the select list, in the sorted order of orderVars, ahead of all
     // per-variable columns.
     for(String var: orderVars)
     {
       selectClause = appendToList(selectClause,
                                   "R." + var + " AS " + var,
                                   ", ",
                                   "SELECT ");
     }
                    

     // Variables are visited in the index order of indexedNames, which is the order the slot
     // counters follow.
     for(String var: (Vector<String>) ctx.varMap.indexedNames)
     {
        // isMulti can only be true for a variable that is also in selectAttrs; needInFilter is
        // handed to every slot check below.
        boolean        needInFilter     = filterVars.contains(var);
        boolean        needInTop        = selectAttrs.contains(var);
        boolean        isMulti          = needInTop && multiValAttrs.contains(var);
        boolean        hasText          = false;

        // A variable not projected at the top still owns eight slots. Adding 8 to bindex and
        // recomputing jIndex moves past them so the next variable's checks line up.
        if(needInTop == false)
        {
           bindex[0] += 8;
           jIndex[0] = incrementJ(jIndex[0], bindex[0], nonNullCols);
           continue;
        }

 
        // A multi-valued variable gets its full column set, each column guarded by its own slot
        // check; other variables get only $RDFVID.
        if(isMulti)
        {

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + " AS " + var,
                                          ", ",
                                          "SELECT "
                                         );
           }

           // the value ID column is always projected
           selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex);
           // The slot check just above is made only to consume the $RDFVID slot; its answer is
           // ignored because this column is added in every case.
           selectClause = appendToList(selectClause,
                                       "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                       ", ",
                                       "SELECT ");

           // The prefix, suffix and value-type checks each consume one slot in this fixed order;
           // reordering them would pair a column with another column's slot.
           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_PREFIX" + " AS " + var + "$_PREFIX",
                                          ", ",
                                          "SELECT "
                                         );
           }

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_SUFFIX" + " AS " + var + "$_SUFFIX",
                                          ", ",
                                          "SELECT "
                                         );
           }

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
             selectClause = appendToList(selectClause,
                                         "R." + var + "$RDFVTYP" + " AS " + var + "$RDFVTYP",
                                         ", ",
                                         "SELECT ");
           }

           if(needInTop == false && needInFilter == false)
           {
              continue;
           }



           // From here on the remaining slots are checked with hasText set.
           hasText = true;

           // This check covers the text slot, which has no column in this layer. It passes false
           // for the filter flag and drops the result, but the slot must still be consumed before
           // $RDFLTYP and $RDFLANG.
           selectNeeded(needInTop, false, hasText, nonNullCols, jIndex, bindex);

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
             selectClause = appendToList(selectClause,
                                         "R." + var + "$RDFLTYP" + " AS " + var + "$RDFLTYP",
                                         ", ",
                                         "SELECT ");
             
           }

           if(selectNeeded(needInTop, needInFilter, hasText, nonNullCols, jIndex, bindex))
           {
             selectClause = appendToList(selectClause,
                                         "R." + var + "$RDFLANG" + " AS " + var + "$RDFLANG",
                                         ", ",
                                         "SELECT ");
           }

        }
        else 
        {
           // A single-valued variable exposes only its value ID here, without any slot check, and
           // then skips all eight slots at once, as an unprojected variable does.
           selectClause = appendToList(selectClause,
                                       "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                       ", ",
                                       "SELECT ");
           bindex[0] += 8;
           jIndex[0] = incrementJ(jIndex[0], bindex[0], nonNullCols);
           
        }

     }

     // the context column is projected when either of the two low context flags is set
     if( (ctx.contextFlags & 3) > 0)
     {
        // For example, contextFlags 2 gives 2 & 3 = 2 and adds the column, while contextFlags 4
        // gives 4 & 3 = 0 and leaves it out.
        selectClause = appendToList(selectClause,
                                    "R.T0_CTXT2 as T0_CTXT2",
                                    ", ",
                                    "SELECT ");
     }

     // Here RDF$L is carried out whenever probFilterExists is set, without the unionQuery
     // condition that addOuterSelect applies.
     if(probFilterExists )
     {
        selectClause = appendToList(selectClause,
                                    "R.RDF$L AS RDF$L",
                                    ", ",
                                    "SELECT ");
     }

     // Every filter in the list is ANDed into the WHERE clause, whatever its push count. As in
     // constructCaseCondition, the context is set on each filter before toSQL.
     for(Filter f : filters)
     {
        f.setSQLGenCtx(ctx);

        whereClause = appendToList(whereClause,
                                   f.toSQL(idMap,typeMap,ctx.funcHandMap),
                                   " AND ",
                                   "WHERE \n");
     }


     // The result places the SELECT list, FROM (inner query) R and the WHERE clause each on its
     // own line.
     return selectClause + "\n" +
            fromClause   + "\n" +
            whereClause;

   }

   /**
    * The caller needs to pass in the various components of a select item.
    * The function appends them if some conditions are met.
    *
    * @return                     the select list with the item appended
    */


   public String buildOuterSelectElem(String         curSelect,
                                      boolean        inTopSelect,
                                      boolean        usedInFilter,
                                      boolean        inIdMap,
                                      String         varName,
                                      String         suffix,
                                      String         delimiter,
                                      String         selPrefix
                                     )
   {

      // curSelect comes back unchanged unless the variable is both in the top select and in the ID
      // map.
      String  select              = curSelect;
      if(inTopSelect && inIdMap)
      {
         // A variable not used in a filter still takes its column position, filled with a null
         // literal under the same alias, so the column list keeps one shape. Example: varName
         // "R.x" with suffix " AS x" gives "R.x AS x" when used in a filter and "null  AS x"
         // otherwise.
         if(usedInFilter)
         {
            select = appendToList(curSelect,
                                  varName + suffix,
                                  delimiter,
                                  selPrefix);

         }
         else
         {
            select = appendToList(curSelect,
                                  "null " + suffix,
                                  delimiter,
                                  selPrefix);
         }
      }         

      return select;

   } 


   /**
    * This method generates the outer SELECT statement corresponding to the query join.
    *
    * @param curQuery            the input SQL query
    * @param ctx                 the SQL generation context
    * @param nonNullCols         the non-null columns
    * @param filterVars          the variables used in the filters
    * @param selectAttrs         the columns to be projected in the top SELECT list
    * @param multiValAttrs       the multi-valued attributes that are used in the expression
    * @param nLimit              the limit (unused)
    * @param orderVars           the ORDER BY variables available from the inner query
    * @param orderBounds         the ORDER BY columns to be projected
    * @return                    the rewritten query
    */

   public String addOuterSelect(String                  curQuery, 
                                SQLGenContext           ctx, 
                                int                     nonNullCols[],
                                Set<String>             filterVars,
                                Set<String>             selectAttrs,
                                Set<String>             multiValAttrs,
                                int                     nLimit,
                                SortedSet<String>       orderVars,     
                                SortedSet<String>       orderBounds
                               )
   {

     // The starting text includes a newline; the emptiness test near the end compares against
     // exactly this string.
     String             selectClause            = "SELECT \n";
     String             fromClause              = "FROM (" + curQuery + ")" + " R \n";
     int                jIndex[]                = new int[1];
     int                bindex[]                = new int[1];
     int                nPrefix                 = 0;
     int                nSuffix                 = 0;
     int                nText                   = 0;
     int                ncount                  = 0;
     // A null multiValAttrs turns multi-valued mode off. Then every variable counts as in the ID
     // map, and the filter flag passed to selectNeeded is always false.
     boolean            bMulti                  = multiValAttrs != null;

     jIndex[0] = 0;
     bindex[0] = 0;

     // Each orderBounds entry becomes one column. It is taken from R when the inner query offers
     // it through orderVars; otherwise it is a NULL under the same alias, so every branch exposes
     // the same columns. orderVars must be non-null whenever orderBounds is.
     if(orderBounds != null)
     {
       for(String var: orderBounds)
       {
           if(orderVars.contains(var))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + " AS " + var,
                                          ", ",
                                          "SELECT \n");
              continue;
           }

           selectClause = appendToList(selectClause,
                                       "NULL AS " + var,
                                       ", ",
                                       "SELECT \n");
       }
     }


     for(String var: (Vector<String>) ctx.varMap.indexedNames)
     {
        boolean        usedInFilter     = filterVars.contains(var);
        boolean        inTopSelect      = selectAttrs.contains(var);
        boolean        needed           = true;
        boolean        inIdMap          = false;
        boolean        hasText          = false;


        // Only listed multi-valued variables are in the ID map when a list is given; with no list,
        // all variables are.
        if(multiValAttrs == null  || multiValAttrs.contains(var))
            inIdMap = true;
        else
            inIdMap = false;

 
        // The second argument is true only for a top-level variable in multi-valued mode. needed
        // stays true for the whole loop body.
        if( selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex,
                         bindex))
        {
           selectClause = buildOuterSelectElem(selectClause,
                                               inTopSelect,
                                               usedInFilter,
                                               inIdMap,
                                               "R." + var,
                                               " AS " + var,
                                               ", ",
                                               "SELECT \n");

        }

        // The $RDFVID element is built with inTopSelect forced true, so it appears for every
        // variable in the ID map: the real column when the variable is used in a filter, a null
        // otherwise.
        selectClause = buildOuterSelectElem(selectClause,
                                            true,
                                            usedInFilter,
                                            inIdMap,
                                            "R." + var + "$RDFVID",
                                            " AS " + var + "$RDFVID",
                                            ", ",
                                            "SELECT \n");

        // This ignored check consumes the $RDFVID slot, so the prefix check that follows lands on
        // its own slot.
        selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex);

        if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
        {
            selectClause = buildOuterSelectElem(selectClause,
                                                inTopSelect,
                                                usedInFilter,
                                                inIdMap,
                                                "R." + var + "$_PREFIX",
                                                " AS " + var + "$_PREFIX",
                                                ", ",
                                                "SELECT \n");

         }


        if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
        {
            selectClause = buildOuterSelectElem(selectClause,
                                                inTopSelect,
                                                usedInFilter,
                                                inIdMap,
                                                "R." + var + "$_SUFFIX",
                                                " AS " + var + "$_SUFFIX",
                                                ", ",
                                                "SELECT \n");


         }

         if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
         {
            selectClause = buildOuterSelectElem(selectClause,
                                                inTopSelect,
                                                usedInFilter,
                                                inIdMap,
                                                "R." + var + "$RDFVTYP",
                                               " AS " + var + "$RDFVTYP",
                                               ", ",
                                               "SELECT \n");



         }


         // needed is never changed, so the text-related slots are always checked for every
         // variable.
         if(needed)
         {
            hasText = true;

            // This ignored check consumes the text slot, which has no column in this layer, before
            // $RDFLTYP and $RDFLANG are tested.
            selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex);

            if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
            {
               selectClause = buildOuterSelectElem(selectClause,
                                                   inTopSelect,
                                                   usedInFilter,
                                                   inIdMap,
                                                   "R." + var + "$RDFLTYP",
                                                   " AS " + var + "$RDFLTYP",
                                                    ", ",
                                                   "SELECT \n");

            }
            if(selectNeeded(needed, (inTopSelect && bMulti), hasText, nonNullCols, jIndex, bindex))
            {
               selectClause = buildOuterSelectElem(selectClause,
                                                   inTopSelect,
                                                   usedInFilter,
                                                   inIdMap,
                                                   "R." + var + "$RDFLANG",
                                                   " AS " + var + "$RDFLANG",
                                                    ", ",
                                                   "SELECT \n");

            }
         }
    
     }

     // the context column is projected when either of the two low context flags is set
     if( (ctx.contextFlags & 3) > 0)
     {
            selectClause = appendToList(selectClause,
                                        "R.T0_CTXT2 as T0_CTXT2",
                                        ", ",
                                        "SELECT \n");

     }

     // Unlike addOuterFilter, RDF$L is projected here only when the query is also a union.
     if(probFilterExists  && unionQuery)
     {
        selectClause = appendToList(selectClause,
                                    "R.RDF$L AS RDF$L",
                                    ", ",
                                    "SELECT \n");


     }

     // A select list to which nothing was appended becomes SELECT NULL, so the statement is still
     // valid SQL.
     if(selectClause.equalsIgnoreCase("SELECT \n"))
        selectClause = selectClause + "NULL ";

     return selectClause + "\n" +
            fromClause;

   }

   /**
    * This method joins the current query with MDSYS.RDF_VALUE$ to fetch the
    * value columns of the variables whose value columns are not available
    * in the inner query.
    *
    * @param curQuery            the current state of the query 
    * @param needVid             the variables whose value columns are taken from the inner query
    * @param constantTags        the variables joined to the value table without an outer join
    *                            (unless the query is a union)
    * @param ctx                 the SQL generation context
    * @param nonNullCols         the non-null columns
    * @return                    the SQL query after joining with values
    */


   public String performJoinWithValuesOptimized(
                                                String                curQuery,
                                                Set<String>           needVid,
                                                Set<String>           constantTags,
                                                SQLGenContext         ctx,
                                                int                   nonNullCols[]
                                               )
   {

     String             query                   = curQuery;
     // number of value tables joined so far
     int                preserve_count          = 0;
     // Starts as an optimizer comment holding defaultQHint; it can be cleared just below.
     String             hint                    = "/*+ " + defaultQHint  + " */";
     String             selectClause            = "";
     String             whereClause             = "WHERE \n";

     // With logging on, nonNullCols must be non-null, since its length is read here.
     if(m_bLog)
        log("Number of non-null columns " + nonNullCols.length + "\n");
    
     // The hint is dropped when disableNoMerge is set, or when hint0present is set and noPushVal
     // is false; in every other case the default hint is kept.
     if((disableNoMerge) || (hint0present && (noPushVal == false)))
     {
        hint = "";
     }

     int                jIndex[]               = new int[1];
     int                bindex[]               = new int[1];

     jIndex[0] = 0;
     bindex[0] = 0;

     // Each variable adds exactly eight select items, each a real column or "null". The column
     // positions of the result are therefore fixed no matter which slots are needed.
     for(String var: (Vector<String>) ctx.varMap.indexedNames)
     {
        boolean        needInTop                = true;
        boolean        addWhereCondition        = false;

        // Variables outside needVid read their value columns from a value table aliased V plus the
        // current join count; those in needVid read them from R.
        if(needVid.contains(var) ==  false)
        {
           // tname uses preserve_count before it is incremented, so a variable that ends up using
           // no value-table column leaves its alias to the next one. Example: variables a, b, c
           // all outside needVid, where b needs none of those columns, give a joined as V0, no
           // join for b, and c joined as V1.
           String tname = "V" + preserve_count;

           // Maps VALUE_TYPE to a three-letter kind: NULL when there is no matching value row,
           // 'UR' to 'URI', 'BN' to 'BLN', and every other type to 'LIT'.
           String prestr = " (CASE WHEN " + tname + ".VALUE_TYPE IS NULL THEN NULL" +
                           " WHEN " + tname + ".VALUE_TYPE" + " = 'UR' THEN '" + "URI" + "' " +
                           " WHEN " + tname + ".VALUE_TYPE" + " = 'BN' THEN '" + "BLN" + "' " +
                           " ELSE '" + "LIT" + "' " + "END) ";

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          tname + ".VALUE_NAME AS " + var,
                                          ",\n ",
                                          "");
              // Records that tname is referenced, so the join predicate and the FROM entry for
              // this alias are emitted below.
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           // $RDFVID is read from R rather than the value table, so it never sets the join flag.
           // It becomes null only when its slot is not needed and probFilterExists is false.
           if(   (selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex) == false)
              && (!probFilterExists ) 
             )
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                          ",\n ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          tname + ".VNAME_PREFIX AS " + var + "$_PREFIX",
                                          ",\n ",
                                          "");
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          tname + ".VNAME_SUFFIX AS " + var + "$_SUFFIX",
                                          ",\n ",
                                          "");
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          prestr + " AS " + var + "$RDFVTYP",
                                          ",\n ",
                                          "");
              addWhereCondition = true;
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           // needInTop is always true here, so the three text-related slots are always checked,
           // with hasText passed as true.
           if(needInTop)
           {
              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             tname + ".LONG_VALUE AS " + var + "$RDFCLOB",
                                             ",\n ",
                                             "");
                 addWhereCondition = true;
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             tname + ".LITERAL_TYPE AS " + var + "$RDFLTYP",
                                             ",\n ",
                                             "");
                 addWhereCondition = true;
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             tname + ".LANGUAGE_TYPE AS " + var + "$RDFLANG",
                                             ",\n ",
                                             "");
                 addWhereCondition = true;
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }
           }

           // join with the value table only if one of its columns is selected
           if(addWhereCondition)
           {
              // A constant-tag variable in a non-union query uses a plain equijoin. Otherwise
              // Oracle's (+) outer join keeps rows of R whose ID has no matching value row,
              // leaving that alias's columns null.
              if(
                   unionQuery == false && 
                   constantTags.contains(var)
                )
              {
                 whereClause = appendToList(whereClause,
                                        "R." + var + "$RDFVID" + " = V" + preserve_count + ".VALUE_ID",
                                        " AND \n",
                                        "WHERE \n"
                                       );
         
              }
              else
              {

                 whereClause = appendToList(whereClause,
                                        "R." + var + "$RDFVID" + " = V" + preserve_count + ".VALUE_ID (+)",
                                        " AND \n",
                                        "WHERE \n"
                                       );

              }

              // Counted only when a join predicate was added, so the aliases V0 to V(n-1) have no
              // gaps and match the FROM entries built at the end.
              preserve_count ++;
           }

        }
        else // if needVid
        {

           // In this branch every column comes straight from R and no value-table alias is used or
           // counted.
           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + " AS " + var,
                                          ", ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(   (selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex) == false)
              && (!probFilterExists ) 
             )
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$RDFVID" + " AS " + var + "$RDFVID",
                                          ",\n ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_PREFIX" + " AS " + var + "$_PREFIX",
                                          ",\n ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$_SUFFIX" + " AS " + var + "$_SUFFIX",
                                          ",\n ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(selectNeeded(needInTop, false, false, nonNullCols, jIndex, bindex))
           {
              selectClause = appendToList(selectClause,
                                          "R." + var + "$RDFVTYP" + " AS " + var + "$RDFVTYP",
                                          ",\n ",
                                          "");
           }
           else
           {
              selectClause = appendToList(selectClause,
                                          "null",
                                          ", ",
                                          "");
           }

           if(needInTop)
           {
              // The lookup below is a correlated scalar subquery on VALUE_ID with an index hint,
              // run per row of R. This branch therefore adds nothing to the FROM list or the WHERE
              // clause.
              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 // the long value is only fetched for values whose prefix marks them as long literals
                 String subQuery = "(CASE WHEN R." + var + "$_PREFIX" + " LIKE 'ORALL%' " +
                                   "THEN (SELECT /*+ INDEX(V " + "C_PK_VID" + ") */ V." + "LONG_VALUE" +
                                   " FROM " + "MDSYS.RDF_VALUE$ " + " V" +
                                   " WHERE V." + "VALUE_ID" + "=R." + var + "$RDFVID" + ") " +
                                   "ELSE NULL END)";

                 selectClause = appendToList(selectClause,
                                             subQuery + " AS " + var + "$RDFCLOB",
                                             ",\n ",
                                             "");
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             "R." + var + "$RDFLTYP" + " AS " + var + "$RDFLTYP",
                                             ",\n ",
                                             "");
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }

              if(selectNeeded(needInTop, false, true, nonNullCols, jIndex, bindex))
              {
                 selectClause = appendToList(selectClause,
                                             "R." + var + "$RDFLANG" + " AS " + var + "$RDFLANG",
                                             ",\n ",
                                             "");
              }
              else
              {
                 selectClause = appendToList(selectClause,
                                             "null",
                                             ", ",
                                             "");
              }
           }

        } // end else

        // Ends each variable's eight items with a newline, so each variable's projection sits on
        // its own line of the generated text.
        selectClause = selectClause + "\n";

     } // end for all vars

     // the context column is projected when either of the two low context flags is set
     if( (ctx.contextFlags & 3) > 0)
     {
        selectClause = appendToList(selectClause,
                                    "R.T0_CTXT2 as T0_CTXT2 ",
                                    ", ",
                                    "");
     }

     // RDF$L is added only when probFilterExists and unionQuery are both set and relaxFilter is
     // not.
     if(probFilterExists  && unionQuery && (relaxFilter == false))
     {
        selectClause = appendToList(selectClause,
                                    "R.RDF$L AS RDF$L",
                                    ", ",
                                    "");
  
        selectClause = selectClause + "\n";      

     }

     // The list can only be empty when there are no indexed variables and no extra columns; a lone
     // NULL keeps the SELECT valid.
     if(selectClause.equalsIgnoreCase("") )
     {
        selectClause = selectClause + "NULL";
     }

     // hint may be the empty string here, which leaves only the spaces and newline after SELECT.
     selectClause = "SELECT " + hint + " \n" + 
                    selectClause               + "\n";



     // With no value-table joins the WHERE clause would hold only its keyword, so it becomes 1=1
     // to stay valid.
     if(whereClause.equalsIgnoreCase("WHERE \n"))
     {
        whereClause = "WHERE 1=1 \n";
     }


     String fromClause = "FROM (" + "\n" + 
                         curQuery + "\n" +
                         ") R";

     // Adds one MDSYS.RDF_VALUE$ entry per counted join. For example, preserve_count 2 appends ",
     // MDSYS.RDF_VALUE$ V0, MDSYS.RDF_VALUE$ V1" after ") R".
     for(int i=0; i<preserve_count; i++)
         fromClause += ", MDSYS.RDF_VALUE$ V" + i;

    fromClause = fromClause + "\n";

    return selectClause +
           fromClause   +
           whereClause;

   }

}
