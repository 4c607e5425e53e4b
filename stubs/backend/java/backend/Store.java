package backend;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend's whole state, in memory: read from seed.json at start (Gson fills the public fields below, which
 * carry the seed file's key names), then changed by requests. Nothing is written back.
 * Dates in the seed are "yyyy-MM-dd[ HH:mm]" or relative to today: "today", "today+3 10:00", "today-40".
 */
final class Store {

    // ---- seed data (field names = seed.json keys) ----
    Settings settings = new Settings();
    List<String> validDomains = new ArrayList<>();
    String loginBanner = "";
    List<SplashBanner> splashBanners = new ArrayList<>();
    List<HomeCategory> homeCategories = new ArrayList<>();
    List<SettingsLink> settingsLinks = new ArrayList<>();
    List<Country> countries = new ArrayList<>();
    List<Question> securityQuestions = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Service> services = new ArrayList<>();
    List<Code> cancelReasons = new ArrayList<>();
    List<Appointment> appointments = new ArrayList<>();
    List<Code> billingCategories = new ArrayList<>();
    List<BillAccount> billingAccounts = new ArrayList<>();
    List<Payment> payments = new ArrayList<>();
    List<Code> orderCategories = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Code> rewardCategories = new ArrayList<>();
    List<RewardBanner> rewardBanners = new ArrayList<>();
    List<RewardItem> rewardItems = new ArrayList<>();
    List<Code> redeemStatuses = new ArrayList<>();
    List<Redemption> redemptions = new ArrayList<>();
    List<PointEntry> pointLog = new ArrayList<>();

    // ---- runtime state ----
    private final transient Map<String, Long> accessTokens = new HashMap<>();
    private final transient Map<String, SignInToken> signInTokens = new HashMap<>();
    private final transient Map<String, IssuedCode> codes = new HashMap<>();
    private final transient Map<String, String> lastCodes = new HashMap<>();
    final transient Map<String, String> chatSessions = new HashMap<>();
    private final transient Map<String, AtomicInteger> sequences = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    static Store load(Path seedFile) throws IOException {
        String text = Files.readString(seedFile, StandardCharsets.UTF_8);
        Store store;
        try {
            store = Json.GSON.fromJson(text, Store.class);
        } catch (JsonParseException e) {
            throw new IOException("Bad seed file " + seedFile + ": " + e.getMessage(), e);
        }
        store.expandBroadcasts();
        return store;
    }

    /** Seed notifications with username "*" go to every account, each with its own read/delete state. */
    private void expandBroadcasts() {
        List<Notification> expanded = new ArrayList<>();
        for (Notification n : notifications) {
            if (!"*".equals(n.username)) {
                expanded.add(n);
                continue;
            }
            for (User u : users) {
                Notification copy = Json.GSON.fromJson(Json.GSON.toJson(n), Notification.class);
                copy.id = n.id + "-" + u.nric;
                copy.username = u.nric;
                expanded.add(copy);
            }
        }
        notifications = expanded;
    }

    // ---- accounts ----

    /** An account by its NRIC (dashes and spaces ignored), e-mail or phone number. */
    User findUser(String name) {
        if (name == null || name.isBlank()) return null;
        String key = name.replaceAll("[\\s-]", "");
        String phone = phoneKey(name);
        for (User u : users) {
            if (u.nric.equalsIgnoreCase(key) || u.email.equalsIgnoreCase(name.trim())) return u;
            if (!phone.isEmpty() && phone.equals(phoneKey(u.contactNo))) return u;
        }
        return null;
    }

    /** A phone number's national digits: "+60-123456789", "0123456789" and "60123456789" all give "123456789". */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() < 8) return "";
        if (digits.startsWith("60")) digits = digits.substring(2);
        if (digits.startsWith("0")) digits = digits.substring(1);
        return digits;
    }

    static String maskNric(String nric) {
        String tail = nric.length() > 4 ? nric.substring(nric.length() - 4) : nric;
        return "XXXXXX-XX-" + tail;
    }

    // ---- access tokens (user/getAccessToken) ----

    String issueAccessToken() {
        String token = randomHex(24);
        accessTokens.put(token, System.currentTimeMillis() + settings.tokenTtlSec * 1000L);
        return token;
    }

    /** The value of "Authorization: Bearer <token>" is a token this server issued and that has not expired. */
    boolean isAccessTokenValid(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return false;
        Long expiry = accessTokens.get(authorization.substring(7).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /** Forgets every access token: the app's next call gets 401 and fetches a new one. */
    void expireAccessTokens() {
        accessTokens.clear();
    }

    // ---- sign-in tokens (user/login -> user/signIn) ----

    String issueSignInToken(User user) {
        String token = randomHex(16);
        signInTokens.put(token, new SignInToken(user.nric, System.currentTimeMillis() + settings.signInTokenTtlSec * 1000L));
        return token;
    }

    /** Consumes the sign-in token: true once, for the account it was issued to, before it expires. */
    boolean takeSignInToken(User user, String token) {
        SignInToken t = signInTokens.remove(token);
        return t != null && t.username.equals(user.nric) && t.expiry > System.currentTimeMillis();
    }

    // ---- verification codes ----

    /** Issues a new 6-digit code for the account and purpose ("register" or "reset"), replacing any earlier one. */
    String issueCode(User user, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(user.nric, new IssuedCode(code, purpose, System.currentTimeMillis() + settings.codeTtlSec * 1000L));
        lastCodes.put(user.nric, code);
        System.out.println("code for " + user.nric + " (" + user.email + ", " + purpose + "): " + code);
        return code;
    }

    /** Checks a typed code; a right code is used up. Wrong or expired codes end in a Fail with the reason. */
    void checkCode(User user, String purpose, String typed) {
        IssuedCode issued = codes.get(user.nric);
        if (issued == null || !issued.purpose.equals(purpose)) throw new Fail("No verification code was requested. Please request a new code.");
        if (issued.expiry < System.currentTimeMillis()) throw new Fail("The verification code has expired. Please request a new code.");
        if (!issued.code.equals(typed.trim())) {
            if (++issued.wrongTries >= 5) {
                codes.remove(user.nric);
                throw new Fail("Too many wrong codes. Please request a new code.");
            }
            throw new Fail("The verification code is incorrect.");
        }
        codes.remove(user.nric);
    }

    /** The last code issued for an account (by NRIC, e-mail or phone), or null. */
    String lastCode(String username) {
        User user = findUser(username);
        return user == null ? null : lastCodes.get(user.nric);
    }

    // ---- shared helpers ----

    /** A new id with its own counter per prefix: RC1001, RC1002... */
    String nextId(String prefix) {
        return prefix + sequences.computeIfAbsent(prefix, k -> new AtomicInteger(1000)).incrementAndGet();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Adds a message to the account's inbox; answers it (to set a link). */
    Notification notify(User user, String title, String html) {
        Notification n = new Notification();
        n.id = nextId("N");
        n.username = user.nric;
        n.title = title;
        n.body = html;
        n.date = LocalDateTime.now().withNano(0).toString();
        notifications.add(n);
        return n;
    }

    List<Notification> inbox(User user) {
        List<Notification> list = new ArrayList<>();
        // Newest first; of two at the same time the later-added comes first (added in reverse, the sort is stable).
        for (Notification n : notifications) if (n.username.equals(user.nric) && !n.deleted) list.add(0, n);
        list.sort(Comparator.comparing((Notification n) -> at(n.date)).reversed());
        return list;
    }

    int unreadCount(User user) {
        int count = 0;
        for (Notification n : inbox(user)) if (!n.read) count++;
        return count;
    }

    /** The account's unpaid total over all its bills. */
    double outstanding(User user) {
        double total = 0;
        for (BillAccount a : billingAccounts) if (a.username.equals(user.nric)) total += a.outstanding();
        return Math.round(total * 100) / 100.0;
    }

    void addPoints(User user, int delta, String description) {
        user.points += delta;
        PointEntry e = new PointEntry();
        e.id = nextId("P");
        e.username = user.nric;
        e.date = LocalDateTime.now().withNano(0).toString();
        e.description = description;
        e.delta = delta;
        pointLog.add(e);
    }

    static <T extends HasId> T byId(List<T> list, String id) {
        for (T t : list) if (t.id().equals(id)) return t;
        return null;
    }

    // ---- dates and money ----

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    /** A seed or stored date: ISO ("2024-05-01T10:00"), "yyyy-MM-dd[ HH:mm]", "dd-MM-yyyy[ HH:mm]" or "today[+-N][ HH:mm]". */
    static LocalDateTime at(String text) {
        if (text == null || text.isBlank()) return null;
        String s = text.trim();
        try {
            if (s.contains("T")) return LocalDateTime.parse(s);
            String[] parts = s.split("\\s+");
            LocalDate day;
            if (parts[0].startsWith("today")) {
                String offset = parts[0].substring(5);
                day = LocalDate.now().plusDays(offset.isEmpty() ? 0 : Integer.parseInt(offset.replace("+", "")));
            } else if (parts[0].matches("\\d{2}-\\d{2}-\\d{4}")) {
                day = LocalDate.parse(parts[0], DMY);
            } else {
                day = LocalDate.parse(parts[0]);
            }
            LocalTime time = parts.length > 1 ? LocalTime.parse(parts[1]) : LocalTime.MIDNIGHT;
            return day.atTime(time);
        } catch (DateTimeParseException | NumberFormatException e) {
            throw new Fail("Invalid date: " + text);
        }
    }

    static String money(double amount) {
        return "RM " + new DecimalFormat("#,##0.00").format(amount);
    }

    static String points(int points) {
        return new DecimalFormat("#,##0").format(points) + " pts";
    }

    // ---- entities ----

    interface HasId {
        String id();
    }

    static final class Settings {
        int tokenTtlSec = 3600;
        int signInTokenTtlSec = 300;
        int codeTtlSec = 600;
        int maxFailedLogins = 5;
        String minAppVersion = "1.0.0";
        int maxAddresses = 5;
        String defaultCountry = "MY";
        String openTime = "09:00";
        String closeTime = "17:00";
        int slotMinutes = 60;
        int slotCapacity = 2;
        List<Integer> workingDays = new ArrayList<>(List.of(1, 2, 3, 4, 5, 6));
        List<String> holidays = new ArrayList<>();
        String chatClientId = "";
        String chatClientToken = "";
        String supportPhone = "";
        String supportEmail = "";
        String supportUrl = "";
    }

    static final class User implements HasId {
        String nric = "";
        String password = "";
        String displayName = "";
        String email = "";
        String contactNo = "";
        String dob = "";
        String gender = "";
        int points;
        boolean verified = true;
        boolean pendingSecurity;
        boolean passedEkyc;
        /** The operator asks this account's app to sign out; answered once by the next sign-in. */
        boolean requestLogOut;
        String memberSince = "";
        Map<String, String> securityAnswers = new LinkedHashMap<>();
        List<CartLine> cart = new ArrayList<>();
        transient int failedLogins;
        transient boolean resetVerified;
        transient String deviceToken = "";
        /** The app version the account's device last reported (registerDevice); a seed may give it. */
        String appVersion = "";
        transient byte[] picture;
        transient String pictureType = "";
        transient int pictureVersion;

        public String id() { return nric; }
    }

    static final class CartLine {
        String itemId = "";
        int qty;
    }

    static final class Address implements HasId {
        int id;
        String username = "";
        String recipientName = "";
        String add1 = "";
        String add2 = "";
        String add3 = "";
        String postcode = "";
        String area = "";
        String state = "";
        String country = "";
        String contactNo = "";
        String email = "";
        boolean isDefault;
        String countryCode = "";
        String stateCode = "";
        String areaCode = "";

        public String id() { return String.valueOf(id); }

        String oneLine() {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[] {add1, add2, add3, postcode + " " + area, state, country}) {
                if (part != null && !part.isBlank()) sb.append(sb.length() > 0 ? ", " : "").append(part.trim());
            }
            return sb.toString();
        }
    }

    static final class Notification implements HasId {
        String id = "";
        String username = "";
        String title = "";
        String body = "";
        String date = "";
        String link = "";
        String banner = "";
        boolean openInBrowser;
        boolean read;
        boolean deleted;

        public String id() { return id; }
    }

    static final class Question {
        int qid;
        String questionM = "";
        String questionE = "";
        String questionC = "";
        List<String> options = new ArrayList<>();
    }

    static final class SplashBanner {
        String bannerName = "";
        String imageURL = "";
        String directToURL = "";
        int seq;
        boolean viewByExternalBrowser;
        String closeText = "Close";
        String closeColorFont = "#FFFFFF";
        String closeColorBg = "#333333";
        String findOutMoreText = "Find out more";
        String findOutMoreColorFont = "#FFFFFF";
        String findOutMoreColorBg = "#E53935";
        String notShowAgainText = "Don't show again today";
        String notShowAgainColorFont = "#333333";
        String notShowAgainColorBg = "#FFFFFF";
    }

    static final class HomeCategory {
        int categoryID;
        String categoryName = "";
        int seq;
        List<HomeBanner> banners = new ArrayList<>();
    }

    static final class HomeBanner {
        String bannerName = "";
        String imageURL = "";
        String directToURL = "";
        int seq;
        boolean viewByExternalBrowser;
    }

    static final class SettingsLink {
        String label = "";
        String value = "";
        boolean isEmail;
        boolean isPhone;
        boolean isURL;
        boolean viewByExternalBrowser;
    }

    static final class Country implements HasId {
        String code = "";
        String name = "";
        List<State> states = new ArrayList<>();

        public String id() { return code; }
    }

    static final class State implements HasId {
        String code = "";
        String name = "";
        List<Postcode> postcodes = new ArrayList<>();

        public String id() { return code; }
    }

    static final class Postcode {
        String code = "";
        List<String> areas = new ArrayList<>();
    }

    /** An id/label pair: categories, statuses, cancel reasons. */
    static final class Code implements HasId {
        String id = "";
        String label = "";

        public String id() { return id; }
    }

    static final class Service implements HasId {
        String id = "";
        String name = "";
        String description = "";
        int durationMin;
        double price;
        String image = "";
        /** Always part of the booking: shown ticked and not untickable. */
        boolean mandatory;

        public String id() { return id; }
    }

    /** Status: TO_BOOK (not scheduled yet), BOOKED, COMPLETED, CANCELLED, NOT_AVAILABLE. */
    static final class Appointment implements HasId {
        String id = "";
        String username = "";
        String orderId = "";
        String title = "";
        String location = "";
        String image = "";
        String technician = "";
        List<String> serviceIds = new ArrayList<>();
        List<String> chosenServiceIds = new ArrayList<>();
        String status = "TO_BOOK";
        String dateTime = "";
        String cancelReason = "";
        String remark = "";
        String unavailableReason = "";

        public String id() { return id; }

        /** A booking whose time has passed counts as completed. */
        String effectiveStatus() {
            if ("BOOKED".equals(status) && at(dateTime) != null && at(dateTime).isBefore(LocalDateTime.now())) return "COMPLETED";
            return status;
        }
    }

    static final class BillAccount implements HasId {
        String id = "";
        String username = "";
        String categoryId = "";
        String name = "";
        String accountNo = "";
        String image = "";
        List<Statement> statements = new ArrayList<>();

        public String id() { return id; }

        double outstanding() {
            double total = 0;
            for (Statement s : statements) if (!s.isPaid()) total += s.amount;
            return Math.round(total * 100) / 100.0;
        }
    }

    static final class Statement implements HasId {
        String id = "";
        String date = "";
        String due = "";
        double amount;
        String paymentId = "";

        public String id() { return id; }

        boolean isPaid() {
            return !paymentId.isEmpty();
        }
    }

    /** A recorded payment (receipt): what submitBillingIds records; listed as invoices. */
    static final class Payment implements HasId {
        String id = "";
        String username = "";
        String accountId = "";
        String date = "";
        double amount;
        List<String> statementIds = new ArrayList<>();

        public String id() { return id; }
    }

    static final class Order implements HasId {
        String id = "";
        String username = "";
        String categoryId = "";
        String title = "";
        String date = "";
        String image = "";
        List<String> steps = new ArrayList<>();
        int currentStep;
        List<OrderItem> items = new ArrayList<>();
        String billingAccountId = "";
        String deliveryAddress = "";
        boolean hasAgreement;

        public String id() { return id; }

        double total() {
            double t = 0;
            for (OrderItem i : items) t += i.price * i.qty;
            return t;
        }
    }

    static final class OrderItem {
        String name = "";
        int qty = 1;
        double price;
        String image = "";
        String invoiceNo = "";
        String status = "";
        String statusColor = "#333333";
    }

    static final class RewardItem implements HasId {
        String id = "";
        String categoryId = "";
        String name = "";
        String description = "";
        int points;
        /** The points the item took before its offer, shown struck through; 0 for none. */
        int wasPoints;
        int maxQty = 1;
        int stock;
        String image = "";
        /** An e-voucher: redeemed at once with a code to copy; otherwise an item delivered to the address. */
        boolean voucher;

        public String id() { return id; }
    }

    static final class RewardBanner implements HasId {
        String id = "";
        String label = "";
        List<String> itemIds = new ArrayList<>();

        public String id() { return id; }
    }

    /** statusId: 1 processing, 2 shipped, 3 received/completed (the seed's redeemStatuses name them). */
    static final class Redemption implements HasId {
        String id = "";
        String username = "";
        String itemId = "";
        int qty;
        int points;
        String statusId = "1";
        String date = "";
        String address = "";
        String voucherCode = "";
        String trackingNo = "";
        String receivedOn = "";

        public String id() { return id; }
    }

    static final class PointEntry {
        String id = "";
        String username = "";
        String date = "";
        String description = "";
        int delta;
    }

    private static final class SignInToken {
        final String username;
        final long expiry;

        SignInToken(String username, long expiry) {
            this.username = username;
            this.expiry = expiry;
        }
    }

    private static final class IssuedCode {
        final String code;
        final String purpose;
        final long expiry;
        int wrongTries;

        IssuedCode(String code, String purpose, long expiry) {
            this.code = code;
            this.purpose = purpose;
            this.expiry = expiry;
        }
    }
}
