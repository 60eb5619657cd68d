package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry reached here
 * serves: the entry point for a GET request. The request itself is sent by OkHttp.
 */
public class AndroidNetworking {
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
