/*
 * The content of one matrix cell [x,y): for CYK the symbols that derive tokens x..y-1, for Earley
 * the dotted rules (rule, position) recognised over that span.
 */
package oracle.dbtools.parser;

/**
 * A matrix cell.
 */
public interface Cell {
  /** The i-th symbol (CYK cells). */
  int getSymbol(int i);

  /** The rule of the i-th item (Earley cells). */
  int getRule(int i);

  /** The dot position of the i-th item (Earley cells). */
  int getPosition(int i);

  int size();

  /** The raw sorted content. */
  int[] getContent();
}
