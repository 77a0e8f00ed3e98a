/*
 * Holds one inference rule read from a rulebase row (name, antecedents, filter, consequents) and
 * turns it into one SQL INSERT that adds the triples it derives to a result table. The rule text
 * is parsed with sparqlParse into antecedent and consequent trees. resolve creates any URI or
 * literal IDs the consequents need, and generateSQL builds the statement from the trees and the
 * variable mappings. Calls must come in order: the constructor, then parse, then generateSQL
 * before run, and close at the end. A hint comment at the start of the filter, or the LEGACY_MODE
 * option, decides whether syntax checks are generated and whether the source table is reached
 * through a WITH clause.
 */
package oracle.spatial.rdf.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.spatial.rdf.server.parser.ASTInput;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.sparqlParse;

/**
 * The Rule class encapsulates the rule and the SQL statement that executes
 * it.
 */
public class Rule
{
    /**
     * Alias under which the source table is given as a WITH subquery when m_bUseWithClause is set.
     */
    public static final String BASIC_TRIPLES = "BASIC_TRIPLES";
    /**
     * parse sets this: axiom when there are no antecedents, one-shot when the consequents hold no
     * variables, general otherwise.
     */
    int type = TYPE_GENERAL;   // 0=general, 1=axiom, 2=one shot inference
    static final int TYPE_GENERAL  = 0;
    static final int TYPE_AXIOM    = 1;
    static final int TYPE_ONESHOT  = 2;
    /**
     * Equals 3, one more than the highest type code.
     */
    static final int NTYPES        = TYPE_ONESHOT + 1;

    /**
     * Set by getAntecedentPropIDs when a constant antecedent predicate has no ID in the URI set.
     */
    boolean ignore; // true if the rule references undefined symbols -- ignore

    /**
     * When false, generateSQL wraps subject and predicate variables that may bind a literal in a
     * DECODE that raises an error for non-URI values.
     */
    boolean m_bSkipSyntaxCheck;
    boolean m_bUseWithClause;
    String  m_szOptions;

    String name;
    String antecedents;
    String filter;
    String consequents;

    ASTInput antecedentsTree;
    ASTInput consequentsTree;
    VariableSet variables;
    
    /**
     * resolve sets this and adds an ID to liN_refs once for each consequent occurrence of such a
     * property, on every call, so the vector can hold repeats.
     */
    boolean has_liN;        // true if the rule references any properties of the form
    	                    // http://www.w3.org/1999/02/22-rdf-syntax-ns#_N
    
    Vector liN_refs;        // IDs of properties of the form
	                        // http://www.w3.org/1999/02/22-rdf-syntax-ns#_N
    
    PreparedStatement stmt;    // for running the rule


    /**
     * Read rule from rulebase.
     * @param rs a ResultSet positioned on the rule row
     */
    Rule(ResultSet rs, String szOptions)
        throws SQLException
    {
      // Column names of the rulebase row; filter is raw text and may start with an option hint.
      name = rs.getString("NAME");
      antecedents = rs.getString("ANTECEDENTS");
      filter = rs.getString("FILTER");
      consequents = rs.getString("CONSEQUENTS");
      antecedentsTree = null;
      consequentsTree = null;
      variables = null;
      has_liN = false;
      liN_refs = new Vector();
      ignore = false;

      m_szOptions = szOptions;
      m_bSkipSyntaxCheck = true;
      m_bUseWithClause = false;

      // In legacy mode parseRuleOptions is not called, so any hint comment stays in the filter
      // text and is copied into the WHERE clause as an SQL comment.
      if (InferenceEngine.hasOption(m_szOptions, "LEGACY_MODE"))
      {
        System.out.println("Rule: user-defined rulebase codepath using LEGACY mode (syntax checks will be performed)");

        m_bSkipSyntaxCheck = false;
        m_bUseWithClause = true;
      }
      else
      {
        // Can strip the hint from the filter and turn on syntax checking or the WITH clause.
        parseRuleOptions();
      }
    }

    void parse(sparqlParse parser)
        throws ParseException
    {
      // An axiom has no antecedent tree, so variables stays null for it.
      if (antecedents == null)
        type = TYPE_AXIOM;
      else {
        antecedentsTree = parser.parse(antecedents, null); // no URI base
        // The variable set is taken from the parser right after the antecedents are parsed, before
        // the consequents are.
        variables = parser.variables;
      }
      consequentsTree = parser.parse(consequents, null);   // no URI base
      // A rule with antecedents whose consequents contain no variables always produces the same
      // fixed triples.
      if (type != TYPE_AXIOM && consequentsTree.getNVars() == 0)
        type = TYPE_ONESHOT;
    }

    private void parseRuleOptions()
    {
        // The rulebase may specify options in the filter clause,
        // by using the following sql-comment convention:
        // /*+ optname optname= optname=value */

        if (filter == null)
        {
            return;
        }

        filter = filter.trim();
        String ufilter = filter.toUpperCase();
        int idxb = ufilter.indexOf("/*+");
        int idxe = ufilter.indexOf("*/");

        if (idxb == 0 && idxe >= 0)
        {
            String szOptionString = ufilter.substring(idxb+3, idxe);

            // Splitting on whitespace can give an empty first element when the text starts with a
            // space; the loop skips it.
            String astrOptions[] = szOptionString.split("\\s+");

            // truncate out this piece
            filter = filter.substring(idxe+2).trim();

            // if empty, just remove filter
            if (filter.length() == 0)
                filter = null;

            for (int i=0; i<astrOptions.length; i++)
            {
                String szOpt = astrOptions[i].trim();

                if (szOpt.length() == 0)
                {
                    continue;
                }

                String val = null;

                // parse "optname" or "optname=value"
                String stk[] = szOpt.split("=");

                // "NAME=VAL" gives two parts; "NAME=" gives one because split drops trailing
                // empties, so it counts as a bare name; "A=B=C" gives three and is skipped.
                if (stk.length == 2)
                {
                    szOpt = stk[0]; val = stk[1];
                }
                else if (stk.length == 1)
                    szOpt = stk[0];
                else
                    continue;

                parseRuleOption(szOpt, val);
            }
        }
    }

    /**
     * Names arrive already upper-cased from parseRuleOptions; an unknown name leaves both flags
     * unchanged, and neither option reads val.
     */
    private void parseRuleOption(String opt, String val)
    {
        // options are matched upper-cased, so they are not case sensitive

        if (opt.equals("ENABLE_SYNTAX_CHECKING"))
        {
            m_bSkipSyntaxCheck = false;
        }
        else if (opt.equals("ENABLE_WITH_CLAUSE"))
        {
            m_bUseWithClause = true;
        }

    } // parseRuleOption

    /**
     * Builds one IDTriple per consequent triple from the IDs in the URI and literal sets, which
     * resolve creates. The object is stored twice: slot 2 gets the ordinary lookup and slot 3 gets
     * the same URI ID or the literal's getExact ID. A variable atom leaves its slot unset.
     */
    IDTriple[] getAxiomTriples(URIset uriset, LiteralSet litset)
    {
        int ntriples = consequentsTree.getNTriples();
        Vector tripleVec = consequentsTree.getTriples();
        IDTriple[] triples;
        triples = new IDTriple[ntriples];
	for (int i=0;i<ntriples;i++) {
            triples[i] = new IDTriple();
            ASTTripleAtom atom[] = (ASTTripleAtom[]) tripleVec.elementAt(i);
            for (int pos=0;pos<3;pos++) {
                switch (atom[pos].type) {
                case 1: // URI
                    triples[i].set(pos, uriset.get(atom[pos].name));
		    if (pos==2)
                        triples[i].set(3, uriset.get(atom[pos].name));
                    break;
                case 2: // literals
                case 3:
                case 4:
                case 5:
                case 6:
                    triples[i].set(pos, litset.get(atom[pos]));
                    if (pos==2)
                        triples[i].set(3, litset.getExact(atom[pos]));
                    break;
                default:
                    break;
                }
            }
        }
        return triples;
    }


    /**
     * Creates a PreparedStatement stmt that executes the rule. 
     */
    void generateSQL( SQLGenContext ctx, Connection con, String
sourcetable, String resulttable )
	throws SQLException, RDFException
    {
      // Source columns for subject, predicate and object, in the same order as the atom positions
      // 0 to 2.
      String[] nodeColumns = { 
      "START_NODE_ID", "P_VALUE_ID", "CANON_END_NODE_ID" };
      GenerateQuery queryPlus = new GenerateQuery();
      GenerateQuery query = null;
      // When set, this also turns off the literal DECODE check for subject and predicate further
      // down.
      int rdfsFlag = 0; // 1 if the rule is RDFS-RDFS3 or RDFS-RDFS4B

      ctx.varMap = variables;

      // The source is either the WITH alias or the source SQL inlined in parentheses.
      if (m_bUseWithClause)
        ctx.srcTabName = BASIC_TRIPLES;
      else
        ctx.srcTabName = "("+sourcetable+")";
      ctx.nTriples = 0;

      if (m_bUseWithClause)
        queryPlus.addWithMap(BASIC_TRIPLES, sourcetable);

      // With no filter the joins go straight into queryPlus. With a filter they go into an inner
      // query whose select-list aliases the outer queryPlus reads and filters.
      if (filter == null)
        queryPlus.buildJoin_LINK(ctx, antecedentsTree);
      else {
        query = new GenerateQuery();
        query.buildJoin_LINK(ctx, antecedentsTree);
        query.buildJoin_VALUE(ctx, null);
      }

      // DISTINCT stops one execution from inserting the same derived triple twice.
      queryPlus.distinct=true;

      // For rules RDFS-RDFS3 and RDFS-RDFS4B the object must be a URI.
      if (name.equals("RDFS-RDFS3") || name.equals("RDFS-RDFS4B"))
      {
        // The value table join and the 'UR' test go into whichever query holds the antecedent
        // join, so the object variable O must be a URI.
        if (filter == null)
        {
          queryPlus.addFrom("MDSYS.RDF_VALUE$ v");
          queryPlus.addWhere("v.value_id = "+variables.getMappingByName("O"));
          queryPlus.addWhere("v.value_type = 'UR'");
        }
        else
        {
          query.addFrom("MDSYS.RDF_VALUE$ v");
          query.addWhere("v.value_id = "+variables.getMappingByName("O"));
          query.addWhere("v.value_type = 'UR'");
        }
        rdfsFlag = 1;
      }

      Vector tripleVec = consequentsTree.getTriples();
      // One existence check per consequent triple, each against the source table aliased as x.
      GenerateQuery checkQuery[] = new GenerateQuery[tripleVec.size()];

      for (int tix=0;tix<tripleVec.size();tix++) {
          ASTTripleAtom tta[] = (ASTTripleAtom[]) tripleVec.elementAt(tix);

          checkQuery[tix] = new GenerateQuery();

          checkQuery[tix].addSelect("*");

          checkQuery[tix].addFrom("("+sourcetable+") x");

          for (int i=0; i<3; i++) {
              // Column alias for position i of consequent tix; for example T1_2 is the object of
              // the second consequent triple.
              String tripstr = "T"+tix+"_"+i;
              String s, cs = null;

              switch(tta[i].type) {
              case 0: // variable
                  s = variables.getMappingByName(tta[i].name);
                  variables.getExactMappingByName(tta[i].name);
                  // Applies only to subject and predicate, only for non-RDFS3/4B rules, only with
                  // syntax checks on, and only for a variable that may be a literal. It joins the
                  // value table as V<tix>_<i>, and the nested DECODE then passes the ID through
                  // for 'UR' or 'BN' values and calls raiseURIError with the rule name and
                  // position for anything else.
                  if (i<2 && rdfsFlag == 0 && !m_bSkipSyntaxCheck && variables.getMaybeLiteralByName(tta[i].name)) {
                      String aliasName = "V"+tix+"_"+i;

                      if (filter == null) {
                          queryPlus.addFrom("MDSYS.RDF_VALUE$ "+aliasName);
                          queryPlus.addWhere(s + " = " + aliasName + ".value_id");
                      }
                      else {
                          query.addFrom( "MDSYS.RDF_VALUE$ "+aliasName);
                          query.addWhere( s + " = " + aliasName + ".value_id");
                      }

                      // cs keeps the mapping without the DECODE so the existence check can compare
                      // raw IDs.
                      cs = s;
                      s = "DECODE("+aliasName+".value_type, 'UR', "+cs+", "+
                          "DECODE("+aliasName+".value_type, 'BN', "+cs+", "+
                          "MDSYS.RDF_APIS.raiseURIError('"+name+"', "+i+")))";
                  }
                  break;
              case 1: // URI
                  s = ctx.URImap.get(tta[i].name);
                  break;
              case 2: // literals
              case 3:
              case 4:
              case 5:
              case 6:
                  s = ctx.litMap.get(tta[i]);
                  ctx.litMap.getExact(tta[i]);
                  break;
              default:
                  // Only types 0 to 6 are known; any other type stops SQL generation.
                  throw(new RDFException("Internal Error: Rule.generateSQL() invalid atom type "+tta[i].type));
              }

              // With a single consequent triple and no filter, the check
              // compares directly against the mapped values
              //
              if (tripleVec.size() <= 1 && filter == null) {
                  // With one consequent and no filter, the NOT EXISTS sits in queryPlus's own
                  // WHERE, where select aliases cannot be referenced, so it compares directly
                  // against the mapping. In every other case the T aliases are visible: as columns
                  // of the inner query when there is a filter, or as subquery columns in the WHEN
                  // of INSERT ALL.
                  if (s != null && s.startsWith("DECODE(")) // compare against the undecoded mapping
                      checkQuery[tix].addWhere( "x."+nodeColumns[i]+" = "+cs );
                  else
                      checkQuery[tix].addWhere( "x."+nodeColumns[i]+" = "+s );
              }
              else
                  checkQuery[tix].addWhere( "x."+nodeColumns[i]+" = "+tripstr);

              // If there is a filter, the normal select construct becomes a 
              // sub-query whose columns are selected by queryPlus
              //
              if (filter == null)
                  queryPlus.addSelect(s+" "+tripstr);
              else {
                  // The inner query computes the expression under its alias, and the outer query
                  // selects it by that alias.
                  queryPlus.addSelect( tripstr );
                  query.addSelect( s + " " + tripstr);
              }
          }
      }

      if (filter != null)
      {
          // The inner query becomes the FROM source, and the filter is applied on its columns.
          queryPlus.addFrom("\n( "+query.buildSQLQuery() + ")");
          queryPlus.addWhere("("+filter + ")");
      }

      StringBuilder sb = null;

      // Single consequent: INSERT with a parallel hint and APPEND, with the duplicate check as a
      // NOT EXISTS in the select's WHERE.
      if (tripleVec.size() == 1)
      {
        // single consequent triple: plain INSERT ... SELECT with a NOT EXISTS check
        queryPlus.addWhere("\nNOT EXISTS ( "+checkQuery[0].buildSQLQuery()+")");

        sb = new StringBuilder();

        sb.append("INSERT /*+ ");
        sb.append(InferenceEngine.buildParallelHint(m_szOptions));
        sb.append(" append */ INTO ");
        sb.append(resulttable);
        sb.append(" (START_NODE_ID,P_VALUE_ID,CANON_END_NODE_ID) /* rule: ");
        sb.append(name);
        sb.append(" */\n");
        sb.append(queryPlus.buildSQLQuery());
      }
      else
      {
        // build INSERT...WHEN...THEN query

        sb = new StringBuilder();

        // Several consequents: INSERT ALL, with one WHEN NOT EXISTS ... THEN INTO branch per
        // triple inserting T<tix>_0..2. Each branch is tested per source row, so one row can
        // insert several triples, and each branch checks only the source table.
        sb.append("INSERT /*+ ");
        sb.append(InferenceEngine.buildParallelHint(m_szOptions));
        sb.append(" */ ALL /* rule: ");
        sb.append(name);
        sb.append(" */\n");

        // one insert per consequents triple
        for (int tix=0;tix<tripleVec.size();tix++)
        {
          sb.append("WHEN NOT EXISTS (");
            sb.append(checkQuery[tix].buildSQLQuery());
          sb.append(")\n");

          sb.append("THEN INTO ");
          sb.append(resulttable);
          sb.append(" (START_NODE_ID,P_VALUE_ID,CANON_END_NODE_ID) VALUES(");
             for (int i=0; i<3; i++) {
                 if (i>0) sb.append(", ");
                 sb.append("T"+tix+"_"+i);
             }
            sb.append(")\n");
        }

        sb.append(queryPlus.buildSQLQuery());
      }

      System.out.println("Rule "+name+":\n" + sb.toString());

      // The SQL text is also printed to standard output first, so every generated rule can be seen
      // in the log.
      stmt = con.prepareStatement(sb.toString());
    } // generateSQL


    /**
     * Executes the prepared INSERT once and returns its row count, which is the number of triples
     * inserted; timing is printed, and the plan is dumped at LOG level 5 or more.
     */
    int run()
        throws SQLException
    {
      long tm0, tm1;
      tm0 = System.currentTimeMillis();
      int rowcnt = stmt.executeUpdate();
      tm1 = System.currentTimeMillis();

      StringBuilder sb = new StringBuilder();
      sb.append("\nrule ");
      sb.append(this.name);
      sb.append(" rowcnt = ");
      sb.append(rowcnt);
      sb.append(" (");
      sb.append(tm1-tm0);
      sb.append(" ms)");
      System.out.println(sb.toString());

      if (debugLoggingEnabled())
      {
        // capture query plan info
        System.out.println("rule "+this.name+" plan = ");
        dumpPlan(stmt.getConnection());
      }

      return(rowcnt);
    }

    private boolean debugLoggingEnabled()
    {
      // With no LOG option the level defaults to 0, so plan dumps stay off.
      return InferenceEngine.extractOption(m_szOptions, "LOG", 0) >= 5;
    }


    /**
     * Does nothing when generateSQL never prepared a statement.
     */
    void close()
        throws SQLException
    {
      if (stmt != null)
          stmt.close();
    }

     /**
      * Print a description of the rule
      */
    @Override
    public String toString()
    {
        // Filter is shown as stored, so outside legacy mode it appears with any option hint
        // already stripped.
        String out = "A: "+antecedents+"\n";
        out += "F: "+filter+"\n";
        out += "C: "+consequents+"\n";
        return(out);
    }


    /** Creates-as-necessary every <code>&lt;URI&gt;</code> and <code>Literal</code> 
        that appears in the consequents of this rule.
    */
    public void resolve( Connection con, URIset uriset, LiteralSet litset )
        throws SQLException
    {
        // Creates only IDs missing from the sets, so repeat calls create nothing new. The rdf:_N
        // pattern uses [0-9]*, which matches rdf:_3 and also a bare rdf:_ with no digits.
        int ntriples = consequentsTree.getNTriples();
        Vector tripleVec = consequentsTree.getTriples();

	for (int i=0;i<ntriples;i++) {
            ASTTripleAtom atom[] = (ASTTripleAtom[]) tripleVec.elementAt(i);
            for (int pos=0;pos<3;pos++) {
                switch (atom[pos].type) {
                case 1: // URI
                    if (uriset.get(atom[pos].name)==null) uriset.create(con, atom[pos].name);
                    if (atom[pos].name.matches("http://www.w3.org/1999/02/22-rdf-syntax-ns#_[0-9]*")) {
                    	has_liN = true;
                    	liN_refs.add(uriset.get(atom[pos].name));
                    }
                    break;
                case 2: // literals
                case 3:
                case 4:
                case 5:
                case 6:
                    if (litset.getExact(atom[pos])==null) litset.create(con, atom[pos]);
                    break;
                default:
                    break;
                }
            }
        }
    }

    /**
     * Collects the IDs of constant antecedent predicates and skips variable ones. Any unknown
     * predicate makes the rule unable to match, so it returns an empty set and marks the rule
     * ignored.
     */
    protected HashSet getAntecedentPropIDs(URIset uriset)
    {
      HashSet propIDs = new HashSet();
      Iterator iter = antecedentsTree.tripleVec.iterator();
      while (iter.hasNext()) {
          ASTTripleAtom aatts[] = (ASTTripleAtom[])iter.next();
          if (aatts[1].type == 1) {
              String val = uriset.get(aatts[1].name);

              if (val == null) { // this whole rule must therefore be ignored
                  propIDs.clear();
                  ignore = true;
                  return propIDs;
              }

              propIDs.add(val);
          }
      }
      return propIDs;
    }

    /**
     * Same walk over the consequents, with no ignore handling; the set holds one entry per
     * distinct predicate ID.
     */
    protected HashSet getConsequentPropIDs(URIset uriset)
    {
      HashSet propIDs = new HashSet();
      Iterator iter = consequentsTree.tripleVec.iterator();
      while (iter.hasNext()) {
          ASTTripleAtom aatts[] = (ASTTripleAtom[])iter.next();
          if (aatts[1].type == 1) {
              propIDs.add(uriset.get(aatts[1].name));
          }
      }
      return propIDs;
    }


    /**
     * Dump the query plan.
     *
     * @param conn
     */
    private static void dumpPlan(Connection conn)
    {
        // Never throws: any failure in getPlan, or an empty plan, is reported on standard output.
        CharSequence out = null;

        try
        {
            out = getPlan(conn);
        }
        catch (Exception e)
        {
            System.out.println("error occured getting query plan: "+e.getMessage());
            out = null;
        }

        if (out == null)
        {
            System.out.println("error: unable to dump query plan");
        }
        else
        {
            System.out.println("------------------------- PLAN -------------------------");
            System.out.println(out);
            System.out.println("------------------------- END  -------------------------");
        }
    }

    /**
     * Get the execution plan of the most recent INSERT statement.
     *
     * @param conn
     *
     * @return the plan text, or null if the plan is empty
     *
     * @throws SQLException Thrown if error occurs.
     */
    private static CharSequence getPlan(Connection conn)
                      throws SQLException
    {
        String sql;
        String sql2;

        // The first row is the INSERT cursor most recently active in V$SQL; this is taken to be
        // the statement just run.
        sql = "select SQL_ID from SYS.V_$SQL where SQL_TEXT like 'INSERT%' order by LAST_ACTIVE_TIME DESC";

        PreparedStatement ps = null;
        ResultSet         rset = null;
        String            sqlId = null;

        try
        {
            ps = conn.prepareStatement(sql);

            rset = ps.executeQuery();

            if (rset.next())
            {
                sqlId = rset.getString(1);
            }
        }
        finally
        {
            // Closing the statement also closes its result set under JDBC rules.
            if (ps != null)
            {
                try { ps.close(); } catch (Exception e) { }
            }
        }

        if (sqlId == null)
        {
            throw(new SQLException("unable to find SQL ID for last query"));
        }

        ps = null;

        try
        {
            // DISPLAY_CURSOR with LAST reports the last execution of the cursor with I/O
            // statistics, and without the byte and cost columns.
            sql2 = "select plan_table_output from table(dbms_xplan.display_cursor(?, format=>'TYPICAL IOSTATS -BYTES -COST LAST'))";

            ps = conn.prepareStatement(sql2);

            ps.setString(1, sqlId);

            rset = ps.executeQuery();

            StringBuilder sb = new StringBuilder();

            while (rset.next())
            {
                sb.append(rset.getString(1));
                sb.append("\n");
            }

            // An empty plan comes back as null, which dumpPlan reports as an error.
            return(sb.length() > 0 ? sb : null);
        }

        finally
        {
            if (ps != null)
            {
                try { ps.close(); } catch (Exception e) { }
            }
        }
    }
}
