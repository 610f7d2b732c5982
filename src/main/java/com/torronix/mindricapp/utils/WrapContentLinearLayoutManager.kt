package com.torronix.mindricapp.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager for lists that wrap their content; LinearLayoutItemGridCV declares one.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context)
