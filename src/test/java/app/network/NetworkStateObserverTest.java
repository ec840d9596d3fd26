/*
 * Drives a NetworkStateObserver subclass with real broadcasts on the main looper. The receiver is
 * registered once the observer is enabled. It stays registered after disabling while listeners
 * remain, and is removed only when the listeners are cleared and the observer is disabled again.
 * After that, a broadcast no longer reaches onIntentReceived.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import config.NetworkConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateObserverTest {

    /** A caller's observer: hands each broadcast's action on to its listeners. */
    static class ActionObserver extends NetworkStateObserver<String> {
        /**
         * Records each delivered intent, so its size counts deliveries.
         */
        final List<Intent> received = new ArrayList<>();

        ActionObserver(Context context) {
            super(new NetworkConfig(), new IntentFilter("dotcross.TEST"), context);
        }

        @Override
        protected void onIntentReceived(Context context, Intent intent) {
            received.add(intent);
            // Passes the broadcast's action to every listener, so the test can see the fan-out.
            notifyListeners(intent.getAction());
        }
    }

    private static void broadcast(Context context) {
        context.sendBroadcast(new Intent("dotcross.TEST"));
        // The broadcast is delivered through the main looper, so idling runs it before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReceiverStaysWhileEnabledOrListenedToAndDeliversEachBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        ActionObserver observer = new ActionObserver(context);
        assertFalse(observer.isReceiverRegistered());
        observer.setEnabled(true);
        assertTrue(observer.isReceiverRegistered());

        List<String> heard = new ArrayList<>();
        observer.listeners.add(heard::add);
        observer.listeners.add(action -> heard.add("second " + action));
        broadcast(context);
        assertEquals(1, observer.received.size());
        // Two listeners, each hearing the one broadcast once, give two entries.
        assertEquals(2, heard.size());
        assertTrue(heard.contains("second dotcross.TEST"));

        observer.setEnabled(false);
        assertTrue("listeners keep it", observer.isReceiverRegistered());
        observer.listeners.clear();
        // Clearing the list does not unregister the receiver by itself; only this second
        // setEnabled(false) does, now that no listener is left.
        observer.setEnabled(false);
        assertFalse(observer.isReceiverRegistered());
        broadcast(context);
        // Still 1, so the broadcast sent after unregistering was not delivered.
        assertEquals(1, observer.received.size());
    }
}
