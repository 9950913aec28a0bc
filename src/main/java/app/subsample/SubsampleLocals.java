/*
 * Process-wide snapshot state, initially null, that ImageContent reads as the screen size;
 * structural equality means writing an equal value does not notify readers.
 */
package app.subsample;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class SubsampleLocals {
    public static final MutableState LocalSubsampleState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
