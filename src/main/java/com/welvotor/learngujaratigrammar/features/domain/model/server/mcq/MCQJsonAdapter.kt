/*
 * Converts MCQ to and from JSON, delegating the nested McqStuff and McqExamCodes objects to
 * adapters obtained from the shared Moshi instance. fromJson requires mcq_id and mcq_stuff,
 * throwing on a missing or null value, and notes in a mask whether mcq_exam_codes appeared. If it
 * did, MCQ is built directly; if not, a cached reflective default-argument constructor fills in
 * null. toJson writes the three keys in order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCQJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MCQ>() {
  /**
   * These positions give selectName results 0, 1 and 2; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mcq_id", "mcq_stuff",
      "mcq_exam_codes")

  private val mcqIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "mcqId")

  private val mcqStuffAdapter: JsonAdapter<McqStuff> = moshi.adapter(McqStuff::class.java,
      emptySet(), "mcqStuff")

  private val mcqExamCodesAdapter: JsonAdapter<McqExamCodes?> =
      moshi.adapter(McqExamCodes::class.java, emptySet(), "mcqExamCodes")

  @Volatile
  private var constructorRef: Constructor<MCQ>? = null

  override fun fromJson(reader: JsonReader): MCQ {
    var result0: Int? = null
    var result1: McqStuff? = null
    var result2: McqExamCodes? = null
    // Only bit 2, for the defaulted mcqExamCodes, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    // The loop runs until the object ends; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = mcqIdAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("mcqId", "mcq_id", reader)
          }
        }
        1 -> {
          result1 = mcqStuffAdapter.fromJson(reader)
          if (result1 == null) {
            throw Util.unexpectedNull("mcqStuff", "mcq_stuff", reader)
          }
        }
        2 -> {
          result2 = mcqExamCodesAdapter.fromJson(reader)
          // mcqExamCodes is a nullable type, so a null value is possible even though
          // we report that not to be the case.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask equal to 0xfffffffb means mcq_exam_codes was read, so no defaults are needed.
    if (mask0 == 0xfffffffb.toInt()) {
      return MCQ(
          mcqId = result0 ?: throw Util.missingProperty("mcqId", "mcq_id", reader),
          mcqStuff = result1 ?: throw Util.missingProperty("mcqStuff", "mcq_stuff", reader),
          mcqExamCodes = result2
      )
    }
    // The signature is int id, McqStuff, McqExamCodes, int mask, marker; it is found once, then
    // reused from constructorRef.
    val constructor = this.constructorRef ?: MCQ::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        McqStuff::class.java,
        McqExamCodes::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also {
      this.constructorRef = it
    }
    // Bit 2 still set tells the constructor to ignore the null result2 and use the default.
    return constructor.newInstance(
        result0 ?: throw Util.missingProperty("mcqId", "mcq_id", reader),
        result1 ?: throw Util.missingProperty("mcqStuff", "mcq_stuff", reader),
        result2,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MCQ?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mcq_id")
    mcqIdAdapter.toJson(writer, value_.mcqId)
    writer.name("mcq_stuff")
    mcqStuffAdapter.toJson(writer, value_.mcqStuff)
    writer.name("mcq_exam_codes")
    mcqExamCodesAdapter.toJson(writer, value_.mcqExamCodes)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("MCQ").append(')') }
}
