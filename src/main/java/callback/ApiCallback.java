/*
 * Two-outcome result interface used by AppInfoApi.get and by its callers in UserApi.
 */
package callback;

import org.json.JSONObject;

/**
 * Result of an API request, delivered on the main thread.
 */
public interface ApiCallback {

    void onSuccess(JSONObject object);

    void onFailure(String desc);
}
