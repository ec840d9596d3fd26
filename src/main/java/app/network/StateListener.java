package app.network;

/**
 * Receives each state that a NetworkStateObserver fans out.
 */
public interface StateListener<StateT> {
    /**
     * Called once for each state each time the observer notifies its listeners.
     */
    void onStateChanged(StateT state);
}
