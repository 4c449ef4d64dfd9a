/*
 * Carries one int tag id as a choose-page event, equal by that int and hashed to it, so
 * EnterTagId(7) equals any other EnterTagId(7) and hashes to 7.
 */
package app.event;

public final class EnterTagId extends app.mcq.ChoosePageEvent {

    public EnterTagId(int value) {
        this.value = value;
    }

    public final int value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterTagId)) return false;
        EnterTagId that = (EnterTagId) o;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "EnterTagId(value=" + value + ")";
    }

}
