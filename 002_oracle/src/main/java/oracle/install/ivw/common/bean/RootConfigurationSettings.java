/* How the root configuration scripts are run: the method chosen on the root-configuration pane. */
package oracle.install.ivw.common.bean;

/** Root-script settings. */
public class RootConfigurationSettings {
    /** Ways to run the root scripts. */
    public enum ConfigMethod { ROOT, SUDO, PB, DEFAULT }

    private ConfigMethod configMethod = ConfigMethod.DEFAULT;

    /** The chosen method. */
    public ConfigMethod getConfigMethod() {
        return configMethod;
    }

    /** Sets the method. */
    public void setConfigMethod(ConfigMethod configMethod) {
        this.configMethod = configMethod;
    }
}
