/*
 * Converts Answer to and from JSON. fromJson reads keys in any order into locals, records in a bit
 * mask whether the defaulted img_url appeared, then builds Answer either directly or through
 * Kotlin's default-argument constructor, which is looked up by reflection and cached. toJson
 * writes both keys in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Answer>() {
  /**
   * The order here fixes the indexes selectName returns below: 0 for o_index, 1 for img_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("o_index", "img_url")

  private val optionIndexAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "optionIndex")

  private val explainedSolutionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "explainedSolution")

  @Volatile
  private var constructorRef: Constructor<Answer>? = null

  override fun fromJson(reader: JsonReader): Answer {
    var result0: String? = null
    var result1: String? = null
    // Bit i set means constructor parameter i should take its default; starting at -1 sets every
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = optionIndexAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("optionIndex", "o_index", reader)
          }
        }
        // Seeing img_url, even with a JSON null value, clears bit 1 so the read value replaces the
        // default.
        1 -> {
          result1 = explainedSolutionAdapter.fromJson(reader)
          // explainedSolution is a nullable type, so a null value is possible even though
          // we report that not to be the case.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 belongs to a defaulted parameter, so 0xfffffffd means img_url was present and the
    // ordinary constructor suffices; o_index is still checked for absence.
    if (mask0 == 0xfffffffd.toInt()) {
      return Answer(
          optionIndex = result0 ?: throw Util.missingProperty("optionIndex", "o_index", reader),
          explainedSolution = result1
      )
    }
    // The reflective lookup runs once, and later calls reuse constructorRef.
    val constructor = this.constructorRef ?: Answer::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also {
      this.constructorRef = it
    }
    return constructor.newInstance(
        result0 ?: throw Util.missingProperty("optionIndex", "o_index", reader),
        result1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("o_index")
    optionIndexAdapter.toJson(writer, value_.optionIndex)
    writer.name("img_url")
    explainedSolutionAdapter.toJson(writer, value_.explainedSolution)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Answer").append(')') }
}
