/*
 * Converts between a JSON object of ten string fields and a Push instance using Moshi's streaming
 * reader and writer. Reading matches keys against a fixed option table, sends each known value
 * through one shared String adapter and skips unknown keys. Once the object closes, present values
 * overwrite a freshly constructed Push. Writing emits all ten keys in the same order on every
 * call.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PushJsonAdapter(moshi: Moshi) : JsonAdapter<Push>() {
    /**
     * Order matters here: selectName returns the position of the matched name in this table, and
     * the branches in fromJson assign by that position. Reordering or inserting a name would shift
     * every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "push_type",
        "image",
        "isopen",
        "site_cd",
        "seqno",
        "send_dt",
        "link",
        "mem_no",
        "title",
        "message"
    )

    /**
     * One adapter serves all ten fields; "push_type" only labels Moshi's error message if the
     * lookup itself fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "push_type")

    override fun toString(): String = AppHelpers.adapterName(26, "GeneratedJsonAdapter(Push)")

    override fun fromJson(reader: JsonReader): Push {
        reader.beginObject()
        var push_type: String? = null
        var image: String? = null
        var isopen: String? = null
        var site_cd: String? = null
        var seqno: String? = null
        var send_dt: String? = null
        var link: String? = null
        var mem_no: String? = null
        var title: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in the option table, so both its name and value
            // are skipped and extra fields never fail the parse. A repeated known key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null value throws the exception built by
                // Util.unexpectedNull, which names the field and the reader path. Only keys that
                // are absent fall back to defaults.
                0 -> push_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("push_type", "push_type", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> isopen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isopen", "isopen", reader)
                3 -> site_cd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site_cd", "site_cd", reader)
                4 -> seqno = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqno", "seqno", reader)
                5 -> send_dt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("send_dt", "send_dt", reader)
                6 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                7 -> mem_no = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mem_no", "mem_no", reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                9 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // Locals that are still null here were absent from the input. Example:
        // {"title":"Sale","seqno":"7"} sets title and seqno, while the other eight properties keep
        // what Push() initialises them to.
        val result = Push()

        result.push_type = push_type ?: result.push_type
        result.image = image ?: result.image
        result.isopen = isopen ?: result.isopen

        result.site_cd = site_cd ?: result.site_cd
        result.seqno = seqno ?: result.seqno
        result.send_dt = send_dt ?: result.send_dt

        result.link = link ?: result.link
        result.mem_no = mem_no ?: result.mem_no
        result.title = title ?: result.title

        result.message = message ?: result.message

        return result
    }

    override fun toJson(writer: JsonWriter, value_: Push?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("push_type")
            stringAdapter.toJson(writer, value_.push_type)
            writer.name("image")
            stringAdapter.toJson(writer, value_.image)

            writer.name("isopen")
            stringAdapter.toJson(writer, value_.isopen)
            writer.name("site_cd")
            stringAdapter.toJson(writer, value_.site_cd)

            writer.name("seqno")
            stringAdapter.toJson(writer, value_.seqno)
            writer.name("send_dt")
            stringAdapter.toJson(writer, value_.send_dt)

            writer.name("link")
            stringAdapter.toJson(writer, value_.link)
            writer.name("mem_no")
            stringAdapter.toJson(writer, value_.mem_no)

            writer.name("title")
            stringAdapter.toJson(writer, value_.title)
            writer.name("message")
            stringAdapter.toJson(writer, value_.message)

            writer.endObject()
        }
    }
}
