package com.rx2androidnetworking;

/** Stand-in for Fast Android Networking's RxJava 2 add-on: the entry point for a GET request. */
public class Rx2AndroidNetworking {
    public static Rx2ANRequest.GetRequestBuilder get(String url) {
        return new Rx2ANRequest.GetRequestBuilder(url);
    }
}
