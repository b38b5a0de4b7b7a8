// Part of the small okhttputils replacement (see OkHttpUtils): a GET with query parameters.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            u.addQueryParameter(p.getKey(), p.getValue());
        }
        url = u.build().toString();
        return new RequestCall(base().get().build());
    }
}
