/*
 * Example of the configuration parser: reads an httpd configuration file (and the files it
 * includes), sets one directive to a new value wherever it stands, and writes the changed files
 * back, keeping a .bak copy of each.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/**
 * Usage: <code>ConfigEditExample httpd.conf DirectiveName new-value</code>.
 */
public class ConfigEditExample
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 3)
    {
      System.err.println("usage: ConfigEditExample <httpd.conf> <directive> <value>");
      System.exit(2);
    }
    ApacheConfig config = new ApacheConfig(args[0]);
    int changed = set(config.read(), args[1], args[2]);
    config.writeChangesToTempFile();
    config.commitChanges();
    System.out.println(changed + " " + args[1] + " directive(s) set to " + args[2]);
  }

  /**
   * Sets every directive named <code>name</code> below <code>node</code>; a container's children
   * take in the directives of its included files.
   */
  static int set(Directive node, String name, String value)
  {
    int changed = 0;
    DirectiveIterator it = node.getChildren();
    while (it.hasNext())
    {
      Directive child = (Directive) it.next();
      if (child.getName().equalsIgnoreCase(name))
      {
        child.setValue(value);
        changed++;
      }
      changed += set(child, name, value);
    }
    return changed;
  }
}
