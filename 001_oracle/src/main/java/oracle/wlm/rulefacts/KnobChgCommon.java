/*
 * One change of a knob (a server moved between pools, a slice's CPU count, a service's new
 * connections) that a proposed configuration carries out through the mediator.
 */
package oracle.wlm.rulefacts;

import oracle.cluster.wlm.container.framework.WLMMediator;

/** A knob change of a proposed configuration. */
public interface KnobChgCommon
{
    /** Carries the change out. */
    void makeItSo(WLMMediator mediator);
}
