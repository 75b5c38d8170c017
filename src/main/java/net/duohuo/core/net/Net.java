package net.duohuo.core.net;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * One HTTP request to the server: {@code Net.url(u).param(k, v).post(task)}. The request runs
 * off the main thread; the task's {@link Task#buildResult} runs there too, and then onResult (or
 * onError, or a download's onProgress) on the main thread. Cookies go through
 * {@code Ioc.get(CookieJar.class)}. A reply is read as in {@link Result}.
 * <p>
 * When the system property {@code magapp.server} is set (e.g. {@code http://127.0.0.1:8080}),
 * every request goes to that scheme, host and port, keeping its path and query.
 */
public class Net {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private boolean cache;
    private boolean showProgress = true;

    private Net(String url) {
        this.url = url;
    }

    public static Net url(String url) {
        return new Net(url);
    }

    /**
     * Adds a parameter, sent as its text (a File in {@link #upload} is sent as the file); null
     * values are left out.
     */
    public Net param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Keeps a copy of each successful reply to this url and parameters; when a later such request
     * fails, the copy is delivered to onResult instead, marked {@link Result#cache}.
     */
    public Net cache() {
        cache = true;
        return this;
    }

    /** Whether a progress dialog covers the current activity during the request (default on). */
    public Net showProgress(boolean show) {
        showProgress = show;
        return this;
    }

    /** GET, the parameters in the query. */
    public void get(Task<?> task) {
        send(new Request.Builder().url(urlWithQuery()).build(), task);
    }

    /** POST, the parameters form-encoded. */
    public void post(Task<?> task) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(target()).post(form.build()).build(), task);
    }

    /** POST as multipart/form-data: File parameters as file parts, the others as text. */
    public void upload(Task<?> task) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object value = e.getValue();
            if (value instanceof File) {
                File file = (File) value;
                body.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
            } else if (value != null) {
                body.addFormDataPart(e.getKey(), String.valueOf(value));
            }
        }
        send(new Request.Builder().url(target()).post(body.build()).build(), task);
    }

    /**
     * GETs the url (parameters in the query) into the file at path, reporting onProgress as it
     * goes; onResult then receives that File. A failed request or an HTTP error status calls
     * onError.
     */
    public void download(final String path, final Task<?> task) {
        final Dialog[] dialog = showDialog();
        client().newCall(new Request.Builder().url(urlWithQuery()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(task, dialog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        error(task, dialog);
                        return;
                    }
                    final long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long done = current;
                            MAIN.post(() -> task.onProgress(done, total));
                        }
                    }
                } catch (IOException e) {
                    error(task, dialog);
                    return;
                }
                finish(task, file, dialog);
            }
        });
    }

    private void send(Request request, final Task<?> task) {
        final Dialog[] dialog = showDialog();
        final File copy = cache ? cacheFile(request) : null;
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fallBack(task, copy, dialog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        text = body.string();
                    }
                } catch (IOException e) {
                    // handled as a failed request below
                }
                JSONObject json = parse(text);
                if (json == null) {
                    fallBack(task, copy, dialog);
                    return;
                }
                Result result = new Result(json);
                if (copy != null && result.success()) {
                    copy.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(copy))) {
                        sink.writeUtf8(text);
                    } catch (IOException e) {
                        // the next failure just finds no copy
                    }
                }
                deliver(task, result, dialog);
            }
        });
    }

    private void fallBack(Task<?> task, File copy, Dialog[] dialog) {
        JSONObject json = null;
        if (copy != null && copy.exists()) {
            try (BufferedSource source = Okio.buffer(Okio.source(copy))) {
                json = parse(source.readUtf8());
            } catch (IOException e) {
                // no usable copy
            }
        }
        if (json == null) {
            error(task, dialog);
            return;
        }
        Result result = new Result(json);
        result.cache = true;
        deliver(task, result, dialog);
    }

    private void deliver(Task<?> task, Result result, Dialog[] dialog) {
        task.setResult(result);
        finish(task, task.buildResult(result), dialog);
    }

    @SuppressWarnings("unchecked")
    private void finish(final Task<?> task, final Object value, final Dialog[] dialog) {
        MAIN.post(() -> {
            dismiss(dialog);
            ((Task<Object>) task).onResult(value);
        });
    }

    private void error(final Task<?> task, final Dialog[] dialog) {
        MAIN.post(() -> {
            dismiss(dialog);
            task.onError();
        });
    }

    private Dialog[] showDialog() {
        final Dialog[] dialog = new Dialog[1];
        if (showProgress) {
            MAIN.post(() -> {
                Activity activity = Ioc.get(ActivityManager.class).currentActivity();
                if (activity != null) {
                    dialog[0] = new ProgressDialog(activity);
                    dialog[0].show();
                }
            });
        }
        return dialog;
    }

    private static void dismiss(Dialog[] dialog) {
        if (dialog[0] != null) {
            dialog[0].dismiss();
        }
    }

    private static JSONObject parse(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private File cacheFile(Request request) {
        String key = request.method() + " " + url + " " + params;
        return new File(Ioc.getApplicationContext().getCacheDir(), "net/" + StrUtil.md5(key));
    }

    private HttpUrl urlWithQuery() {
        HttpUrl.Builder builder = target().newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build();
    }

    private HttpUrl target() {
        return toServer(HttpUrl.get(url));
    }

    /**
     * The url a request for target goes to: on the {@code magapp.server} setting's scheme, host and
     * port when it is set, keeping path and query (pictures loaded by Fresco go there too).
     */
    public static HttpUrl toServer(HttpUrl target) {
        String server = System.getProperty("magapp.server");
        if (server == null || server.isEmpty()) {
            return target;
        }
        HttpUrl to = HttpUrl.get(server);
        return target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    private static synchronized OkHttpClient client() {
        CookieJar jar = Ioc.get(CookieJar.class);
        if (client == null || client.cookieJar() != jar) {
            client = new OkHttpClient.Builder().cookieJar(jar).build();
        }
        return client;
    }
}
