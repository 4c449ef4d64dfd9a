/*
 * Result holder for a topics request: a list of plain topics and a list of encrypted topics, the
 * second empty when only topics are given. Two responses are equal when each pair of lists has the
 * same size and the same distinct elements, in any order.
 */
package topics;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class GetTopicsResponse {
    public final List topics;
    /**
     * Declared as Object but set from a List by both constructors; equals and hashCode cast it
     * back.
     */
    public final Object encryptedTopics;

    public GetTopicsResponse(List topics, List encryptedTopics){
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    public GetTopicsResponse(List topics){
        // The one-argument form has no encrypted topics.
        this(topics, CollectionsKt.emptyList());
    }

 
    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof GetTopicsResponse)) return false;
        GetTopicsResponse otherResponse = (GetTopicsResponse)other;
        // Sizes are checked before the sets, so [a, b] and [a, b, b] differ, while [a, a, b] and
        // [a, b, b] match because both have size 3 and the set {a, b}.
        return topics.size() == otherResponse.topics.size()
            && ((List) encryptedTopics).size() == ((List) otherResponse.encryptedTopics).size()
            && new HashSet<>(topics).equals(new HashSet<>(otherResponse.topics))
            && new HashSet<>((Collection) encryptedTopics).equals(new HashSet<>((Collection) otherResponse.encryptedTopics));
    }


    @Override
    public final int hashCode() {
        // Hashes the distinct elements, as equals compares them, so order does not change it.
        return Objects.hash(new HashSet<>(topics), new HashSet<>((Collection) encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics;
    }

}
