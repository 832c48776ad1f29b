/*
 * Represents a Bluetooth device as an endpoint. Its URI uses the bt scheme, with the device
 * address as the authority and the display title as the fragment. Equality and hashing combine the
 * URI-based checks in Endpoint with equality of the device itself.
 */
package obtara;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.text.TextUtils;

public final class BluetoothEndpoint extends Endpoint {
    public final String fallbackName;
    public final BluetoothDevice device;

    public BluetoothEndpoint(BluetoothDevice device) {
        // The fallback here is the device name read at construction time, which may be null.
        this(device, device.getName());
    }

    public BluetoothEndpoint(BluetoothDevice device, String fallbackName) {
        this.device = device;
        this.fallbackName = fallbackName;
    }

    @Override
    public final CharSequence getTitle() {
        String name = device.getName();
        // A delegate's title wins; otherwise the current device name, then the fallback, then the
        // address when both are empty. For example, an empty name with fallback "Den TV" gives
        // "Den TV".
        return super.delegate == null ?
                (TextUtils.isEmpty(name) && TextUtils.isEmpty(fallbackName)) ? device.getAddress() : TextUtils.isEmpty(name) ? fallbackName : name
                : super.delegate.getTitle();
    }

    @Override
    public final Uri getUri() {
        // Because the fragment holds the title, a change of device name changes the URI, and with
        // it compareTo, equals and hashCode.
        return new Uri.Builder().scheme("bt").encodedAuthority(device.getAddress()).fragment(getTitle().toString()).build();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class<?> cls = getClass();
                Class<?> cls2 = o.getClass();
                // Both the URI comparison in Endpoint and device equality must hold for a match.
                if (cls == cls2 && super.equals(o) && device.equals(((BluetoothEndpoint) o).device)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31 + device.hashCode();
    }
}
