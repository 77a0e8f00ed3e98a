/*
 * Stand-in for the application server's class-loader library (oracle.classloader), written from
 * its caller oracle.dbtools.util.Resource: a visitor over the code sources of a PolicyClassLoader.
 */
package oracle.classloader;

/**
 * Visits code sources.
 */
public interface CodeSourceVisitor {
  /** @return true to go on with the next code source */
  boolean visit(SharedCodeSource src, PolicyClassLoader pcl);
}
