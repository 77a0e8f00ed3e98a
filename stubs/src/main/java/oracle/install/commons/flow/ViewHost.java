/*
 * Stand-in example of the installer flow host's part (oracle.install.commons.flow): shows the
 * given pages one after another in a frame, sending INIT and localize to each, fills named fields
 * from a properties file (component name = text, or for buttons = true to select), then asks each
 * page to processInput and validate, and prints the values the flow's beans hold. Run it under a display (Xvfb).
 * With -flow, a flow configuration (class path resource) names the validator each page's view
 * runs when the page is left, as the flow application runs them.
 *
 * Usage: ViewHost [-flow /flow-config.xml] [-input file.properties] [-wait] pageClass...
 */
package oracle.install.commons.flow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.install.commons.flow.validation.ValidationException;

/** Runs pages the way the flow host does. */
public class ViewHost {
    private final FlowContext context;
    private final JFrame frame = new JFrame("flow");
    private final Map<String, String> validators = new HashMap<>();

    /** A host over the given flow context. */
    public ViewHost(FlowContext context) {
        this.context = context;
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    /** Shows a page: INIT, localize and the page's component in the frame. */
    public Component show(View view) {
        context.setFlowDirection(FlowDirection.FORWARD);
        context.setCurrentView(view);
        view.onEvent(context, EventType.INIT);
        view.localize(context);
        view.onEvent(context, EventType.LOAD);
        Component c = view.getView();
        frame.getContentPane().removeAll();
        frame.getContentPane().add(c);
        frame.pack();
        frame.setVisible(true);
        return c;
    }

    /** Fills the named components under a component from name = value pairs. */
    public static void fill(Component root, Properties values) {
        String name = root.getName();
        if (name != null && values.containsKey(name)) {
            String v = values.getProperty(name);
            if (root instanceof JTextComponent) {
                ((JTextComponent) root).setText(v);
            } else if (root instanceof AbstractButton) {
                ((AbstractButton) root).setSelected(Boolean.parseBoolean(v));
            } else if (root instanceof JComboBox) {
                ((JComboBox<?>) root).setSelectedItem(v);
            }
        }
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                fill(c, values);
            }
        }
    }

    /** Takes the validators of a flow configuration's views, by page class. */
    public void readFlow(URL flowConfig) throws Exception {
        for (org.w3c.dom.Element e : FlowApplication.elements(flowConfig, "view")) {
            validators.put(e.getAttribute("class"), e.getAttribute("validator"));
        }
    }

    /** Leaves a page: processInput, validate (a page that is a CompositeValidator: its findings refuse), the flow's validator of the page, then UNLOAD. */
    public void next(View view) throws ValidationException {
        view.processInput(context);
        view.validate(context);
        if (view instanceof oracle.install.commons.flow.validation.CompositeValidator) {
            refuseOnFindings(((oracle.install.commons.flow.validation.CompositeValidator) view).getValidationStatusMessages());
        }
        FlowApplication.validateWith(validators.get(view.getClass().getName()), context);
        view.onEvent(context, EventType.UNLOAD);
    }

    /** Refuses the move with the findings' texts, when there are any. */
    public static void refuseOnFindings(Iterable<oracle.install.commons.flow.validation.ValidationStatusMessage> findings)
            throws ValidationException {
        StringBuilder text = new StringBuilder();
        for (oracle.install.commons.flow.validation.ValidationStatusMessage m : findings) {
            text.append(text.length() == 0 ? "" : " ").append(m.getMessage());
        }
        if (text.length() > 0) {
            throw new ValidationException(text.toString());
        }
    }

    /** Prints the readable properties of a bean, one per line. */
    public static void print(Object bean, PrintStream out) throws Exception {
        out.println(bean.getClass().getName());
        for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass(), Object.class)
                .getPropertyDescriptors()) {
            if (p.getReadMethod() == null) {
                continue;
            }
            Object v = p.getReadMethod().invoke(bean);
            if (v == null) {
                continue;
            }
            out.println("  " + p.getName() + " = "
                + (v instanceof Object[] ? Arrays.toString((Object[]) v) : v));
        }
    }

    /** Closes the frame. */
    public void close() {
        frame.dispose();
    }

    /** Runs the pages named on the command line. */
    public static void main(String[] args) throws Exception {
        Properties input = new Properties();
        boolean wait = false;
        List<String> pages = new ArrayList<>();
        FlowContext ctx = new FlowContext();
        ViewHost host = new ViewHost(ctx);
        for (int i = 0; i < args.length; i++) {
            if ("-flow".equals(args[i])) {
                host.readFlow(ViewHost.class.getResource(args[++i]));
            } else if ("-input".equals(args[i])) {
                try (InputStream in = new FileInputStream(args[++i])) {
                    input.load(in);
                }
            } else if ("-wait".equals(args[i])) {
                wait = true;
            } else {
                pages.add(args[i]);
            }
        }
        for (String page : pages) {
            View view = (View) Class.forName(page).getDeclaredConstructor().newInstance();
            SwingUtilities.invokeAndWait(() -> fill(host.show(view), input));
            if (wait) {
                System.out.println("showing " + page + "; press Enter for the next page");
                System.in.read();
            }
            try {
                host.next(view);
                System.out.println(page + ": input taken");
            } catch (ValidationException | oracle.install.commons.flow.validation.UncheckedValidationException e) {
                System.out.println(page + ": refused: " + e.getMessage());
            }
        }
        for (Map.Entry<Class<?>, Object> bean : ctx.beans().entrySet()) {
            print(bean.getValue(), System.out);
        }
        host.close();
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }
}
