// Stand-in for the Qupai SDK sign-in listener.
package com.duanqu.qupai.auth;

public interface QupaiAuthListener {

    void onAuthComplte(int code, String token);

    void onAuthError(int errorCode, String message);
}
