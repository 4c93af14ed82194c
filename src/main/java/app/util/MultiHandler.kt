package app.util

import G2.T0_2
import G2.u0_2

import G5.l_2

import K2.h

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.google.android.gms.internal.ads.Al
import com.google.android.gms.internal.ads.Nk

import d1.g_2

import f1.y_2

import i5.j_2

import j2.f_2

import java.io.EOFException
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

import w2.z_2

import app.model.EpisodeItem
import app.model.NewsItem
import app.model.ShowItem
import app.podcast.ui.PodcastTask
import app.ui2.EpisodesErrorTask
import app.ui2.EpisodesFragment
import app.ui2.FifthScheduleErrorTask
import app.ui2.FifthScheduleFragment
import app.ui2.FirstScheduleFragment
import app.ui2.FourthScheduleErrorTask
import app.ui2.FourthScheduleFragment
import app.ui2.HideNewsTask
import app.ui2.ListUpdateTask
import app.ui2.NetworkErrorTask
import app.ui2.NewsFragment
import app.ui2.SecondScheduleErrorTask
import app.ui2.SecondScheduleFragment
import app.ui2.SeventhScheduleErrorTask
import app.ui2.SeventhScheduleFragment
import app.ui2.SixthScheduleErrorTask
import app.ui2.SixthScheduleFragment
import app.ui2.ThirdScheduleErrorTask
import app.ui2.ThirdScheduleFragment

import y5.s_2

/**
 * Shared implementation whose behaviour is selected by [kind]; the meaning of
 * [first], [second] and [third] depends on that kind.
 */
class MultiHandler : b_2, f_2, s5.f_2, y5.d_2
{
    // This is fixed at construction and selects the slot layout and the branch taken in a and p.
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    // Only kind 15 gets a lock object. Any other kind starts with all three slots null.
    constructor(type: Int) {
        this.kind = type
        when (type) {
            // lock object guarding the video controller and its callbacks
            15 -> this.first = Any()
        }
    }

    // The parameters land in different slots: fragment goes to second, context to first, and
    // listView to third. p reads the fragment from second.
    constructor(fragment: Fragment?, context: Context?, listView: ListView?, type: Int) {
        this.kind = type
        this.second = fragment
        this.first = context
        this.third = listView
    }

    // The argument order is first, third, second, not the slot order.
    constructor(first: Any?, third: Any?, second: Any?, type: Int) {
        this.kind = type
        this.first = first
        this.third = third
        this.second = second
    }


    // This constructor always builds kind 2. An empty list gives empty arrays, so H returns
    // nothing and W returns 0.
    constructor(list: ArrayList<*>) {
        this.kind = 2
        // This is a private unmodifiable copy, so later changes to the caller's list cannot shift
        // the indices shared with third.
        this.first = Collections.unmodifiableList(ArrayList<Any?>(list))
        // There are two slots per item: index 2i holds c_2.b and 2i+1 holds c_2.c. H treats them
        // as an inclusive start and an exclusive end.
        this.third = LongArray(list.size * 2)
        for (i in list.indices) {
            val j = i * 2

            val cueInfo = list[i] as s2.c_2
            (this.third as LongArray)[j] = cueInfo.b
            (this.third as LongArray)[j + 1] = cueInfo.c
        }

        // The sorted copy must be a separate array. third keeps each item's pair together for H,
        // while second holds every boundary in ascending order for d and t. Example: pairs (0,5)
        // and (3,8) give third = [0,5,3,8] and second = [0,3,5,8].
        val copy = Arrays.copyOf(this.third as LongArray, (this.third as LongArray).size)
        this.second = copy
        Arrays.sort(copy)
    }

    // This builds kind 5. first collects widgets for collectWrapped, third is the reused w.b_2 for
    // measureWidget, and second is the container that layoutContainer finishes on.
    constructor(container: v.e) {
        this.kind = 5
        this.first = ArrayList<Any>()
        this.third = w.b_2()
        this.second = container
    }

    // Returns every cue whose pair satisfies b <= j < c, so at j equal to c the item is already
    // excluded. Cues with a set C come first in list order, and the rest follow.
    override fun H(j: Long): List<j2.b_2> {
        val arrayList: ArrayList<j2.b_2> = ArrayList<j2.b_2>()
        val arrayList2: ArrayList<s2.c_2> = ArrayList<s2.c_2>()
        var i: Int = 0
        while (i < (this.first as List<*>).size) {
            var toLong = (this.third as LongArray)[i * 2]
            if (toLong <= j) {
                toLong = (this.third as LongArray)[i * 2 + 1]
                if (j < toLong) {
                    val cueInfo = (this.first as List<*>)[i] as s2.c_2
                    val cue = cueInfo.a
                    // -3.4028235E38f is -Float.MAX_VALUE, compared exactly.
                    if (cue.C == -3.4028235E38f) {
                        arrayList2.add(cueInfo)
                    } else {
                        arrayList.add(cue)
                    }
                }
            }
            i++
        }
        // Sorting comes before numbering, so the values assigned below follow the K.b_2(4) order
        // rather than list order.
        Collections.sort(arrayList2, K.b_2(4))
        // cues without an explicit line are stacked from the bottom in sorted order
        for (i2 in arrayList2.indices) {
            val builder = arrayList2[i2].a.a()
            // The first of these gets -1, the second -2, and so on.
            builder.e = -1 - i2
            builder.f = 1
            arrayList.add(builder.a())
        }
        return arrayList
    }

    override fun d(j: Long): Int {
        val i: Int = z_2.b(this.second as LongArray, j, false)
        // Only a result equal to or beyond the length of second is turned into -1.
        return if (i < (this.second as LongArray).size) i else -1
    }

    override fun W(): Int {
        // There are two entries per item, so this is twice the item count, with repeated times
        // counted separately.
        return (this.second as LongArray).size
    }

    override fun t(i: Int): Long {
        // Both bounds are checked through w2.a.g before the array access.
        w2.a.g(i >= 0)
        w2.a.g(i < (this.second as LongArray).size)
        return (this.second as LongArray)[i]
    }

    // Every kind prints the trace, and nothing is rethrown or reported to a fragment.
    override fun a(iOException: IOException) {
        when (this.kind) {
            6, 7, 8, 9, 10, 11, 12, 13 -> iOException.printStackTrace()
            else -> iOException.printStackTrace()
        }
    }

    // BitmapDrawable is tested first and converted with first before going to third. A q1.b_2 goes
    // unconverted to second, and any other drawable yields null.
    override fun b(resource: y_2, options: g_2): y_2? {
        var converted = resource
        val drawable = converted.get() as Drawable
        val transcoder: Any?
        if (drawable is BitmapDrawable) {
            converted = m1.c_2.c(drawable.bitmap, this.first as g1.a?)
            transcoder = this.third
        } else {
            if (drawable !is q1.b_2) {
                return null
            }
            transcoder = this.second
        }
        return (transcoder as b_2).b(converted, options)
    }

    override fun l(value: Any?, completion: Z4.d_2): Any? {
        val continuation: s5.c_2
        // The caller's continuation is reused only when it is already an s5.c_2 with the sign bit
        // set. Any other completion gets a fresh s5.c_2 wrapping it.
        if (completion is s5.c_2 &&
            (completion.D and Integer.MIN_VALUE) != 0
        ) {
            continuation = completion
            // The sign bit marks a continuation being resumed. Subtracting Int.MIN_VALUE clears it
            // and keeps the label, e.g. D = 0x80000001 becomes 1.
            continuation.D -= Int.MIN_VALUE
        } else {
            continuation = s5.c_2(this, completion)
        }
        val result: Any? = continuation.B
        val coroutineSingletons = a5.a.COROUTINE_SUSPENDED
        when (continuation.D) {
            0 -> {
                l_2.C(result)
                val flow = this.first as s5.d_2
                val key = flow.b.c(value)

                val state = this.third as j_2
                val previous = state.z
                // skip values equivalent to the last emitted one
                if (previous !== t5.g_2.a && flow.c.h(previous, key) as Boolean) {
                    return V4.h.a
                }
                // The key is stored before forwarding, so it counts as the last emitted value even
                // if the downstream call below suspends.
                state.z = key
                // This is set before the downstream call so that resuming enters the label 1
                // branch instead of running this step again.
                continuation.D = 1
                // When the downstream call suspends, its marker is passed up unchanged, and this
                // call finishes later through label 1.
                if ((this.second as s5.f_2).l(value, continuation) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> {
                l_2.C(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return V4.h.a
    }

    @Throws(EOFException::class)
    override fun p(response: s_2) {
        when (this.kind) {
            6 -> {
                val fragment: Fragment = this.second as NewsFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(HideNewsTask(this, 2))
                    return
                }
                // The body is read outside the try, so a failure here reaches the caller instead
                // of becoming code 1. The same holds in every branch below.
                val body: String = response.E!!.p()
                try {
                    val articles: ArrayList<Any> = ArrayList<Any>()
                    articles.clear()
                    // Characters up to ' ' are trimmed from both ends before parsing.
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        for (i in 0 until data.length()) {
                            val entry = data.getJSONObject(i)
                            val id = entry.getString("id")
                            val title = entry.getString("title")
                            val article = entry.getString("article")
                            val image = entry.getString("image")
                            val source = entry.getString("source")
                            val date = entry.getString("date")
                            val sourceAgain = entry.getString("source")
                            val author = entry.getString("author")
                            val link = entry.getString("link")
                            articles.add(
                                NewsItem(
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
                        fragment.r()!!.runOnUiThread(Al(this, articles, 26, false))
                        return
                    }
                    fragment.r()!!.runOnUiThread(HideNewsTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(HideNewsTask(this, 1))
                }
                return
            }
            7 -> {
                val fragment: Fragment = this.second as FirstScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(NetworkErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                        }
                        // Kinds 7, 9, 11 and 13 post PodcastTask with 4, 5, 6 and 7. Kinds 8, 10
                        // and 12 post ListUpdateTask with 0, 1 and 2, and episodes use 3.
                        fragment.r()!!.runOnUiThread(PodcastTask(this, listOfEvent, 4))
                        return
                    }
                    fragment.r()!!.runOnUiThread(NetworkErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(NetworkErrorTask(this, 1))
                }
                return
            }
            8 -> {
                val fragment: Fragment = this.second as SecondScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(SecondScheduleErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                        }
                        fragment.r()!!.runOnUiThread(ListUpdateTask(this, listOfEvent, 0))
                        return
                    }
                    fragment.r()!!.runOnUiThread(SecondScheduleErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(SecondScheduleErrorTask(this, 1))
                }
                return
            }
            9 -> {
                val fragment: Fragment = this.second as ThirdScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(ThirdScheduleErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.r()!!.runOnUiThread(PodcastTask(this, listOfEvent, 5))
                        return
                    }
                    fragment.r()!!.runOnUiThread(ThirdScheduleErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(ThirdScheduleErrorTask(this, 1))
                }
                return
            }
            10 -> {
                val fragment: Fragment = this.second as FourthScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(FourthScheduleErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.r()!!.runOnUiThread(
                            ListUpdateTask(
                                this,
                                listOfEvent,
                                1
                            )
                        )
                        return
                    }
                    fragment.r()!!.runOnUiThread(FourthScheduleErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(FourthScheduleErrorTask(this, 1))
                }
                return
            }
            11 -> {
                val fragment: Fragment = this.second as FifthScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(FifthScheduleErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.r()!!.runOnUiThread(PodcastTask(this, listOfEvent, 6))
                        return
                    }
                    fragment.r()!!.runOnUiThread(FifthScheduleErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(FifthScheduleErrorTask(this, 1))
                }
                return
            }
            12 -> {
                val fragment: Fragment = this.second as SixthScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(SixthScheduleErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.r()!!.runOnUiThread(
                            ListUpdateTask(
                                this,
                                listOfEvent,
                                2
                            )
                        )
                        return
                    }
                    fragment.r()!!.runOnUiThread(SixthScheduleErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(SixthScheduleErrorTask(this, 1))
                }
                return
            }
            13 -> {
                val fragment: Fragment = this.second as SeventhScheduleFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(SeventhScheduleErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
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
                            listOfEvent.add(ShowItem(showId, picture, title, start, end))
                            i++
                        }
                        fragment.r()!!.runOnUiThread(
                            PodcastTask(
                                this,
                                listOfEvent,
                                7
                            )
                        )
                        return
                    }
                    fragment.r()!!.runOnUiThread(SeventhScheduleErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(SeventhScheduleErrorTask(this, 1))
                }
                return
            }
            else -> {
                // Any kind not matched above lands here, so second must then be an
                // EpisodesFragment or the cast throws.
                val fragment: Fragment = this.second as EpisodesFragment
                if (!response.d()) {
                    fragment.r()!!.runOnUiThread(EpisodesErrorTask(this, 2))
                    return
                }
                val body: String = response.E!!.p()
                try {
                    val episodes: ArrayList<Any> = ArrayList<Any>()
                    episodes.clear()
                    val json = JSONObject(body.trim { it <= ' ' })
                    if (json.getBoolean("success")) {
                        val data = json.getJSONArray("data")
                        var i = 0
                        while (i < data.length()) {
                            val entry = data.getJSONObject(i)
                            val id = entry.getString("id")
                            val title = entry.getString("title")
                            entry.getString("date")
                            entry.getString("description")
                            val image = entry.getString("image")
                            val file = entry.getString("file")
                            val link = entry.getString("link")
                            episodes.add(
                                EpisodeItem(
                                    id,
                                    title,
                                    image,
                                    file,
                                    link
                                )
                            )
                            i++
                        }
                        fragment.r()!!.runOnUiThread(
                            ListUpdateTask(
                                this,
                                episodes,
                                3
                            )
                        )
                        return
                    }
                    fragment.r()!!.runOnUiThread(EpisodesErrorTask(this, 0))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.r()!!.runOnUiThread(EpisodesErrorTask(this, 1))
                }
                return
            }
        }
    }

    // This uses the single w.b_2 kept in third, so every call overwrites all of its fields. The
    // results are copied back to the widget right after measurer.b.
    fun measureWidget(i: Int, widget: v.d_2, measurer: y.f_2): Boolean {
        val iArr: IntArray = widget.p0
        val i2 = iArr[0]
        val i3 = iArr[1]
        val measure: w.b_2 = this.third as w.b_2
        measure.a = i2
        measure.b = i3
        measure.c = widget.q()
        measure.d = widget.k()
        measure.i = false
        measure.j = i
        val horizontalMatch: Boolean = measure.a == 3
        val verticalMatch: Boolean = measure.b == 3
        // A slot is rewritten from 3 to 1 before measuring only when W is positive and t_3 holds 4
        // for that axis.
        val horizontalRatio = horizontalMatch && widget.W > 0.0f
        val verticalRatio = verticalMatch && widget.W > 0.0f
        val iArr2 = widget.t_3
        if (horizontalRatio && iArr2[0] == 4) {
            measure.a = 1
        }
        if (verticalRatio && iArr2[1] == 4) {
            measure.b = 1
        }
        measurer.b(widget, measure)
        widget.O(measure.e)
        widget.L(measure.f)
        widget.E = measure.h
        widget.I(measure.g)
        // j goes back to 0 after measuring. The return value is whatever measurer.b left in i,
        // which starts as false.
        measure.j = 0
        return measure.i
    }

    fun setVideoCallbacks(nk: Nk?) {
        // This holds the lock created for kind 15. On an instance whose first is null, the !!
        // throws before anything is stored.
        synchronized(this.first!!) {
            this.second = nk
            val controller: u0_2? = this.third as u0_2?
            if (controller != null) {
                try {
                    controller.M2(T0_2(nk))
                } catch (e: RemoteException) {
                    // RemoteException is logged and swallowed, so callers never see a failed
                    // delivery.
                    h.e("Unable to call setVideoLifecycleCallbacks on video controller.", e)
                }
            }

        }
    }

    // The size is applied to the container passed in, but t0 and U() go to the container held in
    // second since construction. They act on one object only when the caller passes that same
    // container.
    fun layoutContainer(container: v.e, level: Int, width: Int, height: Int) {
        // Both minimums are saved and zeroed so that O and L run with them at 0. They are then
        // restored with negatives clamped to 0, e.g. -5 becomes 0 and 120 stays 120.
        val minWidth = container.b0
        val minHeight = container.c0
        container.b0 = 0
        container.c0 = 0
        container.O(width)
        container.L(height)
        if (minWidth < 0) {
            container.b0 = 0
        } else {
            container.b0 = minWidth
        }
        if (minHeight < 0) {
            container.c0 = 0
        } else {
            container.c0 = minHeight
        }
        (this.second as v.e).t0 = level
        (this.second as v.e).U()
    }

    // Rebuilds first from scratch with the widgets whose p0 has 3 in either slot. It then sets
    // container.s0.b to true even when nothing matched.
    fun collectWrapped(container: v.e) {
        @Suppress("UNCHECKED_CAST")
        val list: ArrayList<Any> = this.first as ArrayList<Any>
        list.clear()
        var i = 0
        val size: Int = container.q0.size

        while (i < size) {
            val widget: v.d_2 = container.q0[i] as v.d_2
            val iArr: IntArray = widget.p0
            if (iArr[0] == 3 || iArr[1] == 3) {
                list.add(widget)
            }
            i += 1
        }
        container.s0.b = true
    }

    fun setVideoController(controller: u0_2?) {
        synchronized(this.first!!) {
            // The controller is stored before the resend so that the call below reaches this new
            // controller.
            this.third = controller
            val nk: Nk? = this.second as Nk?
            if (nk != null) {
                // This re-enters the same monitor. JVM monitors are reentrant, so it does not
                // block.
                setVideoCallbacks(nk)
            }
        }
    }

}
