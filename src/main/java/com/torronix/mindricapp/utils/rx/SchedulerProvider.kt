package com.torronix.mindricapp.utils.rx

/**
 * Provided per activity by ActivityModule; nothing reads from it yet.
 */
class SchedulerProvider
