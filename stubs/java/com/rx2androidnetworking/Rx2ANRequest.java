/*
 * Gives a GET request's body as a Single, fetched synchronously on each subscription.
 */
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;

import io.reactivex.Single;

/** Stand-in for Fast Android Networking's RxJava 2 request: the answer body as a Single. */
public class Rx2ANRequest extends ANRequest {

    public Rx2ANRequest(GetRequestBuilder builder) {
        super(builder);
    }

    public Single<String> getStringSingle() {
        return Single.fromCallable(this::getStringSync);
    }

    public static class GetRequestBuilder extends ANRequest.GetRequestBuilder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
