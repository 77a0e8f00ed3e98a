/*
 * Stand-in for the upload host the dbtools data-loading batch reaches over SFTP: an SSH server
 * from Apache MINA SSHD on loopback with its SFTP subsystem, serving one folder as "/", and one
 * user and password.
 * Start: java stubs.dbtools.SftpServer <port> <root folder> <user> <password>
 */
package stubs.dbtools;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Loopback SFTP server over one folder.
 */
public class SftpServer implements AutoCloseable {
  private final SshServer m_sshd;

  public SftpServer(int port, Path root, String user, String password) throws IOException {
    m_sshd = SshServer.setUpDefaultServer();
    m_sshd.setHost(InetAddress.getLoopbackAddress().getHostAddress());
    m_sshd.setPort(port);
    Path key = Files.createTempFile("sftp-stand-in", ".key");
    Files.delete(key);
    m_sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(key));
    m_sshd.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
    m_sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
    m_sshd.setFileSystemFactory(new VirtualFileSystemFactory(root.toAbsolutePath()));
    m_sshd.start();
  }

  public int getPort() {
    return m_sshd.getPort();
  }

  @Override
  public void close() throws IOException {
    m_sshd.stop(true);
  }

  public static void main(String[] args) throws Exception {
    if (args.length != 4) {
      System.err.println("usage: SftpServer <port> <root folder> <user> <password>");
      System.exit(1);
    }
    SftpServer s = new SftpServer(Integer.parseInt(args[0]), Paths.get(args[1]), args[2], args[3]);
    System.out.println("SFTP stand-in listening on 127.0.0.1:" + s.getPort() + " serving " + args[1]);
    Thread.currentThread().join();
  }
}
