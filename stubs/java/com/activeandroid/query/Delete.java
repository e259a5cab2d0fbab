// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): start of a DELETE
// from a Model's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
