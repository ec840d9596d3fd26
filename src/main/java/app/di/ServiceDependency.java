package app.di;

/**
 * The dependency that ProviderFactory hands to each InjectedService.
 */
public class ServiceDependency {
}
