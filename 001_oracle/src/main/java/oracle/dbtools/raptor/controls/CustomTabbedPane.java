/*
 * Implements a tabbed container: a CustomTab strip shows the pages of a DefaultListModel, and a
 * CardLayout panel holds one component per page, named by the page label. The model, the strip's
 * selection and the card panel's child order are matched by index. Selecting index i shows the
 * card named by the label of model element i and focuses content child i. A right-click popup
 * offers close, close-others, close-all and, for IRenameableCustomTab panels, rename. Each page's
 * ITabCloseListner list is called when that page is removed, and ChangeListeners are notified
 * after selection and removal.
 */
package oracle.dbtools.raptor.controls;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.customtab.CustomTab;
import oracle.ide.controls.customtab.CustomTabPage;
import oracle.ide.controls.customtab.DefaultCustomTabPage;
import oracle.ide.help.HelpSystem;

public class CustomTabbedPane extends JPanel {
	protected static final long serialVersionUID = 1L;
	protected CustomTab _customTab;
	/**
	 * This is the same model object given to the CustomTab, so adding or removing elements here
	 * changes the tabs shown.
	 */
	protected DefaultListModel _model;
	protected JPanel _content;
	protected List<ChangeListener> _listeners = new ArrayList<ChangeListener>();
	/**
	 * Holds the listener list passed to addTab for each page; removeTab calls the list and then
	 * drops the entry.
	 */
	protected Map<CustomTabPage, List<ITabCloseListner>> _closeListenters = new HashMap<CustomTabPage, List<ITabCloseListner>>();
	private JMenuItem close_this = null;
	private JMenuItem close_others = null;
	private JMenuItem close_all = null;
	/**
	 * Set by showPopup to the page under the popup trigger, or null when the click hit no tab;
	 * read by the menu actions and by doRename.
	 */
	protected DefaultCustomTabPage clickedTab = null;
	private JMenuItem renameMenuItem;

	/**
	 * Cards are registered under the tab label, and doRename re-registers a card under its new
	 * label.
	 */
	private CardLayout _cardLayout;
	public CustomTabbedPane() {
		this(new DefaultListModel(), 1);
	}

	public CustomTabbedPane(final int position) {
		this(new DefaultListModel(), position);
	}

	/**
	 * Each item is built only once because of the null checks. The constructor calls this first,
	 * so showPopup can rely on the close items being non-null.
	 */
	private void createStaticMenuItems() {
        if (close_this == null) {
			close_this = new JMenuItem(Messages.getString("CustomTabbedPane.1")); //$NON-NLS-1$
			close_this.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
					if (clickedTab != null) {
						removeTab(clickedTab);
					}
					repaint();
				}
			});
		}
		if (close_others == null) {
			close_others = new JMenuItem(Messages.getString("CustomTabbedPane.2")); //$NON-NLS-1$
			close_others.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
					if (clickedTab != null) {
						// Walks from the last index down, so removing an element does not shift
						// the indexes still to be visited.
						for (int i = _model.size() - 1; i >= 0; i--) {
							Object element = _model.getElementAt(i);
							// The clicked page, non-closeable pages and any element that is not a
							// DefaultCustomTabPage are kept; every other page goes to removeTab.
							if (element instanceof DefaultCustomTabPage && element != clickedTab
									&& ((DefaultCustomTabPage) element).isCloseable()) {
								removeTab((DefaultCustomTabPage) element);
							}
						}
					}
				}
			});
		}
		if (close_all == null) {
			close_all = new JMenuItem(Messages.getString("CustomTabbedPane.3")); //$NON-NLS-1$
			close_all.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
					removeAllTabs();
					repaint();
				}
			});
		}
		if (renameMenuItem == null) {
			renameMenuItem = new JMenuItem(Messages.getString("CustomTabbedPane.rename")); //$NON-NLS-1$
			renameMenuItem.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
					renameTab(e.getSource());
				}
			});
		}
	}

	/**
	 * Shows a small dialog with a text field prefilled with the selected page's label. Pressing
	 * Enter in the field, or triggering the action passed to UIUtils.showPanelAsDialog, closes the
	 * dialog and passes the text to doRename.
	 */
	protected void renameTab(Object source) {
		JPanel p = new JPanel(new BorderLayout());
		
		JLabel nameLbl = new JLabel(Messages.getString("CustomTabbedPane.rename")); //$NON-NLS-1$
		p.add(nameLbl, BorderLayout.WEST);
		DefaultCustomTabPage page = (DefaultCustomTabPage) _customTab.getPage(getSelectedIndex());
		final JTextField name = new JTextField(page.getLabel());
		name.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() == '\n') {
					Component src = (Component) e.getSource();
					Component dlg =null;
					// Climbs the parent chain from the text field until it reaches the enclosing
					// JEWTDialog, so Enter closes the dialog the same way the dialog action does.
					while (dlg == null) {
						if (src instanceof JEWTDialog){
							dlg = src ;
						} else {
							src = src.getParent();
						}
					}
					((JEWTDialog)dlg).closeDialog(true);
					doRename(name.getText());
				}
			}});
		p.add(name, BorderLayout.CENTER);
		HelpSystem.getHelpSystem().registerTopic(p, "f1_renametab_html");
		UIUtils.showPanelAsDialog(p, Messages.getString("CustomTabbedPane.rename_dialog"), new ActionListener() { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				((JEWTDialog)e.getSource()).closeDialog(true);
				doRename(name.getText());
			}
		});
	}

	/**
	 * Renames the page recorded in clickedTab. Only a panel implementing IRenameableCustomTab is
	 * renamed: its card is re-registered under the new name, which setSelectedIndex later looks up
	 * by label, and the page, model element and panel labels are updated.
	 */
	private void doRename(String newName) {
		DefaultCustomTabPage page = clickedTab;
		int idx = _customTab.searchPage(page);
		Component active = (Component) page.getUserObject();
		if (active != null && active instanceof IRenameableCustomTab) {
			_cardLayout.removeLayoutComponent((Component) page.getUserObject());
			_cardLayout.addLayoutComponent(newName, (Component) page.getUserObject());
			page.setLabel(newName);
			clickedTab.setLabel(newName);
			((DefaultCustomTabPage)_model.get(idx)).setLabel(newName);
			((IRenameableCustomTab) active).setTabLabel(newName);
		}
		// A pinnable panel is pinned after every rename attempt, whether or not its label changed.
		if (active != null && active instanceof IPinnableTab) {
			((IPinnableTab) active).setPinned(true);
		}
		// Reselecting the current index shows the card under its new name and notifies listeners;
		// whenTabChanged then lets the strip refresh.
		this.setSelectedIndex(getSelectedIndex());
		_customTab.whenTabChanged();
	}

	/**
	 * The rename item is left out here because showPopup adds it only for renameable panels.
	 */
	protected JMenuItem[] getStaticMenuItems() {
		return new JMenuItem[] { close_this, close_others, close_all };
	}

	/**
	 * Hook for subclasses to add items for the clicked page's user object; null means no extra
	 * items.
	 */
	protected JMenuItem[] getDynamicMenuItems(Object tab) {
		return null;
	}

	protected void showPopup(MouseEvent e) {
		clickedTab = null;
		boolean showCloseMenus = false;
		// Close items are enabled only if at least one page is closeable. The scan bounds model
		// indexes by the content child count, so the two counts must be equal.
		final int count = _content.getComponentCount() - 1;
		for (int i = count; i > -1; i--) {
			DefaultCustomTabPage customTabPage = (DefaultCustomTabPage) _model.get(i);
			if (customTabPage.isCloseable()) {
				showCloseMenus = true;
				break;
			}
		}
		close_this.setEnabled(showCloseMenus);
		close_all.setEnabled(showCloseMenus);
		close_others.setEnabled(showCloseMenus);

		// Maps the click point to a tab index; when no page is found there, no popup is shown.
		int clickedTabIdx = ((CustomTab) e.getSource()).getPageAt(e.getPoint());
		clickedTab = (DefaultCustomTabPage) ((CustomTab) e.getSource()).getPage(clickedTabIdx);
		if (clickedTab != null) {
			// Close-this is disabled for a non-closeable page even when close-others and close-all
			// stay enabled.
			if (!clickedTab.isCloseable()) {
				close_this.setEnabled(false);
			}
			Object userObj = clickedTab.getUserObject();
			JPopupMenu dm = new JPopupMenu(Messages.getString("CustomTabbedPane.0")); //$NON-NLS-1$
			for (JMenuItem mi : getStaticMenuItems())
				dm.add(mi);
			// Rename is offered according to the selected panel, not the clicked one.
			if (getActivePanel() instanceof IRenameableCustomTab) {
				dm.add(renameMenuItem);
			}
			JMenuItem[] dynMI = getDynamicMenuItems(userObj);
			if (dynMI != null)
				for (JMenuItem mi : dynMI)
					dm.add(mi);
			dm.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * The model must be a DefaultListModel because it is cast below; the strip and this pane share
	 * it.
	 */
	public CustomTabbedPane(final ListModel model, int position) {
		createStaticMenuItems();

		_customTab = new CustomTab(model, position);
		_customTab.setCompressible(true);
		_customTab.setGradientHighlight(true);

		MouseAdapter mouseAdapter = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.isPopupTrigger()) {
					showPopup(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) {
					showPopup(e);
				}
			}
		};
		_customTab.addMouseListener(mouseAdapter);

		this._model = (DefaultListModel) model;

		_cardLayout = new CardLayout();
		this._content = new JPanel(_cardLayout);
		setLayout(new BorderLayout());
		// A position of 3 places the strip below the content; any other value places it above.
		if (position == 3) {
		add(_customTab, BorderLayout.SOUTH);
		} else {
			add(_customTab, BorderLayout.NORTH);
		}
		add(_content, BorderLayout.CENTER);
		// For a pre-filled model, each page's user object must be a JPanel. Each is hidden, added
		// as a card named by its label, and then the first page is selected.
		if (this._model.getSize() > 0) {
            //add components
            for (int i = 0; i < this._model.getSize(); i++) {
				((JPanel)((DefaultCustomTabPage) _model.get(i)).getUserObject()).setVisible(false);
				this._content.add(((JPanel)((DefaultCustomTabPage) _model.get(i)).getUserObject()), ((DefaultCustomTabPage) _model.get(i)).getLabel());
            }
            setSelectedIndex(0);
		}

		// Strip selection drives setSelectedIndex. That method calls back into the strip only when
		// the index differs, so the two do not loop.
		_customTab.addSelectionListener(new ListSelectionListener() {
            @Override
			public void valueChanged(ListSelectionEvent e) {
				int selectedIndex = _customTab.getSelectedPage();
				if (selectedIndex != -1) {
					setSelectedIndex(selectedIndex);
				}
            }

		});

		// The close action is always enabled, and its event source is the page to remove.
		_customTab.setCloseAction(new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isEnabled() {
				return true;
			}

			public void actionPerformed(ActionEvent e) {
				if (e.getSource() instanceof DefaultCustomTabPage) {
					removeTab((DefaultCustomTabPage) e.getSource());
				}
			}
		});
	}

	/**
	 * Returns the content child at the selected index, or null when the strip has no selection
	 * (-1).
	 */
	public Component getActivePanel() {
		if (_customTab.getSelectedPage() != -1) {
			return _content.getComponent(_customTab.getSelectedPage());
		}
		return null;
	}

	/**
	 * Compares by identity and returns -1 when c is not a child of the content panel.
	 */
	public int getPanelIndex(Component c) {
		final int count = _content.getComponentCount();
		for (int i=0;i<count;i++){
			if (_content.getComponent(i)==c){
				return i;
			}
		}
		return -1;
	}

	/**
	 * selectedIndex must be a valid index in both the model and the content panel. The card is
	 * found by label and the focused child by index.
	 */
	public void setSelectedIndex(final int selectedIndex) {
		if (_customTab.getSelectedPage() != selectedIndex) {
			_customTab.setSelectedPage(selectedIndex);
		}
		final String label = ((DefaultCustomTabPage) _model.get(selectedIndex)).getLabel();
		((CardLayout) _content.getLayout()).show(_content, label);
		((JComponent) _content.getComponent(selectedIndex)).grabFocus();
		fireChangeListeners();
    }

	/**
	 * Also shows that page's card without changing the strip's selection.
	 */
	public void setEnabledAt(final int selectedIndex, boolean enabled) {
		final String label = ((DefaultCustomTabPage) _model.get(selectedIndex)).getLabel();
		((CardLayout) _content.getLayout()).show(_content, label);
		final JComponent tab = (JComponent) _content.getComponent(selectedIndex);
		tab.setEnabled(enabled);
		fireChangeListeners();
	}

	public void removeSelectedTab() {
		_model.removeElementAt(getSelectedIndex());
		// Any exception from removing the content child is swallowed, so listeners are still
		// notified.
		try {
		if (_content.getComponentCount() == 1) {
			_content.removeAll();
		} else {
			_content.remove(getSelectedIndex() + 1);
		}
		} catch (Exception e) {
			
		}
		fireChangeListeners();
	}

	/**
	 * Removes the page from the strip, the model and the content panel. It then calls the page's
	 * close listeners, skipping null entries, and drops the map entry. A user object that is not a
	 * Component leaves the content panel untouched.
	 */
	public void removeTab(DefaultCustomTabPage customTabPage) {
		_customTab.removePage(customTabPage);
		_model.removeElement(customTabPage);
		if (customTabPage.getUserObject() instanceof Component) {
			_content.remove((Component) customTabPage.getUserObject());
		}
		List<ITabCloseListner> list =_closeListenters.get(customTabPage);
		if (list!=null) {
			for (ITabCloseListner l: list) {
				if (l!=null) {
					l.tabClosed();
				}
			}
		}
		_closeListenters.remove(customTabPage);
		fireChangeListeners();
	}

	public void removeAllTabs() {
		final int count = _content.getComponentCount() - 1;
		// Iterates downward so removals do not shift indexes still to be visited; pages that are
		// not closeable stay.
		for (int i = count; i > -1; i--) {
			DefaultCustomTabPage customTabPage = (DefaultCustomTabPage) _model.get(i);
			if (customTabPage.isCloseable()) {
				removeTab(customTabPage);
			}
		}
		fireChangeListeners();
	}

	public void addTab(Icon icon, String title, Component component, List<ITabCloseListner> closeListener) {
		DefaultCustomTabPage page = new DefaultCustomTabPage(icon, title, component);
		// A page is closeable only when a non-empty listener list is given, so the three-argument
		// overload always creates a permanent tab.
		if (closeListener != null && closeListener.size() > 0) {
			page.setCloseable(true);
		} else {
			page.setCloseable(false);
		}
		page.setTooltip(title);
		_model.addElement(page);
		component.setName(title);
		_content.add(component, title);
		_closeListenters.put(page, closeListener);
		// Index 0 is selected after every add. For example, adding a third tab still leaves the
		// first tab shown.
		setSelectedIndex(0);
	}

	public void addTab(Icon icon, String title, Component component) {
		addTab(icon, title, component, null);
	}

	public DefaultListModel getTabModel() {
		return _model;
	}

	public int getSelectedIndex() {
		return _customTab.getSelectedPage();
	}

	public void removeChangeListener(ChangeListener sl) {
		_listeners.remove(sl);
	}

	public void addChangeListener(ChangeListener sl) {
		_listeners.add(sl);
	}

	/**
	 * Each listener gets a fresh ChangeEvent with this pane as source, in registration order.
	 */
	public void fireChangeListeners() {
		for (int i = 0; i < _listeners.size(); i++) {
			_listeners.get(i).stateChanged(new ChangeEvent(this));
		}
	}

	/**
	 * Demo: two closeable tabs titled tab1 and tab2 shown in a 400 by 400 dialog.
	 */
	public static void main(String[] args) {
		CustomTabbedPane tabs = new CustomTabbedPane();
		for (int i = 1; i < 3; i++) {
			JPanel panel = new JPanel(new BorderLayout());
			panel.setBackground(Color.BLUE);
			ITabCloseListner l = new ITabCloseListner() {
				@Override
				public void tabClosed() {
					
				}
			};
			panel.add(new JTextField("tab" + i), BorderLayout.CENTER); //$NON-NLS-1$
			String title = "tab" + i;//$NON-NLS-1$
			tabs.addTab((Icon)null,
					title,
					panel ,Collections.singletonList(l)); 
		}

		JDialog j = new JDialog();
		j.add(tabs);
		j.setSize(400, 400);
		j.setVisible(true);
	}

	/**
	 * Uses the content child count as the tab count.
	 */
	public int getNumberOfTabs() {
		return _content.getComponentCount();
	}

	/**
	 * Wraps around at the start: with 3 tabs, going back from index 0 selects index 2. With 0 or 1
	 * tab it does nothing.
	 */
	public void navigateBack() {
		if (getNumberOfTabs() <= 1)
			return;
		int selected = getSelectedIndex();
		if (selected - 1 >= 0) {
			setSelectedIndex(selected - 1);
		} else
			setSelectedIndex(getNumberOfTabs() - 1);
	}

	public void navigateForward() {
		if (getNumberOfTabs() <= 1)
			return;
		int selected = getSelectedIndex();
		// Wraps around at the end: with 3 tabs, going forward from index 2 selects index 0.
		if (selected + 1 <= getNumberOfTabs() - 1) {
			setSelectedIndex(selected + 1);
		} else
			setSelectedIndex(0);
	}
}
