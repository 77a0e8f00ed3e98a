/*
 * Stand-in for the IDE host's extension registry: gives each extension its system directory,
 * <user settings directory>/system/<extension id>/, and the hooks read from the extension
 * manifests, which a host registers by element name.
 */
package oracle.ide;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ide.extension.ElementName;
import javax.ide.extension.ExtensionHook;

import oracle.ide.net.URLFactory;

/**
 * Where extensions keep their files.
 */
public class ExtensionRegistry {
  private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

  private final Map<ElementName, ExtensionHook> _hooks = new ConcurrentHashMap<ElementName, ExtensionHook>();

  /**
   * The extension of that id, or null when it is not installed. Every extension id counts as
   * installed here unless property ide.extensions names the installed ones (comma-separated).
   */
  public String findExtension(String extensionId) {
    String installed = System.getProperty("ide.extensions");
    if (installed == null) {
      return extensionId;
    }
    for (String id : installed.split(",")) {
      if (id.trim().equals(extensionId)) {
        return extensionId;
      }
    }
    return null;
  }

  /** The hook the host filled for the manifest element name, or null. */
  public ExtensionHook getHook(ElementName name) {
    return _hooks.get(name);
  }

  /** Registers the hook the host read for a manifest element name. */
  public void registerHook(ElementName name, ExtensionHook hook) {
    _hooks.put(name, hook);
  }

  public static ExtensionRegistry getExtensionRegistry() {
    return INSTANCE;
  }

  /** The directory URL for the extension's own files. */
  public URL getSystemDirectory(String extensionId) {
    return URLFactory.newDirURL(new File(Ide.getUserSettingsDirectory(), "system" + File.separator + extensionId));
  }
}
