/*
 * ReportUtil of package oracle.ops.verification.framework.report: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.report;

/** ReportUtil. */
public class ReportUtil
{
    public static final ReportUtil YES = new ReportUtil("YES", true);
    public static final ReportUtil PASSED = new ReportUtil("PASSED", true);
    public static final ReportUtil NO = new ReportUtil("NO", true);
    public static final ReportUtil NOT_APPLICABLE = new ReportUtil("NOT_APPLICABLE", true);
    public static final ReportUtil FAILED = new ReportUtil("FAILED", true);
    public static final ReportUtil UNKNOWN = new ReportUtil("UNKNOWN", true);

    private String m_name;

    private ReportUtil(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static void blankln()
    {
        s_values.put("blankln", Boolean.TRUE);
    }

    // generated-member
    public static void printError(String a0)
    {
        s_values.put("printError", a0);
    }

    // generated-member
    public static void sureprintln(String a0)
    {
        s_values.put("sureprintln", a0);
    }

    // generated-member
    public static void writeRecord(String a0, String a1, String a2, String a3, String a4, String a5)
    {
        s_values.put("writeRecord", new Object[] {a0, a1, a2, a3, a4, a5});
    }

    // generated-member
    public static void writeRecord(String a0, String a1, String a2, String a3, String a4)
    {
        s_values.put("writeRecord", new Object[] {a0, a1, a2, a3, a4});
    }

    // generated-member
    public static void printResult(Object a0)
    {
        s_values.put("printResult", a0);
    }
}
