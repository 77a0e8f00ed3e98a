/*
 * Stand-in for the IDE's oracle.ide.print.PrintManager: holds the page format the user chose for
 * printing, by default the printer system's default page.
 */
package oracle.ide.print;

import java.awt.print.PageFormat;

/**
 * The host's page setup.
 */
public class PrintManager {
    private static final PrintManager INSTANCE = new PrintManager();

    private PageFormat _pageFormat = new PageFormat();

    public static PrintManager getPrintManager() {
        return INSTANCE;
    }

    public PageFormat getPageFormat() {
        return _pageFormat;
    }
}
