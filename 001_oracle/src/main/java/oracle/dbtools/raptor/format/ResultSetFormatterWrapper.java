/*
 * Feeds a formatter from a JDBC result set: column names and types come from its metadata and
 * each row's values from getObject (a DATE column's as the driver's DATE datum).
 */
package oracle.dbtools.raptor.format;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A {@link ResultsFormatterWrapper} over a {@link ResultSet}.
 */
public class ResultSetFormatterWrapper extends ResultsFormatterWrapper {
    private ResultSet m_rs;
    private ResultSetMetaData m_meta;

    public ResultSetFormatterWrapper() {
    }

    public ResultSetFormatterWrapper(ResultSet rs) {
        setResultSet(rs);
    }

    /** Sets the rows to format. */
    public void setResultSet(ResultSet rs) {
        m_rs = rs;
        m_meta = null;
        if (rs != null) {
            try {
                m_meta = rs.getMetaData();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public ResultSet getResultSet() {
        return m_rs;
    }

    @Override
    public int getColumnCount() {
        try {
            return m_meta == null ? 0 : m_meta.getColumnCount();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getColumnName(int idx) {
        try {
            return m_meta.getColumnLabel(idx + 1);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getColumnType(int idx) {
        try {
            return m_meta.getColumnType(idx + 1);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean next() {
        try {
            return m_rs != null && m_rs.next();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object getValue(int idx) {
        try {
            Object v = m_rs.getObject(idx + 1);
            // a DATE column's value (date and time, read as a timestamp) shows in the session's date format
            return v instanceof java.sql.Timestamp && "DATE".equals(m_meta.getColumnTypeName(idx + 1))
                ? new oracle.sql.DATE((java.sql.Timestamp) v) : v;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Connection getConnection() {
        try {
            return m_rs == null || m_rs.getStatement() == null ? null : m_rs.getStatement().getConnection();
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public void close() {
        if (m_rs != null) {
            try {
                m_rs.close();
            } catch (SQLException e) {
                Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
            }
        }
    }
}
