// A small working replacement of the app's own server (the real one cannot be had here).
// Web service: POST http://service.vendor.example/Service.asmx/<method>, the values as a form (value1, value2), or for
// ProcessData101 the file's bytes as the body with fileName and appId in the address; the answer is plain text.
// Downloads: GET or HEAD http://downloads.example/<app_id>/<file> serves what ProcessData101 stored.
// Everything it answers comes from its store folder and from what it was sent:
//   ProcessData101  stores the upload under <app_id>/<file name>; "OK"
//   Register        issues a nine-digit registration code for the registration it was sent; the code
//   CheckCodeStatus "1" for a code it issued, "2" for any other code, "0" when the text cannot be read
//   MyGetData       "<code>SUCCESS0MYDIV" for a code it issued (registered, not paid: it takes no payment), else "Not Found"
//   CheckVersion    "OK|<version>" of <app_id>/<app_id>/<name>.dat it holds, else "anyType{}"
//   CheckAppStatus  a licence call: always refused
// Start: java -cp target/classes appserver.AppServer [port] [store folder]   (defaults: 80, ./server-store)
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppServer {
    static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    private final File store;
    private final File registrations;
    private HttpServer server;

    public AppServer(File store) {
        this.store = store;
        this.registrations = new File(store, "registrations.properties");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        AppServer appServer = new AppServer(new File(args.length > 1 ? args[1] : "server-store"));
        appServer.start(port);
        System.out.println("App server on 127.0.0.1:" + port + ", store " + appServer.store.getAbsolutePath());
    }

    public void start(int port) throws IOException {
        store.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/Service.asmx/")) {
                Map<String, String> values = form(exchange.getRequestURI().getRawQuery());
                byte[] body = readAll(exchange.getRequestBody());
                if (!"ProcessData101".equals(path.substring(14))) {
                    values.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                reply(exchange, 200, answer(path.substring(14), values, body).getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(store, path);
                if (!inStore(file) || !file.isFile()) {
                    reply(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 200, "HEAD".equals(exchange.getRequestMethod()) ? null : Files.readAllBytes(file.toPath()));
                }
            }
        } catch (Exception e) {
            reply(exchange, 500, ("Exception: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String answer(String method, Map<String, String> values, byte[] body) throws Exception {
        String value1 = values.getOrDefault("value1", "");
        Properties issued = loadRegistrations();
        switch (method) {
            case "ProcessData101": {
                File file = new File(new File(store, values.getOrDefault("appId", "")), values.getOrDefault("fileName", ""));
                if (!inStore(file) || values.getOrDefault("fileName", "").isEmpty() || body.length == 0) {
                    return "Exception: bad file";
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(body);
                }
                return "OK";
            }
            case "Register": {
                String registration = decrypt(value1);
                String code;
                do {
                    code = String.valueOf(100000000 + new SecureRandom().nextInt(900000000));
                } while (issued.containsKey(code));
                issued.setProperty(code, registration);
                try (OutputStream out = new FileOutputStream(registrations)) {
                    issued.store(out, "registration codes");
                }
                return code;
            }
            case "CheckCodeStatus": {
                String code;
                try {
                    code = decrypt(value1);
                } catch (Exception e) {
                    return "0";
                }
                return issued.containsKey(code) ? "1" : "2";
            }
            case "MyGetData":
                return issued.containsKey(value1) ? value1 + "SUCCESS0MYDIV" : "Not Found";
            case "CheckVersion": {
                String[] appDb = decrypt(value1).split("\\|");
                File db = new File(store, appDb[0] + "/" + appDb[0] + "/" + appDb[1] + ".dat");
                return inStore(db) && db.isFile() ? "OK|" + db.lastModified() / 1000 : "anyType{}";
            }
            case "CheckAppStatus":
                return "Refused|NO";
            default:
                return "anyType{}";
        }
    }

    private Properties loadRegistrations() throws IOException {
        Properties issued = new Properties();
        if (registrations.isFile()) {
            try (InputStream in = new FileInputStream(registrations)) {
                issued.load(in);
            }
        }
        return issued;
    }

    private boolean inStore(File file) throws IOException {
        return file.getCanonicalPath().startsWith(store.getCanonicalPath() + File.separator);
    }

    // The app's cipher (EncryptDecrypt): AES/CBC, key from SHA-256 of the pass phrase, IV before the text, Base64.
    static String decrypt(String text) throws Exception {
        byte[] all = Base64.getDecoder().decode(text);
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
