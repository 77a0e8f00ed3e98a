/*
 * Delays handling of a single non-right click by 500 ms so that a double-click suppresses it.
 * mouseClicked stores the event and restarts a one-shot Swing timer. When the timer fires, the
 * callback acts only if the latest click count is still 1 and canDoAction agrees.
 */
package oracle.dbtools.raptor.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SingleClickListener extends MouseAdapter {
    private SingleClickAction _callback =  null;
    /**
     * Delay in milliseconds between a single click and its action.
     */
    public static final int _delay = 500;
    private Timer _timer;
    private int clickCount = 0;
    private MouseEvent _event;
    public interface SingleClickAction {
        public boolean canDoAction(MouseEvent event);
        public void doAction(MouseEvent event);
        public void doneAction(Object action);
    }
    
    public SingleClickListener(SingleClickAction callback) {
        super();
        this._callback = callback;
        this._timer = new Timer(_delay, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Runs on the event thread. A second click within the delay sets clickCount to 2,
                // so the pending single-click action is dropped.
                if (clickCount == 1 && _callback.canDoAction(_event))
                    _callback.doAction(_event);
            }
            
        });
        this._timer.setRepeats(false);    
    }
    
    public void mouseClicked(MouseEvent event) {
        clickCount = event.getClickCount();
        if (clickCount == 1 && !SwingUtilities.isRightMouseButton(event)) {
            // Stopping before start restarts the countdown, so at most one action is pending, and
            // it always uses the latest click event.
            if (this._timer.isRunning()){
                this._timer.stop();
            }
            this._event = event;
            this._timer.start();
        }
      
       
    }
    
  
    
}
