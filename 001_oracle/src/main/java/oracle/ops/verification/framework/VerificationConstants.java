/*
 * Constants of the verification framework: the line separator of its messages.
 */
package oracle.ops.verification.framework;

/** VerificationConstants. */
public class VerificationConstants
{
    public static final String LSEP = System.getProperty("line.separator");

}
