/*
 * Holds one load-column mapping that JAXB binds from the configuration XML. The element text is
 * the database column name, and the field and format attributes name the input field and its
 * format. The getters replace a missing value with an empty string and trim the column name.
 * equals compares through those getters, so an absent value and an empty one count as the same.
 */
package oracle.hadoop.loader.metadata;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

import oracle.hadoop.utils.DBUtils;

// ---------------------------------------------------------//
//                      LoaderColumn.java                   //
//                                                          //
//  This class represents one DB column whose input field   //
//  name, data format and column property are defined in    //
//  the config xml.                                         //
//                                                          //
// ---------------------------------------------------------//
class LoaderColumn {

    /**
     * Holds the element text as read, including any surrounding whitespace. getDBColumnName trims
     * it.
     */
    @XmlValue
    private String m_column = null;              // database colunn name

    @XmlAttribute(name = "field")
    private String m_field = null;               // corresponding input field name

    @XmlAttribute(name = "format")
    private String m_format = null;              // input field format

    /**
     * JAXB needs a no-argument constructor to create an instance before it sets the annotated
     * fields.
     */
    public LoaderColumn() {
    }

    public LoaderColumn(String column)
    {
        m_column = column;
    }

    public LoaderColumn(String column, String field)
    {
        this(column);
        m_field = field;
    }

    public LoaderColumn(String column, String field, String format)
    {
        this(column, field);
        m_format = format;
    }

    // call this to print statcked fields
    //
    void print()
    {
        System.out.println("  LoaderColumn: ");
        System.out.println(" db col name: " + getDBColumnName());
        System.out.println(" input field: " + getInputFieldName());
        System.out.println(" input format: " + getInputFormat());
    }

    // get converted table column name
    String getDBColumnName()
    {
        // Because of the trim, " ENAME " and "ENAME" give the same name, and so the same key in
        // LoaderColumnAdapter.addColumn.
        return m_column == null ? "" : m_column.trim();
    }

    // get input Field name
    String getInputFieldName()
    {
        // Unlike the column name, field and format are returned untrimmed.
        return m_field == null ? "" : m_field;
    }

    // get input field format
    String getInputFormat()
    {
        return m_format == null ? "" : m_format;
    }

    public boolean equals(Object other)
    {
        if(!(other instanceof LoaderColumn))
        {
            return false;
        }
        LoaderColumn that = (LoaderColumn)other;

        // Column names are compared after DBUtils.normalizeSQLName, but field and format must
        // match exactly, so the field names "a" and "A" make two columns unequal.
        return (DBUtils.normalizeSQLName(this.getDBColumnName()).equals(DBUtils.normalizeSQLName(that.getDBColumnName()))) &&
                this.getInputFieldName().equals(that.getInputFieldName()) &&
                this.getInputFormat().equals(that.getInputFormat());
    }
}
