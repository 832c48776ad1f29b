/*
 * Releases one RoleInfo after checking its list entries. allInitialized walks items, then tags,
 * and stops at the first EncodingInfo whose isComplete is false. buildMessage and buildChecked
 * differ only in the exception they raise for that case. Both finish in buildUnchecked, which
 * makes the lists read-only and clears the builder's reference.
 */
package messages;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;

public final class RoleInfoBuilder extends GeneratedMessage.Builder {
    public RoleInfo message;

    public static RoleInfo finishBuilder(RoleInfoBuilder builder) throws InvalidProtocolBufferException {
        return builder.buildChecked();
    }

    public final RoleInfo buildMessage() {
        RoleInfo message = this.message;
        if (message != null && !allInitialized()) {
            throw newUninitializedMessageException(this.message);
        }
        return buildUnchecked();
    }

    public final RoleInfo buildChecked() throws InvalidProtocolBufferException {
        if (!allInitialized()) {
            throw newUninitializedMessageException(this.message).asInvalidProtocolBufferException();
        }
        return buildUnchecked();
    }

    public final RoleInfo buildUnchecked() {
        RoleInfo message = this.message;
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The shared empty list is left as it is; any other list is wrapped read-only, so callers
        // of the built message cannot add entries through it.
        if (message.items != Collections.EMPTY_LIST) {
            message.items = Collections.unmodifiableList(message.items);
        }
        if (message.tags != Collections.EMPTY_LIST) {
            message.tags = Collections.unmodifiableList(message.tags);
        }
        RoleInfo result = this.message;
        this.message = null;
        return result;
    }

    public final boolean allInitialized() {
        RoleInfo message = this.message;
        // For example, items holding one complete entry and one lacking a version returns false at
        // the second, and tags is never examined; two empty lists pass.
        for (Object item : message.items) {
            if (!((EncodingInfo) item).isComplete()) {
                return false;
            }
        }
        for (Object tag : message.tags) {
            if (!((EncodingInfo) tag).isComplete()) {
                return false;
            }
        }
        return true;
    }
}
