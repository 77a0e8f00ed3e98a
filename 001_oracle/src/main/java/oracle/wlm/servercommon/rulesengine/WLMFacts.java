/*
 * A source of facts for the rules session: static facts asserted once per policy (or session
 * reset), dynamic facts asserted at the start of every cycle for that cycle's time step.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.List;

import oracle.wlm.rulefacts.Jts;

/** A source of rules facts. */
public interface WLMFacts
{
    /** @return the facts asserted once */
    List<Object> getStaticFacts();

    /** @return the facts of the cycle at the given time step */
    List<Jts> getDynamicFacts(int time);
}
