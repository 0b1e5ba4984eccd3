/*
 * Holds epoch seconds plus a nanosecond adjustment and converts them to kotlin.time.Instant.
 * toInstant rejects seconds outside MIN and MAX, moves whole seconds from the nanos into the
 * seconds by floor division, and clamps any sum past the bounds to MIN or MAX. It returns nanos
 * normalized into 0 to 999,999,999.
 */
package unnamed;

import kotlin.time.Instant;

public final class EpochTimeInstant {
    public final long seconds;
    public final int nanos;

    public EpochTimeInstant(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public Instant toInstant() {
        Instant min = Instant.Companion.getMIN$kotlin_stdlib();
        if (this.seconds >= min.getEpochSeconds()) {
            Instant max = Instant.Companion.getMAX$kotlin_stdlib();
            if (this.seconds <= max.getEpochSeconds()) {
                long longNanoseconds = this.nanos;
                // Floor division of the nanoseconds into whole seconds.
                long extraSeconds = longNanoseconds / 1_000_000_000L;
                // Truncating division rounds toward zero, so a negative non-multiple needs one
                // less. For nanos -1 the quotient 0 becomes -1.
                if ((longNanoseconds ^ 1_000_000_000L) < 0L && extraSeconds * 1_000_000_000L != longNanoseconds) {
                    extraSeconds--;
                }
                long integralSeconds = this.seconds + extraSeconds;
                if ((this.seconds ^ integralSeconds) < 0L && (extraSeconds ^ this.seconds) >= 0L) {
                    // The addition overflowed.
                    if (this.seconds > 0L) {
                        return max;
                    }
                } else if (integralSeconds >= -31557014167219200L) {
                    if (integralSeconds > 31556889864403199L) {
                        return max;
                    }
                    // Floor modulo of the nanoseconds.
                    long nanosRemainder = longNanoseconds % 1_000_000_000L;
                    // The bit expression adds 1e9 only to a negative remainder. So seconds 10 with
                    // nanos -1 gives Instant(9, 999999999), and nanos 2,500,000,000 gives +2
                    // seconds and 500,000,000.
                    return new Instant(integralSeconds, (int)(nanosRemainder + (((nanosRemainder ^ 1_000_000_000L) & (-nanosRemainder | nanosRemainder)) >> 63 & 1_000_000_000L)));
                }
                return min;
            }
        }
        throw new IllegalArgumentException("The parsed date is outside the range representable by Instant (Unix epoch second " + this.seconds + ")");
    }
}
