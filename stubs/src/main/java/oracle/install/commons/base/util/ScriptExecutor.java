/* Stand-in for the installer framework's root-script runner type (oracle.install.commons.base.util). */
package oracle.install.commons.base.util;

/** Runs the scripts a setup leaves for the administrator; T is the result of a run. */
public interface ScriptExecutor<T> {
}
