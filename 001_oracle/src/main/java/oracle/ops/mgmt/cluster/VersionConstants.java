/*
 * Declares the major, minor, release, patch set and OS version numbers as separate string
 * constants.
 */
package oracle.ops.mgmt.cluster;

public interface VersionConstants {

  public final static String MAJORVERSION="12";
  public final static String MINORVERSION="1";
  public final static String RELEASEVERSION="0";
  public final static String PATCHSETVERSION="2";
  public final static String OSVERSION="0";

}
