package pairing;

import java.io.IOException;

import errors.ProtocolException;
import protocol.Message;

/**
 * One wire form of the pairing protocol over a connected stream: sends and receives whole messages.
 */
public interface PairingChannel {

    void send(Message message) throws IOException;

    /**
     * Besides IOException, throws ProtocolException for input that the wire form cannot read as a
     * message.
     */
    Message receive() throws IOException, ProtocolException;

    void sendError(Exception error) throws IOException;
}
