/*
 * Stand-in for the installer flow framework's application (oracle.install.commons.flow): startup
 * reads the application configuration (<application><property name= value=/>...) into the
 * default resource and the flow configuration (<flow><view id= class=/>...</flow>), then run shows
 * the flow's pages one at a time in a frame with Back and Next (Next asks the page to
 * processInput; a refusal stays on the page and is shown). A page class that cannot be loaded is
 * reported and left out. The frame's title is the resource's wizard.titleBar.wizardName. A view
 * with a route attribute is shown only while the flow control's look-ahead route (if any) is that one.
 * A view's validator attribute names a CompositeValidator run after the page's own check; its
 * findings refuse the move. Next is refused ("Please wait.") while the page holds the forward lock. The card stack
 * oracle.install.commons.flow.jewt.cardstack is shown below the page.
 */
package oracle.install.commons.flow;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.util.Application;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A flow application. */
public abstract class FlowApplication {
    private final Properties defaultResource = new Properties();
    private final FlowContext context = new FlowContext();
    private final List<View> views = new ArrayList<>();
    private final List<String> problems = new ArrayList<>();
    private final List<String> routes = new ArrayList<>();
    private final List<String> validators = new ArrayList<>();
    private String name;
    private JFrame frame;
    private int current;

    /** Names the application. */
    public void setName(String name) {
        this.name = name;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The application's settings (wizard.titleBar.* and those of the application configuration). */
    public Properties getDefaultResource() {
        return defaultResource;
    }

    /** The flow's context. */
    public FlowContext getFlowContext() {
        return context;
    }

    /** The pages of the flow that could be loaded. */
    public List<View> getViews() {
        return views;
    }

    /** What could not be loaded. */
    public List<String> getProblems() {
        return problems;
    }

    /** Reads the configurations (afresh on each start) and runs the application. */
    public void startup(URL appConfig, URL flowConfig, Object appContext, Object flowListener, String... args) {
        views.clear();
        routes.clear();
        validators.clear();
        problems.clear();
        Application.getInstance().setArguments(args);
        try {
            if (appConfig != null) {
                for (Element e : elements(appConfig, "property")) {
                    defaultResource.setProperty(e.getAttribute("name"), e.getAttribute("value"));
                }
            } else {
                problems.add("no application configuration");
            }
            if (flowConfig != null) {
                for (Element e : elements(flowConfig, "view")) {
                    try {
                        views.add((View) Class.forName(e.getAttribute("class")).getDeclaredConstructor().newInstance());
                        routes.add(e.getAttribute("route"));
                        validators.add(e.getAttribute("validator"));
                    } catch (ReflectiveOperationException | LinkageError ex) {
                        problems.add("page " + e.getAttribute("id") + " (" + e.getAttribute("class") + ") is not available");
                    }
                }
            } else {
                problems.add("no flow configuration");
            }
        } catch (Exception e) {
            problems.add("cannot read the configuration: " + e.getMessage());
        }
        run();
    }

    static List<Element> elements(URL url, String tag) throws Exception {
        List<Element> out = new ArrayList<>();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        try (InputStream in = url.openStream()) {
            Document d = f.newDocumentBuilder().parse(in);
            NodeList nl = d.getElementsByTagName(tag);
            for (int i = 0; i < nl.getLength(); i++) {
                out.add((Element) nl.item(i));
            }
        }
        return out;
    }

    /** Shows the flow (or prints what could not be loaded when there is no display or no page). */
    protected void run() {
        for (String p : problems) {
            System.out.println(p);
        }
        if (GraphicsEnvironment.isHeadless() || views.isEmpty()) {
            return;
        }
        frame = new JFrame(defaultResource.getProperty("wizard.titleBar.wizardName", name));
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        show(0, FlowDirection.FORWARD);
    }

    /** The next page (dir 1) or previous one (dir -1) on the route looked ahead to, or -1. */
    private int step(int from, int dir) {
        Object route = context.getFlowControl().getRoute();
        for (int i = from + dir; i >= 0 && i < views.size(); i += dir) {
            String r = routes.get(i);
            if (r == null || r.isEmpty() || route == null || r.equals(String.valueOf(route))) {
                return i;
            }
        }
        return -1;
    }

    private void show(int index, FlowDirection direction) {
        current = index;
        context.setFlowDirection(direction);
        View v = views.get(index);
        context.setCurrentView(v);
        v.onEvent(context, EventType.INIT);
        v.localize(context);
        v.onEvent(context, EventType.LOAD);
        JLabel status = new JLabel(" ");
        JButton back = new JButton("Back");
        JButton next = new JButton(step(index, 1) < 0 ? "Finish" : "Next");
        back.setEnabled(step(index, -1) >= 0 && !context.getFlowControl().isLocked(FlowDirection.BACKWARD));
        back.addActionListener(e -> show(step(current, -1), FlowDirection.BACKWARD));
        next.addActionListener(e -> {
            if (context.getFlowControl().isLocked(FlowDirection.FORWARD)) {
                status.setText("Please wait.");
                return;
            }
            try {
                v.processInput(context);
                v.validate(context);
                if (v instanceof oracle.install.commons.flow.validation.CompositeValidator) {
                    ViewHost.refuseOnFindings(((oracle.install.commons.flow.validation.CompositeValidator) v).getValidationStatusMessages());
                }
                validateWith(validators.get(current), context);
                v.onEvent(context, EventType.UNLOAD);
                if (step(current, 1) < 0 || context.getFlowControl().isStopped()) {
                    frame.dispose();
                } else {
                    show(step(current, 1), FlowDirection.FORWARD);
                }
            } catch (ValidationException | oracle.install.commons.flow.validation.UncheckedValidationException ex) {
                status.setText(ex.getMessage());
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(back);
        buttons.add(next);
        JPanel south = new JPanel(new BorderLayout());
        south.add(status, BorderLayout.NORTH);
        south.add(oracle.install.commons.swing.CardStackRegistry.getCardStack("oracle.install.commons.flow.jewt.cardstack"),
            BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        frame.getContentPane().removeAll();
        frame.getContentPane().add(v.getView(), BorderLayout.CENTER);
        frame.getContentPane().add(south, BorderLayout.SOUTH);
        java.awt.Dimension before = frame.isVisible() ? frame.getSize() : new java.awt.Dimension();
        frame.pack();
        // a page that fills itself later (the validation page) keeps the window's size so far
        frame.setSize(Math.max(before.width, frame.getWidth()), Math.max(before.height, frame.getHeight()));
        frame.setVisible(true);
    }

    /** Runs the named CompositeValidator (none when blank); its findings refuse the move. */
    static void validateWith(String validatorClass, FlowContext context) throws ValidationException {
        if (validatorClass == null || validatorClass.isEmpty()) {
            return;
        }
        oracle.install.commons.flow.validation.CompositeValidator validator;
        try {
            validator = (oracle.install.commons.flow.validation.CompositeValidator)
                Class.forName(validatorClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ValidationException("The validator " + validatorClass + " is not available");
        }
        validator.validate(context);
        ViewHost.refuseOnFindings(validator.getValidationStatusMessages());
    }
}
