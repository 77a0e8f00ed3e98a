/*
 * Stand-in for the IDE host's help system: remembers the help topic of each component and, asked
 * to show help for a component, prints the topic (the host's help viewer is not here).
 */
package oracle.ide.help;

import javax.swing.JComponent;

/** Help topics of components. */
public class HelpSystem {
  private static final String TOPIC = "helpTopic";
  private static final HelpSystem INSTANCE = new HelpSystem();

  public static HelpSystem getHelpSystem() {
    return INSTANCE;
  }

  public void registerTopic(JComponent component, String topic) {
    component.putClientProperty(TOPIC, topic);
  }

  public void showHelp(JComponent component) {
    System.out.println("help: " + component.getClientProperty(TOPIC));
  }
}
