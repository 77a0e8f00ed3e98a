/*
 * Stand-in for the IDE host's start (older oracle.ide.addin API): makes a project of the given
 * source folder the active one, loads the add-in named on the command line, lets it initialize
 * (it adds its menu items) and shows the main window with the host's menu bar.
 * Usage: AddinHost <add-in class> [<project source folder>, default ./src]
 */
package oracle.ide.addin;

import java.io.File;

import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.jdeveloper.model.JProject;

/** Runs one add-in in a main window. */
public class AddinHost {
  public static void main(String[] args) throws Exception {
    File src = new File(args.length > 1 ? args[1] : "src").getAbsoluteFile();
    Ide.setActiveProject(new JProject(src.getParentFile().getName(), src));
    Addin addin = (Addin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    IdeMainWindow window = Ide.getMainWindow();
    window.setJMenuBar(Ide.getMenubar());
    addin.initialize();
    window.setDefaultCloseOperation(IdeMainWindow.EXIT_ON_CLOSE);
    window.setSize(800, 600);
    window.setVisible(true);
  }
}
