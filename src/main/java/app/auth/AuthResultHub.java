/*
 * Static channel for login results. The static initializer builds a shared scope, an event holder
 * created with DROP_OLDEST overflow, and a flow view over that holder. emit wraps each result in a
 * SuspendTask and passes it to a call made with the same scope.
 */
package app.auth;

import app.tasks.SuspendTask;

import com.bumptech.glide.h_2;

import kotlinx.coroutines.channels.BufferOverflow;

import uj.b0_2;
import uj.m0_2;
import uj.u1_2;

import xj.f0_2;
import xj.k0_2;
import xj.l0_2;

public abstract class AuthResultHub {
    public static final zj.d_2 scope;
    public static final k0_2 events;
    public static final f0_2 eventsFlow;

    static {
        u1_2 job = b0_2.c();
        bk.e_2 defaultDispatcher = m0_2.a;
        scope = b0_2.b(h_2.A(job, zj.n_2.a.f));
        events = l0_2.b(0, 8, BufferOverflow.DROP_OLDEST, 1);
        eventsFlow = new f0_2(events);
    }

    public static final void emit(SampleSizing result) {
        b0_2.v(scope, null, new SuspendTask(result, null, 13), 3);
    }
}
