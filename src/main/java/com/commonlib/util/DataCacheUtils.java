package com.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists on the device, one list per element class, as JSON in shared preferences.
 */
public class DataCacheUtils {
    private static final String PREFS = "data_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The list kept for cls, or null when none is kept. */
    public static <T> List<T> getList(Context context, Class<T> cls) {
        String json = prefs(context).getString(cls.getName(), null);
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /** Keeps list in place of the one kept for its elements' class; an empty list keeps nothing. */
    public static <T> void saveList(Context context, List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        JsonArray array = new Gson().toJsonTree(list).getAsJsonArray();
        prefs(context).edit().putString(list.get(0).getClass().getName(), array.toString()).apply();
    }

    public static void deleteList(Context context, Class<?> cls) {
        prefs(context).edit().remove(cls.getName()).apply();
    }
}
