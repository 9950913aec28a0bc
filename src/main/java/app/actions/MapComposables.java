/*
 * Runs a caller's action from composition, either at once or as an effect. ZoomMapContent folds
 * its four arguments into change bits and skips when nothing changed. Otherwise it remembers a
 * coroutine block built around the action. runImmediately then decides whether that block runs
 * through runBlocking on selectDispatcher(true) or goes to launchedEffect keyed on uuid and
 * trigger.
 */
package app.actions;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposerUtils;
import app.compose.EmptyMarker;
import app.compose.RecomposeScope;
import app.context.DownloadDirectory;
import app.context.ExecutionContext;
import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherHandle;
import app.coroutines.Dispatchers;
import app.dispatch.ContextMarker;
import app.function.Function0;
import app.function.Function2;
import app.reflect.PropertyRef;
import app.runtime.LocalPropertyReference;
import app.runtime.Reflection;
import app.state3.AnimationSpecs;
import app.state3.TimedSpec;
import java.util.UUID;

public abstract class MapComposables {
    /**
     * Holds a single LocalPropertyReference named previousHashCode, built in the static block
     * below.
     */
    public static final PropertyRef[] delegatedProperties;
    public static final TimedSpec eventChannel;

    static {
        LocalPropertyReference reference = new LocalPropertyReference(MapComposables.class, "previousHashCode", "<v#0>");
        // getClass() throws NullPointerException if Reflection.factory is null, before the array
        // is stored.
        Reflection.factory.getClass();
        delegatedProperties = new PropertyRef[]{reference};
        eventChannel = AnimationSpecs.tween(500, 0, null, 6);
    }

    public static final void ZoomMapContent(final UUID uuid, final boolean trigger, final boolean runImmediately, final Function0 action, Composer composer, final int flags) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1399308086);
        // Each argument owns a bit slot in flags: uuid 0x6, trigger 0x30, runImmediately 0x180,
        // action 0xc00. A slot the caller left at zero is filled here, with its high bit if the
        // value changed and its low bit if not.
        if ((flags & 6) == 0) {
            i2 = 2 | flags;
            if (composerImpl.changed(uuid)) {
                i2 = 4 | flags;
            }
        } else {
            i2 = flags;
        }
        if ((flags & 0x30) == 0) {
            i2 |= (composerImpl.changedBoolean(trigger) ? 0x20 : 0x10);
        }
        if ((flags & 0x180) == 0) {
            i2 |= (composerImpl.changedBoolean(runImmediately) ? 0x100 : 0x80);
        }
        if ((flags & 0xc00) == 0) {
            i2 |= (composerImpl.changed(action) ? 0x800 : 0x400);
        }
        // Mask 0x493 tests bit 0 plus the low bit of every slot. Example: flags 0 with nothing
        // changed gives 0x2|0x10|0x80|0x400 = 0x492, so the body is skipped whenever the composer
        // allows skipping.
        if ((i2 & 0x493) == 0x492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (runImmediately) {
                // Runs the action synchronously on the selected dispatcher.
                composerImpl.startReplaceGroup(-165226972);
                ExecutionContext context = selectDispatcher(true);
                composerImpl.startReplaceGroup(5004770);
                // Bits 0x1c00 cover the action slot, and 0x800 means action changed; a new
                // SuspendAction replaces the remembered one then, or when nothing was remembered
                // yet.
                boolean invalid = (i2 & 0x1c00) == 2048;
                Object remembered = composerImpl.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new SuspendAction(action, null, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function2 block = (Function2) remembered;
                composerImpl.endGroup(false);
                // Blocks the composing thread until the action finishes; SuspendAction kind 0
                // hands back the action's own return value.
                Function0 result = (Function0) CoroutineBuilders.runBlocking(context, block);
                composerImpl.endGroup(false);
            } else {
                // Runs the action as an effect keyed on uuid and trigger.
                composerImpl.startReplaceGroup(-165144791);
                Boolean bool = trigger;
                composerImpl.startReplaceGroup(5004770);
                boolean invalid = (i2 & 0x1c00) == 2048;
                Object remembered = composerImpl.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new DelayedInvokeLambda(action, null, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function2 block = (Function2) remembered;
                composerImpl.endGroup(false);
                ComposerUtils.launchedEffect(uuid, bool, block, composerImpl);
                composerImpl.endGroup(false);
            }
        }
        // A non-null scope gets an LruCache carrying the same four arguments and flags as its
        // updateBlock.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LruCache(uuid, trigger, runImmediately, action, flags);
        }
    }

    /**
     * The only call here, from ZoomMapContent, passes true. True passes the default dispatcher and
     * ContextMarker.INSTANCE to h_2.A and returns its result; false returns
     * DownloadDirectory.INSTANCE.
     */
    public static final ExecutionContext selectDispatcher(boolean useDispatcher) {
        if (useDispatcher) {
            DispatcherHandle dispatcher = Dispatchers.defaultDispatcher;
            ContextMarker marker = ContextMarker.INSTANCE;
            // getClass() throws NullPointerException if defaultDispatcher is null.
            dispatcher.getClass();
            return com.bumptech.glide.h_2.A(dispatcher, marker);
        }
        return DownloadDirectory.INSTANCE;
    }
}
