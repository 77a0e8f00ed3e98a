/*
 * Tests of a node's resource-action result: information messages mark success, one error or warning
 * message ends the action (an information message after it leaves it failed), a second final message
 * is refused, and no final message reads as an error.
 */
package oracle.cluster.impl.crs.cops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.cluster.crs.ActionMessage.Type;
import oracle.cluster.crs.CRSException;
import org.junit.jupiter.api.Test;

class ActionResultImplTest
{
    @Test
    void finalMessageDecidesTheOutcome()
    {
        ActionResultImpl r = new ActionResultImpl(null);
        assertEquals(Type.ACTION_MESSAGE_ERROR, r.getStatus());
        assertEquals(Type.ACTION_MESSAGE_ERROR, r.getFinalMessage().getType());

        r.addMessage(new ActionMessageImpl(Type.ACTION_MESSAGE_INFO, "starting"));
        assertTrue(r.isSuccess());
        assertEquals(1, r.getInfoMessages().size());

        r.addMessage(new ActionMessageImpl(Type.ACTION_MESSAGE_WARNING, "started with warnings"));
        assertFalse(r.isSuccess());
        assertTrue(r.isWarning());
        assertEquals(Type.ACTION_MESSAGE_WARNING, r.getStatus());
        assertEquals("started with warnings", r.getFinalMessage().getMessage());

        assertThrows(CRSException.class, () -> r.addMessage(new ActionMessageImpl(Type.ACTION_MESSAGE_ERROR, "again")));
    }

    @Test
    void infoAfterAnErrorLeavesTheActionFailed()
    {
        ActionResultImpl r = new ActionResultImpl(null);
        r.addMessage(new ActionMessageImpl(Type.ACTION_MESSAGE_ERROR, "start failed"));
        r.addMessage(new ActionMessageImpl(Type.ACTION_MESSAGE_INFO, "cleaning up"));
        assertFalse(r.isSuccess());
        assertEquals(Type.ACTION_MESSAGE_ERROR, r.getStatus());
    }
}
