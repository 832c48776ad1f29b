package com.google.protobuf;

import java.io.IOException;
import java.util.Collections;

/**
 * The small message base the app's messages/* classes are written against (the generated-code base of
 * the full protobuf runtime is not on the classpath; protobuf-javalite supplies ByteString, the coded
 * streams and the exceptions). A builder reads a message's fields in mergeField.
 */
public abstract class GeneratedMessage {

    protected GeneratedMessage() {
    }

    public abstract static class Builder {

        protected Builder() {
        }

        public Builder mergeFrom(ByteString data) throws InvalidProtocolBufferException {
            return mergeFrom(data.newCodedInput());
        }

        public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            return mergeFrom(CodedInputStream.newInstance(data));
        }

        /**
         * Reads tags until the end of the input; each field goes to mergeField, and the ones it does
         * not take are skipped.
         */
        public Builder mergeFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            try {
                while (true) {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of input, which ends the message.
                    if (tag == 0) {
                        break;
                    }
                    // A field mergeField does not take is skipped; skipField returning false, as
                    // for an end-group tag, stops the read.
                    if (!mergeField(tag, input) && !input.skipField(tag)) {
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return this;
        }

        /**
         * Reads one field of the message being built; returns false for a field it does not know.
         */
        protected boolean mergeField(int tag, CodedInputStream input) throws IOException {
            // The base knows no fields, so a builder that does not override this skips every
            // field.
            return false;
        }

        public static UninitializedMessageException newUninitializedMessageException(Object message) {
            // A null message is named "message" in the error text.
            String name = message == null ? "message" : message.getClass().getSimpleName();
            return new UninitializedMessageException(Collections.singletonList(name + ": required fields"));
        }
    }
}
