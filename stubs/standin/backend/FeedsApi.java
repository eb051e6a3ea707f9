// A stand-in for the app's backend, which can't be had: crowdfunds, the feeds built from what
// users did (with likes and comments), the random ticker, and stories.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer.Req;
import standin.backend.Db.Checkin;
import standin.backend.Db.Comment;
import standin.backend.Db.Crowdfund;
import standin.backend.Db.Drink;
import standin.backend.Db.Event;
import standin.backend.Db.Story;
import standin.backend.Db.User;

import static standin.backend.BackendServer.fail;
import static standin.backend.Db.obj;

final class FeedsApi {

    private static final long STORY_LIFETIME_S = 24 * 60 * 60;

    private final Db db;

    FeedsApi(Db db) {
        this.db = db;
    }

    void register(BackendServer s) {
        s.route("POST", "Drink/crowd_fund", this::createCrowdfund);
        s.route("POST", "Drink/delete_crowdfund_detail", this::deleteCrowdfund);
        s.route("GET", "Feeds/crowd_feed", this::crowdFeed);
        s.route("POST", "Feeds/my_friendfeeds", this::friendFeed);
        s.route("PUT", "Feeds/crowdFeedLike", this::like);
        s.route("POST", "Feeds/crowdFeedComment", r -> comment(r, db.crowdfund(r.need("crowd_id")).comments));
        s.route("POST", "Feeds/drinkComment", r -> comment(r, drink(r).comments));
        s.route("POST", "Feeds/crowdfundCommentRemove", r -> removeComment(r, db.crowdfund(r.need("crowd_id")).comments));
        s.route("POST", "Feeds/buyDrinkCommentRemove", r -> removeComment(r, drink(r).comments));
        // Check-ins happen at venues, which this stand-in has none of.
        s.route("POST", "Feeds/checkinComment", r -> {
            throw fail(404, "Check-in not found.");
        });
        s.route("POST", "Feeds/checkinCommentRemove", r -> {
            throw fail(404, "Check-in not found.");
        });
        s.route("GET", "Drink/random_feed", this::randomFeed);
        s.route("POST", "User/set_my_stories", this::addStory);
        s.route("POST", "User/get_images_all_story", this::stories);
        s.route("POST", "User/gydo_stories", this::gydoStories);
    }

    private Drink drink(Req r) {
        Drink d = db.drinkByCode(r.need("drink_code"));
        if (d == null) throw fail(404, "Drink not found.");
        return d;
    }

    // ---------------------------------------------------------------- crowdfunds

    /** CrowdFundResp: success is a string in this model; the info list holds the crowdfund. */
    static JsonObject crowdFundResp(Db db, Crowdfund c) {
        JsonArray info = new JsonArray();
        if (c != null) {
            String link = db.baseUrl + "share/crowdfund/" + c.id;
            info.add(obj("crowd_id", String.valueOf(c.id), "user_id", String.valueOf(c.userId), "reason", c.reason,
                    "image", db.urls(c.images), "venue_name", "", "venue_id", "", "drink_name", "", "drink_code", "",
                    "drinkimage_url", "", "friend_id", "", "square_amount", String.valueOf(c.squareAmount),
                    "square_tip", String.valueOf(c.squareTip), "tip_amount", "0", "drink_amount", c.drinkAmount,
                    "total_amount", Db.money(c.squareAmount), "is_fund", c.isFunded() ? "1" : "0", "is_claim", "0",
                    "is_like", "0", "tkn_id", c.tknId, "branch_link", link,
                    "created_at", String.valueOf(c.createdAt), "updated_at", String.valueOf(Db.now())));
        }
        return obj("success", "true", "web_link", c == null ? null : db.baseUrl + "share/crowdfund/" + c.id, "crowdfund info", info);
    }

    /**
     * Drink/crowd_fund: square_amount (cents) is what funders pay in all, drink_amount the same in
     * dollars; gydo_amount is GYDO's fee inside it (also read as "gydo_amount ", with a space, as
     * the app first sent it); without either the 10% fee is worked out.
     */
    private JsonElement createCrowdfund(Req r) {
        User u = db.activeUser(r.need("user_id"));
        String reason = r.need("reason");
        long square = Math.round(r.number("square_amount", 0));
        if (square <= 0) throw fail(400, "square_amount must be greater than zero.");
        Crowdfund c = new Crowdfund();
        c.id = db.nextId();
        c.userId = u.id;
        c.reason = reason;
        c.squareAmount = square;
        c.squareTip = Math.round(r.number("square_tip", 0));
        String feeKey = r.has("gydo_amount") ? "gydo_amount" : "gydo_amount ";
        c.gydoAmount = r.has(feeKey) ? Math.round(r.number(feeKey, 0)) : square - Math.round(square / 1.1);
        c.drinkAmount = r.str("drink_amount", Db.money(square));
        c.tknId = r.str("tkn_id", "");
        c.images.addAll(db.imageNames(r.list("image")));
        c.createdAt = Db.now();
        db.crowdfunds.add(c);
        db.event("crowdfund", u.id, c, null);
        for (String id : r.list("friend_id")) {
            User f = db.user(id);
            if (f != null && f != u) {
                db.notify(f.id, "606", Db.name(u) + " is crowdfunding a drink. Help fund it!", obj("crowd_id", String.valueOf(c.id)));
            }
        }
        return crowdFundResp(db, c);
    }

    private JsonElement deleteCrowdfund(Req r) {
        Crowdfund c = db.crowdfund(r.need("crowdfund_id"));
        if (!c.fundings.isEmpty()) throw fail(409, "A crowdfund that has received money cannot be deleted.");
        db.crowdfunds.remove(c);
        db.events.removeIf(e -> e.crowd == c);
        return obj("success", true, "message", "Crowdfund deleted successfully.");
    }

    /** Venue_data: every crowdfund of active users, newest first, with the viewer's like. */
    private JsonElement crowdFeed(Req r) {
        User viewer = db.activeUser(r.need("user_id"));
        JsonArray a = new JsonArray();
        for (int i = db.crowdfunds.size() - 1; i >= 0; i--) {
            Crowdfund c = db.crowdfunds.get(i);
            User owner = db.users.get(c.userId);
            if (owner != null && owner.active) a.add(db.crowdJson(c, viewer.id));
        }
        return obj("success", true, "data", a);
    }

    private boolean concerns(Event e, User u) {
        if (e.actorId == u.id || u.friends.contains(e.actorId)) return true;
        if (e.crowd != null && e.crowd.userId == u.id) return true;
        return e.drink != null && e.drink.recipientId != null && e.drink.recipientId == u.id;
    }

    /** Venue_data: what the user and their friends did, newest first (is_friend=1 for others). */
    private JsonElement friendFeed(Req r) {
        User u = db.activeUser(r.need("user_id"));
        JsonArray a = new JsonArray();
        for (int i = db.events.size() - 1; i >= 0; i--) {
            Event e = db.events.get(i);
            if (concerns(e, u)) a.add(db.eventJson(e, u.id));
        }
        return obj("success", true, "data", a);
    }

    /** is_like 1 likes, 0 unlikes (the app sends the wanted state, not a toggle). */
    private JsonElement like(Req r) {
        Crowdfund c = db.crowdfund(r.need("crowd_id"));
        User u = db.activeUser(r.need("user_id"));
        boolean like = r.number("is_like", 1) == 1;
        if (like) c.likes.add(u.id);
        else c.likes.remove(u.id);
        return obj("success", true, "message", like ? "Liked." : "Like removed.", "total_like_count", String.valueOf(c.likes.size()));
    }

    private JsonElement comment(Req r, List<Comment> comments) {
        User u = db.activeUser(r.need("user_id"));
        String text = r.need("comments");
        Comment c = new Comment();
        c.id = db.nextId();
        c.userId = u.id;
        c.text = text;
        c.createdAt = Db.now();
        comments.add(c);
        return obj("success", true, "message", "Comment added.", "comment_id", String.valueOf(c.id));
    }

    private JsonElement removeComment(Req r, List<Comment> comments) {
        String id = r.need("comment_id");
        if (!comments.removeIf(c -> String.valueOf(c.id).equals(id))) throw fail(404, "Comment not found.");
        return obj("success", true, "message", "Comment deleted successfully.");
    }

    /** The latest 20 feed sentences from everyone, newest first. */
    private JsonElement randomFeed(Req r) {
        JsonArray a = new JsonArray();
        for (int i = db.events.size() - 1; i >= 0 && a.size() < 20; i--) {
            Event e = db.events.get(i);
            User actor = db.users.get(e.actorId);
            if (actor != null && actor.active) a.add(db.action(e));
        }
        return obj("success", true, "message", a);
    }

    // ---------------------------------------------------------------- stories

    private JsonElement addStory(Req r) {
        User u = db.activeUser(r.need("user_id"));
        Story s = new Story();
        s.id = db.nextId();
        s.userId = u.id;
        s.image = db.imageName(r.need("image"));
        s.createdAt = Db.now();
        db.stories.add(s);
        return obj("success", true, "message", "Story added.", "story_id", String.valueOf(s.id));
    }

    /**
     * StoryResp: my_story is a StoryModel, or a plain string when the user has no story in the
     * last 24 hours; other_story lists friends with stories.
     */
    private JsonElement stories(Req r) {
        User u = db.activeUser(r.need("user_id"));
        long since = Db.now() - STORY_LIFETIME_S;
        Map<Integer, JsonArray> byUser = new LinkedHashMap<>();
        for (Story s : db.stories) {
            if (s.createdAt < since) continue;
            byUser.computeIfAbsent(s.userId, k -> new JsonArray())
                    .add(obj("id", String.valueOf(s.id), "image", db.url(s.image), "created_at", String.valueOf(s.createdAt)));
        }
        JsonArray others = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byUser.entrySet()) {
            User owner = db.users.get(e.getKey());
            if (owner != null && owner.active && u.friends.contains(owner.id)) others.add(storyModel(owner, e.getValue()));
        }
        JsonElement mine = byUser.containsKey(u.id) ? storyModel(u, byUser.get(u.id))
                : new com.google.gson.JsonPrimitive("You have not added a story yet.");
        return obj("success", true, "my_story", mine, "other_story", others);
    }

    private JsonObject storyModel(User u, JsonArray items) {
        return obj("user_id", String.valueOf(u.id), "user_name", Db.name(u), "user_image", db.url(u.image), "stories", items);
    }

    /**
     * StoryGydoResp: one story per feed event, with the Untappd check-ins (UntappdApi) among them
     * by time as "untappd" stories, newest first, paged by start/limit. A page past the end
     * answers success=false, which tells the app to stop asking for more.
     */
    private JsonElement gydoStories(Req r) {
        db.activeUser(r.need("user_id"));
        int start = (int) Math.max(0, r.number("start", 0));
        int limit = (int) Math.max(1, r.number("limit", 10));
        List<JsonObject> newest = new ArrayList<>();
        int c = db.checkins.size() - 1;
        for (int i = db.events.size() - 1; i >= -1; i--) {
            Event e = i >= 0 ? db.events.get(i) : null;
            for (; c >= 0 && (e == null || db.checkins.get(c).createdAt > e.createdAt); c--) {
                Checkin ch = db.checkins.get(c);
                newest.add(obj("cases", "untappd", "user_id", "", "user_name", ch.userName, "user_image", ch.avatar,
                        "created_at", String.valueOf(ch.createdAt), "show_text", ch.firstName + " is drinking a "
                                + ch.beer + " by " + ch.brewery + " on Untappd", "images", new JsonArray()));
            }
            if (e == null) break;
            User actor = db.users.get(e.actorId);
            if (actor == null || !actor.active) continue;
            String cases = e.kind.equals("crowdfund") ? "crowdfund" : e.kind.equals("buy_drink") ? "buy_drink" : e.kind;
            List<String> images = e.crowd != null ? e.crowd.images : e.drink.images;
            newest.add(obj("cases", cases, "user_id", String.valueOf(actor.id), "user_name", Db.name(actor),
                    "user_image", db.url(actor.image), "created_at", String.valueOf(e.createdAt), "show_text", db.action(e),
                    "reason", e.crowd != null ? e.crowd.reason : null, "description", e.drink != null ? e.drink.description : null,
                    "images", db.urls(images)));
        }
        if (start > 0 && start >= newest.size()) return obj("success", false, "message", "No more stories.", "data", new JsonArray());
        List<JsonObject> page = newest.subList(Math.min(start, newest.size()), Math.min(start + limit, newest.size()));
        // Each page goes out oldest first: the app reverses a page before appending it.
        JsonArray a = new JsonArray();
        for (int i = page.size() - 1; i >= 0; i--) a.add(page.get(i));
        return obj("success", true, "data", a);
    }
}
