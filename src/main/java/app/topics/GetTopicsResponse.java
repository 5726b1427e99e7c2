/*
 * Holds a list of topics together with an encrypted-topics list that the constructor always sets
 * to EmptyList.
 */
package app.topics;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import java.util.HashSet;
import java.util.Objects;

public final class GetTopicsResponse {
    public final EmptyList encryptedTopics;
    public final List topics;

    public GetTopicsResponse(List topics, int flags) {
        EmptyList encryptedTopics = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(topics, "topics");
        // The list is kept as given, so later changes the caller makes to it show through.
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetTopicsResponse)) {
            return false;
        }
        GetTopicsResponse getTopicsResponse = (GetTopicsResponse) obj;
        // Order is ignored but sizes must match: [a, a, b] equals [a, b, b] because the sizes are
        // equal and the element sets are the same.
        return this.topics.size() == getTopicsResponse.topics.size() && new HashSet(this.topics).equals(new HashSet(getTopicsResponse.topics)) && new HashSet(this.encryptedTopics).equals(new HashSet(getTopicsResponse.encryptedTopics));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.topics, this.encryptedTopics);
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
