/*
 * Adds API-header updates and logout to preference access for the rest of the app.
 */
package com.torronix.mindricapp.data;

import androidx.annotation.Nullable;

import com.torronix.mindricapp.data.prefs.PreferencesHelper;

public interface DataManager extends PreferencesHelper {

  void updateApiHeader(@Nullable Long userId, @Nullable String accessToken);

  void setUserAsLoggedOut();
}
