package backend;

import backend.Api.Call;
import backend.Api.Route;
import backend.Store.Address;
import backend.Store.Country;
import backend.Store.Notification;
import backend.Store.Postcode;
import backend.Store.Question;
import backend.Store.State;
import backend.Store.User;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.ok;
import static backend.Json.obj;

/** The account calls (user/*) and the general lists (main/*): sign-in, codes, profile, inbox, addresses, banners. */
final class AccountRoutes {
    private AccountRoutes() { }

    static void register(Map<String, Route> r) {
        r.put("user/getAccessToken", c -> obj("access_token", c.store.issueAccessToken(), "token_type", "Bearer",
                "expires_sec", c.store.settings.tokenTtlSec));
        r.put("user/registerDevice", AccountRoutes::registerDevice);
        r.put("user/logout", c -> {
            User u = c.user();
            u.deviceToken = "";
            return ok("Logged out", "You have been signed out.");
        });
        r.put("user/preLogin", AccountRoutes::preLogin);
        r.put("user/login", AccountRoutes::login);
        r.put("user/signIn", c -> {
            User u = c.user();
            if (!c.store.takeSignInToken(u, c.str("password"))) throw new Fail("Your sign-in has expired. Please sign in again.");
            Object user = userGeneral(c, u);
            u.requestLogOut = false;
            return ok(user, "Welcome back, " + u.displayName + ".");
        });
        r.put("user/register", AccountRoutes::registerAccount);
        r.put("user/sendVerificationCode", AccountRoutes::sendCode);
        r.put("user/verifyAuthCode", AccountRoutes::verifyCode);
        r.put("user/requestResetCode", c -> {
            User u = accountFor(c);
            if (!u.verified) throw new Fail("This account is not verified yet. Please register again.");
            c.store.issueCode(u, "reset");
            return ok(obj("username", u.nric), "A verification code has been sent to " + maskEmail(u.email) + ".");
        });
        r.put("user/resetPassword", c -> {
            User u = accountFor(c);
            if (!u.resetVerified) throw new Fail("Please verify the code sent to you before setting a new password.");
            u.password = c.need("password");
            u.resetVerified = false;
            u.failedLogins = 0;
            return ok(obj("username", u.nric), "Your password has been reset. Please sign in with your new password.");
        });
        r.put("user/getSecurityQuestions", AccountRoutes::securityQuestions);
        r.put("user/submitSecurityAnswers", AccountRoutes::submitAnswers);
        r.put("user/getUserProfile", c -> ok(profile(c, c.user())));
        r.put("user/updateProfile", AccountRoutes::updateProfile);
        r.put("user/uploadProfilePic", AccountRoutes::uploadPicture);

        r.put("user/getNotifications", c -> {
            User u = c.user();
            List<Object> rows = new ArrayList<>();
            for (Notification n : Json.page(c.store.inbox(u), c.num("pageindex", 0), c.num("pageSize", 10))) {
                rows.add(obj("id", n.id, "label_01", n.title, "label_02", Store.at(n.date).format(Store.DAY_TIME),
                        "isRead", n.read, "bgColor", n.read ? "#FFFFFF" : "#E8F1FB"));
            }
            return ok(rows);
        });
        r.put("user/getNotificationDetail", c -> {
            Notification n = notification(c, c.user(), c.need("id"));
            return ok(obj("id", n.id, "label_01", n.title, "label_02", n.body, "foundOutMore_URL", c.url(n.link),
                    "banner_Url", c.url(n.banner), "isViewAtBrowser_FoundOutMore", n.openInBrowser));
        });
        r.put("user/updateNotification", c -> {
            User u = c.user();
            return updateNotifications(c, u, List.of(c.need("id")));
        });
        r.put("user/updateNotifications", c -> {
            User u = c.user();
            return updateNotifications(c, u, c.strList("ids"));
        });

        r.put("user/getAddressList", AccountRoutes::addressList);
        r.put("user/getAddressDetail", c -> ok(addressDetail(address(c, c.user(), c.need("id")))));
        r.put("user/saveAddress", AccountRoutes::submitAddress);
        r.put("user/submitAddress", AccountRoutes::submitAddress);

        r.put("main/getOptionList", c -> ok(new ArrayList<>(c.store.validDomains)));
        r.put("main/getLoginBanner", c -> ok(obj("imageURL", c.url(c.store.loginBanner))));
        r.put("main/getSplashBanners", AccountRoutes::splashBanners);
        r.put("main/getHomeBannerCategories", c -> {
            List<Object> rows = new ArrayList<>();
            List<Store.HomeCategory> sorted = new ArrayList<>(c.store.homeCategories);
            sorted.sort(Comparator.comparingInt(h -> h.seq));
            for (Store.HomeCategory h : sorted) rows.add(obj("categoryID", h.categoryID, "categoryName", h.categoryName, "seq", h.seq));
            return ok(rows);
        });
        r.put("main/getHomeBanners", AccountRoutes::homeBanners);
        r.put("main/getAddressCountries", c -> {
            List<Object> rows = new ArrayList<>();
            for (Country k : c.store.countries) rows.add(obj("id", k.code, "label_01", k.name));
            return ok(rows);
        });
        r.put("main/getAddressStates", c -> {
            List<Object> rows = new ArrayList<>();
            for (State s : country(c, c.str("countryCode")).states) rows.add(obj("id", s.code, "label_01", s.name));
            return ok(rows);
        });
        r.put("main/getAddressPostcodes", c -> {
            List<Object> rows = new ArrayList<>();
            for (Postcode p : state(c, country(c, c.str("countryCode")), c.need("stateCode")).postcodes) {
                rows.add(obj("id", p.code, "label_01", p.code));
            }
            return ok(rows);
        });
        r.put("main/getAddressAreas", c -> {
            State s = state(c, country(c, c.str("countryCode")), c.need("stateCode"));
            List<Object> rows = new ArrayList<>();
            for (String area : postcode(s, c.need("postcode")).areas) rows.add(obj("areaName", area));
            return ok(rows);
        });
        r.put("main/getSettingsLinksByUser", AccountRoutes::settingsLinks);
    }

    // ---- sign-in ----

    /** UserGeneralData: the signed-in user as the app stores it. */
    static Map<String, Object> userGeneral(Call c, User u) {
        int toBook = 0;
        for (Store.Appointment a : c.store.appointments) {
            if (a.username.equals(u.nric) && "TO_BOOK".equals(a.effectiveStatus())) toBook++;
        }
        return obj("username", u.nric, "maskNRIC", Store.maskNric(u.nric), "displayName", u.displayName, "email", u.email,
                "contactNo", u.contactNo, "gender", u.gender, "totalPoint", u.points, "totalBilling", c.store.outstanding(u),
                "isPending_SecurityQuestion", u.pendingSecurity, "isPending_eKYC", !u.passedEkyc,
                "eKYC_URL", c.url("/ekyc/" + u.nric),
                "label_01", u.passedEkyc ? "Member since " + u.memberSince : "Verify your identity",
                "label_02", u.passedEkyc ? "Thank you for being with us." : "Complete the eKYC check to redeem rewards.",
                "isRequestLogOut", u.requestLogOut, "isPassed_EKYC", u.passedEkyc,
                "isRequestUpdateApp", olderVersion(u.appVersion, c.store.settings.minAppVersion),
                "unreadMsgNo", c.store.unreadCount(u), "qtyAvailableAppointment", String.valueOf(toBook));
    }

    private static Object registerDevice(Call c) {
        User u = c.user();
        u.deviceToken = c.str("deviceToken");
        u.appVersion = c.str("appVersion");
        return ok(userGeneral(c, u));
    }

    /** True when version is known and lower than minimum ("1.2.0" < "1.10.0"). */
    static boolean olderVersion(String version, String minimum) {
        if (version == null || version.isEmpty()) return false;
        String[] a = version.split("\\."), b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? leadingInt(a[i]) : 0, y = i < b.length ? leadingInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static int leadingInt(String s) {
        String digits = s.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static Object preLogin(Call c) {
        String typed = c.str("username");
        if (typed.isEmpty()) throw new Fail("Please enter your NRIC.");
        User u = c.store.findUser(typed);
        if (u != null && u.verified) {
            if (locked(c, u)) {
                return ok(obj("username", u.nric, "appPage2Go", "", "isExternalLink", true,
                        "externalLink2Go", c.url(c.store.settings.supportUrl),
                        "messageDisplay", "Your account is locked after too many failed sign-in attempts. Please contact customer service.",
                        "btnDisplayText", "Contact us"));
            }
            return ok(obj("username", u.nric, "appPage2Go", "page01", "isExternalLink", false, "externalLink2Go", "",
                    "messageDisplay", "Welcome back, " + u.displayName + ". Please sign in with your password.",
                    "btnDisplayText", "Sign in"));
        }
        if (!typed.replaceAll("[\\s-]", "").matches("\\d{12}")) {
            throw new Fail("No account was found. Please enter your 12-digit NRIC to register.");
        }
        return ok(obj("username", typed.replaceAll("[\\s-]", ""), "appPage2Go", "page02", "isExternalLink", false,
                "externalLink2Go", "", "messageDisplay", "No account was found for this NRIC. Would you like to register?",
                "btnDisplayText", "Register"));
    }

    private static boolean locked(Call c, User u) {
        return u.failedLogins >= c.store.settings.maxFailedLogins;
    }

    private static Object login(Call c) {
        User u = c.store.findUser(c.str("username"));
        String password = c.str("password");
        if (u == null || !u.verified) throw new Fail("The NRIC or password is incorrect.");
        if (locked(c, u)) {
            throw Fail.customerService("Your account is locked after too many failed sign-in attempts. "
                    + "Please reset your password or contact customer service.");
        }
        if (!u.password.equals(password)) {
            u.failedLogins++;
            int left = c.store.settings.maxFailedLogins - u.failedLogins;
            if (left <= 0) {
                throw Fail.customerService("Your account is locked after too many failed sign-in attempts. "
                        + "Please reset your password or contact customer service.");
            }
            throw new Fail("The NRIC or password is incorrect. " + left + (left == 1 ? " attempt" : " attempts") + " left.");
        }
        u.failedLogins = 0;
        return ok(c.store.issueSignInToken(u));
    }

    private static Object registerAccount(Call c) {
        String nric = c.need("NRIC").replaceAll("[\\s-]", "");
        String name = c.need("DisplayName");
        String phone = c.need("ContactNo");
        String email = c.need("Email");
        String password = c.need("Password");
        if (!nric.matches("\\d{12}")) throw new Fail("Please enter a valid 12-digit NRIC.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address.");
        if (Store.phoneKey(phone).isEmpty()) throw new Fail("Please enter a valid phone number.");
        User existing = c.store.findUser(nric);
        if (existing != null && existing.verified) throw new Fail("This NRIC is already registered. Please sign in.");
        for (User other : c.store.users) {
            if (other != existing && other.verified && other.email.equalsIgnoreCase(email)) {
                throw new Fail("This e-mail address is already used by another account.");
            }
        }
        if (existing != null) c.store.users.remove(existing);
        User u = new User();
        u.nric = nric;
        u.displayName = name;
        u.contactNo = phone;
        u.email = email;
        u.password = password;
        u.verified = false;
        u.pendingSecurity = true;
        u.memberSince = String.valueOf(LocalDate.now().getYear());
        c.store.users.add(u);
        c.store.issueCode(u, "register");
        return ok(obj("username", u.nric), "A verification code has been sent to " + maskEmail(email) + ".");
    }

    /** The account named by the body's username for the code and reset calls (the user is not signed in). */
    private static User accountFor(Call c) {
        String name = c.need("username");
        User u = c.store.findUser(name);
        if (u == null) throw new Fail("No account was found for " + name + ".");
        return u;
    }

    private static Object sendCode(Call c) {
        User u = accountFor(c);
        boolean register = c.bool("isRegister");
        if (register && u.verified) throw new Fail("This account is already verified. Please sign in.");
        if (!register && !u.verified) throw new Fail("This account is not verified yet. Please register again.");
        c.store.issueCode(u, register ? "register" : "reset");
        return ok(obj("username", u.nric), "A new verification code has been sent to " + maskEmail(u.email) + ".");
    }

    private static Object verifyCode(Call c) {
        User u = accountFor(c);
        boolean register = c.bool("isRegister");
        c.store.checkCode(u, register ? "register" : "reset", c.need("code"));
        if (register) {
            u.verified = true;
            c.store.notify(u, "Welcome, " + u.displayName + "!",
                    "<p>Your account is ready. Sign in to book appointments, pay bills and redeem rewards.</p>");
            return ok(obj("username", u.nric), "Your account has been verified. Please sign in.");
        }
        u.resetVerified = true;
        return ok(obj("username", u.nric), "The code is verified. Please set a new password.");
    }

    static String maskEmail(String email) {
        int at = email.indexOf('@');
        if (at < 1) return email;
        return email.charAt(0) + "***" + email.substring(at);
    }

    // ---- security questions ----

    private static Object securityQuestions(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (Question q : c.store.securityQuestions) {
            List<String> o = q.options;
            rows.add(obj("qid", q.qid, "questionM", q.questionM, "questionE", q.questionE, "questionC", q.questionC,
                    "ansOption1", o.size() > 0 ? o.get(0) : "", "ansOption2", o.size() > 1 ? o.get(1) : "",
                    "ansOption3", o.size() > 2 ? o.get(2) : "", "ansOption4", o.size() > 3 ? o.get(3) : "",
                    "isObjectiveQuestion", !o.isEmpty(), "isSubjectiveQuestion", o.isEmpty()));
        }
        return ok(obj("username", u.nric, "securityQuestions_List", rows));
    }

    private static Object submitAnswers(Call c) {
        User u = c.user();
        Map<String, String> answers = new HashMap<>();
        for (JsonObject a : c.objList("answerSubmit_List")) answers.put(Json.str(a, "qID"), Json.str(a, "answer"));
        for (String qid : answers.keySet()) {
            if (c.store.securityQuestions.stream().noneMatch(q -> String.valueOf(q.qid).equals(qid))) {
                throw new Fail("Unknown security question " + qid + ".");
            }
        }
        for (Question q : c.store.securityQuestions) {
            String answer = answers.getOrDefault(String.valueOf(q.qid), "");
            if (answer.isEmpty()) throw new Fail("Please answer every question.");
            if (!q.options.isEmpty() && !q.options.contains(answer)) {
                throw new Fail("Please pick one of the given answers for: " + q.questionE);
            }
        }
        u.securityAnswers.clear();
        u.securityAnswers.putAll(answers);
        u.pendingSecurity = false;
        return ok(obj("username", u.nric), "Your security answers have been saved.");
    }

    // ---- profile ----

    private static Map<String, Object> profile(Call c, User u) {
        String picture = u.picture == null ? "" : c.url("/files/profile/" + u.nric + "/" + u.pictureVersion);
        return obj("userName", u.nric, "maskNRIC", Store.maskNric(u.nric), "name", u.displayName, "email", u.email,
                "contactNo", u.contactNo, "dob", u.dob, "profilePic_URL", picture, "gender", u.gender,
                "unreadMsgNo", c.store.unreadCount(u), "isPasseKYC", u.passedEkyc);
    }

    private static Object updateProfile(Call c) {
        User u = c.user();
        String name = c.need("name"), email = c.need("email"), phone = c.need("contactNo");
        String dob = c.str("dob"), gender = c.str("gender").toUpperCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address.");
        for (User other : c.store.users) {
            if (other != u && other.verified && other.email.equalsIgnoreCase(email)) {
                throw new Fail("This e-mail address is already used by another account.");
            }
        }
        if (Store.phoneKey(phone).isEmpty()) throw new Fail("Please enter a valid phone number.");
        if (!dob.isEmpty() && Store.at(dob).toLocalDate().isAfter(LocalDate.now())) throw new Fail("The date of birth cannot be in the future.");
        if (!gender.isEmpty() && !gender.equals("M") && !gender.equals("F")) throw new Fail("Unknown gender " + gender + ".");
        String newPassword = c.str("newConfirmPassword");
        if (!newPassword.isEmpty() && !u.password.equals(c.str("currentPassword"))) {
            throw new Fail("The current password is incorrect.");
        }
        u.displayName = name;
        u.email = email;
        u.contactNo = phone;
        if (!dob.isEmpty()) u.dob = Store.at(dob).format(Store.DMY);
        if (!gender.isEmpty()) u.gender = gender;
        if (!newPassword.isEmpty()) u.password = newPassword;
        return ok(profile(c, u), newPassword.isEmpty() ? "Your profile has been updated." : "Your profile and password have been updated.");
    }

    private static Object uploadPicture(Call c) {
        User u = c.user();
        Api.Part file = c.parts.get("file");
        if (file == null || file.bytes.length == 0) throw new Fail("Please choose a picture.");
        String type = file.contentType == null ? "" : file.contentType.toLowerCase();
        String fileName = file.fileName == null ? "" : file.fileName.toLowerCase();
        if (!type.startsWith("image/") && !fileName.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
            throw new Fail("The file is not a picture.");
        }
        u.picture = file.bytes;
        u.pictureType = type.startsWith("image/") && !type.equals("image/*") ? type
                : fileName.endsWith(".png") ? "image/png" : "image/jpeg";
        u.pictureVersion++;
        return ok(profile(c, u), "Your profile picture has been updated.");
    }

    // ---- inbox ----

    private static Notification notification(Call c, User u, String id) {
        Notification n = Store.byId(c.store.notifications, id);
        if (n == null || n.deleted || !n.username.equals(u.nric)) throw new Fail("This message is no longer available.");
        return n;
    }

    /** isRead true marks the messages read; false deletes them (as the inbox's two buttons do). */
    private static Object updateNotifications(Call c, User u, List<String> ids) {
        if (ids.isEmpty()) throw new Fail("Please select a message.");
        boolean read = c.bool("isRead");
        List<Notification> chosen = new ArrayList<>();
        for (String id : ids) chosen.add(notification(c, u, id));
        for (Notification n : chosen) {
            if (read) n.read = true;
            else n.deleted = true;
        }
        String what = ids.size() == 1 ? "The message has" : ids.size() + " messages have";
        String message = what + (read ? " been marked as read." : " been deleted.");
        return ok(message, message);
    }

    // ---- addresses ----

    private static Object addressList(Call c) {
        User u = c.user();
        List<Address> mine = new ArrayList<>();
        for (Address a : c.store.addresses) if (a.username.equals(u.nric)) mine.add(a);
        mine.sort(Comparator.comparing((Address a) -> !a.isDefault).thenComparingInt(a -> a.id));
        List<Object> rows = new ArrayList<>();
        for (Address a : mine) {
            rows.add(obj("id", String.valueOf(a.id), "label_01", a.recipientName, "label_02", a.contactNo,
                    "label_03", a.oneLine(), "footerlabel_01", a.email, "footerlabel_02", a.state,
                    "footerlabel_03", a.isDefault ? "Default" : "", "footerlabel_03_ColorCode", a.isDefault ? "#2E7D32" : "#FFFFFF"));
        }
        boolean canAdd = mine.size() < c.store.settings.maxAddresses;
        return ok(obj("isAllowToAddNewAddress", canAdd, "addressList", rows),
                mine.isEmpty() ? "You have no saved address yet." : "Success");
    }

    private static Address address(Call c, User u, String id) {
        Address a = Store.byId(c.store.addresses, id);
        if (a == null || !a.username.equals(u.nric)) throw new Fail("This address is no longer available.");
        return a;
    }

    private static Map<String, Object> addressDetail(Address a) {
        return obj("id", a.id, "userName", a.username, "recipientName", a.recipientName, "add1", a.add1, "add2", a.add2,
                "add3", a.add3, "postcode", a.postcode, "area", a.area, "state", a.state, "country", a.country,
                "contactNo", a.contactNo, "email", a.email, "isDefaultAddress", a.isDefault, "countryCode", a.countryCode,
                "stateCode", a.stateCode, "areaCode", a.areaCode);
    }

    /** DELETE one of the user's addresses, or save one: an id (not 0) updates it, no id (or 0) adds a new one. */
    private static Object submitAddress(Call c) {
        User u = c.user();
        String action = c.str("action").toUpperCase();
        String id = c.str("id");
        List<Address> mine = new ArrayList<>();
        for (Address a : c.store.addresses) if (a.username.equals(u.nric)) mine.add(a);
        if (action.equals("DELETE")) {
            Address a = address(c, u, id);
            c.store.addresses.remove(a);
            mine.remove(a);
            if (a.isDefault && !mine.isEmpty()) mine.get(0).isDefault = true;
            return ok(obj("id", a.id), "The address has been removed.");
        }
        Address a;
        if (!id.isEmpty() && !id.equals("0")) {
            a = address(c, u, id);
        } else {
            if (mine.size() >= c.store.settings.maxAddresses) {
                throw new Fail("You can keep at most " + c.store.settings.maxAddresses + " addresses.");
            }
            a = new Address();
            a.username = u.nric;
        }
        String recipient = c.need("RecipientName"), add1 = c.need("Add1"), contact = c.need("ContactNo");
        Country country = country(c, c.str("Country"));
        State state = state(c, country, c.need("State"));
        Postcode postcode = postcode(state, c.need("Postcode"));
        String area = c.need("Area");
        String areaName = postcode.areas.stream().filter(x -> x.equalsIgnoreCase(area)).findFirst()
                .orElseThrow(() -> new Fail("The area " + area + " is not in postcode " + postcode.code + "."));
        a.recipientName = recipient;
        a.add1 = add1;
        a.add2 = c.str("Add2");
        a.add3 = c.str("Add3");
        a.contactNo = contact;
        a.email = c.str("Email");
        a.countryCode = country.code;
        a.country = country.name;
        a.stateCode = state.code;
        a.state = state.name;
        a.postcode = postcode.code;
        a.area = areaName;
        a.areaCode = areaName;
        boolean isNew = a.id == 0;
        if (isNew) {
            a.id = c.store.addresses.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            c.store.addresses.add(a);
            mine.add(a);
        }
        if (c.bool("isDefaultAddress") || mine.size() == 1) {
            for (Address other : mine) other.isDefault = other == a;
        } else if (a.isDefault) {
            a.isDefault = false;
            mine.stream().filter(x -> x != a).findFirst().orElse(a).isDefault = true;
        }
        return ok(obj("id", a.id), isNew ? "The address has been added." : "The address has been updated.");
    }

    /** A country by code or name; empty means the default country. */
    private static Country country(Call c, String codeOrName) {
        String key = codeOrName.isEmpty() ? c.store.settings.defaultCountry : codeOrName;
        for (Country k : c.store.countries) if (k.code.equalsIgnoreCase(key) || k.name.equalsIgnoreCase(key)) return k;
        throw new Fail("Unknown country " + key + ".");
    }

    private static State state(Call c, Country country, String codeOrName) {
        for (State s : country.states) if (s.code.equalsIgnoreCase(codeOrName) || s.name.equalsIgnoreCase(codeOrName)) return s;
        throw new Fail("Unknown state " + codeOrName + " in " + country.name + ".");
    }

    private static Postcode postcode(State state, String code) {
        for (Postcode p : state.postcodes) if (p.code.equals(code)) return p;
        throw new Fail("The postcode " + code + " is not in " + state.name + ".");
    }

    // ---- banners and links ----

    private static Object splashBanners(Call c) {
        List<Store.SplashBanner> sorted = new ArrayList<>(c.store.splashBanners);
        sorted.sort(Comparator.comparingInt(b -> b.seq));
        List<Object> rows = new ArrayList<>();
        for (Store.SplashBanner b : sorted) {
            rows.add(obj("bannerName", b.bannerName, "imageURL", c.url(b.imageURL), "directToURL", c.url(b.directToURL),
                    "seq", b.seq, "viewByExternalBrowser", b.viewByExternalBrowser, "closeText", b.closeText,
                    "closeColorFont", b.closeColorFont, "closeColorBg", b.closeColorBg, "findOutMoreText", b.findOutMoreText,
                    "findOutMoreColorFont", b.findOutMoreColorFont, "findOutMoreColorBg", b.findOutMoreColorBg,
                    "notShowAgainText", b.notShowAgainText, "notShowAgainColorFont", b.notShowAgainColorFont,
                    "notShowAgainColorBg", b.notShowAgainColorBg));
        }
        return ok(rows);
    }

    private static Object homeBanners(Call c) {
        int id = c.num("categoryID", -1);
        Store.HomeCategory category = c.store.homeCategories.stream().filter(h -> h.categoryID == id).findFirst()
                .orElseThrow(() -> new Fail("Unknown banner category " + id + "."));
        List<Store.HomeBanner> sorted = new ArrayList<>(category.banners);
        sorted.sort(Comparator.comparingInt(b -> b.seq));
        List<Object> rows = new ArrayList<>();
        for (Store.HomeBanner b : Json.page(sorted, c.num("pageindex", 0), c.num("pageSize", 10))) {
            rows.add(obj("bannerName", b.bannerName, "imageURL", c.url(b.imageURL), "directToURL", c.url(b.directToURL),
                    "seq", b.seq, "viewByExternalBrowser", b.viewByExternalBrowser));
        }
        return ok(rows);
    }

    /** The settings links, with {name}, {email} and {nric} filled in for the signed-in user. */
    private static Object settingsLinks(Call c) {
        User u = c.store.findUser(c.str("username"));
        List<Object> rows = new ArrayList<>();
        for (Store.SettingsLink l : c.store.settingsLinks) {
            String value = l.value;
            if (u != null) value = value.replace("{name}", u.displayName).replace("{email}", u.email).replace("{nric}", u.nric);
            if (l.isURL) value = c.url(value);
            rows.add(obj("label", l.label, "value", value, "isEmail", l.isEmail, "isPhone", l.isPhone, "isURL", l.isURL,
                    "viewByExternalBrowser", l.viewByExternalBrowser));
        }
        return ok(rows);
    }
}
