package data

import androidx.datastore.core.Serializer
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.buffer
import okio.sink
import okio.source
import java.io.InputStream
import java.io.OutputStream

/** Stores a list as the repeated field 1 of a message, each value encoded by [adapter]. */
class RepeatedSerializer<T : Any>(private val adapter: ProtoAdapter<T>) : Serializer<@JvmSuppressWildcards List<T>> {
    override val defaultValue: List<T> = emptyList()

    override suspend fun readFrom(input: InputStream): List<T> {
        val values = mutableListOf<T>()
        val reader = ProtoReader(input.source().buffer())
        reader.forEachTag { tag -> if (tag == 1) values += adapter.decode(reader) else reader.readUnknownField(tag) }
        return values
    }

    override suspend fun writeTo(t: List<T>, output: OutputStream) {
        // Flushed, not closed: DataStore syncs and closes the stream itself.
        val sink = output.sink().buffer()
        val writer = ProtoWriter(sink)
        t.forEach { adapter.encodeWithTag(writer, 1, it) }
        sink.flush()
    }
}
