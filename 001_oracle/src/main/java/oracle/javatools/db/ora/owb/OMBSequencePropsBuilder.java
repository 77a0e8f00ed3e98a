/*
 * The properties of a sequence for OMBMDLGenerator: the settings the model holds for it (start,
 * increment, bounds, cache... under their own names), each a property in upper case; nothing for
 * any other object.
 */
package oracle.javatools.db.ora.owb;

import java.util.Map;
import java.util.TreeMap;

import oracle.javatools.db.Sequence;

/**
 * Properties statement of a sequence.
 */
class OMBSequencePropsBuilder extends OMBPropsBuilder {
  OMBSequencePropsBuilder(Object object) {
    if (object instanceof Sequence) {
      Map<?, ?> props = new TreeMap<Object, Object>(((Sequence) object).getProperties());
      for (Map.Entry<?, ?> e : props.entrySet()) {
        Object v = e.getValue();
        if (!"name".equals(e.getKey()) && (v instanceof Number || v instanceof Boolean || v instanceof String)) {
          addProperty(e.getKey().toString().toUpperCase(), v);
        }
      }
    }
  }
}
