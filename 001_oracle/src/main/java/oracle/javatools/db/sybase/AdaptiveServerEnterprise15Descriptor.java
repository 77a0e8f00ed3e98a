/*
 * Describes Sybase Adaptive Server Enterprise 15, which allows names of up to 255 characters.
 */
package oracle.javatools.db.sybase;

/**
 * The rules of Adaptive Server Enterprise 15.
 */
public class AdaptiveServerEnterprise15Descriptor<T extends AdaptiveServerDatabase>
  extends AdaptiveServerEnterpriseDescriptor<T> {
  public AdaptiveServerEnterprise15Descriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public int getDatabaseVersion() {
    return 15;
  }

  @Override
  public int getMaxNameLength(String type) {
    return 255;
  }
}
