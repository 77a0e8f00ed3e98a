/*
 * An Observable whose setChanged is public, so that a component holding one (the metrics
 * collection module) can mark a new value and tell the observers added to it (through
 * DBWLMMediator.addMetricsObserver) with notifyObservers.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Observable;

/** Observable that others may mark as changed. */
@SuppressWarnings("deprecation")
public class SubObservable extends Observable
{
    /** Marks this observable as changed, so the next notifyObservers reaches the observers. */
    @Override
    public synchronized void setChanged()
    {
        super.setChanged();
    }
}
