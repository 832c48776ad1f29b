/*
 * Holds a name and an address string, each with a presence flag, and both strings start empty.
 * parseFrom builds a DeviceInfoBuilder around a fresh instance, merges the data and finishes
 * through buildChecked. That check accepts the result only when hasName is set; hasAddress is not
 * examined.
 */
package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfo extends GeneratedMessage {
    public static final int FIELD_NUMBER;

    static {
        FIELD_NUMBER = 0;
        new DeviceInfo();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
    }

    public String address;
    public String name;
    public boolean hasName;
    public boolean hasAddress;

    public DeviceInfo() {
        this.name = "";
        this.address = "";
    }

    public static DeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        DeviceInfoBuilder builder = new DeviceInfoBuilder();
        builder.message = new DeviceInfo();
        return DeviceInfoBuilder.finishBuilder((DeviceInfoBuilder) builder.mergeFrom(data));
    }
}
