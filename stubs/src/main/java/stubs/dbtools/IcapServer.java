/*
 * Stand-in for the ICAP antivirus server the dbtools icap client (AVClient) talks to. Listens on
 * loopback, answers each RESPMOD request: after the preview it replies "100 Continue", then reads
 * the rest of the content until the client goes quiet, and answers 200 with an
 * X-Infection-Found header when the content, or an entry of the zip it is, holds the EICAR test
 * string, else 204 No Content.
 * Start: java stubs.dbtools.IcapServer [port]   (port 0 or none: any free port, printed).
 */
package stubs.dbtools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Loopback ICAP server that flags the EICAR test string.
 */
public class IcapServer implements AutoCloseable {
  /** The standard antivirus test string. */
  public static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

  private final ServerSocket m_server;
  private final Thread m_thread;
  private volatile boolean m_running = true;
  /** Idle time after which the content is taken as complete. */
  private int m_idleMillis = 300;

  public IcapServer(int port) throws IOException {
    m_server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    m_thread = new Thread(this::serve, "icap-stand-in");
    m_thread.setDaemon(true);
    m_thread.start();
  }

  public int getPort() {
    return m_server.getLocalPort();
  }

  private void serve() {
    while (m_running) {
      try {
        Socket s = m_server.accept();
        Thread t = new Thread(() -> handle(s), "icap-conn");
        t.setDaemon(true);
        t.start();
      } catch (IOException e) {
        if (!m_running) {
          return;
        }
      }
    }
  }

  private void handle(Socket s) {
    try (Socket sock = s) {
      InputStream in = sock.getInputStream();
      OutputStream out = sock.getOutputStream();
      String icapHeader = readBlock(in);
      if (icapHeader == null || !icapHeader.startsWith("RESPMOD")) {
        out.write("ICAP/1.0 405 Method Not Allowed\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        return;
      }
      // encapsulated request and response headers, each ending with an empty line
      readBlock(in);
      readBlock(in);
      ByteArrayOutputStream content = new ByteArrayOutputStream();
      // preview: a size line in hex, then that many bytes
      String size = readLine(in);
      int previewLen = 0;
      try {
        previewLen = Integer.parseInt(size.trim(), 16);
      } catch (NumberFormatException e) {
        previewLen = 0;
      }
      byte[] preview = in.readNBytes(previewLen);
      content.write(preview);
      sock.setSoTimeout(m_idleMillis);
      drain(in, content);
      out.write("ICAP/1.0 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
      out.flush();
      ByteArrayOutputStream rest = new ByteArrayOutputStream();
      drain(in, rest);
      content.write(rest.toByteArray());
      String body = new String(content.toByteArray(), StandardCharsets.ISO_8859_1);
      // the file itself: the preview, then the data of the rest's chunks
      String file = new String(preview, StandardCharsets.ISO_8859_1)
                    + new String(dechunk(rest.toByteArray()), StandardCharsets.ISO_8859_1);
      String reply;
      if (body.contains(EICAR) || zipHoldsEicar(file.getBytes(StandardCharsets.ISO_8859_1))) {
        reply = "ICAP/1.0 200 OK\r\nISTag: \"stand-in\"\r\n"
                + "X-Infection-Found: Type=0; Resolution=2; Threat=EICAR Test String;\r\n"
                + "Encapsulated: null-body=0\r\n\r\n";
      } else {
        reply = "ICAP/1.0 204 No Content\r\nISTag: \"stand-in\"\r\nEncapsulated: null-body=0\r\n\r\n";
      }
      out.write(reply.getBytes(StandardCharsets.US_ASCII));
      out.flush();
    } catch (IOException e) {
      // client went away
    }
  }

  /** Whether the data is a zip with an entry holding the EICAR test string. */
  private static boolean zipHoldsEicar(byte[] data) {
    try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(data))) {
      for (ZipEntry e = z.getNextEntry(); e != null; e = z.getNextEntry()) {
        if (new String(z.readAllBytes(), StandardCharsets.ISO_8859_1).contains(EICAR)) {
          return true;
        }
      }
    } catch (IOException e) {
      // not a zip, or cut short
    }
    return false;
  }

  /** The data of a chunked body: each chunk is a hex size line, that many bytes and a line end; size 0 ends it. */
  private static byte[] dechunk(byte[] body) throws IOException {
    ByteArrayInputStream in = new ByteArrayInputStream(body);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (String size = readLine(in); size != null && size.trim().matches("[0-9a-fA-F]+") && Integer.parseInt(size.trim(), 16) > 0;
         size = readLine(in)) {
      out.write(in.readNBytes(Integer.parseInt(size.trim(), 16)));
      readLine(in);
    }
    return out.toByteArray();
  }

  /** Reads until the client is idle for the set time or closes. */
  private static void drain(InputStream in, ByteArrayOutputStream to) throws IOException {
    byte[] buf = new byte[16 * 1024];
    while (true) {
      int n;
      try {
        n = in.read(buf);
      } catch (SocketTimeoutException e) {
        return;
      }
      if (n < 0) {
        return;
      }
      to.write(buf, 0, n);
    }
  }

  private static String readLine(InputStream in) throws IOException {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = in.read()) >= 0) {
      if (c == '\n') {
        break;
      }
      if (c != '\r') {
        sb.append((char) c);
      }
    }
    return c < 0 && sb.length() == 0 ? null : sb.toString();
  }

  /** Reads header lines up to an empty line. */
  private static String readBlock(InputStream in) throws IOException {
    StringBuilder sb = new StringBuilder();
    String line;
    while ((line = readLine(in)) != null && !line.isEmpty()) {
      sb.append(line).append('\n');
    }
    return line == null && sb.length() == 0 ? null : sb.toString();
  }

  @Override
  public void close() throws IOException {
    m_running = false;
    m_server.close();
  }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
    IcapServer server = new IcapServer(port);
    System.out.println("ICAP stand-in listening on 127.0.0.1:" + server.getPort());
    server.m_thread.join();
  }
}
