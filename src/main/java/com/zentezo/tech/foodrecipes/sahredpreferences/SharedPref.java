/*
 * Wraps one private SharedPreferences file named "SettingsPref" with typed getters and setters for
 * app settings such as alarm state, device size, database version, language, purchase status and
 * the rating prompt. The constructor opens the file and creates a single editor that every setter
 * reuses. Each setter writes one key and commits at once, so a later getter sees the value.
 * Getters return a fixed default when a key has never been written.
 */
package com.zentezo.tech.foodrecipes.sahredpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    /**
     * These are the values stored under the "AlarmState" key; AlarmRunningState returns NotRunning
     * before any state has been saved.
     */
    public static  String NotRunning  = "notRunning";
    public static  String Running     = "Running"   ;
    public static final String KEY_DB = "db";
    public static final String LANGUAGE = "language";
    public static final String WORD = "word";
    public static final String PURCHASED = "purchased";
    public static final String DEVICE = "device";
    public static final String RATE_US = "rate_us_popup";
    public static final String AD_COUNT="ad_count";
    public static final String FRLANGUAGE="frlanguage";
    public static final String KEYCHECKEDITEMPOSITION = "checkedItemPosition";
Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "SettingsPref";
SharedPreferences pref;
    SharedPreferences.Editor editor;
    public static final String Alarmkey="alarmkey"  ;
    /**
     * The Context is used to open the preferences file; the one editor created here is shared by
     * all setters of this instance.
     */
    public SharedPref(Context context) {
        this._context = context;
        pref = this._context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Reads a literal key rather than one of the constants above, so setAlarmRunningState must use
     * the same spelling to match it.
     */
    public String AlarmRunningState(){
        return pref.getString("AlarmState",NotRunning);
    }
    public void setAlarmRunningState(String key){
        editor.putString("AlarmState",key);
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();
    }
    public void setDevice(String device) {
        editor.putString(DEVICE, device);
        editor.commit();
    }

    public String getDevice() {
      // Returns "small" until setDevice has been called.
      return pref.getString(DEVICE, "small");
    }

    public void setDbVersion(int version) {
        editor.putInt(KEY_DB, version);
        editor.commit();
    }

    public int getDbVersion() {
        return pref.getInt(KEY_DB, 1);
    }

    public void saveCheckPosition(int position) {
        this.editor.putInt(SharedPref.KEYCHECKEDITEMPOSITION, position);
        editor.commit();
    }

    public int getCheckPosition() {
        return pref.getInt(KEYCHECKEDITEMPOSITION, 0);
    }

    /**
     * Only ever stores true, and nothing in this class resets the flag, so getRateUs stays true
     * once this is called.
     */
    public void setRateUs() {
        editor.putBoolean(RATE_US, true);
        editor.commit();
    }
    /**
     * The exit counter is stored under the AD_COUNT key.
     */
    public int getExitCount(){
        return pref.getInt(AD_COUNT,0);
    }

    public void setExitCount(int count){
        editor.putInt(AD_COUNT,count);
        editor.commit();
    }

    public boolean getRateUs() {
        return pref.getBoolean(RATE_US, false);
    }

    public int getLanguage() {
        return pref.getInt(LANGUAGE, 1);
    }

    public void setLanguage(int mode) {
        editor.putInt(LANGUAGE, mode);
        editor.commit();
    }
    public int getword() {
        return pref.getInt(WORD, 1);
    }

    public void setword(int mode) {
        editor.putInt(WORD, mode);
        editor.commit();
    }
    public void setPurchased(boolean mode) {
        editor.putBoolean(PURCHASED, mode);
        editor.commit();
    }

    public boolean getPurchased() {
        return pref.getBoolean(PURCHASED, false);
    }

    public void setfrlanguage(boolean mode) {
        editor.putBoolean(FRLANGUAGE, mode);
        editor.commit();
    }

    public boolean getfrlanguage() {
        return pref.getBoolean(FRLANGUAGE, false);
    }
    public int getAlarm() {
        return pref.getInt(Alarmkey, 0);
    }
    public void setAlarm(int alarm) {
        editor.putInt(Alarmkey, alarm);
        editor.commit();
    }
    public void setSevenAM_Recipe(int alarm) {
        editor.putInt("SevenAM_Recipe", alarm);
        editor.commit();
    }
    /**
     * The default of 5 applies until setSevenAM_Recipe stores a value.
     */
    public int getSevenAM_Recipe() {
        return pref.getInt("SevenAM_Recipe", 5);
    }
    /**
     * Writes to "TwelveAM", the same key getTwelveAM_Recipe reads; that getter returns 10 if
     * nothing has been written.
     */
    public void setTwelveAM_Recepie(int alarm) {
        editor.putInt("TwelveAM", alarm);
        editor.commit();
    }

    public int getTwelveAM_Recipe() {
        return pref.getInt("TwelveAM", 10);
    }
}
