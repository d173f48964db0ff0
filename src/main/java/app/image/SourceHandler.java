/*
 * Reports whether a source, together with its file and options, can be handled.
 */
package app.image;

import java.io.File;

public interface SourceHandler {
    boolean handles(Object source, File file, Options options);
}
