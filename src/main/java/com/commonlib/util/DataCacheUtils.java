package com.commonlib.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps lists of data between runs, one list per element class, as JSON in the app's preferences.
 */
public class DataCacheUtils {
    private static final String PREFS = "data_cache";

    /**
     * The list saved for the class, or null when none is.
     */
    public static <T> List<T> readCacheList(Context context, Class<T> cls) {
        // The key is the element class's full name. The type token rebuilds List of that class, so
        // Gson gives elements of that class rather than maps.
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(cls.getName(), null);
        return json == null ? null : new Gson().<List<T>>fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Saves the list under its elements' class, in place of the one saved before; an empty list
     * saves nothing.
     */
    public static <T> void saveCacheList(Context context, List<T> list) {
        // A null or empty list leaves the list saved before in place.
        if (list != null && !list.isEmpty()) {
            // The key comes from the first element's runtime class, so a list of a subclass is
            // stored under the subclass's name. apply() writes in the background.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(list.get(0).getClass().getName(), new Gson().toJson(list)).apply();
        }
    }

    public static void deleteList(Context context, Class<?> cls) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(cls.getName()).apply();
    }
}
