package backend;

import backend.Api.Call;
import backend.Api.Route;
import backend.Store.Address;
import backend.Store.CartLine;
import backend.Store.PointEntry;
import backend.Store.Redemption;
import backend.Store.RewardBanner;
import backend.Store.RewardItem;
import backend.Store.User;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.ok;
import static backend.Json.obj;

/** Rewards and points, the rewards cart, redeeming, and redemptions (the reward calls of cart/*). */
final class RewardRoutes {
    private RewardRoutes() { }

    static final String PROCESSING = "1", SHIPPED = "2", RECEIVED = "3";

    static void register(Map<String, Route> r) {
        r.put("cart/getRewardsCategories", c -> {
            c.user();
            List<Object> rows = new ArrayList<>();
            for (Store.Code k : c.store.rewardCategories) rows.add(obj("id", k.id, "label_01", k.label));
            return ok(rows);
        });
        r.put("cart/getRewardsBanners", RewardRoutes::banners);
        r.put("cart/getRewardsItems", RewardRoutes::banners);
        r.put("cart/getRewardsItemDetail", c -> {
            User u = c.user();
            return ok(rewardsData(c, u, item(c, c.need("itemid"))));
        });
        r.put("cart/getItemDescription", RewardRoutes::describeOrReceive);
        r.put("cart/getRewardsMainInfo", c -> {
            User u = c.user();
            return ok(obj("userName", u.nric, "userTotalPoint", u.points, "qtyInCart", u.cart.stream().mapToInt(l -> l.qty).sum()));
        });
        r.put("cart/getRewardsCart", RewardRoutes::cart);
        r.put("cart/addToRewardsCart", c -> {
            User u = c.user();
            RewardItem item = item(c, c.need("itemid"));
            int qty = c.num("qty", 1);
            if (qty < 1) throw new Fail("Please choose a quantity of at least 1.");
            CartLine line = line(u, item.id);
            int total = (line == null ? 0 : line.qty) + qty;
            checkQuantity(item, total);
            if (line == null) {
                line = new CartLine();
                line.itemId = item.id;
                u.cart.add(line);
            }
            line.qty = total;
            return ok(obj("itemid", item.id, "qty", total), qty + " x " + item.name + " added to your cart.");
        });
        r.put("cart/updateRewardsCartQty", c -> {
            User u = c.user();
            RewardItem item = item(c, c.need("itemid"));
            int qty = c.num("qty", -1);
            if (qty < 0) throw new Fail("Please give a quantity.");
            CartLine line = line(u, item.id);
            if (qty == 0) {
                if (line == null) throw new Fail(item.name + " is not in your cart.");
                u.cart.remove(line);
                return ok(obj("itemid", item.id, "qty", 0), item.name + " removed from your cart.");
            }
            checkQuantity(item, qty);
            if (line == null) {
                line = new CartLine();
                line.itemId = item.id;
                u.cart.add(line);
            }
            line.qty = qty;
            return ok(obj("itemid", item.id, "qty", qty), "Your cart has been updated.");
        });
        r.put("cart/gotoRewardsCheckout", RewardRoutes::redeem);
        r.put("cart/getRewardsStatuses", c -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Code k : c.store.redeemStatuses) rows.add(obj("id", k.id, "label_01", k.label));
            return ok(rows);
        });
        r.put("cart/getRedeemedRewards", RewardRoutes::redemptions);
        r.put("cart/getRedeemDetails", RewardRoutes::redemptionDetail);
        r.put("cart/getRewardsPointLogs", RewardRoutes::pointLog);
    }

    private static RewardItem item(Call c, String id) {
        RewardItem item = Store.byId(c.store.rewardItems, id);
        if (item == null) throw new Fail("This reward is no longer available.");
        return item;
    }

    private static CartLine line(User u, String itemId) {
        for (CartLine l : u.cart) if (l.itemId.equals(itemId)) return l;
        return null;
    }

    private static void checkQuantity(RewardItem item, int qty) {
        if (item.stock <= 0) throw new Fail(item.name + " is out of stock.");
        if (qty > item.maxQty) throw new Fail("You can redeem at most " + item.maxQty + " of " + item.name + " at a time.");
        if (qty > item.stock) throw new Fail("Only " + item.stock + " of " + item.name + " left.");
    }

    private static String categoryName(Call c, String id) {
        Store.Code k = Store.byId(c.store.rewardCategories, id);
        return k == null ? "" : k.label;
    }

    /** label_02, which the app strikes through: the points before the offer, or empty (hidden). */
    private static String wasPoints(RewardItem item) {
        return item.wasPoints > 0 ? Store.points(item.wasPoints) : "";
    }

    private static String stockText(RewardItem item) {
        return item.stock <= 0 ? "Out of stock" : item.stock <= 5 ? "Only " + item.stock + " left" : "In stock";
    }

    /** RewardsData: qty is how many of it the cart holds. */
    private static Map<String, Object> rewardsData(Call c, User u, RewardItem item) {
        CartLine line = line(u, item.id);
        return obj("id", item.id, "label_01", item.name, "label_02", wasPoints(item),
                "label_03", Store.points(item.points), "footerlabel_01", categoryName(c, item.categoryId),
                "footerlabel_02", stockText(item), "img_url", c.url(item.image), "totalPoint", item.points,
                "qty", line == null ? 0 : line.qty, "maxQTY", item.maxQty);
    }

    /** cart/getRewardsBanners and cart/getRewardsItems: the rails of a category, each rail's items paged. */
    private static Object banners(Call c) {
        User u = c.user();
        String category = c.str("categoryID");
        boolean all = category.isEmpty() || category.equals("0");
        if (!all && Store.byId(c.store.rewardCategories, category) == null) throw new Fail("Unknown rewards category " + category + ".");
        List<Object> rows = new ArrayList<>();
        for (RewardBanner b : c.store.rewardBanners) {
            List<RewardItem> items = new ArrayList<>();
            for (String id : b.itemIds) {
                RewardItem item = Store.byId(c.store.rewardItems, id);
                if (item != null && (all || item.categoryId.equals(category))) items.add(item);
            }
            if (items.isEmpty()) continue;
            List<Object> page = new ArrayList<>();
            for (RewardItem item : Json.page(items, c.num("pageindex", 0), c.num("pageSize", 100))) page.add(rewardsData(c, u, item));
            rows.add(obj("id", b.id, "label_01", b.label, "itemList", page));
        }
        // The app shows an empty list's message from the error answer (its empty views read the error message).
        if (rows.isEmpty()) throw new Fail("There are no rewards in this category yet.");
        return ok(rows);
    }

    private static Object cart(Call c) {
        User u = c.user();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (CartLine l : u.cart) {
            RewardItem item = Store.byId(c.store.rewardItems, l.itemId);
            if (item == null) continue;
            groups.computeIfAbsent(categoryName(c, item.categoryId), k -> new ArrayList<>()).add(obj(
                    "enabled", item.stock >= l.qty, "totalPoint", item.points, "qty", l.qty, "maxQTY", item.maxQty,
                    "id", item.id, "label_01", item.name, "label_02", wasPoints(item), "label_03", Store.points(item.points),
                    "footerlabel_01", categoryName(c, item.categoryId), "footerlabel_02", stockText(item), "img_url", c.url(item.image)));
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((name, items) -> list.add(obj("categoryName", name, "items", items)));
        return ok(obj("username", u.nric, "userTotalPoint", u.points, "cartList", list),
                list.isEmpty() ? "Your cart is empty." : "Success");
    }

    /**
     * cart/gotoRewardsCheckout: redeems the listed items to one of the user's addresses. Without a passed eKYC the
     * answer asks for it (nothing is redeemed); otherwise the points drop by the cost, stock drops, a redemption is
     * recorded per item, and items redeemed from the cart leave it.
     */
    private static Object redeem(Call c) {
        User u = c.user();
        Address address = Store.byId(c.store.addresses, c.need("AddressID"));
        if (address == null || !address.username.equals(u.nric)) throw new Fail("Please choose a delivery address.");
        List<JsonObject> lines = c.objList("RedemptionItem");
        if (lines.isEmpty()) throw new Fail("Please choose a reward to redeem.");
        Map<RewardItem, Integer> wanted = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            RewardItem item = item(c, Json.str(l, "ItemCode"));
            int qty = Json.num(l, "Qty", 0);
            if (qty < 1) throw new Fail("Please choose a quantity for " + item.name + ".");
            wanted.merge(item, qty, Integer::sum);
        }
        int cost = 0;
        for (Map.Entry<RewardItem, Integer> e : wanted.entrySet()) {
            checkQuantity(e.getKey(), e.getValue());
            cost += e.getKey().points * e.getValue();
        }
        if (!u.passedEkyc) {
            return ok(obj("userName", u.nric, "isRequest_eKYC", true, "eKYC_URL", c.url("/ekyc/" + u.nric)),
                    "Please verify your identity (eKYC) before redeeming rewards.");
        }
        if (cost > u.points) throw new Fail("You need " + Store.points(cost) + " but have " + Store.points(u.points) + ".");
        boolean fromCart = c.bool("isFromCartList");
        List<String> ids = new ArrayList<>();
        for (Map.Entry<RewardItem, Integer> e : wanted.entrySet()) {
            RewardItem item = e.getKey();
            int qty = e.getValue();
            item.stock -= qty;
            Redemption rd = new Redemption();
            rd.id = c.store.nextId("RD");
            rd.username = u.nric;
            rd.itemId = item.id;
            rd.qty = qty;
            rd.points = item.points * qty;
            rd.date = LocalDateTime.now().withNano(0).toString();
            rd.address = address.recipientName + ", " + address.oneLine();
            if (item.voucher) {
                rd.voucherCode = c.store.randomHex(5).toUpperCase();
                rd.statusId = RECEIVED;
                rd.receivedOn = rd.date;
            } else {
                rd.statusId = PROCESSING;
            }
            c.store.redemptions.add(rd);
            ids.add(rd.id);
            c.store.addPoints(u, -rd.points, "Redeemed " + qty + " x " + item.name);
            if (fromCart) {
                CartLine line = line(u, item.id);
                if (line != null) {
                    line.qty -= qty;
                    if (line.qty <= 0) u.cart.remove(line);
                }
            }
        }
        c.store.notify(u, "Rewards redeemed", "<p>You redeemed " + Store.points(cost) + " of rewards (" + String.join(", ", ids)
                + "). Your balance is " + Store.points(u.points) + ".</p>");
        return ok(obj("userName", u.nric, "isRequest_eKYC", false, "eKYC_URL", ""),
                "Redeemed for " + Store.points(cost) + ". Redemption no. " + String.join(", ", ids) + ".");
    }

    private static Redemption redemption(Call c, User u, String id) {
        Redemption rd = Store.byId(c.store.redemptions, id);
        if (rd == null || !rd.username.equals(u.nric)) throw new Fail("This redemption is no longer available.");
        return rd;
    }

    private static String statusLabel(Call c, Redemption rd) {
        Store.Code k = Store.byId(c.store.redeemStatuses, rd.statusId);
        return k == null ? rd.statusId : k.label;
    }

    private static String statusColor(Redemption rd) {
        return rd.statusId.equals(RECEIVED) ? "#2E7D32" : rd.statusId.equals(SHIPPED) ? "#1565C0" : "#F57C00";
    }

    private static Object redemptions(Call c) {
        User u = c.user();
        String category = c.str("categoryID"), status = c.str("status");
        List<Redemption> list = new ArrayList<>();
        for (Redemption rd : c.store.redemptions) {
            if (!rd.username.equals(u.nric)) continue;
            RewardItem item = Store.byId(c.store.rewardItems, rd.itemId);
            boolean categoryOk = category.isEmpty() || category.equals("0") || (item != null && item.categoryId.equals(category));
            boolean statusOk = status.isEmpty() || status.equals("0") || rd.statusId.equals(status);
            if (categoryOk && statusOk) list.add(0, rd);
        }
        list.sort(Comparator.comparing((Redemption rd) -> Store.at(rd.date)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Redemption rd : Json.page(list, c.num("pageindex", 0), c.num("pageSize", 10))) {
            RewardItem item = Store.byId(c.store.rewardItems, rd.itemId);
            rows.add(obj("footerlabel_02_ColorCode", statusColor(rd), "id", rd.id, "label_01", item == null ? rd.itemId : item.name,
                    "label_02", "Qty: " + rd.qty, "label_03", Store.points(rd.points),
                    "footerlabel_01", Store.at(rd.date).format(Store.DAY), "footerlabel_02", statusLabel(c, rd),
                    "img_url", item == null ? "" : c.url(item.image)));
        }
        if (list.isEmpty()) throw new Fail("You have no redemptions here.");
        return ok(rows);
    }

    private static Object redemptionDetail(Call c) {
        User u = c.user();
        Redemption rd = redemption(c, u, c.need("id"));
        RewardItem item = Store.byId(c.store.rewardItems, rd.itemId);
        String name = item == null ? rd.itemId : item.name;
        boolean received = rd.statusId.equals(RECEIVED);
        Map<String, Object> upper = obj("label_01", name, "label_02", "Qty: " + rd.qty, "label_03", Store.points(rd.points),
                "footerlabel_01", "Redeemed on " + Store.at(rd.date).format(Store.DAY), "footerlabel_02", statusLabel(c, rd),
                "footerlabel_02_ColorCode", statusColor(rd), "img_url", item == null ? "" : c.url(item.image), "isItemReceived", received);
        List<Object> middle = new ArrayList<>();
        if (!rd.voucherCode.isEmpty()) {
            middle.add(obj("labelTitle", "Voucher code", "label_01", rd.voucherCode, "label_02", "Show this code when you use the voucher.",
                    "label_03", "", "is4Copy", true, "is4OpenNewWebView", false, "nameOfBtn2Click", "Copy", "value", rd.voucherCode,
                    "msg2ShowAfterClickBtn", "The code has been copied."));
        } else if (!rd.trackingNo.isEmpty()) {
            middle.add(obj("labelTitle", "Delivery", "label_01", "Tracking No. " + rd.trackingNo, "label_02", "Sent by courier",
                    "label_03", "", "is4Copy", false, "is4OpenNewWebView", true, "nameOfBtn2Click", "Track",
                    "value", c.url("/page/courier?tracking=" + rd.trackingNo), "msg2ShowAfterClickBtn", ""));
        } else {
            middle.add(obj("labelTitle", "Delivery", "label_01", received ? "Delivered" : "We are preparing your item.",
                    "label_02", "", "label_03", "", "is4Copy", false, "is4OpenNewWebView", false, "nameOfBtn2Click", "",
                    "value", "", "msg2ShowAfterClickBtn", ""));
        }
        List<Object> bottom = new ArrayList<>();
        bottom.add(obj("labelLeft", "Redemption No.", "labelRight", rd.id));
        bottom.add(obj("labelLeft", "Redeemed on", "labelRight", Store.at(rd.date).format(Store.DAY_TIME)));
        bottom.add(obj("labelLeft", "Points used", "labelRight", Store.points(rd.points)));
        bottom.add(obj("labelLeft", "Deliver to", "labelRight", rd.address));
        if (!rd.receivedOn.isEmpty()) bottom.add(obj("labelLeft", "Received on", "labelRight", Store.at(rd.receivedOn).format(Store.DAY_TIME)));
        return ok(obj("id", rd.id, "upperPart", upper, "middlePart", middle, "bottomPart", bottom));
    }

    /**
     * cart/getItemDescription: for one of the user's redemptions, confirms the item was received (the redemption
     * page's "Click to receive"); for a reward item, answers its description.
     */
    private static Object describeOrReceive(Call c) {
        User u = c.user();
        String id = c.need("id");
        Redemption rd = Store.byId(c.store.redemptions, id);
        if (rd != null && rd.username.equals(u.nric)) {
            if (rd.statusId.equals(RECEIVED)) throw new Fail("This item is already marked as received.");
            rd.statusId = RECEIVED;
            rd.receivedOn = LocalDateTime.now().withNano(0).toString();
            return ok("Received", "Thank you! The item is marked as received.");
        }
        RewardItem item = item(c, id);
        return ok(item.description, item.name);
    }

    private static Object pointLog(Call c) {
        User u = c.user();
        List<PointEntry> list = new ArrayList<>();
        for (PointEntry e : c.store.pointLog) if (e.username.equals(u.nric)) list.add(0, e);
        list.sort(Comparator.comparing((PointEntry e) -> Store.at(e.date)).reversed());
        Map<PointEntry, Integer> balanceAfter = new LinkedHashMap<>();
        int balance = u.points;
        for (PointEntry e : list) {
            balanceAfter.put(e, balance);
            balance -= e.delta;
        }
        List<Object> rows = new ArrayList<>();
        for (PointEntry e : Json.page(list, c.num("pageindex", 0), c.num("pageSize", 10))) {
            boolean earned = e.delta >= 0;
            rows.add(obj("id", e.id, "label_01", e.description, "label_02", Store.at(e.date).format(Store.DAY_TIME),
                    "label_03", (earned ? "+" : "-") + Store.points(Math.abs(e.delta)), "footerlabel_01", earned ? "Earned" : "Redeemed",
                    "footerlabel_02", "Balance " + Store.points(balanceAfter.get(e)),
                    "img_url", c.url(earned ? "/img/points-earned.png" : "/img/points-redeemed.png")));
        }
        if (list.isEmpty()) throw new Fail("You have no point history yet.");
        return ok(rows);
    }
}
