/*
 * Builds the main Swing window of the 3D viewer: a Java 3D view in the centre when the Java 3D
 * classes can be loaded, otherwise a warning label, plus a menu bar with Navigation, Edit and
 * Features menus. The menus are filled from the shared schema singleton (Vis3DSchema.SCHEMA and
 * its current viewpoint and scene). Items that belong to scenes other than the current one are
 * disabled. Menu actions either run a stored viewpoint or animation, or print ready-to-edit SQL
 * insert statements to standard output, reading the live camera through WrapVis3D.WRAPPER.
 * Recording an animation is a start, add, finalize sequence that shares one static list of
 * recorded viewpoints.
 */
package oracle.spatial.sdovis3d;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import oracle.spatial.sdovis3d.db.DbAnimation;
import oracle.spatial.sdovis3d.db.DbScene;
import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.spatial.sdovis3d.db.DbViewpoint;
import oracle.spatial.sdovis3d.db.Vis3DSchema;

/**
 * Top-level viewer window; constructing it also packs, centres and shows the frame.
 */
public class Vis3DJFrame
extends JFrame
{

  /**
   * The 3D canvas wrapper, or null when Java 3D classes are missing; final, so the constructor
   * assigns it in both branches.
   */
  protected final WrapVis3D m_wrapVis3d;
  /**
   * Base servlet URL passed in by the caller; null when the one-argument constructor is used.
   */
  protected final URL        m_rootServletUrl;

  /**
   * Convenience constructor with no servlet URL; delegates to the two-argument constructor.
   */
  public
  Vis3DJFrame(DbViewpoint sdoViewpoint)
  {
    this(sdoViewpoint,
         null);

  }
  
  /**
   * Builds the Navigation > Scenes radio submenu and, as a side effect, adds every scene's own
   * submenu to m_featureMenu, so m_featureMenu must be initialised before this runs (it is a field
   * initialiser).
   */
  private JMenu
  addLevel2MenuScenes()
  {
    JMenu menuSub= new JMenu("Scenes");
    JRadioButtonMenuItem itemRadioScene= null;
    JMenuItem m_sceneInfoMenuItem= null;

    menuSub.setMnemonic(KeyEvent.VK_S);
    menuSub.setIcon(new ImageIcon("SceneSubMenuIcon.gif"));

    // Local item with no listener attached; it only labels the current scene's feature submenu.
    m_sceneInfoMenuItem= new JMenuItem("Scene Info");

    JMenu currentSceneSubMenu = Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneSubMenuUnderFeatureMenu;
    // Puts the Scene Info item at index 0 and a separator at index 1 of the current scene's
    // submenu, so theme menus added later appear below them.
    currentSceneSubMenu.insert(m_sceneInfoMenuItem,0);
    currentSceneSubMenu.insertSeparator(1);
    System.out.println("Create separator");

    // The count and the iterator come from the same scene manager; the loop trusts the count and
    // reads one name per slot.
    int                nbrScenes = Vis3DSchema.getSchema().getSceneManager().getNumScenes();
    Iterator<String>   it        = Vis3DSchema.getSchema().getSceneManager().getSceneNames();
    String             sceneName = null;
    JRadioButtonMenuItem radioBtnItems[]
                      = new JRadioButtonMenuItem[nbrScenes];
    ButtonGroup        bgroup    = new ButtonGroup();

    for ( int i=0; i<nbrScenes; i++ )
    {
      if ( it.hasNext() )
      {
        sceneName = it.next();
      }
      else
      {
        // The iterator ran out before nbrScenes names were read, meaning the count and the name
        // list disagree.
        throw new RuntimeException();
      }
      radioBtnItems[i] = new JRadioButtonMenuItem(sceneName, new ImageIcon("SceneIcon.gif"));
      // compareTo returning 0 means the strings are equal, so exactly the radio item of the
      // current scene starts selected.
      if ( Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneName.compareTo(sceneName) == 0 )
      {
        radioBtnItems[i].setSelected(true);
      }
      // Every scene radio item is disabled, so the group only displays which scene is current.
      radioBtnItems[i].setEnabled(false);

      // The ButtonGroup keeps at most one of the radio items selected.
      bgroup.add(radioBtnItems[i]);
      radioBtnItems[i].addActionListener(      
        new  MenuListenerForSceneSelection
        (Vis3DSchema.getSchema().getSceneManager().lookupScene(sceneName)));
      menuSub.add(radioBtnItems[i]);

      DbScene scene = Vis3DSchema.getSchema().getSceneManager().lookupScene(sceneName);
      
      // Each scene's feature submenu is appended to the Features menu in the scene manager's
      // iteration order.
      m_featureMenu.add( scene.m_sceneSubMenuUnderFeatureMenu );

      System.out.println("Add scene "+sceneName);
      
      // Only the current scene's feature submenu is enabled; with scenes A and B and current scene
      // B, A's submenu is greyed out and B's is usable.
      if ( Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneName.compareTo(sceneName) == 0 )
      {
        scene.m_sceneSubMenuUnderFeatureMenu.setEnabled(true);
      }
      else
      {
        scene.m_sceneSubMenuUnderFeatureMenu.setEnabled(false);
      }
    }

    return menuSub;
  }  // addLevel2MenuScenes()
  
  /**
   * Builds Navigation > Viewframes with one item per entry of DbViewpoint.VIEWPOINTS, labelled
   * "name (scene)".
   */
  private JMenu
  addLevel2MenuViewframes()
  {

    JMenu      menuSub       = new JMenu("Viewframes");
    JMenuItem[] menuItems = null;
    JMenuItem  menuItem      = null;
    int i=0;

    menuSub.setMnemonic(KeyEvent.VK_V);
    menuSub.setIcon(new ImageIcon("ViewframeSubMenuIcon.gif"));
    
    // The array is sized to the map, and i advances once per value, so every slot is filled
    // exactly once.
    menuItems = new JMenuItem[DbViewpoint.VIEWPOINTS.size()];

    for ( DbViewpoint viewpoint : DbViewpoint.VIEWPOINTS.values() )
    {
      menuItems[i] = new JMenuItem(viewpoint.m_viewpointName+" ("+viewpoint.m_scene.m_sceneName+")", new ImageIcon("ViewframeIcon.gif") );

      menuItems[i].addActionListener(new MenuListenerForViewpointSelection(viewpoint));
      // Reference comparison of scene objects: an item stays enabled only if its viewpoint uses
      // the very same DbScene instance as the current viewpoint.
      if ( Vis3DSchema.SCHEMA.m_viewpoint.m_scene != viewpoint.m_scene )
      {
        menuItems[i].setEnabled(false);
      }
      menuSub.add(menuItems[i]);
      i++;
    }

    return menuSub;
  }  // addLevel2MenuViewframes()

  /**
   * Builds Navigation > Animations the same way as the viewframes submenu, one item per entry of
   * DbAnimation.ANIMATIONS.
   */
  private JMenu
  addLevel2MenuAnimations()
  {

    JMenu      menuSub       = new JMenu("Animations");
    JMenuItem[] menuItems = null;
    JMenuItem  menuItem      = null;
    int i=0;

    menuSub.setMnemonic(KeyEvent.VK_A);
    menuSub.setIcon(new ImageIcon("AnimationSubMenuIcon.gif"));
    
    menuItems = new JMenuItem[DbAnimation.ANIMATIONS.size()];

    for ( DbAnimation animation : DbAnimation.ANIMATIONS.values() )
    {
      menuItems[i] = new JMenuItem(animation.m_animationName+" ("+animation.m_scene.m_sceneName+")", 
                                                 new ImageIcon("AnimationIcon.gif"));

      menuItems[i].addActionListener(new MenuListenerForAnimationSelection(animation));
      // Animations of other scenes are shown but disabled, again compared by object identity.
      if ( Vis3DSchema.SCHEMA.m_viewpoint.m_scene != animation.m_scene )
      {
        menuItems[i].setEnabled(false);
      }
      menuSub.add(menuItems[i]);
      i++;
    }

    return menuSub;
  }  // addLevel2MenuAnimations()

  /**
   * Builds the Navigation menu from the three level-2 submenus and attaches it to the bar; it is
   * added first, so it sits leftmost.
   */
  private JMenu
  addLevel1MenuNavigation(JMenuBar menuBar)
  {
    JMenu      m_navigationMenu      = new JMenu("Navigation");

    m_navigationMenu.setMnemonic(KeyEvent.VK_N);
    m_navigationMenu.getAccessibleContext().setAccessibleDescription(
      "Navigate via viewframes or animations");
    m_navigationMenu.setIcon(new ImageIcon("NavigationMenuIcon.gif"));

    // Calling the scene submenu builder here fills m_featureMenu before addLevel1MenuFeatures puts
    // that menu on the bar.
    m_navigationMenu.add(addLevel2MenuScenes());
    m_navigationMenu.add(addLevel2MenuViewframes());
    m_navigationMenu.add(addLevel2MenuAnimations());

    menuBar.add(m_navigationMenu);

    return m_navigationMenu;

  }  // addLevel1MenuNavigation()
  
  /**
   * Builds the Edit menu: a Create Viewframe item and a Create Animation submenu whose three items
   * drive the recording sequence.
   */
  private JMenu
  addLevel1MenuEdit(JMenuBar menuBar)
  {
    JMenu      m_editMenu      = new JMenu("Edit");
    JMenu      m_createAnimationSubMenu      = new JMenu("Create Animation");
    JMenuItem  createViewframeMenuItem       = new JMenuItem("Create Viewframe", new ImageIcon("CreateViewframeIcon.gif"));
    JMenuItem  startAnimationMenuItem        = new JMenuItem("Start Animation", new ImageIcon("StartAnimationIcon.gif"));
    JMenuItem  addToAnimationMenuItem        = new JMenuItem("Add to Animation", new ImageIcon("AddToAnimationIcon.gif"));
    JMenuItem  endAnimationMenuItem          = new JMenuItem("Finalize Animation", new ImageIcon("FinalizeAnimationIcon.gif"));

    m_editMenu.setMnemonic(KeyEvent.VK_E);
    m_editMenu.getAccessibleContext().setAccessibleDescription(
      "Create viewframes or animations");
    m_editMenu.setIcon(new ImageIcon("EditMenuIcon.gif"));
    menuBar.add(m_editMenu);
    
    createViewframeMenuItem.addActionListener(new MenuListenerForViewpointCreation());
    createViewframeMenuItem.setMnemonic(KeyEvent.VK_V);
    
    m_createAnimationSubMenu.setMnemonic(KeyEvent.VK_A);
    m_createAnimationSubMenu.setIcon(new ImageIcon("CreateAnimationSubMenuIcon.gif"));
    
    m_editMenu.add(createViewframeMenuItem);
    m_editMenu.add(m_createAnimationSubMenu);
    
    // All three animation listeners get references to the same three items, so each handler can
    // set which step is allowed next.
    startAnimationMenuItem.addActionListener(new MenuListenerForAnimationStart(startAnimationMenuItem,
                                                                               addToAnimationMenuItem,
                                                                               endAnimationMenuItem));
    addToAnimationMenuItem.addActionListener(new MenuListenerForAnimationAddOn(startAnimationMenuItem,
                                                                               addToAnimationMenuItem,
                                                                               endAnimationMenuItem));
    endAnimationMenuItem.addActionListener(new MenuListenerForAnimationEnd(startAnimationMenuItem,
                                                                           addToAnimationMenuItem,
                                                                           endAnimationMenuItem));
    m_createAnimationSubMenu.add(startAnimationMenuItem);
    // Initial state: only Start Animation is enabled; Add and Finalize unlock through the
    // listeners.
    addToAnimationMenuItem.setEnabled(false);
    m_createAnimationSubMenu.add(addToAnimationMenuItem);
    endAnimationMenuItem.setEnabled(false);
    m_createAnimationSubMenu.add(endAnimationMenuItem);
    
    return m_editMenu;

  }  // addLevel1MenuEdit()

  /**
   * Creates a theme submenu and appends it to the current scene's feature submenu, below the Scene
   * Info item and separator.
   */
  public DbThemeInfoMenu
  createDbThemeInfoMenu(DbTheme theme)
  {
    DbThemeInfoMenu menu = new DbThemeInfoMenu(theme.getName(),
                                               theme);
    System.out.println("Add "+theme.getName()+" to m_currentSceneSubMenuUnderFeatureMenu");
    Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneSubMenuUnderFeatureMenu.add(menu);
    
    return menu;
  }
  
  /**
   * Creates a submenu for one feature, labelled by its tuple id in base 16 (an id of 255 gives
   * "ff"), and appends it to the menu the client theme has assigned.
   */
  public FeatureInfoMenu
  createFeatureInfoMenu(Vis3dFeatureBG featureBG,
                        ClientTheme    clientTheme)
  {
    SdoIterator.Sdo3dTuple tuple = featureBG.getTuple();
    FeatureInfoMenu menu = new FeatureInfoMenu(tuple.getId().toString(16),
                                               featureBG);
    
    clientTheme.m_assignedMenu.add(menu);
    
    return menu;
  }
  
  /**
   * Initialised with the instance before the constructor body runs, so the menu builders called
   * from the constructor can use them.
   */
  private final JMenuBar m_menuBar = new JMenuBar();
  /**
   * Shared target for scene submenus added by addLevel2MenuScenes; addLevel1MenuFeatures only
   * configures it and puts it on the bar.
   */
  private final JMenu    m_featureMenu = new JMenu("Features");

  private JMenu
  addLevel1MenuFeatures(JMenuBar menuBar)
  {
    m_featureMenu.setMnemonic(KeyEvent.VK_F);
    m_featureMenu.getAccessibleContext().setAccessibleDescription(
      "Access features");
    m_featureMenu.setIcon(new ImageIcon("EditMenuIcon.gif"));
    menuBar.add(m_featureMenu);
    
    return m_featureMenu;

  }  // addLevel1MenuFeatures()

  /**
   * Menus must be added in this order: Navigation fills m_featureMenu before Features places it on
   * the bar, and the bar order is Navigation, Edit, Features.
   */
  private void
  addMenuBar()
  {
    addLevel1MenuNavigation(m_menuBar);
    addLevel1MenuEdit(m_menuBar);
    addLevel1MenuFeatures(m_menuBar);

    setJMenuBar(m_menuBar);

  }  // addMenuBar()
  

  public
  Vis3DJFrame(DbViewpoint sdoViewpoint,
              URL         rootServletUrl)
  {
    // Sets the window title through the JFrame constructor.
    super ("Oracle SDO Vis3D");

    // Makes Swing popups heavyweight so menus can be drawn over the heavyweight Java 3D canvas in
    // the centre.
    JPopupMenu.setDefaultLightWeightPopupEnabled(false);
    m_rootServletUrl = rootServletUrl;
    
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    // Chooses the content: the 3D wrapper in the CENTER region when Java 3D is present, otherwise
    // a warning panel.
    if (hasJ3D())
    {
      m_wrapVis3d = new WrapVis3D(this,
                                  sdoViewpoint);
      contentPane.add(m_wrapVis3d, BorderLayout.CENTER);
    }
    else
    {
      m_wrapVis3d = null;
      reportProblem(contentPane);
    }

    // Closing the window only logs and requests garbage collection; the close action itself is
    // left to JFrame's default close behaviour.
    addWindowListener
    (
      new WindowAdapter()
      {
        @Override
        public void
        windowClosing(WindowEvent e)
        {
          System.out.println("Garbage collector in action!!!!!!");
          System.gc();
        }
      }
    );

    // pack sizes the frame to its content, and the size is then fixed by disabling resizing.
    pack();
    setResizable(false);

    // Center the application on the screen.
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centring uses the packed size: a 1920x1080 screen and an 800x600 frame give location (560,
    // 240).
    Dimension prefSize = getSize();
    setLocation((dim.width - prefSize.width) / 2,
                (dim.height - prefSize.height) / 2);

    // The menu bar is added after packing and centring, just before the frame is shown.
    addMenuBar();

    setVisible(true);
  }  // Vis3DJFrame

  /**
   * Detects Java 3D by loading one of its utility classes by name; only ClassNotFoundException
   * maps to false, and other loading errors propagate.
   */
  private boolean
  hasJ3D()
  {
    try
    {
      Class.forName("com.sun.j3d.utils.universe.SimpleUniverse");

      return true;
    }
    catch (ClassNotFoundException e)
    {
      System.err.println("Java 3D not installed");

      return false;
    }
  }  // hasJ3D()

  /**
   * Replaces the 3D view with a vertical panel holding one centred HTML label saying that Java 3D
   * is not installed.
   */
  private void
  reportProblem(Container container)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    container.add(panel, BorderLayout.CENTER);

    panel.add(new JLabel("<html><font size=+2>Java 3D <font color=red>not"
                         + "</font> installed" + "</font></html>",
                         JLabel.CENTER));

  }  // reportProblem()
  
  /**
   * Base listener whose methods only log; subclasses override actionPerformed and inherit the
   * logging itemStateChanged.
   */
  static public class MenuListener
    implements ActionListener, ItemListener
  {
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.println("actionPerformed");
    }
  
    @Override
    public void
    itemStateChanged(ItemEvent e)
    {
      System.out.println("itemStateChanged");
    }
  }  // MenuListener
  
  /**
   * Holds the scene that a Scenes radio item stands for.
   */
  static public class MenuListenerForSceneSelection
    extends MenuListener
  {
    private final DbScene m_scene;
    
    public
    MenuListenerForSceneSelection(DbScene scene)
    {
      m_scene = scene;
    }
    
    /**
     * Only prints the target scene; the current scene is left as it is.
     */
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.println("Switch to scene "+m_scene);
    }
  }  // MenuListenerForSceneSelection
  
  /**
   * Stateless listener for Edit > Create Viewframe.
   */
  static public class MenuListenerForViewpointCreation
    extends MenuListener
  {
    public
    MenuListenerForViewpointCreation()
    {
      
    }
    
    /**
     * Prints an insert statement template for user_sdo_viewframes with name and description
     * placeholders, filled in with the current scene name, its SRID and the live camera eye,
     * center and up read through WrapVis3D.WRAPPER, so those objects must exist when the item is
     * clicked.
     */
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.println("Create Viewpoint:\n"+
                         "\ninsert into user_sdo_viewframes (\n"+
                         "  name,\n"+
                         "  description,\n"+
                         "  scene_name,\n"+
                         "  definition)\n"+
                         "values (\n"+
                         "  '...name...',\n"+
                         "  '...description...',\n"+
                         "  '"+Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneName+"',\n"+
                         "'<viewFrame3d xmlns=\"http://xmlns.oracle.com/spatial/vis3d/2011/sdovis3d.xsd\">\n"+
                         "  <sceneName>"+Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneName+"</sceneName>\n"+
                         "  <viewPoint3d srid=\""+Vis3DSchema.SCHEMA.m_viewpoint.m_scene.getSRID().m_srid+"\">\n"+
                         "    <eye\n"+
                         "      x=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.getX()+"\"\n"+
                         "      y=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.getY()+"\"\n"+
                         "      z=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.getZ()+"\"/>\n"+
                         "    <center\n"+
                         "      x=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_center.getX()+"\"\n"+
                         "      y=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_center.getY()+"\"\n"+
                         "      z=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_center.getZ()+"\"/>\n"+
                         "    <up\n"+
                         "      x=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_up.getX()+"\"\n"+
                         "      y=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_up.getY()+"\"\n"+
                         "      z=\""+WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_up.getZ()+"\"/>\n"+
                         "  </viewPoint3d>\n"+
                         "  <defaultStyle/>\n"+
                         "</viewFrame3d>');\n"+
                         "\n");
    }
  }  // MenuListenerForViewpointCreation
  
  /**
   * First step of animation recording; also owns the static list that the add and finalize
   * listeners read.
   */
  static public class MenuListenerForAnimationStart
    extends MenuListener
  {
    private final JMenuItem m_startAnimationMenuItem;
    private final JMenuItem m_addToAnimationMenuItem;
    private final JMenuItem m_endAnimationMenuItem;
    /**
     * Static, so the recorded viewpoints are shared by every listener instance and every frame; it
     * is emptied only when a new recording starts.
     */
    protected static Vector<Vis3dNavigation.ViewpointSdo> VIA_POINTS= new Vector<Vis3dNavigation.ViewpointSdo>();
    
    public
    MenuListenerForAnimationStart(JMenuItem startAnimationMenuItem,
                                  JMenuItem addToAnimationMenuItem,
                                  JMenuItem endAnimationMenuItem)
    {
      m_startAnimationMenuItem     = startAnimationMenuItem;
      m_addToAnimationMenuItem     = addToAnimationMenuItem;
      m_endAnimationMenuItem       = endAnimationMenuItem;
    }
    
    /**
     * Locks Start, unlocks Add and discards earlier via points; Finalize stays disabled until at
     * least one point is added, which keeps an empty animation from being printed through the
     * menus.
     */
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.println("Start animation.");
      m_startAnimationMenuItem.setEnabled(false);
      m_addToAnimationMenuItem.setEnabled(true);
      VIA_POINTS.clear();
    }
  }  // MenuListenerForAnimationStart
  
  /**
   * Second step of animation recording; it may be clicked any number of times.
   */
  static public class MenuListenerForAnimationAddOn
    extends MenuListener
  {
    private final JMenuItem m_startAnimationMenuItem;
    private final JMenuItem m_addToAnimationMenuItem;
    private final JMenuItem m_endAnimationMenuItem;
    
    public
    MenuListenerForAnimationAddOn(JMenuItem startAnimationMenuItem,
                                  JMenuItem addToAnimationMenuItem,
                                  JMenuItem endAnimationMenuItem)
    {
      m_startAnimationMenuItem = startAnimationMenuItem;
      m_addToAnimationMenuItem = addToAnimationMenuItem;
      m_endAnimationMenuItem   = endAnimationMenuItem;
    }
    
    /**
     * Each click enables Finalize and appends cloneViewpoint's result for the current camera
     * rather than the live m_sdo object, so later camera moves are meant to leave the stored entry
     * as it was.
     */
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.println("Add to animation.");
      m_endAnimationMenuItem.setEnabled(true);
      MenuListenerForAnimationStart.VIA_POINTS.add(WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.cloneViewpoint());
    }
  }  // MenuListenerForAnimationAddOn
  
  /**
   * Final step of animation recording: it prints the SQL and resets the items.
   */
  static public class MenuListenerForAnimationEnd
    extends MenuListener
  {
    private final JMenuItem m_startAnimationMenuItem;
    private final JMenuItem m_addToAnimationMenuItem;
    private final JMenuItem m_endAnimationMenuItem;
    
    public
    MenuListenerForAnimationEnd(JMenuItem startAnimationMenuItem,
                                JMenuItem addToAnimationMenuItem,
                                JMenuItem endAnimationMenuItem)
    {
      m_startAnimationMenuItem = startAnimationMenuItem;
      m_addToAnimationMenuItem = addToAnimationMenuItem;
      m_endAnimationMenuItem   = endAnimationMenuItem;
    }
    
    /**
     * Prints an insert statement for user_sdo_animations with one viewPoint3d element per recorded
     * point, each with fixed fadeIn 1000, pause 0 and fadeOut 1000; after two Add clicks it prints
     * "End animation (2 via points)." and two elements.
     */
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.printf("End animation (%d via points).\n",
                        MenuListenerForAnimationStart.VIA_POINTS.size());
      System.out.printf("\ninsert into user_sdo_animations (\n"+
                        "  name,\n"+
                        "  description,\n"+
                        "  definition)\n"+
                        "values (\n"+
                        "  '...name...',\n"+
                        "  '...description...',\n"+
                        "'<animation3d>\n"+
                        "  <sceneName>"+Vis3DSchema.SCHEMA.m_viewpoint.m_scene.m_sceneName+"</sceneName>\n");
      // Points are written in the order they were added, which is the playback order in the
      // printed definition.
      for ( int i=0; 
            i<MenuListenerForAnimationStart.VIA_POINTS.size(); 
            i++ )
      {
        System.out.printf("  <viewPoint3d\n"+
                          "    fadeIn=\"1000\"\n"+
                          "    pause=\"0\"\n"+
                          "    fadeOut=\"1000\">\n"+
                          "    <eye\n"+
                          "      x=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_eye.getX()+"\"\n"+
                          "      y=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_eye.getY()+"\"\n"+
                          "      z=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_eye.getZ()+"\"/>\n"+
                          "    <center\n"+
                          "      x=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_center.getX()+"\"\n"+
                          "      y=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_center.getY()+"\"\n"+
                          "      z=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_center.getZ()+"\"/>\n"+
                          "    <up\n"+
                          "      x=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_up.getX()+"\"\n"+
                          "      y=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_up.getY()+"\"\n"+
                          "      z=\""+MenuListenerForAnimationStart.VIA_POINTS.get(i).m_up.getZ()+"\"/>\n"+
                          "  </viewPoint3d>\n");
      }
      System.out.printf("</animation3d>');\n");
      // Restores the initial state: only Start enabled. VIA_POINTS keeps its contents until the
      // next Start clears it.
      m_startAnimationMenuItem.setEnabled(true);
      m_addToAnimationMenuItem.setEnabled(false);
      m_endAnimationMenuItem.setEnabled(false);
    }
  }  // MenuListenerForAnimationEnd
  
  /**
   * Runs a stored viewframe when its Navigation item is chosen.
   */
  static public class MenuListenerForViewpointSelection
    extends MenuListener
  {
    private final DbViewpoint m_viewpoint;
    
    public
    MenuListenerForViewpointSelection(DbViewpoint viewpoint)
    {
      m_viewpoint = viewpoint;
    }
    
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      m_viewpoint.animate();
    }
  }  // MenuListenerForViewpointSelection
  
  /**
   * Runs a stored animation when its Navigation item is chosen.
   */
  static public class MenuListenerForAnimationSelection
    extends MenuListener
  {
    private final DbAnimation m_animation;
    
    public
    MenuListenerForAnimationSelection(DbAnimation animation)
    {
      m_animation = animation;
    }
    
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      m_animation.animate();
    }
  }  // MenuListenerForAnimationSelection
  
  /**
   * Prints the ancestry of one feature node together with whether each node is currently shown.
   */
  static public class MenuListenerForFeatureInfo
    extends MenuListener
  {
    private final Vis3dFeatureBG m_featureBG;
    
    public
    MenuListenerForFeatureInfo(Vis3dFeatureBG featureBG)
    {
      m_featureBG = featureBG;
    }
    
    // Walks up the parent chain checking which child each parent switch selects.
    private boolean
    isDisplayed(Vis3dFeatureBG featureBG)
    {
      // Rule: the starting node's parent switch must select child 1, and every ancestor's must
      // select child 0; any other value ends the walk with false. Example: the node's switch is 1
      // and its parent's is 0 with no grandparent, so the result is true.
      for ( Vis3dFeatureBG f= featureBG; 
            f!= null; 
            f= f.getParentFeatureBG() )
      {
        switch ( f.getParentSwitch().getWhichChild() )
        {
        case 0:
          if ( f==featureBG )
          {
            return false;
          }
          break;
        case 1:
          if ( f!=featureBG )
          {
            return false;
          }
          break;
        // Any switch value other than 0 or 1 counts as not displayed.
        default:
          return false;
        }
      }
  
      return true;
  
    }  // isDisplayed()
    
    /**
     * Prints a line for the feature and then one line per ancestor, with theme name, decimal id
     * and a "(displayed)" flag.
     */
    @Override
    public void
    actionPerformed(ActionEvent e)
    {
      System.out.println("----------------");
      for ( Vis3dFeatureBG f= m_featureBG; 
            f!= null; 
            f= f.getParentFeatureBG() )
      {
        // isDisplayed is called with each ancestor as its own starting node, so each line applies
        // the child-1 rule to that node itself.
        System.out.println((f==m_featureBG?"Feature: ":"Parent:  ")+
                           f.getTuple().getTheme().getName()+
                           ": ID "+f.getTuple().getId().toString()+(isDisplayed(f)?" (displayed)":""));
      }
      System.out.println("----------------");
    }
  }  // MenuListenerForFeatureInfo
    
  /**
   * Theme submenu that keeps its DbTheme; it starts with a Theme Info item, which has no listener,
   * and a separator, so later items follow them.
   */
  static public class DbThemeInfoMenu
    extends JMenu
  {
    public final DbTheme m_theme;
    
    public
    DbThemeInfoMenu(String           label,
                    final DbTheme    theme)
    {
      super ( label );
      m_theme   = theme;
      add(new JMenuItem("Theme Info"));
      addSeparator();
    }
  }
  
  /**
   * Feature submenu that keeps the feature's tuple; its Feature Info item prints the feature's
   * ancestry through MenuListenerForFeatureInfo.
   */
  static public class FeatureInfoMenu
    extends JMenu
  {
    public final SdoIterator.Sdo3dTuple m_tuple;
    
    public
    FeatureInfoMenu(String           label,
                    Vis3dFeatureBG   featureBG)
    {
      super ( label );
      m_tuple   = featureBG.getTuple();
      // The listener holds the scene-graph node rather than the tuple, because it needs the parent
      // chain and switches.
      JMenuItem menuItem = new JMenuItem("Feature Info");
      menuItem.addActionListener(new MenuListenerForFeatureInfo(featureBG));
      add(menuItem);
      addSeparator();
    }
  }
}  // Vis3DJFrame
