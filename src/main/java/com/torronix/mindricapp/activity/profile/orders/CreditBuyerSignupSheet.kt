package com.torronix.mindricapp.activity.profile.orders
