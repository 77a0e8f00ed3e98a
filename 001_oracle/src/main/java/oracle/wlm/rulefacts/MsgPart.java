/*
 * Holds a message ID and an ordered list of parameters so that a localized message can be rendered
 * later. Parameters enter only through the addParam overloads, which keep the list to String,
 * Double and Calendar values. getMsgPartType converts them, in order, into a JAXB MsgPartType with
 * matching string, numeric and date-time elements. toString looks the ID up in the WLMMessages
 * resource bundle and fills the parameters in as {0}, {1} and so on.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;

import oracle.wlm.schemas.wlmcommon.MsgPartType;
import oracle.wlm.schemas.wlmcommon.ObjectFactory;

/**
 * Encapsulates MsgPart information for use when the log is previewed so as to be displayed
 * in some locale.
 * 
 * This MsgPart transforms w/ getMsgPartType() to the Common jaxb MsgPartType
 * object instance (for internal use).
 */
public class MsgPart implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * 
     *  Message ID used to extract format from 
     *  resource bundle messages translation.
     */
    private final String m_msgID;
    /**
     * Parameter values in the order they were added; their positions are the format indexes used
     * by toString.
     */
    private final List <Object> m_parmList;
    
    /**
     * Construct a message part.
     * @param msgID Message ID for use in rendition from the appropriate locale.
     */
    public MsgPart (String msgID)
    {
        m_msgID = msgID;
        m_parmList = new ArrayList<Object>();
    }

    /**
     * Construct a message part from a list of String, Double or Calendar parameters.
     * @param msgID  Message ID for use in rendition from the appropriate locale.
     * @param values Parameter values.
     */
    public MsgPart(String msgID, List<?> values)
    {
        this (msgID);
        // Each element must be a String, Double or Calendar. An Integer or a null element matches
        // none of them and throws IllegalArgumentException, and a null list throws
        // NullPointerException from the loop.
        for (Object param : values)
        {
            if (param instanceof String) {
                addParam((String)param);
            }
            else if (param instanceof Double) {
                addParam(((Double)param).doubleValue());
            }
            else if (param instanceof Calendar) {
                addParam((Calendar)param);
            }
            else
                throw new IllegalArgumentException("BUG:  invalid parameter type supplied to MsgPart.");
        }
    }

    /**
     * Construct a message part w/ a name and two integer parameters.
     * @param msgID Message ID for use in rendition from the appropriate locale.
     * @param name  Name parameter.
     * @param p1    First integer parameter.
     * @param p2    Second integer parameter.
     */
    public MsgPart (String msgID, String name, int p1, int p2)
    {
        this (msgID);
        addParam(name);
        // The integers are stored as doubles, so new MsgPart(id, "x", 3, 4) holds "x", 3.0 and
        // 4.0.
        addParam(p1);
        addParam(p2);
    }

    /**
     * Transofrms the MsgPart into a Common:MsgPartType DCM type
     * for internal use in the WLM process.
     * @return The MsgPartType holding the message ID and parameters.
     */
    public MsgPartType getMsgPartType()
    {
        // A fresh ObjectFactory creates each element, and the elements are appended to the list
        // that MsgPartType exposes, keeping the parameter order.
        ObjectFactory commonFactory = new ObjectFactory();
        MsgPartType   mpt           = commonFactory.createMsgPartType();
        mpt.setMsgID(m_msgID);

        List<Object> pList = mpt.getStrParmOrNumParmOrDTParm();
        for (Object param : m_parmList)
        {
            if (param instanceof String)
            {
                MsgPartType.StrParm parmElem = commonFactory.createMsgPartTypeStrParm();
                parmElem.setValue((String)param);
                pList.add(parmElem);
            }
            else if (param instanceof Double)
            {
                MsgPartType.NumParm parmElem = commonFactory.createMsgPartTypeNumParm();
                parmElem.setValue((Double)param);
                pList.add(parmElem);
            }
            else if (param instanceof Calendar)
            {
                MsgPartType.DTParm parmElem = commonFactory.createMsgPartTypeDTParm();
                parmElem.setValue((Calendar)param);
                pList.add(parmElem);
            }
            else
                throw new IllegalStateException("BUG:  invalid parameter type in MsgPart.m_parmList.");
        }

        return mpt;
    }

    /**
     * Add a parameter of a String type.
     * @param s String parameter.
     */
    public void addParam(String s)
    {
        m_parmList.add(s);
    }

    /**
     * Add an integer parameter, stored as a Double.
     * @param i Integer numeric parameter.
     */
    public void addParam(int i)
    {
        // Widens to double so the value is boxed as a Double and later converted into a numeric
        // element.
        addParam((double)i);
    }

    /**
     * Add a parameter of a Double type.
     * @param d Double numeric parameter.
     */
    public void addParam(double d)
    {
        // Autoboxing stores d as a Double, which is the type getMsgPartType checks for.
        m_parmList.add(d);
    }

    /**
     * Add a parameter of a Calendar type.
     * @param cal Calendar parameter.
     */
    public void addParam(Calendar cal)
    {
        m_parmList.add(cal);
    }

    public String getMsgID()
    {
        return m_msgID;
    }

    /**
     * Formats the message from the resource bundle entry
     * indexed by m_msgID with the parameters.
     */
    @Override
    public String toString()
    {
        // The bundle is looked up for the default locale on every call; a missing bundle or
        // message ID throws MissingResourceException.
        ResourceBundle bun = ResourceBundle.getBundle("oracle.wlm.rules.WLMMessages");
        return MessageFormat.format(bun.getString(m_msgID), m_parmList.toArray());
    }

}
