/*
 * Lets a fragment inject its fields through one untyped call: the component exposes a map from
 * class to injector, and inject looks up the target's exact class.
 */
package app.di;

import java.util.Map;

/**
 * The field injection of the screens whose first-commit injection base stands nowhere (their bases are
 * jp.co.alvador.snowpeak.ui.fragment.InjectingFragment): the fragment component maps each such fragment class to
 * Dagger's MembersInjector for it (FragmentMembersModule), and the base injects itself through the map on its first
 * attach.
 */
public interface MembersInjection {
  /** Injects a target of the class that the map keys it under. */
  interface Injector {
    void inject(Object target);
  }

  Map<Class<?>, Injector> membersInjectors();

  /** Injects target through component's map; a class that the map doesn't hold has nothing to inject. */
  static void inject(Object component, Object target) {
    // The cast throws ClassCastException if the component lacks this interface. getClass() gives
    // the exact runtime class, so a subclass of a mapped class finds no entry.
    Injector injector = ((MembersInjection) component).membersInjectors().get(target.getClass());
    if (injector != null) {
      injector.inject(target);
    }
  }
}
