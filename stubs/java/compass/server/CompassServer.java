/*
 * Stand-in for the app's GraphQL server (CompassApi.Endpoint, POST <base>/graphql) and its image
 * host (SessionManager.getImagePrefix, GET <base>/images/<name>). It answers the operations the app
 * sends from a JSON data file (users, properties, schedules, tours, orders) and serves the images in
 * the "images" folder beside that file; devices live in memory. Answers are shaped by the selection
 * of the document the request carries.
 */
package compass.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CompassServer {
  private static final String SERVER_URL = "guidepost.server.url";
  private static final String IMAGES_URL = "guidepost.images.url";
  private static final Pattern TOKEN = Pattern.compile("\\.\\.\\.|[{}()]|[^\\s,{}()]+");
  private static CompassServer running;

  private final String url;
  private URL dataUrl;
  private JsonObject data;
  private final Map<String, JsonObject> devices = new HashMap<>();
  private final byte[] secret = new byte[32];

  /** A server started earlier in this JVM, by another class loader or by hand. */
  private CompassServer(String url) {
    this.url = url;
  }

  private CompassServer(int port, URL dataUrl) throws IOException {
    this.dataUrl = dataUrl;
    try (Reader reader = new InputStreamReader(dataUrl.openStream(), UTF_8)) {
      data = JsonParser.parseReader(reader).getAsJsonObject();
    }
    new SecureRandom().nextBytes(secret);
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/graphql", this::graphql);
    http.createContext("/images/", this::image);
    http.start();
    url = "http://127.0.0.1:" + http.getAddress().getPort();
  }

  /**
   * Starts one server per JVM on a free port with the shipped data and points the app at it. If
   * guidepost.server.url already names a server that answers, that one is used.
   */
  public static synchronized CompassServer startForApp() {
    if (running == null) {
      String url = System.getProperty(SERVER_URL);
      try {
        running = url != null && answers(url) ? new CompassServer(url)
            : new CompassServer(0, CompassServer.class.getResource("/compass/server-data.json"));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      System.setProperty(SERVER_URL, running.url);
      System.setProperty(IMAGES_URL, running.url + "/images/");
    }
    return running;
  }

  /** Arguments: port and data file; runs until killed. */
  public static void main(String[] args) throws IOException {
    CompassServer server = new CompassServer(Integer.parseInt(args[0]), Paths.get(args[1]).toUri().toURL());
    System.out.println("CompassServer on " + server.url);
  }

  private static boolean answers(String url) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url + "/images/").openConnection();
      connection.setConnectTimeout(2000);
      connection.getResponseCode();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  private void image(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/images/".length());
    byte[] bytes = null;
    if (name.matches("[\\w-]+\\.png")) {
      try (InputStream in = new URL(dataUrl, "images/" + name).openStream()) {
        bytes = in.readAllBytes();
      } catch (IOException e) {
        bytes = null;
      }
    }
    if (bytes == null) {
      send(exchange, 404, "text/plain", ("No image " + name).getBytes(UTF_8));
    } else {
      send(exchange, 200, "image/png", bytes);
    }
  }

  /**
   * The answer is picked by operationName alone, and the query text only trims it, unlike GraphQL,
   * which resolves the root fields the query names; a query whose root field differs from the one
   * answer builds, such as customerLogin, gets that field as null.
   */
  private synchronized void graphql(HttpExchange exchange) throws IOException {
    int status = 200;
    JsonObject body = new JsonObject();
    try (Reader reader = new InputStreamReader(exchange.getRequestBody(), UTF_8)) {
      JsonObject request = JsonParser.parseReader(reader).getAsJsonObject();
      JsonObject vars = request.has("variables") && request.get("variables").isJsonObject()
          ? request.getAsJsonObject("variables") : new JsonObject();
      String operation = string(request, "operationName");
      JsonObject user = caller(string(vars, "token"));
      JsonObject root = answer(String.valueOf(operation), vars, user);
      if (root == null) {
        status = 401;
        body.add("errors", error("Unauthorized"));
      } else if (root.size() == 0) {
        body.add("errors", error("Unknown operation " + operation));
      } else {
        Document document = new Document(string(request, "query"));
        body.add("data", document.project(root, document.operation));
      }
    } catch (RuntimeException e) {
      status = 400;
      body = new JsonObject();
      body.add("errors", error(String.valueOf(e.getMessage())));
    }
    send(exchange, status, "application/json", body.toString().getBytes(UTF_8));
  }

  /** The root fields of the answer; null when the caller is refused, empty for an unknown operation. */
  private JsonObject answer(String operation, JsonObject vars, JsonObject user) {
    JsonObject root = new JsonObject();
    if (user == null && vars.has("token") && !operation.equals("VerifyToken")) {
      return null;
    }
    switch (operation) {
      case "CustomerLogin": {
        JsonObject claims = new JsonObject();
        claims.addProperty("isCustomer", true);
        claims.addProperty("deviceId", register(user, vars.getAsJsonObject("device")));
        claims.addProperty("defaultUid", uid(user));
        JsonObject payload = new JsonObject();
        payload.add("claims", claims);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        root.addProperty("customerLogin", jwt(payload));
        break;
      }
      case "UpsertUserDeviceToken": {
        JsonObject device = typed("Device", new JsonObject());
        device.addProperty("id", register(user, vars.getAsJsonObject("device")));
        root.add("upsertUserDeviceToken", device);
        break;
      }
      case "UpdateCustomerDevice":
        root.addProperty("updateCustomerDevice", register(user, vars.getAsJsonObject("device")));
        break;
      case "VerifyToken": {
        JsonObject verify = user == null ? null : typed("VerifyToken", new JsonObject());
        if (verify != null) {
          verify.add("props", typedAll("Prop", user.getAsJsonArray("props")));
          verify.add("permissions", typedAll("Permission", user.getAsJsonArray("permissions")));
        }
        root.add("verifyToken", verify);
        break;
      }
      case "GetProperties":
        root.add("properties", typedAll("Property", data.getAsJsonArray("properties")));
        break;
      case "GetSchedules":
        root.add("schedule", schedules(vars));
        break;
      case "GetTours":
        root.add("Tour", tours(string(vars, "propertyId"), string(vars, "bookingTypeId")));
        break;
      case "GetOrder": {
        JsonObject search = typed("OrderSearch", new JsonObject());
        search.add("orders", orders(string(vars, "bookingId"), string(vars, "email"), string(vars, "orderId")));
        root.add("searchOrders", search);
        break;
      }
      default:
        break;
    }
    return root;
  }

  /** The user named by the email or user_id of the token's payload (an unsigned JWT), or null. */
  private JsonObject caller(String token) {
    String[] parts = token == null ? new String[0] : token.split("\\.");
    if (parts.length < 2) {
      return null;
    }
    try {
      JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), UTF_8)).getAsJsonObject();
      String id = payload.has("email") ? string(payload, "email") : string(payload, "user_id");
      for (JsonElement user : data.getAsJsonArray("users")) {
        if (uid(user.getAsJsonObject()).equalsIgnoreCase(String.valueOf(id))) {
          return user.getAsJsonObject();
        }
      }
    } catch (RuntimeException e) {
      // not a token this server can read: no caller
    }
    return null;
  }

  /** Stores the device under its id (a new one when it has none) and answers the id. */
  private String register(JsonObject user, JsonObject input) {
    JsonObject device = input == null ? new JsonObject() : input.deepCopy();
    String id = string(device, "id");
    if (id == null) {
      id = UUID.randomUUID().toString();
      device.addProperty("id", id);
    }
    device.addProperty("uid", uid(user));
    devices.put(id, device);
    return id;
  }

  private JsonArray schedules(JsonObject vars) {
    String propertyId = string(vars, "propertyId");
    long from = vars.has("startDate") && !vars.get("startDate").isJsonNull() ? vars.get("startDate").getAsLong() : Long.MIN_VALUE;
    long to = vars.has("endDate") && !vars.get("endDate").isJsonNull() ? vars.get("endDate").getAsLong() : Long.MAX_VALUE;
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("schedules")) {
      JsonObject schedule = typed("Schedule", element.getAsJsonObject());
      // stored relative to today's local midnight: "day" days later at "time"
      long start = LocalDate.now().plusDays(schedule.get("day").getAsLong())
          .atTime(LocalTime.parse(string(schedule, "time"))).atZone(ZoneId.systemDefault()).toEpochSecond();
      if ((propertyId != null && !propertyId.equals(string(schedule, "propertyId"))) || start < from || start > to) {
        continue;
      }
      schedule.addProperty("startDate", start);
      schedule.addProperty("endDate", start + 60 * schedule.get("minutes").getAsLong());
      schedule.addProperty("boardingTime", start - 60 * schedule.get("boarding").getAsLong());
      schedule.addProperty("outDateTime", start);
      for (String json : new String[] {"capacities", "vacancies"}) {
        if (schedule.has(json)) {
          schedule.addProperty(json, schedule.get(json).toString());
        }
      }
      result.add(schedule);
    }
    return result;
  }

  private JsonArray tours(String propertyId, String bookingTypeId) {
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("tours")) {
      JsonObject tour = typed("Tour", element.getAsJsonObject());
      if (!tour.get("propertyId").getAsString().equals(propertyId)
          || !tour.get("bookingTypeId").getAsString().equals(bookingTypeId)) {
        continue;
      }
      JsonArray infos = new JsonArray();
      for (Map.Entry<String, JsonElement> locale : tour.getAsJsonObject("localizedInfo").entrySet()) {
        JsonObject info = typed("LocalizedInfo", new JsonObject());
        info.addProperty("locale", locale.getKey());
        JsonArray values = new JsonArray();
        for (Map.Entry<String, JsonElement> value : locale.getValue().getAsJsonObject().entrySet()) {
          JsonObject item = typed("Value", new JsonObject());
          item.addProperty("id", value.getKey());
          item.add("value", value.getValue());
          values.add(item);
        }
        info.add("values", values);
        infos.add(info);
      }
      tour.add("localizedInfo", infos);
      JsonArray media = new JsonArray();
      for (JsonElement name : tour.getAsJsonArray("media")) {
        JsonObject medium = typed("Medium", new JsonObject());
        medium.add("url", name);
        media.add(medium);
      }
      tour.add("media", media);
      result.add(tour);
    }
    return result;
  }

  private JsonArray orders(String bookingId, String email, String orderId) {
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("orders")) {
      JsonObject order = typed("Order", element.getAsJsonObject());
      if (!string(order, "bookingId").equals(bookingId) || !string(order, "email").equalsIgnoreCase(String.valueOf(email))
          || (orderId != null && !orderId.equals(string(order, "orderId")))) {
        continue;
      }
      JsonObject confirmation = typed("OrderConfirmation", order.getAsJsonObject("confirmation"));
      confirmation.add("lineItemsDesc", typedAll("LineItemsDesc", confirmation.getAsJsonArray("lineItemsDesc")));
      order.add("confirmation", confirmation);
      JsonObject booking = typed("CentamanBooking", new JsonObject());
      JsonArray guests = null;
      if (order.has("guests")) {
        guests = new JsonArray();
        for (JsonElement name : order.getAsJsonArray("guests")) {
          JsonObject guest = typed("BookingGuest", new JsonObject());
          guest.add("GuestName", name);
          guests.add(guest);
        }
      }
      booking.add("BookingGuests", guests);
      order.add("centamanBooking", booking);
      result.add(order);
    }
    return result;
  }

  /** An HS256 JWT signed with this server's random secret. */
  private String jwt(JsonObject payload) {
    Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
    String signed = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
        + encoder.encodeToString(payload.toString().getBytes(UTF_8));
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(secret, "HmacSHA256"));
      return signed + "." + encoder.encodeToString(mac.doFinal(signed.getBytes(UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The stand-in Firebase uid: the lower-cased email. */
  private static String uid(JsonObject user) {
    return user.get("email").getAsString().toLowerCase();
  }

  private static String string(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static JsonObject typed(String typename, JsonObject object) {
    JsonObject copy = object.deepCopy();
    copy.addProperty("__typename", typename);
    return copy;
  }

  private static JsonArray typedAll(String typename, JsonArray objects) {
    if (objects == null) {
      return null;
    }
    JsonArray result = new JsonArray();
    objects.forEach(object -> result.add(typed(typename, object.getAsJsonObject())));
    return result;
  }

  private static JsonArray error(String message) {
    JsonObject error = new JsonObject();
    error.addProperty("message", message);
    JsonArray errors = new JsonArray();
    errors.add(error);
    return errors;
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  /**
   * A GraphQL document read just far enough to shape an answer: the operation's selection and the
   * named fragments (field name to sub-selection, or null for a leaf; arguments are skipped).
   */
  private static class Document {
    final List<String> tokens = new ArrayList<>();
    final Map<String, Map<String, Object>> fragments = new HashMap<>();
    Map<String, Object> operation;
    int pos;

    Document(String query) {
      Matcher matcher = TOKEN.matcher(query);
      while (matcher.find()) {
        tokens.add(matcher.group());
      }
      while (pos < tokens.size()) {
        String token = tokens.get(pos);
        if (token.equals("fragment")) {
          String name = tokens.get(pos + 1);
          // Skips the four tokens fragment, name, on and type to reach the brace, so the type
          // condition is dropped and project applies the spread to any object, unlike GraphQL,
          // where a fragment applies only to objects of its type.
          pos += 4;
          fragments.put(name, selection());
        } else if (token.equals("{")) {
          Map<String, Object> fields = selection();
          // Only the first top-level selection becomes the operation, unlike GraphQL, which runs
          // the operation that operationName names when a document holds several.
          operation = operation == null ? fields : operation;
        } else if (token.equals("(")) {
          skipArguments();
        } else {
          pos++;
        }
      }
    }

    /**
     * Reads field names only, unlike GraphQL: an alias written as name: field or a directive is
     * taken as plain tokens, and an inline fragment ... on Type is stored as a spread of a
     * fragment named on, which project then rejects as an unknown fragment.
     */
    private Map<String, Object> selection() {
      Map<String, Object> fields = new LinkedHashMap<>();
      pos++;
      while (!tokens.get(pos).equals("}")) {
        String name = tokens.get(pos++);
        if (name.equals("...")) {
          fields.put("..." + tokens.get(pos++), null);
          continue;
        }
        if (tokens.get(pos).equals("(")) {
          skipArguments();
        }
        fields.put(name, tokens.get(pos).equals("{") ? selection() : null);
      }
      pos++;
      return fields;
    }

    private void skipArguments() {
      int depth = 0;
      do {
        String token = tokens.get(pos++);
        depth += token.equals("(") ? 1 : token.equals(")") ? -1 : 0;
      } while (depth > 0);
    }

    /** The value cut to the selection: only selected fields, in its order; missing ones are null. */
    @SuppressWarnings("unchecked")
    JsonElement project(JsonElement value, Map<String, Object> selection) {
      // A field selected without a sub-selection returns its whole value even when that value is
      // an object, unlike GraphQL, which requires a sub-selection for object fields.
      if (value == null || value.isJsonNull() || selection == null) {
        return value == null ? JsonNull.INSTANCE : value;
      }
      if (value.isJsonArray()) {
        JsonArray items = new JsonArray();
        value.getAsJsonArray().forEach(item -> items.add(project(item, selection)));
        return items;
      }
      JsonObject result = new JsonObject();
      for (Map.Entry<String, Object> field : selection.entrySet()) {
        if (field.getKey().startsWith("...")) {
          Map<String, Object> fragment = fragments.get(field.getKey().substring(3));
          if (fragment == null) {
            throw new IllegalArgumentException("Unknown fragment " + field.getKey().substring(3));
          }
          project(value, fragment).getAsJsonObject().entrySet().forEach(entry -> result.add(entry.getKey(), entry.getValue()));
        } else {
          result.add(field.getKey(), project(value.getAsJsonObject().get(field.getKey()), (Map<String, Object>) field.getValue()));
        }
      }
      return result;
    }
  }
}
