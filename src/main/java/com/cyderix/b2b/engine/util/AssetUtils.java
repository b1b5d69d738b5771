/*
 * Reads text files bundled in the app's assets and turns them into org.json values or Gson-mapped
 * objects. Each reader has two overloads: one takes a Context, and the other uses the static
 * context stored by setAppContext and throws if none was set. Data moves from readAssetText to
 * readAssetJsonArray or readAssetJsonObject, then to parseList or parseObject. I/O and org.json
 * failures are printed and give a null result instead of propagating.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetUtils {

    /**
     * Set by setAppContext and read by every overload without a Context parameter; those overloads
     * throw RuntimeException while it is still null.
     */
    private static Context appContext;

    public static String getDownloadDirPath() {
        // The trailing slash lets callers append a file name directly.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
    }


    public static void setAppContext(Context context) {
        appContext = context;
    }


    public static String readAssetText(Context context, String fileName) {
        String result = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; a missing asset or read error is printed and the method returns null.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


    public static String readAssetText(String fileName) {

        if (appContext == null) {
            throw new RuntimeException("Context is null");
        }

        return readAssetText(appContext, fileName);
    }


    public static JSONArray readAssetJsonArray(String fileName) {

        if (appContext == null) {
            throw new RuntimeException("Context is null");
        }

        return readAssetJsonArray(appContext, fileName);
    }


    public static JSONArray readAssetJsonArray(Context context, String fileName) {
        String jsonText = readAssetText(context, fileName);

        JSONArray jsonArray = null;
        try {
            // Null text comes from a failed read; in that case parsing is skipped and null is
            // returned, with no exception.
            if (jsonText != null) {
                jsonArray = new JSONArray(jsonText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }


    public static JSONObject readAssetJsonObject(String fileName) {

        if (appContext == null) {
            throw new RuntimeException("Context is null");
        }

        return readAssetJsonObject(appContext, fileName);
    }

    public static JSONObject readAssetJsonObject(Context context, String fileName) {
        String jsonText = readAssetText(context, fileName);

        JSONObject jsonObject = null;
        try {
            // Malformed JSON is printed and gives a null result.
            jsonObject = new JSONObject(jsonText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static <T> List<T> readAssetList(String name, Class<T> classe) {
        JSONArray jsonArray = readAssetJsonArray(name);

        return parseList(jsonArray, classe);
    }

    public static <T> List<T> readAssetList(Context context, String name, Class<T> classe) {
        JSONArray jsonArray = readAssetJsonArray(context, name);

        return parseList(jsonArray, classe);
    }

    public static <T> T readAssetObject(String name, Class<T> classe) {
        JSONObject jsonObject = readAssetJsonObject(name);

        return parseObject(jsonObject, classe);
    }

    public static <T> T readAssetObject(Context context, String name, Class<T> classe) {
        JSONObject jsonObject = readAssetJsonObject(context, name);

        return parseObject(jsonObject, classe);
    }


    public static <T> List<T> parseList(JSONArray jsonArray, Class<T> classe) {
        // A null array, such as one from a missing asset, gives an empty list, never null.
        List<T> result = new ArrayList<T>();
        if (jsonArray == null) {
            return result;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An element that is not a JSON object throws JSONException here and is skipped,
                // so the list can be shorter than the array.
                JSONObject object = jsonArray.getJSONObject(i);

                // Each object is written back to text and mapped by Gson onto classe.
                T t = new Gson().fromJson(object.toString(), classe);
                result.add(t);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    public static <T> T parseObject(JSONObject jsonObject, Class<T> classe) {
        // jsonObject must be non-null, because toString is called on it directly.
        T t = new Gson().fromJson(jsonObject.toString(), classe);

        return t;
    }
}
