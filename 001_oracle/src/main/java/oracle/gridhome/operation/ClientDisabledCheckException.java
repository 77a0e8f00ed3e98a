/*
 * Checked exception whose message text is built from a MessageKey and format arguments at
 * construction. The second constructor also records a causing Throwable.
 */
package oracle.gridhome.operation;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 *  Indicates client disabled condition
 */

public class ClientDisabledCheckException extends Exception
{
  public ClientDisabledCheckException(MessageKey key, Object... args)
  {
    super(MessageBundle.getMessage(key,true,args));
  }

  public ClientDisabledCheckException(Throwable t, MessageKey key, Object... args)
  {
    super(MessageBundle.getMessage(key,true,args),t);
  }
}
