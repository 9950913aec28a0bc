/*
 * A two-argument suspend lambda whose index picks one navigation action on the home state's
 * navController. create builds a fresh instance for the same repo. invoke builds one through
 * create and runs invokeSuspend once with Unit, and invokeSuspend navigates without suspending and
 * returns Unit. Indices 0, 1, 2 and 4 open the add_server route, 3 opens file_list, 5 goes back,
 * and any other index opens the reader route built from ContinueModeContinue.CONTINUE.
 */
package app.home;

import app.home2.AppHomeState;
import app.home2.FileListDestination;
import app.reader2.ContinueModeContinue;

import app.function.Function2;

import continuation.Continuation;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import navigation.NavigationStoreHelper;

import suspending.SuspendLambda;

import ui.Unit;

public final class LogEventSuspend extends SuspendLambda implements Function2 {
    public final int index;
    public final AppHomeState repo;

    /**
     * Arity 2 matches the Function2 interface, whose two arguments are the scope and the
     * continuation.
     */
    public LogEventSuspend(AppHomeState appHomeState, Continuation continuation, int index) {
        this.index = index;
        this.repo = appHomeState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each index from 0 to 5 is copied into the new instance, and any other index becomes 6.
        // For example, an instance built with 9 creates one with 6; both reach the default branch
        // in invokeSuspend, so the action is unchanged.
        switch (this.index) {
            default: {
                return new LogEventSuspend(this.repo, continuation, 6);
            }
            case 5: {
                return new LogEventSuspend(this.repo, continuation, 5);
            }
            case 4: {
                return new LogEventSuspend(this.repo, continuation, 4);
            }
            case 3: {
                return new LogEventSuspend(this.repo, continuation, 3);
            }
            case 2: {
                return new LogEventSuspend(this.repo, continuation, 2);
            }
            case 1: {
                return new LogEventSuspend(this.repo, continuation, 1);
            }
            case 0: 
        }
        return new LogEventSuspend(this.repo, continuation, 0);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.index) {
            default: {
                // The result of invokeSuspend is discarded and Unit is returned directly, which
                // holds because no branch of invokeSuspend suspends.
                object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
                object2 = Unit.INSTANCE;
                ((LogEventSuspend)object).invokeSuspend((Object)object2);
                return object2;
            }
            case 5: {
                object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
                object2 = Unit.INSTANCE;
                ((LogEventSuspend)object).invokeSuspend((Object)object2);
                return object2;
            }
            case 4: {
                object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
                object2 = Unit.INSTANCE;
                ((LogEventSuspend)object).invokeSuspend((Object)object2);
                return object2;
            }
            case 3: {
                object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
                object2 = Unit.INSTANCE;
                ((LogEventSuspend)object).invokeSuspend((Object)object2);
                return object2;
            }
            case 2: {
                object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
                object2 = Unit.INSTANCE;
                ((LogEventSuspend)object).invokeSuspend((Object)object2);
                return object2;
            }
            case 1: {
                object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
                object2 = Unit.INSTANCE;
                ((LogEventSuspend)object).invokeSuspend((Object)object2);
                return object2;
            }
            case 0: 
        }
        object = (LogEventSuspend)this.create((CoroutineScope)object, (Continuation)object2);
        object2 = Unit.INSTANCE;
        ((LogEventSuspend)object).invokeSuspend((Object)object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Every branch runs to completion in one pass, so there is no resume state, and the method
        // returns Unit.INSTANCE for each index.
        switch (this.index) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                object = this.repo;
                ContinueModeContinue continueModeContinue = ContinueModeContinue.CONTINUE;
                // The route is the literal prefix reader/ followed by the CONTINUE constant's
                // getValue(), so changing that value changes the destination route.
                NavigationStoreHelper.navigate(((AppHomeState)object).navController, "reader/" + continueModeContinue.getValue());
                break;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                object = this.repo;
                ((AppHomeState)object).navController.navigateBack();
                break;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                // Index 4 shares the add_server route with indices 0, 1 and 2, so those four
                // instances do the same thing.
                NavigationStoreHelper.navigate(this.repo.navController, "add_server");
                break;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                NavigationStoreHelper navController = this.repo.navController;
                FileListDestination fileListDestination = FileListDestination.fileList;
                // Navigates with the literal route file_list rather than a value read from
                // FileListDestination.
                NavigationStoreHelper.navigate(navController, "file_list");
                break;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                NavigationStoreHelper.navigate(this.repo.navController, "add_server");
                break;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                NavigationStoreHelper.navigate(this.repo.navController, "add_server");
                break;
            }
            // Case 0 is last and has no break, so it falls out of the switch to the shared return.
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(object);
                NavigationStoreHelper.navigate(this.repo.navController, "add_server");
            }
        }
        return Unit.INSTANCE;
    }
}
