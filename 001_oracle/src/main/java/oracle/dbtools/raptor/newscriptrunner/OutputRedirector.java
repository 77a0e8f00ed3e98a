/*
 * Runs as its own thread that reads text lines from a piped stream and copies them in batches to a
 * Swing document, a log page and a progress panel. The constructor wraps the pipe in a UTF-8 line
 * reader. run loops until the pipe ends or stopRun is called, appending each batch at the document
 * end and scrolling the editor to the last row. The editor is made editable for the run and set
 * read-only again in the finally block, with every editor call made on the event thread through
 * invokeAndWait.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.log.LogPage;
import oracle.javatools.dialogs.progress.ProgressPanel;
import oracle.javatools.editor.BasicEditorPane;

public class OutputRedirector extends Thread {
	private Logger logger = Logger.getLogger(OutputRedirector.class
			.getName());
	private PipedInputStream _in;
	private Document _text;
	private String _line = "";
	private BufferedReader _reader;
	/**
	 * Batch size bound: the inner loop runs for i from 0 through this value inclusive, so one
	 * batch holds up to 51 lines before it is shown.
	 */
	private final int DISPLAY_NUMBER_OF_LINES = 50;
	private BasicEditorPane _editor;
	private LogPage _logPage;
	private ProgressPanel _progress;
	private Exception stopRunning;
	private volatile boolean doStop = false;
	public static final String OUTPUTREADER_ENCODING = "UTF-8";

	public OutputRedirector(PipedInputStream in, LogPage logPage) {
		this(in, null, null, logPage);
	}

	public OutputRedirector(PipedInputStream in, Document textPanelArea,
			BasicEditorPane editor) {
		this(in, textPanelArea, editor, null);
	}

	public OutputRedirector(PipedInputStream in, Document textPanelArea,
			BasicEditorPane editor, LogPage logPage) {
		_in = in;
		_text = textPanelArea;
		_editor = editor;
		_logPage = logPage;
		try {
			_reader = new BufferedReader(new InputStreamReader(_in,
					OUTPUTREADER_ENCODING));
		} catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(java.util.logging.Level.WARNING,e.getStackTrace()[0].toString(),e);
		}
	}

	public void run() {

		StringBuffer chunk = new StringBuffer();
		boolean forcePrint = false;
		if (_editor != null) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						_editor.setEditable(true);
					}
				});
			} catch (InterruptedException e1) {
				logger.log(Level.SEVERE, "run", e1);
			} catch (InvocationTargetException e1) {
				logger.log(Level.SEVERE, "run", e1);
			}
		}
		try {
			while ((_line != null)) {
				for (int i = 0; i <= DISPLAY_NUMBER_OF_LINES && !forcePrint; i++) {
					// After stopRun, this check leaves both loops through the catch block, so the
					// finally block still flushes whatever was already buffered.
					if(doStop) throw stopRunning;
					_line = _reader.readLine();
					if (_line != null){
						
						// A line that reads force_print once trimmed ends the batch early and is
						// not shown. _line is blanked so the outer loop keeps going, and
						// forcePrint is cleared after the batch is flushed.
						if(_line.trim().equals("force_print")){
							_line = "";
							forcePrint =true;
						}
						if(!forcePrint){
						    chunk.append(_line + "\n");
                        }
					}
					else{
						break;
					}
				}
				if (_text != null) {
					_text.insertString(_text.getLength(), chunk.toString(),
							null);
				}
				// An early flush with nothing buffered is skipped for the log page only; the
				// document still gets the empty insert.
				if(_logPage != null && !((forcePrint && (chunk.length() <=0)))){
					_logPage.log(chunk.toString()+"\n");	
				}
				
				if(_progress !=null){
					final String msg = chunk.toString();
					SwingUtilities.invokeLater(
							new Runnable() {
								public void run() {
									// Shows at most the first 40 characters of the batch. An empty
									// batch leaves the message unchanged.
									if (msg.length() > 0&& msg.length()>40)
										_progress.setMessage(msg.substring(0,40));
									else if(msg.length() > 0 )
										_progress.setMessage(msg);
								}
							});
				}
				chunk = null;
				chunk = new StringBuffer();
				moveToLastRow();
				forcePrint = false;
			}
		} catch (Exception e) {
			logger.info("Output Pipe finished");
		} finally {
			// Flushes lines read before a stop or a read failure. After a normal end of stream the
			// batch has already been flushed and is empty here.
			try {
				if (_text != null) {
					_text.insertString(_text.getLength(), chunk.toString(),
							null);
				}
				if(_logPage != null){
					_logPage.log(chunk.toString()+"\n");	
				}
			} catch (BadLocationException e) {
				logger.log(Level.SEVERE, "run", e);
			}
			moveToLastRow();
			if (_editor != null) {
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							_editor.setEditable(false);
						}
					});
				} catch (InterruptedException e) {
					logger.log(Level.SEVERE, "run", e);
				} catch (InvocationTargetException e) {
					logger.log(Level.SEVERE, "run", e);
				}
			}
		}

	}

	public void moveToLastRow() {
		if (_editor != null) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						_editor.setCaretPositionCenter(_editor.getDocument()
								.getLength());
					}
				});
			} catch (InterruptedException e) {
				logger.log(Level.SEVERE, "run", e);
			} catch (InvocationTargetException e) {
				logger.log(Level.SEVERE, "run", e);
			}
		}
	}

	public void setProgressPanel(ProgressPanel progressPanel){
		_progress = progressPanel;
	}
	public void setLogPage(LogPage page){
		_logPage =  page;
	}
	public void stopRun(){
		doStop = true;
	}
}
