/*
 * Checks Moshi's adapter for Tag. The JSON keys item_id, item_title and q_count map to itemId,
 * itemTitle and mcqCount, and unknown keys such as extra are skipped. Writing emits exactly those
 * three keys in that order, and a missing q_count fails with JsonDataException.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class TagJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(Tag::class.java)

    @Test
    fun readsServerTagThroughGeneratedAdapter() {
        val tag = adapter.fromJson("""{"item_id":7,"extra":[1,2],"item_title":"Nouns","q_count":23}""")
        assertEquals(Tag(itemId = 7, itemTitle = "Nouns", mcqCount = 23), tag)
        assertEquals("""{"item_id":7,"item_title":"Nouns","q_count":23}""", adapter.toJson(tag))
    }

    @Test(expected = JsonDataException::class)
    fun missingCountIsRejected() {
        adapter.fromJson("""{"item_id":7,"item_title":"Nouns"}""")
    }
}
