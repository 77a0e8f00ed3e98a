/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): makes steps
 * by id. An assistant registers the maker of each of its steps; asking for an id nobody registered
 * gives a step that fails with that id named.
 */
package oracle.sysman.assistants.util.step;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** Steps by id. */
public final class StepFactory {
    private static final Map<String, Supplier<? extends Step>> MAKERS = new ConcurrentHashMap<>();

    private StepFactory() {
    }

    /** Registers the maker of a step id. */
    public static void register(String id, Supplier<? extends Step> maker) {
        MAKERS.put(id, maker);
    }

    /** Whether a maker is registered for the id. */
    public static boolean isRegistered(String id) {
        return MAKERS.containsKey(id);
    }

    /** A new step of an id (as getBasicStep). */
    public static Step getStep(String id) {
        return getBasicStep(id);
    }

    /** A new step of a shared id (as getBasicStep). */
    public static Step getStep(StepID id) {
        return getBasicStep(id);
    }

    /** A new step of a shared id. */
    public static BasicStep getBasicStep(StepID id) {
        return getBasicStep(id.toString());
    }

    /** A new step of the id. */
    public static BasicStep getBasicStep(final String id) {
        Supplier<? extends Step> maker = MAKERS.get(id);
        final Step step = maker == null ? null : maker.get();
        return new BasicStep(id, step == null ? id : step.getName(), step == null ? 1 : step.getProgressUnit()) {
            @Override
            protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException {
                if (step == null) {
                    throw new StepExecutionException("no step is registered for " + id);
                }
                step.setProgressListener(this::progressByPercentage);
                step.execute(context);
            }

            @Override
            public void cancel(StepContext context) throws StepExecutionException {
                if (step != null) {
                    step.cancel(context);
                }
            }
        };
    }
}
