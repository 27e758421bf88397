/*
 * Writes a value to the file at path by opening it read-write and serializing into a buffered Okio
 * sink, after calling the inherited checkClose.
 */
package androidx.datastore.core.okio

import androidx.datastore.core.WriteScope
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

class OkioWriteScope<T>(
    fileSystem: FileSystem,
    path: Path,
    serializer: OkioSerializer<T>
) : OkioReadScope<T>(fileSystem, path, serializer), WriteScope<T> {

    override suspend fun writeData(value: T) {
        checkClose()

        fileSystem.openReadWrite(path).use { handle ->
            handle.sink().buffer().use { sink ->
                serializer.writeTo(value, sink)
                handle.flush()
            }
        }
    }
}
