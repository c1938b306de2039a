// Stand-in for the dispatcher server, which can't be had here: a small HTTP server on this machine
// (the JDK's HttpServer on the loopback address, at a port chosen when it starts; baseUrl() says
// where) serving the calls DispatchSyncService makes. It checks the bearer token it was given,
// stores what it receives under its storage folder (events.jsonl, one event a line; uploads/ the
// files being uploaded; objects/ the finished files, named by their SHA-256) and answers the JSON
// and error codes the service reads.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /api/v1/field/events stores an event; POST /api/v1/field/media/uploads starts (or resumes)
 * a file upload, PUT /api/v1/field/media/uploads/{id}?offset=N adds a chunk at exactly the bytes
 * received so far, POST /api/v1/field/media/uploads/{id}/complete checks the file's size and
 * SHA-256 and keeps it. Errors answer {"error": code, "message": text}: 401 authentication_required
 * without a token, invalid_credentials with another one; 404 endpoint_not_found, upload_not_found;
 * 409 offset_mismatch, upload_incomplete; 400 invalid_request, 422 checksum_mismatch; 500
 * internal_server_error when the storage can't be written.
 */
public final class DispatcherServer implements Closeable {
    static final String PREFIX = "/api/v1/field/";
    static final int CHUNK_SIZE = 256 * 1024;

    private final HttpServer server;
    private final String token;
    private final File storage;
    /** Uploads under way by upload id: the start request (mediaId, fileName, sizeBytes, sha256). */
    private final Map<String, JSONObject> uploads = new ConcurrentHashMap<>();

    public DispatcherServer(File storage, String token) throws IOException {
        this.storage = storage;
        this.token = token;
        storage.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null) {
                status = 401;
                answer = error("authentication_required", "Sign in to the dispatcher first.");
            } else if (!auth.equals("Bearer " + token)) {
                status = 401;
                answer = error("invalid_credentials", "The dispatcher does not accept this access token.");
            } else {
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body);
                status = answer.optInt("status", 200);
                answer.remove("status");
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            answer = error("invalid_request", e.getMessage());
        } catch (IOException e) {
            status = 500;
            answer = error("internal_server_error", "The dispatcher could not store the request.");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to an authorised call; one that is not 200 carries its status under "status", which handle takes off. */
    private JSONObject route(String method, String path, String query, byte[] body) throws IOException, JSONException {
        String[] upload = path.startsWith(PREFIX + "media/uploads/") ? path.substring((PREFIX + "media/uploads/").length()).split("/") : null;
        if (method.equals("POST") && path.equals(PREFIX + "events")) {
            JSONObject event = new JSONObject(new String(body, StandardCharsets.UTF_8));
            try (FileOutputStream out = new FileOutputStream(new File(storage, "events.jsonl"), true)) {
                out.write((event + "\n").getBytes(StandardCharsets.UTF_8));
            }
            return new JSONObject().put("accepted", true);
        }
        if (method.equals("POST") && path.equals(PREFIX + "media/uploads")) {
            return start(new JSONObject(new String(body, StandardCharsets.UTF_8)));
        }
        JSONObject started = upload != null ? uploads.get(upload[0]) : null;
        if (upload != null && started == null) {
            return error("upload_not_found", "No upload " + upload[0] + " is under way.").put("status", 404);
        }
        File part = upload != null ? new File(storage, "uploads/" + upload[0]) : null;
        if (method.equals("PUT") && upload != null && upload.length == 1) {
            long offset = Long.parseLong(query != null && query.startsWith("offset=") ? query.substring(7) : "");
            if (offset != part.length() || offset + body.length > started.getLong("sizeBytes")) {
                return error("offset_mismatch", "The chunk does not continue the upload.").put("receivedBytes", part.length()).put("status", 409);
            }
            try (FileOutputStream out = new FileOutputStream(part, true)) {
                out.write(body);
            }
            return new JSONObject().put("receivedBytes", part.length());
        }
        if (method.equals("POST") && upload != null && upload.length == 2 && upload[1].equals("complete")) {
            if (part.length() != started.getLong("sizeBytes")) {
                return error("upload_incomplete", "Bytes are missing from the upload.").put("receivedBytes", part.length()).put("status", 409);
            }
            String sha256 = sha256(Files.readAllBytes(part.toPath()));
            if (!started.optString("sha256").isEmpty() && !started.optString("sha256").equalsIgnoreCase(sha256)) {
                return error("checksum_mismatch", "The file's SHA-256 does not match.").put("status", 422);
            }
            File object = new File(storage, "objects/" + sha256);
            object.getParentFile().mkdirs();
            if (!part.renameTo(object) && !object.isFile()) {
                throw new IOException("Cannot keep " + object);
            }
            uploads.remove(upload[0]);
            return new JSONObject().put("objectId", sha256);
        }
        return error("endpoint_not_found", method + " " + path + " is not served here.").put("status", 404);
    }

    /** A new upload, or the one under way for the same media and file; a file already kept is complete at once. */
    private JSONObject start(JSONObject request) throws IOException, JSONException {
        String sha256 = request.optString("sha256");
        long size = request.getLong("sizeBytes");
        String uploadId = UUID.randomUUID().toString();
        if (!sha256.isEmpty() && new File(storage, "objects/" + sha256).isFile()) {
            return new JSONObject().put("uploadId", uploadId).put("alreadyComplete", true).put("objectId", sha256);
        }
        for (Map.Entry<String, JSONObject> entry : uploads.entrySet()) {
            JSONObject started = entry.getValue();
            if (started.getString("mediaId").equals(request.getString("mediaId")) && started.optString("sha256").equals(sha256)
                    && started.getLong("sizeBytes") == size) {
                uploadId = entry.getKey();
            }
        }
        File part = new File(storage, "uploads/" + uploadId);
        part.getParentFile().mkdirs();
        if (!part.isFile() && !part.createNewFile()) {
            throw new IOException("Cannot start " + part);
        }
        uploads.put(uploadId, request);
        return new JSONObject().put("uploadId", uploadId).put("receivedBytes", part.length()).put("chunkSize", CHUNK_SIZE);
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject().put("error", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
