/*
 * Makes Retrofit turn enum values in string-converted parameters, such as query or path values,
 * into the text of the constant's Gson @SerializedName; for any other type it returns null so
 * Retrofit asks the next factory.
 */
package net.fenriria.app.di

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class EnumRetrofitConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type is Class<*> && type.isEnum) {
            return Converter<Enum<*>, String> { getSerializedNameValue(it) }
        }
        return null
    }

    private fun <E : Enum<*>> getSerializedNameValue(e: E): String {
        return try {
            val field = e.javaClass.getField(e.name)
            val annotation = field.getAnnotation(SerializedName::class.java)
            // A constant without the annotation yields an empty string, not its name; e.g. ACTIVE
            // annotated @SerializedName("on") gives "on".
            annotation?.value ?: ""
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            ""
        }
    }
}
