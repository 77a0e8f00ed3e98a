/*
 * Runs external commands through ProcessBuilder and waits for their exit codes. The first overload
 * appends stdout and stderr to a log file. The byte-input overload merges stderr into stdout,
 * writes optional bytes to the child's stdin and copies the merged output into a caller stream.
 * The String-returning overload builds on these two: it collects all output in memory and returns
 * it as newline-joined text. In every path, the OutputMapper copiers are joined before waitFor, so
 * all copied output has reached its destination when the exit code is returned.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.AbUtil;
import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;

/**
 *	Internal representation of a process.  Handles the execution and managing
 *	the process lifecycle.
 * 
 */
public class ProcessUtils {

  /**
   * Shared by all calls; only the String-returning overload logs through it, at FINE for the
   * command line and at FINER for each output line.
   */
  private static final Logger logger = LoggerFactory.getLogger();
  
  /**
   * Execute a command using ProcessBuilder.   Magically handles logging of bytes to a file.  
   * If logfile is specified then all streams (stdout/stderr) are redirected to the log file.
   * 
   * @param command - List of command elements
   * @param env - Optional environment variables to be passed to process
   * @param workingDir - Optional working directory during exec
   * @param logFile - Optional logfile
   * @return - Exit code
   * @throws IOException
   */  
  public static int exec(List<String> command, Map<String, String> env, File workingDir, String logFile)
         throws IOException {
    // Caller entries are put over the inherited environment, so a key given in env replaces the
    // parent's value for the child only.
    ProcessBuilder pb = new ProcessBuilder(command);
    if (env != null) {
      Map<String, String> pbEnv = pb.environment();
      for (Map.Entry<String, String> entry : env.entrySet()) {
        pbEnv.put(entry.getKey(), entry.getValue());
      }
    }
    // A null workingDir makes the child start in the current working directory of this Java
    // process.
    pb.directory(workingDir);

    Process process = pb.start();
    // The child gets no input, so its stdin is closed at once and a command reading to end of
    // file does not wait forever.
    try {
      process.getOutputStream().close();
    } catch (IOException e) {
      // ignore
    }

    OutputMapper stdOutMapper = null;
    OutputMapper stdErrMapper = null;    
    FileOutputStream fos = null;
    if (logFile != null) {
      try {
        // Opened in append mode, so repeated runs with the same logFile accumulate; stdout and
        // stderr both write into this one stream.
        fos = new FileOutputStream(logFile, true);
        stdOutMapper = new OutputMapper(process.getInputStream(), fos, "stdout");
        stdErrMapper = new OutputMapper(process.getErrorStream(), fos, "stderr");
        stdOutMapper.start();
        stdErrMapper.start();
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
    // Output not sent to a log file is read and discarded so the child never blocks on a full pipe.
    if (stdOutMapper == null) {
      stdOutMapper = new OutputMapper(process.getInputStream(), new NullOutputStream(), "stdout");
      stdOutMapper.start();
    }
    if (stdErrMapper == null) {
      stdErrMapper = new OutputMapper(process.getErrorStream(), new NullOutputStream(), "stderr");
      stdErrMapper.start();
    }

    // Both copiers are joined before waitFor, so the exit code is returned only after the mapped
    // output has been written; an interrupt during either wait destroys the child, keeps the
    // interrupt status and yields -1 instead of an exit code.
    try {
      if (stdOutMapper != null) {
        stdOutMapper.join();
      }
      if (stdErrMapper != null) {
        stdErrMapper.join();
      }
      return process.waitFor();
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
      process.destroy();
      return -1;
    } finally {
      if (fos != null) {
        fos.close();
      }
    }
  }
  /**
   * Execute a command using ProcessBuilder.   Magically handles writing byte stream directly to stdin.
   * If OutputStream is specified then the process error/input streams are combined and redirected to the stream.
   *
   * @param command - List of command elements
   * @param env - Optional environment variables to be passed to process
   * @param workingDir - Optional working directory during exec
   * @param os  - OutputStream (not closed by this routine).  May be null or a null OutputStream.
   * @return - Exit code
   * @throws IOException
   */
  public static int exec(List<String> command, Map<String, String> env, File workingDir, OutputStream os)
         throws IOException {
      // Passing null input means nothing is written to the child's stdin.
      return exec(command, env, workingDir, null, os);
  }
  /**
   * Note, a more sophisticated write is needed to handle subprocesses with long running
   * and chatty streams.   Consider sub-classing ProcessBuilder to trigger a reader and 
   * writer thread to handle all this detail.
   */
    private static class NullOutputStream extends OutputStream {
        /**
         * Every byte is discarded, so a caller passing a null stream still has the child's output
         * read and thrown away.
         */
        @Override public void write(int b) throws IOException {
          // ignore
        }
    }

    /**
     * Same setup as the log-file overload, but stderr is folded into stdout, optional input bytes
     * go to the child's stdin, and one OutputMapper copies the merged output into os, which stays
     * open for the caller.
     */
    public static int exec(List<String> command, Map<String, String> env, File workingDir, byte[] input, OutputStream os)
         throws IOException {
        if (os == null) {
            os = new NullOutputStream();
        }
        ProcessBuilder pb = new ProcessBuilder(command);
        if (env != null) {
          Map<String, String> pbEnv = pb.environment();
          for (Map.Entry<String, String> entry : env.entrySet()) {
            pbEnv.put(entry.getKey(), entry.getValue());
          }
        }
        pb.directory(workingDir);
        // With the error stream merged, one copier handles all output and stderr text lands in os
        // interleaved with stdout.
        pb.redirectErrorStream(true);
        Process process = pb.start();
        // Write or flush failures on stdin are swallowed, so a child that exits early without
        // reading still yields its exit code.
        if (input != null) {
          try {
            process.getOutputStream().write(input);
            process.getOutputStream().flush();
          } catch (Exception e) {
            // ignore
          }
        }
        try {
          process.getOutputStream().close();
        } catch (IOException e) {
          // ignore
        }

   OutputMapper mapper = null;
    try {
      mapper = new OutputMapper(process.getInputStream(), os, "stdout");
      mapper.start();
    } catch (Throwable t) {
      t.printStackTrace();
    }

    try {
      // Joining before waitFor makes sure everything written to os is complete when the exit code
      // is returned.
      mapper.join();
      return process.waitFor();
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
      process.destroy();
      return -1;
    }
  }
  /**
  * This method executes simple command where there is no interaction with the command.
  */
  public static String exec(List<String> commandList, Map<String, String> env, File workingDir, byte[] input)
  throws IOException {
  ByteArrayOutputStream os = new ByteArrayOutputStream();
  logger.log(Level.FINE, "invoking " + AbUtil.join(commandList, " "));
  // Both branches send output into the in-memory buffer; the exit code is dropped, so callers see
  // only the text.
  if (input != null ) exec(commandList, env, workingDir, input, os);
  else exec(commandList, env, workingDir, os);

  logger.log(Level.FINE, "exec completed");
  // Decodes the buffered bytes with the platform default charset.
  ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
  BufferedReader br = new BufferedReader(new InputStreamReader(is));
  String line = null;
  StringBuilder sb = new StringBuilder();

  // readLine drops "\n", "\r\n" or "\r", and each line is re-added with "\n". For example, output
  // bytes "a\r\nb" become "a\nb\n", and empty output returns "".
  while ((line = br.readLine()) != null) {
      logger.log(Level.FINER, ">>> " + line);
      sb.append(line).append("\n");
  }
  return sb.toString();
  }
}
