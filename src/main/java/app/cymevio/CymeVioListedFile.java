/*
 * Immutable record of one entry in a remote file listing: name, path, directory flag, size, fs id
 * and server modification time. equals, hashCode and toString each cover all six fields, so two
 * listings of the same entry compare equal only when nothing changed, mtime included.
 */
package app.cymevio;

import logging.LogFormatter;

import app.ui.ComposerHelper;

import http.FloatAnimationHelper;

import format.FormatKt;

import kotlin.jvm.internal.Intrinsics;

public final class CymeVioListedFile {
    public final String serverFilename;
    public final String path;
    public final boolean isDir;
    public final long size;
    public final long fsId;
    public final long serverMtime;

    public CymeVioListedFile(String serverFilename, String path, boolean isDir, long size, long fsId, long serverMtime) {
        this.serverFilename = serverFilename;
        this.path = path;
        this.isDir = isDir;
        this.size = size;
        this.fsId = fsId;
        this.serverMtime = serverMtime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CymeVioListedFile)) return false;
        CymeVioListedFile that = (CymeVioListedFile) other;
        // Names and paths compare through Intrinsics.areEqual, which treats two nulls as equal;
        // the four primitives compare directly.
        if (!Intrinsics.areEqual(this.serverFilename, that.serverFilename)) return false;
        if (!Intrinsics.areEqual(this.path, that.path)) return false;
        if (this.isDir != that.isDir) return false;
        if (this.size != that.size) return false;
        if (this.fsId != that.fsId) return false;
        if (this.serverMtime != that.serverMtime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded into the running hash with multiplier 31, in declaration order;
        // serverFilename is hashed directly, so it must not be null here.
        int x = this.serverFilename.hashCode() * 31;
        x = FormatKt.hashString(x, 31, this.path);
        x = FloatAnimationHelper.hashBoolean(x, 31, this.isDir);
        x = FloatAnimationHelper.hashLong(x, 31, this.size);
        x = FloatAnimationHelper.hashLong(x, 31, this.fsId);
        return x + Long.hashCode(this.serverMtime);
    }

    @Override
    public String toString() {
        // The text reads CymeVioListedFile(serverFilename=..., path=..., isDir=..., size=...,
        // fsId=..., serverMtime=...), built piece by piece.
        StringBuilder builder = LogFormatter.builderOf("CymeVioListedFile(serverFilename=", this.serverFilename, ", path=", this.path, ", isDir=");
        builder.append(this.isDir);
        builder.append(", size=");
        builder.append(this.size);
        FormatKt.appendLong(builder, "", this.fsId, ", serverMtime=");
        return ComposerHelper.finishWithLong(this.serverMtime, ")", builder);
    }
}
