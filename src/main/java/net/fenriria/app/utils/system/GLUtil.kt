/*
 * Finds the largest texture size to assume. It asks every EGL configuration of the default display
 * for its maximum pbuffer width and keeps the biggest. The lazy delegate runs the query once, on
 * first access, and the result never drops below IMAGE_MAX_BITMAP_DIMENSION.
 */
package net.fenriria.app.utils.system

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

private const val IMAGE_MAX_BITMAP_DIMENSION = 2048

object GLUtil {

    val maxTextureSize by lazy {
        fun getConfigAttributeInt(
            egl10: EGL10,
            display: EGLDisplay?,
            config: EGLConfig?,
            attribute: Int,
        ): Int {
            // The EGL call writes its answer into this one-element array.
            val value = IntArray(1)
            egl10.eglGetConfigAttrib(display, config, attribute, value)
            return value[0]
        }

        val egl = EGLContext.getEGL() as EGL10
        val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl.eglInitialize(display, IntArray(2))
        val totalConfigurations = IntArray(1)
        // This first call passes a null array, so it only fills in the count. The count then sizes
        // the array for the second call.
        egl.eglGetConfigs(display, null, 0, totalConfigurations)
        val configurationsList = arrayOfNulls<EGLConfig>(totalConfigurations[0])
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations)
        var maxTextureSize = 0
        for (i in 0 until totalConfigurations[0]) {
            maxTextureSize =
                maxTextureSize.coerceAtLeast(
                    getConfigAttributeInt(
                        egl,
                        display,
                        configurationsList[i],
                        EGL10.EGL_MAX_PBUFFER_WIDTH,
                    ),
                )
        }
        // The display is released once every configuration has been read.
        egl.eglTerminate(display)
        // This sets a floor on the result: a device whose configurations report at most 1024 still
        // yields 2048.
        maxTextureSize.coerceAtLeast(IMAGE_MAX_BITMAP_DIMENSION)
    }
}
