/*
 * Obtains an ItemRepository from the process-wide MlKitContext instance.
 */
package app.repository;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import P6.f_2;

public class RepositoryFactory {
    public static ItemRepository create() {
        return MlKitContext.getInstance().get(f_2.class).a();
    }
}
