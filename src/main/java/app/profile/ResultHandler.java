package app.profile;

/**
 * Receives the profile installer's diagnostics and results (ProfileInstaller.DiagnosticsCallback).
 */
public interface ResultHandler {
    void onDiagnosticCompressed();

    void reportResult(int code, Object data);
}
