/*
 * A Gson factory that takes part only for String; for every other type it returns null, which
 * leaves that type to Gson's other adapters.
 */
package cloud.ixmerio.sdk.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null where a string is expected as "", so string fields are never null.
 */
class StringNullToEmptyAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != String::class.java) return null
        return object : TypeAdapter<String>() {
            override fun write(out: JsonWriter, value: String?) {
                // Writing keeps null as JSON null, so "" appears only when reading.
                if (value == null) out.nullValue() else out.value(value)
            }

            override fun read(reader: JsonReader): String {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return ""
                }
                // nextString also accepts a JSON number and returns its text, while a boolean,
                // object or array still throws.
                return reader.nextString()
            }
        } as TypeAdapter<T>
    }
}
