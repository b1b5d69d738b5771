/*
 * Receives analytics calls from web page script as a prefixed JSON string and routes them to the
 * Umeng analytics, game-analytics and dplus SDKs. handleCall strips the prefix and parses
 * functionName and arguments. It sends seven known names to dedicated methods and resolves any
 * other name by reflection to a declared method of this class that takes one JSONArray. Every
 * handler reads the static application context that getInstance stores, so getInstance needs a
 * non-null context before calls that use it. Game handlers run the game SDK setup on first use,
 * guarded by a static flag.
 */
package com.cyderix.b2b.engine.analytics;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.dplus.UMADplus;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsAnalyticsBridge {

    /**
     * Only the application context is kept, so replacing it on each getInstance call does not pin
     * a caller's Activity; it stays null until getInstance gets a non-null context.
     */
    private static Context appContext = null;
    /**
     * Set by initGameAgent; each game handler from setPlayerLevel to bonusWithItem checks it so
     * UMGameAgent.init runs before the first game event.
     */
    private static boolean initialized = false;

    private JsAnalyticsBridge() {
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first touched in getInstance, and
     * class initialization runs once, so every call returns the same object.
     */
    private static class SingletonHolder{
        private final static JsAnalyticsBridge INSTANCE = new JsAnalyticsBridge();
    }


    /**
     * 初始化游戏统计SDK
     */
    private void initGameAgent() {
        // Uses whatever appContext getInstance stored, resets the player level to 1 and switches
        // the session scenario to the game type.
        UMGameAgent.init(appContext);
        UMGameAgent.setPlayerLevel(1);
        MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_GAME);

        initialized = true;
    }

    /**
     * A null context keeps the previously stored one, so handleCall's own getInstance(appContext)
     * call leaves it as is; a non-null one replaces it.
     */
    public static JsAnalyticsBridge getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }

        return SingletonHolder.INSTANCE;
    }

    /**
     * @param parameter 格式为 "umanalytics" 加一个分隔字符，其后为
     * {"functionName":"function_name", "arguments":[arg1, arg2, ...,
     * argN]}
     */
    public void handleCall(String parameter, WebView webView) throws Exception {
        // Parameters without the prefix are ignored. substring(12) drops the 11-character prefix
        // plus exactly one separator character, e.g. "umanalytics:{...}" leaves "{...}".
        if (parameter.startsWith("umanalytics")) {
            parameter = parameter.substring(12);

            // Malformed JSON, or a missing functionName or arguments key, throws JSONException out
            // of handleCall to the caller.
            JSONObject jsonObject = new JSONObject(parameter);

            String functionName = jsonObject.getString("functionName");
            JSONArray arguments = jsonObject.getJSONArray("arguments");

            if (functionName.equals("onEvent")) {
                onEvent(arguments);
            }
            else if (functionName.equals("onEventWithLabel")) {
                onEventWithLabel(arguments);
            }
            else if (functionName.equals("onEventWithParameters")) {
                onEventWithParameters(arguments);
            }
            else if (functionName.equals("sendDeviceId")) {
                sendDeviceId(arguments, webView);
            }
            else if (functionName.equals("sendSuperProperty")) {
                sendSuperProperty(arguments, webView);
            }
            else if (functionName.equals("sendSuperProperties")) {
                sendSuperProperties(arguments, webView);
            }
            else if (functionName.equals("clearSuperProperties")) {
                // This handler takes no arguments, so the parsed array is not passed.
                clearSuperProperties();
            }
            else {
                // 其余函数按名称通过反射调用
                Method method = JsAnalyticsBridge.class.getDeclaredMethod(functionName, JSONArray.class);
                // Any other name must match a method declared here with a single JSONArray
                // parameter, e.g. "onPageStart" or "trackWithProperties"; getDeclaredMethod also
                // finds private ones, and no match throws NoSuchMethodException. invoke reaches
                // the private method because the caller is this same class, and exceptions thrown
                // inside it arrive wrapped in InvocationTargetException.
                method.invoke(JsAnalyticsBridge.getInstance(appContext), arguments);
            }
        }
    }

    /**
     * Calls the JavaScript function named in arguments[0] with the device ID as a quoted string.
     * Any failure, such as a missing argument or a refused TelephonyManager query, is caught and
     * not reported, so the page gets no callback.
     */
    private void sendDeviceId(JSONArray arguments, WebView webView) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            String javascriptMethod = arguments.getString(0);
            // E.g. method "cb" and ID "123" load javascript:cb('123').
            webView.loadUrl("javascript:" + javascriptMethod + "('" + deviceId
                    + "')");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Looks up the super property named in arguments[1] and passes it to the callback in
     * arguments[0]. The cast needs a String value; any other type throws ClassCastException, which
     * the catch absorbs. A null value is concatenated as the text null, giving cb('null').
     */
    private void sendSuperProperty(JSONArray arguments, WebView webView) {
        try {
            String javascriptMethod = arguments.getString(0);
            String property = arguments.getString(1);
            String value = (String) UMADplus.getSuperProperty(appContext,
                    property);
            webView.loadUrl("javascript:" + javascriptMethod + "('" + value
                    + "')");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Passes the whole super-property set from getSuperProperties to the callback in arguments[0],
     * in the same javascript:fn('...') form; errors are absorbed.
     */
    private void sendSuperProperties(JSONArray arguments, WebView webView) {
        try {
            String result = UMADplus.getSuperProperties(appContext);
            String javascriptMethod = arguments.getString(0);
            webView.loadUrl("javascript:" + javascriptMethod + "('" + result
                    + "')");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Plain and labelled events go through EventReporter, not straight to an SDK class like the
     * handlers below.
     */
    private void onEvent(JSONArray arguments) throws JSONException {
        String event = arguments.getString(0);
        com.cyderix.b2b.engine.util.analytics.EventReporter.onEvent(appContext, event);
    }

    private void onEventWithLabel(JSONArray arguments) throws JSONException {
        String event = arguments.getString(0);
        String label = arguments.getString(1);

        com.cyderix.b2b.engine.util.analytics.EventReporter.onEvent(appContext, event, label);
    }

    /**
     * Copies only Integer and String values into a string map; Long, Double, Boolean, nested
     * objects and JSONObject.NULL are dropped, e.g. {"n":3,"s":"a","f":1.5} yields {n=3, s=a}.
     */
    private void onEventWithParameters(JSONArray arguments) throws JSONException {
        String event = arguments.getString(0);
        JSONObject parameters = arguments.getJSONObject(1);

        Map<String, String> properties = new HashMap<String, String>();
        Iterator<String> keyIterator = parameters.keys();
        while(keyIterator.hasNext()) {
            String key = String.valueOf(keyIterator.next());

            Object object = parameters.get(key);
            if (object instanceof Integer) {
                properties.put(key, String.valueOf(object));
            }
            else if (object instanceof String) {
                properties.put(key, (String) object);
            }
        }

        com.cyderix.b2b.engine.util.analytics.EventReporter.onEvent(appContext, event, properties);
    }

    /**
     * Reached only through reflection. Filters the map the same way as onEventWithParameters and
     * reads arguments[2] as the int value passed with the event.
     */
    private void onEventValue(JSONArray arguments) throws JSONException {
        String event = arguments.getString(0);
        JSONObject parameters = arguments.getJSONObject(1);

        Map<String, String> properties = new HashMap<String, String>();
        Iterator<String> keyIterator = parameters.keys();
        while(keyIterator.hasNext()) {
            String key = String.valueOf(keyIterator.next());

            Object object = parameters.get(key);
            if (object instanceof Integer) {
                properties.put(key, String.valueOf(object));
            }
            else if (object instanceof String) {
                properties.put(key, (String) object);
            }
        }

        int value = arguments.getInt(2);
        MobclickAgent.onEventValue(appContext, event, properties, value);
    }

    /**
     * Reflection-only handlers from here on: each method name is the functionName the page sends,
     * so renaming one or changing its parameter list breaks that call at runtime with
     * NoSuchMethodException.
     */
    private void onPageStart(JSONArray arguments) throws JSONException {
        MobclickAgent.onPageStart(arguments.getString(0));
    }

    private void onPageEnd(JSONArray arguments) throws JSONException {
        MobclickAgent.onPageEnd(arguments.getString(0));
    }

    private void onProfileSignIn(JSONArray arguments) throws JSONException {
        MobclickAgent.onProfileSignIn(arguments.getString(0));
    }

    private void onProfileSignInWithId(JSONArray arguments) throws JSONException {
        MobclickAgent.onProfileSignIn(arguments.getString(0), arguments.getString(1));
    }

    /**
     * arguments is unused but must stay in the signature for the one-JSONArray reflection lookup.
     */
    private void onProfileSignOff(JSONArray arguments) throws JSONException {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * On the first game call initGameAgent sets the level to 1, and the line below then overwrites
     * it with arguments[0].
     */
    private void setPlayerLevel(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.setPlayerLevel(arguments.getInt(0));
    }

    private void startLevel(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.startLevel(arguments.getString(0));
    }

    private void failLevel(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.failLevel(arguments.getString(0));
    }

    private void finishLevel(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.finishLevel(arguments.getString(0));
    }

    private void exchange(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        // Reads five entries by position as double, String, double, int, String; a missing or
        // non-convertible entry throws JSONException before the UMGameAgent call.
        UMGameAgent.exchange(arguments.getDouble(0), arguments.getString(1), arguments.getDouble(2), arguments.getInt(3), arguments.getString(4));
    }

    private void pay(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.pay(arguments.getDouble(0), arguments.getDouble(1), arguments.getInt(2));
    }

    /**
     * pay and payWithItem map onto two overloads of UMGameAgent.pay told apart by argument count
     * and types; bonus and bonusWithItem do the same for bonus.
     */
    private void payWithItem(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.pay(arguments.getDouble(0), arguments.getString(1), arguments.getInt(2), arguments.getDouble(3), arguments.getInt(4));
    }

    private void buy(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.buy(arguments.getString(0), arguments.getInt(1), arguments.getDouble(2));
    }

    private void use(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.use(arguments.getString(0), arguments.getInt(1), arguments.getDouble(2));
    }

    private void bonus(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.bonus(arguments.getDouble(0), arguments.getInt(1));
    }

    private void bonusWithItem(JSONArray arguments) throws JSONException {
        if (!initialized) {
            initGameAgent();
        }

        UMGameAgent.bonus(arguments.getString(0), arguments.getInt(1), arguments.getDouble(2), arguments.getInt(3));
    }

    private void track(JSONArray arguments) throws JSONException {
        String event = arguments.getString(0);
        UMADplus.track(appContext, event);
    }

    /**
     * Unlike onEventWithParameters, every value is kept as its parsed type, including nested
     * JSONObject, JSONArray and JSONObject.NULL.
     */
    private void trackWithProperties(JSONArray arguments) throws JSONException {
        String event = arguments.getString(0);
        JSONObject properties = arguments.getJSONObject(1);

        Map<String, Object> values = new HashMap<String, Object>();
        Iterator<String> keyIterator = properties.keys();
        while(keyIterator.hasNext()) {
            String key = String.valueOf(keyIterator.next());
            Object object = properties.get(key);
            values.put(key, object);
        }
        UMADplus.track(appContext, event, values);
    }

    private void registerSuperProperty(JSONArray arguments) throws JSONException {
        String property = arguments.getString(0);
        String value = arguments.getString(1);

        // getString turns non-string JSON values into text, so a number 5 is registered as "5".
        UMADplus.registerSuperProperty(appContext, property, value);
    }

    private void unregisterSuperProperty(JSONArray arguments) throws JSONException {
        String property = arguments.getString(0);
        UMADplus.unregisterSuperProperty(appContext, property);
    }

    private void clearSuperProperties() throws JSONException {
        UMADplus.clearSuperProperties(appContext);
    }

    /**
     * arguments[0] must itself be a JSON array of event names; each element is read with
     * getString, and an empty array passes an empty list.
     */
    private void setFirstLaunchEvent(JSONArray arguments) throws JSONException {
        JSONArray events = arguments.getJSONArray(0);
        List<String> eventList = new ArrayList<String>();
        for (int index=0; index<events.length(); index++) {
            eventList.add(events.getString(index));
        }
        UMADplus.setFirstLaunchEvent(appContext, eventList);
    }
}
