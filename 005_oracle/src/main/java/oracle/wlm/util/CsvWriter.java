/*
 * A sensor value writer that appends readings as comma-separated lines to <dir>/<class name>.csv:
 * the columns are the fields of the data class annotated with @CsvWriter.Column, ordered by
 * position, and a header line of the column names starts a new file. A relative directory is
 * taken under ORACLE_HOME when that is set. Writing starts disabled.
 */
package oracle.wlm.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** CSV writer of sensor readings. */
public class CsvWriter<T> implements SensorValueWriter<T>
{
    /** Marks a field written as a column. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Column
    {
        String name();

        int position();
    }

    private final Class<T> m_cls;
    private final File m_file;
    private final List<Field> m_fields = new ArrayList<>();
    private PrintWriter m_out;
    private boolean m_enabled = false;

    /** A writer of a data class into a directory. */
    public CsvWriter(Class<T> cls, File dir)
    {
        m_cls = cls;
        File d = dir;
        String home = System.getenv("ORACLE_HOME");
        if (!d.isAbsolute() && home != null) d = new File(home, dir.getPath());
        m_file = new File(d, cls.getSimpleName() + ".csv");
        for (Field f : cls.getDeclaredFields()) {
            if (f.getAnnotation(Column.class) != null) {
                f.setAccessible(true);
                m_fields.add(f);
            }
        }
        m_fields.sort(Comparator.comparingInt(f -> f.getAnnotation(Column.class).position()));
    }

    public Class<T> getDataClass() { return m_cls; }

    /** The file written. */
    public File getFile() { return m_file; }

    public synchronized void write(T value)
    {
        if (!m_enabled || value == null) return;
        try {
            if (m_out == null) {
                boolean fresh = !m_file.exists();
                m_file.getAbsoluteFile().getParentFile().mkdirs();
                m_out = new PrintWriter(new FileWriter(m_file, true));
                if (fresh) {
                    StringBuilder h = new StringBuilder();
                    for (Field f : m_fields) h.append(h.length() == 0 ? "" : ",").append(f.getAnnotation(Column.class).name());
                    m_out.println(h);
                }
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < m_fields.size(); i++) {
                Object v = m_fields.get(i).get(value);
                sb.append(i == 0 ? "" : ",").append(v == null ? "" : v);
            }
            m_out.println(sb);
        } catch (IOException | IllegalAccessException e) {
            m_enabled = false;
        }
    }

    public synchronized void enable() { m_enabled = true; }

    public synchronized void disable()
    {
        m_enabled = false;
        flush();
        if (m_out != null) {
            m_out.close();
            m_out = null;
        }
    }

    public synchronized boolean isEnabled() { return m_enabled; }

    public synchronized void flush()
    {
        if (m_out != null) m_out.flush();
    }
}
