/*
 * Tests the native helper add-in on a machine without its library: initialize leaves it unloaded
 * and every entry point takes its fallback.
 */
package oracle.ide.natives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.natives.registry.RegistryNotAvailableException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NativeHandlerTest {
  @Test
  void withoutTheLibraryEveryCallFallsBack(@TempDir Path dir) throws Exception {
    // The temporary directory is empty, so initialize finds no library to load and every call
    // below has to take its fallback path.
    NativeHandler.setLibDirectory(dir.toString() + "/");
    new NativeHandler().initialize();
    assertFalse(NativeHandler.isLoaded());
    // The fallback timer counts in milliseconds: the frequency is 1000 ticks per second, and a
    // tick must lie within 10 seconds of System.currentTimeMillis.
    assertEquals(1000, NativeHandler.getHiPerfFreq());
    long t = NativeHandler.getHiPerfTick();
    assertTrue(Math.abs(t - System.currentTimeMillis()) < 10000);
    assertThrows(RegistryNotAvailableException.class, NativeHandler::getRegistry);
    assertThrows(UnsupportedOperationException.class, () -> NativeHandler.openDocument("a.txt"));
  }

  @Test
  void aBrokenLibraryFileLeavesItUnloaded(@TempDir Path dir) throws Exception {
    // The library name depends on the architecture: "idenative64" on amd64 and "idenative"
    // otherwise. System.mapLibraryName turns it into the platform file name, for example
    // libidenative64.so on Linux.
    String name = "amd64".equals(System.getProperty("os.arch")) ? "idenative64" : "idenative";
    // Three bytes are not a loadable library, so loading fails, and initialize must leave the
    // handler unloaded instead of throwing.
    Files.write(dir.resolve(System.mapLibraryName(name)), new byte[] { 1, 2, 3 });
    NativeHandler.setLibDirectory(dir.toString() + "/");
    new NativeHandler().initialize();
    assertFalse(NativeHandler.isLoaded());
  }
}
