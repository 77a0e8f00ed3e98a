/*
 * Checked exception whose message is built from a MessageKey and arguments. It extends Exception
 * directly, not GHException.
 */
package oracle.gridhome.operation;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Indicates client disabled condition
 */

public class ClientDisabledException extends Exception
{
  public ClientDisabledException(MessageKey key, Object... args)
  {
    super(MessageBundle.getMessage(key,true,args));
  }
}
