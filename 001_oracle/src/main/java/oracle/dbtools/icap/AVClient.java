/*
 * Client for an ICAP antivirus service. Each scan opens a socket, sends a RESPMOD request that
 * encapsulates HTTP request and response headers, sends a preview of the content and reads the
 * server's reply. Only a 100 status lets it stream the remaining content in chunks and read the
 * final header, which AVRespond classifies as infected or clean. Socket and streams live in
 * instance fields set by connect and cleared by disconnect, so one instance cannot run two scans
 * at once. Connection, write and read failures surface as ICAPUnavailableException, which the
 * public scan methods turn into STATUS.UNAVAILABLE.
 */
package oracle.dbtools.icap;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AVClient
{



	public enum STATUS
	{
		CLEAN, INFECTED, UNAVAILABLE
	}

	public static final int DEFAULT_PORT = 1344;

	public final static String POLICY_SCAN = "SCAN";
	public final static String POLICY_SCANREPAIRDELETE = "SCANREPAIRDELETE";

	private String servername = null;
	private int port = DEFAULT_PORT;
	private String scanpolicy = POLICY_SCAN;

	private Socket socket = null;

	private DataOutputStream output = null;
	private BufferedReader input = null;

	/**
	 * Used both as the Preview header value and as the number of bytes sent before waiting for the
	 * server's first reply.
	 */
	protected int previewSize = 512;
	protected int allow = 204;

	private final static Logger LOG = Logger.getLogger(AVClient.class.getName());
	private boolean _printInfections = false;
	private boolean _debug = false;
	private String _infectionString;

	private static String END_OF_CHUNK = "\r\n0\r\n";

	/**
	 * Static, so setTimeout on any instance changes the connect timeout, in milliseconds, for all
	 * instances.
	 */
	private static int _timeout = 1000;

	public AVClient(String server_name, int the_port, String scan_policy)
	{
		servername = server_name;
		port = the_port;
		scanpolicy = scan_policy;
	}

	public String getInfectionText()
	{
		return _infectionString;
	}

	public void setDebug(boolean debug)
	{
		_debug = debug;
	}

	public void setPrintInfect(boolean print)
	{
		_printInfections = print;
	}

	public void setTimeout(int timeout)
	{
		_timeout = timeout;
	}

	private STATUS scanStream(InputStream in, long length) throws IOException
	{
		byte buffer[] = new byte[16 * 1024];
		int numRead = 0;
		int the_return = 0;
		AVRespond avResponse = new AVRespond();

		// The preview step reads up to previewSize bytes, sends that slice of the buffer followed
		// by a zero-length terminator, and then blocks until the server's first header block
		// arrives.
		numRead = in.read(buffer, 0, previewSize);
		String header = "";
		if (numRead > 0)
		{
			send(buffer, 0, numRead);
		}
		debug("Sent preview");
		send("0\r\n\r\n");
		header = recieve();

		// Only a reply starting with "ICAP/1.0 100" lets the scan go on; any other status raises
		// ICAPUnavailableException, which callers map to UNAVAILABLE.
		if (avResponse.canContinue(header))
		{
			try
			{
				// read returns -1 at end of stream, which ends the loop; each block goes out as
				// one chunk through the byte send, and a zero-length chunk then ends the body.
				while ((numRead = in.read(buffer, 0, buffer.length)) >= 0)
				{
					send(buffer, 0, numRead);
				}
				send("0\r\n\r\n");

				output.flush();
				debug("Waiting on response...." + the_return);
				header = recieve();
			} catch (SocketException e)
			{
				// If the connection fails while streaming, the server's reply is still read, so a
				// verdict sent early can be returned.
				header = recieve();
			}

			// The verdict depends only on an X-Infection-Found line; the whole header block is
			// kept for getInfectionText.
			if (avResponse.isInfected(header))
			{
				_infectionString = header;
				if (_printInfections)
				{
					System.err.println(header);
				}
				return STATUS.INFECTED;
			} else
			{
				return STATUS.CLEAN;
			}
		} else
		{
			throw new ICAPUnavailableException(new RuntimeException("Can't connect"));
		}
	}


	public STATUS  scanInputStream(InputStream in, String filename, long length) throws IOException
	{
		debug("Scanning Stream:" + filename + ":" + length);
		// connect reuses a socket left open, and the finally block resets every connection field
		// so the next scan reconnects.
		try
		{
			connect(servername);
			setupHeader(filename);
			return scanStream(in, length);
		} catch(ICAPUnavailableException e) {
			System.err.println("UNAVAILABLE ERROR:");
			e.printStackTrace();
			return STATUS.UNAVAILABLE;
		} finally
		{
			disconnect();
		}

	}


	public STATUS scanfile(String file_name) throws IOException
	{
		InputStream is = null;
		try
		{
			debug("Scanning:" + file_name);
			long file_length = 0;
			File file = new File(file_name);
			// A missing file throws before any connection is made, and the finally block then has
			// nothing open to release.
			if (!file.exists())
			{
				throw new FileNotFoundException();
			}

			connect(servername);
			setupHeader(file_name);

			is = new FileInputStream(file);
			return scanStream(is, file_length);

		} catch (ICAPUnavailableException  e) {
			return STATUS.UNAVAILABLE;
		}
		finally
		{
			disconnect();
			close(is);
		}

	}

	private void debug(String string)
	{
		if (_debug)
		{
			System.out.println(string);
		}
		LOG.fine(string);
	}

	private void setupHeader(String file_name)
	{
		debug("Setting up:" + file_name);
		String reqheader = "GET http://scanner.example/" + file_name + " HTTP/1.1\r\n"
			+ "MIME-Version: 1.0\r\n"
			+ "Host: scapi.symantec.com\r\n"
			+ "\r\n";

		String resheader = "HTTP/1.1 200 OK\r\n" + "MIME-Version: 1.0\r\n" + "Transfer-Encoding: chunked\r\n" + "\r\n";

		// The Encapsulated offsets place the request header at 0, the response header right after
		// it and the body after both. Example: a 100-character request header and a 60-character
		// response header give 0, 100 and 160.
		String header =
			"RESPMOD icap://"
				+ servername
				+ ":"
				+ port
				+ "/AVSCAN"
				+ "?action="
				+ scanpolicy
				+ " ICAP/1.0\r\n"
				+ "Host: "
				+ servername
				+ ":"
				+ port
				+ "\r\n"
				+ "MIME-Version: 1.0\r\n"
				+ "Preview: "
				+ previewSize
				+ "\r\n"
				+ "Service: DB Service Scanner 1.1\r\n"
				+ "Encapsulated: req-hdr="
				+ 0
				+ " res-hdr="
				+ reqheader.length()
				+ " res-body="
				+ (reqheader.length() + resheader.length())
				+ "\r\n"
				+ "\r\n";

		send(header);
		send(reqheader);
		send(resheader);
	}

	private void connect(String host)
	{

		int response = 0;
		if (socket == null)
		{
			try
			{
				// The host is resolved on every new connection, and the timeout applies only to
				// establishing it. Replies are decoded as UTF-8 lines.
				InetAddress ip_address = InetAddress.getByName(host);
				InetSocketAddress iSockAddress = new InetSocketAddress(ip_address, port);

				socket = new Socket();
				socket.connect(iSockAddress, _timeout);
				output = new DataOutputStream(socket.getOutputStream());
				input = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			} catch (IOException e)
			{
				throw new ICAPUnavailableException(e);
			}

		}
	}

	private void send(byte[] b, int off, int len) throws IOException
	{
		send(Integer.toHexString(len) + "\r\n");
		output.write(b, 0, len);
		send("\r\n");

	}

	private int send(String str)
	{
		int response = 0;
		try
		{
			// DataOutputStream.writeBytes writes only the low byte of each char, so only
			// single-byte characters go out unchanged. Any write failure becomes
			// ICAPUnavailableException.
			output.writeBytes(str);
			output.flush();
		} catch (IOException e)
		{
			throw new ICAPUnavailableException(e);
		}

		debug("SENDING\n____________________\n" + str + "\n____________________\n");
		return response;
	}

	private void disconnect()
	{

		try
		{
			// Fields are nulled after closing so that connect sees no socket and opens a new one
			// on the next scan.
			close(input, output);
			if (socket != null)
			{
				socket.close();
			}
			socket = null;
			input = null;
			output = null;
		} catch (IOException e)
		{
			LOG.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	// reads lines up to and including the first empty line
	private String recieve()
	{
		// The non-empty seed lets the loop start; it then reads until the empty line that ends a
		// header block, and that empty line is included in the result.
		String value = "  ";
		String the_message = new String();
		try
		{
			while (value.length() != 0)
			{
				value = input.readLine();
				if (value == null)
				{
					throw new IOException("Connection closed before end of header");
				}
				the_message += value + "\n";
			}
		} catch (IOException e)
		{
			LOG.log(Level.SEVERE, e.getMessage(), e);
			throw new ICAPUnavailableException(e);
		}

		debug("RECEIVED\n____________________\n" + the_message + "\n____________________\n");
		return the_message;
	}

	private final static void close(Closeable... closeables)
	{
		// Null arguments are skipped, and close errors are ignored so that one failing stream does
		// not stop the others from closing.
		if (closeables != null)
		{
			for (Closeable closeable : closeables)
			{
				if (closeable != null)
				{
					try
					{
						closeable.close();
					} catch (IOException e)
					{
						// ignore
					}
				}
			}
		}
	}

}
