/*
 * Abstract base that keeps one broadcast receiver registered for a fixed intent filter while the
 * observer is enabled or has listeners, and unregisters it once neither holds; subclasses handle
 * incoming intents in onIntentReceived and pass resulting states to listeners through
 * notifyListeners.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import config.NetworkConfig;
import support.ContextProvider;

public abstract class NetworkStateObserver<StateT>
{
  protected final NetworkConfig config;
  protected final Set<StateListener<StateT>> listeners = new HashSet<>();

  private final Context context;
  private final IntentFilter intentFilter;

  private NetworkReceiver receiver = null;
  private volatile boolean enabled = false;

  protected NetworkStateObserver(NetworkConfig config, IntentFilter intentFilter, Context context)
  {
      this.config = config;
      this.intentFilter = intentFilter;
      // The receiver is registered and unregistered on this same stored context, so both calls
      // always pair up on one instance.
      this.context = ContextProvider.getApplicationContext(context);
  }

  // Keeps the receiver registered only while enabled or while listeners exist.
  private final void updateReceiver()
  {
    // Not synchronized itself; it relies on its caller holding the object lock, as setEnabled
    // does.
    if ((enabled || !listeners.isEmpty()) && receiver == null)
    {
      receiver = new NetworkReceiver(this);
      context.registerReceiver(receiver, intentFilter);
    }

    if (!enabled && listeners.isEmpty())
    {
      if (receiver != null)
      {
        context.unregisterReceiver(receiver);
        receiver = null;
      }
    }
  }

  public final synchronized void notifyListeners(StateT state)
  {
    // Iterates over a copy, so a listener that adds or removes listeners inside its callback does
    // not cause a ConcurrentModificationException.
    for (StateListener<StateT> listener : new HashSet<>(listeners))
    {
      listener.onStateChanged(state);
    }
  }

  public final synchronized void setEnabled(boolean enabled)
  {
      this.enabled = enabled;
      updateReceiver();
  }

  public final boolean isReceiverRegistered()
  {
      synchronized (this)
      {
          return receiver != null;
      }
  }

  protected abstract void onIntentReceived(Context context, Intent intent);
}
