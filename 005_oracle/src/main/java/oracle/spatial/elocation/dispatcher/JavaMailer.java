/*
 * Sends the dispatcher's emergency mails (a server of a pool stopped answering) to the
 * administrator through an SMTP host ("host" or "host:port", port 25 by default), speaking plain
 * SMTP.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import oracle.spatial.elocation.util.Logger;

/**
 * Plain SMTP sender with fixed sender, recipient and host.
 */
public class JavaMailer {
    private static Logger log = Logger.getLogger(JavaMailer.class.getName());
    private String from;
    private String to;
    private String smtpHost;

    public JavaMailer(String from, String to, String smtpHost) {
        this.from = from;
        this.to = to;
        this.smtpHost = smtpHost;
    }

    /** Sends one mail; a failure is logged and gives false. */
    public boolean send(String subject, String text) {
        String host = smtpHost;
        int port = 25;
        // The port text must be a number: parseInt runs before the try, so a bad port throws
        // NumberFormatException out of send instead of giving false. For example, "relay:2525"
        // gives host "relay" and port 2525, and a colon at index 0 is not split.
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        // The socket is closed on every path, including a failed reply.
        try (Socket s = new Socket(host, port)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
            // Autoflush acts only on println, so each print is followed by an explicit flush.
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            // The server greets with 220 before it accepts any command.
            expect(in, "220");
            command(out, in, "HELO dispatcher", "250");
            command(out, in, "MAIL FROM:<" + from + ">", "250");
            command(out, in, "RCPT TO:<" + to + ">", "250");
            command(out, in, "DATA", "354");
            // Doubling a dot at the start of each line keeps the lone "." line as the only end of
            // the data; "\n.x" is sent as "\n..x".
            out.print("From: " + from + "\r\nTo: " + to + "\r\nSubject: " + subject + "\r\n\r\n" +
                      text.replace("\n.", "\n..") + "\r\n.\r\n");
            out.flush();
            expect(in, "250");
            command(out, in, "QUIT", "221");
            return true;
        } catch (Exception e) {
            log.error("could not send mail to " + to + " through " + smtpHost + ": " + e);
            return false;
        }
    }

    private static void command(PrintWriter out, BufferedReader in, String cmd, String code) throws Exception {
        out.print(cmd + "\r\n");
        out.flush();
        expect(in, code);
    }

    /**
     * Each line of a reply must start with code; "250-a" then "250 b" are read as one reply,
     * ending at the line without '-' in its fourth character.
     */
    private static void expect(BufferedReader in, String code) throws Exception {
        String line;
        do {
            line = in.readLine();
            if (line == null || !line.startsWith(code))
                throw new Exception("SMTP: expected " + code + ", got " + line);
        } while (line.length() > 3 && line.charAt(3) == '-');
    }
}
