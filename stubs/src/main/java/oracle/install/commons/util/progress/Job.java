/* Stand-in for the installer framework's progress job (oracle.install.commons.util.progress). */
package oracle.install.commons.util.progress;

/** One unit of a setup's progress: an id, a shown name and a state. */
public class Job {
    private final String id;
    private final String name;
    private Status status = Status.NOT_STARTED;

    /** A job not started yet. */
    public Job(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The job's id. */
    public String getId() {
        return id;
    }

    /** The job's shown name. */
    public String getName() {
        return name;
    }

    /** The job's state. */
    public Status getStatus() {
        return status;
    }

    /** Sets the job's state. */
    public void setStatus(Status status) {
        this.status = status;
    }
}
