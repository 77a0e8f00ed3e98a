/*
 * Holds the settings and shared state for one SQL generation run as plain public fields that
 * callers read and write directly, with no accessors or checks. Several int and long fields are
 * bitmasks, each paired with power-of-two constants that are combined with bitwise OR and tested
 * with AND. Only srid gets a non-default value at construction; every other field starts at its
 * Java or declared default.
 */
package oracle.spatial.rdf.server;

import java.util.Collection;
import java.util.Map;

public class SQLGenContext {

	public int nTriples = 0; // SPARQL triples
	public String srcTabName = null;
	public URIset URImap = null;
	public VariableSet varMap = null;
	public LiteralSet litMap = null;
	public int syntaxType = 0;
	public String [] models = null;
	/**
	 * Bitmask of the SGC_FLAG_* constants below; for example SGC_FLAG_CTX_SPEC_SPARQL |
	 * SGC_FLAG_MATCH_UNNAMED gives 5, and (contextFlags & 4) != 0 tests the unnamed-graph bit.
	 */
	public int contextFlags = 0;
	public final static int SGC_FLAG_CTX_SPEC_SPARQL = 1;
	public final static int SGC_FLAG_CTX_PLUS_SPARQL = 2;
	/** match only unnamed graphs */
	public final static int SGC_FLAG_MATCH_UNNAMED = 4;
	public int[] model_types = null;
	/**
	 * Package-private, unlike most neighbouring fields, so only classes in this package can read
	 * or set it.
	 */
	boolean isRdfVWModel = false;

	public int filterFlags = 0;

	public boolean usingTopDownTrans = false;
	
	public int[] pIDs;
	public String vmViewName;
	public String basicTriples;
	
	public TranslateEngine m_te;

	public Map<String, String> funcTypeMap;
	public Map<String, FilterFuncHandler> funcHandMap;
	
	public boolean disableNoMerge;
	public boolean disableNoSwap;

	// SRID: -1 == none specified
	public long srid;
	
	// default graph
	public String defaultGraph;

	public String namedGraphs;

	public String vmDefault;
	public String vmNamed;

	public String optDistinctGQuery;

	public boolean disableGMVOpt;
	
	/**
	 * Bitmask of the FLAG_FINAL_VALUE_* constants; each is a distinct bit, so the hash,
	 * nested-loop and no-index settings can be set and tested independently.
	 */
	public int finalValJoinFlag = 0;
	public final static int FLAG_FINAL_VALUE_JOIN_HASH = 1;
	public final static int FLAG_FINAL_VALUE_JOIN_NL = 2;
	public final static int FLAG_FINAL_VALUE_NO_IDX = 4;

	public boolean useExactValue;
	public String localValues = null;

	public boolean useOldHintGenerator;

	public int optJoinFlags = 0;
	public final static int DISABLE_OPT_COALESCE = 1;

	public int ngJoinFlags = 0;
	/**
	 * Shares the value 1 with DISABLE_OPT_COALESCE, so the two can only be told apart by which
	 * flag field, ngJoinFlags or optJoinFlags, they are tested against.
	 */
	public final static int DISABLE_COALESCE = 1;
	public final static int DISABLE_GID_JOIN_OPT = 2;
	public final static int DISABLE_GID_TRANS_OPT = 4;

	public int lexJoinFlags = 0;
	public final static int ALL_LEX_JOIN = 1;

	public int baseURIset = 0;

	public String baseURI = "";

	public boolean rdfTermsOnly = false;

	public boolean plusRDFTerms = false;

    public String defaultBGPHint = "";

	public boolean dmpSTree = false;

	public boolean dmpAST = false;

	public boolean useBindVars = false;

	public boolean useBindValues = false;

	/* If set to true, it disables the distance function
	 * being pushed into the optimizer. */
	public boolean disableDistanceOpt = false;
	
	public boolean useOldOptimizationForSTR = true;

	public boolean useExactForExpr = false;
	
	public boolean allowPPDup = false;
	
	public boolean disableSelExprNoMerge = false;
	
	public Collection<String> namedGraphsList = null;

	public Collection<String> defaultGraphList = null;

	public boolean allRejectFilter = false;
	
	public boolean enableSubNoSwap = false;
	public boolean enableSubNoMerge = false;
	public boolean disableAliasOpt = false;

	public boolean constructUnique = false;
	public boolean constructStrict = false;
	
	/**
	 * Held as a long so the long R2RF_* masks below combine without narrowing; the defined bits
	 * run from 1 through 128.
	 */
	public long R2RFlags = 0;
    
	// bitmasks to control R2RML Gen 
	public final static long R2RF_LOG1 = 1;
	public final static long R2RF_LOG2 = 2;
    public final static long R2RF_LOG4 = 4;
    public final static long R2RF_NO_CLOB = 8;
    public final static long R2RF_CONFORMANCE = 16;
    public final static long R2RF_BFLOAT_AS_DOUBLE = 32; // use binary_double_mapping
    public final static long R2RF_SKIP_BNODE_AUGM = 64; // skip BNODE_PRIORITY_AUGMENT
    public final static long R2RF_SKIP_BNODE_GRAPH_AUGM = 128; // skip BNODE_GRAPH_PRIORITY  

	/**
	 * Package-private, so instances can only be created within this package; srid starts at -1,
	 * meaning none specified.
	 */
	SQLGenContext() {
		srid = -1;
	}
    
}
