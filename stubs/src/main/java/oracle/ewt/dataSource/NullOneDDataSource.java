/*
 * Stand-in for the older Swing widget kit's one-dimensional data source (oracle.ewt.dataSource):
 * the type of a list of rows that holds no data of its own. Callers only declare it.
 */
package oracle.ewt.dataSource;

/** An empty item list. */
public class NullOneDDataSource {
}
