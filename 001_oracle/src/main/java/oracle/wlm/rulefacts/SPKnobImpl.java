/*
 * Carries out one server pool knob change: it asks the mediator which servers may move from the
 * source pool to the destination and moves exactly one of them. It runs when
 * ProposedConfig.makeItSo walks its knob changes.
 */
package oracle.wlm.rulefacts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;

/*
 * This impl implements the KnobChgCommon interface to provide means to execute an sp knob change.
 * In particular, it causes the WLMMediator to move a server from one server pool to another.
 */

public class SPKnobImpl implements
        KnobChgCommon {

    String m_sourceSpName;
    String m_destSpName;

    public SPKnobImpl(String sourceSpName, String destSpName) {
        m_sourceSpName = sourceSpName;
        m_destSpName = destSpName;
    }

    public void makeItSo(WLMMediator mediator) {
        /*
         * An empty candidate server list means the move was disallowed.
         */
        Set<String> possibleVictims = mediator.getCandidateServersForSP(m_sourceSpName, m_destSpName);
        // The candidate set is copied to a list and its first element taken, so which server moves
        // depends on the set's iteration order. An empty set throws an unchecked exception with a
        // message id, which stops the remaining knob changes in makeItSo.
        if (!possibleVictims.isEmpty()) {
            List<String> possibleVictimsList = new ArrayList<String>(possibleVictims);
            List<String> listOfOneServer = new ArrayList<String>();
            listOfOneServer.add(possibleVictimsList.get(0));
            mediator.moveServersToSP(listOfOneServer, m_destSpName);
        } else {
            throw new WLMUncheckedIncorrectStateException("Wlmd-2019");
        }
    }

}
