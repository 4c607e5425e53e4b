/*
 * Runs the session request off the main thread and hands the resulting bot URL to a UrlCallback.
 * doInBackground posts a JSON body built from the fragment's user fields to the URL in params[0]
 * and returns the response text. onPostExecute then runs on the main thread, reads data.bot_url,
 * adds the say text when there is one, and calls the callback with the URL, or with null on any
 * failure.
 */
package chat;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionUrlTask extends AsyncTask<String, String, String> {
    public final ChatFragment.UrlCallback callback;
    public final ChatFragment fragment;

    public SessionUrlTask(ChatFragment chatFragment, ChatFragment.UrlCallback urlCallback) {
        this.fragment = chatFragment;
        this.callback = urlCallback;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        java.net.HttpURLConnection urlConnection = null;
        try {
            // Only the first parameter is used, as the endpoint.
            String requestUrl = params[0];
            urlConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            // The client credentials go in headers, not in the body.
            urlConnection.setRequestProperty("ClientId", this.fragment.clientId);
            urlConnection.setRequestProperty("ClientAccessToken", this.fragment.clientAccessToken);
            urlConnection.setRequestMethod("POST");
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("user_identifier", this.fragment.userIdentifier);
            jsonParam.put("validity_period_in_seconds", this.fragment.validityPeriodInSeconds);
            jsonParam.put("profile", new JSONObject(this.fragment.profile));
            jsonParam.put("sub_bot_id", this.fragment.subBotId);
            String bodyData = jsonParam.toString();
            OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());
            writer.write(bodyData);
            writer.flush();
            writer.close();
            StringBuilder jsonResults = new StringBuilder();
            // Any status other than 200 skips reading and returns an empty string, not null;
            // onPostExecute then fails to parse that string and reports null.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                while (true) {
                    line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line is kept with a trailing newline, so the returned text ends with
                    // one.
                    jsonResults.append(line + "\n");
                }
                br.close();
            }
            return jsonResults.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Connection, IO or JSON-building failures return null, and the finally block still
            // disconnects.
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    public final void onPostExecute(String data) {
        super.onPostExecute(data);
        // A failed request yields no response body
        if (data == null) {
            this.callback.onUrlReady(null);
            return;
        }
        String botUrl;
        try {
            Log.d("chatsdklog", data);
            JSONObject jsonReader = new JSONObject(data);
            JSONObject urlData = jsonReader.getJSONObject("data");
            String url = urlData.getString("bot_url");
            // The say text is added only when it is non-empty; for a bot_url of X?k=v and a say of
            // hi, the result is X?k=v&say=hi.
            if (url == null || this.fragment.say == null || this.fragment.say.length() <= 0) {
                botUrl = url;
            } else {
                botUrl = url + "&say=" + this.fragment.say;
            }
            this.callback.onUrlReady(botUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onUrlReady(null);
        }
    }

    @Override
    public final void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
}
