/*
 * Prepares avatar cropping with uCrop: createCropOutput makes a fresh JPEG file under the app
 * cache and returns it with its FileProvider content URI, and uCropIntent turns a picked image URI
 * plus that destination URI into a square crop intent. Call createCropOutput first, since its URI
 * is the destination handed to uCropIntent.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import net.fenriria.app.R;

import ui.CropOutput;

/** 头像裁剪：创建 uCrop 输出文件（JPEG）并构建裁剪 Intent。 */
public final class HubAvatarCropHelper {
  private static final String CACHE_SUBDIR = "hub_avatar";
  public static final HubAvatarCropHelper INSTANCE = new HubAvatarCropHelper();

  private HubAvatarCropHelper() {
  }

  @NonNull
  public CropOutput createCropOutput(@NonNull Context context) {
    // mkdirs just returns false when the folder already exists, which is why its result is
    // ignored.
    File dir = new File(context.getCacheDir(), CACHE_SUBDIR);
    //noinspection ResultOfMethodCallIgnored
    dir.mkdirs();
    // The millisecond timestamp gives calls made at different times different file names.
    File crop = new File(dir, "avatar_crop_" + System.currentTimeMillis() + ".jpg");
    // The authority must match a FileProvider declared for this package, and the file must lie
    // under its configured paths, or getUriForFile throws IllegalArgumentException.
    Uri uri = FileProvider.getUriForFile(
        context,
        context.getPackageName() + ".hubfileprovider",
        crop);
    return new CropOutput(crop, uri);
  }

  @NonNull
  public Intent uCropIntent(@NonNull Context context, @NonNull Uri sourceUri, @NonNull Uri destinationUri) {
    UCrop.Options options = new UCrop.Options();
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    options.setCompressionQuality(92);
    options.setCircleDimmedLayer(true);
    options.setShowCropFrame(true);
    options.setHideBottomControls(false);
    options.setToolbarTitle(context.getString(R.string.hub_avatar_crop_title));
    options.setToolbarColor(context.getColor(R.color.hub_ucrop_toolbar));
    options.setRootViewBackgroundColor(context.getColor(R.color.hub_ucrop_toolbar));
    options.setStatusBarLight(false);
    options.setNavigationBarLight(false);
    options.setActiveControlsWidgetColor(context.getColor(R.color.hub_ucrop_active));
    // The same widget color is applied to the toolbar icons and title below.
    int selectIconUnselected = context.getColor(R.color.hub_ucrop_toolbar_widget);
    options.setToolbarWidgetColor(selectIconUnselected);

    // Locks a 1:1 ratio and caps output at 1024×1024 pixels, so the result is a square avatar no
    // larger than that.
    return UCrop.of(sourceUri, destinationUri)
        .withAspectRatio(1f, 1f)
        .withMaxResultSize(1024, 1024)
        .withOptions(options)
        .getIntent(context)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }
}
