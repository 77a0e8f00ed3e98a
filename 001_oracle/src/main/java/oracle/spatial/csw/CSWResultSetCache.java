/*
 * The per-cache store of catalog query results that CSWCacheLoader keeps with each cache and hands to
 * the request processor with it.
 */
package oracle.spatial.csw;

/**
 * Result store of a catalog cache.
 */
public class CSWResultSetCache
{
}
