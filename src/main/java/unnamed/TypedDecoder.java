package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.encoding.Decoder;

/**
 * A kotlinx Decoder that also exposes its decoder context and structure, and also extends rx.
 */
public interface TypedDecoder extends Decoder, CompositeDecoder {
    Json getJson();

    JsonElement decodeJsonElement();
}
