/*
 * Extension helpers for file names, paths, sizes, dates and URL encoding. The path helpers join or
 * split on "/": a Stack of FileObject is read bottom to top into a path, a path string splits into
 * non-empty segments, and a segment list rejoins without its first element.
 */
package net.fenriria.app.utils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Stack

import net.fenriria.app.model.FileObject
import net.fenriria.app.utils.sort.CaseInsensitiveSimpleNaturalComparator

fun String.compareToCaseInsensitiveNaturalOrder(other: String) : Int{
    return CaseInsensitiveSimpleNaturalComparator.getInstance<String>().compare(this, other)
}

/**
 * 用来获取一个文件名中的后缀名，如果没有后缀名，就返回空字符串
 */
fun String.extension(): String {
    return if (this.isBlank()) {
        ""
    } else {
        // Only the last dot counts, so "a.tar.gz" gives "gz", ".bashrc" gives "bashrc", and a name
        // with no dot gives empty text.
        val lastIndex = this.lastIndexOf(".")
        if (lastIndex != -1) {
            this.substring(lastIndex + 1)
        } else {
            ""
        }
    }
}

/**
 * 用来获取一个时间的毫秒数，格式化成「yyyy-MM-dd HH:mm:ss」采用默认的时区
 */
fun Long.dateDisplay(): String{
    // A zero timestamp yields empty text instead of a formatted date.
    if (this == 0.toLong()){
        return ""
    }
    val date = Date(this)
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.format(date)
}

/**
 *  将路径堆栈中各 FileObject 的名字用 "/" 连接成一个路径
 */
fun Stack<FileObject>.toFileSegments():String{
    var filename = ""
    this.forEachIndexed { _, fileObject ->
        filename = if (filename.isBlank()){
            fileObject.name
        }else{
            "$filename/${fileObject.name}"
        }
    }
    return filename
}

/**
 * 将一个 path 按 "/" 拆分成文件列表，并去掉空的部分
 */
fun String.toFileSegments():List<String>{
    // Leading, trailing and doubled slashes leave empty parts, which are dropped: "/a//b/" gives
    // [a, b].
    return this.split("/").filter{
        it.isNotEmpty()
    }
}

/**
 * 跳过第一个元素，将其余部分用 "/" 连接成文件名
 */
fun List<String>.toFilename(): String{
    var filename = ""
    this.forEachIndexed { index, fileObject ->
        filename = if (index == 0){
            filename
        }else{
            if (filename.isBlank()){
                fileObject
            }else{
                "$filename/$fileObject"
            }
        }
    }
    return filename
}

/**
 *  将路径堆栈中各 FileObject 的名字用 "/" 连接成一个路径，并对每个子路径进行编码
 */
@Throws(UnsupportedEncodingException::class)
fun Stack<FileObject>.toNormalFileSegments(): String{
    var filename = ""
    this.forEachIndexed { _, fileObject ->
        filename = if (filename.isBlank()){
            // Names are encoded one by one so the joining slashes stay literal; spaces become "+"
            // here, unlike UrlEncode.
            URLEncoder.encode(fileObject.name, "UTF-8")
        }else{
            "$filename/${URLEncoder.encode(fileObject.name, "UTF-8")}"
        }
    }
    return filename
}

fun String.toSimpleFilename(delimiter: String = "/"):String{
    val names = this.split(delimiter).filter{
        it.isNotEmpty()
    }
    // Throws NoSuchElementException when no non-empty segment exists, such as for "/".
    val last = names.last()
    return last.replace(".${last.extension()}", "")
}

fun Long.sizeDisplay():String{
    // Integer division truncates, so 1536 shows as "1 KB" and 1048575 as "1023 KB".
    return if (this < 1024){
        "$this B"
    }else if (this < 1024 * 1024){
        "${this / 1024} KB"
    }else if (this < 1024 * 1024 * 1024){
        "${this / 1024 / 1024} MB"
    }else{
        "${this / 1024 / 1024 / 1024} GB"
    }
}

/**
 * 系统默认的UrlEncode会将空格用+代替，
 * 这里先用UrlEncode，然后将"+"再替换为"%20"作为一种编码规则。
 */
@Throws(UnsupportedEncodingException::class)
fun String.UrlEncode():String{
    // A literal plus is already encoded as %2B, so only spaces change: "a b+c" becomes
    // "a%20b%2Bc".
    return URLEncoder.encode(this, "UTF-8").replace("+","%20")
}
