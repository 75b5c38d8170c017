/*
 * Checks EventBus delivery. Listeners registered under an event name and a key run in registration
 * order on the main looper until one returns true from doInUI. A firing from another thread waits
 * for the main looper. Events fired while no listener is registered are kept until one registers,
 * or until clearEvents drops them.
 */
package net.duohuo.core.eventbus;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    private final EventBus bus = new EventBus();
    private final List<String> got = new ArrayList<>();

    /**
     * The listener records its label plus the number of params it got, asserts it runs on the main
     * looper, and returns consume to stop or continue delivery.
     */
    private OnEventListener record(final String who, final boolean consume) {
        return new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add(who + event.getParams().length);
                return consume;
            }
        };
    }

    @Test
    public void deliversInOrderUntilConsumedAndOnTheMainThread() throws Exception {
        final Event[] seen = new Event[1];
        bus.registerListener("e", "a", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                seen[0] = event;
                // The default doInUI result lets delivery go on, since b still runs after a.
                return super.doInUI(event);
            }
        });
        bus.registerListener("e", "b", record("b", true));
        bus.registerListener("e", "c", record("c", false));
        bus.fireEvent("e", "x", 2);
        assertArrayEquals(new Object[]{"x", 2}, seen[0].getParams());
        // Only b is recorded: a passed the event on, b consumed it, and c was never called.
        assertEquals("[b2]", got.toString());

        // the same key replaces the listener; an unregistered one gets nothing
        bus.registerListener("e", "b", record("B", false));
        bus.unregisterListener("e", "a");
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                bus.fireEvent("e");
            }
        });
        worker.start();
        worker.join();
        // Fired off the main thread, nothing is delivered until the main looper is idled.
        assertEquals("[b2]", got.toString());
        shadowOf(Looper.getMainLooper()).idle();
        // c now comes before B, so the listener that replaced b under the same key runs after c.
        assertEquals("[b2, c0, B0]", got.toString());
    }

    @Test
    public void holdsEventsWithoutListenerUntilOneRegistersOrTheyAreCleared() {
        bus.fireEvent("held", 1);
        bus.fireEvent("held");
        bus.fireEvent("dropped");
        bus.clearEvents("dropped");
        bus.registerListener("held", "a", record("a", false));
        bus.registerListener("held", "b", record("b", false));
        bus.registerListener("dropped", "a", record("d", false));
        // Both held firings reach a, in firing order, as soon as it registers; b gets none, so a
        // held event goes to one registration only.
        assertEquals("[a1, a0]", got.toString());
    }
}
