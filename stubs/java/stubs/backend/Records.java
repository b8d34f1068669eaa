/*
 * Part of the stand-in for the app's backend (see BackendStandIn): each user's products,
 * customers, receipts and invoices (create / edit / delete / paged list / search, honouring
 * isLocal), and the bank list. In memory only.
 */
package stubs.backend;

import com.google.gson.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.function.Predicate;
import stubs.backend.Accounts.User;
import stubs.backend.BackendStandIn.ApiError;
import stubs.backend.BackendStandIn.Reply;
import stubs.backend.BackendStandIn.Req;

final class Records {

    /** Label, the date key lists are ordered by (newest first), the key holding the app's own id. */
    enum Kind {
        PRODUCT("Product", "createdAt", "localId"), CUSTOMER("Customer", "createdAt", "localCustomerId"),
        RECEIPT("Receipt", "generatedAt", "localId"), INVOICE("Invoice", "generatedAt", "localId");

        final String label, orderKey, localKey;

        Kind(String label, String orderKey, String localKey) { this.label = label; this.orderKey = orderKey; this.localKey = localKey; }
    }

    /** Made-up banks served by GET api/v1/bank: _id, name, code. */
    static final String[][] BANKS = {
            {"64b000000000000000000001", "Stand-in Microfinance Bank", "SMB"},
            {"64b000000000000000000002", "First Example Bank", "FEB"},
            {"64b000000000000000000003", "Harbour Trust Bank", "HTB"},
            {"64b000000000000000000004", "Meadow Savings Bank", "MSB"},
            {"64b000000000000000000005", "Northgate Commercial Bank", "NCB"}};

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Accounts accounts;
    private final Map<String, EnumMap<Kind, LinkedHashMap<String, JsonObject>>> byUser = new HashMap<>();
    private final JsonArray banks = new JsonArray();
    private long lastStamp;

    Records(Accounts accounts) {
        this.accounts = accounts;
        for (String[] b : BANKS) banks.add(Json.obj("_id", b[0], "name", b[1], "code", b[2]));
    }

    JsonArray banks() { return banks.deepCopy(); }

    /** A 24-hex-digit id, the shape of the "_id"s the app receives. */
    static String newId(SecureRandom random) {
        StringBuilder sb = new StringBuilder(24);
        for (int i = 0; i < 24; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    private Map<String, JsonObject> store(User user, Kind kind) {
        return byUser.computeIfAbsent(user.id, k -> new EnumMap<>(Kind.class))
                .computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** Routes api/v1/{product|customer|receipt|invoice}[/search|/{id}] for the signed-in user. */
    Reply route(Req req, Kind kind, User user) {
        Map<String, JsonObject> store = store(user, kind);
        boolean isLocal = Boolean.parseBoolean(req.query().get("isLocal"));
        boolean editable = kind == Kind.PRODUCT || kind == Kind.CUSTOMER;
        int n = req.segments().size();
        String m = req.method();
        if (n == 1 && m.equals("GET")) return list(req, kind, store);
        if (n == 1 && m.equals("POST")) return create(req.json(), kind, store, user, isLocal);
        if (n == 2 && m.equals("GET") && editable && "search".equals(req.seg(1))) return search(req, kind, store);
        if (n == 2 && m.equals("DELETE")) {
            store.remove(Json.str(find(store, kind, req.seg(1), isLocal), "_id"));
            return new Reply(200, Json.obj("message", kind.label + " deleted"));
        }
        if (n == 2 && m.equals("PUT") && editable) {
            return update(req.json(), kind, store, find(store, kind, req.seg(1), isLocal));
        }
        throw new ApiError(n <= 2 ? 405 : 404, n <= 2 ? "Method " + m + " not allowed here" : "Route not found");
    }

    /**
     * isLocal=true: the path holds the app's own id (the record was made offline and the app never
     * learned the server "_id"), so localId is tried first; otherwise "_id" first. A miss is
     * 404 "... not found", which the app's PostActivitySyncFixer recognises.
     */
    private static JsonObject find(Map<String, JsonObject> store, Kind kind, String id, boolean isLocal) {
        JsonObject byId = store.get(id), byLocal = findLocal(store, kind, id);
        JsonObject found = isLocal ? (byLocal != null ? byLocal : byId) : (byId != null ? byId : byLocal);
        if (found == null) throw new ApiError(404, kind.label + " not found");
        return found;
    }

    private static JsonObject findLocal(Map<String, JsonObject> store, Kind kind, String localId) {
        if (localId == null) return null;
        return first(kind, store, o -> localId.equals(Json.str(o, kind.localKey)));
    }

    private Reply list(Req req, Kind kind, Map<String, JsonObject> store) {
        int page = intParam(req, "page", 1, Integer.MAX_VALUE), limit = intParam(req, "limit", 20, 100);
        List<JsonObject> all = sorted(kind, store, o -> true);
        JsonArray data = new JsonArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < Math.min(all.size(), from + limit); i++) data.add(all.get((int) i).deepCopy());
        return new Reply(200, Json.obj("message", kind.label + "s fetched", "data", data,
                "page", page, "limit", limit, "total", all.size()));
    }

    private Reply search(Req req, Kind kind, Map<String, JsonObject> store) {
        String q = req.query().get("searchQuery");
        if (q == null || q.isBlank()) throw new ApiError(400, "searchQuery is required");
        String needle = q.trim().toLowerCase(Locale.ROOT);
        List<String> keys = kind == Kind.PRODUCT ? List.of("name") : List.of("customerName", "customerPhone", "email");
        JsonArray data = new JsonArray();
        sorted(kind, store, o -> keys.stream().map(k -> Json.str(o, k))
                .anyMatch(v -> v != null && v.toLowerCase(Locale.ROOT).contains(needle)))
                .forEach(o -> data.add(o.deepCopy()));
        return new Reply(200, Json.obj("message", data.size() + " " + kind.label.toLowerCase(Locale.ROOT)
                + "(s) found", "data", data));
    }

    /** Newest first by the kind's date key, ties by "_id". */
    private static List<JsonObject> sorted(Kind kind, Map<String, JsonObject> store, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>(store.values().stream().filter(keep).toList());
        Comparator<JsonObject> c = Comparator.comparing(o -> Json.str(o, kind.orderKey));
        out.sort(c.thenComparing(o -> Json.str(o, "_id")).reversed());
        return out;
    }

    private static JsonObject first(Kind kind, Map<String, JsonObject> store, Predicate<JsonObject> keep) {
        List<JsonObject> l = sorted(kind, store, keep);
        return l.isEmpty() ? null : l.get(0);
    }

    private Reply create(JsonObject b, Kind kind, Map<String, JsonObject> store, User user, boolean isLocal) {
        String localId = Json.str(b, kind.localKey);
        JsonObject existing = isLocal ? findLocal(store, kind, localId) : null;
        if (kind == Kind.CUSTOMER) {
            String phone = Json.str(b, "customerPhone");
            if (existing == null && phone != null && !phone.isBlank()) {
                existing = first(kind, store, o -> phone.trim().equals(Json.str(o, "customerPhone")));
            }
            // The app's sync takes a 409 that carries the stored customer as success.
            if (existing != null) throw new ApiError(409, "Customer already exists", Json.obj("customer", existing.deepCopy()));
        } else if (existing != null) {
            // A retried offline create (same localId): answer with what was stored the first time.
            return new Reply(200, Json.obj("message", kind.label + " already exists", "data", existing.deepCopy()));
        }
        JsonObject o = switch (kind) {
            case PRODUCT -> product(b, new JsonObject());
            case CUSTOMER -> customer(b, new JsonObject());
            case RECEIPT -> receipt(b, user, store.size());
            case INVOICE -> invoice(b, user, store.size());
        };
        o.addProperty("_id", newId(accounts.random));
        o.addProperty(kind.localKey, localId);
        o.addProperty("businessId", user.id);
        if (kind.orderKey.equals("createdAt")) {
            o.addProperty("createdAt", stamp());
            o.addProperty("updatedAt", Json.str(o, "createdAt"));
        }
        store.put(Json.str(o, "_id"), o);
        return new Reply(201, Json.obj("message", kind.label + " created", "data", o.deepCopy()));
    }

    private Reply update(JsonObject b, Kind kind, Map<String, JsonObject> store, JsonObject o) {
        if (kind == Kind.CUSTOMER) {
            String phone = Json.str(b, "customerPhone");
            JsonObject other = phone == null || phone.isBlank() ? null
                    : first(kind, store, c -> c != o && phone.trim().equals(Json.str(c, "customerPhone")));
            if (other != null) {
                throw new ApiError(409, "Another customer has this phone number", Json.obj("customer", other.deepCopy()));
            }
            customer(b, o);
        } else {
            product(b, o);
            if (Json.str(b, "localId") != null) o.addProperty("localId", Json.str(b, "localId"));
        }
        o.addProperty("updatedAt", stamp());
        return new Reply(200, Json.obj("message", kind.label + " updated", "data", o.deepCopy()));
    }

    /** CreateProductRequest / UpdateProductRequest into Product. */
    private static JsonObject product(JsonObject b, JsonObject o) {
        String name = Json.reqStr(b, "name");
        Double price = Json.num(b, "price"), quantity = Json.num(b, "quantity");
        if (price == null) throw new ApiError(400, "price is required");
        if (price < 0 || (quantity != null && quantity < 0)) throw new ApiError(400, "price and quantity must not be negative");
        String createdDate = Json.str(b, "createdDate");
        if (createdDate != null) requireIsoDate("createdDate", createdDate);
        o.addProperty("name", name);
        o.addProperty("price", price);
        o.addProperty("quantity", quantity);
        o.addProperty("image", Json.str(b, "image"));
        if (createdDate != null || !o.has("createdDate")) o.addProperty("createdDate", createdDate);
        o.addProperty("isSynced", true);
        return o;
    }

    /** CreateCustomerRequest / UpdateCustomerRequest into CustomerRemote. */
    private static JsonObject customer(JsonObject b, JsonObject o) {
        o.addProperty("customerName", Json.reqStr(b, "customerName"));
        String phone = Json.str(b, "customerPhone");
        o.addProperty("customerPhone", phone == null ? "" : phone.trim());
        for (String k : List.of("email", "address")) if (b.has(k) || !o.has(k)) o.addProperty(k, Json.str(b, k));
        if (!o.has("avatar")) o.add("avatar", null);
        return o;
    }

    /** CreateReceiptRequest into ReceiptResponse. */
    private JsonObject receipt(JsonObject b, User user, int count) {
        JsonObject o = document(b, user, "receiptCurrency", "receiptDate");
        String number = Json.str(b, "receiptNumber");
        o.addProperty("receiptNumber", number != null ? number : String.format("%04d", count + 1));
        o.add("receiptColor", null);
        o.add("paymentLinkID", null);
        o.addProperty("paymentMethod", Json.str(b, "paymentMethod"));
        o.add("showPaidStamp", b.has("showPaidStamp") ? b.get("showPaidStamp").deepCopy() : null);
        return o;
    }

    /** CreateInvoiceRequest into InvoiceResponse, linked to a stored customer with the same phone or e-mail. */
    private JsonObject invoice(JsonObject b, User user, int count) {
        JsonObject o = document(b, user, "invoiceCurrency", "invoiceDate");
        String number = Json.str(b, "invoiceNumber");
        o.addProperty("invoiceNumber", number != null ? number : String.format("INV-%04d", count + 1));
        o.add("invoiceColor", null);
        o.add("secondaryBusinessId", null);
        o.addProperty("logoType", Json.str(user.profile, "logoType"));
        o.addProperty("paymentLinkId", Json.str(b, "paymentLink"));
        for (String k : List.of("bankName", "bankAccount", "discount")) o.addProperty(k, Json.str(b, k));
        String phone = Json.str(b, "customerPhone"), email = Json.str(b, "customerEmail");
        JsonObject c = first(Kind.CUSTOMER, store(user, Kind.CUSTOMER), x ->
                (phone != null && !phone.isBlank() && phone.equals(Json.str(x, "customerPhone")))
                        || (email != null && !email.isBlank() && email.equalsIgnoreCase(Json.str(x, "email"))));
        o.addProperty("customerId", c == null ? null : Json.str(c, "_id"));
        o.addProperty("localCustomerId", c == null ? null : Json.str(c, "localCustomerId"));
        return o;
    }

    /** Fields receipts and invoices share, with the business details of the signed-in user. */
    private JsonObject document(JsonObject b, User user, String currencyKey, String dateKey) {
        JsonElement items = b.get("products");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
            throw new ApiError(400, "products must contain at least one item");
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : items.getAsJsonArray()) {
            if (!e.isJsonObject()) throw new ApiError(400, "products must be a list of objects");
            JsonObject p = e.getAsJsonObject();
            products.add(Json.obj("itemInfo", Json.reqStr(p, "itemInfo"),
                    "itemQuantity", Json.reqStr(p, "itemQuantity"), "itemPrice", Json.reqStr(p, "itemPrice")));
        }
        String date = requireIsoDate(dateKey, Json.reqStr(b, dateKey));
        String generatedAt = Json.str(b, "generatedAt");
        generatedAt = generatedAt == null || generatedAt.isBlank() ? stamp() : requireIsoDate("generatedAt", generatedAt);
        JsonObject company = accounts.company(user);
        JsonObject o = Json.obj("businessName", company.get("businessName"), "businessEmail", company.get("email"),
                "businessAddress", company.get("businessAddress"), "businessPhone", company.get("phone"),
                "footerDescription", company.get("businessTagLine"), "customerName", Json.reqStr(b, "customerName"));
        for (String k : List.of("customerEmail", "customerPhone", "customerAddress", "shippingAddress", "billingAddress")) {
            o.addProperty(k, Json.str(b, k));
        }
        o.add("products", products);
        o.addProperty(currencyKey, Json.reqStr(b, currencyKey));
        o.addProperty(dateKey, date);
        o.addProperty("generatedAt", generatedAt);
        return o;
    }

    /** The value if it is an ISO 8601 date or date-time; otherwise HTTP 400 with the real server's wording. */
    private static String requireIsoDate(String key, String value) {
        String v = value.trim();
        try {
            if (v.length() == 10) LocalDate.parse(v);
            else if (v.endsWith("Z")) Instant.parse(v);
            else if (v.matches(".*[+-]\\d\\d:\\d\\d$")) OffsetDateTime.parse(v);
            else LocalDateTime.parse(v);
            return v;
        } catch (DateTimeParseException e) {
            throw new ApiError(400, key + " must be in ISO 8601 date format");
        }
    }

    private static int intParam(Req req, String key, int dflt, int max) {
        String v = req.query().get(key);
        if (v == null || v.isEmpty()) return dflt;
        try {
            int i = Integer.parseInt(v);
            if (i >= 1 && i <= max) return i;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new ApiError(400, key + " must be an integer from 1 to " + max);
    }

    /** Server time in UTC with fixed millisecond precision, strictly increasing so order is stable. */
    private String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return STAMP.format(Instant.ofEpochMilli(lastStamp));
    }
}
