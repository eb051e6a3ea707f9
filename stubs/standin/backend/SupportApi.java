// A stand-in for the app's backend, which can't be had: FAQs, the price calculation, app version,
// share links and the small pages those links open.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.backend.BackendServer.Req;

import static standin.backend.BackendServer.fail;
import static standin.backend.Db.obj;

final class SupportApi {

    /** {question, answer paragraphs...} for app users (Support/userFAQ). */
    private static final String[][] USER_FAQS = {
            {"How do I buy a friend a drink?", "Tap Gift, choose a friend from GYDO or your contacts and enter an amount.",
                    "Pay with Google Pay. A GYDO friend finds the drink in their Drink Wallet; anyone else gets a drink code from you."},
            {"What does GYDO charge?", "A 10% service fee is added to the amount you choose. The total is shown before you pay."},
            {"How do I claim a drink code?", "Open the menu, choose Claim My Drink and type the code you received, with or without the leading G."},
            {"What is crowdfunding a drink?", "Tell your friends why you need a drink and how much it costs.",
                    "Anyone on GYDO can fund it; once it is funded the drink is in your Drink Wallet."},
            {"How do I use my drink at a bar?", "Create your GYDO virtual card from the Drink Wallet and add it to Google Pay.",
                    "Pay at the bar with your phone; the value of your drinks is on the card."},
            {"How do I deactivate my account?", "Go to Settings and choose Deactivate account. Log in again at any time to reactivate it."},
    };

    /** General questions (Support/FAQscreen). */
    private static final String[][] FAQS = {
            {"What is GYDO?", "GYDO (Get Your Drink On) lets you buy a friend a drink anywhere in the world from your phone."},
            {"Where can drinks be redeemed?", "Anywhere that takes card payments through Google Pay, using your GYDO virtual card."},
            {"How are payments processed?", "Payments are taken through Google Pay; GYDO never stores your card number."},
            {"How do I contact support?", "Open Support from the menu and send us a message; we answer within one working day."},
    };

    private final Db db;

    SupportApi(Db db) {
        this.db = db;
    }

    void register(BackendServer s) {
        s.route("POST", "Support/calculate_custom_amount", this::calculate);
        s.route("POST", "Support/FAQscreen", r -> faqs(r, FAQS, "F"));
        s.route("POST", "Support/userFAQ", r -> faqs(r, USER_FAQS, "U"));
        s.route("POST", "Support/getappversion", r -> obj("success", true,
                "data", obj("device_type", r.str("device_type", "Android"), "version", db.appVersion)));
        s.route("POST", "Support/webLink", r -> obj("success", true,
                "web_link", db.baseUrl + "share/profile/" + URLEncoder.encode(r.need("user_name"), StandardCharsets.UTF_8)));
        // Firebase Dynamic Links' short-link service, which the app calls by absolute URL; a run
        // sends those calls here with -Dgydo.redirect.firebasedynamiclinks.googleapis.com=BASE_URL
        // (see ApiClient).
        s.route("POST", "v1/shortLinks", this::shortLink);
    }

    /**
     * {longDynamicLink, suffix:{option}} -> {shortLink, previewLink}. The short link (GET l/{code},
     * 4 characters for option SHORT, else 17) opens the long link's "link" parameter.
     */
    private JsonElement shortLink(Req r) {
        // Any key that is present passes here, while Firebase also rejects a key that is not a
        // valid API key for the project.
        if (r.str("key") == null) throw fail(403, "Method doesn't allow unregistered callers. Please use an API key.");
        String longLink = r.need("longDynamicLink");
        String link = null;
        int q = longLink.indexOf('?');
        for (String pair : q < 0 ? new String[0] : longLink.substring(q + 1).split("&")) {
            if (pair.startsWith("link=")) link = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
        }
        if (link == null || !link.matches("https?://.+")) throw fail(400, "Long link is not parsable or has invalid format.");
        boolean shortOption = String.valueOf(r.body.get("suffix")).contains("\"SHORT\"");
        String code;
        do {
            code = db.token("", shortOption ? 4 : 17);
        } while (db.shortLinks.containsKey(code));
        db.shortLinks.put(code, link);
        // The short link sits on this server's l/ path, whereas Firebase puts it on the long
        // link's own domain prefix.
        return obj("shortLink", db.baseUrl + "l/" + code, "previewLink", db.baseUrl + "l/" + code + "?d=1");
    }

    /**
     * The amount (dollars) plus GYDO's 10% fee, in dollars with two decimals. The fee is
     * floor(cents / 10), the same number the app sends as gydo_amount.
     */
    private JsonElement calculate(Req r) {
        double amount = r.number("amount", 0);
        if (amount <= 0) throw fail(400, "Please enter an amount greater than zero.");
        long cents = Math.round(amount * 100);
        long fee = cents / 10;
        return obj("success", true, "total_amount", Db.money(cents + fee), "amount", Db.money(cents),
                "gydo_amount", fee, "message", "The total includes a GYDO fee of $" + Db.money(fee) + ".");
    }

    /** CommonFAQsResponce; an optional "search" form field filters questions and answers. */
    private JsonElement faqs(Req r, String[][] faqs, String idPrefix) {
        String search = r.str("search", "").trim().toLowerCase(Locale.US);
        JsonArray a = new JsonArray();
        for (int i = 0; i < faqs.length; i++) {
            List<String> answer = Arrays.asList(faqs[i]).subList(1, faqs[i].length);
            String text = String.join(" ", faqs[i]).toLowerCase(Locale.US);
            if (search.isEmpty() || text.contains(search)) {
                a.add(obj("id", idPrefix + (i + 1), "question", faqs[i][0], "answer", answer));
            }
        }
        return obj("success", true, "message", a.size() == 0 ? "No matching questions." : "FAQs.", "data", a);
    }

    /** Pages for the share links: crowdfund/{id}, drink/{code}, profile/{name}; null if unknown. */
    static String sharePage(Db db, String rest) {
        String[] p = rest.split("/", 2);
        if (p.length < 2) return null;
        String key = URLDecoder.decode(p[1], StandardCharsets.UTF_8);
        String text = null;
        if (p[0].equals("crowdfund")) {
            for (Db.Crowdfund c : db.crowdfunds) {
                if (String.valueOf(c.id).equals(key)) {
                    text = Db.name(db.users.get(c.userId)) + " is crowdfunding a drink because \"" + c.reason + "\". "
                            + (c.isFunded() ? "It has been funded." : "It still needs $" + Db.money(c.squareAmount - c.funded()) + ".");
                }
            }
        } else if (p[0].equals("drink")) {
            Db.Drink d = db.drinkByCode(key);
            if (d != null) {
                text = Db.name(db.users.get(d.buyerId)) + " bought " + db.recipientName(d) + " a drink on GYDO. "
                        + (d.recipientId == null ? "Open GYDO and claim it with the code " + d.code + "." : "It has been claimed.");
            }
        } else if (p[0].equals("profile") && db.byUsername(key) != null) {
            text = Db.name(db.byUsername(key)) + " is on GYDO. Buy them a drink!";
        }
        if (text == null) return null;
        String safe = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>GYDO</title></head><body><p>" + safe + "</p></body></html>";
    }
}
