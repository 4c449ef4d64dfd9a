package topics;

import T4.d_2;

import continuation.ContinuationBase;

/**
 * result and label are filled in before control goes back to fetchTopics.
 */
public final class TopicsContinuation extends ContinuationBase {

    public final ItemGroup outer;

    public Object result;

    public int label;

    public ItemGroup owner;


    public TopicsContinuation(ItemGroup owner, d_2 completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object resume(Object object) {
        this.result = object;
        // Sets the sign bit and keeps the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ItemGroup.fetchTopics(outer, null, this);
    }

}
