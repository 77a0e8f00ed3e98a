/*
 * Maps each constant to the literal string it stands for: an mbean domain name, JMX descriptor
 * keys and values, mbean type names and command argument keys. Callers read that string through
 * value(), because name() would give the Java identifier instead.
 */
package oracle.cluster.wlm.container.mbean;

/**
 * @description This class implements a set of constants that are used to communicate with the server.
 */
public enum WLMConstants {

    // Runtime mbeans constants

    WLMMBEANSDOMAINNAME                                ("Oracle_WLMMBeans"),

    WLMTYPEKEY                                         ("type"),

    // Operations constants

    JMXNAMEKEY                                         ("name"),
    JMXDISPLAYNAME                                     ("displayName"),
    /**
     * These keys and values spell the same field names and values that javax.management model
     * MBean descriptors use, so their spelling and case must stay exactly as written.
     */
    JMXDESCRIPTORTYPE                                  ("descriptorType"),
    JMXMBEANDESCRIPTORTYPEVALUE                        ("mbean"),
    JMXMBEANOPDESCRIPTORTYPEVALUE                      ("operation"),
    JMXCONSTRUCTORROLEVALUE                            ("constructor"),

    // Attributes constants

    JMXROLEKEY                                         ("role"),
    JMXGETMETHOD                                       ("getMethod"),
    JMXSETMETHOD                                       ("setMethod"),
    JMXIS                                              ("is"),
    JMXATTRIBUTE                                       ("attribute"),

    // WLM Service type mbean

    DBWLMMBEANTYPE                                       ("WLMService"),
    DBWLMTESTMBEANTYPE                                   ("WLMTestService"),
    FACTORYMBEANTYPE                                   ("factory"),

    // Global commands arguments constants

    WLMRELEASEVERSIONKEY                               ("version"),
    WLMINSTANCEKEY                                     ("system");

    //-------------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------------

    /**
     * Constructor
     *
     * @param value  enum constant value
     */
    WLMConstants(String value) {

        // Runs once for each constant when the enum class is initialized, so each literal is fixed
        // for the life of the JVM.
        m_value = value;
    }

    /**
     * Enum value.
     *
     * @return enum value
     */
    public final String value() {

        // Returns the stored literal. For example, WLMTYPEKEY.value() gives "type", while
        // WLMTYPEKEY.name() would give "WLMTYPEKEY".
        return m_value;
    }

    private final String m_value;
}
