// A stand-in for Untappd's API (api.untappd.com/v4), which the app calls by absolute URL; a run
// sends those calls here with -Dgydo.redirect.api.untappd.com=BASE_URL + "untappd/" (see
// ApiClient). Untappd users are known by their check-ins, which GYDO's activity stream also shows.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Set;

import standin.backend.BackendServer.Req;
import standin.backend.Db.Checkin;

import static standin.backend.BackendServer.fail;
import static standin.backend.Db.obj;

final class UntappdApi {

    /** How many distinct beers user/info lists under recent_brews. */
    private static final int RECENT_BREWS = 5;

    private final Db db;

    UntappdApi(Db db) {
        this.db = db;
    }

    void register(BackendServer s) {
        s.route("POST", "untappd/v4/checkin/add", this::checkin);
        s.route("GET", "untappd/v4/user/info/*", this::userInfo);
    }

    /** An app's client id and secret are needed on every call, as on Untappd. */
    private static void client(Req r) {
        if (r.str("client_id") == null || r.str("client_secret") == null) {
            throw fail(401, "Invalid API client: client_id and client_secret are required.");
        }
    }

    /** {user_name, first_name?, user_avatar?, beer_name, brewery_name}: the user drinks a beer. */
    private JsonElement checkin(Req r) {
        // Untappd's checkin/add needs a user's access_token and a beer id, while this stub takes
        // the user and the beer by name and asks only for the client id and secret.
        client(r);
        Checkin c = new Checkin();
        c.id = db.nextId();
        c.userName = r.need("user_name");
        c.firstName = r.str("first_name", c.userName);
        c.avatar = r.str("user_avatar", "");
        c.beer = r.need("beer_name");
        c.brewery = r.need("brewery_name");
        c.createdAt = Db.now();
        db.checkins.add(c);
        return obj("meta", obj("code", 200), "response", obj("checkin_id", c.id));
    }

    /** user/info/{user_name}: the user with the distinct beers of the latest check-ins first. */
    private JsonElement userInfo(Req r) {
        client(r);
        String name = r.need("*");
        Checkin latest = null;
        JsonArray items = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (int i = db.checkins.size() - 1; i >= 0; i--) {
            Checkin c = db.checkins.get(i);
            if (!c.userName.equalsIgnoreCase(name)) continue;
            if (latest == null) latest = c;
            if (items.size() < RECENT_BREWS && seen.add(c.beer + "\n" + c.brewery)) {
                items.add(obj("beer", obj("beer_name", c.beer), "brewery", obj("brewery_name", c.brewery)));
            }
        }
        // A user with no check-ins gets a 404 here, unlike on Untappd.
        if (latest == null) throw fail(404, "Invalid user.");
        return obj("meta", obj("code", 200), "response", obj("user", obj("user_name", latest.userName,
                "first_name", latest.firstName, "user_avatar", latest.avatar,
                "recent_brews", obj("count", items.size(), "items", items))));
    }
}
