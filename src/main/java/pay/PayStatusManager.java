/*
 * Clears one stored flag by writing an empty string under the key no through SpUtil.
 */
package pay;

import com.garnevel.address.publics.utils.SpUtil;

public class PayStatusManager {

    /**
     * Forgets the paid state ("no" = "yes" in SpUtil's store) when the account is written off.
     */
    public static void clearPayStatus() {
        SpUtil.setParam("no", "");
    }
}
