// A stand-in for the app's backend, which can't be had: payments, bought drinks and their codes,
// the drink wallet, purchases, notifications and the virtual card.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import standin.backend.BackendServer.Req;
import standin.backend.Db.Charge;
import standin.backend.Db.Crowdfund;
import standin.backend.Db.Drink;
import standin.backend.Db.Notice;
import standin.backend.Db.User;

import static standin.backend.BackendServer.fail;
import static standin.backend.Db.obj;

final class DrinksApi {

    private final Db db;

    DrinksApi(Db db) {
        this.db = db;
    }

    void register(BackendServer s) {
        s.route("POST", "Venue/square_stripe_transaction", r -> charge(r, "stripe"));
        s.route("POST", "Venue/multiPay_transaction", r -> charge(r, "multipay"));
        s.route("POST", "Drink/buyfriend_stripe_drink", this::buyDrink);
        s.route("POST", "Drink/frnd_drink_info", this::wallet);
        s.route("POST", "Drink/my_purchases", this::purchases);
        // Contactless orders are placed at venues' tills, which this stand-in has none of.
        s.route("POST", "Drink/my_contactless_order", r -> obj("success", true, "data", new JsonArray()));
        s.route("POST", "Drink/guest_code_info", r -> obj("success", true, "data", db.drinkJson(claimable(db, r.need("drink_code")), -1)));
        s.route("POST", "Drink/claim_guest_code", this::claimCode);
        s.route("POST", "Drink/send_thanks_message", this::thanks);
        s.route("POST", "Drink/updatepushDetail", this::updateNotice);
        s.route("POST", "Drink/notification", r -> notices(db.activeUser(r.need("user_id")), false));
        s.route("POST", "Drink/readAllPush", r -> notices(db.activeUser(r.need("user_id")), true));
        s.route("POST", "Support/create_card_holder", this::createCardHolder);
        s.route("POST", "Support/create_card", this::createCard);
        s.route("POST", "Support/card_details", this::cardDetails);
        s.route("POST", "Support/card_all_transaction", this::cardTransactions);
        s.route("POST", "Support/ephemeral_keys", this::ephemeralKey);
    }

    private static long cents(Req r, String key) {
        return Math.round(r.number(key, 0));
    }

    // ---------------------------------------------------------------- payments

    /**
     * Takes a payment with the Google Pay / Square nonce the app sends as card_id (each nonce once).
     * With a crowd_id it funds that crowdfund; without one it pays for the drink that
     * Drink/buyfriend_stripe_drink records next. Amounts are cents: amount is the total charged,
     * gydo_amount GYDO's 10% fee inside it, tip_amount (multiPay) the tip.
     */
    private JsonElement charge(Req r, String kind) {
        User u = db.activeUser(r.need("user_id"));
        String nonce = r.need("card_id");
        if (db.usedNonces.contains(nonce)) throw fail(409, "This payment token has already been used.");
        long amount = cents(r, "amount");
        long gydo = cents(r, "gydo_amount");
        long tip = cents(r, "tip_amount");
        if (amount <= 0) throw fail(400, "amount must be greater than zero.");
        if (gydo < 0 || gydo > amount || tip < 0) throw fail(400, "The fee or tip does not fit the amount.");
        Crowdfund crowd = null;
        String crowdId = r.str("crowd_id");
        if (crowdId != null && !crowdId.trim().isEmpty()) {
            crowd = db.crowdfund(crowdId.trim());
            if (crowd.isFunded()) throw fail(409, "This drink has already been funded.");
            if (crowd.userId == u.id) throw fail(400, "You cannot fund your own crowdfund.");
            long still = crowd.squareAmount - crowd.funded();
            if (amount > still) throw fail(400, "The amount is more than this drink still needs (" + Db.money(still) + ").");
        }
        Charge ch = new Charge();
        ch.id = db.nextId();
        ch.userId = u.id;
        ch.nonce = nonce;
        ch.kind = kind;
        ch.userType = r.str("user_type", "");
        ch.amount = amount;
        ch.gydoAmount = gydo;
        ch.tip = tip;
        ch.crowdId = crowd == null ? null : crowd.id;
        ch.createdAt = Db.now();
        db.charges.add(ch);
        db.usedNonces.add(nonce);
        if (crowd != null) fund(crowd, u, ch);
        return FeedsApi.crowdFundResp(db, crowd);
    }

    private void fund(Crowdfund c, User funder, Charge ch) {
        Db.Funding f = new Db.Funding();
        f.userId = funder.id;
        f.chargeId = ch.id;
        f.amount = ch.amount;
        f.tip = ch.tip;
        f.createdAt = Db.now();
        c.fundings.add(f);
        ch.used = true;
        db.event("funded", funder.id, c, null);
        String text = c.isFunded()
                ? Db.name(funder) + " crowdfunded your drink! Open GYDO to redeem your Drink"
                : Db.name(funder) + " put " + Db.money(ch.amount) + " towards your crowdfunded drink";
        db.notify(c.userId, "603", text, obj("crowd_id", String.valueOf(c.id), "user_id", String.valueOf(funder.id),
                "amount", Db.money(ch.amount), "is_fund", c.isFunded() ? "1" : "0"));
    }

    /**
     * Records the drink paid for by the buyer's latest unused payment (which must cover
     * square_amount + square_tip). type "friend": friend_id is a GYDO friend (or the buyer, for a
     * drink of one's own) and the drink lands in their wallet; "guest_user": the drink waits for
     * its code to be claimed. Answers BuyDrinkResp {drink_number, url}.
     */
    private JsonElement buyDrink(Req r) {
        User buyer = db.activeUser(r.need("user_id"));
        String type = r.str("type", "guest_user");
        if (!type.equals("friend") && !type.equals("guest_user")) throw fail(400, "type must be friend or guest_user.");
        long square = cents(r, "square_amount");
        long tip = cents(r, "square_tip");
        if (square <= 0) throw fail(400, "square_amount must be greater than zero.");
        User recipient = null;
        if (type.equals("friend")) {
            recipient = db.activeUser(r.need("friend_id"));
            if (recipient != buyer && !buyer.friends.contains(recipient.id)) {
                throw fail(400, "You can only send a drink straight to a friend. Send a drink code instead.");
            }
        }
        Charge paid = null;
        for (Charge ch : db.charges) {
            if (ch.userId == buyer.id && ch.crowdId == null && !ch.used && ch.amount >= square + tip) paid = ch;
        }
        if (paid == null) throw fail(402, "No payment was found for this drink. Please pay first.");
        paid.used = true;
        Drink d = new Drink();
        d.id = db.nextId();
        do {
            d.code = "G" + db.digits(6);
        } while (db.drinkByCode(d.code) != null);
        d.buyerId = buyer.id;
        d.type = type;
        d.recipientId = recipient == null ? null : recipient.id;
        d.guestName = recipient == null ? r.str("guest_name", "Guest") : null;
        d.drinkName = r.str("drink_name", "Custom drink");
        d.squareAmount = square;
        d.squareTip = tip;
        d.gydoAmount = paid.gydoAmount;
        d.totalAmount = r.number("total_amount", square / 100.0);
        d.description = r.str("description", "");
        d.images.addAll(db.imageNames(r.list("image")));
        d.createdAt = d.claimedAt = Db.now();
        db.drinks.add(d);
        db.event("buy_drink", buyer.id, null, d);
        if (recipient != null && recipient != buyer) {
            JsonObject data = db.drinkJson(d, recipient.id);
            data.addProperty("type", "602");
            db.notify(recipient.id, "602", Db.name(buyer) + " bought you a drink! Open GYDO to redeem your Drink", data);
        }
        String url = db.baseUrl + "share/drink/" + d.code;
        return obj("success", true, "message", "Drink bought successfully.", "drink_number", d.code, "url", url);
    }

    /** A guest drink whose code can still be claimed; 404/409 with the reason otherwise. */
    static Drink claimable(Db db, String code) {
        Drink d = db.drinkByCode(code);
        if (d == null) throw fail(404, "Invalid drink code. Please check the code and try again.");
        if (d.recipientId != null) {
            throw fail(409, "friend".equals(d.type) ? "This drink was sent to a GYDO member and is already in their wallet."
                    : "This drink code has already been claimed.");
        }
        return d;
    }

    static void claim(Db db, Drink d, User u) {
        if (d.buyerId == u.id) throw fail(400, "You cannot claim a drink you bought.");
        d.recipientId = u.id;
        d.claimedAt = Db.now();
        db.event("claim", u.id, null, d);
        db.notify(d.buyerId, "605", Db.name(u) + " claimed the drink you bought for " + d.guestName,
                obj("drink_code", d.code, "user_id", String.valueOf(u.id)));
    }

    private JsonElement claimCode(Req r) {
        User u = db.activeUser(r.need("user_id"));
        claim(db, claimable(db, r.need("drink_code")), u);
        return obj("success", true, "message", "Drink claimed successfully.");
    }

    // ---------------------------------------------------------------- wallet and purchases

    /** GetFriendFDrinkResp: drinks received (friend_info), funded crowdfunds, own drinks; oldest first. */
    private JsonElement wallet(Req r) {
        User u = db.activeUser(r.need("user_id"));
        JsonArray mine = new JsonArray(), fromFriends = new JsonArray(), crowd = new JsonArray();
        for (Drink d : db.drinks) {
            if (d.recipientId == null || d.recipientId != u.id) continue;
            (d.buyerId == u.id ? mine : fromFriends).add(db.drinkJson(d, u.id));
        }
        for (Crowdfund c : db.crowdfunds) if (c.userId == u.id && c.isFunded()) crowd.add(db.crowdPurchaseJson(c, u.id));
        return obj("success", true, "user_info", mine, "friend_info", fromFriends, "crowd_info", crowd);
    }

    /** PurchaseResp: drinks the user bought and crowdfunds the user funded, newest first. */
    private JsonElement purchases(Req r) {
        User u = db.activeUser(r.need("user_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Drink d : db.drinks) if (d.buyerId == u.id) rows.add(db.drinkJson(d, u.id));
        for (Crowdfund c : db.crowdfunds) {
            for (Db.Funding f : c.fundings) {
                if (f.userId != u.id) continue;
                JsonObject row = db.crowdPurchaseJson(c, u.id);
                row.addProperty("square_amount", String.valueOf(f.amount));
                row.addProperty("total_amount", Db.money(f.amount));
                row.addProperty("created_at", String.valueOf(f.createdAt));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("created_at").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        // The purchases list reads the other party's name as "friendName" (PurchaseInfo.getFriendName).
        for (JsonObject row : rows) row.addProperty("friendName", row.get("friend_name").getAsString());
        rows.forEach(a::add);
        return obj("success", true, "data", a);
    }

    // ---------------------------------------------------------------- notifications

    private JsonElement thanks(Req r) {
        User u = db.activeUser(r.need("user_id"));
        User f = db.activeUser(r.need("friend_id"));
        String text = r.str("thanks_message", "");
        List<String> images = db.imageNames(r.list("image"));
        if (text.trim().isEmpty() && images.isEmpty()) throw fail(400, "Write a message or add a picture.");
        db.notify(f.id, "601", Db.name(u) + " sent you a thank you message",
                obj("thanks_message", text, "images", images, "user_id", String.valueOf(u.id)));
        return obj("success", true, "message", "Thank you message sent.");
    }

    private JsonElement updateNotice(Req r) {
        String id = r.need("notification_id");
        for (Notice n : db.notices) {
            if (!String.valueOf(n.id).equals(id)) continue;
            if (r.has("is_paid")) n.paid = r.number("is_paid", 0) == 1;
            if (r.has("is_requested")) n.requested = r.number("is_requested", 0) == 1;
            if (r.has("is_read")) n.read = r.number("is_read", 0) == 1;
            return obj("success", true, "message", "Notification updated.");
        }
        throw fail(404, "Notification not found.");
    }

    /** NotificationResp: the user's notifications, newest first, with the unread count. */
    private JsonElement notices(User u, boolean markRead) {
        JsonArray a = new JsonArray();
        int unread = 0;
        for (int i = db.notices.size() - 1; i >= 0; i--) {
            Notice n = db.notices.get(i);
            if (n.userId != u.id) continue;
            if (markRead) n.read = true;
            if (!n.read) unread++;
            a.add(db.noticeJson(n));
        }
        return obj("success", true, "count", String.valueOf(unread), "data", a);
    }

    // ---------------------------------------------------------------- virtual card

    private JsonElement createCardHolder(Req r) {
        Db.CardHolder h = new Db.CardHolder();
        h.name = r.need("name");
        h.phone = r.need("phone_number");
        h.id = "ich_" + db.token("", 24);
        h.createdAt = Db.now();
        db.cardHolders.put(h.id, h);
        return obj("success", true, "card_holder", obj("id", h.id, "name", h.name, "phone_number", h.phone));
    }

    /** One card per user, for users who have received drink value (is_stripe_cc). */
    private JsonElement createCard(Req r) {
        User u = db.activeUser(r.need("user_id"));
        Db.CardHolder h = db.cardHolders.get(r.need("cardholder"));
        if (h == null) throw fail(404, "Card holder not found.");
        if (u.card != null) return obj("success", true, "message", "Your card already exists.", "card", cardJson(u.card));
        if (!db.hasStripeDrink(u)) throw fail(400, "There is no drink value to load on a card yet.");
        Db.Card c = new Db.Card();
        Calendar cal = Calendar.getInstance();
        c.id = "ic_" + db.token("", 24);
        c.holderId = h.id;
        c.last4 = db.digits(4);
        c.cvc = db.digits(3);
        c.expMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);
        c.expYear = String.valueOf(cal.get(Calendar.YEAR) + 3);
        c.createdAt = Db.now();
        u.card = c;
        return obj("success", true, "message", "Card created.", "card", cardJson(c));
    }

    private static JsonObject cardJson(Db.Card c) {
        return obj("id", c.id, "last4", c.last4, "exp_month", c.expMonth, "exp_year", c.expYear);
    }

    /** Credits loaded on the card: every drink received and every crowdfund of the user funded. */
    private List<JsonObject> credits(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Drink d : db.drinks) {
            if (d.recipientId == null || d.recipientId != u.id) continue;
            out.add(obj("venue_name", "", "amount", String.valueOf(d.squareAmount + d.squareTip), "merchant_name", "GYDO",
                    "venue_id", "", "created_at", String.valueOf(d.claimedAt), "updated_at", String.valueOf(d.claimedAt),
                    "is_withdraw", 0, "name", Db.name(db.users.get(d.buyerId))));
        }
        for (Crowdfund c : db.crowdfunds) {
            if (c.userId != u.id || !c.isFunded()) continue;
            Db.Funding last = c.fundings.get(c.fundings.size() - 1);
            out.add(obj("venue_name", "", "amount", String.valueOf(Db.crowdValue(c)), "merchant_name", "GYDO",
                    "venue_id", "", "created_at", String.valueOf(last.createdAt), "updated_at", String.valueOf(last.createdAt),
                    "is_withdraw", 0, "name", Db.name(db.users.get(c.fundings.get(0).userId))));
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("created_at").getAsLong()).reversed());
        return out;
    }

    private JsonElement cardDetails(Req r) {
        User u = db.activeUser(r.need("user_id"));
        if (u.card == null) throw fail(404, "No card has been created yet.");
        long limit = 0;
        for (JsonObject c : credits(u)) limit += c.get("amount").getAsLong();
        Db.CardHolder h = db.cardHolders.get(u.card.holderId);
        return obj("success", true,
                "data", obj("card_id", u.card.id, "card_name", h == null ? Db.name(u) : h.name,
                        "created_at", String.valueOf(u.card.createdAt), "credit_limit", String.valueOf(limit), "used_amount", "0"),
                "card_detail", obj("last4", u.card.last4, "exp_month", u.card.expMonth, "exp_year", u.card.expYear, "cvc", u.card.cvc));
    }

    private JsonElement cardTransactions(Req r) {
        User u = db.activeUser(r.need("user_id"));
        JsonArray a = new JsonArray();
        credits(u).forEach(a::add);
        return obj("success", true, "data", a);
    }

    /** A Stripe-style ephemeral key for the card (the app only checks it has a "secret"). */
    private JsonElement ephemeralKey(Req r) {
        String cardId = r.need("card_id");
        for (User u : db.users.values()) {
            if (u.card == null || !u.card.id.equals(cardId)) continue;
            long now = Db.now();
            JsonArray associated = new JsonArray();
            associated.add(obj("type", "issuing.card", "id", cardId));
            return obj("id", "ephkey_" + db.token("", 24), "object", "ephemeral_key", "secret", "ek_test_" + db.token("", 48),
                    "created", now, "expires", now + 3600, "livemode", false, "api_version", r.str("api_version"),
                    "associated_objects", associated);
        }
        throw fail(404, "Card not found.");
    }
}
