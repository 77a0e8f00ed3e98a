/*
 * Drives rehydration of an appliance by passing every lifecycle call on to a CRSRehydrator and a
 * DBRehydrator, both built in the constructor from the same UtilFactory and BindingsMapBuilder.
 * Call initialize before the other methods so that both delegates receive the progress manager
 * factory. Forward steps (rehydrate, start) run the CRS delegate first and the DB delegate second.
 * stop runs them in the reverse order.
 */
package oracle.install.ovm.plugin.racdb.rehydrator;

import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilder;
import oracle.install.ovm.plugin.crs.rehydrator.CRSRehydrator;
import oracle.install.ovm.plugin.sidb.rehydrator.DBRehydrator;

public class RACDBRehydrator implements Rehydrator {
    private UtilFactory utilFactory;
    private BindingsMapBuilder bindingsMapBuilder;
    private CRSRehydrator crsRehydrator;
    private DBRehydrator dbRehydrator;
    
    public RACDBRehydrator(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder) {
        LoggerFactory.getLogger();
        this.utilFactory = utilFactory;
        this.bindingsMapBuilder = bindingsMapBuilder;
        // Both delegates share this instance's utilFactory and bindingsMapBuilder, so any state
        // held by those objects is seen by both.
        crsRehydrator = new CRSRehydrator(utilFactory, bindingsMapBuilder, false);
        dbRehydrator = new DBRehydrator(utilFactory, bindingsMapBuilder, false);
    }
    
    public void initialize(ProgressManagerFactory progressManagerFactory) {
        crsRehydrator.initialize(progressManagerFactory);
        dbRehydrator.initialize(progressManagerFactory);
    }
    
    public boolean ping(RehydrateContext context) throws Exception {
        // Each result is stored before the two are combined, so both delegates are always pinged,
        // even when the CRS ping is false. The result is true only when both report true.
        boolean crsPing = crsRehydrator.ping(context);
        boolean dbPing = dbRehydrator.ping(context);
        return crsPing && dbPing;
    }
    
    public void rehydrate(RehydrateContext context) throws Exception {
        Appliance appliance = context.getTargetAppliance();
        
        // ocm and oui central inventory rehydrate
        utilFactory.getOcmUtil().rehydrateOcmConfig(appliance);
        utilFactory.getOuiUtil().rehydrateOuiCentralInventory(appliance);
        
        // CRS is rehydrated before DB, and start keeps the same order.
        crsRehydrator.rehydrate(context);
        dbRehydrator.rehydrate(context);
    }
    
    public void start(RehydrateContext context) throws Exception {
        crsRehydrator.start(context);
        dbRehydrator.start(context);
    }
    
    public void stop(RehydrateContext context) throws Exception {
        // This is the reverse of start: DB stops first, then CRS. If dbRehydrator.stop throws,
        // crsRehydrator.stop is not reached.
        dbRehydrator.stop(context);
        crsRehydrator.stop(context);
    }

}
