/*
 * Shows a single task UI at the bottom of a hidden, translucent overlay panel that blocks mouse
 * input to whatever it covers. createTaskUI builds one RaptorTaskUI on its first call and keeps it
 * in _taskUI, so every later createTaskUI or getTaskUI call returns that same instance whatever
 * descriptor is passed. Cancel and pause requests are forwarded to that cached UI. The parent's
 * background colour is read both for the overlay tint and for the task panel, so the viewer must
 * have a parent before it paints or before addTaskUI is called.
 */
package oracle.dbtools.raptor.backgroundTask.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;
import oracle.dbtools.raptor.backgroundTask.internal.IRaptorTaskUIListener;
import oracle.dbtools.raptor.backgroundTask.internal.RaptorTaskUI;

/**
 * Task viewer which renders a simple translucent overlay over the 
 * contents of the ancestor of this component, and places the task
 * passed in the {@link #addTaskUI(ITaskUI)} method at the bottom 
 * of that panel.
 */
public class GlassPaneTaskViewer extends JPanel implements ITaskViewer {

	private static final long serialVersionUID = 1L;

	ITaskUI _taskUI;
	
	public GlassPaneTaskViewer() {
		super(new BorderLayout());
		// An empty mouse listener is enough to make Swing send mouse events to this panel, so
		// clicks stop here and never reach the components underneath.
		addMouseListener(new MouseInputAdapter() {});
		setVisible(false);
		
	}
	
	@Override
	public void paintComponent(Graphics g) {
		Color baseColor = getParent().getBackground();
		// An alpha of 192 out of 255 gives a tint of about 75% of the parent's colour, so the
		// covered content stays faintly visible.
		g.setColor(new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 192));
		g.fillRect(0, 0, getWidth(), getHeight());
	}
	
	/* (non-Javadoc)
	 * @see oracle.dbtools.raptor.backgroundTask.ui.ITaskViewer#addTaskUI(oracle.dbtools.raptor.backgroundTask.ui.ITaskUI)
	 */
	@Override
	public void addTaskUI(ITaskUI taskUI) {
		taskUI.getPanel().setBackground(getParent().getBackground());
		add(taskUI.getPanel(), BorderLayout.PAGE_END);
	}
	
	/* (non-Javadoc)
	 * @see oracle.dbtools.raptor.backgroundTask.ui.ITaskViewer#createTaskUI(oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor)
	 */
	@Override
	public ITaskUI createTaskUI(RaptorTaskDescriptor taskDesc) {
		// Only the first descriptor is ever used; a later call with a different descriptor still
		// returns the UI built for the first one.
		if (null == _taskUI) {
			_taskUI = new RaptorTaskUI(taskDesc);
		}
		return _taskUI;
	}

	/* (non-Javadoc)
	 * @see oracle.dbtools.raptor.backgroundTask.ui.ITaskViewer#getTaskUI(oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor)
	 */
	@Override
	public ITaskUI getTaskUI(RaptorTaskDescriptor taskDesc) {
		return createTaskUI(taskDesc);
	}

	@Override
	public void taskCancelRequested(RaptorTaskDescriptor taskDesc) {
		IRaptorTaskUIListener ui = getTaskUI(taskDesc);
		if (null != ui) {
			ui.cancelClicked(taskDesc);
		}
	}

	@Override
	public void taskPauseRequested(RaptorTaskDescriptor taskDesc) {
		IRaptorTaskUIListener ui = getTaskUI(taskDesc);
		if (null != ui) {
			ui.pauseClicked(taskDesc);
		}
	}

}
