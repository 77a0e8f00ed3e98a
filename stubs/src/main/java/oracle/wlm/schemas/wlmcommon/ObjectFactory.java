/*
 * Stand-in for the common schema class ObjectFactory (oracle.wlm.schemas.wlmcommon), written as a JAXB class
 * of the plain common schema (oracle/wlm/schemas/wlmcommon/WLM_Common.xsd).
 */
package oracle.wlm.schemas.wlmcommon;

import javax.xml.bind.annotation.XmlRegistry;

/** Creates the common schema's classes. */
@XmlRegistry
public class ObjectFactory
{
    public ErrorMsgType createErrorMsgType() { return new ErrorMsgType(); }

    public MsgPartType createMsgPartType() { return new MsgPartType(); }

    public MsgPartType.StrParm createMsgPartTypeStrParm() { return new MsgPartType.StrParm(); }

    public MsgPartType.NumParm createMsgPartTypeNumParm() { return new MsgPartType.NumParm(); }

    public MsgPartType.DTParm createMsgPartTypeDTParm() { return new MsgPartType.DTParm(); }
}
