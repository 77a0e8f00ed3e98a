/*
 * A pool of agents of one kind (mappers, routers, geocoders or yellow-page servers). Requests are
 * handed to the live agents in turn; a daemon thread checks every agent's server every
 * POLL_INTERVAL seconds, marks it alive or dead, and mails the dispatcher's administrator (when
 * one is configured) when a server stops answering.
 */
package oracle.spatial.elocation.dispatcher;

import java.util.ArrayList;

import oracle.spatial.elocation.common.LBSException;
import oracle.spatial.elocation.util.Logger;

/**
 * Round-robin pool of agents with a health-check daemon.
 */
public class AgentPool {
    private static Logger log = Logger.getLogger(AgentPool.class.getName());
    /** Seconds between two checks of the pool's servers. */
    public static final int POLL_INTERVAL = 60;

    private final ArrayList<Agent> agents = new ArrayList<Agent>();
    private int next = 0;
    private Thread daemon;
    private volatile boolean running;

    public synchronized void addAgent(Agent agent) {
        if (agent != null)
            agents.add(agent);
    }

    public synchronized void removeAgent(Agent agent) {
        agents.remove(agent);
    }

    /** Whether an agent of this pool serves the given URL. */
    public synchronized boolean agentExists(String url) {
        for (Agent a : agents)
            if (a.getURL().equals(url))
                return true;
        return false;
    }

    public synchronized int size() {
        return agents.size();
    }

    /** The i-th agent, alive or not. */
    public synchronized Agent getAgent(int i) {
        return agents.get(i);
    }

    /** The next live agent. */
    public Agent getAgent() throws LBSException {
        return getAgent(null);
    }

    /**
     * The next live agent that supports the country (any live agent when country is null).
     *
     * @exception LBSException when no live agent fits
     */
    public synchronized Agent getAgent(String country) throws LBSException {
        int n = agents.size();
        for (int k = 0; k < n; k++) {
            Agent a = agents.get((next + k) % n);
            if (a.getStatus() != Agent.STATUS_DEAD && (country == null || a.isCountrySupported(country))) {
                next = (next + k + 1) % n;
                return a;
            }
        }
        throw new LBSException(10, "no live server available" + (country == null ? "" : " for country " + country));
    }

    /** Checks every agent's server and marks it alive or dead. */
    public void inspectAllAgents() {
        ArrayList<Agent> copy;
        synchronized (this) {
            copy = new ArrayList<Agent>(agents);
        }
        for (Agent a : copy) {
            boolean wasDead = a.getStatus() == Agent.STATUS_DEAD;
            if (a.isAlive())
                a.markAlive();
            else {
                a.markDead();
                if (!wasDead) {
                    log.error("Server not answering: " + a.getURL());
                    if (Dispatcher.mailer != null)
                        Dispatcher.mailer.send("Server not answering", a.getAgentType() + " server " + a.getURL() +
                                               " does not answer and is taken out of its pool.");
                }
            }
        }
    }

    /** Starts the daemon thread that runs inspectAllAgents every POLL_INTERVAL seconds. */
    public synchronized void spawnDaemon() {
        if (daemon != null)
            return;
        running = true;
        daemon = new Thread("AgentPool inspector") {
            public void run() {
                while (running) {
                    try {
                        Thread.sleep(POLL_INTERVAL * 1000L);
                    } catch (InterruptedException e) {
                        continue;
                    }
                    if (running)
                        inspectAllAgents();
                }
            }
        };
        daemon.setDaemon(true);
        daemon.start();
    }

    /** Stops the daemon and empties the pool. */
    public synchronized void destroy() {
        running = false;
        if (daemon != null)
            daemon.interrupt();
        daemon = null;
        agents.clear();
    }
}
