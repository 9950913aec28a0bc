/*
 * Dispatches on kind to one of five four-argument bodies. Each body casts its arguments and the
 * single captured object to the types it needs, so pairing a kind with the wrong arguments fails
 * with a ClassCastException. Kind 0 binds values from a column holder and builds a SQLite cursor.
 * Kinds 1 and 2 check the composer's change flags and then either emit content or skip it. Kind 3
 * blocks on a coroutine built from token values, and any other kind resolves a typeface through a
 * cache whose result chain it updates.
 */
package app.ui3

import app.admonitor.AdMonitorDbExecutor
import app.inject.CymeVioSessionPersistCoroutine
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerImpl
import app.coroutines.CoroutineBuilders
import app.coroutines.Dispatchers
import app.coroutines.scheduling.IoScheduler
import app.database.CursorColumns
import app.font.AppViewModelScope
import app.font.FontLoaderImpl
import app.font.FontRequest
import app.font.FontSource
import app.font.FontVariation
import app.font.FontWeight
import app.font.resolver.TypefaceCache
import app.insets.ModifierFactory
import app.insets.PaddingModifiers
import app.modifier.ColorPalette
import app.reader.ComposeScope
import app.reader.share.ServerDao
import app.resources.StringResources
import app.sqlite.CursorFiller
import app.text.TextUnits
import app.translate.stages.Icon2
import app.ui.DialogComponents
import app.ui.compose2.IntCallback
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import com.xiaomi.push.service.b0_2
import net.fenriria.app.R
import net.fenriria.app.FenriRiaApplication

/**
 * Four-argument lambda bodies selected by [kind]: a cursor factory binding query arguments,
 * two lazy-list item contents, a token persistence callback and a typeface resolver.
 */
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val db = p1 as SQLiteDatabase
            val masterQuery = p2 as SQLiteCursorDriver
            val editTable = p3 as String
            val query = p4 as SQLiteQuery
            val filler: CursorFiller = LruCache(query)
            val columns: CursorColumns = (captured as AdMonitorDbExecutor).target as CursorColumns
            // Type codes 1 to 5 select a long, double, string, blob or null binding, and any other
            // code leaves that position unbound. The string and blob arrays must be non-null at
            // every position whose code asks for them, or the !! throws.
            filler.apply {
                // Binding positions start at 1
                for (i in 1 until columns.bindingTypes.size) {
                    when (columns.bindingTypes[i]) {
                        1 -> bindLong(i, columns.longBindings[i])
                        2 -> bindDouble(i, columns.doubleBindings[i])
                        3 -> bindString(i, columns.stringBindings[i]!!)
                        4 -> bindBlob(i, columns.blobBindings[i]!!)
                        5 -> bindNull(i)
                    }
                }
            }
            // The cursor is built from the driver, edit table and query passed in, only after the
            // binding loop has run.
            SQLiteCursor(masterQuery, editTable, query)
        }
        1 -> {
            val content = captured as (ComposeScope, Composer, Int) -> Unit
            val scope = p1 as ComposeScope
            p2 as Int
            val composer = p3 as Composer
            var changed = p4 as Int
            // When neither bit under mask 6 is set, the composer is asked whether scope changed,
            // and 4 or 2 is merged in. For example, 0 with an unchanged scope becomes 2, and 2 and
            // 0x83 gives 2, which is not 130, so parametersChanged is true.
            if ((changed and 6) == 0) {
                changed = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
            }
            val parametersChanged = (changed and 0x83) != 130
            val composerImpl = composer as ComposerImpl
            // The content receives only the bits under mask 0xe. When the composer declines to
            // execute, skipToGroupEnd keeps its group position consistent.
            if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
                content(scope, composer, changed and 0xe)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val chapters = captured as (Int) -> Unit
            val state = p1 as ComposeScope
            val pageIndex = p2 as Int
            val composer = p3 as Composer
            var changed = p4 as Int
            // Same pattern for pageIndex in the 0x30 bits: an index the composer reports as
            // changed adds 32, and an unchanged one adds 16.
            if ((changed and 0x30) == 0) {
                changed = changed or if ((composer as ComposerImpl).changedInt(pageIndex)) 32 else 16
            }
            val parametersChanged = (changed and 0x91) != 144
            val composerImpl = composer as ComposerImpl
            if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
                // The formatted number is one-based, so pageIndex 0 is shown as 1.
                val title = StringResources.getString(R.string.epub_chapter_fallback, arrayOf<Any>(pageIndex + 1), composer)
                val modifier = ModifierFactory.fillMaxWidth(ColorPalette.instance, 1.0f)
                // When the bits under 0x70 equal 32, pageIndex was reported changed, so the click
                // callback is rebuilt. It is also rebuilt when chapters changed or nothing is
                // remembered yet. Otherwise the stored IntCallback is reused across
                // recompositions.
                val invalid = ((changed and 0x70) == 32) or composerImpl.changed(chapters)
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === ComposerEmpty.value) {
                    remembered = IntCallback(chapters, pageIndex, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                DialogComponents.headlineSmall(
                    title,
                    PaddingModifiers.padding(Icon2.clickable(modifier, false, null, remembered as () -> Unit, 15), 0.0f, 10, 1),
                    0L, TextUnits.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131060
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val tokenStore = captured as ServerDao
            val serverId = p1 as Int
            val refreshToken = p2 as String
            val accessToken = p3 as String
            val timestamp = p4 as Long
            FenriRiaApplication.appContext
            Dispatchers.scheduler
            // runBlocking holds the calling thread until the coroutine has completed on the IO
            // scheduler. That coroutine is given the store, server id, both tokens and the
            // timestamp.
            CoroutineBuilders.runBlocking(
                IoScheduler.instance,
                CymeVioSessionPersistCoroutine(tokenStore, serverId, refreshToken, accessToken, timestamp, null)
            )
            Unit
        }
        else -> {
            val cache = captured as TypefaceCache
            val source = p1 as FontSource
            val generation = p2 as FontWeight
            val weight = p3 as FontRequest
            val style = p4 as FontVariation
            // The loader takes the raw values of the request and the variation, not the wrapper
            // objects.
            val result = (cache.fontLoader as FontLoaderImpl).resolve(source, generation, weight.value, style.value)
            val typeface: Typeface
            // An AppViewModelScope result carries the Typeface directly. Any other result is
            // combined with the cache's current resultChain by b0_2, the cache keeps that new
            // value as its chain, and the Typeface is read from its d field.
            if (result !is AppViewModelScope) {
                val value = b0_2(result, cache.resultChain)
                cache.resultChain = value
                typeface = value.d as Typeface
            } else {
                typeface = result.value as Typeface
            }
            typeface
        }
    }
}
