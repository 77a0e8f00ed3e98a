/*
 * Texture loader of the 3D viewer's DEM and TIN themes; the result set iterator keeps one per
 * theme and nothing calls its members yet.
 */
package oracle.spatial.sdovis3d;

/** Texture loader for DEM and TIN blocks. */
public class TextureLoaderForDEMsAndTINs
{
}
