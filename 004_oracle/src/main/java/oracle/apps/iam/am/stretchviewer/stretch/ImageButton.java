/*
 * Implements a clickable image component with a three-pixel margin: a raised border while hovered,
 * a sunken border and a one-pixel shift while pressed, and an embossed version when disabled.
 * processMouseEvent updates the shared pressed and hover flags and repaints, and a release inside
 * the bounds fires the ActionListeners. In modal mode each press toggles a latched state and fires
 * at once. During a non-modal press, a TrackerThread polls the position kept by mouseDragged and
 * reports it to the single ButtonTracker.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.ColorModel;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.net.URL;

public
class
ImageButton extends Component implements MouseMotionListener {

    private Image	m_image;
    private Image	m_inactive;
    private Dimension	m_sizes;
    /**
     * Read by the tracker thread as its loop condition, so it is volatile; clearing it on release
     * ends that thread after its current sleep.
     */
    private volatile boolean	m_mouseDown = false;
    private boolean	m_mouseInside = false;
    private String	m_actionCommand = null;
    private ActionListener m_actionListener = null;
    private ButtonTracker m_buttonTracker = null;

    /**
     * Last press or drag position in component coordinates, written on the event thread and read
     * by TrackerThread.
     */
    private volatile int mx, my;
    /**
     * Background poller started on each non-modal press while a tracker is set; it repeats every
     * 100 ms until the button is released.
     */
    static class TrackerThread extends Thread
    {
	final ImageButton outer;
	ButtonTracker tracker;
	ImageButton button;

	TrackerThread(ImageButton outer, ImageButton button, ButtonTracker tracker)
	{
	    this.outer = outer;
	    this.button = button;
	    this.tracker = tracker;
	    start();
	}

	public void run()
	{
	    while(button.m_mouseDown)
	    {
		Dimension d = button.getSize();
		// Subtracts half the button size so the tracker gets the position that would center the
		// button on the cursor: a 30x20 button with the cursor at (20,12) reports (5,2).
		int dx = outer.mx - d.width/2;
		int dy = outer.my - d.height/2;
		tracker.track(button, dx, dy);
		try {
		    sleep(100);
		} catch (Exception e) {
		}
	    }
	}
    };

    /**
     * When true, a press toggles the pressed state and fires immediately. Releases, and enters or
     * exits while latched down, are then ignored.
     */
    private boolean modal = false;

    public void setModal(boolean value)
    {
	modal = value;
    }

    public boolean getModal()
    {
	return modal;
    }

    public
    ImageButton(String name)
    {
	 setImage(name);
	 enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	 addMouseMotionListener(this);
    }

    public
    ImageButton(Image image)
    {
	 setImage(image);
	 addMouseMotionListener(this);
	 enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public
    ImageButton()
    {
	 setImage((Image)null);
	 enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	 addMouseMotionListener(this);
    }

    /*
     * Returns the pushed state of the button.
     */
    public boolean
    getState()
    {
	 return m_mouseDown;
    }

    private Image
    loadImageResource(String name)
    {
	Toolkit tool;
	URL   iurl;

	if ((tool = Toolkit.getDefaultToolkit()) == null)
	   return null;
   
	// Resolves the name as a class-relative or absolute resource. If reading its content throws,
	// it falls back to treating the name as a toolkit file name.
	if ( (iurl = getClass().getResource(name)) == null)
	   return null;
   
	try {
	    Object data;
		if ( (data = iurl.getContent()) == null)
			return null;
		if (data instanceof Image)
			return (Image)data;
		return tool.createImage((ImageProducer)data);

	} catch(Exception e) {
		try {
			return tool.getImage(name);
		} catch (Exception x) {
			return null;
		}
	}
    }

    private boolean
    waitForImage(Image image)
    {
	 // Blocks until the image has fully loaded; returns false on a load error or an interrupt.
	 MediaTracker tracker = new MediaTracker(this);
	 tracker.addImage(image, 0);
	 try {
	     tracker.waitForAll();
	     if (tracker.isErrorAny())
		return false;
	     return true;
	 } catch (InterruptedException e) {
	     return false;
	 }
    }

    public void
    setImage(String name)
    {
	 if ((m_image = loadImageResource(name)) != null) {

	     if (!waitForImage(m_image)) {
		 System.out.println("Cant load image " + name);
		 m_image = null;
	     }
	 }
	 setImage(m_image);
    }

    public void
    setImage(Image image)
    {
	 m_image   = image;
	 // Drops the cached embossed image so the disabled look is rebuilt from the new picture.
	 m_inactive = null;

         if (!waitForImage(m_image))
	     return;

	 /*
	  * Leave a few extra pixels around the image.
	  */
	 if (m_image != null)
	     m_sizes = new Dimension(m_image.getWidth(this)  + 6,
				     m_image.getHeight(this) + 6);
	 else
	     m_sizes = new Dimension( 10, 10);
	     
	 repaint();
    }

    private Image
    getInactiveImage()
    {
	 if (m_inactive == null)
	 	m_inactive = emboss();

	 return m_inactive;
    }

    public Image
    getImage()
    {
	 return m_image;
    }

    public void
    setActionCommand(String actionCommand)
    {
	 m_actionCommand = actionCommand;
    }

    public String
    getActionCommand()
    {
	 return m_actionCommand;
    }

    public Dimension
    getPreferredSize()
    {
	 return getMinimumSize();
    }

    public Dimension
    getMinimumSize()
    {
	 // Returns a copy so callers cannot change the stored size; a 24x24 image gives 30x30.
	 return new Dimension(m_sizes);
    }

    public void
    update(Graphics g)
    {
	 paint(g);
    }

    public void
    paint(Graphics g)
    {
	 Image image = null;
	 if (isEnabled()) {
	     if ((image = getImage()) != null) {
	     	     
		     if (m_mouseDown) {
			/*
			 * Shift the image to look pressed.
			 */
			g.drawImage(image, 4, 4, this);
		     } else {
			g.drawImage(image, 3, 3, this);
		     }
	     }

	     if (m_mouseDown) {

	     	 g.setColor(getBackground());
		 g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);

	     } else if (m_mouseInside) {

		 g.setColor(getBackground());
		 g.draw3DRect(0, 0, getSize().width-1, getSize().height-1, true);
	     }
	 } else {
	     if ((image = getInactiveImage()) != null) {

		 /*
		  * Draw the embossed inactive image.
		  */
	     	 g.drawImage(image, 3, 3, this);
	     }
	 }
    }

    public synchronized void
    addButtonTracker(ButtonTracker b)
    {
	// Holds a single tracker; a second call replaces the first rather than adding to it.
	m_buttonTracker = b;
    }

    public synchronized void
    addActionListener(ActionListener l) {
	 m_actionListener = AWTEventMulticaster.add(m_actionListener, l);
    }

    public synchronized void
    removeActionListener(ActionListener l) {
	 m_actionListener = AWTEventMulticaster.remove(m_actionListener, l);
    }

    protected void
    checkFireAction(MouseEvent e) {

	 // Fires only when a listener exists, the button is enabled, the event was not consumed and
	 // the point lies inside the button, so dragging off before release cancels the click.
	 if (m_actionListener == null)
	     return;

	 if (!isEnabled())
	     return;

	 if (e.isConsumed())
	     return;

	 if (!contains(e.getPoint()))
	     return;

	 m_actionListener.actionPerformed(new ActionEvent(this,
							  ActionEvent.ACTION_PERFORMED,
							  m_actionCommand,
							  e.getModifiers()));
    }

    public void
    processMouseEvent(MouseEvent e)
    {
	 switch (e.getID()) {
	 case MouseEvent.MOUSE_PRESSED:
	     mx = e.getX();
	     my = e.getY();

	     if (modal) {
	         // A second modal press releases the latched state and fires again.
	         m_mouseDown = !m_mouseDown;
	     	 checkFireAction(e);
	     } else {
	         m_mouseDown = true;
		 // A new thread starts on every press; it reads m_mouseDown, set just above, so its loop
		 // does not exit at once.
		 if (m_buttonTracker != null)
	     	     new TrackerThread(this, this, m_buttonTracker);
	     }
	     repaint();
	     break;
	 case MouseEvent.MOUSE_RELEASED:
	     // The early return also skips the super call, so mouse listeners never see modal
	     // releases.
	     if (modal)
		 return;
	     m_mouseDown = false;
	     repaint();
	     checkFireAction(e);
	     break;
	 case MouseEvent.MOUSE_ENTERED:
	     if (modal && m_mouseDown)
		 return;
	     m_mouseInside = true;
	     repaint();
	     break;
	 case MouseEvent.MOUSE_EXITED:
	     if (modal && m_mouseDown)
		 return;
	     m_mouseInside = false;
	     repaint();
	     break;
	 }
	 // Passes the event on so ordinary MouseListeners registered on the button still receive it.
	 super.processMouseEvent(e);
    }

    public void
    mouseMoved(MouseEvent e) {
    }

    public void
    mouseDragged(MouseEvent e)
    {
	 mx = e.getX();
	 my = e.getY();
    }

    /**
     * Builds the disabled look. Pixels with an average brightness below 180 become a darker
     * background shade. Each pixel also gives its down-right neighbour a light or
     * background-colored shade, which gives an engraved effect. Pixels never written stay fully
     * transparent.
     */
    private Image
    emboss()
    {
	Image image = null;

	int wide;
	int high;

	if (m_image == null)
	    return null;
            
	// First we needs the pixels of the image itself..
	wide = m_image.getWidth(null);
	high = m_image.getHeight(null);
	int orig[] = new int[wide*high];
	int dest[] = new int[wide*high];

	try {
	    PixelGrabber grab;
	    grab = new PixelGrabber(m_image, 0, 0, wide, high, orig, 0, wide);
	    grab.grabPixels();
	} catch(InterruptedException e) {
	}

	int back = getBackground().getRGB() & 0x00FFFFFF;
	int dark = getBackground().darker().getRGB() & 0x00FFFFFF;
	int lite = getBackground().brighter().getRGB() & 0x00FFFFFF;

	for(int y=0; y<high; y++) {
	    // Index of the pixel one row down and one column right of (0,y); it advances with x.
	    int next = (y+1)*wide+1;
	    boolean tops = (y<high-1);
	    for(int x=0; x<wide; x++) {
		int indx = y*wide+x;
		// Grab a pixel to see if it is the 'interesting' color or not
		int rgba = orig[indx];
		int alph = rgba & 0xFF000000;
		// Brightness is the plain RGB average: (200,100,30) gives 110, which is below 180 and so
		// counts as fill.
		int val  = (((rgba & 0x00FF0000) >> 16)
			    + ((rgba & 0x0000FF00) >> 8)
			    + (rgba & 0x000000FF)) / 3;
		boolean fill = (val < 180);
		// The last row and column have no down-right neighbour to write.
		if (tops) {
		    if (x<wide-1) {
			if (fill)
			    dest[next] = alph | lite;
			else
			    dest[next] = alph | back;  
		    }
		}
		// Runs after the previous row set this pixel's highlight, so dark overrides it;
		// transparent pixels are left alone.
		if (fill && alph!=0)
		    dest[indx] = alph | dark;
		next++;
	    }
	}
			
	image = createImage(new MemoryImageSource(wide, high,
						  ColorModel.getRGBdefault(), dest, 0, wide));

	return image;

    }

}
