/*
 * Keeps user credentials, bet and spin counters, cached app content and an alert flag as strings
 * in one private SharedPreferences file. Each setter writes through the one shared editor and
 * commits synchronously, and each getter reads straight from the preferences with a fixed default.
 * getInstance returns the first instance it built, so a context passed on later calls is ignored.
 */
package com.galtevio.game.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {

    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Cached instance returned by getInstance; stays null until the first call.
     */
    public static SessionManager sm;

    // Shared preferences file name
    private static final String PREF_NAME = "PRIDEGAME";

    public static final String USER_REG_NO = "USER_REG_NO";
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String BET_NO = "BET_NO";
    public static final String SPIN_NO = "SPIN_NO";
    public static final String APP_CONTENT = "APP_CONTENT";
    public static final String ALERT1 = "ALERT1";

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public static SessionManager getInstance(Context context) {
        if (sm != null)
            return sm;

        sm = new SessionManager(context);
        return sm;
    }


    /**
     * Removes every key in the file, including app content and the alert flag, not only the user
     * entries.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }

    public void setAppContent(String json) {
        editor.putString(APP_CONTENT, json);
        editor.commit();
    }

    public String getAppContent() {
        return pref.getString(APP_CONTENT, null);
    }


    public void setAlert1(String status) {
        editor.putString(ALERT1, status);
        editor.commit();
    }

    public String getAlert1() {
        // Returns "1" until a value has been stored.
        return pref.getString(ALERT1, "1");
    }

    public void setUserSession(String reg_no, String token) {

        editor.putString(USER_REG_NO, reg_no);
        editor.putString(USER_TOKEN, token);
        editor.commit();
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserRegNo() {
        // Both entries are always present; a missing value is stored as null rather than the key
        // being left out.
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(USER_REG_NO, pref.getString(USER_REG_NO, null));
        user.put(USER_TOKEN, pref.getString(USER_TOKEN, null));
        return user;
    }


    public void setSpinSession(String betNumber, String spinNumber) {

        editor.putString(BET_NO, betNumber);
        editor.putString(SPIN_NO, spinNumber);
        editor.commit();
    }


    public HashMap<String, String> getSpinSession() {
        HashMap<String, String> user = new HashMap<String, String>();
        // Absent counters read as "0", so callers get a numeric string before any spin is saved.
        user.put(BET_NO, pref.getString(BET_NO, "0"));
        user.put(SPIN_NO, pref.getString(SPIN_NO, "0"));
        return user;
    }


}
