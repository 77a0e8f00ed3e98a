/*
 * Applet that shows a tree of stretch entries on a StretchCanvas, with a toolbar and a right-click
 * popup menu whose commands, button drags and canvas events all come back to this class. init
 * creates the canvas, reads applet parameters through setParameters, then lays out either a
 * separate window or the applet itself. start calls loadDataSet, which opens a Reader and starts a
 * thread whose run feeds it to a PDXFileHandler; the fields reader and readerLength carry the
 * input between them. The clipboard field carries one entry from Cut or Copy to the next Paste.
 */
package oracle.apps.iam.am.stretchviewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.apps.iam.am.stretchviewer.stretch.ButtonTracker;
import oracle.apps.iam.am.stretchviewer.stretch.ImageButton;
import oracle.apps.iam.am.stretchviewer.stretch.PDXFileHandler;
import oracle.apps.iam.am.stretchviewer.stretch.PDXStretchEntry;
import oracle.apps.iam.am.stretchviewer.stretch.StretchCanvas;
import oracle.apps.iam.am.stretchviewer.stretch.StretchEntry;
import oracle.apps.iam.am.stretchviewer.stretch.StretchListener;

public class StretchViewer extends Applet implements StretchListener,Runnable,ActionListener,ButtonTracker
{
	StretchCanvas canvas;
	String info;

	static final Font TEXT_FONT = new Font("Helvetica",Font.PLAIN,10);
	static final Font TEXT_FONT_STRONG_ITALIC = new Font("Arial",Font.BOLD|Font.ITALIC,10);

	Font font1 = TEXT_FONT;
	Font font2 = TEXT_FONT_STRONG_ITALIC;

    /**
     * Frame name passed to showDocument when a node's URL is opened.
     */
    String target;

	StretchViewerFrame frame;
	PopupMenu popup;

	ImageButton cutButton, pasteButton, findButton, translateButton, expandButton;

	MenuItem cutItem, pasteItem, findItem, copyItem, createNodeItem;
	MenuItem expandChildrenItem, expandDescendantsItem, contractChildrenItem, showDetailItem;
	String m_imagePathString = null;

	/**
	 * Holds one detached entry between Cut or Copy and Paste; Paste clears it, so each cut or copy
	 * can be pasted once.
	 */
	StretchEntry clipboard = null;
	/**
	 * Canvas size: WIDTH and HEIGHT (defaults 600 and 500) in window mode, otherwise set to 960 by
	 * 400 in init.
	 */
	int w, h;

	/**
	 * Set on each mouse press from isMetaDown, so zoomEvent knows whether the drag began with the
	 * meta button.
	 */
	boolean popupTrigger = false;
	/**
	 * Cleared by zoomEvent and set back to true after each release, so it suppresses at most one
	 * popup.
	 */
	boolean enablePopup = true;
	/**
	 * Guards the background and layout setup so it runs once even if init is called again.
	 */
	boolean m_hasBeenSet = false;

	PDXFileHandler fileHandler;

	/**
	 * Input for run: the loader methods set these before starting a thread; Long.MAX_VALUE is used
	 * when no length is known.
	 */
	Reader reader;
	long readerLength = Long.MAX_VALUE;

	StretchFindFrame findFrame;
	CreateNodeFrame createNodeFrame;
	
	/**
	 * Entry whose items are currently loaded into popup, so they can be unloaded before another
	 * entry's items are loaded.
	 */
	PDXStretchEntry previousEntry = null;

	protected static class ToolBar extends Panel {
		final StretchViewer viewer;
		ToolBar(StretchViewer v) {
			viewer = v;
			setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
		}
		public Insets getInsets() {
			return new Insets(3,0,0,0);
		}
	}


	protected static class ButtonLabel extends Panel {
		final StretchViewer viewer;
		ButtonLabel(StretchViewer v) {
			viewer = v;
			setLayout(new BorderLayout());
		}
		public Insets getInsets() {
			return new Insets(3,0,0,0);
		}
	}

	/**
	 * White strip under the toolbar holding psline1.gif from the given image path; it reads the
	 * canvas width, so the canvas must already exist.
	 */
	protected static class linePanel extends Panel {
		final StretchViewer viewer;
		Image lineImage;
		linePanel(StretchViewer v, String path) {
			viewer = v;
			setLayout(new BorderLayout());
			setBackground(Color.white);

			setSize(viewer.canvas.getSize().width,2);
			add(viewer.makeButton(path+"psline1.gif"),"North");

			setEnabled(false);
		}
	}

	/**
	 * Rebuilds the popup for the selected entry on each mouse release and shows it when the
	 * platform reports a popup trigger.
	 */
	static class PopupListener extends MouseAdapter {
		final StretchViewer viewer;
		PopupListener (StretchViewer v) {
			viewer = v;
		}
		public void mouseReleased(MouseEvent e) {
			// On the first release the current selection is just remembered; on later releases the
			// previous entry's items are removed first.
			if(viewer.previousEntry == null)			
				viewer.previousEntry = (PDXStretchEntry)viewer.canvas.getSelectedEntry();
			
			else 
				viewer.previousEntry.unloadMenu(viewer.popup);
			
			PDXStretchEntry node;
			node = (PDXStretchEntry)viewer.canvas.getSelectedEntry();


			// With nothing selected, the popup keeps only its fixed items.
			if(node != null)
				node.loadMenu(viewer.popup);

		    viewer.previousEntry = node;

			// Shown only when this release is the trigger and no zoom has cleared enablePopup
			// since the press.
			if(e.isPopupTrigger() && viewer.enablePopup)
				viewer.popup.show(e.getComponent(), e.getX(), e.getY());

			viewer.enablePopup = true;
		}
		public void mousePressed(MouseEvent e) {
			// Records the meta button so a zoom during this drag can cancel the popup.
			viewer.popupTrigger = e.isMetaDown ();
			// where the trigger comes on press, the node under the click is selected and its menu shown
			if (e.isPopupTrigger()) {
				// The highlighted entry under the pointer becomes the selection before the menu is
				// rebuilt.
				if (viewer.canvas.getHilited() != null)
					viewer.canvas.setSelected(viewer.canvas.getHilited(), false);
				viewer.checkEnabled();
				viewer.enablePopup = true;
				// Runs the menu rebuild and show on the press; the real release rebuilds again but
				// shows only if it is itself a trigger.
				mouseReleased(e);
			}
		}
	}

	/**
	 * Called while a tracked button is dragged; only the expand button stretches the canvas by the
	 * drag offset, and the canvas is redrawn at once.
	 */
	public void track(ImageButton b, int dx, int dy)
	{
		if (b == expandButton) canvas.stretch(dx, dy);
		canvas.update(canvas.getGraphics());
	}


	/**
	 * Dispatches on the action command string set on toolbar buttons and popup items; unmatched
	 * commands do nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		StretchEntry entry;
		Enumeration entries;

		String ac = e.getActionCommand();
		if(ac.equals("Switch View")) {
			// Toggles between modes 1 and 0, where setParameters uses 1 for horizontal.
			canvas.setMode(canvas.getMode()==1?0:1);
		}
		else if(ac.equals("Cut")) {
			entries = canvas.getSelected();

			if(!entries.hasMoreElements())
				return;
			// Only the first selected entry is cut.
			entry = (StretchEntry)entries.nextElement();
			if(entry == null)
				return;
			// The entry is removed from the canvas and detached from its parent before it replaces
			// any earlier clipboard entry.
			canvas.removeEntry(entry);
			entry.setParent(null);
			clipboard = entry;
			checkEnabled();
		}
		else if(ac.equals("Copy")) {
			entries = canvas.getSelected();

			if(!entries.hasMoreElements())
				return;

			entry = (StretchEntry)entries.nextElement();

			// Copy stores a clone and leaves the tree unchanged; a null clone leaves the clipboard
			// as it was.
			StretchEntry newEntry = entry.getClone();

			if(newEntry == null)
				return;

			newEntry.setParent(null);
			clipboard = newEntry;
			checkEnabled();
		}
		else if(ac.equals("Paste")) {

			if(clipboard == null)
				return;

			// With an empty tree the clipboard entry becomes the root (parent null); otherwise it
			// goes under the first selected entry, and nothing happens without a selection.
			entry = canvas.getRoot();

			StretchEntry parent;

			if(entry == null)
				parent = null;
			else {
				entries = canvas.getSelected();

				if(!entries.hasMoreElements())
					return;

				parent = (StretchEntry)entries.nextElement();

			}

			canvas.addEntry(clipboard, parent);
			// Clearing keeps the same entry object from being added to the tree twice.
			clipboard = null;
			checkEnabled();
		}
		else if(ac.equals("Home")) {
			canvas.setDefaultView();
		}
		else if(ac.equals("Expand Children")) {
			entry = canvas.getSelectedEntry();
			if(entry == null)
				return;
			// Opens the entry and then each child that has children of its own, so grandchildren
			// also become visible.
			entry.setChildrenVisible(true);

			Vector kids = entry.getChildren();
			for(int i=0; i<kids.size(); i++) {
				StretchEntry child = (StretchEntry)kids.elementAt(i);
				if(child.getChildren().size() > 0)	
					child.setChildrenVisible(true);
			}
		}
		else if(ac.equals("Expand Descendants")) {
			entry = canvas.getSelectedEntry();
			if(entry == null)
				return;
			entry.showAllChildren();
		}
		else if(ac.equals("Contract Children")) {
			entry = canvas.getSelectedEntry();
			if(entry == null)
				return;

			// Hides grandchildren by closing each child that has children; the entry itself stays
			// open.
			Vector kids = entry.getChildren();
			for(int i=0; i<kids.size(); i++) {
				StretchEntry child = (StretchEntry)kids.elementAt(i);
				if(child.getChildren().size() > 0)	
					child.setChildrenVisible(false);
			}
		}
		else if(ac.equals("Assign Random Weight")) {
			entry = canvas.getSelectedEntry();
			if(entry == null)
				return;

			// Math.random() is below 1, so the weight is 0 to 99 and fits in a byte.
			entry.setWeight((byte)(Math.random() * 100));
		}
		else if(ac.equals("Create Folder")) {
			entry = canvas.getSelectedEntry();
			// The selected entry, which may be null, becomes the parent folder offered by the
			// create dialog.
			createNodeFrame.setSelectedFolder((PDXStretchEntry)entry);
			createNodeFrame.center();
			createNodeFrame.setVisible(true);
			createNodeFrame.toFront();
		}
	}


	/**
	 * Set 0 reads parameter DATA and set n > 0 reads DATAn, e.g. set 2 uses DATA2 and DATA2LENGTH.
	 * The value is tried as an absolute URL, then appended to the code base; a thread is started
	 * even when neither opens, and run then reports that nothing was loaded.
	 */
	public void loadDataSet(int number) {

		reader = null;
		System.out.println("Setting the reader . . . ");
		System.out.println("Code Base" + getCodeBase());

		String paramString = "DATA";
		if(number > 0)
			paramString = paramString + number;

		String param;
		try {
			param = getParameter(paramString);
		}
		catch (Exception e) {
			info = "No data specified for data set "+number;
			System.err.println(info);
			canvas.repaint();
			return;
		}

		System.out.println("Param: "+param);
		try {
			URL url = new URL (param);
			reader = new
			InputStreamReader(url.openConnection().getInputStream());
		}
		catch (Exception e)
		{
			System.out.println("err " + e);
		}
		// fall back to a location relative to the code base
		if (reader == null) {
			try {
				URL url = new URL (getCodeBase() + param);
				reader = new
				InputStreamReader(url.openConnection().getInputStream());
			}
			catch (Exception e) {
			}
		}
		try {
    		param = getParameter(paramString + "LENGTH");
    		// A missing or non-numeric length falls back to Long.MAX_VALUE.
    		long longersuckah = Integer.parseInt(param);
    		readerLength = longersuckah;
		}
		catch (Exception e) {
			readerLength = Long.MAX_VALUE;
		}

		if(reader == null) {
			info = "Unable to open data set "+number;
			System.err.println(info);
			canvas.repaint();
		}
		new Thread(this).start();
	}

	/**
	 * Uses the file's byte length as the length limit; if the file cannot be opened no thread is
	 * started.
	 */
	public void loadFile(String filename) {
		try {
			System.out.println("file: "+filename);
            File f = new File(filename);
			readerLength = f.length();
			reader = new FileReader(filename);
			new Thread(this).start();
		}
		catch (Exception e) {
			System.err.println("Unable to open file: "+filename);
		}
	}

	public void setParameters() {
		Hashtable colors = new Hashtable();

		// Colour parameters are matched only against these names; any other value leaves the
		// canvas default.
		colors.put("white",Color.white);
		colors.put("lightGray",Color.lightGray);
		colors.put("gray",Color.gray);
		colors.put("darkGray",Color.darkGray);
		colors.put("black",Color.black);
		colors.put("red",Color.red);
		colors.put("pink",Color.pink);
		colors.put("yellow",Color.yellow);
		colors.put("green",Color.green);
		colors.put("magenta",Color.magenta);
		colors.put("cyan",Color.cyan);
		colors.put("blue",Color.blue);

		System.out.println("Setting Parameter...");
		// An exception here skips every remaining parameter, so they keep their defaults.
		try {
			String param;
			Color color;

			if((param = getParameter("ImageDirectory")) != null)
				m_imagePathString = param;

			if((param = getParameter("MODE")) != null) {
				if(param.equalsIgnoreCase("horizontal"))
					canvas.setMode(1);
			}

			if((param = getParameter("AUTOEXPAND")) != null) {
				if(param.equalsIgnoreCase("false"))
					canvas.setAutoExpand(false);
			}

			if((param = getParameter("CONTRACTABLE")) != null) {
				if(param.equalsIgnoreCase("false"))
					canvas.setContractable(false);
			}

			if((param = getParameter("BACKGROUND")) != null) {
				color = (java.awt.Color)colors.get(param);
				if(color != null)
					canvas.setBackground(color);
			}

			if((param = getParameter("TEXTCOLOR")) != null) {
				color = (java.awt.Color)colors.get(param);
				if(color != null)
					canvas.setTextColor(color);
			}

			if((param = getParameter("STICKCOLOR")) != null) {
				color = (java.awt.Color)colors.get(param);
				if(color != null)
					canvas.setStickColor(color);
			}

			if ((param = getParameter("TARGET")) != null)
				target = param;
			System.out.println ("Target: " + target);


			// A WINDOW parameter with any value moves the viewer into its own frame; init checks
			// frame to choose the layout.
			if ((param = getParameter("WINDOW")) != null) {
			String title, w, h;
	   		title = getParameter("TITLE");
    		w = getParameter("WIDTH");
   			h = getParameter("HEIGHT");

    		frame = new StretchViewerFrame(title==null?"Stretch Viewer":title, this);
    		try { this.w = Integer.parseInt(w); } catch (Exception e) { this.w = 600; }
    		try { this.h = Integer.parseInt(h); } catch (Exception e) { this.h = 500; }
			}
		} catch (Exception e) {}

		// This menu is added to the applet but is a separate object from the popup built in init.
		PopupMenu p = new PopupMenu("Stretch");
		p.add(new MenuItem("Cut"));
		add(p);
	}

	/**
	 * Resolves s against the code base for the image; if that URL cannot be formed the button is
	 * built from the string instead, and null is returned if building fails.
	 */
	public ImageButton makeButton(String s) {

		Image im = null;
		try {
			im = getImage(new URL(getCodeBase().toExternalForm() + s));
		} catch (Exception e) {}
		try {
			if(im != null)
				return new ImageButton(im);
			return new ImageButton(s);
		}
		catch (Exception ee) {
			System.out.println("Error Getting imageButton: "+ee);
		}
		return null;
	}

	public void init()
	{
		// set background color, if it hasn't already been set
		if (!m_hasBeenSet) {
			setBackground(Color.white);
			setLayout(new BorderLayout());
			m_hasBeenSet = true;
		}

		// The canvas must exist before setParameters, which configures it, and before linePanel,
		// which reads its size.
		canvas = new StretchCanvas(this, 1);
		canvas.setTextFont(new Font("Helvetica", Font.BOLD, 12));
		canvas.setBackground(Color.white);

		setParameters();


		int detailPanelWidth = 200;
		int detailPanelheight = 500;
		findFrame = new StretchFindFrame(canvas);
		createNodeFrame = new CreateNodeFrame(canvas);


		ToolBar toolBar = new ToolBar(null);

		Font labelFont = new Font("Helvetica", Font.PLAIN, 9);

		ButtonLabel switchButton = new ButtonLabel(null);
		ButtonLabel hcontractButtonLabel = new ButtonLabel(null);

		Label rotateLabel = new Label();
		rotateLabel.setFont(labelFont);
		rotateLabel.setText("Rotate");

		System.out.println("imagePath "+m_imagePathString);
		ImageButton b;
		// Image names are appended directly to the ImageDirectory value, so that value needs a
		// trailing separator.
		switchButton.add("Center",(b = makeButton(m_imagePathString + "switch.jpg")));
		switchButton.add("South",rotateLabel);
		b.setLocation(10,0);
		toolBar.add(switchButton);

		b.addActionListener(this);
		b.setActionCommand("Switch View");

		Label expLabel = new Label();
		expLabel.setFont(labelFont);
		expLabel.setText("Contract/Expand");

		hcontractButtonLabel.add("Center",(expandButton = makeButton(m_imagePathString + "hcontract.jpg")));
		hcontractButtonLabel.add("South",expLabel);
		expandButton.setLocation(10,0);
		toolBar.add(hcontractButtonLabel);

		// Only the expand button reports drags to track.
		expandButton.addButtonTracker(this);

		info = "";
        target = getParameter ("TARGET");

  		popup = new PopupMenu("Stretch");
		add(popup);

		popup.add(cutItem = new MenuItem("Cut"));
		cutItem.addActionListener(this);
		cutItem.setActionCommand("Cut");

		popup.add(copyItem = new MenuItem("Copy"));
		copyItem.addActionListener(this);
		copyItem.setActionCommand("Copy");

		popup.add(pasteItem = new MenuItem("Paste"));
		pasteItem.addActionListener(this);
		pasteItem.setActionCommand("Paste");

		popup.add(createNodeItem = new MenuItem("Create Folder"));
		createNodeItem.addActionListener(this);
		createNodeItem.setActionCommand("Create Folder");

		popup.add(new MenuItem("-"));

		popup.add(expandChildrenItem = new MenuItem("Expand Children"));
		expandChildrenItem.addActionListener(this);
		expandChildrenItem.setActionCommand("Expand Children");

		popup.add(expandDescendantsItem = new MenuItem("Expand Descendants"));
		expandDescendantsItem.addActionListener(this);
		expandDescendantsItem.setActionCommand("Expand Descendants");

		popup.add(contractChildrenItem = new MenuItem("Contract Children"));
		contractChildrenItem.addActionListener(this);
		contractChildrenItem.setActionCommand("Contract Children");

		popup.add(new MenuItem("-"));

		MouseListener popupListener = new PopupListener(this);
		popup.addActionListener(this);
		canvas.addMouseListener(popupListener);

		// In window mode the canvas gets the WIDTH and HEIGHT size with the toolbar below it;
		// otherwise the toolbar and line sit above the canvas in the applet.
		if(frame != null)
		{
			canvas.setSize(w, h);
			Panel tmp = new Panel();
			tmp.setLayout(new BorderLayout());
			tmp.add("Center", canvas);
			tmp.add("South",toolBar);

			frame.add("Center", tmp);
			frame.pack();
			frame.center();
			frame.setVisible(true);
		}
		else
		{
			w = 960; h  = 400;
			setSize(w, h);

			Panel toolBarLinePanel = new Panel();
			toolBarLinePanel.setLayout(new BorderLayout());
			toolBarLinePanel.add(toolBar,"North");

			linePanel lp;
			toolBarLinePanel.add(lp = new linePanel(this, m_imagePathString),"Center");
			lp.setEnabled(false);
			add("North", toolBarLinePanel);
			add("Center", canvas);
		}
		canvas.repaint();
		// The popup items must exist before checkEnabled, which enables them from the selection.
		checkEnabled();
	}

	/**
	 * Every start reloads data set 0, replacing whatever tree is shown.
	 */
	public void start()
	{
		try
		{
			if(frame != null)
				frame.setVisible(true);
			loadDataSet(0);
		} catch (Exception e) {
		System.out.println("Exception in start: "+e);
		}
	}

	public void stop(){}

	/**
	 * Synchronized so loads started close together run one after another; the inputs are copied to
	 * locals at entry.
	 */
	public synchronized void run() {
		Reader in = reader;
		long length = readerLength;
		if(in != null)
		{
			// Any existing tree is removed so the new data replaces it.
			if(canvas.getRoot() != null)
				canvas.removeEntry(canvas.getRoot());
			info = "Loading data....";
			canvas.repaint();

			fileHandler = new PDXFileHandler(canvas,this,popup);
			fileHandler.setPaintInterval(500);
			fileHandler.setImagePath(getCodeBase().toExternalForm());
			fileHandler.setCallingApplet(this);

			int loaded;
			try {
				loaded = fileHandler.input(in,length);
			}
			finally {
				// The reader is closed even when input throws; the exception then ends the thread
				// before the done message is set.
				try { in.close(); } catch (Exception e) {}
			}

			info = "Done loading data. "+loaded+" entries loaded";
			canvas.repaint();

			fileHandler = null;
		}
		else
			info = "No data loaded.";
		canvas.repaint();
	}


	/**
	 * The three expand and contract items are enabled only for a selected entry with at least one
	 * child; Cut, Copy and Paste are not changed here.
	 */
	public void checkEnabled() {
		StretchEntry entry;
		entry = canvas.getSelectedEntry();

		expandChildrenItem.setEnabled(entry != null && entry.getChildren().size() > 0);
		expandDescendantsItem.setEnabled(entry != null && entry.getChildren().size() > 0);
		contractChildrenItem.setEnabled(entry != null && entry.getChildren().size() > 0);
	}

	public Insets getInsets() {
		return new Insets(3,3,3,3);
	}

	/**
	 * A zoom during a meta-button press cancels the popup the following release would show.
	 */
	public void zoomEvent(double ratio) {
		 if(popupTrigger)
		 	enablePopup = false;
	}

	public void hiliteEvent(StretchEntry entry) {
		 // Status shows the node's data as text, or its path when the data is null.
		 info = (String)entry.getData();
         if (info == null) info = entry.getPath();
	}

	public void clickEvent(StretchEntry entry) {
		checkEnabled();
		canvas.repaint();
	}

	/**
	 * Opens the node's data as a URL in the target frame; null or empty data only sets a status
	 * message, and a malformed URL is reported instead of thrown.
	 */
	public void doubleClickEvent(StretchEntry entry) {
        String spec = (String)entry.getData();

        if (spec == null || spec.equals("")) {
            info = "Stretch: node does not have a URL";
		    System.out.println(info);
            return;
        }

		try
		{
			URL url = new URL(spec);
			info = "Opening URL: " + spec;
           		getAppletContext().showDocument(url,target);
		}
		catch(Exception ee)
		{
			info = "Stretch: unable to open URL: " + spec;
		    System.err.println(info);
		    ee.printStackTrace();
		}
	}


    public void paintEvent(Graphics g) {
 		int w = canvas.getSize().width, h = canvas.getSize().height;

		g.setFont(font1);
		FontMetrics fm = g.getFontMetrics();
	}


	public void childrenVisibleEvent(StretchEntry entry, boolean visible) {
	}


	/**
	 * Runs outside a browser: a stub supplies the applet context, init builds the interface, and
	 * an optional first argument names a local file to load. start is not called, so no DATA set
	 * is loaded.
	 */
	public static void main(String argv[]) {
	StretchViewer sv = new StretchViewer();
	sv.setStub(new StretchViewerStub(sv));
	try { sv.init(); } catch (Exception e) { e.printStackTrace(); }

	StretchViewerFrame f = new StretchViewerFrame("StretchViewer",sv);
	f.setSize(600,500);
	f.center();
	f.setVisible(true);
	if(argv.length > 0)
		sv.loadFile(argv[0]);
    }

}
