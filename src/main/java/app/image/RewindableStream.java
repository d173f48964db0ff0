/*
 * Lets a parser read a stream's header to detect the image type, then returns the stream to its
 * mark.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;

public final class RewindableStream {
    public final InputStream stream;

    public RewindableStream(InputStream stream) {
        this.stream = stream;
    }

    public final ImageHeaderParser$ImageType getType(ImageTypeParser imageTypeParser) throws IOException {
        InputStream inputStream = this.stream;
        try {
            return imageTypeParser.getTypeFromStream(inputStream);
        } finally {
            // reset runs even when parsing throws, which requires the stream to support mark/reset
            // and to have a mark already set.
            inputStream.reset();
        }
    }
}
