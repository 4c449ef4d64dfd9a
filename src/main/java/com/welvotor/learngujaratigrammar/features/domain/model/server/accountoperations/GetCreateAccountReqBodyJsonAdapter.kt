/*
 * Converts GetCreateAccountReqBody to and from JSON objects for Moshi. The constructor asks the
 * Moshi instance once for one adapter per value type (String, Int, Boolean, Long), and both
 * fromJson and toJson reuse them for every field. Reading collects each known key into a nullable
 * local and skips unknown keys. It builds the object only after the whole JSON object has been
 * consumed. Writing emits all eleven keys in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetCreateAccountReqBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCreateAccountReqBody>() {
    /**
     * The order of these names sets the indices that selectName returns in fromJson, from emailId
     * at 0 to freeTrialUsage at 10. Reordering this list without renumbering the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emailId", "authPlatform",
        "countryCode", "appPlatform", "appId", "userProfileName", "isProUser", "planId",
        "planActivationTime", "planValidity", "freeTrialUsage")

    /**
     * One String adapter serves emailId, countryCode and userProfileName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "emailId")

    /**
     * Shared by authPlatform, appPlatform, appId, planId and planValidity.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "authPlatform")

    /**
     * Shared by isProUser and freeTrialUsage.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isProUser")

    /**
     * Only planActivationTime is read and written as a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "planActivationTime")

    /**
     * Expects the reader to be positioned at a JSON object, since beginObject fails on any other
     * kind of value.
     */
    public override fun fromJson(reader: JsonReader): GetCreateAccountReqBody {
        // Each local stays null until its key is seen, so after the loop a null means the key
        // never appeared. If a key repeats, the later value overwrites the earlier one.
        var emailId: String? = null
        var authPlatform: Int? = null
        var countryCode: String? = null
        var appPlatform: Int? = null
        var appId: Int? = null
        var userProfileName: String? = null
        var isProUser: Boolean? = null
        var planId: Int? = null
        var planActivationTime: Long? = null
        var planValidity: Int? = null
        var freeTrialUsage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When the name matches an entry in options, selectName consumes it and returns its
            // index. Otherwise it returns -1 without consuming the name, which is why the -1
            // branch must call skipName before skipValue.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws at once instead of being
                // treated as absent, because no field accepts null.
                0 -> emailId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emailId", "emailId", reader)
                1 -> authPlatform = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authPlatform", "authPlatform", reader)
                2 -> countryCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                3 -> appPlatform = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appPlatform", "appPlatform", reader)
                4 -> appId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appId", "appId", reader)
                5 -> userProfileName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userProfileName", "userProfileName", reader)
                6 -> isProUser = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isProUser", "isProUser", reader)
                7 -> planId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("planId", "planId", reader)
                8 -> planActivationTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("planActivationTime", "planActivationTime", reader)
                9 -> planValidity = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("planValidity", "planValidity", reader)
                10 -> freeTrialUsage = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("freeTrialUsage", "freeTrialUsage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name, so extra keys
                    // in the input are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for whatever
        // reads next.
        reader.endObject()
        // Any key never seen throws missingProperty here, and the first absent field in argument
        // order is the one reported. For example, a body lacking both planId and appId reports
        // appId.
        return GetCreateAccountReqBody(
            emailId = emailId ?: throw Util.missingProperty("emailId", "emailId", reader),
            authPlatform = authPlatform ?: throw Util.missingProperty("authPlatform",
                "authPlatform", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
                    reader),
            appPlatform = appPlatform ?: throw Util.missingProperty("appPlatform", "appPlatform",
                    reader),
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
            userProfileName = userProfileName ?: throw Util.missingProperty("userProfileName",
                    "userProfileName", reader),
            isProUser = isProUser ?: throw Util.missingProperty("isProUser", "isProUser", reader),
            planId = planId ?: throw Util.missingProperty("planId", "planId", reader),
            planActivationTime = planActivationTime ?: throw
                    Util.missingProperty("planActivationTime", "planActivationTime", reader),
            planValidity = planValidity ?: throw Util.missingProperty("planValidity",
                "planValidity", reader),
            freeTrialUsage = freeTrialUsage ?: throw Util.missingProperty("freeTrialUsage",
                "freeTrialUsage", reader)
        )
    }

    /**
     * Writes every field unconditionally, in the same order as options. A null value_ throws
     * instead of writing JSON null, so nullable use needs the adapter wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: GetCreateAccountReqBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailId")
        stringAdapter.toJson(writer, value_.emailId)
        writer.name("authPlatform")
        intAdapter.toJson(writer, value_.authPlatform)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("appPlatform")
        intAdapter.toJson(writer, value_.appPlatform)
        writer.name("appId")
        intAdapter.toJson(writer, value_.appId)
        writer.name("userProfileName")
        stringAdapter.toJson(writer, value_.userProfileName)
        writer.name("isProUser")
        booleanAdapter.toJson(writer, value_.isProUser)
        writer.name("planId")
        intAdapter.toJson(writer, value_.planId)
        writer.name("planActivationTime")
        longAdapter.toJson(writer, value_.planActivationTime)
        writer.name("planValidity")
        intAdapter.toJson(writer, value_.planValidity)
        writer.name("freeTrialUsage")
        booleanAdapter.toJson(writer, value_.freeTrialUsage)
        writer.endObject()
    }

    /**
     * The 45 is only the initial capacity of the StringBuilder, not a limit on the text's length.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetCreateAccountReqBody").append(')')
    }
}
