/*
 * Holds an account email and profile name as required non-null strings, under JSON keys with the
 * same names.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.sharedpref

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGoogleLogin(
    @Json(name = "accountEmail")
    val accountEmail : String,
    @Json(name = "accountProfileName")
    val accountProfileName : String,
)
