// Part of the vault server stand-in (VaultServer): sync push and pull of categories, records, attachments and
// reminder acks, with a version per item (a push from a stale version is a conflict), every record's versions,
// restoring a version or a deleted record, the History of deleted records, and the FX rates and users list
// that arrive with a pull. In memory, guarded by the VaultServer's lock like every handler.
package vaultserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import static vaultserver.VaultServer.json;

public final class SyncRoutes {
   /** What the server keeps of one item: the fields a phone sent, its version and its last write. */
   static final class Item {
      JsonObject fields;
      int version;
      long seq;
      boolean deleted;
      boolean conflict;
      String kind;
      String summary;
      String changedBy;
      String changedAt;
      String device;
      /** Newest first: {id, version, kind, summary, changedBy, changedAt, readable, locked}. */
      final List<JsonObject> versions = new ArrayList<>();
   }

   /** A record's readable and locked text together may not be larger than this. */
   static final int MAX_RECORD_CHARS = 256 * 1024;

   private final VaultServer server;
   /** By table ("categories", "records", "attachments", "acks"), then by id (acks: key|day). */
   private final Map<String, Map<String, Item>> tables = new LinkedHashMap<>();
   /** The device each token last synced from; a restore is written as from that device. */
   private final Map<String, String> deviceOfToken = new HashMap<>();
   /** Raises with every write; a pull asks for what came after its cursor. */
   private long seq;
   private long versionIds;
   /** Attachments whose blob has arrived. */
   private final java.util.Set<String> uploaded = new java.util.HashSet<>();
   private JsonObject fx = json("day", LocalDate.now().toString(), "rates", json("EUR", 1.17, "USD", 1.27));

   SyncRoutes(VaultServer server) {
      this.server = server;
      for (String table : List.of("categories", "records", "attachments", "acks")) tables.put(table, new LinkedHashMap<>());
      server.route("POST", "/api/v1/sync/push", false, this::push);
      server.route("GET", "/api/v1/sync", false, this::pull);
      server.route("GET", "/api/v1/records/{id}/versions", false,
            call -> json("versions", new JsonArray(new ArrayList<>(record(call).versions))));
      server.route("POST", "/api/v1/records/{id}/restore", false, this::restore);
      server.route("GET", "/api/v1/history/archived", false, this::archived);
   }

   /** The ECB reference rates (units per pound) the next pull hands out. */
   public void setFx(String day, Map<String, Double> rates) {
      synchronized (server) {
         Map<String, JsonElement> map = new LinkedHashMap<>();
         rates.forEach((currency, rate) -> map.put(currency, JsonElementKt.JsonPrimitive(rate)));
         fx = json("day", day, "rates", new JsonObject(map));
      }
   }

   /** Whether an attachment is known and its blob has the sent size and SHA-256 (for the blob upload). */
   boolean attachmentMatches(String id, long size, String sha256) {
      Item item = tables.get("attachments").get(id);
      return item != null && !item.deleted && number(item.fields.get("size")) == size
            && sha256.equalsIgnoreCase(text(item.fields.get("sha256")));
   }

   /** After a blob upload: the attachment counts as uploaded, and the other phone hears of it. */
   void blobUploaded(String id) {
      Item item = tables.get("attachments").get(id);
      uploaded.add(id);
      if (item != null) item.seq = ++seq;
   }

   // Push: {device, categories[], records[], attachments[], acks[]} -> the same lists of {id, version, seq, conflict} or {id, error}

   private Object push(VaultServer.Call call) {
      JsonObject body = call.json();
      String device = call.string("device");
      deviceOfToken.put(call.token, device);
      Map<String, JsonElement> answer = new LinkedHashMap<>();
      for (String table : tables.keySet()) {
         List<JsonElement> results = new ArrayList<>();
         if (body.get(table) instanceof JsonArray array) {
            for (JsonElement element : array) {
               if (!(element instanceof JsonObject sent)) throw new VaultServer.HttpError(400, "A " + table + " item isn't an object");
               results.add(pushOne(table, sent, call.user, device));
            }
         }
         answer.put(table, new JsonArray(results));
      }
      return new JsonObject(answer);
   }

   private JsonObject pushOne(String table, JsonObject sent, VaultServer.User user, String device) {
      String id = table.equals("acks") ? text(sent.get("key")) + "|" + text(sent.get("day")) : text(sent.get("id"));
      if (id == null || id.isEmpty() || id.startsWith("null|") || id.endsWith("|null")) {
         throw new VaultServer.HttpError(400, "A " + table + " item has no id");
      }
      if (table.equals("records")
            && String.valueOf(sent.get("readable")).length() + String.valueOf(sent.get("locked")).length() > MAX_RECORD_CHARS) {
         return json("id", id, "error", "This record is too big to sync.");
      }
      Map<String, Item> items = tables.get(table);
      Item item = items.get(id);
      boolean deleted = sent.get("deleted") instanceof JsonPrimitive flag && "true".equals(flag.getContent());
      // Acks are last-writer-wins; everything else must come from the version the server holds.
      boolean conflict = item != null && !table.equals("acks") && (int) number(sent.get("baseVersion")) != item.version;
      String kind = item == null ? "added" : deleted ? "deleted" : item.deleted ? "restored" : "updated";
      String summary = conflict ? "Changed on both phones at once" : summary(kind, item, sent);
      Map<String, JsonElement> fields = new LinkedHashMap<>(sent);
      fields.remove("baseVersion");
      fields.remove("deleted");
      item = write(items, id, item, new JsonObject(fields), deleted, kind, summary, conflict, user.displayName, device);
      return json("id", id, "version", item.version, "seq", item.seq, "conflict", conflict);
   }

   /** "Added", "Deleted", "Restored", or the readable fields (and locked details) that changed. */
   private static String summary(String kind, Item item, JsonObject sent) {
      if (!kind.equals("updated")) return Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
      TreeSet<String> changed = new TreeSet<>();
      if (sent.get("readable") instanceof JsonObject now && item.fields.get("readable") instanceof JsonObject before) {
         TreeSet<String> keys = new TreeSet<>(now.keySet());
         keys.addAll(before.keySet());
         for (String key : keys) if (!Objects.equals(now.get(key), before.get(key))) changed.add(key);
      }
      if (!Objects.equals(sent.get("locked"), item.fields.get("locked"))) changed.add("locked details");
      for (String key : List.of("name", "parentId", "note", "ownersJson", "sort", "meta")) {
         if (sent.containsKey(key) && !Objects.equals(sent.get(key), item.fields.get(key))) changed.add(key);
      }
      return changed.isEmpty() ? "Saved again" : "Changed: " + String.join(", ", changed);
   }

   private Item write(Map<String, Item> items, String id, Item item, JsonObject fields, boolean deleted, String kind,
         String summary, boolean conflict, String changedBy, String device) {
      if (item == null) {
         item = new Item();
         items.put(id, item);
      }
      item.fields = fields;
      item.version++;
      item.seq = ++seq;
      item.deleted = deleted;
      item.conflict = conflict;
      item.kind = kind;
      item.summary = summary;
      item.changedBy = changedBy;
      item.changedAt = Instant.now().toString();
      item.device = device;
      item.versions.add(0, json("id", ++versionIds, "version", item.version, "kind", kind, "summary", summary,
            "changedBy", changedBy, "changedAt", item.changedAt, "readable", orNull(fields.get("readable")),
            "locked", orNull(fields.get("locked"))));
      return item;
   }

   // Pull: GET /api/v1/sync?since=N&device=D -> {cursor, categories[], records[], attachments[], acks[], fx, users[]}

   private Object pull(VaultServer.Call call) {
      Map<String, String> query = query(call);
      long since;
      try {
         since = Long.parseLong(query.getOrDefault("since", "0"));
      } catch (NumberFormatException e) {
         throw new VaultServer.HttpError(400, "since isn't a number");
      }
      if (query.containsKey("device")) deviceOfToken.put(call.token, query.get("device"));
      Map<String, JsonElement> answer = new LinkedHashMap<>();
      answer.put("cursor", JsonElementKt.JsonPrimitive(seq));
      for (Map.Entry<String, Map<String, Item>> table : tables.entrySet()) {
         List<JsonElement> list = new ArrayList<>();
         for (Item item : table.getValue().values()) {
            if (item.seq > since) list.add(out(table.getKey(), item));
         }
         answer.put(table.getKey(), new JsonArray(list));
      }
      answer.put("fx", fx);
      List<JsonElement> users = new ArrayList<>();
      for (VaultServer.User user : server.users.values()) {
         users.add(json("id", user.id, "name", user.name, "displayName", user.displayName));
      }
      answer.put("users", new JsonArray(users));
      return new JsonObject(answer);
   }

   private JsonObject out(String table, Item item) {
      Map<String, JsonElement> map = new LinkedHashMap<>(item.fields);
      map.putAll(json("version", item.version, "seq", item.seq, "deleted", item.deleted, "conflict", item.conflict,
            "kind", item.kind, "summary", item.summary, "updatedBy", item.changedBy, "updatedAt", item.changedAt,
            "device", item.device == null ? "" : item.device));
      if (table.equals("attachments")) map.put("uploaded", JsonElementKt.JsonPrimitive(uploaded.contains(text(item.fields.get("id")))));
      return new JsonObject(map);
   }

   // Versions, restore and History

   private Item record(VaultServer.Call call) {
      Item item = tables.get("records").get(call.params.get("id"));
      if (item == null) throw new VaultServer.HttpError(404, "No such record on the server");
      return item;
   }

   /** {versionId}: that version becomes the current one. {}: a deleted record comes back. */
   private Object restore(VaultServer.Call call) {
      Item item = record(call);
      JsonObject body = call.json();
      Map<String, JsonElement> fields = new LinkedHashMap<>(item.fields);
      String summary;
      if (body.get("versionId") instanceof JsonPrimitive versionId) {
         JsonObject version = item.versions.stream()
               .filter(v -> v.get("id").toString().equals(versionId.getContent())).findFirst()
               .orElseThrow(() -> new VaultServer.HttpError(404, "No such version"));
         fields.put("readable", version.get("readable"));
         fields.put("locked", version.get("locked"));
         summary = "Restored version " + version.get("version");
      } else {
         if (!item.deleted) throw new VaultServer.HttpError(409, "This record isn't in History.");
         summary = "Restored from History";
      }
      write(tables.get("records"), call.params.get("id"), item, new JsonObject(fields), false, "restored", summary, false,
            call.user.displayName, deviceOfToken.get(call.token));
      return json();
   }

   /** The deleted records (of one section with ?slotId=): {records: [{id, slotId, readable, locked, version, path}]}. */
   private Object archived(VaultServer.Call call) {
      String slotId = query(call).get("slotId");
      List<JsonElement> list = new ArrayList<>();
      for (Map.Entry<String, Item> entry : tables.get("records").entrySet()) {
         Item item = entry.getValue();
         String slot = text(item.fields.get("slotId"));
         if (!item.deleted || (slotId != null && !slotId.equals(slot))) continue;
         list.add(json("id", entry.getKey(), "slotId", slot == null ? "" : slot, "readable", orNull(item.fields.get("readable")),
               "locked", orNull(item.fields.get("locked")), "version", item.version, "path", path(slot)));
      }
      return json("records", new JsonArray(list));
   }

   /** A section's names from the top, joined with " › ". */
   private String path(String categoryId) {
      List<String> names = new ArrayList<>();
      Map<String, Item> categories = tables.get("categories");
      for (int steps = 0; categoryId != null && steps < 30; steps++) {
         Item category = categories.get(categoryId);
         if (category == null) break;
         names.add(0, String.valueOf(text(category.fields.get("name"))));
         categoryId = text(category.fields.get("parentId"));
      }
      return String.join(" \u203a ", names);
   }

   // Helpers

   private static Map<String, String> query(VaultServer.Call call) {
      Map<String, String> map = new HashMap<>();
      String raw = call.exchange.getRequestURI().getRawQuery();
      if (raw == null) return map;
      for (String pair : raw.split("&")) {
         int eq = pair.indexOf('=');
         if (eq > 0) {
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                  URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
         }
      }
      return map;
   }

   private static String text(JsonElement element) {
      return element instanceof JsonPrimitive primitive && !(element instanceof JsonNull) ? primitive.getContent() : null;
   }

   private static long number(JsonElement element) {
      try {
         String text = text(element);
         return text == null ? 0 : Long.parseLong(text);
      } catch (NumberFormatException e) {
         throw new VaultServer.HttpError(400, "A number isn't valid: " + element);
      }
   }

   private static JsonElement orNull(JsonElement element) {
      return element == null ? JsonNull.INSTANCE : element;
   }
}
