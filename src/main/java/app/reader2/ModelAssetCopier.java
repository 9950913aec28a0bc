/*
 * Runs one of two coroutine bodies, chosen by kind. With kind 0 it makes sure each file named in
 * AssetModels.MODEL_FILES exists in waifu2x/models-cunet under the app files directory. Missing
 * files are copied from the assets at the same relative path, and the result is that directory or
 * null. With kind 1 it calls startPrefetch on the view model. create makes a fresh instance with
 * the same kind and view model, and invoke runs that instance's invokeSuspend.
 */
package app.reader2;

import android.content.Context;
import android.util.Log;

import app.waifu2x.AssetModels;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public final class ModelAssetCopier extends aj.i_2 implements ij.e_2 {
    public final int kind;
    public final ReaderViewModel viewModel;

    public ModelAssetCopier(int n, ReaderViewModel reader, yi.c_2 continuation) {
        super(2, continuation);
        this.kind = n;
        this.viewModel = reader;
    }

    @Override
    public final yi.c_2 create(Object value, yi.c_2 continuation) {
        // Any kind other than 0 is rebuilt as kind 1.
        switch (kind) {
            case 0:
                return new ModelAssetCopier(0, viewModel, continuation);
            default:
                return new ModelAssetCopier(1, viewModel, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        uj.y_2 coroutineScope = (uj.y_2) scope;
        yi.c_2 continuation2 = (yi.c_2) continuation;
        switch (kind) {
            case 0:
                return ((ModelAssetCopier) create(coroutineScope, continuation2)).invokeSuspend(ui.q.a);
            // For kind 1 the value from invokeSuspend is dropped and ui.q.a is returned instead.
            default:
                ModelAssetCopier model = (ModelAssetCopier) create(coroutineScope, continuation2);
                ui.q unit = ui.q.a;
                model.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (kind) {
            case 0: {
                zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(value);

                List<String> list = AssetModels.MODEL_FILES;
                ReaderViewModel reader = viewModel;
                Context context = reader.context;

                jj.l_2.e(context, "context");
                File dst = new File(context.getFilesDir(), "waifu2x/models-cunet");
                dst.mkdirs();

                // Copies every missing model from the assets; gives null if any copy fails.
                for (String name : (List<String>) AssetModels.MODEL_FILES) {
                    File f = new File(dst, name);
                    // A file is skipped only when it is a regular file with nonzero length, so a
                    // zero-length file is copied again.
                    boolean exists = f.isFile() && f.length() > 0L;
                    if (exists) continue;

                    Throwable failure;
                    // On the error path both streams pass through c_2.m before the throwable moves
                    // outward. A failure opening the asset, copying or closing either stream ends
                    // in the outer catch and becomes failure.
                    try {
                        InputStream input = context.getAssets().open("waifu2x/models-cunet/" + name);
                        try {
                            FileOutputStream out = new FileOutputStream(f);
                            try {
                                jj.l_2.b(input);
                                com.facebook.imagepipeline.nativecode.b_2.l(input, out);
                            } catch (Throwable th) {
                                com.facebook.imagepipeline.nativecode.c_2.m(out, th);
                                throw th;
                            }
                            out.close();
                        } catch (Throwable th2) {
                            com.facebook.imagepipeline.nativecode.c_2.m(input, th2);
                            throw th2;
                        }
                        input.close();
                        continue;
                    } catch (Throwable th4) {
                        failure = th4;
                    }
                    // The first failure logs this message with its cause, removes the partial file
                    // and stops the loop, so later names are not tried.
                    String msg = "waifu2x models not available (expected assets under waifu2x/models-cunet/" + name + "). Run scripts/fetch_waifu2x_models.sh and rebuild, or switch HD engine to Anime4KCPP in reading settings.";
                    jj.l_2.e(msg, "message");
                    Log.e("Waifu2xModelAssets", msg, failure);
                    // A throwable from the delete is caught and handed to e_2.k rather than
                    // propagating out of this step.
                    try {
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (Throwable th7) {
                        com.bumptech.glide.e_2.k(th7);
                    }
                    dst = null;
                    break;
                }

                // Non-null only when every listed file was already present or was copied; null
                // after any failure.
                return dst;
            }
            default: {
                zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(value);
                viewModel.startPrefetch();
                return ui.q.a;
            }
        }
    }
}
