/*
 * Holds an account-creation request as a value that Moshi can serialize, with each property bound
 * to a JSON key of the same name. All eleven fields are non-null, so a JSON body with any key
 * absent or null cannot be read into it.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the GetCreateAccountReqBodyJsonAdapter class in this
 * package for this type instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class GetCreateAccountReqBody(
    @Json(name = "emailId")
    val emailId: String,

    @Json(name = "authPlatform")
    val authPlatform: Int,

    @Json(name = "countryCode")
    val countryCode: String,

    @Json(name = "appPlatform")
    val appPlatform: Int,

    @Json(name = "appId")
    val appId: Int,

    @Json(name = "userProfileName")
    val userProfileName: String,

    @Json(name = "isProUser")
    val isProUser: Boolean,

    @Json(name = "planId")
    val planId: Int,
    @Json(name = "planActivationTime")
    val planActivationTime: Long,
    @Json(name = "planValidity")
    val planValidity: Int,

    @Json(name = "freeTrialUsage")
    val freeTrialUsage: Boolean

)
