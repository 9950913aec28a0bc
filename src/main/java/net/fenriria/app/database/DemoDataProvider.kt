/*
 * Supplies a fixed list of four sample Server records for demo display, with ids 1 to 4. They
 * cover the smb and ftp protocol types and use dav twice. All share port "445", held as a string,
 * and the guest account.
 */
package net.fenriria.app.database

import java.util.Date

/**
 * Because this is a Kotlin object, there is one instance per process and every caller shares the
 * same itemList. The list is read-only, so callers cannot add or remove servers through it.
 */
object DemoDataProvider {
    /**
     * Built once, on first access to the object, so lastUpdate and dateAdded hold epoch
     * milliseconds from that moment, not from each read.
     */
    val itemList = listOf(
        Server(
            id = 1,
            name = "自家小米路由器",
            ip = "192.168.31.1",
            port = "445",
            account = "guest",
            password = "",
            protocolType = "smb",
            lastUpdate = Date().time,
            dateAdded = Date().time,
        ),
        Server(
            id = 2,
            name = "公共图书馆",
            ip = "192.168.126.8",
            port = "445",
            account = "guest",
            password = "",
            protocolType = "ftp",
            lastUpdate = Date().time,
            dateAdded = Date().time,
        ),
        Server(
            id = 3,
            name = "Aliyun Cloud Dav",
            ip = "203.0.113.13",
            port = "445",
            account = "guest",
            password = "",
            protocolType = "dav",
            lastUpdate = Date().time,
            dateAdded = Date().time,
        ),
        Server(
            id = 4,
            name = "百度云网盘",
            ip = "203.0.113.18",
            port = "445",
            account = "guest",
            password = "",
            protocolType = "dav",
            lastUpdate = Date().time,
            dateAdded = Date().time,
        ),
    )
}
