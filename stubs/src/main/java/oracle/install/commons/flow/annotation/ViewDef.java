/* Stand-in for the installer flow framework's page annotation (oracle.install.commons.flow.annotation). */
package oracle.install.commons.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the id under which a flow configuration refers to a page. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewDef {
    /** The page id. */
    String id();
}
