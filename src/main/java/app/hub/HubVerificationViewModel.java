/*
 * Reads the verificationCode argument from saved state and URL-decodes it once at construction. It
 * exposes a read-only flow over a HubChangePasswordUiState that starts with two empty strings, two
 * false flags and null.
 */
package app.hub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowFactory;
import app.lang.Intrinsics;
import net.fenriria.app.auth.hub.HubSessionRepository;
import ui.Result;

public final class HubVerificationViewModel extends ViewModel {
    public final HubSessionRepository repository;
    public final String verificationCode;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public HubVerificationViewModel(SavedStateHandle savedStateHandle, HubSessionRepository hubSessionRepository) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(hubSessionRepository, "repository");
        this.repository = hubSessionRepository;
        String strValueOf = (String) savedStateHandle.get("verificationCode");
        // A missing argument becomes an empty string, which skips decoding.
        if (strValueOf == null) {
            strValueOf = "";
        }
        String decoded = "";
        if (strValueOf.length() != 0) {
            Object objDecode;
            try {
                // UTF-8 decoding turns %XX escapes into characters and + into a space: a%2Bb
                // becomes a+b, and a+b becomes a b. A malformed escape such as %zz throws.
                objDecode = URLDecoder.decode(strValueOf, StandardCharsets.UTF_8.name());
            } catch (Throwable th2) {
                objDecode = com.bumptech.glide.e_2.k(th2);
            }
            // Keeps the raw value when URL decoding fails.
            decoded = (String) (Result.exceptionOrNull(objDecode) == null ? objDecode : strValueOf);
        }
        this.verificationCode = decoded;
        MutableStateFlow mutableStateFlowC = StateFlowFactory.create(new HubChangePasswordUiState("", "", false, false, null));
        this.uiState = mutableStateFlowC;
        // Callers get only the read-only wrapper, so updates go through uiState inside this class.
        this.uiStateFlow = new ReadOnlyStateFlow(mutableStateFlowC);
    }
}
