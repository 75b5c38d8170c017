package net.duohuo.core.eventbus;

/** Receives events on the main thread. */
public abstract class OnEventListener {
    /**
     * Handles the event. Returning true consumes it, so the listeners registered after this one
     * for the same name don't get it.
     */
    public boolean doInUI(Event event) {
        return false;
    }
}
