/*
 * Declares the class-keyed map of member injectors that the activity component serves; @Multibinds
 * lets that map be requested even when no module adds an entry.
 */
package app.di;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import java.util.Map;

/**
 * The members injectors of the classes that inject themselves through InjectingActivity (app.di.MembersInjection): an
 * entry for each such class with @Inject members.
 */
@Module
public abstract class ActivityMembersModule {
  @Multibinds
  abstract Map<Class<?>, MembersInjection.Injector> membersInjectors();
}
