/*
 * Wraps a StretchViewer component in a top-level AWT window with a File menu of Open, Save and
 * Quit. All three menu items share this frame as their listener, and actionPerformed tells them
 * apart by action command. Open hands the chosen path to the viewer's loadFile, and Save writes
 * the viewer's canvas through a StretchFileHandler. Quit, like closing the window, either disposes
 * the frame or ends the process, depending on the applet flag.
 */
package oracle.apps.iam.am.stretchviewer;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import oracle.apps.iam.am.stretchviewer.stretch.StretchFileHandler;

class StretchViewerFrame extends Frame implements ActionListener
{
    StretchViewer sv;
    /**
     * Decides how the window ends: true only disposes this frame, while false exits the whole JVM.
     * The constructor sets it to false.
     */
    boolean applet = true;

    StretchViewerFrame (String title, StretchViewer sv)
    {
	super(title);
	applet = false;
	this.sv = sv;

	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		if (applet) {
		    dispose();
		} else {
		    System.exit(0);
		}
	    }
	});

	Menu fileMenu = new Menu("File");
	MenuItem item;
	fileMenu.add(item = new MenuItem("Open"));
	item.addActionListener(this);
	item.setActionCommand("Open");

	fileMenu.add(item = new MenuItem("Save"));
	item.addActionListener(this);
	item.setActionCommand("Save");

	fileMenu.add(item = new MenuItem("Quit"));
	item.addActionListener(this);
	item.setActionCommand("Quit");

	MenuBar mb = new MenuBar();
	mb.add(fileMenu);
	setMenuBar(mb);

	add("Center", sv);
    }

    public void center()
    {
	Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	// Centers using the frame's current size, so it must be called after the frame has been sized;
	// a 1024-wide screen and a 400-wide frame give x = 312.
	setLocation((screen.width - getSize().width)/2,
		    (screen.height - getSize().height)/2);
    }

    public void actionPerformed(ActionEvent event)
    {
	String command = event.getActionCommand();
	if (command.equals("Open")) {
	    FileDialog fd = new FileDialog(this,
					   "Open Stretch File", FileDialog.LOAD);
	    fd.setVisible(true);
	    if (fd.getFile() != null) {
		sv.loadFile(fd.getDirectory() + fd.getFile());
	    }
	} else if (command.equals("Save")) {
	    FileDialog fd = new FileDialog(this,
					   "Save Stretch File", FileDialog.SAVE);
	    fd.setVisible(true);

	    try {
		// A cancelled dialog leaves getFile null, which makes the File constructor throw, so that
		// case ends in the same catch as a failed write. The inner finally closes the writer even
		// when output throws.
		Writer writer = new FileWriter(new File(fd.getDirectory(), fd.getFile()));
		try {
		    StretchFileHandler fileHandler = new StretchFileHandler(sv.canvas);
		    fileHandler.output(writer);
		} finally {
		    writer.close();
		}
	    } catch (Exception e) {
		// The message is both stored in the viewer's info field and printed to stderr.
		System.err.println(sv.info = "Unable to save file");
	    }
	} else if (command.equals("Quit")) {
	    setVisible(false);
	    if (applet) {
		dispose();
	    } else {
		System.exit(0);
	    }
	}
    }

}
