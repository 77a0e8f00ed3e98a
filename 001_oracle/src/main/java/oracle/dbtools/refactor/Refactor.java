/*
 * Applies a rule program to SQL text. The program is parsed with a grammar read from the
 * refactor.grammar resource, and the SQL is parsed with SqlEarley. The program tree is then walked
 * (program, substitution, antecedent or consequent, then the is* matchers) to fill static tables
 * of variables, symbol filters, child lists, source-equality pairs and replacements. replace binds
 * free variables to combinations of target parse nodes, keeps those that pass the tables, and maps
 * matched nodes to replacement text that refactor turns into character spans. The tables are
 * static and are cleared at the start of each refactor call.
 */
package oracle.dbtools.refactor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.dbtools.parser.Earley;
import oracle.dbtools.parser.Grammar;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.Parsed;
import oracle.dbtools.parser.RuleTuple;
import oracle.dbtools.parser.Token;
import oracle.dbtools.parser.plsql.SqlEarley;
import oracle.dbtools.util.Array;
import oracle.dbtools.util.Pair;
import oracle.dbtools.util.Service;

/**
 * This class applies a '.prg' program to a SQL command(s).
 */
public class Refactor {

	static boolean debug = true;

	/**
	 * Reads test.sql and inline.prg as resources of this class and prints the annotated result.
	 */
	public static void main(String[] args) throws Exception {
		String input = Service.readFile(Refactor.class, "test.sql");
		String program = Service.readFile(Refactor.class, "inline.prg");
		Replacement changed = refactor(input, program);
		System.out.println(changed.toString());
	}

	public static Replacement refactor(String input, String program) throws Exception {

		/// 1. PARSE .prg program
		Parsed prog = new Parsed(program, getRefactoringParser(), "program");
		if (false & debug)
			prog.getRoot().printTree();

		// 2. PARSE SQL input
		Parsed target = new Parsed(input, SqlEarley.getInstance(), "sql_statements");
		if (debug)
			target.getRoot().printTree();

		// 3. Translate middle-end
		symbolTable.clear();
		nodeFilters.clear();
		nodeChildren.clear();
		nodesWMatchingSrc.clear();
		nodeReplacement.clear();
		program(prog.getRoot(), prog.getSrc(), prog.getInput());
		if (debug) {
			System.out.println("symbolTable=" + symbolTable.toString());
			System.out.println("nodeChildren=" + nodeChildren.toString());
			System.out.println("nodeFilters=" + nodeFilters.keySet().toString());
			System.out.println("nodesWMatchingSrc=" + nodesWMatchingSrc.toString());
		}

		// 4. Apply 'replace' rules over the target
		Map<ParseNode, String> replacements = replace(target);
		if (debug)
			for (ParseNode node : replacements.keySet())
				System.out.println(node + "  --> " + replacements.get(node));

		// 5. Finally, with substitutions list in hand build the Replacement()
		Replacement changed = new Replacement(target.getInput());
		for (ParseNode node : replacements.keySet()) {
			// replace produces two forms: a quoted literal, inserted without its quotes, or a
			// token range "[X,Y)", turned into the input text from token X's begin to token Y-1's
			// end. For example "[3,5)" gives I=2, X=3, Y=5 and copies the source of tokens 3 and
			// 4.
			String code = replacements.get(node);
			String repl = code;
			if (repl.charAt(0) == '\'' && repl.charAt(repl.length() - 1) == '\'')
				repl = repl.substring(1, repl.length() - 1);
			else {
				int I = repl.indexOf(',');
				int X = Integer.parseInt(repl.substring(1, I));
				int Y = Integer.parseInt(repl.substring(I + 1, repl.length() - 1));
				repl = target.getInput().substring(target.getSrc().get(X).begin, target.getSrc().get(Y - 1).end);
			}
			// The node's token span [from,to) is converted to characters the same way, from its
			// first token's begin to its last token's end.
			changed.put(target.getSrc().get(node.from).begin, target.getSrc().get(node.to - 1).end, repl);
		}
		return changed;

	}

	/**
	 * Symbol indexes of the refactoring grammar; they stay -1 until getRefactoringParser looks
	 * them up, so every matcher depends on it having run first.
	 */
	private static int antecedent = -1;
	private static int consequent = -1;
	private static int eq = -1;
	private static int excl = -1;
	private static int lt = -1;
	private static int node_assignment = -1;
	private static int node_conjunct = -1;
	private static int node_children = -1;
	private static int node_parent = -1;
	private static int node = -1;
	private static int nodes = -1;
	private static int openBr = -1;
	private static int srcPtr = -1;
	private static int substitution = -1;
	private static int string_literal = -1;

	/**
	 * @return parser for the refactoring program grammar.
	 *         Such grammar allows custom validation of identifiers.
	 * @throws Exception
	 */
	public static Earley getRefactoringParser() throws Exception {
		Set<RuleTuple> rules = getRules();
		// Overrides identifier recognition so that plain identifiers and double-quoted strings
		// both count as the identifier symbol; no other symbol is ever treated as an identifier.
		Earley testParser = new Earley(rules) {

			@Override
			protected boolean isIdentifier(int y, List<LexerToken> src, int symbol, Integer suspect) {
				LexerToken token = src.get(y);
				return symbol == m_identifier && token.type == Token.IDENTIFIER
						|| symbol == m_identifier && token.type == Token.DQUOTED_STRING;
			}
		};

		// Each lookup is unboxed into an int, so a grammar lacking one of these names fails here
		// with a NullPointerException.
		antecedent = testParser.symbolIndexes.get("antecedent");
		consequent = testParser.symbolIndexes.get("consequent");
		eq = testParser.symbolIndexes.get("'='");
		excl = testParser.symbolIndexes.get("'!'");
		lt = testParser.symbolIndexes.get("'<'");
		node_assignment = testParser.symbolIndexes.get("node_assignment");
		node_children = testParser.symbolIndexes.get("node_children");
		node_conjunct = testParser.symbolIndexes.get("node_conjunct");
		node_parent = testParser.symbolIndexes.get("node_parent");
		node = testParser.symbolIndexes.get("node");
		nodes = testParser.symbolIndexes.get("nodes");
		openBr = testParser.symbolIndexes.get("'{'");
		srcPtr = testParser.symbolIndexes.get("'?'");
		substitution = testParser.symbolIndexes.get("substitution");
		string_literal = testParser.symbolIndexes.get("string_literal");

		return testParser;
	}

	/**
	 * program() finds all substitutions and processes them.
	 * 
	 * @param root
	 * @param src
	 * @param input
	 */
	private static void program(ParseNode root, List<LexerToken> src, String input) {
		// Stops at the first node containing a substitution and hands it over whole; other
		// branches are searched recursively.
		if (root.contains(substitution)) {
			substitution(root, src, input);
			return;
		}
		for (ParseNode child : root.children()) {
			program(child, src, input);
		}
	}

	/**
	 * Process antecedent and consequent of a substitution.
	 * 
	 * @param root
	 * @param src
	 * @param input
	 */
	private static void substitution(ParseNode root, List<LexerToken> src, String input) {

		// Children that are neither antecedent nor consequent are ignored.
		for (ParseNode child : root.children()) {
			if (child.contains(antecedent)) {
				antecedent(child, src, input);
			} else if (child.contains(consequent)) {
				consequent(child, src, input);
			}
		}
	}

	/**
	 * Recursive examine of the consequent
	 * 
	 * @param root
	 * @param src
	 * @param input
	 */
	private static void consequent(ParseNode root, List<LexerToken> src, String input) {

		// Descends until a node_assignment is found; each one is handed over whole.
		if (root.contains(node_assignment)) {
			node_assignment(root, src, input);
			return;
		}
		for (ParseNode child : root.children()) {
			consequent(child, src, input);
		}
	}

	/**
	 * Examines a node substitution
	 * 
	 * @param root
	 * @param src
	 * @param input
	 */
	private static void node_assignment(ParseNode root, List<LexerToken> src, String input) {
		boolean OK;

		// The only consequent form accepted is a substitution; anything else aborts with an
		// AssertionError.
		OK = isNodeSubstitution(root, src, input);
		if (OK)
			return;

		throw new AssertionError("unexpected case");
	}

	/**
	 * Recursive examine of 'antecedent'
	 * 
	 * @param root
	 * @param src
	 * @param input
	 */
	private static void antecedent(ParseNode root, List<LexerToken> src, String input) {

		// Descends until a node_conjunct is found; each conjunct starts out positive, and only
		// isExclamation passes false.
		if (root.contains(node_conjunct)) {
			node_conjunct(root, src, input, true);
			return;
		}
		for (ParseNode child : root.children()) {
			antecedent(child, src, input);
		}
	}

	/**
	 * Examines a conjunct of the antecedent, possibly negated with '!'
	 * 
	 * @param root
	 * @param src
	 * @param input
	 */
	private static void node_conjunct(ParseNode root, List<LexerToken> src, String input, boolean isPositive) {
		boolean OK;

		// The matchers are tried in order and the first that recognises the shape wins; each
		// returns false before touching any table when the shape differs.
		OK = isExclamation(root, src, input);
		if (OK)
			return;

		OK = isNodeContent(root, src, input, isPositive);
		if (OK)
			return;

		OK = isNodeMatchingSrc(root, src, input);
		if (OK)
			return;

		OK = isNodeChildren(root, src, input);
		if (OK)
			return;

		throw new AssertionError("unexpected case");

	}

	/**
	 * process 'node_conjunct' potentially starting from '!'
	 * 
	 * @param root
	 * @param src
	 * @param input
	 * @throws AssertionError
	 */
	private static boolean isExclamation(ParseNode root, List<LexerToken> src, String input) throws AssertionError {
		// Recognises '!' followed by a conjunct and re-dispatches that conjunct with isPositive
		// false; a conjunct whose first child is not '!' returns false at once.
		boolean isExcl = false;
		for (ParseNode child : root.children()) {
			if (!isExcl) {
				if (child.contains(excl))
					isExcl = true;
				else
					return false;
			} else if (isExcl) {
				node_conjunct(child, src, input, false);
				return true;
			}
		}
		return false;
	}

	/**
	 * process "symbol < node"
	 * 
	 * @param root
	 * @param src
	 * @param input
	 * @throws AssertionError
	 */
	private static boolean isNodeContent(ParseNode root, List<LexerToken> src, String input, boolean isPositive)
			throws AssertionError {
		// Expects "symbol < var": the first child's text must name a symbol of the SQL grammar,
		// and the right side must be a single token or contain node_parent.
		String first = null;
		boolean legitimateOper = false;
		String second = null;
		for (ParseNode child : root.children()) {
			if (first == null) {
				first = child.content(src);
				continue;
			}
			if (!legitimateOper) {
				if (child.contains(lt))
					legitimateOper = true;
				else
					return false;
			} else if (second == null && child.contains(Refactor.node)) {
				if (child.from + 1 != child.to && !child.contains(node_parent))
					return false;
				second = child.content(src);
				continue;
			} else {
				throw new AssertionError("unexpected case");
			}

		}

		// One Condition is kept per variable and polarity: a later "symbol < x" of the same
		// polarity inserts into the existing symbols array, while a negated one is kept under
		// "!x". Two positive conjuncts on x therefore leave one Condition holding two symbols.
		String key = isPositive ? second : "!" + second;
		Condition condition = nodeFilters.get(key);
		if (condition == null) {
			condition = new Condition(null, isPositive);
		}
		Integer symbol = SqlEarley.getInstance().symbolIndexes.get(first);
		if (symbol == null)
			throw new AssertionError("Symbol '" + first + "' not found");
		condition.symbols = Array.insert(condition.symbols, symbol);
		nodeFilters.put(key, condition);
		symbolTable.add(second);
		return true;
	}

	/**
	 * process "?node = ?node"
	 * 
	 * @param root
	 * @param src
	 * @param input
	 * @throws AssertionError
	 */
	private static boolean isNodeMatchingSrc(ParseNode root, List<LexerToken> src, String input) throws AssertionError {
		// Expects "? a = ? b", where a must be a single-token node; it records that a's bound node
		// must have the same source text as b's, which replace checks.
		boolean legitimateAt1 = false;
		String first = null;
		boolean legitimateOper = false;
		boolean legitimateAt2 = false;
		String second = null;
		for (ParseNode child : root.children()) {
			if (!legitimateAt1) {
				if (child.contains(Refactor.srcPtr))
					legitimateAt1 = true;
				else
					return false;
			} else if (first == null) {
				if (child.from + 1 == child.to && child.contains(Refactor.node)) {
					first = child.content(src);
				} else
					return false;
			} else if (!legitimateOper) {
				if (child.contains(eq))
					legitimateOper = true;
				else
					return false;
			} else if (!legitimateAt2) {
				if (child.contains(Refactor.srcPtr))
					legitimateAt2 = true;
				else
					return false;
			} else if (second == null) {
				if (child.from + 1 != child.to && !child.contains(Refactor.node))
					return false;
				second = child.content(src);
			} else {
				throw new AssertionError("unexpected case");
			}
		}

		nodesWMatchingSrc.put(first, second);
		symbolTable.add(first);
		symbolTable.add(second);
		return true;
	}

	/**
	 * process "node_children = {nodes}"
	 * 
	 * @param root
	 * @param src
	 * @param input
	 * @throws AssertionError
	 */
	private static boolean isNodeChildren(ParseNode root, List<LexerToken> src, String input) throws AssertionError {
		// Expects a node_children name, '=', a single-token '{', then a nodes list. The list's
		// names are stored under the left-hand name, which assignChildren looks up as a variable
		// name followed by "+1".
		String first = null;
		boolean legitimateOper = false;
		boolean isOpenBr = false;
		for (ParseNode child : root.children()) {
			if (first == null) {
				if (child.contains(Refactor.node_children)) {
					first = child.content(src);
				} else
					return false;
			} else if (!legitimateOper) {
				if (child.contains(eq))
					legitimateOper = true;
				else
					return false;
			} else if (!isOpenBr && child.contains(openBr)) {
				if (child.from + 1 == child.to)
					isOpenBr = true;
				else
					return false;
			} else if (!child.contains(nodes))
				return false;
			else {
				List<String> childNodeVars = new LinkedList<>();
				for (ParseNode grandchild : child.descendants()) {
					// Only single-token descendants are taken as names, in the order descendants()
					// yields them.
					if (grandchild.from + 1 != grandchild.to)
						continue;
					String nodeName = src.get(grandchild.from).content;
					childNodeVars.add(nodeName);
					symbolTable.add(nodeName);
				}
				nodeChildren.put(first, childNodeVars.toArray(new String[] {}));
				break;
			}
		}

		symbolTable.add(first);
		return true;
	}

	/**
	 * process substitutions, such as "node = node" or "node = 'literal'"
	 * 
	 * @param root
	 * @param src
	 * @param input
	 * @throws AssertionError
	 */
	private static boolean isNodeSubstitution(ParseNode root, List<LexerToken> src, String input) throws AssertionError {
		// Expects "var = rhs" where rhs is a node or a string literal. Its raw text is stored with
		// any quotes, so replace can tell a literal (leading quote) from a variable reference.
		String first = null;
		boolean legitimateOper = false;
		for (ParseNode child : root.children()) {
			if (first == null) {
				if (child.contains(Refactor.node))
					first = child.content(src);
				else
					return false;
			} else if (!legitimateOper) {
				if (child.contains(eq))
					legitimateOper = true;
				else
					return false;
			} else if (!child.contains(node) && !child.contains(string_literal)) {
				return false;
			} else {
				nodeReplacement.put(first, child.content(src));
				break;
			}
		}
		symbolTable.add(first);
		return true;
	}

	/// Tables

	private static Set<String> symbolTable = new HashSet<>();
	/**
	 * Per-variable symbol conditions, evaluated against the node bound to that variable; a
	 * negated condition is kept under the variable name prefixed with '!'.
	 */
	private static Map<String, Condition> nodeFilters = new HashMap<>();
	/**
	 * Keys are names ending in "+1"; values are the child variable names, in order.
	 */
	private static Map<String, String[]> nodeChildren = new HashMap<>();
	/// @key has to match the source of @value
	private static Map<String, String> nodesWMatchingSrc = new HashMap<>();
	/// @key is replaced by @value
	private static Map<String, String> nodeReplacement = new HashMap<>();

	/**
	 * Each free variable is bound to tree.get(indexes[i]), and the loop continues with the index
	 * vector Array.next(indexes, tree.size()) produces until it returns false. Every combination
	 * starts from empty bindings.
	 */
	private static Map<ParseNode, String> replace(Parsed target) throws Exception {
		Map<ParseNode, String> ret = new HashMap<>();
		Set<String> nodeVars = variables();
		ArrayList<Pair<ParseNode, ParseNode>> tree = target.getRoot().descendants(null);
		int[] indexes = new int[nodeVars.size()];
		for (int i = 0; i < indexes.length; i++)
			indexes[i] = 0;
		do {
			int var = 0;
			Map<String, ParseNode> nodeAssignments = new HashMap<>();
			for (String nodeVar : nodeVars) {
				// var pairs each variable with an index slot by iteration position; nodeVars is
				// not modified inside the loop, so the HashSet yields the same order on every
				// pass.
				Pair<ParseNode, ParseNode> pair = tree.get(indexes[var++]);
				ParseNode node = pair.first();
				nodeAssignments.put(nodeVar, node);
				// A "-1" name, when the program uses one, is bound to the second element of the
				// descendant pair.
				if(symbolTable.contains(nodeVar+"-1"))
					nodeAssignments.put(nodeVar+"-1", pair.second());
				assignChildren(nodeAssignments, nodeVar, node);
			}
			if (12 < nodeAssignments.size()) {
				System.out.println();
			}
			// Every name in symbolTable must be bound. assignChildren leaves child names unbound
			// when a child count differs, so such combinations are dropped here.
			if (nodeAssignments.size() < symbolTable.size())
				continue;

			/// Check for nodesWMatchingSrc
			boolean isLegitimate = true;
			if (0 < nodesWMatchingSrc.size()) {
				for (String nodeVar : nodesWMatchingSrc.keySet()) {
					// Each source-equality rule compares the token text of both bound nodes; a
					// rule whose right side never got bound aborts the whole run.
					ParseNode matchingNode = nodeAssignments.get(nodesWMatchingSrc.get(nodeVar));
					if (matchingNode == null)
						throw new AssertionError(
								"Failed to get assignment for '" + nodeVar + "'->'" + nodesWMatchingSrc.get(nodeVar)
										+ "'");

					if (!nodeAssignments.get(nodeVar).content(target.getSrc())
							.equals(matchingNode.content(target.getSrc()))) {
						isLegitimate = false;
						break;
					}
				}
				if (!isLegitimate)
					continue;
			}

			// Conditions, positive and negated, are evaluated on every bound name that has one;
			// the first failure rejects the combination.
			for (String nodeVar : nodeAssignments.keySet()) {
				ParseNode node = nodeAssignments.get(nodeVar);
				Condition condition = nodeFilters.get(nodeVar);
				Condition negated = nodeFilters.get("!" + nodeVar);
				isLegitimate = (condition == null || condition.eval(node)) && (negated == null || negated.eval(node));
				if (!isLegitimate)
					break;
			}
			if (!isLegitimate)
				continue;
			/// build replacements
			for (String nodeVar : nodeAssignments.keySet()) {
				if (debug) {
					System.out.println(nodeVar + "-->" + nodeAssignments.get(nodeVar));
				}
				for (String match : nodeReplacement.keySet()) {
					if (nodeVar.equals(match)) {
						String repl = nodeReplacement.get(match);
						// Literals keep their quotes; a variable reference is encoded as the bound
						// node's token range "[from,to)", which refactor decodes. Because ret is
						// keyed by node, a later matching combination overwrites an earlier
						// replacement for the same node.
						if (repl.charAt(0) != '\'') {
							/// indirect pointer
							ParseNode replNode = nodeAssignments.get(repl);
							repl = "[" + replNode.from + "," + replNode.to + ")";
						}
						ret.put(nodeAssignments.get(nodeVar), repl);
					}
				}
			}
		} while (Array.next(indexes, tree.size()));
		return ret;
	}

    /**
     * Add assignments of children
     * @param nodeAssignments
     * @param nodeVar
     * @param node
     */
    public static void assignChildren(Map<String, ParseNode> nodeAssignments, String nodeVar, ParseNode node) {
        // A name "x+1" is bound to the same node as x. The child list under "x+1" applies only
        // when the node has exactly that many children, binding them in children() order and
        // recursing for deeper lists. With {a b}, a two-child node binds a and b; a three-child
        // node binds nothing below x.
        if(symbolTable.contains(nodeVar+"+1")) {
            nodeAssignments.put(nodeVar+"+1", node);
        }
        
        String[] childVars = nodeChildren.get(nodeVar+"+1");
        Set<ParseNode> children = node.children();
        if(childVars == null || !(children.size() == childVars.length))
            return;
        int childNo = 0;
        for(ParseNode child : children) {
            String childVar = childVars[childNo++];
            nodeAssignments.put(childVar, child);
            assignChildren(nodeAssignments, childVar, child);
        }
    }

    /**
	 * Extracts variables - symbols with no appended '+' or '-' that are not children of another node.
	 * 
	 * @return
	 */
	private static Set<String> variables() {
		// Free variables are names without '+' or '-' that appear in no child list; child
		// variables are bound through assignChildren instead. With "x+1 = {a b}", only x is
		// enumerated.
		Set<String> ret = new HashSet<>();

		for (String s : symbolTable) {
			if(!s.contains("+") && !s.contains("-")) {
				boolean matches = false;
				for(String key : nodeChildren.keySet()) {
					for(String child : nodeChildren.get(key)) {
						if(child.equals(s)) {
							matches = true;
							break;
						}
					}
					if(matches)
						break;
				}
				if(!matches)
					ret.add(s);
			}
		}
		return ret;
	}

	/**
	 * @return prg file grammar
	 * @throws Exception
	 */
	private static Set<RuleTuple> getRules() throws Exception {
		// Builds the program grammar from the refactor.grammar resource; the TreeSet keeps rules
		// unique and ordered by RuleTuple's ordering.
		String input = Service.readFile(Refactor.class, "refactor.grammar");
		List<LexerToken> src = LexerToken.parse(input);
		ParseNode root = Grammar.parseGrammarFile(src, input);
		Set<RuleTuple> ret = new TreeSet<>();
		Grammar.grammar(root, src, ret);
		return ret;
	}

}
