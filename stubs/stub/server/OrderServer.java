/*
 * Keeps orders in memory only; a check answers paid only after markPaid for an id that create
 * handed out, and an unknown id answers unpaid too.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's order service, a billing service: it creates orders and answers every
 * check as unpaid (state "1"), unless a test's own call marks the order paid (state "2").
 */
public class OrderServer extends StubServer {
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, JsonObject> orders = new ConcurrentHashMap<>();
    private final Set<Long> paid = ConcurrentHashMap.newKeySet();

    public OrderServer() throws IOException {
    }

    public void markPaid(long payOrderId) {
        paid.add(payOrderId);
    }

    /**
     * The order requests received, by order id.
     */
    public Map<Long, JsonObject> orders() {
        return orders;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/order/create")) {
            JsonObject request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            long id = ids.incrementAndGet();
            orders.put(id, request);
            send(exchange, 200, "{\"payOrderId\":" + id + ",\"payStr\":\"out_trade_no=" + id + "&sku=" + request.get("sku").getAsString() + "\"}");
        } else if (path.endsWith("/order/check")) {
            long id = Long.parseLong(form(exchange.getRequestURI().getRawQuery()).get("payOrderId"));
            boolean isPaid = orders.containsKey(id) && paid.contains(id);
            send(exchange, 200, "{\"state\":\"" + (isPaid ? "2" : "1") + "\",\"signStatus\":\"0\",\"msg\":\"" + (isPaid ? "paid" : "unpaid") + "\"}");
        } else {
            send(exchange, 404, "{}");
        }
    }
}
