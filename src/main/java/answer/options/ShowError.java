/*
 * Exam state that reports an error through an Android string resource id. Equality and hash are
 * based only on that id.
 */
package answer.options;

public final class ShowError extends ExamState {
    public final int messageResId;

    public ShowError(int messageResId) {
        // The id is stored as given; zero or an id with no matching resource is not checked here.
        this.messageResId = messageResId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowError) && this.messageResId == ((ShowError) obj).messageResId;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ShowError(messageResId=");
        sb.append(this.messageResId);
        sb.append(')');
        return sb.toString();
    }
}
