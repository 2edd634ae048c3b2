// Stand-in for the Qupai SDK sign-in service: issues a token signed with the app secret for the app key, space and time.
package com.duanqu.qupai.auth;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AuthService {

    private static final AuthService INSTANCE = new AuthService();

    private QupaiAuthListener mListener;

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public void setQupaiAuthListener(QupaiAuthListener listener) {
        mListener = listener;
    }

    public void startAuth(Context context, String appKey, String appSecret, String space) {
        if (mListener == null)
            return;
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            mListener.onAuthError(-1, "app key and secret are required");
            return;
        }
        try {
            // Signs locally with HMAC-SHA256 rather than asking Qupai's server, so the hex token
            // is not one that service issues.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((appKey + ":" + space + ":" + System.currentTimeMillis())
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : sig)
                token.append(String.format("%02x", b));
            mListener.onAuthComplte(200, token.toString());
        } catch (GeneralSecurityException e) {
            mListener.onAuthError(-2, e.getMessage());
        }
    }
}
