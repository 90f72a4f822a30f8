package com.tortedor.e_kass.data.db;

import app.data.repository.UserPreferences;

import h.r.b.a;
import h.r.c.j_2;
import h.r.c.q;

/**
 * Ленивое получение настроек пользователя из области Koin
 *
 * @see a
 * @see j_2
 */
public final class UserPreferencesProvider extends j_2 implements a {
    public final a parameters;
    public final k.a.b.m.a qualifier;
    public final k.a.b.o.a receiver;

    public UserPreferencesProvider(k.a.b.o.a scope, k.a.b.m.a qualifier, a parameters) {
        super(0);
        this.receiver = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // h.r.b.a
    public final Object invoke() {
        // Resolves UserPreferences from the scope with the stored qualifier and parameters.
        // DatabaseHelper passes null for both.
        return this.receiver.b(q.a(UserPreferences.class), this.qualifier, this.parameters);
    }
}
