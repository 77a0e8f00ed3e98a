/*
 * A theme of the 3D viewer whose features come in several levels of detail, with a
 * generalization distance per lowest level and a densification distance per highest level.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.spatial.sdovis3d.db;

/** Theme with levels of detail. */
public interface MultiLODTheme
{
}
