/*
 * Implements DataManager by forwarding each stored session value to the injected
 * PreferencesHelper: address and coordinates, user, agent and client ids, token and token time,
 * buyer type, and the onboarding flags. It adds no caching or validation, so every read returns
 * whatever the helper holds at that moment. The only logic of its own is in updateApiHeader, where
 * the nullable override returns early if either argument is null and otherwise calls the non-null
 * overload. setUserAsLoggedOut is a thin alias for logoutUser.
 */
package com.torronix.mindricapp.data

import android.content.Context

import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.enums.PaymentMethodType
import com.torronix.mindricapp.data.prefs.PreferencesHelper
import com.torronix.mindricapp.di.ApplicationContext

import javax.inject.Inject

class BaseDataManager @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val mPreferencesHelper: PreferencesHelper,
) : DataManager {


    companion object {
        private const val TAG = "BaseDataManager"
    }

    /**
     * Overload for callers that already hold non-null values; the nullable override reaches it
     * only after both null checks pass.
     */
    fun updateApiHeader(userId: Long, accessToken: String) {}

    /**
     * Discards the Boolean from logoutUser, so callers of this method cannot tell whether logout
     * succeeded.
     */
    override fun setUserAsLoggedOut() {
        logoutUser()
    }

    override fun updateApiHeader(userId: Long?, accessToken: String?) {
        // After !!, the non-null overload is the more specific match, so this does not recurse. A
        // null argument returns early without calling that overload.
        if (userId == null || accessToken == null) return
        updateApiHeader(userId!!, accessToken!!)
    }


    override fun setCurrentAddressName(addressName: String?) {
        mPreferencesHelper.setCurrentAddressName(addressName)
    }

    override fun getCurrentAddressName(): String {
        return mPreferencesHelper.getCurrentAddressName()
    }

    override fun setCurrentLat(lat: String?) {
        mPreferencesHelper.setCurrentLat(lat)
    }

    override fun getCurrentLat(): String {
        return mPreferencesHelper.getCurrentLat()
    }

    override fun setCurrentLon(lon: String?) {
        mPreferencesHelper.setCurrentLon(lon)
    }

    override fun getCurrentLon(): String {
        return mPreferencesHelper.getCurrentLon()
    }

    /**
     * Returns the helper's result unchanged.
     */
    override fun logoutUser(): Boolean {
        return mPreferencesHelper.logoutUser()
    }

    override fun getBuyerType(): String {
        return mPreferencesHelper.buyerType
    }

    override fun setBuyerType(buyerType: String?) {
        mPreferencesHelper.buyerType = buyerType
    }

    /**
     * Returns an Int although setUserLoggedIn takes a LoggedInMode; the helper converts between
     * the two.
     */
    override fun getUserLoggedInMode(): Int {
        return mPreferencesHelper.userLoggedInMode
    }

    override fun setUserLoggedIn(mode: LoggedInMode) {
        mPreferencesHelper.setUserLoggedIn(mode)
    }

    /**
     * Same Int form as above, here for the PaymentMethodType passed to setUserPaymentMode.
     */
    override fun getUserPaymentMode(): Int {
        return mPreferencesHelper.userPaymentMode
    }

    override fun setUserPaymentMode(mode: PaymentMethodType?) {
        mPreferencesHelper.setUserPaymentMode(mode)
    }

    /**
     * The id is held as a String here, while updateApiHeader takes it as a Long.
     */
    override fun getUserId(): String {
        return mPreferencesHelper.userId
    }

    override fun setUserId(userId: String) {
        mPreferencesHelper.userId = userId
    }

    override fun getUserName(): String {
        return mPreferencesHelper.userName
    }

    override fun setUserName(userName: String?) {
        mPreferencesHelper.userName = userName
    }

    override fun isFirstTime(): Boolean {
        return mPreferencesHelper.isFirstTime
    }

    override fun setFirstTime(firstTime: Boolean) {
        mPreferencesHelper.isFirstTime = firstTime
    }

    override fun isInitialDataSet(): Boolean {
        return mPreferencesHelper.isInitialDataSet()
    }

    override fun setInitialDataSet(initialDataSet: Boolean) {
        mPreferencesHelper.setInitialDataSet(initialDataSet)
    }

    override fun setAgentName(agentName: String?) {
        mPreferencesHelper.setAgentName(agentName)
    }

    override fun getAgentName(): String {
        return mPreferencesHelper.getAgentName()
    }

    override fun setToken(token: String?) {
        mPreferencesHelper.setToken(token)
    }

    override fun getToken(): String {
        return mPreferencesHelper.getToken()
    }

    override fun setTokenTime(tokenTime: Long?) {
        mPreferencesHelper.setTokenTime(tokenTime)
    }

    /**
     * The setter accepts a nullable Long, but this getter returns a non-null Long taken from the
     * helper.
     */
    override fun getTokenTime(): Long {
        return mPreferencesHelper.getTokenTime()
    }

    override fun isBoarded(): Boolean {
        return mPreferencesHelper.isBoarded()
    }

    override fun setBoarded(boarded: Boolean) {
        mPreferencesHelper.setBoarded(boarded)
    }

    override fun setUserEmail(userEmail: String?) {
        mPreferencesHelper.setUserEmail(userEmail)
    }

    override fun getUserEmail(): String {
        return mPreferencesHelper.getUserEmail()
    }

    override fun setAgentId(agentId: Int) {
        mPreferencesHelper.setAgentId(agentId)
    }

    override fun getAgentId(): Int {
        return mPreferencesHelper.getAgentId()
    }

    override fun setClientId(clientId: Int) {
        mPreferencesHelper.setClientId(clientId)
    }

    override fun getClientId(): Int {
        return mPreferencesHelper.getClientId()
    }
}
