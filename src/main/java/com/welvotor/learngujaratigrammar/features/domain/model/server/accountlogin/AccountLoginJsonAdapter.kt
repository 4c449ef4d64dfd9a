/*
 * Converts AccountLogin to and from a JSON object with nine fixed keys. fromJson walks the object
 * once, maps each key through options to a nullable local slot, rejects an explicit JSON null at
 * once and skips unknown keys. Once the object closes, a slot still null means that key never
 * appeared, and construction throws. toJson writes all nine keys in the same order and under the
 * same names, so its output reads back through fromJson. Three delegate adapters are taken from
 * the Moshi instance at construction and shared: Int serves four fields, String three and Long
 * two.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountLoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountLogin>() {
    /**
     * Each name's position here is the index that selectName returns and that fromJson's when
     * branches test, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email_id", "user_id",
        "user_name", "auth_platform", "country_code", "app_id", "acc_status", "timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "emailId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): AccountLogin {
        // Every slot starts null, so after the loop null can only mean the key was absent; a
        // present JSON null has already thrown inside the loop.
        var id: Int? = null
        var emailId: String? = null
        var userId: Long? = null
        var userProfileName: String? = null
        var authPlatform: Int? = null
        var countryCode: String? = null
        var appId: Int? = null
        var accStatus: Int? = null
        var timestamp: Long? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key simply overwrites the earlier value in
        // its slot.
        while (reader.hasNext()) {
            // Example: the key app_id sits at index 6 in options and fills appId; any name not in
            // options yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Rejects {"id": null} here with unexpectedNull rather than letting it look
                    // like a missing key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    emailId = stringAdapter.fromJson(reader)
                    if (emailId == null) {
                        throw Util.unexpectedNull("emailId", "email_id", reader)
                    }
                }

                2 -> {
                    userId = longAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }

                3 -> {
                    userProfileName = stringAdapter.fromJson(reader)
                    if (userProfileName==null){
                        throw Util.unexpectedNull("userProfileName", "user_name", reader)
                    }
                }
                4 -> {
                    authPlatform = intAdapter.fromJson(reader)
                    if (authPlatform == null) {
                        throw Util.unexpectedNull("authPlatform", "auth_platform", reader)
                    }
                }
                5 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "country_code",reader)
                    }
                }
                6 -> {
                    appId = intAdapter.fromJson(reader)
                    if (appId == null) {
                        throw Util.unexpectedNull("appId", "app_id", reader)
                    }
                }
                7 -> {
                    accStatus = intAdapter.fromJson(reader)
                    if (accStatus == null) {
                        throw Util.unexpectedNull("accStatus", "acc_status", reader)
                    }
                }
                8 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                -1 -> {
                    // The unknown key's name and its whole value, nested objects included, are
                    // both consumed so that the reader stays on the next key; an extra field such
                    // as planId is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each Elvis throws missingProperty for an absent key, checked in argument order, so an
        // object lacking both id and timestamp reports id.
        return AccountLogin(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            emailId = emailId ?: throw Util.missingProperty("emailId", "email_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            userProfileName = userProfileName ?:throw Util.missingProperty("userProfileName", "user_name", reader),
            authPlatform = authPlatform ?: throw Util.missingProperty("authPlatform", "auth_platform", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            accStatus = accStatus ?: throw Util.missingProperty("accStatus", "acc_status", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountLogin?) {
        // This adapter accepts no null value itself; writing a nullable AccountLogin needs the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The snake_case names and their order match options.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("email_id")
        stringAdapter.toJson(writer, value_.emailId)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("user_name")
        stringAdapter.toJson(writer,value_.userProfileName)
        writer.name("auth_platform")
        intAdapter.toJson(writer,value_.authPlatform)
        writer.name("country_code")
        stringAdapter.toJson(writer,value_.countryCode)
        writer.name("app_id")
        intAdapter.toJson(writer,value_.appId)
        writer.name("acc_status")
        intAdapter.toJson(writer,value_.accStatus)
        writer.name("timestamp")
        longAdapter.toJson(writer,value_.timestamp)
        writer.endObject()
    }

    /**
     * The builder capacity of 34 is the exact length of the result: 21 characters for the prefix
     * up to the parenthesis, 12 for AccountLogin and 1 for the closing one.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("AccountLogin").append(')')
        }
}
