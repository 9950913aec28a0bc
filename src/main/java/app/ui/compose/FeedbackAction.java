/*
 * A no-argument action whose selector picks one of three jobs, with the four Object fields read as
 * different types by each job. Selector 0 checks a feedback text held in state, builds an email
 * subject and body with app and device details, and passes them to IntentUtils.sendEmail,
 * reporting the outcome through the view model. Selector 1 hands a SuspendTask for a history
 * record to uj.b0_2.v with the given coroutine scope. Any other selector navigates to
 * WorkCatalogUiKt.workRoute for a work volume's trimmed id, or logs and shows a toast when that id
 * is blank.
 */
package app.ui.compose;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import app.history.ui.ComicTranslationHistoryViewModel;
import app.home2.AppHomeState;
import app.image.ui.ImageState;
import app.inject.IntentUtils;
import app.inject.ReaderViewModel;
import app.store.NavigationStoreHelper;
import app.tasks.SuspendTask;
import app.ui.compose2.ErrorMessage;
import app.ui.compose2.SuccessMessage;
import app.work.WorkCatalogUiKt;
import app.workdetail.WorkDetailContent2;
import app.workdetail.WorkVolumeDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.fenriria.app.R;
import net.fenriria.app.database.ComicTranslationPageRecord;

public final class FeedbackAction implements Function0 {
    public final int selector;
    public final Object $context;
    public final Object $manualUri;
    public final Object $scope;
    public final Object $selectedProvider;

    /**
     * Parameter names do not match the roles: the first argument goes to $scope, the second to
     * $context, the third to $manualUri and the fourth to $selectedProvider.
     */
    public FeedbackAction(Object cSpinContextProvider, Object prevCtxProvider, Object coordinateMapper, Object gridCellsProvider, int i) {
        this.selector = i;
        this.$scope = cSpinContextProvider;
        this.$context = prevCtxProvider;
        this.$manualUri = coordinateMapper;
        this.$selectedProvider = gridCellsProvider;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object manualUri = this.$manualUri;
        Object selected = this.$selectedProvider;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ReaderViewModel vm = (ReaderViewModel) this.$scope;
                Context ctx = (Context) this.$context;
                // The state's value is read when invoke runs, so the latest text is used, and
                // trimming makes whitespace-only input count as empty.
                String strTrim = StringsKt.trim((CharSequence) (String) ((k1.y0_2) manualUri).getValue()).toString();
                if (strTrim.length() == 0) {
                    String stringRes = ctx.getString(R.string.feedback_empty);
                    Intrinsics.checkNotNullExpressionValue(stringRes, "getString(...)");
                    ReaderViewModel.showMessage(vm, new ErrorMessage(stringRes));
                } else {
                    // The selected state's current value is the first argument of the subject
                    // template, followed by the version name.
                    String message = (String) ((k1.y0_2) selected).getValue();
                    String version = ImageState.versionName();
                    String stringRes2 = ctx.getString(R.string.feedback_email_subject_template, message, version);
                    Intrinsics.checkNotNullExpressionValue(stringRes2, "getString(...)");
                    String versionName = ImageState.versionName();
                    String versionCode = String.valueOf(ImageState.versionCode());
                    String model = Build.MODEL;
                    String release = Build.VERSION.RELEASE;
                    String brand = Build.BRAND;
                    // Body layout: the trimmed text, a blank line, the footer filled with version
                    // name, version code, model, release and brand, then a newline. For example,
                    // text "Crash" yields "Crash", two newlines, the footer and one newline.
                    StringBuilder sb = new StringBuilder();
                    sb.append(strTrim);
                    sb.append("\n\n");
                    String stringRes3 = ctx.getString(R.string.feedback_email_body_footer_template, versionName, versionCode, model, release, brand);
                    sb.append(stringRes3);
                    sb.append("\n");
                    String strSb = sb.toString();
                    String contactEmailUri = ctx.getString(R.string.about_contact_email_uri);
                    Intrinsics.checkNotNullExpressionValue(contactEmailUri, "getString(...)");
                    try {
                        IntentUtils.sendEmail(ctx, contactEmailUri, stringRes2, strSb);
                        String stringRes4 = ctx.getString(R.string.feedback_success_open_email);
                        Intrinsics.checkNotNullExpressionValue(stringRes4, "getString(...)");
                        ReaderViewModel.showMessage(vm, new SuccessMessage(stringRes4));
                    } catch (ActivityNotFoundException unused) {
                        // Reached when sendEmail throws ActivityNotFoundException; the success
                        // message is shown only when sendEmail returns normally.
                        String stringRes5 = ctx.getString(R.string.feedback_error_no_email_app);
                        Intrinsics.checkNotNullExpressionValue(stringRes5, "getString(...)");
                        ReaderViewModel.showMessage(vm, new ErrorMessage(stringRes5));
                    }
                }
                return unit;
            case 1:
                uj.y_2 coroutineScope = (uj.y_2) this.$scope;
                ComicTranslationHistoryViewModel historyViewModel = (ComicTranslationHistoryViewModel) this.$context;
                String key = (String) manualUri;
                ComicTranslationPageRecord pageRecord = (ComicTranslationPageRecord) selected;
                // The third field is the key and the fourth the record; the action does nothing
                // besides this one call.
                uj.b0_2.v(coroutineScope, null, new SuspendTask(historyViewModel, key, pageRecord, null, 8), 3);
                return unit;
            default:
                Context context = (Context) this.$context;
                String failureMessage = (String) manualUri;
                AppHomeState appHomeState = (AppHomeState) selected;
                WorkVolumeDto workVolumeDto = (WorkVolumeDto) this.$scope;
                String id = workVolumeDto.workId;
                // Null and whitespace-only ids both end up as "" (for example "  " trims to ""),
                // so both take the failure branch.
                if (id != null) {
                    id = StringsKt.trim((CharSequence) id).toString();
                }
                if (id == null) {
                    id = "";
                }
                if (id.length() == 0) {
                    String alertMessage = "series volume open failed: missing work id title=" + WorkDetailContent2.titleOf(workVolumeDto);
                    Intrinsics.checkNotNullParameter(alertMessage, "message");
                    Log.w("WorkSeriesWorksScreen", alertMessage);
                    // The toast shows the caller-supplied message from the third field with
                    // duration 0, which is Toast.LENGTH_SHORT; the log line carries the volume
                    // title.
                    Toast.makeText(context, failureMessage, 0).show();
                } else {
                    NavigationStoreHelper.navigate(appHomeState.navController, WorkCatalogUiKt.workRoute(id, null));
                }
                return unit;
        }
    }
}
