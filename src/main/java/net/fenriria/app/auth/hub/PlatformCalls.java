/*
 * Wraps single Android notification, audio focus, bitmap decoding, text paint and java.time calls
 * in static methods, one call each; the three builder methods return the builder they were given,
 * so their calls can be chained.
 */
package net.fenriria.app.auth.hub;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.text.TextPaint;

import java.time.LocalDate;

/**
 * Static wrappers around single platform API calls.
 */
public abstract class PlatformCalls {

    public static void silenceChannel(NotificationChannel channel) {
        // Passing null for both the sound URI and the audio attributes leaves the channel with no
        // sound.
        channel.setSound(null, null);
    }

    public static void abandonFocus(AudioManager am, AudioFocusRequest request) {
        am.abandonAudioFocusRequest(request);
    }

    /**
     * LocalDate handles the month and year rollover when subtracting the six days.
     */
    public static LocalDate minusSixDays(LocalDate date) {
        return date.minusDays(6);
    }

    /**
     * The only effect is the cast: it throws ClassCastException for a non-LocalDate value, while
     * null passes.
     */
    public static void checkLocalDate(Object value) {
        LocalDate date = (LocalDate) value;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace cs) {
        options.inPreferredColorSpace = cs;
    }

    public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static NotificationChannel createDownloadChannel() {
        // The channel id and name are fixed literals, so every call describes the same channel.
        return new NotificationChannel("111111", "channel_appdownloader", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setFontVariation(TextPaint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static AudioFocusRequest.Builder pauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }

    public static void clearFontVariation(TextPaint paint) {
        // Null removes any font variation settings set earlier on this paint.
        paint.setFontVariationSettings(null);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // Requests transient focus; acceptDelayedFocusGain and pauseWhenDucked can then be applied
        // to the returned builder before build().
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
