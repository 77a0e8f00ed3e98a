/* Stand-in for the installer framework's message list (oracle.install.commons.util). */
package oracle.install.commons.util;

import java.util.ArrayList;

/** An ordered list of status messages. */
public class StatusMessages<T> extends ArrayList<T> {
}
