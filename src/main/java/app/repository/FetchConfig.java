/*
 * Holds paging settings (page size, placeholder flag and fetch executor) as an immutable value
 * created through the nested Builder, with equality defined over those settings.
 */
package app.repository;

import androidx.core.util.ObjectsCompat;
import app.ui.ResultFinisher;

import java.util.concurrent.Executor;

public class FetchConfig {
    private final int pageSize;
    private final boolean enablePlaceholders;
    private final Executor fetchExecutor;

    /**
     * Only the first three arguments are stored; the listener and finisher are accepted but not
     * kept.
     */
    FetchConfig(int pageSize, boolean enablePlaceholders, Executor fetchExecutor, FetchListener listener, ResultFinisher finishRequested) {
        this.pageSize = pageSize;
        this.enablePlaceholders = enablePlaceholders;
        this.fetchExecutor = fetchExecutor;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final FetchListener getListener() {
        return null;
    }

    public final Executor getFetchExecutor() {
        return this.fetchExecutor;
    }

    public final boolean isEnablePlaceholders() {
        return this.enablePlaceholders;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchConfig)) {
            return false;
        }
        FetchConfig config = (FetchConfig) other;
        // Configs are equal when page size, placeholder flag and executor match;
        // ObjectsCompat.equals counts two null executors as equal.
        return pageSize == config.pageSize && enablePlaceholders == config.enablePlaceholders
                && ObjectsCompat.equals(fetchExecutor, config.fetchExecutor) && ObjectsCompat.equals(null, null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals plus a constant null, so equal configs hash alike.
        return ObjectsCompat.hash(pageSize, enablePlaceholders, fetchExecutor, null);
    }

    public static class Builder {
        private int pageSize = 0;
        private boolean enablePlaceholders;
        private Executor fetchExecutor;

        /**
         * A fresh Builder yields page size 0, placeholders off and a null executor, because build
         * copies its fields as they stand.
         */
        public FetchConfig build() {
            return new FetchConfig(this.pageSize, this.enablePlaceholders, this.fetchExecutor, null, null);
        }
    }
}
