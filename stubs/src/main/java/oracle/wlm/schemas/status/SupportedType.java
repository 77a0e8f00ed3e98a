/*
 * Stand-in for the status-document schema class SupportedType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** The range of API versions supported. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupportedType", propOrder = {"minVersion", "maxVersion"})
public class SupportedType
{
    @XmlElement(name = "MinVersion", required = true)
    protected BigInteger minVersion;
    @XmlElement(name = "MaxVersion", required = true)
    protected BigInteger maxVersion;

    public void setMinVersion(BigInteger v) { minVersion = v; }

    public void setMaxVersion(BigInteger v) { maxVersion = v; }
}
