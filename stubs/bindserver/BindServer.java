// Stand-in for the bind server (the game's own server, not reachable here): a small working
// replacement in plain JDK Java. It serves api.php?src=1&action=ApkWeb.addClientInfo&encrypt=...
// by GET or POST, decrypts and prints the client info, and answers with the bind record kept for
// the caller's IP address in a properties file (one line per address, such as
// 127.0.0.1={"inviter":"1001"}), encrypted: {"ret":0,"data":{"encrypt":"..."}}; otherwise {"ret":1}.
// Run: java stubs/bindserver/BindServer.java PORT RECORDS
package bindserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BindServer {

    /** The server's own copy of the bind protocol's AES key. */
    private static final byte[] KEY = "qbxYecalBind2022".getBytes(StandardCharsets.UTF_8);

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("bind server on http://127.0.0.1:" + server.getAddress().getPort() + "/api.php");
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, final File records) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api.php", exchange -> {
            try {
                answer(exchange, handle(exchange, records));
            } catch (Exception e) {
                answer(exchange, "{\"ret\":1}");
            }
        });
        server.start();
        return server;
    }

    private static String handle(HttpExchange exchange, File records) throws Exception {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        if (!"ApkWeb.addClientInfo".equals(params.get("action")) || params.get("encrypt") == null) {
            return "{\"ret\":1}";
        }
        // the app URL-encodes the Base64 text, and its Uri.Builder encodes it again
        String info = crypt(Cipher.DECRYPT_MODE, URLDecoder.decode(params.get("encrypt"), StandardCharsets.UTF_8));
        System.out.println("client info: " + info);
        Properties kept = new Properties();
        try (InputStream in = new FileInputStream(records)) {
            kept.load(in);
        }
        String record = kept.getProperty(exchange.getRemoteAddress().getAddress().getHostAddress());
        if (record == null) {
            return "{\"ret\":1}";
        }
        return "{\"ret\":0,\"data\":{\"encrypt\":\"" + crypt(Cipher.ENCRYPT_MODE, record) + "\"}}";
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
