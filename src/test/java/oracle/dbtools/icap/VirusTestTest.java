/*
 * Tests the ICAP virus-scan client against the loopback ICAP stand-in: the scan tester's file
 * scan, the EICAR verdict by path and by stream, an unreachable server, and AVRespond's rules.
 */
package oracle.dbtools.icap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.dbtools.IcapServer;

class VirusTestTest {
  static IcapServer server;

  @BeforeAll
  static void start() throws Exception {
    server = new IcapServer(0);
  }

  @AfterAll
  static void stop() throws Exception {
    server.close();
  }

  @Test
  void scanFileReportsCleanAndInfected(@TempDir Path dir) throws Exception {
    File clean = Files.write(dir.resolve("clean.txt"), "just some text\n".getBytes(StandardCharsets.UTF_8)).toFile();
    File eicar = Files.write(dir.resolve("eicar.com"), IcapServer.EICAR.getBytes(StandardCharsets.US_ASCII)).toFile();
    VirusTest v = new VirusTest();
    v.setup("127.0.0.1", server.getPort());
    assertTrue(v.scanFile(clean));
    assertFalse(v.scanFile(eicar));
  }

  @Test
  void streamScanFindsInfectionPastThePreview() throws Exception {
    // the test string sits after the 512-byte preview, so only the streamed rest holds it
    byte[] content = ("x".repeat(2000) + IcapServer.EICAR).getBytes(StandardCharsets.US_ASCII);
    AVClient c = new AVClient("127.0.0.1", server.getPort(), AVClient.POLICY_SCAN);
    assertEquals(AVClient.STATUS.INFECTED, c.scanInputStream(new ByteArrayInputStream(content), "big.bin", content.length));
    assertTrue(c.getInfectionText().contains("X-Infection-Found:"));
  }

  @Test
  void compressedZipPastThePreviewIsInfected() throws Exception {
    // a zip as zips normally are: the entry holding the test string is compressed and comes after
    // 2000 bytes of another entry, so the server sees it only by reading the streamed chunks
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream z = new ZipOutputStream(bytes)) {
      byte[] pad = new byte[2000];
      new Random(1).nextBytes(pad);
      z.putNextEntry(new ZipEntry("pad.bin"));
      z.write(pad);
      z.putNextEntry(new ZipEntry("bad.sql"));
      z.write(("-- " + IcapServer.EICAR + "\n").getBytes(StandardCharsets.US_ASCII));
    }
    byte[] content = bytes.toByteArray();
    AVClient c = new AVClient("127.0.0.1", server.getPort(), AVClient.POLICY_SCAN);
    assertEquals(AVClient.STATUS.INFECTED, c.scanInputStream(new ByteArrayInputStream(content), "up.zip", content.length));
  }

  @Test
  void unreachableServerIsUnavailable(@TempDir Path dir) throws Exception {
    int freePort;
    try (ServerSocket s = new ServerSocket(0)) {
      freePort = s.getLocalPort();
    }
    File f = Files.write(dir.resolve("a.txt"), "abc".getBytes(StandardCharsets.UTF_8)).toFile();
    AVClient c = new AVClient("127.0.0.1", freePort, AVClient.POLICY_SCAN);
    assertEquals(AVClient.STATUS.UNAVAILABLE, c.scanfile(f.getAbsolutePath()));
    // the tester scans each file by path and as a stream; both must come out UNAVAILABLE
    VirusTest v = new VirusTest();
    v.setup("127.0.0.1", freePort);
    assertFalse(v.scanFile(f));
  }

  @Test
  void serverHangingUpBeforeTheVerdictIsUnavailable() throws Exception {
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      // lets the scan go on after the preview, then hangs up without a verdict
      Thread t = new Thread(() -> {
        try (Socket c = s.accept()) {
          c.getOutputStream().write("ICAP/1.0 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
          c.shutdownOutput();
          c.getInputStream().readAllBytes();
        } catch (Exception e) {
          // client gone
        }
      });
      t.setDaemon(true);
      t.start();
      AVClient c = new AVClient("127.0.0.1", s.getLocalPort(), AVClient.POLICY_SCAN);
      byte[] content = "just some text\n".getBytes(StandardCharsets.US_ASCII);
      assertEquals(AVClient.STATUS.UNAVAILABLE, c.scanInputStream(new ByteArrayInputStream(content), "a.txt", content.length));
    }
  }

  @Test
  void respondRules() {
    AVRespond r = new AVRespond();
    assertTrue(r.canContinue("ICAP/1.0 100 Continue\n\n"));
    assertFalse(r.canContinue("ICAP/1.0 204 No Content\n\n"));
    assertTrue(r.isInfected("ICAP/1.0 200 OK\nX-Infection-Found: Type=0\n\n"));
    // the header must start the line and match case
    assertFalse(r.isInfected("ICAP/1.0 200 OK\n x-infection-found: Type=0\n\n"));
  }
}
