/*
 * Adapts an OutputStream to the 7-Zip-JBinding sequential output interface, so extracted bytes go
 * straight to the wrapped stream.
 */
package net.fenriria.app.ui.reader.contentreader.local

import java.io.OutputStream

import net.sf.sevenzipjbinding.ISequentialOutStream

class SequentialOutSteam(private val  outputStream: OutputStream):ISequentialOutStream {
    override fun write(data: ByteArray?): Int {
        if (data != null) {
            outputStream.write(data)
        }else{
            return 0
        }
        // Reports the whole chunk as consumed.
        return data.size
    }
    fun close(){
        outputStream.close()
    }
}
