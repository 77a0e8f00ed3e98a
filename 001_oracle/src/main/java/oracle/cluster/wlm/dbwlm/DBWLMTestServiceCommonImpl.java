/*
 * Exposes test-only operations that each forward a single call, either to a mediator test hook or
 * to a named dynamic property of the instance context, and route any exception through the shared
 * common instance's handleException. The three collaborators are fixed at construction and the
 * methods keep no state of their own, so they can be called in any order.
 */
package oracle.cluster.wlm.dbwlm;

import oracle.cluster.wlm.container.framework.WLMCommonInstance;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediatorTest;
import oracle.wlm.servercommon.exceptions.WLMException;

/**
 * Test operations that delegate to the mediator test hooks and the instance context.
 */
public class DBWLMTestServiceCommonImpl 
{
    /**
     * Target of the four hook methods; set once in the constructor and never replaced.
     */
    private final WLMMediatorTest m_WLMMediatorTest;
    private final WLMInstanceContext m_context;
    private final WLMCommonInstance m_WLMCommonInstance;

    public DBWLMTestServiceCommonImpl( WLMMediatorTest mediator, 
                                                                    WLMInstanceContext ctx,
                                                                    WLMCommonInstance wlmci ) {
        m_WLMMediatorTest = mediator;
        m_context = ctx;
        m_WLMCommonInstance = wlmci;
    }
    
    /**
     * Runs the mediator's metrics collection test hook.
     * @throws WLMException
     */
    public void collectDbMetrics() throws WLMException {
        try {
            m_WLMMediatorTest.collectDbMetrics();
        }
        catch( Exception e ) {
            // Every Exception, checked or unchecked, goes through the common handler; whether the
            // method then throws WLMException depends on that handler, since nothing here
            // rethrows.
            m_WLMCommonInstance.handleException( e );
        }
    }
    
    /**
     * Runs the mediator's recommendation test hook.
     * @throws WLMException
     */
    public void runRecommend() throws WLMException {
        try {
            m_WLMMediatorTest.runRecommend();
        }
        catch( Exception e ) {
            m_WLMCommonInstance.handleException( e );
        }
    }
    
    /**
     * Runs the mediator's automatic actions test hook.
     * @throws WLMException
     */
    public void runAutoActions() throws WLMException {
        try {
            m_WLMMediatorTest.runAutoActions();
        }
        catch( Exception e ) {
            m_WLMCommonInstance.handleException( e );
        }
    }
    
    /**
     * Puts the mediator into free running mode.
     * @throws WLMException
     */
    public void setFreeRunning() throws WLMException {
        try {
            m_WLMMediatorTest.setFreeRunning();
        }
        catch( Exception e ) {
            m_WLMCommonInstance.handleException( e );
        }
    }
    
    /**
     * This test method updates the value of the dynamic property.
     * @throws WLMException
     */
    public void updateProperty(String propName, String newValue) throws WLMException {
        try {            
            // The property is looked up by name on every call and updated in the same step, so a
            // failed lookup is reported through the same handler as a failed update.
            m_context.getDynamicProperty(propName).update(newValue);
        }
        catch( Exception e ) {
            m_WLMCommonInstance.handleException( e );
        }
    }
}
