/*
 * Turns an ordered sequence of name/value pairs into a Hadoop-style configuration XML document on
 * a stream. The static entry point creates a ConfigurationImpl, which copies each pair into a
 * JAXB-annotated Configuration as a Property, in iteration order. It then marshals a configuration
 * root element with one property element per pair, each holding name and then value.
 */
package oracle.hadoop.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

public abstract class OrderedPropertyWriter {

  /**
   * Write list of properties to the future Hadoop configuration file.
   * @param propertyList list of properties in the order they will be written
   * @param outs data sink for the properties list to be written to
   */
  public abstract void write(Iterable<Map.Entry<String,String>> propertyList,
                             OutputStream outs)
    throws IOException;

public static void writeConfigurationXML(
    Iterable<Map.Entry<String,String>> propertyList, OutputStream outs)
  throws IOException
{
  new ConfigurationImpl().write(propertyList, outs);
}

  // Implementation details below

  public static class ConfigurationImpl extends OrderedPropertyWriter {

    @Override
    public void write(Iterable<Map.Entry<String,String>> propertyList,
                      OutputStream outs)
      throws IOException
    {
      Configuration config=new Configuration();
      // Output order follows the iterable, and a name that appears twice becomes two separate
      // property elements.
      for(Map.Entry<String,String> e : propertyList)
        config.add(e.getKey(), e.getValue());
      try {
        JAXBContext jaxbContext = JAXBContext.newInstance(Configuration.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Indented output is requested. The stream is flushed but not closed, and any
        // JAXBException is rethrown wrapped in an IOException, so callers only handle IOException.
        jaxbMarshaller.marshal(config, outs);
        outs.flush();
      }
      catch(JAXBException jaxbE) {
        throw new IOException(jaxbE);
      }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"propertyList"})
    @XmlRootElement(name = "configuration")
    static class Configuration {

      @XmlElement(name = "property")
      protected List<Property> propertyList;

      void add(String name, String value) {
        getPropertyList().add(new Property(name, value));
      }

      public List<Property> getPropertyList() {
        // The list is created lazily, so a Configuration that never had a pair added keeps a null
        // list.
        if (propertyList == null) {
          propertyList = new ArrayList<Property>();
        }
        return this.propertyList;
      }

      // Field access binds name and value directly, not through the getters, and propOrder fixes
      // name before value inside each property element.
      @XmlAccessorType(XmlAccessType.FIELD)
      @XmlType(name = "", propOrder = {"name", "value"})
      public static class Property {

        @XmlElement(required = true)
        private String name, value;

        // per JAXB spec:
        public Property() {
        }

        // Called by add. It goes through the setters, so each string is stored exactly as passed,
        // null included.
        public Property(String n, String v) {
          setName(n);
          setValue(v);
        }

        public String getName() {
          return this.name;
        }
        public void setName(String value) {
          this.name = value;
        }
        public String getValue() {
          return this.value;
        }
        public void setValue(String value) {
          this.value = value;
        }
      }
    }
  }
}
