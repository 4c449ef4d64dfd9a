/*
 * Converts AppRating to and from a JSON object with the keys rating and lastTime, using Moshi's
 * primitive float and long adapters for the values. While reading, a bit mask records which keys
 * appeared. If both appear, the primary constructor is called. Otherwise the mask goes to the
 * Kotlin defaults constructor, which is looked up once by reflection and then cached. Writing
 * always emits both keys in the same order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.sharedpref

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppRatingJsonAdapter(moshi: Moshi) : JsonAdapter<AppRating>() {
  /**
   * selectName returns 0 for rating, 1 for lastTime and -1 for any other key, so this order must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "lastTime")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "rating")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "lastTime")

  /**
   * Volatile so that other threads see the cached constructor, and two threads racing here just
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppRating>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppRating)"

  override fun fromJson(reader: JsonReader): AppRating {
    var rating: Float? = 0.0f
    var lastTime: Long? = 0L
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTime",
              "lastTime", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc. With only rating read it stays 0xfffffffe, so
    // the else branch lets lastTime fall back to 0.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every property was read, so the primary constructor can be called directly
      return AppRating(rating!!, lastTime!!)
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor
      val localConstructorRef: Constructor<AppRating> = constructorRef
          ?: AppRating::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker parameter, and each bit still set in mask0 makes the
      // constructor use the default for that argument.
      return localConstructorRef.newInstance(rating, lastTime, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppRating?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("rating")
    floatAdapter.toJson(writer, value_.rating)
    writer.name("lastTime")
    longAdapter.toJson(writer, value_.lastTime)
    writer.endObject()
  }
}
