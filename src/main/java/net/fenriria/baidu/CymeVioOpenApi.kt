/*
 * Two lenient `JSONObject` readers that accept a field as either a JSON number or a numeric string
 * (trimmed first). A missing, null or unparsable value, or any exception from `get`, yields false
 * for the errno check and the given fallback for the long reader.
 */
package net.fenriria.baidu

import org.json.JSONObject

/** `errno` 为数字 0 或字符串 "0" 时视为业务成功；缺失、null 或解析失败均视为失败。 */
internal fun JSONObject.optErrnoSuccess(): Boolean {
    if (has("errno") && !isNull("errno")) {
        try {
            when (val v = get("errno")) {
                is Number -> return v.toLong() == 0L
                is String -> return v.trim() == "0"
            }
        } catch (e: Throwable) {
        }
    }
    return false
}

/** 宽松读取 long：兼容数字与数字字符串，其余情况返回 [fallback]。 */
internal fun JSONObject.parseLenientLong(key: String, fallback: Long): Long {
    if (has(key) && !isNull(key)) {
        try {
            when (val v = get(key)) {
                is Number -> return v.toLong()
                is String -> v.trim().toLongOrNull()?.let { return it }
            }
        } catch (e: Throwable) {
        }
    }
    return fallback
}
