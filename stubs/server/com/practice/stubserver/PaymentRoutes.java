// Part of the local replacement of the app's server (see StubServer): plans, orders and the
// user's plan. Razorpay cannot be reached here, so an order stays unpaid unless a test marks it
// paid (markPaid); a free order starts the trial at once.
package com.practice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class PaymentRoutes {
    private final StubServer server;
    final List<JsonObject> orders = new CopyOnWriteArrayList<>();

    PaymentRoutes(StubServer server) {
        this.server = server;
    }

    void register(Map<String, StubServer.Route> routes) {
        String g = StubServer.COURSE_HOST;
        routes.put(g + "subscriptions", CourseRoutes.signedIn((f, user) -> {
            JsonObject data = new JsonObject();
            data.add("subscriptions", server.data().getAsJsonArray("subscriptions"));
            return StubServer.reply(true, "Plans", data);
        }));
        routes.put(g + "transaction", CourseRoutes.signedIn((f, user) -> {
            if (user.has("guest")) return StubServer.reply(false, "Please log in to buy a plan", null);
            JsonObject plan = plan(f.get("subscription_id"));
            if (plan == null) return StubServer.reply(false, "No such plan", null);
            boolean trial = "free".equals(f.get("payment_gateway"));
            if (trial && user.has("trial_used")) return StubServer.reply(false, "Your trial has been used", null);
            JsonObject order = new JsonObject();
            order.addProperty("id", orders.size() + 1);
            order.addProperty("order_id", 1000 + orders.size() + 1);
            order.addProperty("transaction_id", "order_" + (1000 + orders.size() + 1));
            order.add("user_id", user.get("id"));
            order.add("subscription_id", plan.get("id"));
            order.add("price", plan.get("actual_price"));
            order.addProperty("final_price", trial ? "0" : plan.get("sale_price").getAsString());
            order.addProperty("payment_gateway", trial ? "free" : "razorpay");
            order.addProperty("payment_status", trial ? 1 : 0);
            order.addProperty("is_free", trial);
            order.addProperty("status", true);
            order.addProperty("purchased_at", format(Calendar.getInstance()));
            order.addProperty("created_at", format(Calendar.getInstance()));
            order.addProperty("end_at", expiry(trial ? server.data().get("trial_days").getAsInt() : plan.get("days").getAsInt()));
            JsonObject details = new JsonObject();
            details.add("months", plan.get("months"));
            details.add("expire_at", order.get("end_at"));
            order.addProperty("product_details", details.toString());
            orders.add(order);
            JsonObject subscription = new JsonObject();
            subscription.add("expire_at", order.get("end_at"));
            subscription.add("subscribed_at", order.get("purchased_at"));
            subscription.add("subscription_id", plan.get("id"));
            subscription.add("user_id", user.get("id"));
            subscription.addProperty("is_trial", trial ? 1 : 0);
            if (trial) {
                user.addProperty("trial_used", true);
                user.addProperty("transaction_type", "Paid");
                user.add("subscription", subscription);
            }
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("order_id"));
            data.add("transaction_id", order.get("transaction_id"));
            data.add("user_subscription", subscription);
            return StubServer.reply(true, "Order created", data);
        }));
        routes.put(g + "transaction/check-razorpay-response", CourseRoutes.signedIn((f, user) -> {
            JsonObject order = order(f.get("orderNo"));
            if (order == null || !order.get("user_id").equals(user.get("id"))) return StubServer.reply(false, "No such order", null);
            if (order.get("payment_status").getAsInt() != 1) return StubServer.reply(false, "The payment has not been received", null);
            JsonObject response = new JsonObject();
            response.addProperty("id", f.getOrDefault("payment_id", ""));
            response.addProperty("email", user.has("email") ? user.get("email").getAsString() : "");
            JsonObject data = new JsonObject();
            data.add("paytm_response", response);
            return StubServer.reply(true, "Payment received", data);
        }));
        routes.put(g + "transaction/get-user-transactions", CourseRoutes.signedIn((f, user) -> {
            JsonArray mine = new JsonArray();
            for (JsonObject order : orders) if (order.get("user_id").equals(user.get("id"))) mine.add(order);
            JsonObject page = new JsonObject();
            page.add("data", mine);
            JsonObject data = new JsonObject();
            data.add("transactions", page);
            return StubServer.reply(true, "Transactions", data);
        }));
    }

    /** What Razorpay would tell the server after a successful payment: the plan starts now. */
    void markPaid(int orderId) {
        JsonObject order = order(String.valueOf(orderId));
        order.addProperty("payment_status", 1);
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!user.get("id").equals(order.get("user_id"))) continue;
            JsonObject subscription = new JsonObject();
            subscription.add("expire_at", order.get("end_at"));
            subscription.addProperty("is_trial", 0);
            user.add("subscription", subscription);
            user.addProperty("transaction_type", "Paid");
        }
    }

    private JsonObject order(String orderId) {
        for (JsonObject order : orders) if (order.get("order_id").getAsString().equals(orderId)) return order;
        return null;
    }

    private JsonObject plan(String id) {
        for (JsonElement type : server.data().getAsJsonArray("subscriptions")) {
            for (JsonElement p : type.getAsJsonObject().getAsJsonArray("subscriptions")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static String expiry(int days) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, days);
        return format(end);
    }

    private static String format(Calendar time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
    }
}
