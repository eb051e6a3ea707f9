// A stand-in for the app's backend, which can't be had: one-to-one conversations, messages with
// unread counts per user, and broadcasts to friends.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.backend.BackendServer.Req;
import standin.backend.Db.Conversation;
import standin.backend.Db.Message;
import standin.backend.Db.User;

import static standin.backend.BackendServer.fail;
import static standin.backend.Db.obj;

final class ChatApi {

    private final Db db;

    ChatApi(Db db) {
        this.db = db;
    }

    void register(BackendServer s) {
        s.route("POST", "Support/create_conversation", this::create);
        s.route("POST", "Support/get_conversation", this::list);
        s.route("POST", "Support/get_conversation_message", this::messages);
        s.route("POST", "Support/sent_message", this::send);
        s.route("POST", "Support/all_unread", this::unread);
        s.route("POST", "Support/read_all_messages", this::readAll);
        s.route("POST", "User/send_broadcast_message", this::broadcast);
    }

    private Conversation between(User u, User f, boolean create) {
        for (Conversation c : db.conversations) {
            if ((c.a == u.id && c.b == f.id) || (c.a == f.id && c.b == u.id)) return c;
        }
        if (!create) return null;
        Conversation c = new Conversation();
        c.id = db.nextId();
        c.createdBy = c.a = u.id;
        c.b = f.id;
        c.createdAt = Db.now();
        db.conversations.add(c);
        return c;
    }

    /** The conversation, which the user must take part in. */
    private Conversation conversation(Req r, User u) {
        String id = r.need("conversation_id");
        for (Conversation c : db.conversations) {
            if (!String.valueOf(c.id).equals(id)) continue;
            if (c.a != u.id && c.b != u.id) throw fail(403, "You are not part of this conversation.");
            return c;
        }
        throw fail(404, "Conversation not found.");
    }

    private JsonElement create(Req r) {
        User u = db.activeUser(r.need("user_id"));
        User f = db.activeUser(r.need("friend_id"));
        if (u == f) throw fail(400, "You cannot start a conversation with yourself.");
        return obj("success", true, "conversation", db.conversationJson(between(u, f, true), u.id));
    }

    /** ConversationResp: the user's conversations, latest activity first. */
    private JsonElement list(Req r) {
        User u = db.activeUser(r.need("user_id"));
        List<Conversation> mine = new ArrayList<>();
        for (Conversation c : db.conversations) if (c.a == u.id || c.b == u.id) mine.add(c);
        mine.sort(Comparator.comparingLong(ChatApi::lastActivity).reversed());
        JsonArray a = new JsonArray();
        for (Conversation c : mine) a.add(db.conversationJson(c, u.id));
        return obj("success", true, "conversation", a);
    }

    private static long lastActivity(Conversation c) {
        return c.messages.isEmpty() ? c.createdAt : c.messages.get(c.messages.size() - 1).createdAt;
    }

    /** ConversationMessageResp: newest first, skipping "count" already loaded, at most "limit". */
    private JsonElement messages(Req r) {
        User u = db.activeUser(r.need("user_id"));
        Conversation c = conversation(r, u);
        int skip = (int) Math.max(0, r.number("count", 0));
        int limit = (int) Math.max(1, r.number("limit", 20));
        JsonArray a = new JsonArray();
        for (int i = c.messages.size() - 1 - skip; i >= 0 && a.size() < limit; i--) a.add(db.messageJson(c.messages.get(i)));
        return obj("success", true, "conversation", a);
    }

    private Message post(Conversation c, User from, String text, String type, String mime) {
        Message m = new Message();
        m.conversationId = c.id;
        m.userId = from.id;
        m.friendId = c.other(from.id);
        m.message = text;
        m.msgType = type;
        m.mime = mime;
        m.createdAt = Db.now();
        c.messages.add(m);
        return m;
    }

    /** Stores the message; the friend gets a type-1001 notification carrying it. */
    private JsonElement send(Req r) {
        User u = db.activeUser(r.need("user_id"));
        Conversation c = conversation(r, u);
        String type = r.str("msg_type", "TEXT").toUpperCase();
        if (!type.equals("TEXT") && !type.equals("IMAGE") && !type.equals("VIDEO")) throw fail(400, "msg_type must be TEXT, IMAGE or VIDEO.");
        String text = r.need("message");
        Message m = post(c, u, text, type, r.str("mime", type.equals("TEXT") ? "text/plain" : ""));
        JsonObject data = db.messageJson(m);
        data.addProperty("type", "1001");
        // As the receiver sees it (like friend_name/friend_image): the friend is the sender.
        data.addProperty("friend_id", String.valueOf(u.id));
        data.addProperty("friend_name", Db.name(u));
        data.addProperty("friend_image", db.url(u.image));
        data.addProperty("created_by", String.valueOf(c.createdBy));
        String preview = type.equals("TEXT") ? text : type.equals("IMAGE") ? "sent you an image" : "sent you a video";
        db.notify(m.friendId, "1001", Db.name(u) + (type.equals("TEXT") ? ": " : " ") + preview, data);
        return obj("success", true, "conversation", db.messageJson(m));
    }

    /** NotificationResp whose count is the user's unread messages over all conversations. */
    private JsonElement unread(Req r) {
        User u = db.activeUser(r.need("user_id"));
        int n = 0;
        for (Conversation c : db.conversations) n += c.unread(u.id);
        return obj("success", true, "count", String.valueOf(n), "data", new JsonArray());
    }

    private JsonElement readAll(Req r) {
        User u = db.activeUser(r.need("user_id"));
        Conversation c = conversation(r, u);
        for (Message m : c.messages) if (m.friendId == u.id) m.read = true;
        return obj("success", true, "message", "Messages marked as read.");
    }

    /** Sends the text to each selected friend's conversation; each gets a type-1111 notification. */
    private JsonElement broadcast(Req r) {
        User u = db.activeUser(r.need("user_id"));
        String text = r.need("message");
        List<String> ids = r.list("friends_id");
        if (ids.isEmpty()) throw fail(400, "Select at least one friend.");
        int sent = 0;
        for (String id : ids) {
            User f = db.user(id);
            if (f == null || !f.active || f == u || !u.friends.contains(f.id)) continue;
            Conversation c = between(u, f, true);
            post(c, u, text, "TEXT", "text/plain");
            db.notify(f.id, "1111", Db.name(u) + " sent a broadcast: " + text,
                    obj("user_id", String.valueOf(u.id), "conversation_id", String.valueOf(c.id), "message", text));
            sent++;
        }
        if (sent == 0) throw fail(400, "None of the selected users is your friend.");
        return obj("success", true, "message", "Broadcast sent to " + sent + " friend" + (sent == 1 ? "" : "s") + ".");
    }
}
