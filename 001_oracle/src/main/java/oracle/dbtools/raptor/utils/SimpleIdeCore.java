/*
 * Starts the IDE framework with a stripped-down core. initIde builds one from default IdeArgs and
 * hands it to Ide.startup, and the overrides skip loading product and user addins while supplying
 * a newly created addin manager.
 */
package oracle.dbtools.raptor.utils;

import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.IdeCore;
import oracle.ideimpl.extension.AddinManagerImpl;

public class SimpleIdeCore extends IdeCore {

    private String productID;

    public static void initIde() {
        initIde(null);
    }

    public static void initIde(String id) {
        IdeArgs args = new IdeArgs();
 
        SimpleIdeCore core =
            new SimpleIdeCore(args, "oracle.ide");
 
        Ide.startup(core);
    }

    public SimpleIdeCore(IdeArgs args) {
        this(args, null);
    }

    public SimpleIdeCore(IdeArgs args, String id) {
        super(args);
        this.productID = id;
    }

    @Override
    public String getProductID() {
        // Falls back to the superclass ID when none was given.
        return (productID != null ? productID : super.getProductID());
    }

    @Override
    protected void initProductAndUserAddins() {

    }

    @Override
    protected AddinManager getAddinManager() {
        // Each call creates a new manager and installs it as the global one before returning it.
        AddinManager addinMan = AddinManagerImpl.createInstance();
        AddinManager.setAddinManager(addinMan);
        return addinMan;
    }
}
