/*
 * The attributes every WCS request carries: the service name and the version.
 */
package oracle.spatial.wcs.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Base of the request beans.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class RequestBaseType
{
  @XmlAttribute(required = true)
  protected String service = "WCS";
  @XmlAttribute(required = true)
  protected String version = "2.0.0";

  public String getService() { return service; }
  public String getVersion() { return version; }
}
