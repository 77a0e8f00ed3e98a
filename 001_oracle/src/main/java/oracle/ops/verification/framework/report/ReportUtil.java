/*
 * Writes the verification report to standard output: lines, a table (column headers, then one
 * record per node), the result line of a check and the nodes it failed on with their errors.
 */
package oracle.ops.verification.framework.report;

import java.util.Map;

import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

/** The verification report. */
public class ReportUtil
{
    public static final String YES = "yes";
    public static final String NO = "no";
    public static final String PASSED = "passed";
    public static final String FAILED = "failed";
    public static final String UNKNOWN = "unknown";
    public static final String NOT_APPLICABLE = "N/A";

    private static final String LSEP = System.getProperty("line.separator");

    public static void println(String s)
    {
        System.out.println(s);
    }

    /** Writes a line even when the report is quiet. */
    public static void sureprintln(String s)
    {
        System.out.println(s);
    }

    public static void blankln()
    {
        System.out.println();
    }

    public static void printError(String s)
    {
        System.out.println("ERROR: " + LSEP + s);
    }

    public static void printWarning(String s)
    {
        System.out.println("WARNING: " + LSEP + s);
    }

    /** The result line of a check. */
    public static void printResult(Object s)
    {
        System.out.println("Result: " + s);
    }

    /** The column headers of a table. */
    public static void writeColHeaders(String... cols)
    {
        writeRecord(cols);
        StringBuilder sb = new StringBuilder();
        for (String c : cols)
            sb.append(String.format("%-" + width(c) + "s", "").replace(' ', '-')).append("  ");
        System.out.println(sb.toString().trim());
    }

    /** One row of a table. */
    public static void writeRecord(String... values)
    {
        StringBuilder sb = new StringBuilder();
        for (String v : values)
            sb.append(String.format("%-" + width(v) + "s", v)).append("  ");
        System.out.println(sb.toString().trim());
    }

    private static int width(String s)
    {
        return Math.max(12, s == null ? 4 : s.length());
    }

    /** The nodes a check failed on, each with its errors. */
    public static void printErrorNodes(ResultSet rs)
    {
        for (Map.Entry<String, Result> e : rs.getResultTable().entrySet())
        {
            if (e.getValue().getStatus() == Result.SUCCESSFUL)
                continue;
            System.out.println("Check failed on nodes: " + e.getKey());
            for (ErrorDescription d : e.getValue().getErrorDescriptions())
                System.out.println("  " + d.getText());
        }
    }
}
