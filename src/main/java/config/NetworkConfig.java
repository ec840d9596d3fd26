package config;

/**
 * Settings of a NetworkStateObserver; the observer only holds them for its subclasses.
 */
public class NetworkConfig {
}
