/*
 * Captures one row of per-instance metrics for a performance class from a JDBC ResultSet, tagged
 * with a cycle id and instance id. The values cover request, error and response rates and CPU, I/O
 * and GC use and wait. The CsvWriter.Column annotations give each field its CSV header and column
 * order, and the getters expose the values read-only.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.wlm.util.CsvWriter;

public class RawDBInstMetrics {
     /**
      * Positions 1 to 13 fix the CSV column order; the cycle id is written under the "timestamp"
      * header.
      */
     @CsvWriter.Column(name = "timestamp", position = 1)
     private final String m_cycleId;
     @CsvWriter.Column(name = "instance.id", position = 2)
     private final String m_instId;
     @CsvWriter.Column(name = "pc.name", position = 3)
     private final String m_pcName;
     @CsvWriter.Column(name = "req.per.sec", position = 4)
     private final double m_reqPerSec;
     @CsvWriter.Column(name = "errors.per.sec", position = 5)
     private final double m_errorsPerSec;
     @CsvWriter.Column(name = "resp.time", position = 6)
     private final double m_respTime;
     /**
      * Has no result set column of its own; the constructor fills it from the response time.
      */
     @CsvWriter.Column(name = "lat", position = 7)
     private final double m_latTime;
     @CsvWriter.Column(name = "cpu.use", position = 8)
     private final double m_cpuUse;
     @CsvWriter.Column(name = "cpu.wait", position = 9)
     private final double m_cpuWait;
     @CsvWriter.Column(name = "io.use", position = 10)
     private final double m_ioUse;
     @CsvWriter.Column(name = "io.wait", position = 11)
     private final double m_ioWait;
     @CsvWriter.Column(name = "gc.use", position = 12)
     private final double m_gcUse;
     @CsvWriter.Column(name = "gc.wait", position = 13)
     private final double m_gcWait;

     /**
      * Reads only the row the cursor is already on, so the caller must position it first, for
      * example with rs.next(). Columns are read by index: 1 is the class name, 2 to 4 are request,
      * error and response values, and 5 to 10 are CPU, I/O and GC use and wait. A SQL NULL reads
      * as 0 for the doubles and as null for the name, and any SQLException propagates.
      */
     public RawDBInstMetrics(String cycleId, String instId, ResultSet rs)
     throws SQLException {
       m_cycleId     = cycleId;
       m_instId      = instId;
       m_pcName      = rs.getString(1);
       m_reqPerSec   = rs.getDouble(2);
       m_errorsPerSec= rs.getDouble(3);
       m_respTime    = rs.getDouble(4);
       m_latTime     = m_respTime; //Latency is taken to be the response time
       m_cpuUse      = rs.getDouble(5);
       m_cpuWait     = rs.getDouble(6);
       m_ioUse       = rs.getDouble(7);
       m_ioWait      = rs.getDouble(8);
       m_gcUse       = rs.getDouble(9);
       m_gcWait      = rs.getDouble(10);
     }

     public String getCycleId() { return m_cycleId; }
     public String getInstId() { return m_instId; }
     public String getPcName() { return m_pcName; }
     public double getReqPerSec() { return m_reqPerSec; }
     public double getErrorsPerSec() { return m_errorsPerSec; }
     public double getRespTime() { return m_respTime; }
     public double getLatTime() { return m_latTime; }
     public double getCpuUse() { return m_cpuUse; }
     public double getCpuWait() { return m_cpuWait; }
     public double getIoUse() { return m_ioUse; }
     public double getIoWait() { return m_ioWait; }
     public double getGcUse() { return m_gcUse; }
     public double getGcWait() { return m_gcWait; }

     @Override
     public String toString() {
       final StringBuilder sb = new StringBuilder();
       sb.append("RawDBInstMetrics [m_cycleId=").append(m_cycleId);
       sb.append(", instId=").append(m_instId);
       sb.append(", pcName=").append(m_pcName);
       sb.append(", reqPerSec=").append(m_reqPerSec);
       sb.append(", errorsPerSec=").append(m_errorsPerSec);
       sb.append(", respTime=").append(m_respTime);
       sb.append(", latTime=").append(m_latTime);
       sb.append(", cpuUse=").append(m_cpuUse);
       sb.append(", cpuWait=").append(m_cpuWait);
       sb.append(", ioUse=").append(m_ioUse);
       sb.append(", ioWait=").append(m_ioWait);
       sb.append(", gcUse=").append(m_gcUse);
       sb.append(", gcWait=").append(m_gcWait);
       sb.append("]");
       return sb.toString();
     }
  }
