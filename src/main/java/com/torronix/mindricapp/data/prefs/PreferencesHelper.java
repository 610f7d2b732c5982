/*
 * Declares the key-value settings store that the app reads and writes for session, user, location,
 * payment and token state. The setters for login mode and payment mode take enums, but the
 * matching getters return int codes, so callers compare the result against the enum's type value.
 * logoutUser reports whether the store was cleared; every other setter returns nothing.
 */
package com.torronix.mindricapp.data.prefs;

import com.torronix.mindricapp.data.enums.LoggedInMode;
import com.torronix.mindricapp.data.enums.PaymentMethodType;

public interface PreferencesHelper {

  boolean logoutUser();

  void setUserLoggedIn(LoggedInMode mode);

  void setCurrentAddressName(String addressName);

  String getCurrentAddressName();

  void setCurrentLat(String lat);

  String getCurrentLat();

  void setCurrentLon(String lon);

  String getCurrentLon();

  String getUserName();

  void setUserName(String userName);

  int getUserLoggedInMode();

  int getUserPaymentMode();

  void setUserPaymentMode(PaymentMethodType paymentMode);

  String getUserId();

  void setUserId(String id);

  boolean isFirstTime();

  void setFirstTime(boolean firstTime);

  boolean isInitialDataSet();

  void setInitialDataSet(boolean initialDataSet);

  String getBuyerType();

  void setBuyerType(String buyerType);

  boolean isBoarded();

  void setBoarded(boolean boarded);

  void setAgentName(String agentName);

  String getAgentName();

  void setToken(String token);

  String getToken();

  void setTokenTime(Long tokenTime);

  Long getTokenTime();

  void setUserEmail(String email);

  String getUserEmail();

  void setAgentId(int agentId);

  int getAgentId();

  void setClientId(int clientId);

  int getClientId();
}
