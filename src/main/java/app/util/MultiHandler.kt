/*
 * Turns an HTTP response for one list screen into a list of items and posts the result or an error
 * code to that screen's UI thread. The constructor fixes kind and fills the three slots, and kind
 * then picks a branch in onResponse. Each branch casts second to one fragment class, checks the
 * HTTP status and parses a JSON object with a success flag and a data array. It maps every entry
 * to a MessageItem, NamedItem or Episode and hands the list to a runnable via the fragment's
 * activity runOnUiThread. onFailure only prints the stack trace and posts nothing.
 */
package app.util

import android.content.Context
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.google.android.gms.internal.ads.ReplyDisplayRunnable

import http.HttpCallback
import http.HttpResponse

import java.io.EOFException
import java.io.IOException
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import model.Episode
import model.MessageItem
import model.NamedItem
import app.podcast.ui.PodcastTask
import app.ui2.FridayLineupFragment
import app.ui2.HideNewsTask
import app.ui2.HideProgressTask
import app.ui2.LineupErrorRunnable
import app.ui2.LineupFragment
import app.ui2.LoadResultRunnable
import app.ui2.MondayErrorRunnable
import app.ui2.MondayLineupFragment
import app.ui2.NetworkErrorTask
import app.ui2.NewsFragment
import app.ui2.PodcastFragment
import app.ui2.SaturdayErrorRunnable
import app.ui2.SaturdayLineupFragment
import app.ui2.SundayErrorRunnable
import app.ui2.SundayLineupFragment
import app.ui2.ThursdayLineupFragment
import app.ui2.TuesdayErrorRunnable
import app.ui2.WednesdayErrorRunnable
import app.ui2.WednesdayLineupFragment

/**
 * HTTP callback of the list screens (news, the seven line-ups, podcasts). [kind] selects the
 * screen; [second] holds its fragment, [first] the Context and [third] the ListView.
 */
class MultiHandler : HttpCallback
{
    // This is fixed at construction and selects the branch taken in onFailure and onResponse.
    @JvmField
    val kind: Int
    // @JvmField makes each slot a plain public field for Java code, with no getter or setter.
    // Being var and typed Any?, the slots can be reassigned to anything, and a wrong type only
    // shows up at the casts in onResponse.
    @JvmField
    var first: Any? = null
    // onResponse casts this slot to the fragment class matching kind, so for kind 8 it must hold a
    // ThursdayLineupFragment. A null or any other type makes the cast throw before the response is
    // looked at.
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    // The parameters land in different slots: fragment goes to second, context to first, and
    // listView to third. onResponse reads the fragment from second.
    constructor(fragment: Fragment?, context: Context?, listView: ListView?, type: Int) {
        // kind is a val, so it must be set here, while the three slots are vars that start as null
        // and are overwritten at once.
        this.kind = type
        this.second = fragment
        this.first = context
        this.third = listView
    }

    // A failure at the IOException level ends here with only a printed stack trace. No runnable is
    // posted, so the screen gets none of the 0, 1 or 2 error codes that onResponse sends.
    override fun onFailure(iOException: IOException) {
        when (this.kind) {
            6, 7, 8, 9, 10, 11, 12, 13 -> iOException.printStackTrace()
            else -> iOException.printStackTrace()
        }
    }

    // @Throws only adds EOFException to the signature Java callers see. In the body shown, HTTP
    // failures return early and JSONException is caught.
    @Throws(EOFException::class)
    override fun onResponse(response: HttpResponse) {
        // Every branch keeps one order: cast the fragment, return on an unsuccessful response,
        // read the body, parse, post one runnable, return. Error runnables get 2 for an
        // unsuccessful response, 0 when the JSON's success is false and 1 when parsing throws
        // JSONException.
        when (this.kind) {
            6 -> {
                // The cast comes before the status check, so a mismatched second throws even when
                // the response failed.
                val fragment: Fragment = this.second as NewsFragment
                if (!response.isSuccessful()) {
                    // getActivity()!! requires the fragment to still be attached when the response
                    // arrives. If it has been detached, this throws NullPointerException and
                    // nothing is posted.
                    fragment.getActivity()!!.runOnUiThread(HideNewsTask(this, 2))
                    // Without this return the code would go on to read and parse the body of a
                    // failed response.
                    return
                }
                // The body is read outside the try, so an exception from reading it leaves the
                // method uncaught, and only parsing errors reach the JSONException handler.
                val body: String = response.body.string()
                try {
                    // A new list is built for every response, so items from separate requests
                    // never end up in the same list.
                    val articles: ArrayList<Any> = ArrayList<Any>()
                    articles.clear()
                    // The trim drops leading and trailing characters with codes up to a space,
                    // control characters included. For example, "\n {...} \t" becomes "{...}"
                    // before parsing, and a body that is not a JSON object throws and posts code
                    // 1.
                    val json = JSONObject(body.trim { it <= ' ' })
                    // org.json's getBoolean throws JSONException when success is missing or not a
                    // boolean, which leads to code 1. A false value skips the data array and leads
                    // to code 0.
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        // An empty data array still counts as success: the loop runs zero times
                        // and an empty list is posted with the success runnable.
                        for (i in 0 until data.length()) {
                            val entry = data.getJSONObject(i)
                            // getString throws JSONException on any missing key. One bad entry
                            // drops the whole partly built list and posts code 1, never a partial
                            // list.
                            val id = entry.getString("id")
                            val title = entry.getString("title")
                            val article = entry.getString("article")
                            val image = entry.getString("image")
                            val source = entry.getString("source")
                            val date = entry.getString("date")
                            // source is read twice and placed in both the fifth and seventh
                            // MessageItem positions, so those two fields always hold the same
                            // text.
                            val sourceAgain = entry.getString("source")
                            val author = entry.getString("author")
                            val link = entry.getString("link")
                            // MessageItem takes its arguments by position in this order: id,
                            // title, article, image, source, date, source, author, link.
                            articles.add(
                                MessageItem(
                                    id,
                                    title,
                                    article,
                                    image,
                                    source,
                                    date,
                                    sourceAgain,
                                    author,
                                    link
                                )
                            )
                        }
                        // Only the news branch passes a fourth argument. ReplyDisplayRunnable gets
                        // the list together with 26 and false.
                        fragment.getActivity()!!.runOnUiThread(ReplyDisplayRunnable(this, articles, 26, false))
                        // This return skips the success-false post below, so each response posts
                        // exactly one runnable.
                        return
                    }
                    // Reached only when success is false. Code 0 keeps this case apart from 2
                    // (HTTP failure) and 1 (bad JSON).
                    fragment.getActivity()!!.runOnUiThread(HideNewsTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // The stack trace is printed first, then code 1 is posted, so the screen still
                    // gets a signal after a parse error.
                    fragment.getActivity()!!.runOnUiThread(HideNewsTask(this, 1))
                }
                return
            }
            7 -> {
                // Kind 7 pairs FridayLineupFragment with NetworkErrorTask for errors and
                // PodcastTask for results.
                val fragment: Fragment = this.second as FridayLineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(NetworkErrorTask(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        for (i in 0 until data.length()) {
                            val entry = data.getJSONObject(i)
                            // Each line-up entry becomes a NamedItem built in this order: show_id,
                            // show_picture, show_title, show_start, show_end.
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            // show_description is fetched and its value dropped. An entry without
                            // that key still throws JSONException and turns the whole response
                            // into code 1.
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                        }
                        // Kinds 7, 9, 11 and 13 post PodcastTask with 4, 5, 6 and 7. Kinds 8, 10
                        // and 12 post LoadResultRunnable with 0, 1 and 2, and episodes use 3.
                        fragment.getActivity()!!.runOnUiThread(PodcastTask(this, listOfEvent, 4))
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(NetworkErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(NetworkErrorTask(this, 1))
                }
                return
            }
            8 -> {
                // Kind 8 pairs ThursdayLineupFragment with LineupErrorRunnable, and its results go
                // through LoadResultRunnable.
                val fragment: Fragment = this.second as ThursdayLineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(LineupErrorRunnable(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        for (i in 0 until data.length()) {
                            val entry = data.getJSONObject(i)
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                        }
                        // LoadResultRunnable gets 0 here. The Sunday, Wednesday and podcast
                        // branches call it the same way, differing only in 1, 2 and 3.
                        fragment.getActivity()!!.runOnUiThread(LoadResultRunnable(this, listOfEvent, 0))
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(LineupErrorRunnable(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(LineupErrorRunnable(this, 1))
                }
                return
            }
            9 -> {
                // Kind 9 pairs MondayLineupFragment with MondayErrorRunnable, and its results go
                // through PodcastTask.
                val fragment: Fragment = this.second as MondayLineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(MondayErrorRunnable(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        // This while loop covers the same 0 until length() range as the for loops
                        // in kinds 6 to 8. i++ has to stay as the loop's last step, or entries get
                        // skipped or the loop never ends.
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                            i++
                        }
                        // PodcastTask gets 5 for Monday, compared with 4 for Friday in kind 7.
                        fragment.getActivity()!!.runOnUiThread(PodcastTask(this, listOfEvent, 5))
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(MondayErrorRunnable(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(MondayErrorRunnable(this, 1))
                }
                return
            }
            10 -> {
                // Kind 10 pairs SundayLineupFragment with SundayErrorRunnable, and its results go
                // through LoadResultRunnable.
                val fragment: Fragment = this.second as SundayLineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(SundayErrorRunnable(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                            i++
                        }
                        // The only difference from the Thursday call is the number 1.
                        fragment.getActivity()!!.runOnUiThread(
                            LoadResultRunnable(
                                this,
                                listOfEvent,
                                1
                            )
                        )
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(SundayErrorRunnable(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(SundayErrorRunnable(this, 1))
                }
                return
            }
            11 -> {
                // Kind 11 pairs SaturdayLineupFragment with SaturdayErrorRunnable, and its results
                // go through PodcastTask with 6.
                val fragment: Fragment = this.second as SaturdayLineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(SaturdayErrorRunnable(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.getActivity()!!.runOnUiThread(PodcastTask(this, listOfEvent, 6))
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(SaturdayErrorRunnable(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(SaturdayErrorRunnable(this, 1))
                }
                return
            }
            12 -> {
                // Kind 12 pairs WednesdayLineupFragment with WednesdayErrorRunnable, and its
                // results go through LoadResultRunnable with 2.
                val fragment: Fragment = this.second as WednesdayLineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(WednesdayErrorRunnable(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.getActivity()!!.runOnUiThread(
                            LoadResultRunnable(
                                this,
                                listOfEvent,
                                2
                            )
                        )
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(WednesdayErrorRunnable(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(WednesdayErrorRunnable(this, 1))
                }
                return
            }
            13 -> {
                // Kind 13 casts to LineupFragment itself, and its errors go to
                // TuesdayErrorRunnable with the same 0, 1 and 2 codes.
                val fragment: Fragment = this.second as LineupFragment
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(TuesdayErrorRunnable(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val listOfEvent: ArrayList<Any> = ArrayList<Any>()
                    listOfEvent.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val showId = entry.getString("show_id")
                            val picture = entry.getString("show_picture")
                            val title = entry.getString("show_title")
                            val start = entry.getString("show_start")
                            val end = entry.getString("show_end")
                            entry.getString("show_description")
                            listOfEvent.add(NamedItem(showId, picture, title, start, end))
                            i++
                        }
                        // PodcastTask gets 7 for this branch, the last of the four PodcastTask
                        // numbers used by kinds 7, 9, 11 and 13.
                        fragment.getActivity()!!.runOnUiThread(
                            PodcastTask(
                                this,
                                listOfEvent,
                                7
                            )
                        )
                        return
                    }
                    fragment.getActivity()!!.runOnUiThread(TuesdayErrorRunnable(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.getActivity()!!.runOnUiThread(TuesdayErrorRunnable(this, 1))
                }
                return
            }
            else -> {
                // Any kind not matched above lands here, so second must then be an
                // PodcastFragment or the cast throws.
                val fragment: Fragment = this.second as PodcastFragment
                // Podcast errors go to HideProgressTask, with 2 for an unsuccessful response.
                if (!response.isSuccessful()) {
                    fragment.getActivity()!!.runOnUiThread(HideProgressTask(this, 2))
                    return
                }
                val body: String = response.body.string()
                try {
                    val episodes: ArrayList<Any> = ArrayList<Any>()
                    episodes.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    // Episodes use the same success and data envelope as news and line-ups, so the
                    // 0 and 1 codes below mean the same thing here.
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val id = entry.getString("id")
                            val title = entry.getString("title")
                            // date and description are read only for their presence, so an episode
                            // missing either still throws JSONException and posts code 1.
                            entry.getString("date")
                            entry.getString("description")
                            val image = entry.getString("image")
                            val file = entry.getString("file")
                            val link = entry.getString("link")
                            // Episode takes five of the seven fields read, in this order: id,
                            // title, image, file, link.
                            episodes.add(
                                Episode(
                                    id,
                                    title,
                                    image,
                                    file,
                                    link
                                )
                            )
                            i++
                        }
                        // Episodes go to LoadResultRunnable with 3, next to 0, 1 and 2 from the
                        // Thursday, Sunday and Wednesday branches.
                        fragment.getActivity()!!.runOnUiThread(
                            LoadResultRunnable(
                                this,
                                episodes,
                                3
                            )
                        )
                        return
                    }
                    // Reached when the podcast response reports success as false, which gives code
                    // 0.
                    fragment.getActivity()!!.runOnUiThread(HideProgressTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A JSONException anywhere in the episode loop posts code 1 and drops the
                    // episodes already parsed.
                    fragment.getActivity()!!.runOnUiThread(HideProgressTask(this, 1))
                }
                return
            }
        }
    }
}
