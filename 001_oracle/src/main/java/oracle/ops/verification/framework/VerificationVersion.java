/*
 * Holds the version strings of the exectask binary, the cvuqdisk package and the verification
 * framework as shared constants.
 */
package oracle.ops.verification.framework;

public class VerificationVersion {
   public static final String EXECTASK_VERSION = "06_30_14_x86_64";
   public static final String CVUQDISK_VERSION = "1.0.9-1";
   public static final String FRAMEWORK_VERSION = "12.1.0.2.0";
}
