/*
 * Persists session and profile settings in one private SharedPreferences file whose name is
 * injected, with a key constant for each value. Each setter opens its own editor and applies the
 * change asynchronously. Each getter reads with a fixed default, so unset values come back as
 * empty strings, -1 ids, the not-logged-in mode or the cash payment code. logoutUser is the only
 * operation that wipes the whole file and the only synchronous write; afterwards it reseeds the
 * logged-out mode and the boarded flag.
 */
package com.torronix.mindricapp.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.torronix.mindricapp.data.enums.LoggedInMode;
import com.torronix.mindricapp.data.enums.PaymentMethodType;
import com.torronix.mindricapp.di.ApplicationContext;
import com.torronix.mindricapp.di.PreferenceInfo;

import java.util.Date;

import javax.inject.Inject;

public class PreferencesManager implements PreferencesHelper {

  private final SharedPreferences mPrefs;
  private final Context mAppContext;

  private static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
  private static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
  private static final String PREF_KEY_CURRENT_MOBILE = "PREF_KEY_CURRENT_MOBILE";
  public static final String PREF_KEY_CURRENT_ADDRESS = "PREF_KEY_CURRENT_ADDRESS";
  public static final String PREF_KEY_CURRENT_LAT = "PREF_KEY_CURRENT_LAT";
  public static final String PREF_KEY_CURRENT_LONG = "PREF_KEY_CURRENT_LONG";
  private static final String PREF_KEY_USER_PROFILE_PIC_URL =
      "PREF_KEY_USER_PROFILE_PIC_URL";
  private static final String PREF_KEY_USER_LOGGED_IN_MODE =
      "PREF_KEY_LOGGED_IN_MODE";
  private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
  public static final String PREF_KEY_PAYMENT_METHOD = "PREF_KEY_PAYMENT_METHOD";
  private static final String PREF_KEY_FIRST_TIME = "PREF_KEY_FIRST_TIME";
  public static final String PREF_KEY_INITIAL_DATA = "PREF_KEY_INITIAL_DATA";
  public static final String PREF_KEY_BUYER_TYPE = "PREF_KEY_BUYER_TYPE";
  private static final String PREF_KEY_BOARDED = "PREF_KEY_BOARDED";
  private static final String PREF_KEY_AGENT_NAME = "PREF_KEY_AGENT_NAME";
  private static final String PREF_KEY_COACH_MARK = "PREF_KEY_COACH_MARK";
  public static final String PREF_KEY_TOKEN = "PREF_KEY_TOKEN";
  public static final String PREF_KEY_TOKEN_LAST_GEN_DATE = "PREF_KEY_TOKEN_LAST_GEN_DATE";
  public static final String PREF_KEY_AGENT_ID = "PREF_KEY_AGENT_ID";
  public static final String PREF_KEY_CLIENT_ID="PREF_KEY_CLIENT_ID";


  /**
   * MODE_PRIVATE limits the file to the calling app, and the injected name picks which file is
   * used, so two different names give two independent stores.
   */
  @Inject
  public PreferencesManager(@ApplicationContext Context context,
                            @PreferenceInfo String prefFileName) {
    mPrefs = context.getSharedPreferences(prefFileName,
        Context.MODE_PRIVATE);
    mAppContext = context;
  }

  @Override
  public boolean logoutUser() {
    // clear followed by commit runs synchronously and returns false if the write fails; in that
    // case nothing is reseeded and false is returned.
    boolean retVal = mPrefs.edit()
        .clear()
        .commit();
    // After a successful clear, every getter would fall back to its default. These writes store
    // the logged-out mode instead of not-logged-in and keep isBoarded true, so for example
    // getAgentId then returns -1 while isBoarded returns true.
    if (retVal) {
      mPrefs.edit()
          .putInt(PREF_KEY_USER_LOGGED_IN_MODE, LoggedInMode.LOGGED_IN_MODE_LOGOUT.getType())
          .apply();
      mPrefs.edit()
          .putBoolean(PREF_KEY_BOARDED, true)
          .apply();
    }
    return retVal;
  }

  @Override
  public void setCurrentAddressName(String addressName) {
    mPrefs.edit()
        .putString(PREF_KEY_CURRENT_ADDRESS, addressName)
        .apply();
  }

  @Override
  public String getCurrentAddressName() {
    // Returns an empty string, not null, until an address name has been stored.
    return mPrefs.getString(PREF_KEY_CURRENT_ADDRESS, "");
  }
  @Override
  public void setCurrentLat(String lat) {
    // Coordinates are stored as strings, so callers must parse them; an unset value reads back as
    // an empty string, which does not parse as a number.
    mPrefs.edit()
        .putString(PREF_KEY_CURRENT_LAT, lat)
        .apply();
  }

  @Override
  public String getCurrentLat() {
    return mPrefs.getString(PREF_KEY_CURRENT_LAT, "");
  }
  @Override
  public void setCurrentLon(String lon) {
    mPrefs.edit()
        .putString(PREF_KEY_CURRENT_LONG, lon)
        .apply();
  }

  @Override
  public String getCurrentLon() {
    return mPrefs.getString(PREF_KEY_CURRENT_LONG, "");
  }

  @Override
  public String getUserName() {
    return mPrefs.getString(PREF_KEY_CURRENT_USER_NAME, "");
  }

  @Override
  public void setUserName(String userName) {
    mPrefs.edit()
        .putString(PREF_KEY_CURRENT_USER_NAME, userName)
        .apply();
  }

  @Override
  public int getUserLoggedInMode() {
    // A missing key yields the not-logged-in code, which differs from the logged-out code written
    // by logoutUser, so a fresh install and a signed-out user can be told apart.
    return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
        LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN.getType());
  }

  @Override
  public int getUserPaymentMode() {
    // Defaults to the cash code when no payment method has been stored.
    return mPrefs.getInt(PREF_KEY_PAYMENT_METHOD,
            PaymentMethodType.CASH.getType());
  }

  @Override
  public void setUserPaymentMode(PaymentMethodType paymentMode) {
    // Stores only the enum's int code; paymentMode must be non-null, or the getType call throws.
    mPrefs.edit()
            .putInt(PREF_KEY_PAYMENT_METHOD, paymentMode.getType())
            .apply();
  }

  @Override
  public void setUserLoggedIn(LoggedInMode mode) {
    mPrefs.edit()
        .putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType())
        .apply();
  }

  @Override
  public String getUserId() {
    return mPrefs.getString(PREF_KEY_USER_ID, "");
  }

  @Override
  public void setUserId(String id) {
    mPrefs.edit()
            .putString(PREF_KEY_USER_ID, id)
            .apply();
  }

  @Override
  public boolean isFirstTime() {
    // Defaults to true, so both a new install and a store cleared by logoutUser read as first time
    // until setFirstTime(false) is called.
    return mPrefs.getBoolean(PREF_KEY_FIRST_TIME, true);
  }

  @Override
  public void setFirstTime(boolean firstTime){
    mPrefs.edit().putBoolean(PREF_KEY_FIRST_TIME,firstTime).apply();
  }
  @Override
  public boolean isInitialDataSet() {
    // Defaults to false until setInitialDataSet(true) is called, and logoutUser resets it to false
    // by clearing the store.
    return mPrefs.getBoolean(PREF_KEY_INITIAL_DATA, false);
  }

  @Override
  public void setInitialDataSet(boolean initialDataSet) {
    mPrefs.edit().putBoolean(PREF_KEY_INITIAL_DATA, initialDataSet)
        .apply();
  }


  @Override
  public String getBuyerType() {
    return mPrefs.getString(PREF_KEY_BUYER_TYPE, "Cash");
  }

  @Override
  public void setBuyerType(String buyerType) {
    mPrefs.edit().putString(PREF_KEY_BUYER_TYPE, buyerType)
        .apply();
  }

  @Override
  public boolean isBoarded() {
    // Defaults to false on a new install, but logoutUser writes true right after clearing.
    return mPrefs.getBoolean(PREF_KEY_BOARDED, false);
  }

  @Override
  public void setBoarded(boolean boarded) {
    mPrefs.edit().putBoolean(PREF_KEY_BOARDED, boarded)
        .apply();
  }


  @Override
  public void setAgentName(String agentName) {
    mPrefs.edit().putString(PREF_KEY_AGENT_NAME, agentName).apply();
  }

  @Override
  public String getAgentName() {
    return mPrefs.getString(PREF_KEY_AGENT_NAME,"");
  }

  @Override
  public void setToken(String token) {
    mPrefs.edit().putString(PREF_KEY_TOKEN, token).apply();
  }

  @Override
  public String getToken() {
    return mPrefs.getString(PREF_KEY_TOKEN,"");
  }

  @Override
  public void setTokenTime(Long tokenTime) {
    // putLong takes a primitive long, so a null tokenTime throws NullPointerException when it is
    // unboxed.
    mPrefs.edit().putLong(PREF_KEY_TOKEN_LAST_GEN_DATE,tokenTime).apply();
  }

  @Override
  public Long getTokenTime() {
    // When no time is stored, the default is the current time in milliseconds, so an unset token
    // time reads as just generated; an age computed at once comes out near zero.
    return mPrefs.getLong(PREF_KEY_TOKEN_LAST_GEN_DATE,new Date().getTime());
  }

  @Override
  public void setUserEmail(String email) {
    mPrefs.edit()
        .putString(PREF_KEY_CURRENT_USER_EMAIL, email)
        .apply();
  }

  @Override
  public String getUserEmail() {
    return mPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, "");
  }

  @Override
  public void setAgentId(int agentId) {
    mPrefs.edit()
        .putInt(PREF_KEY_AGENT_ID, agentId)
        .apply();
  }

  @Override
  public int getAgentId() {
    // Returns -1 when no agent id is stored, so -1 stands for unset.
    return mPrefs.getInt(PREF_KEY_AGENT_ID, -1);
  }

  @Override
  public void setClientId(int clientId) {
    mPrefs.edit().putInt(PREF_KEY_CLIENT_ID,clientId).apply();
  }

  @Override
  public int getClientId() {
    // Uses the same -1 value as getAgentId when no client id is stored.
    return mPrefs.getInt(PREF_KEY_CLIENT_ID,-1);

  }
}
