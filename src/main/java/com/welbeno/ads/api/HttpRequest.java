/*
 * Runs a plain GET on a pooled background thread and reports it through a listener in two steps:
 * first on the worker thread, then on the main thread. fetch always returns a response, with ERROR
 * unless the server answered 2xx. The caller gets a RequestCall whose cancel aborts the underlying
 * AsyncTask.
 */
package com.welbeno.ads.api;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpRequest {

    public static class RequestData {

        /**
         * Read directly by request, since a nested class's private fields are open to its outer
         * class.
         */
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * GETs the URL off the main thread. Cancelling stops both listener calls that have not yet run.
     */
    public static RequestCall request(final RequestData requestData, final HttpRequestListener listener) {
        final AsyncTask<Void, Void, HttpResponse> task = new AsyncTask<Void, Void, HttpResponse>() {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                // The background callback is skipped once cancel has run, so a cancelled call
                // reaches neither listener method.
                HttpResponse response = fetch(requestData.url);
                if (!isCancelled()) {
                    listener.onCompletedInBackground(response);
                }
                return response;
            }

            @Override
            protected void onPostExecute(HttpResponse response) {
                // AsyncTask runs onPostExecute only for tasks that were not cancelled, which
                // covers a cancel arriving after doInBackground has finished.
                listener.onCompleted(response);
            }
        };
        // The pool executor lets several requests run at once instead of queuing behind each
        // other.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // cancel(true) also interrupts the worker if the transfer is still under way.
        return () -> task.cancel(true);
    }

    private static HttpResponse fetch(String url) {
        HttpResponse response = new HttpResponse();
        // ERROR is the default; only a full 2xx read upgrades it, so exceptions and other statuses
        // both leave ERROR with a null result.
        response.type = ResponseType.ERROR;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Integer division picks the status class: 204 gives 2 and is read, while 301
                // gives 3 and 404 gives 4, and both stay ERROR.
                if (connection.getResponseCode() / 100 == 2) {
                    try (InputStream in = connection.getInputStream()) {
                        // The \A delimiter makes the whole stream one token; an empty body has no
                        // token, hence the "" branch.
                        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                        response.result = scanner.hasNext() ? scanner.next() : "";
                    }
                    response.type = ResponseType.OK;
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
