// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): base of a stored row.
// save() inserts a new row (mId unset) or updates the row with Id = mId; values are bound through
// ContentValues. The row id lives in the private field mId (models may set it by reflection).
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class Model {
    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> entry : info.getColumns().entrySet()) {
                putValue(values, entry.getValue(), entry.getKey().get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = Cache.openDatabase().insert(info.getTableName(), null, values);
        } else {
            Cache.openDatabase().update(info.getTableName(), values, TableInfo.ID_NAME + " = ?",
                    new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        TableInfo info = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete(info.getTableName(), TableInfo.ID_NAME + " = ?",
                new String[]{String.valueOf(mId)});
    }

    /** Fills mId and every @Column field that the cursor's current row holds. */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = Cache.getTableInfo(getClass());
        int idIndex = cursor.getColumnIndex(TableInfo.ID_NAME);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Map.Entry<Field, String> entry : info.getColumns().entrySet()) {
                int index = cursor.getColumnIndex(entry.getValue());
                if (index < 0) {
                    continue;
                }
                Field field = entry.getKey();
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(this, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(this, (byte) cursor.getInt(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == byte[].class) {
                    field.set(this, cursor.getBlob(index));
                } else if (type == char.class || type == Character.class) {
                    String text = cursor.getString(index);
                    if (text.length() > 0) {
                        field.set(this, text.charAt(0));
                    }
                } else {
                    // Other field types are set from the column text, unlike ActiveAndroid, which
                    // loads a related model by its id and an enum through Enum.valueOf.
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            // Other values, a Model or enum field among them, are stored as their toString() text,
            // whereas ActiveAndroid stores a related model's id and an enum's name.
            values.put(column, value.toString());
        }
    }
}
