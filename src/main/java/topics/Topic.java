/*
 * Immutable topic identified by a taxonomy version, a model version and a topic code; two topics
 * are equal only when all three match.
 */
package topics;

public final class Topic {

    public final long taxonomyVersion;

    public final long modelVersion;

    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode){
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }


    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Topic)) return false;
        Topic otherTopic = (Topic)other;
        return this.taxonomyVersion == otherTopic.taxonomyVersion
            && this.modelVersion == otherTopic.modelVersion
            && this.topicCode == otherTopic.topicCode;
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with factor 31. Versions 1 and 2 with code 3 give (1 * 31 + 2)
        // * 31 + 3 = 1026, since Long.hashCode of a small non-negative value is the value itself.
        int result = Long.hashCode(taxonomyVersion) * 31;
        
        result = (Long.hashCode(modelVersion) + result) * 31;
        
        return Integer.hashCode(topicCode) + result;

    }

    @Override
    public final String toString() {
        return "Topic { " +
                new StringBuilder("TaxonomyVersion=").append(taxonomyVersion).append(", ModelVersion=").append(modelVersion)
                .append(", TopicCode=").append(topicCode).append(" }");
    }

    
}
