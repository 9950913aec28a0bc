/*
 * Holds a remote-archive preparation snapshot in final fields: whether it is active, its step
 * lines, an optional fatal error and failed-step label, the file being opened and a title
 * resource. The mask constructor builds a starting state with lines set to vi.t_2.a and no error.
 * copy derives each update from an earlier state and always carries over the file name and the
 * title resource. equals, hashCode and toString all cover the same six fields.
 */
package app.reader3;

import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.R;

public final class RemoteArchivePrepareState {
    public final boolean active;
    public final String failedStepLabel;
    public final String fatalError;
    public final int loadTitleRes;
    public final List lines;
    public final String openingFileName;

    // Bits of defaultMask select default values for the omitted arguments.
    public RemoteArchivePrepareState(String openingFileName, int loadTitleRes, int defaultMask) {
        // Bit 1 turns active off, bit 0x10 drops the file name, and bit 0x20 replaces loadTitleRes
        // with R.string.remote_archive_load_title. Other bits have no effect. For example, mask
        // 0x20 gives an active state that keeps the file name but uses the default title.
        this((defaultMask & 1) == 0, vi.t_2.a, null, null, (defaultMask & 0x10) != 0 ? null : openingFileName,
                (defaultMask & 0x20) != 0 ? R.string.remote_archive_load_title : loadTitleRes);
    }

    // Bits of mask keep the value of the given state instead of the passed one.
    public static RemoteArchivePrepareState copy(RemoteArchivePrepareState state, ArrayList lines, String fatalError, String failedStepLabel, int mask) {
        // A clear bit 1 makes active true instead of copying it, so mask 0 turns an inactive state
        // active.
        boolean active = (mask & 1) != 0 ? state.active : true;
        List newLines = (mask & 2) != 0 ? state.lines : lines;
        String newFatalError = (mask & 4) != 0 ? state.fatalError : fatalError;
        String newFailedStepLabel = (mask & 8) != 0 ? state.failedStepLabel : failedStepLabel;
        String openingFileName = state.openingFileName;
        int loadTitleRes = state.loadTitleRes;
        jj.l_2.e(newLines, "lines");
        return new RemoteArchivePrepareState(active, newLines, newFatalError, newFailedStepLabel, openingFileName, loadTitleRes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteArchivePrepareState)) {
            return false;
        }
        RemoteArchivePrepareState other = (RemoteArchivePrepareState) obj;
        // All six fields take part in the comparison; lines, fatalError, failedStepLabel and
        // openingFileName go through jj.l_2.a.
        return this.active == other.active && jj.l_2.a(this.lines, other.lines) && jj.l_2.a(this.fatalError, other.fatalError) && jj.l_2.a(this.failedStepLabel, other.failedStepLabel) && jj.l_2.a(this.openingFileName, other.openingFileName) && this.loadTitleRes == other.loadTitleRes;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields as equals, in the same order, using the multiplier 31; a null
        // string adds 0.
        int iE = i4.b_2.e(this.lines, Boolean.hashCode(this.active) * 31, 31);
        String str = this.fatalError;
        int iHashCode = (iE + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.failedStepLabel;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.openingFileName;
        int openingFileNameHash = 0;
        if (str3 != null) {
            openingFileNameHash = str3.hashCode();
        }
        return Integer.hashCode(this.loadTitleRes) + ((iHashCode2 + openingFileNameHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteArchivePrepareState(active=");
        sb.append(this.active);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(", fatalError=");
        i4.b_2.u(sb, this.fatalError, ", failedStepLabel=", this.failedStepLabel, ", openingFileName=");
        sb.append(this.openingFileName);
        sb.append(", loadTitleRes=");
        sb.append(this.loadTitleRes);
        sb.append(")");
        return sb.toString();
    }

    public RemoteArchivePrepareState(boolean active, List lines, String fatalError, String failedStepLabel, String openingFileName, int loadTitleRes) {
        jj.l_2.e(lines, "lines");
        this.active = active;
        // The list reference is stored as passed, so later changes to a mutable list, such as the
        // ArrayList given to copy, show through this state.
        this.lines = lines;
        this.fatalError = fatalError;
        this.failedStepLabel = failedStepLabel;
        this.openingFileName = openingFileName;
        this.loadTitleRes = loadTitleRes;
    }
}
