/*
 * All keyboard contexts of the IDE. Accelerator definition files are registered by URL and read
 * on loadAcceleratorDefinitionFiles; their format is
 * <document><preset name=".."><context name=".."><map action=".." scope="global|local">
 * <accel>ctrl A</accel>...</map></context></preset></document>.
 */
package oracle.ide.keyboard;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Registry of keyboard contexts and their presets.
 */
public class KeyStrokeContextRegistry {
  private final Map<String, KeyStrokeContext> _contexts = new LinkedHashMap<String, KeyStrokeContext>();
  private final List<URL> _files = new ArrayList<URL>();
  private final Set<URL> _loaded = new LinkedHashSet<URL>();

  /** Registers an accelerator file to read on the next load. */
  public synchronized void addAcceleratorDefinitionFile(URL url) {
    _files.add(url);
  }

  /** Reads the registered accelerator files not read yet. */
  public synchronized void loadAcceleratorDefinitionFiles() {
    for (URL url : _files) {
      if (_loaded.add(url)) {
        load(url);
      }
    }
  }

  private void load(URL url) {
    Document doc;
    try (InputStream in = url.openStream()) {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read accelerator file " + url, e);
    }
    NodeList presets = doc.getElementsByTagName("preset");
    for (int p = 0; p < presets.getLength(); p++) {
      Element preset = (Element) presets.item(p);
      String presetName = preset.getAttribute("name");
      NodeList contexts = preset.getElementsByTagName("context");
      for (int c = 0; c < contexts.getLength(); c++) {
        Element context = (Element) contexts.item(c);
        String name = context.getAttribute("name");
        KeyStrokeContext ksc = _contexts.get(name);
        if (ksc == null) {
          ksc = new ResKeystrokeContext(name);
          _contexts.put(name, ksc);
        }
        if (!(ksc instanceof ResKeystrokeContext)) {
          continue;
        }
        NodeList maps = context.getElementsByTagName("map");
        for (int m = 0; m < maps.getLength(); m++) {
          Element map = (Element) maps.item(m);
          boolean global = !"local".equals(map.getAttribute("scope"));
          NodeList accels = map.getElementsByTagName("accel");
          KeyStroke[] strokes = new KeyStroke[accels.getLength()];
          boolean ok = strokes.length > 0;
          for (int a = 0; a < strokes.length; a++) {
            strokes[a] = KeyStroke2String.fromString(accels.item(a).getTextContent());
            ok &= strokes[a] != null;
          }
          ((ResKeystrokeContext) ksc).addBinding(presetName, map.getAttribute("action"), global,
                                                 ok ? new KeyStrokes(strokes) : null);
        }
      }
    }
  }

  public synchronized Iterator getAllContexts() {
    return new ArrayList<KeyStrokeContext>(_contexts.values()).iterator();
  }

  /** The context of that name, or null. */
  public synchronized KeyStrokeContext getContext(String name) {
    return _contexts.get(name);
  }

  /** The names of all presets the contexts define. */
  public synchronized List getAllPresets() {
    Set<Object> names = new LinkedHashSet<Object>();
    for (KeyStrokeContext ksc : _contexts.values()) {
      names.addAll(ksc.getAllPresets());
    }
    return new ArrayList<Object>(names);
  }

  /** The context's preset of that name, or null when it defines none. */
  public static Object searchPreset(KeyStrokeContext ksc, String presetName) {
    for (Object p : ksc.getAllPresets()) {
      if (p.toString().equals(presetName)) {
        return p;
      }
    }
    return null;
  }
}
