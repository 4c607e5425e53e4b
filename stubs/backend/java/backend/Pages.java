package backend;

import backend.Store.Appointment;
import backend.Store.Payment;
import backend.Store.Statement;
import backend.Store.User;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * What the app opens outside the JSON API, all served from the same store: images, documents (bills, receipts,
 * invoices, service reports), profile pictures, plain web pages (terms, reviews, courier status...), the eKYC check
 * (the identity provider's stand-in), the payment result page, calendar files, and the chat host's session call.
 */
final class Pages {
    private Pages() { }

    static final class Page {
        final int status;
        final String contentType;
        final byte[] body;

        Page(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Page html(int status, String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + bodyHtml + "</body></html>";
            return new Page(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Page text(String contentType, String text) {
            return new Page(200, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Page notFound() {
        return Page.html(404, "Not found", "<p>There is nothing here.</p>");
    }

    /** A GET (path without its leading slash). */
    static Page get(Store store, String path, Map<String, String> query, String base) throws IOException {
        String[] p = path.split("/");
        switch (p[0]) {
            case "img":
                return image(path);
            case "files":
                return p.length >= 3 ? file(store, p) : notFound();
            case "page":
                return page(p.length > 1 ? p[1] : "", query);
            case "ekyc":
                return p.length >= 2 ? ekyc(store, p[1], p.length > 2 && p[2].equals("confirm")) : notFound();
            case "payment":
                return p.length >= 2 ? payment(store, p[1]) : notFound();
            case "ics":
                return p.length >= 2 ? calendar(store, p[1].replaceAll("\\.ics$", "")) : notFound();
            case "chat":
                return chatPage(store, query.getOrDefault("session", ""));
            default:
                return notFound();
        }
    }

    /** A placeholder picture: a solid colour picked from the file name, so distinct images look distinct. */
    private static Page image(String path) throws IOException {
        int hash = path.hashCode();
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((hash & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Page(200, "image/png", out.toByteArray());
    }

    private static Page file(Store store, String[] p) {
        String kind = p[1], id = p[2];
        StringBuilder doc = new StringBuilder();
        switch (kind) {
            case "profile": {
                User u = store.findUser(id);
                return u == null || u.picture == null ? notFound() : new Page(200, u.pictureType, u.picture);
            }
            case "bill":
                for (Store.BillAccount a : store.billingAccounts) {
                    Statement s = Store.byId(a.statements, id);
                    if (s == null) continue;
                    doc.append("BILL ").append(s.id).append("\nAccount: ").append(a.name).append(" (").append(a.accountNo).append(")")
                            .append("\nBill date: ").append(Store.at(s.date).format(Store.DAY))
                            .append("\nDue date: ").append(Store.at(s.due).format(Store.DAY))
                            .append("\nAmount: ").append(Store.money(s.amount))
                            .append("\nStatus: ").append(s.isPaid() ? "Paid (receipt " + s.paymentId + ")" : "Unpaid").append('\n');
                    return Page.text("text/plain", doc.toString());
                }
                return notFound();
            case "receipt": {
                Payment pay = Store.byId(store.payments, id);
                if (pay == null) return notFound();
                doc.append("RECEIPT ").append(pay.id).append("\nPaid on: ").append(Store.at(pay.date).format(Store.DAY_TIME))
                        .append("\nAccount: ").append(pay.accountId).append("\nBills: ").append(String.join(", ", pay.statementIds))
                        .append("\nAmount: ").append(Store.money(pay.amount)).append('\n');
                return Page.text("text/plain", doc.toString());
            }
            case "invoice":
                for (Store.Order o : store.orders) {
                    for (Store.OrderItem i : o.items) {
                        if (!i.invoiceNo.equals(id)) continue;
                        doc.append("INVOICE ").append(id).append("\nOrder: ").append(o.id).append(" ").append(o.title)
                                .append("\nItem: ").append(i.name).append(" x ").append(i.qty)
                                .append("\nAmount: ").append(Store.money(i.price * i.qty)).append('\n');
                        return Page.text("text/plain", doc.toString());
                    }
                }
                return notFound();
            case "service-report": {
                Appointment a = Store.byId(store.appointments, id);
                if (a == null || !a.effectiveStatus().equals("COMPLETED")) return notFound();
                doc.append("SERVICE REPORT ").append(a.id).append("\n").append(a.title).append("\nDate: ")
                        .append(Store.at(a.dateTime).format(Store.DAY_TIME)).append("\nTechnician: ").append(a.technician)
                        .append("\nServices:");
                for (String sid : a.chosenServiceIds) {
                    Store.Service s = Store.byId(store.services, sid);
                    doc.append("\n- ").append(s == null ? sid : s.name);
                }
                doc.append('\n');
                return Page.text("text/plain", doc.toString());
            }
            default:
                return notFound();
        }
    }

    /** A plain information page named by the path ("terms", "review", "courier"...), listing its query values. */
    private static Page page(String name, Map<String, String> query) {
        if (name.isEmpty()) return notFound();
        String title = Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
        StringBuilder body = new StringBuilder("<p>This page is served by the local backend.</p><ul>");
        query.forEach((k, v) -> body.append("<li>").append(esc(k)).append(": ").append(esc(v)).append("</li>"));
        return Page.html(200, title, body.append("</ul>").toString());
    }

    /** The identity check: the first page asks to confirm; confirming marks the account verified and returns to the app. */
    private static Page ekyc(Store store, String nric, boolean confirm) {
        User u = store.findUser(nric);
        if (u == null) return notFound();
        if (!confirm) {
            return Page.html(200, "Verify your identity", "<p>" + esc(u.displayName) + ", NRIC " + esc(Store.maskNric(u.nric))
                    + "</p><p><a id=\"confirm\" href=\"/ekyc/" + enc(u.nric) + "/confirm\">I confirm these details</a></p>");
        }
        u.passedEkyc = true;
        String back = "cuckoo-plus://ekyc?success=true";
        return Page.html(200, "Identity verified", "<p>Thank you. Your identity is verified.</p><p><a id=\"back\" href=\""
                + back + "\">Back to the app</a></p><script>location.href='" + back + "';</script>");
    }

    /** The result page for payments this backend recorded (billing/submitBillingIds; receipts joined by commas); unknown receipts fail. */
    private static Page payment(Store store, String receipt) {
        Payment pay = null;
        double amount = 0;
        for (String id : receipt.split(",")) {
            pay = Store.byId(store.payments, id);
            if (pay == null) break;
            amount += pay.amount;
        }
        User u = pay == null ? null : store.findUser(pay.username);
        String back = pay == null ? "cuckoo-plus://payment?success=false"
                : "cuckoo-plus://payment?success=true&email=" + enc(u == null ? "" : u.email) + "&amout=" + String.format("%.2f", amount);
        String text = pay == null ? "No payment " + esc(receipt) + " was recorded." : "Payment " + receipt + " of " + Store.money(amount) + " received.";
        return Page.html(pay == null ? 404 : 200, "Payment", "<p>" + text + "</p><p><a id=\"back\" href=\"" + esc(back)
                + "\">Back to the app</a></p><script>location.href='" + back + "';</script>");
    }

    private static Page calendar(Store store, String id) {
        Appointment a = Store.byId(store.appointments, id);
        if (a == null || !a.effectiveStatus().equals("BOOKED")) return notFound();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");
        LocalDateTime start = Store.at(a.dateTime);
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//local backend//EN\r\nBEGIN:VEVENT\r\nUID:" + a.id + "@localhost\r\n"
                + "DTSTAMP:" + LocalDateTime.now().format(f) + "\r\nDTSTART:" + start.format(f) + "\r\nDTEND:"
                + start.plusMinutes(store.settings.slotMinutes).format(f) + "\r\nSUMMARY:" + a.title + "\r\nLOCATION:" + a.location
                + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        return Page.text("text/calendar", ics);
    }

    /**
     * POST {chatbot_host}/api/user_session/generate: headers ClientId and ClientAccessToken must be the seed's chat
     * client; the body names the user. Answers {"data": {"bot_url": ...}} with a URL that already has a query.
     */
    static Page chatSession(Store store, String clientId, String clientToken, JsonObject body, String base) {
        if (store.settings.chatClientId.isEmpty() || !store.settings.chatClientId.equals(clientId)
                || !store.settings.chatClientToken.equals(clientToken)) {
            return new Page(401, "application/json", "{\"error\":\"unknown chat client\"}".getBytes(StandardCharsets.UTF_8));
        }
        String user = Json.str(body, "user_identifier");
        JsonObject profile = body.has("profile") && body.get("profile").isJsonObject() ? body.getAsJsonObject("profile") : new JsonObject();
        String session = store.randomHex(12);
        String name = Json.str(profile, "full_name");
        store.chatSessions.put(session, name.isEmpty() ? user : name);
        String url = base + "/chat/bot?session=" + session;
        return Page.text("application/json", Json.toJson(Map.of("data", Map.of("bot_url", url, "session_id", session))));
    }

    private static Page chatPage(Store store, String session) {
        String who = store.chatSessions.get(session);
        if (who == null) return Page.html(401, "Chat", "<p>This chat session has expired.</p>");
        return Page.html(200, "Chat", "<p>Hello " + esc(who) + ", how can we help you today?</p><p>Call us at "
                + esc(store.settings.supportPhone) + " or e-mail " + esc(store.settings.supportEmail) + ".</p>");
    }
}
