/* Stand-in for the configuration framework's aggregate handle (oracle.sysman.emCfg.common). */
package oracle.sysman.emCfg.common;

/** A group of configuration tools of a home, as handed out by the configuration session. */
public interface IAggregate {
    /** The aggregate's id. */
    String getId();
}
