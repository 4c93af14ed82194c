/*
 * Downloads the events feed with an HTTP GET on a background thread and hands the text to the
 * parse stage. onPreExecute shows the fragment's progress bar, and doInBackground returns either
 * the whole body or a string starting with "Error". onPostExecute hides the bar, then either shows
 * a toast and the fragment's empty state or starts an EventsParseTask with the body, the list view
 * and the fragment's events list.
 */
package app.ui2;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class EventsFetchTask extends AsyncTask<Void, Void, String> {
    public final EventsFragment fragment;
    public final Context context;
    public final String eventsUrl = "https://testing.radio.example/api/get_event.php";
    public final ListView listView;

    public EventsFetchTask(EventsFragment fragment, Context context, ListView listView) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public final String doInBackground(Void[] params) {
        // holds either the opened connection or an "Error ..." message
        Object connectionOrError;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.eventsUrl).openConnection();
            connectionOrError = connection;
            connection.setRequestMethod("GET");
            // Connect and read timeouts are 15000 ms each, so a stalled server ends in an
            // IOException that the second handler catches, not in an endless wait.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            connectionOrError = new StringBuilder("Error ").append(e.getMessage()).toString();
        } catch (IOException e) {
            e.printStackTrace();
            connectionOrError = new StringBuilder("Error ").append(e.getMessage()).toString();
        }
        // The catch blocks build strings that start with "Error", and that prefix is what tells a
        // failure apart from the connection object, both here and in onPostExecute.
        if (connectionOrError.toString().startsWith("Error")) {
            return connectionOrError.toString();
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) connectionOrError;
            InputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine strips line endings, so each line gets one back; a body of "a" and "b"
                // on two lines comes back as "a\nb\n".
                stringBuffer.append(readLine + "\n");
            }
            bufferedReader.close();
            bufferedInputStream.close();
            connection.disconnect();
            return stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            ((HttpURLConnection) connectionOrError).disconnect();
            return "Error " + e.getMessage();
        }
    }

    @Override
    public final void onPostExecute(String str) {
        super.onPostExecute(str);
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        // A body that itself begins with "Error" takes this branch too, the same as a failed
        // request.
        if (str.startsWith("Error")) {
            Toast.makeText(this.context, "Network Error", Toast.LENGTH_SHORT).show();
            EventsFragment.showEmptyState(this.fragment);
            return;
        }
        // The parse task clears and refills the fragment's own events list, so the fragment and
        // both tasks share one list object.
        EventsParseTask eventsParseTask = new EventsParseTask(this.fragment, this.context, str, this.listView, this.fragment.events);
        eventsParseTask.execute(new Void[0]);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
