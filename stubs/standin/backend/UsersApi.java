// A stand-in for the app's backend, which can't be had: accounts (OTP, sign-up, login, profile),
// friends, referrals, invitations, notification settings and file uploads.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.backend.BackendServer.FilePart;
import standin.backend.BackendServer.Req;
import standin.backend.Db.User;

import static standin.backend.BackendServer.fail;
import static standin.backend.Db.obj;

final class UsersApi {

    private static final long OTP_VALID_S = 10 * 60;
    private static final long VERIFIED_VALID_S = 30 * 60;
    private static final long ACTIVATION_WINDOW_S = 15 * 60;

    private final Db db;

    UsersApi(Db db) {
        this.db = db;
    }

    void register(BackendServer s) {
        s.route("POST", "User/sendOtp", this::sendOtp);
        s.route("POST", "User/otpVerification", this::verifyOtp);
        s.route("GET", "User", this::lookup);
        s.route("POST", "User/userSignup", r -> db.loginResponse(createUser(r), "Signup successful."));
        s.route("POST", "User/userSignup_withCode", this::signupWithCode);
        s.route("POST", "User/userLogin", this::login);
        s.route("POST", "User/phoneLogin", this::phoneLogin);
        s.route("POST", "User/userLogout", this::logout);
        s.route("POST", "User/userDetails", r -> db.loginResponse(known(r.need("user_id")), "User details."));
        s.route("POST", "User/saveUserProfile", this::saveProfile);
        s.route("GET", "User/userAccountDeactivate", this::deactivate);
        s.route("GET", "User/userAccountactive", this::activate);
        s.route("POST", "User/addFriend", this::addFriend);
        s.route("GET", "User/userFriend", this::friends);
        s.route("POST", "User/getFriendofFriend", this::friendsOfFriends);
        s.route("POST", "User/user_birthdayFriend", this::birthdayFriends);
        s.route("GET", "User/index", this::allUsers);
        s.route("POST", "User/get_untappd_friend", this::untappdUsers);
        s.route("POST", "User/my_referral", this::myReferrals);
        s.route("POST", "User/add_referral", this::addReferral);
        s.route("POST", "User/inviteUsers", this::invite);
        s.route("GET", "User/userNotificationSettingStatus", this::notificationSettings);
        s.route("POST", "User/userNotificationSetting", this::setNotificationSetting);
        s.route("POST", "User/upload_images", r -> upload(r, ".jpg"));
        s.route("POST", "User/upload_videos", r -> upload(r, ".mp4"));
    }

    private User known(String id) {
        User u = db.user(id);
        if (u == null) throw fail(404, "User not found.");
        return u;
    }

    // ---------------------------------------------------------------- OTP

    /** Makes a 6-digit code (the app's PinView takes 6) and "sends" it by printing it. */
    private JsonElement sendOtp(Req r) {
        String phone = r.need("phone");
        String key = Db.phoneKey(phone);
        if (key.length() < 5 || key.length() > 15) throw fail(400, "Please enter a valid phone number.");
        Db.Otp otp = new Db.Otp();
        otp.code = String.valueOf(100000 + db.random.nextInt(900000));
        otp.countryCode = Db.phoneKey(r.str("country_code", ""));
        otp.sentAt = Db.now();
        db.otps.put(key, otp);
        System.out.println("[backend] SMS to +" + otp.countryCode + " " + phone + ": Your GYDO verification code is " + otp.code);
        return obj("success", true, "message", "One time password sent.", "phone", phone, "country_code", r.str("country_code"));
    }

    private JsonElement verifyOtp(Req r) {
        String phone = r.need("phone");
        String code = r.need("otp");
        Db.Otp otp = db.otps.get(Db.phoneKey(phone));
        if (otp == null) throw fail(400, "Please request a verification code first.");
        if (Db.now() - otp.sentAt > OTP_VALID_S) throw fail(400, "This code has expired. Please request a new one.");
        if (!otp.code.equals(code)) throw fail(400, "Invalid verification code.");
        otp.verifiedAt = Db.now();
        return obj("success", true, "message", "Phone number verified.", "phone", phone, "country_code", r.str("country_code"));
    }

    /** The phone's verification, which sign-up and phone login need (used up by them). */
    private Db.Otp verified(String phone) {
        Db.Otp otp = db.otps.get(Db.phoneKey(phone));
        if (otp == null || otp.verifiedAt == 0 || Db.now() - otp.verifiedAt > VERIFIED_VALID_S) {
            throw fail(403, "Please verify your phone number first.");
        }
        return otp;
    }

    // ---------------------------------------------------------------- accounts

    /**
     * GET User?id=&phone=&username= (unset ones arrive as "{id}" etc.). 200 with the user under
     * "message" when one matches every given value; 404 otherwise, which the sign-up screens read
     * as "name available" (deactivated accounts still hold their name and phone). The id may also
     * be a Facebook, Twitter or Untappd id.
     */
    private JsonElement lookup(Req r) {
        String id = r.str("id"), phone = r.str("phone"), username = r.str("username");
        if (id == null && phone == null && username == null) throw fail(400, "id, phone or username is required.");
        for (User u : db.users.values()) {
            boolean idOk = id == null || id.equals(String.valueOf(u.id)) || id.equals(u.facebookId)
                    || id.equals(u.twitterId) || id.equals(u.untappedId);
            boolean phoneOk = phone == null || (!Db.phoneKey(phone).isEmpty() && Db.phoneKey(phone).equals(Db.phoneKey(u.phone)));
            boolean nameOk = username == null || username.trim().equalsIgnoreCase(u.username);
            if (idOk && phoneOk && nameOk) return obj("success", true, "message", db.userJson(u, false));
        }
        throw fail(404, "User not found.");
    }

    private User createUser(Req r) {
        String username = r.need("username");
        String phone = r.need("phone");
        if (username.length() > 40) throw fail(400, "The username is too long.");
        if (Db.phoneKey(phone).length() < 5) throw fail(400, "Please enter a valid phone number.");
        if (db.byPhone(phone) != null) throw fail(409, "This phone number is already registered.");
        if (db.byUsername(username) != null) throw fail(409, "This username is already registered.");
        Db.Otp otp = verified(phone);
        User u = new User();
        u.id = db.nextUserId();
        u.username = username;
        u.firstName = r.str("firstName", username);
        u.lastName = r.str("lastName", "");
        u.phone = phone.trim();
        u.countryCode = otp.countryCode;
        u.email = r.str("email");
        u.password = r.str("password");
        u.dob = r.str("dob");
        u.image = db.imageName(r.str("image"));
        u.deviceType = r.str("device_type");
        u.deviceToken = r.str("device_token");
        u.latitude = r.str("latitude");
        u.longitude = r.str("longitude");
        u.createdAt = u.updatedAt = Db.now();
        u.token = db.token("", 40);
        u.notificationSettings.put("0", "1");
        db.users.put(u.id, u);
        otp.verifiedAt = 0;
        User referrer = db.user(r.str("referral_id"));
        if (referrer == null) referrer = db.byUsername(r.str("referral_code"));
        if (referrer != null && referrer != u) addReferral(u, referrer);
        return u;
    }

    /** Sign-up of a guest who received a drink code: the code is checked first, then claimed. */
    private JsonElement signupWithCode(Req r) {
        Db.Drink drink = DrinksApi.claimable(db, r.need("drink_code"));
        User u = createUser(r);
        DrinksApi.claim(db, drink, u);
        return db.loginResponse(u, "Signup successful. Your drink is in your wallet.");
    }

    private JsonElement login(Req r) {
        String username = r.need("username");
        String password = r.need("password");
        User u = db.byUsername(username);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw fail(401, "Invalid username or password.");
        }
        return startSession(u, r, "Login successful.");
    }

    private JsonElement phoneLogin(Req r) {
        String phone = r.need("phone");
        Db.Otp otp = verified(phone);
        User u = db.byPhone(phone);
        if (u == null) throw fail(404, "No account is registered with this phone number. Please sign up.");
        JsonElement out = startSession(u, r, "Login successful.");
        otp.verifiedAt = 0;
        return out;
    }

    /** A deactivated account gets a 403 whose message contains "not activate", plus its user_id. */
    private JsonElement startSession(User u, Req r, String message) {
        if (!u.active) {
            u.activationAskedAt = Db.now();
            throw fail(403, "Your account is not activated. Would you like to activate it again?").with("user_id", String.valueOf(u.id));
        }
        u.token = db.token("", 40);
        if (r.has("device_token")) u.deviceToken = r.str("device_token");
        if (r.has("device_type")) u.deviceType = r.str("device_type");
        u.updatedAt = Db.now();
        return db.loginResponse(u, message);
    }

    private User byToken(Req r) {
        User u = db.byToken(r.authorization);
        if (u == null) throw fail(401, "Invalid or expired access token. Please log in again.");
        return u;
    }

    private JsonElement logout(Req r) {
        byToken(r).token = null;
        return obj("success", true, "message", "Logged out successfully.");
    }

    /** User/saveUserProfile (Api.saveUser and Api.saveUserProfile): updates only the keys sent. */
    private JsonElement saveProfile(Req r) {
        User u = byToken(r);
        if (r.has("user_id") && !r.str("user_id").trim().equals(String.valueOf(u.id))) {
            throw fail(403, "You can only update your own profile.");
        }
        String username = r.str("username");
        if (username != null && !username.trim().isEmpty() && !username.trim().equalsIgnoreCase(u.username)) {
            if (db.byUsername(username) != null) throw fail(409, "This username is already registered.");
            u.username = username.trim();
        }
        String phone = r.str("phone");
        if (phone != null && !Db.phoneKey(phone).isEmpty() && !Db.phoneKey(phone).equals(Db.phoneKey(u.phone))) {
            if (db.byPhone(phone) != null) throw fail(409, "This phone number is already registered.");
            u.phone = phone.trim();
        }
        if (r.has("firstName")) u.firstName = r.str("firstName");
        if (r.has("lastName")) u.lastName = r.str("lastName");
        if (r.has("email")) u.email = r.str("email");
        if (r.has("password") && !r.str("password").isEmpty()) u.password = r.str("password");
        if (r.has("dob")) u.dob = r.str("dob");
        if (r.has("image") && !r.str("image").trim().isEmpty()) u.image = db.imageName(r.str("image"));
        if (r.has("latitude")) u.latitude = r.str("latitude");
        if (r.has("longitude")) u.longitude = r.str("longitude");
        if (r.has("device_type")) u.deviceType = r.str("device_type");
        if (r.has("device_token")) u.deviceToken = r.str("device_token");
        if (r.has("favourite_drink")) u.favouriteDrink = r.str("favourite_drink");
        if (r.has("mood_of_day")) u.moodOfDay = r.str("mood_of_day");
        if (r.has("selected_venue")) u.selectedVenue = r.str("selected_venue");
        if (r.has("city")) u.city = r.str("city");
        if (r.has("show_me_live")) u.showMeLive = r.number("show_me_live", 0) == 1 ? 1 : 0;
        u.updatedAt = Db.now();
        return db.loginResponse(u, "Profile updated successfully.");
    }

    private JsonElement deactivate(Req r) {
        User u = known(r.need("user_id"));
        u.active = false;
        u.token = null;
        return obj("success", true, "message", "Your account has been deactivated.");
    }

    /** Only right after a login was refused for this deactivated account. */
    private JsonElement activate(Req r) {
        User u = known(r.need("user_id"));
        if (u.active) throw fail(400, "This account is already active.");
        if (Db.now() - u.activationAskedAt > ACTIVATION_WINDOW_S) throw fail(403, "Please log in to activate this account again.");
        u.active = true;
        u.activationAskedAt = 0;
        u.token = db.token("", 40);
        return db.loginResponse(u, "Your account is active again.");
    }

    // ---------------------------------------------------------------- friends

    private JsonElement addFriend(Req r) {
        User u = db.activeUser(r.need("user_id"));
        User f = db.activeUser(r.need("friend_id"));
        if (u == f) throw fail(400, "You cannot add yourself as a friend.");
        if (u.friends.contains(f.id)) return obj("success", true, "message", "You are already friends.");
        u.friends.add(f.id);
        f.friends.add(u.id);
        db.notify(f.id, "604", Db.name(u) + " added you as a friend", obj("user_id", String.valueOf(u.id), "username", Db.name(u)));
        return obj("success", true, "message", "Friend added successfully.");
    }

    private JsonArray friendList(Iterable<Integer> ids, boolean isFriend, boolean birthdaysOnly) {
        JsonArray a = new JsonArray();
        for (Integer id : ids) {
            User f = db.users.get(id);
            if (f == null || !f.active || (birthdaysOnly && !Db.birthdayToday(f.dob))) continue;
            a.add(db.friendJson(f, isFriend, !isFriend));
        }
        return a;
    }

    private JsonElement friends(Req r) {
        User u = db.activeUser(r.need("user_id"));
        return obj("success", true, "message", friendList(u.friends, true, false));
    }

    private JsonElement friendsOfFriends(Req r) {
        List<String> ids = r.list("users_id");
        Set<Integer> listed = new LinkedHashSet<>();
        Set<Integer> result = new LinkedHashSet<>();
        for (String id : ids) {
            User u = db.user(id);
            if (u != null) listed.add(u.id);
        }
        for (Integer id : listed) result.addAll(db.users.get(id).friends);
        result.removeAll(listed);
        return obj("success", true, "message", friendList(result, false, false));
    }

    private JsonElement birthdayFriends(Req r) {
        User u = db.activeUser(r.need("user_id"));
        return obj("success", true, "message", friendList(u.friends, true, true));
    }

    private JsonElement allUsers(Req r) {
        JsonArray a = new JsonArray();
        for (User u : db.users.values()) if (u.active) a.add(db.userJson(u, false));
        return obj("success", true, "message", a);
    }

    private JsonElement untappdUsers(Req r) {
        JsonArray a = new JsonArray();
        for (User u : db.users.values()) {
            if (u.active && u.untappedId != null && !u.untappedId.isEmpty()) a.add(db.userJson(u, false));
        }
        return obj("success", true, "data", a);
    }

    // ---------------------------------------------------------------- referrals and invitations

    private void addReferral(User u, User referrer) {
        Db.Referral ref = new Db.Referral();
        ref.userId = u.id;
        ref.referrerId = referrer.id;
        ref.createdAt = Db.now();
        db.referrals.add(ref);
    }

    private JsonElement myReferrals(Req r) {
        User u = db.activeUser(r.need("user_id"));
        JsonArray a = new JsonArray();
        for (Db.Referral ref : db.referrals) {
            User x = db.users.get(ref.referrerId == u.id ? ref.userId : -1);
            if (x == null) continue;
            a.add(obj("id", String.valueOf(x.id), "username", x.username, "firstName", x.firstName,
                    "image", db.url(x.image), "created_at", String.valueOf(ref.createdAt)));
        }
        return obj("success", true, "referrals", a);
    }

    /** Records who referred user_id; replies in the CommonFAQsResponce shape the Api declares. */
    private JsonElement addReferral(Req r) {
        User u = db.activeUser(r.need("user_id"));
        User referrer = db.activeUser(r.need("referral_id"));
        if (u == referrer) throw fail(400, "You cannot refer yourself.");
        for (Db.Referral ref : db.referrals) {
            if (ref.userId == u.id) throw fail(409, "A referral is already recorded for this user.");
        }
        addReferral(u, referrer);
        return obj("success", true, "message", "Referral added.", "data", new JsonArray());
    }

    private JsonElement invite(Req r) {
        String from = r.str("user_name", "A friend");
        List<String> phones = r.list("phone");
        if (phones.isEmpty()) throw fail(400, "Select at least one contact to invite.");
        int sent = 0, members = 0;
        for (String phone : phones) {
            if (db.byPhone(phone) != null) {
                members++;
                continue;
            }
            db.invitations.add(new String[]{from, phone});
            System.out.println("[backend] SMS to " + phone + ": " + from + " invited you to GYDO - buy a friend a drink, anywhere.");
            sent++;
        }
        String note = members > 0 ? " " + members + " of them already use GYDO." : "";
        return obj("success", true, "message", "Invitations sent to " + sent + " phone number" + (sent == 1 ? "" : "s") + "." + note);
    }

    // ---------------------------------------------------------------- notification settings

    private JsonElement notificationSettings(Req r) {
        User u = db.activeUser(r.need("user_id"));
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : u.notificationSettings.entrySet()) a.add(obj("type", e.getKey(), "status", e.getValue()));
        return obj("success", true, "data", a);
    }

    private JsonElement setNotificationSetting(Req r) {
        User u = db.activeUser(r.need("user_id"));
        String status = r.need("status");
        if (!status.equals("0") && !status.equals("1")) throw fail(400, "status must be 0 or 1.");
        u.notificationSettings.put(r.need("type"), status);
        return obj("success", true, "message", "Notification setting updated.");
    }

    // ---------------------------------------------------------------- uploads

    /** Keeps the first file part and answers {"message":{"image_name","image_url"}}. */
    private JsonElement upload(Req r, String defaultExtension) {
        if (r.files.isEmpty()) throw fail(400, "No file was uploaded.");
        FilePart part = r.files.get(0);
        if (part.data.length == 0) throw fail(400, "The uploaded file is empty.");
        String ext = defaultExtension;
        int dot = part.fileName.lastIndexOf('.');
        if (dot >= 0) {
            String e = part.fileName.substring(dot).toLowerCase(Locale.US).replaceAll("[^.a-z0-9]", "");
            if (e.length() > 1 && e.length() <= 6) ext = e;
        }
        String name = (defaultExtension.equals(".mp4") ? "vid_" : "img_") + Db.now() + "_" + db.token("", 8) + ext;
        String type = part.contentType;
        if (type.equals("image/jpg")) type = "image/jpeg";
        db.uploads.put(name, new Db.Upload(name, type, part.data));
        JsonObject message = obj("image_name", name, "image_url", db.url(name));
        return obj("success", true, "message", message);
    }
}
