/*
 * Runs as a two-argument suspend lambda whose body is picked by classId, with host as its only
 * captured input. Callers go through invoke, which uses create to copy the instance with the same
 * host and variant plus the given receiver, then runs invokeSuspend once on that copy. The
 * receiver is a CoroutineScope for variant 0 and MutablePreferences for the rest. No body returns
 * the suspended marker, so each call finishes in a single pass.
 */
package app.addserver;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.concurrent.CoroutineScope;
import app.coroutine.SuspendLambda;
import app.coroutines.Continuation;
import app.datastore.MutablePreferences;
import app.function.Function2;
import app.hub2.HubAuthComponents;
import app.intrinsics.CoroutineSingletons;
import app.reader.share.SettingsReader;
import app.util.Failure;
import app.util.Unit;

// Coroutine bodies sharing one class: variant 0 checks whether the host accepts a TCP connection
// on port 445 (180 ms timeout) and returns a SmbDiscoveredHost with its resolved name, or null;
// the other variants store the host string under a preference key.

public final class HostProbe extends SuspendLambda implements Function2 {
    /**
     * Set only on the copies made by create; an instance built by the public constructor keeps it
     * null until then.
     */
    public Object receiver;
    /**
     * 0 selects the port probe, 1 to 5 select one preference key each, and any other value takes
     * the default branches.
     */
    public final int classId;
    public final String host;

    public HostProbe(String str, Continuation continuation, int i) {
        // The 2 is the lambda's parameter count, matching the two arguments that invoke receives.
        super(2, continuation);
        this.classId = i;
        this.host = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.host;
        // Copies keep this.classId except that ids outside 0 to 5 become 6, which still lands in
        // the same default branches, so behaviour is unchanged.
        switch (this.classId) {
            case 0:
                HostProbe hostProbe = new HostProbe(str, continuation, 0);
                hostProbe.receiver = obj;
                return hostProbe;
            case 1:
                HostProbe hostProbe2 = new HostProbe(str, continuation, 1);
                hostProbe2.receiver = obj;
                return hostProbe2;
            case 2:
                HostProbe hostProbe3 = new HostProbe(str, continuation, 2);
                hostProbe3.receiver = obj;
                return hostProbe3;
            case 3:
                HostProbe hostProbe4 = new HostProbe(str, continuation, 3);
                hostProbe4.receiver = obj;
                return hostProbe4;
            case 4:
                HostProbe hostProbe5 = new HostProbe(str, continuation, 4);
                hostProbe5.receiver = obj;
                return hostProbe5;
            case 5:
                HostProbe hostProbe6 = new HostProbe(str, continuation, 5);
                hostProbe6.receiver = obj;
                return hostProbe6;
            default:
                HostProbe hostProbe7 = new HostProbe(str, continuation, 6);
                hostProbe7.receiver = obj;
                return hostProbe7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Only the probe variant returns its body's result, a SmbDiscoveredHost or null;
                // the preference variants below discard theirs and return Unit.
                return ((HostProbe) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
            case 1:
                HostProbe hostProbe2 = (HostProbe) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.instance;
                hostProbe2.invokeSuspend(unit2);
                return unit2;
            case 2:
                HostProbe hostProbe3 = (HostProbe) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit3 = Unit.instance;
                hostProbe3.invokeSuspend(unit3);
                return unit3;
            case 3:
                HostProbe hostProbe4 = (HostProbe) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit4 = Unit.instance;
                hostProbe4.invokeSuspend(unit4);
                return unit4;
            case 4:
                HostProbe hostProbe5 = (HostProbe) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit5 = Unit.instance;
                hostProbe5.invokeSuspend(unit5);
                return unit5;
            case 5:
                HostProbe hostProbe6 = (HostProbe) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit6 = Unit.instance;
                hostProbe6.invokeSuspend(unit6);
                return unit6;
            default:
                HostProbe hostProbe7 = (HostProbe) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit7 = Unit.instance;
                hostProbe7.invokeSuspend(unit7);
                return unit7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences;
        CoroutineScope coroutineScope;
        int i = this.classId;
        Unit unit = Unit.instance;
        String str = this.host;
        switch (i) {
            case 0:
                coroutineScope = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                Object probeResult;
                try {
                    Socket socket = new Socket();
                    try {
                        // Blocks the running thread for up to 180 ms; a refused, unreachable or
                        // timed-out connection throws and ends in the outer catch.
                        socket.connect(new InetSocketAddress(str, 445), 180);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            com.facebook.imagepipeline.nativecode.c_2.m(socket, th);
                            throw th2;
                        }
                    }
                    // The socket only has to show that the connection succeeded, so it is closed
                    // straight away.
                    socket.close();
                    probeResult = Boolean.TRUE;
                } catch (Throwable th3) {
                    probeResult = com.bumptech.glide.e_2.k(th3);
                }
                // Anything that is a Failure counts as unreachable, and an unreachable host
                // returns null without any name lookup.
                boolean reachable = (Boolean) (probeResult instanceof Failure ? Boolean.FALSE : probeResult);
                Object found = null;
                if (reachable) {
                    Object hostName;
                    try {
                        // For an address literal, getHostName tries a reverse lookup and, when
                        // none is found, returns the literal text unchanged.
                        hostName = InetAddress.getByName(str).getHostName();
                    } catch (Throwable th4) {
                        hostName = com.bumptech.glide.e_2.k(th4);
                    }
                    String str2 = (String) (hostName instanceof Failure ? null : hostName);
                    if (str2 != null) {
                        // A name equal to the probed string adds nothing and is dropped; for
                        // example, an address literal with no reverse entry comes back as the same
                        // text and falls through to the fallback below.
                        if (str2.equals(str)) {
                            str2 = null;
                        }
                    } else {
                        str2 = null;
                    }
                    if (str2 == null) {
                        // A failed lookup and an echoed address both end here, so the entry then
                        // shows the probed string as its name.
                        str2 = str;
                    }
                    // Built from the display name and the probed host string.
                    found = new SmbDiscoveredHost(str2, str);
                }
                return found;
            case 1:
                mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                // Stores the captured string as given, with no parsing or checking; each branch
                // below does the same for its own single key.
                mutablePreferences.set(SettingsReader.translateFontKey, str);
                return unit;
            case 2:
                mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                mutablePreferences.set(SettingsReader.translateFontSizeKey, str);
                return unit;
            case 3:
                mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                mutablePreferences.set(SettingsReader.translateTargetLangKey, str);
                return unit;
            case 4:
                mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                mutablePreferences.set(SettingsReader.translateTargetLangPinsKey, str);
                return unit;
            case 5:
                mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                mutablePreferences.set(SettingsReader.translateTextColorKey, str);
                return unit;
            default:
                mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                // Reached by every classId outside 1 to 5 once the probe case is excluded.
                mutablePreferences.set(HubAuthComponents.emptyKey, str);
                return unit;
        }
    }
}
