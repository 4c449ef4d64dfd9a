/*
 * Converts between JSON objects and LiveTestResult values for Moshi. fromJson reads each known key
 * into a local variable through shared per-type adapters, while a bit mask records which defaulted
 * properties appeared. It then builds the result with the plain constructor, or, when any
 * defaulted key is missing, with a reflectively found constructor that takes the mask. toJson
 * writes every property back under its JSON key. The cached reflective constructor is the only
 * state kept between calls.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveTestResultJsonAdapter(moshi: Moshi) : JsonAdapter<LiveTestResult>() {
  /**
   * The capacity of 36 is the exact length of the result: 21 prefix characters, 14 for the class
   * name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveTestResult").append(')')
  }

  /**
   * selectName returns an index into this list, or -1 for an unknown key, so this order must match
   * the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "sub_title", "name", "f_time", "total_mcqs", "t_c_a", "t_i_a",
      "t_oe_a", "dateandtime")

  /**
   * The boxed Integer type lets an explicit JSON null for id pass through without failing.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Also used for name, since both are non-null Strings.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val subTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subTitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "finishTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dateAndTime")

  /**
   * Set by the first fromJson call that needs the defaults constructor and reused after that.
   * Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<LiveTestResult>? = null

  public override fun fromJson(reader: JsonReader): LiveTestResult {
    // Starts at 0L rather than null. If the key is absent, this 0L is passed along but ignored,
    // because bit 9 of the mask stays set and the default -1L is used instead.
    var dateAndTime: Long? = 0L
    reader.beginObject()
    var id: Int? = null
    var title: String? = null
    var subTitle: String? = null
    var name: String? = null
    var finishTime: Int? = null
    var totalMcqs: Int? = null
    var totalCorrectAttempts: Int? = null
    var totalIncorrectAttempts: Int? = null
    var totalOptionEAttempts: Int? = null
    // All bits start set. Reading a defaulted parameter clears its bit: id, title, subTitle and
    // name use bits 0 to 3, and dateAndTime uses bit 9. Required parameters clear no bit. A key
    // that appears twice overwrites the earlier value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = titleAdapter.fromJson(reader)
          // JSON null is rejected for title and name, while id and subTitle accept it.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          subTitle = subTitleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          name = titleAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          finishTime = intAdapter.fromJson(reader)
          // An explicit null fails here, while an absent key is reported later as a missing
          // property.
          if (finishTime == null) {
            throw Util.unexpectedNull("finishTime", "f_time", reader)
          }
        }
        5 -> {
          totalMcqs = intAdapter.fromJson(reader)
          if (totalMcqs == null) {
            throw Util.unexpectedNull("totalMcqs", "total_mcqs", reader)
          }
        }
        6 -> {
          totalCorrectAttempts = intAdapter.fromJson(reader)
          if (totalCorrectAttempts == null) {
            throw Util.unexpectedNull("totalCorrectAttempts", "t_c_a", reader)
          }
        }
        7 -> {
          totalIncorrectAttempts = intAdapter.fromJson(reader)
          if (totalIncorrectAttempts == null) {
            throw Util.unexpectedNull("totalIncorrectAttempts", "t_i_a", reader)
          }
        }
        8 -> {
          totalOptionEAttempts = intAdapter.fromJson(reader)
          if (totalOptionEAttempts == null) {
            throw Util.unexpectedNull("totalOptionEAttempts", "t_oe_a", reader)
          }
        }
        9 -> {
          dateAndTime = longAdapter.fromJson(reader)
          if (dateAndTime == null) {
            throw Util.unexpectedNull("dateAndTime", "dateandtime", reader)
          }
          // 0xfffffdff clears bit 9, the position of dateAndTime among the constructor parameters.
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffdf0 means bits 0 to 3 and bit 9 are all cleared, so every defaulted property was
    // present. For example, JSON without sub_title leaves the mask at 0xfffffdf4 with bit 2 still
    // set, so it takes the reflective path and subTitle gets its default null.
    if (mask == 0xfffffdf0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "USELESS_ELVIS_RIGHT_IS_NULL")
      // The casts and !! rely on the mask check, because those values were all read and
      // null-checked.
      return LiveTestResult(
          id = id,
          title = title as String,
          subTitle = subTitle,
          name = name as String,
          finishTime = finishTime ?: throw Util.missingProperty("finishTime", "f_time", reader),
          totalMcqs = totalMcqs ?: throw Util.missingProperty("totalMcqs", "total_mcqs", reader),
          totalCorrectAttempts = totalCorrectAttempts ?: throw Util.missingProperty("totalCorrectAttempts", "t_c_a", reader),
          totalIncorrectAttempts = totalIncorrectAttempts ?: throw Util.missingProperty("totalIncorrectAttempts", "t_i_a", reader),
          totalOptionEAttempts = totalOptionEAttempts ?: throw Util.missingProperty("totalOptionEAttempts", "t_oe_a", reader),
          dateAndTime = dateAndTime!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (reused on subsequent calls)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveTestResult> = this.constructorRef ?:
          LiveTestResult::class.java.getDeclaredConstructor(Integer::class.javaObjectType,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the ten property values, then the mask, which tells the constructor
      // which values to replace with defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          id,
          title,
          subTitle,
          name,
          finishTime ?: throw Util.missingProperty("finishTime", "f_time", reader),
          totalMcqs ?: throw Util.missingProperty("totalMcqs", "total_mcqs", reader),
          totalCorrectAttempts ?: throw Util.missingProperty("totalCorrectAttempts", "t_c_a", reader),
          totalIncorrectAttempts ?: throw Util.missingProperty("totalIncorrectAttempts", "t_i_a", reader),
          totalOptionEAttempts ?: throw Util.missingProperty("totalOptionEAttempts", "t_oe_a", reader),
          dateAndTime,
          mask,
          null
      )
    }
  }

  /**
   * Writes all ten keys in a fixed order, including id and sub_title when they are null. Whether
   * those nulls appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: LiveTestResult?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("sub_title")
    subTitleAdapter.toJson(writer, value.subTitle)
    writer.name("name")
    titleAdapter.toJson(writer, value.name)
    writer.name("f_time")
    intAdapter.toJson(writer, value.finishTime)
    writer.name("total_mcqs")
    intAdapter.toJson(writer, value.totalMcqs)
    writer.name("t_c_a")
    intAdapter.toJson(writer, value.totalCorrectAttempts)
    writer.name("t_i_a")
    intAdapter.toJson(writer, value.totalIncorrectAttempts)
    writer.name("t_oe_a")
    intAdapter.toJson(writer, value.totalOptionEAttempts)
    writer.name("dateandtime")
    longAdapter.toJson(writer, value.dateAndTime)
    writer.endObject()
  }
}
