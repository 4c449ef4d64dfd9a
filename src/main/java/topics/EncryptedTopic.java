/*
 * Value holder for one encrypted topic: the encrypted bytes, a key identifier and the encapsulated
 * key bytes. Equality and hashing look at array contents, so two instances built from separate
 * arrays that hold the same bytes are equal.
 */
package topics;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public final class EncryptedTopic {

    public final byte[] encryptedTopic;

    public final String keyIdentifier;

    public final byte[] encapsulatedKey;

    public EncryptedTopic(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey){
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof EncryptedTopic)) return false;
        EncryptedTopic otherTopic = (EncryptedTopic)other;
        // Arrays.equals compares the arrays element by element, and contentEquals compares the
        // identifiers character by character.
        return Arrays.equals(encryptedTopic, ((EncryptedTopic) other).encryptedTopic)
            && keyIdentifier.contentEquals(otherTopic.keyIdentifier)
            && Arrays.equals(encapsulatedKey, otherTopic.encapsulatedKey);
    }


    @Override
    public final int hashCode() {
        // Hashes each array by its contents first, matching equals; hashing the array objects
        // directly would use their identity.
        return Objects.hash(Arrays.hashCode(encryptedTopic), keyIdentifier, Arrays.hashCode(encapsulatedKey));
    }


    @Override
    public final String toString() {
        // The bytes are turned into text as UTF-8.
        return "EncryptedTopic { " +
        "EncryptedTopic=" + new String(encryptedTopic, StandardCharsets.UTF_8)
        + ", KeyIdentifier=" + keyIdentifier
        + ", EncapsulatedKey=" + new String(encapsulatedKey, StandardCharsets.UTF_8)
        + " }";
    }

   
}
