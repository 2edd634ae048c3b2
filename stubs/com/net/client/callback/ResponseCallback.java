// Stand-in for the com.net.client callback: Gson-parses the body into the type argument.
package com.net.client.callback;

import com.lzy.okhttputils.callback.JsonCallback;

public abstract class ResponseCallback<T> extends JsonCallback<T> {
}
