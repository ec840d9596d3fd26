package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that a NetworkStateObserver registers; hands each broadcast to the observer.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final NetworkStateObserver<?> observer;

    public NetworkReceiver(NetworkStateObserver<?> observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast is passed on unfiltered; the observer decides what each one means for
        // its listeners.
        observer.onIntentReceived(context, intent);
    }
}
