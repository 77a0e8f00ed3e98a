/*
 * Builds and sets up URLChooser file dialogs for the IDE and gives helpers for finding a
 * component's owning dialog or frame. A chooser is set up by initURLChooser in this order: choose
 * a start directory from the Context (or fall back to the work, home or IDE directory), rebuild
 * the shortcut buttons from every registered provider, add each registered URL filter, then attach
 * one shared callback. Shortcut providers and URL filters live in static lists shared by every
 * chooser. Changes to them only affect choosers set up afterwards. The static initializer puts a
 * built-in provider first in the list and gives it a home-folder shortcut.
 */
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserInit;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLPath;
import oracle.ide.resource.DialogsArb;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.SwingUtils;

/**
 * A static-only holder whose lists of providers, filters and shortcuts are shared by all callers
 * of the class.
 */
public abstract class DialogUtil {
    /**
     * A raw, unsynchronized list of filters, kept free of duplicates by addURLFilter and copied
     * into each chooser by addURLFilters.
     */
    private static final List _urlFilters = new ArrayList();

    /**
     * One callback instance, under the key "file.chooser", that initURLChooser attaches to every
     * chooser, so all choosers share it.
     */
    private static SizeKeeperCallback _standardKeeper =
        new SizeKeeperCallback("file.chooser");

    /* ------------------- services for dialog boxes -------------------- */

    private static final List<URLChooserShortcutProvider> _shortcutProviders =
            new CopyOnWriteArrayList<URLChooserShortcutProvider>();
    /**
     * Holds the shortcuts added through registerShortcutButton, plus the home-folder shortcut
     * added below.
     */
    private static final DefaultShortcutProvider _defaultShortcutProvider =
            new DefaultShortcutProvider();

    static {
        // Registered before any caller can add a provider, so it always sits at index 0. Because
        // addShortcutButtons walks the list backwards, its buttons are always added last.
        addURLChooserShortcutProvider(_defaultShortcutProvider);
        // When no usable home directory is found, this returns null and no home shortcut is
        // created.
        URL homeURL = getHomeDirectory();
        if (homeURL != null) {
            DialogUtil._defaultShortcutProvider.add(
                new URLChooserShortcut(OracleIcons.getIcon(
		    "header/homefolder.png"), DialogsArb.getString(19),
		    homeURL));
        }
    }

    /**
     * Create and return a new <code>URLChooser</code> in a default state,
     * using a new IDE <code>Context</code>.
     * @return the new URLChooser
     * @see #newURLChooser(oracle.ide.Context)
     * @see URLChooser#getContext
     */
    public static URLChooser newURLChooser() {
        // Each call builds a fresh IDE Context, so selections and defaults come from the IDE's
        // current state.
        return newURLChooser(Context.newIdeContext());
    }

    /**
     * Create and return a new <code>URLChooser</code> in a default state. Any
     * <code>URLChooserShortcutProvider</code>s will use the given
     * <code>Context</code> variable.
     * <p>If the given <code>Context</code> has exactly one selected element
     * and it is a <code>Locatable</code> with a directory URL or it is a
     * Workspaces object with a directory URL, then the initially selected
     * directory will be the URL.  Otherwise if the <code>Context</code> has
     * a default <code>Node</code> that is a <code>Locatable</code> with a
     * directory URL, then the initially selected directory will be that
     * URL.  Otherwise if the <code>Context</code> has a default
     * <code>Project</code>, then the initially selected directory will be
     * its parent directory.  Otherwise if the <code>Context</code> has a
     * default <code>Workspace</code>, then the initially selected directory
     * will be its parent directory.  Otherwise, the initially selected
     * directory will be the work directory, the user's home directory or
     * the IDE directory, or the nearest existing parent of it.
     * @param context the Context to use
     * @return the new URLChooser
     * @see #newURLChooser()
     * @see URLChooser#getContext
     * @see #newURLChooser(oracle.ide.Context, java.net.URL)
     */
    public static URLChooser newURLChooser(Context context) {
        // A null initial URL leaves the directory that initURLChooser picked from the Context.
        return newURLChooser(context, null);
    }

    /**
     * Create and return a new <code>URLChooser</code> in a default state,
     * and select the given <code>URL</code>.
     * This will create the URLChooser with no Context.
     * If you want the returned URLChooser to have a Context,
     * then please use
     * {@link #newURLChooser(oracle.ide.Context, java.net.URL)} instead.
     * @param initialURL the URL to select initially
     * @return the new URLChooser
     * @see URLChooser#getContext
     * @see #newURLChooser(oracle.ide.Context, java.net.URL)
     */
    public static URLChooser newURLChooser(URL initialURL) {
        // With a null Context, getDefaultURLFromContext goes straight to the work, home or IDE
        // directory fallback.
        return newURLChooser(null, initialURL);
    }

    /**
     * Create and return a new <code>URLChooser</code> in a default state,
     * and select the given <code>URL</code>.
     *
     * <p>Otherwise, the returned <code>URLChooser</code> will function the same
     * as if it were created with {@link #newURLChooser(oracle.ide.Context)}
     * passing in the given <code>Context</code>.</p>
     *
     * @param context the context to use
     * @param initialURL the URL to select initially
     * @return the new URLChooser
     * @see #newURLChooser(oracle.ide.Context)
     * @see URLChooser#getContext
     * @see #newURLChooser(java.net.URL)
     */
    public static URLChooser newURLChooser(Context context, URL initialURL) {
        // The chooser is fully set up before the initial URL is applied, so a non-null initialURL
        // replaces the selection chosen from the Context.
        URLChooser chooser = new URLChooser();
        initURLChooser(chooser, context);
        if (initialURL != null) {
            chooser.setSelectedURL(initialURL);
        }
        return chooser;
    }

    /**
     * Initialize the contents and selection of the given {@code URLChooser},
     * as described above for {@link #newURLChooser}.
     *
     * @param urlChooser the {@code URLChooser} to be set up
     * @param context the {@code Context} to use
     */
    public static void initURLChooser(URLChooser urlChooser,
                                      Context context) {
        // This can be a file's parent, a project's or workspace's parent, or null when
        // findExistingDir finds no existing ancestor.
        URL defaultURL = getDefaultURLFromContext(context);
        // The URL from the Context is used only if it can be read. Otherwise the general default
        // directory is used, which may also be null.
        if (URLFileSystem.canRead(defaultURL)) {
            urlChooser.setSelectedURL(defaultURL);
        } else {
            urlChooser.setSelectedURL(getDefaultDirectory());
        }

        // Any buttons already on the chooser are removed first, so calling this again on the same
        // chooser does not stack up duplicate buttons.
        addShortcutButtons(urlChooser, context);
        addURLFilters(urlChooser);

        urlChooser.setDialogRunnerCallback(_standardKeeper);
    }


    /**
     * Add a provider that participates in building the {@link URLChooserShortcut}s
     * for a new URLChooser (see {@link #initURLChooser} above for details).
     *
     * @param provider the {@code URLChooserShortcutProvider} to append
     */
    public static void addURLChooserShortcutProvider(URLChooserShortcutProvider provider) {
        // Nulls are rejected here so that addShortcutButtons never calls createShortcuts on a null
        // provider.
        if (provider == null) {
            throw new NullPointerException("provider is null");
        }
        // Because the list is copy-on-write, providers can be added or removed while
        // addShortcutButtons is iterating. That loop keeps working on the snapshot it started
        // with.
        _shortcutProviders.add(provider);
    }

    /**
     * Remove the {@code URLChooserShortcutProvider} from the list of providers.
     *
     * @param provider the {@code URLChooserShortcutProvider} to remove
     */
    public static void removeURLChooserShortcutProvider(URLChooserShortcutProvider provider) {
        // Removes the first equal entry. If the provider was never added, nothing happens.
        // Removing the built-in provider this way also removes the home and registered shortcuts.
        _shortcutProviders.remove(provider);
    }

    /**
     * Clears the chooser's shortcut buttons, then asks providers for shortcuts from last to first.
     * For example, with providers [default, A, B], B's buttons come first, then A's, then the
     * default's. Within one provider, buttons keep the order of its collection. A provider must
     * not return null, or the for-each loop throws.
     */
    public static void addShortcutButtons(URLChooser uc, Context context) {
        uc.removeShortcutButtons();
        for (ListIterator<URLChooserShortcutProvider> li = _shortcutProviders.listIterator(_shortcutProviders.size());li.hasPrevious();) {
            URLChooserShortcutProvider provider = li.previous();
            Collection<URLChooserShortcut> shortcuts = provider.createShortcuts(context);
            for (URLChooserShortcut s : shortcuts) {
                uc.addShortcutButton(s.icon(), s.label(), s.url());
            }
        }
    }

    /**
     * Get a new instance of a URLChooserInit class whose initURLChooser
     * method calls {@link #initURLChooser(oracle.ide.net.URLChooser,
     *     oracle.ide.Context)} with the given Context.
     * @return the new URLChooserInit instance
     */
    public static URLChooserInit getURLChooserInit(final Context context) {
        // The returned object captures this Context, so every chooser it sets up reads its
        // defaults from the same Context object.
        return new URLChooserInit() {
                public void initURLChooser(URLChooser urlChooser) {
                    DialogUtil.initURLChooser(urlChooser, context);
                }
            };
    }

    /* -------------------------- public API ---------------------------- */

    /**
     * Register a new shortcut button to be added to all the URL choosers.
     * @param buttonIcon the image shown on the button
     * @param labelText the button's label
     * @param url the URL of the shortcut.
     */
    public static void registerShortcutButton(Icon buttonIcon, String labelText,
            URL url) {
        // Nothing checks for duplicates, so registering the same shortcut twice shows two buttons.
        // Only choosers set up after this call see the new button.
        _defaultShortcutProvider.add(new URLChooserShortcut(buttonIcon, labelText, url));
    }

    /**
     * Unregister the matching shortcut button.
     * @param buttonIcon the image shown on the button
     * @param labelText the button's label
     * @param url the URL of the shortcut.
     */
    public static void unregisterShortcutButton(Icon buttonIcon, String labelText,
            URL url) {
        // Builds a new shortcut from the three values and removes one stored entry equal to it.
        // Whether anything matches depends on URLChooserShortcut's equality.
        _defaultShortcutProvider.remove(new URLChooserShortcut(buttonIcon, labelText, url));
    }

    /**
     * Add a URL filter to be used in the URL chooser.  This will be used in
     * any newly created URLChooser.
     * @param filter the URL filter to add
     */
     public static void addURLFilter(URLFilter filter) {
        // Null filters and filters equal to one already stored are ignored. Choosers that are
        // already set up do not get the new filter.
        if(filter != null && ! _urlFilters.contains(filter))
            _urlFilters.add(filter);
     }

    /**
     * Has no effect.
     * @param filter the filter
     */
    public static void setWorkspaceFilter(URLFilter filter) {
    }

    /**
     * Has no effect.
     * @param filter the filter
     */
    public static void setProjectFilter(URLFilter filter) {
    }

    /**
     * Has no effect.
     * @param filter the filter
     */
    public static void setDefaultFilter(URLFilter filter) {
    }



    /* ---------------------- services for dialog boxes ------------------ */
    // these methods are only intended for use within the dialog boxes and
    // their subcomponents.

    public static Dialog getAncestorDialog(Component c) {
        // Passes straight through to SwingUtils, so it returns whatever owning dialog SwingUtils
        // finds for the component.
        return SwingUtils.getAncestorDialog(c);
    }

    public static Frame getAncestorFrame(Component c) {
        // Passes straight through to SwingUtils for the component's owning frame.
        return SwingUtils.getAncestorFrame(c);
    }


    /* -------- services for dialog states that may want to reopen ------- */

    public static JEWTDialog createJEWTDialogOwnedBy(Component c) {
        // An enclosing dialog is preferred over the frame, so the new dialog is owned by the
        // nearest dialog when the component is inside one.
        Dialog jdialog = SwingUtils.getAncestorDialog(c);
        if (jdialog != null) {
            return new JEWTDialog(jdialog);
        }

        Frame frame = SwingUtils.getAncestorFrame(c);
        if (frame != null) {
            return new JEWTDialog(frame);
        }

        // Reached when the component has neither a dialog nor a frame ancestor, so callers must
        // handle null.
        return null;
    }


    /* ------------------------- private stuff --------------------------- */

    private static URL getDefaultURLFromContext(Context context) {
        // Without a Context, only the work, home or IDE directory fallback is possible.
        if (context == null) {
            return getDefaultDirectory();
        }

        // if exactly one selected object has a URL, select its directory
        Element[] selection = context.getSelection();
        // The selection is used only when exactly one element is selected. Zero or several
        // selected elements fall through to the node, project and workspace checks.
        if (selection != null) {
            if (selection.length == 1) {
                Element element = selection[0];
                // A Locatable with no existing directory goes on to the Workspaces check below,
                // and then to the node, because that check is not part of the else-if chain.
                if (element instanceof Locatable) {
                    URL url = getDirectoryURLFromLocatable((Locatable)element);
                    if (url != null) {
                        return url;
                    }
                }
                else if (element instanceof RelativeDirectoryContextFolder) {
                    RelativeDirectoryContextFolder rdcf = (RelativeDirectoryContextFolder)element;
                    URLPath rootDirs = rdcf.getRootDirectories();
                    if (rootDirs != null) {
                        URL rootDir =  rootDirs.getFirstEntry();
                        if (rootDir != null) {
                            String relPath = rdcf.getRelativePath();
                            // Resolves the relative path against the first root directory only.
                            // This does not check that the result exists; initURLChooser's read
                            // check takes care of that.
                            return URLFactory.newDirURL(rootDir, relPath);
                        }
                    }
                }

                // Returns at once, even if the result is null, so a selected Workspaces never
                // falls through to the node, project or workspace checks.
                if (element instanceof Workspaces) {
                    URL url = ((Workspaces)element).getWorkDirectory();
                    return findExistingDir(url);
                }
            }
        }

        // otherwise give priority to a Node
        Node node = context.getNode();
        if (node != null) {
            // For a file node, this is the folder containing the file. The node is skipped if that
            // folder does not exist.
            URL url = getDirectoryURLFromLocatable(node);
            if (url != null) {
                return url;
            }
        }

        // otherwise if there is a project, select its directory
        Node project = context.getProject();
        // Uses the parent of the project file without checking that it exists. If it is
        // unreadable, initURLChooser falls back to the general default directory.
        if (project != null) {
            URL url = project.getURL();
            return URLFileSystem.getParent(url);
        }

        // otherwise if there is a workspace, select its directory
        Node workspace = context.getWorkspace();
        if (workspace != null) {
            URL url = workspace.getURL();
            return URLFileSystem.getParent(url);
        }

        // otherwise give priority to the system work directory
        return getDefaultDirectory();
    }

    /**
     * Turns a located element into an existing directory. A directory URL is kept as it is, and a
     * file URL becomes its parent, so ".../src/A.java" gives ".../src/". Returns null if there is
     * no URL, no parent, or the directory does not exist.
     */
    private static URL getDirectoryURLFromLocatable(Locatable locatable) {
        if (locatable == null) {
            return null;
        }
        URL url = locatable.getURL();
        if (url == null) {
            return null;
        }
        if (!URLFileSystem.isDirectoryPath(url)) {
            url = URLFileSystem.getParent(url);
            if (url == null) {
                return null;
            }
        }
        return (URLFileSystem.exists(url))? url: null;
    }

    // Add URL filters to the URL chooser
    private static void addURLFilters(URLChooser urlChooser) {
        // The raw list holds only URLFilter objects, because addURLFilter is the only place that
        // adds to it, so this cast always succeeds.
        Iterator iter = _urlFilters.iterator();
        while (iter.hasNext()) {
            URLFilter filter = (URLFilter)iter.next();
            urlChooser.addChooseableURLFilter(filter);
        }
    }


    /**
     * Return the user's home directory.
     * @return  the <code>URL</code> for the user's home directory, or null
     *          if the home directory is undefined or empty.
     */
    private static URL getHomeDirectory() {
        // Null and empty strings are both treated as having no home directory, so no URL is built
        // from them.
        String homeDirectory = Ide.getTrueUserHomeDirectory();
        if (homeDirectory != null && homeDirectory.length() > 0) {
            return URLFactory.newDirURL(homeDirectory);
        }
        return null;
    }

    // Walks up from the given URL to the nearest existing directory
    private static URL findExistingDir(URL url) {
        // Climbs parents until one exists. For example, if /a/b/c and /a/b are missing but /a
        // exists, the result is /a. If no ancestor exists, the loop ends with null.
        if (url != null) {
            for (; url != null && !URLFileSystem.exists(url);
                 url = URLFileSystem.getParent(url));
        }
        return url;
    }

    /**
     * Tries the work directory, then the home directory, then the IDE directory, and takes the
     * first one that is non-null. Only that choice is walked up to an existing ancestor. A work
     * directory that is set but missing does not lead on to the home directory.
     */
    private static URL getDefaultDirectory() {
        URL url = getWorkDirectory();
        if (url == null) {
            url = getHomeDirectory();
        }
        if (url == null) {
            url = getIdeDirectory();
        }
        return findExistingDir(url);
    }

    private static URL getWorkDirectory() {
        // A blank setting counts as having no work directory, so the caller moves on to the home
        // directory.
        String workDirectory = Ide.getWorkDirectory();
        if (workDirectory != null && workDirectory.length() > 0) {
        return URLFactory.newDirURL(workDirectory);
        }
        return null;

    }

    private static URL getIdeDirectory() {
        // A blank product home counts as no IDE directory. If all three are blank,
        // getDefaultDirectory returns null.
        String ideDirectory = Ide.getProductHomeDirectory();
        if (ideDirectory != null && ideDirectory.length() > 0) {
            return URLFactory.newDirURL(ideDirectory);
        }
        return null;
    }

    /**
     * A provider that ignores the Context and returns the same shortcuts to every chooser.
     * Shortcuts are added and removed only from DialogUtil.
     */
    private static class DefaultShortcutProvider implements URLChooserShortcutProvider {
        private final Collection<URLChooserShortcut> _shortcuts;

        DefaultShortcutProvider() {
            // Copy-on-write, so registering or removing a shortcut while a chooser is iterating
            // this collection does not disturb that iteration.
            this._shortcuts = new CopyOnWriteArrayList<URLChooserShortcut>();
        }

        public Collection<URLChooserShortcut> createShortcuts(Context context) {
            // Returns the live collection rather than a copy. addShortcutButtons iterates it
            // directly.
            return this._shortcuts;
        }

        /**
         * Private, but the enclosing DialogUtil can still call it, through registerShortcutButton
         * and the static initializer.
         */
        private void add(URLChooserShortcut shortcut) {
            this._shortcuts.add(shortcut);
        }

        /**
         * Removes one element that equals the given shortcut. If nothing matches, nothing happens.
         */
        private void remove(URLChooserShortcut shortcut) {
            this._shortcuts.remove(shortcut);
        }
    }
}
