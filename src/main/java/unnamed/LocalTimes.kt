package unnamed

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

fun localZone(): ZoneId = ZoneId.systemDefault()

/** The instant as an ISO date-time in the zone, with its offset, e.g. "2025-03-01T09:00+01:00". */
fun formatLocal(epochMs: Long, zone: ZoneId): String =
    OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMs), zone).toString()
