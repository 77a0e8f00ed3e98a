/*
 * Stand-in for the application server's class-loader library (oracle.classloader), written from
 * its caller oracle.dbtools.util.Resource: one code source (a folder or a jar) of a
 * PolicyClassLoader, listing the package paths ("a/b/c") it holds.
 */
package oracle.classloader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A folder or jar of classes.
 */
public class SharedCodeSource {
  private final File m_file;

  public SharedCodeSource(File file) {
    m_file = file;
  }

  public File getFile() {
    return m_file;
  }

  /** The package paths (folders holding files) in this code source, "/"-separated. */
  public String[] listPackagePaths() throws IOException {
    Set<String> pkgs = new TreeSet<String>();
    if (m_file.isDirectory()) {
      Path root = m_file.toPath();
      try (Stream<Path> s = Files.walk(root)) {
        s.filter(Files::isRegularFile).forEach(p -> {
          Path parent = root.relativize(p).getParent();
          if (parent != null) {
            pkgs.add(parent.toString().replace(File.separatorChar, '/'));
          }
        });
      }
    } else if (m_file.isFile()) {
      try (ZipFile z = new ZipFile(m_file)) {
        for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements();) {
          String name = e.nextElement().getName();
          int slash = name.lastIndexOf('/');
          if (slash > 0 && !name.endsWith("/")) {
            pkgs.add(name.substring(0, slash));
          }
        }
      }
    }
    return pkgs.toArray(new String[0]);
  }
}
