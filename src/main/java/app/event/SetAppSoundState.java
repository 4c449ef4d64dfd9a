/*
 * Carries one boolean as a general-settings event, equal when the booleans match. Boolean.hashCode
 * gives 1231 for true and 1237 for false, so there are just two hashes.
 */
package app.event;

public final class SetAppSoundState extends app.settings.GeneralSettingsEvent {

    public SetAppSoundState(boolean state) {
        this.state = state;
    }

    public final boolean state;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetAppSoundState)) return false;
        SetAppSoundState that = (SetAppSoundState) o;
        return state == that.state;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(state);
    }

    @Override
    public final String toString() {
        return "SetAppSoundState(state=" + state + ")";
    }

}
