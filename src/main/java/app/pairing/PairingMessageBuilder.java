/*
 * Renders pairing protocol messages as text. formatMessage writes an XML-style envelope holding a
 * status, the optional msgId and the numeric message type. It then appends a JSON body chosen by
 * the message's class. The static helpers build those JSON bodies: toBundle and fromBundle convert
 * an EncodingOption to and from an object with a type code and lengths, and the build methods wrap
 * configurations, options and pairing requests under their top-level keys. AdFormatProvider reads
 * msgId from this class.
 */
package app.pairing;

import java.util.HashSet;

import enums.EnumOrdinals;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import json.JsonSerializer;
import mapping.EncodingTypeMapping;
import messages.ConfigurationAckMessage;
import messages.ConfigurationMessage;
import messages.EncodingOption;
import messages.MessageType;
import messages.OptionsMessage;
import messages.PairingRequestAckMessage;
import messages.PairingRequestMessage;
import messages.SecretAckMessage;
import messages.SecretMessage;
import prefs.ByteEncoder;
import protocol.PairingMessage;
import remote.RemoteControlFragment;

public final class PairingMessageBuilder {
    /**
     * Stays null when the no-argument constructor is used. In that case formatMessage leaves out
     * the msg_id element, and AdFormatProvider throws.
     */
    public String msgId = null;

    public static JsonObject toBundle(EncodingOption encoding) throws JsonException {
        JsonObject json = new JsonObject();
        // Converts the encoding type to a value from 1 to 4 through a table indexed by the enum's
        // ordinal. The branches below turn that value into the wire code.
        int mapped = EncodingTypeMapping.values[EnumOrdinals.ordinal(encoding.type)];
        // Wire code of the encoding type; unknown types are sent as 0.
        int type = 3;
        // Traced: a mapped value of 1 sends 3, 2 sends 1, 3 sends 2, 4 sends 4, and anything else
        // sends 0.
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped != 3) {
                    type = 4;
                    if (mapped != 4) {
                        type = 0;
                    }
                } else {
                    type = 2;
                }
            } else {
                type = 1;
            }
        }
        json.putInt("type", type);
        // Writing symbolLength as both min_length and max_length declares a fixed-length encoding.
        json.putInt("min_length", encoding.symbolLength);
        json.putInt("max_length", encoding.symbolLength);
        return json;
    }

    public static EncodingOption fromBundle(JsonObject json) throws JsonException {
        // Only min_length is read; max_length in the input is ignored.
        int minLength = json.getInt("min_length");
        int typeCode = json.getInt("type");
        // Type codes map as 1 to 3, 2 to 4, 3 to 2 and 4 to 5; any other code, including 0,
        // becomes 1.
        int type = typeCode != 1 ? typeCode != 2 ? typeCode != 3 ? typeCode != 4 ? 1 : 5 : 2 : 4 : 3;
        return new EncodingOption(type, minLength);
    }

    public static String buildEncodingConfig(ConfigurationMessage configuration) throws JsonException {
        JsonObject root = new JsonObject();
        JsonObject config = new JsonObject();
        config.put(toBundle(configuration.encoding), "encoding");
        // The role is sent as the enum ordinal, so reordering the enum's constants changes the
        // value sent.
        config.putInt("role", EnumOrdinals.ordinal(configuration.clientRole));
        root.put(config, "config");
        return JsonSerializer.serialize(root, null);
    }

    public static String buildConfigOptions(OptionsMessage options) throws JsonException {
        JsonObject root = new JsonObject();
        JsonObject config = new JsonObject();
        JsonObject inEncodings = new JsonObject();
        JsonArray inArray = new JsonArray();
        // Copying into a HashSet drops duplicates by equals, and the array follows the set's
        // iteration order rather than the input order. The same holds for the output encodings
        // below.
        for (Object encoding : new HashSet<Object>(options.inputEncodings)) {
            inArray.add(toBundle((EncodingOption) encoding));
        }
        inEncodings.put(inArray, "encoding");
        config.put(inEncodings, "in_encodings");
        JsonObject outEncodings = new JsonObject();
        JsonArray outArray = new JsonArray();
        for (Object encoding : new HashSet<Object>(options.outputEncodings)) {
            outArray.add(toBundle((EncodingOption) encoding));
        }
        outEncodings.put(outArray, "encoding");
        config.put(outEncodings, "out_encodings");
        config.putInt("pref_role", EnumOrdinals.ordinal(options.preferredRole));
        root.put(config, "config_options");
        return JsonSerializer.serialize(root, null);
    }

    public static String buildPairingRequest(PairingRequestMessage request) throws JsonException {
        JsonObject root = new JsonObject();
        JsonObject body = new JsonObject();
        root.put(body, "pairing_req");
        body.put(request.serviceName, "svc_name");
        // client_name is left out when it is null. proto_version is always 1.
        if (request.clientName != null) {
            body.put(request.clientName, "client_name");
        }
        body.putInt("proto_version", 1);
        return JsonSerializer.serialize(root, null);
    }

    public PairingMessageBuilder(RemoteControlFragment remoteControlFragment) {
        this.msgId = (String) remoteControlFragment.messageId;
    }

    /**
     * With status 0, msgId "BANNER" and a null message, the result is
     * "<pairing_msg>\n<status>0</status>\n<msg_id>BANNER</msg_id>\n</pairing_msg>\n". A non-null
     * message adds msg_type and a body line.
     */
    public final String formatMessage(PairingMessage message, int status) {
        String body;
        StringBuffer stringBuffer = new StringBuffer("<pairing_msg>\n");
        stringBuffer.append("<status>");
        stringBuffer.append(status);
        stringBuffer.append("</status>\n");
        if (this.msgId != null) {
            stringBuffer.append("<msg_id>");
            stringBuffer.append(this.msgId);
            stringBuffer.append("</msg_id>\n");
        }
        if (message != null) {
            // messageType must be a MessageType, and its numeric code is what is written.
            int type = ((MessageType) message.messageType).code;
            stringBuffer.append("<msg_type>");
            stringBuffer.append(type);
            stringBuffer.append("</msg_type>\n");
            try {
                if (!(message instanceof PairingRequestMessage)) {
                    if (message instanceof PairingRequestAckMessage) {
                        PairingRequestAckMessage ack = (PairingRequestAckMessage) message;
                        JsonObject root = new JsonObject();
                        JsonObject ackBody = new JsonObject();
                        root.put(ackBody, "pairing_req_ack");
                        String serverName = ack.serverName;
                        if (serverName != null) {
                            ackBody.put(serverName, "server_name");
                        }
                        ackBody.putInt("proto_version", 1);
                        body = JsonSerializer.serialize(root, null);
                    } else if (message instanceof OptionsMessage) {
                        body = buildConfigOptions((OptionsMessage) message);
                    } else if (message instanceof ConfigurationMessage) {
                        body = buildEncodingConfig((ConfigurationMessage) message);
                    } else if (message instanceof ConfigurationAckMessage) {
                        ConfigurationAckMessage configurationAck = (ConfigurationAckMessage) message;
                        // Configuration acks carry no body, so only a newline follows msg_type.
                        // Secret acks are handled the same way below.
                        body = "";
                    } else if (message instanceof SecretMessage) {
                        SecretMessage secretMessage = (SecretMessage) message;
                        JsonObject root = new JsonObject();
                        JsonObject secret = new JsonObject();
                        // The raw secret bytes are turned into a string by ByteEncoder and stored
                        // under "bytes".
                        secret.put(ByteEncoder.encode(secretMessage.secret), "bytes");
                        root.put(secret, "secret");
                        body = JsonSerializer.serialize(root, null);
                    } else if (message instanceof SecretAckMessage) {
                        SecretAckMessage secretAck = (SecretAckMessage) message;
                        body = "";
                    } else {
                        // For an unrecognized message class the body stays null, and
                        // StringBuffer.append writes the text "null".
                        body = null;
                    }
                } else {
                    body = buildPairingRequest((PairingRequestMessage) message);
                }
            } catch (JsonException e) {
                e.printStackTrace();
                body = "";
            }
            stringBuffer.append(body);
            stringBuffer.append("\n");
        }
        stringBuffer.append("</pairing_msg>\n");
        return stringBuffer.toString();
    }

    /**
     * Leaves msgId null.
     */
    public PairingMessageBuilder() {
    }
}
