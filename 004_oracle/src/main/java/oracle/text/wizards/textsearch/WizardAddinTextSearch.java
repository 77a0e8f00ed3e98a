package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.ide.ContextMenu;
import oracle.ide.Ide;
import oracle.ide.IdeAction;
import oracle.ide.addin.Addin;
import oracle.ide.addin.Context;
import oracle.ide.addin.ContextMenuListener;
import oracle.ide.addin.Controller;
import oracle.ide.addin.Wizard;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.MenuSpec;
import oracle.javatools.Environment;

/** This wizard provides a ContextSearch capability that can be accessed
* from the IDE.
* <p>
* This class implements several interfaces and contains 
* static reference(s) to wizard properties 
*
* @see oracle.ide.addin.Wizard
* @see oracle.ide.addin.Addin
* @see oracle.ide.addin.Controller
* @see oracle.ide.addin.ContextMenuListener
*/
public final class WizardAddinTextSearch implements Wizard, Addin, Controller {

    static Class wizardClass;//cached class of this wizard, used to load resources

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }//end catch
    }//end classForName


    // The Command ID of the Wizard Search  
    public static final int WA_MENU_COMMAND_ID =
        Ide.findOrCreateCmdID("WizardAddinMenu.WA_MENU_COMMAND_QX5");

    // The main resource Bundle 
    public ResourceBundle bundle =
        ResourceBundle.getBundle("oracle.text.wizards.textsearch.Resource",
                                 Locale.getDefault());


    /**
     * get the name of this wizard addIn
     *
     * @return the name of this wizard
     */
    public String getName() {
        return (bundle.getString(Integer.toString(Resource.TEXTWIZARD_NAME)));
    } //end getName()

    /**
     *  Retrieves the label that should be used for the Wizard on a Menu.
     *
     *  @return  The String label for the menu.
     */
    public String getMenuLabel() {
        return ("Wizard Text Search");
    } //end getMenuLabel()


    /**
     * Allows to control what menu the Wizard appears on.
     * <p>
     *
     * @return menu specification instance (always null here)
     */
    public MenuSpec getMenuSpecification() {
        return (null);
    } //end getMenuSpecification()


    /**
     * Determines whether the menu option or button corresponding to this
     * Wizard should be enabled at the time of invocation. This implementation
     * requires a context with a project.
     * <p>
     *
     * @param context The Context with which the Wizard is being invoked, i.e.
     *                a container of data that the Wizard needs.
     * @return <code>true</code> if this menu should be enabled,
     *         <code>false</code> if this menu should be hidden.
     */
    public boolean isAvailable(Context context) {
        return (context != null && context.getProject() != null);
    } //end isAvailable()


    //The icon associated with this Wizard
    static Icon icon;


    /**
     * Returns an icon associated with this Command; the image of which
     * may appear in menus and/or toolbars. The image is loaded once from
     * the resource textobject.gif next to this class.
     *
     * @return the icon for this Wizard
     */
    public Icon getIcon() {

        if (icon == null) {
            // Load icon
            Image img =
                GraphicsUtils.loadFromResource("textobject.gif", this.getClass());
            if (img != null) {
                icon = GraphicsUtils.createImageIcon(img);
            } else {
                System.err.println("textobject.gif " +
                                   bundle.getString(Integer.toString(Resource.NOT_FOUND)));
            }
        }

        return icon;
    } //end getIcon()

    /**
     * Determines what actions to take when the Wizard is invoked.
     *
     * @param context the container of data required by the Wizard.
     * @return always <code>true</code>.
     */
    public boolean invoke(Context context, String[] params) {

        if (Ide.getActiveProject() != null) {
            System.out.println(bundle.getString(Integer.toString(Resource.CURRENT_PROJECT)) +
                               Ide.getActiveProject().getShortLabel());
            new RealWizard(context);
        } else
            JOptionPane.showMessageDialog(null,
                                          bundle.getString(Integer.toString(Resource.WIZARDERR1)),
                                          bundle.getString(Integer.toString(Resource.WIZARDERR2)),
                                          JOptionPane.WARNING_MESSAGE);


        return true;
    } //end invoke()

    /**
     * Indicates whether or not the application can be shut down.
     * <p>
     * Implementation of this method should be careful to avoid any potentially
     * lengthy code in order to not degrade application performance.
     *
     * @return <code>true</code> if the application can be closed
     */
    public boolean canShutdown() {
        return (true);
    } //end canShutdown()

    /**
     * Returns the version of the IDE that this Addin is compatible with.
     * <p>
     *
     * @return a float corresponding to the version of the IDE this Addin
     * works with. 
     */
    public float ideVersion() {
        return 9.05F;
    } //end ideVersion()

    /**
     * Gets the version number of this Addin
     */
    public float version() {
        return 1.0F;
    } //end version()

    /**
     * Shutdown procedure. This method is called if canShutdown() returned
     * <code>true</code>.
     */
    public void shutdown() {;
    } //end shutdown()


    /** Method call for initialiazation
    * create menuItem for toolMenu
    * and MenuItem for tree contextual menu
    */
    public void initialize() {
    
        // create the menuItem for the Tools->WizardSearch menu
        Controller ctrlr = this;
        JMenuItem mi =
            doCreateMenuItem(ctrlr, bundle.getString(Integer.toString(Resource.INVOKE_TEXTWIZARD)),
                             new Integer(84), "textobject.gif");
        JMenu mainMenu = Environment.getJMenu("Tools");
        mainMenu.add(mi);
         
         // create  the menuItem to add to the Navigator pane's
         //  context menu
        Controller ctrlr2 = this;
        JMenuItem rclickMi =
            doCreateMenuItem(ctrlr2, bundle.getString(Integer.toString(Resource.INVOKE_TEXTWIZARD)),
                             new Integer(84), "textobject.gif");
        ctxMenuListener ctxMenuLstnr = new ctxMenuListener(rclickMi);
        
        // a null node type adds the listener to all nodes
        Class matchingNodeType = null;

        NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(ctxMenuLstnr,
                                                                               matchingNodeType);

    } //end initialize()

    public void checkCommands(Context context, Controller activeController) {;
    } //end checkCommands()

    /**
     * Updates the state of a supervised command.
     */
    public boolean update(IdeAction action, Context context) {

        int cmdId = action.getCommandId();

        // enable the action for our command when the menu is available
        if (cmdId == WA_MENU_COMMAND_ID && isMenuAvailable(context)) {
            action.setEnabled(true);
        } else
            return (false);

        return true;
    } //end update()

    /**
     * Handles Menu item will call the real Wizard if possible
     *
     * @param action the action.
     * @return <code>true</code> if the action was our command
     */
    public boolean handleEvent(IdeAction action, Context context) {
         
        int cmdId = action.getCommandId();
          
        if (cmdId == WA_MENU_COMMAND_ID) {
            if (Ide.getActiveProject() != null) {
                System.out.println(bundle.getString(Integer.toString(Resource.CURRENT_PROJECT)) +
                                   Ide.getActiveProject().getShortLabel());
                new RealWizard(context);
            } else
                JOptionPane.showMessageDialog(null,
                                              bundle.getString(Integer.toString(Resource.WIZARDERR1)),
                                              bundle.getString(Integer.toString(Resource.WIZARDERR2)),
                                              JOptionPane.WARNING_MESSAGE);

            return true;
        }else return (false);
        
    } //end handleEvent()


    /**
     * Returns the Controller instance that is supervising this Controller.
     *
     * @return supervisor controller
     */
    public Controller supervisor() {
        return (null);
    } //end supervisor()


    // PRIVATE METHODS
    private static JMenuItem doCreateMenuItem(Controller ctrlr,
                                              String menuLabel,
                                              Integer mnemonic,
                                              String iconName) {

        Icon anIcon;
        anIcon =
            new ImageIcon((wizardClass == null ? (wizardClass =
             classForName("oracle.text.wizards.textsearch.WizardAddinTextSearch")) :
                           wizardClass).getResource(iconName));

        String cmdClass = null;

        IdeAction actionTM =
            IdeAction.get(WA_MENU_COMMAND_ID, cmdClass, menuLabel, null,
                          mnemonic, anIcon, null, true);
        actionTM.addController(ctrlr);

        return Ide.getMenubar().createMenuItem(actionTM);
    } //end doCreateMenuItem()


    // an inner class that listens to context menu events
    private final static class ctxMenuListener implements ContextMenuListener {

        // The context menu item
        private JMenuItem menuItem;

        ctxMenuListener(JMenuItem ctxMenuItem) {
            menuItem = ctxMenuItem;
        } //end ctxMenuListener()
        
        // this method is called when a context menu is popping up, here
        // we add our menuItem to the context menu

        public void poppingUp(ContextMenu popup) {
            Context context = (popup == null ? null : popup.getContext());
            if (context == null)
                return;
            //we add the menuItem to a context menu on a node selection
            if (isMenuAvailable(context))
                popup.add(menuItem);
        } //end poppingUp()

        // an event that says that the client of this method
        // invokes the default action defined by the IDE,
        // in a navigator, this corresponds to a double click
        // on a tree node object.
        // If false is returned the default action is not taken

        public boolean handleDefaultAction(Context context) {
            return false;
        } //end handleDefaultAction()

        //called when a context menu disappears

        public void poppingDown(ContextMenu popup) {
        } //end poppingDown()

    } //end ctxMenuListener

    /** helper method to check if the menu is available
     *  to be extended with any arbitrary availablity requirements
     *
     * @param context the current context (not used)
     * @return  boolean        true for available.
     */
    public static boolean isMenuAvailable(Context context) {
        // the menu is always available; the context is not checked
        return true;
    } //end isMenuAvailable()

} //class WizardAddinTextSearch

// EOF
