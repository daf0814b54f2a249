package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's DataSupport: each model class is a SQLite table named after it, with a
 * column for each of its int and String fields and an id that the database assigns.
 */
public class DataSupport {

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        try (SQLiteDatabase db = database(modelClass)) {
            return db.delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Always inserts a new row and sets id, unlike LitePal, where save on an already saved object
     * updates that row.
     */
    public boolean save() {
        try (SQLiteDatabase db = database(getClass())) {
            long id = db.insert(getClass().getSimpleName(), null, values());
            Field field = getClass().getDeclaredField("id");
            field.setAccessible(true);
            field.setInt(this, (int) id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes every field, zeros and nulls included, unlike LitePal, whose update(id) skips fields
     * left at default values unless setToDefault names them.
     */
    public int update(long id) {
        try (SQLiteDatabase db = database(getClass())) {
            return db.update(getClass().getSimpleName(), values(), "id = ?",
                    new String[]{String.valueOf(id)});
        }
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        values.remove("id");
        return values;
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> rows = new ArrayList<>();
        try (SQLiteDatabase db = database(modelClass);
             Cursor cursor = db.query(modelClass.getSimpleName(), null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    field.set(row, field.getType() == String.class
                            ? cursor.getString(column) : cursor.getInt(column));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** The model's own fields, id among them; each is a column. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Opens the database and makes the model's table when it is not there yet. */
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePalApplication.getContext()
                .openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName())
                        .append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
