/*
 * Produces the three pieces of an Alipay mobile order: getOrderInfo builds the quoted key=value
 * order string, sign signs it, and getSignType gives the matching type part. For each merchant
 * value, key reads the primary resource and falls back to the ali_ resource when the primary is
 * empty.
 */
package com.garnevel.address.pay.util;

import android.text.TextUtils;
import android.util.Base64;

import com.garnevel.address.Address;
import com.garnevel.address.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Builds and signs Alipay orders with the merchant keys from the string resources (partner,
 * seller, rsa_private, or the ali_* ones of the uninstall screen). The callers check first that
 * their keys are set.
 */
public class OrderUtils {

    public static String getOrderInfo(String subject, String body, String price) {
        return "partner=\"" + key(R.string.partner, R.string.ali_partnerId) + "\""
                + "&seller_id=\"" + key(R.string.seller, R.string.ali_sellerId) + "\""
                + "&out_trade_no=\"" + System.currentTimeMillis() + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + Address.getContext().getString(R.string.ali_notify_url) + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }

    /**
     * SHA1withRSA signature of content with the PKCS#8 private key, in Base64.
     */
    public static String sign(String content) {
        try {
            // Base64.DEFAULT tolerates line breaks in the stored key. A key that decodes but is
            // not a valid PKCS#8 RSA key fails in generatePrivate and is rethrown as an
            // IllegalStateException.
            byte[] der = Base64.decode(key(R.string.rsa_private, R.string.ali_privateKey), Base64.DEFAULT);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on one line, without inserted line breaks.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("bad rsa private key", e);
        }
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }

    private static String key(int name, int aliName) {
        String value = Address.getContext().getString(name);
        // An empty primary value selects the fallback; for example, an empty partner string
        // returns ali_partnerId.
        return TextUtils.isEmpty(value) ? Address.getContext().getString(aliName) : value;
    }
}
