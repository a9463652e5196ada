package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for Tencent Cloud's face and photo service (FMU), an AI service: it answers the
 * SDK's StyleImage, BeautifyPic and TryLipstickPic calls in the SDK's format, with the image it
 * was sent as ResultImage, and a request it can't read with the error answer that the SDK turns
 * into an exception.
 */
public class FmuServer extends StubServer {
    public FmuServer() throws IOException {
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestHeaders().getFirst("X-TC-Action");
        String requestId = UUID.randomUUID().toString();
        JsonObject request;
        try {
            request = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (JsonParseException e) {
            request = null;
        }
        String image = request == null || !request.has("Image") ? null : request.get("Image").getAsString();
        String error = null;
        if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            error = "AuthFailure.SignatureFailure";
        } else if (!"StyleImage".equals(action) && !"BeautifyPic".equals(action) && !"TryLipstickPic".equals(action)) {
            error = "InvalidAction";
        } else if (!readable(image)) {
            error = "FailedOperation.ImageDecodeFailed";
        } else if ("TryLipstickPic".equals(action) && (!request.has("LipColorInfos")
                || request.get("LipColorInfos").getAsJsonArray().isEmpty())) {
            error = "InvalidParameterValue.LipColorInfosEmpty";
        }
        JsonObject response = new JsonObject();
        if (error != null) {
            JsonObject detail = new JsonObject();
            detail.addProperty("Code", error);
            detail.addProperty("Message", error);
            response.add("Error", detail);
        } else {
            response.addProperty("ResultImage", image);
        }
        response.addProperty("RequestId", requestId);
        JsonObject answer = new JsonObject();
        answer.add("Response", response);
        send(exchange, 200, answer.toString());
    }

    private static boolean readable(String image) throws IOException {
        byte[] bytes = decode(image);
        return bytes != null && ImageIO.read(new ByteArrayInputStream(bytes)) != null;
    }
}
