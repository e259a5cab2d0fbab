// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): the FROM part of a
// Select or Delete. where() clauses are joined with AND; their arguments are bound as SQL
// parameters (query arguments as text, which SQLite compares with the column's affinity).
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean select;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();

    From(Class<? extends Model> type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        Collections.addAll(arguments, args);
        return this;
    }

    /** Rows of a Select as model objects; a Delete runs and returns null. */
    public <T extends Model> List<T> execute() {
        String table = Cache.getTableInfo(type).getTableName();
        if (!select) {
            Cache.openDatabase().execSQL("DELETE FROM " + table + whereSql(), bindArguments(arguments));
            return null;
        }
        return query("SELECT * FROM " + table + whereSql());
    }

    /** The first row of a Select, or null. */
    public <T extends Model> T executeSingle() {
        String table = Cache.getTableInfo(type).getTableName();
        List<T> rows = query("SELECT * FROM " + table + whereSql() + " LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private String whereSql() {
        return where.length() > 0 ? " WHERE " + where : "";
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String sql) {
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = bindValue(arguments.get(i));
            args[i] = value == null ? null : value.toString();
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = Cache.openDatabase().rawQuery(sql, args);
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model row = constructor.newInstance();
                row.loadFromCursor(cursor);
                rows.add((T) row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Booleans become 1/0 and models their row id, as ActiveAndroid binds them. */
    static Object bindValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        return value;
    }

    static Object[] bindArguments(List<Object> values) {
        Object[] args = new Object[values.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = bindValue(values.get(i));
        }
        return args;
    }
}
