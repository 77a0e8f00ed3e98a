/*
 * Adapts the generic Earley parser to the PL/SQL grammar. The static block loads the unified rule
 * set and drops two identifier rules, and the private constructor then looks up the symbol ids
 * that the overrides use. The first scan seeds cell [0,0] with the rules for sql_statements and
 * subprg_body. Each later scan reads the next token, and optionally the one after it, and stores
 * that lookahead in LAsuspect so lookaheadOK can filter items during the same step. The
 * isIdentifier and notConfusedAsId checks decide when a keyword token may still act as an
 * identifier. A single shared instance is built by getInstance, and main exercises the whole
 * pipeline on a test file.
 */
package oracle.dbtools.parser.plsql;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.dbtools.parser.Cell;
import oracle.dbtools.parser.Earley;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.RuleTuple;
import oracle.dbtools.parser.Token;
import oracle.dbtools.parser.Visual;
import oracle.dbtools.util.Array;
import oracle.dbtools.util.Service;

public class SqlEarley extends Earley {
  /**
   * Prints every grammar rule that mentions plsql_source, then lexes test.sql, builds the parser,
   * fills the matrix and reduces it to a tree, timing each stage; drawing and tree printing happen
   * only below 1000 tokens.
   */
  public static void main(String[] args) throws Exception {
    String symbol = "plsql_source";
    boolean headOnly = false;
    // Because headOnly is false, a rule is printed when its head contains the symbol or, failing
    // that, when any right-hand-side symbol does, and the break keeps it from printing twice.
    for (RuleTuple rule : origRules) {
      if (rule.head.contains(symbol)) {
        System.out.println(rule.toString());
      } else if (!headOnly) {
        for (int i = 0; i < rule.rhs.length; i++) {
          if (rule.rhs[i].contains(symbol)) {
            System.out.println(rule.toString());
            break;
          }
        }
      }
    }
    String input = Service.readFile( SqlCYK.class, "test.sql");

    long t1 = System.currentTimeMillis();
    List<LexerToken> src = LexerToken.parse( input);
    if (src.size() > Integer.MAX_VALUE) {
      throw new AssertionError( src.size() + " tokens");
    }
    long t2 = System.currentTimeMillis();
    System.out.println("Lex time = " + (t2 - t1));

    t1 = System.currentTimeMillis();
    SqlEarley earley = SqlEarley.getInstance();
    t2 = System.currentTimeMillis();
    System.out.println("Earley init time = " + (t2 - t1));

    Matrix matrix = new Matrix( earley);

    Visual vis = null;
    if (src.size() < 1000) {
      vis = new Visual( src, earley);
    }

    t1 = System.currentTimeMillis();
    earley.parse( src, matrix);
    t2 = System.currentTimeMillis();
    System.out.println("Earley parse time = " + (t2 - t1));

    if (vis != null) {
      vis.draw( matrix);
    }

    // The cell spanning [0, src.size()) exists only when items were completed across the whole
    // input, so a null here means the input was not recognized as a whole.
    Cell top = matrix.get( Service.lPair( 0, src.size()));
    if (top != null) {
      System.out.println(src.size() + " tokens, top = " + top.toString());
    } else {
      System.out.println("***** Syntactically Invalid fargment *****");
    }
    t1 = System.currentTimeMillis();
    ParseNode out = earley.forest( src, matrix);
    t2 = System.currentTimeMillis();
    System.out.println("Reduction time = " + (t2 - t1));
    if (src.size() < 1000) {
      out.printTree();
    }
  }

  private static SqlEarley instance = null;

  /**
   * The first call runs the constructor, with its symbol lookups; every later call returns that
   * same object.
   */
  public static SqlEarley getInstance() {
    if (instance == null) {
      instance = new SqlEarley();
    }
    return instance;
  }

  /**
   * Filled in the static initializer so it is ready before the constructor passes it to super.
   */
  private static Set<RuleTuple> origRules;
  static {
    try {
      origRules = UnifiedRules.getRules();
      origRules.remove( new RuleTuple( "identifier", new String[]{"idq"}));
      origRules.remove( new RuleTuple( "identifier", new String[]{"id"}));
    } catch (Exception e) {
    }
  }

  /**
   * Symbol ids are resolved once in the constructor and then compared against rule heads, rule
   * symbols and token suspects.
   */
  private int begin, body, dotted_name;
  public int decl_id;
  private int distinct, function_expression;
  public int multiset_except;
  private int pkg_spec;
  public int sql_statements;
  private int subprg_body;

  private int start;
  public int table_reference;

  private SqlEarley() {
    super( origRules);

    // Runs after super, so that getSymbol can resolve the symbols of the loaded rules.
    initKeywords();
    begin = getSymbol( "'BEGIN'");
    body = getSymbol( "'BODY'");
    dotted_name = getSymbol( "dotted_name");
    decl_id = getSymbol( "decl_id");
    distinct = getSymbol( "'DISTINCT'");
    function_expression = getSymbol( "function_expression");
    multiset_except = getSymbol( "multiset_except");
    pkg_spec = getSymbol( "pkg_spec");
    sql_statements = getSymbol( "sql_statements");
    subprg_body = getSymbol( "subprg_body");
    start = getSymbol( "'START'");
    table_reference = getSymbol( "table_reference");
  }

  /**
   * When true, scan also records the symbol of the token after the current one, so that
   * lookaheadOK can prune items.
   */
  public boolean fifteenPctLAImpr = true;

  @Override
  protected boolean scan(Matrix matrix, List<LexerToken> src) {
    // An empty matrix means nothing has been scanned yet, so this call only seeds the start cell
    // and reports progress.
    if (matrix.size() == 0) {
      long t1 = 0;
      if (Visual.visited != null) {
        t1 = System.nanoTime();
      }
      // seed cell [0,0] with the rules of the start symbols
      initCell( matrix, new int[]{sql_statements, subprg_body}, 0);
      if (Visual.visited != null) {
        long t2 = System.nanoTime();
        Visual.visited[0][0] += (int) (t2 - t1);
      }
      return true;
    }

    long t1 = 0;
    if (Visual.visited != null) {
      t1 = System.nanoTime();
    }

    // The y of the last key is the next token to consume, and once it reaches src.size() scanning
    // stops by returning false.
    Long last = matrix.lastKey();
    int y = Service.lY( last);
    if (src.size() <= y) {
      return false;
    }
    LexerToken token = src.get(y);
    // The suspect is the grammar literal for the token text in upper case, so select maps to the
    // symbol 'SELECT'; it is null when no such literal exists.
    Integer suspect = symbolIndexes.get("'" + token.content.toUpperCase() + "'");
    LAsuspect = null;
    if (fifteenPctLAImpr && y + 1 < src.size()) {
      LexerToken LAtoken = src.get(y + 1);
      LAsuspect = symbolIndexes.get("'" + LAtoken.content.toUpperCase() + "'");
    }
    // Every start column recorded so far is tried against token y, and then the empty cell [y,y]
    // is tried as well.
    for(int i = allXs.length - 1; 0 <= i; i--) {
      int x = allXs[i];
      scan( matrix, y, src, x, suspect);
    }
    scan( matrix, y, src, y, suspect);
    return true;
  }

  /**
   * Adds each rule whose head is one of heads with its dot at 0; the break stops a rule from being
   * added twice when heads repeats a symbol.
   */
  public void initCell(Matrix matrix, int[] heads, int pos) {
    int content[] = null;

    for (int i = 0; i < rules.length; i++) {
      Tuple t = rules[i];

      for (int h : heads) {
        if (t.head == h) {
          content = Array.insert( content, makeEarleyCell( i, 0));
          break;
        }
      }
    }
    matrix.put(Service.lPair(pos, pos), new EarleyCell(content));
    // Records pos so that later scans revisit this start column.
    allXs = Array.insert( allXs, pos);
  }

  /**
   * Reset on every scan step, so it stays null at the last token or with the flag off, and
   * lookaheadOK then accepts everything.
   */
  Integer LAsuspect = null;

  /**
   * Moves the dot past token y for each item in [x,y] whose symbol at pos matches; the surviving
   * items replace whatever cell [x,y+1] held.
   */
  private void scan(Matrix matrix, int y, List<LexerToken> src, int x, Integer suspect) {
    long t1 = 0;
    if (Visual.visited != null) {
      t1 = System.nanoTime();
    }
    int[] content = null;
    Cell candidateRules = matrix.get(Service.lPair(x, y));
    if (candidateRules == null) {
      return;
    }
    for(int j = 0; j < candidateRules.size(); ++j) {
      int pos = candidateRules.getPosition( j);
      int ruleNo = candidateRules.getRule( j);
      Tuple t = rules[ruleNo];
      // The size test keeps items whose dot is already at the end of their rule from being
      // advanced.
      if (t.size() - 1 >= pos && isScannedSymbol( y, src, pos, t, suspect) && lookaheadOK( t, pos + 1)) {
        content = Array.insert(content, makeEarleyCell(ruleNo, pos + 1));
      }
    }
    if (content == null) {
      return;
    }
    if (Visual.visited != null) {
      long t2 = System.nanoTime();
      Visual.visited[x][y + 1] += (int) (t2 - t1);
    }
    matrix.put(Service.lPair(x, y + 1), new EarleyCell(content));
    allXs = Array.insert( allXs, x);
  }

  @Override
  protected boolean lookaheadOK(Tuple t, int pos) {
    // A dot at the end of the rule has no next symbol to test.
    if (pos > t.size() - 1) {
      return true;
    }
    int LAsymbol = t.content( pos);
    // An item is rejected only when the next token is a grammar literal and the rule expects a
    // different terminal: a rule expecting 'FROM' fails when the next token is WHERE.
    return LAsuspect == null || !isTerminal( LAsymbol) || LAsymbol == LAsuspect;
  }

  @Override
  protected boolean isIdentifier(int y, List<LexerToken> src, int symbol, Integer suspect) {
    if (symbol != m_identifier) {
      return false;
    }
    // A token whose literal is in keywords never matches identifier, whatever its lexer type.
    if (suspect != null && keywords.contains( suspect)) {
      return false;
    }
    LexerToken token = src.get(y);
    if (token.type == Token.DQUOTED_STRING) {
      return true;
    }
    if (token.type != Token.IDENTIFIER) {
      return false;
    }
    if (suspect == null) {
      return true;
    }
    LexerToken prior = null;
    if (0 < y) {
      prior = src.get(y - 1);
    }
    // Because && binds tighter than ||, this is true whenever the token is not TO; TO counts as an
    // identifier only after a token other than YEAR, HOUR or MINUTE, and never as the first token.
    return prior != null && !"YEAR".equalsIgnoreCase( prior.content) && !"HOUR".equalsIgnoreCase( prior.content) && !"MINUTE".equalsIgnoreCase( prior.content) || !"TO".equalsIgnoreCase( token.content);
  }

  // keyword suspects that must not be taken as identifiers at these rule positions
  @Override
  protected boolean notConfusedAsId(int suspect, int head, int pos) {
    // For example, a 'BEGIN' suspect at position 0 of a dotted_name or decl_id rule returns false.
    return
      !(
        (suspect == begin && (head == dotted_name || head == decl_id) && pos == 0)
        ||
        (suspect == start && head == table_reference && pos == 1)
        ||
        (suspect == distinct && head == multiset_except && pos == 3)
        ||
        (suspect == body && head == pkg_spec && pos == 1)
      );
  }

  /**
   * The literal symbols that isIdentifier refuses to accept as identifiers.
   */
  private Set<Integer> keywords = new TreeSet<Integer>();

  void initKeywords() {
    keywords.add(getSymbol( "'SELECT'"));
    keywords.add(getSymbol( "'FROM'"));
    keywords.add(getSymbol( "'WHERE'"));
    keywords.add(getSymbol( "'AND'"));
    keywords.add(getSymbol( "'OR'"));
    keywords.add(getSymbol( "'NOT'"));
    keywords.add(getSymbol( "'UNION'"));
    keywords.add(getSymbol( "'ALL'"));
    keywords.add(getSymbol( "'INNER'"));
    keywords.add(getSymbol( "'LEFT'"));
    keywords.add(getSymbol( "'NATURAL'"));
    keywords.add(getSymbol( "'FULL'"));
    keywords.add(getSymbol( "'OUTER'"));
    keywords.add(getSymbol( "'JOIN'"));
    keywords.add(getSymbol( "'ON'"));
    keywords.add(getSymbol( "'CREATE'"));
    keywords.add(getSymbol( "'ALTER'"));
    keywords.add(getSymbol( "'TABLE'"));
    keywords.add(getSymbol( "'TABLESPACE'"));
    keywords.add(getSymbol( "'VALUES'"));
    keywords.add(getSymbol( "'NUMBER'"));
    keywords.add(getSymbol( "'VARCHAR2'"));
    keywords.add(getSymbol( "'DATE'"));
    keywords.add(getSymbol( "'INTEGER'"));
    keywords.add(getSymbol( "'MULTISET'"));
    keywords.add(getSymbol( "'CASE'"));
    keywords.add(getSymbol( "'WHEN'"));
  }

  @Override
  protected ParseNode tree(List<LexerToken> src,
    Matrix m, int x, int y, int rule, int pos) {
    // For a span of exactly one token whose rule starts with function_expression, this throws
    // instead of building a node; every other span is delegated to Earley.tree.
    if (x + 1 == y) {
      Tuple tuple = rules[rule];
      if (tuple.rhs[0] == function_expression) {
        throw new AssertionError( "unwind tree");
      }
    }

    return super.tree( src, m, x, y, rule, pos);
  }
}
