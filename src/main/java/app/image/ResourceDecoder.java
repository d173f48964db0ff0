/*
 * Decodes a source into a resource at a target size; handles reports whether a given source and
 * options are supported.
 */
package app.image;

import java.io.IOException;

import engine.Resource;

public interface ResourceDecoder {
    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
