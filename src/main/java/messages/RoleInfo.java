/*
 * Holds a role plus two lists of EncodingInfo entries, starting as ROLE_TYPE_UNKNOWN and two
 * shared empty lists. parseFrom wraps a fresh instance in a RoleInfoBuilder, merges the data and
 * finishes through buildChecked. That fails unless every entry in both lists reports isComplete;
 * the role itself is not checked.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.List;

public final class RoleInfo extends GeneratedMessage {
    public static final int FIELD_NUMBER;

    static {
        FIELD_NUMBER = 0;
        new RoleInfo();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
    }

    public RoleType role;
    public List items;
    public List tags;

    public RoleInfo() {
        this.role = RoleType.ROLE_TYPE_UNKNOWN;
        this.items = Collections.emptyList();
        this.tags = Collections.emptyList();
    }

    public static RoleInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        RoleInfoBuilder builder = new RoleInfoBuilder();
        builder.message = new RoleInfo();
        return RoleInfoBuilder.finishBuilder((RoleInfoBuilder) builder.mergeFrom(data));
    }
}
