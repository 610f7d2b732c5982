/*
 * Pairs a status with an optional payload and message. The factories set message only for errors.
 */
package com.torronix.mindricapp.utils

/**
 * isLoadMore defaults to false; only success can set it.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?,val isLoadMore:Boolean =false) {

    companion object {

        fun <T> success( data: T?, isLoadMore: Boolean=false): Resource<T> {
            return Resource(Status.SUCCESS, data, null,isLoadMore)
        }

        fun <T> error( msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading( data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

    }

}
