// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class IOData {
    private IOData() {
    }

    /** Writes (or appends) the text; a failure is dropped, as the crash paths that call it expect. */
    public static void saveDataTofile(String path, String content, boolean append) {
        File f = new File(path);
        File dir = f.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(f, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** The file's text, or "" when it can't be read. */
    public static String getFileContent(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
