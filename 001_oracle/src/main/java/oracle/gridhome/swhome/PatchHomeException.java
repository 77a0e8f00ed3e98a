/*
 * Carries patch-home failures; every constructor only forwards to ManageableEntityException.
 */
package oracle.gridhome.swhome;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

public class PatchHomeException extends ManageableEntityException
{
  public PatchHomeException(Throwable cause)
  {
    super(cause);
  }
  
  public PatchHomeException(MessageKey msgKey, Object... msgArgs)
  {
    super(msgKey, msgArgs);
  }
  
  public PatchHomeException(Throwable cause, MessageKey msgKey, Object... msgArgs)
  {
    // The superclass takes the key before the cause, so the order is swapped here.
    super(msgKey, cause, msgArgs);
  }
}
