/*
 * Defines a format-neutral way to write a text document to a PrintStream: sections, paragraphs,
 * verbatim blocks, bulleted lists and tables, with subclasses doing the actual rendering. Callers
 * open a structure, fill it and close it. A list is startList, then addListItem calls, then
 * endList; a table is startTable, then addTableItem and addTableHLine calls, then endTable. The
 * nested column classes carry header names, alignments and width weights that a subclass reads
 * when it lays out a table.
 */
package oracle.hadoop.utils;

import java.io.PrintStream;

/**
 * <p>Interface that can write formatted text to an output stream.
 */
public abstract class DocumentWriter {
    /* Output stream where the document is written to */
    protected final PrintStream out;

    /**
     * Supported alignments.
     */
    public static enum ALIGNMENT {
        /** Left alignment. */
        LEFT, 
        /** Right alignment. */
        RIGHT, 
        /** center alignment. */
        CENTER
    };

    /**
     * The stream is stored as given, not checked for null, and all subclass output goes to it.
     */
    public DocumentWriter(final PrintStream out) {
        this.out = out;
    }

    /**
     * Start a section with the default alignment.
     * 
     * @param header
     *            section header name.
     * @param depth
     *            nested depth of the section.
     */
    public void startSection(CharSequence header, int depth) {
        // Sections default to left alignment.
        startSection(header, depth, ALIGNMENT.LEFT);
    }

    /**
     * Start a section.
     * 
     * @param header
     *            section header name.
     * @param depth
     *            nested depth of the section.
     * @param alignment
     *            text alignment.
     */
    public abstract void startSection(CharSequence header, int depth,
        ALIGNMENT alignment);

    /**
     * Write a paragraph of text with left justification and default text
     * styling. 
     * 
     * @param paragraph
     *            paragraph text to write to the output stream.
     */
    public abstract void writeParagraph(CharSequence paragraph);

    /**
     * Write a paragraph of text with no style or word wrapping
     * interpretation. This typically uses the platform specific fixed
     * space font.
     * 
     * @param section
     *            text to write to the output stream.
     */
    public abstract void writeVerbatim(CharSequence section);

    /**
     * Start a bulleted list.
     */
    public abstract void startList();

    /**
     * Add bulleted list item with a header word/phrase. Typically we provide a
     * description of the item following it.
     * 
     * @param itemHeader
     *            list item header.
     */
    public abstract void addListItem(CharSequence itemHeader);

    /**
     * Add bulleted list item name/description pair.
     * 
     * @param itemName
     *            list item name.
     * @param itemDesc
     *            list item description.
     */
    public abstract void addListItem(CharSequence itemName,
        CharSequence itemDesc);

    /**
     * End the bulleted list.
     */
    public abstract void endList();

    /**
     * Start a table.
     * <p>
     * Two line banners are supported.
     * 
     * @param groups
     *            table header column groups.
     */
    public abstract void startTable(ColumnGroupInfo... groups);

    /**
     * Start a table.
     * <p>
     * One line banners are supported.
     * 
     * @param columns
     *            table header columns.
     */
    public void startTable(ColumnInfo... columns) {
        // Loose columns are wrapped in one unnamed group, so a one-line table is a two-line table
        // whose banner group has a null name. Passing no columns makes ColumnGroupInfo throw
        // IllegalStateException.
        startTable(new ColumnGroupInfo(null, columns));
    }

    /**
     * Add a horizontal line.
     */
    public abstract void addTableHLine();

    /**
     * Add a table item to the current row.
     * 
     * @param text
     *            table item text.
     */
    public abstract void addTableItem(CharSequence text);

    /**
     * End the table.
     */
    public abstract void endTable();

    /**
     * Close the document writer.
     */
    public void close() {
    	// Closing the writer closes the stream handed to the constructor, so nothing else may
    	// write to that stream afterwards.
    	out.close();
    }

    /**
     * Describes a table column.
     */
    public static class ColumnInfo {
        CharSequence name;
        ALIGNMENT alignment;
        /**
         * Relative share of the table width; the one-argument constructor sets 1.0.
         */
        float widthWeight;

        public ColumnInfo(CharSequence name, float widthWeight,
            ALIGNMENT alignment) {
            this.name = name;
            this.alignment = alignment;
            this.widthWeight = widthWeight;
        }

        public ColumnInfo(CharSequence name) {
            // Defaults to a weight of 1.0 and left alignment.
            this(name, 1.0f, ALIGNMENT.LEFT);
        }
    }

    /**
     * Describes a table column group.
     */
    public static class ColumnGroupInfo {
        CharSequence name;
        ALIGNMENT alignment;
        ColumnInfo[] cols;

        public ColumnGroupInfo(CharSequence name, ALIGNMENT alignment,
            ColumnInfo... columns) {
            this.name = name;
            this.alignment = alignment;

            // A group must hold at least one column. The array is kept by reference, not copied,
            // so later changes to it show through.
            if (columns == null || columns.length == 0)
                throw new IllegalStateException("Empty groups not allowed");

            this.cols = columns;
        }

        public ColumnGroupInfo(CharSequence name, ColumnInfo... columns) {
            // Group banners default to centered alignment, unlike columns and sections, which
            // default to left.
            this(name, ALIGNMENT.CENTER, columns);
        }
    }
}
