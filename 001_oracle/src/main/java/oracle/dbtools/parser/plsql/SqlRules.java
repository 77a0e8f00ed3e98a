package oracle.dbtools.parser.plsql;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.dbtools.parser.Earley;
import oracle.dbtools.parser.Grammar;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.RuleTransforms;
import oracle.dbtools.parser.RuleTuple;
import oracle.dbtools.parser.Token;
import oracle.dbtools.parser.Visual;
import oracle.dbtools.util.Service;

/**
 * Deal with SQL reference data structures
 */
public class SqlRules {
	
	/**
	 * The local test flag picks between parsing the sample testsql.bnf and running the full
	 * extraction that serializes the rules.
	 */
	public static void main(String args[]) throws Exception
	{
		boolean test = true;
		if (test)
			testParseSqlBnf();

		else
			memorizeRules();

	}

	/**
	 * Simple routine to test that the SQL BNF can be parsed.
	 * @throws Exception
	 */
	private static void testParseSqlBnf() throws Exception
	{
		String input = Service.readFile(SqlRules.class,"testsql.bnf");
		List<LexerToken> src = LexerToken.parse(input);

		// Lone periods must be re-tagged before parsing, or the BNF grammar cannot match them as
		// the quoted '.' terminal.
		correctDots(src);

		Visual visual = null;
		// The Visual is built from the same tokens and parser so that it can draw the matrix
		// filled in by the parse below.
		visual = new Visual(src, earley);

		Matrix matrix = new Matrix(earley);
		earley.parse(src, matrix);
		ParseNode root = earley.forest(src, matrix);
		root.printTree();
		
		if(visual != null)
			visual.draw(matrix);

		Set<RuleTuple> grammar = new TreeSet<RuleTuple>();
		String hdr = "test";
		// The fixed header "test" is passed in, so bnf never takes the rule name from the text,
		// and "test" is what gets recorded in masterRules.
		grammar.addAll(bnf(root,src,hdr));
		System.out.println("-------------Optimized---------------");
		RuleTuple.printRules(grammar);		
		System.out.println("-------------------------------------");

	}
	
	//special strings that should not be translated into typical identifiers and are also used in output grammar 
	//terminals
	private static char identifiers[] = new char[] { '(', ')', '\'', ',', ';',':' , '=' , '+' , '-' , '*' , '/' , '@' , '!' , '^' , 'e', 'f', 'd' } ;
	
	/**
	 * Built once when the class loads; every BNF source, local or downloaded, is parsed with this
	 * one instance.
	 */
	private static final Earley earley;
	static
	{
		try
		{
			earley = bnfParser();
			bnf = earley.symbolIndexes.get("bnf");
			rawbnf = earley.symbolIndexes.get("rawbnf");
			boldrawbnf = earley.symbolIndexes.get("boldrawbnf");
			identifier = earley.symbolIndexes.get("identifier");
			concat = earley.symbolIndexes.get("concat");
			block = earley.symbolIndexes.get("block");
			sqBr = earley.symbolIndexes.get("'['");
			curlyBr = earley.symbolIndexes.get("'{'");
			dot = earley.symbolIndexes.get("'.'");
			lt = earley.symbolIndexes.get("lt");
			gt = earley.symbolIndexes.get("gt");
			lbr = earley.symbolIndexes.get("lbr");
			rbr = earley.symbolIndexes.get("rbr");
			dbar = earley.symbolIndexes.get("dbar");
		}
		catch (Exception e)
		{
			// Any failure while reading or compiling DocBnf.grammar is rethrown as an Error, so
			// the class fails to load instead of running with unset symbol indexes.
			throw new AssertionError(e);
		}
		
	}
	/**
	 * These symbol indexes are set only by the static block above; they have no initializers of
	 * their own, which is why the later declaration does not overwrite them with zero.
	 */
	static int bnf ;
	static int rawbnf ;
	static int boldrawbnf ;
	static int identifier ;
	static int concat ;
	static int block ;
	static int sqBr ;
	static int curlyBr ;
	static int dot ;
	static int lt ;
	static int gt ;
	static int lbr ;
	static int rbr ;
	static int dbar ;
	
	/**
	 * Maps names that have no BNF entry to an existing nonterminal; extractRules turns each pair
	 * into a unit production such as alias -> identifier.
	 */
	static Map<String,String> missingSymbols = new TreeMap<String,String>();

	/**
	 * Adds one production per entry of the identifiers character array, wrapping the character in
	 * single quotes, for example '(' becomes identifier -> '('.
	 */
	private static void bnfIdentifiers(Set<RuleTuple> rules)
	{
		for(char id : identifiers)
		{
			rules.add(new RuleTuple("identifier",new String[]{"'" + id + "'"}));
		}				
	}

	/**
	 * Classpath-style prefix shared by getRules, which loads a resource, and memorizeRules, which
	 * writes under a source folder relative to the working directory.
	 */
	private static final String path = "/oracle/dbtools/parser/plsql/";

	/**
	 * Parses DocBnf.grammar into rules and wraps them in an Earley parser whose isIdentifier
	 * override lets the identifier symbol match a token only when it is a plain identifier or a
	 * double-quoted string.
	 */
	private static Earley bnfParser() throws Exception
	{
		Set<RuleTuple> rules = new TreeSet<RuleTuple>();
		String input = Service.readFile(SqlRules.class,"DocBnf.grammar");
		List<LexerToken> src = LexerToken.parse(input);
		ParseNode root = Grammar.parseGrammarFile(src, input);
		Grammar.grammar(root, src, rules);

		return new Earley(rules) {
			@Override
			protected boolean isIdentifier(int y, List<LexerToken> src, int symbol, Integer prevY) {
				LexerToken token = src.get(y);
				return (symbol == m_identifier && token.type == Token.IDENTIFIER) ||  
						(symbol == m_identifier && token.type == Token.DQUOTED_STRING);
			}
		};

	}

	static Set<RuleTuple> extractRules() throws Exception
	{
		//fetch SQL related rules from BNF doc files
		Set<RuleTuple> sqlRules = new TreeSet<RuleTuple>();

		//portions of the grammar not found in BNF doc
		missingSymbols.put("access_driver_type","identifier");
		missingSymbols.put("alias","identifier");
		missingSymbols.put("argument","expr");
		missingSymbols.put("attribute","identifier");
		missingSymbols.put("c_alias","identifier");
		missingSymbols.put("char1","expr");
		missingSymbols.put("char2","expr");
		missingSymbols.put("cluster", "identifier");
		
		missingSymbols.put("class","literal");
		missingSymbols.put("class_value","literal");
		missingSymbols.put("cost_value","literal");
		missingSymbols.put("collection_item","identifier");
		missingSymbols.put("column_expression", "expr");
		missingSymbols.put("column_name", "identifier");
		missingSymbols.put("comparison_expr", "expr");
		missingSymbols.put("constant","literal");
		
		missingSymbols.put("constraint_name","identifier");
		missingSymbols.put("constraint", "identifier");
		missingSymbols.put("data_item", "identifier");
		missingSymbols.put("database", "identifier");
		missingSymbols.put("domain","identifier");
		missingSymbols.put("dimension_column","identifier");
		missingSymbols.put("else_expr", "expr");
		missingSymbols.put("esc_char","string_literal");
		missingSymbols.put("expr1", "expr");
		missingSymbols.put("expr2", "expr");
		missingSymbols.put("expr3", "expr");
		
		missingSymbols.put("filename","string_literal");
		missingSymbols.put("fractional_seconds_precision", "digits");
		missingSymbols.put("fractional_second_precision", "digits");
		missingSymbols.put("hash_partition_quantity", "digits");
		missingSymbols.put("hash_subpartition_quantity", "digits");
		
		missingSymbols.put("index", "identifier");
		missingSymbols.put("integer", "digits");
		missingSymbols.put("java_ext_name", "identifier");
		missingSymbols.put("leading_field_precision", "digits");
		missingSymbols.put("len", "digits");
		missingSymbols.put("lib_name","identifier");
		missingSymbols.put("LOB_item", "identifier");
		missingSymbols.put("LOB_segname","identifier");
		missingSymbols.put("main_model_name","identifier");
		missingSymbols.put("measure_column","identifier");
		missingSymbols.put("method", "identifier");
		missingSymbols.put("model","identifier");
		missingSymbols.put("name", "identifier");
		missingSymbols.put("nested_item", "identifier");
		missingSymbols.put("nested_table","identifier");
		missingSymbols.put("nested_table1", "identifier");
		missingSymbols.put("nested_table2", "identifier");
		missingSymbols.put("new_name", "identifier");
		missingSymbols.put("new_table_name", "identifier");
		
		missingSymbols.put("object", "identifier");
		missingSymbols.put("object_table_alias", "identifier");
		missingSymbols.put("old_name", "identifier");
		missingSymbols.put("old_password", "identifier");
		missingSymbols.put("package", "identifier");
		missingSymbols.put("parameter", "identifier");
		missingSymbols.put("partition", "identifier");
		missingSymbols.put("password", "identifier");
		missingSymbols.put("pattern","string_literal");
		missingSymbols.put("position", "digits");
		missingSymbols.put("precision", "digits");
		missingSymbols.put("procedure_name", "identifier");
		missingSymbols.put("profile","identifier");
		missingSymbols.put("query_name", "identifier");
		missingSymbols.put("reference_spreadsheet_name", "identifier");
		missingSymbols.put("return_expr", "expr");
		missingSymbols.put("role", "identifier");
		missingSymbols.put("sample_percent", "digits");
		missingSymbols.put("scale", "digits");
		missingSymbols.put("schema","identifier");
		missingSymbols.put("scope_table", "identifier");
		missingSymbols.put("seed_value","digits");
		missingSymbols.put("sequence", "identifier");
		missingSymbols.put("size", "digits");
		missingSymbols.put("storage_table", "identifier");
		missingSymbols.put("subpartition", "identifier");
		missingSymbols.put("synonym", "identifier");
		missingSymbols.put("t_alias","identifier");
		missingSymbols.put("table", "identifier");
		missingSymbols.put("tablespace", "identifier");
		missingSymbols.put("table_alias", "identifier");
		missingSymbols.put("tablespace", "identifier");
		missingSymbols.put("type_name", "identifier");
		missingSymbols.put("type", "identifier");
		missingSymbols.put("user", "identifier");
		missingSymbols.put("user_defined_types", "identifier");
		missingSymbols.put("value_expr", "expr");
		missingSymbols.put("value_expression", "expr");
		missingSymbols.put("view","identifier");
		missingSymbols.put("variable_expression","bind_var");
		missingSymbols.put("varray_type","identifier");
		
		// The TreeMap iterates its keys in sorted order, and each key gets exactly one unit rule
		// pointing at its mapped symbol.
		for(String key : missingSymbols.keySet())
			sqlRules.add(new RuleTuple(key,new String[]{missingSymbols.get(key)}));
		
		sqlRules.add(new RuleTuple("literal",new String[]{"string_literal"}));
		
		//number literal
		sqlRules.add(new RuleTuple("literal",new String[]{"number"}));
				
		//datetime literal
		sqlRules.add(new RuleTuple("datetime_literal",new String[]{"'TO_DATE'","'('", "string_literal","','", "string_literal","')'"}));
		sqlRules.add(new RuleTuple("literal",new String[]{"datetime_literal"}));
		
		//not_eq is to be treated as <>
		sqlRules.add(new RuleTuple("not_eq",new String[]{"'<'","'>'"}));
				
		//crawl the entire syntactic structure of the target grammar
		addToDo("sql_statements");

		// The loop ends only because every resolved name is added to masterRules or notFound, and
		// addToDo refuses names in either set.
		while(0 < toDo.size())
		{
			String candidate = nextToDo();

			recursiveCollectBNF(sqlRules, candidate);
			// The candidate is removed after it has been processed, so if it is met again during
			// its own processing it is not queued a second time.
			toDo.remove(candidate);

		}

		// Empty productions are first eliminated and then re-injected where missing, and only
		// afterwards are single binary and unary productions substituted, across the combined
		// grammar.
		RuleTransforms.eliminateEmptyProductions(sqlRules);
		RuleTransforms.injectMissingEmptyProductions(sqlRules);
		
		RuleTransforms.substituteSingleBinaryProductions(sqlRules);
		RuleTransforms.substituteSingleUnaryProductions(sqlRules);
		
		System.out.println("*************NOT FOUND************");
		System.out.println(notFound);

		return sqlRules;
	}

	static public void memorizeRules() throws Exception
	{
		memorizeRules("serializedSqlBNF.xml");
	}
	
	static public Set<RuleTuple> getRules() throws Exception
	{
		return getRules("serializedSqlBNF.xml");
	}
	
	/**
	 * extractRules may download BNF pages, so producing the rule set is slow; it is written once
	 * as a Java serialized object that getRules reads back.
	 */
	static private void memorizeRules(String fname) throws Exception
	{
		Set<RuleTuple> rules = extractRules();
		// The path is relative to the working directory, so this only lands next to the class
		// resource when run from the folder that contains utils-nodeps.
		FileOutputStream fos = new FileOutputStream("utils-nodeps/src" + path + fname);
		ObjectOutputStream out = new ObjectOutputStream(fos);
		out.writeObject(rules);
		out.close();		
	}

	/**
	 * Reads the set that memorizeRules wrote, taking it as a classpath resource under the same
	 * package path; the cast is unchecked.
	 */
	static private Set<RuleTuple> getRules(String fname) throws Exception
	{
		URL u = SqlRules.class.getResource(path + fname);
		InputStream is = u.openStream();
		
		ObjectInputStream in = new ObjectInputStream(is);
		Set<RuleTuple> rules = (Set<RuleTuple>)in.readObject();
		in.close();
		return rules;
	}
	
	/**
	 * Queues a symbol only when it is a nonterminal: names starting with a single quote are
	 * terminals, and names already resolved or known to be absent are skipped.
	 */
	private static void addToDo(String s)
	{
		// Example: "'SELECT'" is rejected by its first character, and "expr" is rejected once bnf
		// has recorded it in masterRules.
		if(s.charAt(0) != '\'' && !notFound.contains(s) && !masterRules.contains(s))
			toDo.add(s);
	}

	/**
	 * Returns the first element that the HashSet iterator yields, so the processing order is
	 * arbitrary; calling it on an empty set raises an AssertionError.
	 */
	private static String nextToDo()
	{
		for(String s : toDo)
			return s;

		throw new AssertionError("Empty toDo");
	}

	//collect BNF from primary and secondary sources
	//example:
	/*
	database_name
	[
	 database.
	]
	database
	 */
	//should be persisted as 
	//database_name =  database dot database
	//database_name =  dot database
	//database_name =  database dot
	//database_name =  database
	//database_name =  dot
		
	private static Set<String> toDo = new HashSet<String>();
	/**
	 * Names whose page could not be found under either the singular or the plural file name; they
	 * are never searched for again.
	 */
	private static Set<String> notFound = new HashSet<String>();
	/**
	 * Names whose productions are already in the output, recorded by bnf as soon as it finishes a
	 * header.
	 */
	private static Set<String> masterRules = new HashSet<String>();

	/**
	 * The local file is consulted before the remote pages, so a name defined in both places is
	 * taken only from the local file.
	 */
	private static void recursiveCollectBNF(Set<RuleTuple> output, String masterRuleName) throws Exception
	{		
		if(masterRules.contains(masterRuleName))
			return;

		if(notFound.contains(masterRuleName))
			return;
		
		System.out.println("searching for...  " + masterRuleName);
		
		// "hint" is neither fetched nor recorded, so every later reference queues it again and it
		// is dropped again here.
		if("hint".equals(masterRuleName))
			return;
		
		if(!fetchFromFixes(output, masterRuleName))
			fetchFromDocWebsite(output, masterRuleName);
		
	}

	/**
	 * Loads the page for one name, rewrites a few quoted placeholders to string_literal, parses it
	 * as BNF and adds the resulting productions under masterRuleName.
	 */
	private static void fetchFromDocWebsite(Set<RuleTuple> output,	String masterRuleName) throws Exception {
		//try and contend with the fact that the website is down
		String SqlBnfDocDir = "http://sqldoc.example/sql_grammar/";
		String version = "sqlbnf112";
		String sqlBNFfiles = SqlBnfDocDir + version + "/bnffiles";
		String input = readURL(masterRuleName, sqlBNFfiles);
		// A null result has two meanings: a missing page, which readURL has already recorded in
		// notFound, or a network failure, which gets exactly one retry before the process exits.
		if(null == input)
		{
			//if was not found, then we would have entered into notFound, now we fail to read, then we are not going to complete
			if(notFound.contains(masterRuleName))
				return;
			
			//retry once
			input = readURL(masterRuleName, sqlBNFfiles);
			if(null == input)
				System.exit(1);
		}

		// These replacements run before lexing, so the placeholders reach the parser as the
		// string_literal nonterminal instead of quoted terminals.
		input = input.replace("'ODCI_parameters'", "string_literal");
		input = input.replace("'filename'", "string_literal");
		input = input.replace("'location'", "string_literal");
		input = input.replace("'instance_name'", "string_literal");
		input = input.replace("'sid'", "string_literal");
		input = input.replace("'*'", "string_literal");
		
		List<LexerToken> src = LexerToken.parse(input,false,false);
		correctDots(src);

		System.out.println(masterRuleName + "...");
		Matrix matrix = new Matrix(earley);
		earley.parse(src, matrix);
		ParseNode root = earley.forest(src, matrix);

		// A page whose tree has no bnf node ends the whole run rather than leaving the name
		// unresolved.
		if(!root.contains(earley.symbolIndexes.get("bnf")))
		{
			System.err.println("failed to parse >>>" + masterRuleName + "<<< to bnf");
			System.exit(1);
		}

		output.addAll(bnf(root,src,masterRuleName));
	}

	/**
	 * Tries name.htm and then names.htm. Exceptions from the java.net package count as connection
	 * trouble and return null without marking anything, for example an UnknownHostException. Any
	 * other exception, such as a FileNotFoundException from java.io, moves on to the plural name,
	 * and if that also fails the name is added to notFound.
	 */
	public static String readURL(String masterRuleName, String sqlBNFfiles)
	{
		if("outer_join_type".equals(masterRuleName))
			System.out.println("!");

		try
		{
			return readURL(sqlBNFfiles + "/" + masterRuleName + ".htm");
		}
		catch (Exception e)
		{
			//connection problems do not mean the rule is missing
			if(e.getClass().getPackage().getName().contains("java.net"))
			{
				System.err.println("Failed to connect to " + e.getMessage());
				return null;
			}
			//fall back to the plural file name
			try
			{
				return readURL(sqlBNFfiles + "/" + masterRuleName + "s.htm");
			}
			catch (Exception ee)
			{
				if(ee.getClass().getPackage().getName().contains("java.net"))
				{
					System.err.println("Failed to connect to " + ee.getMessage());
					return null;
				}
				notFound.add(masterRuleName);
				return null;
			}
		}
	}

	private static boolean contains(Set<RuleTuple> ret, String masterRuleName)
	{
		for(RuleTuple rule : ret)
			if(rule.head.equals(masterRuleName))
				return true;

		return false;
	}

	/**
	 * Parses the local BNF file against the bnflist start symbol; on a syntax error it prints the
	 * line, the marker and the expected tokens, then throws, so extraction stops rather than
	 * proceeding with a partial file.
	 */
	private static ParseNode parseFixesFile(List<LexerToken> src, String input) throws Exception
	{
		correctDots(src);

		Matrix matrix = new Matrix(earley);
		earley.parse(src, matrix);

		SyntaxError s  = SyntaxError.checkSyntax(input, new String[] { "bnflist" }, src, earley, matrix);
		if (s != null) 
		{
			System.out.println("Syntax Error");
			System.out.println("at line#" + s.line);
			System.out.println(s.code);
			System.out.println(s.marker);
			System.out.println("Expected:  ");
			for (String tmp : s.suggestions) 
				System.out.print(tmp + ',');
			
			throw new Exception(">>>> Parse error in SqlFixes.bnf <<<<");
		}
		
		return earley.forest(src, matrix);
	}

	private static ParseNode fixesParseTree = null;
	private static List<LexerToken> fixesScan = null;

	/**
	 * The local file is parsed only on the first call, and every rule in it is added to the output
	 * passed to that call. Later calls just report whether the name is one of the headers that
	 * file defined, because bnf recorded them in masterRules.
	 */
	private static boolean fetchFromFixes(Set<RuleTuple> output, String masterRuleName) throws Exception
	{
		//parse tree of fixes BNF
		if(null == fixesParseTree || null == fixesScan)
		{
			String input = Service.readFile(SqlRules.class,"SqlFixes.bnf");
			fixesScan = LexerToken.parse(input);
			
			fixesParseTree = parseFixesFile(fixesScan, input);		
			
			bnflist(fixesParseTree,fixesScan,output);		
		}

		return masterRules.contains(masterRuleName);
	}

	//lexer is mis-tokenizing periods 
	private static void correctDots(List<LexerToken> src)
	{
		// A period is re-tagged as the identifier '.' only when neither neighbour is also a
		// period. Example: in "a . b" it becomes '.', while each period in "a .. b" stays
		// unchanged.
		int i = -1;
		for(LexerToken t : src)
		{
			i++;
			if(".".equals(t.content))
			{
				if ( (0 == i || !".".equals(src.get(i-1).content)) &&   
						(i == src.size()-1 || !".".equals(src.get(i+1).content)))
				{
					t.content = "'.'";
					t.type = Token.IDENTIFIER;
				}
			}			
		}
	
	}
	
	
	/**
	 * Descends until it reaches nodes that cover a whole bnf entry and converts each one with a
	 * null header, so the name is read from the entry itself.
	 */
	private static void bnflist(ParseNode root, List<LexerToken> src, Set<RuleTuple> grammar) 
	{
		if(root.contains(bnf))
		{
			grammar.addAll(bnf(root,src,null));
		}
		else
			for(ParseNode child : root.children())
				bnflist(child,src,grammar);
	}

	/**
	 * Converts one BNF entry. With a null header, the first identifier child is taken as the rule
	 * name, and every rawbnf child contributes alternatives under it. The result is simplified on
	 * its own and the header is then marked as resolved.
	 */
	private static Set<RuleTuple>  bnf(ParseNode root, List<LexerToken> src, String header) 
	{
		Set<RuleTuple> grammar = new TreeSet<RuleTuple>();
		
		for(ParseNode child : root.children())
		{
			if(null == header && child.contains(identifier))
			{
				header = child.content(src);				
			}
			else if (child.contains(rawbnf))
				grammar.addAll(rawbnf(child,src,header,false));
		}
		
		RuleTransforms.eliminateEmptyProductions(grammar);
		
		RuleTransforms.substituteSingleUnaryProductions(grammar);
		RuleTransforms.substituteSingleBinaryProductions(grammar);
		
		// This is where a name becomes resolved; addToDo and recursiveCollectBNF both rely on it
		// to avoid fetching a name twice.
		masterRules.add(header);
		
		return grammar;
	}

	/**
	 * The children of a rawbnf node are alternatives. Each single-token identifier becomes its own
	 * production, header -> id, and nested rawbnf or concat nodes are expanded recursively under
	 * the same header. A node containing concat is handed over to concat as a sequence instead.
	 */
	private static Set <RuleTuple> rawbnf(ParseNode root, List<LexerToken> src, String header, boolean isBold) 
	{
		if(root.contains(concat))
		{
			return concat(root,src,header,isBold);
		}
		else //assume rawbnf n composed of identifiers and rawbnf's
		{
			Set<RuleTuple> ret = new TreeSet<RuleTuple>();
			for(ParseNode child : root.children())
			{
				// The from + 1 == to test restricts this branch to children that span exactly one
				// token.
				if(child.contains(identifier) && child.from + 1 == child.to)
				{
					boolean isPunctuation = false;
					String id = child.content(src);
					
					if(id.length() == 1)
						for(char bnfId : identifiers)
							if(id.charAt(0) == bnfId)
								isPunctuation = true;
					
					// Bold text, and any single character from the identifiers array, becomes an
					// upper-cased quoted terminal: "," turns into "','" and bold "select" into
					// "'SELECT'". Because of the quote, addToDo will not queue it.
					if(isBold||isPunctuation)
						id = "'" + id.toUpperCase() + "'";
					
					ret.add(new RuleTuple(header,new String[]{id}));
					
					addToDo(id);
				}
				else if(child.contains(rawbnf) || child.contains(concat))
					ret.addAll(rawbnf(child,src,header,isBold));
			}
			
			return ret;
			
		}		
	}
	
	/**
	 * Children of a concat node form one sequence, and their symbols are collected in order into a
	 * single production header -> payload. Nested concat and block children get generated
	 * nonterminal names so that their own alternatives remain separate.
	 */
	private static Set<RuleTuple> concat(ParseNode root, 	List<LexerToken> src, String header, boolean isBold) 
	{
		if(root.contains(block))
		{
			return block(root,src,header,isBold);
		}
		else
		{
			List<String> payload = new LinkedList<String>();
			Set<RuleTuple> ret = new TreeSet<RuleTuple>();
			for(ParseNode child : root.children())
			{
				if(child.contains(identifier) && child.from + 1 == child.to)
				{
					boolean isPunctuation = false;
					String id = child.content(src);
					
					if(id.length() == 1)
						for(char bnfId : identifiers)
							if(id.charAt(0) == bnfId)
								isPunctuation = true;
					
					if(isBold||isPunctuation)
						id = "'" + id.toUpperCase() + "'";
					
					payload.add(id);
					
					addToDo(id);

				}
				else if(child.contains(concat))
				{
					// A suffix that starts with '[' after the first character is cut off before
					// child.interval() is appended, so nested names do not pile up suffixes: a
					// header "h" plus the interval of the child gives the child's name.
					int intervalPos = header.indexOf('[');
					String childHdr = (0 < intervalPos ? header.substring(0,intervalPos) : header ) + child.interval();
					Set<RuleTuple> childRules = concat(child, src, childHdr, isBold);
					
					//check if the childRules actually only captured a single production
					//these get headers ending with interval.
					//if more than one, each production becomes ret=childHdr
					//if only one, the dangling set will be hung off ret.

					Set<RuleTuple> major = new TreeSet<RuleTuple>();
					for(RuleTuple candidate : childRules)
						if(candidate.head.equals(childHdr))
							major.add(candidate);
					
	
					// Example: if the child produced only childHdr -> a b, that production is
					// dropped and a and b are appended to the parent sequence directly. Two or
					// more productions under childHdr stay, and the parent refers to childHdr
					// instead.
					if(major.size() == 1)
					{
						RuleTuple singleton = null;
						for(RuleTuple r : major )
							singleton = r;
						
						//remove singleton
						childRules.remove(singleton);
						
						ret.addAll(childRules);
						
						//inline the single production into the parent payload
						for(String rhs : singleton.rhs)
							payload.add(rhs);
						
					}
					else
					{
						ret.addAll(childRules);

						payload.add(childHdr);
					}
				}
				else if(child.contains(block))
				{

					// A block always gets its own generated nonterminal, since it can stand for
					// optional or repeated content.
					int intervalPos = header.indexOf('[');
					String childHdr = (0 < intervalPos ? header.substring(0,intervalPos) : header ) + child.interval();
					ret.addAll(block(child, src, childHdr, isBold));
					payload.add(childHdr);
				}
			}
			
			RuleTuple ct = new RuleTuple(header,payload);
			ret.add(ct);
			
			return ret;
			
		}
	}
		
	/**
	 * A bold block is handed over to boldrawbnf, and a single identifier becomes header -> id.
	 * Otherwise a '[' child adds the empty production, which makes the block optional, rawbnf
	 * children add alternatives, and a dot child turns the block into a repetition.
	 */
	private static Set<RuleTuple> block(ParseNode root, 	List<LexerToken> src, String header, boolean isBold) 
	{
		if(root.contains(boldrawbnf))
		{
			return boldrawbnf(root,src,header);
		}
		else if(root.contains(identifier))
		{
			boolean isPunctuation = false;
			String id = root.content(src);
			if(id.length() == 1)
				for(char bnfId : identifiers)
					if(id.charAt(0) == bnfId)
						isPunctuation = true;
			
			if(isBold||isPunctuation)
				id = "'" + id.toUpperCase() + "'";

			addToDo(id);

			RuleTuple ct = new RuleTuple(header,new String[]{id});
			Set<RuleTuple> ret = new TreeSet<RuleTuple>();
			ret.add(ct);
			return ret;
			
		}
		else
		{
			Set<RuleTuple> ret = new TreeSet<RuleTuple>();
			for(ParseNode child : root.children())
			{
				// A '[' child adds header -> nothing, while '{' braces add nothing of their own,
				// so a braced block only offers its alternatives.
				RuleTuple empty = new RuleTuple(header,new String[]{});
				if(child.contains(sqBr))
					ret.add(empty);
				else if(child.contains(rawbnf))
				{
					ret.addAll(rawbnf(child,src,header,false));
				}
				else if (child.contains(dot))
				{
					//repetition: move the alternatives to header# and make header a list of them
					for(RuleTuple t : ret)
						if(t.head.equals(header) && 0 < t.rhs.length)
							t.head = header + "#";
					
					// Example: with h -> a and h -> b collected so far, the dot renames them to h#
					// -> a and h# -> b and adds h -> h# and h -> h h#, so h matches one or more
					// items; the empty production stays under h. The break ignores any children
					// after the dot.
					ret.add(new RuleTuple(header,new String[]{header + "#"}));
					ret.add(new RuleTuple(header,new String[]{header ,header + "#"}));
					break;
				}
			}

			return ret;
			
		}
	}

	/**
	 * Every rawbnf inside bold text is converted with isBold set, which turns its identifiers into
	 * keyword terminals. The lt, gt, lbr and rbr markers become the quoted characters, and dbar
	 * becomes two consecutive '|' terminals.
	 */
	private static Set<RuleTuple> boldrawbnf(ParseNode root,List<LexerToken> src, String header) 
	{
		Set<RuleTuple> ret = new TreeSet<RuleTuple> ();
		
		for(ParseNode child : root.children())
		{
			if(child.contains(rawbnf))
				ret.addAll(rawbnf(child,src,header,true));
			else if(child.contains(lt))
				ret.add(new RuleTuple(header,new String[]{"'<'"}));
			else if(child.contains(gt))
				ret.add(new RuleTuple(header,new String[]{"'>'"}));
			else if(child.contains(lbr))
				ret.add(new RuleTuple(header,new String[]{"'['"}));
			else if(child.contains(rbr))
				ret.add(new RuleTuple(header,new String[]{"']'"}));
			else if(child.contains(dbar))
				ret.add(new RuleTuple(header,new String[]{"'|'","'|'"}));
			
		}
		
		// A bold block that yields no production has no meaning in the grammar, so it is treated
		// as an internal error.
		if(ret.size() == 0)
			throw new AssertionError("unexpected ret for " + header);
		
		return ret;
	}

	/**
	 * Reads the whole page into a string, cuts off everything from the first "<p>Note:" or
	 * "Note:", and appends a closing pre tag when none is present, so that the BNF parser always
	 * sees a complete block.
	 */
	static String readURL(String masterBNFurl) throws Exception
	{
		byte[] bytes = new byte[4096];
		int bytesRead = 0;
		// The whole URL is lower-cased, so a name such as LOB_item is requested as lob_item.htm.
		URL url = new URL(masterBNFurl.toLowerCase());
		BufferedInputStream bin = new BufferedInputStream(url.openStream());
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try
		{
			bytesRead = bin.read(bytes, 0, bytes.length);
			// Each chunk is collected as raw bytes, and the whole page is converted to a string
			// once reading is complete.
			for(; bytesRead != -1; bytesRead = bin.read(bytes, 0, bytes.length))
				bout.write(bytes, 0, bytesRead);
		}
		finally
		{
			bin.close();
		}

		String ret = bout.toString();

		//cut off trailing notes
		int ind = ret.indexOf("<p>Note:");
		// The cut is made only when the marker appears after the first character, since an index
		// of 0 would leave nothing.
		if(ind > 0)
			ret = ret.substring(0, ind);
		ind = ret.indexOf("Note:");
		if(ind > 0)
			ret = ret.substring(0, ind);

		//make sure the preformatted block is closed
		ind = ret.indexOf("</pre>");
		// An upper-case closing tag is accepted too; a tag is appended only when neither spelling
		// appears.
		if(ind < 0)
			ind = ret.indexOf("</PRE>");
		if(ind < 0)
			ret = ret + "</pre>";

		return ret;
	}

}
