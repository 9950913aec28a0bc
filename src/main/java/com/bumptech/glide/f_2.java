/*
 * Collects unrelated static helpers that share one abstract base. The groups are: index and range
 * checks that build exception messages; creation, starting and interception of suspend blocks;
 * four composable functions for a popup, a list of navigation regions, a pager and a generic
 * layout node; and file, resource, database and Bundle utilities, including a disk block cache
 * opener. The composable functions all follow the same protocol: per-parameter changed bits decide
 * whether the body runs, and remembered slots are read in a fixed order on every pass. Shared
 * static state is small: flag a lets n disable its themed lookup path, and field b caches the icon
 * that p builds.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import bitmaps.PoolStats;
import bitmaps.ReusableBitmapPool;
import bitmaps.SizedBitmapPool;

import app.bookmark2.SwitchLambda;

import builders.GrowableList;

import app.source.BlockCache;

import callbacks.Callback;

import checks.NullChecks;
import checks.TypeChecks;

import closing.AutoCloseHelper;

import collections.EmptyItems;
import collections.ListOps;

import com.facebook.imagepipeline.platform.PreverificationHelper;

import composables.ComposableBlock;

import concurrency.TaskScope;

import continuations.BaseSuspendStep;
import continuations.InterceptableSuspendStep;

import coroutines.ContinuationHandle;
import coroutines.EmptyExecutionContext;
import coroutines.ExecutionContext;

import decoding.BitmapDecoder;

import dragdrop.DropTarget;

import app.widget.UiHelpers;

import fileio.FileUtils;

import app.files.FilenamePrefixFilter;

import functions.BinaryFunction;
import functions.NullaryFunction;
import functions.UnaryFunction;

import gestures.BringIntoViewLocals;
import gestures.BringIntoViewPolicy;
import gestures.IntervalContentLambda;
import gestures.ScrollAxis;

import graphics.Color2;
import graphics.FlatColor;

import app.util.Guard;

import handlers.DragDetectorLambda;

import intrinsicsimpl.ContextualWrapper;
import intrinsicsimpl.CreatedStep;
import intrinsicsimpl.RestrictedCreatedStep;
import intrinsicsimpl.RestrictedWrapper;
import intrinsicsimpl.SuspendMarker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import layout.ContentInsets;
import layout.SizeModifiers;

import lazylayout.IndexedRestartLambda;
import lazylayout.LazyLayouts;
import lazylayout.LazyMeasurePolicy;
import lazylayout.LazySemanticState;

import listsupport.CollectionUtils;

import lookup.ListLookup;

import measure.MeasureRule;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.HorizontalAlign;
import modifiers.ModifierMaterializer;
import modifiers.UiModifier;
import modifiers.VerticalAlign;

import nestedscrolling.NestedScrollModifiers;
import nestedscrolling.ScrollConnection;

import nodes.Coordinator;
import nodes.NodeConstructor;
import nodes.NodeLookup;
import nodes.NodeSetters;
import nodes.UiNodeFactory;

import pager.PageSizing;
import pager.PagerBeyondBoundsState;
import pager.PagerBringIntoView;
import pager.PagerFling;
import pager.PagerMeasurePolicy;
import pager.PagerModel;
import pager.PagerRestartLambda;
import pager.PagerSemanticState;
import pager.PagerStateLambda;

import pagerlambdas.ItemProviderLambda;
import pagerlambdas.PagerSemanticsLambda;

import pointer.PointerModifiers;

import pooling.ObjectPool;

import popup.LayoutRestartLambda;
import popup.PopupContentLambda;
import popup.PopupDisposeLambda;
import popup.PopupHostView;
import popup.PopupIdFactory;
import popup.PopupMeasurePolicy;
import popup.PopupOptions;
import popup.PopupUpdateLambda;
import popup.PopupWindowController;

import popupsupport.PopupRestartLambda;

import preconditions.InputChecks;

import reflect.PropertyHandle;

import refs.BoundPropertyReference;

import runtime.ComposeEffects;
import runtime.CompositionMarkers;
import runtime.CompositionWriter;
import runtime.CompositionWriterImpl;
import runtime.DerivedValue;
import runtime.LocalValuesMap;
import runtime.MutableObservableValue;
import runtime.ObservableValue;
import runtime.ParentComposition;
import runtime.RestartScope;
import runtime.RuntimeSentinel;

import saveable.SaveableState;

import app.translate.stages.Icon2;
import scrolling.OverscrollHandler;

import semantics.SemanticsModifiers;

import snapping.FlingStrategy;
import snapping.SnapAnchor;

import sqlite.SqlCursor;
import sqlite.SqlDatabase;

import theming.ThemeContextWrapper;

import uiplatform.UiLocals;

import units.DirectionMode;
import units.PixelDensity;

import v4.ResourceCache;

import vectors.LineToCommand;
import vectors.MoveToCommand;
import vectors.PathCommands;
import vectors.PathDefaults;
import vectors.RelativeLineCommand;
import vectors.VectorIcon;
import vectors.VectorIconBuilder;

import app.reader.zones.RegionLayout;

/**
 * Abstract base implementing three interfaces, with empty a() and b() overrides. Subclasses must
 * supply i; every other member is a static helper or a constructor.
 */
public abstract class f_2 implements BitmapDecoder, Callback, ListLookup {

   /**
    * Gate for n's first lookup path. It starts true and is cleared once t triggers
    * NoClassDefFoundError; being volatile, the cleared value reaches every thread.
    */
   public static volatile boolean a = true;
   /**
    * Icon cache filled by p; it stays null until the first call.
    */
   public static VectorIcon b;
   public static VectorIcon c;
   public static VectorIcon d;
   public static Boolean e;

   /**
    * On API 26 and up a PreverificationHelper is constructed. memoryCache.getClass() throws
    * NullPointerException for a null memoryCache, so a null is rejected only when arrayPool is a
    * SizedBitmapPool.
    */
   public f_2(ReusableBitmapPool arrayPool, ObjectPool pool, PoolStats memoryCache) {
      if(Build.VERSION.SDK_INT >= 26) {
         new PreverificationHelper();
      }

      if(arrayPool instanceof SizedBitmapPool) {
         memoryCache.getClass();
      }
   }

   // Converts an unsigned 64-bit value to a double.
   public static final double A(long value) {
      // The unsigned shift by 11 leaves a non-negative 53-bit value that a double holds exactly.
      // Multiplying by 2048 restores the scale, and the low 11 bits are added back. For -1L (all
      // bits set) this is (2^53 - 1) * 2048 + 2047, which rounds to about 1.8446744073709552E19,
      // that is 2^64.
      return (double)(value >>> 11) * 2048 + (value & 0x7ffL);
   }

   /**
    * Starts a two-argument suspend block directly with receiver, handing it a wrapper around
    * completion rather than completion itself. RestrictedWrapper is used when completion's context
    * is EmptyExecutionContext.INSTANCE, and ContextualWrapper carrying that context otherwise.
    * checkArity is called with 2 before invoke, and invoke's result is returned unchanged.
    */
   public static Object B(BinaryFunction block, Object receiver, ContinuationHandle completion) {
      NullChecks.checkParameter(block, "<this>");
      ExecutionContext context = completion.getContext();
      BaseSuspendStep wrapper = context == EmptyExecutionContext.INSTANCE ? new RestrictedWrapper(completion) : new ContextualWrapper(completion, context);
      TypeChecks.checkArity(2, block);
      return block.invoke(receiver, wrapper);
   }

   /**
    * Accepts an element index in [0, size). Index 2 with size 3 returns quietly. Index 3 with size
    * 3 throws IndexOutOfBoundsException with the "less than size" template, and index -1 throws
    * with the "must not be negative" template.
    */
   public static void C(int index, int size) {
      if(index >= 0 && index < size) {
         return;
      }

      String message;
      if(index >= 0) {
         // Size is examined only after a non-negative index has failed the range test, and a
         // negative size then throws IllegalArgumentException instead; size -4 gives "negative
         // size: -4". With a negative index the size is never checked.
         if(size < 0) {
            // 15 is the length of the "negative size: " prefix, so the builder is sized for the
            // whole message.
            int capacity = String.valueOf(size).length() + 15;
            String sizeMessage = new StringBuilder(capacity).append("negative size: ").append(size).toString();
            throw new IllegalArgumentException(sizeMessage);
         }

         message = g_2.F("%s (%s) must be less than size (%s)", "index", index, size);
      } else {
         message = g_2.F("%s (%s) must not be negative", "index", index);
      }

      throw new IndexOutOfBoundsException(message);
   }

   /**
    * Accepts a sub-range with 0 <= start <= end <= size, so end may equal size; start 1, end 3,
    * size 3 passes. The reported problem is chosen in order: a start outside [0, size] first via
    * E, then an end outside [0, size], and end < start only when both lie in range.
    */
   public static void D(int start, int end, int size) {
      if(start < 0 || end < start || end > size) {
         // Start 2, end 1, size 5: both lie in [0, 5], so the end-before-start template is used.
         // Start 6, size 5 instead gives E(6, 5, "start index").
         throw new IndexOutOfBoundsException(start >= 0 && start <= size
               ? end >= 0 && end <= size
               ? g_2.F("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
               Integer.valueOf(start)) : E(end, size, "end index") : E(start, size, "start index"));
      }
   }

   /**
    * Returns, rather than throws, the message for a position index that failed a range check;
    * description names which index. Index -2 takes the "must not be negative" template, and index
    * 7 with size 5 the "greater than size" template. A negative size with a non-negative index
    * throws IllegalArgumentException instead of returning.
    */
   public static String E(int index, int size, String description) {
      if(index < 0) {
         return g_2.F("%s (%s) must not be negative", description, index);
      }

      if(size < 0) {
         int capacity = String.valueOf(size).length() + 15;
         String sizeMessage = new StringBuilder(capacity).append("negative size: ").append(size).toString();
         throw new IllegalArgumentException(sizeMessage);
      }

      return g_2.F("%s (%s) must not be greater than size (%s)", description, index, size);
   }

   // Shows the content in a popup window anchored to the current view.
   public static final void d(NullaryFunction onDismiss, PopupOptions properties, ComposableBlock content, CompositionWriter composer, int changed, int defaults) {
      // After bit 0, changed carries three bits per parameter: bits 1-3 for onDismiss, 4-6 for
      // properties, 7-9 for content. Within a group the higher value (4, 32, 256) means changed
      // and the lower (2, 16, 128) unchanged. A group left at 0 is filled by asking the writer.
      CompositionWriterImpl writer = (CompositionWriterImpl)composer;
      writer.startRestartGroup(826668973);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (writer.changedInstance(onDismiss) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Defaults bit 2 marks properties as defaulted. Its group is then forced to 0x30, and
      // PopupOptions(7) replaces it inside the executing branch.
      int optionsDefault = defaults & 2;
      PopupOptions options;
      if(optionsDefault != 0) {
         dirty |= 0x30;
         options = properties;
      } else if((changed & 0x30) == 0) {
         options = properties;
         dirty |= writer.changed(properties) ? 32 : 16;
      } else {
         options = properties;
      }

      int flags = (changed & 0x180) == 0 ? dirty | (writer.changedInstance(content) ? 256 : 128) : dirty;
      boolean always = true;
      // The second argument is false only when every group holds its unchanged bit (2 + 16 + 128 =
      // 146) and bit 0 is clear; only then may the body be skipped.
      if(writer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         if(optionsDefault != 0) {
            options = new PopupOptions(7);
         }

         View view = (View)writer.consume(AndroidCompositionLocals_androidKt.f);
         PixelDensity density = (PixelDensity)writer.consume(UiLocals.DENSITY);
         DirectionMode direction = (DirectionMode)writer.consume(UiLocals.LAYOUT_DIRECTION);
         ParentComposition parent = ComposeEffects.rememberParentComposition(writer);
         MutableObservableValue currentContent = ComposeEffects.rememberUpdated(content, writer);
         Object[] inputs = new Object[0];
         // Remembered slots are read in the same order on every pass: id factory, controller,
         // dispose effect, update effect. Adding or reordering a rememberedValue call would pair
         // stored objects with the wrong slot.
         Object idFactory = writer.rememberedValue();
         RuntimeSentinel empty = CompositionMarkers.EMPTY;
         if(idFactory == empty) {
            idFactory = PopupIdFactory.INSTANCE;
            writer.updateRememberedValue(idFactory);
         }

         // The popup id is saved state, so controllers rebuilt for this call site keep the same
         // UUID.
         UUID popupId = (UUID)SaveableState.rememberSaved(inputs, (NullaryFunction)idFactory, writer);
         int optionFlags = options.flags;
         // A change in the host view, density or option flags rebuilds the controller. The
         // non-short-circuit | makes every changed call run on each pass.
         boolean inputsChanged = writer.changed(view) | writer.changed(density) | writer.changedInt(optionFlags);
         boolean controllerChanged = writer.changed(null) | inputsChanged;
         Object controllerValue = writer.rememberedValue();
         if(controllerChanged || controllerValue == empty) {
            PopupWindowController created = new PopupWindowController(onDismiss, options, view, direction, density, popupId);
            // Content is read through the remembered-updated holder, so a new content lambda
            // reaches an existing popup without rebuilding the controller.
            PopupContentLambda contentLambda = new PopupContentLambda(currentContent, 0);
            ComposableBlock block = new ComposableBlock(contentLambda, -1338939603, true);
            // Parent context, content and composeOnAttach are all set on the host layout before
            // setUpComposition is called.
            PopupHostView layout = created.layout;
            layout.setParentCompositionContext(parent);
            layout.content.setValue(block);
            layout.composeOnAttach = true;
            layout.setUpComposition();
            writer.updateRememberedValue(created);
            controllerValue = created;
         }

         PopupWindowController controller = (PopupWindowController)controllerValue;
         boolean controllerInstanceChanged = writer.changedInstance(controller);
         Object disposeEffect = writer.rememberedValue();
         // The dispose effect is keyed on the controller instance, so each rebuilt controller gets
         // its own PopupDisposeLambda.
         if(controllerInstanceChanged || disposeEffect == empty) {
            disposeEffect = new PopupDisposeLambda(controller, 0);
            writer.updateRememberedValue(disposeEffect);
         }

         ComposeEffects.disposableEffect(controller, (UnaryFunction)disposeEffect, writer);
         // The update lambda is rebuilt when the controller instance differs, when onDismiss bits
         // read 4, when properties bits read 32, or when the layout direction ordinal changes. It
         // is then handed to sideEffect.
         boolean updateNeeded = writer.changedInstance(controller) | (flags & 0xe) == 4 | ((flags & 0x70) != 32 ? false : always) | writer.changedInt(direction.ordinal());
         Object updateEffect = writer.rememberedValue();
         if(updateNeeded || updateEffect == empty) {
            updateEffect = new PopupUpdateLambda(controller, onDismiss, options, direction);
            writer.updateRememberedValue(updateEffect);
         }

         ComposeEffects.sideEffect((NullaryFunction)updateEffect, writer);
      } else {
         writer.skipToGroupEnd();
      }

      // When a scope is returned, the restart lambda captures the arguments so the scope can
      // re-run this function alone; options is captured as resolved, so a defaulted one is the
      // built PopupOptions.
      RestartScope scope = writer.endRestartGroup();
      if(scope != null) {
         scope.restartBlock = new PopupRestartLambda(onDismiss, options, content, changed, defaults);
      }
   }

   /**
    * Rejects a null navigation, then reads its regions and the Context local. It hands a
    * SwitchLambda built from them to Icon2.render, together with the modifier extended by
    * SizeModifiers.FILL.
    */
   public static final void e(UiModifier modifier, RegionLayout navigation, CompositionWriter composer, int changed) {
      NullChecks.checkParameter(navigation, "navigation");
      CompositionWriterImpl writer = (CompositionWriterImpl)composer;
      writer.startRestartGroup(-554255368);
      // Bits 1-3 track modifier and bits 4-6 navigation. 18 (2 + 16) with bit 0 clear is the only
      // skippable case.
      int dirty = (writer.changed(modifier) ? 4 : 2) | changed | (writer.changedInstance(navigation) ? 32 : 16);
      if(writer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         List regions = navigation.getRegions();
         Context context = (Context)writer.consume(AndroidCompositionLocals_androidKt.b);
         UiModifier filled = modifier.then(SizeModifiers.FILL);
         boolean inputsChanged = writer.changedInstance(regions) | writer.changedInstance(context);
         Object itemsBlock = writer.rememberedValue();
         // The lambda is rebuilt only when the regions list or Context instance differs, so
         // Icon2.render otherwise receives the same instance.
         if(inputsChanged || itemsBlock == CompositionMarkers.EMPTY) {
            itemsBlock = new SwitchLambda(regions, context, 7);
            writer.updateRememberedValue(itemsBlock);
         }

         Icon2.render(filled, (UnaryFunction)itemsBlock, writer, 0);
      } else {
         writer.skipToGroupEnd();
      }

      RestartScope scope = writer.endRestartGroup();
      if(scope != null) {
         // Keeps modifier, navigation and the original changed mask so the group can be re-run
         // alone.
         scope.restartBlock = new IndexedRestartLambda(changed, 25, modifier, navigation);
      }
   }

   // Lays out the pages of a pager and wires up its scrolling, semantics and nested scroll support.
   public static final void f(UiModifier modifier, PagerModel state, ContentInsets contentPadding, boolean reverseLayout, ScrollAxis orientation, FlingStrategy flingBehavior, boolean userScrollEnabled, OverscrollHandler overscroll,
         int beyondViewportPageCount, float pageSpacing, PageSizing pageSize, ScrollConnection nestedScrollConnection, VerticalAlign verticalAlignment, SnapAnchor snapPosition, ComposableBlock pageContent, CompositionWriter composer, int changed, int changed1) {
      // Horizontal alignment is fixed to the default, yet it still has its own bits in the second
      // mask and is part of the measure-policy key.
      HorizontalAlign horizontalAlignment = Alignments.DEFAULT_HORIZONTAL;
      CompositionWriterImpl writer = (CompositionWriterImpl)composer;
      writer.startRestartGroup(-572816025);
      int dirty;
      // The first mask packs ten parameters in three-bit groups from bit 1: modifier, state,
      // contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled, overscroll,
      // beyondViewportPageCount, pageSpacing. In each group the higher value (4, 32, 256, ...)
      // means changed and the lower (2, 16, 128, ...) unchanged.
      if((changed & 6) == 0) {
         dirty = changed | (writer.changed(modifier) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= writer.changed(state) ? 32 : 16;
      }

      if((changed & 0x180) == 0) {
         dirty |= writer.changed(contentPadding) ? 256 : 128;
      }

      if((changed & 0xc00) == 0) {
         dirty |= writer.changedBoolean(reverseLayout) ? 2048 : 1024;
      }

      if((changed & 0x6000) == 0) {
         dirty |= writer.changedInt(orientation.ordinal()) ? 16384 : 8192;
      }

      if((changed & 0x30000) == 0) {
         dirty |= writer.changed(flingBehavior) ? 131072 : 65536;
      }

      if((changed & 0x180000) == 0) {
         dirty |= writer.changedBoolean(userScrollEnabled) ? 1048576 : 524288;
      }

      if((changed & 0xc00000) == 0) {
         dirty |= writer.changed(overscroll) ? 8388608 : 4194304;
      }

      if((changed & 0x6000000) == 0) {
         dirty |= writer.changedInt(beyondViewportPageCount) ? 67108864 : 33554432;
      }

      if((changed & 0x30000000) == 0) {
         dirty |= writer.changedFloat(pageSpacing) ? 536870912 : 268435456;
      }

      int dirty1;
      // The second mask continues with pageSize, nestedScrollConnection, a slot compared against
      // null, horizontalAlignment, verticalAlignment, snapPosition and pageContent, ending at bits
      // 19-21.
      if((changed1 & 6) == 0) {
         dirty1 = changed1 | (writer.changed(pageSize) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      if((changed1 & 0x30) == 0) {
         dirty1 |= writer.changedInstance(nestedScrollConnection) ? 32 : 16;
      }

      if((changed1 & 0x180) == 0) {
         dirty1 |= writer.changedInstance(null) ? 256 : 128;
      }

      if((changed1 & 0xc00) == 0) {
         dirty1 |= writer.changed(horizontalAlignment) ? 2048 : 1024;
      }

      if((changed1 & 0x6000) == 0) {
         dirty1 |= writer.changed(verticalAlignment) ? 16384 : 8192;
      }

      if((changed1 & 0x30000) == 0) {
         dirty1 |= writer.changed(snapPosition) ? 131072 : 65536;
      }

      int dirtyAll = (changed1 & 0x180000) == 0 ? dirty1 | (writer.changedInstance(pageContent) ? 1048576 : 524288) : dirty1;
      // 306783378 is 0x12492492, the unchanged bit of all ten groups, and 599186 is 0x92492, the
      // same for seven groups. The body may be skipped only when both masks report every parameter
      // unchanged and bit 0 is clear.
      if(writer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirtyAll) != 599186)) {
         // A negative count such as -1 passes a message ending "you selected -1" to
         // InputChecks.throwIllegalArgument before anything is remembered.
         if(beyondViewportPageCount < 0) {
            InputChecks.throwIllegalArgument("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount);
         }

         // stateBits is 32 exactly when the caller reported state as changed; the page-count
         // lambdas are rebuilt then.
         int stateBits = dirty & 0x70;
         int stateChanged = stateBits == 32 ? 1 : 0;
         Object pageCountValue = writer.rememberedValue();
         RuntimeSentinel empty = CompositionMarkers.EMPTY;
         if(stateChanged != 0 || pageCountValue == empty) {
            pageCountValue = new PagerStateLambda(state, 0);
            writer.updateRememberedValue(pageCountValue);
         }

         NullaryFunction pageCount = (NullaryFunction)pageCountValue;
         int shifted = dirty >> 3;
         int stateFlags = shifted & 0xe;
         int contentFlags = dirtyAll >> 15;
         MutableObservableValue latestContent = ComposeEffects.rememberUpdated(pageContent, writer);
         // Repacks bits for the item-provider key: state moves from bits 4-6 to 1-3 (dirty >> 3),
         // pageContent from 19-21 to 4-6 (>> 15), and the null slot stays at 7-9.
         int providerFlags = stateFlags | contentFlags & 0x70 | dirtyAll & 0x380;
         MutableObservableValue latestKey = ComposeEffects.rememberUpdated(null, writer);
         // In the pattern (v & 0xe ^ 6) > 4 && changed(x) || (v & 6) == 4, the writer is consulted
         // only when v is 0 or has bit 3 set. v = 4 counts as changed without asking, and v = 2 or
         // 6 as unchanged. v = 0 gives 6 > 4, so changed(state) decides.
         boolean providerChanged = ((providerFlags & 0xe ^ 6) > 4 && writer.changed(state) || (providerFlags & 6) == 4) | writer.changed(latestContent) | writer.changed(latestKey) | writer.changed(pageCount);
         Object providerValue = writer.rememberedValue();
         if(providerChanged || providerValue == empty) {
            Class<ObservableValue> valueType = ObservableValue.class;
            RuntimeSentinel policy = RuntimeSentinel.EQUALITY_POLICY;
            // Both derived values get RuntimeSentinel.EQUALITY_POLICY. The remembered
            // BoundPropertyReference wraps the provider's value getter, so measure and semantics
            // code read the current provider through one object.
            DerivedValue intervalContent = ComposeEffects.derivedOf(new IntervalContentLambda(latestContent, latestKey, pageCount, 16), policy);
            DerivedValue itemProvider = ComposeEffects.derivedOf(new ItemProviderLambda(intervalContent, state, 29), policy);
            providerValue = new BoundPropertyReference(0, 5, valueType, itemProvider, "value", "getValue()Ljava/lang/Object;");
            writer.updateRememberedValue(providerValue);
         }

         PropertyHandle itemProviderProperty = (PropertyHandle)providerValue;
         Object scopeValue = writer.rememberedValue();
         // The task scope is created once, with the empty context, and kept for this call site. It
         // is also part of the measure-policy key.
         if(scopeValue == empty) {
            scopeValue = ComposeEffects.createScope(EmptyExecutionContext.INSTANCE, writer);
            writer.updateRememberedValue(scopeValue);
         }

         TaskScope coroutineScope = (TaskScope)scopeValue;
         int stateChangedAgain = stateBits == 32 ? 1 : 0;
         Object stateCountValue = writer.rememberedValue();
         if(stateChangedAgain != 0 || stateCountValue == empty) {
            stateCountValue = new PagerStateLambda(state, 1);
            writer.updateRememberedValue(stateCountValue);
         }

         NullaryFunction stateCount = (NullaryFunction)stateCountValue;
         int shiftedNine = dirty >> 9;
         int shiftedFifteen = dirtyAll << 15;
         // Lines bits up for the measure-policy key. beyondViewportPageCount 0xe000000 >> 9 lands
         // on 0x70000, pageSpacing 0x70000000 >> 9 on 0x380000, pageSize 0xe << 21 on 0x1c00000,
         // horizontalAlignment 0x1c00 << 15 on 0xe000000, and verticalAlignment 0xe000 << 15 on
         // 0x70000000. State through orientation keep their places via & 0xfff0.
         int policyFlags = dirty & 0xfff0 | shiftedNine & 0x70000 | shiftedNine & 0x380000 | dirtyAll << 21 & 0x1c00000 | shiftedFifteen & 0xe000000
               | shiftedFifteen & 0x70000000;
         boolean stateDiff = (policyFlags & 0x70 ^ 0x30) > 32 && writer.changed(state) || (policyFlags & 0x30) == 32;
         // Each input the policy captures is tested, joined with non-short-circuit | so every
         // comparison runs. snapPosition uses contentFlags, where bits 16-18 of the second mask
         // shifted right by 15 sit at 1-3.
         boolean inputsDiff = ((policyFlags & 0x380 ^ 0x180) > 256 && writer.changed(contentPadding) || (policyFlags & 0x180) == 256) | stateDiff
               | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && writer.changedBoolean(reverseLayout) || (policyFlags & 0xc00) == 2048)
               | ((0xe000 & policyFlags ^ 0x6000) > 16384 && writer.changedInt(orientation.ordinal()) || (policyFlags & 0x6000) == 16384)
               | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864 && writer.changed(horizontalAlignment) || (policyFlags & 0x6000000) == 67108864)
               | ((policyFlags & 0x70000000 ^ 0x30000000) > 536870912 && writer.changed(verticalAlignment) || (policyFlags & 0x30000000) == 536870912)
               | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && writer.changedFloat(pageSpacing) || (policyFlags & 0x180000) == 1048576)
               | ((policyFlags & 0x1c00000 ^ 0xc00000) > 8388608 && writer.changed(pageSize) || (policyFlags & 0xc00000) == 8388608)
               | ((contentFlags & 0xe ^ 6) > 4 && writer.changed(snapPosition) || (contentFlags & 6) == 4) | writer.changed(stateCount);
         boolean policyChanged = ((policyFlags & 0x70000 ^ 0x30000) > 131072 && writer.changedInt(beyondViewportPageCount) || (policyFlags & 0x30000) == 131072) | inputsDiff | writer.changed(coroutineScope);
         Object policyValue = writer.rememberedValue();
         if(policyChanged || policyValue == empty) {
            // Rebuilt when any captured input or the scope changes. It holds the state, layout
            // parameters, item provider, page-count lambda and scope.
            policyValue = new PagerMeasurePolicy(state, orientation, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderProperty, stateCount, verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope);
            writer.updateRememberedValue(policyValue);
         }

         LazyMeasurePolicy measurePolicy = (LazyMeasurePolicy)policyValue;
         ScrollAxis vertical = ScrollAxis.Vertical;
         boolean isVertical;
         if(orientation == vertical) {
            isVertical = true;
         } else {
            isVertical = false;
         }

         // Semantics state is keyed on state and on whether orientation is vertical.
         boolean semanticChanged = ((stateFlags ^ 6) > 4 && writer.changed(state) || (shifted & 6) == 4) | writer.changedBoolean(isVertical);
         Object semanticValue = writer.rememberedValue();
         if(semanticChanged || semanticValue == empty) {
            semanticValue = new PagerSemanticState(state, isVertical);
            writer.updateRememberedValue(semanticValue);
         }

         LazySemanticState semanticState = (LazySemanticState)semanticValue;
         // The fling wrapper is rebuilt when flingBehavior's bits read 131072 or state's read 32.
         int flingChanged = ((dirty & 0x70000) == 131072 ? 1 : 0) | (stateBits == 32 ? 1 : 0);
         Object flingValue = writer.rememberedValue();
         if(flingChanged != 0 || flingValue == empty) {
            flingValue = new PagerFling(flingBehavior, state);
            writer.updateRememberedValue(flingValue);
         }

         PagerFling pagerFling = (PagerFling)flingValue;
         BringIntoViewPolicy bringIntoViewSpec = (BringIntoViewPolicy)writer.consume(BringIntoViewLocals.POLICY);
         DirectionMode direction = (DirectionMode)writer.consume(UiLocals.LAYOUT_DIRECTION);
         // This replace group holds the bring-into-view slot, keyed on state, the policy local and
         // the layout direction ordinal.
         writer.startReplaceGroup(-853904960);
         boolean bringChanged = stateBits == 32 | writer.changed(bringIntoViewSpec) | writer.changedInt(direction.ordinal());
         Object bringValue = writer.rememberedValue();
         if(bringChanged || bringValue == empty) {
            bringValue = new PagerBringIntoView(state, bringIntoViewSpec, direction);
            writer.updateRememberedValue(bringValue);
         }

         PagerBringIntoView pagerBringIntoView = (PagerBringIntoView)bringValue;
         writer.end(false);
         EmptyModifier base = EmptyModifier.INSTANCE;
         UiModifier beyondBoundsModifier;
         // The two branches open different replace groups, and the disabled branch still opens and
         // ends an empty one, so each branch keeps its own slots. Beyond-bounds state is
         // remembered only while user scrolling is enabled.
         if(userScrollEnabled) {
            writer.startReplaceGroup(-853484445);
            // Places state bits at 1-3 and beyondViewportPageCount bits (25-27, shifted right by
            // 21) at 4-6.
            int beyondFlags = stateFlags | dirty >> 21 & 0x70;
            int beyondChanged = ((beyondFlags & 0xe ^ 6) > 4 && writer.changed(state) || (beyondFlags & 6) == 4 ? 1 : 0)
                  | ((beyondFlags & 0x70 ^ 0x30) > 32 && writer.changedInt(beyondViewportPageCount) || (beyondFlags & 0x30) == 32 ? 1 : 0);
            Object beyondValue = writer.rememberedValue();
            if(beyondChanged != 0 || beyondValue == empty) {
               beyondValue = new PagerBeyondBoundsState(state, beyondViewportPageCount);
               writer.updateRememberedValue(beyondValue);
            }

            beyondBoundsModifier = LazyLayouts.beyondBounds((PagerBeyondBoundsState)beyondValue, state.beyondBoundsInfo, reverseLayout, orientation);
            writer.end(false);
         } else {
            writer.startReplaceGroup(-853054661);
            writer.end(false);
            beyondBoundsModifier = base;
         }

         // The modifier chain runs: caller's modifier, state's remeasurement and await-layout
         // modifiers, lazy semantics, pager semantics when scrolling is enabled, beyond-bounds,
         // Icon2.withOverscroll with fling and bring-into-view, pointer input with a drag
         // detector, then nested scroll. LazyLayouts.layout receives this chain plus the prefetch
         // state and the measure policy.
         UiModifier semanticsModifier = LazyLayouts.semantics(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProviderProperty, semanticState, orientation, userScrollEnabled, reverseLayout);
         LazyLayouts.layout(itemProviderProperty,
               NestedScrollModifiers.nestedScroll(Icon2.withOverscroll((userScrollEnabled ? semanticsModifier.then(SemanticsModifiers.semantics(base, false, new PagerSemanticsLambda(2, state, coroutineScope, orientation == vertical))) : semanticsModifier.then(base))
               .then(beyondBoundsModifier), state, orientation, overscroll, userScrollEnabled, reverseLayout, pagerFling, state.interactionSource, pagerBringIntoView).then(PointerModifiers.pointerInput(base, state, new DragDetectorLambda(1, state))), nestedScrollConnection,
               null), state.prefetchState, measurePolicy, writer, 0);
      } else {
         writer.skipToGroupEnd();
      }

      RestartScope scope = writer.endRestartGroup();
      if(scope != null) {
         // Captures every parameter and both masks so the scope can re-run this function.
         scope.restartBlock = new PagerRestartLambda(modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled, overscroll, beyondViewportPageCount, pageSpacing, pageSize, nestedScrollConnection, verticalAlignment, snapPosition, pageContent, changed, changed1);
      }
   }

   // Emits a layout node that hosts the given content.
   public static final void g(UiModifier modifier, BinaryFunction content, CompositionWriter composer, int changed) {
      // Bits 1-3 track modifier and bits 4-6 content. 18 (2 + 16) with bit 0 clear is the
      // skippable case.
      CompositionWriterImpl writer = (CompositionWriterImpl)composer;
      writer.startRestartGroup(1090521195);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (writer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= writer.changedInstance(content) ? 32 : 16;
      }

      if(writer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // The measure policy is PopupMeasurePolicy.INSTANCE, stored on first composition and
         // reused afterwards.
         Object policyValue = writer.rememberedValue();
         if(policyValue == CompositionMarkers.EMPTY) {
            policyValue = PopupMeasurePolicy.INSTANCE;
            writer.updateRememberedValue(policyValue);
         }

         MeasureRule measurePolicy = (MeasureRule)policyValue;
         // Folds the 64-bit compound key to an int for SET_KEY_HASH.
         int keyHash = Long.hashCode(writer.compoundKeyHash);
         LocalValuesMap locals = writer.currentLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize(modifier, writer);
         UiNodeFactory.COMPANION.getClass();
         NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
         // Forwards content's own changed bits. With content reported changed, dirty >> 3 & 0xe is
         // 4, which shifts to 256; masking and or-ing 6 gives 262, and 262 >> 6 & 0xe hands 4 to
         // content. Modifier bits and 0x180 are masked away.
         int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
         // A node is created only while inserting; on recomposition the existing node is reused,
         // and the setters below act on whichever node is current.
         writer.startReusableNode();
         if(writer.inserting) {
            writer.createNode(constructor);
         } else {
            writer.useNode();
         }

         // Values go in the order measure policy, locals, key hash, init check, modifier, then
         // content. end(true) pairs with startReusableNode.
         ComposeEffects.update(NodeSetters.SET_MEASURE_POLICY, measurePolicy, writer);
         ComposeEffects.update(NodeSetters.SET_LOCALS, locals, writer);
         Integer hash = keyHash;
         ComposeEffects.update(NodeSetters.SET_KEY_HASH, hash, writer);
         ComposeEffects.initNode(writer, NodeSetters.VERIFY_NODE);
         ComposeEffects.update(NodeSetters.SET_MODIFIER, materialized, writer);
         content.invoke(writer, contentChanged >> 6 & 0xe);
         writer.end(true);
      } else {
         writer.skipToGroupEnd();
      }

      RestartScope scope = writer.endRestartGroup();
      if(scope != null) {
         scope.restartBlock = new LayoutRestartLambda(modifier, content, changed);
      }
   }

   // Returns whether the position lies inside the target's bounds in root coordinates.
   public static final boolean h(DropTarget target, long position) {
      // Both the node and the tail of its outer coordinator must be attached, otherwise the result
      // is false.
      if(target.node.attached) {
         Coordinator coordinator = NodeLookup.requireLayoutNode(target).nodeChain.outerCoordinator;
         if(coordinator.tail.attached) {
            // Maps the local origin to root coordinates. Origin and position pack float bits, with
            // x in the high 32 bits and y in the low.
            long origin = coordinator.toRoot(0L);
            float left = Float.intBitsToFloat((int)(origin >> 32));
            float top = Float.intBitsToFloat((int)(origin & 0xffffffffL));
            // Size packs integer width (high) and height (low), and both edges count as inside.
            // For origin (10, 20) and size 100 x 50, position (60, 40) is inside, while (111, 40)
            // is outside since 111 > 110.
            long size = target.size;
            float bottom = (int)(size & 0xffffffffL) + top;
            float x = Float.intBitsToFloat((int)(position >> 32));
            if(left <= x && x <= (int)(size >> 32) + left) {
               float y = Float.intBitsToFloat((int)(position & 0xffffffffL));
               if(top <= y && y <= bottom) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Creates an unstarted continuation for a two-argument suspend block. A BaseSuspendStep builds
    * it through its own create. Other blocks are wrapped in RestrictedCreatedStep for
    * EmptyExecutionContext.INSTANCE, or in CreatedStep carrying completion's context.
    */
   public static ContinuationHandle j(BinaryFunction block, ContinuationHandle receiver, ContinuationHandle completion) {
      NullChecks.checkParameter(block, "<this>");
      if(block instanceof BaseSuspendStep) {
         return ((BaseSuspendStep)block).create(receiver, completion);
      }

      ExecutionContext context = completion.getContext();
      if(context == EmptyExecutionContext.INSTANCE) {
         return new RestrictedCreatedStep(block, completion, receiver);
      }

      return new CreatedStep(completion, context, block, receiver);
   }

   /**
    * Keeps the entries that are at least from, in their original order. From 3 with [1, 3, 5]
    * gives [3, 5], and from -2 is clamped to 0, keeping every non-negative entry. An empty input
    * returns EmptyItems.INSTANCE, and a non-Number entry throws ClassCastException.
    */
   public static List k(int from, List pendingArrayIndices) {
      NullChecks.checkParameter(pendingArrayIndices, "pendingArrayIndices");
      if(pendingArrayIndices.isEmpty()) {
         return EmptyItems.INSTANCE;
      }

      if(from < 0) {
         from = 0;
      }

      ArrayList list = new ArrayList<>();
      Iterator iterator = pendingArrayIndices.iterator();
      while(iterator.hasNext()) {
         Object index = iterator.next();
         if(((Number)index).intValue() >= from) {
            list.add(index);
         }
      }

      return ListOps.copyToList(list);
   }

   // Lists the sibling files whose names start with this file's name without extension, sorted.
   public static File[] l(File file) {
      // The prefix is the name up to its last dot: "clip.part.mp4" gives "clip.part", and a name
      // with no dot is used whole.
      String name = file.getName();
      int lastIndexOf = name.lastIndexOf(".");
      String prefix = lastIndexOf != -1 ? name.substring(0, lastIndexOf) : name;
      // A file with no parent path makes getParentFile() return null, which throws
      // NullPointerException here. listFiles returns null when the parent cannot be listed, and
      // that case yields an empty array.
      File[] files = file.getParentFile().listFiles(new FilenamePrefixFilter(prefix));
      if(files == null) {
         return new File[0];
      }

      // Sorted by File's natural order, which compares pathnames lexicographically.
      Arrays.sort(files);
      return files;
   }

   public static void m() {
      SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
   }

   /**
    * Loads the drawable through t while flag a is set. Otherwise it uses Resources.getDrawable
    * with theme, or with resourceContext's own theme when theme is null.
    */
   public static Drawable n(Context context, Context resourceContext, int id, Resources.Theme theme) {
      try {
         if(a) {
            return t(resourceContext, id, theme);
         }
      } catch (NoClassDefFoundError error) {
         // Clears the static flag so every later call skips t, then falls through to the resources
         // lookup.
         a = false;
      } catch (IllegalStateException error) {
         // Rethrown when both contexts share a package name. For another package the drawable
         // comes from resourceContext.getDrawable, without the theme argument.
         if(context.getPackageName().equals(resourceContext.getPackageName())) {
            throw error;
         }

         return resourceContext.getDrawable(id);
      } catch (Resources.NotFoundException error) {
         // Falls back to the plain resources lookup below.
      }

      Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
      Resources resources = resourceContext.getResources();
      ThreadLocal typedValues = ResourceCache.TYPED_VALUES;
      return resources.getDrawable(id, resolvedTheme);
   }

   /**
    * Calls Guard.dispatch, then reads one system property through android.os.SystemProperties.get
    * by reflection. Any Exception from that lookup is swallowed.
    */
   public static void o() {
      Guard.dispatch(new Object[0], null, true, 262).getClass();
      try {
         Guard.dispatch(new Object[]{"hw_sc.build.platform.version"}, null, true, 256).getClass();
         String version = (String)Class.forName("android.os.SystemProperties").getMethod("get", String.class)
               .invoke(null, "hw_sc.build.platform.version");
      } catch (Exception ignored) {
      }
   }

   /**
    * Builds the 24 x 24 auto-mirrored arrow icon once and caches it in b, and later calls return
    * the cached instance. The path is one move, three absolute lines, three relative lines and a
    * close, filled solid black.
    */
   public static final VectorIcon p() {
      VectorIcon cached = f_2.b;
      if(cached != null) {
         return cached;
      }

      VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
      int fillType = PathDefaults.DEFAULT_FILL;
      FlatColor fill = new FlatColor(Color2.BLACK);
      ArrayList list = new ArrayList<>(32);
      list.add(new MoveToCommand(8.59F, 16.59F));
      list.add(new LineToCommand(13.17F, 12.0F));
      list.add(new LineToCommand(8.59F, 7.41F));
      list.add(new LineToCommand(10.0F, 6.0F));
      list.add(new RelativeLineCommand(6.0F, 6.0F));
      list.add(new RelativeLineCommand(-6.0F, 6.0F));
      list.add(new RelativeLineCommand(-1.41F, -1.41F));
      list.add(PathCommands.CLOSE);
      VectorIconBuilder.addPath(builder, list, fill);
      return f_2.b = builder.build();
   }

   // Returns the number of rows changed by the last statement on the connection.
   public static final int q(SqlDatabase connection) {
      NullChecks.checkParameter(connection, "connection");
      // The statement reaches closeFinally on both paths: with the caught error before that error
      // is rethrown, or with null after a successful read. The long count is narrowed to int on
      // return.
      SqlCursor statement = connection.prepare("SELECT changes()");
      long changes;
      try {
         statement.step();
         changes = statement.getLong(0);
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            AutoCloseHelper.closeFinally(statement, error);
         }
      }

      AutoCloseHelper.closeFinally(statement, null);
      return (int)changes;
   }

   /**
    * Returns intercepted() when continuation is an InterceptableSuspendStep and that call gives
    * non-null. Any other continuation, or a null result, returns the argument itself.
    */
   public static ContinuationHandle r(ContinuationHandle continuation) {
      NullChecks.checkParameter(continuation, "<this>");
      InterceptableSuspendStep step;
      if(continuation instanceof InterceptableSuspendStep) {
         step = (InterceptableSuspendStep)continuation;
      } else {
         step = null;
      }

      if(step != null) {
         ContinuationHandle<Object> intercepted = step.intercepted();
         if(intercepted != null) {
            return intercepted;
         }
      }

      return continuation;
   }

   /**
    * Reports whether the named class loads in this runtime; ClassNotFoundException or any other
    * Exception gives false.
    */
   public static boolean s() {
      Guard.dispatch(new Object[0], null, true, 261).getClass();
      try {
         Class.forName("ohos.utils.system.SystemCapability");
         return true;
      } catch (Exception ignored) {
         return false;
      }
   }

   public static Drawable t(Context context, int id, Resources.Theme theme) {
      // With a theme, the context is wrapped so the lookup uses that theme and its resources'
      // configuration. Without one, context is used as it is.
      if(theme != null) {
         ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
         wrapper.theme = theme;
         wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
         context = wrapper;
      }

      return UiHelpers.getIconDrawable(context, id);
   }

   // Opens the block cache in the directory, clearing it when the stored metadata does not match.
   public static BlockCache u(File directory, long maxSize) {
      try {
         // A size of zero or less returns null before the directory is touched.
         if(maxSize <= 0L) {
            return null;
         }

         // Block size is fixed at 131072 bytes and stored in the metadata, so it is part of the
         // match check.
         long blockSize = 131072;
         directory.mkdirs();
         File meta = new File(directory, "meta.bin");
         boolean valid = false;
         // Metadata is one int and three longs, 28 bytes. Files under 24 bytes count as invalid
         // without being opened, and a shorter read fails with an IOException that also counts as
         // invalid.
         if(meta.isFile() && meta.length() >= 24L) {
            try {
               DataInputStream stream = new DataInputStream(new FileInputStream(meta));
               boolean matches;
               try {
                  int magic = stream.readInt();
                  long version = stream.readLong();
                  long storedMaxSize = stream.readLong();
                  long storedBlockSize = stream.readLong();
                  // The existing cache is kept only when magic, version 1, the requested maxSize
                  // and the block size all match. Reopening with a different maxSize clears it.
                  matches = magic == 1346521905 && version == 1L && storedMaxSize == maxSize && storedBlockSize == blockSize;
               } catch (Throwable error) {
                  // On a read failure the stream and error go to c_2.m, then the error is rethrown
                  // to the IOException handler or out of the method.
                  com.facebook.imagepipeline.nativecode.c_2.m(stream, error);
                  throw error;
               }

               stream.close();
               valid = matches;
            } catch (IOException error) {
               valid = false;
            }
         }

         // Every child, file or directory, is deleted before the new meta.bin is written, since
         // writing it first would delete it along with the old contents. A "d" subdirectory is
         // recreated, and the fields are written in the order they are read above.
         if(!valid) {
            File[] files = directory.listFiles();
            if(files != null) {
               int length = files.length;
               for(int i = 0; i < length; i++) {
                  File child = files[i];
                  if(child.isDirectory()) {
                     FileUtils.deleteRecursively(child);
                  } else {
                     child.delete();
                  }
               }
            }

            new File(directory, "d").mkdirs();
            FileOutputStream stream = new FileOutputStream(new File(directory, "meta.bin"));
            try {
               DataOutputStream output = new DataOutputStream(stream);
               output.writeInt(1346521905);
               output.writeLong(1L);
               output.writeLong(maxSize);
               output.writeLong(blockSize);
               output.flush();
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  com.facebook.imagepipeline.nativecode.c_2.m(stream, error);
               }
            }

            stream.close();
         }

         return new BlockCache(directory, maxSize, blockSize);
      } catch (Throwable thrown) {
         // Any Throwable, checked IOException included, is rethrown unchanged through sneakyThrow,
         // though the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   public static final void v(Bundle bundle, String key) {
      NullChecks.checkParameter(key, "key");
      // Stores a null string under key.
      bundle.putString(key, null);
   }

   public static final void w(Bundle bundle, String key, Bundle value) {
      NullChecks.checkParameter(key, "key");
      NullChecks.checkParameter(value, "value");
      bundle.putBundle(key, value);
   }

   /**
    * Takes key first and the bundle second; both key and value are null-checked before the put.
    */
   public static final void x(String key, Bundle bundle, String value) {
      NullChecks.checkParameter(key, "key");
      NullChecks.checkParameter(value, "value");
      bundle.putString(key, value);
   }

   public static final void y(Bundle bundle, String key, List list) {
      // An ArrayList is passed on without a copy and any other list is copied first; a null list
      // throws NullPointerException in the copy.
      bundle.putStringArrayList(key, list instanceof ArrayList ? (ArrayList)list : new ArrayList<>(list));
   }

   // Splits the list at the given index into at most two parts.
   public static List z(int index, List list) {
      // An empty list gives EmptyItems.INSTANCE. Integer.MAX_VALUE returns
      // CollectionUtils.singleList(list) without calling g_2.e.
      if(list.isEmpty()) {
         return EmptyItems.INSTANCE;
      }

      if(index == Integer.MAX_VALUE) {
         return CollectionUtils.singleList(list);
      }

      // A positive split adds a leading part of split elements, and a split below the size adds a
      // trailing part. For [a, b, c, d] with split 2 the result is [[a, b], [c, d]], while split 0
      // yields only [[a, b, c, d]].
      int split = g_2.e(index, 0, list.size());
      GrowableList parts = CollectionUtils.newBuilder();
      if(split > 0) {
         parts.add(ListOps.takeFirst(list, split));
      }

      if(split < list.size()) {
         parts.add(ListOps.dropFirst(split, list));
      }

      return CollectionUtils.build(parts);
   }

   @Override
   public void a() {
   }

   @Override
   public void b() {
   }

   public abstract List i(String key, List values);

   public f_2() {
   }

   /**
    * Erasure makes the cast to T unchecked, so any Throwable is thrown without a throws clause.
    * The RuntimeException return type only lets callers write throw sneakyThrow(...), and the
    * method never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
