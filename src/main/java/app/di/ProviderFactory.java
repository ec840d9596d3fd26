/*
 * Dagger-style factory that builds a new InjectedService on every get() call, taking its
 * ServiceDependency from the wrapped provider; the static create and provideInstance methods
 * expose the same two steps without needing an instance.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<InjectedService> {
  private final Provider<ServiceDependency> module;

  public ProviderFactory(Provider<ServiceDependency> module) {
    this.module = module;
  }

  @Override
  public InjectedService get() {
    return provideInstance(module.get());
  }

  public static ProviderFactory create(Provider<ServiceDependency> module) {
    return new ProviderFactory(module);
  }

  public static InjectedService provideInstance(ServiceDependency module) {
    return new InjectedService(module);
  }
}
