/*
 * Base activity that ties a main-thread coroutine scope to its lifetime and finishes at once when
 * a profile is required but has no date of birth. It calls recreate for values collected from the
 * theme's styleFlow. When edge-to-edge is enabled, onResume applies the current root insets and
 * installs a listener that reruns setupInsets on each later dispatch. setupInsets colors the
 * system bars, reports bar height changes to subclasses and forwards the insets to the view,
 * logging any failure instead of throwing.
 */
package app.restart

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alnevex.myluckyapp.analytics.Analytics
import com.alnevex.myluckyapp.log.format.ComponentLogger
import app.profile.ProfileManager
import com.alnevex.myluckyapp.components.theme.Theme
import app.ui.collectIn
import app.ui.getColorFromAttr
import app.ui.withAlpha
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class EdgeToEdgeActivity : AppCompatActivity(), CoroutineScope {

    /**
     * The CoroutineScope factory adds a Job when the context has none, and onDestroy cancels that
     * Job's children.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    abstract val isEdgeToEdgeEnabled: Boolean

    abstract val screenName: String?

    abstract val requiresProfile: Boolean

    abstract fun onNavigationBarHeightChanged(
        oldHeight: Int,
        newHeight: Int
    )

    @Suppress("EmptyMethod", "RedundantSuppression")
    open fun onStatusBarHeightChanged(
        oldHeight: Int,
        newHeight: Int
    ) {
        // No-op by default
    }

    /**
     * Starts at 0, so the first pass with a nonzero bottom inset is reported as a change from 0.
     */
    private var navigationBarHeight: Int = 0
    private var statusBarHeight: Int = 0

    /**
     * Read on every setupInsets call from onResume or the listener, so a subclass assignment
     * applies on the next insets pass.
     */
    protected var statusBarColor: Int = 0
    private var navigationBarColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentLogger.debug(this, "onCreate")
        super.onCreate(savedInstanceState)

        if (requiresProfile) {
            // The service is looked up by class name, and a null result makes the cast throw.
            val profileManager =
                applicationContext.getSystemService(ProfileManager::class.java.name)
                    as ProfileManager

            if (!profileManager.hasDateOfBirth()) {
                // Returning here skips the theme collection and color setup.
                finish()
                return
            }
        }

        val theme =
            applicationContext.getSystemService(Theme::class.java.name) as Theme

        theme.styleFlow
            .collectIn(this) {
                recreate()
            }

        navigationBarHeight = 0
        statusBarColor = getColorFromAttr(androidx.appcompat.R.attr.colorPrimary)
        navigationBarColor =
            getColorFromAttr(android.R.attr.colorBackground).withAlpha(0.6f)
    }

    override fun onDestroy() {
        // Only children are cancelled; the scope's Job itself stays active.
        coroutineContext[Job]?.cancelChildren()
        super.onDestroy()
    }

    /** The saved-state hook of app/state/StateRestarter kind 1; the activity saves nothing of its own there. */
    fun onSaveState() {
    }

    fun setupInsets(
        view: View?,
        insets: WindowInsetsCompat?,
        statusBarColor: Int,
        navigationBarColor: Int
    ) {
        ComponentLogger.debug(this, "WindowInsets setupInset view=%s, insets=%s", view, insets)
        if (insets == null || view == null) return
        runCatching {
            @Suppress("PrivatePropertyName")
            val TRANSPARENT_COLOR = 0x01000000

            run {
                // Nonzero left or right system-gesture insets count as gesture navigation, which
                // gets TRANSPARENT_COLOR instead of the passed navigation color.
                val isGestureNavigation =
                    insets.getInsets(WindowInsetsCompat.Type.systemGestures()).run { left > 0 || right > 0 }
                window.statusBarColor = statusBarColor
                window.navigationBarColor = if (!isGestureNavigation) navigationBarColor else TRANSPARENT_COLOR
            }

            insets.getInsets(WindowInsetsCompat.Type.systemBars()).run {
                // The subclass sees old and new heights before the field is updated; an unchanged
                // bottom inset skips this block.
                if (navigationBarHeight != bottom) {
                    val previousValue = navigationBarHeight
                    onNavigationBarHeightChanged(navigationBarHeight, bottom)
                    ComponentLogger.debug(
                        this@EdgeToEdgeActivity,
                        "WindowInsets handleNavigationBarHeightChange previousValue=%d, navigationBarHeight=%d",
                        previousValue,
                        bottom
                    )
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        // Below API 35 only the bottom padding is set, to minus twice the height:
                        // a 48 px bar gives -96, and the other sides are reset to 0.
                        view.setPadding(0, 0, 0, -(bottom * 2))
                    }
                    navigationBarHeight = bottom
                }
            }

            // Status bar height is tracked only on API 35 and later, so onStatusBarHeightChanged
            // never runs on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                if (statusBarHeight != statusBarTop) {
                    ComponentLogger.debug(
                        this,
                        "WindowInsets handleStatusBarHeightChanged previousValue=%d, navigationBarHeight=%d",
                        statusBarHeight,
                        statusBarTop
                    )
                    onStatusBarHeightChanged(statusBarHeight, statusBarTop)
                    statusBarHeight = statusBarTop
                }
            }

            // An installed insets listener replaces the view's own handling, so this call still
            // lets the view apply the insets itself.
            view.onApplyWindowInsets(insets.toWindowInsets())
        }.onSuccess {
            if ("".isNotBlank()) {
                ComponentLogger.info(this, "")
            }
        }.onFailure {
            ComponentLogger.error(this, it)
        }
    }

    override fun onResume() {
        super.onResume()

        ComponentLogger.debug(this, "onResume")

        screenName?.let { Analytics.logScreenView(it) }

        if (isEdgeToEdgeEnabled) {
            runCatching {
                window?.let { window ->
                    val decorView = window.decorView
                    // Applies insets already present, since the listener only fires on later
                    // dispatches; null root insets before attachment make setupInsets return
                    // early.
                    setupInsets(decorView, ViewCompat.getRootWindowInsets(decorView), statusBarColor, navigationBarColor)
                    ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener)
                }
            }.onSuccess {
                if ("".isNotBlank()) {
                    ComponentLogger.info(this, "")
                }
            }.onFailure {
                ComponentLogger.error(this, it)
            }
        }
    }

    /**
     * Uses the stored colors at call time and returns the insets unchanged.
     */
    private val insetsListener = OnApplyWindowInsetsListener { view: View, windowInsets: WindowInsetsCompat ->
        setupInsets(view, windowInsets, statusBarColor, navigationBarColor)
        windowInsets
    }
}
