package com.app.gydoapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;

import com.app.gydoapp.activities.RetrofitClient;
import com.stripe.android.pushProvisioning.EphemeralKeyUpdateListener;
import com.stripe.android.pushProvisioning.PushProvisioningEphemeralKeyProvider;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a push-provisioning ephemeral key for one card through the app's API.
 */
public class EphemeralKeyProvider1 implements Parcelable, PushProvisioningEphemeralKeyProvider {

    /**
     * The card id belongs to each instance; the sent flag is static, so every instance shares it
     * and the newest constructor call resets it.
     */
    String card_id;
    static boolean isSend = true;
    public static final Creator<EphemeralKeyProvider1> CREATOR = new Creator<EphemeralKeyProvider1>() {
        @Override
        public EphemeralKeyProvider1 createFromParcel(Parcel in) {
            // Rebuilds from the card id that writeToParcel wrote.
            return new EphemeralKeyProvider1((in.readString()));
        }

        @Override
        public EphemeralKeyProvider1[] newArray(int size) {
            return new EphemeralKeyProvider1[size];
        }
    };


    StrictMode.ThreadPolicy policy;
    boolean isIgnore = true;

    public EphemeralKeyProvider1(String card_id) {
        // Allows every operation on the calling thread for as long as this policy stays in place.
        policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        this.card_id = card_id;
        StrictMode.setThreadPolicy(policy);
        // Resets the shared flag so the new provider may deliver one key.
        isSend = true;
    }

    @Override
    public void createEphemeralKey(String apiVersion, final EphemeralKeyUpdateListener
            keyUpdateListener) {


        HashMap<String, Object> map = new HashMap<>();
        // The literal "card_id" stands for no real card, so no request is made; a null card id
        // throws here.
        if (card_id.equals("card_id")) {
            return;
        }
        map.put("api_version", apiVersion);
        map.put("card_id", card_id);
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().ephemeral_keys(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A non-2xx response is reported to the listener as a failure.
                if (response.isSuccessful()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {

                            // The body can be read only once, so the same raw string is both
                            // parsed and passed on.
                            String rawKey = response.body().string();
                            JSONObject object = new JSONObject(rawKey);
                            // only hand on a key that carries a secret
                            object.getString("secret");
                            // the key is delivered only once per provider instance
                            if (isSend) {
                                keyUpdateListener.onKeyUpdate(rawKey);
                                isSend = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // This branch only runs for a successful response with a null body,
                        // where errorBody() is null, so no error body is read.
                        keyUpdateListener.onKeyUpdateFailure(response.code(), "Empty response body");
                    }
                } else {
                    try {
                        keyUpdateListener.onKeyUpdateFailure(response.code(), response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        keyUpdateListener.onKeyUpdateFailure(response.code(), String.valueOf(e.getMessage()));
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is logged and reported to the listener.
                t.printStackTrace();
                keyUpdateListener.onKeyUpdateFailure(0, String.valueOf(t.getMessage()));
            }
        });


    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the card id, which createFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_id);

    }

}
