/*
 * Describes Sybase Adaptive Server Anywhere: names up to 128 characters, quoted with double
 * quotes; DDL from AdaptiveServerDDL.properties as for Enterprise.
 */
package oracle.javatools.db.sybase;

/**
 * The rules of Adaptive Server Anywhere.
 */
public class AdaptiveServerAnywhereDescriptor<T extends AdaptiveServerDatabase>
  extends AdaptiveServerEnterpriseDescriptor<T> {
  public AdaptiveServerAnywhereDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public String getDatabaseType() {
    return "Sybase Anywhere";
  }

  @Override
  public int getDatabaseVersion() {
    return 9;
  }

  @Override
  public int getMaxNameLength(String type) {
    return 128;
  }
}
