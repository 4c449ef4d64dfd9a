/*
 * Carries one int count as a choose-page event; two events are equal exactly when their ints
 * match, and the hash is that int itself, so a count of 5 hashes to 5.
 */
package app.event;

public final class EnterMcqsCount extends app.mcq.ChoosePageEvent {

    public EnterMcqsCount(int value) {
        this.value = value;
    }

    public final int value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterMcqsCount)) return false;
        EnterMcqsCount that = (EnterMcqsCount) o;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "EnterMcqsCount(value=" + value + ")";
    }

}
