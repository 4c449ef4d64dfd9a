/*
 * Holds one account record as read from the server, with each property bound by @Json to a
 * snake_case key such as email_id or acc_status; AccountLoginJsonAdapter reads and writes exactly
 * these keys.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLogin(
    @Json(name = "id") val id: Int,
    @Json(name = "email_id") @JvmField val emailId: String,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "user_name") @JvmField val userProfileName: String,
    @Json(name = "auth_platform") val authPlatform:Int,
    @Json(name = "country_code") val countryCode :String,
    @Json(name = "app_id") val appId: Int,
    @Json(name = "acc_status") val accStatus: Int,
    @Json(name = "timestamp") val timestamp: Long
)
