/*
 * Scans MainScreen constants in declaration order and returns the first whose menuItemId matches,
 * or null when none does.
 */
@file:JvmName("MainScreenKt")

package com.torronix.mindricapp.activity.main

import androidx.annotation.IdRes

fun getMainScreenForMenuItem(@IdRes menuItemId: Int): MainScreen? {
	for (mainScreen in MainScreen.values()) {
		if (mainScreen.menuItemId == menuItemId) return mainScreen
	}
	return null
}
