/*
 * The parse matrix: cells keyed by the packed span [x,y) (Service.lPair), kept in key order so
 * spans starting at x can be read as a range.
 */
package oracle.dbtools.parser;

import java.util.TreeMap;

import oracle.dbtools.util.Service;

/**
 * Cells by span.
 */
public class Matrix extends TreeMap<Long, Cell> {
  private static final long serialVersionUID = 1L;

  public Matrix(Parser parser) {
  }

  /** Cell [x,y), or null. */
  public Cell get(int x, int y) {
    return get(Service.lPair(x, y));
  }
}
