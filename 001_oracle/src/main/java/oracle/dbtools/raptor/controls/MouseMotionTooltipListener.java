/*
 * Shows a hover pop-up over a component once the mouse has rested. mouseMoved asks the
 * IPopupSupplier for the component under the point and for pop-up content built from the hovered
 * value: the cell value for a JTable, otherwise that component. It packs the content into a
 * reusable panel and records where the pop-up should appear. A java.util.Timer task polls every
 * 100 ms, handing each check to the event thread, which shows the panel after more than a second
 * without movement. mouseExited hides the pop-up, forgets the value and cancels the timer. The
 * flags and fields are read and written on the event thread alone.
 */
package oracle.dbtools.raptor.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

/**
 * Implements transient tooltips.
 * Capture coordinates and then check a provider to update the tooltip pop-up.
 * Does not follow mouse if there is a pop-up on
 */

public class MouseMotionTooltipListener extends MouseAdapter implements
        MouseMotionListener {
    private final IPopupSupplier _popupSupplier;
    /**
     * Reused container for the pop-up content, created on the first value that has content. It is
     * emptied when the supplier returns none, and an empty panel keeps the timer task from showing
     * anything.
     */
    private JPanel _panel;
    private boolean _enableTT;
    private Popup _lastPu;
    /**
     * Value whose content is currently in _panel. It is compared by identity, so the panel is
     * rebuilt only when a different value object is hovered.
     */
    private Object _lastValue;
    private JComponent _comp;
    /**
     * Time in milliseconds of the last enabled mouseMoved. The timer shows the pop-up only after
     * more than 1000 ms without movement.
     */
    private long _lastMovement;
    /**
     * True while _lastPu is on screen. It stops the timer from showing a second pop-up and tells
     * the handlers whether hide() is needed.
     */
    protected boolean _showing;
    private Component _currentComp;
    private Point _location;
    private TimerTask _timerTask;
    /**
     * Non-null from the first schedule() until mouseExited cancels it. A cancelled java.util.Timer
     * cannot be reused, so it is dropped and a new one is made on the next hover.
     */
    private Timer _timer;

    private final class PopTimerTask extends TimerTask {


        /**
         * Runs on the timer's own thread every 100 ms and queues itself on the event thread, where
         * all four conditions must hold. For example, with the last move at t=5000 ms, the first
         * tick after t=6000 shows the pop-up 10 pixels right of and below _location, with
         * _currentComp as owner.
         */
        public void run() {
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(this);
                return;
            }
        	if ( !_showing && _panel.getComponentCount() > 0 && _enableTT   &&
            	System.currentTimeMillis() - _lastMovement > 1000) {
            	_showing = true;
                _lastPu = PopupFactory
                    .getSharedInstance()
                    .getPopup(_currentComp, _panel,
                                _location.x + 10, _location.y + 10);
                _lastPu.show();
        	}
        }

    }

    /**
     * Registers for both mouse and motion events on comp, so constructing the listener is enough
     * to activate the tooltips.
     */
    public MouseMotionTooltipListener(JComponent comp,
                                        IPopupSupplier popupSupplier) {
        this._popupSupplier = popupSupplier;

        _comp = comp;

        this._comp.addMouseListener(this);
        this._comp.addMouseMotionListener(this);

    }

    public void mouseEntered(MouseEvent event) {
        _enableTT = true;
    }



    public void mouseExited(MouseEvent event) {
        _enableTT = false;
        if (_showing && _lastPu != null) {
            _lastPu.hide();
        }
        _showing = false;
        _lastValue = null;
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Dragging neither moves nor updates the pop-up.
     */
    public void mouseDragged(MouseEvent evt) {

    }

    public void mouseMoved(MouseEvent evt) {
    	if (_enableTT) {


        	_lastMovement = System.currentTimeMillis();  // time of last mouse movement
            // _currentComp is later the pop-up owner and the starting point of the offset sum in
            // setPopupLocation.
            _currentComp = this._popupSupplier.getComponentAt(evt.getPoint());

            Object v = null;
            // For a table, rowAtPoint and columnAtPoint return -1 outside all cells, which leaves
            // v null.
            if (_comp instanceof JTable) {
            	 int row = ((JTable)_comp).rowAtPoint(evt.getPoint());
                 int column = ((JTable)_comp).columnAtPoint(evt.getPoint());
                 // outside of any cell there is no value
                 if (row >= 0 && column >= 0) {
                     v = ((JTable)_comp).getValueAt(row, column);
                 }
            } else {
            	v = _currentComp;
            }
            // The supplier decides from the value whether there is any content. A null content or
            // null value hides a visible pop-up and forgets _lastValue, so the next valid value
            // rebuilds the panel.
            Component comp = this._popupSupplier.getPopup(v);
            if ((comp == null||v == null)&& _lastPu!=null) {
            	if (_showing) {
            		_lastPu.hide();
            	}
                _showing = false;
                _lastValue = null;
            }
            // Same value object as before: keep the content and only update the stored location. A
            // pop-up that is already showing stays where it is, because the timer task acts only
            // while _showing is false.
            if (_lastValue !=null && _lastValue == v) {
            	if (_lastValue !=null && _lastValue == v)
            		setPopupLocation(evt);
            } else if (comp==null) {
            	if (_panel != null)
            		_panel.removeAll();
            } else {
            	// New content: hide the old pop-up first so the timer can show the new one at the
            	// new location.
            	if (_showing  && _lastPu!=null) {
            		_lastPu.hide();
            		_showing = false;
            	}
                // Pins the content to its minimum size, so the pop-up uses that size rather than a
                // larger preferred size.
                comp.setMinimumSize(comp.getMinimumSize());
                comp.setMaximumSize(comp.getMinimumSize());
                comp.setPreferredSize(comp.getMinimumSize());
                if (_panel == null)
                    _panel = new JPanel(new BorderLayout());
                _panel.removeAll();
                _panel.add(comp, BorderLayout.CENTER);
                _panel.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                Dimension dim = comp.getPreferredSize();
                _panel.setMinimumSize(dim);
                _panel.setMaximumSize(dim);
                _panel.setPreferredSize(dim);
                // compute the popup location, then schedule the task that shows the popup
                setPopupLocation(evt);
                _lastValue = v ;
                // The timer is started only once per hover; later moves just refresh the panel,
                // location and time.
                schedule();
            }

    	}
    }

    /**
     * Creates the polling task and timer only when none exists. Repeated calls do nothing until
     * mouseExited cancels and clears the timer.
     */
    private void schedule() {
        if (_timer == null) {
           _timerTask = new PopTimerTask();
           _timer = new Timer();
        	_timer.scheduleAtFixedRate(_timerTask, 100 ,100);
        }
    }
   
    // Figure out the coordinates of the tooltip by adding the offsets
    // of the current component and all of its parents to the event coordinates
    
    public void setPopupLocation(MouseEvent evt) {
        int x = evt.getX();
        int y = evt.getY();
        // Example: an event at (5,8) in a component at (20,30) inside a container at (100,200)
        // gives (125,238). The sum starts at _currentComp, not at the component that received the
        // event.
        for (Component parent = _currentComp; parent != null; parent = parent.getParent()) {
            x += parent.getX();
            y += parent.getY();
        }
        _location = new Point(x, y);
    }

}
