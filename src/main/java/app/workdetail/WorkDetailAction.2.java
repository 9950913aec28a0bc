/*
 * Function1 that carries two unrelated behaviours and picks one by kind. Kind 0 handles a tab
 * choice for a work's external resource center and lets only members through. Any other kind
 * reacts to a text field receiving new layout coordinates, refreshing its handles, toolbar and
 * input-session layout. The five Object fields are cast to different types in each branch, so the
 * constructor arguments must match the kind they are used with.
 */
package app.workdetail;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;
import app.home2.AppHomeState;
import callbacks.CoordinatesLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationStoreHelper;

public final class WorkDetailAction implements Function1 {
    public final boolean enabled;
    public final Object context;
    public final Object message;
    public final Object onBlocked;
    public final Object tabState;
    public final Object state;
    public final int kind;

    /**
     * For kind 0 the arguments are the work, a Context, the blocked-toast text, an onBlocked
     * callback and the home state. For other kinds they are the text field state, WindowInfo, the
     * selection manager, the current TextFieldValue and the OffsetMapping.
     */
    public WorkDetailAction(Object obj, boolean z, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.state = obj;
        this.enabled = z;
        this.context = obj2;
        this.message = obj3;
        this.onBlocked = obj4;
        this.tabState = obj5;
    }

    @Override
    public final Object invoke(Object tab) {
        switch (this.kind) {
            case 0: {
                WorkDetailDto work = (WorkDetailDto) this.state;
                Context context = (Context) this.context;
                String text = (String) this.message;
                Function0 onBlocked = (Function0) this.onBlocked;
                AppHomeState homeState = (AppHomeState) this.tabState;
                SampleSizing selectedTab = (SampleSizing) tab;
                // The argument must be a non-null SampleSizing. A null tab throws here, before
                // anything is logged or shown.
                Intrinsics.checkNotNullParameter(selectedTab, "tab");
                String workId = work.id;
                // Only members may open the external resource center
                if (!this.enabled) {
                    // The warning records the work id and the tab's toString, so blocked attempts
                    // can be traced in the log.
                    String message = "resource center blocked: non-member workId=" + workId + " tab=" + selectedTab;
                    Intrinsics.checkNotNullParameter(message, "message");
                    Log.w("WorkDetailScreen", message);
                    // Duration 0 is Toast.LENGTH_SHORT. onBlocked runs only after the toast has
                    // been shown.
                    Toast.makeText(context, text, 0).show();
                    onBlocked.invoke();
                } else {
                    NavigationStoreHelper navController = homeState.navController;
                    Intrinsics.checkNotNullParameter(workId, "workId");
                    // The route is work_external_resources/, then the encoded work id, a slash and
                    // the tab's key. Encoding the id keeps characters in it from breaking the
                    // route.
                    NavigationStoreHelper.navigate(navController, "work_external_resources/" + WorkDetailKt.encodeWorkId(workId) + "/" + selectedTab.key);
                }
                return Unit.INSTANCE;
            }
            default: {
                // New layout coordinates of a text field: refresh handles, toolbar and the input session's layout
                LegacyTextFieldState session = (LegacyTextFieldState) this.state;
                MutableState showCursorHandle = session.showCursorHandle;
                WindowInfo windowInfo = (WindowInfo) this.context;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) this.message;
                TextFieldValue value = (TextFieldValue) this.onBlocked;
                OffsetMapping offsetMapping = (OffsetMapping) this.tabState;
                // The coordinates are stored on the state before anything else, so every read
                // below sees the new layout.
                LayoutCoordinates coordinates = session.layoutCoordinates = (LayoutCoordinates) tab;
                TextLayoutResultProxy layoutResult = session.getLayoutResult();
                if (layoutResult != null) {
                    // The layout result's inner coordinates must also be refreshed, because the
                    // input-session update below reads them from there.
                    layoutResult.innerTextFieldCoordinates = coordinates;
                }
                // When enabled is false, only the coordinates are stored. Handles, toolbar and the
                // input session are left as they were.
                if (this.enabled) {
                    if (session.getHandleState() == HandleState.Selection) {
                        // The toolbar is shown only when a floating toolbar was requested and the
                        // window has focus. windowInfo must be a WindowInfoImpl for this cast to
                        // succeed.
                        if ((Boolean) session.showFloatingToolbar.getValue() && (Boolean) ((WindowInfoImpl) windowInfo)._isWindowFocused.getValue()) {
                            manager.showSelectionToolbar();
                        } else {
                            manager.hideSelectionToolbar();
                        }
                        // Each selection handle stays visible only while its end of the selection
                        // lies inside the visible bounds.
                        boolean r = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound(manager, true);
                        session.showSelectionHandleStart.setValue(r);
                        boolean r2 = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound(manager, false);
                        session.showSelectionHandleEnd.setValue(r2);
                        // In selection mode the cursor handle shows only when the selection is
                        // collapsed to a single offset.
                        showCursorHandle.setValue(TextRange.getCollapsedImpl(value.selection));
                    } else if (session.getHandleState() == HandleState.Cursor) {
                        showCursorHandle.setValue(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound(manager, true));
                    }
                    // The focused rectangle is reported on every enabled update, whatever the
                    // handle state.
                    CoreTextFieldKt.notifyFocusedRect(session, value, offsetMapping);
                    TextLayoutResultProxy currentLayout = session.getLayoutResult();
                    if (currentLayout != null) {
                        TextInputSession inputSession = session.inputSession;
                        // The layout is pushed to the platform only while an input session exists,
                        // the field has focus, the inner coordinates are attached and the
                        // decoration box is known. Otherwise the method stops here.
                        if (inputSession != null && session.getHasFocus()) {
                            LayoutCoordinates inner = currentLayout.innerTextFieldCoordinates;
                            if (inner != null && inner.isAttached()) {
                                LayoutCoordinates decorationBox = currentLayout.decorationBoxCoordinates;
                                if (decorationBox != null) {
                                    TextLayoutResult textLayoutResult = currentLayout.value;
                                    CoordinatesLambda transform = new CoordinatesLambda(3, inner);
                                    Rect visibleBounds = SelectionManagerKt.visibleBounds(inner);
                                    // The decoration box is measured in the inner field's own
                                    // coordinate space. The value is passed on, not checked
                                    // further.
                                    Rect boundingBox = inner.localBoundingBoxOf(decorationBox, false);
                                    // Only the session that is still current may report the layout
                                    if (Intrinsics.areEqual((TextInputSession) inputSession.textInputService._currentInputSession.get(), inputSession)) {
                                        inputSession.platformTextInputService.updateTextLayoutResult(value, offsetMapping, textLayoutResult, transform, visibleBounds, boundingBox);
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
