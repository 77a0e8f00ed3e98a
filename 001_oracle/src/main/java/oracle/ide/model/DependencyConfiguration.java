/*
 * Views a hash kept under this class's name in a project's properties and stores dependencies
 * there as a list of hash structures under dependencyList. DependableFactory converts Dependable
 * objects to and from those hashes. Reading drops any entry that cannot be turned back into a
 * dependable with a source, and logs a message when it does. Adding refuses a duplicate hash and
 * throws if a project dependency would clash with an existing one. getAllDependenciesList walks
 * dependencies transitively, starting with the project as already seen so that cycles stop.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.log.LogManager;
import oracle.ide.resource.IdeArb;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.data.StructureChangeListener;
import oracle.javatools.util.ModelUtil;

public class DependencyConfiguration extends HashStructureAdapter {

    
    /**
     * The class name serves both as the key of the wrapped hash and as the logger name.
     */
    public static final String DATA_KEY = DependencyConfiguration.class.getName();
    private static final Logger _extensionLogger =
          Logger.getLogger(DATA_KEY);

    private final Project _project;

    private DependencyConfiguration(HashStructure hash, Project project) {
      super(hash);
      _project = project;
    }

    public static DependencyConfiguration getInstance(Project project) {
        // Each call builds a new wrapper over the same stored hash. The Project form keeps the
        // project for message labels and cycle detection, while the PropertyStorage form leaves it
        // null.
        return new DependencyConfiguration(findOrCreate(project, DATA_KEY), project);
    }

    public static DependencyConfiguration getInstance(PropertyStorage project) {
        return new DependencyConfiguration(findOrCreate(project, DATA_KEY), null);
    }

    public static final String DEPENDENCY_LIST = "dependencyList";
    private ListStructure getDependenciesListStructure() {
        // May return null when no dependency has ever been stored, unlike
        // getDependencyListStructure, which creates the list.
        return _hash.getListStructure(DEPENDENCY_LIST);
    }

    public void attachDependencyChangeListener(StructureChangeListener listener) {
        // The list is created here so the listener always has a structure to watch; detaching
        // never creates it.
        _hash.getOrCreateListStructure(DEPENDENCY_LIST).addStructureChangeListener(listener);
    }

    public void detachDependencyChangeListener(StructureChangeListener listener) {
        if (getDependenciesListStructure() != null) {
            getDependenciesListStructure().removeStructureChangeListener(listener);
        }
    }

    
    public List getDependencyList() {
        // Returns null when the list was never created, and an empty list when it exists but holds
        // nothing.
        ListStructure depList = getDependenciesListStructure();
        if (depList != null) {
            ArrayList dependencies = new ArrayList();
            // Iteration holds the structure's iterator lock because invalid entries are removed
            // during the walk, so reading changes the stored list. Each removal logs a message to
            // the message page, or as a warning when no LogManager exists. An entry whose
            // conversion throws is printed and kept.
            synchronized(depList.iteratorLock()) {
                Iterator iter = depList.iterator();
                while(iter.hasNext()) {
                    HashStructure hash = (HashStructure)iter.next();
                    try {
                        Dependable dependable = DependableFactory.toDependable(hash);
                        if (dependable == null || dependable.getSource() == null) {
                            iter.remove();
                            String msg =
                                String.format(IdeArb.getString(496), 
                                _project != null ? _project.getShortLabel() : null);
                            LogManager lgm = LogManager.getLogManager();
                            if (lgm != null) {
                                lgm.getMsgPage().log(msg);
                            } else {
                                Logger logger = Logger.getLogger(getClass().getName());
                                logger.log(Level.WARNING, msg);

                            }
                        } else {
                            dependencies.add(dependable);    
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return dependencies;            
        }
        return null;
    }
 
    public void setDependencyList(List dependencies) {
        // Entries that convert to null or throw, including non-Dependable objects failing the
        // cast, are skipped. mirror then replaces the stored contents, so a null or empty argument
        // empties the list.
        ArrayList depList = new ArrayList();        
        if (dependencies != null) {
            Iterator iter = dependencies.iterator();
            while(iter.hasNext()) {
                Object dep = iter.next();
                try {
                    HashStructure depHash  = DependableFactory.toHashStructure((Dependable)dep);
                    if (depHash != null) {
                        depList.add(depHash);
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ListStructure deps = getDependencyListStructure();
        deps.mirror(depList);
    }

    private ListStructure getDependencyListStructure() {
        return _hash.getOrCreateListStructure(DEPENDENCY_LIST);
    }

    /**
     * Adds a dependency unless it is null or already present.
     * @param dependable the dependency to add
     * @throws IllegalStateException if a mutually exclusive dependency already exists
     */
    public void addDependency(Dependable dependable) throws IllegalStateException {
        // A null argument is ignored, and a duplicate is detected by hash equality, so the
        // exclusivity check runs only for new entries. IllegalStateException propagates, while any
        // other failure is printed and nothing is added.
        if (dependable != null) {
            ListStructure list = getDependencyListStructure();
            try {
                HashStructure hash = DependableFactory.toHashStructure(dependable);
                if (!list.contains(hash)) {
                    checkExistingMutuallyExclusiveDependency(dependable);
                    list.add(hash);
                }
            } catch (IllegalStateException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    
    public void removeDependency(Dependable dependable) {
        if (dependable != null) {
            ListStructure dependencyList = getDependencyListStructure();
            if (dependencyList != null) {
                try {
                    HashStructure hash = DependableFactory.toHashStructure(dependable);
                    Object next;
                    Iterator iter = dependencyList.iterator();
                    // Only the first entry equal to the dependable's hash is removed.
                    while (iter.hasNext()) {
                        next = iter.next();
                        if (next != null && next.equals(hash)) {
                            iter.remove();
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Accesses the logger this extension will use.
     *
     * @return the logger this extension will use
     */
    public static final Logger getLogger() {
        return _extensionLogger;
    }

    public Iterator getDependencies() {
        // Never returns null; a missing list yields an empty iterator.
        List list = getDependencyList();
        if (list != null) {
            return list.iterator();
        }
        return Collections.EMPTY_LIST.iterator();
    }
    
    public List getAllDependenciesList() {
        List all = new ArrayList();
        List seenSources = new ArrayList();
        // Seeding seenSources with the project stops any chain that leads back to it. Without a
        // project, a warning trace is printed and such cycles are not cut at the project.
        if (_project != null) {
            seenSources.add(_project);
        } else {
            (new Exception("*** Warning: Project not specified to DependencyConfiguration.  " + 
            	"Cycles will not be detected properly.")).printStackTrace();
        }

        collectDependencies(getDependencies(), all, seenSources);
        return all;
    }

    private void collectDependencies(Iterator deps, List output, List seenSources) {
        // Depth-first and post-order, so a dependable's own dependencies are output before it. For
        // example, if P depends on A and A depends on B, the output is [B, A]. A second dependable
        // whose source was already seen is skipped, even if it differs in other ways.
        while(deps.hasNext()) {
            Dependable dependable = (Dependable)deps.next();
            if (!wasSourceSeen(dependable.getSource(), seenSources)) {
               seenSources.add(dependable.getSource());
               collectDependencies(dependable.getDependencies(), output, seenSources);
               output.add(dependable);
            }
        }
    }
    
    private static boolean wasSourceSeen(Element element, List seenSources){
        // Sources are compared by identity (==), not equals, in a linear scan.
        for(int i=0; i < seenSources.size(); i++){
            final Element source = (Element)seenSources.get(i);
            if(source == element)
                return true;
        }
        return false;
    }

    private void checkExistingMutuallyExclusiveDependency(Dependable dependable) throws IllegalStateException {
        // If the new dependency's source is a project, it is compared with existing dependencies
        // whose source owner is a project. If its source owner is a project, it is compared with
        // existing dependencies whose source is a project. Otherwise no check runs. For example,
        // with an existing dependency on project Q, adding one owned by Q throws.
        boolean isOutputPathDependency = false;
        URL sourceUrl;
        if (dependable.getSource() instanceof Project) {
            sourceUrl = ((Project)dependable.getSource()).getURL();
            isOutputPathDependency = true;
        }  else if (dependable.getSourceOwner() instanceof Project) {
            sourceUrl = ((Project)dependable.getSourceOwner()).getURL();
        } else {
            return;
        }

        
        Dependable next;
        URL depURL;
        Iterator deps = getDependencies();
        while(deps.hasNext()) {
            depURL = null;
            next = (Dependable)deps.next();
            if (isOutputPathDependency) {
                if (next.getSourceOwner() instanceof Project) {
                    depURL = ((Project)next.getSourceOwner()).getURL();
                }
            } else  if(next.getSource() instanceof Project) {
                depURL = ((Project)next.getSource()).getURL();
            }
            // A clash is reported through an IllegalStateException whose message includes both
            // dependencies.
            if (ModelUtil.areEqual(sourceUrl, depURL)) {
                throw new 
                IllegalStateException(IdeArb.format(512, 
                                                    dependable.toString(),  
                                                    next.toString()));
            }
        }
    }
}
