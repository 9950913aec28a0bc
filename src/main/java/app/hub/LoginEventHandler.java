/*
 * Runs one of four form actions, chosen by kind, that check input held in Compose state and start
 * background work. The eight fields are typed loosely and hold different things depending on the
 * constructor, so each branch of invoke casts them back to what its constructor stored. A kind
 * that does not match its constructor's values fails with ClassCastException. Kinds 0 and 3
 * validate input before launching anything and write messages into error states. Kinds 1 and 2
 * pass their captured values straight to a MultiTaskLambda launched in the given scope.
 */
package app.hub;

import android.content.Context;
import android.util.Patterns;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.function.Function3;
import app.inject.ReaderViewModel;
import app.tasks.AppCoroutineTask;
import app.tasks.CoroutineTask;
import app.text.StringUtils;
import app.ui.MultiTaskLambda;
import core.Unit;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import flow.MutableStateFlow;
import runtime.MutableState;

public final class LoginEventHandler implements Function0 {
    public final Object $emailEmptyMessage;
    public final Object $emailInvalidMessage;
    public final MutableState $emailState;
    public final MutableState $errorState;
    public final Object $hasSentState;
    public final int kind;
    public final Object $viewModel;
    public final MutableState $emailEmptyState;
    public final Object $loadingState;

    /**
     * Builds kind 3 from the message for an empty email, the scope to launch in, the email text
     * state, the state that receives the message, and the values handed on to the launched task.
     */
    public LoginEventHandler(String str, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Function3 function3, MutableState mutableState3, Function0 function0, Function1 function1) {
        this.kind = 3;
        this.$emailEmptyMessage = str;
        this.$emailInvalidMessage = coroutineScope;
        this.$emailState = mutableState;
        this.$errorState = mutableState2;
        this.$viewModel = function3;
        this.$emailEmptyState = mutableState3;
        this.$hasSentState = function0;
        this.$loadingState = function1;
    }

    /**
     * Builds kind 2. Field names do not match their contents here: for example, $viewModel holds
     * the scope and $loadingState holds the Function2.
     */
    public LoginEventHandler(CoroutineScope coroutineScope, Function2 function2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, String str, String str2) {
        this.kind = 2;
        this.$viewModel = coroutineScope;
        this.$loadingState = function2;
        this.$emailState = mutableState;
        this.$errorState = mutableState2;
        this.$emailEmptyState = mutableState3;
        this.$hasSentState = mutableState4;
        this.$emailEmptyMessage = str;
        this.$emailInvalidMessage = str2;
    }

    /**
     * Used for kinds 0 and 1. Kind 0 expects two strings and a HubThirdPartyLoginViewModel first,
     * while kind 1 expects a scope, a ReaderViewModel and a Context.
     */
    public LoginEventHandler(Object loadingState, Object emailState, Object errorState, MutableState view, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.$emailEmptyMessage = loadingState;
        this.$emailInvalidMessage = emailState;
        this.$viewModel = errorState;
        this.$emailState = view;
        this.$errorState = mutableState;
        this.$emailEmptyState = mutableState2;
        this.$hasSentState = mutableState3;
        this.$loadingState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String emailMessage = (String) this.$emailEmptyMessage;
                String passwordMessage = (String) this.$emailInvalidMessage;
                HubThirdPartyLoginViewModel viewModel = (HubThirdPartyLoginViewModel) this.$viewModel;
                MutableStateFlow stateFlow = viewModel.stateFlow;
                MutableState hasSentState = (MutableState) this.$hasSentState;
                MutableState loadingState = (MutableState) this.$loadingState;
                MutableState uiState = this.$emailState;
                // For kind 0, $emailState holds the whole HubLoginPasswordUiState, not just the
                // email. The email is trimmed before matching, so surrounding spaces do not fail
                // validation.
                String email = StringUtils.trim(((HubLoginPasswordUiState) uiState.getValue()).email).toString();
                boolean matches = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                MutableState errorState = this.$errorState;
                // Checks run in order and stop at the first failure: an invalid email, then an
                // empty password, then the $hasSentState flag. For example, a valid email with an
                // empty password sets only the second error state and leaves the first untouched.
                if (!matches) {
                    errorState.setValue(emailMessage);
                } else {
                    int length = ((HubLoginPasswordUiState) uiState.getValue()).password.length();
                    MutableState emailEmptyState = this.$emailEmptyState;
                    if (length == 0) {
                        emailEmptyState.setValue(passwordMessage);
                    } else if (!((Boolean) hasSentState.getValue()).booleanValue()) {
                        loadingState.setValue(Boolean.TRUE);
                    } else {
                        // Both messages are cleared only on the path that goes on to log in.
                        errorState.setValue(null);
                        emailEmptyState.setValue(null);
                        Object value;
                        // The loop retries until compareAndSet succeeds, so an update to stateFlow
                        // that lands between the read and the write is not overwritten. The new
                        // value is always derived from the value read last.
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, HubLoginPasswordUiState.copy((HubLoginPasswordUiState) value, null, null, false, null, null, false, null, false, 503)));
                        // Email and password are read again from the view model's stateFlow, which
                        // can differ from the Compose state checked above. Login launches only if
                        // both are non-empty and loggingIn is false.
                        String trimmedEmail = StringUtils.trim(((HubLoginPasswordUiState) stateFlow.getValue()).email).toString();
                        String password = ((HubLoginPasswordUiState) stateFlow.getValue()).password;
                        if (trimmedEmail.length() != 0 && password.length() != 0 && !((HubLoginPasswordUiState) stateFlow.getValue()).loggingIn) {
                            CoroutineBuilders.launch(androidx.lifecycle.u0_2.g(viewModel), null, new CoroutineTask(viewModel, trimmedEmail, password, null, 27), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.$emailEmptyMessage;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.$emailInvalidMessage;
                Context context = (Context) this.$viewModel;
                MutableState hasSentState = (MutableState) this.$hasSentState;
                MutableState loadingState = (MutableState) this.$loadingState;
                // Kind 1 does no checks here. The view model, the context and all five states go
                // to the launched MultiTaskLambda, and the method then returns the shared Unit at
                // the end.
                CoroutineBuilders.launch(scope, null, new MultiTaskLambda(readerViewModel, context, this.$emailState, this.$errorState, this.$emailEmptyState, hasSentState, loadingState, null, 3), 3);
                break;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.$viewModel;
                Function2 function2 = (Function2) this.$loadingState;
                MutableState hasSentState = (MutableState) this.$hasSentState;
                String emailMessage = (String) this.$emailEmptyMessage;
                String passwordMessage = (String) this.$emailInvalidMessage;
                // Kind 2 also leaves all the work to the launched task, passing it both message
                // strings along with the four states.
                CoroutineBuilders.launch(scope, null, new MultiTaskLambda(function2, this.$emailState, this.$errorState, this.$emailEmptyState, hasSentState, emailMessage, passwordMessage, null, 4), 3);
                break;
            }
            default: {
                String emptyMessage = (String) this.$emailEmptyMessage;
                CoroutineScope scope = (CoroutineScope) this.$emailInvalidMessage;
                Function3 function3 = (Function3) this.$viewModel;
                Function0 function0 = (Function0) this.$hasSentState;
                Function1 function1 = (Function1) this.$loadingState;
                // Example: an email state of two spaces trims to an empty string, so only the
                // error state is set and nothing is launched.
                String email = StringUtils.trim((String) this.$emailState.getValue()).toString();
                if (email.length() == 0) {
                    this.$errorState.setValue(emptyMessage);
                } else {
                    // The trimmed email goes to the task together with $emailEmptyState and the
                    // two callbacks, unchanged.
                    CoroutineBuilders.launch(scope, null, new AppCoroutineTask(function3, email, this.$emailEmptyState, function0, function1, null, 16), 3);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
