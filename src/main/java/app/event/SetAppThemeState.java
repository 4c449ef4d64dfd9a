package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality compares the theme setting through Intrinsics.areEqual. hashCode dereferences it, so a null
 * state throws when hashed.
 */
public final class SetAppThemeState extends app.settings.GeneralSettingsEvent {

    public SetAppThemeState(theme.ThemeSetting state) {
        this.state = state;
    }

    public final theme.ThemeSetting state;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetAppThemeState)) return false;
        SetAppThemeState that = (SetAppThemeState) o;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "SetAppThemeState(state=" + state + ")";
    }

}
