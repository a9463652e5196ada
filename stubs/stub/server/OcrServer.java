package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Replacement of the Baidu OCR and picture-translation server, answering the calls of
 * BaiduOcrApi in that server's format. Text is recognised by Debian's tesseract (Chinese and
 * English) in the image sent, which must not pass 4 MiB; doc_crop_enhance answers the image it is sent, turned to grey; a
 * picture translation answers each recognised line as src and, as a stand-in translation, the
 * same line as dst. Start it with main(); it prints its address.
 */
public class OcrServer extends StubServer {
    private final String token = UUID.randomUUID().toString();
    private final Gson gson = new Gson();

    public OcrServer() throws IOException {
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new OcrServer().url());
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.endsWith("/oauth/2.0/token")) {
            // Any client_id and client_secret are accepted here, while Baidu's token endpoint
            // rejects unknown ones with invalid_client.
            if (!"client_credentials".equals(query.get("grant_type"))) {
                send(exchange, 401, "{\"error\":\"unsupported_grant_type\",\"error_description\":\"grant type not supported\"}");
            } else {
                // The token stays valid for the life of this server and is lost on restart, while
                // Baidu's expires after the 2592000 seconds (30 days) given in expires_in.
                send(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
            }
            return;
        }
        if (!token.equals(query.get("access_token"))) {
            send(exchange, 200, error(110, "Access token invalid or no longer valid"));
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] image = contentType != null && contentType.startsWith("multipart/")
                ? part(body, contentType.substring(contentType.indexOf("boundary=") + 9), "image")
                : decode(form(new String(body, StandardCharsets.UTF_8)).get("image"));
        if (image == null || ImageIO.read(new java.io.ByteArrayInputStream(image)) == null) {
            send(exchange, 200, error(216201, "image format error"));
            return;
        }
        if (image.length > 4 * 1024 * 1024) {
            send(exchange, 200, error(216202, "image size error"));
            return;
        }
        if (path.endsWith("/doc_crop_enhance")) {
            send(exchange, 200, "{\"log_id\":1,\"image_processed\":\"" + Base64.getEncoder().encodeToString(grey(image)) + "\"}");
            return;
        }
        List<String> lines = recognise(image);
        if (path.endsWith("/pictrans/v1")) {
            List<Map<String, Object>> content = new ArrayList<>();
            for (String line : lines) {
                Map<String, Object> item = new HashMap<>();
                item.put("src", line);
                item.put("dst", line);
                content.add(item);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("from", query.get("from"));
            data.put("to", query.get("to"));
            data.put("content", content);
            Map<String, Object> answer = new HashMap<>();
            answer.put("error_code", 0);
            answer.put("error_msg", "success");
            answer.put("data", data);
            send(exchange, 200, gson.toJson(answer));
        } else if (path.endsWith("/handwriting") || path.endsWith("/accurate_basic")) {
            List<Map<String, String>> words = new ArrayList<>();
            for (String line : lines) words.add(Map.of("words", line));
            Map<String, Object> answer = new HashMap<>();
            // log_id is always 1 here, while Baidu gives each request its own log_id.
            answer.put("log_id", 1);
            answer.put("words_result_num", words.size());
            answer.put("words_result", words);
            send(exchange, 200, gson.toJson(answer));
        } else {
            send(exchange, 404, error(3, "Unsupported openapi method"));
        }
    }

    private static String error(int code, String message) {
        return "{\"error_code\":" + code + ",\"error_msg\":\"" + message + "\"}";
    }

    /**
     * The bytes of the named part of a multipart body.
     */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + boundary)) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0 || !section.substring(0, split).contains("name=\"" + name + "\"")) continue;
            String data = section.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static byte[] grey(byte[] image) throws IOException {
        java.awt.image.BufferedImage source = ImageIO.read(new java.io.ByteArrayInputStream(image));
        java.awt.image.BufferedImage grey = new java.awt.image.BufferedImage(source.getWidth(), source.getHeight(),
                java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        grey.getGraphics().drawImage(source, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(grey, "jpg", out);
        return out.toByteArray();
    }

    /**
     * The non-empty lines that tesseract reads in the image.
     */
    private static List<String> recognise(byte[] image) throws IOException {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.isBlank()) lines.add(line.trim());
            }
            return lines;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            file.delete();
        }
    }
}
