/*
 * Converts UserGoogleLogin to and from a JSON object whose keys match the property names, with one
 * Moshi String adapter serving both fields. While reading, unknown keys are skipped and a JSON
 * null throws. After the object closes, a key that never appeared also throws. An empty string
 * passes as a valid value. Writing emits accountEmail first, then accountProfileName.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.sharedpref

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserGoogleLoginJsonAdapter(moshi: Moshi) : JsonAdapter<UserGoogleLogin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountEmail",
      "accountProfileName")

  /**
   * One adapter is shared by both properties because each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountEmail")

  override fun toString(): String = "GeneratedJsonAdapter(UserGoogleLogin)"

  override fun fromJson(reader: JsonReader): UserGoogleLogin {
    var accountEmail: String? = null
    var accountProfileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountEmail", "accountEmail", reader)
        // Repeated keys overwrite earlier ones, so the last value read is kept.
        1 -> accountProfileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountProfileName", "accountProfileName", reader)
      }
    }
    reader.endObject()
    return UserGoogleLogin(
        accountEmail = accountEmail ?: throw Util.missingProperty("accountEmail", "accountEmail", reader),
        accountProfileName = accountProfileName ?: throw Util.missingProperty("accountProfileName", "accountProfileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserGoogleLogin?) {
    // A null value fails here with IllegalArgumentException, so wrap this adapter with nullSafe()
    // to allow null.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("accountEmail")
    stringAdapter.toJson(writer, value_.accountEmail)
    writer.name("accountProfileName")
    stringAdapter.toJson(writer, value_.accountProfileName)
    writer.endObject()
  }
}
