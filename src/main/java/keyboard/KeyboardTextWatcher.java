package keyboard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The app's own text watcher. Kind 2: the Roku keyboard dialog. The new
 * text is compared with the fragment's last text: every character removed after the common start
 * goes out as one Backspace, every character added as one Lit_ keypress, then the new text is
 * kept. For example "ab" -> "ac" sends Backspace, Lit_c.
 */
public final class KeyboardTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public KeyboardTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 2:
                KeyboardDialogFragment fragment = (KeyboardDialogFragment) target;
                String old = fragment.text;
                String now = editable.toString();
                int common = 0;
                // Length of the shared start; for "abc" and "abd" it is 2.
                while (common < old.length() && common < now.length() && old.charAt(common) == now.charAt(common)) {
                    common++;
                }
                // Backspaces are sent before the new letters, and an edit near the start resends
                // everything after it: "abc" to "xbc" sends 3 Backspaces, then x, b and c.
                for (int i = common; i < old.length(); i++) {
                    KeyboardDialogFragment.sendBackspace(fragment);
                }
                for (int i = common; i < now.length(); i++) {
                    KeyboardDialogFragment.sendLiteral(fragment, String.valueOf(now.charAt(i)));
                }
                // Kept after sending so the next change is compared with what was last sent;
                // fragment.text must start non-null.
                fragment.text = now;
                return;
            default:
        }
    }
}
