/*
 * Writes a Glide InputStream to a file in chunks. The copy buffer is borrowed from the ArrayPool
 * given to the constructor and always returned in the finally block. encode reports true only when
 * the stream was read to its end and the file was closed with no IOException. The input stream is
 * never closed here, so the caller keeps ownership of it.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamToFileEncoder implements Encoder<InputStream> {
    private static final String TAG = "StreamEncoder";
    private final ArrayPool arrayPool;

    public StreamToFileEncoder(ArrayPool byteArrayPool) {
        this.arrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(InputStream data, File file, Options options) {
        boolean success = false;
        // Asks the pool for a byte array of at least 65536 bytes; read() fills at most
        // buffer.length bytes per call.
        byte[] buffer = this.arrayPool.get(65536, byte[].class);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);

            while(true) {
                int read;
                // -1 marks the end of the stream; only this path sets success.
                if ((read = data.read(buffer)) == -1) {
                    fos.close();
                    success = true;
                    break;
                }

                // Writes only the read bytes, because the last chunk is usually shorter than the
                // buffer.
                fos.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed open, read or write leaves success false, and false is what the caller
            // receives.
            Log.isLoggable(TAG, 3);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // Closing errors are ignored.
                }
            }

            // Returned on every path, success or not, so the pool does not lose the array.
            this.arrayPool.put(buffer);
        }

        return success;
    }
}
