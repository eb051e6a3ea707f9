// A stand-in for the app's backend, which can't be had: the in-memory data every endpoint shares,
// and the JSON shapes (the app's model classes) built from it.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * All state lives here and is only touched under the server's lock (one request at a time).
 * Times are epoch seconds, money is kept in cents.
 */
final class Db {

    static final class User {
        int id;
        String username, firstName, lastName = "", email, phone, countryCode, dob, image, password, token;
        String latitude, longitude, deviceType, deviceToken, favouriteDrink, moodOfDay, selectedVenue, city;
        String facebookId, twitterId, untappedId;
        int showMeLive;
        boolean active = true;
        long createdAt, updatedAt, activationAskedAt;
        final Set<Integer> friends = new LinkedHashSet<>();
        final Map<String, String> notificationSettings = new LinkedHashMap<>();
        Card card;
    }

    static final class Otp {
        String code, countryCode;
        long sentAt, verifiedAt;
    }

    /** A payment taken with a Google Pay / Square nonce (Venue/square_stripe_transaction, multiPay). */
    static final class Charge {
        int id, userId;
        Integer crowdId;
        String nonce, userType, kind;
        long amount, gydoAmount, tip, createdAt;
        boolean used;
    }

    static final class Drink {
        int id, buyerId;
        Integer recipientId;
        String code, type, guestName, drinkName, description;
        long squareAmount, squareTip, gydoAmount;
        double totalAmount;
        final List<String> images = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        long createdAt, claimedAt;
    }

    static final class Crowdfund {
        int id, userId;
        String reason, tknId, drinkAmount;
        long squareAmount, squareTip, gydoAmount, createdAt;
        final List<String> images = new ArrayList<>();
        final List<Funding> fundings = new ArrayList<>();
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();

        long funded() {
            long sum = 0;
            for (Funding f : fundings) sum += f.amount;
            return sum;
        }

        boolean isFunded() {
            return !fundings.isEmpty() && funded() >= squareAmount;
        }
    }

    static final class Funding {
        int userId, chargeId;
        long amount, tip, createdAt;
    }

    static final class Comment {
        int id, userId;
        String text;
        long createdAt;
    }

    static final class Notice {
        int id, userId;
        String type, message, data;
        long createdAt;
        boolean read, requested, paid;
    }

    /** What happened, for the feeds, the random ticker and the GYDO stories. */
    static final class Event {
        int id, actorId;
        String kind; // crowdfund, funded, buy_drink, claim
        Crowdfund crowd;
        Drink drink;
        long createdAt;
    }

    static final class Conversation {
        int id, createdBy, a, b;
        long createdAt;
        final List<Message> messages = new ArrayList<>();

        int other(int userId) {
            return userId == a ? b : a;
        }

        int unread(int userId) {
            int n = 0;
            for (Message m : messages) if (m.friendId == userId && !m.read) n++;
            return n;
        }
    }

    static final class Message {
        int conversationId, userId, friendId;
        String message, msgType, mime;
        long createdAt;
        boolean read;
    }

    static final class Story {
        int id, userId;
        String image;
        long createdAt;
    }

    /** An Untappd user drinking a beer (UntappdApi); user_name is the Untappd user name. */
    static final class Checkin {
        int id;
        String userName, firstName, avatar, beer, brewery;
        long createdAt;
    }

    static final class CardHolder {
        String id, name, phone;
        long createdAt;
    }

    static final class Card {
        String id, holderId, last4, expMonth, expYear, cvc;
        long createdAt;
    }

    static final class Referral {
        int userId, referrerId;
        long createdAt;
    }

    static final class Upload {
        final String name, contentType;
        final byte[] data;

        Upload(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    String appVersion = "11.0.1";
    private int userSeq, seq;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final List<Charge> charges = new ArrayList<>();
    final Set<String> usedNonces = new HashSet<>();
    final List<Drink> drinks = new ArrayList<>();
    final List<Crowdfund> crowdfunds = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<Conversation> conversations = new ArrayList<>();
    final List<Story> stories = new ArrayList<>();
    final List<Checkin> checkins = new ArrayList<>();
    final Map<String, CardHolder> cardHolders = new HashMap<>();
    final List<Referral> referrals = new ArrayList<>();
    final List<String[]> invitations = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** Short link code -> the link it opens (Firebase Dynamic Links' v1/shortLinks stand-in). */
    final Map<String, String> shortLinks = new HashMap<>();

    Db(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void clear() {
        userSeq = 0;
        seq = 0;
        appVersion = "11.0.1";
        users.clear();
        otps.clear();
        charges.clear();
        usedNonces.clear();
        drinks.clear();
        crowdfunds.clear();
        notices.clear();
        events.clear();
        conversations.clear();
        stories.clear();
        checkins.clear();
        cardHolders.clear();
        referrals.clear();
        invitations.clear();
        uploads.clear();
        shortLinks.clear();
    }

    int nextUserId() {
        return ++userSeq;
    }

    int nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String token(String prefix, int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    // ---------------------------------------------------------------- look-ups

    /** Phones are compared by their digits only ("555 123-4567" equals "5551234567"). */
    static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    User user(String id) {
        if (id == null || !id.trim().matches("\\d+")) return null;
        return users.get(Integer.parseInt(id.trim()));
    }

    /** The user behind an id in the request; 404 when unknown, 403 when deactivated. */
    User activeUser(String id) {
        User u = user(id);
        if (u == null) throw BackendServer.fail(404, "User not found.");
        if (!u.active) throw BackendServer.fail(403, "This account is not activated.");
        return u;
    }

    User byUsername(String name) {
        if (name == null) return null;
        for (User u : users.values()) if (u.username != null && u.username.equalsIgnoreCase(name.trim())) return u;
        return null;
    }

    User byPhone(String phone) {
        String key = phoneKey(phone);
        if (key.isEmpty()) return null;
        for (User u : users.values()) if (key.equals(phoneKey(u.phone))) return u;
        return null;
    }

    User byToken(String token) {
        if (token == null || token.trim().isEmpty()) return null;
        for (User u : users.values()) if (token.trim().equals(u.token)) return u;
        return null;
    }

    Crowdfund crowdfund(String id) {
        for (Crowdfund c : crowdfunds) if (String.valueOf(c.id).equals(id)) return c;
        throw BackendServer.fail(404, "Crowdfund not found.");
    }

    Drink drinkByCode(String code) {
        if (code == null) return null;
        String c = code.trim();
        if (!c.toUpperCase(Locale.US).startsWith("G")) c = "G" + c;
        for (Drink d : drinks) if (d.code.equalsIgnoreCase(c)) return d;
        return null;
    }

    static String name(User u) {
        if (u == null) return "";
        return u.username != null && !u.username.isEmpty() ? u.username : (u.firstName == null ? "" : u.firstName);
    }

    /** Full URL for a stored image name; URLs pass through, empty stays empty. */
    String url(String image) {
        if (image == null || image.trim().isEmpty()) return "";
        String v = image.trim();
        if (v.startsWith("http://") || v.startsWith("https://")) return v;
        return baseUrl + "uploads/" + v;
    }

    /** The stored name for a value the app sends back, which may be one of our upload URLs. */
    String imageName(String value) {
        if (value == null) return null;
        String v = value.trim();
        String prefix = baseUrl + "uploads/";
        return v.startsWith(prefix) ? v.substring(prefix.length()) : v;
    }

    List<String> imageNames(List<String> values) {
        List<String> out = new ArrayList<>();
        for (String v : values) out.add(imageName(v));
        return out;
    }

    List<String> urls(List<String> images) {
        List<String> out = new ArrayList<>();
        for (String i : images) if (i != null && !i.trim().isEmpty()) out.add(url(i));
        return out;
    }

    static String money(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    /** True when dob ("y-m-d", parts not necessarily zero-padded) falls on today's month and day. */
    static boolean birthdayToday(String dob) {
        if (dob == null) return false;
        String[] p = dob.trim().split("\\D+");
        if (p.length < 3) return false;
        try {
            Calendar c = Calendar.getInstance();
            return Integer.parseInt(p[1]) == c.get(Calendar.MONTH) + 1 && Integer.parseInt(p[2]) == c.get(Calendar.DAY_OF_MONTH);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- shared actions

    Notice notify(int userId, String type, String message, JsonObject data) {
        Notice n = new Notice();
        n.id = nextId();
        n.userId = userId;
        n.type = type;
        n.message = message;
        n.data = data == null ? "{}" : data.toString();
        n.createdAt = now();
        notices.add(n);
        return n;
    }

    Event event(String kind, int actorId, Crowdfund crowd, Drink drink) {
        Event e = new Event();
        e.id = nextId();
        e.kind = kind;
        e.actorId = actorId;
        e.crowd = crowd;
        e.drink = drink;
        e.createdAt = now();
        events.add(e);
        return e;
    }

    /** The feed sentence for an event, from the current names. */
    String action(Event e) {
        String actor = name(users.get(e.actorId));
        switch (e.kind) {
            case "crowdfund":
                return actor + " just crowdfunded a drink";
            case "funded":
                return actor + " crowdfunded " + name(users.get(e.crowd.userId)) + "'s drink";
            case "buy_drink":
                return actor + " just bought a drink for " + recipientName(e.drink);
            default:
                return actor + " claimed a drink from " + name(users.get(e.drink.buyerId));
        }
    }

    String recipientName(Drink d) {
        if (d.recipientId != null) return name(users.get(d.recipientId));
        return d.guestName == null || d.guestName.isEmpty() ? "a guest" : d.guestName;
    }

    // ---------------------------------------------------------------- JSON shapes

    /** Builds an object from key/value pairs; null values are left out, as Gson does. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonElement v = json(kv[i + 1]);
            if (!v.isJsonNull()) o.add((String) kv[i], v);
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(json(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /**
     * LoginResponse.UserData. The own view (own=true) carries the access_token and e-mail; other
     * users never see tokens or passwords.
     */
    JsonObject userJson(User u, boolean own) {
        JsonObject o = obj(
                "id", String.valueOf(u.id),
                "username", u.username,
                "firstName", u.firstName,
                "lastName", u.lastName,
                "email", own ? u.email : null,
                "phone", u.phone,
                "dob", u.dob,
                "birthday", u.dob,
                "image", u.image,
                "image_url", url(u.image),
                "latitude", blankToNull(u.latitude),
                "longitude", blankToNull(u.longitude),
                "access_token", own ? u.token : null,
                "login_type", "normal",
                "city", u.city,
                "favourite_drink", u.favouriteDrink,
                "mood_of_day", u.moodOfDay,
                "selected_venue", u.selectedVenue,
                "facebook_id", u.facebookId,
                "twitter_id", u.twitterId,
                "untapped_id", u.untappedId,
                "is_stripe_cc", hasStripeDrink(u) ? 1 : 0,
                "is_cc_created", u.card != null ? 1 : 0,
                "is_login", u.token != null ? 1 : 0,
                "is_birthday", birthdayToday(u.dob) ? "1" : "0",
                "show_me_live", u.showMeLive,
                "active", u.active ? "1" : "0",
                "send_check_push", 0,
                "created_at", String.valueOf(u.createdAt),
                "updated_at", String.valueOf(u.updatedAt));
        return o;
    }

    private static String blankToNull(String v) {
        return v == null || v.trim().isEmpty() ? null : v;
    }

    /** A user with the relation flags the friend screens read (friend_id == id of the friend). */
    JsonObject friendJson(User u, boolean isFriend, boolean isFriendOfFriend) {
        JsonObject o = userJson(u, false);
        o.addProperty("friend_id", String.valueOf(u.id));
        o.addProperty("isFriend", isFriend);
        o.addProperty("isFriendOfFriend", isFriendOfFriend);
        return o;
    }

    JsonObject loginResponse(User u, String message) {
        return obj("success", true, "message", message, "data", userJson(u, true));
    }

    boolean hasStripeDrink(User u) {
        for (Drink d : drinks) if (d.recipientId != null && d.recipientId == u.id) return true;
        for (Crowdfund c : crowdfunds) if (c.userId == u.id && c.isFunded()) return true;
        return false;
    }

    /** Value the receiver gets from a crowdfund: what was paid less GYDO's fee. */
    static long crowdValue(Crowdfund c) {
        return Math.max(0, c.squareAmount - c.gydoAmount);
    }

    /**
     * PurchaseInfo for a bought drink as seen by viewerId: "friend" is the other party (the
     * recipient for the buyer, the buyer for the recipient); user_id is always the buyer.
     */
    JsonObject drinkJson(Drink d, int viewerId) {
        User buyer = users.get(d.buyerId);
        boolean viewerIsBuyer = viewerId == d.buyerId;
        User other = viewerIsBuyer ? (d.recipientId == null ? null : users.get(d.recipientId)) : buyer;
        String otherName = viewerIsBuyer
                ? (d.recipientId != null ? name(other) : "Guest")
                : name(buyer);
        boolean claimed = d.recipientId != null;
        String status = claimed ? ("friend".equals(d.type) ? "Delivered" : "Claimed") : "Pending";
        return obj(
                "id", String.valueOf(d.id),
                "type", d.type,
                "drink_id", String.valueOf(d.id),
                "drink_code", d.code,
                "drink_name", d.drinkName,
                "user_id", String.valueOf(d.buyerId),
                "user_name", name(buyer),
                "username", name(buyer),
                "user_img", url(buyer == null ? null : buyer.image),
                "user_image", url(buyer == null ? null : buyer.image),
                "friend_id", other == null ? "" : String.valueOf(other.id),
                "friend_name", otherName,
                "image_url", url(other == null ? null : other.image),
                "guest_name", d.guestName,
                "square_amount", String.valueOf(d.squareAmount),
                "square_tip", String.valueOf(d.squareTip),
                "total_amount", String.format(Locale.US, "%.2f", d.totalAmount),
                "amount", String.valueOf(d.squareAmount + d.squareTip),
                "is_stripe_transaction", 1,
                "description", d.description,
                "images", urls(d.images),
                "share_url", baseUrl + "share/drink/" + d.code,
                "status", status,
                "action", viewerIsBuyer ? "You bought a drink for " + otherName : otherName + " bought you a drink",
                "is_redeem", "0",
                "one_time_offer_id", "0",
                "venue_id", "",
                "venue_name", "",
                "zapper_currency", "",
                "created_at", String.valueOf(d.createdAt));
    }

    /** PurchaseInfo for a crowdfund: the creator's wallet entry, or a funder's purchase row. */
    JsonObject crowdPurchaseJson(Crowdfund c, int viewerId) {
        User creator = users.get(c.userId);
        Funding first = c.fundings.isEmpty() ? null : c.fundings.get(0);
        User funder = first == null ? null : users.get(first.userId);
        boolean viewerIsCreator = viewerId == c.userId;
        User other = viewerIsCreator ? funder : creator;
        long value = crowdValue(c);
        return obj(
                "id", String.valueOf(c.id),
                "crowd_id", String.valueOf(c.id),
                "type", "crowdfund",
                "drink_name", "Crowdfunded drink",
                "user_id", String.valueOf(viewerIsCreator && funder != null ? funder.id : c.userId),
                "user_name", name(other),
                "username", name(other),
                "user_image", url(other == null ? null : other.image),
                "friend_id", other == null ? "" : String.valueOf(other.id),
                "friend_name", name(other),
                "image_url", url(other == null ? null : other.image),
                "reason", c.reason,
                "square_amount", String.valueOf(value),
                "square_tip", String.valueOf(c.squareTip),
                "total_amount", money(value),
                "is_stripe_transaction", 1,
                "images", urls(c.images),
                "status", c.isFunded() ? "Funded" : "Pending",
                "action", viewerIsCreator ? "Funded by " + name(funder) : "You crowdfunded for " + name(creator),
                "is_redeem", "0",
                "one_time_offer_id", "0",
                "venue_id", "",
                "venue_name", "",
                "zapper_currency", "",
                "created_at", String.valueOf(first == null ? c.createdAt : first.createdAt));
    }

    JsonArray commentsJson(List<Comment> comments) {
        JsonArray a = new JsonArray();
        for (Comment c : comments) {
            User u = users.get(c.userId);
            a.add(obj("id", String.valueOf(c.id), "user_id", String.valueOf(c.userId), "username", name(u),
                    "user_img", url(u == null ? null : u.image), "comments", c.text));
        }
        return a;
    }

    /** Venue_data.VenueData of a crowdfund, with the viewer's like. */
    JsonObject crowdJson(Crowdfund c, int viewerId) {
        User u = users.get(c.userId);
        List<String> images = urls(c.images);
        return obj(
                "crowd_id", String.valueOf(c.id),
                "user_id", String.valueOf(c.userId),
                "username", name(u),
                "firstName", u == null ? "" : u.firstName,
                "user_img", url(u == null ? null : u.image),
                "image", url(u == null ? null : u.image),
                "reason", c.reason,
                "images", images,
                "crowd image", images,
                "drink_name", "",
                "drink_amount", c.drinkAmount,
                "total_amount", money(c.squareAmount),
                "square_amount", String.valueOf(c.squareAmount),
                "square_tip", String.valueOf(c.squareTip),
                "gydo_amount", String.valueOf(c.gydoAmount),
                "sales_tax", "",
                "selected_drink", "",
                "venue_name", "",
                "venue_id", "",
                "venue_fb_id", "",
                "zapper_currency", "",
                "is_stripe_transaction", 1,
                "is_snapscan", 0,
                "is_zapper", 0,
                "is_fund", c.isFunded() ? "1" : "0",
                "is_crowdfund", 1,
                "is_friend", viewerId == c.userId ? 0 : 1,
                "action", name(u) + " just crowdfunded a drink",
                "created_at", String.valueOf(c.createdAt),
                "total_comments", commentsJson(c.comments),
                "user_comments", new JsonArray(),
                "total_like_count", String.valueOf(c.likes.size()),
                "user_like", c.likes.contains(viewerId) ? 1 : 0);
    }

    /** Venue_data.VenueData of a feed event, for the friend feed. */
    JsonObject eventJson(Event e, int viewerId) {
        User actor = users.get(e.actorId);
        JsonObject o = obj(
                "user_id", String.valueOf(e.actorId),
                "username", name(actor),
                "firstName", actor == null ? "" : actor.firstName,
                "user_img", url(actor == null ? null : actor.image),
                "image", url(actor == null ? null : actor.image),
                "action", action(e),
                "is_friend", e.actorId == viewerId ? 0 : 1,
                "venue_name", "",
                "venue_id", "",
                "created_at", String.valueOf(e.createdAt));
        if (e.crowd != null) {
            List<String> images = urls(e.crowd.images);
            o.addProperty("crowd_id", String.valueOf(e.crowd.id));
            o.addProperty("reason", e.crowd.reason);
            o.add("crowd image", json(images));
            o.add("images", json(images));
            o.addProperty("is_crowdfund", 1);
            o.addProperty("is_fund", e.crowd.isFunded() ? "1" : "0");
            o.addProperty("total_amount", money(e.crowd.squareAmount));
            o.add("total_comments", commentsJson(e.crowd.comments));
            o.addProperty("total_like_count", String.valueOf(e.crowd.likes.size()));
            o.addProperty("user_like", e.crowd.likes.contains(viewerId) ? 1 : 0);
        } else if (e.drink != null) {
            o.addProperty("drink_code", e.drink.code);
            o.addProperty("drink_name", e.drink.drinkName);
            o.addProperty("description", e.drink.description);
            o.add("drink_image", json(urls(e.drink.images)));
            o.addProperty("friend_name", recipientName(e.drink));
            o.addProperty("is_buy", 1);
            o.addProperty("is_guest", "friend".equals(e.drink.type) ? 0 : 1);
            o.addProperty("is_fund", "0");
            o.addProperty("total_amount", String.format(Locale.US, "%.2f", e.drink.totalAmount));
            o.add("total_comments", commentsJson(e.drink.comments));
        }
        return o;
    }

    JsonObject noticeJson(Notice n) {
        return obj("id", String.valueOf(n.id), "type", n.type, "message", n.message, "data", n.data,
                "created_at", String.valueOf(n.createdAt), "is_read", n.read ? 1 : 0,
                "is_requested", n.requested ? 1 : 0, "is_paid", n.paid ? 1 : 0);
    }

    JsonObject messageJson(Message m) {
        return obj("conversation_id", String.valueOf(m.conversationId), "user_id", String.valueOf(m.userId),
                "friend_id", String.valueOf(m.friendId), "message", m.message, "msg_type", m.msgType,
                "mime", m.mime, "created_at", String.valueOf(m.createdAt), "is_read", m.read ? 1 : 0);
    }

    /** ConversationInfo as seen by userId: the friend is the other participant. */
    JsonObject conversationJson(Conversation c, int userId) {
        User friend = users.get(c.other(userId));
        Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return obj("conversation_id", String.valueOf(c.id), "friend_id", String.valueOf(c.other(userId)),
                "friend_name", name(friend), "friend_image", url(friend == null ? null : friend.image),
                "created_at", String.valueOf(last == null ? c.createdAt : last.createdAt),
                "created_by", String.valueOf(c.createdBy), "unread", String.valueOf(c.unread(userId)),
                "message", last == null ? null : messageJson(last),
                "mime", last == null ? null : last.mime, "msg_type", last == null ? null : last.msgType);
    }
}
