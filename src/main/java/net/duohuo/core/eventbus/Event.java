package net.duohuo.core.eventbus;

/** One firing of a named event, with the parameters it was fired with. */
public class Event {
    private final Object[] params;

    public Event(Object... params) {
        this.params = params;
    }

    public Object[] getParams() {
        return params;
    }
}
