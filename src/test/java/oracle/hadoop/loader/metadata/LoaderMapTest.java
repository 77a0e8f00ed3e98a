/*
 * LoaderMap main -convert: a loader map file becomes an ordered configuration XML file; a map that
 * breaks loaderMap.xsd and an existing output file are refused.
 */
package oracle.hadoop.loader.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.hadoop.loader.OraLoaderException;

import org.apache.hadoop.conf.Configuration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the -convert command of LoaderMap.main in the same JVM and reads its output back through a
 * Hadoop Configuration.
 */
class LoaderMapTest
{
  @TempDir
  File dir;

  /**
   * The expected columnNames value, EMPNO,HIREDATE, follows the order of these two COLUMN
   * elements. Only HIREDATE carries a format attribute.
   */
  private static final String MAP = "<?xml version=\"1.0\"?>\n<LOADER_MAP>\n"
    + " <SCHEMA>SCOTT</SCHEMA>\n <TABLE>EMP</TABLE>\n"
    + " <COLUMN field=\"empno\">EMPNO</COLUMN>\n"
    + " <COLUMN field=\"hired\" format=\"yyyy-MM-dd\">HIREDATE</COLUMN>\n</LOADER_MAP>\n";

  @Test
  void convertWritesLoaderMapProperties() throws Exception
  {
    File map = new File(dir, "map.xml");
    Files.write(map.toPath(), MAP.getBytes(StandardCharsets.UTF_8));
    File out = new File(dir, "conf.xml");
    // The arguments are the command, then the map file to read, then the configuration file to
    // write.
    LoaderMap.main(new String[] { "-convert", map.getPath(), out.getPath() });

    // Passing false keeps Hadoop's default resources out, so every value read below comes from the
    // converted file.
    Configuration conf = new Configuration(false);
    conf.addResource(out.toURI().toURL());
    // The target table joins SCHEMA and TABLE with a dot, so SCOTT and EMP give SCOTT.EMP.
    assertEquals("SCOTT.EMP", conf.get("oracle.hadoop.loader.loaderMap.targetTable"));
    assertEquals("EMPNO,HIREDATE", conf.get("oracle.hadoop.loader.loaderMap.columnNames"));
    assertEquals("hired", conf.get("oracle.hadoop.loader.loaderMap.HIREDATE.field"));
    assertEquals("yyyy-MM-dd", conf.get("oracle.hadoop.loader.loaderMap.HIREDATE.format"));

    // the output is never overwritten
    OraLoaderException e = assertThrows(OraLoaderException.class,
      () -> LoaderMap.main(new String[] { "-convert", map.getPath(), out.getPath() }));
    // The refusal's message has to name the output path that already exists.
    assertTrue(e.getMessage().contains(out.getPath()), e.getMessage());
  }

  @Test
  void mapBreakingTheSchemaIsRefused()
  {
    // TABLE is required by loaderMap.xsd
    String bad = "<LOADER_MAP><SCHEMA>SCOTT</SCHEMA><COLUMN>EMPNO</COLUMN></LOADER_MAP>";
    // Reading this map has to throw OraLoaderException; no output file is involved here.
    assertThrows(OraLoaderException.class, () -> LoaderMap.newLoaderMap(new StringReader(bad), true));
  }
}
