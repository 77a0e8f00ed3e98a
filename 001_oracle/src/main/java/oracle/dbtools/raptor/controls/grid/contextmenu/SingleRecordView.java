/*
 * Adds a grid context-menu entry that opens the row under the mouse in a single-record dialog,
 * with toolbar actions to move to the first, previous, next and last record. createAndShowMenu
 * records the clicked row, and handleEvent later builds a SingleRecordViewPanel for that row. It
 * sizes the panel to fit the screen and shows it as a dialog that saves on apply. The navigation
 * commands forward to the panel from the most recent dialog, so _panel links the opening command
 * to the toolbar commands.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.images.RaptorImage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class SingleRecordView extends GridContextMenuItem {
    private static String _nextCmdName = "GRID_SINGLE_VIEW_NEXT";
    private static int _nextCmdId = Ide.findOrCreateCmdID(_nextCmdName);
    private IdeAction _nextCmdAction = null;

    private static String _prevCmdName = "GRID_SINGLE_VIEW_PREV";
    private static int _prevCmdId = Ide.findOrCreateCmdID(_prevCmdName);
    private IdeAction _prevCmdAction = null;

    private static String _startCmdName = "GRID_SINGLE_VIEW_START";
    private static int _startCmdId = Ide.findOrCreateCmdID(_startCmdName);
    private IdeAction _startCmdAction = null;

    private static String _lastCmdName = "GRID_SINGLE_VIEW_LAST";
    private static int _lastCmdId = Ide.findOrCreateCmdID(_lastCmdName);
    private IdeAction _lastCmdAction = null;

    private static String _cmdName = "GRID_SINGLE_RECORD_VIEW";
    private static int _SRVcmdId = Ide.findOrCreateCmdID(_cmdName);
    private IdeAction _SRVaction = null;
    private JMenuItem  _menuItem = null;
    /**
     * Row under the mouse when the menu was built; read by the next open command.
     */
    private int _currRow;
    /**
     * Set only when the record view opens; the first, previous, next and last commands act on this
     * panel.
     */
    private SingleRecordViewPanel _panel;
    
    protected int h = 200, w = 200;


    private static SingleRecordView _instance = null;
    

    private SingleRecordView() {
        super();
        initActions();
    }

    public static SingleRecordView getInstance() {
        if (_instance == null) {
            _instance = new SingleRecordView();
        }
        return _instance;
    }

    protected boolean canShow(ContextMenu contextMenu) {
        return true;
    }

    protected void createAndShowMenu(ContextMenu contextMenu) {
        JMenuItem mi = contextMenu.createMenuItem(_SRVaction);
        contextMenu.add(mi);
        // The context event must be a MouseEvent; JTable.rowAtPoint gives -1 when the point lies
        // outside every row.
        _currRow = _table.rowAtPoint( ((MouseEvent)contextMenu.getContext().getEvent()).getPoint() );
    }

    public boolean handleEvent(IdeAction action,
                               Context context) {

        int id = action.getCommandId();

        // Opening returns true, while the navigation commands below return false after moving the
        // panel.
        if ( _SRVcmdId == id  ) {

            _panel = new SingleRecordViewPanel(_table, _currRow);
            // The same four action instances are added to each new panel's toolbar.
            _panel.getToolBar().add(_startCmdAction);
            _panel.getToolBar().add(_prevCmdAction);
            _panel.getToolBar().add(_nextCmdAction);
            _panel.getToolBar().add(_lastCmdAction);
            _panel.print( _panel.getGraphics());
            int screenheight = Toolkit.getDefaultToolkit().getScreenSize().height;
            int screenwidth = Toolkit.getDefaultToolkit().getScreenSize().width;
            Dimension d = _panel.getPreferredSize();
            int panelHeight = d.height;
            int panelWidth = d.width;
            // When the preferred size plus a 150-pixel margin exceeds the screen in either
            // direction, height is always reset to screen height minus 500, but width is reset
            // only if width itself overflows; on a 1920 by 1080 screen, a 600 by 1000 panel
            // becomes 600 by 580.
            if ( panelHeight + 150 > screenheight || panelWidth + 150 > screenwidth ) {
                panelHeight = screenheight - 500;
                if ( panelWidth + 150 > screenwidth ) {
                    panelWidth = screenwidth - 500;                    
                }
                d.setSize(panelWidth, panelHeight);
                _panel.setSize(d);
                _panel.setPreferredSize(d);
            }
            // Saves the panel only for the apply command, then closes the dialog for any button.
            ActionListener close = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if ( e.getActionCommand() == "apply" ) {
                        _panel.save();
                    }
                     ((JEWTDialog)e.getSource()).closeDialog(true);
                }
            };
            // The button set depends on whether the table is editable.
            int buttonMask = _table.isEditable() ? 14 : 6;
            UIUtils.showPanelAsDialog(_panel, Messages.getString("SingleRecordView.0"), close, buttonMask, true);//$NON-NLS-1$
            // Runs once showPanelAsDialog returns, detaching the panel's task listener.
            _panel.removeTaskListener();
            return true;
        }
        if( _startCmdId == id ) {
            _panel.first();
        }
        else if( _prevCmdId == id ) { 
                _panel.prev(); 
        }
        else if( _nextCmdId == id ) {
                _panel.next();
        }
        else if( _lastCmdId == id ) {
                _panel.last();
        }
        return false;
    }

    public boolean update(IdeAction action,
                          Context context) {        
        return true;
    }

    private void initActions(){
        if (_SRVaction == null) {            
            _SRVaction = createAction(_SRVcmdId, Messages.getString("SingleRecordView.0"), null);//$NON-NLS-1$
        }
        if( _startCmdAction == null ) {
            _startCmdAction = createAction(_startCmdId, Messages.getString("SingleRecordView.1"), RaptorImage.getIcon("first_ena.png"));//$NON-NLS-1$//$NON-NLS-2$
        }
        if( _prevCmdAction == null ) {
            _prevCmdAction = createAction(_prevCmdId, Messages.getString("SingleRecordView.3"), RaptorImage.getIcon("prev_ena.png"));//$NON-NLS-1$//$NON-NLS-2$
        }
        if( _nextCmdAction == null ) {
            _nextCmdAction = createAction(_nextCmdId, Messages.getString("SingleRecordView.5"), RaptorImage.getIcon("next_ena.png"));//$NON-NLS-1$//$NON-NLS-2$
        }
        if( _lastCmdAction == null ) {
            _lastCmdAction = createAction(_lastCmdId, Messages.getString("SingleRecordView.7"), RaptorImage.getIcon("last_ena.png"));//$NON-NLS-1$//$NON-NLS-2$
        }   
    }
    
}
