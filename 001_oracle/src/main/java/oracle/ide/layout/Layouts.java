/*
 * Keeps every IdeLayout keyed by its file URL, tracks which one is active, and drives registered
 * layout listeners through a close, init, open-views and save cycle whenever the active layout
 * changes or layouts are saved. One shared instance is bound in and read back from the naming
 * context. Listeners sit in two maps keyed by view type: ordinary ones work against layouts, while
 * startup ones work against the IDE properties, during startup activation and in saveAll.
 * Switching layouts closes the old one with every ordinary listener before initializing the new
 * one, then shows the views the listeners reported as opened.
 */
package oracle.ide.layout;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

import oracle.ide.Addin;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.performance.PerformanceLogger;
import oracle.ide.resource.LayoutArb;
import oracle.ide.util.Assert;
import oracle.ide.util.ModelUtil;
import oracle.ide.view.View;
import oracle.javatools.jndi.Names;

/**
 * Root container of all IDE layout data. Holds multiple arbitrary IdeLayouts and
 * uses one of them to be the active one. This class is a singleton and can be
 * accessed through {@link #getLayouts}.
 */

public class Layouts implements Folder, Addin
{
  public static final String DATA_KEY = "layout-options";
  /**
   * Appended to base names by buildLayoutURL and by the name generator, so every layout file in
   * the system directory ends with it.
   */
  public static final String LAYOUT_EXT = ".layout";
  // Native Language Support - APIs
  private final static String DESIGN_LAYOUT_NAME = LayoutArb.getString(1);
  /**
   * Joined with LAYOUT_EXT into DESIGN_FILENAME, the file getDesignLayout reads from the system
   * directory.
   */
  public static final String DESIGN_FILENAME_BASE = "Editing"; //Design Layout file base
  public static final String DESIGN_FILENAME = DESIGN_FILENAME_BASE + LAYOUT_EXT;
  /**
   * Name under which the singleton Layouts bean is bound in the naming context.
   */
  private static final String LAYOUTS_NAME = "ide/layouts";
  private static String _basename = LayoutArb.getString(3);
  /**
   * Produces file names from the localized base name plus the layout extension; generateLayoutURL
   * uses it to get a URL that does not clash with existing files.
   */
  private static DefaultNameGenerator _nameGenerator =
    new DefaultNameGenerator(_basename, LAYOUT_EXT);

  // cached URL which is the system directory where Layouts are stored
  private static URL _directoryURL = null;
  /**
   * Maps each IdeLayout's URL to the layout, so adding a second layout with the same URL replaces
   * the first. Access in this class locks on the map itself.
   */
  private HashMap _layoutsMap;
  /**
   * Null until the first activation; getActiveLayout then falls back to the Design layout.
   */
  private IdeLayout _activeLayout;
  private IdeLayout _design;
  /**
   * These three preference flags all start as true in the constructor and are the only fields
   * besides the layout map that equalsImpl compares.
   */
  private boolean _useEditorPreferredLayout;
  private boolean _showLayoutActivator;
  private boolean _useActiveLayoutInEditor;

  /**
   * Keyed by view type; these run only in startup activation, in updateStartupLayout, and as a
   * fallback lookup in getView and addView.
   */
  private transient HashMap _startupListeners;
  /**
   * Keyed by view type, so registering again for the same type replaces the earlier listener.
   * Values must be LayoutListener instances, since activate casts every value to that type.
   */
  private transient HashMap _listeners;
  private transient String _layoutsLabel;
  /**
   * Created only by initialize when the activator is shown; it stays null otherwise, so every use
   * checks for null first.
   */
  private transient LayoutActivator _layoutActivator;

    /**
     * List of {@code LayoutResetListeners}.
     */
    private final List<LayoutResetListener> layoutResetListeners = new CopyOnWriteArrayList<>();

  public Layouts()
  {
    super();
    _layoutsMap = new HashMap();
    _useEditorPreferredLayout = true;
    _showLayoutActivator = true;
    _useActiveLayoutInEditor = true;
    _startupListeners = new HashMap();
    _listeners = new HashMap();
  }

  /**
   * @return the instance of the layouts, looked up in the naming context.
   */
  public static Layouts getLayouts()
  {
    // Returns whatever setLayouts bound under the shared name, cast to this class.
    return (Layouts)Names.lookup(Names.newInitialContext(), LAYOUTS_NAME);
  }

  public static void setLayouts(Layouts layouts)
  {
    // getLayouts reads back the instance bound here under the same name.
    Names.bind(Names.newInitialContext(), LAYOUTS_NAME, layouts);
  }

  public synchronized void addLayoutListener(String viewName,
                                             LayoutListener listener)
  {
    // A second listener for the same view name replaces the first.
    _listeners.put(viewName, listener);
  }

  public synchronized void addStartupLayoutListener(String viewName,
                                                    LayoutListener listener)
  {
    _startupListeners.put(viewName, listener);
  }

    /**
     * The activator is inserted at index 0 of the status bar toolbar only if the flag is set when
     * this runs; setShowLayoutActivator cannot create it later, because it returns early when no
     * activator exists.
     */
    @Override
  public void initialize()
  {
    // Install the Layout Activator
    if (isShowLayoutActivator())
    {
      Toolbar toolbar = Ide.getStatusBar().getToolbar();
      _layoutActivator = new LayoutActivator(this);
      toolbar.addComponent(_layoutActivator.getGUI(), 0);
    }
  }

  /**
   * Never returns null, because the Design layout is assigned on first call and getDesignLayout
   * always creates one.
   */
  public IdeLayout getActiveLayout()
  {
    if (_activeLayout == null)
    {
      // if no active layout, force the Design Layout
      _activeLayout = getDesignLayout();
    }
    return _activeLayout;
  }

  public Layout getActiveSubLayout()
  {
    return getActiveLayout().getActiveLayout();
  }

  /**
   * Returns the active sub-layout of the active IdeLayout, or the IdeLayout itself when it has no
   * active sub-layout.
   */
  public Layout getActive()
  {
    Layout active = getActiveSubLayout();
    return active == null ? getActiveLayout() : active;
  }

  /**
   * The previous layout is closed with every ordinary listener before the new one is initialized;
   * passing the current layout closes and reactivates it, and passing null only closes it and
   * leaves nothing active.
   */
  public void activateLayout(IdeLayout layout)
  {
    if (_activeLayout != null)
    {
      close(_activeLayout);
    }
    _activeLayout = layout;

    if (_activeLayout != null)
    {
      activate(_activeLayout, _listeners);
      _activeLayout.setActive(true);
      // The activator is refreshed only when it last showed a different layout.
      if (_layoutActivator != null && _layoutActivator.getLastActive() != layout)
        _layoutActivator.update();
    }
  }

  /**
   * At startup there is no previous layout to close, so that step is skipped; ordinary listeners
   * initialize from the layout first, then startup listeners from the IDE properties. The layout
   * must be non-null here, since setActive is called on it.
   */
  public void activateLayout(IdeLayout layout, boolean startup)
  {
    if (startup)
    {
      _activeLayout = layout;
      activate(_activeLayout, _listeners);
      activate(Ide.getIdeProperties(), _startupListeners);
      _activeLayout.setActive(true);
      if (_layoutActivator != null)
        _layoutActivator.update();
    }
    else
    {
      activateLayout(layout);
    }
  }

  /**
   * Returns true if the user has the Design Layout active.
   * @return {@code true} if the Design Layout is active
   * @see #getDesignLayout()
   */
  public boolean isDesignActive()
  {
    IdeLayout active = getActiveLayout();
    // Compares by identity against the lazily created Design layout.
    return  active == getDesignLayout();
  }

  /**
   * Activates the layout if the user has set the editor preference to be the
   * Design Layout AND the user is currently using the Design Layout. This does not
   * affect any arbitrary layouts, just the Design Layout. The Design Layout is
   * used when the user is editing.
   * @param selector For a file that is selected, activate that file's
   * preferred layout for that file's editor.
   * @see #isDesignActive()
   * @see #activateDefaultDesignLayout()
   */
  public void activatePreferredLayout(LayoutSelector selector)
  {
    // Returns early unless the preference is on, the Design layout is active and the selector is
    // ready; isReady is checked last and is not called when either preference rules the switch
    // out.
    if (!isUseEditorPreferredLayout() ||
        !isDesignActive() ||
        !selector.isReady())
    {
      return;
    }

    URL preferredURL = selector.getPreferredLayoutURL();
    if (preferredURL != null)
    {
      Layout preferredLayout = getDesignLayout().findLayout(preferredURL);
      // Switches only when the Design layout holds a layout for that URL and it is not already the
      // active sub-layout, so selecting another file with the same preferred layout causes no
      // close and reactivation.
      if (preferredLayout != null &&
         !preferredURL.equals(getDesignLayout().getActiveLayout().getURL()))
      {
        // The selector is given a chance to set up the layout before activation and to adjust the
        // active layout after it.
        selector.initializeLayout(preferredLayout);
        activateLayout(preferredLayout);
        selector.initializeActiveLayout();

      }
    }
  }

  /**
   * When the owner is not active, the child is only recorded as the owner's active sub-layout and
   * takes effect when the owner is activated later; otherwise the current IdeLayout is closed and
   * the owner is reactivated with the child selected.
   */
  public void activateLayout(Layout child)
  {
    if (child == null)
    {
      return;
    }

    IdeLayout owner = child.getOwner();
    if (owner == null)
    {
      return;
    }

    if (!owner.isActive())
    {
      owner.setActiveLayout(child);
      return;
    }

    if (_activeLayout != null)
    {
      close(_activeLayout);
    }

    owner.setActiveLayout(child);
    _activeLayout = owner;
    activate(_activeLayout, _listeners);
    owner.setActive(true);
    // Example: with both preferences on and the Design layout active, choosing a child makes the
    // current editor remember that child's URL as its preferred layout;
    // activateDefaultDesignLayout turns one preference off to skip this step.
    if (isUseEditorPreferredLayout() &&
        isUseActiveLayoutInEditor() &&
        isDesignActive())
    {
      updateEditorPreferredLayout(child);
    }
    if (_layoutActivator != null && _layoutActivator.getSelectedLayout() != child)
      _layoutActivator.setSelectedLayout(child);
    // Reset the menubar's global filter for the new layout
    applyMenuFilter(child);
  }

  /**
   * Clears the global filter of the IDE Menubar and applies the menu filter
   * of the given layout, if it has one.
   * @param child The current Layout.
   */
  private void applyMenuFilter(Layout child)
  {
    if (child == null)
    {
      return;
    }
    // Clearing first keeps the previous layout's filter from staying in effect when the new layout
    // has none.
    Ide.getMenubar().clearGlobalFilter();
    if (child.getMenuFilter() != null)
    {
      Ide.getMenubar().applyGlobalFilter(child.getMenuFilter());
    }
  }

  /**
   * Activates the Default Design Layout if it is not already active.
   */
  public void activateDefaultDesignLayout()
  {
    Layout defaultLayout = getDesignLayout().getDefaults();
    if (!defaultLayout.isActive())
    {
      // Keep the editor's preferred layout unchanged while activating the defaults
      boolean savedUseActiveLayout = isUseActiveLayoutInEditor();
      setUseActiveLayoutInEditor(false);
      activateLayout(defaultLayout);
      setUseActiveLayoutInEditor(savedUseActiveLayout);
    }
  }

  /**
   * Example: base name "Debug" gives the file "Debug.layout" in the system directory.
   */
  public URL buildLayoutURL(String baseName)
  {
    URL parentURL = getDirectoryURL();
    String filename = baseName + LAYOUT_EXT;
    return URLFactory.newURL(parentURL, filename);
  }

  /**
   * Unlike newLayout, the new layout is neither opened nor saved here; firing the structure change
   * notifies observers of the Design layout that it gained a child.
   */
  public Layout newDesignLayout(URL url)
  {
    Layout layout = new SimpleLayout(url);
    IdeLayout owner = getDesignLayout();
    owner.add(layout);
    UpdateMessage.fireStructureChanged(owner);
    return layout;
  }

  public Layout newLayout(IdeLayout parent)
  {
    URL fileURL = generateLayoutURL();
    return newLayout(parent, fileURL);
  }

  /**
   * Opens the new layout, which starts empty when its file is missing, lets every ordinary
   * listener save its current state into it and writes it to disk. A failed write is only printed,
   * and the layout is still added to the parent.
   */
  public Layout newLayout(IdeLayout parent, URL fileURL)
  {
    SimpleLayout layout = new SimpleLayout(fileURL);
    layout.ensureOpen();
    update(layout);
    try
    {
      layout.save();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    parent.add(layout);
    return layout;
  }

  /**
   * Created once, in the system directory under DESIGN_FILENAME, and added to the layout map so
   * saveAll also saves it; synchronized so concurrent first calls create only one.
   */
  public synchronized IdeLayout getDesignLayout()
  {
    if (_design == null)
    {
      URL fileURL = URLFactory.newURL(getDirectoryURL(), DESIGN_FILENAME);
      _design = new IdeLayout(fileURL, DESIGN_LAYOUT_NAME,
                                            LayoutArb.getInstance(),
                                            0);
      add(_design);
    }
    return _design;
  }


  /**
   * Only lets the ordinary listeners store their state in the layout; writing the file is left to
   * save.
   */
  public void update(Layout layout)
  {
    update(layout, _listeners.values().iterator());
  }

  /**
   * For each dirty layout, ordinary listeners store their state and the file is written; a failed
   * write is printed and the loop continues. Startup listeners then store their state in the IDE
   * properties, and the whole run is timed.
   */
  public void saveAll()
  {
    Assert.startTiming(getClass().getName() + ".saveAll", null, false);

    Iterator iter = null;
    synchronized(_layoutsMap)
    {
      iter = _layoutsMap.values().iterator();
    }

    while (iter.hasNext())
    {
      Layout layout = (Layout)iter.next();
      if (layout.isDirty())
      {
        update(layout);
        try
        {
          layout.save();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    updateStartupLayout();
    Assert.endTiming(getClass().getName() + ".saveAll",
      "Layouts.saveAll()",
      null, false);
  }

  /**
   * Returns null for an invalid id or when neither the ordinary nor the startup map has a listener
   * for the id's type; the ordinary map is checked first. The listener's call time is measured
   * with nanoTime and logged.
   */
  public View getView(ViewId id)
  {
    if (!id.isValid())
    {
      return null;
    }

    LayoutListener listener = (LayoutListener)_listeners.get(id.getType());
    if (listener == null)
    {
      listener = (LayoutListener)_startupListeners.get(id.getType());
      if (listener == null)
      {
        return null;
      }
    }

    long startTime = System.nanoTime ();
    View view = listener.getView(id);
    long endTime = System.nanoTime();
    PerformanceLogger.get().log("LayoutListener.getView", listener.getClass().getName(),
                                endTime - startTime);
    return view;
  }

  /**
   * Same lookup order as getView; the view is dropped without notice when the id is invalid or no
   * listener handles its type.
   */
  public void addView(ViewId id, View view)
  {
    if (!id.isValid())
    {
      return;
    }

    LayoutListener listener = (LayoutListener)_listeners.get(id.getType());
    if (listener == null)
    {
      listener = (LayoutListener)_startupListeners.get(id.getType());
      if (listener == null)
      {
        return;
      }
    }

    long startTime = System.nanoTime ();
    listener.addView(id, view);
    long endTime = System.nanoTime();
    PerformanceLogger.get().log("LayoutListener.addView", listener.getClass().getName(),
                                endTime - startTime);
  }

  /**
   * Looks only in the ordinary map, not in the startup map, and returns null when no listener is
   * registered for the type.
   */
  public BaseLayoutListener getLayoutListener (String type)
  {
    return (BaseLayoutListener)_listeners.get(type);
  }

  public String getShortLabel()
  {
    // The localized label is looked up once and cached.
    if (_layoutsLabel == null)
    {
      _layoutsLabel = LayoutArb.getString(2);
    }
    return _layoutsLabel;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    return null;
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  /**
   * Returns an iterator over the map's live values view.
   */
  public Iterator getChildren()
  {
    synchronized(_layoutsMap)
    {
      return _layoutsMap.values().iterator();
    }
  }

  public String getToolTipText()
  {
    return getShortLabel();
  }

  public Object getData()
  {
    return this;
  }

  public Attributes getAttributes()
  {
    return DefaultAttributes.EMPTY_ATTRIBUTES;
  }

  /**
   * Casts to IdeLayout, so a non-IdeLayout element throws ClassCastException; canAdd is the check
   * for that. Always returns true, even when it replaces a layout with the same URL.
   */
  public boolean add(Element element)
  {
    synchronized(_layoutsMap)
    {
      _layoutsMap.put(((IdeLayout)element).getURL(), element);
    }
    return true;
  }

  /**
   * Returns true even if no layout with that URL was present.
   */
  public boolean remove(Element element)
  {
    synchronized(_layoutsMap)
    {
      _layoutsMap.remove(((IdeLayout)element).getURL());
    }
    return true;
  }

  /**
   * Identity comparison against the active layout.
   */
  public boolean canRemove(Element element)
  {
    // don't allow that active layout to be removed...
    if (element == _activeLayout)
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  public boolean canAdd(Element element)
  {
    return (element instanceof IdeLayout);
  }

  public boolean containsChild(Element child)
  {
    synchronized(_layoutsMap)
    {
      // Uses the layouts' equals, not identity.
      return _layoutsMap.containsValue(child);
    }
  }

  public int size()
  {
    synchronized(_layoutsMap)
    {
      return _layoutsMap.size();
    }
  }

  public void removeAll()
  {
    synchronized(_layoutsMap)
    {
      _layoutsMap.clear();
    }
  }


  /**
   * Whether the editor preferred layout is active.
   * @return whether the editor preferred layout is active
   */
  public boolean isUseEditorPreferredLayout()
  {
    return _useEditorPreferredLayout;
  }

  /**
   * Sets whether the editor preferred layout is active
   * @see #isUseEditorPreferredLayout()
   * @param useEditorPreferredLayout whether the editor preferred layout is active
   */
  public void setUseEditorPreferredLayout(boolean useEditorPreferredLayout)
  {
    _useEditorPreferredLayout = useEditorPreferredLayout;
  }

  /**
   * Whether the layout activator shows. The Layout Activator is the widget
   * that sits in the status bar toolbar.
   * @return whether the layout activator shows
   */
  public boolean isShowLayoutActivator()
  {
    return _showLayoutActivator;
  }

  /**
   * Sets whether the activator widget shows
   * @param showActivator whether the activator widget shows
   * @see #isShowLayoutActivator()
   */
  public void setShowLayoutActivator(boolean showActivator)
  {
    // Without an existing activator only the flag changes, and initialize reads it to decide
    // whether to create one.
    _showLayoutActivator = showActivator;
    if (_layoutActivator == null)
    {
      return;
    }
    if (showActivator)
    {
      _layoutActivator.show();
    }
    else
    {
      _layoutActivator.hide();
    }
  }

  /**
   * Whether the active layout should be used when the user is editing.
   * @see #isDesignActive()
   * @see #isUseEditorPreferredLayout()
   * @return whether the active layout should be used when the user is editing
   */
  public boolean isUseActiveLayoutInEditor()
  {
    return _useActiveLayoutInEditor;
  }

  public void setUseActiveLayoutInEditor(boolean useActiveLayoutInEditor)
  {
    _useActiveLayoutInEditor = useActiveLayoutInEditor;
  }

  /**
   * Only instances of exactly the same class can be equal, never subclasses.
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || o.getClass() != this.getClass())
    {
      return false;
    }
    return equalsImpl((Layouts) o);
  }

  /**
   * The active layout, the Design layout and the listeners are not compared, only the three flags
   * and the layout map contents.
   */
  protected final boolean equalsImpl(Layouts other)
  {
    return
      (_useEditorPreferredLayout == other._useEditorPreferredLayout &&
       _useActiveLayoutInEditor == other._useActiveLayoutInEditor &&
       _showLayoutActivator == other._showLayoutActivator &&
       ModelUtil.areEqual(_layoutsMap, other._layoutsMap));
  }

  /**
   * Copies the flags and the layout map, then looks up the copy's active and Design layouts by URL
   * in the copy's map, so they refer to its entries. Both this instance's active and Design
   * layouts must be non-null, and their URLs must be present in the copied map.
   */
  protected final void copyToImpl(Layouts copy)
  {
    copy._useEditorPreferredLayout = _useEditorPreferredLayout;
    copy._useActiveLayoutInEditor = _useActiveLayoutInEditor;
    copy._showLayoutActivator = _showLayoutActivator;
    copy._showLayoutActivator = _showLayoutActivator;
    ModelUtil.deepCopy(_layoutsMap, copy._layoutsMap);
    copy._activeLayout = (IdeLayout)copy._layoutsMap.get(_activeLayout.getURL());
    copy._activeLayout.setActive(true);
    copy._design = (IdeLayout)copy._layoutsMap.get(_design.getURL());
  }

  // protected to allow IdeLayout to use it
  protected static String getBaseName()
  {
    return _basename;
  }

  // protected to allow IdeLayout to use it
  protected static URL getDirectoryURL()
  {
    // Looked up once from the extension registry and cached in a static field shared by all
    // instances.
    if (_directoryURL == null)
    {
      ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();
      _directoryURL = er.getSystemDirectory("oracle.ide");
    }
    return _directoryURL;
  }

  protected URL generateLayoutURL()
  {
    return URLFactory.newUniqueURL(getDirectoryURL(), _nameGenerator);
  }

  /**
   * Every ordinary listener gets to close the layout; one listener's exception is reported and the
   * rest still run, and the layout is marked inactive only afterwards.
   */
  protected void close(Layout layout)
  {
    Iterator iter = _listeners.values().iterator();
    while (iter.hasNext())
    {
      BaseLayoutListener listener = (BaseLayoutListener)iter.next();
      try
      {
        long startTime = System.nanoTime ();
        listener.close(layout);
        long endTime = System.nanoTime();
        PerformanceLogger.get().log("BaseLayoutListener.close", listener.getClass().getName(),
                                    endTime - startTime);
      }
      catch (Exception e)
      {
        // Report the failure without interrupting the remaining listeners
        FeedbackManager.reportException(e);
      }
    }
    layout.setActive(false);
  }

  /**
   * Runs in two passes: every listener first initializes from the layout, then every listener adds
   * its opened views to one shared list, so no view is shown before all listeners have
   * initialized. Each listener's exception is reported without stopping the others.
   */
  protected void activate(Layout layout, HashMap listeners)
  {
    Iterator iter = listeners.values().iterator();
    while (iter.hasNext())
    {
      BaseLayoutListener listener = (BaseLayoutListener)iter.next();
      try
      {
        long startTime = System.nanoTime ();
        listener.init(layout);
        long endTime = System.nanoTime();
        PerformanceLogger.get().log("BaseLayoutListener.init", listener.getClass().getName(),
                                    endTime - startTime);
      }
      catch (Exception e)
      {
        // Report the failure without interrupting the remaining listeners
        FeedbackManager.reportException(e);
      }
    }

    iter = listeners.values().iterator();
    ArrayList openedList = new ArrayList();
    while (iter.hasNext())
    {
      LayoutListener listener = (LayoutListener)iter.next();
      try
      {
        long startTime = System.nanoTime ();
        listener.addOpenedViews(layout, openedList);
        long endTime = System.nanoTime();
        PerformanceLogger.get().log("LayoutListener.addOpenedViews", listener.getClass().getName(),
                                    endTime - startTime);
      }
      catch (Exception e)
      {
        // Report the failure without interrupting the remaining listeners
        FeedbackManager.reportException(e);
      }
    }

    // Views are shown in the order the listeners added them.
    iter = openedList.iterator();
    while (iter.hasNext())
    {
      View view = (View)iter.next();
      view.show();
    }
  }

  protected void updateStartupLayout()
  {
    // Startup listeners store their state in the IDE properties rather than in a layout.
    update(Ide.getIdeProperties(), _startupListeners.values().iterator());
  }

  /**
   * The iterator decides which listeners run, ordinary or startup; each listener's exception is
   * reported and the remaining listeners still save.
   */
  protected void update(Layout layout, Iterator iter)
  {
    while (iter.hasNext())
    {
      BaseLayoutListener listener = (BaseLayoutListener)iter.next();
      try
      {
        long startTime = System.nanoTime ();
        listener.save(layout);
        long endTime = System.nanoTime();
        PerformanceLogger.get().log("BaseLayoutListener.save", listener.getClass().getName(),
                                    endTime - startTime);
      }
      catch (Exception e)
      {
        // Report the failure without interrupting the remaining listeners
        FeedbackManager.reportException(e);
      }
    }
  }

  /**
   * Does nothing when no editor is open. The editor's current preferred URL must be non-null,
   * since equals is called on it.
   */
  private void updateEditorPreferredLayout(Layout layout)
  {
    EditorManager em = EditorManager.getEditorManager();
    Editor editor = em.getCurrentEditor();
    if (editor == null)
    {
      return; //no editor open
    }

    // update the preferred layout to be set for this editor type
    if (!editor.getPreferredLayoutURL().equals(layout.getURL()))
    {
      editor.setPreferredLayoutURL(layout.getURL());
    }
  }

    /**
     * Adds a listener for listening to semantic layout reset actions.
     *
     * @param l listener to add
     */
    public void addLayoutResetListener(LayoutResetListener l)
    {
        // A listener already in the list is not added twice.
        if (layoutResetListeners.contains(l))
        {
            return;
        }
        layoutResetListeners.add(l);
    }

    /**
     * Removes a previously added listener.
     * @param l listener to remove
     */
    public void removeLayoutResetListener(LayoutResetListener l)
    {
        layoutResetListeners.remove(l);
    }

    protected List<LayoutResetListener> layoutResetListeners()
    {
        // Returns a copy, so callers can iterate or change it without affecting the registered
        // listeners.
        return new ArrayList<>(layoutResetListeners);
    }

}
