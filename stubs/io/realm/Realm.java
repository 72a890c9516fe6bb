package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm Java, whose native library runs only on Android devices: one database per
 * process that keeps the objects in memory and answers the app's queries. Every committed
 * transaction saves all objects as JSON in the app's files folder, and init loads them back.
 */
public class Realm {

    private static final String FILE_NAME = "default.realm.json";
    private static final Gson GSON = new Gson();
    private static final Realm DEFAULT_INSTANCE = new Realm();

    private final Map<Class<? extends RealmObject>, List<RealmObject>> mObjects = new LinkedHashMap<>();
    private File mFile;

    public static void init(Context context) {
        DEFAULT_INSTANCE.load(new File(context.getFilesDir(), FILE_NAME));
    }

    public static Realm getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> modelClass) {
        // The query filters a copy of the list taken at this moment, so objects created afterwards
        // are not seen by it, unlike Realm's live queries and results.
        return new RealmQuery<>((List<E>) new ArrayList<>(objectsOf(modelClass)));
    }

    /**
     * Changes apply to the objects at once; commitTransaction saves them.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        save();
    }

    /**
     * Realm throws when no transaction is open or when the primary key is already in use, but this
     * stub checks neither, so a repeated key adds a second object with that key.
     */
    public <E extends RealmObject> E createObject(Class<E> modelClass, Object primaryKeyValue) {
        try {
            E object = modelClass.newInstance();
            primaryKeyField(modelClass).set(object, primaryKeyValue);
            object.realm = this;
            objectsOf(modelClass).add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    void remove(RealmObject object) {
        objectsOf(object.getClass()).remove(object);
        object.realm = null;
    }

    Set<Class<? extends RealmObject>> modelClasses() {
        return mObjects.keySet();
    }

    private List<RealmObject> objectsOf(Class<? extends RealmObject> modelClass) {
        List<RealmObject> objects = mObjects.get(modelClass);
        if (objects == null) {
            objects = new ArrayList<>();
            mObjects.put(modelClass, objects);
        }
        return objects;
    }

    static Field primaryKeyField(Class<?> modelClass) {
        for (Field field : modelClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(modelClass.getName() + " has no @PrimaryKey field");
    }

    static Object readField(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no field " + fieldName, e);
        }
    }

    private void load(File file) {
        mFile = file;
        mObjects.clear();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            JsonObject stored = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
                Class<? extends RealmObject> modelClass = Class.forName(entry.getKey()).asSubclass(RealmObject.class);
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    RealmObject object = GSON.fromJson(element, modelClass);
                    object.realm = this;
                    objectsOf(modelClass).add(object);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void save() {
        JsonObject stored = new JsonObject();
        for (Map.Entry<Class<? extends RealmObject>, List<RealmObject>> entry : mObjects.entrySet()) {
            JsonArray objects = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                objects.add(GSON.toJsonTree(object));
            }
            stored.add(entry.getKey().getName(), objects);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mFile), "UTF-8")) {
            GSON.toJson(stored, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + mFile, e);
        }
    }
}
