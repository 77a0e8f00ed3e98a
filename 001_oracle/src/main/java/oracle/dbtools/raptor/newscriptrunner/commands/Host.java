/*
 * Runs the text after the command word as an operating system process and writes its standard
 * output, then any error output, to the context. On Windows the text is passed through cmd.exe /C;
 * elsewhere it goes to Runtime.exec(String), which splits it on whitespace. Standard output is
 * read on the calling thread while an ErrorThread drains the error stream at the same time, so
 * that neither pipe can fill and stall the child. After output ends, the error thread is joined
 * and the process waited for before the error text is appended. The process is destroyed in every
 * case.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.javatools.util.PlatformUtils;

public class Host extends CommandListener {
	public Host() {
		super();
	}

	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		Runtime rt = Runtime.getRuntime();
		String command = "";
		int getSpace = cmd.getSql().indexOf(" ");
		if (getSpace == -1) {
			ctx.write(Messages.getString("HOST_NO_ARGUMENT")); 
			return true;
		} else {
			// The substring keeps the leading space, so "host ls -l" yields " ls -l".
			command = cmd.getSql().substring(getSpace);

		}
		// Put command in a string array to make it easier for windows

		String[] commandArray = { "cmd.exe", "/C", command + " " };
		BufferedInputStream bis = null;
		Process p = null;
		try {

			if (PlatformUtils.isWindows()) {
				p = rt.exec(commandArray);
			} else {
				p = rt.exec(command);
			}
			// Closing the child's input means a child that reads input sees end of stream rather
			// than waiting for input.
			p.getOutputStream().close();
			int bufSize = 4096;
			bis = new BufferedInputStream(p.getInputStream(), bufSize);
			byte[] buffer = new byte[bufSize];
			InputStream errStream = p.getErrorStream();
			// read the error stream on its own thread while the output is read here
			ErrorThread errorThread = new ErrorThread(errStream);
			errorThread.start();
			ByteArrayOutputStream bufferStore = new ByteArrayOutputStream();

			int len;
			boolean written = false;
			while ((len = bis.read(buffer, 0, bufSize)) != -1) {
				bufferStore.write(buffer, 0, len);
				written = true;
			}
			bufferStore.flush();
			if (written) {
				ctx.write(bufferStore.toString());
			}
			try {
				// Joining first guarantees that op, which the other thread writes, is complete and
				// visible before it is read.
				errorThread.join();
				p.waitFor();
				ctx.write(errorThread.getOp());// write errorout to ctx.write
			} catch (InterruptedException e) {
				Logger.getLogger(this.getClass().getName()).log
		        (Level.WARNING, e.getStackTrace()[0].toString(), e);
				Thread.currentThread().interrupt();
			}
		} catch (Exception e) {
			Logger.getLogger(this.getClass().getName()).log
	        (Level.WARNING, e.getStackTrace()[0].toString(), e);
			// Exec or read failures are logged and also reported as text, and the method still
			// returns true.
			ctx.write(e.toString() + "\n");
	        } finally {
			if (p != null) {
				p.destroy();
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					
				}
			}
		}
		return true;
	}

	
	private class ErrorThread extends Thread {

		private java.io.InputStream errStream; // Command errorOut stream
		/**
		 * Stays empty unless the error stream produced at least one byte, so getOp then adds
		 * nothing to the output.
		 */
		private String op = "";

		public ErrorThread(java.io.InputStream inerrStream) {
			super();
			errStream = inerrStream;
		}

		public String getOp() {
			String retVal = op;
			if (retVal.equals("")) {
				return "";
			} else {
				// The leading newline makes the error block start on its own line after any
				// standard output.
				return "\n" + retVal; // needs to be an own line
			}
		}

		@Override
		public void run() {
			BufferedInputStream bis = new BufferedInputStream(errStream);
			int i = 0;
			boolean dataRead = false;
			try {
				
				java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
				byte data[] = new byte[16384];
				 int nRead;
				while ((nRead = bis.read(data, 0, data.length)) != -1) {
					buffer.write(data, 0, nRead); // buffer everything up
					dataRead = true;
				}
				buffer.flush();
				if (dataRead) {
					op = Messages.getString("THERE_WAS_ERROROUT");  
					op += System.getProperty("line.separator") + buffer.toString(); 
				}
			} catch (IOException e) {
				Logger.getLogger(this.getClass().getName()).log
		        (Level.WARNING, e.getStackTrace()[0].toString(), e);
			} finally {
				try {
					bis.close();
				} catch (IOException e) {
					
				}
			}
		}
	}

}
