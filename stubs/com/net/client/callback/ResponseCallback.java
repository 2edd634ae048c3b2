// Stand-in for the com.net.client callback: Gson-parses the body into the type argument.
package com.net.client.callback;

import com.lzy.okhttputils.callback.JsonCallBack;

public abstract class ResponseCallback<T> extends JsonCallBack<T> {
}
