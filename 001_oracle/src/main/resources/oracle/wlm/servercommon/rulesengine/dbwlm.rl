// The rules file of the workload-management instances' rules engine
// (oracle.wlm.servercommon.rulesengine.DBWLMRulesEngine loads it; named in dbruntime.properties by
// oracle.wlm.rulessupport.rules_file), in its plainest form: the engine's code names no ruleset to
// run, so none is declared, and it holds no rules. The rule functions the engine calls each cycle
// (runRecommend, runSpStatus, runWhatIf) are not defined here.
