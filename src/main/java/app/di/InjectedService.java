package app.di;

/**
 * The service that ProviderFactory builds, holding the dependency it was made with.
 */
public class InjectedService {
    private final ServiceDependency dependency;

    /**
     * The field is final, so a service keeps the dependency it was built with.
     */
    public InjectedService(ServiceDependency dependency) {
        this.dependency = dependency;
    }
}
