/*
 * Converts GetMcqsReqBody to and from JSON. fromJson collects the five keys in any order and
 * throws when offset or limit is missing or null. It clears one mask bit for each defaulted
 * parameter it meets: requestCredentials, examId and tagId. If all three appeared, it calls the
 * constructor directly. Otherwise it hands the mask to Kotlin's default-argument constructor so
 * the absent ones take their declared defaults. toJson writes all five keys.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetMcqsReqBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMcqsReqBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestCredentials",
      "offset", "limit", "examId", "tagId")

  private val requestCredentialsAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestCredentials")

  /**
   * offset and limit share this adapter because both are non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  /**
   * The boxed Integer type lets a JSON null come back as null for examId and tagId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "examId")

  @Volatile
  private var constructorRef: Constructor<GetMcqsReqBody>? = null

  override fun fromJson(reader: JsonReader): GetMcqsReqBody {
    var result0: String? = null
    var result1: Int? = null
    var result2: Int? = null
    var result3: Int? = null
    var result4: Int? = null
    // Bits 0, 3 and 4 track requestCredentials, examId and tagId; a cleared bit means that key was
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = requestCredentialsAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("requestCredentials", "requestCredentials", reader)
          }
          // The bit is cleared only after the null check, so a cleared bit 0 guarantees result0 is
          // a non-null String.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = intAdapter.fromJson(reader)
          if (result1 == null) {
            throw Util.unexpectedNull("offset", "offset", reader)
          }
        }
        2 -> {
          result2 = intAdapter.fromJson(reader)
          if (result2 == null) {
            throw Util.unexpectedNull("limit", "limit", reader)
          }
        }
        3 -> {
          result3 = nullableIntAdapter.fromJson(reader)
          // examId is a nullable type, so a null value is possible even though
          // we report that not to be the case.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result4 = nullableIntAdapter.fromJson(reader)
          // tagId is a nullable type, so a null value is possible even though
          // we report that not to be the case.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe6 is -1 with bits 0, 3 and 4 cleared (1 + 8 + 16 = 25 removed), so every defaulted
    // key was present and the cast of result0 cannot fail. Example: a body lacking only tagId
    // leaves the mask at 0xfffffff6 and takes the reflective path.
    if (mask0 == 0xffffffe6.toInt()) {
      return GetMcqsReqBody(
          requestCredentials = result0 as String,
          offset = result1 ?: throw Util.missingProperty("offset", "offset", reader),
          limit = result2 ?: throw Util.missingProperty("limit", "limit", reader),
          examId = result3,
          tagId = result4
      )
    }
    // The parameters mirror the five properties, followed by the int mask and the marker; the
    // lookup is cached after first use.
    val constructor = this.constructorRef ?:
        GetMcqsReqBody::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // When bit 0 stays set, result0 is null here and the constructor substitutes the declared
    // default credential instead.
    return constructor.newInstance(result0, result1 ?: throw Util.missingProperty("offset",
        "offset", reader), result2 ?: throw Util.missingProperty("limit", "limit", reader),
        result3, result4, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetMcqsReqBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestCredentials")
    requestCredentialsAdapter.toJson(writer, value_.requestCredentials)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("examId")
    nullableIntAdapter.toJson(writer, value_.examId)
    writer.name("tagId")
    nullableIntAdapter.toJson(writer, value_.tagId)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GetMcqsReqBody").append(')') }
}
