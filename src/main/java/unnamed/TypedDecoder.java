package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * A kotlinx Decoder that also exposes its decoder context and structure, and also extends rx.
 */
public interface TypedDecoder extends Decoder, rx {
    DecoderContext getDecoderContext();

    DecoderStructure getDecoderStructure();
}
