/*
 * CounterManager main: prints the loader's counter groups and counters with the display names of
 * the OraLoaderResource bundle.
 */
package oracle.hadoop.loader;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CounterManagerTest
{
  @Test
  void mainPrintsCounterDisplayNames()
  {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try
    {
      CounterManager.main(new String[0]);
    }
    finally
    {
      System.setOut(old);
    }
    String out = buf.toString();
    assertTrue(out.contains("INPUT_ERROR = Input Errors"), out);
    assertTrue(out.contains("INPUT_ERROR.SKIPPED_RECORDS = Rejected records"), out);
  }
}
