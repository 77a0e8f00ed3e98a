/* Stand-in for the configuration framework's tool handle (oracle.sysman.emCfg.common). */
package oracle.sysman.emCfg.common;

/** One configuration tool (a micro step) of an aggregate, as handed out by the configuration session. */
public interface IMicroStepStateReference {
}
