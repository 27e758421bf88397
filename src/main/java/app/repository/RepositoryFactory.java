package app.repository;

import K6.i_2;

import P6.f_2;

public class RepositoryFactory {
    public static ItemRepository create() {
        // The result is Closeable; close it or bind it to a lifecycle's destroy event.
        return i_2.c().a(f_2.class).a();
    }
}
