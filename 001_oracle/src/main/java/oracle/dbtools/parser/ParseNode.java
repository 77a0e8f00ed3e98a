/*
 * A node of a parse tree: the token span [from,to) it covers and the grammar symbols recognised
 * over it (a chain of single-child rules collapses into one node carrying all their symbols),
 * with its children in token order.
 */
package oracle.dbtools.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.dbtools.util.Array;
import oracle.dbtools.util.Pair;

/**
 * A parse tree node.
 */
public class ParseNode implements Comparable<ParseNode> {
  public int from;
  public int to;
  private int[] m_symbols;
  private final Set<ParseNode> m_children = new TreeSet<ParseNode>();
  private ParseNode m_parent;
  protected final Parser m_parser;

  /**
   * @param symbol  a symbol recognised over the span, or negative for none
   * @param symbol2 a second symbol, or negative for none
   */
  public ParseNode(int from, int to, int symbol, int symbol2, Parser parser) {
    this.from = from;
    this.to = to;
    m_parser = parser;
    if (symbol >= 0) {
      addContent(symbol);
    }
    if (symbol2 >= 0) {
      addContent(symbol2);
    }
  }

  public void addContent(int symbol) {
    m_symbols = Array.insert(m_symbols, symbol);
  }

  public void addChild(ParseNode child) {
    m_children.add(child);
    child.m_parent = this;
  }

  /** The symbols recognised over this node's span. */
  public Set<Integer> content() {
    Set<Integer> ret = new TreeSet<Integer>();
    if (m_symbols != null) {
      for (int s : m_symbols) {
        ret.add(s);
      }
    }
    return ret;
  }

  /** The text of the node's tokens: adjacent tokens joined as written, others by one space. */
  public String content(List<LexerToken> src) {
    StringBuilder sb = new StringBuilder();
    for (int i = from; i < to && i < src.size(); i++) {
      if (i > from && src.get(i - 1).end != src.get(i).begin) {
        sb.append(' ');
      }
      sb.append(src.get(i).content);
    }
    return sb.toString();
  }

  public boolean contains(int symbol) {
    if (m_symbols == null) {
      return false;
    }
    for (int s : m_symbols) {
      if (s == symbol) {
        return true;
      }
    }
    return false;
  }

  /** Whether the node carries the symbol of that name. */
  public boolean contains(String symbol) {
    return m_parser != null && contains(m_parser.getSymbol(symbol));
  }

  public Set<ParseNode> children() {
    return m_children;
  }

  public ParseNode parent() {
    return m_parent;
  }

  /** This node and all below it, parents before children. */
  public List<ParseNode> descendants() {
    List<ParseNode> ret = new ArrayList<ParseNode>();
    ret.add(this);
    for (ParseNode c : children()) {
      ret.addAll(c.descendants());
    }
    return ret;
  }

  /** This node and all below it, each paired with its parent (given for this node). */
  public ArrayList<Pair<ParseNode, ParseNode>> descendants(ParseNode parent) {
    ArrayList<Pair<ParseNode, ParseNode>> ret = new ArrayList<Pair<ParseNode, ParseNode>>();
    ret.add(new Pair<ParseNode, ParseNode>(this, parent));
    for (ParseNode c : children()) {
      ret.addAll(c.descendants(this));
    }
    return ret;
  }

  /** The node below this one that has a child spanning exactly [from,to), or null. */
  public ParseNode parent(int from, int to) {
    for (ParseNode d : descendants()) {
      for (ParseNode c : d.children()) {
        if (c.from == from && c.to == to) {
          return d;
        }
      }
    }
    return null;
  }

  /** Shifts the node and all below it by offset tokens. */
  public void moveInterval(int offset) {
    for (ParseNode d : descendants()) {
      d.from += offset;
      d.to += offset;
    }
  }

  /** The span as text, "[from,to)". */
  public String interval() {
    return "[" + from + "," + to + ")";
  }

  /** Whether every symbol of the node is a helper symbol the grammar transforms made (named "..x.."). */
  public boolean isAuxiliary() {
    if (m_symbols == null || m_parser == null) {
      return false;
    }
    for (int s : m_symbols) {
      if (!m_parser.allSymbols[s].startsWith(".")) {
        return false;
      }
    }
    return true;
  }

  /** Prints the tree, one node a line, indented by depth. */
  public void printTree() {
    printTree(0);
  }

  private void printTree(int depth) {
    System.out.println(toString(depth));
    for (ParseNode c : children()) {
      c.printTree(depth + 1);
    }
  }

  protected String toString(int depth) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < depth; i++) {
      sb.append("  ");
    }
    return sb.append(toString()).toString();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(interval());
    if (m_symbols != null) {
      for (int s : m_symbols) {
        sb.append(' ').append(m_parser == null ? String.valueOf(s) : m_parser.allSymbols[s]);
      }
    }
    return sb.toString();
  }

  /** Nodes order by start, then the wider first. */
  @Override
  public int compareTo(ParseNode o) {
    if (from != o.from) {
      return from - o.from;
    }
    if (to != o.to) {
      return o.to - to;
    }
    return Integer.compare(System.identityHashCode(this), System.identityHashCode(o));
  }
}
