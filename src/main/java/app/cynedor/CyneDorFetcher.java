/*
 * Fetches a JSON config either from a local ConfigCache or from a remote endpoint, and reports
 * progress through a ConfigFetchCallback. fetch chooses the source: when a cache is set and its
 * isHitValid() returns false, it reads loadCachedConfig(). Otherwise it builds a network Single
 * with buildRequest, wraps it in retryPolicy and saves each successful result back into the cache.
 * In both cases onFetchStart fires on subscription, results and failures go to the callback, and
 * failures carry the code from extractErrorCode. The returned observer is the live subscription,
 * so disposing it cancels the fetch.
 */
package app.cynedor;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.constants.AdConstants;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import com.rx2androidnetworking.Rx2ANRequest;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CyneDorFetcher implements ConfigFetcher {

    /**
     * May be null. In that case fetch always goes to the network, nothing is saved, and only
     * ANError failures are retried.
     */
    public ConfigCache cache = null;

    public CyneDorFetcher(ConfigCache cache) {
        this.cache = cache;
    }

    @Override
    public SingleObserver<JSONObject> fetch(final ConfigRequest request, final ConfigFetchCallback callback) {
        Single<JSONObject> source = null;
        DisposableSingleObserver<JSONObject> subscribeWith = null;

        // The cache path runs loadCachedConfig on the computation scheduler and delivers on the
        // main thread; it never retries and never writes back.
        if (cache != null && !cache.isHitValid()) {
            source = cache.loadCachedConfig().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        public void notifyStart(Disposable disposable) {
                            if (callback != null) {
                                callback.onFetchStart();
                            }
                        }

                        @Override
                        public void accept(Disposable disposable) {
                            // Both entry points forward to notifyStart, so onFetchStart fires whichever
                            // one is invoked.
                            notifyStart(disposable);
                        }
                    });

            subscribeWith = new DisposableSingleObserver<JSONObject>() {
                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onFetchFailed(e, extractErrorCode(e));
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    // A null result is only logged, so the callback gets neither success nor
                    // failure in that case.
                    if (data == null) {
                        Log.e("CyneDorClient", "Data is null");
                        return;
                    }
                    if (callback != null) {
                        callback.onFetchSuccess(data);
                    }

                    // The info log goes through the ConfigManager error listener when one is
                    // registered, and to Logcat otherwise.
                    if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getErrorListener() != null) {
                        ConfigManager.getInstance().getErrorListener().log(Log.INFO, "CyneDorClient", "Get configs from cache...");
                    } else {
                        Log.i("CyneDorClient", "Get configs from cache...");
                    }
                }
            };
        } else {
            // buildRequest already sets the io and main-thread schedulers, and retryWhen
            // resubscribes to it after the delays from retryPolicy. doOnSubscribe sits outside the
            // retry, so onFetchStart fires once per fetch, not once per attempt.
            source = buildRequest(request)
                    .retryWhen(retryPolicy())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        public void notifyStart(Disposable disposable) {
                            if (callback != null) {
                                callback.onFetchStart();
                            }
                        }

                        @Override
                        public void accept(Disposable disposable) {
                            notifyStart(disposable);
                        }
                    });

            subscribeWith = new DisposableSingleObserver<JSONObject>() {
                @Override
                public void onError(Throwable e) {
                    // Reached when validation in buildRequest fails or when retryPolicy stops
                    // retrying; e is then the last error, or the Exception that wraps it.
                    if (callback != null) {
                        callback.onFetchFailed(e, extractErrorCode(e));
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    if (callback != null) {
                        callback.onFetchSuccess(data);
                    }

                    // Only network results are saved, and only after the callback has already
                    // received them.
                    if (cache != null) {
                        cache.saveConfig(data);
                    }
                }
            };
        }

        // Subscribing here starts the work immediately; the caller gets the observer back so it
        // can dispose it.
        source.subscribe(subscribeWith);

        return subscribeWith;
    }

    /**
     * Only ANError errors carry a code; any other throwable, including null, gives -1.
     */
    public final int extractErrorCode(Throwable throwable) {
        if (throwable instanceof ANError) {
            return ((ANError) throwable).getErrorCode();
        }
        return -1;
    }

    /**
     * Validates the request, then builds a GET Single that fetches the encrypted response and
     * turns it into a JSONObject. The checks run in the order below and only the first failing one
     * is reported. A failure becomes Single.error rather than a thrown exception, so callers
     * always get a Single back.
     */
    public Single<JSONObject> buildRequest(final ConfigRequest request) {
        Single<JSONObject> result = null;
        Exception error = null;

        if (request == null) {
            error = new NullPointerException("RxAppRequest is null");
        } else if (TextUtils.isEmpty(request.getPackageName())) {
            error = new ConfigNullException("App Id is empty");
        } else if (TextUtils.isEmpty(request.getAppId())) {
            error = new ConfigNullException("App Code is invalid");
        } else if (TextUtils.isEmpty(request.getVersionName())) {
            error = new ConfigNullException("App Version Name is empty");
        } else if (request.getVersionCode() == null) {
            error = new ConfigNullException("App Version Code is null");
        } else {
            // A missing language is filled from the device locale by changing the request object
            // itself, so later reads of getLanguage see the default too.
            if (TextUtils.isEmpty(request.getLanguage())) {
                request.setLanguage(Locale.getDefault().getLanguage());
            }

            try {
                // Any exception while decoding the URL or configuring the builder is replaced by
                // an UnsupportedEncodingException with the message Invalid Url, and the original
                // cause is dropped.
                String url = new String(Base64.decode(AdConstants.ENCODED_CONFIG_URL, Base64.DEFAULT), "UTF-8");
                Rx2ANRequest.GetRequestBuilder builder = Rx2AndroidNetworking.get(url);
                builder.setTag("CyneDorClient");
                builder.setPriority(Priority.HIGH);
                builder.addHeaders("User-Agent", System.getProperty("http.agent"));

                builder.addQueryParameter("appId", request.getPackageName());
                builder.addQueryParameter("appCode", request.getAppId());
                // Numbers are sent as their decimal strings; for example, version code 42 becomes
                // verCode=42.
                builder.addQueryParameter("verCode", request.getVersionCode() + "");
                builder.addQueryParameter("verName", request.getVersionName());
                builder.addQueryParameter("lang", request.getLanguage());
                // ts is the request's timestamp when one is set, otherwise the current time in
                // epoch milliseconds.
                builder.addQueryParameter("ts", (request.getTimestamp() == null ? new Date().getTime() : request.getTimestamp()) + "");

                // Decryption and parsing happen inside map, so their errors travel down the Single
                // and reach retryPolicy like network errors. They are not ANError, so they are
                // retried only while the cache holds data.
                result = builder.build()
                        .getStringSingle()
                        .map(new Function<String, JSONObject>() {
                            @Override
                            public JSONObject apply(String s) throws Exception {
                                try {
                                    // The response is decrypted with getAppId() as the key and
                                    // then parsed. Any failure is printed and then passed on as
                                    // the error.
                                    return new JSONObject(new String(AesCipher.decryptBase64(s, request.getAppId()), "UTF-8"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw e;
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            } catch (Exception e) {
                error = new UnsupportedEncodingException("Invalid Url");
            }
        }

        if (error != null) {
            result = Single.error(error);
        }

        return result;
    }

    /**
     * Builds the retryWhen handler. Each error from the request either schedules one
     * resubscription after a 10 second timer or, once shouldRetry refuses, ends the fetch with
     * that error.
     */
    public final Function<Flowable<Throwable>, Publisher<?>> retryPolicy() {
        return new Function<Flowable<Throwable>, Publisher<?>>() {
            @Override
            public Publisher<?> apply(final Flowable<Throwable> flowable) {
                return flowable
                        .takeWhile(new Predicate<Throwable>() {

                            // The counter lives in a predicate created on each apply call, so each
                            // subscription to the retried Single starts again from zero.
                            private int attempts = 0;

                            @Override
                            public boolean test(Throwable throwable) throws Exception {
                                if (!shouldRetry(throwable)) {
                                    // Throwing from the predicate fails the handler Flowable, and
                                    // retryWhen passes that on as the Single's error. Throwables
                                    // that are not an Exception are wrapped so they can be thrown
                                    // here.
                                    throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
                                }
                                return true;
                            }

                            private boolean shouldRetry(Throwable e) {
                                // attempts is read and then incremented, so only the values 0, 1
                                // and 2 pass. That allows at most three retries (four attempts in
                                // all), and the fourth failure is reported. The counter advances
                                // even when the error type then refuses the retry.
                                boolean isAllowRetry = attempts++ < 3;
                                if (e instanceof ANError) {
                                    return isAllowRetry;
                                } else {
                                    // Errors other than ANError are allowed only while the cache
                                    // holds data.
                                    return (cache != null && !cache.isCacheEmpty()) && isAllowRetry;
                                }
                            }
                        })
                        .flatMap(new Function<Throwable, Publisher<?>>() {
                            @Override
                            public Publisher<?> apply(Throwable throwable) {
                                // Each timer tick tells retryWhen to resubscribe, so every retry
                                // waits 10 seconds.
                                return Flowable.timer(10L, TimeUnit.SECONDS);
                            }
                        });
            }
        };
    }

}
