// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): start of a SELECT
// over a Model's table (all columns).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
