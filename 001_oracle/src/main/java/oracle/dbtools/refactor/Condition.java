/*
 * Tests a parse node against a list of symbol ids: when positive, the node must contain every
 * symbol; otherwise it may contain none of them.
 */
package oracle.dbtools.refactor;

import java.util.Arrays;

import oracle.dbtools.parser.ParseNode;

public class Condition
{
  public Condition(int[] symbols, boolean isPositive)
  {
    this.symbols = symbols;
    this.isPositive = isPositive;
  }
  
  int symbols[];
  boolean isPositive;
  
  /**
   * Stops at the first symbol that breaks the rule; an empty list always passes.
   */
  boolean eval(ParseNode node)
  {
    for (int s : symbols)
    {
      if (isPositive ? !node.contains(s) : node.contains(s))
        return false;
    }
    
    return true;
  }

  @Override
  public String toString()
  {
    return "Condition [symbols=" + Arrays.toString(symbols) + ", isPositive=" + isPositive + "]";
  }

}
