/*
 * Holds an account record together with its purchase-plan state, keyed by camelCase JSON names,
 * unlike AccountLogin's snake_case keys. Only userProfileName and countryCode may be null, and
 * both default to null when their keys are absent. Every other property is non-null and has no
 * default.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginWithPurchase(
    @Json(name = "id") val id: Int,
    @Json(name = "emailId") val emailId: String,
    @Json(name = "userId") val userId: Long,
    @Json(name = "userProfileName") val userProfileName: String?=null,
    @Json(name = "authPlatform") val authPlatform:Int,
    @Json(name = "countryCode") val countryCode :String?=null,
    @Json(name = "appId") val appId: Int,
    @Json(name = "accountStatus") val accountStatus: Int,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "isProUser") val isProUser: Boolean,
    @Json(name ="planId") val planId:Int,
    @Json(name ="planValidity") val planValidity:Int,
    @Json(name = "planActivationTime") val planActivationTime:Long,
    @Json(name = "freeTrialUsage") val freeTrialUsage:Boolean
)
