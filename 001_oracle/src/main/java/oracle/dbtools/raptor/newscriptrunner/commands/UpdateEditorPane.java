/*
 * Highlights, in the script's editor pane, the lines of the statement being run and removes the
 * highlight when the script ends. beginScript makes a HighlightTracker for the context, and each
 * beginEvent queues a move of the single highlight to the new command's lines. endScript clears
 * the tracker's layer and sets the tracker to null. Because the queued work and endScript both
 * hold LOCK, a highlight that runs after the script ends finds null and does nothing.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.awt.Color;
import java.sql.Connection;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.UtilResources;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;

/**
 * Highlights the statement currently being run in the editor. Highlighting is done
 * on the event thread; clearing at the end of the script is guarded by a lock.
 *
 */
public class UpdateEditorPane extends CommandListener {
    private static final Logger LOGGER = Logger.getLogger( UpdateEditorPane.class.getName());
	private HighlightTracker m_highlighter;
	
	/**
	 * Owns a lazily created layer and style plus the one highlight now shown; m_text is replaced
	 * on each call, so at most one range is highlighted at a time.
	 */
	private static final class HighlightTracker {
		private HighlightLayer m_layer;
		private HighlightStyle m_style;
		private HighlightedText m_text;
		private ScriptRunnerContext m_context;

		private HighlightTracker( ScriptRunnerContext ctx ) {
			m_context = ctx;
		}

		private void highlight( ISQLCommand cmd ) {
			if( init() ) {
				try {
					BasicEditorPane pane = m_context.getEditorComponenet();
					int lineCount = pane.getLineCount();
					int startLine = cmd.getStartLine();
					int endLine = cmd.getEndLine() - 1;
					if( startLine < lineCount && endLine < lineCount ) {
						int start = pane.getLineStartOffset( startLine );
						int end = pane.getLineEndOffset( endLine );
						// The previous statement's highlight is removed before the new one is
						// added.
						if( m_text != null ) {
							m_layer.removeHighlight( m_text );
						}
						if(start==0 && end ==0) {
							//no line offsets: highlight the length of the original SQL
							end = cmd.getSQLOrig().length();
						}
						m_text = m_layer.addHighlight( m_style, start, end );
					}
				} catch( ExpiredTextBufferException e ) {
		             LOGGER.info(e.getLocalizedMessage());
					//it is okay for this to have expired at any point
				} catch( Exception ex){
                    LOGGER.info(ex.getLocalizedMessage());
                }
				
			}
		}

		private void clearHighlights() {
			if( m_layer != null ) {
				try {
					m_layer.removeAllHighlights();
					m_context.getEditorComponenet().destroyHighlightLayer( m_layer );
				} catch( NullPointerException e ) {
					//fine no layer
				} catch( Exception ex) {
	                LOGGER.info(ex.getLocalizedMessage());
	            }
			}
		}

		/**
		 * Builds the layer and style only on the first successful call; with no pane, or a null
		 * layer, m_style stays null and highlight does nothing.
		 */
		private boolean init() {
			if( m_layer == null ) {
				BasicEditorPane pane = m_context.getEditorComponenet();
				if( pane != null ) {
					m_layer = pane.createHighlightLayer();
					if( m_layer != null ) {
						m_style = pane.getHighlightRegistry()
								.createStyle( "current_sql", UtilResources.getString("UpdateEditorPane_1"), 1, null, new Color( 247, 247, 247 ) );
					}
				}
			}
			return ( m_style != null );
		}
	}

	/**
	 * Static, so one lock is shared by every instance.
	 */
	private static Object LOCK = new Object();
	@Override
	public void beginEvent(final Connection conn, final ScriptRunnerContext ctx, final ISQLCommand cmd) {
	    SwingUtilities.invokeLater(new Runnable() {
        	@Override
			public void run()
			{
        		synchronized(LOCK){
					// Null before beginScript and after endScript, which stops a late queued task
					// from creating a new layer.
					if(m_highlighter!=null)
						m_highlighter.highlight(cmd);
				}
			}
	    });
	}

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
	}

	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		return false;
	}

	public void beginScript(Connection conn, ScriptRunnerContext ctx) {
		// Each script gets a new tracker and therefore its own layer.
		m_highlighter = new HighlightTracker( ctx );			
	}

	public void endScript(Connection conn, ScriptRunnerContext ctx) {
		synchronized(LOCK){
			// Clearing and nulling happen under one lock, so no queued highlight can run between
			// them.
			m_highlighter.clearHighlights();
			m_highlighter=null;
		}
	}
}
