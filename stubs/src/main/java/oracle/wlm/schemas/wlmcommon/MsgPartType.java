/*
 * Stand-in for the common schema class MsgPartType (oracle.wlm.schemas.wlmcommon), written as a JAXB class
 * of the plain common schema (oracle/wlm/schemas/wlmcommon/WLM_Common.xsd).
 */
package oracle.wlm.schemas.wlmcommon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** A message by id with its ordered string, number and date-time parameters. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MsgPartType", propOrder = {"msgID", "strParmOrNumParmOrDTParm"})
public class MsgPartType
{
    @XmlElement(name = "MsgID", required = true)
    protected String msgID;
    @XmlElements({
        @XmlElement(name = "StrParm", type = StrParm.class),
        @XmlElement(name = "NumParm", type = NumParm.class),
        @XmlElement(name = "DTParm", type = DTParm.class)})
    protected List<Object> strParmOrNumParmOrDTParm = new ArrayList<Object>();

    public void setMsgID(String v) { msgID = v; }

    /** The live list of parameters, in message order. */
    public List<Object> getStrParmOrNumParmOrDTParm() { return strParmOrNumParmOrDTParm; }

    /** A string parameter. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class StrParm
    {
        @XmlValue
        protected String value;

        public void setValue(String v) { value = v; }
    }

    /** A number parameter. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NumParm
    {
        @XmlValue
        protected Double value;

        public void setValue(Double v) { value = v; }
    }

    /** A date-time parameter. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DTParm
    {
        @XmlValue
        @XmlSchemaType(name = "dateTime")
        protected Calendar value;

        public void setValue(Calendar v) { value = v; }
    }
}
