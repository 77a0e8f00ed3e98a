/*
 * Provides the shared Swing machinery for a side-by-side compare or three-way merge view: the
 * current compare model, the title labels, one vertical scroll bar shared by all editors,
 * synchronized horizontal scroll bars, the overviews, the diff gutters and the block edit actions
 * offered from the gutters. setModel copies the incoming differences, puts listeners on the
 * contributors and refreshes titles and overviews. Later edits reach ContributorListener, which
 * waits for changes to stop and then calls updateOnEdit. updateOnEdit hands a recomputed or
 * current model to updateModel, which repaints, refreshes decorations and notifies status
 * listeners. Subclasses supply scrolling, navigation, block editing and model creation through the
 * abstract methods.
 */
package oracle.javatools.compare.view;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.EventQueue;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.util.MenuUtils;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.BaseCompareModel;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.resource.CompareResource;
import oracle.javatools.util.BundleLoader;

/**
 * Base implementation of a compare view.
 */
public abstract class BaseCompareView implements CompareView, 
  NavigableView, NavigableConflictsView, StatusView, EditableView, 
  ToolTipView, SplitPanelView, CustomHorizontalScrollView, ActionMenuView {

  /**
   * Returns the outermost decorated component, which is null until getGUI has built it and again
   * after resetGUI clears it.
   */
  public Component getFocusComponent() {
    return _gui;
  }

  /**
   * Called by the view to access the left overview. This may be <code>null</code>.
   * @return
   */
  protected BaseOverview getLeftOverview() {
    return _leftOverview;
  }

  /**
   * Called by the view to access the right overview. This may be <code>null</code>.
   * @return
   */
  protected BaseOverview getRightOverview() {
    return _rightOverview;
  }

  /**
   * Called by the view that the left overview uses a separate component to perform
   * editing. If this method returns non-null, this component will take the keyboard
   * focus when the overview is activated, even if
   * there's no actual editing occurring. 
   * @return
   */
  protected Component getOverviewLeftEditor() {
    // getEditActions offers the locate-in-overview action only when this returns a component that
    // currently owns the focus, and createFocusTraversalPolicy places a non-null result right after
    // the left overview in the focus cycle.
    return null;
  }

  /**
   * Called by the view that the right overview uses a separate component to perform
   * editing. If this method returns non-null, this component will take the keyboard
   * focus when the overview is activated, even if
   * there's no actual editing occurring. 
   * @return
   */
  protected Component getOverviewRightEditor() {
    // Mirrors getOverviewLeftEditor for the right side; a non-null result follows the right
    // overview in the focus cycle built by createFocusTraversalPolicy.
    return null;
  }
  
  /**
   * Overridden by views to return a focusable component that should be part
   * of the common focus cycle and is on neither of the overviews.
   * @return a focusable component or null
   */
  protected Component getFocusableCenterEditor() {
    // When non-null, the component is added to the focus cycle after both overview and editor
    // pairs and before the split panel's other children.
    return null;
  }

  /**
   * Each overview is optional, so only the ones that createOverviews assigned are repainted.
   */
  private void repaintOverviews() {
    if (_leftOverview != null)
      _leftOverview.repaint();
    if (_rightOverview != null)
      _rightOverview.repaint();
  }

  /**
   * Accessible text is refreshed before the repaint; this runs after setModel installs a model and
   * on every focus change seen by PositionListener.
   */
  private void updateOverviews() {
    if (_leftOverview != null)
      _leftOverview.updateAccessibleText();
    if (_rightOverview != null)
      _rightOverview.updateAccessibleText();
    repaintOverviews();
  }


  /**
   * Called from the constructor before any subclass field initializer or constructor body has run,
   * so an override can't rely on its own fields. The constructor reads _leftOverview and
   * _rightOverview right after this returns, so an override assigns them here.
   */
  protected void createOverviews() {
  }

  /**
   * Called from the constructor once for each non-null overview, after its accessible description
   * has been set from the bundle.
   */
  protected void initializeOverview(BaseOverview overview) {
  }

  /**
   * Preferred width of a default vertical scroll bar, measured once when the class loads, so the
   * overview column has a scroll bar's width under the look and feel active at that moment.
   */
  protected static final int OVERVIEW_WIDTH =  new JScrollBar(JScrollBar.VERTICAL).getPreferredSize().width;

  /**
   * The key used to lookup the component that represents the vertical
   * scroll bar for the view.  See {@link #getVerticalScrollPanel()}.
   */
  public static final String GUI_VERTICAL_SCROLLBAR = "verticalScrollbar";
  /**
   * The key used to lookup the component that represents the spacer that is 
   * displayed when there is no vertical scroll bar for the view.
   * See {@link #getVerticalScrollPanel()}.
   */
  public static final String GUI_VERTICAL_SPACER = "verticalSpacer";

  /**
   * Registry shared by all views. Each constructor creates one decoration per class registered so
   * far, so a class registered later affects only views built afterwards.
   */
  private static final Collection<Class<? extends CompareViewDecoration>> _decorationClasses = new ArrayList<>();
  /**
   * Decorations owned by this view; getGUI wraps the split panel in them in this order, and
   * updateViewDecorations hands each one the current model.
   */
  final private Collection<CompareViewDecoration> _decorations = new ArrayList<>();
  
  /**
   * Duplicates are kept, so registering the same class twice gives every later view two instances
   * of that decoration. Each class is instantiated through its no-argument constructor.
   */
  public static final void registerViewDecoration(Class<? extends CompareViewDecoration> decorationClass) {
    _decorationClasses.add(decorationClass);
  }

  private CompareMode _compareMode;
  private CompareModel _compareModel;
  /**
   * ChangeListeners for caret or position moves, notified in reverse order of registration by
   * firePositionChanged.
   */
  private final Collection _positionChangeListeners = new ArrayList();
  /**
   * ChangeListeners notified in registration order by fireStatusChanged after model changes, view
   * edits and setModel.
   */
  private final Collection _statusListeners = new ArrayList();
  protected JScrollPane _leftScrollPane;
  protected JScrollPane _rightScrollPane;
  protected JScrollPane _centerScrollPane;
  /**
   * The single vertical scroll bar for all editors: its adjustment listener forwards every value
   * to verticalScrollTo, and the wheel handler installed by initScrollPane sets its value.
   */
  private final JScrollBar _verticalScrollbar = new JScrollBar(JScrollBar.VERTICAL);
  /**
   * Switches _verticalScrollPanel between the scroll bar card and the spacer card, keyed by
   * GUI_VERTICAL_SCROLLBAR and GUI_VERTICAL_SPACER.
   */
  private final CardLayout _verticalScrollCardLayout;
  private final JPanel _verticalScrollPanel;
  protected final JLabel _leftTitle = new JLabel();
  protected final JLabel _rightTitle = new JLabel();
  protected final JLabel _centerTitle = new JLabel();
  /**
   * When true, isEditable reports false for every contributor and updateTitle shows every title as
   * read-only.
   */
  private boolean _editLocked = false;
  /**
   * Holds the ViewEditListeners added through addViewEditListener; fireViewEditEvent reads a
   * snapshot of it.
   */
  private final Collection _undoableEditListeners = new ArrayList();
  private CompareToolTipProvider _toolTipProvider;
  private SplitPanel _panel;
  /**
   * Non-null only while attached to the current model's contributors; setModel uses this same
   * instance to detach before attaching a new one.
   */
  private ContributorListener _contributorListener;


  /**
   * The next getGUI call rebuilds the wrapper chain from the split panel, calling decorate and
   * update again on every decoration.
   */
  protected final void resetGUI() {
    _gui = null;
  }
  
  /**
   * The compare view bias indicates whether lines that can be directly compared
   * (not insertions or deletions) are treated as being changed or deleted for the LEFT vs.
   * the RIGHT bias. See {@link CompareViewBias} for details.
   * @return
   */
  protected CompareViewBias getBias() {
    return _compareViewBias;
  }

  /**
   * Utility method that determines if the given block of lines is an addition given
   * the bias. Given the opposite contributor to compare the given block to, this method
   * returns <code>true</code> if lines in the given block contribution should
   * count as being inserted/added.
   * @param difference
   * @param firstContributor
   * @param secondContributor
   * @return
   */
  protected boolean isAddition(BaseCompareDifference difference, ContributorKind firstContributor, ContributorKind secondContributor) {
    // Delegates to CompareViewUtil with the bias fixed at construction, so the same difference can
    // count as an addition in one view and not in another.
    return CompareViewUtil.isAddition(difference, firstContributor, secondContributor, _compareViewBias);
  }
  
  /**
   * Utility method that determines if the given block of lines is a removal given
   * the bias. Given the opposite contributor to compare the given block to, this method
   * returns <code>true</code> if lines in the given block contribution should
   * count as being removed/deleted.
   * @param difference
   * @param firstContributor
   * @param secondContributor
   * @return True if the block is a deletion. False otherwise.
   */
  protected boolean isRemoval(BaseCompareDifference difference, ContributorKind firstContributor, ContributorKind secondContributor) {
    // Uses the same constructor-time bias as isAddition.
    return CompareViewUtil.isRemoval(difference, firstContributor, secondContributor, _compareViewBias);
  }

  /**
   * Returns the scroll pane that wraps the left editor.
   * This may be <code>null</code>.
   * @return
   */
  protected JScrollPane getLeftScrollPane() {
    return _leftScrollPane;
  }

  /**
   * Sets the scroll pane that wraps the left editor.
   * @param leftScrollPane
   */
  protected void setLeftScrollPane(JScrollPane leftScrollPane) {
    this._leftScrollPane = leftScrollPane;
  }

  /**
   * Returns the scroll pane that wraps the right editor.
   * @return
   */
  protected JScrollPane getRightScrollPane() {
    return _rightScrollPane;
  }

  /**
   * Sets the scroll pane that wraps the right editor.
   * @param rightScrollPane
   */
  protected void setRightScrollPane(JScrollPane rightScrollPane) {
    this._rightScrollPane = rightScrollPane;
  }

  /**
   * Returns the scroll pane that wraps the center editor.
   * This may be <code>null</code>.
   * @return
   */
  protected JScrollPane getCenterScrollPane() {
    return _centerScrollPane;
  }

  /**
   * Sets the scroll pane that wraps the center editor.
   * @param centerScrollPane
   */
  protected void setCenterScrollPane(JScrollPane centerScrollPane) {
    this._centerScrollPane = centerScrollPane;
  }

  /**
   * Returns the scroll bar used for vertically scrolling all 
   * editors.
   * @return
   */
  protected JScrollBar getVerticalScrollBar() {
    return _verticalScrollbar;
  }

  /**
   * Callers switch cards with this layout's show method, passing getVerticalScrollPanel() and one
   * of the GUI_VERTICAL_* keys.
   */
  protected CardLayout getVerticalScrollCardLayout() {
    return _verticalScrollCardLayout;
  }

  protected JPanel getVerticalScrollPanel() {
    return _verticalScrollPanel;
  }

  /**
   * Access the title for the left editor.
   * @return
   */
  protected JLabel getLeftTitle() {
    return _leftTitle;
  }

  /**
   * Access the title for the right editor.
   * @return
   */
  protected JLabel getRightTitle() {
    return _rightTitle;
  }

  /**
   * Access the title for the center editor.
   * @return
   */
  protected JLabel getCenterTitle() {
    return _centerTitle;
  }

  /**
   * The lock is read at each call; setEditLocked doesn't refresh the titles itself, so a changed
   * lock shows in the titles at the next updateTitles.
   */
  protected boolean isEditLocked() {
    return _editLocked;
  }

  protected void setEditLocked(boolean editLocked) {
    this._editLocked = editLocked;
  }

  /**
   * Returns the live collection rather than a copy, so changes made through it affect which
   * listeners fireViewEditEvent reaches.
   */
  protected Collection getUndoableEditListeners() {
    return _undoableEditListeners;
  }

  public DiffGutter getLeftDiffGutter() {
    return _leftDiffGutter;
  }

  protected void setLeftDiffGutter(DiffGutter leftDiffGutter) {
    this._leftDiffGutter = leftDiffGutter;
  }

  protected DiffGutter getRightDiffGutter() {
    return _rightDiffGutter;
  }

  protected void setRightDiffGutter(DiffGutter rightDiffGutter) {
    this._rightDiffGutter = rightDiffGutter;
  }

  /**
   * Adds the overview width measured at class load to a scroll bar width measured now. For
   * example, with a scroll bar 17 pixels wide in both cases, the inset is 17 + 17 = 34.
   */
  public static final int calculateRightEditorInset() {
    int inset = 0;

    // extra space for the overview
    inset += OVERVIEW_WIDTH;

    //extra space for a visible vertical scrollbar
    inset += new JScrollBar(JScrollBar.VERTICAL).getPreferredSize().width;

    return inset;
  }

  public void setModel(CompareModel compareModel) {
    // The old model's listeners are detached first so edits to the previous contributors no longer
    // update this view. With a model present but no listener attached, the call returns at once
    // and the given model is not installed.
    if (getCompareModel() != null) {
      if (_contributorListener == null) {
        return;
      }

      getContributor(ContributorKind.FIRST).
          removePropertyChangeListener(_contributorListener);
      getContributor(ContributorKind.SECOND).
          removePropertyChangeListener(_contributorListener);
      // The ancestor contributor is only listened to in three-way merge mode; the attach step
      // below uses the same condition so attach and detach stay paired.
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        getContributor(ContributorKind.ANCESTOR).
            removePropertyChangeListener(_contributorListener);
      }

      detachContributorChangeListeners();

      _contributorListener = null;
    }

    // The differences are copied and wrapped in a model built by createModel, so resolution marks
    // and edits made through this view change the copies and not the caller's array. If cloning
    // fails, the given model is used unchanged.
    if (compareModel != null) {
      try {
        // Clone the model since it is possible that
        // we will continue to update it
        // Make sure we clone the differences so they aren't modified out from under us
        CompareDifference[] differences = CompareDifference.cloneDifferences(compareModel.getDifferences());
        compareModel = createModel(compareModel, differences);

      }
      catch (CloneNotSupportedException cnse) {
        // TODO: Log
      }
    }

    // createMutableModel may wrap or replace the model; a null model is stored as null, and the
    // code below then skips listeners, titles and overviews.
    setCompareModel(createMutableModel(compareModel));

    // initializeView runs before the focus policy is built, so components it adds to the split
    // panel are picked up when createFocusTraversalPolicy scans the panel's children.
    initializeView(getCompareModel());

    updateViewDecorations(getCompareModel());

    // _panel is used directly here, so whenever a policy is returned getSplitPanel or
    // setSplitPanel must already have supplied the panel before setModel.
    FocusTraversalPolicy policy = createFocusTraversalPolicy();
    if (policy != null) {
      _panel.setFocusTraversalPolicy(policy);
      _panel.setFocusCycleRoot(true);
    }

    if (getCompareModel() != null) {
      // A fresh listener per model; the same instance is kept in _contributorListener so the next
      // setModel or dispose can remove exactly what was added here.
      _contributorListener = new ContributorListener();

      getContributor(ContributorKind.FIRST).
          addPropertyChangeListener(_contributorListener);
      getContributor(ContributorKind.SECOND).
          addPropertyChangeListener(_contributorListener);
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        getContributor(ContributorKind.ANCESTOR).
            addPropertyChangeListener(_contributorListener);
      }
      attachContributorChangeListeners();

      updateTitles();
      updateOverviews();
    }

    // Status listeners are notified even when the model was cleared to null.
    fireStatusChanged();
  }

  /**
   * Property change listeners from setModel go on every contributor, but change listeners are only
   * added to text contributors. The ancestor listener requires the outermost result of getGUI to
   * be a JComponent; getGUI builds the component if it doesn't exist yet, and once the component
   * is shown ancestorAdded forces an immediate update.
   */
  protected void attachContributorChangeListeners() {
    if (getContributor(ContributorKind.FIRST) instanceof TextCompareContributor)
      ((TextCompareContributor)getContributor(ContributorKind.FIRST)).addChangeListener(_contributorListener);
    if (getContributor(ContributorKind.SECOND) instanceof TextCompareContributor)
      ((TextCompareContributor)getContributor(ContributorKind.SECOND)).addChangeListener(_contributorListener);
    if (getCompareMode() == CompareMode.THREE_WAY_MERGE && 
        getContributor(ContributorKind.ANCESTOR) instanceof TextCompareContributor)
      ((TextCompareContributor)getContributor(ContributorKind.ANCESTOR)).addChangeListener(_contributorListener);

    ((JComponent)getGUI()).addAncestorListener(_contributorListener);
  }

  /**
   * Reads the contributors of the current model, so it must run while the model that attach used
   * is still set, as setModel and dispose both do.
   */
  protected void detachContributorChangeListeners() {
    if (getContributor(ContributorKind.FIRST) instanceof TextCompareContributor)
      ((TextCompareContributor)getContributor(ContributorKind.FIRST)).removeChangeListener(_contributorListener);
    if (getContributor(ContributorKind.SECOND) instanceof TextCompareContributor)
      ((TextCompareContributor)getContributor(ContributorKind.SECOND)).removeChangeListener(_contributorListener);
    if (getCompareMode() == CompareMode.THREE_WAY_MERGE && 
        getContributor(ContributorKind.ANCESTOR) instanceof TextCompareContributor)
      ((TextCompareContributor)getContributor(ContributorKind.ANCESTOR)).removeChangeListener(_contributorListener);
    ((JComponent)getGUI()).removeAncestorListener(_contributorListener);
  }

  /**
   * Receives the model after createMutableModel, which may be null.
   */
  protected void initializeView(CompareModel compareModel) {
    // Do nothing by default
  }

  /**
   * Created lazily on first use; setSplitPanel can replace it, and getGUI only sees the
   * replacement after resetGUI.
   */
  public SplitPanel getSplitPanel() {
    if (_panel == null) {
      _panel = new SplitPanel();
    }
    return _panel;
  }

  /**
   * Should be overridden by subclasses in order to create a custom focus traversal policy.
   * <p>
   * By default, the focus cycle is the left overview and its editor, the right
   * overview and its editor, the focusable center editor and then the remaining
   * focusable components of the split panel. Returns <code>null</code> if
   * neither overview is present.
   *
   * @return
   */
  protected FocusTraversalPolicy createFocusTraversalPolicy() {
    // With no overviews the default Swing policy stays in effect and setModel leaves the panel's
    // focus cycle root untouched.
    if (getLeftOverview() == null && getRightOverview() == null) {
      return null;
    }
    ArrayList<Component> components = new ArrayList<>();
    if (getLeftOverview() != null) {
      components.add(getLeftOverview());
      if (getOverviewLeftEditor() != null)
        components.add(getOverviewLeftEditor());
    }
    if (getRightOverview() != null) {
      components.add(getRightOverview());
      if (getOverviewRightEditor() != null)
        components.add(getOverviewRightEditor());
    }

    if (getFocusableCenterEditor() != null) {
      components.add(getFocusableCenterEditor());
    }

    // Children follow in container order after the explicit entries; a child already listed or not
    // focusable is skipped, so each component appears once.
    for (Component c : getSplitPanel().getComponents()) {
      // Add the remaining focusable components of the panel
      if (!components.contains(c) && c.isFocusable()) 
        components.add(c);
    }


    return new CustomFocusTraversalPolicy(components);
  }

  /**
   * Walks the list strictly in order with no wraparound: for a list [L, LE, R, RE], after LE comes
   * R, after RE comes null, and before L comes null. A component not in the list gets null both
   * ways. First, last and default components are inherited from DefaultFocusTraversalPolicy.
   */
  protected class CustomFocusTraversalPolicy extends DefaultFocusTraversalPolicy {
    private final List<Component> _components;

    public CustomFocusTraversalPolicy(List<Component> components) {
      this._components = components;
    }
    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
      int i = _components.indexOf(aComponent);
      return (i >= 0 && i < _components.size() - 1 ? _components.get(i + 1) : null);
    }

    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
      int i = _components.indexOf(aComponent);
      return (i > 0 && i < _components.size() ? _components.get(i - 1) : null);
    }
  }

  protected void setSplitPanel(SplitPanel splitPanel) {
    this._panel = splitPanel;
  }

  /**
   * Each decoration receives the previous result, so the first registered decoration wraps the
   * split panel and the last one is outermost. update runs right after decorate; later refreshes
   * happen in updateViewDecorations only once _gui is set.
   */
  public Component getGUI() {
    if (_gui == null) {
      Component gui = getSplitPanel();
      
      for (CompareViewDecoration decoration : _decorations) {
        gui = decoration.decorate(this, gui);
        decoration.update();
      }
      
      _gui = gui;
  
    }
    
    return _gui;
  }

  /**
   * The cast requires the split panel's layout to be a SplitPanelLayout; the splitter is looked up
   * in it by its registered name.
   */
  public Component getLeftOrCenterSplitter() {
    return ((SplitPanelLayout)getSplitPanel().getLayout()).
        getComponent("leftSplitTop");
  }

  public Component getRightSplitter() {
    return ((SplitPanelLayout)getSplitPanel().getLayout()).
        getComponent("centerSplitTop");
  }

  public void setSplitterLocation(Component splitter, int location) {
    setSplitterLocation(splitter, location, null);
  }

  /**
   * The fourth argument to moveSplitter is true only when the given splitter is the one returned
   * by getRightSplitter.
   */
  public void setSplitterLocation(Component splitter, int location,
                                  Component parent) {
    getSplitPanel().moveSplitter(splitter, location,
                                splitter == getRightSplitter(), parent);
  }

  public int getSplitterLocation(Component splitter) {
    return splitter.getLocation().x + 25;
  }

  protected BaseCompareView() {
    // Defaults to a two-way compare with the RIGHT bias.
    this(CompareMode.TWO_WAY_COMPARE);
  }
  
  protected BaseCompareView(CompareMode compareMode) {
    this(compareMode, CompareViewBias.RIGHT);
  }
  
  protected BaseCompareView(CompareMode compareMode,
                            CompareViewBias compareViewBias) {
    this._compareMode = compareMode;
    this._compareViewBias = compareViewBias;
    // Fires for user drags and also for programmatic setValue calls such as the mouse wheel
    // handler in initScrollPane, so every vertical move goes through verticalScrollTo.
    this._verticalScrollbar.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent ae) {
        verticalScrollTo(ae.getValue());
      }
    });

    // Shown in place of the scroll bar when its card is selected; it uses the control background
    // with a dark-shadow line border.
    JPanel verticalSpacer = new JPanel();
    verticalSpacer.setBackground(UIManager.getColor("control"));
    verticalSpacer.setBorder(BorderFactory.createLineBorder(UIManager.
        getColor("controlDkShadow")));

    _verticalScrollCardLayout = new CardLayout();
    _verticalScrollPanel = new JPanel(_verticalScrollCardLayout);
    _verticalScrollPanel.add(_verticalScrollbar,
                             GUI_VERTICAL_SCROLLBAR);
    _verticalScrollPanel.add(verticalSpacer,
                             GUI_VERTICAL_SPACER);

    // One Border instance is shared by all three titles: a one-pixel bottom line in the shadow
    // color around padding of 2 pixels at top and bottom and 5 at the sides.
    Color borderColor = UIManager.getColor("controlShadow");
    Border titleBorder =
        BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, borderColor),
                                           BorderFactory.createEmptyBorder(2, 5, 2, 5));

    _leftTitle.setBorder(titleBorder);
    _centerTitle.setBorder(titleBorder);
    _rightTitle.setBorder(titleBorder);

    // This is a call from the constructor, so subclass overrides run before their own class's
    // fields are initialized.
    createOverviews();

    if (_leftOverview != null) {
      _leftOverview.getAccessibleContext().setAccessibleDescription(
          getBundle().getString("ACC_OVERVIEW_LEFT"));
      initializeOverview(_leftOverview);
    }
    if (_rightOverview != null) {
      _rightOverview.getAccessibleContext().setAccessibleDescription(
          getBundle().getString("ACC_OVERVIEW_RIGHT"));
      initializeOverview(_rightOverview);
    }

    // Instantiate one decoration per registered decoration class
    try {
      // Any exception while instantiating stops the loop, so classes registered after a failing
      // one get no decoration in this view; the stack trace is printed and construction continues.
      for (Class<? extends CompareViewDecoration> decorationClass: _decorationClasses) {
        _decorations.add(decorationClass.newInstance());
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Requires a non-null model. An ExpiredTextBufferException stops the remaining titles from being
   * updated and is not reported; a missing ancestor leaves the center title unchanged.
   */
  protected void updateTitles() {
    try {
      updateTitle(getCompareModel().getContributor(ContributorKind.FIRST),
                  getLeftTitle());
      updateTitle(getCompareModel().getContributor(ContributorKind.SECOND),
                  getRightTitle());
      updateTitle(getCompareModel().getContributor(ContributorKind.ANCESTOR),
                  getCenterTitle());
    } catch (ExpiredTextBufferException etbe) {}
  }

  /**
   * Picks one of three states. Read-only wins when the contributor is not an EditableContributor,
   * when edits are locked, or when it reports not editable. Otherwise a modified contributor shows
   * its bare short label, and an unmodified one uses the editable format. isModified is taken even
   * when the edit lock forces read-only, so a locked but modified title still gets the italic font
   * below.
   */
  private void updateTitle(CompareContributor contributor, JLabel title) {
    if (contributor == null) {
      return;
    }

    boolean isReadOnly = true;
    boolean isModified = false;

    if (contributor instanceof EditableContributor) {
      if (!isEditLocked()) {
        isReadOnly = !((EditableContributor)contributor).isEditable();
      }
      isModified = (((EditableContributor)contributor).isModified());
    }


    String shortLabel = null;
    String longLabel = null;

    if (isReadOnly) {
      shortLabel =
          MessageFormat.format(getBundle().getString("TITLE_READ_ONLY"),
                               new String[] {contributor.getShortLabel()});
      longLabel =
          MessageFormat.format(getBundle().getString("TOOLTIP_READ_ONLY"),
                               new String[] {contributor.getLongLabel()});
    } else if (isModified) {
      shortLabel = contributor.getShortLabel();
      longLabel =
          MessageFormat.format(getBundle().getString("TOOLTIP_MODIFIED"),
                               new String[] {contributor.getLongLabel()});
    } else {
      shortLabel =
          MessageFormat.format(getBundle().getString("TITLE_EDITABLE"),
                               new String[] {contributor.getShortLabel()});
      longLabel =
          MessageFormat.format(getBundle().getString("TOOLTIP_EDITABLE"),
                               new String[] {contributor.getLongLabel()});
    }

    title.setText(shortLabel);
    title.setToolTipText(longLabel);

    // The italic font is rebuilt from the look and feel's label font name and size; unmodified
    // titles get that label font back, undoing an earlier italic.
    Font labelFont = UIManager.getFont("Label.font");
    if (isModified) {
      title.setFont(new Font(labelFont.getName(), Font.ITALIC, 
                             labelFont.getSize()));
    } else {
      title.setFont(labelFont);
    }
  }

  public CompareMode getCompareMode() {
    return _compareMode;
  }

  /**
   * Hook used only by setModel; the default keeps the model that setModel built from the cloned
   * differences.
   */
  protected CompareModel createMutableModel(CompareModel compareModel) {
    return compareModel;
  }

  /**
   * Add the ViewEditListener.
   */
  public void addViewEditListener(ViewEditListener l) {
    _undoableEditListeners.add(l);
  }

  /**
   * Remove the ViewEditListener.
   */
  public void removeViewEditListener(ViewEditListener l) {
    _undoableEditListeners.remove(l);
  }

  /**
   * Returns an array of all the <code>ViewEditListener</code>s added
   * to this type.
   *
   * @return all of the <code>ViewEditListener</code>s added or an empty
   *         array if no listeners have been added
   */
  protected ViewEditListener[] getViewEditListeners() {
    // Returns a snapshot array, so a listener may add or remove listeners while fireViewEditEvent
    // is dispatching.
    return (ViewEditListener[])_undoableEditListeners.toArray(new ViewEditListener[0]);
  }

  /**
   * Notify all listeners that have registered interest for notification on
   * this event type.
   *
   * @param vee
   */
  protected void fireViewEditEvent(ViewEditEvent vee) {
    // Listeners are called from the last registered to the first, and status listeners are
    // notified afterward because an edit may change counts such as resolved conflicts.
    ViewEditListener[] l = getViewEditListeners();

    for (int i = l.length-1; i >= 0; i--) {
      l[i].viewEditHappened(vee);
    }

    fireStatusChanged();
  }

  public void setToolTipProvider(CompareToolTipProvider toolTipProvider) {
    _toolTipProvider = toolTipProvider;
  }

  protected CompareToolTipProvider getToolTipProvider() {
    return _toolTipProvider;
  }

  protected void updateModel(CompareModel model) {
    // The model is stored first so the repaints, updateModelImpl and the decorations all read the
    // new model through getCompareModel.
    setCompareModel(model);
    repaintDiffGutters();
    repaintOverviews();
    updateModelImpl();
    
    updateViewDecorations(model);
    
    fireStatusChanged();
  }
  
  /**
   * A model that is not a BaseCompareModel, including null, leaves every decoration holding its
   * previous model.
   */
  private final void updateViewDecorations(CompareModel model) {
    // If this isn't a base compare model then we can't continue
    if (!(model instanceof BaseCompareModel))
      return;
    
    for (CompareViewDecoration decoration : _decorations) {
      decoration.setModel((BaseCompareModel) model);
      // Only update decorations once the GUI has been created
      if (_gui != null)
        decoration.update();
    }
  }

  protected void repaintDiffGutters() {
    if (_leftDiffGutter != null) {
      _leftDiffGutter.repaint();
    }
    if (_rightDiffGutter != null) {
      _rightDiffGutter.repaint();
    }
  }

  protected abstract void updateModelImpl();

  /**
   * Returns null outside three-way merge mode, so markResolved and markAllResolved then send edits
   * with null mementos. The differences are copied, so later setResolved calls on the live ones
   * leave the snapshot unchanged.
   */
  protected ViewMemento createMemento() {
    if (getCompareMode() != CompareMode.THREE_WAY_MERGE) {
      return null;
    }

    ViewMemento memento = new ViewMemento();
    try {
      memento.setDifferences(CompareDifference.
                             cloneDifferences(getCompareModel().
                                              getDifferences()));
    }
    catch (CloneNotSupportedException cnse) {
      // TODO: Log or have the create memento throw an exception
      cnse.printStackTrace();
    }
    return memento;
  }

  /**
   * Overridden by subclasses to set the current view from the
   * given memento
   */
  public void setMemento(ViewMemento memento) {
    if (getCompareMode() != CompareMode.THREE_WAY_MERGE) {
      return;
    }

    
    try {
      // Clone the memento in case we come back to it
      CompareDifference[] differences = CompareDifference.cloneDifferences(memento.getDifferences());
      updateModel(createModel(differences));
    }
    catch (CloneNotSupportedException cnse) {
      // TODO: Log
      cnse.printStackTrace();
    }
  }

  /**
   * Uses the current model as the template for the subclass's createModel.
   */
  protected CompareModel createModel(
      final CompareDifference[] differences) {
    return createModel(getCompareModel(), differences);
  }

  protected abstract CompareModel createModel(
      CompareModel compareModel,
      final CompareDifference[] differences);

  public ResourceBundle getBundle() {
    // The bundle is looked up through BundleLoader on every call, and all action names and title
    // formats come from it.
    return BundleLoader.getBundle("oracle.javatools.resource.CompareResource");
  }

  /**
   * Called to create a scroll pane under the assumption that the user will eventually
   * add the editor's horizontal scroll bar. If you want your scroll pane to be used
   * to render the editor's horizontal scrollbar, simply replace the JScrollPane
   * with this one. This is a utility method to construct this scroll pane.
   * @param view
   * @return
   */

  protected JScrollPane createHorizontalScrollPane(final Component view) {
    // The vertical bar is never shown here because vertical scrolling goes through the shared
    // _verticalScrollbar.
    JScrollPane scrollPane = new JScrollPane(view, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    initScrollPane(scrollPane);
    
    return scrollPane; 
  }
  
  /**
   * Built-in wheel scrolling is turned off so the pane doesn't scroll on its own; unit wheel
   * events are redirected to the shared bar. For example, 3 units with a unit increment of 16 move
   * it by 48, and upward turns give negative units. Block scroll events are ignored.
   * JScrollBar.setValue keeps the value inside the bar's range, and the bar's adjustment listener
   * then calls verticalScrollTo.
   */
  protected void initScrollPane(JScrollPane scrollPane) {
    scrollPane.setAutoscrolls(true);
    scrollPane.setWheelScrollingEnabled(false);
    scrollPane.setBorder(null);
    // Each horizontal bar reports its moves to horizontalScrollTo, which moves the other panes'
    // bars to match.
    scrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent ae) {
        JScrollBar source = (JScrollBar)ae.getSource();
        BaseCompareView.this.horizontalScrollTo(source, source.getValue());
      }
    });
    scrollPane.addMouseWheelListener(new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent mwe) {
        if (mwe.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
          int totalScroll = mwe.getUnitsToScroll() * _verticalScrollbar.getUnitIncrement();
          _verticalScrollbar.setValue(_verticalScrollbar.getValue()+totalScroll);
        }
      }
    });
  }

  /**
   * Builds a new collection on each call from whichever of the three scroll panes are set.
   */
  protected Collection getHorizontalScrollBars() {
    Collection c = new ArrayList();
    if (_leftScrollPane != null) {
      c.add(_leftScrollPane.getHorizontalScrollBar());
    }
    if (_rightScrollPane != null) {
      c.add(_rightScrollPane.getHorizontalScrollBar());
    }
    if (_centerScrollPane != null) {
      c.add(_centerScrollPane.getHorizontalScrollBar());
    }
    return c;
  }

  public JScrollBar getVerticalScrollbar() {
    return _verticalScrollbar;
  }

  /**
   * The bar that caused the call is skipped so its value isn't set again while it is reporting.
   * Other bars get the value capped at their own maximum: a value of 300 on a bar whose maximum is
   * 200 gives 200.
   */
  protected void horizontalScrollTo(Object source, int value) {
    Collection scrollBars = getHorizontalScrollBars();
    Iterator itr = scrollBars.iterator();
    while (itr.hasNext()) {
      JScrollBar scrollBar = (JScrollBar)itr.next();
      // Don't reset the horizontal scrollbar that caused this method to be invoked
      if (scrollBar != source) {
        scrollBar.setValue(Math.min(scrollBar.getMaximum(), value));
      }
    }
  }
  

  protected abstract void verticalScrollTo(int value);

  /**
   * Returns the same field as getCompareModel.
   */
  public CompareModel getModel() {
    return _compareModel;
  }

  protected void setCompareModel(CompareModel compareModel) {
    this._compareModel = compareModel;
  }

  public CompareModel getCompareModel() {
    return _compareModel;
  }

  public void addPositionListener(ChangeListener l) {
    _positionChangeListeners.add(l);
  }

  public void removePositionListener(ChangeListener l) {
    _positionChangeListeners.remove(l);
  }

  /**
   * Snapshot array, notified from the last registered listener to the first.
   */
  protected void firePositionChanged() {
    ChangeEvent ce = new ChangeEvent(this);
    ChangeListener[] l = (ChangeListener[])_positionChangeListeners.toArray(new ChangeListener[0]);
    for (int i = l.length-1; i >= 0; i--) {
      l[i].stateChanged(ce);
    }
  }

  /**
   * Requires a model to be set.
   */
  public boolean hasNavigableDifferences() {
    return getModel().getDifferenceCount() > 0;
  }

  /**
   * Only conflicts not yet resolved count, so the result turns false once every conflict has been
   * marked resolved.
   */
  public boolean hasNavigableConflicts() {
    for (CompareDifference compareDifference :
         getModel().getDifferences()) {

      if (compareDifference.isConflict() && !compareDifference.isResolved()) {
        return true;
      }
    }
    return false;
  }


  public void addStatusListener(ChangeListener l) {
    _statusListeners.add(l);
  }

  public void removeStatusListener(ChangeListener l) {
    _statusListeners.remove(l);
  }

  /**
   * Notified in registration order, iterating the collection directly.
   */
  protected void fireStatusChanged() {
    ChangeEvent ce = new ChangeEvent(this);
    Iterator itr = _statusListeners.iterator();
    while (itr.hasNext()) {
      ((ChangeListener)itr.next()).stateChanged(ce);
    }
  }

  /**
   * Each focus change restarts a one-shot 250 millisecond timer, so a burst of focus changes leads
   * to a single firePositionChanged 250 milliseconds after the last one, while the overviews
   * refresh immediately. The Swing timer runs its action on the event dispatch thread. Subclasses
   * can call resetTimer from other events.
   */
  public abstract class PositionListener implements FocusListener {
    private final Timer _positionTimer =
      new Timer(250,
                new ActionListener() {
                  public void actionPerformed(ActionEvent ae) {
                    synchronized (PositionListener.this) {
                      firePositionChanged();
                      _positionTimer.stop();
                    }
                  }
                });

    public PositionListener() {
      _positionTimer.setRepeats(false);
    }

    public void focusGained(FocusEvent e) {
      resetTimer();
    }

    public void focusLost(FocusEvent e) {
      resetTimer();
    }

    protected void resetTimer() {
      synchronized (this) {
        _positionTimer.restart();
      }
      updateOverviews();
    }
  }

  /**
   * When an override returns false, getEditActions skips the subclass actions and can offer at
   * most the locate-in-overview action.
   */
  protected boolean isViewFocusOwner() {
    // by default assume the focus is directly inside this view
    return true;
  }

  /**
   * Passed to getAdjacentContributorKind to block one direction: LEFT yields no neighbor for
   * FIRST, RIGHT none for SECOND.
   */
  public static enum ContributorBias {
    LEFT,
    RIGHT
  }

  /**
   * Overrides sub-class responsibility to return the default
   * actions to perform on the currently active block. Subclasses
   * can override <code>getCurrentDifference()</code> and
   * <code>getCurrentContributorKind()</code> if they do not have a
   * different editor active to a specific contributor. If they do,
   * they should override this method directly in order to return the
   * set of actions to perform.
   *
   * @return
   */
  public Action[] getEditActions() {
    // Null entries in the returned array stand for separators, as _showEditPopup treats them. A
    // separator goes before the locate action only when other actions precede it. Only one
    // overview editor can own the focus, so at most one locate action is added.
    Action[] actions = _getEditActions();
    Collection<Action> c = new ArrayList<>();
    if (actions != null) {
      c.addAll(Arrays.asList(actions));
    }
    Action locateInOverviewAction = null;
    if (getCurrentDifference() != null) {
      if (getLeftOverview() != null && getOverviewLeftEditor() != null && getOverviewLeftEditor().isFocusOwner()) {
        locateInOverviewAction = new LocateInOverviewAction(getCurrentDifference(), getLeftOverview());
      }
      if (getRightOverview() != null && getOverviewRightEditor() != null && getOverviewRightEditor().isFocusOwner()) {
        locateInOverviewAction = new LocateInOverviewAction(getCurrentDifference(), getRightOverview());
      }
    }
    if (locateInOverviewAction != null) {
      if (!c.isEmpty()) {
        c.add(null);
      }
      c.add(locateInOverviewAction);
    }
    return c.toArray(new Action[0]);
  }

  private Action[] _getEditActions() {
    if (!isViewFocusOwner()) {
      return null;
    }

    // Uses the adjacent contributor with no bias, so in two-way mode FIRST pairs with SECOND and
    // the reverse.
    ContributorKind contributor = getCurrentContributorKind();
    return getEditActions(getCurrentDifference(), contributor,
                          getAdjacentContributorKind(contributor));
  }

  protected abstract CompareDifference getCurrentDifference();

  protected abstract ContributorKind getCurrentContributorKind();

  /**
   * Navigates to its difference and then focuses the overview. The focus request is posted with
   * invokeLater so it runs after the events already queued, including focus changes that
   * goToDifference triggered.
   */
  private class LocateInOverviewAction extends AbstractAction {
    private final CompareDifference _difference;
    private final Component _overviewComponent;

    public LocateInOverviewAction(CompareDifference difference, Component overviewComponent) {
      super(getBundle().getString("LOCATE_IN_OVERVIEW_ACTION_NAME"));
      _difference = difference;
      _overviewComponent = overviewComponent;
    }

    public void actionPerformed(ActionEvent ae) {
      goToDifference(_difference);
      EventQueue.invokeLater(new Runnable() {
        public void run() {
          _overviewComponent.requestFocusInWindow();
        }
      });
    }
  }

  protected ContributorKind getAdjacentContributorKind(ContributorKind contributorKind) {
    return getAdjacentContributorKind(contributorKind, null);
  }

  /**
   * Return the adjacent contributor kind for the view's compare mode.
   * An adjacent contributor is used to edit a contributor's code as
   * per the view's layout. For two-way compare modes, there are only
   * two adjacent contributors and they are not defined in the <code>bias</code>
   * direction.
   *
   * For three-way merge mode, with the <code>bias</code> set to RIGHT,
   * first and ancestor contributors have a different adjacent contributor
   * (first is not adjacent to second).
   *
   * @param contributorKind
   * @param bias
   * @return
   */
  protected ContributorKind getAdjacentContributorKind(ContributorKind contributorKind, ContributorBias bias) {
    // Two-way: FIRST maps to SECOND and SECOND to FIRST, unless the bias blocks that side.
    // Three-way: FIRST and SECOND both map to ANCESTOR under the same blocking rule, and ANCESTOR
    // maps to SECOND for RIGHT and to FIRST otherwise. For example, ANCESTOR with a null bias
    // gives FIRST. Any other kind fails the assertion when assertions are enabled and returns null
    // otherwise.
    if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
      if (contributorKind == ContributorKind.FIRST) {
        return bias == ContributorBias.LEFT ? null : ContributorKind.SECOND;
      } else if (contributorKind == ContributorKind.SECOND) {
        return
            bias == ContributorBias.RIGHT ? null : ContributorKind.FIRST;
      } else {
        assert false;
      }
    } else {
      if (contributorKind == ContributorKind.FIRST) {
        return bias == ContributorBias.LEFT ? null :
               ContributorKind.ANCESTOR;
      } else if (contributorKind == ContributorKind.SECOND) {
        return bias == ContributorBias.RIGHT ? null :
               ContributorKind.ANCESTOR;
      } else if (contributorKind == ContributorKind.ANCESTOR) {
        return bias == ContributorBias.RIGHT ? ContributorKind.SECOND :
               ContributorKind.FIRST;
      } else {
        assert false;
      }
    }
    return null;
  }


  /**
   * One listener serves three roles: property changes refresh titles, text change events schedule
   * a delayed rediff, and the GUI being added to a visible hierarchy forces an immediate rediff.
   */
  private class ContributorListener implements PropertyChangeListener,
                                               ChangeListener,
                                               AncestorListener {
    private Timer _editTimer;

    public void propertyChange(PropertyChangeEvent pce) {
      String propName = pce.getPropertyName();
      // Only the modified and editable properties affect what updateTitle shows, so other property
      // changes are ignored.
      if ("modified".equals(propName) ||
          "editable".equals(propName)) {
        updateTitles();
      }
    }

    public void stateChanged(ChangeEvent ce) {
      updateOnEditLater();
    }

    /**
     * Each change restarts a one-shot timer of EDIT_UPDATE_DELAY milliseconds, so edits at 0, 200
     * and 400 ms give a single update after about 900 ms. The timer action runs on the event
     * dispatch thread and posts the update with invokeLater, placing it behind events already
     * queued.
     */
    private void updateOnEditLater() {
      if (_editTimer == null) {
        _editTimer = new Timer(EDIT_UPDATE_DELAY, 
                               new ActionListener() {
          public void actionPerformed(ActionEvent ae) {

            // Defer the update to the event queue
            EventQueue.invokeLater(new Runnable() {
              public void run() {
                updateOnEditImmediately();
              }
            });
            _editTimer.stop();

          }
        });
        _editTimer.setRepeats(false);
      }

      if (_editTimer.isRunning()) {
        _editTimer.restart();
      } else {
        _editTimer.start();
      }
    }

    /**
     * Skipped while the GUI can't be displayed; ancestorAdded runs the update once the view is
     * shown, so edits made while hidden are caught up then.
     */
    private void updateOnEditImmediately() {
      if (getGUI().isDisplayable()) {
        updateOnEdit();
      }
      
    }

    public void ancestorAdded(AncestorEvent event) {
      updateOnEditImmediately();
    }

    public void ancestorRemoved(AncestorEvent event) {
    }

    public void ancestorMoved(AncestorEvent event) {
    }
  }

  /**
   * Requires a non-null model.
   */
  protected CompareContributor getContributor(ContributorKind contributorKind) {
    return getCompareModel().getContributor(contributorKind);
  }


  /**
   * In two-way mode the differences are recomputed from both contributors with the current model's
   * type. Other modes pass the current model to updateModel unchanged, which still repaints and
   * refreshes decorations. If the comparison fails, the stack trace is printed and the old model
   * stays.
   */
  protected void updateOnEdit() {
    try {
      CompareModel newModel = getCompareModel();
      if (getCompareMode() == CompareMode.TWO_WAY_COMPARE) {
        newModel = CompareModelFactory.createCompareModel(getContributor(ContributorKind.FIRST),
                                                          getContributor(ContributorKind.SECOND),
                                                          getCompareModel().getType());
        
      }
      updateModel(newModel);
    } catch (CompareFailedException cfe) {
      cfe.printStackTrace();
    }
  }

  /**
   * The undo memento is taken before the difference is changed and the redo memento after
   * updateModel, so the recorded edit covers exactly this change; outside three-way mode both
   * mementos are null.
   */
  protected void markResolved(CompareDifference difference) {
    ViewMemento undoMemento = createMemento();
    difference.setResolved(true);
    updateModel(getCompareModel());
    ViewMemento redoMemento = createMemento();
    fireViewEditEvent(new ViewEditEvent(this,
                                        1,
                                        null,
                                        new ViewEdit(null,
                                                     getBundle().
                                                     getString("RESOLVE_ACTION_NAME"),
                                                     this,
                                                     undoMemento,
                                                     redoMemento)));
  }

  /**
   * Marks every difference in the given model, not only conflicts, then refreshes the view with
   * the current model.
   */
  protected void markAllResolved(CompareModel compareModel) {
    ViewMemento undoMemento = createMemento();
    CompareDifference[] differences = compareModel.getDifferences();
    for (int i = 0; i < differences.length; i++) {
      differences[i].setResolved(true);
    }
    updateModel(getCompareModel());
    ViewMemento redoMemento = createMemento();
    fireViewEditEvent(new ViewEditEvent(this,
                                        1,
                                        null,
                                        new ViewEdit(null,
                                                     getBundle().
                                                     getString("RESOLVE_ALL_ACTION_NAME"),
                                                     this,
                                                     undoMemento,
                                                     redoMemento)));
  }

  private class MarkResolvedAction extends AbstractAction {
    private final CompareDifference _difference;

    public MarkResolvedAction(CompareDifference difference) {
      super(getBundle().getString("RESOLVE_ACTION_NAME"));
      _difference = difference;
    }

    public void actionPerformed(ActionEvent ae) {
      // An already resolved difference records no edit; otherwise the resolve is followed by
      // updateOnEdit, which runs updateModel a second time.
      if (_difference.isResolved()) {
        return;
      }
      markResolved(_difference);
      updateOnEdit();
    }
  }

  protected Action createMarkResolvedAction(CompareDifference difference) {
    return new MarkResolvedAction(difference);
  }

  protected Action createMarkAllResolvedAction(CompareModel compareModel) {
    return new MarkAllResolvedAction(compareModel);
  }

  private class MarkAllResolvedAction extends AbstractAction {
    private final CompareModel _compareModel;

    public MarkAllResolvedAction(CompareModel compareModel) {
      super(getBundle().getString("RESOLVE_ALL_ACTION_NAME"));
      _compareModel = compareModel;
    }

    public void actionPerformed(ActionEvent ae) {
      // Nothing to do once resolved conflicts have caught up: with 3 conflicts and 3 resolved the
      // action returns without recording an edit.
      if (_compareModel.getResolvedCount() >= _compareModel.getConflictCount()) {
        return;
      }
      markAllResolved(_compareModel);
      updateOnEdit();
    }
  }

  /**
   * No menu appears when there are no actions. Null entries become separators. When the menu
   * closes, the listener removes itself and clears the items, so a new menu and new actions are
   * built on every popup.
   */
  private void _showEditPopup(CompareDifference db, Component invoker,
                              ContributorKind contributor,
                              ContributorKind adjacentContributor,
                              Point mousePos) {
    Action[] editActions =
      getEditActions(db, contributor, adjacentContributor);
    if (editActions == null || editActions.length == 0) {
      return;
    }

    final JPopupMenu popupMenu = new JPopupMenu();
    for (int i = 0; i < editActions.length; i++) {
      if (editActions[i] == null) {
        popupMenu.addSeparator();
      } else {
        popupMenu.add(editActions[i]);
      }
    }
    PopupMenuListener pmListener =
      new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
          popupMenu.removePopupMenuListener(this);
          popupMenu.removeAll();
        }
        public void popupMenuCanceled(PopupMenuEvent e) {
        }
      };

    popupMenu.addPopupMenuListener(pmListener);
    MenuUtils.showPopupMenu(popupMenu, invoker, mousePos.x, mousePos.y);
  }

  /**
   * The event source must be a DiffGutter. The popup trigger is checked on both press and release
   * because Swing platforms differ on which of the two reports it. A single left-button release
   * outside the trigger runs the default action, while releases from double clicks do nothing.
   */
  protected class CentralGutterMouseHandler extends MouseAdapter {
    public CentralGutterMouseHandler() {
    }

    /**
     * Performs the default edit action for the block at the given point
     * of the gutter, if there is one.
     *
     * @param gutter
     * @param mousePos
     */
    private void performDefaultEditAction(DiffGutter gutter, Point mousePos) {
      // A point outside any difference block does nothing.
      CompareDifference db = gutter.getBlockAtPoint(mousePos);

      if (db == null) {
        return;
      }

      ContributorKind contributor = gutter.getContributorAtPoint(mousePos);
      ContributorKind adjacentContributor =
        gutter.getOtherContributorKind(contributor);

      Action action =
        getDefaultEditAction(db, contributor, adjacentContributor);
      if (action != null) {
        // The event's source is this handler and its command is whatever the action stores under
        // ACTION_COMMAND_KEY, which may be null.
        action.actionPerformed(new ActionEvent(this,
                                               ActionEvent.ACTION_PERFORMED,
                                               (String)action.getValue(Action.ACTION_COMMAND_KEY)));

      }

    }

    private void showEditPopup(DiffGutter gutter, Point mousePos) {
      CompareDifference db = gutter.getBlockAtPoint(mousePos);
      if (db == null) {
        return;
      }

      ContributorKind contributor = gutter.getContributorAtPoint(mousePos);
      ContributorKind adjacentContributor =
        gutter.getOtherContributorKind(contributor);

      _showEditPopup(db, gutter, contributor, adjacentContributor, mousePos);

    }

    public void mousePressed(MouseEvent me) {
      DiffGutter gutter = (DiffGutter)me.getSource();

      if (me.isPopupTrigger()) {
        showEditPopup(gutter, me.getPoint());
      }
    }

    public void mouseReleased(MouseEvent me) {
      DiffGutter gutter = (DiffGutter)me.getSource();
      if (me.getClickCount() == 1) {
        if (me.isPopupTrigger()) {
          showEditPopup(gutter, me.getPoint());
        } else if (me.getButton() == MouseEvent.BUTTON1) {
          performDefaultEditAction(gutter, me.getPoint());
        }
      }
    }
  }

  /**
   * Unlike goToFirstDifference, never asks for focus to move to the destination editor; returns
   * false when there are no differences.
   */
  public boolean goToInitialDifference() {
    if (getCompareModel().getDifferences().length == 0)
      return false;

    goToDifference(getCompareModel().getDifferences()[0], false);
    return true;
  }

  public boolean hasPreviousDifference() {
    return getPreviousDifference() != null;
  }

  public boolean hasNextDifference() {
    return getNextDifference() != null;
  }

  public boolean goToFirstDifference() {
    if (getCompareModel().getDifferences().length == 0)
      return false;

    goToDifference(getCompareModel().getDifferences()[0]);
    return true;
  }

  public boolean goToLastDifference() {
    if (getCompareModel().getDifferences().length == 0)
      return false;

    // Array order is taken as document order, so the last element is the last difference.
    goToDifference(getCompareModel().getDifferences()[getCompareModel().getDifferences().length-1]);
    return true;
  }

  public boolean goToPreviousDifference() {
    CompareDifference block = getPreviousDifference();
    if (block != null) {
      goToDifference(block);
      return true;
    }
    return false;
  }

  public boolean goToNextDifference() {
    CompareDifference block = getNextDifference();
    if (block != null) {
      goToDifference(block);
      return true;
    }
    return false;
  }
  
  /**
   * Focus goes to the destination editor only when neither overview owns it, so navigating from an
   * overview leaves the focus there.
   */
  protected void goToDifference(CompareDifference block) {
    goToDifference(block, !isOverviewFocusOwner());
  }
  
  protected boolean isOverviewFocusOwner() {
    // make sure that none of the overviews own the focus, so that we can switch it to the diff text
    boolean overviewHasFocus = false;
    if (getLeftOverview() != null && getLeftOverview().isFocusOwner())
      overviewHasFocus = true;
    if (getRightOverview() != null && getRightOverview().isFocusOwner())
      overviewHasFocus = true;
    return overviewHasFocus;
  }

  /**
   * Returns the previous logical difference in the current model.
   * @return
   */
  protected abstract CompareDifference getPreviousDifference();

  /**
   * Returns the next logical difference in the current model.
   * @return
   */
  protected abstract CompareDifference getNextDifference();

  /**
   * Go to the given difference
   * @param difference
   * @param requestFocus whether or not to request focus be passed over to the destination editor.
   *                     Set this as false if you are already in the process of requesting 
   *                     focus somewhere else, so you don't break focus chain and cause flickering.
   */
  protected abstract void goToDifference(CompareDifference difference, boolean requestFocus);

  public boolean hasPreviousConflict() {
    return getPreviousConflict() != null;
  }

  public boolean hasNextConflict() {
    return getNextConflict() != null;
  }

  /**
   * The first conflict in array order that is still unresolved; resolved conflicts are passed over
   * just as in hasNavigableConflicts.
   */
  public boolean goToFirstConflict() {
    for (CompareDifference compareDifference :
         getCompareModel().getDifferences()) {
      if (compareDifference.isConflict() && !compareDifference.isResolved()) {
        goToDifference(compareDifference);
        return true;
      }
    }
    return false;
  }

  public boolean goToLastConflict() {
    CompareDifference[] compareDifferences =
      getCompareModel().getDifferences();
    // Scans backward so the last unresolved conflict is found first.
    for (int i = compareDifferences.length - 1; i >= 0; i--) {
      if (compareDifferences[i].isConflict() &&
          !compareDifferences[i].isResolved()) {
        goToDifference(compareDifferences[i]);
        return true;
      }
    }
    return false;
  }

  public boolean goToPreviousConflict() {
    CompareDifference block = getPreviousConflict();
    if (block != null) {
      goToDifference(block);
      return true;
    }
    return false;
  }

  public boolean goToNextConflict() {
    CompareDifference block = getNextConflict();
    if (block != null) {
      goToDifference(block);
      return true;
    }
    return false;
  }

  /**
   * Returns the previous logical conflict in the current model.
   * @return
   */
  protected abstract CompareDifference getPreviousConflict();

  /**
   * Returns the next logical conflict in the current model.
   * @return
   */
  protected abstract CompareDifference getNextConflict();

  /**
   * All three must hold; a contributor that doesn't exist fails the instanceof test, so a missing
   * ancestor is never editable.
   */
  protected  boolean isEditable(ContributorKind contributor) {
    return !isEditLocked() &&
        getContributor(contributor) instanceof EditableContributor &&
        ((EditableContributor)getContributor(contributor)).isEditable();
  }

  /**
   * Used to provide a mechanism for views to determine if the lines of a block may
   * be read. Some views, e.g., a structural text compare view, may choose not to support
   * the idea of partial line selection. Instead, all selections will force a complete line
   * selection with no trimming or clipping. In such cases, the view will treat a
   * block as if the entire range of lines impacted is being manipulated.
   *
   * @param difference
   * @param contributorKind
   * @return
   */
  protected boolean canReadElement(CompareDifference difference, ContributorKind contributorKind) {
    // The default allows every block; getEditActions, getDefaultEditAction and the icon lookup all
    // ask this before copying from a contributor.
    return true;
  }

  /**
   * Used to provide a mechanism for views to determine if the lines of a block may
   * be written in a specified contributor.  Some views, e.g., a structural text compare view, may choose
   * not to support the idea of partial line selection. Instead, all selections will
   * force a complete line selection with no trimming or clipping. In such cases, the view
   * will treat a block as if the entire range of lines impacted is being manipulated.
   *
   * @param difference
   * @param contributorKind
   * @return
   */
  protected boolean canWriteElement(CompareDifference difference, ContributorKind contributorKind) {
    // The default allows every block; it gates deleting from a contributor and copying into one.
    return true;
  }

  /**
   * No default action for a missing difference or contributor, for a difference whose kind is 0,
   * or for the ancestor paired with FIRST. Otherwise at least one of the two sides must be
   * editable.
   */
  protected boolean hasDefaultEditAction(CompareDifference difference, ContributorKind contributor,
                                      ContributorKind adjacentContributor) {

    if (difference == null || contributor == null)
      return false;

    if (((BaseCompareDifference)difference).getKind() == 0) {
      return false;
    }

    if (contributor == ContributorKind.ANCESTOR &&
        adjacentContributor == ContributorKind.FIRST) {
      return false;
    }

    return isEditable(adjacentContributor) || isEditable(contributor);
  }
  
  /**
   * Copying toward the neighbor wins over deleting. A change becomes a replace. A block with lines
   * only on this side, or any block with lines here in a TEXT model, becomes an insert. Failing
   * both, the block is deleted from this side if it is editable. Example: two-way, FIRST has
   * lines, SECOND has none and is read-only, FIRST is editable: the copy branch fails, so a delete
   * action is returned.
   */
  protected Action getDefaultEditAction(CompareDifference difference, ContributorKind contributor,
                                        ContributorKind adjacentContributor) {
    BaseCompareDifference baseDifference = (BaseCompareDifference)difference;

    if (!hasDefaultEditAction(difference, contributor, adjacentContributor))
      return null;

    if (canReadElement(difference, contributor) &&
        canWriteElement(difference, adjacentContributor) &&
        isEditable(adjacentContributor)) {
      if (baseDifference.isChange(contributor, adjacentContributor)) {
        return createReplaceBlockAction(baseDifference, contributor,
                                        adjacentContributor);
      } else if ((baseDifference.hasContribution(contributor) &&
                  (!baseDifference.hasContribution(adjacentContributor) ||
                  getCompareModel() != null && getCompareModel().getType() == CompareType.TEXT))) {
        return createInsertBlockAction(baseDifference, contributor,
                                       adjacentContributor);
      }
    }

    if (canWriteElement(difference, contributor) &&
        isEditable(contributor) && 
        baseDifference.hasContribution(contributor)) {
      return createDeleteBlockAction(baseDifference, contributor,
                                     adjacentContributor);
    }

    return null;

  }

  /**
   * Factories let subclasses swap in their own actions; the delete factory ignores the adjacent
   * contributor.
   */
  protected Action createReplaceBlockAction(BaseCompareDifference difference,
                                            ContributorKind contributor,
                                            ContributorKind adjacentContributor) {
    return new ReplaceBlockAction(difference, contributor,
                                  adjacentContributor);
  }

  protected Action createInsertBlockAction(BaseCompareDifference difference,
                                           ContributorKind contributor,
                                           ContributorKind adjacentContributor) {
    return new InsertBlockAction(difference, contributor,
                                 adjacentContributor);
  }

  protected Action createDeleteBlockAction(BaseCompareDifference difference,
                                           ContributorKind contributor,
                                           ContributorKind adjacentContributor) {
    return new DeleteBlockAction(contributor, difference);
  }

  protected abstract void replaceBlock(BaseCompareDifference block,
                                       ContributorKind source,
                                       ContributorKind destination);

  protected abstract void insertBlockCopy(BaseCompareDifference block,
                                          ContributorKind source,
                                          ContributorKind destination);

  protected abstract void deleteBlock(BaseCompareDifference block,
                                      ContributorKind contributor);

  /**
   * Each block action calls the subclass's edit method and then updateOnEdit, so the differences
   * are recomputed or refreshed after every edit.
   */
  private class ReplaceBlockAction extends AbstractAction {
    private final BaseCompareDifference _difference;
    private final ContributorKind _sourceContributor;
    private final ContributorKind _destContributor;

    public ReplaceBlockAction(BaseCompareDifference difference,
                              ContributorKind sourceContributor,
                              ContributorKind destContributor) {
      super(getBundle().getString("REPLACE_ACTION_NAME"));
      this._difference = difference;
      this._sourceContributor = sourceContributor;
      this._destContributor = destContributor;
    }

    public void actionPerformed(ActionEvent ae) {
      replaceBlock(_difference,
                   _sourceContributor,
                   _destContributor);
      updateOnEdit();
    }
  }

  private class InsertBlockAction extends AbstractAction {
    private final BaseCompareDifference _difference;
    private final ContributorKind _sourceContributor;
    private final ContributorKind _destContributor;

    public InsertBlockAction(BaseCompareDifference difference,
                             ContributorKind sourceContributor,
                             ContributorKind destContributor) {
      super(getBundle().getString("INSERT_ACTION_NAME"));
      this._difference = difference;
      this._sourceContributor = sourceContributor;
      this._destContributor = destContributor;
    }

    public void actionPerformed(ActionEvent ae) {
      insertBlockCopy(_difference,
                             _sourceContributor,
                             _destContributor);
      updateOnEdit();
    }
  }

  private class DeleteBlockAction extends AbstractAction {
    private final BaseCompareDifference _difference;
    private final ContributorKind _contributor;

    public DeleteBlockAction(ContributorKind contributor,
                             BaseCompareDifference difference) {
      super(getBundle().getString("REMOVE_ACTION_NAME"));
      this._contributor = contributor;
      this._difference = difference;
    }

    public void actionPerformed(ActionEvent ae) {
      deleteBlock(_difference, _contributor);
      updateOnEdit();
    }
  }

  /**
   * Builds up to three groups separated by null entries: delete, then replace and insert, then
   * mark resolved and resolve all. Empty groups and their separators are trimmed at the ends.
   * Example: both sides editable, a change on both sides that is an unresolved conflict, in a TEXT
   * model gives delete, null, replace, insert, null, resolve, resolve all.
   */
  protected Action[] getEditActions(CompareDifference difference, ContributorKind contributor,
                                    ContributorKind adjacentContributor) {
    BaseCompareDifference baseDifference =
      (BaseCompareDifference)difference;

    if (baseDifference == null) {
      // A null difference creates no actions but is not wrong
      // For example, the left overview would have this null when
      // you put focus on the right overview.
      return null;
    }
      

    if (baseDifference.getKind() == 0) {
      return null;
    }

    ArrayList actions = new ArrayList();

    // You can delete the current contributor if you can write to it
    if (canWriteElement(difference, contributor) &&
        isEditable(contributor) &&
        baseDifference.hasContribution(contributor)) {
      actions.add(createDeleteBlockAction(baseDifference, contributor,
                                          adjacentContributor));
    }

    if (canReadElement(difference, contributor) &&
        canWriteElement(difference, adjacentContributor) &&
        adjacentContributor != null &&
        isEditable(adjacentContributor) &&
        baseDifference.hasContribution(contributor)) {
      // Placeholder separator; if neither replace nor insert follows, the trim below removes it.
      actions.add(null);

      if (baseDifference.isChange(contributor, adjacentContributor)) {
        actions.add(createReplaceBlockAction(baseDifference, contributor,
                                             adjacentContributor));
      }

      if (!baseDifference.hasContribution(adjacentContributor) ||
          getCompareModel() != null && getCompareModel().getType() == CompareType.TEXT) {
        actions.add(createInsertBlockAction(baseDifference, contributor,
                                          adjacentContributor));
      }
    }

    if (actions.size() > 0 &&
        actions.get(actions.size() - 1) == null) {
      actions.remove(actions.size() - 1);
    }

    // Resolve actions need a neighbor and at least one editable side; resolve all is offered while
    // any conflict in the model is unresolved, even when this difference itself isn't a conflict.
    if (adjacentContributor != null &&
        (isEditable(contributor) || isEditable(adjacentContributor))) {
      actions.add(null);
      if (difference.isConflict() && !difference.isResolved()) {
        actions.add(createMarkResolvedAction(difference));
      }
      int conflicts = getCompareModel().getConflictCount();
      if (conflicts > 0 &&
          getCompareModel().getResolvedCount() < conflicts) {
        actions.add(createMarkAllResolvedAction(getCompareModel()));
      }
    }

    if (actions.size() > 0 &&
        actions.get(actions.size() - 1) == null) {
      actions.remove(actions.size() - 1);
    }
    // A leading separator remains when the first two groups were empty, so it is dropped here.
    if (actions.size() > 0 &&
        actions.get(0) == null) {
      actions.remove(0);
    }

    return (Action[])actions.toArray(new Action[0]);
  }

  static {
    // Make sure the colors are initialized so the icons can use them
    new ColorConstants();
  }

  /**
   * Icons are loaded on first use and cached per view.
   */
  private Icon _editRemoveIcon = null;
  private Icon _editLeftIcon = null;
  private Icon _editRightIcon = null;
  
  /**
   * Follows the same decisions as getDefaultEditAction, returning a copy icon where that method
   * would return a replace or insert action and the remove icon where it would delete; isAncestor
   * picks between the two copy icons.
   */
  public Icon getDefaultEditActionIcon(BaseCompareDifference difference, ContributorKind contributor,
                                       ContributorKind adjacentContributor, boolean isAncestor) {
    if (!hasDefaultEditAction(difference, contributor, adjacentContributor))
      return null;
    
    if (canReadElement(difference, contributor) &&
        canWriteElement(difference, adjacentContributor) &&
        isEditable(adjacentContributor)) {
      if ((difference.isChange(contributor, adjacentContributor) ||
          !difference.hasContribution(adjacentContributor) ||
          getCompareModel() != null && getCompareModel().getType() == CompareType.TEXT) &&
          difference.hasContribution(contributor)) {
        if (isAncestor) {
          if (_editLeftIcon == null)
            _editLeftIcon = new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/editright.gif"));
          return _editLeftIcon;
        } else {
          if (_editRightIcon == null)
            _editRightIcon = new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/editleft.gif"));
          return _editRightIcon;
        }
      }
    }

    if (canWriteElement(difference, contributor) && isEditable(contributor) && difference.hasContribution(contributor)) {
      if (_editRemoveIcon == null)
        _editRemoveIcon = new ImageIcon(CompareResource.class.getResource("/oracle/javatools/icons/images/editremove.gif"));
      return _editRemoveIcon;
    }
    return null;
  }
  
  private JPanel _horizontalScrollPanel;
  
  /**
   * An empty panel is created on first call and the same one is returned afterward.
   */
  public Component getHorizontalScrollComponent() {
    if (_horizontalScrollPanel == null) {
      // default to an empty panel for a component to display the horizontal scrollbar in
      _horizontalScrollPanel = new JPanel();
    }
    return _horizontalScrollPanel;
  }
  
  /**
   * Does nothing when no model is set; otherwise it removes the property change listeners added by
   * setModel, and the text change listeners and the GUI ancestor listener added by
   * attachContributorChangeListeners.
   */
  public void dispose() {
    if (getCompareModel() != null) {
      getContributor(ContributorKind.FIRST).
          removePropertyChangeListener(_contributorListener);
      getContributor(ContributorKind.SECOND).
          removePropertyChangeListener(_contributorListener);
      if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
        getContributor(ContributorKind.ANCESTOR).
            removePropertyChangeListener(_contributorListener);
      }
      detachContributorChangeListeners();
    }
  }
  
  private ComparePopupManager _popupManager;
  
  /**
   * Only one manager is kept; adding another replaces it.
   */
  public void addPopupManager(ComparePopupManager popupManager) {
    this._popupManager = popupManager;
  }
  
  public void removePopupManager(ComparePopupManager popupManager) {
    _popupManager = null;
  }
  
  final protected ComparePopupManager getPopupManager() {
    return _popupManager;
  }
  
  /**
   * Fixed by the constructor and used by isAddition and isRemoval.
   */
  private CompareViewBias _compareViewBias;
  protected DiffGutter _leftDiffGutter;
  protected DiffGutter _rightDiffGutter;
  /**
   * Outermost component built by getGUI from the split panel and the decorations;
   * updateViewDecorations checks it to know whether the decorations may update.
   */
  private Component _gui;
  /**
   * Milliseconds of quiet after the last text change before ContributorListener rediffs.
   */
  private static final int EDIT_UPDATE_DELAY = 500;
  /**
   * Assigned by a createOverviews override; null when the view has no overview on that side, which
   * every caller here checks.
   */
  protected BaseOverview _leftOverview;
  protected BaseOverview _rightOverview;

}
