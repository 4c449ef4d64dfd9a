package answer.options;

/**
 * One answer letter of an exam question (OptionA to OptionE); label is the letter shown.
 */
public abstract class AnswerOption {
    public final String label;

    /**
     * Stored as given; the subclasses pass the single letters A to E.
     */
    public AnswerOption(String label) {
        this.label = label;
    }
}
