package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.encoding.Decoder;

/**
 * A kotlinx Decoder that is also a CompositeDecoder and exposes its Json and the current JsonElement.
 */
public interface TypedDecoder extends Decoder, CompositeDecoder {
    Json getJson();

    JsonElement decodeJsonElement();
}
