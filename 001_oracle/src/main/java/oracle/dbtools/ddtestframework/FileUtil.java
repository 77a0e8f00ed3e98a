/*
 * File helpers of the data-driven test framework: read a source or gold file as text, append
 * generated text to a gen file.
 */
package oracle.dbtools.ddtestframework;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Text file helpers.
 */
public class FileUtil {
  private FileUtil() {
  }

  /**
   * @return the file's text (UTF-8), or null when it cannot be read (a missing gold file)
   */
  public static String readFile(String path) {
    try {
      return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return null;
    }
  }

  /** Appends text to a file, creating it when absent. */
  public static void appendToFile(File file, String text) throws IOException {
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
  }
}
