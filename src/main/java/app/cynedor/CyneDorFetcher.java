package app.cynedor;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.constants.AdConstants;

import f.a.m_2;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Fetches config either from the cache or over the network and reports start, success and failure
 * through an optional callback; every callback call is null-guarded.
 */
public final class CyneDorFetcher implements ConfigFetcher {

    public ConfigCache cache = null;

    public CyneDorFetcher(ConfigCache cache) {
        this.cache = cache;
    }

    @Override
    public m_2<JSONObject> fetch(final ConfigRequest request, final ConfigFetchCallback callback) {
        f.a.k_2<JSONObject> source = null;
        f.a.u.a_2<JSONObject> subscribeWith = null;

        // The cache branch runs only when a cache is set and isHitValid() returns false; with no
        // cache, or when it returns true, the network request is built instead.
        if (cache != null && !cache.isHitValid()) {
            source = cache.loadCachedConfig().k(f.a.x.a_2.a()).h(f.a.p.c.a_2.a())
                    .d(new f.a.s.c_2<f.a.q.b_2>() {
                        public void a(f.a.q.b_2 disposable) {
                            if (callback != null) {
                                callback.onFetchStart();
                            }
                        }

                        @Override
                        public void c(f.a.q.b_2 disposable) {
                            // Both entry points forward to a, so onFetchStart fires whichever one
                            // is invoked.
                            a(disposable);
                        }
                    });

            subscribeWith = new f.a.u.a_2<JSONObject>() {
                @Override
                public void a(Throwable e) {
                    if (callback != null) {
                        callback.onFetchFailed(e, extractErrorCode(e));
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    // Null cached data is only logged, so the callback gets neither success nor
                    // failure for it.
                    if (data == null) {
                        Log.e("CyneDorClient", "Data is null");
                        return;
                    }
                    if (callback != null) {
                        callback.onFetchSuccess(data);
                    }

                    // The message goes to ConfigManager's error listener when one is registered,
                    // otherwise to logcat.
                    if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getErrorListener() != null) {
                        ConfigManager.getInstance().getErrorListener().log(Log.INFO, "CyneDorClient", "Get configs from cache...");
                    } else {
                        Log.i("CyneDorClient", "Get configs from cache...");
                    }
                }
            };
        } else {
            source = buildRequest(request)
                    .i(retryPolicy())
                    .d(new f.a.s.c_2<f.a.q.b_2>() {
                        public void a(f.a.q.b_2 disposable) {
                            if (callback != null) {
                                callback.onFetchStart();
                            }
                        }

                        @Override
                        public void c(f.a.q.b_2 disposable) {
                            a(disposable);
                        }
                    });

            subscribeWith = new f.a.u.a_2<JSONObject>() {
                @Override
                public void a(Throwable e) {
                    if (callback != null) {
                        callback.onFetchFailed(e, extractErrorCode(e));
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    if (callback != null) {
                        callback.onFetchSuccess(data);
                    }

                    // The callback runs before the result is saved to the cache.
                    if (cache != null) {
                        cache.saveConfig(data);
                    }
                }
            };
        }

        source.l(subscribeWith);

        // The same object that was subscribed to the source is handed back to the caller.
        return subscribeWith;
    }

    /**
     * Only c.b.e.a_2 errors carry a code; any other throwable, including null, gives -1.
     */
    public final int extractErrorCode(Throwable throwable) {
        if (throwable instanceof c.b.e.a_2) {
            return ((c.b.e.a_2) throwable).a();
        }
        return -1;
    }

    public f.a.k_2<JSONObject> buildRequest(final ConfigRequest request) {
        f.a.k_2<JSONObject> e_ret = null;
        Exception e_err = null;

        // Checks run in order and the first failure wins. Failures come back through the returned
        // source, not as thrown exceptions. The messages follow the query names: the package name
        // is sent as appId and getAppId() as appCode.
        if (request == null) {
            e_err = new NullPointerException("RxAppRequest is null");
        } else if (TextUtils.isEmpty(request.getPackageName())) {
            e_err = new ConfigNullException("App Id is empty");
        } else if (TextUtils.isEmpty(request.getAppId())) {
            e_err = new ConfigNullException("App Code is invalid");
        } else if (TextUtils.isEmpty(request.getVersionName())) {
            e_err = new ConfigNullException("App Version Name is empty");
        } else if (request.getVersionCode() == null) {
            e_err = new ConfigNullException("App Version Code is null");
        } else {
            if (TextUtils.isEmpty(request.getLanguage())) {
                // An empty language is filled from the device locale and written back into the
                // caller's request.
                request.setLanguage(Locale.getDefault().getLanguage());
            }

            try {
                // The endpoint is kept Base64-encoded in AdConstants and decoded as UTF-8 here.
                String url = new String(Base64.decode(AdConstants.ENCODED_CONFIG_URL, Base64.DEFAULT), "UTF-8");
                c.k.a_2.a_3 builder = (c.k.a_2.a_3) c.k.b_2.a(url);
                (builder).z("CyneDorClient");
                (builder).y(c.b.c.e_2.HIGH);
                (builder).p("User-Agent", System.getProperty("http.agent"));

                (builder).q("appId", request.getPackageName());
                (builder).q("appCode", request.getAppId());
                (builder).q("verCode", request.getVersionCode() + "");
                (builder).q("verName", request.getVersionName());
                (builder).q("lang", request.getLanguage());
                (builder).q("ts", (request.getTimestamp() == null ? new Date().getTime() : request.getTimestamp()) + "");

                e_ret = (builder).s()
                        .U()
                        .g(new f.a.s.d_2<String, JSONObject>() {
                            @Override
                            public JSONObject apply(String s) {
                                try {
                                    // The response is decrypted with getAppId() as the key and
                                    // then parsed. Any failure is printed and yields null rather
                                    // than an error.
                                    return new JSONObject(new String(AesCipher.decryptBase64(s, request.getAppId()), "UTF-8"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        })
                        .k(f.a.x.a_2.b())
                        .h(f.a.p.c.a_2.a());

            } catch (Exception e) {
                // Any exception while building the request, not only an encoding one, is reported
                // as "Invalid Url".
                e_err = new UnsupportedEncodingException("Invalid Url");
            }
        }

        if (e_err != null) {
            e_ret = f.a.k_2.e(e_err);
        }

        return e_ret;
    }

    public final f.a.s.d_2<f.a.e_2<Throwable>, k.b.a_2<?>> retryPolicy() {
        return new f.a.s.d_2<f.a.e_2<Throwable>, k.b.a_2<?>>() {
            @Override
            public k.b.a_2<?> apply(final f.a.e_2<Throwable> flowable) {
                return flowable
                        .l(new f.a.s.e_2<Throwable>() {

                            // The counter lives in a predicate created on each apply call, so the
                            // limit counts per call.
                            private int attempts = 0;

                            @Override
                            public boolean a(Throwable throwable) {
                                return shouldRetry(throwable);
                            }

                            private boolean shouldRetry(Throwable e) {
                                // The post-increment counts every error, even one that is then
                                // refused. Counts 0, 1 and 2 pass, so at most three errors are
                                // allowed.
                                boolean isAllowRetry = attempts++ < 3;
                                if (e instanceof c.b.e.a_2) {
                                    return isAllowRetry;
                                } else {
                                    // Errors other than c.b.e.a_2 are allowed only while the cache
                                    // holds data.
                                    return (cache != null && !cache.isCacheEmpty()) && isAllowRetry;
                                }
                            }
                        })
                        .g(new f.a.s.d_2<Throwable, k.b.a_2<?>>() {
                            @Override
                            public k.b.a_2<?> apply(Throwable throwable) {
                                // Every allowed error maps to a fixed 10-second value; there is no
                                // backoff.
                                return f.a.e_2.m(10L, TimeUnit.SECONDS);
                            }
                        });
            }
        };
    }

}
