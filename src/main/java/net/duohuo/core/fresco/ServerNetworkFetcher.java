/*
 * Fetches images for Fresco's pipeline on a pool of three threads, sending each one to the host
 * Net.toServer picks, so images and requests reach the same server. createFetchState builds the
 * plain FetchState that Fresco later hands to fetch. fetch opens a connection, rejects statuses
 * outside 2xx, and passes the body stream to the callback. Every error goes to onFailure.
 */
package net.duohuo.core.fresco;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.duohuo.core.net.Net;

import okhttp3.HttpUrl;

/**
 * Fresco's network fetcher: fetches each picture from where Net sends a request for its url
 * ({@link Net#toServer}), so pictures reach the same server as the requests.
 */
public class ServerNetworkFetcher extends BaseNetworkFetcher<FetchState> {
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState state, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) Net.toServer(HttpUrl.get(state.getUri().toString())).url().openConnection();
                    // Integer division keeps only the status class: 404 / 100 is 4 and fails,
                    // while 204 / 100 is 2 and passes.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + state.getUri());
                    }
                    // The length -1 means the size is unknown. The connection is disconnected in
                    // finally once this call returns, so the stream has to be read within it.
                    callback.onResponse(connection.getInputStream(), -1);
                } catch (IOException | RuntimeException e) {
                    callback.onFailure(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
