/*
 * Failure of CredentialFileParser: the credential file is missing, its schema cannot be found, or
 * it does not parse or validate.
 */
package oracle.cluster.deployment;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.cluster.resources.PrCiMsgID;

/** Credential file failure. */
public class CredentialFileParserException extends Exception
{
    /** A failure of a PrCi message id with its argument. */
    public CredentialFileParserException(String msgId, Object arg)
    {
        super(MessageBundle.getMessageBundle(PrCiMsgID.facility).getMessage(msgId, true, new Object[] {arg}));
    }

    /** A failure caused by the XML parser or the file system. */
    public CredentialFileParserException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }
}
