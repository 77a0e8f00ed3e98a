/*
 * Static methods called from SQL convert Oracle collection and struct arguments into Java arrays,
 * maps and strings, hand them to TranslateEngine or InferenceEngine, and wrap the results back
 * into Oracle collections. A static initializer opens one server-side connection and builds most
 * collection descriptors once. The predicate and term descriptors are instead set by
 * translateQuerytoPredicates just before collectWalk needs them. Results mostly come back through
 * single-element arrays used as OUT parameters, whose element 0 is written. setupNamespaceMap,
 * getStringArray and chunkString are shared helpers, while getSelectVariables checks a SELECT
 * clause with its own tokenizer rather than the full parser.
 */
package oracle.spatial.rdf.server;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTInput;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SPARQLBasePrefix;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParse;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * Main entry points into the Java code from SQL.
 *
 */
class SQLEntryPoints
{
  /**
   * Struct and collection descriptors for predicates and terms; they are assigned only in
   * translateQuerytoPredicates, and collectWalk builds its structs from them, so collectWalk works
   * only after that assignment.
   */
  static StructDescriptor predStructDesc;
  static StructDescriptor termStructDesc;
  static ArrayDescriptor predArrayDesc;
  static ArrayDescriptor termArrayDesc;
  /**
   * Connection opened once at class load and used by most of the ARRAY constructions below.
   */
  static Connection sconn;
  /**
   * Descriptors built once in the static initializer: lvcDesc for chunked SQL text, vc2lDesc for
   * VPD results, numlDesc for number lists, rdfvcDesc for variable names and rdfgDesc for source
   * and target lists.
   */
  static ArrayDescriptor lvcDesc;
  static ArrayDescriptor vc2lDesc;
  static ArrayDescriptor numlDesc;
  static ArrayDescriptor rdfvcDesc;
  static ArrayDescriptor rdfgDesc;
  static
  {
    // If any step fails the exception is only logged, so sconn and every descriptor not yet
    // created stay null for the life of the class.
    try
    {
        sconn = DriverManager.getConnection("jdbc:oracle:kprb:");
        lvcDesc = ArrayDescriptor.createDescriptor(
                  "MDSYS.RDF_LONGVARCHARARRAY", sconn);
        vc2lDesc = ArrayDescriptor.createDescriptor(
                   "SYS.ODCIVARCHAR2LIST", sconn);
        numlDesc = ArrayDescriptor.createDescriptor(
                   "SYS.ODCINUMBERLIST", sconn);
        rdfvcDesc = ArrayDescriptor.createDescriptor(
                   "MDSYS.RDF_VARCHARARRAY", sconn);
        rdfgDesc = ArrayDescriptor.createDescriptor(
                   "MDSYS.RDF_GRAPHS", sconn);
    }
    catch (SQLException e)
    {
        GenerateQuery.log("Exception initializing ArrayDescriptors:");
        GenerateQuery.log(e.toString());
    }
  }

  public static ARRAY getPatternVariables(String pattern)
      throws ParseException, SQLException, RDFException 
  {
    // Same as the two-argument form, with an empty default URI.
    return getPatternVariables(pattern, "");
  }

  public static ARRAY getPatternVariables(String pattern, String defaultUri)
      throws ParseException, SQLException, RDFException 
  {
    TranslateEngine te = new TranslateEngine();
    // The engine returns the variable names, and they are wrapped in order into an rdfvcDesc
    // collection on the shared connection.
    String[] results = te.getPatternVariables(pattern, defaultUri);
    return new ARRAY(rdfvcDesc, sconn, results);
  }

  /**
   * Only element 0 of outSources and outTargets is written; the engine appends to the two lists
   * from the pattern and namespace map, and each list becomes an rdfgDesc collection in the order
   * the engine added entries.
   */
  public static void getSources(String pattern, ARRAY namespaces,
      ARRAY[] outSources, ARRAY[] outTargets)
      throws ParseException, SQLException, RDFException 
  {
    TranslateEngine te = new TranslateEngine();
    Collection<String> sources = new ArrayList<String>();
    Collection<String> targets = new ArrayList<String>();
    HashMap namespaceMap = setupNamespaceMap(namespaces);
    te.getSources(pattern, namespaceMap, sources, targets);
    String[] sourceArray = sources.toArray(new String[sources.size()]);
    String[] targetArray = targets.toArray(new String[targets.size()]);
    outSources[0] = new ARRAY(rdfgDesc, sconn, sourceArray);
    outTargets[0] = new ARRAY(rdfgDesc, sconn, targetArray);
  }

  /**
   * Projection names are taken from the query text by a small tokenizer. For example "SELECT ?x
   * ?name WHERE {...}" yields X and NAME, while "SELECT * WHERE" yields a single "*". Nothing
   * after the WHERE keyword is examined.
   */
  public static ARRAY getSelectVariables(String query) 
      throws ParseException, SQLException 
  {
    ArrayList<String> variables = new ArrayList<String>();
    StreamTokenizer scan;

    try 
    {
       scan = new StreamTokenizer(new StringReader(query));
       // only use ordinary char and word
       scan.ordinaryChar('/');
       scan.ordinaryChar('.');
       scan.wordChars('_', '_');
       // The -3 tested below is StreamTokenizer.TT_WORD, so the first token must be a word equal
       // to SELECT in any letter case.
       scan.nextToken();
       // check the select	
       if (scan.ttype != -3 || 
           !scan.sval.equalsIgnoreCase("SELECT")) 
       {
          throw new ParseException("illegal start of SELECT clause");
       }
       //move to the next token
       scan.nextToken();
       // check is '*' or '?name'
       if (scan.ttype == '*') 
       {
          variables.add("*");
          scan.nextToken();
       } 
       else if (scan.ttype == '?') 
       {
         // Each '?' must be followed by a word token, and names are upper-cased, so ?x and ?X give
         // the same entry. A '?' followed by digits gives a number token and raises
         // ParseException. The loop ends at the first token that is not '?'.
         while(scan.ttype =='?'){
            scan.nextToken();
            if (scan.ttype == -3)
            {  
               variables.add(scan.sval.toUpperCase()); 
            } 
            else 
            {    
               throw new ParseException("Invalid or unsupported syntax in the "+
                                        "projection");
            }              
            scan.nextToken();
         }
         
       } 
       else 
       {
          throw new ParseException("illegal token after " +
                                   "the SELECT keyword"); 
       }      
       // check the query
       if (scan.ttype == -3 &&
           scan.sval.equalsIgnoreCase("WHERE")) 
       {   
       } 
       else 
       {
          // Raised for any token other than the word WHERE after the projection, whether the
          // projection was '*' or a variable list.
          throw new ParseException("illegal token after '*'");
       }
    } catch (IOException e) {
      // An IOException from reading the string is rethrown as ParseException with its message
      // appended.
      throw new ParseException("unable to scan the SELECT clause "+
                               e.getMessage());
    }
    
    // Built with rdfvcDesc on the shared connection, so this relies on the static initializer
    // having succeeded.
    return new ARRAY(rdfvcDesc, sconn,
                     variables.toArray(new String[variables.size()]));
  }

  // Count the triples block nodes that collectWalk will visit
  private static int countTripleBlocks(SimpleNode ast)
  {
    if (ast.id == sparqlParseTreeConstants.JJTTRIPLE_PATTERN)
    {
       return 1;
    }
    int n = 0;
    for (int i = 0; i < ast.jjtGetNumChildren(); i++)
    {
       n += countTripleBlocks((SimpleNode) ast.jjtGetChild(i));
    }
    return n;
  }

  // Collect one SEM_PREDICATE per triples block node of the parse tree
  private static void collectWalk(SimpleNode ast, Connection sconn,
      STRUCT[] out, int[] counter)
      throws ParseException, SQLException, RDFException 
  {
    // Nodes with id 4 are treated as triples blocks whose first three children are the subject,
    // predicate and object atoms. Every other node is only descended into, so blocks are collected
    // in depth-first, left-to-right order.
    if (ast.id == sparqlParseTreeConstants.JJTTRIPLE_PATTERN) 
    {
       // Create a SEM_PREDICATE
       ASTTripleAtom[] triple;
       STRUCT[] tripleStructs;
       STRUCT temp;
       STRUCT temp_pred;
       triple = new ASTTripleAtom[3];
       tripleStructs = new STRUCT[3];
       for (int i = 0; i < 3; i++) 
       {
          triple[i] = (ASTTripleAtom) ast.jjtGetChild(i);
          // An atom with type 0 gets TERM_TYPE 0 and any other type gets 1; VALUE_ID is always 0
          // and the atom's name is the value.
          if (triple[i].type == 0)
          {
             temp = new STRUCT(termStructDesc, sconn, new Object[] {
                   new Integer(0), // TERM_TYPE
                   new Integer(0),  // VALUE_ID 
                   triple[i].name});
          } else {
             temp = new STRUCT(termStructDesc, sconn, new Object[] {
                   new Integer(1), // TERM_TYPE
                   new Integer(0),  // VALUE_ID
                   triple[i].name});
          }
          tripleStructs[i] = temp;
       }
       // Every predicate gets the same fixed name and trailing value 1; only its term collection
       // differs between predicates.
       temp_pred = new STRUCT(predStructDesc, sconn, new Object[] {
              "predName",
              new ARRAY(termArrayDesc, sconn, tripleStructs),
              new Integer(1)
       });
       // counter is a one-element array so the next free slot is shared across recursive calls; it
       // is advanced after each store.
       out[counter[0]++] = temp_pred; 

    } 
    else 
    {
       for (int i = 0; i < ast.jjtGetNumChildren(); i++) 
       {
         SimpleNode child = (SimpleNode) ast.jjtGetChild(i);
         collectWalk(child, sconn, out, counter);
       }
    }
  }

  /**
   * Parses the pattern with the namespace map and walks the resulting tree with collectWalk,
   * producing one predicate struct per triples block.
   */
  public static ARRAY translateQuerytoPredicates(ARRAY varsToBindArray,
      String pattern, ARRAY propertyNameArray, String tableName,
      String columnName, ARRAY namespaces, int options)
      throws ParseException, SQLException, RDFException 
  {
    TranslateEngine te = new TranslateEngine(options);

    int[] varsToBind = new int[0];
    if (varsToBindArray != null) 
    {
      varsToBind = varsToBindArray.getIntArray();
      // decrement ids.   In SQL, the array indices start from 1.  In
      // Java they start from 0.
      for (int i = 0; i < varsToBind.length; i++) 
      {
         varsToBind[i] = varsToBind[i] - 1;
      }
    }
    String[] sqlPropertyNames = getStringArray(propertyNameArray);
    HashMap namespaceMap = setupNamespaceMap(namespaces);
    String[][] arrayOfExtraVars = new String[1][1];

    // Call parser
    sparqlParse parse = new sparqlParse((Reader)null);    
    // The parser is created with no reader; after reset, parse receives the pattern text and
    // namespace map directly.
    parse.reset();
    ASTInput node = parse.parse(pattern,namespaceMap);
    // Create predicate arrays
    Connection sconn = DriverManager.getConnection("jdbc:oracle:kprb:");
    // Create predicate, term array and predicate array type descriptor
    predStructDesc = StructDescriptor.createDescriptor(
        "MDSYS.SEM_PREDICATE", sconn); // predicate type
    // These descriptors go into the static fields on the local connection, which shadows the
    // static sconn; they must be set before collectWalk runs because it builds its structs from
    // them.
    termStructDesc = StructDescriptor.createDescriptor(
        "MDSYS.SEM_TERM",sconn); // term
    termArrayDesc = ArrayDescriptor.createDescriptor(
        "MDSYS.SEM_TERMS_TABLE", sconn); // triple table
    predArrayDesc = ArrayDescriptor.createDescriptor(
        "MDSYS.SEM_PRED_ARRAY", sconn); // predicate array

    // Room for at least 20 predicates; slots that collectWalk does not fill stay null in the array
    // handed to ARRAY.
    STRUCT[] structsToReturn = new STRUCT[Math.max(20, countTripleBlocks(node))];
    // One-element counter shared with collectWalk, starting at slot 0.
    int[] ixx = {0};
    collectWalk(node,sconn,structsToReturn, ixx);
    return new ARRAY(predArrayDesc, sconn,
        structsToReturn);
  }

  public static void translateQueryPattern(ARRAY varsToBindArray,
      String pattern, ARRAY propertyNameArray, String tableName,
      String columnName, ARRAY namespaces, int options, ARRAY[] outSql,
      ARRAY[] outVars) 
      throws ParseException, SQLException, RDFException, TypeException,
             FilterException 
  {

    // Shortest form: the call passes limit -1, no bind data, options or hints, fresh one-element
    // holders for the hint outputs, and translation mode 0.
    translateQueryPattern(varsToBindArray, pattern, propertyNameArray,
        tableName, -1, columnName, null, null, null, null, namespaces,
        options, outSql, outVars, null, null, new int[1], new ARRAY[1],
        new String[1], null, 0);
  }

  public static void translateQueryPattern(ARRAY varsToBindArray,
      String pattern, ARRAY propertyNameArray, String tableName,
      String columnName, ARRAY namespaces, int options, ARRAY[] outSql,
      ARRAY[] outVars, String otherOptions, String hints, int hintSource[],
      ARRAY[] hintDest, String[] userHints)
      throws ParseException, SQLException, RDFException, TypeException,
             FilterException 
  {

    // Adds the text options and the hint arguments; the limit is still -1, and the bind
    // collections and intBindIds are null.
    translateQueryPattern(varsToBindArray, pattern, propertyNameArray,
        tableName, -1, columnName, null, null, null, null, namespaces,
        options, outSql, outVars, otherOptions, hints, hintSource, hintDest,
        userHints, null, 0);
  }

  public static void translateQueryPattern(ARRAY varsToBindArray,
      String pattern, ARRAY propertyNameArray, String tableName, long limit,
      String columnName, ARRAY bindIds, ARRAY bindValuesStartArray,
      ARRAY bindValuesEndArray, ARRAY bindVarsArray, ARRAY namespaces,
      int options, ARRAY[] outSql, ARRAY[] outVars, String otherOptions,
      String hints, int hintSource[], ARRAY[] hintDest, String[] userHints)
      throws ParseException, SQLException, RDFException, TypeException,
             FilterException 
  {
    // Full bind form without integer bind ids: it passes null for intBindIds and mode 0.
    translateQueryPattern(varsToBindArray, pattern, propertyNameArray,
        tableName, limit, columnName, bindIds, bindValuesStartArray,
        bindValuesEndArray, bindVarsArray, namespaces, options,
        outSql, outVars, otherOptions, hints, hintSource, hintDest,
        userHints, null /* intBindIds */, 0 /* mode */);
  }

  public static void translateQueryPattern(ARRAY varsToBindArray,
      String pattern, ARRAY propertyNameArray, String tableName, long limit,
      String columnName, ARRAY bindIds, ARRAY bindValuesStartArray,
      ARRAY bindValuesEndArray, ARRAY bindVarsArray, ARRAY namespaces,
      int options, ARRAY[] outSql, ARRAY[] outVars, String otherOptions,
      String hints, int hintSource[], ARRAY[] hintDest, String[] userHints,
      ARRAY intBindIds, int translationMode )
      throws ParseException, SQLException, RDFException, TypeException,
             FilterException 
  {
    // Core translation: each SQL collection is converted to a Java array, the engine produces the
    // SQL, and the results return through element 0 of outSql, outVars and hintDest. The integer
    // options go to the constructor, and the text options are applied through setOptions before
    // translation.
    TranslateEngine te = new TranslateEngine(options);
    te.setOptions(otherOptions);

    int[] varsToBind = new int[0];
    if (varsToBindArray != null) 
    {
      varsToBind = varsToBindArray.getIntArray();
      // decrement ids.   In SQL, the array indices start from 1.
      // In Java they start from 0.
      for (int i = 0; i < varsToBind.length; i++) 
      {
         // For example SQL ids {1, 3} become {0, 2}.
         varsToBind[i] = varsToBind[i] - 1;
      }
    }

    // Absent bind collections become empty arrays rather than null, whereas bindVars and the
    // property names stay null when their collection is null.
    long[] longBindIds = new long[0];
    if (bindIds != null) 
    {
      longBindIds = bindIds.getLongArray();
    }
    long[] bindValuesStart = new long[0];
    if (bindValuesStartArray != null) 
    {
      bindValuesStart = bindValuesStartArray.getLongArray();
    }
    long[] bindValuesEnd = new long[0];
    if (bindValuesEndArray != null) 
    {
      bindValuesEnd = bindValuesEndArray.getLongArray();
    }
    String[] bindVars = getStringArray(bindVarsArray);
    String[] userPropertyNames = getStringArray(propertyNameArray);
    HashMap namespaceMap = setupNamespaceMap(namespaces);
    // The engine reports extra variable names through element 0, which until then is a one-element
    // array holding null; outVars is built from whatever it leaves there.
    String[][] arrayOfExtraVars = new String[1][1];
    // Filled by the engine with the bind positions it used, then copied into a number collection
    // for hintDest.
    List<Integer> usedBinds = new ArrayList<Integer>();
    int[] binds;

    // A null intBindIds is passed on as null rather than as an empty array.
    if(intBindIds == null)
      binds = null;
    else
      binds = intBindIds.getIntArray();

    String sql =
        te.translateQueryPattern(varsToBind, pattern, userPropertyNames,
                                 tableName, limit, columnName, longBindIds,
                                 bindValuesStart, bindValuesEnd, bindVars,
                                 namespaceMap,hints,arrayOfExtraVars,
                                 hintSource, usedBinds, userHints,
                                 binds, translationMode);
    // The SQL text is split by chunkString so that no collection element exceeds its chunk size.
    outSql[0] = chunkString(sql);
    outVars[0] = new ARRAY(rdfvcDesc, sconn, arrayOfExtraVars[0]);

    long[] longUsedBinds = new long[usedBinds.size()];
    // Each Integer is unboxed and widened to long because the numlDesc collection is built from a
    // long array here.
    for (int i=0; i<usedBinds.size(); i++)
      longUsedBinds[i] = usedBinds.get(i);
    hintDest[0] = new ARRAY(numlDesc, sconn, longUsedBinds);
  }    


  /**
   * pattern and templateIn are one-element holders. A null element 0 is replaced with an empty
   * string before the engine call, and the caller sees that replacement through the same array.
   * The two allocation arrays are passed to the engine unchanged.
   */
  public static void expandPattern(String[] pattern, String[] templateIn,
          ARRAY namespaces,
          ARRAY[] outArray, 
          int[] qryPatternsAllocated, int[] templatesAllocated)
  throws ParseException, SQLException, RDFException {

      TranslateEngine te = new TranslateEngine();
      HashMap namespaceMap = setupNamespaceMap(namespaces);
      if (pattern[0] == null)
          pattern[0] = "";
      if (templateIn[0] == null)
          templateIn[0] = "";
      long[] expandOutList = te.expandPattern(pattern, templateIn, 
                                              namespaceMap,
                                              qryPatternsAllocated,
                                              templatesAllocated);
      // The engine's long results become a numlDesc collection in outArray[0].
      outArray[0] = new ARRAY(numlDesc, sconn, expandOutList); 
  }


  public static void processVPDCriteria(String vpdName, String[] selKey, 
                        String[] curKey, ARRAY namespaces, 
                        ARRAY[] outArray)
                        throws ParseException, SQLException, RDFException {

      TranslateEngine te = new TranslateEngine();
      HashMap namespaceMap = setupNamespaceMap(namespaces);
      int[] qryPatternsAllocated = new int[16];
      int[] templatesAllocated = new int[16];
      // Both keys must start with '{' once leading and trailing whitespace is trimmed; otherwise
      // ParseException is raised before any engine work.
      if (!selKey[0].trim().startsWith("{"))
          throw new ParseException("VPD patterns expected in SPARQL syntax");
      if (!curKey[0].trim().startsWith("{"))
          throw new ParseException("VPD patterns expected in SPARQL syntax");
      ArrayList<String> myList = te.processVPDPatterns(selKey, curKey,
                                                namespaceMap); 
      // The engine's strings are returned in list order as a vc2lDesc collection in outArray[0].
      String[] strArray = myList.toArray(new String[myList.size()]);
      outArray[0] = new ARRAY(vc2lDesc, sconn, strArray);
  }

    /**
     * Perform inference with the given rulebases.
     *
     * @param semModelNames Array of models to use as input
     * @param rulebaseNames Array of valid rulebaseNames
     * @param vmodelName VModel to insert entailment into
     * @param options String of options
     */
    public static void doInference(ARRAY semModelNames, ARRAY rulebaseNames, 
                                   String vmodelName, String options)
        throws SQLException, RDFException, ParseException
    {
        // Convert the arrays into actual data structures
        String[] semModels = getStringArray(semModelNames);
        // getStringArray returns null for a null collection, and that null is passed to
        // InferenceEngine as is.
        String[] rulebases = getStringArray(rulebaseNames);

        // Perform inference
        InferenceEngine ie = 
            new InferenceEngine(semModels, rulebases, vmodelName, options);
        ie.run();
    }

    /**
     * Update inference with the given rulebase.
     *
     * @param vmodelName VModel to insert entailment into
     * @param semModelNames Array of models to use as input
     * @param rulebaseName Name of the rulebase
     * @param update SQL Statement to change data to be inferred over
     * @param options String of options
     */
    public static void updateInference(String vmodelName, ARRAY semModelNames, 
                                       String rulebaseName, String update, 
                                       String options)
        throws SQLException, RDFException, ParseException
    {
        // Convert the arrays into actual data structures
        String[] semModels = getStringArray(semModelNames);

        // Perform update
        InferenceEngine ie = 
            new InferenceEngine(vmodelName, semModels, rulebaseName, options);
        // This overload takes one rulebase name and uses the InferenceEngine constructor whose
        // first argument is the vmodel name.
        ie.update(update);
    }
    

    /**
     * Update inference with the given rulebases.
     *
     * @param semModelNames Array of models to use as input
     * @param rulebaseNames Array of valid rulebaseNames
     * @param vmodelName VModel to insert entailment into
     * @param update SQL Statement to change data to be inferred over
     * @param options String of options
     */
    public static void updateInference(ARRAY semModelNames, 
                                       ARRAY rulebaseNames, 
                                       String vmodelName,
                                       String update, 
                                       String options)
        throws SQLException, RDFException, ParseException
    {
        // Convert the arrays into actual data structures
        String[] semModels = getStringArray(semModelNames);
        String[] rulebases = getStringArray(rulebaseNames);

        // Perform update
        InferenceEngine ie = 
            new InferenceEngine(semModels, rulebases, vmodelName, options);
        ie.update(update);
    }
    

  /**
   * Hashes a CLOB by reading it in 4096-character pieces and XOR-ing each piece's String hash into
   * a fixed starting value, so the whole CLOB is never held in one string.
   */
  public static int hashCLOB(CLOB clob) throws SQLException 
  {
      int BFSIZE = 4*1024;

      int x = 0x9e3779b9;
      String buf;
      // CLOB positions start at 1, hence 1 + i. For a length of 10000 the reads cover positions
      // 1-4096, 4097-8192 and 8193-10000, the last one 1808 characters long. An empty CLOB returns
      // the starting value unchanged.
      for (long i=0, len=clob.length();i<len;i+=BFSIZE) 
      {
          if (len-i < BFSIZE)
              buf = clob.getSubString(1 + i, (int)(len - i));
          else
              buf = clob.getSubString(1 + i, BFSIZE);
          
          x ^= buf.hashCode();
      }
      return x;
  }

  public static String expand_uri_w_base(String base, String uri) 
     throws SQLException 
  {
    String returnString = "";
    // A fresh base/prefix helper is given the base, then returns uri in expanded form.
    SPARQLBasePrefix prefixParser = new SPARQLBasePrefix();
    prefixParser.setBaseURI(base);
    returnString = prefixParser.getExtendedURI(uri);
    return returnString;
  }

  /**
   * Builds the prefix-to-namespace map from a collection of two-attribute structs (prefix,
   * namespace); a null collection gives a map holding only the built-in prefixes.
   */
  protected static HashMap setupNamespaceMap(ARRAY namespaces)
      throws SQLException, RDFException 
  {
    HashMap namespaceMap = null;
    if (namespaces != null) 
    {
        Datum[] namespacesData = namespaces.getOracleArray();
        namespaceMap = new HashMap();      
        for (int i = 0; i < namespacesData.length; i++) 
        {
            STRUCT item = (oracle.sql.STRUCT)namespacesData[i];
            Object[] itemData = item.getAttributes();
            String key = "";
            // a null prefix maps to the empty key
            if (itemData[0] != null) 
            {
                key = (String)itemData[0];
            }
            String value = (String)itemData[1];
            // A repeated prefix is accepted only with an identical namespace. For example (ex, A)
            // twice keeps one entry, while (ex, A) then (ex, B) raises RDFException.
            if (namespaceMap.containsKey(key)) 
            {
               String prev = (String)namespaceMap.get(key);
               if (!prev.equals(value))
               {
                 throw new RDFException("Multiple definitions for '" +
                       key + "' namespace.");
               }
            } 
            else 
            {
               namespaceMap.put(key, value);
            }
        }
    } 
    else 
    {
        namespaceMap = new HashMap();
    }
    // Built-in prefixes are added only when absent, so a caller's definition of the same prefix
    // always wins.
    if (!namespaceMap.containsKey("rdf")) 
        namespaceMap.put(
            "rdf",
            "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
    if (!namespaceMap.containsKey("rdfs")) 
        namespaceMap.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#");
    if (!namespaceMap.containsKey("xsd")) 
        namespaceMap.put("xsd", "http://www.w3.org/2001/XMLSchema#");
    if (!namespaceMap.containsKey("owl")) 
        namespaceMap.put("owl", "http://www.w3.org/2002/07/owl#");
    if (!namespaceMap.containsKey("dc")) 
        namespaceMap.put(
            "dc",
            "http://purl.org/dc/elements/1.1/");
    if (!namespaceMap.containsKey("dcterms")) 
        namespaceMap.put(
            "dcterms", 
            "http://purl.org/dc/terms/");
    if (!namespaceMap.containsKey("orardf")) 
        namespaceMap.put(
            "orardf",
            "http://xmlns.oracle.com/rdf/");
    if (!namespaceMap.containsKey("orageo")) 
        namespaceMap.put(
            "orageo",
            "http://xmlns.oracle.com/rdf/geo/");
    if (!namespaceMap.containsKey("oraextf")) 
        namespaceMap.put(
            "oraextf",
            "http://xmlns.oracle.com/rdf/extensions/");
    if (!namespaceMap.containsKey("oraexta")) 
        namespaceMap.put(
            "oraexta",
            "http://xmlns.oracle.com/rdf/aggExtensions/");
    if (!namespaceMap.containsKey("ogc")) 
        namespaceMap.put(
            "ogc",
            "http://www.opengis.net/ont/geosparql#");
    if (!namespaceMap.containsKey("ogcsf")) 
        namespaceMap.put(
            "ogcsf",
            "http://www.opengis.net/ont/sf#");
    if (!namespaceMap.containsKey("ogcgml")) 
        namespaceMap.put(
            "ogcgml",
            "http://www.opengis.net/ont/gml#");
    if (!namespaceMap.containsKey("ogcf")) 
        namespaceMap.put(
            "ogcf",
            "http://www.opengis.net/def/function/geosparql/");
    return namespaceMap;
  }

  /**
   * A null collection yields null rather than an empty array, so callers must allow for null;
   * otherwise the elements are returned as a String array.
   */
  protected static String[] getStringArray(ARRAY array)
      throws SQLException,RDFException 
  {
     String[] dataArray;
     if (array == null) 
     {
        dataArray = null;
     } 
     else 
     {
        dataArray = (String[])array.getArray();
     }
     return dataArray;     
  }

  /**
   * Same null rule as getStringArray, for numeric collections read as longs.
   */
  protected static long[] getlongArray(ARRAY array) 
      throws SQLException,RDFException {
     long[] dataArray;
     if (array == null) 
     {
        dataArray = null;
     } 
     else 
     {
        dataArray = array.getLongArray();
     }
     return dataArray;     
  }
  
  // chunk the sql output for very large queries
  protected static ARRAY chunkString(String sql) 
      throws SQLException 
  {
    ARRAY returnArray = null;
    int SQL_CHUNK = 3990;
    // One slot more than the number of whole chunks. For 10000 characters that is 3 slots, filled
    // with 3990, 3990 and 2020 characters. Text shorter than the chunk size skips the loop and
    // comes back as one piece.
    int arrayLen = (sql.length() / SQL_CHUNK) + 1;
    String[] sqlArray = new String[arrayLen];
    // break up the string into this many chunks
    int i = 0, j = 0;
    // Full chunks are cut only while more than SQL_CHUNK characters remain, so the final substring
    // never holds more than SQL_CHUNK characters.
    while (i < sql.length() - SQL_CHUNK)
    {
        sqlArray[j] = sql.substring(i, i + SQL_CHUNK);
        i += SQL_CHUNK;
        j++;
    }
    // Now the last chunk
    sqlArray[j] = sql.substring(i);

    returnArray = new ARRAY(lvcDesc, sconn, sqlArray);
    return returnArray;
  }

  protected static ARRAY makeSQLArray(String[] strings, String typeName)
      throws SQLException 
  {
    // Unlike the descriptors cached at class load, this fetches a connection and creates a
    // descriptor for typeName on every call.
    Connection conn = DriverManager.getConnection("jdbc:oracle:kprb:");
    ArrayDescriptor desc = ArrayDescriptor.createDescriptor(typeName, conn);
    return new ARRAY(desc, conn, strings);
  }

  /**
   * Create an array given the long values and the array name
   * (SQL)TypeName is the name of the SQL Type
   * @param longs the values to put into the array
   * @param typeName the name of the SQL array type
   * @return the SQL array
   * @throws SQLException if the array cannot be created
   */
  protected static ARRAY makeSQLArray(long[] longs, String typeName) 
      throws SQLException 
  {
      Connection conn = DriverManager.getConnection("jdbc:oracle:kprb:");
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor(typeName, conn);
      return new ARRAY(desc, conn, longs);
  }
}
