package com.torronix.mindricapp.utils

/**
 * Used where status is required viz loading,success and error.
 */
enum class Status {
    /**
     * Only SUCCESS results can carry isLoadMore set to true.
     */
    SUCCESS,
    ERROR,
    LOADING
}
