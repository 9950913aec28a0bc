/*
 * A Loader that on each fetch reads the File currently in fileState, opens it and returns the
 * stream wrapped with the file name in a StreamSource, so a newly set file is used by the next
 * fetch.
 */
package app.reader3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.subsample.Loader;
import app.subsample.StreamSource;

import kotlin.coroutines.Continuation;

public final class FileStreamSource implements Loader {
    public final androidx.compose.runtime.MutableState fileState;

    public FileStreamSource(androidx.compose.runtime.MutableState fileState) {
        this.fileState = fileState;
    }

    @Override  // app.subsample.Loader
    public final Object fetch(Continuation continuation) throws FileNotFoundException {
        File file = (File)fileState.getValue();
        String name = file.getName();
        // A missing or unreadable file throws FileNotFoundException here, before any StreamSource
        // exists.
        FileInputStream stream = new FileInputStream(file);
        return new StreamSource(stream, name);
    }
}
