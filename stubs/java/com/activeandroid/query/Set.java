// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): the SET and WHERE parts
// of an Update. The SET text is used as given; arguments of set() and where() are bound as SQL
// parameters in that order.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Set {
    private final Class<? extends Model> type;
    private final String set;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();

    Set(Class<? extends Model> type, String set, Object[] args) {
        this.type = type;
        this.set = set;
        Collections.addAll(arguments, args);
    }

    public Set where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        Collections.addAll(arguments, args);
        return this;
    }

    public void execute() {
        String table = Cache.getTableInfo(type).getTableName();
        String sql = "UPDATE " + table + " SET " + set + (where.length() > 0 ? " WHERE " + where : "");
        Cache.openDatabase().execSQL(sql, From.bindArguments(arguments));
    }
}
