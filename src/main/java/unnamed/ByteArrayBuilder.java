/*
 * Growable byte buffer for kotlinx.serialization: size counts the used bytes, ensureCapacity grows
 * buffer when it is too small, and build copies out exactly size bytes.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ByteArrayBuilder extends PrimitiveArrayBuilder {
	public byte[] buffer;
	public int size;

	@Override
	public final Object build$kotlinx_serialization_core() {
		return Arrays.copyOf(this.buffer, this.size);
	}

	@Override
	public final void ensureCapacity$kotlinx_serialization_core(int minSize) {
		byte[] buf = this.buffer;
		int length = buf.length;
		if (length < minSize) {
			// Doubles the length unless minSize is larger. Example: length 8 and minSize 10 gives
			// 16; minSize 20 gives 20; length 0 gives minSize.
			int expandedSize = length << 1;
			if (minSize >= expandedSize) {
				expandedSize = minSize;
			}
			this.buffer = Arrays.copyOf(buf, expandedSize);
		}
	}

	@Override
	public final int getPosition$kotlinx_serialization_core() {
		return this.size;
	}
}
