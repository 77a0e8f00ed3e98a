/* How the root configuration scripts are run: the method chosen on the root-configuration pane. */
package oracle.install.ivw.common.bean;

/** Root-script settings. */
public class RootConfigurationSettings {
    /** Ways to run the root scripts. */
    public enum ConfigMethod { ROOT, SUDO, PB, DEFAULT }
}
