/*
 * A source handler that also supplies the encoder to use for a set of options.
 */
package app.image;

public interface FileDecoder extends SourceHandler {
    Encoder getEncoder(Options options);
}
