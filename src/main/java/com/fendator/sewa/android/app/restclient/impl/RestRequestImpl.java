package com.fendator.sewa.android.app.restclient.impl;

import com.fendator.sewa.android.app.restclient.RestHttpException;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import org.androidannotations.annotations.EBean;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Sends one JSON request to the server and reads its JSON reply, with Gson on both sides.
 */
@EBean(scope = EBean.Scope.Singleton)
public class RestRequestImpl {

    private final Gson gson = new Gson();

    /**
     * POSTs the body as JSON to the url and returns the reply converted to replyType (null for a
     * null reply type or an empty body). Any failure to reach the server, and any non-2xx status,
     * throws RestHttpException.
     */
    public <T> T post(String url, Object body, Type replyType) {
        HttpClient client = new DefaultHttpClient();
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new StringEntity(gson.toJson(body), ContentType.APPLICATION_JSON));
            HttpResponse response = client.execute(post);
            int status = response.getStatusLine().getStatusCode();
            String reply = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            if (status < 200 || status >= 300) {
                throw new RestHttpException(status, reply);
            }
            if (replyType == null || reply.isEmpty()) {
                return null;
            }
            return gson.fromJson(reply, replyType);
        } catch (IOException e) {
            throw new RestHttpException(url, e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
