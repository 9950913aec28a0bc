// Stand-in for Xiaomi OneTrack analytics (com.xiaomi.onetrack), which the Maven registry doesn't serve: called members only; it sends nothing.
package com.xiaomi.onetrack;

public class OnMainThreadException extends Exception {
    public OnMainThreadException(String message) {
        super(message);
    }
}
