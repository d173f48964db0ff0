// Stand-in for the LitePal ORM's org.litepal.LitePal (not served by the registry): a small
// object-relational mapper over android.database.sqlite. Each LitePalSupport subclass is a table
// named after the class, with an integer id key and one column per stored field (strings, numbers,
// booleans; lists of strings or numbers as a JSON array). Tables are created, and missing columns
// added, on first use. Conditions are a where clause followed by its arguments, which are always
// bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database file name and version are fixed here rather than read from litepal.xml. Tables are
 * also made per class when it is first used. LitePal instead creates the tables of the classes
 * listed in that file and changes them when its version is raised.
 */
public class LitePal {

    private static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    /**
     * Remembers the application context; the database is opened on first use. A new application
     * context (a new process under test) starts over with its own database.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // LitePal's initialize only keeps the context. Here, a different application context also
        // closes the open database and forgets the tables already made.
        if (app != LitePal.context) {
            if (helper != null) {
                helper.close();
                helper = null;
            }
            tables.clear();
            LitePal.context = app;
        }
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** isEager would load associated models too; the models here have none. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return new FluentQuery().find(modelClass, isEager);
    }

    /** Deletes the rows matching the conditions (all rows without conditions); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        Table table = table(modelClass);
        return table.delete(clause(conditions), arguments(conditions));
    }

    /** Sets the given columns on the rows matching the conditions; returns how many rows changed. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        Table table = table(modelClass);
        return table.update(values, clause(conditions), arguments(conditions));
    }

    /** Saves every model in one transaction. Returns false if any of them was not stored. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = database();
        boolean all = true;
        db.beginTransaction();
        try {
            for (T model : collection) {
                // A model whose save returns false is skipped, and the rest are still committed.
                // LitePal instead rolls the whole batch back when one save fails.
                if (!model.save()) {
                    all = false;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return all;
    }

    static String clause(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return null;
        }
        return conditions[0];
    }

    static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made per model class on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The table of a model class, created (or given its missing columns) on first use. */
    public static synchronized Table table(Class<?> modelClass) {
        Table table = tables.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            table.create(database());
            tables.put(modelClass, table);
        }
        return table;
    }

    /** A query built from where/order/limit, run by find, findFirst or count. */
    public static class FluentQuery {
        private String[] conditions;
        private String orderBy;
        private String limit;

        FluentQuery() {
        }

        public FluentQuery where(String... conditions) {
            this.conditions = conditions;
            return this;
        }

        public FluentQuery order(String column) {
            this.orderBy = column;
            return this;
        }

        public FluentQuery limit(int value) {
            this.limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return table(modelClass).query(clause(conditions), arguments(conditions), orderBy, limit);
        }

        public <T> List<T> find(Class<T> modelClass, boolean isEager) {
            return find(modelClass);
        }

        public <T> T findFirst(Class<T> modelClass) {
            String first = limit != null ? limit : "1";
            List<T> list = table(modelClass).query(clause(conditions), arguments(conditions),
                    orderBy != null ? orderBy : "id asc", first);
            return list.isEmpty() ? null : list.get(0);
        }

        public int count(Class<?> modelClass) {
            Table table = table(modelClass);
            String sql = "SELECT COUNT(*) FROM " + table.name
                    + (clause(conditions) != null ? " WHERE " + clause(conditions) : "");
            try (Cursor cursor = database().rawQuery(sql, arguments(conditions))) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }
    }

    /** The mapping of one model class to its table. */
    public static class Table {
        final Class<?> modelClass;
        final String name;
        final List<Field> fields = new ArrayList<>();
        final Set<String> uniqueColumns = new HashSet<>();
        Field idField;
        private static Field baseObjIdField;

        Table(Class<?> modelClass) {
            this.modelClass = modelClass;
            this.name = modelClass.getSimpleName();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    if (sqlType(field) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getName().equalsIgnoreCase("id")
                            && (field.getType() == long.class || field.getType() == int.class
                            || field.getType() == Long.class || field.getType() == Integer.class)) {
                        idField = field;
                        continue;
                    }
                    fields.add(field);
                    // Only unique is read from @Column. LitePal also honours ignore, nullable and
                    // defaultValue, so a field marked ignore is still stored here.
                    Column column = field.getAnnotation(Column.class);
                    if (column != null && column.unique()) {
                        uniqueColumns.add(field.getName());
                    }
                }
            }
        }

        void create(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex).toLowerCase());
                }
            }
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + field.getName() + " " + sqlType(field));
                }
            }
            for (String column : uniqueColumns) {
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + name + "_" + column + "_unique ON "
                        + name + " (" + column + ")");
            }
        }

        public long insert(ContentValues values) {
            return database().insert(name, null, values);
        }

        public int update(ContentValues values, String whereClause, String... whereArgs) {
            return database().update(name, values, whereClause, whereArgs);
        }

        public int delete(String whereClause, String... whereArgs) {
            return database().delete(name, whereClause, whereArgs);
        }

        /** The object's stored fields as column values. */
        public ContentValues toValues(Object model) {
            ContentValues values = new ContentValues();
            try {
                for (Field field : fields) {
                    Object value = field.get(model);
                    String column = field.getName();
                    if (value == null) {
                        values.putNull(column);
                    } else if (value instanceof Collection) {
                        // A collection goes into one JSON text column of the model's own table.
                        // LitePal keeps a collection of strings or numbers in a separate table
                        // linked by the owner's id.
                        values.put(column, new JSONArray((Collection<?>) value).toString());
                    } else if (value instanceof Boolean) {
                        values.put(column, (Boolean) value ? 1 : 0);
                    } else if (value instanceof Character) {
                        values.put(column, value.toString());
                    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                        values.put(column, ((Number) value).intValue());
                    } else if (value instanceof Long) {
                        values.put(column, (Long) value);
                    } else if (value instanceof Float || value instanceof Double) {
                        values.put(column, ((Number) value).doubleValue());
                    } else if (value instanceof byte[]) {
                        values.put(column, (byte[]) value);
                    } else {
                        values.put(column, value.toString());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        <T> List<T> query(String whereClause, String[] whereArgs, String orderBy, String limit) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = database().query(name, null, whereClause, whereArgs, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    list.add(this.<T>fromCursor(cursor));
                }
            }
            return list;
        }

        @SuppressWarnings("unchecked")
        private <T> T fromCursor(Cursor cursor) {
            try {
                Object model = newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                baseObjIdField().setLong(model, id);
                if (idField != null) {
                    Class<?> type = idField.getType();
                    if (type == long.class || type == Long.class) {
                        idField.set(model, id);
                    } else {
                        idField.set(model, (int) id);
                    }
                }
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0) {
                        continue;
                    }
                    Object value = readValue(cursor, index, field);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(model, value);
                    }
                }
                return (T) model;
            } catch (ReflectiveOperationException | JSONException e) {
                throw new IllegalStateException("Cannot load a " + modelClass.getName() + " row", e);
            }
        }

        private static Field baseObjIdField() throws NoSuchFieldException {
            if (baseObjIdField == null) {
                Field field = LitePalSupport.class.getDeclaredField("baseObjId");
                field.setAccessible(true);
                baseObjIdField = field;
            }
            return baseObjIdField;
        }

        /**
         * The model is built with its no-argument constructor, or else the constructor with the
         * fewest parameters, given empty values; the stored fields are then set from the row.
         */
        private Object newInstance() throws ReflectiveOperationException {
            Constructor<?> chosen = null;
            for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
                if (constructor.isSynthetic()) {
                    continue;
                }
                if (chosen == null || constructor.getParameterTypes().length < chosen.getParameterTypes().length) {
                    chosen = constructor;
                }
            }
            if (chosen == null) {
                throw new InstantiationException("No constructor for " + modelClass.getName());
            }
            chosen.setAccessible(true);
            Class<?>[] types = chosen.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = emptyValue(types[i]);
            }
            return chosen.newInstance(args);
        }

        private static Object emptyValue(Class<?> type) {
            if (type == String.class || type == CharSequence.class) return "";
            if (type == int.class || type == Integer.class) return 0;
            if (type == long.class || type == Long.class) return 0L;
            if (type == short.class || type == Short.class) return (short) 0;
            if (type == byte.class || type == Byte.class) return (byte) 0;
            if (type == float.class || type == Float.class) return 0f;
            if (type == double.class || type == Double.class) return 0d;
            if (type == boolean.class || type == Boolean.class) return false;
            if (type == char.class || type == Character.class) return ' ';
            if (type.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
            if (type.isAssignableFrom(HashSet.class)) return new HashSet<>();
            return null;
        }

        private static Object readValue(Cursor cursor, int index, Field field) throws JSONException {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                return null;
            }
            if (type == String.class) return cursor.getString(index);
            if (type == int.class || type == Integer.class) return cursor.getInt(index);
            if (type == long.class || type == Long.class) return cursor.getLong(index);
            if (type == short.class || type == Short.class) return cursor.getShort(index);
            if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
            if (type == float.class || type == Float.class) return cursor.getFloat(index);
            if (type == double.class || type == Double.class) return cursor.getDouble(index);
            if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
            if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                return s.isEmpty() ? ' ' : s.charAt(0);
            }
            if (type == byte[].class) return cursor.getBlob(index);
            if (Collection.class.isAssignableFrom(type)) {
                Class<?> element = elementType(field);
                JSONArray array = new JSONArray(cursor.getString(index));
                Collection<Object> collection = Set.class.isAssignableFrom(type) ? new HashSet<>() : new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    collection.add(element(array, i, element));
                }
                return collection;
            }
            return null;
        }

        private static Object element(JSONArray array, int i, Class<?> element) throws JSONException {
            if (array.isNull(i)) return null;
            if (element == Integer.class) return array.getInt(i);
            if (element == Long.class) return array.getLong(i);
            if (element == Short.class) return (short) array.getInt(i);
            if (element == Byte.class) return (byte) array.getInt(i);
            if (element == Float.class) return (float) array.getDouble(i);
            if (element == Double.class) return array.getDouble(i);
            if (element == Boolean.class) return array.getBoolean(i);
            return array.getString(i);
        }

        private static Class<?> elementType(Field field) {
            Type generic = field.getGenericType();
            if (generic instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
                if (args.length == 1 && args[0] instanceof Class) {
                    return (Class<?>) args[0];
                }
            }
            return String.class;
        }

        /** The column type of a stored field, or null for a field that is not stored. */
        private static String sqlType(Field field) {
            // A java.util.Date field gets no column type here, so it is left out of the table.
            // LitePal stores it as a number.
            Class<?> type = field.getType();
            if (type == String.class || type == char.class || type == Character.class) return "TEXT";
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class) return "INTEGER";
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
            if (type == byte[].class) return "BLOB";
            if (Collection.class.isAssignableFrom(type)) {
                Class<?> element = elementType(field);
                if (element == String.class || Number.class.isAssignableFrom(element) || element == Boolean.class) {
                    return "TEXT";
                }
            }
            return null;
        }
    }
}
