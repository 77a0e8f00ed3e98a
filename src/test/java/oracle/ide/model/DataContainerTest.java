/*
 * Tests the model's containers: a project keeps its children (with their node classes) and
 * properties in its file, tells observers of added children, follows a child's rename and rebuilds
 * its children when read again; its dependency configuration stores dependencies, walks them
 * transitively (cutting the cycle back to the project), drops entries it cannot read and refuses
 * two dependencies on the same project's output.
 */
package oracle.ide.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.data.HashStructure;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataContainerTest {
  /** A dependency on a project (source) or on something a project owns (sourceOwner). */
  public static class ProjectDependency implements Dependable {
    private final Element _source;
    private final Element _owner;

    public ProjectDependency(Element source, Element sourceOwner) {
      _source = source;
      _owner = sourceOwner;
    }

    public Element getSource() {
      return _source;
    }

    public Element getSourceOwner() {
      return _owner;
    }

    public Iterator getDependencies() {
      return _source instanceof Project ? DependencyConfiguration.getInstance((Project) _source).getDependencies()
                                        : Collections.emptyIterator();
    }

    @Override
    public String toString() {
      return "dependency on " + _source;
    }
  }

  private static URL url(Path p) throws Exception {
    return p.toUri().toURL();
  }

  @Test
  void projectKeepsItsChildrenInItsFile(@TempDir Path dir) throws Exception {
    URL projectURL = url(dir.resolve("app.jpr"));
    Project project = new Project(projectURL);
    TextNode a = (TextNode) NodeFactory.findOrCreate(TextNode.class, url(dir.resolve("a.sql")));
    TextNode b = (TextNode) NodeFactory.findOrCreate(TextNode.class, url(dir.resolve("b.sql")));
    List<UpdateMessage> heard = new ArrayList<UpdateMessage>();
    UpdateMessage.attach(project, (observed, change) -> heard.add(change));

    assertTrue(project.add(a, true));
    assertFalse(project.add(a, true), "a child is held once");
    assertTrue(project.add(Collections.singletonList(b), true));
    assertEquals(2, heard.size());
    assertEquals(UpdateMessage.CHILD_ADDED, heard.get(0).getMessageID());
    assertSame(a, heard.get(0).getModifyObjects().get(0));
    assertTrue(project.isDirty());
    project.setProperty("owner", "scott");
    assertEquals(dir.toString(), project.getBaseDirectory());

    // a renamed child has its stored URL rewritten
    URL renamed = url(dir.resolve("b2.sql"));
    b.setURL(renamed);
    project.save();
    assertFalse(project.isDirty());
    assertTrue(Files.readString(dir.resolve("app.jpr")).contains("b2.sql"));

    Project again = new Project(projectURL);
    assertEquals("scott", again.getProperty("owner"));
    assertEquals(2, again.size());
    assertTrue(again.containsChild(a), "the same node, found again by its URL and class");
    Iterator<Element> it = again.getChildren();
    it.next();
    assertEquals(renamed, ((Locatable) it.next()).getURL());
    assertTrue(again.remove(a));
    assertEquals(1, again.size());
    assertTrue(again.isDirty());
  }

  @Test
  void dependenciesAreStoredWalkedAndChecked(@TempDir Path dir) throws Exception {
    Project app = (Project) NodeFactory.findOrCreate(url(dir.resolve("app.jpr")));
    Project lib = (Project) NodeFactory.findOrCreate(url(dir.resolve("lib.jpr")));
    Project base = (Project) NodeFactory.findOrCreate(url(dir.resolve("base.jpr")));
    DependencyConfiguration appDeps = DependencyConfiguration.getInstance(app);
    appDeps.addDependency(new ProjectDependency(lib, null));
    appDeps.addDependency(new ProjectDependency(lib, null));
    DependencyConfiguration.getInstance(lib).addDependency(new ProjectDependency(base, null));
    DependencyConfiguration.getInstance(base).addDependency(new ProjectDependency(app, null));

    assertEquals(1, appDeps.getDependencyList().size(), "a dependency is held once");
    List all = appDeps.getAllDependenciesList();
    assertEquals(2, all.size(), "the walk stops at the project itself");
    assertSame(base, ((Dependable) all.get(0)).getSource());
    assertSame(lib, ((Dependable) all.get(1)).getSource());

    // something lib owns cannot be depended on beside lib's own output
    IllegalStateException e = assertThrows(IllegalStateException.class,
                                           () -> appDeps.addDependency(new ProjectDependency(null, lib)));
    assertTrue(e.getMessage().contains("dependency on lib.jpr"), e.getMessage());

    // an entry that no longer names a source is dropped when the list is read
    HashStructure broken = HashStructure.newInstance();
    broken.putString("class", ProjectDependency.class.getName());
    List<Object> stored = new ArrayList<Object>(app.getProperties()
      .getHashStructure(DependencyConfiguration.DATA_KEY).getListStructure(DependencyConfiguration.DEPENDENCY_LIST));
    stored.add(broken);
    app.getProperties().getHashStructure(DependencyConfiguration.DATA_KEY)
      .getListStructure(DependencyConfiguration.DEPENDENCY_LIST).mirror(stored);
    assertEquals(1, appDeps.getDependencyList().size());
    assertEquals(1, app.getProperties().getHashStructure(DependencyConfiguration.DATA_KEY)
      .getListStructure(DependencyConfiguration.DEPENDENCY_LIST).size());
  }
}
