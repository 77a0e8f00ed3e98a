/*
 * Stand-in for the common schema class ErrorMsgType (oracle.wlm.schemas.wlmcommon), written as a JAXB class
 * of the plain common schema (oracle/wlm/schemas/wlmcommon/WLM_Common.xsd).
 */
package oracle.wlm.schemas.wlmcommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** An error message: its cause parts and action parts. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorMsgType", propOrder = {"cause", "action"})
public class ErrorMsgType
{
    @XmlElement(name = "Cause")
    protected List<MsgPartType> cause = new ArrayList<MsgPartType>();
    @XmlElement(name = "Action")
    protected List<MsgPartType> action = new ArrayList<MsgPartType>();

    /** The live list of cause parts. */
    public List<MsgPartType> getCause() { return cause; }

    /** The live list of action parts. */
    public List<MsgPartType> getAction() { return action; }
}
