/*
 * Turns SPARQL-style graph patterns into SQL text for querying semantic models. It also extracts
 * result-variable signatures and source graphs, and rewrites rule and VPD patterns. Every public
 * method drives the one shared sparqlParse instance: it resets the parser, parses the text, then
 * reads the parser's URI, literal and variable maps. Those maps are resolved through the
 * connection before SQL generation or unparsing. The flag bits given at construction, and the
 * option text from setOptions, select VPD enforcement, context handling, projection and the
 * long-query fallback. Extra results come back through one-element array parameters.
 */
package oracle.spatial.rdf.server;

import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.rdf.server.parser.ASTInput;
import oracle.spatial.rdf.server.parser.ASTTopLevelQueryNode;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParse;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

public class TranslateEngine {
    /**
     * Reused by every method after reset(), so calls on one engine must not overlap; parsed state
     * lives here until the next reset.
     */
    sparqlParse parser;
    Connection conn;
    /**
     * After construction only setOptions changes this, and it only ORs in FLAG_ENFORCEVPD; nothing
     * here clears a bit.
     */
    int flag;		   // translation flags (FLAG_*)

    // options for rdf terms in translate
    static final String RDF_TERMS_ONLY = "RDFT_ONLY=T"; //signature will only include rdf terms
    /**
     * When both this and RDFT_ONLY appear, RDFT_ONLY wins because both signature builders test it
     * first.
     */
    static final String PLUS_RDF_TERMS = "PLUS_RDFT=T"; //signature will include rdf terms and the other columns
    /**
     * Searched in the options text as given, not uppercased; combined with top-level SPARQL syntax
     * it raises a ParseException.
     */
    static final String TOP_DOWN_TRANS = "TOP_DOWN_TRANS=T"; //translate will use top down approach for query
    static final String NO_SRID_MSG = "Unable to retrieve SRID value for semantic network"; //error message for SRID retrieval failure

    /**
     * Bits of the engine's flag; the three CTX bits below are mapped onto sqlCtx.contextFlags
     * values 1, 2 and 4 in translateQueryPattern.
     */
    static final int FLAG_PROJECTALL =    0x00001;      // PROJECT ALL VARIABLES
    static final int FLAG_ENFORCEVPD =    0x00002;      // ENFORCE VPD 
    static final int FLAG_FROM_START =    0x00004;      // FETCH QUERY FROM START
    static final int FLAG_CTX_SPEC_SPARQL = 0x00008;    // CTX: Use Context Triple Specified by the SPARQL Query
    static final int FLAG_CTX_PLUS_SPARQL = 0x00010;    // CTX: Use '+'-Annotated Triple from SPARQL Query
    static final int FLAG_NG_ALL_UNNAMED =  0x00020;
    static final int FLAG_USE_ENT_UNNAMED = 0x00040;
    static final int FLAG_MATCH_UNNAMED = 	 0x00080;   // CTX: match unnamed
    

    // further rewrite related option
    static final int FLAG_BAD_FILTER =    0x00001; 
    /**
     * This group is set in isWholeQuery[0], a separate int from flag; the values overlap the group
     * above (FLAG_LONG_QUERY equals FLAG_ENFORCEVPD), so the two groups must never share one
     * variable.
     */
    static final int FLAG_LONG_QUERY =    0x00002;      
    static final int FLAG_UNION_QUERY =   0x00004;      
    static final int FLAG_ORDER_BY_QUERY =0x00008;      
    static final int FLAG_DISTICT_QUERY = 0x00010;      

    // REWRITE RELATED STATIC VARIABLES
    static final int MAX_REWRITE_LENGTH = 31767;

    /**
     * Starts as a single space rather than null, so option lookups can call indexOf and
     * toUpperCase directly; setOptions(null) restores it.
     */
    private String m_szOptions = " ";

    public String getOptions() {
	return m_szOptions;
    }

    /**
     * Stores the text verbatim; when ENF_VPD=T is found anywhere in it, the VPD bit is
     * ORed into flag and stays set even if later options omit it.
     */
    public void setOptions(String szOptions) {
	if (szOptions == null) {
	    m_szOptions = " ";
	    return;
	}

	if (szOptions.indexOf("ENF_VPD=T") >= 0) {
	    flag |= FLAG_ENFORCEVPD;
	}
	
	m_szOptions = szOptions;
    }

    /**
     * Opens the default server-side connection named by the kprb URL, the form used when this code
     * runs inside the database.
     */
    TranslateEngine(int flag) throws SQLException {
	parser = new sparqlParse((Reader) null);
        conn = DriverManager.getConnection("jdbc:oracle:kprb:");
        this.flag = flag;
    }

    /**
     * Keeps the caller's connection; nothing in this class ever closes it.
     */
    public TranslateEngine(int flag, Connection conn) throws SQLException {
	parser = new sparqlParse((Reader) null);
	this.conn = conn;
        this.flag = flag;
    }
    
    /**
     * Leaves flag at 0, so the only bit that can be enabled later is the VPD bit from setOptions.
     */
    TranslateEngine()  throws SQLException{
	parser = new sparqlParse((Reader) null);
        conn = DriverManager.getConnection("jdbc:oracle:kprb:");
    }

    /**
     * Parses the query only to report its result-variable signature; no URI or literal resolution
     * and no SQL generation happen here.
     */
    public String[] getPatternVariables(String query,String option)
	throws ParseException, SQLException, RDFException {
        ASTInput result = null;

	// parse first and check for select clause
	String[] rtn = null;
        // Clears maps left over from any earlier call before parsing.
        parser.reset();
        parser.parse(query, null);
	if (parser.hasTopLevelQueryNode() == true)
	{
		ASTTopLevelQueryNode tqn = parser.getTopLevelQueryNode();
		// A null option acts as empty; uppercasing makes the marker match case-insensitive.
		String strOpts = (option==null?"":option.toUpperCase());
		if (strOpts.indexOf(RDF_TERMS_ONLY)>=0)
			rtn = tqn.getselDesc().returnSignature();
		else
		if (strOpts.indexOf(PLUS_RDF_TERMS)>=0)
			rtn = tqn.getselDesc().returnVDollarSignature(true);
		else
			rtn = tqn.getselDesc().returnVDollarSignature(false);
	}
	else
	{
		// Queries without a top-level query node take their signature from every variable the
		// parser collected.
		rtn = parser.variables.returnSignature();
	}

        return rtn;
    }

    /**
     * Parses with the third argument true and copies the query's default and named graphs into the
     * caller's collections.
     */
    public void getSources(String query, HashMap prefixes, Collection<String> defaultGraphs, Collection<String> namedGraphs)
	throws ParseException, SQLException, RDFException {
        parser.reset();
        parser.parse(query, prefixes, true);
	
	if (parser.hasTopLevelQueryNode() == true)
	{
		ASTTopLevelQueryNode tqn = parser.getTopLevelQueryNode();
		// Appends without clearing; a query without a top-level node leaves both collections
		// untouched.
		defaultGraphs.addAll(tqn.getsourceDesc().getDefaultGraphs());
		namedGraphs.addAll(tqn.getsourceDesc().getNamedGraphs());
	}
    }

    /**
     * Main translation. The steps are: parse, pick the syntax, resolve URIs and literals against
     * the values table, optionally apply VPD, fill an SQLGenContext, build SQL with GenerateQuery,
     * write the variable signature into varSigs[0], then apply the length check. Returns the SQL
     * text, an error message string, or an empty string.
     */
    public String translateQueryPattern(
					int[] valueIds,
					String query, String[] models, String sameAsFilter, long rdfTimestamp, String ctxSpec,
					long[] versions, long[] rdfRulesIndexVers, long[] ctxIds, String[] rulebases,
					HashMap prefixes, String dscName, String[][] varSigs, int[] isWholeQuery, List<Integer> outputStrIds, 
					String[] extraInfo, int[] modelTypes, int modelKind)
	throws SQLException, ParseException, RDFException, TypeException, FilterException {

	// check what kind of parse syntax we are dealing with
        boolean isRegularSPARQL=false;
        boolean isTopLevelSPARQL=false;
        boolean isCurlyBraceSPARQL=false;
	SQLGenContext sqlCtx = new SQLGenContext();

	parser.reset();
	SimpleNode n = parser.parse(query, prefixes);

	// The root must have id 0, and its first child's id (5, 2 or 3) picks the syntax; the same id
	// is stored in syntaxType for the generator.
	if (n.id == sparqlParseTreeConstants.JJTINPUT) {
	    SimpleNode firstChild = (SimpleNode) n.jjtGetChild(0);

	    if (firstChild.id == sparqlParseTreeConstants.JJTTOP_LEVEL_QUERY_NODE) {
		isTopLevelSPARQL = true;
                sqlCtx.syntaxType = 5;
	    }
	   else if (firstChild.id == sparqlParseTreeConstants.JJTCURLY_BRACE_QUERY) {
                isCurlyBraceSPARQL = true;
                sqlCtx.syntaxType = 2;
            }
            else if (firstChild.id == sparqlParseTreeConstants.JJTREGULAR_QUERY) {
		isRegularSPARQL = true;
                sqlCtx.syntaxType = 3;
            }
            else {
		System.out.println("Unexpected AST firstChild id: " + firstChild.id + "\n");
	    }
        } 
	else {
	    System.out.println("Unexpected AST root id: " + n.id + "\n");
	}

	// An unrecognized form is returned as text rather than thrown, so the caller receives this
	// message in place of SQL.
	if (isTopLevelSPARQL == false && isRegularSPARQL == false && isCurlyBraceSPARQL==false) {
	    return "Unrecognized RDF Query format!";
	}

        // Default values table; a bracketed USE_LOCAL_VALUES option replaces it after its name
        // passes isSafeTabName.
        String valueTab  = "MDSYS.RDF_VALUE$";
	String localopt=null;
        {
          String upperOpts=getOptions().toUpperCase();
          localopt=GenerateQuery.extractBracketedOption(upperOpts, "USE_LOCAL_VALUES");
        }

	if (localopt != null) {
	  valueTab=localopt;
          if (GenerateQuery.isSafeTabName(valueTab)==false)
             throw new RDFException("Invalid local values table name");
	}

        // URIs are resolved against the chosen table first; the OPT_SAMEAS step then calls
        // updateToCanonicalIDs and is refused for any non-default table.
        parser.URIs.resolve(conn,valueTab);
	if (getOptions().indexOf("OPT_SAMEAS=T") != -1) {
          if (valueTab.equals("MDSYS.RDF_VALUE$")==false)
             throw new RDFException("Local values table not supported for optimized owl:sameAs Handling");
	  parser.URIs.updateToCanonicalIDs(conn, sameAsFilter);
        }
	
        // model kind 1 is an RDF view model
        if (modelKind != 1)
          parser.literals.resolve(conn,valueTab);
        else {
          // RDF view models use the resolveForRDFVWM path instead of the values table, and local
          // tables are refused here too.
          if (valueTab.equals("MDSYS.RDF_VALUE$")==false)
             throw new RDFException("Local values table not supported for RDF View models");
          parser.URIs.resolveForRDFVWM();
          parser.literals.resolveForRDFVWM();
        }
     
	// apply the VPD rewrite first
	if ((flag & FLAG_ENFORCEVPD) > 0) {
	    if (isCurlyBraceSPARQL == false) {
		throw new ParseException("VPD: Unrecognized RDF Query format for VPD. Use Curly Brace Syntax");
	    }
	    
	    sparqlSemAnalyzer sma = new sparqlSemAnalyzer(models, true, conn, 
				parser.URIs , parser.literals);
	    
	    if (n instanceof ASTInput) {
		sma.applyVPDPolicy(n);
	    }
	    else {
		throw new RDFException("RDFVPD Internal Error [root node is not of ASTInput type]");
	    }
	}
	
	// The context shares the parser's maps by reference, so any resolution done above is seen by
	// the generator.
	sqlCtx.srcTabName = "BASIC_TRIPLES";
	sqlCtx.URImap = parser.URIs;
	sqlCtx.varMap = parser.variables;
        sqlCtx.litMap = parser.literals;

	sqlCtx.models=models;
        sqlCtx.model_types = modelTypes;
	if (modelKind == 1)
	  sqlCtx.isRdfVWModel = true;
	else sqlCtx.isRdfVWModel = false;

	// CTX with bit OR'ed sparql context flags
	if ((flag & (FLAG_MATCH_UNNAMED | FLAG_CTX_PLUS_SPARQL | FLAG_CTX_SPEC_SPARQL)) > 0) {
	    // Context matching is only accepted for curly-brace syntax; each requested flag sets its
	    // own contextFlags bit, e.g. FLAG_CTX_PLUS_SPARQL|FLAG_MATCH_UNNAMED gives 2|4 = 6.
	    if (isCurlyBraceSPARQL == false) {
		throw new ParseException("CTX: Unrecognized RDF Query format for Semantic Search. Use Curly Brace Syntax");
	    }
	    
	    if ((flag & FLAG_CTX_SPEC_SPARQL) > 0) {
		sqlCtx.contextFlags |= 1;
	    }
	    if ((flag & FLAG_CTX_PLUS_SPARQL) > 0) {
		sqlCtx.contextFlags |= 2;
	    }
	    if ((flag & FLAG_MATCH_UNNAMED) > 0) {
		sqlCtx.contextFlags |= 4;
	    }
	}

	// A BASE declared in the query is passed on to the generator, with baseURIset marking that it
	// is present.
	if (parser.baseURISet) {
	    sqlCtx.baseURI = parser.baseURI.getBaseURI();
	    sqlCtx.baseURIset = 1;
	}

	// The boolean tells the generator whether the query text ends in a space; the BASIC_TRIPLES
	// WITH entry it builds matches srcTabName set above.
	GenerateQuery genQ = new GenerateQuery( (query.endsWith(" ") == true),this);
	genQ.addWithMap(
		  "BASIC_TRIPLES",
		  genQ.resolveModels(
				 models,
				 sameAsFilter,
				 rdfTimestamp,
				 ctxSpec,
				 dscName,
				 versions,
				 rdfRulesIndexVers,
				 ctxIds,
				 rulebases,
				 flag));

	String whereStr = null;

	if (isTopLevelSPARQL == true || isCurlyBraceSPARQL == true)
	    {
		// Top-down translation is refused for full SPARQL syntax.
		if (getOptions()!= null && getOptions().indexOf(TOP_DOWN_TRANS)>=0 && 
				(isTopLevelSPARQL == true))
			throw new ParseException("Top-down translation is not allowed with full SPARQL syntax");
			
		// The SRID lookup runs only when a spatial function appears, so non-spatial queries never
		// need the spatial metadata.
		if (isSpatialQuery(n))
			sqlCtx.srid = getSRIDForNetwork();

	    	whereStr = genQ.buildSQLfromSPARQL(sqlCtx, n, valueIds, flag, isWholeQuery, outputStrIds, extraInfo);
	    }
	else
	    {
 		// Regular syntax path. The hint is built before and after the LINK and VALUE joins, and
 		// adjustWhereVec runs only when the generator reports hint0present.
 		genQ.buildHint(sqlCtx,false);
		genQ.buildJoin_LINK(sqlCtx, n);

        	// Projecting all variables passes null in place of the chosen value ids.
        	if ((flag & FLAG_PROJECTALL) != 0) {
	    	  genQ.buildJoin_VALUE(sqlCtx, null);
		}
		else {
	    	    genQ.buildJoin_VALUE(sqlCtx, valueIds);
		}

 		genQ.buildHint(sqlCtx,true);	

		if (genQ.hint0present)
	         genQ.adjustWhereVec(sqlCtx);

    		whereStr = genQ.buildSQLQuery(true);
	    }

	// Same signature rules as getPatternVariables, but using the engine's stored options;
	// varSigs[0] is overwritten.
	if (parser.hasTopLevelQueryNode() == true)
	{
		ASTTopLevelQueryNode tqn = parser.getTopLevelQueryNode();
		String strOpts = (getOptions()==null?"":getOptions().toUpperCase());
		if (strOpts.indexOf(RDF_TERMS_ONLY)>=0)
			varSigs[0] = tqn.getselDesc().returnSignature();
		else
		if (strOpts.indexOf(PLUS_RDF_TERMS)>=0)
			varSigs[0] = tqn.getselDesc().returnVDollarSignature(true);
		else
			varSigs[0] = tqn.getselDesc().returnVDollarSignature(false);
	}
	else
	{
		varSigs[0] = parser.variables.returnSignature();
	}
	// query size check
	if (((flag & FLAG_FROM_START) == 0) && (whereStr.length() > MAX_REWRITE_LENGTH)) 
	{
	    // Unless FLAG_FROM_START is set, SQL longer than 31767 characters is dropped: for example,
	    // a 40000-character result returns an empty string and ORs 2 into isWholeQuery[0], so the
	    // caller uses start-fetch-close instead.
	    GenerateQuery.log("Query length [" + whereStr.length() + 
		"] exceedes max query rewrite length [" + MAX_REWRITE_LENGTH + 
		"] ... falling back to start-fetch-close strategy\n");
	    whereStr = "";
	    isWholeQuery[0] |= FLAG_LONG_QUERY;
	}

        return whereStr;
    }

	/**
	 * This method is used for detecting if the query is spatial query or not.
	 */
	private boolean isSpatialQuery(Node astNode) {
		// The set is rebuilt on every call, and lookups compare function IRIs by exact string.
		Set<String> spFuncs = new HashSet<String>();
		spFuncs.add("http://www.opengis.net/def/function/geosparql/");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/relate");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/distance");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/buffer");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/envelope");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/convexHull");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/intersection");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/union");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/difference");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/symDifference");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/getSRID");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/boundary");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfEquals");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfDisjoint");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfIntersects");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfTouches");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfCrosses");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfWithin");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfContains");
	    spFuncs.add("http://www.opengis.net/def/function/geosparql/sfOverlaps");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/withinDistance");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/idxWithinDistance");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/funcWithinDistance");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/relate");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/idxRelate");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/funcRelate");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/nearestNeighbor");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/area");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/centroid");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/length");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/maxMbrOrdinate");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/minMbrOrdinate");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/distance");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/buffer");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/convexHull");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/intersection");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/union");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/difference");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/xor");
	    spFuncs.add("http://xmlns.oracle.com/rdf/geo/mbr");
	    // Iterative depth-first walk over the whole tree; it stops at the first matching call.
	    Stack<SimpleNode> stack = new Stack<SimpleNode>();
	    stack.push((SimpleNode)astNode);
	    SimpleNode node = null;
		SimpleNode iriNode = null;
		while( !stack.isEmpty() ) {
			node = stack.pop();
			// is sparql function call (node ids 58 and 82) whose first child is a quoted URI (id 69)
			if ( (node.id == sparqlParseTreeConstants.JJTFUNCTION_CALL
					|| node.id == sparqlParseTreeConstants.JJTFUNCTION_ARGS)
					&& node.jjtGetNumChildren() > 0) {
				// Only function-call nodes (ids 58 and 82) with at least one child are examined,
				// and only their first child.
				iriNode = (SimpleNode)node.jjtGetChild(0);
				// Id 69 marks a quoted URI atom, which is why the cast to ASTTripleAtom holds
				// before its name is read.
				if ( iriNode.id == sparqlParseTreeConstants.JJTTRIPLE_ATOM
						&& spFuncs
								.contains(((ASTTripleAtom) iriNode).name)) {
					return true;
				}
			}
			// Every node's children are pushed, so calls nested at any depth are found.
			for (int i = 0; i < node.jjtGetNumChildren(); i ++) {
				stack.push((SimpleNode)node.jjtGetChild(i));
			}
		}
		return false;
	}

	/**
	 * Retrieve the SRID value register for spatial network.
	 */
	private long getSRIDForNetwork() throws RDFException, SQLException {
		ResultSet rs = null;
		PreparedStatement st = null;
		// Stays -1 until a row is read; every path either returns a value read from the first row
		// or throws.
		long srid = -1; 
		// Reads the SRID registered for the geometry column indexed by RDF_V$GEO_IDX on the values
		// table.
		String srid_qry = "SELECT md.srid as srid FROM all_sdo_index_info ia, all_sdo_geom_metadata md "
			    + "WHERE ia.index_name='RDF_V$GEO_IDX' AND ia.table_owner='MDSYS' "
			    + "AND ia.table_name='RDF_VALUE$' AND md.owner ='MDSYS' "
			    + "AND md.table_name='RDF_VALUE$' AND ia.column_name = md.column_name";
		try {
			
			st = conn.prepareStatement(srid_qry);
			rs = st.executeQuery();
			// Only the first row is used; an empty result throws.
			if (rs.next() == true) {
				srid = rs.getLong(1);
				return srid;
			} else {
				throw new RDFException(NO_SRID_MSG);
			}
		} catch (Exception e) {
			// The catch also receives the exception thrown just above, so every failure ends as a
			// new RDFException with NO_SRID_MSG after the stack trace is printed.
			e.printStackTrace();
			throw new RDFException(NO_SRID_MSG);
		} finally {
			// Both are closed whether the lookup succeeds or fails.
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
		}
	}

    /**
     * Writes each triple as "(s p o)" and concatenates them, e.g. ?x, <p>, "a" becomes (?x <p>
     * "a"). When values is non-null, it also collects the id that URIs maps each predicate URI to.
     */
    public String unparse(Vector v, HashSet values, URIset URIs) {
        String x="";
        // print each triple in the triple vector
        Enumeration vs=v.elements();
        while (vs.hasMoreElements()) {
            // Each element is an array holding exactly three atoms: subject, predicate, object.
            ASTTripleAtom [] o=(ASTTripleAtom []) vs.nextElement();
            x+="(";
            for (int i=0; i<3; i++) {
                ASTTripleAtom atom=o[i];
                if (i>0) {x+=" ";}
                switch (atom.type) {
                case 0: // variable
                    x+="?"+atom.name; break;
                case 1: // URI
                    x+="<"+atom.name+">"; 
                    // Only the predicate position feeds the id set.
                    if (i==1 && values!=null) {
                        values.add(URIs.get(atom.name));
                    }
                    break;
                case 2:
                    // Type 2 is appended as its raw name.
                    x+=atom.name; 
                    break;
                case 3: // plain literal
                    x+="\""+atom.name+"\""; 
                    break;
                case 4: // language literal
                    x+="\""+atom.name+"\"@"+atom.litLang; break;
                case 5:
                case 6: // typed literal
                    x+="\""+atom.name+"\"^^<"+atom.litType+">"; break;
                // Unknown types add nothing, though the separating space has already been written.
                default:
                    break;
                }
            }
            x+=")";
        }
        return x;
    }

    /**
     * Checks and normalizes a rule: rulebases[0] holds the antecedent and rules[0] the consequent,
     * both rewritten in place as unparsed triples. It returns the predicate ids from both, or null
     * when there are none, and reports the consequent's triple and variable counts through the
     * array arguments.
     */
    public long[] expandPattern(String[] rulebases, String[] rules, 
                                HashMap prefix, int[] numTriples, 
                                int[] numVariables)
	throws ParseException, SQLException, RDFException {
        ASTInput r, s=null;
        HashSet resultSet=new HashSet();    
        Set vars;
        parser.reset();
        Set r_keys, s_keys;

        // An empty antecedent string means no antecedent: it is not parsed and its variables are
        // not subtracted.
        if (rulebases[0].equals(""))
            { r=null; r_keys=null; }
        else {
            r=parser.parse(rulebases[0], prefix);
            r_keys=parser.variables.set.keySet();
        }
        s=parser.parse(rules[0], prefix);
        s_keys=parser.variables.set.keySet();
        vars=s_keys;
        // Any consequent variable left after removing the antecedent's variables is unbound, and
        // the first one found is named in the error.
        if (r_keys!=null) { vars.removeAll(r_keys); }
        if (!vars.isEmpty()) { 
            throw new RDFException("Consequent variable '"+
                                   (String) vars.iterator().next()+
                                   "' is unbound in antecedent.");
        }
        // URIs and literals are resolved and missing ones created before unparsing, because
        // unparse looks up predicate ids through parser.URIs.
        parser.URIs.resolve(conn);
        parser.URIs.createUnresolved(conn);
        parser.literals.resolve(conn);
        parser.literals.createUnresolved(conn);
        if (r!=null) { r.collect(); 
                       rulebases[0]=unparse(r.getTriples(),resultSet, 
                                            parser.URIs); }
        s.collect();
        rules[0]=unparse(s.getTriples(),resultSet,parser.URIs);
        numTriples[0] = s.getNTriples();
        numVariables[0] = s.getNVars();
        if (resultSet.isEmpty())
            return null;
        else {
            long[] r_=new long[resultSet.size()];
            Iterator i=resultSet.iterator();
            int j=0;
            while (i.hasNext()) {
                // Ids are held as strings and parsed to long, so each must be numeric text.
                r_[j++]=Long.parseLong((String) i.next());
            }
            return r_;
        }
    }

    /**
     * Prepares a VPD apply pattern: the antecedent and consequent are parsed, resolved and
     * GGP-reduced. processVPDConstraint then fills the returned list, and both arrays receive the
     * unparsed optimized patterns.
     */
    public ArrayList<String> processVPDPatterns(String[] rulebases, 
                                String[] rules, HashMap prefix)
                                throws ParseException, RDFException {

        ArrayList<String> result = new ArrayList<String>();        
        parser.reset();

        ASTInput r = parser.parse(rulebases[0], prefix); // Antecedent Input
        Set r_keys = parser.variables.set.keySet();

        ASTInput s = parser.parse(rules[0], prefix);    // Consequent Input
        Set s_keys = parser.variables.set.keySet();

        // The count is taken before removal; if removing antecedent variables leaves it unchanged,
        // none is shared. For example, consequent {x,y} with antecedent {x} goes from 2 to 1 and
        // passes, while antecedent {z} keeps 2 and throws.
        int consequentVarCount = s_keys.size();

        if (r_keys != null) { s_keys.removeAll(r_keys); }
        if (consequentVarCount == s_keys.size()) {
            throw new RDFException("invalid apply pattern with all unbound variables");
        }

        // SQL errors during resolution are rethrown as RDFException carrying the driver's message.
        try {
            parser.URIs.resolve(conn);
            parser.URIs.createUnresolved(conn);
            parser.literals.resolve(conn);
            parser.literals.createUnresolved(conn);
        }
        catch(SQLException sqle) {
            throw new RDFException("URI/Literal resolution error:"
                                    +sqle.getMessage());
        }

       // Optimize the Antecedent and Consequent Pattern (GGP reduce optimizer)
        SparqlQueryOptimizer sqo = new GGPReduceOptimizer();

        ASTInput r_opt = null;
        ASTInput s_opt = null;

        try {
             // Any optimizer failure becomes an RDFException with the same message.
             r_opt = (ASTInput) sqo.optimizeQuery(r);
             s_opt = (ASTInput) sqo.optimizeQuery(s);
        }
        catch(Exception e) {
            throw new RDFException(e.getMessage());
        }

        // s_keys now holds only the consequent variables absent from the antecedent.
        sparqlSemAnalyzer.processVPDConstraint(s_keys, r_opt, s_opt,
                    parser.URIs, parser.literals, result);

        rulebases[0] = sparqlSemAnalyzer.unparseSparql(r_opt);
        rules[0] = sparqlSemAnalyzer.unparseSparql(s_opt);

        return result;
    }

    /**
     * Registers the driver, connects, builds the default prefix map and translates the query of
     * the first argument over the models named in the second (comma separated), printing the SQL
     * and its column signature. The database host comes from the rdf.db.host setting.
     */
    public static void main(String [] args) throws SQLException, ParseException, RDFException, TypeException, FilterException {
	int [] outFlag=new int[5];
        String[] extraInfo=new String[1];
        HashMap prefixes=new HashMap();
        String url="jdbc:oracle:thin:@(description=(address=(host="+System.getProperty("rdf.db.host","localhost")+")(protocol=tcp)(port=2348))(connect_data=(sid=sdo1)))";
        DriverManager.registerDriver(new OracleDriver());
        Connection conn=DriverManager.getConnection(url,"sample_user","<password>");
        TranslateEngine te=new TranslateEngine(FLAG_PROJECTALL | FLAG_FROM_START,conn);
        String[][] vars=new String[1][1];
	
       // Each default prefix is added only when the map lacks that key.
       if (!prefixes.containsKey("rdf"))  { prefixes.put("rdf","http://www.w3.org/1999/02/22-rdf-syntax-ns#"); }
       if (!prefixes.containsKey("rdfs")) { prefixes.put("rdfs","http://www.w3.org/2000/01/rdf-schema#"); }
       if (!prefixes.containsKey("xsd"))  { prefixes.put("xsd","http://www.w3.org/2001/XMLSchema#"); } 
       if (!prefixes.containsKey("owl"))  { prefixes.put("owl","http://www.w3.org/2002/07/owl#"); } 
       if (!prefixes.containsKey("dc"))   { prefixes.put("dc","http://purl.org/dc/elements/1.1/"); } 
       if (!prefixes.containsKey("dcterms")) { prefixes.put("dcterms","http://purl.org/dc/terms/"); } 
       if (!prefixes.containsKey("orardf")){ prefixes.put("orardf","http://xmlns.oracle.com/rdf/"); } 

       extraInfo[0]="RDFCTX_MOD_1";

       // every column of the signature is projected (SEM$ROWNUM aside)
       String[] sig=te.getPatternVariables(args[0], null);
       List<Integer> cols=new ArrayList<Integer>();
       for (int i=0; i<sig.length/2; i++) { if (!sig[2*i+1].equals("SEM$ROWNUM")) cols.add(i); }
       int[] valueIds=new int[cols.size()];
       for (int i=0; i<valueIds.length; i++) { valueIds[i]=cols.get(i); }
       String[] models=args[1].split(",");
       String sql=te.translateQueryPattern(valueIds, args[0], models, null, 0L, null, new long[0], new long[0],
           new long[0], new String[0], prefixes, null, vars, outFlag, new ArrayList<Integer>(), extraInfo,
           new int[models.length], 0);
       System.out.println(sql);
       System.out.println("-- columns: " + java.util.Arrays.toString(vars[0]));
    }
}
