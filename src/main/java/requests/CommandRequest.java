package requests;

import commands.KeyCommand;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a KeyCommand to the device over HTTP. A keypress has no reply body, so with no parser the
 * result is the HTTP status; any status outside 2xx is an IOException.
 */
public final class CommandRequest {
    public final KeyCommand command;
    public final int kind;
    public final Object parser;

    public CommandRequest(KeyCommand command, int kind, Object parser) {
        this.command = command;
        this.kind = kind;
        this.parser = parser;
    }

    public Object send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(command.getUrl()).openConnection();
        try {
            // Five seconds each for connect and for read, so a TV that is off or unreachable fails
            // within that time rather than blocking the caller.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod(command.getMethod());
            // An empty fixed-length body: the request carries Content-Length: 0, and the stream is
            // closed before the status is read.
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(0);
            connection.getOutputStream().close();
            // Sending happens here. Only the status is used and the body is never read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + command.getUrl());
            }
            return code;
        } finally {
            // Runs on success and on failure, so the connection is always released.
            connection.disconnect();
        }
    }
}
