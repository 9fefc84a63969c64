// Part of the server stand-in (stubs.server.ServerStub): the exchange shop (goods, addresses, orders, payment, the jewel records) and the shops selling the rings.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.ServerStub.ApiError;
import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * Goods are listed from State.goods. An order (state 0 awaiting payment, 1 paid / awaiting shipment,
 * -1 cancelled) is made from a good and a count, priced in colour jewels plus, for some goods, yuan
 * and postage. Pay: payType -1 pays an order with no yuan part from the user's colour jewels, 2 from
 * the wallet; 3 (WeChat) and 0 (Alipay) only hand out the payment request, and as no payment
 * provider confirms anything here, such orders stay unpaid.
 */
final class ShopRoutes {
    static final int ERROR_NO_ORDER = -3001;
    static final int ERROR_NOT_PAYABLE = -3002;
    static final int ERROR_NO_MONEY = -3003;
    static final int ERROR_NO_GOOD = -3004;

    private ShopRoutes() {
    }

    static void register(ServerStub server) {
        State state = server.state;
        server.route("/api/goods/qryJewelInfoList", Shape.WRAPPED, call -> goodsPage(state, call));
        server.route("/api/goods/qryRecommendList", Shape.WRAPPED, call -> {
            List<JsonObject> list = new ArrayList<>();
            synchronized (state.goods) {
                for (JsonObject good : state.goods) {
                    if (good.has("recommend") && good.get("recommend").getAsBoolean()) list.add(good);
                }
            }
            return list;
        });
        server.route("/api/goods/qryPurchaseInfo", Shape.WRAPPED, call -> {
            call.user();
            synchronized (state.shops) {
                return new ArrayList<>(state.shops);
            }
        });
        server.route("/api/goods/qryGoodsDetail", Shape.WRAPPED, call -> good(state, call.integer("record", -1)));
        server.route("/api/colorJewel/qryColorJewelTotal", Shape.WRAPPED, call -> String.valueOf(call.user().colorJewels));
        // The jewel movements, newest first, paged by pageNo (IncomeRecordBean).
        server.route("/api/colorJewel/qryOperRecord", Shape.WRAPPED, call -> {
            State.User user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (user.jewelRecords) {
                for (JsonObject r : user.jewelRecords) rows.add(0, r);
            }
            int page = Math.max(1, call.integer("pageNo", 1));
            int size = Math.max(1, call.integer("pageSize", 20));
            int from = Math.min((page - 1) * size, rows.size());
            int to = Math.min(from + size, rows.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("currentPage", page);
            answer.put("exitNextPage", to < rows.size());
            answer.put("recordList", new ArrayList<>(rows.subList(from, to)));
            return answer;
        });
        server.route("/api/wallet/qryUserWalletMoney", Shape.WRAPPED, call -> money(call.user().walletMoney));
        server.route("/api/order/qryAddressInfo", Shape.WRAPPED, call -> call.user().addresses);
        server.route("/api/order/editAddress", Shape.WRAPPED, call -> editAddress(state, call));
        server.route("/api/order/create", Shape.WRAPPED, call -> create(state, call));
        server.route("/api/order/qryOrderCentre", Shape.WRAPPED, call -> centre(call));
        server.route("/api/order/pay", Shape.WRAPPED, ShopRoutes::pay);
        server.route("/api/order/cancel", Shape.WRAPPED, call -> {
            JsonObject order = order(call.user(), call.string("record"));
            if (order.get("state").getAsInt() == 0) order.addProperty("state", -1);
            return null;
        });
        server.route("/api/order/qryOrderDetail", Shape.WRAPPED, call -> order(call.user(), call.string("record")));
        server.route("/api/order/qryOrderInfoList", Shape.WRAPPED, ShopRoutes::ordersPage);
    }

    static String money(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    private static double number(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private static JsonObject good(State state, int jewelId) throws ApiError {
        synchronized (state.goods) {
            for (JsonObject good : state.goods) {
                if (good.get("jewelId").getAsInt() == jewelId) return good;
            }
        }
        throw new ApiError(ERROR_NO_GOOD, "no such goods");
    }

    private static Map<String, Object> page(List<?> all, Call call) {
        int page = Math.max(1, call.integer("currentPage", 1));
        int size = Math.max(1, call.integer("pageSize", 20));
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentPage", page);
        answer.put("existNextPage", to < all.size());
        answer.put("dataList", new ArrayList<>(all.subList(from, to)));
        return answer;
    }

    private static Map<String, Object> goodsPage(State state, Call call) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (state.goods) {
            for (JsonObject good : state.goods) {
                JsonObject item = good.deepCopy();
                if (!item.has("jewelMainImg") && item.has("jewelPicList") && item.getAsJsonArray("jewelPicList").size() > 0) {
                    item.add("jewelMainImg", item.getAsJsonArray("jewelPicList").get(0));
                }
                list.add(item);
            }
        }
        return page(list, call);
    }

    private static Object editAddress(State state, Call call) throws ApiError {
        State.User user = call.user();
        String addressId = call.string("addressId");
        synchronized (user.addresses) {
            JsonObject address = null;
            for (JsonObject a : user.addresses) {
                if (String.valueOf(a.get("id").getAsInt()).equals(addressId)) address = a;
            }
            if (address == null) {
                address = new JsonObject();
                synchronized (state) {
                    address.addProperty("id", state.nextShopId++);
                }
                user.addresses.add(address);
            }
            for (String key : new String[]{"name", "phoneId", "province", "city", "district", "detailAddress"}) {
                address.addProperty(key, UserRoutes.required(call, key));
            }
        }
        return null;
    }

    private static Map<String, Object> create(State state, Call call) throws ApiError {
        State.User user = call.user();
        JsonObject good = good(state, call.integer("jewelId", -1));
        int count = Math.max(1, call.integer("jewelCount", 1));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (good.has("stock") && good.get("stock").getAsInt() < count) {
            answer.put("resultCode", -1);
            answer.put("currStock", good.get("stock").getAsInt());
            return answer;
        }
        double jewels = number(good, "jewelCjPrice") * count;
        if (jewels > user.colorJewels) {
            answer.put("resultCode", 0);
            answer.put("resultMsg", "not enough colour jewels");
            return answer;
        }
        JsonObject order = new JsonObject();
        synchronized (state) {
            order.addProperty("orderId", "O" + (state.nextShopId++));
        }
        order.addProperty("jewelId", good.get("jewelId").getAsInt());
        order.addProperty("jewelName", good.get("jewelName").getAsString());
        order.addProperty("jewelCount", count);
        order.addProperty("jewelPrice", money(jewels));
        order.addProperty("colorJewelFee", money(jewels));
        double rmb = number(good, "jewelRmbPrice") * count;
        order.addProperty("jewelRmbPrice", rmb > 0 ? money(rmb) : "");
        double post = number(good, "postFee");
        order.addProperty("postFee", post > 0 ? money(post) : "");
        order.addProperty("totalFee", money(rmb + post));
        if (good.has("jewelPicList") && good.getAsJsonArray("jewelPicList").size() > 0) {
            order.add("jewelSImg", good.getAsJsonArray("jewelPicList").get(0));
        }
        if (call.body.has("specId")) {
            order.addProperty("specId", call.integer("specId", -1));
            order.addProperty("valueId", call.integer("valueId", -1));
        }
        order.addProperty("state", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        synchronized (user.orders) {
            user.orders.add(order);
        }
        answer.put("resultCode", 1);
        answer.put("resultValue", order.get("orderId").getAsString());
        return answer;
    }

    private static JsonObject order(State.User user, String orderId) throws ApiError {
        synchronized (user.orders) {
            for (JsonObject order : user.orders) {
                if (order.get("orderId").getAsString().equals(orderId)) return order;
            }
        }
        throw new ApiError(ERROR_NO_ORDER, "no such order");
    }

    /** The order with the chosen delivery address. */
    private static JsonObject centre(Call call) throws ApiError {
        State.User user = call.user();
        JsonObject order = order(user, call.string("orderId"));
        deliverTo(user, order, call.string("addressId"));
        return order;
    }

    private static void deliverTo(State.User user, JsonObject order, String addressId) {
        synchronized (user.addresses) {
            for (JsonObject a : user.addresses) {
                if (String.valueOf(a.get("id").getAsInt()).equals(addressId)) {
                    order.addProperty("addressId", a.get("id").getAsInt());
                    order.addProperty("buyerName", a.get("name").getAsString());
                    order.addProperty("buyerPhone", a.get("phoneId").getAsString());
                    order.addProperty("buyerAddress", a.get("province").getAsString() + a.get("city").getAsString()
                            + a.get("district").getAsString() + a.get("detailAddress").getAsString());
                }
            }
        }
    }

    private static Object pay(Call call) throws ApiError {
        State.User user = call.user();
        JsonObject order = order(user, call.string("orderId"));
        if (order.get("state").getAsInt() != 0) {
            throw new ApiError(ERROR_NOT_PAYABLE, "order is not awaiting payment");
        }
        deliverTo(user, order, String.valueOf(call.integer("addressId", -1)));
        if (call.string("leaveMessage") != null) order.addProperty("leaveMessage", call.string("leaveMessage"));
        int payType = call.integer("payType", -1);
        order.addProperty("payType", payType);
        int jewels = (int) number(order, "colorJewelFee");
        double total = number(order, "totalFee");
        if (jewels > user.colorJewels) {
            throw new ApiError(ERROR_NO_MONEY, "not enough colour jewels");
        }
        switch (payType) {
            case -1:
                if (total > 0) throw new ApiError(ERROR_NOT_PAYABLE, "order has a yuan part: choose a payment");
                user.jewels(-jewels, order.get("jewelName").getAsString());
                order.addProperty("state", 1);
                return null;
            case 2:
                if (user.walletMoney < total) throw new ApiError(ERROR_NO_MONEY, "not enough wallet money");
                user.walletMoney -= total;
                user.jewels(-jewels, order.get("jewelName").getAsString());
                order.addProperty("state", 1);
                return null;
            case 3: {
                // The WeChat payment request; the order is paid only when WeChat confirms, which no one does here.
                Map<String, Object> req = new LinkedHashMap<>();
                // partnerId is a fixed text here, not a merchant id issued by WeChat Pay, so the
                // WeChat app cannot open a real payment from this request.
                req.put("partnerId", "stand-in");
                req.put("prepayId", "wx" + order.get("orderId").getAsString());
                req.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                req.put("timeStamp", (int) (System.currentTimeMillis() / 1000));
                req.put("packageStr", "Sign=WXPay");
                // The sign is only the MD5 of the order id and the nonce, with no merchant key.
                // WeChat Pay instead computes its signature over all the request fields, sorted by
                // name, together with the merchant's API key, so WeChat would not accept this
                // request.
                req.put("sign", ServerStub.md5(order.get("orderId").getAsString() + req.get("nonceStr")));
                return req;
            }
            case 0:
                // The Alipay order string; paid only when Alipay confirms, which no one does here.
                return "out_trade_no=" + order.get("orderId").getAsString() + "&total_amount=" + money(total);
            default:
                throw new ApiError(ERROR_NOT_PAYABLE, "unknown payType");
        }
    }

    private static Map<String, Object> ordersPage(Call call) throws ApiError {
        State.User user = call.user();
        List<JsonObject> list = new ArrayList<>();
        synchronized (user.orders) {
            for (int i = user.orders.size() - 1; i >= 0; i--) list.add(user.orders.get(i));
        }
        return page(list, call);
    }
}
