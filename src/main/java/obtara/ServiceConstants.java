/*
 * Keeps the service UUID as a shared static constant.
 */
package obtara;

import java.util.UUID;

public abstract class ServiceConstants {
    public static final UUID serviceUuid = UUID.fromString("CBBFE0E3-F7F4-6306-94E0-75CBB7D03DFD");
}
