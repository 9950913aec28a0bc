/*
 * A coroutine body that upscales a bitmap with one of two native engines chosen by $model.
 * WAIFU2X_NCNN passes the bitmap, the absolute path of $file and the scale to Waifu2xNcnnNative.
 * ANIME4KCPP passes only the bitmap and the scale to Anime4kNative. Any other model throws. invoke
 * returns whatever the body returns, so the engine's result reaches the caller.
 */
package app.reader2;

import android.graphics.Bitmap;

import java.io.File;

import net.fenriria.app.anime4k.Anime4kNative;
import net.fenriria.app.waifu2x.Waifu2xNcnnNative;

public final class UpscaleImageCoroutine extends aj.i_2 implements ij.e_2 {
    public final SettingOptionBase $model;
    public final Bitmap $bitmap;
    public final File $file;
    public final double $scale;

    public UpscaleImageCoroutine(SettingOptionBase settingOptionBase, Bitmap bitmap, File file, double scale,
                                 yi.c_2 continuation) {
        super(2, continuation);
        this.$model = settingOptionBase;
        this.$bitmap = bitmap;
        this.$file = file;
        this.$scale = scale;
    }

    @Override
    public final yi.c_2 create(Object obj, yi.c_2 continuation) {
        return new UpscaleImageCoroutine(this.$model, this.$bitmap, this.$file, this.$scale, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpscaleImageCoroutine) create((uj.y_2) p1, (yi.c_2) p2)).invokeSuspend(ui.q.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.e_2.C($result);
        if (jj.l_2.a(this.$model, UpscaleEngineWaifu2x.WAIFU2X_NCNN)) {
            File file = this.$file;
            // Only the Waifu2x branch uses $file; jj.l_2.b receives it before its absolute path is
            // read.
            jj.l_2.b(file);
            String absolutePath = file.getAbsolutePath();
            return Waifu2xNcnnNative.INSTANCE.upscale(this.$bitmap, absolutePath, this.$scale);
        }
        // Models matching neither engine reach this throw.
        if (!jj.l_2.a(this.$model, AnimeEngineOption.ANIME4KCPP)) {
            throw new androidx.fragment.app.b0_2();
        }
        return Anime4kNative.INSTANCE.upscale(this.$bitmap, this.$scale);
    }
}
