/*
 * A text parsed from a start symbol: its input, its tokens and the parse tree.
 */
package oracle.dbtools.parser;

import java.util.List;

/**
 * Input, tokens and tree of one parse.
 */
public class Parsed {
  private final String m_input;
  private final List<LexerToken> m_src;
  private final ParseNode m_root;

  public Parsed(String input, Earley parser, String rootSymbol) {
    m_input = input;
    m_src = LexerToken.parse(input);
    Matrix matrix = new Matrix(parser);
    parser.parse(m_src, matrix, rootSymbol);
    m_root = parser.forest(m_src, matrix);
  }

  public String getInput() {
    return m_input;
  }

  public List<LexerToken> getSrc() {
    return m_src;
  }

  public ParseNode getRoot() {
    return m_root;
  }
}
