/*
 * CYK parser over a rule set. The constructor brings the rules to binary form: a longer right
 * side is split into a chain of helper symbols named by the symbols they stand for ("[b c]"),
 * unary rules are kept as closures (singleRhsRules[s]: every symbol that derives s through
 * single-symbol rules, s included) and binary rules are indexed by their symbol pair
 * (doubleRhsRules: the heads, closed over the unary rules). initArray1 fills the one-token cells
 * from each token (its quoted terminal, identifier, string_literal or digits), closure fills the
 * longer spans bottom-up, and forest reads a tree back with helper symbols flattened away.
 * Subclasses may skip spans already recognised (skipRanges: span end to span start).
 */
package oracle.dbtools.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeSet;

import oracle.dbtools.util.Array;
import oracle.dbtools.util.Service;

/**
 * CYK parser.
 */
public class CYK extends Parser {
  /** Per symbol, the symbols deriving it through single-symbol rules (itself included). */
  public Set<Integer>[] singleRhsRules;
  /** The same, as sorted arrays. */
  private int[][] m_single;
  /** Per symbol pair (Service.pair), the symbols deriving the pair. */
  public Map<Long, int[]> doubleRhsRules = new HashMap<Long, int[]>();
  /** The binary-form rules. */
  protected final Set<RuleTuple> chomskiRules;
  protected final int identifierSymbol;

  public CYK(Set<RuleTuple> originalRules) {
    this(originalRules, binaryForm(originalRules));
  }

  private CYK(Set<RuleTuple> originalRules, Set<RuleTuple> binary) {
    super(binary);
    chomskiRules = binary;
    int n = allSymbols.length;
    List<List<Integer>> unaryHeads = new ArrayList<List<Integer>>();
    for (int i = 0; i < n; i++) {
      unaryHeads.add(new ArrayList<Integer>());
    }
    for (RuleTuple r : binary) {
      if (r.rhs.length == 1) {
        unaryHeads.get(symbolIndexes.get(r.rhs[0])).add(symbolIndexes.get(r.head));
      }
    }
    m_single = new int[n][];
    for (int s = 0; s < n; s++) {
      int[] closure = new int[] { s };
      List<Integer> todo = new ArrayList<Integer>();
      todo.add(s);
      while (!todo.isEmpty()) {
        int cur = todo.remove(todo.size() - 1);
        for (int h : unaryHeads.get(cur)) {
          int before = closure.length;
          closure = Array.insert(closure, h);
          if (closure.length != before) {
            todo.add(h);
          }
        }
      }
      m_single[s] = closure;
    }
    singleRhsRules = newSetArray(n);
    for (int s = 0; s < n; s++) {
      singleRhsRules[s] = new TreeSet<Integer>();
      for (int v : m_single[s]) {
        singleRhsRules[s].add(v);
      }
    }
    for (RuleTuple r : binary) {
      if (r.rhs.length == 2) {
        long key = Service.pair(symbolIndexes.get(r.rhs[0]), symbolIndexes.get(r.rhs[1]));
        doubleRhsRules.put(key, Array.merge(doubleRhsRules.get(key), m_single[symbolIndexes.get(r.head)]));
      }
    }
    identifierSymbol = getSymbol("identifier");
  }

  @SuppressWarnings("unchecked")
  private static Set<Integer>[] newSetArray(int n) {
    return new Set[n];
  }

  /** Splits right sides longer than two into chains of helper symbols; drops empty rules. */
  private static Set<RuleTuple> binaryForm(Set<RuleTuple> rules) {
    Set<RuleTuple> ret = new TreeSet<RuleTuple>();
    for (RuleTuple r : rules) {
      if (r.rhs.length == 0) {
        continue;
      }
      String head = r.head;
      String[] rhs = r.rhs;
      while (rhs.length > 2) {
        String[] rest = new String[rhs.length - 1];
        System.arraycopy(rhs, 1, rest, 0, rest.length);
        String aux = "[" + String.join(" ", rest) + "]";
        ret.add(new RuleTuple(head, new String[] { rhs[0], aux }));
        head = aux;
        rhs = rest;
      }
      ret.add(new RuleTuple(head, rhs));
    }
    return ret;
  }

  /** Prints the binary-form rules that mention the symbol. */
  public void printSelectedChomskiRules(String symbol) {
    for (RuleTuple r : chomskiRules) {
      boolean hit = r.head.equals(symbol);
      for (String s : r.rhs) {
        hit |= s.equals(symbol);
      }
      if (hit) {
        System.out.println(r.toString());
      }
    }
  }

  /** The one-token cells of the tokens. */
  public Matrix initArray1(List<LexerToken> src) {
    Matrix ret = new Matrix(this);
    for (int i = 0; i < src.size(); i++) {
      initArrayElement(ret, i, src.get(i), true);
    }
    return ret;
  }

  /** Fills cell [pos,pos+1) with the symbols deriving the token. */
  public void initArrayElement(Matrix ret, int pos, LexerToken token, boolean identifiersOnly) {
    int[] content = null;
    Integer suspect = symbolIndexes.get("'" + token.content.toUpperCase() + "'");
    if (suspect != null) {
      content = Array.merge(content, m_single[suspect]);
    }
    if ((token.type == Token.IDENTIFIER && !(identifiersOnly && suspect != null) || token.type == Token.DQUOTED_STRING)
        && identifierSymbol >= 0) {
      content = Array.merge(content, m_single[identifierSymbol]);
    }
    Integer lit = token.type == Token.QUOTED_STRING ? symbolIndexes.get("string_literal")
                  : token.type == Token.DIGITS ? symbolIndexes.get("digits") : null;
    if (lit != null) {
      content = Array.merge(content, m_single[lit]);
    }
    if (content != null) {
      ret.put(Service.lPair(pos, pos + 1), new CykCell(content));
    }
  }

  /** Fills the spans of two tokens or more within [from,to), skipping recognised ranges. */
  public void closure(Matrix matrix, int from, int to, Map<Integer, Integer> skipRanges, int middle) {
    for (int y = 1; y < to; y++) {
      for (int x = y - 2; x >= from; x--) {
        Integer nextX;
        if (skipRanges != null && (nextX = skipRanges.get(x)) != null) {
          x = nextX + 1;
          continue;
        }
        int[] tmp = null;
        SortedMap<Long, Cell> range = matrix.subMap(Service.lPair(x, y), Service.lPair(0, y + 1));
        for (long key : range.keySet()) {
          int mid = Service.lX(key);
          Cell prefixes = matrix.get(Service.lPair(x, mid));
          Cell suffixes = matrix.get(Service.lPair(mid, y));
          if (prefixes == null || suffixes == null) {
            continue;
          }
          for (int left : prefixes.getContent()) {
            for (int right : suffixes.getContent()) {
              int[] heads = doubleRhsRules.get(Service.pair(left, right));
              if (heads != null) {
                tmp = Array.merge(tmp, heads);
              }
            }
          }
        }
        if (tmp != null) {
          matrix.put(Service.lPair(x, y), new CykCell(tmp));
        }
      }
    }
  }

  /** Parses the tokens (initArray1 and closure over all of them). */
  @Override
  public void parse(List<LexerToken> src, Matrix matrix) {
    Matrix init = initArray1(src);
    matrix.putAll(init);
    closure(matrix, 0, src.size() + 1, null, -1);
  }

  /**
   * Splits [x,y) where s derives from the two parts: the first split point from the left, or with
   * first false the last one that leaves at least two tokens on the left (so the part between two
   * splits is never empty); -1 when there is none.
   */
  public int splitInterval(Matrix matrix, int x, int y, int s, boolean first) {
    int found = -1;
    for (int mid = first ? x + 1 : x + 2; mid < y; mid++) {
      Cell l = matrix.get(Service.lPair(x, mid));
      Cell r = matrix.get(Service.lPair(mid, y));
      if (l == null || r == null) {
        continue;
      }
      if (derivesPair(l, r, s)) {
        if (first) {
          return mid;
        }
        found = mid;
      }
    }
    return found;
  }

  private boolean derivesPair(Cell l, Cell r, int s) {
    for (int a : l.getContent()) {
      for (int b : r.getContent()) {
        int[] heads = doubleRhsRules.get(Service.pair(a, b));
        if (heads != null && java.util.Arrays.binarySearch(heads, s) >= 0) {
          return true;
        }
      }
    }
    return false;
  }

  /** The start of the chain of recognised ranges that ends just before x (x itself when none). */
  public int next(int x, Map<Integer, Integer> skipRanges) {
    Integer start;
    while (skipRanges != null && (start = skipRanges.get(x - 1)) != null && start < x) {
      x = start;
    }
    return x;
  }

  public static boolean containsSymbol(Cell cell, int symbol) {
    return cell != null && java.util.Arrays.binarySearch(cell.getContent(), symbol) >= 0;
  }

  public static boolean containsEither(Cell cell, int[] symbols) {
    for (int s : symbols) {
      if (containsSymbol(cell, s)) {
        return true;
      }
    }
    return false;
  }

  /** Prints the cells within [from,to]. */
  public void print(Matrix matrix, int from, int to) {
    for (long key : matrix.keySet()) {
      int x = Service.lX(key);
      int y = Service.lY(key);
      if (from <= x && y <= to) {
        StringBuilder sb = new StringBuilder("[" + x + "," + y + ")");
        for (int s : matrix.get(key).getContent()) {
          if (!allSymbols[s].startsWith("[")) {
            sb.append(' ').append(allSymbols[s]);
          }
        }
        System.out.println(sb);
      }
    }
  }

  /** The tree over all tokens read back from the matrix, or a flat node when it does not parse. */
  @Override
  public ParseNode forest(List<LexerToken> src, Matrix matrix) {
    int n = src.size();
    Cell top = matrix.get(Service.lPair(0, n));
    if (top != null) {
      for (int s : top.getContent()) {
        if (!allSymbols[s].startsWith("[")) {
          return node(src, matrix, 0, n, s);
        }
      }
    }
    ParseNode root = new ParseNode(0, n, -1, -1, this);
    for (int i = 0; i < n; i++) {
      Cell c = matrix.get(Service.lPair(i, i + 1));
      ParseNode leaf = new ParseNode(i, i + 1, -1, -1, this);
      if (c != null) {
        for (int s : c.getContent()) {
          leaf.addContent(s);
        }
      }
      root.addChild(leaf);
    }
    return root;
  }

  private ParseNode node(List<LexerToken> src, Matrix matrix, int x, int y, int symbol) {
    ParseNode ret = new ParseNode(x, y, -1, -1, this);
    Cell cell = matrix.get(Service.lPair(x, y));
    if (y == x + 1) {
      for (int s : cell.getContent()) {
        if (java.util.Arrays.binarySearch(m_single[s], symbol) >= 0 || s == symbol) {
          ret.addContent(s);
        }
      }
      ret.addContent(symbol);
      return ret;
    }
    for (int mid = x + 1; mid < y; mid++) {
      Cell l = matrix.get(Service.lPair(x, mid));
      Cell r = matrix.get(Service.lPair(mid, y));
      if (l == null || r == null) {
        continue;
      }
      for (int a : l.getContent()) {
        for (int b : r.getContent()) {
          int[] heads = doubleRhsRules.get(Service.pair(a, b));
          if (heads == null || java.util.Arrays.binarySearch(heads, symbol) < 0) {
            continue;
          }
          for (int h : heads) {
            if (containsSymbol(cell, h) && !allSymbols[h].startsWith("[")) {
              ret.addContent(h);
            }
          }
          ret.addContent(symbol);
          addFlat(ret, node(src, matrix, x, mid, a));
          addFlat(ret, node(src, matrix, mid, y, b));
          return ret;
        }
      }
    }
    throw new AssertionError("no derivation of " + allSymbols[symbol] + " over [" + x + "," + y + ")");
  }

  /** Adds a child, or the children of a helper-symbol node in its place. */
  private void addFlat(ParseNode parent, ParseNode child) {
    boolean helper = true;
    for (int s : child.content()) {
      helper &= allSymbols[s].startsWith("[");
    }
    if (helper && !child.children().isEmpty()) {
      for (ParseNode c : new ArrayList<ParseNode>(child.children())) {
        parent.addChild(c);
      }
    } else {
      parent.addChild(child);
    }
  }
}
