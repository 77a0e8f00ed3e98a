/*
 * Earley parser over a rule set. The matrix cell [x,y] holds the dotted rules (rule, position)
 * whose first position symbols derive tokens x..y-1. parse seeds cell [0,0] with the rules of the
 * start symbols (every rule when none is given), then for each token scans (moves the dot over a
 * matching token into [x,y+1]), completes (a finished rule over [m,y] moves the dot of the rules
 * waiting for its head in [x,m]) and predicts (a dot before a nonterminal adds that symbol's
 * rules at [y,y]); it stops at a token nothing goes on with. A token matches a quoted terminal spelled like it, the identifier symbol (a
 * word or a "quoted" name), string_literal or digits; subclasses refine identifiers and look
 * ahead. forest reads the tree of a finished start rule over all tokens back from the matrix.
 */
package oracle.dbtools.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.dbtools.util.Array;
import oracle.dbtools.util.Service;

/**
 * Earley parser.
 */
public class Earley extends Parser {
  /** The identifier symbol of the grammar being parsed. */
  public static int identifier = -1;

  /** A rule by symbol indexes. */
  public static class Tuple {
    public int head;
    public int[] rhs;

    public Tuple(int head, int[] rhs) {
      this.head = head;
      this.rhs = rhs;
    }

    public int size() {
      return rhs.length;
    }

    public int content(int pos) {
      return rhs[pos];
    }
  }

  /** A cell of dotted rules, each packed by makeEarleyCell. */
  public static class EarleyCell implements Cell {
    private final int[] m_content;

    public EarleyCell(int[] content) {
      m_content = content == null ? new int[0] : content;
    }

    @Override
    public int getSymbol(int i) {
      throw new AssertionError("Earley cells hold rules");
    }

    @Override
    public int getRule(int i) {
      return m_content[i] >>> 8;
    }

    @Override
    public int getPosition(int i) {
      return m_content[i] & 0xff;
    }

    @Override
    public int size() {
      return m_content.length;
    }

    @Override
    public int[] getContent() {
      return m_content;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("{");
      for (int i = 0; i < m_content.length; i++) {
        sb.append(i > 0 ? "," : "").append(getRule(i)).append('.').append(getPosition(i));
      }
      return sb.append('}').toString();
    }
  }

  /** The rules by number. */
  public Tuple[] rules;
  /**
   * When set, a token no item can go on with is skipped: the items waiting before it are carried
   * past it, so the parse goes on over the rest of the input.
   */
  public boolean skipRanges = false;
  /** The start columns x of the cells made so far. */
  protected int[] allXs;
  private int[] m_start;
  private final int m_stringLiteral;
  private final int m_digits;
  protected final int m_identifier;

  public Earley(Set<RuleTuple> originalRules) {
    super(originalRules);
    rules = new Tuple[originalRules.size()];
    int i = 0;
    for (RuleTuple r : originalRules) {
      int[] rhs = new int[r.rhs.length];
      for (int j = 0; j < rhs.length; j++) {
        rhs[j] = symbolIndexes.get(r.rhs[j]);
      }
      rules[i++] = new Tuple(symbolIndexes.get(r.head), rhs);
    }
    identifier = getSymbol("identifier");
    m_identifier = identifier;
    m_stringLiteral = getSymbol("string_literal");
    m_digits = getSymbol("digits");
  }

  /** Packs a rule number and a dot position into one cell entry. */
  public static int makeEarleyCell(int rule, int pos) {
    return (rule << 8) | pos;
  }

  /** Parses from the given start symbols (names); every rule may start when none are given. */
  public void parse(List<LexerToken> src, Matrix matrix, String... startSymbols) {
    m_start = null;
    for (String s : startSymbols) {
      int i = getSymbol(s);
      if (i >= 0) {
        m_start = Array.insert(m_start, i);
      }
    }
    parse(src, matrix);
  }

  @Override
  public void parse(List<LexerToken> src, Matrix matrix) {
    identifier = getSymbol("identifier");
    allXs = null;
    int before = -1;
    while (scan(matrix, src)) {
      int col = lastColumn(matrix);
      if (col == before) {
        // no item went on over token col
        if (!skipRanges) {
          break;
        }
        for (int x : allXs.clone()) {
          Cell cell = matrix.get(Service.lPair(x, col));
          if (cell != null && cell.size() > 0) {
            put(matrix, x, col + 1, cell.getContent());
          }
        }
        col++;
        if (matrix.get(Service.lPair(col, col)) == null) {
          put(matrix, col, col, new int[0]);
        }
      }
      closeColumn(matrix, col);
      before = col;
    }
  }

  private static int lastColumn(Matrix matrix) {
    int col = 0;
    for (long key : matrix.keySet()) {
      col = Math.max(col, Service.lY(key));
    }
    return col;
  }

  /**
   * Seeds [0,0] on the first call; afterwards moves the dot over the next token into the next
   * column (parse stops, or with skipRanges skips the token, when nothing moves).
   * @return false when every token has been scanned
   */
  protected boolean scan(Matrix matrix, List<LexerToken> src) {
    if (matrix.size() == 0) {
      int[] content = null;
      for (int i = 0; i < rules.length; i++) {
        if (m_start == null || java.util.Arrays.binarySearch(m_start, rules[i].head) >= 0) {
          content = Array.insert(content, makeEarleyCell(i, 0));
        }
      }
      put(matrix, 0, 0, content);
      return true;
    }
    int y = lastColumn(matrix);
    if (src.size() <= y) {
      return false;
    }
    LexerToken token = src.get(y);
    Integer suspect = symbolIndexes.get("'" + token.content.toUpperCase() + "'");
    int[] xs = allXs == null ? new int[0] : allXs.clone();
    for (int x : xs) {
      Cell cell = matrix.get(Service.lPair(x, y));
      if (cell == null) {
        continue;
      }
      int[] content = null;
      for (int j = 0; j < cell.size(); j++) {
        int ruleNo = cell.getRule(j);
        int pos = cell.getPosition(j);
        Tuple t = rules[ruleNo];
        if (pos < t.size() && isScannedSymbol(y, src, pos, t, suspect) && lookaheadOK(t, pos + 1)) {
          content = Array.insert(content, makeEarleyCell(ruleNo, pos + 1));
        }
      }
      if (content != null) {
        put(matrix, x, y + 1, content);
      }
    }
    return true;
  }

  private void put(Matrix matrix, int x, int y, int[] content) {
    Cell old = matrix.get(Service.lPair(x, y));
    int[] merged = old == null ? content : Array.merge(old.getContent(), content);
    matrix.put(Service.lPair(x, y), new EarleyCell(merged == null ? new int[0] : merged));
    allXs = Array.insert(allXs, x);
  }

  /** Completes and predicts at column y until nothing changes; [y,y] always exists afterwards. */
  private void closeColumn(Matrix matrix, int y) {
    if (matrix.get(Service.lPair(y, y)) == null) {
      put(matrix, y, y, new int[0]);
    }
    boolean changed = true;
    while (changed) {
      changed = false;
      for (int x : allXs.clone()) {
        if (x > y) {
          continue;
        }
        Cell cell = matrix.get(Service.lPair(x, y));
        if (cell == null) {
          continue;
        }
        for (int j = 0; j < cell.size(); j++) {
          Tuple t = rules[cell.getRule(j)];
          int pos = cell.getPosition(j);
          if (pos == t.size()) {
            changed |= complete(matrix, x, y, t.head);
          } else if (!isTerminal(t.content(pos))) {
            changed |= predict(matrix, y, t.content(pos));
          }
        }
      }
    }
  }

  private boolean complete(Matrix matrix, int mid, int y, int head) {
    boolean changed = false;
    for (int x : allXs.clone()) {
      if (x > mid) {
        continue;
      }
      Cell cell = matrix.get(Service.lPair(x, mid));
      if (cell == null) {
        continue;
      }
      int[] add = null;
      for (int j = 0; j < cell.size(); j++) {
        int ruleNo = cell.getRule(j);
        int pos = cell.getPosition(j);
        Tuple t = rules[ruleNo];
        if (pos < t.size() && t.content(pos) == head && lookaheadOK(t, pos + 1)) {
          add = Array.insert(add, makeEarleyCell(ruleNo, pos + 1));
        }
      }
      if (add != null) {
        Cell target = matrix.get(Service.lPair(x, y));
        int[] merged = Array.merge(target == null ? null : target.getContent(), add);
        if (target == null || merged.length != target.size()) {
          put(matrix, x, y, merged);
          changed = true;
        }
      }
    }
    return changed;
  }

  private boolean predict(Matrix matrix, int y, int symbol) {
    Cell cell = matrix.get(Service.lPair(y, y));
    int[] add = null;
    for (int i = 0; i < rules.length; i++) {
      if (rules[i].head == symbol) {
        add = Array.insert(add, makeEarleyCell(i, 0));
      }
    }
    if (add == null) {
      return false;
    }
    int[] merged = Array.merge(cell == null ? null : cell.getContent(), add);
    if (cell == null || merged.length != cell.size()) {
      put(matrix, y, y, merged);
      return true;
    }
    return false;
  }

  /** Whether token y matches the symbol after the dot of rule t. */
  protected boolean isScannedSymbol(int y, List<LexerToken> src, int pos, Tuple t, Integer suspect) {
    int symbol = t.content(pos);
    if (suspect != null && symbol == suspect) {
      return true;
    }
    LexerToken token = src.get(y);
    if (symbol == m_stringLiteral && token.type == Token.QUOTED_STRING) {
      return true;
    }
    if (symbol == m_digits && token.type == Token.DIGITS) {
      return true;
    }
    return isIdentifier(y, src, symbol, suspect) && (suspect == null || notConfusedAsId(suspect, t.head, pos));
  }

  /** Whether the rule may go on with the next token; always by default. */
  protected boolean lookaheadOK(Tuple t, int pos) {
    return true;
  }

  /** Whether token y is the identifier symbol: a word or a double-quoted name. */
  protected boolean isIdentifier(int y, List<LexerToken> src, int symbol, Integer suspect) {
    LexerToken token = src.get(y);
    return symbol == m_identifier && (token.type == Token.IDENTIFIER || token.type == Token.DQUOTED_STRING);
  }

  /** Whether a keyword token may stand as an identifier at this rule position; always by default. */
  protected boolean notConfusedAsId(int suspect, int head, int pos) {
    return true;
  }

  /**
   * The tree of a finished rule over all tokens (of a start symbol when given); when the input as
   * a whole was not recognised, a node over all tokens holding the trees of the longest finished
   * pieces from the left.
   */
  @Override
  public ParseNode forest(List<LexerToken> src, Matrix matrix) {
    int n = src.size();
    Cell top = matrix.get(Service.lPair(0, n));
    if (top != null) {
      for (int j = 0; j < top.size(); j++) {
        Tuple t = rules[top.getRule(j)];
        if (top.getPosition(j) == t.size()
            && (m_start == null || java.util.Arrays.binarySearch(m_start, t.head) >= 0)) {
          try {
            return tree(src, matrix, 0, n, top.getRule(j), top.getPosition(j));
          } catch (AssertionError e) {
            // no tree for this item: try the next one, else the pieces below
          }
        }
      }
    }
    ParseNode root = new ParseNode(0, n, -1, -1, this);
    int x = 0;
    while (x < n) {
      ParseNode piece = null;
      for (int y = n; y > x && piece == null; y--) {
        Cell c = matrix.get(Service.lPair(x, y));
        if (c == null) {
          continue;
        }
        for (int j = 0; j < c.size(); j++) {
          if (c.getPosition(j) == rules[c.getRule(j)].size() && c.getPosition(j) > 0) {
            try {
              piece = tree(src, matrix, x, y, c.getRule(j), c.getPosition(j));
              break;
            } catch (AssertionError e) {
              // try the next item
            }
          }
        }
      }
      if (piece == null) {
        piece = leaf(src, x);
      }
      root.addChild(piece);
      x = piece.to;
    }
    return root;
  }

  private ParseNode leaf(List<LexerToken> src, int y) {
    Integer suspect = symbolIndexes.get("'" + src.get(y).content.toUpperCase() + "'");
    return new ParseNode(y, y + 1, suspect == null ? -1 : suspect, -1, this);
  }

  /**
   * The node of rule `rule` with its dot at `pos` over [x,y): its children are found right to
   * left, each symbol before the dot matched either by the token before y or by a finished rule
   * of that symbol ending at y whose start leaves the rest of the rule recognised.
   */
  protected ParseNode tree(List<LexerToken> src, Matrix m, int x, int y, int rule, int pos) {
    Tuple t = rules[rule];
    ParseNode node = new ParseNode(x, y, t.head, -1, this);
    List<ParseNode> children = new ArrayList<ParseNode>();
    if (!children(src, m, x, y, t, pos, children)) {
      throw new AssertionError("no derivation of " + allSymbols[t.head] + " over [" + x + "," + y + ")");
    }
    for (ParseNode c : children) {
      node.addChild(c);
    }
    // a single child over the same span: one node carries both symbols
    if (children.size() == 1 && children.get(0).from == x && children.get(0).to == y) {
      ParseNode only = children.get(0);
      ParseNode merged = new ParseNode(x, y, t.head, -1, this);
      for (int s : only.content()) {
        merged.addContent(s);
      }
      for (ParseNode gc : new ArrayList<ParseNode>(only.children())) {
        merged.addChild(gc);
      }
      return merged;
    }
    return node;
  }

  private boolean children(List<LexerToken> src, Matrix m, int x, int y, Tuple t, int pos, List<ParseNode> out) {
    if (pos == 0) {
      return x == y;
    }
    int symbol = t.content(pos - 1);
    int prevRule = indexOf(t);
    // the symbol as the token before y
    if (y > x) {
      Tuple probe = t;
      if (matchesToken(y - 1, src, probe, pos - 1) && hasItem(m, x, y - 1, prevRule, pos - 1)) {
        List<ParseNode> sub = new ArrayList<ParseNode>();
        if (children(src, m, x, y - 1, t, pos - 1, sub)) {
          sub.add(new ParseNode(y - 1, y, symbol, -1, this));
          out.addAll(sub);
          return true;
        }
      }
    }
    if (isTerminal(symbol)) {
      return false;
    }
    // the symbol as a finished rule over [mid,y)
    for (int mid = y; mid >= x; mid--) {
      if (!hasItem(m, x, mid, prevRule, pos - 1)) {
        continue;
      }
      Cell c = m.get(Service.lPair(mid, y));
      if (c == null) {
        continue;
      }
      for (int j = 0; j < c.size(); j++) {
        Tuple ct = rules[c.getRule(j)];
        if (ct.head != symbol || c.getPosition(j) != ct.size() || (mid == y && ct.size() > 0)) {
          continue;
        }
        if (mid == y && ct == t) {
          continue;
        }
        List<ParseNode> sub = new ArrayList<ParseNode>();
        if (children(src, m, x, mid, t, pos - 1, sub)) {
          try {
            sub.add(tree(src, m, mid, y, c.getRule(j), c.getPosition(j)));
          } catch (AssertionError e) {
            continue;
          }
          out.addAll(sub);
          return true;
        }
      }
    }
    // a token skipped while parsing (skipRanges): the item was carried over it
    if (skipRanges && y > x && hasItem(m, x, y - 1, prevRule, pos)) {
      return children(src, m, x, y - 1, t, pos, out);
    }
    return false;
  }

  private int indexOf(Tuple t) {
    for (int i = 0; i < rules.length; i++) {
      if (rules[i] == t) {
        return i;
      }
    }
    return -1;
  }

  private boolean matchesToken(int y, List<LexerToken> src, Tuple t, int pos) {
    Integer suspect = symbolIndexes.get("'" + src.get(y).content.toUpperCase() + "'");
    return isScannedSymbol(y, src, pos, t, suspect);
  }

  private static boolean hasItem(Matrix m, int x, int y, int rule, int pos) {
    Cell c = m.get(Service.lPair(x, y));
    if (c == null) {
      return false;
    }
    return java.util.Arrays.binarySearch(c.getContent(), makeEarleyCell(rule, pos)) >= 0;
  }
}
