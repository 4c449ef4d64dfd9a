/*
 * Carries a UserGoogleLogin as an account-and-tags event. Equality and hash both come from that
 * object, so whether two events match depends entirely on how UserGoogleLogin defines equals and
 * hashCode.
 */
package app.event;

import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin;

import kotlin.jvm.internal.Intrinsics;

public final class ProceedForLogin extends app.login.AccountAndTagsEvent {

    public ProceedForLogin(UserGoogleLogin userGoogleLogin) {
        this.userGoogleLogin = userGoogleLogin;
    }

    public final UserGoogleLogin userGoogleLogin;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProceedForLogin)) return false;
        ProceedForLogin that = (ProceedForLogin) o;
        if (!Intrinsics.areEqual(userGoogleLogin, that.userGoogleLogin)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null userGoogleLogin passes equals through areEqual but throws here when hashed.
        return userGoogleLogin.hashCode();
    }

    @Override
    public final String toString() {
        return "ProceedForLogin(userGoogleLogin=" + userGoogleLogin + ")";
    }

}
