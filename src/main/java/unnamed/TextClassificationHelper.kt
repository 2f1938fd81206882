/*
 * Classifies a selected text range with the system TextClassifier on the supplied coroutine
 * context, and keeps the latest result in Compose state. classifyAsync ignores empty text and
 * collapsed ranges, switches context, looks up the classifier once, and hands it to
 * classifyInternal. classifyInternal skips the work when the cached result already has the same
 * text and range, classifies otherwise, and stores the result that buildResult makes. Locales come
 * from localeSource, or from the platform's current primary locale when it is null.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Service that classifies a text selection. */
class TextClassificationHelper(
        private val context: CoroutineContext,
        private val appContext: Context,
        private val preferences: UserPreferences,
        private val localeSource: LocaleSource?,
    ) : TextClassificationApi {
        /**
         * Filled on first use under lock and reused afterwards.
         */
        private var textClassifier: TextClassifier? = null
        /**
         * Guards only reads and writes of cachedResult; classification runs outside it, so two
         * concurrent calls may both classify, and the later write wins.
         */
        private val mutex = Mutex()
        /**
         * Compose state, so readers of it recompose when a new result is stored.
         */
        private var cachedResult by mutableStateOf<ClassificationResult?>(null)
        private val lock = Any()

        suspend fun classifyInternal(
            text: CharSequence,
            range: TextRange,
            textClassifier: TextClassifier,
        ) {
            mutex.withLock {
                cachedResult?.let {
                    // contentEquals compares characters, so a different CharSequence holding the
                    // same text still hits the cache. The return exits classifyInternal and
                    // releases the mutex.
                    if (range == it.range && text.contentEquals(it.text)) return
                }
            }
            // This call runs on whatever context classifyAsync switched to.
            val classification =
                textClassifier.classifyText(
                    TextClassification.Request.Builder(text, range.start, range.end)
                        .setDefaultLocales(buildLocales())
                        .build()
                )
            val result = buildResult(text, range, classification)
            mutex.withLock { cachedResult = result }
        }

        /**
         * The icon list has one slot per action, holding null for skipped actions and for icons
         * that are absent or fail to load.
         */
        fun buildResult(
            text: CharSequence,
            range: TextRange,
            classification: TextClassification,
        ): ClassificationResult {
            // Only the first action and those that ask for it get their icon loaded.
            val icons =
                classification.actions.mapIndexed { index, action ->
                    val actionWithIcon =
                        action.takeIf { index == 0 || it.shouldShowIcon() }
                            ?: return@mapIndexed null
                    actionWithIcon.icon?.loadDrawable(appContext)
                }
            return ClassificationResult(
                text = text,
                range = range,
                classification = classification,
                iconDrawables = icons,
            )
        }

        /**
         * A non-null localeSource is used as is, even when it yields no locales.
         */
        fun buildLocales(): LocaleList {
            return localeSource
                ?.map { it.locale }
                ?.toTypedArray()
                ?.let { LocaleCompat.create(*it) }
                ?: run {
                    LocaleCompat.ensure()
                    LocaleCompat.create(PlatformCompat.PLATFORM.currentLocales().primary().locale)
                }
        }

        suspend fun classifyAsync(text: CharSequence, range: TextRange) {
            // Returns without touching the cache.
            if (text.isEmpty() || range.collapsed) return
            val classify: suspend (TextClassifier) -> Unit = { classifier ->
                classifyInternal(text, range, classifier)
            }
            withContext(context) {
                // The system classifier is looked up once and then reused.
                val classifier =
                    synchronized(lock) {
                        // A plain lock suits this step because the lookup does not suspend.
                        textClassifier
                            ?: (appContext.getSystemService(Context.TEXT_CLASSIFICATION_SERVICE)
                                    as TextClassificationManager)
                                .textClassifier
                                .also { textClassifier = it }
                    }
                classify(classifier)
            }
        }
    }
