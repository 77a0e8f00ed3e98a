/*
 * The spatial collection information of one feature type's document root, kept per root by a query
 * (wfs.Query) for document-based feature types; the requests only carry it.
 */
package oracle.spatial.ws;

/**
 * Spatial collection information of a feature type document root.
 */
public class WSSpatialCollectionInfo
{
}
