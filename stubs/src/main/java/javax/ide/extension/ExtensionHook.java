/*
 * Stand-in for the IDE extension API's javax.ide.extension.ExtensionHook (JSR-198): what the host
 * collected from the extension manifests under one hook element.
 */
package javax.ide.extension;

/**
 * A hook filled from extension manifests.
 */
public abstract class ExtensionHook {
}
