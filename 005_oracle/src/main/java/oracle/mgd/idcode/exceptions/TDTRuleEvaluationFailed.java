/*
 * Thrown when a tag data translation rule cannot be evaluated.
 */
package oracle.mgd.idcode.exceptions;

/**
 * A rule's function failed or was malformed.
 */
public class TDTRuleEvaluationFailed extends Exception
{
  public TDTRuleEvaluationFailed(String msg)
  {
    super(msg);
  }
}
