package com.torronix.mindricapp.data;

import com.torronix.mindricapp.data.prefs.PreferencesHelper;

/**
 * Adds session operations on top of the inherited preference accessors.
 */
public interface DataManager extends PreferencesHelper {

  void updateApiHeader(Long userId, String accessToken);

  void setUserAsLoggedOut();
}
