/*
 * Stand-in for the application server's class-loader library (oracle.classloader), written from
 * its caller oracle.dbtools.util.Resource: a class loader over folders and jars whose code sources
 * can be visited.
 */
package oracle.classloader;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * A class loader whose code sources can be visited.
 */
public class PolicyClassLoader extends URLClassLoader {
  public PolicyClassLoader(URL[] urls, ClassLoader parent) {
    super(urls, parent);
  }

  /**
   * Calls the visitor for each code source, in order, until it returns false.
   * @param includeParents also visit the parent loader's sources when it is a PolicyClassLoader
   */
  public void visitCodeSources(CodeSourceVisitor visitor, boolean includeParents) {
    for (URL url : getURLs()) {
      try {
        if (!visitor.visit(new SharedCodeSource(new File(url.toURI())), this)) {
          return;
        }
      } catch (URISyntaxException | IllegalArgumentException e) {
        // not a file: nothing to visit
      }
    }
    if (includeParents && getParent() instanceof PolicyClassLoader) {
      ((PolicyClassLoader) getParent()).visitCodeSources(visitor, true);
    }
  }
}
