/*
 * A theme of the 3D viewer whose features come in several levels of detail, with a
 * generalization distance per lowest level and a densification distance per highest level.
 */
package oracle.spatial.sdovis3d.db;

/** Theme with levels of detail. */
public interface MultiLODTheme
{
  double getThemeGeneralizationDistance(long minLOD);

  double getThemeDensificationDistance(long maxLOD);
}
