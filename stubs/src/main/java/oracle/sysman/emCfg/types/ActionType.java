/* Stand-in for the configuration framework's action kinds (oracle.sysman.emCfg.types). */
package oracle.sysman.emCfg.types;

/** What a configuration tool is run for. */
public enum ActionType {
    CONFIGURATION
}
