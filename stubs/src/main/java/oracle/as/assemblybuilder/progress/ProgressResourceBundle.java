/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.progress): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.progress;

import java.util.ListResourceBundle;

/** A bundle of progress message texts, by message id. */
public abstract class ProgressResourceBundle extends ListResourceBundle {
}
