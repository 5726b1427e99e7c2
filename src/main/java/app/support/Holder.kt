package app.support

import activity.BaseActivity
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.KeyEvent
import androidx.emoji2.text.d_2
import androidx.emoji2.text.o_2
import androidx.emoji2.text.p_2
import androidx.emoji2.text.s_2
import androidx.emoji2.text.v_2
import androidx.emoji2.text.w_2
import androidx.lifecycle.l_2
import androidx.lifecycle.t_2
import androidx.lifecycle.u_2
import androidx.work.OverwritingInputMerger
import androidx.work.impl.WorkDatabase_Impl
import androidx.appcompat.app.AlertDialog
import appcompat.TwilightState
import appcore.AppInstance
import appset.AppSetIdSource
import async.PendingTask
import async.TaskSource
import auth.AuthRequest
import auth.AuthResult
import auth.TokenHandler
import backends.BackendCatalog
import backends.BackendFactory
import backends.ContextFactory
import backends.ContextHolder
import app.calculator.LuckCalculator2
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import callback.ProcessCallback
import callbacks.AnimatorCallback
import callbacks.EventDispatch
import coding.TypedEncoder
import com.alnevex.myluckyapp.MainActivity
import com.facebook.FacebookException
import com.google.android.gms.internal.ads.X7
import com.google.android.gms.internal.ads.ld
import com.google.android.gms.internal.measurement.b_2
import com.google.firebase.encoders.EncodingException
import common.ValueBox
import compat.CompatHelpers
import compat.CompatUtils
import defaults.DefaultFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import emojidata.MetadataStore
import executor.BackgroundExecutor
import executor.HandlerExecutor
import factory.ValueFactory
import fallback.FallbackEncoder
import format.Formatting
import frames.FrameCallbackBridge
import graph.GraphCallback
import http.HttpResult
import inject.InstanceProvider
import inputmethod.ContentInfoImpl
import installations.InstallationsApi
import app.lookup.CardItem
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import jobs.ScheduledJob
import layout.LayoutWidget
import layout.WidgetContainer
import listeners.ResultClickListener
import lottery.ResultProvider
import lottery.SectionHeader
import app.game.LotteryGame
import matching.Matching
import measuring.WidgetMeasurer
import metrics.MetricsPayload
import model.DeleteStatement
import model.InsertAdapter
import model.SystemIdRecord
import model.WorkDefinition
import options.ClientOptions
import org.json.JSONException
import org.json.JSONObject
import periodic.PeriodicTask
import priority.DeliveryPriority
import protowire.ProtoWriterContext
import provision.SchedulerProvider
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import realtime.CacheClient
import realtime.FetchHandler
import realtime.MetadataClient
import realtime.RealtimeHttpClient
import records.Entry
import res.FontLoader
import app.results.ResultItem
import app.results.ResultType
import room.SqlQuery
import scheduler.EventScheduler
import serial.OrderedExecutor
import sizing.Measurement
import sorting.ProviderOrder
import app.description.DescriptionBuilder
import app.helper.AppUtils
import threading.ThreadGuard
import tostring.ValueHolder
import transport.DeliveryRuntime
import transport.EventContext
import upload.EventUploader
import upload.InitializerProvider
import upload.StartupInitializer
import widget.DrawableManager
import widget.FontCallback
import widget.UploaderProvider
import work.ContentUriTriggerSet
import work.WorkConstraints
import work.WorkData
import work.WorkRequestData

/**
 * kind records which constructor filled primary, secondary and tertiary. Each method casts those
 * slots to the types that constructor stored, so calling a method on an instance built by a
 * different constructor fails at the cast.
 */
class Holder : AppSetIdSource, ResultProvider, ContentInfoImpl, BackgroundExecutor, ValueFactory, InstanceProvider, GraphCallback {
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    //Emoji Processor Constructor
    constructor(h: MetadataStore, f: DefaultFactory, d: d_2, set: Set<*>) {
        kind = 15
        primary = f
        secondary = h
        tertiary = d
        // This runs after secondary is assigned, because processEmojiSequence reads the trie root
        // from it. Every element must be an IntArray of code points, or the cast throws
        // ClassCastException.
        if (!set.isEmpty()) {
            for (codePointsNullable in set) {
                val codePoints = codePointsNullable as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val result = ProcessCallback(text, 1)
                // With replaceAll true the glyph check never runs, and at most one emoji is taken
                // from each sequence.
                processEmojiSequence(text, 0, text.length, 1, true, result)
            }
        }
    }

    /**
     * Both executors are single-threaded, so periodic runs never overlap and fetchTask jobs run
     * one at a time in order.
     */
    constructor(context: Context) {
        kind = 0
        primary = context
        val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        secondary = scheduledExecutorService
        tertiary = Executors.newSingleThreadExecutor()
        // The first run starts with no delay, then repeats every 86400 s = 24 × 60 × 60.
        scheduledExecutorService.scheduleAtFixedRate(
            PeriodicTask(29, this),
            0L, 86400L, TimeUnit.SECONDS
        ) //Check every day
    }

    /**
     * secondary and tertiary start as the same holder, and toString walks the chain from
     * secondary.next.
     */
    constructor(text: String) {
        kind = 25
        val s = ValueHolder(25, false)
        tertiary = s
        secondary = tertiary
        primary = text
    }

    constructor(text: String, hashMap: HashMap<String, String>) {
        kind = 2
        primary = text
        secondary = hashMap
        // fetchResponse sends every entry of this map as a request header.
        tertiary = HashMap<Any?, Any?>()
    }

    constructor(owner: ValueBox) {
        kind = 19
        primary = owner
        // Choreographer.getInstance() belongs to the calling thread's looper, so this must be
        // built on a looper thread.
        secondary = Choreographer.getInstance()
        tertiary = FrameCallbackBridge(this)
    }

    constructor(activity: BaseActivity, action: ld) : super() {
        this.primary = activity
        this.secondary = action
        this.kind = 12
    }

    constructor(context: Context, options: ClientOptions) {
        kind = 13
        primary = context
        tertiary = options.value
        secondary = context.packageName
    }

    constructor(context: Context, array: TypedArray) {
        kind = 26
        primary = context
        secondary = array
    }

    constructor(workDatabase: WorkDatabase_Impl) {
        kind = 14
        primary = workDatabase
        secondary = InsertAdapter(workDatabase, 2)
        tertiary =
            DeleteStatement(workDatabase, 0)
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 23
        tertiary = TwilightState()
        primary = context
        secondary = locationManager
    }

    constructor(owner: u_2) {
        kind = 16
        primary = t_2(owner)
        // Handler() binds to the calling thread's looper. dispatchLifecycleEvent posts to it, so
        // this must be built on a looper thread.
        secondary = Handler()
    }

    constructor(service: ExecutorService) {
        kind = 17
        secondary = Handler(Looper.getMainLooper())
        tertiary = HandlerExecutor(0, this)
        primary = OrderedExecutor(service)
    }

    constructor(cls: Class<*>) {
        kind = 6
        tertiary = HashSet<Any?>()
        primary = UUID.randomUUID()
        // primary must already hold the UUID, because the spec's id is its string form.
        secondary = WorkDefinition((primary as UUID).toString(), cls.name)
        (tertiary as HashSet<Any?>).add(cls.name)
        (secondary as WorkDefinition).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    constructor(impl: b_2) {
        kind = 18
        primary = impl
        secondary = impl.clone()
        tertiary = ArrayList<Any?>()
    }

    /**
     * flushPendingWork checks the same listeners set object that is handed to RealtimeHttpClient.
     */
    constructor(app: AppInstance, installations: InstallationsApi, fetchHandler: FetchHandler, cacheClient: CacheClient, context: Context, metadataClient: MetadataClient, scheduledExecutor: ScheduledExecutorService) {
        kind = 20
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        tertiary = RealtimeHttpClient(app, installations, fetchHandler, cacheClient, context,
            listeners, metadataClient, scheduledExecutor)
        secondary = scheduledExecutor
    }

    constructor(runnable: Runnable) {
        kind = 9
        // Iterating a CopyOnWriteArrayList never throws ConcurrentModificationException, even
        // while other threads add to it.
        secondary = CopyOnWriteArrayList<Any>()
        tertiary = HashMap<Any, Any>()
        primary = runnable
    }

    constructor(ad: X7, context: Context, uri: Uri?) {
        kind = 5
        primary = context
        secondary = ad
        tertiary = uri
    }

    /**
     * The caller must pass the types that the methods for this kind cast to.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(container: WidgetContainer) {
        kind = 1
        primary = ArrayList<Any?>()
        secondary = Measurement()
        tertiary = container
    }

    /**
     * With 18, two empty b_2 values and an empty list are stored. With 8, an empty list and an
     * AnimatorCallback bound to this are stored. Any other value gets two immutable empty lists,
     * and tertiary stays null.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            18 -> {
                primary = b_2("", 0L, null)
                secondary = b_2("", 0L, null)
                tertiary = ArrayList<b_2>()
            }
            8 -> {
                primary = ArrayList<Any?>()
                secondary = null
                tertiary = AnimatorCallback(4, this)
            }
            else -> {
                primary = Collections.emptyList<Any>()
                secondary = Collections.emptyList<Any>()
            }
        }
    }


    /**
     * Returns null both when the attribute is absent and when it is not a resource reference (id
     * 0). Lookups are synchronized on the shared DrawableManager.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val typedArray = secondary as TypedArray?
        if (!(typedArray!!.hasValue(index))) return null
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId == 0) return null
        val drawableManager = DrawableManager.get()
        val context = primary as Context
        val drawable: Drawable? = synchronized(drawableManager) {
            drawableManager.manager.fetchDrawable(context, resourceId, true)
        }
        return drawable
    }

    /**
     * Falls back to the TypedArray's own value when the attribute is absent, is not a resource
     * reference, or the compat lookup gives null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = secondary as TypedArray?
        if (!(typedArray!!.hasValue(index))) return typedArray.getColorStateList(index)
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId == 0) return typedArray.getColorStateList(index)
        val colorStateList = CompatHelpers.getColorStateList(primary as Context, resourceId)
        return colorStateList ?: typedArray.getColorStateList(index)
    }

    fun getDrawableFromAttr(index: Int): Drawable? {
        val typedArray = secondary as TypedArray?
        if (!(typedArray!!.hasValue(index))) return typedArray.getDrawable(index)
        val resourceId = typedArray.getResourceId(index, 0)
        return if (resourceId != 0) CompatUtils.getDrawable(primary as Context, resourceId) else typedArray.getDrawable(index)
    }

    fun executeOnBackground(j: Runnable) {
        val executor = primary as OrderedExecutor
        executor.execute(j)
    }

    /**
     * This is a blocking GET with 10000 ms (10 s) connect and read timeouts. For error status
     * codes HttpURLConnection.getInputStream throws, so the IOException propagates instead of an
     * HttpResult being returned. The stream and connection are closed in finally on every path.
     */
    @Throws(IOException::class)
    fun fetchResponse(): HttpResult {
        ThreadGuard.check()
        var responseString: String? = null
        var inputStream: InputStream? = null
        var urlConnection: HttpsURLConnection? = null
        try {
            val url = buildQueryString(primary as String, secondary as HashMap<*, *>)
            urlConnection = URL(url).openConnection() as HttpsURLConnection
            urlConnection.setReadTimeout(10000)
            urlConnection.setConnectTimeout(10000)
            urlConnection.setRequestMethod("GET")
            //Set Header Params
            val entries = (tertiary as HashMap<*, *>).entries.iterator()
            while (entries.hasNext()) {
                val mapEntry = entries.next()
                urlConnection.addRequestProperty(mapEntry.key as String?, mapEntry.value as String?)
            }
            urlConnection.connect()
            val responseCode = urlConnection.responseCode
            inputStream = urlConnection.inputStream
            if (inputStream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                responseString = builder.toString()
            }
            return HttpResult(responseCode, responseString)
        } finally {
            inputStream?.close()
            urlConnection?.disconnect()
        }
    }

    /**
     * If u is null, USER_ID is stored as null. A JSONException completes the pending request with
     * "Caught exception", followed by ": <message>" when the exception has one.
     */
    override fun onUserLoaded(u: JSONObject?) {
        val bundle = primary as Bundle
        val handler = secondary as TokenHandler
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", u?.getString("id"))
            handler.finishWithBundle(tertiary as AuthRequest, bundle)
        } catch (e: JSONException) {
            val client = handler.authClient()
            val request = handler.authClient().pendingRequest
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            client.complete(AuthResult(request, 3, null, TextUtils.join(": ", parts), null))
        }
    }

    override fun isEmpty2(): Boolean {
        return true
    }

    override fun getDefaultValue(): Any? {
        return null
    }

    override fun getUri(): Uri? {
        return primary as Uri?
    }

    override fun getOutputUri(): Uri? {
        return tertiary as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    override fun onReset() {}


    /**
     * The caller gets the task before the job runs. Its result arrives only through the source
     * passed to the job.
     */
    override fun fetchTask(): PendingTask<*> {
        val source = TaskSource<Any?>()
        val job = ScheduledJob(this, 25, source)
        (tertiary as ExecutorService).execute(job)
        return source.task
    }

    override fun createSnapshot(): Any {
        val backendFactory = (primary as ValueFactory).createSnapshot()
        val contextFactory = (secondary as ValueFactory).createSnapshot() as ContextFactory
        val context = ((tertiary as ValueBox).value as ContextHolder).context
        return BackendCatalog(backendFactory as BackendFactory, contextFactory, context)
    }

    override fun get(): Any {
        val entry = Entry()
        val factory = DefaultFactory()
        val scheduler = (primary as SchedulerProvider).get() as EventScheduler
        val uploader = (secondary as UploaderProvider).get() as EventUploader
        val initializer = (tertiary as InitializerProvider).get() as StartupInitializer
        return DeliveryRuntime(entry, factory, scheduler, uploader, initializer)
    }

    /**
     * Same error result as the JSONException path in onUserLoaded. A null e gives just "Caught
     * exception".
     */
    override fun reportError(e: FacebookException?) {
        val handler = secondary as TokenHandler
        val client = handler.authClient()
        val request = handler.authClient().pendingRequest
        val message = e?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        client.complete(AuthResult(request, 3, null, TextUtils.join(": ", parts), null))
    }

    /**
     * Only kind 18 can be copied. The copy gets a new list holding a clone of each element, so
     * changing the copy's list leaves this one untouched.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        if (kind == 18) {
            val copy = Holder((primary as b_2).clone())
            for (event in tertiary as ArrayList<b_2>) {
                (copy.tertiary as ArrayList<Any?>).add(event.clone())
            }
            return copy
        }
        // Not Cloneable, so the default copy is refused.
        throw CloneNotSupportedException()
    }

    /**
     * For kind 25 the output is name{v1, v2}, starting at secondary.next, so the head holder is
     * never printed. Example: name "X" with values 1 and an int array 2,3 gives "X{1, [2, 3]}".
     */
    override fun toString(): String {
        if (this.kind == 25) {
            val sb = StringBuilder(32)
            sb.append(primary as String)
            sb.append('{')
            var holder = (secondary as ValueHolder).next as ValueHolder?
            var separator = ""
            while (holder != null) {
                val a = holder.value
                sb.append(separator)
                if (a == null || !a.javaClass.isArray) {
                    sb.append(a)
                } else {
                    // Wrapping the value in a one-element array lets deepToString handle primitive
                    // and nested arrays alike. Dropping the outer brackets leaves the array's own
                    // text, so "[[2, 3]]" becomes "[2, 3]".
                    val arraysToString = java.util.Arrays.deepToString(
                        arrayOf<Any?>(
                            a
                        ))
                    sb.append(arraysToString, 1, arraysToString.length - 1)
                }
                holder = holder.next as ValueHolder?
                separator = ", "
            }
            sb.append('}')
            return sb.toString()
        }
        return super.toString()
    }

    override suspend fun resolveCached(context: Context, luckCalculator: LuckCalculator, forSpin: Boolean): Any? {
        val title = title(context)
        val timestamp = (luckCalculator as LuckCalculator2).timestamp()
        val rating = Rating.DEFAULT
        val tier = RatingLevel.DEFAULT
        val key = secondary as String
        return CardItem(title, key, timestamp, rating, tier)
    }

    override fun title(context: Context): String {
        return context.getString(2131886402)
    }

    /**
     * Providers are sorted first. Each non-empty section gets its provider's header in front, an
     * empty section adds nothing, and the whole list starts with ResultItem.NONE. Example: A
     * with 2 results and B with none gives [HEADER, headerA, a1, a2].
     */
    override suspend fun resolve(context: Context, luckCalculator: LuckCalculator, forSpin: Boolean): Any? {
        val sources = (tertiary as ArrayList<LotteryGame>).sortedWith(ProviderOrder(1, context))
        val sections = ArrayList<List<Any?>>(sources.size)
        for (source in sources) {
            var section = computeLotteryResult(context, source, luckCalculator, secondary as String) as List<Any?>
            val header = SectionHeader(source, context, luckCalculator, 0)
            // A non-empty section starts with its header item.
            if (!section.isEmpty()) {
                // The header item goes in front of the section's results.
                section = listOf<Any?>(header.build()) + section
            }
            sections.add(section)
        }
        return listOf<Any?>(ResultItem.NONE) + sections.flatten()
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        return "lottery_" + primary as String
    }

    override fun describe(activity: MainActivity): String {
       return Formatting.appLabel(activity)
    }

    /**
     * The first loaded result whose text matches is reused, retyped as LOTTERY_RESULT and tagged
     * with this provider's key. Otherwise a number is picked from text and the provider's count
     * and ranges, and a new result is built with the current timestamp.
     */
    suspend fun computeLotteryResult(context: Context, source: LotteryGame, luckCalculator: LuckCalculator, text: String): Any? {
        val results = source.fetch(context, luckCalculator, false) as List<*>
        var match: Any? = null
        for (index in 0 until results.size) {
            val item = results[index]
            if (Matching.matches((item as ResultItem).text, text)) {
                match = item
                break
            }
        }
        val cached = match as ResultItem?
        if (cached != null) {
            return listOf(cached.copy(type = ResultType.LOTTERY_RESULT, luckKey = source.key))
        }
        val calculator = luckCalculator as LuckCalculator2
        // The rating of the ticket text in the game's number range.
        val number = (calculator.calculate(source.valueCount, text, source.values, source.spread) as Number).toInt()
        val timestamp = calculator.timestamp()
        val key = source.key
        val rating = Rating(number)
        val title = "${source.title(context)} $text"
        val timeSuffix = " @ " + AppUtils.formatDate(timestamp)
        val details = DescriptionBuilder.build(text, timeSuffix, rating)
        return listOf(ResultItem(ResultType.LOTTERY_RESULT, text, timestamp, rating, RatingLevel.DEFAULT, -1, -1,
            details, title ?: text, text, true, true, key))
    }

    /**
     * Every animator shares the single AnimatorCallback in tertiary. Each call also appends one
     * new Entry to primary.
     */
    fun addAnimatorListener(states: IntArray, valueAnimator: ValueAnimator) {
        val entry = Entry()
        valueAnimator.addListener(
            tertiary as AnimatorCallback)
        (primary as ArrayList<Any?>).add(entry)
    }

    /**
     * Synchronized on this. An immediate retry is scheduled only while at least one listener is
     * registered.
     */
    @Synchronized
    fun flushPendingWork() {
        if (!((primary as LinkedHashSet<*>).isEmpty())) {
            (tertiary as RealtimeHttpClient).scheduleRetry(0L)
        }
    }

    /**
     * Any dispatch still pending is run synchronously before the next one is created, so a newer
     * event cannot overtake it. The new dispatch goes to the front of the handler queue, ahead of
     * messages already waiting.
     */
    fun dispatchLifecycleEvent(event: l_2) {
        val pending = tertiary as EventDispatch?
        pending?.run()
        val next = EventDispatch(primary as t_2, event)
        tertiary = next
        (secondary as Handler).postAtFrontOfQueue(next)
    }

    /**
     * Loads the widget's behaviours and size into the shared Measurement, lets measurer fill in
     * the measured values, then copies them back. needsSolverPass is cleared first, so the value
     * returned comes from this call only.
     */
    fun measureWidget(measurer: WidgetMeasurer, widget: LayoutWidget, strategy: Boolean): Boolean {
        val behaviors = widget.dimensionBehaviors
        val measure = secondary as Measurement
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width()
        measure.verticalDimension = widget.height()
        measure.needsSolverPass = false
        measure.strategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchConstraintDefaults
        // Behaviour 3 with a positive dimension ratio and match default 4 is measured as behaviour
        // 1 instead, on each axis separately.
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // In the end a baseline counts only when its distance is positive, whatever
        // measuredHasBaseline said.
        widget.hasBaseline = widget.baselineDistance > 0
        // Cleared so the shared Measurement does not carry strategy into the next call.
        measure.strategy = false
        return measure.needsSolverPass
    }

    /**
     * Both minimums are zero while setWidth and setHeight run, then restored, with a negative
     * minimum stored as 0. The container in tertiary then invalidates its measures.
     */
    fun updateContainerSize(container: WidgetContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (tertiary as WidgetContainer).invalidateMeasures()
    }

    /**
     * Nothing is shown when the result has neither details nor an action. Any earlier dialog is
     * dismissed first, and the new one is kept in tertiary for the next call.
     */
    fun showResultDialog(result: ResultItem, analyticsName: String) {
        val hasDetails = result.hasDetails
        val hasAction = result.hasAction
        if (!hasDetails && !hasAction) {
            return
        }
        val existing = tertiary as AlertDialog?
        existing?.dismiss()
        val builder = MaterialAlertDialogBuilder(primary as BaseActivity)
        builder.setMessage(result.description)
        if (hasAction) {
            builder.setPositiveButton(
                2131886110,
                ResultClickListener(
                    this, analyticsName, result, 0
                )
            )
        }
        // The copy button is always added; the primary button only appears when the result has an
        // action.
        builder.setNegativeButton(
            android.R.string.copy, ResultClickListener(
                this,
                analyticsName,
                result,
                1
            )
        )
        val dialog: Dialog = builder.create()
        dialog.show()
        tertiary = dialog
    }

    /**
     * Returns a request for the current id, spec and tags. It then gives this builder a new UUID
     * and a fresh copy of the spec, so a second call never shares the returned spec object. The
     * tags set is not replaced, so tags added later also appear in requests already returned.
     */
    fun buildWorkRequest(): WorkRequestData {
        val workSpecId = primary as UUID
        val newWorkSpec = secondary as WorkDefinition
        val tagsSet = tertiary as HashSet<Any?>
        val builder = WorkRequestData()
        builder.id = workSpecId
        builder.spec = newWorkSpec
        builder.tags = tagsSet

        // Expedited work may only use network and storage constraints
        val constraints = newWorkSpec.constraints
        // Content URI triggers are only considered on API 24 and above.
        val shouldValidate = (Build.VERSION.SDK_INT >= 24 && constraints.contentUriTriggers.triggers.size > 0) ||
            constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        if ((secondary as WorkDefinition).expedited && shouldValidate) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }

        //Generate New UUID and Clone Spec
        primary = UUID.randomUUID()
        val oldWorkSpec = secondary as WorkDefinition
        val copy = WorkDefinition()
        // These defaults are written first and then overwritten by the old spec's values below.
        copy.state = 1
        copy.input = WorkData.EMPTY
        copy.output = copy.input
        copy.constraints = WorkConstraints.NONE
        copy.backoffPolicy = 1
        copy.backoffDelayDuration = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = 1
        copy.id = oldWorkSpec.id
        copy.workerClassName = oldWorkSpec.workerClassName
        copy.state = oldWorkSpec.state
        copy.inputMergerClassName = oldWorkSpec.inputMergerClassName
        // Input and output become new WorkData objects built from the old ones.
        copy.input = WorkData(oldWorkSpec.input)
        copy.output = WorkData(oldWorkSpec.output)
        copy.initialDelay = oldWorkSpec.initialDelay
        copy.intervalDuration = oldWorkSpec.intervalDuration
        copy.flexDuration = oldWorkSpec.flexDuration
        val oldConstraints = oldWorkSpec.constraints
        val newConstraints = WorkConstraints(0)
        newConstraints.networkType = 1
        newConstraints.contentTriggerUpdateDelay = -1L
        newConstraints.contentTriggerMaxDelay = -1L
        newConstraints.contentUriTriggers = ContentUriTriggerSet()
        newConstraints.requiresCharging = oldConstraints.requiresCharging
        newConstraints.requiresDeviceIdle = oldConstraints.requiresDeviceIdle
        newConstraints.networkType = oldConstraints.networkType
        newConstraints.requiresBatteryNotLow = oldConstraints.requiresBatteryNotLow
        newConstraints.requiresStorageNotLow = oldConstraints.requiresStorageNotLow
        // The trigger set object is shared with the old constraints, not rebuilt.
        newConstraints.contentUriTriggers = oldConstraints.contentUriTriggers
        copy.constraints = newConstraints
        copy.runAttemptCount = oldWorkSpec.runAttemptCount
        copy.backoffPolicy = oldWorkSpec.backoffPolicy
        copy.backoffDelayDuration = oldWorkSpec.backoffDelayDuration
        copy.periodStartTime = oldWorkSpec.periodStartTime
        copy.minimumRetentionDuration = oldWorkSpec.minimumRetentionDuration
        copy.scheduleRequestedAt = oldWorkSpec.scheduleRequestedAt
        copy.expedited = oldWorkSpec.expedited
        copy.outOfQuotaPolicy = oldWorkSpec.outOfQuotaPolicy
        secondary = copy
        // The copy's id is set last so that it matches the new UUID in primary.
        copy.id = (primary as UUID).toString()
        return builder
    }

    /**
     * backendName and priority are required, but the byte payload in secondary may be null. A
     * missing required value throws IllegalStateException.
     */
    fun buildEvent(): EventContext {
        var string = ""
        if (primary as String? == null) {
            string = " backendName"
        }
        if (tertiary as DeliveryPriority? == null) {
            string = String.format("%s priority", *arrayOf(string))
        }
        return if (!string.isEmpty()) {
            throw IllegalStateException(String.format(
                "Missing required properties:%s", *arrayOf(string)))
        } else EventContext(primary as String, secondary as ByteArray?, tertiary as DeliveryPriority)
    }

    /**
     * Without an encoder registered for MetricsPayload, EncodingException is thrown before
     * encoding starts.
     */
    @Throws(IOException::class)
    fun encodeProto(payload: MetricsPayload, stream: ByteArrayOutputStream) {
        val encoders = primary as HashMap<Any?, Any?>
        val dataEncoderContext =
            ProtoWriterContext(stream, encoders, secondary as HashMap<Any?, Any?>, tertiary as FallbackEncoder)
        val encoder = encoders[MetricsPayload::class.java] as TypedEncoder?
        if (encoder == null) {
            throw EncodingException(
                "No encoder for " + MetricsPayload::class.java.toString())
        }
        encoder.encode(payload, dataEncoderContext)
    }

    /**
     * Once recycled, the TypedArray must not be read, so none of the attribute getters here may be
     * called afterwards.
     */
    fun recycleArray() {
        (secondary as TypedArray?)!!.recycle()
    }

    /**
     * Returns null when the attribute is not a resource reference or the context is restricted.
     * The TypedValue in tertiary is created once and reused.
     */
    fun loadTypeface(id: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val obtainAttrId = (secondary as TypedArray?)!!.getResourceId(id, 0)
        val typeface: Typeface? = null
        if (obtainAttrId == 0) {
            return null
        }
        if (tertiary as TypedValue? == null) {
            tertiary = TypedValue()
        }
        val mTypedValue = tertiary as TypedValue?
        return if (!(primary as Context?)!!.isRestricted) FontLoader.loadFont(primary as Context, obtainAttrId, mTypedValue!!, style, fontCallback, true, false) else typeface
    }

    /**
     * The answer is cached in the low two bits of v.c, so the paint is asked only on the first
     * call for a given v. Bit 0x04 is preserved when the cached answer is written.
     */
    fun hasGlyphForRange(text: CharSequence,
        start: Int,
        end: Int,
        v: v_2): Boolean {
        // The low two bits cache the check: 1 = no glyph, 2 = has glyph.
        if ((v.c and 0x03) == 0) {
            val glyphChecker = tertiary as d_2
            val table = v.c()
            val offset = table.offset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val builderHolder = d_2.b
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val builder = builderHolder.get() as StringBuilder
            // The shared builder is cleared first, so text left from an earlier range never leaks
            // into this check.
            builder.setLength(0)
            // end is exclusive.
            for (index in start until end) {
                builder.append(text[index])
            }
            val mEmojiPaint = glyphChecker.a
            val seq = builder.toString()
            val result = mEmojiPaint.hasGlyph(seq)
            val preserved = v.c and 0x04
            v.c = if (result) preserved or 0x02 else preserved or 0x01
        }
        return (v.c and 0x03) == 2
    }

    /**
     * Walks sequence from start to end (end exclusive) through the trie whose root is in
     * secondary. Each emoji found goes to pl.c, and the method returns pl.a(). Scanning stops
     * after maxEmojiCount emojis or once pl.c returns false. start must be a valid index, because
     * the first code point is read before start is compared with end.
     */
    fun processEmojiSequence(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, replaceAll: Boolean, pl: o_2): Any? {
        val pr = p_2((secondary as MetadataStore).root as s_2)
        var currentOffset = start
        var codePoint = Character.codePointAt(sequence, currentOffset)
        var result = true
        var emojiCount = 0
        outer@ while (true) {
            // rangeStart marks where the current candidate began. Each pass of the outer loop
            // starts a new candidate at currentOffset.
            val rangeStart = currentOffset
            while (currentOffset < end && emojiCount < maxEmojiCount && result) {
                val children = pr.c.a
                val node: s_2? = if (children == null) null else children.get(codePoint) as s_2?
                // 1: no emoji here, 2: keep walking the trie, 3: an emoji sequence ended
                val action: Int
                // pr.a is set to 2 only once a child node has been found. Before that, a code
                // point with no child means there is no emoji at rangeStart.
                if (pr.a != 2) {
                    if (node == null) {
                        pr.a()
                        action = 1
                    } else {
                        pr.a = 2
                        pr.c = node
                        pr.f = 1
                        action = 2
                    }
                } else if (node != null) {
                    pr.c = node
                    pr.f++
                    action = 2
                } else if (codePoint == 65038) {
                    pr.a()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = pr.c
                    if (current.b != null) {
                        if (pr.f == 1) {
                            if (!pr.b()) {
                                pr.a()
                                action = 1
                            } else {
                                pr.d = pr.c
                                pr.a()
                                action = 3
                            }
                        } else {
                            pr.d = current
                            pr.a()
                            action = 3
                        }
                    } else {
                        pr.a()
                        action = 1
                    }
                } else {
                    action = 2
                }
                pr.e = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // The code point that ended the match is not consumed; it starts the next
                        // candidate. With replaceAll false, a sequence the paint can already draw
                        // is skipped, not handed to pl.c.
                        if (!replaceAll && hasGlyphForRange(sequence, rangeStart, currentOffset, pr.d.b)) {
                            continue@outer
                        }
                        result = pl.c(sequence, rangeStart, currentOffset, pr.d.b)
                        emojiCount++
                        continue@outer
                    }
                    currentOffset += Character.charCount(codePoint)
                    // The next code point is read only while in range. At end, the inner loop
                    // exits on the offset check.
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(sequence, currentOffset)
                    }
                    continue
                }
                // With no emoji at rangeStart, scanning restarts one code point after rangeStart,
                // not after everything the walk covered. Example: a walk over 3 code points that
                // fails resumes at rangeStart's second code point.
                currentOffset = Character.charCount(Character.codePointAt(sequence, rangeStart)) + rangeStart
                if (currentOffset < end) {
                    codePoint = Character.codePointAt(sequence, currentOffset)
                }
                continue@outer
            }
            // The input ended in the middle of a walk. The pending match is still emitted under
            // the same value, count and glyph rules, and the result of pl.c is not checked because
            // nothing follows.
            if (pr.a == 2 && pr.c.b != null && (pr.f > 1 || pr.b()) && emojiCount < maxEmojiCount && result
                && (replaceAll || !hasGlyphForRange(sequence, rangeStart, currentOffset, pr.c.b))) {
                pl.c(sequence, rangeStart, currentOffset, pr.c.b)
            }
            return pl.a()
        }
    }

    /**
     * n() runs in finally even when insert throws. q() only runs after a successful insert.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdRecord) {
        val __db = primary as WorkDatabase_Impl
        __db.b()
        __db.c()
        try {
            (secondary as InsertAdapter).insert(systemIdInfo)
            __db.q()
        } finally {
            __db.n()
        }
    }

    /**
     * Only the first matching row is read, and no match gives null. A null id binds SQL NULL,
     * which never equals anything, so the result is then null.
     */
    fun querySystemIdInfo(id: String?): SystemIdRecord? {
        val _sql = "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        val _statement = SqlQuery.acquire(1, _sql)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        val __db =
            primary as WorkDatabase_Impl
        __db.b()
        val _cursor = CompatUtils.query(__db, _statement)
        try {
            val _cursorIndexOfWorkSpecId = CompatHelpers.columnIndexOrThrow(_cursor, "work_spec_id")
            val _cursorIndexOfSystemId = CompatHelpers.columnIndexOrThrow(_cursor, "system_id")
            val _result: SystemIdRecord?
            if (_cursor.moveToFirst()) {
                val _tmpWorkSpecId: String
                _tmpWorkSpecId = _cursor.getString(_cursorIndexOfWorkSpecId)
                val _tmpSystemId: Int
                _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId)
                _result = SystemIdRecord(_tmpWorkSpecId, _tmpSystemId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor and the statement are released on every path, including a missing column.
            _cursor.close()
            _statement.release()
        }
    }

    fun deleteSystemIdInfo(id: String?) {
        val __db = primary as WorkDatabase_Impl
        __db.b()
        val statementSource = tertiary as DeleteStatement
        val _stmt =
            statementSource.acquire()
        if (id == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, id)
        }
        __db.c()
        try {
            _stmt.execute()
            __db.q()
        } finally {
            __db.n()
            // The statement goes back to statementSource even when execute throws.
            statementSource.release(_stmt)
        }
    }

//Shared functions
    companion object {
        @JvmField
        var sharedInstance: Holder? = null
        @JvmField
        var cachedInstance: Holder? = null

        /**
         * The returned Holder owns the TypedArray; call recycleArray when done with it.
         */
        @JvmStatic
        fun Context.fromAttributes(set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): Holder {
            val instance = Holder(this@fromAttributes,
                this.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
            return instance
        }

        @JvmStatic
        fun appSetPreferences(context: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences("app_set_id_storage", 0)
        }

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeLastUsedTime(context: Context) {
            val preferences = appSetPreferences(context)
            val currentTimeMillis = System.currentTimeMillis()
            // commit() writes synchronously and reports failure, which is turned into
            // AppSetIdException.
            if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
                val packageName = "${context.packageName}"
                if (packageName.length != 0) {
                    "Failed to store app set ID last used time for App ".plus(packageName)
                }
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryString(url: String, params: HashMap<*, *>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            if (iterator.hasNext()) {
                val first = iterator.next()
                builder.append(first.key as String)
                builder.append("=")
                builder.append(if (first.value != null) URLEncoder.encode(first.value as String, "UTF-8") else "")
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    builder.append("&")
                    builder.append(entry.key as String)
                    builder.append("=")
                    builder.append(if (entry.value != null) URLEncoder.encode(entry.value as String, "UTF-8") else "")
                }
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&$query" else query)
            }
            return "$url?$query"
        }

        /**
         * Removes a whole span of type w_2 in one step instead of one character. Only a collapsed
         * cursor qualifies. Returns true only when a span was deleted.
         */
        @JvmStatic
        fun deleteSpanAtSelection(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            // Only key presses without modifiers.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }

            val start = Selection.getSelectionStart(editable)
            val end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            val spans = editable.getSpans(start, end, w_2::class.java)
            if (spans != null) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Cursor sits on the span's boundary on the deleting side.
                    if (forward && spanStart == start ||
                        !forward && spanEnd == start
                    ) {
                        editable.delete(spanStart, spanEnd)
                        return true
                    }
                    // Cursor is inside the span.
                    if (start > spanStart && start < spanEnd) {
                        editable.delete(spanStart, spanEnd)
                        return true
                    }
                }
            }
            return false
        }
    }


    /**
     * null is rejected here, with the same property name that buildEvent reports as missing.
     */
    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        primary = str
    }
}
