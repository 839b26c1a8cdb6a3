/*
 * Fetches two per-user records through AppInfoApi.get, with the uid of Contact's app user added as
 * a query parameter, and stores the results locally: the pay flag in SpUtil and the price info as
 * a serialized file. Both requests ignore failures, so earlier stored values stay as they were.
 * Contact.getAppUser must return a user whenever either method is called, because userUrl reads
 * its uid.
 */
package api;

import com.garnevel.address.Address;
import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.bean.MoneyEntity;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import callback.ApiCallback;
import okhttp3.HttpUrl;

/**
 * The signed-in user's pay state and the price info, asked for when the index opens.
 */
public class UserApi {

    /**
     * Asks api_pay_state_url?uid=... for {pay_state}; 1 means paid and is stored as "no" = "yes"
     * in SpUtil's store, which the paid features check. Any other answer changes nothing.
     */
    public static void requestPayState() {
        AppInfoApi.get(userUrl(R.string.api_pay_state_url), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object.optInt("pay_state") == 1) {
                    SpUtil.setParam("no", "yes");
                }
            }

            @Override
            public void onFailure(String desc) {
            }
        });
    }

    /**
     * Asks api_user_info_url?uid=... for the price info {good_id_address, pay_money} and caches it
     * under "MoneyEntity".
     */
    public static void requestInfo() {
        AppInfoApi.get(userUrl(R.string.api_user_info_url), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Gson maps the JSON text onto MoneyEntity's fields, and keys with no matching
                // field are dropped.
                MoneyEntity money = new Gson().fromJson(object.toString(), MoneyEntity.class);
                ObjectSaveUtils.saveObject(Address.getContext(), "MoneyEntity", money);
            }

            @Override
            public void onFailure(String desc) {
            }
        });
    }

    private static String userUrl(int url) {
        // HttpUrl.get parses the resource string and throws on a malformed URL; addQueryParameter
        // encodes the uid, so a base ending in /pay becomes /pay?uid=42.
        return HttpUrl.get(Address.getContext().getString(url)).newBuilder()
                .addQueryParameter("uid", Contact.getAppUser().uid).build().toString();
    }
}
