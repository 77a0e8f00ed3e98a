package oracle.wlm.dbwlm.mpa;

import oracle.cluster.wlm.container.framework.WLMSingleStep;
import oracle.wlm.rulefacts.MemoryMetrics;

/**
 * MPAModule is responsible for reading memory stats from MPA. In case of any error
 * in obtaining stats from MPA or availability thereof, a default empty MemoryMetrics
 * object is used.
 *
 */
public interface MPAModule extends WLMSingleStep {
    /**
     *  Get a MemoryMetrics object containing the free memory stats
     *  if MPA is available. Otherwise create and return an empty MemoryMetrics
     *  object.
     *    
     * @return MemoryMetrics object.
     */
    public MemoryMetrics getSample();
    
    /**
     * @return True if MPA is enabled; false otherwise.
     */
    public boolean isMPAEnabled();
    
    /**
     * If MPA is enabled, return true if MPA is available and we can
     * collect stats from it within the specified period;
     * Otherwise, return false.
     */
    public boolean isMPADataAvailable();
    
    /**
     * If MPA is available, get memory threshold from it.
     * Otherwise, return 0.
     */    
    public long getMPAFreeMemThreshold();
}
