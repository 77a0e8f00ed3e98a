/*
 * The places in the workload-management code where a test can hook an action (see
 * TestHookDispatcherImpl).
 */
package oracle.wlm.servercommon.util;

/** Test hook locations. */
public enum TestHookLocation
{
    /**
     * Each constant keys at most one action in TestHookDispatcherImpl's EnumMap, and invoke does
     * nothing at a location without one, so a constant can be added here without changing the
     * dispatcher.
     */
    UploadClassifiersExcep, CollectionTask_1, CollectionTaskEnd_1, EMAlertTask_1, DBTask_1,
    WLMEventManagerClsceImpl_post_1, WLMEventManagerClsceImpl_destroy_1,
    WLMEventManagerEVMPostImpl_post_1, WLMEventManagerEVMPostImpl_post_2,
    WLMEventManagerEVMPostImpl_post_3, WLMEventManagerEVMPostImpl_post_4,
    WLMEventManagerEVMPostImpl_destroy_1, WLMEventManagerEVMPostImpl_destroy_2,
    /**
     * Constants that share a prefix and differ only in their suffix are still separate keys, so
     * setting an action for one leaves the others without an action.
     */
    DBWLMRulesEngineRecTask_1, DBWLMRulesEngineRecTask_2, DBWLMRulesEngineException_1,
    DBWLMRulesEngineException_2, RulesEngineSession_1, ServiceMgrSnapshotAtBuildStart,
    ServiceMgrBuildTopoSnapGotData, ServiceMgrBuildTopoSnapLoop_1, ServiceMgrSetSPAfterGetAdapter,
    ServiceMgrSetSPAfter1MorseCode, ServiceMgrSetSPBeforeModify, ServiceMgrClientRetryAfterSleep,
    MPADataSourceAvailable, MPAModuleTask_1, MPADataSourceUnavailable, MPAModuleImpl_MPARisk,
    MPAModuleImpl_MPARiskCleared, MPAModuleImpl_CycleComplete
}
